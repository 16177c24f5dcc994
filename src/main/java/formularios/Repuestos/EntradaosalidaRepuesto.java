/*
 * Records a cash entry or exit in the spare-parts box. The caller builds the dialog, calls the
 * static pasarDatos with 1 or 2 to set the movement kind and the title, then shows it. guardar
 * checks the description and amount, fills an EntrasaleVO and inserts it through
 * DAOEntrasale.insertRepuesto. On success it clicks FormEntraSaleRepuesto's static search button
 * so that screen reloads, then closes. The kind and the title label are static, so every instance
 * shares them.
 */
package formularios.Repuestos;

import Controler.DAOEntrasale;

import Model.EntrasaleVO;

import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

/**
 * Records one cash movement of the spare-parts box (entrasale_repuestos): pasarDatos(1) makes it
 * an entry (es_debito), pasarDatos(2) an exit (es_credito). The user is the one logged into
 * FormEntraSaleRepuesto, whose grid is refreshed after saving.
 */
public class EntradaosalidaRepuesto extends javax.swing.JDialog {

    public EntradaosalidaRepuesto(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // Starts the amount as zero written with a decimal comma; guardar refuses to save while
        // the amount is zero.
        txtMonto.setText("0,00");
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        lblTitulo = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtDescripcion = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lblTitulo.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        lblTitulo.setForeground(new java.awt.Color(0, 0, 153));
        lblTitulo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblTitulo.setText("ENTRADA DE DINERO");
        jPanel1.add(lblTitulo, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 460, 20));

        jLabel2.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel2.setText("DESCRIPCION:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 100, 20));
        txtDescripcion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDescripcionKeyPressed(evt);
            }
        });
        jPanel1.add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, 310, -1));

        jLabel3.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel3.setText("MONTO GS.:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 85, 100, 20));
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMontoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 85, 160, -1));

        btnGuardar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 130, 140, 30));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 130, 140, 30));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 460, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
        );

        setSize(new java.awt.Dimension(476, 219));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        guardar();
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void txtDescripcionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDescripcionKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter moves through the form: description, then amount, then the save button.
            txtMonto.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDescripcionKeyPressed

    private void txtMontoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Focus only moves to the save button; the save itself comes from F5 or from clicking
            // the button.
            btnGuardar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtMontoKeyPressed

    private void txtMontoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyReleased
        // The text is reformatted through ut.mascaraDecimal after each key release, so guardar
        // parses the masked text.
        txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
    }//GEN-LAST:event_txtMontoKeyReleased

    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyTyped
        // Each typed key passes through ut.soloDecimales before the text changes; the key release
        // then reformats the result.
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMontoKeyTyped

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    /**
     * Static, so pasarDatos can set the title without an instance. Each new dialog replaces this
     * label in initComponents, so it belongs to the dialog built most recently.
     */
    private static javax.swing.JLabel lblTitulo;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtMonto;
    // End of variables declaration//GEN-END:variables

    private utGen ut = new utGen();
    /**
     * 1 entry, 2 exit. Static, so pasarDatos must be called after the constructor and before
     * show().
     */
    private static int tipo = 1;

    public static void pasarDatos(int tipoMovimiento) {
        tipo = tipoMovimiento;
        // Any value other than 1 shows the exit title.
        lblTitulo.setText(tipo == 1 ? "ENTRADA DE DINERO" : "SALIDA DE DINERO");
    }

    /**
     * Writes the movement in guaranies (moneda 1) dated now. The amount goes to es_debito for an
     * entry and to es_credito for an exit.
     */
    private void guardar() {
        double monto = ut.cambNumero(txtMonto.getText());
        // A blank or spaces-only description, or an amount of zero or less, stops the save and
        // returns focus to the description.
        if (txtDescripcion.getText().trim().length() == 0 || monto <= 0) {
            JOptionPane.showMessageDialog(this, "Ingrese descripcion y monto!");
            txtDescripcion.requestFocus();
            return;
        }
        EntrasaleVO entrasale = new EntrasaleVO();
        // Example: tipo 1 with 150000 gives ENTRADA, debito 150000 and credito 0; tipo 2 gives
        // SALIDA, debito 0 and credito 150000.
        entrasale.setEs_origen(tipo == 1 ? "ENTRADA" : "SALIDA");
        // The description is stored trimmed and in upper case.
        entrasale.setEs_descripcion(txtDescripcion.getText().trim().toUpperCase());
        // Currency is always 1, matching the MONTO GS. label.
        entrasale.setEs_moneda(1);
        entrasale.setEs_debito(tipo == 1 ? monto : 0);
        entrasale.setEs_credito(tipo == 2 ? monto : 0);
        // The machine name, date and time are taken at the moment of saving.
        entrasale.setEs_pc(ut.nombrePC());
        entrasale.setEs_fecha(ut.fechaActual());
        entrasale.setEs_hora(ut.getHora());
        // borrado and venta are both written as 0.
        entrasale.setEs_borrado(0);
        entrasale.setEs_venta(0);
        // The user number comes from FormEntraSaleRepuesto's static field, so that screen must
        // have set it before this dialog saves.
        entrasale.setEs_usuario(FormEntraSaleRepuesto.usuario);
        if (DAOEntrasale.insertRepuesto(entrasale)) {
            JOptionPane.showMessageDialog(this, "Guardado!");
            // The null check skips the refresh click when FormEntraSaleRepuesto's button has not
            // been created.
            if (FormEntraSaleRepuesto.btnBuscar != null) {
                FormEntraSaleRepuesto.btnBuscar.doClick();
            }
            // The dialog closes only on success; on failure it stays open with the entered data,
            // so the user can try again.
            dispose();
        } else {
            JOptionPane.showMessageDialog(this, "Error al guardar el movimiento");
        }
    }

    /**
     * Called from both text fields: F5 saves, and F11 or Escape closes without saving.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }
}
