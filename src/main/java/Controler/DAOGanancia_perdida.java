/*
 * Writes rows to table ganancia_perdida and reads the highest gse_id so callers can number the
 * next row. Each method opens and closes the shared static DB connection itself, and on failure
 * shows a dialog and returns false or 0 instead of throwing.
 */
package Controler;

import Model.Ganancia_perdidaVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOGanancia_perdida {

    /**
     * The insert names gse_id, so the key comes from the VO and the caller must set it, for
     * example as max() plus 1.
     */
    public static boolean insert(Ganancia_perdidaVO ganancia) {
        try {
            DB.conecta();
            String insert = "insert into ganancia_perdida (gse_id, gse_chasis, gse_cedula, gse_monto, gse_moneda,"
                    + " gse_fecha, gse_motivo, gse_borrado, gse_pc, gse_usuario, gse_tipo)"
                    + " values(?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            // Stops before the first setter if preparing left DB.stmt null; the finally block
            // still disconnects.
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            // Parameter indexes follow the eleven columns of the insert in order.
            DB.stmt.setInt(1, ganancia.getGse_id());
            DB.stmt.setString(2, ganancia.getGse_chasis());
            DB.stmt.setString(3, ganancia.getGse_cedula());
            DB.stmt.setDouble(4, ganancia.getGse_monto());
            DB.stmt.setInt(5, ganancia.getGse_moneda());
            DB.stmt.setString(6, ganancia.getGse_fecha());
            DB.stmt.setString(7, ganancia.getGse_motivo());
            DB.stmt.setInt(8, ganancia.getGse_borrado());
            DB.stmt.setString(9, ganancia.getGse_pc());
            DB.stmt.setInt(10, ganancia.getGse_usuario());
            DB.stmt.setInt(11, ganancia.getGse_tipo());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar los datos " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Highest gse_id, or 0 for an empty table or on error; callers add 1 for the next code.
     */
    public static int max() {
        try {
            // max over an empty table is SQL NULL, which getInt reads as 0, so the result is 0
            // either way.
            int codigo = 0;
            DB.conecta();
            DB.executeSQLQuery("select max(gse_id) as codigo from ganancia_perdida");
            while (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al solicitar ultimo codigo");
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }
}
