/*
 * Loads and saves the natural-person record of a sale's client. pasardatos reads the client cedula
 * from ventacab into the field cedula and fills the label and address. It then asks
 * DAOFicha_persona_fisica for a record id and, if that id is positive, loads the record over those
 * defaults. guardar builds a Ficha_persona_fisicaVO from the form and passes it to insert, so it
 * depends on pasardatos having set cedula first.
 */
package View;

import Controler.DAOFicha_persona_fisica;

import Model.Ficha_persona_fisicaVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Client record of a natural person for a credit sale (table ficha_persona_fisica): e-mail,
 * address, purpose of the business, regime and whether the client is a politically exposed
 * person. The caller puts the sale in the static txtventa and dnumeroventa and calls pasardatos,
 * which shows the client of that sale and the last record saved for it.
 */
public class FormDatosPersonaFisica extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * initComponents assigns a new field to this static on every construction, so the caller has
     * to set its text after creating the dialog; the last dialog built owns it.
     */
    public static javax.swing.JTextField txtventa;
    /**
     * Static and shared by every instance; pasardatos reads it, so it must be set before that
     * call.
     */
    public static int dnumeroventa = 0;

    public FormDatosPersonaFisica(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtventa = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        lblCliente = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtCorreo = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtDireccion = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        cmbProposito = new javax.swing.JComboBox();
        jLabel6 = new javax.swing.JLabel();
        cmbRegimen = new javax.swing.JComboBox();
        chkExpuesta = new javax.swing.JCheckBox();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("DATOS PERSONA FISICA");

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Only the e-mail and address fields get this listener; with focus on a combo or the
        // checkbox, F5 and F11 do nothing.
        java.awt.event.KeyAdapter teclas = new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_F5) {
                    btnGuardar.doClick();
                }
                if (evt.getKeyCode() == KeyEvent.VK_F11 || evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    btnSalir.doClick();
                }
            }
        };
        jLabel1.setText("NRO. VENTA");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 130, 20));
        // Read only: the sale number comes from the caller, not from the user.
        txtventa.setEditable(false);
        jPanel1.add(txtventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 20, 100, -1));

        jLabel2.setText("CLIENTE");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 130, 20));
        jPanel1.add(lblCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 50, 330, 20));

        jLabel3.setText("CORREO");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 130, 20));
        txtCorreo.addKeyListener(teclas);
        jPanel1.add(txtCorreo, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 80, 330, -1));

        jLabel4.setText("DIRECCION");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 130, 20));
        txtDireccion.addKeyListener(teclas);
        jPanel1.add(txtDireccion, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 110, 330, -1));

        jLabel5.setText("PROPOSITO COMERCIAL");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, 130, 20));
        // Item order matters: guardar saves index plus one and pasardatos selects the stored value
        // minus one, so item i must stand for code i+1.
        cmbProposito.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - USO PERSONAL", "2 - USO COMERCIAL" }));
        jPanel1.add(cmbProposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 140, 200, -1));

        jLabel6.setText("REGIMEN");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 170, 130, 20));
        cmbRegimen.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - DEPENDIENTE", "2 - INDEPENDIENTE" }));
        jPanel1.add(cmbRegimen, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 170, 200, -1));

        chkExpuesta.setText("PERSONA EXPUESTA POLITICAMENTE");
        jPanel1.add(chkExpuesta, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 200, -1, -1));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"))); // NOI18N
        btnGuardar.setText("F5: GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                guardar();
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 245, 150, 30));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 245, 150, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(530, 330));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private final utGen ut = new utGen();
    private int usuario = 0;
    /**
     * Empty until pasardatos finds the sale; guardar refuses to save while it is empty.
     */
    private String cedula = "";

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    /**
     * Shows the client of sale dnumeroventa and, when the client already has a record, its data.
     */
    public void pasardatos() {
        try {
            DB.conecta();
            DB.executeSqlPs("select ven_cliente, cli_nombre, cli_apelli, cli_direc from ventacab "
                    + "left join clientes on trim(cli_cedula) = trim(ven_cliente) where ven_nro = ?");
            DB.stmt.setInt(1, dnumeroventa);
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                // If no sale matches, this block is skipped and cedula keeps its previous value,
                // which is empty on a new dialog.
                cedula = ut.trim(DB.resultset.getString("ven_cliente"));
                lblCliente.setText(cedula + " - " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")));
                // The client's address is only a default; a saved record overwrites it below.
                txtDireccion.setText(ut.trim(DB.resultset.getString("cli_direc")));
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar la venta " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // The record lookup runs after the shared connection is closed and uses its own
        // connection; only a positive id counts as found.
        int ficha = DAOFicha_persona_fisica.idaprobacion(cedula);
        if (ficha > 0) {
            try (Connection con = Conexion.conectar()) {
                Ficha_persona_fisicaVO datos = DAOFicha_persona_fisica.busca(con, ficha);
                txtCorreo.setText(ut.trim(datos.getFi_correo()));
                txtDireccion.setText(ut.trim(datos.getFi_direccion()));
                // The stored code is 1-based and is clamped into the item range: 2 selects index
                // 1, 0 or a negative falls to index 0, and 5 falls to the last item.
                cmbProposito.setSelectedIndex(Math.max(0, Math.min(datos.getFi_propositocomercial() - 1, cmbProposito.getItemCount() - 1)));
                cmbRegimen.setSelectedIndex(Math.max(0, Math.min(datos.getFi_regimen() - 1, cmbRegimen.getItemCount() - 1)));
                // Only 1 checks the box; any other value leaves it clear.
                chkExpuesta.setSelected(datos.getFi_expuesta() == 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void guardar() {
        if (cedula.length() == 0) {
            JOptionPane.showMessageDialog(this, "Venta sin cliente!");
            return;
        }
        Ficha_persona_fisicaVO datos = new Ficha_persona_fisicaVO();
        datos.setFi_cedula(cedula);
        datos.setFi_correo(txtCorreo.getText().trim());
        // The address is stored in upper case, while the e-mail is kept as typed apart from
        // trimming.
        datos.setFi_direccion(txtDireccion.getText().trim().toUpperCase());
        // Index 0 becomes code 1, the inverse of the load in pasardatos.
        datos.setFi_propositocomercial(cmbProposito.getSelectedIndex() + 1);
        datos.setFi_regimen(cmbRegimen.getSelectedIndex() + 1);
        datos.setFi_expuesta(chkExpuesta.isSelected() ? 1 : 0);
        datos.setFi_usuario(usuario);
        datos.setFi_pc(ut.nombrePC());
        try (Connection con = Conexion.conectar()) {
            // Saving always calls insert, whether or not pasardatos loaded a record.
            DAOFicha_persona_fisica.insert(con, datos);
            JOptionPane.showMessageDialog(this, "Datos guardados!");
            // The dialog closes only after a successful save; on an error it stays open with what
            // was typed.
            dispose();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al guardar los datos " + e);
            e.printStackTrace();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkExpuesta;
    private javax.swing.JComboBox cmbProposito;
    private javax.swing.JComboBox cmbRegimen;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel lblCliente;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField txtCorreo;
    private javax.swing.JTextField txtDireccion;
    // End of variables declaration//GEN-END:variables
}
