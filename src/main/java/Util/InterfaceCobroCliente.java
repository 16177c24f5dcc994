package Util;

/**
 * Callback of the collection dialog: the owner window receives the data of the payment made.
 */
public interface InterfaceCobroCliente {

    /**
     * fecha arrives as text, and total, saldo and interes as doubles.
     */
    public void pagaCliente(int operacion, int numcredito, int usuario, int vendedor, int cobrador, double total, double saldo, int numcuo, String cli, double interes, String fecha);
}
