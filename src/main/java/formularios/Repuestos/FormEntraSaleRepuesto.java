/*
 * Shows the cash entries and exits stored in entrasale_repuestos in a grid for a date range, with
 * a running balance and a guarani total, and lets the user change or cancel single rows. Loading
 * is done by busGasto, which runs when the window opens, on each search, on each key released in
 * the description filter and on each radio button change. Handlers that change the database then
 * call btnBuscar.doClick(), so the grid and totals are rebuilt from the database rather than
 * patched in place. Other buttons open the entry/exit dialog, the cash count dialog and the PDF
 * export, or post a close-of-day transfer. The user code is held in the static usuario field,
 * which stays 0 until Login is called.
 */
package formularios.Repuestos;

import Controler.DAOCajchica;
import Controler.DAOCajchica1;
import Controler.DAOEntrasale;
import Controler.DAOIngresoEgreso;
import Controler.DAOPanControl;
import Controler.DAOUsuario;

import Model.CajchicaVO;
import Model.DetcajchicaVO;
import Model.EntrasaleVO;
import Model.Ingreso_egresoVO;
import Model.PanControlVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import View.FIngresoMontoCuota;

import formularios.AutorizarEmpleadoGerente;
import formularios.CambioDescEntraSale;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.DB;

/**
 * A modal dialog that implements InterfaceSeguridad, so whoever opens it passes the current user
 * in through Login.
 */
public class FormEntraSaleRepuesto extends JDialog implements InterfaceSeguridad{

    /**
     * Cash summary for the current user, read from DAOIngresoEgreso. Only the close-of-day handler
     * sets it, and it holds whatever that handler last read.
     */
    Ingreso_egresoVO ingcaja;

    /**
     * tabPopular must run after initComponents, because it installs the real model on the tabla
     * that initComponents creates.
     */
    public FormEntraSaleRepuesto(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        // Both dates default to today, so the first load when the window opens shows only today's
        // movements.
        txtFechafinal.setDate(new Date());
        txtFechainicial.setDate(new Date());
        // Column order is locked because the handlers read cells by fixed index: 0 is the id, 2
        // the description, 3 the income and 4 the expense.
        tabla.getTableHeader().setReorderingAllowed(false);
        // The CIERRE button starts hidden. While it is hidden, its close-of-day handler cannot be
        // reached by a click.
        btnconteo1.setVisible(false);
    }

    /**
     * Builds every control, places each one on jPanel1 at absolute pixel positions and connects
     * its listener to the matching handler method below.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel6 = new javax.swing.JLabel();
        txtCerrar = new javax.swing.JButton();
        jLabel9 = new javax.swing.JLabel();
        txtDolar = new javax.swing.JLabel();
        jButton4 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        buttonGroup1 = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        btnBuscar = new javax.swing.JButton();
        jLabel4 = new javax.swing.JLabel();
        // Both choosers use the dd/MM/yyyy pattern with an input mask. busGasto formats their
        // dates with the same pattern when it builds the SQL.
        txtFechainicial = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        txtFechafinal = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        jLabel8 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        txtDetalle = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jButton3 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jButton5 = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        txtGuarani = new javax.swing.JLabel();
        btnconteo = new javax.swing.JButton();
        rbActivo = new javax.swing.JRadioButton();
        rbAnulados = new javax.swing.JRadioButton();
        btnconteo1 = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();

        jLabel6.setText("jLabel6");

        txtCerrar.setText("Cerrar y cargar dia: ");
        txtCerrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCerrarActionPerformed(evt);
            }
        });

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel9.setText("TOTAL SALDO DOLAR:");

        txtDolar.setBackground(new java.awt.Color(153, 153, 255));
        txtDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtDolar.setOpaque(true);

        jButton4.setText("jButton4");

        jButton2.setText("ANULAR");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setBackground(new java.awt.Color(255, 255, 255));
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnBuscar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 30, 180, 40));

        jLabel4.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel4.setText("DESDE");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, -1, 10));
        jPanel1.add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 120, -1));
        txtFechainicial.setDate(new java.util.Date());
        ((JTextField) txtFechainicial.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar()=='\n'){
                    txtFechafinal.getDateEditor().getUiComponent().requestFocus();
                }
                botonGen(e);
            }});
        jPanel1.add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 50, 120, -1));
        txtFechafinal.setDate(new java.util.Date());
        ((JTextField) txtFechafinal.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if(e.getKeyChar()=='\n'){
                    txtCerrar.setText("Cerrar y cargar dia: " + new SimpleDateFormat("dd/MM/yyyy").format(txtFechafinal.getDate()));
                }
                botonGen(e);
            }});

        jLabel8.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel8.setText("HASTA");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 30, 40, -1));

        // This four-column placeholder model is replaced by modelo1 when the constructor calls
        // tabPopular.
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
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 110, 930, 440));

        txtDetalle.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        // keyReleased is used rather than keyPressed, so the text field already holds the typed
        // character when busGasto reads it. Each release runs a full query.
        txtDetalle.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDetalleKeyReleased(evt);
            }
        });
        jPanel1.add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 50, 420, -1));

        jLabel10.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel10.setText("FILTRO DESCRIPCION");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 30, 310, -1));

        jLabel2.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(0, 0, 153));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("DETALLE DE ENTRADA Y SALIDA - EFECTIVO");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 930, 20));

        jButton3.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Pin-green.png"))); // NOI18N
        jButton3.setText("ENTRADA DINERO");
        jButton3.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jButton3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton3.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 570, 161, 54));

        jButton1.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Pin-red.png"))); // NOI18N
        jButton1.setText("SALIDA DINERO");
        jButton1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jButton1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 570, 161, 54));

        jLabel1.setFont(new java.awt.Font("Roboto", 1, 12)); // NOI18N
        jLabel1.setText("TOTAL SALDO GUARANI:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(634, 560, 140, 20));

        jButton5.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_imprimir.png"))); // NOI18N
        jButton5.setText("IMPRIMIR");
        jButton5.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 590, 138, 30));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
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
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 590, 140, 30));

        txtGuarani.setBackground(new java.awt.Color(0, 255, 204));
        txtGuarani.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        txtGuarani.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtGuarani.setOpaque(true);
        jPanel1.add(txtGuarani, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 560, 140, 20));

        btnconteo.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnconteo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_efectivo.png"))); // NOI18N
        btnconteo.setText("CONTEO");
        btnconteo.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnconteo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnconteoActionPerformed(evt);
            }
        });
        jPanel1.add(btnconteo, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 590, 110, 30));

        // rbActivo and rbAnulados share buttonGroup1, so exactly one of them is selected. busGasto
        // checks only rbActivo to choose between es_borrado 0 and 1.
        buttonGroup1.add(rbActivo);
        rbActivo.setSelected(true);
        rbActivo.setText("ACTIVOS");
        rbActivo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbActivoActionPerformed(evt);
            }
        });
        jPanel1.add(rbActivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 80, -1));

        buttonGroup1.add(rbAnulados);
        rbAnulados.setText("ANULADOS");
        rbAnulados.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbAnuladosActionPerformed(evt);
            }
        });
        jPanel1.add(rbAnulados, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 80, 100, -1));

        btnconteo1.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnconteo1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_efectivo.png"))); // NOI18N
        btnconteo1.setText("CIERRE");
        btnconteo1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnconteo1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnconteo1ActionPerformed(evt);
            }
        });
        jPanel1.add(btnconteo1, new org.netbeans.lib.awtextra.AbsoluteConstraints(383, 590, 120, 30));

        jLabel3.setForeground(new java.awt.Color(255, 0, 0));
        jLabel3.setText("F8 - ANULAR");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 550, 200, -1));

        // The GroupLayout stretches jPanel1 to fill the whole content pane. All real placement is
        // done by the absolute layout inside jPanel1.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 639, Short.MAX_VALUE)
        );

        setSize(new java.awt.Dimension(944, 678));
        setLocationRelativeTo(null);
    }

    /**
     * A search only reloads the grid through busGasto, using the current dates, filter text and
     * radio choice.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        busGasto();
    }

    /**
     * Enter on the focused search button acts like a click. Other keys go on to botonGen.
     */
    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
        botonGen(evt);
    }

    /**
     * F1, F2 and F8 each act on the selected row and read it by column index, so a row must be
     * selected first. Each one that changes data then clicks btnBuscar to reload the grid.
     * botonGen runs last, so the general shortcuts also work from the grid.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            FIngresoMontoCuota f = new FIngresoMontoCuota(this, true);
            // show() blocks until the modal amount dialog closes. The amount is then read from its
            // static monto field, and a value above 0 means the user entered one.
            f.show();
            if (FIngresoMontoCuota.monto>0){
                String codigo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                // Columns 3 and 4 hold formatted text made by cambDecimal, so cambNumero parses
                // them back to numbers to tell which side of the movement the row uses.
                double debito=ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 3).toString());
                double credito=ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 4).toString());
                // The new amount replaces whichever side is non-zero. For example, a row showing
                // income 50.000 and expense 0, given 60000, gets es_debito=60000 and keeps
                // es_credito unchanged. If both sides were positive, both would be set to the new
                // amount.
                if (debito >0){
                    String anular = "UPDATE entrasale_repuestos SET es_debito="+FIngresoMontoCuota.monto+" WHERE es_id=" + codigo ;
                    ut.executeSQL(anular);
                }
                if(credito >0){
                    String anular = "UPDATE entrasale_repuestos SET es_credito="+FIngresoMontoCuota.monto+" WHERE es_id=" + codigo ;
                    ut.executeSQL(anular);
                }
                // The reload recomputes the running balance column and the guarani total with the
                // new amount.
                btnBuscar.doClick();
            }
        }

        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            // The description dialog is filled with the row's current description through its
            // static txtMonto field before it is shown.
            CambioDescEntraSale f = new CambioDescEntraSale(this, true);
            String detalle = tabla.getValueAt(tabla.getSelectedRow(), 2).toString();
            CambioDescEntraSale.txtMonto.setText(detalle);
            f.show();
            // An empty result means nothing is changed. Otherwise single quotes are doubled, so
            // the text stays one SQL string literal.
            if (CambioDescEntraSale.monto.length() > 0) {
                String codigo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                String anular = "UPDATE entrasale_repuestos SET es_descripcion='"+CambioDescEntraSale.monto.replace("'", "''")+"' WHERE es_id=" + codigo ;
                ut.executeSQL(anular);
                btnBuscar.doClick();
            }
        }

        if (evt.getKeyCode() == KeyEvent.VK_F8) {
            // Cancelling with F8 needs approval in the authorization dialog, and its static estado
            // flag decides the outcome. When it is true, es_borrado is set to '1', so the row
            // leaves the ACTIVOS view and appears under ANULADOS after the reload.
            AutorizarEmpleadoGerente d = new AutorizarEmpleadoGerente(null, true);
            d.show();
            System.out.println("->> " + AutorizarEmpleadoGerente.estado);
            if(AutorizarEmpleadoGerente.estado){
                String codigo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                String anular = "UPDATE entrasale_repuestos SET es_borrado='1' WHERE es_id=" + codigo ;
                ut.executeSQL(anular);
                JOptionPane.showMessageDialog(null, "Anulado con Exito!!!");
                btnBuscar.doClick();
            }else{
                JOptionPane.showMessageDialog(null, "NO.");
            }
        }

        botonGen(evt);
    }

    /**
     * Enter on the focused exit button closes the dialog through its click handler.
     */
    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Runs after the constructor, once the window is on screen. Focus goes to the start date and
     * busGasto fills the grid with today's active movements.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        txtFechainicial.getDateEditor().getUiComponent().requestFocus();
        DAOPanControl.busca();
        carUsuario(usuario);
        busGasto();
    }

    public static List<DetcajchicaVO> liscajchica = new ArrayList<>();
    public static List<DetcajchicaVO> liscajchicachapa = new ArrayList<>();
    public static List<String[]> lissCHAPA = new ArrayList<>();
    public static List<String[]> lissCAJA = new ArrayList<>();

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launcher. Closing the window ends the JVM, and usuario stays at its default
        // of 0 because Login is never called here.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormEntraSaleRepuesto dialog = new FormEntraSaleRepuesto(null, true);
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
     * btnBuscar is static, so each new dialog overwrites it in initComponents. Every doClick in
     * this class goes through this field.
     */
    public static JButton btnBuscar ;
    private JButton btnSalir;
    private JButton btnconteo;
    private javax.swing.JButton btnconteo1;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JRadioButton rbActivo;
    private javax.swing.JRadioButton rbAnulados;
    private javax.swing.JTable tabla;
    /**
     * Static like btnBuscar, so it refers to the button of the most recently built dialog.
     */
    public static javax.swing.JButton txtCerrar;
    private javax.swing.JTextField txtDetalle;
    private javax.swing.JLabel txtDolar;
    /**
     * The date choosers are static and are reassigned by each new instance. busGasto reads them
     * when it builds the date range.
     */
    public static com.toedter.calendar.JDateChooser txtFechafinal;
    public static com.toedter.calendar.JDateChooser txtFechainicial;
    private javax.swing.JLabel txtGuarani;

    private void txtCerrarActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Opens the entry/exit dialog in mode 2, which matches the SALIDA DINERO button. pasarDatos is
     * static and is called before show so the dialog already has its mode when it appears.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        EntradaosalidaRepuesto dialog = new EntradaosalidaRepuesto(null, true);
        EntradaosalidaRepuesto.pasarDatos(2);
        dialog.show();
    }

    private void txtDetalleKeyReleased(java.awt.event.KeyEvent evt) {
        busGasto();
    }

    /**
     * Export runs only when the grid has at least one row. The grid is exported as it stands, with
     * the current filters and the running balance or cancellation reason in column 5.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        if (tabla.getRowCount() > 0) {
            ut.exportarTablaAPDF(tabla, this, "DETALLE DE ENTRADA Y SALIDA - EFECTIVO REPUESTO");
        }
    }

    /**
     * Asks for confirmation with DialogoAviso and continues only on RET_OK. It then marks the
     * selected row with es_borrado=1 and reloads, which moves the row to the ANULADOS view.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        DialogoAviso d = new DialogoAviso(this, true, "¿Desea anular?");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            String codigo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
            String anular = "UPDATE entrasale_repuestos SET es_borrado=1 WHERE es_id=" + codigo;
            System.out.println(anular);
            ut.executeSQL(anular);
            btnBuscar.doClick();
        }
    }

    /**
     * Opens the entry/exit dialog in mode 1, which matches the ENTRADA DINERO button.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        EntradaosalidaRepuesto dialog = new EntradaosalidaRepuesto(null, true);
        EntradaosalidaRepuesto.pasarDatos(1);
        dialog.show();
    }

    /**
     * The count dialog gets the current user code and the UsuarioVO loaded in Login through its
     * own Login method before it is shown.
     */
    private void btnconteoActionPerformed(java.awt.event.ActionEvent evt) {
        FormConteoDineroRepuestos ad=new FormConteoDineroRepuestos(null, true);
        ad.Login(usuario, true,usuvo);
        ad.show();
    }

    private void rbActivoActionPerformed(java.awt.event.ActionEvent evt) {
        busGasto();
    }

    private void rbAnuladosActionPerformed(java.awt.event.ActionEvent evt) {
        busGasto();
    }

    /**
     * On YES, reads the current user's guarani cash and, only when it is above 0, posts a matching
     * pair of rows. The first is an exit (credit) dated today that names the next working day. The
     * second is an entry (debit) labelled CAJA CHICA, dated that next working day at 07:00:00. For
     * example, 1.500.000 closed on a Saturday gives a credit of 1.500.000 today and a debit of
     * 1.500.000 dated the following Monday.
     */
    private void btnconteo1ActionPerformed(java.awt.event.ActionEvent evt) {
        int opcion = JOptionPane.showConfirmDialog(null, "¿Desea cerrar caja?","Confirmación", JOptionPane.YES_NO_OPTION);
        if (opcion == JOptionPane.YES_OPTION)
        {
            ingcaja = DAOIngresoEgreso.consultarCajaRepuesto(usuario);
            double guarani=0;
            // Only the guarani amount is moved, and es_moneda is set to 1 for both rows.
            guarani=ingcaja.getIngreso_guaranies();

            if (guarani>0){
                //generar el salida
                EntrasaleVO entrasale_repuestos = new EntrasaleVO();
                entrasale_repuestos.setEs_descripcion("ENVIO DE DINERO PARA EL DIA : "+fechaSiguiente());
                entrasale_repuestos.setEs_moneda(1);
                entrasale_repuestos.setEs_debito(0.0);
                entrasale_repuestos.setEs_credito(guarani);
                entrasale_repuestos.setEs_pc(ut.nombrePC());
                entrasale_repuestos.setEs_fecha(ut.fechaActual());
                entrasale_repuestos.setEs_borrado(0);
                entrasale_repuestos.setEs_hora(ut.getHora());
                entrasale_repuestos.setEs_venta(0);
                entrasale_repuestos.setEs_usuario(usuario);
                entrasale_repuestos.setEs_cierre(0);
                // The entry row is written only if the exit row was inserted, so a failed first
                // insert leaves no unmatched entry.
                if(DAOEntrasale.insertRepuestoCierre(entrasale_repuestos)){
                    //generar el ingreso
                    String fecha=fechaSiguiente();
                    // The same EntrasaleVO object is reused for the second row. Every field is set
                    // again, so nothing from the exit row carries over except what is set here.
                    entrasale_repuestos.setEs_descripcion("CAJA CHICA");
                    entrasale_repuestos.setEs_moneda(1);
                    entrasale_repuestos.setEs_debito(guarani);
                    entrasale_repuestos.setEs_credito(0.0);
                    entrasale_repuestos.setEs_pc(ut.nombrePC());
                    entrasale_repuestos.setEs_fecha(fecha);
                    entrasale_repuestos.setEs_borrado(0);
                    entrasale_repuestos.setEs_hora("07:00:00");
                    entrasale_repuestos.setEs_venta(0);
                    entrasale_repuestos.setEs_usuario(usuario);
                    entrasale_repuestos.setEs_cierre(0);
                    DAOEntrasale.insertRepuestoCierre(entrasale_repuestos);
                }
            }
        }
    }

    /**
     * Returns tomorrow's date, moved on to Monday when tomorrow is a Sunday. A Friday gives
     * Saturday, because Saturdays are kept, and a Saturday gives Monday. The date is formatted by
     * ut.dataString.
     */
    private String fechaSiguiente(){
        Calendar calendar = Calendar.getInstance();
        System.out.println("Fecha actual: " + calendar.getTime());
        // Agregar un día
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        // Verificar si es domingo
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            // Agregar otro día para obtener el lunes
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return ut.dataString(calendar.getTime());
    }

    private void carCabecera(double total) {
        CajchicaVO cajchica = new CajchicaVO();

        cajchica.setCodigo(DAOCajchica.ultCod() + 1);
        cajchica.setCaja(ut.nombrePC());
        cajchica.setFecha(ut.fechaActual());
        cajchica.setHora(ut.getHora());
        cajchica.setTotal(total);
        cajchica.setTotacomulado(total);
        cajchica.setUsuario(usuario);
        cajchica.setCerrado(0);
        cajchica.setObservacion("INICIO DE CAJA AUTOMATICO");
        UsuarioVO usua = DAOUsuario.buscaUsuaxcod(usuario);
        cajchica.setResponsable(usua.getLogin());
        cajchica.setCaj_deposito(conf.getPc_deposito());

        if (DAOCajchica.alta(cajchica)) {
            for (DetcajchicaVO sto : liscajchica) {
                sto.setCodigo(cajchica.getCodigo());
                DAOCajchica.altadet(sto);
            }
        }
    }

    private void carCabecera2(double total) {
        CajchicaVO cajchica = new CajchicaVO();

        cajchica.setCodigo(DAOCajchica1.ultCod() + 1);
        cajchica.setCaja(ut.nombrePC());
        cajchica.setFecha(ut.fechaActual());
        cajchica.setHora(ut.getHora());
        cajchica.setTotal(total);
        cajchica.setTotacomulado(total);
        cajchica.setUsuario(usuario);
        cajchica.setCerrado(0);
        cajchica.setObservacion("INICIO DE CAJA AUTOMATICO");
        UsuarioVO usua = DAOUsuario.buscaUsuaxcod(usuario);
        cajchica.setResponsable(usua.getLogin());
        cajchica.setCaj_deposito(conf.getPc_deposito());

        if (DAOCajchica1.alta(cajchica)) {
            System.out.println("liscajchicachapa.size()" + liscajchicachapa.size());
            for (DetcajchicaVO sto : liscajchicachapa) {
                sto.setCodigo(cajchica.getCodigo());
                DAOCajchica1.altadet(sto);
            }
        }
    }

    /**
     * Returns the highest iec_operacion in ingresoegreso_cierre. The result is 0 when the query
     * returns no row or the query fails, since exceptions are only printed, and also when MAX is
     * NULL on an empty table, because getInt reads SQL NULL as 0.
     */
    public static int maxOperacion() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(iec_operacion) as cod FROM ingresoegreso_cierre";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Backs the grid. tabPopular gives it the six columns and busGasto refills it.
     */
    private TableModel modelo1 = new TableModel();
    private utGen ut = new utGen();
    private double totalguarani;
    private double totaldolar;
    /**
     * Static user code, 0 by default. Login sets it, and the count dialog and the close-of-day
     * rows use it.
     */
    public static int usuario = 0;
    private UsuarioVO usuvo;
    /**
     * Loaded once when the class is initialized, from DAOPanControl.busca(). Every instance shares
     * it.
     */
    public static PanControlVO conf = DAOPanControl.busca();
    private List<String[]> lisImp;

    /**
     * Sets up the six columns that the handlers read by index. Column 5 is SALDO by default, and
     * busGasto relabels it when cancelled rows are shown.
     */
    private void tabPopular() {
        tabla.setModel(modelo1);
        String[] col = new String[6];
        col[0] = "CODIGO";
        col[1] = "FECHA";
        col[2] = "MOVIMIENTO";
        col[3] = "INGRESO";
        col[4] = "EGRESO";
        col[5] = "SALDO";
        // A null data vector starts the model with the given headers and no rows.
        modelo1.setDataVector((Object[][]) null, col);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(140);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100);
    }

    private double montoSaldo(String fecha) {
        String sql;
        double volver = 0d;
        try {
            DB.conecta();
            sql = "SELECT sum(es_debito) - sum(es_credito) as saldo";
            sql = sql.concat(" FROM entrasale_repuestos where es_borrado = 0 and to_date(es_fecha, 'dd/MM/yyyy') < '"
                    + fecha + "' ");

            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getDouble("saldo");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return volver;
    }

    /**
     * Reloads the grid from entrasale_repuestos for the chosen date range, active or cancelled
     * state and description filter, and recalculates the guarani total. It runs on every key released
     * in the filter box, on each radio button change and on every search.
     */
    private void busGasto() {
        totalguarani = 0d;
        totaldolar = 0d;
        String sql;
        lisImp= new ArrayList<>();
        // Rows are removed from the last index down to 0, so each removal leaves the indexes still
        // to be removed unchanged.
        for (int i = modelo1.getRowCount() - 1; i >= 0; i--) {
            modelo1.removeRow(i);
        }
        // Column 5 shows the running balance for active rows and the cancellation reason for
        // cancelled rows. The header is repainted, because changing the header value alone does
        // not redraw it.
        if (rbActivo.isSelected()) {
            tabla.getColumnModel().getColumn(5).setHeaderValue("SALDO");
            tabla.getTableHeader().repaint();
        } else {
            tabla.getColumnModel().getColumn(5).setHeaderValue("MOTIVO ANULACION");
            tabla.getTableHeader().repaint();
        }

        // es_borrado selects active rows (0) or cancelled rows (1), according to the radio
        // buttons.
        sql="SELECT es_id, es_origen, es_descripcion, es_moneda, es_debito, es_credito, "
                + " es_pc, es_fecha, es_hora, es_motivoanulacion FROM entrasale_repuestos where es_borrado = "+(rbActivo.isSelected()?0:1);

        // es_fecha is stored as dd/mm/yyyy text, so both sides go through to_date to compare them
        // as dates. BETWEEN includes both ends, so 01/03/yyyy to 05/03/yyyy returns rows from the
        // 1st and from the 5th.
        sql += " and to_date(es_fecha,'dd/mm/yyyy')  between to_date('"
                    + new SimpleDateFormat("dd/MM/yyyy").format(txtFechainicial.getDate()) + "','dd/mm/yyyy') and to_date('"
                    + new SimpleDateFormat("dd/MM/yyyy").format(txtFechafinal.getDate()) + "','dd/mm/yyyy')";
        // ilike matches the filter text anywhere in the description, ignoring case. Single quotes
        // are doubled, so the text stays inside the literal.
        if (txtDetalle.getText().length()>0) {
                sql +=(" and es_descripcion ilike '%"
                            + txtDetalle.getText().replace("'", "''") + "%'");
        }
        // Ordering by es_id fixes the order in which the running balance accumulates.
        sql += " ORDER BY es_id" ;

        System.out.println(sql);
        // The balance starts at 0 for each search and adds up only the rows in the range, with no
        // opening balance from earlier dates. For example, income 100000, then expense 30000, then
        // income 50000 show balances of 100000, 70000 and 120000, and txtGuarani shows 120000.
        double saldo = 0;
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            double saldog = 0;
            while (DB.resultset.next()) {

                double ingreso = DB.resultset.getDouble("es_debito");
                double egreso = DB.resultset.getDouble("es_credito");
                String motivoanulacion = DB.resultset.getString("es_motivoanulacion");
                
                // Only positive values change the balance, so zero or negative amounts in either
                // column leave it as it is.
                if (ingreso > 0) {
                    saldo += ingreso;
                }
                if (egreso > 0) {
                    saldo -= egreso;
                }

                // Column 1 joins the stored date and time text. Amounts are formatted with
                // cambDecimal, which is why tablaKeyPressed parses them back with cambNumero.
                String[] dat = {
                DB.resultset.getInt("es_id") + "",
                DB.resultset.getString("es_fecha") + " " + DB.resultset.getString("es_hora"),
                DB.resultset.getString("es_descripcion"),
                ut.cambDecimal(ingreso),
                ut.cambDecimal(egreso), rbActivo.isSelected() ? ut.cambDecimal(saldo) : motivoanulacion};
                modelo1.addRow(dat);
            }
            // The label shows the final balance of the listed rows. In the ANULADOS view that is
            // the net of the cancelled rows, even though their grid column shows the reason
            // instead. If the query fails, the stack trace is printed, the rows added so far stay
            // in the grid and the label is not updated.
            txtGuarani.setText(ut.cambDecimal(saldo));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only the code argument is used. It is stored in the static usuario field, and the UsuarioVO
     * is loaded again by that code, so the login flag and the passed UsuarioVO are not read.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua){
        usuario=usuarios;
        usuvo = DAOUsuario.buscaUsuaxcod(usuario);
    }

    /**
     * Shared shortcuts called from every key handler: F11 and Escape both close through btnSalir,
     * and F3 searches again through btnBuscar.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnBuscar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
        
    }
    private void carUsuario(int codigo) {
    }
}
