/*
 * Shows the installments of one credit, as FormListaCobros does, plus a goods line and a print
 * button. After building the dialog, callers fill it through static methods that write to the
 * static fields of the last dialog built. pasar appends one code per call, pasarDescripcion
 * replaces the goods line, and pasarDatos loads the installments through FormListaCobros.cargar.
 * permisosliscobranza decides whether IMPRIMIR can be used, and it starts disabled.
 */
package Cobranzas;

import Controler.DAOUsuario;

import Model.UsuarioVO;

import Util.TableModel;
import Util.utGen;

import javax.swing.JTable;

/**
 * Installment list of one credit (vencuota rows of vcta_nrocredito) opened with F3 from the
 * collection screens and from FormBloquear. The callers fill it through static methods before
 * showing it: pasar / pasarDescripcion give the goods of the credit, pasarDatos the credit and
 * client, permisosliscobranza the logged user. The fields are static and belong to the last dialog
 * built.
 */
public class FormListaCobros2 extends javax.swing.JDialog {

    /**
     * Separate from FormListaCobros' model, so the two lists never share rows; it is still shared
     * by every FormListaCobros2.
     */
    private static TableModel modelo = new TableModel();
    private static utGen ut = new utGen();

    public FormListaCobros2(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        // Passing null data clears rows left by an earlier dialog of this class.
        modelo.setDataVector(null, new String[]{"CUOTA", "VENCIMIENTO", "MONTO CUOTA", "ENTREGA", "SALDO", "ULTIMO PAGO", "ESTADO"});
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        tabla.getTableHeader().setReorderingAllowed(false);
        // Starts empty so the first pasar call adds no leading separator.
        txtArticulos.setText("");
        // Printing stays off until permisosliscobranza turns it on.
        btnImprimir.setEnabled(false);
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        txtCredito = new javax.swing.JTextField();
        txtCliente = new javax.swing.JTextField();
        txtMoneda = new javax.swing.JTextField();
        txtArticulos = new javax.swing.JTextField();
        txtPagado = new javax.swing.JTextField();
        txtSaldo = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("LISTA DE CUOTAS");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setText("CREDITO:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 80, 20));

        txtCredito.setEditable(false);
        getContentPane().add(txtCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 20, 100, -1));

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel2.setText("CLIENTE:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 70, 20));

        txtCliente.setEditable(false);
        getContentPane().add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 20, 330, -1));

        jLabel3.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel3.setText("MONEDA:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 20, 70, 20));

        txtMoneda.setEditable(false);
        getContentPane().add(txtMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 20, 110, -1));

        jLabel4.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel4.setText("ARTICULOS:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 80, 20));

        txtArticulos.setEditable(false);
        getContentPane().add(txtArticulos, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 50, 720, -1));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 800, 300));

        jLabel5.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel5.setText("TOTAL ENTREGADO:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 390, 120, 20));

        txtPagado.setEditable(false);
        txtPagado.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtPagado, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 390, 130, -1));

        jLabel6.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel6.setText("SALDO:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 390, 60, 20));

        txtSaldo.setEditable(false);
        txtSaldo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        getContentPane().add(txtSaldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 390, 130, -1));

        btnImprimir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnImprimir.setText("IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 390, 120, -1));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 390, 120, -1));

        setSize(new java.awt.Dimension(860, 470));
    }// </editor-fold>//GEN-END:initComponents

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        // An empty list prints nothing; the title is built from the credit and client text shown
        // at that moment.
        if (tabla.getRowCount() > 0) {
            ut.exportarTablaAPDF(tabla, this, "Cuotas del credito " + txtCredito.getText() + " - " + txtCliente.getText());
        }
    }//GEN-LAST:event_btnImprimirActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        // Closing only disposes the dialog; the static fields keep pointing at its components
        // until another one is built.
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Adds one product code (the product's codorigen) of the credit's sale to the goods line.
     */
    public static void pasar(String codigo) {
        // Codes are joined with ", ": an empty line plus "A1" gives "A1", then "B2" gives "A1,
        // B2". Repeated calls keep adding, and nothing removes codes.
        if (txtArticulos.getText().trim().length() > 0) {
            txtArticulos.setText(txtArticulos.getText() + ", " + ut.trim(codigo));
        } else {
            txtArticulos.setText(ut.trim(codigo));
        }
    }

    /**
     * Goods text of a debt started without a sale (deuinicial.dini_producto).
     */
    public static void pasarDescripcion(String descripcion) {
        // Replaces the whole goods line, including any codes added by pasar.
        txtArticulos.setText(descripcion);
    }

    /**
     * Loads the installments of the credit, not deleted, by installment number, with the totals
     * delivered and still owed.
     */
    public static void pasarDatos(int credito, String cedula, String nombre) {
        // Same loading and totals as FormListaCobros, written into this class's model and fields.
        FormListaCobros.cargar(credito, cedula, nombre, modelo, txtCredito, txtCliente, txtMoneda, txtPagado, txtSaldo);
    }

    /**
     * Printing the list is allowed to managers, to users with the credit collection permission and
     * to user 1989.
     */
    public static void permisosliscobranza(int usuario) {
        // When no user is found, us is null and only the fixed number below can print.
        UsuarioVO us = DAOUsuario.buscaUsuaxcod(usuario);
        // Permission starts true only for user number 1989.
        boolean permiso = usuario == 1989;
        // Either flag equal to 1 grants printing.
        if (us != null && (us.getUs_estadogerente() == 1 || us.getCobcredito() == 1)) {
            permiso = true;
        }
        // Sets the computed value either way, so a later call for a user without permission
        // disables the button again.
        btnImprimir.setEnabled(permiso);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private static javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private static javax.swing.JTextField txtArticulos;
    private static javax.swing.JTextField txtCliente;
    private static javax.swing.JTextField txtCredito;
    private static javax.swing.JTextField txtMoneda;
    private static javax.swing.JTextField txtPagado;
    private static javax.swing.JTextField txtSaldo;
    // End of variables declaration//GEN-END:variables
}
