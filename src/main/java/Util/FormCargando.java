package Util;

/**
 * "Please wait" window shown while a long task runs on another thread; the task disposes it when
 * it ends. If the task ends before the window is shown, show() does nothing, so the caller is not
 * left waiting on a modal window nobody will close.
 */
public class FormCargando extends javax.swing.JDialog {

    /**
     * Written by the task's thread in dispose and read in show, so it must be volatile to be seen
     * across threads.
     */
    private volatile boolean terminado = false;

    public FormCargando(java.awt.Window parent, boolean modal) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        initComponents();
        setLocationRelativeTo(parent);
    }

    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jProgressBar1 = new javax.swing.JProgressBar();

        // The user cannot close it; only dispose ends it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setUndecorated(true);

        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("CARGANDO, AGUARDE UN MOMENTO...");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 15, 330, 25));

        jProgressBar1.setIndeterminate(true);
        jPanel1.add(jProgressBar1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 310, 20));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(350, 90));
    }

    /**
     * setVisible(true) also arrives here, so a window already disposed is never shown again.
     */
    @Override
    @SuppressWarnings("deprecation")
    public void show() {
        if (!terminado) {
            super.show();
        }
    }

    @Override
    public void dispose() {
        // Set before disposing, so any later show is skipped.
        terminado = true;
        super.dispose();
    }

    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JProgressBar jProgressBar1;
}
