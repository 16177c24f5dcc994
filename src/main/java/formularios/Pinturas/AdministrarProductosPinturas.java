/*
 * Keeps the paint product catalogue from one dialog. The user types or scans a barcode and the
 * code looks it up through DAOProductos_pintura. It then either opens an empty form to add a new
 * product or shows the stored one read-only until Modificar unlocks it. Guardar validates the
 * fields, copies them into a Productos_pinturaVO and inserts or updates depending on the button's
 * current caption. The Swing components and the user, config and flag fields are all static, so
 * static helpers such as pasarID, setEnable and iniciarAgregar act on whichever dialog was built
 * last.
 */
package formularios.Pinturas;

import Controler.DAOClasificacion_pintura;
import Controler.DAOPanControl;
import Controler.DAOProductos_pintura;

import Model.Clasificacion_pinturaVO;
import Model.PanControlVO;
import Model.Productos_pinturaVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.RepCodbarra;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Implements InterfaceSeguridad to receive the logged-in user id through Login. If Login is not
 * called, usuario keeps its default 0 and that value is written on saved rows.
 */
public class AdministrarProductosPinturas extends javax.swing.JDialog  implements InterfaceSeguridad{

    /**
     * Barcode to open with. formWindowOpened loads it after the reset when it is not empty, so it
     * has to be set through the setter before the dialog is shown.
     */
    private String codigoProducto="";

    public String getCodigoProducto() {
        return codigoProducto;
    }

    public void setCodigoProducto(String codigoProducto) {
        this.codigoProducto = codigoProducto;
    }
    
    
    /**
     * Loads the product with the given barcode into the form, repeating the lookup that Enter does
     * in txtCodigoBarraKeyPressed line for line. Being static, it can be called without an
     * instance and works on the shared static components.
     */
    static void pasarID(String codigo) {
        txtCodigoBarra.setText(codigo);
        Productos_pinturaVO  producto=new Productos_pinturaVO();
        producto=DAOProductos_pintura.buscaProductos_pintura(txtCodigoBarra.getText());
        // The DAO result counts as not found when its prp_cod is 0. The fields are then enabled
        // for a new product, and iniciarAgregar fills defaults while keeping the barcode just set.
        if (producto.getPrp_cod() == 0) {
            setEnable(true);
            btnModificar.setEnabled(false);
            iniciarAgregar();
        } else {
            // Found: every field is filled read-only, including the barcode field, so another
            // lookup needs Cancelar first. Guardar stays off until Modificar switches to update
            // mode.
            setEnable(false);
            btnModificar.setEnabled(true);
            btnGuardar.setEnabled(false);
            txtCodigo.setText(producto.getPrp_cod() + "");
            txtDescripcion.setText(producto.getPrp_descripcion());
            // Numeric columns pass through ut.cambDecimal, giving the same text format the
            // focus-lost handlers produce, such as "0,00".
            txtStock.setText(ut.cambDecimal(producto.getPrp_stock()));
            txtStockminimo.setText(ut.cambDecimal(producto.getPrp_stockminimo()));
            txtCompra.setText(ut.cambDecimal(producto.getPrp_compra()));
            txtVenta1.setText(ut.cambDecimal(producto.getPrp_venta1()));
            txtVenta2.setText(ut.cambDecimal(producto.getPrp_venta2()));
            txtVenta3.setText(ut.cambDecimal(producto.getPrp_venta3()));
            txtObservacion.setText(producto.getPrp_observacion());
            // The estado number is used directly as the combo index, 1 for NUEVO and 2 for USADO,
            // because Guardar saves the index itself.
            cmbEstado.setSelectedIndex(producto.getPrp_estado());
            // Rebuilds the category list and preselects the entry whose id matches the value
            // stored in prp_proveedor.
            addItemClasificacion(producto.getPrp_proveedor());
         }
    }
    
    /**
     * Builds the components, clears the preset barcode and fills the category combo; the rest of
     * the reset runs later in formWindowOpened.
     */
    public AdministrarProductosPinturas(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
         codigoProducto="";
        // Passing 0 leaves "SELECCIONA" selected unless some category has id 0.
        addItemClasificacion(0);
    }
   
    /**
     * Refills cmbCategoria from the database, with a leading "SELECCIONA" entry, and selects the
     * category whose id equals codigo. Each item reads "name - id", the form Guardar parses back
     * to an id. Example: categories with ids 4, 7 and 9 and codigo 7 give mostrar 1, and index 2
     * is selected because the placeholder sits at 0. With no match the placeholder stays selected,
     * which valido then rejects.
     */
    private static void addItemClasificacion(int codigo){
        cmbCategoria.removeAllItems();
        cmbCategoria.addItem("SELECCIONA");
        List<Clasificacion_pinturaVO> lista = DAOClasificacion_pintura.listarClasificacion_pintura();
        // List position of the matching category, -1 until one matches; if two categories share
        // the id, the later one wins.
        int mostrar=-1;
        
        for(int i=0;i<lista.size();i++){
            Clasificacion_pinturaVO c=lista.get(i);
            if(codigo==c.getClp_id()){
                mostrar=i;
            }
            cmbCategoria.addItem(c.getClp_nombre()+" - "+c.getClp_id());
        }
        // Shifts by one for the "SELECCIONA" entry added ahead of the list.
        if(mostrar>=0){
            cmbCategoria.setSelectedIndex(mostrar+1);
        }else{
            cmbCategoria.setSelectedIndex(0);
        }
        
    }

    /**
     * Creates and places every component on an absolute layout and wires each listener to the
     * private handlers below. Product fields start disabled, while the barcode field and the
     * observation area start enabled.
     */
    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtCodigoBarra = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtDescripcion = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        txtStock = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        txtStockminimo = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        txtCompra = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        txtVenta1 = new javax.swing.JTextField();
        txtVenta2 = new javax.swing.JTextField();
        btnSalir = new javax.swing.JButton();
        btnGuardar = new javax.swing.JButton();
        btnModificar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jSpinField1 = new com.toedter.components.JSpinField();
        jLabel10 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        cmbEstado = new javax.swing.JComboBox<String>();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtObservacion = new javax.swing.JTextArea();
        jLabel14 = new javax.swing.JLabel();
        txtVenta3 = new javax.swing.JTextField();
        jLabel15 = new javax.swing.JLabel();
        jButton2 = new javax.swing.JButton();
        cmbCategoria = new javax.swing.JComboBox<String>();

        // Closing only disposes this dialog; main adds its own listener that ends the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // A key listener on the dialog itself sends function keys to botonGen while the dialog
        // holds focus.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 204));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("INVENTARIO INICIAL - CARGA DE PRODUCTOS PINTURAS");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 640, 20));

        jLabel2.setText("NRO INTERNO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 40, 110, 20));

        txtCodigo.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCodigo.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCodigo.setEnabled(false);
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 40, 190, -1));

        jLabel3.setText("C\u00d3DIGO DE BARRA:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 120, 20));

        txtCodigoBarra.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCodigoBarra.setDisabledTextColor(new java.awt.Color(0, 102, 0));
        // Losing focus upper-cases the whole barcode text, which also covers pasted text that
        // keyTyped never saw.
        txtCodigoBarra.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCodigoBarraFocusLost(evt);
            }
        });
        // keyPressed does the lookup on Enter, and keyTyped upper-cases each letter as it is
        // typed.
        txtCodigoBarra.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoBarraKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodigoBarraKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodigoBarraKeyTyped(evt);
            }
        });
        getContentPane().add(txtCodigoBarra, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 70, 160, -1));

        jLabel4.setText("DESCRIPCI\u00d3N:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 120, 20));

        txtDescripcion.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtDescripcion.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtDescripcion.setEnabled(false);
        txtDescripcion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDescripcionFocusGained(evt);
            }
        });
        txtDescripcion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDescripcionKeyPressed(evt);
            }
        });
        getContentPane().add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 100, 550, -1));

        jLabel5.setText("STOCK:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 120, 20));

        txtStock.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtStock.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        txtStock.setEnabled(false);
        txtStock.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtStockFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtStockFocusLost(evt);
            }
        });
        txtStock.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtStockKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtStockKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtStockKeyTyped(evt);
            }
        });
        getContentPane().add(txtStock, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 130, 160, -1));

        jLabel6.setText("STOCK MINIMO:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, 120, 20));

        txtStockminimo.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtStockminimo.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtStockminimo.setEnabled(false);
        txtStockminimo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtStockminimoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtStockminimoFocusLost(evt);
            }
        });
        txtStockminimo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtStockminimoActionPerformed(evt);
            }
        });
        txtStockminimo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtStockminimoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtStockminimoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtStockminimoKeyTyped(evt);
            }
        });
        getContentPane().add(txtStockminimo, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 160, 160, -1));

        jLabel7.setText("PRECIO COMPRA:");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 190, 120, 20));

        txtCompra.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtCompra.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCompra.setEnabled(false);
        txtCompra.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCompraFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCompraFocusLost(evt);
            }
        });
        txtCompra.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCompraKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCompraKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCompraKeyTyped(evt);
            }
        });
        getContentPane().add(txtCompra, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 190, 160, -1));

        jLabel8.setText("PRECIO DE VENTA 1:");
        getContentPane().add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 220, 120, 20));

        txtVenta1.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtVenta1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtVenta1.setEnabled(false);
        txtVenta1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtVenta1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtVenta1FocusLost(evt);
            }
        });
        txtVenta1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtVenta1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtVenta1KeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtVenta1KeyTyped(evt);
            }
        });
        getContentPane().add(txtVenta1, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 220, 160, -1));

        txtVenta2.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtVenta2.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtVenta2.setEnabled(false);
        txtVenta2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtVenta2FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtVenta2FocusLost(evt);
            }
        });
        txtVenta2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtVenta2KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtVenta2KeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtVenta2KeyTyped(evt);
            }
        });
        getContentPane().add(txtVenta2, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 250, 160, 20));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 400, 150, 50));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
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
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 400, 150, 50));

        btnModificar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save-as.png"))); // NOI18N
        btnModificar.setText("F6 MODIFICAR");
        btnModificar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnModificarActionPerformed(evt);
            }
        });
        btnModificar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnModificarKeyPressed(evt);
            }
        });
        getContentPane().add(btnModificar, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 400, 150, 50));

        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelarKeyPressed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 400, 150, 50));

        jButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton5.setText("BUSCAR");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 70, 110, 20));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint16.png"))); // NOI18N
        jButton1.setText("IMPRIMIR CODIGO BARRA");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 70, 190, 20));

        // Number of barcode labels that jButton1 prints, one report row per copy.
        jSpinField1.setValue(1);
        getContentPane().add(jSpinField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 70, 50, -1));

        jLabel10.setText("PRECIO DE VENTA 2:");
        getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 250, 120, 20));

        jLabel12.setText("Categoria:");
        getContentPane().add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 170, 90, 20));

        jLabel13.setText("OBSERVACION:");
        getContentPane().add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 310, 100, 20));

        // The combo index is what gets stored as prp_estado, so the order of these three entries
        // must match the stored data.
        cmbEstado.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "--SELECCIONAR--", "NUEVO", "USADO" }));
        getContentPane().add(cmbEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 130, 190, -1));

        txtObservacion.setColumns(20);
        txtObservacion.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtObservacion.setRows(1);
        txtObservacion.setTabSize(1);
        txtObservacion.setDisabledTextColor(new java.awt.Color(51, 51, 51));
        txtObservacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtObservacionKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(txtObservacion);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 310, 460, 70));

        jLabel14.setText("PRECIO DE VENTA 3:");
        getContentPane().add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 280, 120, 20));

        txtVenta3.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtVenta3.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtVenta3.setEnabled(false);
        txtVenta3.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtVenta3FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtVenta3FocusLost(evt);
            }
        });
        txtVenta3.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtVenta3KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtVenta3KeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtVenta3KeyTyped(evt);
            }
        });
        getContentPane().add(txtVenta3, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 280, 160, 20));

        jLabel15.setText("ESTADO:");
        getContentPane().add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 130, 90, 20));

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/add1.png"))); // NOI18N
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 170, 30, 30));

        // Placeholder items that the constructor replaces through addItemClasificacion.
        cmbCategoria.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        getContentPane().add(cmbCategoria, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 170, 190, -1));

        setSize(new java.awt.Dimension(717, 498));
        setLocationRelativeTo(null);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        iniciar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    /**
     * Runs once, when the dialog first appears. iniciar clears the barcode, so a preset
     * codigoProducto must be loaded after it or the lookup would be wiped.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        iniciar();
        if(!codigoProducto.equals("")){
        pasarID(codigoProducto);
        }
    }//GEN-LAST:event_formWindowOpened

    /**
     * Checks the barcode, description, estado and category in that order. It stops at the first
     * failure, shows a message and moves focus to that field. Returns true only when all four
     * pass; numeric fields are not checked here.
     */
    private boolean valido(){
        boolean volver=false;
        if(txtCodigoBarra.getText().length()>0){
            volver=true;
            if(txtDescripcion.getText().length()>0){
                volver=true;
                // Index 0 is the placeholder in both combos ("--SELECCIONAR--" and "SELECCIONA"),
                // so only a real choice passes.
                if(cmbEstado.getSelectedIndex()>0){
                    volver=true;
                    if(cmbCategoria.getSelectedIndex()>0){
                        volver=true;
                    }else{
                    volver=false;
                    JOptionPane.showMessageDialog(null, "Seleccionar categorua");
                    cmbCategoria.requestFocus();
                    }
                    
                }else{
                    volver=false;
                    JOptionPane.showMessageDialog(null, "Seleccionar estado");
                    cmbEstado.requestFocus();
                }
            }else{
                volver=false;
                JOptionPane.showMessageDialog(null, "Descripcion no pueder vac\u00edo");
                txtDescripcion.requestFocus();
            }
        }else{
            volver=false;
            JOptionPane.showMessageDialog(null, "Codigo Barra no pueder vac\u00edo");
            txtCodigoBarra.requestFocus();
        }
        return volver;
    }
    
    /**
     * Saves the form as a new product or as changes to the loaded one. The deposit comes from the
     * panel configuration loaded when the class loads.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        if (valido()) {
            Productos_pinturaVO productos = new Productos_pinturaVO();
            productos.setPrp_codigo(txtCodigoBarra.getText());
            productos.setPrp_descripcion(txtDescripcion.getText());
            productos.setPrp_stock(ut.cambNumero(txtStock.getText()));
            productos.setPrp_stockminimo(ut.cambNumero(txtStockminimo.getText()));
            productos.setPrp_compra(ut.cambNumero(txtCompra.getText()));
            productos.setPrp_venta1(ut.cambNumero(txtVenta1.getText()));
            productos.setPrp_venta2(ut.cambNumero(txtVenta2.getText()));
            productos.setPrp_venta3(ut.cambNumero(txtVenta3.getText()));
            productos.setPrp_usuario(this.usuario);
            // The creation and modification columns both get the current user, date and machine
            // name, because the same VO goes to both insert and modify.
            productos.setPrp_fechaingreso(ut.fechaActual());
            productos.setPrp_maquina(ut.nombrePC());
            productos.setPrp_usuariomodificado(this.usuario);
            productos.setPrp_fechamodificado(ut.fechaActual());
            productos.setPrp_maquinamodificado(ut.nombrePC());
            // Both new and modified rows are written with prp_borrado 0.
            productos.setPrp_borrado(0);
            productos.setPrp_deposito(conf.getPc_deposito());
            productos.setPrp_observacion(txtObservacion.getText());
            productos.setPrp_estado(cmbEstado.getSelectedIndex());
            // productos_pintura has no category column: the chosen category's id, the number after
            // " - " in the combo text, is kept in prp_proveedor, which paints use for nothing else.
            productos.setPrp_proveedor(Integer.parseInt(cmbCategoria.getSelectedItem().toString().replaceAll(".* - ", "")));
            // The caption is the mode flag: iniciar and iniciarAgregar set "F5 GUARDAR" for
            // insert, and btnModificar sets "ACTUALIZAR" for update.
            if (btnGuardar.getText().equals("F5 GUARDAR")) {
                // The code that iniciar shows is only a preview. The next id is asked for again
                // here, as max()+1, right before the insert. Example: a highest stored code of 41
                // gives 42, which is written to txtCodigo and to the VO.
                txtCodigo.setText(DAOProductos_pintura.max() + 1 + "");
                productos.setPrp_cod(Integer.parseInt(txtCodigo.getText()));
                if (DAOProductos_pintura.insert(productos)) {
                    JOptionPane.showMessageDialog(null, "Guardado correctamente!");
                    // A cerrarPasar of 1 asks for close-after-save. The field is replaced by the
                    // new product code and the dialog is disposed, so that code remains in the
                    // static field once the modal dialog ends.
                    if (cerrarPasar == 1) {
                        cerrarPasar = productos.getPrp_cod();
                        dispose();
                    }
                    iniciar();
                }
            } else {
                // Update mode keeps the code displayed by the lookup, so modify targets the loaded
                // row.
                productos.setPrp_cod(Integer.parseInt(txtCodigo.getText()));
                if (DAOProductos_pintura.modify(productos)) {
                    iniciar();
                    JOptionPane.showMessageDialog(null, "Modificado correctamente!");
                }
            }
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    /**
     * Switches the loaded product into edit mode: fields are enabled, Guardar becomes ACTUALIZAR,
     * and the barcode is locked so the key being updated cannot change.
     */
    private void btnModificarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnModificarActionPerformed
        OPERACION = 1;
        setEnable(true);
        btnModificar.setEnabled(false);
        btnGuardar.setEnabled(true);
        btnGuardar.setText("ACTUALIZAR");
        OPERACION = 1;
        txtDescripcion.requestFocus();
        // Comes after setEnable(true), which would otherwise re-enable the barcode field.
        txtCodigoBarra.setEnabled(false);
        // Must come after setEnable so that its decision on txtStock is the last one applied.
        modificar();
    }//GEN-LAST:event_btnModificarActionPerformed

    /**
     * Enter looks up the typed barcode. This branch repeats pasarID line for line, so the two stay
     * in step only when both are edited together.
     */
    private void txtCodigoBarraKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoBarraKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                Productos_pinturaVO producto = new Productos_pinturaVO();
                producto = DAOProductos_pintura.buscaProductos_pintura(txtCodigoBarra.getText());
                if (producto.getPrp_cod() == 0) {
                    setEnable(true);
                    btnModificar.setEnabled(false);
                    iniciarAgregar();
                } else {
                    setEnable(false);
                    btnModificar.setEnabled(true);
                    btnGuardar.setEnabled(false);
                    txtCodigo.setText(producto.getPrp_cod() + "");
                    txtDescripcion.setText(producto.getPrp_descripcion());
                    txtStock.setText(ut.cambDecimal(producto.getPrp_stock()));
                    txtStockminimo.setText(ut.cambDecimal(producto.getPrp_stockminimo()));
                    txtCompra.setText(ut.cambDecimal(producto.getPrp_compra()));
                    txtVenta1.setText(ut.cambDecimal(producto.getPrp_venta1()));
                    txtVenta2.setText(ut.cambDecimal(producto.getPrp_venta2()));
                    txtVenta3.setText(ut.cambDecimal(producto.getPrp_venta3()));
                    txtObservacion.setText(producto.getPrp_observacion());
                    cmbEstado.setSelectedIndex(producto.getPrp_estado());
                    addItemClasificacion(producto.getPrp_proveedor());
                }
        }
        // botonGen runs for every key, Enter included, so function keys work from this field too.
        botonGen(evt);
    }//GEN-LAST:event_txtCodigoBarraKeyPressed

    private void txtStockminimoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtStockminimoActionPerformed
    }//GEN-LAST:event_txtStockminimoActionPerformed

    /**
     * Enter skips the stock field when noHabilitarStock is 1, because setEnable keeps that field
     * disabled and a disabled field cannot take focus.
     */
    private void txtDescripcionKeyPressed(java.awt.event.KeyEvent evt) {                                          
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if(noHabilitarStock==1){
            txtStockminimo.requestFocus();
            }else{
            txtStock.requestFocus();
            }
        }
        botonGen(evt);
    }                                         

    /**
     * Enter moves focus through stock, minimum stock, purchase price and the three sale prices,
     * ending in the observation area. Each handler also passes the key to botonGen.
     */
    private void txtStockKeyPressed(java.awt.event.KeyEvent evt) {                                    
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtStockminimo.requestFocus();
        }
        botonGen(evt);
    }                                   

    private void txtStockminimoKeyPressed(java.awt.event.KeyEvent evt) {                                          
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCompra.requestFocus();
        }

        botonGen(evt);
    }                                         

    private void txtCompraKeyPressed(java.awt.event.KeyEvent evt) {                                    
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtVenta1.requestFocus();
        }

        botonGen(evt);
    }                                   

    private void txtVenta1KeyPressed(java.awt.event.KeyEvent evt) {                                    
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtVenta2.requestFocus();
        }

        botonGen(evt);
    }                                   

    private void txtVenta2KeyPressed(java.awt.event.KeyEvent evt) {                                    
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtVenta3.requestFocus();
        }
        botonGen(evt);
    }                                   

    /**
     * Enter on a focused button clicks it.
     */
    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {                                      
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.doClick();
        }
        botonGen(evt);
    }                                     

    private void btnModificarKeyPressed(java.awt.event.KeyEvent evt) {                                        
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnModificar.doClick();
        }
        botonGen(evt);
    }                                       

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {                                       
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnCancelar.doClick();
        }
        botonGen(evt);
    }                                      

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {                                    
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }                                   

    private void txtDescripcionFocusGained(java.awt.event.FocusEvent evt) {                                           
        txtDescripcion.selectAll();
    }                                          

    /**
     * Empty text becomes "0,00" first. The round trip through ut.cambNumero and ut.cambDecimal
     * then rewrites the value in the form's number format. The other numeric fields repeat this
     * pattern on focus loss.
     */
    private void txtStockFocusLost(java.awt.event.FocusEvent evt) {                                   
        if (txtStock.getText().equals("")) {
            txtStock.setText("0,00");
        }
        txtStock.setText(ut.cambDecimal(ut.cambNumero(txtStock.getText())));
    }                                  

    private void txtStockminimoFocusLost(java.awt.event.FocusEvent evt) {                                         
        if (txtStockminimo.getText().equals("")) {
            txtStockminimo.setText("0,00");
        }
        txtStockminimo.setText(ut.cambDecimal(ut.cambNumero(txtStockminimo.getText())));
    }                                        

    private void txtCompraFocusLost(java.awt.event.FocusEvent evt) {                                    
        if (txtCompra.getText().equals("")) {
            txtCompra.setText("0,00");
        }
        txtCompra.setText(ut.cambDecimal(ut.cambNumero(txtCompra.getText())));
    }                                   

    /**
     * Selecting all text on focus lets a new value replace the old one without erasing it first.
     */
    private void txtStockFocusGained(java.awt.event.FocusEvent evt) {                                     
        txtStock.selectAll();;
    }                                    

    private void txtStockminimoFocusGained(java.awt.event.FocusEvent evt) {                                           
        txtStockminimo.selectAll();;
    }                                          

    private void txtCompraFocusGained(java.awt.event.FocusEvent evt) {                                      
        txtCompra.selectAll();
    }                                     

    private void txtVenta1FocusGained(java.awt.event.FocusEvent evt) {                                      
        txtVenta1.selectAll();
    }                                     

    private void txtVenta2FocusGained(java.awt.event.FocusEvent evt) {                                      
        txtVenta2.selectAll();
    }                                     

    /**
     * ut.soloDecimales receives each typed key event before the character reaches the field.
     */
    private void txtStockKeyTyped(java.awt.event.KeyEvent evt) {                                  
        ut.soloDecimales(evt);
    }                                 

    private void txtStockminimoKeyTyped(java.awt.event.KeyEvent evt) {                                        
        ut.soloDecimales(evt);
    }                                       

    private void txtCompraKeyTyped(java.awt.event.KeyEvent evt) {                                   
        ut.soloDecimales(evt);
    }                                  

    private void txtVenta1KeyTyped(java.awt.event.KeyEvent evt) {                                   
        ut.soloDecimales(evt);
    }                                  

    private void txtVenta2KeyTyped(java.awt.event.KeyEvent evt) {                                   
        ut.soloDecimales(evt);
    }                                  

    /**
     * After each key release, the whole text is replaced by ut.mascaraDecimal's formatted version
     * of it.
     */
    private void txtStockKeyReleased(java.awt.event.KeyEvent evt) {                                     
        txtStock.setText(ut.mascaraDecimal(txtStock.getText()));
    }                                    

    private void txtStockminimoKeyReleased(java.awt.event.KeyEvent evt) {                                           
        txtStockminimo.setText(ut.mascaraDecimal(txtStockminimo.getText()));
    }                                          

    private void txtCompraKeyReleased(java.awt.event.KeyEvent evt) {                                      
        txtCompra.setText(ut.mascaraDecimal(txtCompra.getText()));
    }                                     

    private void txtVenta1KeyReleased(java.awt.event.KeyEvent evt) {                                      
        txtVenta1.setText(ut.mascaraDecimal(txtVenta1.getText()));
    }                                     

    private void txtVenta2KeyReleased(java.awt.event.KeyEvent evt) {                                      
        txtVenta2.setText(ut.mascaraDecimal(txtVenta2.getText()));
    }                                     

    private void txtVenta1FocusLost(java.awt.event.FocusEvent evt) {                                    
        if (txtVenta1.getText().equals("")) {
            txtVenta1.setText("0,00");
        }
        txtVenta1.setText(ut.cambDecimal(ut.cambNumero(txtVenta1.getText())));
    }                                   

    private void txtVenta2FocusLost(java.awt.event.FocusEvent evt) {                                    
        if (txtVenta2.getText().equals("")) {
            txtVenta2.setText("0,00");
        }
        txtVenta2.setText(ut.cambDecimal(ut.cambNumero(txtVenta2.getText())));
    }                                   

    private void formKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_formKeyPressed

    /**
     * Opens the paint search dialog modally; this handler reads nothing back from it.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        FormBuscadorPinturas dialog = new FormBuscadorPinturas(null, true, 0);
        dialog.show();
    }//GEN-LAST:event_jButton5ActionPerformed

    /**
     * Prints barcode labels only when both the barcode and the description have text.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        if (txtCodigoBarra.getText().trim().length() > 0 && txtDescripcion.getText().trim().length() > 0) {
            List<String[]> lis = new ArrayList<String[]>();
            // Adds one row per requested copy, each holding the description, the barcode and an
            // empty third value. A spin value of 3 gives three identical rows, and 0 gives an
            // empty list.
            for (int i = 0; i < jSpinField1.getValue(); i++) {
                String[] dat = {txtDescripcion.getText(), txtCodigoBarra.getText(), ""};
                lis.add(dat);
            }
            // quotes are doubled so the barcode stays a literal inside the SQL
            String codigoSql = txtCodigoBarra.getText().replace("'", "''");
            try {
                RepCodbarra r = new RepCodbarra();
                r.runReport(lis);
                // After the report call returns, the printed flag for this barcode is written as
                // 1. If the report throws, the catch writes 0 instead.
                ut.executeSQL("UPDATE productos_repuesto SET  prr_impreso=1 WHERE prr_codigo='" + codigoSql + "'");
            } catch (Exception e) {
                ut.executeSQL("UPDATE productos_repuesto SET  prr_impreso=0 WHERE prr_codigo='" + codigoSql + "'");
            }
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    private void txtCodigoBarraFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodigoBarraFocusLost
        aMayuscula();
    }//GEN-LAST:event_txtCodigoBarraFocusLost

    private void txtCodigoBarraKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoBarraKeyReleased
    }//GEN-LAST:event_txtCodigoBarraKeyReleased

    /**
     * Replaces a lowercase typed character with its uppercase form before it is inserted.
     */
    private void txtCodigoBarraKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoBarraKeyTyped
        aMayuscula(evt);
    }//GEN-LAST:event_txtCodigoBarraKeyTyped

    /**
     * Enter moves focus to Guardar, where Enter or F5 then saves.
     */
    private void txtObservacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtObservacionKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtObservacionKeyPressed

    private void txtVenta3FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtVenta3FocusGained
    }//GEN-LAST:event_txtVenta3FocusGained

    private void txtVenta3FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtVenta3FocusLost
        if (txtVenta3.getText().equals("")) {
            txtVenta3.setText("0,00");
        }
        txtVenta3.setText(ut.cambDecimal(ut.cambNumero(txtVenta3.getText())));
    }//GEN-LAST:event_txtVenta3FocusLost

    private void txtVenta3KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVenta3KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
           txtObservacion.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtVenta3KeyPressed

    private void txtVenta3KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVenta3KeyReleased
        txtVenta3.setText(ut.mascaraDecimal(txtVenta3.getText()));
    }//GEN-LAST:event_txtVenta3KeyReleased

    private void txtVenta3KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVenta3KeyTyped
    }//GEN-LAST:event_txtVenta3KeyTyped

    /**
     * Opens the category maintenance dialog with the current user. The dialog is modal, so show()
     * blocks, and the list is reloaded only after it closes to pick up added or renamed
     * categories. The selection returns to the placeholder.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        FormAdministrarClasificacionProPintura dialog=new FormAdministrarClasificacionProPintura(null,true);
        dialog.Login(usuario, true, null);
        dialog.show();
        addItemClasificacion(0);
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Enables or disables the editable product fields and the barcode field together. Stock is set
     * last: with noHabilitarStock at 1 it stays disabled whatever enable is, and modificar can
     * override that afterwards for certain users.
     */
    public static void setEnable(boolean enable) {
        txtDescripcion.setEnabled(enable);
        txtStock.setEnabled(enable);
        txtStockminimo.setEnabled(enable);
        txtCompra.setEnabled(enable);
        txtVenta1.setEnabled(enable);
        txtVenta2.setEnabled(enable);
        txtVenta3.setEnabled(enable);
        txtObservacion.setEnabled(enable);
        cmbEstado.setEnabled(enable);
        txtCodigoBarra.setEnabled(enable);
        if (noHabilitarStock == 1) {
            txtStock.setEnabled(false);
        } else {
            txtStock.setEnabled(enable);
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Launches the dialog on its own, with no parent and no user id set; closing it ends
            // the JVM.
            public void run() {
                AdministrarProductosPinturas dialog = new AdministrarProductosPinturas(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public static javax.swing.JButton btnCancelar;
    /**
     * The components are static so that the static methods pasarID, setEnable and iniciarAgregar
     * can reach them. Building a second dialog repoints them to the new one.
     */
    public static javax.swing.JButton btnGuardar;
    public static javax.swing.JButton btnModificar;
    public static javax.swing.JButton btnSalir;
    private static javax.swing.JComboBox<String> cmbCategoria;
    private static javax.swing.JComboBox<String> cmbEstado;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton5;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JScrollPane jScrollPane1;
    private com.toedter.components.JSpinField jSpinField1;
    public static javax.swing.JTextField txtCodigo;
    public static javax.swing.JTextField txtCodigoBarra;
    public static javax.swing.JTextField txtCompra;
    public static javax.swing.JTextField txtDescripcion;
    private static javax.swing.JTextArea txtObservacion;
    public static javax.swing.JTextField txtStock;
    public static javax.swing.JTextField txtStockminimo;
    public static javax.swing.JTextField txtVenta1;
    public static javax.swing.JTextField txtVenta2;
    public static javax.swing.JTextField txtVenta3;
    // End of variables declaration//GEN-END:variables
     public static int OPERACION=0;
     /**
      * User id set by Login and written as creator and modifier of saved rows; modificar also
      * compares against it.
      */
     public static int usuario;
     /**
      * Helper shared by all handlers for number formatting, input filtering, current date, machine
      * name and raw SQL.
      */
     public static final utGen ut = new utGen();
     /**
      * Panel configuration read once when the class loads; its deposit is stamped on every saved
      * product.
      */
     public static PanControlVO conf = DAOPanControl.busca();
     /**
      * Nothing in this class sets it to 1; when it is 1, Guardar closes the dialog after an
      * insert, and the field then holds the new product code.
      */
     public static int cerrarPasar = 0;
     /**
      * When it is 1, the stock field stays disabled and Enter from the description skips it.
      */
     public static int noHabilitarStock = 0;
    
    /**
     * Resets the form for a new barcode search. It sets the insert caption, turns Modificar off,
     * previews the next code, empties the barcode and gives it focus, and zeroes the numbers.
     * Guardar's enabled state is left as it was.
     */
    private void iniciar() {
        btnGuardar.setText("F5 GUARDAR");
        btnModificar.setEnabled(false);
        txtCodigo.setText(DAOProductos_pintura.max()+1+"");
        txtCodigoBarra.setEnabled(true);
        txtCodigoBarra.setText("");
        txtDescripcion.setText("");
        txtStock.setText("0,00");
        txtStockminimo.setText("0,00");
        txtCompra.setText("0,00");
        txtVenta1.setText("0,00");
        txtVenta2.setText("0,00");
        txtVenta3.setText("0,00");
        txtObservacion.setText("");
        OPERACION = 0;
        cmbEstado.setSelectedIndex(0);
        txtCodigoBarra.requestFocus();
    }
    /**
     * Prepares an insert after a lookup found nothing. Unlike iniciar, it keeps the barcode,
     * enables Guardar and puts focus on the description.
     */
    public static void iniciarAgregar(){
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.setEnabled(true);
        btnModificar.setEnabled(false);
        txtCodigo.setText(DAOProductos_pintura.max()+1+"");
        txtDescripcion.setText("");
        txtObservacion.setText("");
        txtStock.setText("0,00");
        txtStockminimo.setText("0,00");
        txtCompra.setText("0,00");
        txtVenta1.setText("0,00");
        txtVenta2.setText("0,00");
        txtVenta3.setText("0,00");
        txtDescripcion.requestFocus();
        cmbEstado.setSelectedIndex(0);
        OPERACION = 0;
    }

    /**
     * Stores the user id only; the login flag and the user data are ignored.
     */
    @Override
    public void Login(final int idUsuario, boolean login, UsuarioVO datosUsuario) {
        usuario = idUsuario;
    }
      /**
       * Maps F11, F5, F6 and F8 to Salir, Guardar, Modificar and Cancelar. doClick does nothing
       * while a button is disabled, so the keys follow the current mode.
       */
      private void botonGen(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F6) {
            btnModificar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
    }
    /**
     * Upper-cases the whole barcode text; used on focus loss.
     */
    private void aMayuscula() {
        txtCodigoBarra.setText(txtCodigoBarra.getText().toUpperCase());
    }
    /**
     * Changing the key char in keyTyped makes the field insert the uppercase letter, so a typed
     * "a" appears as "A".
     */
    private void aMayuscula(java.awt.event.KeyEvent evt) {
        char c = evt.getKeyChar();
        if (Character.isLowerCase(c)) {
            evt.setKeyChar(Character.toUpperCase(c));
        }
    }

    /**
     * Enables stock editing for two fixed user ids and disables it for every other user,
     * overriding setEnable's choice.
     */
    public void modificar() {
        if (usuario == 1989 || usuario==36) {
            txtStock.setEnabled(true);
        } else {
            txtStock.setEnabled(false);
        }
    }
    
}
