/*
 * Collects a reason for voiding and turns it into an AnulacionVO, using the data passed in
 * beforehand. The caller must call pasDatos, and setRollback if needed, before showing the dialog,
 * and reads getAnulacion afterwards. On accepting a non-blank reason, the record is either written
 * here through the dialog's own connection or left for the caller to write. The dialog closes only
 * after that step; on a write error it stays open and getAnulacion stays null.
 */
package View;

import Controler.DAOAnulacion;

import Model.AnulacionVO;

import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Asks the reason for voiding an operation and builds its anulacion record (kind of operation,
 * number, reason, user, date, machine). With setRollback(true) the caller writes the record inside
 * its own transaction; otherwise the dialog writes it itself when accepted. getAnulacion() stays
 * null when the dialog is closed without a reason.
 */
public class FormMotAnulacion extends javax.swing.JDialog {

    public FormMotAnulacion(java.awt.Frame parent, boolean modal) {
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
        btnAceptar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("MOTIVO DE ANULACION");

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("MOTIVO:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15, -1, 20));

        txtMotivo.setColumns(20);
        txtMotivo.setLineWrap(true);
        txtMotivo.setRows(4);
        // From inside the reason area, F5 accepts, and Escape or F11 closes without a record.
        txtMotivo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_F5) {
                    btnAceptar.doClick();
                }
                if (evt.getKeyCode() == KeyEvent.VK_ESCAPE || evt.getKeyCode() == KeyEvent.VK_F11) {
                    btnSalir.doClick();
                }
            }
        });
        jScrollPane1.setViewportView(txtMotivo);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 400, 90));

        btnAceptar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"))); // NOI18N
        btnAceptar.setText("F5: ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aceptar();
            }
        });
        jPanel1.add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 145, 140, 30));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 145, 140, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(455, 230));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private final utGen ut = new utGen();
    /**
     * false by default, meaning the dialog writes the record itself.
     */
    private boolean rollback = false;
    /**
     * tipo, operacion and usuario stay 0 unless pasDatos is called before accepting.
     */
    private int tipo;
    private int operacion;
    private int usuario;
    /**
     * Set only by a successful aceptar, so null means no reason was accepted.
     */
    private AnulacionVO anulacion;

    /**
     * true when the caller writes the record in its own transaction (and rolls it back with it).
     */
    public void setRollback(boolean rollback) {
        this.rollback = rollback;
    }

    /**
     * tipo: kind of operation voided; codigo: its number; usuario: who voids it.
     */
    public void pasDatos(int tipo, int codigo, int usuario) {
        this.tipo = tipo;
        this.operacion = codigo;
        this.usuario = usuario;
    }

    public AnulacionVO getAnulacion() {
        return anulacion;
    }

    private void aceptar() {
        // A reason made only of blanks counts as empty, and the dialog stays open.
        if (txtMotivo.getText().trim().length() == 0) {
            JOptionPane.showMessageDialog(this, "Ingrese el motivo de la anulacion!");
            return;
        }
        AnulacionVO anu = new AnulacionVO();
        anu.setTipo(tipo);
        anu.setOperacion(operacion);
        anu.setMotivo(txtMotivo.getText().trim());
        anu.setUsuario(usuario);
        // The date and machine name are taken when the reason is accepted.
        anu.setFecha(ut.fechaActual());
        anu.setMaquina(ut.nombrePC());
        if (!rollback) {
            // The dialog's own connection is closed by try-with-resources after the write.
            try (Connection con = Conexion.conectar()) {
                DAOAnulacion.alta(con, anu);
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, "Error al grabar anulacion " + e);
                e.printStackTrace();
                // Returning here leaves anulacion null and the dialog open, so the user can retry
                // or close.
                return;
            }
        }
        // Assigned before dispose, so the caller can read it once the dialog has closed.
        anulacion = anu;
        dispose();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea txtMotivo;
    // End of variables declaration//GEN-END:variables
}
