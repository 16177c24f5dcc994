/*
 * Shows one row per non-deleted sale with client, invoice, the chassis codes of its detail lines,
 * cash or credit, currency and total, searched by a text pattern and optionally by a date range.
 * The constructor builds the widgets, sets the table columns and both dates to today, and records
 * itself in the static actual so buscarNumero can drive the last dialog built. Every search,
 * whether from Enter, F3, the button or either public entry point, goes through buscar, which
 * clears the table, opens and closes the DB connection around one query, and updates the row
 * count.
 */
package formularios;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.Date;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Sales listing: the sale headers of ventacab in a date range, with client, invoice, chassis,
 * cash or credit, currency and total. The text filter matches the client, the chassis, the sale
 * number or the invoice number.
 */
public class FormDetalleventaNewBill extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * The last instance built, used by the static buscarNumero.
     */
    private static FormDetalleventaNewBill actual;

    /**
     * actual is set last, after the table model exists, so buscarNumero only reaches a fully built
     * dialog. Each new dialog replaces the one buscarNumero works on.
     */
    public FormDetalleventaNewBill(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        txtDesde.setDate(new Date());
        txtHasta.setDate(new Date());
        actual = this;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        chkFecha = new javax.swing.JCheckBox();
        txtDesde = new com.toedter.calendar.JDateChooser();
        txtHasta = new com.toedter.calendar.JDateChooser();
        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();
        lblCantidad = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("LISTADO DE VENTAS");

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        chkFecha.setSelected(true);
        chkFecha.setText("FECHA DESDE / HASTA");
        jPanel1.add(chkFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 160, -1));
        txtDesde.setDateFormatString("dd/MM/yyyy");
        jPanel1.add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 10, 120, -1));
        txtHasta.setDateFormatString("dd/MM/yyyy");
        jPanel1.add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 10, 120, -1));

        jLabel1.setText("CLIENTE / CHASIS / NRO.");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 12, -1, -1));
        // Enter searches straight away; every key then also goes to botonGen, so F3 searches and
        // F11 or Escape close the dialog from the text field as well.
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    buscar();
                }
                botonGen(evt);
            }
        });
        jPanel1.add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 10, 250, -1));

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        btnBuscar.setText("F3: BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buscar();
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 8, 130, -1));

        tabla.getTableHeader().setReorderingAllowed(false);
        // The table gets the same F3, F11 and Escape keys, but not Enter.
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                botonGen(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 970, 400));

        jLabel2.setText("CANTIDAD:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 460, -1, -1));
        jPanel1.add(lblCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 460, 80, -1));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 455, 130, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(1005, 535));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();
    private int usuario = 0;

    /**
     * Only the user number is kept; the login flag and user object are not used here.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    /**
     * Lists, without the date range, the sales of the given chassis in the dialog built last.
     */
    public static void buscarNumero(String chasis) {
        // Does nothing before any dialog is built. A null chassis becomes an empty pattern, which
        // with the date check off lists every sale.
        if (actual != null) {
            actual.txtBuscar.setText(chasis == null ? "" : chasis.trim());
            actual.chkFecha.setSelected(false);
            actual.buscar();
        }
    }

    /**
     * Lists the sales between the two dates, given as dd/MM/yyyy text.
     */
    public void mostrarBalance(String desde, String hasta) {
        // The dates go through ut.stringData and the date check is turned on, so the range applies
        // even if the user had cleared it.
        txtDesde.setDate(ut.stringData(desde));
        txtHasta.setDate(ut.stringData(hasta));
        chkFecha.setSelected(true);
        buscar();
    }

    private void tabPopular() {
        tabla.setModel(modelo);
        String[] col = {"NRO. VENTA", "FECHA", "FACTURA", "CLIENTE", "CHASIS", "TIPO", "MONEDA", "TOTAL"};
        // Null rows with the eight headers leave an empty table whose columns exist, which the
        // width loop below needs; the eight widths follow the header order.
        modelo.setDataVector((Object[][]) null, col);
        int[] anchos = {70, 80, 90, 250, 160, 70, 80, 100};
        for (int i = 0; i < anchos.length; i++) {
            tabla.getColumnModel().getColumn(i).setPreferredWidth(anchos[i]);
        }
    }

    private void buscar() {
        // Rows are removed from the last one down so that removing a row never shifts the index of
        // a row still to go.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // The typed text is trimmed, upper-cased and wrapped in %, so abc becomes %ABC%; an empty
        // box gives %% and matches every sale.
        String filtro = "%" + txtBuscar.getText().trim().toUpperCase() + "%";
        // Joining ventadet gives one row per detail line, so the query groups by ven_nro; max()
        // takes the header values, which are the same on every line of a sale, and string_agg
        // joins the distinct trimmed product codes into the chassis column. The WHERE runs before
        // grouping, so when the pattern matched only some lines of a sale, only those lines' codes
        // appear. creditos counts the sale's non-deleted ventacre rows.
        String sql = "select ven_nro, max(ven_fecha) ven_fecha, max(ven_numerofactura) ven_numerofactura, max(ven_cliente) ven_cliente, "
                + "max(cli_nombre) cli_nombre, max(cli_apelli) cli_apelli, max(ven_moneda) ven_moneda, max(ven_total) ven_total, "
                + "string_agg(distinct trim(det_codprod), ', ') chasis, "
                + "(select count(*) from ventacre where venc_numventa = ven_nro and venc_borrado = 0) creditos "
                + "from ventacab "
                + "left join clientes on trim(cli_cedula) = trim(ven_cliente) "
                + "left join ventadet on det_nro = ven_nro and det_borrado = 0 "
                + "where ven_borrado = 0 "
                + "and (ven_nro::text like ? or coalesce(ven_numerofactura::text,'') ilike ? or ven_cliente ilike ? "
                + "or coalesce(cli_nombre,'')||' '||coalesce(cli_apelli,'') ilike ? or coalesce(det_codprod,'') ilike ?) ";
        // The date clause is appended only when the box is checked; ven_fecha is text read as
        // dd/mm/yyyy, and both ends of the range are included.
        if (chkFecha.isSelected()) {
            sql += "and to_date(ven_fecha, 'dd/mm/yyyy') between to_date(?, 'dd/mm/yyyy') and to_date(?, 'dd/mm/yyyy') ";
        }
        sql += "group by ven_nro order by ven_nro";
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            // Placeholders 1 to 5 are the five pattern comparisons, in the order written. The
            // dates, when present, are 6 and 7, so this check must match the one that built the
            // SQL.
            for (int p = 1; p <= 5; p++) {
                DB.stmt.setString(p, filtro);
            }
            if (chkFecha.isSelected()) {
                DB.stmt.setString(6, ut.dataString(txtDesde.getDate()));
                DB.stmt.setString(7, ut.dataString(txtHasta.getDate()));
            }
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                String[] dat = new String[8];
                dat[0] = String.valueOf(DB.resultset.getInt("ven_nro"));
                dat[1] = ut.trim(DB.resultset.getString("ven_fecha"));
                dat[2] = ut.trim(DB.resultset.getString("ven_numerofactura"));
                dat[3] = ut.trim(DB.resultset.getString("ven_cliente")) + " - " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli"));
                dat[4] = ut.trim(DB.resultset.getString("chasis"));
                // A sale with at least one live credit row shows CREDITO; one with none shows
                // CONTADO.
                dat[5] = DB.resultset.getInt("creditos") > 0 ? "CREDITO" : "CONTADO";
                dat[6] = moneda(DB.resultset.getInt("ven_moneda"));
                dat[7] = ut.cambDecimal(DB.resultset.getDouble("ven_total"));
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ventas " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        lblCantidad.setText(String.valueOf(modelo.getRowCount()));
    }

    /**
     * Codes 1 to 4 have their own names; any other value, such as 0 or 7, falls to EUROS.
     */
    private String moneda(int codigo) {
        switch (codigo) {
            case 1:
                return "GUARANIES";
            case 2:
                return "DOLARES";
            case 3:
                return "REALES";
            case 4:
                return "PESOS";
            default:
                return "EUROS";
        }
    }

    /**
     * doClick runs the button's own listeners, so F3 searches exactly as the button does and F11
     * or Escape dispose the dialog.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnBuscar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkFecha;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lblCantidad;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
    private com.toedter.calendar.JDateChooser txtDesde;
    private com.toedter.calendar.JDateChooser txtHasta;
    // End of variables declaration//GEN-END:variables
}
