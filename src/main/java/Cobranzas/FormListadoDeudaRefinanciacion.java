/*
 * Lists the refinanced credits whose date falls between two chosen dates, with their amounts and
 * status, and adds up the remaining balance separately by currency. The constructor fixes eight
 * columns and sets both dates to today. Each BUSCAR click runs buscar, which empties the table and
 * runs one query. It then fills the rows while counting them and summing the balances. The count
 * and both totals are written after the query, whatever its outcome.
 */
package Cobranzas;

import Util.TableModel;
import Util.utGen;

import java.util.Date;

import javax.swing.JTable;

import jdbc.DB;

/**
 * Listing of the refinanced credits (ventacre with venc_tipoperacion 10 and venc_tipomodi 2, the
 * "REFINANCIADO" of the collection screens) generated between two dates, with their totals by
 * currency.
 */
public class FormListadoDeudaRefinanciacion extends javax.swing.JDialog {

    /**
     * Shared by the JTable and buscar; its rows are replaced by each search.
     */
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();

    public FormListadoDeudaRefinanciacion(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        // The headers must be set before the widths below, since this call rebuilds the columns;
        // indices 0 to 7 follow this order.
        modelo.setDataVector(null, new String[]{"NRO CREDITO", "FECHA", "CLIENTE", "MONEDA", "TOTAL", "ENTREGADO", "SALDO", "ESTADO"});
        // Fixed widths add up to 80+80+300+90+110+110+110+90 = 970 pixels, within the 1000-pixel
        // scroll pane.
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(300);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(110);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(110);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(110);
        tabla.getColumnModel().getColumn(7).setPreferredWidth(90);
        tabla.getTableHeader().setReorderingAllowed(false);
        // Both dates start at today, so an untouched search covers only the current day.
        txtDesde.setDate(new Date());
        txtHasta.setDate(new Date());
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        txtDesde = new com.toedter.calendar.JDateChooser();
        txtHasta = new com.toedter.calendar.JDateChooser();
        btnBuscar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        txtCantidad = new javax.swing.JTextField();
        txtSaldoGs = new javax.swing.JTextField();
        txtSaldoUs = new javax.swing.JTextField();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("LISTADO DE DEUDAS REFINANCIADAS");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setText("DESDE:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 50, 20));
        getContentPane().add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 20, 130, -1));

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel2.setText("HASTA:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 50, 20));
        getContentPane().add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 20, 130, -1));

        btnBuscar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 18, 120, -1));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 55, 1000, 400));

        jLabel3.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel3.setText("CANTIDAD:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 470, 70, 20));

        txtCantidad.setEditable(false);
        // Read-only; the count and both balances are only written by buscar.
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 470, 70, -1));

        jLabel4.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel4.setText("SALDO GS:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 470, 70, 20));

        txtSaldoGs.setEditable(false);
        txtSaldoGs.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtSaldoGs, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 470, 130, -1));

        jLabel5.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel5.setText("SALDO US:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 470, 70, 20));

        txtSaldoUs.setEditable(false);
        txtSaldoUs.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtSaldoUs, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 470, 130, -1));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(900, 467, 120, -1));

        setSize(new java.awt.Dimension(1060, 550));
    }// </editor-fold>//GEN-END:initComponents

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        // Every click reruns the whole query from the current dates.
        buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Refinanced credits, not deleted, whose date (venc_fecha, dd/MM/yyyy text) is in the range,
     * both ends included. venc_moneda 1 is guaranies, anything else dollars.
     */
    private void buscar() {
        // Cleared from the last row down so the indices still to be removed stay valid.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // With either date empty the search stops: the table is empty, but the count and balance
        // fields keep their previous values.
        if (txtDesde.getDate() == null || txtHasta.getDate() == null) {
            return;
        }
        int cantidad = 0;
        // One balance total per currency, so amounts in different currencies are never added
        // together.
        double gs = 0, us = 0;
        try {
            DB.conecta();
            // The inner join drops credits whose client is not in clientes. Rows are ordered by
            // date ascending, then by credit number.
            DB.executeSqlPs("select venc_nro, venc_fecha, venc_cliente || ' - ' || trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente,"
                    + " venc_moneda, venc_totalc, venc_entretot, venc_saldo, venc_cancelado"
                    + " from ventacre inner join clientes on venc_cliente = cli_cedula"
                    + " where venc_tipoperacion = 10 and venc_tipomodi = 2 and venc_borrado = 0"
                    + " and to_date(venc_fecha, 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') and to_date(?, 'dd/MM/yyyy')"
                    + " order by to_date(venc_fecha, 'dd/MM/yyyy'), venc_nro");
            // Bound as text and parsed by the query with dd/MM/yyyy like venc_fecha, so both ends
            // are whole calendar days and are included.
            DB.stmt.setString(1, ut.dataString(txtDesde.getDate()));
            DB.stmt.setString(2, ut.dataString(txtHasta.getDate()));
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                cantidad++;
                // The balance is the stored venc_saldo, not recomputed from the total and amount
                // delivered.
                double saldo = DB.resultset.getDouble("venc_saldo");
                String moneda = "DOLARES";
                // Code 1 adds to the guaranies total and any other code to the dollars total:
                // balances of 100000 (code 1), 200 (code 2) and 50000 (code 1) give 150000 GS and
                // 200 US.
                if (DB.resultset.getInt("venc_moneda") == 1) {
                    moneda = "GUARANIES";
                    gs += saldo;
                } else {
                    us += saldo;
                }
                // The status shows CANCELADO only when venc_cancelado is 1, and PENDIENTE
                // otherwise.
                modelo.addRow(new Object[]{DB.resultset.getInt("venc_nro"), DB.resultset.getString("venc_fecha"),
                    DB.resultset.getString("cliente"), moneda, ut.cambDecimal(DB.resultset.getDouble("venc_totalc")),
                    ut.cambDecimal(DB.resultset.getDouble("venc_entretot")), ut.cambDecimal(saldo),
                    DB.resultset.getInt("venc_cancelado") == 1 ? "CANCELADO" : "PENDIENTE"});
            }
        } catch (Exception e) {
            // The error is only printed; rows and totals gathered before it remain.
            e.printStackTrace();
        } finally {
            // Runs in finally, so it is reached whether the query succeeds or throws.
            DB.desconecta();
        }
        // Written after the finally block, so the count and totals match the rows shown even after
        // a failure.
        txtCantidad.setText(cantidad + "");
        txtSaldoGs.setText(ut.cambDecimal(gs));
        txtSaldoUs.setText(ut.cambDecimal(us));
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCantidad;
    private com.toedter.calendar.JDateChooser txtDesde;
    private javax.swing.JTextField txtSaldoGs;
    private javax.swing.JTextField txtSaldoUs;
    private com.toedter.calendar.JDateChooser txtHasta;
    // End of variables declaration//GEN-END:variables
}
