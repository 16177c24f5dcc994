/*
 * Read-only dialog that shows a list of paid chassis handed to it from outside. The constructor
 * builds an empty three-column grid, and pasarDatos replaces its whole contents and writes the row
 * count. Nothing is read from the database here, so the grid stays empty until pasarDatos is
 * called, and a second call replaces the rows rather than appending to them.
 */
package CambioVolante;

import Util.TableModel;

import java.util.List;

import javax.swing.JTable;

/**
 * Concepts already paid per chassis, as collected by the last search of ListadoPagarCV
 * (listpagados: chassis, paid concepts, amount delivered), handed over through pasarDatos.
 */
public class FormListadoPagadoCambioVolante extends javax.swing.JDialog {

    /**
     * Model behind tabla; it is attached in the constructor, after initComponents has created the
     * table.
     */
    private TableModel modelo = new TableModel();

    public FormListadoPagadoCambioVolante(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        // Null data gives an empty model with just these headers; the widths below are set
        // afterwards so they apply to the columns these headers create.
        modelo.setDataVector(null, new String[]{"CHASIS", "CONCEPTOS PAGADOS", "ENTREGADO"});
        // With auto-resize off the preferred widths hold: 180 + 380 + 120 = 680 pixels, which fits
        // inside the 700 pixel scroll pane.
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(180);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(380);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(120);
        // Headers cannot be dragged, so the columns stay in the order pasarDatos fills them.
        tabla.getTableHeader().setReorderingAllowed(false);
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        txtCantidad = new javax.swing.JTextField();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("CONCEPTOS PAGADOS - CAMBIO DE VOLANTE");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 700, 350));

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setText("CANTIDAD:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 385, 70, 20));

        // The count field is display-only; only pasarDatos writes it.
        txtCantidad.setEditable(false);
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 385, 70, -1));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 382, 120, -1));

        setSize(new java.awt.Dimension(760, 460));
    }// </editor-fold>//GEN-END:initComponents

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Each row is {chassis, paid concepts, amount delivered}.
     */
    public void pasarDatos(List<String[]> lista) {
        // Rows are cleared from the last one down so removals do not shift the rows still to
        // remove.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // Each array needs at least three entries or fila[2] throws; extra entries are ignored. A
        // null list throws before the count is written.
        for (String[] fila : lista) {
            modelo.addRow(new Object[]{fila[0], fila[1], fila[2]});
        }
        // The count is the number of arrays passed; for example, 12 arrays show "12".
        txtCantidad.setText(lista.size() + "");
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCantidad;
    // End of variables declaration//GEN-END:variables
}
