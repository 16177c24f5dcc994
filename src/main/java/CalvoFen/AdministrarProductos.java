/*
 * Provides a Swing dialog for creating and editing product records, keyed by barcode. A barcode
 * enters by the Enter key in its field or through the static pasarID and
 * modificarProductoMantenimiento methods, and is looked up with DAOProductos_calvofen. A result
 * whose prc_cod is 0 puts the form in add mode with the next internal number, and any other result
 * is shown read-only with Modificar enabled. Saving runs validar and then realizarOperacion, which
 * picks insert or modify from the Guardar button's label. The widgets are static fields assigned
 * in initComponents, so every static method works on the most recently constructed dialog and must
 * not run before one exists.
 */
package CalvoFen;

import Controler.DAOPanControl;
import Controler.DAOProductos_calvofen;

import Model.PanControlVO;
import Model.Productos_calvofenVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.RepCodbarra;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Implementing InterfaceSeguridad lets the caller pass in the logged-in user through Login, and
 * that id is stamped on every saved record.
 */
public class AdministrarProductos extends javax.swing.JDialog implements InterfaceSeguridad{
        /**
         * Set to 0 by iniciar and iniciarAgregar and to 1 by the Modificar handler; the
         * insert-or-modify choice in realizarOperacion is made from the button label, not from
         * this value.
         */
        public static int OPERACION =0;
        /**
         * User id received in Login and written into both prc_usuario and prc_usuariomodificado on
         * each save; it stays 0 if Login is never called.
         */
        public static int usuario;
        /**
         * Shared helper for converting between the comma-decimal text shown in the fields and
         * numbers, and for key filtering; static so the static methods can use it.
         */
        public static final utGen ut = new utGen();
        /**
         * Loaded once, when the class initializes, by querying DAOPanControl; realizarOperacion
         * reads its deposit value for every record saved.
         */
        public static PanControlVO conf=DAOPanControl.busca();
    /**
     * Static entry point that fills the barcode field with the given code and runs the same lookup
     * as pressing Enter there; unlike the Enter handler, its not-found branch does not set
     * Guardar's enabled state, so that button keeps whatever state it had.
     */
    static void pasarID(String codigo){
     txtCodigoBarra.setText(codigo);
            Productos_calvofenVO producto = new Productos_calvofenVO();
            producto = DAOProductos_calvofen.buscaProductos_calvofen(txtCodigoBarra.getText());
            // A prc_cod of 0 is how the lookup's result is read as "no product with this barcode",
            // which switches to add mode: data fields editable, Modificar off, form reset by
            // iniciarAgregar.
            if (producto.getPrc_cod() == 0) {
              System.err.println("hay");
                setEnable(true);
                btnModificar.setEnabled(false);
                iniciarAgregar();
            } else {
                // Existing product: the fields are filled from the record and kept disabled, so
                // the values can only be changed after pressing Modificar.
                System.err.println("NO hay");
                setEnable(false);
                btnGuardar.setEnabled(false);
                btnModificar.setEnabled(true);
                txtCodigo.setText(producto.getPrc_cod() + "");
                txtDescripcion.setText(producto.getPrc_descripcion());
                txtStock.setText(ut.cambDecimal(producto.getPrc_stock()));
                txtStockminimo.setText(ut.cambDecimal(producto.getPrc_stockminimo()));
                txtCompra.setText(ut.cambDecimal(producto.getPrc_compra()));
                txtVenta1.setText(ut.cambDecimal(producto.getPrc_venta1()));
                txtVenta2.setText(ut.cambDecimal(producto.getPrc_venta2()));
            }
    
    }
    /**
     * initComponents assigns the static widget fields, so constructing the dialog is what makes
     * pasarID, setEnable, iniciarAgregar and modificarProductoMantenimiento usable.
     */
    public AdministrarProductos(JDialog padre, boolean modal) {
        super(padre, modal);
        initComponents();
        
    }

    
    /**
     * Builds the form on an absolute layout and wires each widget's listeners to the private
     * handlers below; every data field except the barcode starts disabled until a lookup decides
     * the mode.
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
        jLabel9 = new javax.swing.JLabel();
        txtVenta2 = new javax.swing.JTextField();
        btnSalir = new javax.swing.JButton();
        btnGuardar = new javax.swing.JButton();
        btnModificar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();

        // Closing the window only disposes the dialog; main adds its own listener so a standalone
        // run also ends the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // Catches keys only while the dialog itself holds focus, so the F-key shortcuts still work
        // when no field is focused.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14));
        jLabel1.setForeground(new java.awt.Color(0, 0, 204));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("INVENTARIO INICIAL - CARGA DE PRODUCTOS");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 640, 20));

        jLabel2.setText("NRO INTERNO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 40, 110, 20));

        txtCodigo.setFont(new java.awt.Font("Tahoma", 0, 12));
        txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCodigo.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        // The internal number is never typed; it is filled from the lookup or from max()+1, and
        // the black disabled-text color keeps it readable.
        txtCodigo.setEnabled(false);
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 40, 160, -1));

        jLabel3.setText("CÓDIGO DE BARRA:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 120, 20));

        txtCodigoBarra.setFont(new java.awt.Font("Tahoma", 0, 12));
        // Enter in this field starts the product lookup; other keys fall through to the F-key
        // shortcuts.
        txtCodigoBarra.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoBarraKeyPressed(evt);
            }
        });
        getContentPane().add(txtCodigoBarra, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 70, 160, -1));

        jLabel4.setText("DESCRIPCIÓN:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 120, 20));

        txtDescripcion.setFont(new java.awt.Font("Tahoma", 0, 12));
        txtDescripcion.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        // Disabled until a lookup or Modificar enables it through setEnable.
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
        getContentPane().add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 100, 520, -1));

        jLabel5.setText("STOCK:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 120, 20));

        txtStock.setFont(new java.awt.Font("Tahoma", 0, 12));
        txtStock.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtStock.setEnabled(false);
        // Each numeric field follows the same pattern: focus gained selects the text, focus lost
        // normalizes it, keyTyped filters characters, keyReleased re-masks the text and Enter
        // moves to the next field.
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

        txtStockminimo.setFont(new java.awt.Font("Tahoma", 0, 12));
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
        // Registered but its handler has an empty body, so pressing Enter here only triggers the
        // keyPressed handler.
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

        txtCompra.setFont(new java.awt.Font("Tahoma", 0, 12));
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

        txtVenta1.setFont(new java.awt.Font("Tahoma", 0, 12));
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

        jLabel9.setText("PRECIO DE VENTA 2:");
        getContentPane().add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 250, 120, 20));

        txtVenta2.setFont(new java.awt.Font("Tahoma", 0, 12));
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

        // The F-key in each label matches the key that botonGen maps to this button.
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
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 300, 150, 30));

        // realizarOperacion compares this exact label text to decide between insert and modify, so
        // changing the wording here also changes that decision.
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
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 300, 150, 30));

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
        getContentPane().add(btnModificar, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 300, 150, 30));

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
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 300, 150, 30));

        // The icon is loaded from the classpath under /graficos, so the image must ship with the
        // application resources.
        jButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton5.setText("BUSCAR");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 70, 120, 20));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint16.png"))); // NOI18N
        jButton1.setText("IMPRIMIR CODIGO BARRA");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 70, 220, 20));

        // Fixed size that fits the absolute positions used above; setLocationRelativeTo(null)
        // centers the dialog on screen.
        setSize(new java.awt.Dimension(680, 401));
        setLocationRelativeTo(null);
    }

    /**
     * Only disposes the dialog; the static widget fields keep pointing at its components until
     * another dialog is constructed.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {                                         
           dispose();
    }                                        

    /**
     * Resets the whole form, including the barcode, through iniciar.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {                                            
        iniciar();
    }                                           

    private void formWindowOpened(java.awt.event.WindowEvent evt) {                                  
       
    }                                 

    /**
     * validar throws with a user-facing message when a required field is blank, so
     * realizarOperacion runs only after both checks pass; any exception from saving, such as
     * parseInt failing on the internal number, is also shown here as a message.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {                                           
        try {
            validar();
            realizarOperacion();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }                                          

    /**
     * Switches to edit mode: the fields become editable, and Guardar is relabeled "F5 ACTUALIZAR",
     * which is the label that makes realizarOperacion call modify instead of insert.
     */
    private void btnModificarActionPerformed(java.awt.event.ActionEvent evt) {                                             
        OPERACION =1;
        setEnable(true);
        btnModificar.setEnabled(false);
        btnGuardar.setEnabled(true);
        btnGuardar.setText("F5 ACTUALIZAR");
        OPERACION =1;
        txtDescripcion.requestFocus();
         // Runs last, so the barcode field's editability is decided by the sales count after the
         // rest of the form is already in edit mode.
         modificar_codigo();
    }                                            

    private void txtCodigoBarraKeyPressed(java.awt.event.KeyEvent evt) {                                          
       if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            Productos_calvofenVO producto = new Productos_calvofenVO();
            producto = DAOProductos_calvofen.buscaProductos_calvofen(txtCodigoBarra.getText());
            // Enables Guardar explicitly, because a previous lookup that found a product left it
            // disabled.
            if (producto.getPrc_cod() == 0) {
                setEnable(true);
                btnGuardar.setEnabled(true);
                btnModificar.setEnabled(false);
                iniciarAgregar();
            } else {
                setEnable(false);
                btnGuardar.setEnabled(false);
                btnModificar.setEnabled(true);
                txtCodigo.setText(producto.getPrc_cod() + "");
                txtDescripcion.setText(producto.getPrc_descripcion());
                txtStock.setText(ut.cambDecimal(producto.getPrc_stock()));
                txtStockminimo.setText(ut.cambDecimal(producto.getPrc_stockminimo()));
                txtCompra.setText(ut.cambDecimal(producto.getPrc_compra()));
                txtVenta1.setText(ut.cambDecimal(producto.getPrc_venta1()));
                txtVenta2.setText(ut.cambDecimal(producto.getPrc_venta2()));
            }
       }
       
       // Runs for every key, not only Enter, so the F-key shortcuts also work while typing a
       // barcode.
       botonGen(evt);
    }                                         

    private void txtStockminimoActionPerformed(java.awt.event.ActionEvent evt) {                                   
        
    }                                  

    /**
     * Enter moves focus down the form in the order description, stock, minimum stock, purchase
     * price, sale price 1, sale price 2, and finally Guardar.
     */
    private void txtDescripcionKeyPressed(java.awt.event.KeyEvent evt) {                                          
       if(evt.getKeyCode()==KeyEvent.VK_ENTER){
           txtStock.requestFocus();
       }
       botonGen(evt);
    }                                         

    private void txtStockKeyPressed(java.awt.event.KeyEvent evt) {                                    
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
           txtStockminimo.requestFocus();
       }
        botonGen(evt);
    }                                   

    private void txtStockminimoKeyPressed(java.awt.event.KeyEvent evt) {                                          
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
           txtCompra.requestFocus();
       }
        botonGen(evt);
    }                                         

    private void txtCompraKeyPressed(java.awt.event.KeyEvent evt) {                                    
       if(evt.getKeyCode()==KeyEvent.VK_ENTER){
           txtVenta1.requestFocus();
       }
       botonGen(evt);
    }                                   

    private void txtVenta1KeyPressed(java.awt.event.KeyEvent evt) {                                    
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
           txtVenta2.requestFocus();
       }
        botonGen(evt);
    }                                   

    private void txtVenta2KeyPressed(java.awt.event.KeyEvent evt) {                                    
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnGuardar.requestFocus();
       }
        botonGen(evt);
    }                                   

    /**
     * Enter on the focused button clicks it, so the keyboard chain that ends on Guardar can save
     * without using the mouse.
     */
    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {                                      
      if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnGuardar.doClick();
       }
      botonGen(evt);
    }                                     

    private void btnModificarKeyPressed(java.awt.event.KeyEvent evt) {                                        
       if(evt.getKeyCode()==KeyEvent.VK_ENTER){
           btnModificar.doClick();
       }
       botonGen(evt);
    }                                       

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {                                       
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
           btnCancelar.doClick();
       }
        botonGen(evt);
    }                                      

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {                                    
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            btnSalir.doClick();
        }
        botonGen(evt);
    }                                   

    private void txtDescripcionFocusGained(java.awt.event.FocusEvent evt) {                                           
        txtDescripcion.selectAll();
    }                                          

    /**
     * An empty field becomes "0,00" before the round trip through cambNumero and cambDecimal, so
     * the parser is not handed an empty string; the round trip then rewrites the text in the
     * format cambDecimal produces.
     */
    private void txtStockFocusLost(java.awt.event.FocusEvent evt) {                                   
        if(txtStock.getText().equals("")){
        txtStock.setText("0,00");
        }
        txtStock.setText(ut.cambDecimal(ut.cambNumero(txtStock.getText())));
    }                                  

    /**
     * Same normalization as for stock, applied to the minimum-stock field.
     */
    private void txtStockminimoFocusLost(java.awt.event.FocusEvent evt) {                                         
        if(txtStockminimo.getText().equals("")){
            txtStockminimo.setText("0,00");
        }
        txtStockminimo.setText(ut.cambDecimal(ut.cambNumero(txtStockminimo.getText())));
    }                                        

    /**
     * Same normalization, applied to the purchase-price field.
     */
    private void txtCompraFocusLost(java.awt.event.FocusEvent evt) {                                   
        if(txtCompra.getText().equals("")){
            txtCompra.setText("0,00");
        }
        txtCompra.setText(ut.cambDecimal(ut.cambNumero(txtCompra.getText())));
    }                                  

    /**
     * Selecting all on focus means the next typed digit replaces the old value instead of being
     * appended to it.
     */
    private void txtStockFocusGained(java.awt.event.FocusEvent evt) {                                    
        txtStock.selectAll();
    }                                   

    private void txtStockminimoFocusGained(java.awt.event.FocusEvent evt) {                                           
        txtStockminimo.selectAll();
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
     * keyTyped fires before the character is inserted, so soloDecimales gets the chance to consume
     * the event and keep the character out of the field.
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
     * keyReleased fires after the character is already in the field, so mascaraDecimal gets the
     * full text and replaces it on every key release.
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

    /**
     * Same empty-to-"0,00" normalization as the other numeric fields.
     */
    private void txtVenta1FocusLost(java.awt.event.FocusEvent evt) {                                    
       if(txtVenta1.getText().equals("")){
           txtVenta1.setText("0,00");
       }
       txtVenta1.setText(ut.cambDecimal(ut.cambNumero(txtVenta1.getText())));
    }                                   

    /**
     * Same normalization, applied to the second sale-price field.
     */
    private void txtVenta2FocusLost(java.awt.event.FocusEvent evt) {                                    
        if(txtVenta2.getText().equals("")){
           txtVenta2.setText("0,00");
       }
        txtVenta2.setText(ut.cambDecimal(ut.cambNumero(txtVenta2.getText())));
    }                                   

    /**
     * Only reached while the dialog itself has focus; field and button handlers call botonGen on
     * their own.
     */
    private void formKeyPressed(java.awt.event.KeyEvent evt) {                                
        botonGen(evt);
    }                               

    /**
     * The search dialog is modal, so this call returns only after the search dialog closes; it has
     * no owner window.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {                                         
          FormBuscadorPro dialog = new FormBuscadorPro(null,true);
            dialog.show();
    }                                        

    /**
     * Prints only when both the barcode and the description are non-blank; otherwise the button
     * does nothing.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        
        if ((txtCodigoBarra.getText().trim().length()) > 0 && (txtDescripcion.getText().trim().length() > 0)) {
            List<String[]> lis = new ArrayList<String[]>();
            for (int i = 0; i < 13; i++) { //para que se muestre 13 articulos en la etiqueta 
                // Every entry holds the same pair, with the description first and the barcode
                // second, which is the order passed to runReport2.
                String[] dat = {txtDescripcion.getText(), txtCodigoBarra.getText()};
                lis.add(dat);
            }
            RepCodbarra r = new RepCodbarra();
            r.runReport2(lis);
            
        }
    }                                        
    /**
     * Toggles only the six data fields; the barcode field, the internal number and the buttons are
     * left for each caller to set.
     */
    public static void setEnable(boolean enable) {
        txtDescripcion.setEnabled(enable);
        txtStock.setEnabled(enable);
        txtStockminimo.setEnabled(enable);
        txtCompra.setEnabled(enable);
        txtVenta1.setEnabled(enable);
        txtVenta2.setEnabled(enable);
    }
     /**
      * Standalone launch with no owner window; the windowClosing listener ends the JVM, since the
      * dialog's own close operation only disposes it.
      */
     public static void main(String args[]) {
       
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                AdministrarProductos dialog = new AdministrarProductos(null, true);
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
     * Public static so other classes and the static methods here can reach the widgets; each new
     * dialog overwrites them in initComponents.
     */
    public static javax.swing.JButton btnCancelar;
    public static JButton btnGuardar;
    public static JButton btnModificar;
    public static javax.swing.JButton btnSalir;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton5;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    public static javax.swing.JTextField txtCodigo;
    public static javax.swing.JTextField txtCodigoBarra;
    public static javax.swing.JTextField txtCompra;
    public static javax.swing.JTextField txtDescripcion;
    public static javax.swing.JTextField txtStock;
    public static javax.swing.JTextField txtStockminimo;
    public static javax.swing.JTextField txtVenta1;
    public static javax.swing.JTextField txtVenta2;
   
    
    /**
     * Full reset: clears the barcode and makes it editable again, which undoes a lock set by
     * modificar_codigo, and returns the label to "F5 GUARDAR" so the next save inserts. It does
     * not call setEnable, so fields keep the enabled state they had.
     */
    private void iniciar(){
        btnGuardar.setText("F5 GUARDAR");
        btnModificar.setEnabled(false);
        // The expression is evaluated left to right, adding the integers first and then
        // concatenating, so a max() of 41 gives "42", not "411".
        txtCodigo.setText(DAOProductos_calvofen.max() + 1 + "");
        txtCodigoBarra.setText("");
        txtCodigoBarra.setEditable(true);
        txtDescripcion.setText("");
        txtStock.setText("0,00");
        txtStockminimo.setText("0,00");
        txtCompra.setText("0,00");
        txtVenta1.setText("0,00");
        txtVenta2.setText("0,00");
        txtCodigoBarra.requestFocus();
        OPERACION=0;
    }
     /**
      * Add-mode reset that keeps the barcode just looked up and moves focus to the description;
      * otherwise it matches iniciar, including the max()+1 internal number.
      */
     public static void iniciarAgregar() {
        btnGuardar.setText("F5 GUARDAR");
        btnModificar.setEnabled(false);
        txtCodigo.setText(DAOProductos_calvofen.max() + 1 + "");
        txtDescripcion.setText("");
        txtStock.setText("0,00");
        txtStockminimo.setText("0,00");
        txtCompra.setText("0,00");
        txtVenta1.setText("0,00");
        txtVenta2.setText("0,00");
        txtDescripcion.requestFocus();
        OPERACION=0;
    }
     
    /**
     * Stores only the user id; the login flag and the UsuarioVO are not used.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario=usuari;
    }

    /**
     * Maps F11, F5, F6 and F8 to Salir, Guardar, Modificar and Cancelar; doClick fires no action
     * on a disabled button, so, for example, F6 does nothing while Modificar is off.
     */
    private void botonGen(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_F11){
                btnSalir.doClick();
            }
            if(evt.getKeyCode()==KeyEvent.VK_F5){
                btnGuardar.doClick();
            }
            if(evt.getKeyCode()==KeyEvent.VK_F6){
                btnModificar.doClick();
            }
            if(evt.getKeyCode()==KeyEvent.VK_F8){
                btnCancelar.doClick();
            }
    }

    /**
     * Static loader for showing an existing product read-only with Modificar enabled. The code "0"
     * and the empty string skip the lookup but still end up in the barcode field, and Guardar's
     * state is left unchanged.
     */
    public static void modificarProductoMantenimiento(String cod) {
         System.err.println("cod "+cod);
         txtCodigoBarra.setText(cod);
        if (!cod.equals("0") && cod != "0" && cod.length() >= 1) {
                Productos_calvofenVO producto = new Productos_calvofenVO();
                // No check for a prc_cod of 0 here, so an unknown code fills the fields from
                // whatever the lookup returned.
                producto = DAOProductos_calvofen.buscaProductos_calvofen(txtCodigoBarra.getText());
                setEnable(false);
                btnModificar.setEnabled(true);
                txtCodigo.setText(producto.getPrc_cod() + "");
                txtDescripcion.setText(producto.getPrc_descripcion());
                txtStock.setText(ut.cambDecimal(producto.getPrc_stock()));
                txtStockminimo.setText(ut.cambDecimal(producto.getPrc_stockminimo()));
                txtCompra.setText(ut.cambDecimal(producto.getPrc_compra()));
                txtVenta1.setText(ut.cambDecimal(producto.getPrc_venta1()));
                txtVenta2.setText(ut.cambDecimal(producto.getPrc_venta2()));
            } 
     
    }

    /**
     * Copies every field into a new value object. The creator and modifier user, date and machine
     * are all set on every save, whether it inserts or modifies, and the record is marked with a
     * deleted flag of 0 and the configured deposit.
     */
    private void realizarOperacion() {
        Productos_calvofenVO productos_calvofen = new Productos_calvofenVO();
        // A non-numeric internal number throws NumberFormatException here, which
        // btnGuardarActionPerformed catches and shows.
        productos_calvofen.setPrc_cod(Integer.parseInt(txtCodigo.getText()));
        productos_calvofen.setPrc_codigo(txtCodigoBarra.getText());
        productos_calvofen.setPrc_descripcion(txtDescripcion.getText());
        productos_calvofen.setPrc_stock(ut.cambNumero(txtStock.getText()));
        productos_calvofen.setPrc_stockminimo(ut.cambNumero(txtStockminimo.getText()));
        productos_calvofen.setPrc_compra(ut.cambNumero(txtCompra.getText()));
        productos_calvofen.setPrc_venta1(ut.cambNumero(txtVenta1.getText()));
        productos_calvofen.setPrc_venta2(ut.cambNumero(txtVenta2.getText()));
        productos_calvofen.setPrc_usuario(usuario);
        productos_calvofen.setPrc_fechaingreso(ut.fechaActual());
        productos_calvofen.setPrc_maquina(ut.nombrePC());
        productos_calvofen.setPrc_usuariomodificado(usuario);
        productos_calvofen.setPrc_fechamodificado(ut.fechaActual());
        productos_calvofen.setPrc_maquinamodificado(ut.nombrePC());
        productos_calvofen.setPrc_borrado(0);
        productos_calvofen.setPrc_deposito(conf.getPc_deposito());
        // "F5 GUARDAR" is set by iniciar and iniciarAgregar, and "F5 ACTUALIZAR" by the Modificar
        // handler; any other label takes the modify branch.
        if (btnGuardar.getText().equals("F5 GUARDAR")) {
            // On a failed insert nothing is shown and the form keeps its contents, so the user can
            // try again.
            if (DAOProductos_calvofen.insert(productos_calvofen)) {
                JOptionPane.showMessageDialog(null, "Guardado correctamente!");
                iniciar();
            }
            
        } else {
            // The order here is reset first and then the message, the reverse of the insert
            // branch; both end with the form cleared.
            if (DAOProductos_calvofen.modify(productos_calvofen)) {
                iniciar();
                JOptionPane.showMessageDialog(null, "Modificado correctamente!");
            }
        }
    }

    /**
     * The barcode is checked before the description, so when both are blank the message and the
     * focus go to the barcode.
     */
    private void validar() throws Exception{
        if(ut.trim(txtCodigoBarra.getText()).equals("")){
            txtCodigoBarra.requestFocus();
         throw new Exception("CODIGO DE BARRAS NO VALIDO!");
        }
        if(ut.trim(txtDescripcion.getText()).equals("")){
         txtDescripcion.requestFocus();
         throw new Exception("DESCRIPCIÓN NO VALIDA!");
        }
    }

    /**
     * Locks the barcode field once sales detail rows reference this code, so a product that has
     * already been sold cannot be saved under a different barcode; with a count of 0, or after a
     * query error, the field stays editable.
     */
    public void modificar_codigo() {
        
        int venta = verificar_venta(txtCodigoBarra.getText());
        
        if (venta > 0) {
            txtCodigoBarra.setEditable(false);
        } else {
            txtCodigoBarra.setEditable(true);
        }
    }

    /**
     * Returns the number of rows in ventaaceite_det whose ved_codigopro equals the code. Errors
     * are shown in a dialog and yield 0, and the finally block disconnects DB on both the success
     * and the error path, after the return value has been computed.
     */
    public static int verificar_venta(String codigo) {
        int ultimo=0;
        try {

            try {
                DB.conecta();
                // escape single quotes so the code cannot break out of the SQL literal
                String codigoSeguro = codigo == null ? null : codigo.replace("'", "''");
                String query = "SELECT count(ved_codigo)as cantidad  \n"
                        + "FROM ventaaceite_det  where ved_codigopro='" + codigoSeguro + "'";
                DB.executeSQLQuery(query);
                // A COUNT query returns one row, so the loop runs once and leaves that count in
                // ultimo.
                while (DB.resultset.next()) {
                  ultimo =DB.resultset.getInt("cantidad");
                }
                return ultimo;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar codigo " + e);
                return 0;
            }

        } finally {
            DB.desconecta();
        }
    }   
     
}
