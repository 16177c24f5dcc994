/*
 * Writes one payment promise row into promesa_pago through the static DB helper: connect, prepare
 * the insert into DB.stmt, bind the six VO fields, run it, and disconnect in finally whatever the
 * outcome. Failures show a dialog and print the stack trace instead of propagating to the caller.
 */
package Controler;

import Model.Promesa_pagoVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOPromesa_pago {

    /**
     * Stores one payment promise. Returns false, after a message, when the insert fails.
     */
    public static boolean altaPromesa(Promesa_pagoVO promesa) {
        try {
            DB.conecta();
            String alta = "insert into promesa_pago(pp_clicedula, pp_usuario, pp_observacion, pp_fecfijada, pp_operacion, pp_credito)"
                    + "values(?,?,?,?,?,?)";
            DB.executeSqlPs(alta);
            // A null DB.stmt after preparing is treated as a database access failure; the method
            // returns before binding, and the finally block still disconnects.
            if (DB.stmt == null) {
                JOptionPane.showMessageDialog(null, "Error al accesar la base de datos");
                return false;
            }
            DB.stmt.setString(1, promesa.getPp_clicedula());
            DB.stmt.setInt(2, promesa.getPp_usuario());
            DB.stmt.setString(3, promesa.getPp_observacion());
            DB.stmt.setString(4, promesa.getPp_fecfijada());
            DB.stmt.setInt(5, promesa.getPp_operacion());
            DB.stmt.setInt(6, promesa.getPp_credito());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar promesa de pago " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
