/*
 * Lists the credits that are neither deleted nor cancelled, joined with their client, filtered by
 * the words typed, and turns the selected credit plus a typed reason into a pending row of
 * preaprobacion_credito carrying tipo and modoref. Opening the window runs the first search, every
 * key release searches again, and Enter, a double click or F4 leads to recuperar and then
 * solicitar. Each database step opens the shared static DB connection, uses DB.stmt and
 * DB.resultset, and disconnects in finally. tipo is read only when the request is saved, so
 * setTipo has to be called before the user asks.
 */
package formularios.PreaprobacionCambioCredito;

import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Search of the active credits of a client to ask for the approval of a change of credit
 * (modification or refinancing) before it is made. The requests are approved in
 * FormListadoParaAprobar.
 */
public class FormBuscadorDeudasParaCorregirPreaprobacion extends javax.swing.JDialog {

    /**
     * usuario and the table model are set after initComponents, because that method puts an empty
     * designer model on tabla that tabPopular then replaces.
     */
    public FormBuscadorDeudasParaCorregirPreaprobacion(java.awt.Frame parent, boolean modal, int usuario) {
        super(parent, modal);
        initComponents();
        this.usuario = usuario;
        // No rows are loaded here; the first query runs when the window opens.
        tabPopular();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        btnBuscar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();
        txtMotivo = new javax.swing.JTextField();
        btnRecuperar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The first search runs on opening, with whatever txtBuscar holds, which is normally
        // empty.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("BUSCAR CREDITO");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 160, 23));

        // keyPressed handles the shortcuts and Enter; keyReleased runs the query again.
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        jPanel1.add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 11, 490, -1));

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        btnBuscar.setText("F3: BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 10, 120, -1));

        // Designer placeholder with no columns; tabPopular swaps in modelo with the seven real
        // columns.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // A double click on a row sends the request, just as F4 does.
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 43, 800, 325));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel2.setText("MOTIVO:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 378, 70, 20));
        jPanel1.add(txtMotivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 378, 710, -1));

        btnRecuperar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_ingresar.png"))); // NOI18N
        btnRecuperar.setText("F4: SOLICITAR");
        btnRecuperar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnRecuperarActionPerformed(evt);
            }
        });
        jPanel1.add(btnRecuperar, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 405, 150, 30));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11: SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 405, 130, 30));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 820, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 450, Short.MAX_VALUE)
        );

        setSize(new java.awt.Dimension(836, 489));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    /**
     * The list is searched again on every key release.
     */
    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyReleased
        // Every release triggers a full database query, arrows and function keys included.
        buscar();
    }//GEN-LAST:event_txtBuscarKeyReleased

    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyPressed
        // botonGen comes first, so F3, F4, F11 and Escape work from the search field as well.
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            tabla.requestFocus();
        }
    }//GEN-LAST:event_txtBuscarKeyPressed

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter on the table acts like F4 and requests the selected credit.
            btnRecuperar.doClick();
        }
    }//GEN-LAST:event_tablaKeyPressed

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount() == 2) {
            btnRecuperar.doClick();
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void btnRecuperarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnRecuperarActionPerformed
        recuperar();
    }//GEN-LAST:event_btnRecuperarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        buscar();
    }//GEN-LAST:event_formWindowOpened

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnRecuperar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
    private javax.swing.JTextField txtMotivo;
    // End of variables declaration//GEN-END:variables

    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    /**
     * Stored as pap_usuario on each request; 0 until the constructor sets it.
     */
    private int usuario = 0;
    /**
     * 1 asks for a modification, 2 for a refinancing.
     */
    private int tipo = 1;
    /**
     * The operation type the corrected credit will get (10 for a modified or refinanced credit);
     * stored with the request.
     */
    public int modoref = 10;

    /**
     * Any value other than 1 gets the refinancing title, but the number is stored as it is in
     * pap_tipo.
     */
    public void setTipo(int tipo) {
        this.tipo = tipo;
        setTitle(tipo == 1 ? "PRE APROBACION - MODIFICAR CREDITO" : "PRE APROBACION - REFINANCIAR CREDITO");
    }

    private void tabPopular() {
        tabla.setModel(modelo);
        String[] col = {"NRO CREDITO", "CEDULA", "CLIENTE", "FECHA", "SALDO", "MONEDA", "ATRASO"};
        // A null data vector with col clears the rows and defines the columns; the width indexes
        // below, the dat order in buscar and solicitar reading the credit number from column 0 all
        // depend on this order.
        modelo.setDataVector((Object[][]) null, col);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(250);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(110);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(60);
        tabla.setRowHeight(20);
        tabla.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Every space-separated word of the search text must appear in the searched columns.
     */
    private void buscar() {
        // Rows are removed from the last to the first, so removing one never moves the index of a
        // row still to be removed.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        String sql = "SELECT venc_nro, venc_cliente, trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, venc_fecha, venc_saldo, "
                + "CASE WHEN venc_moneda = 1 THEN 'GUARANIES' ELSE 'DOLARES' END as moneda, venc_diasatraso "
                + "FROM ventacre inner join clientes on cli_cedula = venc_cliente WHERE venc_borrado = 0 and venc_cancelado = 0 ";
        // An empty text gives one empty word, whose pattern is %% and narrows nothing. Repeated
        // spaces give empty words too: "juan  perez" becomes ["juan", "", "perez"], three
        // conditions, the middle one %%.
        String[] palabras = txtBuscar.getText().trim().split(" ");
        for (String palabra : palabras) {
            // One ilike placeholder per word over credit number, client id, first name and surname
            // joined with spaces, so every word has to match somewhere in that text.
            sql += " and (venc_nro || ' ' || venc_cliente || ' ' || trim(cli_nombre) || ' ' || trim(cli_apelli)) ilike ?";
        }
        sql += " ORDER BY venc_nro";
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            for (int p = 0; p < palabras.length; p++) {
                // Parameters start at 1, so word p goes to placeholder p + 1 in the order the
                // conditions were appended; for "juan perez", 1 gets %juan% and 2 gets %perez%.
                DB.stmt.setString(p + 1, "%" + palabras[p] + "%");
            }
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                // Built in the column order of tabPopular; the balance is formatted by
                // ut.cambDecimal and the integer values become strings.
                String[] dat = {DB.resultset.getInt("venc_nro") + "", ut.trim(DB.resultset.getString("venc_cliente")), ut.trim(DB.resultset.getString("cliente")), ut.trim(DB.resultset.getString("venc_fecha")), ut.cambDecimal(DB.resultset.getDouble("venc_saldo")), ut.trim(DB.resultset.getString("moneda")), DB.resultset.getInt("venc_diasatraso") + ""};
                modelo.addRow(dat);
            }
        } catch (Exception e) {
            // An error is only printed; the table keeps whatever rows were added before it.
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, so each search closes the connection it opened.
            DB.desconecta();
        }
    }

    /**
     * Asks, for the chosen credit, the modification (tipo 1) or refinancing (tipo 2) that a
     * manager has to approve: a pending row of preaprobacion_credito with the reason typed.
     */
    private void recuperar() {
        // Without rows or a selection nothing happens and the dialog stays open.
        if (modelo.getRowCount() > 0 && tabla.getSelectedRow() >= 0) {
            int fila = tabla.getSelectedRow();
            // The dialog closes only when solicitar returns true; on a missing reason, a pending
            // request or an error the user stays and can try again.
            if (solicitar(fila)) {
                dispose();
            }
        }
    }

    /**
     * A credit can have one pending request at a time; the reason is required.
     */
    private boolean solicitar(int fila) {
        // The reason is checked before any connection is opened.
        if (txtMotivo.getText().trim().length() == 0) {
            JOptionPane.showMessageDialog(this, "Ingrese el motivo!");
            txtMotivo.requestFocus();
            return false;
        }
        // Taken from the first column of the selected row, which buscar filled from venc_nro.
        int credito = Integer.parseInt(tabla.getValueAt(fila, 0).toString());
        try {
            DB.conecta();
            // A request with pap_estado 0 that is not deleted counts as still pending.
            DB.executeSqlPs("SELECT pap_id FROM preaprobacion_credito WHERE pap_borrado = 0 and pap_estado = 0 and pap_credito = ?");
            DB.stmt.setInt(1, credito);
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                JOptionPane.showMessageDialog(this, "El credito ya tiene una solicitud pendiente!");
                // Returning here still runs finally, so the connection is closed.
                return false;
            }
            // INSERT with SELECT copies balance and currency from the credit's ventacre row as it
            // is now; estado 0 marks the request as pending.
            DB.executeSqlPs("INSERT INTO preaprobacion_credito (pap_credito, pap_cliente, pap_tipo, pap_modoref, pap_saldo, pap_moneda, "
                    + "pap_motivo, pap_estado, pap_usuario, pap_fecha, pap_hora, pap_maquina, pap_borrado) "
                    + "SELECT venc_nro, venc_cliente, ?, ?, venc_saldo, venc_moneda, ?, 0, ?, ?, ?, ?, 0 FROM ventacre WHERE venc_nro = ?");
            // Placeholders are filled in SQL order: tipo, modoref, reason, user, date, time,
            // machine name, then the credit number of the WHERE.
            DB.stmt.setInt(1, tipo);
            DB.stmt.setInt(2, modoref);
            // The reason is saved trimmed and in upper case.
            DB.stmt.setString(3, txtMotivo.getText().trim().toUpperCase());
            DB.stmt.setInt(4, usuario);
            DB.stmt.setString(5, ut.fechaActual());
            DB.stmt.setString(6, ut.getHora());
            DB.stmt.setString(7, ut.nombrePC());
            DB.stmt.setInt(8, credito);
            DB.stmt.executeUpdate();
            JOptionPane.showMessageDialog(this, "Solicitud enviada para aprobacion!");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // The exception text is shown; returning false keeps the dialog open.
            JOptionPane.showMessageDialog(this, "Error al guardar la solicitud " + e);
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Shared by the search field and the table, so both react to the same keys; Escape closes like
     * F11.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnBuscar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnRecuperar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }
}
