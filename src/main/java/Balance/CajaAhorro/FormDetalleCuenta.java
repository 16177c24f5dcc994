/*
 * Read-only dialog that shows one savings account's header data and a grid of its movements. The
 * constructor builds the widgets, attaches the shared static model and sizes the seven columns.
 * The static buscar then clears that model, fills the header fields and reloads the rows with two
 * queries that run one after the other through the static DB helper. Because the text fields and
 * the model are static, buscar writes into whichever instance was built last, so it must not run
 * before any instance exists. The user id received through Login is kept on the instance.
 */
package Balance.CajaAhorro;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import javax.swing.JTable;

import jdbc.DB;

/**
 * Detail of one savings account (cuenta_cajadeahorro): its client and balances, and its movements
 * (caja_ahorro rows of cah_codigocuenta) in the state the listing shows (0 active, 1 cashed out).
 * FormListadoCajaDeAhorros fills it through the static buscar before showing it, so the fields are
 * static and belong to the last dialog built.
 */
public class FormDetalleCuenta extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Created once when the class loads and shared by every instance; each constructor sets its
     * columns again with setDataVector.
     */
    private static TableModel modelo = new TableModel();
    /**
     * Static because the static buscar needs it; cambDecimal turns the balance and amount doubles
     * into display text.
     */
    private static utGen ut = new utGen();
    private int usuario = 0;

    /**
     * Order matters: initComponents must create tabla and the static text fields before the model
     * is attached, and the model needs its seven columns before getColumn(0) to getColumn(6) can
     * be called.
     */
    public FormDetalleCuenta(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        modelo.setDataVector(null, new String[]{"NRO", "FECHA", "HORA", "MONEDA", "MONTO", "DEPOSITO", "OBSERVACION"});
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // The preferred widths add up to 60+80+70+90+110+110+330 = 850 pixels. With auto-resize
        // off, the table keeps that width inside the 830-pixel scroll pane, so a horizontal scroll
        // bar appears.
        tabla.getColumnModel().getColumn(0).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(110);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(110);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(330);
        // Columns cannot be dragged, so the grid always reads NRO to OBSERVACION from left to
        // right, in the order buscar adds the values.
        tabla.getTableHeader().setReorderingAllowed(false);
        // A null argument centers the dialog on the screen.
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        txtCuenta = new javax.swing.JTextField();
        txtCliente = new javax.swing.JTextField();
        txtSaldoGs = new javax.swing.JTextField();
        txtSaldoUs = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();

        // Closing with the window button disposes the dialog just as SALIR does; the static fields
        // still point at this dialog's widgets until another instance is built.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("DETALLE DE CUENTA - CAJA DE AHORRO");
        // AbsoluteLayout places each widget at a fixed x, y, width and height in pixels, and a
        // height of -1 means the preferred height.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setText("CUENTA:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 70, 20));

        // The header fields are not editable, so only buscar writes them.
        txtCuenta.setEditable(false);
        getContentPane().add(txtCuenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 20, 80, -1));

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel2.setText("CLIENTE:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 20, 60, 20));

        txtCliente.setEditable(false);
        getContentPane().add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 20, 600, -1));

        jLabel3.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel3.setText("SALDO GS:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 70, 20));

        txtSaldoGs.setEditable(false);
        txtSaldoGs.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtSaldoGs, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 50, 150, -1));

        jLabel4.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel4.setText("SALDO US:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 50, 70, 20));

        txtSaldoUs.setEditable(false);
        txtSaldoUs.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtSaldoUs, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 50, 150, -1));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 85, 830, 330));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 425, 120, -1));

        setSize(new java.awt.Dimension(890, 505));
    }// </editor-fold>//GEN-END:initComponents

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Loads the account (ccj_id = codigo) and its movements not deleted with cah_estado = estado,
     * oldest first. cah_moneda 1 is guaranies, 2 dollars.
     */
    public static void buscar(String codigo, int estado) {
        // Rows are removed from last to first so each removeRow index stays valid while the model
        // shrinks; this clears the previous search's rows before anything can fail.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // codigo may carry surrounding spaces. If the trimmed text is not an integer,
        // NumberFormatException leaves buscar before the connection opens, and the grid is already
        // empty.
        int cuenta = Integer.parseInt(codigo.trim());
        txtCuenta.setText(cuenta + "");
        try {
            // DB is a shared static helper: executeSqlPs leaves the prepared statement in DB.stmt,
            // and results go into DB.resultset. Each query's parameters must be set after its own
            // executeSqlPs and before the next call replaces the statement.
            DB.conecta();
            // The left join keeps the account when no client matches its ccj_cliente. The name
            // part is then null, coalesce turns it into an empty string, and the field shows only
            // the id followed by ' - ', e.g. '1234 - '.
            DB.executeSqlPs("select ccj_cliente || ' - ' || coalesce(trim(cli_nombre) || ' ' || trim(cli_apelli), '') as cliente,"
                    + " ccj_saldoguaranies, ccj_saldodolares from cuenta_cajadeahorro"
                    + " left join clientes on ccj_cliente = cli_cedula where ccj_id = ?");
            DB.stmt.setInt(1, cuenta);
            DB.resultset = DB.stmt.executeQuery();
            // At most one row is read. When no account has this id, the three header fields keep
            // their previous text, and the movement query still runs.
            if (DB.resultset.next()) {
                txtCliente.setText(DB.resultset.getString("cliente"));
                txtSaldoGs.setText(ut.cambDecimal(DB.resultset.getDouble("ccj_saldoguaranies")));
                txtSaldoUs.setText(ut.cambDecimal(DB.resultset.getDouble("ccj_saldodolares")));
            }
            DB.executeSqlPs("select cah_codigo, cah_fecha, cah_hora, cah_moneda, cah_monto, cah_deposito, cah_observacion"
                    + " from caja_ahorro where cah_codigocuenta = ? and cah_estado = ? and cah_borrado = 0 order by cah_codigo");
            // Both parameters go on the new DB.stmt; the account is the parsed int, not the raw
            // codigo string.
            DB.stmt.setInt(1, cuenta);
            DB.stmt.setInt(2, estado);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                // Any currency code other than 1 shows as DOLARES, not only 2.
                String moneda = DB.resultset.getInt("cah_moneda") == 1 ? "GUARANIES" : "DOLARES";
                // Date, time, deposit and observation are shown as the database returns them as
                // text; only the amount goes through cambDecimal.
                modelo.addRow(new Object[]{DB.resultset.getInt("cah_codigo"), DB.resultset.getString("cah_fecha"),
                    DB.resultset.getString("cah_hora"), moneda, ut.cambDecimal(DB.resultset.getDouble("cah_monto")),
                    DB.resultset.getString("cah_deposito"), DB.resultset.getString("cah_observacion")});
            }
        } catch (Exception e) {
            // Errors are only printed. The grid keeps whatever rows were added before the failure,
            // and the caller is not told.
            e.printStackTrace();
        } finally {
            // DB.desconecta runs on every path, after both queries or after a failure.
            DB.desconecta();
        }
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Only the user id is kept; the login flag and the UsuarioVO argument are not stored.
        this.usuario = usuario;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    /**
     * Static because buscar is static; each new dialog replaces these references in
     * initComponents.
     */
    private static javax.swing.JTextField txtCliente;
    private static javax.swing.JTextField txtCuenta;
    private static javax.swing.JTextField txtSaldoGs;
    private static javax.swing.JTextField txtSaldoUs;
    // End of variables declaration//GEN-END:variables
}
