/*
 * Read-only dialog for the calls logged for one client under one operation, with the full
 * observation of a clicked row shown in the area below. numOperaciones clears the grid, looks up
 * the client's name for the header field, and then queries llamadas joined to usuario for the
 * login. Both queries share one connection, which is opened and closed inside that method.
 * Failures are only printed, so the user sees whatever rows loaded before the error and the
 * matching count.
 */
package Cobranzas;

import Util.TableModel;

import javax.swing.JTable;

import jdbc.DB;

/**
 * Call history of one client (table llamadas, the rows FormLlamadasNew records). The caller puts the
 * operation code in lboperacionllamada and then calls numOperaciones, which lists the client's calls
 * of that operation, newest first. Selecting a row shows its whole observation.
 */
public class FormBusLlamadasNew extends javax.swing.JDialog {

    private TableModel modelo = new TableModel();

    /**
     * The owner is a Dialog, so this opens over another dialog rather than over a frame.
     */
    public FormBusLlamadasNew(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        // The six columns match the six values numOperaciones adds per row; tablaMouseClicked
        // reads column 5 for the observation.
        modelo.setDataVector(null, new String[]{"FECHA", "HORA", "CREDITO", "USUARIO", "FECHA FIJADA", "OBSERVACION"});
        // With auto-resize off the widths hold: 80 + 70 + 70 + 100 + 90 + 470 = 880 pixels inside
        // the 900 pixel pane.
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(470);
        tabla.getTableHeader().setReorderingAllowed(false);
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtCliente = new javax.swing.JTextField();
        txtCantidad = new javax.swing.JTextField();
        lboperacionllamada = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        txtObservacion = new javax.swing.JTextArea();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("LLAMADAS DEL CLIENTE");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setText("CLIENTE:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 70, 20));

        txtCliente.setEditable(false);
        getContentPane().add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 20, 380, -1));

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel2.setText("LLAMADAS:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 20, 80, 20));

        txtCantidad.setEditable(false);
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 20, 80, -1));

        // Starts at "0", so if the caller never sets it, numOperaciones looks up operation 0.
        lboperacionllamada.setText("0");
        getContentPane().add(lboperacionllamada, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 20, 40, 20));

        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 900, 300));

        // Read-only and wrapped at word boundaries, so a long observation fits the 770 pixel
        // width.
        txtObservacion.setEditable(false);
        txtObservacion.setColumns(20);
        txtObservacion.setLineWrap(true);
        txtObservacion.setRows(4);
        txtObservacion.setWrapStyleWord(true);
        jScrollPane2.setViewportView(txtObservacion);

        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 360, 770, 80));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 410, 120, -1));

        setSize(new java.awt.Dimension(960, 490));
    }// </editor-fold>//GEN-END:initComponents

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        // Checked because a click may leave no row selected.
        if (tabla.getSelectedRow() >= 0) {
            Object obs = tabla.getValueAt(tabla.getSelectedRow(), 5);
            // A null observation shows as empty text instead of "null".
            txtObservacion.setText(obs == null ? "" : obs.toString());
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Lists the calls recorded for the client (l_cliente = cedula) under the operation in
     * lboperacionllamada, newest first, and shows how many there are.
     */
    public void numOperaciones(int usuario, String cedula) {
        // Cleared first, bottom up, so a failed query leaves an empty grid rather than the
        // previous client's calls.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // Counts the rows actually added, so it stays 0 if the query fails before the first row.
        int cantidad = 0;
        try {
            DB.conecta();
            DB.executeSqlPs("select trim(cli_nombre) || ' ' || trim(cli_apelli) as nombre from clientes where trim(cli_cedula) = ?");
            DB.stmt.setString(1, cedula.trim());
            DB.resultset = DB.stmt.executeQuery();
            // The cedula alone is shown first, so a client missing from clientes still appears; a
            // match replaces it with "cedula - name".
            txtCliente.setText(cedula.trim());
            if (DB.resultset.next()) {
                txtCliente.setText(cedula.trim() + " - " + DB.resultset.getString("nombre"));
            }
            // l_fecha is dd/MM/yyyy text, so it is converted to a date for ordering, and l_hora
            // then orders calls made on the same day. The left join keeps calls whose user no
            // longer exists, with a null login.
            DB.executeSqlPs("select l_fecha, l_hora, l_credito, trim(us_login) as login, l_fecfijada, l_observacion"
                    + " from llamadas left join usuario on us_nro = l_usuario"
                    + " where trim(l_cliente) = ? and l_operacion = ?"
                    + " order by to_date(l_fecha, 'dd/MM/yyyy') desc, l_hora desc");
            DB.stmt.setString(1, cedula.trim());
            // A non-numeric label text throws NumberFormatException; the catch prints it and no
            // calls are listed.
            DB.stmt.setInt(2, Integer.parseInt(lboperacionllamada.getText().trim()));
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                cantidad++;
                modelo.addRow(new Object[]{DB.resultset.getString("l_fecha"), DB.resultset.getString("l_hora"),
                    DB.resultset.getInt("l_credito"), DB.resultset.getString("login"),
                    DB.resultset.getString("l_fecfijada"), DB.resultset.getString("l_observacion")});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // Written after finally, so it matches the rows added even when an error stopped the loop.
        txtCantidad.setText(cantidad + "");
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    /**
     * Public so the caller can set the operation code before calling numOperaciones.
     */
    public javax.swing.JLabel lboperacionllamada;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCantidad;
    private javax.swing.JTextField txtCliente;
    private javax.swing.JTextArea txtObservacion;
    // End of variables declaration//GEN-END:variables
}
