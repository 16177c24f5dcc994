/*
 * Shows and edits the eight cost amounts of one row of the cvs table in a modal Swing dialog,
 * together with each amount's paid or pending state and the row's totals. A caller fills the form
 * through the static pasarID. It queries the row by id, sums the amounts into total, paid and
 * pending figures, and writes them into the static text fields. guardar reads the amounts back,
 * recomputes the total, updates the same row (whose id it takes from txtId, so pasarID must run
 * first), then refreshes ListadoPagarCV and closes. All components and the ut helper are static,
 * so every instance shares them and they point at the most recently built dialog's widgets.
 */
package formularios.Chaperia;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import jdbc.DBHVN;

/**
 * Implements InterfaceSeguridad so that Login can hand the dialog the current user id. Here it
 * stores only that id.
 */
public class FormAdministrarPrecioCv extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Passes parent and modality to JDialog and then builds the widgets. Because the component
     * fields are static, each construction replaces the references that pasarID and the other
     * static code write to.
     */
    public FormAdministrarPrecioCv(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          

    private void initComponents() {

        // Only creates the widgets. Their fonts, listeners and positions are set below. This
        // assignment also overwrites any static reference left by an earlier instance.
        labelAdministrar = new javax.swing.JLabel();
        labelId = new javax.swing.JLabel();
        txtId = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        txtDiferencia = new javax.swing.JTextField();
        jLabel21 = new javax.swing.JLabel();
        txEncuerinado = new javax.swing.JTextField();
        txtMaterial = new javax.swing.JTextField();
        jLabel24 = new javax.swing.JLabel();
        jLabel32 = new javax.swing.JLabel();
        jLabel33 = new javax.swing.JLabel();
        txtNogal = new javax.swing.JTextField();
        txtReclamo = new javax.swing.JTextField();
        jLabel34 = new javax.swing.JLabel();
        jLabel37 = new javax.swing.JLabel();
        txtTornero = new javax.swing.JTextField();
        jLabel42 = new javax.swing.JLabel();
        txtManodeobra = new javax.swing.JTextField();
        txtEncuerinadoLabel = new javax.swing.JLabel();
        txtDiferenciaLabel = new javax.swing.JLabel();
        txtMaterialLabel = new javax.swing.JLabel();
        txtTorneroLabel = new javax.swing.JLabel();
        txtManoObraLabel = new javax.swing.JLabel();
        txtReclamoLabel = new javax.swing.JLabel();
        txtNogalLabel = new javax.swing.JLabel();
        jLabel43 = new javax.swing.JLabel();
        txtOtros = new javax.swing.JTextField();
        txtOtrosLabel = new javax.swing.JLabel();
        txtTotal = new javax.swing.JTextField();
        jLabel44 = new javax.swing.JLabel();
        jLabel45 = new javax.swing.JLabel();
        txtPagados = new javax.swing.JTextField();
        jLabel46 = new javax.swing.JLabel();
        txtPendientes = new javax.swing.JTextField();

        // Closing the window disposes the dialog instead of hiding it, so a reopened form needs a
        // new instance and a new pasarID call.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The windowOpened event fires only the first time the dialog is shown. That makes iniciar
        // a one-time hook and not a per-show hook.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places every widget at fixed x, y, width and height values. Captions sit
        // at x=30, amount fields at x=186 and state labels at x=366. Rows step 29 pixels down from
        // y=80, so a new amount row must shift everything below it by hand.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        labelAdministrar.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        labelAdministrar.setForeground(new java.awt.Color(0, 0, 204));
        labelAdministrar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        labelAdministrar.setText("PRECIOS DE CV");
        getContentPane().add(labelAdministrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(9, 11, 470, 20));

        labelId.setText("CÓDIGO:");
        getContentPane().add(labelId, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 50, 150, 25));

        // txtId is disabled, so the user cannot type an id. It shows, in green, the id that
        // pasarID wrote, and guardar uses that text as the WHERE value of its UPDATE.
        txtId.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        txtId.setEnabled(false);
        getContentPane().add(txtId, new org.netbeans.lib.awtextra.AbsoluteConstraints(186, 50, 150, 25));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnGuardar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnGuardar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        // A mouse click, Enter on the focused button (btnGuardarKeyPressed) and F5 (botonGen) all
        // end up here through doClick, so all three save in the same way.
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        // This key listener is needed because a focused JButton would not otherwise route F5 and
        // F11 through botonGen.
        btnGuardar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(101, 434, 120, -1));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnSalir.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnSalir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        // btnSalir only disposes the dialog. F11 reaches it through botonGen's doClick.
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(241, 434, 120, -1));

        // The seven amount fields from Diferencia to Mano de obra share one wiring pattern. Focus
        // gain selects the text, focus loss normalises it, key press moves focus and checks
        // shortcuts, key release re-masks the text, and key typed passes the event to
        // ut.soloDecimales.
        txtDiferencia.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDiferencia.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDiferenciaFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtDiferenciaFocusLost(evt);
            }
        });
        txtDiferencia.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDiferenciaKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtDiferenciaKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDiferenciaKeyTyped(evt);
            }
        });
        getContentPane().add(txtDiferencia, new org.netbeans.lib.awtextra.AbsoluteConstraints(186, 80, 150, 25));

        jLabel21.setText("ENCUERINADO");
        jLabel21.setMaximumSize(new java.awt.Dimension(40, 40));
        jLabel21.setMinimumSize(new java.awt.Dimension(40, 40));
        jLabel21.setPreferredSize(new java.awt.Dimension(50, 20));
        getContentPane().add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 109, 150, 25));

        txEncuerinado.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txEncuerinado.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txEncuerinado.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txEncuerinadoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txEncuerinadoFocusLost(evt);
            }
        });
        txEncuerinado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txEncuerinadoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txEncuerinadoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txEncuerinadoKeyTyped(evt);
            }
        });
        getContentPane().add(txEncuerinado, new org.netbeans.lib.awtextra.AbsoluteConstraints(186, 109, 150, 25));

        txtMaterial.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMaterial.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtMaterial.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMaterialFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMaterialFocusLost(evt);
            }
        });
        txtMaterial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMaterialKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMaterialKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMaterialKeyTyped(evt);
            }
        });
        getContentPane().add(txtMaterial, new org.netbeans.lib.awtextra.AbsoluteConstraints(186, 167, 150, 25));

        jLabel24.setText("MATERIAL");
        jLabel24.setMaximumSize(new java.awt.Dimension(40, 40));
        jLabel24.setMinimumSize(new java.awt.Dimension(40, 40));
        jLabel24.setPreferredSize(new java.awt.Dimension(50, 20));
        getContentPane().add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 167, 150, 25));

        jLabel32.setText("DIFERENCIA");
        jLabel32.setMaximumSize(new java.awt.Dimension(40, 40));
        jLabel32.setMinimumSize(new java.awt.Dimension(40, 40));
        jLabel32.setPreferredSize(new java.awt.Dimension(50, 20));
        getContentPane().add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 80, 150, 25));

        jLabel33.setText("NOGAL");
        jLabel33.setMaximumSize(new java.awt.Dimension(40, 40));
        jLabel33.setMinimumSize(new java.awt.Dimension(40, 40));
        jLabel33.setPreferredSize(new java.awt.Dimension(50, 20));
        getContentPane().add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 196, 150, 25));

        txtNogal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtNogal.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtNogal.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNogalFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtNogalFocusLost(evt);
            }
        });
        txtNogal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtNogalActionPerformed(evt);
            }
        });
        txtNogal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNogalKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtNogalKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNogalKeyTyped(evt);
            }
        });
        getContentPane().add(txtNogal, new org.netbeans.lib.awtextra.AbsoluteConstraints(186, 196, 150, 25));

        txtReclamo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtReclamo.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtReclamo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtReclamoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtReclamoFocusLost(evt);
            }
        });
        txtReclamo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtReclamoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtReclamoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtReclamoKeyTyped(evt);
            }
        });
        getContentPane().add(txtReclamo, new org.netbeans.lib.awtextra.AbsoluteConstraints(186, 225, 150, 25));

        // The caption BRACITO sits on row y=225 beside txtReclamo. The field and state label named
        // Reclamo therefore belong to the BRACITO line, and pasarID and guardar read and write
        // that field through the reclamo column.
        jLabel34.setText("BRACITO");
        jLabel34.setMaximumSize(new java.awt.Dimension(40, 40));
        jLabel34.setMinimumSize(new java.awt.Dimension(40, 40));
        jLabel34.setPreferredSize(new java.awt.Dimension(50, 20));
        getContentPane().add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 225, 150, 25));

        jLabel37.setText("TORNERO");
        jLabel37.setMaximumSize(new java.awt.Dimension(40, 40));
        jLabel37.setMinimumSize(new java.awt.Dimension(40, 40));
        jLabel37.setPreferredSize(new java.awt.Dimension(50, 20));
        getContentPane().add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 138, 150, 25));

        txtTornero.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtTornero.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtTornero.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtTorneroFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTorneroFocusLost(evt);
            }
        });
        txtTornero.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTorneroKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTorneroKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTorneroKeyTyped(evt);
            }
        });
        getContentPane().add(txtTornero, new org.netbeans.lib.awtextra.AbsoluteConstraints(186, 138, 150, 25));

        jLabel42.setText("MANO DE OBRA");
        jLabel42.setMaximumSize(new java.awt.Dimension(40, 40));
        jLabel42.setMinimumSize(new java.awt.Dimension(40, 40));
        jLabel42.setPreferredSize(new java.awt.Dimension(50, 20));
        getContentPane().add(jLabel42, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 254, 150, 25));

        txtManodeobra.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtManodeobra.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtManodeobra.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtManodeobraFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtManodeobraFocusLost(evt);
            }
        });
        txtManodeobra.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtManodeobraKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtManodeobraKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtManodeobraKeyTyped(evt);
            }
        });
        getContentPane().add(txtManodeobra, new org.netbeans.lib.awtextra.AbsoluteConstraints(186, 254, 150, 25));

        // The state labels start as PENDIENTE only until pasarID replaces them with the PAGADO or
        // PENDIENTE PAGO text produced by the query's CASE expressions.
        txtEncuerinadoLabel.setText("PENDIENTE");
        getContentPane().add(txtEncuerinadoLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(366, 109, 150, 25));

        txtDiferenciaLabel.setText("PENDIENTE");
        getContentPane().add(txtDiferenciaLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(366, 80, 150, 25));

        txtMaterialLabel.setText("PENDIENTE");
        getContentPane().add(txtMaterialLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(366, 167, 150, 25));

        txtTorneroLabel.setText("PENDIENTE");
        getContentPane().add(txtTorneroLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(366, 138, 150, 25));

        txtManoObraLabel.setText("PENDIENTE");
        getContentPane().add(txtManoObraLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(366, 254, 150, 25));

        txtReclamoLabel.setText("PENDIENTE");
        getContentPane().add(txtReclamoLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(366, 225, 150, 25));

        txtNogalLabel.setText("PENDIENTE");
        getContentPane().add(txtNogalLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(366, 196, 150, 25));

        jLabel43.setText("OTROS PAGOS");
        jLabel43.setMaximumSize(new java.awt.Dimension(40, 40));
        jLabel43.setMinimumSize(new java.awt.Dimension(40, 40));
        jLabel43.setPreferredSize(new java.awt.Dimension(50, 20));
        getContentPane().add(jLabel43, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 283, 150, 25));

        txtOtros.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtOtros.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtOtros.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtOtrosFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtOtrosFocusLost(evt);
            }
        });
        txtOtros.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtOtrosKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtOtrosKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtOtrosKeyTyped(evt);
            }
        });
        getContentPane().add(txtOtros, new org.netbeans.lib.awtextra.AbsoluteConstraints(186, 283, 150, 25));

        txtOtrosLabel.setText("PENDIENTE");
        getContentPane().add(txtOtrosLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(366, 283, 150, 25));

        // The three total fields are read-only and are written only by pasarID. guardar does not
        // read txtTotal; it sums the amount fields itself, so the total shown can differ from the
        // saved one until the form is loaded again.
        txtTotal.setEditable(false);
        txtTotal.setFont(new java.awt.Font("Segoe UI", 1, 12)); // NOI18N
        txtTotal.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtTotal.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        getContentPane().add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 323, 150, 25));

        jLabel44.setFont(new java.awt.Font("Segoe UI", 1, 12)); // NOI18N
        jLabel44.setText("TOTAL:");
        jLabel44.setMaximumSize(new java.awt.Dimension(40, 40));
        jLabel44.setMinimumSize(new java.awt.Dimension(40, 40));
        jLabel44.setPreferredSize(new java.awt.Dimension(50, 20));
        getContentPane().add(jLabel44, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 323, 150, 25));

        jLabel45.setFont(new java.awt.Font("Segoe UI", 1, 12)); // NOI18N
        jLabel45.setText("TOTAL PAGADOS:");
        jLabel45.setMaximumSize(new java.awt.Dimension(40, 40));
        jLabel45.setMinimumSize(new java.awt.Dimension(40, 40));
        jLabel45.setPreferredSize(new java.awt.Dimension(50, 20));
        getContentPane().add(jLabel45, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 353, 150, 25));

        txtPagados.setEditable(false);
        txtPagados.setFont(new java.awt.Font("Segoe UI", 1, 12)); // NOI18N
        txtPagados.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtPagados.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        getContentPane().add(txtPagados, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 353, 150, 25));

        jLabel46.setFont(new java.awt.Font("Segoe UI", 1, 12)); // NOI18N
        jLabel46.setText("TOTAL PENDIENTES:");
        jLabel46.setMaximumSize(new java.awt.Dimension(40, 40));
        jLabel46.setMinimumSize(new java.awt.Dimension(40, 40));
        jLabel46.setPreferredSize(new java.awt.Dimension(50, 20));
        getContentPane().add(jLabel46, new org.netbeans.lib.awtextra.AbsoluteConstraints(28, 384, 150, 25));

        txtPendientes.setEditable(false);
        txtPendientes.setFont(new java.awt.Font("Segoe UI", 1, 12)); // NOI18N
        txtPendientes.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtPendientes.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        getContentPane().add(txtPendientes, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 383, 150, 25));

        // The fixed size of 504 by 527 is what keeps the absolutely placed buttons at y=434 inside
        // the window. setLocationRelativeTo(null) centres the dialog on the screen.
        setSize(new java.awt.Dimension(504, 527));
        setLocationRelativeTo(null);
    }// </editor-fold>                        

    /**
     * Saving has no confirmation step. The click goes straight to guardar, which reports success
     * or failure in a message box.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {                                           
        guardar();
    }                                          

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // Because of DISPOSE_ON_CLOSE, this gives the same result as closing the window. The
        // static fields still point at the disposed widgets afterwards.
        this.dispose();
    }                                        

    private void formWindowOpened(java.awt.event.WindowEvent evt) {                                  
        // iniciar runs once, after initComponents and before any user input.
        iniciar();
    }                                 

    /**
     * Enter clicks the button, and botonGen then also maps F5 and F11. Enter does not match either
     * shortcut, so it triggers only one save.
     */
    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {                                      
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnGuardar.doClick();
        }
        botonGen(evt);
    }                                     

    private void txtDiferenciaFocusGained(java.awt.event.FocusEvent evt) {                                          
        // Selecting everything on focus means the first typed digit replaces the old amount
        // instead of being added to it.
        txtDiferencia.selectAll();
    }                                         

    /**
     * When focus leaves, non-empty text goes through ut.cambNumero and then ut.cambDecimal, so it
     * is stored back in the form cambDecimal produces. An empty field becomes "0,00", so guardar
     * never reads an empty amount from a field the user has visited.
     */
    private void txtDiferenciaFocusLost(java.awt.event.FocusEvent evt) {                                        
        if (txtDiferencia.getText().length() > 0) {
            txtDiferencia.setText(ut.cambDecimal(ut.cambNumero(txtDiferencia.getText())));
        } else {
            txtDiferencia.setText("0,00");
        }
    }                                       

    /**
     * Enter and Down both move to txEncuerinado, the next row below at y=109. botonGen runs
     * afterwards, so F5 and F11 work from this field as well.
     */
    private void txtDiferenciaKeyPressed(java.awt.event.KeyEvent evt) {                                         
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txEncuerinado.requestFocus();
        }
        // Up has no target because Diferencia is the top amount row.
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txEncuerinado.requestFocus();
        }
        botonGen(evt);
    }                                        

    /**
     * Runs after every key release, including arrows, Enter and F-keys, and replaces the whole
     * text with the ut.mascaraDecimal result of what is currently typed.
     */
    private void txtDiferenciaKeyReleased(java.awt.event.KeyEvent evt) {                                          
        txtDiferencia.setText(ut.mascaraDecimal(txtDiferencia.getText()));
    }                                         

    private void txtDiferenciaKeyTyped(java.awt.event.KeyEvent evt) {                                       
        // keyTyped listeners run before Swing inserts the character, so ut.soloDecimales sees each
        // typed key before the field's text changes.
        ut.soloDecimales(evt);
    }                                      

    private void txEncuerinadoFocusGained(java.awt.event.FocusEvent evt) {                                          
        txEncuerinado.selectAll();
    }                                         

    /**
     * Same normalisation as Diferencia, with "0,00" for an empty field.
     */
    private void txEncuerinadoFocusLost(java.awt.event.FocusEvent evt) {                                        
        if (txEncuerinado.getText().length() > 0) {
            txEncuerinado.setText(ut.cambDecimal(ut.cambNumero(txEncuerinado.getText())));
        } else {
            txEncuerinado.setText("0,00");
        }
    }                                       

    /**
     * Enter moves down to txtTornero at y=138. No arrow keys are handled here, so Up and Down
     * leave focus in place.
     */
    private void txEncuerinadoKeyPressed(java.awt.event.KeyEvent evt) {                                         
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtTornero.requestFocus();
        }
        botonGen(evt);
    }                                        

    private void txEncuerinadoKeyReleased(java.awt.event.KeyEvent evt) {                                          
        // The text is rewritten through ut.mascaraDecimal on every key release, as in the other
        // amount fields.
        txEncuerinado.setText(ut.mascaraDecimal(txEncuerinado.getText()));
    }                                         

    private void txEncuerinadoKeyTyped(java.awt.event.KeyEvent evt) {                                       
        ut.soloDecimales(evt);
    }                                      

    private void txtMaterialFocusGained(java.awt.event.FocusEvent evt) {                                        
        txtMaterial.selectAll();
    }                                       

    /**
     * Normalises the Material amount on focus loss, or sets "0,00" when the field is blank.
     */
    private void txtMaterialFocusLost(java.awt.event.FocusEvent evt) {                                      
        if (txtMaterial.getText().length() > 0) {
            txtMaterial.setText(ut.cambDecimal(ut.cambNumero(txtMaterial.getText())));
        } else {
            txtMaterial.setText("0,00");
        }
    }                                     

    /**
     * Enter moves down to txtNogal at y=196. Up jumps to txEncuerinado at y=109 and passes over
     * txtTornero at y=138 on the way.
     */
    private void txtMaterialKeyPressed(java.awt.event.KeyEvent evt) {                                       
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtNogal.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txEncuerinado.requestFocus();
        }
        // Down has no target in this field, so only Enter moves forward from Material.
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
        }
        botonGen(evt);
    }                                      

    private void txtMaterialKeyReleased(java.awt.event.KeyEvent evt) {                                        
        txtMaterial.setText(ut.mascaraDecimal(txtMaterial.getText()));
    }                                       

    private void txtMaterialKeyTyped(java.awt.event.KeyEvent evt) {                                     
        ut.soloDecimales(evt);
    }                                    

    private void txtNogalFocusGained(java.awt.event.FocusEvent evt) {                                     
        txtNogal.selectAll();
    }                                    

    /**
     * Normalises the Nogal amount, or writes "0,00" when empty, before focus settles elsewhere.
     */
    private void txtNogalFocusLost(java.awt.event.FocusEvent evt) {                                   
        if (txtNogal.getText().length() > 0) {
            txtNogal.setText(ut.cambDecimal(ut.cambNumero(txtNogal.getText())));
        } else {
            txtNogal.setText("0,00");
        }
    }                                  

    private void txtNogalActionPerformed(java.awt.event.ActionEvent evt) {                                         

    }                                        

    /**
     * Enter moves to txtReclamo, the BRACITO row. This handler does not call botonGen, so F5 and
     * F11 pressed in this field do not reach the buttons.
     */
    private void txtNogalKeyPressed(java.awt.event.KeyEvent evt) {                                    
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtReclamo.requestFocus();
        }
    }                                   

    private void txtNogalKeyReleased(java.awt.event.KeyEvent evt) {                                     
        txtNogal.setText(ut.mascaraDecimal(txtNogal.getText()));
    }                                    

    private void txtNogalKeyTyped(java.awt.event.KeyEvent evt) {                                  
        ut.soloDecimales(evt);
    }                                 

    private void txtReclamoFocusGained(java.awt.event.FocusEvent evt) {                                       
        txtReclamo.selectAll();
    }                                      

    /**
     * Normalises the BRACITO row's amount on focus loss, with "0,00" for an empty field.
     */
    private void txtReclamoFocusLost(java.awt.event.FocusEvent evt) {                                     
        if (txtReclamo.getText().length() > 0) {
            txtReclamo.setText(ut.cambDecimal(ut.cambNumero(txtReclamo.getText())));
        } else {
            txtReclamo.setText("0,00");
        }
    }                                    

    private void txtReclamoKeyPressed(java.awt.event.KeyEvent evt) {                                      
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

        }
    }                                     

    private void txtReclamoKeyReleased(java.awt.event.KeyEvent evt) {                                       
        txtReclamo.setText(ut.mascaraDecimal(txtReclamo.getText()));
    }                                      

    private void txtReclamoKeyTyped(java.awt.event.KeyEvent evt) {                                    
        ut.soloDecimales(evt);
    }                                   

    private void txtTorneroFocusGained(java.awt.event.FocusEvent evt) {                                       
        txtTornero.selectAll();
    }                                      

    /**
     * Normalises the Tornero amount, or writes "0,00" when empty.
     */
    private void txtTorneroFocusLost(java.awt.event.FocusEvent evt) {                                     
        if (txtTornero.getText().length() > 0) {
            txtTornero.setText(ut.cambDecimal(ut.cambNumero(txtTornero.getText())));
        } else {
            txtTornero.setText("0,00");
        }
    }                                    

    /**
     * Enter and Down both go to txtMaterial at y=167, and Up returns to txtDiferencia at y=80.
     * botonGen is called afterwards for F5 and F11.
     */
    private void txtTorneroKeyPressed(java.awt.event.KeyEvent evt) {                                      
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMaterial.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            txtDiferencia.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            txtMaterial.requestFocus();
        }
        botonGen(evt);
    }                                     

    private void txtTorneroKeyReleased(java.awt.event.KeyEvent evt) {                                       
        txtTornero.setText(ut.mascaraDecimal(txtTornero.getText()));
    }                                      

    private void txtTorneroKeyTyped(java.awt.event.KeyEvent evt) {                                    
        ut.soloDecimales(evt);
    }                                   

    private void txtManodeobraFocusGained(java.awt.event.FocusEvent evt) {                                          
        txtManodeobra.selectAll();
    }                                         

    /**
     * Normalises the Mano de obra amount, or writes "0,00" when empty.
     */
    private void txtManodeobraFocusLost(java.awt.event.FocusEvent evt) {                                        
        if (txtManodeobra.getText().length() > 0) {
            txtManodeobra.setText(ut.cambDecimal(ut.cambNumero(txtManodeobra.getText())));
        } else {
            txtManodeobra.setText("0,00");
        }
    }                                       

    /**
     * Enter moves focus to btnGuardar, and a second Enter then saves through btnGuardarKeyPressed.
     * botonGen is not called here, so F5 and F11 have no effect from this field.
     */
    private void txtManodeobraKeyPressed(java.awt.event.KeyEvent evt) {                                         
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.requestFocus();
        }
    }                                        

    private void txtManodeobraKeyReleased(java.awt.event.KeyEvent evt) {                                          
        txtManodeobra.setText(ut.mascaraDecimal(txtManodeobra.getText()));
    }                                         

    private void txtManodeobraKeyTyped(java.awt.event.KeyEvent evt) {                                       
        ut.soloDecimales(evt);
    }                                      

    private void txtOtrosFocusGained(java.awt.event.FocusEvent evt) {                                     
    }                                    

    private void txtOtrosFocusLost(java.awt.event.FocusEvent evt) {                                   
    }                                  

    private void txtOtrosKeyPressed(java.awt.event.KeyEvent evt) {                                    
    }                                   

    private void txtOtrosKeyReleased(java.awt.event.KeyEvent evt) {                                     
    }                                    

    private void txtOtrosKeyTyped(java.awt.event.KeyEvent evt) {                                  
    }                                 

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launcher. It builds the dialog on the event thread with a throwaway JFrame as
        // parent, and ends the JVM when the window is closed. Without a pasarID call the fields
        // stay empty, and txtId stays empty.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormAdministrarPrecioCv dialog = new FormAdministrarPrecioCv(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify                     
    public static javax.swing.JButton btnGuardar;
    /**
     * btnSalir is the only component here that is not static, so static code reaches exit only
     * through an instance.
     */
    private javax.swing.JButton btnSalir;
    /**
     * The public static text fields let pasarID, which is static, and any class in the program
     * read or set the amounts without a dialog reference. They always refer to the widgets of the
     * most recently constructed instance.
     */
    public static javax.swing.JTextField txEncuerinado;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel24;
    public static javax.swing.JTextField txtMaterial;

    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel43;
    private javax.swing.JLabel jLabel44;
    private javax.swing.JLabel jLabel45;
    private javax.swing.JLabel jLabel46;
    private javax.swing.JLabel labelAdministrar;
    private javax.swing.JLabel labelId;
    public static javax.swing.JTextField txtDiferencia;
    public static javax.swing.JTextField txtId;
    public static javax.swing.JTextField txtNogal;
    public static javax.swing.JTextField txtReclamo;
    public static javax.swing.JTextField txtTornero;
    public static javax.swing.JTextField txtManodeobra;
    /**
     * The state labels are private static. Only pasarID fills them, with the text of the query's
     * CASE expressions.
     */
    private static javax.swing.JLabel txtDiferenciaLabel;
    private static javax.swing.JLabel txtEncuerinadoLabel;
    private static javax.swing.JLabel txtMaterialLabel;
    private static javax.swing.JLabel txtManoObraLabel;
    private static javax.swing.JLabel txtNogalLabel;
    private static javax.swing.JLabel txtReclamoLabel;
    private static javax.swing.JLabel txtTorneroLabel;
    public static javax.swing.JTextField txtOtros;
    private static javax.swing.JLabel txtOtrosLabel;
    /**
     * The totals are public static so other classes can read them. Only pasarID writes them here.
     */
    public static javax.swing.JTextField txtTotal;
    public static javax.swing.JTextField txtPagados;
    public static javax.swing.JTextField txtPendientes;
    // End of variables declaration                   
    public static utGen ut = new utGen();
    /**
     * Static, so it is one value shared by all instances. The code shown here only initialises it
     * to 0.
     */
    public static int OPERACION = 0;
    /**
     * Holds the user id passed to Login. It is static, so a later Login from any instance
     * overwrites it.
     */
    public static int usuario = 0;

    /**
     * Keeps only the numeric user id. The login flag and the UsuarioVO argument are not stored.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        usuario = usuarios;
    }

    /**
     * Shared shortcut routine called from the key handlers that handle F5 and F11. Going through
     * doClick runs the same listeners as a mouse click, so F5 saves and F11 disposes exactly as
     * the buttons do.
     */
    private void botonGen(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    private void iniciar() {
    }

    // Loads the amounts and payment states of the given CV into the form.
    static void pasarID(int codigo) {
        // Every failure, from connecting to reading a column, falls into the catch below, which
        // only prints the stack trace. The form keeps whatever it showed before.
        try {
            // DBHVN keeps its connection and resultset in static members, so conecta must come
            // before executeSQLQuery, and the resultset is read through DBHVN.resultset instead of
            // a returned value.
            DBHVN.conecta();
            // The id is joined straight into the text. Each CASE turns an estado column of 0 into
            // PENDIENTE PAGO and any other value into PAGADO; a NULL fails the equality test in
            // SQL and also becomes PAGADO. The total column is not selected, because the total is
            // recomputed from the amounts below.
            String sql = "SELECT \n       manoobra, diferencia, \n       encuerinado, tornero, material, nogal, reclamo, otros, \n       case when estado_manoobra = 0 then 'PENDIENTE PAGO' else 'PAGADO' end as estado_manoobra, \n       case when estado_diferencia = 0 then 'PENDIENTE PAGO' else 'PAGADO' end as estado_diferencia, \n       case when estado_encuerinado = 0 then 'PENDIENTE PAGO' else 'PAGADO' end as estado_encuerinado, \n       case when estado_tornero = 0 then 'PENDIENTE PAGO' else 'PAGADO' end as estado_tornero, \n       case when estado_material = 0 then 'PENDIENTE PAGO' else 'PAGADO' end as estado_material, \n       case when estado_nogal = 0 then 'PENDIENTE PAGO' else 'PAGADO' end as estado_nogal, \n       case when estado_reclamo = 0 then 'PENDIENTE PAGO' else 'PAGADO' end as estado_reclamo, \n       case when estado_otros = 0 then 'PENDIENTE PAGO' else 'PAGADO' end as estado_otros \n FROM cvs WHERE id = " + codigo;
            DBHVN.executeSQLQuery(sql);
            // Only the first matching row is read. If no row has that id, the if body is skipped,
            // the fields keep their previous contents and txtId is not set.
            if (DBHVN.resultset.next()) {
                // JDBC getDouble returns 0 for an SQL NULL, so a missing amount counts as zero in
                // every sum below.
                double manoobra = DBHVN.resultset.getDouble("manoobra");
                double diferencia = DBHVN.resultset.getDouble("diferencia");
                double encuerinado = DBHVN.resultset.getDouble("encuerinado");
                double tornero = DBHVN.resultset.getDouble("tornero");
                double material = DBHVN.resultset.getDouble("material");
                double nogal = DBHVN.resultset.getDouble("nogal");
                double reclamo = DBHVN.resultset.getDouble("reclamo");
                double otros = DBHVN.resultset.getDouble("otros");
                // The total adds all eight amounts whatever their state. For example, manoobra 100
                // and material 50 with the rest at 0 gives a total of 150.
                double total = manoobra + diferencia + encuerinado + tornero + material + nogal + reclamo + otros;

                // These strings come from the CASE expressions, so each is exactly PAGADO or
                // PENDIENTE PAGO and never null.
                String estado_manoobra = DBHVN.resultset.getString("estado_manoobra");
                String estado_diferencia = DBHVN.resultset.getString("estado_diferencia");
                String estado_encuerinado = DBHVN.resultset.getString("estado_encuerinado");
                String estado_tornero = DBHVN.resultset.getString("estado_tornero");
                String estado_material = DBHVN.resultset.getString("estado_material");
                String estado_nogal = DBHVN.resultset.getString("estado_nogal");
                String estado_reclamo = DBHVN.resultset.getString("estado_reclamo");
                String estado_otros = DBHVN.resultset.getString("estado_otros");

                // Adds only the amounts whose state is PAGADO. In the example, with manoobra paid
                // and material pending, totalPagado is 100.
                double totalPagado = (estado_manoobra.equals("PAGADO") ? manoobra : 0)
                        + (estado_diferencia.equals("PAGADO") ? diferencia : 0)
                        + (estado_encuerinado.equals("PAGADO") ? encuerinado : 0)
                        + (estado_tornero.equals("PAGADO") ? tornero : 0)
                        + (estado_material.equals("PAGADO") ? material : 0)
                        + (estado_nogal.equals("PAGADO") ? nogal : 0)
                        + (estado_reclamo.equals("PAGADO") ? reclamo : 0)
                        + (estado_otros.equals("PAGADO") ? otros : 0);
                // Adds only the amounts whose state is PENDIENTE PAGO. Because every state is one
                // of the two strings, totalPagado plus totalPendiente always equals total; in the
                // example that is 100 + 50 = 150.
                double totalPendiente = (estado_manoobra.equals("PENDIENTE PAGO") ? manoobra : 0)
                        + (estado_diferencia.equals("PENDIENTE PAGO") ? diferencia : 0)
                        + (estado_encuerinado.equals("PENDIENTE PAGO") ? encuerinado : 0)
                        + (estado_tornero.equals("PENDIENTE PAGO") ? tornero : 0)
                        + (estado_material.equals("PENDIENTE PAGO") ? material : 0)
                        + (estado_nogal.equals("PENDIENTE PAGO") ? nogal : 0)
                        + (estado_reclamo.equals("PENDIENTE PAGO") ? reclamo : 0)
                        + (estado_otros.equals("PENDIENTE PAGO") ? otros : 0);
                // Each amount is shown through ut.cambDecimal. This is the same form the
                // focus-lost handlers produce, so guardar reads loaded values and edited values
                // back through the same ut.cambNumero.
                txtManodeobra.setText(ut.cambDecimal(manoobra));
                txtDiferencia.setText(ut.cambDecimal(diferencia));
                txEncuerinado.setText(ut.cambDecimal(encuerinado));
                txtTornero.setText(ut.cambDecimal(tornero));
                txtMaterial.setText(ut.cambDecimal(material));
                txtNogal.setText(ut.cambDecimal(nogal));
                txtReclamo.setText(ut.cambDecimal(reclamo));
                txtOtros.setText(ut.cambDecimal(otros));

                // The pairs are matched by name, not by screen order. The BRACITO row gets
                // estado_reclamo.
                txtDiferenciaLabel.setText(estado_diferencia);
                txtEncuerinadoLabel.setText(estado_encuerinado);
                txtTorneroLabel.setText(estado_tornero);
                txtMaterialLabel.setText(estado_material);
                txtNogalLabel.setText(estado_nogal);
                txtReclamoLabel.setText(estado_reclamo);
                txtManoObraLabel.setText(estado_manoobra);
                txtOtrosLabel.setText(estado_otros);

                // txtId is filled only when a row was found. guardar relies on this text for the
                // WHERE clause of its UPDATE.
                txtId.setText(codigo + "");
                txtTotal.setText(ut.cambDecimal(total));
                txtPagados.setText(ut.cambDecimal(totalPagado));
                txtPendientes.setText(ut.cambDecimal(totalPendiente));

            }
            // Reached only when no exception was thrown. This includes the case where the id
            // matched no row.
            DBHVN.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the on-screen amounts back to the row identified by txtId. The estado columns are not
     * touched, so paid and pending states stay as they were.
     */
    private void guardar() {
        try {
            // ut.cambNumero turns each field's text into a double. The focus-lost handlers replace
            // an empty field with "0,00", but a field that was never focused after loading still
            // holds the text pasarID wrote.
            double manoobra = ut.cambNumero(txtManodeobra.getText());
            double diferencia = ut.cambNumero(txtDiferencia.getText());
            double encuerinado = ut.cambNumero(txEncuerinado.getText());
            double tornero = ut.cambNumero(txtTornero.getText());
            double material = ut.cambNumero(txtMaterial.getText());
            double nogal = ut.cambNumero(txtNogal.getText());
            double reclamo = ut.cambNumero(txtReclamo.getText());
            double otros = ut.cambNumero(txtOtros.getText());
            // Recomputed from the eight amounts just read, in the same way as pasarID. For
            // example, 100 + 50 with the rest at 0 saves a total of 150.
            double total = manoobra + diferencia + encuerinado + tornero + material + nogal + reclamo + otros;
            // The doubles are concatenated with Java's default formatting, for example 150.0, and
            // the id is appended as the raw text of txtId. Every amount column and total are
            // written in one statement.
            String sql = "UPDATE cvs\n   SET total=" + total + ", manoobra=" + manoobra + ", diferencia=" + diferencia + ", encuerinado=" + encuerinado + ",  tornero=" + tornero + ", material=" + material + ", otros = " + otros + ",  \n       nogal=" + nogal + ", reclamo=" + reclamo + " WHERE id = " + txtId.getText();

            // ut.executeSQLNUBEb reports success as a boolean, so a false result and a thrown
            // exception lead to separate error messages.
            if (ut.executeSQLNUBEb(sql)) {
                JOptionPane.showMessageDialog(null, "Se guardo correctamente!");
                // Clicks the static search button of ListadoPagarCV so that list reloads and shows
                // the new amounts before this dialog closes.
                ListadoPagarCV.btnBuscar.doClick();
                // Called only after a successful save. On failure the dialog stays open with the
                // user's edits intact.
                dispose();
            } else {
                JOptionPane.showMessageDialog(this, "No se pudo guardar", "Error", JOptionPane.ERROR_MESSAGE);
            }
        } catch (Exception e) {
            // Exceptions from parsing the field text or from the update end up here, and the
            // message box shows the exception text after the fixed prefix.
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "No se pudo guardar: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void anular() {
    }

    private void buscar() {

    }

}
