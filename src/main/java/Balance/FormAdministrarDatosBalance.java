/*
 * Editing dialog for one row of a balance grid. Before showing it, the caller sets monedaOrigen
 * and fills the public text fields, including the read-only row index. ACEPTAR writes the three
 * trimmed texts into columns 1 to 3 of the chosen static model of FormBalanceNew, then forwards
 * the same values to pasarAtabla, while SALIR only closes. This class makes no database call
 * itself.
 */
package Balance;

import Util.TableModel;

/**
 * Edits the amounts and observation of one hand-entered row ("*") of the guaranies
 * (monedaOrigen 1) or dollars (monedaOrigen 2) grid of FormBalanceNew. The caller fills txtId with
 * the grid row index and the current values; ACEPTAR writes them into that row and hands them to
 * FormBalanceNew.pasarAtabla.
 */
public class FormAdministrarDatosBalance extends javax.swing.JDialog {

    /**
     * Chooses the target grid. A value of 1 picks modeloGuaranies; every other value, including
     * the default 0, picks modeloDolares, so a caller that does not set it edits the dollars grid.
     */
    public int monedaOrigen = 0;

    /**
     * The row and its values are filled afterwards through the public fields, not through the
     * constructor.
     */
    public FormAdministrarDatosBalance(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        txtId = new javax.swing.JTextField();
        txtActivo = new javax.swing.JTextField();
        txtPasivo = new javax.swing.JTextField();
        txtObservacion = new javax.swing.JTextField();
        btnAceptar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ADMINISTRAR DATOS DEL BALANCE");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setText("FILA:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 100, 20));

        // The row index cannot be edited, so only the caller decides which grid row changes.
        txtId.setEditable(false);
        getContentPane().add(txtId, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 20, 80, -1));

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel2.setText("ACTIVO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 100, 20));

        // ACTIVO and PASIVO take any text; nothing here checks that it is numeric before it
        // reaches the grid.
        txtActivo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtActivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, 200, -1));

        jLabel3.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel3.setText("PASIVO:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 100, 20));

        txtPasivo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtPasivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 80, 200, -1));

        jLabel4.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel4.setText("OBSERVACION:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 100, 20));
        getContentPane().add(txtObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 110, 330, -1));

        btnAceptar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnAceptar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_ingresar.png"))); // NOI18N
        btnAceptar.setText("ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 150, 120, -1));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 150, 120, -1));

        setSize(new java.awt.Dimension(500, 230));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Writes ACTIVO, PASIVO and OBSERVACION into the grid row, then lets FormBalanceNew store and
     * total them. monedaOrigen 1 is the guaranies grid, any other the dollars grid.
     */
    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAceptarActionPerformed
        // The index text comes from the caller. If it is not an integer, NumberFormatException
        // leaves the handler, nothing is written, and the dialog stays open.
        int fila = Integer.parseInt(txtId.getText().trim());
        // For example, monedaOrigen 2 with txtId '3' gives fila 3 in FormBalanceNew.modeloDolares.
        TableModel modelo = monedaOrigen == 1 ? FormBalanceNew.modeloGuaranies : FormBalanceNew.modeloDolares;
        // An index outside 0 to rowCount-1 skips the direct grid write, but the values are still
        // passed to pasarAtabla below.
        if (fila >= 0 && fila < modelo.getRowCount()) {
            // Values are stored as trimmed strings, not numbers: ACTIVO in column 1, PASIVO in
            // column 2 and OBSERVACION in column 3; column 0 is left untouched.
            modelo.setValueAt(txtActivo.getText().trim(), fila, 1);
            modelo.setValueAt(txtPasivo.getText().trim(), fila, 2);
            modelo.setValueAt(txtObservacion.getText().trim(), fila, 3);
        }
        // Called after the grid write, so pasarAtabla sees the row already updated. It receives
        // the row index as text together with the same currency code.
        FormBalanceNew.pasarAtabla(txtId.getText().trim(), txtActivo.getText().trim(), txtPasivo.getText().trim(), txtObservacion.getText().trim(), monedaOrigen);
        // The dialog closes only after pasarAtabla returns.
        dispose();
    }//GEN-LAST:event_btnAceptarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    /**
     * Public so the opener can preload the row's current values.
     */
    public javax.swing.JTextField txtActivo;
    public javax.swing.JTextField txtId;
    public javax.swing.JTextField txtObservacion;
    public javax.swing.JTextField txtPasivo;
    // End of variables declaration//GEN-END:variables
}
