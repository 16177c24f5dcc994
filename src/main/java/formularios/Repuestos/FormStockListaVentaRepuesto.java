/*
 * Shows a modal product picker for spare parts: it lists rows from productos_repuesto that match
 * the search text and a stock filter, and hands the chosen code back to a sale or consignment
 * form. The constructor builds the widgets, sets up the table model and renderer, and fills the
 * deposit combo. When the window opens, and after each keystroke or filter change, carLisprod
 * rebuilds the query, clears the table and reloads it through the shared DB connection. Enter or a
 * double click on a row triggers the recover button. That button reads the code in the first
 * column and sends it to FormConsignacion or FormVentaRepuesto, depending on the static
 * consignacion flag, then closes the dialog.
 */
package formularios.Repuestos;

import Controler.DAOCategoria;
import Controler.DAODeposito;
import Controler.DAOPanControl;
import Controler.DAOUbicacion;

import Model.CategoriasVO;
import Model.DepositoVO;
import Model.PanControlVO;
import Model.Productos_repuestoVO;
import Model.UbicacionVO;

import Util.InterfaceProductos;
import Util.JTableORIGEN;
import Util.TableModel;
import Util.utGen;
import Util.utLib;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import jdbc.DB;

/**
 * A modal JDialog that also implements InterfaceProductos; its table, filters and loading code all
 * share the instance fields declared after the generated variable block.
 */
public class FormStockListaVentaRepuesto extends javax.swing.JDialog implements InterfaceProductos{
   /**
    * Deposit code given by the caller; 0 means none was given, and carDeposito then falls back to
    * the deposit in the control-panel settings.
    */
   private int deposito = 0;

    /**
     * Field initializers such as colun, modelo and conf run before this body, so colun is already
     * set when initComponents passes it to JTableORIGEN. initComponents must run before tabPopular
     * because tabPopular configures the tabla it creates. The deposito field is assigned before
     * carDeposito because carDeposito reads it to choose the selected item.
     */
    public FormStockListaVentaRepuesto(javax.swing.JDialog parent, boolean modal,int deposito) {
        super(parent, modal);
        initComponents();
        this.deposito = deposito;
        tabPopular();
        carDeposito();
        
        
       
    }
     /**
      * Builds and wires every widget; each listener only forwards to a private handler below, so
      * behaviour changes belong in those handlers.
      */
     private void initComponents() {

        bgSock = new javax.swing.ButtonGroup();
        bgEstado = new javax.swing.ButtonGroup();
        jPanelOculto = new javax.swing.JPanel();
        cmbProveedor = new javax.swing.JComboBox<>();
        cmbLaboratorio = new javax.swing.JComboBox<>();
        cmbCategoria = new javax.swing.JComboBox<>();
        jPanel4 = new javax.swing.JPanel();
        rbEstnormal = new javax.swing.JRadioButton();
        rbEstoferta = new javax.swing.JRadioButton();
        rbEstambos = new javax.swing.JRadioButton();
        chkCategoria = new javax.swing.JCheckBox();
        cmbUbicacion = new javax.swing.JComboBox<>();
        chkUbicacion = new javax.swing.JCheckBox();
        cmbMarca = new javax.swing.JComboBox<>();
        jLabel4 = new javax.swing.JLabel();
        chkLaboratorio = new javax.swing.JCheckBox();
        chkProveedor = new javax.swing.JCheckBox();
        jLabel3 = new javax.swing.JLabel();
        cmbDeposito = new javax.swing.JComboBox<>();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        // The table is constructed from the colun headers, but tabPopular later replaces its model
        // with modelo and sets the same headers again.
        tabla = new JTableORIGEN(colun,null);
        jPanel2 = new javax.swing.JPanel();
        rbStotodos = new javax.swing.JRadioButton();
        rbStosin = new javax.swing.JRadioButton();
        rbStominimo = new javax.swing.JRadioButton();
        rbConStock = new javax.swing.JRadioButton();
        jButton1 = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        btnRecuperar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        cmbProveedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbProveedorActionPerformed(evt);
            }
        });
        jPanelOculto.add(cmbProveedor);

        cmbLaboratorio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbLaboratorioActionPerformed(evt);
            }
        });
        jPanelOculto.add(cmbLaboratorio);

        cmbCategoria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbCategoriaActionPerformed(evt);
            }
        });
        cmbCategoria.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCategoriaKeyPressed(evt);
            }
        });
        jPanelOculto.add(cmbCategoria);

        // AbsoluteLayout places each child at fixed pixel coordinates given by its
        // AbsoluteConstraints; -1 for width or height keeps the preferred size.
        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Adding the three state buttons to bgEstado makes them mutually exclusive, so exactly one
        // stays selected once AMBOS is preset.
        bgEstado.add(rbEstnormal);
        rbEstnormal.setText("NORMAL");
        rbEstnormal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbEstnormalActionPerformed(evt);
            }
        });
        rbEstnormal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbEstnormalKeyPressed(evt);
            }
        });
        jPanel4.add(rbEstnormal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, -1, -1));

        bgEstado.add(rbEstoferta);
        rbEstoferta.setText("OFERTA");
        rbEstoferta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbEstofertaActionPerformed(evt);
            }
        });
        rbEstoferta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbEstofertaKeyPressed(evt);
            }
        });
        jPanel4.add(rbEstoferta, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));

        bgEstado.add(rbEstambos);
        // AMBOS starts selected, so the state group has a selection before the first load.
        rbEstambos.setSelected(true);
        rbEstambos.setText("AMBOS");
        rbEstambos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbEstambosActionPerformed(evt);
            }
        });
        rbEstambos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbEstambosKeyPressed(evt);
            }
        });
        jPanel4.add(rbEstambos, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, -1, -1));

        jPanelOculto.add(jPanel4);

        chkCategoria.setText("CATEGORIA");
        chkCategoria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkCategoriaActionPerformed(evt);
            }
        });
        chkCategoria.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkCategoriaKeyPressed(evt);
            }
        });
        jPanelOculto.add(chkCategoria);

        cmbUbicacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbUbicacionActionPerformed(evt);
            }
        });
        cmbUbicacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbUbicacionKeyPressed(evt);
            }
        });
        jPanelOculto.add(cmbUbicacion);

        chkUbicacion.setText("UBICACION");
        chkUbicacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkUbicacionActionPerformed(evt);
            }
        });
        chkUbicacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkUbicacionKeyPressed(evt);
            }
        });
        jPanelOculto.add(chkUbicacion);

        cmbMarca.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMarcaActionPerformed(evt);
            }
        });
        jPanelOculto.add(cmbMarca);

        jLabel4.setText("X MARCAS");
        jPanelOculto.add(jLabel4);

        chkLaboratorio.setText("LABORATORIO");
        chkLaboratorio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkLaboratorioActionPerformed(evt);
            }
        });
        jPanelOculto.add(chkLaboratorio);

        chkProveedor.setText("PROVEEDOR");
        chkProveedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkProveedorActionPerformed(evt);
            }
        });
        jPanelOculto.add(chkProveedor);

        jLabel3.setText("SUCURSAL");

        // The deposit combo has item, action and key listeners; only the key listener acts,
        // passing F11 and Escape to botonGen.
        cmbDeposito.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbDepositoItemStateChanged(evt);
            }
        });
        cmbDeposito.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbDepositoActionPerformed(evt);
            }
        });
        cmbDeposito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });

        // DISPOSE_ON_CLOSE frees the dialog when it is closed from the title bar, which matches
        // what btnSalir does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // Key presses that reach the dialog itself also go through botonGen, so F11 and Escape
        // close it from there as well.
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel1KeyPressed(evt);
            }
        });
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("ESCRIBA AQUI EL NOMBRE o EL CODIGO DE BARRA  DEL PRODUCTO A BUSCAR");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 480, -1));

        txtBuscar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtBuscarFocusLost(evt);
            }
        });
        // Both key phases are handled: keyPressed deals with Enter and the close keys, while
        // keyReleased reloads the list after the field text has changed.
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        jPanel1.add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 30, 720, -1));

        // Only double clicks on the table act; a single click just selects the row through normal
        // JTable behaviour.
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

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 970, 360));

        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The four stock buttons share bgSock, so only one stock filter is active at a time, and
        // carLisprod checks each of them in turn.
        bgSock.add(rbStotodos);
        rbStotodos.setText("TODOS");
        rbStotodos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbStotodosActionPerformed(evt);
            }
        });
        rbStotodos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbStotodosKeyPressed(evt);
            }
        });
        jPanel2.add(rbStotodos, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        bgSock.add(rbStosin);
        rbStosin.setText("SIN STOCK");
        rbStosin.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbStosinActionPerformed(evt);
            }
        });
        rbStosin.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                rbStosinKeyPressed(evt);
            }
        });
        jPanel2.add(rbStosin, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 10, -1, -1));

        bgSock.add(rbStominimo);
        rbStominimo.setText("STOCK MIN.");
        rbStominimo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbStominimoActionPerformed(evt);
            }
        });
        jPanel2.add(rbStominimo, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 10, -1, -1));

        bgSock.add(rbConStock);
        // CON STOCK is the default stock filter, so the first load shows only products whose stock
        // is above zero.
        rbConStock.setSelected(true);
        rbConStock.setText("CON STOCK");
        rbConStock.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbConStockActionPerformed(evt);
            }
        });
        jPanel2.add(rbConStock, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 10, -1, -1));

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 420, 50));

        // getResource returns null when the image is not on the classpath, and the ImageIcon(URL)
        // constructor then throws, so these resource paths must exist at runtime.
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton1.setText("BUSCAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 30, 110, 20));

        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 40, 20));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 990, 480));

        // The F3 label is only text; botonGen maps F11 and Escape, and there is no F3 key binding
        // in the handlers shown.
        btnRecuperar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/smap_previous.gif"))); // NOI18N
        btnRecuperar.setText("F3 RECUPERAR");
        btnRecuperar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnRecuperarActionPerformed(evt);
            }
        });

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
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

        // GroupLayout pushes both buttons to the right: a flexible gap of at least 580 pixels
        // comes first, followed by two buttons fixed at 190 pixels each.
        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addContainerGap(580, Short.MAX_VALUE)
                .addComponent(btnRecuperar, javax.swing.GroupLayout.PREFERRED_SIZE, 190, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(btnSalir, javax.swing.GroupLayout.PREFERRED_SIZE, 190, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(btnRecuperar)
                    .addComponent(btnSalir))
                .addGap(11, 11, 11))
        );

        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 480, 970, 40));

        // A fixed size of 1020 by 595 fits the absolute positions used above;
        // setLocationRelativeTo(null) centres the dialog on the screen.
        setSize(new java.awt.Dimension(1020, 595));
        setLocationRelativeTo(null);
    }//GEN-END:initComponents

    /**
     * Closes only this dialog; every F11 and Escape path ends here through doClick.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
this.dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * The list is loaded here rather than in the constructor, so the first query runs only when
     * the dialog is first shown. When the configured company value is 12, CON STOCK is selected
     * again, even though it is already the default.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
       
        if (conf.getPc_empresa() == 12)
            rbConStock.setSelected(true);
         // The load runs before the focus request, so the user can type straight into a search box
         // that already sits above a filled table.
         carLisprod();
        txtBuscar.requestFocus();
      
        
    }//GEN-LAST:event_formWindowOpened

    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbDepositoActionPerformed
    }//GEN-LAST:event_cmbDepositoActionPerformed

    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbDepositoItemStateChanged
    }//GEN-LAST:event_cmbDepositoItemStateChanged

    /**
     * Runs a full database query after every released key, including arrows and Enter, so each
     * keystroke clears and reloads the table.
     */
    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyReleased
carLisprod();
    }//GEN-LAST:event_txtBuscarKeyReleased

    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyPressed
// On Enter, focus moves to the table and all rows are selected. The next Enter then arrives at
// tablaKeyPressed and recovers the selected row.
if(evt.getKeyCode()==evt.VK_ENTER){
            tabla.requestFocus();
            tabla.selectAll();
        }
    // Runs for every key as well as for Enter, so F11 or Escape in the search box closes the
    // dialog.
    botonGen(evt);
    }//GEN-LAST:event_txtBuscarKeyPressed

    private void txtBuscarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtBuscarFocusLost
    }//GEN-LAST:event_txtBuscarFocusLost

    /**
     * This handler and the KeyPressed handlers below all delegate to botonGen, so each focused
     * control shares the same close shortcuts.
     */
    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbDepositoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cmbDepositoKeyPressed

    private void chkCategoriaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkCategoriaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkCategoriaKeyPressed

    private void cmbCategoriaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbCategoriaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cmbCategoriaKeyPressed

    private void rbStotodosKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbStotodosKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_rbStotodosKeyPressed

    private void rbStosinKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbStosinKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_rbStosinKeyPressed

    private void rbEstambosKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbEstambosKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_rbEstambosKeyPressed

    private void rbEstnormalKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbEstnormalKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_rbEstnormalKeyPressed

    private void rbEstofertaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_rbEstofertaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_rbEstofertaKeyPressed

    private void jPanel1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jPanel1KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_jPanel1KeyPressed

    private void formKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_formKeyPressed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    /**
     * Does nothing when the table is empty. With no row selected, getSelectedRow returns -1 and
     * getValueAt throws; the catch turns that into a prompt to select a row.
     */
    private void btnRecuperarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnRecuperarActionPerformed
 if(modelo.getRowCount()>0){
            try{
                // The static consignacion flag picks the destination: 1 sends the code to
                // FormConsignacion, and any other value sends it to FormVentaRepuesto.
                if (consignacion==1){
            // Column 0 holds the product code, as in colun and in the row array built by
            // carLisprod.
            String num=  tabla.getValueAt(tabla.getSelectedRow(),0).toString(); 
            FormConsignacion.buscarPro(num);
            // The dialog is disposed only after the target form has received the code, so a
            // throwing buscarPro leaves the dialog open with the message.
            dispose();
            }else{
            String num=  tabla.getValueAt(tabla.getSelectedRow(),0).toString();
            FormVentaRepuesto.buscarPro(num);
            dispose();
                
            }
            }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Seleccione una fila, para recuperar");

            }
         }
    }//GEN-LAST:event_btnRecuperarActionPerformed

    /**
     * Each stock and state radio button reloads the list as soon as it is selected, without
     * waiting for the search button.
     */
    private void rbStotodosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbStotodosActionPerformed
carLisprod();
    }//GEN-LAST:event_rbStotodosActionPerformed

    private void rbStosinActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbStosinActionPerformed
 carLisprod();
    }//GEN-LAST:event_rbStosinActionPerformed

    private void rbStominimoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbStominimoActionPerformed
carLisprod();
    }//GEN-LAST:event_rbStominimoActionPerformed

    private void rbEstambosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbEstambosActionPerformed
carLisprod();
    }//GEN-LAST:event_rbEstambosActionPerformed

    private void rbEstnormalActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbEstnormalActionPerformed
carLisprod();
    }//GEN-LAST:event_rbEstnormalActionPerformed

    private void rbEstofertaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbEstofertaActionPerformed
carLisprod();
    }//GEN-LAST:event_rbEstofertaActionPerformed

    private void cmbCategoriaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbCategoriaActionPerformed
    }//GEN-LAST:event_cmbCategoriaActionPerformed

    /**
     * Toggling a filter checkbox also starts a reload, the same way the radio buttons do.
     */
    private void chkCategoriaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkCategoriaActionPerformed
carLisprod();
    }//GEN-LAST:event_chkCategoriaActionPerformed

    private void cmbUbicacionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbUbicacionActionPerformed
    }//GEN-LAST:event_cmbUbicacionActionPerformed

    private void cmbUbicacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbUbicacionKeyPressed
    }//GEN-LAST:event_cmbUbicacionKeyPressed

    private void chkUbicacionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkUbicacionActionPerformed
carLisprod();
    }//GEN-LAST:event_chkUbicacionActionPerformed

    private void chkUbicacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkUbicacionKeyPressed
    }//GEN-LAST:event_chkUbicacionKeyPressed

    private void rbConStockActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbConStockActionPerformed
carLisprod();
    }//GEN-LAST:event_rbConStockActionPerformed

    private void chkLaboratorioActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkLaboratorioActionPerformed
        carLisprod();
    }//GEN-LAST:event_chkLaboratorioActionPerformed

    private void cmbLaboratorioActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbLaboratorioActionPerformed
    }//GEN-LAST:event_cmbLaboratorioActionPerformed

    private void chkProveedorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkProveedorActionPerformed
        carLisprod();
    }//GEN-LAST:event_chkProveedorActionPerformed

    private void cmbProveedorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbProveedorActionPerformed
    }//GEN-LAST:event_cmbProveedorActionPerformed

    private void cmbMarcaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbMarcaActionPerformed
    }//GEN-LAST:event_cmbMarcaActionPerformed

    /**
     * The BUSCAR button reloads explicitly, which gives the same result as the automatic reload
     * after typing.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
 carLisprod();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Enter on the table recovers the selected row through the same button logic, so the
     * empty-table and no-selection checks apply here too.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
       if(evt.getKeyCode()==evt.VK_ENTER){
            btnRecuperar.doClick();
       }
    }//GEN-LAST:event_tablaKeyPressed

    /**
     * A double click recovers the row under the current selection, which the first click of the
     * pair has already set.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if(evt.getClickCount()==2){
        btnRecuperar.doClick();
        }
    }//GEN-LAST:event_tablaMouseClicked

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Runs on the Swing event thread with no parent and deposit 0, so the combo selects
            // the deposit from the settings; closing this stand-alone window ends the JVM.
            public void run() {
                FormStockListaVentaRepuesto dialog = new FormStockListaVentaRepuesto(null, true,0);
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
    private javax.swing.ButtonGroup bgEstado;
    /**
     * Groups the four stock filter radio buttons that carLisprod turns into SQL conditions.
     */
    private javax.swing.ButtonGroup bgSock;
    private javax.swing.JButton btnRecuperar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkCategoria;
    private javax.swing.JCheckBox chkLaboratorio;
    private javax.swing.JCheckBox chkProveedor;
    private javax.swing.JCheckBox chkUbicacion;
    private javax.swing.JComboBox cmbCategoria;
    private javax.swing.JComboBox cmbDeposito;
    private javax.swing.JComboBox cmbLaboratorio;
    private javax.swing.JComboBox cmbMarca;
    private javax.swing.JComboBox cmbProveedor;
    private javax.swing.JComboBox cmbUbicacion;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanelOculto;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JRadioButton rbConStock;
    private javax.swing.JRadioButton rbEstambos;
    private javax.swing.JRadioButton rbEstnormal;
    private javax.swing.JRadioButton rbEstoferta;
    private javax.swing.JRadioButton rbStominimo;
    private javax.swing.JRadioButton rbStosin;
    private javax.swing.JRadioButton rbStotodos;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
    // End of variables declaration//GEN-END:variables
    public static int consignacion=0;
    /**
     * Eight headers. carLisprod builds each row array in this exact order, so a column change here
     * must be matched there.
     */
    private String colun[] ={"CODIGO","DETALLE","P. COMPRA","P. VENTA 1 HVN","P. VENTA 2","P. VENTA 3","STOCK","STOCK MINIMO"};
    private utGen ut = new utGen();
    /**
     * The model behind tabla; carLisprod clears it and adds rows, and btnRecuperar checks its row
     * count.
     */
    TableModel modelo = new TableModel();
    /**
     * Control-panel settings are read once when the dialog is created; carDeposito uses the
     * default deposit from them and formWindowOpened uses the company value.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Holds the same String[] rows that were added to the table, and is replaced by a new list on
     * each load.
     */
    List<String []>lista = new ArrayList<String[]>();
     /**
      * setDataVector with null data and colun leaves the model with headers and no rows. Preferred
      * widths are set for columns 0 to 6, so STOCK MINIMO keeps the default width.
      */
     private void tabPopular() {
        tabla.setModel(modelo);
        modelo.setDataVector(null,colun);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(280);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(90);
        // Registering for Object.class makes Render draw every cell whose column class falls back
        // to Object.
        tabla.setDefaultRenderer(Object.class, new Render());
    }
     /**
      * Fills the deposit combo with "code - description" entries from non-deleted deposits,
      * ordered by dep_nro, and selects the configured default deposit. If the query returns no
      * rows the combo stays empty, and JComboBox.setSelectedIndex(0) throws
      * IllegalArgumentException.
      */
     private void carDeposito(){
         cmbDeposito.removeAllItems();
          List<DepositoVO> lisdepossito = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0 order by dep_nro");
         int index = 0;
         int i=0;
        for(DepositoVO dep:lisdepossito){
            cmbDeposito.addItem(dep.getCodigo()+" - "+dep.getDescripcion());
                // index is the list position, not the deposit code. For example, codes 3, 5 and 8
                // with a configured code of 5 give index 1.
                if(conf.getPc_deposito()==dep.getCodigo())
                    index=i;
                i++;
            }
           
            // When the caller passed a deposit, the combo is rebuilt with the same items and index
            // moves to that deposit's position. If no code matches, index keeps the value found
            // from the settings.
            if(deposito>0){
                i=0;
                 cmbDeposito.removeAllItems();
              for(DepositoVO dep:lisdepossito){
                cmbDeposito.addItem(dep.getCodigo()+" - "+dep.getDescripcion());
                if(deposito==dep.getCodigo())
                    index=i;
                i++;
                }
            }
            // Runs after both passes, so the caller's deposit takes priority over the one from the
            // settings.
            cmbDeposito.setSelectedIndex(index);
       
     }
     /**
      * Appends categories in "code - description" form without clearing first, so calling it twice
      * would list each category twice.
      */
     private void carCategoria(){
         List<CategoriasVO> liscategoria = DAOCategoria.Listar();
         for(CategoriasVO cat:liscategoria){
             cmbCategoria.addItem(cat.getCodigo()+" - "+cat.getDescripcion());
         }
     }
     /**
      * Fills the location combo in the same "code - description" form; like carCategoria, it only
      * appends.
      */
     private void carUbicacion(){
         List<UbicacionVO> liscategoria = DAOUbicacion.listar();
         for(UbicacionVO cat:liscategoria){
             cmbUbicacion.addItem(cat.getCodigo()+" - "+cat.getDescripcion());
         }
     }

    @Override
    public void buscaProductos(String codigo) {
        
    }

    @Override
    public void locProducto(String codigo, int deposito, String lote) {
            
    }
 /**
  * Reloads the table from productos_repuesto. It clears the rows, opens the shared DB connection,
  * builds one query from the search text and the stock radio group, and adds one formatted row per
  * result.
  */
 private void carLisprod() {
         // Rows are removed from last to first, so each removal leaves the indexes of the
         // remaining rows unchanged.
         for(int i=modelo.getRowCount()-1;i>=0;i--)
               modelo.removeRow(i);
        try {
              DB.conecta();
               lista = new ArrayList<String[]>();
                  // backslashes and single quotes in the search text are escaped so they stay inside the SQL escape-string literal
                  String texto = txtBuscar.getText().trim().toUpperCase().replace("\\", "\\\\").replace("'", "''");
                  // The trimmed, upper-cased text is matched as a substring of either description
                  // or code, and ilike ignores case. An empty search box gives the pattern %%,
                  // which matches every non-deleted product.
                  String sql = " select * from productos_repuesto where prr_borrado=0 and  "
                    + "(prr_descripcion ilike E'%"+texto+"%' or prr_codigo ilike E'%"+texto+"%') ";
                if (rbStosin.isSelected()) {
                    sql = sql.concat(" and (prr_stock=0 or prr_stock is null) ");
                }
                if (rbConStock.isSelected()) {
                    sql = sql.concat(" and prr_stock > 0 ");
                }
                // STOCK MIN. keeps rows at or below their minimum; a stock of 3 with a minimum of
                // 5 is listed, and 6 with 5 is not.
                if (rbStominimo.isSelected()) {
                    sql = sql.concat(" and prr_stock <= prr_stockminimo ");
                }

                // The ORDER BY is appended after every filter, so results are always sorted by
                // description.
                sql = sql.concat(" order by prr_descripcion") ;
                DB.executeSQLQuery(sql);
                double total = 0;
                while (DB.resultset.next()) {
                    Productos_repuestoVO producto = new Productos_repuestoVO();
                    producto.setPrr_codigo(DB.resultset.getString("prr_codigo"));
                    producto.setPrr_descripcion(DB.resultset.getString("prr_descripcion"));
                    // getDouble returns 0 for a SQL NULL, so a null stock appears in the row as
                    // zero.
                    producto.setPrr_stock(DB.resultset.getDouble("prr_stock"));
                    producto.setPrr_stockminimo(DB.resultset.getDouble("prr_stockminimo"));
                    producto.setPrr_compra(DB.resultset.getDouble("prr_compra"));
                    producto.setPrr_venta1(DB.resultset.getDouble("prr_venta1"));
                    producto.setPrr_venta2(DB.resultset.getDouble("prr_venta2"));
                    producto.setPrr_venta3(DB.resultset.getDouble("prr_venta3"));
                    // Adds purchase price times stock for each product; for example, 2.5 times 4
                    // adds 10.
                    total=total+(producto.getPrr_compra()*producto.getPrr_stock());
                    // The values must follow the colun order: code, description, purchase price,
                    // the three sale prices, stock and minimum stock, with the numbers formatted
                    // by ut.cambDecimal.
                    String[] dat = {producto.getPrr_codigo()+"", producto.getPrr_descripcion(), ut.cambDecimal(producto.getPrr_compra()),
                        ut.cambDecimal(producto.getPrr_venta1()), ut.cambDecimal(producto.getPrr_venta2()), ut.cambDecimal(producto.getPrr_venta3()),
                        ut.cambDecimal(producto.getPrr_stock()),ut.cambDecimal(producto.getPrr_stockminimo())};
                     modelo.addRow(dat);
                    lista.add(dat);
                 
                }
            

            // Selects the first row so the keyboard path from the search box works. Its own catch
            // stops a failure here from reaching the outer handler.
            try {
                tabla.changeSelection(0, 0, false, false);
                tabla.setEnabled(true);
               }
            catch(Exception e){ }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The connection is closed on every path, whether the load succeeded or threw.
            DB.desconecta();
        }
    }
  
 /**
  * F11 and Escape both close the dialog through btnSalir, so every exit goes through a single
  * handler.
  */
 private void botonGen(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_F11) {
            btnSalir.doClick();
        }

        if (evt.getKeyCode() == evt.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }
 /**
  * Paints every cell black on white and switches the background to light gray when the cell is
  * selected.
  */
 public class Render extends DefaultTableCellRenderer{
      private utLib ut = new utLib();
      private String valor;
      private int colum;
      
      public  Render(){}

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // The superclass call sets the cell text from value. The colours are reset afterwards
            // on every call because one renderer instance paints all cells, and a gray background
            // would otherwise remain after a selected cell.
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column); 
            setBackground(Color.WHITE);
            setForeground(Color.BLACK);
           
           try{    
            if(isSelected){
            setBackground(Color.LIGHT_GRAY);
            }
           
          }catch(Exception e){
                e.printStackTrace();
            }
            return this;  
        }
        public void setValor(String valor) {
            this.valor = valor;
        }

        public void setColum(int colum) {
            this.colum = colum;
        }  
    }
 /**
  * Only changes the field. The combo was filled in the constructor, and this method does not call
  * carDeposito again.
  */
 public void setDeposito(int deposito) {
        this.deposito = deposito;
    }
}
