/*
 * Searches credits by client name or cedula and lists them with their totals. Enter in the text
 * field or BUSCAR runs buscar. buscar clears the grid and builds one query with a pair of ilike
 * placeholders per typed word. It then adds one row per credit and sums the pending balances by
 * currency into the count and debt fields. The column order set in the constructor must match the
 * nine values each row adds.
 */
package Cobranzas;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JTable;

import jdbc.DB;

/**
 * Credits of the clients whose name or cedula contains the typed text (every word must match), with
 * type, currency, total, delivered and balance, so a client's whole account can be looked at from
 * the collection screen.
 */
public class FormClienteCreditos extends javax.swing.JDialog implements InterfaceSeguridad {

    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    private int usuario = 0;

    public FormClienteCreditos(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        // Nine columns; the Object[] built in buscar must keep this order.
        modelo.setDataVector(null, new String[]{"NRO CREDITO", "FECHA", "CLIENTE", "TIPO", "MONEDA", "TOTAL", "ENTREGADO", "SALDO", "ESTADO"});
        // With auto-resize off the preferred widths hold. They add up to 1070 against a 1000-wide
        // scroll pane, so the grid scrolls horizontally.
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(300);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(110);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(110);
        tabla.getColumnModel().getColumn(7).setPreferredWidth(110);
        tabla.getColumnModel().getColumn(8).setPreferredWidth(90);
        tabla.getTableHeader().setReorderingAllowed(false);
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        txtCantidad = new javax.swing.JTextField();
        txtSaldoGs = new javax.swing.JTextField();
        txtSaldoUs = new javax.swing.JTextField();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("CREDITOS DEL CLIENTE");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setText("CLIENTE:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 60, 20));

        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscarKeyPressed(evt);
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 20, 320, -1));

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
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 470, 70, -1));

        jLabel4.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel4.setText("DEUDA GS:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 470, 70, 20));

        txtSaldoGs.setEditable(false);
        txtSaldoGs.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtSaldoGs, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 470, 130, -1));

        jLabel5.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel5.setText("DEUDA US:");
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
        buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyPressed
        // Enter runs the same search as the button.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            buscar();
        }
    }//GEN-LAST:event_txtBuscarKeyPressed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Credits not deleted of the matching clients, by client and credit number. Without text
     * nothing is listed. venc_moneda 1 is guaranies, anything else dollars.
     */
    private void buscar() {
        // Removing from the last row down keeps the remaining indexes valid while rows are
        // deleted.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // Splits on runs of spaces, so "ana  123" gives ["ana", "123"].
        String[] palabras = txtBuscar.getText().trim().split(" +");
        // Blank text leaves the grid empty and runs no query.
        if (txtBuscar.getText().trim().length() == 0) {
            return;
        }
        int cantidad = 0;
        double gs = 0, us = 0;
        try {
            DB.conecta();
            // tipo maps venc_tipoperacion 0, 8 and 10 (with venc_tipomodi 1 or 2) to labels, and
            // any other combination to empty text. The inner join drops credits whose venc_cliente
            // has no clients row.
            String sql = "select venc_nro, venc_fecha, venc_cliente || ' - ' || trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente,"
                    + " CASE WHEN venc_tipoperacion = 0 THEN 'VENTA' WHEN venc_tipoperacion = 8 THEN 'INICIAR DEUDA'"
                    + " WHEN venc_tipoperacion = 10 and venc_tipomodi = 1 THEN 'MODIFICACION'"
                    + " WHEN venc_tipoperacion = 10 and venc_tipomodi = 2 THEN 'REFINANCIADO' ELSE '' END as tipo,"
                    + " venc_moneda, venc_totalc, venc_entretot, venc_saldo, venc_cancelado"
                    + " from ventacre inner join clientes on venc_cliente = cli_cedula"
                    + " where venc_borrado = 0";
            // Each word adds its own AND clause, so every word must appear in "nombre apellido" or
            // in the cedula. PostgreSQL ilike makes the match case-insensitive.
            for (int i = 0; i < palabras.length; i++) {
                sql += " and (cli_nombre || ' ' || cli_apelli ilike ? or cli_cedula ilike ?)";
            }
            sql += " order by cli_nombre, cli_apelli, venc_nro";
            DB.executeSqlPs(sql);
            for (int i = 0; i < palabras.length; i++) {
                // Word i binds placeholders 2i+1 and 2i+2; with ["ana", "12"], placeholders 1 and
                // 2 get "%ana%" and 3 and 4 get "%12%". Any % or _ the user types still acts as a
                // LIKE wildcard.
                DB.stmt.setString(i * 2 + 1, "%" + palabras[i] + "%");
                DB.stmt.setString(i * 2 + 2, "%" + palabras[i] + "%");
            }
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                cantidad++;
                double saldo = DB.resultset.getDouble("venc_saldo");
                // Cancelled credits are still listed, but their balance is left out of the debt
                // totals.
                boolean cancelado = DB.resultset.getInt("venc_cancelado") == 1;
                String moneda = "DOLARES";
                // Only venc_moneda 1 counts as guaranies; any other value, including NULL read as
                // 0, is shown and summed as dollars.
                if (DB.resultset.getInt("venc_moneda") == 1) {
                    moneda = "GUARANIES";
                    // For example, two guarani credits with balances 100000 (pending) and 50000
                    // (cancelled) add 100000 to gs.
                    gs += cancelado ? 0 : saldo;
                } else {
                    us += cancelado ? 0 : saldo;
                }
                modelo.addRow(new Object[]{DB.resultset.getInt("venc_nro"), DB.resultset.getString("venc_fecha"),
                    DB.resultset.getString("cliente"), DB.resultset.getString("tipo"), moneda,
                    ut.cambDecimal(DB.resultset.getDouble("venc_totalc")),
                    ut.cambDecimal(DB.resultset.getDouble("venc_entretot")), ut.cambDecimal(saldo),
                    cancelado ? "CANCELADO" : "PENDIENTE"});
            }
        } catch (Exception e) {
            // The error is only printed; rows added before the failure stay in the grid and are
            // counted in the totals.
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // Written after the finally block, so the fields reflect whatever rows were read, even
        // after an error.
        txtCantidad.setText(cantidad + "");
        txtSaldoGs.setText(ut.cambDecimal(gs));
        txtSaldoUs.setText(ut.cambDecimal(us));
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Stores only the user id passed in.
        this.usuario = usuario;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
    private javax.swing.JTextField txtCantidad;
    private javax.swing.JTextField txtSaldoGs;
    private javax.swing.JTextField txtSaldoUs;
    // End of variables declaration//GEN-END:variables
}
