/*
 * Lists the open work rows from pagar_cvs, lets the user tick which of a chosen worker's rows to
 * pay, and records that payment. buscar queries through DBHVN and fills the shared static modelo.
 * It keeps a parallel copy of the rows in listado, with each row's amount still owed for the
 * ticked concept boxes. The chassis search and the selected-only view rebuild the table from
 * listado without a new query. actualizarTotal sums the ticked visible rows and subtracts the
 * advance and company-debt fields, which buscarAdelanto and buscarPrestamo fill. Paying runs
 * confirmarOperacion inside a local transaction and a DBHVN transaction, then sends the queued cvs
 * updates, prints the receipt and reloads; components and lists are static, so every instance and
 * static caller shares them.
 */
package formularios.Chaperia;

import CambioVolante.FormAdelantoCvs;
import CambioVolante.FormAdministrarFuncionarioCvs;
import CambioVolante.FormListadoLiquidacionCvs;
import CambioVolante.FormListadoPagadoCambioVolante;
import CambioVolante.FormListadodeAdelantoTrabajoCvs;

import Controler.DAOAdelantoschapista;
import Controler.DAOFuncionariochaperia;
import Controler.DAOGasto;
import Controler.DAOIngresoEgreso;
import Controler.DAOLiquidacion_cvs;
import Controler.DAOPagoCv;
import Controler.DAOPanControl;

import Model.AdelantoschapistaVO;
import Model.FuncionariochaperiaVO;
import Model.GastoVO;
import Model.Liquidacion_cvsVO;
import Model.Pagar_cvsVO;
import Model.PagochaperiaVO;
import Model.PanControlVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.reportCobrador;
import Util.utGen;

import View.FormCobroCred;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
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
 * Modal dialog whose Login, from InterfaceSeguridad, only stores the user id in the static
 * usuario. That id is later written on payment rows, the gasto, the ingreso/egreso entry and the
 * liquidation header. Without a Login call usuario keeps its previous value, 0 at first.
 */
public class ListadoPagarCV extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * initComponents must run first because tabpopular, cargarTrabajador and carTipogasto use the
     * components it creates. No search runs here. Since modelo is static, the table shows whatever
     * rows an earlier instance left until buscar is triggered. carTipogasto(41) preselects the
     * expense type whose code is 41.
     */
    public ListadoPagarCV(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabpopular();
        cargarTrabajador();
        carTipogasto(41);
    }

    /**
     * Refills cmbTipoDeGasto from tip_gasto rows not marked deleted, ordered by code, and selects
     * the row whose tg_codigo equals codigo. A codigo of 0, or one with no matching row, leaves
     * index at 0, so the first type is selected. Example: codes 10, 41 and 50 with codigo 41
     * select index 1.
     */
    public static void carTipogasto(int codigo) {
        cmbTipoDeGasto.removeAllItems();
        PreparedStatement ps;
        ResultSet rs;
        int index = 0;
        try {
            Connection con = Conexion.conectar();
            String sql = "select * from tip_gasto where tg_borrado = 0 order by tg_codigo";
            ps = con.prepareStatement(sql);
            rs = ps.executeQuery();
            int i = 0;
            while (rs.next()) {
                // Each item reads "code - description". cargarGasto splits the selected text on "
                // - " and parses the first part as the expense type, so this format must stay in
                // step with that parse.
                cmbTipoDeGasto.addItem(ut.trim(rs.getString("tg_codigo") + " - " + ut.trim(rs.getString("tg_descripcion"))));
                if (codigo != 0) {
                    if (codigo == rs.getInt("tg_codigo")) {
                        index = i;
                    }
                }
                i++;
            }
            // With no rows the combo is empty and selecting index 0 throws, which lands in the
            // catch and shows the error dialog.
            cmbTipoDeGasto.setSelectedIndex(index);
            con.close();
            rs.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar tip_gasto .!");
            ex.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        cmbEstadoTrabajo = new javax.swing.JComboBox<>();
        btnBuscar = new javax.swing.JButton();
        btnpagar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        txtTotalPagar = new javax.swing.JLabel();
        txtDesde = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHasta = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        chkFecha = new javax.swing.JCheckBox();
        jComboCedulaVerde1 = new javax.swing.JComboBox<String>();
        txtBusqueda = new javax.swing.JTextField();
        checkSeleccionado = new javax.swing.JCheckBox();
        cmbTipoDeGasto = new javax.swing.JComboBox<>();
        jLabel8 = new javax.swing.JLabel();
        chkNoIngresarEnCaja = new javax.swing.JCheckBox();
        jComboBox1 = new javax.swing.JComboBox<>();
        txtCantidad = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        checkManoDeObra = new javax.swing.JCheckBox();
        checkDiferencia = new javax.swing.JCheckBox();
        checkEncuerinado = new javax.swing.JCheckBox();
        checkTornero = new javax.swing.JCheckBox();
        checkReclamo = new javax.swing.JCheckBox();
        checkNogal = new javax.swing.JCheckBox();
        checkMaterial = new javax.swing.JCheckBox();
        checkOtros = new javax.swing.JCheckBox();
        jLabel1 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jLabel9 = new javax.swing.JLabel();
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jButton4 = new javax.swing.JButton();
        jLabel39 = new javax.swing.JLabel();
        txtTotalAdelanto = new javax.swing.JTextField();
        jLabel40 = new javax.swing.JLabel();
        txtTotalTrabajo = new javax.swing.JTextField();
        cmbFuncionario = new javax.swing.JComboBox<>();
        jButton3 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jLabel37 = new javax.swing.JLabel();
        jButton8 = new javax.swing.JButton();
        txtTotalDeuda = new javax.swing.JTextField();
        jButton6 = new javax.swing.JButton();
        jLabel10 = new javax.swing.JLabel();
        txtCantidadSeleccion = new javax.swing.JTextField();
        jLabel11 = new javax.swing.JLabel();
        cmbEstadoPago = new javax.swing.JComboBox<>();
        jButton7 = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        jLabel41 = new javax.swing.JLabel();
        jLabel42 = new javax.swing.JLabel();
        jLabel43 = new javax.swing.JLabel();
        txtTotalTrabajoInfo = new javax.swing.JTextField();
        txtTotalTrabajoCobradoInfo = new javax.swing.JTextField();
        txtTotalTrabajoACobrar = new javax.swing.JTextField();
        jButton9 = new javax.swing.JButton();
        chkFechaLiqui = new javax.swing.JCheckBox();
        txtDesdeLiqui = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaLiqui = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jButton10 = new javax.swing.JButton();
        txtTotalTrabajoACobrar1 = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Placeholder model from the form designer; tabpopular replaces it with the shared modelo
        // right after initComponents returns.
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
        // A click on the checkbox column must also update listado and, for pending rows, the
        // marcado flag in the cloud; tablaMouseClicked does both.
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
        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 114, 1170, 190));

        cmbEstadoTrabajo.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbEstadoTrabajo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "EN PROCESO", "TERMINADO" }));
        cmbEstadoTrabajo.setToolTipText("");
        // Changing the work-state filter reruns buscar directly, without pressing BUSCAR.
        cmbEstadoTrabajo.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbEstadoTrabajoItemStateChanged(evt);
            }
        });
        cmbEstadoTrabajo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbEstadoTrabajoFocusLost(evt);
            }
        });
        cmbEstadoTrabajo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbEstadoTrabajoActionPerformed(evt);
            }
        });
        cmbEstadoTrabajo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbEstadoTrabajoKeyPressed(evt);
            }
        });
        getContentPane().add(cmbEstadoTrabajo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 160, 23));

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1070, 20, 120, 70));

        btnpagar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cash - copia.png"))); // NOI18N
        btnpagar.setText("PAGAR");
        btnpagar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnpagarActionPerformed(evt);
            }
        });
        getContentPane().add(btnpagar, new org.netbeans.lib.awtextra.AbsoluteConstraints(920, 386, 110, 50));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(1050, 386, 130, 50));

        txtTotalPagar.setBackground(new java.awt.Color(153, 204, 255));
        txtTotalPagar.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtTotalPagar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtTotalPagar.setText("0,00");
        txtTotalPagar.setOpaque(true);
        getContentPane().add(txtTotalPagar, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 406, 210, 30));

        getContentPane().add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 70, 100, 25));
        ((JTextField) txtDesde.getDateEditor().getUiComponent()).addKeyListener(
                new KeyAdapter() {
                    // Enter in the start date moves focus to the end date; botonGen is then called
                    // for every key.
                    public void keyPressed(KeyEvent e) {
                        if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                            txtHasta.getDateEditor().getUiComponent().requestFocus();
                        }
                        botonGen(e);
                    }
                });
        // Both filter dates start at today, but they only narrow the search while chkFecha is
        // ticked.
        txtDesde.setDate(new Date());

        getContentPane().add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 70, 90, 25));
        ((JTextField) txtHasta.getDateEditor().getUiComponent()).addKeyListener(
                new KeyAdapter() {
                    public void keyPressed(KeyEvent e) {
                        if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                        }
                        botonGen(e);
                    }
                });
        txtHasta.setDate(new Date());

        chkFecha.setBackground(new java.awt.Color(204, 204, 204));
        chkFecha.setText("FILTRO POR FECHA");
        chkFecha.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaActionPerformed(evt);
            }
        });
        getContentPane().add(chkFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 50, 200, 20));

        // The single item only labels the search box next to it: txtBusqueda is matched against
        // the last characters of the chassis.
        jComboCedulaVerde1.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] { "CHASIS 4 ULTIMOS NROS:" }));
        jComboCedulaVerde1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboCedulaVerde1ActionPerformed(evt);
            }
        });
        getContentPane().add(jComboCedulaVerde1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 160, 25));

        txtBusqueda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBusquedaKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtBusquedaKeyTyped(evt);
            }
        });
        getContentPane().add(txtBusqueda, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 50, 160, 25));

        // When ticked, the table shows only rows whose stored flag is true; aplicarSorter unticks
        // it after every search so the full result is shown.
        checkSeleccionado.setText("MOSTRAR LOS SELECCIONADO");
        checkSeleccionado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkSeleccionadoActionPerformed(evt);
            }
        });
        getContentPane().add(checkSeleccionado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 220, 25));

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
        getContentPane().add(cmbTipoDeGasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 406, 260, 30));

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel8.setText("TIPO GASTO:");
        getContentPane().add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 386, 110, -1));

        chkNoIngresarEnCaja.setText("NO INGRESAR EN CAJA");
        getContentPane().add(chkNoIngresarEnCaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 446, 260, 20));

        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        getContentPane().add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(1030, 176, -1, -1));

        // Read-only; actualizarTotal writes into it the number of rows currently visible after
        // each search or filter.
        txtCantidad.setEditable(false);
        txtCantidad.setText("0");
        txtCantidad.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCantidadActionPerformed(evt);
            }
        });
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 310, 110, -1));

        jLabel4.setForeground(new java.awt.Color(255, 0, 51));
        // These keys are handled in tablaKeyPressed, so they act only while the table has keyboard
        // focus.
        jLabel4.setText("F1 MARCAR TODOS - F2 DESMARCAR TODOS  -F5 CAMBIA MONTO   -  P-CARGAR MONTO EN GENERAL");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 310, 650, 20));

        jLabel5.setText("TOTAL TRABAJOS:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 310, 120, 20));

        jLabel3.setText("FUNCIONARIO:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 20, 90, 20));

        jLabel7.setText("ESTADO DE TRABAJO:");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 150, 20));

        jPanel1.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The eight concept boxes all start ticked. In buscar they decide which unpaid concept
        // amounts add up to MONTO PAGAR. For the P key exactly one must be ticked, to pick the
        // column to overwrite.
        checkManoDeObra.setSelected(true);
        checkManoDeObra.setText("Mano de obra");
        jPanel1.add(checkManoDeObra, new org.netbeans.lib.awtextra.AbsoluteConstraints(7, 1, -1, -1));

        checkDiferencia.setSelected(true);
        checkDiferencia.setText("Diferencia ");
        jPanel1.add(checkDiferencia, new org.netbeans.lib.awtextra.AbsoluteConstraints(7, 21, -1, -1));

        checkEncuerinado.setSelected(true);
        checkEncuerinado.setText("Encuerinado");
        jPanel1.add(checkEncuerinado, new org.netbeans.lib.awtextra.AbsoluteConstraints(7, 41, -1, -1));

        checkTornero.setSelected(true);
        checkTornero.setText("Tornero");
        jPanel1.add(checkTornero, new org.netbeans.lib.awtextra.AbsoluteConstraints(7, 61, -1, -1));

        checkReclamo.setSelected(true);
        // The box labelled Bracito drives the reclamo and estado_reclamo columns. buscar names
        // that concept Bracito in the detail column and confirmarOperacion maps the label back.
        checkReclamo.setText("Bracito");
        jPanel1.add(checkReclamo, new org.netbeans.lib.awtextra.AbsoluteConstraints(107, 41, -1, -1));

        checkNogal.setSelected(true);
        checkNogal.setText("Nogal ");
        jPanel1.add(checkNogal, new org.netbeans.lib.awtextra.AbsoluteConstraints(107, 21, -1, -1));

        checkMaterial.setSelected(true);
        checkMaterial.setText("Material ");
        jPanel1.add(checkMaterial, new org.netbeans.lib.awtextra.AbsoluteConstraints(107, 1, -1, -1));

        checkOtros.setSelected(true);
        checkOtros.setText("Otros");
        jPanel1.add(checkOtros, new org.netbeans.lib.awtextra.AbsoluteConstraints(107, 61, 60, 20));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 19, 180, 90));

        jLabel1.setText("PAGAR POR:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 24, 70, -1));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/add2.png"))); // NOI18N
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 20, 23, -1));

        jButton2.setText("Generar Adelanto");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 350, 210, 40));

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel9.setText("FECHA DESDE HASTA:");
        getContentPane().add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 340, 140, 20));

        getContentPane().add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 360, 110, -1));
        ((JTextField) txtDesde.getDateEditor().getUiComponent()).addKeyListener(
                new KeyAdapter() {
                    public void keyPressed(KeyEvent e) {
                        if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                            txtHasta.getDateEditor().getUiComponent().requestFocus();
                        }
                        botonGen(e);
                    }
                });
        // Splits today's date string on "/" and rebuilds it with the first part replaced by 01,
        // keeping the second and third parts as month and year, so the advance range starts on the
        // first day of the current month.
        String[] fec = ut.fechaActual().split("/");
        txtDesdeFecha.setDate(ut.stringData("01/" + fec[1] + "/" + fec[2]));

        getContentPane().add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 360, 100, -1));
        ((JTextField) txtHasta.getDateEditor().getUiComponent()).addKeyListener(
                new KeyAdapter() {
                    public void keyPressed(KeyEvent e) {
                        if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                        }
                        botonGen(e);
                    }
                });
        txtHastaFecha.setDate(new Date());

        jButton4.setText("BUSCAR");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 360, 110, 20));

        jLabel39.setText("ADELANTO");
        jLabel39.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        getContentPane().add(jLabel39, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 440, 150, 30));

        // Editable, so the user can override the advance loaded by buscarAdelanto; focus loss or
        // Enter recomputes the amount to pay.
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
        getContentPane().add(txtTotalAdelanto, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 440, 190, 30));

        jLabel40.setText("TOTAL DE TRABAJO");
        jLabel40.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        getContentPane().add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 480, 150, 30));

        // Read-only. It holds the sum of MONTO PAGAR over ticked rows, which generarCabLiquidacion
        // stores as the work total and the receipt prints.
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
        getContentPane().add(txtTotalTrabajo, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 480, 190, 30));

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
        getContentPane().add(cmbFuncionario, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 20, 230, 23));

        jButton3.setText("LIST. LIQUIDACION");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(920, 450, 160, -1));

        jButton5.setText("VISTA PREVIA LIQUIDACION");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(963, 310, 210, -1));

        jLabel37.setText("DEUDA CON LA EMPRESA");
        jLabel37.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        getContentPane().add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 400, 150, 30));

        jButton8.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jButton8.setText("jButton5");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 400, 30, 30));

        // Filled by buscarPrestamo with unpaid installments, but editable. The value on screen at
        // payment time is subtracted from the amount to pay and saved in the liquidation header.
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
        getContentPane().add(txtTotalDeuda, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 400, 190, 30));

        jButton6.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jButton6.setText("jButton5");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 440, 30, 30));

        jLabel10.setText("CANT. SELECCION:");
        getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 440, 110, 20));

        txtCantidadSeleccion.setEditable(false);
        txtCantidadSeleccion.setText("0");
        txtCantidadSeleccion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCantidadSeleccionActionPerformed(evt);
            }
        });
        getContentPane().add(txtCantidadSeleccion, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 440, 90, -1));

        jLabel11.setText("ESTADO DE PAGO:");
        getContentPane().add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 0, 170, 20));

        cmbEstadoPago.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Starts on PENDIENTE, index 1. Several handlers test the index directly: 1 writes the
        // tick flags to the cloud, and 2 switches the table to the sale, cost and profit layout.
        cmbEstadoPago.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "PENDIENTE", "PAGADO" }));
        cmbEstadoPago.setSelectedIndex(1);
        cmbEstadoPago.setToolTipText("");
        cmbEstadoPago.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbEstadoPagoItemStateChanged(evt);
            }
        });
        cmbEstadoPago.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbEstadoPagoFocusLost(evt);
            }
        });
        cmbEstadoPago.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbEstadoPagoActionPerformed(evt);
            }
        });
        cmbEstadoPago.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbEstadoPagoKeyPressed(evt);
            }
        });
        getContentPane().add(cmbEstadoPago, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 20, 170, 23));

        jButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 50, 30, 25));

        // Panel fed by actualizarTotal with the sums of columns 5, 6 and 7 over every visible row,
        // ticked or not.
        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 204, 51)), "Información", 2, 2));

        jLabel41.setText("TOTAL TRABAJO");
        jLabel41.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        jLabel42.setText("TOTAL TRABAJO COBRADO:");
        jLabel42.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        jLabel43.setText("TOTAL TRABAJO A COBRAR:");
        jLabel43.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        txtTotalTrabajoInfo.setEditable(false);
        txtTotalTrabajoInfo.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtTotalTrabajoInfo.setText("0,00");
        txtTotalTrabajoInfo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalTrabajoInfoFocusLost(evt);
            }
        });
        txtTotalTrabajoInfo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtTotalTrabajoInfoActionPerformed(evt);
            }
        });
        txtTotalTrabajoInfo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalTrabajoInfoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalTrabajoInfoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalTrabajoInfoKeyTyped(evt);
            }
        });

        txtTotalTrabajoCobradoInfo.setEditable(false);
        txtTotalTrabajoCobradoInfo.setForeground(new java.awt.Color(255, 102, 102));
        txtTotalTrabajoCobradoInfo.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtTotalTrabajoCobradoInfo.setText("0,00");
        txtTotalTrabajoCobradoInfo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalTrabajoCobradoInfoFocusLost(evt);
            }
        });
        txtTotalTrabajoCobradoInfo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtTotalTrabajoCobradoInfoActionPerformed(evt);
            }
        });
        txtTotalTrabajoCobradoInfo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalTrabajoCobradoInfoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalTrabajoCobradoInfoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalTrabajoCobradoInfoKeyTyped(evt);
            }
        });

        txtTotalTrabajoACobrar.setEditable(false);
        txtTotalTrabajoACobrar.setForeground(new java.awt.Color(0, 204, 0));
        txtTotalTrabajoACobrar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtTotalTrabajoACobrar.setText("0,00");
        txtTotalTrabajoACobrar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalTrabajoACobrarFocusLost(evt);
            }
        });
        txtTotalTrabajoACobrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtTotalTrabajoACobrarActionPerformed(evt);
            }
        });
        txtTotalTrabajoACobrar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalTrabajoACobrarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalTrabajoACobrarKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalTrabajoACobrarKeyTyped(evt);
            }
        });

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(jLabel43, javax.swing.GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE)
                    .addComponent(jLabel42, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel41, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(txtTotalTrabajoACobrar, javax.swing.GroupLayout.PREFERRED_SIZE, 177, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGap(18, 18, 18)
                        .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(txtTotalTrabajoInfo, javax.swing.GroupLayout.PREFERRED_SIZE, 177, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtTotalTrabajoCobradoInfo, javax.swing.GroupLayout.PREFERRED_SIZE, 177, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addGap(0, 2, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel41, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtTotalTrabajoInfo, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(txtTotalTrabajoCobradoInfo, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel42, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                    .addComponent(txtTotalTrabajoACobrar, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel43, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(14, Short.MAX_VALUE))
        );

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 520, 370, 130));

        jButton9.setText("...");
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 570, 40, -1));

        // Filters on fechaultimaentrega instead of fecha, using its own pair of date choosers.
        chkFechaLiqui.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaLiqui.setText("FILTRO POR FECHA LIQUI.");
        chkFechaLiqui.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaLiquiActionPerformed(evt);
            }
        });
        getContentPane().add(chkFechaLiqui, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 50, 230, 20));

        getContentPane().add(txtDesdeLiqui, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 70, 110, 25));
        ((JTextField) txtDesde.getDateEditor().getUiComponent()).addKeyListener(
                new KeyAdapter() {
                    public void keyPressed(KeyEvent e) {
                        if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                            txtHasta.getDateEditor().getUiComponent().requestFocus();
                        }
                        botonGen(e);
                    }
                });
        txtDesde.setDate(new Date());

        getContentPane().add(txtHastaLiqui, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 70, 110, 25));
        ((JTextField) txtHasta.getDateEditor().getUiComponent()).addKeyListener(
                new KeyAdapter() {
                    public void keyPressed(KeyEvent e) {
                        if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                        }
                        botonGen(e);
                    }
                });
        txtHasta.setDate(new Date());

        jButton10.setText("LIQUIDAR SOCIOS");
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton10, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 570, 140, -1));

        txtTotalTrabajoACobrar1.setEditable(false);
        txtTotalTrabajoACobrar1.setForeground(new java.awt.Color(0, 204, 0));
        txtTotalTrabajoACobrar1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtTotalTrabajoACobrar1.setText("0,00");
        txtTotalTrabajoACobrar1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalTrabajoACobrar1FocusLost(evt);
            }
        });
        txtTotalTrabajoACobrar1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtTotalTrabajoACobrar1ActionPerformed(evt);
            }
        });
        txtTotalTrabajoACobrar1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalTrabajoACobrar1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalTrabajoACobrar1KeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalTrabajoACobrar1KeyTyped(evt);
            }
        });
        getContentPane().add(txtTotalTrabajoACobrar1, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 570, 150, -1));

        jLabel2.setText("MONTO A LIQUIDAR");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 550, 150, -1));

        // The content pane uses absolute positions, so this fixed size has to cover the farthest
        // component coordinates.
        setSize(new java.awt.Dimension(1237, 702));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void cmbEstadoTrabajoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cmbEstadoTrabajoActionPerformed
    }//GEN-LAST:event_cmbEstadoTrabajoActionPerformed

    private void cmbEstadoTrabajoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_cmbEstadoTrabajoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbEstadoTrabajoKeyPressed

    /**
     * btnBuscar is also clicked from code after bulk ticking, bulk amount edits and payments, to
     * reload the table from the database.
     */
    private void btnBuscarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void cmbEstadoTrabajoFocusLost(FocusEvent evt) {//GEN-FIRST:event_cmbEstadoTrabajoFocusLost
    }//GEN-LAST:event_cmbEstadoTrabajoFocusLost

    /**
     * An item listener fires once for the item deselected and once for the item selected, so each
     * change of this combo runs buscar twice.
     */
    private void cmbEstadoTrabajoItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_cmbEstadoTrabajoItemStateChanged
        buscar();
    }//GEN-LAST:event_cmbEstadoTrabajoItemStateChanged

    /**
     * Keyboard actions on the table: F1 ticks every row, F2 unticks every row, F5 opens the price
     * editor for the selected row, and P writes one amount into one concept column of every ticked
     * row.
     */
    private void tablaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            for (int i = 0; i < modelo.getRowCount(); i++) {
                boolean columnados = (boolean) tabla.getValueAt(i, 12);
                if (columnados == false) {
                    int codigo = Integer.parseInt(tabla.getValueAt(i, 0).toString());
                    if (cmbEstadoPago.getSelectedIndex() == 1) {
                        ut.executeSQLNUBE("UPDATE cvs SET marcado=true WHERE id=" + codigo);
                    } else if (cmbEstadoPago.getSelectedIndex() == 2) {
                        modelo.setValueAt(true, i, 12);
                    }
                }
            }
            if (cmbEstadoPago.getSelectedIndex() == 1) {
                JOptionPane.showMessageDialog(null, "SE HA MARCADO TODOS LOS DATOS!");
                btnBuscar.doClick();
            }
        }
        // F2 mirrors F1 and clears the flag, touching only rows that are ticked.
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            for (int i = 0; i < modelo.getRowCount(); i++) {
                boolean columnados = (boolean) tabla.getValueAt(i, 12);
                if (columnados == true) {
                    int codigo = Integer.parseInt(tabla.getValueAt(i, 0).toString());
                    if (cmbEstadoPago.getSelectedIndex() == 1) {
                        ut.executeSQLNUBE("UPDATE cvs SET marcado=false WHERE id=" + codigo);
                    } else if (cmbEstadoPago.getSelectedIndex() == 2) {
                        modelo.setValueAt(false, i, 12);
                    }
                }
            }
            if (cmbEstadoPago.getSelectedIndex() == 1) {
                JOptionPane.showMessageDialog(null, "SE HA DESMARCADO TODOS LOS DATOS!");
                btnBuscar.doClick();
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            if (modelo.getRowCount() > 0) {
                // Needs a selected row: with none, getSelectedRow returns -1 and reading that row
                // throws. The id reaches the editor through the static pasarID before the modal
                // dialog shows.
                String codigo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                FormAdministrarPrecioCv dialog = new FormAdministrarPrecioCv(null, true);
                FormAdministrarPrecioCv.pasarID(Integer.parseInt(codigo));
                dialog.show();
            }
        }

        // Works out which concept box is ticked. tipo ends up as the last ticked box in this
        // order, so it means something only when contador is 1. Codes are 1 mano de obra, 2
        // diferencia, 3 encuerinado, 4 tornero, 5 material, 6 otros, 7 nogal and 8 reclamo,
        // matching the cases in guardarcv.
        if (evt.getKeyCode() == KeyEvent.VK_P) {
            int contador = 0;
            int tipo = 0;
            if (checkManoDeObra.isSelected()) {
                contador++;
                tipo = 1;
            }
            if (checkDiferencia.isSelected()) {
                contador++;
                tipo = 2;
            }
            if (checkEncuerinado.isSelected()) {
                contador++;
                tipo = 3;
            }
            if (checkTornero.isSelected()) {
                contador++;
                tipo = 4;
            }
            if (checkMaterial.isSelected()) {
                contador++;
                tipo = 5;
            }
            if (checkOtros.isSelected()) {
                contador++;
                tipo = 6;
            }
            if (checkNogal.isSelected()) {
                contador++;
                tipo = 7;
            }
            if (checkReclamo.isSelected()) {
                contador++;
                tipo = 8;
            }
            // Two or more ticked boxes stop here. With none ticked, contador is 0, tipo stays 0
            // and the flow goes on; guardarcv then returns without writing for tipo 0, yet the
            // success message is still shown.
            if (contador > 1) {
                JOptionPane.showMessageDialog(null, "SELECCIONE SOLO UNA CASILLA PARA ACTULIZAR!");
                return;
            } else {
                // The question text is fixed; the column written is chosen by tipo, not by this
                // text.
                DialogoAviso d = new DialogoAviso(this, true, "¿Desea Agregar Monto de Bracito?");
                d.show();
                if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                    if (modelo.getRowCount() > 0) {
                        FIngresoMontoChaperia f = new FIngresoMontoChaperia(this, true);
                        f.show();
                        // The amount is read from the static field of FIngresoMontoChaperia after
                        // its modal dialog closes, and it is applied to the rows only when it is
                        // zero or more.
                        if (FIngresoMontoChaperia.monto >= 0) {
                            for (int i = 0; i < tabla.getRowCount(); i++) {
                                boolean columnados = (boolean) tabla.getValueAt(i, 12);
                                if (columnados) {
                                    int codigo = Integer.parseInt(tabla.getValueAt(i, 0).toString());
                                    // Each ticked row gets the amount in the chosen column and a
                                    // recomputed total. The reload that follows shows the new
                                    // costs and MONTO PAGAR.
                                    guardarcv(codigo, FIngresoMontoChaperia.monto, tipo);
                                }
                            }
                            JOptionPane.showMessageDialog(null, "Se guardo correctamente!");
                            btnBuscar.doClick();
                        }
                    }
                }
            }
        }
    }//GEN-LAST:event_tablaKeyPressed

    /**
     * Keeps listado in step with a checkbox click. The table holds its own copy of each row, so
     * without this the selected-only view and the search filters, which rebuild from listado,
     * would lose the new tick.
     */
    private void tablaMouseClicked(MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        // Takes the checkbox value the row holds when the click event arrives, and the id from
        // column 0, which buscar stores as text so the String cast holds.
        boolean estado = (boolean) tabla.getValueAt(tabla.getSelectedRow(), 12);
        String codigo = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
        String pagar = (String) tabla.getValueAt(tabla.getSelectedRow(), 11);
        if (estado == true) {
            for (int i = 0; i < listado.size(); i++) {
                Object[] getLista = (Object[]) listado.get(i);
                // Rows match on the trimmed id text. Ids are unique within one search, so at most
                // one entry is replaced.
                if (getLista[0].toString().trim().equals(codigo.trim())) {
                    Object[] datos = {getLista[0], getLista[1], getLista[2], getLista[3], getLista[4], getLista[5],
                        getLista[6], getLista[7], getLista[8], getLista[9], getLista[10], getLista[11], true};
                    // Only on PENDIENTE is the flag persisted as cvs.marcado, which buscar then
                    // uses to list ticked rows first.
                    if (cmbEstadoPago.getSelectedIndex() == 1) {
                        ut.executeSQLNUBE("UPDATE cvs SET marcado=true WHERE id=" + getLista[0]);
                    }
                    // A new array is stored rather than editing the old one; it copies the twelve
                    // data columns and sets column 12 to the new value.
                    listado.set(i, datos);
                }
            }
        } else {
            for (int i = 0; i < listado.size(); i++) {
                Object[] getLista = (Object[]) listado.get(i);
                if (getLista[0].toString().trim().equals(codigo.trim())) {
                    Object[] datos = {getLista[0], getLista[1], getLista[2], getLista[3], getLista[4], getLista[5],
                        getLista[6], getLista[7], getLista[8], getLista[9], getLista[10], getLista[11], false};
                    if (cmbEstadoPago.getSelectedIndex() == 1) {
                        ut.executeSQLNUBE("UPDATE cvs SET marcado=false WHERE id=" + getLista[0]);
                    }
                    listado.set(i, datos);
                }
            }
        }
        // Recomputes totals so the ticked count and the amount to pay reflect the click.
        actualizarTotal();
    }//GEN-LAST:event_tablaMouseClicked
    /**
     * Sum of MONTO PAGAR over ticked visible rows, reset and refilled by each actualizarTotal
     * call.
     */
    public static double totalcompra = 0;
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public static javax.swing.JButton btnBuscar;
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JButton btnpagar;
    public static javax.swing.JCheckBox checkDiferencia;
    public static javax.swing.JCheckBox checkEncuerinado;
    public static javax.swing.JCheckBox checkManoDeObra;
    public static javax.swing.JCheckBox checkMaterial;
    public static javax.swing.JCheckBox checkNogal;
    public static javax.swing.JCheckBox checkOtros;
    public static javax.swing.JCheckBox checkReclamo;
    public static javax.swing.JCheckBox checkSeleccionado;
    public static javax.swing.JCheckBox checkTornero;
    public static javax.swing.JCheckBox chkFecha;
    public static javax.swing.JCheckBox chkFechaLiqui;
    public static javax.swing.JCheckBox chkNoIngresarEnCaja;
    public static javax.swing.JComboBox cmbEstadoPago;
    public static javax.swing.JComboBox cmbEstadoTrabajo;
    public static javax.swing.JComboBox cmbFuncionario;
    public static javax.swing.JComboBox cmbTipoDeGasto;
    public static javax.swing.JButton jButton1;
    public static javax.swing.JButton jButton10;
    public static javax.swing.JButton jButton2;
    public static javax.swing.JButton jButton3;
    public static javax.swing.JButton jButton4;
    public static javax.swing.JButton jButton5;
    public static javax.swing.JButton jButton6;
    public static javax.swing.JButton jButton7;
    public static javax.swing.JButton jButton8;
    public static javax.swing.JButton jButton9;
    public static javax.swing.JComboBox<String> jComboBox1;
    public static javax.swing.JComboBox jComboCedulaVerde1;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel10;
    public static javax.swing.JLabel jLabel11;
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel3;
    public static javax.swing.JLabel jLabel37;
    public static javax.swing.JLabel jLabel39;
    public static javax.swing.JLabel jLabel4;
    public static javax.swing.JLabel jLabel40;
    public static javax.swing.JLabel jLabel41;
    public static javax.swing.JLabel jLabel42;
    public static javax.swing.JLabel jLabel43;
    public static javax.swing.JLabel jLabel5;
    public static javax.swing.JLabel jLabel7;
    public static javax.swing.JLabel jLabel8;
    public static javax.swing.JLabel jLabel9;
    public static javax.swing.JPanel jPanel1;
    public static javax.swing.JPanel jPanel2;
    public static javax.swing.JScrollPane jScrollPane1;
    public static javax.swing.JTable tabla;
    public static javax.swing.JTextField txtBusqueda;
    public static javax.swing.JTextField txtCantidad;
    public static javax.swing.JTextField txtCantidadSeleccion;
    public static com.toedter.calendar.JDateChooser txtDesde;
    public static com.toedter.calendar.JDateChooser txtDesdeFecha;
    public static com.toedter.calendar.JDateChooser txtDesdeLiqui;
    public static com.toedter.calendar.JDateChooser txtHasta;
    public static com.toedter.calendar.JDateChooser txtHastaFecha;
    public static com.toedter.calendar.JDateChooser txtHastaLiqui;
    public static javax.swing.JTextField txtTotalAdelanto;
    public static javax.swing.JTextField txtTotalDeuda;
    public static javax.swing.JLabel txtTotalPagar;
    public static javax.swing.JTextField txtTotalTrabajo;
    public static javax.swing.JTextField txtTotalTrabajoACobrar;
    public static javax.swing.JTextField txtTotalTrabajoACobrar1;
    public static javax.swing.JTextField txtTotalTrabajoCobradoInfo;
    public static javax.swing.JTextField txtTotalTrabajoInfo;
    // End of variables declaration//GEN-END:variables

    public static void aplicarSorter() {
        // Adds the swingbits searchable column-filter header to tabla; buscar calls this after
        // every search.
        JTable tb = TableRowFilterSupport.forTable(tabla).searchable(true).apply();
        // Each call builds a new sorter on the model, and every column is compared with Comparador
        // instead of the default comparator for its class.
        TableRowSorter sorter = new TableRowSorter(tb.getModel());
        for (int i = 0; i < tb.getColumnCount(); i++) {
            sorter.setComparator(i, new Comparador());
        }
        // Filtering or sorting changes which rows are visible, so totals are recomputed to match
        // what is shown.
        sorter.addRowSorterListener(new RowSorterListener() {
            @Override
            public void sorterChanged(RowSorterEvent e) {
                actualizarTotal();
            }
        });
        tb.setRowSorter(sorter);
        // A fresh search shows all rows, so the selected-only box is cleared to agree with the
        // table.
        checkSeleccionado.setSelected(false);
    }

    /**
     * Recomputes every total from the rows tabla currently shows, so filtered-out rows count
     * nowhere. Ticked rows add to the count and to totalcompra from column 11. All visible rows
     * add columns 5, 6 and 7 to the info panel.
     */
    public static void actualizarTotal() {
        totalcompra = 0;
        int cantidad = 0;
        double total = 0d;
        double entrega = 0d;
        double cobrar = 0d;
        // getRowCount and getValueAt on tabla work in view order, which is what makes the sums
        // follow the active filter.
        for (int s = 0; s < tabla.getRowCount(); s++) {
            boolean estado = (boolean) tabla.getValueAt(s, 12);
            if (estado == true) {
                cantidad++;
                totalcompra = totalcompra + ut.cambNumero(tabla.getValueAt(s, 11).toString());
            }
            total = total + ut.cambNumero(tabla.getValueAt(s, 5).toString());
            entrega = entrega + ut.cambNumero(tabla.getValueAt(s, 6).toString());
            cobrar = cobrar + ut.cambNumero(tabla.getValueAt(s, 7).toString());
        }
        double adelanto = ut.cambNumero(txtTotalAdelanto.getText());
        double deuda = ut.cambNumero(txtTotalDeuda.getText());
        txtTotalTrabajo.setText(ut.cambDecimal(totalcompra));
        // The amount to pay is the ticked total minus advance and debt. Example: ticked rows of
        // 150.000 and 50.000 give 200.000; with an advance of 30.000 and a debt of 20.000 the
        // label shows 150.000. It goes below zero when advance plus debt exceeds the work.
        txtTotalPagar.setText(ut.cambDecimal((totalcompra - (adelanto + deuda))));
        txtCantidadSeleccion.setText(cantidad + "");
        // Overwrites the count buscar wrote with the visible row count, which is smaller after
        // filtering.
        txtCantidad.setText(tabla.getRowCount() + "");
        txtTotalTrabajoInfo.setText(ut.cambDecimal(total));
        txtTotalTrabajoCobradoInfo.setText(ut.cambDecimal(entrega));
        txtTotalTrabajoACobrar.setText(ut.cambDecimal(cobrar));
        // In PAGADO mode columns 5 to 7 hold sale price, cost and profit, so the panel labels are
        // renamed to match; other modes leave the labels unchanged.
        if (cmbEstadoPago.getSelectedIndex() == 2) {
            jLabel41.setText("TOTAL VENTA");
            jLabel42.setText("TOTAL COSTO");
            jLabel43.setText("TOTAL GANANCIA");
        }
    }

    private void btnSalirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Order matters here. The local transaction is committed first. Only after that succeeds
     * (hacer=true) are the cloud payment rows and header committed, and do the cloud statements
     * run, the receipt print and the refresh. If confirmarOperacion throws, the rollbacks undo the
     * local and cloud inserts and the cloud cvs updates are never sent.
     */
    private void btnpagarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnpagarActionPerformed
        DialogoAviso d = new DialogoAviso(this, true, "¿Desea confirma pago?");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            // sqlNube starts empty so the finally block can tell whether any cloud statements were
            // collected.
            String sqlNube = "";
            boolean hacer = false;
            try {
                // Opens the local connection and turns off auto-commit on it and on the DBHVN
                // connection, so every insert in confirmarOperacion stays pending until the
                // commits below.
                CadConexion.conectar();
                CadConexion.autocommit(false);
                DBHVN.getCon().setAutoCommit(false);
                sqlNube = confirmarOperacion(CadConexion.getConn());
                // hacer is set only after commit() has returned. If commit() throws, the catch
                // rolls back and hacer stays false, so the finally block skips the cloud updates
                // and printing.
                CadConexion.commit();
                hacer = true;
                DBHVN.getCon().commit();
                JOptionPane.showMessageDialog(this, "OPERACIÓN REALIZADA!");
            } catch (Exception e) {
                // Both transactions are rolled back. The DBHVN rollback has its own try so a
                // failure there does not stop the original error from being printed and shown.
                CadConexion.rollback();
                try {
                    DBHVN.getCon().rollback();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                e.printStackTrace();
                JOptionPane.showMessageDialog(this, "ERROR! " + e);
            } finally {
                // Both connections are closed whether the payment succeeded or not, before the
                // queued cloud statements are sent through executeSQLNUBE.
                CadConexion.close();
                DBHVN.desconecta();
                if (hacer) {
                    // A payment with no ticked rows collects no statements, so nothing is sent.
                    if (!sqlNube.equals("")) {
                        ut.executeSQLNUBE(sqlNube);
                    }
                    // The receipt prints before the reload because it reads the totals still on
                    // screen, which the click on btnBuscar then recomputes from the new data.
                    impresionRecibo();
                    btnBuscar.doClick();
                }
            }
        }
    }//GEN-LAST:event_btnpagarActionPerformed

    /**
     * Builds the gasto record inside the caller's transaction. Amount and valor are the summed row
     * amounts, currency is 1, and the cash box and deposit come from this machine and conf. The
     * motive names the worker and every chassis paid. confirmarOperacion passes 0.0 for advance
     * and debt.
     */
    private void cargarGasto(Connection con, Integer codigoGasto, double monto, String detalle, double monto_adelanto, double monto_deuda, int funcionario) throws
            Exception {
        GastoVO gasto = new GastoVO();
        gasto.setCodigo(codigoGasto);
        gasto.setCaja(ut.nombrePC());
        gasto.setFecha(ut.fechaActual());
        gasto.setMonto(monto);
        gasto.setMoneda(1);
        gasto.setUsuario(usuario);
        gasto.setFechacarga(ut.fechaActual());
        gasto.setMotivo("PAGO DE CV DE " + cmbFuncionario.getSelectedItem() + "  : " + detalle);
        gasto.setG_deposito(conf.getPc_deposito());
        // The expense type is the numeric prefix of the selected item. The combo must hold a
        // selection in "code - description" form, or the parse throws and the whole payment rolls
        // back.
        String[] t = cmbTipoDeGasto.getItemAt(cmbTipoDeGasto.getSelectedIndex()).toString().split(" - ");
        int t_gasto = Integer.parseInt(t[0]);
        gasto.setG_tipgasto(t_gasto);
        gasto.setValor(monto);
        gasto.setIngresarencaja(0);
        gasto.setG_adelanto_monto(monto_adelanto);
        gasto.setG_deuda_monto(monto_deuda);
        gasto.setG_funcionario(funcionario);
        // The checkbox decides the final flag, replacing the 0 set above: 0 when NO INGRESAR EN
        // CAJA is ticked, 1 otherwise.
        if (chkNoIngresarEnCaja.isSelected()) {
            gasto.setIngresarencaja(0);
        } else {
            gasto.setIngresarencaja(1);
        }
        DAOGasto.altaParaChaperia(con, gasto);
    }
    /**
     * JTable fires this for each bound property, including the model swap in tabpopular and
     * setRowSorter in aplicarSorter, so those changes recompute totals too.
     */
    private void tablaPropertyChange(PropertyChangeEvent evt) {//GEN-FIRST:event_tablaPropertyChange
        if (tabla.getModel() != modelo) return; // Java 9+ fires graphicsConfiguration while initComponents still has the placeholder model
        actualizarTotal();
    }//GEN-LAST:event_tablaPropertyChange

    private void chkFechaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_chkFechaActionPerformed
    }//GEN-LAST:event_chkFechaActionPerformed

    /**
     * Enter applies the chassis search by rebuilding the table from listado, not from the
     * database.
     */
    private void txtBusquedaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtBusquedaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

            // Rows are removed from the last index down so removing one does not shift the rows
            // still to be removed.
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }

            for (int i = 0; i < listado.size(); i++) {
                Object[] getLista = (Object[]) listado.get(i);
                if (txtBusqueda.getText().length() == 0) {
                    modelo.addRow(getLista);
                } else {
                    int cants = getLista[3].toString().trim().length();
                    try {
                        // Keeps rows whose trimmed chassis ends with the typed text. Example:
                        // chassis ABC1234 has length 7; typing 1234 compares substring(3, 7),
                        // which is 1234, so the row stays.
                        if (txtBusqueda.getText().
                                equals(getLista[3].toString().trim().substring(cants - txtBusqueda.getText().length(), cants))) {
                            modelo.addRow(getLista);
                        }
                    } catch (Exception e) {
                        // Search text longer than the chassis gives a negative start index and
                        // substring throws. The row is left out and its date, column 1, is printed
                        // to stderr.
                        System.err.println("" + getLista[1]);
                    }
                }
            }
            actualizarTotal();
        }
    }//GEN-LAST:event_txtBusquedaKeyPressed

    /**
     * Rebuilds the table from listado. When ticked it shows only rows whose stored flag is true;
     * when not, it shows every row. The flags in listado come from buscar and tablaMouseClicked.
     */
    private void checkSeleccionadoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_checkSeleccionadoActionPerformed
        if (checkSeleccionado.isSelected()) {
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }

            for (int i = 0; i < listado.size(); i++) {
                Object[] getLista = (Object[]) listado.get(i);
                // Column 12 holds a Boolean, so its text form is compared with "true".
                String estado = getLista[12].toString();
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
                Object[] getLista = (Object[]) listado.get(i);
                modelo.addRow(getLista);
            }
            actualizarTotal();
        }
    }//GEN-LAST:event_checkSeleccionadoActionPerformed

    private void cmbTipoDeGastoItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoItemStateChanged
    }//GEN-LAST:event_cmbTipoDeGastoItemStateChanged

    private void cmbTipoDeGastoFocusLost(FocusEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoFocusLost
    }//GEN-LAST:event_cmbTipoDeGastoFocusLost

    private void cmbTipoDeGastoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoActionPerformed
    }//GEN-LAST:event_cmbTipoDeGastoActionPerformed

    private void cmbTipoDeGastoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbTipoDeGastoKeyPressed

    private void txtCantidadActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txtCantidadActionPerformed
    }//GEN-LAST:event_txtCantidadActionPerformed

    /**
     * New workers added in this dialog reach cmbFuncionario only in a new ListadoPagarCV, since
     * cargarTrabajador runs in the constructor.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        FormAdministrarFuncionarioCvs dialog = new FormAdministrarFuncionarioCvs(null, true);
        dialog.show();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Opens the advance entry form with the current user id. The advance total here changes only
     * when buscarAdelanto runs again.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        FormAdelantoCvs dialog = new FormAdelantoCvs(null, true);
        dialog.Login(usuario, true, null);
        dialog.show();
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jButton4ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        buscarAdelanto();
    }//GEN-LAST:event_jButton4ActionPerformed

    public static void buscarAdelanto() {
        String[] traba = cmbFuncionario.getSelectedItem().toString().trim().split(" - ");
        String desde = new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate());
        // An empty date chooser returns null and format throws, so both range dates must hold a
        // value.
        String hasta = new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate());
        // This local listado shadows the static row list; it holds advances, not table rows.
        List<AdelantoschapistaVO> listado = DAOAdelantoschapista.listarAdelantoCambioVolante(desde, hasta, Integer.parseInt(traba[0]));
        double guaranies = 0d;
        double dolares = 0d;
        for (int i = 0; i < listado.size(); i++) {
            AdelantoschapistaVO adelanto = listado.get(i);
            // Only currency codes 1 and 2 are summed; advances in any other code are skipped.
            if (adelanto.getMoneda() == 1) {
                guaranies = guaranies + adelanto.getMonto();
            }
            if (adelanto.getMoneda() == 2) {
                dolares = dolares + adelanto.getMonto();
            }
        }
        // Amounts in code 2 are converted with ut.aCambioX before adding. Example: 100.000 in code
        // 1 plus 10 in code 2 gives 100.000 plus the converted value of 10.
        double total = guaranies + ut.aCambioX(dolares, 1);
        txtTotalAdelanto.setText(ut.cambDecimal(total));
        // The worker record supplies the cedula, which links the worker to the credit tables
        // queried in buscarPrestamo.
        FuncionariochaperiaVO funcionario = DAOFuncionariochaperia.buscaCv(Integer.parseInt(traba[0]));
        String cedula = funcionario.getCedula();
        // The debt is counted up to the end date of the advance range.
        buscarPrestamo(hasta, cedula);
        actualizarTotal();
    }

    /**
     * Sums what is still owed on open credit installments for the client with the given cedula and
     * writes it to txtTotalDeuda.
     */
    public static void buscarPrestamo(String hasta, String cedula) {
        double totprestamosdolar = 0.0D;
        try {
            DB.conecta();
            String sql4 = "select vcta_totcuota, vcta_entrega, venc_moneda from vencuota left join ventacre on vcta_nrocredito = venc_nro where vcta_pagado = 0 ";
            // An installment counts when it is unpaid, not liquidated and from a credit not
            // deleted, and its due date falls between the query's fixed start date and hasta. Both
            // inserted values pass through literalSql.
            sql4 = sql4 + "  and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between to_timestamp('01/01/2015', 'dd/MM/yyyy') and to_timestamp('"
                    + literalSql(hasta) + "', 'dd/MM/yyyy') and vcta_cliente = '" + literalSql(cedula)
                    + "' and vcta_liquidado = 0 and venc_borrado = 0";
            DB.executeSQLQuery(sql4);
            int monedacuota = 0;
            while (DB.resultset.next()) {
                monedacuota = DB.resultset.getInt("venc_moneda");
                // Each installment adds its amount less what was already delivered. Example: a
                // 500.000 installment with 200.000 paid adds 300.000.
                totprestamosdolar += DB.resultset.getDouble("vcta_totcuota") - DB.resultset.getDouble("vcta_entrega");
            }

            // The sum is written even when zero, so a previous worker's debt does not remain in
            // the field.
            txtTotalDeuda.setText(ut.cambDecimal(totprestamosdolar));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar prestamos empleados");
            e.printStackTrace();
        } finally {
            // The DB connection is closed in every case, including after an error.
            DB.desconecta();
        }
    }

    /**
     * Makes a value fit inside a single-quoted SQL literal: null becomes an empty string and each
     * quote is doubled, so a'b becomes a''b.
     */
    private static String literalSql(String valor) {
        if (valor == null) {
            return "";
        }
        return valor.replace("'", "''");
    }
    private void txtTotalAdelantoFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtTotalAdelantoFocusLost
        actualizarTotal();
    }//GEN-LAST:event_txtTotalAdelantoFocusLost

    private void txtTotalAdelantoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txtTotalAdelantoActionPerformed
    }//GEN-LAST:event_txtTotalAdelantoActionPerformed

    private void txtTotalAdelantoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtTotalAdelantoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            actualizarTotal();
        }
    }//GEN-LAST:event_txtTotalAdelantoKeyPressed

    /**
     * Reformats the text as a decimal on every key release, while soloDecimales on keyTyped limits
     * which characters get in.
     */
    private void txtTotalAdelantoKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txtTotalAdelantoKeyReleased
        txtTotalAdelanto.setText(ut.mascaraDecimal(txtTotalAdelanto.getText()));
    }//GEN-LAST:event_txtTotalAdelantoKeyReleased

    private void txtTotalAdelantoKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtTotalAdelantoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtTotalAdelantoKeyTyped

    private void txtTotalTrabajoFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtTotalTrabajoFocusLost
    }//GEN-LAST:event_txtTotalTrabajoFocusLost

    private void txtTotalTrabajoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txtTotalTrabajoActionPerformed
    }//GEN-LAST:event_txtTotalTrabajoActionPerformed

    private void txtTotalTrabajoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtTotalTrabajoKeyPressed
    }//GEN-LAST:event_txtTotalTrabajoKeyPressed

    private void txtTotalTrabajoKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txtTotalTrabajoKeyReleased
    }//GEN-LAST:event_txtTotalTrabajoKeyReleased

    private void txtTotalTrabajoKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtTotalTrabajoKeyTyped
    }//GEN-LAST:event_txtTotalTrabajoKeyTyped

    private void cmbFuncionarioItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_cmbFuncionarioItemStateChanged
    }//GEN-LAST:event_cmbFuncionarioItemStateChanged

    private void cmbFuncionarioActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cmbFuncionarioActionPerformed
    }//GEN-LAST:event_cmbFuncionarioActionPerformed

    private void cmbFuncionarioKeyPressed(KeyEvent evt) {//GEN-FIRST:event_cmbFuncionarioKeyPressed
    }//GEN-LAST:event_cmbFuncionarioKeyPressed

    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        FormListadoLiquidacionCvs dialog = new FormListadoLiquidacionCvs(null, true);
        dialog.Login(usuario, true, null);
        dialog.show();
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Previews the receipt from the ticked visible rows without saving anything, in the same
     * layout impresionRecibo prints.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        List<String[]> listadoImprimirPrevia = new ArrayList();
        for (int i = 0; i < tabla.getRowCount(); i++) {
            boolean columnados = (boolean) tabla.getValueAt(i, 12);
            if (columnados) {
                // Each line is "chassis - concepts" paired with the MONTO PAGAR text.
                String[] datos = {tabla.getValueAt(i, 3).toString() + " - " + tabla.getValueAt(i, 10).toString(), tabla.getValueAt(i, 11).toString()};
                listadoImprimirPrevia.add(datos);
            }
        }
        // With nothing ticked no report opens.
        if (listadoImprimirPrevia.size() > 0) {
            String[] dato = new String[6];
            dato[0] = cmbFuncionario.getSelectedItem().toString().trim();
            dato[1] = (ut.fechaActual() + " " + ut.getHora());
            dato[2] = txtTotalTrabajo.getText();
            dato[3] = txtTotalAdelanto.getText();
            dato[4] = txtTotalDeuda.getText();
            dato[5] = txtTotalPagar.getText();
            reportCobrador r = new reportCobrador();
            r.runReportListadoLiquidaCvs(listadoImprimirPrevia, dato);
        }
    }//GEN-LAST:event_jButton5ActionPerformed

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        String[] traba = cmbFuncionario.getSelectedItem().toString().trim().split(" - ");
        FuncionariochaperiaVO funcionario = DAOFuncionariochaperia.buscaCv(Integer.parseInt(traba[0]));
        String cedula = funcionario.getCedula();
        FormCobroCred cobro = new FormCobroCred(null, true);
        cobro.Login(usuario, true, null);
        cobro.buscaCliente2(cedula);
        cobro.habilitarDesabilitarBotones();
        cobro.show();
    }//GEN-LAST:event_jButton8ActionPerformed

    private void txtTotalDeudaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtTotalDeudaFocusLost
        actualizarTotal();
    }//GEN-LAST:event_txtTotalDeudaFocusLost

    /**
     * Enter recomputes with the edited debt; focus loss does the same.
     */
    private void txtTotalDeudaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalDeudaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            actualizarTotal();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtTotalDeudaKeyPressed

    private void txtTotalDeudaKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalDeudaKeyReleased
        txtTotalDeuda.setText(ut.mascaraDecimal(txtTotalDeuda.getText()));
    }//GEN-LAST:event_txtTotalDeudaKeyReleased

    private void txtTotalDeudaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalDeudaKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtTotalDeudaKeyTyped

    /**
     * Lists the advances behind the advance total, for the same worker and date range. The static
     * listing call loads the data before the modal dialog shows.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        String[] traba = cmbFuncionario.getSelectedItem().toString().trim().split(" - ");
        String desde = new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate());
        String hasta = new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate());
        FormListadodeAdelantoTrabajoCvs dialog = new FormListadodeAdelantoTrabajoCvs(new javax.swing.JFrame(), true);
        FormListadodeAdelantoTrabajoCvs.listadoAdelantoschapista(desde, hasta, Integer.parseInt(traba[0]));
        dialog.show();
    }//GEN-LAST:event_jButton6ActionPerformed

    private void txtCantidadSeleccionActionPerformed(ActionEvent evt) {//GEN-FIRST:event_txtCantidadSeleccionActionPerformed
    }//GEN-LAST:event_txtCantidadSeleccionActionPerformed

    private void jComboCedulaVerde1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jComboCedulaVerde1ActionPerformed
    }//GEN-LAST:event_jComboCedulaVerde1ActionPerformed

    private void cmbEstadoPagoItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_cmbEstadoPagoItemStateChanged
    }//GEN-LAST:event_cmbEstadoPagoItemStateChanged

    private void cmbEstadoPagoFocusLost(FocusEvent evt) {//GEN-FIRST:event_cmbEstadoPagoFocusLost
    }//GEN-LAST:event_cmbEstadoPagoFocusLost

    private void cmbEstadoPagoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cmbEstadoPagoActionPerformed
    }//GEN-LAST:event_cmbEstadoPagoActionPerformed

    private void cmbEstadoPagoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_cmbEstadoPagoKeyPressed
    }//GEN-LAST:event_cmbEstadoPagoKeyPressed

    /**
     * Search button with the same chassis filtering as Enter in txtBusqueda.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        for (int i = 0; i < listado.size(); i++) {
            Object[] getLista = (Object[]) listado.get(i);
            if (txtBusqueda.getText().length() == 0) {
                modelo.addRow(getLista);
            } else {
                int cants = getLista[3].toString().trim().length();

                try {

                    if (txtBusqueda.getText().
                            equals(getLista[3].toString().trim().substring(cants - txtBusqueda.getText().length(), cants))) {
                        modelo.addRow(getLista);
                    }
                } catch (Exception e) {
                    System.err.println("" + getLista[1]);
                }

            }
        }
        actualizarTotal();
    }//GEN-LAST:event_jButton7ActionPerformed

    /**
     * When the box reads empty as this key event is handled, every row from listado is shown
     * again; totals are not recomputed here.
     */
    private void txtBusquedaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBusquedaKeyTyped
        if (txtBusqueda.getText().length() == 0) {
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }

            for (int i = 0; i < listado.size(); i++) {
                Object[] getLista = (Object[]) listado.get(i);
                modelo.addRow(getLista);
            }
        }
    }//GEN-LAST:event_txtBusquedaKeyTyped

    private void txtTotalTrabajoInfoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtTotalTrabajoInfoFocusLost
    }//GEN-LAST:event_txtTotalTrabajoInfoFocusLost

    private void txtTotalTrabajoInfoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtTotalTrabajoInfoActionPerformed
    }//GEN-LAST:event_txtTotalTrabajoInfoActionPerformed

    private void txtTotalTrabajoInfoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalTrabajoInfoKeyPressed
    }//GEN-LAST:event_txtTotalTrabajoInfoKeyPressed

    private void txtTotalTrabajoInfoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalTrabajoInfoKeyReleased
    }//GEN-LAST:event_txtTotalTrabajoInfoKeyReleased

    private void txtTotalTrabajoInfoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalTrabajoInfoKeyTyped
    }//GEN-LAST:event_txtTotalTrabajoInfoKeyTyped

    private void txtTotalTrabajoCobradoInfoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtTotalTrabajoCobradoInfoFocusLost
    }//GEN-LAST:event_txtTotalTrabajoCobradoInfoFocusLost

    private void txtTotalTrabajoCobradoInfoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtTotalTrabajoCobradoInfoActionPerformed
    }//GEN-LAST:event_txtTotalTrabajoCobradoInfoActionPerformed

    private void txtTotalTrabajoCobradoInfoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalTrabajoCobradoInfoKeyPressed
    }//GEN-LAST:event_txtTotalTrabajoCobradoInfoKeyPressed

    private void txtTotalTrabajoCobradoInfoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalTrabajoCobradoInfoKeyReleased
    }//GEN-LAST:event_txtTotalTrabajoCobradoInfoKeyReleased

    private void txtTotalTrabajoCobradoInfoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalTrabajoCobradoInfoKeyTyped
    }//GEN-LAST:event_txtTotalTrabajoCobradoInfoKeyTyped

    private void txtTotalTrabajoACobrarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtTotalTrabajoACobrarFocusLost
    }//GEN-LAST:event_txtTotalTrabajoACobrarFocusLost

    private void txtTotalTrabajoACobrarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtTotalTrabajoACobrarActionPerformed
    }//GEN-LAST:event_txtTotalTrabajoACobrarActionPerformed

    private void txtTotalTrabajoACobrarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalTrabajoACobrarKeyPressed
    }//GEN-LAST:event_txtTotalTrabajoACobrarKeyPressed

    private void txtTotalTrabajoACobrarKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalTrabajoACobrarKeyReleased
    }//GEN-LAST:event_txtTotalTrabajoACobrarKeyReleased

    private void txtTotalTrabajoACobrarKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalTrabajoACobrarKeyTyped
    }//GEN-LAST:event_txtTotalTrabajoACobrarKeyTyped

    /**
     * Shows the paid concepts gathered by the last buscar, one entry per chassis with any paid
     * concept.
     */
    private void jButton9ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed
        FormListadoPagadoCambioVolante dialog = new FormListadoPagadoCambioVolante(null, true);
        dialog.pasarDatos(listpagados);
        dialog.show();
    }//GEN-LAST:event_jButton9ActionPerformed

    private void chkFechaLiquiActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkFechaLiquiActionPerformed
    }//GEN-LAST:event_chkFechaLiquiActionPerformed

    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
        JOptionPane.showConfirmDialog(null, "¿Desea liquidar?",
                "Confirmar",
                JOptionPane.YES_NO_OPTION);
    }//GEN-LAST:event_jButton10ActionPerformed

    private void txtTotalTrabajoACobrar1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtTotalTrabajoACobrar1FocusLost
    }//GEN-LAST:event_txtTotalTrabajoACobrar1FocusLost

    private void txtTotalTrabajoACobrar1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtTotalTrabajoACobrar1ActionPerformed
    }//GEN-LAST:event_txtTotalTrabajoACobrar1ActionPerformed

    private void txtTotalTrabajoACobrar1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalTrabajoACobrar1KeyPressed
    }//GEN-LAST:event_txtTotalTrabajoACobrar1KeyPressed

    private void txtTotalTrabajoACobrar1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalTrabajoACobrar1KeyReleased
    }//GEN-LAST:event_txtTotalTrabajoACobrar1KeyReleased

    private void txtTotalTrabajoACobrar1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalTrabajoACobrar1KeyTyped
    }//GEN-LAST:event_txtTotalTrabajoACobrar1KeyTyped

    private void cargarTrabajador() {
        cmbFuncionario.addItem("TODOS");
        try {
            DBHVN.conecta();
            String sql = "SELECT id || ' - ' || nombre as descripcion FROM funcionariocvs order by id";
            DBHVN.executeSQLQuery(sql);
            while (DBHVN.resultset.next()) {
                String volver = DBHVN.resultset.getString("descripcion");
                cmbFuncionario.addItem(volver);
            }
            DBHVN.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone start: opens the dialog on the event thread and ends the JVM when its window
        // closes.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                ListadoPagarCV dialog = new ListadoPagarCV(new javax.swing.JFrame(), true);

                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });

                dialog.setVisible(true);
            }
        });
    }
    /**
     * Rows of the last search, each a 13-element array in table column order. Filters rebuild the
     * table from this list, and tablaMouseClicked keeps column 12 current.
     */
    public static List<Object[]> listado = new ArrayList<Object[]>();
    /**
     * Receipt lines, rebuilt by each confirmarOperacion and read by impresionRecibo.
     */
    public static List<String[]> listadoImprimir = new ArrayList<String[]>();
    /**
     * Entries of chassis, paid concept names and formatted delivered amount, rebuilt by buscar and
     * shown by jButton9.
     */
    public static List<String[]> listpagados = new ArrayList<String[]>();

    /**
     * Control-panel settings loaded when the dialog is created; cargarGasto takes the deposit from
     * them.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Shared model with 13 columns. buscar may rename the headers but keeps their number and
     * types, so code reads cells by fixed index.
     */
    public static DefaultTableModel modelo = new DefaultTableModel(new Object[][]{},
            new String[]{"ID", "FECHA", "NOMBRE", "CHASIS", "CANTIDAD PIEZA", "TOTAL COSTO", "ENTREGA COSTO",
                "SALDO COSTO", "FECHA ULT ENTREGA", "ESTADO TRABAJO - PAGO", "COBRO DETALLE", "MONTO PAGAR", "SELECCIONAR"}) {
        Class[] types = new Class[]{java.lang.String.class, java.lang.String.class, java.lang.String.class,
            java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class,
            java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class,
            java.lang.String.class, java.lang.Boolean.class};

        // Columns 0 to 11 are text and column 12 is Boolean, so SELECCIONAR renders and edits as a
        // checkbox.
        @Override
        public Class getColumnClass(int columnIndex) {
            return types[columnIndex];
        }

        // Only SELECCIONAR is editable; every other value changes only through buscar or the
        // filters.
        @Override
        public boolean isCellEditable(int row, int column) {
            if (column == 12) {
                return true;
            }
            return false;
        }
    };

    /**
     * Installs the shared model and locks column order, since handlers read cells by fixed column
     * index.
     */
    private void tabpopular() {
        tabla.setModel(modelo);
        tabla.getTableHeader().setReorderingAllowed(false);
    }
    public static utGen ut = new utGen();

    /**
     * Reloads the table from pagar_cvs with the current filters and rebuilds listado and
     * listpagados. It enables paying only for a specific worker, then loads that worker's advance
     * and debt and the totals.
     */
    public static void buscar() {
        try {
            // A new list replaces the old one, so the previous rows are gone even if the query
            // below fails.
            listado = new ArrayList<Object[]>();

            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            DBHVN.conecta();
            // pagados joins the name of each concept whose estado is 1, each with a leading comma,
            // and drops the first comma with substring from 2. Example: mano de obra and tornero
            // paid give ",mano de obra ,tornero ", returned as "mano de obra ,tornero ".
            String busca = "select id, fecha, nombre, chasis, cantidadpieza, total, entrega, saldo, \n"
                    + "       fechaultimaentrega, estados, estado, empleado, tipotrabajo, comision, \n"
                    + "       observacion, manoobra, diferencia, encuerinado, tornero, material, \n"
                    + "       nogal, reclamo, estado_manoobra, estado_diferencia, estado_encuerinado, \n"
                    + "       estado_tornero, estado_material, estado_nogal, estado_reclamo, estadopago, marcado, otros, estado_otros, substring (case when estado_manoobra = 1 then ',mano de obra ' else '' end || \n"
                    + "\tcase when estado_diferencia = 1 then ',diferencia ' else '' end || \n"
                    + " case when estado_encuerinado = 1 then ',encuerinado ' else '' end || \n"
                    + "\tcase when estado_tornero = 1 then ',tornero ' else '' end ||\n"
                    + "\tcase when estado_material = 1 then ',material ' else '' end || \n"
                    + "\tcase when estado_nogal = 1 then ',nogal ' else '' end ||\n"
                    + "\tcase when estado_reclamo = 1 then ',reclamo ' else '' end || \n"
                    + "\tcase when estado_otros = 1 then ',otros ' else '' end, 2 ) pagados,  precioventa, liquidacionsocio, liquidacionsocionro  from pagar_cvs ";
            // id > 0 opens the WHERE clause, so each filter below can start with " and ".
            busca = busca + " where id > 0 ";
            if (cmbEstadoTrabajo.getSelectedIndex() > 0) {
                busca = busca + " and estados='" + cmbEstadoTrabajo.getSelectedItem().toString() + "'";
            }
            if (cmbEstadoPago.getSelectedIndex() > 0) {
                busca = busca + " and estadopago='" + cmbEstadoPago.getSelectedItem().toString() + "'";
            }
            if (cmbFuncionario.getSelectedIndex() > 0) {
                btnpagar.setEnabled(true);
                String[] traba = cmbFuncionario.getSelectedItem().toString().trim().split(" - ");
                busca = busca + " and empleado=" + traba[0];
            } else {
                btnpagar.setEnabled(false);
            }
            // The date filter applies only when its box is ticked and both dates are set; the text
            // column fecha is converted with to_date in dd/MM/yyyy.
            if ((chkFecha.isSelected()) && (txtDesde.getDate() != null) && (txtHasta.getDate() != null)) {
                busca = busca.concat(" and (to_date(fecha,'dd/MM/yyyy')  between to_date('")
                        .concat(new SimpleDateFormat("dd/MM/yyyy").format(txtDesde.getDate()))
                        .concat("','dd/mm/yyyy') and to_date('")
                        .concat(new SimpleDateFormat("dd/MM/yyyy").format(txtHasta.getDate()))
                        .concat("','dd/mm/yyyy'))");
            }
            if ((chkFechaLiqui.isSelected()) && (txtDesdeLiqui.getDate() != null) && (txtHastaLiqui.getDate() != null)) {
                busca = busca.concat(" and (to_date(fechaultimaentrega,'dd/MM/yyyy')  between to_date('")
                        .concat(new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeLiqui.getDate()))
                        .concat("','dd/mm/yyyy') and to_date('")
                        .concat(new SimpleDateFormat("dd/MM/yyyy").format(txtHastaLiqui.getDate()))
                        .concat("','dd/mm/yyyy'))");
            }
            String sqlagg = "";
            if (checkManoDeObra.isSelected()) {
                if (sqlagg.length() == 0) {
                    sqlagg = sqlagg.concat(" estado_manoobra = 0 ");
                } else {
                    sqlagg = sqlagg.concat(" or estado_manoobra = 0 ");
                }
            }
            if (checkDiferencia.isSelected()) {
                if (sqlagg.length() == 0) {
                    sqlagg = sqlagg.concat(" estado_diferencia = 0 ");
                } else {
                    sqlagg = sqlagg.concat(" or estado_diferencia = 0 ");
                }
            }
            if (checkEncuerinado.isSelected()) {
                if (sqlagg.length() == 0) {
                    sqlagg = sqlagg.concat(" estado_encuerinado = 0 ");
                } else {
                    sqlagg = sqlagg.concat(" or estado_encuerinado = 0 ");
                }
            }
            if (checkTornero.isSelected()) {
                if (sqlagg.length() == 0) {
                    sqlagg = sqlagg.concat(" estado_tornero = 0 ");
                } else {
                    sqlagg = sqlagg.concat(" or estado_tornero = 0 ");
                }
            }
            if (checkMaterial.isSelected()) {
                if (sqlagg.length() == 0) {
                    sqlagg = sqlagg.concat(" estado_material = 0 ");
                } else {
                    sqlagg = sqlagg.concat(" or estado_material = 0 ");
                }
            }
            if (checkNogal.isSelected()) {
                if (sqlagg.length() == 0) {
                    sqlagg = sqlagg.concat(" estado_nogal = 0 ");
                } else {
                    sqlagg = sqlagg.concat(" or estado_nogal = 0 ");
                }
            }
            if (checkReclamo.isSelected()) {
                if (sqlagg.length() == 0) {
                    sqlagg = sqlagg.concat(" estado_reclamo = 0 ");
                } else {
                    sqlagg = sqlagg.concat(" or estado_reclamo = 0 ");
                }
            }
            if (checkOtros.isSelected()) {
                if (sqlagg.length() == 0) {
                    sqlagg = sqlagg.concat(" estado_otros = 0 ");
                } else {
                    sqlagg = sqlagg.concat(" or estado_otros = 0 ");
                }
            }

            if (sqlagg.length() > 0) {
            }
            // Rows marked in the cloud come first, then rows by id.
            busca = busca.concat(" ORDER BY marcado desc, id");
            
            System.out.println(busca);
            
            DBHVN.executeSQLQuery(busca);
            int cantidad = 0;
            double montopagado = 0f;
            List<String> faltapago = new ArrayList<String>();
            double total = 0d;
            double entrega = 0d;
            double cobrar = 0d;
            listpagados = new ArrayList<String[]>();
            while (DBHVN.resultset.next()) {
                cantidad++;
                Pagar_cvsVO pagar_cvs = new Pagar_cvsVO();
                // Reset per row so concept names from one row do not carry into the next.
                faltapago = new ArrayList<String>();
                pagar_cvs.setId(DBHVN.resultset.getInt("id"));
                pagar_cvs.setFecha(DBHVN.resultset.getString("fecha"));
                pagar_cvs.setNombre(DBHVN.resultset.getString("nombre"));
                pagar_cvs.setChasis(DBHVN.resultset.getString("chasis"));
                pagar_cvs.setCantidadpieza(DBHVN.resultset.getDouble("cantidadpieza"));
                pagar_cvs.setTotal(DBHVN.resultset.getInt("total"));
                pagar_cvs.setEntrega(DBHVN.resultset.getInt("entrega"));
                pagar_cvs.setSaldo(DBHVN.resultset.getInt("saldo"));
                // Rows with any concept already paid are kept for the paid list with chassis, paid
                // names and delivered amount.
                String pagados = DBHVN.resultset.getString("pagados");
                if (pagados.length() > 0) {
                    String[] valor = {pagar_cvs.getChasis(), pagados, ut.cambDecimal(pagar_cvs.getEntrega())};
                    listpagados.add(valor);
                }
                pagar_cvs.setFechaultimaentrega(DBHVN.resultset.getString("fechaultimaentrega"));
                pagar_cvs.setEstados(DBHVN.resultset.getString("estados"));
                pagar_cvs.setEstado(DBHVN.resultset.getInt("estado"));
                pagar_cvs.setEmpleado(DBHVN.resultset.getInt("empleado"));
                pagar_cvs.setTipotrabajo(DBHVN.resultset.getInt("tipotrabajo"));
                pagar_cvs.setComision(DBHVN.resultset.getDouble("comision"));
                pagar_cvs.setObservacion(DBHVN.resultset.getString("observacion"));
                pagar_cvs.setManoobra(DBHVN.resultset.getDouble("manoobra"));
                pagar_cvs.setDiferencia(DBHVN.resultset.getDouble("diferencia"));
                pagar_cvs.setEncuerinado(DBHVN.resultset.getDouble("encuerinado"));
                pagar_cvs.setTornero(DBHVN.resultset.getDouble("tornero"));
                pagar_cvs.setMaterial(DBHVN.resultset.getDouble("material"));
                pagar_cvs.setNogal(DBHVN.resultset.getDouble("nogal"));
                pagar_cvs.setReclamo(DBHVN.resultset.getDouble("reclamo"));
                pagar_cvs.setOtros(DBHVN.resultset.getDouble("otros"));
                pagar_cvs.setEstado_manoobra(DBHVN.resultset.getInt("estado_manoobra"));
                pagar_cvs.setEstado_diferencia(DBHVN.resultset.getInt("estado_diferencia"));
                pagar_cvs.setEstado_encuerinado(DBHVN.resultset.getInt("estado_encuerinado"));
                pagar_cvs.setEstado_tornero(DBHVN.resultset.getInt("estado_tornero"));
                pagar_cvs.setEstado_material(DBHVN.resultset.getInt("estado_material"));
                pagar_cvs.setEstado_nogal(DBHVN.resultset.getInt("estado_nogal"));
                pagar_cvs.setEstado_reclamo(DBHVN.resultset.getInt("estado_reclamo"));
                pagar_cvs.setEstado_otros(DBHVN.resultset.getInt("estado_otros"));
                pagar_cvs.setPrecioventa(DBHVN.resultset.getDouble("precioventa"));
                pagar_cvs.setLiquidacionsocio(DBHVN.resultset.getInt("liquidacionsocio"));
                pagar_cvs.setLiquidacionsocionro(DBHVN.resultset.getInt("liquidacionsocionro"));

                // marcado from the database becomes the row's initial tick in column 12.
                boolean marcado = DBHVN.resultset.getBoolean("marcado");
                String estadopago = DBHVN.resultset.getString("estadopago");
                double pagar = 0d;

                // MONTO PAGAR adds each concept whose box is ticked, whose estado is 0 and whose
                // amount is above zero, and its name goes to faltapago. Example: mano de obra
                // 100.000 and tornero 40.000 unpaid, diferencia 0: pagar is 140.000 and the names
                // are Mano de obra and Tornero.
                if ((checkManoDeObra.isSelected()) && (pagar_cvs.getEstado_manoobra() == 0)) {
                    if (pagar_cvs.getManoobra() > 0) {
                        pagar = pagar + pagar_cvs.getManoobra();
                        faltapago.add("Mano de obra");
                    }
                }
                if ((checkDiferencia.isSelected()) && (pagar_cvs.getEstado_diferencia() == 0)) {
                    if (pagar_cvs.getDiferencia() > 0) {
                        pagar = pagar + pagar_cvs.getDiferencia();
                        faltapago.add("Diferencia");
                    }
                }
                if ((checkEncuerinado.isSelected()) && (pagar_cvs.getEstado_encuerinado() == 0)) {
                    if (pagar_cvs.getEncuerinado() > 0) {
                        pagar = pagar + pagar_cvs.getEncuerinado();
                        faltapago.add("Encuerinado");
                    }
                }
                if ((checkTornero.isSelected()) && (pagar_cvs.getEstado_tornero() == 0)) {
                    if (pagar_cvs.getTornero() > 0) {
                        pagar = pagar + pagar_cvs.getTornero();
                        faltapago.add("Tornero");
                    }
                }
                if ((checkMaterial.isSelected()) && (pagar_cvs.getEstado_material() == 0)) {
                    if (pagar_cvs.getMaterial() > 0) {
                        pagar = pagar + pagar_cvs.getMaterial();
                        faltapago.add("Material");
                    }
                }
                if ((checkNogal.isSelected()) && (pagar_cvs.getEstado_nogal() == 0)) {
                    if (pagar_cvs.getNogal() > 0) {
                        pagar = pagar + pagar_cvs.getNogal();
                        faltapago.add("Nogal");
                    }
                }
                if ((checkReclamo.isSelected()) && (pagar_cvs.getEstado_reclamo() == 0)) {
                    if (pagar_cvs.getReclamo() > 0) {
                        pagar = pagar + pagar_cvs.getReclamo();
                        // Named Bracito here; confirmarOperacion maps this exact label back to
                        // estado_reclamo, so the two strings must match.
                        faltapago.add("Bracito");
                    }
                }
                if ((checkOtros.isSelected()) && (pagar_cvs.getEstado_otros() == 0)) {
                    if (pagar_cvs.getOtros() > 0) {
                        pagar = pagar + pagar_cvs.getOtros();
                        faltapago.add("Otros");
                    }
                }

                // Headers are set inside the loop, so with no rows the previous headers stay.
                // PAGADO swaps columns 4 to 7 for socio liquidation, sale price, cost and profit.
                if (cmbEstadoPago.getSelectedIndex() == 2) {
                    modelo.setColumnIdentifiers(new Object[]{"ID", "FECHA", "NOMBRE",
                        "CHASIS", "LIQUIDACION DE SOCIO", "PRECIO VENTA", "TOTAL COSTO", "GANANCIA",
                        "FECHA ULT ENTREGA", "ESTADO TRABAJO - PAGO", "COBRO DETALLE", "MONTO PAGAR", "SELECCIONAR"});
                } else {
                    modelo.setColumnIdentifiers(new Object[]{"ID", "FECHA", "NOMBRE",
                        "CHASIS", "CANTIDAD PIEZA", "TOTAL COSTO", "ENTREGA COSTO",
                        "SALDO COSTO", "FECHA ULT ENTREGA", "ESTADO TRABAJO - PAGO", "COBRO DETALLE", "MONTO PAGAR", "SELECCIONAR"});
                }
                // The structure event makes JTable rebuild its columns; it runs once per row.
                modelo.fireTableStructureChanged();

                // Column 10 wraps faltapago in another list, so toString gives "[[Mano de obra,
                // Tornero]]" and stripping brackets leaves "Mano de obra, Tornero". In PAGADO mode
                // column 7 is sale price minus cost, so 500.000 and 350.000 give 150.000.
                Object[] datRow = {pagar_cvs.getId() + "", pagar_cvs.getFecha(), pagar_cvs.getNombre(),
                    pagar_cvs.getChasis(), (cmbEstadoPago.getSelectedIndex() == 2 ? (pagar_cvs.getLiquidacionsocio() == 0 ? "NO" : "SI") : ut.cambDecimal(pagar_cvs.getCantidadpieza())),
                    (cmbEstadoPago.getSelectedIndex() == 2 ? ut.cambDecimal(pagar_cvs.getPrecioventa()) : ut.cambDecimal(pagar_cvs.getTotal())), (cmbEstadoPago.getSelectedIndex() == 2 ? ut.cambDecimal(pagar_cvs.getTotal()) : ut.cambDecimal(pagar_cvs.getEntrega())) + "",
                    (cmbEstadoPago.getSelectedIndex() == 2 ? ut.cambDecimal(pagar_cvs.getPrecioventa() - pagar_cvs.getTotal()) : ut.cambDecimal(pagar_cvs.getSaldo())) + "", pagar_cvs.getFechaultimaentrega(),
                    pagar_cvs.getEstados() + " - " + estadopago, Arrays.asList(faltapago).toString().replace("[", "").replace("]", ""), ut.cambDecimal(pagar), marcado};
                modelo.addRow(datRow);
                // The same array goes into listado. DefaultTableModel copies it into its own
                // Vector, so later cell edits reach listado only when copied back.
                listado.add(datRow);
            }
            txtCantidad.setText("" + cantidad);

            if (cmbFuncionario.getSelectedIndex() > 0) {
                buscarAdelanto();
            }
            actualizarTotal();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DBHVN.desconecta();
            // In finally, so the filter header and sorter are applied again even after a failed
            // query.
            aplicarSorter();
        }
    }

    private void botonGen(KeyEvent evt) {
    }
    /**
     * Id of the logged-in user, set by Login and written on each record a payment creates.
     */
    public static int usuario = 0;

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
    }

    /**
     * Builds the whole payment inside the caller's open transaction on con. The gasto code is the
     * current highest plus one, and the same code is stamped on the liquidation header, on every
     * payment row and on the gasto itself, which ties them together. Local inserts go through con
     * and are undone by the caller's rollback. The cloud-side cvs updates are only collected into
     * the returned string, so the caller can run them after the commit succeeds. Payment rows and
     * the liquidation header are also written to the cloud, on the DBHVN connection whose
     * transaction the caller commits after the local one or rolls back.
     */
    private String confirmarOperacion(Connection con) throws Exception {
        String sqlNube = "";
        Integer codigoGasto = 0;
        PreparedStatement ps = null;
        // The gasto code is the highest existing code plus one, read through the same open
        // transaction.
        codigoGasto = DAOGasto.ultimoCod(con) + 1;
        // The header is inserted before the rows so its id can be stamped on each payment row. It
        // is written even when no row is ticked.
        int codigoliquidacion = generarCabLiquidacion(codigoGasto, con);

        listadoImprimir = new ArrayList<String[]>();
        double montoagasto = 0d;
        //motivo gasto
        String detalleChasis = "";
        // Payment ids continue from the current maximum, one per ticked row. Example: a maximum of
        // 40 and three ticked rows give ids 41, 42 and 43.
        int codigomax = DAOPagoCv.max(con);

        // This walks the rows the table currently shows and reads values through tabla with the
        // same view index, matching the rows counted by actualizarTotal.
        for (int i = 0; i < tabla.getRowCount(); i++) {
            boolean columnados = (boolean) tabla.getValueAt(i, 12);
            if (columnados) {
                codigomax++;
                int codigo = Integer.parseInt(tabla.getValueAt(i, 0).toString());
                // The amount is parsed back from the formatted MONTO PAGAR text shown in the row.
                double monto = ut.cambNumero(tabla.getValueAt(i, 11).toString());

                PagochaperiaVO pagocambiovolante = new PagochaperiaVO();
                pagocambiovolante.setPgc_id(codigomax);
                pagocambiovolante.setPgc_codigo(codigo);
                pagocambiovolante.setPgc_monto(monto);
                pagocambiovolante.setPgc_fecha(ut.fechaActual());
                pagocambiovolante.setPgc_usuario(usuario);
                pagocambiovolante.setPgc_maquina(ut.nombrePC());
                pagocambiovolante.setPgc_borrado(0);
                pagocambiovolante.setPgc_chasis(tabla.getValueAt(i, 3).toString());
                pagocambiovolante.setPgc_tipos(tabla.getValueAt(i, 10).toString());
                pagocambiovolante.setCodigoGasto(codigoGasto);
                pagocambiovolante.setPgc_codigoliquidacion(codigoliquidacion);
                montoagasto = montoagasto + monto;
                // The row's concept names as buscar built them for column 10.
                String tipo = pagocambiovolante.getPgc_tipos().replace("[", "").replace("]", "");
                detalleChasis = detalleChasis + " CHASIS:" + tabla.getValueAt(i, 3).toString().trim() + " PAGO POR: " + tipo;
                // The same payment object goes into the local table and, through DBHVN, into the
                // cloud one, with the same id.
                DAOPagoCv.insert(con, pagocambiovolante);
                DAOPagoCv.insert(DBHVN.getCon(), pagocambiovolante);
                // Each name in the detail maps to its estado column. Example: "Mano de obra,
                // Tornero" gives ", estado_manoobra = 1, estado_tornero = 1", appended after
                // fechaultimaentrega in the UPDATE. A name that matches no label adds nothing.
                String[] tipoarray = tipo.split(",");
                String sqladd = "";
                for (int j = 0; j < tipoarray.length; j++) {
                    String tipover = tipoarray[j];
                    if (tipover.trim().equals("Mano de obra")) {
                        sqladd = sqladd + ", estado_manoobra = 1";
                    }
                    if (tipover.trim().equals("Diferencia")) {
                        sqladd = sqladd + ", estado_diferencia = 1";
                    }
                    if (tipover.trim().equals("Encuerinado")) {
                        sqladd = sqladd + ", estado_encuerinado = 1";
                    }
                    if (tipover.trim().equals("Tornero")) {
                        sqladd = sqladd + ", estado_tornero = 1";
                    }
                    if (tipover.trim().equals("Material")) {
                        sqladd = sqladd + ", estado_material = 1";
                    }
                    if (tipover.trim().equals("Nogal")) {
                        sqladd = sqladd + ", estado_nogal = 1";
                    }
                    if (tipover.trim().equals("Bracito")) {
                        sqladd = sqladd + ", estado_reclamo = 1";
                    }
                    if (tipover.trim().equals("Otros")) {
                        sqladd = sqladd + ", estado_otros = 1";
                    }
                }
                // desmarca el trabajo, suma el monto a la entrega y marca como pagados los conceptos
                sqlNube += "UPDATE cvs SET marcado=false, entrega=entrega + " + monto + ", fechaultimaentrega='" + ut.fechaActual() + "' " + sqladd + " WHERE id=" + codigo + ";";
                // Receipt line in the same "chassis - concepts" and amount form as the preview.
                String[] datos = {tabla.getValueAt(i, 3).toString() + " - " + tabla.getValueAt(i, 10).toString(), tabla.getValueAt(i, 11).toString()};
                listadoImprimir.add(datos);
            }

        }
        // The gasto and cash entry are written only when at least one row was ticked.
        if ((codigoGasto > 0) && (listadoImprimir.size() > 0)) {
            //cargar gasto y ingreso egreso
            double totalpagar = ut.cambNumero(txtTotalPagar.getText());
            int idfuncionario = 0;
            if (cmbFuncionario.getSelectedIndex() > 0) {
                String[] id = cmbFuncionario.getSelectedItem().toString().split(" - ");
                idfuncionario = Integer.parseInt(id[0]);
            }
            cargarGasto(con, codigoGasto, montoagasto, detalleChasis, 0.0, 0.0, idfuncionario);
            // The cash entry is skipped when NO INGRESAR EN CAJA is ticked, matching the flag
            // cargarGasto stores on the gasto.
            if (!chkNoIngresarEnCaja.isSelected()) {
                DAOIngresoEgreso.insertarConFecha(con, "GASTO", codigoGasto.intValue(), "GASTO POR PAGO DE CAMBIO DE VOLALNTE DE " + cmbFuncionario.getSelectedItem().toString().trim(), 1, 0.0, totalpagar, usuario, ut.fechaActual());
            }
        }
        return sqlNube;
    }

    /**
     * Prints the receipt for the payment just made, from listadoImprimir and the totals still on
     * screen. Nothing prints when no row was paid.
     */
    private void impresionRecibo() {
        if (listadoImprimir.size() > 0) {
            String[] dato = new String[6];
            dato[0] = cmbFuncionario.getSelectedItem().toString().trim();
            dato[1] = (ut.fechaActual() + " " + ut.getHora());
            dato[2] = txtTotalTrabajo.getText();
            dato[3] = txtTotalAdelanto.getText();
            dato[4] = txtTotalDeuda.getText();
            dato[5] = txtTotalPagar.getText();

            reportCobrador r = new reportCobrador();
            r.runReportListadoLiquidaCvs(listadoImprimir, dato);
        }
    }

    /**
     * Writes the liquidation header with the totals shown on screen at the moment of payment.
     * These are the same figures printed on the receipt. The cloud copy is inserted first, in the
     * cloud transaction. The returned id comes from the local insert on con, so both are rolled
     * back together with the rest if the payment fails.
     */
    private int generarCabLiquidacion(Integer codigoGasto, Connection con) throws Exception {
        Liquidacion_cvsVO liquidacion_cvs = new Liquidacion_cvsVO();
        String[] traba = cmbFuncionario.getSelectedItem().toString().trim().split(" - ");
        liquidacion_cvs.setFuncionario(Integer.parseInt(traba[0]));
        liquidacion_cvs.setFecha(ut.fechaActual() + " " + ut.getHora());
        liquidacion_cvs.setTrabajo(ut.cambNumero(txtTotalTrabajo.getText()));
        liquidacion_cvs.setAdelanto(ut.cambNumero(txtTotalAdelanto.getText()));
        liquidacion_cvs.setDeuda(ut.cambNumero(txtTotalDeuda.getText()));
        liquidacion_cvs.setCobrado(ut.cambNumero(txtTotalPagar.getText()));
        liquidacion_cvs.setGastoid(codigoGasto);
        liquidacion_cvs.setBorrado(0);
        liquidacion_cvs.setUsuario(usuario);
        liquidacion_cvs.setFechacarga(ut.fechaActual());
        DAOLiquidacion_cvs.insertId(DBHVN.getCon(), liquidacion_cvs);
        return DAOLiquidacion_cvs.insertId(con, liquidacion_cvs);
    }
    
    /**
     * Sets one concept column of a cvs row in the cloud to monto. It recomputes total as the sum
     * of all eight concept columns, with monto in place of the changed one. Example: tipo 4 with
     * 40.000 and the other seven summing 160.000 leaves tornero at 40.000 and total at 200.000.
     */
    private void guardarcv(int id, double monto, int tipo) {
        String sql = "";
        try {
            switch (tipo) {
                case 1:
                    sql = "UPDATE cvs\n"
                            + "SET manoobra = " + monto + ","
                            + "total = (" + monto + "+ diferencia + encuerinado + tornero + material + otros + nogal +reclamo)\n"
                            + "WHERE id = " + id;
                    break;
                case 2:
                    sql = "UPDATE cvs\n"
                            + "SET diferencia = " + monto + ","
                            + "total = (manoobra+" + monto + "+ encuerinado + tornero + material + otros + nogal +reclamo)\n"
                            + "WHERE id = " + id;
                    break;
                case 3:
                    sql = "UPDATE cvs\n"
                            + "SET encuerinado = " + monto + ","
                            + "total = (manoobra+diferencia+ " + monto + " + tornero + material + otros + nogal +reclamo)\n"
                            + "WHERE id = " + id;
                    break;
                case 4:
                    sql = "UPDATE cvs\n"
                            + "SET tornero = " + monto + ","
                            + "total = (manoobra+diferencia+encuerinado+ " + monto + "  + material + otros + nogal +reclamo)\n"
                            + "WHERE id = " + id;
                    break;
                case 5:
                    sql = "UPDATE cvs\n"
                            + "SET material = " + monto + ","
                            + "total = (manoobra+diferencia+encuerinado+tornero+" + monto + "+ otros + nogal +reclamo)\n"
                            + "WHERE id = " + id;
                    break;
                case 6:
                    sql = "UPDATE cvs\n"
                            + "SET otros = " + monto + ","
                            + "total = (manoobra+diferencia+encuerinado+tornero+material+" + monto + "+ nogal +reclamo)\n"
                            + "WHERE id = " + id;
                    break;
                case 7:
                    sql = "UPDATE cvs\n"
                            + "SET nogal = " + monto + ","
                            + "total = (manoobra+diferencia+encuerinado+tornero+material+otros+ " + monto + " +reclamo)\n"
                            + "WHERE id = " + id;
                    break;
                case 8:
                    sql = "UPDATE cvs\n"
                            + "SET reclamo = " + monto + ","
                            + "total = (manoobra+diferencia+encuerinado+tornero+material+otros+nogal+" + monto + ")\n"
                            + "WHERE id = " + id;
                    break;
                // Any tipo outside 1 to 8, such as the 0 the P key passes when no box is ticked,
                // returns without writing.
                default:
                    return;
            }
            // executeSQLNUBEb reports success as a boolean; a false result or an exception ends
            // the method without telling the caller.
            if (ut.executeSQLNUBEb(sql)) {
                System.out.println("Se guardo correctamente!");
            }
        } catch (Exception e) {
        }
    }

}
