/*
 * Shows a modal Swing dialog listing credits from ventacre that pass a fixed base filter and then
 * the filters the user picks in the controls. The constructor builds the widgets, fills the
 * status, responsible, branch and city combos, and runs busCuota. busCuota turns the control state
 * into one SQL string, refills the shared table model and the listado export list, and sets the
 * counters and currency totals. aplicarSorter then attaches filtering and sorting, and
 * calculoTabla recounts the visible rows whenever that view changes. Key presses on the table open
 * follow-up dialogs or run updates for the selected credit, several of them gated on the user code
 * stored by Login; every widget, the model and listado are static and shared by all instances.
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
import View.FormVistaCobroCobranza;

import formularios.DlgBuscadorCiente;
import formularios.FormBloquear;
import formularios.Listados.FormCambioDeCuentaSergio;
import formularios.Listados.RenderColor;
import formularios.Listados.RenderColorGerente;
import formularios.PagoBanco.FormPagoBanco;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.TableRowSorter;

import jdbc.Conexion;
import jdbc.DB;

import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.Comparador;

/**
 * Login fulfils InterfaceSeguridad and buscaCliente fulfils InterfaceClientes, so other dialogs
 * can pass in the session user or a chosen client through these interfaces and have the list
 * reload without knowing its internals.
 */
public class CobranzaCreditosSinUbicar extends javax.swing.JDialog implements InterfaceSeguridad,InterfaceClientes {
  
    /**
     * Column indexes that calculoTabla reads. They follow the header order built in tabPopular and
     * the datos array in busCuota: 4 is DEUDA TOTAL, 5 MONEDA, 9 ULTIMA AGENDA and 13 MENSAJE.
     * Inserting or moving a header, or a value in datos, means updating these as well. tabPopular
     * turns off header dragging, which keeps these positions fixed in the view.
     */
    private Integer columnaDeuda=4;
    private Integer columnaMoneda=5;
    private Integer columnaUltimaAgenda=9;
    private Integer columnaMensaje=13;
 
    /**
     * The call order matters. initComponents creates the static widgets, tabPopular installs the
     * shared model and headers, and carEstadoCob and carResponsable fill the combos that busCuota
     * reads. On this first busCuota, comboEmpresa is still empty (selected index -1), so no branch
     * clause is added. The city clause is skipped because checkCiudad starts unchecked. The branch
     * and city combos are filled only after that first query.
     */
    public CobranzaCreditosSinUbicar(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        carEstadoCob();
        carResponsable();
        busCuota();
        addItemDeposito();
        addItemCiudad(0);
       
    }

    /**
     * Creates every widget, sets its text and style, places it with AbsoluteConstraints (x, y,
     * width, height, where -1 means preferred size) and wires each listener to a handler below.
     * The four-column model given to tabla here is a placeholder that tabPopular replaces right
     * away. jTextField1, jLabel5, txtContadorMensaje and checkCovid are set up here but never
     * added to the content pane, so nothing on screen changes them.
     */
    @SuppressWarnings("unchecked")
  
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
        txtCodCliente = new JTextFieldHint(new JTextField(), "vacio", "Cédula");
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new JTextFieldHint(new JTextField(), "vacio", "Nombre y apellido!");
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
        txtCli = new JTextFieldHint(new JTextField(), "vacio", "Filtrar por nombre y apellido!");
        btnSalir = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        chkFechaCarga = new javax.swing.JCheckBox();
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy",  "##/##/####", ' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy",  "##/##/####",  ' ');
        jLabel39 = new javax.swing.JLabel();
        comboCuenta = new javax.swing.JComboBox<>();
        jButton7 = new javax.swing.JButton();
        jLabel40 = new javax.swing.JLabel();
        comboOrdenar = new javax.swing.JComboBox<>();
        cmbSeguro = new javax.swing.JComboBox<>();
        jLabel41 = new javax.swing.JLabel();
        cmbRefuerzo = new javax.swing.JComboBox<>();
        jLabel42 = new javax.swing.JLabel();
        rbAldia = new javax.swing.JRadioButton();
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

        // jTextField1 holds the responsible code that the numeric-keypad minus key writes into
        // venc_responsable in tablaKeyPressed. It starts as "10" and is not shown in this dialog's
        // layout.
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

        checkCovid.setText("CUENTAS COVID");

        // DISPOSE_ON_CLOSE releases the dialog when the window is closed. The static widget fields
        // keep pointing at the disposed components until a new instance runs initComponents again.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setBackground(new java.awt.Color(153, 153, 153));
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(153, 0, 0));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("ADMINISTRACION DE CREDITOS SIN UBICAR");
        getContentPane().add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 4, 1250, -1));

        rbTodosPrimero.setBackground(new java.awt.Color(204, 204, 204));
        // Every radio button, including rbAldia, rbQuinta and rbSexta added further down, joins
        // RadioGrupos. At most one is selected at a time, and choosing one clears the previous
        // one. This is why busCuota can test them with a single else-if chain. rbTodosPrimero
        // starts selected, so the first query has no day-range clause.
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
        getContentPane().add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 140, 58, 20));

        // The item positions matter: busCuota adds the selected index itself as venc_moneda, so
        // index 1 (GUARANIES) filters venc_moneda = 1 and index 2 (DOLARES) filters venc_moneda =
        // 2. Index 0 adds no clause.
        comboMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "GUARANIES", "DOLARES" }));
        // Swing delivers one ItemEvent for the item being deselected and one for the item being
        // selected. Changing the currency therefore reaches comboMonedaItemStateChanged, and
        // busCuota, once per event.
        comboMoneda.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboMonedaItemStateChanged(evt);
            }
        });
        getContentPane().add(comboMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 140, -1, -1));

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel36.setText("PAGO:");
        getContentPane().add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 70, 40, 20));

        // busCuota maps index 1 to venc_ultimopago = 'SIN PAGO' and index 2 to its opposite.
        // jButton2 reads the same indexes to write the PAGO part of the printed report heading.
        // Any change to the item order has to keep both places in step.
        comboPagoss.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "SIN PAGOS", "CON PAGOS" }));
        comboPagoss.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        comboPagoss.setEnabled(true);
        getContentPane().add(comboPagoss, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 70, -1, -1));

        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        chkCliente.setText("Cliente");
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        getContentPane().add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 32, 80, 30));

        // txtCodCliente takes a document number. Enter looks the client up and F3 opens the client
        // finder (see txtCodClienteKeyPressed). The text "0" is the value the code uses for "no
        // client chosen".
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

        txtCliNombre.setEditable(false);
        txtCliNombre.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCliNombreActionPerformed(evt);
            }
        });
        getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(335, 32, 570, 30));

        // Although named btnGuardar, this button is labelled BUSCAR and its click only reruns
        // busCuota. Several key handlers call btnGuardar.doClick() to reload the list after
        // changing a credit.
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnGuardar.setText("BUSCAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 30, 130, 70));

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
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tabla.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        tabla.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, 1250, 280));

        jLabel37.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel37.setText("ESTADO:");
        getContentPane().add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 70, 60, 20));

        // comboEstado is filled by carEstadoCob with "id - description" entries. busCuota and
        // jButton2 split the selected text on " - " to get the id.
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
        getContentPane().add(jLabel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 140, 70, 20));

        // Index 1 filters venc_tipoperacion 0, index 2 filters 8, index 3 filters 10 with
        // venc_tipomodi 1, and index 4 filters 10 with venc_tipomodi 2. These are the same codes
        // the SELECT's CASE uses to label the TIPO CUENTA column, so the items and the CASE must
        // stay aligned.
        comboGenerado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "VENTA", "INICIAR DEUDA", "MODIFICACION", "REFINANCIACION" }));
        comboGenerado.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        getContentPane().add(comboGenerado, new org.netbeans.lib.awtextra.AbsoluteConstraints(940, 70, 180, 25));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("CANTIDAD CUENTAS:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 520, 130, 20));

        // The counters and totals below are written twice. busCuota writes them after each query,
        // and calculoTabla writes them again after each sort or filter of the visible rows.
        txtContador.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txtContador.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtContador.setText("0");
        txtContador.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtContador.setEnabled(false);
        getContentPane().add(txtContador, new org.netbeans.lib.awtextra.AbsoluteConstraints(1090, 520, 160, 20));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel2.setText("TOTAL GS:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 470, 70, 20));

        txtContadorAgendados.setFont(new java.awt.Font("Arial Black", 1, 14)); // NOI18N
        txtContadorAgendados.setForeground(new java.awt.Color(0, 153, 0));
        txtContadorAgendados.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtContadorAgendados.setText("0");
        txtContadorAgendados.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        txtContadorAgendados.setEnabled(false);
        getContentPane().add(txtContadorAgendados, new org.netbeans.lib.awtextra.AbsoluteConstraints(1090, 460, 160, 20));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel3.setText("FALTA AGENDAR:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 490, 110, 20));

        txtContadorFalta.setFont(new java.awt.Font("Arial Black", 1, 14)); // NOI18N
        txtContadorFalta.setForeground(new java.awt.Color(204, 0, 0));
        txtContadorFalta.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtContadorFalta.setText("0");
        txtContadorFalta.setCaretColor(new java.awt.Color(204, 0, 0));
        txtContadorFalta.setDisabledTextColor(new java.awt.Color(204, 0, 0));
        txtContadorFalta.setEnabled(false);
        getContentPane().add(txtContadorFalta, new org.netbeans.lib.awtextra.AbsoluteConstraints(1090, 490, 160, 20));

        jLabel4.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(255, 51, 51));
        // The label lists the function keys that tablaKeyPressed handles. The A, F8, F9 and
        // numeric-minus keys are handled there as well but are not listed here.
        jLabel4.setText("<html>F1 AGENDA -F2 AGREGAR PAGO- F3 LISTA DE CUOTAS - F4 INTIMACION JUDICIAL - F5 CAMBIAR ESTADO<br> F6 VER TODAS LAS CUENTAS - F7 MANDAR A DOC. CON ABOGADO</html>");
        jLabel4.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 470, 330, 50));

        // comboUsuario starts disabled. carResponsable fills it with "code - name" entries and
        // then enables it, and busCuota splits the selection on " - " to build the
        // venc_responsable clause.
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
        getContentPane().add(txtCli, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 100, 220, 20));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 500, 130, 50));

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        jButton2.setText("IMPRIMIR");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 500, 130, 50));

        jButton6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Locked.png"))); // NOI18N
        jButton6.setText("DESBLOQUEO");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 500, -1, 50));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA ");
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        getContentPane().add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 120, -1));

        // Both date choosers start on today's date. busCuota uses them only while chkFechaCarga is
        // selected and both dates are non-null.
        txtDesdeFecha.setDate(new Date());
        getContentPane().add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 100, 122, 25));
        ((JTextField)txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // Enter in the from-date editor moves focus to the to-date chooser, and Enter
                // there focuses the BUSCAR button. The date range can be typed and searched
                // without the mouse.
                if(e.getKeyChar() == '\n') {
                    ut.requestDateFocus(txtHastaFecha);
                }
            }
        });
        txtHastaFecha.setDate(new Date());
        getContentPane().add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 100, 124, 25));
        ((JTextField)txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if(e.getKeyChar() == '\n') {
                    btnGuardar.requestFocus();
                }
            }
        });

        jLabel39.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel39.setText("SEGURO :");
        getContentPane().add(jLabel39, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, 60, 20));

        // Index 0 always adds venc_empleado = 0 and any other index adds venc_empleado = 1. There
        // is no "all" item, so every query is limited to one of the two account kinds.
        comboCuenta.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "CLIENTES", "EMPLEADOS" }));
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

        jButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/IconExcel.png"))); // NOI18N
        jButton7.setText("EXP. EXCEL");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 500, 130, 50));

        jLabel40.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel40.setText("GENERADO :");
        getContentPane().add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 70, 70, 20));

        // busCuota maps each index to an ORDER BY clause in this order: days overdue ascending and
        // descending, operation type ascending and descending, venc_cobrar ascending and
        // descending, responsible ascending and descending, and last payment date at index 8.
        comboOrdenar.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "DIAS DE ATRASO ASC", "DIAS DE ATRASO DESC", "TIPO DE CUENTA ASC", "TIPO DE CUENTA DESC", "ESTADO ASC", "ESTADO DESC", "RESPONSABLE ASC", "RESPONSABLE DESC", "FECHA ULT. PAGO" }));
        comboOrdenar.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        getContentPane().add(comboOrdenar, new org.netbeans.lib.awtextra.AbsoluteConstraints(940, 100, 180, 25));

        // busCuota compares the selected text against the SQL CASE output, so items 1 and 2 must
        // read exactly 'CON SEGURO' and 'SIN SEGURO'. Index 0 adds no clause.
        cmbSeguro.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "CON Y SIN SEGURO", "CON SEGURO", "SIN SEGURO" }));
        getContentPane().add(cmbSeguro, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 140, 170, -1));

        jLabel41.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel41.setText("ORDENAR :");
        getContentPane().add(jLabel41, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 100, 70, 20));

        // As with cmbSeguro, item 1 must match the literal 'REFUERZO VENCIDO' produced by the
        // refuerzos_vencidos CASE in busCuota.
        cmbRefuerzo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "REFUERZO VENCIDO" }));
        getContentPane().add(cmbRefuerzo, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 140, 170, -1));

        jLabel42.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel42.setText("REFUERZO :");
        getContentPane().add(jLabel42, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 140, 70, 20));

        // rbAldia shares the day-range group. When it is selected, busCuota drops the overdue
        // clause and adds venc_diasatraso = 0 or null instead.
        RadioGrupos.add(rbAldia);
        rbAldia.setText("al día");
        rbAldia.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbAldiaActionPerformed(evt);
            }
        });
        getContentPane().add(rbAldia, new org.netbeans.lib.awtextra.AbsoluteConstraints(445, 70, 60, -1));

        btnimprimirtabla.setText("IMP. LISTADO");
        btnimprimirtabla.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnimprimirtabla.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnimprimirtablaActionPerformed(evt);
            }
        });
        getContentPane().add(btnimprimirtabla, new org.netbeans.lib.awtextra.AbsoluteConstraints(1130, 110, 130, -1));

        comboEmpresa.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        comboEmpresa.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "HVN IMPORTACIONES", "PREMIO AUTOMOTORES", "HVN KM 11" }));
        comboEmpresa.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        comboEmpresa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboEmpresaActionPerformed(evt);
            }
        });
        getContentPane().add(comboEmpresa, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 140, 210, -1));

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
        getContentPane().add(checkCiudad, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 140, 80, 20));

        // cmbCiudad is filled by addItemCiudad with "code - name" strings. busCuota parses the
        // part before " - " as the city number while checkCiudad is selected.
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
        getContentPane().add(cmbCiudad, new org.netbeans.lib.awtextra.AbsoluteConstraints(1050, 140, 170, -1));

        // The small search button opens the city finder. addItemCiudad and pasarID are the static
        // entry points that rebuild and select the city list.
        jButton10.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(1230, 140, 30, 20));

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
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 460, 110, 20));

        txtGs.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txtGs.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtGs.setText("0");
        txtGs.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtGs.setEnabled(false);
        getContentPane().add(txtGs, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 470, 170, 20));

        txtUs.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txtUs.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtUs.setText("0");
        txtUs.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtUs.setEnabled(false);
        getContentPane().add(txtUs, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 470, 160, 20));

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel7.setText("TOTAL US:");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 470, 70, 20));

        setSize(new java.awt.Dimension(1285, 571));
        setLocationRelativeTo(null);
    }

    /**
     * Clears the four first range buttons and reloads with no day-range clause. Because they share
     * RadioGrupos, selecting rbTodosPrimero has already deselected whichever range was chosen.
     */
    private void rbTodosPrimeroActionPerformed(java.awt.event.ActionEvent evt) {
       rbPrmero.setSelected(false);
       rbSegundo.setSelected(false);
       rbTercero.setSelected(false);
       rbCuarta.setSelected(false);
       busCuota();
    }

    /**
     * Each range button reloads right away. busCuota turns the selected range into a
     * venc_diasatraso clause, for example 1-30 becomes venc_diasatraso > 0 and < 31.
     */
    private void rbPrmeroActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    private void rbSegundoActionPerformed(java.awt.event.ActionEvent evt) {
       busCuota();
    }

    private void rbTerceroActionPerformed(java.awt.event.ActionEvent evt) {
      busCuota();
    }

    private void rbCuartaActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    /**
     * Reloads on each currency item event, so the list follows the combo without pressing BUSCAR.
     */
    private void comboMonedaItemStateChanged(java.awt.event.ItemEvent evt) {
        busCuota();
    }

    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    /**
     * Selecting the whole text on focus means a newly typed document number replaces the old one
     * instead of being appended to it.
     */
    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    /**
     * Enter with a document number looks up the client. When the returned codigo is positive the
     * name field shows "SURNAME, NAME" in upper case; otherwise the name is cleared and "Cliente
     * no encontrado" is shown. busCuota filters by this client only when chkCliente is selected
     * and both fields hold values.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {// * Si presiona enter 
            // An empty field and "0" both count as no client. The else branch writes "0" and
            // clears the name, which is the exact state busCuota treats as "no client filter".
            if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) { // * si el campo Documento es diferente a vacio 
         ClienteVO clientes =  new  ClienteVO();
        clientes.setCedula(txtCodCliente.getText());
        clientes = DAOCliente.buscarClienteReducido(clientes);
                if (clientes.getCodigo() > 0) {// Si encuentra el cliente 
                    txtCliNombre.setText(clientes.getApellido().trim().toUpperCase() + ", " + clientes.getNombre().trim().toUpperCase()); // Apellido, Nombre
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado"); // Si no lo encuentra
                }
            } else {
                txtCodCliente.setText("0"); // Le asigna el valor cero en lugar de vacio
                txtCliNombre.setText("");
            }
        }
        // F3 in the document field works like clicking the F3 VER button, which opens the client
        // finder.
        if (evt.getKeyCode() == KeyEvent.VK_F3) { //Si presiona la tecla F3
            btnVercli.doClick();
        }
    }

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    /**
     * Opens the client finder modally with origen 1. buscaCliente is the InterfaceClientes method
     * this dialog exposes for receiving a document number.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        // Asigna Cliente
            DlgBuscadorCiente buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
            buscacli.setOrigen(1);
            buscacli.show();
    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
       busCuota();
    }

    private void txtCliNombreActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * A double click opens the collection form for the clicked client, but only when the list is
     * non-empty and usuario equals 1989.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2) {// * Doble click en la tabla 
            if (tabla.getRowCount() > 0 && usuario == 1989) {
                // Column 1 holds "document - name" as built by the SELECT (venc_cliente || ' - '
                // || names). For a cell "1234567 - ANA GOMEZ", the split gives "1234567" at index
                // 0, which is passed on as the document.
                String[] ci = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim().split(" - ");
                FormCobroCred cobro = new FormCobroCred(null, true);
                cobro.Login(usuario,true,modelusua);
                cobro.buscaCliente2(ci[0].trim());// * Carga del cliente 
                cobro.habilitarDesabilitarBotones();
                cobro.show(); // muestra la ventana de FormCobroCred
            }
        }
    }

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {
    }

    /**
     * Every shortcut works on tabla.getSelectedRow(), which is -1 when no row is selected. Only
     * the F1, F2 and abogado branches catch the resulting exception. Column positions used below
     * follow tabPopular: 0 credit number, 1 client, 9 last agenda, 10 status, 11 responsible, 15
     * sale number, 19 sector.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
       if (tabla.getRowCount() > 0) {

            //Cambiar de cuenta en cobranza --> pertenece a gerencia
           if (evt.getKeyCode() == KeyEvent.VK_A) 
               if (usuario == 1989 || modelusua.getUs_estadogerente()==1 ) {
                String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                FormCambioDeCuentaSergio dialog = new FormCambioDeCuentaSergio(null, true,cod);
                dialog.Login(usuario,true,null);
                dialog.show();
            }

            // * Agrega llamada para los usuarios de cobranzas
            if (evt.getKeyCode() == KeyEvent.VK_F1) //Si presiona la tecla F1
            {
                try {
                    // F1 opens the call-agenda form for the selected credit and passes it the
                    // document (first part of column 1), the credit number and operation "0". The
                    // outer catch shows "Seleccione la fila para agendar!!" when no row is
                    // selected.
                    String credito = tabla.getValueAt(tabla.getSelectedRow(), 0).toString(); // * me trae el numero de credito
                    String[] cod = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().split(" - "); // * Documento cliente                   
                                        
                  FormLlamadasNew dialog = new FormLlamadasNew(null, true); // * Form llamadas  
                     
                   dialog.Login(usuario, true, modelusua); // * Login en form llamada con el username                                    
                   dialog.pasarCedula(cod[0]); // * Pasar el numero documento al form llamada                        
                   FormLlamadasNew.txtCredito.setText(credito); // * Pasar el numero de credito al form llamada
                   dialog.saberVendedor(credito);
                   dialog.lboperacion.setText("0");
                   dialog.show();
                   // Actualiza la ultima agenda en la tabla
                   String fecha ="";
                    try {
                        DB.conecta();
                        String sqls = "select venc_ultimaagenda as fec from ventacre where venc_nro = "+credito;
                        DB.executeSQLQuery(sqls);
                        if(DB.resultset.next()){
                            fecha = DB.resultset.getString("fec");
                        }
                        // A null date becomes "". This matches what busCuota writes into the cell,
                        // and it lets calculoTabla call toString on the cell later.
                        if (fecha == null) {
                            fecha = "";
                        }
                        DB.desconecta();
                      // Column 9 here is the same position held in columnaUltimaAgenda. Any error
                      // in this inner block is swallowed, leaving the cell unchanged.
                      tabla.setValueAt(fecha, tabla.getSelectedRow(), 9);
                    } catch (Exception e) {
                    }                   
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Seleccione la fila para agendar!!");
                }
            }
            
            

//Si presiona la tecla F2 
            if (evt.getKeyCode() == KeyEvent.VK_F2) {
                // F2 opens the bank-payment form with the full client cell ("document - name") and
                // the credit number. Exceptions, including the one raised when no row is selected,
                // are ignored.
                try {
                    String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                    String cliente = tabla.getValueAt(tabla.getSelectedRow(), 1).toString();

                    FormPagoBanco form = new FormPagoBanco(null, true);
                    form.Login(usuario, true, modelusua);
                    form.buscaCliente(cliente, cod);
                    form.show();
                } catch (Exception e) {
                }

            }

//Si presiona la tecla F3
            if (evt.getKeyCode() == KeyEvent.VK_F3) {

                // F3 builds the instalment list. cod is the credit number from column 0, cedula is
                // column 1 split into document and name, and codigo is column 15, the sale number.
                String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString(); // Nro de la tabla
                String[] cedula = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().split(" - "); // documento cliente
                String codigo = tabla.getValueAt(tabla.getSelectedRow(), 15).toString();
                
                String articulos = "";
                int numventa = Integer.parseInt(cod);
                // busCuota stores a missing venc_numventa as 0 because getInt returns 0 for SQL
                // null. numdeu > 0 therefore means the credit came from a recorded sale, and 0
                // means it did not.
                int numdeu = Integer.parseInt(codigo);
                
                FormListaCobros2 dialog = new FormListaCobros2(this, true);
                System.out.println("numventa: " + numventa);                
                if( numdeu>0) // SI EXISTE EL NUMDEU
                {
                    // For a sale, the product origin codes of every sale detail line are handed to
                    // the list form one by one.
                    List<VentadetVO> lis = DAOVenta.listaDetalle(Integer.parseInt(codigo));
                    for (VentadetVO vendet : lis) {
                    FormListaCobros2.pasar(vendet.getProducto().getCodorigen());                            
                }
                }else //SI NUMDEU ES 0 e.decir es null
                {

                    System.out.println("numventa: " + numventa + "codigo_: " + cod);
                    try {
                        // Busca el producto de la deuda inicial del credito
                        DB.conecta();
                        // Without a sale, the product text is taken from the initial-debt record
                        // for this credit number. When no record exists, articulos stays "" and
                        // that empty description is passed on.
                        String sql = "select dini_producto from deuinicial where dini_numcredito="+cod+"";
                        DB.executeSQLQuery(sql);

                        System.out.println("busca deuda: " + sql);
                        if (DB.resultset.next()) {
                            articulos = ut.trim(DB.resultset.getString("dini_producto").toUpperCase());                                                                         
                        }                                                
                        FormListaCobros2.pasarDescripcion(articulos);
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Error buscar deuda inicial " + e);
                        e.printStackTrace();
                    } finally {
                    // The finally block closes the connection whether the lookup succeeds or
                    // fails. A failure is also shown to the user and printed.
                    DB.desconecta();
                    }                                   
                }

                // * Pasa el numventa y el documento 
            
                FormListaCobros2.pasarDatos(numventa, cedula[0], cedula[1]);

                // * Permisos para lista de cobranzas
                FormListaCobros2.permisosliscobranza(usuario);

                dialog.show();
            }


            //si presiona la tecla F4
            if (evt.getKeyCode() == KeyEvent.VK_F4) {
                // F4 parses the credit number from column 0 and passes it, together with usuario,
                // to the judicial-notice form before showing it.
                int credito = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString()); 
             FrmIntimacion form = new FrmIntimacion(null, true);  
               FrmIntimacion.datos(credito,usuario);             
                form.show();                
            }

            // * Cambiar de estado en cobranza
            if (evt.getKeyCode() == KeyEvent.VK_F5) 
            {
                // F5 has two behaviours. Users 1989 and managers get the status-change dialog.
                // Other users reach the else branch, which acts only when us_estadoabogado is 1.
                if (usuario == 1989 || modelusua.getUs_estadogerente()==1) 
                {
                String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                String cliente = tabla.getValueAt(tabla.getSelectedRow(), 1).toString();
                // Column 11 holds "responsible code - login", so element 0 is the numeric code
                // passed to CambioEstado.responsible. For "27 - MARIA", that code is 27.
                String[] responsable = tabla.getValueAt(tabla.getSelectedRow(), 11).toString().split(" - ");
                String estado = "";
                // The status cell comes from a left join and may be null, in which case toString
                // throws. The catch turns that into an empty status.
                try {
                    estado = tabla.getValueAt(tabla.getSelectedRow(), 10).toString();
                } catch (Exception e) {
                    estado = "";
                }

                CambioEstado dialog = new CambioEstado(null, true);
                CambioEstado.pasarDatos(cod, cliente, estado, usuario); // * Pasamos el nro para buscar    
                CambioEstado.responsable(Integer.parseInt(responsable[0]));
                dialog.show();                
                } 
                else 
                {
                    if (modelusua.getUs_estadoabogado() == 1) // usuario abogado
                    {                                                
                       // For abogado users, a Yes answer marks the credit's venc_cobrar as 11. A
                       // No answer leaves the data unchanged and still shows the message, then
                       // reloads the list.
                       int codigo = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
                  int estadoact = JOptionPane.showConfirmDialog(null, "EL TRABAJO ESTA TERMINADO?","Aviso", JOptionPane.YES_NO_OPTION);                                         
               try {
                           String mensaabog = " ";
                 // showConfirmDialog returns 0 (YES_OPTION) for Yes, so only that answer runs the
                 // update.
                 if(estadoact == 0)
                 {
                     DB.conecta();
                      String sql = "update ventacre set venc_cobrar=11 where venc_nro="+codigo+"";
                     DB.executeSqlPs(sql);
                     DB.stmt.executeUpdate();
                     DB.desconecta();
                     mensaabog = (" fue marcado como concluido");                                           
                 }                              
                 JOptionPane.showMessageDialog(null, "El trabajo " + mensaabog);
                 // Reloading through the search button makes the list drop or relabel the credit
                 // according to its new venc_cobrar value.
                 btnGuardar.doClick();
                          } catch (Exception e) {
                  // On failure the connection is closed here as well, because the success path
                  // closes it only after the update has run.
                  DB.desconecta();                
                  JOptionPane.showMessageDialog(null, "Error al actualizar trabajo!!!");                                                                          
                  e.printStackTrace();
               }
                    }
                }
            }

//si presiona la tecla F6
            if (evt.getKeyCode() == KeyEvent.VK_F6) {
                
                // F6 opens the read-only collection view for the selected client. The document
                // (first part of column 1) is used to load that client's accounts.
                FormVistaCobroCobranza cobro = new FormVistaCobroCobranza(null, true);
                cobro.Login(usuario,true,modelusua);
            String[] cd = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim().split(" - ");
            cobro.buscaCliente2(cd[0].trim());//* Carga del cliente 
            cobro.habilitarDesabilitarBotones();
             cobro.show(); // muestra la ventana de FormVistaCobroCobranza
            }

//si presiona la tecla F7
            if (evt.getKeyCode() == KeyEvent.VK_F7) {
                
                 // F7 opens the form that sends the credit to the lawyer, with the credit number
                 // placed in that form's static code field before it is shown.
                 FormMandarADocAbogado cobro = new FormMandarADocAbogado(null, true);
                 cobro.Login(usuario,true,modelusua);
                 FormMandarADocAbogado.txtCodigo.setText(tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim());
              cobro.show(); // muestra la ventana de FormMandarADocAbogado
            }

//Si presiona la tecla F8 -->para gerentes
            if (evt.getKeyCode() == KeyEvent.VK_F8) {


                // F8, for usuario 1989 or managers, opens the responsible-change dialog. It
                // receives the credit number, the client document, the current responsible code
                // (column 11) and the SECTOR text from column 19, which busCuota computes in SQL.
                if (usuario == 1989 || modelusua.getUs_estadogerente() == 1 ) {
                    
                    String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                    String[] documentoCliente = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().split(" - ");
                    String[] responsable = tabla.getValueAt(tabla.getSelectedRow(), 11).toString().split(" - ");        
                    String sector = tabla.getValueAt(tabla.getSelectedRow(), 19).toString();
                    FormCambioDeResponsable dialog = new FormCambioDeResponsable(null, true, Integer.parseInt(cod),documentoCliente[0]);
                    FormCambioDeResponsable.txtCodigo.setText(cod);
                    FormCambioDeResponsable.pasarID(usuario, Integer.parseInt(responsable[0]), sector);
                    dialog.show();
                }
            }

            
            
//Si presiona la tecla "-" del teclado numerico --> solo habilitado para el usuario 1989
            if (evt.getKeyCode() == KeyEvent.VK_SUBTRACT) {
                // Numeric-keypad minus, only for usuario 1989, sets the credit's venc_responsable
                // to the number in jTextField1 and reloads. For example, with the field at "10",
                // credit 500 gets responsible 10.
                if (usuario == 1989) {                                     
                    String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                    // parseInt throws when jTextField1 is not a plain integer. In that case no
                    // update runs and the list is not reloaded.
                    int responsableNuevo = Integer.parseInt(jTextField1.getText().trim());
                    int nroCredito = Integer.parseInt(cod.trim());
                    String sql = "UPDATE ventacre set venc_responsable = " + responsableNuevo + " where venc_nro = " + nroCredito;
                    ut.executeSQL(sql);
                    btnGuardar.doClick();
                } 
            }
            

            //Si presiona la tecla F9 --> cambio de clasificacion
            if (evt.getKeyCode() == KeyEvent.VK_F9) {
                     
                    // F9 opens the classification-change dialog with the selected credit number in
                    // its static code field, and is not restricted by user.
                    String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                     FormCambioClasificacion dialog = new FormCambioClasificacion(null, true);                     
                     dialog.Login(usuario,true,null);
                     FormCambioClasificacion.txtCodigo.setText(cod);
                     dialog.show();
            }

        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Prints the list held in listado, which busCuota fills with one 11-field row per credit.
     * Nothing is printed when the last search returned no rows. The heading text combines the
     * active payment, status and origin filters.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
     if (listado.size() > 0) {
            // Only dato[0] is filled. It carries the filter summary, and the other five entries
            // stay null.
            String[] dato = new String[6];
            String estado = "";
            if (comboPagoss.getSelectedIndex() > 0) {
                if (comboPagoss.getSelectedIndex() == 1) {
                    estado = "PAGO: SIN PAGO - ";
                } else {
                    estado = "PAGO: CON PAGO - ";
                }
            }
            if (comboEstado.getSelectedIndex() > 0) {
                // The status item "id - description" contributes only its id. For example "3 -
                // ACTIVO" adds "ESTADO: 3 - ", so with "SIN PAGOS" also chosen the heading becomes
                // "PAGO: SIN PAGO - ESTADO: 3 - ".
                String[] s = comboEstado.getSelectedItem().toString().split(" - ");
                estado += "ESTADO: " + s[0].trim() + " - ";
            }

            if (comboGenerado.getSelectedIndex() > 0) {
                estado += "GENERADO : " + comboGenerado.getSelectedItem().toString();
            }

            dato[0] = estado;
            reportCobrador r = new reportCobrador();
            r.runReportListadoCOBRANZA(listado, dato);
        }
    }

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
       // Unlock is allowed for managers and for user codes 1989 and 15. The check reads the
       // session user from Conexion, not the usuario field set by Login.
       if (Conexion.getUsua().getUs_estadogerente() != 1 && Conexion.getUsua().getCodigo() != 1989 && Conexion.getUsua().getCodigo() != 15) {
            JOptionPane.showMessageDialog(null, "No tenes autorización!");
        } else {
            FormBloquear cobro = new FormBloquear(null, true);
            cobro.Login(usuario,true,modelusua);
            cobro.show();
        }
    }

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void comboCuentaItemStateChanged(java.awt.event.ItemEvent evt) {

    }

    private void comboEstadoKeyPressed(java.awt.event.KeyEvent evt) {
     
    }

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {
        // showOptionDialog returns the index of the chosen button, 0 for "Si" and 1 for "No", or
        // -1 when the dialog is closed. Only 0 continues to the save dialog.
        int seleccionExpo = JOptionPane.showOptionDialog(null,
                "Desea exportar?",
                "Seleccione una opcion", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
                null, new Object[]{"Si", "No"}, 0);
        if (seleccionExpo == 0) {
            javax.swing.JFileChooser dialog = new javax.swing.JFileChooser();
            int opcion = dialog.showSaveDialog(this);
            if (opcion == javax.swing.JFileChooser.APPROVE_OPTION) {
                File dir = dialog.getSelectedFile();
                try {
                    List<JTable> tb = new ArrayList<>();
                    tb.add(tabla);
                    // ".xls" is always appended to the chosen path. A file chosen as "cobranza" is
                    // saved as "cobranza.xls", and one typed as "cobranza.xls" becomes
                    // "cobranza.xls.xls".
                    export_excel excelExporter = new export_excel(tb, new File(dir.getAbsolutePath() + (".xls")));
                    // The empty list means no columns are omitted. The success message appears
                    // only when the exporter returns true.
                    if (excelExporter.exportarAExcelOmitiendoColumnas("Cobranza",new ArrayList<Integer>())) {
                        JOptionPane.showMessageDialog(null, "TABLAS EXPORTADOS CON EXITOS!");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ut.generarArchivo(ex);
                }
            }
        }
    }

    private void comboUsuarioActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    private void comboEstadoActionPerformed(java.awt.event.ActionEvent evt) {
       
    }

    private void comboCuentaActionPerformed(java.awt.event.ActionEvent evt) {
      
    }

    private void rbAldiaActionPerformed(java.awt.event.ActionEvent evt) {
        busCuota();
    }

    private void comboUsuarioItemStateChanged(java.awt.event.ItemEvent evt) {


    }

    private void comboUsuarioFocusLost(java.awt.event.FocusEvent evt) {

        if (comboUsuario.getSelectedIndex() == 0) {
            if (Conexion.getUsua().getUs_usuariocobranza() > 0) {
                comboUsuario.setSelectedIndex(1);
            }
        }

    }

    /**
     * Exports the rows currently in the table to PDF under the title "Lista de Clientes". Nothing
     * happens when the table is empty.
     */
    private void btnimprimirtablaActionPerformed(java.awt.event.ActionEvent evt) {
       if(tabla.getRowCount() > 0){
           ut.exportarTablaAPDF(tabla, this, "Lista de Clientes");
       }
    }

    private void comboEmpresaActionPerformed(java.awt.event.ActionEvent evt) {
      
    }

    private void cmbCiudadActionPerformed(java.awt.event.ActionEvent evt) {
       
    }

    private void cmbCiudadPropertyChange(java.beans.PropertyChangeEvent evt) {
     
    }

    private void cmbCiudadItemStateChanged(java.awt.event.ItemEvent evt) {
      
    }

    private void cmbCiudadKeyPressed(java.awt.event.KeyEvent evt) {
      
    }

    /**
     * Opens the city finder with mode 1. The selection is expected back through pasarID or
     * addItemCiudad, which rebuild cmbCiudad with that city selected.
     */
    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {
      
        FormBuscadorCiudades dialog = new FormBuscadorCiudades(null, true, 1);
        dialog.show();
    }

    /**
     * Checking CIUDAD reloads with the city clause. Unchecking does not reload, so the previous
     * city-filtered rows stay until the next search.
     */
    private void checkCiudadActionPerformed(java.awt.event.ActionEvent evt) {
        if(checkCiudad.isSelected()){
            busCuota();            
        }
    }

    private void rbSextaActionPerformed(java.awt.event.ActionEvent evt) {
      busCuota();
    }

    private void rbQuintaActionPerformed(java.awt.event.ActionEvent evt) {
      busCuota();
    }

    /**
     * Runs the dialog by itself on the event thread and exits the JVM when the window closes.
     * Login is not called on this path, so usuario stays 0 and modelusua stays null.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                CobranzaCreditosSinUbicar dialog = new CobranzaCreditosSinUbicar(null, true);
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
     * usuario is static and shared with every instance. Login sets it, and the table shortcuts
     * compare it with fixed codes such as 1989.
     */
    public static int usuario = 0;
    /**
     * modelusua is the UsuarioVO given to Login. The shortcut handlers read its manager and
     * abogado flags and pass it on to child forms.
     */
    private UsuarioVO  modelusua;
    /**
     * The single table model shared by every instance. tabPopular binds it to tabla, and busCuota
     * clears and refills it.
     */
    public static TableModel modelo =new TableModel();
    public static utGen ut = new utGen();
    /**
     * Normal users get renderColor and managers or user 1989 get renderColorGer. The choice is
     * made once in tabPopular from the session user in Conexion.
     */
    public static RenderColor renderColor = new RenderColor(); /* TABLA CON SELECCION */
    public static RenderColorGerente renderColorGer = new RenderColorGerente(); /* TABLA CON COLOR PARA GERENTES */
    /*USUARIO LOGIN*/
    @Override
         public void Login(int usuari,boolean login,
                           UsuarioVO usua) {
       usuario = usuari;
       modelusua = usua;
       permisoscobranza();
    }
    
    @Override
    public void buscaCliente(String codigo) {
         ClienteVO clientes =  new  ClienteVO();
        clientes.setCedula(codigo);
        clientes = DAOCliente.buscarClienteReducido(clientes);
                if (clientes.getCodigo() > 0) {
                    txtCodCliente.setText(clientes.getCedula());
                    txtCliNombre.setText(clientes.getApellido().trim().toUpperCase()+", "+clientes.getNombre().trim().toUpperCase());
                    chkCliente.setSelected(true);
                }
             if (chkCliente.isSelected())
                 busCuota();
    }
    
    /* Configura las columnas de la tabla */
    public static void tabPopular() {        
        tabla.setModel(modelo); 
        String[] dat2 = new String[]{
            "NRO CREDITO",
            "CLIENTE",
            "TELEFONO",
            "TIPO CUENTA",
            "DEUDA TOTAL",
            "MONEDA",
            "DIAS ATRASO",
            "CANT. CUOTA ATRASADA",
            "ULTIMO PAGO",
            "ULTIMA AGENDA",
            "ESTADO",
            "RESPONSABLE",
            "ABOGADO",
            "MENSAJE",
            "ESTADO CROQUIS",
            "NUM VENTA",
            "ULT TRAB",
            "SEGURO",
            "REFUERZO",
            "SECTOR",
            "VENDEDOR",
            "CIUDAD","CHASIS","CHAPA","MARCA","MODELO","COLOR","CLASIFICACION",
            "CLAS. DEMANDA" };
        // A null data vector leaves the model with zero rows and exactly these columns.
        modelo.setDataVector(null, dat2); /* fila, columna  */
        // Non-managers other than user 1989 get the plain selection renderer, and everyone else
        // gets the manager colouring. Both renderers are static and shared.
        if (Conexion.getUsua().getUs_estadogerente() != 1 && Conexion.getUsua().getCodigo() != 1989)
            tabla.setDefaultRenderer(Object.class, renderColor); /* TABLA CON SELECCION */
        else        
            tabla.setDefaultRenderer(Object.class, renderColorGer); /* TABLA CON COLOR PARA GERENTES */       
        tabla.setRowHeight(20);
        // Turning off auto-resize lets the preferred widths below take effect, and a wide table
        // scrolls horizontally in jScrollPane1.
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF); // Desactiva el ajuste automatico del ancho de las columnas
        tabla.getColumnModel().getColumn(0).setPreferredWidth(70); //Numero de credito
        tabla.getColumnModel().getColumn(1).setPreferredWidth(280); // CLiente
        tabla.getColumnModel().getColumn(2).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100); //Deuda total
        tabla.getColumnModel().getColumn(5).setPreferredWidth(95); // Moneda
        tabla.getColumnModel().getColumn(6).setPreferredWidth(65); // Dias de atraso
        tabla.getColumnModel().getColumn(7).setPreferredWidth(65);
        tabla.getColumnModel().getColumn(8).setPreferredWidth(95); //Ulitmo pago        
        // ABOGADO, MENSAJE, ESTADO CROQUIS, NUM VENTA, ULT TRAB, SEGURO and REFUERZO stay in the
        // model but are hidden. The key handlers and calculoTabla still read them by position, for
        // example column 15 for F3 and column 13 for the message count.
        ut.ocultarColumna(tabla, 12);
        ut.ocultarColumna(tabla, 13);
        ut.ocultarColumna(tabla, 14);
        ut.ocultarColumna(tabla, 15);
        ut.ocultarColumna(tabla, 16);
        ut.ocultarColumna(tabla, 17);//seguro
        ut.ocultarColumna(tabla, 18);//refuerzo
        // Fixed column order keeps the hard-coded indexes in this class (columna fields, 9, 11,
        // 15, 19) pointing at the intended columns.
        tabla.getTableHeader().setReorderingAllowed(false);  // Evita mover la columna de posicion
    }
    /**
     * Static print buffer of String[] rows. busCuota replaces it on every search, and jButton2
     * hands it to the report.
     */
    public static List<String[]> listado = new ArrayList<>();
    /**
     * Rebuilds the list from scratch. It resets listado, empties the model, builds one SQL
     * statement from the base filter plus every active control, reads each row into the table and
     * into listado, and writes the counters and Gs/US$ totals. When the query throws, the stack
     * trace is printed and the method returns early, but the finally block still runs
     * aplicarSorter.
     */
    public void  busCuota()
    {
    listado = new ArrayList<String[]>();  // para imprimir la tabla
    
    // Rows are removed from the last index down, so each removal leaves the indexes still to be
    // removed unchanged.
    for (int i = modelo.getRowCount() - 1; i >= 0; i--)
        {
            modelo.removeRow(i);// Remueve los datos de la tabla
        }
          try {
            // The DB helper keeps a single connection and result set. This connection stays open
            // while the loop reads rows and is closed by DB.desconecta after the totals are
            // written.
            DB.conecta();            
            // The SELECT labels the operation type (VENTA, INICIAR DEUDA, MODIFICACION,
            // REFINANCIADO) and adds " - DEPOSITA" when venc_clientedeposita is 1. It maps
            // venc_moneda 1 to GUARANIES and anything else to DOLARES, and computes seguro,
            // refuerzo and sector. The base WHERE keeps only non-cancelled, non-deleted credits
            // with venc_nuevotipoperacion 21 and venc_seguro 0, and excludes operation types 5, 7
            // and 12.
            String sql = "SELECT venc_numventa, venc_ulttrabajogerente, venc_fecha AS fechaing, venc_nro as nro, trim(us_login) as usu,"
                    + "trim(emp_nombre) || ' ' || trim(emp_apelli) as nombrevendedor , "
                    + " venc_cliente || ' - ' || trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente,"
                    + " trim(cli_tel) as telefono,"
                    + "cli_estadocroquis as cli_estadocroquis, "
                    + " CASE WHEN venc_clientedeposita = 1 THEN ' - DEPOSITA' else '' end as clideposita, "
                    + " CASE WHEN venc_tipoperacion = 0 THEN 'VENTA'"
                    + " WHEN venc_tipoperacion = 8  THEN 'INICIAR DEUDA'"
                    + " WHEN venc_tipoperacion = 10 and venc_tipomodi = 1 THEN 'MODIFICACION'"
                    + " WHEN venc_tipoperacion = 10 and venc_tipomodi = 2 then 'REFINANCIADO'"
                    + " end as estado,"
                    + " venc_saldo as deudatotal," 
                    + " case when venc_moneda = 1 then 'GUARANIES' else 'DOLARES' end as moneda,"                     
                    + " venc_diasatraso as diasatraso,"
                    + " venc_mensajeenviado as mensaje,"
                    + " venc_cantidadcuotasatrasada as cantidadcuotasatrasada,"
                    + " venc_ultimopago as ultimopago,"                     
                    + " venc_abogado as abogado, "                    
                    + " CASE WHEN trim(venc_ultimaagenda) is null then ''"
                    + " else trim(venc_ultimaagenda) end as ultimaagenda,"
                    + " venc_responsable as resp, "
                    + "estadocobranza.descripcion as estadotipo,\n" 
                    + "(case when seguros.cliente is not null then 'CON SEGURO' else 'SIN SEGURO' end) seguro,\n" 
                    + "(case when refuerzos_vencidos.credito is not null then 'REFUERZO VENCIDO' else '' end) refuerzo,\n" 
                    + "case \n" 
                    + "when (((extract(days from (now() - to_timestamp((case when (venc_ultimopago is null or venc_ultimopago='' or venc_ultimopago='SIN PAGO' or venc_ultimopago='null') then venc_fecha else venc_ultimopago end),'dd/mm/yyyy')))) <=60) and " 
                    + " (venc_diasatraso <=60))\n" 
                    + "then 'COBRANZA'\n" 
                    + "when (((extract(days from (now() - to_timestamp((case when (venc_ultimopago is null or venc_ultimopago='' or venc_ultimopago='SIN PAGO' or venc_ultimopago='null') then venc_fecha else venc_ultimopago end),'dd/mm/yyyy')))) between 61 and 75) and " 
                    + " (venc_diasatraso >60))\n" 
                    + "then 'MEDIACION'\n" 
                    + "when (((extract(days from (now() - to_timestamp((case when (venc_ultimopago is null or venc_ultimopago='' or venc_ultimopago='SIN PAGO' or venc_ultimopago='null') then venc_fecha else venc_ultimopago end),'dd/mm/yyyy')))) > 75) and " 
                    + " (venc_diasatraso >60))\n" 
                    + "then 'JUDICIALES'\n" 
                    + "ELSE\n" 
                    + "'COBRANZA' END sector,"
                    + "clientes.cli_ciudad,ciu_nombre,det_codprod,ve_chapanro,mar_descripcion,mo_descripcion,co_descripcion, clc_nombre as clasificacion \n"
                    + " , clj_nombre as clasificaciondemanda "
                    + " FROM ventacre "
                    + " inner join clientes on venc_cliente = cli_cedula "
                    + " inner join usuario on us_nro = venc_responsable "
                    + " left join estadocobranza on estadocobranza.id=venc_cobrar\n"
                    + " left join ventacab on ven_nro=venc_numventa\n"
                    + " left join empleado on emp_nro=ventacab.ven_vendedor "
                    + " left join ciudades on ciu_nro=clientes.cli_ciudad "
                    + " left join ventadet on venc_numventa=det_nro and det_borrado=0\n"
                    + " left join vehiculo on ve_detprod=ventadet.det_codprod\n"
                    + " left join marca on mar_cod=vehiculo.ve_marca \n"
                    + " left join modelo on mo_cod=vehiculo.ve_modelo \n"
                    + " left join color on co_cod=vehiculo.ve_color \n"
                    + " left join clasificacioncobranza on clc_id = venc_clasificacion "
                    + " left join clasificacionjudicial on clj_id = venc_clasificaciondemanda "
                    + " left join (select \n" +
                    "max(upper(trim(venc_cliente))) cliente,max(upper(trim(venc_chasis))) chasis \n" +
                     "from ventacre\n" +
                      "where venc_tipoperacion=12\n" +
                      "and venc_borrado=0 and venc_cancelado=0\n" +
                      "group by (upper(trim(venc_cliente)),upper(trim(venc_chasis))))\n" +
                      " as seguros on seguros.cliente=upper(trim(venc_cliente)) and seguros.chasis=upper(trim(det_codprod))\n" +
                      " left join (\n" +
                      " select vcta_nrocredito credito\n"
                        +" from vencuota\n"
                        +" where vcta_borrado=0 and vcta_tipocuota='R' and vcta_pagado=0\n"
                        +" and to_date(vcta_fechavenci,'dd/mm/yyyy') <to_date('"+ut.fechaActual()+"','dd/mm/yyyy')\n" 
                        +" group by vcta_nrocredito) refuerzos_vencidos on refuerzos_vencidos.credito=venc_nro\n"
                    + " WHERE venc_cancelado=0 AND venc_nuevotipoperacion = 21 and  venc_borrado=0 AND venc_seguro = 0 AND venc_tipoperacion<>5 AND venc_tipoperacion<>7 AND venc_tipoperacion<>12 ";
            if (comboEmpresa.getSelectedIndex() > 0) {
                sql += " and empleado.emp_empresa=" + ((DepositoVO) comboEmpresa.getSelectedItem()).getCodigo();
            }
           // When a client is chosen (chkCliente ticked, name present, document neither empty nor
           // "0"), only that document is filtered. That branch adds neither the responsible nor
           // the overdue clause, so up-to-date credits of the client also appear. Without a
           // complete client, the responsible and overdue clauses apply as in the unticked case.
           if (chkCliente.isSelected()) { // * si selecciona cliente          
                // Si tiene nomre de cliente y su cedula es diferente a  0
                if (txtCliNombre.getText().length() > 0 && !txtCodCliente.getText().equals("0") && txtCodCliente.getText().length() > 0) { 
                    if (txtCliNombre.getText().trim().length() > 0) {
                        // Single quotes are doubled, so a document like O'X is sent as 'O''X'
                        // inside the string literal.
                        sql += " and cli_cedula = '" + txtCodCliente.getText().trim().replace("'", "''") + "'"; 
                    }                   
                } else {
                   if (comboUsuario.getSelectedIndex() > 0) {
                        String[] resp = comboUsuario.getSelectedItem().toString().trim().split(" - ");
                        sql += " and venc_responsable = " + resp[0];
                    }
                 // Unless "al día" is chosen, only credits with at least one overdue instalment
                 // and a positive day count are kept.
                 if (!rbAldia.isSelected())// SI NO ESTA AL DIA - me mostrara todos los que estan atrasados
                   sql += "  and venc_cantidadcuotasatrasada > 0 AND venc_diasatraso>0 ";
      }
            } else {                               
             if (!rbAldia.isSelected()) // SI NO ESTA AL DIA - me mostrara todos los que estan atrasados
               sql += "  and venc_cantidadcuotasatrasada > 0 AND venc_diasatraso>0 ";
          
               if (comboUsuario.getSelectedIndex() > 0) { // Si selecciona responsable                
                   String[] resp = comboUsuario.getSelectedItem().toString().trim().split(" - ");
                   sql += " and venc_responsable = " + resp[0];                   
              }
            }         
            //  Todos los clientes por la tabla
             if (txtCli.getText().trim().length() > 0) {                 
                // This name filter searches anywhere in "name surname" and ignores case through
                // upper on both sides. Typing "gomez" keeps every client whose full name contains
                // GOMEZ, in any position.
                sql = sql.concat(" and upper(cli_nombre||' '||cli_apelli) like upper('%"+ txtCli.getText().trim().replace("'", "''")+ "%') ");                                
            }
             
            // checkCovid is never placed on screen here, so this clause applies only if other code
            // ticks that static checkbox.
            if (checkCovid.isSelected()) {
               sql += " and venc_covid = 1";
            }
            
             //Para los tipos de atrasos 1er-2do-3ro-4to-5to-6to atrasos
                if (!rbTodosPrimero.isSelected()) {
                  if(rbPrmero.isSelected()) {
                sql = sql.concat(" AND (venc_diasatraso>0 AND venc_diasatraso<31) ");
                    }
                 else if(rbSegundo.isSelected()) {
                sql = sql.concat(" AND (venc_diasatraso>30 AND venc_diasatraso<61) ");
                    }
                 else if(rbTercero.isSelected()) {
                sql = sql.concat(" AND (venc_diasatraso>60 AND venc_diasatraso<91) ");
                    }
                 else if(rbCuarta.isSelected()) {
                sql = sql.concat(" AND venc_diasatraso>90 ");
                    }
                 else if(rbQuinta.isSelected()) {
                       sql = sql.concat(" AND venc_diasatraso>=150 ");                     
                 }
                 else if(rbSexta.isSelected()) {
                       sql = sql.concat(" AND venc_diasatraso>=180 ");                     
                 }                                                                                                                           
                }
            
            // "Al día" treats both zero and null day counts as up to date. It replaces the overdue
            // clause skipped above.
            if (rbAldia.isSelected()) // si esta al dia             
             sql += " and ( venc_diasatraso = 0 or venc_diasatraso is null )";
            
            if (comboMoneda.getSelectedIndex() > 0) { // tipo de moneda                
                    sql += " and venc_moneda = " + comboMoneda.getSelectedIndex();                    
            }
            
            if(checkCiudad.isSelected()){               
               // The selected "code - name" item is split and only the leading code is parsed. For
               // example "12 - LUQUE" filters cli_ciudad = 12.
               String str = (String) cmbCiudad.getItemAt(cmbCiudad.getSelectedIndex());
               String[] temp = str.split(" - ");
                sql = sql.concat(" and cli_ciudad =" + Integer.parseInt(temp[0]));
            }
                        
            if (comboPagoss.getSelectedIndex() > 0) {  // tipo de pago               
                    if (comboPagoss.getSelectedIndex() == 1) { // sin pagos
                           // 'SIN PAGO' is the text stored in venc_ultimopago for credits with no
                           // payment. Index 1 keeps only those rows, and index 2 keeps every other
                           // value.
                           sql = sql.concat(" AND venc_ultimopago = 'SIN PAGO'"); //Muestra solo las que no pagaron                                    
                     } else {                                                
                           sql = sql.concat(" AND venc_ultimopago <> 'SIN PAGO'"); // muestra con pago                                                  
                    }
            }
            
            // The date range applies to the last payment date, not the load date. Rows whose
            // venc_ultimopago holds NULL, 'NULL', 'null' or 'SIN PAGO' are excluded before the
            // dd/mm/yyyy text is converted. BETWEEN includes both ends, so from 01/03 to 31/03
            // keeps payments made on both days.
            if (chkFechaCarga.isSelected() && txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
               sql = sql.concat(" and (venc_ultimopago IS DISTINCT FROM 'NULL' and venc_ultimopago IS DISTINCT FROM 'null' AND venc_ultimopago IS DISTINCT FROM 'SIN PAGO' AND venc_ultimopago IS NOT NULL) " +
               " AND ( to_date("
                + "   venc_ultimopago"
                + ",'dd/MM/yyyy'"
                + "  )  BETWEEN  to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
            }

            // Status id 9 stands for two stored values and expands to venc_cobrar 0 or 1. Any
            // other id is matched directly.
            if (comboEstado.getSelectedIndex() > 0) { // tipo de estado
                    String[] resp = comboEstado.getSelectedItem().toString().trim().split(" - ");
                   /*El estado 9 incluye los estados 0 y 1*/ 
                   if (Integer.parseInt(resp[0]) == 9) {
                    sql = sql.concat(" AND ( venc_cobrar=0 OR venc_cobrar=1 )");
                   } else {                   
                       sql += " and venc_cobrar = " + resp[0];
                }             
            }
            
            // The indexes use the same operation codes as the SELECT's CASE, so a row filtered
            // here keeps the matching label in TIPO CUENTA.
            if (comboGenerado.getSelectedIndex() > 0) { // generado por
                if(comboGenerado.getSelectedIndex() == 1) { // VENTA
                  sql = sql.concat(" AND venc_tipoperacion = 0 ");
                   }                
                  if(comboGenerado.getSelectedIndex() == 2) { // INICIAR DEUDA                       
                  sql = sql.concat(" AND venc_tipoperacion = 8 ");
                   }
                  if(comboGenerado.getSelectedIndex() == 3) { // MODIFICACION                       
                  sql = sql.concat(" AND venc_tipoperacion = 10 and venc_tipomodi = 1 ");
                     }
                  if(comboGenerado.getSelectedIndex() == 4) { // refinanciado                       
                  sql = sql.concat(" AND venc_tipoperacion = 10 and venc_tipomodi = 2 ");
                }
            }
                        
            if (comboCuenta.getSelectedIndex() == 0) { // clientes                     
                sql = sql.concat(" AND venc_empleado = 0 ");
            }else{                
                    sql = sql.concat(" AND venc_empleado = 1 "); //Si es empleados                    
            }
            
            // SQL does not allow a select-list alias in WHERE, so the seguro CASE is repeated here
            // and compared with the combo text.
            if(cmbSeguro.getSelectedIndex() > 0) {
           sql = sql.concat( " and  (case when seguros.cliente is not null then 'CON SEGURO' else 'SIN SEGURO' end) = '"+cmbSeguro.getSelectedItem().toString()+"'\n");
            }
            
            // Same as the seguro filter. The refuerzo CASE is repeated and compared with 'REFUERZO
            // VENCIDO'.
            if(cmbRefuerzo.getSelectedIndex()>0) {
            sql = sql.concat( " and (case when refuerzos_vencidos.credito is not null then 'REFUERZO VENCIDO' else '' end)= '"+cmbRefuerzo.getSelectedItem().toString()+"'\n");
              }
           
               /*ORDENAR POR*/
            if(comboOrdenar.getSelectedIndex() == 0) {       
            sql = sql.concat("  ORDER BY venc_diasatraso asc");
            }           
           if(comboOrdenar.getSelectedIndex() == 1) {        
            sql = sql.concat("  ORDER BY venc_diasatraso desc");
            }           
           if(comboOrdenar.getSelectedIndex() == 2) {        
            sql = sql.concat("  ORDER BY venc_tipoperacion ASC");
              }            
           if(comboOrdenar.getSelectedIndex() == 3) {        
            sql = sql.concat("  ORDER BY venc_tipoperacion desc");
            }           
           if(comboOrdenar.getSelectedIndex() == 4) {        
            sql = sql.concat("  ORDER BY venc_cobrar ASC");
           }            
           if(comboOrdenar.getSelectedIndex() == 5) {    
            sql = sql.concat("  ORDER BY venc_cobrar desc");
           }           
           if(comboOrdenar.getSelectedIndex() == 6) {          
             sql = sql.concat("  ORDER BY venc_responsable asc");
           }           
           if(comboOrdenar.getSelectedIndex() == 7) {      
            sql = sql.concat("  ORDER BY venc_responsable desc");
           }
           // Sorting by last payment turns valid text into a date and gives every other row a null
           // key. PostgreSQL places null keys last in ascending order, so credits without payments
           // end up at the bottom.
           if(comboOrdenar.getSelectedIndex() == 8) {         
           sql = sql.concat("  ORDER BY "
                   + " case when (venc_ultimopago IS DISTINCT FROM 'NULL' and venc_ultimopago IS DISTINCT FROM 'null' AND venc_ultimopago IS DISTINCT FROM 'SIN PAGO' AND venc_ultimopago IS NOT NULL )"
                   + "then  to_date(venc_ultimopago,'dd/MM/yyyy')  end ");
           }            
            
            System.out.println(sql);
            DB.executeSQLQuery(sql);
             // contador counts all rows. verde counts rows agended today, amarillo rows with a
             // message sent but no agenda today, and rojo the rest. gs and us sum the raw balances
             // per currency.
             int contador = 0;
             int verde=0;int rojo=0;int amarillo=0;
             double gs =0;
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
                // The TIPO CUENTA text is the operation label with " - DEPOSITA" appended when
                // venc_clientedeposita is 1, for example "VENTA - DEPOSITA".
                String estado = DB.resultset.getString("estado") + "" + DB.resultset.getString("clideposita");                
                // The table shows the balance as formatted text. The totals below use the raw
                // double instead, and calculoTabla converts the text back with ut.cambNumero.
                String deudatotal = ut.cambDecimal(DB.resultset.getDouble("deudatotal"));
                String moneda = DB.resultset.getString("moneda");
                // getInt returns 0 for SQL null, so a missing day count or instalment count shows
                // as 0.
                int diasatraso = DB.resultset.getInt("diasatraso");
                int cantidadcuotasatrasada = DB.resultset.getInt("cantidadcuotasatrasada");
                String ultimopago = DB.resultset.getString("ultimopago");
                String ultimaagenda = DB.resultset.getString("ultimaagenda");
                String estadotipo = DB.resultset.getString("estadotipo");
                // seguro is 'CON SEGURO' when a non-cancelled type-12 credit exists for the same
                // client (trimmed, upper case) and the same product code as the sale detail.
                // refuerzo is 'REFUERZO VENCIDO' when the credit has an unpaid, non-deleted 'R'
                // instalment due before today.
                String seguro = DB.resultset.getString("seguro");
                String refuerzo = DB.resultset.getString("refuerzo");
                // sector comes from the days since the last payment (or since venc_fecha when
                // there is none) and from venc_diasatraso. Both at most 60 gives COBRANZA. 61-75
                // days with more than 60 overdue gives MEDIACION, and over 75 with more than 60
                // overdue gives JUDICIALES. Anything else falls back to COBRANZA, for example 30
                // days since payment with 90 days overdue.
                String sector = DB.resultset.getString("sector");
                int mensaje = DB.resultset.getInt("mensaje");
                int estadocroquisI = DB.resultset.getInt("cli_estadocroquis");
                int numventa = DB.resultset.getInt("venc_numventa");
                String ultimotrabgerente = DB.resultset.getString("venc_ulttrabajogerente");
                String vendedor = DB.resultset.getString("nombrevendedor");
                String ciudad = DB.resultset.getString("ciu_nombre");      
                String chasis = DB.resultset.getString("det_codprod");  
                String chapa = DB.resultset.getString("ve_chapanro");  
                String marca = DB.resultset.getString("mar_descripcion");  
                String mod = DB.resultset.getString("mo_descripcion");  
                String color = DB.resultset.getString("co_descripcion");  
                String clasificacion = DB.resultset.getString("clasificacion"); 
                String clasificaciondemanda = DB.resultset.getString("clasificaciondemanda");
                
                // The MENSAJE cell holds "MENSAJE ENVIADO" or "". calculoTabla relies on this,
                // counting a non-empty cell as a sent message.
                String mensa = "";
                if (mensaje == 1) {
                    mensa = "MENSAJE ENVIADO";
                }
                // Stored croquis value 0 shows "TIENE CROQUIS" and 1 shows "NO TIENE CROQUIS".
                // Other values leave the cell empty.
                String croq = "";
                if(estadocroquisI == 0) {
                    croq = "TIENE CROQUIS";
                }
                else if(estadocroquisI == 1) {
                    croq = "NO TIENE CROQUIS";
                }
                // ultimaagenda is never null here because the SQL CASE returns '' for a null
                // agenda. Agenda takes precedence over message: a row agended today counts as
                // green even if a message was sent.
                if(ultimaagenda.equals(ut.fechaActual())) {         
                    verde++;
                }else if(mensaje ==1) {            
                    amarillo++;
                }
                else  {           
                    rojo++;
                }
                
                // Every non-GUARANIES row adds to the dollar total. This matches the SQL mapping,
                // where any venc_moneda other than 1 reads DOLARES.
                if(moneda.equals("GUARANIES"))
                    gs += DB.resultset.getDouble("deudatotal");                 
                else                
                   us += DB.resultset.getDouble("deudatotal");                                                  
                
                // These 29 values follow tabPopular's header order exactly. The responsible cell
                // is built as "code - login" because F5 and F8 split it on " - ".
                Object[] datos = {nro,cliente, telefono,estado,deudatotal
                       ,moneda,diasatraso,cantidadcuotasatrasada,ultimopago,
                        ultimaagenda,estadotipo,responsable + " - " + usua,abogado,mensa,croq
                        ,numventa,ultimotrabgerente,seguro,refuerzo,sector,vendedor,ciudad,chasis,chapa,marca,mod,color,clasificacion,clasificaciondemanda
                };                
                modelo.addRow(datos);// Agrega los datos a la tabla

            // The report row carries 11 fields in this fixed order (client, entry date, type,
            // balance, currency, days, overdue count, last payment, status, insurance,
            // reinforcement) for reportCobrador.
            String[] list = new String[]{cliente, fechaing,
            estado, deudatotal, moneda,diasatraso+"", cantidadcuotasatrasada+"",
            ultimopago ,estadotipo,seguro,refuerzo};
             listado.add(list); 
                    
            }
            
            // These values reflect the full result. After the sorter is attached, calculoTabla
            // overwrites them with counts for the visible rows.
            txtContador.setText(contador + ""); // Cantidad total de personas
            txtContadorAgendados.setText(verde + "");
            txtContadorFalta.setText(rojo + "");
            txtContadorMensaje.setText(amarillo + "");
            txtGs.setText(ut.cambDecimal(gs));
            txtUs.setText(ut.cambDecimal(us));
            
            DB.desconecta();

        } catch (Exception e) {
            // On a failure the method returns early with the connection still open. The model
            // keeps whatever rows were added before the error, and the counters keep their
            // previous values.
            e.printStackTrace();
            return;
        }finally{
         // aplicarSorter runs after every search, successful or not, so each reload installs a
         // fresh filter and sorter on tabla.
         aplicarSorter();
        }

    }

    private void carResponsable() {
        comboUsuario.addItem("0"+" - "+"TODOS");
      List<ResponsableVO> lisresponsable = DAOResponsable.listarResponsable();
      int sw = 0;
        int contador =0;
        for (ResponsableVO resp : lisresponsable)  {
               comboUsuario.addItem(resp.getCodigo() + " - " + resp.getNombre());               
               contador++;
                if (Conexion.getUsua().getCodigo()== resp.getCodigo() )
                    sw = contador;            
    }
        
       comboUsuario.setEnabled(true);
       // si el usuario tiene una cuenta de cobranza asignada solo ve la suya y esa cuenta
       if(Conexion.getUsua().getUs_usuariocobranza() > 0){
           comboUsuario.removeAllItems();
           comboUsuario.addItem("SELECCIONE UNA CUENTA");
           for (ResponsableVO resp : lisresponsable)  {              
               if(Conexion.getUsua().getCodigo()== resp.getCodigo() ||
                  Conexion.getUsua().getUs_usuariocobranza() == resp.getCodigo())
               comboUsuario.addItem(resp.getCodigo() + " - " + resp.getNombre());               
                                
           }
           comboUsuario.setEnabled(true);
           // Selecting index 1 fires the combo's listeners and makes the first allowed responsible
           // the default. This assumes at least one responsible matched, because with only the
           // placeholder there is no index 1.
           comboUsuario.setSelectedIndex(1);
       }
    }

    private void carEstadoCob() {
         comboEstado.addItem("0" + " - " + "TODOS");                
         List<EstadocobranzaVO> listestadocobranza = DAOEstadoCobranza.listarEstadocobranza();
         for (EstadocobranzaVO estc : listestadocobranza) {                        
             comboEstado.addItem(estc.getId() + " - " + estc.getDescripcion());             
         }                   
    }

    /**
     * Adds the swingbits searchable header filter to tabla and installs a sorter using Comparador
     * for every column. The sorter's listener calls calculoTabla, so sorting or filtering recounts
     * the counters and totals over the rows still visible.
     */
    private void aplicarSorter(){
       
        JTable tb = TableRowFilterSupport.forTable(tabla).searchable(true).apply();
       TableRowSorter sorter = new TableRowSorter<>(tb.getModel());
       for (int i = 0; i < tb.getColumnCount(); i++) {                                         
           sorter.setComparator(i, new Comparador());  
       }    
          // A sorterChanged event fires on both sort and filter changes. This keeps the green,
          // yellow and red counters and the currency totals matched to the visible rows.
          sorter.addRowSorterListener(new RowSorterListener() {            
           @Override
           public void sorterChanged(RowSorterEvent e) {              
               calculoTabla();
           }           
       });
        tb.setRowSorter(sorter);              
    }
    
    /**
     * Recomputes the counters and totals from what tabla shows: getRowCount and getValueAt use
     * view rows, so filtered-out rows are skipped. The rule follows busCuota's, except that a
     * message is recognised by a non-empty MENSAJE cell rather than by the stored flag.
     */
    private void calculoTabla(){                    
          Integer filasTabla = tabla.getRowCount();
         Integer verde=0;
         Integer amarillo=0;
         Integer rojo=0;   
        double us=0;
        double gs = 0;
         for (int i = 0; i < filasTabla; i++) {
             // toString requires non-null cells. busCuota writes "" rather than null into ULTIMA
             // AGENDA and MENSAJE, and F1's refresh does the same for the agenda.
             String ultimaagenda = ut.trim(tabla.getValueAt(i, columnaUltimaAgenda).toString());
             String mensaje = ut.trim(tabla.getValueAt(i, columnaMensaje).toString());
             String moneda = ut.trim(tabla.getValueAt(i, columnaMoneda).toString());
             // The balance cell holds text formatted by ut.cambDecimal and is converted back to a
             // number here. Changing the format in busCuota would affect this conversion.
             double monto = ut.cambNumero(tabla.getValueAt(i, columnaDeuda).toString());
             if(moneda.equals("GUARANIES"))
                 gs += monto;
             else
              us += monto;
             if(ultimaagenda.equals(ut.fechaActual()))
                verde++;
             else if(!mensaje.equals(""))
                 amarillo++;
             else
                 rojo++;
         }
         txtContador.setText(filasTabla + "");
         txtContadorAgendados.setText(verde + "");
         txtContadorFalta.setText(rojo + "");
         txtContadorMensaje.setText(amarillo + "");
         txtGs.setText(ut.cambDecimal(gs));
         txtUs.setText(ut.cambDecimal(us));
    }
    
    
    
    private void permisoscobranza(){
        //* PERMISOS PARA COBRANZAS 
        if (usuario != 9 && usuario != 15 && usuario != 28 && usuario != 47 && usuario != 1989 && 
            usuario == 27){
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
         * Rebuilds cmbCiudad with "code - name" items for every city. When cod is positive, the
         * item whose code equals cod is selected; when no city matches, index 0 stays selected.
         */
        public static void addItemCiudad(int cod) {
         cmbCiudad.removeAllItems();
         CiudadVO ciudad =  new CiudadVO();
          if(cod > 0) { 
                ciudad.setCodigo(cod);
          } 
            // The selecting branch runs only when the value object's code is positive. cod is
            // copied into it above only when cod is positive.
            if (ciudad.getCodigo() > 0) {
                 List<CiudadVO> lista = DAOCiudad.listaCiudad();
                 int index  = 0;
                 for (int  i =0; i  < lista.size(); i++) {
                     CiudadVO v = lista.get(i);
                     cmbCiudad.addItem(v.getCodigo() + " - " + ut.trim(v.getNombre()));
                    // index records the list position of the matching city. Because items are
                    // added in list order, it is also the combo index to select.
                    if(ciudad.getCodigo() == v.getCodigo() )
                         index = i ;
                }
                 cmbCiudad.setSelectedIndex(index);
            }
            else {
                // Without a code, all cities are listed, and the combo keeps its default
                // selection, which is the first item added.
                List<CiudadVO> lista = DAOCiudad.listaCiudad();                
                for (int  c =0; c  < lista.size(); c++) { 
                    CiudadVO v = lista.get(c);                    
                    cmbCiudad.addItem(v.getCodigo() + " - " + ut.trim(v.getNombre()));
                }
            }                              
    }
    
    /**
     * Static entry that other forms can call with a city code. It rebuilds cmbCiudad with that
     * city selected, using the shared static widgets.
     */
    public static void pasarID(int codigo) {
        addItemCiudad(codigo);
    }
    

    // Variables declaration - do not modify
    public static javax.swing.ButtonGroup RadioGrupos;
    /**
     * Every widget field is public and static. All instances, and any class that names them, share
     * the same components, and each new instance's initComponents replaces them.
     */
    public static javax.swing.JButton btnGuardar;
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JButton btnVercli;
    public static javax.swing.JButton btnimprimirtabla;
    public static javax.swing.JCheckBox checkCiudad;
    public static javax.swing.JCheckBox checkCovid;
    public static javax.swing.JCheckBox chkCliente;
    public static javax.swing.JCheckBox chkFechaCarga;
    public static javax.swing.JComboBox cmbCiudad;
    public static javax.swing.JComboBox cmbRefuerzo;
    public static javax.swing.JComboBox cmbSeguro;
    public static javax.swing.JComboBox comboCuenta;
    public static javax.swing.JComboBox comboEmpresa;
    public static javax.swing.JComboBox comboEstado;
    public static javax.swing.JComboBox comboGenerado;
    public static javax.swing.JComboBox comboMoneda;
    public static javax.swing.JComboBox comboOrdenar;
    public static javax.swing.JComboBox comboPagoss;
    public static javax.swing.JComboBox comboUsuario;
    public static javax.swing.JButton jButton10;
    public static javax.swing.JButton jButton2;
    public static javax.swing.JButton jButton6;
    public static javax.swing.JButton jButton7;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel28;
    public static javax.swing.JLabel jLabel3;
    public static javax.swing.JLabel jLabel35;
    public static javax.swing.JLabel jLabel36;
    public static javax.swing.JLabel jLabel37;
    public static javax.swing.JLabel jLabel38;
    public static javax.swing.JLabel jLabel39;
    public static javax.swing.JLabel jLabel4;
    public static javax.swing.JLabel jLabel40;
    public static javax.swing.JLabel jLabel41;
    public static javax.swing.JLabel jLabel42;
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
    // End of variables declaration
}
