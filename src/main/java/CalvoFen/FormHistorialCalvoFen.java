/*
 * Lists the sold lines of maintenance sales between two dates, with a text filter and a summary
 * line, and is the base class for listings of the same shape. BUSCAR clears modelo, opens the
 * shared DB connection, calls cargar with both dates and the filter wrapped in %, closes the
 * connection in finally, then shows resumen(). cargar and resumen share counters: cargar resets
 * and adds to them, and resumen reads them. A subclass that overrides one must override both, as
 * FormInfromeMantenimiento does with its own counters.
 */
package CalvoFen;

import Util.TableModel;
import Util.utGen;

import java.sql.SQLException;
import java.util.Date;

import javax.swing.JTable;

import jdbc.DB;

/**
 * Sale history of the workshop (maintenance) products: every line of ventaaceite_det of a sale not
 * deleted between two dates, with the sale, client and vehicle. The typed text filters by product
 * code or description.
 */
public class FormHistorialCalvoFen extends javax.swing.JDialog {

    /**
     * Rows of the current search. Subclasses add their own rows to it from their cargar.
     */
    protected TableModel modelo = new TableModel();
    protected utGen ut = new utGen();

    public FormHistorialCalvoFen(java.awt.Frame parent, boolean modal) {
        // The ten widths add up to 1130 pixels, more than the 1040-pixel scroll pane, so this
        // table scrolls sideways.
        this(parent, modal, "HISTORIAL DE PRODUCTOS DE MANTENIMIENTO", "PRODUCTO:",
                new String[]{"FECHA", "NRO VENTA", "CLIENTE", "CHASIS", "CODIGO", "DESCRIPCION", "CANTIDAD", "PRECIO", "MONTO", "MONEDA"},
                new int[]{80, 70, 200, 130, 100, 200, 70, 90, 100, 90});
    }

    /**
     * For the other maintenance-sale listings of the same shape (FormInfromeMantenimiento,
     * FormListadoProdVendidos): two dates, a text filter, the table and a one-line summary. They
     * say what is listed (cargar) and what the summary shows (resumen).
     */
    protected FormHistorialCalvoFen(java.awt.Frame parent, boolean modal, String titulo, String filtro, String[] columnas, int[] anchos) {
        super(parent, modal);
        initComponents();
        setTitle(titulo);
        // The label in front of the filter box names what the filter matches, PRODUCTO: here and
        // OPERACION: in the report.
        jLabel3.setText(filtro);
        tabla.setModel(modelo);
        modelo.setDataVector(null, columnas);
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // anchos must not be longer than columnas, or getColumn fails.
        for (int i = 0; i < anchos.length; i++) {
            tabla.getColumnModel().getColumn(i).setPreferredWidth(anchos[i]);
        }
        tabla.getTableHeader().setReorderingAllowed(false);
        // Both dates start on today.
        txtDesde.setDate(new Date());
        txtHasta.setDate(new Date());
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        txtDesde = new com.toedter.calendar.JDateChooser();
        txtHasta = new com.toedter.calendar.JDateChooser();
        txtBuscar = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        txtResumen = new javax.swing.JTextField();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setText("DESDE:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 50, 20));
        getContentPane().add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 20, 130, -1));

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel2.setText("HASTA:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 50, 20));
        getContentPane().add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 20, 130, -1));

        jLabel3.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // Left without text here; the constructor supplies it from filtro.
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 20, 80, 20));
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 20, 260, -1));

        btnBuscar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 18, 120, -1));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 55, 1040, 400));

        jLabel4.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel4.setText("TOTALES:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 470, 70, 20));

        // Read-only; buscar is the only code that writes it.
        txtResumen.setEditable(false);
        getContentPane().add(txtResumen, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 470, 600, -1));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(940, 467, 120, -1));

        setSize(new java.awt.Dimension(1100, 550));
    }// </editor-fold>//GEN-END:initComponents

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void buscar() {
        // Removed from the last index down, so each index still exists when it is removed.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // Without both dates the search ends with an empty table, and the summary keeps its
        // previous text.
        if (txtDesde.getDate() == null || txtHasta.getDate() == null) {
            return;
        }
        try {
            DB.conecta();
            // The typed text is trimmed and wrapped, so ' ace ' becomes '%ace%'. An empty box
            // gives '%%', which matches any non-null value.
            cargar(ut.dataString(txtDesde.getDate()), ut.dataString(txtHasta.getDate()), "%" + txtBuscar.getText().trim() + "%");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // Called after the connection is closed, since resumen only reads the counters cargar
        // left. It also runs when the query throws.
        txtResumen.setText(resumen());
    }

    /**
     * Counters of the last cargar: the number of lines and the sum of ved_cantidad. They are
     * private, so a subclass that overrides cargar but not resumen would show them as zero.
     */
    private int lineas = 0;
    private double cantidad = 0;

    /**
     * Fills modelo on the open DB connection. desde and hasta are 'dd/MM/yyyy', texto is the
     * typed filter already wrapped in %. Sale dates (vea_fecha, dd/MM/yyyy text) in the range, both
     * ends included, newest first. vea_moneda 1 is guaranies, 2 dollars.
     */
    protected void cargar(String desde, String hasta, String texto) throws SQLException {
        // Reset first, so each search counts only its own rows.
        lineas = 0;
        cantidad = 0;
        // Lists only lines whose sale header exists (inner join) and is not deleted. ilike matches
        // texto case-insensitively against the code or the description, so a line with no product
        // row can still match by code. Sorting on to_date keeps calendar order, and vea_codigo
        // desc keeps each sale's lines together.
        DB.executeSqlPs("select trim(vea_fecha) as fecha, vea_codigo,"
                + " trim(vea_cedula) || ' - ' || coalesce(trim(cli_nombre) || ' ' || trim(cli_apelli), '') as cliente,"
                + " trim(vea_chasis) as chasis, trim(ved_codigopro) as codigo, coalesce(trim(prc_descripcion), '') as descripcion,"
                + " ved_cantidad, ved_precio, ved_monto, vea_moneda"
                + " from ventaaceite_det inner join ventaaceite_cab on vea_codigo = ved_venta"
                + " left join clientes on cli_cedula = vea_cedula"
                + " left join productos_calvofen on trim(prc_codigo) = trim(ved_codigopro)"
                + " where vea_borrado = 0"
                + " and to_date(vea_fecha, 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') and to_date(?, 'dd/MM/yyyy')"
                + " and (ved_codigopro ilike ? or prc_descripcion ilike ?)"
                + " order by to_date(vea_fecha, 'dd/MM/yyyy') desc, vea_codigo desc");
        DB.stmt.setString(1, desde);
        DB.stmt.setString(2, hasta);
        // The same filter fills both the code placeholder and the description placeholder.
        DB.stmt.setString(3, texto);
        DB.stmt.setString(4, texto);
        DB.resultset = DB.stmt.executeQuery();
        while (DB.resultset.next()) {
            lineas++;
            // Quantities are summed across both currencies. For example, lines of 2 and 1.5 give a
            // CANTIDAD of 3.5 before formatting.
            cantidad += DB.resultset.getDouble("ved_cantidad");
            // Any vea_moneda other than 1 is shown as DOLARES.
            modelo.addRow(new Object[]{DB.resultset.getString("fecha"), DB.resultset.getInt("vea_codigo"),
                DB.resultset.getString("cliente"), DB.resultset.getString("chasis"), DB.resultset.getString("codigo"),
                DB.resultset.getString("descripcion"), ut.cambDecimal(DB.resultset.getDouble("ved_cantidad")),
                ut.cambDecimal(DB.resultset.getDouble("ved_precio")), ut.cambDecimal(DB.resultset.getDouble("ved_monto")),
                DB.resultset.getInt("vea_moneda") == 1 ? "GUARANIES" : "DOLARES"});
        }
    }

    /**
     * The summary line shown under the table after a search.
     */
    protected String resumen() {
        // For example, three lines with quantities 1, 1 and 2 give 'LINEAS: 3   CANTIDAD: '
        // followed by 4 as formatted by ut.cambDecimal.
        return "LINEAS: " + lineas + "   CANTIDAD: " + ut.cambDecimal(cantidad);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
    private com.toedter.calendar.JDateChooser txtDesde;
    private com.toedter.calendar.JDateChooser txtHasta;
    private javax.swing.JTextField txtResumen;
    // End of variables declaration//GEN-END:variables
}
