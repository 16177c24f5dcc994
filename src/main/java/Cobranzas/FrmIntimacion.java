/*
 * Presents a two-tab dialog for producing judicial documents about one credit. The first tab looks
 * up the user, picks a logo and a report file, and hands the credit and a deadline in hours to
 * ReporteJudicial.documentoIntimacionJudicial. The second tab queries the client tied to the
 * credit and joins that data with the amount, currency and number of notes into an HTML text,
 * which goes to ReporteJudicial.juicioImprimir. The static fields credit, usu and JSector are
 * shared by every instance, so a dialog must be built before datos is called to load them.
 */
package Cobranzas;

import Controler.DAOUsuario;

import Model.UsuarioVO;

import Util.ReporteJudicial;
import Util.nroLetra;
import Util.utGen;

import javax.swing.JOptionPane;
import Util.jTextFieldDouble;

public class FrmIntimacion extends javax.swing.JDialog {

    /**
     * Set only through datos; credit feeds both the intimation report and the SQL in buscarDatos,
     * while usu selects the sector, the logo and the user looked up in cargarusu.
     */
    static int credit, usu;
    private UsuarioVO usuario;
    /**
     * Used only to turn the typed amount into a number before it is converted to words.
     */
    private utGen ut = new utGen();
    /**
     * Resource path chosen by cargarlogo; it stays null until ACEPTAR has been pressed once.
     */
    String logo;

    /**
     * setLocationRelativeTo(null) centers the dialog on the screen after the components are laid
     * out.
     */
    public FrmIntimacion(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        setLocationRelativeTo(null);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Never added to a panel, so it only holds the user's name that imprimir passes to the
        // report.
        txtNomapell = new javax.swing.JTextField();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        jhora = new javax.swing.JComboBox<>();
        btnaceptar = new javax.swing.JButton();
        btnsalir = new javax.swing.JButton();
        JSector = new javax.swing.JComboBox<>();
        jPanel2 = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        txtMonto = new jTextFieldDouble();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel2 = new javax.swing.JLabel();
        txtPagare = new javax.swing.JSpinner();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("INTIMACION JUDICIAL");

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jhora.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // The order of these items matters: imprimir maps indexes 0 to 3 to 72, 48, 24 and 12
        // hours.
        jhora.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"72 HORAS", "48 HORAS", "24 HORAS", "12 HORAS"}));
        jPanel1.add(jhora, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 70, 238, -1));

        btnaceptar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnaceptar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_ingresar.png"))); // NOI18N
        btnaceptar.setText("ACEPTAR");
        btnaceptar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnaceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnaceptarActionPerformed(evt);
            }
        });
        jPanel1.add(btnaceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 130, 113, -1));

        btnsalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnsalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnsalir.setText("CANCELAR");
        btnsalir.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnsalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnsalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnsalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 130, -1, -1));

        JSector.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // Index 0 prints intimacionJudicial.jasper and index 1 prints intimacionJudicial2.jasper;
        // datos sets the index and then locks the box.
        JSector.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"COBRANZA", "MEDIACION"}));
        jPanel1.add(JSector, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 30, 238, -1));

        jTabbedPane1.addTab("INTIMACION JUCIDIAL", jPanel1);

        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jButton1.setText("PROCESAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(203, 192, 150, -1));

        jLabel1.setText("PAGARES:");
        jPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 70, 80, 20));
        jPanel2.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 30, 140, -1));

        // Each item is split on " - " in jButton1ActionPerformed: "GUARANIES - GS." gives the name
        // "GUARANIES", used with the amount in words, and the symbol "GS.", used before the
        // figure.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"GUARANIES - GS.", "DOLARES AMERICANOS - USD."}));
        jPanel2.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 30, -1, -1));

        jLabel2.setText("MONTO:");
        jPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 34, 80, -1));
        jPanel2.add(txtPagare, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 70, 140, -1));

        // This is tab index 1, the one habilitar switches on or off.
        jTabbedPane1.addTab("   JUICIO   ", jPanel2);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane1)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jTabbedPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 269, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(79, Short.MAX_VALUE))
        );

        setBounds(0, 0, 656, 362);
    }// </editor-fold>//GEN-END:initComponents

    private void btnaceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnaceptarActionPerformed
        // Both branches call cargarusu first, because imprimir reads the name and logo that it
        // fills in.
        if (JSector.getSelectedIndex() == 0) {
            cargarusu();
            imprimir("/reportes/intimacionJudicial.jasper");
        } else {
            cargarusu();
            imprimir("/reportes/intimacionJudicial2.jasper");
        }
    }//GEN-LAST:event_btnaceptarActionPerformed
    private void imprimir(String report) {
        // Stays 0 if no item is selected (index -1), and that 0 is then passed on to the report.
        int hora = 0;
        if (jhora.getSelectedIndex() == 0) {
            hora = 72;
        }
        if (jhora.getSelectedIndex() == 1) {
            hora = 48;
        }
        if (jhora.getSelectedIndex() == 2) {
            hora = 24;
        }
        if (jhora.getSelectedIndex() == 3) {
            hora = 12;
        }
        // If the user lookup failed, the name field still holds whatever text it had before, which
        // may be empty, and the report is printed anyway.
        new ReporteJudicial().documentoIntimacionJudicial(credit, hora, report, txtNomapell.getText(), logo);
    }

    private void cargarusu() {
        // A missing user only shows a message; the caller goes on to print the report.
        usuario = DAOUsuario.buscaUsuaxcod(usu);
        if (usuario != null && usuario.getCodigo() > 0) {
            txtNomapell.setText(usuario.getNombapelli().trim());
        } else {
            JOptionPane.showMessageDialog(this, "Usuario no encontrado!!!");
        }
        // Runs whether or not the user was found, since the logo depends only on usu.
        cargarlogo();
    }

    private void btnsalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnsalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnsalirActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // puntoaparte is an empty paragraph used as a blank line, and sangria is three
        // non-breaking spaces used as a paragraph indent.
        String parametro = "", puntoaparte = "<p>&nbsp;</p>\n", sangria = "&nbsp;&nbsp;&nbsp;";
        String moneda[] = cmbMoneda.getSelectedItem().toString().split(" - ");
        nroLetra n = new nroLetra();
        // The count is padded to two digits, so 5 becomes "05" and 12 stays "12".
        String pagares = Integer.parseInt(txtPagare.getValue().toString()) < 10 ? "0" + txtPagare.getValue().toString() : txtPagare.getValue().toString();
        // The figure is inserted exactly as typed, while the words come from cambNumero followed
        // by convertirLetras on the same text.
        String monto = txtMonto.getText();
        String montoletra = n.convertirLetras(ut.cambNumero(txtMonto.getText()));
        // Index 1 is the name, 2 the ID number, 3 the address and 4 the city; if no row matched,
        // these are null and print as "null" in the text.
        Object datos[] = buscarDatos();
        // Fixed heading, the address to the judge and the identification of the filing party; only
        // the later paragraphs use the form's data.
        parametro += "<p> <b>OBJETO:</b><span>" + "&nbsp;" + "<b>PROMOVER ACCION PREPARATORIA DE JUICIO EJECUTIVO.-</b></p>" + "" + "\n" + "" + puntoaparte
                + "<p><b>SEÑOR(A) JUEZ:</b></p>" + "\n"
                + "" + puntoaparte + "<p><b>" + sangria + "ABOGADO JUAN PEREZ, </b>en nombre, representación y propietario de la firma<b> EMPRESA EJEMPLO S.A., con RUC 80.000.000-0,</b> conforme a la Constancia de RUC que agrego, constituyendo domicilio real y procesal sobre la Calle Principal 123 de Ciudad Ejemplo, a V.S y respetuosamente digo: -----------------------------------------------</p>" + "\n" + puntoaparte;
        // The city (index 4) is written before the street address (index 3).
        parametro += "<b>Que</b>, por medio del presente escrito, vengo a promover <b>ACCION PREPARATORIA DE JUICIO EJECUTIVO<b>, en contra del Señor(a) " + datos[1] + ", con cedula de identidad N° " + datos[2] + ", domiciliado en la ciudad de  " + datos[4] + ", " + datos[3] + "”.-------------------------";
        // Uses the currency symbol before the typed figure and the currency name before the amount
        // in words, for example "GS. 1.000 (GUARANIES ...)".
        parametro += sangria + "Que soy acreedor del Sr. <b>" + datos[1] + ",</b> por la suma de <b>" + moneda[1] + " " + monto + " (" + moneda[0] + " " + montoletra + " ),</b> más sus intereses y accesorios legales,  conforme lo acredito con el pagaré autenticado que adjunto a esta presentación.----------";
        // The padded note count is reused here and in the next paragraph.
        parametro += sangria + "Que, por la cuota convenidas, el deudor dejó de pagar, " + pagares + " documento <b>(pagare)</b> totalmente vencido que adjunto a esta presentación.----------------------";
        parametro += sangria + "Que, los documentos que sirven de base a la presente ejecución son <b>" + pagares + " pagares</b> de valor de <b>" + moneda[1] + " " + monto + " (" + moneda[0] + " " + montoletra + ")</b>.--------------";
        // Fixed paragraph with the witness statements and the request to summon the defendant;
        // only the defendant's name and ID vary.
        parametro += sangria + "<b>Que</b>, a los efecto de avalar la autenticidad de las firmas, estampadas al pie de los títulos obligacionales presentadas, ofrezco la información sumaria de los testigos: MARIA LOPEZ GOMEZ, paraguaya, soltera, mayor de edad, con C.I. N° 1.234.567, domiciliada en esta Ciudad, y de ANA SILVA ROJAS, paraguaya, soltera, mayor de edad, con cedula de identidad civil Nº 7.654.321,  domiciliados en esta Ciudad, quienes comparecen ante el Actuario, a los efectos de evitar ratificaciones posteriores, quienes declaran bajo fe de juramento cuanto sigue: 1)-  Que, sus nombres  son como se hallan  expresados más arriba, ser ciertos en los datos personales consignados; 2)- Que conocen a las partes en el presente juicio y que le fueron explicados  y que no se encuentran comprendido con ninguno de ellos  dentro de las generales de la ley; 3)-  Que las firma  insertada en el documento presentado corresponde al demandado " + datos[1] + ", con cedula de identidad N° " + datos[2] + ", 4)- Que lo declarado les consta personalmente en la forma en que lo tienen relacionado,  por haber visto firmar  al demandado en idéntica forma en que lo hizo  al pie del documento presentado en autos y en diversas ocasiones.  Los citados testigos suscriben la presentación ante el Actuario. Atento a que los documentos sean aparejado por si solo ejecución, solicito que a los efectos de preparar la acción ejecutiva, se cite al demandado en los términos del 444 del C.P.C., a que comparezca personalmente a reconocer las firmas que se le atribuye, bajo apercibimiento de tenerse reconocidas si no compareciere.----------------------";
        // The whole HTML string is built in memory and handed over in a single call.
        new ReporteJudicial().juicioImprimir(parametro);
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Static entry point used to load the dialog before it is shown. It reaches the most recently
     * built instance's sector box through the static JSector, so it throws a NullPointerException
     * if no dialog has been constructed yet. The five listed codes get index 1 (MEDIACION) and all
     * others index 0; in both cases the box is disabled so the sector cannot be changed.
     */
    public static void datos(int credito, int usuario) {
        credit = credito;
        usu = usuario;
        if (usu == 51 || usu == 53 || usu == 55 || usu == 40 || usu == 25) {
            JSector.setSelectedIndex(1);
            JSector.setEnabled(false);
        } else {
            JSector.setSelectedIndex(0);
            JSector.setEnabled(false);
        }
    }

    /**
     * Standalone launch: it tries Nimbus and, if setting it fails, logs the error and keeps the
     * default look. Closing the window exits the JVM. Launched this way, credit and usu stay 0
     * because datos is never called.
     */
    public static void main(String args[]) {
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(FrmIntimacion.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FrmIntimacion.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FrmIntimacion.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FrmIntimacion.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // A throwaway JFrame serves as the owner so that the dialog can be modal.
                FrmIntimacion dialog = new FrmIntimacion(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    /**
     * Public and static so that datos can reach it without a reference to the dialog; each new
     * instance replaces it in initComponents.
     */
    public static javax.swing.JComboBox<String> JSector;
    private javax.swing.JButton btnaceptar;
    private javax.swing.JButton btnsalir;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JComboBox<String> jhora;
    private jTextFieldDouble txtMonto;
    private javax.swing.JTextField txtNomapell;
    private javax.swing.JSpinner txtPagare;
    // End of variables declaration//GEN-END:variables

    private void cargarlogo() {
        // Codes 53, 55 and 51 get their own images, and every other code, including 40 and 25,
        // which are also locked to MEDIACION, gets the default icon.
        if (usu == 53) {
            logo = "/graficos/judiciales1.png";
        } else {
            if (usu == 55) {
                logo = "/graficos/judiciales2.png";
            } else {
                if (usu == 51) {
                    logo = "/graficos/judiciales3.png";
                } else {
                    logo = "/graficos/iconoJudicial.png";
                }
            }
        }
    }

    private Object[] buscarDatos() {
        // Five slots in query column order, left null until a row is read.
        Object[] datRow = new Object[5];
        try {
            // Connection and result set live in the static jdbc.DB, so this query replaces any
            // result set another caller was reading.
            jdbc.DB.conecta();
            // Joins the credit to its client by ID number and the client to its city; the credit
            // number is appended to the text as an unquoted integer.
            String sql = "SELECT \n"
                    + "  ventacre.venc_nro as credito,"
                    + "    trim(clientes.cli_nombre) || ' ' ||"
                    + "    trim(clientes.cli_apelli) as nombre,"
                    + "    trim(clientes.cli_cedula) as cedula,"
                    + "    trim(clientes.cli_direc) as direccion,"
                    + "    trim(ciudades.ciu_nombre) as ciudad"
                    + "  FROM ventacre "
                    + "inner join clientes on ventacre.venc_cliente = clientes.cli_cedula"
                    + "  inner join ciudades on clientes.cli_ciudad = ciudades.ciu_nro"
                    + "  WHERE venc_nro =" + credit;
            jdbc.DB.executeSQLQuery(sql);
            // Only the first matching row is read; any further rows are ignored.
            if (jdbc.DB.resultset.next()) {
                datRow[0] = jdbc.DB.resultset.getInt("credito");
                datRow[1] = jdbc.DB.resultset.getString("nombre");
                datRow[2] = jdbc.DB.resultset.getString("cedula");
                datRow[3] = jdbc.DB.resultset.getString("direccion");
                datRow[4] = jdbc.DB.resultset.getString("ciudad");
            }
            // Not reached if an exception is thrown earlier; in that case the stack trace is
            // printed and the array comes back with whatever slots were already filled.
            jdbc.DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datRow;
    }

    /**
     * Index 1 is the JUICIO tab, so b decides whether the user can reach the lawsuit text builder.
     */
    public void habilitar(boolean b) {
        jTabbedPane1.setEnabledAt(1, b);
    }
}
