/*
 * Builds a schedule of promissory-note instalments for one credit in a modal Swing dialog and
 * writes it to the pagaregenerado table. The constructor empties the shared static table model.
 * inicializar then pre-fills the note data, the co-debtor details and the due date of the credit's
 * last quota from the database. The user enters a quota count, a start date and the days between
 * quotas; GENERAR runs cargaCuotas, which fills the table with equal shares of the saldo field,
 * and a double click or the F key on a row changes one amount or date. Guardar checks every row
 * with filaValida, deletes earlier rows for the credit and inserts one row per quota. Several
 * widgets and the table model are static, so pasarDatos reaches whichever dialog was built last,
 * and Login must run before saving so the user id is set.
 */
package formularios.PreVentas;

import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOPagare;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.DepstockVO;
import Model.InteresVO;
import Model.PagareVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.TransporteVO;
import Model.UsuarioVO;
import Model.VehiculoVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.NtoLetras;
import Util.TableModel;
import Util.utGen;

import View.FIngresoFecha;
import View.FIngresoMontoCuota;

import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

import jdbc.CadConexion;
import jdbc.DB;

/**
 * Implements InterfaceClientes through buscaCliente, which fills the co-debtor fields from a
 * cedula, and InterfaceSeguridad through Login, which stores the acting user id and UsuarioVO that
 * saving and client creation read.
 */
public class FormGenerarPagare extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad{
 
    /**
     * Creates new form FormGenerarPagare
     */
    public FormGenerarPagare(javax.swing.JDialog parent, boolean modal, int numventa) {
        super(parent, modal);
        initComponents();
        // table() must follow initComponents, because it attaches the shared model to tablaCuota,
        // and tablaCuota only exists once initComponents has run.
        table();
        txtNumcuota.setText("0");
        jTextFieldDiasCuotas.setText("0");
        
        // modeloCuota is static and shared by every instance, so rows left by an earlier dialog
        // would otherwise show up here. Counting down keeps each remaining index valid while rows
        // are removed.
        for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
            modeloCuota.removeRow(i);
        }
        
        // The constructor parameter carries the credit number. numcredito keys the lookups in
        // inicializar and fechaVpagare, the delete of earlier rows and every insert in
        // btnGuardarActionPerformed.
        numcredito = numventa;                
        // Runs last because it needs numcredito set and every text field built.
        inicializar();
    }
    
    /**
     * Static, so it writes into the total and saldo fields of the most recently constructed
     * dialog; those static fields are only assigned in initComponents, so a dialog must exist
     * first. The saldo written here is what GENERAR divides among the quotas and what manual
     * amount edits are balanced against.
     */
    public static void pasarDatos(String total, String saldo){               
        txtTotalventa.setText(total);
        txtSaldo.setText(saldo);
    }

    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jButton1 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        cascada = new javax.swing.JTabbedPane();
        jPanel5 = new javax.swing.JPanel();
        jPanel6 = new javax.swing.JPanel();
        // Every component from here down to the panel layout is created inside this try block,
        // along with the window and panel listeners.
        try {
            // The mask lets the due-date field hold only digits, laid out two, two and four around
            // slashes, which matches the dd/MM/yyyy text used across this dialog.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtVencimiento = new javax.swing.JFormattedTextField(mascara);
            jLabel3 = new javax.swing.JLabel();
            jLabel4 = new javax.swing.JLabel();
            txtInteres = new javax.swing.JTextField();
            jLabel6 = new javax.swing.JLabel();
            txtNrofactura = new javax.swing.JTextField();
            jLabel7 = new javax.swing.JLabel();
            txtConyuge = new javax.swing.JTextField();
            txtCiconyuge = new javax.swing.JTextField();
            jLabel8 = new javax.swing.JLabel();
            txtCodeudor = new javax.swing.JTextField();
            btnVercli = new javax.swing.JButton();
            txtCicodeudor = new javax.swing.JTextField();
            jLabel5 = new javax.swing.JLabel();
            txtTelcoconyuge = new javax.swing.JTextField();
            jLabel12 = new javax.swing.JLabel();
            jLabel13 = new javax.swing.JLabel();
            txtTelCodeudor = new javax.swing.JTextField();
            txtCodireccion = new javax.swing.JTextField();
            jLabel11 = new javax.swing.JLabel();
            jLabel9 = new javax.swing.JLabel();
            txtCicoconyuge = new javax.swing.JTextField();
            txtCoconyuge = new javax.swing.JTextField();
            jButton3 = new javax.swing.JButton();
            jLabel16 = new javax.swing.JLabel();
            txtNumcuota = new javax.swing.JTextField();
            // The chooser shows and parses dates as dd/MM/yyyy under a digit mask, which is the
            // same pattern that jButtonGenerarActionPerformed and cargaCuotas use to format its
            // date.
            txtFecha1 = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####",' ');
            jLabel17 = new javax.swing.JLabel();
            jLabel18 = new javax.swing.JLabel();
            jTextFieldDiasCuotas = new javax.swing.JTextField();
            jButtonGenerar = new javax.swing.JButton();
            jScrollPane4 = new javax.swing.JScrollPane();
            tablaCuota = new javax.swing.JTable();
            jLabel19 = new javax.swing.JLabel();
            txtTotalventa = new javax.swing.JTextField();
            txtSaldo = new javax.swing.JTextField();
            jLabel20 = new javax.swing.JLabel();
            jLabel2 = new javax.swing.JLabel();
            jButton2 = new javax.swing.JButton();
            jButton4 = new javax.swing.JButton();
            btnGuardar = new javax.swing.JButton();

            jButton1.setText("jButton1");

            // Closing the window disposes the dialog without writing anything; only Guardar stores
            // rows.
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            // When the window opens, focus goes to the quota count, where keyboard entry starts.
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jLabel1.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
            jLabel1.setHorizontalAlignment(0);
            jLabel1.setText("GENERAR PAGARES");
            getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 580, -1));

            jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            // When the tab panel gains focus, focus moves on to the due-date field of the note
            // detail panel.
            jPanel5.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    jPanel5FocusGained(evt);
                }
            });
            jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        } catch (Exception e) {
        }

        
        txtVencimiento.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtVencimiento.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtVencimientoKeyPressed(evt);
            }
        });

        jLabel3.setText("FECHA DE VENCIMIENTO");

        jLabel4.setText("INTERES POR MORA DE PAGARE");

        txtInteres.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Starts at 0, and txtInteresFocusLost puts the 0 back if the field is left empty, so the
        // field never stays blank.
        txtInteres.setText("0");
        txtInteres.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtInteresFocusLost(evt);
            }
        });
        txtInteres.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtInteresKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtInteresKeyTyped(evt);
            }
        });

        jLabel6.setText("NRO. FACTURA");

        txtNrofactura.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtNrofactura.setText("0");
        // Selecting all on focus lets typing replace the default 0 instead of adding to it.
        txtNrofactura.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNrofacturaFocusGained(evt);
            }
        });
        txtNrofactura.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNrofacturaKeyPressed(evt);
            }
        });

        jLabel7.setText("CONYUGE");

        txtConyuge.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtConyugeKeyPressed(evt);
            }
        });

        // The cedula fields start at 0, and each has a focus-lost handler that restores 0 when the
        // field is emptied, so a zero cedula stands for "none" throughout.
        txtCiconyuge.setText("0");
        txtCiconyuge.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCiconyugeFocusLost(evt);
            }
        });
        txtCiconyuge.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCiconyugeKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCiconyugeKeyTyped(evt);
            }
        });

        jLabel8.setText("C.I.");

        txtCodeudor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodeudorKeyPressed(evt);
            }
        });

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnVercli.setText("F3 VER");
        // Opens the client search dialog; the F3 label on the button is only text, because no F3
        // key binding is set up in this class.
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

        txtCicodeudor.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCicodeudor.setText("0");
        txtCicodeudor.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCicodeudorFocusLost(evt);
            }
        });
        txtCicodeudor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCicodeudorKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCicodeudorKeyTyped(evt);
            }
        });

        jLabel5.setText("CODEUDOR");

        jLabel12.setText("TELEFONO 2");

        jLabel13.setText("TELEFONO 1");

        jLabel11.setText("DIRECCION");

        jLabel9.setText("CONYUGE");

        txtCicoconyuge.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCicoconyuge.setText("0");
        txtCicoconyuge.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCicoconyugeFocusLost(evt);
            }
        });
        txtCicoconyuge.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCicoconyugeKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCicoconyugeKeyTyped(evt);
            }
        });

        txtCoconyuge.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCoconyugeKeyPressed(evt);
            }
        });

        jButton3.setText("IMPRIMIR Y GUARDAR");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        // GroupLayout arranges the note detail fields in rows: due date; late interest and invoice
        // number; spouse and cedula; co-debtor cedula, search button and name; and the co-debtor's
        // spouse, address and two phones. Each label is followed by its field, with fixed gaps and
        // widths.
        javax.swing.GroupLayout jPanel6Layout = new javax.swing.GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addComponent(jLabel3)
                        .addGap(59, 59, 59)
                        .addComponent(txtVencimiento, javax.swing.GroupLayout.PREFERRED_SIZE, 123, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addComponent(jLabel4)
                        .addGap(72, 72, 72)
                        .addComponent(txtInteres, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(30, 30, 30)
                        .addComponent(jLabel6)
                        .addGap(14, 14, 14)
                        .addComponent(txtNrofactura, javax.swing.GroupLayout.PREFERRED_SIZE, 180, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addComponent(jLabel7)
                        .addGap(82, 82, 82)
                        .addComponent(txtConyuge, javax.swing.GroupLayout.PREFERRED_SIZE, 360, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(20, 20, 20)
                        .addComponent(jLabel8)
                        .addGap(11, 11, 11)
                        .addComponent(txtCiconyuge, javax.swing.GroupLayout.PREFERRED_SIZE, 210, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel6Layout.createSequentialGroup()
                                .addComponent(jLabel9)
                                .addGap(82, 82, 82)
                                .addComponent(txtCicoconyuge, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(20, 20, 20)
                                .addComponent(txtCoconyuge, javax.swing.GroupLayout.PREFERRED_SIZE, 470, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel6Layout.createSequentialGroup()
                                .addComponent(jLabel11)
                                .addGap(73, 73, 73)
                                .addComponent(txtCodireccion, javax.swing.GroupLayout.PREFERRED_SIZE, 620, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel6Layout.createSequentialGroup()
                                .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel6Layout.createSequentialGroup()
                                        .addComponent(jLabel13)
                                        .addGap(69, 69, 69)
                                        .addComponent(txtTelCodeudor, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addGroup(jPanel6Layout.createSequentialGroup()
                                        .addComponent(jLabel12)
                                        .addGap(69, 69, 69)
                                        .addComponent(txtTelcoconyuge, javax.swing.GroupLayout.PREFERRED_SIZE, 120, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addGap(176, 176, 176)
                                .addComponent(jButton3, javax.swing.GroupLayout.PREFERRED_SIZE, 160, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel5)
                        .addGap(73, 73, 73)
                        .addComponent(txtCicodeudor, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(20, 20, 20)
                        .addComponent(btnVercli, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(40, 40, 40)
                        .addComponent(txtCodeudor, javax.swing.GroupLayout.PREFERRED_SIZE, 360, javax.swing.GroupLayout.PREFERRED_SIZE))))
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel3)
                    .addComponent(txtVencimiento, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel4)
                    .addComponent(txtInteres, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel6)
                    .addComponent(txtNrofactura, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10)
                .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel7)
                    .addComponent(txtConyuge, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel8)
                    .addComponent(txtCiconyuge, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel5)
                            .addComponent(txtCicodeudor, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(btnVercli, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtCodeudor, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addGap(18, 18, 18)
                        .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel9)
                            .addComponent(txtCicoconyuge, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtCoconyuge, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGap(10, 10, 10)
                        .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel11)
                            .addComponent(txtCodireccion, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel6Layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel13)
                                    .addComponent(txtTelCodeudor, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(10, 10, 10)
                                .addGroup(jPanel6Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel12)
                                    .addComponent(txtTelcoconyuge, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGroup(jPanel6Layout.createSequentialGroup()
                                .addGap(18, 18, 18)
                                .addComponent(jButton3)))))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // AbsoluteLayout takes an explicit height as given, and only -1 means preferred size. With
        // a height of 0 this panel gets no vertical room inside the tab, even though inicializar
        // and the co-debtor lookups still fill its fields.
        jPanel5.add(jPanel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 10, 730, 0));

        jLabel16.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel16.setText("CANTIDAD DE CUOTAS");
        jPanel5.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        // The quota count starts at 0. GENERAR does nothing until the count is above zero.
        txtNumcuota.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtNumcuota.setText("0");
        txtNumcuota.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNumcuotaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtNumcuotaFocusLost(evt);
            }
        });
        txtNumcuota.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumcuotaKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNumcuotaKeyTyped(evt);
            }
        });
        // The quota controls share one row: count at x 10, start date at 150, days between quotas
        // at 300 and the GENERAR button at 430.
        jPanel5.add(txtNumcuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 120, -1));
        
        txtFecha1.setMinSelectableDate(new java.util.Date(-62135751502000L));
        // The start date defaults to one month after today. Calendar.add rolls December into
        // January of the next year and clamps a day that doesn't exist, so 31 January becomes the
        // last day of February.
        Calendar fec = Calendar.getInstance();
        fec.setTime(new Date());
        fec.add(Calendar.MONTH, 1);
        txtFecha1.setDate(fec.getTime());
        jPanel5.add(txtFecha1, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 30, 135, -1));
        ((JTextField)txtFecha1.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter(){

            // The listener sits on the chooser's inner text editor, because that is the component
            // that has focus and receives the keys while the user types a date.
            public void keyPressed(KeyEvent e) {
                // Enter has the key char newline, so this moves focus to the days-between-quotas
                // field, the next step of the keyboard flow.
                if(e.getKeyChar() == '\n'){
                    jTextFieldDiasCuotas.requestFocus();
                }
                botonGen(e);
            }
            
        });

        jLabel17.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel17.setText("FECHA DE INCIO DE PAG.");
        jPanel5.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 10, 140, -1));

        jLabel18.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel18.setText("DIAS ENTRE CUOTAS");
        jPanel5.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 10, -1, -1));

        jTextFieldDiasCuotas.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextFieldDiasCuotas.setText("0");
        // Like the count, the days value starts at 0 and must be above zero before GENERAR builds
        // any row.
        jTextFieldDiasCuotas.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextFieldDiasCuotasFocusGained(evt);
            }
        });
        jTextFieldDiasCuotas.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldDiasCuotasKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextFieldDiasCuotasKeyTyped(evt);
            }
        });
        jPanel5.add(jTextFieldDiasCuotas, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 30, 120, -1));

        jButtonGenerar.setText("GENERAR");
        jButtonGenerar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonGenerarActionPerformed(evt);
            }
        });
        // Enter on the focused GENERAR button is routed to doClick in jButtonGenerarKeyPressed, so
        // the whole entry flow works without a mouse.
        jButtonGenerar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jButtonGenerarKeyPressed(evt);
            }
        });
        jPanel5.add(jButtonGenerar, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 30, 120, -1));

        // This four-row placeholder model is replaced in the constructor by table(), which
        // installs the shared modeloCuota.
        tablaCuota.setModel(new javax.swing.table.DefaultTableModel(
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
        // A double click on a row opens the manual amount editor, tablaCuotaMouseClicked.
        tablaCuota.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaCuotaMouseClicked(evt);
            }
        });
        // The F key on a selected row opens the date editor, tablaCuotaKeyPressed.
        tablaCuota.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaCuotaKeyPressed(evt);
            }
        });
        jScrollPane4.setViewportView(tablaCuota);

        jPanel5.add(jScrollPane4, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 60, 400, 120));

        jLabel19.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel19.setText("TOTAL VENTA");
        jPanel5.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 120, 20));

        // Total and saldo can't be edited. They change only through pasarDatos or buscNumcred, and
        // Guardar and Cancelar reset them to 0.
        txtTotalventa.setEditable(false);
        txtTotalventa.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtTotalventa.setText("0");
        jPanel5.add(txtTotalventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 120, 20));

        txtSaldo.setEditable(false);
        txtSaldo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtSaldo.setText("0");
        jPanel5.add(txtSaldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, 120, 20));

        jLabel20.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel20.setText("SALDO");
        jPanel5.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 120, 20));

        // The red hint tells the user the two row edits: F for date and double click for amount.
        jLabel2.setForeground(new java.awt.Color(255, 0, 0));
        jLabel2.setText("Cambio de fecha: F  -- Cambio de monto: Doble click ");
        jPanel5.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 190, 400, -1));

        // The quota controls live on the single PAGARE tab, and the tab pane sits inside jPanel4
        // above the bottom buttons.
        cascada.addTab("PAGARE", jPanel5);

        jPanel4.add(cascada, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 570, 240));

        // SALIR, Cancelar and Guardar are laid out right to left along the bottom of jPanel4 at y
        // 260.
        jButton2.setText("SALIR");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel4.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 260, 140, -1));

        jButton4.setText("Cancelar");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel4.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 260, 130, -1));

        btnGuardar.setText("Guardar");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        jPanel4.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 260, 130, -1));

        getContentPane().add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 590, 300));

        // Fixed window size, centred on the screen by setLocationRelativeTo with a null argument.
        setSize(new java.awt.Dimension(620, 389));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Enter moves on to the late-interest field; from there the keyboard chain runs on to the
     * invoice number, spouse and co-debtor fields.
     */
    private void txtVencimientoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtVencimientoKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            this.txtInteres.requestFocus();
        }
        this.botonGen(evt);
    }//GEN-LAST:event_txtVencimientoKeyPressed

    /**
     * Each keyTyped handler on a numeric field hands the event to ut.soloEnteros, so that helper
     * decides which typed characters are kept.
     */
    private void txtInteresKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtInteresKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtInteresKeyTyped

    /**
     * Restores 0 when the field is emptied, so that later readers always get a number and never an
     * empty string.
     */
    private void txtInteresFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtInteresFocusLost
        if(this.txtInteres.getText().length() == 0) this.txtInteres.setText("0");
    }//GEN-LAST:event_txtInteresFocusLost

    /**
     * Keyboard chain: interest goes to invoice number, then spouse, spouse cedula, co-debtor name
     * and co-debtor cedula.
     */
    private void txtInteresKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtInteresKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            this.txtNrofactura.requestFocus();
        }
    }//GEN-LAST:event_txtInteresKeyPressed

    /**
     * Enter hands focus to the spouse cedula field, the next stop in the chain.
     */
    private void txtConyugeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtConyugeKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtCiconyuge.requestFocus();
        }
    }//GEN-LAST:event_txtConyugeKeyPressed

    /**
     * Enter moves from the spouse cedula to the co-debtor name field.
     */
    private void txtCiconyugeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCiconyugeKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            this.txtCodeudor.requestFocus();
        }
    }//GEN-LAST:event_txtCiconyugeKeyPressed

    /**
     * Enter moves from the co-debtor name to the co-debtor cedula, where the lookup happens.
     */
    private void txtCodeudorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodeudorKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            this.txtCicodeudor.requestFocus();
        }
    }//GEN-LAST:event_txtCodeudorKeyPressed

    private void txtCicodeudorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCicodeudorKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            // An empty or zero cedula counts as no client. The side fields are reset, but the
            // co-debtor name field is left as it was.
            if (this.txtCicodeudor.getText().equals("") || ut.trim(this.txtCicodeudor.getText()).equals("0")) {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                this.txtCicoconyuge.setText("0");
                this.txtCicodeudor.setText("0");
                this.txtCoconyuge.setText("");
                this.txtTelCodeudor.setText("");
                this.txtTelcoconyuge.setText("");
                this.txtCodireccion.setText("");
            } else {
                // A fresh ClienteVO carries only the cedula into DAOCliente.buscarCliente, and the
                // returned object replaces it. A codigo above zero means the client was found.
                codeu = new ClienteVO();
                codeu.setCedula(this.txtCicodeudor.getText());
                codeu = DAOCliente.buscarCliente(codeu);
                if (codeu.getCodigo() > 0) {
                    // The found client fills the co-debtor block: cedula, "Apellido, Nombre" as
                    // the name, and phone.
                    this.txtCicodeudor.setText(String.valueOf(codeu.getCedula()));
                    this.txtCodeudor.setText(codeu.getApellido() + ", " + codeu.getNombre());
                    this.txtTelCodeudor.setText(codeu.getTelefono());

                    // The found client's own codeudor name and cedula go into the
                    // spouse-of-co-debtor fields, and its telcodeudor goes into the second phone.
                    this.txtCoconyuge.setText(codeu.getCodeudor().toUpperCase().trim());
                    this.txtCicoconyuge.setText(String.valueOf(codeu.getCedcodeudor()));

                    this.txtCodireccion.setText(codeu.getDireccion().trim().toUpperCase());
                    this.txtTelcoconyuge.setText(codeu.getTelcodeudor());
                } else {
                    // When nothing is found, every co-debtor side field is cleared, but the typed
                    // cedula stays so that it can be passed to the new-client form.
                    this.txtCodeudor.setText("");
                    this.txtCicoconyuge.setText("0");
                    this.txtCoconyuge.setText("");
                    this.txtTelCodeudor.setText("");
                    this.txtTelcoconyuge.setText("");
                    this.txtCodireccion.setText("");
                    // A yes/no notice asks whether to create the client. Only RET_OK opens the
                    // client form, and the form receives the typed cedula.
                    DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea Crearlo?");
                    d.show();
                    if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                        AbmClientes creaCliente = new AbmClientes(this, this.txtCicodeudor.getText());
                        // The client form gets the user id and UsuarioVO stored by Login, so they
                        // are 0 and null unless Login was called on this dialog first.
                        creaCliente.Login(usuario, true, usua);
                        creaCliente.buscaCliente("1");
                        creaCliente.show();
                    }
                }
            }
        }
        this.botonGen(evt);
    }//GEN-LAST:event_txtCicodeudorKeyPressed

    /**
     * The co-debtor's spouse fields chain on Enter: name, then cedula, then address.
     */
    private void txtCoconyugeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCoconyugeKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            this.txtCicoconyuge.requestFocus();
        }
    }//GEN-LAST:event_txtCoconyugeKeyPressed

    /**
     * Enter moves on to the co-debtor address field.
     */
    private void txtCicoconyugeKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCicoconyugeKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            this.txtCodireccion.requestFocus();
        }
    }//GEN-LAST:event_txtCicoconyugeKeyPressed

    /**
     * Sends focus from the tab panel to the first detail field whenever the panel itself is
     * focused.
     */
    private void jPanel5FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jPanel5FocusGained
        this.txtVencimiento.requestFocus();
    }//GEN-LAST:event_jPanel5FocusGained

    /**
     * Same zero-for-empty rule as the interest field, applied to each of the three cedula fields.
     */
    private void txtCiconyugeFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCiconyugeFocusLost
        if(this.txtCiconyuge.getText().length() == 0) this.txtCiconyuge.setText("0");
    }//GEN-LAST:event_txtCiconyugeFocusLost

    private void txtCicodeudorFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCicodeudorFocusLost
        if(this.txtCicodeudor.getText().length() == 0) this.txtCicodeudor.setText("0");
    }//GEN-LAST:event_txtCicodeudorFocusLost

    private void txtCicoconyugeFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCicoconyugeFocusLost
        if(this.txtCicoconyuge.getText().length() == 0) this.txtCicoconyuge.setText("0");
    }//GEN-LAST:event_txtCicoconyugeFocusLost

    private void txtCiconyugeKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCiconyugeKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtCiconyugeKeyTyped

    private void txtCicodeudorKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCicodeudorKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtCicodeudorKeyTyped

    private void txtCicoconyugeKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCicoconyugeKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtCicoconyugeKeyTyped

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Opens the client search as a modal dialog with origin 1. show blocks until the search
     * closes.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        buscacli = new DlgBuscadorCiente(this,true,"Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnVercliKeyPressed

    /**
     * Enter on the invoice number moves on to the spouse name.
     */
    private void txtNrofacturaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNrofacturaKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER) this.txtConyuge.requestFocus();
    }//GEN-LAST:event_txtNrofacturaKeyPressed

    /**
     * selectAll lets typing overwrite the default 0.
     */
    private void txtNrofacturaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNrofacturaFocusGained
        this.txtNrofactura.selectAll();
    }//GEN-LAST:event_txtNrofacturaFocusGained

    /**
     * Focus starts on the quota count, the first entry of the generation flow.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        this.txtNumcuota.requestFocus();
    }//GEN-LAST:event_formWindowOpened

    /**
     * Selecting all means the first digit typed replaces the default 0 instead of making it, say,
     * 05.
     */
    private void txtNumcuotaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumcuotaFocusGained
        this.txtNumcuota.selectAll();
    }//GEN-LAST:event_txtNumcuotaFocusGained

    private void txtNumcuotaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumcuotaFocusLost
    }//GEN-LAST:event_txtNumcuotaFocusLost

    /**
     * Focus goes to the chooser's inner text editor, the component that accepts typing, so the
     * date can be keyed in right away.
     */
    private void txtNumcuotaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumcuotaKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            this.txtFecha1.getDateEditor().getUiComponent().requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtNumcuotaKeyPressed

    private void txtNumcuotaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumcuotaKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtNumcuotaKeyTyped

    /**
     * Selecting all lets a new day count replace the default 0 in one go.
     */
    private void jTextFieldDiasCuotasFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jTextFieldDiasCuotasFocusGained
        this.jTextFieldDiasCuotas.selectAll();
    }//GEN-LAST:event_jTextFieldDiasCuotasFocusGained

    /**
     * Enter hands focus to GENERAR, where a second Enter runs the generation.
     */
    private void jTextFieldDiasCuotasKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextFieldDiasCuotasKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER) this.jButtonGenerar.requestFocus();
    }//GEN-LAST:event_jTextFieldDiasCuotasKeyPressed

    private void jTextFieldDiasCuotasKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jTextFieldDiasCuotasKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_jTextFieldDiasCuotasKeyTyped

    private void jButtonGenerarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonGenerarActionPerformed
        // VERIFICA SALDO, NUMERO DE CUOTAS Y DIAS ENTRE CUOTAS
        if (ut.cambNumero(this.txtSaldo.getText()) > 0 && this.txtNumcuota.getText().length() > 0 && Integer.parseInt(this.txtNumcuota.getText()) > 0 && this.jTextFieldDiasCuotas.getText().length() > 0 && Integer.parseInt(this.jTextFieldDiasCuotas.getText()) > 0) {
            
            // All five tests above must pass: saldo above zero, and quota count and days both
            // non-empty and positive. The length checks come first so parseInt never sees an empty
            // string. When any test fails, the table is left as it is.
            Date desde = this.txtFecha1.getDate();

            // The chooser's date is formatted as dd/MM/yyyy text so that ut.fechaCorrecta can
            // check it before any row is built.
            String fecha = new SimpleDateFormat("dd/MM/yyyy").format(desde);

            if (ut.fechaCorrecta(fecha)) {
                cargaCuotas();
            }
        }
    }//GEN-LAST:event_jButtonGenerarActionPerformed

    /**
     * Rebuilds the table with one row per quota: the number from 1, the due date, an equal share
     * of the saldo, and an empty marker column. When the days field reads exactly 30 the dates
     * step monthly, and the start day picks the rule. A 31 pins every date to the last day of its
     * month; 29 or 30 keeps that day, except where February forces an earlier one; 28 or less just
     * moves the month. Any other day count adds that many days to each date.
     */
    private void cargaCuotas() {
        // The table is cleared first, so pressing GENERAR again replaces the schedule instead of
        // adding to it.
        for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
            modeloCuota.removeRow(i);
        }
        try {
            int cantcuotas = Integer.parseInt(this.txtNumcuota.getText());

            int inicio = 1;

            // diav, the day of month of the start date, read by splitting the formatted text,
            // picks which of the three monthly rules below applies.
            String[] dia = new SimpleDateFormat("dd/MM/yyyy").format(this.txtFecha1.getDate()).split("/");

            int diav = Integer.parseInt(dia[0]);

            Date fechainicia = this.txtFecha1.getDate();

            String[] dat = new String[4];

            Calendar cal;
            String[] fe;
            int diaf;
            int diaagregar;

            if (diav > 28) {
                if (diav == 31) {

                     // cal follows the month position separately from fechainicia, so that each
                     // month's last day can be read from it.
                     cal = Calendar.getInstance();
                    cal.setTime(this.txtFecha1.getDate());
                    System.out.println("sss");
                    for (; inicio <= cantcuotas; inicio++) {
                        String[] datos = new String[4];
                        datos[0] = (inicio) + "";
                        datos[1] = ut.dataString(fechainicia);
                        // Every row gets the same share, saldo divided by the quota count. For
                        // example, a saldo of 1.000.000 over 4 quotas puts 250.000 in each row;
                        // manual edits can rebalance this later.
                        datos[2] = ut.cambDecimal((ut.cambNumero(this.txtSaldo.getText()) / Integer.parseInt(this.txtNumcuota.getText())));
                        datos[3] = "";
                        modeloCuota.addRow(datos);

                        // The test is on the exact text, so only 30 means monthly. A value such as
                        // 030 or 31 goes to the branch that adds days.
                        if (this.jTextFieldDiasCuotas.getText().equals("30")) {
                            
                            int ultimo = 0;
                            
                            // siempre vence el ultimo dia del mes siguiente
                            cal.add(cal.MONTH, 1);
                            // Only the month's maximum is used, so the day that Calendar clamps in
                            // cal never matters. For a start of 31/01/2025: row 1 is 31/01; cal
                            // moves to 28/02, whose maximum is 28, so row 2 is 28/02; cal moves to
                            // 28/03, whose maximum is 31, so row 3 is 31/03.
                            ultimo = cal.getActualMaximum(cal.DAY_OF_MONTH);
                            
                            // Calendar months count from 0, hence the +1 before the text is parsed
                            // back into a Date by ut.stringData.
                            fechainicia = ut.stringData(ultimo+"/"+(cal.get(cal.MONTH)+1)+"/"+cal.get(cal.YEAR));

                        } else {
                            // Date.setDate is lenient, so a day past the end of the month rolls
                            // over. For example, 31/01 plus 15 days is 15/02.
                            fechainicia.setDate(fechainicia.getDate() + Integer.parseInt(this.jTextFieldDiasCuotas.getText()));
                        }
                    }
                } else {

                     // Days 29 and 30 exist in every month except February, so only February needs
                     // handling here.
                     cal = Calendar.getInstance();
                    cal.setTime(this.txtFecha1.getDate());
                    System.out.println("sss");
                    for (; inicio <= cantcuotas; inicio++) {
                        String[] datos = new String[4];
                        datos[0] = (inicio) + "";
                        datos[1] = ut.dataString(fechainicia);
                        datos[2] = ut.cambDecimal((ut.cambNumero(this.txtSaldo.getText()) / Integer.parseInt(this.txtNumcuota.getText())));
                        datos[3] = "";
                        modeloCuota.addRow(datos);

                        if (this.jTextFieldDiasCuotas.getText().equals("30")) {

                            
                                // al salir de febrero se recupera el dia original
                                if (cal.getTime().getMonth() == 1) {

                                    // Date months count from 0, so month 1 is February. Example
                                    // for a start of 30/01/2025: row 1 is 30/01. cal is not in
                                    // February, so it moves to 28/02 and row 2 is 28/02. On the
                                    // next pass cal is in February: diaf is 28 and diaagregar is
                                    // 30 - 28 = 2, so cal goes to 28/03 plus 2 days, and row 3 is
                                    // 30/03.
                                    fe = new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime()).split("/");

                                    diaf = Integer.parseInt(fe[0]);

                                    diaagregar = diav - diaf;

                                    cal.add(cal.MONTH, 1);
                                    cal.add(cal.DATE, diaagregar);
                                    fechainicia = cal.getTime();
                                } else {

                                    // Outside February the day is kept. Calendar.add only clamps
                                    // when the target month is shorter, so 30/03 becomes 30/04 and
                                    // then 30/05.
                                    cal.add(cal.MONTH, 1);
                                    fechainicia = cal.getTime();

                                }
                            

                        } else {
                            // Same lenient rollover as in the 31 branch: the day count is added to
                            // the previous due date.
                            fechainicia.setDate(fechainicia.getDate() + Integer.parseInt(this.jTextFieldDiasCuotas.getText()));
                        }

                    }
                }

            } else {
                // With a start day of 28 or less the day exists in every month, so no clamping or
                // restoring is needed.
                for (; inicio <= cantcuotas; inicio++) {
                    String[] datos = new String[4];
                    datos[0] = (inicio) + "";
                    datos[1] = ut.dataString(fechainicia);
                    datos[2] = ut.cambDecimal((ut.cambNumero(this.txtSaldo.getText()) / Integer.parseInt(this.txtNumcuota.getText())));
                    datos[3] = "";
                    modeloCuota.addRow(datos);

                    if (this.jTextFieldDiasCuotas.getText().equals("30")) {
                        // setMonth is lenient, so month 12 rolls into January of the next year.
                        // For example, 15/12/2024 becomes 15/01/2025.
                        fechainicia.setMonth(fechainicia.getMonth() + 1);

                    } else {
                        fechainicia.setDate(fechainicia.getDate() + Integer.parseInt(this.jTextFieldDiasCuotas.getText()));
                    }

                }
            }

        } catch (Exception ex) {
            // Any exception, such as a non-numeric count, ends the loop. The rows already added
            // stay in the table, and the message and rollback follow.
            JOptionPane.showMessageDialog(null, "Error al generar datos!");
            ex.printStackTrace();
            CadConexion.rollback();
        }
    }

    /**
     * Enter on the button runs the same action handler as a mouse click.
     */
    private void jButtonGenerarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jButtonGenerarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jButtonGenerar.doClick();
        }
    }//GEN-LAST:event_jButtonGenerarKeyPressed

    private void tablaCuotaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaCuotaMouseClicked
        if (evt.getClickCount() == 2) {
            // The editor is modal, so show blocks until it closes, and the static monto read next
            // holds the amount just entered. Zero or less leaves the table unchanged.
            FIngresoMontoCuota f = new FIngresoMontoCuota(this, true);
            f.show();
            if (FIngresoMontoCuota.monto > 0) {
                // The row being changed is the one selected by the double click.
                int codigo = tablaCuota.getSelectedRow();
                // The star in the unnamed fourth column marks the row's amount as fixed by hand.
                // Every later rebalance keeps that amount and spreads the remainder over the
                // unmarked rows only.
                modeloCuota.setValueAt("*", codigo, 3);
                modeloCuota.setValueAt(ut.cambDecimal(FIngresoMontoCuota.monto), codigo, 2);
                double totalast = 0;
                double saldo = ut.cambNumero(this.txtSaldo.getText());
                int c = 0;
                // suma las cuotas con monto fijado a mano (marcadas con *)
                for (int i = 0; i < modeloCuota.getRowCount(); i++) {
                    // Every row has a non-null value in column 3, because cargaCuotas writes an
                    // empty string there, so toString is always safe to call on it.
                    String asterisco = modeloCuota.getValueAt(i, 3).toString();
                    if (asterisco.trim().equals("*")) {
                        totalast += ut.cambNumero(modeloCuota.getValueAt(i, 2).toString());
                        c++;
                    }
                }
                // Worked example: saldo 1.000.000 with 4 quotas, and row 1 set to 400.000.
                // totalast is 400.000 and c is 1, so resta is 600.000 and division is 600.000 / 3
                // = 200.000 for each of the other rows. If row 2 is then set to 100.000, the other
                // two rows get 250.000 each.
                double resta = saldo - totalast;

                // The divisor comes from the count field, not from the row count, so the field
                // must still match the generated schedule. When every row is marked the divisor is
                // zero, but then no unmarked row is left to receive the result.
                int numcuota = Integer.parseInt(this.txtNumcuota.getText());

                double division = resta / (numcuota - c);

                // reparte el resto entre las cuotas no marcadas
                for (int i = 0; i < modeloCuota.getRowCount(); i++) {
                    String asterisco = modeloCuota.getValueAt(i, 3).toString();
                    if (!asterisco.trim().equals("*")) {
                        modeloCuota.setValueAt(ut.cambDecimal(division), i, 2);
                    }

                }
            }

        }
    }//GEN-LAST:event_tablaCuotaMouseClicked

    /**
     * The F key opens a modal date editor for the selected row.
     */
    private void tablaCuotaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaCuotaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

        }
        if (evt.getKeyCode() == KeyEvent.VK_F) {
            FIngresoFecha f = new FIngresoFecha(this, true);
            // The static mostrar call loads the row's current date into the editor before it is
            // shown.
            FIngresoFecha.mostrar(tablaCuota.getValueAt(tablaCuota.getSelectedRow(), 1).toString());
            f.show();
            // After the modal editor closes, an empty static fecha means nothing was entered, and
            // the row keeps its date. Dates entered here are checked only at save time by
            // filaValida.
            if (FIngresoFecha.fecha.length() > 0) {
                int codigo = tablaCuota.getSelectedRow();
                modeloCuota.setValueAt(FIngresoFecha.fecha, codigo, 1);
            }
        }
    }//GEN-LAST:event_tablaCuotaKeyPressed

    /**
     * Saves the table as the credit's note schedule, replacing any schedule stored for the credit
     * before.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        boolean mensaje = false;
        String sql;
        String nro;
        String fecha;
        String monto;
        
        // With no rows, nothing is deleted or inserted, and the user is told to generate the
        // schedule first.
        if(modeloCuota.getRowCount() > 0){
            
            // Every row is validated before the delete runs, so a bad row leaves the stored
            // schedule untouched.
            for(int i = 0; i < modeloCuota.getRowCount(); i++){
                if(!filaValida(modeloCuota.getValueAt(i, 0).toString(), modeloCuota.getValueAt(i, 1).toString())){
                    // The row shown in the message counts from 1, to match what the user sees in
                    // the table.
                    JOptionPane.showMessageDialog(null, "Numero o fecha de pagare invalido en la fila " + (i + 1));
                    return;
                }
            }
            
            // The credit's earlier rows are removed so that the inserts below become its whole
            // schedule.
            ut.executeSQL("DELETE FROM pagaregenerado WHERE pag_credito=" + numcredito);
            // mensaje starts true and stays true only if every insert reports success.
            mensaje = true;

            for(int i = 0; i < modeloCuota.getRowCount(); i++){            
                
                nro = modeloCuota.getValueAt(i, 0).toString();
                fecha = modeloCuota.getValueAt(i, 1).toString();
                monto = modeloCuota.getValueAt(i, 2).toString();
                
                // Number and date go in as quoted text exactly as shown in the table. The amount
                // is turned back into a number by ut.cambNumero. The deposit comes from the
                // control-panel record loaded when the dialog was built, the user from Login, and
                // the machine from ut.nombrePC.
                sql = "INSERT INTO pagaregenerado (pag_credito, pag_nro, pag_fechavencimiento, pag_monto, pag_deposito, pag_usuario, pag_maquina) VALUES ("
                        + numcredito + ", " 
                        + "'" + nro + "', " 
                        + "'" + fecha + "', " 
                        + ut.cambNumero(monto) + ", " 
                        + conf.getPc_deposito() + ", "
                        + usuario + ", " 
                        + "'" + ut.nombrePC() + "')";
                
                // executeSQLB is the left operand, so every insert runs even after one fails, and
                // mensaje ends true only if all of them succeeded.
                mensaje = ut.executeSQLB(sql) && mensaje;
            }             

            // When any insert failed, no confirmation is shown and the dialog stays open with its
            // rows, so the save can be tried again.
            if(mensaje){
                JOptionPane.showMessageDialog(null, "Pagares generados!");
                
                // On success the inputs and the shared table are reset, so the next dialog starts
                // empty, and then the dialog closes.
                this.txtNumcuota.setText("0");
                this.jTextFieldDiasCuotas.setText("0");
                this.txtTotalventa.setText("0");
                this.txtSaldo.setText("0");
        
        
            for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
                modeloCuota.removeRow(i);
            }
            this.dispose();
            }
        }
        else
            JOptionPane.showMessageDialog(null, "Genere los pagares primero para continuar ");       
                        
    }//GEN-LAST:event_btnGuardarActionPerformed

    /**
     * Closes the dialog without saving; the shared model keeps its rows until the next constructor
     * clears them.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        this.dispose();
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Clears the inputs and the table but leaves the dialog open and the database unchanged.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        
        this.txtNumcuota.setText("0");
        this.jTextFieldDiasCuotas.setText("0");
        this.txtTotalventa.setText("0");
        this.txtSaldo.setText("0");
        
        
        for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
            modeloCuota.removeRow(i);
        }
    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Standalone launch with a null parent and credit number 4, run on the event thread.
            public void run() {
                FormGenerarPagare dialog = new FormGenerarPagare(null, true, 4);
                // When the window closes in this standalone run, the whole JVM exits.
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
     * The credit being processed, set once in the constructor.
     */
    private int numcredito;
    private int numventa;
    private UsuarioVO usua;
    /**
     * Shared helper for number and date conversion, input filtering and SQL execution, used by
     * almost every handler.
     */
    private utGen ut = new utGen();
    private List<VentacoutVO> liscuo;
    private VentacredVO credito;
    private ClienteVO cli;
    /**
     * These three lookups run as field initializers, after super and before the constructor body,
     * so they are loaded before initComponents. conf supplies pag_deposito for every insert.
     */
    private InteresVO inte = DAOInteres.buscaInt();
    private ParametroVO par = DAOParametro.busca();
    private PanControlVO conf = DAOPanControl.busca();
    private NtoLetras n = new NtoLetras();
    private String codvehiculo = "";
    private VehiculoVO vei;
    String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio",
        "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
    private PagareVO pagare;
    /**
     * The co-debtor last looked up, by cedula key, buscaCliente or inicializar.
     */
    private ClienteVO codeu;
    /**
     * Set only by Login; written as pag_usuario on every insert.
     */
    private int usuario;
    /**
     * Static, so every instance and any outside class share one table model. The constructor and
     * the reset paths clear it.
     */
    public static TableModel modeloCuota = new TableModel();
    private List<VentadetVO> listaproducto;
    private VentacabVO ventacab;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnVercli;
    private javax.swing.JTabbedPane cascada;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButtonGenerar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JScrollPane jScrollPane4;
    /**
     * The static widgets are reassigned by each instance's initComponents, so static access always
     * reaches the latest dialog.
     */
    public static javax.swing.JTextField jTextFieldDiasCuotas;
    private javax.swing.JTable tablaCuota;
    private javax.swing.JTextField txtCicoconyuge;
    private javax.swing.JTextField txtCicodeudor;
    private javax.swing.JTextField txtCiconyuge;
    private javax.swing.JTextField txtCoconyuge;
    private javax.swing.JTextField txtCodeudor;
    private javax.swing.JTextField txtCodireccion;
    private javax.swing.JTextField txtConyuge;
    public static com.toedter.calendar.JDateChooser txtFecha1;
    private javax.swing.JTextField txtInteres;
    private javax.swing.JTextField txtNrofactura;
    public static javax.swing.JTextField txtNumcuota;
    public static javax.swing.JTextField txtSaldo;
    private javax.swing.JTextField txtTelCodeudor;
    private javax.swing.JTextField txtTelcoconyuge;
    public static javax.swing.JTextField txtTotalventa;
    private javax.swing.JFormattedTextField txtVencimiento;
    // End of variables declaration//GEN-END:variables
    private DlgBuscadorCiente buscacli;
    
    /**
     * Installs the shared model with the columns that cargaCuotas fills: quota number, due date,
     * amount, and the marker.
     */
    private void table() {
        // The unnamed fourth column holds the star that marks a row's amount as fixed by hand.
        String[] col = {"N. PAGARE", "FECHA", "MONTO", ""};
        modeloCuota.setColumnIdentifiers(col);
        tablaCuota.setModel(modeloCuota);
    }
    
    private void botonGen(KeyEvent e) {
    }
    
    /**
     * Returns true only when nro is an integer and fecha is a real dd/MM/yyyy date that fills the
     * whole string.
     */
    private boolean filaValida(String nro, String fecha) {
        try {
            // The number is trimmed before parsing, so " 3" passes while "3a" or an empty string
            // fails.
            Integer.parseInt(nro.trim());
        } catch (NumberFormatException ex) {
            return false;
        }
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        // A non-lenient format rejects 31/02/2025 instead of rolling it over to 3 March.
        formato.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        Date d = formato.parse(fecha, pos);
        // parse with a ParsePosition doesn't throw: it returns null on failure and leaves the
        // index where parsing stopped. Requiring the index to equal the length rejects trailing
        // text such as "01/03/2025 x".
        return d != null && pos.getIndex() == fecha.length();
    }
    
    private void recalcular() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Pre-fills the dialog for numcredito from the stored quotas, the credit, any saved note and
     * its co-debtor, and ends by setting the due date of the credit's last quota.
     */
    private void inicializar() {
        liscuo = DAOVentacuota.listaCuotas(numcredito);
        credito = DAOVentacred.BuscaCon(numcredito);
        // The spouse fields are filled from cli only when it is set and has values; otherwise they
        // keep their defaults.
        if (cli != null && cli.getCodeudor() != null) {
            this.txtConyuge.setText(cli.getCodeudor().trim().toUpperCase());
        }
        if (cli != null && cli.getCedcodeudor() > 0) {
            this.txtCiconyuge.setText(String.valueOf(cli.getCedcodeudor()));
        }
        // The saved note for the credit supplies the due date and interest, but only when it
        // exists with a codigo above zero.
        pagare = DAOPagare.busca(numcredito);
        if (pagare != null && pagare.getCodigo() > 0) {
            txtVencimiento.setValue(pagare.getPa_fechavencimiento());
        }
        if (pagare != null && pagare.getCodigo() > 0) {
            this.txtInteres.setText(pagare.getPa_interes());
        }

        // The invoice number and the co-debtor cedula are read from pagare here without the codigo
        // check used above.
        this.txtNrofactura.setText(ut.trim(pagare.getPa_nrofactura()));
        // The co-debtor lookup is the same one the cedula field runs on Enter, keyed by the note's
        // stored co-debtor cedula.
        codeu = new ClienteVO();
        codeu.setCedula(pagare.getPa_cedcodeudor());
        codeu = DAOCliente.buscarCliente(codeu);
        if (codeu.getCodigo() > 0) {
            this.txtCicodeudor.setText(String.valueOf(codeu.getCedula()));
            this.txtCodeudor.setText(codeu.getApellido() + ", " + codeu.getNombre());
            this.txtTelCodeudor.setText(codeu.getTelefono());

            this.txtCoconyuge.setText(codeu.getCodeudor().toUpperCase().trim());
            this.txtCicoconyuge.setText(String.valueOf(codeu.getCedcodeudor()));

            this.txtCodireccion.setText(codeu.getDireccion().trim().toUpperCase());
            this.txtTelcoconyuge.setText(codeu.getTelcodeudor());
        }
        // Replaces any due date set from the saved note with the due date of the credit's last
        // quota; it gets an empty string when none is found.
        txtVencimiento.setValue(fechaVpagare(numcredito));
    }

    /**
     * Looks up the credit by sale number in ventacre. When found, it writes total and saldo into
     * their fields and returns venc_nro; otherwise it returns 0.
     */
    private int buscNumcred(int numven) {
        try {
            DB.conecta();
            String sql = "select * from ventacre where venc_numventa=" + numven;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                this.txtTotalventa.setText(ut.cambDecimal(DB.resultset.getDouble("venc_totalc")));
                this.txtSaldo.setText(ut.cambDecimal(DB.resultset.getDouble("venc_saldo")));
                // The total and saldo fields are written before the return, so calling this also
                // prepares the saldo that GENERAR divides.
                return DB.resultset.getInt("venc_nro");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return 0;
    }

    /**
     * Finds the due date of the credit's last quota in two queries, each opening and closing its
     * own connection. Both are keyed from the numcredito field.
     */
    private String fechaVpagare(int cred) {
        int numcuo = 0;
        String fecha = "";
        try {
            DB.conecta();
            // The highest quota number stored for the credit.
            String sql = "select max(vcta_nro) codigo from vencuota where vcta_nrocredito="+numcredito;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                // JDBC getInt returns 0 for a SQL NULL, so a credit with no quotas leaves numcuo
                // at 0. numcuo also stays 0 if this query fails.
                numcuo = DB.resultset.getInt("codigo");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        try {
            DB.conecta();
            // Reads the due date of the quota number found above, as a string.
            String sql = "select vcta_fechavenci from vencuota where vcta_nro=" + numcuo;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                fecha = DB.resultset.getString("vcta_fechavenci");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // Empty when no quota was found or when a query failed.
        return fecha;
    }

    /**
     * InterfaceClientes callback that fills the co-debtor block from a cedula, the same way the
     * Enter lookup does. When the client isn't found, it resets the side fields and shows a
     * message.
     */
    @Override
    public void buscaCliente(String codigo) {
        codeu = new ClienteVO();
        codeu.setCedula(codigo);
        codeu = DAOCliente.buscarCliente(codeu);
        if (codeu.getCodigo() > 0) {
            // The trimmed argument is written to the field, not the cedula read back from the
            // database.
            this.txtCicodeudor.setText(ut.trim(codigo));
            this.txtCodeudor.setText(codeu.getApellido() + ", " + codeu.getNombre());
            this.txtTelCodeudor.setText(codeu.getTelefono());

            this.txtCoconyuge.setText(codeu.getCodeudor().toUpperCase().trim());
            this.txtCicoconyuge.setText(String.valueOf(codeu.getCedcodeudor()));

            this.txtCodireccion.setText(codeu.getDireccion().trim().toUpperCase());
            this.txtTelcoconyuge.setText(codeu.getTelcodeudor());
        } else {
            this.txtCicoconyuge.setText("0");
            this.txtCicodeudor.setText("0");
            this.txtCoconyuge.setText("");
            this.txtTelCodeudor.setText("");
            this.txtTelcoconyuge.setText("");
            this.txtCodireccion.setText("");
            JOptionPane.showMessageDialog(this, "Cliente no encontrado");
        }
    }

    /**
     * Maps a currency code to its name: 0 to 4 give the names below, and any other code gives an
     * empty string. For example, 1 gives " DOLARES AMERICANOS ", with spaces on both sides, while
     * 2 to 4 have only a leading space.
     */
    public String monedaDetalle(int monedaFinal) {
        String volver = "";
        if (monedaFinal == 0) {
            volver = " GUARANIES ";
        } else if (monedaFinal == 1) {
            volver = " DOLARES AMERICANOS ";
        } else if (monedaFinal == 2) {
            volver = " REAL";
        } else if (monedaFinal == 3) {
            volver = " PESO";
        } if (monedaFinal == 4) {
            volver = " EURO";
        }
        return volver;
    }

    /**
     * Loads sale number as a VentacabVO with its client, payment and transport, and then loads its
     * lines through buscaDet. When no sale is found, it shows a message.
     */
    public void numOperacion(int numero) {
        try {
            DB.conecta();
            // Only rows with ven_borrado = 0 count. The left joins keep the sale even without a
            // matching client or payment row.
            String SQL = "select ven_cliente,ven_tipo, ven_usuario, ven_descuento, ven_vendedor, cli_nombre, cli_apelli, pven_totalgs,ven_regturista,pven_montorgs,ven_hora,ven_fecha, ven_saldoanterior, ven_moneda, ven_transporte, ven_guia from ventacab  left join clientes on cli_cedula=ven_cliente left join pagoventa on pven_tipventa = ven_tipo and pven_numventa=ven_nro where ven_nro=" + numero + " and ven_borrado = 0 ";
                    System.out.println(SQL);
                    SQL.concat(" limit 1");

            DB.executeSQLQuery(SQL);
            if (DB.resultset.next()) {
                this.ventacab = new VentacabVO();
                // The nested client, payment and transport objects are created here, before any of
                // their setters are called.
                this.ventacab.setCliente(new ClienteVO());
                this.ventacab.getCliente().setCedula(DB.resultset.getString("ven_cliente"));
                this.ventacab.getCliente().setNombre(DB.resultset.getString("cli_nombre").trim());
                this.ventacab.getCliente().setApellido(DB.resultset.getString("cli_apelli").trim());
                this.ventacab.setTipoventa(DB.resultset.getInt("ven_tipo"));
                this.ventacab.setUsuario(DB.resultset.getInt("ven_usuario"));
                this.ventacab.setPago(new PagoventaVO());
                this.ventacab.getPago().setTotalgs(DB.resultset.getDouble("pven_totalgs"));
                this.ventacab.getPago().setMontoreci(DB.resultset.getDouble("pven_montorgs"));
                this.ventacab.setDescuento(DB.resultset.getDouble("ven_descuento"));
                this.ventacab.setFecha(DB.resultset.getString("ven_fecha"));
                this.ventacab.setMoneda(DB.resultset.getInt("ven_moneda"));

                this.ventacab.setHora(DB.resultset.getString("ven_hora"));
                // The sale total is taken from the payment's pven_totalgs, the same column as the
                // payment total set above.
                this.ventacab.setTotal(DB.resultset.getDouble("pven_totalgs"));
                this.ventacab.setVendedor(DB.resultset.getInt("ven_vendedor"));
                this.ventacab.setVen_transporte(new TransporteVO()); 
                this.ventacab.getVen_transporte().setCodigo(DB.resultset.getInt("ven_transporte"));
                this.ventacab.setVen_guia(DB.resultset.getInt("ven_guia"));
                if (this.ventacab.getTipoventa() == 3) {
                }
                this.ventacab.setVen_regturista(DB.resultset.getInt("ven_regturista"));
                // buscaDet runs only after every column of this row has been read, because it runs
                // its own query through the same static DB.resultset.
                buscaDet(numero);
            } else {
                JOptionPane.showMessageDialog(null, "Factura no encontrada!!! ");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Rebuilds listaproducto with one VentadetVO per sale line that is not deleted, each line
     * carrying its product and stock lot.
     */
    private void buscaDet(int numero) {
        try {
            // The list is created anew on each call, so lines from an earlier sale never carry
            // over.
            this.listaproducto = new ArrayList<VentadetVO>();
            double totit = 0;
            double tot = 0;
            DB.conecta();
            // Joins sale lines to products on the product's origin code, keeping only lines whose
            // det_borrado is 0.
            String SQL = "select det_codprod, det_cantidad, det_preciov, det_preciov, det_preciov1, det_descuento, det_lote, det_total, pro_detalle, pro_imppro, pro_vehiculo, pro_iva from ventadet inner join productos on det_codprod=pro_codori where det_nro=" + numero + " and det_borrado=0";
            DB.executeSQLQuery(SQL);
            while (DB.resultset.next()) {
                VentadetVO ven = new VentadetVO();
                ven.setProducto(new ProductosVO());
                ven.getProducto().setDstock(new DepstockVO());
                // The lot is kept in a DepstockVO hung under the product, so each line's product
                // holds its stock data.
                ven.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));
                ven.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                ven.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                ven.getProducto().setPro_vehiculo(DB.resultset.getInt("pro_vehiculo"));
                ven.setCantidad(DB.resultset.getDouble("det_cantidad"));
                ven.setPrecioventa(DB.resultset.getDouble("det_preciov"));
                ven.setPrecioventa1(DB.resultset.getDouble("det_preciov1"));
                ven.setTotalitem(DB.resultset.getDouble("det_total"));
                ven.getProducto().setPro_imppro(DB.resultset.getInt("pro_imppro"));
                ven.setIva(DB.resultset.getInt("pro_iva"));
                ven.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                this.listaproducto.add(ven);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }
    
    /**
     * Builds a one-line vehicle description from the vehicle row whose ve_detprod equals num,
     * joined to its brand, model, year and colour. It returns an empty string when no row matches
     * or an error occurs.
     */
    private String detalled(String num){
        String a = "";
        String b = "";
        String c = "";
        String d = "";
        String e = "";
        String f = "";
        
        String volver = "";
            
        try{
            DB.conecta();
            
            // The inner joins require a brand, model, year and colour row for the vehicle; without
            // all four, nothing is returned.
            String sql = "SELECT marca.mar_descripcion as marca, "
                + "modelo.mo_descripcion as modelo, "
                + "anfabricacion.anfa_descripcion as ano, "
                + "color.co_descripcion as color, "
                + "vehiculo.ve_nrochasis as chasis, "
                + "vehiculo.ve_chapa as chapasn, "
                + "vehiculo.ve_detprod as cod, "
                + "vehiculo.ve_chapanro as chapa  FROM vehiculo, marca, modelo, anfabricacion, color "
                + "WHERE vehiculo.ve_marca = marca.mar_cod AND "
                + "vehiculo.ve_modelo = modelo.mo_cod AND "
                + "vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND "
                + "vehiculo.ve_color = color.co_cod AND "
                + "ve_detprod='" + num + "'";
            
            DB.executeSQLQuery(sql);
            
            // Only the first matching vehicle is described.
            if(DB.resultset.next()){
                                    
                // Each part is added only when its column is non-null. The brand has no leading
                // comma, and every later part starts with one.
                if(DB.resultset.getString("marca") != null)
                    a =  "  MARCA:  " + DB.resultset.getString("marca").trim() ;

                if(DB.resultset.getString("modelo") != null)
                    b =   ",  MODELO:  " + DB.resultset.getString("modelo").trim() ;

                if(DB.resultset.getString("ano") != null)
                    c =  ",  A\u00d1O:  " + DB.resultset.getString("ano").trim();

                if(DB.resultset.getString("color") != null)
                    d =  ", COLOR:  " + DB.resultset.getString("color").trim();

                if(DB.resultset.getString("chasis") != null)
                    e =  ",  CHASIS:  " + DB.resultset.getString("chasis").trim();

                // A null plate number is shown as a placeholder instead of being left out.
                if(DB.resultset.getString("chapa") != null)
                    f =  ",  CHAPA:  " + DB.resultset.getString("chapa").trim();
                else
                    f = " CHAPA: *****";
                
                // Example with only brand A and model B present: "  MARCA:  A,  MODELO:  B CHAPA:
                // *****".
                volver = a + b + c + d + e + f;
            }
        }catch(Exception ex){
            JOptionPane.showMessageDialog(this, ex.getMessage());
            ex.printStackTrace();            
        }
        finally{
            DB.desconecta();
        }
        return volver;
    }

    /**
     * InterfaceSeguridad callback that stores the user id and UsuarioVO; the user id is written as
     * pag_usuario on save and both are passed to the client creation form.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
        this.usua = usua;
    }

}
