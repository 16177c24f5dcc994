package Model;

public class Resultadobalance_detalleVO {
}
