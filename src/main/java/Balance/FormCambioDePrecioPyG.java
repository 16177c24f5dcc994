/*
 * Amount prompt whose answer travels through the static monto. The constructor resets monto to -1,
 * ACEPTAR stores the parsed amount and closes, and SALIR or the window button leave it at -1. The
 * caller reads monto once the dialog is gone, so -1 marks a cancel, while any accepted amount, 0
 * included, comes back as typed. While typing, keyTyped filters characters and keyReleased
 * reformats the field.
 */
package Balance;

import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

/**
 * Asks for an amount that FormBalanceNew puts in one of its totals (previous balance, yard
 * expenses, losses and exonerations). The amount comes back in the static monto: -1 when the dialog
 * is closed without accepting.
 */
public class FormCambioDePrecioPyG extends javax.swing.JDialog {

    /**
     * Static, so all instances share one value; every new dialog and every accept overwrite it.
     */
    public static double monto = -1;
    private utGen ut = new utGen();

    public FormCambioDePrecioPyG(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Reset here so an amount accepted in an earlier dialog is not read as this dialog's
        // answer.
        monto = -1;
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        btnAceptar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("CAMBIAR MONTO");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setText("MONTO:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 60, 20));

        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Starts as '0,00', using a comma as the decimal separator.
        txtMonto.setText("0,00");
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMontoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 20, 200, -1));

        btnAceptar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnAceptar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_ingresar.png"))); // NOI18N
        btnAceptar.setText("ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 60, 120, -1));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 60, 120, -1));

        setSize(new java.awt.Dimension(330, 140));
    }// </editor-fold>//GEN-END:initComponents

    private void txtMontoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyPressed
        // Enter goes through doClick, so it follows the same parse-and-close path as the button.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAceptar.doClick();
        }
    }//GEN-LAST:event_txtMontoKeyPressed

    private void txtMontoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyReleased
        // For each keystroke, keyTyped filters the character first, and keyReleased then rewrites
        // the whole text.
        txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
    }//GEN-LAST:event_txtMontoKeyReleased

    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMontoKeyTyped

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        try {
            // If parsing fails, monto keeps its -1, the message shows, and the dialog stays open
            // for another try.
            monto = ut.cambNumeroSinMensaje(txtMonto.getText());
            dispose();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Monto incorrecto!");
        }
    }//GEN-LAST:event_btnAceptarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        // Cancelling reports -1, the same as closing the window, since only ACEPTAR stores an
        // amount.
        monto = -1;
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JTextField txtMonto;
    // End of variables declaration//GEN-END:variables
}
