/*
 * Edits a code-and-description table whose table and column names come from the constructor. The
 * public constructor binds it to tip_gasto, and the protected one lets other tables reuse the
 * screen. buscar lists undeleted rows in code order through the static DB connection. agregar and
 * eliminar build an insert or a soft-delete update and pass it to ejecutar, which binds its single
 * parameter on its own connection and then reloads the list. Without a delete column the delete
 * button is hidden and F8 does nothing.
 */
package View;

import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Expense types (table tip_gasto): lists them, adds the description typed (F5) and removes the
 * selected one (F8, tg_borrado = 1). The other code-and-description tables edited the same way
 * (income types, advance types, approval documents) extend this dialog with their own table.
 */
public class FormTipogasto extends javax.swing.JDialog {

    private final String tablaBD;
    private final String colCodigo;
    private final String colDescripcion;
    /**
     * Column of the soft delete, or null when the table has none and rows cannot be removed.
     */
    private final String colBorrado;
    /**
     * true when the table numbers its rows itself (serial code), false when the next code is taken
     * here.
     */
    private final boolean codigoSerial;

    public FormTipogasto(java.awt.Frame parent, boolean modal) {
        this(parent, modal, "TIPOS DE GASTO", "tip_gasto", "tg_codigo", "tg_descripcion", "tg_borrado", false);
    }

    /**
     * Table and column names are pasted into the SQL text and only values are bound, so they must
     * be plain identifiers. The code column is read with getInt, so it has to hold integers.
     */
    protected FormTipogasto(java.awt.Frame parent, boolean modal, String titulo, String tablaBD, String colCodigo,
            String colDescripcion, String colBorrado, boolean codigoSerial) {
        super(parent, modal);
        this.tablaBD = tablaBD;
        this.colCodigo = colCodigo;
        this.colDescripcion = colDescripcion;
        this.colBorrado = colBorrado;
        this.codigoSerial = codigoSerial;
        // Runs first because the title, buttons and table set below exist only after it. The list
        // is filled here, before the dialog is shown.
        initComponents();
        setTitle(titulo);
        btnEliminar.setVisible(colBorrado != null);
        tabla.setModel(modelo);
        modelo.setDataVector((Object[][]) null, new String[]{"CODIGO", "DESCRIPCION"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(350);
        buscar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        txtDescripcion = new javax.swing.JTextField();
        btnAgregar = new javax.swing.JButton();
        btnEliminar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        java.awt.event.KeyAdapter teclas = new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                botonGen(evt);
            }
        };
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addKeyListener(teclas);
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 480, 250));

        jLabel1.setText("DESCRIPCION");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 275, 90, 20));
        txtDescripcion.addKeyListener(teclas);
        jPanel1.add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 275, 390, -1));

        btnAgregar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"))); // NOI18N
        btnAgregar.setText("F5: AGREGAR");
        btnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                agregar();
            }
        });
        jPanel1.add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 315, 150, 30));

        btnEliminar.setText("F8: ELIMINAR");
        btnEliminar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                eliminar();
            }
        });
        jPanel1.add(btnEliminar, new org.netbeans.lib.awtextra.AbsoluteConstraints(175, 315, 150, 30));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 315, 150, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(515, 395));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();

    private void buscar() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // For tip_gasto this builds "select tg_codigo, tg_descripcion from tip_gasto where
        // tg_borrado = '0' order by tg_codigo". Without a delete column the where clause is
        // dropped and every row is listed.
        String sql = "select " + colCodigo + ", " + colDescripcion + " from " + tablaBD
                + (colBorrado != null ? " where " + colBorrado + " = '0'" : "") + " order by " + colCodigo;
        try {
            DB.conecta();
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                // The code is shown as integer text, which eliminar parses back.
                modelo.addRow(new String[]{String.valueOf(DB.resultset.getInt(1)), ut.trim(DB.resultset.getString(2))});
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Adds the description typed with the next code.
     */
    private void agregar() {
        // Blank or all-space text adds nothing.
        if (txtDescripcion.getText().trim().length() == 0) {
            return;
        }
        // For tip_gasto this gives "insert into tip_gasto(tg_codigo, tg_descripcion, tg_borrado)
        // values ((select coalesce(max(tg_codigo), 0) + 1 from tip_gasto), ?, '0')". An empty
        // table starts at code 1, and max counts deleted rows too, so a removed code is not
        // reused. For a serial table with no delete column it reduces to "insert into T(D) values
        // (?)".
        String sql = "insert into " + tablaBD + "(" + (codigoSerial ? "" : colCodigo + ", ") + colDescripcion + (colBorrado != null ? ", " + colBorrado : "")
                + ") values (" + (codigoSerial ? "" : "(select coalesce(max(" + colCodigo + "), 0) + 1 from " + tablaBD + "), ") + "?"
                + (colBorrado != null ? ", '0'" : "") + ")";
        // The description is trimmed and upper-cased; passing text makes ejecutar bind it as a
        // string.
        ejecutar(sql, txtDescripcion.getText().trim().toUpperCase(), 0);
        txtDescripcion.setText("");
    }

    private void eliminar() {
        int fila = tabla.getSelectedRow();
        // A table without a delete column cannot remove rows, and without a selected row nothing
        // happens.
        if (colBorrado == null || fila < 0) {
            return;
        }
        if (JOptionPane.showConfirmDialog(this, "Desea eliminar " + tabla.getValueAt(fila, 1) + "?", "ELIMINAR",
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            // A null text tells ejecutar to bind the code as an int instead.
            ejecutar("update " + tablaBD + " set " + colBorrado + " = '1' where " + colCodigo + " = ?", null,
                    Integer.parseInt(tabla.getValueAt(fila, 0).toString()));
        }
    }

    /**
     * Binds exactly one parameter: texto when it is not null, otherwise codigo. It reloads the
     * list after success or failure.
     */
    private void ejecutar(String sql, String texto, int codigo) {
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            if (texto != null) {
                ps.setString(1, texto);
            } else {
                ps.setInt(1, codigo);
            }
            ps.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al grabar " + e);
            e.printStackTrace();
        }
        buscar();
    }

    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnAgregar.doClick();
        }
        // F8 works only while the delete button is shown, matching the check in eliminar.
        if (e.getKeyCode() == KeyEvent.VK_F8 && btnEliminar.isVisible()) {
            btnEliminar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnEliminar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtDescripcion;
    // End of variables declaration//GEN-END:variables
}
