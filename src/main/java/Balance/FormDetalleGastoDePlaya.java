/*
 * Shows two tick grids, one for expense types and one for income types, and writes the ticked
 * codes into a target table whose name and code and type columns are fixed at construction. The
 * constructor only builds empty models, so cargarTabla must be called before the dialog is shown.
 * Loading asks guardados for the saved codes of each kind, and a subclass can override guardados;
 * each listed type whose code is among them starts ticked. Saving rebuilds the whole target table
 * from the ticks in one transaction, with expense rows tagged 1 and income rows tagged 2, and
 * closes the dialog only when the commit succeeds.
 */
package Balance;

import Controler.DAOGastosdeplaya;

import Model.GastosdeplayaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import jdbc.Conexion;

/**
 * Chooses which expense types (tip_gasto) and other-income types (tip_ingreso) the balance sums as
 * yard expenses. The choice is table gastosdeplaya: gsp_tipo 1 for expense types, 2 for income
 * types. cargarTabla ticks the saved ones; GUARDAR replaces the saved list with the ticked rows.
 * The losses and exonerations choice (FormDetalleBalancePyG) is the same dialog on its own table.
 */
public class FormDetalleGastoDePlaya extends javax.swing.JDialog {

    /**
     * In each model, column 0 holds the text "code - description" and column 1 holds the tick;
     * insertarTildados reads the code back out of column 0.
     */
    private DefaultTableModel modeloGastos = modeloTilde("GASTOS");
    private DefaultTableModel modeloOtros = modeloTilde("OTROS INGRESOS");

    /**
     * A constructor sets these three names once. They are then joined into the delete and insert
     * SQL text.
     */
    private final String tablaBD;
    private final String colCodigo;
    private final String colTipo;

    /**
     * The public constructor targets table gastosdeplaya with the columns gsp_codigo and gsp_tipo.
     */
    public FormDetalleGastoDePlaya(java.awt.Dialog parent, boolean modal) {
        this(parent, modal, "GASTOS DE PLAYA", "gastosdeplaya", "gsp_codigo", "gsp_tipo");
    }

    /**
     * Stores the target names before initComponents, then setTitle replaces the generated title
     * with titulo.
     */
    protected FormDetalleGastoDePlaya(java.awt.Dialog parent, boolean modal, String titulo, String tablaBD,
            String colCodigo, String colTipo) {
        super(parent, modal);
        this.tablaBD = tablaBD;
        this.colCodigo = colCodigo;
        this.colTipo = colTipo;
        initComponents();
        setTitle(titulo);
        tablaGastos.setModel(modeloGastos);
        tablaOtros.setModel(modeloOtros);
        // Capping the tick column at 90 pixels gives the rest of the 380 pixel pane to the text
        // column.
        tablaGastos.getColumnModel().getColumn(1).setMaxWidth(90);
        tablaOtros.getColumnModel().getColumn(1).setMaxWidth(90);
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        tablaGastos = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        tablaOtros = new javax.swing.JTable();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("GASTOS DE PLAYA");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jScrollPane1.setViewportView(tablaGastos);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 380, 380));

        jScrollPane2.setViewportView(tablaOtros);

        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 20, 380, 380));

        btnGuardar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_ingresar.png"))); // NOI18N
        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 410, 120, -1));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 410, 120, -1));

        setSize(new java.awt.Dimension(830, 490));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Deletes the saved list and inserts one row per ticked type, in one transaction.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        Connection con = null;
        try {
            con = Conexion.conectar();
            // With autocommit off, the delete and all the inserts form one unit: either the whole
            // new list is saved, or any exception rolls back to the old list.
            con.setAutoCommit(false);
            // The delete has no where clause, so rows of both kinds are removed. The new content
            // is the ticks alone, and saving with nothing ticked leaves the table empty.
            con.prepareStatement("delete from " + tablaBD).executeUpdate();
            PreparedStatement ps = con.prepareStatement("insert into " + tablaBD + " (" + colCodigo + ", " + colTipo + ") values (?,?)");
            // One prepared insert serves both grids; only the second value differs per call, 1 for
            // expenses and 2 for income.
            insertarTildados(ps, modeloGastos, 1);
            insertarTildados(ps, modeloOtros, 2);
            ps.close();
            con.commit();
            JOptionPane.showMessageDialog(this, "Guardado correctamente!");
            // The dialog closes only after the commit. On an error it stays open with the ticks as
            // they were, so the save can be tried again.
            dispose();
        } catch (Exception e) {
            // A failure of the rollback itself is only printed, and the original error is still
            // shown to the user.
            try {
                if (con != null) {
                    con.rollback();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            JOptionPane.showMessageDialog(this, "Error al guardar " + e);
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
     * Lists every active expense and income type as "code - description", ticking the ones saved
     * in the dialog's table.
     */
    public void cargarTabla() {
        // Both saved lists are read before the grids are filled. A null result, which means a read
        // failure, leaves every row of that grid unticked instead of stopping the load.
        List<Integer> gastos = guardados(1);
        List<Integer> otros = guardados(2);
        // The aliases codigo and descripcion let one cargar read both tables. Only types with
        // borrado 0 are listed, ordered by code.
        cargar(modeloGastos, "select tg_codigo as codigo, trim(tg_descripcion) as descripcion from tip_gasto where tg_borrado = 0 order by tg_codigo", gastos);
        cargar(modeloOtros, "select ti_codigo as codigo, trim(ti_descripcion) as descripcion from tip_ingreso where ti_borrado = 0 order by ti_codigo", otros);
    }

    /**
     * Codes saved with the type (1 expense, 2 income), or null when they could not be read.
     */
    protected List<Integer> guardados(int tipo) {
        // Type 1 reads listarGasto and any other value reads listarOtro; FormDetalleBalancePyG
        // overrides this method with its own DAO.
        List<GastosdeplayaVO> lista = tipo == 1 ? DAOGastosdeplaya.listarGasto() : DAOGastosdeplaya.listarOtro();
        if (lista == null) {
            return null;
        }
        List<Integer> codigos = new ArrayList<Integer>();
        for (GastosdeplayaVO vo : lista) {
            codigos.add(vo.getGsp_codigo());
        }
        return codigos;
    }

    /**
     * Empties the model from the end, then adds one row for each result. Errors are only printed
     * and leave the grid with the rows read so far.
     */
    private void cargar(DefaultTableModel modelo, String sql, List<Integer> guardados) {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        Connection con = null;
        try {
            con = Conexion.conectar();
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            while (rs.next()) {
                int codigo = rs.getInt("codigo");
                // The int is boxed to an Integer, so contains compares values: with saved codes
                // [3, 7], the row with code 7 starts ticked and the row with code 5 does not.
                boolean tilde = guardados != null && guardados.contains(codigo);
                modelo.addRow(new Object[]{codigo + " - " + rs.getString("descripcion"), tilde});
            }
            rs.close();
        } catch (Exception e) {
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
    }

    /**
     * Any exception here propagates to btnGuardarActionPerformed, where it triggers the rollback.
     */
    private void insertarTildados(PreparedStatement ps, DefaultTableModel modelo, int tipo) throws Exception {
        for (int i = 0; i < modelo.getRowCount(); i++) {
            // Only a cell holding Boolean.TRUE counts as ticked, so a null or false cell is
            // skipped.
            if (Boolean.TRUE.equals(modelo.getValueAt(i, 1))) {
                // The code is the text before the first " - ", so "12 - FLETE" inserts 12. A
                // description that itself contains " - " does not change this, because only
                // element 0 is used.
                ps.setInt(1, Integer.parseInt(modelo.getValueAt(i, 0).toString().split(" - ")[0].trim()));
                ps.setInt(2, tipo);
                ps.executeUpdate();
            }
        }
    }

    /**
     * Two columns, the type as text and an editable tick.
     */
    private static DefaultTableModel modeloTilde(String titulo) {
        // Declaring column 1 as Boolean makes JTable draw it as a check box. Since only that
        // column is editable, the user cannot alter the text that insertarTildados parses.
        return new DefaultTableModel(new Object[][]{}, new String[]{titulo, "SELECCIONAR"}) {
            @Override
            public Class<?> getColumnClass(int columnIndex) {
                return columnIndex == 1 ? Boolean.class : String.class;
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return columnIndex == 1;
            }
        };
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable tablaGastos;
    private javax.swing.JTable tablaOtros;
    // End of variables declaration//GEN-END:variables
}
