/*
 * Lists records from a date range, optionally for one user, in a table with a row count below it.
 * The public constructor sets up the listing of calls. The protected constructor takes the title,
 * columns and widths, so FormListadoPromesaPago can reuse the whole dialog and replace only
 * cargar. BUSCAR runs buscar, which empties the table, reads the user code from the combo, zeroes
 * cantidad, and calls cargar between DB.conecta and DB.desconecta. It then shows cantidad. Any
 * cargar must add rows in the column order given to the constructor and add one to cantidad for
 * each row.
 */
package Cobranzas;

import Controler.DAOResponsable;

import Model.ResponsableVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import javax.swing.JTable;

import jdbc.DB;

/**
 * Listing of the collection calls recorded (table llamadas, written by FormLlamadasNew) between two
 * dates, optionally for one responsible user, with the credit, client and observation of each.
 */
public class FormListadoLLamadaAgenda extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * This is protected so that the overriding cargar in FormListadoPromesaPago can add its rows
     * to it.
     */
    protected TableModel modelo = new TableModel();
    protected utGen ut = new utGen();
    private int usuario = 0;

    public FormListadoLLamadaAgenda(java.awt.Frame parent, boolean modal) {
        // The seven columns and seven widths are matched by position. The widths total 1090
        // pixels, which fits inside the 1100-pixel scroll pane.
        this(parent, modal, "LISTADO DE LLAMADAS AGENDADAS",
                new String[]{"FECHA", "HORA", "USUARIO", "CREDITO", "CLIENTE", "FECHA FIJADA", "OBSERVACION"},
                new int[]{80, 70, 100, 70, 260, 90, 420});
    }

    /**
     * For the other collection-agenda listing of the same shape (FormListadoPromesaPago): two
     * dates, the responsible user, the table and the count. It says what is listed (cargar).
     */
    protected FormListadoLLamadaAgenda(java.awt.Frame parent, boolean modal, String titulo, String[] columnas, int[] anchos) {
        super(parent, modal);
        initComponents();
        setTitle(titulo);
        tabla.setModel(modelo);
        // The table starts with no rows and takes its headers from columnas, so each row that
        // cargar adds needs that many values in that order.
        modelo.setDataVector(null, columnas);
        // Auto-resize is off so the preferred widths below hold as set, and the scroll pane
        // scrolls sideways when they exceed its width.
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Widths are applied by column index, so an anchos longer than columnas would make
        // getColumn throw. A shorter array leaves the remaining columns at their default width.
        for (int i = 0; i < anchos.length; i++) {
            tabla.getColumnModel().getColumn(i).setPreferredWidth(anchos[i]);
        }
        tabla.getTableHeader().setReorderingAllowed(false);
        // Both dates default to today, so the first search covers a single day.
        txtDesde.setDate(new Date());
        txtHasta.setDate(new Date());
        // The first item added becomes the selected one. Its code 0 means no user filter. Every
        // item has the form "code - name", which is the shape buscar parses.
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

    private void buscar() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // Without both dates, the table is left empty and the count field keeps its previous text.
        if (txtDesde.getDate() == null || txtHasta.getDate() == null) {
            return;
        }
        int responsable = Integer.parseInt(comboUsuario.getSelectedItem().toString().split(" - ")[0].trim());
        // cargar only increments cantidad, so it must be zeroed before each search.
        cantidad = 0;
        try {
            DB.conecta();
            cargar(ut.dataString(txtDesde.getDate()), ut.dataString(txtHasta.getDate()), responsable);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // This also runs after a failure, showing how many rows were counted before the exception.
        txtCantidad.setText(cantidad + "");
    }

    /** Rows listed by the last search. */
    protected int cantidad = 0;

    /**
     * Fills modelo on the open DB connection, counting the rows in cantidad. desde and hasta are
     * 'dd/MM/yyyy'; responsable 0 is every user. Calls whose date (l_fecha, dd/MM/yyyy text)
     * falls in the range, both ends included.
     */
    protected void cargar(String desde, String hasta, int responsable) throws SQLException {
        // The left joins keep a call in the list when its user or client has no match. The client
        // join trims both identity columns, so padding in either one does not break the match.
        String sql = "select l_fecha, l_hora, trim(us_login) as login, l_credito,"
                + " trim(l_cliente) || ' - ' || trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, l_fecfijada, l_observacion"
                + " from llamadas left join usuario on us_nro = l_usuario"
                + " left join clientes on trim(cli_cedula) = trim(l_cliente)"
                + " where to_date(l_fecha, 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') and to_date(?, 'dd/MM/yyyy')";
        // The user filter adds a third placeholder only when a user is chosen. The binding below
        // is guarded by the same test, so both places must change together.
        if (responsable > 0) {
            sql += " and l_usuario = ?";
        }
        // Rows are sorted on the parsed date, not on the text. As dd/MM/yyyy text the day comes
        // first, so "02/03" would sort before "15/01" even though January comes earlier.
        sql += " order by to_date(l_fecha, 'dd/MM/yyyy'), l_hora";
        DB.executeSqlPs(sql);
        DB.stmt.setString(1, desde);
        DB.stmt.setString(2, hasta);
        if (responsable > 0) {
            DB.stmt.setInt(3, responsable);
        }
        DB.resultset = DB.stmt.executeQuery();
        // Values are added in the seven-column order set by the public constructor, with l_credito
        // read as an int.
        while (DB.resultset.next()) {
            cantidad++;
            modelo.addRow(new Object[]{DB.resultset.getString("l_fecha"), DB.resultset.getString("l_hora"),
                DB.resultset.getString("login"), DB.resultset.getInt("l_credito"), DB.resultset.getString("cliente"),
                DB.resultset.getString("l_fecfijada"), DB.resultset.getString("l_observacion")});
        }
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
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCantidad;
    private com.toedter.calendar.JDateChooser txtDesde;
    private com.toedter.calendar.JDateChooser txtHasta;
    // End of variables declaration//GEN-END:variables
}
