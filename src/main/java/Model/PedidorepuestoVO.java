package Model;

public class PedidorepuestoVO {
}
