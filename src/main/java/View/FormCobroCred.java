/*
 * Lists one client's open credits and the installments of the selected credit, works out late
 * interest for each overdue installment, and hands collection to FormCobrocliente. buscaCliente2
 * fills the credit table and selects its first row, and buscaCuotas then refills the installment
 * table and rebuilds interesTotal. cobrar reads both tables to build the amount due and opens
 * FormCobrocliente with this dialog as owner. After a recorded payment that dialog calls
 * actualizaCred, which reloads the same cedula and re-enables or disables the buttons. The user
 * number received through Login goes into every payment.
 */
package View;

import Controler.DAOInteres;

import Model.InteresVO;
import Model.UsuarioVO;

import Util.InterfaceCobrocred;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Credit collection of one client: the open credits of ventacre and the installments of the
 * selected one (vencuota), with the late interest of each overdue installment. F5 collects the
 * oldest pending installment and F6 takes a delivery on the whole credit, both through
 * FormCobrocliente, which asks this dialog to reload afterwards.
 */
public class FormCobroCred extends javax.swing.JDialog implements InterfaceSeguridad, InterfaceCobrocred {

    public FormCobroCred(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Only the column headers are set here; the credit table stays empty until buscaCliente2
        // is called with a cedula.
        tabPopular();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        lblCliente = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        tablaCuota = new javax.swing.JTable();
        btnCobracuota = new javax.swing.JButton();
        btnEntrega = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("COBRO DE CREDITOS");

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("CLIENTE:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 70, 20));
        jPanel1.add(lblCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 10, 600, 20));

        // One listener is shared by both tables, so F5, F6, F11 and Escape work whichever table
        // has the focus.
        java.awt.event.KeyAdapter teclas = new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                botonGen(evt);
            }
        };
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addKeyListener(teclas);
        // A click reloads the installments even when it lands on the row already selected, which
        // fires no selection event.
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                buscaCuotas();
            }
        });
        tabla.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
                // Intermediate events during a drag are skipped, so the installment query runs
                // once the selection settles.
                if (!evt.getValueIsAdjusting()) {
                    buscaCuotas();
                }
            }
        });
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 860, 170));

        tablaCuota.getTableHeader().setReorderingAllowed(false);
        tablaCuota.addKeyListener(teclas);
        jScrollPane2.setViewportView(tablaCuota);
        jPanel1.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 220, 860, 220));

        btnCobracuota.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"))); // NOI18N
        btnCobracuota.setText("F5: COBRAR CUOTA");
        btnCobracuota.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // 4 and 5 are the operation codes FormCobrocliente applies to installments: 4 for
                // one installment, 5 for a delivery on the whole credit.
                cobrar(4);
            }
        });
        jPanel1.add(btnCobracuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 455, 170, 30));

        btnEntrega.setText("F6: ENTREGA");
        btnEntrega.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cobrar(5);
            }
        });
        jPanel1.add(btnEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 455, 150, 30));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 455, 150, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(895, 535));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private final TableModel modelo = new TableModel();
    private final TableModel modeloCuota = new TableModel();
    private final utGen ut = new utGen();
    private static final DateTimeFormatter FORMATO = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    /**
     * Stays 0 until Login is called; it is passed as the user of each payment.
     */
    private int usuario = 0;
    /**
     * Last cedula searched, trimmed; actualizaCred reloads with it after a payment.
     */
    private String cedula = "";
    /**
     * Sum of the interest of every listed installment of the selected credit; buscaCuotas resets
     * and rebuilds it, and cobrar(5) charges it whole.
     */
    private double interesTotal = 0;

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    @Override
    public void actualizaCred() {
        // Reloading drops credits the payment cancelled and refreshes balances and installment
        // states.
        buscaCliente2(cedula);
        // Buttons are updated after the reload because the client may have no open credit left.
        habilitarDesabilitarBotones();
    }

    /**
     * The collection buttons are enabled only while the client shown has open credits.
     */
    public void habilitarDesabilitarBotones() {
        // buscaCliente2 does not touch the buttons itself; actualizaCred calls this after it.
        boolean hay = modelo.getRowCount() > 0;
        btnCobracuota.setEnabled(hay);
        btnEntrega.setEnabled(hay);
    }

    private void tabPopular() {
        tabla.setModel(modelo);
        // cobrar reads credit columns 0 (number), 3 (currency as "code - name") and 6 (balance) by
        // position, so the order matters.
        modelo.setDataVector((Object[][]) null, new String[]{"NRO. CRED.", "FECHA", "CHASIS", "MONEDA", "TOTAL", "ENTREGADO", "SALDO"});
        tablaCuota.setModel(modeloCuota);
        // cobrar reads installment columns 0, 4, 6 and 7 by position and matches the ESTADO text
        // "PENDIENTE".
        modeloCuota.setDataVector((Object[][]) null, new String[]{"NRO. CUOTA", "VENCIMIENTO", "MONTO", "ENTREGA", "SALDO", "DIAS ATRASO", "INTERES", "ESTADO"});
    }

    /**
     * Loads the open credits of the client with this cedula and the installments of the first one.
     */
    public void buscaCliente2(String cedula) {
        // Null becomes "" and the value is trimmed to match the trim(venc_cliente) comparison in
        // the query.
        this.cedula = cedula == null ? "" : cedula.trim();
        // Rows are removed from the last to the first so the remaining indices stay valid.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // The left join keeps credits whose client row is missing; only credits that are neither
        // deleted nor cancelled are listed, in credit-number order.
        String sql = "select venc_nro, venc_fecha, venc_chasis, venc_moneda, venc_totalc, venc_entretot, venc_saldo, cli_nombre, cli_apelli "
                + "from ventacre left join clientes on trim(cli_cedula) = trim(venc_cliente) "
                + "where trim(venc_cliente) = ? and venc_borrado = 0 and venc_cancelado = 0 order by venc_nro";
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, this.cedula);
            DB.resultset = DB.stmt.executeQuery();
            // With no credits found the label shows the cedula alone; each row read writes the
            // same name again.
            lblCliente.setText(this.cedula);
            while (DB.resultset.next()) {
                lblCliente.setText(this.cedula + " - " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")));
                String[] dat = new String[7];
                dat[0] = String.valueOf(DB.resultset.getInt("venc_nro"));
                dat[1] = ut.trim(DB.resultset.getString("venc_fecha"));
                dat[2] = ut.trim(DB.resultset.getString("venc_chasis"));
                // Code 1 shows GUARANIES and any other code DOLARES; cobrar splits on " - " to
                // recover the code, e.g. "2 - DOLARES" gives 2.
                dat[3] = DB.resultset.getInt("venc_moneda") + " - " + (DB.resultset.getInt("venc_moneda") == 1 ? "GUARANIES" : "DOLARES");
                // Amounts are shown through cambDecimal and read back by cobrar through
                // cambNumero, so both formats must stay matched.
                dat[4] = ut.cambDecimal(DB.resultset.getDouble("venc_totalc"));
                dat[5] = ut.cambDecimal(DB.resultset.getDouble("venc_entretot"));
                dat[6] = ut.cambDecimal(DB.resultset.getDouble("venc_saldo"));
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar creditos " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        if (modelo.getRowCount() > 0) {
            // Selecting the first row fires the selection listener; the explicit call below still
            // covers a selection that did not change.
            tabla.setRowSelectionInterval(0, 0);
        }
        buscaCuotas();
    }

    /**
     * Installments of the selected credit. An unpaid installment past its due date carries the late
     * interest of table interes: pending amount x int_mora / 100 x days late.
     */
    private void buscaCuotas() {
        for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
            modeloCuota.removeRow(i);
        }
        // Reset before the no-selection return, so an empty credit table leaves zero interest for
        // a delivery.
        interesTotal = 0;
        int fila = tabla.getSelectedRow();
        if (fila < 0) {
            return;
        }
        // A missing interest row gives a rate of 0, so no installment carries interest.
        InteresVO inte = DAOInteres.buscaInt();
        double mora = inte == null ? 0 : inte.getIntmora();
        String sql = "select vcta_numcuota, vcta_fechavenci, vcta_totcuota, vcta_entrega, vcta_pagado from vencuota "
                + "where vcta_nrocredito = ? and vcta_borrado = 0 order by vcta_numcuota";
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            DB.stmt.setInt(1, Integer.parseInt(tabla.getValueAt(fila, 0).toString()));
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                // Pending amount of the installment: total minus what was already delivered.
                double saldo = DB.resultset.getDouble("vcta_totcuota") - DB.resultset.getDouble("vcta_entrega");
                boolean pagado = DB.resultset.getInt("vcta_pagado") == 1;
                long dias = 0;
                try {
                    // Due date is parsed as dd/MM/yyyy; an unreadable date counts as 0 days late.
                    dias = ChronoUnit.DAYS.between(LocalDate.parse(ut.trim(DB.resultset.getString("vcta_fechavenci")), FORMATO), LocalDate.now());
                } catch (Exception e) {
                    dias = 0;
                }
                // Paid installments and those not yet due carry no days late, hence no interest.
                dias = pagado || dias < 0 ? 0 : dias;
                // Example: pending 1.000.000 at int_mora 0.1 and 10 days late gives 1.000.000 x
                // 0.1 / 100 x 10 = 10.000.
                double interes = saldo * mora / 100.0 * dias;
                interesTotal += interes;
                String[] dat = new String[8];
                dat[0] = String.valueOf(DB.resultset.getInt("vcta_numcuota"));
                dat[1] = ut.trim(DB.resultset.getString("vcta_fechavenci"));
                dat[2] = ut.cambDecimal(DB.resultset.getDouble("vcta_totcuota"));
                dat[3] = ut.cambDecimal(DB.resultset.getDouble("vcta_entrega"));
                dat[4] = ut.cambDecimal(saldo);
                dat[5] = String.valueOf(dias);
                dat[6] = ut.cambDecimal(interes);
                dat[7] = pagado ? "PAGADO" : "PENDIENTE";
                modeloCuota.addRow(dat);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar cuotas " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * operacion 4 collects the oldest pending installment with its interest; 5 offers the whole
     * balance of the credit with all the interest, of which any part may be delivered.
     */
    private void cobrar(int operacion) {
        int fila = tabla.getSelectedRow();
        if (fila < 0) {
            JOptionPane.showMessageDialog(this, "Favor seleccionar credito a cobrar!");
            return;
        }
        int cuota = -1;
        // Rows come ordered by installment number, so the first PENDIENTE row is the oldest unpaid
        // one; the loop stops there.
        for (int i = 0; i < modeloCuota.getRowCount() && cuota < 0; i++) {
            if (modeloCuota.getValueAt(i, 7).equals("PENDIENTE")) {
                cuota = i;
            }
        }
        // With no pending installment neither a single installment nor a delivery is offered.
        if (cuota < 0) {
            JOptionPane.showMessageDialog(this, "Cuotas a pagar no encontradas!");
            return;
        }
        int credito = Integer.parseInt(tabla.getValueAt(fila, 0).toString());
        int moneda = Integer.parseInt(tabla.getValueAt(fila, 3).toString().split(" - ")[0]);
        double interes;
        double total;
        int numcuo = 0;
        if (operacion == 4) {
            // Example: pending 500.000 plus interest 20.000 gives a total of 520.000; numcuo tells
            // FormCobrocliente where to start applying.
            interes = ut.cambNumero(modeloCuota.getValueAt(cuota, 6).toString());
            total = ut.cambNumero(modeloCuota.getValueAt(cuota, 4).toString()) + interes;
            numcuo = Integer.parseInt(modeloCuota.getValueAt(cuota, 0).toString());
        } else {
            // A delivery offers the credit balance plus the interest of every overdue installment
            // and starts applying from the oldest pending one, since numcuo stays 0.
            interes = interesTotal;
            total = ut.cambNumero(tabla.getValueAt(fila, 6).toString()) + interes;
        }
        // This dialog is the owner, so FormCobrocliente can call actualizaCred on it after the
        // payment.
        FormCobrocliente cobro = new FormCobrocliente(this, true);
        cobro.setMoneda(moneda);
        // Seller, collector and exoneration go as 0; the payment date is today.
        cobro.pagaCliente(operacion, credito, usuario, 0, 0, total, 0, numcuo, cedula, interes, ut.fechaActual());
        // The dialog is modal, so this blocks until it closes, by which time any reload has
        // already happened.
        cobro.show();
    }

    private void botonGen(KeyEvent e) {
        // F5 and F6 act only while their button is enabled; F11 and Escape both close.
        if (e.getKeyCode() == KeyEvent.VK_F5 && btnCobracuota.isEnabled()) {
            btnCobracuota.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F6 && btnEntrega.isEnabled()) {
            btnEntrega.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnCobracuota;
    private javax.swing.JButton btnEntrega;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JLabel lblCliente;
    private javax.swing.JTable tabla;
    private javax.swing.JTable tablaCuota;
    // End of variables declaration//GEN-END:variables
}
