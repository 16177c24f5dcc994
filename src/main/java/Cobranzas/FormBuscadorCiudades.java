/*
 * Search dialog over the cities table. Each key release reruns the name query, and a double click
 * or Enter on a row chooses that city. tipo, fixed at construction, decides where the chosen code
 * goes; for any tipo other than 1 choosing just closes the dialog. The code is delivered by
 * scanning the open windows and calling each matching class's static pasarID, not through a return
 * value.
 */
package Cobranzas;

import Util.TableModel;

import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import jdbc.DB;

/**
 * City search (table ciudades). The typed text filters by name; a double click or Enter on a row
 * hands its ciu_nro back to the caller's city combo. tipo 1 is the collection screens: the city goes
 * to the static pasarID(int) of each of them that is showing.
 */
public class FormBuscadorCiudades extends javax.swing.JDialog {

    /**
     * Set once from the constructor; seleccionar hands the code on only when it is 1.
     */
    private int tipo = 0;
    private TableModel modelo = new TableModel();

    public FormBuscadorCiudades(java.awt.Frame parent, boolean modal, int tipo) {
        super(parent, modal);
        this.tipo = tipo;
        initComponents();
        tabla.setModel(modelo);
        modelo.setDataVector(null, new String[]{"CODIGO", "CIUDAD"});
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(330);
        tabla.getTableHeader().setReorderingAllowed(false);
        // Runs once with empty text, so the dialog opens listing every city.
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
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("BUSCADOR DE CIUDADES");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setText("BUSCAR:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 70, 20));

        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 20, 340, -1));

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

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 410, 300));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 360, 120, -1));

        setSize(new java.awt.Dimension(470, 440));
    }// </editor-fold>//GEN-END:initComponents

    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyReleased
        // On key release the field already contains the new character; keyPressed would still see
        // the old text.
        buscar();
    }//GEN-LAST:event_txtBuscarKeyReleased

    /**
     * Down arrow moves the focus to the first row.
     */
    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyPressed
        // Only when rows exist, because setRowSelectionInterval(0, 0) on an empty table throws.
        if (evt.getKeyCode() == KeyEvent.VK_DOWN && tabla.getRowCount() > 0) {
            tabla.requestFocus();
            tabla.setRowSelectionInterval(0, 0);
        }
    }//GEN-LAST:event_txtBuscarKeyPressed

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        // A single click only selects; two clicks choose the row.
        if (evt.getClickCount() == 2) {
            seleccionar();
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Consuming Enter stops JTable's own Enter binding from moving the selection to the
            // next row, so the row chosen is the one Enter was pressed on.
            evt.consume();
            seleccionar();
        }
    }//GEN-LAST:event_tablaKeyPressed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Lists the cities whose name contains the typed text, ordered by name.
     */
    private void buscar() {
        // Rows are removed from the last one down so the indexes still to remove stay valid.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            // ilike matches without regard to case, and the trimmed text wrapped in % matches
            // anywhere in the name; empty text matches all cities.
            DB.executeSqlPs("select ciu_nro, trim(ciu_nombre) as nombre from ciudades where ciu_nombre ilike ? order by ciu_nombre");
            // A % or _ typed by the user also acts as a wildcard.
            DB.stmt.setString(1, "%" + txtBuscar.getText().trim() + "%");
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                modelo.addRow(new Object[]{DB.resultset.getInt("ciu_nro"), DB.resultset.getString("nombre")});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Hands the selected city to the open collection screens and closes.
     */
    private void seleccionar() {
        // Enter or a double click can arrive with no row selected, which would otherwise fail in
        // getValueAt.
        if (tabla.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(this, "Seleccione una ciudad!");
            return;
        }
        // Column 0 holds the ciu_nro that buscar added as an int.
        int codigo = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
        if (tipo == 1) {
            // Window.getWindows also returns windows that are not visible, so only those showing
            // are handed the code.
            for (Window w : Window.getWindows()) {
                if (!w.isShowing()) {
                    continue;
                }
                if (w instanceof Cobranza) {
                    // pasarID is called on the class, not on w, so it acts on that screen's static
                    // state; if two screens of one class are showing, it is called twice.
                    Cobranza.pasarID(codigo);
                } else if (w instanceof CobranzaCreditosGenerico) {
                    CobranzaCreditosGenerico.pasarID(codigo);
                } else if (w instanceof CobranzaCreditosInanctivos) {
                    CobranzaCreditosInanctivos.pasarID(codigo);
                } else if (w instanceof CobranzaCreditosMandamiento) {
                    CobranzaCreditosMandamiento.pasarID(codigo);
                } else if (w instanceof CobranzaCreditosSecuestrados) {
                    CobranzaCreditosSecuestrados.pasarID(codigo);
                } else if (w instanceof CobranzaCreditosSinUbicar) {
                    CobranzaCreditosSinUbicar.pasarID(codigo);
                }
            }
        }
        // Closes for every tipo, even when no showing screen received the code.
        dispose();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
    // End of variables declaration//GEN-END:variables
}
