package formularios.PreVentas;

/**
 * The trial budget screen of the credits-in-process listing: GenerarPedidoNew always starting a
 * new budget (estado 0).
 */
public class GenerarPedidoPrueba1 extends GenerarPedidoNew {

    public GenerarPedidoPrueba1(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // Set after the parent constructor has run, so this screen always starts a new budget
        // whatever estado the parent left.
        estado = 0;
    }
}
