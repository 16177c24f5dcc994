/*
 * Provides a reusable search dialog. A subclass passes a title, a table width, column headers and
 * widths, a base SELECT that ends in a WHERE condition, the expression to match, the sort order
 * and which connection to use, and implements fila and pasar. When the dialog opens, on each key
 * release in the text field and on F3, buscar clears the table and reruns the query with one ilike
 * condition per word. Enter in the field moves focus to the table; Enter, F4 or a double click
 * there passes the selected row to pasar and closes the dialog. F11 or Escape closes it without
 * passing anything.
 */
package formularios.Repuestos;

import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jdbc.DB;
import jdbc.DBHVN;

/**
 * The search dialogs of one table (products, parts, stock, suppliers, workers): a text field whose
 * words must all appear in the searched columns, the rows found, and the chosen row handed to the
 * screen that opened the search. Each search passes its title, columns and query and says what a
 * row shows (fila) and where the chosen one goes (pasar).
 */
public abstract class Buscador extends javax.swing.JDialog {

    private final String[] columnas;
    private final int[] anchos;
    /**
     * SELECT ... WHERE first condition; one "and busqueda ilike ?" per word and "ORDER BY orden"
     * follow.
     */
    private final String sql;
    /**
     * The SQL expression that each word is matched against with ilike, so the match ignores case.
     */
    private final String busqueda;
    /**
     * The text placed after ORDER BY.
     */
    private final String orden;
    /**
     * true when the table is read on the DBHVN connection instead of DB.
     */
    private final boolean hvn;
    /**
     * How much narrower than the wide search (table 740) this one is laid out.
     */
    private final int menos;

    /**
     * ancho is the width of the table: 740 for the wide searches, 580 for the narrow ones; the
     * other widgets are placed from it.
     */
    protected Buscador(java.awt.Frame parent, boolean modal, String titulo, int ancho, String[] columnas, int[] anchos,
            String sql, String busqueda, String orden, boolean hvn) {
        super(parent, modal);
        this.columnas = columnas;
        this.anchos = anchos;
        this.sql = sql;
        this.busqueda = busqueda;
        this.orden = orden;
        this.hvn = hvn;
        // Example: ancho 580 gives menos 160. The search field is then 270 wide, the F3 button
        // sits at x 460, the table is 580 wide, the lower buttons sit at x 140 and 310, and the
        // dialog is 616 wide. Ancho 740 gives 0, which keeps the designed layout.
        this.menos = 740 - ancho;
        // initComponents reads menos for its sizes, so the fields must be set first; tabPopular
        // then needs the table that initComponents creates.
        initComponents();
        jLabel1.setText(titulo);
        tabPopular();
    }

    /**
     * Same as the Frame constructor, for searches opened from another dialog.
     */
    protected Buscador(java.awt.Dialog parent, boolean modal, String titulo, int ancho, String[] columnas, int[] anchos,
            String sql, String busqueda, String orden, boolean hvn) {
        super(parent, modal);
        this.columnas = columnas;
        this.anchos = anchos;
        this.sql = sql;
        this.busqueda = busqueda;
        this.orden = orden;
        this.hvn = hvn;
        this.menos = 740 - ancho;
        initComponents();
        jLabel1.setText(titulo);
        tabPopular();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnRecuperar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 160, 23));

        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        jPanel1.add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 11, 430 - menos, -1));

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        btnBuscar.setText("F3: BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(620 - menos, 10, 120, -1));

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
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 43, 740 - menos, 330));

        btnRecuperar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_ingresar.png"))); // NOI18N
        btnRecuperar.setText("F4: RECUPERAR");
        btnRecuperar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnRecuperarActionPerformed(evt);
            }
        });
        jPanel1.add(btnRecuperar, new org.netbeans.lib.awtextra.AbsoluteConstraints(220 - menos / 2, 390, 150, 30));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(390 - menos / 2, 390, 130, 30));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 760 - menos, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 439, Short.MAX_VALUE)
        );

        setSize(new java.awt.Dimension(776 - menos, 478));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    /**
     * The list is searched again on every key release.
     */
    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyReleased
        buscar();
    }//GEN-LAST:event_txtBuscarKeyReleased

    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyPressed
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter does not search; it only moves focus to the table, so a row can be picked with
            // the arrows and taken with a second Enter.
            tabla.requestFocus();
        }
    }//GEN-LAST:event_txtBuscarKeyPressed

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter on the table takes the selected row, like F4.
            btnRecuperar.doClick();
        }
    }//GEN-LAST:event_tablaKeyPressed

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        // A single click only selects a row; two clicks act like F4.
        if (evt.getClickCount() == 2) {
            btnRecuperar.doClick();
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void btnRecuperarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnRecuperarActionPerformed
        recuperar();
    }//GEN-LAST:event_btnRecuperarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // Shows the first results as soon as the dialog opens. With an empty field, every row the
        // base query returns whose search expression is not null is listed.
        buscar();
    }//GEN-LAST:event_formWindowOpened

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnRecuperar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
    // End of variables declaration//GEN-END:variables

    private TableModel modelo = new TableModel();
    protected utGen ut = new utGen();

    private void tabPopular() {
        // Replaces the empty designer model with the TableModel that buscar fills.
        tabla.setModel(modelo);
        // Null data sets the headers with no rows. anchos must not have more entries than
        // columnas, or getColumn fails for the extra index.
        modelo.setDataVector((Object[][]) null, columnas);
        for (int i = 0; i < anchos.length; i++) {
            tabla.getColumnModel().getColumn(i).setPreferredWidth(anchos[i]);
        }
        tabla.setRowHeight(20);
        tabla.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Every space-separated word of the search text must appear in the searched columns.
     */
    private void buscar() {
        // Removes rows from the last one down, so the indices still to be removed do not shift.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        String sql = this.sql;
        // Example: "filtro aceite" gives two words. An empty field gives one empty word, whose
        // pattern %% matches any non-null value; two spaces in a row also produce an empty word.
        String[] palabras = txtBuscar.getText().trim().split(" ");
        for (String palabra : palabras) {
            sql += " and " + busqueda + " ilike ?";
        }
        // Example with two words: base + " and busqueda ilike ? and busqueda ilike ? ORDER BY
        // orden". Every word must match somewhere in the expression, in any order.
        sql += " ORDER BY " + orden;
        try {
            PreparedStatement stmt;
            // Both connection classes are used the same way: conecta, prepare into the shared
            // stmt, read, then desconecta in finally.
            if (hvn) {
                DBHVN.conecta();
                DBHVN.executeSqlPs(sql);
                stmt = DBHVN.stmt;
            } else {
                DB.conecta();
                DB.executeSqlPs(sql);
                stmt = DB.stmt;
            }
            for (int p = 0; p < palabras.length; p++) {
                // Parameters are 1-based; word p becomes %word%, a substring match anywhere in the
                // searched expression.
                stmt.setString(p + 1, "%" + palabras[p] + "%");
            }
            ResultSet rs = stmt.executeQuery();
            if (hvn) {
                DBHVN.resultset = rs;
            } else {
                DB.resultset = rs;
            }
            // Each result row becomes one table row through the subclass's fila.
            while (rs.next()) {
                modelo.addRow(fila(rs));
            }
        } catch (Exception e) {
            // Errors are only printed. The table then stays empty or keeps the rows read before
            // the failure, and desconecta in finally still runs.
            e.printStackTrace();
        } finally {
            if (hvn) {
                DBHVN.desconecta();
            } else {
                DB.desconecta();
            }
        }
    }

    /**
     * The table row of the current result row.
     */
    protected abstract String[] fila(ResultSet rs) throws SQLException;

    /**
     * Hands the chosen table row to the screen that opened the search.
     */
    protected abstract void pasar(int fila);

    /**
     * The text of a cell of the table.
     */
    protected String valor(int fila, int columna) {
        // Row and column are view indices of the table, the same kind that recuperar passes to
        // pasar.
        return tabla.getValueAt(fila, columna).toString();
    }

    private void recuperar() {
        // Does nothing when there are no rows or no selection, so pasar only receives a selected
        // row index.
        if (modelo.getRowCount() > 0 && tabla.getSelectedRow() >= 0) {
            pasar(tabla.getSelectedRow());
            dispose();
        }
    }

    /**
     * Both the search field and the table route their keys here, so the shortcuts work wherever
     * the focus is: F3 searches, F4 takes the selected row, F11 or Escape closes.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnBuscar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnRecuperar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }
}
