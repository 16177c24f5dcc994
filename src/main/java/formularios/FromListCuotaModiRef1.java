/*
 * Searches the credits of operation type 10 by client and lists every installment of each with
 * vcta_borrado 0, with the kind of change, the related credit, due date, amount, amount delivered
 * and paid state. The search runs on F3, on Enter in the filter field or on the BUSCAR button.
 * buscar empties the table, runs one query, appends one row per installment, then writes the row
 * count under the table.
 */
package formularios;

import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * History of the modified, refinanced or unified accounts of the clients whose name or cedula
 * contain the text typed: every installment (vencuota) of their credits of operation type 10, with
 * the credit each one replaced.
 */
public class FromListCuotaModiRef1 extends javax.swing.JDialog {

    public FromListCuotaModiRef1(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        // Nine headers, one per entry of the dat array in buscar; the widths below are set by
        // position, so adding a column means changing both.
        modelo.setDataVector((Object[][]) null, new String[]{"NRO. CRED.", "CLIENTE", "TIPO", "CRED. ANTERIOR", "CUOTA", "VENCIMIENTO", "MONTO", "ENTREGA", "ESTADO"});
        tabla.getColumnModel().getColumn(0).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(110);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(50);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(7).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(8).setPreferredWidth(80);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lblTotal = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();
        btnBuscar = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        txtFiltro = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("HISTORIAL DE CUENTAS MODIFICADAS - REFINANCIADAS");

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // One listener shared by the filter field and the table, so F3, F11 and Escape work from
        // either.
        java.awt.event.KeyAdapter teclas = new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                botonGen(evt);
            }
        };
        jLabel2.setText("CLIENTE");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 12, -1, -1));
        txtFiltro.addKeyListener(teclas);
        // Enter starts the search only from the filter field; the table does not get this
        // listener.
        txtFiltro.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    btnBuscar.doClick();
                }
            }
        });
        jPanel1.add(txtFiltro, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 10, 200, -1));

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        btnBuscar.setText("F3: BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buscar();
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 8, 130, -1));

        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addKeyListener(teclas);
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 970, 400));

        lblTotal.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jPanel1.add(lblTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 455, 820, 25));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 455, 130, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(1005, 535));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();
    /**
     * Code of the user who opened the history; set by the caller.
     */
    public int usuario = 0;

    private void buscar() {
        // Rows are removed from the last down so the remaining indexes do not shift.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // The text is wrapped in % on both sides so it matches anywhere in the cedula or name. An
        // empty field gives %%, and since the coalesced name is never null that test matches every
        // row, so all type 10 credits are listed.
        String filtro = "%" + txtFiltro.getText().trim() + "%";
        // The inner join keeps only credits with at least one installment with vcta_borrado 0 and
        // yields one row per such installment, so a credit repeats once per installment. Ordering
        // by client, credit and installment number keeps each credit's installments together.
        String sql = "select venc_nro, venc_cliente, cli_nombre, cli_apelli, venc_tipomodi, venc_operacion_relacionada, vcta_numcuota, vcta_fechavenci, "
                + "vcta_totcuota, vcta_entrega, vcta_pagado from ventacre "
                + "inner join vencuota on vcta_nrocredito = venc_nro and vcta_borrado = 0 "
                + "left join clientes on trim(cli_cedula) = trim(venc_cliente) "
                + "where venc_borrado = 0 and venc_tipoperacion = 10 and (venc_cliente ilike ? or coalesce(cli_nombre, '')||' '||coalesce(cli_apelli, '') ilike ?) "
                + "order by venc_cliente, venc_nro, vcta_numcuota";
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, filtro);
            DB.stmt.setString(2, filtro);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                String[] dat = new String[9];
                // Read first because it picks the text of column 2: 1 MODIFICACION, 2
                // REFINANCIACION, anything else, including a null read as 0, UNIFICACION.
                int tipomodi = DB.resultset.getInt("venc_tipomodi");
                dat[0] = String.valueOf(DB.resultset.getInt("venc_nro"));
                dat[1] = ut.trim(DB.resultset.getString("venc_cliente")) + " - " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli"));
                dat[2] = tipomodi == 1 ? "MODIFICACION" : tipomodi == 2 ? "REFINANCIACION" : "UNIFICACION";
                // A null related credit shows 0, since getInt returns 0 for SQL NULL.
                dat[3] = String.valueOf(DB.resultset.getInt("venc_operacion_relacionada"));
                dat[4] = String.valueOf(DB.resultset.getInt("vcta_numcuota"));
                dat[5] = ut.trim(DB.resultset.getString("vcta_fechavenci"));
                dat[6] = ut.cambDecimal(DB.resultset.getDouble("vcta_totcuota"));
                dat[7] = ut.cambDecimal(DB.resultset.getDouble("vcta_entrega"));
                // Only 1 counts as paid; every other value shows PENDIENTE.
                dat[8] = DB.resultset.getInt("vcta_pagado") == 1 ? "PAGADO" : "PENDIENTE";
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar " + e);
            e.printStackTrace();
        } finally {
            // DB.desconecta is in finally so it runs after an error too.
            DB.desconecta();
        }
        // Set after the try, so it also runs after an error and then counts only the rows read
        // before it; the count is of installments, not credits.
        lblTotal.setText("CANTIDAD: " + modelo.getRowCount());
    }

    private void botonGen(KeyEvent e) {
        // F3 searches; F11 or Escape closes.
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnBuscar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lblTotal;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtFiltro;
    // End of variables declaration//GEN-END:variables
}
