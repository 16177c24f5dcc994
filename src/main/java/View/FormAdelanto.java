/*
 * Records a salary advance as two linked rows, an adelanto and a gasto, written over one
 * connection in a single transaction. The constructor fills the employee and expense-type combos
 * from the database. Login supplies the user number stamped on both rows and should come before
 * saving, or that number stays 0. guardar validates the form, takes the next code of each table
 * and cross-links the two rows by those codes. It commits only when both inserts succeed and rolls
 * back otherwise.
 */
package View;

import Controler.DAOAdelanto;
import Controler.DAOGasto;

import Model.AdelantoVO;
import Model.DepositoVO;
import Model.EmpleadoVO;
import Model.GastoVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Salary advance to one employee, paid from the cash box: it records the advance (adelanto) and
 * its expense (gasto), whose cash movement DAOGasto writes, in one transaction.
 */
public class FormAdelanto extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormAdelanto(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        cargaCombos();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        cmbEmpleado = new javax.swing.JComboBox();
        cmbTipoDeGasto = new javax.swing.JComboBox();
        cmbMoneda = new javax.swing.JComboBox();
        txtMonto = new javax.swing.JTextField();
        txtObservacion = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ADELANTO DE SALARIO");

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("EMPLEADO");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 110, 20));
        jPanel1.add(cmbEmpleado, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 20, 300, -1));

        jLabel2.setText("TIPO DE GASTO");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 110, 20));
        jPanel1.add(cmbTipoDeGasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 50, 300, -1));

        jLabel3.setText("MONEDA");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 110, 20));
        // An item's position is its currency code: guardar saves the index plus one, so GUARANIES
        // is 1 and DOLARES is 2.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANIES", "2 - DOLARES" }));
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 80, 150, -1));

        jLabel4.setText("MONTO");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 110, 20));
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 110, 150, -1));

        jLabel5.setText("OBSERVACION");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, 110, 20));
        jPanel1.add(txtObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 140, 300, -1));

        // Attached only to the amount and observation fields, so F5, F11 and Escape do nothing
        // while a combo has focus.
        java.awt.event.KeyAdapter teclas = new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                botonGen(evt);
            }
        };
        txtMonto.addKeyListener(teclas);
        txtObservacion.addKeyListener(teclas);

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"))); // NOI18N
        btnGuardar.setText("F5: GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                guardar();
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 185, 150, 30));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 185, 150, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(480, 265));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private final utGen ut = new utGen();
    /**
     * User number stamped on both the advance and the expense; it is 0 until Login is called.
     */
    private int usuario = 0;

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    private void cargaCombos() {
        try (Connection con = Conexion.conectar()) {
            // Each employee item reads code - name surname, e.g. 12 - name surname. guardar
            // rebuilds the employee from that leading code and from the first " - " separator.
            ResultSet rs = con.prepareStatement("select emp_nro, emp_nombre, emp_apelli from empleado where emp_borrado = 0 order by emp_nombre").executeQuery();
            while (rs.next()) {
                cmbEmpleado.addItem(rs.getInt("emp_nro") + " - " + ut.trim(rs.getString("emp_nombre")) + " " + ut.trim(rs.getString("emp_apelli")));
            }
            rs.close();
            // Expense types use the same code - description form. guardar keeps only the text
            // before the first separator as the type code.
            rs = con.prepareStatement("select tg_codigo, tg_descripcion from tip_gasto where tg_borrado = 0 order by tg_codigo").executeQuery();
            while (rs.next()) {
                cmbTipoDeGasto.addItem(rs.getInt("tg_codigo") + " - " + ut.trim(rs.getString("tg_descripcion")));
            }
            rs.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void guardar() {
        double monto = ut.cambNumero(txtMonto.getText());
        // This check guards every later step. An index below 0 means the combo is empty or nothing
        // is selected, and the split calls below need a selected item. Amounts of 0 or less are
        // refused.
        if (cmbEmpleado.getSelectedIndex() < 0 || cmbTipoDeGasto.getSelectedIndex() < 0 || monto <= 0) {
            JOptionPane.showMessageDialog(this, "Seleccione empleado, tipo de gasto e ingrese el monto!");
            return;
        }
        // The split limit of 2 keeps everything after the first " - " together. For 12 - name
        // surname, emp[0] is 12 and emp[1] is the whole name, even if the name itself contains the
        // separator.
        String[] emp = cmbEmpleado.getSelectedItem().toString().split(" - ", 2);
        int moneda = cmbMoneda.getSelectedIndex() + 1;
        String motivo = "ADELANTO DE SALARIO - " + emp[1];
        // The deposit comes from the PC configuration when one is loaded; otherwise deposit 1 is
        // used.
        int deposito = Conexion.getConf() != null ? Conexion.getConf().getPc_deposito() : 1;
        Connection con = Conexion.conectar();
        try {
            // With autocommit off, the advance and the expense form one unit: neither is kept
            // unless commit is reached.
            con.setAutoCommit(false);
            GastoVO gasto = new GastoVO();
            // Both codes are taken before either insert because each row stores the other's code:
            // the advance gets ad_codgasto and the expense gets g_codigoadelanto. With last codes
            // 40 and 15, the expense becomes 41 and the advance 16, each pointing at the other.
            // Both lookups use con, inside the open transaction.
            gasto.setCodigo(DAOGasto.ultimoCod(con) + 1);

            AdelantoVO adelanto = new AdelantoVO();
            adelanto.setCodigo(DAOAdelanto.ultCodigo(con) + 1);
            adelanto.setAd_empleado(new EmpleadoVO());
            adelanto.getAd_empleado().setCodigo(Integer.parseInt(emp[0]));
            adelanto.setAd_fecha(ut.fechaActual());
            adelanto.setAd_monto(monto);
            adelanto.setAd_nrorecibo(0);
            adelanto.setAd_observacion(txtObservacion.getText().trim());
            adelanto.setAd_usuario(usuario);
            adelanto.setAd_hora(ut.getHora());
            adelanto.setAd_pc(ut.nombrePC());
            adelanto.setAd_moneda(moneda);
            adelanto.setAd_motivo(motivo);
            adelanto.setAd_deposito(new DepositoVO());
            adelanto.getAd_deposito().setCodigo(deposito);
            adelanto.setAd_tipoadelanto(0);
            adelanto.setAd_codgasto(gasto.getCodigo());
            // The advance is inserted first, then the expense. Both calls receive con, so they
            // belong to the same uncommitted transaction.
            DAOAdelanto.altaAdelanto(con, adelanto);

            gasto.setCaja(ut.nombrePC());
            gasto.setFecha(ut.fechaActual());
            gasto.setMonto(monto);
            gasto.setMoneda(moneda);
            gasto.setUsuario(usuario);
            gasto.setFechacarga(ut.fechaActual());
            // The expense reason repeats the advance reason, then adds the advance number and the
            // observation, e.g. ADELANTO DE SALARIO - name surname ADELANTO NRO: 16 followed by
            // the text typed.
            gasto.setMotivo(motivo + " ADELANTO NRO: " + adelanto.getCodigo() + " " + txtObservacion.getText().trim());
            gasto.setG_deposito(deposito);
            gasto.setG_tipgasto(Integer.parseInt(cmbTipoDeGasto.getSelectedItem().toString().split(" - ")[0]));
            gasto.setValor(monto);
            gasto.setG_codigoadelanto(adelanto.getCodigo());
            gasto.setIngresarencaja(1);
            DAOGasto.alta(con, gasto);
            con.commit();
            JOptionPane.showMessageDialog(this, "Adelanto nro. " + adelanto.getCodigo() + " guardado!");
            dispose();
        } catch (Exception e) {
            try {
                con.rollback();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            JOptionPane.showMessageDialog(this, "NO SE PUDO GUARDAR EL ADELANTO " + e);
            e.printStackTrace();
        } finally {
            try {
                con.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Shared key handling for the text fields: F5 saves, and F11 or Escape closes, through the
     * buttons' own actions.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox cmbEmpleado;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbTipoDeGasto;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtObservacion;
    // End of variables declaration//GEN-END:variables
}
