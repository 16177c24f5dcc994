package Controler;

import Model.DetalleCierreClienteVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

/**
 * Credits of a client-balance closing (table detallecierrecliente, prefix dc_), linked to the
 * header by dc_cierresaldo.
 */
public class DAODetalleCierreCliente {

    /** Runs on the caller's connection, inside the caller's transaction. */
    public static void altadetallegasto(Connection con, DetalleCierreClienteVO detalle) throws Exception {
        // dc_cierresaldo must carry the cc_codigo of a header inserted beforehand on the same
        // connection.
        String alta = "insert into detallecierrecliente (dc_nro_credito, dc_saldo, dc_plazo, dc_cierresaldo)"
                + "values(?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(alta);
        ps.setInt(1, detalle.getDc_nro_credito());
        ps.setDouble(2, detalle.getDc_saldo());
        // dc_plazo is bound as text.
        ps.setString(3, detalle.getDc_plazo());
        ps.setInt(4, detalle.getDc_cierresaldo());
        ps.executeUpdate();
        ps.close();
    }
}
