/*
 * Search-and-pick dialog over one currency's balance catalog. The constructor fixes the currency,
 * sets up three columns and runs the first search with an empty filter, and every key release in
 * the search box runs the search again. A double click, Enter in the grid and AGREGAR all go
 * through agregar. agregar sends the selected line's code and the currency to
 * FormBalanceNew.pasarIDadd and then closes. The grid model belongs to this instance, unlike the
 * static grids it feeds.
 */
package Balance;

import Util.TableModel;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import jdbc.DB;

/**
 * Picks an active line of the balance catalog of one currency (moneda 1 balance_guaranies, 2
 * balance_dolares) and adds it to the matching grid of FormBalanceNew through pasarIDadd. The typed
 * text filters the lines by detail.
 */
public class FormAgregar extends javax.swing.JDialog {

    /**
     * A value of 1 selects balance_guaranies and the guaranies title; every other value selects
     * the dollars table and title. It is also passed unchanged to pasarIDadd.
     */
    private int moneda = 0;
    private TableModel modelo = new TableModel();

    /**
     * The parent is a Dialog, not a Frame, because this dialog opens from another dialog.
     */
    public FormAgregar(java.awt.Dialog parent, boolean modal, int moneda) {
        super(parent, modal);
        this.moneda = moneda;
        initComponents();
        setTitle(moneda == 1 ? "AGREGAR LINEA - GUARANIES" : "AGREGAR LINEA - DOLARES");
        tabla.setModel(modelo);
        modelo.setDataVector(null, new String[]{"CODIGO", "DETALLE", "TIPO"});
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(360);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla.getTableHeader().setReorderingAllowed(false);
        // The first load runs with txtBuscar empty, so the pattern is '%%', which lists every
        // active line whose detail is not null.
        buscar();
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnAgregar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setText("BUSCAR:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 70, 20));

        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 20, 440, -1));

        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 510, 320));

        btnAgregar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnAgregar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_ingresar.png"))); // NOI18N
        btnAgregar.setText("AGREGAR");
        btnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 380, 120, -1));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 380, 120, -1));

        setSize(new java.awt.Dimension(570, 460));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * A full query runs on every released key, including arrows and Shift.
     */
    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyReleased
        buscar();
    }//GEN-LAST:event_txtBuscarKeyReleased

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        // A single click only selects; the second click of a double click adds the selected row.
        if (evt.getClickCount() == 2) {
            agregar();
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        // Consuming Enter stops JTable's own Enter binding, which would otherwise move the
        // selection to the next row after this listener.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            evt.consume();
            agregar();
        }
    }//GEN-LAST:event_tablaKeyPressed

    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAgregarActionPerformed
        agregar();
    }//GEN-LAST:event_btnAgregarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Active lines (bgu_estado 0) of the currency's catalog whose detail contains the text, by code.
     */
    private void buscar() {
        // Rows are removed from last to first so each index stays valid while the model shrinks.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // The table name is chosen from two fixed literals and concatenated, because a table name
        // cannot be a bound parameter; only the filter text is bound.
        String tablaCatalogo = moneda == 1 ? "balance_guaranies" : "balance_dolares";
        try {
            DB.conecta();
            DB.executeSqlPs("select bgu_codigo, bgu_detalle, bgu_tipo from " + tablaCatalogo
                    + " where bgu_estado = 0 and bgu_detalle ilike ? order by bgu_codigo");
            // ilike is PostgreSQL's case-insensitive match. Typing 'caja' gives the pattern
            // '%caja%', which matches 'CAJA CHICA'. A typed % or _ also acts as a wildcard.
            DB.stmt.setString(1, "%" + txtBuscar.getText().trim() + "%");
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                // Only 'A' shows as ACTIVO; any other value, null included, shows as PASIVO.
                String tipo = "A".equals(DB.resultset.getString("bgu_tipo")) ? "ACTIVO" : "PASIVO";
                modelo.addRow(new Object[]{DB.resultset.getInt("bgu_codigo"), DB.resultset.getString("bgu_detalle"), tipo});
            }
        } catch (Exception e) {
            // Failures are only printed, and the grid stays empty or partly filled.
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    private void agregar() {
        // This guard serves all three triggers: with no row selected, nothing is sent and the
        // dialog stays open.
        if (tabla.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(this, "Seleccione una linea!");
            return;
        }
        // Column 0 holds the Integer code added by buscar; toString and parseInt turn it back into
        // an int.
        int codigo = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
        // The code travels with this dialog's currency, so the line lands in the grid of the
        // catalog it came from.
        FormBalanceNew.pasarIDadd(codigo, moneda);
        dispose();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
    // End of variables declaration//GEN-END:variables
}
