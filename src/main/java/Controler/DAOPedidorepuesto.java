package Controler;

public class DAOPedidorepuesto {
}
