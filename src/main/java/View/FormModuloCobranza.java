/*
 * Recomputes arrears for open credits and their clients in one transaction, run from the update
 * button or F5. For each credit that is neither voided nor cancelled, it counts the unpaid,
 * non-voided installments due before today and the days since the oldest of them fell due. It then
 * sums those counts per client over the client's open credits. Both updates commit together or
 * roll back together, and the label reports how many credits were updated.
 */
package View;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Updates the arrears of the open credits from their installments: for each credit the number of
 * unpaid installments already due (venc_cantidadcuotasatrasada) and the days since the oldest of
 * them fell due (venc_diasatraso), and for each client the overdue installments of all its credits
 * (cli_cantcuotasatrasadas). Due dates are dd/MM/yyyy text.
 */
public class FormModuloCobranza extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormModuloCobranza(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        lblResultado = new javax.swing.JLabel();
        btnActualizar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ACTUALIZAR ATRASOS");

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("ACTUALIZA DIAS Y CUOTAS ATRASADAS DE LOS CREDITOS ABIERTOS");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 420, 20));
        jPanel1.add(lblResultado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 420, 20));

        // Attached to both buttons, so F5, F11 and Escape work while either button has focus.
        java.awt.event.KeyAdapter teclas = new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_F5) {
                    btnActualizar.doClick();
                }
                if (evt.getKeyCode() == KeyEvent.VK_F11 || evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    btnSalir.doClick();
                }
            }
        };
        btnActualizar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"))); // NOI18N
        btnActualizar.setText("F5: ACTUALIZAR");
        btnActualizar.addKeyListener(teclas);
        btnActualizar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                actualizar();
            }
        });
        jPanel1.add(btnActualizar, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 85, 150, 30));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addKeyListener(teclas);
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 85, 150, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(475, 170));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Set through Login, and 0 until then.
     */
    private int usuario = 0;

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    private void actualizar() {
        // Shared by both subqueries. vcta_nrocredito = venc_nro ties it to the ventacre row being
        // updated. The comparison is strict, so an installment due today is not yet counted.
        String vencidas = "from vencuota where vcta_nrocredito = venc_nro and vcta_borrado = 0 and vcta_pagado = 0 "
                + "and to_date(vcta_fechavenci, 'dd/mm/yyyy') < current_date";
        // Subtracting one date from another gives whole days, so an oldest due date ten days back
        // yields 10. With no overdue installments min is null and coalesce stores 0; count already
        // gives 0 on its own. Voided or cancelled credits keep their old values.
        String creditos = "update ventacre set venc_cantidadcuotasatrasada = (select count(*) " + vencidas + "), "
                + "venc_diasatraso = coalesce((select current_date - min(to_date(vcta_fechavenci, 'dd/mm/yyyy')) " + vencidas + "), 0) "
                + "where venc_borrado = 0 and venc_cancelado = 0";
        // Runs over every client, so clients without open credits get 0. It must run after the
        // credit update and in the same transaction, so it sums the counts just written: credits
        // with 2 and 3 overdue installments give 5.
        String clientes = "update clientes set cli_cantcuotasatrasadas = coalesce((select sum(venc_cantidadcuotasatrasada) from ventacre "
                + "where trim(venc_cliente) = trim(cli_cedula) and venc_borrado = 0 and venc_cancelado = 0), 0)";
        Connection con = Conexion.conectar();
        try {
            // With auto-commit off, a failure in the client update also undoes the credit update.
            con.setAutoCommit(false);
            PreparedStatement ps = con.prepareStatement(creditos);
            // The number of ventacre rows matched by the first update, shown in the label after
            // the commit.
            int cantidad = ps.executeUpdate();
            ps.close();
            ps = con.prepareStatement(clientes);
            ps.executeUpdate();
            ps.close();
            con.commit();
            lblResultado.setText("CREDITOS ACTUALIZADOS: " + cantidad);
        } catch (Exception e) {
            try {
                // A rollback failure is only printed, and the original error is still reported.
                con.rollback();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            JOptionPane.showMessageDialog(this, "Error al actualizar atrasos " + e);
            e.printStackTrace();
        } finally {
            try {
                // The connection is closed whether the updates succeeded or not.
                con.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnActualizar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel lblResultado;
    // End of variables declaration//GEN-END:variables
}
