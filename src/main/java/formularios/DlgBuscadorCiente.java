/*
 * Searches clientes as the user types and hands back the chosen client's cedula. The constructor
 * builds the widgets, then tabPopular installs the five-column model. Opening the window runs
 * buscar once, and each key released in the text box other than Enter or Down runs it again. Enter
 * or Down moves into the table, where Enter, F4, a double click or the button call recuperar.
 * Every search opens and closes the static DB connection around its query.
 */
package formularios;

import Util.InterfaceClientes;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Client finder. It lists the rows of clientes whose name, cedula or RUC contain every word typed,
 * and hands the cedula of the chosen row to the owner window through InterfaceClientes.buscaCliente.
 */
public class DlgBuscadorCiente extends javax.swing.JDialog {

    public DlgBuscadorCiente(javax.swing.JDialog parent, boolean modal, String titulo) {
        super(parent, modal);
        initComponents();
        setTitle(titulo);
        // The model is installed before the window can open, because the windowOpened listener
        // calls buscar, which writes its rows into modelo.
        tabPopular();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnRecuperar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The first search runs on opening, so before anything is typed the table already shows
        // the first 300 clients matching an empty box.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                buscar();
            }
        });

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("NOMBRE / C.I. / RUC");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, 23));

        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                botonGen(evt);
                // Enter or Down hands focus to the table and selects its first row, so a following
                // Enter picks that row. With no rows nothing is selected, and recuperar would then
                // return without effect.
                if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_DOWN) {
                    tabla.requestFocus();
                    if (tabla.getRowCount() > 0) {
                        tabla.setRowSelectionInterval(0, 0);
                    }
                }
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                // The search runs on release rather than press so the field already holds the new
                // character. Enter and Down are left out because buscar removes every row, which
                // would clear the selection just made in the table.
                if (evt.getKeyCode() != KeyEvent.VK_ENTER && evt.getKeyCode() != KeyEvent.VK_DOWN) {
                    buscar();
                }
            }
        });
        jPanel1.add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 11, 560, -1));

        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                if (evt.getClickCount() == 2) {
                    recuperar();
                }
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                botonGen(evt);
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Consuming Enter stops the JTable's own Enter action, which moves the
                    // selection to the next row. The row recovered is therefore the one the user
                    // saw selected.
                    evt.consume();
                    recuperar();
                }
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 43, 760, 330));

        btnRecuperar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_ingresar.png"))); // NOI18N
        btnRecuperar.setText("F4: RECUPERAR");
        btnRecuperar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                recuperar();
            }
        });
        jPanel1.add(btnRecuperar, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 390, 150, -1));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 390, 130, 30));

        getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);

        setSize(new java.awt.Dimension(793, 470));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();
    /**
     * Tells the finder which screen opened it. The owner is called back the same way whatever the
     * value.
     */
    private int origen = 0;
    /**
     * Cedula of the chosen client; empty until a row is recovered.
     */
    private String codigo = "";

    public void setOrigen(int origen) {
        this.origen = origen;
    }

    public String getCodigo() {
        return codigo;
    }

    /**
     * Runs once from the constructor. A null data vector gives an empty table with the five
     * headers. Widths are set by column index, so they must change together with the header array
     * and with the order buscar fills its cells.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] col = {"C.I. NRO.", "NOMBRE Y APELLIDO", "RUC", "DIRECCION", "TELEFONO"};
        modelo.setDataVector((Object[][]) null, col);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(250);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(220);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(110);
    }

    /**
     * Every space-separated word must be found in the full name, the cedula or the RUC. At most 300
     * rows are listed.
     */
    private void buscar() {
        // Rows are removed from the last down to index 0 so each removal leaves the indexes still
        // to visit unchanged.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // Splitting on runs of spaces yields one word each, so "juan 123" gives JUAN and 123. An
        // empty box gives a single empty word, whose pattern %% matches every coalesced name, so
        // all clients qualify and the first 300 are listed.
        String[] palabras = txtBuscar.getText().trim().toUpperCase().split(" +");
        String sql = "select cli_cedula, cli_nombre, cli_apelli, cli_ruc, cli_direc, cli_tel from clientes where 1=1";
        for (int i = 0; i < palabras.length; i++) {
            // Each word adds its own AND group of three tests. A client must match every word, but
            // each word may be found in any of the three fields.
            sql += " and (coalesce(cli_nombre,'')||' '||coalesce(cli_apelli,'') ilike ? or cli_cedula ilike ? or coalesce(cli_ruc,'') ilike ?)";
        }
        sql += " order by cli_apelli, cli_nombre limit 300";
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            // p starts at 1 and takes three values per word, matching the three placeholders
            // appended for that word. Two words fill placeholders 1 to 6.
            int p = 1;
            for (String palabra : palabras) {
                DB.stmt.setString(p++, "%" + palabra + "%");
                DB.stmt.setString(p++, "%" + palabra + "%");
                DB.stmt.setString(p++, "%" + palabra + "%");
            }
            // executeSqlPs leaves the prepared statement in DB.stmt, and the result goes to
            // DB.resultset; both are static fields of DB shared with other screens.
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                String[] dat = new String[5];
                dat[0] = ut.trim(DB.resultset.getString("cli_cedula"));
                // Name and surname are joined with a space into the single NOMBRE Y APELLIDO cell.
                dat[1] = ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli"));
                dat[2] = ut.trim(DB.resultset.getString("cli_ruc"));
                dat[3] = ut.trim(DB.resultset.getString("cli_direc"));
                dat[4] = ut.trim(DB.resultset.getString("cli_tel"));
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            // On any failure the error is shown and the rows read before it stay in the table. The
            // finally block closes the connection either way.
            JOptionPane.showMessageDialog(null, "Error al buscar clientes " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Keeps the cedula of the selected row, closes the finder and passes the cedula to the owner.
     */
    private void recuperar() {
        // With no row selected nothing happens and the dialog stays open.
        int i = tabla.getSelectedRow();
        if (i < 0) {
            return;
        }
        // codigo is set before dispose so getCodigo still returns the cedula from column 0 after
        // the dialog has closed.
        codigo = tabla.getValueAt(i, 0).toString().trim();
        // The dialog is disposed before the callback, so the owner runs buscaCliente with the
        // finder already closed. An owner that does not implement InterfaceClientes gets no call
        // and can only read getCodigo.
        dispose();
        if (getOwner() instanceof InterfaceClientes) {
            ((InterfaceClientes) getOwner()).buscaCliente(codigo);
        }
    }

    /**
     * Shared by the text box and the table, so F4 recovers and F11 or Escape closes from either
     * one. doClick runs the same listeners as pressing the button.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnRecuperar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnRecuperar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
    // End of variables declaration//GEN-END:variables
}
