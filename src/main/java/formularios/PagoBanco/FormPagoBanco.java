/*
 * A dialog that records one bank payment against a credit as a pagobanco row. The constructor
 * fills the bank combo and sets the default date and amount. The caller then calls buscaCliente,
 * which sets the shared fields credito and cedula and preselects the credit's currency, and Login,
 * which sets usuario. guardar reads those fields together with the widgets, so buscaCliente has to
 * run before saving; while credito is still zero, guardar refuses. F5, F11 and Escape reach the
 * two buttons from every input through botonGen.
 */
package formularios.PagoBanco;

import Controler.DAOBanco;

import Model.BancoVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Records a payment a client made into a bank account for one credit (F2 on the collection
 * screens). The row goes to pagobanco with estado 0, waiting for the bank-payment approval.
 */
public class FormPagoBanco extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * initComponents must come first, because cargaBanco and the two defaults below write into
     * widgets it creates.
     */
    public FormPagoBanco(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        cargaBanco();
        // The deposit date starts at today. The amount starts at zero written as "0,00", the
        // comma-decimal form the amount field shows.
        txtFechaDeposito.setDate(new Date());
        txtMonto.setText("0,00");
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtCredito = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtCliente = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        txtSaldo = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        cmbBanco = new javax.swing.JComboBox<>();
        jLabel6 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel7 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        // The chooser takes dates typed as dd/MM/yyyy through the ##/##/#### mask, with a blank as
        // the placeholder character.
        txtFechaDeposito = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel9 = new javax.swing.JLabel();
        txtComprobante = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        txtObservacion = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("PAGO POR BANCO");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 500, 20));

        jLabel2.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel2.setText("NRO. CREDITO:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, 130, 20));
        jPanel1.add(txtCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 45, 320, 20));

        jLabel3.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel3.setText("CLIENTE:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, 130, 20));
        jPanel1.add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 70, 320, 20));

        jLabel4.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel4.setText("SALDO:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 95, 130, 20));
        jPanel1.add(txtSaldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 95, 320, 20));

        jLabel5.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel5.setText("BANCO:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 125, 130, 20));
        // Every input gets campoKeyPressed, so the F5, F11 and Escape shortcuts work wherever the
        // focus is.
        cmbBanco.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                campoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbBanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 125, 320, -1));

        jLabel6.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel6.setText("MONEDA:");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 155, 130, 20));
        // The item order carries meaning. guardar stores the selected index plus one, so index 0
        // is currency 1 and index 1 is currency 2, and buscaCliente selects by the same rule.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANIES", "2 - DOLARES" }));
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                campoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 155, 320, -1));

        jLabel7.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel7.setText("MONTO:");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 185, 130, 20));
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // The amount field has three listeners: keyTyped lets ut.soloDecimales filter each
        // character, keyReleased reformats the whole text, and keyPressed handles the shortcuts.
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                campoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMontoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 185, 180, -1));

        jLabel8.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel8.setText("FECHA DEPOSITO:");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 215, 130, 20));
        jPanel1.add(txtFechaDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 215, 180, -1));

        jLabel9.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel9.setText("NRO. COMPROBANTE:");
        jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 245, 130, 20));
        txtComprobante.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                campoKeyPressed(evt);
            }
        });
        jPanel1.add(txtComprobante, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 245, 180, -1));

        jLabel10.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel10.setText("OBSERVACION:");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 275, 130, 20));
        txtObservacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                campoKeyPressed(evt);
            }
        });
        jPanel1.add(txtObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 275, 320, -1));

        btnGuardar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 320, 140, 30));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 320, 140, 30));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 370, Short.MAX_VALUE)
        );

        // Calling setLocationRelativeTo(null) after sizing centers the dialog on the screen.
        setSize(new java.awt.Dimension(516, 409));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        guardar();
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        // Closing disposes the dialog without saving anything.
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void campoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_campoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_campoKeyPressed

    private void txtMontoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyReleased
        // This runs after the key has been applied, so the mask sees the full new value; setText
        // replaces the whole field on every release.
        txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
    }//GEN-LAST:event_txtMontoKeyReleased

    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyTyped
        // Filtering happens on keyTyped, before the character is inserted, while reformatting
        // waits for the key release.
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMontoKeyTyped

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbBanco;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel txtCliente;
    private javax.swing.JTextField txtComprobante;
    private javax.swing.JLabel txtCredito;
    private com.toedter.calendar.JDateChooser txtFechaDeposito;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtObservacion;
    private javax.swing.JLabel txtSaldo;
    // End of variables declaration//GEN-END:variables

    private utGen ut = new utGen();
    /**
     * The operator number written to pb_usuario; it stays 0 if Login is never called.
     */
    private int usuario = 0;
    private UsuarioVO usua;
    /**
     * Set only by buscaCliente; guardar refuses to save while it is 0.
     */
    private int credito = 0;
    /**
     * The client cedula, taken from the text before " - " in buscaCliente and stored in
     * pb_cliente.
     */
    private String cedula = "";

    /**
     * Items follow "number - description"; guardar parses the number back.
     */
    private void cargaBanco() {
        // Clearing first lets the method run again without duplicating entries. When listaBanco
        // returns null the combo stays empty, no item is selected, and guardar rejects the save.
        cmbBanco.removeAllItems();
        List<BancoVO> lista = DAOBanco.listaBanco();
        if (lista != null) {
            for (BancoVO banco : lista) {
                // Only the part before the first " - " is parsed later, so a description that
                // itself contains " - " does not change the code read back.
                cmbBanco.addItem(banco.getCodigo() + " - " + banco.getDescripcion());
            }
        }
    }

    /**
     * cliente is the "cedula - name" text of the collection grid and cod the credit number. The
     * balance and currency of the credit are read from ventacre, and the currency is preselected.
     */
    public void buscaCliente(String cliente, String cod) {
        // Example: "1234567 - NAME" gives cedula "1234567". Text without the separator is taken
        // whole as the cedula.
        String[] dato = cliente.split(" - ");
        cedula = dato[0].trim();
        // This is parsed outside the try, so a non-numeric cod throws NumberFormatException to the
        // caller before any label is filled.
        credito = Integer.parseInt(cod.trim());
        txtCredito.setText(credito + "");
        txtCliente.setText(cliente.trim());
        try {
            // The query uses the shared DB statement and result set; desconecta in finally closes
            // the connection whether or not the read succeeds.
            DB.conecta();
            DB.executeSqlPs("SELECT venc_saldo, venc_moneda FROM ventacre WHERE venc_nro = ?");
            DB.stmt.setInt(1, credito);
            DB.resultset = DB.stmt.executeQuery();
            // With no matching credit, the balance label stays blank and the currency combo keeps
            // its current choice.
            if (DB.resultset.next()) {
                int moneda = DB.resultset.getInt("venc_moneda");
                // Currency 1 is shown as GUARANIES and every other value as DOLARES; the combo
                // index follows the same split.
                txtSaldo.setText(ut.cambDecimal(DB.resultset.getDouble("venc_saldo")) + (moneda == 1 ? " GUARANIES" : " DOLARES"));
                cmbMoneda.setSelectedIndex(moneda == 1 ? 0 : 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // Focus goes to the amount even when the lookup failed, since the exception is only
        // printed.
        txtMonto.requestFocus();
    }

    private void guardar() {
        // The check below needs a known credit, a positive amount, a selected bank and a date
        // before anything is written.
        double monto = ut.cambNumero(txtMonto.getText());
        if (credito == 0 || monto <= 0 || cmbBanco.getSelectedIndex() < 0 || txtFechaDeposito.getDate() == null) {
            JOptionPane.showMessageDialog(this, "Verifique banco, monto y fecha del deposito!");
            return;
        }
        // Only element 0, the bank code, is used.
        String[] banco = cmbBanco.getSelectedItem().toString().split(" - ");
        // pb_estado and pb_borrado are fixed at 0 in the SQL itself, so only twelve placeholders
        // are bound.
        String sql = "INSERT INTO pagobanco (pb_credito, pb_cliente, pb_banco, pb_moneda, pb_monto, pb_fechadeposito, pb_comprobante, "
                + "pb_observacion, pb_fecha, pb_hora, pb_usuario, pb_maquina, pb_estado, pb_borrado) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,0,0)";
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            DB.stmt.setInt(1, credito);
            DB.stmt.setString(2, cedula);
            DB.stmt.setInt(3, Integer.parseInt(banco[0].trim()));
            // Index plus one turns the combo position into the currency code: index 0 stores 1,
            // index 1 stores 2.
            DB.stmt.setInt(4, cmbMoneda.getSelectedIndex() + 1);
            DB.stmt.setDouble(5, monto);
            // Dates are bound as strings: the deposit date through ut.dataString, and the current
            // date and time through ut.fechaActual and ut.getHora.
            DB.stmt.setString(6, ut.dataString(txtFechaDeposito.getDate()));
            // The receipt and the remark are trimmed and upper-cased before binding; an empty
            // field is bound as an empty string.
            DB.stmt.setString(7, txtComprobante.getText().trim().toUpperCase());
            DB.stmt.setString(8, txtObservacion.getText().trim().toUpperCase());
            DB.stmt.setString(9, ut.fechaActual());
            DB.stmt.setString(10, ut.getHora());
            DB.stmt.setInt(11, usuario);
            // ut.nombrePC records the machine the row was entered from.
            DB.stmt.setString(12, ut.nombrePC());
            DB.stmt.executeUpdate();
            JOptionPane.showMessageDialog(this, "Pago por banco registrado!");
            // On success the dialog closes. On failure it stays open with the typed data, so the
            // save can be retried.
            dispose();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al registrar pago por banco " + e);
        } finally {
            DB.desconecta();
        }
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        // Stores the user number that guardar writes to pb_usuario.
        usuario = usuari;
        this.usua = usua;
    }

    private void botonGen(KeyEvent e) {
        // doClick runs the button's action listener, so F5 saves exactly as a click on GUARDAR
        // would.
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        // Escape is treated like F11 and closes the dialog.
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }
}
