package Model;

public class Ventarepuesto_detVO {
}
