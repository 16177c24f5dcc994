/*
 * Lists work orders from pagar_chaperia for one work type, filtered by state, chasis text, worker
 * and dates, lets the user tick rows in state PAGAR and pays them together. actualizarTotal keeps
 * the payable amount as ticked saldo minus the advance and debt that buscarAdelanto and
 * buscarPrestamo fill in. confirmarOperacion writes header, details, vehicle costs and a gasto in
 * one local transaction; only after commit are the chaperias updates sent through
 * ut.executeSQLNUBE, the receipt printed and the list reloaded. Widgets, the model, the row cache
 * listado and usuario are static, so other forms can call buscar, actualizarTotal or
 * cargarTrabajador directly.
 */
package formularios.Chaperia;

import CambioVolante.FormAdministrarMontoRecarga;

import Controler.DAOAdelantoschapista;
import Controler.DAOFuncionariochaperia;
import Controler.DAOGasto;
import Controler.DAOIngresoEgreso;
import Controler.DAOMontorecargacv;
import Controler.DAOPagochaperia;
import Controler.DAOPagochaperia_cabecera;
import Controler.DAOPanControl;

import Model.AdelantoschapistaVO;
import Model.FuncionariochaperiaVO;
import Model.GastoVO;
import Model.MontorecargacvVO;
import Model.Pagar_chaperiaVO;
import Model.PagochaperiaVO;
import Model.Pagochaperia_cabeceraVO;
import Model.PanControlVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.reportCobrador;
import Util.utGen;

import View.FIngresoMontoCuota;
import View.FormCobroCred;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import jdbc.CadConexion;
import jdbc.Conexion;
import jdbc.DB;
import jdbc.DBHVN;

import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.Comparador;

/**
 * Modal dialog whose InterfaceSeguridad contract is met by Login, which records the user id used
 * when paying. Because initComponents assigns static fields, building a second instance replaces
 * the components that every static method here acts on.
 */
public class ListadoPagarChaperia extends javax.swing.JDialog implements InterfaceSeguridad{

    /**
     * Creates new form ListadoPagarChaperia
     */
    public ListadoPagarChaperia(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // tabpopular must run before buscar: it puts the shared modelo into tabla, and buscar,
        // actualizarTotal and the handlers all read rows through tabla using the model's column
        // numbers.
        tabpopular();
        cargarTrabajador(0);
        // buscar fills MONTO RECARGA from the static montoRecarga as it stands at this moment;
        // cargarMonto runs last, so the amount it loads only shows from the next search on.
        buscar();
        // Preselects the expense type whose tg_codigo is 41 when such a row exists; otherwise the
        // first type stays selected.
        carTipogasto(41);
        cargarMonto();
    }

    /**
     * Entry point for other forms. The code is parsed with Integer.parseInt, so a non-numeric
     * string throws NumberFormatException before the worker list is touched.
     */
    public static void pasarCodVendedor(String codigo) {
        cargarTrabajador(Integer.parseInt(codigo));
    }

    /**
     * Fills cmbTipoDeGasto with one 'code - description' item per tip_gasto row with tg_borrado =
     * 0, in code order. cargarGasto and confirmarOperacion split the selected item on ' - ' and
     * parse the first part, so the item format must stay as built here.
     */
    public static void carTipogasto(int codigo) {
        cmbTipoDeGasto.removeAllItems();
        try {
            Connection con = Conexion.conectar();
            String sql = "select * from tip_gasto where tg_borrado = 0 order by tg_codigo";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = 0, i = 0;
            while (rs.next()) {
                cmbTipoDeGasto.addItem(ut.trim(rs.getString("tg_codigo") + " - "
                        + ut.trim(rs.getString("tg_descripcion"))));
                // i counts the items added and index keeps the position of the matching code. With
                // codigo 0, or when no row matches, index stays 0 and the first item is selected.
                if (codigo != 0) {
                    if (codigo == rs.getInt("tg_codigo")) {
                        index = i;
                    }
                }
                i++;
            }
            // On an empty result the combo has no items and setSelectedIndex(0) throws
            // IllegalArgumentException, which ends in the error dialog below.
            cmbTipoDeGasto.setSelectedIndex(index);
            con.close();
            rs.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar tip_gasto .!");
            ex.printStackTrace();
        }
    }
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        // The text of txtBuscar feeds the chasis ilike filter in buscar, which runs on every key
        // release.
        txtBuscar = new JTextFieldHint(new JTextField(), "Buscar por chasis !!");
        jLabel2 = new javax.swing.JLabel();
        cmbEstado = new javax.swing.JComboBox();
        cmbFuncionario = new javax.swing.JComboBox();
        btnBuscar = new javax.swing.JButton();
        btnpagar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jLabel24 = new javax.swing.JLabel();
        txtTotalPagar = new javax.swing.JLabel();
        // Both choosers use the dd/MM/yyyy pattern, the same one buscar formats their dates with
        // before handing them to to_date.
        txtDesde = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        txtHasta = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        chkFecha = new javax.swing.JCheckBox();
        jComboCedulaVerde1 = new javax.swing.JComboBox();
        txtBusqueda = new javax.swing.JTextField();
        jButton7 = new javax.swing.JButton();
        checkSeleccionado = new javax.swing.JCheckBox();
        jLabel7 = new javax.swing.JLabel();
        cmbTipoDeGasto = new javax.swing.JComboBox();
        jButton1 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jLabel37 = new javax.swing.JLabel();
        jButton8 = new javax.swing.JButton();
        txtTotalDeuda = new javax.swing.JTextField();
        txtTotalAdelanto = new javax.swing.JTextField();
        jButton5 = new javax.swing.JButton();
        jLabel39 = new javax.swing.JLabel();
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        jLabel8 = new javax.swing.JLabel();
        jButton4 = new javax.swing.JButton();
        jLabel40 = new javax.swing.JLabel();
        txtTotalTrabajo = new javax.swing.JTextField();
        cmbTipo = new javax.swing.JComboBox();
        chkNoIngresarEnCaja = new javax.swing.JCheckBox();
        chkNoRecargar = new javax.swing.JCheckBox();
        jComboBox1 = new javax.swing.JComboBox<>();
        cmbOrder = new javax.swing.JComboBox<>();
        jLabel1 = new javax.swing.JLabel();
        txtCantidad = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        txtTotalPagado = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jTextField1 = new javax.swing.JTextField();
        jButton2 = new javax.swing.JButton();
        txtSeleccion = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        jButton6 = new javax.swing.JButton();
        btnimprimir = new javax.swing.JButton();

        // Closing only disposes the dialog; main adds its own window listener that exits the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Initial four-by-four model; tabpopular replaces it with modelo right after
        // initComponents returns.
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
        });
        // JTable reports the start and end of a cell edit as property changes, so toggling a
        // checkbox also refreshes the totals through this listener.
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
        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 102, 1170, 240));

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
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 40, 160, 23));

        jLabel2.setText("CHASIS                                                       ESTADO                                 TIPO DE TRABAJO                               FUNCIONARIO");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 830, 20));

        cmbEstado.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbEstado.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "TODOS", "EN PROCESO", "PAGAR", "PAGADO" }));
        // Index 2 is PAGAR. It is set before the item listener is attached, so it starts no
        // search, and the first list shows only rows to pay.
        cmbEstado.setSelectedIndex(2);
        cmbEstado.setToolTipText("");
        cmbEstado.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbEstadoItemStateChanged(evt);
            }
        });
        cmbEstado.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbEstadoFocusLost(evt);
            }
        });
        cmbEstado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbEstadoActionPerformed(evt);
            }
        });
        cmbEstado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbEstadoKeyPressed(evt);
            }
        });
        getContentPane().add(cmbEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 40, 130, 23));

        cmbFuncionario.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbFuncionario.setToolTipText("");
        cmbFuncionario.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbFuncionarioItemStateChanged(evt);
            }
        });
        cmbFuncionario.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbFuncionarioActionPerformed(evt);
            }
        });
        cmbFuncionario.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbFuncionarioKeyPressed(evt);
            }
        });
        getContentPane().add(cmbFuncionario, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 40, 290, 23));

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1070, 20, 110, 70));

        btnpagar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cash - copia.png"))); // NOI18N
        btnpagar.setText("PAGAR");
        btnpagar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnpagarActionPerformed(evt);
            }
        });
        getContentPane().add(btnpagar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1070, 350, 110, 50));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(1055, 500, 130, 30));

        jLabel24.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel24.setText("TOTAL A PAGAR:");
        getContentPane().add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 350, 190, -1));

        txtTotalPagar.setBackground(new java.awt.Color(153, 204, 255));
        txtTotalPagar.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtTotalPagar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtTotalPagar.setText("0,00");
        txtTotalPagar.setOpaque(true);
        getContentPane().add(txtTotalPagar, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 370, 190, 30));
        getContentPane().add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 40, 100, -1));

        // Enter in the start date moves the focus to the end date.
        txtDesde.getDateEditor().getUiComponent().addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == '\n') {
                    txtHasta.getDateEditor().getUiComponent().requestFocus();
                }
                botonGen(e);
            }
        });
        // Both dates start at today, but buscar only applies them while chkFecha is ticked.
        txtDesde.setDate(new Date());
        getContentPane().add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 40, 90, -1));

        txtHasta.getDateEditor().getUiComponent().addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == '\n') {

                }
                botonGen(e);
            }
        });
        txtHasta.setDate(new Date());

        chkFecha.setBackground(new java.awt.Color(204, 204, 204));
        chkFecha.setText("FILTRO POR FECHA");
        chkFecha.setOpaque(false);
        chkFecha.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaActionPerformed(evt);
            }
        });
        getContentPane().add(chkFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 20, 200, 20));

        jComboCedulaVerde1.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "CHASIS 4 ULTIMOS NROS:" }));
        getContentPane().add(jComboCedulaVerde1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 190, -1));

        txtBusqueda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBusquedaKeyPressed(evt);
            }
        });
        getContentPane().add(txtBusqueda, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 70, 190, -1));

        jButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 40, 30, -1));

        checkSeleccionado.setText("MOSTRAR LOS SELECCIONADOS");
        checkSeleccionado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkSeleccionadoActionPerformed(evt);
            }
        });
        getContentPane().add(checkSeleccionado, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 70, -1, -1));

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel7.setText("FECHA DESDE HASTA:");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 370, 140, 20));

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
        getContentPane().add(cmbTipoDeGasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 370, 260, 30));

        jButton1.setText("AGREGAR FUNCIO.");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(900, 500, 140, 30));

        jButton3.setText("ADELANTO");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 500, 140, 30));

        jLabel37.setText("DEUDA CON LA EMPRESA");
        jLabel37.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        getContentPane().add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 400, 230, 30));

        jButton8.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jButton8.setText("jButton5");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 400, 30, 30));

        txtTotalDeuda.setForeground(new java.awt.Color(255, 0, 0));
        txtTotalDeuda.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtTotalDeuda.setText("0,00");
        txtTotalDeuda.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalDeudaFocusLost(evt);
            }
        });
        txtTotalDeuda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalDeudaKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalDeudaKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalDeudaKeyTyped(evt);
            }
        });
        getContentPane().add(txtTotalDeuda, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 400, 190, 30));

        txtTotalAdelanto.setForeground(new java.awt.Color(255, 0, 0));
        txtTotalAdelanto.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtTotalAdelanto.setText("0,00");
        txtTotalAdelanto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalAdelantoFocusLost(evt);
            }
        });
        txtTotalAdelanto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtTotalAdelantoActionPerformed(evt);
            }
        });
        txtTotalAdelanto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalAdelantoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalAdelantoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalAdelantoKeyTyped(evt);
            }
        });
        getContentPane().add(txtTotalAdelanto, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 440, 190, 30));

        jButton5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jButton5.setText("jButton5");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 440, 30, 30));

        jLabel39.setText("ADELANTO");
        jLabel39.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        getContentPane().add(jLabel39, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 440, 230, 30));
        getContentPane().add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 370, 110, -1));

        txtDesde.getDateEditor().getUiComponent().addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == '\n') {
                    txtHasta.getDateEditor().getUiComponent().requestFocus();
                }
                botonGen(e);
            }
        });
        // ut.fechaActual is split on '/', so this expects day/month/year text: fields 1 and 2 keep
        // month and year and the day becomes 01, so a value shaped dd/MM/yyyy becomes 01/MM/yyyy,
        // the first day of the current month.
        String[] fec = ut.fechaActual().split("/");
        txtDesdeFecha.setDate(ut.stringData("01/"+fec[1]+"/"+fec[2]));
        getContentPane().add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 370, 100, -1));

        txtHasta.getDateEditor().getUiComponent().addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == '\n') {

                }
                botonGen(e);
            }
        });
        // txtDesdeFecha and txtHastaFecha bound the advance search in buscarAdelanto and the
        // advance list opened by jButton5; txtHastaFecha also bounds the debt search.
        txtHastaFecha.setDate(new Date());

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel8.setText("TIPO GASTO:");
        getContentPane().add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 350, 110, -1));

        jButton4.setText("BUSCAR");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 370, 110, 20));

        jLabel40.setText("TOTAL DE TRABAJO");
        jLabel40.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        getContentPane().add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 480, 230, 30));

        txtTotalTrabajo.setEditable(false);
        txtTotalTrabajo.setForeground(new java.awt.Color(0, 204, 0));
        txtTotalTrabajo.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtTotalTrabajo.setText("0,00");
        txtTotalTrabajo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalTrabajoFocusLost(evt);
            }
        });
        txtTotalTrabajo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtTotalTrabajoActionPerformed(evt);
            }
        });
        txtTotalTrabajo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalTrabajoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalTrabajoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalTrabajoKeyTyped(evt);
            }
        });
        getContentPane().add(txtTotalTrabajo, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 480, 190, 30));

        cmbTipo.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // buscar sends the index plus one as tipotrabajo: CHAPERIA 1, REPARACION 2, CAMBIO VOLANTE
        // 3. The item text also becomes the vehicle cost detail and part of the gasto text.
        cmbTipo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "CHAPERIA", "REPARACION", "CAMBIO VOLANTE" }));
        cmbTipo.setToolTipText("");
        cmbTipo.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbTipoItemStateChanged(evt);
            }
        });
        cmbTipo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbTipoFocusLost(evt);
            }
        });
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
        getContentPane().add(cmbTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 40, 170, 23));

        // Read while paying: when ticked, the gasto gets ingresarencaja 0, no ingreso/egreso entry
        // is written and the header stores noingresaencaja 1.
        chkNoIngresarEnCaja.setText("NO INGRESAR EN CAJA");
        getContentPane().add(chkNoIngresarEnCaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 420, 260, 20));

        // When ticked, confirmarOperacion writes no gastos_vehiculo row and leaves
        // productos.pro_totalcompra unchanged; the header stores norecargar 1.
        chkNoRecargar.setText("NO RECARGAR AL COSTO");
        getContentPane().add(chkNoRecargar, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 400, 260, 20));

        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        getContentPane().add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(1030, 200, -1, -1));

        // buscar maps index 0 to ORDER BY tipove, 1 to total ascending and 2 to total descending;
        // a change takes effect on the next search.
        cmbOrder.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "ORDERNAR POR ESTADO", "ORDENAR MENOR MONTO", "ORDENAR MAYOR MONTO" }));
        getContentPane().add(cmbOrder, new org.netbeans.lib.awtextra.AbsoluteConstraints(866, 70, 190, -1));

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 40, 40, 20));

        // buscar sets it to the number of rows returned; the sorter listener then replaces it with
        // the visible row count.
        txtCantidad.setEditable(false);
        txtCantidad.setText("0");
        txtCantidad.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCantidadActionPerformed(evt);
            }
        });
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 410, 100, -1));

        jLabel3.setText("PAGADO:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 440, 80, 30));

        jLabel4.setForeground(new java.awt.Color(255, 0, 51));
        jLabel4.setText("F5 CAMBIA MONTO Y MULTIPLICA POR LA CANTIDAD PARA EL TOTAL");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 340, 450, 20));

        txtTotalPagado.setBackground(new java.awt.Color(153, 204, 255));
        txtTotalPagado.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txtTotalPagado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtTotalPagado.setText("0,00");
        txtTotalPagado.setOpaque(true);
        getContentPane().add(txtTotalPagado, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 440, 140, 30));

        jLabel5.setText("Selección:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 410, 60, 20));

        jLabel6.setText("MONTO RECARGA:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 70, 110, 20));

        // Initial text only; cargarMonto overwrites it with the stored recarga amount when one
        // exists.
        jTextField1.setText("100 US");
        jTextField1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });
        getContentPane().add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 70, 70, -1));

        jButton2.setText("jButton2");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 70, 30, -1));

        // Count of ticked visible rows, set by actualizarTotal; cargar parses it with
        // Integer.parseInt for the header.
        txtSeleccion.setEditable(false);
        txtSeleccion.setText("0");
        txtSeleccion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtSeleccionActionPerformed(evt);
            }
        });
        getContentPane().add(txtSeleccion, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 410, 50, -1));

        jLabel9.setText("CANTIDAD:");
        getContentPane().add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 410, 80, 20));

        jButton6.setText("LISTADO PAGOS");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 500, 140, 30));

        btnimprimir.setText("IMPRIMIR");
        btnimprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnimprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnimprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 500, 100, 30));

        setSize(new java.awt.Dimension(1213, 584));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void txtBuscarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtBuscarFocusLost

    }//GEN-LAST:event_txtBuscarFocusLost

    /**
     * Enter moves the focus into the table and selects every row.
     */
    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            tabla.requestFocus();
            tabla.selectAll();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtBuscarKeyPressed

    /**
     * Each key release reruns the full query, so the list follows the typed chasis text and
     * listado is rebuilt every time.
     */
    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyReleased
        buscar();
    }//GEN-LAST:event_txtBuscarKeyReleased

    private void cmbEstadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbEstadoActionPerformed

    }//GEN-LAST:event_cmbEstadoActionPerformed

    private void cmbEstadoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbEstadoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtBuscar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbEstadoKeyPressed

    private void cmbFuncionarioActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbFuncionarioActionPerformed

    }//GEN-LAST:event_cmbFuncionarioActionPerformed

    private void cmbFuncionarioKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbFuncionarioKeyPressed

    }//GEN-LAST:event_cmbFuncionarioKeyPressed

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        buscar();
        buscarAdelanto();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void cmbEstadoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbEstadoFocusLost

    }//GEN-LAST:event_cmbEstadoFocusLost

    /**
     * Swing sends one event for the item deselected and one for the item selected, and each clicks
     * btnBuscar, so both the list and the advance and debt fields follow the worker choice.
     */
    private void cmbFuncionarioItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbFuncionarioItemStateChanged
        btnBuscar.doClick();
    }//GEN-LAST:event_cmbFuncionarioItemStateChanged

    /**
     * A state change reruns only the list; the advance and debt fields are not reloaded.
     */
    private void cmbEstadoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbEstadoItemStateChanged
        buscar();
    }//GEN-LAST:event_cmbEstadoItemStateChanged

    /**
     * Table shortcuts. F1 and F2 change ticks in the model only: they neither write marcado
     * remotely nor touch listado, and column 10 keeps the value buscar gave it. F5 changes the
     * unit amount of the selected order.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            // Walks the model, not the view, so rows hidden by the filter or search are also
            // unticked. Column 11 is SELECCIONAR. F2 below ticks every PAGAR row in the same way.
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.setValueAt(false, i, 11);
            }
            actualizarTotal();
        }
        
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                // The comparison result itself is stored, so rows not in PAGAR are unticked in the
                // same pass.
                modelo.setValueAt(modelo.getValueAt(i, 9).toString().trim().equals("PAGAR"), i, 11);
            }
            actualizarTotal();
        }
        
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            if (modelo.getRowCount() > 0) {
                // Needs a selected row: getSelectedRow returns -1 otherwise and getValueAt throws.
                // The ID is read through the view row, so it follows sorting and filtering.
                String codigo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                FIngresoMontoCuota f = new FIngresoMontoCuota(this, true);
                f.show();
                // FIngresoMontoCuota is modal, so its static monto is read after it closes, and
                // only amounts above zero are applied. The total is recomputed in SQL from the
                // piece count, e.g. cantidadpieza 3 with monto 50000 gives total 150000.
                if (FIngresoMontoCuota.monto > 0) {
                    String sql = "UPDATE chaperias "
                            + " SET  monto= " + FIngresoMontoCuota.monto + " , total= cantidadpieza * " + FIngresoMontoCuota.monto + ""
                            + " WHERE id=" + codigo;
                    System.out.println(sql);
                    // The list reloads only when executeSQLNUBEb reports success.
                    if (ut.executeSQLNUBEb(sql)) {
                        btnBuscar.doClick();
                    }
                }
            }
        }
    }//GEN-LAST:event_tablaKeyPressed

    /**
     * Runs for a click in any column and reads the tick of the selected row as it is when the
     * click arrives. Ticking a PAGAR row fills its MONTO RECARGA column; a tick on any other row
     * is undone; unticking clears the remote mark.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        boolean estado = (boolean) tabla.getValueAt(tabla.getSelectedRow(), 11);
        String codigo = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
        String pagar = (String) tabla.getValueAt(tabla.getSelectedRow(), 9);
        if (estado) {
            if (pagar.trim().equals("PAGAR")) {
                // buscar() always builds column 3 with " - " separators, so chasis[1] is the
                // vehicle's stock state.
                String[] chasis = tabla.getValueAt(tabla.getSelectedRow(), 3).toString().trim().split(" - ");
                // For a RECIEN IMPORTADO vehicle the recarga is asked for only while column 10 is
                // still zero; the dialog's amount is accepted when it is zero or more, and a
                // negative result leaves the column unchanged.
                if (chasis[1].toString().trim().equals("RECIEN IMPORTADO")) {
                    if (ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 10).toString()) == 0) {
                        FIngresoMontoCuota f = new FIngresoMontoCuota(this, true);
                        f.show();
                        if (FIngresoMontoCuota.monto >= 0) {
                            tabla.setValueAt(ut.cambDecimal(FIngresoMontoCuota.monto), tabla.getSelectedRow(), 10);
                        }
                    }
                } else {
                    // For other vehicles column 10 is replaced by the saldo from column 7 passed
                    // through ut.aCambioDivVENTA with 1, overriding the value buscar computed.
                    String montotabla = (String) tabla.getValueAt(tabla.getSelectedRow(), 7);
                    double monus = ut.aCambioDivVENTA(ut.cambNumero(montotabla), 1);
                    tabla.setValueAt(ut.cambDecimal(monus), tabla.getSelectedRow(), 10);
                }
                
                // Copies the tick into the cached listado row and persists marcado remotely. This
                // keeps the tick when the table is rebuilt from listado by txtBusqueda or
                // checkSeleccionado. Column 10 is copied from the value just written to the table.
                for (int i = 0; i < listado.size(); i++) {
                    Object[] getLista = listado.get(i);
                    if (getLista[0].toString().trim().equals(codigo.trim())) {
                        Object[] datos2 = {getLista[0], getLista[1], getLista[2], getLista[3], getLista[4], getLista[5], getLista[6], getLista[7], getLista[8], getLista[9], tabla.getValueAt(tabla.getSelectedRow(), 10), true};
                        listado.set(i, datos2);
                        ut.executeSQLNUBE("UPDATE chaperias SET marcado=true WHERE id=" + getLista[0]);
                        System.out.println("" + getLista[9]);
                    }
                }
            } else {
                // Only rows in PAGAR may stay ticked.
                tabla.setValueAt(false, tabla.getSelectedRow(), 11);
            }
        } else {
            // Unticking clears marcado remotely and the tick in the cached listado row.
            ut.executeSQLNUBE("UPDATE chaperias SET marcado=false WHERE id=" + codigo);
            for (int i = 0; i < listado.size(); i++) {
                Object[] getLista = listado.get(i);
                if (getLista[0].toString().trim().equals(codigo.trim())) {
                    // DefaultTableModel.addRow copies the array into its own Vector, so this
                    // change reaches only the cached row, not the row shown in the table.
                    getLista[11] = false;
                }
            }
        }
        // Totals are recomputed after every click, whichever branch ran.
        actualizarTotal();
    }//GEN-LAST:event_tablaMouseClicked
    /**
     * Sum of the SALDO column over ticked visible rows, left from the last actualizarTotal call.
     */
    public static double totalcompra = 0;

    /**
     * Walks view rows, so rows hidden by the sorter's filter are left out. Example: ticked saldos
     * 500000 and 300000 give total trabajo 800000; with adelanto 200000 and deuda 100000, total a
     * pagar is 800000 - (200000 + 100000) = 500000. The result goes negative when advance plus
     * debt exceed the work.
     */
    public static void actualizarTotal() {
        totalcompra = 0;
        int cantidad = 0;
        for (int s = 0; s < tabla.getRowCount(); s++) {
            boolean estado = (boolean) tabla.getValueAt(s, 11);
            if (estado) {
                totalcompra += ut.cambNumero(tabla.getValueAt(s, 7).toString());
                cantidad++;
            }
        }
        txtTotalTrabajo.setText(ut.cambDecimal(totalcompra));
        // Advance and debt are taken from the text fields as shown, so amounts typed by hand count
        // the same as loaded ones.
        double adelanto = ut.cambNumero(txtTotalAdelanto.getText());
        double deuda = ut.cambNumero(txtTotalDeuda.getText());
        txtTotalPagar.setText(ut.cambDecimal(totalcompra - (adelanto + deuda)));
        txtSeleccion.setText(cantidad+"");
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        this.dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Asks for confirmation, then pays the ticked rows on one CadConexion connection with
     * autocommit off; confirmarOperacion writes everything local and returns the remote UPDATEs,
     * and commit makes the local part permanent.
     */
    private void btnpagarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnpagarActionPerformed
        DialogoAviso d = new DialogoAviso(this, true, "¿Desea confirma pago?");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            String sqlNube = "";
            boolean hacer = false;
            try {                
                // confirmarOperacion runs on this same connection; any exception from it or from
                // commit goes to the catch, where rollback undoes every local write of this
                // attempt and no remote statement has been sent yet.
                CadConexion.conectar();     
                CadConexion.autocommit(false);
                sqlNube = confirmarOperacion(CadConexion.getConn());
                CadConexion.commit();
                hacer = true;
                JOptionPane.showMessageDialog(this, "OPERACIÓN REALIZADA!");
            } catch (Exception e) {
                //rollback proceso
                CadConexion.rollback();
                e.printStackTrace();
                JOptionPane.showMessageDialog(this, "ERROR! " + e);
            } finally {
                // cerramos conexiones hechas
                CadConexion.close();
                // hacer is true only after commit, so the remote chaperias updates run outside the
                // local transaction. impresionRecibo must come before the reload, because buscar
                // recomputes the totals the receipt reads.
                if (hacer) {
                    if(!sqlNube.equals("")){
                       ut.executeSQLNUBE(sqlNube);
                    }                    
                    impresionRecibo();
                    btnBuscar.doClick();
                }                
            }
        }
    }//GEN-LAST:event_btnpagarActionPerformed
    
    /**
     * Builds the gasto for the payment and inserts it on the caller's connection, so it commits or
     * rolls back with the rest. Its amount is the work total less advance and debt, e.g. 800000 -
     * (200000 + 100000) = 500000. The expense type is the number before ' - ' in cmbTipoDeGasto,
     * and the deposit comes from the PanControl settings loaded with the dialog.
     */
    private void cargarGasto(Connection con, Integer codigoGasto, double montoTotal, String detalle, double monto_adelanto, double monto_deuda, int funcionario) throws Exception {
        GastoVO gasto = new GastoVO();
        gasto.setCodigo(codigoGasto);
        gasto.setCaja(ut.nombrePC());
        gasto.setFecha(ut.fechaActual());
        double monto = montoTotal - (monto_adelanto + monto_deuda);
        gasto.setMonto(monto);
        gasto.setMoneda(1);
        gasto.setUsuario(usuario);
        gasto.setFechacarga(ut.fechaActual());
        gasto.setMotivo(detalle);
        gasto.setG_deposito(conf.getPc_deposito());
        String[] t = cmbTipoDeGasto.getItemAt(cmbTipoDeGasto.getSelectedIndex()).toString().split(" - ");
        int t_gasto = Integer.parseInt(t[0]);
        gasto.setG_tipgasto(t_gasto);
        gasto.setValor(monto);
        gasto.setG_adelanto_monto(monto_adelanto);
        gasto.setG_deuda_monto(monto_deuda);
        gasto.setG_funcionario(funcionario);
        // A ticked box stores ingresarencaja 0; otherwise 1.
        if(chkNoIngresarEnCaja.isSelected()){
            gasto.setIngresarencaja(0);
        }else{
            gasto.setIngresarencaja(1);
        }
        DAOGasto.altaParaChaperia(con,gasto);
    }
    /**
     * Any JTable property change recomputes the totals.
     */
    private void tablaPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_tablaPropertyChange
        if (tabla.getModel() != modelo) return; // Java 9+ fires graphicsConfiguration while initComponents still has the placeholder model
        actualizarTotal();
    }//GEN-LAST:event_tablaPropertyChange

    private void chkFechaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkFechaActionPerformed

    }//GEN-LAST:event_chkFechaActionPerformed

    /**
     * Enter rebuilds the table from listado without querying. An empty field restores every cached
     * row; otherwise a row stays when the typed text equals the same number of trailing characters
     * of its trimmed column 3 text, e.g. a value of length 20 and input '1234' compare
     * substring(16, 20).
     */
    private void txtBusquedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBusquedaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            for (int i = 0; i < listado.size(); i++) {
                Object[] getLista = listado.get(i);
                if (txtBusqueda.getText().length() == 0) {
                    modelo.addRow(getLista);
                } else {
                    int cants = getLista[3].toString().trim().length();
                    try {
                        if (txtBusqueda.getText().equals(getLista[3].toString().trim().substring(cants - txtBusqueda.getText().length(), cants))) {
                            modelo.addRow(getLista);
                        }
                    } catch (Exception e) {
                        // Input longer than the column text gives substring a negative start; the
                        // exception skips that row and prints its FECHA value.
                        System.err.println("" + getLista[1]);
                    }

                }
            }
            // Ticks come back from listado, so totals are recomputed for the new set of rows.
            actualizarTotal();
        }
    }//GEN-LAST:event_txtBusquedaKeyPressed

    /**
     * Rebuilds the table from listado: when ticked it shows only rows whose cached tick is true,
     * when unticked every cached row. Either way a suffix filter left by txtBusqueda is dropped.
     */
    private void checkSeleccionadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkSeleccionadoActionPerformed
        if (checkSeleccionado.isSelected()) {
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            for (int i = 0; i < listado.size(); i++) {
                Object[] getLista = listado.get(i);
                // toString covers the Boolean stored both by buscar and by the mouse handler.
                String estado = getLista[11].toString();
                if (estado.equals("true")) {
                    modelo.addRow(getLista);
                }
            }
            actualizarTotal();
        } else {
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            for (int i = 0; i < listado.size(); i++) {
                Object[] getLista = listado.get(i);
                modelo.addRow(getLista);
            }
            actualizarTotal();
        }
    }//GEN-LAST:event_checkSeleccionadoActionPerformed

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        FormBuscadorTrabajadorChaperia dialog = new FormBuscadorTrabajadorChaperia(this, true);
        dialog.show();
    }//GEN-LAST:event_jButton7ActionPerformed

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
     * Opens the worker administration form; this handler does not reload cmbFuncionario when it
     * closes.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        FormAdministrarFuncionario dialog = new FormAdministrarFuncionario(this, true);
        dialog.setVisible(true);
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Opens the advance form with the current user id; the advance field here is reloaded only by
     * BUSCAR or jButton4.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        FormAdelanto dialog = new FormAdelanto(null, true);
        dialog.Login(usuario, true, null);
        dialog.show();
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        if (cmbFuncionario.getSelectedIndex() > 0) {
            String[] traba = cmbFuncionario.getSelectedItem().toString().trim().split(" - ");
            FuncionariochaperiaVO funcionario = DAOFuncionariochaperia.busca(Integer.parseInt(traba[0]));
            String cedula = funcionario.getCedula();
            FormCobroCred cobro = new FormCobroCred(null, true);
            cobro.Login(usuario, true, null);
            cobro.buscaCliente2(cedula);
            cobro.habilitarDesabilitarBotones();
            cobro.show();
        }
    }//GEN-LAST:event_jButton8ActionPerformed

    private void txtTotalDeudaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtTotalDeudaFocusLost
        actualizarTotal();
    }//GEN-LAST:event_txtTotalDeudaFocusLost

    /**
     * Enter or leaving the field recomputes the payable amount, so a debt typed by hand is what
     * the header and the gasto store.
     */
    private void txtTotalDeudaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalDeudaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            actualizarTotal();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtTotalDeudaKeyPressed

    /**
     * Each key release reformats the text with ut.mascaraDecimal; keyTyped has already passed the
     * key through ut.soloDecimales.
     */
    private void txtTotalDeudaKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalDeudaKeyReleased
        txtTotalDeuda.setText(ut.mascaraDecimal(txtTotalDeuda.getText()));
    }//GEN-LAST:event_txtTotalDeudaKeyReleased

    private void txtTotalDeudaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalDeudaKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtTotalDeudaKeyTyped

    private void txtTotalAdelantoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtTotalAdelantoFocusLost
        actualizarTotal();
    }//GEN-LAST:event_txtTotalAdelantoFocusLost

    private void txtTotalAdelantoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtTotalAdelantoActionPerformed

    }//GEN-LAST:event_txtTotalAdelantoActionPerformed

    /**
     * As with the debt field, Enter and focus loss recompute the total from the edited advance.
     */
    private void txtTotalAdelantoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalAdelantoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            actualizarTotal();
        }
    }//GEN-LAST:event_txtTotalAdelantoKeyPressed

    private void txtTotalAdelantoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalAdelantoKeyReleased
        txtTotalAdelanto.setText(ut.mascaraDecimal(txtTotalAdelanto.getText()));
    }//GEN-LAST:event_txtTotalAdelantoKeyReleased

    private void txtTotalAdelantoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalAdelantoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtTotalAdelantoKeyTyped

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        String[] traba = cmbFuncionario.getSelectedItem().toString().trim().split(" - ");
        String desde = new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate());
        String hasta = new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate());
        FormListadodeAdelantoTrabajo dialog = new FormListadodeAdelantoTrabajo(new javax.swing.JFrame(), true);
        FormListadodeAdelantoTrabajo.listadoAdelantoschapista(desde,hasta,Integer.parseInt(traba[0]));
        dialog.show();
    }//GEN-LAST:event_jButton5ActionPerformed

    private void txtTotalTrabajoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtTotalTrabajoFocusLost

    }//GEN-LAST:event_txtTotalTrabajoFocusLost

    private void txtTotalTrabajoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtTotalTrabajoActionPerformed

    }//GEN-LAST:event_txtTotalTrabajoActionPerformed

    private void txtTotalTrabajoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalTrabajoKeyPressed

    }//GEN-LAST:event_txtTotalTrabajoKeyPressed

    private void txtTotalTrabajoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalTrabajoKeyReleased

    }//GEN-LAST:event_txtTotalTrabajoKeyReleased

    private void txtTotalTrabajoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalTrabajoKeyTyped

    }//GEN-LAST:event_txtTotalTrabajoKeyTyped

    /**
     * Reloads only advance and debt for the chosen dates, leaving the list and ticks as they are.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        buscarAdelanto();
    }//GEN-LAST:event_jButton4ActionPerformed

    private void cmbTipoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbTipoItemStateChanged

    }//GEN-LAST:event_cmbTipoItemStateChanged

    private void cmbTipoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbTipoFocusLost

    }//GEN-LAST:event_cmbTipoFocusLost

    private void cmbTipoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbTipoActionPerformed

    }//GEN-LAST:event_cmbTipoActionPerformed

    private void cmbTipoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbTipoKeyPressed

    }//GEN-LAST:event_cmbTipoKeyPressed

    private void txtCantidadActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtCantidadActionPerformed

    }//GEN-LAST:event_txtCantidadActionPerformed

    /**
     * montoRecarga is loaded only in the constructor, so a changed amount shows in MONTO RECARGA
     * once this dialog is built again.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        FormAdministrarMontoRecarga dialog = new FormAdministrarMontoRecarga(null, true);
        dialog.Login(usuario, true, null);
        dialog.show();
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jTextField1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField1ActionPerformed

    }//GEN-LAST:event_jTextField1ActionPerformed

    private void txtSeleccionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtSeleccionActionPerformed

    }//GEN-LAST:event_txtSeleccionActionPerformed

    /**
     * Opens the list of past payments with the current user id.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        FormListadoPagodeChaperia dialog = new FormListadoPagodeChaperia(null, true);
        dialog.Login(usuario, true, null);
        dialog.show();
    }//GEN-LAST:event_jButton6ActionPerformed

    /**
     * Exports tabla through ut.exportarTablaAPDF; with no visible rows nothing happens.
     */
    private void btnimprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnimprimirActionPerformed
        if (tabla.getRowCount() > 0) {
            ut.exportarTablaAPDF(tabla, this, "Listado de Chaperia");
        }
    }//GEN-LAST:event_btnimprimirActionPerformed

    public static void cargarTrabajador(int codigo) {
        cmbFuncionario.removeAllItems();
        cmbFuncionario.addItem("TODOS");
        try {
            DBHVN.conecta();
            String sql = "SELECT id || ' - ' || nombre as descripcion FROM funcionariochaperia where borrado = 0";
            DBHVN.executeSQLQuery(sql);
            int index = 1, mostrar = 0;
            while (DBHVN.resultset.next()) {
                String volver = DBHVN.resultset.getString("descripcion");
                cmbFuncionario.addItem(volver);
                index++;
            }
            cmbFuncionario.setSelectedIndex(mostrar);
            DBHVN.desconecta();
        } catch (Exception e) {
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launch with a new frame as owner; closing the dialog exits the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                ListadoPagarChaperia dialog = new ListadoPagarChaperia(new javax.swing.JFrame(), true);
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
    public static javax.swing.JButton btnBuscar;
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JButton btnimprimir;
    public static javax.swing.JButton btnpagar;
    public static javax.swing.JCheckBox checkSeleccionado;
    public static javax.swing.JCheckBox chkFecha;
    public static javax.swing.JCheckBox chkNoIngresarEnCaja;
    public static javax.swing.JCheckBox chkNoRecargar;
    public static javax.swing.JComboBox cmbEstado;
    public static javax.swing.JComboBox cmbFuncionario;
    public static javax.swing.JComboBox<String> cmbOrder;
    public static javax.swing.JComboBox cmbTipo;
    public static javax.swing.JComboBox cmbTipoDeGasto;
    public static javax.swing.JButton jButton1;
    public static javax.swing.JButton jButton2;
    public static javax.swing.JButton jButton3;
    public static javax.swing.JButton jButton4;
    public static javax.swing.JButton jButton5;
    public static javax.swing.JButton jButton6;
    public static javax.swing.JButton jButton7;
    public static javax.swing.JButton jButton8;
    public static javax.swing.JComboBox<String> jComboBox1;
    public static javax.swing.JComboBox jComboCedulaVerde1;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel24;
    public static javax.swing.JLabel jLabel3;
    public static javax.swing.JLabel jLabel37;
    public static javax.swing.JLabel jLabel39;
    public static javax.swing.JLabel jLabel4;
    public static javax.swing.JLabel jLabel40;
    public static javax.swing.JLabel jLabel5;
    public static javax.swing.JLabel jLabel6;
    public static javax.swing.JLabel jLabel7;
    public static javax.swing.JLabel jLabel8;
    public static javax.swing.JLabel jLabel9;
    public static javax.swing.JScrollPane jScrollPane1;
    public static javax.swing.JTextField jTextField1;
    public static javax.swing.JTable tabla;
    public static javax.swing.JTextField txtBuscar;
    public static javax.swing.JTextField txtBusqueda;
    public static javax.swing.JTextField txtCantidad;
    public static com.toedter.calendar.JDateChooser txtDesde;
    public static com.toedter.calendar.JDateChooser txtDesdeFecha;
    public static com.toedter.calendar.JDateChooser txtHasta;
    public static com.toedter.calendar.JDateChooser txtHastaFecha;
    public static javax.swing.JTextField txtSeleccion;
    public static javax.swing.JTextField txtTotalAdelanto;
    public static javax.swing.JTextField txtTotalDeuda;
    public static javax.swing.JLabel txtTotalPagado;
    public static javax.swing.JLabel txtTotalPagar;
    public static javax.swing.JTextField txtTotalTrabajo;
    // End of variables declaration//GEN-END:variables
    public static List<Object[]> listado = new ArrayList<Object[]>();
    /**
     * One {column 3 text, saldo text} pair per paid row; refilled by confirmarOperacion and read
     * by impresionRecibo.
     */
    public static List<String[]> listadoImprimir = new ArrayList<String[]>();
    /**
     * Loaded by the field initializer when the dialog is created, before initComponents runs;
     * cargarGasto takes the deposit from it.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Starts as a new MontorecargacvVO until cargarMonto finds a stored amount; buscar reads its
     * currency and amount for every row.
     */
    private static MontorecargacvVO montoRecarga = new MontorecargacvVO();
    /**
     * One model shared by every instance. Column indexes used throughout: 0 ID, 3 chasis text, 7
     * SALDO, 9 ESTADO, 10 MONTO RECARGA, 11 SELECCIONAR.
     */
    public static DefaultTableModel modelo = new DefaultTableModel(new Object[][]{}, new String[]{
        "ID", "FECHA", "NOMBRE", "CHASIS", "CANTIDAD PIEZA", "TOTAL", "ENTREGA", "SALDO", "FECHA ULT ENTREGA", "ESTADO", "MONTO RECARGA", "SELECCIONAR"
    }) {
        // Only the last column is Boolean, so JTable shows it as a checkbox; all others are
        // String, matching the formatted text buscar stores.
        Class[] types = new Class[]{
            java.lang.String.class,
            java.lang.String.class,
            java.lang.String.class,
            java.lang.String.class,
            java.lang.String.class,
            java.lang.String.class,
            java.lang.String.class,
            java.lang.String.class,
            java.lang.String.class,
            java.lang.String.class,
            java.lang.String.class,
            java.lang.Boolean.class
        };

        public Class getColumnClass(int columnIndex) {
            return types[columnIndex];
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            // Only SELECCIONAR can be edited; amounts change through the F5 key or the mouse
            // handler instead.
            int[] columnEditables = new int[]{11};
            for (int col : columnEditables) {
                if (col == column) {
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * The handlers call tabla.getValueAt with view column numbers; disabling reordering keeps
     * those equal to the model's columns.
     */
    private void tabpopular() {
        tabla.setModel(modelo);
        tabla.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Shared formatting, conversion and SQL helper used by every method here.
     */
    public static utGen ut = new utGen();

    /**
     * Rebuilds listado and the model from pagar_chaperia with the current filters, then refreshes
     * totals and reinstalls the sorter. The connection is closed in finally; an error prints a
     * stack trace and leaves whatever rows were added.
     */
    public static void buscar() {
        try {
            listado = new ArrayList<Object[]>();
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            DBHVN.conecta();
            String busca = "select  id, fecha, nombre, chasis, monto, cantidadpieza, total, entrega, saldo, fechaultimaentrega, estados, estado, empleado, tipove, stock, observacion, marcado from pagar_chaperia where id > 0";
            if (cmbEstado.getSelectedIndex() > 0) {
                // The state label is compared as text with estados.
                busca += " and estados='" + cmbEstado.getSelectedItem().toString() + "'";
            }
            if (txtBuscar.getText().length() > 0) {
                // Single quotes are doubled so the chasis text stays inside the SQL literal.
                busca += " and chasis ilike '%" + txtBuscar.getText().replace("'", "''") + "%'";
            }
            if (cmbFuncionario.getSelectedIndex() > 0) {
                String[] traba = cmbFuncionario.getSelectedItem().toString().trim().split(" - ");
                // The worker id is the part of the combo text before ' - '.
                busca += " and empleado=" + traba[0];
            }
            busca += " and tipotrabajo = " + (cmbTipo.getSelectedIndex() + 1);
            // The date range applies only with chkFecha ticked and both dates set; fecha is stored
            // as dd/MM/yyyy text and converted with to_date on both sides.
            if (chkFecha.isSelected() && txtDesde.getDate() != null && txtHasta.getDate() != null) {
                busca = busca.concat(" and (to_date(fecha,'dd/MM/yyyy')  between to_date('" + (new SimpleDateFormat("dd/MM/yyyy").format(txtDesde.getDate()))
                        + "','dd/mm/yyyy') and to_date('" + (new SimpleDateFormat("dd/MM/yyyy").format(txtHasta.getDate())) + "','dd/mm/yyyy'))");
            }
            // Only one of the three ORDER BY clauses applies, chosen by cmbOrder's index.
            if (cmbOrder.getSelectedIndex() == 0) {
                busca += " ORDER BY tipove";
            }
            if (cmbOrder.getSelectedIndex() == 1) {
                busca += " ORDER BY total asc ";
            }
            if (cmbOrder.getSelectedIndex() == 2) {
                busca += " ORDER BY total desc";
            }
            System.out.println(busca);            
            DBHVN.executeSQLQuery(busca);
            Object[] datRow;
            int cantidad = 0;
            double montopagado = 0D;
            while (DBHVN.resultset.next()) {
                cantidad++;
                Pagar_chaperiaVO pagar_chaperia = new Pagar_chaperiaVO();
                pagar_chaperia.setId(DBHVN.resultset.getInt("id"));
                pagar_chaperia.setFecha(DBHVN.resultset.getString("fecha"));
                pagar_chaperia.setNombre(DBHVN.resultset.getString("nombre"));
                pagar_chaperia.setChasis(DBHVN.resultset.getString("chasis"));
                pagar_chaperia.setMonto(DBHVN.resultset.getDouble("monto"));
                pagar_chaperia.setCantidadpieza(DBHVN.resultset.getInt("cantidadpieza"));
                pagar_chaperia.setTotal(DBHVN.resultset.getInt("total"));
                pagar_chaperia.setEntrega(DBHVN.resultset.getInt("entrega"));
                pagar_chaperia.setSaldo(DBHVN.resultset.getInt("saldo"));
                pagar_chaperia.setFechaultimaentrega(DBHVN.resultset.getString("fechaultimaentrega"));
                pagar_chaperia.setEstados(DBHVN.resultset.getString("estados"));
                pagar_chaperia.setEstado(DBHVN.resultset.getInt("estado"));
                pagar_chaperia.setEmpleado(DBHVN.resultset.getInt("empleado"));
                String tipove = DBHVN.resultset.getString("tipove");
                String stock = DBHVN.resultset.getString("stock");
                boolean marcado = DBHVN.resultset.getBoolean("marcado");
                // Totals of rows already PAGADO are summed into the paid figure shown under the
                // table.
                if (pagar_chaperia.getEstados().equals("PAGADO")) {
                    montopagado += pagar_chaperia.getTotal();
                }
                double recarga = 0;
                // An amount with moneda 1 is passed through ut.aGuarani with 1; for any other
                // currency the amount is used as stored.
                if (montoRecarga.getMrc_moneda() == 1) {
                    recarga = ut.aGuarani(montoRecarga.getMrc_monto(), 1);
                } else {
                    recarga = montoRecarga.getMrc_monto();
                }
                // MONTO RECARGA is the order total less the recarga, floored at 0: total 1200000
                // with recarga 700000 gives 500000, while recarga 1300000 gives '0'.
                double aumentar = pagar_chaperia.getTotal() - recarga;
                // Column 3 joins chasis, tipove and stock with ' - ', and column 4 joins piece
                // count and observacion; later code splits column 3 on ' - '. The stored marcado
                // restores ticks across reloads.
                datRow = new Object[]{pagar_chaperia.getId()+"", pagar_chaperia.getFecha(), pagar_chaperia.getNombre(),ut.trim(pagar_chaperia.getChasis())+" - "+ut.trim(tipove)+" - "+stock, pagar_chaperia.getCantidadpieza()+" - "+DBHVN.resultset.getString("observacion"), ut.cambDecimal(pagar_chaperia.getTotal()), ut.cambDecimal(pagar_chaperia.getEntrega()), ut.cambDecimal(pagar_chaperia.getSaldo()),pagar_chaperia.getFechaultimaentrega(), pagar_chaperia.getEstados(), aumentar > 0 ? ut.cambDecimal(aumentar) : "0", marcado};
                modelo.addRow(datRow);
                // The same array goes into the cache, while the model keeps its own copy.
                listado.add(datRow);
            }
            txtCantidad.setText(cantidad + "");
            txtTotalPagado.setText(ut.cambDecimal(montopagado));
            // Totals are recomputed before the sorter is installed, so ticks restored from marcado
            // count at once.
            actualizarTotal();
            aplicarSorter();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DBHVN.desconecta();
        }
    }

    /**
     * Adds the swingbits column filter and a TableRowSorter using Comparador on every column. Its
     * listener refreshes totals and the visible count after each sort or filter change, keeping
     * actualizarTotal and confirmarOperacion on the same visible rows. buscar calls it on each
     * reload, so a fresh sorter replaces the old one.
     */
    public static void aplicarSorter() {
        JTable tb = TableRowFilterSupport.forTable(tabla).searchable(true).apply();
        TableRowSorter sorter = new TableRowSorter(tb.getModel());
        for (int i = 0; i < tb.getColumnCount(); i++) {
            sorter.setComparator(i, new Comparador());
        }
        sorter.addRowSorterListener(new RowSorterListener() {
            @Override
            public void sorterChanged(RowSorterEvent e) {
                actualizarTotal();
                txtCantidad.setText(ListadoPagarChaperia.tabla.getRowCount() + "");
            }
        });
        tb.setRowSorter(sorter);
    }

    private void botonGen(KeyEvent evt) {
    }
    /**
     * Set only by Login; stays 0 until then, and is stored on payments, header and gasto and
     * passed to the forms opened here.
     */
    public static int usuario = 0;

    /**
     * Only the user id is kept.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
    }

    /**
     * Only with a worker selected: sums the worker's advances between txtDesdeFecha and
     * txtHastaFecha, then loads the open debt up to the end date for the worker's cedula.
     */
    private void buscarAdelanto() {
        if (cmbFuncionario.getSelectedIndex() > 0) {
            String[] traba = cmbFuncionario.getSelectedItem().toString().trim().split(" - ");
            String desde = new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate());
            String hasta = new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate());
            // This local list shadows the static listado; the table cache is not touched.
            List<AdelantoschapistaVO> listado = DAOAdelantoschapista.listarAdelantoschapista(desde, hasta, Integer.parseInt(traba[0]));
            double guaranies = 0;
            double dolares = 0;
            for (int i = 0; i < listado.size(); i++) {
                AdelantoschapistaVO adelanto = listado.get(i);
                // moneda 1 and moneda 2 are summed apart and other codes are left out. Example:
                // moneda 1 amounts 100000 and 50000 give guaranies 150000, a moneda 2 amount of 20
                // gives dolares 20, and the total is 150000 plus ut.aCambioX(20, 1).
                if (adelanto.getMoneda() == 1) {
                    guaranies += adelanto.getMonto();
                }
                if (adelanto.getMoneda() == 2) {
                    dolares += adelanto.getMonto();
                }
            }
            double total = guaranies + ut.aCambioX(dolares, 1);
            // The advance field shows the combined amount; actualizarTotal subtracts it from the
            // work total.
            txtTotalAdelanto.setText(ut.cambDecimal(total));
            
            FuncionariochaperiaVO funcionario = DAOFuncionariochaperia.busca(Integer.parseInt(traba[0]));
            String cedula = funcionario.getCedula();
            buscarPrestamo(hasta,cedula);
        }
    }

    /**
     * Sums what is still owed on the cedula's credit installments due up to hasta: unpaid, not
     * liquidated and from credits not deleted. Each installment adds vcta_totcuota - vcta_entrega,
     * e.g. 300000 - 100000 and 200000 - 0 give 400000. On error a message is shown and the field
     * keeps its previous value.
     */
    public static void buscarPrestamo(String hasta, String cedula) {
        double totprestamosdolar = 0;
        try {
            DB.conecta();
            String sql4 = "select vcta_totcuota, vcta_entrega, venc_moneda from vencuota "
                    + "left join ventacre on vcta_nrocredito = venc_nro where vcta_pagado = 0 ";
            // The lower due-date bound is fixed; quotes in hasta and cedula are doubled before
            // being placed in the SQL.
            sql4 += "  and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between to_timestamp('01/01/2015', 'dd/MM/yyyy') and to_timestamp('" + String.valueOf(hasta).replace("'", "''") + "', 'dd/MM/yyyy') and vcta_cliente = '"
                    + String.valueOf(cedula).replace("'", "''") + "' and vcta_liquidado = 0 and venc_borrado = 0";
            DB.executeSQLQuery(sql4);
            int monedacuota = 0;
            while (DB.resultset.next()) {
                monedacuota = DB.resultset.getInt("venc_moneda");
                totprestamosdolar += ( DB.resultset.getDouble("vcta_totcuota") - DB.resultset.getDouble("vcta_entrega"));
            }
            txtTotalDeuda.setText(ut.cambDecimal(totprestamosdolar));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar prestamos empleados");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Writes the payment on the caller's connection and returns the remote UPDATEs to run after
     * commit. The gasto code is the last one plus one; the header goes in first with it, and its
     * id links every detail.
     */
    private String confirmarOperacion(Connection con) throws Exception {
        String sqlNube = "";
        Integer codigoGasto = 0;
        PreparedStatement ps = null;
        codigoGasto = DAOGasto.ultimoCod(con) + 1;
        // recarga is read once, so every row of this payment follows the same choice.
        boolean recarga = !chkNoRecargar.isSelected();
        // Reset here, so each attempt starts with an empty receipt list.
        listadoImprimir = new ArrayList<String[]>();  
        double montoagasto = 0;
        String detalleChasis = "";
        int cargarCabecera = cargar(con,codigoGasto);
        // codigomax is advanced before each insert, so the first detail id is max + 1; each ticked
        // row advances it, and only rows in PAGAR are written.
        int codigomax = DAOPagochaperia.max(con);
        // Iterates view indexes and reads through tabla.getValueAt, so only visible rows are
        // paid, in step with actualizarTotal.
        for (int i = 0; i < tabla.getRowCount(); i++) {
            boolean columnados = (boolean) tabla.getValueAt(i, 11);
            if (columnados) {
                codigomax++;
                if (tabla.getValueAt(i, 9).toString().trim().equals("PAGAR")) {
                    int codigo = Integer.parseInt(tabla.getValueAt(i, 0).toString());
                    // The amount paid is the row's SALDO, not its total.
                    double monto = ut.cambNumero(tabla.getValueAt(i, 7).toString());

                    PagochaperiaVO pagochaperia = new PagochaperiaVO();
                    pagochaperia.setPgc_id(codigomax);
                    pagochaperia.setPgc_codigo(codigo);
                    pagochaperia.setPgc_cabecera(cargarCabecera);
                    pagochaperia.setPgc_monto(monto);
                    pagochaperia.setPgc_fecha(ut.fechaActual());
                    pagochaperia.setPgc_usuario(usuario);
                    pagochaperia.setPgc_maquina(ut.nombrePC());
                    pagochaperia.setPgc_borrado(0);
                    pagochaperia.setPgc_chasis(tabla.getValueAt(i, 3).toString());
                    pagochaperia.setCodigoGasto(codigoGasto);
                    
                    montoagasto +=monto;
                    detalleChasis += " CHASIS:" + tabla.getValueAt(i, 3).toString().trim();
                    DAOPagochaperia.insert(con, pagochaperia);

                    // Each paid order gets entrega raised by the saldo, e.g. 300000 + 500000 =
                    // 800000, the last payment date set to today and estado 2. All these
                    // statements run after commit in one ut.executeSQLNUBE call.
                    sqlNube += "UPDATE chaperias SET entrega=entrega + " + monto + ", fechaultimaentrega='" + ut.fechaActual() + "', estado=2 WHERE id=" + codigo + ";";
                    String[] chasuss = tabla.getValueAt(i, 3).toString().trim().split(" - ");
                    
                    // MONTO RECARGA of the row, as computed by buscar or by the mouse handler.
                    double montorecarga = ut.cambNumero(tabla.getValueAt(i, 10).toString());
                    
                    // The expense type code is parsed again for each row from the same combo item.
                    String[] t = cmbTipoDeGasto.getItemAt(cmbTipoDeGasto.getSelectedIndex()).toString().split(" - ");
                    int t_gasto = Integer.parseInt(t[0]);
                    
                    // gv_monto is the recarga and gv_totalcompra the saldo, both passed through
                    // ut.aCambio with 1; gv_recarga records the recarga flag.
                    String sqls = "insert into gastos_vehiculo (gv_vehiculo, gv_detalle, gv_fecha, gv_monto, gv_moneda, gv_estado, gv_codigogasto, gv_codigotipogasto,gv_totalcompra,gv_recarga)"
                                + "values(?, ?,"
                                + "to_timestamp(?, 'dd/MM/yyyy'), " + ut.aCambio(montorecarga, 1) + " , 1, 1, " + codigoGasto + ", " + t_gasto + "," + ut.aCambio(monto, 1) + "," + (recarga ? 1 : 0) + ")";
                    // With recarga on, the chasis (first part of column 3) gets a gastos_vehiculo
                    // row, and the saldo is added to pro_totalcompra of the product whose
                    // pro_codori equals that chasis.
                    if (recarga) {
                        ps = con.prepareStatement(sqls);
                        ps.setString(1, chasuss[0].trim());
                        ps.setString(2, cmbTipo.getSelectedItem().toString().trim());
                        ps.setString(3, ut.fechaActual());
                        ps.executeUpdate();
                        ps.close();
                        String[] detalle = tabla.getValueAt(i, 3).toString().trim().split(" - ");
                        String us = "update productos set pro_totalcompra = pro_totalcompra + " + ut.aCambio(monto, 1) + " where pro_codori = ?";
                        System.out.println(us);
                        ps = con.prepareStatement(us);
                        ps.setString(1, detalle[0]);
                        ps.executeUpdate();
                        ps.close();                        
                    }
                    // Receipt line: the full column 3 text and the saldo text.
                    String[] datos = {tabla.getValueAt(i, 3).toString(), tabla.getValueAt(i, 7).toString()};
                    listadoImprimir.add(datos);
                }
            }
        }
        // The gasto and the caja entry are written only when at least one row was paid.
        if (codigoGasto > 0 && listadoImprimir.size() > 0) {
            // txtTotalPagar already had the debt subtracted, so adding it back gives work less
            // advance: 800000 - (200000 + 100000) = 500000, plus 100000 is 600000, the
            // ingreso/egreso amount.
            double totalpagar = ut.cambNumero(txtTotalPagar.getText()) + ut.cambNumero(txtTotalDeuda.getText());
            double adelanto = ut.cambNumero(txtTotalAdelanto.getText());
            double deuda = ut.cambNumero(txtTotalDeuda.getText());
            int idfuncionario = 0;
            if (cmbFuncionario.getSelectedIndex() > 0) {
                String[] id = cmbFuncionario.getSelectedItem().toString().split(" - ");
                idfuncionario = Integer.parseInt(id[0]);
            }           
            // The gasto text starts with work type and worker, continues with one ' CHASIS:' entry
            // per paid row and ends with the work, advance and debt totals.
            String intro = "GASTO POR LIQUIDACION DE " + cmbTipo.getSelectedItem().toString().trim() + " DE " + cmbFuncionario.getSelectedItem().toString().trim() + "\n";
            String finalstring = "\n\n TOTAL TRABAJO: " + ut.cambDecimal(montoagasto) + "\n ADELANTO: " + ut.cambDecimal(adelanto) + "\n DEUDA: " + ut.cambDecimal(deuda);
            // The gasto amount uses montoagasto, the sum over rows actually paid, while
            // txtTotalTrabajo sums every ticked visible row; the two match when all ticked rows
            // are in PAGAR.
            cargarGasto(con,codigoGasto,montoagasto,intro + detalleChasis + finalstring,adelanto,deuda,idfuncionario);
            if (!chkNoIngresarEnCaja.isSelected()) {
                DAOIngresoEgreso.insertarConFecha(con, "GASTO", codigoGasto, intro + detalleChasis + finalstring, 1, 0D, totalpagar, usuario, ut.fechaActual());
            }
        }
        return sqlNube;
    }
	
    /**
     * Prints only when something was paid. The totals come from the fields as they stood at
     * payment time, which is why btnpagar calls this before reloading.
     */
    private void impresionRecibo() {
		if (listadoImprimir.size() > 0) {
			// Order of dato: worker text, total a pagar, total trabajo, deuda, adelanto, today's
			// date; runReportListadoLiquidaChaperia receives it together with the paid rows.
			String[] dato = new String[6];
			dato[0] = cmbFuncionario.getSelectedItem().toString().trim();
			dato[1] = txtTotalPagar.getText();
			dato[2] = txtTotalTrabajo.getText();
			dato[3] = txtTotalDeuda.getText();
			dato[4] = txtTotalAdelanto.getText();
			dato[5] = ut.fechaActual();
			reportCobrador r = new reportCobrador();
                        r.runReportListadoLiquidaChaperia(listadoImprimir, dato);
		}
    }
    
    /**
     * When no stored amount is found, montoRecarga and the text field keep their previous
     * values.
     */
    private void cargarMonto(){
        MontorecargacvVO encontrado = DAOMontorecargacv.buscaMontorecargacv();
        if(encontrado != null){            
            // montoRecarga is static, so every later buscar in any instance uses this amount.
            montoRecarga = encontrado;
            // Only the amount is shown; the currency stays in montoRecarga.
            jTextField1.setText(ut.cambDecimal(montoRecarga.getMrc_monto()));
        }
    }
    
   /**
    * Inserts the payment header on the caller's connection and returns its id, which is the value
    * DAOPagochaperia_cabecera.max returns on that connection. Amounts are copied from the work,
    * debt, advance and payable fields as displayed, the count from txtSeleccion, and gasto links
    * the header to the expense.
    */
   private int cargar(Connection con, int gasto) throws Exception {
        //crear cabecera
        Pagochaperia_cabeceraVO pagochaperia_cabecera = new Pagochaperia_cabeceraVO();
        pagochaperia_cabecera.setPcc_id(DAOPagochaperia_cabecera.max(con));
        int idfuncionario = 0;
        if (cmbFuncionario.getSelectedIndex() > 0) {
           String[] id = cmbFuncionario.getSelectedItem().toString().split(" - ");
           idfuncionario = Integer.parseInt(id[0]);
        }
        pagochaperia_cabecera.setPcc_empleado(idfuncionario);
        pagochaperia_cabecera.setPcc_monto(ut.cambNumero(txtTotalTrabajo.getText()));
        pagochaperia_cabecera.setPcc_deuda(ut.cambNumero(txtTotalDeuda.getText()));
        pagochaperia_cabecera.setPcc_adelanto(ut.cambNumero(txtTotalAdelanto.getText()));
        pagochaperia_cabecera.setPcc_cobro(ut.cambNumero(txtTotalPagar.getText()));
        pagochaperia_cabecera.setPcc_cantidad(Integer.parseInt(txtSeleccion.getText()));
        pagochaperia_cabecera.setPcc_fecha(ut.fechaActual());
        pagochaperia_cabecera.setPcc_hora(ut.getHora());
        pagochaperia_cabecera.setPcc_maquina(ut.nombrePC());
        pagochaperia_cabecera.setPcc_usuario(usuario);
        pagochaperia_cabecera.setPcc_borrado(0);
        pagochaperia_cabecera.setPcc_gasto(gasto);
        // Checkbox states are stored as 1 when ticked and 0 otherwise.
        int norecarga = chkNoRecargar.isSelected() ? 1 : 0;
        int noingresacaja = chkNoIngresarEnCaja.isSelected() ? 1 : 0;
        pagochaperia_cabecera.setPcc_norecargar(norecarga);
        pagochaperia_cabecera.setPcc_noingresaencaja(noingresacaja);
        DAOPagochaperia_cabecera.insert(con, pagochaperia_cabecera);
        return pagochaperia_cabecera.getPcc_id();
   }
   
}
