/*
 * Dialog that sets the collection state of one credit in the ventacre table. The constructor fills
 * the state combo from DAOEstadoCobranza. The caller then fills the static fields through
 * pasarDatos and responsable, and GUARDAR writes the chosen state's id against the credit number
 * shown in txtCredito. Because the components are static, pasarDatos and responsable must run
 * after the constructor, and they write into whichever instance was built last. Each method that
 * reaches the database opens the shared DB connection itself and releases it in finally.
 */
package Cobranzas;

import Controler.DAOEstadoCobranza;

import Model.EstadocobranzaVO;

import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Changes the collection state (ventacre.venc_cobrar, one of the estadocobranza rows) of one
 * credit. The collection screens fill it through the static pasarDatos and responsable before
 * showing it, so the fields are static and belong to the last dialog built.
 */
public class CambioEstado extends javax.swing.JDialog {

    /**
     * initComponents must run before carEstado, which adds items to the combo that initComponents
     * creates.
     */
    public CambioEstado(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        carEstado();
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        txtCredito = new javax.swing.JTextField();
        txtCliente = new javax.swing.JTextField();
        txtEstadoActual = new javax.swing.JTextField();
        txtResponsable = new javax.swing.JTextField();
        comboEstado = new javax.swing.JComboBox<>();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("CAMBIAR ESTADO DE COBRANZA");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setText("NRO CREDITO:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 120, 20));

        txtCredito.setEditable(false);
        getContentPane().add(txtCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 20, 120, -1));

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel2.setText("CLIENTE:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 120, 20));

        txtCliente.setEditable(false);
        getContentPane().add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 50, 330, -1));

        jLabel3.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel3.setText("RESPONSABLE:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 120, 20));

        txtResponsable.setEditable(false);
        getContentPane().add(txtResponsable, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 80, 330, -1));

        jLabel4.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel4.setText("ESTADO ACTUAL:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 120, 20));

        txtEstadoActual.setEditable(false);
        getContentPane().add(txtEstadoActual, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 110, 330, -1));

        jLabel5.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel5.setText("NUEVO ESTADO:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, 120, 20));

        comboEstado.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        getContentPane().add(comboEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 140, 330, -1));

        btnGuardar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_ingresar.png"))); // NOI18N
        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 190, 120, -1));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 190, 120, -1));

        setSize(new java.awt.Dimension(520, 270));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Writes the chosen state id into venc_cobrar of the credit and closes. The state id is the part
     * of the combo item before " - ".
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        // The index is -1 when nothing is chosen, for example when no states were loaded into the
        // combo.
        if (comboEstado.getSelectedIndex() < 0) {
            JOptionPane.showMessageDialog(this, "Seleccione el estado!");
            return;
        }
        // An item such as "3 - EN GESTION" splits into ["3", "EN GESTION"]; only the id part is
        // used below.
        String[] estado = comboEstado.getSelectedItem().toString().split(" - ");
        try {
            // Opened here and released in finally, so the connection is closed on success and on
            // failure alike.
            DB.conecta();
            DB.executeSqlPs("update ventacre set venc_cobrar = ? where venc_nro = ?");
            // Both parseInt calls are inside the try, so a non-numeric id or credit text ends in
            // the error message instead of escaping the handler.
            DB.stmt.setInt(1, Integer.parseInt(estado[0].trim()));
            DB.stmt.setInt(2, Integer.parseInt(txtCredito.getText().trim()));
            DB.stmt.executeUpdate();
            JOptionPane.showMessageDialog(this, "Estado cambiado correctamente!");
            // The dialog closes only after a successful update; on an error it stays open so
            // another state can be chosen.
            dispose();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar el estado " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Items use the "id - descripcion" form of the collection screens' state combo.
     */
    private void carEstado() {
        // States are added in the order the DAO returns them; pasarDatos later matches on the text
        // after the id.
        List<EstadocobranzaVO> lista = DAOEstadoCobranza.listarEstadocobranza();
        for (EstadocobranzaVO estado : lista) {
            comboEstado.addItem(estado.getId() + " - " + estado.getDescripcion());
        }
    }

    /**
     * Receives the credit number, the "cedula - name" of the client, the state shown in the grid
     * and the logged user. The combo is moved to the current state when it is in the list.
     */
    public static void pasarDatos(String credito, String cliente, String estado, int usuario) {
        // Kept in the static usu, so it holds the user of the most recent call across all dialogs.
        usu = usuario;
        // Trimmed because btnGuardarActionPerformed parses this text as an int.
        txtCredito.setText(credito.trim());
        txtCliente.setText(cliente);
        txtEstadoActual.setText(estado);
        // The loop does not stop at the first match, so if two states share a description the last
        // one is selected. With no match the combo keeps its current selection, which is the first
        // item added.
        for (int i = 0; i < comboEstado.getItemCount(); i++) {
            // The limit of 2 keeps a description that itself contains " - " whole; for example, "4
            // - A - B" gives ["4", "A - B"].
            String[] item = comboEstado.getItemAt(i).split(" - ", 2);
            // Both sides are trimmed, so padding in the grid text does not stop a match; estado
            // must not be null.
            if (item.length > 1 && item[1].trim().equals(estado.trim())) {
                comboEstado.setSelectedIndex(i);
            }
        }
    }

    /**
     * Shows the credit's current responsible user (us_nro) with its login.
     */
    public static void responsable(int codigo) {
        // Stays empty when no user has that number or the query fails, so the field then reads,
        // for example, "15 - ".
        String login = "";
        try {
            DB.conecta();
            DB.executeSqlPs("select us_login from usuario where us_nro = ?");
            DB.stmt.setInt(1, codigo);
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                // A null us_login makes trim throw; the catch takes it and login stays empty.
                login = DB.resultset.getString("us_login").trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The connection is released before the field is written, whether or not the query
            // worked.
            DB.desconecta();
        }
        // The number is always shown, even without a login.
        txtResponsable.setText(codigo + " - " + login);
    }

    /**
     * Set by pasarDatos; being static, it is shared by every instance.
     */
    static int usu = 0;
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    /**
     * Public static, so the static methods and other screens reach these components without an
     * instance; each new dialog replaces them.
     */
    public static javax.swing.JComboBox<String> comboEstado;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    public static javax.swing.JTextField txtCliente;
    public static javax.swing.JTextField txtCredito;
    public static javax.swing.JTextField txtEstadoActual;
    public static javax.swing.JTextField txtResponsable;
    // End of variables declaration//GEN-END:variables
}
