package Controler;

import Model.Liquidacion_cvsVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import jdbc.DBHVN;

/**
 * Settlement headers, table liquidacion_cvs, written both to the local database (insertId) and to
 * the cloud copy reached through DBHVN (insertIdNube).
 */
public class DAOLiquidacion_cvs {

    /**
     * One statement text serves both databases, so the column list must match in the local and the
     * cloud table.
     */
    private static final String INSERT = "insert into liquidacion_cvs (funcionario, fecha, trabajo, adelanto,"
            + " deuda, cobrado, gastoid, borrado, usuario, fechacarga) values(?,?,?,?,?,?,?,?,?,?)";

    /**
     * Parameter order follows the column list in INSERT. Adding a column means a new placeholder
     * and a new set call here.
     */
    private static void cargar(PreparedStatement ps, Liquidacion_cvsVO liq) throws Exception {
        ps.setInt(1, liq.getFuncionario());
        ps.setString(2, liq.getFecha());
        ps.setDouble(3, liq.getTrabajo());
        ps.setDouble(4, liq.getAdelanto());
        ps.setDouble(5, liq.getDeuda());
        ps.setDouble(6, liq.getCobrado());
        ps.setInt(7, liq.getGastoid());
        ps.setInt(8, liq.getBorrado());
        ps.setInt(9, liq.getUsuario());
        ps.setString(10, liq.getFechacarga());
    }

    /** Inserts on the caller's connection and returns the generated id (0 if none came back). */
    public static int insertId(Connection con, Liquidacion_cvsVO liq) throws Exception {
        int id = 0;
        // RETURN_GENERATED_KEYS brings back the id the database assigned. The caller's connection
        // is left open.
        PreparedStatement ps = con.prepareStatement(INSERT, Statement.RETURN_GENERATED_KEYS);
        cargar(ps, liq);
        ps.executeUpdate();
        ResultSet rs = ps.getGeneratedKeys();
        if (rs.next()) {
            id = rs.getInt(1);
        }
        rs.close();
        ps.close();
        return id;
    }

    /** The same row in the cloud database. */
    public static void insertIdNube(Liquidacion_cvsVO liq) throws Exception {
        DBHVN.conecta();
        Connection con = DBHVN.getCon();
        // Runs on its own DBHVN connection, outside any transaction the caller holds on the local
        // one.
        PreparedStatement ps = con.prepareStatement(INSERT);
        cargar(ps, liq);
        ps.executeUpdate();
        ps.close();
        DBHVN.desconecta();
    }
}
