/*
 * A modal form records an "other income" entry with its date, invoice number, description,
 * currency, amount, income type and whether it goes into the cash box. Confirming validates the
 * fields in isCompleto and then runs realizarOperacion, which opens a CadConexion transaction.
 * When the cash box choice is SI, insertarPago first runs a modal FormCobrocliente; pagaCliente
 * writes the linked otros_ingresos row and reports failure through ingresoFallido. cargar then
 * inserts, modifies or soft-deletes rows on the transaction's connection. The static fields
 * operacionModi, operacionotros and salirauto are set by pasarDatos and pasarMonto, so they are
 * shared by every instance in the same run.
 */
package View;

import Controler.DAOGasto;
import Controler.DAOOtros_ingresos;
import Controler.DAOPagoFacturas;

import Model.Otros_ingresosVO;
import Model.PagoFacturasVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.ImprimirTicket;
import Util.InterfaceCobroCliente;
import Util.InterfaceSeguridad;
import Util.utGen;

import com.toedter.calendar.JDateChooser;

import formularios.Equpamientos.FormListadoVentaEquipamientos;
import formularios.FormConOtros;
import formularios.FormTipoingreso;
import formularios.Repuestos.FormListadoVentaRepuesto;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import jdbc.CadConexion;
import jdbc.Conexion;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Implements the two callbacks pagaCliente and Login, so other dialogs can hand this form a
 * payment operation code and the current user id.
 */
public class FormPagoFacturas extends javax.swing.JDialog implements InterfaceCobroCliente, InterfaceSeguridad {

    /**
     * Boxed type code set only by pasarMonto, which also uses it to preselect the type combo.
     */
    private Integer tipoIngreso;
    private int codigoIngreso;
    /**
     * Re-entry guard for carTipogasto. It is true only while Carga runs inside carTipogasto's
     * catch block, so a second failure there returns instead of inserting another default type
     * again.
     */
    private boolean cargandoDefecto = false;
    /**
     * Set by pagaCliente when its insert throws and cleared by insertarPago before the collection
     * dialog opens. insertarPago checks it afterwards and turns a failed insert into an exception,
     * which makes realizarOperacion roll back.
     */
    private boolean ingresoFallido = false;

    private JButton btnCancelar;
    private JButton btnConfirmar;
    private JButton btnSalir;
    private JComboBox cmbMoneda;
    private JComboBox cmbTipoIngreso;
    private JButton jButton1;
    private JComboBox jComboIngresoCaja;
    private JLabel jLabel1;
    private JLabel jLabel27;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel34;
    private JLabel jLabel35;
    private JLabel jLabel7;
    private JScrollPane jScrollPane1;
    private JDateChooser jTextFieldFecha;
    private JLabel txtCodigo;
    private JTextArea txtDetalle;
    private JTextField txtFactura;
    private JTextField txtMonto;

    /**
     * Built by cargaPago from the current field values.
     */
    private PagoFacturasVO factura;

    /**
     * initComponents must run first because inicializa writes to the widgets. The type combo is
     * still empty when inicializa runs, so its selection step is skipped and carTipogasto(0) later
     * selects the first row.
     */
    public FormPagoFacturas(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        inicializa();
        carTipogasto(0);
    }

    /**
     * Lays out the widgets at fixed pixel positions in a 523x567 dialog and routes each listener
     * to a handler method. The key handlers, except the one on the income-type combo, also pass
     * the event to botonGen so that F5, F6 and F11 work from any of those fields.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jLabel1 = new JLabel();
        cmbMoneda = new JComboBox<>();        jLabel30 = new JLabel();
        txtFactura = new JTextField();
        jComboIngresoCaja = new JComboBox<>();
        jLabel32 = new JLabel();
        jLabel33 = new JLabel();
        jLabel34 = new JLabel();
        txtMonto = new JTextField();
        jLabel35 = new JLabel();
        btnConfirmar = new JButton();
        btnCancelar = new JButton();
        jLabel27 = new JLabel();
        btnSalir = new JButton();
        jLabel7 = new JLabel();
        jLabel31 = new JLabel();
        cmbTipoIngreso = new JComboBox<>();
        txtCodigo = new JLabel();
        jButton1 = new JButton();
        // The date editor uses the dd/MM/yyyy pattern with a matching mask, and ut.dataString's
        // output is parsed with that same pattern in the SQL to_timestamp calls.
        jTextFieldFecha = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jScrollPane1 = new JScrollPane();txtDetalle = new JTextArea();setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
                public void windowOpened(WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
        getContentPane().setLayout(new AbsoluteLayout());

        jLabel1.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        jLabel1.setForeground(new Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("OTROS INGRESOS");
        getContentPane().add(jLabel1, new AbsoluteConstraints(20, 20, 480, -1));

        cmbMoneda.setFont(new Font("Tahoma", 0, 10));
        // The index plus one is stored as oi_moneda, and pasarDatos reverses this with minus one.
        // For example, "2 -  DOLARES" is index 1 and is stored as 2. Splitting that text on " - "
        // leaves " DOLARES" with a leading space, and that piece is what the ticket prints.
        cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[]{"1 - GUARANIES", "2 -  DOLARES"}));
        cmbMoneda.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent evt) {
                    cmbMonedaItemStateChanged(evt);
                }
            });
        cmbMoneda.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    cmbMonedaKeyPressed(evt);
                }
            });
        getContentPane().add(cmbMoneda, new AbsoluteConstraints(190, 290, 150, 30));

        jLabel30.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel30.setText("INGRESAR EN CAJA:");
        getContentPane().add(jLabel30, new AbsoluteConstraints(40, 410, 136, 26));

        txtFactura.setHorizontalAlignment(JTextField.CENTER);
        txtFactura.setText("0");
        txtFactura.addFocusListener(new FocusAdapter() {
                public void focusGained(FocusEvent evt) {
                    txtFacturaFocusGained(evt);
                }
                public void focusLost(FocusEvent evt) {
                    txtFacturaFocusLost(evt);
                }
            });
        txtFactura.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    txtFacturaKeyPressed(evt);
                }
                public void keyTyped(KeyEvent evt) {
                    txtFacturaKeyTyped(evt);
                }
            });
        getContentPane().add(txtFactura, new AbsoluteConstraints(190, 150, 149, 30));

        // Index 0 is NO and 1 is SI. The index is written straight into oi_caja, and the value 1
        // decides whether a payment is collected before saving.
        jComboIngresoCaja.setModel(new DefaultComboBoxModel<>(new String[]{"NO", "SI"}));
        jComboIngresoCaja.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent evt) {
                    jComboIngresoCajaItemStateChanged(evt);
                }
            });
        jComboIngresoCaja.addPropertyChangeListener(new PropertyChangeListener() {
                public void propertyChange(PropertyChangeEvent evt) {
                    jComboIngresoCajaPropertyChange(evt);
                }
            });
        jComboIngresoCaja.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    jComboIngresoCajaKeyPressed(evt);
                }
            });
        getContentPane().add(jComboIngresoCaja, new AbsoluteConstraints(190, 410, 150, 30));

        jLabel32.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel32.setText("CODIGO:");
        getContentPane().add(jLabel32, new AbsoluteConstraints(40, 70, 136, 30));

        jLabel33.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel33.setText("MONTO:");
        getContentPane().add(jLabel33, new AbsoluteConstraints(40, 330, 136, 30));

        jLabel34.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel34.setText("DESCRIPCION:");
        getContentPane().add(jLabel34, new AbsoluteConstraints(40, 192, 136, 25));

        txtMonto.setHorizontalAlignment(JTextField.CENTER);
        txtMonto.setText("0");
        txtMonto.addFocusListener(new FocusAdapter() {
                public void focusGained(FocusEvent evt) {
                    txtMontoFocusGained(evt);
                }
                public void focusLost(FocusEvent evt) {
                    txtMontoFocusLost(evt);
                }
            });
        txtMonto.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    txtMontoKeyPressed(evt);
                }
                public void keyReleased(KeyEvent evt) {
                    txtMontoKeyReleased(evt);
                }
            });
        getContentPane().add(txtMonto, new AbsoluteConstraints(190, 330, 150, 30));

        jLabel35.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel35.setText("NUMERO DE FACTURA:");
        getContentPane().add(jLabel35, new AbsoluteConstraints(40, 152, -1, 25));

        btnConfirmar.setIcon(new ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnConfirmar.setText("F5 CONFIRMAR");
        btnConfirmar.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    btnConfirmarActionPerformed(evt);
                }
            });
        btnConfirmar.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    btnConfirmarKeyPressed(evt);
                }
            });
        getContentPane().add(btnConfirmar, new AbsoluteConstraints(30, 460, 150, 53));

        btnCancelar.setIcon(new ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F6 CANCELAR");
        btnCancelar.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    btnCancelarActionPerformed(evt);
                }
            });
        btnCancelar.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    btnCancelarKeyPressed(evt);
                }
            });
        getContentPane().add(btnCancelar, new AbsoluteConstraints(190, 460, -1, 51));

        jLabel27.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel27.setText("FECHA");
        getContentPane().add(jLabel27, new AbsoluteConstraints(40, 110, 136, 29));

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    btnSalirActionPerformed(evt);
                }
            });
        btnSalir.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    btnSalirKeyPressed(evt);
                }
            });
        getContentPane().add(btnSalir, new AbsoluteConstraints(340, 460, 136, 51));

        jLabel7.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel7.setText("TIPO INGRESO");
        getContentPane().add(jLabel7, new AbsoluteConstraints(40, 370, 136, 30));

        jLabel31.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel31.setText("MONEDA:");
        getContentPane().add(jLabel31, new AbsoluteConstraints(40, 290, 136, 26));

        cmbTipoIngreso.setFont(new Font("Tahoma", 0, 10));
        cmbTipoIngreso.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    cmbTipoIngresoActionPerformed(evt);
                }
            });
        cmbTipoIngreso.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    cmbTipoIngresoKeyPressed(evt);
                }
            });
        getContentPane().add(cmbTipoIngreso, new AbsoluteConstraints(190, 370, 236, 30));

        txtCodigo.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        txtCodigo.setHorizontalAlignment(SwingConstants.CENTER);
        txtCodigo.setText("0");
        getContentPane().add(txtCodigo, new AbsoluteConstraints(190, 70, 149, 30));

        jButton1.setIcon(new ImageIcon(getClass().getResource("/graficos/add2.png"))); // NOI18N
        jButton1.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    jButton1ActionPerformed(evt);
                }
            });
        getContentPane().add(jButton1, new AbsoluteConstraints(430, 370, 36, 30));
        getContentPane().add(jTextFieldFecha, new AbsoluteConstraints(190, 110, 149, 29));

        txtDetalle.setColumns(20);
        txtDetalle.setLineWrap(true);
        txtDetalle.setRows(1);
        txtDetalle.setTabSize(1);
        txtDetalle.setWrapStyleWord(true);
        jScrollPane1.setViewportView(txtDetalle);

        getContentPane().add(jScrollPane1, new AbsoluteConstraints(190, 190, 250, 90));

        setSize(new Dimension(523, 567));
        setLocationRelativeTo(null);
    }//GEN-END:initComponents

    /**
     * Closes the dialog without saving anything.
     */
    private void btnSalirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Refills the income-type combo with non-deleted types in code order and selects the row whose
     * code equals codigo. Passing 0, or a code not in the list, selects the first row. If the
     * query or the selection throws (setSelectedIndex(0) fails on an empty table), a default
     * "Varios" type is inserted and the combo is reloaded. That retry is made once; if it fails
     * again the combo is left empty.
     */
    private void carTipogasto(int codigo) {

        // Clearing first makes a reload replace the list instead of appending to it. Each item has
        // the form "code - description", and pagaCliente and cargar split it on " - " to recover
        // the code. For example, "3 - Venta" yields 3.
        this.cmbTipoIngreso.removeAllItems();
        try {
            Connection con = Conexion.conectar();
            String sql = "select * from tip_ingreso where ti_borrado = 0 order by ti_codigo";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            // index starts at 0, so codigo 0 or a code that is not found leaves the first row
            // selected. i counts rows and tracks positions in the combo.
            int index = 0, i = 0;
            while (rs.next()) {
                this.cmbTipoIngreso.addItem(ut.trim(rs.getString("ti_codigo") + " - " + ut.trim(rs.getString("ti_descripcion"))));
                // For example, with codigo 5 and rows coded 1, 5 and 9, the match happens on the
                // second row, so index becomes 1 and "5 - ..." is selected.
                if (codigo != 0 && codigo == rs.getInt("ti_codigo")) {
                    index = i;
                }
                i++;
            }
            this.cmbTipoIngreso.setSelectedIndex(index);
            con.close();
            rs.close();
        } catch (Exception ex) {
            // sin tipos de ingreso: se crea uno por defecto y se recarga
            if (!cargandoDefecto) {
                cargandoDefecto = true;
                Carga();
                cargandoDefecto = false;
            }
        }

    }

    /**
     * The checks run in a fixed order: amount, then invoice number, then description. Only the
     * first one that fails shows its message and takes focus. An amount of "0,00" fails at the
     * first check. Because the invoice field refills itself with "0" on focus loss, the invoice
     * check usually passes once the user has left that field.
     */
    public boolean isCompleto() {
        boolean ok = true;
        if (ut.cambNumero(txtMonto.getText()) > 0) {
            if (txtFactura.getText().length() > 0) {
                if (txtDetalle.getText().length() <= 0) {
                    JOptionPane.showMessageDialog(null, "Favor Ingresar Descripcion!!!");
                    ok = false;
                    txtDetalle.requestFocus();
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor Ingresar Nro. Factura!!!");
                ok = false;
                txtFactura.requestFocus();
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor Ingresar Monto Mayor a 0!!!");
            ok = false;
            txtMonto.requestFocus();
        }
        return ok;
    }

    /**
     * Nothing is written unless isCompleto returns true.
     */
    private void btnConfirmarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnConfirmarActionPerformed
        if (isCompleto()) {
            realizarOperacion();
        }
    }//GEN-LAST:event_btnConfirmarActionPerformed

    /**
     * Returns the form to a blank new-entry state, both after a successful save and on Cancel. The
     * code shown is DAOGasto.ultimoCodOtros() plus one and is for display only, because the
     * new-entry insert in cargar sends no code.
     */
    private void inicializa() {
        txtCodigo.setText(String.valueOf(DAOGasto.ultimoCodOtros() + 1));
        txtCodigo.setEnabled(false);
        jTextFieldFecha.setDate(ut.getDate());
        txtMonto.setText("0,00");
        txtDetalle.setText("");
        cmbMoneda.setSelectedIndex(0);
        if (cmbTipoIngreso.getItemCount() > 0) {
            cmbTipoIngreso.setSelectedIndex(0);
        }
        jTextFieldFecha.requestFocus();
        txtFactura.setText("");
        // Static, so resetting it here puts every open instance back into insert mode.
        operacionModi = 0;
        btnConfirmar.setText("F5 CONFIRMAR");
    }

    private void txtFacturaKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtFacturaKeyTyped
        // If maxLeng caps the text at the 9 passed here, the largest possible value, 999999999,
        // still fits in the int that insertarPago gets from Integer.parseInt.
        ut.soloEnteros(evt);
        ut.maxLeng(evt, txtFactura.getText(), 9);
    }//GEN-LAST:event_txtFacturaKeyTyped

    private void txtFacturaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtFacturaKeyPressed
        // Enter moves focus along the chain invoice, description. A separate chain runs currency,
        // amount, type, cash box, confirm.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDetalle.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFacturaKeyPressed

    private void txtFacturaFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtFacturaFocusLost
        // An empty invoice field becomes "0", so the parseInt in insertarPago receives a number
        // instead of an empty string.
        if (txtFactura.getText().length() == 0) {
            txtFactura.setText("0");
        }
    }//GEN-LAST:event_txtFacturaFocusLost

    private void txtFacturaFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtFacturaFocusGained
        txtFactura.selectAll();
    }//GEN-LAST:event_txtFacturaFocusGained

    private void txtMontoFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtMontoFocusGained
        txtMonto.selectAll();
    }//GEN-LAST:event_txtMontoFocusGained

    private void txtMontoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbTipoIngreso.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtMontoKeyPressed

    /**
     * Parses the text to a number and writes it back through cambDecimal, so the stored and
     * displayed amount matches what ut.cambNumero reads at save time. An empty field becomes "0".
     */
    private void txtMontoFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtMontoFocusLost
        if (txtMonto.getText().length() > 0) {
            txtMonto.setText(ut.cambDecimal(ut.cambNumero(txtMonto.getText())));
        } else {
            txtMonto.setText("0");
        }
    }//GEN-LAST:event_txtMontoFocusLost

    private void btnConfirmarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnConfirmarKeyPressed
        // Enter on the confirm button triggers it like a mouse click, so keyboard-only entry can
        // finish the chain.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnConfirmar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnConfirmarKeyPressed

    private void btnCancelarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        // Cancel discards the typed values and also leaves edit mode, because inicializa resets
        // operacionModi.
        inicializa();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void btnCancelarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnCancelarKeyPressed

    private void btnSalirKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void cmbMonedaItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_cmbMonedaItemStateChanged

    }//GEN-LAST:event_cmbMonedaItemStateChanged

    private void cmbMonedaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMonto.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    private void jComboIngresoCajaItemStateChanged(ItemEvent evt) {

    }

    private void jComboIngresoCajaPropertyChange(PropertyChangeEvent evt) {

    }

    private void jComboIngresoCajaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_jComboIngresoCajaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnConfirmar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_jComboIngresoCajaKeyPressed

    private void txtMontoKeyReleased(KeyEvent evt) {
        // Reapplies mascaraDecimal on every key release, so the text is re-masked while the user
        // types. The focus-lost handler then produces the final normalized form.
        txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
    }

    private void cmbTipoIngresoActionPerformed(ActionEvent evt) {

    }

    /**
     * This handler does not call botonGen, so F5, F6 and F11 have no effect while the type combo
     * has focus.
     */
    private void cmbTipoIngresoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jComboIngresoCaja.requestFocus();
        }
    }

    private void formWindowOpened(WindowEvent evt) {

    }

    /**
     * The type editor is modal, so show blocks until it closes. The list is then reloaded with the
     * first row selected, which picks up any type added in the editor.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        FormTipoingreso tg = new FormTipoingreso(null, true);
        tg.show();
        this.carTipogasto(0);
    }

    /**
     * Standalone launch with no parent. Closing the window ends the JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormPagoFacturas dialog = new FormPagoFacturas(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private utGen ut = new utGen();
    /**
     * Operation code last received by pagaCliente and written to oi_operacion.
     */
    private int codigooperacion = 0;
    /**
     * User id received through Login. It stays 0 until Login is called, and it is written to
     * oi_usuario and ie_usuarioelimina.
     */
    private int usuario = 0;

    /**
     * Callback from the collection dialog, invoked once the payment is recorded. It inserts the
     * otros_ingresos row linked to that operation code on its own connection, outside the
     * transaction in realizarOperacion. On an error it is printed and the method returns without
     * the message or ticket, and insertarPago then fails the save.
     */
    @Override
    public void pagaCliente(int operacion, int numcredito, int usuari, int vendedor, int cobrador, double total, double saldo, int cuota, String cliente, double interes, String fecha) {
        codigooperacion = operacion; 
        // Type 1 is used when the combo is empty. Otherwise the code is the part of the selected
        // item before " - ".
        int t_gasto = 1;
        if (this.cmbTipoIngreso.getItemCount() > 0) {
            String t[] = this.cmbTipoIngreso.getItemAt(this.cmbTipoIngreso.getSelectedIndex()).toString().split(" - ");
            t_gasto = Integer.parseInt(t[0]);
        }

        // to_timestamp parses the date text from ut.dataString with the same dd/MM/yyyy pattern
        // the date editor displays.
        String sql = "INSERT INTO otros_ingresos(oi_factura, oi_detalle, oi_fecha, oi_monto, oi_tipo, oi_moneda, oi_usuario, oi_operacion, oi_caja) "
                + "values(?, ?, to_timestamp(?, 'dd/MM/yyyy'), ?, ?, ?, ?, ?, ?)";
        try {
            Connection con = Conexion.conectar();
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, txtFactura.getText());
            ps.setString(2, txtDetalle.getText());
            ps.setString(3, ut.dataString(jTextFieldFecha.getDate()));
            ps.setDouble(4, ut.cambNumero(txtMonto.getText()));
            ps.setInt(5, t_gasto);
            // Stores currency index plus one and the cash box index, using the same encoding as
            // cargar so that pasarDatos can read either kind of row back.
            ps.setInt(6, cmbMoneda.getSelectedIndex() + 1);
            ps.setInt(7, usuario);
            ps.setInt(8, codigooperacion);
            ps.setInt(9, jComboIngresoCaja.getSelectedIndex());
            ps.executeUpdate();
            ps.close();
            con.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            ingresoFallido = true;
            return;
        }

        Icon icono = new ImageIcon(getClass().getResource("/graficos/Accept.png"));
        JOptionPane.showMessageDialog(null, "Guardado Correctamente!", "Mensaje", 1, icono);
        // The currency label's second part is appended to the amount for the ticket. For example,
        // amount text "100" with DOLARES gives "100" + " " + " DOLARES", which has two spaces
        // before the word.
        String moneda[] = cmbMoneda.getSelectedItem().toString().split(" - ");
        
        // Only positions 1 to 3 are filled: date, amount with currency, and description. Position
        // 0 stays null.
        String datos[] = new String[4];
        datos[1] = ut.dataString(jTextFieldFecha.getDate());
        datos[2] = txtMonto.getText()+" "+moneda[1];
        datos[3] = txtDetalle.getText();
        // Printing is optional. The modal prompt returns RET_OK only when the user accepts.
        DialogoAviso d = new DialogoAviso(this, true, "Desea imprimir ticket?");
        d.show();
        if(d.getReturnStatus() == DialogoAviso.RET_OK){
            ImprimirTicket r = new ImprimirTicket();
            r.ticketOtrosIngresos(datos);
        }
        System.err.println("programador : "+ut.trim(ut.nombrePC()));
        // A second print prompt appears only when the trimmed computer name equals the literal
        // compared here.
        if(ut.trim(ut.nombrePC()).equals("EQUIPO-DEV")){
            DialogoAviso d2 = new DialogoAviso(this, true, "Imprimir ticket de nuevo?");
            d2.show();
            if(d2.getReturnStatus() == DialogoAviso.RET_OK){
                System.err.println("llega 2");
                ImprimirTicket r = new ImprimirTicket();
                r.ticketOtrosIngresos(datos);
            }
        }
        // In edit mode the search button of FormConOtros is clicked through its static field so
        // that its list reloads, and then this dialog closes.
        if(operacionModi == 1){
            FormConOtros.btnBuscar.doClick();
            dispose();
        }
    }

    /**
     * Numbers the new PagoFacturasVO as DAOPagoFacturas.ultimonum() plus one and dates it with the
     * current date, not the date picked in the form.
     */
    private void cargaPago() {
        factura = new PagoFacturasVO();
        factura.setCodigo(DAOPagoFacturas.ultimonum() + 1);
        factura.setPf_descripcion(txtDetalle.getText());
        factura.setPf_numfactura(txtFactura.getText());
        factura.setPf_monto(ut.cambNumero(txtMonto.getText()));
        factura.setPf_fecha(ut.fechaActual());
    }

    /**
     * Only the user id is kept. The login flag and UsuarioVO are ignored.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    /**
     * The three key checks are independent ifs, but a single event carries one key code, so at
     * most one button fires per key press.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == e.VK_F5) {
            btnConfirmar.doClick();
        }
        if (e.getKeyCode() == e.VK_F6) {
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == e.VK_F11) {
            btnSalir.doClick();
        }
    }

    /**
     * Inserts a "Varios" type dated with the current date and then reloads. The reload runs even
     * when the insert throws, and because cargandoDefecto is still true, a second failure inside
     * it is swallowed.
     */
    private void Carga() {
        try {

            String sql = "INSERT INTO tip_ingreso( ti_fecha, ti_descripcion) VALUES ('" + ut.fechaActual() + "', 'Varios')";
            ut.executeSQL(sql);
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        carTipogasto(0);
    }

    /**
     * 0 means insert mode and 1 means edit mode. pasarDatos sets it and inicializa clears it.
     * Because it is static, it is shared by every instance of this dialog.
     */
    public static int operacionModi = 0;
    /**
     * Operation code of the record being edited. When it is greater than zero, cargar soft-deletes
     * the ingresoegreso rows tied to that code.
     */
    public static int operacionotros = 0;

    /**
     * Loads a record by its numeric code; a non-numeric string makes parseInt throw. The form is
     * filled and edit mode entered only when the record exists, that is, when its code is greater
     * than 0. For example, oi_moneda 2 selects combo index 1, and oi_caja is used directly as the
     * cash box index.
     */
    public void pasarDatos(String numventa) {
        Otros_ingresosVO otros = DAOOtros_ingresos.buscaOtros_ingresos(Integer.parseInt(numventa));
        if (otros.getOi_codigo() > 0) {
            this.txtCodigo.setText(otros.getOi_codigo() + "");
            this.jTextFieldFecha.setDate(ut.stringData(otros.getOi_fecha()));
            this.txtFactura.setText(otros.getOi_factura());
            this.txtDetalle.setText(otros.getOi_detalle());
            int moneda = otros.getOi_moneda() - 1;
            this.cmbMoneda.setSelectedIndex(moneda);
            this.txtMonto.setText(ut.cambDecimal(otros.getOi_monto()));
            // Reloads the type list so the stored type code is selected, using the matching logic
            // in carTipogasto.
            this.carTipogasto(otros.getOi_tipo());
            this.jComboIngresoCaja.setSelectedIndex(otros.getOi_caja());
            operacionModi = 1;
            operacionotros = otros.getOi_operacion();
        }
    }

    public static int salirauto = 0;

    /**
     * Pre-fills the amount and type and arms the automatic close after saving. tipoIngreso must
     * not be null, because passing it to carTipogasto(int) unboxes it.
     */
    public void pasarMonto(Integer tipoIngreso, String text) {
        txtMonto.setText(text);
        this.tipoIngreso = tipoIngreso;
        this.carTipogasto(tipoIngreso);
        salirauto = 1;
    }

    /**
     * Steps run in order: begin the transaction, collect the payment when the cash box is SI,
     * write through cargar on the same connection, then commit. Any exception rolls back and shows
     * the error. The return in the catch block still runs the finally block, which closes the
     * connection; hecho is still empty there, so no success message appears.
     */
    private void realizarOperacion() {
        String hecho = "";
        codigoIngreso = 0;
        try {
            CadConexion.conectar();
            CadConexion.autocommit(false);
            // ingreso en caja: primero se registra el cobro
            if(jComboIngresoCaja.getSelectedIndex()==1){
                // Must finish before cargar runs. Its exceptions, such as an unconfirmed payment
                // or a failed pagaCliente insert, take the rollback path.
                insertarPago();
            }            
            // In edit mode with cash box SI, cargar returns an empty string. The finally block
            // then shows no message and does not reset the form.
            hecho = cargar(CadConexion.getConn());
            CadConexion.commit();
        } catch (Exception e) {
            CadConexion.rollback();
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "ERROR! " + e);
            return;
        } finally {            
            CadConexion.close();
            if(!hecho.equals("")){
                Icon icono = new ImageIcon(getClass().getResource("/graficos/Accept.png"));
                JOptionPane.showMessageDialog(this, hecho, "Mensaje", 1, icono);                
                // salirauto is static and is set by pasarMonto. Once set it stays 1 for every
                // later instance of this dialog in the same run, because nothing here resets it.
                // tipoIngreso is only assigned in pasarMonto, so a null tipoIngreso marks an
                // instance opened without it, which neither auto-closes nor compares the type.
                if (salirauto == 1 && tipoIngreso != null) {
                    // Type 28 sets the static actualizar flag of FormListadoVentaRepuesto, and
                    // type 6 sets the one on FormListadoVentaEquipamientos. Any other type only
                    // closes the dialog.
                    if (tipoIngreso == 28) {
                        FormListadoVentaRepuesto.actualizar = 1;
                    } else if (tipoIngreso == 6) {
                        FormListadoVentaEquipamientos.actualizar = 1;
                    }
                    dispose();
                }
                // Runs even after dispose, so the static operacionModi is always reset after a
                // successful save.
                inicializa();
            }
        }
    }
    
    /**
     * Four cases, all on the caller's connection. New with NO inserts a row with operation 0 and
     * returns "GUARDADO". New with SI inserts nothing here, because pagaCliente already did, and
     * still returns "GUARDADO". Edit with SI marks the old row deleted and returns "". Edit with
     * NO modifies the row through DAOOtros_ingresos and returns "MODIFICADO". In both edit cases,
     * ingresoegreso rows are soft-deleted first when operacionotros is greater than 0.
     */
    private String cargar(Connection con) throws Exception{
        String operacion = "";
        PreparedStatement ps = null;
        if (operacionModi == 0) {
            if(jComboIngresoCaja.getSelectedIndex()==0){
                int t_gasto = 1;
                if (this.cmbTipoIngreso.getItemCount() > 0) {
                    String t[] = this.cmbTipoIngreso.getItemAt(this.cmbTipoIngreso.getSelectedIndex()).toString().split(" - ");
                    t_gasto = Integer.parseInt(t[0]);
                }

                String sql = "INSERT INTO otros_ingresos(oi_factura, oi_detalle, oi_fecha, oi_monto, oi_tipo, oi_moneda, oi_usuario, oi_operacion, oi_caja) "
                        + "values(?, ?, to_timestamp(?, 'dd/MM/yyyy'), ?, ?, ?, ?, ?, ?)";
                ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
                ps.setString(1, txtFactura.getText());
                ps.setString(2, txtDetalle.getText());
                ps.setString(3, ut.dataString(jTextFieldFecha.getDate()));
                ps.setDouble(4, ut.cambNumero(txtMonto.getText()));
                ps.setInt(5, t_gasto);
                ps.setInt(6, cmbMoneda.getSelectedIndex() + 1);
                ps.setInt(7, usuario);
                // No payment operation exists when the cash box is NO, so the link is 0.
                ps.setInt(8, 0);
                ps.setInt(9, jComboIngresoCaja.getSelectedIndex());
                codigoIngreso = ps.executeUpdate();
                ps.close();
            }
            operacion = "GUARDADO";
        } else {
            System.out.println("operacionotros -> "+operacionotros);
            if(operacionotros > 0){
                // Soft delete with an audit trail: a deletion flag, the current date, the machine
                // name, the user, and a fixed reason. It is limited to rows whose origin is 'OTRO
                // INGRESO' and whose operation code is the edited one.
                String sql = "UPDATE ingresoegreso SET ie_borrado=1, ie_fechaelimina='" + ut.fechaActual() + "' , " +
                        "ie_maquinaelimina='" + ut.nombrePC() + "',  ie_usuarioelimina= " + usuario + ", "
                        + "ie_motivoelimina='POR MODIFICACION' WHERE ie_origen='OTRO INGRESO' and ie_codoperacion = "+operacionotros;
                System.out.println("sql -> "+sql);
                ps = con.prepareStatement(sql);           
                ps.executeUpdate();
                ps.close();
            }

            if (jComboIngresoCaja.getSelectedIndex() == 1) {
                // The edited record is retired. Its replacement is the row pagaCliente inserted
                // during insertarPago earlier in realizarOperacion.
                String sql = "UPDATE otros_ingresos SET oi_borrado=1 WHERE oi_codigo=" + txtCodigo.getText();
                ps = con.prepareStatement(sql);
                ps.executeUpdate();
                ps.close();
            } else {
                int t_gasto = 1;
                if (cmbTipoIngreso.getItemCount() > 0) {
                    String t[] = cmbTipoIngreso.getItemAt(cmbTipoIngreso.getSelectedIndex()).toString().split(" - ");
                    t_gasto = Integer.parseInt(t[0]);
                }
                Otros_ingresosVO otros_ingresos = new Otros_ingresosVO();
                // The code comes from the label that pasarDatos filled, so it identifies the row
                // being modified.
                otros_ingresos.setOi_codigo(Integer.parseInt(txtCodigo.getText()));
                otros_ingresos.setOi_factura(txtFactura.getText());
                otros_ingresos.setOi_detalle(txtDetalle.getText());
                otros_ingresos.setOi_monto(ut.cambNumero(txtMonto.getText()));
                otros_ingresos.setOi_tipo(t_gasto);
                otros_ingresos.setOi_borrado(0);
                otros_ingresos.setOi_moneda(cmbMoneda.getSelectedIndex() + 1);
                otros_ingresos.setOi_usuario(usuario);
                // A record kept with cash box NO loses its payment link. The ingresoegreso rows
                // for that link were already soft-deleted above.
                otros_ingresos.setOi_operacion(0);
                otros_ingresos.setOi_caja(jComboIngresoCaja.getSelectedIndex());
                otros_ingresos.setOi_fecha(ut.dataString(jTextFieldFecha.getDate()));
                DAOOtros_ingresos.modify(con, otros_ingresos);
                operacion = "MODIFICADO";
            }
        }
        return operacion;
    }
    
    private void insertarPago() throws Exception{
        // ingresoFallido is reset before the modal collection dialog opens, so only a failure
        // reported during this run counts.
        FormCobrocliente f = new FormCobrocliente(this, true);
        ingresoFallido = false;
        f.setMoneda(cmbMoneda.getSelectedIndex() + 1);
        FormCobrocliente.setDescri(txtDetalle.getText());
        // The invoice number is parsed as an int and the amount as a number. An empty invoice
        // field throws here, before the dialog appears, and realizarOperacion then rolls back.
        f.pagaCliente(6, Integer.parseInt(txtFactura.getText()), usuario, 0, 0, ut.cambNumero(txtMonto.getText()), 0, 0, "1", 0, ut.dataString(jTextFieldFecha.getDate()));
        // The dialog is created modal, so show blocks until it closes. The checks below then see
        // its final state.
        f.show();  
        
        // An unconfirmed payment is checked first. Only a confirmed payment reaches the check of
        // whether pagaCliente's insert failed.
        if(!f.isHecho()){
            throw new Exception("CONFIRME EL PAGO");
        }
        if(ingresoFallido){
            throw new Exception("NO SE PUDO GUARDAR EL INGRESO");
        }
    }
    
    
}
