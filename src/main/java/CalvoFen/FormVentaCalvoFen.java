/*
 * Builds a maintenance sale on screen. Enter on the ID number fills the client name, Enter on the
 * product code loads its code, description, price and cost, and Enter on the quantity turns them
 * into a grid row whose MONTO column feeds the total. The grid keeps every value as formatted
 * text, so calcularTotal and guardar parse it back with ut.cambNumero. Client, operation type and
 * at least one row must be present before guardar writes anything. After a successful save only
 * the grid and the total are cleared, and client and chassis stay for another sale.
 */
package CalvoFen;

import Controler.DAOIngresoEgreso;
import Controler.DAOProductos_calvofen;
import Controler.DAOTipoOperacionMantenimiento;
import Controler.DAOVentaaceite_cab;
import Controler.DAOVentaaceite_det;

import Model.Productos_calvofenVO;
import Model.TipoOperacionMantenimientoVO;
import Model.Ventaaceite_cabVO;
import Model.Ventaaceite_detVO;

import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import jdbc.CadConexion;
import jdbc.Conexion;
import jdbc.DB;

/**
 * Cash sale of workshop products for a vehicle's maintenance (ventaaceite_cab / ventaaceite_det,
 * the sales FormListadoVentaMantenimientoADM lists). A product is loaded by code (buscarPro) and
 * added with its quantity (cantidad); SUGERENCIA opens FormStockListaSugerencia with the products of
 * the chassis' last maintenance, which hands its chosen row back through the same two static
 * methods, so the entry fields and the grid are static and belong to the last dialog built.
 * GUARDAR writes header, lines, stock and the cash entry ('VENTA ACEITE') in one transaction.
 */
public class FormVentaCalvoFen extends javax.swing.JDialog {

    /**
     * One model shared by every instance. The static methods called from the suggestion list add
     * rows to it, so it must be the model the open dialog shows.
     */
    private static TableModel modelo = new TableModel();
    private static utGen ut = new utGen();
    /**
     * Unit purchase cost of the product now in the entry fields. buscarPro sets it and cantidad
     * multiplies it by the quantity. It goes back to 0 whenever the fields are cleared, so a row
     * never takes another product's cost.
     */
    private static double compraProducto = 0;

    public FormVentaCalvoFen(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Binding the shared model and then resetting its data vector ties it to this dialog. The
        // columns run from CODIGO at 0 to COMPRA at 5, and guardar reads them by these indexes.
        tabla.setModel(modelo);
        modelo.setDataVector(null, new String[]{"CODIGO", "DESCRIPCION", "CANTIDAD", "PRECIO", "MONTO", "COMPRA"});
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(120);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(330);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(110);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(120);
        // Column 5 holds the line's purchase cost, unit cost times quantity. guardar sums it into
        // vea_compra and stores it per line in ved_compra. ut.ocultarColumna is applied to it.
        ut.ocultarColumna(tabla, 5);
        tabla.getTableHeader().setReorderingAllowed(false);
        // Fills the operation combo from the database. If that fails the combo stays empty and
        // guardar refuses to save.
        carTipoOperacion();
        txtTotal.setText("0,00");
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
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        txtCedula = new javax.swing.JTextField();
        txtCliente = new javax.swing.JTextField();
        txtChasis = new javax.swing.JTextField();
        txtChasisDetalle = new javax.swing.JTextField();
        cmbMoneda = new javax.swing.JComboBox<>();
        cmbTipoOperacion = new javax.swing.JComboBox<>();
        txtProducto = new javax.swing.JTextField();
        txtDescripcion = new javax.swing.JTextField();
        txtPrecio = new javax.swing.JTextField();
        txtCantidad = new javax.swing.JTextField();
        btnSugerencia = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        txtTotal = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("VENTA DE MANTENIMIENTO");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setText("CLIENTE:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 80, 20));

        txtCedula.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCedulaKeyPressed(evt);
            }
        });
        getContentPane().add(txtCedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 20, 120, -1));

        txtCliente.setEditable(false);
        getContentPane().add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 20, 330, -1));

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel2.setText("MONEDA:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 20, 60, 20));

        // The item order matters: guardar takes the selected index + 1 as the currency code, so
        // index 0 stores 1 (guaranies) and index 1 stores 2 (dollars).
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANIES", "2 - DOLARES" }));
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 20, 160, -1));

        jLabel3.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel3.setText("CHASIS:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 80, 20));
        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 50, 180, -1));
        getContentPane().add(txtChasisDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 50, 270, -1));

        jLabel4.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel4.setText("OPERACION:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 50, 70, 20));
        getContentPane().add(cmbTipoOperacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 50, 160, -1));

        jLabel5.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel5.setText("PRODUCTO:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, 80, 20));

        txtProducto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtProductoKeyPressed(evt);
            }
        });
        getContentPane().add(txtProducto, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 90, 120, -1));

        txtDescripcion.setEditable(false);
        getContentPane().add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 90, 240, -1));

        jLabel6.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel6.setText("PRECIO:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 90, 50, 20));

        txtPrecio.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtPrecio.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtPrecioKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtPrecioKeyTyped(evt);
            }
        });
        getContentPane().add(txtPrecio, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 90, 100, -1));

        jLabel7.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel7.setText("CANT.:");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 90, 40, 20));

        txtCantidad.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtCantidad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCantidadKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCantidadKeyTyped(evt);
            }
        });
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 90, 120, -1));

        btnSugerencia.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSugerencia.setText("SUGERENCIA");
        btnSugerencia.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSugerenciaActionPerformed(evt);
            }
        });
        getContentPane().add(btnSugerencia, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 88, 120, -1));

        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 125, 910, 300));

        jLabel8.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel8.setText("TOTAL:");
        getContentPane().add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 440, 50, 20));

        txtTotal.setEditable(false);
        txtTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 440, 180, -1));

        btnGuardar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_ingresar.png"))); // NOI18N
        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 437, 120, -1));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(810, 437, 120, -1));

        setSize(new java.awt.Dimension(970, 520));
    }// </editor-fold>//GEN-END:initComponents

    private void txtCedulaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCedulaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // buscarCliente leaves txtCliente empty when the ID number is unknown, and guardar
            // then rejects the sale.
            buscarCliente();
            txtChasis.requestFocus();
        }
    }//GEN-LAST:event_txtCedulaKeyPressed

    private void txtProductoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtProductoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Focus moves to the quantity even when the code was not found; cantidad then does
            // nothing because the description is empty.
            buscarPro(txtProducto.getText());
            txtCantidad.requestFocus();
        }
    }//GEN-LAST:event_txtProductoKeyPressed

    private void txtPrecioKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPrecioKeyReleased
        // Rewrites the field through ut.mascaraDecimal on each key release, while keyTyped passes
        // keys to ut.soloDecimales. A price typed here replaces the catalogue price for the next
        // row, because cantidad reads this field.
        txtPrecio.setText(ut.mascaraDecimal(txtPrecio.getText()));
    }//GEN-LAST:event_txtPrecioKeyReleased

    private void txtPrecioKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPrecioKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtPrecioKeyTyped

    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCantidadKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter adds the row and sends focus back to the product code for the next item.
            cantidad(txtCantidad.getText());
            txtProducto.requestFocus();
        }
    }//GEN-LAST:event_txtCantidadKeyPressed

    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCantidadKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtCantidadKeyTyped

    /**
     * DELETE removes the selected line.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        // Removing a row changes the MONTO sum, so the total is recomputed.
        if (evt.getKeyCode() == KeyEvent.VK_DELETE && tabla.getSelectedRow() >= 0) {
            modelo.removeRow(tabla.getSelectedRow());
            calcularTotal();
        }
    }//GEN-LAST:event_tablaKeyPressed

    /**
     * The suggestion list looks up the chassis' last maintenance by its first five characters.
     */
    private void btnSugerenciaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSugerenciaActionPerformed
        // Fewer than five non-blank characters in the chassis stops here.
        if (txtChasis.getText().trim().length() < 5) {
            JOptionPane.showMessageDialog(this, "Ingrese el chasis!");
            txtChasis.requestFocus();
            return;
        }
        // Deposit code from the workstation configuration, or 0 when none is loaded, passed to the
        // suggestion dialog.
        int deposito = Conexion.getConf() != null ? Conexion.getConf().getPc_deposito() : 0;
        FormStockListaSugerencia dialog = new FormStockListaSugerencia(this, true, deposito);
        dialog.datoschasis(txtChasis.getText().trim());
        // The dialog is modal, so this call returns only after it closes. Rows picked in the
        // meantime reach this form through the static buscarPro and cantidad.
        dialog.show();
    }//GEN-LAST:event_btnSugerenciaActionPerformed

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        guardar();
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Loads the product (productos_calvofen.prc_codigo) into the entry fields with its sale price
     * prc_venta1. An unknown code clears them.
     */
    public static void buscarPro(String codigo) {
        // The code is trimmed before the lookup. A null result, or one with prc_cod 0, counts as
        // not found.
        Productos_calvofenVO producto = DAOProductos_calvofen.buscaProductos_calvofen(codigo.trim());
        if (producto == null || producto.getPrc_cod() == 0) {
            JOptionPane.showMessageDialog(null, "Producto no encontrado!");
            txtProducto.setText("");
            txtDescripcion.setText("");
            txtPrecio.setText("");
            compraProducto = 0;
            return;
        }
        // The fields take the catalogue's trimmed code and description, and prc_venta1 formatted
        // as text.
        txtProducto.setText(ut.trim(producto.getPrc_codigo()));
        txtDescripcion.setText(ut.trim(producto.getPrc_descripcion()));
        txtPrecio.setText(ut.cambDecimal(producto.getPrc_venta1()));
        // Purchase cost kept for the COMPRA column of the row that cantidad builds.
        compraProducto = producto.getPrc_compra();
    }

    /**
     * Adds the loaded product with this quantity as a sale line and clears the entry fields.
     */
    public static void cantidad(String cantidad) {
        // The quantity is written into the field first, so a call from the suggestion list shows
        // it even when no row is added.
        txtCantidad.setText(cantidad);
        // With no product loaded (empty description), or with a quantity of 0 or less, the fields
        // and the grid stay unchanged.
        if (txtDescripcion.getText().trim().length() == 0) {
            return;
        }
        double cant = ut.cambNumero(cantidad);
        double precio = ut.cambNumero(txtPrecio.getText());
        if (cant <= 0) {
            return;
        }
        // Example: quantity 2, price 15000 and unit cost 10000 give a MONTO of 30000 and a COMPRA
        // of 20000, each stored as text formatted by ut.cambDecimal.
        modelo.addRow(new Object[]{txtProducto.getText().trim(), txtDescripcion.getText().trim(), ut.cambDecimal(cant),
            ut.cambDecimal(precio), ut.cambDecimal(cant * precio), ut.cambDecimal(compraProducto * cant)});
        // The entry fields and the cost are cleared, so a second Enter on the quantity cannot add
        // the same product again: the empty description makes cantidad return early.
        txtProducto.setText("");
        txtDescripcion.setText("");
        txtPrecio.setText("");
        txtCantidad.setText("");
        compraProducto = 0;
        calcularTotal();
    }

    /**
     * Sums the MONTO column (index 4) by parsing its text back; an empty grid gives 0.
     */
    private static void calcularTotal() {
        double total = 0;
        for (int i = 0; i < modelo.getRowCount(); i++) {
            total += ut.cambNumero(modelo.getValueAt(i, 4).toString());
        }
        txtTotal.setText(ut.cambDecimal(total));
    }

    private void buscarCliente() {
        // Cleared first, so an unknown ID number or a failed query leaves the name empty, which
        // guardar rejects.
        txtCliente.setText("");
        try {
            // Uses the shared DB statement and result set. desconecta in finally runs after both
            // success and failure.
            DB.conecta();
            // Matches on the trimmed ID number and joins first name and surname with a space.
            DB.executeSqlPs("select trim(cli_nombre) || ' ' || trim(cli_apelli) as nombre from clientes where trim(cli_cedula) = ?");
            DB.stmt.setString(1, txtCedula.getText().trim());
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                txtCliente.setText(DB.resultset.getString("nombre"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    private void carTipoOperacion() {
        // Starts as an empty list, so a failed listing still reaches the loop and adds nothing.
        List<TipoOperacionMantenimientoVO> lista = new ArrayList<TipoOperacionMantenimientoVO>();
        try {
            CadConexion.conectar();
            lista = DAOTipoOperacionMantenimiento.listar(CadConexion.getConn());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CadConexion.close();
        }
        for (TipoOperacionMantenimientoVO tipo : lista) {
            // Items read 'codigo - descripcion'; guardar gets the code back by splitting on ' - '.
            cmbTipoOperacion.addItem(tipo.getCodigo() + " - " + tipo.getDescripcion());
        }
    }

    /**
     * Header (next vea_codigo, cash sale vea_tipo 0), one line per grid row, the stock of each
     * product lowered by its quantity and the income in ingresoegreso, committed together.
     */
    private void guardar() {
        // Nothing is written unless a client name was found, the grid has rows and an operation
        // type is selected.
        if (txtCliente.getText().trim().length() == 0 || modelo.getRowCount() == 0 || cmbTipoOperacion.getSelectedIndex() < 0) {
            JOptionPane.showMessageDialog(this, "Verifique cliente, tipo de operacion y productos!");
            return;
        }
        // The user code is 0 when no session user is set.
        int usuario = Conexion.getUsua() != null ? Conexion.getUsua().getCodigo() : 0;
        int moneda = cmbMoneda.getSelectedIndex() + 1;
        // The total is parsed from the displayed text, which calcularTotal keeps equal to the sum
        // of the MONTO column.
        double total = ut.cambNumero(txtTotal.getText());
        double compra = 0;
        // The purchase cost of the sale is the sum of column 5 over all rows.
        for (int i = 0; i < modelo.getRowCount(); i++) {
            compra += ut.cambNumero(modelo.getValueAt(i, 5).toString());
        }
        TipoOperacionMantenimientoVO tipo = new TipoOperacionMantenimientoVO();
        // Example: the item '3 - X' splits to '3', so the header stores only the operation code.
        tipo.setCodigo(Integer.parseInt(cmbTipoOperacion.getSelectedItem().toString().split(" - ")[0].trim()));
        try {
            CadConexion.conectar();
            // With autocommit off, header, lines, stock and cash entry form one unit: the commit
            // or rollback below decides all of them.
            CadConexion.autocommit(false);
            Connection con = CadConexion.getConn();
            Ventaaceite_cabVO venta = new Ventaaceite_cabVO();
            // The sale number is one above the value DAOVentaaceite_cab.max returns, read on the
            // same connection inside the transaction.
            venta.setVea_codigo(DAOVentaaceite_cab.max(con) + 1);
            venta.setVea_cedula(txtCedula.getText().trim());
            venta.setVea_fecha(ut.fechaActual());
            venta.setVea_moneda(moneda);
            venta.setVea_chasis(txtChasis.getText().trim());
            venta.setVea_chasisdetalle(txtChasisDetalle.getText().trim());
            venta.setVea_items(modelo.getRowCount());
            // For this kind of sale the kilometre fields, commission, observation and linked sale
            // are stored empty or as 0.
            venta.setVea_kmactualmotor("");
            venta.setVea_kmactualcaja("");
            venta.setVea_kmactualdiferencial("");
            venta.setVea_kmproximomotor("");
            venta.setVea_kmproximocaja("");
            venta.setVea_kmproximodiferencial("");
            venta.setVea_estado(0);
            venta.setVea_borrado(0);
            venta.setVea_usuario(usuario);
            venta.setVea_pc(ut.nombrePC());
            venta.setVea_empresa(Conexion.getConf() != null ? Conexion.getConf().getPc_empresa() : 0);
            venta.setVea_total(total);
            venta.setVea_compra(compra);
            venta.setVea_comision(0);
            venta.setVea_observacion("");
            venta.setVea_ventacabcod(0);
            venta.setTipo(0);
            venta.setTipoOperacionMantenimiento(tipo);
            venta.setVea_tipo_caja(0);
            venta.setVea_monto_comision(0);
            DAOVentaaceite_cab.insert(con, venta);

            // Line codes continue from DAOVentaaceite_det.max: if it returns 120 and there are
            // three rows, the lines get 121, 122 and 123.
            int linea = DAOVentaaceite_det.max(con);
            for (int i = 0; i < modelo.getRowCount(); i++) {
                linea++;
                // The quantity is parsed back from the grid text and serves both the line and the
                // stock update.
                double cant = ut.cambNumero(modelo.getValueAt(i, 2).toString());
                Ventaaceite_detVO det = new Ventaaceite_detVO();
                det.setVed_codigo(linea);
                det.setVed_venta(venta.getVea_codigo());
                det.setVed_codigopro(modelo.getValueAt(i, 0).toString());
                det.setVed_cantidad(cant);
                det.setVed_precio(ut.cambNumero(modelo.getValueAt(i, 3).toString()));
                // Each line records the currency as text, derived from the header's numeric code.
                det.setVed_moneda(moneda == 1 ? "GUARANIES" : "DOLARES");
                det.setVed_monto(ut.cambNumero(modelo.getValueAt(i, 4).toString()));
                det.setVed_compra(ut.cambNumero(modelo.getValueAt(i, 5).toString()));
                det.setVed_comision(0);
                det.setVed_precio_emp(0);
                det.setVed_idpro(0);
                DAOVentaaceite_det.insert(con, det);

                Productos_calvofenVO producto = new Productos_calvofenVO();
                producto.setPrc_codigo(det.getVed_codigopro());
                // prc_stock carries the sold quantity, not a stock level, for actualizaStock to
                // apply to this product code.
                producto.setPrc_stock(cant);
                DAOVentaaceite_det.actualizaStock(con, producto);
            }
            // The cash entry uses the sale number as its reference, the full total in the sale
            // currency and today's date, and its description includes the client name.
            DAOIngresoEgreso.insertarConFecha(con, "VENTA ACEITE", venta.getVea_codigo(), "VENTA DE MANTENIMIENTO NRO " + venta.getVea_codigo()
                    + " - " + txtCliente.getText().trim(), moneda, total, 0, usuario, ut.fechaActual());
            // Commit comes only after every insert and update succeeded; any exception before it
            // goes to the rollback.
            CadConexion.commit();
            JOptionPane.showMessageDialog(this, "Venta nro " + venta.getVea_codigo() + " guardada!");
            // Rows are removed from the last to the first, so removing one does not shift the
            // indexes still to be visited.
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            // Recomputing over the empty grid resets the total field.
            calcularTotal();
        } catch (Exception e) {
            // The rollback undoes the whole transaction, and the grid stays filled so the sale can
            // be saved again.
            CadConexion.rollback();
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "NO SE PUDO GUARDAR LA VENTA!!");
        } finally {
            // The connection is closed whether or not the save succeeded.
            CadConexion.close();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnSugerencia;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JComboBox<String> cmbTipoOperacion;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    /**
     * The entry fields and the total are static so that the static buscarPro, cantidad and
     * calcularTotal can reach them. Each new dialog reassigns them in initComponents.
     */
    private static javax.swing.JTextField txtCantidad;
    private javax.swing.JTextField txtCedula;
    private javax.swing.JTextField txtChasis;
    private javax.swing.JTextField txtChasisDetalle;
    private javax.swing.JTextField txtCliente;
    private static javax.swing.JTextField txtDescripcion;
    private static javax.swing.JTextField txtPrecio;
    private static javax.swing.JTextField txtProducto;
    private static javax.swing.JTextField txtTotal;
    // End of variables declaration//GEN-END:variables
}
