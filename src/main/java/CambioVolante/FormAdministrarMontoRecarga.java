/*
 * Edits the single recharge setting. The constructor shows the stored currency and amount, and
 * GUARDAR replaces the stored row with the values on screen. The currency is stored as the number
 * 1 or 2 and maps to the combo index by subtracting or adding one. Saving runs on its own
 * connection from Conexion.conectar, with the delete and the insert in one transaction, so a
 * failed save leaves the old row in place.
 */
package CambioVolante;

import Controler.DAOMontorecargacv;

import Model.MontorecargacvVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * The recharge amount of the body-shop payment listing (table montorecargacv, a single row with
 * mrc_moneda and mrc_monto). ListadoPagarChaperia shows as recharge the part of each work's total
 * above this amount.
 */
public class FormAdministrarMontoRecarga extends javax.swing.JDialog implements InterfaceSeguridad {

    private utGen ut = new utGen();
    /**
     * User code received through Login from InterfaceSeguridad.
     */
    private int usuario = 0;

    public FormAdministrarMontoRecarga(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // When the lookup gives null, the fields keep their defaults: guaranies and "0,00".
        MontorecargacvVO monto = DAOMontorecargacv.buscaMontorecargacv();
        if (monto != null) {
            // A stored currency of 1 selects index 0; any other value selects index 1 (dollars).
            cmbMoneda.setSelectedIndex(monto.getMrc_moneda() == 1 ? 0 : 1);
            txtMonto.setText(ut.cambDecimal(monto.getMrc_monto()));
        }
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox<>();
        txtMonto = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("MONTO DE RECARGA");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setText("MONEDA:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 70, 20));

        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANIES", "2 - DOLARES" }));
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 20, 200, -1));

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel2.setText("MONTO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 70, 20));

        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.setText("0,00");
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMontoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 50, 200, -1));

        btnGuardar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_ingresar.png"))); // NOI18N
        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 90, 120, -1));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 90, 120, -1));

        setSize(new java.awt.Dimension(330, 170));
    }// </editor-fold>//GEN-END:initComponents

    private void txtMontoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyReleased
        // Each key release rewrites the text through ut.mascaraDecimal, while keyTyped filters
        // keys with ut.soloDecimales.
        txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
    }//GEN-LAST:event_txtMontoKeyReleased

    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMontoKeyTyped

    /**
     * Replaces the stored row with the one on screen, in one transaction.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        // The amount is parsed from the displayed text before connecting.
        double monto = ut.cambNumero(txtMonto.getText());
        Connection con = null;
        try {
            con = Conexion.conectar();
            // With autocommit off, a failed insert is rolled back together with the delete, which
            // keeps the old row.
            con.setAutoCommit(false);
            // Deleting every row before inserting leaves the table with exactly one row, however
            // many it held before.
            con.prepareStatement("delete from montorecargacv").executeUpdate();
            PreparedStatement ps = con.prepareStatement("insert into montorecargacv (mrc_moneda, mrc_monto) values (?,?)");
            // Index 0 stores 1 (guaranies) and index 1 stores 2 (dollars), the same codes the
            // constructor maps back.
            ps.setInt(1, cmbMoneda.getSelectedIndex() + 1);
            ps.setDouble(2, monto);
            ps.executeUpdate();
            ps.close();
            con.commit();
            JOptionPane.showMessageDialog(this, "Monto de recarga guardado!");
            // The dialog closes only after a successful commit. On error it stays open with the
            // typed values.
            dispose();
        } catch (Exception e) {
            // The rollback is skipped when con is still null and catches its own errors, so the
            // error message is still shown.
            try {
                if (con != null) {
                    con.rollback();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            JOptionPane.showMessageDialog(this, "Error al guardar el monto " + e);
            e.printStackTrace();
        } finally {
            // Closing in finally releases the connection on both paths.
            try {
                if (con != null) {
                    con.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JTextField txtMonto;
    // End of variables declaration//GEN-END:variables
}
