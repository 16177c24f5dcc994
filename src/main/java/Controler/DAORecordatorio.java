/*
 * Stores, edits, hides and reads reminder messages in the recordatorio table. Most methods use the
 * shared static DB connection, opened with DB.conecta and closed in finally, and report errors in
 * Swing dialogs. buscarRecordatorio instead opens its own connection from Conexion and releases it
 * with try-with-resources. Deleting only sets re_borrado, and the daily summary skips those rows.
 */
package Controler;

import Model.RecordatorioVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAORecordatorio {

    /**
     * Inserts a reminder with a trimmed, upper-cased message and a trimmed date and PC name. A
     * null message, date or PC throws on trim, shows the save-error dialog and returns false.
     */
    public static boolean abmrecordatorio(RecordatorioVO re) {
        String insert;
        try {
            DB.conecta();
            insert = "insert into recordatorio(re_mensaje,re_fecha,re_usuario,re_pc)values(?,?,?,?)";

            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setString(1, re.getRe_mensaje().trim().toUpperCase());
            DB.stmt.setString(2, re.getRe_fecha().trim());
            DB.stmt.setInt(3, re.getRe_usuario());
            DB.stmt.setString(4, re.getRe_pc().trim());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al guardar recordatorio " + e);
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Rewrites only the message and date of the reminder whose re_id equals getCodigo(). The
     * message is trimmed and upper-cased as on insert.
     */
    public static boolean modificarecordatorio(RecordatorioVO tipoadelanto) {
        String update;
        try {
            DB.conecta();
            update = "update recordatorio set re_mensaje=?, re_fecha=? where re_id="
                    + tipoadelanto.getCodigo();
            DB.executeSqlPs(update);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setString(1, tipoadelanto.getRe_mensaje().trim().toUpperCase());
            DB.stmt.setString(2, tipoadelanto.getRe_fecha().trim());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al modificar recordatorio");
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Soft delete: the row stays in the table with re_borrado set to 1, which buscarRecordatorio
     * filters out. This statement has no placeholders, so it runs without any bind calls.
     */
    public static boolean borrarrecordatorio(int codigo) {
        try {
            DB.conecta();
            String query = "update recordatorio set re_borrado=1 where re_id="
                    + codigo;
            DB.executeSqlPs(query);
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al borrar tipo adelanto!!! " + e);
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns an empty object when no row has this re_id. The loop keeps overwriting the object,
     * so if several rows matched, the last one read would win. It reads only the id, message and
     * date.
     */
    public static RecordatorioVO buscar(int codigo) {
        String buscar;
        try {
            try {
                DB.conecta();
                RecordatorioVO tipo = new RecordatorioVO();
                buscar = "select * from recordatorio where re_id=" + codigo;

                DB.executeSQLQuery(buscar);
                while (DB.resultset.next()) {
                    tipo.setCodigo(DB.resultset.getInt("re_id"));
                    tipo.setRe_mensaje(DB.resultset.getString("re_mensaje").trim().toUpperCase());
                    tipo.setRe_fecha(DB.resultset.getString("re_fecha"));
                }

                return tipo;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar Recordatorio "
                        + e);
                return null;
            }
        } finally {
            DB.desconecta();
        }
    }
    
    
    /**
     * Builds one line from today's reminders that are not deleted. They are sorted by message,
     * numbered and joined with spaces, for example rows B and A give "1. A 2. B". re_fecha is
     * compared as text in DD/MM/YYYY form against the database's current date, so dates stored in
     * another format never match. The aggregate always returns one row, and with no matching
     * reminders STRING_AGG gives NULL, so the method returns null. An empty string is returned
     * only when an error occurred.
     */
    public static String buscarRecordatorio() {
        String mensaje = "";
        try (Connection conn = Conexion.conectar()) {
            try (PreparedStatement ps = conn.prepareStatement("WITH numbered_messages AS (SELECT CONCAT(ROW_NUMBER() OVER (ORDER BY re_mensaje), '. ', re_mensaje) AS numbered_mensaje     \n" +
"FROM recordatorio \n" +
"WHERE re_borrado = 0 AND re_fecha = TO_CHAR(CURRENT_DATE, 'DD/MM/YYYY')\n" +
")SELECT STRING_AGG(numbered_mensaje, ' ') AS concatenated_mensaje FROM numbered_messages;")) {
                try (ResultSet rs = ps.executeQuery()) {
                    if (rs.next()) {
                        mensaje = rs.getString("concatenated_mensaje");
                    }
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar recordatorio");
            ex.printStackTrace();
        }
        return mensaje;
    }
    
}
