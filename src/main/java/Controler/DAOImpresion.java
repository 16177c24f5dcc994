package Controler;

import jdbc.DB;

/**
 * Log of printed documents, table impresion. A failed write is only printed to the stack trace,
 * so printing goes on.
 */
public class DAOImpresion {

    public static boolean insert(String descripcion, String detalle, int venta, int usuario) {
        try {
            DB.conecta();
            String insert = "insert into impresion (imp_descripcion, imp_detalle, imp_venta, imp_usuario)"
                    + " values(?,?,?,?)";
            DB.executeSqlPs(insert);
            // Returning here still runs the finally block, so DB.desconecta is called. No failure
            // in this class shows a dialog.
            if (DB.stmt == null) return false;
            DB.stmt.setString(1, descripcion);
            DB.stmt.setString(2, detalle);
            DB.stmt.setInt(3, venta);
            DB.stmt.setInt(4, usuario);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return false;
    }
}
