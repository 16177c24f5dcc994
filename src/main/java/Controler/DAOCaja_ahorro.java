/*
 * Numbers, writes and looks up savings-account movements on a Connection the caller supplies, so
 * these calls can share one transaction and none of them commits, rolls back or closes it. The
 * caller chooses a new movement's cah_codigo from max(con) plus 1 before calling insert.
 * buscarxCuenta reads back the newest movement of one account. Each method closes its own
 * statement and result set before returning normally.
 */
package Controler;

import Model.Caja_ahorroVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Movements of the savings accounts (table caja_ahorro, prefix cah_). All methods run on the
 * caller's connection and leave exceptions to the caller.
 */
public class DAOCaja_ahorro {

    /** Returns max(cah_codigo), 0 for an empty table; the caller adds 1. */
    public static int max(Connection con) throws Exception {
        int ultimo = 0;
        PreparedStatement ps = con.prepareStatement("select max(cah_codigo) as codigo from caja_ahorro");
        ResultSet rs = ps.executeQuery();
        // An aggregate query always yields one row; over an empty table max is SQL NULL, which
        // getInt returns as 0.
        if (rs.next()) {
            ultimo = rs.getInt("codigo");
        }
        rs.close();
        ps.close();
        return ultimo;
    }

    public static void insert(Connection con, Caja_ahorroVO caja) throws Exception {
        String insert = "insert into caja_ahorro (cah_codigo, cah_cedula, cah_moneda, cah_ingresocaja, cah_observacion, "
                + "cah_monto, cah_fecha, cah_hora, cah_estado, cah_borrado, cah_fechaultimo, cah_maquina, cah_banco, "
                + "cah_deposito, cah_vendedor, cah_codigocuenta)"
                + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert);
        // Sixteen parameters are bound in the same order as the column list above, so adding a
        // column means changing the list, a placeholder and the indexes together.
        ps.setInt(1, caja.getCah_codigo());
        ps.setString(2, caja.getCah_cedula());
        ps.setInt(3, caja.getCah_moneda());
        ps.setInt(4, caja.getCah_ingresocaja());
        ps.setString(5, caja.getCah_observacion());
        ps.setDouble(6, caja.getCah_monto());
        ps.setString(7, caja.getCah_fecha());
        ps.setString(8, caja.getCah_hora());
        ps.setInt(9, caja.getCah_estado());
        ps.setInt(10, caja.getCah_borrado());
        ps.setString(11, caja.getCah_fechaultimo());
        ps.setString(12, caja.getCah_maquina());
        ps.setInt(13, caja.getCah_banco());
        ps.setString(14, caja.getCah_deposito());
        ps.setInt(15, caja.getCah_vendedor());
        ps.setInt(16, caja.getCah_codigocuenta());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * The latest movement of account cuenta (cah_codigocuenta). An empty Caja_ahorroVO when the
     * account has none.
     */
    public static Caja_ahorroVO buscarxCuenta(Connection con, String cuenta) throws Exception {
        // Descending cah_codigo with limit 1 keeps only the account's highest code, for example 9
        // out of 4, 9 and 7.
        String sql = "select * from caja_ahorro where cah_codigocuenta=? order by cah_codigo desc limit 1";
        PreparedStatement ps = con.prepareStatement(sql);
        // The account arrives as text and is trimmed before parsing, so " 15 " binds 15, while
        // text like "15a" throws NumberFormatException to the caller before the query runs.
        ps.setInt(1, Integer.parseInt(cuenta.trim()));
        ResultSet rs = ps.executeQuery();
        Caja_ahorroVO caja = new Caja_ahorroVO();
        // An if is enough rather than a while, since limit 1 returns at most one row.
        if (rs.next()) {
            caja.setCah_codigo(rs.getInt("cah_codigo"));
            caja.setCah_cedula(rs.getString("cah_cedula"));
            caja.setCah_moneda(rs.getInt("cah_moneda"));
            caja.setCah_ingresocaja(rs.getInt("cah_ingresocaja"));
            caja.setCah_observacion(rs.getString("cah_observacion"));
            caja.setCah_monto(rs.getDouble("cah_monto"));
            caja.setCah_fecha(rs.getString("cah_fecha"));
            caja.setCah_hora(rs.getString("cah_hora"));
            caja.setCah_estado(rs.getInt("cah_estado"));
            caja.setCah_borrado(rs.getInt("cah_borrado"));
            caja.setCah_fechaultimo(rs.getString("cah_fechaultimo"));
            caja.setCah_maquina(rs.getString("cah_maquina"));
            caja.setCah_banco(rs.getInt("cah_banco"));
            caja.setCah_deposito(rs.getString("cah_deposito"));
            caja.setCah_vendedor(rs.getInt("cah_vendedor"));
            caja.setCah_codigocuenta(rs.getInt("cah_codigocuenta"));
        }
        rs.close();
        ps.close();
        return caja;
    }
}
