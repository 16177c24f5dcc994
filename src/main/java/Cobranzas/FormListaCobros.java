/*
 * Shows the installments of one credit with the currency, a status per installment and the totals
 * delivered and still owed. A calling screen builds the dialog and then calls pasarDatos, which
 * hands this dialog's static fields to cargar. cargar also serves FormListaCobros2, which passes
 * its own model and fields, so both lists load and add up the same way. Because the model, the
 * text fields and the helper are static, a call always fills the last dialog built.
 */
package Cobranzas;

import Util.TableModel;
import Util.utGen;

import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.DB;

/**
 * Installment list of one cancelled credit (vencuota rows of vcta_nrocredito) opened with F3 from
 * FormCobranzaCancelados, which fills it through the static pasarDatos before showing it. The
 * fields are static and belong to the last dialog built.
 */
public class FormListaCobros extends javax.swing.JDialog {

    /**
     * Static, so one model serves every FormListaCobros; the constructor resets its columns and
     * rows each time a dialog is built.
     */
    private static TableModel modelo = new TableModel();
    private static utGen ut = new utGen();

    public FormListaCobros(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        // Passing null data clears any rows left by an earlier dialog, since the model is shared.
        modelo.setDataVector(null, new String[]{"CUOTA", "VENCIMIENTO", "MONTO CUOTA", "ENTREGA", "SALDO", "ULTIMO PAGO", "ESTADO"});
        // The seven columns are stretched to fit the 800-pixel scroll pane instead of getting
        // fixed widths.
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        tabla.getTableHeader().setReorderingAllowed(false);
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        txtCredito = new javax.swing.JTextField();
        txtCliente = new javax.swing.JTextField();
        txtMoneda = new javax.swing.JTextField();
        txtPagado = new javax.swing.JTextField();
        txtSaldo = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("LISTA DE CUOTAS");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setText("CREDITO:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 80, 20));

        // Read-only; the credit, client, currency and totals are only written by cargar.
        txtCredito.setEditable(false);
        getContentPane().add(txtCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 20, 100, -1));

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel2.setText("CLIENTE:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 70, 20));

        txtCliente.setEditable(false);
        getContentPane().add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 20, 330, -1));

        jLabel3.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel3.setText("MONEDA:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 20, 70, 20));

        txtMoneda.setEditable(false);
        getContentPane().add(txtMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 20, 110, -1));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 800, 330));

        jLabel5.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel5.setText("TOTAL ENTREGADO:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 390, 120, 20));

        txtPagado.setEditable(false);
        txtPagado.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtPagado, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 390, 130, -1));

        jLabel6.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel6.setText("SALDO:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 390, 60, 20));

        txtSaldo.setEditable(false);
        txtSaldo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtSaldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 390, 130, -1));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 390, 120, -1));

        setSize(new java.awt.Dimension(860, 470));
    }// </editor-fold>//GEN-END:initComponents

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Loads the installments of the credit, not deleted, by installment number, with the totals
     * delivered and still owed.
     */
    public static void pasarDatos(int credito, String cedula, String nombre) {
        // Requires a dialog to have been built first: until initComponents runs, the static text
        // fields are null and this call would throw.
        cargar(credito, cedula, nombre, modelo, txtCredito, txtCliente, txtMoneda, txtPagado, txtSaldo);
    }

    /**
     * Fills the credit and client fields, the installments model and the totals of a list of
     * installments (this one and FormListaCobros2).
     */
    static void cargar(int credito, String cedula, String nombre, TableModel modelo, JTextField txtCredito,
            JTextField txtCliente, JTextField txtMoneda, JTextField txtPagado, JTextField txtSaldo) {
        // The fields come as parameters so the same code can fill either list dialog; each caller
        // passes the fields that belong to it.
        txtCredito.setText(credito + "");
        txtCliente.setText(ut.trim(cedula) + " - " + ut.trim(nombre));
        // Emptied from the last row down so the remaining indices stay valid, before anything is
        // read.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // Running totals over the rows read; they stay 0 when the credit has no installments.
        double entregado = 0, saldo = 0;
        try {
            DB.conecta();
            // Currency code 1 shows GUARANIES and any other code DOLARES; when the credit is not
            // found, txtMoneda is left as it was.
            DB.executeSqlPs("select case when venc_moneda = 1 then 'GUARANIES' else 'DOLARES' end as moneda from ventacre where venc_nro = ?");
            DB.stmt.setInt(1, credito);
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                txtMoneda.setText(DB.resultset.getString("moneda"));
            }
            // Installments with vcta_borrado other than 0 are left out of the rows and the totals.
            DB.executeSqlPs("select vcta_numcuota, vcta_fechavenci, vcta_totcuota, vcta_entrega, vcta_fechaultpago, vcta_pagado"
                    + " from vencuota where vcta_nrocredito = ? and vcta_borrado = 0 order by vcta_numcuota");
            DB.stmt.setInt(1, credito);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                // Per row, saldo = total - entrega: a 150000 installment with 50000 delivered
                // shows 100000 and adds 50000 to entregado and 100000 to saldo.
                double total = DB.resultset.getDouble("vcta_totcuota");
                double entrega = DB.resultset.getDouble("vcta_entrega");
                String ultimopago = DB.resultset.getString("vcta_fechaultpago");
                // The status comes only from vcta_pagado being 1, not from the remaining amount.
                String estado = DB.resultset.getInt("vcta_pagado") == 1 ? "PAGADO" : "PENDIENTE";
                // A null last-payment date is shown as an empty cell.
                modelo.addRow(new Object[]{DB.resultset.getInt("vcta_numcuota"), DB.resultset.getString("vcta_fechavenci"),
                    ut.cambDecimal(total), ut.cambDecimal(entrega), ut.cambDecimal(total - entrega),
                    ultimopago == null ? "" : ultimopago, estado});
                entregado += entrega;
                // So entregado + saldo always equals the sum of vcta_totcuota over the listed
                // rows.
                saldo += total - entrega;
            }
        } catch (Exception e) {
            // The error is only printed; the totals below still cover the rows read before it.
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // Written after the finally block, so both totals are set even after a failure.
        txtPagado.setText(ut.cambDecimal(entregado));
        txtSaldo.setText(ut.cambDecimal(saldo));
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private static javax.swing.JTextField txtCliente;
    private static javax.swing.JTextField txtCredito;
    private static javax.swing.JTextField txtMoneda;
    private static javax.swing.JTextField txtPagado;
    private static javax.swing.JTextField txtSaldo;
    // End of variables declaration//GEN-END:variables
}
