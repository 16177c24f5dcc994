/*
 * Lists vehicle purchase lines from the listado_ingresarstock view and moves the ticked ones into
 * stock. buscar builds a filtered query from the checkboxes, the date range, the text field and
 * the state combo, fills the shared table model, and keeps a String copy of each row for the
 * report. Ticking a row writes dc_marcado straight to detalle_compra, and editing the total writes
 * dc_montototal. INGRESAR then inserts, for every ticked row, a product record, a stock record and
 * a vehicle record in one transaction, flags the purchase line as loaded, and reloads the list.
 * F10 prints the current list through a Jasper report and F11 closes the dialog.
 */
package formularios.CompraVehiculo;

import Controler.DAOIngresarStocks;
import Controler.DAOProveedors;

import Model.DepstockCargaVO;
import Model.Listado_asigarchoferesVO;
import Model.Listado_ingresarstockVO;
import Model.ProductosCargaVO;
import Model.ProveedorsVO;
import Model.UsuarioVO;
import Model.VehiculoCargaVO;

import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.utGen;

import com.toedter.calendar.JDateChooser;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import jdbc.CadConexion;
import jdbc.DB;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.Comparador;

/**
 * Modal dialog that lists purchase lines for stock entry; it receives the logged-in user through
 * Login, and that user id is stamped on every record it inserts.
 */
public class FormListadoInsertarStock extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Static so that pasarID can click it; each new dialog reassigns it in initComponents, so the
     * static handles always point at the most recently built instance.
     */
    public static JButton btnBuscar;
    private JButton btnImprimir;
    private JButton btnSalir;
    private JCheckBox checkFiltroFecha;
    private JCheckBox chkChasis;
    private JCheckBox chkComprobante;
    /**
     * Static for pasarID, which ticks it after a provider is picked elsewhere.
     */
    private static JCheckBox chkProveedor;
    private JComboBox<String> cmbEstado;
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabelCANTIDAD;
    private JLabel jLabelCANTIDAD1;
    private JLabel jLabelLISTADOS;
    private JPanel jPanel1;
    private JScrollPane jScrollPane;
    private JTable tabla;
    private JLabel txtCantidad;
    private JTextField txtChasis;
    /**
     * Holds the provider code typed by the user; buscarProveedor resets it to "0" whenever the
     * code cannot be resolved.
     */
    public static JTextField txtCodigo;
    private JDateChooser txtDesdeFecha;
    /**
     * Holds the resolved provider name; buscar applies the provider filter only while this field
     * is non-empty, so an unresolved code is ignored.
     */
    public static JTextField txtDetalle;
    private JDateChooser txtHastaFecha;
    private JLabel txtSeleccion;

    /**
     * Receives a chosen provider from outside the dialog: it fills code and name, ticks the
     * provider filter and clicks BUSCAR, so the list reloads already filtered by that provider.
     */
    static void pasarID(int codigo, String detalle) {
        txtCodigo.setText(codigo + "");
        txtDetalle.setText(detalle);
        chkProveedor.setSelected(true);
        btnBuscar.doClick();
    }

    /**
     * Creates new form FormListadoInsertarStock
     */
    public FormListadoInsertarStock(java.awt.Frame parent, boolean modal) {
        // Order matters here: tabPopular must swap the shared model and the amount editor into the
        // table before buscar fills that model, and totalSeleccionCarga can only count ticks once
        // rows exist.
        super(parent, modal);
        initComponents();
        tabPopular();
        buscar();
        totalSeleccionCarga();

    }

    /**
     * Builds the widgets on an absolute layout and wires each listener to its handler method; the
     * table's model set here is a placeholder that tabPopular replaces.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        jLabelLISTADOS = new JLabel();
        chkChasis = new JCheckBox();
        txtChasis = new JTextField();
        checkFiltroFecha = new JCheckBox();
        // The mask and pattern make both choosers accept dates typed as day/month/year, which is
        // also the format buscar sends to the query.
        txtDesdeFecha = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnBuscar = new JButton();
        txtCantidad = new JLabel();
        jLabelCANTIDAD = new JLabel();
        btnImprimir = new JButton();
        btnSalir = new JButton();
        jScrollPane = new JScrollPane();
        tabla = new JTable();
        chkProveedor = new JCheckBox();
        txtCodigo = new JTextField();
        txtDetalle = new JTextField();
        jButton1 = new JButton();
        chkComprobante = new JCheckBox();
        cmbEstado = new JComboBox<>();
        jLabel1 = new JLabel();
        jLabelCANTIDAD1 = new JLabel();
        txtSeleccion = new JLabel();
        jButton2 = new JButton();
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jLabelLISTADOS.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabelLISTADOS.setForeground(new java.awt.Color(0, 0, 153));
        jLabelLISTADOS.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelLISTADOS.setText("LISTADOS DE COMPRAS PARA CARGAR EN STOCKS");
        jPanel1.add(jLabelLISTADOS, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 1180, 20));

        chkChasis.setBackground(new java.awt.Color(204, 204, 204));
        chkChasis.setText("Chasis");
        chkChasis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkChasisActionPerformed(evt);
            }
        });
        jPanel1.add(chkChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(14, 40, 70, 20));

        txtChasis.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtChasisKeyTyped(evt);
            }
        });
        jPanel1.add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 66, 194, 25));

        checkFiltroFecha.setBackground(new java.awt.Color(204, 204, 204));
        checkFiltroFecha.setText("FILTRO FECHA ");
        checkFiltroFecha.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkFiltroFechaActionPerformed(evt);
            }
        });
        jPanel1.add(checkFiltroFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(808, 40, 252, 20));

        // Both ends of the range start at the current day, so ticking the date filter without
        // changing them lists only that day's purchases.
        txtDesdeFecha.setDate(new Date());
        jPanel1.add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(806, 66, 122, 25));
        ((JTextField) txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                // Enter in the "from" date moves focus to the "to" date; the key still goes to
                // botonGen so F10 and F11 work from here as well.
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                    txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                }
                botonGen(e);
            }
        });
        txtHastaFecha.setDate(new Date());
        jPanel1.add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(934, 66, 124, 25));
        ((JTextField) txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                }
                botonGen(e);
            }
        });
        btnBuscar.setIcon(new ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1070, 43, 120, -1));
        txtCantidad.setBackground(new java.awt.Color(204, 204, 204));
        txtCantidad.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCantidad.setHorizontalAlignment(SwingConstants.CENTER);
        txtCantidad.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCantidad.setOpaque(true);
        jPanel1.add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(920, 460, 130, 20));
        jLabelCANTIDAD.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD.setText("TOTAL:");
        jPanel1.add(jLabelCANTIDAD, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 460, -1, -1));

        btnImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnImprimir.setText("F10 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(455, 495, 140, 40));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(605, 494, 140, 40));

        // Four empty placeholder columns; tabPopular later installs the fourteen-column shared
        // model.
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
        tabla.getTableHeader().setReorderingAllowed(false);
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
        jScrollPane.setViewportView(tabla);
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }
        jPanel1.add(jScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 103, 1180, 348));

        chkProveedor.setBackground(new java.awt.Color(204, 204, 204));
        chkProveedor.setText("Proveedor");
        chkProveedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkProveedorActionPerformed(evt);
            }
        });
        jPanel1.add(chkProveedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(214, 40, 380, 20));

        txtCodigo.setHorizontalAlignment(SwingConstants.CENTER);
        // "0" is the "no provider" value that buscarProveedor also falls back to.
        txtCodigo.setText("0");
        txtCodigo.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodigoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCodigoFocusLost(evt);
            }
        });
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }
        });
        jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(214, 66, 80, 25));

        // Read-only because only buscarProveedor or pasarID may fill it with a name that matches
        // the code.
        txtDetalle.setEditable(false);
        txtDetalle.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        jPanel1.add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(336, 66, 260, 25));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 66, 30, -1));

        chkComprobante.setBackground(new java.awt.Color(204, 204, 204));
        chkComprobante.setText("Comprobante");
        chkComprobante.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkComprobanteActionPerformed(evt);
            }
        });
        jPanel1.add(chkComprobante, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 40, 114, 20));

        // Index 0 lists lines not yet loaded (estadocargadostock=0) and index 1 lists loaded ones;
        // buscar and tablaMouseClicked depend on this order.
        cmbEstado.setModel(new DefaultComboBoxModel<>(new String[] { "SIN INSERTAR A STOCK", "CARGADO EN STOCK" }));
        cmbEstado.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbEstadoItemStateChanged(evt);
            }
        });
        jPanel1.add(cmbEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(606, 68, 190, -1));

        jLabel1.setText("TODOS");
        jLabel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabel1MouseClicked(evt);
            }
        });
        jLabel1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jLabel1KeyPressed(evt);
            }
        });
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(608, 43, 190, -1));

        jLabelCANTIDAD1.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD1.setText("SELECCIONADO:");
        jPanel1.add(jLabelCANTIDAD1, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 490, 130, -1));

        txtSeleccion.setBackground(new java.awt.Color(204, 204, 204));
        txtSeleccion.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtSeleccion.setHorizontalAlignment(SwingConstants.CENTER);
        txtSeleccion.setText("0");
        txtSeleccion.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtSeleccion.setOpaque(true);
        jPanel1.add(txtSeleccion, new org.netbeans.lib.awtextra.AbsoluteConstraints(920, 490, 130, 20));

        jButton2.setText("INGRESAR");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(1060, 460, 130, 50));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGap(4, 4, 4))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // The size matches the absolute positions above, which reach about x=1190 and y=535.
        setSize(new java.awt.Dimension(1220, 586));
        setLocationRelativeTo(null);
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {

    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        // Column 12 is SELECCIONAR; the boolean is read as it stands when the click arrives, so
        // the stored dc_marcado follows what the user sees in the checkbox.
        if ((tabla.getRowCount() > 0) && (tabla.getSelectedColumn() == 12)) {
            boolean estado = (boolean) tabla.getValueAt(tabla.getSelectedRow(), 12);
            // Only lines not yet in stock may be marked; each click is saved to the database at
            // once, so ticks survive a reload and are returned by buscar in the marcado column.
            if (cmbEstado.getSelectedIndex() == 0) {
                if (estado) {
                    //MARCAR
                    String codigo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                    String sqlup = "UPDATE detalle_compra SET dc_marcado=true WHERE dc_id=" + codigo;
                    ut.executeSQL(sqlup);
                    System.out.println(sqlup);

                } else {
                    //DESMARCAR
                    String codigos = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                    String sqlup = "UPDATE detalle_compra SET dc_marcado=false WHERE dc_id=" + codigos;
                    ut.executeSQL(sqlup);
                    System.out.println(sqlup);

                }
            } else {
                // In the "CARGADO EN STOCK" view a tick is reverted straight away, so already
                // loaded lines cannot be picked for another INGRESAR.
                tabla.setValueAt(false, tabla.getSelectedRow(), 12);
            }
        }
        // Runs after every click, including clicks outside column 12, so the SELECCIONADO label
        // stays in step with the table.
        totalSeleccion();

    }

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void buscar() {
        // Rows are removed from the end backwards, so removing one never shifts the index of a row
        // still to be removed.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // A new list on each search, so the report always prints the last result and not the rows
        // of earlier searches.
        listado = new java.util.ArrayList<String[]>();
        try {
            DB.conecta();
            // "id > 0" is always true for stored lines and lets every optional filter below start
            // with " and ".
            String busca = "select id, fecha, chasis, marca, modelo, ano, color, tipo, procedencia, importador, obs, comprobante, montototal, marcado from listado_ingresarstock where id > 0 ";
            // The filter is applied only when ticked and both dates are set; the stored fecha text
            // is parsed with to_date, and BETWEEN includes both ends of the range.
            if (checkFiltroFecha.isSelected() && txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
                busca = busca.concat(" and (to_date(fecha,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
            }
            if (chkChasis.isSelected() && txtChasis.getText().length() > 0) {
                // The same text field serves both the chasis and the comprobante filter; for
                // example typing ab'c gives UPPER(chasis) LIKE '%AB''C%', a case-insensitive
                // contains match with the quote doubled for SQL.
                busca = busca.concat(" and UPPER(chasis) LIKE '%" + txtChasis.getText().toString().toUpperCase().replace("'", "''") + "%'");
            }
            // A non-numeric code makes parseInt throw here; the catch below only prints the trace,
            // and the table stays empty for that search.
            if (chkProveedor.isSelected() && txtCodigo.getText().length() > 0 && txtDetalle.getText().length() > 0) {
                busca = busca.concat(" and proveedor_id = " + Integer.parseInt(txtCodigo.getText().trim()) + "");
            }
            // chkChasis and chkComprobante untick each other in their handlers, so normally only
            // one of these two LIKE filters is active.
            if (chkComprobante.isSelected() && txtChasis.getText().length() > 0) {
                busca = busca.concat(" and UPPER(comprobante) LIKE '%" + txtChasis.getText().toString().toUpperCase().replace("'", "''") + "%' ");
            }
            // The combo index selects the stock state; exactly one of these clauses is always
            // added, because the combo has only two items.
            if (cmbEstado.getSelectedIndex() == 0) {
                busca = busca.concat(" and estadocargadostock=0 ");
            } else if (cmbEstado.getSelectedIndex() == 1) {
                busca = busca.concat(" and estadocargadostock=1 ");
            }
            System.out.print(busca);

            DB.executeSQLQuery(busca);
            int cantidad = 0;
            // Each result row becomes a table row; the VO is only a holder for the text columns,
            // while marcado and montototal are read straight from the result set.
            while (DB.resultset.next()) {
                cantidad++;
                Listado_asigarchoferesVO listado_asigarchoferes = new Listado_asigarchoferesVO();
                listado_asigarchoferes.setId(DB.resultset.getInt("id"));
                listado_asigarchoferes.setFecha(DB.resultset.getString("fecha"));
                listado_asigarchoferes.setChasis(DB.resultset.getString("chasis"));
                listado_asigarchoferes.setMarca(DB.resultset.getString("marca"));
                listado_asigarchoferes.setModelo(DB.resultset.getString("modelo"));
                listado_asigarchoferes.setAno(DB.resultset.getString("ano"));
                listado_asigarchoferes.setColor(DB.resultset.getString("color"));
                listado_asigarchoferes.setTipo(DB.resultset.getString("tipo"));
                listado_asigarchoferes.setProcedencia(DB.resultset.getString("procedencia"));
                listado_asigarchoferes.setImportador(DB.resultset.getString("importador"));
                listado_asigarchoferes.setObs(DB.resultset.getString("obs"));
                listado_asigarchoferes.setComprobante(DB.resultset.getString("comprobante"));
                // The column order must match the model headers: index 12 is the Boolean tick and
                // index 13 the amount formatted by cambDecimal.
                Object[] datRow = {listado_asigarchoferes.getId() + "", listado_asigarchoferes.getFecha(),
                    listado_asigarchoferes.getChasis(), listado_asigarchoferes.getMarca(),
                    listado_asigarchoferes.getModelo(), listado_asigarchoferes.getAno(),
                    listado_asigarchoferes.getColor(), listado_asigarchoferes.getTipo(),
                    listado_asigarchoferes.getProcedencia(), listado_asigarchoferes.getImportador(),
                    listado_asigarchoferes.getObs(), listado_asigarchoferes.getComprobante(), DB.resultset.getBoolean("marcado"),
                    ut.cambDecimal(DB.resultset.getDouble("montototal"))
                };
                modelo.addRow(datRow);
                listado.add(java.util.Arrays.copyOf(datRow, 12, String[].class)); // the rows btnImprimir prints (fields 1-5: fecha to año)
            }
            // The label shows the row count of this search, and btnImprimir passes it to the
            // report as parameter1.
            txtCantidad.setText(cantidad + "");
        } catch (Exception e) {
            // Any SQL or parse failure leaves whatever rows were already added and an unchanged
            // count label.
            e.printStackTrace();
        } finally {
            // Runs whether the query failed or not, so the connection is released and the table
            // always gets its sorter back.
            DB.desconecta();
            this.aplicarSorter();
        }
    }

    private void aplicarSorter() {
        // Adds the swingbits header filter popups with search to the table and returns the table
        // it decorates.
        JTable tb = TableRowFilterSupport.forTable(tabla).searchable(true).apply();
        // A fresh sorter over the current model, with the project's Comparador on every column,
        // replaces the plain sorter on each search.
        TableRowSorter sorter = new TableRowSorter<>(tb.getModel());
        for (int i = 0; i < tb.getColumnCount(); i++) {
            sorter.setComparator(i, new Comparador());
        }
        sorter.addRowSorterListener(new RowSorterListener() {
            public void sorterChanged(RowSorterEvent e) {
            }
        });
        tb.setRowSorter(sorter);
    }

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        // totalSeleccion follows buscar because the tick count depends on the marcado values just
        // reloaded.
        buscar();
        totalSeleccion();
    }

    private void checkFiltroFechaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void chkChasisActionPerformed(java.awt.event.ActionEvent evt) {
        // Switching to chasis search clears the comprobante tick, since both read the same text
        // field.
        chkComprobante.setSelected(false);
        txtChasis.requestFocus();
    }

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        // Only slot 0 is filled; runReportListado reads only dat[0].
        String dato[] = new String[3];
        dato[0] = txtCantidad.getText();
        runReportListado(listado, dato);
    }

    private void txtChasisKeyTyped(java.awt.event.KeyEvent evt) {
        // keyTyped fires before the character reaches the field's text, so the search is deferred
        // until the field already holds the new text; each keystroke runs a full query.
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                buscar();
            }
        });
    }

    private void chkProveedorActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void txtCodigoFocusGained(java.awt.event.FocusEvent evt) {
        txtCodigo.selectAll();
    }

    private void buscarProveedor() {
        // Resolves the typed code to a provider; a blank code, a code that does not parse, a
        // failed lookup, or a provider with id 0 all reset to code "0" with an empty name, which
        // switches the provider filter off.
        if (ut.trim(txtCodigo.getText()).length() > 0) {
            try {
                int codigo = Integer.parseInt(txtCodigo.getText());
                ProveedorsVO pro = DAOProveedors.buscaProveedors(codigo);
                // An id above zero means the lookup found the provider; the code is rewritten from
                // the parsed int, so " 7" would not get here but "007" becomes "7".
                if (pro.getId() > 0) {
                    txtCodigo.setText(codigo + "");
                    txtDetalle.setText(pro.getNombre());
                } else {
                    txtCodigo.setText("0");
                    txtDetalle.setText("");
                }
            } catch (Exception exc) {
                txtCodigo.setText("0");
                txtDetalle.setText("");
            }
        } else {
            txtCodigo.setText("0");
            txtDetalle.setText("");
        }
    }

    private void txtCodigoFocusLost(java.awt.event.FocusEvent evt) {
        buscarProveedor();
    }

    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter resolves the code at once; otherwise the lookup happens when focus leaves the
        // field.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            buscarProveedor();
        }
        botonGen(evt);
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        // Opens the provider search dialog in mode 3, modally; the listing is not reloaded here
        // but through pasarID.
        FormBuscadorProveedor dialog = new FormBuscadorProveedor(null, true, 3);
        dialog.show();
    }

    private void chkComprobanteActionPerformed(java.awt.event.ActionEvent evt) {
        // Mirror of chkChasisActionPerformed: the two text filters exclude each other.
        chkChasis.setSelected(false);
        txtChasis.requestFocus();
    }

    private void cmbEstadoItemStateChanged(java.awt.event.ItemEvent evt) {
        // itemStateChanged fires for both the deselected and the selected item, so filtering on
        // SELECTED runs the search once per change.
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            buscar();
        }
    }

    private void jLabel1KeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        // Set only after every ticked row has been processed, so the list reloads only after a
        // successful commit.
        boolean hacer = false;
        try {
            CadConexion.conectar();
            // With autocommit off, all inserts and updates for every ticked row form one
            // transaction: one failure rolls back every row, not just the failing one.
            CadConexion.autocommit(false);

            // Walks the visible rows of the table, so rows hidden by a header filter are not
            // loaded even when ticked.
            for (int s = 0; s < tabla.getRowCount(); s++) {
                boolean estado = (boolean) tabla.getValueAt(s, 12);
                if (estado) {
                    String codigo = tabla.getValueAt(s, 0).toString();
                    confirmarOperacion(CadConexion.getConn(), codigo);
                }
            }
            hacer = true;
            CadConexion.commit();
            JOptionPane.showMessageDialog(this, "OPERACIÓN REALIZADA!");
        } catch (Exception e) {
            // Rolls back everything done in this click, and the error text is shown to the user.
            CadConexion.rollback();
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "ERROR! " + e);
        } finally {
            // The connection is closed on success and failure alike; the reload by click happens
            // after that, on a separate connection.
            CadConexion.close();
            if (hacer) {
                btnBuscar.doClick();
            }
        }
    }

    private void jLabel1MouseClicked(java.awt.event.MouseEvent evt) {
    }

    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormListadoInsertarStock dialog = new FormListadoInsertarStock(null, true);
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
     * Static and shared by every instance of this dialog; buscar empties and refills it, so two
     * dialogs would show the same rows.
     */
    public static DefaultTableModel modelo = new DefaultTableModel(new Object[][]{}, new String[]{
        "NRO DE OPERACION", "FECHA", "CHASIS", "MARCA", "MODELO", "AÑO", "COLOR", "TIPO", "PROCEDENCIA", "IMPORTADOR", "OBS.", "COMPROBANTE", "SELECCIONAR", "COMPRA TOTAL",}) {
        // Column 12 is declared Boolean so JTable draws and edits it as a checkbox; all other
        // columns are text.
        @SuppressWarnings("rawtypes")

        Class[] types = new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Boolean.class, String.class};

        @SuppressWarnings({"rawtypes", "unchecked"})
        public Class getColumnClass(int columnIndex) {
            return types[columnIndex];
        }

        // Only the tick and the purchase amount can be edited; the amount's editor saves on Enter.
        public boolean isCellEditable(int row, int column) {
            return column == 12 || column == 13;
        }

    };
    /**
     * utGen helper for SQL, number formatting, current date and machine name; being a field
     * initializer, it exists before the constructor body runs initComponents.
     */
    private final utGen ut = new utGen();
    //IMPRESION
    private List<String[]> listado;

    /**
     * Id of the logged-in user; it stays 0 until Login is called.
     */
    private int usuarios = 0;

    /**
     * Installs the shared model and RenderGenerico for Object cells; column 12 still uses JTable's
     * Boolean renderer, because the Boolean class lookup finds that first.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        eventosCampoEntero(textoEnteroValidado);
        // Column 13 gets the validated text field as its editor, so amount edits go through the
        // key and focus handlers set up by eventosCampoEntero.
        this.tabla.getColumnModel().getColumn(13).setCellEditor(new DefaultCellEditor(textoEnteroValidado));
    }

    /**
     * Only the user id is kept; the login flag and user object are not stored.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        usuarios = usuario;

    }

    /**
     * Shared shortcut handler for the date editors and the provider code field: F10 prints and F11
     * closes.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F10) {
            btnImprimir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    /**
     * Fills the compiled report on the classpath with the given rows and opens it in a viewer;
     * missing or unreadable report files show a message and return before any fill.
     */
    public void runReportListado(List<String[]> list, String dat[]) {
        final List<String[]> prod = list;
        try {

            URL master = this.getClass().getResource("/reportes/reportes.jasper");
            System.out.println("master " + master);

            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(this, "No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                JOptionPane.showMessageDialog(this, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }

            // parameter1 carries the total row count shown in the TOTAL label.
            Map parametro = new HashMap();

            parametro.put("parameter1", dat[0]);

            // Data source over the row list: the cursor starts at -1 and next() advances it first,
            // so the first call points at row 0 and an empty list yields no rows.
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < prod.size();
                }

                // Report fields field1 to field5 map to row indexes 1 to 5 (fecha through año);
                // any other field name gets null.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    return value;
                }
            };

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            // false keeps closing the viewer from ending the application.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("DEMO MOTORS");
            //SE ESTABLEC EL BLOQUEO MANUAL A FALSE
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            //SE ESTABLECE LA OPCIÓN PARA QUE OCUPE TOPA LA PANTALLA
            jviewer.setExtendedState(Frame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (JRException j) {
            // Fill errors are only printed to the console; the user sees no message.
            System.out.println("Mensaje de Error:" + j.getMessage());
        }
    }

    /**
     * Counts ticked rows in the table view; with no rows the label keeps its previous value
     * instead of showing 0.
     */
    private void totalSeleccion() {
        if (tabla.getRowCount() > 0) {
            int cantidad = 0;
            for (int i = 0; i < tabla.getRowCount(); i++) {
                boolean seleccion = (boolean) tabla.getValueAt(i, 12);
                if (seleccion) {
                    cantidad++;
                }
            }
            txtSeleccion.setText(cantidad + "");
        }
    }
    /**
     * Editor field for the COMPRA TOTAL column; its listeners are added by eventosCampoEntero from
     * tabPopular.
     */
    private final JTextField textoEnteroValidado = new JTextField("0");

    /**
     * Turns the given field into an amount input: keys are filtered, the text is re-masked after
     * each key, Enter saves, and an empty field becomes "0,00" on focus loss.
     */
    private void eventosCampoEntero(JTextField campo) {
        campo.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent e) {
                // soloDecimales filters the typed character before it is inserted into the field.
                ut.soloDecimales(e);
            }

            // Reformats the whole text through mascaraDecimal after every key release, so the
            // field always shows the masked amount.
            public void keyReleased(KeyEvent e) {
                ((JTextField) e.getSource()).setText(ut.mascaraDecimal(((JTextField) e.getSource()).getText().trim()));
            }

            public void keyPressed(KeyEvent evt) {
                // The value passed on is the masked text as it stands when the key goes down,
                // which on Enter is the amount the user finished typing.
                eventosCampoEnteroKeyPressed(evt, ut.mascaraDecimal(((JTextField) evt.getSource()).getText().trim()));
            }

        });
        campo.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
                ((JTextField) e.getSource()).selectAll();
            }

            // An emptied field falls back to "0,00", so the next Enter saves zero rather than an
            // empty value.
            public void focusLost(FocusEvent e) {
                if (((JTextField) e.getSource()).getText().trim().equals("")) {
                    ((JTextField) e.getSource()).setText("0,00");
                }
            }
        });
        //DEVUELVE EL CLICK 
        campo.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                CheckClicked(evt);
            }
        });
    }

    private void CheckClicked(MouseEvent evt) {
    }

    /**
     * On Enter, saves the amount to the purchase line in the selected row; dc_cargadostock = 0 in
     * the WHERE keeps amounts of lines already loaded into stock from changing.
     */
    private void eventosCampoEnteroKeyPressed(KeyEvent evt, String valor) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

            String codigo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
            try {
                // cambNumero converts the masked text into the number written in SQL; a failure is
                // only printed and the table cell keeps the edited text.
                String sql = "UPDATE detalle_compra SET dc_montototal=" + ut.cambNumero(valor) + " WHERE dc_cargadostock = 0 and dc_id=" + codigo;
                ut.executeSQL(sql);
                System.out.println("sql-> " + sql);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same count as totalSeleccion, run once from the constructor to show the ticks that buscar
     * loaded from marcado.
     */
    private void totalSeleccionCarga() {
        if (tabla.getRowCount() > 0) {
            int cantidad = 0;
            for (int i = 0; i < modelo.getRowCount(); i++) {
                boolean seleccion = (boolean) tabla.getValueAt(i, 12);
                if (seleccion) {
                    cantidad++;
                }
            }
            txtSeleccion.setText(cantidad + "");
        }
    }

    /**
     * Loads one purchase line into stock on the caller's connection; every exception propagates,
     * so the caller's transaction rolls back the whole batch.
     */
    private void confirmarOperacion(Connection con, String codigo) throws Exception {
        // Reads the full purchase line, including the catalogue ids the vehicle record needs and
        // which the table does not hold.
        Listado_ingresarstockVO carga = DAOIngresarStocks.buscaListado_ingresarstock(codigo);
        // All three records are built, and their next numbers read, before any insert for this
        // line is made.
        ProductosCargaVO productos = cargarProductos(con,carga);
        DepstockCargaVO depstock = cargaDepstock(con,carga);
        VehiculoCargaVO vehiculo = cargaVehiculo(con, carga);
        DAOIngresarStocks.insertProductos(con, productos);
        DAOIngresarStocks.insertDepstock(con, depstock);
        DAOIngresarStocks.insertVehiculo(con, vehiculo);
        // Flagging the line as loaded on the same connection makes it leave the "SIN INSERTAR A
        // STOCK" list once the batch commits.
        String update = "UPDATE detalle_compra SET dc_cargadostock=1 WHERE dc_id=" + codigo;
        ut.executeSQL(con,update);
    }

    /**
     * Builds the product record for one vehicle: the chasis is used as its code and detail, and
     * the purchase total as its stock cost and total purchase.
     */
    private ProductosCargaVO cargarProductos(Connection con, Listado_ingresarstockVO carga) throws Exception {
        ProductosCargaVO productos = new ProductosCargaVO();
        // The product number comes from maxProducto read on the transaction's connection.
        productos.setPro_codigo(DAOIngresarStocks.maxProducto(con));
        productos.setPro_composicion("");
        productos.setPro_codori(carga.getChasis());
        productos.setPro_detalle(carga.getChasis());
        productos.setPro_vencimient("");
        productos.setPro_aplicacion("");
        productos.setPro_ubicacion(1);
        productos.setPro_minimo(1);
        productos.setPro_costomayorista(0);
        productos.setPro_costoult(0);
        // The purchase total fills both the stock cost here and pro_totalcompra below.
        productos.setPro_coststo(carga.getMontototal());
        productos.setPro_coststod(0);
        productos.setPro_coststor(0);
        productos.setPro_coststoe(0);
        productos.setPro_coststop(0);
        productos.setPro_stockult(0);
        productos.setPro_stockfec(0);
        productos.setPro_stock(0);
        productos.setPro_venta1(0);
        productos.setPro_venta1d(0);
        productos.setPro_venta1r(0);
        productos.setPro_venta1p(0);
        productos.setPro_venta1e(0);
        productos.setPro_venta2(0);
        productos.setPro_venta2d(0);
        productos.setPro_venta2r(0);
        productos.setPro_venta2p(0);
        productos.setPro_venta2e(0);
        productos.setPro_venta4(0);
        productos.setPro_venta3(0);
        productos.setPro_venta3d(0);
        productos.setPro_venta3r(0);
        productos.setPro_venta3p(0);
        productos.setPro_venta3e(0);
        productos.setPro_obs("");
        productos.setPro_foto("");
        productos.setPro_categoria(0);
        productos.setPro_procedenc(0);
        productos.setPro_perece(0);
        productos.setPro_codlabo(0);
        // Fixed tax rate of 10 for every product created here.
        productos.setPro_iva(10);
        productos.setPro_coddistri(0);
        productos.setPro_conpro(0);
        productos.setPro_valcopro(0);
        productos.setPro_valporce(0);
        productos.setPro_borrado(0);
        productos.setPro_unidad(0);
        productos.setPro_imppro(0);
        productos.setPro_vehiculo(1);
        productos.setPro_porprecio(0);
        productos.setPro_codprov(0);
        productos.setPro_marca(0);
        productos.setPro_tipo(0);
        productos.setPro_bien(1);
        productos.setPro_area("1");
        productos.setPro_estado(0);
        productos.setPro_libre(1);
        // Creation and last-modification fields both get the logged-in user id, which is 0 if
        // Login was never called.
        productos.setUsuariosct(usuarios);
        productos.setMaquinasct(ut.nombrePC());
        productos.setPro_contstock(9);
        productos.setPro_controlado(9);
        productos.setPro_cli("");
        productos.setPro_moneda(1);
        // Long description built from the text fields, for example marca A and modelo B give
        // "MARCA: A, MODELO: B, AÑO: ..., COLOR: ..., CHASIS: ...".
        productos.setPro_detallelargo("MARCA: "+carga.getMarca()+", MODELO: "+carga.getModelo()+", AÑO: "+carga.getAno()+", COLOR: "+carga.getColor()+", CHASIS: "+carga.getChasis()+"");
        productos.setPro_sena(0);
        productos.setPro_cantidadsena(0);
        productos.setPro_clientesena("");
        productos.setPro_monedasena(0);
        productos.setPro_entrega(0);
        productos.setPro_meses12(0);
        productos.setPro_meses18(0);
        productos.setPro_meses24(0);
        productos.setPro_zafra(0);
        productos.setPro_meses30(0);
        productos.setPro_contado3meses(0);
        productos.setPro_totalcompra(carga.getMontototal());
        productos.setPro_fechaingreso(ut.fechaActual());
        productos.setPro_usuarioborrado(0);
        productos.setPro_maquinaborrado("");
        productos.setPro_fechahoraborrado("");
        productos.setPro_motivoborrado("");
        productos.setPro_fechamodificado("");
        productos.setPro_origenventa(1);
        productos.setPro_contadoguaranies(0);
        productos.setPro_detalledesistio("");
        productos.setPro_ubiactualizado("");
        productos.setPro_deportivo(0);
        productos.setPro_llanta(0);
        productos.setPro_porcentaje(0);
        productos.setPro_recuperadosindoc(0);
        productos.setPro_imagenapp("");
        productos.setPro_fechasena("");
        productos.setPro_importadoeuropa(0);
        productos.setPro_estadoauto(3);
        productos.setPro_vendedorid(0);
        productos.setPro_vendedorentrega("");
        productos.setPro_solocontado(0);
        productos.setPro_meses48(0);
        productos.setPro_secuestrado(0);
        productos.setPro_terceros(0);
        productos.setPro_disponible(0);
        productos.setPro_usuarionodisponible(0);
        // The purchase comprobante is stored as the product's dispatch reference.
        productos.setPro_despacho(carga.getComprobante());
        productos.setPro_usuario_ultima_modificacion(usuarios);
        productos.setPro_bloqueosena(0);
        productos.setPro_chaperia(0);
        productos.setPro_diasenha(0);
        productos.setPro_vencimientosena("");
        productos.setPro_colorido(0);
        productos.setPro_tipollanta(0);
        productos.setPro_montoaumentar12meses(0);
        productos.setPro_descuento12meses(0);
        productos.setPro_entregaespecial12meses(0);
        productos.setPro_montoaumentar24meses(0);
        productos.setPro_descuento24meses(0);
        productos.setPro_entregaespecial24meses(0);
        return productos;
    }

    /**
     * Builds the stock entry for one vehicle: a quantity of 1 in deposit 1, keyed by the chasis,
     * which is the same value the product record uses as its code.
     */
    private DepstockCargaVO cargaDepstock(Connection con,Listado_ingresarstockVO carga) throws Exception {
        DepstockCargaVO depstock = new DepstockCargaVO();
        // The stock entry number comes from maxDepstock on the transaction's connection.
        depstock.setSto_nro(DAOIngresarStocks.maxDepstock(con));
        depstock.setSto_codprod(carga.getChasis());
        depstock.setSto_cantidad(1);
        depstock.setSto_precompra(0);
        depstock.setSto_lote("0");
        depstock.setSto_vencimiento("");
        depstock.setSto_deposito(1);
        depstock.setSto_borrado(0);
        depstock.setSto_fecha(ut.fechaActual());
        depstock.setUsuariosct(usuarios);
        depstock.setMaquinasct(ut.nombrePC());
        return depstock;
    }

    /**
     * Builds the vehicle record, with chasis as both product detail and chassis number, which
     * links it to the product and stock records made for the same line.
     */
    private VehiculoCargaVO cargaVehiculo(Connection con, Listado_ingresarstockVO carga) throws Exception {
        VehiculoCargaVO vehiculo = new VehiculoCargaVO();
        // The vehicle number comes from maxVehiculo on the transaction's connection.
        vehiculo.setVe_nro(DAOIngresarStocks.maxVehiculo(con));
        vehiculo.setVe_detprod(carga.getChasis());
        vehiculo.setVe_nrochasis(carga.getChasis());
        // Catalogue fields take the purchase line's *_id values, while the ve_detalle_* fields at
        // the end take the matching text names.
        vehiculo.setVe_marca(carga.getMarca_id());
        vehiculo.setVe_color(carga.getColor_id());
        vehiculo.setVe_procedencia(carga.getProcedencia_id());
        vehiculo.setVe_modelo(carga.getModelo_id());
        vehiculo.setVe_tipvehiculo(carga.getTipo_id());
        vehiculo.setVe_anfabricacion(carga.getAno_id());
        vehiculo.setVe_importador(carga.getImportador_id());
        vehiculo.setVe_cedverde(1);
        vehiculo.setVe_cedmarron(1);
        vehiculo.setVe_titulo(1);
        vehiculo.setVe_chapa(1);
        vehiculo.setVe_contrato(1);
        vehiculo.setVe_otros(1);
        vehiculo.setVe_nromotor("0");
        vehiculo.setVe_borrado(0);
        vehiculo.setVe_vendido(0);
        vehiculo.setVe_cliente("");
        vehiculo.setUsuariosct(usuarios);
        vehiculo.setMaquinasct(ut.nombrePC());
        vehiculo.setVe_moneda(1);
        vehiculo.setVe_nrocontrato("1");
        vehiculo.setVe_recienimportado(0);
        vehiculo.setVe_conuso(1);
        vehiculo.setVe_volanteoriginal(1);
        vehiculo.setVe_volantecambiado(1);
        vehiculo.setVe_recuperado(1);
        vehiculo.setVe_partedepago(1);
        vehiculo.setVe_ubicacionverde(1);
        vehiculo.setVe_titular("");
        vehiculo.setVe_escribania("");
        vehiculo.setVe_chapanro("");
        vehiculo.setVe_deposito(1);
        vehiculo.setVe_0km(0);
        vehiculo.setVe_responsable(1);
        vehiculo.setVe_rca(0);
        // Text copies of brand, model, colour and year, taken from the same purchase line as the
        // ids above.
        vehiculo.setVe_detalle_marca(carga.getMarca());
        vehiculo.setVe_detalle_modelo(carga.getModelo());        
        vehiculo.setVe_detalle_color(carga.getColor());
        vehiculo.setVe_detalle_anfabricacion(carga.getAno());
        return vehiculo;
    }

}
