/*
 * Writes pagochaperia rows on the caller's connection and throws any error back to it. max gives
 * the current highest pgc_id so the caller can number new rows, and insert stores a row whose id
 * the caller has already set.
 */
package Controler;

import Model.PagochaperiaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Paid body-shop work items, table pagochaperia, written on the caller's connection.
 */
public class DAOPagochaperia {

    /** Highest pgc_id, or 0 for an empty table; the caller adds 1 for each new row. */
    public static int max(Connection con) throws Exception {
        // An empty table makes max return SQL NULL, which getInt turns into 0.
        int volver = 0;
        PreparedStatement ps = con.prepareStatement("select max(pgc_id) as cod from pagochaperia");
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
     * pgc_id is stored exactly as set in the VO, worked out by the caller from max: for example,
     * max 41 gives 42 for the first new row and 43 for the next.
     */
    public static void insert(Connection con, PagochaperiaVO pago) throws Exception {
        String sql = "insert into pagochaperia (pgc_id, pgc_codigo, pgc_cabecera, pgc_monto, pgc_fecha, pgc_usuario,"
                + " pgc_maquina, pgc_borrado, pgc_chasis, pgc_codigo_gasto) values(?,?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setInt(1, pago.getPgc_id());
        ps.setInt(2, pago.getPgc_codigo());
        ps.setInt(3, pago.getPgc_cabecera());
        ps.setDouble(4, pago.getPgc_monto());
        ps.setString(5, pago.getPgc_fecha());
        ps.setInt(6, pago.getPgc_usuario());
        ps.setString(7, pago.getPgc_maquina());
        ps.setInt(8, pago.getPgc_borrado());
        ps.setString(9, pago.getPgc_chasis());
        // The tenth column, pgc_codigo_gasto, is filled from getCodigoGasto, whose name breaks the
        // pgc_ pattern of the other getters.
        ps.setInt(10, pago.getCodigoGasto());
        ps.executeUpdate();
        ps.close();
    }
}
