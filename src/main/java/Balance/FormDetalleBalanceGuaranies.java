/*
 * Catalog editor shared by both currencies. The constructor takes the title, table name and grid
 * number, then lists the active lines; GUARDAR inserts a new line and lists again. The insert uses
 * its own JDBC Connection from Conexion, while the listing uses the static DB helper. The public
 * codigo, set by the opener, decides whether each saved line is also pushed into the
 * FormBalanceNew grid given by grilla.
 */
package Balance;

import Util.TableModel;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Lines of the guaranies balance catalog (balance_guaranies): lists the active ones and creates new
 * hand-entered lines (bgu_llamada 0, shown as "*" in the grid). When the balance opens it with
 * codigo = 1, every new line is also added to the balance's guaranies grid. The dollars catalog
 * (FormDetalleBalanceDolares) is the same dialog on its own table and grid.
 */
public class FormDetalleBalanceGuaranies extends javax.swing.JDialog {

    /**
     * A value of 1 means the balance screen opened the dialog, and each saved line is also sent to
     * pasarIDadd. Any other value, the default 0 included, only saves to the catalog.
     */
    public int codigo = 0;
    private TableModel modelo = new TableModel();
    /**
     * Catalog table name, concatenated into every query in this class; only the constructors set
     * it, from fixed literals.
     */
    private final String tablaBD;
    /**
     * Grid of FormBalanceNew a new line is added to (1 guaranies, 2 dollars).
     */
    private final int grilla;

    /**
     * Guaranies variant: table balance_guaranies and grid 1.
     */
    public FormDetalleBalanceGuaranies(java.awt.Dialog parent, boolean modal) {
        this(parent, modal, "DETALLE BALANCE - GUARANIES", "balance_guaranies", 1);
    }

    /**
     * Protected so the dollars subclass can pass its own title, table and grid. The fields are set
     * before listar runs at the end.
     */
    protected FormDetalleBalanceGuaranies(java.awt.Dialog parent, boolean modal, String titulo, String tablaBD, int grilla) {
        super(parent, modal);
        this.tablaBD = tablaBD;
        this.grilla = grilla;
        initComponents();
        // Replaces the guaranies title that initComponents always sets, so the dollars subclass
        // shows its own.
        setTitle(titulo);
        tabla.setModel(modelo);
        modelo.setDataVector(null, new String[]{"CODIGO", "DETALLE", "TIPO"});
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(360);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(80);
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
        comboTipo = new javax.swing.JComboBox<>();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("DETALLE BALANCE - GUARANIES");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setText("DETALLE:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 70, 20));
        getContentPane().add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 20, 300, -1));

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel2.setText("TIPO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 20, 40, 20));

        comboTipo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "ACTIVO", "PASIVO" }));
        getContentPane().add(comboTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 20, 90, -1));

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
     * The new line takes the next code (highest + 1) and type "A" or "P".
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        // A blank or spaces-only detail is refused before any connection opens.
        if (txtDetalle.getText().trim().length() == 0) {
            JOptionPane.showMessageDialog(this, "Ingrese el detalle!");
            return;
        }
        int nuevo = 0;
        Connection con = null;
        try {
            con = Conexion.conectar();
            // The next code is the highest code plus one, counting lines of every bgu_estado. An
            // empty table gives coalesce(null, 0) + 1 = 1, and a highest code of 42 gives 43.
            ResultSet rs = con.prepareStatement("select coalesce(max(bgu_codigo), 0) + 1 as cod from " + tablaBD).executeQuery();
            if (rs.next()) {
                nuevo = rs.getInt("cod");
            }
            rs.close();
            // New lines are active (bgu_estado 0), so the list below shows them; they are
            // hand-entered (bgu_llamada 0) and have an empty bgu_nombrefuncion.
            PreparedStatement ps = con.prepareStatement("insert into " + tablaBD + " (bgu_codigo, bgu_detalle, bgu_tipo, bgu_estado, bgu_llamada, bgu_nombrefuncion) values (?,?,?,0,0,'')");
            ps.setInt(1, nuevo);
            // The detail is stored trimmed and in upper case.
            ps.setString(2, txtDetalle.getText().trim().toUpperCase());
            // Combo index 0 is ACTIVO and maps to 'A'; PASIVO maps to 'P'.
            ps.setString(3, comboTipo.getSelectedIndex() == 0 ? "A" : "P");
            ps.executeUpdate();
            ps.close();
        } catch (Exception e) {
            // On failure the method returns here, skipping the grid add and the new listing, and
            // the typed detail stays for another try.
            JOptionPane.showMessageDialog(this, "Error al guardar la linea " + e);
            e.printStackTrace();
            return;
        } finally {
            // The connection is closed on every path; an error while closing is only printed.
            try {
                if (con != null) {
                    con.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Reached only after a successful insert, so nuevo is the code just stored.
        if (codigo == 1) {
            FormBalanceNew.pasarIDadd(nuevo, grilla);
        }
        // The detail is cleared and the list reloaded so the new line shows in code order.
        txtDetalle.setText("");
        listar();
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void listar() {
        // Rows are removed from last to first so each index stays valid while the model shrinks.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            // With no parameters to bind, the query runs directly through executeSQLQuery on the
            // shared DB helper.
            DB.executeSQLQuery("select bgu_codigo, bgu_detalle, bgu_tipo from " + tablaBD + " where bgu_estado = 0 order by bgu_codigo");
            while (DB.resultset.next()) {
                // Only 'A' shows as ACTIVO; any other value, null included, shows as PASIVO.
                String tipo = "A".equals(DB.resultset.getString("bgu_tipo")) ? "ACTIVO" : "PASIVO";
                modelo.addRow(new Object[]{DB.resultset.getInt("bgu_codigo"), DB.resultset.getString("bgu_detalle"), tipo});
            }
        } catch (Exception e) {
            // Errors are only printed; the grid keeps the rows read before the failure.
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> comboTipo;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtDetalle;
    // End of variables declaration//GEN-END:variables
}
