/*
 * Lists pending bank payments in an eleven-column table and lets the user approve or reject the
 * selected one. buscar reloads the whole table through the shared DB statement and result set.
 * cambiarEstado writes the new state over its own connection and then calls buscar, so a decided
 * payment drops out of the list. Function keys reach the buttons through botonGen, so keyboard and
 * mouse run the same action listeners.
 */
package View;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Bank payments waiting for approval (pagobanco with pb_estado 0), filtered by client. F5 approves
 * the selected one (pb_estado 1) and F8 rejects it (pb_estado 2).
 */
public class FormConsultaPagobanco2 extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormConsultaPagobanco2(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Headers are set with setDataVector on an empty model, so the widths are set after it.
        // The indexes 0 to 10 must match the eleven headers and the eleven cells buscar builds.
        tabla.setModel(modelo);
        modelo.setDataVector((Object[][]) null, new String[]{"NRO.", "FECHA", "NRO. CRED.", "CLIENTE", "BANCO", "MONEDA", "MONTO", "FECHA DEP.", "COMPROBANTE", "OBSERVACION", "USUARIO"});
        tabla.getColumnModel().getColumn(0).setPreferredWidth(50);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(240);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(140);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(7).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(8).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(9).setPreferredWidth(160);
        tabla.getColumnModel().getColumn(10).setPreferredWidth(80);
        // The list loads as soon as the dialog is built, without waiting for a search.
        buscar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lblTotal = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();
        btnBuscar = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        txtFiltro = new javax.swing.JTextField();
        btnAprobar = new javax.swing.JButton();
        btnRechazar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("APROBACION DE PAGOS POR BANCO");

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // One listener serves both the filter field and the table, so F3, F5, F8, F11 and Escape
        // work from either.
        java.awt.event.KeyAdapter teclas = new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                botonGen(evt);
            }
        };
        jLabel2.setText("CLIENTE");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 12, -1, -1));
        txtFiltro.addKeyListener(teclas);
        // A second listener on the filter field makes Enter run the search too.
        txtFiltro.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    btnBuscar.doClick();
                }
            }
        });
        jPanel1.add(txtFiltro, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 10, 200, -1));

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        btnBuscar.setText("F3: BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buscar();
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1050, 8, 130, -1));

        // Column reordering is off because cambiarEstado reads the payment number from view column
        // 0; a dragged column would make it parse another value.
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addKeyListener(teclas);
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 1170, 400));

        lblTotal.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jPanel1.add(lblTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 455, 700, 25));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(1050, 455, 130, 30));

        btnAprobar.setText("F5: APROBAR");
        btnAprobar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aprobar();
            }
        });
        jPanel1.add(btnAprobar, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 455, 150, 30));

        btnRechazar.setText("F8: RECHAZAR");
        btnRechazar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rechazar();
            }
        });
        jPanel1.add(btnRechazar, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 455, 150, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(1205, 535));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();
    private int usuario = 0;

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    private void buscar() {
        // Rows are removed from the last to the first so each index stays valid while the model
        // shrinks.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // The text is wrapped in % so it can match anywhere: gomez becomes %gomez%, and an empty
        // field gives %%, which matches every pending payment.
        String filtro = "%" + txtFiltro.getText().trim() + "%";
        // Client cedulas are trimmed on both sides of the join so values that differ only in
        // surrounding spaces still match. Only undeleted payments in state 0 are listed, and the
        // same pattern is tested on the cedula and on name plus surname.
        String sql = "select pb_id, pb_fecha, pb_credito, pb_cliente, cli_nombre, cli_apelli, ban_descripcion, pb_moneda, pb_monto, pb_fechadeposito, "
                + "pb_comprobante, pb_observacion, us_login from pagobanco "
                + "left join clientes on trim(cli_cedula) = trim(pb_cliente) left join banco on ban_nro = pb_banco left join usuario on us_nro = pb_usuario "
                + "where pb_borrado = 0 and pb_estado = 0 and (pb_cliente ilike ? or coalesce(cli_nombre, '')||' '||coalesce(cli_apelli, '') ilike ?) order by pb_id";
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, filtro);
            DB.stmt.setString(2, filtro);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                String[] dat = new String[11];
                dat[0] = String.valueOf(DB.resultset.getInt("pb_id"));
                dat[1] = ut.trim(DB.resultset.getString("pb_fecha"));
                // getInt gives 0 when pb_credito is null.
                dat[2] = String.valueOf(DB.resultset.getInt("pb_credito"));
                dat[3] = ut.trim(DB.resultset.getString("pb_cliente")) + " - " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli"));
                dat[4] = ut.trim(DB.resultset.getString("ban_descripcion"));
                dat[5] = DB.resultset.getInt("pb_moneda") == 1 ? "GUARANIES" : "DOLARES";
                dat[6] = ut.cambDecimal(DB.resultset.getDouble("pb_monto"));
                dat[7] = ut.trim(DB.resultset.getString("pb_fechadeposito"));
                dat[8] = ut.trim(DB.resultset.getString("pb_comprobante"));
                dat[9] = ut.trim(DB.resultset.getString("pb_observacion"));
                dat[10] = ut.trim(DB.resultset.getString("us_login"));
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar " + e);
            e.printStackTrace();
        } finally {
            // desconecta runs in finally, after an error as well.
            DB.desconecta();
        }
        // The count is taken after the load, so after an error it shows only the rows read before
        // it.
        lblTotal.setText("CANTIDAD: " + modelo.getRowCount());
    }

    private void aprobar() {
        cambiarEstado(1, "APROBAR");
    }

    private void rechazar() {
        cambiarEstado(2, "RECHAZAR");
    }

    private void cambiarEstado(int estado, String accion) {
        // With no row selected the index is -1 and nothing happens; no message is shown.
        int fila = tabla.getSelectedRow();
        if (fila < 0) {
            return;
        }
        // Nothing changes unless the user answers yes; closing the confirmation dialog also counts
        // as no.
        if (JOptionPane.showConfirmDialog(this, "Desea " + accion + " el pago nro. " + tabla.getValueAt(fila, 0) + "?", accion,
                JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        // try-with-resources closes the statement and then the connection, whether the update
        // works or fails.
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("update pagobanco set pb_estado = ? where pb_id = ?")) {
            ps.setInt(1, estado);
            // The payment number is parsed back from the text of column 0, which buscar filled
            // from pb_id.
            ps.setInt(2, Integer.parseInt(tabla.getValueAt(fila, 0).toString()));
            ps.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al actualizar el pago " + e);
            e.printStackTrace();
        }
        // Reloading runs even after a failed update. A payment now in state 1 or 2 no longer
        // passes pb_estado = 0 and leaves the list.
        buscar();
    }

    private void botonGen(KeyEvent e) {
        // The checks are separate ifs on one key code, so at most one matches. doClick runs the
        // button's action listener as a mouse click would, and F11 and Escape both close the
        // dialog.
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnBuscar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnAprobar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnRechazar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAprobar;
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnRechazar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lblTotal;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtFiltro;
    // End of variables declaration//GEN-END:variables
}
