/*
 * Shows the payment history of one client and lets the user open credit collection from it.
 * buscaCliente2 fills the table with one row per payment, sums the net amounts into the total and
 * counts the client's credits that are not deleted or cancelled, and habilitarDesabilitarBotones
 * uses that count to enable F5. The shown flow sets up a dialog with Login, then buscaCliente2
 * with the cedula, then habilitarDesabilitarBotones, and cobrar uses that order with
 * FormCobroCred. After the modal collection dialog closes, cobrar reloads the list and the button
 * state, so new payments appear at once.
 */
package View;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Collections view of one client: the installment payments recorded for the client (pagoventa
 * with their det_recibo rows). F5 opens the credit collection of the client (FormCobroCred) while
 * the client has open credits.
 */
public class FormVistaCobroCobranza extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormVistaCobroCobranza(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        // A null data array with eight headers gives an empty table whose columns match the eight
        // entries of dat in buscaCliente2. Column 3 is widened because it holds the joined
        // installment numbers.
        modelo.setDataVector((Object[][]) null, new String[]{"NRO. PAGO", "FECHA", "NRO. CRED.", "CUOTAS", "MONTO", "INTERES", "EXONERACION", "USUARIO"});
        tabla.getColumnModel().getColumn(3).setPreferredWidth(150);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        lblCliente = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();
        lblTotal = new javax.swing.JLabel();
        btnCobrar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PAGOS DEL CLIENTE");

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("CLIENTE:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 70, 20));
        jPanel1.add(lblCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 10, 600, 20));

        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                botonGen(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 820, 360));

        jLabel2.setText("TOTAL PAGADO:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 415, 100, 20));
        jPanel1.add(lblTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 415, 150, 20));

        btnCobrar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"))); // NOI18N
        btnCobrar.setText("F5: COBRAR");
        btnCobrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cobrar();
            }
        });
        jPanel1.add(btnCobrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 410, 150, 30));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 410, 150, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(855, 490));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();
    /**
     * usuario and usua are kept only to pass them on to FormCobroCred in cobrar.
     */
    private int usuario = 0;
    private UsuarioVO usua;
    /**
     * Remembered so that cobrar and the reload after it use the same client as the last search.
     */
    private String cedula = "";
    /**
     * Number of open credits found by the last search. It stays 0 until buscaCliente2 has run, so
     * F5 starts disabled.
     */
    private int creditos = 0;

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
        this.usua = usua;
    }

    /**
     * F5 is enabled only while the client has open credits to collect.
     */
    public void habilitarDesabilitarBotones() {
        btnCobrar.setEnabled(creditos > 0);
    }

    /**
     * Lists the installment and delivery payments (operations 4 and 5) of the client with this
     * cedula and counts the client's open credits.
     */
    public void buscaCliente2(String cedula) {
        this.cedula = cedula == null ? "" : cedula.trim();
        // Rows are removed from last to first so the indexes still left stay valid. The table is
        // cleared before querying, so a failed query leaves it empty.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        double total = 0;
        // The left join to det_recibo keeps payments that have no detail rows, and their cuotas
        // column is null. The pagoventa columns repeat on every joined detail row, so max()
        // reduces them to one value per pven_nro. string_agg lists the installments in order; a
        // payment covering installments 3, 1 and 2 shows "1, 2, 3". monto subtracts the change
        // given: 100000 paid with 5000 change gives 95000.
        String sql = "select pven_nro, max(pven_fecha) pven_fecha, max(pven_numventa) pven_numventa, "
                + "string_agg(dr_nrocuota::text, ', ' order by dr_nrocuota) cuotas, max(pven_montorgs - coalesce(pven_vuelto, 0)) monto, "
                + "max(pven_interes) interes, max(pven_exoneracion) exoneracion, max(us_login) us_login "
                + "from pagoventa left join det_recibo on dr_nropago = pven_nro and dr_borrado = 0 "
                + "left join usuario on us_nro = pven_usuario "
                + "where trim(pven_cliente) = ? and pven_borrado = 0 and pven_tipventa in (4, 5) "
                + "group by pven_nro order by pven_nro desc";
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, this.cedula);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                String[] dat = new String[8];
                dat[0] = String.valueOf(DB.resultset.getInt("pven_nro"));
                dat[1] = ut.trim(DB.resultset.getString("pven_fecha"));
                dat[2] = String.valueOf(DB.resultset.getInt("pven_numventa"));
                dat[3] = ut.trim(DB.resultset.getString("cuotas"));
                dat[4] = ut.cambDecimal(DB.resultset.getDouble("monto"));
                dat[5] = ut.cambDecimal(DB.resultset.getDouble("interes"));
                dat[6] = ut.cambDecimal(DB.resultset.getDouble("exoneracion"));
                dat[7] = ut.trim(DB.resultset.getString("us_login"));
                // The sum uses the numeric monto, not the formatted text; payments of 95000 and
                // 50000 give a total of 145000.
                total += DB.resultset.getDouble("monto");
                modelo.addRow(dat);
            }
            // The second query reuses DB.stmt and DB.resultset and replaces the first. count(*)
            // with max() and no group by always returns one row, so next() is true even when the
            // client has no credits; cant is then 0 and nombre is null.
            DB.executeSqlPs("select count(*) cant, max(cli_nombre||' '||cli_apelli) nombre from ventacre "
                    + "left join clientes on trim(cli_cedula) = trim(venc_cliente) "
                    + "where trim(venc_cliente) = ? and venc_borrado = 0 and venc_cancelado = 0");
            DB.stmt.setString(1, this.cedula);
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                // When an exception is thrown before this line, creditos keeps its value from the
                // previous search.
                creditos = DB.resultset.getInt("cant");
                lblCliente.setText(this.cedula + " - " + ut.trim(DB.resultset.getString("nombre")));
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar pagos " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // Set outside the try block, so after an error it shows the sum of the rows read before
        // the failure.
        lblTotal.setText(ut.cambDecimal(total));
    }

    private void cobrar() {
        // The dialog is modal, so show() blocks until it closes; the reload below therefore runs
        // only after the collection is finished.
        FormCobroCred cobro = new FormCobroCred(null, true);
        cobro.Login(usuario, true, usua);
        cobro.buscaCliente2(cedula);
        cobro.habilitarDesabilitarBotones();
        cobro.show();
        buscaCliente2(cedula);
        habilitarDesabilitarBotones();
    }

    /**
     * Only the table listens for these keys. F5 is checked against the button state, so it does
     * nothing while the client has no open credits.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F5 && btnCobrar.isEnabled()) {
            btnCobrar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnCobrar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lblCliente;
    private javax.swing.JLabel lblTotal;
    private javax.swing.JTable tabla;
    // End of variables declaration//GEN-END:variables
}
