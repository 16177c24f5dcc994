package Model;

public class Proveedor_respuestoVO {
}
