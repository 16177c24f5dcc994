package formularios;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import View.FormPagoFacturas;

import java.awt.event.KeyEvent;
import java.util.Date;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Other incomes of a date range (otros_ingresos with their tip_ingreso type), filtered by detail or
 * invoice. A double click opens the income in FormPagoFacturas for changing; after saving, that
 * screen runs the static btnBuscar again.
 */
public class FormConOtros extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Search button, static so the edit screen opened from this list can run the search again
     * after saving. It exists before any list is opened; each new list takes over its action.
     */
    public static javax.swing.JButton btnBuscar = new javax.swing.JButton();

    public FormConOtros(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        modelo.setDataVector((Object[][]) null, new String[]{"NRO.", "FECHA", "FACTURA", "TIPO", "DETALLE", "MONEDA", "MONTO", "CAJA"});
        tabla.getColumnModel().getColumn(0).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(150);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(300);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(7).setPreferredWidth(60);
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
        jLabel1 = new javax.swing.JLabel();
        txtDesde = new com.toedter.calendar.JDateChooser();
        txtHasta = new com.toedter.calendar.JDateChooser();
        jLabel2 = new javax.swing.JLabel();
        txtFiltro = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("CONSULTA DE OTROS INGRESOS");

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
        jLabel2.setText("DETALLE / FACTURA");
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

        for (java.awt.event.ActionListener l : btnBuscar.getActionListeners()) {
            btnBuscar.removeActionListener(l);
        }

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        btnBuscar.setText("F3: BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buscar();
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 8, 130, -1));

        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addKeyListener(teclas);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                if (evt.getClickCount() == 2 && tabla.getSelectedRow() >= 0) {
                    modificar();
                }
            }
        });
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 970, 400));

        lblTotal.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jPanel1.add(lblTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 455, 820, 25));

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

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    private void buscar() {
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        double totalGs = 0;
        double totalUs = 0;
        String filtro = "%" + txtFiltro.getText().trim() + "%";
        String sql = "select oi_codigo, to_char(oi_fecha, 'dd/MM/yyyy') fecha, oi_factura, ti_descripcion, oi_detalle, oi_moneda, oi_monto, oi_caja "
                + "from otros_ingresos left join tip_ingreso on ti_codigo = oi_tipo "
                + "where oi_borrado = 0 and oi_fecha between to_timestamp(?, 'dd/mm/yyyy') and to_timestamp(?, 'dd/mm/yyyy') "
                + "and (coalesce(oi_detalle, '') ilike ? or coalesce(oi_factura, '') ilike ?) order by oi_codigo";
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, ut.dataString(txtDesde.getDate()));
            DB.stmt.setString(2, ut.dataString(txtHasta.getDate()));
            DB.stmt.setString(3, filtro);
            DB.stmt.setString(4, filtro);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                String[] dat = new String[8];
                dat[0] = String.valueOf(DB.resultset.getInt("oi_codigo"));
                dat[1] = ut.trim(DB.resultset.getString("fecha"));
                dat[2] = ut.trim(DB.resultset.getString("oi_factura"));
                dat[3] = ut.trim(DB.resultset.getString("ti_descripcion"));
                dat[4] = ut.trim(DB.resultset.getString("oi_detalle"));
                dat[5] = DB.resultset.getInt("oi_moneda") == 1 ? "GUARANIES" : "DOLARES";
                dat[6] = ut.cambDecimal(DB.resultset.getDouble("oi_monto"));
                dat[7] = DB.resultset.getInt("oi_caja") == 1 ? "SI" : "NO";
                if (DB.resultset.getInt("oi_moneda") == 1) {
                    totalGs += DB.resultset.getDouble("oi_monto");
                } else {
                    totalUs += DB.resultset.getDouble("oi_monto");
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

    private void modificar() {
        FormPagoFacturas g = new FormPagoFacturas(this, true);
        g.Login(usuario, true, null);
        g.pasarDatos(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
        g.show();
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
