/*
 * Swing modal dialog for entering a spare-parts purchase order. Its header holds the supplier, an
 * optional vehicle or stock item, an invoice number, a free number, an observation and a purchase
 * condition, and a grid holds part lines with quantity, price and total. Lookups go through
 * DAOProveedor_respuesto, DAOStocktodos and DAOProductos_repuesto, either on Enter in an id or
 * code field or through the static pasarID methods, which write into static text fields. Part
 * lines are validated, merged by hidden id and kept in modelo as formatted strings, and
 * calcularTotal sums column 5 into txttotal. guardar checks the header, inserts the header and its
 * details in one JDBC transaction through CadConexion, and on success restarts the form with
 * iniciar, which also runs when the window opens.
 */
package formularios.Repuestos;

import Controler.DAOPedidorepuesto;
import Controler.DAOProductos_repuesto;
import Controler.DAOProveedor_respuesto;
import Controler.DAOStocktodos;

import Model.PedidorepuestoVO;
import Model.Pedidorepuesto_detalleVO;
import Model.Productos_grillaVO;
import Model.Productos_repuestoVO;
import Model.Proveedor_respuestoVO;
import Model.StocktodosVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import jdbc.CadConexion;

/**
 * Implements InterfaceSeguridad through Login, which only keeps the user id. Most input components
 * are static fields, so each new instance's initComponents reassigns them, and the static methods
 * act on the most recently built dialog.
 */
public class FormAdministrarPedido extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Fills the supplier id and name from the record with this id. When the lookup returns an id
     * of 0 or less, both fields keep their current text; unlike the Enter handler on
     * txtPrp_proveedorid, the name is not cleared and focus does not move. Being static and
     * package-private, it can be called from other classes in formularios.Repuestos without a
     * reference to the dialog.
     */
    static void pasarIDProveedor(int codigo) {
        Proveedor_respuestoVO proveedor_respuesto = DAOProveedor_respuesto.buscaProveedor_respuesto(codigo);
        if (proveedor_respuesto.getPrr_id() > 0) {
            txtPrp_proveedorid.setText(proveedor_respuesto.getPrr_id() + "");
            txtProveedor.setText(proveedor_respuesto.getPrr_nombre());
        }
    }

    /**
     * Same pattern for the stock record: a positive id fills txtPrp_productoid with the id and
     * txtVehiculo with getDetallelargo, otherwise nothing changes.
     */
    static void pasarIDStock(int codigo) {
        StocktodosVO stocktodos = DAOStocktodos.buscaStock(codigo);
        if (stocktodos.getId() > 0) {
            txtPrp_productoid.setText(stocktodos.getId() + "");
            txtVehiculo.setText(stocktodos.getDetallelargo());
        }
    }

    /**
     * Loads a part by its code string and mirrors txtCodigoMateriaPrimaKeyPressed. The hidden
     * txtIdMateriaPrima gets the numeric key used to merge grid rows, the code is replaced by the
     * stored one, cost restarts at 0,00 and focus goes to quantity so entry can continue.
     */
    static void pasarIDProducto(String codigo) {
        Productos_repuestoVO materia = DAOProductos_repuesto.buscaProductos(codigo);
        if (materia.getPrr_cod() > 0) {
            txtIdMateriaPrima.setText(materia.getPrr_cod() + "");
            txtCodigoMateriaPrima.setText(materia.getPrr_codigo());
            txtDescripcionMateria.setText(materia.getPrr_descripcion());
            txtMat_costo.setText("0,00");
            txtCantidadMateria.requestFocus();
        } else {
            // An unknown code shows a message and sends focus back to the code field; the earlier
            // id and description are left as they were.
            JOptionPane.showMessageDialog(null, "Código no existe!");
            txtCodigoMateriaPrima.requestFocus();
        }
    }

    /**
     * Backs the grid with six columns: 0 hidden part id, 1 code, 2 description, 3 quantity, 4
     * price, 5 line total. Numbers are stored as strings made by ut.cambDecimal and read back with
     * ut.cambNumero, so any code that writes cells must use the same format, or calcularTotal,
     * existeMateria and guardarDetalle will misread them.
     */
    private TableModel modelo = new TableModel();

    /**
     * Replaces the placeholder model set in initComponents with modelo, so it has to run after
     * initComponents.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] dat = {"", "CÓDIGO", "DESCRIPCIÓN", "CANTIDAD", "PRECIO", "TOTAL"};
        // Passing null as data leaves the table with its header and no rows.
        modelo.setDataVector(null, dat);
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla.getTableHeader().setReorderingAllowed(false);
        // A single RenderGenerico draws every cell, because the default renderer is registered for
        // Object.class.
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        tabla.setRowHeight(20);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(0);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(85);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(250);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(110);
        // Column 0 keeps the part id that existeMateria and guardarDetalle read, so it stays in
        // the model but is hidden from view.
        ut.ocultarColumna(tabla, 0);
    }

    /**
     * Builds the components, swaps in modelo, and leaves txttotal read-only at 0,00 until
     * chpendiente is ticked. The next order number and the field reset come later, from iniciar on
     * windowOpened.
     */
    public FormAdministrarPedido(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        txttotal.setEnabled(false);
        txttotal.setText("0,00");
    }

    private void initComponents() {

        txtIdMateriaPrima = new javax.swing.JTextField();
        labelAdministrar = new javax.swing.JLabel();
        labelId = new javax.swing.JLabel();
        txtPrp_id = new javax.swing.JTextField();
        labelNombre = new javax.swing.JLabel();
        txtProveedor = new javax.swing.JTextField();
        labelObservacion = new javax.swing.JLabel();
        txtPrp_observacion = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        txtPrp_proveedorid = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        txtVehiculo = new javax.swing.JTextField();
        txtPrp_productoid = new javax.swing.JTextField();
        jButton4 = new javax.swing.JButton();
        labelNombre2 = new javax.swing.JLabel();
        jButton6 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jButton7 = new javax.swing.JButton();
        btnAgregar = new javax.swing.JButton();
        txtCantidadMateria = new javax.swing.JTextField();
        txtDescripcionMateria = new javax.swing.JTextField();
        txtCodigoMateriaPrima = new javax.swing.JTextField();
        txtMat_costo = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();
        jLabel5 = new javax.swing.JLabel();
        txtnropresupuesto = new javax.swing.JTextField();
        chpendiente = new javax.swing.JCheckBox();
        jLabel6 = new javax.swing.JLabel();
        txttotal = new javax.swing.JTextField();
        comboTipo = new javax.swing.JComboBox<>();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        txtnrofactura = new javax.swing.JFormattedTextField();

        // txtIdMateriaPrima is never added to the content pane. It only carries the part id from a
        // lookup to btnAgregar, and vaciar clears this text when iniciar runs on window open.
        txtIdMateriaPrima.setText("jTextField1");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Opening the window calls iniciar, which fetches the next order number from the database.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places each component at the fixed x, y, width and height given in its
        // constraints.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        labelAdministrar.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        labelAdministrar.setForeground(new java.awt.Color(0, 0, 204));
        labelAdministrar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        labelAdministrar.setText("GENERAR PEDIDO DE REPUESTO");
        getContentPane().add(labelAdministrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 11, 652, 20));

        labelId.setText("CÓDIGO:");
        getContentPane().add(labelId, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 51, 95, 30));

        // Read-only display of the order number; iniciar sets it to DAOPedidorepuesto.max() plus
        // one.
        txtPrp_id.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        txtPrp_id.setEnabled(false);
        getContentPane().add(txtPrp_id, new org.netbeans.lib.awtextra.AbsoluteConstraints(118, 51, 120, 30));

        labelNombre.setText("PROVEEDOR:");
        getContentPane().add(labelNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 92, 95, 30));

        // Disabled, so the supplier name can only come from a lookup; valido relies on a non-empty
        // name as proof that a supplier was found.
        txtProveedor.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtProveedor.setEnabled(false);
        txtProveedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtProveedorActionPerformed(evt);
            }
        });
        txtProveedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtProveedorKeyPressed(evt);
            }
        });
        getContentPane().add(txtProveedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(327, 91, 240, 30));

        labelObservacion.setText("OBSERVACIÓN:");
        getContentPane().add(labelObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 430, 95, 30));

        txtPrp_observacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtPrp_observacionKeyPressed(evt);
            }
        });
        getContentPane().add(txtPrp_observacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 430, 495, 30));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnGuardar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnGuardar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        btnGuardar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 520, 120, 62));

        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/delete1.png"))); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnCancelar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnCancelar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 520, 120, 62));

        // The supplier id field selects all its text on focus, looks the supplier up on Enter, and
        // filters typed characters with ut.soloDecimales.
        txtPrp_proveedorid.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtPrp_proveedoridFocusGained(evt);
            }
        });
        txtPrp_proveedorid.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtPrp_proveedoridActionPerformed(evt);
            }
        });
        txtPrp_proveedorid.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtPrp_proveedoridKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtPrp_proveedoridKeyTyped(evt);
            }
        });
        getContentPane().add(txtPrp_proveedorid, new org.netbeans.lib.awtextra.AbsoluteConstraints(118, 92, 120, 30));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/add1.png"))); // NOI18N
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(567, 91, 50, 30));

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(248, 91, 73, 30));

        // The vehicle description is display-only and is filled by the stock lookup.
        txtVehiculo.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtVehiculo.setEnabled(false);
        txtVehiculo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtVehiculoActionPerformed(evt);
            }
        });
        txtVehiculo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtVehiculoKeyPressed(evt);
            }
        });
        getContentPane().add(txtVehiculo, new org.netbeans.lib.awtextra.AbsoluteConstraints(327, 132, 240, 30));

        txtPrp_productoid.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtPrp_productoidFocusGained(evt);
            }
        });
        txtPrp_productoid.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtPrp_productoidActionPerformed(evt);
            }
        });
        txtPrp_productoid.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtPrp_productoidKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtPrp_productoidKeyTyped(evt);
            }
        });
        getContentPane().add(txtPrp_productoid, new org.netbeans.lib.awtextra.AbsoluteConstraints(118, 132, 120, 30));

        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(248, 132, 73, 30));

        labelNombre2.setText("VEHICULO:");
        getContentPane().add(labelNombre2, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 132, 95, 30));

        jButton6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 230, 35, 30));

        // Placeholder four-column model; tabPopular replaces it in the constructor.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(19, 275, 650, 150));

        jButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_eliminar4.png"))); // NOI18N
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(673, 275, 50, 50));

        btnAgregar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_ingresar.png"))); // NOI18N
        btnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        btnAgregar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnAgregarKeyPressed(evt);
            }
        });
        getContentPane().add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(673, 231, 50, 40));

        txtCantidadMateria.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtCantidadMateria.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        txtCantidadMateria.setText("0,00");
        // Quantity and cost share one handler pattern: select all on focus, filter keys on
        // keyTyped, reformat on every key release with ut.mascaraDecimal, and normalize through
        // cambNumero and cambDecimal on focus loss.
        txtCantidadMateria.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCantidadMateriaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCantidadMateriaFocusLost(evt);
            }
        });
        txtCantidadMateria.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCantidadMateriaKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCantidadMateriaKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCantidadMateriaKeyTyped(evt);
            }
        });
        getContentPane().add(txtCantidadMateria, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 230, 89, 30));

        txtDescripcionMateria.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        // Disabled and filled only by a part lookup; validarDatos treats an empty description as
        // no part selected.
        txtDescripcionMateria.setEnabled(false);
        txtDescripcionMateria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtDescripcionMateriaActionPerformed(evt);
            }
        });
        txtDescripcionMateria.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDescripcionMateriaKeyPressed(evt);
            }
        });
        getContentPane().add(txtDescripcionMateria, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 230, 240, 30));

        txtCodigoMateriaPrima.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCodigoMateriaPrimaActionPerformed(evt);
            }
        });
        txtCodigoMateriaPrima.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoMateriaPrimaKeyPressed(evt);
            }
        });
        getContentPane().add(txtCodigoMateriaPrima, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, 90, 30));

        txtMat_costo.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtMat_costo.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        txtMat_costo.setText("0,00");
        txtMat_costo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMat_costoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMat_costoFocusLost(evt);
            }
        });
        txtMat_costo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMat_costoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMat_costoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMat_costoKeyTyped(evt);
            }
        });
        getContentPane().add(txtMat_costo, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 230, 160, 30));

        jLabel1.setText("CÓDIGO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 210, 120, 15));

        jLabel2.setText("DESCRIPCIÓN");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 210, 210, 15));

        jLabel3.setText("CANTIDAD");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 210, 80, 15));

        jLabel4.setText("COSTO");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 210, 100, 15));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnSalir.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnSalir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 520, 130, 60));

        jLabel5.setText("CONDICION");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 36, 160, -1));
        // Free-text number shown under the label NRO.; guardar saves it as prp_nro_pre without
        // checks.
        getContentPane().add(txtnropresupuesto, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 50, 120, 30));

        chpendiente.setText("PENDIENTE DE CARGA");
        chpendiente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chpendienteActionPerformed(evt);
            }
        });
        // Toggling this box switches the order between grid-detail mode and a single hand-typed
        // total; see chpendienteActionPerformed and guardarDetalle.
        getContentPane().add(chpendiente, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 470, 170, 30));

        jLabel6.setText("TOTAL:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 470, 40, 20));

        // The total field uses the same decimal filter and mask as quantity and cost, but it can
        // only be typed into while chpendiente is ticked.
        txttotal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txttotalKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txttotalKeyTyped(evt);
            }
        });
        getContentPane().add(txttotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 470, 240, 30));

        // Index 0 is CREDITO and 1 is CONTADO; guardarDetalle stores the index, not the text.
        comboTipo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "CREDITO", "CONTADO" }));
        getContentPane().add(comboTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 50, 160, 30));

        jLabel7.setText("NRO.");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 54, 30, 20));

        jLabel8.setText("NRO. FACTURA:");
        getContentPane().add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 170, 100, 30));

        try {

            // The mask takes 3, 3 and 7 digits separated by dashes. With nothing typed, the text
            // is the mask with spaces in place of digits, which is the exact string valido
            // compares against.
            txtnrofactura.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new  javax.swing.text.MaskFormatter("###-###-#######")));

        }
        catch (java.text.ParseException ex) {
            // MaskFormatter throws ParseException only for a malformed pattern; the error is
            // printed and the field stays without a formatter.
            ex.printStackTrace();
        }
        txtnrofactura.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtnrofacturaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtnrofacturaFocusLost(evt);
            }
        });
        txtnrofactura.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtnrofacturaKeyPressed(evt);
            }
        });
        getContentPane().add(txtnrofactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 170, 210, 30));

        setSize(new java.awt.Dimension(753, 635));
        // A null argument centers the dialog on the screen.
        setLocationRelativeTo(null);
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        // Cancel discards the whole entry: iniciar clears the header and the grid and takes a
        // fresh number.
        iniciar();
    }

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {

        // guardar does all the work and shows its own messages.
        guardar();

    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        iniciar();

    }

    private void txtProveedorKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

        }
        // Enter has no action here; the handler only passes the key to botonGen for the F5, F6 and
        // F11 shortcuts.
        botonGen(evt);
    }

    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter on the focused save button acts as a click and runs the same action listener,
            // so guardar is reached the same way as with the mouse.
            btnGuardar.doClick();
        }
        botonGen(evt);
    }

    private void txtProveedorActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void txtPrp_proveedoridActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void txtPrp_proveedoridKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Only a non-empty id other than 0 is looked up. A found supplier rewrites the id in
            // its stored form, fills the name and moves focus to the vehicle id. A missing one
            // clears the name, which makes valido reject the form until a valid id is entered.
            if (txtPrp_proveedorid.getText().length() > 0 && !txtPrp_proveedorid.getText().equals("0")) {
                Proveedor_respuestoVO proveedor_respuesto = DAOProveedor_respuesto.buscaProveedor_respuesto(Integer.parseInt(txtPrp_proveedorid.getText()));
                if (proveedor_respuesto.getPrr_id() > 0) {
                    txtPrp_proveedorid.setText(proveedor_respuesto.getPrr_id() + "");
                    txtProveedor.setText(proveedor_respuesto.getPrr_nombre());
                    txtPrp_productoid.requestFocus();
                } else {
                    txtProveedor.setText("");
                }
            }
        }
        // Called for every key, so the function-key shortcuts also work while this field has
        // focus.
        botonGen(evt);
    }

    private void txtVehiculoActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void txtVehiculoKeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void txtPrp_productoidActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void txtPrp_productoidKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Same lookup flow for the stock item: a hit fills the vehicle text and moves focus to
            // the part code. A miss clears the vehicle text but keeps the typed id, which guardar
            // still parses into prp_productoid.
            if (txtPrp_productoid.getText().length() > 0 && !txtPrp_productoid.getText().equals("0")) {
                StocktodosVO stocktodos = DAOStocktodos.buscaStock(Integer.parseInt(txtPrp_productoid.getText()));
                if (stocktodos.getId() > 0) {
                    txtPrp_productoid.setText(stocktodos.getId() + "");
                    txtVehiculo.setText(stocktodos.getDetallelargo());
                    txtCodigoMateriaPrima.requestFocus();
                } else {
                    txtVehiculo.setText("");
                }
            }
        }
        botonGen(evt);
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        // The search dialog is modal, so show blocks until it is closed; this handler reads
        // nothing back from it.
        FormBuscadorProveedorRepuesto dialog = new FormBuscadorProveedorRepuesto(null, true, 1);
        dialog.show();
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        // Opens supplier maintenance with the current user id. cerrar is set before show because a
        // modal show blocks until the dialog closes.
        FormAdministrarProveedorRepuesto dialog = new FormAdministrarProveedorRepuesto(null, true);
        dialog.Login(usuario, true, null);
        FormAdministrarProveedorRepuesto.cerrar = 1;
        dialog.show();
    }

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        // Opens the stock search modally with 0 as third argument, where the supplier and part
        // searches pass 1.
        FormBuscadorStock dialog = new FormBuscadorStock(null, true, 0);
        dialog.show();
    }

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
        // Opens the part search modally, passing the current user id through Login before it is
        // shown.
        FormBuscadorProRepuesto dialog = new FormBuscadorProRepuesto(null, true, 1);
        dialog.Login(usuario, true, null);
        dialog.show();
    }

    private void txtPrp_observacionKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

        }
        botonGen(evt);
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {

        if (evt.getClickCount() == 2) {

        }
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

        }
    }

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {

        // Removes the selected grid row after confirmation and recomputes txttotal from the
        // remaining rows. With an empty grid the button does nothing and shows no message; with
        // rows but no selection it asks the user to pick one.
        if (tabla.getRowCount() > 0) {
            if (tabla.getSelectedRow() > -1) {
                DialogoAviso d = new DialogoAviso(this, true, "¿Desea quitar repuesto?");
                d.show();
                if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                    modelo.removeRow(tabla.getSelectedRow());
                    calcularTotal();
                }
            } else {
                JOptionPane.showMessageDialog(this, "Seleccione una fila para eliminar repuesto");
            }
        }
    }

    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {

        try {
            // Validates the part fields, builds a line whose total is quantity times cost, and
            // either appends it or lets existeMateria merge it into the row with the same id. For
            // example, quantity 2 and cost 15,50 give a line total of 31 in column 5.
            validarDatos();
            Productos_grillaVO grilla = new Productos_grillaVO(Integer.parseInt(txtIdMateriaPrima.getText()), txtCodigoMateriaPrima.getText(), txtDescripcionMateria.getText(), ut.cambNumero(txtCantidadMateria.getText()), ut.cambNumero(txtMat_costo.getText()), ut.cambNumero(txtCantidadMateria.getText()) * ut.cambNumero(txtMat_costo.getText()));
            // existeMateria returns true whenever the id is already present, even when the user
            // declines the merge, so in that case the new line is dropped.
            if (!existeMateria(grilla)) {
                modelo.addRow(new Object[]{grilla.getId(), grilla.getCodigo(), grilla.getDetalle(), ut.cambDecimal(grilla.getCantidad()), ut.cambDecimal(grilla.getCosto()), ut.cambDecimal(grilla.getTotal())});
            }
            // vaciar resets txttotal to 0,00, so calcularTotal must come after it to restore the
            // grid sum.
            vaciar();
            calcularTotal();

        } catch (Exception e) {
            // Validation messages from validarDatos and number errors, such as an empty
            // txtIdMateriaPrima, are shown in one message box, and the inputs stay as they are for
            // correction.
            JOptionPane.showMessageDialog(this, e.getMessage());
        }

    }

    private void btnAgregarKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter on the add button acts as a click, which ends the keyboard entry order.
            btnAgregar.doClick();
        }
    }

    private void txtCantidadMateriaFocusGained(java.awt.event.FocusEvent evt) {

        // Selecting all lets the next keystroke replace the old value instead of appending to it.
        txtCantidadMateria.selectAll();
    }

    private void txtCantidadMateriaFocusLost(java.awt.event.FocusEvent evt) {

        // Round-trips the text through ut.cambNumero and ut.cambDecimal, so the field ends in the
        // same formatted form that the grid stores.
        txtCantidadMateria.setText(ut.cambDecimal(ut.cambNumero(txtCantidadMateria.getText())));
    }

    private void txtCantidadMateriaKeyPressed(java.awt.event.KeyEvent evt) {

        // Enter walks the entry order: code, then quantity, then cost, then the add button.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMat_costo.requestFocus();
        }
    }

    private void txtCantidadMateriaKeyReleased(java.awt.event.KeyEvent evt) {

        // The text is reformatted after every key release, not only when focus leaves.
        txtCantidadMateria.setText(ut.mascaraDecimal(txtCantidadMateria.getText()));
    }

    private void txtCantidadMateriaKeyTyped(java.awt.event.KeyEvent evt) {

        // ut.soloDecimales filters each typed character before it reaches the field.
        ut.soloDecimales(evt);
    }

    private void txtDescripcionMateriaActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void txtDescripcionMateriaKeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void txtCodigoMateriaPrimaActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void txtCodigoMateriaPrimaKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // An empty code does nothing; otherwise this follows the same steps as
            // pasarIDProducto.
            if (txtCodigoMateriaPrima.getText().length() > 0) {
                Productos_repuestoVO materia = DAOProductos_repuesto.buscaProductos(txtCodigoMateriaPrima.getText());
                if (materia.getPrr_cod() > 0) {
                    txtIdMateriaPrima.setText(materia.getPrr_cod() + "");
                    txtCodigoMateriaPrima.setText(materia.getPrr_codigo());
                    txtDescripcionMateria.setText(materia.getPrr_descripcion());
                    txtMat_costo.setText("0,00");
                    txtCantidadMateria.requestFocus();
                } else {
                    JOptionPane.showMessageDialog(null, "Código no existe!");
                    txtCodigoMateriaPrima.requestFocus();
                }
            }
        }
    }

    private void txtMat_costoFocusGained(java.awt.event.FocusEvent evt) {

        txtMat_costo.selectAll();
    }

    private void txtMat_costoFocusLost(java.awt.event.FocusEvent evt) {
        // Same normalization as quantity, so the cost cell matches the grid format.
        txtMat_costo.setText(ut.cambDecimal(ut.cambNumero(txtMat_costo.getText())));
    }

    private void txtMat_costoKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Moving focus to the add button lets one more Enter add the line through
            // btnAgregarKeyPressed.
            btnAgregar.requestFocus();
        }
    }

    private void txtMat_costoKeyReleased(java.awt.event.KeyEvent evt) {

        txtMat_costo.setText(ut.mascaraDecimal(txtMat_costo.getText()));
    }

    private void txtMat_costoKeyTyped(java.awt.event.KeyEvent evt) {

        ut.soloDecimales(evt);
    }

    private void txtPrp_proveedoridKeyTyped(java.awt.event.KeyEvent evt) {

        // The id fields use the same character filter as the decimal inputs.
        ut.soloDecimales(evt);
    }

    private void txtPrp_productoidKeyTyped(java.awt.event.KeyEvent evt) {

        ut.soloDecimales(evt);
    }

    private void txtPrp_proveedoridFocusGained(java.awt.event.FocusEvent evt) {

        txtPrp_proveedorid.selectAll();
    }

    private void txtPrp_productoidFocusGained(java.awt.event.FocusEvent evt) {

        txtPrp_productoid.selectAll();
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {

        // Closes without saving, the same as closing the window under DISPOSE_ON_CLOSE.
        dispose();
    }

    private void txttotalKeyReleased(java.awt.event.KeyEvent evt) {

        txttotal.setText(ut.mascaraDecimal(txttotal.getText()));
    }

    private void txttotalKeyTyped(java.awt.event.KeyEvent evt) {

        ut.soloDecimales(evt);
    }

    private void chpendienteActionPerformed(java.awt.event.ActionEvent evt) {

        // Ticking pending lets the user type the order total by hand, because a pending order is
        // saved as a single summary detail carrying this total. Unticking only disables the field
        // and does not recompute it from the grid.
        if (chpendiente.isSelected()) {
            txttotal.setEnabled(true);
            txttotal.requestFocus();
        } else {
            txttotal.setEnabled(false);
        }
    }

    private void txtnrofacturaFocusGained(java.awt.event.FocusEvent evt) {



    }

    private void txtnrofacturaFocusLost(java.awt.event.FocusEvent evt) {

    }

    private void txtnrofacturaKeyPressed(java.awt.event.KeyEvent evt) {



    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        // Runs the dialog on the event dispatch thread with a throwaway frame as owner, and exits
        // the JVM when its window is closed.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormAdministrarPedido dialog = new FormAdministrarPedido(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }

                });
                dialog.setVisible(true);
            }
        });
    }
    /**
     * Shared helper for number parsing and formatting, key filtering and table utilities. It is
     * static, so the static pasarID methods and every instance use the same one.
     */
    public static utGen ut = new utGen();
    /**
     * iniciar resets OPERACION to 0; as a static field it is shared by all instances.
     */
    public static int OPERACION = 0;
    /**
     * Id of the logged-in user. Login sets it, child dialogs receive it, and guardar saves it as
     * prp_usuario; being static, the last Login applies to every instance.
     */
    public static int usuario = 0;

    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        // Only the user id is kept; the login flag and the UsuarioVO argument are ignored.
        usuario = usuarios;
    }

    private void iniciar() {

        // Starts a new order by showing the current maximum plus one, so a maximum of 41 shows 42.
        // guardar saves this text as prp_id, but the details use the id that
        // DAOPedidorepuesto.insert returns.
        txtPrp_id.setText(DAOPedidorepuesto.max() + 1 + "");
        txtPrp_proveedorid.setText("");
        txtProveedor.setText("");
        txtPrp_productoid.setText("");
        txtPrp_observacion.setText("");
        txtnrofactura.setText("");
        btnGuardar.setText("F5 GUARDAR");
        OPERACION = 0;
        vaciar();
        // Removes every grid row, so an order never carries lines over from the previous one.
        ut.limpiarTabla(modelo);
        // Focus is requested last, after vaciar has moved it to the part code, so the user starts
        // at the supplier. chpendiente, comboTipo, txtnropresupuesto and txtVehiculo are not reset
        // here.
        txtPrp_proveedorid.requestFocus();

    }

    private void botonGen(java.awt.event.KeyEvent evt) {

        // F5 saves, F6 cancels and F11 exits by clicking the matching buttons, so the shortcuts
        // run the same handlers as the mouse.
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F6) {
            btnCancelar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }

    }

    static void pasarID(int codigo) {
        // Sets only the displayed order number; no lookup is made.
        txtPrp_id.setText(codigo + "");

    }

    private boolean valido() {

        // Checks the header before saving, in this order: invoice number present, invoice text in
        // three dash-separated parts, supplier id present, supplier name present. Each failing
        // check shows a message and, for the empty cases, moves focus; the grid is not checked.
        boolean volver = false;

        // The empty mask text is three spaces, a dash, three spaces, a dash and seven spaces; any
        // other text means at least one digit was entered.
        if (!txtnrofactura.getText().equals("   -   -       ")) {

            try {
                System.out.println("txtFactura.getText()->" + txtnrofactura.getText());
                // Reading fact[2] throws when the text has fewer than three pieces, and that shows
                // a message. The value returned is then set by the supplier checks below.
                String[] fact = txtnrofactura.getText().split("-");
                String su = fact[0];
                String su1 = fact[1];
                String s = fact[2];
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Verifique el numero de factura");
                volver = false;
            }

        } else {
            JOptionPane.showMessageDialog(null, "favor ingresar Nro. de Factura!!!");
            volver = false;
            txtnrofactura.requestFocus();
            return volver;
        }
        if (txtPrp_proveedorid.getText().length() > 0) {
            volver = true;
        } else {
            volver = false;
            JOptionPane.showMessageDialog(null, "Proveedor no pueder vacío");
            txtPrp_proveedorid.requestFocus();
            return volver;
        }
        // txtProveedor is filled only by a successful lookup, so a non-empty name confirms that
        // the id was found.
        if (txtProveedor.getText().length() > 0) {
            volver = true;
        } else {
            volver = false;
            JOptionPane.showMessageDialog(null, "Proveedor no pueder vacío");
            txtPrp_proveedorid.requestFocus();
            return volver;
        }
        return volver;
    }
    /**
     * Fields used by static methods are static, and most are public, so code in other classes can
     * read or write them directly.
     */
    public static javax.swing.JTextField txtIdMateriaPrima;
    private javax.swing.JLabel labelAdministrar;
    private javax.swing.JLabel labelId;
    public static javax.swing.JTextField txtPrp_id;
    private javax.swing.JLabel labelNombre;
    public static javax.swing.JTextField txtProveedor;
    private javax.swing.JLabel labelObservacion;
    public static javax.swing.JTextField txtPrp_observacion;
    public static javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnCancelar;
    public static javax.swing.JTextField txtPrp_proveedorid;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    public static javax.swing.JTextField txtVehiculo;
    public static javax.swing.JTextField txtPrp_productoid;
    private javax.swing.JButton jButton4;
    private javax.swing.JLabel labelNombre2;
    private javax.swing.JButton jButton6;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton btnAgregar;
    private static javax.swing.JTextField txtCantidadMateria;
    public static javax.swing.JTextField txtDescripcionMateria;
    public static javax.swing.JTextField txtCodigoMateriaPrima;
    private static javax.swing.JTextField txtMat_costo;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JTextField txtnropresupuesto;
    private javax.swing.JCheckBox chpendiente;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JTextField txttotal;
    private javax.swing.JComboBox<String> comboTipo;
    private javax.swing.JLabel jLabel7;

    private javax.swing.JLabel jLabel8;
    private javax.swing.JFormattedTextField txtnrofactura;

    // End of variables declaration
    private void vaciar() {

        // Clears the part entry for the next line and resets quantity, cost and txttotal to 0,00.
        // Callers with rows in the grid must follow with calcularTotal; focus goes to the part
        // code.
        txtIdMateriaPrima.setText("");
        txtCodigoMateriaPrima.setText("");
        txtDescripcionMateria.setText("");
        txtCantidadMateria.setText("0,00");
        txtMat_costo.setText("0,00");
        txttotal.setText("0,00");
        txtCodigoMateriaPrima.requestFocus();

    }

    private void calcularTotal() {
        // Sums column 5 over all rows and writes the result formatted into txttotal. Rows holding
        // 31 and 10 give 41, and an empty grid gives the formatted 0.
        double total = 0;
        for (int i = 0; i < modelo.getRowCount(); i++) {
            total += ut.cambNumero(modelo.getValueAt(i, 5).toString());
        }
        txttotal.setText(ut.cambDecimal(total));
    }

    private void validarDatos() throws Exception {

        // Throws a message for the user when no part is loaded (code 0 or empty description) or
        // when quantity is 0, 0,00 or empty, and moves focus to the field that failed. Cost is not
        // checked, so a zero-cost line is accepted.
        if (ut.trim(txtCodigoMateriaPrima.getText()).equals("0") || ut.trim(txtDescripcionMateria.getText()).equals("")) {
            txtCodigoMateriaPrima.requestFocus();
            throw new Exception("Seleccione una repuesto");
        }
        if (ut.trim(txtCantidadMateria.getText()).equals("0") || ut.trim(txtCantidadMateria.getText()).equals("0,00") || ut.trim(txtCantidadMateria.getText()).equals("")) {
            txtCantidadMateria.requestFocus();
            throw new Exception("Ingrese la cantidad de repuesto");
        }
    }

    private boolean existeMateria(Productos_grillaVO grilla) {
        // Looks for a row with the same hidden id and, if the user agrees, merges the new line
        // into it. It returns true on any match, whatever the answer.
        boolean volver = false;
        for (int i = 0; i < modelo.getRowCount(); i++) {
            // Each row is rebuilt by parsing its cell strings, so every cell must hold text in the
            // cambDecimal format.
            Productos_grillaVO datos = new Productos_grillaVO(Integer.parseInt(modelo.getValueAt(i, 0).toString()), modelo.getValueAt(i, 1).toString(), modelo.getValueAt(i, 2).toString(), ut.cambNumero(modelo.getValueAt(i, 3).toString()), ut.cambNumero(modelo.getValueAt(i, 4).toString()), ut.cambNumero(modelo.getValueAt(i, 5).toString()));
            if (datos.getId() == grilla.getId()) {
                volver = true;
                DialogoAviso d = new DialogoAviso(this, true, "¿Desea aumentar repuesto?");
                d.show();
                if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                    if (datos.getId() > 0) {
                        modelo.setValueAt(datos.getId(), i, 0);
                    }
                    // Quantities add, and the price is replaced by the new cost. A row with 2 at
                    // 10 plus a new line of 3 at 12 becomes 5 at 12 with total 60.
                    modelo.setValueAt(ut.cambDecimal(datos.getCantidad() + grilla.getCantidad()), i, 3);
                    modelo.setValueAt(ut.cambDecimal(grilla.getCosto()), i, 4);
                    modelo.setValueAt(ut.cambDecimal(grilla.getCosto() * (datos.getCantidad() + grilla.getCantidad())), i, 5);
                }
            }
        }
        return volver;
    }

    private void guardarDetalle(int codigo, Connection con) throws Exception {
        // A pending order stores one summary detail with product id 1745, zero quantity and price,
        // the typed total, and estado -1; the grid rows are not saved.
        if (chpendiente.isSelected()) {
            Pedidorepuesto_detalleVO detalle = new Pedidorepuesto_detalleVO();
            detalle.setPrd_pedidorepuestoid(codigo);
            detalle.setPrd_productos_repuestoid(1745);
            detalle.setPrd_cantidad(0.0);
            detalle.setPrd_precio(0.0);
            detalle.setPrd_total(ut.cambNumero(txttotal.getText()));
            detalle.setPrd_estado(-1);
            detalle.setPrd_condicioncompra(comboTipo.getSelectedIndex());
            // Every insert uses the caller's connection, so the details commit or roll back
            // together with the header.
            DAOPedidorepuesto.insertDetalle(con, detalle);
        } else {
            // Otherwise each grid row becomes one detail, and estado and condicioncompra both
            // receive the comboTipo index.
            for (int i = 0; i < modelo.getRowCount(); i++) {
                Pedidorepuesto_detalleVO detalle = new Pedidorepuesto_detalleVO();
                detalle.setPrd_pedidorepuestoid(codigo);
                detalle.setPrd_productos_repuestoid(Integer.parseInt(modelo.getValueAt(i, 0).toString()));
                detalle.setPrd_cantidad(ut.cambNumero(modelo.getValueAt(i, 3).toString()));
                detalle.setPrd_precio(ut.cambNumero(modelo.getValueAt(i, 4).toString()));
                detalle.setPrd_total(ut.cambNumero(modelo.getValueAt(i, 5).toString()));
                detalle.setPrd_estado(comboTipo.getSelectedIndex());
                detalle.setPrd_condicioncompra(comboTipo.getSelectedIndex());
                DAOPedidorepuesto.insertDetalle(con, detalle);
            }
        }
    }

    private void guardar() {
        // Builds the header from the form and saves it with its details in one transaction.
        // Because valido does not look at the grid, a non-pending order with no rows saves a
        // header with no details.
        if (valido()) {
            PedidorepuestoVO pedidorepuesto = new PedidorepuestoVO();
            pedidorepuesto.setPrp_id(Integer.parseInt(txtPrp_id.getText()));
            pedidorepuesto.setPrp_proveedorid(Integer.parseInt(txtPrp_proveedorid.getText()));
            pedidorepuesto.setPrp_nro_pre(txtnropresupuesto.getText());
            // The invoice is saved with its mask dashes, in the form 001-002-0000123.
            pedidorepuesto.setPrp_factura(txtnrofactura.getText());
            // The vehicle id is optional: empty or unreadable text stores 0.
            try {
                pedidorepuesto.setPrp_productoid(Integer.parseInt(txtPrp_productoid.getText()));
            } catch (Exception e) {
                pedidorepuesto.setPrp_productoid(0);
            }
            pedidorepuesto.setPrp_usuario(usuario);
            pedidorepuesto.setPrp_fecha(ut.fechaActual());
            pedidorepuesto.setPrp_maquina(ut.nombrePC());
            pedidorepuesto.setPrp_borrado(0);
            // prp_pendiente_carga is 1 when chpendiente is ticked and 0 otherwise, matching which
            // branch guardarDetalle takes.
            if (chpendiente.isSelected()) {
                pedidorepuesto.setPrp_pendiente_carga(1);
            } else {
                pedidorepuesto.setPrp_pendiente_carga(0);
            }
            // The header total is whatever txttotal holds. The user edits it only while "pending
            // load" is ticked; otherwise it holds the grid total last written by calcularTotal.
            pedidorepuesto.setPrp_total(ut.cambNumero(txttotal.getText()));
            boolean hecho = false;
            try {
                CadConexion.conectar();
                // Autocommit is turned off so the header and details form one transaction.
                CadConexion.autocommit(false);
                Connection con = CadConexion.getConn();
                // The id returned by insert, not the txtPrp_id text, links the details to the
                // header.
                int codigo = DAOPedidorepuesto.insert(con, pedidorepuesto);
                guardarDetalle(codigo, con);

                CadConexion.commit();
                hecho = true;
            } catch (Exception e) {
                // A failure in the header or any detail rolls back both and shows the exception
                // message; the form keeps its data for another try.
                CadConexion.rollback();
                JOptionPane.showMessageDialog(this, e.getMessage());
            } finally {
                // The connection closes either way. Only after a commit does the form confirm and
                // restart with iniciar, whose max() plus one then counts the new order.
                CadConexion.close();
                if (hecho) {
                    JOptionPane.showMessageDialog(this, "OPERACION CONFIRMADA");
                    iniciar();

                }
            }
        }

    }
}
