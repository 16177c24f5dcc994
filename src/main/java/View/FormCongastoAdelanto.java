package View;

import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.util.Date;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Salary advances of a date range (table adelanto) with the employee, filtered by the employee name.
 */
public class FormCongastoAdelanto extends javax.swing.JDialog {

    public FormCongastoAdelanto(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        modelo.setDataVector((Object[][]) null, new String[]{"NRO.", "FECHA", "EMPLEADO", "MONEDA", "MONTO", "MOTIVO", "OBSERVACION", "USUARIO"});
        tabla.getColumnModel().getColumn(0).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(220);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(250);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(7).setPreferredWidth(80);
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
        jLabel2 = new javax.swing.JLabel();
        txtFiltro = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ADELANTOS DE SALARIO");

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
        jLabel2.setText("EMPLEADO");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 12, -1, -1));
        txtFiltro.addKeyListener(teclas);
        txtFiltro.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    btnBuscar.doClick();
                }
            }
        });
        jPanel1.add(txtFiltro, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 10, 200, -1));

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        btnBuscar.setText("F3: BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buscar();
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(950, 8, 130, -1));

        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addKeyListener(teclas);
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 1070, 400));

        lblTotal.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jPanel1.add(lblTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 455, 920, 25));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(950, 455, 130, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(1105, 535));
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
        String filtro = "%" + txtFiltro.getText().trim() + "%";
        String sql = "select ad_nro, ad_fecha, emp_nombre, emp_apelli, ad_moneda, ad_monto, ad_motivo, ad_observacion, us_login from adelanto "
                + "left join empleado on emp_nro = ad_empleado left join usuario on us_nro = ad_usuario "
                + "where coalesce(ad_borrado, 0) = 0 and to_date(ad_fecha, 'dd/mm/yyyy') between to_date(?, 'dd/mm/yyyy') and to_date(?, 'dd/mm/yyyy') "
                + "and coalesce(emp_nombre, '')||' '||coalesce(emp_apelli, '') ilike ? order by ad_nro";
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, ut.dataString(txtDesde.getDate()));
            DB.stmt.setString(2, ut.dataString(txtHasta.getDate()));
            DB.stmt.setString(3, filtro);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                String[] dat = new String[8];
                dat[0] = String.valueOf(DB.resultset.getInt("ad_nro"));
                dat[1] = ut.trim(DB.resultset.getString("ad_fecha"));
                dat[2] = ut.trim(DB.resultset.getString("emp_nombre")) + " " + ut.trim(DB.resultset.getString("emp_apelli"));
                dat[3] = DB.resultset.getInt("ad_moneda") == 1 ? "GUARANIES" : "DOLARES";
                dat[4] = ut.cambDecimal(DB.resultset.getDouble("ad_monto"));
                dat[5] = ut.trim(DB.resultset.getString("ad_motivo"));
                dat[6] = ut.trim(DB.resultset.getString("ad_observacion"));
                dat[7] = ut.trim(DB.resultset.getString("us_login"));
                if (DB.resultset.getInt("ad_moneda") == 1) {
                    totalGs += DB.resultset.getDouble("ad_monto");
                } else {
                    totalUs += DB.resultset.getDouble("ad_monto");
                }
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
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lblTotal;
    private javax.swing.JTable tabla;
    private com.toedter.calendar.JDateChooser txtDesde;
    private javax.swing.JTextField txtFiltro;
    private com.toedter.calendar.JDateChooser txtHasta;
    // End of variables declaration//GEN-END:variables
}
