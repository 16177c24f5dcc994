/*
 * Lists vehicles in stock with their prices and deposit status, filtered by the text typed and
 * optionally by one deposit, and lets permitted users change the cash price of a row. The search
 * button is a static component shared by every list. tomarBoton moves it into whichever list is
 * built or becomes active and replaces its action with that list's buscar, so a click from another
 * screen refreshes the list that last took it. The rows first load when the window opens.
 * verificarF6 reads the permission of the user stored by Login, so it must run after Login; until
 * it grants the permission, F6 does nothing.
 */
package View;

import Controler.DAOUsuario;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Price list of the vehicles in stock (productos with a vehiculo row and stock in depstock): the
 * cash price, the down payment and the 12, 18 and 24 month prices, and whether a deposit (sena)
 * holds the vehicle. F6 changes the cash price of the selected vehicle when verificarF6 found the
 * user allowed to.
 */
public class FormStockListaprecio extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Search button, static so other screens (FormSena) can refresh the list after changing a
     * deposit. It exists before any list is opened; each new list takes over its action.
     */
    public static javax.swing.JButton jButton1 = new javax.swing.JButton();

    /**
     * A deposito above 0 limits the list to that deposit; 0 or less lists every deposit.
     */
    public FormStockListaprecio(java.awt.Frame parent, boolean modal, int deposito) {
        super(parent, modal);
        this.deposito = deposito;
        initComponents();
        tabla.setModel(modelo);
        // The nine headings match the nine cells buscar fills for each row. Columns 0 (chassis)
        // and 2 (cash price) are also read back by modificarPrecio.
        modelo.setDataVector((Object[][]) null, new String[]{"CHASIS", "DETALLE", "CONTADO", "ENTREGA", "12 MESES", "18 MESES", "24 MESES", "SENA", "CLIENTE SENA"});
        tabla.getColumnModel().getColumn(0).setPreferredWidth(140);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(280);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lblAyuda = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("LISTA DE PRECIOS");
        // windowOpened does the first load. windowActivated takes the shared button back when the
        // user returns from another list that took it.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                buscar();
            }

            public void windowActivated(java.awt.event.WindowEvent evt) {
                tomarBoton();
            }
        });

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        java.awt.event.KeyAdapter teclas = new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                botonGen(evt);
            }
        };
        jLabel1.setText("CHASIS / DETALLE");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 12, -1, -1));
        txtBuscar.addKeyListener(teclas);
        // Enter clicks the shared button, which runs this list's buscar for as long as this list
        // holds it.
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    jButton1.doClick();
                }
            }
        });
        jPanel1.add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 10, 400, -1));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton1.setText("F3: BUSCAR");
        // The panel already exists at this point, so the button is placed in this panel and
        // searches this list from the start.
        tomarBoton();

        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addKeyListener(teclas);
        jScrollPane1.setViewportView(tabla);
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 45, 1000, 400));

        lblAyuda.setForeground(new java.awt.Color(255, 0, 0));
        jPanel1.add(lblAyuda, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 460, 400, 20));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 455, 130, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(1035, 535));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();
    private final int deposito;
    private int usuario = 0;
    /**
     * Stays false until verificarF6 finds the permission; modificarPrecio returns at once while it
     * is false.
     */
    private boolean modificaPrecio = false;

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    /**
     * Allows F6 to users whose us_modificar_vehiculo_f6 is set.
     */
    public void verificarF6() {
        // Looks up the user stored by Login, which is 0 before Login is called. A user that is not
        // found leaves F6 off and the hint empty.
        UsuarioVO us = DAOUsuario.buscaUsuaxcod(usuario);
        modificaPrecio = us != null && us.getUs_modificar_vehiculo_f6() == 1;
        lblAyuda.setText(modificaPrecio ? "F6: MODIFICAR PRECIO CONTADO" : "");
    }

    /**
     * Vehicles with stock, in the deposit given to the constructor (0 = every deposit), whose
     * chassis or detail contains the text typed.
     */
    private void buscar() {
        // Rows are removed from the last one down, so each index stays valid while the model
        // shrinks.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // ilike matches case-insensitively anywhere in the chassis or the detail, so typing abc
        // binds "%abc%" to both parameters. Only undeleted products with a vehiculo row and a
        // positive quantity in depstock are listed.
        String sql = "select pro_codori, pro_detallelargo, pro_venta1, pro_entrega, pro_meses12, pro_meses18, pro_meses24, pro_sena, "
                + "pro_clientesena, cli_nombre, cli_apelli from productos "
                + "inner join vehiculo on ve_nrochasis = pro_codori "
                + "inner join depstock on sto_codprod = pro_codori "
                + "left join clientes on trim(cli_cedula) = trim(pro_clientesena) "
                + "where pro_borrado = 0 and sto_cantidad > 0 and (pro_codori ilike ? or pro_detallelargo ilike ?) ";
        // The deposit clause and the binding of parameter 3 below depend on the same test and must
        // change together, or the parameter count no longer matches the SQL.
        if (deposito > 0) {
            sql += "and sto_deposito = ? ";
        }
        sql += "order by pro_detallelargo";
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, "%" + txtBuscar.getText().trim() + "%");
            DB.stmt.setString(2, "%" + txtBuscar.getText().trim() + "%");
            if (deposito > 0) {
                DB.stmt.setInt(3, deposito);
            }
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                String[] dat = new String[9];
                dat[0] = ut.trim(DB.resultset.getString("pro_codori"));
                dat[1] = ut.trim(DB.resultset.getString("pro_detallelargo"));
                dat[2] = ut.cambDecimal(DB.resultset.getDouble("pro_venta1"));
                dat[3] = ut.cambDecimal(DB.resultset.getDouble("pro_entrega"));
                dat[4] = ut.cambDecimal(DB.resultset.getDouble("pro_meses12"));
                dat[5] = ut.cambDecimal(DB.resultset.getDouble("pro_meses18"));
                dat[6] = ut.cambDecimal(DB.resultset.getDouble("pro_meses24"));
                // A pro_sena of 1 marks the vehicle as reserved. Only then are the client cells
                // built; otherwise both deposit cells stay empty.
                boolean sena = DB.resultset.getInt("pro_sena") == 1;
                dat[7] = sena ? "SENADO" : "";
                dat[8] = sena ? ut.trim(DB.resultset.getString("pro_clientesena")) + " - " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")) : "";
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar stock " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    private void modificarPrecio() {
        // Does nothing without the permission or without a selected row.
        int fila = tabla.getSelectedRow();
        if (!modificaPrecio || fila < 0) {
            return;
        }
        // The dialog opens with the price as shown in column 2. Cancel returns null, and text that
        // cambNumero reads as 0 or less is ignored.
        String valor = JOptionPane.showInputDialog(this, "NUEVO PRECIO CONTADO", tabla.getValueAt(fila, 2));
        if (valor == null || ut.cambNumero(valor) <= 0) {
            return;
        }
        // Uses its own connection, closed by try-with-resources, separate from the static DB one
        // used by buscar. The row is updated by the chassis in column 0.
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("update productos set pro_venta1 = ? where pro_codori = ?")) {
            ps.setDouble(1, ut.cambNumero(valor));
            ps.setString(2, tabla.getValueAt(fila, 0).toString());
            ps.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al modificar precio " + e);
            e.printStackTrace();
        }
        // Reloads after success or error, so the table shows the price actually stored.
        buscar();
    }

    /**
     * Puts the shared search button in this list, with this list's search: when the list is built
     * and when it becomes active again.
     */
    private void tomarBoton() {
        // A Swing component has one parent, so adding the button to jPanel1 removes it from the
        // container that held it before.
        java.awt.Container anterior = jButton1.getParent();
        // The button is already here, so the listeners are not replaced again on every activation.
        if (anterior == jPanel1) {
            return;
        }
        // Drops the previous list's action, so one click runs a single buscar.
        for (java.awt.event.ActionListener l : jButton1.getActionListeners()) {
            jButton1.removeActionListener(l);
        }
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buscar();
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 8, 130, -1));
        jPanel1.revalidate();
        jPanel1.repaint();
        // The list that lost the button is laid out and painted again so it stops showing it.
        // anterior is null the first time any list takes the button.
        if (anterior != null) {
            anterior.revalidate();
            anterior.repaint();
        }
    }

    /**
     * Shared by the table and the search field: F3 searches, F6 changes the price (ignored without
     * permission), and F11/Esc closes.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            jButton1.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F6) {
            modificarPrecio();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lblAyuda;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
    // End of variables declaration//GEN-END:variables
}
