/*
 * Assigns a lawyer to one credit. The constructor fills the combo with the lawyer users. When the
 * window opens, formWindowOpened reads the credit number from the static txtCodigo and shows the
 * credit's client and current lawyer. ENVIAR splits the chosen item, writes only its login part
 * into venc_abogado for that credit, and closes the dialog. Each of these steps wraps its own
 * query in DB.conecta and DB.desconecta. txtCodigo must hold a numeric credit number both when the
 * window opens and when ENVIAR is pressed, because both steps parse it.
 */
package Cobranzas;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Sends the documents of the credit in txtCodigo to a lawyer: the lawyer's login (a user with
 * us_estadoabogado = 1) is written into ventacre.venc_abogado, the ABOGADO column of the collection
 * screens. The callers set txtCodigo after building the dialog.
 */
public class FormMandarADocAbogado extends javax.swing.JDialog implements InterfaceSeguridad {

    private int usuario = 0;

    public FormMandarADocAbogado(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // This runs in the constructor because the list of lawyers does not depend on the credit,
        // which is not known yet at this point.
        carAbogados();
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        txtCliente = new javax.swing.JTextField();
        txtAbogadoActual = new javax.swing.JTextField();
        comboAbogado = new javax.swing.JComboBox<>();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("MANDAR A DOC. CON ABOGADO");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setText("NRO CREDITO:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 130, 20));

        txtCodigo.setEditable(false);
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 20, 120, -1));

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel2.setText("CLIENTE:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 130, 20));

        txtCliente.setEditable(false);
        getContentPane().add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 50, 300, -1));

        jLabel3.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel3.setText("ABOGADO ACTUAL:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 130, 20));

        txtAbogadoActual.setEditable(false);
        getContentPane().add(txtAbogadoActual, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 80, 300, -1));

        jLabel4.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel4.setText("ABOGADO:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 130, 20));

        comboAbogado.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        getContentPane().add(comboAbogado, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 110, 300, -1));

        btnGuardar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_ingresar.png"))); // NOI18N
        btnGuardar.setText("ENVIAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 160, 120, -1));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 160, 120, -1));

        setSize(new java.awt.Dimension(500, 240));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * txtCodigo is filled by the caller after the constructor, so the credit is read on opening.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        try {
            DB.conecta();
            // The inner join on clientes means a credit with no matching client returns no row,
            // and then both text fields stay empty.
            DB.executeSqlPs("select venc_cliente || ' - ' || trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, venc_abogado as abogado"
                    + " from ventacre inner join clientes on venc_cliente = cli_cedula where venc_nro = ?");
            // A blank or non-numeric txtCodigo throws here, and the catch below only prints the
            // error, leaving the fields empty.
            DB.stmt.setInt(1, Integer.parseInt(txtCodigo.getText().trim()));
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                txtCliente.setText(DB.resultset.getString("cliente"));
                String abogado = DB.resultset.getString("abogado");
                // A null venc_abogado, meaning no lawyer is set, is shown as an empty field.
                txtAbogadoActual.setText(abogado == null ? "" : abogado.trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }//GEN-LAST:event_formWindowOpened

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        // An index of -1 means the combo has no items, which happens when no lawyer users matched
        // or carAbogados failed.
        if (comboAbogado.getSelectedIndex() < 0) {
            JOptionPane.showMessageDialog(this, "No hay abogados cargados!");
            return;
        }
        // A limit of 2 splits only at the first " - ", so "5 - jdoe" gives "5" and "jdoe", and a
        // login that itself contains " - " stays whole in the second part. Only the login is
        // stored, not the user number.
        String[] abogado = comboAbogado.getSelectedItem().toString().split(" - ", 2);
        try {
            DB.conecta();
            DB.executeSqlPs("update ventacre set venc_abogado = ? where venc_nro = ?");
            DB.stmt.setString(1, abogado[1].trim());
            // This is the same credit number read on opening, parsed again from txtCodigo.
            DB.stmt.setInt(2, Integer.parseInt(txtCodigo.getText().trim()));
            DB.stmt.executeUpdate();
            JOptionPane.showMessageDialog(this, "Documentos enviados al abogado " + abogado[1].trim());
            // The dialog closes only after the update has run. On an error it stays open with the
            // same choice, so ENVIAR can be pressed again.
            dispose();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al enviar al abogado " + e);
            e.printStackTrace();
        } finally {
            // This runs after dispose as well as after an error.
            DB.desconecta();
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Users flagged as lawyers, as "us_nro - us_login".
     */
    private void carAbogados() {
        try {
            DB.conecta();
            // Only users flagged as lawyers and not marked borrado are listed, ordered by login.
            // The "number - login" items built here are the shape btnGuardarActionPerformed
            // splits.
            DB.executeSQLQuery("select us_nro, trim(us_login) as login from usuario where us_estadoabogado = 1 and us_borrado = 0 order by us_login");
            while (DB.resultset.next()) {
                comboAbogado.addItem(DB.resultset.getInt("us_nro") + " - " + DB.resultset.getString("login"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> comboAbogado;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JTextField txtAbogadoActual;
    private javax.swing.JTextField txtCliente;
    /**
     * Because the field is static, one value is shared by every instance of this dialog. What the
     * caller writes here is what both the opening read and ENVIAR use.
     */
    public static javax.swing.JTextField txtCodigo;
    // End of variables declaration//GEN-END:variables
}
