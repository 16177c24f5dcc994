/*
 * Lists expense and other-income records for a date range, narrowed by ticked types, currency and
 * search words. It totals them per currency and folds those balances and a typed previous balance
 * into one total at an exchange rate. The constructor loads the two type lists, pre-ticking a
 * balance's stored types when codigo is positive. buscar queries both record tables into tabla1
 * and liss and writes the ingreso, egreso and saldo labels, and cotizacion then derives txtTotal
 * from those labels. Widgets and models are public static, so the static methods act on the dialog
 * built last.
 */
package formularios.Caja;

import Balance.FormBalance;

import Controler.DAOBalance_gastoxotros;
import Controler.DAOCotizacion;
import Controler.DAOPanControl;

import Model.Balance_gastoxotrosVO;
import Model.CotizacionVO;
import Model.PanControlVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.NtoLetras;
import Util.RenderGenerico;
import Util.ReportRecAdelanto;
import Util.TableModel;
import Util.repgastiList;
import Util.reportCobrador;
import Util.utGen;

import View.FormGasto;
import View.FormPagoFacturas;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import jdbc.DB;

import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.Comparador;

/**
 * Modal dialog whose widgets and table models live in static fields, so two open instances share
 * one set of rows and labels. Login is where a caller stores the operator used for printing and
 * for opening records.
 */
public class FormSaldoGastosOtrosIngresosNew extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * With codigo 0 the dialog is a free query that starts on today's date. With a positive codigo
     * it works for a balance: it ticks that balance's stored types, shows the CARGAR button and
     * the account labels, and leaves the date fields for buscarFecha to fill.
     */
    public FormSaldoGastosOtrosIngresosNew(javax.swing.JDialog parent, boolean modal, int codigo, int moneda) {
        super(parent, modal);
        initComponents();

        tabPopular();
        // Only this branch seeds the four date fields; in the balance branch the dates come from a
        // later buscarFecha call.
        if (codigo == 0) {
            txtHastaOtros.setValue(ut.fechaActual());
            txtDesdeOtros.setValue(ut.fechaActual());
            txtDesdeGastos.setValue(ut.fechaActual());
            txtHastaGastos.setValue(ut.fechaActual());
            btnCargar.setVisible(false);
            labelEstado2.setVisible(false);
            labelEstado1.setVisible(false);
        } else {
            btnCargar.setVisible(true);
            // codigobalance and monedatabla are kept for btnCargarActionPerformed, which hands
            // them back to FormBalance together with the computed total.
            codigobalance = codigo;
            labelEstado2.setVisible(true);
            labelEstado1.setVisible(true);
            monedatabla = moneda;
            // Any moneda other than 1 is labelled as a dollar account, matching how buscar counts
            // every currency code other than 1 as dollars.
            if (moneda == 1) {
                labelEstado1.setText("CUENTA GUARANIES");
            } else {
                labelEstado1.setText("CUENTA DOLARES");
            }
        }
        // Both loaders get the same codigo and moneda. For a balance they tick the types already
        // linked to it in that currency; for codigo 0 every type starts unticked, which makes
        // buscar skip that section until the user ticks something.
        carTipogasto(codigo, moneda);
        carOtroingresos(codigo, moneda);
        carUsuario(0);
        if (cmbUsuario.getItemCount() > 0) {
            cmbUsuario.setSelectedIndex(0);
        }
        // Fixed column order keeps view column 1 equal to model column 1, which tabla1MouseClicked
        // relies on when it reads the OPERACION cell to choose the form to open.
        tabla1.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Entry point for a caller that already knows the period. It puts the same range on both tabs,
     * loads the current rate from DAOCotizacion into txtCotizacion and runs buscar, which ends by
     * recomputing the total with that rate. It works on the static widgets, so a dialog must
     * already have been constructed.
     */
    public static void buscarFecha(String desde, String hasta) {
        txtHastaGastos.setText(hasta);
        txtHastaOtros.setText(hasta);
        txtDesdeOtros.setValue(desde);
        txtDesdeGastos.setValue(desde);
        // dolarventa becomes the rate used in both directions by cotizacion; while the rate is not
        // above zero txtTotal stays empty.
        CotizacionVO cot = DAOCotizacion.consultar();
        txtCotizacion.setText(ut.cambDecimal(cot.getDolarventa()));
        buscar();
    }

    /**
     * Builds and places every widget and wires each listener to the private handlers below. The
     * table models set here are placeholders: tabPopular moves all three tables onto the shared
     * static models right after this returns.
     */
    private void initComponents() {

        jLabel6 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        txtMotivo = new javax.swing.JTextField();
        cmbUsuario = new javax.swing.JComboBox<>();
        btnImprimir = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        jTabbedPane2 = new javax.swing.JTabbedPane();
        jPanel3 = new javax.swing.JPanel();
        try {
            // The ##/##/#### mask keeps the date fields in dd/mm/yyyy positions, the form that the
            // to_date and to_timestamp calls in buscar are given.
            javax.swing.text.MaskFormatter mascara = new javax.swing.text.MaskFormatter("##/##/####");
            txtDesdeGastos = new javax.swing.JFormattedTextField(mascara);
            txtHastaGastos = new javax.swing.JFormattedTextField(mascara);
            cmbMonedaGastos = new javax.swing.JComboBox<>();
            jLabel7 = new javax.swing.JLabel();
            jScrollPane3 = new javax.swing.JScrollPane();
            tablaGastos = new javax.swing.JTable();
            jLabel18 = new javax.swing.JLabel();
            jLabel19 = new javax.swing.JLabel();
            jLabel20 = new javax.swing.JLabel();
            jTabbedPane1 = new javax.swing.JTabbedPane();
            jPanel1 = new javax.swing.JPanel();
            try {
                javax.swing.text.MaskFormatter mascaraS = new javax.swing.text.MaskFormatter("##/##/####");
                txtDesdeOtros = new javax.swing.JFormattedTextField(mascaraS);
                txtHastaOtros = new javax.swing.JFormattedTextField(mascaraS);
                cmbMonedaOtros = new javax.swing.JComboBox<>();
                jLabel4 = new javax.swing.JLabel();
                jScrollPane2 = new javax.swing.JScrollPane();
                tablaOtrosIngresos = new javax.swing.JTable();
                jLabel11 = new javax.swing.JLabel();
                jLabel13 = new javax.swing.JLabel();
                jLabel14 = new javax.swing.JLabel();
                btnBuscar = new javax.swing.JButton();
                jScrollPane1 = new javax.swing.JScrollPane();
                tabla1 = new javax.swing.JTable();
                jPanel2 = new javax.swing.JPanel();
                jLabel16 = new javax.swing.JLabel();
                jLabel17 = new javax.swing.JLabel();
                txtSaldoNegativo = new javax.swing.JTextField();
                txtSaldoPositivo = new javax.swing.JTextField();
                combo1 = new javax.swing.JComboBox<>();
                btnSalir1 = new javax.swing.JButton();
                btnSalir = new javax.swing.JButton();
                jButton1 = new javax.swing.JButton();
                combo = new javax.swing.JComboBox<>();
                txtCotizacion = new javax.swing.JTextField();
                jLabel15 = new javax.swing.JLabel();
                txtTotal = new javax.swing.JTextField();
                label = new javax.swing.JLabel();
                btnCargar = new javax.swing.JButton();
                labelEstado2 = new javax.swing.JLabel();
                jPanel4 = new javax.swing.JPanel();
                jLabel12 = new javax.swing.JLabel();
                jLabel10 = new javax.swing.JLabel();
                txtIngresosDolares = new javax.swing.JLabel();
                txtIngresosGuaranies = new javax.swing.JLabel();
                jLabel9 = new javax.swing.JLabel();
                jLabel8 = new javax.swing.JLabel();
                txtEgresosDolares = new javax.swing.JLabel();
                txtEgresosGuaranies = new javax.swing.JLabel();
                txtSaldoGuaranies = new javax.swing.JLabel();
                txtSaldoDolares = new javax.swing.JLabel();
                jLabel3 = new javax.swing.JLabel();
                jLabel1 = new javax.swing.JLabel();
                labelEstado1 = new javax.swing.JLabel();
                jLabel21 = new javax.swing.JLabel();
                txtbuscador = new javax.swing.JTextField();
                jLabel22 = new javax.swing.JLabel();
                jSeparator1 = new javax.swing.JSeparator();

                jLabel6.setText("jLabel6");

                jLabel5.setText("FILTRO MOTIVO");

                // Enter in txtMotivo runs a search and every key goes on to botonGen; the
                // key-released handler is empty.
                txtMotivo.addKeyListener(new java.awt.event.KeyAdapter() {
                    public void keyPressed(java.awt.event.KeyEvent evt) {
                        txtMotivoKeyPressed(evt);
                    }

                    public void keyReleased(java.awt.event.KeyEvent evt) {
                        txtMotivoKeyReleased(evt);
                    }
                });

                cmbUsuario.addKeyListener(new java.awt.event.KeyAdapter() {
                    public void keyPressed(java.awt.event.KeyEvent evt) {
                        cmbUsuarioKeyPressed(evt);
                    }
                });

                btnImprimir.setText("F4  IMPRIMIR");
                btnImprimir.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        btnImprimirActionPerformed(evt);
                    }
                });
                btnImprimir.addKeyListener(new java.awt.event.KeyAdapter() {
                    public void keyPressed(java.awt.event.KeyEvent evt) {
                        btnImprimirKeyPressed(evt);
                    }
                });

                // DISPOSE_ON_CLOSE releases only this dialog; main adds its own listener that ends
                // the JVM when run alone.
                setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
                // windowOpened fires when the dialog is first shown, so the currency preset from
                // conf is applied after construction and replaces any selection made before that.
                addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowOpened(java.awt.event.WindowEvent evt) {
                        formWindowOpened(evt);
                    }
                });
                getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

                jLabel2.setFont(new java.awt.Font("Roboto", 1, 12));
                jLabel2.setForeground(new java.awt.Color(0, 0, 153));
                jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                jLabel2.setText("LISTADO DE MOVIMIENTOS ENTRE GASTOS Y OTROS INGRESOS ");
                getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 1200, 10));

                jTabbedPane2.setBackground(new java.awt.Color(255, 204, 204));
                jTabbedPane2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(102, 102, 102)));
                jTabbedPane2.setOpaque(true);

                jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
            } catch (Exception e) {
            }

            txtDesdeGastos.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtDesdeGastos.setFont(new java.awt.Font("Roboto", 0, 12));
            txtDesdeGastos.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtDesdeGastosKeyPressed(evt);
                }
            });
            jPanel3.add(txtDesdeGastos, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 20, 130, -1));

            txtHastaGastos.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            txtHastaGastos.setFont(new java.awt.Font("Roboto", 0, 12));
            txtHastaGastos.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtHastaGastosKeyPressed(evt);
                }
            });
            jPanel3.add(txtHastaGastos, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 20, 120, -1));

            cmbMonedaGastos.setFont(new java.awt.Font("Roboto", 0, 12));
            cmbMonedaGastos.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TODOS", "GUARANIES", "DOLARES"}));
            cmbMonedaGastos.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    cmbMonedaGastosKeyPressed(evt);
                }
            });
            jPanel3.add(cmbMonedaGastos, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 20, 120, 20));

            jLabel7.setFont(new java.awt.Font("Roboto", 0, 11));
            jLabel7.setText("DESDE                                        HASTA                                  MONEDA                     ");
            jPanel3.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 410, 20));

            tablaGastos.setFont(new java.awt.Font("Roboto", 0, 11));
            // Placeholder model; tabPopular replaces it with the static modelogastos, whose rows
            // carTipogasto fills.
            tablaGastos.setModel(new javax.swing.table.DefaultTableModel(
                    new Object[][]{
                        {null, new Boolean(false)},
                        {null, new Boolean(false)}
                    },
                    new String[]{
                        "Gastos", "Seleccionar"
                    }
            ) {
                Class[] types = new Class[]{
                    java.lang.String.class, java.lang.Boolean.class
                };
                boolean[] canEdit = new boolean[]{
                    false, true
                };

                public Class getColumnClass(int columnIndex) {
                    return types[columnIndex];
                }

                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    return canEdit[columnIndex];
                }
            });
            tablaGastos.getTableHeader().setReorderingAllowed(false);
            tablaGastos.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    tablaGastosKeyPressed(evt);
                }
            });
            jScrollPane3.setViewportView(tablaGastos);
            if (tablaGastos.getColumnModel().getColumnCount() > 0) {
                tablaGastos.getColumnModel().getColumn(0).setResizable(false);
                tablaGastos.getColumnModel().getColumn(1).setResizable(false);
            }

            jPanel3.add(jScrollPane3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 430, 130));

            jLabel18.setFont(new java.awt.Font("Roboto", 1, 11));
            jLabel18.setForeground(new java.awt.Color(255, 0, 0));
            jLabel18.setText("F1 ");
            jPanel3.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 68, 80, 20));

            jLabel19.setFont(new java.awt.Font("Roboto", 1, 11));
            jLabel19.setForeground(new java.awt.Color(255, 0, 0));
            jLabel19.setText("DESMARCAR");
            jPanel3.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 88, 80, 10));

            jLabel20.setFont(new java.awt.Font("Roboto", 1, 11));
            jLabel20.setForeground(new java.awt.Color(255, 0, 0));
            jLabel20.setText("TODO");
            jPanel3.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 98, 70, 20));

            // The expense filters live on this tab, the other-income filters on jTabbedPane1 to
            // its right; buscar reads both sets on every search.
            jTabbedPane2.addTab("GASTOS                 ", jPanel3);

            getContentPane().add(jTabbedPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 530, 210));

            jTabbedPane1.setBackground(new java.awt.Color(204, 255, 204));
            jTabbedPane1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(102, 102, 102)));
            jTabbedPane1.setOpaque(true);
        } catch (Exception e) {
        }
        txtDesdeOtros.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtDesdeOtros.setFont(new java.awt.Font("Roboto", 0, 12));
        txtDesdeOtros.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDesdeOtrosKeyPressed(evt);
            }
        });

        txtHastaOtros.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtHastaOtros.setFont(new java.awt.Font("Roboto", 0, 12));
        txtHastaOtros.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtHastaOtrosActionPerformed(evt);
            }
        });
        txtHastaOtros.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtHastaOtrosKeyPressed(evt);
            }
        });

        cmbMonedaOtros.setFont(new java.awt.Font("Roboto", 0, 12));
        // Same index mapping as cmbMonedaGastos, here for oi_moneda. formWindowOpened selects an
        // index taken from conf, and JComboBox rejects an index outside these three entries.
        cmbMonedaOtros.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TODOS", "GUARANIES", "DOLARES"}));
        cmbMonedaOtros.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaOtrosKeyPressed(evt);
            }
        });

        jLabel4.setFont(new java.awt.Font("Roboto", 0, 11));
        jLabel4.setText("DESDE                               HASTA                                MONEDA    ");

        tablaOtrosIngresos.setFont(new java.awt.Font("Roboto", 0, 11));
        // Placeholder model; tabPopular binds tablaOtrosIngresos to the static modelootros
        // instead.
        tablaOtrosIngresos.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, new Boolean(false)},
                    {null, new Boolean(false)}
                },
                new String[]{
                    "Otros Ingresos", "Seleccionar"
                }
        ) {
            Class[] types = new Class[]{
                java.lang.String.class, java.lang.Boolean.class
            };
            boolean[] canEdit = new boolean[]{
                false, true
            };

            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit[columnIndex];
            }
        });
        tablaOtrosIngresos.getTableHeader().setReorderingAllowed(false);
        tablaOtrosIngresos.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaOtrosIngresosKeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(tablaOtrosIngresos);
        if (tablaOtrosIngresos.getColumnModel().getColumnCount() > 0) {
            tablaOtrosIngresos.getColumnModel().getColumn(0).setResizable(false);
            tablaOtrosIngresos.getColumnModel().getColumn(1).setResizable(false);
        }

        jLabel11.setFont(new java.awt.Font("Roboto", 1, 11));
        jLabel11.setForeground(new java.awt.Color(255, 0, 0));
        jLabel11.setText("F1 ");

        jLabel13.setFont(new java.awt.Font("Roboto", 1, 11));
        jLabel13.setForeground(new java.awt.Color(255, 0, 0));
        jLabel13.setText("DESMARCAR");

        jLabel14.setFont(new java.awt.Font("Roboto", 1, 11));
        jLabel14.setForeground(new java.awt.Color(255, 0, 0));
        jLabel14.setText("TODO");

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addGroup(javax.swing.GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                                                .addComponent(txtDesdeOtros, javax.swing.GroupLayout.PREFERRED_SIZE, 112, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addComponent(txtHastaOtros)
                                                .addGap(18, 18, 18)
                                                .addComponent(cmbMonedaOtros, javax.swing.GroupLayout.PREFERRED_SIZE, 117, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addComponent(jLabel4, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 374, Short.MAX_VALUE)
                                        .addComponent(jScrollPane2, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                        .addComponent(jLabel13, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 73, Short.MAX_VALUE)
                                        .addComponent(jLabel11, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(jLabel14, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        )
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(0, 0, 0)
                                .addComponent(jLabel4, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(txtDesdeOtros, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txtHastaOtros, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(cmbMonedaOtros, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 9, Short.MAX_VALUE)
                                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                                .addComponent(jLabel11)
                                                .addGap(0, 0, 0)
                                                .addComponent(jLabel13)
                                                .addGap(0, 0, 0)
                                                .addComponent(jLabel14)
                                                .addGap(73, 73, 73))
                                        .addComponent(jScrollPane2, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 131, javax.swing.GroupLayout.PREFERRED_SIZE))
                        )
        );

        jTabbedPane1.addTab("OTROS INGRESOS", jPanel1);

        getContentPane().add(jTabbedPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 30, 460, 211));

        btnBuscar.setBackground(new java.awt.Color(255, 255, 255));
        btnBuscar.setFont(new java.awt.Font("Roboto", 0, 11));
        // The icon is loaded from the classpath, and new ImageIcon with a null URL throws, so the
        // image file has to be packaged with the classes.
        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBuscar.setText("F3 BUSCAR");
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
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1070, 30, 130, 60));

        tabla1.setFont(new java.awt.Font("Roboto", 0, 12));
        // tabla1 is rebound to modeloPrincipal in tabPopular, which also replaces these four
        // placeholder columns with seven.
        tabla1.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        tabla1.getTableHeader().setReorderingAllowed(false);
        // Double clicks open the record behind a row; see tabla1MouseClicked.
        tabla1.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tabla1MouseClicked(evt);
            }
        });
        tabla1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 280, 1200, 210));

        jPanel2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(153, 153, 153)));
        jPanel2.setLayout(null);

        jLabel16.setFont(new java.awt.Font("Roboto", 0, 11));
        jLabel16.setText("SALDO ANT. POSITIVO:");
        jPanel2.add(jLabel16);
        jLabel16.setBounds(10, 10, 130, 30);

        jLabel17.setFont(new java.awt.Font("Roboto", 0, 11));
        jLabel17.setText("SALDO ANT. NEGATIVO :");
        jPanel2.add(jLabel17);
        jLabel17.setBounds(10, 50, 130, 30);

        txtSaldoNegativo.setFont(new java.awt.Font("Roboto", 0, 11));
        // Starts at zero so cotizacion sees no previous balance until the user types one.
        txtSaldoNegativo.setText("0,00");
        txtSaldoNegativo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtSaldoNegativoKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtSaldoNegativoKeyTyped(evt);
            }
        });
        jPanel2.add(txtSaldoNegativo);
        txtSaldoNegativo.setBounds(140, 50, 160, 30);

        txtSaldoPositivo.setFont(new java.awt.Font("Roboto", 0, 11));
        txtSaldoPositivo.setText("0,00");
        txtSaldoPositivo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtSaldoPositivoKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtSaldoPositivoKeyTyped(evt);
            }
        });
        jPanel2.add(txtSaldoPositivo);
        txtSaldoPositivo.setBounds(140, 10, 160, 30);

        combo1.setFont(new java.awt.Font("Roboto", 0, 11));
        // Currency of the previous balance typed in txtSaldoPositivo and txtSaldoNegativo: index 0
        // is treated as guaranies and index 1 as dollars in cotizacion.
        combo1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"GUARANIES", "DOLARES"}));
        // A selection change fires itemStateChanged for both the deselected and the selected item;
        // cotizacion only recomputes from current values, so the second call gives the same total.
        combo1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                combo1ItemStateChanged(evt);
            }
        });
        combo1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                combo1ActionPerformed(evt);
            }
        });
        jPanel2.add(combo1);
        combo1.setBounds(310, 30, 130, 30);

        btnSalir1.setFont(new java.awt.Font("Roboto", 0, 11));
        btnSalir1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_cancelar1.png"))); // NOI18N
        btnSalir1.setText("CANCELAR");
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
        jPanel2.add(btnSalir1);
        btnSalir1.setBounds(560, 80, 140, 30);

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11));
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
        jPanel2.add(btnSalir);
        btnSalir.setBounds(710, 80, 140, 30);

        jButton1.setFont(new java.awt.Font("Roboto", 0, 11));
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint16.png"))); // NOI18N
        jButton1.setText("IMPRIMIR");
        jButton1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton1);
        jButton1.setBounds(410, 80, 140, 30);

        combo.setFont(new java.awt.Font("Roboto", 0, 11));
        // Target currency of txtTotal: index 0 converts everything to dollars, index 1 to
        // guaranies, and cotizacion rewrites label to match.
        combo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"CAMBIAR A DOLARES", "CAMBIAR A GUARANIES"}));
        combo.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboItemStateChanged(evt);
            }
        });
        combo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                comboActionPerformed(evt);
            }
        });
        jPanel2.add(combo);
        combo.setBounds(480, 30, 140, 30);

        txtCotizacion.setFont(new java.awt.Font("Roboto", 0, 11));
        // The total stays empty while the rate read from this field is not above zero.
        txtCotizacion.setText("0,00");
        txtCotizacion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCotizacionFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCotizacionFocusLost(evt);
            }
        });
        txtCotizacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCotizacionActionPerformed(evt);
            }
        });
        txtCotizacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyPressed(evt);
            }

            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyReleased(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCotizacionKeyTyped(evt);
            }
        });
        jPanel2.add(txtCotizacion);
        txtCotizacion.setBounds(630, 30, 70, 30);

        jLabel15.setFont(new java.awt.Font("Roboto", 0, 11));
        jLabel15.setText("COTIZACION");
        jPanel2.add(jLabel15);
        jLabel15.setBounds(630, 10, 70, 14);

        // Holds the combined total written by cotizacion; btnCargarActionPerformed sends this
        // text, empty or not, to FormBalance.
        txtTotal.setFont(new java.awt.Font("Roboto", 0, 11));
        txtTotal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jPanel2.add(txtTotal);
        txtTotal.setBounds(710, 30, 140, 30);

        label.setFont(new java.awt.Font("Roboto", 0, 11));
        // label names the currency of txtTotal; cotizacion rewrites it and jButton1ActionPerformed
        // prints it beside the total.
        label.setText("DOLARES");
        jPanel2.add(label);
        label.setBounds(860, 30, 70, 30);

        // Visible only when the dialog was opened for a balance, that is with codigo above zero.
        btnCargar.setFont(new java.awt.Font("Roboto", 0, 11));
        btnCargar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_ingresar.png"))); // NOI18N
        btnCargar.setText("CARGAR");
        btnCargar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnCargar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCargarActionPerformed(evt);
            }
        });
        jPanel2.add(btnCargar);
        btnCargar.setBounds(930, 30, 130, 30);

        labelEstado2.setFont(new java.awt.Font("Roboto", 0, 11));
        labelEstado2.setForeground(new java.awt.Color(204, 0, 0));
        labelEstado2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        labelEstado2.setText("EN BALANCE");
        jPanel2.add(labelEstado2);
        labelEstado2.setBounds(930, 10, 110, 20);

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 580, 1200, 120));

        jPanel4.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(153, 153, 153)));

        jLabel12.setFont(new java.awt.Font("Roboto", 1, 11));
        jLabel12.setText("GUARANIES -->  INGRESO:");

        jLabel10.setFont(new java.awt.Font("Roboto", 1, 11));
        jLabel10.setText("DOLARES -->       INGRESO:");

        txtIngresosDolares.setBackground(new java.awt.Color(204, 255, 204));
        txtIngresosDolares.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtIngresosDolares.setOpaque(true);

        txtIngresosGuaranies.setBackground(new java.awt.Color(204, 255, 204));
        txtIngresosGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtIngresosGuaranies.setOpaque(true);

        jLabel9.setFont(new java.awt.Font("Roboto", 1, 11));
        jLabel9.setText("EGRESO:");

        jLabel8.setFont(new java.awt.Font("Roboto", 1, 11));
        jLabel8.setText("EGRESO:");

        txtEgresosDolares.setBackground(new java.awt.Color(255, 153, 153));
        txtEgresosDolares.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtEgresosDolares.setOpaque(true);

        txtEgresosGuaranies.setBackground(new java.awt.Color(255, 153, 153));
        txtEgresosGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtEgresosGuaranies.setOpaque(true);

        txtSaldoGuaranies.setBackground(new java.awt.Color(102, 255, 204));
        txtSaldoGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtSaldoGuaranies.setOpaque(true);

        txtSaldoDolares.setBackground(new java.awt.Color(102, 255, 204));
        txtSaldoDolares.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtSaldoDolares.setOpaque(true);

        jLabel3.setFont(new java.awt.Font("Roboto", 1, 11));
        jLabel3.setText("SALDO:");

        jLabel1.setFont(new java.awt.Font("Roboto", 1, 11));
        jLabel1.setText("SALDO:");

        labelEstado1.setFont(new java.awt.Font("Roboto", 0, 11));
        labelEstado1.setForeground(new java.awt.Color(204, 0, 0));
        labelEstado1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);

        jLabel21.setFont(new java.awt.Font("Roboto", 0, 11));
        jLabel21.setForeground(new java.awt.Color(255, 51, 51));
        jLabel21.setText("Doble click modificar gasto o otros ingresos");

        javax.swing.GroupLayout jPanel4Layout = new javax.swing.GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
                jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel4Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel4Layout.createSequentialGroup()
                                                .addComponent(jLabel12, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(txtIngresosGuaranies, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(20, 20, 20)
                                                .addComponent(jLabel9, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(txtEgresosGuaranies, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(10, 10, 10)
                                                .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(txtSaldoGuaranies, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 98, Short.MAX_VALUE)
                                                .addComponent(labelEstado1, javax.swing.GroupLayout.PREFERRED_SIZE, 110, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(10, 10, 10)
                                                .addComponent(jLabel21, javax.swing.GroupLayout.PREFERRED_SIZE, 250, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel4Layout.createSequentialGroup()
                                                .addComponent(jLabel10, javax.swing.GroupLayout.PREFERRED_SIZE, 150, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(txtIngresosDolares, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(20, 20, 20)
                                                .addComponent(jLabel8, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(txtEgresosDolares, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(10, 10, 10)
                                                .addComponent(jLabel3, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(txtSaldoDolares, javax.swing.GroupLayout.PREFERRED_SIZE, 140, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(0, 0, Short.MAX_VALUE)))
                                .addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(
                jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                                .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel4Layout.createSequentialGroup()
                                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(jLabel12, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(txtIngresosGuaranies, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jLabel9, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(txtEgresosGuaranies, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(txtSaldoGuaranies, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addGap(10, 10, 10))
                                        .addGroup(jPanel4Layout.createSequentialGroup()
                                                .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addComponent(labelEstado1, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(jLabel21, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabel10, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txtIngresosDolares, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel8, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txtEgresosDolares, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel3, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(txtSaldoDolares, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addContainerGap())
        );

        getContentPane().add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 500, 1200, 70));

        // Every key release reruns buscar, so each keystroke queries both record tables again with
        // the current words.
        txtbuscador.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtbuscadorKeyReleased(evt);
            }
        });
        getContentPane().add(txtbuscador, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 250, 540, 25));

        jLabel22.setFont(new java.awt.Font("Roboto", 0, 11));
        jLabel22.setText("BUSCAR:");
        getContentPane().add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 252, 60, 20));

        jSeparator1.setForeground(new java.awt.Color(0, 0, 0));
        jSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
        getContentPane().add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 30, 10, 210));

        setSize(new java.awt.Dimension(1236, 748));
        setLocationRelativeTo(null);
    }

    /**
     * Enter walks focus from desde to hasta to the currency combo on the other-income tab; every
     * key also reaches botonGen, so F3, F4, F11 and Escape work from the field.
     */
    private void txtDesdeOtrosKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtHastaOtros.requestFocus();
        }
        botonGen(evt);
    }

    private void txtHastaOtrosKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbMonedaOtros.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter does nothing here, so focus stays on the combo and only the botonGen shortcuts act.
     */
    private void cmbMonedaOtrosKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        botonGen(evt);
    }

    /**
     * buscar takes no arguments; it reads every filter from the static widgets at the moment of
     * the click.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        buscar();
    }

    /**
     * Enter on the focused button clicks it, and the key then also goes to botonGen like on every
     * other button.
     */
    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
        botonGen(evt);
    }

    private void btnImprimirKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnImprimir.doClick();
        }
        botonGen(evt);

    }

    /**
     * tabla1 has no key actions of its own; it only forwards the shortcuts.
     */
    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }

    /**
     * dispose closes the window, but the static models and totals keep their contents until the
     * next dialog's constructor reloads them.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();

    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        cmbMonedaOtros.setSelectedIndex(conf.getPc_moneda());
    }

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        if (modeloPrincipal.getRowCount() > 0) {
            repgastiList r = new repgastiList();
            // Currency items contain no ' - ', so split returns the whole label and its last
            // element is that label, for example DOLARES.
            String[] mn = cmbMonedaOtros.getItemAt(cmbMonedaOtros.getSelectedIndex()).toString().split(" - ");
            String[] us = cmbUsuario.getItemAt(cmbUsuario.getSelectedIndex()).toString().split(" - ");
            String[] dat = new String[4];
            dat[0] = "TODOS";
            dat[1] = mn[mn.length - 1];
            if (cmbUsuario.getSelectedIndex() == 0) {
                dat[2] = "TODOS";
            } else {
                dat[2] = us[1];
            }
            String impre = "";
            try {
                // Looks up the login of the static usuario; with no matching row impre stays
                // empty, and with several rows the last one read wins.
                Connection con = jdbc.Conexion.conectar();
                String sql = "select us_login as log from usuario where us_nro=" + usuario;
                System.out.println(sql);
                ResultSet rs = con.prepareStatement(sql).executeQuery();
                while (rs.next()) {
                    impre = rs.getString("log");
                }
                rs.close();
                con.close();
            } catch (Exception ex) {
                JOptionPane.showMessageDialog(null, "Error al buscar usuarios .!");
                ex.printStackTrace();
            }
            dat[3] = impre;
            // The report receives the rows buscar put in liss. Nothing in this class gives
            // totgasto a value.
            r.runReport(liss, txtDesdeOtros.getText(), txtHastaOtros.getText(), totgasto, dat);
        }
    }

    /**
     * A double click on a filled table opens the selected row's record: rows tagged GASTOS go to
     * FormGasto, every other tag to FormPagoFacturas, each given the operator and the number from
     * column 0.
     */
    private void tabla1MouseClicked(java.awt.event.MouseEvent evt) {
        if ((evt.getClickCount() == 2) && (modeloPrincipal.getRowCount() > 0)) {
            // getSelectedRow and JTable.getValueAt both work in view indexes, so the lookup stays
            // on the clicked row after the swingbits filter or the sorter has reordered or hidden
            // rows.
            if (tabla1.getValueAt(tabla1.getSelectedRow(), 1).toString().trim().equals("GASTOS")) {
                String numventa = tabla1.getValueAt(tabla1.getSelectedRow(), 0).toString();
                FormGasto g = new FormGasto(null, true);
                g.Login(usuario, true, null);
                g.pasarDatos(numventa);
                g.show();
            } else {
                String numventa = tabla1.getValueAt(tabla1.getSelectedRow(), 0).toString();
                FormPagoFacturas g = new FormPagoFacturas(null, true);
                g.Login(usuario, true, null);
                g.pasarDatos(numventa);
                g.show();
            }
        }

    }

    private void txtMotivoKeyReleased(java.awt.event.KeyEvent evt) {
    }

    private void txtMotivoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
        botonGen(evt);
    }

    private void cmbUsuarioKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMotivo.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * The expense-tab fields and combo have empty key handlers, so Enter does not move focus there
     * and the botonGen shortcuts do not fire from them.
     */
    private void txtDesdeGastosKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void txtHastaGastosKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void cmbMonedaGastosKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void btnSalir1ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void btnSalir1KeyPressed(java.awt.event.KeyEvent evt) {
    }

    /**
     * Prints the rows in liss with a summary: the six per-currency labels in dato[0] to dato[5]
     * and a one-line footer in dato[6]; dato[7] and dato[8] stay null.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        String[] dato = new String[9];
        dato[0] = txtIngresosGuaranies.getText();
        dato[1] = txtEgresosGuaranies.getText();
        dato[2] = txtSaldoGuaranies.getText();
        dato[3] = txtIngresosDolares.getText();
        dato[4] = txtEgresosDolares.getText();
        dato[5] = txtSaldoDolares.getText();
        double salantpos = ut.cambNumero(txtSaldoPositivo.getText());
        double salantneg = ut.cambNumero(txtSaldoNegativo.getText());
        // The footer shows the previous balance as positive minus negative in combo1's currency,
        // then the rate and the total in label's currency; with 1000 positive and 200 negative the
        // amount passed to ut.cambDecimal is 800.
        dato[6] = "SALDO ANTERIOR: " + ut.cambDecimal(salantpos - salantneg) + " " + combo1.getSelectedItem().toString() + "                              COTIZACION: " + txtCotizacion.getText() + "  ** TOTAL EN " + label.getText() + " " + txtTotal.getText();
        reportCobrador r = new reportCobrador();
        r.runReportListadoGastoOtrosingresos(liss, dato);
    }

    /**
     * F1 unticks every other-income type without searching; the next buscar then skips the
     * other-income query and shows zero income in both currencies.
     */
    private void tablaOtrosIngresosKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            for (int i = modelootros.getRowCount() - 1; i >= 0; i--) {
                modelootros.setValueAt(false, i, 1);
            }
        }
    }

    /**
     * Same reset for the expense types. This handler does not call botonGen, so F3, F4, F11 and
     * Escape are ignored while this table has focus.
     */
    private void tablaGastosKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            for (int i = modelogastos.getRowCount() - 1; i >= 0; i--) {
                modelogastos.setValueAt(false, i, 1);
            }
        }
    }

    /**
     * Switching the target currency only recomputes the total from the labels; no query runs.
     */
    private void comboItemStateChanged(java.awt.event.ItemEvent evt) {
        cotizacion();
    }

    private void comboActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void txtCotizacionFocusGained(java.awt.event.FocusEvent evt) {
        txtCotizacion.selectAll();
    }

    /**
     * On leaving the field an empty rate becomes 0,00, the text is rewritten through ut.cambNumero
     * and ut.cambDecimal, and the total is recomputed with the rewritten value.
     */
    private void txtCotizacionFocusLost(java.awt.event.FocusEvent evt) {
        if (txtCotizacion.getText().equals("")) {
            txtCotizacion.setText("0,00");
        }
        txtCotizacion.setText(ut.cambDecimal(ut.cambNumero(txtCotizacion.getText())));
        cotizacion();
    }

    /**
     * keyPressed fires before the typed character reaches the field, so this call still uses the
     * old text; the keyReleased handler recomputes with the new one.
     */
    private void txtCotizacionKeyPressed(java.awt.event.KeyEvent evt) {
        cotizacion();
    }

    /**
     * The text is rewritten with ut.mascaraDecimal on each release, and the total is recomputed
     * from the rewritten text.
     */
    private void txtCotizacionKeyReleased(java.awt.event.KeyEvent evt) {
        txtCotizacion.setText(ut.mascaraDecimal(txtCotizacion.getText()));
        cotizacion();
    }

    /**
     * Each typed key event passes through ut.soloDecimales before the field takes it; both
     * previous-balance fields use the same call.
     */
    private void txtCotizacionKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Edits to the previous balance feed straight into the total, with the same
     * rewrite-then-recompute order as the rate field.
     */
    private void txtSaldoPositivoKeyReleased(java.awt.event.KeyEvent evt) {
        txtSaldoPositivo.setText(ut.mascaraDecimal(txtSaldoPositivo.getText()));
        cotizacion();
    }

    private void txtSaldoNegativoKeyReleased(java.awt.event.KeyEvent evt) {
        txtSaldoNegativo.setText(ut.mascaraDecimal(txtSaldoNegativo.getText()));
        cotizacion();
    }

    /**
     * Changing the previous-balance currency switches which branch of cotizacion converts that
     * balance.
     */
    private void combo1ItemStateChanged(java.awt.event.ItemEvent evt) {
        cotizacion();
    }

    private void combo1ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void txtSaldoPositivoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtSaldoNegativoKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * Returns the total to the balance form with the balance code, filatabla and monedatabla, then
     * closes. The value is txtTotal's text as displayed, which is empty when no positive rate was
     * entered.
     */
    private void btnCargarActionPerformed(java.awt.event.ActionEvent evt) {
        FormBalance.pasarParaCargarEnTabla(codigobalance,filatabla, txtTotal.getText(),monedatabla);
        dispose();
    }

    private void txtCotizacionActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void txtHastaOtrosActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void txtbuscadorKeyReleased(java.awt.event.KeyEvent evt) {
        buscar();
    }

    /**
     * Builds a receipt for one expense: reads gasto joined to its tip_gasto by g_nro and, when a
     * row exists, fills datos with number, date, formatted amount, amount in words plus currency
     * name, type and motive, then hands datos to ReportRecAdelanto.
     */
    private void imprimir(int numventa) {
        try {
            DB.conecta();
            String sql = "SELECT g_moneda, g_nro as cod, g_fecha as fecha, g_monto as monto, tg_descripcion as descritipo, g_motivo as descri "
                    + "FROM gasto, tip_gasto WHERE g_tipgasto = tg_codigo and g_nro =" + numventa;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                String[] datos = new String[6];
                datos[0] = DB.resultset.getInt("cod") + "";
                datos[1] = DB.resultset.getString("fecha");
                datos[2] = ut.cambDecimal(DB.resultset.getDouble("monto"));
                NtoLetras n = new NtoLetras();
                int moneda = DB.resultset.getInt("g_moneda");
                String detalmoneda = "";
                // Codes 1 and 2 get a currency suffix after the words; any other code leaves them
                // without one.
                if (moneda == 1) {
                    detalmoneda = " GUARANIES";
                }
                if (moneda == 2) {
                    detalmoneda = " DOLARES AMEERICANOS";
                }
                // toLetras takes a long, so the amount goes through ut.redondeoCompleto and
                // Long.parseLong; if that text is not a plain integer the NumberFormatException
                // ends in the catch and nothing prints.
                datos[3] = n.toLetras(Long.parseLong(ut.redondeoCompleto(DB.resultset.getDouble("monto")))) + detalmoneda;
                datos[4] = DB.resultset.getString("descritipo");
                datos[5] = DB.resultset.getString("descri");
                ReportRecAdelanto r = new ReportRecAdelanto();
                r.runReportGastos(datos);
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Standalone launcher: builds the free-query mode, codigo 0, on the event thread and exits the
     * JVM when its window closes.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormSaldoGastosOtrosIngresosNew dialog = new FormSaldoGastosOtrosIngresosNew(null, true, 0, 0);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnCargar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnSalir1;
    /**
     * Public static widgets are reachable from other forms and from the static buscar, buscarFecha
     * and cotizacion; each new dialog reassigns them, so the one built last owns them.
     */
    public static javax.swing.JComboBox cmbMonedaGastos;
    public static javax.swing.JComboBox cmbMonedaOtros;
    private javax.swing.JComboBox cmbUsuario;
    public static javax.swing.JComboBox combo;
    public static javax.swing.JComboBox combo1;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTabbedPane jTabbedPane2;
    public static javax.swing.JLabel label;
    private javax.swing.JLabel labelEstado1;
    private javax.swing.JLabel labelEstado2;
    public static javax.swing.JTable tabla1;
    public static javax.swing.JTable tablaGastos;
    public static javax.swing.JTable tablaOtrosIngresos;
    public static javax.swing.JTextField txtCotizacion;
    public static javax.swing.JFormattedTextField txtDesdeGastos;
    public static javax.swing.JFormattedTextField txtDesdeOtros;
    public static javax.swing.JLabel txtEgresosDolares;
    public static javax.swing.JLabel txtEgresosGuaranies;
    public static javax.swing.JFormattedTextField txtHastaGastos;
    public static javax.swing.JFormattedTextField txtHastaOtros;
    public static javax.swing.JLabel txtIngresosDolares;
    public static javax.swing.JLabel txtIngresosGuaranies;
    private javax.swing.JTextField txtMotivo;
    public static javax.swing.JLabel txtSaldoDolares;
    public static javax.swing.JLabel txtSaldoGuaranies;
    public static javax.swing.JTextField txtSaldoNegativo;
    public static javax.swing.JTextField txtSaldoPositivo;
    public static javax.swing.JTextField txtTotal;
    public static javax.swing.JTextField txtbuscador;

    /**
     * Rows shown in tabla1; tabPopular gives it its seven columns and buscar empties and refills
     * it on each search.
     */
    public static TableModel modeloPrincipal = new TableModel();

    public static utGen ut = new utGen();
    public static double totgasto;
    /**
     * Operator number set by Login; btnImprimirActionPerformed looks up its login and
     * tabla1MouseClicked passes it to the forms it opens. It stays 0 until Login runs.
     */
    public static int usuario = 0;
    public static UsuarioVO usuvo;
    /**
     * Loaded once when the class is initialized, before any dialog exists; formWindowOpened reads
     * its currency index.
     */
    public static PanControlVO conf = DAOPanControl.busca();

    public static List<String[]> lis;

    /**
     * Balance code from the constructor; stays 0 in free-query mode and goes back to FormBalance
     * on CARGAR.
     */
    public static int codigobalance = 0;
    /**
     * Not assigned in this class; btnCargarActionPerformed sends whatever the public field holds,
     * 0 by default.
     */
    public static int filatabla = 0;
    /**
     * Currency of the balance account from the constructor; 1 is labelled guaranies and any other
     * value dollars.
     */
    public static int monedatabla = 0;

    /**
     * Binds the three tables to the static models and sets column widths and renderers.
     * setDataVector with null both installs the seven tabla1 headers and drops any rows an earlier
     * dialog left in modeloPrincipal.
     */
    private void tabPopular() {
        tabla1.setModel(modeloPrincipal);
        String[] col = {
            "NRO. OPERACION", "OPERACION",
            "FECHA", "MOTIVO",
            "MONTO", "MONEDA", "TIPO DE MOVIMIENTO"
        };
        modeloPrincipal.setDataVector((Object[][]) null, col);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(500);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(130);
        tabla1.getColumnModel().getColumn(5).setPreferredWidth(120);
        tabla1.getColumnModel().getColumn(6).setPreferredWidth(150);

        // Once bound, tablaGastos.getValueAt and modelogastos address the same rows, which buscar
        // relies on when it counts rows on the model but reads the ticks through the table.
        tablaOtrosIngresos.setModel(modelootros);
        tablaGastos.setModel(modelogastos);
        tablaOtrosIngresos.getColumnModel().getColumn(0).setPreferredWidth(250);
        tablaOtrosIngresos.getColumnModel().getColumn(1).setPreferredWidth(80);
        tablaGastos.getColumnModel().getColumn(0).setPreferredWidth(250);
        tablaGastos.getColumnModel().getColumn(1).setPreferredWidth(80);
        // RenderGenerico covers cells typed as Object; column 1 of the type tables keeps JTable's
        // own checkbox renderer because those models report Boolean.class for it.
        tabla1.setDefaultRenderer(Object.class,
                new RenderGenerico());
        tablaGastos.setDefaultRenderer(Object.class,
                new RenderGenerico());
        tablaOtrosIngresos.setDefaultRenderer(Object.class,
                new RenderGenerico());
    }

    /**
     * Shared other-income type list. It does not override isCellEditable, so DefaultTableModel
     * lets both columns be edited, including the 'code - description' text that buscar splits and
     * parses. carOtroingresos removes the two starting rows.
     */
    public static DefaultTableModel modelootros = new DefaultTableModel(
            new Object[][]{
                {"", new Boolean(false)},
                {"este", new Boolean(false)}
            },
            new String[]{
                "Otros Ingresos", "Seleccionar"
            }
    ) {
        Class[] types = new Class[]{
            java.lang.String.class, java.lang.Boolean.class
        };

        public Class getColumnClass(int columnIndex) {
            return types[columnIndex];
        }
    };
    /**
     * Shared expense type list: column 0 holds 'code - description', column 1 the Boolean tick,
     * and only the tick is editable.
     */
    public static DefaultTableModel modelogastos = new DefaultTableModel(
            new Object[][]{
                {null, new Boolean(false)},
                {null, new Boolean(false)}
            },
            new String[]{
                "Gastos", "Seleccionar"
            }
    ) {
        Class[] types = new Class[]{
            java.lang.String.class, java.lang.Boolean.class
        };
        boolean[] canEdit = new boolean[]{
            false, true
        };

        public Class getColumnClass(int columnIndex) {
            return types[columnIndex];
        }

        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return canEdit[columnIndex];
        }
    };

    /**
     * Rows of the last buscar in insertion order, expenses first and then other income; both print
     * actions pass this list to their reports.
     */
    public static List<String[]> liss;

    /**
     * Runs both queries from the current filters, rebuilds tabla1, liss and the six total labels,
     * then recomputes the combined total. A section runs only if at least one of its types is
     * ticked; otherwise its totals show zero. An exception is printed and leaves whatever had been
     * filled up to that point.
     */
    public static void buscar() {
        // liss is replaced by a new list on each call, while modeloPrincipal is emptied row by row
        // from the last index down so the remaining indexes stay valid.
        liss = new ArrayList<String[]>();
        for (int i = modeloPrincipal.getRowCount() - 1; i >= 0; i--) {
            modeloPrincipal.removeRow(i);
        }
        try {
            double dolargasto = 0;
            double guaranigasto = 0;
            double dolaringreso = 0;
            double guaraniingreso = 0;

            //COMIENZA EL GASTO
            int hacer = 0;
            // Any single tick sets hacer, so the type condition built below is never empty inside
            // this block.
            for (int i = 0; i < modelogastos.getRowCount(); i++) {
                boolean columnados = (Boolean) tablaGastos.getValueAt(i, 1);
                if (columnados) {
                    hacer = 1;
                }
            }
            if (hacer == 1) {
                List<String> params1 = new ArrayList<String>();
                // Deleted expenses, g_borrado other than 0, are left out. moneda turns code 1 into
                // GUARANIES and anything else into DOLARES, while codmoneda keeps the raw code for
                // the totals.
                String sql = "select g_nro as nro, g_motivo as motivo, trim(g_fecha) as fecha, g_monto as monto, case when g_moneda = 1 then 'GUARANIES' else 'DOLARES' end as moneda, trim(tg_descripcion) as tipo, "
                    + "g_moneda as codmoneda"
                    + " from gasto, tip_gasto where tg_codigo = g_tipgasto and g_borrado=0 ";
                String agregar1 = "";
                int agg1 = 0;
                int cantidad1 = 0;
                for (int i = 0; i < modelogastos.getRowCount(); i++) {
                    boolean columnados = (Boolean) tablaGastos.getValueAt(i, 1);
                    if (columnados) {
                        agg1 = 1;
                        // The type code is the text before ' - ' and is parsed to an int before it
                        // joins the SQL, so only a number is concatenated; a row '12 - LUZ' adds
                        // g_tipgasto = 12.
                        String[] tipogastos = tablaGastos.getValueAt(i, 0).toString().split(" - ");
                        if (cantidad1 == 0) {
                            agregar1 += " g_tipgasto = " + Integer.parseInt(tipogastos[0].trim());
                        } else {
                            agregar1 += " or g_tipgasto = " + Integer.parseInt(tipogastos[0].trim());
                        }
                        cantidad1++;
                    }
                }
                // With ticks on types 3 and 7 this appends and ( g_tipgasto = 3 or g_tipgasto =
                // 7), the parentheses keeping the OR from loosening the other conditions.
                if (agg1 == 1) {
                    sql += " and  (" + agregar1 + ") ";
                }
                // Currency condition from the expense-tab combo: index 1 keeps code 1, index 2
                // code 2, index 0 adds nothing.
                if (cmbMonedaGastos.getSelectedIndex() > 0) {
                    if (cmbMonedaGastos.getSelectedIndex() == 1) {
                        sql += " and g_moneda = 1 ";
                    } else {
                        sql += " and g_moneda = 2 ";
                    }
                }
                // Each space-separated word adds its own ilike condition, so every word must occur
                // in g_motivo, in any order and any case; two spaces in a row give an empty word
                // whose pattern %% matches any motive.
                if (txtbuscador.getText().length() > 0) {
                    String[] detalle = txtbuscador.getText().trim().toUpperCase().split(" ");
                    for (String string : detalle) {
                        sql += " and g_motivo ilike ?";
                        params1.add("%" + string.toUpperCase() + "%");
                    }
                }
                // The date placeholders come last in this SQL, so desde and hasta are added after
                // the search words to keep params1 in placeholder order. BETWEEN includes both the
                // first and the last day.
                sql += " and (to_date(g_fecha,'dd/MM/yyyy')  between to_date(?,'dd/mm/yyyy') and to_date(?,'dd/mm/yyyy')) order by g_nro";
                params1.add(txtDesdeGastos.getText());
                params1.add(txtHastaGastos.getText());
                // Each section opens its own connection and closes it once its rows are read.
                Connection con = jdbc.Conexion.conectar();
                PreparedStatement ps = con.prepareStatement(sql);
                for (int p = 0; p < params1.size(); p++) {
                    ps.setString(p + 1, params1.get(p));
                }
                ResultSet rs = ps.executeQuery();
                System.out.println("sql" + sql);
                while (rs.next()) {
                    double montos = rs.getDouble("monto");
                    int mone = rs.getInt("codmoneda");
                    // Same split as the moneda column: code 1 adds to the guaranies total, every
                    // other code to the dollar total.
                    if (mone == 1) {
                        guaranigasto += montos;
                    } else {
                        dolargasto += montos;
                    }
                    // Row layout follows the tabla1 columns: number, the fixed GASTOS tag that
                    // tabla1MouseClicked tests, date, motive, formatted amount, currency name and
                    // type description.
                    String[] dat = {rs.getString("nro"),
                        "GASTOS",
                        rs.getString("fecha"),
                        rs.getString("motivo"),
                        ut.cambDecimal(montos),
                        rs.getString("moneda"),
                        rs.getString("tipo")
                    };
                    modeloPrincipal.addRow(dat);
                    liss.add(dat);
                }
                rs.close();
                ps.close();
                con.close();
            }

            //FINALIZA GASTO
            txtEgresosGuaranies.setText(ut.cambDecimal(guaranigasto));
            txtEgresosDolares.setText(ut.cambDecimal(dolargasto));
            // The egreso labels were written just above even when the expense block was skipped;
            // the same ticked-or-skip check now runs for the other-income types.
            int hacer2 = 0;
            for (int i = 0; i < modelootros.getRowCount(); i++) {
                boolean columnados = (Boolean) tablaOtrosIngresos.getValueAt(i, 1);
                if (columnados) {
                    hacer2 = 1;
                }
            }
            if (hacer2 == 1) {
            //COMIENZA EL OTROS INGRESOS
                List<String> params2 = new ArrayList<String>();
                // Here the date range sits in the base SQL, so its two parameters are added first.
                // oi_fecha below hasta plus one day takes in every time on the last day, so a
                // record stamped at 18:00 on the hasta day is still listed.
                String sqlS = "SELECT  oi_moneda codmoneda, trim(ti_descripcion) as tipo,"
                    + " oi_codigo as nro, trim(oi_factura)oi_factura, trim(oi_detalle) as motivo, oi_fecha AS fecha, oi_monto as monto, oi_tipo,"
                    + "  oi_borrado, case when oi_moneda = 1 then 'GUARANIES' else 'DOLARES' end as moneda ,"
                    + " oi_usuario, oi_operacion, oi_caja FROM otros_ingresos, tip_ingreso WHERE oi_tipo = ti_codigo AND oi_fecha >= to_timestamp(?,'dd/mm/yyyy') and oi_fecha < to_timestamp(?,'dd/mm/yyyy') + interval '1 day' AND oi_borrado = 0";
                params2.add(txtDesdeOtros.getText());
                params2.add(txtHastaOtros.getText());
                String agregar = "";
                int agg = 0;
                int cantidad = 0;
                // Builds the same OR list as the expense block, here on oi_tipo, from the code
                // before ' - ' in each ticked row.
                for (int i = 0; i < modelootros.getRowCount(); i++) {
                    boolean columnados = (Boolean) tablaOtrosIngresos.getValueAt(i, 1);
                    if (columnados) {
                        agg = 1;
                        String[] tipogastos = tablaOtrosIngresos.getValueAt(i, 0).toString().split(" - ");

                        if (cantidad == 0) {
                            agregar += " oi_tipo = " + Integer.parseInt(tipogastos[0].trim());
                        } else {
                            agregar += " or oi_tipo = " + Integer.parseInt(tipogastos[0].trim());
                        }
                        cantidad++;
                    }
                }
                if (agg == 1) {
                    sqlS += " and  (" + agregar + ") ";
                }
                // The currency filter for other income is taken from cmbMonedaOtros, the combo on
                // the other-income tab.
                if (cmbMonedaOtros.getSelectedIndex() > 0) {
                    if (cmbMonedaOtros.getSelectedIndex() == 1) {
                        sqlS += " and oi_moneda = 1 ";
                    } else {
                        sqlS += " and oi_moneda = 2 ";
                    }
                }
                // Word filter on oi_detalle; these parameters follow the two dates, matching the
                // order their placeholders were appended.
                if (txtbuscador.getText().length() > 0) {
                    String[] detalle = txtbuscador.getText().trim().toUpperCase().split(" ");
                    for (String string : detalle) {
                        sqlS += " and oi_detalle ilike ?";
                        params2.add("%" + string.toUpperCase() + "%");
                    }
                }
                System.out.println("sql otros ingresos =" + sqlS);
                Connection con = jdbc.Conexion.conectar();
                PreparedStatement ps = con.prepareStatement(sqlS);
                for (int p = 0; p < params2.size(); p++) {
                    ps.setString(p + 1, params2.get(p));
                }
                ResultSet rs = ps.executeQuery();
                // oi_fecha is read as a date and formatted to dd/MM/yyyy, so other-income rows
                // show the same date text as expense rows in tabla1.
                SimpleDateFormat ssis = new SimpleDateFormat("dd/MM/yyyy");
                while (rs.next()) {
                    double montos = rs.getDouble("monto");
                    int mone = rs.getInt("codmoneda");
                    if (mone == 1) {
                        guaraniingreso += montos;
                    } else {
                        dolaringreso += montos;
                    }
                    String fecha = ssis.format(rs.getDate("fecha"));
                    String[] dat = {rs.getString("nro"),
                        "OTROS INGRESOS",
                        fecha,
                        rs.getString("motivo"),
                        ut.cambDecimal(montos),
                        rs.getString("moneda"),
                        rs.getString("tipo")
                    };
                    modeloPrincipal.addRow(dat);
                    liss.add(dat);
                }
                rs.close();
                ps.close();
                con.close();
            }
            //FINALIZA OTROS INGRESOS
            txtIngresosGuaranies.setText(ut.cambDecimal(guaraniingreso));
            txtIngresosDolares.setText(ut.cambDecimal(dolaringreso));
            // Saldo is income minus expense per currency; with 500000 guaranies in and 200000 out
            // the guaranies saldo is 300000.
            double totalguarani = guaraniingreso - guaranigasto;
            double totaldolar = dolaringreso - dolargasto;
            txtSaldoGuaranies.setText(ut.cambDecimal(totalguarani));
            txtSaldoDolares.setText(ut.cambDecimal(totaldolar));

            // cotizacion reads the saldo labels just written, so it has to run after them.
            cotizacion();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after every search, even one that ended in the catch: swingbits row filtering is
        // applied to tabla1 and a new TableRowSorter with a Comparador on each column is installed
        // on the table it returns.
        JTable tb = TableRowFilterSupport.forTable(tabla1).searchable(true).apply();
        TableRowSorter sorter = new TableRowSorter(tb.getModel());
        for (int i = 0; i < tb.getColumnCount(); i++) {
            sorter.setComparator(i, new Comparador());
        }
        sorter.addRowSorterListener(new RowSorterListener() {
            public void sorterChanged(RowSorterEvent e) {
            }
        });
        tb.setRowSorter(sorter);
    }

    /**
     * Writes the operator number and value object through this into static fields, so every dialog
     * instance sees the last login.
     */
    public void Login(int usuario, boolean borrado, UsuarioVO usuario1) {
        this.usuario = usuario;
        this.usuvo = usuario1;
    }

    /**
     * Shared shortcut map: F11 and Escape click SALIR, F3 clicks BUSCAR, F4 clicks the list print
     * button; the handlers call it after their own Enter handling.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnBuscar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnImprimir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    /**
     * Reloads modelogastos with one 'code - description' row per non-deleted tip_gasto, in code
     * order. For a balance, codigo above 0, it first fetches the balance's type-1 entries for that
     * currency and ticks each type whose code appears among them.
     */
    private void carTipogasto(int codigo, int moneda) {
        for (int i = modelogastos.getRowCount() - 1; i >= 0; i--) {
            modelogastos.removeRow(i);
        }
        List<Balance_gastoxotrosVO> lista = null;
        // lista stays null for codigo 0; the codigo > 0 test inside the loop keeps it from being
        // read in that case.
        if (codigo > 0) {
            lista = DAOBalance_gastoxotros.listarBalance_gastoxotros(codigo, 1, moneda);
        }
        try {
            Connection con = jdbc.Conexion.conectar();
            String sql = "select * from tip_gasto where tg_borrado = 0 order by tg_codigo";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            while (rs.next()) {
                if (codigo > 0) {
                    int cod = rs.getInt("tg_codigo");
                    boolean estado = false;
                    // Linear scan over the balance entries for each type; several matching entries
                    // just set the same tick.
                    for (int i = 0; i < lista.size(); i++) {
                        Balance_gastoxotrosVO gasto = lista.get(i);
                        if (gasto.getBgo_codigo() == cod) {
                            estado = true;
                        }
                    }
                    // This 'code - description' text is what buscar splits on ' - ' to get the
                    // code for its type condition.
                    Object[] dat = {(cod + " - " + rs.getString("tg_descripcion").trim()), estado};
                    modelogastos.addRow(dat);
                } else {
                    Object[] dat = {(rs.getInt("tg_codigo") + " - " + rs.getString("tg_descripcion").trim()), false};
                    modelogastos.addRow(dat);
                }

            }
            con.close();
            rs.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same as carTipogasto, for tip_ingreso and the balance's type-2 entries, filling modelootros.
     */
    private void carOtroingresos(int codigo, int moneda) {
        for (int i = modelootros.getRowCount() - 1; i >= 0; i--) {
            modelootros.removeRow(i);
        }
        List<Balance_gastoxotrosVO> lista = null;
        if (codigo > 0) {
            lista = DAOBalance_gastoxotros.listarBalance_gastoxotros(codigo, 2, moneda);
        }
        try {
            Connection con = jdbc.Conexion.conectar();
            String sql = "select ti_codigo, ti_fecha, ti_descripcion, ti_borrado from tip_ingreso where ti_borrado = 0 order by ti_codigo";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            while (rs.next()) {
                if (codigo > 0) {
                    int cod = rs.getInt("ti_codigo");
                    boolean estado = false;
                    for (int i = 0; i < lista.size(); i++) {
                        Balance_gastoxotrosVO gasto = lista.get(i);
                        if (gasto.getBgo_codigo() == cod) {
                            estado = true;
                        }
                    }
                    Object[] dat = {(cod + " - " + rs.getString("ti_descripcion").trim()), estado};
                    modelootros.addRow(dat);
                } else {
                    Object[] dat = {(rs.getInt("ti_codigo") + " - " + rs.getString("ti_descripcion").trim()), false};
                    modelootros.addRow(dat);
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void carUsuario(int codigo) {
        cmbUsuario.
                removeAllItems();
        cmbUsuario.addItem("TODOS");
        try {
            Connection con = jdbc.Conexion.conectar();
            String sql = "select * from usuario where us_borrado = 0 order by us_nro";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = 0;
            int i = 0;
            while (rs.next()) {
                cmbUsuario.
                        addItem(ut.trim(rs.getString("us_nro") + " - " + ut.trim(rs.getString("us_nombre"))));
                if (codigo != 0) {
                    if (codigo == rs.getInt("us_nro")) {
                        index = i;
                    }
                }
                i++;
            }
            cmbUsuario.setSelectedIndex(index);

            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar usuarios .!");
            ex.printStackTrace();
        }
    }

    /**
     * Builds txtTotal from the two saldo labels, the previous balance (positive minus negative, in
     * combo1's currency) and the rate, converting all of it to the currency chosen in combo.
     */
    public static void cotizacion() {
        double cotizacion = ut.cambNumero(txtCotizacion.getText());
        double guarani = ut.cambNumero(txtSaldoGuaranies.getText());
        double dolar = ut.cambNumero(txtSaldoDolares.getText());
        double salantpos = ut.cambNumero(txtSaldoPositivo.getText());
        double salantneg = ut.cambNumero(txtSaldoNegativo.getText());
        double monto = 0;
        // A rate of zero or less clears the total, which also keeps the divisions by the rate
        // below from running.
        if (cotizacion > 0) {
            if (combo.getSelectedIndex() == 0) {
                label.setText("DOLARES");
                double saldo = 0;
                if (combo1.getSelectedIndex() == 0) {
                    // A previous balance in guaranies is divided by the rate to turn it into
                    // dollars.
                    saldo = (salantpos - salantneg) / cotizacion;
                } else {
                    saldo = salantpos - salantneg;
                }
                // With rate 7000, saldo 700000 guaranies, 50 dollars and a 140000 guarani previous
                // balance: 50 + 700000/7000 + 140000/7000 = 50 + 100 + 20 = 170 dollars.
                monto = dolar + (guarani / cotizacion) + saldo;
            } else {
                // label follows combo here, so the printed total always names the currency it was
                // computed in.
                label.setText("GUARANIES");
                double saldo = 0;
                if (combo1.getSelectedIndex() == 0) {
                    saldo = salantpos - salantneg;
                } else {
                    // A dollar previous balance is multiplied by the rate to express it in
                    // guaranies.
                    saldo = (salantpos - salantneg) * cotizacion;
                }
                // Same figures in guaranies: 50 * 7000 + 700000 + 140000 = 1190000.
                monto = (dolar * cotizacion) + guarani + saldo;
            }
            txtTotal.setText(ut.cambDecimal(monto));
        } else {
            // An empty total is what btnCargarActionPerformed and the printed footer receive when
            // no usable rate is set.
            txtTotal.setText("");
        }
    }
}
