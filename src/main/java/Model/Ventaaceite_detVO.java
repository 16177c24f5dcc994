package Model;

public class Ventaaceite_detVO {
}
