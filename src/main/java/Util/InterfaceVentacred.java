package Util;

import java.sql.Connection;

/**
 * Callback of the credit/payment dialog of a sale: the owner window receives the sale totals and is
 * asked to record the payment, alone or inside the caller's transaction.
 */
public interface InterfaceVentacred {

    public void ventaCre(double total, double entregado, String cliente, int numventa, int tipoperacion);

    public void GrabaPago(int numcred);

    /**
     * Uses the caller's connection and throws on failure, so the caller can roll back.
     */
    public void GrabaPagoRollback(Connection con, int numcred) throws Exception;
}
