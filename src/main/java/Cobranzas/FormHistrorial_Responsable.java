/*
 * Lists the recorded changes of responsible collector between two chosen dates, optionally for one
 * credit, in a nine-column table with a row count below it. The constructor fixes the columns and
 * sets both dates to today, and nothing is read until BUSCAR is pressed. Each search empties the
 * table and reads the date range and the CREDITO text. It then builds one parameterised query,
 * adds a row for each result and finally writes how many rows came back.
 */
package Cobranzas;

import Util.TableModel;
import Util.utGen;

import java.util.Date;

import javax.swing.JTable;

import jdbc.DB;

/**
 * History of the changes of responsible collector (historial_responsable, written by
 * FormCambioDeResponsable) between two dates, optionally for one credit.
 */
public class FormHistrorial_Responsable extends javax.swing.JDialog {

    /**
     * Shared by the JTable and buscar: the constructor sets its columns once and each search
     * replaces all of its rows.
     */
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();

    public FormHistrorial_Responsable(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        // Setting the nine headers rebuilds the table's columns, so the widths below must come
        // after this call. Their indices 0 to 8 follow this header order, so a new header needs
        // its own width line here.
        modelo.setDataVector(null, new String[]{"FECHA", "HORA", "NRO CREDITO", "CLIENTE", "ANTERIOR", "NUEVO", "USUARIO", "SECTOR", "MAQUINA"});
        // With automatic resizing off, the preferred widths hold: 80+70+80+260+110+110+100+90+90 =
        // 990 pixels, which fits inside the 1000-pixel scroll pane; wider settings would scroll
        // sideways.
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(260);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(110);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(110);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(7).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(8).setPreferredWidth(90);
        // Columns cannot be dragged, so the view order always matches the header order above.
        tabla.getTableHeader().setReorderingAllowed(false);
        // Both ends start at today, so a search made without touching the dates covers only the
        // current day.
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
        txtDesde = new com.toedter.calendar.JDateChooser();
        txtHasta = new com.toedter.calendar.JDateChooser();
        btnBuscar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        txtCantidad = new javax.swing.JTextField();
        txtCredito = new javax.swing.JTextField();
        btnSalir = new javax.swing.JButton();

        // Closing the window disposes it, the same as SALIR.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("HISTORIAL DE RESPONSABLES");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setText("DESDE:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 50, 20));
        getContentPane().add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 20, 130, -1));

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel2.setText("HASTA:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 50, 20));
        getContentPane().add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 20, 130, -1));

        jLabel4.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel4.setText("CREDITO:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 20, 60, 20));
        getContentPane().add(txtCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 20, 90, -1));

        btnBuscar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 18, 120, -1));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 55, 1000, 400));

        jLabel3.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel3.setText("CANTIDAD:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 470, 70, 20));

        // Read-only; only buscar writes the count here.
        txtCantidad.setEditable(false);
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 470, 70, -1));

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

    /**
     * Every click reruns the whole query from the current dates and credit text.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Changes whose date (hr_fecha, dd/MM/yyyy text) is in the range, both ends included, newest
     * first. A number in CREDITO restricts the list to that credit.
     */
    private void buscar() {
        // Rows are removed from the last index down, so the indices still to be removed stay
        // valid; the table is emptied even when the search stops just below.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // With either date empty the search stops here: the table is already empty, but CANTIDAD
        // keeps the previous count.
        if (txtDesde.getDate() == null || txtHasta.getDate() == null) {
            return;
        }
        // Any text that is not a whole number gives 0, meaning no credit filter: "" or "12a" or
        // "99999999999" (beyond int) all end as 0, while "-5" parses but fails the positive test
        // below.
        int credito = 0;
        try {
            credito = Integer.parseInt(txtCredito.getText().trim());
        } catch (NumberFormatException e) {
            credito = 0;
        }
        int cantidad = 0;
        try {
            DB.conecta();
            // Left joins keep every history row even when the client or a user is not found. If
            // cli_nombre or cli_apelli is null, the concatenated name is null and coalesce leaves
            // only the cédula followed by " - ".
            String sql = "select hr_fecha, hr_hora, hr_credito, trim(hr_cliente) || ' - ' || coalesce(trim(cli_nombre) || ' ' || trim(cli_apelli), '') as cliente,"
                    + " hr_anterior || ' - ' || coalesce(trim(ant.us_login), '') as anterior,"
                    + " hr_nuevo || ' - ' || coalesce(trim(nue.us_login), '') as nuevo,"
                    + " trim(usu.us_login) as usuario, hr_sector, hr_maquina"
                    + " from historial_responsable"
                    + " left join clientes on trim(cli_cedula) = trim(hr_cliente)"
                    + " left join usuario ant on ant.us_nro = hr_anterior"
                    + " left join usuario nue on nue.us_nro = hr_nuevo"
                    + " left join usuario usu on usu.us_nro = hr_usuario"
                    + " where to_date(hr_fecha, 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') and to_date(?, 'dd/MM/yyyy')";
            // Only a positive credit adds this condition, which becomes the third placeholder; the
            // same test guards setInt below, so placeholders and bound values always agree.
            if (credito > 0) {
                sql += " and hr_credito = ?";
            }
            // The ordering is appended after the optional filter so it stays the last clause:
            // newest date first, and within one day hr_hora descending as stored.
            sql += " order by to_date(hr_fecha, 'dd/MM/yyyy') desc, hr_hora desc";
            DB.executeSqlPs(sql);
            // Both bounds are bound as text and parsed by the query with dd/MM/yyyy, like
            // hr_fecha, so the comparison is by calendar date; a DESDE later than HASTA returns no
            // rows and a count of 0.
            DB.stmt.setString(1, ut.dataString(txtDesde.getDate()));
            DB.stmt.setString(2, ut.dataString(txtHasta.getDate()));
            if (credito > 0) {
                DB.stmt.setInt(3, credito);
            }
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                // Counted per row read, so the total matches the rows added even if reading fails
                // partway.
                cantidad++;
                // Values go in header order; hr_credito is read as an int.
                modelo.addRow(new Object[]{DB.resultset.getString("hr_fecha"), DB.resultset.getString("hr_hora"),
                    DB.resultset.getInt("hr_credito"), DB.resultset.getString("cliente"), DB.resultset.getString("anterior"),
                    DB.resultset.getString("nuevo"), DB.resultset.getString("usuario"), DB.resultset.getString("hr_sector"),
                    DB.resultset.getString("hr_maquina")});
            }
        } catch (Exception e) {
            // The error is only printed; rows added before it stay in the table.
            e.printStackTrace();
        } finally {
            // Placed in finally so it runs whether the query succeeds or throws.
            DB.desconecta();
        }
        // Written after the finally block, so the count appears even after a failure.
        txtCantidad.setText(cantidad + "");
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCantidad;
    /**
     * Free text; only a positive whole number restricts the search.
     */
    private javax.swing.JTextField txtCredito;
    private com.toedter.calendar.JDateChooser txtDesde;
    private com.toedter.calendar.JDateChooser txtHasta;
    // End of variables declaration//GEN-END:variables
}
