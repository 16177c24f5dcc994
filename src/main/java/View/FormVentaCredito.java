/*
 * Turns the unpaid part of a sale (total minus delivery) into a credit with equal monthly
 * installments. The caller first sets the seller, currency and user, then passes the sale figures
 * to ventaCre, which also fills the labels. confirmar reads the installment count and first due
 * date, numbers the credit, and inserts one ventacre row plus one vencuota row per installment. It
 * then hands the connection and credit number to an owner implementing InterfaceVentacred, before
 * any commit. Commit, rollback and close happen here only on a connection this dialog opened
 * itself; a borrowed transaction is left to its owner.
 */
package View;

import Util.InterfaceVentacred;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;

import javax.swing.JOptionPane;

import jdbc.CadConexion;
import jdbc.Conexion;

/**
 * Credit of a sale: with the total and the delivery of the sale, it asks the number of monthly
 * installments and the first due date and records the credit (ventacre) and its installments
 * (vencuota). It writes inside the caller's open transaction (CadConexion with autocommit off)
 * when there is one, and then lets the owner link the credit through
 * InterfaceVentacred.GrabaPagoRollback on that same connection.
 */
public class FormVentaCredito extends javax.swing.JDialog {

    /**
     * Employee (seller) recorded in the credit.
     */
    public static int empleado = 0;
    /**
     * Index of the caller's currency combo: 0 guaranies, 1 dollars...; stored as index + 1.
     */
    private static int moneda = 0;

    /**
     * The JDialog parent is what getOwner returns in confirmar, so that dialog receives
     * GrabaPagoRollback when it implements the interface.
     */
    public FormVentaCredito(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // The first due date starts as today.
        txtPrimerVencimiento.setDate(new Date());
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        lblCliente = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        lblTotal = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        lblEntrega = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        lblSaldo = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        txtCuotas = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        txtPrimerVencimiento = new com.toedter.calendar.JDateChooser();
        btnConfirmar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("VENTA A CREDITO");

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("CLIENTE:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 120, 20));
        jPanel1.add(lblCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 20, 220, 20));
        jLabel2.setText("TOTAL:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 120, 20));
        jPanel1.add(lblTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 50, 150, 20));
        jLabel3.setText("ENTREGA:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 120, 20));
        jPanel1.add(lblEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 80, 150, 20));
        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel4.setText("SALDO:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 120, 20));
        lblSaldo.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jPanel1.add(lblSaldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 110, 150, 20));

        // F5 and F11/Esc are heard only in the installment count field.
        java.awt.event.KeyAdapter teclas = new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_F5) {
                    btnConfirmar.doClick();
                }
                if (evt.getKeyCode() == KeyEvent.VK_F11 || evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    btnSalir.doClick();
                }
            }
        };
        jLabel5.setText("CANT. CUOTAS:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 145, 120, 20));
        txtCuotas.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtCuotas.addKeyListener(teclas);
        jPanel1.add(txtCuotas, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 145, 60, -1));
        jLabel6.setText("PRIMER VENC.:");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 175, 120, 20));
        txtPrimerVencimiento.setDateFormatString("dd/MM/yyyy");
        jPanel1.add(txtPrimerVencimiento, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 175, 120, -1));

        btnConfirmar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"))); // NOI18N
        btnConfirmar.setText("F5: CONFIRMAR");
        btnConfirmar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                confirmar();
            }
        });
        jPanel1.add(btnConfirmar, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 220, 150, 30));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 220, 150, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(410, 305));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private final utGen ut = new utGen();
    private int usuario = 0;
    private double total;
    private double entregado;
    private String cliente = "";
    private int numventa;
    private int tipoperacion;

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    /**
     * Static, so the index applies to every later credit until it is set again.
     */
    public static void setMoneda(int indice) {
        moneda = indice;
    }

    /**
     * The sale to finance: its total, what was delivered, the client's cedula, the sale number and
     * the operation type stored in the credit.
     */
    public void ventaCre(double total, double entregado, String cliente, int numventa, int tipoperacion) {
        this.total = total;
        this.entregado = entregado;
        // A null client is kept as an empty string. It is trimmed so the label and the inserted
        // rows match.
        this.cliente = cliente == null ? "" : cliente.trim();
        this.numventa = numventa;
        this.tipoperacion = tipoperacion;
        lblCliente.setText(this.cliente);
        lblTotal.setText(ut.cambDecimal(total));
        lblEntrega.setText(ut.cambDecimal(entregado));
        // The balance shown is the amount that will be financed.
        lblSaldo.setText(ut.cambDecimal(total - entregado));
    }

    private void confirmar() {
        int cuotas;
        try {
            // A non-numeric count becomes 0 and is rejected just below.
            cuotas = Integer.parseInt(txtCuotas.getText().trim());
        } catch (NumberFormatException e) {
            cuotas = 0;
        }
        double saldo = total - entregado;
        // A balance of 0 or less means there is nothing to finance. This also covers ventaCre
        // never having been called, with total and delivery both 0.
        if (cuotas <= 0 || saldo <= 0 || txtPrimerVencimiento.getDate() == null) {
            JOptionPane.showMessageDialog(this, "Ingrese cantidad de cuotas y primer vencimiento!");
            return;
        }
        Connection con = null;
        boolean propia = false;
        try {
            Connection cad = CadConexion.getConn();
            // The caller's connection is used only when it is open and autocommit is off, meaning
            // its transaction is in progress. Otherwise a connection with autocommit off is
            // opened, so the credit, its installments and the owner's writes are stored or
            // discarded together.
            if (cad != null && !cad.isClosed() && !cad.getAutoCommit()) {
                con = cad;
            } else {
                con = Conexion.conectar();
                con.setAutoCommit(false);
                propia = true;
            }
            // The next credit number is read on the same connection; an empty ventacre gives 1.
            PreparedStatement ps = con.prepareStatement("select coalesce(max(venc_nro), 0) + 1 nro from ventacre");
            ResultSet rs = ps.executeQuery();
            rs.next();
            int credito = rs.getInt("nro");
            rs.close();
            ps.close();
            DateTimeFormatter formato = DateTimeFormatter.ofPattern("dd/MM/yyyy");
            // Parsing expects dd/MM/yyyy; text from ut.dataString in any other form throws, and
            // the catch below reports it.
            LocalDate primero = LocalDate.parse(ut.dataString(txtPrimerVencimiento.getDate()), formato);
            // Rounded to cents: a balance of 1000 in 3 installments gives 333.33.
            double montoCuota = Math.round(saldo / cuotas * 100) / 100.0;
            ps = con.prepareStatement("insert into ventacre(venc_nro, venc_cliente, venc_fecha, venc_fechac, venc_cantcuota, venc_fechaini, "
                    + "venc_montxcuot, venc_totalc, venc_entretot, venc_saldo, venc_inientrega, venc_borrado, venc_cancelado, venc_numventa, "
                    + "venc_tipoperacion, venc_moneda, venc_empleado, maquinasct, usuariosct, venc_chasis) "
                    + "values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, 0, ?, ?, ?, ?, ?, ?, '')");
            ps.setInt(1, credito);
            ps.setString(2, cliente);
            ps.setString(3, ut.fechaActual());
            ps.setString(4, ut.fechaActual());
            ps.setInt(5, cuotas);
            ps.setString(6, primero.format(formato));
            ps.setDouble(7, montoCuota);
            ps.setDouble(8, total);
            ps.setDouble(9, entregado);
            ps.setDouble(10, saldo);
            ps.setDouble(11, entregado);
            ps.setInt(12, numventa);
            ps.setInt(13, tipoperacion);
            // Combo index 0 is stored as 1, index 1 as 2, and so on.
            ps.setInt(14, moneda + 1);
            ps.setInt(15, empleado);
            ps.setString(16, ut.nombrePC());
            ps.setInt(17, usuario);
            ps.executeUpdate();
            ps.close();
            // The vcta_nro subquery is evaluated on each executeUpdate on the same connection, so
            // each installment sees the rows inserted before it and takes the next number.
            ps = con.prepareStatement("insert into vencuota(vcta_nro, vcta_nrocredito, vcta_numcuota, vcta_fechavenci, vcta_totcuota, "
                    + "vcta_entrega, vcta_pagado, vcta_borrado, vcta_cliente, vcta_numventa, vcta_tipocuota, vcta_fechaultpago) "
                    + "values((select coalesce(max(vcta_nro), 0) + 1 from vencuota), ?, ?, ?, ?, 0, 0, 0, ?, ?, 'C', ?)");
            for (int i = 1; i <= cuotas; i++) {
                // The last installment takes the rounding difference.
                ps.setInt(1, credito);
                ps.setInt(2, i);
                // plusMonths keeps the day and clamps it to the month's end: a first date of 31/01
                // gives 28/02 (or 29/02), then 31/03. The same date is stored as the last-payment
                // date.
                ps.setString(3, primero.plusMonths(i - 1).format(formato));
                // With a balance of 1000 in 3 installments, the first two are 333.33 and the third
                // is 1000 - 666.66 = 333.34.
                ps.setDouble(4, i < cuotas ? montoCuota : saldo - montoCuota * (cuotas - 1));
                ps.setString(5, cliente);
                ps.setInt(6, numventa);
                ps.setString(7, primero.plusMonths(i - 1).format(formato));
                ps.executeUpdate();
            }
            ps.close();
            // The owner writes inside the same transaction before the commit. An exception it
            // throws falls into the catch, where an own connection is rolled back.
            if (getOwner() instanceof InterfaceVentacred) {
                ((InterfaceVentacred) getOwner()).GrabaPagoRollback(con, credito);
            }
            // A borrowed connection is not committed here; its owner commits or rolls it back.
            if (propia) {
                con.commit();
            }
            // Closes only after success; on an error the dialog stays open so the user can try
            // again.
            dispose();
        } catch (Exception e) {
            try {
                // Only a connection this dialog opened is rolled back; a borrowed one is left to
                // the caller.
                if (propia && con != null) {
                    con.rollback();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            JOptionPane.showMessageDialog(this, "Error al grabar el credito " + e);
            e.printStackTrace();
        } finally {
            try {
                // Only a connection this dialog opened is closed; a borrowed one stays open for
                // the caller's transaction.
                if (propia && con != null) {
                    con.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnConfirmar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel lblCliente;
    private javax.swing.JLabel lblEntrega;
    private javax.swing.JLabel lblSaldo;
    private javax.swing.JLabel lblTotal;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField txtCuotas;
    private com.toedter.calendar.JDateChooser txtPrimerVencimiento;
    // End of variables declaration//GEN-END:variables
}
