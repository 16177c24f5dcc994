/*
 * Keeps the hand-entered lines of table balance_nuetro. The grid shows the rows with bgu_estado 0
 * in code order, and GUARDAR inserts one new row and then reloads the grid. Saving takes the
 * highest bgu_codigo plus one on its own Conexion connection and inserts with that code. Only
 * after that connection is closed does it call FormBalanceNew.pasarIDadd, and only when the public
 * field codigo is 1. listar works instead through the shared static DB connection and resultset,
 * which it opens and closes around each load.
 */
package Balance;

import Util.TableModel;
import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Lines of the guaranies balance catalog (balance_nuetro): lists the active ones and creates new
 * hand-entered lines (bgu_llamada 0, shown as "*" in the grid). When the balance opens it with
 * codigo = 1, every new line is also added to the balance's guaranies grid.
 */
public class FormDetalleBalanceNeutro extends javax.swing.JDialog {

    /**
     * The opener sets this after construction. It is read only when saving, and only the value 1
     * makes a save also call FormBalanceNew.pasarIDadd; with the default 0 the line goes to the
     * table alone.
     */
    public int codigo = 0;
    /**
     * Holds the grid rows, which each listar call rebuilds from the database.
     */
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();

    /**
     * Builds the grid and fills it at once, so the first load happens before the opener can set
     * codigo.
     */
    public FormDetalleBalanceNeutro(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        // Null data with the three headers gives an empty model that has only the columns; listar
        // adds the rows.
        modelo.setDataVector(null, new String[]{"CODIGO", "DETALLE", "MONTO"});
        // With auto resize off the preferred widths stay as set: 70 + 320 + 120 = 510, which
        // equals the scroll pane width of 510.
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(320);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(120);
        tabla.getTableHeader().setReorderingAllowed(false);
        listar();
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtDetalle = new javax.swing.JTextField();
        txtMonto = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("DETALLE BALANCE - BIENES");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setText("DETALLE:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 70, 20));
        getContentPane().add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 20, 240, -1));

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel2.setText("MONTO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 20, 50, 20));

        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.setText("0,00");
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMontoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 20, 140, -1));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 55, 510, 310));

        btnGuardar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_ingresar.png"))); // NOI18N
        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 375, 120, -1));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 375, 120, -1));

        setSize(new java.awt.Dimension(570, 455));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * After every key release the whole field text is replaced by what ut.mascaraDecimal returns
     * for it.
     */
    private void txtMontoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyReleased
        txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
    }//GEN-LAST:event_txtMontoKeyReleased

    /**
     * Each typed key event goes to ut.soloDecimales before the field handles it.
     */
    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMontoKeyTyped

    /**
     * The new good takes the next code (highest + 1), type "A" and the amount typed.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        // The text is trimmed before the length check, so a detail of only spaces counts as empty.
        if (txtDetalle.getText().trim().length() == 0) {
            JOptionPane.showMessageDialog(this, "Ingrese el detalle!");
            return;
        }
        double monto = 0;
        try {
            // Any exception from the conversion stops the save with a message, and nothing has
            // been written at that point.
            monto = ut.cambNumeroSinMensaje(txtMonto.getText());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Monto incorrecto!");
            return;
        }
        int nuevo = 0;
        Connection con = null;
        try {
            con = Conexion.conectar();
            // coalesce turns the null max of an empty table into 0, so the first line gets code 1;
            // with codes 1 to 7 present the new one is 8. The max covers rows of every estado, not
            // only the listed ones.
            ResultSet rs = con.prepareStatement("select coalesce(max(bgu_codigo), 0) + 1 as cod from balance_nuetro").executeQuery();
            if (rs.next()) {
                nuevo = rs.getInt("cod");
            }
            rs.close();
            // The fixed values give the row type 'A', estado 0 (so listar shows it), llamada 0 and
            // an empty function name; only code, detail and amount come from the form.
            PreparedStatement ps = con.prepareStatement("insert into balance_nuetro (bgu_codigo, bgu_detalle, bgu_tipo, bgu_estado, bgu_llamada, bgu_nombrefuncion, bgu_monto) values (?,?,'A',0,0,'',?)");
            ps.setInt(1, nuevo);
            // The detail is stored trimmed and upper-cased, so " caja chica " becomes "CAJA
            // CHICA".
            ps.setString(2, txtDetalle.getText().trim().toUpperCase());
            ps.setDouble(3, monto);
            ps.executeUpdate();
            ps.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al guardar la linea " + e);
            e.printStackTrace();
            // On failure the method returns before the form reset and before the pasarIDadd call,
            // while the finally block still closes the connection.
            return;
        } finally {
            try {
                if (con != null) {
                    con.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Reached only after a successful insert, with the code just saved and the fixed second
        // argument 3.
        if (codigo == 1) {
            FormBalanceNew.pasarIDadd(nuevo, 3);
        }
        // Puts the fields back to their starting text and reloads the grid, so the new row shows
        // in code order.
        txtDetalle.setText("");
        txtMonto.setText("0,00");
        listar();
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Removes rows from the last one down, so a removal never shifts an index still to be visited.
     * Any error is only printed and leaves whatever rows were added before it.
     */
    private void listar() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            // Only rows with bgu_estado 0 are shown, and each amount goes through ut.cambDecimal
            // before it reaches the grid.
            DB.executeSQLQuery("select bgu_codigo, bgu_detalle, bgu_monto from balance_nuetro where bgu_estado = 0 order by bgu_codigo");
            while (DB.resultset.next()) {
                modelo.addRow(new Object[]{DB.resultset.getInt("bgu_codigo"), DB.resultset.getString("bgu_detalle"),
                    ut.cambDecimal(DB.resultset.getDouble("bgu_monto"))});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // desconecta runs whether the query succeeds or fails.
            DB.desconecta();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtDetalle;
    private javax.swing.JTextField txtMonto;
    // End of variables declaration//GEN-END:variables
}
