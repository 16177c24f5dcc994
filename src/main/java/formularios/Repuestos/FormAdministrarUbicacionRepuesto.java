/*
 * Maintains a small table of integer ids and names, such as the spare-part locations, whose table
 * and column names are fixed when the dialog is built. Construction installs a two-column model,
 * lists every row ordered by name and clears the fields. The user either types a new name or
 * double-clicks a row to load it. guardar inserts when the code field is empty and updates
 * otherwise, through the shared static DB helper. After a successful save it either closes, as
 * cerrarAlGuardar decides, or lists again and clears. F2, F5, F11 and Escape, pressed in the name
 * field or the table, click the matching button.
 */
package formularios.Repuestos;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Locations of the spare parts (ubicacion_repuesto): add and modify. The product screen reloads
 * its combo when this closes. The other id-and-name tables edited the same way (spare-part
 * suppliers, paint classifications) extend this dialog with their own table.
 */
public class FormAdministrarUbicacionRepuesto extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Table and column names are joined into the SQL text of buscar and guardar rather than bound
     * as parameters, so they must be plain identifiers. They are final, so the protected
     * constructor is the only way to choose another table.
     */
    private final String tablaBD;
    private final String colId;
    private final String colNombre;

    public FormAdministrarUbicacionRepuesto(java.awt.Frame parent, boolean modal) {
        // Default use targets ubicacion_repuesto, with ubr_id as the id and ubr_nombre as the
        // name.
        this(parent, modal, "UBICACIONES DE REPUESTOS", "ubicacion_repuesto", "ubr_id", "ubr_nombre");
    }

    protected FormAdministrarUbicacionRepuesto(java.awt.Frame parent, boolean modal, String titulo, String tablaBD,
            String colId, String colNombre) {
        super(parent, modal);
        this.tablaBD = tablaBD;
        this.colId = colId;
        this.colNombre = colNombre;
        // initComponents must run first because it creates jLabel1, tabla and the fields that the
        // following steps use.
        initComponents();
        // Replaces the fixed caption set in initComponents, so each subclass shows its own title.
        jLabel1.setText(titulo);
        // tabPopular must come before buscar: buscar adds rows to modelo, and only tabPopular
        // installs modelo on the table with its two columns.
        tabPopular();
        buscar();
        // Leaves the dialog in insert mode with the cursor in the name field.
        nuevo();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txt0 = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnNuevo = new javax.swing.JButton();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        // Closing the window disposes it, just as SALIR does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("UBICACIONES DE REPUESTOS");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 560, 20));

        jLabel2.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel2.setText("CODIGO:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, 100, 20));
        // The code field is filled only by a double-click and cleared only by nuevo, and whether
        // it is empty is what guardar uses to choose between insert and update.
        txtCodigo.setEditable(false);
        jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 45, 80, -1));

        jLabel3.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel3.setText("NOMBRE:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 75, 100, 20));
        // The name field and the table share one key handler, so the function keys work in both.
        txt0.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                campoKeyPressed(evt);
            }
        });
        jPanel1.add(txt0, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 75, 300, -1));

        // Placeholder model with no rows or columns; tabPopular replaces it with modelo.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                campoKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 115, 540, 250));

        btnNuevo.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnNuevo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/add1.png"))); // NOI18N
        btnNuevo.setText("F2 NUEVO");
        btnNuevo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnNuevoActionPerformed(evt);
            }
        });
        jPanel1.add(btnNuevo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 380, 125, 30));

        btnGuardar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(155, 380, 125, 30));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 380, 125, 30));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 560, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 430, Short.MAX_VALUE)
        );

        setSize(new java.awt.Dimension(576, 469));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnNuevoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnNuevoActionPerformed
        nuevo();
    }//GEN-LAST:event_btnNuevoActionPerformed

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        guardar();
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void campoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_campoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_campoKeyPressed

    /**
     * A double click loads the row into the fields, so GUARDAR modifies it.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        // Single clicks only select a row. A double-click on the row "3 / TALLER" puts 3 in the
        // code field and TALLER in the name, so the next GUARDAR updates id 3.
        if (evt.getClickCount() == 2 && tabla.getSelectedRow() >= 0) {
            int fila = tabla.getSelectedRow();
            // Column 0 is always the code because tabPopular turns off column reordering.
            txtCodigo.setText(tabla.getValueAt(fila, 0).toString());
            txt0.setText(tabla.getValueAt(fila, 1).toString());
            txt0.requestFocus();
        }
    }//GEN-LAST:event_tablaMouseClicked

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnNuevo;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txt0;
    // End of variables declaration//GEN-END:variables

    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    private int usuario = 0;

    private void tabPopular() {
        tabla.setModel(modelo);
        String[] col = {"CODIGO", "NOMBRE"};
        // Null data with two names gives an empty table with the CODIGO and NOMBRE headers. This
        // rebuilds the column model, so the widths can only be set after it.
        modelo.setDataVector((Object[][]) null, col);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(300);
        tabla.setRowHeight(20);
        tabla.getTableHeader().setReorderingAllowed(false);
    }

    private void buscar() {
        // Removes rows from last to first so the remaining indexes stay valid while rows are
        // deleted.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            // Rows come back ordered by name, and the table shows them in that order.
            DB.executeSQLQuery("select " + colId + ", " + colNombre + " from " + tablaBD + " order by " + colNombre);
            while (DB.resultset.next()) {
                // The id is shown as text; the code field and the update in guardar parse it back
                // to an int.
                String[] dat = {DB.resultset.getInt(colId) + "", ut.trim(DB.resultset.getString(colNombre))};
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, so every call closes the connection it opened.
            DB.desconecta();
        }
    }

    private void nuevo() {
        txtCodigo.setText("");
        txt0.setText("");
        txt0.requestFocus();
    }

    /**
     * With no code loaded it inserts a new row numbered after the highest one; otherwise it
     * modifies the loaded row. Texts are stored trimmed and upper-cased.
     */
    private void guardar() {
        // A blank name, including one of only spaces, is refused before any database access.
        if (txt0.getText().trim().length() == 0) {
            JOptionPane.showMessageDialog(this, "Ingrese nombre!");
            txt0.requestFocus();
            return;
        }
        String sql;
        if (txtCodigo.getText().trim().length() == 0) {
            // The new id is computed inside the same statement as the highest id plus one. An
            // empty table gives coalesce(null, 0) + 1 = 1, and a table whose top id is 7 gives 8.
            sql = "insert into " + tablaBD + " (" + colId + ", " + colNombre + ") values ((select coalesce(max(" + colId + "), 0) + 1 from " + tablaBD + "), ?)";
        } else {
            // The update binds the name as parameter 1 and the id as parameter 2, the same order
            // in which they are set below.
            sql = "update " + tablaBD + " set " + colNombre + " = ? where " + colId + " = ?";
        }
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            // The name is stored trimmed and upper-cased: " deposito a " becomes "DEPOSITO A".
            DB.stmt.setString(1, txt0.getText().trim().toUpperCase());
            // Only the update has a second parameter. This test repeats the emptiness check that
            // chose the statement, so the two always agree.
            if (txtCodigo.getText().trim().length() > 0) {
                DB.stmt.setInt(2, Integer.parseInt(txtCodigo.getText().trim()));
            }
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al guardar " + e);
            return;
        } finally {
            DB.desconecta();
        }
        // Runs only after a successful write; the hook decides whether to close or to refresh the
        // list and clear the fields.
        if (cerrarAlGuardar()) {
            dispose();
            return;
        }
        buscar();
        nuevo();
    }

    /**
     * true when the dialog closes after a save instead of listing again.
     */
    protected boolean cerrarAlGuardar() {
        // The default keeps the dialog open, so guardar lists again and clears the fields for the
        // next entry.
        return false;
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
    }

    /**
     * Uses doClick so a key press follows exactly the same path as a mouse click on the button.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F2) {
            btnNuevo.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }
}
