/*
 * Lists one user's cash movements for today and lets that user close the cash. Login must set the
 * user before the window opens, because the windowOpened listener then runs buscar, which reloads
 * the table and recomputes saldoGs and saldoUs. cerrarCaja reads those two balances, writes
 * closing movements through DAOIngresoEgreso and runs buscar again so the table and labels show
 * the result. Each query goes through the static DB connection, opened and closed around it.
 */
package formularios;

import Controler.DAOIngresoEgreso;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Cash count and closing of the day: today's cash movements (ingresoegreso) of the user with the
 * balance of each currency. Closing the cash (F5) takes each positive balance out with a closing
 * movement (ie_cierrecaja = 1), which leaves the box at zero.
 */
public class FormArqueoDG extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormArqueoDG(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // The model and its seven headers are set only after initComponents has created tabla.
        // Only DESCRIPCION, column index 3, gets a wider width.
        tabla.setModel(modelo);
        modelo.setDataVector((Object[][]) null, new String[]{"HORA", "ORIGEN", "NRO. OPER.", "DESCRIPCION", "MONEDA", "INGRESO", "EGRESO"});
        tabla.getColumnModel().getColumn(3).setPreferredWidth(330);
        // Loading waits for windowOpened rather than running in the constructor, so a Login call
        // made after construction but before showing is used by the query.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                buscar();
            }
        });
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        lblFecha = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        lblGuaranies = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        lblDolares = new javax.swing.JLabel();
        btnCerrar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ARQUEO Y CIERRE DE CAJA");

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lblFecha.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jPanel1.add(lblFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 400, 20));

        tabla.getTableHeader().setReorderingAllowed(false);
        // The shortcuts work only while the table has focus, since it is the only component given
        // a key listener.
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                botonGen(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 860, 330));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel1.setText("SALDO GUARANIES:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 385, 140, 20));
        lblGuaranies.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jPanel1.add(lblGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 385, 150, 20));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel2.setText("SALDO DOLARES:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 410, 140, 20));
        lblDolares.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jPanel1.add(lblDolares, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 410, 150, 20));

        btnCerrar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"))); // NOI18N
        btnCerrar.setText("F5: CERRAR CAJA");
        btnCerrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cerrarCaja();
            }
        });
        jPanel1.add(btnCerrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 395, 150, 30));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 395, 150, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(895, 480));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();
    /**
     * Stays 0 until Login runs, and the query then filters by ie_usuario = 0.
     */
    private int usuario = 0;
    /**
     * saldoGs and saldoUs are the net of today's rows per currency. Each buscar rebuilds them and
     * cerrarCaja reads them.
     */
    private double saldoGs = 0;
    private double saldoUs = 0;

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Only the user id is kept; the login flag and the UsuarioVO are not stored.
        this.usuario = usuario;
    }

    private void buscar() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // Balances restart at zero so a repeated search, such as the one after a closing, does not
        // add onto the previous totals.
        saldoGs = 0;
        saldoUs = 0;
        lblFecha.setText("FECHA: " + ut.fechaActual());
        // Both the stored ie_fecha and today's date from ut.fechaActual are parsed with to_date in
        // dd/mm/yyyy and compared as dates. Rows come back in hour order.
        String sql = "select ie_hora, ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito from ingresoegreso "
                + "where ie_borrado = 0 and ie_usuario = ? and to_date(ie_fecha, 'dd/mm/yyyy') = to_date(?, 'dd/mm/yyyy') order by ie_hora";
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            DB.stmt.setInt(1, usuario);
            DB.stmt.setString(2, ut.fechaActual());
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                // ie_debito is shown as INGRESO and ie_credito as EGRESO, so neto is money in
                // minus money out. A row with 100000 in adds 100000; a later row with 30000 out
                // takes 30000, leaving 70000.
                double neto = DB.resultset.getDouble("ie_debito") - DB.resultset.getDouble("ie_credito");
                String[] dat = new String[7];
                dat[0] = ut.trim(DB.resultset.getString("ie_hora"));
                dat[1] = ut.trim(DB.resultset.getString("ie_origen"));
                dat[2] = String.valueOf(DB.resultset.getInt("ie_codoperacion"));
                dat[3] = ut.trim(DB.resultset.getString("ie_descripcion"));
                dat[4] = DB.resultset.getInt("ie_moneda") == 1 ? "GUARANIES" : "DOLARES";
                dat[5] = ut.cambDecimal(DB.resultset.getDouble("ie_debito"));
                dat[6] = ut.cambDecimal(DB.resultset.getDouble("ie_credito"));
                // Only moneda 1 counts as guaranies; any other value goes to the dollar balance.
                if (DB.resultset.getInt("ie_moneda") == 1) {
                    saldoGs += neto;
                } else {
                    saldoUs += neto;
                }
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar movimientos de caja " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // The labels are set after the finally block, so after an error they show the sums of the
        // rows read before it.
        lblGuaranies.setText(ut.cambDecimal(saldoGs));
        lblDolares.setText(ut.cambDecimal(saldoUs));
    }

    private void cerrarCaja() {
        // Nothing is written unless at least one balance is above zero.
        if (saldoGs <= 0 && saldoUs <= 0) {
            JOptionPane.showMessageDialog(this, "No hay saldo en caja para cerrar!");
            return;
        }
        if (JOptionPane.showConfirmDialog(this, "Desea cerrar la caja del dia?", "CIERRE DE CAJA", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        // Each currency is closed on its own and only when positive. With 50000 guaranies and -20
        // dollars, only a guaranies movement of 50000 is written, and the dollar balance is left
        // as it is.
        if (saldoGs > 0) {
            DAOIngresoEgreso.insertarConFechaCierre("CIERRE", 0, "CIERRE DE CAJA " + ut.fechaActual(), 1, 0, saldoGs, usuario, ut.fechaActual());
        }
        if (saldoUs > 0) {
            // Same call as the guaranies one, differing only in moneda 2 and the dollar balance
            // passed.
            DAOIngresoEgreso.insertarConFechaCierre("CIERRE", 0, "CIERRE DE CAJA " + ut.fechaActual(), 2, 0, saldoUs, usuario, ut.fechaActual());
        }
        // Re-reading after the inserts puts the closing rows in the table and recomputes both
        // balances from the database, not from the values just written.
        buscar();
    }

    private void botonGen(KeyEvent e) {
        // F5 closes the cash and F11 or Escape leaves, each by clicking its button so the button's
        // listener runs.
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnCerrar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnCerrar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel lblDolares;
    private javax.swing.JLabel lblFecha;
    private javax.swing.JLabel lblGuaranies;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    // End of variables declaration//GEN-END:variables
}
