/*
 * Maintains the third-party company rows of table empresa (emp_tercero 1). buscar fills the table
 * with their emp_cod and eight text columns, a click copies the selected row into the eight fields
 * through cargar, and guardar writes the fields back. The field codigo ties these together: cargar
 * sets it from the row, limpiar resets it to 0, and guardar updates when it is positive and
 * inserts otherwise. ETIQUETAS and COLUMNAS are parallel, so index i is both the label and the
 * column of txtCampos[i] and of table column i + 1.
 */
package formularios;

import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Owners of the third-party companies (empresa rows with emp_tercero = 1) named in the contracts:
 * company, owner with cedula and RUC, and the seller with RUC, nationality and marital status.
 * Clicking a row loads it for changing; with no row loaded, saving adds a new company.
 */
public class FormPropietario extends javax.swing.JDialog {

    /**
     * Both arrays must keep the same length and order; the insert in guardar hard-codes eight
     * placeholders for them.
     */
    private static final String[] ETIQUETAS = {"EMPRESA", "PROPIETARIO", "C.I. PROPIETARIO", "RUC PROPIETARIO",
        "VENDEDOR", "RUC VENDEDOR", "NACIONALIDAD VEND.", "ESTADO CIVIL VEND."};
    private static final String[] COLUMNAS = {"emp_empresa", "emp_propietario", "emp_cedula", "emp_rucpropietario",
        "emp_vendedornombre", "emp_vendedorruc", "emp_vendedornacionalidad", "emp_vendedorestadocivil"};

    public FormPropietario(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Column 0 of the table is the code, so the header gets one more entry than the labels.
        String[] col = new String[COLUMNAS.length + 1];
        col[0] = "NRO.";
        System.arraycopy(ETIQUETAS, 0, col, 1, ETIQUETAS.length);
        tabla.setModel(modelo);
        modelo.setDataVector((Object[][]) null, col);
        buscar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        txtCampos = new javax.swing.JTextField[COLUMNAS.length];
        btnNuevo = new javax.swing.JButton();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PROPIETARIOS");

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                cargar();
            }
        });
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 860, 200));

        java.awt.event.KeyAdapter teclas = new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                botonGen(evt);
            }
        };
        for (int i = 0; i < COLUMNAS.length; i++) {
            javax.swing.JLabel etiqueta = new javax.swing.JLabel(ETIQUETAS[i]);
            // Fields go in two columns of four: indexes 0 to 3 at x 10, 4 to 7 at x 450, and i % 4
            // picks the row, so i 5 lands at x 450, y 255. A ninth field would put i 8 at x 450, y
            // 225, on top of field 4.
            int x = i < 4 ? 10 : 450;
            int y = 225 + (i % 4) * 30;
            jPanel1.add(etiqueta, new org.netbeans.lib.awtextra.AbsoluteConstraints(x, y, 130, 20));
            txtCampos[i] = new javax.swing.JTextField();
            txtCampos[i].addKeyListener(teclas);
            jPanel1.add(txtCampos[i], new org.netbeans.lib.awtextra.AbsoluteConstraints(x + 135, y, 280, -1));
        }

        btnNuevo.setText("F2: NUEVO");
        btnNuevo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                limpiar();
            }
        });
        jPanel1.add(btnNuevo, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 355, 150, 30));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"))); // NOI18N
        btnGuardar.setText("F5: GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                guardar();
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 355, 150, 30));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 355, 150, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(895, 435));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();
    /**
     * emp_cod of the company loaded for changing, 0 for a new one.
     */
    private int codigo = 0;

    private void buscar() {
        // Rows are removed from the last down so the indexes still to remove do not shift.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            DB.executeSQLQuery("select emp_cod, " + String.join(", ", COLUMNAS) + " from empresa where emp_tercero = 1 order by emp_cod");
            while (DB.resultset.next()) {
                String[] dat = new String[COLUMNAS.length + 1];
                dat[0] = String.valueOf(DB.resultset.getInt("emp_cod"));
                for (int i = 0; i < COLUMNAS.length; i++) {
                    dat[i + 1] = ut.trim(DB.resultset.getString(COLUMNAS[i]));
                }
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar propietarios " + e);
            e.printStackTrace();
        } finally {
            // DB.desconecta is in finally so it also runs after an error, and the table then keeps
            // the rows read before it.
            DB.desconecta();
        }
    }

    private void cargar() {
        int fila = tabla.getSelectedRow();
        // getSelectedRow gives -1 when no row is selected, and then nothing is loaded.
        if (fila < 0) {
            return;
        }
        // The code in column 0 becomes codigo, so the next save updates this company instead of
        // inserting one.
        codigo = Integer.parseInt(tabla.getValueAt(fila, 0).toString());
        for (int i = 0; i < COLUMNAS.length; i++) {
            txtCampos[i].setText(tabla.getValueAt(fila, i + 1).toString());
        }
    }

    private void limpiar() {
        // Resetting codigo to 0 is what makes the next guardar an insert.
        codigo = 0;
        for (javax.swing.JTextField campo : txtCampos) {
            campo.setText("");
        }
        tabla.clearSelection();
    }

    private void guardar() {
        // Only company and owner are required; the other six may be blank and are saved as empty
        // strings.
        if (txtCampos[0].getText().trim().length() == 0 || txtCampos[1].getText().trim().length() == 0) {
            JOptionPane.showMessageDialog(this, "Ingrese empresa y propietario!");
            return;
        }
        String sql;
        if (codigo > 0) {
            // String.join puts '=?, ' between the names and the final '=?' closes the list, giving
            // emp_empresa=?, emp_propietario=?, … emp_vendedorestadocivil=?; emp_cod is then
            // parameter 9.
            sql = "update empresa set " + String.join("=?, ", COLUMNAS) + "=? where emp_cod=?";
        } else {
            // emp_tercero is fixed at 1 so the new row shows in buscar, and emp_cod is the current
            // highest plus one: with a top code of 12 the new row gets 13, and with an empty table
            // it gets 1.
            sql = "insert into empresa(" + String.join(", ", COLUMNAS) + ", emp_tercero, emp_cod) values(?, ?, ?, ?, ?, ?, ?, ?, 1, "
                    + "(select coalesce(max(emp_cod), 0) + 1 from empresa))";
        }
        // The save uses its own connection from Conexion.conectar; try-with-resources closes the
        // statement and the connection, also on error.
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < COLUMNAS.length; i++) {
                // Every value is trimmed and upper-cased before it is stored, so a row loaded and
                // saved back comes out in capitals.
                ps.setString(i + 1, txtCampos[i].getText().trim().toUpperCase());
            }
            if (codigo > 0) {
                // Only an update has the ninth placeholder, for emp_cod.
                ps.setInt(COLUMNAS.length + 1, codigo);
            }
            ps.executeUpdate();
            JOptionPane.showMessageDialog(this, "Guardado!");
            // After a save the fields are cleared and codigo reset, then the list is read again to
            // show the change; on an error nothing is cleared, so the entry stays for another try.
            limpiar();
            buscar();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al guardar propietario " + e);
            e.printStackTrace();
        }
    }

    private void botonGen(KeyEvent e) {
        // Bound to each of the eight fields, so F2, F5, F11 and Escape work only while a field has
        // focus.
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

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnNuevo;
    private javax.swing.JButton btnSalir;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField[] txtCampos;
    // End of variables declaration//GEN-END:variables
}
