/*
 * Swing dialog for entering and editing spare-part products. The operator types or scans a barcode
 * and presses Enter, and the form either loads the stored product read-only or clears itself for a
 * new entry with the next internal number. All widgets and settings live in static fields, so
 * static helpers such as pasarID, addItemMarca, addItemProveedor, setEnable and iniciarAgregar can
 * be called from other forms, but only after an instance has run initComponents. Saving builds a
 * Productos_repuestoVO from the fields and inserts or modifies it through DAOProductos_repuesto,
 * picking between the two by the text on the save button. Function keys F5, F6, F8 and F11 are
 * routed to the four action buttons from most focusable controls.
 */
package formularios.Repuestos;

import Controler.DAOPanControl;
import Controler.DAOProductos_repuesto;
import Controler.DAOProveedor_respuesto;
import Controler.DAOUbicacion_repuesto;

import Model.PanControlVO;
import Model.Productos_repuestoVO;
import Model.Proveedor_respuestoVO;
import Model.Ubicacion_repuestoVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.RepCodbarra;
import Util.utGen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

/**
 * Implements InterfaceSeguridad so a caller can pass the logged-in user id through Login before
 * showing the dialog. That id is stamped on each saved or modified record and decides in modificar
 * whether stock may be edited.
 */
public class AdministrarProductosRepuesto extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Barcode to preload when the window opens; formWindowOpened passes it to pasarID unless it is
     * still the empty string. The constructor resets it, so set it with setCodigoProducto after
     * construction and before the dialog becomes visible.
     */
    private String codigoProducto = "";

    public String getCodigoProducto() {
        return codigoProducto;
    }

    public void setCodigoProducto(String codigoProducto) {
        this.codigoProducto = codigoProducto;
    }

    /**
     * Loads a product by barcode into the shared static fields, repeating the steps Enter performs
     * in txtCodigoBarraKeyPressed. A DAO result whose prr_cod is 0 is read as not found and
     * switches the form into new-entry mode, keeping the typed barcode. Otherwise the fields are
     * filled and locked, Modificar is offered, and Guardar stays disabled until the user chooses
     * to edit.
     */
    static void pasarID(String codigo) {
        txtCodigoBarra.setText(codigo);
        Productos_repuestoVO producto = new Productos_repuestoVO();
        producto = DAOProductos_repuesto.buscaProductos_repuesto(txtCodigoBarra.getText());
        if (producto.getPrr_cod() == 0) {
            setEnable(true);
            btnModificar.setEnabled(false);
            iniciarAgregar();
        } else {
            setEnable(false);
            btnModificar.setEnabled(true);
            btnGuardar.setEnabled(false);
            txtCodigo.setText(producto.getPrr_cod() + "");
            txtDescripcion.setText(producto.getPrr_descripcion());
            // Numbers are shown through ut.cambDecimal, the same formatter the focus-lost handlers
            // apply, so loaded values look like typed ones.
            txtStock.setText(ut.cambDecimal(producto.getPrr_stock()));
            txtStockminimo.setText(ut.cambDecimal(producto.getPrr_stockminimo()));
            txtCompra.setText(ut.cambDecimal(producto.getPrr_compra()));
            txtVenta1.setText(ut.cambDecimal(producto.getPrr_venta1()));
            txtVenta2.setText(ut.cambDecimal(producto.getPrr_venta2()));
            txtVenta3.setText(ut.cambDecimal(producto.getPrr_venta3()));

            // Reloading both combos from the DAOs preselects the stored location and supplier ids;
            // an id not present in the lists leaves the placeholder selected.
            addItemMarca(producto.getPrr_ubicacion());
            addItemProveedor(producto.getPrr_proveedor());
            txtObservacion.setText(producto.getPrr_observacion());
            // Estado is stored as the combo index itself, where 1 and 2 are the two entries after
            // the placeholder. A stored value outside 0 to 2 makes setSelectedIndex throw
            // IllegalArgumentException.
            cmbEstado.setSelectedIndex(producto.getPrr_estado());
        }
    }

    /**
     * Creates new form AdministrarProductosRepuesto
     */
    public AdministrarProductosRepuesto(JDialog parent, boolean modal) {
        // The components must exist before the combos are filled, so initComponents runs first.
        // Passing 0 as the code to select leaves both lists on the placeholder, unless a DAO row
        // itself has id 0.
        super(parent, modal);
        initComponents();
        codigoProducto = "";
        addItemMarca(0);
        addItemProveedor(0);
    }

    /**
     * Rebuilds the location combo from DAOUbicacion_repuesto and selects the entry whose getUbr_id
     * equals codigo. The list index is shifted by one because the String placeholder occupies
     * combo index 0: a match at list position 2 becomes combo index 3. With duplicate ids the last
     * match wins. With no match the placeholder stays selected, and valido later rejects it
     * because a String cannot be cast to Ubicacion_repuestoVO.
     */
    public static void addItemMarca(int codigo) {
        cmbUbicacion.removeAllItems();
        cmbUbicacion.addItem("SELECCIONA");
        List<Ubicacion_repuestoVO> lista = DAOUbicacion_repuesto.listarUbicacion_repuesto();
        int mostrar = -1;
        // Adds all locations as items
        for (int i = 0; i < lista.size(); i++) {
            Ubicacion_repuestoVO c = lista.get(i);
            if (codigo == c.getUbr_id()) {
                mostrar = i;
            }
            cmbUbicacion.addItem(c);
        }
        if (mostrar >= 0) {
            cmbUbicacion.setSelectedIndex(mostrar + 1);
        } else {
            cmbUbicacion.setSelectedIndex(0);
        }
    }

        /**
         * Same scheme as addItemMarca, applied to suppliers and matching on getPrr_id. The
         * placeholder is a String, so the cast in btnGuardarActionPerformed fails for it and the
         * product is saved with supplier 0; a supplier is therefore optional while a location is
         * not.
         */
        public static void addItemProveedor(int codigo) {
        cmbProveedor.removeAllItems();
        cmbProveedor.addItem("SELECCIONA");
        List<Proveedor_respuestoVO> lista = DAOProveedor_respuesto.listarProveedor_respuesto();
        int mostrar = -1;
        // Adds all suppliers as items
        for (int i = 0; i < lista.size(); i++) {
            Proveedor_respuestoVO c = lista.get(i);
            if (codigo == c.getPrr_id()) {
                mostrar = i;
            }
            cmbProveedor.addItem(c);
        }
        if (mostrar >= 0) {
            cmbProveedor.setSelectedIndex(mostrar + 1);
        } else {
            cmbProveedor.setSelectedIndex(0);
        }

    }
    /**
     * Builds every widget, places it with absolute coordinates on a 701 by 574 dialog, and wires
     * each listener to the handler methods below. Because the widget fields are static,
     * constructing a second dialog repoints them at the new components, and the static helpers
     * then act on the newest instance.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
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
        jLabel9 = new javax.swing.JLabel();
        txtVenta2 = new javax.swing.JTextField();
        btnSalir = new javax.swing.JButton();
        btnGuardar = new javax.swing.JButton();
        btnModificar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jSpinField1 = new com.toedter.components.JSpinField();
        cmbUbicacion = new javax.swing.JComboBox<>();
        jLabel10 = new javax.swing.JLabel();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jLabel11 = new javax.swing.JLabel();
        cmbProveedor = new javax.swing.JComboBox<>();
        jLabel12 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        cmbEstado = new javax.swing.JComboBox<>();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtObservacion = new javax.swing.JTextArea();
        jLabel14 = new javax.swing.JLabel();
        txtVenta3 = new javax.swing.JTextField();

        // Closing the window only disposes it; main adds its own listener to end the process when
        // the dialog is run standalone.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // Key events that reach the dialog itself go through botonGen, so the function-key
        // shortcuts also work while the dialog holds focus.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 204));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("INVENTARIO INICIAL - CARGA DE REPUESTOS");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 640, 20));

        jLabel2.setText("NRO INTERNO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 40, 110, 20));

        txtCodigo.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCodigo.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        // The internal number is display-only; iniciar and the save path write it from the DAO
        // maximum.
        txtCodigo.setEnabled(false);
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 40, 190, -1));

        jLabel3.setText("CÓDIGO DE BARRA:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 120, 20));

        txtCodigoBarra.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCodigoBarra.setDisabledTextColor(new java.awt.Color(0, 102, 0));
        // Losing focus upper-cases the whole barcode. This covers pasted text, which does not pass
        // through the keyTyped conversion.
        txtCodigoBarra.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCodigoBarraFocusLost(evt);
            }
        });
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

        jLabel4.setText("DESCRIPCIÓN:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 120, 20));

        txtDescripcion.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtDescripcion.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        // The data fields start disabled and stay that way until setEnable(true) is called, either
        // by a not-found lookup or by Modificar.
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

        jLabel8.setText("P. DE VENTA 1 HVN:");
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

        jLabel9.setText("UBICACION:");
        getContentPane().add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 310, 120, 20));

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
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 470, 150, 50));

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
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 470, 150, 50));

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
        getContentPane().add(btnModificar, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 470, 150, 50));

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
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 470, 150, 50));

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

        // Number of barcode labels to print, starting at one; jButton1ActionPerformed adds one
        // report row per unit.
        jSpinField1.setValue(1);
        getContentPane().add(jSpinField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 70, 50, -1));

        cmbUbicacion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbUbicacionFocusLost(evt);
            }
        });
        cmbUbicacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbUbicacionKeyPressed(evt);
            }
        });
        getContentPane().add(cmbUbicacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 310, 250, -1));

        jLabel10.setText("PRECIO DE VENTA 2:");
        getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 250, 120, 20));

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/add2.png"))); // NOI18N
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 310, 40, 20));

        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/add2.png"))); // NOI18N
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 340, 40, 20));

        jLabel11.setText("PROVEEDOR:");
        getContentPane().add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 340, 120, 20));

        cmbProveedor.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbProveedorFocusLost(evt);
            }
        });
        cmbProveedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbProveedorKeyPressed(evt);
            }
        });
        getContentPane().add(cmbProveedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 340, 250, -1));

        jLabel12.setText("ESTADO:");
        getContentPane().add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 130, 90, 20));

        jLabel13.setText("OBSERVACION:");
        getContentPane().add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 370, 100, 20));

        // Index 0 is the placeholder that valido rejects. The selected index is what gets saved as
        // prr_estado, so reordering these entries changes the meaning of stored values.
        cmbEstado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "--SELECCIONAR--", "NUEVO", "USADO" }));
        getContentPane().add(cmbEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 130, 190, -1));

        txtObservacion.setColumns(20);
        txtObservacion.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtObservacion.setRows(1);
        txtObservacion.setTabSize(1);
        txtObservacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtObservacionKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(txtObservacion);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 370, 460, 70));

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

        setSize(new java.awt.Dimension(701, 574));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Cancel resets the form to a blank new entry; nothing already saved is touched.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        iniciar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    /**
     * iniciar runs first so that a preload from codigoProducto overwrites the blank form rather
     * than being cleared by it.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        iniciar();
        if (!codigoProducto.equals("")) {
            pasarID(codigoProducto);
        }
    }//GEN-LAST:event_formWindowOpened

    /**
     * Checks the barcode, description, location and estado in that order and stops at the first
     * failure, showing a message and focusing the offending control. Stock and prices are not
     * checked here because the focus-lost handlers and ut.cambNumero turn their text into numbers.
     * Returns true only when all four checks pass.
     */
    private boolean valido() {
        boolean volver = false;
        // Valida que todos lo campos deben estar llenos
        if (txtCodigoBarra.getText().length() > 0) {
            volver = true;
        } else {
            volver = false;
            JOptionPane.showMessageDialog(null, "Codigo Barra no pueder vacío");
            txtCodigoBarra.requestFocus();
            return volver;
        }
        if (txtDescripcion.getText().length() > 0) {
            volver = true;
        } else {
            volver = false;
            JOptionPane.showMessageDialog(null, "Descripcion no pueder vacío");
            txtDescripcion.requestFocus();
            return volver;
        }
        // The cast is the location check: the String placeholder throws ClassCastException, which
        // is caught and reported, while a real Ubicacion_repuestoVO passes.
        try {
            Ubicacion_repuestoVO obj = (Ubicacion_repuestoVO) cmbUbicacion.getSelectedItem();
            volver = true;
        } catch (Exception e) {
            volver = false;
            cmbUbicacion.requestFocus();
            JOptionPane.showMessageDialog(null, "Ubicacion no pueder vacío");
            return volver;
        }

        // Index 0 is --SELECCIONAR--, so only NUEVO or USADO pass.
        if (cmbEstado.getSelectedIndex() > 0) {
            volver = true;
        } else {
            volver = false;
            JOptionPane.showMessageDialog(null, "Seleccionar estado");
            cmbEstado.requestFocus();
            return volver;

        }

        return volver;
    }
    /**
     * Runs on a mouse click, or through doClick from Enter on the button or from F5 wherever
     * botonGen is hooked. Once valido passes, it copies each field into a new VO. It stamps the
     * user, the current date and the machine name into both the creation and modification columns,
     * and the warehouse from the cached system settings. The save-button text then chooses between
     * insert and modify.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        //agregar productos o actulizarlos
        if (valido()) {

            Productos_repuestoVO productos_repuesto = new Productos_repuestoVO();
            productos_repuesto.setPrr_codigo(txtCodigoBarra.getText());
            productos_repuesto.setPrr_descripcion(txtDescripcion.getText());
            // ut.cambNumero turns the formatted field text back into a number. The focus-lost
            // handlers keep these fields in the format it reads and replace empty text with 0,00.
            productos_repuesto.setPrr_stock(ut.cambNumero(txtStock.getText()));
            productos_repuesto.setPrr_stockminimo(ut.cambNumero(txtStockminimo.getText()));
            productos_repuesto.setPrr_compra(ut.cambNumero(txtCompra.getText()));
            productos_repuesto.setPrr_venta1(ut.cambNumero(txtVenta1.getText()));
            productos_repuesto.setPrr_venta2(ut.cambNumero(txtVenta2.getText()));
            productos_repuesto.setPrr_venta3(ut.cambNumero(txtVenta3.getText()));
            productos_repuesto.setPrr_usuario(usuario);
            productos_repuesto.setPrr_fechaingreso(ut.fechaActual());
            productos_repuesto.setPrr_maquina(ut.nombrePC());
            productos_repuesto.setPrr_usuariomodificado(usuario);
            productos_repuesto.setPrr_fechamodificado(ut.fechaActual());
            productos_repuesto.setPrr_maquinamodificado(ut.nombrePC());
            productos_repuesto.setPrr_borrado(0);
            productos_repuesto.setPrr_deposito(conf.getPc_deposito());
            productos_repuesto.setPrr_observacion(txtObservacion.getText());
            // A supplier is optional: the placeholder fails the cast and the product is saved with
            // supplier id 0.
            try {
              Proveedor_respuestoVO proveedores = (Proveedor_respuestoVO) cmbProveedor.getSelectedItem();
              productos_repuesto.setPrr_proveedor(proveedores.getPrr_id());
        }catch (Exception e){
            productos_repuesto.setPrr_proveedor(0);
        }
            productos_repuesto.setPrr_estado(cmbEstado.getSelectedIndex());

            // No catch is needed here because valido has already rejected the placeholder
            // location.
            Ubicacion_repuestoVO ubicacion = (Ubicacion_repuestoVO) cmbUbicacion.getSelectedItem();
            productos_repuesto.setPrr_ubicacion(ubicacion.getUbr_id());
            //agregar nuevo
            if (btnGuardar.getText().equals("F5 GUARDAR")) {
                // The number iniciar showed is replaced by a fresh max() + 1, so rows added
                // elsewhere in the meantime raise it. For example, a maximum of 41 gives 42, which
                // is written into the field and then parsed into the VO.
                txtCodigo.setText((DAOProductos_repuesto.max() + 1) + "");
                productos_repuesto.setPrr_cod(Integer.parseInt(txtCodigo.getText()));
                //INSERT A BASE DE DATOS
                if (DAOProductos_repuesto.insert(productos_repuesto)) {
                    JOptionPane.showMessageDialog(null, "Guardado correctamente!");
                    // When a caller has set cerrarPasar to 1, the first successful insert stores
                    // the new internal code in cerrarPasar and disposes the dialog, so the caller
                    // can read that code afterwards. iniciar still runs after dispose.
                    if (cerrarPasar == 1) {
                        cerrarPasar = (productos_repuesto.getPrr_cod());
                        dispose();
                    }
                    iniciar();
                }
            } else {

                // Update mode keeps the internal number that pasarID or the Enter lookup put in
                // txtCodigo, so the record that was loaded is the one modified.
                productos_repuesto.setPrr_cod(Integer.parseInt(txtCodigo.getText()));

                if (DAOProductos_repuesto.modify(productos_repuesto)) {
                    // On success the form is reset before the message appears, and iniciar renames
                    // the button back to F5 GUARDAR, which returns the form to insert mode.
                    iniciar();
                    JOptionPane.showMessageDialog(null, "Modificado correctamente!");
                }
            }
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    /**
     * Unlocks the loaded product for editing and switches the save button into update mode by
     * renaming it ACTUALIZAR, the text btnGuardarActionPerformed tests against. The barcode is
     * locked so the record stays tied to the barcode it was loaded by.
     */
    private void btnModificarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnModificarActionPerformed
        OPERACION = 1;
        setEnable(true);
        btnModificar.setEnabled(false);
        btnGuardar.setEnabled(true);
        btnGuardar.setText("ACTUALIZAR");
        OPERACION = 1;
        txtDescripcion.requestFocus();
        txtCodigoBarra.setEnabled(false);
        // modificar runs after setEnable(true), so its per-user stock rule has the last word over
        // the stock field.
        modificar();
    }//GEN-LAST:event_btnModificarActionPerformed

    /**
     * Enter looks up the typed barcode and either fills the form read-only or prepares a new
     * entry. This repeats pasarID step for step, so the two must change together to keep lookups
     * consistent.
     */
    private void txtCodigoBarraKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoBarraKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            Productos_repuestoVO producto = new Productos_repuestoVO();
            producto = DAOProductos_repuesto.buscaProductos_repuesto(txtCodigoBarra.getText());

            if (producto.getPrr_cod() == 0) {

                setEnable(true);
                btnModificar.setEnabled(false);
                iniciarAgregar();
            } else {
                setEnable(false);
                btnModificar.setEnabled(true);
                btnGuardar.setEnabled(false);
                txtCodigo.setText(producto.getPrr_cod() + "");
                txtDescripcion.setText(producto.getPrr_descripcion());
                txtStock.setText(ut.cambDecimal(producto.getPrr_stock()));
                txtStockminimo.setText(ut.cambDecimal(producto.getPrr_stockminimo()));
                txtCompra.setText(ut.cambDecimal(producto.getPrr_compra()));
                txtVenta1.setText(ut.cambDecimal(producto.getPrr_venta1()));
                txtVenta2.setText(ut.cambDecimal(producto.getPrr_venta2()));
                txtVenta3.setText(ut.cambDecimal(producto.getPrr_venta3()));
                addItemMarca(producto.getPrr_ubicacion());
                addItemProveedor(producto.getPrr_proveedor());
                txtObservacion.setText(producto.getPrr_observacion());
                cmbEstado.setSelectedIndex(producto.getPrr_estado());

            }
        }
        // botonGen runs for every key, Enter included, so the function keys work while the barcode
        // field has focus.
        botonGen(evt);
    }//GEN-LAST:event_txtCodigoBarraKeyPressed

    private void txtStockminimoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtStockminimoActionPerformed
    }//GEN-LAST:event_txtStockminimoActionPerformed

    private void txtDescripcionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDescripcionKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            // When noHabilitarStock is 1 the stock field stays disabled, so Enter jumps over it to
            // the minimum stock field.
            if (noHabilitarStock == 1) {
                txtStockminimo.requestFocus();
            } else {
                txtStock.requestFocus();
            }
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDescripcionKeyPressed

    /**
     * Enter walks focus down the form: stock, minimum stock, purchase price, the three sale
     * prices, location, supplier, observation, and finally the save button.
     */
    private void txtStockKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtStockKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtStockminimo.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtStockKeyPressed

    private void txtStockminimoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtStockminimoKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtCompra.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtStockminimoKeyPressed

    private void txtCompraKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCompraKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtVenta1.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCompraKeyPressed

    private void txtVenta1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVenta1KeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtVenta2.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtVenta1KeyPressed

    private void txtVenta2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVenta2KeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtVenta3.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtVenta2KeyPressed

    /**
     * Enter on a focused action button clicks it, the same as a mouse click.
     */
    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnGuardarKeyPressed

        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnGuardar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnGuardarKeyPressed

    private void btnModificarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnModificarKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnModificar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnModificarKeyPressed

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnCancelar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnCancelarKeyPressed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void txtDescripcionFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDescripcionFocusGained
        txtDescripcion.selectAll();
    }//GEN-LAST:event_txtDescripcionFocusGained

    /**
     * Empty text becomes 0,00 first so that cambNumero has something to parse. The value is then
     * round-tripped through cambNumero and cambDecimal, so whatever was typed is shown in the
     * standard format. Minimum stock, purchase price and the three sale prices use the same
     * pattern.
     */
    private void txtStockFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtStockFocusLost
        if (txtStock.getText().equals("")) {
            txtStock.setText("0,00");
        }
        txtStock.setText(ut.cambDecimal(ut.cambNumero(txtStock.getText())));
    }//GEN-LAST:event_txtStockFocusLost

    private void txtStockminimoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtStockminimoFocusLost
        if (txtStockminimo.getText().equals("")) {
            txtStockminimo.setText("0,00");
        }
        txtStockminimo.setText(ut.cambDecimal(ut.cambNumero(txtStockminimo.getText())));
    }//GEN-LAST:event_txtStockminimoFocusLost

    private void txtCompraFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCompraFocusLost
        if (txtCompra.getText().equals("")) {
            txtCompra.setText("0,00");
        }
        txtCompra.setText(ut.cambDecimal(ut.cambNumero(txtCompra.getText())));
    }//GEN-LAST:event_txtCompraFocusLost

    /**
     * Selecting everything on focus lets a new value replace the old one by typing over it.
     */
    private void txtStockFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtStockFocusGained
        txtStock.selectAll();
    }//GEN-LAST:event_txtStockFocusGained

    private void txtStockminimoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtStockminimoFocusGained
        txtStockminimo.selectAll();
    }//GEN-LAST:event_txtStockminimoFocusGained

    private void txtCompraFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCompraFocusGained
        txtCompra.selectAll();
    }//GEN-LAST:event_txtCompraFocusGained

    private void txtVenta1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtVenta1FocusGained
        txtVenta1.selectAll();
    }//GEN-LAST:event_txtVenta1FocusGained

    private void txtVenta2FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtVenta2FocusGained
        txtVenta2.selectAll();
    }//GEN-LAST:event_txtVenta2FocusGained

    /**
     * Each typed key is handed to ut.soloDecimales, which filters what may enter the numeric
     * field.
     */
    private void txtStockKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtStockKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtStockKeyTyped

    private void txtStockminimoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtStockminimoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtStockminimoKeyTyped

    private void txtCompraKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCompraKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtCompraKeyTyped

    private void txtVenta1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVenta1KeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtVenta1KeyTyped

    private void txtVenta2KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVenta2KeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtVenta2KeyTyped

    /**
     * After each key release, ut.mascaraDecimal rewrites the text, so the field shows a formatted
     * value while typing, before the focus-lost normalisation runs.
     */
    private void txtStockKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtStockKeyReleased
        txtStock.setText(ut.mascaraDecimal(txtStock.getText()));
    }//GEN-LAST:event_txtStockKeyReleased

    private void txtStockminimoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtStockminimoKeyReleased
        txtStockminimo.setText(ut.mascaraDecimal(txtStockminimo.getText()));
    }//GEN-LAST:event_txtStockminimoKeyReleased

    private void txtCompraKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCompraKeyReleased
        txtCompra.setText(ut.mascaraDecimal(txtCompra.getText()));
    }//GEN-LAST:event_txtCompraKeyReleased

    private void txtVenta1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVenta1KeyReleased
        txtVenta1.setText(ut.mascaraDecimal(txtVenta1.getText()));
    }//GEN-LAST:event_txtVenta1KeyReleased

    private void txtVenta2KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVenta2KeyReleased
        txtVenta2.setText(ut.mascaraDecimal(txtVenta2.getText()));
    }//GEN-LAST:event_txtVenta2KeyReleased

    private void txtVenta1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtVenta1FocusLost
        if (txtVenta1.getText().equals("")) {
            txtVenta1.setText("0,00");
        }
        txtVenta1.setText(ut.cambDecimal(ut.cambNumero(txtVenta1.getText())));
    }//GEN-LAST:event_txtVenta1FocusLost

    private void txtVenta2FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtVenta2FocusLost
        if (txtVenta2.getText().equals("")) {
            txtVenta2.setText("0,00");
        }
        txtVenta2.setText(ut.cambDecimal(ut.cambNumero(txtVenta2.getText())));
    }//GEN-LAST:event_txtVenta2FocusLost

    private void formKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_formKeyPressed

    /**
     * Opens the product search dialog with the argument 0 and returns without reading anything
     * back from it.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        FormBuscadorProRepuesto dialog = new FormBuscadorProRepuesto(null, true, 0);
        dialog.show();
    }//GEN-LAST:event_jButton5ActionPerformed

    /**
     * Prints barcode labels only when both the barcode and the description are non-blank after
     * trimming. Each label is a row of description, barcode and an empty third value, repeated
     * jSpinField1 times; a spinner value of 3 gives three identical rows. After the report runs,
     * the product is flagged prr_impreso=1, and an exception from the report sets the flag to 0
     * instead.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        if (txtCodigoBarra.getText().trim().length() > 0 && txtDescripcion.getText().trim().length() > 0) {
            List<String[]> lis = new ArrayList<>();
            for (int i = 0; i < jSpinField1.getValue(); i++) {
                String[] dat = {txtDescripcion.getText(), txtCodigoBarra.getText(), ""};
                lis.add(dat);
            }
            // single quotes doubled so the barcode stays a literal in the SQL
            String codigoSql = txtCodigoBarra.getText().replace("'", "''");
            try {
                RepCodbarra r = new RepCodbarra();
                r.runReport(lis);
                //actualizar imprimido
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
     * Upper-cases each typed character before it is inserted, so a typed barcode ends up in
     * capitals; the focus-lost handler covers pasted text.
     */
    private void txtCodigoBarraKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoBarraKeyTyped
        aMayuscula(evt);
    }//GEN-LAST:event_txtCodigoBarraKeyTyped

    private void cmbUbicacionFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbUbicacionFocusLost
    }//GEN-LAST:event_cmbUbicacionFocusLost

    /**
     * A key press makes the location combo editable, applies SwingX autocompletion, and reopens
     * the popup so the matching list is visible. Enter moves focus on to the supplier combo. The
     * editor text field also gets a key listener that moves focus to the supplier combo on Enter.
     */
    private void cmbUbicacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbUbicacionKeyPressed
        JTextField editorcomp = (JTextField) cmbUbicacion.getEditor().getEditorComponent();
        editorcomp.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent ke) {
                int index = 0;

                for (int i = 0; i < cmbUbicacion.getItemCount() - 1; i++) {

                    if (cmbUbicacion.getItemAt(i).toString().contains(editorcomp.getText())) {
                        index = i;
                    }
                }

                if (ke.getKeyCode() == ke.VK_ENTER) {
                    cmbProveedor.requestFocus();
                }

            }
        });

        cmbUbicacion.setEditable(true);

        AutoCompleteDecorator.decorate(cmbUbicacion);
        cmbUbicacion.hidePopup();
        cmbUbicacion.showPopup();

        if (evt.getKeyCode() == evt.VK_ENTER) {
            cmbProveedor.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbUbicacionKeyPressed

    /**
     * Opens the location maintenance dialog with the current user. Because it is created modal,
     * show blocks here until it closes, so the reload below sees locations just added. Reloading
     * with id 0 returns the combo to the placeholder, so the previous choice must be made again.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        FormAdministrarUbicacionRepuesto dialog = new FormAdministrarUbicacionRepuesto(null, true);
        dialog.Login(usuario, true, null);
        dialog.show();
        //cada vez que se cierra la ventana actualiza la ubicación
        addItemMarca(0);
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Same flow as the location button, for suppliers: a blocking modal dialog, then a reload that
     * resets the selection to the placeholder.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        FormAdministrarProveedorRepuesto dialog = new FormAdministrarProveedorRepuesto(null, true);
        dialog.Login(usuario, true, null);
        dialog.show();
        // cada vez que se cierra la ventana actualiza los proveedores
        addItemProveedor(0);
    }//GEN-LAST:event_jButton3ActionPerformed

    private void cmbProveedorFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbProveedorFocusLost
    }//GEN-LAST:event_cmbProveedorFocusLost

    /**
     * Mirrors cmbUbicacionKeyPressed for the supplier combo: editable, autocompleted, popup
     * reopened, and Enter moving focus to the observation area.
     */
    private void cmbProveedorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbProveedorKeyPressed
        JTextField editorcomp = (JTextField) cmbProveedor.getEditor().getEditorComponent();
        editorcomp.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent ke) {
                int index = 0;

                for (int i = 0; i < cmbProveedor.getItemCount() - 1; i++) {

                    if (cmbProveedor.getItemAt(i).toString().contains(editorcomp.getText())) {
                        index = i;
                    }
                }

                if (ke.getKeyCode() == ke.VK_ENTER) {

                    txtObservacion.requestFocus();
                }
            }
        });

        cmbProveedor.setEditable(true);

        AutoCompleteDecorator.decorate(cmbProveedor);
        cmbProveedor.hidePopup();
        cmbProveedor.showPopup();

        if (evt.getKeyCode() == evt.VK_ENTER) {

            txtObservacion.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbProveedorKeyPressed

    /**
     * Enter moves focus to the save button, where a second Enter clicks it.
     */
    private void txtObservacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtObservacionKeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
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

    /**
     * Enter moves from the last price to the location combo, where typing opens the autocomplete
     * list.
     */
    private void txtVenta3KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVenta3KeyPressed
        if (evt.getKeyCode() == evt.VK_ENTER) {
            cmbUbicacion.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtVenta3KeyPressed

    private void txtVenta3KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVenta3KeyReleased
        txtVenta3.setText(ut.mascaraDecimal(txtVenta3.getText()));
    }//GEN-LAST:event_txtVenta3KeyReleased

    private void txtVenta3KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVenta3KeyTyped
    }//GEN-LAST:event_txtVenta3KeyTyped

    /**
     * Locks or unlocks the barcode, description, stock and price fields together; observation, the
     * combos and estado are not touched. The stock field is then forced off whenever
     * noHabilitarStock is 1, so that flag overrides an enable request, although modificar can
     * reopen the field afterwards.
     */
    public static void setEnable(boolean enable) {
        txtDescripcion.setEnabled(enable);
        txtStock.setEnabled(enable);
        txtStockminimo.setEnabled(enable);
        txtCompra.setEnabled(enable);
        txtVenta1.setEnabled(enable);
        txtVenta2.setEnabled(enable);
        txtVenta3.setEnabled(enable);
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
        // Standalone launcher: creates the dialog on the event thread with no parent and ends the
        // JVM when its window is closed. Login is not called, so usuario keeps its current value,
        // 0 by default.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                AdministrarProductosRepuesto dialog = new AdministrarProductosRepuesto(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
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
     * The widgets are static so the static helpers can reach them; they are null until the first
     * instance runs initComponents.
     */
    public static javax.swing.JButton btnGuardar;
    public static javax.swing.JButton btnModificar;
    public static javax.swing.JButton btnSalir;
    private static javax.swing.JComboBox<String> cmbEstado;
    public static javax.swing.JComboBox cmbProveedor;
    public static javax.swing.JComboBox cmbUbicacion;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton5;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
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


    public static int OPERACION = 0;
    /**
     * Logged-in user id set by Login. It is written to both the creator and the modifier columns
     * on save, passed to the location and supplier dialogs, and checked by modificar.
     */
    public static int usuario;

    /**
     * Shared helper for number formatting, the current date, the machine name and raw SQL
     * execution.
     */
    public static final  utGen ut = new utGen();

    /**
     * Read once when the class is initialised; this form uses only getPc_deposito from it, for
     * each saved product.
     */
    public static PanControlVO conf=DAOPanControl.busca();//datos de sistema
    /**
     * A caller sets this to 1 when it wants the dialog to close after the first successful insert;
     * it then holds the new product's internal code. Left at 0, the dialog stays open for further
     * entries.
     */
    public static int cerrarPasar=0;
    /**
     * When 1, stock cannot be typed: setEnable keeps the field off and Enter in the description
     * skips it. modificar does not consult this flag.
     */
    public static int noHabilitarStock=0;
    
    /**
     * Resets the form to a blank new entry. The save button returns to insert mode, max() + 1 is
     * shown as a preview of the next internal number, the numeric fields go to 0,00, each selector
     * goes to its first entry, and focus moves to the barcode. The fields keep whatever enabled
     * state they had; only the barcode is explicitly reopened.
     */
    private void iniciar() {
        btnGuardar.setText("F5 GUARDAR");
        btnModificar.setEnabled(false);
        txtCodigo.setText((DAOProductos_repuesto.max() + 1) + "");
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
        cmbUbicacion.setSelectedIndex(0);
        cmbProveedor.setSelectedIndex(0);
        cmbEstado.setSelectedIndex(0);
        txtCodigoBarra.setEnabled(true);

        txtCodigoBarra.requestFocus();
    }

    /**
     * Prepares a new product after a barcode was not found. It works like iniciar, except that the
     * barcode text is kept, the save button is enabled, and focus goes to the description. Callers
     * run setEnable(true) first, so the fields are already editable.
     */
    public static void iniciarAgregar() {
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.setEnabled(true);
        btnModificar.setEnabled(false);
        txtCodigo.setText((DAOProductos_repuesto.max() + 1) + "");
        txtDescripcion.setText("");
        txtObservacion.setText("");
        txtStock.setText("0,00");
        txtStockminimo.setText("0,00");
        txtCompra.setText("0,00");
        txtVenta1.setText("0,00");
        txtVenta2.setText("0,00");
        txtVenta3.setText("0,00");
        txtDescripcion.requestFocus();
        cmbUbicacion.setSelectedIndex(0);
        cmbEstado.setSelectedIndex(0);
        cmbProveedor.setSelectedIndex(0);
        OPERACION = 0;
    }

    /**
     * Only the numeric user id is kept; the login flag and the UsuarioVO are not used. Records
     * saved without a prior call are stamped with whatever usuario last held.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;

    }

    /**
     * Maps function keys to the action buttons: F11 exit, F5 save or update, F6 modify, F8 cancel.
     * doClick does nothing on a disabled button, so, for example, F6 has no effect until a lookup
     * has found a product.
     */
    private void botonGen(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_F11) {
            btnSalir.doClick();
        }
        if (evt.getKeyCode() == evt.VK_F5) {
            btnGuardar.doClick();
        }
        if (evt.getKeyCode() == evt.VK_F6) {
            btnModificar.doClick();
        }
        if (evt.getKeyCode() == evt.VK_F8) {
            btnCancelar.doClick();
        }

    }

    /**
     * Upper-cases the whole barcode text at once, as used when the field loses focus.
     */
    private void aMayuscula() {
        txtCodigoBarra.setText(txtCodigoBarra.getText().toUpperCase());
    }

    private void aMayuscula(java.awt.event.KeyEvent evt) {
        char c = evt.getKeyChar();
        if (Character.isLowerCase(c)) {
            evt.setKeyChar(Character.toUpperCase(c));
        }
    }
    /**
     * Decides whether stock may be edited during modification by comparing usuario with two fixed
     * ids. Any other user gets a disabled stock field, whatever noHabilitarStock says.
     */
    public void modificar(){
        if (usuario == 1989 || usuario == 36) {
            txtStock.setEnabled(true);
        } else {
            txtStock.setEnabled(false);
        }     
    }
}
