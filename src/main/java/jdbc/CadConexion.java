/*
 * Holds one static connection shared by every caller. Each conectar replaces it, and every other
 * method acts on whichever connection was opened last. rollback and close catch and print their
 * own errors, so they can be called in cleanup. autocommit and commit propagate errors to the
 * caller.
 */
package jdbc;

import java.sql.Connection;
import java.sql.Statement;

/**
 * One shared connection for the statements of a transaction: conectar(), autocommit(false),
 * the writes, then commit() or rollback(), then close().
 */
public class CadConexion {

    private static Connection conn;

    public static void conectar() throws Exception {
        conn = Configuracion.abrir("db");
    }

    public static Connection getConn() {
        return conn;
    }

    public static void autocommit(boolean valor) throws Exception {
        conn.setAutoCommit(valor);
    }

    public static void commit() throws Exception {
        conn.commit();
    }

    /**
     * Errors, including a null connection before conectar, are printed and not thrown.
     */
    public static void rollback() {
        try {
            conn.rollback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void close() {
        try {
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs one update on the shared connection, inside the open transaction when autocommit is
     * off. Returns false on any exception, including when conectar was never called.
     * try-with-resources closes the statement.
     */
    public static boolean ejectuarSql(String sql) {
        try (Statement st = conn.createStatement()) {
            st.executeUpdate(sql);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
