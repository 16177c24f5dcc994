/*
 * Shows a modal Swing listing of customer payments made by cheque, read from the database with
 * optional filters, with a row count and guaraní and dollar totals, and exports the table to PDF.
 * The constructor builds the components, puts the twelve-column TableModel `modelo` into the table
 * and fills the zone combo. Opening the window, the BUSCAR button, Enter in the date editors, a
 * found client code and toggling the zone box all run busCuota. busCuota clears `modelo`, appends
 * filter clauses to one SQL string and refills the rows and totals. Query results come through the
 * static DB helper's `resultset`. The class also holds an unpaid-installment listing (ver), a
 * background update of overdue counts per client and a Jasper report runner that takes a list of
 * string arrays.
 */
package formularios.Listados;

import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOZona;

import Model.ClienteVO;
import Model.InteresVO;
import Model.ListadochequeVO;
import Model.UsuarioVO;
import Model.VentacredVO;
import Model.ZonaVO;

import Util.FormCargando;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.RenderMoroso;
import Util.TableModel;
import Util.utGen;

import formularios.DlgBuscadorCiente;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * A modal dialog that also implements InterfaceClientes, whose buscaCliente receives a client
 * code, and InterfaceSeguridad, whose Login receives the current user. Most of its state is the
 * Swing components and the shared `modelo`, which busCuota and ver both clear and refill.
 */
public class FormListadoPagoConCheque extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad {

    /**
     * initComponents must run first because tabPopular and addItemZona use the components it
     * creates. tabPopular swaps the initial four-column model for `modelo`. The client filter
     * starts off, with its code field and search button disabled. addItemZona(0) lists every zone
     * without choosing one by code.
     */
    public FormListadoPagoConCheque(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        txtCodCliente.setEnabled(false);
        btnVercli.setEnabled(false);
        chkCliente.setSelected(false);
        addItemZona(0);
    }

    
    /**
     * Creates every component, sets its look and absolute position, and connects each listener to
     * its handler method below. The search runs only from those handlers, so a new control that
     * should refresh the listing needs a listener that calls busCuota.
     */
    private void initComponents() {

        bgCuotas = new javax.swing.ButtonGroup();
        txtDias1 = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        chkUltimoPago = new javax.swing.JCheckBox();
        // The dd/MM/yyyy pattern is the same one busCuota and ver use to format the chosen dates
        // before the database parses them back with to_date.
        txtDesdeBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####",' ');
        txtHastaBloqueado = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####",' ');
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        chkCliente = new javax.swing.JCheckBox();
        jLabel31 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        lbCantclientes = new javax.swing.JLabel();
        jButtonBuscar = new javax.swing.JButton();
        jLabel28 = new javax.swing.JLabel();
        btnImprimir1 = new javax.swing.JButton();
        jchecTipos = new javax.swing.JComboBox<>();
        chkFechaCarga = new javax.swing.JCheckBox();
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####",' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####",' ');
        jLabel5 = new javax.swing.JLabel();
        lbCantclientes1 = new javax.swing.JLabel();
        lbCantclientes2 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jComboBoxMoneda1 = new javax.swing.JComboBox<>();
        chkZona = new javax.swing.JCheckBox();
        cmbZona = new javax.swing.JComboBox<>();

        txtDias1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDias1FocusGained(evt);
            }
        });
        txtDias1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDias1KeyPressed(evt);
            }
        });

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel32.setText("DIAS");

        chkUltimoPago.setBackground(new java.awt.Color(204, 204, 204));
        chkUltimoPago.setText("FILTRO ULTIMO PAGO");
        chkUltimoPago.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkUltimoPagoActionPerformed(evt);
            }
        });

        // DISPOSE_ON_CLOSE frees the dialog when it closes. The windowOpened listener runs the
        // first busCuota, so the table is already filled when the dialog appears.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(204, 204, 204));
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The initial model has four columns and read-only cells. tabPopular replaces it with
        // `modelo`, and the table then rebuilds its columns, so the column settings made for this
        // model do not carry over.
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
        jScrollPane1.setViewportView(tabla);
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        // AbsoluteConstraints takes x, y, width and height. A width or height of -1 keeps the
        // component's preferred size.
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 99, 1100, 360));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 530, 140, -1));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // "0" stands for no client. busCuota adds the cedula clause only when this text parses to
        // a number above zero.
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
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 60, 98, -1));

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
        jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 60, -1, 20));

        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 60, 250, -1));

        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setText("CLIENTE");
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        jPanel1.add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 77, -1));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel31.setText("CEDULA                                         NOMBRE Y APELLIDO                                                MONEDA                                   TIPOS");
        jPanel1.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 30, 650, 20));

        jLabel4.setFont(new java.awt.Font("Ubuntu", 0, 14)); // NOI18N
        jLabel4.setText("CANTIDAD:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 500, 80, -1));

        lbCantclientes.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes.setOpaque(true);
        jPanel1.add(lbCantclientes, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 500, 140, 19));

        jButtonBuscar.setText("BUSCAR");
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1020, 60, 90, -1));

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("INFORME - PAGOS CON CHEQUE");
        jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 1100, -1));

        btnImprimir1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnImprimir1.setText("IMP. LISTA");
        btnImprimir1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimir1ActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir1, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 530, 140, -1));

        jchecTipos.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "CUOTAS", "CHAPAS" }));
        jchecTipos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jchecTiposKeyPressed(evt);
            }
        });
        jPanel1.add(jchecTipos, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 60, 100, -1));

        // busCuota restricts by payment date only while this box is checked. Its action handler is
        // empty, so checking or unchecking it does not refresh the table; the next search does.
        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA PAGO");
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        jPanel1.add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 40, -1, 18));

        // Both choosers start at today's date. Checking the date filter without changing them
        // therefore lists only today's payments.
        txtDesdeFecha.setDate(new java.util.Date());
        txtDesdeFecha.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDesdeFechaFocusGained(evt);
            }
        });
        txtDesdeFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDesdeFechaKeyPressed(evt);
            }
        });
        jPanel1.add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 60, 120, -1));
        ((javax.swing.JTextField)txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(

            new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent e) {
                 // This listener is on the chooser editor's text component, where the typing
                 // happens, and the cast assumes that component is a JTextField. Enter moves focus
                 // to the "hasta" date and reruns the search. botonGen runs on every key, so F3
                 // and F11 also work while a date is being typed.
                 if (e.getKeyChar() == '\n') {
                     ut.requestDateFocus(txtHastaFecha);
                     busCuota();
                     }
                   botonGen(e);
                }
            }
        );

        txtHastaFecha.setDate(new java.util.Date());
        txtHastaFecha.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtHastaFechaFocusGained(evt);
            }
        });
        txtHastaFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtHastaFechaKeyPressed(evt);
            }
        });
        jPanel1.add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(896, 60, 120, -1));
        ((javax.swing.JTextField)txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(
            new KeyAdapter() {
                @Override
                public void keyPressed(KeyEvent e) {
                 // Enter in the "hasta" editor moves focus to BUSCAR and runs the search right
                 // away, so the user does not have to press the button.
                 if (e.getKeyChar() == '\n') {
                     jButtonBuscar.requestFocus();
                     busCuota();
                 }
                 botonGen(e);
                }
        });
        jLabel5.setFont(new java.awt.Font("Ubuntu", 0, 14)); // NOI18N
        jLabel5.setText("GUARANIES:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(830, 480, 135, -1));

        lbCantclientes1.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes1.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes1.setOpaque(true);
        jPanel1.add(lbCantclientes1, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 500, 140, 19));

        lbCantclientes2.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes2.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes2.setOpaque(true);
        jPanel1.add(lbCantclientes2, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 500, 140, 19));

        jLabel6.setFont(new java.awt.Font("Ubuntu", 0, 14)); // NOI18N
        jLabel6.setText("DOLARES:");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 480, 132, -1));

        jComboBoxMoneda1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "GUARANI", "DOLAR" }));
        jComboBoxMoneda1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jComboBoxMoneda1KeyPressed(evt);
            }
        });
        jPanel1.add(jComboBoxMoneda1, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 60, 100, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, -10, 1140, 590));

        chkZona.setBackground(new java.awt.Color(204, 204, 204));
        chkZona.setText("Zona");
        // Toggling the zone box reruns busCuota. The zone item chosen in cmbZona is read only by
        // ver, which splits the "code - description" text.
        chkZona.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkZonaActionPerformed(evt);
            }
        });
        getContentPane().add(chkZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(1250, 50, 60, 20));

        cmbZona.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbZonaActionPerformed(evt);
            }
        });
        getContentPane().add(cmbZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(1250, 70, 230, -1));

        // The size is set before setLocationRelativeTo(null) because centring on the screen uses
        // the dialog's current size.
        setSize(new java.awt.Dimension(1163, 596));
        setLocationRelativeTo(null);
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        // Loads the listing with the filters' starting state: no client, every currency, every
        // type and no date range.
        busCuota();
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        // Selects the whole code so the next digits replace the "0" or the previous cedula instead
        // of being appended to it.
        txtCodCliente.selectAll();
    }

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    /**
     * On Enter, an empty code or "0" resets the field to "0" and clears the name without searching
     * again. Any other code is looked up by cedula. A returned codigo above zero counts as found:
     * the name is shown as "APELLIDO, NOMBRE" in upper case and the listing reruns. Otherwise the
     * name is cleared and a message is shown. For example, a found client with apellido "Perez "
     * and nombre "juan" shows "PEREZ, JUAN". F3 clicks the search button, which does nothing while
     * that button is disabled.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (txtCodCliente.getText().equals("") || ut.trim(txtCodCliente.getText()).equals("0")) {
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            } else {
                clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());
                clientes = DAOCliente.buscarClienteReducido(clientes);
                if (clientes.getCodigo()> 0) {
                    txtCliNombre.setText(clientes.getApellido().trim().toUpperCase() + ", " + clientes.getNombre().trim().toUpperCase());
                    busCuota();
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            }
        }
        //uso de teclas de funciones
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            this.btnVercli.doClick();
        }
    }

    /**
     * Opens the client search as a modal dialog owned by this one, with origin 1. show() blocks
     * until the search closes. buscaCliente, this dialog's InterfaceClientes method, writes a code
     * into the field, and the user confirms it with Enter.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {

    }

    /**
     * Both branches reset the code to "0", so switching the filter never keeps an old cedula.
     * Checking enables the code field and the search button and focuses the field. Unchecking
     * disables them and clears the name. Neither branch reruns the search.
     */
    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkCliente.isSelected()) {
            txtCodCliente.setEnabled(true);
            txtCodCliente.setText("0");
            btnVercli.setEnabled(true);
            txtCodCliente.requestFocus();
        } else {
            txtCodCliente.setEnabled(false);
            txtCodCliente.setText("0");
            txtCliNombre.setText("");
            btnVercli.setEnabled(false);
        }
    }

    /**
     * Maps a Spanish currency name to a number from 0 to 4 with exact, case-sensitive matches. For
     * example "DOLARES" gives 1. Any other text also gives 0, the same as "GUARANIES". Here
     * guaraníes are 0, while the currency combo and saberMoneda use 1 for guaraníes, so the two
     * numberings cannot be mixed. A null argument throws NullPointerException.
     */
    public static int monedaString(String volver) {
        int moneda = 0;
        if (volver.equals("GUARANIES")) {
            moneda = 0;
        }
        if (volver.equals("DOLARES")) {
            moneda = 1;
        }
        if (volver.equals("REALES")) {
            moneda = 2;
        }
        if (volver.equals("PESOS")) {
            moneda = 3;
        }
        if (volver.equals("EUROS")) {
            moneda = 4;
        }
        return moneda;
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        // Only a double click on a table with rows reads the operation number in column 0 of the
        // selected row. Any exception, for example from a selected row of -1, is caught and
        // ignored.
        if (evt.getClickCount() == 2) {
            if (tabla.getRowCount() > 0) {
                try {
                    String nrc = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                    
                } catch (Exception e) {
                }
            }
        }
    }

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {

    }

    private void chkZonaActionPerformed(java.awt.event.ActionEvent evt) {
        // Reruns the cheque listing whenever the zone box is toggled.
        busCuota();
    }

    private void cmbZonaActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {

    }

    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        // Runs the search with whatever the filter controls currently hold.
        busCuota();
    }

    private void btnImprimir1ActionPerformed(java.awt.event.ActionEvent evt) {
        // Nothing is exported when the table is empty. The table, this dialog as owner and the
        // header text "INFORME - PAGOS CON CHEQUE" go to ut.exportarTablaAPDF.
        if (tabla.getRowCount() > 0) {
            ut.exportarTablaAPDF(tabla, this, jLabel28.getText());
        }
    }

    private void txtDias1FocusGained(java.awt.event.FocusEvent evt) {

    }

    private void txtDias1KeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void chkUltimoPagoActionPerformed(java.awt.event.ActionEvent evt) {
        // Shows or hides the two last-payment date choosers to match the box. ver reads the same
        // box and choosers for its last-payment filter.
        if (chkUltimoPago.isSelected()) {
            txtDesdeBloqueado.setVisible(true);
            txtHastaBloqueado.setVisible(true);
        } else {
            txtDesdeBloqueado.setVisible(false);
            txtHastaBloqueado.setVisible(false);
        }
    }

    private void chkFechaCargaActionPerformed(ActionEvent evt) {

    }

    private void txtDesdeFechaFocusGained(FocusEvent evt) {
       // Forwards focus to ut.requestDateFocus with the "desde" chooser.
       ut.requestDateFocus(txtDesdeFecha);
    }

    private void txtHastaFechaFocusGained(FocusEvent evt) {
        ut.requestDateFocus(txtHastaFecha);       
    }

    private void txtDesdeFechaKeyPressed(KeyEvent evt) {

    }

    private void jComboBoxMoneda1KeyPressed(KeyEvent evt) {
        // Enter moves through the filters in order: currency, then types, then the "desde" date.
        // The date editors' own listeners then go on to "hasta" and BUSCAR.
        if (evt.getKeyChar() == '\n') {
           jchecTipos.requestFocus();           
       }
    }

    private void jchecTiposKeyPressed(KeyEvent evt) {
        if (evt.getKeyChar() == '\n') {
           txtDesdeFecha.requestFocus();
       }
    }

    private void txtHastaFechaKeyPressed(KeyEvent evt) {
        // This listener is on the chooser itself. The listener on its editor also moves focus to
        // BUSCAR on Enter and runs the search.
        if (evt.getKeyChar() == '\n') {
           jButtonBuscar.requestFocus();
       }
    }

    /**
    * @param args the command line arguments
     */
  
    public static void main(String args[]) {
        // Runs the dialog by itself on the event dispatch thread with no parent window. Closing it
        // with the window control ends the JVM through System.exit(0).
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormListadoPagoConCheque dialog = new FormListadoPagoConCheque(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    //Variables Globales
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    private List<VentacredVO> cliente = new ArrayList<VentacredVO>();
    private RenderMoroso mor = new RenderMoroso();
    /**
     * ver fills these lists: liss gets one entry per installment, lisCobrador and liscobrar one
     * per client, and lisExtracto one per credit. busCuota only resets liss to an empty list.
     */
    private List<String[]> liss, lisCobrador, liscobrar, lisExtracto;
    /**
     * Running sums kept by ver: total for currency code 1 and totaldolar for code 2, each the
     * remaining balance of the installments. Both are reset at the start of ver.
     */
    private double total, totaldolar;
    private DlgBuscadorCiente buscacli;
    private ClienteVO clientes;
    /**
     * Field initializers run after super() and before the constructor body, so this database call
     * happens while the dialog is being built.
     */
    InteresVO in = DAOInteres.buscaInt();
    private int cantclient = 0;
    /**
     * Holds the user passed to Login and stays null until Login is called.
     */
    private UsuarioVO usu;
    /**
     * The most recent non-empty zone description seen by ver. A row with no zone keeps the
     * previous value, and the value lasts across calls.
     */
    private String zona = "";
    //Instancia de Variables
    private javax.swing.ButtonGroup bgCuotas;
    private javax.swing.JButton btnImprimir1;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.JCheckBox chkCliente;
    private javax.swing.JCheckBox chkFechaCarga;
    private javax.swing.JCheckBox chkUltimoPago;
    private javax.swing.JCheckBox chkZona;
    /**
     * Holds "code - description" strings built by addItemZona. ver takes the code from the text
     * before " - ".
     */
    private javax.swing.JComboBox cmbZona;
    /**
     * Declared static, so every instance of this dialog shares one field. Each initComponents call
     * replaces it with that instance's button, and the Enter handlers focus whichever button it
     * holds.
     */
    public static javax.swing.JButton jButtonBuscar;
    private javax.swing.JComboBox jComboBoxMoneda1;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JComboBox jchecTipos;
    /**
     * Shows the row count after busCuota, or the number of distinct clients after ver.
     */
    private javax.swing.JLabel lbCantclientes;
    private javax.swing.JLabel lbCantclientes1;
    private javax.swing.JLabel lbCantclientes2;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private com.toedter.calendar.JDateChooser txtDesdeBloqueado;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private javax.swing.JTextField txtDias1;
    private com.toedter.calendar.JDateChooser txtHastaBloqueado;
    private com.toedter.calendar.JDateChooser txtHastaFecha;

    /**
     * Puts `modelo` in the table and sets the twelve column headers with no rows. busCuota builds
     * each row in exactly this column order, so adding, removing or reordering a header means
     * changing datRow to match. Every column gets a preferred width of 100 pixels and is drawn
     * with RenderGenerico.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] dat = {"NRO DE OPERACION", "NRO DE CREDITO", "FECHA", "CLIENTE", "GUARANIES", "DOLARES", "TIPO", "NUM. CHEQUE", "TITULAR", "TIPO CHEQUE", "TIPO PLAZO", "FECHA PLAZO"};
        modelo.setDataVector((Object[][]) null, dat);
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        tabla.setRowHeight(20);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100);        
        tabla.getColumnModel().getColumn(6).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(7).setPreferredWidth(100);        
        tabla.getColumnModel().getColumn(8).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(9).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(10).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(11).setPreferredWidth(100);
    }
        
    /**
     * Receives a code, most likely from the client search. It puts the trimmed code in the field
     * and focuses it. The lookup itself happens only when the user presses Enter there.
     */
    @Override
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(ut.trim(codigo));
        txtCodCliente.requestFocus();
    }

    /**
     * Rows are removed from the last index down so the remaining indices stay valid while the
     * model shrinks. The query is then built from a base statement plus one clause per active
     * filter. It runs on the connection opened by DB.conecta, and the results are read from
     * DB.resultset.
     */
    private void busCuota() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        DB.conecta();
        try {
            // Joins each cheque payment to its receipt lines, credits, client and cheques, and
            // skips deleted payments and receipt lines. Because of the GROUP BY on pven_nro, each
            // column is the max of its own joined rows, so a payment that covers several credits
            // or cheques becomes a single row. The credit number and the cheque number in that row
            // can then come from different joined rows. The tipo CASE uses venc_tipoperacion when
            // venc_nuevotipoperacion is NULL and the new code otherwise. For example, old code 5
            // with a NULL new code gives CHAPA, and old 5 with new 13 gives MANTENIMIENTO. Any
            // code not listed gives NULL. A cheque type of 1 reads PROPIO and anything else
            // TERCERO. A plazo of 1 reads AL DIA with an empty plazo date, and anything else A
            // PLAZO with the stored date.
            String sql = "SELECT max(pagoventa.pven_nro) AS nrodeoperacion, \n"
                    + "    max(det_recibo.dr_numcredito) AS nrodecredito, \n"
                    + "    max(pagoventa.pven_fecha) AS fecha, \n"
                    + "    (((max(pagoventa.pven_cliente)::text || ' - '::text) || max(clientes.cli_nombre)::text) || ' '::text) || max(clientes.cli_apelli)::text AS cliente, \n"
                    + "    max(pagoventa.pven_totcguaranies) AS guaranies, \n"
                    + "    max(pagoventa.pven_totcdolar) AS dolares, \n"
                    + "    max(ventacre.venc_tipoperacion) AS tipoperacion, \n"
                    + "    max(\n"
                    + "        CASE\n"
                    + "            WHEN ventacre.venc_nuevotipoperacion IS NULL AND ventacre.venc_tipoperacion = 5 THEN 'CHAPA'::text\n"
                    + "            WHEN ventacre.venc_nuevotipoperacion IS NULL AND ventacre.venc_tipoperacion = 7 THEN 'JUDICIALES'::text\n"
                    + "            WHEN ventacre.venc_nuevotipoperacion IS NULL AND ventacre.venc_tipoperacion = 12 THEN 'SEGURO'::text\n"
                    + "            WHEN ventacre.venc_nuevotipoperacion IS NULL AND ventacre.venc_tipoperacion = 0 THEN 'VENTA'::text\n"
                    + "            WHEN ventacre.venc_nuevotipoperacion IS NULL AND ventacre.venc_tipoperacion = 8 THEN 'INICIAR DEUDA'::text\n"
                    + "            WHEN ventacre.venc_nuevotipoperacion IS NULL AND ventacre.venc_tipoperacion = 10 THEN 'CREDITO MODIFICADO - VENTA'::text\n"
                    + "            WHEN ventacre.venc_nuevotipoperacion IS NULL AND ventacre.venc_tipoperacion = 13 THEN 'MANTENIMIENTO'::text\n"
                    + "            WHEN ventacre.venc_nuevotipoperacion IS NULL AND ventacre.venc_tipoperacion = 14 THEN 'EQUIPAMIENTO'::text\n"
                    + "            WHEN ventacre.venc_nuevotipoperacion IS NULL AND ventacre.venc_tipoperacion = 15 THEN 'REPUESTO'::text\n"
                    + "            WHEN ventacre.venc_nuevotipoperacion IS NULL AND ventacre.venc_tipoperacion = 16 THEN 'TERCEROS'::text\n"
                    + "            WHEN ventacre.venc_nuevotipoperacion IS NULL AND ventacre.venc_tipoperacion = 17 THEN 'VEHICULO DISPONIBILIZADO'::text\n"
                    + "            WHEN ventacre.venc_nuevotipoperacion IS NOT NULL AND ventacre.venc_nuevotipoperacion = 5 THEN 'CHAPA'::text\n"
                    + "            WHEN ventacre.venc_nuevotipoperacion IS NOT NULL AND ventacre.venc_nuevotipoperacion = 7 THEN 'JUDICIALES'::text\n"
                    + "            WHEN ventacre.venc_nuevotipoperacion IS NOT NULL AND ventacre.venc_nuevotipoperacion = 12 THEN 'SEGURO'::text\n"
                    + "            WHEN ventacre.venc_nuevotipoperacion IS NOT NULL AND ventacre.venc_nuevotipoperacion = 0 THEN 'VENTA'::text\n"
                    + "            WHEN ventacre.venc_nuevotipoperacion IS NOT NULL AND ventacre.venc_nuevotipoperacion = 8 THEN 'INICIAR DEUDA'::text\n"
                    + "            WHEN ventacre.venc_nuevotipoperacion IS NOT NULL AND ventacre.venc_nuevotipoperacion = 10 THEN 'CREDITO MODIFICADO - VENTA'::text\n"
                    + "            WHEN ventacre.venc_nuevotipoperacion IS NOT NULL AND ventacre.venc_nuevotipoperacion = 13 THEN 'MANTENIMIENTO'::text\n"
                    + "            WHEN ventacre.venc_nuevotipoperacion IS NOT NULL AND ventacre.venc_nuevotipoperacion = 14 THEN 'EQUIPAMIENTO'::text\n"
                    + "            WHEN ventacre.venc_nuevotipoperacion IS NOT NULL AND ventacre.venc_nuevotipoperacion = 15 THEN 'REPUESTO'::text\n"
                    + "            WHEN ventacre.venc_nuevotipoperacion IS NOT NULL AND ventacre.venc_nuevotipoperacion = 16 THEN 'TERCEROS'::text\n"
                    + "            WHEN ventacre.venc_nuevotipoperacion IS NOT NULL AND ventacre.venc_nuevotipoperacion = 17 THEN 'VEHICULO DISPONIBILIZADO'::text\n"
                    + "            ELSE NULL::text\n"
                    + "        END) AS tipo, \n"
                    + "    max(chequereci.che_numcheque) AS numcheque, \n"
                    + "    max(chequereci.che_titular) AS titular, \n"
                    + "        CASE\n"
                    + "            WHEN max(chequereci.che_tipo) = 1 THEN 'PROPIO'::text\n"
                    + "            ELSE 'TERCERO'::text\n"
                    + "        END AS tipocheque, \n"
                    + "        CASE\n"
                    + "            WHEN max(chequereci.che_tipoplazo) = 1 THEN 'AL DIA'::text\n"
                    + "            ELSE 'A PLAZO'::text\n"
                    + "        END AS tipoplazo, \n"
                    + "        CASE\n"
                    + "            WHEN max(chequereci.che_tipoplazo) = 1 THEN ''::bpchar\n"
                    + "            ELSE max(chequereci.che_fechaplazo)\n"
                    + "        END AS fechaplazo\n"
                    + "   FROM pagoventa\n"
                    + "   JOIN det_recibo ON pagoventa.pven_nro = det_recibo.dr_nropago\n"
                    + "   JOIN ventacre ON det_recibo.dr_numcredito = ventacre.venc_nro\n"
                    + "   JOIN clientes ON pagoventa.pven_cliente = clientes.cli_cedula\n"
                    + "   JOIN chequereci ON pagoventa.pven_nro = chequereci.che_nropresupuesto\n"
                    + "  WHERE pagoventa.pven_cheque = 1 AND pagoventa.pven_borrado = 0 AND det_recibo.dr_borrado = 0";
            // The cedula clause is added only when the client box is checked and the code parses
            // above zero. A non-numeric or out-of-range code makes Integer.parseInt throw, and the
            // catch below leaves the table empty.
            if (chkCliente.isSelected()) {
                if (txtCodCliente.getText().length() > 0 && Integer.parseInt(txtCodCliente.getText()) > 0) {
                    sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
                }
            }
            // Index 1 or 2 of the currency combo becomes venc_moneda = 1 or 2.
            if (jComboBoxMoneda1.getSelectedIndex() > 0) {
                sql = sql + " and venc_moneda = " + jComboBoxMoneda1.getSelectedIndex();
            }
            // Filters on the original venc_tipoperacion column, not on the tipo label shown in the
            // table. A credit whose new code is 5 therefore shows as CHAPA but falls under CUOTAS
            // unless its original code is also 5.
            if (jchecTipos.getSelectedIndex() > 0) {
                if (jchecTipos.getSelectedIndex() == 1) {
                    sql = sql + " and venc_tipoperacion <> 5 ";
                }else{                   
                    sql = sql + " and venc_tipoperacion = 5 ";
                }
                
            }
            // The date clause needs the box checked and both dates set. pven_fecha is stored as
            // dd/MM/yyyy text, so it is parsed with to_date before the inclusive BETWEEN on the
            // two chosen dates, which are formatted the same way.
            if (chkFechaCarga.isSelected()) {
                if (txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null){
                    sql = sql.concat(" and (to_date(pven_fecha,'dd/MM/yyyy')  between to_date('"+new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate())+"','dd/mm/yyyy') and to_date('"+new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate())+"','dd/mm/yyyy'))");           
                }
            }
            // Every selected column is an aggregate, so grouping by pven_nro gives one row per
            // payment. The sort parses the text date, which puts the newest payment first. Sorting
            // the raw text would order rows by day of month first.
            sql = sql.concat(" GROUP BY pagoventa.pven_nro ORDER BY to_date(max(pagoventa.pven_fecha)::text, 'dd/MM/yyyy'::text) DESC ");
            // executeSQLQuery leaves its result in the static DB.resultset, which the loop below
            // reads row by row.
            DB.executeSQLQuery(sql);
            System.out.println(sql);
            double opeguarani = 0;
            double opedolar = 0;
            int cant = 0;
            liss = new ArrayList<String[]>();
            // Each database row becomes a ListadochequeVO and then a String array in header order.
            // The amounts are formatted with ut.cambDecimal only for display, while the totals add
            // the raw doubles. For example, rows with 150000 and 50000 guaraníes and no dollars
            // give opeguarani 200000 and opedolar 0.
            while (DB.resultset.next()) {
                cant++; ListadochequeVO listadocheque = new ListadochequeVO();
                listadocheque.setNrodeoperacion(DB.resultset.getInt("nrodeoperacion"));
                listadocheque.setNrodecredito(DB.resultset.getInt("nrodecredito"));
                listadocheque.setFecha(DB.resultset.getString("fecha"));
                listadocheque.setCliente(DB.resultset.getString("cliente"));
                listadocheque.setGuaranies(DB.resultset.getDouble("guaranies"));
                listadocheque.setDolares(DB.resultset.getDouble("dolares"));
                listadocheque.setTipo(DB.resultset.getString("tipo"));
                listadocheque.setNumcheque(DB.resultset.getString("numcheque"));
                listadocheque.setTitular(DB.resultset.getString("titular"));
                listadocheque.setTipocheque(DB.resultset.getString("tipocheque"));
                listadocheque.setTipoplazo(DB.resultset.getString("tipoplazo"));
                listadocheque.setFechaplazo(DB.resultset.getString("fechaplazo"));
                String[] datRow = {listadocheque.getNrodeoperacion() + "", listadocheque.getNrodecredito() + "", listadocheque.getFecha(), listadocheque.getCliente(), ut.cambDecimal(listadocheque.getGuaranies()), ut.cambDecimal(listadocheque.getDolares()),listadocheque.getTipo(),listadocheque.getNumcheque(),listadocheque.getTitular(),listadocheque.getTipocheque(),listadocheque.getTipoplazo(),listadocheque.getFechaplazo()};
                modelo.addRow(datRow);
                opeguarani = opeguarani + listadocheque.getGuaranies();
                opedolar = opedolar + listadocheque.getDolares();
            }
            // The count and both totals are written only after the loop finishes, so the labels
            // always describe a complete result.
            lbCantclientes.setText(cant + "");
            lbCantclientes1.setText(ut.cambDecimal(opeguarani));
            lbCantclientes2.setText(ut.cambDecimal(opedolar));
            DB.desconecta();
        } catch (Exception e) {
            // On any error the stack trace is printed and the method returns. Rows added before
            // the failure stay in the table and the labels keep their previous values. The finally
            // block still closes the connection.
            e.printStackTrace(); return;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Lists unpaid installments that are not deleted and whose credits are neither deleted nor
     * cancelled. Rows are sorted by client name, credit, installment number and vcta_nro and drawn
     * as groups in `modelo`. Each new client gets a divider row, a header row and its first
     * installment labelled with the credit and its currency. A further credit of the same client
     * gets a credit row without the currency, and a further installment of the same credit gets a
     * blank first cell. These rows have seven cells. The four lists and the two currency sums are
     * rebuilt on every call.
     */
    private void ver() {
        double cantventa = 0;
        double cantclientes = 0;
        total = 0;
        totaldolar = 0;
        cantclient = 0;
        liss = new ArrayList<String[]>();
        lisCobrador = new ArrayList<String[]>();
        liscobrar = new ArrayList<String[]>();
        lisExtracto = new ArrayList<String[]>();
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            // A vcta_ultimo that is NULL or the text 'null' reads SIN PAGO. The left joins keep
            // installments whose client, credit or zone row is missing, and those columns come
            // back NULL.
            String sql = "select vcta_nrocredito, vcta_fechaultpago, ( CASE WHEN (vcta_ultimo IS NULL OR vcta_ultimo = 'null') then 'SIN PAGO' else vcta_ultimo END) AS vcta_ultimo,"
                    + "  vcta_interes, vcta_fechavenci, vcta_totcuota, vcta_cliente,"
                    + "vcta_entrega, venc_tipoperacion, venc_moneda,  vcta_numcuota, cli_apelli, cli_nombre,  cli_direc, cli_tel,"
                    + " cli_dircobro,cli_cedula,  cli_zona, zon_descri  from vencuota as a left join clientes on cli_cedula=vcta_cliente "
                    + "left join ventacre on vcta_nrocredito=venc_nro left join zona on cli_zona=zon_cod "
                    + " where vcta_pagado = 0 and venc_borrado = 0 and vcta_borrado = 0 and  venc_cancelado=0";
            if (jchecTipos.getSelectedIndex() > 0) {
                sql = sql + " and venc_moneda = " + jchecTipos.getSelectedIndex();
            }
            
            // Applied only when the box is checked and both dates are set. vcta_ultimo must parse
            // as dd/MM/yyyy, and rows holding the text 'null' are left out.
            if (chkUltimoPago.isSelected()) {
                if (txtDesdeBloqueado.getDate() != null && txtHastaBloqueado.getDate() != null){
                    sql = sql.concat(" and (to_date(vcta_ultimo,'dd/MM/yyyy')  between to_date('"+new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeBloqueado.getDate())+"','dd/mm/yyyy') and to_date('"+new SimpleDateFormat("dd/MM/yyyy").format(txtHastaBloqueado.getDate())+"','dd/mm/yyyy')) and vcta_ultimo!='null'");           
                }
            }
            if (chkCliente.isSelected()) {
                if (txtCodCliente.getText().length() > 0 && Integer.parseInt(txtCodCliente.getText()) > 0) {
                    sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
                }
            }
            // Takes the code before " - " from the selected item. For example, "3 - CENTRO" adds
            // "and cli_zona = 3".
            if (chkZona.isSelected()) {
                String[] cod = cmbZona.getItemAt(cmbZona.getSelectedIndex()).toString().split(" - ");
                sql = sql + " and cli_zona = " + cod[0];
            }
            sql = sql.concat(" order by cli_nombre, vcta_nrocredito , vcta_numcuota, vcta_nro");
            System.out.println(sql);
            DB.executeSQLQuery(sql);
            int numop = 0;
            String cedula = "";
            while (DB.resultset.next()) {
                int tipo = DB.resultset.getInt("venc_tipoperacion");
                int moneda = DB.resultset.getInt("venc_moneda");
                ClienteVO cli = new ClienteVO();
                cli.setCedula(DB.resultset.getString("cli_cedula"));
                cli.setNombre(DB.resultset.getString("cli_nombre"));
                // Name, surname, phone, collection address and address are set to empty strings
                // when they come back null or empty, so the trim calls in cuotaslis below cannot
                // fail on null.
                if (cli.getNombre() == null || cli.getNombre().length() == 0) {
                    cli.setNombre("");
                }
                cli.setApellido(DB.resultset.getString("cli_apelli"));
                if (cli.getApellido() == null || cli.getApellido().length() == 0) {
                    cli.setApellido("");
                }
                cli.setTelefono(DB.resultset.getString("cli_tel"));
                if (cli.getTelefono() == null || cli.getTelefono().length() == 0) {
                    cli.setTelefono("");
                }
                cli.setCli_dircobro(DB.resultset.getString("cli_dircobro"));
                if (cli.getCli_dircobro() == null || cli.getCli_dircobro().length() == 0) {
                    cli.setCli_dircobro("");
                }
                cli.setDireccion(DB.resultset.getString("cli_direc"));
                if (cli.getDireccion() == null || cli.getDireccion().length() == 0) {
                    cli.setDireccion("");
                }
                if (DB.resultset.getString("zon_descri") != null && !DB.resultset.getString("zon_descri").equals("")) {
                    zona = DB.resultset.getString("zon_descri").trim();
                }

                // fechvencireal is the installment's due date and fechvenci its last-payment date.
                // totalpagar starts as the remaining balance, the installment total minus the
                // amount paid so far.
                String fechvencireal = DB.resultset.getString("vcta_fechavenci");
                String fechvenci = DB.resultset.getString("vcta_fechaultpago");
                double totalpagar = DB.resultset.getDouble("vcta_totcuota") - DB.resultset.getDouble("vcta_entrega");
                int dias = 0;
                // Both day counts stay 0 for operation type 7, the code the busCuota CASE labels
                // JUDICIALES. For other types a count is set only when ut.comparaFecha returns a
                // positive value for the date and today, and that value becomes the count. Only
                // diasatrazoreal, measured from the due date, appears in the rows.
                if (tipo != 7) {
                    if (ut.comparaFecha(ut.stringData(fechvenci), ut.getDate()) > 0) {
                        dias = ut.comparaFecha(ut.stringData(fechvenci), ut.getDate());
                    }
                }
                int diasatrazoreal = 0;
                if (tipo != 7) {
                    if (ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate()) > 0) {
                        diasatrazoreal = ut.comparaFecha(ut.stringData(fechvencireal), ut.getDate());
                    }
                }
                // totalcuot keeps the remaining balance, and totalpagar is then reset to the full
                // installment. For example, an installment of 500000 with 200000 paid gives full
                // 500000, paid 200000 and remaining 300000, which are the three amount columns of
                // each row.
                double totalcuot = totalpagar;
                double entregado = DB.resultset.getDouble("vcta_entrega");
                totalpagar = DB.resultset.getDouble("vcta_totcuota");
                // A client change is detected by comparing the trimmed cedula with the previous
                // row's. This works only because the ORDER BY keeps each client's rows together. A
                // new client resets numop to the current credit, so the next row of the same
                // credit falls into the blank-cell branch.
                if (!cedula.equals(ut.trim(DB.resultset.getString("cli_cedula")))) {
                        cantclientes++;                        
                        String[] divisor = {"----------------------------------------------------------------------------------------", "---------------------------", "---------------------------", "---------------------------", "---------------------------", "---------------------------", "---------------------------"};
                        modelo.addRow(divisor);
                        String nombres = "";
                        String cedulas = ut.trim(DB.resultset.getString("cli_cedula"));
                        if (DB.resultset.getString("cli_nombre") != null && DB.resultset.getString("cli_apelli") != null) {
                            nombres = DB.resultset.getString("cli_nombre").trim() + " " + DB.resultset.getString("cli_apelli").trim() + "   C.I. N°: " + cedulas;
                        }
                        // The header row holds the upper-case name with the C.I. number, phones,
                        // address and the last-payment text in the sixth cell. The name stays
                        // empty if either name part is null.
                        String[] datclientes = {nombres.toUpperCase(), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), "", "", DB.resultset.getString("vcta_ultimo"), ""};
                        modelo.addRow(datclientes);
                        String[] divisor2 = {"", "", "", "", "", "", ""};                        
                        // Only a client's first credit row carries the currency suffix from
                        // saberMoneda.
                        String[] pricuota = {"N°. CREDITO - " + String.valueOf(DB.resultset.getInt("vcta_nrocredito")) + saberMoneda(DB.resultset.getInt("venc_moneda")), String.valueOf(DB.resultset.getString("vcta_numcuota")), ut.cambDecimal(totalpagar),ut.cambDecimal(entregado), String.valueOf(diasatrazoreal), fechvencireal, ut.cambDecimal(totalcuot)};
                        cantventa++;
                        modelo.addRow(pricuota);
                        cedula = ut.trim(DB.resultset.getString("cli_cedula"));
                        numop = DB.resultset.getInt("vcta_nrocredito");
                        // Each client adds one entry with the same five values to lisCobrador and
                        // lisExtracto, and a similar one to liscobrar, which starts with the
                        // cedula instead of the credit number.
                        String[] datCob = {numop + "", cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                        lisCobrador.add(datCob);
                        String[] datCobrar = {cedula, ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                        liscobrar.add(datCobrar);
                        String[] datExt = {numop + "", cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                        lisExtracto.add(datExt);
                    
                } else {
                    // Same client but a different credit: a credit row without currency, and a new
                    // lisExtracto entry for that credit. Same credit: the first cell is blank, so
                    // the group reads as one credit followed by its installments.
                    if (numop != DB.resultset.getInt("vcta_nrocredito")) {
                        String[] pricuota = {"N°. CREDITO - " + String.valueOf(DB.resultset.getInt("vcta_nrocredito")), String.valueOf(DB.resultset.getString("vcta_numcuota")), ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal), fechvencireal, ut.cambDecimal(totalcuot)};
                        modelo.addRow(pricuota);
                        numop = DB.resultset.getInt("vcta_nrocredito");
                        cantventa++;
                        String[] datExt = {numop + "", cedula + " : " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")), ut.trim(cli.getTelefono()) + "/" + ut.trim(cli.getTelefono2()), ut.trim(cli.getDireccion()), String.valueOf(diasatrazoreal)};
                        lisExtracto.add(datExt);
                    } else {
                        String[] pricuota = {"", String.valueOf(DB.resultset.getString("vcta_numcuota")), ut.cambDecimal(totalpagar), ut.cambDecimal(entregado), String.valueOf(diasatrazoreal), fechvencireal, ut.cambDecimal(totalcuot)};
                        modelo.addRow(pricuota);
                        numop = DB.resultset.getInt("vcta_nrocredito");
                    }
                }
                // liss gets one entry per installment, whatever branch ran above, holding the
                // client summary text, full amount, due date, rounded days late and remaining
                // balance.
                String[] cuotaslis = {cli.getApellido().trim() + ", " + cli.getNombre().trim() + "   -   " + DB.resultset.getInt("vcta_nrocredito") + "   -   " + cli.getDireccion().trim() + "   -   " + cli.getTelefono().trim() + "   -   " + cli.getCli_dircobro().trim(), ut.cambDecimal(totalpagar), fechvencireal.trim(), ut.redondeo(diasatrazoreal), ut.cambDecimal(totalcuot)};
                liss.add(cuotaslis);
                // Only currency codes 1 and 2 are summed. An installment in any other currency
                // goes into neither total.
                if(moneda==1){
                    total = total + totalcuot;
                }else if(moneda==2){
                    totaldolar = totaldolar + totalcuot;
                }
                
            }
            // Shows the number of distinct clients, formatted through ut.cambDecimal like the
            // money amounts.
            lbCantclientes.setText(ut.cambDecimal(cantclientes));
        } catch (Exception e) {
            // Unlike busCuota, an error here is also shown to the user with the exception message.
            // The finally block closes the connection in both cases.
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas :" + e.getMessage());
            e.printStackTrace();
            return;
        } finally {
            DB.desconecta();
        }
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        usu = usua;
    }
   
    /**
     * Shared keyboard shortcuts: F3 clicks the client search button and F11 clicks SALIR. doClick
     * on a disabled button does nothing, so F3 has no effect while the client filter is off.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            this.btnVercli.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            this.btnSalir.doClick();
        }
    }

    /**
     * Both branches add every zone as "code - description". When cod is above zero, the item with
     * that code is selected, or the first item if no code matches. With 0, as the constructor
     * passes, no code is searched and the combo keeps its default selection of the first item
     * added.
     */
    private void addItemZona(int cod) {
        cmbZona.removeAllItems();
        ZonaVO ciudad = new ZonaVO();

        if (cod > 0) {
            ciudad.setCodigo(cod);
        }
        if (ciudad.getCodigo() > 0) {
            List<ZonaVO> lista = DAOZona.listar();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                ZonaVO v = lista.get(i);
                cmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));
                if (ciudad.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbZona.setSelectedIndex(index);
        } else {
            List<ZonaVO> lista = DAOZona.listar();
            for (int c = 0; c < lista.size(); c++) {
                ZonaVO v = lista.get(c);
                cmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));
            }
        }
    }
    /**
     * Counts, per client, the unpaid installments whose due date is before today and batches one
     * update of cli_cantcuotasatrasadas for each. The update matches the cedula after trim and
     * upper, so spacing and letter case differences still match. The batch runs only when at least
     * one client was found, and it is committed only when auto-commit is off. Clients with no
     * overdue installments are not in the result, so their stored count is left unchanged. This
     * uses its own Conexion connection, not the DB helper.
     */
    private void actualizaAtrazosClientes() {
        String sql = "update clientes set cli_cantcuotasatrasadas = ?  where trim(upper(cli_cedula)) = trim(upper(?))";
        // The query parses this value with dd/MM/yyyy, so ut.fechaActual has to return a date in
        // that form.
        String fecha = ut.fechaActual();
        try {
            Connection con = Conexion.conectar();
            String sql1 = "select count(vcta_nro) as num , vcta_cliente from vencuota where to_timestamp(vcta_fechavenci, 'dd/MM/yyyy')   < to_timestamp(?, 'dd/MM/yyyy') and vcta_pagado = 0 group by vcta_cliente ";
            PreparedStatement ps = con.prepareStatement(sql1);
            ps.setString(1, fecha);
            ResultSet rs = ps.executeQuery();
            PreparedStatement upd = con.prepareStatement(sql);
            int i = 0;
            while (rs.next()) {
                upd.setInt(1, rs.getInt("num"));
                upd.setString(2, rs.getString("vcta_cliente"));
                upd.addBatch();
                i += 1;
                System.out.println(i + " " + rs.getInt("num") + "  " + rs.getString("vcta_cliente"));
            }
            ps.close();
            rs.close();
            System.out.println(sql);
            if (i > 0) {
                upd.executeBatch();
                if (!con.getAutoCommit()) {
                    con.commit();
                }
            }
            upd.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error ");
            ex.printStackTrace();
        }
    }
    /**
     * The update runs on a separate thread while the modal FormCargando is shown on the caller's
     * thread. The thread is started before p.show() because show blocks until the worker calls
     * p.dispose() when the update ends.
     */
    private void ejecActDatos() {
        final FormCargando p = new FormCargando(this, true);
        Thread n = new Thread() {
            @Override
            public void run() {
                actualizaAtrazosClientes();                
                p.dispose();
            }
        };
        n.start();
        p.show();
    }
    
    /**
     * Returns the suffix added to a client's first credit row: 1 gives guaraníes, 2 dollars and 3
     * real. Any other code, including 0, falls into the euro label. For example, 2 gives " (CUENTA
     * EN DOLARES)".
     */
    private String saberMoneda(int aInt) {
        String volver = "";
        if(aInt == 1){
            volver = " (CUENTA EN GURANIES)";
        }else if(aInt == 2){
            volver = " (CUENTA EN DOLARES)";
        }else if(aInt == 3){
            volver = " (CUENTA EN REAL)";
        }else{
            volver = " (CUENTA EN EURO)";
        }
        return volver;
    }
    /**
     * Loads the compiled report from the classpath, sets dat[0], dat[1] and dat[2] as its three
     * parameters and fills it from the list. dat therefore needs at least three entries, and each
     * list array at least seven, since fields read indices 1 to 6. A missing report file or one
     * that cannot be loaded is reported in a dialog before anything is filled.
     */
    public void runReportListado(final List<String[]> list, String[] dat) {
            // Copies the list into a final local that the anonymous data source below reads.
            final List<String[]> prod = list;
            try {
                URL master = this.getClass().getResource("/reportes/reportListadoExo2.jasper");
                System.out.println("master " + master);
                // A missing or unloadable report is reported to the user and the print is
                // abandoned.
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
                Map parametro = new HashMap();
                parametro.put("parameter1", dat[0]);
                parametro.put("parameter2", dat[1]);
                parametro.put("parameter3", dat[2]);
                
                JRDataSource data = new JRDataSource() {
                    // The index starts at -1 and next() increments it before comparing. The first
                    // record is index 0, and an empty list gives a report with no rows.
                    int inddet = -1;

                    @Override
                    public boolean next() throws JRException {
                        return ++inddet < prod.size();
                    }

                    @Override
                    public Object getFieldValue(JRField jrf) throws JRException {
                        // field1 to field5 read array positions 2 to 6 and field6 reads position
                        // 1. Position 0 is never read, and an unknown field name returns null.
                        Object value = null;
                        if ("field1".equals(jrf.getName())) {
                            value = prod.get(inddet)[2];
                        }
                        if ("field2".equals(jrf.getName())) {
                            value = prod.get(inddet)[3];
                        }
                        if ("field3".equals(jrf.getName())) {
                            value = prod.get(inddet)[4];
                        }
                        if ("field4".equals(jrf.getName())) {
                            value = prod.get(inddet)[5];
                        }
                        if ("field5".equals(jrf.getName())) {
                            value = prod.get(inddet)[6];
                        }
                        if ("field6".equals(jrf.getName())) {
                            value = prod.get(inddet)[1];
                        }                     
                        return value;
                    }
                };
                                
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                // false keeps the application running when the viewer closes. The modal exclusion
                // lets the viewer be used while this modal dialog is still open.
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("EMPRESA DEMO");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
                jviewer.setVisible(true);

            } catch (JRException j) {
                // A fill error is only printed to the console, and no viewer or message is shown
                // to the user.
                System.out.println("Mensaje de Error:" + j.getMessage());

            }
    }
}
