/*
 * Vehicle finder dialog: when it opens, and on each Enter in the text box, buscar runs one
 * parameterized query that joins productos to vehiculo and the optional brand, model, year and
 * colour tables and fills the table with up to 500 rows. The constructors fix deposito and
 * soloLibres before iniciar builds the screen, and buscar reads both on every search. A row can be
 * chosen by double click, by Enter on the table or by F4. recuperar then stores the trimmed
 * chassis in codigo, calls the elegido hook and closes the dialog.
 */
package View;

import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Vehicle finder: lists the vehicles (productos with a vehiculo row) whose chassis or detail contain
 * the text typed, with brand, model, year and colour, and leaves the chassis chosen in codigo.
 * FBuscaVehiculosCambioSenia uses it for the vehicles free to take a deposit.
 */
public class FBuscaVehiculos extends javax.swing.JDialog {

    /**
     * Chassis of the vehicle chosen; empty when the dialog is closed without choosing one.
     */
    public String codigo = "";

    /**
     * deposito 0 lists vehicles from every deposit, and any other value keeps only those with a
     * depstock row in that deposit.
     */
    public FBuscaVehiculos(java.awt.Frame parent, boolean modal, int deposito) {
        super(parent, modal);
        this.deposito = deposito;
        this.soloLibres = false;
        // No search runs here; the first one waits for windowOpened, so both final fields are
        // already set by then.
        iniciar();
    }

    /**
     * Finder of the vehicles in stock that hold no deposit (sena).
     */
    protected FBuscaVehiculos(javax.swing.JDialog parent, boolean modal) {
        // deposito is 0 here, so only the soloLibres conditions narrow the listing.
        super(parent, modal);
        this.deposito = 0;
        this.soloLibres = true;
        iniciar();
    }

    private void iniciar() {
        initComponents();
        tabla.setModel(modelo);
        // Passing null rows clears the table and sets the six headers, whose order must match the
        // dat indices in buscar; recuperar takes column 0 as the chassis.
        modelo.setDataVector((Object[][]) null, new String[]{"CHASIS", "DETALLE", "MARCA", "MODELO", "ANO", "COLOR"});
        tabla.getColumnModel().getColumn(0).setPreferredWidth(150);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(260);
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
        setTitle("BUSCAR VEHICULO");
        // On opening, the text box is empty, so the filter is "%%", which matches every chassis,
        // and the list shows every eligible vehicle up to the limit.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                buscar();
            }
        });

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("CHASIS / DETALLE");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, 23));

        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                botonGen(evt);
                // After an Enter search, focus and the first row move to the table, so a second
                // Enter picks that row.
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    buscar();
                    tabla.requestFocus();
                    if (tabla.getRowCount() > 0) {
                        tabla.setRowSelectionInterval(0, 0);
                    }
                }
            }
        });
        jPanel1.add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 11, 500, -1));

        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                // With no row selected, recuperar does nothing.
                if (evt.getClickCount() == 2) {
                    recuperar();
                }
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                botonGen(evt);
                if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                    // Consuming the key stops JTable's own Enter binding from moving the selection
                    // down a row before recuperar reads it.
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
     * Deposit whose stock is listed; 0 lists every vehicle.
     */
    private final int deposito;
    /**
     * true to list only the vehicles with stock and without a deposit (pro_sena = 0).
     */
    private final boolean soloLibres;

    /**
     * Every vehicle, or with deposito > 0 only those held in that deposit, or with soloLibres only
     * those in stock somewhere that hold no deposit.
     */
    private void buscar() {
        // Rows are removed from the last one down, so each index stays valid while rows are
        // deleted.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        // With ilike this becomes a case-insensitive substring match; typing "abc" gives "%abc%".
        String filtro = "%" + txtBuscar.getText().trim() + "%";
        // deposito is bound to both of the first two placeholders, so with 0 the "? = 0" test
        // passes and the exists check is skipped. soloLibres adds two conditions: pro_sena must be
        // null or 0, and some deposit must hold a positive stock quantity. The left joins keep
        // vehicles that lack a brand, model, year or colour.
        String sql = "select pro_codori, pro_detallelargo, mar_descripcion, mo_descripcion, anfa_descripcion, co_descripcion "
                + "from productos inner join vehiculo on ve_nrochasis = pro_codori "
                + "left join marca on mar_cod = ve_marca left join modelo on mo_cod = ve_modelo "
                + "left join anfabricacion on anfa_cod = ve_anfabricacion left join color on co_cod = ve_color "
                + "where pro_borrado = 0 and (? = 0 or exists (select 1 from depstock where sto_codprod = pro_codori and sto_deposito = ?)) "
                + (soloLibres ? "and coalesce(pro_sena, 0) = 0 and exists (select 1 from depstock where sto_codprod = pro_codori and sto_cantidad > 0) " : "")
                + "and (pro_codori ilike ? or pro_detallelargo ilike ?) "
                + "order by pro_codori limit 500";
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            // Placeholders 1 and 2 take the deposit and 3 and 4 the text, in the order they appear
            // in the SQL.
            DB.stmt.setInt(1, deposito);
            DB.stmt.setInt(2, deposito);
            DB.stmt.setString(3, filtro);
            DB.stmt.setString(4, filtro);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                // The six cells follow the column order set in iniciar.
                String[] dat = new String[6];
                dat[0] = ut.trim(DB.resultset.getString("pro_codori"));
                dat[1] = ut.trim(DB.resultset.getString("pro_detallelargo"));
                dat[2] = ut.trim(DB.resultset.getString("mar_descripcion"));
                dat[3] = ut.trim(DB.resultset.getString("mo_descripcion"));
                dat[4] = ut.trim(DB.resultset.getString("anfa_descripcion"));
                dat[5] = ut.trim(DB.resultset.getString("co_descripcion"));
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            // Rows already added before a failure stay in the table. The connection is closed in
            // finally on every path.
            JOptionPane.showMessageDialog(null, "Error al buscar vehiculos " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    private void recuperar() {
        // Without a selected row the dialog stays open and codigo keeps its previous value.
        int i = tabla.getSelectedRow();
        if (i >= 0) {
            // codigo is set before dispose, so a caller reading it after a modal dialog returns
            // gets the chassis.
            codigo = tabla.getValueAt(i, 0).toString().trim();
            elegido(codigo);
            dispose();
        }
    }

    /**
     * Called with the chassis chosen, before the dialog closes.
     */
    protected void elegido(String chasis) {
    }

    /**
     * Both the text box and the table send their keys here: F4 picks the selected row, and F11 or
     * Escape close the dialog.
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
