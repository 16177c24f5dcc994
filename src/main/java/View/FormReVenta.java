/*
 * Looks up a sale by its number and opens the purchase contract for it once it is found. buscar
 * reads the sale header, its client and the chassis codes of its detail lines through the static
 * DB connection, and stores the number in numventa. imprimir reuses that number while the text
 * field still shows it, and otherwise searches again first, so the contract only opens for a sale
 * matching the number typed. The user handed to Login is passed on to the contract dialog.
 */
package View;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import formularios.CambioTitular.FormImpContratoCompra;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Resale contract: with the number of a sale it shows the client and the vehicle of the sale
 * (ventacab, ventadet) and opens the purchase contract (FormImpContratoCompra), by which the client
 * sells the vehicle back to the company.
 */
public class FormReVenta extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormReVenta(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtNumventa = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        lblCliente = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        lblVehiculo = new javax.swing.JLabel();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("CONTRATO DE REVENTA");

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Enter searches only when it comes from the number field. F5 and F11/Esc go through the
        // buttons' doClick, so keys and mouse share one path. The adapter is attached to the field
        // and to the print button.
        java.awt.event.KeyAdapter teclas = new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER && evt.getSource() == txtNumventa) {
                    buscar();
                }
                if (evt.getKeyCode() == KeyEvent.VK_F5) {
                    btnImprimir.doClick();
                }
                if (evt.getKeyCode() == KeyEvent.VK_F11 || evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    btnSalir.doClick();
                }
            }
        };
        jLabel1.setText("NRO. VENTA");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 90, 20));
        txtNumventa.addKeyListener(teclas);
        jPanel1.add(txtNumventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 20, 100, -1));

        jLabel2.setText("CLIENTE");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 55, 90, 20));
        jPanel1.add(lblCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 55, 380, 20));

        jLabel3.setText("VEHICULO");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 85, 90, 20));
        jPanel1.add(lblVehiculo, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 85, 380, 20));

        btnImprimir.setText("F5: IMPRIMIR CONTRATO");
        btnImprimir.addKeyListener(teclas);
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                imprimir();
            }
        });
        jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 130, 190, 30));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 130, 150, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(540, 215));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private final utGen ut = new utGen();
    /**
     * Set by Login and handed on to the contract dialog; it stays 0 until Login is called.
     */
    private int usuario = 0;
    private UsuarioVO usua;
    /**
     * Number of the sale found, 0 while none is.
     */
    private int numventa = 0;

    /**
     * Keeps the user id and user object for the contract; the login flag is not used.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
        this.usua = usua;
    }

    private void buscar() {
        // Cleared first so a failed or non-numeric search leaves no earlier sale in numventa or on
        // the labels, and imprimir cannot print a previous one.
        numventa = 0;
        lblCliente.setText("");
        lblVehiculo.setText("");
        int numero;
        try {
            numero = Integer.parseInt(txtNumventa.getText().trim());
        } catch (NumberFormatException e) {
            // Empty or non-numeric text ends quietly, with numventa left at 0 and no message.
            return;
        }
        try {
            DB.conecta();
            // The left join keeps a sale whose client cedula matches no clientes row. The
            // subselect joins the chassis codes of the undeleted detail lines with ", ", so lines
            // X1 and X2 give "X1, X2". A sale with ven_borrado other than 0 is reported as not
            // found.
            DB.executeSqlPs("select ven_nro, ven_cliente, cli_nombre, cli_apelli, "
                    + "(select string_agg(trim(det_codprod), ', ') from ventadet where det_nro = ven_nro and det_borrado = 0) chasis "
                    + "from ventacab left join clientes on trim(cli_cedula) = trim(ven_cliente) where ven_nro = ? and ven_borrado = 0");
            DB.stmt.setInt(1, numero);
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                numventa = numero;
                lblCliente.setText(ut.trim(DB.resultset.getString("ven_cliente")) + " - " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")));
                lblVehiculo.setText(ut.trim(DB.resultset.getString("chasis")));
            } else {
                JOptionPane.showMessageDialog(this, "Venta no encontrada!");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar la venta " + e);
            e.printStackTrace();
        } finally {
            // Runs after a found sale, a missing one or an error, closing what DB.conecta opened.
            DB.desconecta();
        }
    }

    private void imprimir() {
        // Searches again when nothing was found yet or the field has changed since. For example,
        // after finding 15 the user types 16 without pressing Enter; the text "16" differs from
        // "15", so sale 16 is looked up before printing.
        if (numventa == 0 || !txtNumventa.getText().trim().equals(String.valueOf(numventa))) {
            buscar();
        }
        // Only a found sale reaches the contract; a failed search has already shown its own
        // message.
        if (numventa > 0) {
            FormImpContratoCompra contrato = new FormImpContratoCompra(this, true, numventa);
            // The contract works with the same user given to this dialog's Login.
            contrato.Login(usuario, true, usua);
            contrato.show();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel lblCliente;
    private javax.swing.JLabel lblVehiculo;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField txtNumventa;
    // End of variables declaration//GEN-END:variables
}
