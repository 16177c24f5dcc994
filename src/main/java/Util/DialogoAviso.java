/*
 * Builds a small fixed-size dialog with a centred message and two buttons. Every way of closing it
 * (SI, NO, Escape, the window's close box) goes through doClose, which records the status before
 * disposing. With a modal dialog the caller reads getReturnStatus after setVisible(true) returns.
 */
package Util;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Yes/no question. After it closes, getReturnStatus() is RET_OK (1) when the user chose SI and
 * RET_CANCEL (0) for NO, Escape or closing the window.
 */
public class DialogoAviso extends javax.swing.JDialog {

    public static final int RET_CANCEL = 0;
    public static final int RET_OK = 1;

    /**
     * Starts as RET_CANCEL, so a dialog that closes without any choice reports cancel.
     */
    private int returnStatus = RET_CANCEL;

    public DialogoAviso(java.awt.Window parent, boolean modal, String mensaje) {
        // APPLICATION_MODAL blocks every window of the application; with MODELESS, setVisible
        // returns at once and the status is final only after the dialog closes.
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        initComponents();
        // The HTML wrapper lets the label wrap long text and centre each line; mensaje is inserted
        // as it is, so any HTML inside it is interpreted.
        lblMensaje.setText("<html><div style='text-align:center'>" + mensaje + "</div></html>");
        // Enter presses SI.
        getRootPane().setDefaultButton(btnSi);
        // Bound at WHEN_IN_FOCUSED_WINDOW so Escape cancels whichever component holds the focus.
        getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancelar");
        getRootPane().getActionMap().put("cancelar", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doClose(RET_CANCEL);
            }
        });
        // Runs after initComponents has set the size, because centring on the parent needs it.
        setLocationRelativeTo(parent);
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        lblMensaje = new javax.swing.JLabel();
        btnSi = new javax.swing.JButton();
        btnNo = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("AVISO");
        setResizable(false);
        // windowClosing fires before DISPOSE_ON_CLOSE disposes the dialog, so the close box also
        // records RET_CANCEL.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                doClose(RET_CANCEL);
            }
        });

        // Fixed pixel positions: the 360-pixel label and both buttons fit the 390 by 160 size set
        // below.
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lblMensaje.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblMensaje.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jPanel1.add(lblMensaje, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 360, 60));

        btnSi.setText("SI");
        btnSi.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                doClose(RET_OK);
            }
        });
        jPanel1.add(btnSi, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 80, 90, 30));

        btnNo.setText("NO");
        btnNo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                doClose(RET_CANCEL);
            }
        });
        jPanel1.add(btnNo, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 80, 90, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(390, 160));
    }

    /**
     * The status is stored before hiding, because hiding a modal dialog lets the caller's
     * setVisible return and read it.
     */
    private void doClose(int retStatus) {
        returnStatus = retStatus;
        setVisible(false);
        dispose();
    }

    private javax.swing.JButton btnNo;
    private javax.swing.JButton btnSi;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel lblMensaje;
}
