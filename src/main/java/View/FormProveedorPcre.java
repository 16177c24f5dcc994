/*
 * Lists the credit purchases with com_activo = 0 whose supplier name contains the typed text. Each
 * row shows the total, the amount paid through non-voided PAGO PROVEEDOR movements, and the
 * balance; the dialog also records a payment on the selected purchase. Clicking a row copies its
 * balance into the amount field. F5 or the pay button runs pagar, which writes a movement through
 * DAOIngresoEgreso and reloads the list so the paid amount and balance include it. The list loads
 * when the dialog is built and again on Enter in the supplier field.
 */
package View;

import Controler.DAOIngresoEgreso;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Payments to suppliers of purchases on credit: lists the active credit purchases (compracre_cab)
 * of the suppliers whose name contains the text typed, with what was already paid and the
 * balance, and pays the amount typed on the selected one as a cash outgoing (ingresoegreso,
 * origin PAGO PROVEEDOR, operation number = purchase number).
 */
public class FormProveedorPcre extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormProveedorPcre(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        modelo.setDataVector((Object[][]) null, new String[]{"NRO. COMPRA", "FACTURA", "FECHA", "PROVEEDOR", "TOTAL", "PAGADO", "SALDO"});
        tabla.getColumnModel().getColumn(3).setPreferredWidth(250);
        // Loads with an empty filter, so every listed credit purchase shows at once.
        buscar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtProveedor = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox();
        txtMonto = new javax.swing.JTextField();
        btnPagar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PAGO A PROVEEDORES");

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Shared by the supplier field, the table and the amount field, so F5, F11 and Escape work
        // from each.
        java.awt.event.KeyAdapter teclas = new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                botonGen(evt);
            }
        };
        jLabel1.setText("PROVEEDOR");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 12, 90, -1));
        txtProveedor.addKeyListener(teclas);
        // A second listener on the same field, only for Enter. Both listeners run on each key
        // press.
        txtProveedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    buscar();
                }
            }
        });
        jPanel1.add(txtProveedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 10, 350, -1));

        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addKeyListener(teclas);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                // Column 6 is the balance, so a click proposes paying the whole remaining amount,
                // which can be edited before paying.
                if (tabla.getSelectedRow() >= 0) {
                    txtMonto.setText(tabla.getValueAt(tabla.getSelectedRow(), 6).toString());
                }
            }
        });
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 800, 300));

        jLabel2.setText("MONTO A PAGAR");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 362, 100, -1));
        // Item order matters: pagar sends the selected index plus one, so GUARANIES is 1 and
        // DOLARES is 2.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANIES", "2 - DOLARES" }));
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 360, 130, -1));
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.addKeyListener(teclas);
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 360, 150, -1));

        btnPagar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"))); // NOI18N
        btnPagar.setText("F5: PAGAR");
        btnPagar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pagar();
            }
        });
        jPanel1.add(btnPagar, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 400, 150, 30));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 400, 150, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(835, 480));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();
    /**
     * User id set through Login and passed with each payment movement.
     */
    private int usuario = 0;

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    private void buscar() {
        // Removing from the last row down keeps the lower indices valid.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // The correlated subquery sums ie_credito over the purchase's non-voided movements with
        // the same origin and number that pagar writes, and coalesce gives 0 when there are none.
        // The supplier left join keeps purchases with no supplier, and coalesce lets them match
        // the filter.
        String sql = "select com_nro, com_nrofact, com_fecha, prov_descr, com_total, "
                + "(select coalesce(sum(ie_credito), 0) from ingresoegreso where ie_origen = 'PAGO PROVEEDOR' and ie_codoperacion = com_nro and ie_borrado = 0) pagado "
                + "from compracre_cab left join proveedores on prov_cod = com_prove "
                + "where com_activo = 0 and coalesce(prov_descr, '') ilike ? order by com_nro";
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            // Empty text gives "%%", which matches every row.
            DB.stmt.setString(1, "%" + txtProveedor.getText().trim() + "%");
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                String[] dat = new String[7];
                dat[0] = String.valueOf(DB.resultset.getInt("com_nro"));
                dat[1] = ut.trim(DB.resultset.getString("com_nrofact"));
                dat[2] = ut.trim(DB.resultset.getString("com_fecha"));
                dat[3] = ut.trim(DB.resultset.getString("prov_descr"));
                dat[4] = ut.cambDecimal(DB.resultset.getDouble("com_total"));
                dat[5] = ut.cambDecimal(DB.resultset.getDouble("pagado"));
                // The balance is total minus paid, so a 500000 purchase with 200000 paid shows
                // 300000.
                dat[6] = ut.cambDecimal(DB.resultset.getDouble("com_total") - DB.resultset.getDouble("pagado"));
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar compras " + e);
            e.printStackTrace();
        } finally {
            // Closed in finally, also after an error.
            DB.desconecta();
        }
    }

    private void pagar() {
        int fila = tabla.getSelectedRow();
        // The text is converted through utGen, since it may hold the formatted balance copied from
        // the table.
        double monto = ut.cambNumero(txtMonto.getText());
        // Nothing is written without a selected row and a positive amount.
        if (fila < 0 || monto <= 0) {
            JOptionPane.showMessageDialog(this, "Seleccione la compra e ingrese el monto a pagar!");
            return;
        }
        // Column 0 holds the purchase number as plain integer text, so it parses back directly. It
        // becomes the movement's operation number, which buscar matches on.
        int compra = Integer.parseInt(tabla.getValueAt(fila, 0).toString());
        // The detail names the supplier (column 3) and the invoice (column 1).
        String detalle = "PAGO A PROVEEDOR " + tabla.getValueAt(fila, 3) + " FACTURA " + tabla.getValueAt(fila, 1);
        DAOIngresoEgreso.insertarA("PAGO PROVEEDOR", compra, detalle, cmbMoneda.getSelectedIndex() + 1, 0, monto, usuario);
        txtMonto.setText("");
        // Reloads so the paid amount and balance include the payment just written.
        buscar();
    }

    /**
     * F5 pays with the current selection and amount; F11 or Escape closes the dialog.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnPagar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnPagar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtProveedor;
    // End of variables declaration//GEN-END:variables
}
