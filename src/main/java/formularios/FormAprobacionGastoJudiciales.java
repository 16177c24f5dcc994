/*
 * Lists judicial expense approval requests from aprobacion_gastos_judiciales, filtered by cedula,
 * state and load date, and turns a double-clicked "EN PROCESO" row into a judicial debt. Approval
 * runs in a fixed order over shared fields: saberCredito finds an open type-7 credit, then Grabar
 * creates or reuses a ventacre credit and inserts a gasto through DAOGasto. The ventacre,
 * judiciales and vencuota inserts are queued in sqlQuery and run in one call, then the request is
 * marked approved. inicializar clears that state before the list reloads. F8 soft-deletes a
 * request, F10 exports the table to PDF and the static buscaCliente lets another window set the
 * cedula filter and rerun the search.
 */
package formularios;

import Controler.DAOGasto;
import Controler.DAOPanControl;
import Controler.DAOVentacred;

import Model.Aprobacion_judicialesVO;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.GastoVO;
import Model.JudicialesVO;
import Model.PanControlVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.RenderGenerico;
import Util.TableModel;
import Util.utGen;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JToolTip;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.TableRowSorter;

import jdbc.DB;

import org.oxbow.swingbits.table.filter.TableRowFilterSupport;

import utilidades.Comparador;

/**
 * Dialog that also implements InterfaceSeguridad: Login supplies the user number written into
 * every record this form creates, and permisoDeBotones supplies the caja value that enables or
 * blocks double-click approval.
 */
public class FormAprobacionGastoJudiciales extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormAprobacionGastoJudiciales(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        // HTML tooltip shown over the table, telling the user that a double-click confirms the
        // selected request.
        tabla.setToolTipText("<html><body style='font-size: 14pt; color: #ff0000;'>Doble clik Para Confirmar.</body></html>");
        JToolTip tooltip = tabla.createToolTip();
        tooltip.setPreferredSize(new Dimension(300, 100)); // Establecer el tamaño del tooltip
        buscar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        lblcredito = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        btnAnular = new javax.swing.JButton();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jLabelCANTIDAD = new javax.swing.JLabel();
        txtCantidad = new javax.swing.JLabel();
        jScrollPane = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        lblListado = new javax.swing.JLabel();
        chkFechaCarga = new javax.swing.JCheckBox();
        // Date pickers use the dd/MM/yyyy pattern with a typing mask and a space as the mask
        // placeholder; buscar reformats their dates through ut.dataString for the SQL filter.
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        btnBuscar = new javax.swing.JButton();
        jComboBox1 = new javax.swing.JComboBox<>();
        jLabel3 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtcliente = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();
        txtdetallevehiculo = new javax.swing.JTextField();

        lblcredito.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        lblcredito.setText("0");

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));
        jPanel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jPanel1MouseClicked(evt);
            }
        });

        btnAnular.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnAnular.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_anular.png"))); // NOI18N
        btnAnular.setText("F8 ANULAR");
        btnAnular.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnAnular.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });

        btnImprimir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_printer.png"))); // NOI18N
        btnImprimir.setText("F10 IMPRIMIR");
        btnImprimir.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });

        btnSalir.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/os_salir.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });

        jLabelCANTIDAD.setFont(new java.awt.Font("Roboto", 1, 15)); // NOI18N
        jLabelCANTIDAD.setText("CANTIDAD:");

        txtCantidad.setBackground(new java.awt.Color(204, 204, 204));
        txtCantidad.setFont(new java.awt.Font("Roboto", 1, 15)); // NOI18N
        txtCantidad.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtCantidad.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCantidad.setOpaque(true);

        tabla.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        // Placeholder model with four empty rows, discarded when tabPopular installs modelo.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                tablaKeyReleased(evt);
            }
        });
        jScrollPane.setViewportView(tabla);
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        lblListado.setFont(new java.awt.Font("Roboto", 1, 14)); // NOI18N
        lblListado.setForeground(new java.awt.Color(0, 0, 153));
        lblListado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblListado.setText("APROBACION JUDICIALES");

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        // Ticked by default, so the first search is limited to the date range below unless the
        // user clears it.
        chkFechaCarga.setSelected(true);
        chkFechaCarga.setText("FILTRO FECHA ");
        chkFechaCarga.setOpaque(false);
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });

        // Both pickers start at today, so the initial list shows only requests whose ap_fechabd
        // falls on the current day.
        txtDesdeFecha.setDate(new java.util.Date());

        txtHastaFecha.setDate(new java.util.Date());

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });

        jComboBox1.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "EN PROCESO", "APROBADO", "TODOS" }));
        // Selected before the listener below is attached, so choosing the default does not trigger
        // buscar while the table is still using the placeholder model.
        jComboBox1.setSelectedIndex(2);
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });

        jLabel3.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel3.setText("ESTADO:");

        jLabel1.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(255, 51, 51));
        jLabel1.setText("* DOBLE CLICK PARA CONFIRMAR ");

        jLabel2.setFont(new java.awt.Font("Roboto", 0, 11)); // NOI18N
        jLabel2.setText("CEDULA + ENTER");

        // Pressing Enter in the cedula field reruns the search with the typed text as a partial
        // cedula filter.
        txtcliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtclienteActionPerformed(evt);
            }
        });

        // The VER button opens the client search dialog rather than filtering directly.
        jButton1.setText("VER");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        txtdetallevehiculo.setFont(new java.awt.Font("Roboto", 0, 12)); // NOI18N

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 1123, Short.MAX_VALUE)
                        .addContainerGap())
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addComponent(lblListado, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGap(10, 10, 10))))
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(btnAnular)
                .addGap(10, 10, 10)
                .addComponent(btnImprimir)
                .addGap(10, 10, 10)
                .addComponent(btnSalir)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel1, javax.swing.GroupLayout.PREFERRED_SIZE, 344, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLabelCANTIDAD)
                        .addGap(4, 4, 4)
                        .addComponent(txtCantidad, javax.swing.GroupLayout.PREFERRED_SIZE, 130, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 92, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtcliente, javax.swing.GroupLayout.PREFERRED_SIZE, 132, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jButton1, javax.swing.GroupLayout.PREFERRED_SIZE, 61, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jLabel3, javax.swing.GroupLayout.PREFERRED_SIZE, 54, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jComboBox1, javax.swing.GroupLayout.PREFERRED_SIZE, 176, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(txtDesdeFecha, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(txtHastaFecha, javax.swing.GroupLayout.PREFERRED_SIZE, 146, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(chkFechaCarga, javax.swing.GroupLayout.PREFERRED_SIZE, 231, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(btnBuscar, javax.swing.GroupLayout.PREFERRED_SIZE, 128, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(10, 10, 10))
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(txtdetallevehiculo)
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(lblListado, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(15, 15, 15)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(btnBuscar, javax.swing.GroupLayout.PREFERRED_SIZE, 45, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(jComboBox1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(jLabel3)
                                .addComponent(jLabel2)
                                .addComponent(txtcliente, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(jButton1))))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(chkFechaCarga, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(txtDesdeFecha, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtHastaFecha, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addGap(8, 8, 8)
                .addComponent(jScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 396, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(txtdetallevehiculo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabelCANTIDAD)
                    .addComponent(txtCantidad, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1))
                .addGap(10, 10, 10)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(btnSalir)
                    .addComponent(btnImprimir)
                    .addComponent(btnAnular))
                .addContainerGap())
        );

        ((javax.swing.JTextField) txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent e)
            {
                // Enter in the start date moves focus to the end date; the key is still passed to
                // botonGen so F8, F10 and F11 work from this field.
                if(e.getKeyChar() == KeyEvent.VK_ENTER){
                    txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                }
                botonGen(e);
            }
        });

        ((javax.swing.JTextField) txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent e)
            {
                if(e.getKeyChar() == KeyEvent.VK_ENTER){
                }
                // In the end date field only the function keys act, through botonGen; Enter
                // triggers nothing here.
                botonGen(e);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Fixed starting size centred on the screen; a double-click on the panel background
        // enlarges it to the usable screen area.
        setSize(new java.awt.Dimension(1159, 645));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
    }//GEN-LAST:event_formWindowOpened

    /**
     * Closes the dialog; DISPOSE_ON_CLOSE also releases it when closed from the window frame.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
            dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Any click first refreshes the vehicle detail line through ver. Approval happens only when
     * caja is 0 (its default, changed by permisoDeBotones) and the click is a double-click
     * confirmed in the dialog.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
      ver();

        if(caja == 0){
            if(evt.getClickCount() == 2){
                DialogoAviso d = new DialogoAviso(this, true, "¿Desea Confirmar?");
                d.show();
                if(d.getReturnStatus() == DialogoAviso.RET_OK && tabla.getRowCount() > 0){
                    try {
                            // Columns are read by their position in tabPopular: 0 ID, 2 CLIENTE, 3
                            // CHASIS, 4 MONTO, 5 MONEDA, 6 MOTIVO, 7 GASTO and 12 ESTADO. If the
                            // column order changes, these indices must change too. With no row
                            // selected the index is -1 and the exception is reported by the catch
                            // below.
                            String id = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim();
                            String cliente = tabla.getValueAt(tabla.getSelectedRow(), 2).toString().trim();
                            // CLIENTE is built in buscar as "cedula - nombre  apellido", so
                            // splitting on "-" keeps the cedula. For example "1234567 - JUAN
                            // PEREZ" gives "1234567 ", and the called methods trim it. A cedula
                            // that itself contains a dash would be cut at its first dash.
                            String[] partesCedula = cliente.split("-");
                            String cedula = partesCedula[0];
                            String chasis = tabla.getValueAt(tabla.getSelectedRow(), 3).toString().trim();
                            String monto = tabla.getValueAt(tabla.getSelectedRow(), 4).toString().trim();
                            String col_moneda = tabla.getValueAt(tabla.getSelectedRow(), 5).toString().trim();
                            String motivo = tabla.getValueAt(tabla.getSelectedRow(), 6).toString().trim();
                            String gasto = tabla.getValueAt(tabla.getSelectedRow(), 7).toString().trim();
                            // GASTO is shown as "code - description", for example "5 -
                            // HONORARIOS", so the first part is "5 ", which is trimmed and parsed
                            // as the expense type passed to Grabar.
                            String[] partesGasto = gasto.split("-");
                            String id_gasto = partesGasto[0];
                            String estado = tabla.getValueAt(tabla.getSelectedRow(), 12).toString().trim();
                            // The label comes from the SQL CASE in buscar: "GUARANIES" maps back
                            // to 1 and any other label, such as "DOLARES", maps to 2.
                            int moneda =  col_moneda.equals("GUARANIES") ? 1 : 2 ;

                            // Only requests still in process are turned into debt. saberCredito
                            // must run first because Grabar depends on the codigodeuda it sets,
                            // and sqlQuery is emptied so the batch holds only this approval's
                            // statements.
                            if(estado.equals("EN PROCESO")){
                                saberCredito(cedula);
                                sqlQuery = "";
                                Grabar(monto, motivo, moneda, cedula, chasis, Integer.parseInt(id_gasto.trim()),id);
                            }
                            else{
                              JOptionPane.showMessageDialog(null, "YA FUE APROBADO !!!");
                            }
                    } catch (Exception e) {
                        // Catches every failure in the approval chain, including an unparsable
                        // gasto code or no selected row, and shows it instead of letting it escape
                        // the event handler.
                        JOptionPane.showMessageDialog(null, "ERROR AL GENERAR !!! " + e);
                    }
                }

            }
        }

    }//GEN-LAST:event_tablaMouseClicked

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseEntered
    }//GEN-LAST:event_tablaMouseEntered

    /**
     * Reloads the list and clears the vehicle detail line, which belonged to the previous
     * selection.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        buscar();
        txtdetallevehiculo.setText("");
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkFechaCargaActionPerformed
    }//GEN-LAST:event_chkFechaCargaActionPerformed

    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAnularActionPerformed
      // Soft-delete is offered only when rows exist and usuarios, set by Login, equals 1989; for
      // any other user the button does nothing.
      if(tabla.getRowCount() > 0 && usuarios == 1989) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea anular?");
            d.show();
            if(d.getReturnStatus() == DialogoAviso.RET_OK) {
              // The cast works because buscar fills every row with a String[]. The update sets
              // ap_borrado to 1, and buscar's "ap_borrado=0" condition then hides the row from
              // later searches.
              String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
              String sql = "update aprobacion_gastos_judiciales set ap_borrado=1 where ap_id =" + cod.trim();
              boolean anular = ut.executeSQLB(sql);
              if(anular) {
                    JOptionPane.showMessageDialog(null, "Anulado con Exito!!!");
                    buscar();
                }
            }
        }
    }//GEN-LAST:event_btnAnularActionPerformed

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
    }//GEN-LAST:event_tablaKeyPressed

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
            if(tabla.getRowCount() > 0) {
               // Exports the table as currently shown, using the heading label text as the
               // document title.
               ut.exportarTablaAPDF(tabla, this, lblListado.getText());
            }
    }//GEN-LAST:event_btnImprimirActionPerformed

    private void jPanel1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jPanel1MouseClicked
        // Double-clicking empty panel space resizes the dialog to the screen's maximum window
        // bounds, which leave out areas such as a taskbar.
        if(evt.getClickCount() == 2) {
            setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
        }
    }//GEN-LAST:event_jPanel1MouseClicked

    private void txtclienteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtclienteActionPerformed
          buscar();
    }//GEN-LAST:event_txtclienteActionPerformed

    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed
          // Every change of the state combo reruns the search with the new state condition.
          buscar();
    }//GEN-LAST:event_jComboBox1ActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
              // Opens the client search modally with origen 13. buscaCliente below is the static
              // entry point that fills the cedula field and presses Buscar.
              buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
              buscacli.setOrigen(13);
              buscacli.show();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void tablaKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyReleased
          // Runs on key release so that arrow-key navigation has already moved the selection
          // before the vehicle detail is looked up.
          ver();
    }//GEN-LAST:event_tablaKeyReleased

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Standalone launcher: closing the dialog here ends the whole JVM, unlike when it
                // is opened from another window.
                FormAprobacionGastoJudiciales dialog = new FormAprobacionGastoJudiciales(null, true);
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
     * Table model shared by tabPopular, which sets its columns, and buscar, which empties and
     * refills it on every search.
     */
    private final TableModel modelo = new TableModel();
    /**
     * Helper used throughout for number and currency conversion, dates, exchange rates, the
     * machine name and executing SQL.
     */
    private final utGen ut = new utGen();
    private java.util.List<String[]> listado;
    /**
     * User number received through Login, 0 until then. It is stored as the user on the gasto and
     * judicial records, as ap_cajero on approval, and it controls access to anular.
     */
    private int usuarios=0;
    JDialog dialogoCarga = new JDialog();
    JLabel etiquetaCarga = new JLabel("Buscando...");
    /**
     * Holds a copy of every row added in the last buscar and is rebuilt from empty on each search.
     */
    private List<String[]> listadoImprimir;
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAnular;
    /**
     * Static so that the static buscaCliente can press it; it therefore refers to the button of
     * the most recently constructed instance.
     */
    public static javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkFechaCarga;
    private javax.swing.JButton jButton1;
    private javax.swing.JComboBox<String> jComboBox1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabelCANTIDAD;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane;
    private javax.swing.JLabel lblListado;
    private javax.swing.JLabel lblcredito;
    private javax.swing.JTable tabla;
    private javax.swing.JLabel txtCantidad;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private com.toedter.calendar.JDateChooser txtHastaFecha;
    /**
     * Static for the same reason as btnBuscar: buscaCliente writes the cedula here without an
     * instance reference.
     */
    public static javax.swing.JTextField txtcliente;
    private javax.swing.JTextField txtdetallevehiculo;
    // End of variables declaration//GEN-END:variables
        private void tabPopular() {
        tabla.setModel(modelo);
            String[] col = new String[13];
            col[0] = "ID";
            col[1] = "CREDITO";
            col[2] = "CLIENTE";
            col[3] = "CHASIS";
            col[4] = "MONTO";
            col[5] = "MONEDA";
            col[6] = "MOTIVO";
            col[7] = "GASTO";
            col[8] = "FECHA";
            col[9] = "USUARIO";
            col[10] = "RESPONSABLE";
            col[11] = "CAJA";
            col[12] = "ESTADO";

            modelo.setDataVector(null, col);
            // The generic renderer is registered for Object, so every cell of every column is
            // drawn by it.
            tabla.setDefaultRenderer(Object.class, new RenderGenerico());
            tabla.getColumnModel().getColumn(0).setPreferredWidth(30);
            tabla.getColumnModel().getColumn(1).setPreferredWidth(50);
            tabla.getColumnModel().getColumn(2).setPreferredWidth(180);
            tabla.getColumnModel().getColumn(3).setPreferredWidth(120);
            tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
            tabla.getColumnModel().getColumn(5).setPreferredWidth(70);
            tabla.getColumnModel().getColumn(6).setPreferredWidth(100);
            tabla.getColumnModel().getColumn(7).setPreferredWidth(90);
            tabla.getColumnModel().getColumn(8).setPreferredWidth(70);
        }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
      this.usuarios = usuario;
    }
    private DlgBuscadorCiente buscacli;
    /**
     * Approval gate read by tablaMouseClicked: 0 allows double-click approval and any other value
     * set through permisoDeBotones blocks it.
     */
    private int caja = 0;

      /**
       * Static hook that sets the cedula filter and clicks Buscar, which runs buscar and clears
       * the vehicle detail. It needs a constructed instance, because the two static fields are
       * assigned in initComponents.
       */
      public static void buscaCliente(String codigos) {
   	  txtcliente.setText(codigos);
        btnBuscar.doClick();
      }
      /**
       * Maps F8, F10 and F11 to clicks on Anular, Imprimir and Salir, so the keys run exactly the
       * same checks as the buttons. It is wired only to the two date fields.
       */
      private void botonGen(KeyEvent e){
        if(e.getKeyCode() == KeyEvent.VK_F8){
            btnAnular.doClick();
        }
        if(e.getKeyCode() == KeyEvent.VK_F10){
          btnImprimir.doClick();
        }
        if(e.getKeyCode() == KeyEvent.VK_F11){
          btnSalir.doClick();
        }

       }

    /**
     * Called after each search. It enables the column filter support on the table and builds a new
     * row sorter over the current model, with a Comparador on every column. The new sorter
     * replaces the previous one, and every sort change calls calculoTabla.
     */
    private void aplicarSorter() {
        JTable tb = TableRowFilterSupport.forTable(tabla).searchable(true).apply();
        TableRowSorter sorter = new TableRowSorter(tb.getModel());
        for (int i = 0; i < tb.getColumnCount(); i++) {
            sorter.setComparator(i, new Comparador());
        }
        sorter.addRowSorterListener(new RowSorterListener() {
            public void sorterChanged(RowSorterEvent e) {
                calculoTabla();
            }
        });
        tb.setRowSorter(sorter);
    }

    private void calculoTabla() {
    }

    /**
     * Empties modelo from the last row backwards so each removal leaves the remaining indices
     * valid. It then builds the query with the active filters and turns each result row into a
     * display row in header order. Errors are printed, and the connection is closed in finally
     * whether or not the query succeeded.
     */
    public void buscar(){
      listadoImprimir = new ArrayList<>();
      for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
              modelo.removeRow(i);
          }

      try {
          DB.conecta();
              // Left joins supply the operator login, the client's names, the cashier login
              // ("INDEFINIDO" when there is none), the expense type description and the
              // responsable name. The CASE expressions turn ap_estado 0 and 1 into their labels,
              // and ap_moneda 1 into GUARANIES with any other value shown as DOLARES.
              String busca = "select ap_id ,ap_cedula,ap_credito,ap_monto ,ap_moneda ,ap_chasis ,ap_motivo ,ap_caja ,ap_gasto ,ap_usuario,ap_fecha ,ap_hora ,ap_maquina,ap_estado,ap_borrado ,ap_cajero,ap_fechabd,ap_responsable,nombre," +
                              "\ncli_nombre,cli_apelli,e.us_login as operador,COALESCE(caj.us_login, 'INDEFINIDO') AS cajero,CASE ap_estado WHEN 0 THEN 'EN PROCESO' WHEN 1 THEN 'APROBADO' ELSE 'INDEFINIDO' END AS estado_desc " +
                              ",CASE ap_moneda WHEN 1 THEN 'GUARANIES' ELSE 'DOLARES' END AS ap_moneda_desc,tg_descripcion as des_gasto " +
                              "\nfrom aprobacion_gastos_judiciales\n" +
                              "LEFT JOIN usuario e on ap_usuario = e.us_nro\n" +
                              "LEFT JOIN clientes cli on ap_cedula = cli.cli_cedula \n" +
                              "LEFT JOIN usuario caj on ap_cajero = caj.us_nro\n" +
                              "LEFT JOIN tip_gasto g on ap_gasto = g.tg_codigo\n" +
                              "LEFT JOIN responsable resp on ap_responsable = resp.codigo\n" +
                              "where ap_borrado=0";

                // Partial, case-insensitive match anywhere in the cedula through ilike, with
                // single quotes doubled; typing "123" also matches "4123456".
                busca = (txtcliente.getText().length() > 0) ?   busca.concat(" and ap_cedula ilike '%"+txtcliente.getText().replace("'", "''")+"%'") : busca;
              if(jComboBox1.getSelectedIndex() < 2) {
                 busca =  busca.concat(" and ap_estado = " + jComboBox1.getSelectedIndex());
              }
                // Applied only when the checkbox is ticked and both dates are set. The
                // to_char/to_date round trip drops the time of ap_fechabd, and between includes
                // both ends, so equal dates select that whole day.
                if (chkFechaCarga.isSelected() && txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
                  busca += " and to_date(to_char(ap_fechabd,'dd/mm/yyyy'),'dd/mm/yyyy') "
                              + " between to_date('" + ut.dataString(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') "
                              + "and " + " to_date('" + ut.dataString(txtHastaFecha.getDate()) + "','dd/mm/yyyy') ";
                }

              DB.executeSQLQuery(busca);
              int cantidad = 0;
              while (DB.resultset.next()) {
                  // Counts rows as they are added, so the total shown always matches the number of
                  // rows loaded by this search.
                  cantidad++;
                  Aprobacion_judicialesVO aprobacion_gastos_judiciales = new Aprobacion_judicialesVO();
                  aprobacion_gastos_judiciales.setAp_id(DB.resultset.getInt("ap_id"));
                  aprobacion_gastos_judiciales.setAp_cedula(DB.resultset.getString("ap_cedula"));
                  aprobacion_gastos_judiciales.setAp_credito(DB.resultset.getInt("ap_credito"));
                  aprobacion_gastos_judiciales.setAp_monto(DB.resultset.getDouble("ap_monto"));
                  aprobacion_gastos_judiciales.setAp_moneda(DB.resultset.getInt("ap_moneda"));
                  aprobacion_gastos_judiciales.setAp_chasis(DB.resultset.getString("ap_chasis"));
                  aprobacion_gastos_judiciales.setAp_motivo(DB.resultset.getString("ap_motivo"));
                  aprobacion_gastos_judiciales.setAp_caja(DB.resultset.getInt("ap_caja"));
                  aprobacion_gastos_judiciales.setAp_gasto(DB.resultset.getInt("ap_gasto"));
                  aprobacion_gastos_judiciales.setAp_usuario(DB.resultset.getInt("ap_usuario"));
                  aprobacion_gastos_judiciales.setAp_fecha(DB.resultset.getString("ap_fecha"));
                  aprobacion_gastos_judiciales.setAp_hora(DB.resultset.getString("ap_hora"));
                  aprobacion_gastos_judiciales.setAp_maquina(DB.resultset.getString("ap_maquina"));
                  aprobacion_gastos_judiciales.setAp_estado(DB.resultset.getInt("ap_estado"));
                  aprobacion_gastos_judiciales.setAp_borrado(DB.resultset.getInt("ap_borrado"));
                  aprobacion_gastos_judiciales.setAp_cajero(DB.resultset.getInt("ap_cajero"));

                  // Builds "cedula - nombre  apellido", with missing names treated as empty.
                  // tablaMouseClicked relies on the " - " separator to recover the cedula.
                  String cliente = aprobacion_gastos_judiciales.getAp_cedula().trim() + " - " + java.util.Objects.toString(DB.resultset.getString("cli_nombre"), "").trim() +"  "+ java.util.Objects.toString(DB.resultset.getString("cli_apelli"), "").trim() ;
                  String usuario = DB.resultset.getString("operador");
                  String cajero = DB.resultset.getString("cajero");
                  String estado = DB.resultset.getString("estado_desc");
                  String moneda = DB.resultset.getString("ap_moneda_desc");
                  String des_gasto = DB.resultset.getString("des_gasto");
                  String respons = DB.resultset.getString("nombre");
                  // Element order must match the tabPopular headers. The amount is formatted by
                  // ut.cambDecimal and parsed back with ut.cambNumero in Grabar, and date and time
                  // are joined into the FECHA column.
                  String[] datRow = {aprobacion_gastos_judiciales.getAp_id() + "" ,aprobacion_gastos_judiciales.getAp_credito() + "" ,cliente,aprobacion_gastos_judiciales.getAp_chasis(),
                                     ut.cambDecimal(aprobacion_gastos_judiciales.getAp_monto()),moneda,aprobacion_gastos_judiciales.getAp_motivo(), aprobacion_gastos_judiciales.getAp_gasto()+" - "+ des_gasto ,
                                     aprobacion_gastos_judiciales.getAp_fecha()+" "+aprobacion_gastos_judiciales.getAp_hora(),usuario,respons, cajero, estado};

                  modelo.addRow(datRow);
                  listadoImprimir.add(datRow);
              }
              txtCantidad.setText(cantidad + "");

          } catch (Exception e) {
              e.printStackTrace();
          } finally {
              DB.desconecta();
          }
          // Reapplied after every search, including one that failed, so the sorter always wraps
          // the current model.
          aplicarSorter();
    }

        /**
         * Batch of INSERT statements appended in turn by insertVentacred, inserJudiciales and
         * grabaDeuda and run in one call from Grabar. It is emptied before each approval and again
         * in inicializar.
         */
        private String sqlQuery = "";
        /**
         * Number of the client's open type-7 credit found by saberCredito, or 0 when there is
         * none. Being static, it is shared by every instance until inicializar resets it.
         */
        public static int codigodeuda = 0;
        /**
         * Currency of the existing credit as an index (venc_moneda minus one), used as the target
         * currency in cargaVentacre. It stays 0 unless verificaDeudaExistente finds existing
         * cuotas.
         */
        public static int monedadeuda = 0;
        /**
         * Looks up a non-deleted, non-cancelled credit with tipoperacion 7 for the cedula; when
         * several match, the first row returned wins. The result goes into codigodeuda and
         * lblcredito.
         */
        private void saberCredito(String cedula) {
           try {
            DB.conecta();
                String sa = " select venc_nro from ventacre where venc_tipoperacion=7 and venc_cliente='"+literalSql(cedula.trim())+"' and venc_borrado=0 and venc_cancelado = 0";
                DB.executeSQLQuery(sa);
                if(DB.resultset.next()){
                    codigodeuda = DB.resultset.getInt("venc_nro");
                 }else{
                    codigodeuda = 0;
                }
                lblcredito.setText(codigodeuda+"");
            DB.desconecta();
          } catch (SQLException ex) {
              // Only SQLException is caught here; other exceptions reach the handler in
              // tablaMouseClicked.
              ex.printStackTrace();
              ex.getMessage();
          }

        }

        /**
         * Requires a positive amount. The steps must stay in this order: the cuota count feeds the
         * judicial and credit objects, inserJudiciales needs the ventacre code and the gasto code,
         * and grabaDeuda needs the judicial number. The queued batch runs before the request is
         * marked approved and before the credit totals are recomputed.
         */
        private void Grabar(String monto, String motivo, int moneda, String cedula, String chasis,  int cod_gasto, String aprob){
            if(ut.cambNumero(monto) > 0.0){
                    // The cuota count is queried only when an open credit was found; otherwise
                    // cuota keeps its value, which is 0 after the constructor or inicializar.
                    if(codigodeuda > 0){
                            cuota = verificaDeudaExistente(cedula);
                    }
                carJudicialies(monto, motivo, cedula, moneda, chasis);
                cargaVentacre(cedula, monto, moneda, chasis);
                    // With no existing cuotas a new ventacre row is inserted under the code chosen
                    // in cargaVentacre. With existing cuotas the credit is reused and re-totalled
                    // later by actualizarVentaCre.
                    if(cuota <= 0){
                       insertVentacred(cedula);
                       }
                    int codigogasto = 0;
                    // This local caja shadows the field caja and is set to 1, so the gasto is
                    // always inserted and codigogasto is always ultimoCod plus one.
                    int caja = 1;
                    if(caja == 1){
                        codigogasto = DAOGasto.ultimoCod() +1;
                        // The gasto is written at once through DAOGasto, not queued in sqlQuery,
                        // so it already exists when the batch below runs.
                        insertarGasto(codigogasto, monto, moneda, motivo, cod_gasto);
                    }
                // Links the judicial record to the gasto just created; this has to happen before
                // inserJudiciales turns judiciales into SQL.
                judiciales.setJu_codigogasto(codigogasto);
                inserJudiciales();
                grabaDeuda(cedula,  monto, moneda);
                // Runs every queued insert for this approval: the optional ventacre row, the
                // judicial row and the vencuota row.
                ut.executeSQL(sqlQuery);
                // Marks the request approved (state 1, shown as APROBADO) and stores the gasto
                // code and the approving user as the cashier.
                String sql = "update aprobacion_gastos_judiciales set ap_estado=1,ap_codigo_gasto = "+ codigogasto + " ,ap_cajero = " + usuarios + " where ap_id ="+ aprob.trim();
                System.out.println(sql);
                ut.executeSQLB(sql);
                    if(cuota > 0){
                      // Only for an existing credit: its totals are recomputed from all its
                      // cuotas, now including the one just inserted.
                      actualizarVentaCre();
                    }
                Icon icono = new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"));
                JOptionPane.showMessageDialog(null, "Gasto guardado con Exito..!", "Mensaje", 1, icono);
                // Resets the per-approval state before reloading, so the next approval does not
                // reuse this client's credit, cuota count or queued SQL.
                inicializar();
                buscar();
              }else{
                JOptionPane.showMessageDialog(null, "Favor ingresar monto!!!");
            }
        }


        /**
         * Number of cuotas the existing credit already has; the new cuota is numbered cuota + 1.
         * For example, with 2 existing cuotas the new cuota is 3 and the credit's cantcuota
         * becomes 3.
         */
        private int cuota;
        /**
         * Counts the client's non-deleted vencuota rows with numventa 0 on credit codigodeuda.
         * When the count is nonzero it also reads the currency of the open type-7 credit into
         * monedadeuda as venc_moneda minus one, so 1 becomes 0 and 2 becomes 1. On any exception
         * it shows the message and returns 0, which makes Grabar insert a new credit.
         */
        private int verificaDeudaExistente(String cedula) {
            int numercuot = 0;
            try {
                DB.conecta();
                String sql = " select count(vcta_numcuota) as numero from vencuota\n"
                        + "  where vcta_cliente = '" + literalSql(cedula.trim()) + "' and vcta_numventa = 0 and vcta_borrado = 0 and vcta_nrocredito="+codigodeuda;
                DB.executeSQLQuery(sql);
                if (DB.resultset.next()) {
                    numercuot = DB.resultset.getInt("numero");
                }
                DB.desconecta();
                if (numercuot != 0) {    //si el cliente ya tiene deuda...
                    DB.conecta();
                    String sa = "select venc_moneda as moneda, venc_nro from ventacre where venc_cancelado = 0 and venc_tipoperacion=7 and venc_cliente='"+literalSql(cedula.trim())+"' and venc_borrado=0";
                    DB.executeSQLQuery(sa);
                    if(DB.resultset.next()){ //si la venta existe se obtiene la moneda en la que esta hecha
                       monedadeuda = (DB.resultset.getInt("moneda"))-1;
                    }
                    DB.desconecta();
                }
                return numercuot;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, e.getMessage());
                e.printStackTrace();
                return 0;
            }
        }

        private JudicialesVO judiciales;
        /**
         * Builds the judicial record in memory only, with today's date and time, the parsed
         * amount, the user, cuota number cuota + 1, and the trimmed cedula and chassis. Its gasto
         * code is filled in later by Grabar.
         */
        private void carJudicialies(String monto, String motivo, String cedula, int moneda, String chasis) {
            judiciales = new JudicialesVO();
            judiciales.setJu_fecha(ut.fechaActual());
            judiciales.setJu_hora(ut.getHora());
            judiciales.setJu_monto(ut.cambNumero(monto));
            judiciales.setJu_motivo(motivo);
            judiciales.setJu_usuario(usuarios);
            judiciales.setJu_cuota(cuota + 1);
            judiciales.setJu_cliente(cedula.trim());
            judiciales.setJu_moneda(moneda);
            judiciales.setJu_chasis(chasis.trim());
        }

        private VentacredVO ventacre;
        /**
         * Prepares the credit object that insertVentacred, inserJudiciales, grabaDeuda and
         * actualizarVentaCre all read. It must run after cuota is known, because cuota decides
         * whether the code is new or codigodeuda.
         */
        private void cargaVentacre(String cedula, String monto, int moneda, String chasis) {
            int moneda_credito = 0;
            ventacre = new VentacredVO();

            System.out.println("cuota-> "+cuota);

            // A new code is taken when cuota is 0, even if an open credit exists but has no
            // counted cuotas; otherwise the existing credit number is reused.
            if (cuota == 0) {
                ventacre.setCodigo(DAOVentacred.ultimoCod() + 1);
            } else {
                System.out.println("codigodeuda: "+codigodeuda);
                ventacre.setCodigo(codigodeuda);
            }
            ventacre.setCliente(new ClienteVO());
            ventacre.getCliente().setCedula(cedula.trim());
            ventacre.setFecha(ut.fechaActual());
            ventacre.setFechacarga(ut.dataString(ut.getDate()));
            ventacre.setNumventa(0);
            ventacre.setTipoperacion(7);
            ventacre.setTipopago(0);
            ventacre.setTipcobro(0);
            ventacre.setCobrador(0);
            ventacre.setCantcuota(cuota + 1);
            ventacre.setFechaini("");
            ventacre.setInteres(0.00);
            ventacre.setMontoxcuo(0.00);

            // Converts the form currency (1 or 2) into the 0-based index used by ut.aGuarani,
            // matching how monedadeuda is derived.
            if(moneda == 1){
                moneda_credito = 0;
            }else{
                moneda_credito = 1;
            }
            // The amount is converted to guaraníes from the form currency and then to the existing
            // credit's currency index. With no existing debt, monedadeuda is 0. Saldo equals the
            // total because entrega is 0.
            ventacre.setTotalcredit(ut.aCambio(ut.aGuarani(ut.cambNumero(monto), moneda_credito),monedadeuda));  //devolver el monto en moneda en la que se genero la venta
            ventacre.setEntrega(0.00);
            // Stores the form's currency code (1 or 2), not the shifted index used for conversion.
            ventacre.setMoneda(moneda);
            ventacre.setSaldo(ventacre.getTotalcredit());

            ventacre.setCotizaciondia(new CotizacionVO());
            // Records the exchange rates ut reports at the time of approval alongside the credit.
            ventacre.getCotizaciondia().setDolarventa(ut.getDolar());
            ventacre.getCotizaciondia().setRealventa(ut.getReal());
            ventacre.getCotizaciondia().setPesoventa(ut.getPeso());
            ventacre.getCotizaciondia().setEuroventa(ut.getEuro());
            ventacre.setFecentrega("");
            ventacre.setChasisjudiciales(chasis.trim());
        }

        /**
         * Queues the INSERT for a new credit. Grabar calls it only when cuota is 0 or less. Fixed
         * values mark the row as not deleted, not cancelled, with no cobrador, as judicial
         * (venc_judiciales 1), and with the current machine name.
         */
        private void insertVentacred(String cedula) {
            String sqlInsert = "insert into"
                + "  ventacre(venc_nro, venc_cliente, venc_fecha, venc_fechac, venc_tippago, venc_tipcobro, venc_cantcuota, venc_fechaini,"
                + " venc_interescre, venc_montxcuot, venc_totalc, venc_entretot, venc_saldo, venc_cdolar, venc_creal, venc_cpeso,"
                + " venc_ceuro, venc_borrado, venc_cancelado, venc_cobrador,venc_numventa,venc_tipoperacion, venc_fechaentrega,"
                + " venc_moneda, venc_judiciales, venc_chasisjudiciales,maquinasct)"
                + "values("
                + ventacre.getCodigo()
                + ",'" + literalSql(cedula.trim())
                + "','" + ut.fechaActual()                                              //venc_fecha
                + "', '" + ut.fechaActual()                                              //venc_fechac
                + "', " + ventacre.getTipopago()
                + ", " + ventacre.getTipcobro()
                + "," + ventacre.getCantcuota()
                + ",'" + ventacre.getFechaini()
                + "', " + ventacre.getInteres()
                + ", " + ventacre.getMontoxcuo()
                + "," + ventacre.getTotalcredit()                                        //venc_totalc
                + ", " + ventacre.getEntrega()                                          //venc_entretot
                + ", " + ventacre.getSaldo()                                            //venc_saldo
                + ", " + ventacre.getCotizaciondia().getDolarventa()
                + "," + ventacre.getCotizaciondia().getRealventa()
                + ", " + ventacre.getCotizaciondia().getPesoventa()
                + ", " + ventacre.getCotizaciondia().getEuroventa()                   //venc_ceuro
                + ", 0, 0, 0, " + ventacre.getNumventa()
                + ", " + ventacre.getTipoperacion()
                + ", '" + ventacre.getFecentrega()
                + "', " + ventacre.getMoneda()                                          //venc_moneda
                + ", 1, '" + literalSql(ventacre.getChasisjudiciales())
                + "','" + ut.nombrePC()+"' );";
            sqlQuery = sqlQuery.concat(sqlInsert);
        }

        /**
         * Writes the gasto immediately through DAOGasto.alta. The deposit comes from the
         * DAOPanControl configuration, the caja is the machine name, the motivo is prefixed with
         * "JUDICIALES -- ", the expense type comes from the row's GASTO column, and ingresarencaja
         * is 1.
         */
        public void insertarGasto(int codigo, String monto, int moneda, String motivo, int id_gasto) {
            PanControlVO conf = DAOPanControl.busca();
            GastoVO gasto = new GastoVO();
            gasto.setCodigo(codigo);
            gasto.setCaja(ut.nombrePC());
            gasto.setFecha(ut.fechaActual());
            gasto.setMonto(ut.cambNumero(monto));
            gasto.setMoneda(moneda);
            gasto.setUsuario(usuarios);
            gasto.setFechacarga(ut.fechaActual());
            gasto.setMotivo("JUDICIALES -- " + motivo.trim());
            gasto.setG_deposito(conf.getPc_deposito());
            gasto.setG_tipgasto(id_gasto);

            gasto.setValor(ut.cambNumero(monto));
            gasto.setIngresarencaja(1);
            DAOGasto.alta(gasto);
        }
        /**
         * ju_nro chosen for this approval's judicial row; grabaDeuda writes it as
         * vcta_nrojudiciales so the cuota points back to the judicial record.
         */
        private int codigojudiciales=0;
        /**
         * Takes the number from max() when the statement is built, before the batch runs, and
         * links the row to the credit code and the gasto code. carJudicialies and cargaVentacre
         * must have run first, because both objects are read here.
         */
        private void inserJudiciales() {
            codigojudiciales = max();
            String sqlInsert = "insert into"
                + "  judiciales(ju_nro, ju_fecha, ju_hora,ju_monto, ju_motivo, ju_usuario,"
                + " ju_cuota, ju_cliente, ju_moneda, ju_idcre, ju_codigogasto, ju_chasis)"
                + "values("
                + codigojudiciales
                + ",'" + judiciales.getJu_fecha()                                                      //ju_fecha
                + "', '" + judiciales.getJu_hora()                                              //ju_hora
                + "', " + judiciales.getJu_monto()
                + ", '" + literalSql(judiciales.getJu_motivo())                                              //ju_motivo
                + "', " + judiciales.getJu_usuario()
                + ", " + judiciales.getJu_cuota()
                + ", '" + literalSql(judiciales.getJu_cliente())
                + "', " + judiciales.getJu_moneda()
                + ", " + ventacre.getCodigo()
                + ", " + judiciales.getJu_codigogasto()
                + ", '" + literalSql(judiciales.getJu_chasis())+"');";
            sqlQuery = sqlQuery.concat(sqlInsert);
        }

        /**
         * Returns max(ju_nro) + 1. On an empty table max is NULL and JDBC getInt reads it as 0, so
         * the result is 0; any exception also returns 0. The connection is closed in finally.
         */
        public static int max() {
        int volver = 0;
        try {
           DB.conecta();
           String sql = "select (max(ju_nro)+1) as cod from judiciales";
           DB.executeSQLQuery(sql);
           if (DB.resultset.next()) {
               volver = DB.resultset.getInt("cod");
           }
        }
	catch (Exception e) {
			e.printStackTrace();
           	}
           	finally {
           		DB.desconecta();
           	}
           	return volver;
        }

        /**
         * Queues one vencuota row for this approval: cuota number cuota + 1, due today, empty
         * payment date, not paid, flagged judicial, and tied to both the credit code and
         * codigojudiciales. inserJudiciales must run first so codigojudiciales holds the new
         * number.
         */
        private void grabaDeuda(String cedula, String monto, int moneda) {
            String sql = "insert into "
                    + "vencuota(vcta_nro, vcta_numcuota, vcta_numventa, vcta_tipcobro, vcta_cliente, "
                    + "vcta_fechapago, vcta_fechavenci, vcta_totcuota,"
                    + " vcta_interescre, vcta_cdolar, vcta_creal, vcta_cpeso, vcta_ceuro, vcta_borrado, vcta_cobrador, vcta_nrocredito, vcta_pagado, vcta_fechaultpago, vcts_judiciales, vcta_nrojudiciales)"
                    + "values";
            int moneda_credito = 0;

            if(moneda == 1){
                moneda_credito = 0;
            }else{
                moneda_credito = 1;
            }

            VentacoutVO cuotas = new VentacoutVO();

            cuotas.setCodigo(0);
            cuotas.setNumcuota(cuota + 1);
            cuotas.setNumventa(0);
            cuotas.setNumcredito(ventacre.getCodigo());
            cuotas.setTipcobro(0);
            cuotas.setCliente(new ClienteVO());
            cuotas.getCliente().setCedula(cedula.trim());
            cuotas.setFechapago("");
            cuotas.setFechavencimiento(ut.fechaActual());
            // The cuota amount is stored in guaraníes, whereas cargaVentacre further converts the
            // credit total into the existing credit's currency.
            cuotas.setTotalpagar(ut.aGuarani(ut.cambNumero(monto),moneda_credito));
            cuotas.setInterespaga(0.00);
            cuotas.setCotizaciondia(new CotizacionVO());
            cuotas.getCotizaciondia().setDolarventa(ut.getDolar());
            cuotas.getCotizaciondia().setRealventa(ut.getReal());
            cuotas.getCotizaciondia().setPesoventa(ut.getPeso());
            cuotas.getCotizaciondia().setEuroventa(ut.getEuro());

            // vcta_nro comes from a subquery evaluated when the batch executes, so it is the
            // table's max plus one at that moment, not when the statement was built.
            sql = sql.concat(
                    "((select max(vcta_nro)+1 as codigo from vencuota),"
                    + cuotas.getNumcuota()
                    + "," + cuotas.getNumventa()
                    + "," + cuotas.getTipcobro()
                    + ",'" + literalSql(cuotas.getCliente().getCedula())
                    + "','" + cuotas.getFechapago()
                    + "','" + cuotas.getFechavencimiento()
                    + "'," + cuotas.getTotalpagar()
                    + "," + cuotas.getInterespaga()
                    + "," + cuotas.getCotizaciondia().getDolarventa()
                    + "," + cuotas.getCotizaciondia().getRealventa()
                    + "," + cuotas.getCotizaciondia().getPesoventa()
                    + "," + cuotas.getCotizaciondia().getEuroventa()
                    + "," + 0
                    + "," + cuotas.getCobrador()
                    +", "+ ventacre.getCodigo()
                    + "," + 0 //vcta_pagado: se graba como no pagado
                    + ",'" + cuotas.getFechavencimiento()
                    + "', 1, "+codigojudiciales+ ");"
            );
            sqlQuery = sqlQuery.concat(sql);
        }

        private void actualizarVentaCre() {
            // Sets the credit's total, paid amount and saldo to the sums over its non-deleted
            // cuotas, with saldo equal to the sum of (totcuota - entrega). It runs after the
            // batch, so the new cuota is included.
            String updCre = "UPDATE ventacre SET venc_totalc=(SELECT sum(vcta_totcuota) FROM vencuota where vcta_nrocredito = "+ventacre.getCodigo()+" and vcta_borrado=0), venc_entretot=(SELECT sum(vcta_entrega) FROM vencuota where vcta_nrocredito = "+ventacre.getCodigo()+" and vcta_borrado=0), venc_saldo=(SELECT sum(vcta_totcuota - vcta_entrega) FROM vencuota where vcta_nrocredito = "+ventacre.getCodigo()+" and vcta_borrado=0) WHERE venc_nro="+ventacre.getCodigo();
            ut.executeSQL(updCre);
        }


        /**
         * Clears every piece of per-approval state, including the static codigodeuda and
         * monedadeuda that other instances would also see, and empties the vehicle detail.
         */
        private void inicializar(){
            sqlQuery = "";
            ventacre = null;
            judiciales = null;
            cuota = 0;
            lblcredito.setText("0");
            codigodeuda = 0;
            monedadeuda = 0;
            txtdetallevehiculo.setText("");
        }

        /**
         * Reads the CHASIS column of the selected row and refreshes the detail line. The line is
         * cleared first, so a chassis with no matching product leaves it empty. With no selection
         * the index is -1 and the error is shown in a dialog.
         */
        private void ver(){
            if(tabla.getRowCount() > 0 ){
                try {
                        String chasis = tabla.getValueAt(tabla.getSelectedRow(), 3).toString().trim();
                        txtdetallevehiculo.setText("");
                        detalle(chasis.trim());
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "ERROR AL GENERAR!!! " + e);
                }
            }
        }

        /**
         * Matches the chassis exactly against pro_codori and shows the first product's
         * pro_detallelargo with a prefix; without a match the field stays as ver left it.
         */
        private void detalle(String chasis){
            try {
                DB.conecta();
                String sql ="SELECT pro_detallelargo as detalle FROM productos  WHERE pro_codori = '"+literalSql(chasis)+"'";
                DB.executeSQLQuery(sql);
                System.out.println(sql);
                if(DB.resultset.next()) {
                  String deta = DB.resultset.getString("detalle");
                  txtdetallevehiculo.setText("DETALLE DEL VEHICULO: " + deta);
                }
                DB.desconecta();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Sets the approval gate: 0 enables double-click approval and any other value disables it.
         */
        public void permisoDeBotones(int valorCaja) {
                caja = valorCaja;
        }

        /**
         * Doubles every single quote so the value can sit inside a quoted SQL literal, for example
         * O'Brien becomes O''Brien. A null stays null and is concatenated as the text null.
         */
        private static String literalSql(String valor) {
            return valor == null ? null : valor.replace("'", "''");
        }

}
