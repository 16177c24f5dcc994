package CambioVolante;

import Controler.DAOPagoCv;

import Model.PagocambiovolanteVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.reportCobrador;
import Util.utGen;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import jdbc.DB;

/**
 * Settlements of the steering-wheel-change workers (liquidacion_cvs, written by ListadoPagarCV)
 * loaded between two dates. Selecting one lists its payments (pagocambiovolante rows of
 * pgc_codigoliquidacion) and REIMPRIMIR prints its receipt again with the same report.
 */
public class FormListadoLiquidacionCvs extends javax.swing.JDialog implements InterfaceSeguridad {

    private TableModel modelo = new TableModel();
    private TableModel modeloPagos = new TableModel();
    private utGen ut = new utGen();
    private int usuario = 0;

    public FormListadoLiquidacionCvs(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        modelo.setDataVector(null, new String[]{"NRO", "FECHA", "FUNCIONARIO", "TRABAJO", "ADELANTO", "DEUDA", "COBRADO"});
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(130);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(240);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(110);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(110);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(110);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(110);
        tabla.getTableHeader().setReorderingAllowed(false);
        tablaPagos.setModel(modeloPagos);
        modeloPagos.setDataVector(null, new String[]{"CHASIS", "CONCEPTOS", "MONTO", "FECHA"});
        tablaPagos.getTableHeader().setReorderingAllowed(false);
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
        tablaPagos = new javax.swing.JTable();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("LISTADO DE LIQUIDACIONES - CAMBIO DE VOLANTE");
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

        jScrollPane2.setViewportView(tablaPagos);

        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 315, 900, 170));

        btnImprimir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_imprimir.png"))); // NOI18N
        btnImprimir.setText("REIMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 495, 120, -1));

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
            cargarPagos(Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString()));
        }
    }//GEN-LAST:event_tablaMouseClicked

    /**
     * Same rows and header as the receipt ListadoPagarCV prints when it pays.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        int fila = tabla.getSelectedRow();
        if (fila < 0 || modeloPagos.getRowCount() == 0) {
            JOptionPane.showMessageDialog(this, "Seleccione una liquidacion con pagos!");
            return;
        }
        List<String[]> lista = new ArrayList<String[]>();
        for (int i = 0; i < modeloPagos.getRowCount(); i++) {
            lista.add(new String[]{modeloPagos.getValueAt(i, 0) + " - " + modeloPagos.getValueAt(i, 1), modeloPagos.getValueAt(i, 2).toString()});
        }
        String[] dato = new String[6];
        dato[0] = tabla.getValueAt(fila, 2).toString();
        dato[1] = tabla.getValueAt(fila, 1).toString();
        dato[2] = tabla.getValueAt(fila, 3).toString();
        dato[3] = tabla.getValueAt(fila, 4).toString();
        dato[4] = tabla.getValueAt(fila, 5).toString();
        dato[5] = tabla.getValueAt(fila, 6).toString();
        new reportCobrador().runReportListadoLiquidaCvs(lista, dato);
    }//GEN-LAST:event_btnImprimirActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Settlements not deleted whose load date (fechacarga, dd/MM/yyyy text) is in the range, both
     * ends included, newest first.
     */
    private void buscar() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        for (int i = modeloPagos.getRowCount() - 1; i >= 0; i--) {
            modeloPagos.removeRow(i);
        }
        if (txtDesde.getDate() == null || txtHasta.getDate() == null) {
            return;
        }
        try {
            DB.conecta();
            DB.executeSqlPs("select l.id, l.fecha, l.funcionario || ' - ' || coalesce(trim(f.nombre), '') as funcionario,"
                    + " l.trabajo, l.adelanto, l.deuda, l.cobrado"
                    + " from liquidacion_cvs l left join funcionariocvs f on f.id = l.funcionario"
                    + " where l.borrado = 0"
                    + " and to_date(l.fechacarga, 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') and to_date(?, 'dd/MM/yyyy')"
                    + " order by l.id desc");
            DB.stmt.setString(1, ut.dataString(txtDesde.getDate()));
            DB.stmt.setString(2, ut.dataString(txtHasta.getDate()));
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                modelo.addRow(new Object[]{DB.resultset.getInt("id"), DB.resultset.getString("fecha"),
                    DB.resultset.getString("funcionario"), ut.cambDecimal(DB.resultset.getDouble("trabajo")),
                    ut.cambDecimal(DB.resultset.getDouble("adelanto")), ut.cambDecimal(DB.resultset.getDouble("deuda")),
                    ut.cambDecimal(DB.resultset.getDouble("cobrado"))});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    private void cargarPagos(int liquidacion) {
        for (int i = modeloPagos.getRowCount() - 1; i >= 0; i--) {
            modeloPagos.removeRow(i);
        }
        List<PagocambiovolanteVO> lista = DAOPagoCv.listarPagocambiovolante(liquidacion);
        if (lista == null) {
            return;
        }
        for (PagocambiovolanteVO pago : lista) {
            modeloPagos.addRow(new Object[]{ut.trim(pago.getPgc_chasis()), pago.getPgc_tipos(), ut.cambDecimal(pago.getPgc_monto()), pago.getPgc_fecha()});
        }
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable tabla;
    private javax.swing.JTable tablaPagos;
    private com.toedter.calendar.JDateChooser txtDesde;
    private com.toedter.calendar.JDateChooser txtHasta;
    // End of variables declaration//GEN-END:variables
}
