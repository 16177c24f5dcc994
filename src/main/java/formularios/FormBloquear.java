/*
 * Swing modal dialog for blocking and unblocking a customer's credits for collection, and for
 * viewing and charging their installments. A customer code, typed or picked in DlgBuscadorCiente,
 * loads a ClienteVO; inicio2 resets the screen and btnBfactura runs buscaCredito, which fills
 * listacred and the credit table so that row i matches listacred entry i. Selecting a credit runs
 * buscaCuotas, which fills listacuot and the installment table the same way. The collection
 * actions then add late interest and a collector surcharge and pass the total to FormCobrocliente.
 * The bottom button sets ventacre.venc_cobrar to switch a credit between ACTIVO and BLOQUEADO and
 * records each change through DAOAuditoria_desbloqueo.
 */
package formularios;

import Cobranzas.FormBusLlamadasNew;
import Cobranzas.FormListaCobros2;

import Controler.DAOAuditoria_desbloqueo;
import Controler.DAOCliente;
import Controler.DAOEmpleado;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOProductos;
import Controler.DAOUsuario;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.Auditoria_desbloqueoVO;
import Model.ClienteVO;
import Model.EmpleadoVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.InterfaceClientes;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.InterfaceSeguridad;
import Util.RenderCuota;
import Util.TableModel;
import Util.utGen;

import View.FormAdelanto;
import View.FormCajaChica;
import View.FormCobrocliente;
import View.FormGasto;
import View.FormHistorialpago;
import View.FormPagoFacturas;
import View.FormProveedorPcre;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

/**
 * The four interfaces are met by buscaCliente, pagaCliente, Login and actualizaCred further down.
 * Through them, a holder of this dialog can push back a chosen customer, the logged-in user or a
 * credit-list refresh.
 */
public class FormBloquear extends javax.swing.JDialog implements InterfaceClientes, InterfaceCobroCliente, InterfaceSeguridad, InterfaceCobrocred {

    /**
     * Creates new form FormBloquear
     */
    public FormBloquear(java.awt.Frame parent, boolean modal) {
        // The field initializers run right after super returns, so conf (DAOPanControl.busca) and
        // inte (DAOInteres.buscaInt) are loaded once here and are already set when cmbMoneda and
        // ocultaAnular read them below.
        super(parent, modal);
        initComponents();
        // Tablas must follow initComponents: it replaces the designer's four-column placeholder
        // models with modelo and modelo2 and their real headers, and every later column index
        // assumes those layouts.
        Tablas();
        // A code of 0 fills the collector combo with every collector and selects the first entry.
        // buscaCredito calls this again with the customer's own collector once a customer is
        // loaded.
        addItemCobrador(0);
        txtFecha.setValue(ut.fechaActual());
        cmbMoneda();
        // usuario is still 0 here because Login has not run yet, so this first check uses user 0.
        // Login repeats it with the real user.
        ocultaAnular();
    }


    /**
     * Builds every widget with fixed pixel positions (AbsoluteLayout) and wires each listener to
     * the handler method of matching name further down; the handlers, not this method, hold the
     * behaviour.
     */
    private void initComponents() {

        // The group keeps exactly one of "con interes" and "sin interes" selected. The radio
        // handlers and the interest sums in entXCredito, entTotal and calculaInteresauto read
        // which one it is.
        bgCredito = new javax.swing.ButtonGroup();
        paneInteres = new javax.swing.JPanel();
        rbConinteres = new javax.swing.JRadioButton();
        rbSininteres = new javax.swing.JRadioButton();
        lbDiasatrasados = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        lbMontoatrasado = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        lbIntpagado = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        lbTotalcuota = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        lbTotalfactura = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        lbTotalEntregado = new javax.swing.JLabel();
        lbTotaldeuda = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        chkCobrador = new javax.swing.JCheckBox();
        cmbCobrador = new javax.swing.JComboBox<String>();
        jLabel6 = new javax.swing.JLabel();
        jLabel83 = new javax.swing.JLabel();
        try {
            // "##" slots take only digits, so the text always has the fixed dd/MM/yyyy shape that
            // txtFechaFocusLost slices with substring(6) and parses strictly.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFecha = new javax.swing.JFormattedTextField(mascara);
            } catch (Exception e1) {
 }
        jPanel3 = new javax.swing.JPanel();
        txtExoneracion = new javax.swing.JTextField();
        btnExoneracion = new javax.swing.JButton();
        btnCobracuota = new javax.swing.JButton();
        btnEntrega = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        btnOtros = new javax.swing.JButton();
        btnAnular = new javax.swing.JButton();
        btnHsitorial = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jButton7 = new javax.swing.JButton();
        jButton6 = new javax.swing.JButton();
        jButton8 = new javax.swing.JButton();
        jButton9 = new javax.swing.JButton();
        jButton10 = new javax.swing.JButton();
        jButton11 = new javax.swing.JButton();
        jButton12 = new javax.swing.JButton();
        jButton13 = new javax.swing.JButton();
        jButton14 = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        tabla2 = new javax.swing.JTable();
        jPanel4 = new javax.swing.JPanel();
        jLabel11 = new javax.swing.JLabel();
        lbTotalpagado = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        lbSaldofactura = new javax.swing.JLabel();
        lbSaldofacturainteres = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabelNumerofactura = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox<String>();
        jButton1 = new javax.swing.JButton();
        jSpinner1 = new javax.swing.JSpinner();
        jPanel1 = new javax.swing.JPanel();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        jLabel28 = new javax.swing.JLabel();
        btnBfactura = new javax.swing.JButton();
        jLabel30 = new javax.swing.JLabel();
        jLabel29 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnCancelar1 = new javax.swing.JButton();
        btnSalir1 = new javax.swing.JButton();
        btnCancelar2 = new javax.swing.JButton();
        jComboBox1 = new javax.swing.JComboBox<String>();
        jLabel31 = new javax.swing.JLabel();
        jLabel32 = new javax.swing.JLabel();
        jLabel33 = new javax.swing.JLabel();
        jLabel34 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();

        paneInteres.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        paneInteres.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        bgCredito.add(rbConinteres);
        rbConinteres.setText("CON INTERES");
        rbConinteres.setEnabled(false);
        rbConinteres.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbConinteresActionPerformed(evt);
            }
        });
        paneInteres.add(rbConinteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 10, -1, -1));

        bgCredito.add(rbSininteres);
        // "Sin interes" starts selected and both radios start disabled. calculaInteres enables
        // "con interes" once an installment row is clicked, so interest can only be added after a
        // row is chosen.
        rbSininteres.setSelected(true);
        rbSininteres.setText("SIN INTERES");
        rbSininteres.setEnabled(false);
        rbSininteres.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbSininteresActionPerformed(evt);
            }
        });
        paneInteres.add(rbSininteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 10, -1, -1));

        lbDiasatrasados.setBackground(new java.awt.Color(0, 204, 204));
        lbDiasatrasados.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbDiasatrasados.setText("0,00");
        lbDiasatrasados.setOpaque(true);
        paneInteres.add(lbDiasatrasados, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 40, 100, 28));

        jLabel8.setText("DIAS DE ATRASO");
        paneInteres.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 50, -1, -1));

        jLabel9.setText("MONTO POR INTERES");
        paneInteres.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 90, -1, -1));

        lbMontoatrasado.setBackground(new java.awt.Color(0, 204, 204));
        lbMontoatrasado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbMontoatrasado.setText("0,00");
        lbMontoatrasado.setOpaque(true);
        paneInteres.add(lbMontoatrasado, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 110, 200, 20));

        jLabel7.setText("INTERES PAGADO");
        paneInteres.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 140, -1, -1));

        lbIntpagado.setBackground(new java.awt.Color(0, 204, 204));
        lbIntpagado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbIntpagado.setText("0,00");
        lbIntpagado.setOpaque(true);
        paneInteres.add(lbIntpagado, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 160, 200, 20));

        jLabel3.setText("TOTAL A PAGAR");

        lbTotalcuota.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalcuota.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalcuota.setText("0,00");
        lbTotalcuota.setOpaque(true);

        jLabel2.setText("TOTAL X FACTURA");

        lbTotalfactura.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalfactura.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalfactura.setText("0,00");
        lbTotalfactura.setOpaque(true);

        jLabel4.setText("ENTREGA");

        lbTotalEntregado.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalEntregado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalEntregado.setText("0,00");
        lbTotalEntregado.setOpaque(true);

        lbTotaldeuda.setBackground(new java.awt.Color(0, 204, 204));
        lbTotaldeuda.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotaldeuda.setText("0,00");
        lbTotaldeuda.setOpaque(true);

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setText("TOTAL DEUDA");

        chkCobrador.setText("COBRADOR");
        chkCobrador.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkCobradorActionPerformed(evt);
            }
        });
        chkCobrador.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkCobradorKeyPressed(evt);
            }
        });

        // The collector combo stays disabled until the COBRADOR check box is ticked. Its selected
        // entry is still parsed by buscaCuotas, entXCredito and btnCobracuotaActionPerformed
        // whether the combo is enabled or not.
        cmbCobrador.setEnabled(false);
        cmbCobrador.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCobradorKeyPressed(evt);
            }
        });

        jLabel6.setText("SELECCIONE EL COBRADOR");

        jLabel83.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel83.setText("FECHA DE COBRO:");

        // The collection date starts read-only; formWindowOpened makes it editable only when
        // conf.getPc_feccobro() is 0. Its text is the "today" used in every interest day count.
        txtFecha.setEditable(false);
        txtFecha.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtFecha.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtFechaFocusLost(evt);
            }
        });
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });

        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtExoneracion.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtExoneracion.setText("0,00");
        // The exoneration amount is editable only after F4 (btnExoneracion) enables it, and
        // focusLost disables it again, so each amount needs a fresh F4.
        txtExoneracion.setEnabled(false);
        txtExoneracion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtExoneracionFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtExoneracionFocusLost(evt);
            }
        });
        txtExoneracion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtExoneracionKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtExoneracionKeyTyped(evt);
            }
        });
        jPanel3.add(txtExoneracion, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 10, 150, -1));

        btnExoneracion.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnExoneracion.setText("F4 Exoneracion");
        btnExoneracion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExoneracionActionPerformed(evt);
            }
        });
        btnExoneracion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnExoneracionKeyPressed(evt);
            }
        });
        jPanel3.add(btnExoneracion, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, 190, 20));

        btnCobracuota.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnCobracuota.setText("F5 Cobrar Cuotas/Entrega");
        btnCobracuota.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCobracuotaActionPerformed(evt);
            }
        });
        btnCobracuota.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCobracuotaKeyPressed(evt);
            }
        });
        jPanel3.add(btnCobracuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 40, 190, -1));

        btnEntrega.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnEntrega.setText("F6 COBRAR");
        btnEntrega.setToolTipText("COBRA ENTREGA POR DEUDA");
        btnEntrega.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnEntregaActionPerformed(evt);
            }
        });
        btnEntrega.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnEntregaKeyPressed(evt);
            }
        });
        jPanel3.add(btnEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 40, 150, -1));

        btnCancelar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnCancelar.setText("F8 Cancelar");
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
        jPanel3.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 40, 130, -1));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setText("F11 Salir");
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
        jPanel3.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 40, 120, -1));

        btnOtros.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnOtros.setText("F7 OTROS INGRESOS");
        btnOtros.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOtrosActionPerformed(evt);
            }
        });
        jPanel3.add(btnOtros, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 40, 160, -1));

        btnAnular.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnAnular.setText("Anular Deudainicial");
        btnAnular.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        jPanel3.add(btnAnular, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 190, -1));

        btnHsitorial.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnHsitorial.setText("F2 Historial de Pagos");
        btnHsitorial.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnHsitorialActionPerformed(evt);
            }
        });
        jPanel3.add(btnHsitorial, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 190, -1));

        jButton5.setText("ADELANTO SALARIO");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jButton7.setText("PAG. PROVEEDORES");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        jButton6.setText("GASTOS");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        jButton8.setText("CIERRE DE CAJA");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        jButton9.setText("GASTO VEHICULO");
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });

        jButton10.setText("REFINANCIAR  DEUDA");
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        jButton11.setText("CAJA CHICA");
        jButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });

        jButton12.setText("MODIFICAR DEUDA");
        jButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });

        jButton13.setText("ANULACIONES");
        jButton13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });

        jButton14.setText("MODIFICAR DEUDA");
        jButton14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });

        // Placeholder content only; Tablas replaces this model with modelo2, and buscaCuotas may
        // swap its columns for the judicial layout.
        tabla2.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        tabla2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                tabla2MousePressed(evt);
            }
        });
        tabla2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla2KeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(tabla2);

        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel11.setText("TOTAL PAGADO CUOTA");

        lbTotalpagado.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalpagado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalpagado.setText("0,00");
        lbTotalpagado.setOpaque(true);

        jLabel13.setText("SALDO /  FACTURA");

        lbSaldofactura.setBackground(new java.awt.Color(0, 204, 204));
        lbSaldofactura.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbSaldofactura.setText("0,00");
        lbSaldofactura.setOpaque(true);

        lbSaldofacturainteres.setBackground(new java.awt.Color(0, 204, 204));
        lbSaldofacturainteres.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbSaldofacturainteres.setText("0,00");
        lbSaldofacturainteres.setOpaque(true);

        jLabel14.setText("SALDO /  FACTURA + INTERES");

        jLabel10.setText("N\u00ba FACTURA");

        jLabelNumerofactura.setBackground(new java.awt.Color(0, 204, 204));
        jLabelNumerofactura.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelNumerofactura.setOpaque(true);

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // These five fixed entries are replaced by cmbMoneda() in the constructor. Only the
        // selected index matters: the item listener copies it into moneda, which is passed to
        // every aCambio call.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbMonedaItemStateChanged(evt);
            }
        });
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });

        jButton1.setText("jButton1");

        // DISPOSE_ON_CLOSE only releases the dialog; main adds its own listener to exit the JVM
        // when run on its own.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Starts as "0", which txtCodClienteKeyPressed rejects because it requires a code above
        // zero.
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 69, 140, 30));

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
        jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 69, 70, 30));

        // The name box is filled only from the loaded ClienteVO, so it is read-only.
        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 69, 330, 30));

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("BLOQUEAR CLIENTE PARA COBRANZA");
        jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 780, 20));

        btnBfactura.setText("F9 Factura");
        btnBfactura.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBfacturaActionPerformed(evt);
            }
        });
        btnBfactura.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBfacturaKeyPressed(evt);
            }
        });
        jPanel1.add(btnBfactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 69, 100, 30));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel30.setText("NOMBRE DEL CLIENTE");
        jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 50, 120, -1));

        jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel29.setText("CODIGO DEL CLIENTE");
        jPanel1.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 790, 100));

        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Placeholder model; Tablas installs modelo with the seven credit columns before the
        // dialog is shown.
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
        ));
        // Each click fires both handlers: mousePressed loads the installments of the row, and
        // mouseClicked with a count of 2 opens the extract/agenda choice.
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                tablaMousePressed(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel2.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 750, 180));

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, 770, 190));

        btnCancelar1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        // The icons load from the classpath; if a resource is absent, getResource returns null and
        // the ImageIcon constructor throws while the dialog is being built.
        btnCancelar1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar1.setText("F8 Cancelar");
        btnCancelar1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnCancelar1.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnCancelar1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnCancelar1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelar1ActionPerformed(evt);
            }
        });
        btnCancelar1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelar1KeyPressed(evt);
            }
        });
        getContentPane().add(btnCancelar1, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 370, 180, 60));

        btnSalir1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir1.setText("F11 Salir");
        btnSalir1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnSalir1.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnSalir1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnSalir1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalir1ActionPerformed(evt);
            }
        });
        btnSalir1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalir1KeyPressed(evt);
            }
        });
        getContentPane().add(btnSalir1, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 370, 160, 60));

        btnCancelar2.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnCancelar2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Locked.png"))); // NOI18N
        btnCancelar2.setText("Bloquear / Desbloquear");
        btnCancelar2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnCancelar2.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnCancelar2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnCancelar2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelar2ActionPerformed(evt);
            }
        });
        btnCancelar2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelar2KeyPressed(evt);
            }
        });
        getContentPane().add(btnCancelar2, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 370, -1, 60));

        // The selected index, 0 for CUOTAS VENCIDAS or 1 for TELEFONO, is stored in
        // ventacre.venc_moti when a credit is blocked.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "CUOTAS VENCIDAS", "TELEFONO" }));
        getContentPane().add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 110, 230, -1));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel31.setText("CODIGO DEL CLIENTE");
        getContentPane().add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, -1));

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel32.setText("CODIGO DEL CLIENTE");
        getContentPane().add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, -1, -1));

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel33.setText("CODIGO DEL CLIENTE");
        getContentPane().add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 90, -1));

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel34.setText("MOTIVO");
        getContentPane().add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 110, 90, 20));

        jLabel1.setForeground(new java.awt.Color(255, 0, 0));
        // The hint matches tablaMouseClicked, which reacts only to a click count of 2.
        jLabel1.setText("DOBLE CLICK PARA VER EL EXTRACTO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 330, 300, 20));

        setSize(new java.awt.Dimension(842, 460));
        setLocationRelativeTo(null);
    }

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Both checks run before the lookup. An empty code or one of 0 or less only shows the
            // warning and resets the field to "0"; text that is not a whole number makes parseInt
            // throw.
            if (!txtCodCliente.getText().equals("") && Integer.parseInt(txtCodCliente.getText())>0) {
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                // The customer is looked up by cedula, and a positive codigo on the returned
                // ClienteVO is what signals that a customer was found.
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if (cliente.getCodigo() > 0) {
                    // inicio2 runs first because it blanks txtCodCliente and the name box; the
                    // next two lines then refill them from the found customer.
                    inicio2();
                    txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
                    txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
                    txtCodCliente.setEnabled(false);
                    // Clicking btnBfactura runs buscaCredito, which needs both the cliente field
                    // and a non-empty code box, so it must come after the two setText calls above.
                    btnBfactura.doClick();
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        // Every key, not only Enter, is passed on so the function-key shortcuts also work while
        // this field has focus.
        botonGen(evt);
    }

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        // The search dialog gets this dialog as owner and origin 1. buscaCliente below reads the
        // chosen code back from buscacli.getCodigo().
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void cmbMonedaItemStateChanged(java.awt.event.ItemEvent evt) {
        // Stores the zero-based index: 0 is the first currency cmbMoneda() listed, 4 the last.
        // During the removeAllItems in cmbMoneda() the index briefly becomes -1 until the first
        // addItem selects entry 0 again.
        moneda = cmbMoneda.getSelectedIndex();
    }

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter on the currency combo passes focus on to the customer code, re-enabling the
            // box in case inicio2 left it disabled.
            txtCodCliente.requestFocus();
            txtCodCliente.setEnabled(true);
        }
        botonGen(evt);

    }

    private void btnBfacturaActionPerformed(java.awt.event.ActionEvent evt) {
        // Reached by F9, by Enter on the button or the date field, and by doClick after a customer
        // is loaded or a credit is voided, so this is the single path that rebuilds the credit
        // table.
        buscaCredito();
    }

    private void tablaMousePressed(java.awt.event.MouseEvent evt) {
        // Left and other buttons behave differently: a left press shows invoice and installments,
        // and any other button shows the stored block reason of a blocked credit.
        if(SwingUtilities.isLeftMouseButton(evt))
        {
            try {
                
                // A left click shows the invoice number of the row's sale and lists the credit's
                // installments. Sale number 0 finds no header and shows "SIN FACTURA".
                if (modelo.getRowCount() > 0) {
                    int i = tabla.getSelectedRow();
                    // Column 0 holds the sale number as the String written by buscaCredito, so the
                    // cast holds; the number is parsed again for the ventacab lookup.
                    String cod = (String) tabla.getValueAt(i, 0);
                    jLabelNumerofactura.setText(buscanumerofactura(Integer.parseInt(cod)));
                    String[] temp = cod.split(" - ");
                    // buscaCuotas reads the same selected row, matching it by index into
                    // listacred.
                    buscaCuotas();
                }

            } catch (Exception e) {

                e.printStackTrace();

            }
            
        }
        else
        {
            // A non-left press does not move a default JTable's selection, so this reads the row
            // selected earlier; column 5 is the ACTIVO/BLOQUEADO text and column 3 the credit
            // number.
            String estado=tabla.getValueAt(tabla.getSelectedRow(), 5).toString().trim();
            int numeroVenta=Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
            String pasar = "";
            if(estado.equals("BLOQUEADO"))
            {
                try{
                     DB.conecta();
                     int numeroCredito=Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 3).toString());
                     // venc_anulacion holds the reason text written from the static motivo field
                     // when the credit was blocked; if several rows come back, the last one is
                     // shown.
                     String busca="select venc_anulacion from ventacre where venc_nro=" + numeroCredito ;
                     DB.executeSQLQuery(busca);
                     while(DB.resultset.next())
                     { 
                            pasar = (DB.resultset.getString("venc_anulacion"));
                     }
                }catch(Exception e)
                {
                    e.printStackTrace();
                }
                // The dialog opens for every BLOQUEADO row; if the query failed, pasar is still ""
                // and an empty reason is shown.
                FormMotivoCancelarPago dialog = new FormMotivoCancelarPago(null, true);
                dialog.Mostrar(pasar);
                dialog.setVisible(true);

            }
        }
    }
    

    

    
    private void tabla2MousePressed(java.awt.event.MouseEvent evt) {
        try {
            // Both tables must have rows; column 4 is VENCIMIENTO in the installment layout and
            // must pass fechaCorrecta before calculaInteres runs, because that method converts
            // dates from the same installment.
            if (modelo.getRowCount() > 0 && tabla2.getRowCount() > 0) {
                if(ut.fechaCorrecta(tabla2.getValueAt(tabla2.getSelectedRow(), 4).toString())){
                calculaInteres();
                }
            }

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    private void btnExoneracionActionPerformed(java.awt.event.ActionEvent evt) {
        // Enabling and focusing the field lets txtExoneracionFocusGained select the old amount, so
        // typing replaces it.
        txtExoneracion.setEnabled(true);
        txtExoneracion.requestFocus();
    }

    private void chkCobradorActionPerformed(java.awt.event.ActionEvent evt) {

        // The combo is enabled only while the box is ticked; the other handlers read the combo's
        // selection regardless.
        if (chkCobrador.isSelected()) {
            cmbCobrador.setEnabled(true);
        } else {
            cmbCobrador.setEnabled(false);
        }

    }

    private void txtExoneracionKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtExoneracionFocusGained(java.awt.event.FocusEvent evt) {
        txtExoneracion.selectAll();
    }

    private void txtExoneracionFocusLost(java.awt.event.FocusEvent evt) {
        // Leaving the field empty resets the amount to "0,00". Otherwise the text is passed
        // through cambNumero and back through cambDecimal, so it keeps the same form as the other
        // amounts. Both paths disable the field again.
        if (txtExoneracion.getText().equals("")) {
            txtExoneracion.setText("0,00");
            txtExoneracion.setEnabled(false);
        } else {
            txtExoneracion.setText(ut.cambDecimal(ut.cambNumero(txtExoneracion.getText())));
            txtExoneracion.setEnabled(false);
        }
    }

    private void rbSininteresActionPerformed(java.awt.event.ActionEvent evt) {
        // Removes the interest shown in lbMontoatrasado from the total and swaps which radio is
        // enabled. Only the other choice can then be clicked, so the interest is never subtracted
        // or added twice. With a total of 150000 and interest of 12000, "con" shows 162000 and
        // "sin" returns to 150000.
        if (rbSininteres.isSelected()) {
            lbTotalcuota.setText(ut.cambDecimal(ut.cambNumero(lbTotalcuota.getText()) - (ut.cambNumero(lbMontoatrasado.getText()))));
            rbSininteres.setEnabled(false);
            rbConinteres.setEnabled(true);
        }
    }

    private void rbConinteresActionPerformed(java.awt.event.ActionEvent evt) {
        // Mirror of the "sin interes" handler: adds the shown interest once and disables this
        // radio until "sin" is chosen again.
        if (rbConinteres.isSelected()) {
            lbTotalcuota.setText(ut.cambDecimal(ut.cambNumero(lbTotalcuota.getText()) + (ut.cambNumero(lbMontoatrasado.getText()))));
            rbSininteres.setEnabled(true);
            rbConinteres.setEnabled(false);
        }
    }

    private void btnCobracuotaActionPerformed(java.awt.event.ActionEvent evt) {
        // For company code 53 this button charges the whole selected credit through entXCredito,
        // the same as F6, instead of a single installment.
        if(conf.getPc_empresa()==53)
        {
            entXCredito();
        }
        else
        {
            // modelo2 only has rows after a credit row was clicked (buscaCuotas), which also
            // guarantees listacuot belongs to that credit.
            if (modelo2.getRowCount() > 0) {
                int numeroVenta=Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
                String monedaa=tabla.getValueAt(tabla.getSelectedRow(),4).toString();
                int cuot = -1;
                // Picks the first installment in list order with getPagado() == 0; if every
                // installment is paid, cuot stays -1 and the "not found" message is shown.
                for (int c = 0; cuot < 0 && c < listacuot.size(); c++) {
                    VentacoutVO cuota = listacuot.get(c);
                    if (cuota.getPagado() == 0) {
                        cuot = c;
                        break;
                    }
                }
                int cobrador = 0;
                // Combo entries are built by addItemCobrador as "code - SURNAME, NAME", so the
                // text before " - " is the collector code; for "12 - SURNAME, NAME" this gives 12.
                String cobra = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
                String[] temp = new String[2];
                temp = cobra.split(" - ");
                cobrador = Integer.parseInt(temp[0]);
                if (cuot >= 0) {
                    VentacoutVO cuota = listacuot.get(cuot);
                    // Sets the fields totalpagar (installment balance plus optional interest and
                    // collector surcharge) and totalinteres, which the next lines pass to the
                    // payment dialog.
                    calculaInteresauto(cuot);
                    // The exoneration must be strictly below the amount due; with 100000 due, an
                    // exoneration of 100000 or more is refused.
                    if (ut.cambNumero(txtExoneracion.getText()) < totalpagar) {
                        FormCobrocliente cobro = new FormCobrocliente(this, true);
                        // Credits with sale number 0 have no ventacab header, so their currency
                        // code comes from the name shown in column 4 via Detallemoneda. Otherwise
                        // ven_moneda is read from the sale header.
                        if(numeroVenta==0)
                        {
                            cobro.setMoneda(Detallemoneda(monedaa));
                        }
                        else
                        {
                             cobro.setMoneda(monedaVenta(numeroVenta));
                        }
                        // Operation 4 charges one installment: it passes the credit and
                        // installment numbers, the amount due, the exoneration, the customer's
                        // cedula, the interest and the collection date text.
                        cobro.pagaCliente(4, cuota.getNumcredito(), usuario, 0, 0, totalpagar, ut.cambNumero(txtExoneracion.getText()), cuota.getNumcuota(), ut.trim(cuota.getCliente().getCedula()), totalinteres, txtFecha.getText());
                        // The exoneration is reset before the modal payment dialog opens, so a
                        // later charge never reuses the amount.
                        txtExoneracion.setText("0,00");
                        cobro.show();
                    } else {
                        JOptionPane.showMessageDialog(null, "Exoneracion no puede ser mayor a total a pagar!!!!");
                    }
                } else {
                    JOptionPane.showMessageDialog(null, "Cuotas a Pagar no encontradas!!!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor seleccionar credito a pagar!!!");
            }
        }

    }

    private void btnEntregaActionPerformed(java.awt.event.ActionEvent evt) {
            // F6 charges the whole selected credit regardless of company settings.
            entXCredito();       
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        // Clears customer, tables and totals, then returns focus to an empty customer code box.
        inicio();
    }

    private void btnBfacturaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBfactura.doClick();
        }
        botonGen(evt);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void tabla2KeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnCobracuotaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnEntregaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnExoneracionKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtExoneracionKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void chkCobradorKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void cmbCobradorKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtFechaFocusLost(java.awt.event.FocusEvent evt) {
        // Characters from index 6 on are the year slot of the dd/MM/yyyy mask. A two-digit year is
        // widened by 2000, so "05/03/24" becomes "05/03/2024" before validation.
        String anho = txtFecha.getText().substring(6).trim();
        if (anho.length() == 2) {
            int anhos = Integer.parseInt(anho);
            int an = (anhos + 2000);
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
        }
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        // With leniency off, impossible dates such as day 31 of month 02 are rejected instead of
        // rolled over, and the field falls back to the current date.
        df.setLenient(false);
        try {
            df.parse(txtFecha.getText());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            txtFecha.setValue(ut.fechaActual());
        }
    }

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter on the date reloads the credit list so that later interest sums use the new
            // date.
            btnBfactura.doClick();
        }

        botonGen(evt);
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
       // Checked when the window opens rather than in the constructor; a pc_feccobro of 0 lets the
       // collection date be changed, and any other value fixes it to today.
       if(conf.getPc_feccobro()==0)
       {
           txtFecha.setEditable(true);
       }
       else
       {
           txtFecha.setEditable(false);
       }
        // pc_boton1cobro and pc_boton2cobro equal to 0 hide the salary-advance and
        // supplier-payment buttons.
        if(conf.getPc_boton1cobro()==0)
        {
            jButton5.setVisible(false);
        }
        if(conf.getPc_boton2cobro()==0)
        {
            jButton7.setVisible(false);
        }
        txtCodCliente.requestFocus();
    }

    private void btnOtrosActionPerformed(java.awt.event.ActionEvent evt) {
        FormPagoFacturas f = new FormPagoFacturas(this, true);
        // Like the other side forms opened here, it receives usuario, which stays 0 unless Login
        // was called on this dialog.
        f.Login(usuario, true, null);
        f.show();
    }

    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // Column 3 is the credit number. With no row selected, getValueAt throws and the catch
            // shows the error message instead of voiding anything.
            int numcred = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 3).toString());
            DialogoAviso d = new DialogoAviso(this, true, "Desea anular cuenta Nro. " + numcred);
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                // The credit is soft-deleted by setting venc_borrado; the doClick then reloads the
                // list so the voided credit's row is rebuilt from the database.
                ut.executeSQLB("update ventacre set venc_borrado = 1 where venc_nro = " + numcred);
                btnBfactura.doClick();
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular credito de cliente;");
            e.printStackTrace();
        }

    }

    private void btnHsitorialActionPerformed(java.awt.event.ActionEvent evt) {

        FormHistorialpago fh = new FormHistorialpago(this, true);
        fh.Login(usuario, true, null);
        fh.show();

    }

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        FormAdelanto ad = new FormAdelanto(null, true);
        ad.Login(usuario, true, null);
        ad.show();
    }

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {
        FormProveedorPcre pagoprov = new FormProveedorPcre(null, true);
        // Unlike its neighbours, this form gets the user from Conexion.getUsua() rather than from
        // the usuario field.
        pagoprov.Login(Conexion.getUsua().getCodigo(), true, Conexion.getUsua());
        pagoprov.show();
    }

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
        FormGasto g = new FormGasto(null, true);
        g.Login(usuario, true, null);
        g.show();
    }

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {
        FormArqueoDG a = new FormArqueoDG(null, true);
        a.Login(usuario, true, null);
        a.show();
    }

    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {
        FormVehiculoGasto v = new FormVehiculoGasto(this, true, 0, usuario, 63);
        v.show();
    }

    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {
        FormBuscadorDeudasParaCorregir dialog = new FormBuscadorDeudasParaCorregir(null, true, usuario);
        // FormBuscadorDeudasParaCorregir is opened with tipo 2 here and with tipo 1 by jButton12.
        dialog.setTipo(2);
        dialog.setVisible(true);
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        // Only a double click on a non-empty table opens the choice; mousePressed has already
        // loaded the row's installments by then.
        if (evt.getClickCount() == 2 && tabla.getRowCount() > 0){
       
        Object[] opciones = {"Ver Cuota", "Ver Agenda"};

        // Option type -1 is JOptionPane.DEFAULT_OPTION. Closing the dialog returns -1, which
        // matches neither branch, so nothing opens.
        int seleccion = JOptionPane.showOptionDialog(null, "Selecciona una opci\u00f3n:", "",-1, JOptionPane.INFORMATION_MESSAGE,null, opciones,opciones[0] );
        // Column 0 is the sale number, column 3 the credit number; the cedula comes from the code
        // box, which holds the loaded customer's cedula.
        String NUMVENTA=(tabla.getValueAt(tabla.getSelectedRow(),0)).toString();
        String cedula = txtCodCliente.getText();
        String CREDITO=(tabla.getValueAt(tabla.getSelectedRow(),3)).toString();
        
        String articulos="";
        if(seleccion == 0)
        {
            FormListaCobros2 dialog = new FormListaCobros2(this, true);
            // Credits tied to a sale send each sold product's origin code to FormListaCobros2
            // through its static pasar.
            if(Integer.parseInt(NUMVENTA)>0)
            {
                List<VentadetVO> lis = DAOVenta.listaDetalle(Integer.parseInt(NUMVENTA));
                for (VentadetVO vendet : lis) {        
                    FormListaCobros2.pasar(vendet.getProducto().getCodorigen());
                }
            }
            else
            {
                try {
                DB.conecta();
                // Sale number 0 means no sale detail exists, so the product text is read from the
                // deuinicial row for this credit and sent as one description.
                String sql = "select dini_producto from deuinicial where dini_numcredito=" + CREDITO;
                DB.executeSQLQuery(sql);
                System.out.println("busca deuda: " + sql);
                if (DB.resultset.next()) {
                    articulos=ut.trim(DB.resultset.getString("dini_producto").toUpperCase());
                }
                FormListaCobros2.pasarDescripcion(articulos);
                }
                catch(Exception e){
                    JOptionPane.showMessageDialog(null, "Error buscar deuda inicial " + e);
                    e.printStackTrace();
                }
                finally{
                    DB.desconecta();
                }
            }
            // Credit, customer and permissions are handed over through static calls before show,
            // so they must be set before the modal dialog opens.
            FormListaCobros2.pasarDatos(Integer.parseInt(CREDITO), cedula, txtCliNombre.getText());
            FormListaCobros2.permisosliscobranza(usuario);
            dialog.show();
        }
        else if (seleccion == 1){
            FormBusLlamadasNew l = new FormBusLlamadasNew (this,true);
            // The agenda form is opened with its operation label set to "0" and then loads the
            // operations for this user and customer.
            l.lboperacionllamada.setText("0");
            l.numOperaciones(usuario, cedula);
            l.show();
            
        }
    } 
    }

    private void jButton11ActionPerformed(java.awt.event.ActionEvent evt) {
        FormCajaChica c = new FormCajaChica(null, true);
        c.Login(usuario, true, null);
        c.show();
    }

    private void jButton12ActionPerformed(java.awt.event.ActionEvent evt) {
        FormBuscadorDeudasParaCorregir dialog = new FormBuscadorDeudasParaCorregir(null, true, usuario);
        dialog.setTipo(1);
        dialog.setVisible(true);
    }

    private void jButton13ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void jButton14ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void btnCancelar1ActionPerformed(java.awt.event.ActionEvent evt) {
        inicio();
    }

    private void btnCancelar1KeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalir1ActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void btnSalir1KeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);

    }

    private void btnCancelar2ActionPerformed(java.awt.event.ActionEvent evt) {
        // Runs only when the credit table has rows. Each press flips the selected credit: ACTIVO
        // is blocked and BLOQUEADO is unblocked, and each change is audited.
        if(modelo.getRowCount()>0){
            try{
                // Despite the variable's name, this is column 3, the credit number, which the
                // updates match against venc_nro.
                int numeroVenta=Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(),3).toString());
                String estado=tabla.getValueAt(tabla.getSelectedRow(),5).toString().trim();
                String tipo=tabla.getValueAt(tabla.getSelectedRow(),6).toString().trim();
                        // estado was read before any update, so after a block the BLOQUEADO branch
                        // below cannot also run in the same press.
                        if(estado.equals("ACTIVO")){
                            // Blocking sets venc_cobrar to 1, which buscaCredito shows as
                            // BLOQUEADO. It also stores the reason index, today's date, the
                            // blocking user and the static motivo text. The WHERE also needs the
                            // typed customer code, so a credit of another customer is never
                            // touched.
                            String bloquear="UPDATE ventacre SET venc_moti = ? ,venc_horafecha = ? ,venc_usuariobloqueo = ?"
                                    + " , venc_bloqueoautomatico=0, venc_cobrar=1 ,venc_anulacion = ? where venc_cliente=? and venc_nro=?";
                            Connection conn = Conexion.conectar();
                            try {
                                PreparedStatement ps = conn.prepareStatement(bloquear);
                                ps.setInt(1, jComboBox1.getSelectedIndex());
                                ps.setString(2, String.valueOf(ut.fechaActual()));
                                ps.setInt(3, usuario);
                                ps.setString(4, String.valueOf(motivo));
                                ps.setString(5, txtCodCliente.getText().trim());
                                ps.setInt(6, numeroVenta);
                                ps.executeUpdate();
                                ps.close();
                            } finally {
                                // The connection is closed in finally even if the update throws;
                                // the exception then reaches the outer catch and no audit row is
                                // written.
                                conn.close();
                            }
                            Auditoria_desbloqueoVO auditoria_desbloqueo = new Auditoria_desbloqueoVO();
                            // The audit id is the current maximum plus one, read just before the
                            // insert.
                            auditoria_desbloqueo.setAud_id(DAOAuditoria_desbloqueo.max()+1);
                            auditoria_desbloqueo.setAud_tipo("BLOQUEO");
                            auditoria_desbloqueo.setAud_credito(numeroVenta);
                            auditoria_desbloqueo.setAud_usuario(usuario);
                            auditoria_desbloqueo.setAud_fecha(ut.fechaActual()+" "+ ut.getHora());
                            DAOAuditoria_desbloqueo.insert(auditoria_desbloqueo);
                            // inicio clears the screen, so the customer must be loaded again to
                            // see the new status.
                            inicio();
                        }
                        if (estado.equals("BLOQUEADO")) {
                            boolean habilitar=false;
                                
                                // Credits whose type text is "SECUESTRADOS - 19" can be unblocked
                                // only by user code 79; credits of any other type can be unblocked
                                // by any user.
                                if(tipo.equals("SECUESTRADOS - 19") && usuario==79){
                                    habilitar = true;
                                } else if (!tipo.equals("SECUESTRADOS - 19")) {
                                    habilitar = true;
                                }else{
                                    habilitar = false;
                                }
                                if(habilitar==true){
                                        Auditoria_desbloqueoVO auditoria_desbloqueo = new Auditoria_desbloqueoVO();
                                                auditoria_desbloqueo.setAud_id(DAOAuditoria_desbloqueo.max()+1);
                                                auditoria_desbloqueo.setAud_tipo("DESBLOQUEO");
                                                auditoria_desbloqueo.setAud_credito(numeroVenta);
                                                auditoria_desbloqueo.setAud_usuario(usuario);
                                                auditoria_desbloqueo.setAud_fecha(ut.fechaActual()+" "+ ut.getHora());
                                                auditoria_desbloqueo.setAud_maquina(ut.nombrePC());
                                        // Unblocking resets the block columns to 0 or empty and
                                        // sets venc_cobrar back to 0 (shown as ACTIVO). Unlike the
                                        // block update, it matches on the credit number alone.
                                        String blo="UPDATE ventacre SET venc_bloqueoautomatico = 0, venc_usuariobloqueo = 0, venc_moti = 0, "
                                    + "venc_horafecha = '', venc_cobrar=0, venc_anulacion = '' "
                                    + "where venc_nro="+numeroVenta;
                                        // The update runs before the audit insert; this unblock
                                        // record also stores the machine name, which the block
                                        // record above does not set.
                                        ut.executeSQL(blo);
                                        DAOAuditoria_desbloqueo.insert(auditoria_desbloqueo);
                                        inicio();
                                }else{
                                    // Only the restricted type reaches this message; nothing is
                                    // written in that case.
                                    JOptionPane.showMessageDialog(null,"NO ESTAS AUTORIZADO PARA DESBLOQUEAR CLIENTE SECUESTRADO");
                                }
                            
                        }
                
            }catch(Exception e){
                    e.printStackTrace();
            }
    }
    
    }

    private void btnCancelar2KeyPressed(java.awt.event.KeyEvent evt) {
    }



    /**
     * Standalone launch for testing the dialog: Login is never called, so usuario stays 0, and
     * closing the window ends the JVM.
     */
    public static void main(String args[]) {

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormBloquear dialog = new FormBloquear(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private javax.swing.ButtonGroup bgCredito;
    private javax.swing.JButton btnAnular;
    /**
     * Static and public, so other classes can doClick it to reload the credit list. Each new
     * dialog reassigns it in initComponents, so it refers to the most recently built dialog.
     */
    public static javax.swing.JButton btnBfactura;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnCancelar1;
    private javax.swing.JButton btnCancelar2;
    private javax.swing.JButton btnCobracuota;
    private javax.swing.JButton btnEntrega;
    private javax.swing.JButton btnExoneracion;
    private javax.swing.JButton btnHsitorial;
    private javax.swing.JButton btnOtros;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnSalir1;
    private javax.swing.JButton btnVercli;
    private javax.swing.JCheckBox chkCobrador;
    private javax.swing.JComboBox cmbCobrador;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton11;
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton13;
    private javax.swing.JButton jButton14;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel83;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel jLabelNumerofactura;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JSpinner jSpinner1;
    private javax.swing.JLabel lbDiasatrasados;
    private javax.swing.JLabel lbIntpagado;
    private javax.swing.JLabel lbMontoatrasado;
    private javax.swing.JLabel lbSaldofactura;
    private javax.swing.JLabel lbSaldofacturainteres;
    private javax.swing.JLabel lbTotalEntregado;
    private javax.swing.JLabel lbTotalcuota;
    private javax.swing.JLabel lbTotaldeuda;
    private javax.swing.JLabel lbTotalfactura;
    private javax.swing.JLabel lbTotalpagado;
    private javax.swing.JPanel paneInteres;
    private javax.swing.JRadioButton rbConinteres;
    private javax.swing.JRadioButton rbSininteres;
    private javax.swing.JTable tabla;
    private javax.swing.JTable tabla2;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextField txtExoneracion;
    private javax.swing.JFormattedTextField txtFecha;
    private DlgBuscadorCiente buscacli;
    /**
     * Amount due for the installment chosen by btnCobracuotaActionPerformed, set by
     * calculaInteresauto just before it is read.
     */
    private double totalpagar;
    /**
     * Sum of total credit minus down payment over all listed credits, rebuilt by buscaCredito.
     */
    private double totaldeuda;
    /**
     * Interest for the installment being charged, set by calculaInteresauto. The same-named local
     * in buscaCuotas does not touch it.
     */
    private double totalinteres;
    private utGen ut = new utGen();
    private ClienteVO cliente;
    /**
     * modelo backs the credit table; its rows are added in the same order as listacred, so a row
     * index doubles as a list index.
     */
    private TableModel modelo = new TableModel();
    /**
     * modelo2 backs the installment table and is switched between the eight-column installment
     * layout and the six-column judicial layout.
     */
    private TableModel modelo2 = new TableModel();
    private RenderCuota render = new RenderCuota();
    /**
     * Credits of the loaded customer, indexed like the credit table's rows; null after inicio or
     * inicio2 until buscaCredito runs.
     */
    List<VentacredVO> listacred = null;
    /**
     * Installments of the selected credit, indexed like the installment table's rows. entTotal and
     * entXCredito overwrite it with the list they charge.
     */
    List<VentacoutVO> listacuot = null;
    /**
     * Interest settings loaded once per dialog: getIntmora is the daily percentage on the balance,
     * getTipIcobro chooses between the percentage getIntcobrador and the fixed getMontocobrador
     * for the collector surcharge.
     */
    InteresVO inte = DAOInteres.buscaInt();
    /**
     * Logged-in user code, set only by Login. It is written as the blocking user, into the audit
     * rows, and passed to every form opened here.
     */
    private int usuario = 0;
    /**
     * Configuration read once per dialog: company code, date editability, button visibility and
     * the currency order come from here.
     */
    private PanControlVO conf = DAOPanControl.busca();
    private int moneda = 0;
    /**
     * Public static, so it is shared by every instance. Nothing in this class assigns it; its text
     * becomes venc_anulacion when a credit is blocked, and the right-click view shows it back.
     */
    public static String motivo = "";

    @Override
    public void buscaCliente(String codigo) {
        cliente = new ClienteVO();
        cliente.setCedula(buscacli.getCodigo());
        cliente = DAOCliente.buscarClienteReducido(cliente);
        if (cliente.getCodigo() > 0) {
            inicio2();
            txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
            txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
            txtCodCliente.setEnabled(false);
            btnBfactura.doClick();
        } else {
            txtCliNombre.setText("");
            JOptionPane.showMessageDialog(this, "Cliente no encontrado");
        }
    }

    /**
     * Sets both tables' headers and widths once. tabCuotas repeats the installment half because
     * buscaCuotas may replace that layout for judicial credits.
     */
    private void Tablas() {

        //Tabla cuota y credito
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.setModel(modelo);
        // Column positions are relied on elsewhere: 0 sale number, 3 credit number, 4 currency
        // name, 5 ACTIVO/BLOQUEADO, 6 operation type.
        String[] temp = new String[7];
        temp[0] = "NRO.";
        temp[1] = "FECHA";
        temp[2] = "ARTICULO";
        temp[3] = "NRO. CRED.";
        temp[4] = "MONEDA";
        temp[5] = "ESTADO";
        temp[6]="TIPO";
        modelo.setDataVector((Object[][]) null, temp);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100);

            //Tabla de cuotas
            tabla2.getTableHeader().setReorderingAllowed(false);
            tabla2.setModel(modelo2);
            String[] dat = new String[8];
            dat[0] = "NRO. CUOTA";
            dat[1] = "TOTAL";
            dat[2] = "ENTREGA";
            dat[3] = "NRO C";
            dat[4] = "VENCIMIENTO";
            dat[5] = "ESTADO";
            dat[6] = "SALDO";
            dat[7] = "ULT. P.";
            modelo2.setDataVector((Object[][]) null, dat);
            // Auto-resize is off, so the installment columns keep their set widths and the table
            // scrolls sideways.
            tabla2.setAutoResizeMode(tabla2.AUTO_RESIZE_OFF);
            tabla2.getColumnModel().getColumn(0).setPreferredWidth(5);
            tabla2.getColumnModel().getColumn(1).setPreferredWidth(100);
            tabla2.getColumnModel().getColumn(2).setPreferredWidth(100);
            tabla2.getColumnModel().getColumn(3).setMaxWidth(60);
            tabla2.getColumnModel().getColumn(4).setMinWidth(90);
            tabla2.getColumnModel().getColumn(5).setPreferredWidth(100);
            tabla2.getColumnModel().getColumn(6).setPreferredWidth(100);
            // The RenderCuota renderer draws every cell of the installment table; buscaCuotas
            // passes it column 4, the due date.
            tabla2.setDefaultRenderer(Object.class, render);

    }

    private void buscaCredito() {
        totaldeuda = 0;
        // Nothing happens without a loaded customer with a positive codigo and a non-empty code
        // box, so after inicio (cliente null) the list cannot be reloaded until a customer is
        // found again.
        if(cliente!=null){
        if (!txtCodCliente.getText().equals("")) {
            if (cliente.getCodigo() > 0) {
                listacred = DAOVentacred.listar(ut.trim(cliente.getCedula()));
                // The collector combo is rebuilt to select this customer's own collector; the
                // entry stays at the first collector if none matches.
                addItemCobrador(cliente.getCobrador());
                // Rows are removed from the last to the first so the remaining indexes stay valid
                // while deleting.
                for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                    modelo.removeRow(i);
                }
                listacuot = null;
                for (int i = 0; i < listacred.size(); i++) {
                    VentacredVO cred = listacred.get(i);
                    String articulos = "";
                    // Type 7 rows are labelled as judicial, types 1 and 8 get no product text, and
                    // every other type lists its sale's products joined with " - ". Two products
                    // TV and RADIO give "TV - RADIO - ".
                    if(cred.getTipoperacion()!=7)
                    {
                        if(cred.getTipoperacion()!=8&&cred.getTipoperacion()!=1)
                        {
                            List<VentadetVO> lis = DAOVenta.listaDetalle(cred.getNumventa());
                            for (VentadetVO vendet : lis) {
                                ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                                articulos = articulos.concat(ut.trim(pro.getDetalle()).toUpperCase() + " - ");
                            }
                        }
                    }
                    else
                    {
                        articulos="JUDICICALES";
                    }
                    String[] temp = new String[7];
                    temp[0] = String.valueOf(cred.getNumventa());
                    temp[1] = cred.getFecha();
                    temp[3] = String.valueOf(cred.getCodigo());
                    temp[2] = articulos;
                    // A sale number of 0 takes the currency from the credit's own code; otherwise
                    // it is read from the sale header.
                    if(cred.getNumventa()==0)
                    {
                        temp[4]=monedaDetalle(cred.getMoneda());
                    }
                    else
                    {
                       temp[4]=monedaVentaDetalle(cred.getNumventa());
                    }
                    // Any nonzero venc_cobrar value shows as BLOQUEADO; only 0 shows ACTIVO.
                    if(cred.getCobrar()==0)
                    {
                        temp[5]="ACTIVO";
                    }
                    else
                    {
                        temp[5]="BLOQUEADO";
                    }
                    temp[6]=ut.tipoOperacion(cred.getTipoperacion());
                    
                    modelo.addRow(temp);
                    // The debt adds each credit's total minus its down payment; credits of 1000000
                    // with 200000 down and 500000 with none give 1300000.
                    totaldeuda = totaldeuda + cred.getTotalcredit() - cred.getEntrega();
                }
                lbTotaldeuda.setText(ut.cambDecimal(totaldeuda));
            }
            }
        }
    }

    private void buscaCuotas() {
       
        // The selected table row is used directly as the listacred index, which holds because rows
        // were added in list order and the table is not sorted.
        VentacredVO cred = listacred.get(Integer.valueOf(tabla.getSelectedRow()));
        lbTotalEntregado.setText(ut.cambDecimal(ut.aCambio(cred.getEntrega(), moneda)));
        lbTotalfactura.setText(ut.cambDecimal(ut.aCambio(cred.getTotalcredit(), moneda)));
        lbSaldofactura.setText(ut.cambDecimal(ut.aCambio(cred.getTotalcredit() - cred.getEntrega(), moneda)));
        if (cred.getCobrador() == 0) {
        }
        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
            modelo2.removeRow(i);
        }
        // The installments are loaded by the credit number in column 3, not by the listacred
        // entry, though both come from the same row.
        int credito = Integer.parseInt((String) tabla.getValueAt(tabla.getSelectedRow(), 3));
        render.setColum(4);
        double totalpagado = 0;
        listacuot = DAOVentacuota.listaCuotas(credito);
        String cobra = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
        String[] temp = new String[2];
        temp = cobra.split(" - ");
        // The collector code parsed from the combo decides below whether the surcharge is added.
        int cobrador = Integer.parseInt(temp[0]);
        
        if(cred.getTipoperacion()!=7){
        // tabCuotas must run before rows are added, because a previous judicial credit may have
        // left the model with six columns.
        tabCuotas();
        double total = 0.0;
        double totalinteres = 0;
        for (int i = 0; i < listacuot.size(); i++) {
            VentacoutVO cuota = listacuot.get(i);
            // totalpagado sums what was already delivered on every installment and ends up in
            // lbTotalpagado.
            totalpagado = totalpagado + cuota.getEntregado();
            String[] dat = new String[8];
            dat[0] = String.valueOf(cuota.getCodigo());
            dat[1] = ut.cambDecimal(ut.aCambio(cuota.getTotalpagar(), moneda));
            dat[2] = ut.cambDecimal(ut.aCambio(cuota.getEntregado(), moneda));
            dat[3] = String.valueOf(cuota.getNumcuota());
            dat[4] = cuota.getFechavencimiento();
            if (cuota.getPagado() == 0) {
                dat[5] = "PENDIENTE";
            } else {
                dat[5] = "PAGADO";
            }
            dat[6] = ut.cambDecimal(ut.aCambio(cuota.getTotalpagar() - cuota.getEntregado(), moneda));
            if (cuota.getEntregado() > 0) {
                dat[7] = ut.trim(cuota.getVcta_fechaultpago());
            } else {
                dat[7] = "----";
            }
            modelo2.addRow(dat);
            double totinte2=0;
            // Interest applies to an unpaid installment when comparaFecha(collection date, last
            // payment date) is negative, or to any installment that already carries stored
            // interest. Unlike entXCredito and calculaInteresauto, there is no minimum day count
            // here.
            if ((cuota.getPagado() == 0 && ut.comparaFecha(ut.stringData(txtFecha.getText()), ut.stringData(cuota.getVcta_fechaultpago())) < 0) || cuota.getVcta_interes() > 0) {
                    int dias = ut.comparaFecha(ut.stringData(cuota.getVcta_fechaultpago()), ut.stringData(txtFecha.getText()));
                    // Interest is balance × daily rate / 100 × days, plus stored interest. A
                    // balance of 100000 at a rate of 0.1 for 10 days gives 1000.
                    totinte2 = (((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora()) / 100) * dias;
                    totinte2 = totinte2 + cuota.getVcta_interes();
            }            
            total = total + totinte2;
            // Collector codes above 1 add a surcharge on each unpaid installment: a percentage of
            // its balance when getTipIcobro is 1, otherwise the fixed amount. With a balance of
            // 100000 at 5 this is 5000.
            if(cobrador>1&&cuota.getPagado()==0)
            {
                if(inte.getTipIcobro()==1)
                {
                    total=total+((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntcobrador())/ 100;
                }
                else
                {
                    total=total+inte.getMontocobrador();
                }
            }
            // This local totalinteres shadows the field, so this sum is not the value
            // btnCobracuotaActionPerformed passes on.
            totalinteres=totalinteres+totinte2;
            total = total + (cuota.getTotalpagar() - cuota.getEntregado());
        }
        // The shown total is balance plus interest plus surcharge over all installments; the
        // example above gives 106000. It is not converted with moneda, unlike the other labels.
        lbSaldofacturainteres.setText(ut.cambDecimal(total));
        }
        else
        {         
            // Judicial credits (type 7) show their judicial rows in a six-column layout instead of
            // installments.
            tabla2.getTableHeader().setReorderingAllowed(false);
            DefaultTableModel t = (DefaultTableModel) tabla2.getModel();
            String[] dat = new String[6];
            dat[0] = "NRO. OPERACION";
            dat[1] = "TOTAL";
            dat[2] = "ENTREGA";
            dat[3] = "NRO. DEUDA";
            dat[4] = "MOTIVO";
            dat[5] = "ESTADO";
            t.setDataVector((Object[][]) null, dat);
            tabla2.getColumnModel().getColumn(0).setPreferredWidth(5);
            tabla2.getColumnModel().getColumn(1).setPreferredWidth(100);
            tabla2.getColumnModel().getColumn(2).setPreferredWidth(100);
            tabla2.getColumnModel().getColumn(3).setPreferredWidth(100);
            tabla2.getColumnModel().getColumn(4).setPreferredWidth(100);
            tabla2.getColumnModel().getColumn(5).setPreferredWidth(100);
            
           Connection conn = null;
           try {
               
            conn = Conexion.conectar();
            // The query starts from the customer's non-deleted judicial rows, joins the customer's
            // type 7 credit and that credit's installment whose number equals ju_cuota, and binds
            // the trimmed cedula twice.
            String sql = "select ju_nro, ju_monto, ju_cuota, ju_tipoperacion, vcta_pagado, vcta_totcuota,vcta_numcuota, vcta_entrega, venc_nro, venc_tipoperacion from judiciales left join ventacre on (trim(venc_cliente)=?"
                    +" and venc_tipoperacion = 7) left join vencuota on (vcta_numcuota=ju_cuota and vcta_nrocredito=venc_nro)  where ju_borrado = 0 and trim(ju_cliente)=?";
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, ut.trim(cliente.getCedula()));
            ps.setString(2, ut.trim(cliente.getCedula()));
            ResultSet rs = ps.executeQuery();
            int i=0;
            while (rs.next()) {
                i++;
                totalpagado=totalpagado+rs.getDouble("vcta_entrega");
                // This local motivo shadows the static field of the same name, so it does not
                // change the reason written when blocking.
                String motivo = "";
                int mot = rs.getInt("ju_tipoperacion");
                // With no matching installment, the left join gives SQL NULL, which getInt returns
                // as 0, so such rows show PENDIENTE and zero amounts.
                int estadosit = rs.getInt("vcta_pagado");
                
                // Reason codes 1, 2 and 3 get a label; any other code leaves the column blank.
                if (mot == 1){
                    motivo = "HONORARIO";
                }
                if (mot == 2){
                    motivo = "NOTIFICACION";
                }
                if (mot == 3){
                    motivo = "EMBARGO";
                }
                String estado="";
                if(estadosit==0){
                    estado="PENDIENTE";
                }else{
                    estado="PAGADO";
                }
                
                Object[] nuevo = { String.valueOf(rs.getInt("ju_nro")),
                    ut.cambDecimal(rs.getDouble("vcta_totcuota")),
                    ut.cambDecimal(rs.getDouble("vcta_entrega")),
                    String.valueOf(rs.getInt("vcta_numcuota")),
                    motivo,estado,};
		t.addRow(nuevo);
                
            }
            rs.close();
            ps.close();
            }
           catch(Exception e){
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
           }
           finally{
               try {
                   if (conn != null) {
                       conn.close();
                   }
               } catch (Exception e) {
                   e.printStackTrace();
               }
           }
        }
        // Every load resets the interest choice to "sin interes" and unticks the collector box.
        chkCobrador.setSelected(false);
        rbSininteres.setSelected(true);
        lbTotalpagado.setText(ut.cambDecimal(ut.aCambio(totalpagado, moneda)));
    }

    private void calculaInteres() {

        // The installment table row is used as the listacuot index, which holds because
        // buscaCuotas added rows in list order.
        VentacoutVO cuota = listacuot.get(tabla2.getSelectedRow());
        // This test compares against the due date, while buscaCuotas and entXCredito compare
        // against the last payment date.
        if ((cuota.getPagado() == 0 && ut.comparaFecha(ut.stringData(txtFecha.getText()), ut.stringData(cuota.getFechavencimiento())) < 0) || cuota.getVcta_interes() > 0) {
            // Two counts are kept: dias (since the last payment) drives the interest amount, while
            // diasreales (since the due date) is only displayed.
            int dias = ut.comparaFecha(ut.stringData(cuota.getVcta_fechaultpago()), ut.stringData(txtFecha.getText()));
            int diasreales = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(txtFecha.getText()));
            lbDiasatrasados.setText(String.valueOf(diasreales));
            // Balance × daily rate / 100 × days plus stored interest; 50000 at 0.2 for 15 days
            // gives 1500 before the stored part.
            double totinte = ((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora()) / 100 * dias;
            totinte = totinte + cuota.getVcta_interes();
            lbMontoatrasado.setText(ut.cambDecimal((ut.aCambio(totinte, moneda))));
            lbIntpagado.setText(ut.cambDecimal(cuota.getVcta_entinteres()));
            // Only "con interes" is left clickable. setSelected does not fire the radios'
            // ActionListeners, so re-selecting "sin" here does not subtract anything from the
            // total.
            rbConinteres.setEnabled(true);
            rbSininteres.setEnabled(false);
            rbSininteres.setSelected(true);
            chkCobrador.setSelected(false);
        } else {
            lbDiasatrasados.setText("0");
            lbMontoatrasado.setText("0,00");
            lbIntpagado.setText("0,00");
            rbConinteres.setEnabled(true);
            rbSininteres.setEnabled(false);
            rbSininteres.setSelected(true);
            chkCobrador.setSelected(false);

        }

        // The total is set after the interest label and always starts without interest; clicking
        // "con interes" then adds lbMontoatrasado once.
        lbTotalcuota.setText(ut.cambDecimal(ut.aCambio(cuota.getTotalpagar()-cuota.getEntregado(), moneda)));

    }

    private void calculaInteresauto(int row) {
        // Both result fields are reset first, so a previous installment's values never leak into
        // this one.
        totalinteres=0;
        VentacoutVO cuota = listacuot.get(row);
        totalpagar = cuota.getTotalpagar() - cuota.getEntregado();
        int i = tabla.getSelectedRow();
        String cod = (String) tabla.getValueAt(i, 0);
        String[] temp = cod.split(" - ");
        // Interest is considered only when the installment table has rows and the last payment
        // date passes fechaCorrecta.
        if (tabla2.getRowCount() > 0 && ut.fechaCorrecta(ut.trim(cuota.getVcta_fechaultpago()))) {

            if ((cuota.getPagado() == 0 && ut.comparaFecha(ut.stringData(txtFecha.getText()), ut.stringData(cuota.getVcta_fechaultpago())) < 0) || cuota.getVcta_interes() > 0) {

                int dias = ut.comparaFecha(ut.stringData(cuota.getVcta_fechaultpago()), ut.stringData(txtFecha.getText()));
                lbDiasatrasados.setText(String.valueOf(dias));
                // Interest is charged only above 5 days: 4 days adds nothing, 10 days adds the
                // full 10-day interest, and only while "con interes" is selected.
                if (dias > 5) {
                    double totinte = ((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora()) / 100 * dias;
                    totinte = totinte + cuota.getVcta_interes();
                    if (rbConinteres.isSelected()) {
                        totalpagar = totalpagar + totinte;
                        totalinteres=totinte;
                    }
                }
            }

        }
        // The surcharge here depends on the customer's own collector code (anything but 1) and a
        // positive installment number, not on the combo. A balance of 200000 at 3 percent adds
        // 6000.
        if (cliente.getCobrador() != 1) {
            if(cuota.getNumcuota()>0)
            {
                if(inte.getTipIcobro()==1)
                {
                    totalpagar=totalpagar+((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntcobrador())/ 100;
                }
                else
                {
                    totalpagar=totalpagar+inte.getMontocobrador();
                }
            }
        }

    }

    /**
     * Required by an implemented interface; this dialog opens FormCobrocliente itself and does
     * nothing when called back here.
     */
    @Override
    public void pagaCliente(int operacion, int numcredito, int usuario, int vendedor, int cobrador, double total, double saldo, int numcuo, String cli, double interes, String fecha) {

    }

    private void inicio() {
        // Full reset: cliente is set to null, so buscaCredito does nothing until a customer is
        // found again, and focus ends in an empty, enabled code box.
        cliente = null;
        listacred = null;
        listacuot = null;
        cmbCobrador.setEnabled(false);
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        rbConinteres.setEnabled(false);
        rbSininteres.setEnabled(false);
        rbSininteres.setSelected(true);
        chkCobrador.setEnabled(true);
        chkCobrador.setSelected(false);
        txtCliNombre.setText("");
        txtCodCliente.setText("");
        txtCodCliente.setEnabled(false);
        txtExoneracion.setText("0,00");
        lbTotalEntregado.setText("0,00");
        lbDiasatrasados.setText("0");
        lbMontoatrasado.setText("0,00");
        lbSaldofactura.setText("0,00");
        lbTotalcuota.setText("0,00");
        lbTotalfactura.setText("0,00");
        lbTotalpagado.setText("0,00");
        lbTotaldeuda.setText("0,00");
        lbSaldofacturainteres.setText("0,00");
        jLabelNumerofactura.setText("SIN FACTURA");
        cmbMoneda.setSelectedIndex(0);
        cmbMoneda.requestFocus();
        // The combo may be empty if no collectors were listed; setSelectedIndex(0) on an empty
        // combo would throw.
        if(cmbCobrador.getItemCount()>0)
        {
            cmbCobrador.setSelectedIndex(0);
        }
        txtCodCliente.setEnabled(true);
        txtCodCliente.requestFocus();
    }

/**
 * Reset used just before a new customer is shown. Unlike inicio, it keeps cliente, clears both
 * tables and leaves the code box empty and disabled for the caller to refill.
 */
private void inicio2() {
        listacred = null;
        listacuot = null;
        cmbCobrador.setEnabled(false);
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
            modelo2.removeRow(i);
        }
        rbConinteres.setEnabled(false);
        rbSininteres.setEnabled(false);
        rbSininteres.setSelected(true);
        chkCobrador.setEnabled(true);
        chkCobrador.setSelected(false);
        txtCliNombre.setText("");
        txtCodCliente.setText("");
        txtCodCliente.setEnabled(false);
        txtExoneracion.setText("0,00");
        lbTotalEntregado.setText("0,00");
        lbDiasatrasados.setText("0");
        lbMontoatrasado.setText("0,00");
        lbSaldofactura.setText("0,00");
        lbSaldofacturainteres.setText("0,00");
        lbTotalcuota.setText("0,00");
        lbTotalfactura.setText("0,00");
        lbTotalpagado.setText("0,00");
        lbTotaldeuda.setText("0,00");
        cmbMoneda.setSelectedIndex(0);
        cmbMoneda.requestFocus();
        if(cmbCobrador.getItemCount()>0)
        {
            cmbCobrador.setSelectedIndex(0);
        }
    }

    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        // usuario is set only when login is true, and the void button check is repeated with the
        // real user because the constructor ran it with 0.
        if (login) {
            usuario = usuarios;
            ocultaAnular();
        }
    }

    @Override
    public void actualizaCred() {
        buscaCredito();
    }

    /**
     * Shared shortcut table for every key handler: F3 search, F4 exoneration, F5 installment
     * charge, F6 credit charge, F7 other income, F8 reset, F11 or Escape close, F2 payment
     * history. Each fires through doClick, so the button's own handler runs.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnExoneracion.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnCobracuota.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F6) {
            btnEntrega.doClick();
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
        if (e.getKeyCode() == KeyEvent.VK_F7) {
            btnOtros.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F2) {
            btnHsitorial.doClick();
        }
    }

    private void addItemCobrador(int cod) {
        // The combo is emptied first, so it lists each collector once however often this is
        // called.
        cmbCobrador.removeAllItems();
        EmpleadoVO empleado = new EmpleadoVO();
        // A positive cod is matched against the listed codes and its entry selected. If none
        // matches, or cod is 0 or less, the first entry is selected.
        if (cod > 0) {
            empleado.setCodigo(cod);
        }
        if (empleado.getCodigo() > 0) {
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                EmpleadoVO v = lista.get(i);
                // Entries are written as "code - SURNAME, NAME", the format every caller splits on
                // " - " to get the code back.
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
                if (empleado.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbCobrador.setSelectedIndex(index);

        } else {
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
            }
            if (cmbCobrador.getItemCount() > 0) {
                cmbCobrador.setSelectedIndex(0);
            }
        }
    }

    /**
     * Charges all of the customer's credits at once: it reloads each credit's installments, sums
     * balances plus interest when "con interes" is selected, and calls FormCobrocliente with
     * operation 5 and credit 0.
     */
    private void entTotal() {
        if (modelo.getRowCount() > 0) {
            double total = 0.0;
            double totinte = 0.0;
            for (int i = 0; i < listacred.size(); i++) {
                // listacuot is overwritten for each credit, so after the loop it holds the last
                // credit's installments.
                listacuot = DAOVentacuota.listaCuotas(listacred.get(i).getCodigo());
                totinte = 0.0;
                for (int c = 0; c < listacuot.size(); c++) {
                    double totinte2=0;
                    VentacoutVO cuota = listacuot.get(c);
                    if ((cuota.getPagado() == 0 && ut.comparaFecha(ut.stringData(txtFecha.getText()), ut.stringData(cuota.getVcta_fechaultpago())) < 0) || cuota.getVcta_interes() > 0) {

                        int dias = ut.comparaFecha(ut.stringData(cuota.getVcta_fechaultpago()), ut.stringData(txtFecha.getText()));
                        totinte2 = (((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora()) / 100) * dias;
                        totinte2 = totinte2 + cuota.getVcta_interes();
                        totinte = totinte + totinte2;
                    }
                    // With "sin interes" the running interest is zeroed, so only balances are
                    // summed and no interest is passed on.
                    if (rbConinteres.isSelected()) {
                        total = total + totinte2;
                    } else {
                        totinte = 0.0;
                    }

                    total = total + (cuota.getTotalpagar() - cuota.getEntregado());
                }
            }
            int cobrador = 0;
            String cobra = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
            String[] temp = new String[2];
            temp = cobra.split(" - ");
            cobrador = Integer.parseInt(temp[0]);
            // As elsewhere, the exoneration must be strictly below the total, or no payment dialog
            // opens.
            if (ut.cambNumero(txtExoneracion.getText()) < total) {
                FormCobrocliente cobro = new FormCobrocliente(this, true);
                cobro.pagaCliente(5, 0, usuario, 1, cobrador, total, ut.cambNumero(txtExoneracion.getText()), 0, ut.trim(txtCodCliente.getText()), totinte, txtFecha.getText());
                txtExoneracion.setText("0,00");
                cobro.show();
            } else {
                JOptionPane.showMessageDialog(null, "Exoneraion no  puede ser mayor a total!!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "Nose encontraron creditos para entrega!!!");
        }
    }

    /**
     * Charges the selected credit in one payment: all installment balances, plus collector
     * surcharges and optional interest for non-judicial credits, then FormCobrocliente with
     * operation 5 and this credit's number.
     */
    private void entXCredito() {

        if (modelo.getRowCount() > 0) {
            double total = 0.0;
            double totinte = 0.0;
            int index=0;
            int row = tabla.getSelectedRow();
            // The sale number and currency name are read from the selected row before the row
            // check below.
            int numeroVenta=Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(),0).toString());
            String monedaa=tabla.getValueAt(tabla.getSelectedRow(),4).toString();
            
            
           
            if (row != -1) {

                int crenum = Integer.parseInt((String) tabla.getValueAt(row, 3));
                // The credit is found in listacred by number rather than by row index; if several
                // match, the last one wins, and with no match the index stays 0.
                for (int s=0;s<listacred.size();s++)
                {
                    VentacredVO ven=listacred.get(s);
                    if(ven.getCodigo()==crenum)
                    {
                        index=s;
                    }
                }

                int cobrador = 0;
                String cobra = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
                String[] temp = new String[2];
                temp = cobra.split(" - ");
                cobrador = Integer.parseInt(temp[0]);
                // Only a credit whose getCancelado is 0 is summed. For a settled credit the total
                // stays 0, so any exoneration not below 0 fails the check and the message is
                // shown.
                if (listacred.get(index).getCancelado() == 0) {

                    listacuot = DAOVentacuota.listaCuotas(listacred.get(index).getCodigo());
                    totinte = 0.0;

                    for (int c = 0; c < listacuot.size(); c++) {

                        double totinte2=0;
                        VentacoutVO cuota = listacuot.get(c);
                        // Judicial credits (type 7) add only their plain balances: no interest and
                        // no collector surcharge.
                        if (listacred.get(index).getTipoperacion() != 7) {
                            if ((cuota.getPagado() == 0 && ut.comparaFecha(ut.stringData(txtFecha.getText()), ut.stringData(cuota.getVcta_fechaultpago())) < 0) || cuota.getVcta_interes() > 0) {
                                int dias = ut.comparaFecha(ut.stringData(cuota.getVcta_fechaultpago()), ut.stringData(txtFecha.getText()));
                                // Interest counts only above 5 days since the last payment; 10
                                // days on a 100000 balance at 0.1 adds 1000 plus stored interest.
                                if (dias > 5) {
                                    totinte2 = (((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora()) / 100) * dias;
                                    totinte2 = totinte2 + cuota.getVcta_interes();
                                    totinte = totinte + totinte2;
                                }
                            }
                            // The surcharge follows the combo's collector code (above 1) for each
                            // unpaid installment. Two unpaid balances of 100000 with a fixed 5000
                            // give 210000 in all.
                            if(cobrador>1&&cuota.getPagado()==0)
                            {
                                if(inte.getTipIcobro()==1)
                                {
                                    total=total+((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntcobrador())/ 100;
                                }
                                else
                                {
                                    total=total+inte.getMontocobrador();
                                }
                            }
                        }

                        // With "sin interes" the running interest is zeroed on every pass, so
                        // nothing of it reaches the total or the interest argument.
                        if (rbConinteres.isSelected()) {
                            total = total + totinte2;
                        } else {
                            totinte = 0.0;
                        }

                        total = total + (cuota.getTotalpagar() - cuota.getEntregado());
                    }

                }

                if (ut.cambNumero(txtExoneracion.getText()) < total) {
                    FormCobrocliente cobro = new FormCobrocliente(this, true);
                    // Currency choice as in btnCobracuotaActionPerformed: sale number 0 uses the
                    // column 4 name, and otherwise the sale header's code is read.
                    if(numeroVenta==0)
                    {
                        cobro.setMoneda(Detallemoneda(monedaa));
                    }
                    else
                    {
                         cobro.setMoneda(monedaVenta(numeroVenta));
                    }
                    // The code box text is passed untrimmed here, while the installment charge
                    // passes the trimmed cedula.
                    cobro.pagaCliente(5, crenum, usuario, 1, cobrador, total, ut.cambNumero(txtExoneracion.getText()), 0, txtCodCliente.getText(), totinte, txtFecha.getText());
                    txtExoneracion.setText("0,00");
                    cobro.show();
                } else {
                    JOptionPane.showMessageDialog(null, "Exoneraion no  puede ser mayor a total!!!!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor seleccionar credito a Cobrar!!!!");

            }
        } else {
            JOptionPane.showMessageDialog(null, "Nose encontraron creditos para entrega!!!");

        }

    }

    /**
     * Restores the eight-column installment layout on modelo2; needed because the judicial branch
     * of buscaCuotas replaces the columns with six.
     */
    private void tabCuotas() {
        tabla2.getTableHeader().setReorderingAllowed(false);
        tabla2.setModel(modelo2);
        String[] dat = new String[8];
        dat[0] = "NRO. CUOTA";
        dat[1] = "TOTAL";
        dat[2] = "ENTREGA";
        dat[3] = "NRO C";
        dat[4] = "VENCIMIENTO";
        dat[5] = "ESTADO";
        dat[6] = "SALDO";
        dat[7] = "ULT. P.";
        modelo2.setDataVector((Object[][]) null, dat);
        tabla2.setAutoResizeMode(tabla2.AUTO_RESIZE_OFF);
        tabla2.getColumnModel().getColumn(0).setPreferredWidth(5);
        tabla2.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(3).setMaxWidth(60);
        tabla2.getColumnModel().getColumn(4).setMinWidth(90);
        tabla2.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(6).setPreferredWidth(100);
        tabla2.setDefaultRenderer(Object.class, render);
    }

    private void cmbMoneda() {
        try {

            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";
            // pc_moneda 0 to 4 decides which currency is listed first, swapping it with GUARANI.
            // For 2 the list reads "1 - REAL", "2 - DOLAR", "3 - GUARANI". Any other value leaves
            // the names empty, as in "1 - ".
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

            // Rebuilding the items fires the item listener, so moneda ends as 0, the first listed
            // currency, after this runs.
            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1" + " - " + moneda1);
            cmbMoneda.addItem("2" + " - " + moneda2);
            cmbMoneda.addItem("3" + " - " + moneda3);
            cmbMoneda.addItem("4" + " - " + moneda4);
            cmbMoneda.addItem("5" + " - " + moneda5);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }

    private void ocultaAnular() {
        // The user is looked up again on every call, so the result follows the current usuario.
        UsuarioVO us = DAOUsuario.buscaUsuaxcod(usuario);
        // For company codes 43 and 21, the void button stays visible only for user codes of 1 or
        // less; for every other company it is hidden. Nothing here shows it again once hidden.
        if (conf.getPc_empresa() == 43 || conf.getPc_empresa() == 21) {

            if (us.getCodigo() > 1) {
                btnAnular.setVisible(false);
            }
        } else {
            btnAnular.setVisible(false);
        }

    }

    private String buscanumerofactura(int numeroventa) {
        // "SIN FACTURA" is returned when no non-deleted sale header matches, and also after the
        // error message when the query fails.
        String numerofact = "SIN FACTURA";
        try {
            Connection conn = Conexion.conectar();
            String sql = "select ven_numerofactura from ventacab where ven_nro = " + numeroventa + " and ven_borrado = 0";
            PreparedStatement ps = conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                numerofact = ut.trim(rs.getString("ven_numerofactura"));
            }
            ps.close();
            rs.close();
            conn.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar numero de factura");
            ex.printStackTrace();
        }
        return numerofact;
    }
    
    /**
     * Returns the sale header's currency code, or 0 when no header exists or the query fails.
     */
    private int  monedaVenta(int codigo)
    {
        int monedaFinal = 0;
        try{
            Connection con = Conexion.conectar();
            String sql = "select ven_moneda from ventacab where ven_nro = " + codigo;
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            if (rs.next()){
                monedaFinal = rs.getInt("ven_moneda");
            }
            rs.close();
            con.close();
        } catch(Exception e){
            e.printStackTrace();
        }
        return monedaFinal;
    }
    
    private String monedaVentaDetalle(int codigo)
    {
        int monedaFinal = 0;
        String volver="";
        try{
            Connection con = Conexion.conectar();
            String sql = "select ven_moneda from ventacab where ven_nro = " + codigo;
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            if (rs.next()){
                monedaFinal = rs.getInt("ven_moneda");
            }
            rs.close();
            con.close();
        } catch(Exception e){
            e.printStackTrace();
        }
        // Codes 1, 2 and 3 map to GUARANI, DOLAR and REAL; any other code, including the 0 left
        // when no header is found, yields EURO.
        if(monedaFinal == 1) {
            volver = "GUARANI";
        } else if (monedaFinal == 2) {
            volver = "DOLAR";
        } else if (monedaFinal == 3) {
            volver = "REAL";
        }else{
            volver = "EURO";
        }
        return volver;
    }
    
    /**
     * Same mapping as monedaVentaDetalle, applied to a code already at hand, for credits with sale
     * number 0.
     */
    private String monedaDetalle(int codigo)
    {
        int monedaFinal = codigo;
        String volver="";
        if(monedaFinal == 1) {
            volver = "GUARANI";
        } else if (monedaFinal == 2) {
            volver = "DOLAR";
        } else if (monedaFinal == 3) {
            volver = "REAL";
        }else{
            volver = "EURO";
        }
        return volver;
    }
    
    /**
     * Turns a currency name from column 4 back into a code: GUARANI 1, DOLAR 2, REAL 3, PESO 4,
     * and anything else 5.
     */
    private int Detallemoneda(String codigo)
    {
        int monedaFinal = 0;
        String volver = codigo;
        
        if(volver=="GUARANI") {
            monedaFinal = 1;
        } else if (volver=="DOLAR") {
            monedaFinal = 2;
        } else if (volver=="REAL") {
            monedaFinal = 3;
        }else if(volver=="PESO"){
            monedaFinal = 4;
        }else{
            monedaFinal = 5;
        }
        return monedaFinal;
    }
    /**
     * Counts days between today and the due date of the credit's lowest-numbered unpaid,
     * non-deleted installment. The due date is stored as dd/mm/yyyy text, hence to_date. An
     * installment ten days past due gives 10; with no such installment the result is 0.
     */
    private int diasDeAtraso(int codigo){
            
        int volver = 0;
        try{
            
            DB.conecta();
            // Subtracting a date from current_date in the SQL yields a whole day count, read back
            // with getInt.
            String sql = "select current_date - to_date(vcta_fechavenci,'dd/mm/yyyy') as dias "
                    + " from vencuota where vcta_pagado = 0 and vcta_borrado = 0 AND vcta_nrocredito = " 
                    + codigo +  " order by vcta_numcuota limit 1";
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                volver = DB.resultset.getInt("dias");
            }
            DB.desconecta();
        } catch(Exception e){
            e.printStackTrace();
        }
        System.out.println("dias-> " + volver);
        return volver;
    }
}
