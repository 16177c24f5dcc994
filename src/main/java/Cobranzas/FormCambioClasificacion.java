/*
 * Lets a user change the two classification ids stored on one credit row of ventacre. The
 * constructor fills both combos from their lookup tables as "id - nombre" strings. The caller then
 * sets the static txtCodigo and, optionally, ocularDemanda. When the window opens, the current ids
 * are read and the matching items are selected, and GUARDAR writes the selected ids back. Each
 * step opens and closes the class-level DB connection on its own and shares its statement and
 * result-set fields.
 */
package Cobranzas;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Assigns the collection classification (clasificacioncobranza, ventacre.venc_clasificacion) and the
 * lawsuit classification (clasificacionjudicial, ventacre.venc_clasificaciondemanda) of the credit
 * in txtCodigo. A caller that sets ocularDemanda to 1 before showing gets only the first one.
 */
public class FormCambioClasificacion extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Only the value 1 is tested. It hides the lawsuit label and combo when the window opens and
     * narrows the update to venc_clasificacion; any other value shows and saves both columns.
     */
    public int ocularDemanda = 0;
    private int usuario = 0;

    public FormCambioClasificacion(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // The combos are filled here, before the caller can set the credit number, so the current
        // values are selected later, in formWindowOpened. Ordering by id keeps the loaded items in
        // id order after the fixed "0 - SIN CLASIFICACION" item.
        cargarCombo(comboClasificacion, "select clc_id as id, trim(clc_nombre) as nombre from clasificacioncobranza order by clc_id");
        cargarCombo(comboDemanda, "select clj_id as id, trim(clj_nombre) as nombre from clasificacionjudicial order by clj_id");
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        lbDemanda = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        comboClasificacion = new javax.swing.JComboBox<>();
        comboDemanda = new javax.swing.JComboBox<>();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("CLASIFICACION DE CUENTA");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setText("NRO CREDITO:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 130, 20));

        txtCodigo.setEditable(false);
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 20, 120, -1));

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel2.setText("CLASIFICACION:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 130, 20));

        comboClasificacion.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        getContentPane().add(comboClasificacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 50, 280, -1));

        lbDemanda.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        lbDemanda.setText("CLAS. DEMANDA:");
        getContentPane().add(lbDemanda, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 130, 20));

        comboDemanda.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        getContentPane().add(comboDemanda, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 80, 280, -1));

        btnGuardar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_ingresar.png"))); // NOI18N
        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 130, 120, -1));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 130, 120, -1));

        setSize(new java.awt.Dimension(480, 210));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The credit number and ocularDemanda are set by the caller after the constructor, so the
     * current values are read when the window opens.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // Hiding affects only the display; the hidden combo is still positioned below and is
        // simply not written on save.
        if (ocularDemanda == 1) {
            lbDemanda.setVisible(false);
            comboDemanda.setVisible(false);
        }
        try {
            DB.conecta();
            // DB.executeSqlPs leaves the prepared statement in the static DB.stmt, so the
            // parameters must be bound on that field before executeQuery.
            DB.executeSqlPs("select venc_clasificacion, venc_clasificaciondemanda from ventacre where venc_nro = ?");
            // Empty or non-numeric text throws NumberFormatException, which the catch below turns
            // into a message and a disabled GUARDAR, so the dialog cannot save without a credit
            // number.
            DB.stmt.setInt(1, Integer.parseInt(txtCodigo.getText().trim()));
            DB.resultset = DB.stmt.executeQuery();
            // With no matching row, each combo keeps its first item, "0 - SIN CLASIFICACION",
            // which a combo model selects when its first item is added; saving then writes 0.
            if (DB.resultset.next()) {
                // getInt returns 0 for SQL NULL, which selects the "0 - SIN CLASIFICACION" item.
                seleccionar(comboClasificacion, DB.resultset.getInt("venc_clasificacion"));
                seleccionar(comboDemanda, DB.resultset.getInt("venc_clasificaciondemanda"));
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cargar la clasificacion actual " + e);
            btnGuardar.setEnabled(false);
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, so every path that called DB.conecta releases the
            // connection.
            DB.desconecta();
        }
    }//GEN-LAST:event_formWindowOpened

    /**
     * Writes the chosen ids into the credit. With the lawsuit combo hidden only
     * venc_clasificacion changes.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        try {
            DB.conecta();
            // The branch must match the visibility set on open: with the lawsuit combo hidden, its
            // stale selection is never written.
            if (ocularDemanda == 1) {
                DB.executeSqlPs("update ventacre set venc_clasificacion = ? where venc_nro = ?");
                DB.stmt.setInt(1, idItem(comboClasificacion));
                DB.stmt.setInt(2, Integer.parseInt(txtCodigo.getText().trim()));
            } else {
                DB.executeSqlPs("update ventacre set venc_clasificacion = ?, venc_clasificaciondemanda = ? where venc_nro = ?");
                DB.stmt.setInt(1, idItem(comboClasificacion));
                DB.stmt.setInt(2, idItem(comboDemanda));
                DB.stmt.setInt(3, Integer.parseInt(txtCodigo.getText().trim()));
            }
            DB.stmt.executeUpdate();
            JOptionPane.showMessageDialog(this, "Clasificacion asignada correctamente!");
            // The dialog closes only after a successful update; on error it stays open so the user
            // can retry.
            dispose();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al asignar la clasificacion " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Items are "id - nombre"; the first item "0 - SIN CLASIFICACION" clears the value.
     */
    private void cargarCombo(JComboBox<String> combo, String sql) {
        // Added before the query, so the combo has item 0 even when the query fails, and it is the
        // item selected by default.
        combo.addItem("0 - SIN CLASIFICACION");
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                // For id 3 the item reads "3 - " followed by the name; seleccionar and idItem both
                // depend on this exact " - " separator.
                combo.addItem(DB.resultset.getInt("id") + " - " + DB.resultset.getString("nombre"));
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cargar las clasificaciones " + e);
            // cargarCombo runs after initComponents, so btnGuardar already exists when a loading
            // error disables it.
            btnGuardar.setEnabled(false);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Matching on the prefix id + " - " keeps id 1 from matching "12 - …". If no item matches, the
     * selection is left unchanged, and the loop does not stop, so the last match wins.
     */
    private void seleccionar(JComboBox<String> combo, int id) {
        for (int i = 0; i < combo.getItemCount(); i++) {
            if (combo.getItemAt(i).startsWith(id + " - ")) {
                combo.setSelectedIndex(i);
            }
        }
    }

    private int idItem(JComboBox<String> combo) {
        // Takes the text before the first " - ", so "12 - A - B" gives 12. The combo always holds
        // item 0, so a selected item exists.
        return Integer.parseInt(combo.getSelectedItem().toString().split(" - ")[0].trim());
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Stores only the user id passed in.
        this.usuario = usuario;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> comboClasificacion;
    private javax.swing.JComboBox<String> comboDemanda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel lbDemanda;
    /**
     * Static, so each new dialog's initComponents replaces it, and callers that write into
     * FormCambioClasificacion.txtCodigo reach the dialog built most recently.
     */
    public static javax.swing.JTextField txtCodigo;
    // End of variables declaration//GEN-END:variables
}
