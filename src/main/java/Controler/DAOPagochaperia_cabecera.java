/*
 * Numbers and stores body-shop payment headers on the caller's connection, throwing any error back
 * to it. max returns the next free pcc_id already incremented, unlike the max methods for
 * pagochaperia and otros_ingresos, which return the current highest value, and insert writes a
 * header with the id the caller set from it.
 */
package Controler;

import Model.Pagochaperia_cabeceraVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Headers of body-shop payments, table pagochaperia_cabecera, written on the caller's connection.
 */
public class DAOPagochaperia_cabecera {

    /**
     * The id for a new header: the highest pcc_id plus 1 (1 for an empty table). The caller
     * stores it as is.
     */
    public static int max(Connection con) throws Exception {
        int volver = 0;
        // coalesce turns the NULL of an empty table into 0 before adding 1; for example, highest
        // id 7 yields 8.
        PreparedStatement ps = con.prepareStatement(
                "select coalesce(max(pcc_id),0)+1 as cod from pagochaperia_cabecera");
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            volver = rs.getInt("cod");
        }
        // Statement and result set are closed here; the connection stays open for the caller.
        rs.close();
        ps.close();
        return volver;
    }

    /**
     * All totals and the flags pcc_norecargar and pcc_noingresaencaja come from the VO as the
     * caller set them; nothing is computed here.
     */
    public static void insert(Connection con, Pagochaperia_cabeceraVO cab) throws Exception {
        String sql = "insert into pagochaperia_cabecera (pcc_id, pcc_empleado, pcc_monto, pcc_deuda, pcc_adelanto,"
                + " pcc_cobro, pcc_cantidad, pcc_fecha, pcc_hora, pcc_maquina, pcc_usuario, pcc_borrado, pcc_gasto,"
                + " pcc_norecargar, pcc_noingresaencaja) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setInt(1, cab.getPcc_id());
        ps.setInt(2, cab.getPcc_empleado());
        ps.setDouble(3, cab.getPcc_monto());
        ps.setDouble(4, cab.getPcc_deuda());
        ps.setDouble(5, cab.getPcc_adelanto());
        ps.setDouble(6, cab.getPcc_cobro());
        ps.setInt(7, cab.getPcc_cantidad());
        // Date and time go in as plain text with no conversion in the SQL, unlike otros_ingresos,
        // so they must already be in a form the columns accept.
        ps.setString(8, cab.getPcc_fecha());
        ps.setString(9, cab.getPcc_hora());
        ps.setString(10, cab.getPcc_maquina());
        ps.setInt(11, cab.getPcc_usuario());
        ps.setInt(12, cab.getPcc_borrado());
        ps.setInt(13, cab.getPcc_gasto());
        ps.setInt(14, cab.getPcc_norecargar());
        ps.setInt(15, cab.getPcc_noingresaencaja());
        ps.executeUpdate();
        ps.close();
    }
}
