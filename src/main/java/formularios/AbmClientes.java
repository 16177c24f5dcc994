/*
 * Edits one row of clientes, identified by its cedula. The constructor fills the city list and the
 * cedula field; a caller may then set cobranza or modificar and call buscaCliente, which loads the
 * stored data and sets modificar to 1 when that cedula exists. The windowOpened handler reads both
 * flags when the dialog first appears, so they must be set before it is shown for the cedula field
 * to be locked. guardar checks the required fields and then updates or inserts depending on
 * modificar, closing the dialog on success. Every query opens its own connection through Conexion
 * inside try-with-resources.
 */
package formularios;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Client record (table clientes): opened with a cedula, it shows that client when it exists and
 * lets the user create it or change its data.
 */
public class AbmClientes extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * 1 when the record shown already exists and saving updates it; 0 when saving inserts a new
     * client. buscaCliente sets it, and callers may set it too.
     */
    public int modificar = 0;
    /**
     * 1 when opened from collections; the cedula can then not be changed.
     */
    public int cobranza = 0;
    private int usuario = 0;
    private final utGen ut = new utGen();

    /**
     * Always modal over the parent dialog. Cities are loaded before anything else, so buscaCliente
     * finds the items it needs when it selects the stored city.
     */
    public AbmClientes(javax.swing.JDialog parent, String cedula) {
        super(parent, true);
        initComponents();
        cargaCiudades();
        txtCedula.setText(cedula == null ? "" : cedula.trim());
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
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        txtCedula = new javax.swing.JTextField();
        txtNombre = new javax.swing.JTextField();
        txtApellido = new javax.swing.JTextField();
        txtRuc = new javax.swing.JTextField();
        txtDv = new javax.swing.JTextField();
        txtDireccion = new javax.swing.JTextField();
        txtTelefono = new javax.swing.JTextField();
        cmbCiudad = new javax.swing.JComboBox();
        chkContribuyente = new javax.swing.JCheckBox();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("CLIENTES");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                // An existing client, or one opened from collections, keeps its cedula.
                txtCedula.setEditable(cobranza == 0 && modificar == 0);
            }
        });

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("C.I. NRO.");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 100, 20));
        jPanel1.add(txtCedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 20, 150, -1));

        jLabel2.setText("NOMBRES");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 100, 20));
        jPanel1.add(txtNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, 320, -1));

        jLabel3.setText("APELLIDOS");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 100, 20));
        jPanel1.add(txtApellido, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 80, 320, -1));

        jLabel4.setText("RUC / DV");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 100, 20));
        jPanel1.add(txtRuc, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 110, 150, -1));
        jPanel1.add(txtDv, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 110, 40, -1));

        chkContribuyente.setText("CONTRIBUYENTE");
        jPanel1.add(chkContribuyente, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 110, -1, -1));

        jLabel5.setText("DIRECCION");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, 100, 20));
        jPanel1.add(txtDireccion, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 140, 320, -1));

        jLabel6.setText("TELEFONO");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 170, 100, 20));
        jPanel1.add(txtTelefono, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 170, 200, -1));

        jLabel7.setText("CIUDAD");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 200, 100, 20));
        jPanel1.add(cmbCiudad, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 200, 320, -1));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"))); // NOI18N
        btnGuardar.setText("F5: GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                guardar();
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 250, 150, 30));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 250, 150, 30));

        // One shared listener on all seven text fields lets F5, F11 and Escape work from whichever
        // field has focus; the combo and the checkbox get no key listener.
        java.awt.event.KeyAdapter teclas = new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                botonGen(evt);
            }
        };
        txtCedula.addKeyListener(teclas);
        txtNombre.addKeyListener(teclas);
        txtApellido.addKeyListener(teclas);
        txtRuc.addKeyListener(teclas);
        txtDv.addKeyListener(teclas);
        txtDireccion.addKeyListener(teclas);
        txtTelefono.addKeyListener(teclas);

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(490, 330));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    /**
     * Loads the client whose cedula the dialog was opened with. Callers pass "1" only to ask for
     * this load. When the client exists its data is shown and modificar becomes 1; otherwise the
     * form stays empty for a new client with that cedula.
     */
    public void buscaCliente(String codigo) {
        String sql = "select cli_cedula, cli_nombre, cli_apelli, cli_ruc, cli_dv, cli_direc, cli_tel, cli_ciudad, cli_contribuyente "
                + "from clientes where trim(cli_cedula) = ?";
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            // The cedula is read from txtCedula and trimmed, and the column is trimmed as well, so
            // padding on either side does not prevent a match.
            ps.setString(1, txtCedula.getText().trim());
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                txtNombre.setText(ut.trim(rs.getString("cli_nombre")));
                txtApellido.setText(ut.trim(rs.getString("cli_apelli")));
                txtRuc.setText(ut.trim(rs.getString("cli_ruc")));
                txtDv.setText(ut.trim(rs.getString("cli_dv")));
                txtDireccion.setText(ut.trim(rs.getString("cli_direc")));
                txtTelefono.setText(ut.trim(rs.getString("cli_tel")));
                // A stored 1 checks the box; any other value leaves it unchecked.
                chkContribuyente.setSelected(rs.getInt("cli_contribuyente") == 1);
                int ciudad = rs.getInt("cli_ciudad");
                // Items have the form "number - name", as built by cargaCiudades. Matching on the
                // number followed by " - " keeps city 12 from matching "120 - ..." items. If the
                // number is in no item, the selection stays unchanged.
                for (int i = 0; i < cmbCiudad.getItemCount(); i++) {
                    if (cmbCiudad.getItemAt(i).toString().startsWith(ciudad + " - ")) {
                        cmbCiudad.setSelectedIndex(i);
                    }
                }
                // Set only when the row exists. Otherwise modificar is left as it was, so a value
                // set by the caller remains.
                modificar = 1;
            }
            // The result set is not a try resource, so it is closed here, while the connection and
            // statement close when the try block ends; after an exception it is left to the
            // closing of its statement.
            rs.close();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar cliente " + e);
            e.printStackTrace();
        }
    }

    private void cargaCiudades() {
        // The list is cleared first, so a repeated call does not duplicate items. A query error is
        // only printed, which leaves the combo empty and later saves city 0.
        cmbCiudad.removeAllItems();
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("select ciu_nro, ciu_nombre from ciudades order by ciu_nombre")) {
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                cmbCiudad.addItem(rs.getInt("ciu_nro") + " - " + ut.trim(rs.getString("ciu_nombre")));
            }
            rs.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts the client (next cli_cod) or, with modificar = 1, updates the row of that cedula.
     */
    private void guardar() {
        // Only cedula and name are required, and they must not be blank after trimming; every
        // other field may be empty.
        if (txtCedula.getText().trim().length() == 0 || txtNombre.getText().trim().length() == 0) {
            JOptionPane.showMessageDialog(this, "Ingrese cedula y nombre del cliente!");
            return;
        }
        int ciudad = 0;
        // City 0 is saved when nothing is selected. Otherwise the number before " - " is parsed;
        // "12 - ASUNCION" gives 12.
        if (cmbCiudad.getSelectedIndex() >= 0) {
            ciudad = Integer.parseInt(cmbCiudad.getSelectedItem().toString().split(" - ")[0]);
        }
        String sql;
        // The update finds the row by cedula and never changes the cedula itself.
        if (modificar == 1) {
            sql = "update clientes set cli_nombre=?, cli_apelli=?, cli_ruc=?, cli_dv=?, cli_direc=?, cli_tel=?, cli_ciudad=?, cli_contribuyente=? "
                    + "where trim(cli_cedula)=?";
        } else {
            // cli_cod is computed inside the insert as the highest code plus one; with a maximum
            // of 41 the new client gets 42, and an empty table gives 1. cli_segundonombre is
            // always stored as an empty string.
            sql = "insert into clientes(cli_nombre, cli_apelli, cli_ruc, cli_dv, cli_direc, cli_tel, cli_ciudad, cli_contribuyente, cli_cedula, cli_cod, cli_segundonombre) "
                    + "values(?, ?, ?, ?, ?, ?, ?, ?, ?, (select coalesce(max(cli_cod), 0) + 1 from clientes), '')";
        }
        try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
            // Parameters 1 to 9 are in the same order in both statements, so one binding block
            // serves update and insert. Name, surname and address are stored upper case; RUC, DV
            // and phone are stored as typed, only trimmed.
            ps.setString(1, txtNombre.getText().trim().toUpperCase());
            ps.setString(2, txtApellido.getText().trim().toUpperCase());
            ps.setString(3, txtRuc.getText().trim());
            ps.setString(4, txtDv.getText().trim());
            ps.setString(5, txtDireccion.getText().trim().toUpperCase());
            ps.setString(6, txtTelefono.getText().trim());
            ps.setInt(7, ciudad);
            ps.setInt(8, chkContribuyente.isSelected() ? 1 : 0);
            ps.setString(9, txtCedula.getText().trim());
            ps.executeUpdate();
            // The client now exists, so the form counts it as a stored record from here on.
            modificar = 1;
            JOptionPane.showMessageDialog(this, "Cliente guardado!");
            // The dialog closes only after a successful save; on an error it stays open with the
            // entered data so the user can try again.
            dispose();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al guardar cliente " + e);
            e.printStackTrace();
        }
    }

    private void botonGen(KeyEvent e) {
        // F5 is not checked against any button state, so it always runs guardar, which repeats its
        // own field checks.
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
    private javax.swing.JCheckBox chkContribuyente;
    private javax.swing.JComboBox cmbCiudad;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField txtApellido;
    private javax.swing.JTextField txtCedula;
    private javax.swing.JTextField txtDireccion;
    private javax.swing.JTextField txtDv;
    private javax.swing.JTextField txtNombre;
    private javax.swing.JTextField txtRuc;
    private javax.swing.JTextField txtTelefono;
    // End of variables declaration//GEN-END:variables
}
