/*
 * Searches the payments of pagoventa that are not voided, between two dates, optionally narrowed
 * to clients whose cedula or full name contain the typed text. It shows each payment with the net
 * amount received and the user who took it. F3, Enter in the client field or the search button run
 * buscar. buscar clears the table, queries through the shared DB connection and writes the sum of
 * the listed amounts to lblTotal. Both dates start as today.
 */
package View;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.Date;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Payment history: the payments of pagoventa in a date range, optionally of the clients whose
 * cedula or name contain the text typed, with the amount received and the user who took it.
 */
public class FormHistorialpago extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormHistorialpago(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        // The table starts empty with eight columns. Column 3 holds cedula, name and surname
        // together, so it is widened.
        modelo.setDataVector((Object[][]) null, new String[]{"NRO. PAGO", "FECHA", "HORA", "CLIENTE", "OPERACION", "NRO. OPER.", "MONTO", "USUARIO"});
        tabla.getColumnModel().getColumn(3).setPreferredWidth(250);
        txtDesde.setDate(new Date());
        txtHasta.setDate(new Date());
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtDesde = new com.toedter.calendar.JDateChooser();
        txtHasta = new com.toedter.calendar.JDateChooser();
        jLabel2 = new javax.swing.JLabel();
        txtCliente = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel3 = new javax.swing.JLabel();
        lblTotal = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("HISTORIAL DE PAGOS");

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // One listener serves both the client field and the table, so F3, F11 and Escape work from
        // either. Enter searches only from the client field (see botonGen).
        java.awt.event.KeyAdapter teclas = new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                botonGen(evt);
            }
        };
        jLabel1.setText("FECHA DESDE / HASTA");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 12, -1, -1));
        txtDesde.setDateFormatString("dd/MM/yyyy");
        jPanel1.add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 10, 120, -1));
        txtHasta.setDateFormatString("dd/MM/yyyy");
        jPanel1.add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 10, 120, -1));

        jLabel2.setText("CLIENTE");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 12, -1, -1));
        txtCliente.addKeyListener(teclas);
        jPanel1.add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 10, 250, -1));

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        btnBuscar.setText("F3: BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buscar();
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 8, 130, -1));

        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addKeyListener(teclas);
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 860, 380));

        jLabel3.setText("TOTAL:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 440, -1, -1));
        jPanel1.add(lblTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 440, 150, -1));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 435, 130, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(895, 515));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Rows hold the formatted strings built in buscar. The total is summed separately from the raw
     * amounts.
     */
    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();
    /**
     * Set through Login, and 0 until then.
     */
    private int usuario = 0;

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    private void buscar() {
        // Rows are removed from the last one down, so each removal leaves the lower indices in
        // place.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        double total = 0;
        // With an empty field the pattern is "%%". It matches every non-null cedula, and the
        // coalesced name side is never null, so every payment of the range is listed.
        String filtro = "%" + txtCliente.getText().trim() + "%";
        // The net amount is pven_montorgs minus the change, and coalesce treats a null pven_vuelto
        // as 0. For example, 100000 received with 20000 change gives 80000. Cedulas are trimmed on
        // both sides so padded values still join. Rows with pven_borrado other than 0 are left
        // out.
        String sql = "select pven_nro, pven_fecha, pven_hora, pven_cliente, cli_nombre, cli_apelli, pven_tipventa, pven_numventa, "
                + "pven_montorgs - coalesce(pven_vuelto, 0) monto, us_login from pagoventa "
                + "left join clientes on trim(cli_cedula) = trim(pven_cliente) "
                + "left join usuario on us_nro = pven_usuario "
                + "where pven_borrado = 0 and to_date(pven_fecha, 'dd/mm/yyyy') between to_date(?, 'dd/mm/yyyy') and to_date(?, 'dd/mm/yyyy') "
                + "and (pven_cliente ilike ? or coalesce(cli_nombre,'')||' '||coalesce(cli_apelli,'') ilike ?) order by pven_nro";
        try {
            // The connection is opened for each search and closed in finally, even when the query
            // fails.
            DB.conecta();
            DB.executeSqlPs(sql);
            // The chooser dates are sent as text, which the query parses with the dd/mm/yyyy
            // pattern.
            DB.stmt.setString(1, ut.dataString(txtDesde.getDate()));
            DB.stmt.setString(2, ut.dataString(txtHasta.getDate()));
            DB.stmt.setString(3, filtro);
            DB.stmt.setString(4, filtro);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                String[] dat = new String[8];
                dat[0] = String.valueOf(DB.resultset.getInt("pven_nro"));
                dat[1] = ut.trim(DB.resultset.getString("pven_fecha"));
                dat[2] = ut.trim(DB.resultset.getString("pven_hora"));
                dat[3] = ut.trim(DB.resultset.getString("pven_cliente")) + " - " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli"));
                dat[4] = operacion(DB.resultset.getInt("pven_tipventa"));
                dat[5] = String.valueOf(DB.resultset.getInt("pven_numventa"));
                dat[6] = ut.cambDecimal(DB.resultset.getDouble("monto"));
                dat[7] = ut.trim(DB.resultset.getString("us_login"));
                // The total adds the raw double, not the formatted text in dat[6].
                total += DB.resultset.getDouble("monto");
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            // On failure the rows already read stay in the table.
            JOptionPane.showMessageDialog(null, "Error al buscar pagos " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // This runs after finally, so after an error the label shows the sum of the rows read
        // before it.
        lblTotal.setText(ut.cambDecimal(total));
    }

    /**
     * Turns the pven_tipventa code into a name. Codes 4 to 7 are named and any other code is shown
     * as its number, so 3 shows "3".
     */
    private String operacion(int tipo) {
        switch (tipo) {
            case 4:
                return "CUOTA";
            case 5:
                return "ENTREGA";
            case 6:
                return "OTRO INGRESO";
            case 7:
                return "SENA";
            default:
                return String.valueOf(tipo);
        }
    }

    /**
     * doClick sends each key through the same action listener as a mouse click. F3 searches from
     * any component that has the listener, but Enter searches only from txtCliente, so Enter in
     * the table does not search. F11 or Escape closes the dialog.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3 || (e.getKeyCode() == KeyEvent.VK_ENTER && e.getSource() == txtCliente)) {
            btnBuscar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lblTotal;
    private javax.swing.JTable tabla;
    private com.toedter.calendar.JDateChooser txtDesde;
    private com.toedter.calendar.JDateChooser txtHasta;
    private javax.swing.JTextField txtCliente;
    // End of variables declaration//GEN-END:variables
}
