/*
 * Runs a modal dialog that cancels ("desistir") a client's vehicle credit account and puts the
 * vehicle back into stock. A client is chosen by cedula, either by pressing Enter in txtCodCliente
 * or through the search dialog that calls buscaCliente; inicio2 clears the form, then buscaCredito
 * fills the table model modelo with one row per eligible credit. Pressing on a row loads the
 * vehicle chasis, and the "Actualizar" button checks the choices, then runs confirmarOperacion on
 * one CadConexion connection with autocommit off, so every update is committed or rolled back
 * together. After a commit it prints the refund receipt and, if asked, the contract, then inicio
 * resets the form. Shared state includes cliente, modelo, the operator code usuario (set by the
 * Login callback) and the configuration loaded when the dialog is built.
 */
package formularios;

import Controler.DAOCliente;
import Controler.DAOCotizacion;
import Controler.DAOGasto;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Controler.DAOVentacred;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.GastoVO;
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
import Util.NtoLetras;
import Util.RenderCuota;
import Util.ReportRecAdelanto;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import jdbc.CadConexion;
import jdbc.Conexion;
import jdbc.DB;

public class FormDesistir extends javax.swing.JDialog implements InterfaceClientes, InterfaceCobroCliente, InterfaceSeguridad, InterfaceCobrocred {
    /**
     * Helper used throughout for trimming, parsing and formatting numbers, filtering keys and
     * getting the current date and PC name.
     */
    private utGen ut = new utGen();
    /**
     * Client currently loaded. It is null after inicio, and buscaCredito only lists credits when
     * it is non-null with a positive codigo.
     */
    private ClienteVO cliente;
    /**
     * Backs tabla with the seven columns set in Tablas. Handlers read cells by position: 0 sale
     * number, 1 credit number, 4 balance, 5 currency.
     */
    private TableModel modelo = new TableModel();
    private TableModel modelo2 = new TableModel();
    private RenderCuota render = new RenderCuota();
    /**
     * Filled by buscaCredito with the client's credits, and reset to null by inicio and inicio2.
     */
    List<VentacredVO> listacred = null;
    List<VentacoutVO> listacuot = null;
    /**
     * Interest settings loaded once, when the dialog instance is created.
     */
    InteresVO inte = DAOInteres.buscaInt();
    /**
     * Operator code, 0 until the Login callback sets it. It is written into the expense record and
     * into the ventacre audit columns.
     */
    private int usuario = 0;
    /**
     * Control-panel configuration loaded at construction. It supplies the deposit stored on the
     * refund expense.
     */
    private PanControlVO conf = DAOPanControl.busca();
    private int moneda = 0;
    public static String motivo = "";
    /**
     * Client search dialog. buscaCliente reads its selected code, so it must be set by
     * btnVercliActionPerformed before that callback runs.
     */
    private DlgBuscadorCiente buscacli;
    private double totalpagar;
    /**
     * Recomputed from zero on each buscaCredito run, as the sum of credit total minus down payment
     * over the listed credits.
     */
    private double totaldeuda;
    private double totalinteres;
    /** Creates new form FormDesistir */
    public FormDesistir(JDialog parent, boolean modal) {
        // initComponents must run before Tablas, because Tablas configures the tabla instance that
        // initComponents creates.
        super(parent, modal);
        initComponents();
        Tablas();       
    }

/**
 * Builds and places every widget and wires each event to its handler method.
 */
@SuppressWarnings("unchecked")
// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
private void initComponents() {

    jButton1 = new javax.swing.JButton();
    btnCancelar1 = new javax.swing.JButton();
    btnSalir1 = new javax.swing.JButton();
    btnCancelar2 = new javax.swing.JButton();
    jLabel34 = new javax.swing.JLabel();
    cbmDevolucion = new javax.swing.JComboBox<>();
    jPanel5 = new javax.swing.JPanel();
    label1 = new javax.swing.JLabel();
    label2 = new javax.swing.JLabel();
    jTextFieldMonto1 = new javax.swing.JTextField();
    cmbMoneda1 = new javax.swing.JComboBox<>();
    cmbTipoDeGasto = new javax.swing.JComboBox<>();
    label3 = new javax.swing.JLabel();
    jLabel36 = new javax.swing.JLabel();
    jLabel35 = new javax.swing.JLabel();
    txtChasis = new javax.swing.JTextField();
    jLabel28 = new javax.swing.JLabel();
    btnVercli = new javax.swing.JButton();
    txtCliNombre = new javax.swing.JTextField();
    btnBfactura = new javax.swing.JButton();
    jLabel29 = new javax.swing.JLabel();
    txtCodCliente = new javax.swing.JTextField();
    jScrollPane1 = new javax.swing.JScrollPane();
    tabla = new javax.swing.JTable();
    jScrollPane2 = new javax.swing.JScrollPane();
    txtMotivo = new javax.swing.JTextArea();
    jLabel37 = new javax.swing.JLabel();
    Btn_imp_contrato = new javax.swing.JButton();
    cmbpagare = new javax.swing.JComboBox<>();
    cmbrecuperado = new javax.swing.JComboBox<>();

    jButton1.setText("jButton1");
    jButton1.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            jButton1ActionPerformed(evt);
        }
    });

    // Closing the window disposes only this dialog; main adds its own exit on close.
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    addWindowListener(new java.awt.event.WindowAdapter() {
        public void windowOpened(java.awt.event.WindowEvent evt) {
            formWindowOpened(evt);
        }
    });
    // AbsoluteLayout places each component at the fixed x, y, width and height given in its
    // constraints.
    getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

    btnCancelar1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
    btnCancelar1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
    btnCancelar1.setText("F8 Cancelar");
    btnCancelar1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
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
    getContentPane().add(btnCancelar1, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 500, 180, 40));

    btnSalir1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
    btnSalir1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
    btnSalir1.setText("F11 Salir");
    btnSalir1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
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
    getContentPane().add(btnSalir1, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 500, 160, 40));

    btnCancelar2.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
    btnCancelar2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"))); // NOI18N
    btnCancelar2.setText("Actualizar");
    btnCancelar2.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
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
    getContentPane().add(btnCancelar2, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 500, 160, 40));

    jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
    jLabel34.setText("CHASIS DEL VEHICULO:");
    getContentPane().add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 240, 160, 20));

    // Index 1 ("SI") means money is refunded to the client. The handlers below show or hide the
    // refund panel from this index, and confirmarOperacion checks it again.
    cbmDevolucion.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "NO", "SI" }));
    cbmDevolucion.addItemListener(new java.awt.event.ItemListener() {
        public void itemStateChanged(java.awt.event.ItemEvent evt) {
            cbmDevolucionItemStateChanged(evt);
        }
    });
    cbmDevolucion.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
        public void propertyChange(java.beans.PropertyChangeEvent evt) {
            cbmDevolucionPropertyChange(evt);
        }
    });
    cbmDevolucion.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent evt) {
            cbmDevolucionKeyPressed(evt);
        }
    });
    getContentPane().add(cbmDevolucion, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 330, 130, -1));

    jPanel5.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));
    jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

    label1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
    label1.setText("MONEDA CAJA:");
    jPanel5.add(label1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 150, 20));

    label2.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
    label2.setText("MONTO CAJA:");
    jPanel5.add(label2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 150, 20));

    jTextFieldMonto1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
    jTextFieldMonto1.addFocusListener(new java.awt.event.FocusAdapter() {
        public void focusGained(java.awt.event.FocusEvent evt) {
            jTextFieldMonto1FocusGained(evt);
        }
        public void focusLost(java.awt.event.FocusEvent evt) {
            jTextFieldMonto1FocusLost(evt);
        }
    });
    jTextFieldMonto1.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent evt) {
            jTextFieldMonto1KeyPressed(evt);
        }
        public void keyReleased(java.awt.event.KeyEvent evt) {
            jTextFieldMonto1KeyReleased(evt);
        }
        public void keyTyped(java.awt.event.KeyEvent evt) {
            jTextFieldMonto1KeyTyped(evt);
        }
    });
    jPanel5.add(jTextFieldMonto1, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 70, 150, -1));

    cmbMoneda1.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
    // Each item is "code - name". Code splits it on " - " and parses the first part as the
    // currency code, so "1 - GUARANIES" gives code 1 and name "GUARANIES".
    cmbMoneda1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANIES", "2 -  DOLARES", "3 -  REALES", "4 -  PESO ARG.", "5 - EURO" }));
    cmbMoneda1.addItemListener(new java.awt.event.ItemListener() {
        public void itemStateChanged(java.awt.event.ItemEvent evt) {
            cmbMoneda1ItemStateChanged(evt);
        }
    });
    cmbMoneda1.addKeyListener(new java.awt.event.KeyAdapter() {
        public void keyPressed(java.awt.event.KeyEvent evt) {
            cmbMoneda1KeyPressed(evt);
        }
    });
    jPanel5.add(cmbMoneda1, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 10, 150, -1));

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
    jPanel5.add(cmbTipoDeGasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 40, 280, 20));

    label3.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
    label3.setText("TIPO GASTO:");
    jPanel5.add(label3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 140, 20));

    getContentPane().add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 390, 520, 100));
    // The refund panel starts hidden and is only shown when cbmDevolucion is set to "SI".
    jPanel5.setVisible(false);

    jLabel36.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
    jLabel36.setText("DEVOLUCION:");
    getContentPane().add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 330, 160, 20));

    jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
    jLabel35.setText("Y QUIEN REALIZO:");
    getContentPane().add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 290, 160, 20));
    getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 240, 210, -1));

    jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
    jLabel28.setForeground(new java.awt.Color(0, 0, 153));
    jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    jLabel28.setText("Desistir de Cuenta");
    getContentPane().add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 820, 10));

    btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
    btnVercli.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/user.png"))); // NOI18N
    btnVercli.setText("F3 VER");
    btnVercli.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
    btnVercli.setPreferredSize(null);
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
    getContentPane().add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 50, 90, 28));

    txtCliNombre.setEditable(false);
    txtCliNombre.setPreferredSize(null);
    getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 50, 360, 28));

    btnBfactura.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
    btnBfactura.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
    btnBfactura.setText(" BUSCAR CUENTAS");
    btnBfactura.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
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
    getContentPane().add(btnBfactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 50, 150, 28));

    jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
    jLabel29.setText("CEDULA  DEL CLIENTE");
    getContentPane().add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 140, 10));

    txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
    // The Enter handler treats 0 or less as "no client entered".
    txtCodCliente.setText("0");
    txtCodCliente.setPreferredSize(null);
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
    getContentPane().add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 160, 28));

    // This placeholder model is replaced by modelo in Tablas, called from the constructor.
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

    getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 790, 140));

    txtMotivo.setColumns(20);
    txtMotivo.setRows(2);
    txtMotivo.setTabSize(1);
    txtMotivo.setWrapStyleWord(true);
    jScrollPane2.setViewportView(txtMotivo);

    getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 270, 630, 50));

    jLabel37.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
    jLabel37.setText("MOTIVO DE LA RESCISIÓN");
    getContentPane().add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 270, 160, 20));

    Btn_imp_contrato.setBackground(new java.awt.Color(255, 255, 255));
    Btn_imp_contrato.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint16.png"))); // NOI18N
    Btn_imp_contrato.setText("Imprimir Contrato");
    Btn_imp_contrato.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
    Btn_imp_contrato.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            Btn_imp_contratoActionPerformed(evt);
        }
    });
    getContentPane().add(Btn_imp_contrato, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 236, 140, 30));

    // Index 0 is a prompt that Actualizar rejects. Index 2 only appends history text to the
    // product, while index 1 also overwrites its cost with the computed dollar amount.
    cmbpagare.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "SELECCIONE...", "SUMAR LA DEUDA DEL CLIENTE EN COSTO DEL VEHICULO", "NO SUMAR LA DEUDA DEL CLIENTE EN COSTO DEL VEHICULO" }));
    getContentPane().add(cmbpagare, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 330, 370, -1));

    // Index 0 is a prompt that Actualizar rejects. Index 1 resets the vehicle flags in
    // confirmarOperacion, and index 2 leaves them as they are.
    cmbrecuperado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "SELECCIONE...", "MANDAR COMO RECUPERADO EL VEHICULO", "NO MANDAR COMO RECUPERADO EL VEHICULO" }));
    getContentPane().add(cmbrecuperado, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 360, 370, 20));

    setSize(new java.awt.Dimension(840, 588));
    setLocationRelativeTo(null);
}// </editor-fold>//GEN-END:initComponents

    /**
     * Selecting the whole text lets a new cedula replace the old one while typing.
     */
    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
      txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
       // Only Enter starts a lookup; every key also passes through botonGen so F3 opens the
       // search.
       if (evt.getKeyCode() == KeyEvent.VK_ENTER){
          // The || short-circuits, so parseInt only sees non-empty text. Text that is not an
          // integer makes parseInt throw NumberFormatException out of this handler.
          if (txtCodCliente.getText().equals("") || Integer.parseInt(txtCodCliente.getText()) <= 0) {
             JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!" );
             txtCodCliente.setText("0");
             txtCliNombre.setText("");
          } else {
            // The lookup is by cedula. A returned codigo above 0 means the client exists.
            cliente = new ClienteVO();
            cliente.setCedula(txtCodCliente.getText());
            cliente = DAOCliente.buscarClienteReducido(cliente);
            if (cliente.getCodigo() > 0){
               // inicio2 blanks txtCodCliente and the table, so it must run before the field is
               // refilled on the next lines.
               inicio2();
               txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
               txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
               // The field stays locked while a client is loaded; only inicio unlocks it again.
               txtCodCliente.setEnabled(false);
               // Clicking the search button programmatically runs buscaCredito to list this
               // client's accounts.
               btnBfactura.doClick();
            } else {
               txtCliNombre.setText("");
               JOptionPane.showMessageDialog(this, "Cliente no encontrado");
            }
          }         
       }
       botonGen(evt);
    }//GEN-LAST:event_txtCodClienteKeyPressed

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
      ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
      // Origin 1 is passed to the search dialog. show blocks because the dialog is modal, and the
      // chosen client arrives through buscaCliente.
      buscacli = new DlgBuscadorCiente(this,true, "Busca Clientes");
      buscacli.setOrigen(1);
      buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
      botonGen(evt);
    }//GEN-LAST:event_btnVercliKeyPressed

    private void btnBfacturaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBfacturaActionPerformed
      buscaCredito();
    }//GEN-LAST:event_btnBfacturaActionPerformed

    /**
     * Returns the trimmed det_codprod of the first ventadet row for the sale number. It returns ""
     * when there is no row or on any error, and the shared static DB connection is closed in
     * finally.
     */
    public static String mostrarChasis(int numero){
       String volver = "";
       try{
          DB.conecta();
          String sql = "SELECT trim(det_codprod) as chasis FROM ventadet where det_nro = " + numero;
          DB.executeSQLQuery(sql);
          if(DB.resultset.next()){
             volver = DB.resultset.getString("chasis");
          }
       }catch(Exception e){
          e.printStackTrace();
       }finally{
          DB.desconecta();
       }
    return volver;   
    }
    
    /**
     * Fills the chasis field from the sale number in column 0 of the selected row. With no
     * selection, getSelectedRow is -1, getValueAt throws, and the empty catch leaves the field
     * unchanged.
     */
    private void tablaMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMousePressed
        try {                
           int numeroVenta = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
           if (numeroVenta > 0){
              txtChasis.setText(mostrarChasis(numeroVenta));
           } else {
              txtChasis.setText("");
           }      
        } catch (Exception e ){}
    }//GEN-LAST:event_tablaMousePressed

    private void btnBfacturaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnBfacturaKeyPressed
       // Enter on the focused button acts like a click.
       if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
           btnBfactura.doClick();
       }
       botonGen(evt);
    }//GEN-LAST:event_btnBfacturaKeyPressed

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
       botonGen(evt); 
    }//GEN-LAST:event_tablaKeyPressed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
       txtCodCliente.requestFocus();
    }//GEN-LAST:event_formWindowOpened

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
       
    }//GEN-LAST:event_tablaMouseClicked

    private void btnCancelar1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelar1ActionPerformed
       // Cancel discards the loaded client and clears the form without writing anything.
       inicio();
    }//GEN-LAST:event_btnCancelar1ActionPerformed

    private void btnCancelar1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelar1KeyPressed
       botonGen(evt);
    }//GEN-LAST:event_btnCancelar1KeyPressed

    private void btnSalir1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalir1ActionPerformed
       dispose();
    }//GEN-LAST:event_btnSalir1ActionPerformed

    private void btnSalir1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalir1KeyPressed
       botonGen(evt);
    }//GEN-LAST:event_btnSalir1KeyPressed
 
    private void btnCancelar2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelar2ActionPerformed
       // Nothing happens when no credits are listed.
       if (modelo.getRowCount() > 0) {
           try{
               int r = tabla.getSelectedRow();
               if (r >=0){
                  // A blank chasis stops the operation, because every stock and product update in
                  // confirmarOperacion is keyed by it.
                  if (!(txtChasis.getText().trim().length() > 0)){
                      JOptionPane.showMessageDialog(null, "NO ESTA INGRESADO EL CHASIS!, NO VA A INGRESAR AL STOCK");
                  } else {
                    // Both option combos must be past index 0 (the prompt). Each check returns at
                    // once with its own message.
                    if (!(cmbpagare.getSelectedIndex() > 0)){
                        JOptionPane.showMessageDialog(null, "SELECCIONE SI DESEA SUMAR LA DEUDA DEL CLIENTE EN COSTO DEL VEHICULO!");    
                        return;
                    }
                    if (!(cmbrecuperado.getSelectedIndex() > 0)){
                        JOptionPane.showMessageDialog(null, "SELECCIONE SI DESEA MANDAR COMO RECUPERADO EL VEHICULO!");    
                        return;
                    }
                    // The operation only runs if the operator confirms in this modal dialog.
                    DialogoAviso dia= new DialogoAviso(this, true, "Desea confirmar operación?");
                    dia.show();
                    if (dia.getReturnStatus()== DialogoAviso.RET_OK){
                        boolean hecho = false;
                        // Values come from the selected row by column position, matching the
                        // layout set in Tablas.
                        int numeroCredito = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 1).toString());
                        String chasis = txtChasis.getText().trim();
                        int numeroVenta = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
                        // The balance column holds formatted text from saldoDeuda, so cambNumero
                        // turns it back into a number.
                        double monto = ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 4).toString());
                        // Column 5 text from monedaVentaDetalle, such as "2 - DOLAR", splits into
                        // {"2", "DOLAR"}; confirmarOperacion parses element 0.
                        String[] moneda = tabla.getValueAt(tabla.getSelectedRow(), 5).toString().split(" - ");
                        String[] datos = null;
                        try {
                            // Autocommit is turned off so that every insert and update done by
                            // confirmarOperacion commits, or rolls back, as one unit.
                            CadConexion.conectar();
                            CadConexion.autocommit(false);

                            datos = confirmarOperacion(CadConexion.getConn(), chasis, numeroCredito, numeroVenta, monto, moneda);

                            CadConexion.commit();
                            hecho = true;
                        }catch (Exception ex){
                            // Any failure inside confirmarOperacion undoes all of its changes
                            // before the error is shown.
                            CadConexion.rollback();
                            ex.printStackTrace();
                            JOptionPane.showMessageDialog(this, "<html>ERROR!<br>"+ex.getMessage()+"</html>");
                        } finally{
                            // The connection is closed whether the operation failed or not.
                            // Printing and the reset only follow a successful commit.
                            CadConexion.close();
                            if (hecho){
                               Icon icono = new ImageIcon(getClass().getResource("/graficos/Accept.png"));
                               JOptionPane.showMessageDialog(null, "Guardado con Exito..!","Mensaje",1,icono);
                               imprimir(datos,chasis,numeroCredito);
                               inicio();
                            }
                       }
                    }
                  }
               }          
           } catch(Exception e ){   
               // Reached by failures outside the transaction, such as unparsable cell values or an
               // invalid selected row. It clears the chasis and asks the operator to pick an
               // account.
               txtChasis.setText("");
               JOptionPane.showMessageDialog(null, "Favor seleccionar la cuenta para continuar!!!" );    
               e.printStackTrace();
           }  
       }
    }//GEN-LAST:event_btnCancelar2ActionPerformed
 /**
  * Sums the non-deleted vehicle expenses whose vehicle matches the chasis, ignoring case and
  * surrounding spaces. Rows with currency 0 are converted by ut.aCambio with argument 1 and the
  * rest are added unchanged. On an error the sum gathered so far is returned.
  */
 private double totalGasto(String chasis){
        double total = 0;
        try {
            Connection conn = Conexion.conectar();
            String sql = "select gv_codigo,gv_moneda,gv_estado, to_char(gv_fecha, 'dd/MM/yyyy') as fecha,  gv_detalle, gv_monto from gastos_vehiculo where trim(upper(gv_vehiculo)) = trim(upper(?))  and gv_borrado = 0";
            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, chasis);
            ResultSet rs = ps.executeQuery();
            System.out.println(sql);
            while (rs.next()) {
                int moneda = rs.getInt("gv_moneda");
                if (moneda == 0){
                   total += ut.aCambio(rs.getDouble("gv_monto"), 1); 
                } else {
                   total += rs.getDouble("gv_monto");
                }
            }
            conn.close();
            rs.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return total;
    }
    /**
     * Builds the refund expense from the refund panel and inserts it on the caller's connection,
     * so it belongs to the same transaction. It returns the six strings the receipt report prints.
     */
    public String[] insertarGasto(Connection con, int codigo) throws Exception {
        GastoVO gasto = new GastoVO();
        gasto.setCodigo(codigo);
        gasto.setCaja(ut.nombrePC());
        gasto.setFecha(ut.fechaActual());
        gasto.setMonto(ut.cambNumero(jTextFieldMonto1.getText()));
        // The currency code is the number before " - " in the selected item, for example 2 from "2
        // -  DOLARES".
        String[] moneda = cmbMoneda1.getItemAt(cmbMoneda1.getSelectedIndex()).toString().split(" - ");
        gasto.setMoneda(Integer.parseInt(moneda[0]));
        gasto.setUsuario(usuario);
        gasto.setFechacarga(ut.fechaActual());
        gasto.setMotivo("DEVOLUCION POR RESCISIÓN DE CONTRATO -- " + txtMotivo.getText());
        gasto.setG_deposito(conf.getPc_deposito());
       
        // Expense type 1 is used when the type combo has no items; otherwise the leading code of
        // the selected item is used.
        int t_gasto = 1;
        if (cmbTipoDeGasto.getItemCount() > 0 ){
           String[] t  = cmbTipoDeGasto.getItemAt(cmbTipoDeGasto.getSelectedIndex()).toString().split(" - ");
           t_gasto = Integer.parseInt(t[0]);    
        } 
        gasto.setG_tipgasto(t_gasto);
        gasto.setValor(ut.cambNumero(jTextFieldMonto1.getText()));
        gasto.setIngresarencaja(1);
        
        DAOGasto.alta(con, gasto);
        
        // Layout: 0 expense code, 1 date, 2 formatted amount, 3 amount in words plus currency
        // name, 4 selected expense type text, 5 fixed concept text.
        String[] datos = new String[6];
        datos[0] = gasto.getCodigo() + "";
        datos[1] = ut.fechaActual();
        datos[2] = ut.cambDecimal(ut.cambNumero(jTextFieldMonto1.getText()));
        NtoLetras n = new NtoLetras();
        // The amount is rounded by ut.redondeoCompleto, parsed as a long and converted to words by
        // NtoLetras, then the currency name from the split item is appended.
        datos[3] = n.toLetras(Long.parseLong(ut.redondeoCompleto(ut.cambNumero(jTextFieldMonto1.getText())))) + " " + moneda[1];
        datos[4] = cmbTipoDeGasto.getSelectedItem().toString();
        datos[5] = "DEVOLUCION POR RESCISIÓN DE CONTRATO PRIVADO";
        
        return datos;                
    }
    
    private void btnCancelar2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelar2KeyPressed
        
    }//GEN-LAST:event_btnCancelar2KeyPressed

    private void cbmDevolucionItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cbmDevolucionItemStateChanged
        // Choosing "SI" shows the refund panel and its fields and reloads the expense types with
        // the first one selected. Any other choice hides them all.
        if (cbmDevolucion.getSelectedIndex() == 1){
           jPanel5.setVisible(true);
           label1.setVisible(true);
           label2.setVisible(true);      
           cmbMoneda1.setVisible(true);
           jTextFieldMonto1.setVisible(true);
           jTextFieldMonto1.setText(jTextFieldMonto1.getText());
           carTipogasto(0);
        } else {
           jPanel5.setVisible(false);
           label1.setVisible(false);
           label2.setVisible(false);
           cmbMoneda1.setVisible(false);
           jTextFieldMonto1.setVisible(false);
        }
    }//GEN-LAST:event_cbmDevolucionItemStateChanged

    private void cbmDevolucionPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_cbmDevolucionPropertyChange
        // Runs on every bound property change of the combo, not only on a selection change. While
        // "SI" is selected it also resets the currency to the first entry.
        if (cbmDevolucion.getSelectedIndex() == 1){
           label1.setVisible(true);
           label2.setVisible(true);      
           cmbMoneda1.setVisible(true);
           jTextFieldMonto1.setVisible(true);
           cmbMoneda1.setSelectedIndex(0);
           jTextFieldMonto1.setText(jTextFieldMonto1.getText());
        } else {
           label1.setVisible(false);
           label2.setVisible(false);
           cmbMoneda1.setVisible(false);
           jTextFieldMonto1.setVisible(false);
        }
    }//GEN-LAST:event_cbmDevolucionPropertyChange

    private void cbmDevolucionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cbmDevolucionKeyPressed
        // With "SI" selected, Enter moves focus on to the currency combo.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER ){
            if (cbmDevolucion.getSelectedIndex() == 1){
               cmbMoneda1.requestFocus();
            }
        }
        botonGen(evt);
    }//GEN-LAST:event_cbmDevolucionKeyPressed

    private void cmbMoneda1ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbMoneda1ItemStateChanged
        
    }//GEN-LAST:event_cmbMoneda1ItemStateChanged

    private void cmbMoneda1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMoneda1KeyPressed
        // Enter moves focus on to the amount field.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER){
            jTextFieldMonto1.requestFocus();    
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbMoneda1KeyPressed

    private void jTextFieldMonto1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextFieldMonto1FocusGained
         jTextFieldMonto1.selectAll();
    }//GEN-LAST:event_jTextFieldMonto1FocusGained

    private void jTextFieldMonto1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextFieldMonto1FocusLost
        
    }//GEN-LAST:event_jTextFieldMonto1FocusLost

    private void jTextFieldMonto1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextFieldMonto1KeyPressed
         if (evt.getKeyCode() == KeyEvent.VK_ENTER){     
        
         }
         botonGen(evt);
    }//GEN-LAST:event_jTextFieldMonto1KeyPressed

    private void jTextFieldMonto1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextFieldMonto1KeyReleased
        // Reformats the amount after every key release, using ut.mascaraDecimal.
        jTextFieldMonto1.setText(ut.mascaraDecimal(jTextFieldMonto1.getText()));
    }//GEN-LAST:event_jTextFieldMonto1KeyReleased

    private void jTextFieldMonto1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextFieldMonto1KeyTyped
       // Keystrokes are filtered by ut.soloDecimales before they reach the field.
       ut.soloDecimales(evt);
    }//GEN-LAST:event_jTextFieldMonto1KeyTyped

    private void cmbTipoDeGastoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoItemStateChanged
      
    }//GEN-LAST:event_cmbTipoDeGastoItemStateChanged

    private void cmbTipoDeGastoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoFocusLost
       
    }//GEN-LAST:event_cmbTipoDeGastoFocusLost

    private void cmbTipoDeGastoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoActionPerformed
        
    }//GEN-LAST:event_cmbTipoDeGastoActionPerformed

    private void cmbTipoDeGastoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoKeyPressed
         if (evt.getKeyCode() == KeyEvent.VK_ENTER){    
         }
         botonGen(evt);
    }//GEN-LAST:event_cmbTipoDeGastoKeyPressed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Opens the contract print dialog without passing any account data.
        FormImpDesistirCuenta dialog = new FormImpDesistirCuenta(this,true);
        dialog.show();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void Btn_imp_contratoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_Btn_imp_contratoActionPerformed
        // The contract can only be printed for a selected account row.
        int r = tabla.getSelectedRow();
        if (r >= 0) { 
           DialogoAviso diaA= new DialogoAviso(this, true, "Desea imprimir contrato?");
           diaA.show();
           if (diaA.getReturnStatus()== DialogoAviso.RET_OK){
              final FormImpDesistirCuenta dialog = new FormImpDesistirCuenta(this,true);
              // Credit number from column 1 and balance from column 4 of the selected row.
              int numeroCredito = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 1).toString());
              double saldo = ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 4).toString());
              String chasis = txtChasis.getText().trim();
              // The static pasarDatos and setSaldo must both run before show, since the modal show
              // blocks until the print dialog closes.
              FormImpDesistirCuenta.pasarDatos(txtCodCliente.getText(), chasis, numeroCredito);
              dialog.setSaldo(saldo);
              dialog.show();          
           }
        } else {
           JOptionPane.showMessageDialog(null, "Favor seleccionar la cuenta para continuar!!!");
        }        
    }//GEN-LAST:event_Btn_imp_contratoActionPerformed
 
    /**
     * Reloads the expense types from tip_gasto rows not marked deleted, ordered by code, each as
     * "code - description". The item whose code equals codigo is selected, or the first item when
     * codigo is 0 or not found. With no rows, setSelectedIndex(0) on the empty combo throws
     * IllegalArgumentException, which is caught here and shown as an error message.
     */
    private void carTipogasto(int codigo) {
        cmbTipoDeGasto.removeAllItems();
        try {
            Connection con = Conexion.conectar();
            String sql = "select * from tip_gasto where tg_borrado = 0 order by tg_codigo";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = 0, i = 0;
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
  * Starts the dialog alone, with no parent, on the Swing event thread. Closing it ends the JVM.
  */
 public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormDesistir dialog = new FormDesistir(null, true);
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
    private JButton Btn_imp_contrato;
    /**
     * Being static, this holds the button of the most recently constructed dialog, and code
     * outside this class can reach it through the class.
     */
    public static JButton btnBfactura;
    private JButton btnCancelar1;
    private JButton btnCancelar2;
    private JButton btnSalir1;
    private JButton btnVercli;
    private JComboBox cbmDevolucion;
    private JComboBox cmbMoneda1;
    private JComboBox cmbTipoDeGasto;
    private JComboBox<String> cmbpagare;
    private JComboBox<String> cmbrecuperado;
    private JButton jButton1;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel34;
    private JLabel jLabel35;
    private JLabel jLabel36;
    private JLabel jLabel37;
    private JPanel jPanel5;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTextField jTextFieldMonto1;
    private JLabel label1;
    private JLabel label2;
    private JLabel label3;
    private JTable tabla;
    private JTextField txtChasis;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JTextArea txtMotivo;
    // End of variables declaration//GEN-END:variables
    
    @Override
    public void buscaCliente(String codigo) {
            // Callback from the search dialog. It ignores the codigo parameter and reads the
            // cedula from buscacli instead, then follows the same steps as the Enter handler in
            // txtCodClienteKeyPressed.
            cliente = new ClienteVO();
            cliente.setCedula(buscacli.getCodigo());
            cliente = DAOCliente.buscarClienteReducido(cliente);
            if (cliente.getCodigo() > 0){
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
     * Sets up the seven table columns whose positions the handlers read by index.
     */
    private void Tablas() {
        // Column reordering is disabled so that view column i stays model column i, which
        // getValueAt calls with fixed indexes rely on.
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.setModel(modelo);
        String[] temp = new String[7];
        temp[0] = "NRO. VENTA";
        temp[1] = "NRO. CREDITO";
        temp[2] = "FECHA";
        temp[3] = "DETALLE VEHICULO";
        temp[4] = "SALDO CUENTA";
        temp[5] = "MONEDA";
        temp[6] = "CHASIS";
        // A null data vector leaves the table with headers and no rows.
        modelo.setDataVector(null, temp);
        // With auto-resize off the preferred widths hold, and the scroll pane scrolls sideways
        // when they exceed its width.
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(100);
    }
  
    /**
     * Lists the loaded client's credits, one row per credit. It does nothing without a loaded
     * client with a positive codigo and a non-empty cedula field.
     */
    private void buscaCredito() {
        totaldeuda = 0;
        if (cliente != null && !txtCodCliente.getText().equals("") && cliente.getCodigo() > 0) {
            listacred = DAOVentacred.listar(ut.trim(cliente.getCedula()));
            // Rows are removed from the last index down, so earlier indexes stay valid while
            // removing.
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            listacuot = null;
            for (int i = 0; i < listacred.size(); i++) {
                VentacredVO cred = (VentacredVO) listacred.get(i);
                String articulos = "";
                String chasis = "";
                // Credits with operation type 1, 7 or 8 are skipped; they get no row and are not
                // added to totaldeuda.
                if (!(cred.getTipoperacion() == 7 || cred.getTipoperacion() == 8 || cred.getTipoperacion() == 1)) {
                   List<VentadetVO> lis = DAOVenta.listaDetalle(cred.getNumventa());
                   // Each detail line adds its product description followed by " - ", so lines
                   // "AUTO X" and "KIT" give "AUTO X - KIT - ". The chasis column keeps the
                   // codorigen of the last line only.
                   for (VentadetVO vendet : lis) {
                       ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                       articulos = articulos.concat(ut.trim(pro.getDetalle()).toUpperCase() + " - ");
                       chasis = vendet.getProducto().getCodorigen();
                   }
                   String[] temp = new String[7];
                   temp[0] = String.valueOf(cred.getNumventa());
                   temp[1] = String.valueOf(cred.getCodigo());
                   temp[2] = cred.getFecha();
                   temp[3] = articulos;
                   // Each row runs separate queries, one for the installment balance and one for
                   // the sale currency.
                   temp[4] = saldoDeuda(cred.getCodigo());
                   temp[5] = monedaVentaDetalle(cred.getNumventa());
                   temp[6] = chasis;
                   modelo.addRow(temp);
                   totaldeuda = totaldeuda + (cred.getTotalcredit() - cred.getEntrega());
                }
            }
        }
     
    }

    /**
     * Required by InterfaceCobroCliente; this dialog does nothing on that callback.
     */
    @Override
    public void pagaCliente(int operacion, int numcredito, int usuario, int vendedor, int cobrador, double total, double saldo, int numcuo, String cli, double interes, String fecha) {
        
    }
    /**
     * Full reset after a finished or cancelled operation. Setting cliente to null makes
     * buscaCredito do nothing until a new client is loaded, and the cedula field ends up enabled
     * and focused.
     */
    private void inicio() {
        cliente = null;
        listacred = null;
        listacuot = null;
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        txtCliNombre.setText("");
        txtCodCliente.setText("");
        txtCodCliente.setEnabled(false);
        txtMotivo.setText("");
        txtChasis.setText("");     
        jTextFieldMonto1.setText("");
        txtCodCliente.setEnabled(true);
        txtCodCliente.requestFocus();
    }
    /**
     * Partial reset run just before a new client is shown. It leaves cliente for the caller to
     * set, and leaves the cedula field disabled.
     */
    private void inicio2() {
        listacred = null;
        listacuot = null;
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
            modelo2.removeRow(i);
        }
        txtCliNombre.setText("");
        txtCodCliente.setText("");
        txtCodCliente.setEnabled(false);
    }

    /**
     * Security callback: stores the operator code used for the audit columns, then sets whether
     * the contract button is visible.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        usuario = usuarios;
        imprimir_contrato();
    }

    /**
     * Callback that reloads the credit list for the current client.
     */
    @Override
    public void actualizaCred() {
       buscaCredito();
    }
         /**
          * Shared key handler; only F3 is handled, and it opens the client search.
          */
         private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        } 
    }
    /**
     * Returns the sale's currency as "code - name" for column 5 by reading ven_moneda. Codes 1, 2
     * and 3 map to their own labels. Any other value, including 0 when no row is found or the
     * query fails, yields "4 - EURO".
     */
    private String monedaVentaDetalle(int codigo) {
        int monedaFinal = 0;
        String volver = "";
        try {
            Connection con = Conexion.conectar();
            String sql = "select ven_moneda from ventacab where ven_nro = " + codigo;
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            if (rs.next()) {
                monedaFinal = rs.getInt("ven_moneda");
            }
            rs.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (monedaFinal == 1) {
            volver = "1 - GUARANI";
        } else if (monedaFinal == 2) {
            volver = "2 - DOLAR";
        } else if (monedaFinal == 3) {
            volver = "3 - REAL";
        } else {
            volver = "4 - EURO";
        }
        return volver;
    }
     /**
      * Balance of a credit: the sum of installment totals minus the sum of amounts paid, over
      * installments not marked deleted. For example, two 1000 installments with 500 paid give
      * 1500. It is formatted by ut.cambDecimal and is 0 when the query fails.
      */
     private String saldoDeuda(int codigo) {
        double volver = 0;
        try {
            DB.conecta();
            String sql ="SELECT sum(vcta_totcuota) - sum(vcta_entrega) as saldo FROM vencuota where vcta_borrado = 0 and vcta_nrocredito  ="+codigo;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getDouble("saldo");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ut.cambDecimal(volver);
     }
    
    /**
     * Returns the monto of the first sumatoria_judiciales row for the chasis, or 0 when there is
     * none. It uses the caller's connection and lets exceptions propagate, so they roll back the
     * transaction.
     */
    private double SaberMontoJudiciales(Connection con, String chasis) throws Exception {
        double volver = 0.0;
        String sql = "select monto from sumatoria_judiciales where ju_chasis = ?";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, chasis);
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            volver = rs.getDouble("monto");
        }
        rs.close();
        ps.close();
        return volver;
    }  
    
    /**
     * Runs every write of the rescission on the caller's connection without committing. Any
     * exception goes up to btnCancelar2ActionPerformed, which rolls back. It returns the receipt
     * data from insertarGasto, or null when no money is refunded.
     */
    private String[] confirmarOperacion(Connection con, String chasis, Integer numeroCredito, Integer numeroVenta, Double monto, String[] moneda) throws Exception {
        PreparedStatement ps = null;
        String[] datos = null;
        // The exchange rate is read inside the same transaction. Its sell rate converts the
        // balance and its buy rate converts the refund.
        CotizacionVO cotizacion = DAOCotizacion.consultar(con);
        
        double montodolar = 0;
        // Converts the account balance to dollars: guaraníes are divided by the sell rate, dollars
        // are used as they are, and other currencies leave 0. For example, 7,000,000 with a sell
        // rate of 7,000 gives 1,000.
        if (Integer.parseInt(moneda[0]) == 1 ){
           montodolar = (monto / cotizacion.getDolarventa()); 
        } else if (Integer.parseInt(moneda[0]) == 2){
           montodolar = monto;
        }
        //SACAR MONTO DE JUDICIALES VINCULADOS AL VEHICULO
        double montojudiciales = SaberMontoJudiciales(con, chasis);
        // The judicial amount for the vehicle is added as it is, with no currency conversion.
        montodolar += montojudiciales;
        
        // Stays 0 when there is no refund, and that 0 is what the ventacre updates store as the
        // expense code.
        int codigogasto = 0;
        String plata = "";
        if (cbmDevolucion.getSelectedIndex() == 1){
           // The next expense code is the highest existing one plus 1, read on the same
           // connection.
           codigogasto = DAOGasto.ultimoCod(con) + 1;
           datos = insertarGasto(con, codigogasto);
           String[] moneda2 = cmbMoneda1.getItemAt(cmbMoneda1.getSelectedIndex()).toString().split(" - ");
            // The refund is added to the dollar cost. Guaraníes are divided by the buy rate, so
            // 700,000 at a rate of 7,000 adds 100; dollars are added as they are, and other
            // currencies add nothing.
            if (Integer.parseInt(moneda2[0]) == 1 ){
               montodolar += (ut.cambNumero(jTextFieldMonto1.getText()) / cotizacion.getDolarcompra()); 
            } else if (Integer.parseInt(moneda2[0]) == 2){
               montodolar += ut.cambNumero(jTextFieldMonto1.getText());
            } 
           
           // Records the refund against the client's cedula, the chasis and the credit number.
           String desistir = "INSERT INTO devoluciondesistir( ded_cedula, ded_chasis, ded_monto, ded_moneda, ded_fecha, ded_credito) "+
                             " VALUES (?, ?, ?,  ?, ?,  ?)";
           ps = con.prepareStatement(desistir);
           ps.setString(1, txtCodCliente.getText());
           ps.setString(2, chasis);
           ps.setDouble(3, ut.cambNumero(jTextFieldMonto1.getText()));
           ps.setInt(4, Integer.parseInt(moneda2[0]));
           ps.setString(5, ut.fechaActual());
           ps.setInt(6, numeroCredito);
           ps.executeUpdate();
           ps.close();
           
           // Refund note that becomes part of the product history text built further down.
           plata = " - DEVOLUCION DINERO: " + jTextFieldMonto1.getText() + " " +  moneda2[1].trim() + " ";
           
        } else {
            plata = " - SIN DEVOLUCION DE DINERO ";
        } 
        //ANULAR LAS JUDICIALES QUE EXISTEN CON EL CHASIS QUE NOS SIRVA
        
        if (montojudiciales > 0){
           // When judicial amounts exist, every ventacre row linked by venc_chasisjudiciales to
           // this chasis is marked deleted, with the same audit fields as the main credit.
           String bloq = "UPDATE ventacre SET venc_usuariodesistir =  ?, venc_borrado = 1, "+
                         " venc_anulacion =  ?, venc_fechadesistir =  ?, venc_codgastorecision= ?, venc_cotidesistir = ? "+
                         " where venc_chasisjudiciales =  ?"; 
           ps = con.prepareStatement(bloq);
           ps.setInt(1, usuario);
           ps.setString(2, txtMotivo.getText());
           ps.setString(3, ut.fechaActual());
           ps.setInt(4, codigogasto);
           ps.setDouble(5, cotizacion.getDolarventa());
           ps.setString(6 ,chasis);
           ps.executeUpdate();
           ps.close();            
        }
        
        // The selected credit gets venc_cancelado = 3 together with the operator, reason, date,
        // expense code and sell rate.
        String blo = "UPDATE ventacre SET venc_usuariodesistir =?, venc_cancelado=3, "+
                     " venc_anulacion =?, venc_fechadesistir = ?, venc_codgastorecision=?, venc_cotidesistir = ? "+ 
                     " where venc_nro=? ";
        ps = con.prepareStatement(blo);
        ps.setInt(1, usuario);
        ps.setString(2, txtMotivo.getText());
        ps.setString(3, ut.fechaActual()); 
        ps.setInt(4, codigogasto);
        ps.setDouble(5, cotizacion.getDolarventa());
        ps.setInt(6, numeroCredito);       
        ps.executeUpdate();
        ps.close();
        
        // Only a positive sale number marks its ventacab row as rescinded.
        if (numeroVenta > 0){
           String sqlepventa = "UPDATE ventacab SET ven_desistioya=1 WHERE ven_nro=?";
           ps = con.prepareStatement(sqlepventa);
           ps.setInt(1, numeroVenta);
           ps.executeUpdate();
           ps.close(); 
        }        
         
        //INSERTAR EN PRODUCTOS CON CHASIS, LA DEVOLUCION
        String detalledesistio = "FECHA: " + ut.fechaActual() + " - CLIENTE: " + txtCodCliente.getText().trim() + " " + txtCliNombre.getText().trim() + plata + "";
        // Index 2 of cmbpagare means "do not add the debt to the cost", so only the history is
        // updated. Otherwise, index 1 being the only other value that passed validation, stock
        // cost and total purchase are both set to montodolar.
        if (cmbpagare.getSelectedIndex() == 2){
           String updateProd = "UPDATE productos SET  pro_detalledesistio = pro_detalledesistio || ? where pro_codori=?";
           ps = con.prepareStatement(updateProd);
           ps.setString(1, detalledesistio);
           ps.setString(2, chasis);
           ps.executeUpdate();
           ps.close();        
        } else {
           String updateProd = "UPDATE productos SET  pro_detalledesistio = pro_detalledesistio || ?, pro_coststo=?, pro_totalcompra=? where pro_codori=?";
           ps = con.prepareStatement(updateProd);
           ps.setString(1, detalledesistio);
           ps.setDouble(2, montodolar);
           ps.setDouble(3, montodolar);
           ps.setString(4, chasis);
           ps.executeUpdate();
           ps.close();        
        }
        
        // Index 1 of cmbrecuperado resets the vehicle's used and recovered flags and sets
        // ve_recienimportado to 2.
        if (cmbrecuperado.getSelectedIndex() == 1){
           String sql = "UPDATE vehiculo SET ve_conuso=0, ve_recuperado = 0, ve_recienimportado=2  where ve_detprod=?";
           ps = con.prepareStatement(sql);
           ps.setString(1, chasis);
           ps.executeUpdate();
           ps.close();          
        }
        
      
        //INSERTAMOS EL VEHICULO EN STOCK                               
        String sql = "UPDATE depstock SET sto_cantidad=1, sto_borrado=0 WHERE sto_codprod = ?";  
        // Puts the vehicle back in stock by setting quantity 1 and clearing the deleted flag on
        // its existing depstock rows. No row is inserted when none matches.
        ps = con.prepareStatement(sql);
        ps.setString(1, chasis);
        ps.executeUpdate();
        ps.close();
        
        //CORREGIMOS TODOS LOS GASTOS DE VEHICULO COMO FALSO
        String sqlGasto = "update gastos_vehiculo set gv_tipo = 2 where gv_vehiculo = ?";
        // Every expense row recorded for this chasis gets gv_tipo = 2.
        ps = con.prepareStatement(sqlGasto);
        ps.setString(1,chasis);
        ps.executeUpdate();
        ps.close();
        
        // Null when cbmDevolucion was not "SI", which makes imprimir skip the receipt.
        return datos;
     }
    /**
     * The refund receipt is printed only when an expense was recorded. The contract is printed
     * afterwards if the operator confirms.
     */
    private void imprimir(String[] datos, String chasis, Integer numeroCredito) {
      if (datos != null ){
         ReportRecAdelanto r = new ReportRecAdelanto();
         r.runReportGastos(datos);
      }
      DialogoAviso diaA= new DialogoAviso(this, true, "Desea imprimir contrato?");
      diaA.show();
      if (diaA.getReturnStatus()== DialogoAviso.RET_OK){
         final FormImpDesistirCuenta dialog = new FormImpDesistirCuenta(this,true);
         // pasarDatos is static and must run before the modal show.
         FormImpDesistirCuenta.pasarDatos(txtCodCliente.getText(), chasis, numeroCredito);
         dialog.show();
      }
      
    }
    
    /**
     * Called from Login. The contract button is shown only when the operator code is 1989 and
     * hidden otherwise; until Login runs, the button keeps the visibility Swing gave it when it
     * was created.
     */
    public void imprimir_contrato(){
       System.out.println("Usuario imprimir" +usuario);
       if (usuario == 1989){
            Btn_imp_contrato.setVisible(true);
       }else{
           Btn_imp_contrato.setVisible(false);
       }
       
       
    }
    
}
