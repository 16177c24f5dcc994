/*
 * Reassigns the responsible collector of one credit and records who changed it and when. The
 * constructor loads the collector list into the combo, reads the credit's current responsible and
 * shows it. Callers then fill the static txtCodigo and may call pasarID to replace the user, the
 * previous responsible and the sector. GUARDAR runs the ventacre update and the history insert on
 * one Conexion connection with auto-commit off, committing both or rolling both back. The user,
 * previous responsible, sector, combo and the two text fields are static, so they hold the values
 * of the last dialog built or the last pasarID call.
 */
package Cobranzas;

import Controler.DAOHistorial_Responsable;
import Controler.DAOResponsable;

import Model.Historial_ResponsableVO;
import Model.ResponsableVO;

import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Moves a credit to another responsible collector: updates ventacre.venc_responsable and records
 * the change in historial_responsable, both in one transaction. The callers set txtCodigo and call
 * the static pasarID with the logged user, the current responsible and the sector, so those are
 * static and belong to the last dialog built.
 */
public class FormCambioDeResponsable extends javax.swing.JDialog {

    /**
     * Static: written by each constructor and by pasarID, and read by the history row on save.
     */
    private static int usuario = 0;
    /**
     * Previous responsible id, stored in hr_anterior and shown by mostrarAnterior.
     */
    private static int anterior = 0;
    /**
     * Collection sector stored in hr_sector; empty unless pasarID supplies one.
     */
    private static String sector = "";
    /**
     * Per instance and trimmed; shown in txtCliente and copied into the history row.
     */
    private String cliente = "";
    private utGen ut = new utGen();

    /**
     * Until pasarID says otherwise, the logged user is the one of the session and the current
     * responsible is the one stored on the credit.
     */
    public FormCambioDeResponsable(java.awt.Frame parent, boolean modal, int credito, String cliente) {
        super(parent, modal);
        initComponents();
        this.cliente = cliente.trim();
        // Falls back to 0 when no session user is available.
        usuario = Conexion.getUsua() != null ? Conexion.getUsua().getCodigo() : 0;
        // Reset on each construction so a sector passed to an earlier dialog is not saved with
        // this one.
        sector = "";
        txtCliente.setText(this.cliente);
        // Must run before mostrarAnterior, which searches the combo items to show the name.
        carResponsable();
        // Uses the credit parameter, not txtCodigo, which the caller has not filled yet.
        anterior = responsableActual(credito);
        mostrarAnterior();
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        txtCliente = new javax.swing.JTextField();
        txtAnterior = new javax.swing.JTextField();
        comboResponsable = new javax.swing.JComboBox<>();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("CAMBIO DE RESPONSABLE");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setText("NRO CREDITO:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 150, 20));

        txtCodigo.setEditable(false);
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 20, 120, -1));

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel2.setText("CLIENTE:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 150, 20));

        txtCliente.setEditable(false);
        getContentPane().add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 50, 260, -1));

        jLabel3.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel3.setText("RESPONSABLE ACTUAL:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 150, 20));

        txtAnterior.setEditable(false);
        getContentPane().add(txtAnterior, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 80, 260, -1));

        jLabel4.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel4.setText("NUEVO RESPONSABLE:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 150, 20));

        comboResponsable.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        getContentPane().add(comboResponsable, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 110, 260, -1));

        btnGuardar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_ingresar.png"))); // NOI18N
        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 160, 120, -1));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 160, 120, -1));

        setSize(new java.awt.Dimension(480, 240));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The credit update and the history row are committed together; any failure rolls both back.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        // An index below 0 only happens when the collector list was empty, because adding the
        // first item selects it.
        if (comboResponsable.getSelectedIndex() < 0) {
            JOptionPane.showMessageDialog(this, "Seleccione el responsable!");
            return;
        }
        // Takes the code from the "codigo - nombre" item, e.g. "7 - …" gives 7.
        int nuevo = Integer.parseInt(comboResponsable.getSelectedItem().toString().split(" - ")[0].trim());
        int nroCredito = Integer.parseInt(txtCodigo.getText().trim());
        Connection con = null;
        try {
            con = Conexion.conectar();
            // With auto-commit off, neither the update nor the history row is visible until
            // commit, and a rollback undoes both.
            con.setAutoCommit(false);
            PreparedStatement ps = con.prepareStatement("update ventacre set venc_responsable = ? where venc_nro = ?");
            ps.setInt(1, nuevo);
            ps.setInt(2, nroCredito);
            ps.executeUpdate();
            // Closed before the DAO uses the same connection for the history insert.
            ps.close();

            Historial_ResponsableVO historial = new Historial_ResponsableVO();
            historial.setHr_credito(nroCredito);
            historial.setHr_cliente(cliente);
            historial.setHr_nuevo(nuevo);
            historial.setHr_anterior(anterior);
            // Date, time and machine name come from utGen at save time, not from when the dialog
            // was opened.
            historial.setHr_fecha(ut.fechaActual());
            historial.setHr_hora(ut.getHora());
            historial.setHr_usuario(usuario);
            historial.setHr_maquina(ut.nombrePC());
            historial.setHr_sector(sector);
            // Runs on the same connection, so a failed insert reaches the catch and also rolls
            // back the responsible update above.
            DAOHistorial_Responsable.insert(con, historial);
            con.commit();
            JOptionPane.showMessageDialog(this, "Responsable cambiado correctamente!");
            dispose();
        } catch (Exception e) {
            try {
                if (con != null) {
                    // A rollback failure is only printed; the user still sees the original error.
                    con.rollback();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            JOptionPane.showMessageDialog(this, "Error al cambiar el responsable " + e);
            e.printStackTrace();
        } finally {
            try {
                if (con != null) {
                    con.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Items "codigo - nombre", the same list as the responsible filter of the collection screens.
     */
    private void carResponsable() {
        // Items are "codigo - nombre"; the combo order is the order the DAO returns.
        List<ResponsableVO> lista = DAOResponsable.listarResponsable();
        for (ResponsableVO resp : lista) {
            comboResponsable.addItem(resp.getCodigo() + " - " + resp.getNombre());
        }
    }

    /**
     * Returns 0 when the credit has no row or the query fails; the error is only printed.
     */
    private int responsableActual(int nroCredito) {
        int volver = 0;
        try {
            DB.conecta();
            DB.executeSqlPs("select venc_responsable from ventacre where venc_nro = ?");
            DB.stmt.setInt(1, nroCredito);
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("venc_responsable");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Static so pasarID can refresh the display. It first shows the bare code, then, if an item
     * starts with code + " - ", the full item. For example, 7 becomes "7 - …", and the " - " keeps
     * 17 from matching.
     */
    private static void mostrarAnterior() {
        txtAnterior.setText(anterior + "");
        for (int i = 0; i < comboResponsable.getItemCount(); i++) {
            if (comboResponsable.getItemAt(i).startsWith(anterior + " - ")) {
                txtAnterior.setText(comboResponsable.getItemAt(i));
            }
        }
    }

    /**
     * Receives the logged user, the current responsible of the credit (the grid's RESPONSABLE
     * column) and the collection sector shown in the grid.
     */
    public static void pasarID(int usu, int responsable, String sec) {
        usuario = usu;
        anterior = responsable;
        sector = sec;
        mostrarAnterior();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    /**
     * Static because mostrarAnterior and pasarID are static; each new dialog replaces it.
     */
    private static javax.swing.JComboBox<String> comboResponsable;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private static javax.swing.JTextField txtAnterior;
    private javax.swing.JTextField txtCliente;
    /**
     * Static and public so callers can set the credit number; each new dialog replaces it.
     */
    public static javax.swing.JTextField txtCodigo;
    // End of variables declaration//GEN-END:variables
}
