/*
 * Builds a spare-part sale in a table and saves it. Parts arrive through the static buscarPro,
 * which forwards to agregarProducto of the most recently built dialog. That method asks for a
 * quantity and appends a row whose amounts are stored as formatted text. actualizarTotal re-parses
 * column 4 after every add or removal to refresh the total label. Later, guardar reads that label
 * and the hidden cost column back. buscarCliente, triggered by Enter in the cédula field, must
 * find a client before guardar accepts the sale. The protected field tipo decides whether a cash
 * entry is written and whether the stock list opens in consignment mode.
 */
package formularios.Repuestos;

import Controler.DAOEntrasale;
import Controler.DAOPanControl;
import Controler.DAOProductos_repuesto;
import Controler.DAOVentarepuesto_cab;
import Controler.DAOVentarepuesto_det;

import Model.EntrasaleVO;
import Model.Productos_repuestoVO;
import Model.UsuarioVO;
import Model.Ventarepuesto_cabVO;
import Model.Ventarepuesto_detVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import jdbc.CadConexion;
import jdbc.DB;

/**
 * Cash sale of spare parts: the parts come from FormStockListaVentaRepuesto through the static
 * buscarPro, and GUARDAR writes the sale (ventarepuesto_cab and ventarepuesto_det), takes the
 * parts out of stock and enters the money in the spare-parts box (entrasale_repuestos), all in one
 * transaction. FormConsignacion reuses it for parts given on consignment.
 */
public class FormVentaRepuesto extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * The order matters: initComponents must create tabla before tabPopular installs the model.
     * Assigning instancia makes this dialog the target of every later buscarPro call.
     */
    public FormVentaRepuesto(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        instancia = this;
        lbFecha.setText(ut.fechaActual());
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        lbTitulo = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        lbFecha = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtCedula = new javax.swing.JTextField();
        txtCliNombre = new javax.swing.JTextField();
        btnProductos = new javax.swing.JButton();
        btnQuitar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel4 = new javax.swing.JLabel();
        lbTotal = new javax.swing.JLabel();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbTitulo.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        lbTitulo.setForeground(new java.awt.Color(0, 0, 153));
        lbTitulo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTitulo.setText("VENTA DE REPUESTOS");
        jPanel1.add(lbTitulo, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 800, 20));

        jLabel2.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel2.setText("FECHA:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, 60, 20));
        jPanel1.add(lbFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 45, 100, 20));

        jLabel3.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel3.setText("CLIENTE:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 45, 60, 20));
        txtCedula.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCedulaKeyPressed(evt);
            }
        });
        jPanel1.add(txtCedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 45, 110, -1));
        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 45, 400, -1));

        btnProductos.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnProductos.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        btnProductos.setText("F2 PRODUCTOS");
        btnProductos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnProductosActionPerformed(evt);
            }
        });
        jPanel1.add(btnProductos, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 150, 30));

        btnQuitar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnQuitar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/delete1.png"))); // NOI18N
        btnQuitar.setText("F8 QUITAR");
        btnQuitar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnQuitarActionPerformed(evt);
            }
        });
        jPanel1.add(btnQuitar, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 80, 150, 30));

        // This empty placeholder model is replaced by modelo in tabPopular.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                campoKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 780, 300));

        jLabel4.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel4.setText("TOTAL GS.:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 435, 90, 20));
        lbTotal.setBackground(new java.awt.Color(0, 255, 204));
        lbTotal.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotal.setText("0");
        lbTotal.setOpaque(true);
        jPanel1.add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 435, 150, 20));

        btnGuardar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 430, 140, 30));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 430, 140, 30));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 475, Short.MAX_VALUE)
        );

        setSize(new java.awt.Dimension(816, 514));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnProductosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnProductosActionPerformed
        // Sets the static consignment flag of the stock list before building it: 1 when tipo is 2,
        // otherwise 0.
        FormStockListaVentaRepuesto.consignacion = tipo == 2 ? 1 : 0;
        FormStockListaVentaRepuesto dialog = new FormStockListaVentaRepuesto(this, true, 0);
        // The list is modal, so this call blocks until it closes. Parts picked there reach this
        // dialog through buscarPro meanwhile.
        dialog.show();
    }//GEN-LAST:event_btnProductosActionPerformed

    private void btnQuitarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnQuitarActionPerformed
        // getSelectedRow returns -1 when no row is selected, so the key or button does nothing in
        // that case.
        if (tabla.getSelectedRow() >= 0) {
            modelo.removeRow(tabla.getSelectedRow());
            actualizarTotal();
        }
    }//GEN-LAST:event_btnQuitarActionPerformed

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        guardar();
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void txtCedulaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCedulaKeyPressed
        // Enter looks up the client. Every key, Enter included, still goes through botonGen, so
        // the shortcuts work from this field.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            buscarCliente();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCedulaKeyPressed

    private void campoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_campoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_campoKeyPressed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnProductos;
    private javax.swing.JButton btnQuitar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbFecha;
    protected javax.swing.JLabel lbTitulo;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCedula;
    private javax.swing.JTextField txtCliNombre;
    // End of variables declaration//GEN-END:variables

    /**
     * The dialog the static buscarPro adds to: the last one built.
     */
    private static FormVentaRepuesto instancia;
    /**
     * Table model with six columns: code, description, quantity, price, line total and line cost.
     * All cells hold text produced by ut.cambDecimal.
     */
    private TableModel modelo = new TableModel();
    protected utGen ut = new utGen();
    /**
     * User number written by Login into the sale and the cash entry. It stays 0 if Login is never
     * called.
     */
    private int usuario = 0;
    /**
     * ver_tipo of the sale: 0 cash sale, 2 consignment (FormConsignacion).
     */
    protected int tipo = 0;

    private void tabPopular() {
        tabla.setModel(modelo);
        String[] col = {"CODIGO", "DESCRIPCION", "CANTIDAD", "PRECIO", "TOTAL", "COMPRA"};
        modelo.setDataVector((Object[][]) null, col);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(110);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(320);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(110);
        // The cost column stays in the model so guardar can sum it, but it is hidden from the
        // user.
        ut.ocultarColumna(tabla, 5);
        tabla.setRowHeight(20);
        tabla.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Called by FormStockListaVentaRepuesto with the prr_codigo of the chosen part.
     */
    public static void buscarPro(String codigo) {
        // With no dialog built yet, the chosen code is ignored.
        if (instancia != null) {
            instancia.agregarProducto(codigo);
        }
    }

    /**
     * Asks the quantity and adds the part at its first sale price.
     */
    protected void agregarProducto(String codigo) {
        // A null result or a part with prr_cod 0 counts as a missing code.
        Productos_repuestoVO producto = DAOProductos_repuesto.buscaProductos_repuesto(codigo);
        if (producto == null || producto.getPrr_cod() == 0) {
            JOptionPane.showMessageDialog(this, "Código no existe!");
            return;
        }
        String cant = JOptionPane.showInputDialog(this, "CANTIDAD DE " + ut.trim(producto.getPrr_descripcion()), "1");
        // Cancelling the prompt returns null, which is treated as quantity 0. The method then
        // returns at the next check without adding a row.
        double cantidad = cant == null ? 0 : ut.cambNumero(cant);
        // Zero, negative and unparseable-to-positive quantities add nothing.
        if (cantidad <= 0) {
            return;
        }
        // The price is always prr_venta1. Example: quantity 2 with venta1 15000 and compra 9000
        // gives a total of 30000 and a hidden cost of 18000.
        Object[] fila = {ut.trim(producto.getPrr_codigo()), ut.trim(producto.getPrr_descripcion()), ut.cambDecimal(cantidad),
            ut.cambDecimal(producto.getPrr_venta1()), ut.cambDecimal(cantidad * producto.getPrr_venta1()),
            ut.cambDecimal(cantidad * producto.getPrr_compra())};
        modelo.addRow(fila);
        actualizarTotal();
    }

    /**
     * Rebuilds the total from scratch by parsing column 4 of every row back with cambNumero. With
     * no rows, the label shows 0 formatted.
     */
    private void actualizarTotal() {
        double total = 0;
        for (int i = 0; i < modelo.getRowCount(); i++) {
            total += ut.cambNumero(modelo.getValueAt(i, 4).toString());
        }
        lbTotal.setText(ut.cambDecimal(total));
    }

    private void buscarCliente() {
        // Clearing first means a failed or erroring lookup leaves the name empty, and guardar
        // refuses a sale with an empty name.
        txtCliNombre.setText("");
        try {
            DB.conecta();
            // The cédula is compared after trimming on both sides, so padded values stored in the
            // column still match.
            DB.executeSqlPs("SELECT trim(cli_nombre) || ' ' || trim(cli_apelli) as nombre FROM clientes WHERE trim(cli_cedula) = ?");
            DB.stmt.setString(1, txtCedula.getText().trim());
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                txtCliNombre.setText(DB.resultset.getString("nombre"));
            } else {
                JOptionPane.showMessageDialog(this, "Cliente no existe!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The shared DB connection is closed whether or not the lookup succeeded.
            DB.desconecta();
        }
    }

    /**
     * Header, lines, stock and (for a cash sale) the cash entry share one transaction; any error
     * rolls all of it back.
     */
    private void guardar() {
        // Requires at least one row and a client name found by buscarCliente. The cédula saved is
        // the text in the field at save time.
        if (modelo.getRowCount() == 0 || txtCliNombre.getText().trim().length() == 0) {
            JOptionPane.showMessageDialog(this, "Verifique cliente y productos!");
            return;
        }
        // Any answer other than Yes, including closing the dialog, cancels without writing.
        if (JOptionPane.showConfirmDialog(this, "¿Confirma la operación?", "Confirmación", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        // The sale total is read back from the label, so it equals the sum of column 4 as last
        // computed by actualizarTotal.
        double total = ut.cambNumero(lbTotal.getText());
        // The sale cost sums the hidden column 5. For example, rows costing 18000 and 5000 give
        // 23000.
        double compra = 0;
        for (int i = 0; i < modelo.getRowCount(); i++) {
            compra += ut.cambNumero(modelo.getValueAt(i, 5).toString());
        }
        Ventarepuesto_cabVO cab = new Ventarepuesto_cabVO();
        // The sale number is one past the highest existing one. It is read before the transaction
        // opens.
        cab.setVer_codigo(DAOVentarepuesto_cab.max() + 1);
        cab.setVer_cedula(txtCedula.getText().trim());
        cab.setVer_fecha(ut.fechaActual());
        // The currency is always guaraní (1) for both the header and the lines.
        cab.setVer_moneda(1);
        cab.setVer_monedadetalle("GUARANIES");
        cab.setVer_items(modelo.getRowCount());
        cab.setVer_estado(1);
        cab.setVer_borrado(0);
        cab.setVer_usuario(usuario);
        cab.setVer_pc(ut.nombrePC());
        // The company field is filled with the deposit value from the control-panel record.
        cab.setVer_empresa(DAOPanControl.busca().getPc_deposito());
        cab.setVer_total(total);
        cab.setVer_tipo(tipo);
        cab.setVer_compra(compra);
        // A consignment (tipo 2) is marked in the observation, and a cash sale gets an empty one.
        cab.setVer_observacion(tipo == 2 ? "CONSIGNACION" : "");
        // Becomes true only after commit succeeds. It drives the success message and the clearing
        // of the table.
        boolean hecho = false;
        try {
            CadConexion.conectar();
            // With autocommit off, the header, the lines, the stock updates and the cash entry
            // become visible together or not at all.
            CadConexion.autocommit(false);
            DAOVentarepuesto_cab.insert(CadConexion.getConn(), cab);
            for (int i = 0; i < modelo.getRowCount(); i++) {
                Ventarepuesto_detVO det = new Ventarepuesto_detVO();
                // The line number is read through the transaction's own connection, so it sees
                // lines inserted earlier in this loop. If the maximum is 40, the first line gets
                // 41 and the next 42.
                det.setVrd_codigo(DAOVentarepuesto_det.max(CadConexion.getConn()) + 1);
                det.setVrd_venta(cab.getVer_codigo());
                det.setVrd_codigopro(modelo.getValueAt(i, 0).toString());
                det.setVrd_detallepro(modelo.getValueAt(i, 1).toString());
                det.setVrd_cantidad(ut.cambNumero(modelo.getValueAt(i, 2).toString()));
                det.setVrd_precio(ut.cambNumero(modelo.getValueAt(i, 3).toString()));
                det.setVrd_moneda("GUARANIES");
                det.setVrd_monto(ut.cambNumero(modelo.getValueAt(i, 4).toString()));
                det.setVrd_compra(ut.cambNumero(modelo.getValueAt(i, 5).toString()));
                det.setVrd_chasis("");
                Productos_repuestoVO prod = new Productos_repuestoVO();
                prod.setPrr_codigo(det.getVrd_codigopro());
                // prr_stock carries the quantity sold on this line, not a resulting stock level.
                prod.setPrr_stock(det.getVrd_cantidad());
                // The stock update runs before the line insert, and both use the transaction
                // connection.
                DAOVentarepuesto_det.actualizaStockConnection(CadConexion.getConn(), prod);
                DAOVentarepuesto_det.insertConnection(CadConexion.getConn(), det);
            }
            // Only a cash sale (tipo 0) puts money in the spare-parts box. A consignment writes
            // the sale and moves stock but records no cash.
            if (tipo == 0) {
                EntrasaleVO entrasale = new EntrasaleVO();
                entrasale.setEs_origen("VENTA");
                entrasale.setEs_descripcion("VENTA DE " + txtCliNombre.getText().trim());
                entrasale.setEs_moneda(1);
                // The whole sale total is entered as a debit with credit 0, tied back to the sale
                // by its number.
                entrasale.setEs_debito(total);
                entrasale.setEs_credito(0);
                entrasale.setEs_pc(ut.nombrePC());
                entrasale.setEs_fecha(ut.fechaActual());
                entrasale.setEs_hora(ut.getHora());
                entrasale.setEs_borrado(0);
                entrasale.setEs_venta(cab.getVer_codigo());
                entrasale.setEs_usuario(usuario);
                DAOEntrasale.insertRepuestoConnection(CadConexion.getConn(), entrasale);
            }
            // The commit is reached only if every write above succeeded.
            CadConexion.commit();
            hecho = true;
        } catch (Exception e) {
            try {
                CadConexion.rollback();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "ERROR! " + e);
        } finally {
            try {
                // The connection is closed on both paths, after the commit or the rollback.
                CadConexion.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (hecho) {
            JOptionPane.showMessageDialog(this, "OPERACION CONFIRMADA NRO. " + cab.getVer_codigo());
            // Rows are removed from the last to the first so earlier indices stay valid while the
            // model shrinks.
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            actualizarTotal();
        }
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        // Only the user number is kept; the login flag and the user object are not used here.
        usuario = usuari;
    }

    /**
     * Maps keys to buttons: F2 for parts, F5 to save, F8 to remove, and F11 or Escape to close.
     * Going through doClick runs the same handlers as a mouse click.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F2) {
            btnProductos.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnQuitar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }
}
