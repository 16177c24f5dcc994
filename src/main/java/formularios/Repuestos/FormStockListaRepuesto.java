/*
 * Shows a searchable, filterable table of spare-part products read from the productos_repuesto
 * table, joined with their storage locations, and lets the user act on the rows. The constructor
 * builds the widgets, sets up the table and fills the location combo. Opening the window runs the
 * first load, and nearly every filter change, key release in the search box or Buscar click calls
 * carLisprod again. carLisprod rebuilds the SQL from the widget states, refills the shared modelo
 * and lista, totals the purchase value and reselects the previously selected code. From the rows
 * the user can open the product editor, print barcodes or the listing, toggle the mark flag with
 * F1 and soft-delete with Anular. Login must run before the window opens, because the button
 * visibility check in formWindowOpened reads the user id it stores.
 */
package formularios.Repuestos;

import Controler.DAOPanControl;
import Controler.DAOUbicacion_repuesto;

import Model.PanControlVO;
import Model.Productos_repuestoVO;
import Model.Ubicacion_repuestoVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceProductos;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.RepCodbarra;
import Util.ReportListstock;
import Util.TableModel;
import Util.utGen;
import Util.utLib;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jdbc.DB;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class FormStockListaRepuesto extends javax.swing.JDialog implements InterfaceProductos, InterfaceSeguridad {

    /**
     * deposito holds the value given to the constructor or setDeposito. usuario is the logged-in
     * user id stored by Login; it decides which buttons showButtons reveals and is written into
     * the audit columns on deletion.
     */
    private int deposito = 0, usuario;
    private UsuarioVO usua;
    /**
     * Column indexes of the product code and the description inside the table. carLisprod and
     * seleccionarProductoEnTabla use columnaBarra to remember and restore the selected product,
     * and the barcode printer uses both.
     */
    private int columnaBarra = 0;
    private int columnaDescripcion = 1;
    private ButtonGroup bgEstado;
    private ButtonGroup bgSock;
    private JButton btnAnular;
    private JButton btnImprimir;
    private JButton btnSalir;
    private JCheckBox checkBorrados;
    private JCheckBox checkcuadra;
    private JCheckBox chkCategoria;
    private JCheckBox chkLaboratorio;
    private JCheckBox chkProveedor;
    private JCheckBox chkUbicacion;
    private JComboBox cmbCategoria;
    private JComboBox cmbLaboratorio;
    private JComboBox cmbMarca;
    private JComboBox cmbProveedor;
    private JComboBox cmbUbicacion;
    /**
     * Static, so building a new dialog's widgets replaces the combo that every instance sees.
     * carLisprod reads its selected Ubicacion_repuestoVO when the location filter is on.
     */
    public static JComboBox cmbUbicacionRepuesto;
    private JButton jButton1;
    private JButton jButton2;
    private JCheckBox jCheckBox1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanelOculto;
    private JScrollPane jScrollPane1;
    private JRadioButton rbConStock;
    private JRadioButton rbEstambos;
    private JRadioButton rbEstnormal;
    private JRadioButton rbEstoferta;
    private JRadioButton rbStominimo;
    private JRadioButton rbStosin;
    private JRadioButton rbStotodos;
    private JTable tabla;
    private JTextField txtBuscar;
    private JTextField txtCompra;

    /**
     * The order matters: initComponents must create tabla and cmbUbicacionRepuesto before
     * tabPopular and addItemMarca touch them. Field initializers such as modelo, ut and conf have
     * already run by this point, so conf's database lookup happens when the dialog is built. At
     * this point usuario is still 0, so showButtons hides the restricted controls until it runs
     * again when the window opens.
     */
    public FormStockListaRepuesto(javax.swing.JDialog parent, boolean modal, int deposito) {
        super(parent, modal);
        initComponents();
        this.deposito = deposito;
        tabPopular();
        addItemMarca(0);
        showButtons();
    }

    /**
     * Reloads the location combo from the database and selects the entry whose ubr_id equals
     * codigo. If no id matches, index 0 stays selected; if several match, the last one wins. The
     * constructor passes 0, so a location with id 0 is chosen if one exists, and otherwise the
     * first listed one.
     */
    private void addItemMarca(int codigo) {
        cmbUbicacionRepuesto.removeAllItems();
        List<Ubicacion_repuestoVO> lista = DAOUbicacion_repuesto.listarUbicacion_repuesto();
        int mostrar = 0;
        for (int i = 0; i < lista.size(); i++) {
            Ubicacion_repuestoVO c = lista.get(i);
            if (codigo == (c.getUbr_id())) {
                mostrar = i;
            }
            cmbUbicacionRepuesto.addItem(c);
        }
        cmbUbicacionRepuesto.setSelectedIndex(mostrar);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        // bgSock makes the four stock radios mutually exclusive, and bgEstado does the same for
        // the three state radios.
        bgSock = new ButtonGroup();
        bgEstado = new ButtonGroup();
        // The supplier, laboratory, category, location and brand combos, their checkboxes and the
        // state radios are placed on jPanelOculto rather than on jPanel1.
        jPanelOculto = new JPanel();
        cmbProveedor = new JComboBox<>();
        cmbLaboratorio = new JComboBox<>();
        cmbCategoria = new JComboBox<>();
        jPanel4 = new JPanel();
        rbEstnormal = new JRadioButton();
        rbEstoferta = new JRadioButton();
        rbEstambos = new JRadioButton();
        chkCategoria = new JCheckBox();
        cmbUbicacion = new JComboBox<>();
        chkUbicacion = new JCheckBox();
        cmbMarca = new JComboBox<>();
        jLabel4 = new JLabel();
        chkLaboratorio = new JCheckBox();
        chkProveedor = new JCheckBox();
        jLabel3 = new JLabel();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        // Wraps a plain field so it shows the hint text while it is empty; this is the text
        // carLisprod matches against description and code.
        txtBuscar = new JTextFieldHint(new JTextField(), "Buscar!!");
        jScrollPane1 = new JScrollPane();
        tabla = new JTable();
        jPanel2 = new JPanel();
        rbStotodos = new JRadioButton();
        rbStosin = new JRadioButton();
        rbStominimo = new JRadioButton();
        rbConStock = new JRadioButton();
        jButton1 = new JButton();
        jLabel5 = new JLabel();
        jCheckBox1 = new JCheckBox();
        cmbUbicacionRepuesto = new JComboBox<>();
        checkcuadra = new JCheckBox();
        checkBorrados = new JCheckBox();
        jPanel3 = new JPanel();
        btnSalir = new JButton();
        btnImprimir = new JButton();
        txtCompra = new JTextField();
        jLabel2 = new JLabel();
        jButton2 = new JButton();
        jLabel6 = new JLabel();
        btnAnular = new JButton();

        cmbProveedor.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cmbProveedorActionPerformed(evt);
            }
        });
        jPanelOculto.add(cmbProveedor);

        cmbLaboratorio.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cmbLaboratorioActionPerformed(evt);
            }
        });
        jPanelOculto.add(cmbLaboratorio);

        cmbCategoria.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cmbCategoriaActionPerformed(evt);
            }
        });
        cmbCategoria.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                cmbCategoriaKeyPressed(evt);
            }
        });
        jPanelOculto.add(cmbCategoria);

        jPanel4.setLayout(new AbsoluteLayout());

        bgEstado.add(rbEstnormal);
        rbEstnormal.setText("NORMAL");
        rbEstnormal.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rbEstnormalActionPerformed(evt);
            }
        });
        rbEstnormal.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                rbEstnormalKeyPressed(evt);
            }
        });
        jPanel4.add(rbEstnormal, new AbsoluteConstraints(10, 30, -1, -1));

        bgEstado.add(rbEstoferta);
        rbEstoferta.setText("OFERTA");
        rbEstoferta.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rbEstofertaActionPerformed(evt);
            }
        });
        rbEstoferta.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                rbEstofertaKeyPressed(evt);
            }
        });
        jPanel4.add(rbEstoferta, new AbsoluteConstraints(10, 50, -1, -1));

        bgEstado.add(rbEstambos);
        // AMBOS starts selected, so no state option is chosen by the user before the first load.
        rbEstambos.setSelected(true);
        rbEstambos.setText("AMBOS");
        rbEstambos.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rbEstambosActionPerformed(evt);
            }
        });
        rbEstambos.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                rbEstambosKeyPressed(evt);
            }
        });
        jPanel4.add(rbEstambos, new AbsoluteConstraints(20, 10, -1, -1));

        jPanelOculto.add(jPanel4);

        chkCategoria.setText("CATEGORIA");
        chkCategoria.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                chkCategoriaActionPerformed(evt);
            }
        });
        chkCategoria.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                chkCategoriaKeyPressed(evt);
            }
        });
        jPanelOculto.add(chkCategoria);

        cmbUbicacion.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cmbUbicacionActionPerformed(evt);
            }
        });
        cmbUbicacion.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                cmbUbicacionKeyPressed(evt);
            }
        });
        jPanelOculto.add(cmbUbicacion);

        chkUbicacion.setText("UBICACION");
        chkUbicacion.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                chkUbicacionActionPerformed(evt);
            }
        });
        chkUbicacion.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                chkUbicacionKeyPressed(evt);
            }
        });
        jPanelOculto.add(chkUbicacion);

        cmbMarca.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cmbMarcaActionPerformed(evt);
            }
        });
        jPanelOculto.add(cmbMarca);

        jLabel4.setText("X MARCAS");
        jPanelOculto.add(jLabel4);

        chkLaboratorio.setText("LABORATORIO");
        chkLaboratorio.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                chkLaboratorioActionPerformed(evt);
            }
        });
        jPanelOculto.add(chkLaboratorio);

        chkProveedor.setText("PROVEEDOR");
        chkProveedor.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                chkProveedorActionPerformed(evt);
            }
        });
        jPanelOculto.add(chkProveedor);

        jLabel3.setText("SUCURSAL");
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // The first data load waits for the window to open rather than happening in the
        // constructor, so the caller has time to call Login before showButtons and carLisprod run.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                formKeyPressed(evt);
            }
        });
        getContentPane().setLayout(new AbsoluteLayout());

        jPanel1.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                jPanel1KeyPressed(evt);
            }
        });
        jPanel1.setLayout(new AbsoluteLayout());

        jLabel1.setText("ESCRIBA AQUI EL NOMBRE o EL CODIGO DE BARRA  DEL PRODUCTO A BUSCAR");
        jPanel1.add(jLabel1, new AbsoluteConstraints(50, 10, 480, -1));

        txtBuscar.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                txtBuscarFocusLost(evt);
            }
        });
        // keyReleased reloads the list after every typed character, giving a live search, while
        // keyPressed handles Enter and the close keys.
        txtBuscar.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                txtBuscarKeyPressed(evt);
            }

            @Override
            public void keyReleased(KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        jPanel1.add(txtBuscar, new AbsoluteConstraints(70, 30, 590, 20));

        // Cells are read by fixed position (0 code, 6 stock, 7 minimum, 9 mark), and getValueAt
        // takes view columns, so letting users drag columns would make those reads pick the wrong
        // data.
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new AbsoluteConstraints(10, 100, 1240, 360));

        jPanel2.setLayout(new AbsoluteLayout());

        bgSock.add(rbStotodos);
        rbStotodos.setText("TODOS");
        rbStotodos.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rbStotodosActionPerformed(evt);
            }
        });
        rbStotodos.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                rbStotodosKeyPressed(evt);
            }
        });
        jPanel2.add(rbStotodos, new AbsoluteConstraints(10, 10, -1, -1));

        bgSock.add(rbStosin);
        rbStosin.setText("SIN STOCK");
        rbStosin.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rbStosinActionPerformed(evt);
            }
        });
        rbStosin.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                rbStosinKeyPressed(evt);
            }
        });
        jPanel2.add(rbStosin, new AbsoluteConstraints(90, 10, -1, -1));

        bgSock.add(rbStominimo);
        rbStominimo.setText("STOCK MIN.");
        rbStominimo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rbStominimoActionPerformed(evt);
            }
        });
        jPanel2.add(rbStominimo, new AbsoluteConstraints(190, 10, -1, -1));

        bgSock.add(rbConStock);
        // CON STOCK is the default stock filter, so the first load shows only products with
        // prr_stock above zero.
        rbConStock.setSelected(true);
        rbConStock.setText("CON STOCK");
        rbConStock.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                rbConStockActionPerformed(evt);
            }
        });
        jPanel2.add(rbConStock, new AbsoluteConstraints(300, 10, -1, -1));

        jPanel1.add(jPanel2, new AbsoluteConstraints(50, 50, 420, 50));

        jButton1.setIcon(new ImageIcon(getClass().getResource("/graficos/search16.png")));
        jButton1.setText("BUSCAR");
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new AbsoluteConstraints(830, 30, 140, -1));

        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5.setIcon(new ImageIcon(getClass().getResource("/graficos/search16.png")));
        jPanel1.add(jLabel5, new AbsoluteConstraints(30, 30, 40, 20));

        // When ticked, this box limits the query to the location chosen in cmbUbicacionRepuesto;
        // the combo alone does not filter.
        jCheckBox1.setText("UBICACION");
        jPanel1.add(jCheckBox1, new AbsoluteConstraints(470, 60, 100, -1));

        cmbUbicacionRepuesto.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                cmbUbicacionRepuestoFocusLost(evt);
            }
        });
        cmbUbicacionRepuesto.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cmbUbicacionRepuestoActionPerformed(evt);
            }
        });
        cmbUbicacionRepuesto.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                cmbUbicacionRepuestoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbUbicacionRepuesto, new AbsoluteConstraints(580, 60, 240, -1));

        // Limits the list to rows whose prr_cuadra is 1, meaning rows marked with F1.
        checkcuadra.setText("MARCADOS ");
        checkcuadra.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                checkcuadraActionPerformed(evt);
            }
        });
        jPanel1.add(checkcuadra, new AbsoluteConstraints(830, 60, 140, 20));

        // Switches the query from non-deleted rows to deleted rows only; showButtons hides it for
        // most users.
        checkBorrados.setText("MOSTRAR BORRADOS");
        jPanel1.add(checkBorrados, new AbsoluteConstraints(670, 30, -1, 20));

        getContentPane().add(jPanel1, new AbsoluteConstraints(0, 10, 1260, 480));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });

        btnImprimir.setText("F3 IMPRIMIR");
        btnImprimir.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });

        txtCompra.setHorizontalAlignment(JTextField.RIGHT);
        // Read-only display of the purchase total computed by carLisprod. The disabled-text color
        // keeps the figure black instead of the greyed-out default.
        txtCompra.setText("0,00");
        txtCompra.setDisabledTextColor(new Color(0, 0, 0));
        txtCompra.setEnabled(false);

        jLabel2.setText("COMPRAS:");

        jButton2.setIcon(new ImageIcon(getClass().getResource("/graficos/reprint16.png")));
        jButton2.setText("IMPRIMIR CODIGO BARRA");
        jButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jLabel6.setIcon(new ImageIcon(getClass().getResource("/graficos/os_marcador.png")));
        jLabel6.setText("F1 - MARCAR");

        btnAnular.setIcon(new ImageIcon(getClass().getResource("/graficos/cancel16.png")));
        btnAnular.setText("ANULAR");
        btnAnular.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });

        // The bottom bar is arranged in one row, left to right: marker hint, total label and
        // field, Anular, barcode print, listing print and close, with the close button stretching
        // to fill the rest.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtCompra, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE)
                        .addGap(28, 28, 28)
                        .addComponent(btnAnular, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnImprimir, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(btnSalir, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
                );
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(btnSalir, GroupLayout.Alignment.CENTER)
                                        .addComponent(btnImprimir, GroupLayout.Alignment.CENTER)
                                        .addGroup(GroupLayout.Alignment.CENTER, jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(txtCompra, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(jButton2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addComponent(btnAnular))
                                .addContainerGap())
                        );

        getContentPane().add(jPanel3, new AbsoluteConstraints(10, 480, 1080, 40));

        // Fixed dialog size matching the absolute positions above, centered on screen.
        setSize(new Dimension(1278, 567));
        setLocationRelativeTo(null);
    }//GEN-END:initComponents
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed
    /**
     * When the configured company field equals 12, CON STOCK is selected again before loading.
     * Then the list loads, focus goes to the search box, and button visibility is rechecked now
     * that Login may have set usuario.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        if (conf.getPc_empresa() == 12) {
            rbConStock.setSelected(true);
        }

        carLisprod();
        txtBuscar.requestFocus();
        showButtons();
    }//GEN-LAST:event_formWindowOpened
    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyReleased
        carLisprod();
    }//GEN-LAST:event_txtBuscarKeyReleased
    /**
     * Enter moves focus to the table and selects every row, so a following barcode print covers
     * the whole result.
     */
    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            tabla.requestFocus();
            tabla.selectAll();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtBuscarKeyPressed
    private void txtBuscarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtBuscarFocusLost
    }//GEN-LAST:event_txtBuscarFocusLost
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
     * Prints lista, the String rows built by the last carLisprod. Rows removed by Anular stay in
     * lista until the next load.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        ReportListstock rep = new ReportListstock();
        rep.runReportListadoREPUESTO(lista);
    }//GEN-LAST:event_btnImprimirActionPerformed
    /**
     * Each stock and state radio simply reloads. carLisprod reads the stock radios; the state
     * radios do not change the query.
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
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        carLisprod();
    }//GEN-LAST:event_jButton1ActionPerformed
    /**
     * A double click opens the product editor for the selected row's code, passing along the
     * stored user. The editor is modal, so setVisible blocks until it closes; carLisprod then
     * reloads so edits show up, and the previous selection is restored by code.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount() == 2) {
            if (tabla.getRowCount() > 0) {
                int r = tabla.getSelectedRow();
                String codigo = (String) tabla.getValueAt(r, 0);
                AdministrarProductosRepuesto dialog = new AdministrarProductosRepuesto(this, true);
                dialog.setLocationRelativeTo(this);
                dialog.Login(usuario, true, usua);
                dialog.setCodigoProducto(codigo);
                dialog.setVisible(true);
                carLisprod();
            }
        }
    }//GEN-LAST:event_tablaMouseClicked
    /**
     * Builds one entry per selected row, holding the trimmed description, the trimmed code and an
     * empty third field, and hands the list to the barcode report. If nothing is selected, no
     * report is started. For example, two selected rows give two triples in selection order.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        int[] seleccionados = tabla.getSelectedRows();
        if (seleccionados.length > 0) {
            List<String[]> lista = new ArrayList<>();
            for (int i = 0; i < seleccionados.length; i++) {
                String descripcion = ut.trim(tabla.getValueAt(seleccionados[i], columnaDescripcion).toString());
                String barra = ut.trim(tabla.getValueAt(seleccionados[i], columnaBarra).toString());
                String[] dat = {descripcion, barra, ""};
                lista.add(dat);
            }
            if (!lista.isEmpty()) {
                RepCodbarra r = new RepCodbarra();
                r.runReport(lista);
            }
        }
    }//GEN-LAST:event_jButton2ActionPerformed
    private void cmbUbicacionRepuestoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbUbicacionRepuestoFocusLost
    }//GEN-LAST:event_cmbUbicacionRepuestoFocusLost
    /**
     * Makes the location combo editable with autocomplete and reopens its popup so matches show
     * while typing. The listener added to the editor, and this handler itself, turn Enter into a
     * Buscar click, so the chosen location is applied at once if the location box is ticked.
     */
    private void cmbUbicacionRepuestoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbUbicacionRepuestoKeyPressed

        JTextField editorcomp;
        editorcomp = (JTextField) cmbUbicacionRepuesto.getEditor().getEditorComponent();
        editorcomp.addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent keyEvt) {
                int index = 0;
                for (int i = 0; i < cmbUbicacionRepuesto.getItemCount() - 1; i++) {
                    if (cmbUbicacionRepuesto.getItemAt(i).toString().contains(editorcomp.getText())) {
                        index = i;
                    }
                }
                if (keyEvt.getKeyCode() == KeyEvent.VK_ENTER) {
                    jButton1.doClick();

                }
            }
        });
        cmbUbicacionRepuesto.setEditable(true);
        AutoCompleteDecorator.decorate(cmbUbicacionRepuesto);
        cmbUbicacionRepuesto.hidePopup();
        cmbUbicacionRepuesto.showPopup();

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jButton1.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbUbicacionRepuestoKeyPressed
    private void cmbUbicacionRepuestoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbUbicacionRepuestoActionPerformed
    }//GEN-LAST:event_cmbUbicacionRepuestoActionPerformed
    /**
     * F1 flips the hidden CUADRA flag (column 9) of the selected product in the database. A value
     * of "0" becomes 1, and any other text becomes 0.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            if (modelo.getRowCount() > 0) {
                String pro = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                String cuadra = tabla.getValueAt(tabla.getSelectedRow(), 9).toString();

                int estado = 0;

                if (cuadra.equals("0")) {
                    estado = 1;
                } else {
                    estado = 0;
                }

                // Single quotes in the code are doubled so the value stays inside the SQL string
                // literal; for example O'RING becomes O''RING.
                String sql = "UPDATE productos_repuesto SET prr_cuadra=" + estado
                        + "  WHERE  prr_codigo='" + pro.trim().replace("'", "''") + "'";
                ut.executeSQL(sql);
                JOptionPane.showMessageDialog(null, "Actualizado correctamente!");
                // Reloading through Buscar refreshes column 9 so the row color and the MARCADOS
                // filter match the new flag, and the renderer is installed again afterwards.
                jButton1.doClick();
                tabla.setDefaultRenderer(Object.class, new Render());

            }
        }
    }//GEN-LAST:event_tablaKeyPressed
    private void checkcuadraActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkcuadraActionPerformed
        carLisprod();
    }//GEN-LAST:event_checkcuadraActionPerformed
    /**
     * Soft-deletes the selected product after confirmation. It sets prr_borrado to 1 and records
     * the user id, the current date and the machine name. The row leaves the model only if
     * executeSQLB reports success, and no reload happens, so the rest of the table keeps its
     * position.
     */
    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAnularActionPerformed
        if (tabla.getRowCount() > 0) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea anular?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                String sql = "UPDATE productos_repuesto  SET prr_borrado=1 "
                        + " ,  prr_usuariomodificado=" + usuario
                        + ", prr_fechamodificado='" + ut.fechaActual()
                        + "', prr_maquinamodificado='" + ut.nombrePC()
                        + "' WHERE prr_codigo='" + cod.replace("'", "''") + "'";
                if (ut.executeSQLB(sql)) {
                    modelo.removeRow(tabla.getSelectedRow());
                    JOptionPane.showMessageDialog(null, "Anulado correctamente!");
                }
            }
        }
    }//GEN-LAST:event_btnAnularActionPerformed
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        // Standalone launch with deposito 0 and no Login call, so usuario stays 0; closing the
        // dialog ends the JVM.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                FormStockListaRepuesto dialog = new FormStockListaRepuesto(null, true, 0);
                dialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    /**
     * Ten headers whose positions match the arrays built in carLisprod. CUADRA at index 9 is
     * hidden in tabPopular but still read by the renderer and the F1 handler.
     */
    private String[] colun = {"CODIGO", "DETALLE", "P. COMPRA", "P. VENTA 1 HVN", "P. VENTA 2", "P. VENTA 3", "STOCK", "STOCK MINIMO", "UBICACION", "CUADRA"};
    private utGen ut = new utGen();
    /**
     * Single model shared by tabPopular, carLisprod, the F1 handler and Anular's row removal.
     */
    TableModel modelo = new TableModel();
    /**
     * Configuration record loaded once when the dialog is built; formWindowOpened reads its
     * company field.
     */
    private PanControlVO conf = DAOPanControl.busca();

    /**
     * setDataVector with null data and the header array leaves an empty model with the ten
     * columns, which must exist before their widths are set. Width 0 hides column 9 from view but
     * keeps its values in the model. The custom renderer is registered for Object so every cell
     * gets row coloring.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        modelo.setDataVector(null, colun);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(280);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(7).setPreferredWidth(150);
        tabla.getColumnModel().getColumn(9).setMaxWidth(0);
        tabla.getColumnModel().getColumn(9).setMinWidth(0);
        tabla.getColumnModel().getColumn(9).setPreferredWidth(0);
        tabla.setDefaultRenderer(Object.class, new Render());
    }

    /**
     * Both InterfaceProductos callbacks have empty bodies here.
     */
    @Override
    public void buscaProductos(String codigo) {
    }

    @Override
    public void locProducto(String codigo, int deposito, String lote) {
    }
    /**
     * Rows of the last load as String arrays, rebuilt by carLisprod and passed to the listing
     * report.
     */
    List<String[]> lista = new ArrayList<>();

    /**
     * Reloads the table from the database using the current filters. It remembers the selected
     * code, empties the model, runs one query, adds each result both to modelo and to lista while
     * summing compra times stock, and finally restores the selection. For example, rows with
     * compra 10 and stock 3 and with compra 2.5 and stock 4 give a total of 40.
     */
    private void carLisprod() {

        // The code must be captured before the rows are cleared, since clearing loses the
        // selection.
        int r = tabla.getSelectedRow();
        String barra = "";
        if (r > -1) {
            try {
                barra = (String) tabla.getValueAt(r, columnaBarra);
            } catch (Exception e) {
                barra = "";
            }
        }

        // Removes rows from the last one down so that indexes of the remaining rows do not shift
        // during the loop.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            lista = new ArrayList<>();
            // The search text is trimmed, uppercased and quote-doubled, then matched
            // case-insensitively with ilike against either description or code, so typing "ab"
            // matches "CABLE" and code "AB10". With a full outer join, locations with no product
            // come back with null prr_cod, and prr_cod > 0 is not true for null, so those rows are
            // dropped.
            String sql = " select * from productos_repuesto full outer join ubicacion_repuesto on prr_ubicacion = ubr_id  where prr_cod > 0 and "
                    + "  (prr_descripcion ilike '%" + txtBuscar.getText().trim().toUpperCase().replace("'", "''") + "%' or prr_codigo ilike '%" + txtBuscar.getText().trim().toUpperCase().replace("'", "''") + "%') ";
            if (rbStosin.isSelected()) {
                sql = sql.concat(" and (prr_stock=0 or prr_stock is null) ");
            }
            if (rbConStock.isSelected()) {
                sql = sql.concat(" and prr_stock > 0 ");
            }
            // Exactly one of the two deleted-state conditions is always added, so deleted and
            // active rows never appear together.
            if (checkBorrados.isSelected()) {
                sql = sql.concat(" and prr_borrado = 1 ");
            } else {
                sql = sql.concat(" and prr_borrado = 0 ");
            }

            // The selected combo item is cast to Ubicacion_repuestoVO and its id is compared with
            // prr_ubicacion.
            if (jCheckBox1.isSelected()) {
                Ubicacion_repuestoVO ubicacion = (Ubicacion_repuestoVO) cmbUbicacionRepuesto.getSelectedItem();
                sql = sql.concat(" and prr_ubicacion =" + ubicacion.getUbr_id());
            }
            // Equality counts, so stock 5 with minimum 5 is listed.
            if (rbStominimo.isSelected()) {
                sql = sql.concat(" and prr_stock <= prr_stockminimo ");
            }
            if (checkcuadra.isSelected()) {
                sql = sql.concat(" and prr_cuadra=1 ");
            }

            sql = sql.concat(" order by prr_descripcion");
            DB.executeSQLQuery(sql);
            double total = 0;
            // getDouble yields 0 for SQL NULL, so a product with no price or stock adds nothing to
            // the total.
            while (DB.resultset.next()) {
                Productos_repuestoVO producto = new Productos_repuestoVO();
                producto.setPrr_codigo(DB.resultset.getString("prr_codigo"));
                producto.setPrr_descripcion(DB.resultset.getString("prr_descripcion"));
                producto.setPrr_stock(DB.resultset.getDouble("prr_stock"));
                producto.setPrr_stockminimo(DB.resultset.getDouble("prr_stockminimo"));
                producto.setPrr_compra(DB.resultset.getDouble("prr_compra"));
                producto.setPrr_venta1(DB.resultset.getDouble("prr_venta1"));
                producto.setPrr_venta2(DB.resultset.getDouble("prr_venta2"));
                producto.setPrr_venta3(DB.resultset.getDouble("prr_venta3"));
                // ubr_nombre is null when the product has no matching location, and that null goes
                // into the cell. prr_cuadra is kept as text, which the F1 handler compares with
                // "0".
                String ubicacion = DB.resultset.getString("ubr_nombre");
                String cuadra = DB.resultset.getString("prr_cuadra");
                total += producto.getPrr_compra() * producto.getPrr_stock();
                String[] dat = {producto.getPrr_codigo() + "",
                    producto.getPrr_descripcion(),
                    ut.cambDecimal(producto.getPrr_compra()),
                    ut.cambDecimal(producto.getPrr_venta1()),
                    ut.cambDecimal(producto.getPrr_venta2()),
                    ut.cambDecimal(producto.getPrr_venta3()),
                    ut.cambDecimal(producto.getPrr_stock()),
                    ut.cambDecimal(producto.getPrr_stockminimo()),
                    ubicacion,
                    cuadra
                };
                modelo.addRow(dat);
                lista.add(dat);
            }
            // The total is formatted with the same cambDecimal used for the price cells.
            txtCompra.setText(ut.cambDecimal(total));

            // Selects the first row as a starting point; any exception here is ignored, and the
            // selection is replaced again in finally.
            try {
                tabla.changeSelection(0, 0, false, false);
                tabla.setEnabled(true);
            } catch (Exception e) {
            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            DB.desconecta();
            seleccionarProductoEnTabla(barra);
        }

    }

    /**
     * F11 and Escape both close the dialog by clicking the close button. Other keys are ignored.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }

    }

    public void setDeposito(int deposito) {
        this.deposito = deposito;
    }

    /**
     * Only stores the values. Button visibility changes later, when formWindowOpened calls
     * showButtons.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
        this.usua = usua;
    }

    /**
     * Selects the first row whose code equals the given value, or row 0 if none does. An empty
     * string, as passed when nothing was selected, matches no real code and so leads to row 0. The
     * same index is passed as both row and column to changeSelection.
     */
    private void seleccionarProductoEnTabla(String codigo) {
        Integer marcar = 0;
        for (int i = 0; i < tabla.getRowCount(); i++) {
            String barra = tabla.getValueAt(i, columnaBarra).toString();
            if (barra.equals(codigo)) {
                System.out.println(codigo);
                marcar = i;
                break;
            }
        }
        System.out.println("marcar " + marcar);
        tabla.changeSelection(marcar, marcar, false, false);
    }

    /**
     * The Anular button and the show-deleted box are visible only for the user ids in this list;
     * for any other id, including the 0 default before Login, both are hidden.
     */
    private void showButtons() {
        if (usuario == 1 || usuario == 2 || usuario == 12 || usuario == 16 || usuario == 23 || usuario == 1989) {
            checkBorrados.setVisible(true);
            btnAnular.setVisible(true);
        } else {
            checkBorrados.setVisible(false);
            btnAnular.setVisible(false);
        }

    }

    /**
     * Renders every cell with a row-level background chosen from the stock (6), minimum (7) and
     * mark (9) columns, and aligns numeric text to the right. Checks run in order and later ones
     * override earlier ones. Minimum at or above stock gives the blue tone, a minimum of 0
     * replaces it, a mark of 1 replaces both, and selection turns the row orange. For example,
     * stock 0 with minimum 0 passes the first test and then takes the zero-minimum color.
     */
    public class Render extends DefaultTableCellRenderer {

        private utGen utG = new utGen();
        /**
         * Inside this class ut is a utLib, not the dialog's utGen; cambNumero here turns the
         * formatted cell text back into a number for comparison.
         */
        private utLib ut = new utLib();
        private String valor;
        private int colum;

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

            // The base call sets the text and default selection colors. Resetting to white on
            // black afterwards is needed because one renderer instance paints every cell, so
            // colors from the previous cell would otherwise carry over.
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            setBackground(Color.white);
            setForeground(Color.black);

            try {
                if (ut.cambNumero((String) table.getValueAt(row, 7))
                        >= ut.cambNumero((String) table.getValueAt(row, 6))) {
                    setBackground(new Color(100, 180, 199));
                }

                if (ut.cambNumero((String) table.getValueAt(row, 7)) == 0) {
                    setBackground(Color.getHSBColor(Float.parseFloat("255"), Float.parseFloat("255"), Float.parseFloat("153")));
                }

                if (ut.cambNumero((String) table.getValueAt(row, 9)) == 1) {
                    setBackground(Color.cyan);
                }

                try {
                    // cambNumeroConExepcion is used only as a test: if the cell text parses, the
                    // cell is right-aligned; if it throws, the cell is left-aligned, as happens
                    // for code and description text.
                    utG.cambNumeroConExepcion(table.getValueAt(row, column).toString().trim());
                    setHorizontalAlignment(SwingConstants.RIGHT);

                } catch (Exception e) {
                    setHorizontalAlignment(SwingConstants.LEFT);
                }

                if (isSelected) {
                    setBackground(Color.ORANGE);
                    setForeground(Color.BLACK);

                }

            } catch (Exception e) {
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

}
