/*
 * Records block and unblock audit rows and reads the highest audit id through the static DB
 * helper, whose shared stmt and resultset fields carry each statement. Each method connects on
 * entry and disconnects in finally, so every call opens and ends its own session. aud_id is not
 * generated here, so a caller takes max() plus 1 and passes it in the VO to insert.
 */
package Controler;

import Model.Auditoria_desbloqueoVO;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Audit of credit blocks and unblocks (table auditoria_desbloqueo, prefix aud_).
 */
public class DAOAuditoria_desbloqueo {

    public static boolean insert(Auditoria_desbloqueoVO auditoria) {
        try {
            DB.conecta();
            String insert = "insert into auditoria_desbloqueo (aud_id, aud_tipo, aud_credito, aud_usuario, aud_fecha, aud_maquina)"
                    + "values(?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            // A null DB.stmt means no statement was prepared, so returning here keeps the setters
            // below from being called on null.
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setInt(1, auditoria.getAud_id());
            DB.stmt.setString(2, auditoria.getAud_tipo());
            DB.stmt.setInt(3, auditoria.getAud_credito());
            DB.stmt.setInt(4, auditoria.getAud_usuario());
            DB.stmt.setString(5, auditoria.getAud_fecha());
            DB.stmt.setString(6, auditoria.getAud_maquina());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar auditoria " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /** Returns max(aud_id), 0 for an empty table or on error; the caller adds 1. */
    public static int max() {
        try {
            DB.conecta();
            int ultimo = 0;
            DB.executeSQLQuery("select max(aud_id) as codigo from auditoria_desbloqueo");
            while (DB.resultset.next()) {
                // An aggregate query gives one row even over an empty table; max is then NULL,
                // which getInt reads as 0.
                ultimo = DB.resultset.getInt("codigo");
            }
            return ultimo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }
}
