package Model;

public class ModeloVO {
}
