/*
 * Takes a cash payment for an amount prepared by pagaCliente and records it on a single JDBC
 * connection. pagaCliente has to run before the dialog is shown: it stores the operation data and
 * fills the labels and the cash field. cobrar validates the cash, writes pagoventa through
 * grabarPago, applies the net amount through aplicarCuotas for operations 4 and 5, and then
 * records the cash movement. Only after all of that succeeds does it close and notify the owner
 * through the interfaces the owner implements.
 */
package View;

import Controler.DAOIngresoEgreso;

import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.CadConexion;
import jdbc.Conexion;

/**
 * Cash collection of an amount: shows what is to be paid, takes the cash handed over and records
 * the payment (pagoventa) with its cash movement (ingresoegreso). For operations 4 (one
 * installment) and 5 (delivery on a credit) the amount is also applied to the pending installments
 * of vencuota, oldest first, with one det_recibo row per installment, and to the credit's totals.
 * The owner gets the payment number through InterfaceCobroCliente.pagaCliente and, when it shows
 * credits, is asked to read them again through InterfaceCobrocred.actualizaCred.
 */
public class FormCobrocliente extends javax.swing.JDialog {

    /**
     * The owner is a dialog; which callbacks run after a payment depends on the interfaces it
     * implements.
     */
    public FormCobrocliente(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        lblCliente = new javax.swing.JLabel();
        lblTotal = new javax.swing.JLabel();
        lblExoneracion = new javax.swing.JLabel();
        lblApagar = new javax.swing.JLabel();
        txtEfectivo = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        lblVuelto = new javax.swing.JLabel();
        btnCobrar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("COBRO");

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("CLIENTE:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 110, 20));
        jPanel1.add(lblCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 20, 260, 20));

        jLabel2.setText("TOTAL:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 110, 20));
        lblTotal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jPanel1.add(lblTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 50, 150, 20));

        jLabel3.setText("EXONERACION:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 110, 20));
        lblExoneracion.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jPanel1.add(lblExoneracion, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 80, 150, 20));

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel4.setText("A PAGAR:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 110, 20));
        lblApagar.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblApagar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jPanel1.add(lblApagar, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 110, 150, 20));

        jLabel5.setText("EFECTIVO:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 145, 110, 20));
        txtEfectivo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtEfectivo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                botonGen(evt);
                // Enter moves the focus to the collect button, where a second Enter clicks it.
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    btnCobrar.requestFocus();
                }
            }
            // Change is recomputed on each keystroke; unreadable text counts as 0 and the change
            // is never negative. Example: 500.000 typed against 480.000 due shows 20.000.
            public void keyReleased(java.awt.event.KeyEvent evt) {
                double recibido;
                try {
                    recibido = ut.cambNumeroSinMensaje(txtEfectivo.getText());
                } catch (NumberFormatException e) {
                    recibido = 0;
                }
                lblVuelto.setText(ut.cambDecimal(Math.max(recibido - apagar, 0)));
            }
        });
        jPanel1.add(txtEfectivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 145, 150, -1));

        jLabel6.setText("VUELTO:");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 180, 110, 20));
        lblVuelto.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jPanel1.add(lblVuelto, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 180, 150, 20));

        btnCobrar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"))); // NOI18N
        btnCobrar.setText("F5: COBRAR");
        btnCobrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cobrar();
            }
        });
        btnCobrar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                botonGen(evt);
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    btnCobrar.doClick();
                }
            }
        });
        jPanel1.add(btnCobrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 225, 150, 30));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 225, 150, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(430, 310));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private final utGen ut = new utGen();
    /**
     * Text of the cash movement of an "other income" (operation 6); set before pagaCliente.
     */
    private static String descri = "";
    /**
     * Guaranies unless setMoneda is called before the payment is recorded.
     */
    private int moneda = 1;
    /**
     * Stays false when the dialog is closed without paying or recording fails.
     */
    private boolean hecho = false;
    private int operacion;
    private int numcredito;
    private int usuario;
    private int vendedor;
    private int cobrador;
    private double total;
    private double exoneracion;
    private int numcuo;
    private String cliente = "";
    private double interes;
    private String fecha = "";
    /**
     * Amount the client owes now: total minus exoneration, set by pagaCliente.
     */
    private double apagar;

    public static void setDescri(String descripcion) {
        // Null is stored as "".
        descri = descripcion == null ? "" : descripcion;
    }

    /**
     * Currency of the payment: 1 guaranies, 2 dollars, 3 reales, 4 pesos, 5 euros.
     */
    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    /**
     * True once the payment has been recorded.
     */
    public boolean isHecho() {
        return hecho;
    }

    /**
     * Prepares the collection. operacion: 4 one installment (numcuo) of credit numcredito, 5 a
     * delivery on credit numcredito, 6 another income, 7 a deposit (sena). total includes the
     * interest given in interes; saldo is the amount exonerated. fecha is dd/MM/yyyy.
     */
    public void pagaCliente(int operacion, int numcredito, int usuario, int vendedor, int cobrador, double total, double saldo, int numcuo, String cli, double interes, String fecha) {
        this.operacion = operacion;
        this.numcredito = numcredito;
        this.usuario = usuario;
        this.vendedor = vendedor;
        this.cobrador = cobrador;
        this.total = total;
        this.exoneracion = saldo;
        this.numcuo = numcuo;
        this.cliente = cli == null ? "" : cli.trim();
        this.interes = interes;
        this.fecha = fecha;
        // Example: total 520.000 with 20.000 exonerated leaves 500.000 to pay.
        apagar = total - saldo;
        lblCliente.setText(cliente);
        lblTotal.setText(ut.cambDecimal(total));
        lblExoneracion.setText(ut.cambDecimal(saldo));
        lblApagar.setText(ut.cambDecimal(apagar));
        // The cash field starts at the exact amount due, so collecting without change takes two
        // Enters.
        txtEfectivo.setText(ut.cambDecimal(apagar));
        lblVuelto.setText(ut.cambDecimal(0));
    }

    private void cobrar() {
        double recibido = ut.cambNumero(txtEfectivo.getText());
        // Zero or negative cash is refused before anything is written.
        if (recibido <= 0) {
            JOptionPane.showMessageDialog(this, "Ingrese el monto recibido!");
            return;
        }
        // Deliveries and installments may be paid in part; other incomes and deposits are paid whole.
        if ((operacion == 6 || operacion == 7) && recibido < apagar) {
            JOptionPane.showMessageDialog(this, "El monto recibido no cubre el total!");
            return;
        }
        // Cash above the amount due becomes change. Example: 500.000 due and 600.000 handed over
        // gives net 500.000 and change 100.000; 300.000 on an installment gives net 300.000 as a
        // part payment.
        double neto = Math.min(recibido, apagar);
        double vuelto = recibido - neto;
        // A transaction already opened by the caller (CadConexion with autocommit off) is joined and
        // left for the caller to commit; otherwise the payment runs in a transaction of its own.
        Connection con = null;
        boolean propia = false;
        int nropago = 0;
        try {
            Connection cad = CadConexion.getConn();
            if (cad != null && !cad.isClosed() && !cad.getAutoCommit()) {
                con = cad;
            } else {
                con = Conexion.conectar();
                con.setAutoCommit(false);
                propia = true;
            }
            // The payment row goes first because its number keys the det_recibo rows and the cash
            // movement.
            nropago = grabarPago(con, recibido, neto, vuelto);
            if (operacion == 4 || operacion == 5) {
                aplicarCuotas(con, nropago, neto);
            }
            // Operations 4 and 5 both record their movement as CUOTA.
            String origen = operacion == 6 ? "OTRO INGRESO" : operacion == 7 ? "SENA" : "CUOTA";
            // Other incomes use the text set through setDescri; every other operation records the
            // origin and client, plus the credit number when it is above 0.
            String detalle = operacion == 6 ? descri : origen + " " + cliente + (numcredito > 0 ? " CREDITO NRO: " + numcredito : "");
            DAOIngresoEgreso.insertarConFecha(con, origen, nropago, detalle, moneda, neto, 0, usuario, fecha);
            if (propia) {
                con.commit();
            }
            // Set only after every write of this payment has succeeded.
            hecho = true;
        } catch (Exception e) {
            try {
                // A joined transaction is not rolled back here; the caller that opened it decides.
                if (propia && con != null) {
                    con.rollback();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al grabar el cobro " + e);
            // On failure the dialog stays open so the cash can be entered again, and the owner is
            // not notified.
            return;
        } finally {
            try {
                if (propia && con != null) {
                    con.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (vuelto > 0) {
            JOptionPane.showMessageDialog(this, "VUELTO: " + ut.cambDecimal(vuelto));
        }
        // The dialog closes before the callbacks, so the owner reloads once this one is gone.
        dispose();
        if (getOwner() instanceof InterfaceCobroCliente) {
            ((InterfaceCobroCliente) getOwner()).pagaCliente(nropago, numcredito, usuario, vendedor, cobrador, total, exoneracion, numcuo, cliente, interes, fecha);
        }
        if (getOwner() instanceof InterfaceCobrocred) {
            ((InterfaceCobrocred) getOwner()).actualizaCred();
        }
    }

    /**
     * Inserts the pagoventa row and returns its number, which is also the receipt number.
     */
    private int grabarPago(Connection con, double recibido, double neto, double vuelto) throws Exception {
        // Next number is the highest existing one plus 1, so an empty table starts at 1.
        int nro = 1;
        PreparedStatement ps = con.prepareStatement("select coalesce(max(pven_nro), 0) + 1 as nro from pagoventa");
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            nro = rs.getInt("nro");
        }
        rs.close();
        ps.close();
        String sql = "insert into pagoventa(pven_nro, pven_tipventa, pven_numventa, pven_cliente, pven_fecha, pven_hora, pven_nrorecibo, "
                + "pven_montorgs, pven_totalgs, pven_efectivo, pven_vuelto, pven_exoneracion, pven_interes, pven_usuario, pven_cobrador, "
                + "pven_vendedor, pven_nrosuboperacion, pven_nrodeposito, pven_formadepago, pven_borrado) values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, '', 'EFECTIVO', 0)";
        ps = con.prepareStatement(sql);
        ps.setInt(1, nro);
        ps.setInt(2, operacion);
        ps.setInt(3, numcredito);
        ps.setString(4, cliente);
        ps.setString(5, fecha);
        ps.setString(6, ut.getHora());
        // The receipt number is the payment number itself.
        ps.setInt(7, nro);
        // Montorgs gets the cash handed over, totalgs the total before exoneration, and vuelto the
        // change returned.
        ps.setDouble(8, recibido);
        ps.setDouble(9, total);
        ps.setInt(10, 1);
        ps.setDouble(11, vuelto);
        ps.setDouble(12, exoneracion);
        ps.setDouble(13, interes);
        ps.setInt(14, usuario);
        ps.setInt(15, cobrador);
        ps.setInt(16, vendedor);
        // The installment number goes into pven_nrosuboperacion; it is 0 for a delivery.
        ps.setInt(17, numcuo);
        ps.executeUpdate();
        ps.close();
        return nro;
    }

    /**
     * Interest is covered first; the rest, with the exoneration, goes to the pending installments
     * from numcuo (operation 4) or from the oldest (operation 5) on. Example: 500.000 paid with
     * 20.000 interest puts 480.000 on the installments.
     */
    private void aplicarCuotas(Connection con, int nropago, double neto) throws Exception {
        // Exoneration counts like cash. Example: net 300.000 against 20.000 interest pays all the
        // interest and leaves 280.000; net 10.000 pays 10.000 of interest and leaves 0.
        double interesPagado = Math.min(neto + exoneracion, interes);
        double resto = neto + exoneracion - interesPagado;
        double aplicado = 0;
        String sql = "select vcta_numcuota, vcta_totcuota, vcta_entrega from vencuota where vcta_nrocredito = ? and vcta_borrado = 0 "
                + "and vcta_pagado = 0 and vcta_numcuota >= ? order by vcta_numcuota";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setInt(1, numcredito);
        // 0 as the lower bound makes a delivery start from the oldest pending installment.
        ps.setInt(2, operacion == 4 ? numcuo : 0);
        ResultSet rs = ps.executeQuery();
        boolean primera = true;
        // The first row is always processed, so a payment that only covers interest still gets a
        // det_recibo row holding that interest.
        while (rs.next() && (resto > 0 || primera)) {
            int cuota = rs.getInt("vcta_numcuota");
            double pendiente = rs.getDouble("vcta_totcuota") - rs.getDouble("vcta_entrega");
            // Each installment takes at most its pending amount; the rest moves on to the next
            // one.
            double aplica = Math.min(pendiente, resto);
            PreparedStatement up = con.prepareStatement("update vencuota set vcta_entrega = vcta_entrega + ?, "
                    + "vcta_pagado = case when vcta_entrega + ? >= vcta_totcuota then 1 else 0 end, vcta_fechaultpago = ? "
                    + "where vcta_nrocredito = ? and vcta_numcuota = ? and vcta_borrado = 0");
            // Both placeholders get the same amount, so the new delivered sum and the paid flag
            // are settled in the same statement.
            up.setDouble(1, aplica);
            up.setDouble(2, aplica);
            up.setString(3, fecha);
            up.setInt(4, numcredito);
            up.setInt(5, cuota);
            up.executeUpdate();
            up.close();
            PreparedStatement det = con.prepareStatement("insert into det_recibo(dr_nropago, dr_numcredito, dr_nrocuota, dr_monto, "
                    + "dr_montointeres, dr_borrado) values(?, ?, ?, ?, ?, 0)");
            det.setInt(1, nropago);
            det.setInt(2, numcredito);
            det.setInt(3, cuota);
            det.setDouble(4, aplica);
            // The interest of the whole payment is recorded on the first detail row only.
            det.setDouble(5, primera ? interesPagado : 0);
            det.executeUpdate();
            det.close();
            resto -= aplica;
            aplicado += aplica;
            primera = false;
        }
        rs.close();
        ps.close();
        // Credit totals move by the amount applied to installments, without the interest; the
        // credit is cancelled once no unpaid installment remains after the updates above.
        ps = con.prepareStatement("update ventacre set venc_entretot = coalesce(venc_entretot, 0) + ?, venc_saldo = coalesce(venc_saldo, 0) - ?, "
                + "venc_ultimopago = ?, venc_cancelado = case when (select count(*) from vencuota where vcta_nrocredito = venc_nro "
                + "and vcta_borrado = 0 and vcta_pagado = 0) = 0 then 1 else 0 end where venc_nro = ?");
        ps.setDouble(1, aplicado);
        ps.setDouble(2, aplicado);
        ps.setString(3, fecha);
        ps.setInt(4, numcredito);
        ps.executeUpdate();
        ps.close();
    }

    private void botonGen(KeyEvent e) {
        // F5 collects, and F11 or Escape closes without recording anything.
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnCobrar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnCobrar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel lblApagar;
    private javax.swing.JLabel lblCliente;
    private javax.swing.JLabel lblExoneracion;
    private javax.swing.JLabel lblTotal;
    private javax.swing.JLabel lblVuelto;
    private javax.swing.JTextField txtEfectivo;
    // End of variables declaration//GEN-END:variables
}
