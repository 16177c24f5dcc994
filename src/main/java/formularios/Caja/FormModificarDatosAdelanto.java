/*
 * Modal dialog that changes the guaranies and dollar amounts and the detail of one advance while
 * showing the employee read-only. The text fields and actualizar are static, and each new instance
 * replaces those fields in initComponents, so the caller must construct the dialog first, then
 * fill the fields, then show it. The amount fields pass keystrokes through soloDecimales and
 * re-mask on release, and F5, F11 and Escape drive the buttons from any field that has focus.
 */
package formularios.Caja;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;

/**
 * Edits the amounts and the detail of one advance row of GeneradorDescuentoAdelanto. The caller
 * fills the static fields before show() and, when actualizar is 1, reads them back into its row.
 * Nothing is written to the database here.
 */
public class FormModificarDatosAdelanto extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormModificarDatosAdelanto(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Reset on every construction so an acceptance from an earlier dialog is not read as one
        // from this one.
        actualizar = 0;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtempleado = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtmontogs = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtmontousd = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        txtdetalle = new javax.swing.JTextField();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        // Closing with the window button disposes without touching actualizar, which the
        // constructor left at 0, so it counts as a cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("MODIFICAR DATOS DEL ADELANTO");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 500, 20));

        jLabel2.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel2.setText("EMPLEADO:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, 110, 20));
        // Read-only: the employee of the row is shown but cannot be changed here.
        txtempleado.setEditable(false);
        jPanel1.add(txtempleado, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 45, 100, -1));

        jLabel3.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel3.setText("MONTO GS.:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 75, 110, 20));
        txtmontogs.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Each amount field gets three listeners: keyPressed handles the F5/F11/Escape shortcuts,
        // keyTyped passes each keystroke to soloDecimales, and keyReleased reapplies
        // mascaraDecimal to the whole text.
        txtmontogs.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                campoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtmontogsKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                montoKeyTyped(evt);
            }
        });
        jPanel1.add(txtmontogs, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 75, 150, -1));

        jLabel4.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel4.setText("MONTO US$:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 105, 110, 20));
        txtmontousd.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtmontousd.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                campoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtmontousdKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                montoKeyTyped(evt);
            }
        });
        jPanel1.add(txtmontousd, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 105, 150, -1));

        jLabel5.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel5.setText("DETALLE:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 135, 110, 20));
        // The detail field only gets the shortcuts; it has no filter or mask, and its case is
        // normalized on accept.
        txtdetalle.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                campoKeyPressed(evt);
            }
        });
        jPanel1.add(txtdetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 135, 340, -1));

        btnAceptar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnAceptar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"))); // NOI18N
        btnAceptar.setText("F5 ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        jPanel1.add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 180, 140, 30));

        btnCancelar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel16.png"))); // NOI18N
        btnCancelar.setText("F11 CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 180, 140, 30));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
        );

        setSize(new java.awt.Dimension(516, 269));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Each amount is parsed with cambNumero and formatted again with cambDecimal, so the text the
     * caller copies back has one format; the detail is trimmed and upper-cased. All fields are set
     * before actualizar and dispose, because the static fields outlive the disposed window and are
     * read after show() returns.
     */
    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        txtmontogs.setText(ut.cambDecimal(ut.cambNumero(txtmontogs.getText())));
        txtmontousd.setText(ut.cambDecimal(ut.cambNumero(txtmontousd.getText())));
        txtdetalle.setText(txtdetalle.getText().trim().toUpperCase());
        actualizar = 1;
        dispose();
    }//GEN-LAST:event_btnAceptarActionPerformed

    /**
     * Cancel leaves the fields as edited but marks actualizar 0, so the caller must ignore them.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        actualizar = 0;
        dispose();
    }//GEN-LAST:event_btnCancelarActionPerformed

    /**
     * F5 accepts; F11 or Escape cancels. doClick runs the same handler as a mouse click, so the
     * keyboard path keeps the normalization done in btnAceptarActionPerformed.
     */
    private void campoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_campoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            btnAceptar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F11 || evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnCancelar.doClick();
        }
    }//GEN-LAST:event_campoKeyPressed

    /**
     * Re-masks the full text after every key release, including arrows and the shortcut keys.
     */
    private void txtmontogsKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtmontogsKeyReleased
        txtmontogs.setText(ut.mascaraDecimal(txtmontogs.getText()));
    }//GEN-LAST:event_txtmontogsKeyReleased

    private void txtmontousdKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtmontousdKeyReleased
        txtmontousd.setText(ut.mascaraDecimal(txtmontousd.getText()));
    }//GEN-LAST:event_txtmontousdKeyReleased

    /**
     * Shared by both amount fields.
     */
    private void montoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_montoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_montoKeyTyped

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    /**
     * Public and static so the caller can fill and read them without a reference to the dialog;
     * the instance constructed last owns them.
     */
    public static javax.swing.JTextField txtdetalle;
    public static javax.swing.JTextField txtempleado;
    public static javax.swing.JTextField txtmontogs;
    public static javax.swing.JTextField txtmontousd;
    // End of variables declaration//GEN-END:variables

    /**
     * 1 once ACEPTAR is pressed, 0 when the dialog is cancelled or closed.
     */
    public static int actualizar = 0;
    /**
     * Formatting helper used for parsing, masking and key filtering.
     */
    private utGen ut = new utGen();
    private int usuario = 0;

    /**
     * Keeps only the user number; the UsuarioVO argument is not stored.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
    }
}
