package formularios;

import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.Date;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Sales of a date range (ventacab) added up by seller (ven_vendedor, table empleado). The sales by
 * city and by department extend it with their own grouping.
 */
public class FormVentasporVendedor extends javax.swing.JDialog {

    /**
     * Grouping of the sales: the SQL expression grouped by, the one shown and the joins they need.
     */
    private final String grupo;
    private final String nombre;
    private final String joins;

    public FormVentasporVendedor(java.awt.Frame parent, boolean modal) {
        this(parent, modal, "VENTAS POR VENDEDOR", "VENDEDOR", "ven_vendedor",
                "ven_vendedor||' - '||coalesce(emp_nombre, '')||' '||coalesce(emp_apelli, '')", "left join empleado on emp_nro = ven_vendedor ");
    }

    protected FormVentasporVendedor(java.awt.Frame parent, boolean modal, String titulo, String etiqueta, String grupo, String nombre, String joins) {
        super(parent, modal);
        this.grupo = grupo;
        this.nombre = nombre;
        this.joins = joins;
        initComponents();
        setTitle(titulo);
        tabla.setModel(modelo);
        modelo.setDataVector((Object[][]) null, new String[]{etiqueta, "CANTIDAD", "GUARANIES", "DOLARES", "OTRAS MONEDAS"});
        tabla.getColumnModel().getColumn(0).setPreferredWidth(300);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(130);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(130);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(130);
        txtDesde.setDate(new Date());
        txtHasta.setDate(new Date());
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
        jLabel1 = new javax.swing.JLabel();
        txtDesde = new com.toedter.calendar.JDateChooser();
        txtHasta = new com.toedter.calendar.JDateChooser();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        java.awt.event.KeyAdapter teclas = new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                botonGen(evt);
            }
        };
        jLabel1.setText("DESDE / HASTA");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 12, -1, -1));
        txtDesde.setDateFormatString("dd/MM/yyyy");
        jPanel1.add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(105, 10, 120, -1));
        txtHasta.setDateFormatString("dd/MM/yyyy");
        jPanel1.add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(235, 10, 120, -1));

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        btnBuscar.setText("F3: BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buscar();
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 8, 130, -1));

        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addKeyListener(teclas);
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 790, 400));

        lblTotal.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jPanel1.add(lblTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 455, 640, 25));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 455, 130, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(825, 535));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();

    private void buscar() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        double totalGs = 0;
        double totalUs = 0;
        String sql = "select " + grupo + " codigo, max(" + nombre + ") nombre, count(*) cantidad, "
                + "sum(case when ven_moneda = 1 then ven_total else 0 end) guaranies, sum(case when ven_moneda = 2 then ven_total else 0 end) dolares, "
                + "sum(case when ven_moneda in (1, 2) then 0 else ven_total end) otras from ventacab " + joins
                + "where ven_borrado = 0 and to_date(ven_fecha, 'dd/mm/yyyy') between to_date(?, 'dd/mm/yyyy') and to_date(?, 'dd/mm/yyyy') "
                + "group by " + grupo + " order by cantidad desc";
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, ut.dataString(txtDesde.getDate()));
            DB.stmt.setString(2, ut.dataString(txtHasta.getDate()));
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                String[] dat = new String[5];
                dat[0] = ut.trim(DB.resultset.getString("nombre"));
                dat[1] = String.valueOf(DB.resultset.getInt("cantidad"));
                dat[2] = ut.cambDecimal(DB.resultset.getDouble("guaranies"));
                dat[3] = ut.cambDecimal(DB.resultset.getDouble("dolares"));
                dat[4] = ut.cambDecimal(DB.resultset.getDouble("otras"));
                totalGs += DB.resultset.getDouble("guaranies");
                totalUs += DB.resultset.getDouble("dolares");
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        lblTotal.setText("CANTIDAD: " + modelo.getRowCount() + "     TOTAL GUARANIES: " + ut.cambDecimal(totalGs) + "     TOTAL DOLARES: " + ut.cambDecimal(totalUs));
    }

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
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lblTotal;
    private javax.swing.JTable tabla;
    private com.toedter.calendar.JDateChooser txtDesde;
    private com.toedter.calendar.JDateChooser txtHasta;
    // End of variables declaration//GEN-END:variables
}
