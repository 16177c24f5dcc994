/*
 * A dialog that builds a vehicle sale budget and writes it to presupuesto_venta. The constructor
 * creates the widgets, fills the seller and branch combos from the database and resets the fields;
 * a caller that edits sets estado to 1 and calls mostrarDetalle to load a row. Enter on the cedula
 * or chassis looks up the client or vehicle description. Every amount key, installment key and
 * payment-form change recomputes the summary labels through calcularSaldo. Most widgets and
 * helpers are static, so the static methods act on the widgets of the most recently constructed
 * dialog.
 */
package formularios.PreVentas;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Budget (presupuesto_venta) of a vehicle sale in process: client, vehicle, seller, branch,
 * currency, total and payment form. Cash budgets show the short layout (jPanelContado); credit
 * budgets the taller one with the down payment and the installments (jPanelDividirCuota).
 * estado 0 saves a new budget, estado 1 saves the budget loaded by mostrarDetalle.
 */
public class GenerarPedidoNew extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * initComponents must come first, because cargarCombos and iniciar write into the widgets it
     * creates; iniciar runs last so the labels reflect the defaults.
     */
    public GenerarPedidoNew(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        cargarCombos();
        iniciar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtNro = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtFecha = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtCedula = new javax.swing.JTextField();
        txtCliente = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        txtChasis = new javax.swing.JTextField();
        txtVehiculo = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        cmbVendedor = new javax.swing.JComboBox<>();
        jLabel7 = new javax.swing.JLabel();
        cmbDeposito = new javax.swing.JComboBox<>();
        jLabel8 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel9 = new javax.swing.JLabel();
        jComboFormadePago = new javax.swing.JComboBox<>();
        jLabel10 = new javax.swing.JLabel();
        txtTotal = new javax.swing.JTextField();
        chkTercero = new javax.swing.JCheckBox();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jPanelContado = new javax.swing.JPanel();
        jLabel11 = new javax.swing.JLabel();
        lbContado = new javax.swing.JLabel();
        jPanelDividirCuota = new javax.swing.JPanel();
        jLabel12 = new javax.swing.JLabel();
        txtEntregaMinima = new javax.swing.JTextField();
        jLabel13 = new javax.swing.JLabel();
        txtEntregaTotal = new javax.swing.JTextField();
        jLabel14 = new javax.swing.JLabel();
        txtCantidadCuota = new javax.swing.JTextField();
        jLabel15 = new javax.swing.JLabel();
        lbSaldo = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        lbMontoCuota = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("PRESUPUESTO DE VENTA");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 1090, 20));

        // etiqueta adds a bold label of height 20 at the given position and width.
        etiqueta(jPanel1, jLabel2, "NRO:", 20, 50, 100);
        // The number and the date are display-only. txtNro is filled only by mostrarDetalle, and
        // guardar treats a blank number as a new budget.
        txtNro.setEditable(false);
        jPanel1.add(txtNro, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, 90, -1));

        etiqueta(jPanel1, jLabel3, "FECHA:", 240, 50, 60);
        txtFecha.setEditable(false);
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 50, 100, -1));

        etiqueta(jPanel1, jLabel4, "CLIENTE:", 20, 85, 100);
        // Enter here and on the chassis field triggers the database lookups; the same listeners
        // also pass the key on to the shortcuts.
        txtCedula.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCedulaKeyPressed(evt);
            }
        });
        jPanel1.add(txtCedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 85, 120, -1));
        txtCliente.setEditable(false);
        jPanel1.add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 85, 420, -1));

        etiqueta(jPanel1, jLabel5, "VEHICULO:", 20, 120, 100);
        txtChasis.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtChasisKeyPressed(evt);
            }
        });
        jPanel1.add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 120, 180, -1));
        txtVehiculo.setEditable(false);
        jPanel1.add(txtVehiculo, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 120, 360, -1));

        etiqueta(jPanel1, jLabel6, "VENDEDOR:", 20, 155, 100);
        jPanel1.add(cmbVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 155, 300, -1));

        etiqueta(jPanel1, jLabel7, "SUCURSAL:", 450, 155, 80);
        jPanel1.add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 155, 250, -1));

        etiqueta(jPanel1, jLabel8, "MONEDA:", 20, 190, 100);
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANIES", "2 - DOLARES" }));
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 190, 180, -1));

        etiqueta(jPanel1, jLabel9, "FORMA DE PAGO:", 450, 190, 100);
        // The item order is the stored code. guardar saves index plus one as prv_formadepago (1
        // CONTADO, 2 CREDITO, 3 CREDITO CON ENTREGA), and mostrarDetalle selects the code minus
        // one.
        jComboFormadePago.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "CONTADO", "CREDITO", "CREDITO CON ENTREGA" }));
        jComboFormadePago.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboFormadePagoItemStateChanged(evt);
            }
        });
        jPanel1.add(jComboFormadePago, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 190, 220, -1));

        etiqueta(jPanel1, jLabel10, "TOTAL VENTA:", 20, 225, 100);
        txtTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // One listener is shared by the total and the two down-payment fields; montoKeyReleased
        // finds which field to reformat through the event source.
        java.awt.event.KeyAdapter monto = new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                montoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                montoKeyTyped(evt);
            }
        };
        txtTotal.addKeyListener(monto);
        jPanel1.add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 225, 180, -1));

        chkTercero.setBackground(new java.awt.Color(255, 255, 255));
        chkTercero.setText("VENTA TERCERO");
        jPanel1.add(chkTercero, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 225, 200, -1));

        btnGuardar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 185, 130, 30));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(940, 185, 130, 30));

        // The cash panel and the credit panel sit at the same spot, so only one may be visible at
        // a time; iniciar and the payment-form listener switch between them.
        jPanelContado.setBorder(javax.swing.BorderFactory.createTitledBorder("CONTADO"));
        jPanelContado.setOpaque(false);
        jPanelContado.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        etiqueta(jPanelContado, jLabel11, "A PAGAR AL CONTADO:", 20, 30, 150);
        lbContado.setBackground(new java.awt.Color(0, 255, 204));
        lbContado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbContado.setOpaque(true);
        jPanelContado.add(lbContado, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 30, 180, 20));
        jPanel1.add(jPanelContado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 270, 1050, 90));

        jPanelDividirCuota.setBorder(javax.swing.BorderFactory.createTitledBorder("CREDITO"));
        jPanelDividirCuota.setOpaque(false);
        jPanelDividirCuota.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        etiqueta(jPanelDividirCuota, jLabel12, "ENTREGA MINIMA:", 20, 30, 130);
        txtEntregaMinima.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtEntregaMinima.addKeyListener(monto);
        jPanelDividirCuota.add(txtEntregaMinima, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 30, 160, -1));
        etiqueta(jPanelDividirCuota, jLabel13, "ENTREGA TOTAL:", 20, 65, 130);
        txtEntregaTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtEntregaTotal.addKeyListener(monto);
        jPanelDividirCuota.add(txtEntregaTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 65, 160, -1));
        etiqueta(jPanelDividirCuota, jLabel14, "CANTIDAD CUOTAS:", 20, 100, 130);
        txtCantidadCuota.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Only digits are accepted, and each key release recomputes the installment amount.
        txtCantidadCuota.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                calcularSaldo();
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                ut.soloEnteros(evt);
            }
        });
        jPanelDividirCuota.add(txtCantidadCuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 100, 80, -1));
        etiqueta(jPanelDividirCuota, jLabel15, "SALDO:", 20, 140, 130);
        lbSaldo.setBackground(new java.awt.Color(0, 255, 204));
        lbSaldo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbSaldo.setOpaque(true);
        jPanelDividirCuota.add(lbSaldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 140, 160, 20));
        etiqueta(jPanelDividirCuota, jLabel16, "MONTO CUOTA:", 20, 170, 130);
        lbMontoCuota.setBackground(new java.awt.Color(153, 153, 255));
        lbMontoCuota.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbMontoCuota.setOpaque(true);
        jPanelDividirCuota.add(lbMontoCuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 170, 160, 20));
        jPanel1.add(jPanelDividirCuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 270, 1050, 230));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 1090, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 471, Short.MAX_VALUE)
        );

        // The starting height of 510 fits the cash layout; choosing a credit form enlarges the
        // window to 700 so the taller credit panel fits.
        setSize(new java.awt.Dimension(1105, 510));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        guardar();
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void txtCedulaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCedulaKeyPressed
        // The lookup runs before focus moves on, so the client name is already shown when the
        // chassis field gets focus. Focus still moves after the not-found message.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            buscarCliente();
            txtChasis.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCedulaKeyPressed

    private void txtChasisKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtChasisKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // No message is given when the chassis is not found. The vehicle description stays
            // blank, and guardar later refuses to save.
            buscarVehiculo();
            txtTotal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtChasisKeyPressed

    /**
     * CONTADO shows the short layout; the credit forms show the installment panel and the taller
     * window, the same sizes FormListadoCreditoenProceso uses.
     */
    private void jComboFormadePagoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboFormadePagoItemStateChanged
        // A selection change fires DESELECTED for the old item and SELECTED for the new one;
        // acting only on SELECTED switches the layout once per change.
        if (evt.getStateChange() == java.awt.event.ItemEvent.SELECTED) {
            boolean contado = jComboFormadePago.getSelectedIndex() == 0;
            jPanelContado.setVisible(contado);
            jPanelDividirCuota.setVisible(!contado);
            setSize(1105, contado ? 510 : 700);
            calcularSaldo();
        }
    }//GEN-LAST:event_jComboFormadePagoItemStateChanged

    private void montoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_montoKeyReleased
        javax.swing.JTextField campo = (javax.swing.JTextField) evt.getSource();
        // The field is rewritten in masked form first, then the labels are recomputed from the new
        // text. Here the shortcuts are checked on key release, while the cedula and chassis fields
        // check them on key press.
        campo.setText(ut.mascaraDecimal(campo.getText()));
        calcularSaldo();
        botonGen(evt);
    }//GEN-LAST:event_montoKeyReleased

    private void montoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_montoKeyTyped
        // Filtering on keyTyped stops unwanted characters before they enter the field.
        ut.soloDecimales(evt);
    }//GEN-LAST:event_montoKeyTyped

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    /**
     * These widgets are static so that mostrarDetalle, buscarVehiculo, calcularSaldo and the other
     * static helpers can reach them without an instance. Each new dialog reassigns them, so those
     * methods act on the latest one.
     */
    private static javax.swing.JCheckBox chkTercero;
    private static javax.swing.JComboBox<String> cmbDeposito;
    private static javax.swing.JComboBox<String> cmbMoneda;
    private static javax.swing.JComboBox<String> cmbVendedor;
    public static javax.swing.JComboBox<String> jComboFormadePago;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    public static javax.swing.JPanel jPanelContado;
    public static javax.swing.JPanel jPanelDividirCuota;
    private static javax.swing.JLabel lbContado;
    private static javax.swing.JLabel lbMontoCuota;
    private static javax.swing.JLabel lbSaldo;
    private static javax.swing.JTextField txtCantidadCuota;
    private static javax.swing.JTextField txtCedula;
    private static javax.swing.JTextField txtChasis;
    private static javax.swing.JTextField txtCliente;
    private static javax.swing.JTextField txtEntregaMinima;
    private static javax.swing.JTextField txtEntregaTotal;
    private static javax.swing.JTextField txtFecha;
    private static javax.swing.JTextField txtNro;
    private static javax.swing.JTextField txtTotal;
    private static javax.swing.JTextField txtVehiculo;
    // End of variables declaration//GEN-END:variables

    /**
     * 0 saves a new budget, 1 modifies the one shown. Static: the caller sets it before show().
     */
    public static int estado = 0;
    /**
     * Static because the static helpers format and parse amounts through it.
     */
    private static utGen ut = new utGen();
    /**
     * Set by Login and written to prv_usuario; it stays 0 when Login is never called.
     */
    private int usuario = 0;

    /**
     * Vendor items are "emp_nro - name", branch items "dep_nro - description"; guardar parses the
     * number back.
     */
    private void cargarCombos() {
        // Clearing first avoids duplicates if the combos are filled again. Both queries share one
        // connection: if the first fails, the second is skipped, and an empty combo later makes
        // guardar refuse.
        cmbVendedor.removeAllItems();
        cmbDeposito.removeAllItems();
        try {
            DB.conecta();
            llenar(cmbVendedor, "SELECT emp_nro || ' - ' || trim(emp_nombre) || ' ' || trim(emp_apelli) as item FROM empleado WHERE emp_borrado = 0 ORDER BY emp_nombre");
            llenar(cmbDeposito, "SELECT dep_nro || ' - ' || trim(dep_descripcion) as item FROM deposito WHERE dep_borrado = 0 ORDER BY dep_nro");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Expects a connection already opened by the caller and leaves closing it to the caller. Each
     * query must name its single column item.
     */
    private static void llenar(javax.swing.JComboBox<String> combo, String sql) throws java.sql.SQLException {
        DB.executeSQLQuery(sql);
        while (DB.resultset.next()) {
            combo.addItem(DB.resultset.getString("item"));
        }
    }

    /** The number before " - " in the selected item. */
    private static int codigo(javax.swing.JComboBox<String> combo) {
        // Example: "12 - NAME" gives 12. guardar calls this only after checking that an item is
        // selected, since a null selection would fail here.
        return Integer.parseInt(combo.getSelectedItem().toString().split(" - ")[0].trim());
    }

    private void iniciar() {
        // Clears the number so a fresh dialog counts as new, and puts today's date in the display
        // field.
        txtNro.setText("");
        txtFecha.setText(ut.fechaActual());
        txtTotal.setText("0,00");
        txtEntregaMinima.setText("0,00");
        txtEntregaTotal.setText("0,00");
        txtCantidadCuota.setText("0");
        // The first item is already selected at construction, and selecting it again fires no item
        // event, so the panels are set directly below.
        jComboFormadePago.setSelectedIndex(0);
        jPanelContado.setVisible(true);
        jPanelDividirCuota.setVisible(false);
        // Fills the three summary labels from the zero defaults.
        calcularSaldo();
    }

    /**
     * Loads the budget cod into the form (the caller has set estado to 1).
     */
    public static void mostrarDetalle(String cod) {
        // A failure, including a non-numeric cod, is only printed and leaves the fields as they
        // were; the vehicle lookup and the recalculation below still run.
        try {
            DB.conecta();
            // The left join keeps a budget whose client is no longer in clientes; the client name
            // then comes from a null column.
            DB.executeSqlPs("SELECT prv_id, prv_fecha, prv_cedula, trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, prv_vehiculo, prv_total, "
                    + "prv_formadepago, prv_vendedor, prv_moneda, prv_entregaminima, prv_entregatotal, prv_cantidadcuota, prv_tecero, prv_deposito "
                    + "FROM presupuesto_venta left join clientes on cli_cedula = prv_cedula WHERE prv_id = ?");
            DB.stmt.setInt(1, Integer.parseInt(cod.trim()));
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                txtNro.setText(DB.resultset.getInt("prv_id") + "");
                txtFecha.setText(ut.trim(DB.resultset.getString("prv_fecha")));
                txtCedula.setText(ut.trim(DB.resultset.getString("prv_cedula")));
                txtCliente.setText(ut.trim(DB.resultset.getString("cliente")));
                txtChasis.setText(ut.trim(DB.resultset.getString("prv_vehiculo")));
                txtTotal.setText(ut.cambDecimal(DB.resultset.getDouble("prv_total")));
                txtEntregaMinima.setText(ut.cambDecimal(DB.resultset.getDouble("prv_entregaminima")));
                txtEntregaTotal.setText(ut.cambDecimal(DB.resultset.getDouble("prv_entregatotal")));
                txtCantidadCuota.setText(DB.resultset.getInt("prv_cantidadcuota") + "");
                chkTercero.setSelected(DB.resultset.getInt("prv_tecero") == 1);
                // Currency 2 selects DOLARES and any other value selects GUARANIES, the reverse of
                // the index plus one that guardar stores.
                cmbMoneda.setSelectedIndex(DB.resultset.getInt("prv_moneda") == 2 ? 1 : 0);
                int forma = DB.resultset.getInt("prv_formadepago");
                // A stored form outside 1..3 leaves the combo unchanged. Changing the selection
                // fires the item listener, which switches the panel and the window size.
                if (forma >= 1 && forma <= 3) {
                    jComboFormadePago.setSelectedIndex(forma - 1);
                }
                // The seller and the branch are matched by the number prefix of the combo items.
                seleccionar(cmbVendedor, DB.resultset.getInt("prv_vendedor"));
                seleccionar(cmbDeposito, DB.resultset.getInt("prv_deposito"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // These run after the connection is closed, since buscar opens and closes its own. Setting
        // text fields fires no key events, so the vehicle description and the summary labels have
        // to be refreshed explicitly.
        buscarVehiculo();
        calcularSaldo();
    }

    private static void seleccionar(javax.swing.JComboBox<String> combo, int codigo) {
        for (int i = 0; i < combo.getItemCount(); i++) {
            // The prefix includes " - ", so code 1 does not match an item starting "12 - ". With
            // no match, the selection stays as it was.
            if (combo.getItemAt(i).startsWith(codigo + " - ")) {
                combo.setSelectedIndex(i);
            }
        }
    }

    private void buscarCliente() {
        // The message also appears when the query fails, because buscar returns false in that case
        // too.
        if (!buscar("SELECT trim(cli_nombre) || ' ' || trim(cli_apelli) as nombre FROM clientes WHERE trim(cli_cedula) = ?", txtCedula, txtCliente)) {
            JOptionPane.showMessageDialog(this, "Cliente no existe!");
        }
    }

    private static void buscarVehiculo() {
        // coalesce keeps a missing model or year from turning the whole description null;
        // ano::text is the PostgreSQL cast of the year to text.
        buscar("SELECT trim(coalesce(modelo, '') || ' ' || coalesce(ano::text, '')) as detalle FROM stocktodos WHERE trim(chasis) = ?", txtChasis, txtVehiculo);
    }

    /**
     * Shows in destino the one column sql reads for the trimmed text of clave ("" when no row);
     * true when there is a row.
     */
    private static boolean buscar(String sql, javax.swing.JTextField clave, javax.swing.JTextField destino) {
        // Cleared first so that a failed or empty lookup never leaves the description of an
        // earlier key.
        destino.setText("");
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, clave.getText().trim());
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                destino.setText(DB.resultset.getString(1));
                // Returning inside the try still runs the finally block, so the connection is
                // closed on every path.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return false;
    }

    /**
     * Cash: the whole total is paid. Credit: saldo = total - entrega total, split in the number
     * of installments.
     */
    private static void calcularSaldo() {
        // All three labels are computed every time, whatever the payment form; only the visible
        // panel shows them.
        double total = ut.cambNumero(txtTotal.getText());
        lbContado.setText(ut.cambDecimal(total));
        // Example: a total of 50.000.000 with an entrega total of 10.000.000 and 8 installments
        // gives saldo 40.000.000 and an installment of 5.000.000.
        double saldo = total - ut.cambNumero(txtEntregaTotal.getText());
        lbSaldo.setText(ut.cambDecimal(saldo));
        int cuotas = cuotas();
        // With zero installments the label shows "0" instead of dividing by zero.
        lbMontoCuota.setText(cuotas > 0 ? ut.cambDecimal(saldo / cuotas) : "0");
    }

    /** The number of installments typed, 0 when it is not a number. */
    private static int cuotas() {
        try {
            // A blank or non-numeric field gives 0.
            return Integer.parseInt(txtCantidadCuota.getText().trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private void guardar() {
        double total = ut.cambNumero(txtTotal.getText());
        // txtVehiculo is filled only by a successful chassis lookup, so a typed chassis without a
        // lookup is rejected. Checking the selected indexes here also keeps codigo from reading a
        // null item.
        if (txtCliente.getText().trim().length() == 0 || txtChasis.getText().trim().length() == 0
                || txtVehiculo.getText().trim().length() == 0 || total <= 0
                || cmbVendedor.getSelectedIndex() < 0 || cmbDeposito.getSelectedIndex() < 0) {
            JOptionPane.showMessageDialog(this, "Verifique cliente, vehiculo, vendedor, sucursal y total!");
            return;
        }
        // Payment form code 1 is cash; codes 2 and 3 are credit.
        int forma = jComboFormadePago.getSelectedIndex() + 1;
        // For cash, both down payments equal the total and the installments are 0, so the stored
        // saldo is 0. Example: a cash total of 30.000.000 stores entrega 30.000.000 and saldo 0.
        double entregaTotal = forma == 1 ? total : ut.cambNumero(txtEntregaTotal.getText());
        double entregaMinima = forma == 1 ? total : ut.cambNumero(txtEntregaMinima.getText());
        int cuotas = forma > 1 ? cuotas() : 0;
        // Credit forms need at least one installment; focus goes to that field for correction.
        if (forma > 1 && cuotas <= 0) {
            JOptionPane.showMessageDialog(this, "Ingrese la cantidad de cuotas!");
            txtCantidadCuota.requestFocus();
            return;
        }
        // Updating needs both estado 1 and a shown number. With estado 1 but a blank number, a new
        // budget is inserted.
        boolean modificar = estado == 1 && txtNro.getText().trim().length() > 0;
        String sql;
        if (modificar) {
            sql = "UPDATE presupuesto_venta SET prv_cedula = ?, prv_vehiculo = ?, prv_total = ?, prv_formadepago = ?, prv_vendedor = ?, "
                    + "prv_moneda = ?, prv_entregaminima = ?, prv_entregatotal = ?, prv_saldo = ?, prv_cantidadcuota = ?, prv_tecero = ?, "
                    + "prv_deposito = ?, prv_usuario = ? WHERE prv_id = ?";
        } else {
            // prv_id is taken as the current maximum plus one inside the same INSERT, starting at
            // 1 on an empty table; prv_estado and prv_borrado are fixed at 0.
            sql = "INSERT INTO presupuesto_venta (prv_cedula, prv_vehiculo, prv_total, prv_formadepago, prv_vendedor, prv_moneda, "
                    + "prv_entregaminima, prv_entregatotal, prv_saldo, prv_cantidadcuota, prv_tecero, prv_deposito, prv_usuario, "
                    + "prv_id, prv_fecha, prv_estado, prv_borrado) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?, "
                    + "(SELECT coalesce(max(prv_id), 0) + 1 FROM presupuesto_venta), ?, 0, 0)";
        }
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            // Parameters 1 to 13 are in the same order in both statements, so one binding sequence
            // serves both.
            DB.stmt.setString(1, txtCedula.getText().trim());
            DB.stmt.setString(2, txtChasis.getText().trim().toUpperCase());
            DB.stmt.setDouble(3, total);
            DB.stmt.setInt(4, forma);
            DB.stmt.setInt(5, codigo(cmbVendedor));
            DB.stmt.setInt(6, cmbMoneda.getSelectedIndex() + 1);
            DB.stmt.setDouble(7, entregaMinima);
            DB.stmt.setDouble(8, entregaTotal);
            // Credit example: a total of 50.000.000 with an entrega total of 10.000.000 stores
            // saldo 40.000.000.
            DB.stmt.setDouble(9, total - entregaTotal);
            DB.stmt.setInt(10, cuotas);
            DB.stmt.setInt(11, chkTercero.isSelected() ? 1 : 0);
            DB.stmt.setInt(12, codigo(cmbDeposito));
            DB.stmt.setInt(13, usuario);
            // Parameter 14 differs: for the update it is the budget number in the WHERE clause,
            // for the insert it is the current date as prv_fecha.
            if (modificar) {
                DB.stmt.setInt(14, Integer.parseInt(txtNro.getText().trim()));
            } else {
                DB.stmt.setString(14, ut.fechaActual());
            }
            DB.stmt.executeUpdate();
            JOptionPane.showMessageDialog(this, "Presupuesto guardado!");
            // On success the dialog closes. On error it stays open with the data, so the save can
            // be retried.
            dispose();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al guardar el presupuesto " + e);
        } finally {
            DB.desconecta();
        }
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        // Only the user number is kept, for prv_usuario.
        usuario = usuari;
    }

    private static void etiqueta(javax.swing.JPanel panel, javax.swing.JLabel label, String texto, int x, int y, int ancho) {
        label.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        label.setText(texto);
        panel.add(label, new org.netbeans.lib.awtextra.AbsoluteConstraints(x, y, ancho, 20));
    }

    private void botonGen(KeyEvent e) {
        // doClick runs the button's listeners, so F5 saves exactly like a click, and F11 or Escape
        // both close.
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }
}
