/*
 * Builds a small dialog that loads one credit from ventacre, shows its client and current account,
 * and writes the account picked in the combo back to a single column. The constructor stores the
 * column and the parallel description and code arrays before building the components, then parses
 * the credit number and calls cargarDatos. guardar later maps the combo index back to a code
 * through the same arrays. Both database methods use the shared static DB connection, statement
 * and result set, opening it first and closing it in finally. Subclasses reuse all of this by
 * passing their own column and arrays to the protected constructor.
 */
package formularios.Listados;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Moves a credit of the overdue listing to another account (venc_nuevotipoperacion): the plain
 * collection (0), the maintenance (13), equipment (14) and spare-part (15) credits, and the
 * inactive (18), seized (19), court-order (20) and unlocated (21) credits, the groups the
 * listing filters by. The vehicle's chassis is shown with the client. The collection screens'
 * change (FormCambioDeCuentaSergio) and the employee-account change (FormCambioDeCuentaEmpleado)
 * are the same dialog with their own accounts.
 */
public class FormCambioDeCuenta extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormCambioDeCuenta(java.awt.Frame parent, boolean modal, String codigo, String chasis) {
        // The chassis is folded into the text shown after the credit number, so a codigo of "25"
        // shows as 25 followed by the chassis label. The account column and the lists are this
        // class's own DESCRIPCION and CODIGO.
        this(parent, modal, codigo, "   CHASIS: " + chasis, "venc_nuevotipoperacion", DESCRIPCION, CODIGO);
    }

    /**
     * detalle is shown after the credit number; columna is the ventacre column holding the account,
     * whose values codigos are shown as descripcion in the combo.
     */
    protected FormCambioDeCuenta(java.awt.Frame parent, boolean modal, String codigo, String detalle, String columna,
            String[] descripcion, int[] codigos) {
        super(parent, modal);
        this.detalle = detalle;
        this.columna = columna;
        this.descripcion = descripcion;
        this.codigos = codigos;
        // The four fields must be set before initComponents, because it builds the combo model
        // from descripcion. Moved after it, the model would get a null array.
        initComponents();
        // codigo must hold an integer, with surrounding spaces allowed. Anything else throws from
        // the constructor before cargarDatos runs, so no dialog is built.
        credito = Integer.parseInt(codigo.trim());
        // Runs after initComponents because it fills the labels and combo created there.
        cargarDatos();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtCredito = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtCliente = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        txtActual = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        cmbCuenta = new javax.swing.JComboBox<>();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("CAMBIO DE CUENTA");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 460, 20));

        jLabel2.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel2.setText("NRO. CREDITO:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 120, 20));
        jPanel1.add(txtCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 50, 290, 20));

        jLabel3.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel3.setText("CLIENTE:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 75, 120, 20));
        jPanel1.add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 75, 290, 20));

        jLabel4.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel4.setText("CUENTA ACTUAL:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, 120, 20));
        jPanel1.add(txtActual, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 100, 290, 20));

        jLabel5.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel5.setText("NUEVA CUENTA:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, 120, 20));

        // Combo positions line up with codigos, so the selected index is what cargarDatos sets and
        // what guardar reads.
        cmbCuenta.setModel(new javax.swing.DefaultComboBoxModel<>(descripcion));
        cmbCuenta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCuentaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbCuenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 130, 290, -1));

        btnGuardar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 175, 140, 30));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 175, 140, 30));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 225, Short.MAX_VALUE)
        );

        setSize(new java.awt.Dimension(476, 264));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        guardar();
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void cmbCuentaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbCuentaKeyPressed
        // Only the combo listens for keys, so the shortcuts work while it has focus.
        botonGen(evt);
    }//GEN-LAST:event_cmbCuentaKeyPressed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbCuenta;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel txtActual;
    private javax.swing.JLabel txtCliente;
    private javax.swing.JLabel txtCredito;
    // End of variables declaration//GEN-END:variables

    /**
     * The combo items and the venc_nuevotipoperacion codes they stand for, in the same order.
     */
    private static final String[] DESCRIPCION = {"COBRANZA", "CRED. MANTENIMIENTO", "CRED. EQUIPAMIENTO", "CRED. REPUESTO", "CREDITO INACTIVO", "SECUESTRADO", "MANDAMIENTO", "SIN UBICAR"};
    /**
     * Kept the same length as DESCRIPCION; index 4 pairs CREDITO INACTIVO with 18.
     */
    private static final int[] CODIGO = {0, 13, 14, 15, 18, 19, 20, 21};

    /**
     * Text appended after the credit number in txtCredito; it is empty for the subclasses.
     */
    private final String detalle;
    /**
     * This column name is spliced into both SQL statements, since a bind parameter can hold a
     * value but not a column name.
     */
    private final String columna;
    private final String[] descripcion;
    private final int[] codigos;
    /**
     * Set once by the constructor from codigo and used as the venc_nro key in both queries.
     */
    private int credito = 0;
    private int usuario = 0;
    private UsuarioVO usua;
    private utGen ut = new utGen();

    /**
     * Shows the client and the current account of the credit, and preselects it in the combo. A
     * null or unknown code reads as the plain collection.
     */
    private void cargarDatos() {
        // The label is set before the query, so the credit number shows even when the lookup
        // fails.
        txtCredito.setText(credito + detalle);
        try {
            DB.conecta();
            // coalesce turns a null column into 0, which matches the first code in each of the
            // code lists shown.
            DB.executeSqlPs("SELECT venc_cliente || ' - ' || trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, "
                    + "coalesce(" + columna + ", 0) as tipo FROM ventacre left join clientes on cli_cedula = venc_cliente WHERE venc_nro = ?");
            DB.stmt.setInt(1, credito);
            DB.resultset = DB.stmt.executeQuery();
            // When no credit matches, the client and current-account labels stay blank and the
            // combo stays on its first item.
            if (DB.resultset.next()) {
                txtCliente.setText(ut.trim(DB.resultset.getString("cliente")));
                int tipo = DB.resultset.getInt("tipo");
                // Every code is compared. With tipo 19 under the base arrays, index 5 matches,
                // selecting SECUESTRADO. A tipo not found in codigos leaves txtActual empty while
                // the combo keeps its first item.
                for (int i = 0; i < codigos.length; i++) {
                    if (codigos[i] == tipo) {
                        cmbCuenta.setSelectedIndex(i);
                        txtActual.setText(descripcion[i]);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    private void guardar() {
        // Reads the code at the combo index; for example, index 2 in the base lists writes 14.
        int tipo = codigos[cmbCuenta.getSelectedIndex()];
        try {
            DB.conecta();
            // Writes the new code to the same column cargarDatos read. The parameters are then set
            // on DB.stmt, which executeSqlPs prepares.
            DB.executeSqlPs("UPDATE ventacre SET " + columna + " = ? WHERE venc_nro = ?");
            DB.stmt.setInt(1, tipo);
            DB.stmt.setInt(2, credito);
            DB.stmt.executeUpdate();
            JOptionPane.showMessageDialog(this, "Se cambio la cuenta a " + descripcion[cmbCuenta.getSelectedIndex()]);
            // The dialog closes only after the update succeeds. On an exception it stays open with
            // the error shown, so the user can retry or leave.
            dispose();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al cambiar la cuenta " + e);
        } finally {
            // The connection is released whether or not the update worked.
            DB.desconecta();
        }
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
        this.usua = usua;
    }

    private void botonGen(KeyEvent e) {
        // F5 and F11 or Escape go through doClick, so keys and mouse take the same path. The two
        // checks are independent, but no key matches both.
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }
}
