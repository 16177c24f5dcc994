/*
 * Lists purchase rows from listado_asigarchoferes filtered by estado and optional chasis,
 * comprobante, supplier and date filters. The user ticks rows, picks an employee from a combo and
 * assigns that employee to every ticked row, or prints the list as a report. Each search builds
 * one SQL string from the active filters, runs it through DB and refills both the static table
 * model and the listado array list that printing reads. Assignment writes through CadConexion in
 * one transaction and then searches again. The components used by pasarID are static, so it acts
 * on whichever dialog built them last.
 */
package formularios.CompraVehiculo;

import Controler.DAOEmpleado;
import Controler.DAOProveedors;

import Model.EmpleadoVO;
import Model.Listado_asigarchoferesVO;
import Model.ProveedorsVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.utGen;

import com.toedter.calendar.JDateChooser;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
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

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.Comparador;

/**
 * Modal dialog; it implements InterfaceSeguridad only to receive the logged-in user id through
 * Login. Queries go through the static DB helper, while the driver list and the assignment use
 * CadConexion.
 */
public class FormListadoAsignarChoferes extends JDialog implements InterfaceSeguridad {

    private JButton btnAsignarChofer;
    /**
     * Static so that pasarID can trigger a search without a reference to the dialog; each new
     * dialog overwrites it in initComponents.
     */
    public static JButton btnBuscar;
    private JButton btnImprimir;
    private JButton btnSalir;
    private JCheckBox checkFiltroFecha;
    private JCheckBox chkChasis;
    private JCheckBox chkComprobante;
    /**
     * Static for the same reason as btnBuscar: pasarID ticks it to switch the supplier filter on.
     */
    private static JCheckBox chkProveedor;
    private JComboBox<String> cmbEstado;
    private JComboBox comboChoferes;
    private JButton jButton1;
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
     * Holds the supplier code as text; "0" means no supplier, and buscar parses it with
     * Integer.parseInt when the supplier filter applies.
     */
    public static JTextField txtCodigo;
    private JDateChooser txtDesdeFecha;
    public static JTextField txtDetalle;
    private JDateChooser txtHastaFecha;
    /**
     * Shows the number of ticked rows as text; btnAsignarChofer parses this label, not the table,
     * to decide whether anything is selected.
     */
    private JLabel txtSeleccion;

    /**
     * Sets the supplier code and name, ticks the supplier filter and clicks search, so the list is
     * reloaded for that supplier in one call; for example pasarID(7, name) yields the filter
     * proveedor_id = 7.
     */
    static void pasarID(int codigo, String detalle) {
        txtCodigo.setText(codigo + "");
        txtDetalle.setText(detalle);
        chkProveedor.setSelected(true);
        btnBuscar.doClick();
    }

    /**
     * Order matters: components must exist before tabPopular installs the shared model, the model
     * must be installed before buscar fills it, and cargarChoferes fills the driver combo before
     * the first search enables the assign button.
     */
    public FormListadoAsignarChoferes(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        cargarChoferes();
        buscar();
    }

    /**
     * Builds every component on an absolute layout with fixed pixel bounds and wires each event to
     * its handler method; changing positions means editing the AbsoluteConstraints values.
     */
    private void initComponents() {
        jPanel1 = new JPanel();
        jLabelLISTADOS = new JLabel();
        chkChasis = new JCheckBox();
        txtChasis = new JTextField();
        checkFiltroFecha = new JCheckBox();
        // Both date pickers use the dd/MM/yyyy pattern with a matching input mask, the same
        // pattern buscar formats them with for the SQL date filter.
        txtDesdeFecha = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnBuscar = new JButton();
        txtCantidad = new JLabel();
        jLabelCANTIDAD = new JLabel();
        btnImprimir = new JButton();
        btnSalir = new JButton();
        jScrollPane = new JScrollPane();
        tabla = new JTable();
        btnAsignarChofer = new JButton();
        comboChoferes = new JComboBox<>();
        chkProveedor = new JCheckBox();
        txtCodigo = new JTextField();
        txtDetalle = new JTextField();
        jButton1 = new JButton();
        chkComprobante = new JCheckBox();
        cmbEstado = new JComboBox<>();
        jLabel1 = new JLabel();
        jLabelCANTIDAD1 = new JLabel();
        txtSeleccion = new JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setLayout(new AbsoluteLayout());

        jLabelLISTADOS.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabelLISTADOS.setForeground(new java.awt.Color(0, 0, 153));
        jLabelLISTADOS.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelLISTADOS.setText("LISTADOS DE COMPRAS PARA ASIGNAR CHOFERES");
        jPanel1.add(jLabelLISTADOS, new AbsoluteConstraints(10, 10, 1180, 20));

        chkChasis.setBackground(new java.awt.Color(204, 204, 204));
        chkChasis.setText("Chasis");
        chkChasis.setOpaque(false);
        chkChasis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkChasisActionPerformed(evt);
            }
        });
        jPanel1.add(chkChasis, new AbsoluteConstraints(14, 40, 70, 20));

        txtChasis.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtChasisKeyTyped(evt);
            }
        });
        jPanel1.add(txtChasis, new AbsoluteConstraints(10, 66, 194, 25));

        checkFiltroFecha.setBackground(new java.awt.Color(204, 204, 204));
        checkFiltroFecha.setText("FILTRO FECHA ");
        checkFiltroFecha.setOpaque(false);
        checkFiltroFecha.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkFiltroFechaActionPerformed(evt);
            }
        });
        jPanel1.add(checkFiltroFecha, new AbsoluteConstraints(808, 40, 252, 20));

        // Both pickers start on the current date, so ticking the date filter without changing them
        // limits the list to rows dated today.
        txtDesdeFecha.setDate(new java.util.Date());
        jPanel1.add(txtDesdeFecha, new AbsoluteConstraints(806, 66, 122, 25));
        ((JTextField) txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == '\n') {
                    txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                }
                botonGen(e);
            }
        });
        txtHastaFecha.setDate(new java.util.Date());
        jPanel1.add(txtHastaFecha, new AbsoluteConstraints(934, 66, 124, 25));
        ((JTextField) txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == '\n') {

                }
                botonGen(e);
            }
        });

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(btnBuscar, new AbsoluteConstraints(1070, 43, 120, -1));

        txtCantidad.setBackground(new java.awt.Color(204, 204, 204));
        txtCantidad.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCantidad.setHorizontalAlignment(SwingConstants.CENTER);
        txtCantidad.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCantidad.setOpaque(true);
        jPanel1.add(txtCantidad, new AbsoluteConstraints(1060, 461, 130, 20));

        jLabelCANTIDAD.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD.setText("TOTAL:");
        jPanel1.add(jLabelCANTIDAD, new AbsoluteConstraints(996, 461, -1, -1));

        btnImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnImprimir.setText("F10 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir, new AbsoluteConstraints(455, 495, 140, 40));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new AbsoluteConstraints(605, 494, 140, 40));

        // Placeholder four-column model; tabPopular replaces it with the shared modelo, which
        // carries the real fourteen columns.
        tabla.setModel(new DefaultTableModel(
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

        jPanel1.add(jScrollPane, new AbsoluteConstraints(10, 103, 1180, 348));

        btnAsignarChofer.setText("ASIGNAR CHOFER");
        // Stays disabled until a search returns at least one row; buscar disables it again at the
        // start of every search.
        btnAsignarChofer.setEnabled(false);
        btnAsignarChofer.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAsignarChoferActionPerformed(evt);
            }
        });
        jPanel1.add(btnAsignarChofer, new AbsoluteConstraints(370, 461, 180, 22));

        // Placeholder entries; cargarChoferes replaces them with a "SELECCIONA" entry followed by
        // EmpleadoVO objects.
        comboChoferes.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        comboChoferes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboChoferesActionPerformed(evt);
            }
        });
        jPanel1.add(comboChoferes, new AbsoluteConstraints(10, 462, 350, -1));

        chkProveedor.setBackground(new java.awt.Color(204, 204, 204));
        chkProveedor.setText("Proveedor");
        chkProveedor.setOpaque(false);
        chkProveedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkProveedorActionPerformed(evt);
            }
        });
        jPanel1.add(chkProveedor, new AbsoluteConstraints(214, 40, 436, 20));

        txtCodigo.setHorizontalAlignment(SwingConstants.CENTER);
        // "0" with an empty txtDetalle means no supplier; buscar applies the supplier filter only
        // when both fields hold text.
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
        jPanel1.add(txtCodigo, new AbsoluteConstraints(214, 66, 80, 25));

        // Read-only; it is filled only by buscarProveedor or pasarID, and its being non-empty is
        // what lets the supplier filter apply.
        txtDetalle.setEditable(false);
        txtDetalle.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        jPanel1.add(txtDetalle, new AbsoluteConstraints(336, 66, 314, 25));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new AbsoluteConstraints(300, 66, 30, -1));

        chkComprobante.setBackground(new java.awt.Color(204, 204, 204));
        chkComprobante.setText("Comprobante");
        chkComprobante.setOpaque(false);
        chkComprobante.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkComprobanteActionPerformed(evt);
            }
        });
        jPanel1.add(chkComprobante, new AbsoluteConstraints(90, 40, 114, 20));

        // Index 0 maps to estado=0 and index 1 to estado=1 in buscar; with only these two entries,
        // every search filters by one of the two values.
        cmbEstado.setModel(new DefaultComboBoxModel<>(new String[]{"SIN ASIGNAR", "ASIGNADOS"}));
        cmbEstado.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbEstadoItemStateChanged(evt);
            }
        });
        jPanel1.add(cmbEstado, new AbsoluteConstraints(660, 68, 136, -1));

        jLabel1.setText("TODOS");
        jPanel1.add(jLabel1, new AbsoluteConstraints(660, 43, 138, -1));

        jLabelCANTIDAD1.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD1.setText("SELECCIONADO:");
        jPanel1.add(jLabelCANTIDAD1, new AbsoluteConstraints(924, 490, 130, -1));

        txtSeleccion.setBackground(new java.awt.Color(204, 204, 204));
        txtSeleccion.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtSeleccion.setHorizontalAlignment(SwingConstants.CENTER);
        txtSeleccion.setText("0");
        txtSeleccion.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtSeleccion.setOpaque(true);
        jPanel1.add(txtSeleccion, new AbsoluteConstraints(1060, 490, 130, 20));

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

        setSize(new java.awt.Dimension(1220, 586));
        setLocationRelativeTo(null);
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
    }//GEN-LAST:event_formWindowOpened

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        totalSeleccion();
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {
        
    }

    /**
     * Clears the shared model, queries the view with the filters that are switched on, adds one
     * table row and one print row per record, updates the total label and finally reinstalls the
     * sorter; the base clause "id > 0" lets every filter be appended with "and".
     */
    private void buscar() {
        btnAsignarChofer.setEnabled(false);

        // Removing from the last row down keeps the remaining indices valid while rows are
        // deleted.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // A fresh list per search, so a print after a search holds only that search's records; it
        // is assigned before the try, so it is never null after the constructor.
        listado = new java.util.ArrayList<String[]>();

        try {
            DB.conecta();

            String busca = "select id, fecha, chasis, marca, modelo, ano, color, "
                    + "tipo, procedencia, importador, obs, comprobante, chofer from listado_asigarchoferes where id > 0 ";

            // The stored fecha is text, so both sides are converted with to_date; both bounds are
            // inclusive with BETWEEN, and the filter is skipped if either picker is empty.
            if (checkFiltroFecha.isSelected() && txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
                busca = busca.concat(" and (to_date(fecha,'dd/MM/yyyy')  between "
                        + "to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') "
                        + "and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
            }
            if (chkChasis.isSelected() && txtChasis.getText().length() > 0) {
                // Single quotes in the typed text are doubled so the text stays inside the SQL
                // literal; the match is a case-insensitive substring, so typing "ab" matches any
                // chasis containing "AB".
                busca = busca.concat(" and UPPER(chasis) LIKE '%" + txtChasis.getText().toString().toUpperCase().replace("'", "''") + "%'");
            }
            // Requires a resolved supplier name as well as a code, so a code reset by
            // buscarProveedor to "0" with an empty name turns this filter off.
            if (chkProveedor.isSelected() && txtCodigo.getText().length() > 0 && txtDetalle.getText().length() > 0) {
                busca = busca.concat(" and proveedor_id = " + Integer.parseInt(txtCodigo.getText().trim()) + "");
            }
            if (chkComprobante.isSelected() && txtChasis.getText().length() > 0) {
                // The comprobante filter reads the same txtChasis text as the chasis filter; the
                // two checkboxes clear each other when clicked, so normally only one of these
                // substring filters is active.
                busca = busca.concat(" and UPPER(comprobante) LIKE '%" + txtChasis.getText().toString().toUpperCase().replace("'", "''") + "%' ");
            }
            if (cmbEstado.getSelectedIndex() == 0) {
                busca = busca.concat(" and estado=0 ");
            } else if (cmbEstado.getSelectedIndex() == 1) {
                busca = busca.concat(" and estado=1 ");
            }

            System.out.print(busca);

            // DB.executeSQLQuery leaves the result in the static DB.resultset, which the loop
            // reads until next() returns false.
            DB.executeSQLQuery(busca);
            int cantidad = 0;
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

                // Row layout matches modelo: id as a String at index 0, the eleven text fields,
                // false for the SELECCIONAR checkbox at index 12, and chofer at 13, read straight
                // from the result set because the VO does not carry it.
                Object[] datRow = new Object[]{listado_asigarchoferes.getId() + "", listado_asigarchoferes.getFecha(), listado_asigarchoferes.getChasis(),
                    listado_asigarchoferes.getMarca(), listado_asigarchoferes.getModelo(), listado_asigarchoferes.getAno(), listado_asigarchoferes.getColor(),
                    listado_asigarchoferes.getTipo(), listado_asigarchoferes.getProcedencia(), listado_asigarchoferes.getImportador(), listado_asigarchoferes.getObs(),
                    listado_asigarchoferes.getComprobante(), false, DB.resultset.getString("chofer")};

                modelo.addRow(datRow);
                listado.add(java.util.Arrays.copyOf(datRow, 12, String[].class)); // the rows btnImprimir prints (fields 1-5: fecha to año)
            }

            // The assign button is enabled only when at least one row came back, so an empty
            // result leaves it disabled.
            if (cantidad > 0) {
                btnAsignarChofer.setEnabled(true);
            }

            txtCantidad.setText(cantidad + "");

        } catch (Exception e) {
            // Any failure, such as a non-numeric supplier code, is only printed; rows added before
            // it stay in the table and the total label keeps its previous value.
            e.printStackTrace();
        } finally {
            // The connection is closed and the sorter reinstalled whether or not the query
            // succeeded.
            DB.desconecta();
            aplicarSorter();
        }
    }

    /**
     * Reapplied after every search: wraps the table with the swingbits filter support, then sets a
     * new TableRowSorter over the same model with Comparador on every column.
     */
    private void aplicarSorter() {
        JTable tb = TableRowFilterSupport.forTable(tabla).searchable(true).apply();
        TableRowSorter sorter = new TableRowSorter<>(tb.getModel());

        // Comparador is set for each column, including the Boolean checkbox column and the id
        // column, which holds numbers as text.
        for (int i = 0; i < tb.getColumnCount(); i++) {
            sorter.setComparator(i, new Comparador());
        }

        sorter.addRowSorterListener(new RowSorterListener() {
            @Override
            public void sorterChanged(RowSorterEvent e) {
            }
        });

        tb.setRowSorter(sorter);
    }

    /**
     * Unlike the other paths that rerun buscar, this one also recounts the ticked rows, which are
     * all unticked after a reload, so the label drops to 0 when rows exist.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        buscar();
        totalSeleccion();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void checkFiltroFechaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkFiltroFechaActionPerformed

    }//GEN-LAST:event_checkFiltroFechaActionPerformed

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed

    }//GEN-LAST:event_tablaKeyPressed

    /**
     * Chasis and comprobante share txtChasis, so choosing one unticks the other and moves focus to
     * the shared text field.
     */
    private void chkChasisActionPerformed(java.awt.event.ActionEvent evt) {
        chkComprobante.setSelected(false);
        txtChasis.requestFocus();
    }

    /**
     * Passes the total label as the report's first parameter; the other two array slots are left
     * null.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        String[] dato = new String[3];

        dato[0] = txtCantidad.getText();

        runReportListado(listado, dato);

    }

    private void comboChoferesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboChoferesActionPerformed

    }//GEN-LAST:event_comboChoferesActionPerformed

    /**
     * Assigns the chosen employee to every ticked row in one transaction, then reloads the list
     * whatever the outcome.
     */
    private void btnAsignarChoferActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAsignarChoferActionPerformed

        try {
            CadConexion.conectar();

            // The gate uses the label value, which is refreshed only by table clicks and the
            // search button.
            int seleccion = Integer.parseInt(txtSeleccion.getText());
            if (seleccion > 0) {

                // Index 0 is the "SELECCIONA" String; any higher index is an EmpleadoVO, which is
                // what makes the cast below valid.
                if (comboChoferes.getSelectedIndex() > 0) {
                    // Autocommit is turned off only on this path, so every UPDATE in the loop
                    // commits or rolls back together.
                    CadConexion.autocommit(false);

                    Connection con = CadConexion.getConn();
                    PreparedStatement ps = null;

                    EmpleadoVO chofer = (EmpleadoVO) comboChoferes.getSelectedItem();

                    // Walks view rows through tabla, so with the sorter or swingbits filter active
                    // only rows currently shown are checked and updated.
                    for (int s = 0; s < tabla.getRowCount(); s++) {
                        // Column 12 always holds a Boolean because buscar puts false there and the
                        // checkbox editor writes Boolean values.
                        boolean estado = (boolean) tabla.getValueAt(s, 12);
                        if (estado == true) {

                            Integer detalleVenta = Integer.parseInt(tabla.getValueAt(s, 0).toString());
                            String sql
                                    = "UPDATE detalle_compra\n"
                                    + "   SET  dc_estado=?, dc_chofer=?\n"
                                    + " WHERE dc_id=?;";

                            ps = con.prepareStatement(sql);
                            // Each ticked row gets dc_estado=1 and dc_chofer set to the employee's
                            // code, matched by the id shown in column 0; for example three ticked
                            // rows run three UPDATEs.
                            ps.setInt(1, 1);
                            ps.setInt(2, chofer.getCodigo());
                            ps.setInt(3, detalleVenta);

                            ps.execute();
                            ps.close();
                        }
                    }

                    // Reached only after every UPDATE succeeded; the confirmation dialog appears
                    // after the commit.
                    CadConexion.commit();

                    JOptionPane.showMessageDialog(this, "OPERACION CONFIRMADA");
                } else {
                    JOptionPane.showMessageDialog(this, "SELECCIONE ALGUN CHOFER");
                }
            } else {
                JOptionPane.showMessageDialog(this, "SELECCIONE ALGUN VEHICULO PARA ASIGNAR");
            }

        } catch (Exception e) {
            // Any exception, including a failed parse of the label or an id, rolls back every
            // UPDATE in the transaction; no message is shown.
            CadConexion.rollback();
        } finally {
            CadConexion.close();
            // The reload clears every tick, since buscar rebuilds all rows with false in column
            // 12.
            buscar();
        }

    }//GEN-LAST:event_btnAsignarChoferActionPerformed

    /**
     * Every typed key reruns the whole query. keyTyped fires before the character is inserted, so
     * the search is queued to run after the text has been updated.
     */
    private void txtChasisKeyTyped(KeyEvent evt) {
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                buscar();
            }
        });
    }

    private void chkProveedorActionPerformed(ActionEvent evt) {

    }

    private void txtCodigoFocusGained(FocusEvent evt) {
        txtCodigo.selectAll();
    }

    /**
     * Resolves the typed code to a supplier name; any other outcome (blank text, non-numeric text,
     * lookup failure or an id of 0 or less) resets the fields to "0" and an empty name. For
     * example "abc" fails the parse and yields "0" and "".
     */
    private void buscarProveedor() {
        if (ut.trim(txtCodigo.getText()).length() > 0) {
            try {
                int codigo = Integer.parseInt(txtCodigo.getText());
                ProveedorsVO pro = DAOProveedors.buscaProveedors(codigo);
                // A supplier id above 0 counts as found; the code is rewritten from the parsed
                // int, so " 12" becomes "12".
                if (pro.getId() > 0) {
                    txtCodigo.setText(codigo + "");
                    txtDetalle.setText(pro.getNombre());
                } else {
                    txtCodigo.setText("0");
                    txtDetalle.setText("");
                }
            } catch (Exception e) {
                txtCodigo.setText("0");
                txtDetalle.setText("");
            }
        } else {
            txtCodigo.setText("0");
            txtDetalle.setText("");
        }
    }

    private void txtCodigoFocusLost(FocusEvent evt) {
        buscarProveedor();
    }

    /**
     * Enter resolves the supplier immediately instead of waiting for focus to leave the field;
     * other keys still reach botonGen.
     */
    private void txtCodigoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            buscarProveedor();
        }
        botonGen(evt);
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // Opens the supplier finder as a modal dialog; show() blocks until it closes, and nothing
        // here reads a result from it.
        FormBuscadorProveedor dialog = new FormBuscadorProveedor(null, true, 3);
        dialog.show();
    }

    private void chkComprobanteActionPerformed(ActionEvent evt) {
        // Mirror of chkChasisActionPerformed: ticking comprobante unticks chasis, so the shared
        // text field feeds a single filter.
        chkChasis.setSelected(false);
        txtChasis.requestFocus();
    }

    private void cmbEstadoItemStateChanged(ItemEvent evt) {
        // Changing the selection fires a DESELECTED and a SELECTED event; reacting only to
        // SELECTED runs the query once per change.
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            buscar();
        }
    }

    /**
     * Standalone launch: the dialog has no parent, and closing it ends the JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormListadoAsignarChoferes dialog = new FormListadoAsignarChoferes(null, true);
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
     * Static, so every instance of this dialog shares one model and one set of rows; buscar clears
     * and refills it on each search.
     */
    public static DefaultTableModel modelo = new DefaultTableModel(new Object[][]{},
            new String[]{"NRO DE OPERACION", "FECHA", "CHASIS", "MARCA", "MODELO", "A\u00d1O", "COLOR", "TIPO",
                "PROCEDENCIA", "IMPORTADOR", "OBS.", "COMPROBANTE", "SELECCIONAR","CHOFER"}) {
        Class[] types = new Class[]{
            String.class, String.class, String.class, String.class, String.class, String.class,
            String.class, String.class, String.class, String.class, String.class, String.class, Boolean.class, String.class
        };

        // Declaring column 12 as Boolean makes JTable draw and edit it as a checkbox; all other
        // columns are plain text.
        @Override
        public Class getColumnClass(int columnIndex) {
            return types[columnIndex];
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            if (column == 12) {
                return true;
            } else {
                return false;
            }
        }
    };
    /**
     * Used only for trimming the supplier code in buscarProveedor.
     */
    private final utGen ut = new utGen();
    /**
     * Each entry is the first twelve cells of a table row as Strings, in query order; it ignores
     * the table's sorting and filtering, so the report covers every fetched row.
     */
    private List<String[]> listado;
    /**
     * Set by Login to the logged-in user id.
     */
    private int usuarios = 0;

    /**
     * Installs the shared static model in place of the designer placeholder, and RenderGenerico
     * for every column whose class resolves to the Object renderer.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        usuarios = usuario;
    }

    /**
     * Shared key hook: F10 clicks print and F11 clicks exit, so the keys behave exactly like the
     * buttons.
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
     * Loads the compiled report from the classpath, fills it from the list through an in-memory
     * data source and opens it in a maximized viewer.
     */
    public void runReportListado(final List<String[]> list, String[] dat) {
        final List<String[]> prod = list;
        try {
            URL master = getClass().getResource("/reportes/reportes.jasper");
            System.out.println("master " + master);
            // A missing report resource, or a report that fails to load, is reported to the user
            // and the print is abandoned.
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(this, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                //leo el archivo jasperreport
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                JOptionPane.showMessageDialog(this, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }

            //parametro tipo Map para pasar al reporte
            Map parametro = new HashMap();
            // The report receives the total count text under the name parameter1.
            parametro.put("parameter1", dat[0]);
            JRDataSource data = new JRDataSource() {
                // The cursor starts at -1 so the first next() moves it to row 0; an empty list
                // makes next() return false at once and the report has no detail rows.
                int inddet = -1;

                public boolean next() throws JRException {
                    // Pre-increment: with three rows, calls return true for 0, 1 and 2 and false
                    // when the cursor reaches 3.
                    return ++inddet < prod.size();
                }

                public Object getFieldValue(JRField jrf) throws JRException {
                    // Field names other than field1 to field5 get null.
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
            // The false argument means closing the viewer does not exit the application.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("HVN IMPORTACIONES");
            // Excludes the viewer from application modality, so it stays usable while this modal
            // dialog is open.
            jviewer.setModalExclusionType(java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (JRException j) {
            // Errors during filling are only printed; no dialog is shown.
            System.out.println("Mensaje de Error:" + j.getMessage());
        }
    }

    /**
     * Loads employees through DAOEmpleado and puts them in the combo after a "SELECCIONA" entry at
     * index 0; on failure the error is only printed.
     */
    private void cargarChoferes() {

        try {
            CadConexion.conectar();

            // The cargo filter text "array[13]" is passed to the DAO as it stands.
            List<EmpleadoVO> lista = DAOEmpleado.listaEmplXCargo(CadConexion.getConn(), "array[13]");

            // The connection is closed right after the query, before the combo is touched; if the
            // query throws, this line is skipped and the combo keeps whatever it held.
            CadConexion.close();

            comboChoferes.removeAllItems();
            // The placeholder at index 0 is what btnAsignarChofer rejects with getSelectedIndex()
            // > 0.
            comboChoferes.addItem("SELECCIONA");

            for (EmpleadoVO e : lista) {
                comboChoferes.addItem(e);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Counts ticked rows among those the view shows and writes the number to txtSeleccion; for
     * example five rows with two ticked give "2".
     */
    private void totalSeleccion() {
        // With no rows the label is left unchanged, so it keeps the count from before the table
        // emptied.
        if (tabla.getRowCount() > 0) {
            int cantidad = 0;

            for (int i = 0; i < tabla.getRowCount(); i++) {
                // Reads through the view, so rows hidden by the filter are not counted even if
                // they were ticked.
                boolean seleccion = (boolean) tabla.getValueAt(i, 12);
                if (seleccion) {
                    cantidad++;
                }
            }
            txtSeleccion.setText(cantidad + "");
        }
    }

}
