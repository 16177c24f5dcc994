/*
 * Edits the interest settings kept in table interes. The constructor builds the form and fills it
 * from DAOInteres.buscaInt when that returns a row. guardar reads the three fields and the combo
 * and runs an update over the table. It inserts a row only when that update touched none, then
 * closes. F5 in any text field saves, and F11 or Escape closes, through the same buttons the mouse
 * uses.
 */
package View;

import Controler.DAOInteres;

import Model.InteresVO;

import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Interest settings of the collections (the single row of table interes): the daily late interest
 * in percent, and the collector's charge, either a percent of the installment or a fixed amount.
 */
public class FormAddInteres extends javax.swing.JDialog {

    public FormAddInteres(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // When buscaInt returns null, the fields stay empty and the combo keeps its first item,
        // PORCENTAJE.
        InteresVO inte = DAOInteres.buscaInt();
        if (inte != null) {
            txtMora.setText(ut.cambDecimal(inte.getIntmora()));
            txtCobrador.setText(ut.cambDecimal(inte.getIntcobrador()));
            txtMontoCobrador.setText(ut.cambDecimal(inte.getMontocobrador()));
            // Stored type 1 selects index 0 (1 - PORCENTAJE), and any other stored value selects
            // index 1 (2 - MONTO FIJO). Since guardar saves the index plus one, a stored 3 would
            // come back as 2 after the next save.
            cmbTipo.setSelectedIndex(inte.getTipIcobro() == 1 ? 0 : 1);
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtMora = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        cmbTipo = new javax.swing.JComboBox();
        jLabel3 = new javax.swing.JLabel();
        txtCobrador = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtMontoCobrador = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("INTERESES");

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The three text fields share this one listener and the combo has none, so the shortcuts
        // do nothing while the combo has focus. doClick runs the button's own action, so keys and
        // mouse take one path.
        java.awt.event.KeyAdapter teclas = new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_F5) {
                    btnGuardar.doClick();
                }
                if (evt.getKeyCode() == KeyEvent.VK_F11 || evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    btnSalir.doClick();
                }
            }
        };
        jLabel1.setText("INTERES MORA % DIARIO");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 170, 20));
        txtMora.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMora.addKeyListener(teclas);
        jPanel1.add(txtMora, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 20, 120, -1));

        jLabel2.setText("COBRO DEL COBRADOR");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 170, 20));
        // Item order carries meaning: guardar stores the selected index plus one, so index 0 is
        // type 1 and index 1 is type 2, matching the number each item starts with.
        cmbTipo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - PORCENTAJE", "2 - MONTO FIJO" }));
        jPanel1.add(cmbTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 50, 150, -1));

        jLabel3.setText("PORCENTAJE COBRADOR");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 170, 20));
        txtCobrador.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtCobrador.addKeyListener(teclas);
        jPanel1.add(txtCobrador, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 80, 120, -1));

        jLabel4.setText("MONTO FIJO COBRADOR");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 170, 20));
        txtMontoCobrador.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMontoCobrador.addKeyListener(teclas);
        jPanel1.add(txtMontoCobrador, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 110, 120, -1));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"))); // NOI18N
        btnGuardar.setText("F5: GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                guardar();
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 155, 140, 30));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 155, 140, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(390, 240));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private final utGen ut = new utGen();

    /**
     * Updates the settings row, or inserts it when the table is still empty.
     */
    private void guardar() {
        // The array order follows the parameter order of both statements: mora is parameter 1, the
        // collector percent is 2 and the fixed amount is 3. The type is set apart as parameter 4.
        double[] valores = {ut.cambNumero(txtMora.getText()), ut.cambNumero(txtCobrador.getText()), ut.cambNumero(txtMontoCobrador.getText())};
        int tipo = cmbTipo.getSelectedIndex() + 1;
        try (Connection con = Conexion.conectar()) {
            // The update has no where clause, so it rewrites every row of interes, which for the
            // single settings row means that row.
            PreparedStatement ps = con.prepareStatement("update interes set int_mora = ?, int_cobrador = ?, int_montocobrador = ?, int_tipicobro = ?");
            for (int i = 0; i < valores.length; i++) {
                ps.setDouble(i + 1, valores[i]);
            }
            ps.setInt(4, tipo);
            int filas = ps.executeUpdate();
            ps.close();
            // executeUpdate returns the number of rows changed, and that is 0 only when the table
            // is empty. The same four values are then inserted, so the next save finds a row to
            // update.
            if (filas == 0) {
                ps = con.prepareStatement("insert into interes(int_mora, int_cobrador, int_montocobrador, int_tipicobro) values(?, ?, ?, ?)");
                for (int i = 0; i < valores.length; i++) {
                    ps.setDouble(i + 1, valores[i]);
                }
                ps.setInt(4, tipo);
                ps.executeUpdate();
                ps.close();
            }
            // The message and close are reached only when both statements succeed. On an exception
            // the dialog stays open with what was typed, and try-with-resources closes the
            // connection either way.
            JOptionPane.showMessageDialog(this, "Intereses guardados!");
            dispose();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al guardar intereses " + e);
            e.printStackTrace();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox cmbTipo;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField txtCobrador;
    private javax.swing.JTextField txtMontoCobrador;
    private javax.swing.JTextField txtMora;
    // End of variables declaration//GEN-END:variables
}
