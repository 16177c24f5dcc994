/*
 * Lists stock closings between two dates and, on a click, the products one closing recorded; the
 * protected constructor lets a listing of the same shape reuse it. BUSCAR clears both tables,
 * opens the shared DB connection, lets cargar fill modelo and closes the connection in finally.
 * Clicking a row passes its first-column number to cargarDetalle, which opens and closes its own
 * connection to fill modeloDetalle. Both loads read through the static DB.stmt and DB.resultset,
 * so one query is read at a time. Errors are printed and leave whatever rows were already added.
 */
package CalvoFen;

import Util.TableModel;
import Util.utGen;

import java.sql.SQLException;
import java.util.Date;

import javax.swing.JTable;

import jdbc.DB;

/**
 * Stock closings of the workshop products (cab_cierre_mantenimiento, written by FormStockLista's
 * CIERRE DE STOCK) made between two dates. Selecting one lists the products it recorded
 * (detalle_cierre_mantenimiento).
 */
public class FormCierreMantenimiento extends javax.swing.JDialog {

    /**
     * Rows of the closings found. A subclass that overrides cargar fills it too, so its first
     * column must still hold the integer number that tablaMouseClicked parses.
     */
    protected TableModel modelo = new TableModel();
    /**
     * Rows of the closing last clicked; both buscar and cargarDetalle empty it before loading.
     */
    protected TableModel modeloDetalle = new TableModel();
    protected utGen ut = new utGen();

    public FormCierreMantenimiento(java.awt.Frame parent, boolean modal) {
        // Seven widths for the seven list headers. The eight detail headers keep default widths.
        this(parent, modal, "LISTADO DE CIERRES DE STOCK",
                new String[]{"NRO", "FECHA", "HORA", "USUARIO", "MAQUINA", "CANTIDAD", "COMPRA"},
                new int[]{60, 100, 90, 150, 150, 90, 130},
                new String[]{"CODIGO", "DETALLE", "COMPRA", "VALOR", "VENTA 1", "VENTA 2", "STOCK", "STOCK MIN."});
    }

    /**
     * For the other listing of the same shape (CambioVolante.FormListadoLiquidacionCvs): two dates,
     * the rows found and, for the row clicked, its detail. It says what is listed (cargar) and what
     * a row's detail is (cargarDetalle).
     */
    protected FormCierreMantenimiento(java.awt.Frame parent, boolean modal, String titulo, String[] columnas, int[] anchos,
            String[] columnasDetalle) {
        super(parent, modal);
        // Must run first, since it creates tabla, tablaDetalle and the date choosers used below.
        initComponents();
        setTitle(titulo);
        tabla.setModel(modelo);
        // Headers are installed before the widths are set, so the columns exist when getColumn
        // asks for them. anchos must not be longer than columnas, or getColumn fails.
        modelo.setDataVector(null, columnas);
        // With auto-resize off, the preferred widths are kept as given; the seven widths here add
        // up to 770 pixels inside a 900-pixel scroll pane.
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        for (int i = 0; i < anchos.length; i++) {
            tabla.getColumnModel().getColumn(i).setPreferredWidth(anchos[i]);
        }
        // Columns cannot be dragged, so view column 0 stays the number column that
        // tablaMouseClicked reads.
        tabla.getTableHeader().setReorderingAllowed(false);
        tablaDetalle.setModel(modeloDetalle);
        modeloDetalle.setDataVector(null, columnasDetalle);
        tablaDetalle.getTableHeader().setReorderingAllowed(false);
        // Both choosers start on today, so a first BUSCAR lists only today's closings.
        txtDesde.setDate(new Date());
        txtHasta.setDate(new Date());
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtDesde = new com.toedter.calendar.JDateChooser();
        txtHasta = new com.toedter.calendar.JDateChooser();
        btnBuscar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        tablaDetalle = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Every component below is placed by x, y, width and height; a height of -1 means the
        // component's preferred height.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setText("DESDE:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 50, 20));
        getContentPane().add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 20, 130, -1));

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel2.setText("HASTA:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 50, 20));
        getContentPane().add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 20, 130, -1));

        btnBuscar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 18, 120, -1));

        // The detail loads on a mouse click only, so moving the selection with the keyboard does
        // not change tablaDetalle.
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 55, 900, 250));

        jScrollPane2.setViewportView(tablaDetalle);

        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 315, 900, 170));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 495, 120, -1));

        setSize(new java.awt.Dimension(960, 575));
    }// </editor-fold>//GEN-END:initComponents

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        // getSelectedRow is -1 when nothing is selected. Column 0 holds the Integer cm_id added by
        // cargar, which is turned into text and parsed back.
        if (tabla.getSelectedRow() >= 0) {
            cargarDetalle(Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString()));
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void buscar() {
        // Rows are removed from the last index down, so each index still exists when it is
        // removed. The detail is cleared too, so it never shows a closing that is no longer
        // listed.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        for (int i = modeloDetalle.getRowCount() - 1; i >= 0; i--) {
            modeloDetalle.removeRow(i);
        }
        // With either date empty the search ends here, leaving both tables empty and the database
        // untouched.
        if (txtDesde.getDate() == null || txtHasta.getDate() == null) {
            return;
        }
        try {
            // The connection opened here is the one cargar uses; finally closes it whether cargar
            // returns or throws.
            DB.conecta();
            // The order of the two dates is not checked. A start date after the end date makes the
            // range empty, so nothing is found.
            cargar(ut.dataString(txtDesde.getDate()), ut.dataString(txtHasta.getDate()));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Fills modelo on the open DB connection; desde and hasta are 'dd/MM/yyyy'. Closings whose date
     * (cm_fecha, dd/MM/yyyy text) is in the range, both ends included, newest first.
     */
    protected void cargar(String desde, String hasta) throws SQLException {
        // to_date on both sides compares calendar dates, not the 'dd/MM/yyyy' text, which would
        // order by day first. The user column joins the number and the login; for example, user 7
        // with no usuario row shows '7 - ', and the left join keeps that closing listed.
        DB.executeSqlPs("select cm_id, cm_fecha, cm_hora, cm_usuario || ' - ' || coalesce(trim(us_login), '') as usuario,"
                + " cm_maquina, cm_cantidad, cm_compra"
                + " from cab_cierre_mantenimiento left join usuario on us_nro = cm_usuario"
                + " where to_date(cm_fecha, 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') and to_date(?, 'dd/MM/yyyy')"
                + " order by cm_id desc");
        DB.stmt.setString(1, desde);
        DB.stmt.setString(2, hasta);
        // The result is held in the shared DB.resultset, which the next query made through DB
        // replaces.
        DB.resultset = DB.stmt.executeQuery();
        while (DB.resultset.next()) {
            // Column 0 keeps cm_id as an Integer for the click handler. cm_compra is stored as the
            // text returned by ut.cambDecimal, not as a number.
            modelo.addRow(new Object[]{DB.resultset.getInt("cm_id"), DB.resultset.getString("cm_fecha"),
                DB.resultset.getString("cm_hora"), DB.resultset.getString("usuario"), DB.resultset.getString("cm_maquina"),
                DB.resultset.getInt("cm_cantidad"), ut.cambDecimal(DB.resultset.getDouble("cm_compra"))});
        }
    }

    /**
     * Lists in modeloDetalle the detail of the row whose number (first column) is cierre.
     */
    protected void cargarDetalle(int cierre) {
        // Cleared first, so a closing with no lines, or a failed query, never shows the previous
        // closing's products.
        for (int i = modeloDetalle.getRowCount() - 1; i >= 0; i--) {
            modeloDetalle.removeRow(i);
        }
        try {
            // Opens its own connection because it runs from a click, outside buscar; finally
            // closes it.
            DB.conecta();
            // Lines are matched on the closing number and sorted by their detail text.
            DB.executeSqlPs("select cd_codigo, cd_detalle, cd_compra, cd_valor, cd_venta1, cd_venta2, cd_stock, cd_stok_min"
                    + " from detalle_cierre_mantenimiento where cd_cab_cierre_mantenimiento = ? order by cd_detalle");
            DB.stmt.setInt(1, cierre);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                // Values are added in the order of the eight detail headers: two trimmed texts,
                // then six amounts as formatted text.
                modeloDetalle.addRow(new Object[]{ut.trim(DB.resultset.getString("cd_codigo")), ut.trim(DB.resultset.getString("cd_detalle")),
                    ut.cambDecimal(DB.resultset.getDouble("cd_compra")), ut.cambDecimal(DB.resultset.getDouble("cd_valor")),
                    ut.cambDecimal(DB.resultset.getDouble("cd_venta1")), ut.cambDecimal(DB.resultset.getDouble("cd_venta2")),
                    ut.cambDecimal(DB.resultset.getDouble("cd_stock")), ut.cambDecimal(DB.resultset.getDouble("cd_stok_min"))});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    /**
     * Protected so a subclass can read the listed rows.
     */
    protected javax.swing.JTable tabla;
    private javax.swing.JTable tablaDetalle;
    private com.toedter.calendar.JDateChooser txtDesde;
    private com.toedter.calendar.JDateChooser txtHasta;
    // End of variables declaration//GEN-END:variables
}
