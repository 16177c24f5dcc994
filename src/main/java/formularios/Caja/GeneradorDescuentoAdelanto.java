/*
 * Modal Swing dialog that loads active employees into a table and lets the operator mark rows and
 * give each a guaraní and/or dollar amount with a description. It saves them as one expense per
 * currency, with detail and advance records for each employee. The constructor fills the combos
 * and calls cargarTabla, which rebuilds the table from a filtered query and re-marks the employees
 * held in the static listado. totalPagar, agregarALaLista and eliminarDeLista mirror the marks
 * into listado, so marks survive reloads. Amount edits refresh the totals, and Generar passes each
 * positive total to Guardaradelanto, which writes in one transaction and then prints a receipt.
 */
package formularios.Caja;

import Controler.DAOAdelanto;
import Controler.DAODeposito;
import Controler.DAODetalle_gasto;
import Controler.DAOGasto;
import Controler.DAOTipo_adelanto;

import Model.AdelantoVO;
import Model.DepositoVO;
import Model.Detalle_GastoVO;
import Model.EmpleadoVO;
import Model.GastoVO;
import Model.TipoAdelantoVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.ReportRecAdelanto;
import Util.utGen;

import formularios.AdmTipoAdelanto;
import formularios.FIngresoMontoDescuento;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import jdbc.CadConexion;
import jdbc.Conexion;
import jdbc.DB;

/**
 * The dialog implements InterfaceSeguridad only to receive the user code through Login. That code
 * is stored in usuario and copied into every advance and expense it saves, so the caller should
 * call Login before the operator presses Generar. Otherwise usuario keeps its default of 0.
 */
public class GeneradorDescuentoAdelanto extends javax.swing.JDialog  implements InterfaceSeguridad {

/*ESTAS SON LAS COLUMNAS DE LA TABLA DE EMPLEADOS*/ 
 private int columnaCodigoEmpleado = 0;
 /**
  * Model column positions; they must match the header order in modelo. tablaMouseClicked reads
  * columns 0, 7, 8 and 9 by literal number, and cargarTabla and isCellEditable use 10 directly, so
  * moving a column means changing those literals too.
  */
 private int columnaEmpleado=1;
 private int columnaCedula = 2;
 private int columnaCargo = 3;
 private int columnavAdelanto=4;
 private int columnavVentames=5;
 /**
  * The currency column is always filled with an empty string by cargarTabla and is collapsed to
  * zero width in tabPopular, so the user never sees it.
  */
 private int columnaMoneda=6;
 private int columnaMontoGuararies = 7;
 private int columnaMontoDolares=8;
 private int columnaDescripcion = 9;
 /**
  * The selection column holds Boolean values and is the only editable column (isCellEditable
  * returns true only for 10). Code throughout casts its value with (boolean), so it must never
  * hold null.
  */
 private int columnaSeleccion = 10;

    /**
     * Creates new form GeneradorDescuentoAdelanto
     */
    public GeneradorDescuentoAdelanto(java.awt.Frame parent, boolean modal) {
        // The order of these calls matters. tabPopular installs modelo and the sorter before
        // cargarTabla fills them, and the deposit and cargo combos are filled first because
        // cargarTabla reads their selection. listado is created before any marking happens.
        // Because listado is static, opening a new dialog discards the marks of any earlier
        // instance.
        super(parent, modal);
        initComponents();
        listado=new ArrayList<String[]>();
        tabPopular();
        verPanelgasto();
        addItemDeposito(0);
        cargarCombo();
        cargarTabla();
        // With code 0 the first expense type stays selected.
        carTipogasto(0);
        // This must run after construction of the widgets. It replaces the three fixed strings of
        // cmbTipo with TipoAdelantoVO objects, and Guardaradelanto casts the selected item to that
        // type.
        addItemtipo();

    }
    
    
   
    /**
     * Builds the widgets and places them with absolute coordinates inside one tab. Each listener
     * only forwards to a handler method further down. The table, combos and totals are filled
     * later by the constructor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        buttonGroup1 = new javax.swing.ButtonGroup();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        txtMonto = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        txtDescripcion = new javax.swing.JTextField();
        jButton3 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jButton4 = new javax.swing.JButton();
        jLabel21 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox<>();
        jPanel5 = new javax.swing.JPanel();
        label2 = new javax.swing.JLabel();
        txtMontoGs = new javax.swing.JTextField();
        cmbTipoDeGasto = new javax.swing.JComboBox<>();
        label3 = new javax.swing.JLabel();
        txtdolar = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        checkselecionado = new javax.swing.JCheckBox();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        cmbCargo = new javax.swing.JComboBox<>();
        jLabel6 = new javax.swing.JLabel();
        jRadioButton1 = new javax.swing.JRadioButton();
        chkNoTieneSalario = new javax.swing.JRadioButton();
        chkTieneSalario = new javax.swing.JRadioButton();
        cmbDeposito = new javax.swing.JComboBox<>();
        jLabel17 = new javax.swing.JLabel();
        jButton5 = new javax.swing.JButton();
        cmbTipo = new javax.swing.JComboBox<>();
        jLabel8 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        cmbOrder = new javax.swing.JComboBox<>();
        // The name filter field is a JTextFieldHint that shows a hint text while empty. Each key
        // release in it reloads the whole table from the database.
        txtBuscaNombre = new JTextFieldHint(new JTextField(),"vacio","Filtrar por nombre y apellido!");
        jLabel7 = new javax.swing.JLabel();
        txtRegistrosMarcados = new javax.swing.JTextField();
        btngregaradelanto = new javax.swing.JButton();
        txtMonto_dolar = new javax.swing.JTextField();
        cmbVentas = new javax.swing.JComboBox<>();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jTabbedPane1.setBackground(new java.awt.Color(204, 255, 204));
        jTabbedPane1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jTabbedPane1.setTabLayoutPolicy(javax.swing.JTabbedPane.SCROLL_TAB_LAYOUT);
        jTabbedPane1.setOpaque(true);

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Placeholder model with no columns; tabPopular replaces it with modelo.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                tablaPropertyChange(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(tabla);

        jPanel1.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, 940, 266));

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
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 120, -1));

        jButton1.setText("CARGAR MONTO");
        jButton1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 120, 240, -1));

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        jButton2.setText("Generar");
        jButton2.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 550, 170, 38));

        txtDescripcion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtDescripcionActionPerformed(evt);
            }
        });
        txtDescripcion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDescripcionKeyPressed(evt);
            }
        });
        jPanel1.add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(277, 120, 420, -1));

        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        jButton3.setText("Cancelar");
        jButton3.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 550, 172, 38));

        jLabel1.setForeground(new java.awt.Color(255, 51, 51));
        // The shortcut legend mirrors the keys handled in tablaKeyPressed and the double-click
        // handled in tablaMouseClicked.
        jLabel1.setText("F1 SELECCIONA TODO   -   F2 DESMARCAR TODO   -   F5 CAMBIAR MONTO GS   -   F6 CAMBIAR MONTO USD   -   F7 ELIMINAR  *DOBLE CLICK PARA MODIFICAR");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 150, 880, -1));

        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        jButton4.setText("SALIR");
        jButton4.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 550, 172, 38));

        jLabel21.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel21.setText("SALE DINERO EN CAJA");
        jPanel1.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 450, 150, -1));

        // Answers whether money leaves the cash box. Guardaradelanto stores the selected index (0
        // = NO, 1 = SI) with setIngresarencaja. SI is the default here, and Generar resets it to
        // NO after saving.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "NO", "SI" }));
        jComboBox1.setSelectedIndex(1);
        jComboBox1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboBox1ItemStateChanged(evt);
            }
        });
        jComboBox1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jComboBox1PropertyChange(evt);
            }
        });
        jComboBox1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jComboBox1KeyPressed(evt);
            }
        });
        jPanel1.add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 470, 140, -1));

        jPanel5.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));

        label2.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        label2.setText("MONTO CAJA:");

        txtMontoGs.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtMontoGs.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMontoGsFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMontoGsFocusLost(evt);
            }
        });
        txtMontoGs.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoGsKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMontoGsKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoGsKeyTyped(evt);
            }
        });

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

        label3.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        label3.setText("TIPO GASTO:");

        txtdolar.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtdolar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtdolarFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtdolarFocusLost(evt);
            }
        });
        txtdolar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtdolarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtdolarKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtdolarKeyTyped(evt);
            }
        });

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel9.setText("TOTAL GUARANIES");

        jLabel10.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel10.setText("TOTAL DOLARES");

        checkselecionado.setText("SELECCIONADOS");
        checkselecionado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkselecionadoActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel5Layout = new javax.swing.GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(label3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(label2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                            .addComponent(txtMontoGs)
                            .addComponent(jLabel9, javax.swing.GroupLayout.DEFAULT_SIZE, 150, Short.MAX_VALUE))
                        .addGap(37, 37, 37)
                        .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(txtdolar)
                            .addComponent(jLabel10, javax.swing.GroupLayout.DEFAULT_SIZE, 178, Short.MAX_VALUE))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(jPanel5Layout.createSequentialGroup()
                        .addComponent(cmbTipoDeGasto, javax.swing.GroupLayout.PREFERRED_SIZE, 280, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(checkselecionado, javax.swing.GroupLayout.DEFAULT_SIZE, 212, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(label3, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cmbTipoDeGasto, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(checkselecionado))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 13, Short.MAX_VALUE)
                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel9)
                    .addComponent(jLabel10))
                .addGap(5, 5, 5)
                .addGroup(jPanel5Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(label2, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtMontoGs, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtdolar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        jPanel1.add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 440, 630, 100));
        // The totals panel starts hidden, and verPanelgasto shows it again from the constructor.
        jPanel5.setVisible(false);

        jLabel2.setText("MONTO GUARANIES         MONTO DOLARES               DETALLE DE LA DEUDA");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(12, 100, 590, -1));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel3.setText("FILTRAR POR :");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 110, 20));

        cmbCargo.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbCargo.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbCargoItemStateChanged(evt);
            }
        });
        cmbCargo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                cmbCargoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbCargoFocusLost(evt);
            }
        });
        cmbCargo.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                cmbCargoMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                cmbCargoMouseEntered(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                cmbCargoMousePressed(evt);
            }
        });
        cmbCargo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbCargoActionPerformed(evt);
            }
        });
        cmbCargo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCargoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbCargo, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 10, 250, 20));

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel6.setText("CARGO:");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 10, 50, 20));

        buttonGroup1.add(jRadioButton1);
        jRadioButton1.setText("TODOS");
        jRadioButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jRadioButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, -1, -1));

        buttonGroup1.add(chkNoTieneSalario);
        chkNoTieneSalario.setText("NO TIENE SALARIO");
        chkNoTieneSalario.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                chkNoTieneSalarioItemStateChanged(evt);
            }
        });
        jPanel1.add(chkNoTieneSalario, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 40, -1, -1));

        buttonGroup1.add(chkTieneSalario);
        // TIENE SALARIO is preselected, so the first load adds the emp_sueldo > 0 condition. The
        // listener is attached after this call, so no reload fires here.
        chkTieneSalario.setSelected(true);
        chkTieneSalario.setText("TIENE SALARIO");
        chkTieneSalario.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                chkTieneSalarioItemStateChanged(evt);
            }
        });
        jPanel1.add(chkTieneSalario, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 40, -1, -1));

        cmbDeposito.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbDepositoItemStateChanged(evt);
            }
        });
        cmbDeposito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, 210, 20));

        jLabel17.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel17.setText("EMPRESA:");
        jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 10, 80, 20));

        jButton5.setText("BUSCAR");
        jButton5.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 10, 200, 40));

        cmbTipo.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Initial entries only; addItemtipo replaces them with database types. Guardaradelanto
        // skips the advance records when index 2 is selected, so the position of each type in the
        // list affects what gets saved.
        cmbTipo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "ADELANTO DE SALARIO", "ADELANTO DE COMISIONISTA", "PLUS" }));
        cmbTipo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbTipoActionPerformed(evt);
            }
        });
        cmbTipo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTipoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 70, 260, 20));

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel8.setText("TIPO:");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 90, 20));

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel4.setText("REGISTROS MARCADOS");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 500, 140, 20));

        jTextField1.setEditable(false);
        jTextField1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jPanel1.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 470, 130, -1));

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel5.setText("ORDENAR POR:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 40, 90, 20));

        // The position of each entry picks the ORDER BY clause in cargarTabla (0 = name, 1 =
        // surname, 2 = company, 3 = code, 4 = monthly sales), so reordering these strings changes
        // the sort.
        cmbOrder.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "NOMBRE", "APELLIDO", "EMPRESA", "CODIGO", "VENTAS" }));
        cmbOrder.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbOrderKeyPressed(evt);
            }
        });
        jPanel1.add(cmbOrder, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 40, 130, 20));

        txtBuscaNombre.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscaNombreKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscaNombreKeyReleased(evt);
            }
        });
        jPanel1.add(txtBuscaNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 70, 510, 30));

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel7.setText("CANTIDAD REGISTROS");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 450, 130, 20));

        txtRegistrosMarcados.setEditable(false);
        txtRegistrosMarcados.setFont(new java.awt.Font("Tahoma", 1, 11));
        jPanel1.add(txtRegistrosMarcados, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 520, 130, -1));

        btngregaradelanto.setBackground(new java.awt.Color(204, 204, 204));
        btngregaradelanto.setText("...");
        btngregaradelanto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btngregaradelantoActionPerformed(evt);
            }
        });
        jPanel1.add(btngregaradelanto, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 70, 30, 20));

        txtMonto_dolar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMonto_dolarFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMonto_dolarFocusLost(evt);
            }
        });
        txtMonto_dolar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMonto_dolarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMonto_dolarKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMonto_dolarKeyTyped(evt);
            }
        });
        jPanel1.add(txtMonto_dolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 120, 130, -1));

        // Index 0 adds no condition, 1 keeps employees with monthly sales above zero, and 2 keeps
        // those with zero or fewer.
        cmbVentas.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "CON Y SIN VENTAS", "CON VENTAS", "SIN VENTAS" }));
        jPanel1.add(cmbVentas, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 40, 150, 20));

        jTabbedPane1.addTab("ADELANTO EMPLEADOS", jPanel1);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jTabbedPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 968, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 624, Short.MAX_VALUE))
        );

        // Fixed dialog size, centred on the screen because the location is relative to null.
        setSize(new java.awt.Dimension(984, 674));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Refills cmbTipo with TipoAdelantoVO objects, in the order DAOTipo_adelanto returns them. The
     * combo shows each object's toString. That text also becomes part of the advance and expense
     * motives, and cargaAdelanto stores the selected index, so the list order defines the stored
     * type number.
     */
    public void addItemtipo(){
		cmbTipo.removeAllItems();
		List <TipoAdelantoVO> lista = DAOTipo_adelanto.listaTipoAdelanto();
		for(TipoAdelantoVO obj : lista){
			cmbTipo.addItem(obj);
		}
	}

    
    
    /**
     * Table shortcuts. F1 and F2 walk the model rather than the view, so rows hidden by the
     * "SELECCIONADOS" filter are marked or unmarked too, and listado is kept in step. F5 and F6
     * open FIngresoMontoDescuento for the selected row, and F7 clears its amounts, description and
     * mark. Each branch then refreshes the totals it changed.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
         if (evt.getKeyCode() == KeyEvent.VK_F1) {
            // Marks every model row and adds its code with "true" to listado. agregarALaLista
            // ignores codes already present, so pressing F1 twice adds no duplicates.
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
               String valorFila = modelo.getValueAt(i, columnaCodigoEmpleado).toString();                 
                /* seleccionar*/
                modelo.setValueAt(true, i, columnaSeleccion);
                String[] datRow = {valorFila,modelo.getValueAt(i,columnaSeleccion).toString()};
                agregarALaLista(datRow);
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
                // Unmarks every model row and removes each code from listado, which brings the
                // marked-records counter to zero for displayed employees.
                for (int s = modelo.getRowCount() - 1; s >= 0; s--) {
                    modelo.setValueAt(false, s, columnaSeleccion);
                    String valorFila = modelo.getValueAt(s, columnaCodigoEmpleado).toString();
                    eliminarDeLista(valorFila);
                }
        }
         
        /*INGRESO DE MONTO*/
        if (evt.getKeyCode()==KeyEvent.VK_F5 && tabla.getSelectedRow() >= 0){
            // The selected row is a view index. It is converted because the sorter may sort or
            // filter the rows, and modelo.setValueAt needs the model index.
            int fila = tabla.convertRowIndexToModel(tabla.getSelectedRow());
            FIngresoMontoDescuento dialog = new FIngresoMontoDescuento(this, true);
            dialog.show();
            // The amount is read from the static field of FIngresoMontoDescuento after the modal
            // dialog closes. A value of zero or less leaves the cell and the totals untouched.
            if (FIngresoMontoDescuento.monto > 0) {
                modelo.setValueAt(ut.cambDecimal(FIngresoMontoDescuento.monto), fila, this.columnaMontoGuararies);
                double totals = total();
                txtMontoGs.setText(ut.cambDecimal(totals));
            }
        }
        /*INGRESO DE MONTO*/
        if (evt.getKeyCode()==KeyEvent.VK_F6 && tabla.getSelectedRow() >= 0){
            // Same flow as F5, but the value goes to the dollar column and only the dollar total
            // is recomputed.
            int fila = tabla.convertRowIndexToModel(tabla.getSelectedRow());
            FIngresoMontoDescuento dialog = new FIngresoMontoDescuento(this, true);
            dialog.show();
            if (FIngresoMontoDescuento.monto > 0) {
                modelo.setValueAt(ut.cambDecimal(FIngresoMontoDescuento.monto), fila, this.columnaMontoDolares);
                double totals = total_Dolar();
                txtdolar.setText(ut.cambDecimal(totals));
            }
        }
        /*ELIMINAR*/
        if (evt.getKeyCode()==KeyEvent.VK_F7 && tabla.getSelectedRow() >= 0){
            // Clears both amounts and the description of the selected row and unmarks it, then
            // recomputes both totals. The row no longer counts in total or total_Dolar because its
            // mark is false.
            int fila = tabla.convertRowIndexToModel(tabla.getSelectedRow());
            modelo.setValueAt("", fila, columnaMontoGuararies);
            modelo.setValueAt("", fila, columnaMontoDolares);
            modelo.setValueAt("", fila, columnaDescripcion);
            modelo.setValueAt(false, fila, columnaSeleccion);
            double totals = total();
            double total_dolar = total_Dolar();
            txtMontoGs.setText(ut.cambDecimal(totals));
            txtdolar.setText(ut.cambDecimal(total_dolar));
        } 
    }//GEN-LAST:event_tablaKeyPressed

    /**
     * "CARGAR MONTO" copies the three input fields into every marked row visible in the table. It
     * refuses when neither amount parses above zero or when the trimmed description is empty, and
     * moves focus to the field to fix. The raw field text is copied, not the parsed number, so
     * total later parses each cell again.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        if(txtMonto.getText().isEmpty()) {txtMonto.setText("0,00");}
        if(txtMonto_dolar.getText().isEmpty()) {txtMonto_dolar.setText("0,00");}
        double monto = ut.cambNumero(txtMonto.getText());
        double montodolar = ut.cambNumero(txtMonto_dolar.getText());
        // Example: a guaraní field of 0 and a dollar field that parses to 20 passes this check.
        // Every marked row then gets 20 in the dollar column and the guaraní text in the other,
        // and with three marked rows total_Dolar returns 60.
        if (monto > 0 || montodolar > 0) {
            String detalle=txtDescripcion.getText().trim();
            if(detalle.length()>0){
                /*ASIGNAR MONTO*/
                for (int i = 0; i < tabla.getRowCount(); i++) {
                    boolean columnados = (boolean) tabla.getValueAt(i, columnaSeleccion);
                    if(columnados){
                        tabla.setValueAt(txtDescripcion.getText(), i, columnaDescripcion);
                        tabla.setValueAt(txtMonto.getText(), i, columnaMontoGuararies);
                        tabla.setValueAt(txtMonto_dolar.getText(), i, columnaMontoDolares);
                    }
                }  
                double totals = total();
                txtMontoGs.setText(ut.cambDecimal(totals));
                double  totaldolar=total_Dolar();
                txtdolar.setText(ut.cambDecimal(totaldolar));
                
            }else{
                JOptionPane.showMessageDialog(null, "INGRESE EL DETALLE!");
                txtDescripcion.requestFocus();
            }
        }else {
            JOptionPane.showMessageDialog(null, "INGRESE EL MONTO A DESCONTAR!");
            txtMonto.requestFocus();
        }
    }//GEN-LAST:event_jButton1ActionPerformed
    private utGen ut = new utGen();
    private javax.swing.JButton btngregaradelanto;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JCheckBox checkselecionado;
    private javax.swing.JRadioButton chkNoTieneSalario;
    private javax.swing.JRadioButton chkTieneSalario;
    /**
     * Public and static, so every other class reaches the combo through the class itself. Each new
     * dialog's initComponents replaces it with a fresh instance.
     */
    public static javax.swing.JComboBox cmbCargo;
    private javax.swing.JComboBox cmbDeposito;
    private javax.swing.JComboBox cmbOrder;
    /**
     * Public and static like cmbCargo. The instance built here is later filled with TipoAdelantoVO
     * items by addItemtipo.
     */
    public static javax.swing.JComboBox cmbTipo;
    private javax.swing.JComboBox cmbTipoDeGasto;
    private javax.swing.JComboBox<String> cmbVentas;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JComboBox jComboBox1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JRadioButton jRadioButton1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JLabel label2;
    private javax.swing.JLabel label3;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscaNombre;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtMontoGs;
    private javax.swing.JTextField txtMonto_dolar;
    private javax.swing.JTextField txtRegistrosMarcados;
    private javax.swing.JTextField txtdolar;
    // End of variables declaration//GEN-END:variables

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
       double monto = ut.cambNumero(txtMontoGs.getText());
       double montodolar= ut.cambNumero(txtdolar.getText());
        if (monto > 0)Guardaradelanto(1,monto,columnaMontoGuararies);
        if (montodolar > 0) Guardaradelanto(2,montodolar,columnaMontoDolares);
        
        // The reload drops all entered amounts. A successful save has already emptied listado, so
        // only marks stored in emp_marcadoadelanto come back.
        cargarTabla();
        txtMontoGs.setText("0,00");
        txtdolar.setText("0,00");
        txtMonto.setText("0,00");
        txtMonto_dolar.setText("0,00");
        txtDescripcion.setText("");
        // Resets "SALE DINERO EN CAJA" to NO, index 0.
        jComboBox1.setSelectedIndex(0);
    }//GEN-LAST:event_jButton2ActionPerformed

    private void txtDescripcionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtDescripcionActionPerformed
    }//GEN-LAST:event_txtDescripcionActionPerformed

    /**
     * Cancelar reloads the table, which discards the entered amounts and descriptions. Marks held
     * in listado are reapplied by cargarTabla.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        cargarTabla();
    }//GEN-LAST:event_jButton3ActionPerformed

    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyTyped
        // Each typed key goes through soloDecimales and each release rewrites the text through
        // mascaraDecimal. The amount fields below use the same pair.
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMontoKeyTyped

    private void txtMontoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyReleased
        txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
    }//GEN-LAST:event_txtMontoKeyReleased

    private void txtMontoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyPressed
        // Enter moves through the inputs in a fixed order: cmbTipo, then txtMonto, then
        // txtMonto_dolar, then txtDescripcion, then the "CARGAR MONTO" button.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMonto_dolar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtMontoKeyPressed

    private void txtMontoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMontoFocusLost
        // An empty field is first set to "0,00", so cambNumero always gets some text. The value
        // then goes through cambNumero and back through cambDecimal.
        if (txtMonto.getText().equals("")) {
            txtMonto.setText("0,00");
        }
        txtMonto.setText(ut.cambDecimal(ut.cambNumero(txtMonto.getText())));
    }//GEN-LAST:event_txtMontoFocusLost

    private void txtMontoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMontoFocusGained
        txtMonto.selectAll();
    }//GEN-LAST:event_txtMontoFocusGained

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        this.dispose();
    }//GEN-LAST:event_jButton4ActionPerformed

    private void jComboBox1ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboBox1ItemStateChanged
    }//GEN-LAST:event_jComboBox1ItemStateChanged
    /**
     * Fills the expense-type combo from non-deleted tip_gasto rows, ordered by code, as "code -
     * description". Guardaradelanto splits the selected text on " - " and parses the first part as
     * an int, so the code must stay first. If codigo is 0 or not found, the first entry stays
     * selected.
     */
    private void carTipogasto(int codigo) {
        cmbTipoDeGasto.removeAllItems();
        try {
            Connection con = Conexion.conectar();
            String sql = "select * from tip_gasto where tg_borrado = 0 order by tg_codigo";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = 0;
            int i = 0;
            while (rs.next()) {
                cmbTipoDeGasto.addItem(ut.trim(rs.getString("tg_codigo") + " - " + ut.trim(rs.getString("tg_descripcion"))));
                // i counts loaded rows, so index is the combo position of the matching code.
                // Example: with codes 3, 5 and 9 loaded and codigo 5, index becomes 1.
                if (codigo != 0 && codigo == rs.getInt("tg_codigo")) {
                    index = i;
                }
                i++;
            }
            // With no rows the combo is empty and selecting index 0 throws
            // IllegalArgumentException. The catch below then reports the error.
            cmbTipoDeGasto.setSelectedIndex(index);
            con.close();
            rs.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar tip_gasto .!");
            ex.printStackTrace();
        }
    }
    
    private void jComboBox1PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jComboBox1PropertyChange
                            
    }//GEN-LAST:event_jComboBox1PropertyChange

    private void jComboBox1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jComboBox1KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && jComboBox1.getSelectedIndex() == 1) {
        }
        botonGen(evt);
    }//GEN-LAST:event_jComboBox1KeyPressed

    private void txtMontoGsFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMontoGsFocusGained
        txtMontoGs.selectAll();
    }//GEN-LAST:event_txtMontoGsFocusGained

    private void txtMontoGsFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMontoGsFocusLost
       
    }//GEN-LAST:event_txtMontoGsFocusLost

    private void txtMontoGsKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoGsKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        botonGen(evt);
    }//GEN-LAST:event_txtMontoGsKeyPressed

    private void txtMontoGsKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoGsKeyReleased
        txtMontoGs.setText(ut.mascaraDecimal(txtMontoGs.getText()));
    }//GEN-LAST:event_txtMontoGsKeyReleased

    private void txtMontoGsKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoGsKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMontoGsKeyTyped

    private void cmbTipoDeGastoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoItemStateChanged

    }//GEN-LAST:event_cmbTipoDeGastoItemStateChanged

    private void cmbTipoDeGastoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoFocusLost

    }//GEN-LAST:event_cmbTipoDeGastoFocusLost

    private void cmbTipoDeGastoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoActionPerformed
        
    }//GEN-LAST:event_cmbTipoDeGastoActionPerformed

    private void cmbTipoDeGastoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbTipoDeGastoKeyPressed

    /**
     * A double-click opens FormModificarDatosAdelanto prefilled through its static fields with the
     * row's code, amounts and description. A blank description is replaced by the company and
     * cargo label. The edited values are copied back only when the form sets actualizar to 1.
     * Totals are recomputed after every click, single or double.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
         if (evt.getClickCount() == 2 && tabla.getRowCount() > 0) {
            String guarani="", dolar="", detalleadelanto="";
            // getValueAt and getSelectedRow both work on view indices, so these reads and the
            // writes below refer to the same row even when the table is sorted or filtered.
            String cod= tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
            String montogs = tabla.getValueAt(tabla.getSelectedRow(), 7).toString();
            String montousd = tabla.getValueAt(tabla.getSelectedRow(), 8).toString();
            String detalle = tabla.getValueAt(tabla.getSelectedRow(), 9).toString();
            FormModificarDatosAdelanto abn = new FormModificarDatosAdelanto(this, true);
            // Passes the current user code to the form through the same Login contract this dialog
            // implements.
            abn.Login(usuario, true, null);
            FormModificarDatosAdelanto.txtempleado.setText(cod);
            FormModificarDatosAdelanto.txtmontogs.setText(montogs);
            FormModificarDatosAdelanto.txtmontousd.setText(montousd);
            if (detalle.equals("")){
                // Example: with deposit item "2 - CENTRAL" and cargo "VENDEDOR" selected, the
                // label is "EMPRESA :2 - CENTRAL CARGO : VENDEDOR". The deposit code stays in the
                // text because the whole combo item is used.
                String etiqueta="EMPRESA :" + ut.trim(cmbDeposito.getSelectedItem().toString()).toUpperCase() + " CARGO : " + ut.trim(cmbCargo.getSelectedItem().toString()).toUpperCase();
                FormModificarDatosAdelanto.txtdetalle.setText(etiqueta);
            }else{
                FormModificarDatosAdelanto.txtdetalle.setText(detalle);
            }
            abn.show();
            if (FormModificarDatosAdelanto.actualizar == 1) {
                guarani = FormModificarDatosAdelanto.txtmontogs.getText();
                dolar = FormModificarDatosAdelanto.txtmontousd.getText();
                detalleadelanto = FormModificarDatosAdelanto.txtdetalle.getText();
                tabla.setValueAt(detalleadelanto, tabla.getSelectedRow(), columnaDescripcion);
                tabla.setValueAt(guarani, tabla.getSelectedRow(), columnaMontoGuararies);
                tabla.setValueAt(dolar, tabla.getSelectedRow(), columnaMontoDolares);                
            }
        }
        double totals = total();
        double totadolar = total_Dolar();
        txtMontoGs.setText(ut.cambDecimal(totals));
        txtdolar.setText(ut.cambDecimal(totadolar));

    }//GEN-LAST:event_tablaMouseClicked

    private void cmbCargoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbCargoItemStateChanged
        
    }//GEN-LAST:event_cmbCargoItemStateChanged

    private void cmbCargoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbCargoFocusGained
        
    }//GEN-LAST:event_cmbCargoFocusGained

    private void cmbCargoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbCargoFocusLost
      
    }//GEN-LAST:event_cmbCargoFocusLost

    private void cmbCargoMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cmbCargoMouseClicked
     

    }//GEN-LAST:event_cmbCargoMouseClicked

    private void cmbCargoMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cmbCargoMouseEntered
      
    }//GEN-LAST:event_cmbCargoMouseEntered

    private void cmbCargoMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_cmbCargoMousePressed
    
    }//GEN-LAST:event_cmbCargoMousePressed

    private void cmbCargoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbCargoActionPerformed
        
    }//GEN-LAST:event_cmbCargoActionPerformed

    private void cmbCargoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbCargoKeyPressed
        
    }//GEN-LAST:event_cmbCargoKeyPressed

    /**
     * Reloads whenever this radio button is selected or deselected, so the salary condition in
     * cargarTabla is always rebuilt from the current buttons.
     */
    private void chkNoTieneSalarioItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_chkNoTieneSalarioItemStateChanged
        cargarTabla();
    }//GEN-LAST:event_chkNoTieneSalarioItemStateChanged

    private void chkTieneSalarioItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_chkTieneSalarioItemStateChanged
        cargarTabla();
    }//GEN-LAST:event_chkTieneSalarioItemStateChanged

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbDepositoKeyPressed
        
    }//GEN-LAST:event_cmbDepositoKeyPressed

    private void jRadioButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jRadioButton1ActionPerformed
        cargarTabla();
    }//GEN-LAST:event_jRadioButton1ActionPerformed

    /**
     * BUSCAR reloads with the current filters and presets the description with the same company
     * and cargo label used for blank descriptions in tablaMouseClicked.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
       cargarTabla();
       String etiqueta="EMPRESA :" + ut.trim(cmbDeposito.getSelectedItem().toString()).toUpperCase() + " CARGO : " + ut.trim(cmbCargo.getSelectedItem().toString()).toUpperCase();
       txtDescripcion.setText(etiqueta);
    }//GEN-LAST:event_jButton5ActionPerformed

    private void cmbTipoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbTipoActionPerformed

    }//GEN-LAST:event_cmbTipoActionPerformed

    private void cmbTipoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbTipoKeyPressed
        // Enter on the type combo starts the amount entry chain at txtMonto.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMonto.requestFocus();
        }
    }//GEN-LAST:event_cmbTipoKeyPressed

    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbDepositoItemStateChanged

    }//GEN-LAST:event_cmbDepositoItemStateChanged

    private void txtDescripcionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDescripcionKeyPressed
        // Enter on the description moves focus to "CARGAR MONTO", the last stop of the entry
        // chain.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jButton1.requestFocus();
        }
         botonGen(evt);
    }//GEN-LAST:event_txtDescripcionKeyPressed

    private void cmbOrderKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbOrderKeyPressed
        
    }//GEN-LAST:event_cmbOrderKeyPressed

    /**
     * JTable fires property changes for its own properties, including the cell editor change at
     * the start and end of a cell edit. Ticking a checkbox therefore leads here, and totalPagar
     * syncs listado with the marks.
     */
    private void tablaPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_tablaPropertyChange
        totalPagar();
        
    }//GEN-LAST:event_tablaPropertyChange

    private void txtBuscaNombreKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscaNombreKeyPressed
        
    }//GEN-LAST:event_txtBuscaNombreKeyPressed

    /**
     * Every key release reruns the database query with the new name filter. The rebuilt rows carry
     * no amounts, so both totals are reset to "0,00" to match.
     */
    private void txtBuscaNombreKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscaNombreKeyReleased
      cargarTabla(); 
      txtMontoGs.setText("0,00");
      txtdolar.setText("0,00");
    }//GEN-LAST:event_txtBuscaNombreKeyReleased

    /**
     * After the type maintenance dialog closes, the type combo is reloaded so new or changed types
     * appear. The selection returns to the first entry.
     */
    private void btngregaradelantoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btngregaradelantoActionPerformed
       AdmTipoAdelanto a = new AdmTipoAdelanto(null, true);
       a.show();
       addItemtipo();
    }//GEN-LAST:event_btngregaradelantoActionPerformed

    private void txtdolarFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtdolarFocusGained

    }//GEN-LAST:event_txtdolarFocusGained

    private void txtdolarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtdolarFocusLost
      
    }//GEN-LAST:event_txtdolarFocusLost

    private void txtdolarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtdolarKeyPressed
        
    }//GEN-LAST:event_txtdolarKeyPressed

    private void txtdolarKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtdolarKeyReleased
        txtdolar.setText(ut.mascaraDecimal(txtdolar.getText()));
    }//GEN-LAST:event_txtdolarKeyReleased

    private void txtdolarKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtdolarKeyTyped
         ut.soloDecimales(evt);
    }//GEN-LAST:event_txtdolarKeyTyped

    private void txtMonto_dolarFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMonto_dolarFocusGained
        txtMonto_dolar.selectAll();
    }//GEN-LAST:event_txtMonto_dolarFocusGained

    private void txtMonto_dolarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMonto_dolarFocusLost
        // Same normalisation as txtMontoFocusLost: empty becomes "0,00" and the text goes through
        // cambNumero and back through cambDecimal.
        if (txtMonto_dolar.getText().equals("")) {
            txtMonto_dolar.setText("0,00");
        }
        txtMonto_dolar.setText(ut.cambDecimal(ut.cambNumero(txtMonto_dolar.getText())));
        
    }//GEN-LAST:event_txtMonto_dolarFocusLost

    private void txtMonto_dolarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMonto_dolarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDescripcion.requestFocus();
        }
        botonGen(evt);  
    }//GEN-LAST:event_txtMonto_dolarKeyPressed

    private void txtMonto_dolarKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMonto_dolarKeyReleased
        txtMonto_dolar.setText(ut.mascaraDecimal(txtMonto_dolar.getText()));
    }//GEN-LAST:event_txtMonto_dolarKeyReleased

    private void txtMonto_dolarKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMonto_dolarKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMonto_dolarKeyTyped

    private void checkselecionadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkselecionadoActionPerformed
        // The filter is a regex on the string form of the Boolean cell. "true" keeps only marked
        // rows, and the empty pattern matches every row and so shows all of them.
        if (checkselecionado.isSelected()) {
            filtrar("true");
        } else {
            filtrar("");
        }
    }//GEN-LAST:event_checkselecionadoActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launch on the event thread with a throwaway parent frame. Closing the dialog
        // ends the JVM. Login is never called on this path, so usuario stays 0.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                GeneradorDescuentoAdelanto dialog = new GeneradorDescuentoAdelanto(new javax.swing.JFrame(), true);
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
     * Table model with fixed columns. Columns 0 and 5 are declared Integer so the sorter compares
     * them as numbers. The amount columns are Strings that total and Guardaradelanto parse with
     * cambNumero.
     */
    DefaultTableModel modelo = new DefaultTableModel(
            new Object[][]{},
            new String[]{"CODIGO", "NOMBRE", "CEDULA", "CARGO","ADELANTO","VENTAS DEL MES", "MONEDA", "MONTO GUARANIES","MONTO DOLARES", "DESCRIPCION","SELECCIONAR"}
    ) {
        Class[] types = new Class[]{
             Integer.class,String.class,String.class,String.class,String.class, Integer.class,String.class,String.class,String.class,String.class,Boolean.class
          };

        @Override
        public Class getColumnClass(int columnIndex) {
            return types[columnIndex];
        }

        @Override
        public boolean isCellEditable(int row, int column) {

            // Only the selection checkbox can be edited in place. Amounts and descriptions change
            // only through the shortcuts, the button or the double-click form.
            switch (column) {
                case 10:
                    return true;
                default:
                    return false;
            }
        }
    };
   
    /**
     * Created in tabPopular; filtrar sets its row filter.
     */
    TableRowSorter<DefaultTableModel> sorter;

    /**
     * Installs modelo on the table, sets column widths and collapses the currency column. Both the
     * column's min and max width are set to 0 so it cannot be dragged open.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        tabla.getColumnModel().getColumn(columnaCodigoEmpleado).setPreferredWidth(20);
        tabla.getColumnModel().getColumn(columnaEmpleado).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(columnaCedula).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(columnaCargo).setPreferredWidth(80);      
        tabla.getColumnModel().getColumn(columnaMontoGuararies).setPreferredWidth(105);
        tabla.getColumnModel().getColumn(columnaMontoDolares).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(columnaMoneda).setMaxWidth(0);
        tabla.getColumnModel().getColumn(columnaMoneda).setMinWidth(0);
        tabla.getTableHeader().getColumnModel().getColumn(columnaMoneda).setMaxWidth(0);
        tabla.getTableHeader().getColumnModel().getColumn(columnaMoneda).setMinWidth(0);
        
        // setAutoCreateRowSorter installs a default sorter, which is replaced right away by an
        // explicit one kept in the sorter field so filtrar can set its row filter.
        this.tabla.setAutoCreateRowSorter(true);
        this.sorter = new TableRowSorter<DefaultTableModel>(this.modelo);
        tabla.setRowSorter(this.sorter);
        
    }

    private void botonGen(java.awt.event.KeyEvent evt) {
    }
    
    
    /*LISTADO DE EMPLEADOS*/
    private void cargarTabla() {
        // Rebuilds the model from a query built from the filters. Each employee's mark comes from
        // emp_marcadoadelanto, and listado codes are marked afterwards. listado is never cleared
        // here, so marks made before a reload or under another filter come back. On a database
        // error the exception is only printed and the table keeps whatever rows were added.
        boolean marcado=false;
        try {
            // Rows are removed from the last to the first so the remaining indices do not shift
            // during removal.
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            List<String> parametros = new ArrayList<String>();
            String empresa = null;
            // Left joins with COALESCE give 0 for employees without a ventas_del_mes or
            // adelanto_mes row instead of dropping them. Deleted employees and employee number 1
            // are always excluded.
            String sql = "SELECT (empleado.emp_nro) AS codigoempleado, trim(emp_nombre) || ' ' || trim(emp_apelli) as nombre, \n" +
                    "trim(emp_numced) as cedula, trim(emp_cargo) as cargo, emp_marcadoadelanto,  COALESCE(vm.ventas_del_mes,0) ventas_del_mes,COALESCE(ad.adelanto_mes,0) adelanto_mes\n" +
                    " FROM empleado\n" +
                    "left join ventas_del_mes vm on vm.emp_nro=empleado.emp_nro\n" +
                    "  left join adelanto_mes ad on ad.emp_nro=empleado.emp_nro\n"+
                    "where emp_borrado = 0 and empleado.emp_nro<>1 ";
            String[] depo;
            //FILTROS
            if (cmbDeposito.getSelectedIndex() > 0) {
                depo = cmbDeposito.getSelectedItem().toString().split(" - ");
                empresa = depo[0];
                // This placeholder must stay the first one appended. The binding below sets
                // empresa at position 1 before the list parameters, so any clause added ahead of
                // it would shift every binding.
                sql += " and emp_empresa = ?";
            }
            if (cmbCargo.getSelectedIndex() > 0) {
                // The combo items come from upper(trim(emp_cargo)) in cargarCombo, and the
                // parameter is trimmed and uppercased again, so both sides compare in the same
                // normalised form.
                sql += " and upper(trim(emp_cargo)) = ?";
                parametros.add(ut.trim(cmbCargo.getSelectedItem().toString()).toUpperCase());
            }
            if(chkTieneSalario.isSelected()){
                sql += " and emp_sueldo > 0";
            }else if(chkNoTieneSalario.isSelected()){
                sql += " and emp_sueldo < 1";
            }
            
            // Each space-separated word adds an AND group that matches it anywhere in the full
            // name, the ID number or the employee number. Example: "ANA 12" adds two groups and
            // six parameters: "%ANA%" three times, then "%12%" three times. A double space yields
            // an empty word whose pattern "%%" matches every row.
            if(txtBuscaNombre.getText().trim().length()>0){
                String[] detalles = txtBuscaNombre.getText().trim().toUpperCase().split(" ");                
                for (String string : detalles) {
                    sql += " and (";
                    sql += " upper(trim(emp_nombre)||' '||trim(emp_apelli)) ilike ? or ";
                    sql += " upper(emp_numced) ilike ? or ";
                    sql += " (empleado.emp_nro::text) ilike ? ";
                    sql += " )";
                    String patron = "%" + string.toUpperCase() + "%";
                    parametros.add(patron);
                    parametros.add(patron);
                    parametros.add(patron);
                }                
            }
            if(cmbVentas.getSelectedIndex()>0){
                if(cmbVentas.getSelectedIndex()==1){//CON VENTAS
                    sql += " and COALESCE(vm.ventas_del_mes,0) > 0";
                }else if(cmbVentas.getSelectedIndex()==2){//SIN VENTAS
                    sql += " and COALESCE(vm.ventas_del_mes,0) <= 0";
                }
            }
            //ORDENAR
            if (cmbOrder.getSelectedIndex() == 0) {
                sql += " ORDER BY emp_nombre";
            } else if (cmbOrder.getSelectedIndex() == 1) {
                sql += " ORDER BY emp_apelli";
            } else if (cmbOrder.getSelectedIndex() == 2) {
                sql += " ORDER BY emp_empresa";                
            } else if (cmbOrder.getSelectedIndex() == 3) {
                sql += " ORDER BY empleado.emp_nro";
            } else if (cmbOrder.getSelectedIndex() == 4) {
                sql += " ORDER BY COALESCE(vm.ventas_del_mes,0)";
            }
            System.out.println("sql : "+sql);

            Connection con = Conexion.conectar();
            PreparedStatement ps = con.prepareStatement(sql);
            int p = 1;
            if (empresa != null) {
                // The company code is bound as Types.OTHER so the database converts the text to
                // the column's type.
                ps.setObject(p++, empresa, java.sql.Types.OTHER);
            }
            for (String valor : parametros) {
                ps.setString(p++, valor);
            }
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                // Any non-zero emp_marcadoadelanto starts the row marked.
                if(rs.getInt("emp_marcadoadelanto")==0){
                    marcado=false;
                }else {
                    marcado=true;                
                }
  
                Object[] dat = {"", "", "", "", "", "", "", "", "", "", ""};
                dat[0] = rs.getInt("codigoempleado");
                dat[1] = rs.getString("nombre");
                dat[2] = rs.getString("cedula");
                dat[3] = rs.getString("cargo");
                // The monthly advance total is read as an int and shown through cambDecimal.
                // Column 5 keeps the raw int so sorting by sales stays numeric.
                dat[4] = ut.cambDecimal(rs.getInt("adelanto_mes"));
                dat[5] = rs.getInt("ventas_del_mes");
                dat[6] = "";
                dat[7] = "";
                dat[8] = "";
                dat[9] = "";
                dat[10] =marcado; // SELECCIONADO       
                modelo.addRow(dat);
            }
            rs.close();
            ps.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();                                  
        }
        // Re-marks rows whose trimmed code equals a listado code. Both sides are strings, and the
        // model code is the Integer's text, so the codes stored in listado must use the same plain
        // digits.
        for (String[] strings : listado) {
            System.out.println("listado : "+strings[0]);
            for (int s = 0; s < modelo.getRowCount(); s++) {
                System.out.println("tabla : "+modelo.getValueAt(s, columnaCodigoEmpleado).toString());
                if (ut.trim(modelo.getValueAt(s, columnaCodigoEmpleado).toString()).equals(ut.trim(strings[0]))) {                           
                    modelo.setValueAt(true, s,10);
                }
            }
        }
        // The count shown is the view row count, so it reflects any active row filter.
        jTextField1.setText(tabla.getRowCount()+"");
    }  
    
    
    /**
     * Sets a regex row filter on the selection column. A pattern that fails to compile is caught
     * and ignored, and then the previous filter stays in place.
     */
    private void filtrar(String seleccion) {
        try {
            sorter.setRowFilter(RowFilter.regexFilter(seleccion, columnaSeleccion));
        } catch (Exception e) {

        }
    }

   
	/**
	 * Set only through Login and written into every advance and expense header.
	 */
	public int usuario=0;
	/**
	 * A single advance object is reused for every employee in a save. cargaAdelanto overwrites its
	 * fields before each altaAdelanto, and its code is read right after the insert to build the
	 * expense motive.
	 */
	private AdelantoVO adelanto=new AdelantoVO();
        private GastoVO gasto=new GastoVO();
        /**
         * Reused for every detail row, like adelanto. cargadetalle overwrites all its fields
         * before each altadetallegasto.
         */
        private Detalle_GastoVO detallegasto= new Detalle_GastoVO();
        /**
         * Static list of {employee code, "true"} pairs for marked employees. It is shared by every
         * instance, rebuilt in the constructor and replaced by an empty list after a successful
         * save. It can hold employees not currently displayed, and the marked-records counter
         * shows its size.
         */
        public static List<String[]>listado;
        
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        this.usuario=usuari;					
    } 
    
    
    /**
     * Sums the guaraní cells of marked rows in the current view, skipping empty cells. Example:
     * three visible marked rows with cells parsed as 100000, 50000 and empty, plus an unmarked row
     * with 70000, give 150000. Rows hidden by a filter are not counted.
     */
    private double total(){
        double total=0;
        for (int i = 0; i < tabla.getRowCount(); i++) {
            if(tabla.getValueAt(i,  this.columnaMontoGuararies).toString().length()>0){
                double monto=ut.cambNumero(tabla.getValueAt(i,  this.columnaMontoGuararies).toString());
                boolean columnados =(boolean)tabla.getValueAt(i, columnaSeleccion);
                if(columnados){
                    total= total+monto;
                }
            }
        }
        return total;
        
    }
    
    /**
     * Same rules as total, applied to the dollar column.
     */
    private double total_Dolar(){
        double total=0;
        for (int i = 0; i < tabla.getRowCount(); i++) {
            if(tabla.getValueAt(i,  this.columnaMontoDolares).toString().length()>0){
                double monto=ut.cambNumero(tabla.getValueAt(i,  this.columnaMontoDolares).toString());
                boolean columnados =(boolean)tabla.getValueAt(i, columnaSeleccion);
                if(columnados){
                    total= total+monto;
                }
                
            }
        }
        return total;
        
    }
    

     private void cargarCombo(){ 
        DB.conecta();
        try {
            cmbCargo.removeAllItems();
            String sql = "SELECT upper(trim(emp_cargo)) AS cargo FROM empleado  WHERE emp_borrado=0 and upper(trim(emp_cargo)) <> '1' GROUP BY upper(trim(emp_cargo)) ORDER BY upper(trim(emp_cargo))";
            System.out.println("sql : "+sql);
            DB.executeSQLQuery(sql);
            cmbCargo.addItem("TODOS");
            while(DB.resultset.next()){
               cmbCargo.addItem(DB.resultset.getString("cargo"));
            }
        } catch (Exception e) {
            e.printStackTrace();                                  
        }finally{
           DB.desconecta();
        }
    }

    private void addItemDeposito(int cod) {
        cmbDeposito.removeAllItems();
        cmbDeposito.addItem("TODOS");
        String sql = "select dep_nro,trim(dep_descripcion)dep_descripcion,trim(dep_encargado)dep_encargado, trim(dep_telefono)dep_telefono,trim(dep_direccion)dep_direccion from deposito where dep_borrado=0";        
        if(cod>0){
           List <DepositoVO> lista = DAODeposito.lisdepoSQL(sql);
           int index = 0;
           for (int i=0;i< lista.size();i++) {
                   DepositoVO c = lista.get(i);
                   cmbDeposito.addItem(c.getCodigo() + " - " + c.getDescripcion());
                     if (cod==c.getCodigo()){
                         index = i;
                     }
           }
           cmbDeposito.setSelectedIndex(index);
    	}else{           
    	    List <DepositoVO> lista = DAODeposito.lisdepoSQL(sql);       
            for (int i=0;i< lista.size();i++) {
                DepositoVO c = lista.get(i);
                cmbDeposito.addItem(c.getCodigo() + " - " + c.getDescripcion());
                      
            }
    	}
  
    }
  
    /**
     * Copies one employee's currency, amount, description and expense code into the shared
     * detallegasto, ready for DAODetalle_gasto.altadetallegasto. empnro is the text of the Integer
     * code column, so parseInt accepts it.
     */
    private void cargadetalle(Connection con,String empnro,int moneda,double monto, String detalle,int codgasto) throws Exception{
        detallegasto.setDg_empleado(Integer.parseInt(empnro));
        detallegasto.setDg_moneda(moneda);
        detallegasto.setDg_monto(monto);
        detallegasto.setDg_descripcion(detalle);
        detallegasto.setDg_gasto(codgasto);
    }
    
    /**
     * Prepares the shared advance for one employee. Its code is ultCodigo on the transaction's
     * connection plus one, read right after the previous row's insert on that same connection.
     * Deposit is fixed at 1 and receipt number at 0. The type stored is the combo position of
     * cmbTipo, and codgasto links the advance to the expense header written at the end of the
     * save.
     */
    private void cargaAdelanto(Connection con,String empnro,String empnombre, String cedula,int moneda,double monto, String detalle,int codgasto) throws Exception{
        adelanto.setCodigo(DAOAdelanto.ultCodigo(con)+1);
        adelanto.setAd_empleado(new EmpleadoVO());
        adelanto.getAd_empleado().setCodigo(Integer.parseInt(empnro));
		adelanto.setAd_fecha(ut.fechaActual());
		adelanto.setAd_monto(monto);
		adelanto.setAd_nrorecibo(0);
		adelanto.setAd_observacion(detalle);
		adelanto.setAd_usuario(usuario);
		adelanto.setAd_hora(ut.getHora());
		adelanto.setAd_pc(ut.nombrePC());
		adelanto.setAd_moneda(moneda);
                adelanto.setAd_motivo(cmbTipo.getSelectedItem().toString() +" - "+empnombre);
                adelanto.setAd_deposito(new DepositoVO());
                adelanto.getAd_deposito().setCodigo(1);
                adelanto.setAd_tipoadelanto(cmbTipo.getSelectedIndex());
                adelanto.setAd_codgasto(codgasto);
    }
    
    private void cargaGasto(String empnro,String empnombre, String cedula,int moneda,double monto, String detalle){
         gasto = new GastoVO();
         gasto.setCodigo(DAOGasto.ultimoCod() + 1);
         gasto.setCaja(ut.nombrePC());
         gasto.setFecha(ut.fechaActual());
         gasto.setMonto(monto);
         gasto.setMoneda(moneda);
         gasto.setUsuario(this.usuario);
         gasto.setFechacarga(ut.fechaActual());
         gasto.setMotivo(cmbTipo.getSelectedItem().toString() +" - "+empnombre);
         gasto.setG_deposito(1);
         String[] gas = cmbTipoDeGasto.getSelectedItem().toString().split(" - ");
         int t_gasto = Integer.parseInt(gas[0]);
         gasto.setG_tipgasto(t_gasto);
         gasto.setValor(monto);
         gasto.setG_codigoadelanto(adelanto.getCodigo());
         gasto.setIngresarencaja(jComboBox1.getSelectedIndex());
    }
    
   

    /**
     * Makes the totals panel visible, which initComponents hid.
     */
    private void verPanelgasto() {
        jPanel5.setVisible(true);
        label2.setVisible(true);
        txtMontoGs.setVisible(true);
        txtMontoGs.setText(txtMontoGs.getText());
    }
    
     /*SINCRONIZA LA LISTA DE MARCADOS CON LA TABLA*/
      private void totalPagar(){
          // Walks the visible rows: a marked row adds its code to listado and an unmarked row
          // removes it. Rows hidden by a filter are not visited, so their listado entries stay as
          // they were.
          if (tabla.getRowCount() > 0) {
            for (int s = 0; s < tabla.getRowCount(); s++) {
               boolean estado = (boolean)this.tabla.getValueAt(s, columnaSeleccion);
               String valorFila = tabla.getValueAt(s, columnaCodigoEmpleado).toString();                 
                if(estado){
                   String [] datRow= {valorFila,tabla.getValueAt(s,columnaSeleccion).toString()};
                   agregarALaLista(datRow);
                }else{
                    eliminarDeLista(valorFila);
                }
            }
        }
   }
    
  
    /**
     * Removes the first entry with this code, at most one. agregarALaLista never stores a code
     * twice, so one removal is enough. The counter is refreshed even when nothing matched.
     */
    private void eliminarDeLista(String s){
        for (int i = 0; i < listado.size(); i++) {
            if(listado.get(i)[0].equals(s)){
                System.err.println("elimine de la lista= "+s);
                listado.remove(i);
                break;
            }
        }
        txtRegistrosMarcados.setText(listado.size()+"");
    }
    
     
    /**
     * Adds the pair only when its code is not already present, keeping listado free of duplicates,
     * then shows the new size in the marked-records counter.
     */
    private void agregarALaLista(String [] datRow){
        boolean existe=false;
        for (int i = 0; i < listado.size(); i++) {
            if(listado.get(i)[0].equals(datRow[0])){
                existe=true;
                break;
            }
        } 
        if(!existe){
            System.out.println("agg a la lista= "+datRow[0]);
            listado.add(datRow);
        }
        txtRegistrosMarcados.setText(listado.size()+"");
    }
/**
 * Builds the receipt report for the expense just saved, using its code.
 */
private void imprimir(int codgasto){
   ReportRecAdelanto generar = new ReportRecAdelanto();
   generar.generargastosdetalle(codgasto);
    }
    
 /**
  * Saves one currency in one transaction. The expense code is reserved first so every detail row
  * and advance can reference it. Each marked visible row whose amount in column col parses above
  * zero gets a detail row, plus an advance unless cmbTipo index 2 is selected. Employee names are
  * collected for the motive, and the expense header is written last, carrying the caller's total,
  * and then committed.
  */
 private void Guardaradelanto(int moneda,double total,int col){
        int sw = 0;
        int codigogasto=0;
        boolean hecho=false;
        try {
            CadConexion.conectar();
            // Autocommit is off so the detail rows, the advances and the header are committed or
            // rolled back together.
            CadConexion.autocommit(false);
            Connection con = CadConexion.getConn();
            PreparedStatement ps = null;
            
           codigogasto=DAOGasto.ultimoCod(con)+1;
           String nombres="";
            for (int i = 0; i < tabla.getRowCount(); i++) {
                boolean columnados = (boolean) tabla.getValueAt(i, columnaSeleccion);
                if (columnados) {
                    sw = 1;
                    String empnro = tabla.getValueAt(i, this.columnaCodigoEmpleado).toString();
                    String empnombre = tabla.getValueAt(i, this.columnaEmpleado).toString();
                    String cedula = tabla.getValueAt(i, this.columnaCedula).toString();
                    String monto = tabla.getValueAt(i, col).toString();
                    double monto1 = ut.cambNumero(monto);
                    String detalle = tabla.getValueAt(i, this.columnaDescripcion).toString();
                   
                    // Rows with an empty or zero amount in this currency are skipped. An employee
                    // with only a dollar amount gets nothing in the guaraní call.
                    if(monto1>0){
                        cargadetalle(con,empnro,moneda,monto1,detalle,codigogasto);
                        DAODetalle_gasto.altadetallegasto(con, detallegasto);
                        // Type index 2 writes no advance record, only the detail row, so its names
                        // carry no advance number.
                        if(cmbTipo.getSelectedIndex()==2){
                            if(nombres.length()==0){
                                nombres=empnombre;
                            }else{
                                nombres=nombres+" -- "+empnombre;
                            }
                            
                        }else{
                            cargaAdelanto(con,empnro,empnombre,cedula,moneda,monto1,detalle,codigogasto);
                            DAOAdelanto.altaAdelanto(con,adelanto);
                            // Example: two employees EMP1 and EMP2 whose advances get codes 41 and
                            // 42 build "EMP1 ADELANTO NRO: 41 -- EMP2 ADELANTO NRO: 42".
                            if(nombres.length()==0){
                                nombres=empnombre+" ADELANTO NRO: "+adelanto.getCodigo();
                            }else{
                                nombres=nombres+" -- "+empnombre+" ADELANTO NRO: "+adelanto.getCodigo();
                            }
                          
                        } 
                    }
                }
            }
            
            
            GastoVO gasto=new GastoVO();
            gasto.setCodigo(codigogasto);
            gasto.setCaja(ut.nombrePC());
            gasto.setFecha(ut.fechaActual());
            // The total comes from the caller's parsed summary field and is not recomputed from
            // the rows saved above.
            gasto.setMonto(total);
            gasto.setMoneda(moneda);
            gasto.setUsuario(this.usuario);
            gasto.setFechacarga(ut.fechaActual());
            // The motive joins the type text, the collected names and the current description
            // field.
            gasto.setMotivo(cmbTipo.getSelectedItem().toString() +" - "+nombres+" "+txtDescripcion.getText());
            gasto.setG_deposito(1);
            // Type 1 is used when the expense type combo is empty. Otherwise the code before " - "
            // in the selected item is parsed.
            int t_gasto = 1;
            if (cmbTipoDeGasto.getItemCount() > 0) {
                String[] t = cmbTipoDeGasto.getItemAt(cmbTipoDeGasto.getSelectedIndex()).toString().split(" - ");
                t_gasto = Integer.parseInt(t[0]);
            }
            gasto.setG_tipgasto(t_gasto);
            gasto.setValor(total);
            gasto.setIngresarencaja(jComboBox1.getSelectedIndex());
            gasto.setG_tipo_adelanto(new TipoAdelantoVO());
            // The cast requires that addItemtipo has filled cmbTipo with TipoAdelantoVO objects.
            // With plain string items it throws ClassCastException and the whole save is rolled
            // back.
            gasto.setG_tipo_adelanto((TipoAdelantoVO) cmbTipo.getSelectedItem());
            DAOGasto.alta(con, gasto);
            CadConexion.commit();
            hecho=true;
        } catch (Exception e) {
            // Any failure, including a ClassCastException or a NumberFormatException above, rolls
            // back the whole currency and shows an error. The return still runs the finally block,
            // which closes the connection, but hecho stays false, so listado is kept and nothing
            // is printed.
            CadConexion.rollback();
            e.printStackTrace();
            JOptionPane.showMessageDialog(null, "NO SE PUDO GUARDAR LA OPERACI\u00d3N!!");
            return;
        }finally{
            CadConexion.close();
            // Only after a commit is listado emptied, the success message shown and the receipt
            // printed for the saved expense code.
            if(hecho){
               listado=new ArrayList<String[]>();
               Icon icono = new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"));  
               JOptionPane.showMessageDialog(null, "Guardado con Exito..!", "Mensaje", JOptionPane.INFORMATION_MESSAGE, icono);
               imprimir(codigogasto);  
               
            }
        }
        
    }

	
}
