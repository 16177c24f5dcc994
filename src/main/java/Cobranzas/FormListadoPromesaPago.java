package Cobranzas;

import Controler.DAOResponsable;

import Model.ResponsableVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.util.Date;
import java.util.List;

import javax.swing.JTable;

import jdbc.DB;

/**
 * Listing of the payment promises (table promesa_pago, written by FormLlamadasNew) whose promised
 * date falls between two dates, optionally for one responsible user. The caller puts the operation
 * code in lboperacionppromesa; only promises of that operation are listed.
 */
public class FormListadoPromesaPago extends javax.swing.JDialog implements InterfaceSeguridad {

    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    private int usuario = 0;

    public FormListadoPromesaPago(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        modelo.setDataVector(null, new String[]{"FECHA FIJADA", "CREDITO", "CLIENTE", "TELEFONO", "USUARIO", "OBSERVACION"});
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(260);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(110);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(450);
        tabla.getTableHeader().setReorderingAllowed(false);
        txtDesde.setDate(new Date());
        txtHasta.setDate(new Date());
        comboUsuario.addItem("0 - TODOS");
        List<ResponsableVO> lista = DAOResponsable.listarResponsable();
        for (ResponsableVO resp : lista) {
            comboUsuario.addItem(resp.getCodigo() + " - " + resp.getNombre());
        }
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
        comboUsuario = new javax.swing.JComboBox<>();
        btnBuscar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        txtCantidad = new javax.swing.JTextField();
        lboperacionppromesa = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("LISTADO DE PROMESAS DE PAGO");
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
        jLabel3.setText("USUARIO:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 20, 70, 20));

        comboUsuario.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        getContentPane().add(comboUsuario, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 20, 220, -1));

        btnBuscar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 18, 120, -1));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 55, 1100, 420));

        jLabel4.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel4.setText("CANTIDAD:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 490, 80, 20));

        txtCantidad.setEditable(false);
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 490, 80, -1));

        lboperacionppromesa.setText("0");
        getContentPane().add(lboperacionppromesa, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 20, 40, 20));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 487, 120, -1));

        setSize(new java.awt.Dimension(1160, 570));
    }// </editor-fold>//GEN-END:initComponents

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Promises whose promised date (pp_fecfijada, dd/MM/yyyy text) falls in the range, both ends
     * included, ordered by that date.
     */
    private void buscar() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        if (txtDesde.getDate() == null || txtHasta.getDate() == null) {
            return;
        }
        int responsable = Integer.parseInt(comboUsuario.getSelectedItem().toString().split(" - ")[0].trim());
        int cantidad = 0;
        try {
            DB.conecta();
            String sql = "select pp_fecfijada, pp_credito,"
                    + " trim(pp_clicedula) || ' - ' || trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, trim(cli_tel) as telefono,"
                    + " trim(us_login) as login, pp_observacion"
                    + " from promesa_pago left join usuario on us_nro = pp_usuario"
                    + " left join clientes on trim(cli_cedula) = trim(pp_clicedula)"
                    + " where pp_operacion = ?"
                    + " and to_date(pp_fecfijada, 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') and to_date(?, 'dd/MM/yyyy')";
            if (responsable > 0) {
                sql += " and pp_usuario = ?";
            }
            sql += " order by to_date(pp_fecfijada, 'dd/MM/yyyy'), pp_credito";
            DB.executeSqlPs(sql);
            DB.stmt.setInt(1, Integer.parseInt(lboperacionppromesa.getText().trim()));
            DB.stmt.setString(2, ut.dataString(txtDesde.getDate()));
            DB.stmt.setString(3, ut.dataString(txtHasta.getDate()));
            if (responsable > 0) {
                DB.stmt.setInt(4, responsable);
            }
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                cantidad++;
                modelo.addRow(new Object[]{DB.resultset.getString("pp_fecfijada"), DB.resultset.getInt("pp_credito"),
                    DB.resultset.getString("cliente"), DB.resultset.getString("telefono"),
                    DB.resultset.getString("login"), DB.resultset.getString("pp_observacion")});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        txtCantidad.setText(cantidad + "");
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> comboUsuario;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JScrollPane jScrollPane1;
    public javax.swing.JLabel lboperacionppromesa;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCantidad;
    private com.toedter.calendar.JDateChooser txtDesde;
    private com.toedter.calendar.JDateChooser txtHasta;
    // End of variables declaration//GEN-END:variables
}
