package jdbc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Static access to the database: conecta() opens the connection when it is
 * not open, executeSQLQuery fills resultset.
 */
public class DB1 {

    public static ResultSet resultset;
    private static Connection con;

    public static void conecta() {
        try {
            if (con == null || con.isClosed()) {
                // This uses the same "db" settings as DB, but con is a separate field, so DB1
                // holds its own connection.
                con = Configuracion.abrir("db");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Connection getCon() {
        conecta();
        return con;
    }

    public static void executeSQLQuery(String sql) {
        try {
            Statement st = getCon().createStatement();
            resultset = st.executeQuery(sql);
        } catch (Exception e) {
            // A failed query leaves resultset null.
            resultset = null;
            e.printStackTrace();
        }
    }
}
