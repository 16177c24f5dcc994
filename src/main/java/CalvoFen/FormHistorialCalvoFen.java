package CalvoFen;

import Util.TableModel;
import Util.utGen;

import java.util.Date;

import javax.swing.JTable;

import jdbc.DB;

/**
 * Sale history of the workshop (maintenance) products: every line of ventaaceite_det of a sale not
 * deleted between two dates, with the sale, client and vehicle. The typed text filters by product
 * code or description.
 */
public class FormHistorialCalvoFen extends javax.swing.JDialog {

    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();

    public FormHistorialCalvoFen(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        modelo.setDataVector(null, new String[]{"FECHA", "NRO VENTA", "CLIENTE", "CHASIS", "CODIGO", "DESCRIPCION", "CANTIDAD", "PRECIO", "MONTO", "MONEDA"});
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(130);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(7).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(8).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(9).setPreferredWidth(90);
        tabla.getTableHeader().setReorderingAllowed(false);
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
        setTitle("HISTORIAL DE PRODUCTOS DE MANTENIMIENTO");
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
        jLabel3.setText("PRODUCTO:");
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

    /**
     * Sale dates (vea_fecha, dd/MM/yyyy text) in the range, both ends included, newest first.
     * vea_moneda 1 is guaranies, 2 dollars.
     */
    private void buscar() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        if (txtDesde.getDate() == null || txtHasta.getDate() == null) {
            return;
        }
        int lineas = 0;
        double cantidad = 0;
        try {
            DB.conecta();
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
            DB.stmt.setString(1, ut.dataString(txtDesde.getDate()));
            DB.stmt.setString(2, ut.dataString(txtHasta.getDate()));
            DB.stmt.setString(3, "%" + txtBuscar.getText().trim() + "%");
            DB.stmt.setString(4, "%" + txtBuscar.getText().trim() + "%");
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                lineas++;
                cantidad += DB.resultset.getDouble("ved_cantidad");
                modelo.addRow(new Object[]{DB.resultset.getString("fecha"), DB.resultset.getInt("vea_codigo"),
                    DB.resultset.getString("cliente"), DB.resultset.getString("chasis"), DB.resultset.getString("codigo"),
                    DB.resultset.getString("descripcion"), ut.cambDecimal(DB.resultset.getDouble("ved_cantidad")),
                    ut.cambDecimal(DB.resultset.getDouble("ved_precio")), ut.cambDecimal(DB.resultset.getDouble("ved_monto")),
                    DB.resultset.getInt("vea_moneda") == 1 ? "GUARANIES" : "DOLARES"});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        txtResumen.setText("LINEAS: " + lineas + "   CANTIDAD: " + ut.cambDecimal(cantidad));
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
