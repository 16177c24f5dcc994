package formularios;

import View.FIngresoDato;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Manager authorization: the operation goes on only when the password typed is the manager
 * password (emp_senagerente) of an active employee marked as manager (emp_gerente = 1). The result
 * is left in the static estado, which callers read after the modal dialog closes.
 */
public class AutorizarEmpleadoGerente extends FIngresoDato {

    /**
     * true when the last authorization was granted. Every new dialog starts it at false.
     */
    public static boolean estado = false;

    public AutorizarEmpleadoGerente(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "AUTORIZACION DE GERENTE", "CLAVE GERENTE:", new javax.swing.JPasswordField(), 110, 160, 345);
        // Reset for every new dialog, so closing it without a matching password never leaves an
        // earlier grant standing.
        estado = false;
        txtClave = (javax.swing.JPasswordField) campo;
    }

    @Override
    protected void aceptar() {
        String clave = new String(txtClave.getPassword()).trim();
        // An empty password never reaches the query, so a blank emp_senagerente can never
        // authorize. The dialog just stays open.
        if (clave.length() == 0) {
            return;
        }
        // Both sides are trimmed: spaces typed or stored around the password do not stop a match.
        String sql = "select emp_nro from empleado where emp_gerente = 1 and emp_borrado = 0 and trim(emp_senagerente) = ?";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, clave);
            ResultSet rs = ps.executeQuery();
            estado = rs.next();
            rs.close();
        } catch (Exception e) {
            // A database failure counts as refused and shows the same wrong-password message.
            estado = false;
            e.printStackTrace();
        }
        if (estado) {
            dispose();
        } else {
            JOptionPane.showMessageDialog(this, "Clave incorrecta!");
            txtClave.setText("");
        }
    }

    private javax.swing.JPasswordField txtClave;
}
