/*
 * Records a deposit discount row in sena_descontados over the static DB connection, deriving the
 * new id inside the SQL and fixing sd_borrado at 0; the connection is released in finally.
 */
package Controler;

import Model.Sena_descontadosVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOSena_descontados {

    /**
     * Stores one deposit discount with sd_borrado 0. Its sd_id is the current max + 1, worked out
     * inside the insert. Returns false, after a message, when the insert fails.
     */
    public static boolean insert(Sena_descontadosVO sena) {
        try {
            DB.conecta();
            // The id subquery uses coalesce so an empty table starts at 1 (max is NULL, 0 + 1);
            // with ids 1 to 7 present the new row gets 8.
            String alta = "insert into sena_descontados(sd_id, sd_monto, sd_motivo, sd_sendescontadocod, sd_codgasto, sd_fecha, sd_hora,"
                    + " sd_cedula, sd_chasis, sd_usuario, sd_maquina, sd_borrado)"
                    + "values((select coalesce(max(sd_id),0)+1 from sena_descontados),?,?,?,?,?,?,?,?,?,?,0)";
            DB.executeSqlPs(alta);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            // Placeholder 1 is sd_monto, not sd_id, because the id and sd_borrado are filled by
            // the SQL itself; ten values are bound.
            DB.stmt.setDouble(1, sena.getSd_monto());
            DB.stmt.setString(2, sena.getSd_motivo());
            DB.stmt.setInt(3, sena.getSd_sendescontadocod());
            DB.stmt.setInt(4, sena.getSd_codgasto());
            DB.stmt.setString(5, sena.getSd_fecha());
            DB.stmt.setString(6, sena.getSd_hora());
            DB.stmt.setString(7, sena.getSd_cedula());
            DB.stmt.setString(8, sena.getSd_chasis());
            DB.stmt.setInt(9, sena.getSd_usuario());
            DB.stmt.setString(10, sena.getSd_maquina());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar descuento de sena " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
