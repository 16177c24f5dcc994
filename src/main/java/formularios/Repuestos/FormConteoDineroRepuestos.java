/*
 * Counts the spare-parts cash box and records the count. Each of the ten table rows is one
 * denomination from DENOMINACIONES, and only its quantity can be typed. Any edit to a quantity
 * runs calcularTotal, which rewrites the row totals, the counted total and the difference against
 * saldoSistema. saldoSistema is read once, when the window opens, through the shared DB helper.
 * GUARDAR commits any open edit, recalculates and asks for confirmation. It then writes the header
 * and the ten detail rows on a separate connection with auto-commit off, so they are committed or
 * rolled back together.
 */
package formularios.Repuestos;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Cash count of the spare-parts box: the user types how many bills and coins of each guarani
 * denomination there are, the dialog compares the counted total with the balance of
 * entrasale_repuestos, and GUARDAR stores the closed count in conteo_dinero with one
 * conteo_dinero_detalle row per denomination.
 */
public class FormConteoDineroRepuestos extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * tabPopular needs the table from initComponents; the system balance is loaded later, when the
     * window opens.
     */
    public FormConteoDineroRepuestos(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();
        txtSaldoSistema = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtTotalContado = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        txtDiferencia = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        txtObservacion = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Loading the balance on windowOpened instead of in the constructor means it is read when
        // the dialog is shown.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("CONTEO DE DINERO - REPUESTOS");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 480, 20));

        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // Only the table has a key listener, so the function keys do nothing while focus is in the
        // observation field.
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 460, 240));

        jLabel2.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel2.setText("SALDO SISTEMA:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 295, 130, 20));
        txtSaldoSistema.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jPanel1.add(txtSaldoSistema, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 295, 140, 20));

        jLabel3.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel3.setText("TOTAL CONTADO:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 320, 130, 20));
        txtTotalContado.setBackground(new java.awt.Color(0, 255, 204));
        txtTotalContado.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtTotalContado.setOpaque(true);
        jPanel1.add(txtTotalContado, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 320, 140, 20));

        jLabel4.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel4.setText("DIFERENCIA:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 345, 130, 20));
        txtDiferencia.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jPanel1.add(txtDiferencia, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 345, 140, 20));

        jLabel5.setFont(new java.awt.Font("Roboto", 1, 11)); // NOI18N
        jLabel5.setText("OBSERVACION:");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 375, 130, 20));
        jPanel1.add(txtObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 375, 300, -1));

        btnGuardar.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        jPanel1.add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 415, 140, 30));

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 415, 140, 30));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 480, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 465, Short.MAX_VALUE)
        );

        setSize(new java.awt.Dimension(496, 504));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        guardar();
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_tablaKeyPressed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // saldoSistema must be set before calcularTotal, because the difference is computed from
        // it; until then it is 0.
        saldoSistema = saldoCaja();
        txtSaldoSistema.setText(ut.cambDecimal(saldoSistema));
        calcularTotal();
    }//GEN-LAST:event_formWindowOpened

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JLabel txtDiferencia;
    private javax.swing.JTextField txtObservacion;
    private javax.swing.JLabel txtSaldoSistema;
    private javax.swing.JLabel txtTotalContado;
    // End of variables declaration//GEN-END:variables

    private static final int[] DENOMINACIONES = {100000, 50000, 20000, 10000, 5000, 2000, 1000, 500, 100, 50};
    private utGen ut = new utGen();
    private int usuario = 0;
    private UsuarioVO usuvo;
    /**
     * The balance read when the window opened; calcularTotal and guardar both use it.
     */
    private double saldoSistema = 0;
    /**
     * Recomputed by each calcularTotal call; guardar stores the value from its own recalculation.
     */
    private double totalContado = 0;

    /**
     * Only the CANTIDAD column is editable; every edit recalculates the row and the totals.
     */
    private DefaultTableModel modelo = new DefaultTableModel(new Object[][]{}, new String[]{"DENOMINACION", "CANTIDAD", "TOTAL"}) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return column == 1;
        }
    };

    private void tabPopular() {
        tabla.setModel(modelo);
        for (int d : DENOMINACIONES) {
            // Every row starts with quantity and total "0". The denomination text is for display
            // only; the numbers always come from DENOMINACIONES.
            modelo.addRow(new Object[]{ut.cambDecimal(d), "0", "0"});
        }
        tabla.setRowHeight(20);
        tabla.getTableHeader().setReorderingAllowed(false);
        modelo.addTableModelListener(new TableModelListener() {
            @Override
            public void tableChanged(TableModelEvent e) {
                // Only single-cell updates in column 1 carry column index 1. Row inserts report
                // all columns, so filling the rows above does not trigger a recalculation.
                if (e.getColumn() == 1) {
                    calcularTotal();
                }
            }
        });
    }

    /**
     * A quantity that is not a whole number counts as 0.
     */
    private int cantidad(int fila) {
        try {
            // "3" gives 3 and " 12 " gives 12 after trimming. "2.5", an empty cell or a null value
            // throws and is counted as 0.
            return Integer.parseInt(modelo.getValueAt(fila, 1).toString().trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private void calcularTotal() {
        totalContado = 0;
        for (int i = 0; i < DENOMINACIONES.length; i++) {
            // The cast to double happens before the multiplication, so 100000 × 30000 =
            // 3,000,000,000 does not overflow int. A row with 50000 × 3 gives 150000.
            double total = (double) DENOMINACIONES[i] * cantidad(i);
            totalContado += total;
            // The listener only reacts to column 1, so writing column 2 does not recurse.
            modelo.setValueAt(ut.cambDecimal(total), i, 2);
        }
        txtTotalContado.setText(ut.cambDecimal(totalContado));
        // Counted total minus system balance: 150000 counted against a balance of 200000 shows
        // -50000.
        txtDiferencia.setText(ut.cambDecimal(totalContado - saldoSistema));
    }

    /**
     * Balance of the spare-parts box: entries minus exits of the active rows up to today.
     */
    private double saldoCaja() {
        double volver = 0;
        try {
            DB.conecta();
            // Sums debits minus credits of rows that are not deleted, up to today. es_fecha is
            // text in dd/MM/yyyy, so both sides go through to_date to compare as dates. Coalesce
            // turns an empty result into 0.
            DB.executeSqlPs("SELECT coalesce(sum(es_debito), 0) - coalesce(sum(es_credito), 0) as saldo FROM entrasale_repuestos "
                    + "WHERE es_borrado = 0 and to_date(es_fecha, 'dd/MM/yyyy') <= to_date(?, 'dd/MM/yyyy')");
            DB.stmt.setString(1, ut.fechaActual());
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                volver = DB.resultset.getDouble("saldo");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Header and details are written in one transaction.
     */
    private void guardar() {
        // Commits a quantity still being edited into the model; otherwise the last number typed
        // would be left out of the totals and the detail rows.
        if (tabla.isEditing()) {
            tabla.getCellEditor().stopCellEditing();
        }
        calcularTotal();
        // Answering No, or closing the question, saves nothing and keeps the dialog open.
        if (JOptionPane.showConfirmDialog(this, "¿Desea cerrar el conteo?", "Confirmación", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        Connection con = null;
        try {
            con = Conexion.conectar();
            // With auto-commit off, nothing is written until commit, so a failure in any insert
            // leaves no partial count.
            con.setAutoCommit(false);
            // The header is always stored as closed (cd_cerrado 1) and not deleted (cd_borrado 0).
            // RETURNING hands back the new cd_id, which links the detail rows.
            PreparedStatement ps = con.prepareStatement("INSERT INTO conteo_dinero (cd_fecha, cd_hora, cd_usuario, cd_maquina, cd_caja, "
                    + "cd_totalcontado, cd_saldosistema, cd_diferencia, cd_observacion, cd_cerrado, cd_borrado) VALUES (?,?,?,?,?,?,?,?,?,1,0) RETURNING cd_id");
            ps.setString(1, ut.fechaActual());
            ps.setString(2, ut.getHora());
            ps.setInt(3, usuario);
            ps.setString(4, ut.nombrePC());
            // Marks the box this count belongs to.
            ps.setString(5, "REPUESTO");
            ps.setDouble(6, totalContado);
            ps.setDouble(7, saldoSistema);
            // Stored difference uses the same formula as the on-screen DIFERENCIA.
            ps.setDouble(8, totalContado - saldoSistema);
            ps.setString(9, txtObservacion.getText().trim().toUpperCase());
            ResultSet rs = ps.executeQuery();
            rs.next();
            int codigo = rs.getInt(1);
            rs.close();
            ps.close();
            ps = con.prepareStatement("INSERT INTO conteo_dinero_detalle (cdd_conteo, cdd_denominacion, cdd_cantidad, cdd_total) VALUES (?,?,?,?)");
            // Writes one detail row for each of the ten denominations, including rows with
            // quantity 0.
            for (int i = 0; i < DENOMINACIONES.length; i++) {
                ps.setInt(1, codigo);
                ps.setDouble(2, DENOMINACIONES[i]);
                ps.setInt(3, cantidad(i));
                ps.setDouble(4, (double) DENOMINACIONES[i] * cantidad(i));
                ps.executeUpdate();
            }
            ps.close();
            // Commit comes before the message and dispose, so the dialog closes only after the
            // header and details are saved.
            con.commit();
            JOptionPane.showMessageDialog(this, "Conteo guardado!");
            dispose();
        } catch (Exception e) {
            try {
                if (con != null) {
                    // Undoes the header if a detail insert failed after it, then the error is
                    // shown and the dialog stays open.
                    con.rollback();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Error al guardar el conteo " + e);
        } finally {
            try {
                // The connection is closed on every path, after commit or rollback.
                if (con != null) {
                    con.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        // The user id is the value stored in cd_usuario when the count is saved.
        usuario = usuari;
        usuvo = usua;
    }

    /**
     * Uses doClick so F5, F11 and Escape follow the same path as clicking the buttons.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }
}
