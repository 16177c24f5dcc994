/*
 * Shows one employee's salary, the advances dated inside a period that have ad_borrado 0, and the
 * net after the guarani advances. The employee is picked in FormConempleado, which reaches back
 * through the static pasarCodigo. Because of that, the fields that pasarCodigo and buscar use, and
 * the table model, are static, shared by every instance and bound to the components of the
 * instance built last. buscar is the only method that queries: it clears the table, reads
 * emp_sueldo, lists the advances and fills the three total labels, on F3 or BUSCAR and whenever an
 * employee is chosen.
 */
package formularios.Liquidacion;

import Util.TableModel;
import Util.utGen;

import View.FormConempleado;

import java.awt.event.KeyEvent;
import java.util.Date;

import jdbc.DB;

/**
 * Salary liquidation of one employee for a period: the salary (emp_sueldo), the advances paid in
 * the period (table adelanto) and the net to pay. The employee comes from FormConempleado, which
 * calls pasarCodigo when it is opened from here (codigointerno 1).
 */
public class FormLiquidacionSalarios extends javax.swing.JDialog {

    public FormLiquidacionSalarios(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // initComponents must run first, as it creates the components, the static ones included,
        // that tabPopular and the date setters use. Both dates start at today, so a first search
        // covers a single day.
        initComponents();
        tabPopular();
        txtDesdeFecha.setDate(new Date());
        txtHastaFecha.setDate(new Date());
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        txtNombre = new javax.swing.JTextField();
        btnEmpleado = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        // Both choosers edit dates in dd/MM/yyyy through a ##/##/#### mask, with a blank as the
        // placeholder character.
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel4 = new javax.swing.JLabel();
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnBuscar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel5 = new javax.swing.JLabel();
        txtSueldo = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        txtAdelantos = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        txtNeto = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("LIQUIDACION DE SALARIOS");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 640, 20));

        jLabel2.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel2.setText("EMPLEADO:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, 80, 20));
        txtCodigo.setEditable(false);
        jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 45, 60, -1));
        txtNombre.setEditable(false);
        jPanel1.add(txtNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 45, 300, -1));

        btnEmpleado.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        btnEmpleado.setText("F2 EMPLEADO");
        btnEmpleado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnEmpleadoActionPerformed(evt);
            }
        });
        jPanel1.add(btnEmpleado, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 42, 140, 26));

        jLabel3.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel3.setText("DESDE");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, -1, -1));
        jPanel1.add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 98, 120, -1));

        jLabel4.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel4.setText("HASTA");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 80, -1, -1));
        jPanel1.add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 98, 120, -1));

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBuscar.setText("F3 BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 90, 140, 30));

        // This empty model is replaced by modelo in tabPopular.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // F2, F3, F11 and Escape reach this listener only while the table has focus.
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 135, 620, 230));

        jLabel5.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel5.setText("SUELDO:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 380, 100, 20));
        txtSueldo.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jPanel1.add(txtSueldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 380, 130, 20));

        jLabel6.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel6.setText("ADELANTOS:");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 405, 100, 20));
        txtAdelantos.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jPanel1.add(txtAdelantos, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 405, 130, 20));

        jLabel7.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel7.setText("NETO A COBRAR:");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 430, 100, 20));
        txtNeto.setBackground(new java.awt.Color(0, 255, 204));
        txtNeto.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtNeto.setOpaque(true);
        jPanel1.add(txtNeto, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 430, 130, 20));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 420, 140, 30));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 640, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 470, Short.MAX_VALUE)
        );

        setSize(new java.awt.Dimension(656, 509));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * codigointerno is static in FormConempleado, so it is set back to 0 once the search closes;
     * otherwise every later employee search would answer here.
     */
    private void btnEmpleadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnEmpleadoActionPerformed
        FormConempleado.codigointerno = 1;
        // Passing this dialog as owner and true as modal makes show block until the employee
        // search is closed.
        FormConempleado dialog = new FormConempleado(this, true);
        dialog.show();
        FormConempleado.codigointerno = 0;
    }//GEN-LAST:event_btnEmpleadoActionPerformed

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        // The search uses the employee already chosen and the dates as they are now in the
        // choosers.
        buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            btnEmpleado.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnBuscar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F11 || evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }//GEN-LAST:event_tablaKeyPressed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnEmpleado;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    /**
     * These components are static so the static pasarCodigo and buscar can use them without an
     * instance. Each new dialog overwrites them in initComponents, so while two dialogs are open,
     * results go to the newer one.
     */
    private static javax.swing.JLabel txtAdelantos;
    private static javax.swing.JTextField txtCodigo;
    private static com.toedter.calendar.JDateChooser txtDesdeFecha;
    private static com.toedter.calendar.JDateChooser txtHastaFecha;
    private static javax.swing.JLabel txtNeto;
    private static javax.swing.JTextField txtNombre;
    private static javax.swing.JLabel txtSueldo;
    // End of variables declaration//GEN-END:variables

    private static TableModel modelo = new TableModel();
    private static utGen ut = new utGen();

    private void tabPopular() {
        // modelo is static and shared by every instance; each new dialog attaches it here to its
        // own table.
        tabla.setModel(modelo);
        // Five headers matching the five values per advance built in buscar; the widths below are
        // set by position.
        String[] col = {"NRO", "FECHA", "MOTIVO", "MONEDA", "MONTO"};
        modelo.setDataVector((Object[][]) null, col);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(280);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla.setRowHeight(20);
        tabla.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Called by FormConempleado with the chosen employee; it loads that employee's liquidation.
     */
    public static void pasarCodigo(int codigo, String nombre) {
        // txtCodigo is not editable, so the digits of this int are its only source, which keeps
        // the parse in buscar from failing.
        txtCodigo.setText(codigo + "");
        txtNombre.setText(nombre);
        // Choosing an employee searches at once with the dates already in the choosers.
        buscar();
    }

    /**
     * Lists the live advances of the employee in the period and computes salary minus the
     * guarani advances.
     */
    private static void buscar() {
        // The table is emptied before the checks, so an early return leaves it empty while the
        // three labels keep the figures of the last finished search.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // Without an employee or with either date empty there is nothing to query.
        if (txtCodigo.getText().trim().length() == 0 || txtDesdeFecha.getDate() == null || txtHastaFecha.getDate() == null) {
            return;
        }
        int codigo = Integer.parseInt(txtCodigo.getText().trim());
        // Both totals start at 0, so an employee code with no empleado row gives salary 0, and a
        // period with no advances deducts 0.
        double sueldo = 0;
        double adelantos = 0;
        try {
            DB.conecta();
            DB.executeSqlPs("SELECT emp_sueldo FROM empleado WHERE emp_nro = ?");
            DB.stmt.setInt(1, codigo);
            DB.resultset = DB.stmt.executeQuery();
            // Only the first row is read; with none, sueldo stays 0.
            if (DB.resultset.next()) {
                sueldo = DB.resultset.getDouble("emp_sueldo");
            }
            // The salary row is read before this second statement is prepared into the same
            // DB.stmt and DB.resultset. Both ends of the range are included, and ad_fecha, stored
            // as text, goes through to_date so it compares as a date.
            DB.executeSqlPs("SELECT ad_nro, ad_fecha, ad_motivo, ad_moneda, ad_monto FROM adelanto WHERE ad_borrado = 0 and ad_empleado = ? "
                    + "and to_date(ad_fecha, 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') and to_date(?, 'dd/MM/yyyy') ORDER BY ad_nro");
            DB.stmt.setInt(1, codigo);
            DB.stmt.setString(2, ut.dataString(txtDesdeFecha.getDate()));
            DB.stmt.setString(3, ut.dataString(txtHastaFecha.getDate()));
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                int moneda = DB.resultset.getInt("ad_moneda");
                double monto = DB.resultset.getDouble("ad_monto");
                // Only guarani advances (code 1) are deducted; any other code is listed as DOLARES
                // and left out of the total. Example: a salary of 3,000,000 with advances of
                // 500,000 in code 1 and 100 in code 2 gives adelantos 500,000 and neto 2,500,000.
                if (moneda == 1) {
                    adelantos += monto;
                }
                // One row per advance, in the order of the headers set in tabPopular: number,
                // date, reason, currency and amount.
                String[] dat = {DB.resultset.getInt("ad_nro") + "", ut.trim(DB.resultset.getString("ad_fecha")),
                    ut.trim(DB.resultset.getString("ad_motivo")), moneda == 1 ? "GUARANIES" : "DOLARES", ut.cambDecimal(monto)};
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            // An error is only printed; the labels below are still set, from whatever was summed
            // before it.
            e.printStackTrace();
        } finally {
            // DB.desconecta is in finally, so it runs after an error too.
            DB.desconecta();
        }
        txtSueldo.setText(ut.cambDecimal(sueldo));
        txtAdelantos.setText(ut.cambDecimal(adelantos));
        // The net is not clamped: advances of 1,200,000 against a salary of 1,000,000 show
        // -200,000.
        txtNeto.setText(ut.cambDecimal(sueldo - adelantos));
    }
}
