package Model;

public class Productos_calvofenVO {
}
