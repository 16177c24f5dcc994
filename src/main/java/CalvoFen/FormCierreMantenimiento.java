package CalvoFen;

import Util.TableModel;
import Util.utGen;

import java.util.Date;

import javax.swing.JTable;

import jdbc.DB;

/**
 * Stock closings of the workshop products (cab_cierre_mantenimiento, written by FormStockLista's
 * CIERRE DE STOCK) made between two dates. Selecting one lists the products it recorded
 * (detalle_cierre_mantenimiento).
 */
public class FormCierreMantenimiento extends javax.swing.JDialog {

    private TableModel modelo = new TableModel();
    private TableModel modeloDetalle = new TableModel();
    private utGen ut = new utGen();

    public FormCierreMantenimiento(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        modelo.setDataVector(null, new String[]{"NRO", "FECHA", "HORA", "USUARIO", "MAQUINA", "CANTIDAD", "COMPRA"});
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(150);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(150);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(130);
        tabla.getTableHeader().setReorderingAllowed(false);
        tablaDetalle.setModel(modeloDetalle);
        modeloDetalle.setDataVector(null, new String[]{"CODIGO", "DETALLE", "COMPRA", "VALOR", "VENTA 1", "VENTA 2", "STOCK", "STOCK MIN."});
        tablaDetalle.getTableHeader().setReorderingAllowed(false);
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
        setTitle("LISTADO DE CIERRES DE STOCK");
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
        if (tabla.getSelectedRow() >= 0) {
            cargarDetalle(Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString()));
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Closings whose date (cm_fecha, dd/MM/yyyy text) is in the range, both ends included, newest
     * first.
     */
    private void buscar() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        for (int i = modeloDetalle.getRowCount() - 1; i >= 0; i--) {
            modeloDetalle.removeRow(i);
        }
        if (txtDesde.getDate() == null || txtHasta.getDate() == null) {
            return;
        }
        try {
            DB.conecta();
            DB.executeSqlPs("select cm_id, cm_fecha, cm_hora, cm_usuario || ' - ' || coalesce(trim(us_login), '') as usuario,"
                    + " cm_maquina, cm_cantidad, cm_compra"
                    + " from cab_cierre_mantenimiento left join usuario on us_nro = cm_usuario"
                    + " where to_date(cm_fecha, 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') and to_date(?, 'dd/MM/yyyy')"
                    + " order by cm_id desc");
            DB.stmt.setString(1, ut.dataString(txtDesde.getDate()));
            DB.stmt.setString(2, ut.dataString(txtHasta.getDate()));
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                modelo.addRow(new Object[]{DB.resultset.getInt("cm_id"), DB.resultset.getString("cm_fecha"),
                    DB.resultset.getString("cm_hora"), DB.resultset.getString("usuario"), DB.resultset.getString("cm_maquina"),
                    DB.resultset.getInt("cm_cantidad"), ut.cambDecimal(DB.resultset.getDouble("cm_compra"))});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    private void cargarDetalle(int cierre) {
        for (int i = modeloDetalle.getRowCount() - 1; i >= 0; i--) {
            modeloDetalle.removeRow(i);
        }
        try {
            DB.conecta();
            DB.executeSqlPs("select cd_codigo, cd_detalle, cd_compra, cd_valor, cd_venta1, cd_venta2, cd_stock, cd_stok_min"
                    + " from detalle_cierre_mantenimiento where cd_cab_cierre_mantenimiento = ? order by cd_detalle");
            DB.stmt.setInt(1, cierre);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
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
    private javax.swing.JTable tabla;
    private javax.swing.JTable tablaDetalle;
    private com.toedter.calendar.JDateChooser txtDesde;
    private com.toedter.calendar.JDateChooser txtHasta;
    // End of variables declaration//GEN-END:variables
}
