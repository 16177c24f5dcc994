/*
 * Loads and saves the legal-person record of a sale's client. pasardatos first fills the form from
 * the client of sale dnumeroventa, using name and surname as the default company name. It then
 * overwrites those values with the newest ficha_persona_juridica row for that cedula. guardar
 * inserts a new row from the trimmed fields, so the next pasardatos shows the latest save. Both
 * methods depend on the field cedula, which only pasardatos sets.
 */
package View;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Client record of a legal person (company) for a credit sale (table ficha_persona_juridica):
 * company name, RUC, legal representative with cedula, e-mail, address and main activity. The
 * caller puts the sale in the static txtventa and dnumeroventa and calls pasardatos, which shows
 * the client of that sale and the last record saved for it.
 */
public class FormDatosPersonaJuridica extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Reassigned by each new dialog in initComponents, so the caller sets its text after
     * construction.
     */
    public static javax.swing.JTextField txtventa;
    /**
     * Shared by all instances and read by pasardatos, so it must be set before that call.
     */
    public static int dnumeroventa = 0;

    public FormDatosPersonaJuridica(javax.swing.JDialog parent, boolean modal) {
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
        txtRazonSocial = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        txtRuc = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        txtRepresentante = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        txtCiRepresentante = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        txtActividad = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("DATOS PERSONA JURIDICA");

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Added to every text field through fila, so F5 saves and F11 or Escape closes from any of
        // them.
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
        txtventa.setEditable(false);
        jPanel1.add(txtventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 20, 100, -1));

        jLabel2.setText("CLIENTE");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 130, 20));
        jPanel1.add(lblCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 50, 330, 20));

        // Rows are 30 pixels apart from y 80 to 260, and the RUC and C.I. fields are narrower at
        // 150. A new row needs the buttons and the dialog height moved down.
        fila(jLabel3, "CORREO", txtCorreo, 80, 330, teclas);
        fila(jLabel4, "DIRECCION", txtDireccion, 110, 330, teclas);
        fila(jLabel5, "RAZON SOCIAL", txtRazonSocial, 140, 330, teclas);
        fila(jLabel6, "RUC", txtRuc, 170, 150, teclas);
        fila(jLabel7, "REPRESENTANTE", txtRepresentante, 200, 330, teclas);
        fila(jLabel8, "C.I. REPRESENTANTE", txtCiRepresentante, 230, 150, teclas);
        fila(jLabel9, "ACTIVIDAD", txtActividad, 260, 330, teclas);

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"))); // NOI18N
        btnGuardar.setText("F5: GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                guardar();
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 305, 150, 30));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 305, 150, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(530, 390));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * A label at the left and its text field, which answers F5 and F11/Escape like the others.
     */
    private void fila(javax.swing.JLabel etiqueta, String texto, javax.swing.JTextField campo, int y, int ancho,
            java.awt.event.KeyListener teclas) {
        etiqueta.setText(texto);
        // Labels sit at x 20 with width 130 and fields start at x 160, the same columns as the
        // sale and client rows above.
        jPanel1.add(etiqueta, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, y, 130, 20));
        campo.addKeyListener(teclas);
        jPanel1.add(campo, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, y, ancho, -1));
    }

    private final utGen ut = new utGen();
    private int usuario = 0;
    /**
     * Set only by pasardatos; guardar refuses to save while it is empty.
     */
    private String cedula = "";

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    /**
     * Shows the client of sale dnumeroventa and, when the client already has a record, the last one.
     */
    public void pasardatos() {
        try {
            DB.conecta();
            DB.executeSqlPs("select ven_cliente, cli_nombre, cli_apelli, cli_ruc, cli_direc from ventacab "
                    + "left join clientes on trim(cli_cedula) = trim(ven_cliente) where ven_nro = ?");
            DB.stmt.setInt(1, dnumeroventa);
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                cedula = ut.trim(DB.resultset.getString("ven_cliente"));
                // The trim drops the joining space when the client has an empty name or surname,
                // so the default company name has no stray blank.
                String nombre = (ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli"))).trim();
                lblCliente.setText(cedula + " - " + nombre);
                // Name, RUC and address from the client are defaults that a saved record replaces
                // below.
                txtRazonSocial.setText(nombre);
                txtRuc.setText(ut.trim(DB.resultset.getString("cli_ruc")));
                txtDireccion.setText(ut.trim(DB.resultset.getString("cli_direc")));
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar la venta " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // Ordering by fj_id descending with limit 1 takes the newest record when a client has
        // several.
        String sql = "select fj_razonsocial, fj_ruc, fj_representante, fj_cirepresentante, fj_correo, fj_direccion, fj_actividad "
                + "from ficha_persona_juridica where fj_cedula = ? order by fj_id desc limit 1";
        // This query uses its own connection after the shared one is closed; if no row matches,
        // the client defaults stay.
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, cedula);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                txtRazonSocial.setText(ut.trim(rs.getString("fj_razonsocial")));
                txtRuc.setText(ut.trim(rs.getString("fj_ruc")));
                txtRepresentante.setText(ut.trim(rs.getString("fj_representante")));
                txtCiRepresentante.setText(ut.trim(rs.getString("fj_cirepresentante")));
                txtCorreo.setText(ut.trim(rs.getString("fj_correo")));
                txtDireccion.setText(ut.trim(rs.getString("fj_direccion")));
                txtActividad.setText(ut.trim(rs.getString("fj_actividad")));
            }
            // If executeQuery or a getter throws, this line is skipped and closing the statement
            // closes the result set.
            rs.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void guardar() {
        if (cedula.length() == 0) {
            JOptionPane.showMessageDialog(this, "Venta sin cliente!");
            return;
        }
        // The ten placeholders are bound in the order of the column list; a new column needs a
        // marker and a binding at the same position.
        String sql = "insert into ficha_persona_juridica(fj_cedula, fj_razonsocial, fj_ruc, fj_representante, fj_cirepresentante, "
                + "fj_correo, fj_direccion, fj_actividad, fj_usuario, fj_pc) values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, cedula);
            // Company name, representative, address and activity are stored in upper case, while
            // RUC, C.I. and e-mail are only trimmed.
            ps.setString(2, txtRazonSocial.getText().trim().toUpperCase());
            ps.setString(3, txtRuc.getText().trim());
            ps.setString(4, txtRepresentante.getText().trim().toUpperCase());
            ps.setString(5, txtCiRepresentante.getText().trim());
            ps.setString(6, txtCorreo.getText().trim());
            ps.setString(7, txtDireccion.getText().trim().toUpperCase());
            ps.setString(8, txtActividad.getText().trim().toUpperCase());
            // The user id comes from Login and stays 0 if Login was never called.
            ps.setInt(9, usuario);
            ps.setString(10, ut.nombrePC());
            // Every save inserts a new row; earlier rows stay, and pasardatos only shows the
            // newest.
            ps.executeUpdate();
            JOptionPane.showMessageDialog(this, "Datos guardados!");
            // The dialog closes only after the insert succeeds; on an error it stays open with the
            // typed data.
            dispose();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al guardar los datos " + e);
            e.printStackTrace();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel lblCliente;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField txtCorreo;
    private javax.swing.JTextField txtActividad;
    private javax.swing.JTextField txtCiRepresentante;
    private javax.swing.JTextField txtDireccion;
    private javax.swing.JTextField txtRazonSocial;
    private javax.swing.JTextField txtRepresentante;
    private javax.swing.JTextField txtRuc;
    // End of variables declaration//GEN-END:variables
}
