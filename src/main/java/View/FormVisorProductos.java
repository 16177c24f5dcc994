/*
 * Looks up one product by its trimmed code and shows its code and long detail in the header label
 * and the picture stored at the path in pro_foto inside the image label. The constructor builds
 * the widgets first and then calls mostrar, so the dialog is already filled when the caller shows
 * it. The query goes through the static connection, statement and result set of DB, and the
 * connection is closed before any image file is read.
 */
package View;

import Util.utGen;

import java.awt.Image;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Picture viewer of one product: shows its code and detail and the picture file named in
 * productos.pro_foto, scaled to the window.
 */
public class FormVisorProductos extends javax.swing.JDialog {

    public FormVisorProductos(java.awt.Frame parent, boolean modal, String codigo) {
        super(parent, modal);
        initComponents();
        // A null code becomes an empty string, so trim cannot fail and the query still runs with a
        // value bound.
        mostrar(codigo == null ? "" : codigo.trim());
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        lblDetalle = new javax.swing.JLabel();
        lblImagen = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("IMAGEN DEL PRODUCTO");

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lblDetalle.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jPanel1.add(lblDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 620, 20));

        lblImagen.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblImagen.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel1.add(lblImagen, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 620, 400));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        // Only the exit button listens for keys, so F11 and Escape close the dialog only while it
        // has focus; doClick sends them through the same dispose path as a mouse click.
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_F11 || evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    btnSalir.doClick();
                }
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 450, 130, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(655, 530));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private final utGen ut = new utGen();

    private void mostrar(String codigo) {
        String foto = "";
        try {
            DB.conecta();
            // Both sides are trimmed in the comparison, so padding stored in pro_codori does not
            // prevent a match.
            DB.executeSqlPs("select pro_codori, pro_detallelargo, pro_foto from productos where trim(pro_codori) = ?");
            DB.stmt.setString(1, codigo);
            DB.resultset = DB.stmt.executeQuery();
            // Only the first matching row is used. When no product matches, the header stays blank
            // and foto stays empty, which leads to "SIN IMAGEN".
            if (DB.resultset.next()) {
                lblDetalle.setText(ut.trim(DB.resultset.getString("pro_codori")) + " - " + ut.trim(DB.resultset.getString("pro_detallelargo")));
                foto = ut.trim(DB.resultset.getString("pro_foto"));
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar producto " + e);
            e.printStackTrace();
        } finally {
            // Runs after success and after an error alike, and before the picture is loaded.
            DB.desconecta();
        }
        // The path must be non-empty and name an existing regular file. For example, an empty
        // pro_foto fails the length test, and a missing file or a directory fails isFile; both
        // show the text instead of an icon.
        if (foto.length() > 0 && new File(foto).isFile()) {
            Image imagen = new ImageIcon(foto).getImage();
            // The picture is stretched to exactly 620x400, the bounds of the label, without
            // keeping its proportions; an 800x800 picture is drawn 620 wide and 400 high.
            lblImagen.setIcon(new ImageIcon(imagen.getScaledInstance(620, 400, Image.SCALE_SMOOTH)));
        } else {
            lblImagen.setText("SIN IMAGEN");
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel lblDetalle;
    private javax.swing.JLabel lblImagen;
    private javax.swing.JPanel jPanel1;
    // End of variables declaration//GEN-END:variables
}
