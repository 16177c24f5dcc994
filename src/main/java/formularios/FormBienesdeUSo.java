/*
 * Keeps a register of fixed assets in one dialog. The constructor builds the form, defines the
 * five table columns and calls buscar, which reloads every row not flagged as deleted and adds up
 * the amounts per currency into the label under the table. guardar inserts the typed asset and
 * eliminar flags the selected one; both finish by calling buscar, so the table and totals are
 * reread from the database after every change. Key presses in the table and text fields go through
 * botonGen, which turns F5, F8, F11 and Escape into clicks on the matching buttons.
 */
package formularios;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Date;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Fixed assets of the company (table bienesdeuso): lists them with the total of each currency,
 * adds the one typed (F5) and removes the selected one (F8, bu_borrado = 1).
 */
public class FormBienesdeUSo extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormBienesdeUSo(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        // The columns only exist after this call, so the width of column 2 (DESCRIPCION) can only
        // be set afterwards.
        modelo.setDataVector((Object[][]) null, new String[]{"NRO.", "FECHA", "DESCRIPCION", "MONEDA", "MONTO"});
        tabla.getColumnModel().getColumn(2).setPreferredWidth(350);
        // Defaults the date to today; if the user clears the chooser, getDate returns null and
        // guardar refuses to save.
        txtFecha.setDate(new Date());
        // First load of the list and totals, done once the table model and columns are ready.
        buscar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lblTotal = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        txtDescripcion = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        txtFecha = new com.toedter.calendar.JDateChooser();
        cmbMoneda = new javax.swing.JComboBox();
        jLabel3 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnEliminar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("BIENES DE USO");

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // One listener is shared by the table and both text fields, so the function keys work
        // wherever focus is among them; the date chooser and the currency combo do not get it.
        java.awt.event.KeyAdapter teclas = new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                botonGen(evt);
            }
        };
        // eliminar reads the id and description by column index (0 and 2), which only stays
        // correct while columns cannot be dragged into another order.
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addKeyListener(teclas);
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 740, 280));

        lblTotal.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jPanel1.add(lblTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 295, 740, 20));

        jLabel1.setText("DESCRIPCION");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 330, 90, 20));
        txtDescripcion.addKeyListener(teclas);
        jPanel1.add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 330, 400, -1));

        jLabel2.setText("FECHA");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 330, 50, 20));
        txtFecha.setDateFormatString("dd/MM/yyyy");
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 330, 120, -1));

        jLabel3.setText("MONTO");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 360, 90, 20));
        // The item's position plus one is the currency code that is stored: index 0 gives 1
        // (guaraníes) and index 1 gives 2 (dólares), matching the test for 1 in buscar.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANIES", "2 - DOLARES" }));
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 360, 130, -1));
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.addKeyListener(teclas);
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 360, 150, -1));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"))); // NOI18N
        btnGuardar.setText("F5: GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                guardar();
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 400, 150, 30));

        btnEliminar.setText("F8: ELIMINAR");
        btnEliminar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                eliminar();
            }
        });
        jPanel1.add(btnEliminar, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 400, 150, 30));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 400, 150, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(775, 480));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Backing model of tabla; buscar empties and refills it on each reload, and eliminar reads its
     * cells through the table.
     */
    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();
    /**
     * User number received through Login and written to bu_usuario on each insert; it stays 0 if
     * Login is never called.
     */
    private int usuario = 0;

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    private void buscar() {
        // Rows are removed from last to first so the indexes still to be removed stay valid as the
        // model shrinks.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        double totalGs = 0;
        double totalUs = 0;
        try {
            // Works through the shared DB connection and result set; desconecta runs in finally,
            // so it is called whether the loop finishes or throws.
            DB.conecta();
            DB.executeSQLQuery("select bu_id, bu_fecha, bu_descripcion, bu_moneda, bu_monto from bienesdeuso where bu_borrado = 0 order by bu_id");
            while (DB.resultset.next()) {
                String[] dat = new String[5];
                dat[0] = String.valueOf(DB.resultset.getInt("bu_id"));
                dat[1] = ut.trim(DB.resultset.getString("bu_fecha"));
                dat[2] = ut.trim(DB.resultset.getString("bu_descripcion"));
                // Any code other than 1 is shown as DOLARES and summed below into the dollar
                // total.
                dat[3] = DB.resultset.getInt("bu_moneda") == 1 ? "GUARANIES" : "DOLARES";
                dat[4] = ut.cambDecimal(DB.resultset.getDouble("bu_monto"));
                // For example, rows of 1000000 in currency 1 and 500 in currency 2 end with
                // totalGs 1000000 and totalUs 500.
                if (DB.resultset.getInt("bu_moneda") == 1) {
                    totalGs += DB.resultset.getDouble("bu_monto");
                } else {
                    totalUs += DB.resultset.getDouble("bu_monto");
                }
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar bienes de uso " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // Set after the try, so after a query error the label shows the sums of the rows read
        // before the failure.
        lblTotal.setText("TOTAL GUARANIES: " + ut.cambDecimal(totalGs) + "     TOTAL DOLARES: " + ut.cambDecimal(totalUs));
    }

    private void guardar() {
        // ut.cambNumero turns the typed text into a number; an entry it reads as zero or less, a
        // blank description or a null date stops the save with one message.
        double monto = ut.cambNumero(txtMonto.getText());
        if (txtDescripcion.getText().trim().length() == 0 || monto <= 0 || txtFecha.getDate() == null) {
            JOptionPane.showMessageDialog(this, "Ingrese descripcion, fecha y monto!");
            return;
        }
        String sql = "insert into bienesdeuso(bu_descripcion, bu_fecha, bu_moneda, bu_monto, bu_usuario, bu_borrado) values(?, ?, ?, ?, ?, 0)";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            // The description is trimmed and upper-cased; the date goes in as text from
            // ut.dataString, and buscar later reads bu_fecha back as a string.
            ps.setString(1, txtDescripcion.getText().trim().toUpperCase());
            ps.setString(2, ut.dataString(txtFecha.getDate()));
            // Combo index plus one, so the first item stores 1 and the second stores 2.
            ps.setInt(3, cmbMoneda.getSelectedIndex() + 1);
            ps.setDouble(4, monto);
            ps.setInt(5, usuario);
            ps.executeUpdate();
            // The fields are cleared only when the insert succeeded; the date and currency stay
            // selected for the next entry.
            txtDescripcion.setText("");
            txtMonto.setText("");
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al guardar " + e);
            e.printStackTrace();
        }
        // Runs after success and after failure, so the table is reloaded either way.
        buscar();
    }

    private void eliminar() {
        int fila = tabla.getSelectedRow();
        // Does nothing when no row is selected or when the answer is anything but yes; the
        // question shows the description from column 2.
        if (fila < 0 || JOptionPane.showConfirmDialog(this, "Desea eliminar " + tabla.getValueAt(fila, 2) + "?", "ELIMINAR",
                JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        // A soft delete: the row stays in bienesdeuso with bu_borrado = 1, and the bu_borrado = 0
        // filter in buscar hides it from then on.
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("update bienesdeuso set bu_borrado = 1 where bu_id = ?")) {
            // The id is parsed back from column 0, where buscar wrote bu_id as text.
            ps.setInt(1, Integer.parseInt(tabla.getValueAt(fila, 0).toString()));
            ps.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al eliminar " + e);
            e.printStackTrace();
        }
        buscar();
    }

    private void botonGen(KeyEvent e) {
        // doClick runs the same action listener as the mouse, so keys and buttons take one path;
        // each key is tested separately.
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnEliminar.doClick();
        }
        // Escape closes the dialog just like F11.
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnEliminar;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lblTotal;
    private javax.swing.JTable tabla;
    private com.toedter.calendar.JDateChooser txtFecha;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtMonto;
    // End of variables declaration//GEN-END:variables
}
