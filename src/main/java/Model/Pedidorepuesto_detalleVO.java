package Model;

public class Pedidorepuesto_detalleVO {
}
