/*
 * Read-only dialog for a block reason: the caller builds it, passes the text to Mostrar and shows
 * it, and the SALIR button, or Escape, F11 or Enter typed in the text area, disposes it.
 */
package formularios;

import java.awt.event.KeyEvent;

/**
 * Shows, read only, the reason a credit was blocked (the venc_anulacion text the caller read).
 */
public class FormMotivoCancelarPago extends javax.swing.JDialog {

    public FormMotivoCancelarPago(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtMotivo = new javax.swing.JTextArea();
        btnSalir = new javax.swing.JButton();

        // Closing with the window button disposes the dialog, the same as SALIR.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("MOTIVO DEL BLOQUEO");

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("MOTIVO:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15, -1, 20));

        txtMotivo.setEditable(false);
        txtMotivo.setColumns(20);
        txtMotivo.setLineWrap(true);
        txtMotivo.setRows(4);
        // Keys reach this listener only while the text area has focus; since the area is not
        // editable, Enter closes the dialog instead of adding a line.
        txtMotivo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ESCAPE || evt.getKeyCode() == KeyEvent.VK_F11 || evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    btnSalir.doClick();
                }
            }
        });
        jScrollPane1.setViewportView(txtMotivo);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 400, 100));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 155, 140, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(455, 240));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Mostrar has to run before a modal dialog is made visible, because a modal show blocks the
     * caller until the dialog is closed.
     */
    public void Mostrar(String motivo) {
        // A null reason becomes an empty text; any other loses its leading and trailing blanks.
        txtMotivo.setText(motivo == null ? "" : motivo.trim());
        // Moving the caret to 0 keeps the scroll pane at the top of a long reason instead of
        // wherever the caret was left.
        txtMotivo.setCaretPosition(0);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea txtMotivo;
    // End of variables declaration//GEN-END:variables
}
