/*
 * Dialog that records a cash advance to a worker. The worker combo is filled from a configurable
 * query on DBHVN. GUARDAR validates the entry, inserts a row into the configured advances table on
 * DB, then records the cash exit with DAOIngresoEgreso under the configured concept, using the new
 * row's id. The public constructor fixes the body-shop query, table and concept, while subclasses
 * pass their own through the protected one. After a save the dialog stays open with the amount
 * cleared, so several advances can be entered in a row.
 */
package formularios.Chaperia;

import Controler.DAOIngresoEgreso;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.Date;

import javax.swing.JOptionPane;

import jdbc.DB;
import jdbc.DBHVN;

/**
 * Pays an advance to a body-shop worker. The advance is stored in adelantoschapista, where the
 * body-shop payment listing sums it for the worker, and the money leaves the cash box as an
 * ingresoegreso exit. The steering-wheel-change advances (CambioVolante.FormAdelantoCvs) are the
 * same dialog on their own tables.
 */
public class FormAdelanto extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Besides the descripcion column, the text before ' - ' must be an integer, since guardar
     * parses it as the worker number.
     */
    private final String sqlFuncionarios;
    /**
     * Table name concatenated into the INSERT, both as the target and in the max(id) subquery; it
     * needs columns id, fecha, funcionario, monto, moneda and borrado.
     */
    private final String tablaAdelantos;
    /**
     * Concept under which the cash exit is recorded, together with the advance id.
     */
    private final String concepto;

    /**
     * Uses only the rows of funcionariochaperia with borrado 0, ordered by id.
     */
    public FormAdelanto(java.awt.Frame parent, boolean modal) {
        this(parent, modal, "ADELANTO A CHAPISTA",
                "SELECT id || ' - ' || nombre as descripcion FROM funcionariochaperia where borrado = 0 order by id",
                "adelantoschapista", "ADELANTO CHAPERIA");
    }

    /**
     * sqlFuncionarios lists the workers as "id - nombre" (column descripcion) on DBHVN; the advance is
     * stored in tablaAdelantos and leaves the cash box under concepto.
     */
    protected FormAdelanto(java.awt.Frame parent, boolean modal, String titulo, String sqlFuncionarios,
            String tablaAdelantos, String concepto) {
        // The final fields are assigned before cargarFuncionario, which reads sqlFuncionarios, and
        // initComponents runs first so that the combo it fills exists.
        super(parent, modal);
        this.sqlFuncionarios = sqlFuncionarios;
        this.tablaAdelantos = tablaAdelantos;
        this.concepto = concepto;
        initComponents();
        // Replaces the default title set in initComponents.
        jLabel1.setText(titulo);
        cargarFuncionario();
        // Defaults the date to today and the amount to zero.
        txtFecha.setDate(new Date());
        txtMonto.setText("0,00");
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        cmbFuncionario = new javax.swing.JComboBox<>();
        jLabel3 = new javax.swing.JLabel();
        txtFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel4 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel5 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("ADELANTO A CHAPISTA");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 460, 20));

        jLabel2.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel2.setText("FUNCIONARIO:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 110, 20));
        jPanel1.add(cmbFuncionario, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 50, 300, -1));

        jLabel3.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel3.setText("FECHA:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 85, 110, 20));
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 85, 150, -1));

        jLabel4.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel4.setText("MONEDA:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 120, 110, 20));
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANIES", "2 - DOLARES" }));
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 120, 150, -1));

        jLabel5.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel5.setText("MONTO:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 155, 110, 20));
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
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
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 155, 150, -1));

        btnGuardar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 200, 140, 30));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 200, 140, 30));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
        );

        setSize(new java.awt.Dimension(476, 289));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        guardar();
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void txtMontoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyPressed
        // F5 saves and F11 or Escape closes, but only while the amount field has focus.
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F11 || evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }//GEN-LAST:event_txtMontoKeyPressed

    private void txtMontoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyReleased
        // Re-masks the whole text after every key release.
        txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
    }//GEN-LAST:event_txtMontoKeyReleased

    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMontoKeyTyped

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbFuncionario;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private com.toedter.calendar.JDateChooser txtFecha;
    private javax.swing.JTextField txtMonto;
    // End of variables declaration//GEN-END:variables

    private utGen ut = new utGen();
    private int usuario = 0;

    /**
     * Same "id - nombre" items as the worker combo of ListadoPagarChaperia (ListadoPagarCV).
     */
    private void cargarFuncionario() {
        // Clears the combo first so a reload does not duplicate items. The connection is closed in
        // finally even when the query fails; on failure the error is only printed, and an empty
        // combo makes guardar refuse to save.
        cmbFuncionario.removeAllItems();
        try {
            DBHVN.conecta();
            DBHVN.executeSQLQuery(sqlFuncionarios);
            while (DBHVN.resultset.next()) {
                cmbFuncionario.addItem(DBHVN.resultset.getString("descripcion"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DBHVN.desconecta();
        }
    }

    private void guardar() {
        double monto = ut.cambNumero(txtMonto.getText());
        // Refuses to save without a selected worker, a date or a positive amount; nothing is
        // written in that case.
        if (cmbFuncionario.getSelectedIndex() < 0 || monto <= 0 || txtFecha.getDate() == null) {
            JOptionPane.showMessageDialog(this, "Verifique funcionario, fecha y monto!");
            return;
        }
        // The worker id is the text before the first ' - ': an item '3 - NAME' gives 3.
        // Integer.parseInt on it runs inside the try below, so a non-numeric id ends in the error
        // message and nothing is saved.
        String[] funcionario = cmbFuncionario.getSelectedItem().toString().split(" - ");
        // Combo index 0 is currency 1 (guaranies) and index 1 is currency 2 (dollars), the codes
        // the listings read in their moneda columns.
        int moneda = cmbMoneda.getSelectedIndex() + 1;
        int codigo = 0;
        try {
            DB.conecta();
            // The new id is computed as max(id) + 1 inside the INSERT, 1 on an empty table, and
            // handed back by RETURNING, which is why the statement is run with executeQuery.
            DB.executeSqlPs("INSERT INTO " + tablaAdelantos + " (id, fecha, funcionario, monto, moneda, borrado) "
                    + "VALUES ((SELECT coalesce(max(id), 0) + 1 FROM " + tablaAdelantos + "), ?, ?, ?, ?, 0) RETURNING id");
            // The date is stored as text through dataString.
            DB.stmt.setString(1, ut.dataString(txtFecha.getDate()));
            DB.stmt.setInt(2, Integer.parseInt(funcionario[0].trim()));
            DB.stmt.setDouble(3, monto);
            DB.stmt.setInt(4, moneda);
            DB.resultset = DB.stmt.executeQuery();
            // codigo stays 0 if no row comes back.
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al guardar adelanto " + e);
            // Returning here skips the cash movement, so a failed insert produces no cash exit;
            // finally still closes the connection.
            return;
        } finally {
            DB.desconecta();
        }
        // Runs only after the advance row is saved and the DB connection is closed. The amount
        // goes in the second amount argument with 0 in the first, and the description repeats the
        // full combo item.
        DAOIngresoEgreso.insertarA(concepto, codigo, "ADELANTO A " + cmbFuncionario.getSelectedItem().toString().trim(),
                moneda, 0D, monto, usuario);
        JOptionPane.showMessageDialog(this, "Adelanto guardado!");
        // Only the amount is reset; the worker, date and currency stay selected for the next
        // advance.
        txtMonto.setText("0,00");
    }

    /**
     * Stores the user number that guardar later passes to the cash movement; the UsuarioVO is not
     * kept.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
    }
}
