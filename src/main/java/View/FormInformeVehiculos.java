/*
 * Shows a filterable list of vehicles in a modal dialog, along with a row count, a cost total,
 * printed reports, a PDF listing and an Excel export. The constructor builds the widgets, fills
 * the lookup combos and picks the starting deposit. The first query runs when the window opens;
 * after that, many filter controls and every key release in the search box call carLisprod again.
 * carLisprod rebuilds one SQL string from the current state of every filter control and reads the
 * rows through the static DB connection into DepstockVO objects. It writes them into the shared
 * table model and installs a row sorter whose changes refresh the totals through calculoTabla. The
 * static usuario, set by Login, and the us record decide whether cost figures are visible.
 */
package View;

import Controler.DAODeposito;
import Controler.DAOLaboratorio;
import Controler.DAOModelo;
import Controler.DAOPanControl;
import Controler.DAOProdmarca;
import Controler.DAOProveedores;
import Controler.DAORca;
import Controler.DAOUbicacion;
import Controler.DAOUsuario;

import Model.CategoriasVO;
import Model.DepositoVO;
import Model.DepstockVO;
import Model.LaboratorioVO;
import Model.ModeloVO;
import Model.PanControlVO;
import Model.Prod_marcaVO;
import Model.ProductosVO;
import Model.ProveedoresVO;
import Model.RcaVO;
import Model.UbicacionVO;
import Model.UsuarioVO;

import Util.InterfaceProductos;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.RenderGenerico;
import Util.ReportListstock;
import Util.TableModel;
import Util.export_excel;
import Util.reportDetalleVenta;
import Util.utGen;
import Util.utLib;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableRowSorter;

import jdbc.DB;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;
import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.Comparador;

/**
 * Modal dialog used as the vehicle report. Login stores the user whose rights decide cost
 * visibility, while the buscaProductos and locProducto overrides have empty bodies.
 */
public class FormInformeVehiculos extends javax.swing.JDialog implements InterfaceProductos, InterfaceSeguridad {

    /**
     * Deposit code requested by the caller; 0 keeps the control-panel default. carDeposito reads
     * it only during construction, so the constructor must assign it before calling carDeposito. A
     * later setDeposito does not change the entry already selected in the combo.
     */
    private int deposito = 0;

    /**
     * The order here matters. initComponents must create the widgets before anything touches them,
     * and tabPopular installs the shared model and its columns. The loaders must fill cmbMarca and
     * cmbDeposito before the window opens, because carLisprod parses the selected item of each and
     * needs one to exist.
     */
    public FormInformeVehiculos(JDialog dialog, boolean modal, int deposito) {
        super(dialog, modal);
        initComponents();
        this.deposito = deposito;
        tabPopular();
        addPMarca(0);
        carDeposito();
        addItemModelo(0);
        addItemOrigen(0);
        // With 0, addItemRca leaves its leading SELECCIONAR entry selected, so carLisprod adds no
        // RCA condition until the user picks a real entry.
        addItemRca(0);
        carUbicacion();

        // calculoTabla and the search print read cells by fixed view column index (0, 1, 3 and 5
        // to 8), and JTable.getValueAt takes view indices. Letting users drag columns would make
        // them read the wrong column.
        tabla1.getTableHeader().setReorderingAllowed(false);

        txtBuscar.requestFocus();
    }

    /**
     * Fills the static origin combo from origen_vehiculo rows whose orv_estado is 0, ordered by
     * code. Each entry is the description, " - ", then the code, for example "DESCRIPCION - 2".
     * The origin filter in carLisprod parses the text after the separator as pro_origenventa.
     */
    public static void addItemOrigen(int cod) {
        // Clearing first makes a repeated call replace the entries instead of appending a second
        // copy.
        cmbOrigen.removeAllItems();
        List<DepositoVO> depositos = DAODeposito.lisorigenSQL("select orv_codigo as codigo, orv_descripcion as descripcion from origen_vehiculo where orv_estado=0 order by orv_codigo asc");
        int index = 0;
        int contador = 0;
        // The selection is not set here. After the combo is emptied, the default combo model
        // selects the first entry added, so that entry is the one shown.
        for (DepositoVO d : depositos) {
            cmbOrigen.addItem(d.getDescripcion().trim() + " - " + d.getCodigo());
            if (cod == d.getCodigo()) {
                index = contador;
            }
            contador++;
        }
    }

    /**
     * Reloads the static model combo from DAOModelo.listar(). Each entry is description, comma,
     * type, " - ", code, for example "DESCRIPCION, TIPO - 12", and carLisprod parses the part
     * after " - " as ve_modelo. When cod is above 0, the entry whose code equals cod is selected.
     * If none matches, index stays 0 and the first entry is selected.
     */
    public static void addItemModelo(int cod) {
        cmbModelo.removeAllItems();
        if (cod > 0) {
            List<ModeloVO> lista = DAOModelo.listar();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                ModeloVO c = lista.get(i);
                cmbModelo.addItem(c.getMo_descripcion() + ", " + c.getMo_tipo() + " - " + c.getCodigo());
                if (cod == c.getCodigo()) {
                    index = i;
                }
            }
            cmbModelo.setSelectedIndex(index);
        } else {
            List<ModeloVO> lista = DAOModelo.listar();
            for (int i = 0; i < lista.size(); i++) {
                ModeloVO c = lista.get(i);
                cmbModelo.addItem(c.getMo_descripcion() + ", " + c.getMo_tipo() + " - " + c.getCodigo());
            }
        }
    }

    /**
     * User record handed over by Login. Its us_estadogerente flag, tested in carLisprod and
     * calculoTabla, decides whether real costs are shown and summed.
     */
    public UsuarioVO us = new UsuarioVO();

    private javax.swing.ButtonGroup bgEstado;
    private javax.swing.ButtonGroup bgSock;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnImprimirBusqueda;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnlistado;
    /**
     * Report variant for btnImprimir: index 0 calls runReportVariosPrecios1 and index 1 calls
     * runReportVariosPrecios2, so the index, not the text, matters.
     */
    private javax.swing.JComboBox cImprimir;
    private javax.swing.JCheckBox chkDisponibilidad;
    private javax.swing.JCheckBox chkEstado;
    private javax.swing.JCheckBox chkFechaModificacion;
    private javax.swing.JCheckBox chkLaboratorio;
    private javax.swing.JCheckBox chkModelo;
    private javax.swing.JCheckBox chkOrigen;
    private javax.swing.JCheckBox chkProveedor;
    private javax.swing.JCheckBox chkSucursal;
    private javax.swing.JCheckBox chkUbicacion;
    private javax.swing.JCheckBox chkUltimoPago;
    /**
     * Entries read "code - description". carLisprod and the print handlers parse the code from the
     * first part, and the search print takes the description from the second.
     */
    private javax.swing.JComboBox cmbDeposito;
    private javax.swing.JComboBox cmbDisponibilidad;
    private javax.swing.JComboBox cmbLaboratorio;
    private javax.swing.JComboBox cmbMarca;
    /**
     * The static combos (cmbModelo, cmbOrder, cmbOrigen, jcrca) and jButton1 are static so the
     * static loaders can reach them. Each new dialog's initComponents assigns fresh widgets to
     * them, so static code acts on the most recently built dialog.
     */
    public static javax.swing.JComboBox cmbModelo;
    /**
     * Index 0 means all currencies. For index n above 0, carLisprod filters pro_moneda = n - 1.
     * The print handlers take the leading number minus 1, which gives the same value: "2 -  DOLAR"
     * at index 2 gives 1 in both places.
     */
    private javax.swing.JComboBox cmbMoneda;
    /**
     * Sort choice read by carLisprod. Index 0 orders by state, model, year, chassis and recovered
     * flag; indexes 1 and 2 order by entry date, ascending and descending.
     */
    public static javax.swing.JComboBox cmbOrder;
    public static javax.swing.JComboBox cmbOrigen;
    private javax.swing.JComboBox cmbProveedor;
    private javax.swing.JComboBox cmbUbicacion;
    /**
     * Vehicle state choice, used only while chkEstado is ticked. Its index, not its text, picks
     * the SQL condition in carLisprod.
     */
    private javax.swing.JComboBox cmbUbicacion1;
    public static javax.swing.JButton jButton1;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Shows the number of visible table rows. calculoTabla writes it, and the search print copies
     * it into its header.
     */
    private javax.swing.JTextField jTextField1;
    /**
     * RCA filter. Index 0 is the "SELECCIONAR - 0" sentinel meaning no filter; every later entry
     * ends in " - " and the RCA code.
     */
    public static javax.swing.JComboBox<String> jcrca;
    private javax.swing.JRadioButton rbConStock;
    private javax.swing.JRadioButton rbStominimo;
    private javax.swing.JRadioButton rbStosin;
    private javax.swing.JRadioButton rbStotodos;
    private javax.swing.JTable tabla1;
    private javax.swing.JTextField txtBuscar;
    /**
     * Cost sum of the visible rows, or 0 for users who may not see costs.
     */
    private javax.swing.JTextField txtCostoTotal;
    /**
     * txtDesde and txtHasta bound the entry-date filter enabled by chkUltimoPago. txtDesde1 and
     * txtHasta1 bound the modification-date filter enabled by chkFechaModificacion. Each range is
     * inclusive and applies only when both of its dates are set.
     */
    private com.toedter.calendar.JDateChooser txtDesde;
    private com.toedter.calendar.JDateChooser txtDesde1;
    private com.toedter.calendar.JDateChooser txtHasta;
    private com.toedter.calendar.JDateChooser txtHasta1;

    /**
     * Stores the code in the static usuario, so every instance of the dialog sees the latest
     * login, and keeps the full record in us for the gerente check. The login flag is not stored.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
        this.us = usua;

    }

    /**
     * Creates every widget, connects each listener to its handler method and lays out the dialog.
     * The key listeners on the date editors are also added here, and both modification dates are
     * set to today.
     */
    private void initComponents() {
        bgSock = new javax.swing.ButtonGroup();
        bgEstado = new javax.swing.ButtonGroup();
        chkLaboratorio = new javax.swing.JCheckBox();
        cmbLaboratorio = new javax.swing.JComboBox<>();
        chkProveedor = new javax.swing.JCheckBox();
        cmbProveedor = new javax.swing.JComboBox<>();
        cmbMarca = new javax.swing.JComboBox<>();
        cImprimir = new javax.swing.JComboBox<>();
        btnImprimir = new javax.swing.JButton();
        btnImprimirBusqueda = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        // Built through JTextFieldHint with a prompt naming chassis, model and year. carLisprod
        // reads its text, splits it into words and matches those fields among others.
        txtBuscar = new JTextFieldHint(new JTextField(),"BUSQUEDA POR CHASIS, MODELO, AÑO");
        cmbDeposito = new javax.swing.JComboBox<>();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla1 = new javax.swing.JTable();
        jPanel2 = new javax.swing.JPanel();
        rbStotodos = new javax.swing.JRadioButton();
        rbStosin = new javax.swing.JRadioButton();
        rbStominimo = new javax.swing.JRadioButton();
        rbConStock = new javax.swing.JRadioButton();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel2 = new javax.swing.JLabel();
        cmbUbicacion = new javax.swing.JComboBox<>();
        chkUbicacion = new javax.swing.JCheckBox();
        jButton1 = new javax.swing.JButton();
        txtCostoTotal = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        cmbUbicacion1 = new javax.swing.JComboBox<>();
        chkEstado = new javax.swing.JCheckBox();
        jLabel6 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        chkSucursal = new javax.swing.JCheckBox();
        // All four date choosers use the dd/MM/yyyy pattern with an input mask, the same pattern
        // carLisprod uses to format dates into SQL.
        txtDesde = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHasta = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        chkUltimoPago = new javax.swing.JCheckBox();
        cmbModelo = new javax.swing.JComboBox<>();
        chkModelo = new javax.swing.JCheckBox();
        txtHasta1 = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtDesde1 = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        chkFechaModificacion = new javax.swing.JCheckBox();
        cmbOrigen = new javax.swing.JComboBox<>();
        chkOrigen = new javax.swing.JCheckBox();
        cmbOrder = new javax.swing.JComboBox<>();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        chkDisponibilidad = new javax.swing.JCheckBox();
        cmbDisponibilidad = new javax.swing.JComboBox<>();
        jcrca = new javax.swing.JComboBox<>();
        jLabel1 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        btnSalir = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        btnlistado = new javax.swing.JButton();

        chkLaboratorio.setText("LABORATORIO");
        chkLaboratorio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkLaboratorioActionPerformed(evt);
            }
        });

        cmbLaboratorio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbLaboratorioActionPerformed(evt);
            }
        });

        chkProveedor.setText("PROVEEDOR");
        chkProveedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkProveedorActionPerformed(evt);
            }
        });

        cmbProveedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbProveedorActionPerformed(evt);
            }
        });

        cmbMarca.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMarcaActionPerformed(evt);
            }
        });

        // Two report variants; btnImprimirActionPerformed branches on the selected index.
        cImprimir.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"IMPRIMIR SIN 24 Y 30 MESES", "IMPRIMIR SIN CONTADO, 24 Y 30 MESES"}));

        btnImprimir.setText("F3 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });

        btnImprimirBusqueda.setText("IMP. BUSQUEDA - PARA VENDEDOR");
        btnImprimirBusqueda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirBusquedaActionPerformed(evt);
            }
        });

        jButton3.setText("F4 IMPRIMIR TODOS LOS PRECIOS");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        // DISPOSE_ON_CLOSE releases the dialog when it is closed. main adds a windowClosing
        // listener that also exits the JVM when the dialog runs on its own.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setBackground(new java.awt.Color(255, 255, 255));
        setResizable(false);
        // windowOpened triggers the first carLisprod, after the constructor has filled all the
        // combos it reads.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel1KeyPressed(evt);
            }
        });

        txtBuscar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        txtBuscar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtBuscarFocusLost(evt);
            }
        });
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscarKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });

        cmbDeposito.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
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

        tabla1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // Empty placeholder model; tabPopular later replaces it with the shared TableModel and the
        // nine column headers.
        tabla1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        tabla1.setToolTipText("");
        tabla1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tabla1MouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                tabla1MouseExited(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        jPanel2.setBackground(new java.awt.Color(255, 255, 255));
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // bgSock makes the four stock radios mutually exclusive. Since one starts selected,
        // carLisprod always finds exactly one of them selected.
        bgSock.add(rbStotodos);
        rbStotodos.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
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
        jPanel2.add(rbStotodos, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 83, -1));

        bgSock.add(rbStosin);
        rbStosin.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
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
        jPanel2.add(rbStosin, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, -1, -1));

        bgSock.add(rbStominimo);
        rbStominimo.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        rbStominimo.setText("STOCK MIN.");
        rbStominimo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbStominimoActionPerformed(evt);
            }
        });
        jPanel2.add(rbStominimo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, -1, -1));

        bgSock.add(rbConStock);
        rbConStock.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        // CON STOCK is the starting choice, so the first query already requires sto_cantidad above
        // 0.
        rbConStock.setSelected(true);
        rbConStock.setText("CON STOCK");
        rbConStock.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbConStockActionPerformed(evt);
            }
        });
        jPanel2.add(rbConStock, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

        cmbMoneda.setFont(new java.awt.Font("Roboto", 0, 10)); // NOI18N
        // The position of each currency matters more than its text, because carLisprod filters by
        // index minus 1.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TODOS", "1 - GUARANÍ", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO"}));
        cmbMoneda.setToolTipText("");
        cmbMoneda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel2.setText("MONEDA");

        cmbUbicacion.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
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

        chkUbicacion.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        chkUbicacion.setText("UBICACIÓN");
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

        jButton1.setBackground(new java.awt.Color(255, 255, 255));
        jButton1.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search.png"))); // NOI18N
        jButton1.setText("BUSCAR");
        jButton1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        // The two total fields are disabled so they cannot be edited. Their disabled text colour
        // is set to black so the values stay readable.
        txtCostoTotal.setBackground(new java.awt.Color(0, 255, 204));
        txtCostoTotal.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        txtCostoTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtCostoTotal.setText("0");
        txtCostoTotal.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCostoTotal.setEnabled(false);

        jLabel5.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel5.setText("CANTIDAD:");

        cmbUbicacion1.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        // In carLisprod, index 0 maps to ve_recienimportado = 0, index 1 to ve_recienimportado =
        // 1, and index 2 to ve_recienimportado = 2 or ve_recuperado = 0.
        cmbUbicacion1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"RECIEN IMPORTADO", "USADO", "RECUPERADO"}));
        cmbUbicacion1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbUbicacion1ActionPerformed(evt);
            }
        });
        cmbUbicacion1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbUbicacion1KeyPressed(evt);
            }
        });

        chkEstado.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        chkEstado.setText("ESTADO");
        chkEstado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkEstadoActionPerformed(evt);
            }
        });
        chkEstado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkEstadoKeyPressed(evt);
            }
        });

        jLabel6.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel6.setText("COSTO TOTAL:");

        jTextField1.setBackground(new java.awt.Color(0, 255, 204));
        jTextField1.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jTextField1.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jTextField1.setText("0");
        jTextField1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        jTextField1.setEnabled(false);

        chkSucursal.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        chkSucursal.setText("SUCURSAL");
        chkSucursal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkSucursalActionPerformed(evt);
            }
        });
        chkSucursal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkSucursalKeyPressed(evt);
            }
        });

        txtDesde.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N

        txtHasta.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N

        chkUltimoPago.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        // Enables the entry-date range on pro_fechaingreso in carLisprod. Its action handler is
        // empty, so ticking it takes effect on the next search.
        chkUltimoPago.setText("FECHA DE INGRESO");
        chkUltimoPago.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkUltimoPagoActionPerformed(evt);
            }
        });

        cmbModelo.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        cmbModelo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbModeloFocusLost(evt);
            }
        });
        cmbModelo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbModeloKeyPressed(evt);
            }
        });

        chkModelo.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        chkModelo.setText("MODELO");
        chkModelo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkModeloActionPerformed(evt);
            }
        });
        chkModelo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkModeloKeyPressed(evt);
            }
        });

        txtHasta1.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N

        txtDesde1.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N

        chkFechaModificacion.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        // Enables the range on pro_fechamodificado. Like the entry-date box, it does not rerun the
        // query itself.
        chkFechaModificacion.setText("FECHA DE MODIF.:");
        chkFechaModificacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaModificacionActionPerformed(evt);
            }
        });

        cmbOrigen.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        cmbOrigen.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbOrigenKeyPressed(evt);
            }
        });

        chkOrigen.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        // Enables the pro_origenventa filter; ticking it also waits for the next search.
        chkOrigen.setText("ORIGEN COMPRA:");
        chkOrigen.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkOrigenActionPerformed(evt);
            }
        });
        chkOrigen.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkOrigenKeyPressed(evt);
            }
        });

        cmbOrder.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        // The selected index drives the ORDER BY clause, so a new option needs a matching branch
        // in carLisprod.
        cmbOrder.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"POR ESTADO", "POR FECHA DE INGRESO ASC", "POR FECHA DE INGRESO DESC"}));
        cmbOrder.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbOrderKeyPressed(evt);
            }
        });

        jLabel3.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel3.setText(" ORDENAR POR :");

        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N

        chkDisponibilidad.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        chkDisponibilidad.setText("DISPONIBILIDAD");
        chkDisponibilidad.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkDisponibilidadActionPerformed(evt);
            }
        });
        chkDisponibilidad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkDisponibilidadKeyPressed(evt);
            }
        });

        cmbDisponibilidad.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        // With chkDisponibilidad ticked, index 1 filters pro_disponible = 0 and index 2 filters
        // pro_disponible = 1; index 0 adds no condition.
        cmbDisponibilidad.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TODOS", "DISPONIBLES", "NO DISPONIBLES"}));
        cmbDisponibilidad.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbDisponibilidadItemStateChanged(evt);
            }
        });
        cmbDisponibilidad.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbDisponibilidadActionPerformed(evt);
            }
        });
        cmbDisponibilidad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbDisponibilidadKeyPressed(evt);
            }
        });

        jcrca.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("RCA");

        jPanel3.setBackground(new java.awt.Color(255, 255, 255));

        btnSalir.setBackground(new java.awt.Color(255, 255, 255));
        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_salir.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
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

        jButton4.setBackground(new java.awt.Color(255, 255, 255));
        jButton4.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/IconExcel.png"))); // NOI18N
        jButton4.setText("EXP. EXCEL");
        jButton4.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        btnlistado.setBackground(new java.awt.Color(255, 255, 255));
        btnlistado.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnlistado.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_reporte2.png"))); // NOI18N
        btnlistado.setText("IMP. LISTADO");
        btnlistado.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnlistado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnlistadoActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(350, 350, 350)
                .addComponent(btnlistado, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(20, 20, 20)
                .addComponent(jButton4, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(20, 20, 20)
                .addComponent(btnSalir, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(btnlistado, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton4, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnSalir, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE))
            )
        );

        // Main panel layout: the search box runs across the top with the filter grid below it. The
        // table takes the stretchable space (360 pixels high by default), followed by the count
        // and cost fields and the button panel.
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(jScrollPane1))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(640, 640, 640)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(100, 100, 100)
                                .addComponent(txtCostoTotal))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel6, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGap(180, 180, 180)))
                        .addGap(50, 50, 50)
                        .addComponent(jLabel5, javax.swing.GroupLayout.PREFERRED_SIZE, 65, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTextField1, javax.swing.GroupLayout.PREFERRED_SIZE, 142, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(jPanel3, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addComponent(jLabel4, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, 0)
                                .addComponent(txtBuscar, javax.swing.GroupLayout.PREFERRED_SIZE, 1140, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(5, 5, 5)
                                .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(10, 10, 10)
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                    .addComponent(chkUbicacion, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(chkEstado, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGap(7, 7, 7)
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(jcrca, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cmbUbicacion, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cmbUbicacion1, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(10, 10, 10)
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                    .addComponent(chkSucursal, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(chkModelo, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(chkDisponibilidad, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                                .addGap(10, 10, 10)
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(cmbDeposito, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cmbDisponibilidad, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cmbModelo, javax.swing.GroupLayout.PREFERRED_SIZE, 170, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addGap(10, 10, 10)
                                        .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addComponent(chkUltimoPago, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                                    .addComponent(chkFechaModificacion, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE)
                                    .addComponent(chkOrigen, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(cmbMoneda, javax.swing.GroupLayout.PREFERRED_SIZE, 210, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(txtDesde, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(10, 10, 10)
                                        .addComponent(txtHasta, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(txtDesde1, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(10, 10, 10)
                                        .addComponent(txtHasta1, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addComponent(cmbOrigen, javax.swing.GroupLayout.PREFERRED_SIZE, 210, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(10, 10, 10)
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel3, javax.swing.GroupLayout.PREFERRED_SIZE, 190, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(cmbOrder, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 200, javax.swing.GroupLayout.PREFERRED_SIZE))))
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel4, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtBuscar, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(7, 7, 7)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(10, 10, 10)
                        .addComponent(chkUltimoPago)
                        .addGap(7, 7, 7)
                        .addComponent(chkFechaModificacion)
                        .addGap(7, 7, 7)
                        .addComponent(chkOrigen, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(cmbMoneda, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(7, 7, 7)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(txtDesde, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtHasta, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(7, 7, 7)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(txtDesde1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtHasta1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(7, 7, 7)
                        .addComponent(cmbOrigen, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel3, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0)
                        .addComponent(cmbOrder, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(17, 17, 17)
                        .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(cmbDeposito, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(7, 7, 7)
                                .addComponent(cmbDisponibilidad, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(7, 7, 7)
                                .addComponent(cmbModelo, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                    .addComponent(jLabel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jcrca)
                                    .addComponent(chkSucursal, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGap(7, 7, 7)
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                            .addComponent(chkDisponibilidad)
                                            .addGap(7, 7, 7)
                                            .addComponent(chkModelo, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                            .addComponent(cmbUbicacion, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGap(7, 7, 7)
                                            .addComponent(cmbUbicacion1, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                        .addComponent(chkUbicacion)
                                        .addGap(7, 7, 7)
                                        .addComponent(chkEstado)))))))
                .addGap(9, 9, 9)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                .addGap(8, 8, 8)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(txtCostoTotal)
                    .addComponent(jLabel6, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel5, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jTextField1))
                .addGap(10, 10, 10)
                .addComponent(jPanel3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(15, 15, 15))
        );

        ((javax.swing.JTextField)txtDesde.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            // Enter in the entry-date start field moves to the end field. Every key also passes
            // through botonGen, so F10, F11 and Escape still work while a date is being typed.
            public void keyPressed(KeyEvent e){
                if (e.getKeyChar() == KeyEvent.VK_ENTER){
                    txtHasta.getDateEditor().getUiComponent().requestFocus();
                }
                botonGen(e );
            }

        });

        ((javax.swing.JTextField)txtHasta.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            // Enter in the entry-date end field reruns the search now that the range is complete.
            public void keyPressed(KeyEvent e){
                if (e.getKeyChar() == KeyEvent.VK_ENTER){
                    carLisprod();
                }
                botonGen(e );
            }

        });
        ((javax.swing.JTextField)txtHasta1.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            // Enter in the modification-date end field reruns the search, mirroring the entry-date
            // pair.
            public void keyPressed(KeyEvent e){
                if (e.getKeyChar() == KeyEvent.VK_ENTER){
                    carLisprod();
                }
                botonGen(e );
            }

        });
        // Both modification-date bounds start at today. Ticking chkFechaModificacion without
        // editing them therefore shows only vehicles modified today.
        txtHasta1.setDate(new Date());
        ((javax.swing.JTextField)txtDesde1.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            // Enter in the modification-date start field moves focus to its end field.
            public void keyPressed(KeyEvent e){
                if (e.getKeyChar() == KeyEvent.VK_ENTER){
                    txtHasta1.getDateEditor().getUiComponent().requestFocus();
                }
                botonGen(e );
            }

        });
        txtDesde1.setDate(new Date());
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, 1199, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Fixed size for the non-resizable dialog. Passing null to setLocationRelativeTo centres
        // it on the screen.
        setSize(new java.awt.Dimension(1215, 674));
        setLocationRelativeTo(null);
    }

    /**
     * Every exit path ends here, including F11 and Escape, which botonGen turns into a click on
     * this button.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * The first load happens on opening rather than in the constructor.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        carLisprod();
    }

    /**
     * Enter moves the cursor to the search box. Changing the currency does not rerun the query by
     * itself; the next search, or a key release in the box, applies it.
     */
    private void cmbMonedaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtBuscar.requestFocus();
        }
        botonGen(evt);

    }

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * The deposit enters the query only through the branch filter, so a new deposit choice reruns
     * the search only while chkSucursal is ticked.
     */
    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkSucursal.isSelected()){
            carLisprod();
        }
    }

    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {

    }

    /**
     * Reruns the whole query on every key release in the search box, so each keystroke opens a
     * connection and rebuilds the table.
     */
    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {
        carLisprod();
    }

    /**
     * Enter hands focus to the table and selects all rows, so a keyboard user can move straight
     * from the query to the results.
     */
    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            tabla1.requestFocus();
            tabla1.selectAll();
        }
        botonGen(evt);
    }

    private void txtBuscarFocusLost(java.awt.event.FocusEvent evt) {
    }

    private void cmbDepositoKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void rbStotodosKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void rbStosinKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void jPanel1KeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void formKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalirKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Prints the price report chosen in cImprimir for the current currency and deposit.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {

        // Both branches require rows in the table, although the report receives only the currency
        // and deposit values, not the rows.
        if (cImprimir.getSelectedIndex() == 0 && tabla1.getRowCount() > 0) {
            String moneda = (String) cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());
            String[] temp = new String[2];
            temp = moneda.split(" - ");
            String[] depo = cmbDeposito.getSelectedItem().toString().split(" - ");
            ReportListstock rep = new ReportListstock();
            // The currency entry is split on " - " and its leading number minus 1 is passed, so "1
            // - GUARANÍ" gives 0. The deposit entry "5 - NOMBRE" gives 5.
            rep.runReportVariosPrecios1(Integer.parseInt(temp[0]) - 1, Integer.parseInt(depo[0]));
        }
        if (cImprimir.getSelectedIndex() == 1 && tabla1.getRowCount() > 0) {
            String moneda = (String) cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());
            String[] temp = new String[2];
            temp = moneda.split(" - ");
            String[] depo = cmbDeposito.getSelectedItem().toString().split(" - ");
            ReportListstock rep = new ReportListstock();
            rep.runReportVariosPrecios2(Integer.parseInt(temp[0]) - 1, Integer.parseInt(depo[0]));
        }
        
    }

    private void rbStotodosActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void rbStosinActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void rbStominimoActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void cmbUbicacionActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkUbicacion.isSelected()) {
            carLisprod();
        }
    }

    private void cmbUbicacionKeyPressed(KeyEvent evt) {
    }

    private void chkUbicacionActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void chkUbicacionKeyPressed(KeyEvent evt) {
    }

    private void rbConStockActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void chkLaboratorioActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void cmbLaboratorioActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void chkProveedorActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void cmbProveedorActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cmbMarcaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    /**
     * Prints all prices when the table has rows. With chkSucursal ticked, the report gets the
     * currency (leading number minus 1) and the deposit code, as in btnImprimir; otherwise
     * runReportVariosPreciosTodos is called with no arguments.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        if (tabla1.getRowCount() > 0) {
            if (chkSucursal.isSelected()) {
                String moneda = (String) cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());
                String[] temp = new String[2];
                temp = moneda.split(" - ");
                String[] depo = cmbDeposito.getSelectedItem().toString().split(" - ");
                ReportListstock rep = new ReportListstock();
                rep.runReportVariosPrecios(Integer.parseInt(temp[0]) - 1, Integer.parseInt(depo[0]));
            } else {
                        System.out.println("aca");
                ReportListstock rep = new ReportListstock();
                rep.runReportVariosPreciosTodos();
            }

        }
    }

    /**
     * The state combo only matters while chkEstado is ticked, so only then does a change rerun the
     * query.
     */
    private void cmbUbicacion1ActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkEstado.isSelected()) {
            carLisprod();
        }
    }

    private void cmbUbicacion1KeyPressed(KeyEvent evt) {
    }

    private void chkEstadoActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void chkEstadoKeyPressed(KeyEvent evt) {
    }

    private void btnImprimirBusquedaActionPerformed(java.awt.event.ActionEvent evt) {
        if (tabla1.getRowCount() > 0) {
            List<String[]> lista = new ArrayList<String[]>();
            
            String[] cab = new String[5];
            if (rbStotodos.isSelected()) {
                cab[0] = "TODOS";
            }
            if (rbStosin.isSelected()) {
                cab[0] = "SIN STOCK";
            }
            if (rbStominimo.isSelected()) {
                cab[0] = "CON STOCK MINIMO";
            }
            if (rbConStock.isSelected()) {
                cab[0] = "CON STOCK";
            }
            cab[1] = jTextField1.getText().trim();
            if (chkEstado.isSelected()) {
                cab[2] = cmbUbicacion1.getSelectedItem().toString().trim();
            } else {
                cab[2] = "TODOS";
            }

            if (chkSucursal.isSelected()) {
                // Deposit entries read "code - description", so element 1 is the description.
                cab[3] = cmbDeposito.getSelectedItem().toString().trim().split(" - ")[1];
            } else {
                cab[3] = "TODAS";
            }
            // The name is looked up again by the static usuario code, so it comes from the
            // database at print time rather than from us.
            cab[4] = DAOUsuario.buscaUsuaxcod(usuario).getNombapelli();
            // JTable.getRowCount and getValueAt work on view rows, so the report follows the
            // current filter and sort order.
            for (int i = 0; i < tabla1.getRowCount(); i++) {
                String[] dat = new String[7];
                dat[0] = tabla1.getValueAt(i, 0).toString().trim();
                
                    // Rebuilds a short vehicle line from the labelled detail text, so every row
                    // must contain MARCA:, MODELO:, AÑO: and COLOR:. Each part is cut before the
                    // next label and at the first comma. Example: "MARCA: ABC, MODELO: XYZ, AÑO:
                    // 2015, COLOR: ROJO" gives "ABC", "XYZ", "2015" and "ROJO", and the line "ABC
                    // XYZ AÑO 2015 COLOR ROJO".
                    String vehiculo = tabla1.getValueAt(i, 1).toString();
                    String marca = vehiculo.split("MARCA:")[1].split("MODELO")[0].split(",")[0].trim();
                    String mod = vehiculo.split("MODELO:")[1].split("AÑO")[0].split(",")[0].trim();
                    String anio = vehiculo.split("AÑO:")[1].split("COLOR")[0].split(",")[0].trim();
                    String color = vehiculo.split("COLOR:")[1].split(",")[0].trim();
                    dat[1] = marca +" "+mod+" AÑO "+anio+" COLOR "+color;

                // Columns 5 to 7 can hold null, and Objects.toString turns null into an empty
                // string for the report.
                dat[2] = Objects.toString(tabla1.getValueAt(i, 5), "");
                dat[3] = Objects.toString(tabla1.getValueAt(i, 6), "");
                dat[4] = Objects.toString(tabla1.getValueAt(i, 7), "");
                dat[5] = tabla1.getValueAt(i, 8).toString();
                // The seventh slot of every report row is left empty.
                dat[6] = "";
                lista.add(dat);
            }
            reportDetalleVenta r = new reportDetalleVenta();
            r.runReportBusqueda(lista, cab);
        }

    }

    private void chkSucursalActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void chkSucursalKeyPressed(KeyEvent evt) {
    }

    private void tabla1MouseEntered(java.awt.event.MouseEvent evt) {

    }

    private void tabla1MouseExited(java.awt.event.MouseEvent evt) {

    }

    /**
     * Asks for confirmation with custom Si and No buttons. showOptionDialog returns the index of
     * the button pressed: "Si" returns 0, which equals YES_OPTION. "No" returns 1 and closing the
     * box returns -1, and neither exports.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        int seleccionExpo = JOptionPane.showOptionDialog(null, "Desea exportar?", "Seleccione una opcion", JOptionPane.YES_NO_CANCEL_OPTION,
                JOptionPane.QUESTION_MESSAGE, null, new Object[]{"Si", "No"}, JOptionPane.YES_OPTION);
        if (seleccionExpo == JOptionPane.YES_OPTION) {
            JFileChooser dialog = new JFileChooser();
            // Cancelling the file chooser returns something other than APPROVE_OPTION, so nothing
            // is written.
            int opcion = dialog.showSaveDialog(this);
            if (opcion == JFileChooser.APPROVE_OPTION) {
                File dir = dialog.getSelectedFile();

                try {
                    List<JTable> tb = new ArrayList<JTable>();
                    tb.add(tabla1);
                    // ".xls" is always appended to the chosen path: "lista" writes lista.xls, and
                    // "lista.xls" writes lista.xls.xls. The sheet is named STOCK and an empty list
                    // of column indices is passed.
                    export_excel excelExporter = new export_excel(tb, new File(dir.getAbsolutePath() + ".xls"));
                    // The success message appears only when the exporter returns true. Exceptions
                    // are printed to the console with no message to the user.
                    if (excelExporter.exportarAExcelOmitiendoColumnas("STOCK", new ArrayList<Integer>())) {
                        javax.swing.JOptionPane.showMessageDialog(null, "TABLAS EXPORTADOS CON EXITOS!");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    private void chkUltimoPagoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cmbModeloFocusLost(java.awt.event.FocusEvent evt) {
    }

    /**
     * On a key press the model combo becomes editable and is decorated with the SwingX
     * AutoCompleteDecorator, so typing completes to matching entries. The key also passes through
     * botonGen.
     */
    private void cmbModeloKeyPressed(KeyEvent evt) {
        final JTextField editorcomp = (JTextField) cmbModelo.getEditor().getEditorComponent();
        editorcomp.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent arg0) {
                int index = 0;
                for (int i = 0; i < cmbModelo.getItemCount() - 1; i++) {
                    if (cmbModelo.getItemAt(i).toString().contains(editorcomp.getText())) {
                        index = i;
                    }
                }
                if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {

                }

            }
        });
        // Editing must be enabled before decorate, which works on the editor of an editable combo.
        cmbModelo.setEditable(true);

        AutoCompleteDecorator.decorate(cmbModelo);
        // Hiding and reshowing the popup refreshes the list the user sees after decoration.
        cmbModelo.hidePopup();
        cmbModelo.showPopup();
        botonGen(evt);
    }

    private void chkModeloActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void chkModeloKeyPressed(KeyEvent evt) {
    }

    private void chkFechaModificacionActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cmbOrigenKeyPressed(KeyEvent evt) {
    }

    private void chkOrigenActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void chkOrigenKeyPressed(KeyEvent evt) {
    }

    private void cmbOrderKeyPressed(KeyEvent evt) {
    }

    /**
     * Ticking or unticking availability reruns the search. While index 0 is selected, nothing is
     * filtered either way.
     */
    private void chkDisponibilidadActionPerformed(java.awt.event.ActionEvent evt) {
        carLisprod();
    }

    private void chkDisponibilidadKeyPressed(KeyEvent evt) {
    }

    private void cmbDisponibilidadItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    /**
     * A new availability choice reruns the search only while its checkbox is ticked.
     */
    private void cmbDisponibilidadActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkDisponibilidad.isSelected()) {
            carLisprod();
        }
    }

    private void cmbDisponibilidadKeyPressed(KeyEvent evt) {
    }

    /**
     * Sends tabla1 to utGen's PDF export with this dialog as parent and the title Lista de
     * Vehiculos, only when the table has rows.
     */
    private void btnlistadoActionPerformed(java.awt.event.ActionEvent evt) {
        if (tabla1.getRowCount() > 0) {
        ut.exportarTablaAPDF(tabla1, this, "Lista de Vehiculos");
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Standalone start: no owner, modal, and deposit 0, so carDeposito uses the
            // control-panel default. Login is not called on this path, so usuario keeps whatever
            // value the static field holds.
            public void run() {
                FormInformeVehiculos dialog = new FormInformeVehiculos(null, true, 0);
                // Closing the window here exits the JVM, on top of the dialog's own
                // DISPOSE_ON_CLOSE.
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
     * Headers of the nine table columns. Other code reads them by position: 0 chassis, 1 detail
     * parsed by the search print, 3 cost summed by calculoTabla, 5 to 8 copied into the search
     * print.
     */
    private String colun[] = {"CHASIS", "DETALLE DEL VEHICULO", "ESTADO", "COSTO", "CONTADO", "RCA", "UBICACION", "FECHA INGRESO", "FECHA MODIFICADO"};
    private utGen ut = new utGen();
    /**
     * Shared model behind tabla1; each carLisprod call empties and refills it.
     */
    TableModel modelo = new TableModel();

    List<ProductosVO> lisproducto;
    List<DepstockVO> lisstock;
    /**
     * Rows of the latest query, replaced by a new list at the start of every carLisprod.
     */
    List<DepstockVO> cproducto;
    /**
     * Static, so the code set by Login is shared by all instances. carLisprod and calculoTabla
     * also show costs when it equals 1989, even without the gerente flag.
     */
    private static int usuario;
    /**
     * Control-panel settings, loaded once per dialog by this field initializer. It runs before the
     * constructor body, so carDeposito can read pc_deposito as the default deposit.
     */
    private PanControlVO conf = DAOPanControl.busca();

    /**
     * Installs the shared model on the table and sets the columns from colun with no data rows. It
     * gives preferred widths to columns 0 to 7, while column 8 keeps the default, and makes
     * RenderGenerico the renderer for Object cells.
     */
    private void tabPopular() {
        tabla1.setModel(modelo);
        modelo.setDataVector(null, colun);

        tabla1.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(280);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(5).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(6).setPreferredWidth(90);
        tabla1.getColumnModel().getColumn(7).setPreferredWidth(120);

        tabla1.setDefaultRenderer(Object.class, new RenderGenerico());
    }
    /**
     * Reloads the static RCA combo with the "SELECCIONAR - 0" sentinel first, then each RCA as
     * description, " - ", code. When cod is above 0, a match at list position i is selected at
     * combo index i + 1, which skips the sentinel. Example: RCAs coded 5 and 7 with cod 7 give i =
     * 1 and select index 2. If nothing matches, index 1, the first real RCA, is selected.
     */
    public static void addItemRca(int cod) {
        jcrca.removeAllItems();
        if (cod > 0) {
            List<RcaVO> lista = DAORca.listar();
            int index = 0;
            jcrca.addItem("SELECCIONAR - 0");
            for (int i = 0; i < lista.size(); i++) {
                RcaVO c = lista.get(i);
                jcrca.addItem(c.getRca_descripcion()+ " - " + c.getCodigo());
                if (cod == c.getCodigo()) {
                    index = i;
                }
            }
            jcrca.setSelectedIndex(index+1);
        } else {
            // With cod 0 or below, the sentinel is the first entry added and stays selected, so no
            // RCA filter applies.
            List<RcaVO> lista = DAORca.listar();
            jcrca.addItem("SELECCIONAR - 0");
            for (int i = 0; i < lista.size(); i++) {
                RcaVO c = lista.get(i);
                jcrca.addItem(c.getRca_descripcion() + " - " + c.getCodigo());
            }
        }
    }
    /**
     * Fills the deposit combo with undeleted deposits ordered by dep_nro, as "code - description",
     * and selects the control-panel deposit. A dialog given a deposit code above 0 rebuilds the
     * list and selects that code instead; if it has no match, the index found for the
     * control-panel deposit is kept. With no match in either pass, the first deposit is selected.
     * carLisprod needs at least one deposit here.
     */
    private void carDeposito() {
        cmbDeposito.removeAllItems();
        List<DepositoVO> lisdepossito = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0 order by dep_nro");
        int index = 0;
        int i = 0;
        for (DepositoVO dep : lisdepossito) {
            cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getDescripcion());
            if (conf.getPc_deposito() == dep.getCodigo()) {
                index = i;
            }
            i++;
        }
        if (deposito > 0) {
            i = 0;
            cmbDeposito.removeAllItems();
            for (DepositoVO dep : lisdepossito) {
                cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getDescripcion());
                if (deposito == dep.getCodigo()) {
                    index = i;
                }
                i++;
            }
        }
        cmbDeposito.setSelectedIndex(index);
    }

    /**
     * Appends every location as "code - description" without clearing the combo first; carLisprod
     * parses the leading code as pro_ubicacion.
     */
    private void carUbicacion() {
        List<UbicacionVO> liscategoria = DAOUbicacion.listar();
        for (UbicacionVO cat : liscategoria) {
            cmbUbicacion.addItem(cat.getCodigo() + " - " + cat.getDescripcion());
        }
    }

    /**
     * Empty: this dialog does nothing on a product lookup.
     */
    @Override
    public void buscaProductos(String codigo) {

    }

    @Override
    public void locProducto(String codigo, int deposito, String lote) {

    }

    /**
     * Rebuilds the vehicle list from scratch. It clears the table, builds one SQL string from
     * every filter control, runs it, maps each row to a DepstockVO with its state text and writes
     * the table rows. Then it installs a fresh filter and sorter and recomputes the totals. Each
     * active filter adds one AND condition; unticked checkboxes and the sentinel entries add
     * nothing.
     */
    private void carLisprod() {
        // Rows are removed from the last one down, so a removal never shifts the index of a row
        // still to be removed.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // The selected deposit reads "code - description". Its code is used only by the branch
        // filter but is parsed on every call.
        String cods = (String) cmbDeposito.getItemAt(cmbDeposito.getSelectedIndex()).toString();
        String[] tems = cods.split(" - ");
        int dep = Integer.parseInt(tems[0]);
        int cantidad = 0;
        try {
            // Opens the static connection; the finally block closes it whether the query succeeds
            // or throws.
            DB.conecta();
            cproducto = new ArrayList<DepstockVO>(); 
            // Base query: products joined to stock, vehicle, category, RCA, model, colour, year,
            // location and client. The WHERE requires ve_borrado = 0, which is not true when the
            // vehicle join finds no row, so only products with a vehicle record appear. Deleted
            // products and rows with pro_terceros other than 0 are excluded too.
            String sql = "select trim(pro_obs) AS observacion, " 
                        + "  trim(pro_ubiactualizado) as asterisco, trim(pro_fechamodificado)pro_fechamodificado, trim(pro_fechaingreso) as fechaingreso, pro_entrega, pro_contado3meses, pro_meses12, pro_meses18, "
                        + "ve_recienimportado,ve_conuso,ve_volanteoriginal,ve_rca,trim(rca_descripcion)desrca, ve_volantecambiado,ve_recuperado,ve_partedepago, pro_entrega, pro_meses12, pro_meses18, pro_meses24,  pro_totalcompra, pro_codigo,trim(pro_codori)pro_codori,trim(pro_detalle)pro_detalle,pro_ubicacion,"
                        + "pro_minimo,trim(pro_detallelargo)pro_detallelargo,  pro_sena, pro_cantidadsena,trim(pro_clientesena) ||' - '|| cli_nombre ||' '|| cli_apelli as pro_clientesena , pro_monedasena, pro_categoria,pro_iva,pro_conpro, "
                        + "pro_valcopro,pro_valporce,pro_venta1, pro_coststo,  pro_venta2,pro_venta3,pro_venta4, sto_cantidad,  trim(sto_vencimiento)sto_vencimiento ,trim(sto_lote)sto_lote, trim(cat_descri)cat_descri, trim(ub_descri)ub_descri, " 
                        + " trim(pro_fechamodificado) as fechamodi "
                        + "  from productos"
                        + " left join  depstock on sto_codprod = pro_codori"
                        + " left join vehiculo on ve_nrochasis= pro_codori"
                        + " left join categorias on pro_categoria= cat_cod"
                        + " left join rca on ve_rca= rca_id"
                        + " left join modelo ON ve_modelo = mo_cod "
                        + " left join color ON ve_color = co_cod "
                        + " left join anfabricacion ON ve_anfabricacion = anfa_cod"
                        + " left join ubicacion on pro_ubicacion=ub_cod "
                        + " left join clientes on trim(cli_cedula)= trim(pro_clientesena)"
                        + " where pro_borrado = 0 AND ve_borrado = 0 and pro_terceros = 0 ";
            
            // The search text is upper-cased and split on single spaces. Every word must match,
            // since the groups are joined with AND, but each word may match any of chassis, long
            // detail, model, year or colour. Typing "XYZ 2015" thus needs one field containing XYZ
            // and one containing 2015. An empty box gives one empty word, whose pattern %% matches
            // any non-null value.
            String[] detalles = txtBuscar.getText().trim().toUpperCase().split(" ");
            // cada palabra de la búsqueda se agrega como literal E'' con comillas y barras invertidas escapadas
            for (String string : detalles) {
                String patron = literalBusqueda(string.toUpperCase());
                sql = sql + " and (";
                 sql = sql + " upper(pro_codori) ilike " + patron + " or ";
                 sql = sql + " upper(pro_detallelargo) ilike " + patron + " or ";
                 sql = sql + " upper(modelo.mo_descripcion) ilike " + patron + " or ";
                 sql = sql + " upper(anfabricacion.anfa_descripcion) ilike " + patron + " or ";
                 sql = sql + " upper(color.co_descripcion) ilike " + patron + " ";
                 sql = sql + " )";
            }
            // Currency index n above 0 becomes pro_moneda = n - 1, so "3 -  REAL" at index 3 gives
            // 2.
            if (cmbMoneda.getSelectedIndex() > 0) {
                sql = sql + " and pro_moneda = " + (cmbMoneda.getSelectedIndex() - 1);
            }
            // Rows without a stock record have no sto_deposito, and coalesce counts them as
            // deposit 1.
            if (chkSucursal.isSelected()) {
                sql = sql + " and coalesce(sto_deposito,1)=" + dep;
            }
            // The text dates in pro_fechaingreso are converted with to_date, so the range compares
            // dates rather than strings, and BETWEEN includes both ends. The filter is skipped
            // when either chooser is empty.
            if (chkUltimoPago.isSelected() && (txtDesde.getDate() != null && txtHasta.getDate() != null)) {

                sql = sql.concat(" and (to_date(pro_fechaingreso,'dd/MM/yyyy') "
                        + " between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesde.getDate()) + "','dd/mm/yyyy') "
                        + "and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHasta.getDate()) + "','dd/mm/yyyy')) ");

            }
            // The same inclusive range test on pro_fechamodificado, using the second pair of
            // choosers.
            if (chkFechaModificacion.isSelected() && (txtDesde1.getDate() != null && txtHasta1.getDate() != null)) {

                sql = sql.concat(" and (to_date(pro_fechamodificado,'dd/MM/yyyy') "
                        + " between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesde1.getDate()) + "','dd/mm/yyyy') "
                        + "and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHasta1.getDate()) + "','dd/mm/yyyy')) ");

            }
            if (rbStosin.isSelected()) {
                sql = sql.concat(" and sto_cantidad=0");
            }
            if (rbConStock.isSelected()) {
                sql = sql.concat(" and sto_cantidad > 0 ");
            }
            // Origin entries read "description - code", so the code is element 1.
            if (chkOrigen.isSelected()) {
                String[] origen = cmbOrigen.getSelectedItem().toString().trim().split(" - ");
                sql = sql.concat(" and pro_origenventa = " + Integer.parseInt(origen[1].trim()));
            }
            if (rbStominimo.isSelected()) {
                sql = sql.concat(" and sto_cantidad <= 0 ");
            }
            // The state index picks the vehicle-flag condition: indexes 0 and 1 test
            // ve_recienimportado for 0 and 1, and index 2 accepts ve_recienimportado = 2 or
            // ve_recuperado = 0.
            if (chkEstado.isSelected()){
                if (cmbUbicacion1.getSelectedIndex()==0){
                    sql = sql.concat(" and ve_recienimportado=0");
                }
                if (cmbUbicacion1.getSelectedIndex()==1){
                    sql = sql.concat(" and ve_recienimportado=1");
                }
                if (cmbUbicacion1.getSelectedIndex()==2){
                    sql = sql.concat(" and (ve_recienimportado=2 or ve_recuperado = 0)");
                }
            }
            // Model entries end in " - code", so element 1 is parsed. Text typed into the editable
            // combo must keep that shape for the parse to succeed.
            if (chkModelo.isSelected()){
                String[] model = cmbModelo.getSelectedItem().toString().split(" - ");
                sql = sql.concat(" and ve_modelo="+Integer.parseInt(model[1].trim()));
            }
            // Location entries start with the code, so element 0 is parsed.
            if (chkUbicacion.isSelected() ) {
                String cod = (String) cmbUbicacion.getItemAt(cmbUbicacion.getSelectedIndex());
                String[] t = cod.split(" - ");
                sql = sql.concat(" and pro_ubicacion=" + Integer.parseInt(t[0]));
            }
            // Laboratory and supplier entries, as carLab and carProv build them, start with the
            // code.
            if (chkLaboratorio.isSelected() ) {
                String cod = (String) cmbLaboratorio.getItemAt(cmbLaboratorio.getSelectedIndex());
                String[] t = cod.split(" - ");
                sql = sql.concat(" and pro_codlabo=" + Integer.parseInt(t[0]));
            }
            if (chkProveedor.isSelected()) {
                String cod = (String) cmbProveedor.getItemAt(cmbProveedor.getSelectedIndex());
                String[] t = cod.split(" - ");
                sql = sql.concat(" and pro_codprov=" + Integer.parseInt(t[0]));
            }
            String codmarca = (String) cmbMarca.getItemAt(cmbMarca.getSelectedIndex()).toString();
            String[] temmarca = codmarca.split(" - ");
            int marca = Integer.parseInt(temmarca[0]);
            if (marca > 0) {
                sql = sql + " and pro_marca = " + marca;
            }
           
              if(chkDisponibilidad.isSelected() && (chkDisponibilidad.isSelected() && cmbDisponibilidad.getSelectedIndex() > 0 ))
              {
                 
                  sql= sql.concat(" and pro_disponible = "+(cmbDisponibilidad.getSelectedIndex()-1));
                 
              }
           
              // Index 0 is the SELECCIONAR sentinel. Any other entry adds its code, element 1 of
              // the split, as ve_rca.
              if (jcrca.getSelectedIndex()>0) {
                  String rca1 = jcrca.getItemAt(jcrca.getSelectedIndex());
                  String[] rca2 = rca1.split(" - ");
                  int rca3 = Integer.parseInt(rca2[1]);

                  sql = sql + " and ve_rca = " + rca3;
              }

// The cmbOrder index picks the ORDER BY. The state order groups by ve_recienimportado, then model,
// year, chassis and ve_recuperado.
if (cmbOrder.getSelectedIndex() == 0 ){
    sql = sql.concat(" ORDER BY  ve_recienimportado ASC, mo_descripcion, anfa_descripcion, pro_codori, ve_recuperado");
}
if (cmbOrder.getSelectedIndex() == 1 ){
    sql = sql.concat(" ORDER BY to_date(pro_fechaingreso, 'dd/MM/yyyy') ASC ");
}
if (cmbOrder.getSelectedIndex() == 2 ){
    sql = sql.concat(" ORDER BY to_date(pro_fechaingreso, 'dd/MM/yyyy') DESC ");
}
            System.out.println("sql-> "+sql);
            // executeSQLQuery leaves the rows in the static DB.resultset, which the loop below
            // reads until next() returns false.
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                // Each row becomes a DepstockVO holding a ProductosVO. Of the copied fields, only
                // chassis, detail, cost, venta3, RCA description, location and the two dates reach
                // the table.
                DepstockVO sto = new DepstockVO();
                sto.setProducto(new ProductosVO());
                sto.setLote(ut.trim(DB.resultset.getString("sto_lote")));
                sto.getProducto().setCodigo(DB.resultset.getInt("pro_codigo"));
                sto.getProducto().setCodorigen(DB.resultset.getString("pro_codori").toUpperCase().trim());
                sto.getProducto().setDetalle(DB.resultset.getString("pro_detallelargo").toUpperCase());
                sto.getProducto().setVenta1(DB.resultset.getDouble("pro_venta1"));
                sto.getProducto().setVenta2(DB.resultset.getDouble("pro_venta2"));
                sto.getProducto().setVenta3(DB.resultset.getDouble("pro_venta3"));
                sto.getProducto().setVenta4(DB.resultset.getDouble("pro_venta4"));
                sto.getProducto().setAsterisco(DB.resultset.getString("asterisco"));
                sto.getProducto().setEntrega(DB.resultset.getDouble("pro_entrega"));
                sto.getProducto().setContado3meses(DB.resultset.getDouble("pro_contado3meses"));
                sto.getProducto().setMeses12(DB.resultset.getDouble("pro_meses12"));
                sto.getProducto().setMeses18(DB.resultset.getDouble("pro_meses18"));
                sto.getProducto().setStock(DB.resultset.getDouble("sto_cantidad"));
                sto.getProducto().setCostototal(DB.resultset.getDouble("pro_totalcompra"));
                sto.getProducto().setVencimiento(ut.trim((DB.resultset.getString("sto_vencimiento"))));
                sto.getProducto().setIva(DB.resultset.getInt("pro_iva"));
                sto.getProducto().setCategoria(new CategoriasVO());
                sto.getProducto().getCategoria().setDescripcion(DB.resultset.getString("cat_descri"));

                sto.getProducto().setUbicacion(new UbicacionVO());
                sto.getProducto().getUbicacion().setDescripcion(DB.resultset.getString("ub_descri"));

                sto.getProducto().setMinimo(DB.resultset.getDouble("pro_minimo"));
                sto.getProducto().setSena(DB.resultset.getInt("pro_sena"));
                // The RCA description desrca goes into the sena-client field, and that field is
                // what the RCA column shows.
                sto.getProducto().setSenacliente(DB.resultset.getString("desrca"));
                sto.getProducto().setSenamoneda(DB.resultset.getInt("pro_monedasena"));
                sto.getProducto().setSenamonta(DB.resultset.getDouble("pro_cantidadsena"));
                sto.getProducto().setFechaingreso(DB.resultset.getString("fechaingreso"));
                sto.getProducto().setFechamodificado(DB.resultset.getString("pro_fechamodificado"));
               String detalle = "";
                String a = "";
                String b = "";
                String c = "";
                String d = "";
                String e = "";
                String f = "";
                // Builds the state text from six vehicle flags: each flag equal to 0 adds its
                // label, and every label but the last ends in " - ". Example: ve_recienimportado 0
                // and ve_partedepago 0 with the rest at 1 give "RECIEN IMPORTADO - COMO PARTE DE
                // PAGO". All flags non-zero give an empty string.
                if (DB.resultset.getInt("ve_recienimportado")==0){
                    a = "RECIEN IMPORTADO"+" - ";
                }
                if (DB.resultset.getInt("ve_conuso")==0){
                    b = "USADO"+" - ";
                }
                if (DB.resultset.getInt("ve_volanteoriginal")==0){
                    c = "VOLANTE ORIGINAL"+" - ";
                }
                if (DB.resultset.getInt("ve_volantecambiado")==0){
                    d = "VOLANTE CAMBIADO"+" - ";
                }
                if (DB.resultset.getInt("ve_recuperado")==0){
                    e = "RECUPERADO"+" - ";
                }
                if(DB.resultset.getInt("ve_partedepago")==0){
                    f = "COMO PARTE DE PAGO";
                }
                detalle = a+b+c+d+e+f;
                
                sto.setEstadodetalle(detalle);
                
                cproducto.add(sto);
            }
            double total = 0;
            for (DepstockVO sto : cproducto) {
                // Slots 0 to 8 are filled, one per column of colun.
                String dat[] = new String[14];
                dat[0] = ut.trim(sto.getProducto().getCodorigen());
                dat[1] = ut.trim(sto.getProducto().getDetalle()) ;
                dat[2] = sto.getEstadodetalle() ;
                // Cost is shown only to a user with us_estadogerente 1, or when usuario is 1989;
                // everyone else sees "****". calculoTabla tests the same condition, so it never
                // parses the masked text.
                if ((us.getUs_estadogerente() == 1) || usuario == 1989) {
                    dat[3] = ut.trim(ut.cambDecimal(sto.getProducto().getCostototal()));
                }else {
                    dat[3] = "****";
                }
                total += sto.getProducto().getCostototal();
                // The CONTADO column shows venta3.
                dat[4] = ut.trim(ut.cambDecimal(sto.getProducto().getVenta3()));
                dat[5] = sto.getProducto().getSenacliente();
                dat[6] = sto.getProducto().getUbicacion().getDescripcion();
                dat[7] = ut.trim(sto.getProducto().getFechaingreso());
                dat[8] = ut.trim(sto.getProducto().getFechamodificado());
                cantidad++;
                modelo.addRow(dat);
            }
            // Puts the selection on the first row, so the table starts with a highlighted row.
            tabla1.changeSelection(0, 0, false, false);
            tabla1.setEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
       // After every load, swingbits filter support is applied to the table and a new
       // TableRowSorter replaces the previous one. Each column sorts with Comparador, and any sort
       // or filter change reruns calculoTabla, so the count and cost follow the visible rows.
       JTable tb =TableRowFilterSupport.forTable(tabla1).searchable(true).apply();
        
       TableRowSorter sorter = new TableRowSorter(tb.getModel());
        for (int i = 0; i < tb.getColumnCount(); i++) {	
            sorter.setComparator(i, new Comparador());
        }
        sorter.addRowSorterListener(new RowSorterListener() {
                @Override
                public void sorterChanged(RowSorterEvent rse) {
                    calculoTabla();
                }
            });
        tb.setRowSorter(sorter);
        // Computes the totals for the fresh rows directly rather than waiting for a sort or filter
        // event.
        calculoTabla();
    }

    /**
     * Wraps one search word for ILIKE as a PostgreSQL escape string with % on both sides.
     * Backslashes are doubled because inside E'' a backslash starts an escape sequence, and quotes
     * are doubled so they stay inside the literal. Example: the word A'B becomes E'%A''B%'. Any %
     * or _ the user types keeps its LIKE wildcard meaning.
     */
    private static String literalBusqueda(String texto) {
        return "E'%" + texto.replace("\\", "\\\\").replace("'", "''") + "%'";
    }

    /**
     * Shortcut handler shared by the key listeners: F11 and Escape close the dialog through
     * btnSalir, and F10 runs the search print through btnImprimirBusqueda. doClick fires the
     * button's action listeners as a real click would.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
        
        if (e.getKeyCode() == KeyEvent.VK_F10) {
            btnImprimirBusqueda.doClick();
        }

    }

    /**
     * Loads laboratories as "code - description", the format the laboratory filter in carLisprod
     * parses.
     */
    private void carLab() {
        cmbLaboratorio.removeAllItems();
        List<LaboratorioVO> lis = DAOLaboratorio.Listar();
        for (LaboratorioVO lab : lis) {
            cmbLaboratorio.addItem(lab.getCodigo() + " - " + ut.trim(lab.getDescripcion()));
        }
    }

    /**
     * Loads suppliers as "code - description", the format the supplier filter in carLisprod
     * parses.
     */
    private void carProv() {
        cmbProveedor.removeAllItems();
        List<ProveedoresVO> lis = DAOProveedores.listaProveedores(null);
        for (ProveedoresVO pro : lis) {
            cmbProveedor.addItem(pro.getCodigo() + " - " + ut.trim(pro.getDescripiocn()));
        }

    }

    /**
     * Only stores the code. The deposit combo was filled in the constructor and keeps its
     * selection.
     */
    public void setDeposito(int deposito) {
        this.deposito = deposito;
    }

    private void addPMarca(int cod) {
        cmbMarca.removeAllItems();
        List<Prod_marcaVO> l = DAOProdmarca.lisMarca("select * from prod_marca");
        int i = 0;
        int index = 0;
        cmbMarca.addItem("0 - TODOS");
        for (Prod_marcaVO m : l) {
            cmbMarca.addItem(m.getCodigo() + " - " + ut.trim(m.getDescripcion()));
            if (m.getCodigo() == cod) {
                index = i;
            }
            i++;
        }
        cmbMarca.setSelectedIndex(index);
    }

    /**
     * Writes the visible row count. For users allowed to see costs, it also writes the sum of
     * column 3, parsed back with ut.cambNumero from the text cambDecimal produced; other users get
     * 0. Example: two visible rows costing 1000 and 2500 give 2 in the count field and 3500,
     * formatted by cambDecimal, in the cost field.
     */
    private void calculoTabla() {
        jTextField1.setText(tabla1.getRowCount() + "");
        double total = 0;
        if ((us.getUs_estadogerente() == 1) || usuario == 1989) {
            for (int i = 0; i < tabla1.getRowCount(); i++) {
                total += ut.cambNumero(tabla1.getValueAt(i, 3).toString().trim());
            }
        }
        txtCostoTotal.setText(ut.cambDecimal(total));

    }

    /**
     * Looks up the image for the chassis in column 0 of the selected row. Nothing happens with an
     * empty table or with no row selected.
     */
    private void verImagen() {
        if (tabla1.getRowCount() > 0) {
            int filaSelect = tabla1.getSelectedRow();
            if (filaSelect > -1) {
                String chasis = ut.trim(tabla1.getValueAt(filaSelect, 0).toString());
                utGen.buscarImagenPorChasisEnApp(chasis);
            }
        }
    }

    /**
     * Cell renderer that paints every cell white with black text, and light green when the cell is
     * selected.
     */
    public class Render extends DefaultTableCellRenderer {
        private utLib ut = new utLib();
        private String valor;
        private int colum;

        public Component getTableCellRendererComponent(
                final JTable table, Object value, boolean isSelected,
                boolean hasFocus, int row, int column) {

            // renderer defaults
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            setBackground(Color.white);
            setForeground(Color.black);

            try {

                if (isSelected) {
                    setBackground(new Color(204, 255, 159));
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
    public void  verificarF6(){
                UsuarioVO us= DAOUsuario.buscaUsuaxcod(usuario);
                if (us.getUs_modificar_vehiculo_f6()==0&& usuario!=1989){
            
               } 

    }

}
