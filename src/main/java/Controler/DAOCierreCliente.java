package Controler;

import Model.CierreClienteVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Closing of the client balances (header table cierrecliente, prefix cc_). Both methods run on
 * the caller's connection and leave exceptions to the caller.
 */
public class DAOCierreCliente {

    /** Returns max(cc_codigo), 0 for an empty table; the caller adds 1. */
    public static int ultimoCod(Connection con) throws Exception {
        // Stays 0 when max() comes back NULL on an empty table, since getInt reads SQL NULL as 0.
        int ultimo = 0;
        PreparedStatement ps = con.prepareStatement("select max(cc_codigo) as codigo from cierrecliente");
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            ultimo = rs.getInt("codigo");
        }
        rs.close();
        ps.close();
        return ultimo;
    }

    /**
     * cc_codigo is taken from the VO as given; the caller derives it from ultimoCod on the same
     * connection before calling this.
     */
    public static void alta(Connection con, CierreClienteVO cierre) throws Exception {
        // Nine columns and nine placeholders; the setX indexes below must follow this column
        // order.
        String alta = "insert into cierrecliente (cc_codigo, cc_monto_guarani, cc_monto_dolar, cc_cant_ctas_guarani, "
                + "cc_cant_ctas_dolar, cc_fecha, cc_usuario, cc_maquina, cc_hora)"
                + "values(?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(alta);
        ps.setInt(1, cierre.getCodigo());
        ps.setDouble(2, cierre.getCc_monto_guarani());
        ps.setDouble(3, cierre.getCc_monto_dolar());
        ps.setInt(4, cierre.getCc_cant_ctas_guarani());
        ps.setInt(5, cierre.getCc_cant_ctas_dolar());
        // cc_fecha and cc_hora are bound as text, in whatever format the caller built them.
        ps.setString(6, cierre.getCc_fecha());
        ps.setInt(7, cierre.getCc_usuario());
        ps.setString(8, cierre.getCc_maquina());
        ps.setString(9, cierre.getCc_hora());
        ps.executeUpdate();
        ps.close();
    }
}
