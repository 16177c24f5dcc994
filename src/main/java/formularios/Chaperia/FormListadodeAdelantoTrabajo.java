/*
 * Shows one worker's advances with per-currency totals. The table model, the helper and both total
 * labels are static, so the static listar can fill them without an instance. Each new dialog binds
 * that same model in tabPopular and reassigns the labels in initComponents. A caller therefore
 * builds the dialog first, then lists, then shows it. Exit is the only action, by button, F11 or
 * Escape.
 */
package formularios.Chaperia;

import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;

import jdbc.DB;

/**
 * The advances of one body-shop worker between two dates (adelantoschapista). The caller fills
 * it through the static listadoAdelantoschapista before show(). The steering-wheel-change advances
 * (CambioVolante.FormListadodeAdelantoTrabajoCvs) are listed by the same dialog from their own table.
 */
public class FormListadodeAdelantoTrabajo extends javax.swing.JDialog {

    /**
     * tabPopular runs after initComponents, because it binds the shared static model to this
     * dialog's table.
     */
    public FormListadodeAdelantoTrabajo(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();
        txtGuaranies = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtDolares = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("ADELANTOS DEL FUNCIONARIO");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 560, 20));

        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // The table's only key handler: it closes the dialog on F11 or Escape.
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 540, 300));

        jLabel2.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel2.setText("TOTAL GUARANIES:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 355, 120, 20));
        txtGuaranies.setBackground(new java.awt.Color(0, 255, 204));
        txtGuaranies.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtGuaranies.setOpaque(true);
        jPanel1.add(txtGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 355, 120, 20));

        jLabel3.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel3.setText("TOTAL DOLARES:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 380, 120, 20));
        txtDolares.setBackground(new java.awt.Color(153, 153, 255));
        txtDolares.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtDolares.setOpaque(true);
        jPanel1.add(txtDolares, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 380, 120, 20));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 365, 140, 30));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 560, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 415, Short.MAX_VALUE)
        );

        setSize(new java.awt.Dimension(576, 454));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_F11 || evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }//GEN-LAST:event_tablaKeyPressed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    /**
     * Static so listar can write the totals; initComponents reassigns both labels for each new
     * dialog.
     */
    private static javax.swing.JLabel txtDolares;
    private static javax.swing.JLabel txtGuaranies;
    // End of variables declaration//GEN-END:variables

    private static TableModel modelo = new TableModel();
    private static utGen ut = new utGen();

    /**
     * Column order NRO, FECHA, MONEDA, MONTO must match the arrays listar adds.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] col = {"NRO", "FECHA", "MONEDA", "MONTO"};
        modelo.setDataVector((Object[][]) null, col);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(120);
        tabla.setRowHeight(20);
        tabla.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Lists the live advances of the worker dated between desde and hasta (dd/MM/yyyy, both
     * included) and totals them per currency. Static: it fills the model of the last dialog built.
     */
    public static void listadoAdelantoschapista(String desde, String hasta, int funcionario) {
        // The table name is fixed here. listar is protected, so another advances table can be
        // listed through it.
        listar("adelantoschapista", desde, hasta, funcionario);
    }

    /**
     * Fills the listing from the advances table tablaAdelantos.
     */
    protected static void listar(String tablaAdelantos, String desde, String hasta, int funcionario) {
        // The old rows are cleared from the last one back, so a repeat call replaces the listing
        // instead of adding to it.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // Totals start at zero on every call. If no rows are found or the query fails, the labels
        // show zero or the partial sums.
        double guaranies = 0;
        double dolares = 0;
        try {
            DB.conecta();
            // The table name is joined into the text, while worker and dates are bound as
            // parameters. Both stored and given dates are parsed with to_date, so they compare as
            // dates, not as strings, and between includes both ends.
            DB.executeSqlPs("SELECT id, fecha, moneda, monto FROM " + tablaAdelantos + " WHERE borrado = 0 and funcionario = ? "
                    + "and to_date(fecha, 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') and to_date(?, 'dd/MM/yyyy') ORDER BY id");
            DB.stmt.setInt(1, funcionario);
            DB.stmt.setString(2, desde);
            DB.stmt.setString(3, hasta);
            // The result set is stored in the static DB.resultset, which the loop below reads.
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                int moneda = DB.resultset.getInt("moneda");
                double monto = DB.resultset.getDouble("monto");
                // Currency 1 counts as guaranies and any other value as dollars. Rows (1, 100000),
                // (2, 50) and (1, 20000) give guaranies 120000 and dollars 50.
                if (moneda == 1) {
                    guaranies += monto;
                } else {
                    dolares += monto;
                }
                // The currency label uses the same 1-or-other rule as the totals, so rows and
                // totals agree.
                String[] dat = {DB.resultset.getInt("id") + "", ut.trim(DB.resultset.getString("fecha")),
                    moneda == 1 ? "GUARANIES" : "DOLARES", ut.cambDecimal(monto)};
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            // A failure is only printed; the rows added before it stay listed.
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // This runs after finally, so the labels are set even when the query fails.
        txtGuaranies.setText(ut.cambDecimal(guaranies));
        txtDolares.setText(ut.cambDecimal(dolares));
    }
}
