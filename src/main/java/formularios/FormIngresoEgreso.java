/*
 * Lists the non-deleted movements of ingresoegreso between two dates, for all users or for one,
 * and sums each currency's balance into a label. The constructor sets the nine columns, puts today
 * in both dates and fills the user combo. buscar then reads either the combo or, after
 * soloUsuarioPropio, the user given to Login, runs one query and rebuilds the table and the
 * totals. The table keys and the two buttons all lead to buscar or dispose.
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
 * Cash movements (table ingresoegreso) of a date range, of every user or of the one chosen, with
 * the balance of each currency (incomes minus outgoings).
 */
public class FormIngresoEgreso extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * The model must be set before the widths, because the columns only exist once setDataVector
     * gives the nine headers; indexes 0 to 8 follow their order.
     */
    public FormIngresoEgreso(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        modelo.setDataVector((Object[][]) null, new String[]{"FECHA", "HORA", "ORIGEN", "NRO. OPER.", "DESCRIPCION", "MONEDA", "INGRESO", "EGRESO", "USUARIO"});
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(110);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(70);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(330);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(7).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(8).setPreferredWidth(80);
        txtDesde.setDate(new Date());
        txtHasta.setDate(new Date());
        // The combo is filled before any search, since buscar parses its selected item.
        cargaCombo();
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
        jLabel3 = new javax.swing.JLabel();
        cmbFiltro = new javax.swing.JComboBox();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("INGRESOS Y EGRESOS DE CAJA");

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // One key adapter, attached here to the table only, sends F3, F11 and Escape to botonGen.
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
        jLabel3.setText("USUARIO");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 12, -1, -1));
        jPanel1.add(cmbFiltro, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 10, 200, -1));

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
    private int usuario = 0;
    /**
     * true when only the movements of the user given to Login are listed.
     */
    private boolean soloPropio = false;

    /**
     * Only the user number is kept; soloUsuarioPropio uses it to limit the list, and the login
     * flag and user object are not used.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    /**
     * Limits the list to the movements of the logged user; the user choice is disabled.
     */
    protected void soloUsuarioPropio() {
        // Setting the flag makes buscar ignore the combo; it only affects searches run after the
        // call.
        soloPropio = true;
        cmbFiltro.setEnabled(false);
    }

    private void cargaCombo() {
        cmbFiltro.addItem("0 - TODOS");
        try {
            DB.conecta();
            DB.executeSQLQuery("select us_nro, us_login from usuario order by us_login");
            while (DB.resultset.next()) {
                // Each item is the number, a dash and the login, as in 5 - CAJA; buscar takes the
                // part before the first separator as the user code, here 5.
                cmbFiltro.addItem(DB.resultset.getInt(1) + " - " + ut.trim(DB.resultset.getString(2)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    private void buscar() {
        // Clears from the last row down so that the indexes of rows still to remove do not shift.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // Totals restart at zero on each search, so they cover only this search's rows.
        double totalGs = 0;
        double totalUs = 0;
        // 0 lists every user, so a restricted list with no user logged in asks for user -1 (none).
        int codigoFiltro = soloPropio ? (usuario == 0 ? -1 : usuario) : Integer.parseInt(cmbFiltro.getSelectedItem().toString().split(" - ")[0]);
        // The same code is bound to both of the last placeholders: 0 makes the first test true and
        // lists every user, while any other code keeps only that user's rows. The left join keeps
        // movements whose user is not found, with an empty login. ie_fecha is text read as
        // dd/mm/yyyy; both dates are included, and rows sort by date and then by ie_hora.
        String sql = "select ie_fecha, ie_hora, ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, us_login "
                + "from ingresoegreso left join usuario on us_nro = ie_usuario "
                + "where ie_borrado = 0 and to_date(ie_fecha, 'dd/mm/yyyy') between to_date(?, 'dd/mm/yyyy') and to_date(?, 'dd/mm/yyyy') "
                + "and (? = 0 or ie_usuario = ?) order by to_date(ie_fecha, 'dd/mm/yyyy'), ie_hora";
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, ut.dataString(txtDesde.getDate()));
            DB.stmt.setString(2, ut.dataString(txtHasta.getDate()));
            DB.stmt.setInt(3, codigoFiltro);
            DB.stmt.setInt(4, codigoFiltro);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                String[] dat = new String[9];
                dat[0] = ut.trim(DB.resultset.getString("ie_fecha"));
                dat[1] = ut.trim(DB.resultset.getString("ie_hora"));
                dat[2] = ut.trim(DB.resultset.getString("ie_origen"));
                dat[3] = String.valueOf(DB.resultset.getInt("ie_codoperacion"));
                dat[4] = ut.trim(DB.resultset.getString("ie_descripcion"));
                // Any currency code other than 1 is shown as DOLARES and, below, added to the
                // dollar balance.
                dat[5] = DB.resultset.getInt("ie_moneda") == 1 ? "GUARANIES" : "DOLARES";
                dat[6] = ut.cambDecimal(DB.resultset.getDouble("ie_debito"));
                dat[7] = ut.cambDecimal(DB.resultset.getDouble("ie_credito"));
                dat[8] = ut.trim(DB.resultset.getString("us_login"));
                // Each row adds ie_debito (the INGRESO column) less ie_credito (the EGRESO column)
                // to its currency's balance: a guarani row with 100000 in and 30000 out raises
                // totalGs by 70000.
                if (DB.resultset.getInt("ie_moneda") == 1) {
                    totalGs += DB.resultset.getDouble("ie_debito") - DB.resultset.getDouble("ie_credito");
                } else {
                    totalUs += DB.resultset.getDouble("ie_debito") - DB.resultset.getDouble("ie_credito");
                }
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            // After an error the rows read so far stay; finally closes the connection either way.
            JOptionPane.showMessageDialog(null, "Error al buscar " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // The label is set even after an error and shows the balance of the rows loaded, or 0 for
        // each currency when none were loaded.
        lblTotal.setText("SALDO GUARANIES: " + ut.cambDecimal(totalGs) + "     SALDO DOLARES: " + ut.cambDecimal(totalUs));
    }

    /**
     * doClick runs the buttons' own listeners, so F3 searches and F11 or Escape dispose exactly as
     * the buttons do.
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
    private javax.swing.JComboBox cmbFiltro;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lblTotal;
    private javax.swing.JTable tabla;
    private com.toedter.calendar.JDateChooser txtDesde;
    private com.toedter.calendar.JDateChooser txtHasta;
    // End of variables declaration//GEN-END:variables
}
