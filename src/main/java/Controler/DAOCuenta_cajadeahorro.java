package Controler;

import Model.Cuenta_cajadeahorroVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Savings accounts, one per client (table cuenta_cajadeahorro, prefix ccj_). All methods run on
 * the caller's connection and leave exceptions to the caller.
 */
public class DAOCuenta_cajadeahorro {

    /**
     * The live account of the client with this cedula. An empty Cuenta_cajadeahorroVO (ccj_id 0)
     * when the client has none.
     */
    public static Cuenta_cajadeahorroVO buscaCuenta_cajadeahorro(Connection con, String cliente) throws Exception {
        // ccj_borrado=0 leaves deleted accounts out; ordering by ccj_id with a single read below
        // means the oldest live account wins if a client has several.
        String sql = "select * from cuenta_cajadeahorro where ccj_borrado=0 and trim(ccj_cliente)=trim(?) order by ccj_id";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, cliente);
        ResultSet rs = ps.executeQuery();
        Cuenta_cajadeahorroVO cuenta = new Cuenta_cajadeahorroVO();
        if (rs.next()) {
            cuenta.setCcj_id(rs.getInt("ccj_id"));
            cuenta.setCcj_cliente(rs.getString("ccj_cliente"));
            cuenta.setCcj_fechacreacion(rs.getString("ccj_fechacreacion"));
            cuenta.setCcj_estado(rs.getInt("ccj_estado"));
            cuenta.setCcj_saldodolares(rs.getDouble("ccj_saldodolares"));
            cuenta.setCcj_saldoguaranies(rs.getDouble("ccj_saldoguaranies"));
            cuenta.setCcj_detallecuenta(rs.getString("ccj_detallecuenta"));
            cuenta.setCcj_borrado(rs.getInt("ccj_borrado"));
        }
        rs.close();
        ps.close();
        return cuenta;
    }

    /** Returns max(ccj_id), 0 for an empty table; the caller adds 1. */
    public static int max(Connection con) throws Exception {
        // Stays 0 for an empty table, since getInt reads the NULL max as 0.
        int ultimo = 0;
        PreparedStatement ps = con.prepareStatement("select max(ccj_id) as codigo from cuenta_cajadeahorro");
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            ultimo = rs.getInt("codigo");
        }
        rs.close();
        ps.close();
        return ultimo;
    }

    /**
     * ccj_id is stored as given; the caller derives it from max on the same connection. Eight
     * columns and eight placeholders, bound in this order.
     */
    public static void insert(Connection con, Cuenta_cajadeahorroVO cuenta) throws Exception {
        String insert = "insert into cuenta_cajadeahorro (ccj_id, ccj_cliente, ccj_fechacreacion, ccj_estado, "
                + "ccj_saldodolares, ccj_saldoguaranies, ccj_detallecuenta, ccj_borrado)"
                + "values(?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert);
        ps.setInt(1, cuenta.getCcj_id());
        ps.setString(2, cuenta.getCcj_cliente());
        ps.setString(3, cuenta.getCcj_fechacreacion());
        ps.setInt(4, cuenta.getCcj_estado());
        ps.setDouble(5, cuenta.getCcj_saldodolares());
        ps.setDouble(6, cuenta.getCcj_saldoguaranies());
        ps.setString(7, cuenta.getCcj_detallecuenta());
        ps.setInt(8, cuenta.getCcj_borrado());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * A new deposit on an existing account: the amounts of the VO are added to the stored
     * balances, and the state and detail are replaced.
     */
    public static void modify(Connection con, Cuenta_cajadeahorroVO cuenta) throws Exception {
        // The VO's balances are added, not stored: stored 100.0 dollars and a VO holding 20.0 give
        // 120.0. Passing the new balance instead of the deposit would count the old balance twice.
        String modify = "update cuenta_cajadeahorro set ccj_saldodolares=ccj_saldodolares+?, "
                + "ccj_saldoguaranies=ccj_saldoguaranies+?, ccj_estado=?, ccj_detallecuenta=? where ccj_id=?";
        PreparedStatement ps = con.prepareStatement(modify);
        ps.setDouble(1, cuenta.getCcj_saldodolares());
        ps.setDouble(2, cuenta.getCcj_saldoguaranies());
        ps.setInt(3, cuenta.getCcj_estado());
        ps.setString(4, cuenta.getCcj_detallecuenta());
        ps.setInt(5, cuenta.getCcj_id());
        // The update count is not read, so an id with no row changes nothing and raises no error.
        ps.executeUpdate();
        ps.close();
    }

    /**
     * A withdrawal: the caller has already subtracted the amount, so the balances and the state
     * of the VO are stored as they are.
     */
    public static void modifyMenos(Connection con, Cuenta_cajadeahorroVO cuenta) throws Exception {
        // Balances are stored as absolute values: stored 120.0 and a withdrawal of 20.0 mean the
        // VO must hold 100.0. ccj_detallecuenta is left as it is.
        String modify = "update cuenta_cajadeahorro set ccj_saldodolares=?, ccj_saldoguaranies=?, ccj_estado=? where ccj_id=?";
        PreparedStatement ps = con.prepareStatement(modify);
        ps.setDouble(1, cuenta.getCcj_saldodolares());
        ps.setDouble(2, cuenta.getCcj_saldoguaranies());
        ps.setInt(3, cuenta.getCcj_estado());
        ps.setInt(4, cuenta.getCcj_id());
        ps.executeUpdate();
        ps.close();
    }
}
