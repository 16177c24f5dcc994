/*
 * Shows a modal Swing dialog that lists savings accounts from `cuenta_cajadeahorro` joined to
 * `clientes`, filtered by state, client words and creation dates, with a row count and dollar and
 * guaranies totals. Double-clicking a row opens `FormDetalleCuenta` for that account, and the list
 * reloads when it closes. F3 on a row moves one currency's balance into a deposit on a chosen
 * chassis inside one transaction: an expense, an income record, the product update and a
 * `senadetalle` row, then a second product update through `ut.executeSQLNUBE`. ANULAR soft-deletes
 * the account and can record its balances as profit. Until `Login` is called, 0 is the user id
 * written with every record.
 */
package Balance.CajaAhorro;

import Controler.DAOCaja_ahorro;
import Controler.DAOCuenta_cajadeahorro;
import Controler.DAOGanancia_perdida;
import Controler.DAOGasto;
import Controler.DAOOtros_ingresos;
import Controler.DAOProductos;

import Model.Caja_ahorroVO;
import Model.Cuenta_cajadeahorroVO;
import Model.Ganancia_perdidaVO;
import Model.GastoVO;
import Model.Otros_ingresosVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import View.FBuscaVehiculosCambioSenia;

import java.awt.Dialog;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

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

/**
 * Receives the current user through the `InterfaceSeguridad` method `Login`.
 */
public class FormListadoCajaDeAhorros extends javax.swing.JDialog implements InterfaceSeguridad{
    
    /**
     * Static, so it is reassigned each time a dialog is built and then refers to the newest
     * dialog's button. The double-click and F3 handlers call `doClick` on it to reload the list.
     */
    public static javax.swing.JButton btnBuscar;
    
    private javax.swing.JButton btnSalir;
    /**
     * Despite its name, this box enables the client-word filter that `listadoCuenta_cajadeahorro`
     * builds from `txtCliente`.
     */
    private javax.swing.JCheckBox chkChasis;
    /**
     * The date range is applied only while this is checked and both choosers hold a date.
     */
    private javax.swing.JCheckBox chkFechaCarga;
    /**
     * Index 0 filters `ccj_estado = 0` and index 1 filters `ccj_estado = 1`. The same index is
     * also passed to `FormDetalleCuenta.buscar`.
     */
    private javax.swing.JComboBox<String> cmbCuentaEstado;
    /**
     * The ANULAR button, handled by `jButton1ActionPerformed`.
     */
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabelCANTIDAD;
    private javax.swing.JLabel jLabelCANTIDAD1;
    private javax.swing.JLabel jLabelCANTIDAD2;
    private javax.swing.JLabel jLabelLISTADOS;
    private javax.swing.JScrollPane jScrollPane;
    private javax.swing.JTable tabla;
    /**
     * Shows how many rows the last listing returned.
     */
    private javax.swing.JLabel txtCantidad;
    private javax.swing.JTextField txtCliente;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    /**
     * Shows the sum of the listed dollar balances, formatted with `ut.cambDecimal`.
     */
    private javax.swing.JLabel txtDolares;
    /**
     * Shows the sum of the listed guaranies balances, formatted the same way.
     */
    private javax.swing.JLabel txtGuaranies;
    private com.toedter.calendar.JDateChooser txtHastaFecha;
    // End of variables declaration//GEN-END:variables

    public FormListadoCajaDeAhorros(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        listadoCuenta_cajadeahorro();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabelLISTADOS = new javax.swing.JLabel();
        chkChasis = new javax.swing.JCheckBox();
        txtCliente = new javax.swing.JTextField();
        chkFechaCarga = new javax.swing.JCheckBox();
        // Uses the same dd/MM/yyyy pattern that the date filter uses to format both dates before
        // they go into the SQL.
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####",' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####",' ');
        btnBuscar = new javax.swing.JButton();
        txtCantidad = new javax.swing.JLabel();
        jLabelCANTIDAD = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();
        jScrollPane = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        jLabelCANTIDAD1 = new javax.swing.JLabel();
        txtDolares = new javax.swing.JLabel();
        jLabelCANTIDAD2 = new javax.swing.JLabel();
        txtGuaranies = new javax.swing.JLabel();
        cmbCuentaEstado = new javax.swing.JComboBox<>();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();

        // Closing only disposes this dialog; `main` adds its own listener to exit.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // Every widget below is placed at fixed pixel coordinates, so moving one means editing its
        // constraints.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabelLISTADOS.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabelLISTADOS.setForeground(new java.awt.Color(0, 0, 153));
        jLabelLISTADOS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelLISTADOS.setText("LISTADOS DE CAJA DE AHORRO");
        getContentPane().add(jLabelLISTADOS, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 990, 20));

        chkChasis.setBackground(new java.awt.Color(204, 204, 204));
        chkChasis.setText("CLIENTE");
        chkChasis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkChasisActionPerformed(evt);
            }
        });
        getContentPane().add(chkChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 57, 80, 25));

        txtCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtClienteKeyPressed(evt);
            }
        });
        getContentPane().add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 57, 340, 25));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA CREACION");
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        getContentPane().add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 30, 252, 20));

        // Both dates start at today, but they have no effect until `chkFechaCarga` is checked.
        txtDesdeFecha.setDate(new java.util.Date());
        getContentPane().add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 57, 122, 25));
        ((JTextField) txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent e) {
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                    // Enter moves focus from the start date to the end date.
                    txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                }
                // F11 here closes the dialog through `btnSalir`.
                botonGen(e);
            }
        });

        txtHastaFecha.setDate(new java.util.Date());
        getContentPane().add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 57, 124, 25));
        ((JTextField) txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent e) {
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                }
                // F11 closes the dialog from the end-date field as well.
                botonGen(e);
            }
        });

        // The icon is loaded from the classpath folder `/graficos`.
        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(874, 41, 120, -1));

        txtCantidad.setBackground(new java.awt.Color(204, 204, 204));
        txtCantidad.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCantidad.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCantidad.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCantidad.setOpaque(true);
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 510, 120, 20));

        jLabelCANTIDAD.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD.setText("CANTIDAD CUENTA:");
        getContentPane().add(jLabelCANTIDAD, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 510, 180, -1));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 510, 150, 40));

        // This four-column placeholder model is discarded when `tabPopular` installs `modelo`.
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
        // Double-click opens the account detail; `tablaMouseEntered` is empty.
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        // F3 on the table starts the deposit transfer in `tablaKeyPressed`.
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

        getContentPane().add(jScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 92, 990, 360));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(255, 0, 51));
        jLabel1.setText(" F3 - PARA ASIGNAR COMO SEÑA A UN CHASIS");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 480, 340, -1));

        jLabelCANTIDAD1.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD1.setText("DOLARES:");
        getContentPane().add(jLabelCANTIDAD1, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 520, 100, 30));

        txtDolares.setBackground(new java.awt.Color(204, 204, 204));
        txtDolares.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtDolares.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtDolares.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtDolares.setOpaque(true);
        getContentPane().add(txtDolares, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 520, 170, 30));

        jLabelCANTIDAD2.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD2.setText("GUARANIES:");
        getContentPane().add(jLabelCANTIDAD2, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 480, 110, 30));

        txtGuaranies.setBackground(new java.awt.Color(204, 204, 204));
        txtGuaranies.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtGuaranies.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtGuaranies.setOpaque(true);
        getContentPane().add(txtGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 480, 170, 30));

        cmbCuentaEstado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "ACTIVAS", "EFECTIVIZADO" }));
        getContentPane().add(cmbCuentaEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 60, 130, 20));

        jLabel2.setText("CUENTAS");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 30, 120, 20));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(255, 0, 51));
        jLabel3.setText("DOBLE CLICK VER DETALLE DE LA CUENTA");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 460, 340, -1));

        jButton1.setText("ANULAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 510, 120, 40));

        // The fixed size matches the absolute layout, whose widgets extend to about x=1000 and
        // y=550.
        setSize(new java.awt.Dimension(1033, 596));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened

    }//GEN-LAST:event_formWindowOpened

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        // Also reached by F11, through `botonGen`.
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Only double-clicks act, and only when the table has rows. If no row is selected,
     * `getSelectedRow()` returns -1, so `getValueAt` throws and the empty catch ends the handler
     * without a message.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount() == 2) {
            if (tabla.getRowCount() > 0) {
                try {
                    int estado = cmbCuentaEstado.getSelectedIndex();
                    // Column 0 holds the `ccj_id` written by `listadoCuenta_cajadeahorro`.
                    String codigo = (tabla.getValueAt(tabla.getSelectedRow(), 0)).toString().trim();
                    FormDetalleCuenta dialog = new FormDetalleCuenta(null, true);
                    // Passes this dialog's user id on; the `UsuarioVO` argument is null.
                    dialog.Login(usuarios, true, null);
                    // `buscar` is static and loads the account into the detail dialog before it is
                    // shown. The state index decides which kind of account it looks up.
                    FormDetalleCuenta.buscar(codigo, estado);
                    // Modal, so this blocks until the detail dialog closes, and the reload below
                    // then shows any change made there.
                    dialog.show();
                    btnBuscar.doClick();
                } catch (Exception e) {
                }
            }
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseEntered
        
    }//GEN-LAST:event_tablaMouseEntered

    /**
     * Rebuilds the list from the current filter widgets.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        listadoCuenta_cajadeahorro();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkFechaCargaActionPerformed
        
    }//GEN-LAST:event_chkFechaCargaActionPerformed

    /**
     * F3 uses the selected row. Column 0 is the account id and column 1 is the text "cedula -
     * name", so `cli[0]` is the client's id number and `cli[1]` is the name.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
       if (evt.getKeyCode() == KeyEvent.VK_F3) {
            int r = tabla.getSelectedRow();
            String cod = (String) tabla.getValueAt(r, 0);
            String[] cli = tabla.getValueAt(r, 1).toString().split(" - ");
            // The same date string is used for the income record, the product row and the deposit
            // detail.
            String fecha = ut.fechaActual();
            // Nothing happens unless the user confirms.
            DialogoAviso d = new DialogoAviso(null, true, "¿Desea agregar seña?");
           d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                // Modal chassis picker; after it closes, its public `codigo` holds the chosen
                // chassis, and an empty string means none was chosen.
                FBuscaVehiculosCambioSenia fcs = new FBuscaVehiculosCambioSenia(FormListadoCajaDeAhorros.this, true);
                fcs.show();
                System.out.println("fcs.codigo : " + fcs.codigo);
                if (fcs.codigo.length() > 0) {
                    String chasis = fcs.codigo;
                    // A result of 1 from `buscaProDisponible` blocks the operation with a message;
                    // any other value lets it continue.
                    int disp = DAOProductos.buscaProDisponible(ut.trim(chasis));
                    if (disp == 1) {
                        JOptionPane.showMessageDialog(null, "NO SE PUEDE REALIZAR UNA SEÑA, NI VENTA A UN PRODUCTO NO DISPONIBLE!!!");
                    }else{
                        // Devuelve el saldo de la caja de ahorro y lo registra como seña del chasis elegido
                        try {
                            // Auto-commit is turned off so every write below on `con` is committed
                            // together at `CadConexion.commit()` or undone by the rollback in the
                            // catch.
                            CadConexion.conectar();
                            CadConexion.autocommit(false);
                            Connection con = CadConexion.getConn();

                            PreparedStatement ps = null;
                                System.out.println("chasis: " + chasis);
                                double monto = 0;
                                int monedacambio = 0;
                                // The account is found by the client's id number `cli[0]`, not by
                                // the row's `ccj_id`. The `caja_ahorro` row fetched by `cod` below
                                // is used only for its seller in `senadetalle`.
                                Cuenta_cajadeahorroVO cuenta = DAOCuenta_cajadeahorro.buscaCuenta_cajadeahorro(con, cli[0]); 
                                Caja_ahorroVO caja_ahorro = new Caja_ahorroVO();
                                System.err.println("cuenta : " + cuenta.getCcj_id());
                                // If no account is found, `ccj_id` is 0 and nothing is written or
                                // shown; the finally block still closes the connection.
                                if (cuenta.getCcj_id() > 0) {
                                    System.err.println("entra en cuenta");    
                                    caja_ahorro = DAOCaja_ahorro.buscarxCuenta(con, cod);

                                    // Only one currency moves per operation, and guaranies win.
                                    // Example: with a balance of 1,500,000 Gs and 200 US, `monto`
                                    // is 1500000 and `monedacambio` is 1, and the dollars stay in
                                    // the account. If neither balance is positive, both values
                                    // stay 0.
                                    if (cuenta.getCcj_saldoguaranies() > 0) {
                                        monto = cuenta.getCcj_saldoguaranies();
                                        monedacambio = 1;
                                    } else if (cuenta.getCcj_saldodolares() > 0) {
                                        monto = cuenta.getCcj_saldodolares();
                                        monedacambio = 2;
                                    }

                                    // Records the withdrawal as an expense of type 16, with
                                    // deposit flag 1 and `ingresarencaja` 1. Both `monto` and
                                    // `valor` carry the moved amount.
                                    GastoVO gasto = new GastoVO();

                                    // The next expense code is read on the same uncommitted
                                    // connection as the insert.
                                    gasto.setCodigo(DAOGasto.ultimoCod(con) + 1);
                                    gasto.setCaja(ut.nombrePC());
                                    gasto.setFecha(ut.fechaActual());
                                    gasto.setMonto(monto);
                                    gasto.setMoneda(monedacambio);
                                    gasto.setUsuario(usuarios);
                                    gasto.setFechacarga(ut.fechaActual());
                                    gasto.setMotivo("DEVOLUCION DE CAJA DE AHORRO DE : " + ut.trim(cli[1]) + " PARA AGREGAR SEÑA A CHASIS : " + chasis);
                                    gasto.setG_deposito(1);
                                    int t_gasto = 16;
                                    gasto.setG_tipgasto(t_gasto);
                                    gasto.setValor(monto);
                                    gasto.setIngresarencaja(1);
                                    DAOGasto.alta(con, gasto);

                                    // Sets `cah_estado` to 1 and `cah_borrado` to 0 for every
                                    // `caja_ahorro` row of this account code. `cod` must parse as
                                    // an integer; otherwise the exception triggers the rollback.
                                    String sql = "UPDATE caja_ahorro SET cah_borrado=0, cah_estado=1 WHERE cah_codigocuenta=?";
                                    ps = con.prepareStatement(sql);
                                    ps.setInt(1, Integer.parseInt(cod.trim()));
                                    ps.execute();
                                    ps.close();

                                    // The balance is cut by exactly the amount taken out, so the
                                    // currency that was moved ends at zero, and the account is
                                    // marked with state 1, which the listing shows under
                                    // "EFECTIVIZADO", unless a dollar balance is still left.
                                    if (gasto.getMoneda() == 1) {
                                        // In the guaranies branch, the account stays in state 0
                                        // (listed as ACTIVAS) when dollars remain.
                                        cuenta.setCcj_estado(cuenta.getCcj_saldodolares() > 0 ? 0 : 1);
                                        cuenta.setCcj_saldoguaranies(cuenta.getCcj_saldoguaranies() - gasto.getMonto());
                                        DAOCuenta_cajadeahorro.modifyMenos(con, cuenta);

                                    } else {
                                        // This branch also runs when `monedacambio` is 0. It then
                                        // sets state 1 and subtracts 0 from the dollar balance.
                                        cuenta.setCcj_estado(1);
                                        cuenta.setCcj_saldodolares(cuenta.getCcj_saldodolares() - gasto.getMonto());
                                        DAOCuenta_cajadeahorro.modifyMenos(con, cuenta);

                                    }
                                    // The same amount comes back in as an "other income" of type
                                    // 44 with invoice "1" and cash box 1, on the same transaction.
                                    Otros_ingresosVO otros_ingresos = new Otros_ingresosVO();

                                    otros_ingresos.setOi_codigo(DAOOtros_ingresos.ultimoCod(con) + 1);
                                    otros_ingresos.setOi_fecha(fecha);
                                    otros_ingresos.setOi_factura("1");
                                    otros_ingresos.setOi_detalle("ENVIO POR SEÑA DE " + ut.trim(cli[1]) + " DE CAJA DE AHORRO PARA SEÑA A CHASIS : " + chasis);
                                    otros_ingresos.setOi_monto(monto);
                                    otros_ingresos.setOi_tipo(44);
                                    otros_ingresos.setOi_borrado(0);
                                    otros_ingresos.setOi_moneda(monedacambio);
                                    otros_ingresos.setOi_usuario(usuarios);
                                    otros_ingresos.setOi_operacion(0);
                                    otros_ingresos.setOi_caja(1);
                                    DAOOtros_ingresos.insert(con, otros_ingresos, "SEÑA VEHICULO");

                                    // Marks the chosen product as having a deposit (`pro_sena=1`),
                                    // storing the amount, the client's id number, the currency and
                                    // the date.
                                    String senianueva = "UPDATE productos SET pro_sena=?, pro_cantidadsena=?, pro_clientesena=?, pro_monedasena=?, pro_fechasena=? WHERE pro_codori=?";
                                    ps = con.prepareStatement(senianueva);
                                    ps.setInt(1, 1);
                                    ps.setDouble(2, monto);
                                    ps.setString(3, cli[0]);
                                    ps.setInt(4, monedacambio);
                                    ps.setString(5, fecha);
                                    ps.setString(6, chasis);
                                    ps.executeUpdate();
                                    ps.close();

                                    // `sen_ingresoegreso` receives the account id. Currency,
                                    // amount, user, seller and the constants 0, 5, 0 and ' ' are
                                    // written into the SQL text, while chassis, client, date and
                                    // PC go through placeholders. Example: account 12, currency 1,
                                    // amount 250.0 and user 7 give "VALUES (12, ?, ?, ?, 1, 250.0,
                                    // 0, 7, ?, …".
                                    String inser = "INSERT INTO senadetalle(sen_ingresoegreso,sen_chasis, sen_cliente,"
                                            + "sen_fecha, sen_moneda, sen_monto, sen_caja, sen_usuario, sen_pc, sen_vendedor, "
                                            + "sen_empresa,sen_bancoid, sen_nrodeposito) "
                                            + "VALUES (" + cuenta.getCcj_id() + ", ?, ?, ?, " + monedacambio + ", " + monto + ", " + 0 + ", " + usuarios + ", ?, " + caja_ahorro.getCah_vendedor() + ", " + 5 + ", " + 0 + ", ' ')";
                                    ps = con.prepareStatement(inser);
                                    ps.setString(1, ut.trim(chasis));
                                    ps.setString(2, cli[0]);
                                    // The deposit date carries the time of day from
                                    // `ut.getHora()`.
                                    ps.setString(3, fecha + " " + ut.getHora());
                                    ps.setString(4, ut.nombrePC());
                                    ps.executeUpdate();
                                    ps.close();
                                    // Every local write from the expense up to here becomes
                                    // permanent at this point.
                                    CadConexion.commit();
                                    
                                    // Repeats the product update as literal SQL for
                                    // `ut.executeSQLNUBE`, with single quotes doubled. It runs
                                    // after the commit, so the rollback in the catch cannot undo
                                    // the local writes if this step fails.
                                    String senianuevanube = "UPDATE productos SET pro_sena=1, pro_cantidadsena=" + monto + ", pro_clientesena='" + cli[0].replace("'", "''") + "', pro_monedasena=" + monedacambio + ", pro_fechasena = '" + fecha.replace("'", "''") + "' WHERE pro_codori='" + ut.trim(chasis).replace("'", "''") + "'";
                                    ut.executeSQLNUBE(senianuevanube);
                                    JOptionPane.showMessageDialog(null, "OPERACIÓN COMPLETADA DE MANERA EXITOSA!!");
                                    // Reloads so the account's new balance and state show.
                                    btnBuscar.doClick();
                                }
                        } catch (Exception e) {
                            // Undoes any uncommitted write from this transaction; the finally
                            // block closes the connection on every path.
                            CadConexion.rollback();
                            e.printStackTrace();
                            JOptionPane.showMessageDialog(null, "NO SE PUDO REALIZAR LA OPERACIÓN!!\n");
                        } finally {
                            CadConexion.close();
                        }
                    }
                }                
            }
        }
    }//GEN-LAST:event_tablaKeyPressed

    private void chkChasisActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkChasisActionPerformed
        
    }//GEN-LAST:event_chkChasisActionPerformed

    private void txtClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtClienteKeyPressed
      
    }//GEN-LAST:event_txtClienteKeyPressed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
         // Both the confirmation and the reason are required; cancelling either one leaves the
         // account untouched.
         DialogoAviso d = new DialogoAviso(this, true, "Desea Anular ?");
       d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            String motivoExo = JOptionPane.showInputDialog(null, "INGRESAR MOTIVO DE LA ANULACION");
            // The reason must be longer than five characters after trimming. For example, "error"
            // (5 characters) is ignored without a message, while "client withdrew" is accepted.
            if (motivoExo != null && motivoExo.trim().length() > 5) {
                
                int i = tabla.getSelectedRow();
                // Column 0 holds the account id used in the WHERE clause; column 1 is split into
                // id number and name as in the F3 handler.
                String cod=(String) tabla.getValueAt(i,0);
                String[] cliente = tabla.getValueAt(i,1).toString().split(" - ");
                
                // Soft delete: sets `ccj_borrado=1` and stores the reason plus the user id, with
                // quotes in the reason doubled. The listing keeps only `ccj_borrado = 0`, so the
                // account drops out of it.
                String sql="UPDATE cuenta_cajadeahorro SET ccj_borrado=1, ccj_motivoborrado='"+motivoExo.replace("'", "''")+" - usuario: "+usuarios+" ' WHERE ccj_id=" + cod;
                
                // The profit question is asked only if `executeSQLB` reports success.
                if(ut.executeSQLB(sql)){
                    DialogoAviso ds = new DialogoAviso(this, true, "Desea ingresar como ganancia?");
                    ds.show();
                    
                    if (ds.getReturnStatus() == DialogoAviso.RET_OK) {
                        Ganancia_perdidaVO ganancia_sena = new Ganancia_perdidaVO();
           
                        // The next id is `max()+1`, read just before the insert.
                        ganancia_sena.setGse_id(DAOGanancia_perdida.max()+1);
                        ganancia_sena.setGse_chasis("");
                        ganancia_sena.setGse_cedula(cliente[0]);
                        // The guaranies balance (column 4) is recorded as profit in currency 1;
                        // a dollar balance in column 3 is recorded as a second entry in currency 2.
                        String monto=(String)tabla.getValueAt(i,4);
                        // The formatted text shown in the table is turned back into a number with
                        // `ut.cambNumero`. The guaranies entry is inserted even when this balance
                        // is zero.
                        ganancia_sena.setGse_monto(ut.cambNumero(monto.trim()));
                        ganancia_sena.setGse_moneda(1);
                        ganancia_sena.setGse_fecha(ut.fechaActual());
                        ganancia_sena.setGse_motivo("CAJA DE AHORRO - "+ motivoExo);
                        ganancia_sena.setGse_borrado(0);
                        ganancia_sena.setGse_pc(ut.nombrePC());
                        ganancia_sena.setGse_usuario(usuarios);
                        ganancia_sena.setGse_tipo(1);

                        // The dollar entry reuses the same object, changing only the id, amount
                        // and currency. It is added only if the first insert succeeded and the
                        // dollar text differs from the way `ut.cambDecimal(0)` shows zero.
                        if(DAOGanancia_perdida.insert(ganancia_sena)){
                            String montoUs=(String)tabla.getValueAt(i,3);
                            if (!montoUs.trim().equals(ut.cambDecimal(0).trim())) {
                                ganancia_sena.setGse_id(DAOGanancia_perdida.max()+1);
                                ganancia_sena.setGse_monto(ut.cambNumero(montoUs.trim()));
                                ganancia_sena.setGse_moneda(2);
                                DAOGanancia_perdida.insert(ganancia_sena);
                            }
                            JOptionPane.showMessageDialog(null, "Guardado correctamente!");
                            // The list reloads only after a successful profit insert; a declined
                            // profit entry leaves the deleted row on screen until the next search.
                            listadoCuenta_cajadeahorro();
                        }
                    }
                }
            }
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Standalone launch with no owner frame and no `Login` call, so user id 0 is recorded; closing
     * the window ends the JVM.
     */
    public static void main(String args[]) {
        
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormListadoCajaDeAhorros dialog = new FormListadoCajaDeAhorros(null, true);
      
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
     * The single model behind the table: `tabPopular` attaches it and `listadoCuenta_cajadeahorro`
     * refills it.
     */
    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();

    private List<String[]> listado;
    
    /**
     * Written into expenses, incomes, deposit details, deletion reasons and profit entries. It
     * stays 0 until `Login` sets it.
     */
    private int usuarios=0;
    /**
     * Set by `Login`. The local `us` in `listadoCuenta_cajadeahorro` is a dollar total and does
     * not touch this field.
     */
    UsuarioVO us = new UsuarioVO();

    /**
     * Rebuilt on every listing with the same row arrays added to the table.
     */
    private List<String[]> listadoImprimir;
    
    /**
     * Fixes the column order that the handlers depend on: 0 is the id, 1 is "cedula - name", 3 is
     * dollars and 4 is guaranies.
     */
    private void tabPopular(){  
        tabla.setModel(modelo);
        String[] dat = {"ID","CLIENTE", "FECHA ULT.", "SALDO DOLARES","SALDO GUARANIES","DETALLE CUENTA"};
        modelo.setDataVector(null, dat);
        tabla.getTableHeader().setReorderingAllowed(false); 
        tabla.setRowHeight(20); 
        tabla.getColumnModel().getColumn(0).setPreferredWidth(0);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(300);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(300);
        // Every cell that is rendered as `Object` uses `RenderGenerico`.
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
    }
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuarios = usuario;
        us = usua;
    }
    private void botonGen(KeyEvent e) {
        // Only F11 acts, by clicking the exit button.
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        } 
    }
    
    /**
     * Fills `/reportes/reportes.jasper` from rows shaped like the table's: `dat[0]` becomes
     * `parameter1`, and `field1` to `field5` read indexes 1 to 5 of each row, so index 0, the id,
     * never reaches the report.
     */
    public void runReportListado(final List<String[]> list, String[] dat) 
    {
       final List<String[]> prod=list;
       
       try{
           URL master=getClass().getResource("/reportes/reportes.jasper");
           System.out.println("master "+master);
         
           // A missing or unloadable report is reported to the user and the print is abandoned.
           if (master == null)
           {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(this, "No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try
            {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            }
            catch (JRException e)
            {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                JOptionPane.showMessageDialog(this, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            
            // Report parameters by name; only `parameter1` is supplied.
            Map parametro = new HashMap ();
            
            parametro.put("parameter1", dat[0]);
            
            JRDataSource data=new JRDataSource() 
            {
                // Starts at -1 because JasperReports calls `next()` before reading the first
                // record.
                int inddet=-1;
                @Override
                public boolean next()throws JRException
                {
                    // Pre-increments and then checks the size. With 3 rows, the calls return true
                    // for indexes 0, 1 and 2 and false after that; an empty list yields no
                    // records.
                    return ++inddet < prod.size();
                }
               @Override
                public Object getFieldValue(JRField jrf) throws JRException
                {
                    // Any field name other than `field1` to `field5` gets null.
                    Object value=null;
                    
                    if("field1".equals(jrf.getName()))
                        value=((String[])prod.get(inddet))[1];
                    if("field2".equals(jrf.getName()))
                        value=((String[])prod.get(inddet))[2];
                    if("field3".equals(jrf.getName()))
                        value=((String[])prod.get(inddet))[3];
                    if("field4".equals(jrf.getName()))
                        value=((String[])prod.get(inddet))[4];
                    if("field5".equals(jrf.getName()))
                        value=((String[])prod.get(inddet))[5];
                        
                    return value;
                }
                
            };
            // A `JRException` from filling or loading is caught below and only printed to the
            // console.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);                
                    
            // The false argument keeps closing the viewer from exiting the application.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("EMPRESA DEMO");
          
            // Keeps the viewer usable while this modal dialog is open.
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);  
       }
       catch(JRException j){System.out.println("Mensaje de Error:" + j.getMessage());}        
    }

    /**
     * Clears the table, builds one SQL string from the filters, runs it, and fills the table,
     * `listadoImprimir`, the count and both totals. On an error, the rows added so far stay and
     * the labels keep their old values.
     */
    private void listadoCuenta_cajadeahorro() {
       
        listadoImprimir= new ArrayList<>();  
        // Removes rows from last to first so that each removal leaves the lower indexes in place.
        for(int i=modelo.getRowCount()-1; i>=0; i--)
            modelo.removeRow(i);
            
        try{
            DB.conecta();

            // The `ccj_borrado = 0` condition also drops client rows that have no account, since
            // their `ccj_borrado` is NULL. Accounts without a client get a null name.
            String busca = "select ccj_id, ccj_cliente, ccj_fechacreacion,  ccj_saldodolares, ccj_saldoguaranies, ccj_detallecuenta, ccj_borrado, " +
                    " trim(cli_nombre) || ' ' || trim(cli_apelli) as nombre from cuenta_cajadeahorro full outer join clientes on ccj_cliente = cli_cedula where ccj_borrado = 0 ";
            
            // The combo offers only two entries, so one of these two conditions is always added.
            if(cmbCuentaEstado.getSelectedIndex() == 0){//Estado Activo
                busca += " AND ccj_estado = 0";
            } else if(cmbCuentaEstado.getSelectedIndex() == 1){
                busca += " AND ccj_estado = 1";//Efectivizado
            }
            
            // Each space-separated word adds its own AND group, so every word must match the name
            // or the id number. Example: "juan 123" needs a name or id containing JUAN and one
            // containing 123. Consecutive spaces give an empty word, which matches every row.
            if (chkChasis.isSelected() && txtCliente.getText().length() > 0) {
                String[] detalles = txtCliente.getText().trim().toUpperCase().split(" ");
                for (String string : detalles) {
                    String palabra = string.toUpperCase().replace("'", "''");
                    busca += " and ("; 
                    busca += " upper(cli_nombre||' '||cli_apelli) ilike '%" + palabra + "%' or "; 
                    busca += " upper(cli_cedula) ilike '%" + palabra + "%' ";
                    busca += " )";
                }
            }
                    
            // `ccj_fechacreacion` is text parsed as dd/MM/yyyy, and BETWEEN includes both ends, so
            // the same date in both choosers lists that single day.
            if (chkFechaCarga.isSelected() && txtDesdeFecha.getDate() != null && txtHastaFecha.getDate()!= null ) {
                busca = busca.concat(" and (to_date(ccj_fechacreacion,'dd/MM/yyyy')"
                        + "  between " + "to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate())
                        + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
            }
            System.out.println("busca->"+busca);
            
            // The results are read from the shared static `DB.resultset`.
            DB.executeSQLQuery(busca);

            int cantidad = 0;
            double gs = 0;
            double us = 0;
            while(DB.resultset.next()){
                
            cantidad = cantidad + 1;
                
            Cuenta_cajadeahorroVO cuenta_cajadeahorro = new Cuenta_cajadeahorroVO();

            cuenta_cajadeahorro.setCcj_id(DB.resultset.getInt("ccj_id"));
            // Builds the "cedula - name" text that the F3 and ANULAR handlers split on " - ". A
            // missing client name shows as "null".
            cuenta_cajadeahorro.setCcj_cliente(DB.resultset.getString("ccj_cliente") + " - " + DB.resultset.getString("nombre"));
            cuenta_cajadeahorro.setCcj_fechacreacion(DB.resultset.getString("ccj_fechacreacion"));
            cuenta_cajadeahorro.setCcj_saldodolares(DB.resultset.getDouble("ccj_saldodolares"));
            cuenta_cajadeahorro.setCcj_saldoguaranies(DB.resultset.getDouble("ccj_saldoguaranies"));
            cuenta_cajadeahorro.setCcj_detallecuenta(DB.resultset.getString("ccj_detallecuenta"));
            cuenta_cajadeahorro.setCcj_borrado(DB.resultset.getInt("ccj_borrado"));    

            // The balances are stored as formatted text, which is why the ANULAR handler parses
            // them back with `ut.cambNumero`.
            String[] datRow = {cuenta_cajadeahorro.getCcj_id() +"",
                                cuenta_cajadeahorro.getCcj_cliente(),
                                cuenta_cajadeahorro.getCcj_fechacreacion(),
                                ut.cambDecimal(cuenta_cajadeahorro.getCcj_saldodolares()),
                                ut.cambDecimal(cuenta_cajadeahorro.getCcj_saldoguaranies()),
                                cuenta_cajadeahorro.getCcj_detallecuenta()
                            };      

            modelo.addRow(datRow); 
            // The same array goes to both the table and the print list.
            listadoImprimir.add(datRow);
            
            // The totals add the raw doubles, not the formatted strings, and are formatted once at
            // the end.
            gs += cuenta_cajadeahorro.getCcj_saldoguaranies(); 
            us += cuenta_cajadeahorro.getCcj_saldodolares(); 
        }
        
        txtCantidad.setText(cantidad+"");
        txtDolares.setText(ut.cambDecimal(us));
        txtGuaranies.setText(ut.cambDecimal(gs));
        
    }  catch (Exception e) {
            e.printStackTrace();
    } finally {
        // Runs whether the query succeeded or not.
        DB.desconecta();
    }
}
}
