/*
 * Shows one maintenance sale read-only: its header fields, its lines in a table, and its total
 * with the currency. The constructor only sets up the empty table; the caller then calls pasarPro
 * with the sale number. pasarPro opens the shared DB connection, reads the header, then the lines,
 * and closes the connection in finally. Both queries go through the static DB.stmt and
 * DB.resultset, so the header row must be read before the lines query replaces it.
 */
package CalvoFen;

import Util.TableModel;
import Util.utGen;

import javax.swing.JTable;

import jdbc.DB;

/**
 * Detail of one maintenance sale (ventaaceite_cab and its ventaaceite_det lines), opened with a
 * double click from FormListadoVentaMantenimientoADM, which passes the sale number to pasarPro.
 */
public class FormDetalleVenta extends javax.swing.JDialog {

    /**
     * Lines of the sale; pasarPro is the only code that fills it.
     */
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    private int usuario = 0;

    /**
     * The parent is a Dialog, so this window opens over another dialog rather than a frame.
     */
    public FormDetalleVenta(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        modelo.setDataVector(null, new String[]{"CODIGO", "DESCRIPCION", "CANTIDAD", "PRECIO", "MONTO"});
        // The five widths add up to 740 pixels, matching the width given to the scroll pane.
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(120);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(320);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(110);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(110);
        tabla.getTableHeader().setReorderingAllowed(false);
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        txtVenta = new javax.swing.JTextField();
        txtFecha = new javax.swing.JTextField();
        txtCliente = new javax.swing.JTextField();
        txtChasis = new javax.swing.JTextField();
        txtTotal = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("DETALLE DE VENTA - MANTENIMIENTO");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setText("NRO VENTA:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 80, 20));

        // Every text field is read-only, and pasarPro is the only code that writes them.
        txtVenta.setEditable(false);
        getContentPane().add(txtVenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 20, 90, -1));

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel2.setText("FECHA:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 20, 50, 20));

        txtFecha.setEditable(false);
        getContentPane().add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 20, 100, -1));

        jLabel3.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel3.setText("CLIENTE:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 20, 60, 20));

        txtCliente.setEditable(false);
        getContentPane().add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 20, 320, -1));

        jLabel4.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel4.setText("CHASIS:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 80, 20));

        txtChasis.setEditable(false);
        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 50, 660, -1));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 85, 740, 280));

        jLabel5.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel5.setText("TOTAL:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 380, 50, 20));

        txtTotal.setEditable(false);
        txtTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 380, 200, -1));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 377, 120, -1));

        setSize(new java.awt.Dimension(800, 460));
    }// </editor-fold>//GEN-END:initComponents

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Loads the sale vea_codigo = codigo and its lines. vea_moneda 1 is guaranies, 2 dollars, as in
     * the listing.
     */
    public void pasarPro(String codigo, int usuario) {
        this.usuario = usuario;
        // codigo may have spaces around the digits. Anything else makes parseInt throw before the
        // try, so no connection is opened and the fields stay as they were.
        int venta = Integer.parseInt(codigo.trim());
        txtVenta.setText(venta + "");
        // The old lines are cleared, so a second call does not add to the previous sale.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            DB.conecta();
            // In SQL, concatenating a null gives null, so coalesce blanks the whole name when the
            // client row or either name part is missing, as in '1234567 - '. The chasis text is
            // built the same way. A vea_moneda other than 1 or 2 gives an empty currency word.
            DB.executeSqlPs("select trim(vea_fecha) as fecha, trim(vea_cedula) || ' - ' || coalesce(trim(cli_nombre) || ' ' || trim(cli_apelli), '') as cliente,"
                    + " trim(vea_chasis) || ' - ' || coalesce(trim(vea_chasisdetalle), '') as chasis, vea_total,"
                    + " case when vea_moneda = 1 then 'GUARANIES' when vea_moneda = 2 then 'DOLARES' else '' end as moneda"
                    + " from ventaaceite_cab left join clientes on cli_cedula = vea_cedula where vea_codigo = ?");
            DB.stmt.setInt(1, venta);
            DB.resultset = DB.stmt.executeQuery();
            // At most one header row is read. If no sale matches, the text fields keep their
            // previous text.
            if (DB.resultset.next()) {
                txtFecha.setText(DB.resultset.getString("fecha"));
                txtCliente.setText(DB.resultset.getString("cliente"));
                txtChasis.setText(DB.resultset.getString("chasis"));
                // The formatted amount is followed by a space and the currency word, GUARANIES or
                // DOLARES.
                txtTotal.setText(ut.cambDecimal(DB.resultset.getDouble("vea_total")) + " " + DB.resultset.getString("moneda"));
            }
            // Runs after the header is read, because it replaces DB.stmt and DB.resultset. Codes
            // are trimmed on both sides so padded codes still match. A line with no product row
            // gets an empty description. Lines come in ved_codigo order.
            DB.executeSqlPs("select trim(ved_codigopro) as codigo, coalesce(trim(prc_descripcion), '') as descripcion, ved_cantidad, ved_precio, ved_monto"
                    + " from ventaaceite_det left join productos_calvofen on trim(prc_codigo) = trim(ved_codigopro)"
                    + " where ved_venta = ? order by ved_codigo");
            DB.stmt.setInt(1, venta);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                // Quantity, price and amount go into the table as formatted text, not as numbers.
                modelo.addRow(new Object[]{DB.resultset.getString("codigo"), DB.resultset.getString("descripcion"),
                    ut.cambDecimal(DB.resultset.getDouble("ved_cantidad")), ut.cambDecimal(DB.resultset.getDouble("ved_precio")),
                    ut.cambDecimal(DB.resultset.getDouble("ved_monto"))});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after a failed query too, so the connection is always closed.
            DB.desconecta();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtChasis;
    private javax.swing.JTextField txtCliente;
    private javax.swing.JTextField txtFecha;
    private javax.swing.JTextField txtTotal;
    private javax.swing.JTextField txtVenta;
    // End of variables declaration//GEN-END:variables
}
