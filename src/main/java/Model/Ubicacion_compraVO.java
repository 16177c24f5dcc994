package Model;

public class Ubicacion_compraVO {
}
