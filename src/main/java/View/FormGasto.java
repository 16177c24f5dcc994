/*
 * Shows a dialog for entering new expense records and editing existing ones. The constructor
 * builds the widgets, resets the fields to a blank new record, and fills the currency,
 * expense-type and bank lists. Saving runs from the save button through isCompleto for validation
 * and then Grabagasto inside one transaction. Grabagasto calls cargaGasto to copy the fields into
 * a GastoVO, then inserts or updates according to OPERACION (1 new, 2 modify). For a new type 49
 * expense it also raises the chosen asset's appraised value and adds a gastosbien row. Every
 * widget and most state are static, so all instances and the static helpers share one set of
 * fields.
 */
package View;

import Controler.DAOGasto;
import Controler.DAOPanControl;

import Model.GastoVO;
import Model.PanControlVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.NtoLetras;
import Util.ReportRecAdelanto;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.ParseException;

import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.CadConexion;
import jdbc.Conexion;
import jdbc.DB;

/**
 * Implements InterfaceSeguridad through Login, which must run before a save so that the session
 * user ends up in the stored record.
 */
public class FormGasto extends javax.swing.JDialog implements InterfaceSeguridad{

    /**
     * Holds the user stored on the record last loaded by cargaTexto. Grabagasto writes it back
     * when, on a modify, the operator chooses to keep the original user.
     */
    static int usuariogasto = 0;
	/**
	 * The order of these calls matters. initComponents must create the static widgets before the
	 * other calls touch them. inicializa runs while cmbTipoDeGasto is still empty, which is why it
	 * guards on getItemCount. cmbMoneda() then replaces the two design-time currency entries with
	 * five configured ones.
	 */
	public FormGasto(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        inicializa();
        cmbMoneda();
        carTipogasto(0);
        carbanco(0);
    }

    private void initComponents() {

        jLabel8 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtNumero = new javax.swing.JTextField();
        btnVer = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
		// The mask admits only digits in the ##/##/#### slots and keeps the slashes fixed.
		// isCompleto later checks the text with ut.fechaCorrecta.
		try {
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFecha = new javax.swing.JFormattedTextField(mascara);
		} catch (Exception e) {
		}
        jLabel4 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox<String>();
        lblBienUso = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        cmbTipoDeGasto = new javax.swing.JComboBox<String>();
        cmbBienEste = new javax.swing.JComboBox<String>();
        jLabel7 = new javax.swing.JLabel();
        lblCotizacion = new javax.swing.JLabel();
        txtCotizacion = new javax.swing.JTextField();
        jLabel30 = new javax.swing.JLabel();
        jComboIngresoCaja = new javax.swing.JComboBox<String>();
        jButton1 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtDescripcion = new javax.swing.JTextArea();
        jLabel31 = new javax.swing.JLabel();
		// Created without a formatter here; the ###-###-####### mask is installed further down,
		// before the field is added to the panel.
		txtFactura = new javax.swing.JFormattedTextField();
        jLabel9 = new javax.swing.JLabel();
        combobanco = new javax.swing.JComboBox<String>();
        txtnro_comprobante = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jPanelBotones2 = new javax.swing.JPanel();
        btnModificar = new javax.swing.JButton();
        btnBorrar = new javax.swing.JButton();
        btnGrabar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jLabel5 = new javax.swing.JLabel();

        jLabel8.setText("jLabel8");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteConstraints take x, y, width and height in pixels. A width or height of -1 uses
        // the component's preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel1.setText("NUMERO:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 23, 100, -1));

        txtNumero.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        txtNumero.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // The field starts disabled and shows the next free code. Only btnModificar and pasarDatos
        // enable it, so that an existing code can be typed in.
        txtNumero.setText("0");
        txtNumero.setEnabled(false);
        txtNumero.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNumeroFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtNumeroFocusLost(evt);
            }
        });
        txtNumero.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumeroKeyPressed(evt);
            }
        });
        jPanel1.add(txtNumero, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 20, 162, -1));

        btnVer.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnVer.setText("F3: Ver");
        btnVer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVerActionPerformed(evt);
            }
        });
        btnVer.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVerKeyPressed(evt);
            }
        });
        jPanel1.add(btnVer, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 20, -1, 20));

        jLabel2.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel2.setText("FECHA:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 96, 100, -1));

        txtMonto.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Amounts use a comma as the decimal separator, matching what ut.cambNumero and
        // ut.cambDecimal convert.
        txtMonto.setText("0,00");
        txtMonto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMontoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMontoFocusLost(evt);
            }
        });
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMontoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 130, 160, -1));

        jLabel3.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel3.setText("MONTO:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 131, 100, -1));



        txtFecha.setHorizontalAlignment(0);
		txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 90, 160, -1));

        jLabel4.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel4.setText("DESCRIPCION:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 166, 100, -1));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // These two entries last only until the constructor calls cmbMoneda(), which rebuilds the
        // list from the configuration.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "1 - GUARANIES", "2 -  DOLARES" }));
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 60, 162, 20));

        lblBienUso.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        lblBienUso.setText("B. DE USO:");
        jPanel1.add(lblBienUso, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 90, -1, 20));
        // Stays hidden until cmbTipoDeGastoFocusLost finds type 49 selected. inicializa hides it
        // again.
        lblBienUso.setVisible(false);

        jLabel6.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel6.setText("MONEDA:");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 59, 100, -1));

        cmbTipoDeGasto.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbTipoDeGasto.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbTipoDeGastoItemStateChanged(evt);
            }
        });
        cmbTipoDeGasto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbTipoDeGastoFocusLost(evt);
            }
        });
        cmbTipoDeGasto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbTipoDeGastoActionPerformed(evt);
            }
        });
        cmbTipoDeGasto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTipoDeGastoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbTipoDeGasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 60, 210, 20));

        cmbBienEste.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbBienEste.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbBienEsteItemStateChanged(evt);
            }
        });
        cmbBienEste.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbBienEsteFocusLost(evt);
            }
        });
        cmbBienEste.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbBienEsteActionPerformed(evt);
            }
        });
        cmbBienEste.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbBienEsteKeyPressed(evt);
            }
        });
        jPanel1.add(cmbBienEste, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 90, 210, 20));
        cmbBienEste.setVisible(false);

        jLabel7.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel7.setText("TIPO GASTO:");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 60, 76, 20));

        lblCotizacion.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        lblCotizacion.setText("COTIZACIÓN:");
        jPanel1.add(lblCotizacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 130, -1, -1));
        lblCotizacion.setVisible(false);

        txtCotizacion.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCotizacion.setText("0,00");
        txtCotizacion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCotizacionFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCotizacionFocusLost(evt);
            }
        });
        txtCotizacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCotizacionActionPerformed(evt);
            }
        });
        txtCotizacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyTyped(evt);
            }
        });
        jPanel1.add(txtCotizacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 130, 210, -1));
        txtCotizacion.setVisible(false);

        jLabel30.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel30.setText("FACTURA:");
        jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 300, -1, -1));

        jComboIngresoCaja.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        // The code uses indices rather than text: index 0 means bank payment and index 1 means
        // cash (ingresarencaja 1).
        jComboIngresoCaja.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "BANCO", "EFECTIVO" }));
        // Fires on selection changes. That includes the changes made by cargaTexto, so loading a
        // record also shows or hides the bank fields.
        jComboIngresoCaja.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboIngresoCajaItemStateChanged(evt);
            }
        });
        jComboIngresoCaja.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jComboIngresoCajaPropertyChange(evt);
            }
        });
        jComboIngresoCaja.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jComboIngresoCajaKeyPressed(evt);
            }
        });
        jPanel1.add(jComboIngresoCaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 260, 140, -1));

        jButton1.setText("...");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 60, 30, -1));

        txtDescripcion.setColumns(20);
        txtDescripcion.setFont(new java.awt.Font("Roboto", 0, 13)); // NOI18N
        txtDescripcion.setLineWrap(true);
        txtDescripcion.setRows(1);
        txtDescripcion.setTabSize(1);
        txtDescripcion.setWrapStyleWord(true);
        jScrollPane1.setViewportView(txtDescripcion);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 160, 560, 90));

        jLabel31.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel31.setText("INGRE. EN CAJA:");
        jPanel1.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 260, -1, -1));
        

        try {
            // With this mask the empty field renders as three spaces, a dash, three spaces, a dash
            // and seven spaces. isCompleto compares against exactly that text to detect a missing
            // invoice.
            txtFactura.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new MaskFormatter(
                    "###-###-#######")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
		
        txtFactura.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtFacturaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtFacturaFocusLost(evt);
            }
        });
        txtFactura.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFacturaKeyPressed(evt);
            }
        });
        jPanel1.add(txtFactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 300, 140, -1));

        jLabel9.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(255, 51, 51));
        jLabel9.setText("ES OBLIGATORIO LA CARGA DE NRO DE FACTURA");
        jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 300, 320, 20));

        combobanco.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        combobanco.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                combobancoActionPerformed(evt);
            }
        });
        combobanco.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                combobancoKeyPressed(evt);
            }
        });
        jPanel1.add(combobanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 260, 170, 20));

        txtnro_comprobante.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtnro_comprobanteFocusLost(evt);
            }
        });
        txtnro_comprobante.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtnro_comprobanteKeyTyped(evt);
            }
        });
        jPanel1.add(txtnro_comprobante, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 260, 150, -1));

        jLabel10.setText("NRO.");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 260, 30, 20));

        jLabel11.setText("BANCO:");
        jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(279, 260, 50, 20));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 700, 340));

        jPanelBotones2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnModificar.setBackground(new java.awt.Color(255, 255, 255));
        btnModificar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnModificar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/modify3.png")));
        btnModificar.setText("F4 Modificar");
        btnModificar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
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
        jPanelBotones2.add(btnModificar, new org.netbeans.lib.awtextra.AbsoluteConstraints(125, 11, 130, 40));

        btnBorrar.setBackground(new java.awt.Color(255, 255, 255));
        btnBorrar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnBorrar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/boton.jpg")));
        btnBorrar.setText("F10 Borrar");
        btnBorrar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnBorrar.setEnabled(false);
        btnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBorrarActionPerformed(evt);
            }
        });
        btnBorrar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBorrarKeyPressed(evt);
            }
        });
        jPanelBotones2.add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 10, 120, 40));

        btnGrabar.setBackground(new java.awt.Color(255, 255, 255));
        btnGrabar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnGrabar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save16.png")));
        btnGrabar.setText("F5 Grabar");
        btnGrabar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        btnGrabar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGrabarKeyPressed(evt);
            }
        });
        jPanelBotones2.add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 11, 110, 40));

        btnCancelar.setBackground(new java.awt.Color(255, 255, 255));
        btnCancelar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel16.png")));
        btnCancelar.setText("F8 Cancelar");
        btnCancelar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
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
        jPanelBotones2.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(385, 10, 130, 40));

        btnSalir.setBackground(new java.awt.Color(255, 255, 255));
        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png")));
        btnSalir.setText("F11 Salir");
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
        jPanelBotones2.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 10, 110, 40));

        getContentPane().add(jPanelBotones2, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 410, 650, 60));

        jLabel5.setFont(new java.awt.Font("Roboto", 1, 18)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(0, 0, 153));
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText("GASTOS");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 690, -1));

        setSize(new java.awt.Dimension(741, 520));
        setLocationRelativeTo(null);
    }

    /**
     * Like the other key handlers, Enter moves focus to the next field in entry order. The key is
     * then passed to botonGen so the function-key shortcuts work from any field.
     */
    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMonto.requestFocus();
        }
        botonGen(evt);
    }

    private void txtMontoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDescripcion.requestFocus();
        }
        botonGen(evt);
    }

    private void txtMontoFocusGained(java.awt.event.FocusEvent evt) {
        txtMonto.selectAll();
    }

    /**
     * Leaving the field empty restores "0,00". Any other text is parsed with cambNumero and
     * formatted again with cambDecimal, so the amount is shown in one consistent style.
     */
    private void txtMontoFocusLost(java.awt.event.FocusEvent evt) {
        if (txtMonto.getText().equals("")) {
            txtMonto.setText("0,00");
        } else {
            txtMonto.setText(ut.cambDecimal(ut.cambNumero(txtMonto.getText())));
        }
    }

    /**
     * Saves only when isCompleto accepts the fields. Autocommit is switched off before Grabagasto
     * so that all of its writes commit together. Any exception rolls every write back and shows
     * the error. The connection is closed in the finally block on both paths. The print prompt
     * runs before inicializa because imprimir reads the field values that inicializa clears.
     */
    private void realizarPagoRollBack() {
        if (isCompleto()) {
            boolean hecho = false;
			try {
				CadConexion.conectar();
				CadConexion.autocommit(false);
				// Grabagasto gets this same connection for the gasto insert or update and for the
				// asset update and gastosbien insert, so a failure in any of them undoes all of
				// them.
				Grabagasto(CadConexion.getConn());
				CadConexion.commit();
				hecho = true;
			} catch (Exception e) {
				CadConexion.rollback();
				e.printStackTrace();
				JOptionPane.showMessageDialog(this, "ERROR! " + e);
			} finally {
				CadConexion.close();
				if (hecho) {
					// salir is 1 once pasarDatos has run, so a dialog opened that way closes after
					// its first successful save. The print prompt is still offered afterwards.
					if (salir == 1) {
						dispose();
					}
					// Salida del reporte si no hay error
					DialogoAviso d = new DialogoAviso(this, true, "Imprimir recibo?");
					d.show();
					// The recibo prints only when the notice dialog returns RET_OK. Any other
					// answer skips printing.
					if (d.getReturnStatus() == DialogoAviso.RET_OK) {
						imprimir();
					}
				}
			}
			// Runs only on success. After a failed save the entered values are kept for a retry.
			if (hecho) {
				inicializa();
			}

        }
    }

    /**
     * Builds the GastoVO from the fields through cargaGasto, then adds the cash or bank data
     * before writing. For bank payments the bank code is the numeric prefix of the combo text: "12
     * - NAME" splits on " - " into 12. An empty bank list gives a null selection, and the
     * resulting exception rolls the whole save back.
     */
    private void Grabagasto(Connection con) throws Exception {
		int banco = 0;
        cargaGasto(con);

        // Index 1 is cash, which stores bank 0. The deposit number is still read from
        // txtnro_comprobante, which ver cleared when cash was chosen.
        if (jComboIngresoCaja.getSelectedIndex() == 1) {
            gasto.setIngresarencaja(1);
            banco = 0;
        } else {
            gasto.setIngresarencaja(0);
            String id = combobanco.getSelectedItem().toString();
            String[] codbanco = id.split(" - ");
            banco = Integer.parseInt(codbanco[0]);
        }
        gasto.setG_codbanco(banco);
        gasto.setG_nrodeposito(txtnro_comprobante.getText());

        // OPERACION 1 inserts a new code and 2 updates the code typed in txtNumero. Any other
        // value writes no gasto row, and the type 49 block below runs only for OPERACION 1.
        if (OPERACION == 1) {
            DAOGasto.altagasto(con,gasto);
       } else if (OPERACION == 2) {
        	// On a modify, the user stored for this code is compared with the session user that
        	// cargaGasto put on gasto. Only cash records whose user differs ask which user to
        	// keep.
        	int usuarioregistro = DAOGasto.saberUsuario(con,gasto.getCodigo());
           
           if(gasto.getIngresarencaja()==1)
           {
           	if(usuarioregistro!=gasto.getUsuario())
           	{
                    String[] opciones =  {"MANTENER USUARIO","REMPLAZAR POR EL USUARIO DE LA SESION"};
                    
                    // showInputDialog returns null when cancelled or closed. null + "" becomes
                    // "null", which does not match "MANTENER USUARIO", so cancelling takes the
                    // replace path.
                    String seleccion = ut.trim(JOptionPane.showInputDialog(this,"SELECCIONE",
                        	"USUARIO PARA EL EGRESO",
                        	JOptionPane.INFORMATION_MESSAGE,
                        	null,
                        	opciones,
                        	opciones [0])+"");
                    if(seleccion.equalsIgnoreCase("MANTENER USUARIO"))
                    {
                    	// usuariogasto is the user cargaTexto read when the record was loaded, so
                    	// the stored user is kept.
                    	gasto.setUsuario(usuariogasto);
                    }
                    else
                    {
                    	JOptionPane.showMessageDialog(null, "GASTO REEMPLAZADO POR EL USUARIO DE LA SESION");
                    }
           	}
           }

            DAOGasto.modificaciongasto(con,gasto);
            
        }

        // The type code is the prefix of the selected item: "49 - NAME" gives 49. An empty type
        // list gives a null item and throws, which rolls the save back.
        String[] cod = cmbTipoDeGasto.getSelectedItem().toString().split(" - ");
        if (OPERACION == 1 && Integer.parseInt(cod[0]) == 49) {
            // cmbBienEste is filled only by cmbTipoDeGastoFocusLost. If it has no items, the null
            // selection throws and the transaction rolls back.
            String[] bien = cmbBienEste.getSelectedItem().toString().split(" - ");

            double monto = ut.cambNumero(txtMonto.getText());
            double cotizacion = ut.cambNumero(txtCotizacion.getText());

            // Index 2 is the third currency entry, and there the typed amount is used unchanged.
            // For the other entries the amount goes through ut.aGuarani with the currency index
            // and is then divided by the cotizacion. For example, a converted 700000 with
            // cotizacion 7000 stores 100.
            if (cmbMoneda.getSelectedIndex() != 2) {
                monto = ut.aGuarani(monto, cmbMoneda.getSelectedIndex());
                // isCompleto refuses the save while cotizacion is 0, so this never divides by zero.
                monto = monto / cotizacion;
            }
            // Actualizar Bien
            PreparedStatement ps = null;
            String sql = "";
            // The converted amount is added to the asset's current appraised value once, when a
            // new type 49 expense is inserted; re-saves of the same record do not add it again.
            sql = "update bien set bie_valortasado = bie_valortasado + " + monto + " where bie_codigo = ?";
            // The asset code is bound as text from the prefix of the selected cmbBienEste item.
            // The amount is written into the SQL as Java's decimal text of the double.
            ps = con.prepareStatement(sql);
            ps.setString(1, bien[0]);
            ps.executeUpdate();
            ps.close();
            // Insertar registro en gastosbien
            sql = "INSERT INTO gastosbien( gbi_codigo, gbi_detalle, gbi_monto, gbi_fecha, gbi_borrado, gbi_cotizacion)"
                    + " VALUES (?, ?, " + monto + ", '" + ut.fechaActual() + "', 0, " + cotizacion + ")";
            ps = con.prepareStatement(sql);
            ps.setString(1, bien[0]);
            ps.setString(2, txtDescripcion.getText());
            ps.executeUpdate();
            ps.close();
        }
    }

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        realizarPagoRollBack();
    }

    /**
     * Reads the static fields directly, so it must run before inicializa clears them. The six
     * report values are: number, date, formatted amount, amount in words followed by the currency
     * name, type item, and description. The currency name is the part after " - ": "1 - GUARANI"
     * gives "GUARANI".
     */
    public static void imprimir() {
        String[] datos = new String[6];

        datos[0] = ut.trim(String.valueOf(txtNumero.getText()));
        datos[1] = txtFecha.getText();
        datos[2] = ut.cambDecimal(ut.cambNumero(txtMonto.getText()));
        NtoLetras n = new NtoLetras();
        String[] moneda = cmbMoneda.getSelectedItem().toString().split(" - ");
        // ut.redondeoCompleto must return plain digits for Long.parseLong to succeed. The rounded
        // whole amount is what gets spelled out in words.
        datos[3] = n.toLetras(Long.parseLong(ut.redondeoCompleto(ut.cambNumero(txtMonto.getText())))) + " " + moneda[1];
        datos[4] = cmbTipoDeGasto.getSelectedItem().toString();
        datos[5] = txtDescripcion.getText();

        ReportRecAdelanto r = new ReportRecAdelanto();
        r.runReportGastos(datos);
    }

    /**
     * Focus starts on the currency combo, which is the first stop of the Enter chain.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        cmbMoneda.requestFocus();
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }

    /**
     * Cancel also drops modify mode, because inicializa sets OPERACION back to 1.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        inicializa();
    }

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFecha.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * inicializa has to run before OPERACION is set to 2, because it sets OPERACION to 1. The
     * record itself loads when focus leaves the now-enabled number field.
     */
    private void btnModificarActionPerformed(java.awt.event.ActionEvent evt) {
        inicializa();
        OPERACION = 2;
        txtNumero.setText("0");
        txtNumero.setEnabled(true);
        txtNumero.requestFocus();
    }

    /**
     * A disabled field cannot take focus, so in practice this runs once Modificar or pasarDatos
     * has enabled it. Empty text returns to new mode. Non-numeric text makes parseInt throw, and
     * nothing is loaded.
     */
    private void txtNumeroFocusLost(java.awt.event.FocusEvent evt) {
        if (!txtNumero.getText().equals("")) {
            cargaTexto(Integer.parseInt(txtNumero.getText()));
        } else {
            inicializa();
        }
    }

    private void txtNumeroFocusGained(java.awt.event.FocusEvent evt) {
        txtNumero.selectAll();
    }

    private void txtNumeroKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbMoneda.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Runs doClick on Enter so the focused button reacts to Enter as if clicked. The other button
     * key handlers do the same.
     */
    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.doClick();
        }
        botonGen(evt);
    }

    private void btnModificarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnModificar.doClick();
        }
        botonGen(evt);
    }

    private void btnBorrarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBorrar.doClick();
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

    private void btnVerKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Opens the expense query form and passes it the session user and UsuarioVO received by Login.
     */
    private void btnVerActionPerformed(java.awt.event.ActionEvent evt) {
        FormCongasto f = new FormCongasto(null, true);
        f.Login(usuario, true, usuavo);
        f.show();
    }

    private void cmbTipoDeGastoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * After the type maintenance form returns from show, the list is reloaded so new or changed
     * types appear. Passing 0 selects the first type.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        FormTipogasto tg = new FormTipogasto(null, true);
        tg.show();
        carTipogasto(0);
    }

    private void cmbTipoDeGastoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFecha.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Each key release rewrites the text through ut.mascaraDecimal. The keyTyped handler below
     * filters characters with ut.soloDecimales before they land.
     */
    private void txtMontoKeyReleased(java.awt.event.KeyEvent evt) {
        txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
    }

    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void cmbTipoDeGastoItemStateChanged(java.awt.event.ItemEvent evt) {
        
    }

    private void cmbBienEsteItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void cmbBienEsteActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cmbBienEsteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFecha.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCotizacionFocusGained(java.awt.event.FocusEvent evt) {
        txtCotizacion.selectAll();
    }

    private void txtCotizacionFocusLost(java.awt.event.FocusEvent evt) {
    }

    private void txtCotizacionKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDescripcion.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCotizacionKeyReleased(java.awt.event.KeyEvent evt) {
        txtCotizacion.setText(ut.mascaraDecimal(txtCotizacion.getText()));
    }

    private void txtCotizacionKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtCotizacionActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void cmbBienEsteFocusLost(java.awt.event.FocusEvent evt) {
    }

    /**
     * Reacts only when focus leaves the combo with type 49 selected. It reveals the asset and
     * cotizacion widgets and reloads active assets (not deleted, not written off) as "code -
     * description" with both parts trimmed. Choosing another type afterwards does not hide them;
     * only inicializa does. Errors are only printed.
     */
    private void cmbTipoDeGastoFocusLost(java.awt.event.FocusEvent evt) {
        try {
            String[] cod = cmbTipoDeGasto.getSelectedItem().toString().split(" - ");
            if (Integer.parseInt(cod[0]) == 49) {
                cmbBienEste.setVisible(true);
                txtCotizacion.setVisible(true);
                lblBienUso.setVisible(true);
                lblCotizacion.setVisible(true);
                cmbBienEste.removeAllItems();
                DB.conecta();
                String sql = "SELECT bie_codigo, bie_descripcion   FROM bien  WHERE bie_borrado = 0 AND bie_baja =0";

                DB.executeSQLQuery(sql);
                while (DB.resultset.next()) {
                    cmbBienEste.addItem(DB.resultset.getString("bie_codigo").trim() + " - " + DB.resultset.getString("bie_descripcion").trim());
                }
                DB.desconecta();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Index 0 (bank) shows the bank fields and index 1 (cash) hides them. Either way ver clears
     * the comprobante number.
     */
    private void jComboIngresoCajaItemStateChanged(java.awt.event.ItemEvent evt) {
        if (jComboIngresoCaja.getSelectedIndex() == 0) {
            ver(true);
        } else {
            ver(false);
        }
    }

    private void jComboIngresoCajaPropertyChange(java.beans.PropertyChangeEvent evt) {

    }

    private void jComboIngresoCajaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.requestFocus();
        }
        botonGen(evt);
    }

    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void txtFacturaFocusGained(java.awt.event.FocusEvent evt) {

    }

    private void txtFacturaFocusLost(java.awt.event.FocusEvent evt) {

    }

    /**
     * Unlike most key handlers, this one does not pass the key to botonGen, so function keys do
     * nothing in the invoice field.
     */
    private void txtFacturaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.requestFocus();
        }
    }

    private void combobancoActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void combobancoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtnro_comprobante.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * ut.soloEnteros filters the typed characters before they reach the deposit number field.
     */
    private void txtnro_comprobanteKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);

    }

    /**
     * Only for bank payments with a number typed, it looks for a non-deleted gasto with the same
     * deposit number, using the trimmed input. A match only warns and refocuses the field;
     * isCompleto does not repeat this check, so saving is not blocked. Query errors are printed
     * and ignored.
     */
    private void txtnro_comprobanteFocusLost(java.awt.event.FocusEvent evt) {
        if (jComboIngresoCaja.getSelectedIndex() == 0) {
            if (txtnro_comprobante.getText().length() > 0) {
                try {
                    int mensaje = 0;
                    String sql = "SELECT trim(g_nrodeposito) FROM gasto WHERE g_nrodeposito = ? and g_borrado=0";
                    Connection con = Conexion.conectar();
                    PreparedStatement ps = con.prepareStatement(sql);
                    ps.setString(1, txtnro_comprobante.getText().trim());
                    ResultSet rs = ps.executeQuery();
                    if (rs.next()) {
                        mensaje = 1;
                    }
                    rs.close();
                    ps.close();
                    con.close();
                    if (mensaje == 1) {
                        JOptionPane.showMessageDialog(null, "NRO. COMPROBANTE YA SE ENCUENTRA REGISTRADO!");
                        txtnro_comprobante.requestFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Launches the dialog on its own with a throwaway frame and exits the JVM when it closes.
        // Login is not called, so usuario stays 0.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormGasto dialog = new FormGasto(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    static public utGen ut = new utGen();
    /**
     * Filled by cargaTexto when a record is loaded and replaced with a new object by cargaGasto on
     * every save.
     */
    public static GastoVO gasto = null;
    /**
     * Session user set by Login. It is static, so the last Login applies to every instance.
     */
    public static int usuario = 0;
    private UsuarioVO usuavo;
    /**
     * 1 inserts a new record and 2 updates the code in txtNumero. inicializa resets it to 1, and
     * btnModificar and pasarDatos set it to 2.
     */
    public static int OPERACION = 1;
    // Componentes
    public static javax.swing.JButton btnBorrar;
    public static javax.swing.JButton btnCancelar;
    public static javax.swing.JButton btnGrabar;
    public static javax.swing.JButton btnModificar;
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JButton btnVer;
    public static javax.swing.JComboBox cmbBienEste;
    public static javax.swing.JComboBox cmbMoneda;
    public static javax.swing.JComboBox cmbTipoDeGasto;
    public static javax.swing.JButton jButton1;
    public static javax.swing.JComboBox jComboIngresoCaja;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel3;
    public static javax.swing.JLabel jLabel30;
    public static javax.swing.JLabel jLabel31;
    public static javax.swing.JLabel jLabel4;
    public static javax.swing.JLabel jLabel5;
    public static javax.swing.JLabel jLabel6;
    public static javax.swing.JLabel jLabel7;
    public static javax.swing.JLabel jLabel8;
    public static javax.swing.JPanel jPanel1;
    public static javax.swing.JPanel jPanelBotones2;
    public static javax.swing.JScrollPane jScrollPane1;
    public static javax.swing.JLabel lblBienUso;
    public static javax.swing.JLabel lblCotizacion;
    public static javax.swing.JTextField txtCotizacion;
    public static javax.swing.JTextArea txtDescripcion;
    public static javax.swing.JFormattedTextField txtFecha;
    public static javax.swing.JFormattedTextField txtFactura;
    public static javax.swing.JTextField txtMonto;
    public static javax.swing.JTextField txtNumero;
    /**
     * Read once, when the class is first initialised. It supplies the deposit written on each
     * gasto and the base currency that orders the currency list.
     */
    public static PanControlVO conf = DAOPanControl.busca();

    public static javax.swing.JLabel jLabel9;

    public static javax.swing.JComboBox combobanco;
    public static javax.swing.JTextField txtnro_comprobante;
    public static javax.swing.JLabel jLabel10;
    public static javax.swing.JLabel jLabel11;

    /**
     * Creates a new GastoVO from the current fields. A new record takes ultimoCod(con) + 1 on the
     * save connection, so the stored code can differ from the one inicializa showed: if 15 was
     * shown but another save took 15, this one becomes 16. The amount is written to both monto and
     * valor. The type defaults to 1 when the type list is empty.
     */
    public static void cargaGasto(Connection con) throws Exception {
        gasto = new GastoVO();

        if (OPERACION == 1) 
            gasto.setCodigo(DAOGasto.ultimoCod(con) + 1);
        else if (OPERACION == 2) 
            gasto.setCodigo(Integer.parseInt(txtNumero.getText()));

        gasto.setCaja(ut.nombrePC());
        gasto.setFecha(txtFecha.getText());
        gasto.setMonto(ut.cambNumero(txtMonto.getText()));
        // The currency code stored is the numeric prefix, not the list position: "3 - REAL" stores
        // 3.
        String dato = cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex()).toString();
        String[] moneda = dato.split(" - ");
        gasto.setMoneda(Integer.parseInt(moneda[0]));
        gasto.setUsuario(usuario);
        gasto.setFechacarga(ut.fechaActual());
        gasto.setMotivo(txtDescripcion.getText());
        gasto.setG_deposito(conf.getPc_deposito());
        int t_gasto = 1;
        if (cmbTipoDeGasto.getItemCount() > 0) {
            dato = cmbTipoDeGasto.getItemAt(cmbTipoDeGasto.getSelectedIndex()).toString();
            String[] t = dato.split(" - ");
            t_gasto = Integer.parseInt(t[0]);
        }

        gasto.setG_tipgasto(t_gasto);
        gasto.setValor(ut.cambNumero(txtMonto.getText()));
        // The invoice text is stored as the masked field shows it, dashes included.
        gasto.setG_numfactura(txtFactura.getText());

    }

    /**
     * Returns the form to new-record mode. It shows the next code from DAOGasto.ultimoCod(),
     * today's date and zero amounts, hides the type 49 widgets and sets OPERACION to 1. The
     * cash/bank choice, the bank selection, salir and usuariogasto are left as they were.
     */
    public static void inicializa() {
        txtNumero.setText(String.valueOf(DAOGasto.ultimoCod() + 1));
        txtNumero.setEnabled(false);
        txtFecha.setValue(ut.fechaActual());
        txtMonto.setText("0,00");
        txtDescripcion.setText("");
        cmbMoneda.setSelectedIndex(0);
        if (cmbTipoDeGasto.getItemCount() > 0) {
            cmbTipoDeGasto.setSelectedIndex(0);
        }
        cmbMoneda.requestFocus();
        OPERACION = 1;
        lblBienUso.setVisible(false);
        lblCotizacion.setVisible(false);
        cmbBienEste.setVisible(false);
        txtCotizacion.setText("0,00");
        txtFactura.setText("");
        txtCotizacion.setVisible(false);
        txtnro_comprobante.setText("");
    }

    /**
     * Called from outside with the session user. A false login closes the dialog instead of
     * storing anything.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        if (login) {
            usuario = usuarios;
            usuavo = usua;
        } else {
            dispose();
        }
    }

    /**
     * Copies a stored gasto into the fields. The currency index is the stored code minus one: code
     * 2 selects index 1. Setting jComboIngresoCaja triggers ver, which clears the comprobante, so
     * the deposit number has to be filled in afterwards, as it is here. The bank list is
     * reselected only when the record has a bank code above 0. A missing record shows a message
     * and resets to new mode.
     */
    public static void cargaTexto(int codigo) {
        gasto = DAOGasto.buscaGasto(codigo);
        if (gasto != null && gasto.getCodigo() > 0) {
            txtFecha.setValue(gasto.getFecha().trim());
            txtMonto.setText(ut.cambDecimal(gasto.getMonto()));
            cmbMoneda.setSelectedIndex(gasto.getMoneda() - 1);
            txtDescripcion.setText(gasto.getMotivo().trim());
            txtNumero.setEnabled(false);
            txtFactura.setText(gasto.getG_numfactura());
            carTipogasto(gasto.getG_tipgasto());
            jComboIngresoCaja.setSelectedIndex((gasto.getIngresarencaja()));
            usuariogasto=gasto.getUsuario();
            
            int banco = gasto.getG_codbanco();
            if(banco>0)
            {
            	txtnro_comprobante.setText(gasto.getG_nrodeposito());
	            carbanco(banco);
            }
        } else {
            JOptionPane.showMessageDialog(null, "Registro de Gasto no encontrado!!!!");
            inicializa();
        }
    }

    /**
     * Validates amount, description, date and invoice in that order. Only the first failing check
     * shows its message and takes focus. The bank comprobante check runs regardless, so two
     * warnings can appear. A new type 49 expense that Grabagasto divides by the cotizacion also
     * needs a cotizacion above 0.
     */
    public static boolean isCompleto() {
        boolean ok = true;

        if (ut.cambNumero(txtMonto.getText()) > 0) {
            if (txtDescripcion.getText().length() > 0) {
                if (ut.fechaCorrecta(txtFecha.getText())) {
                    // This literal is the empty rendering of the ###-###-####### mask, meaning no
                    // invoice digits were typed.
                    if (!txtFactura.getText().equals("   -   -       ")) {
                        try {
                            System.out.println("txtFactura.getText()->" + txtFactura.getText());
                            // Reading fact[2] throws when the text has fewer than three
                            // dash-separated parts. That path shows "Verifique el numero de
                            // factura" and fails validation.
                            String[] fact = txtFactura.getText().split("-");

                            String su = fact[0];
                            String su1 = fact[1];
                            String s = fact[2];

                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(null, "Verifique el numero de factura");
                            ok = false;
                        }
                    } else {
                        JOptionPane.showMessageDialog(null, "favor ingresar factura del gasto!!!");
                        ok = false;
                        txtFactura.requestFocus();
                    }
                } else {
                    // A bad date shows no message here; focus just returns to txtFecha.
                    ok = false;
                    txtFecha.requestFocus();
                }
            } else {
                JOptionPane.showMessageDialog(null, "favor ingresar descripcion del gasto!!!");
                ok = false;
                txtDescripcion.requestFocus();
            }
        } else {
            JOptionPane.showMessageDialog(null, "favor ingresar monto mayor a 0!!!");
            ok = false;
            txtMonto.requestFocus();
        }
        if (jComboIngresoCaja.getSelectedIndex() == 0) {
            if (txtnro_comprobante.getText().length() <= 0) {
                ok = false;
                JOptionPane.showMessageDialog(null, "favor ingresar Nro comprobante!!!");
            }
        }
        // String.valueOf turns a null selection into "null", so an empty type list never counts as
        // type 49.
        if (ok && OPERACION == 1 && String.valueOf(cmbTipoDeGasto.getSelectedItem()).split(" - ")[0].equals("49")
                && cmbMoneda.getSelectedIndex() != 2 && ut.cambNumero(txtCotizacion.getText()) <= 0) {
            JOptionPane.showMessageDialog(null, "favor ingresar cotizacion!!!");
            ok = false;
            txtCotizacion.requestFocus();
        }

        return ok;
    }

    /**
     * Maps shortcuts to button clicks: F3 view, F4 modify, F5 save, F8 cancel, F10 delete, F11 or
     * Escape exit. doClick goes through the button, so the same handlers run as for a mouse click.
     */
    public static void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVer.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGrabar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnModificar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F10) {
            btnBorrar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    /**
     * Rebuilds five entries numbered 1 to 5. The configured base currency goes first and swaps
     * places with GUARANI: for pc_moneda 2 the list is REAL, DOLAR, GUARANI, PESO, EURO. Any
     * pc_moneda outside 0 to 4 leaves every name empty, giving entries such as "1 - ". The number
     * prefix is what cargaGasto stores.
     */
    public static void cmbMoneda() {
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";
            if (conf.getPc_moneda() == 0) {
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 1) {
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 2) {
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 3) {
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 4) {
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }
            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - " + moneda1);
            cmbMoneda.addItem("2 - " + moneda2);
            cmbMoneda.addItem("3 - " + moneda3);
            cmbMoneda.addItem("4 - " + moneda4);
            cmbMoneda.addItem("5 - " + moneda5);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }

    }

    /**
     * Reloads the non-deleted types in code order as "code - description". It selects the entry
     * whose code equals codigo, or the first entry when codigo is 0 or not found. With no rows,
     * setSelectedIndex(0) throws, which shows the tip_gasto error message.
     */
    public static void carTipogasto(int codigo) {
        cmbTipoDeGasto.removeAllItems();
        try {
            Connection con = Conexion.conectar();
            String sql = "select * from tip_gasto where tg_borrado = 0 order by tg_codigo";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = 0;
            int i = 0;
            while (rs.next()) {
                cmbTipoDeGasto.addItem(ut.trim(rs.getString("tg_codigo") + " - " + ut.trim(rs.getString("tg_descripcion"))));
                if (codigo != 0) {
                    if (codigo == rs.getInt("tg_codigo")) {
                        index = i;
                    }
                }
                i++;
            }
            cmbTipoDeGasto.setSelectedIndex(index);
            con.close();
            rs.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar tip_gasto .!");
            ex.printStackTrace();
        }

    }
    /**
     * Set to 1 only by pasarDatos. realizarPagoRollBack then closes the dialog after a successful
     * save.
     */
    public static int salir = 0;

    /**
     * Entry point for callers that open the dialog on an existing record. It does what
     * btnModificar does, loads the given code straight away, and sets salir so the dialog closes
     * after saving. A non-numeric codigo makes parseInt throw.
     */
    public static void pasarDatos(String codigo) {
        inicializa();
        OPERACION = 2;
        txtNumero.setText("0");
        txtNumero.setEnabled(true);
        txtNumero.requestFocus();
        txtNumero.setText(codigo);
        cargaTexto(Integer.parseInt(txtNumero.getText()));
        salir = 1;
    }

    /**
     * Prefills the amount exactly as given. The text is normalised only when txtMonto loses focus.
     */
    public void pasarMonto(String text) {
        txtMonto.setText(text);
    }

    /**
     * Same pattern as carTipogasto for the bank list, excluding bank number 47. The "number -
     * description" text is what Grabagasto splits to get the bank code. Codigo 0, or a code not in
     * the list, selects the first bank.
     */
    public static void carbanco(int codigo) {
        combobanco.removeAllItems();
        try {
            Connection con = Conexion.conectar();
            String sql = "select * from banco where ban_borrado=0 and ban_nro <> 47"
                    + " order by ban_nro";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = 0;
            int i = 0;
            while (rs.next()) {
                combobanco.addItem(ut.trim(rs.getString("ban_nro") + " - "
                        + ut.trim(rs.getString("ban_descripcion"))));
                if (codigo != 0) {
                    if (codigo == rs.getInt("ban_nro")) {
                        index = i;
                    }
                }
                i++;
            }
            combobanco.setSelectedIndex(index);
            con.close();
            rs.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar ban_nro .!");
            ex.printStackTrace();
        }

    }

    /**
     * Shows or hides the bank widgets together. It always clears the comprobante text, so
     * switching between bank and cash drops a typed deposit number.
     */
    private void ver(boolean b) {
        combobanco.setVisible(b);
        txtnro_comprobante.setVisible(b);
        jLabel10.setVisible(b);
        jLabel11.setVisible(b);
        txtnro_comprobante.setText("");
    }
    
}
