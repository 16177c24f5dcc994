package formularios.PreVentas;
import Util.HintTextFieldUI;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.ParseException;
import java.util.Date;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class FormImpDocumentoCreditoFicticio extends JDialog implements InterfaceClientes, InterfaceSeguridad {

    private JButton btnAutoFac;
    private JButton btnCertificacionCompra;
    private JButton btnContratoCompra;
    private JButton btnContratoSinVehiculo;
    private JButton btnImpContranto;
    private JButton btnImpTalonario;
    private JButton btnImpertificado;
    private JButton btnLegalSinMontoVehiculo;
    private JButton btnNuevoContrato;
    private JButton btnVercli;
    private JButton btnjuridica;
    private ButtonGroup buttonGroup1;
    private JTabbedPane cascada;
    /**
     * This combo is static, so every instance of this dialog shares one field. Each call to
     * initComponents replaces it, leaving the most recently built dialog as the owner of the
     * listeners.
     */
    private static JComboBox cmbDeposito;
    private JButton jButton1;
    private JButton jButton10;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    private JButton jButtonGenerar;
    private JButton jButtonImprimirPagare;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    /**
     * The public static fields in this class are reassigned each time a dialog is built. Code
     * elsewhere that reads them sees the components of the last dialog created, even after an
     * earlier one was disposed.
     */
    public static JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel34;
    private JLabel jLabel35;
    private JLabel jLabel36;
    private JLabel jLabel37;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JTextArea jTextArea1;
    public static JTextField jTextFieldDiasCuotas;
    private JFormattedTextField jTextFieldNumeroFactura;
    private JLabel labelEstado;
    private JLabel lbCliente;
    private JRadioButton radioCheque;
    private JRadioButton radioCheque1;
    private JRadioButton radioEfectivo;
    private JRadioButton radioEfectivo1;
    private JRadioButton radioOtros;
    private JRadioButton radioOtros1;
    private JTable tablaCuota;
    private JTable tablaEntrega;
    private JTextField txtAno;
    private JTextField txtCicoconyuge;
    private JTextField txtCicodeudor;
    private JTextField txtCiconyuge;
    private JTextField txtCiudadFechaLetras;
    private JTextField txtCliNombre;
    private JTextField txtCoconyuge;
    private JTextField txtCodCliente;
    private JTextField txtCodeudor;
    private JTextField txtCodireccion;
    private JTextField txtConyuge;
    private JTextField txtDia;
    private JTextField txtFecha;
    public static JDateChooser txtFecha1;
    private JDateChooser txtFechaFactura;
    private JTextField txtFolio;
    private JTextField txtHora;
    private JTextField txtImportado;
    private JTextField txtInteres;
    private JTextField txtMes;
    public static JTextField txtMontoAumentar;
    private JTextField txtMotor;
    private JTextField txtNrofactura;
    public static JTextField txtNumcuota;
    private JTextField txtNumventa;
    private JTextField txtObservacion;
    public static JTextField txtSaldo;
    private JTextField txtTelCodeudor;
    private JTextField txtTelcoconyuge;
    public static JTextField txtTotal;
    public static JTextField txtTotalEntrega;
    public static JTextField txtTotalSaldo;
    public static JTextField txtTotalTotal;
    public static JTextField txtTotalventa;
    private JFormattedTextField txtVencimiento;

    private void initComponents() {

        jLabel16 = new JLabel();
        txtNumcuota = new JTextField();
        // The date pattern and the edit mask must describe the same layout (two-digit day,
        // two-digit month, four-digit year) for typed input to parse. The space is used as the
        // placeholder character.
        txtFecha1 = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel17 = new JLabel();
        jLabel18 = new JLabel();
        jTextFieldDiasCuotas = new JTextField();
        jButtonGenerar = new JButton();
        jScrollPane4 = new JScrollPane();
        tablaCuota = new JTable();
        jLabel19 = new JLabel();
        txtTotalventa = new JTextField();
        txtSaldo = new JTextField();
        jLabel20 = new JLabel();
        buttonGroup1 = new ButtonGroup();
        radioEfectivo1 = new JRadioButton();
        radioCheque1 = new JRadioButton();
        radioOtros1 = new JRadioButton();
        jLabel1 = new JLabel();
        jPanel4 = new JPanel();
        cascada = new JTabbedPane();
        jPanel1 = new JPanel();
        btnImpContranto = new JButton();
        jLabel14 = new JLabel();
        txtCiudadFechaLetras = new JTextField();
        jLabel15 = new JLabel();
        txtFecha = new JTextField();
        btnContratoCompra = new JButton();
        jScrollPane3 = new JScrollPane();
        tablaEntrega = new JTable();
        jLabel21 = new JLabel();
        txtTotalTotal = new JTextField();
        jLabel23 = new JLabel();
        jLabel24 = new JLabel();
        txtTotal = new JTextField();
        txtMontoAumentar = new JTextField();
        btnAutoFac = new JButton();
        txtCodCliente = new JTextField();
        txtCliNombre = new JTextField();
        jButton9 = new JButton();
        btnContratoSinVehiculo = new JButton();
        txtTotalEntrega = new JTextField();
        txtTotalSaldo = new JTextField();
        jLabel35 = new JLabel();
        jLabel36 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jLabel37 = new JLabel();
        btnNuevoContrato = new JButton();
        jPanel5 = new JPanel();
        jPanel6 = new JPanel();
        // Everything from the mask constructor down to jPanel5's layout runs inside this try, so
        // those components are assigned only if the MaskFormatter constructor returns normally.
        // Any exception here is swallowed, and the listener and layout code after the catch then
        // meets unassigned fields.
        try{
        // The mask accepts only digits in a dd/MM/yyyy shape, with two digits, two digits and four
        // digits separated by slashes. txtVencimiento therefore never holds free text, and
        // unfilled positions stay as placeholders.
        MaskFormatter mascara = new MaskFormatter("##/##/####");
        txtVencimiento = new JFormattedTextField(mascara);
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        txtInteres = new JTextField();
        jLabel6 = new JLabel();
        txtNrofactura = new JTextField();
        jLabel7 = new JLabel();
        txtConyuge = new JTextField();
        txtCiconyuge = new JTextField();
        jLabel8 = new JLabel();
        txtCodeudor = new JTextField();
        btnVercli = new JButton();
        txtCicodeudor = new JTextField();
        jLabel5 = new JLabel();
        txtTelcoconyuge = new JTextField();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        txtTelCodeudor = new JTextField();
        txtCodireccion = new JTextField();
        jLabel11 = new JLabel();
        jLabel9 = new JLabel();
        txtCicoconyuge = new JTextField();
        txtCoconyuge = new JTextField();
        jButton3 = new JButton();
        jButtonImprimirPagare = new JButton();
        jPanel2 = new JPanel();
        btnImpTalonario = new JButton();
        jPanel3 = new JPanel();
        btnImpertificado = new JButton();
        jPanel7 = new JPanel();
        jButton5 = new JButton();
        btnLegalSinMontoVehiculo = new JButton();
        jLabel25 = new JLabel();
        jTextFieldNumeroFactura = new JFormattedTextField();
        jButton8 = new JButton();
        // This uses the same pattern and mask pairing as txtFecha1, so both choosers accept and
        // show dates the same way.
        txtFechaFactura = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel34 = new JLabel();
        jPanel8 = new JPanel();
        jButton4 = new JButton();
        txtFolio = new JTextField();
        txtHora = new JTextField();
        txtDia = new JTextField();
        txtMes = new JTextField();
        txtAno = new JTextField();
        jLabel22 = new JLabel();
        jLabel26 = new JLabel();
        jLabel27 = new JLabel();
        jLabel28 = new JLabel();
        jLabel29 = new JLabel();
        btnCertificacionCompra = new JButton();
        jButton10 = new JButton();
        jLabel32 = new JLabel();
        jLabel33 = new JLabel();
        txtImportado = new JTextField();
        txtMotor = new JTextField();
        jPanel9 = new JPanel();
        jButton7 = new JButton();
        txtObservacion = new JTextField();
        jLabel30 = new JLabel();
        jLabel31 = new JLabel();
        radioEfectivo = new JRadioButton();
        radioCheque = new JRadioButton();
        radioOtros = new JRadioButton();
        jButton2 = new JButton();
        jPanel10 = new JPanel();
        btnjuridica = new JButton();
        jButton6 = new JButton();
        lbCliente = new JLabel();
        jLabel10 = new JLabel();
        cmbDeposito = new JComboBox<>();
        jButton1 = new JButton();
        labelEstado = new JLabel();
        jLabel2 = new JLabel();
        txtNumventa = new JTextField();

        jLabel16.setFont(new Font("Tahoma", 1, 11));
        jLabel16.setText("CANTIDAD DE CUOTAS");

        txtNumcuota.setHorizontalAlignment(SwingConstants.CENTER);
        // This starts at "0" so that code parsing the quota count finds a number even before the
        // user types anything.
        txtNumcuota.setText("0");
        txtNumcuota.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtNumcuotaFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtNumcuotaFocusLost(evt);
            }
        });
        txtNumcuota.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtNumcuotaKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtNumcuotaKeyTyped(evt);
            }
        });

        // The lower bound keeps the chooser from offering dates before this instant. Any date
        // picked or set must be at or after it.
        txtFecha1.setMinSelectableDate(new Date(-62135751502000L));

        jLabel17.setFont(new Font("Tahoma", 1, 11));
        jLabel17.setText("FECHA DE INCIO DE PAG.");

        jLabel18.setFont(new Font("Tahoma", 1, 11));
        jLabel18.setText("DIAS ENTRE CUOTAS");

        jTextFieldDiasCuotas.setHorizontalAlignment(SwingConstants.CENTER);
        // This also starts at "0" for the same reason as the quota count.
        jTextFieldDiasCuotas.setText("0");
        jTextFieldDiasCuotas.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextFieldDiasCuotasFocusGained(evt);
            }
        });
        jTextFieldDiasCuotas.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextFieldDiasCuotasKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                jTextFieldDiasCuotasKeyTyped(evt);
            }
        });

        jButtonGenerar.setText("GENERAR");
        jButtonGenerar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonGenerarActionPerformed(evt);
            }
        });
        jButtonGenerar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jButtonGenerarKeyPressed(evt);
            }
        });

        // This is a placeholder model with four rows of nulls under generic titles. Code that
        // reads cells before another model is set gets null values.
        tablaCuota.setModel(new DefaultTableModel(
            new Object[][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String[] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        tablaCuota.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tablaCuotaMouseClicked(evt);
            }
        });
        tablaCuota.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tablaCuotaKeyPressed(evt);
            }
        });
        jScrollPane4.setViewportView(tablaCuota);

        jLabel19.setFont(new Font("Tahoma", 1, 11));
        jLabel19.setText("TOTAL VENTA");

        // The sale total and balance are display-only. They are filled by code, not by the user.
        txtTotalventa.setEditable(false);
        txtTotalventa.setHorizontalAlignment(SwingConstants.CENTER);
        txtTotalventa.setText("0");

        txtSaldo.setEditable(false);
        txtSaldo.setHorizontalAlignment(SwingConstants.CENTER);
        txtSaldo.setText("0");

        jLabel20.setFont(new Font("Tahoma", 1, 11));
        jLabel20.setText("SALDO");

        // All six radio buttons, the three here and the three on the SEPRELAD tab, are in the same
        // ButtonGroup. Selecting one on either tab clears the others, so only one of the six is
        // ever selected.
        buttonGroup1.add(radioEfectivo1);
        // Cash is the initial selection. The three radios on the declaration tab therefore all
        // start unselected, because the group allows only one.
        radioEfectivo1.setSelected(true);
        radioEfectivo1.setText("EFECTIVO");

        buttonGroup1.add(radioCheque1);
        radioCheque1.setText("CHEQUE");

        buttonGroup1.add(radioOtros1);
        radioOtros1.setText("OTROS");

        // Closing disposes the dialog, but the public static fields keep referring to its
        // components until another dialog is built.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new AbsoluteLayout());

        jLabel1.setFont(new Font("Tahoma", 0, 14));
        jLabel1.setText("IMPRESION DE DOCUMENTO");
        getContentPane().add(jLabel1, new AbsoluteConstraints(340, 10, 190, -1));

        jPanel4.setLayout(new AbsoluteLayout());

        jPanel1.setLayout(new AbsoluteLayout());

        btnImpContranto.setText("F4 IMPRIMIR");
        btnImpContranto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImpContrantoActionPerformed(evt);
            }
        });
        jPanel1.add(btnImpContranto, new AbsoluteConstraints(620, 350, 150, -1));

        jLabel14.setFont(new Font("Tahoma", 0, 12));
        jLabel14.setText("Fecha para el contrato:");
        jPanel1.add(jLabel14, new AbsoluteConstraints(160, 50, -1, -1));
        jPanel1.add(txtCiudadFechaLetras, new AbsoluteConstraints(300, 50, 410, -1));

        jLabel15.setFont(new Font("Tahoma", 0, 12));
        jLabel15.setText("Fecha:");
        jPanel1.add(jLabel15, new AbsoluteConstraints(250, 20, -1, -1));
        jPanel1.add(txtFecha, new AbsoluteConstraints(300, 20, 190, -1));

        btnContratoCompra.setText("IMPRIMIR CONTRATO DE COMPRA VEHICULO");
        btnContratoCompra.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnContratoCompraActionPerformed(evt);
            }
        });
        jPanel1.add(btnContratoCompra, new AbsoluteConstraints(330, 410, 440, -1));
        // These contract buttons are laid out but start hidden. Something else must call
        // setVisible(true) before they can be used.
        btnContratoCompra.setVisible(false);

        // This is the same placeholder shape as tablaCuota: four null rows and four generic
        // columns.
        tablaEntrega.setModel(new DefaultTableModel(
            new Object[][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String[] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        tablaEntrega.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tablaEntregaMouseClicked(evt);
            }
        });
        tablaEntrega.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tablaEntregaKeyPressed(evt);
            }
        });
        jScrollPane3.setViewportView(tablaEntrega);

        jPanel1.add(jScrollPane3, new AbsoluteConstraints(150, 127, 635, 130));

        jLabel21.setFont(new Font("Tahoma", 0, 12));
        jLabel21.setText("Entregas:");
        jPanel1.add(jLabel21, new AbsoluteConstraints(45, 127, 87, 20));

        // Disabled fields normally render gray text. Setting the disabled color to black keeps
        // these computed totals readable while preventing any edits.
        txtTotalTotal.setDisabledTextColor(Color.black);
        txtTotalTotal.setEnabled(false);
        jPanel1.add(txtTotalTotal, new AbsoluteConstraints(514, 95, 140, -1));

        jLabel23.setText("DOLARES");
        jPanel1.add(jLabel23, new AbsoluteConstraints(664, 95, 98, 20));

        jLabel24.setFont(new Font("Tahoma", 0, 12));
        jLabel24.setText("Total de Venta:");
        jPanel1.add(jLabel24, new AbsoluteConstraints(22, 95, 110, 20));

        txtTotal.setDisabledTextColor(Color.black);
        txtTotal.setEnabled(false);
        jPanel1.add(txtTotal, new AbsoluteConstraints(150, 96, 169, -1));

        txtMontoAumentar.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtMontoAumentarFocusLost(evt);
            }
        });
        txtMontoAumentar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtMontoAumentarKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txtMontoAumentarKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtMontoAumentarKeyTyped(evt);
            }
        });
        jPanel1.add(txtMontoAumentar, new AbsoluteConstraints(329, 95, 175, -1));

        btnAutoFac.setText("IMPRIMIR AUTOFACTURA");
        btnAutoFac.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAutoFacActionPerformed(evt);
            }
        });
        jPanel1.add(btnAutoFac, new AbsoluteConstraints(350, 350, 260, -1));
        // This starts hidden, like btnContratoCompra.
        btnAutoFac.setVisible(false);

        txtCodCliente.setFont(new Font("Arial", 0, 12));
        txtCodCliente.setHorizontalAlignment(SwingConstants.CENTER);
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtCodClienteFocusLost(evt);
            }
        });
        txtCodCliente.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtCodClienteActionPerformed(evt);
            }
        });
        txtCodCliente.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new AbsoluteConstraints(330, 390, 130, 20));
        // F2 is the documented way to search for a client. The name field next to it is read-only
        // and shows the result.
        txtCodCliente.setToolTipText("PRESIONE F2 PARA BUSCAR CLIENTE");

        // The hint text is shown while the field is empty. Because the field is not editable, only
        // code fills it.
        txtCliNombre.setUI(new HintTextFieldUI("NOMBRE/S DEL CLIENTE", true));
        txtCliNombre.setEditable(false);
        txtCliNombre.setFont(new Font("Arial", 0, 12));
        txtCliNombre.setToolTipText("PRESIONE F2 PARA BUSCAR CLIENTE");
        txtCliNombre.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtCliNombreActionPerformed(evt);
            }
        });
        jPanel1.add(txtCliNombre, new AbsoluteConstraints(471, 390, 300, -1));

        jButton9.setText("REIMPRIMIR RECIBO");
        jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton9, new AbsoluteConstraints(3, 160, 140, 40));

        btnContratoSinVehiculo.setText("IMPRIMIR CONTRATO SIN VEHICULO");
        btnContratoSinVehiculo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnContratoSinVehiculoActionPerformed(evt);
            }
        });
        jPanel1.add(btnContratoSinVehiculo, new AbsoluteConstraints(330, 350, 20, -1));
        btnContratoSinVehiculo.setVisible(false);

        txtTotalEntrega.setEditable(false);
        txtTotalEntrega.setDisabledTextColor(Color.black);
        txtTotalEntrega.setEnabled(false);
        jPanel1.add(txtTotalEntrega, new AbsoluteConstraints(619, 270, 160, -1));

        txtTotalSaldo.setEditable(false);
        txtTotalSaldo.setDisabledTextColor(Color.black);
        txtTotalSaldo.setEnabled(false);
        txtTotalSaldo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtTotalSaldoActionPerformed(evt);
            }
        });
        jPanel1.add(txtTotalSaldo, new AbsoluteConstraints(619, 300, 160, -1));

        jLabel35.setText("TOTAL SALDO:");
        jPanel1.add(jLabel35, new AbsoluteConstraints(490, 300, 120, 20));

        jLabel36.setText("TOTAL ENTREGA:");
        jPanel1.add(jLabel36, new AbsoluteConstraints(490, 270, 120, 20));

        jTextArea1.setColumns(20);
        jTextArea1.setLineWrap(true);
        jTextArea1.setRows(1);
        jTextArea1.setTabSize(1);
        jTextArea1.setWrapStyleWord(true);
        jScrollPane1.setViewportView(jTextArea1);

        jPanel1.add(jScrollPane1, new AbsoluteConstraints(10, 290, 310, 140));

        jLabel37.setText("Vigesima primera: (es para incluir mas una clausula)");
        jPanel1.add(jLabel37, new AbsoluteConstraints(10, 270, 320, 20));

        btnNuevoContrato.setText("NUEVO CONTRATO");
        btnNuevoContrato.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnNuevoContratoActionPerformed(evt);
            }
        });
        jPanel1.add(btnNuevoContrato, new AbsoluteConstraints(330, 300, -1, -1));

        // The tabs are added in display order: CONTRATO, PAGARE, TALONARIO, CERTIFICADO, FACTURA
        // LEGAL, HOJA DE CERTIFICACION, DECLARACION JURADA SEPRELAD and FICHA CLIENTE. Index-based
        // tab selection depends on this order.
        cascada.addTab("CONTRATO", jPanel1);

        jPanel5.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jPanel5FocusGained(evt);
            }
        });
        jPanel5.setLayout(new AbsoluteLayout());

        }catch(Exception e){}


        // This line and the code below dereference txtVencimiento and the other components created
        // inside the try block above, so they rely on that block having completed.
        txtVencimiento.setHorizontalAlignment(JTextField.CENTER);
        txtVencimiento.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtVencimientoKeyPressed(evt);
            }
        });

        jLabel3.setText("FECHA DE VENCIMIENTO");

        jLabel4.setText("INTERES POR MORA DE PAGARE");

        txtInteres.setHorizontalAlignment(SwingConstants.CENTER);
        txtInteres.setText("0");
        txtInteres.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtInteresFocusLost(evt);
            }
        });
        txtInteres.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtInteresKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtInteresKeyTyped(evt);
            }
        });

        jLabel6.setText("NRO. FACTURA");

        txtNrofactura.setHorizontalAlignment(SwingConstants.CENTER);
        txtNrofactura.setText("0");
        txtNrofactura.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtNrofacturaFocusGained(evt);
            }
        });
        txtNrofactura.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtNrofacturaKeyPressed(evt);
            }
        });

        jLabel7.setText("CONYUGE");

        txtConyuge.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtConyugeKeyPressed(evt);
            }
        });

        txtCiconyuge.setText("0");
        txtCiconyuge.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtCiconyugeFocusLost(evt);
            }
        });
        txtCiconyuge.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCiconyugeKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtCiconyugeKeyTyped(evt);
            }
        });

        jLabel8.setText("C.I.");

        txtCodeudor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCodeudorKeyPressed(evt);
            }
        });

        btnVercli.setFont(new Font("Tahoma", 0, 10));
        btnVercli.setText("F3 VER");
        btnVercli.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });

        txtCicodeudor.setHorizontalAlignment(SwingConstants.CENTER);
        txtCicodeudor.setText("0");
        txtCicodeudor.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtCicodeudorFocusLost(evt);
            }
        });
        txtCicodeudor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCicodeudorKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtCicodeudorKeyTyped(evt);
            }
        });

        jLabel5.setText("CODEUDOR");

        jLabel12.setText("TELEFONO 2");

        jLabel13.setText("TELEFONO 1");

        jLabel11.setText("DIRECCION");

        jLabel9.setText("CONYUGE");

        txtCicoconyuge.setHorizontalAlignment(SwingConstants.CENTER);
        txtCicoconyuge.setText("0");
        txtCicoconyuge.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtCicoconyugeFocusLost(evt);
            }
        });
        txtCicoconyuge.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCicoconyugeKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtCicoconyugeKeyTyped(evt);
            }
        });

        txtCoconyuge.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCoconyugeKeyPressed(evt);
            }
        });

        jButton3.setText("IMPRIMIR Y GUARDAR");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        // The leading gap can grow from 0 to Short.MAX_VALUE, and the group is aligned TRAILING.
        // Extra width therefore pushes the whole form to the right edge instead of stretching the
        // fields.
        jPanel6Layout.setHorizontalGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addComponent(jLabel3)
                        .addGap(59, 59, 59)
                        .addComponent(txtVencimiento, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addComponent(jLabel4)
                        .addGap(72, 72, 72)
                        .addComponent(txtInteres, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                        .addGap(30, 30, 30)
                        .addComponent(jLabel6)
                        .addGap(14, 14, 14)
                        .addComponent(txtNrofactura, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addComponent(jLabel7)
                        .addGap(82, 82, 82)
                        .addComponent(txtConyuge, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE)
                        .addGap(20, 20, 20)
                        .addComponent(jLabel8)
                        .addGap(11, 11, 11)
                        .addComponent(txtCiconyuge, GroupLayout.PREFERRED_SIZE, 210, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel6Layout.createSequentialGroup()
                                .addComponent(jLabel9)
                                .addGap(82, 82, 82)
                                .addComponent(txtCicoconyuge, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                .addGap(20, 20, 20)
                                .addComponent(txtCoconyuge, GroupLayout.PREFERRED_SIZE, 470, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel6Layout.createSequentialGroup()
                                .addComponent(jLabel11)
                                .addGap(73, 73, 73)
                                .addComponent(txtCodireccion, GroupLayout.PREFERRED_SIZE, 620, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel6Layout.createSequentialGroup()
                                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel6Layout.createSequentialGroup()
                                        .addComponent(jLabel13)
                                        .addGap(69, 69, 69)
                                        .addComponent(txtTelCodeudor, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(jPanel6Layout.createSequentialGroup()
                                        .addComponent(jLabel12)
                                        .addGap(69, 69, 69)
                                        .addComponent(txtTelcoconyuge, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
                                .addGap(176, 176, 176)
                                .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel5)
                        .addGap(73, 73, 73)
                        .addComponent(txtCicodeudor, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addGap(20, 20, 20)
                        .addComponent(btnVercli, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                        .addGap(40, 40, 40)
                        .addComponent(txtCodeudor, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE))))
        );
        jPanel6Layout.setVerticalGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel3)
                    .addComponent(txtVencimiento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel4)
                    .addComponent(txtInteres, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel6)
                    .addComponent(txtNrofactura, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel7)
                    .addComponent(txtConyuge, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel8)
                    .addComponent(txtCiconyuge, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel5)
                            .addComponent(txtCicodeudor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(btnVercli, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtCodeudor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addGap(18, 18, 18)
                        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel9)
                            .addComponent(txtCicoconyuge, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtCoconyuge, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(10, 10, 10)
                        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel11)
                            .addComponent(txtCodireccion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel6Layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel13)
                                    .addComponent(txtTelCodeudor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(10, 10, 10)
                                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel12)
                                    .addComponent(txtTelcoconyuge, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(jPanel6Layout.createSequentialGroup()
                                .addGap(18, 18, 18)
                                .addComponent(jButton3)))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // jPanel6 sits at x=30 and y=10 inside jPanel5 with a width of 730. The print button below
        // is placed absolutely at y=150, on top of this panel's area.
        jPanel5.add(jPanel6, new AbsoluteConstraints(30, 10, 730, 0));

        jButtonImprimirPagare.setText("IMPRIMIR");
        jButtonImprimirPagare.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonImprimirPagareActionPerformed(evt);
            }
        });
        jPanel5.add(jButtonImprimirPagare, new AbsoluteConstraints(610, 150, 160, -1));

        cascada.addTab("PAGARE", jPanel5);

        btnImpTalonario.setText("IMPRIMIR");
        btnImpTalonario.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImpTalonarioActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap(677, Short.MAX_VALUE)
                .addComponent(btnImpTalonario, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap(418, Short.MAX_VALUE)
                .addComponent(btnImpTalonario)
                .addContainerGap())
        );

        cascada.addTab("TALONARIO", jPanel2);

        jPanel3.setLayout(new AbsoluteLayout());

        btnImpertificado.setText("IMPRIMIR");
        btnImpertificado.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImpertificadoActionPerformed(evt);
            }
        });
        jPanel3.add(btnImpertificado, new AbsoluteConstraints(640, 170, 140, 20));

        cascada.addTab("CERTIFICADO", jPanel3);

        jPanel7.setLayout(new AbsoluteLayout());

        jButton5.setText("IMPRIMIR TOTAL VENTA");
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel7.add(jButton5, new AbsoluteConstraints(430, 130, 285, -1));

        btnLegalSinMontoVehiculo.setText("IMPRIMIR SIN MONTO VEHICULO");
        btnLegalSinMontoVehiculo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnLegalSinMontoVehiculoActionPerformed(evt);
            }
        });
        jPanel7.add(btnLegalSinMontoVehiculo, new AbsoluteConstraints(130, 130, 285, -1));
        // This starts hidden. Only the total-sale buttons are visible on the invoice tab at first.
        btnLegalSinMontoVehiculo.setVisible(false);

        jLabel25.setFont(new Font("Tahoma", 1, 14));
        jLabel25.setText("FECHA:");
        jPanel7.add(jLabel25, new AbsoluteConstraints(430, 30, 130, 20));

        // The mask requires 3, 3 and 7 digits separated by dashes, which is 13 digits and 15
        // characters in total. A ParseException here is only printed, and the field then keeps its
        // default formatter.
        try {
            jTextFieldNumeroFactura.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("###-###-#######")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jTextFieldNumeroFactura.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldNumeroFactura.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextFieldNumeroFacturaKeyPressed(evt);
            }
        });
        jPanel7.add(jTextFieldNumeroFactura, new AbsoluteConstraints(570, 60, 146, -1));

        jButton8.setText("IMPRIMIR TOTAL VENTA - TRIPLICADO");
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel7.add(jButton8, new AbsoluteConstraints(430, 160, 285, -1));
        jPanel7.add(txtFechaFactura, new AbsoluteConstraints(570, 30, 146, -1));
        // The invoice date defaults to the moment the dialog was built, not the moment it is
        // opened.
        txtFechaFactura.setDate(new Date());

        jLabel34.setFont(new Font("Tahoma", 1, 14));
        jLabel34.setText("NRO. FACTURA:");
        jPanel7.add(jLabel34, new AbsoluteConstraints(430, 60, 140, 20));

        cascada.addTab("FACTURA LEGAL", jPanel7);

        jPanel8.setLayout(new AbsoluteLayout());

        jButton4.setText("HOJA DE CERTIFICACION DE VENTA");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel8.add(jButton4, new AbsoluteConstraints(30, 224, 240, -1));

        // The folio and hour fields come prefilled. Any other values must be typed in before
        // printing.
        txtFolio.setText("030/2019");
        jPanel8.add(txtFolio, new AbsoluteConstraints(120, 22, 150, 30));
        txtFolio.getAccessibleContext().setAccessibleDescription("");

        txtHora.setText("17:00");
        jPanel8.add(txtHora, new AbsoluteConstraints(120, 63, 150, 30));
        txtHora.getAccessibleContext().setAccessibleDescription("");
        jPanel8.add(txtDia, new AbsoluteConstraints(120, 99, 150, 30));
        txtDia.getAccessibleContext().setAccessibleDescription("");
        jPanel8.add(txtMes, new AbsoluteConstraints(120, 135, 150, 30));
        txtMes.getAccessibleContext().setAccessibleDescription("");
        jPanel8.add(txtAno, new AbsoluteConstraints(120, 176, 150, 30));
        txtAno.getAccessibleContext().setAccessibleDescription("");

        jLabel22.setText("HORA");
        jPanel8.add(jLabel22, new AbsoluteConstraints(30, 63, 80, 30));

        jLabel26.setText("FOLIO");
        jPanel8.add(jLabel26, new AbsoluteConstraints(30, 22, 80, 30));

        jLabel27.setText("DIA");
        jPanel8.add(jLabel27, new AbsoluteConstraints(30, 99, 80, 30));

        jLabel28.setText("MES");
        jPanel8.add(jLabel28, new AbsoluteConstraints(30, 135, 80, 30));

        // The escape is used for ñ, so the label reads AñO no matter how the source file is
        // encoded.
        jLabel29.setText("A\u00f1O");
        jPanel8.add(jLabel29, new AbsoluteConstraints(30, 176, 80, 30));

        btnCertificacionCompra.setText("HOJA DE CERTIFICACION DE COMPRA");
        btnCertificacionCompra.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCertificacionCompraActionPerformed(evt);
            }
        });
        jPanel8.add(btnCertificacionCompra, new AbsoluteConstraints(30, 253, 240, -1));

        jButton10.setText("NUEVA HOJA DE CERTIFICACION");
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        jPanel8.add(jButton10, new AbsoluteConstraints(410, 90, 300, -1));

        jLabel32.setText("MOTOR Nro:");
        jPanel8.add(jLabel32, new AbsoluteConstraints(400, 20, 170, 25));

        jLabel33.setText("IMPORTADO POR:");
        jPanel8.add(jLabel33, new AbsoluteConstraints(400, 50, 140, 25));
        jPanel8.add(txtImportado, new AbsoluteConstraints(520, 50, 195, 25));
        jPanel8.add(txtMotor, new AbsoluteConstraints(520, 20, 195, 25));

        cascada.addTab("HOJA DE CERTIFICACION", jPanel8);

        jButton7.setText("IMPRIMIR MONTO TOTAL");
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        jLabel30.setText("Pago en concepto de:");

        jLabel31.setText("Observacion:");

        // This joins the same group as radioEfectivo1, radioCheque1 and radioOtros1. The two sets
        // of buttons are therefore not independent choices.
        buttonGroup1.add(radioEfectivo);
        radioEfectivo.setText("EFECTIVO");

        buttonGroup1.add(radioCheque);
        radioCheque.setText("CHEQUE");

        buttonGroup1.add(radioOtros);
        radioOtros.setText("OTROS");

        jButton2.setText("IMPRIMIR MONTO SIN VEHICULO");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        GroupLayout jPanel9Layout = new GroupLayout(jPanel9);
        jPanel9.setLayout(jPanel9Layout);
        jPanel9Layout.setHorizontalGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel9Layout.createSequentialGroup()
                .addGap(177, 177, 177)
                .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanel9Layout.createSequentialGroup()
                        .addComponent(jLabel31, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(txtObservacion, GroupLayout.PREFERRED_SIZE, 361, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel9Layout.createSequentialGroup()
                        .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel9Layout.createSequentialGroup()
                                .addGap(52, 52, 52)
                                .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 207, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButton7, GroupLayout.PREFERRED_SIZE, 199, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel9Layout.createSequentialGroup()
                                .addComponent(jLabel30, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(radioEfectivo)
                                .addGap(18, 18, 18)
                                .addComponent(radioCheque)
                                .addGap(18, 18, 18)
                                .addComponent(radioOtros)))
                        .addGap(28, 28, 28)))
                .addContainerGap(176, Short.MAX_VALUE))
        );
        // Baseline alignment lines up the label text with the radio labels, and the growable
        // bottom gap keeps the block near the top.
        jPanel9Layout.setVerticalGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel9Layout.createSequentialGroup()
                .addGap(66, 66, 66)
                .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel30, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                    .addComponent(radioEfectivo)
                    .addComponent(radioCheque)
                    .addComponent(radioOtros))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txtObservacion, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel31, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
                .addGap(16, 16, 16)
                .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jButton7, GroupLayout.DEFAULT_SIZE, 49, Short.MAX_VALUE)
                    .addComponent(jButton2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(246, Short.MAX_VALUE))
        );

        cascada.addTab("DECLARACION JURADA SEPRELAD", jPanel9);

        btnjuridica.setText("PERSONA JURIDICA");
        btnjuridica.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnjuridicaActionPerformed(evt);
            }
        });

        jButton6.setText("PERSONA FISICA");
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        GroupLayout jPanel10Layout = new GroupLayout(jPanel10);
        jPanel10.setLayout(jPanel10Layout);
        jPanel10Layout.setHorizontalGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel10Layout.createSequentialGroup()
                .addGap(235, 235, 235)
                .addComponent(jButton6, GroupLayout.PREFERRED_SIZE, 207, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnjuridica, GroupLayout.PREFERRED_SIZE, 199, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(198, Short.MAX_VALUE))
        );
        // Both buttons share one vertical group that is not resizable, so they get the same
        // height, at least 49 pixels.
        jPanel10Layout.setVerticalGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel10Layout.createSequentialGroup()
                .addGap(149, 149, 149)
                .addGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(btnjuridica, GroupLayout.DEFAULT_SIZE, 49, Short.MAX_VALUE)
                    .addComponent(jButton6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(254, Short.MAX_VALUE))
        );

        cascada.addTab("FICHA CLIENTE", jPanel10);

        // The tab pane is placed at y=90 inside jPanel4. This leaves room above it for the company
        // selector at y=20 and the red status label at y=50.
        jPanel4.add(cascada, new AbsoluteConstraints(10, 90, 850, 480));
        jPanel4.add(lbCliente, new AbsoluteConstraints(280, 0, 520, 20));

        jLabel10.setText("SELECCIONE UNA EMPRESA");
        jPanel4.add(jLabel10, new AbsoluteConstraints(20, 0, -1, -1));

        cmbDeposito.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cmbDepositoItemStateChanged(evt);
            }
        });
        cmbDeposito.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbDepositoActionPerformed(evt);
            }
        });
        cmbDeposito.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });
        jPanel4.add(cmbDeposito, new AbsoluteConstraints(20, 20, 590, -1));

        jButton1.setText("AGREGAR");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel4.add(jButton1, new AbsoluteConstraints(630, 20, -1, -1));

        // The bold red, 18-point message stays fixed in this form. Nothing here changes its text.
        labelEstado.setFont(new Font("Tahoma", 1, 18));
        labelEstado.setForeground(new Color(255, 0, 0));
        labelEstado.setText("VERIFICAR SI ES O NO CONTRIBUYENTE");
        jPanel4.add(labelEstado, new AbsoluteConstraints(20, 50, 780, 30));

        getContentPane().add(jPanel4, new AbsoluteConstraints(10, 40, 870, 560));

        jLabel2.setText("NUMERO DE VENTA");
        getContentPane().add(jLabel2, new AbsoluteConstraints(570, 10, 100, 20));

        // The sale number is display-only here and starts at "4414". The actual number must be set
        // by code.
        txtNumventa.setEditable(false);
        txtNumventa.setHorizontalAlignment(SwingConstants.CENTER);
        txtNumventa.setText("4414");
        txtNumventa.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                txtNumventaKeyTyped(evt);
            }
        });
        getContentPane().add(txtNumventa, new AbsoluteConstraints(670, 10, 150, -1));

        setSize(new Dimension(906, 655));
        // Centering must come after setSize so that the position is computed from the final
        // 906x655 size. Passing null centers the dialog on the screen.
        setLocationRelativeTo(null);
    }
}
