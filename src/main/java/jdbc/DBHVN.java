package jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Static access to the database of the second company (settings dbhvn.*): conecta() opens the connection when it is
 * not open, executeSQLQuery fills resultset, executeSqlPs prepares stmt, desconecta() closes it.
 */
public class DBHVN {

    public static ResultSet resultset;
    public static PreparedStatement stmt;
    private static Connection con;

    public static void conecta() {
        try {
            if (con == null || con.isClosed()) {
                // This reads the "dbhvn" settings. con is separate from the one in DB, so each
                // class opens and closes its own connection.
                con = Configuracion.abrir("dbhvn");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void desconecta() {
        try {
            if (con != null) {
                con.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Connection getCon() {
        // Every caller goes through conecta() first, so access after desconecta() reopens the
        // connection. If opening fails, null is returned.
        conecta();
        return con;
    }

    public static void executeSQLQuery(String sql) {
        try {
            Statement st = getCon().createStatement();
            resultset = st.executeQuery(sql);
        } catch (Exception e) {
            // A failed query leaves resultset null, so callers must check it before reading.
            resultset = null;
            e.printStackTrace();
        }
    }

    public static void executeSqlPs(String sql) {
        try {
            // stmt is a single shared field, so each call replaces the previously prepared
            // statement.
            stmt = getCon().prepareStatement(sql);
        } catch (Exception e) {
            stmt = null;
            e.printStackTrace();
        }
    }
}
