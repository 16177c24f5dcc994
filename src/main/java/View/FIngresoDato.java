package View;

import java.awt.event.KeyEvent;

/**
 * The one-field input dialogs (a date, an amount, a description, the manager password): a label,
 * the field, ACEPTAR and F11: SALIR. Enter in the field accepts, Escape or F11 closes; each
 * dialog says what accepting does (aceptar).
 */
public abstract class FIngresoDato extends javax.swing.JDialog {

    /**
     * The field the dialog asks for; each dialog keeps it under its own name too.
     */
    protected final javax.swing.JTextField campo;

    /**
     * anchoEtiqueta is the width of the label, the field follows it; ancho is the dialog's width.
     */
    protected FIngresoDato(javax.swing.JDialog parent, boolean modal, String titulo, String etiqueta,
            javax.swing.JTextField campo, int anchoEtiqueta, int anchoCampo, int ancho) {
        super(parent, modal);
        // Assigned before initComponents, which attaches the key listener to the field and places
        // it; a null field would fail there.
        this.campo = campo;
        initComponents(titulo, etiqueta, anchoEtiqueta, anchoCampo, ancho);
    }

    protected FIngresoDato(java.awt.Frame parent, boolean modal, String titulo, String etiqueta,
            javax.swing.JTextField campo, int anchoEtiqueta, int anchoCampo, int ancho) {
        super(parent, modal);
        this.campo = campo;
        initComponents(titulo, etiqueta, anchoEtiqueta, anchoCampo, ancho);
    }

    private void initComponents(String titulo, String etiqueta, int anchoEtiqueta, int anchoCampo, int ancho) {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        btnAceptar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(titulo);

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText(etiqueta);
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 25, anchoEtiqueta, 20));

        // Enter and Escape or F11 go through the buttons' doClick, so the keys run exactly what a
        // click runs: aceptar, or closing the dialog.
        campo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    btnAceptar.doClick();
                }
                if (evt.getKeyCode() == KeyEvent.VK_ESCAPE || evt.getKeyCode() == KeyEvent.VK_F11) {
                    btnSalir.doClick();
                }
            }
        });
        // The field starts 10 pixels after the label ends. The label sits at x 20, so an
        // anchoEtiqueta of 100 ends it at 120 and puts the field at 130.
        jPanel1.add(campo, new org.netbeans.lib.awtextra.AbsoluteConstraints(30 + anchoEtiqueta, 25, anchoCampo, -1));

        btnAceptar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"))); // NOI18N
        btnAceptar.setText("ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                aceptar();
            }
        });
        jPanel1.add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 70, 130, 30));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 70, 130, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        // Only the width varies, and the height stays 160. F11: SALIR ends at x 300, so an ancho
        // much below that cuts the button off.
        setSize(new java.awt.Dimension(ancho, 160));
        // A null argument centres the dialog on the screen rather than over the parent.
        setLocationRelativeTo(null);
    }

    /**
     * ACEPTAR (or Enter in the field): keeps what was typed where the callers read it and closes.
     */
    protected abstract void aceptar();

    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
}
