/*
 * Keeps a table of workers, each row holding an id, a name and an id number, through one dialog.
 * The constructors end in iniciar, which builds the widgets, binds modelo to the table and fills
 * it with buscar. A double click copies a row into the fields, and guardar then inserts or updates
 * depending on whether the code field is empty. Every database step opens the static DBHVN
 * connection, uses its statement or result set and closes it in finally. tablaBD names the table
 * in every SQL text, and conBorrado adds or drops the borrado column and its filter.
 */
package formularios.Chaperia;

import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import jdbc.DBHVN;

/**
 * Body-shop workers (funcionariochaperia): add, modify and delete. After each change the worker
 * combo of ListadoPagarChaperia is reloaded (recargar). The steering-wheel-change workers
 * (CambioVolante.FormAdministrarFuncionarioCvs) are the same dialog on their own table, which has
 * no delete.
 */
public class FormAdministrarFuncionario extends javax.swing.JDialog {

    /**
     * Name of the table that every query of this dialog reads and writes. It is joined into the
     * SQL text, not bound as a parameter, and is fixed once the constructor has run.
     */
    private final String tablaBD;
    /**
     * true when the table has the soft-delete column borrado: only live rows are listed and F8
     * BORRAR marks one.
     */
    private final boolean conBorrado;

    /**
     * Public entry for the body-shop table: fixed table name, soft delete on, and the same title
     * the generated code sets.
     */
    public FormAdministrarFuncionario(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        this.tablaBD = "funcionariochaperia";
        this.conBorrado = true;
        iniciar("FUNCIONARIOS DE CHAPERIA");
    }

    /**
     * For subclasses: they give their own title, table and whether that table has the borrado
     * column. The parent here is a Frame, while the public constructor takes a JDialog.
     */
    protected FormAdministrarFuncionario(java.awt.Frame parent, boolean modal, String titulo, String tablaBD, boolean conBorrado) {
        super(parent, modal);
        this.tablaBD = tablaBD;
        this.conBorrado = conBorrado;
        iniciar(titulo);
    }

    /**
     * Order matters: initComponents creates every widget the later steps touch, and tabPopular
     * must bind modelo and set its columns before buscar adds rows to it. nuevo runs last so the
     * dialog opens with empty fields and the cursor in the name field.
     */
    private void iniciar(String titulo) {
        initComponents();
        jLabel1.setText(titulo);
        if (!conBorrado) {
            // This only takes the button off the panel; botonGen also checks conBorrado, so F8
            // cannot reach it through doClick either.
            jPanel1.remove(btnBorrar);
        }
        tabPopular();
        buscar();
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
        jLabel4 = new javax.swing.JLabel();
        txt1 = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnNuevo = new javax.swing.JButton();
        btnGuardar = new javax.swing.JButton();
        btnBorrar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("FUNCIONARIOS DE CHAPERIA");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 560, 20));

        jLabel2.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel2.setText("CODIGO:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, 100, 20));
        // Read-only on purpose: only a double click fills it. guardar treats an empty code as a
        // new worker and a filled one as the id to update.
        txtCodigo.setEditable(false);
        jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 45, 80, -1));

        jLabel3.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel3.setText("NOMBRE:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 75, 100, 20));
        // Both text fields and the table share campoKeyPressed, so the function keys work wherever
        // the focus is.
        txt0.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                campoKeyPressed(evt);
            }
        });
        jPanel1.add(txt0, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 75, 300, -1));

        jLabel4.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel4.setText("CEDULA:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 105, 100, 20));
        txt1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                campoKeyPressed(evt);
            }
        });
        jPanel1.add(txt1, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 105, 120, -1));

        // This empty generated model is replaced by modelo in tabPopular.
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

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 145, 540, 250));

        btnNuevo.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnNuevo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/add1.png"))); // NOI18N
        btnNuevo.setText("F2 NUEVO");
        btnNuevo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnNuevoActionPerformed(evt);
            }
        });
        jPanel1.add(btnNuevo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 410, 125, 30));

        btnGuardar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(155, 410, 125, 30));

        btnBorrar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnBorrar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/delete1.png"))); // NOI18N
        btnBorrar.setText("F8 BORRAR");
        btnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBorrarActionPerformed(evt);
            }
        });
        jPanel1.add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 410, 125, 30));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(425, 410, 125, 30));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 560, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE)
        );

        setSize(new java.awt.Dimension(576, 499));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnNuevoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnNuevoActionPerformed
        nuevo();
    }//GEN-LAST:event_btnNuevoActionPerformed

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        guardar();
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBorrarActionPerformed
        borrar();
    }//GEN-LAST:event_btnBorrarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        // Same effect as closing the window, since the close operation is DISPOSE_ON_CLOSE.
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void campoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_campoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_campoKeyPressed

    /**
     * A double click loads the row into the fields, so GUARDAR modifies it.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        // Needs both a second click and a selected row, so a double click on empty space below the
        // rows does nothing. Columns 0, 1 and 2 follow the CODIGO, NOMBRE, CEDULA order set in
        // tabPopular. buscar stores them as strings, so toString returns the listed text
        // unchanged.
        if (evt.getClickCount() == 2 && tabla.getSelectedRow() >= 0) {
            int fila = tabla.getSelectedRow();
            txtCodigo.setText(tabla.getValueAt(fila, 0).toString());
            txt0.setText(tabla.getValueAt(fila, 1).toString());
            txt1.setText(tabla.getValueAt(fila, 2).toString());
            // The cursor goes to the name so the user can edit it and press F5.
            txt0.requestFocus();
        }
    }//GEN-LAST:event_tablaMouseClicked

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnNuevo;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txt0;
    private javax.swing.JTextField txt1;
    // End of variables declaration//GEN-END:variables

    private TableModel modelo = new TableModel();
    /**
     * Like modelo, it is set before the constructor body runs, so iniciar can already use both.
     * Here it trims the texts read from the database.
     */
    private utGen ut = new utGen();

    /**
     * Column indexes 0 to 2 must match the order of the arrays buscar adds. Reordering is turned
     * off so view column 0 stays the code, which the double click and borrar read through tabla.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] col = {"CODIGO", "NOMBRE", "CEDULA"};
        modelo.setDataVector((Object[][]) null, col);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(300);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(120);
        tabla.setRowHeight(20);
        tabla.getTableHeader().setReorderingAllowed(false);
    }

    private void buscar() {
        // Rows are removed from the last one back, so the indexes still to be removed do not
        // shift. With 3 rows it removes 2, then 1, then 0.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DBHVN.conecta();
            // With conBorrado, only rows with borrado = 0 are listed; without it, every row is.
            // Ordering by id puts a newly inserted worker, who gets the highest id, at the bottom.
            DBHVN.executeSQLQuery("select id, nombre, cedula from " + tablaBD + (conBorrado ? " where borrado = 0" : "") + " order by id");
            while (DBHVN.resultset.next()) {
                String[] dat = {DBHVN.resultset.getInt("id") + "", ut.trim(DBHVN.resultset.getString("nombre")), ut.trim(DBHVN.resultset.getString("cedula"))};
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            // A failure is only printed; the table keeps whatever rows were added before it.
            e.printStackTrace();
        } finally {
            DBHVN.desconecta();
        }
    }

    private void nuevo() {
        txtCodigo.setText("");
        txt0.setText("");
        txt1.setText("");
        txt0.requestFocus();
    }

    /**
     * With no code loaded it inserts a new row numbered after the highest one; otherwise it
     * modifies the loaded row. Texts are stored trimmed and upper-cased.
     */
    private void guardar() {
        // The name is required, but the id number may be left empty.
        if (txt0.getText().trim().length() == 0) {
            JOptionPane.showMessageDialog(this, "Ingrese nombre!");
            txt0.requestFocus();
            return;
        }
        String sql;
        // The new id is computed inside the same insert as max(id) + 1, and coalesce makes it 1 on
        // an empty table. With ids 1, 2 and 5 present, the new id is 6. The max runs over all
        // rows, including those marked borrado, so their ids are not handed out again. With
        // conBorrado, the row is stored with borrado 0 so buscar lists it.
        if (txtCodigo.getText().trim().length() == 0) {
            sql = "insert into " + tablaBD + " (id, nombre, cedula" + (conBorrado ? ", borrado" : "") + ") values ((select coalesce(max(id), 0) + 1 from "
                    + tablaBD + "), ?, ?" + (conBorrado ? ", 0" : "") + ")";
        } else {
            // The placeholders run in the order name, id number, id, so the same two setString
            // calls serve both the insert and the update.
            sql = "update " + tablaBD + " set nombre = ?, cedula = ? where id = ?";
        }
        try {
            DBHVN.conecta();
            DBHVN.executeSqlPs(sql);
            DBHVN.stmt.setString(1, txt0.getText().trim().toUpperCase());
            DBHVN.stmt.setString(2, txt1.getText().trim().toUpperCase());
            // Only the update has a third placeholder; the insert binds just two.
            if (txtCodigo.getText().trim().length() > 0) {
                // txtCodigo only ever holds the integer text of column 0, copied by the double
                // click.
                DBHVN.stmt.setInt(3, Integer.parseInt(txtCodigo.getText().trim()));
            }
            DBHVN.stmt.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al guardar " + e);
            return;
        } finally {
            DBHVN.desconecta();
        }
        // These run only after a successful write: first the list is refreshed, then the combo,
        // then the fields are cleared for the next entry.
        buscar();
        recargar();
        nuevo();
    }

    /**
     * Reloads the worker combo of the payment listing after a change.
     */
    protected void recargar() {
        // Protected so a subclass can override it. The call is static, so no listing instance is
        // passed in.
        ListadoPagarChaperia.cargarTrabajador(0);
    }

    /**
     * The value of a cell of the listed workers (code, name, id number).
     */
    protected Object valor(int fila, int columna) {
        // This reads modelo by model indexes, not tabla, so the current selection and view have no
        // effect on it.
        return modelo.getValueAt(fila, columna);
    }

    protected int filas() {
        // This is the number of rows loaded by the latest buscar.
        return modelo.getRowCount();
    }

    /**
     * Marks the selected row as deleted (borrado = 1); it stays in the table.
     */
    private void borrar() {
        // Precondition: a row must be selected. Unlike the double click, a single selection is
        // enough.
        if (tabla.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(this, "Seleccione una fila!");
            return;
        }
        // Any answer other than yes cancels, including closing the confirmation box.
        if (JOptionPane.showConfirmDialog(this, "¿Desea borrar?", "Confirmación", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        try {
            DBHVN.conecta();
            DBHVN.executeSqlPs("update " + tablaBD + " set borrado = 1 where id = ?");
            // The id comes from view column 0 of the selected row, which stays the code column
            // because reordering is off.
            DBHVN.stmt.setInt(1, Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString()));
            DBHVN.stmt.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DBHVN.desconecta();
        }
        // Here the combo is reloaded before the list, the reverse of guardar. After buscar the
        // marked row is gone from the list because of the borrado = 0 filter.
        recargar();
        buscar();
        nuevo();
    }

    /**
     * Each key is checked separately, and doClick fires the button's listener, so a key takes the
     * same path as a mouse click. F8 acts only when conBorrado is true.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F2) {
            btnNuevo.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (conBorrado && e.getKeyCode() == KeyEvent.VK_F8) {
            btnBorrar.doClick();
        }
        // Escape closes the dialog just as F11 does.
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }
}
