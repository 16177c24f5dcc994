/*
 * A reusable dialog for read-only listings. The constructors store the query parts and widths,
 * build the widgets, drop the date, filter or total parts whose caption or column is null, and fit
 * the table's columns. Opening the window runs buscar. buscar appends the date-range, text-filter,
 * grouping and ordering clauses to the base query and binds their values in order. It hands each
 * result row to the subclass's fila and importe, which fill the table and the running total, then
 * writes the count and the formatted total to the bottom labels. F3, F11 and Escape work from the
 * filter, the table and both buttons; Enter searches from the filter and presses a focused button.
 */
package formularios.Listados;

import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jdbc.DB;

/**
 * The read-only listings of one table for a date range (judicial expenses, purchases, lost
 * accounts, cash flow, payments ...): two dates, a text filter, the rows found, their count and a
 * guaranies total. Each listing passes its title, columns and query and says what a row shows
 * (fila) and what it adds to the total (importe).
 */
public abstract class ListadoBase extends javax.swing.JDialog {

    /**
     * Header texts; tabPopular sets them as the model's columns, so fila must return one value per
     * entry, in this order.
     */
    private String[] columnas;
    /**
     * Preferred widths matched to columns by index; tabPopular walks this whole array, so it must
     * not be null or longer than columnas, or getColumn throws.
     */
    private int[] anchos;
    /**
     * SELECT ... FROM ... WHERE first condition; the date range on colFecha ('dd/MM/yyyy' text),
     * the filter "busqueda ilike ?" and "ORDER BY orden" follow.
     */
    private String sql;
    /**
     * Text date column read through to_date in the range clause; null removes both choosers and
     * skips the clause on every search.
     */
    private String colFecha;
    /**
     * Column or expression compared with ilike against the filter text; null leaves the clause out
     * whatever the field holds.
     */
    private String busqueda;
    /**
     * Appended after any GROUP BY on every search, so it is needed even for a listing without
     * other filters.
     */
    private String orden;
    /** Pixels the window, the filter and the table are wider than the 900 of the usual listing. */
    private int ancho;

    /**
     * filtro is the caption of the text filter and textoTotal the caption of the total; a listing
     * without dates (colFecha null), without a text filter (filtro and busqueda null) or without a
     * total (textoTotal null) does not show that part. Without dates the filter takes their place.
     */
    protected ListadoBase(java.awt.Frame parent, boolean modal, String titulo, String filtro, String textoTotal,
            String[] columnas, int[] anchos, String sql, String colFecha, String busqueda, String orden) {
        // Delegates with ancho 0, giving the usual 900-pixel layout.
        this(parent, modal, titulo, filtro, textoTotal, columnas, anchos, sql, colFecha, busqueda, orden, 0);
    }

    /**
     * A listing ancho pixels wider than the usual one.
     */
    protected ListadoBase(java.awt.Frame parent, boolean modal, String titulo, String filtro, String textoTotal,
            String[] columnas, int[] anchos, String sql, String colFecha, String busqueda, String orden, int ancho) {
        super(parent, modal);
        iniciar(titulo, filtro, textoTotal, columnas, anchos, sql, colFecha, busqueda, orden, ancho);
    }

    /**
     * A listing ancho pixels wider than the usual one, opened from another dialog.
     */
    protected ListadoBase(java.awt.Dialog parent, boolean modal, String titulo, String filtro, String textoTotal,
            String[] columnas, int[] anchos, String sql, String colFecha, String busqueda, String orden, int ancho) {
        super(parent, modal);
        iniciar(titulo, filtro, textoTotal, columnas, anchos, sql, colFecha, busqueda, orden, ancho);
    }

    /**
     * Shared body of the constructors. The fields must be set before initComponents, whose bounds
     * read ancho, and before tabPopular, which reads columnas and anchos. Captions are set even on
     * parts that are removed just after; a part can only be removed once initComponents has added
     * it.
     */
    private void iniciar(String titulo, String filtro, String textoTotal, String[] columnas, int[] anchos, String sql,
            String colFecha, String busqueda, String orden, int ancho) {
        this.columnas = columnas;
        this.anchos = anchos;
        this.sql = sql;
        this.colFecha = colFecha;
        this.busqueda = busqueda;
        this.orden = orden;
        this.ancho = ancho;
        initComponents();
        jLabel1.setText(titulo);
        jLabel4.setText(filtro);
        jLabel6.setText(textoTotal);
        // Removing a component leaves the stored positions of the others as they were, so its
        // place stays empty.
        if (filtro == null) {
            jPanel1.remove(jLabel4);
            jPanel1.remove(txtFiltro);
        }
        if (textoTotal == null) {
            jPanel1.remove(jLabel6);
            jPanel1.remove(txtTotal);
        }
        if (colFecha == null) {
            jPanel1.remove(jLabel2);
            jPanel1.remove(txtDesdeFecha);
            jPanel1.remove(jLabel3);
            jPanel1.remove(txtHastaFecha);
            // Without dates the filter moves to x 20, where DESDE stood, and grows from 400 +
            // ancho to 680 + ancho wide, so it still ends at x 700 + ancho, left of the search
            // button at 730 + ancho.
            org.netbeans.lib.awtextra.AbsoluteLayout layout = (org.netbeans.lib.awtextra.AbsoluteLayout) jPanel1.getLayout();
            // Calling the layout directly swaps the constraints of components already in the panel
            // instead of adding them a second time.
            layout.addLayoutComponent(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, -1, -1));
            layout.addLayoutComponent(txtFiltro, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 680 + ancho, -1));
        }
        // Must run after initComponents has created tabla and before the window opens, since the
        // first search fills modelo.
        tabPopular();
        // Both choosers start on today, so the first search lists only the current day.
        if (colFecha != null) {
            txtDesdeFecha.setDate(new Date());
            txtHastaFecha.setDate(new Date());
        }
    }

    /**
     * Builds every widget on an absolute layout whose widths grow by ancho: the title spans 900 +
     * ancho, the table 880 + ancho, and the search and exit buttons sit at x 730 + ancho; for
     * ancho 200 the window is 1116 by 584 pixels.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        // Each chooser shows and edits dates as dd/MM/yyyy through a ##/##/#### mask with blank
        // placeholders; buscar skips the range when either has no date.
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel3 = new javax.swing.JLabel();
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel4 = new javax.swing.JLabel();
        txtFiltro = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel5 = new javax.swing.JLabel();
        txtCantidad = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        txtTotal = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 900 + ancho, 20));

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel2.setText("DESDE");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, -1, -1));
        jPanel1.add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 120, -1));

        jLabel3.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel3.setText("HASTA");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 30, -1, -1));
        jPanel1.add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 50, 120, -1));

        jLabel4.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 30, -1, -1));

        txtFiltro.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFiltroKeyPressed(evt);
            }
        });
        jPanel1.add(txtFiltro, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 50, 400 + ancho, -1));

        btnBuscar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        // getResource gives null for a missing image and ImageIcon throws on a null URL, so the
        // icons under /graficos must be on the classpath.
        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBuscar.setText("F3 BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(730 + ancho, 40, 150, 30));

        // Placeholder model with no columns; tabPopular replaces it with modelo.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 880 + ancho, 400));

        jLabel5.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel5.setText("CANTIDAD:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 505, -1, 20));
        txtCantidad.setText("0");
        jPanel1.add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 505, 80, 20));

        jLabel6.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 505, -1, 20));
        // A JLabel is transparent by default, so setOpaque is what makes the cyan background
        // paint.
        txtTotal.setBackground(new java.awt.Color(0, 255, 204));
        txtTotal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtTotal.setOpaque(true);
        txtTotal.setText("0");
        jPanel1.add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 505, 140, 20));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(730 + ancho, 500, 150, 30));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 900 + ancho, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 545, Short.MAX_VALUE)
        );

        setSize(new java.awt.Dimension(916 + ancho, 584));
        // Centers on the screen; abrir in Principal later recenters the dialog on the main window.
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    /**
     * Enter on the focused button clicks it; the shared shortcuts are then checked as well.
     */
    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnBuscarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnBuscarKeyPressed

    /**
     * Enter in the filter searches at once, with no mouse needed.
     */
    private void txtFiltroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFiltroKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFiltroKeyPressed

    /**
     * The table gets only the shortcuts; Enter keeps the JTable's own move to the next row.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_tablaKeyPressed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        // Matches DISPOSE_ON_CLOSE; a caller blocked in setVisible on this modal dialog resumes
        // once it is gone.
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    /**
     * The list is loaded once the window is shown; the constructor only sets the headers.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        buscar();
    }//GEN-LAST:event_formWindowOpened

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Protected, so subclasses reach the rows; it is the only widget they can reach besides
     * buttons from agregarBoton.
     */
    protected javax.swing.JTable tabla;
    private javax.swing.JLabel txtCantidad;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private javax.swing.JTextField txtFiltro;
    private com.toedter.calendar.JDateChooser txtHastaFecha;
    private javax.swing.JLabel txtTotal;
    // End of variables declaration//GEN-END:variables

    private TableModel modelo = new TableModel();
    /**
     * Used here for date text in the query and number formatting of the total; also open to
     * subclasses.
     */
    protected utGen ut = new utGen();
    /** GROUP BY columns of a listing that sums its rows, or null. */
    protected String agrupar;

    /**
     * Installs modelo with the headers, sets each preferred width by index and gives every Object
     * cell the shared renderer. Header reordering is off, so the view columns keep the order of
     * columnas.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        // The cast chooses which setDataVector overload the bare null goes to.
        modelo.setDataVector((Object[][]) null, columnas);
        for (int i = 0; i < anchos.length; i++) {
            tabla.getColumnModel().getColumn(i).setPreferredWidth(anchos[i]);
        }
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        tabla.setRowHeight(20);
        tabla.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Clears the table and reloads it with the filters on screen. Filter values are bound as
     * parameters, in the order the clauses are added.
     */
    protected void buscar() {
        // Rows are removed from the last index down, so each removal leaves the indexes still to
        // visit in place; a new search never appends to the old rows.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // A local copy: the clauses build on it, so each search starts again from the base query.
        String sql = this.sql;
        List<String> parametros = new ArrayList<String>();
        // The range needs both dates; with either chooser empty, all dates are listed. to_date on
        // both sides compares calendar dates instead of text, which would put 15/01 after 01/12 of
        // the same year. between is inclusive, so the same day in both ends lists that day.
        if (colFecha != null && txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
            sql += " and to_date(" + colFecha + ", 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') and to_date(?, 'dd/MM/yyyy')";
            // Values are added in clause order to match the ? marks: desde is parameter 1 and
            // hasta 2.
            parametros.add(ut.dataString(txtDesdeFecha.getDate()));
            parametros.add(ut.dataString(txtHastaFecha.getDate()));
        }
        // A blank or spaces-only filter adds nothing. Otherwise the trimmed text is wrapped in %
        // so ilike finds it anywhere, ignoring case: 'toyota' matches 'HILUX TOYOTA'. It is
        // parameter 3 after dates, 1 without.
        if (busqueda != null && txtFiltro.getText().trim().length() > 0) {
            sql += " and " + busqueda + " ilike ?";
            parametros.add("%" + txtFiltro.getText().trim() + "%");
        }
        // Read on each search, so a subclass can set it after construction and before the window
        // opens; GROUP BY has to precede ORDER BY.
        if (agrupar != null) {
            sql += " GROUP BY " + agrupar;
        }
        sql += " ORDER BY " + orden;
        // Summed row by row; cantidad counts the result rows, which equals the rows added to the
        // table.
        double total = 0;
        int cantidad = 0;
        try {
            // DB holds its statement and result set in static fields, so connect, prepare, bind
            // and execute must follow this order; desconecta in finally runs even when a row
            // fails.
            DB.conecta();
            DB.executeSqlPs(sql);
            for (int p = 0; p < parametros.size(); p++) {
                // JDBC parameters count from 1, hence p + 1.
                DB.stmt.setString(p + 1, parametros.get(p));
            }
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                cantidad++;
                // fila and importe read the same current row before next() moves on; neither may
                // advance the result set.
                modelo.addRow(fila(DB.resultset));
                total += importe(DB.resultset);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        txtCantidad.setText(cantidad + "");
        // With no rows this shows the formatted zero.
        txtTotal.setText(ut.cambDecimal(total));
    }

    /**
     * The table row of the current result row.
     */
    protected abstract String[] fila(ResultSet rs) throws SQLException;

    /**
     * What the current result row adds to the guaranies total (nothing for a listing without one).
     */
    protected double importe(ResultSet rs) throws SQLException {
        // Listings without a total keep this, so the sum stays 0.
        return 0;
    }

    /**
     * Adds a button of the listing's style to the bottom row at x, before SALIR.
     */
    protected javax.swing.JButton agregarBoton(String texto, String icono, int x, java.awt.event.ActionListener accion) {
        // The button takes SALIR's y 500 and 150 by 30 size. Passing btnSalir's z-order index
        // inserts it just before SALIR in the panel. The caller must pick an x clear of other
        // components, as the layout never moves anything.
        javax.swing.JButton boton = new javax.swing.JButton();
        boton.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        boton.setIcon(new javax.swing.ImageIcon(getClass().getResource(icono))); // NOI18N
        boton.setText(texto);
        boton.addActionListener(accion);
        jPanel1.add(boton, new org.netbeans.lib.awtextra.AbsoluteConstraints(x, 500, 150, 30), jPanel1.getComponentZOrder(btnSalir));
        return boton;
    }

    /**
     * Shared shortcuts: F3 searches, F11 and Escape close the dialog.
     */
    private void botonGen(KeyEvent e) {
        // Both checks run on every key, after any Enter handling in the caller.
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnBuscar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }
}
