/*
 * Shows open credit accounts for collection work in a modal Swing dialog and opens follow-up
 * dialogs for the chosen credit. The constructor builds the widgets, installs the shared 27-column
 * table model through tabPopular and fills the state, responsible, company and city combos.
 * Opening the window runs busCuota, which turns the filter widgets into one SQL query, refills the
 * model and the print list listado, and sets the counters and currency totals. aplicarSorter then
 * adds a filter and sorter whose changes rerun calculoTabla. Login must run before the window
 * opens, since the handlers read usuario and modelusua, and most state lives in static fields.
 */
package Cobranzas;

import Controler.DAOCiudad;
import Controler.DAOCliente;
import Controler.DAODeposito;
import Controler.DAOEstadoCobranza;
import Controler.DAOResponsable;
import Controler.DAOVenta;

import Model.CiudadVO;
import Model.ClienteVO;
import Model.DepositoVO;
import Model.EstadocobranzaVO;
import Model.ResponsableVO;
import Model.UsuarioVO;
import Model.VentadetVO;

import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.TableModel;
import Util.export_excel;
import Util.reportCobrador;
import Util.utGen;

import View.FormCobroCred;
import View.FormConsultaPagobanco2;
import View.FormReVenta;
import View.FormVistaCobroCobranza;

import formularios.Caja.FormListadoPedidoPagare;
import formularios.DlgBuscadorCiente;
import formularios.FormBloquear;
import formularios.FormDetalleventaNewBill;
import formularios.FormJuntarDeudas;
import formularios.FromListCuotaModiRef1;
import formularios.Listados.FormCambioDeCuentaSergio;
import formularios.Listados.FormDocumentosConAbogado;
import formularios.Listados.RenderColor;
import formularios.Listados.RenderColorGerente;
import formularios.PagoBanco.FormPagoBanco;
import formularios.PreaprobacionCambioCredito.FormBuscadorDeudasParaCorregirPreaprobacion;
import formularios.PreaprobacionCambioCredito.FormListadoParaAprobar;

import java.awt.event.KeyEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.TableRowSorter;

import jdbc.Conexion;
import jdbc.DB;

import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.Comparador;

/**
 * Implements Login from InterfaceSeguridad, which stores the user and sets button permissions. It
 * also implements buscaCliente from InterfaceClientes, which takes a cedula, fills the client
 * fields and reruns the search when the client filter is on. Both are public entry points that
 * other dialogs can call on this form.
 */
public class Cobranza extends javax.swing.JDialog implements InterfaceSeguridad, InterfaceClientes {

    /**
     * Column positions read by calculoTabla: 4 is DEUDA TOTAL, 5 MONEDA, 9 ULTIMA AGENDA and 13
     * MENSAJE. These follow the header order set by tabPopular and the row order built by
     * busCuota. Moving a column in either place means changing these indexes too, or the counters
     * and totals will be taken from the wrong cells.
     */
    private Integer columnaDeuda = 4;
    private Integer columnaMoneda = 5;
    private Integer columnaUltimaAgenda = 9;
    private Integer columnaMensaje = 13;

    /**
     * Order matters: initComponents must create tabla and the combos before tabPopular installs
     * the model and the loaders fill the combos. addItemCiudad(0) loads every city without
     * choosing one by code. No query runs here; the first busCuota comes from formWindowOpened, so
     * Login can still set the user between construction and showing.
     */
    public Cobranza(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        carEstadoCob();
        carResponsable();

        addItemDeposito();
        addItemCiudad(0);
    }

    /**
     * Creates every widget, wires each listener to its handler method and places the components at
     * fixed pixel positions in an AbsoluteLayout. Moving a widget therefore means editing its
     * AbsoluteConstraints, and the final setSize must still fit every position.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        RadioGrupos = new javax.swing.ButtonGroup();
        jTextField1 = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        txtContadorMensaje = new javax.swing.JTextField();
        checkCovid = new javax.swing.JCheckBox();
        jLabel28 = new javax.swing.JLabel();
        rbTodosPrimero = new javax.swing.JRadioButton();
        rbPrmero = new javax.swing.JRadioButton();
        rbSegundo = new javax.swing.JRadioButton();
        rbTercero = new javax.swing.JRadioButton();
        rbCuarta = new javax.swing.JRadioButton();
        jLabel35 = new javax.swing.JLabel();
        comboMoneda = new javax.swing.JComboBox<>();
        jLabel36 = new javax.swing.JLabel();
        comboPagoss = new javax.swing.JComboBox<>();
        chkCliente = new javax.swing.JCheckBox();
        // txtCodCliente holds the cedula that was typed or chosen. busCuota filters on it only
        // when chkCliente is checked and a name has been resolved into txtCliNombre. The third
        // JTextFieldHint argument is the hint text shown in the field.
        txtCodCliente = new JTextFieldHint(new javax.swing.JTextField(), "vacio", "Cédula");
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new JTextFieldHint(new javax.swing.JTextField(), "vacio", "Nombre y apellido!");
        btnGuardar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel37 = new javax.swing.JLabel();
        comboEstado = new javax.swing.JComboBox<>();
        jLabel38 = new javax.swing.JLabel();
        comboGenerado = new javax.swing.JComboBox<>();
        jLabel1 = new javax.swing.JLabel();
        txtContador = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        txtContadorAgendados = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtContadorFalta = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        comboUsuario = new javax.swing.JComboBox<>();
        txtCli = new JTextFieldHint(new javax.swing.JTextField(), "vacio", "Filtrar por nombre y apellido!");
        btnSalir = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        btnDesbloqueo = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        btnListAorob = new javax.swing.JButton();
        btnListado = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        chkFechaCarga = new javax.swing.JCheckBox();
        // Both date pickers use the dd/MM/yyyy pattern, the same pattern busCuota uses with
        // SimpleDateFormat before it hands the dates to to_date in the date filter.
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jButton4 = new javax.swing.JButton();
        comboCuenta = new javax.swing.JComboBox<>();
        btnListadoDeRefiinanciacion = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jButton7 = new javax.swing.JButton();
        jLabel40 = new javax.swing.JLabel();
        comboOrdenar = new javax.swing.JComboBox<>();
        btnActualizar = new javax.swing.JButton();
        jButton8 = new javax.swing.JButton();
        jButton9 = new javax.swing.JButton();
        jLabel41 = new javax.swing.JLabel();
        rbAldia = new javax.swing.JRadioButton();
        btnunificar = new javax.swing.JButton();
        btnlistpagare = new javax.swing.JButton();
        btnimprimirtabla = new javax.swing.JButton();
        comboEmpresa = new javax.swing.JComboBox<>();
        jLabel43 = new javax.swing.JLabel();
        checkCiudad = new javax.swing.JCheckBox();
        cmbCiudad = new javax.swing.JComboBox<>();
        jButton10 = new javax.swing.JButton();
        rbSexta = new javax.swing.JRadioButton();
        rbQuinta = new javax.swing.JRadioButton();
        jLabel6 = new javax.swing.JLabel();
        txtGs = new javax.swing.JTextField();
        txtUs = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        btnagendado = new javax.swing.JButton();
        btn_aprobacion = new javax.swing.JButton();

        // jTextField1 is not added to the content pane, so its text stays at 10 unless code
        // changes it. The numeric-keypad minus handler in tablaKeyPressed parses it as the new
        // responsible code for the selected credit.
        jTextField1.setText("10");

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setText("MENS. ENVIADOS:");

        txtContadorMensaje.setFont(new java.awt.Font("Arial Black", 1, 14)); // NOI18N
        txtContadorMensaje.setForeground(new java.awt.Color(153, 153, 0));
        txtContadorMensaje.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtContadorMensaje.setText("0");
        txtContadorMensaje.setCaretColor(new java.awt.Color(153, 153, 0));
        txtContadorMensaje.setDisabledTextColor(new java.awt.Color(153, 153, 0));
        txtContadorMensaje.setEnabled(false);

        // checkCovid starts unselected and has no place in the layout; while it is unselected,
        // busCuota adds no venc_covid clause.
        checkCovid.setText("CUENTAS COVID");

        // DISPOSE_ON_CLOSE releases the dialog when it closes; only main adds System.exit, so
        // closing the dialog inside the application leaves the rest running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setBackground(new java.awt.Color(153, 153, 153));
        // The first search runs when the window opens rather than in the constructor, so it sees
        // the user set by Login and the combo contents loaded by the constructor.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("ADMINISTRACION DE CREDITOS");
        getContentPane().add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 4, 1070, -1));

        rbTodosPrimero.setBackground(new java.awt.Color(204, 204, 204));
        RadioGrupos.add(rbTodosPrimero);
        rbTodosPrimero.setSelected(true);
        rbTodosPrimero.setText("TODOS");
        rbTodosPrimero.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbTodosPrimeroActionPerformed(evt);
            }
        });
        getContentPane().add(rbTodosPrimero, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

        rbPrmero.setBackground(new java.awt.Color(204, 204, 204));
        RadioGrupos.add(rbPrmero);
        // The label is only text: the real bounds are set in busCuota, where 1- 30 means
        // venc_diasatraso from 1 to 30 inclusive.
        rbPrmero.setText("1- 30");
        rbPrmero.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbPrmeroActionPerformed(evt);
            }
        });
        getContentPane().add(rbPrmero, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 70, -1, -1));

        rbSegundo.setBackground(new java.awt.Color(204, 204, 204));
        RadioGrupos.add(rbSegundo);
        rbSegundo.setText("31-60");
        rbSegundo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbSegundoActionPerformed(evt);
            }
        });
        getContentPane().add(rbSegundo, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 70, -1, -1));

        rbTercero.setBackground(new java.awt.Color(204, 204, 204));
        RadioGrupos.add(rbTercero);
        rbTercero.setText("61-90");
        rbTercero.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbTerceroActionPerformed(evt);
            }
        });
        getContentPane().add(rbTercero, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 70, -1, -1));

        rbCuarta.setBackground(new java.awt.Color(204, 204, 204));
        RadioGrupos.add(rbCuarta);
        rbCuarta.setText("+ 90");
        rbCuarta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbCuartaActionPerformed(evt);
            }
        });
        getContentPane().add(rbCuarta, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 70, 60, -1));

        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel35.setText("MONEDA:");
        getContentPane().add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 58, 20));

        comboMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TODOS", "GUARANIES", "DOLARES"}));
        comboMoneda.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboMonedaItemStateChanged(evt);
            }
        });
        getContentPane().add(comboMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 130, -1, -1));

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel36.setText("PAGO:");
        getContentPane().add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 70, 40, 20));

        // Index 1 keeps only credits whose venc_ultimopago text is exactly SIN PAGO, and index 2
        // keeps those with any other non-null text. Unlike the radios, changing this combo does
        // not rerun the search until BUSCAR is pressed.
        comboPagoss.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TODOS", "SIN PAGOS", "CON PAGOS"}));
        comboPagoss.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        comboPagoss.setEnabled(true);
        getContentPane().add(comboPagoss, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 70, -1, -1));

        // chkCliente has an empty action handler. Its state matters only when busCuota reads it
        // and when buscaCliente checks it after a lookup.
        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        chkCliente.setText("Cliente");
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        getContentPane().add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 32, 80, 30));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        getContentPane().add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(92, 32, 140, 30));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnVercli.setText("F3 VER");
        btnVercli.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });
        getContentPane().add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 32, 90, 30));

        // txtCliNombre is read-only and is filled only after a successful client lookup; busCuota
        // treats a blank name as no client chosen.
        txtCliNombre.setEditable(false);
        txtCliNombre.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCliNombreActionPerformed(evt);
            }
        });
        getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(335, 32, 570, 30));

        // Labelled BUSCAR. Several handlers call btnGuardar.doClick() to rerun busCuota after they
        // change data, so renaming or removing this button affects those refreshes.
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnGuardar.setText("BUSCAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 30, 130, 70));

        // This four-column placeholder model is replaced by the static modelo in tabPopular right
        // after initComponents, so its titles and cell editability never reach the user.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ) {
            boolean[] canEdit = new boolean[]{
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        // tabPopular later switches to AUTO_RESIZE_OFF, so the preferred widths it sets are kept
        // and the wide table scrolls sideways.
        tabla.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }

            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        // The keyboard shortcuts F1 to F9, A and keypad minus are all dispatched from
        // tablaKeyPressed, and each acts on the selected row.
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        tabla.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, 1250, 290));

        jLabel37.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel37.setText("ESTADO:");
        getContentPane().add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 70, 60, 20));

        comboEstado.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        comboEstado.setEnabled(true);
        comboEstado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboEstadoActionPerformed(evt);
            }
        });
        comboEstado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                comboEstadoKeyPressed(evt);
            }
        });
        getContentPane().add(comboEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 70, 130, -1));

        jLabel38.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel38.setText("SUCURSAL :");
        getContentPane().add(jLabel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 130, 70, 20));

        // busCuota maps these indexes to operation types: 1 VENTA is venc_tipoperacion 0, 2
        // INICIAR DEUDA is 8, 3 MODIFICACION is 10 with venc_tipomodi 1, and 4 REFINANCIACION is
        // 10 with venc_tipomodi 2.
        comboGenerado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TODOS", "VENTA", "INICIAR DEUDA", "MODIFICACION", "REFINANCIACION"}));
        comboGenerado.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        getContentPane().add(comboGenerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(940, 70, 180, 25));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("CANTIDAD CUENTAS:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 570, 130, 10));

        // The four counter fields and the two totals are disabled so they only display values.
        // busCuota and calculoTabla each set all six together.
        txtContador.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txtContador.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtContador.setText("0");
        txtContador.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtContador.setEnabled(false);
        getContentPane().add(txtContador, new org.netbeans.lib.awtextra.AbsoluteConstraints(1090, 560, 160, 20));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel2.setText("TOTAL GS:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 470, 70, 20));

        // The green count is rows whose last agenda equals today's date. The red FALTA AGENDAR
        // count is rows with neither a call scheduled for today nor a sent message.
        txtContadorAgendados.setFont(new java.awt.Font("Arial Black", 1, 14)); // NOI18N
        txtContadorAgendados.setForeground(new java.awt.Color(0, 153, 0));
        txtContadorAgendados.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtContadorAgendados.setText("0");
        txtContadorAgendados.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        txtContadorAgendados.setEnabled(false);
        getContentPane().add(txtContadorAgendados, new org.netbeans.lib.awtextra.AbsoluteConstraints(1090, 500, 160, 20));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel3.setText("FALTA AGENDAR:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 530, 110, 20));

        txtContadorFalta.setFont(new java.awt.Font("Arial Black", 1, 14)); // NOI18N
        txtContadorFalta.setForeground(new java.awt.Color(204, 0, 0));
        txtContadorFalta.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtContadorFalta.setText("0");
        txtContadorFalta.setCaretColor(new java.awt.Color(204, 0, 0));
        txtContadorFalta.setDisabledTextColor(new java.awt.Color(204, 0, 0));
        txtContadorFalta.setEnabled(false);
        getContentPane().add(txtContadorFalta, new org.netbeans.lib.awtextra.AbsoluteConstraints(1090, 530, 160, 20));

        jLabel4.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(255, 51, 51));
        // The legend lists the shortcuts handled in tablaKeyPressed. Keys A, F8, F9 and keypad
        // minus also work there but are not listed.
        jLabel4.setText("<html>F1 AGENDA -F2 AGREGAR PAGO- F3 LISTA DE CUOTAS - F4 INTIMACION JUDICIAL - F5 CAMBIAR ESTADO<br> F6 VER TODAS LAS CUENTAS - F7 MANDAR A DOC. CON ABOGADO</html>");
        jLabel4.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 470, 530, 30));

        // The combo starts disabled, and carResponsable decides whether the user may change it.
        // Each item reads code - name, and busCuota uses the part before the first separator as
        // venc_responsable.
        comboUsuario.setEnabled(false);
        comboUsuario.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboUsuarioItemStateChanged(evt);
            }
        });
        comboUsuario.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                comboUsuarioFocusLost(evt);
            }
        });
        comboUsuario.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboUsuarioActionPerformed(evt);
            }
        });
        getContentPane().add(comboUsuario, new org.netbeans.lib.awtextra.AbsoluteConstraints(920, 32, 200, 25));
        // Free-text name filter. busCuota matches it case-insensitively as a substring of the
        // first name, a space and the last name.
        getContentPane().add(txtCli, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 100, 220, 20));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(830, 560, 130, 50));

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        jButton2.setText("IMPRIMIR");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 560, 130, 50));

        btnDesbloqueo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Locked.png"))); // NOI18N
        btnDesbloqueo.setText("DESBLOQUEO");
        btnDesbloqueo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDesbloqueoActionPerformed(evt);
            }
        });
        getContentPane().add(btnDesbloqueo, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 560, -1, 50));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/modify2 - copia.png"))); // NOI18N
        jButton1.setText("PRE MODI. CREDITO");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 510, 200, 30));

        btnListAorob.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/factura.png"))); // NOI18N
        btnListAorob.setText("LIST P/ APROB. CREDITOS");
        btnListAorob.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnListAorobActionPerformed(evt);
            }
        });
        getContentPane().add(btnListAorob, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 550, 200, 30));

        btnListado.setText("LISTADO");
        btnListado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnListadoActionPerformed(evt);
            }
        });
        getContentPane().add(btnListado, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 550, 130, 30));

        jButton3.setText(" DOC CON ABOGADO");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 510, 130, 30));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA ");
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        getContentPane().add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 120, -1));

        // Both pickers default to today. Ticking FILTRO FECHA without changing them therefore
        // limits the list to credits whose last payment was today.
        txtDesdeFecha.setDate(new java.util.Date());
        getContentPane().add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 100, 122, 25));

        ((javax.swing.JTextField) txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(
            new java.awt.event.KeyAdapter() {
                // Pressing Enter in the from-date editor moves focus to the to-date picker, and
                // Enter there moves focus to BUSCAR, so the date filter can be filled from the
                // keyboard.
                public void keyPressed(java.awt.event.KeyEvent e) {
                    if(e.getKeyChar() == '\n') {
                        ut.requestDateFocus(txtHastaFecha);
                    }
                }
        });

        txtHastaFecha.setDate(new java.util.Date());
        getContentPane().add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 100, 124, 25));

        ((javax.swing.JTextField) txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(
            new java.awt.event.KeyAdapter() {
                // Enter in the to-date editor only moves focus; the search still waits until
                // BUSCAR is activated.
                public void keyPressed(java.awt.event.KeyEvent e) {
                    if(e.getKeyChar() == '\n') {
                        btnGuardar.requestFocus();
                    }
                }
        });

        jButton4.setText("IMPRESIÓN CONTRATO");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 510, 160, 30));

        // Index 0 (CLIENTES) restricts busCuota to venc_empleado 0 and index 1 (EMPLEADOS) to
        // venc_empleado 1. No option shows both kinds of account together.
        comboCuenta.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"CLIENTES", "EMPLEADOS"}));
        comboCuenta.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboCuentaItemStateChanged(evt);
            }
        });
        comboCuenta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboCuentaActionPerformed(evt);
            }
        });
        getContentPane().add(comboCuenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 100, 150, 20));

        btnListadoDeRefiinanciacion.setText("LISTADO REFINANCIACION");
        btnListadoDeRefiinanciacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnListadoDeRefiinanciacionActionPerformed(evt);
            }
        });
        getContentPane().add(btnListadoDeRefiinanciacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 550, 160, 30));

        jButton5.setText("LISTADO DE VENTA");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 500, 140, -1));

        jButton7.setText("EXPORTAR EXCEL");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 530, 130, -1));

        jLabel40.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel40.setText("GENERADO :");
        getContentPane().add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 70, 70, 20));

        // The index picks the ORDER BY clause in busCuota. Index 8 sorts by the last-payment text
        // parsed as dd/MM/yyyy, and rows without a real date get a NULL key. Clicking a column
        // header afterwards re-sorts the rows on the client through the sorter.
        comboOrdenar.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"DIAS DE ATRASO ASC", "DIAS DE ATRASO DESC", "TIPO DE CUENTA ASC", "TIPO DE CUENTA DESC", "ESTADO ASC", "ESTADO DESC", "RESPONSABLE ASC", "RESPONSABLE DESC", "FECHA ULT. PAGO"}));
        comboOrdenar.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        getContentPane().add(comboOrdenar, new org.netbeans.lib.awtextra.AbsoluteConstraints(940, 100, 180, 25));

        btnActualizar.setText("ACTUALIZAR");
        btnActualizar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnActualizarActionPerformed(evt);
            }
        });
        getContentPane().add(btnActualizar, new org.netbeans.lib.awtextra.AbsoluteConstraints(830, 530, 130, -1));

        jButton8.setText("PROMESA DE PAGO");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 530, 140, -1));

        jButton9.setText("BUSQUEDA HISTORIALES");
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 590, 280, 20));

        jLabel41.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel41.setText("ORDENAR :");
        getContentPane().add(jLabel41, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 100, 70, 20));

        // rbAldia shares the group with the day-range radios. When it is selected, busCuota drops
        // the overdue requirement and keeps only credits with zero or null days of delay.
        RadioGrupos.add(rbAldia);
        rbAldia.setText("al día");
        rbAldia.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbAldiaActionPerformed(evt);
            }
        });
        getContentPane().add(rbAldia, new org.netbeans.lib.awtextra.AbsoluteConstraints(445, 70, 60, -1));

        btnunificar.setText("UNIFICAR CUENTA");
        btnunificar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnunificar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnunificarActionPerformed(evt);
            }
        });
        getContentPane().add(btnunificar, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 500, 130, -1));

        btnlistpagare.setText("PEDIDOS PAGARE");
        btnlistpagare.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnlistpagare.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnlistpagareActionPerformed(evt);
            }
        });
        getContentPane().add(btnlistpagare, new org.netbeans.lib.awtextra.AbsoluteConstraints(830, 500, 130, -1));

        btnimprimirtabla.setText("IMP. LISTADO");
        btnimprimirtabla.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnimprimirtabla.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnimprimirtablaActionPerformed(evt);
            }
        });
        getContentPane().add(btnimprimirtabla, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 110, 130, -1));

        comboEmpresa.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        comboEmpresa.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TODOS", "COMERCIAL ALFA", "COMERCIAL BETA", "COMERCIAL GAMMA"}));
        comboEmpresa.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        comboEmpresa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboEmpresaActionPerformed(evt);
            }
        });
        getContentPane().add(comboEmpresa, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 130, 210, -1));

        jLabel43.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel43.setText("CUENTA :");
        getContentPane().add(jLabel43, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 100, 60, 20));

        checkCiudad.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        checkCiudad.setText("CIUDAD");
        checkCiudad.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkCiudadActionPerformed(evt);
            }
        });
        getContentPane().add(checkCiudad, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 130, 80, 20));

        // Items are code - name strings from addItemCiudad. busCuota parses the code before the
        // separator as an integer for cli_ciudad.
        cmbCiudad.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        cmbCiudad.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbCiudadItemStateChanged(evt);
            }
        });
        cmbCiudad.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbCiudadActionPerformed(evt);
            }
        });
        cmbCiudad.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                cmbCiudadPropertyChange(evt);
            }
        });
        cmbCiudad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCiudadKeyPressed(evt);
            }
        });
        getContentPane().add(cmbCiudad, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 130, 170, -1));

        // Opens the city finder in mode 1. pasarID is the static method that reloads cmbCiudad
        // with a given city selected.
        jButton10.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 130, 30, 20));

        // rbQuinta and rbSexta are lower bounds (150 or more and 180 or more days), so they
        // overlap with +90, unlike the three closed ranges before them.
        rbSexta.setBackground(new java.awt.Color(204, 204, 204));
        RadioGrupos.add(rbSexta);
        rbSexta.setText("+ 180");
        rbSexta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbSextaActionPerformed(evt);
            }
        });
        getContentPane().add(rbSexta, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 70, 60, -1));

        rbQuinta.setBackground(new java.awt.Color(204, 204, 204));
        RadioGrupos.add(rbQuinta);
        rbQuinta.setText("+ 150");
        rbQuinta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbQuintaActionPerformed(evt);
            }
        });
        getContentPane().add(rbQuinta, new org.netbeans.lib.awtextra.AbsoluteConstraints(315, 70, 60, -1));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel6.setText("AGENDADOS HOY:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 500, 110, 20));

        txtGs.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txtGs.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtGs.setText("0");
        txtGs.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtGs.setEnabled(false);
        getContentPane().add(txtGs, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 470, 200, 20));

        txtUs.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txtUs.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtUs.setText("0");
        txtUs.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtUs.setEnabled(false);
        getContentPane().add(txtUs, new org.netbeans.lib.awtextra.AbsoluteConstraints(960, 470, 200, 20));

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel7.setText("TOTAL US:");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 470, 70, 20));

        btnagendado.setText("LISTADO AGENDADO");
        btnagendado.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnagendado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnagendadoActionPerformed(evt);
            }
        });
        getContentPane().add(btnagendado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 590, 200, -1));

        btn_aprobacion.setText("APROB. PAGOS");
        btn_aprobacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_aprobacionActionPerformed(evt);
            }
        });
        getContentPane().add(btn_aprobacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 590, 130, -1));

        // The fixed size matches the absolute positions above; the dialog is then centred on the
        // screen because the reference component is null.
        setSize(new java.awt.Dimension(1285, 659));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void rbTodosPrimeroActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbTodosPrimeroActionPerformed
        this.rbPrmero.setSelected(false);
        this.rbSegundo.setSelected(false);
        this.rbTercero.setSelected(false);
        this.rbCuarta.setSelected(false);
        this.busCuota();
    }//GEN-LAST:event_rbTodosPrimeroActionPerformed

    /**
     * Each range radio reruns busCuota at once; the range clause is chosen there from whichever
     * radio is selected.
     */
    private void rbPrmeroActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbPrmeroActionPerformed
        this.busCuota();
    }//GEN-LAST:event_rbPrmeroActionPerformed

    private void rbSegundoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbSegundoActionPerformed
        this.busCuota();
    }//GEN-LAST:event_rbSegundoActionPerformed

    private void rbTerceroActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbTerceroActionPerformed
        this.busCuota();
    }//GEN-LAST:event_rbTerceroActionPerformed

    private void rbCuartaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbCuartaActionPerformed
        this.busCuota();
    }//GEN-LAST:event_rbCuartaActionPerformed

    private void comboMonedaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_comboMonedaItemStateChanged
        this.busCuota();
    }//GEN-LAST:event_comboMonedaItemStateChanged

    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkClienteActionPerformed

    }//GEN-LAST:event_chkClienteActionPerformed

    /**
     * Selecting all the text on focus lets a newly typed cedula replace the old one instead of
     * being appended to it.
     */
    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
        txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained

    /**
     * On Enter, a non-empty code other than 0 is looked up by cedula. A result with codigo above 0
     * counts as found and fills the name as APELLIDO, NOMBRE in upper case. A blank or 0 code
     * resets the field to 0 and clears the name, which busCuota reads as no client chosen. The
     * search itself does not run here.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!(txtCodCliente.getText().equals("")) && !(ut.trim(txtCodCliente.getText()).equals("0"))) {
                ClienteVO clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());
                clientes = DAOCliente.buscarClienteReducido(clientes);

                if (clientes.getCodigo() > 0) {
                    txtCliNombre.setText(clientes.getApellido().trim().toUpperCase() + ", " + clientes.getNombre().trim().toUpperCase());
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            } else {
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }

        }
        // F3 in the code field opens the same client finder as the F3 VER button.
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }

    }//GEN-LAST:event_txtCodClienteKeyPressed

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyReleased

    }//GEN-LAST:event_txtCodClienteKeyReleased

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped

    /**
     * Opens the client finder with this dialog as parent and origin 1. Because the finder is
     * modal, show blocks until it closes.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        DlgBuscadorCiente buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed

    }//GEN-LAST:event_btnVercliKeyPressed

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        busCuota();
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void txtCliNombreActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtCliNombreActionPerformed

    }//GEN-LAST:event_txtCliNombreActionPerformed

    /**
     * A double click opens the credit collection form, but only for user code 1989. Column 1 holds
     * cedula - name from the SQL concatenation, so splitting on the separator gives the cedula
     * first; for example, 1234567 - NAME gives 1234567.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount() == 2 && tabla.getRowCount() > 0) {
            if (usuario == 1989) {
                // getSelectedRow and getValueAt both work in view coordinates, so the value comes
                // from the row the user sees, even after filtering or sorting.
                String[] ci = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim().split(" - ");

                FormCobroCred cobro = new FormCobroCred(null, true);
                cobro.Login(usuario, true, this.modelusua);
                cobro.buscaCliente2(ci[0].trim());
                cobro.habilitarDesabilitarBotones();
                cobro.show();
            }
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseEntered


    }//GEN-LAST:event_tablaMouseEntered

    /**
     * Every shortcut requires at least one row and reads the selected row. The dialogs it opens
     * are modal, so code after show() runs only once the dialog has closed. The column indexes
     * used here (0 credit, 1 client, 10 state, 11 responsible, 15 sale number, 17 sector, 20
     * chassis) follow the header order in tabPopular, which is why column reordering is disabled.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if (tabla.getRowCount() > 0) {
            // Key A opens the account-change dialog for the credit in column 0. It works only for
            // user code 1989 or when the manager flag in modelusua is set.
            if (evt.getKeyCode() == KeyEvent.VK_A) {
                if (usuario == 1989 || this.modelusua.getUs_estadogerente() == 1) {
                    String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                    FormCambioDeCuentaSergio dialog = new FormCambioDeCuentaSergio(null, true, cod);
                    dialog.Login(usuario, true, null);
                    dialog.show();
                }
            }
            // F1 opens the call-agenda dialog for the selected credit, passing its cedula, credit
            // number and chassis. After the modal dialog closes, the credit's venc_ultimaagenda is
            // read back and written into column 9, so a newly scheduled call shows in the row
            // without a full search. Any exception, such as having no row selected, shows the
            // prompt to select a row.
            if (evt.getKeyCode() == KeyEvent.VK_F1) {
                try {
                    String credito = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                    // Column 20 is CHASIS. A null cell (credit without a vehicle) is passed as an
                    // empty string.
                    Object celdaChasis = tabla.getValueAt(tabla.getSelectedRow(), 20);
                    String chasis = celdaChasis == null ? "" : celdaChasis.toString().trim();
                    String[] cod = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().split(" - ");
                    FormLlamadasNew dialog = new FormLlamadasNew(null, true);
                    dialog.Login(usuario, true, this.modelusua);
                    dialog.pasarCedula(cod[0]);
                    dialog.txtCredito.setText(credito);
                    dialog.saberVendedor(credito);
                    dialog.lboperacion.setText("0");
                    dialog.txtChasis.setText(chasis);
                    dialog.show();

                    // A NULL agenda becomes an empty string. The inner catch swallows database
                    // errors and leaves the old agenda cell as it was.
                    String fecha = "";
                    try {
                        DB.conecta();
                        String sqls = "select venc_ultimaagenda as fec from ventacre where venc_nro = " + credito;
                        DB.executeSQLQuery(sqls);
                        if (DB.resultset.next()) {
                            fecha = DB.resultset.getString("fec");
                        }
                        if (fecha == null) {
                            fecha = "";
                        }
                        DB.desconecta();
                        tabla.setValueAt(fecha, tabla.getSelectedRow(), 9);
                    } catch (Exception e) {
                    }

                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Seleccione la fila para agendar!!");
                }
            }
            // F2 opens the bank-payment form with the full client text (cedula - name) and the
            // credit number. Any exception, including having no row selected, is ignored.
            if (evt.getKeyCode() == KeyEvent.VK_F2) {
                try {
                    String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                    String cliente = tabla.getValueAt(tabla.getSelectedRow(), 1).toString();
                    FormPagoBanco form = new FormPagoBanco(null, true);
                    form.Login(usuario, true, this.modelusua);
                    form.buscaCliente(cliente, cod);
                    form.show();
                } catch (Exception e) {
                }
            }
            // F3 opens the installment list. numventa holds the credit number from column 0, and
            // numdeu the sale number from column 15. busCuota filled that column with getInt, so a
            // credit without a sale shows 0. When there is a sale, each sale detail's product
            // origin code is passed. Otherwise the product text of the initial-debt record for the
            // credit is passed instead.
            if (evt.getKeyCode() == KeyEvent.VK_F3) {

                String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                String[] cedula = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().split(" - ");
                String codigo = tabla.getValueAt(tabla.getSelectedRow(), 15).toString();
                String articulos = "";
                int numventa = Integer.parseInt(cod);
                int numdeu = Integer.parseInt(codigo);
                FormListaCobros2 dialog = new FormListaCobros2(this, true);
             
                System.out.println("numventa: " + numventa);
                if (numdeu > 0) {
                    List<VentadetVO> lis = DAOVenta.listaDetalle(Integer.parseInt(codigo));
                    for (VentadetVO vendet : lis) {
                        dialog.pasar(vendet.getProducto().getCodorigen());
                    }
                } else {
                    System.out.println("numventa: " + numventa + "codigo_: " + cod);
                    try {
                        DB.conecta();
                        String sql = "select dini_producto from deuinicial where dini_numcredito=" + cod;
                        DB.executeSQLQuery(sql);
                        System.out.println("busca deuda: " + sql);
                        if (DB.resultset.next()) {
                            articulos = ut.trim(DB.resultset.getString("dini_producto").toUpperCase());
                        }
                        dialog.pasarDescripcion(articulos);
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Error buscar deuda inicial " + e);
                        e.printStackTrace();
                    } finally {
                        DB.desconecta();
                    }
                }

                // cedula[0] and cedula[1] are the two sides of the cedula - name text from column
                // 1.
                dialog.pasarDatos(numventa, cedula[0], cedula[1]);
                dialog.permisosliscobranza(usuario);
                dialog.show();
            }
            // F4 opens the judicial-notice form with the credit number from column 0 and the
            // current user code.
            if (evt.getKeyCode() == KeyEvent.VK_F4) {
                int credito = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
                FrmIntimacion form = new FrmIntimacion(null, true);
                form.datos(credito, this.usuario);
                form.show();
            }
            // F5 has two paths. User codes 1989, 27 and 59, and managers, get the state-change
            // dialog with the current state text and the responsible code parsed from column 11
            // (code - login). Users with the lawyer flag instead confirm that the job is done.
            // Answering yes sets venc_cobrar to 11 for the credit, and either answer reruns the
            // search through BUSCAR.
            if (evt.getKeyCode() == KeyEvent.VK_F5) {
                if (usuario == 1989 || this.modelusua.getUs_estadogerente() == 1
                        || usuario == 27 || usuario == 59) {
                    String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                    String cliente = tabla.getValueAt(tabla.getSelectedRow(), 1).toString();
                    String[] responsable = tabla.getValueAt(tabla.getSelectedRow(), 11).toString().split(" - ");
                    String estado = "";
                    // Column 10 comes from a left join on estadocobranza, so it can be null.
                    // toString on null throws, and the catch turns that into an empty state.
                    try {
                        estado = tabla.getValueAt(tabla.getSelectedRow(), 10).toString();
                    } catch (Exception e) {
                        estado = "";
                    }

                    CambioEstado dialog = new CambioEstado(null, true);
                    dialog.pasarDatos(cod, cliente, estado, this.usuario);
                    dialog.responsable(Integer.parseInt(responsable[0]));
                    dialog.show();
                } else if (modelusua.getUs_estadoabogado() == 1) {
                    int codigo = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
                    // showConfirmDialog returns 0 for YES, so only that answer runs the update.
                    int estadoact = JOptionPane.showConfirmDialog(null, "EL TRABAJO ESTA TERMINADO?", "Aviso", JOptionPane.YES_NO_OPTION);
                    try {

                        String mensaabog = " ";
                        if (estadoact == 0) {
                            DB.conecta();
                            String sql = "update ventacre set venc_cobrar=11 where venc_nro=" + codigo + "";
                            DB.executeSqlPs(sql);
                            DB.stmt.executeUpdate();
                            DB.desconecta();
                            mensaabog = " fue marcado como concluido";
                        }

                        JOptionPane.showMessageDialog(null, "El trabajo " + mensaabog);
                        btnGuardar.doClick();

                    } catch (Exception e) {
                        DB.desconecta();
                        JOptionPane.showMessageDialog(null, "Error al actualizar trabajo!!!");
                        e.printStackTrace();
                    }
                }
            }
            // F6 opens the account view for all of the client's credits, using the cedula taken
            // from column 1.
            if (evt.getKeyCode() == KeyEvent.VK_F6) {
                FormVistaCobroCobranza cobro = new FormVistaCobroCobranza(null, true);
                cobro.Login(usuario, true, this.modelusua);
                String[] cd = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim().split(" - ");
                cobro.buscaCliente2(cd[0].trim());
                cobro.habilitarDesabilitarBotones();
                cobro.show();
            }
            // F7 opens the form that sends a credit to the lawyer's documents, prefilled with the
            // trimmed credit number.
            if (evt.getKeyCode() == KeyEvent.VK_F7) {
                FormMandarADocAbogado cobro = new FormMandarADocAbogado(null, true);
                cobro.Login(usuario, true, this.modelusua);
                cobro.txtCodigo.setText(tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim());
                cobro.show();
            }
            // F8, for user code 1989 or managers, opens the responsible-change dialog. It passes
            // the credit, the client's cedula, the current responsible code and the SECTOR text
            // from column 17, which is one of the hidden columns.
            if (evt.getKeyCode() == KeyEvent.VK_F8) {
                if (usuario == 1989 || this.modelusua.getUs_estadogerente() == 1) {
                    String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                    String[] documentoCliente = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().split(" - ");
                    String[] responsable = tabla.getValueAt(tabla.getSelectedRow(), 11).toString().split(" - ");

                    String sector = tabla.getValueAt(tabla.getSelectedRow(), 17).toString();

                    FormCambioDeResponsable dialog = new FormCambioDeResponsable(null, true, Integer.parseInt(cod), documentoCliente[0]);
                    dialog.txtCodigo.setText(cod);
                    dialog.pasarID(usuario, Integer.parseInt(responsable[0]),sector);
                    dialog.show();
                }
            }
            // Keypad minus, for user code 1989 only, sets the selected credit's venc_responsable
            // to the number in the off-screen jTextField1, which is 10 by default; for example,
            // credit 5012 gets responsible 10. A non-numeric value only prints the exception, and
            // the search reruns in either case.
            if (evt.getKeyCode() == KeyEvent.VK_SUBTRACT) {
                if (usuario == 1989) {
                    String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                    try {
                        int responsableNuevo = Integer.parseInt(jTextField1.getText().trim());
                        int nroCredito = Integer.parseInt(cod.trim());
                        String sql = "UPDATE ventacre set venc_responsable = " + responsableNuevo + " where venc_nro = " + nroCredito;
                        ut.executeSQL(sql);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    btnGuardar.doClick();
                }
            }
            // F9 opens the classification dialog for the credit with ocularDemanda set to 1.
            // Unlike F5 and F8, it does not check the user code.
            if (evt.getKeyCode() == KeyEvent.VK_F9) { // asignar clasificacion
                String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();

                FormCambioClasificacion dialog = new FormCambioClasificacion(null, true);
                dialog.Login(usuario, true, null);
                dialog.txtCodigo.setText(cod);
                dialog.ocularDemanda = 1;
                dialog.show();
            }
        }
    }//GEN-LAST:event_tablaKeyPressed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        this.dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Prints listado, which holds the rows of the last search rather than the filtered or sorted
     * view, and does nothing when it is empty. dato[0] becomes a caption of the active filters.
     * For example, SIN PAGOS, state 3 and INICIAR DEUDA give PAGO: SIN PAGO - ESTADO: 3 - GENERADO
     * : INICIAR DEUDA. The other five slots stay null.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        if (listado.size() > 0) {
            String[] dato = new String[6];

            String estado = "";
            if (this.comboPagoss.getSelectedIndex() > 0) {
                if (this.comboPagoss.getSelectedIndex() == 1) {
                    estado = "PAGO: SIN PAGO - ";
                } else {
                    estado = "PAGO: CON PAGO - ";
                }
            }
            if (this.comboEstado.getSelectedIndex() > 0) {
                // The state item reads id - description, so only the id goes into the caption.
                String[] s = this.comboEstado.getSelectedItem().toString().split(" - ");
                estado = estado + "ESTADO: " + s[0].trim() + " - ";
            }
            if (this.comboGenerado.getSelectedIndex() > 0) {
                estado = estado + "GENERADO : " + this.comboGenerado.getSelectedItem().toString();
            }
            dato[0] = estado;

            reportCobrador r = new reportCobrador();
            r.runReportListadoCOBRANZA(listado, dato);
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Opens the block and unblock form with the current user code and model.
     */
    private void btnDesbloqueoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnDesbloqueoActionPerformed
        FormBloquear cobro = new FormBloquear(null, true);
        cobro.Login(usuario, true, this.modelusua);
        cobro.show();


    }//GEN-LAST:event_btnDesbloqueoActionPerformed

    /**
     * Opens the debt finder for correcting pre-approvals with tipo 1 and modoref 10. Login enables
     * this button only for managers and for user codes 1989 and 27.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        FormBuscadorDeudasParaCorregirPreaprobacion dialog = new FormBuscadorDeudasParaCorregirPreaprobacion(null, true, usuario);
        dialog.setTipo(1);
        dialog.modoref = 10;
        dialog.setVisible(true);
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Login enables this approval list only for managers or user code 1989.
     */
    private void btnListAorobActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnListAorobActionPerformed
        FormListadoParaAprobar dialog = new FormListadoParaAprobar(null, true);
        dialog.Login(usuario, true, modelusua);
        dialog.show();
    }//GEN-LAST:event_btnListAorobActionPerformed

    /**
     * Opens the client credit listing; Login always enables this button.
     */
    private void btnListadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnListadoActionPerformed
        FormClienteCreditos co = new FormClienteCreditos(null, true);
        co.Login(usuario, true, this.modelusua);
        co.show();
    }//GEN-LAST:event_btnListadoActionPerformed

    /**
     * Opens the list of documents held by the lawyer for the current user.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        FormDocumentosConAbogado co = new FormDocumentosConAbogado(null, true);
        co.Login(usuario, true, this.modelusua);
        co.show();
    }//GEN-LAST:event_jButton3ActionPerformed

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkFechaCargaActionPerformed

    }//GEN-LAST:event_chkFechaCargaActionPerformed

    /**
     * Opens the contract reprint form with the current user code and model.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        FormReVenta re = new FormReVenta(null, true);
        re.Login(usuario, true, modelusua);
        re.show();

    }//GEN-LAST:event_jButton4ActionPerformed

    private void comboCuentaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_comboCuentaItemStateChanged
        
    }//GEN-LAST:event_comboCuentaItemStateChanged

    /**
     * Opens the refinancing list without calling Login on it.
     */
    private void btnListadoDeRefiinanciacionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnListadoDeRefiinanciacionActionPerformed
        FormListadoDeudaRefinanciacion dialog = new FormListadoDeudaRefinanciacion(null, true);
        dialog.show();

    }//GEN-LAST:event_btnListadoDeRefiinanciacionActionPerformed

    private void comboEstadoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_comboEstadoKeyPressed
        
    }//GEN-LAST:event_comboEstadoKeyPressed

    /**
     * Login hides this button, so the sales list opens only if other code makes the button visible
     * again.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        FormDetalleventaNewBill form = new FormDetalleventaNewBill(null, true);
        form.Login(usuario, true, modelusua);
        form.show();
    }//GEN-LAST:event_jButton5ActionPerformed

    /**
     * The custom options are Si and No, so 0 means Si; choosing No or closing the prompt skips the
     * export. .xls is appended to the chosen path, so deudas becomes deudas.xls and deudas.xls
     * becomes deudas.xls.xls. The whole tabla is passed with an empty list of columns to omit, and
     * errors go to ut.generarArchivo.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        int seleccionExpo = JOptionPane.showOptionDialog(null, "Desea exportar?", "Seleccione una opcion", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, new Object[]{"Si", "No"}, JOptionPane.YES_OPTION);
        if (seleccionExpo == 0) {
            JFileChooser dialog = new JFileChooser();
            int opcion = dialog.showSaveDialog(this);
            if (opcion != JFileChooser.APPROVE_OPTION) {
            } else {
                File dir = dialog.getSelectedFile();
                try {
                    List<JTable> tb = new ArrayList<>();
                    tb.add(tabla);

                    export_excel excelExporter = new export_excel(tb, new File(dir.getAbsolutePath() + ".xls"));

                    if (excelExporter.exportarAExcelOmitiendoColumnas("Cobranza", new ArrayList<>())) {
                        JOptionPane.showMessageDialog(null, "TABLAS EXPORTADOS CON EXITOS!");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ut.generarArchivo(ex);
                }
            }
        }
    }//GEN-LAST:event_jButton7ActionPerformed

    /**
     * Reads the first fecha row in actcredito. When its text equals ut.fechaActual(), it reports
     * that the credits are up to date.
     */
    private void btnActualizarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnActualizarActionPerformed
        try {
            int sw = 0;
            DB.conecta();
            String sql = "SELECT fecha FROM actcredito";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                if (DB.resultset.getString("fecha").equals(ut.fechaActual())) {
                    JOptionPane.showMessageDialog(null, "Los creditos están actualizados!");
                } else {
                    sw = 1;
                }
                DB.desconecta();
            }

            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }//GEN-LAST:event_btnActualizarActionPerformed

    private void comboUsuarioActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboUsuarioActionPerformed
        
    }//GEN-LAST:event_comboUsuarioActionPerformed

    private void comboEstadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboEstadoActionPerformed

    }//GEN-LAST:event_comboEstadoActionPerformed

    private void comboCuentaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboCuentaActionPerformed
        
    }//GEN-LAST:event_comboCuentaActionPerformed

    /**
     * lboperacionppromesa is set to 0 before Login, so the promise-of-payment list opens with that
     * operation value.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        FormListadoPromesaPago form = new FormListadoPromesaPago(null, true);
        form.lboperacionppromesa.setText("0");
        form.Login(usuario, true, modelusua);
        form.show();
    }//GEN-LAST:event_jButton8ActionPerformed

    /**
     * The history form receives the user code through its public usuario field rather than through
     * Login.
     */
    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed
        FromListCuotaModiRef1 m = new FromListCuotaModiRef1(null, true);
        m.usuario = usuario;
        m.show();
    }//GEN-LAST:event_jButton9ActionPerformed

    private void rbAldiaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbAldiaActionPerformed
        this.busCuota();
    }//GEN-LAST:event_rbAldiaActionPerformed

    /**
     * Opens the pagaré request list with a null user model. permisoscobranza disables this button
     * for every user code except six.
     */
    private void btnlistpagareActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnlistpagareActionPerformed
        FormListadoPedidoPagare dialog = new FormListadoPedidoPagare(null, true);
        dialog.Login(usuario, true, null);
        dialog.show();
    }//GEN-LAST:event_btnlistpagareActionPerformed

    /**
     * Opens the form that merges debts, with a null user model; it has the same six-code
     * restriction as the pagaré button.
     */
    private void btnunificarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnunificarActionPerformed
        FormJuntarDeudas dialog = new FormJuntarDeudas(null, true);
        dialog.Login(usuario, true, null);
        dialog.show();
    }//GEN-LAST:event_btnunificarActionPerformed

    private void comboUsuarioItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_comboUsuarioItemStateChanged
        
    }//GEN-LAST:event_comboUsuarioItemStateChanged

    private void comboUsuarioFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_comboUsuarioFocusLost
        // un usuario de cobranza no puede quedar sin una cuenta seleccionada
        if (comboUsuario.getSelectedIndex() == 0) {           
            if(Conexion.getUsua().getUs_usuariocobranza()>0){
                comboUsuario.setSelectedIndex(1);
            }            
        }
    }//GEN-LAST:event_comboUsuarioFocusLost

    /**
     * Exports the table as it is shown to a PDF titled Lista de Clientes; nothing happens when
     * there are no rows.
     */
    private void btnimprimirtablaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnimprimirtablaActionPerformed
        if (tabla.getRowCount() > 0) {
            ut.exportarTablaAPDF(tabla, this, "Lista de Clientes");
        }
    }//GEN-LAST:event_btnimprimirtablaActionPerformed

    private void comboEmpresaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboEmpresaActionPerformed
        
    }//GEN-LAST:event_comboEmpresaActionPerformed

    private void cmbCiudadActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbCiudadActionPerformed
        
    }//GEN-LAST:event_cmbCiudadActionPerformed

    private void cmbCiudadPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_cmbCiudadPropertyChange
        
    }//GEN-LAST:event_cmbCiudadPropertyChange

    private void cmbCiudadItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbCiudadItemStateChanged

        

    }//GEN-LAST:event_cmbCiudadItemStateChanged

    private void cmbCiudadKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbCiudadKeyPressed
        
    }//GEN-LAST:event_cmbCiudadKeyPressed

    /**
     * Opens the city finder in mode 1. pasarID reloads cmbCiudad with a chosen code selected.
     */
    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
        FormBuscadorCiudades dialog = new FormBuscadorCiudades(null, true, 1);
        dialog.show();
    }//GEN-LAST:event_jButton10ActionPerformed

    /**
     * Only ticking the box reruns the search. Unticking it leaves the city-filtered rows in place
     * until the next search.
     */
    private void checkCiudadActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkCiudadActionPerformed
        if(checkCiudad.isSelected()){
            this.busCuota();
        }
    }//GEN-LAST:event_checkCiudadActionPerformed

    /**
     * Reruns the search with the 180-days-or-more clause.
     */
    private void rbSextaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbSextaActionPerformed
        this.busCuota();
    }//GEN-LAST:event_rbSextaActionPerformed

    /**
     * Reruns the search with the 150-days-or-more clause.
     */
    private void rbQuintaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbQuintaActionPerformed
        this.busCuota();
       
    }//GEN-LAST:event_rbQuintaActionPerformed

    /**
     * Only user codes 84 and 1989 may open the agenda list; everyone else gets a no-permission
     * message.
     */
    private void btnagendadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnagendadoActionPerformed
        if (usuario == 84 || usuario == 1989) {
            FormListadoLLamadaAgenda dialog = new FormListadoLLamadaAgenda(null, true);
            dialog.Login(usuario, true, null);
            dialog.show();
        } else {
            JOptionPane.showMessageDialog(null, "NO TIENES PERMISOS PARA ESTA ACCION!");
        }
    }//GEN-LAST:event_btnagendadoActionPerformed

    /**
     * Opens the bank-payment approval query with the current user code and model.
     */
    private void btn_aprobacionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_aprobacionActionPerformed
        FormConsultaPagobanco2 form = new FormConsultaPagobanco2(null, true);
        form.Login(usuario, true, modelusua);
        form.show();
    }//GEN-LAST:event_btn_aprobacionActionPerformed

    /**
     * Runs the dialog's first search as it is shown, after the constructor has loaded every combo.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        busCuota();
    }//GEN-LAST:event_formWindowOpened

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Stand-alone start: Login is not called, so usuario stays 0 and modelusua stays null,
            // and closing the dialog exits the JVM.
            public void run() {
                Cobranza dialog = new Cobranza(null, true);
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
     * Static, so the last Login applies to every Cobranza instance and to any code that reads
     * Cobranza.usuario. The permission checks compare it with fixed user codes.
     */
    public static int usuario = 0;
    /**
     * Set by Login and passed to most child dialogs. The manager and lawyer flags read from it
     * gate key A, F5 and F8.
     */
    private UsuarioVO modelusua;
    /**
     * A single static model shared by all instances: tabPopular installs it, and busCuota clears
     * and refills it.
     */
    public static TableModel modelo = new TableModel();
    public static utGen ut = new utGen();
    /**
     * Two row renderers: tabPopular picks the manager one for managers and user code 1989, and the
     * other one for everyone else.
     */
    public static RenderColor renderColor = new RenderColor();
    public static RenderColorGerente renderColorGer = new RenderColorGerente();

    /**
     * Stores the user code and model, hides the sales-list button and applies permisoscobranza. It
     * then enables the two pre-approval buttons only for managers or code 1989, and afterwards
     * turns the pre-approval button back on for code 27. usua must not be null, because its code
     * is read.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
        modelusua = usua;
        jButton5.setVisible(false);

        permisoscobranza();

        // The manager test reads the session user from Conexion, while the code test reads usua,
        // so both must refer to the logged-in user.
        if (Conexion.getUsua().getUs_estadogerente() != 1 && usua.getCodigo()!=1989) {
            jButton1.setEnabled(false);
            btnListAorob.setEnabled(false);
        } else {
            jButton1.setEnabled(true);
            btnListAorob.setEnabled(true);
        }

        if (usua.getCodigo() == 27) {
            jButton1.setEnabled(true);
        }

        btnListado.setEnabled(true);
    }

    /**
     * Installs the static model with 27 headers, picks the renderer by role and sets widths for
     * the first nine columns. It then hides columns 12 to 17 (ABOGADO, MENSAJE, ESTADO CROQUIS,
     * NUM VENTA, ULT TRAB, SECTOR) through ut.ocultarColumna. It is static and reaches tabla as a
     * static field.
     */
    public static void tabPopular() {
        tabla.setModel(modelo);
        // Header order must match the datos array in busCuota position by position. TIPO CUENTA
        // (3) shows the operation type plus the DEPOSITA suffix, and ESTADO (10) shows the
        // collection state description.
        String[] dat2 = new String[]{"NRO CREDITO", "CLIENTE", "TELEFONO", "TIPO CUENTA", "DEUDA TOTAL", "MONEDA", "DIAS ATRASO", "CANT. CUOTA ATRASADA", "ULTIMO PAGO", "ULTIMA AGENDA", "ESTADO", "RESPONSABLE", "ABOGADO", "MENSAJE", "ESTADO CROQUIS", "NUM VENTA", "ULT TRAB", "SECTOR", "VENDEDOR", "CIUDAD", "CHASIS", "CHAPA", "MARCA", "MODELO", "COLOR", "CLASIFICACION", "FECHA VENTA"};
        modelo.setDataVector(null, dat2);
        // The role is read from the session user in Conexion, not from modelusua, so this works in
        // the constructor before Login runs.
        if (Conexion.getUsua().getUs_estadogerente() != 1 && Conexion.getUsua().getCodigo()!=1989) {
            tabla.setDefaultRenderer(Object.class, renderColor);
        } else {
            tabla.setDefaultRenderer(Object.class, renderColorGer);
        }

        tabla.setRowHeight(20);
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(280);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(95);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(65);
        tabla.getColumnModel().getColumn(7).setPreferredWidth(65);
        tabla.getColumnModel().getColumn(8).setPreferredWidth(95);

        ut.ocultarColumna(tabla, 12);
        ut.ocultarColumna(tabla, 13);
        ut.ocultarColumna(tabla, 14);
        ut.ocultarColumna(tabla, 15);
        ut.ocultarColumna(tabla, 16);
        ut.ocultarColumna(tabla, 17);
        // Column reordering is disabled because the key handlers and calculoTabla address cells by
        // fixed column index.
        tabla.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Rows for the printed report, rebuilt on every search. Each row has nine fields: client,
     * entry date, operation type, debt, currency, days late, late installments, last payment and
     * state.
     */
    public static List<String[]> listado = new ArrayList<>();

    /**
     * Rebuilds the whole list from the database using the filter widgets. The base query gets one
     * AND clause for each active filter and one ORDER BY, and the rows then feed the table model,
     * listado and the counters. The inner joins drop credits whose client or responsible user has
     * no row. Classification-only rows from the full outer join are rejected by venc_cancelado=0,
     * because their credit columns are NULL.
     */
    public void busCuota() {
        listado = new ArrayList<>();
        // Rows are removed from the last index down, so removing one does not shift the indexes
        // still waiting to be removed.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            // cliente is built as cedula - nombre apellido, the format every handler splits on.
            // estado maps venc_tipoperacion 0 to VENTA, 8 to INICIAR DEUDA, and 10 with
            // venc_tipomodi 1 or 2 to MODIFICACION or REFINANCIADO. sector counts days since the
            // last payment, or since venc_fecha when the payment text is null, empty, SIN PAGO or
            // null. Up to 60 days with at most 60 days late is COBRANZA. 61 to 75 with more than
            // 60 late is MEDIACION, above 75 with more than 60 late is JUDICIALES, and anything
            // else is COBRANZA.
            String sql = "SELECT  venc_numventa, venc_ulttrabajogerente, venc_fecha AS fechaing, venc_nro as nro, trim(us_login) as usu, trim(emp_nombre) || ' ' || trim(emp_apelli) as nombrevendedor ,  venc_cliente || ' - ' || trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, trim(cli_tel) as telefono,cli_estadocroquis as cli_estadocroquis,  "
                    + "CASE WHEN venc_clientedeposita = 1 THEN ' - DEPOSITA' else '' end as clideposita,  "
                    + "CASE WHEN venc_tipoperacion = 0 THEN 'VENTA' WHEN venc_tipoperacion = 8  THEN 'INICIAR DEUDA' WHEN venc_tipoperacion = 10 and venc_tipomodi = 1 THEN 'MODIFICACION' WHEN venc_tipoperacion = 10 and venc_tipomodi = 2 then 'REFINANCIADO' end as estado, venc_saldo as deudatotal, case when venc_moneda = 1 then 'GUARANIES' else 'DOLARES' end as moneda, venc_diasatraso as diasatraso, venc_mensajeenviado as mensaje, venc_cantidadcuotasatrasada as cantidadcuotasatrasada, venc_ultimopago as ultimopago, venc_abogado as abogado,  CASE WHEN trim(venc_ultimaagenda) is null then '' else trim(venc_ultimaagenda) end as ultimaagenda, venc_responsable as resp, estadocobranza.descripcion as estadotipo,\n"
                    + "case \n"
                    + "when (((extract(days from (now() - to_timestamp((case when (venc_ultimopago is null or venc_ultimopago='' or venc_ultimopago='SIN PAGO' or venc_ultimopago='null') then venc_fecha else venc_ultimopago end),'dd/mm/yyyy')))) <=60) and  (venc_diasatraso <=60))\n"
                    + "then 'COBRANZA'\n"
                    + "when (((extract(days from (now() - to_timestamp((case when (venc_ultimopago is null or venc_ultimopago='' or venc_ultimopago='SIN PAGO' or venc_ultimopago='null') then venc_fecha else venc_ultimopago end),'dd/mm/yyyy')))) between 61 and 75) and  (venc_diasatraso >60))\n"
                    + "then 'MEDIACION'\n"
                    + "when (((extract(days from (now() - to_timestamp((case when (venc_ultimopago is null or venc_ultimopago='' or venc_ultimopago='SIN PAGO' or venc_ultimopago='null') then venc_fecha else venc_ultimopago end),'dd/mm/yyyy')))) > 75) and  (venc_diasatraso >60))\n"
                    + "then 'JUDICIALES'\n"
                    + "ELSE\n"
                    + "'COBRANZA' END sector, clientes.cli_ciudad,ciu_nombre, trim(venc_chasis) as chasis,  ve_chapanro, ve_detalle_marca as mar_descripcion, ve_detalle_modelo as mo_descripcion, ve_detalle_color as co_descripcion,  clc_nombre as clasificacion \n"
                    + " FROM ventacre "
                    + " inner join clientes on venc_cliente = cli_cedula  "
                    + " inner join usuario on us_nro = venc_responsable  "
                    + " left join estadocobranza on estadocobranza.id=venc_cobrar\n"
                    + " left join ventacab on ven_nro=venc_numventa\n"
                    + " left join empleado on emp_nro=ventacab.ven_vendedor "
                    + " left join ciudades on ciu_nro=clientes.cli_ciudad "
                    + " left join vehiculo on ve_detprod=venc_chasis\n"
                    + " full outer join clasificacioncobranza on clc_id = venc_clasificacion "
                    + " WHERE venc_cancelado=0 "
                    + " AND venc_nuevotipoperacion IS DISTINCT FROM 18 and venc_nuevotipoperacion IS DISTINCT FROM 19 "
                    + " and venc_nuevotipoperacion IS DISTINCT FROM 20"
                    + " and venc_borrado=0 "
                    + " AND venc_seguro = 0"
                    + " AND venc_tipoperacion<>5 "
                    + " AND venc_tipoperacion<>7"
                    + " AND "
                    + "  venc_tipoperacion<12"
                    + " and (venc_nuevotipoperacion is null "
                    + "  or venc_nuevotipoperacion = 0 )" + " ";
            

            if (this.comboEmpresa.getSelectedIndex() > 0) {
                sql = sql + " and empleado.emp_empresa=" + ((DepositoVO)this.comboEmpresa.getSelectedItem()).getCodigo();
            }

            // With a client resolved (name present, code neither 0 nor empty), only the cedula
            // clause is added. The responsible filter and the overdue requirement are skipped, so
            // that client's up-to-date credits also appear unless a day-range or al día radio
            // narrows them. Without a resolved client, this branch behaves like the unchecked one.
            if (chkCliente.isSelected()) {
                if (txtCliNombre.getText().length() > 0 && txtCodCliente.getText().equals("0") == false && txtCodCliente.getText().length() > 0) {
                    if (txtCliNombre.getText().trim().length() > 0) {
                        // Single quotes are doubled before the value is placed inside the SQL
                        // string literal.
                        sql = sql + " and cli_cedula = '" + txtCodCliente.getText().trim().replace("'", "''") + "'";
                    }
                } else {
                    if (comboUsuario.getSelectedIndex() > 0) {
                        String[] resp = comboUsuario.getSelectedItem().toString().trim().split(" - ");
                        sql = sql + " and venc_responsable = " + resp[0];
                    }
                    // Unless al día is chosen, only credits with at least one late installment and
                    // a positive delay are listed.
                    if (rbAldia.isSelected() == false) {
                        sql += "  and venc_cantidadcuotasatrasada > 0 AND venc_diasatraso>0 ";
                    }

                }
            } else {
                if (rbAldia.isSelected() == false) {
                    sql += "  and venc_cantidadcuotasatrasada > 0 AND venc_diasatraso>0 ";
                }
                if (comboUsuario.getSelectedIndex() > 0) {
                    String[] resp = comboUsuario.getSelectedItem().toString().trim().split(" - ");
                    sql = sql + " and venc_responsable = " + resp[0];
                }
                
            }
            // Both sides are upper-cased, so lowercase input matches upper-case names. Text that
            // spans the space, such as the end of a first name plus the start of a surname, also
            // matches.
            if (txtCli.getText().trim().length() > 0) {
                sql = sql.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCli.getText().trim().replace("'", "''") + "%') ");
            }

            if(checkCovid.isSelected()){
                sql +=" and venc_covid = 1";
            }
            
            if (rbTodosPrimero.isSelected() == false) {

                if (this.rbPrmero.isSelected()== true) 
                {
                    sql = sql.concat(" AND (venc_diasatraso>0 AND venc_diasatraso<31) ");
                } else if (this.rbSegundo.isSelected() == true) 
                {
                    sql = sql.concat(" AND (venc_diasatraso>30 AND venc_diasatraso<61) ");
                } else if (this.rbTercero.isSelected() == true) 
                {
                    sql = sql.concat(" AND (venc_diasatraso>60 AND venc_diasatraso<91) ");
                } else if (this.rbCuarta.isSelected() == true) 
                {
                    sql = sql.concat(" AND venc_diasatraso>90 ");
                }
                else if (this.rbQuinta.isSelected()==true)
                {
                    sql = sql.concat(" AND venc_diasatraso>=150 ");
                }                
                else if (this.rbSexta.isSelected()==true)
                {
                    sql = sql.concat(" AND venc_diasatraso>=180 ");
                }

                
            }
            // al día keeps credits with zero or NULL delay. The overdue clause has already been
            // left out for this radio, so the two conditions never contradict each other.
            if (rbAldia.isSelected() == true) {
                sql += " and ( venc_diasatraso = 0 or venc_diasatraso is null )";
            }
            // The selected index doubles as the currency code: GUARANIES is 1 and DOLARES is 2.
            // This matches the moneda CASE in the SELECT, which labels code 1 GUARANIES and any
            // other code DOLARES.
            if (comboMoneda.getSelectedIndex() > 0) {
                sql += " and venc_moneda = " + comboMoneda.getSelectedIndex();
            }
            if(this.checkCiudad.isSelected()){
                
                  
                // The selected item, for example 12 - NAME, is split on the separator, and 12
                // becomes the cli_ciudad value.
                String str = (String) cmbCiudad.getItemAt(cmbCiudad.getSelectedIndex());
                String[] temp = str.split(" - ");
               

                sql = sql.concat(" and cli_ciudad =" + Integer.parseInt(temp[0]));
              


            }
            if (this.comboPagoss.getSelectedIndex() > 0) {
                if (this.comboPagoss.getSelectedIndex() == 1) {
                    sql = sql.concat(" AND venc_ultimopago = 'SIN PAGO'");
                } else {
                    sql = sql.concat(" AND venc_ultimopago <> 'SIN PAGO'");
                }
            }
            // This filter applies only when the box is ticked and both dates are set. Credits
            // without a real last-payment text are excluded first. The stored dd/mm/yyyy text is
            // then parsed and compared inclusively with both chosen dates, so picking the same day
            // for both keeps the payments made on that day.
            if (chkFechaCarga.isSelected() && txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
                sql = sql.concat(" and (venc_ultimopago IS DISTINCT FROM 'NULL' and venc_ultimopago IS DISTINCT FROM 'null' "
                        + "AND venc_ultimopago IS DISTINCT FROM 'SIN PAGO' AND venc_ultimopago IS NOT NULL)  AND ( "
                        + "to_date("
                        + " "
                        + "venc_ultimopago,'dd/MM/yyyy'"
                        + "  ) "
                        + " "
                        + " BETWEEN  to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
            }

            // The state item reads id - description. Id 9 is widened to venc_cobrar 0 or 1; any
            // other id is matched exactly.
            if (comboEstado.getSelectedIndex() > 0) {
                String[] resp = comboEstado.getSelectedItem().toString().trim().split(" - ");
                if (Integer.parseInt(resp[0]) == 9) {
                    sql = sql.concat(" AND ( venc_cobrar=0 OR venc_cobrar=1 )");
                } else {
                    sql = sql + " and venc_cobrar = " + resp[0];
                }
            }
            if (this.comboGenerado.getSelectedIndex() > 0) {
                if (comboGenerado.getSelectedIndex() == 1) {
                    sql = sql.concat(" AND venc_tipoperacion = 0 ");
                }
                if (comboGenerado.getSelectedIndex() == 2) {
                    sql = sql.concat(" AND venc_tipoperacion = 8 ");
                }
                if (comboGenerado.getSelectedIndex() == 3) {
                    sql = sql.concat(" AND venc_tipoperacion = 10 and venc_tipomodi = 1 ");
                }
                if (comboGenerado.getSelectedIndex() == 4) {
                    sql = sql.concat(" AND venc_tipoperacion = 10 and venc_tipomodi = 2 ");
                }
            }

            if (comboCuenta.getSelectedIndex() == 0) {
                sql = sql.concat(" AND venc_empleado = 0 ");
            } else {
                sql = sql.concat(" AND venc_empleado = 1 ");
            }

            if (comboOrdenar.getSelectedIndex() == 0) {
                sql += "  ORDER BY venc_diasatraso asc";
            }
            if (comboOrdenar.getSelectedIndex() == 1) {
                sql += "  ORDER BY venc_diasatraso desc";
            }
            if (comboOrdenar.getSelectedIndex() == 2) {
                sql += "  ORDER BY venc_tipoperacion ASC";
            }
            if (comboOrdenar.getSelectedIndex() == 3) {
                sql += "  ORDER BY venc_tipoperacion desc";
            }
            if (comboOrdenar.getSelectedIndex() == 4) {
                sql += "  ORDER BY venc_cobrar ASC";
            }
            if (comboOrdenar.getSelectedIndex() == 5) {
                sql += "  ORDER BY venc_cobrar desc";
            }
            if (comboOrdenar.getSelectedIndex() == 6) {
                sql += "  ORDER BY venc_responsable asc";
            }
            if (comboOrdenar.getSelectedIndex() == 7) {
                sql += "  ORDER BY venc_responsable desc";
            }
            
            // Ordering by the parsed date needs the same exclusions as the date filter; rows
            // without a real date get a NULL key from the CASE.
            if (comboOrdenar.getSelectedIndex() == 8) {
                sql += "  ORDER BY "
                        + " case when (venc_ultimopago IS DISTINCT FROM 'NULL' and venc_ultimopago IS DISTINCT FROM 'null' "
                        + "AND venc_ultimopago IS DISTINCT FROM 'SIN PAGO' AND venc_ultimopago IS NOT NULL )then "
                        + " to_date(venc_ultimopago,'dd/MM/yyyy')  end ";
            }

            // The complete SQL is printed to standard output before it runs.
            System.out.println(sql);
            DB.executeSQLQuery(sql);

            // Each row falls into exactly one colour count: green when its last agenda equals
            // today, otherwise yellow when a message was sent, otherwise red. For example, 10 rows
            // with 3 agendas today and 2 more with messages give 3 green, 2 yellow and 5 red. gs
            // and us sum the raw deudatotal doubles per currency.
            int contador = 0;
            int verde = 0;
            int rojo = 0;
            int amarillo = 0;
            double gs = 0;
            double us = 0;
            while (DB.resultset.next()) {
                contador++;
                int nro = DB.resultset.getInt("nro");
                String cliente = DB.resultset.getString("cliente");
                String fechaing = DB.resultset.getString("fechaing");
                String responsable = DB.resultset.getString("resp");
                String usua = DB.resultset.getString("usu");
                String abogado = DB.resultset.getString("abogado");
                String telefono = DB.resultset.getString("telefono");
                // The operation type gets the suffix - DEPOSITA when venc_clientedeposita is 1;
                // for example, VENTA - DEPOSITA.
                String estado = DB.resultset.getString("estado") + "" + DB.resultset.getString("clideposita");
                // The table stores the display string from ut.cambDecimal. calculoTabla turns it
                // back into a number with ut.cambNumero, so the two helpers must stay inverse to
                // each other.
                String deudatotal = ut.cambDecimal(DB.resultset.getDouble("deudatotal"));
                String moneda = DB.resultset.getString("moneda");
                // getInt returns 0 for a SQL NULL, so a credit without a delay value shows 0 days.
                int diasatraso = DB.resultset.getInt("diasatraso");
                int cantidadcuotasatrasada = DB.resultset.getInt("cantidadcuotasatrasada");
                String ultimopago = DB.resultset.getString("ultimopago");
                // The SELECT turns a NULL agenda into an empty string, so the equals comparison
                // below always has a string to work with.
                String ultimaagenda = DB.resultset.getString("ultimaagenda");
                String estadotipo = DB.resultset.getString("estadotipo");
                // For example, a last payment 70 days ago with 90 days late gives MEDIACION. A
                // last payment 30 days ago with 90 days late matches none of the three sector
                // cases and falls back to COBRANZA.
                String sector = DB.resultset.getString("sector");
                int mensaje = DB.resultset.getInt("mensaje");
                int estadocroquisI = DB.resultset.getInt("cli_estadocroquis");
                // getInt gives 0 when the credit has no sale; F3 relies on that to choose the
                // initial-debt lookup.
                int numventa = DB.resultset.getInt("venc_numventa");
                String ultimotrabgerente = DB.resultset.getString("venc_ulttrabajogerente");
                String vendedor = DB.resultset.getString("nombrevendedor");
                String ciudad = DB.resultset.getString("ciu_nombre");               
                String chasis = DB.resultset.getString("chasis");
                String chapa = DB.resultset.getString("ve_chapanro");
                String marca = DB.resultset.getString("mar_descripcion");
                String mod = DB.resultset.getString("mo_descripcion");
                String color = DB.resultset.getString("co_descripcion");
                String clasificacion = DB.resultset.getString("clasificacion");

                // Only mensaje 1 sets this text. calculoTabla counts any non-empty MENSAJE cell as
                // yellow, so the text must stay non-empty.
                String mensa = "";
                if (mensaje == 1) {
                    mensa = "MENSAJE ENVIADO";
                }

                // Only 0 and 1 get labels; any other value leaves the cell blank.
                String croq = "";
                if (estadocroquisI == 0) {
                    croq = "TIENE CROQUIS";
                } else if (estadocroquisI == 1) {
                    croq = "NO TIENE CROQUIS";
                }

                if (ultimaagenda.equals(ut.fechaActual())) {
                    verde++;
                } else if (mensaje == 1) {
                    amarillo++;
                } else {
                    rojo++;
                }

                // Any currency text other than GUARANIES is added to the dollar total.
                if (moneda.equals("GUARANIES")) {
                    gs += DB.resultset.getDouble("deudatotal");
                } else {
                    us += DB.resultset.getDouble("deudatotal");
                }

                // The order must match the 27 headers in tabPopular. The responsible is shown as
                // code - login, the form that F5 and F8 split on.
                Object[] datos = new Object[]{nro, cliente, telefono, estado, deudatotal, moneda, diasatraso, cantidadcuotasatrasada, 
                    ultimopago, ultimaagenda, estadotipo, responsable + " - " + usua, abogado, mensa, croq, numventa,ultimotrabgerente, 
                    sector, vendedor, ciudad,chasis, chapa, marca,mod, color,clasificacion,fechaing};
                
                this.modelo.addRow(datos);

                String[] list = new String[]{cliente, fechaing, estado, deudatotal, moneda, diasatraso + "", cantidadcuotasatrasada + "", ultimopago, estadotipo};
                listado.add(list);
            }

            // calculoTabla recomputes these same six fields from the visible rows whenever the
            // sorter changes.
            this.txtContador.setText(contador + "");
            this.txtContadorAgendados.setText(verde + "");
            this.txtContadorFalta.setText(rojo + "");
            this.txtContadorMensaje.setText(amarillo + "");
            this.txtGs.setText(ut.cambDecimal(gs));
            this.txtUs.setText(ut.cambDecimal(us));

            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This runs even after an exception, so the filter header and sorter are rebuilt over
            // whatever rows were loaded, and each search replaces the previous sorter.
            aplicarSorter();
        }
    }

    private void carResponsable() {
        comboUsuario.addItem("0 - TODOS");
        List<ResponsableVO> lisresponsable = DAOResponsable.listarResponsable();
        int sw = 0;
        int contador = 0;
        for (ResponsableVO resp : lisresponsable) {
            comboUsuario.addItem(resp.getCodigo() + " - " + resp.getNombre());
            contador++;
            if (Conexion.getUsua().getCodigo() == resp.getCodigo()) {
                sw = contador;
            }
        }
        if (Conexion.getUsua().getUs_estadogerente() == 1) {
            comboUsuario.setEnabled(true);
        } else {
            if (sw == 0) {
                comboUsuario.setEnabled(true);
            } else {
                comboUsuario.setSelectedIndex(sw);
                comboUsuario.setEnabled(false);
            }
        }

        
        // Users linked to a collection account get a rebuilt list: a header, then only the entries
        // whose code equals their own or the linked code, with index 1 selected. For example,
        // session user 40 linked to 55 sees the header plus the entries for 40 and 55, in list
        // order.
        if (Conexion.getUsua().getUs_usuariocobranza() > 0) {
                comboUsuario.removeAllItems();
                comboUsuario.addItem("SELECCIONE UNA CUENTA");               
                for (ResponsableVO resp : lisresponsable) {
                    if (Conexion.getUsua().getCodigo() == resp.getCodigo() ||
                        Conexion.getUsua().getUs_usuariocobranza() == resp.getCodigo()) {
                        comboUsuario.addItem(resp.getCodigo() + " - " + resp.getNombre());
                    }
                }
              comboUsuario.setEnabled(true);
                comboUsuario.setSelectedIndex(1);
                
        }
    }

    private void carEstadoCob() {
        comboEstado.addItem("0 - TODOS");
        List<EstadocobranzaVO> listestadocobranza = DAOEstadoCobranza.listarEstadocobranza();
        for (EstadocobranzaVO estc : listestadocobranza) {
            comboEstado.addItem(estc.getId() + " - " + estc.getDescripcion());
        }

    }

    /**
     * Looks up the cedula the same way the Enter handler does; when the client is found, it fills
     * the code and name and ticks chkCliente. The search reruns whenever chkCliente ends up
     * ticked. That includes a failed lookup when the box was already ticked, in which case the
     * previous client fields are used.
     */
    @Override
    public void buscaCliente(String codigo) {
        ClienteVO clientes = new ClienteVO();
        clientes.setCedula(codigo);
        clientes = DAOCliente.buscarClienteReducido(clientes);

        if (clientes.getCodigo() > 0) {
            txtCodCliente.setText(clientes.getCedula());
            txtCliNombre.setText(clientes.getApellido().trim().toUpperCase() + ", " + clientes.getNombre().trim().toUpperCase());
            chkCliente.setSelected(true);
        }
        if (chkCliente.isSelected() == true) {
            this.busCuota();
        }
    }

    /**
     * Wraps tabla with swingbits header filtering. It then installs a new TableRowSorter over the
     * returned table's model, with Comparador on every column. The listener makes calculoTabla
     * recompute the counters and totals after every sort or filter change.
     */
    private void aplicarSorter() {
        // Declara la tabla filtrable
        JTable tb = TableRowFilterSupport.forTable(tabla).searchable(true).apply();
        // Crea un sorter para la tabla

        TableRowSorter sorter = new TableRowSorter(tb.getModel());

        // Comparador propio para todas las columnas
        for (int i = 0; i < tb.getColumnCount(); i++) {
            sorter.setComparator(i, new Comparador());
        }

        sorter.addRowSorterListener(new RowSorterListener() {
            @Override
            public void sorterChanged(RowSorterEvent e) {
                // Recounting here keeps the counters in step with the rows a filter hides, since
                // busCuota counted the unfiltered result.
                calculoTabla();
            }
        });

        // Añade el sorter a la tabla
        tb.setRowSorter(sorter);
    }

    /**
     * Recomputes the six display fields from the rows now visible. It uses the same green, yellow
     * and red rules as busCuota, but reads cell text: an agenda equal to today, then a non-empty
     * MENSAJE cell. Each row's debt text is parsed back into a number and added to the guaraní or
     * dollar total.
     */
    private void calculoTabla() {
        // getRowCount on the JTable counts view rows, so filtered-out rows are excluded; for
        // example, 120 loaded rows filtered down to 15 show a count of 15.
        Integer filasTabla = tabla.getRowCount();
        Integer verde = 0;
        Integer amarillo = 0;
        Integer rojo = 0;
        double us = 0;
        double gs = 0;
        for (int i = 0; i < filasTabla; i++) {
            String ultimaagenda = ut.trim(tabla.getValueAt(i, this.columnaUltimaAgenda).toString());
            String mensaje = ut.trim(tabla.getValueAt(i, this.columnaMensaje).toString());
            String moneda = ut.trim(tabla.getValueAt(i, this.columnaMoneda).toString());
            double monto = ut.cambNumero(tabla.getValueAt(i, this.columnaDeuda).toString());
            if (moneda.equals("GUARANIES")) {
                gs += monto;
            } else {
                us += monto;
            }
            if (ultimaagenda.equals(ut.fechaActual())) {
                verde++;
            } else if (!mensaje.equals("")) {
                amarillo++;
            } else {
                rojo++;
            }
        }
        this.txtContador.setText(filasTabla + "");
        this.txtContadorAgendados.setText(verde + "");
        this.txtContadorFalta.setText(rojo + "");
        this.txtContadorMensaje.setText(amarillo + "");
        this.txtGs.setText(ut.cambDecimal(gs));
        this.txtUs.setText(ut.cambDecimal(us));
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public static javax.swing.ButtonGroup RadioGrupos;
    /**
     * The widgets are public static, so static methods such as tabPopular and addItemCiudad, and
     * other classes, reach them through the class. Constructing a second Cobranza replaces these
     * references.
     */
    public static javax.swing.JButton btnActualizar;
    public static javax.swing.JButton btnDesbloqueo;
    public static javax.swing.JButton btnGuardar;
    public static javax.swing.JButton btnListAorob;
    public static javax.swing.JButton btnListado;
    public static javax.swing.JButton btnListadoDeRefiinanciacion;
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JButton btnVercli;
    public static javax.swing.JButton btn_aprobacion;
    public static javax.swing.JButton btnagendado;
    public static javax.swing.JButton btnimprimirtabla;
    public static javax.swing.JButton btnlistpagare;
    public static javax.swing.JButton btnunificar;
    public static javax.swing.JCheckBox checkCiudad;
    public static javax.swing.JCheckBox checkCovid;
    public static javax.swing.JCheckBox chkCliente;
    public static javax.swing.JCheckBox chkFechaCarga;
    public static javax.swing.JComboBox cmbCiudad;
    public static javax.swing.JComboBox comboCuenta;
    public static javax.swing.JComboBox comboEmpresa;
    public static javax.swing.JComboBox comboEstado;
    public static javax.swing.JComboBox comboGenerado;
    public static javax.swing.JComboBox comboMoneda;
    public static javax.swing.JComboBox comboOrdenar;
    public static javax.swing.JComboBox comboPagoss;
    public static javax.swing.JComboBox comboUsuario;
    public static javax.swing.JButton jButton1;
    public static javax.swing.JButton jButton10;
    public static javax.swing.JButton jButton2;
    public static javax.swing.JButton jButton3;
    public static javax.swing.JButton jButton4;
    public static javax.swing.JButton jButton5;
    public static javax.swing.JButton jButton7;
    public static javax.swing.JButton jButton8;
    public static javax.swing.JButton jButton9;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel28;
    public static javax.swing.JLabel jLabel3;
    public static javax.swing.JLabel jLabel35;
    public static javax.swing.JLabel jLabel36;
    public static javax.swing.JLabel jLabel37;
    public static javax.swing.JLabel jLabel38;
    public static javax.swing.JLabel jLabel4;
    public static javax.swing.JLabel jLabel40;
    public static javax.swing.JLabel jLabel41;
    public static javax.swing.JLabel jLabel43;
    public static javax.swing.JLabel jLabel5;
    public static javax.swing.JLabel jLabel6;
    public static javax.swing.JLabel jLabel7;
    public static javax.swing.JScrollPane jScrollPane1;
    public static javax.swing.JTextField jTextField1;
    public static javax.swing.JRadioButton rbAldia;
    public static javax.swing.JRadioButton rbCuarta;
    public static javax.swing.JRadioButton rbPrmero;
    public static javax.swing.JRadioButton rbQuinta;
    public static javax.swing.JRadioButton rbSegundo;
    public static javax.swing.JRadioButton rbSexta;
    public static javax.swing.JRadioButton rbTercero;
    public static javax.swing.JRadioButton rbTodosPrimero;
    public static javax.swing.JTable tabla;
    public static javax.swing.JTextField txtCli;
    public static javax.swing.JTextField txtCliNombre;
    public static javax.swing.JTextField txtCodCliente;
    public static javax.swing.JTextField txtContador;
    public static javax.swing.JTextField txtContadorAgendados;
    public static javax.swing.JTextField txtContadorFalta;
    public static javax.swing.JTextField txtContadorMensaje;
    public static com.toedter.calendar.JDateChooser txtDesdeFecha;
    public static javax.swing.JTextField txtGs;
    public static com.toedter.calendar.JDateChooser txtHastaFecha;
    public static javax.swing.JTextField txtUs;
    // End of variables declaration//GEN-END:variables

    private void permisoscobranza() {
        // Only user codes 9, 15, 28, 47, 1989 and 27 keep the unify and pagaré-request buttons
        // enabled; everyone else has them disabled. Login calls this after storing usuario.
        if (this.usuario != 9 && this.usuario != 15 && this.usuario != 28 && this.usuario != 47 && this.usuario != 1989 && this.usuario!=27 ) {
            btnunificar.setEnabled(false);
            btnlistpagare.setEnabled(false);
        }

    }

    private void addItemDeposito() {

        comboEmpresa.removeAllItems();
        comboEmpresa.addItem(" TODOS");
        List<DepositoVO> lista = DAODeposito.lisdepoSQL("select  *  from deposito where dep_borrado=0 order by dep_nro asc");
        for (DepositoVO obj : lista) {
            comboEmpresa.addItem(obj);
        }

  
    }

    /**
     * Static loader for cmbCiudad, whose items read code - name. A code above 0 loads all cities
     * and selects the one with that code; for example, code 12 with cities 5, 12 and 30 selects
     * index 1. When no city matches, index 0 is selected. A code of 0 or less loads the list
     * without an explicit selection.
     */
    public static void addItemCiudad(int cod) {
        cmbCiudad.removeAllItems();

        CiudadVO ciudad = new CiudadVO();

        if(cod>0){
            ciudad.setCodigo(cod);
        }

        if (ciudad.getCodigo() > 0) {
            List<CiudadVO> lista = DAOCiudad.listaCiudad();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                CiudadVO  v = lista.get(i);

                
                cmbCiudad.addItem(v.getCodigo() + " - " + ut.trim(v.getNombre()));
                if (ciudad.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }

            cmbCiudad.setSelectedIndex(index);
        } else {

            List<CiudadVO> lista = DAOCiudad.listaCiudad();
            for(int c = 0;c<lista.size();c++){
                CiudadVO  v = lista.get(c);
                cmbCiudad.addItem(v.getCodigo() + " - " + ut.trim(v.getNombre()));
            }

            
        }
    }

    /**
     * Static entry that reloads the city combo with the given code selected; it can be called
     * without a reference to the dialog instance.
     */
    public static void pasarID(int codigo) {
        
       
                
        addItemCiudad(codigo);
        
        
      
        
    }

}
