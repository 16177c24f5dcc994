/*
 * Shows a dialog that lists sales quotes from presupuesto_venta, either still in process
 * (prv_estado 0) or approved (prv_estado 1), with optional filters for client ID, chassis text,
 * branch, currency and load date. busCuota rebuilds the table and the report list liss from the
 * current filters whenever the window opens, the search button is pressed or a radio or zone box
 * is clicked. Double-clicking a row opens GenerarPedidoNew on that quote through its static
 * fields. Annulment reads a reason from FormMotAnulacion, then in one transaction on the
 * CadConexion connection records it and either flags an in-process quote as deleted or reverts an
 * approved one and flags its linked sale, credit, receipts, payments, stock and traded-in items.
 * The usuarios value set by Login is stamped on those updates and checked on double-click, so
 * Login should run before the dialog is used.
 */
package formularios.PreVentas;

import Controler.DAOAnulacion;
import Controler.DAOCliente;
import Controler.DAODeposito;
import Controler.DAOInteres;
import Controler.DAOZona;

import Model.AnulacionVO;
import Model.ClienteVO;
import Model.DepositoVO;
import Model.InteresVO;
import Model.UsuarioVO;
import Model.VentacredVO;
import Model.ZonaVO;

import Util.DialogoAviso;
import Util.FormCargando;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.reportCobrador;
import Util.utGen;

import View.FormMotAnulacion;

import com.toedter.calendar.JDateChooser;

import formularios.DlgBuscadorCiente;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.CadConexion;
import jdbc.Conexion;
import jdbc.DB;

public class FormListadoCreditoenProceso extends JDialog implements InterfaceClientes, InterfaceSeguridad {
    /**
     * Builds the components, then tabPopular swaps in the shared model so that later rows land
     * under the real headers. The client filter starts disabled until chkCliente is ticked. The
     * first query does not run here; it runs when the window opens.
     */
    public FormListadoCreditoenProceso(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        this.txtCodCliente.setEnabled(false);
        this.btnVercli.setEnabled(false);
        this.chkCliente.setSelected(false);
	// A code of 0 takes the branch of each loader that fills the combo without preselecting any
	// entry.
	addItemZona(0);
        addItemDeposito(0);
    }
    private void addItemDeposito(int cod){
        cmbDeposito.removeAllItems();
        if (cod > 0) { 
            List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0");
            int index = 0;
            cmbDeposito.addItem("TODOS");
            for (int i = 0; i < lista.size(); i++) {
                DepositoVO c = lista.get(i);
                cmbDeposito.addItem(c.getCodigo() + " - " + c.getDescripcion());
                if (cod == c.getCodigo()) {
                    index = i;
                }
            }
            cmbDeposito.setSelectedIndex(index);
        } else {
            List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0 ORDER BY dep_nro");
            cmbDeposito.addItem("TODOS");
            for (int i = 0; i < lista.size(); i++) {
                DepositoVO c = lista.get(i);
                cmbDeposito.addItem(c.getCodigo() + " - " + c.getDescripcion());
            }
        }
    }
    @SuppressWarnings("unchecked")
    private void initComponents() {
        bgCuotas = new javax.swing.ButtonGroup();
        txtDias1 = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        chkUltimoPago = new javax.swing.JCheckBox();
        // The two last-payment date choosers use a dd/MM/yyyy pattern with a typing mask. They
        // start hidden, and only chkUltimoPago changes their visibility.
        txtDesdeBloqueado = new JDateChooser(
                "dd/MM/yyyy", "##/##/####", ' ');
        txtHastaBloqueado = new JDateChooser(
                "dd/MM/yyyy", "##/##/####", ' ');
        buttonGroup1 = new javax.swing.ButtonGroup();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        chkCliente = new javax.swing.JCheckBox();
        jLabel30 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        lbCantclientes = new javax.swing.JLabel();
        jButtonBuscar = new javax.swing.JButton();
        jLabel28 = new javax.swing.JLabel();
        btnImprimir1 = new javax.swing.JButton();
        jComboBoxMoneda = new javax.swing.JComboBox<>();
        chkFechaCarga = new javax.swing.JCheckBox();
        txtDesdeFecha = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel33 = new javax.swing.JLabel();
        rbActivo = new javax.swing.JRadioButton();
        rbCancelado = new javax.swing.JRadioButton();
        jLabel40 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        chkChasis = new javax.swing.JCheckBox();
        txtChasis = new javax.swing.JTextField();
        cmbDeposito = new javax.swing.JComboBox<>();
        jLabel34 = new javax.swing.JLabel();
        jButton2 = new javax.swing.JButton();
        chkZona = new javax.swing.JCheckBox();
        cmbZona = new javax.swing.JComboBox<>();

        txtDias1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDias1FocusGained(evt);
            }
        });
        txtDias1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDias1KeyPressed(evt);
            }
        });

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel32.setText("DIAS");

        chkUltimoPago.setBackground(new java.awt.Color(204, 204, 204));
        chkUltimoPago.setText("FILTRO ULTIMO PAGO");
        chkUltimoPago.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkUltimoPagoActionPerformed(evt);
            }
        });

        // Closing the window disposes only this dialog. main adds its own listener so that the
        // standalone launch exits the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(204, 204, 204));
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // This four-column model is only a placeholder: tabPopular replaces it in the constructor,
        // so the canEdit flags and the column settings below apply only to these placeholder
        // columns.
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

            @Override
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
        });
        jScrollPane1.setViewportView(tabla);
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        // The table, like every other widget, is placed on fixed pixel positions inside the 1240
        // by 660 panel.
        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 149, 1220, 410));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(1060, 620, 130, -1));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // "0" is the value that both the Enter handler and busCuota treat as "no client chosen".
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(102, 67, 110, -1));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnVercli.setText("F3 VER");
        btnVercli.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });
        jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(222, 68, 70, 20));

        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(302, 68, 250, -1));

        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setText("CLIENTE");
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        jPanel1.add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 64, 80, -1));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel30.setText("NOMBRE DEL CLIENTE");
        jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(302, 46, 160, -1));

        jLabel4.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel4.setText("CANTIDAD DE CUENTAS:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 570, 210, -1));

        lbCantclientes.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbCantclientes.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbCantclientes.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes.setOpaque(true);
        jPanel1.add(lbCantclientes, new org.netbeans.lib.awtextra.AbsoluteConstraints(1100, 570, 130, 20));

        jButtonBuscar.setText("BUSCAR");
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 100, 160, 40));

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("C R E D I T O S       P R E   -    A P R O B A D O S");
        jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 1, 1190, 40));

        btnImprimir1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnImprimir1.setText("IMP. LISTA");
        btnImprimir1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimir1ActionPerformed(evt);
            }
        });
        jPanel1.add(btnImprimir1, new org.netbeans.lib.awtextra.AbsoluteConstraints(920, 620, 130, -1));

        jComboBoxMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "GUARANI", "DOLAR" }));
        jPanel1.add(jComboBoxMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(832, 68, 160, -1));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA CARGA");
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        jPanel1.add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 44, 243, 18));

        // Both load-date pickers start at today. If the date filter is ticked without changing
        // them, the list shows only quotes loaded today.
        txtDesdeFecha.setDate(new java.util.Date());
        jPanel1.add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 68, 122, -1));

        txtDesdeBloqueado.setVisible(false);
        ((JTextField) txtDesdeBloqueado.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            // Pressing Enter in the "from" last-payment date moves focus to the "to" field and
            // reruns the search. botonGen then still gets the event, so F3 and F11 also work in
            // this field.
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == '\n') {
                    txtHastaBloqueado.getDateEditor().getUiComponent().requestFocus();
                    busCuota();
                }
                botonGen(e);
            }
        });

        txtHastaFecha.setDate(new java.util.Date());
        jPanel1.add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 68, 124, -1));

        txtHastaBloqueado.setVisible(false);
        ((JTextField) txtHastaBloqueado.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == '\n') {
                    busCuota();
                }
                botonGen(e);
            }
        });

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel33.setText("MONEDA");
        jPanel1.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 46, 150, -1));

        rbActivo.setBackground(new java.awt.Color(204, 204, 204));
        // Both radios share bgCuotas, so only one is ever selected. rbActivo is the default, which
        // makes the first query list in-process quotes and makes an annulment take the soft-delete
        // branch.
        bgCuotas.add(rbActivo);
        rbActivo.setSelected(true);
        rbActivo.setText("EN PROCESO");
        rbActivo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbActivoActionPerformed(evt);
            }
        });
        jPanel1.add(rbActivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 124, 100, 20));

        rbCancelado.setBackground(new java.awt.Color(204, 204, 204));
        bgCuotas.add(rbCancelado);
        rbCancelado.setText("APROBADOS");
        rbCancelado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbCanceladoActionPerformed(evt);
            }
        });
        jPanel1.add(rbCancelado, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 124, 160, 20));

        jLabel40.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel40.setText("CEDULA");
        jPanel1.add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(102, 46, 100, -1));

        // Opens the quote form for a new entry, without loading any row.
        jButton1.setText("PRE APROBACION");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 620, 140, -1));

        // Starts the annulment flow for the selected row.
        jButton3.setText("ANULAR");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 620, 140, -1));

        chkChasis.setBackground(new java.awt.Color(204, 204, 204));
        chkChasis.setText("CHASIS");
        chkChasis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkChasisActionPerformed(evt);
            }
        });
        jPanel1.add(chkChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 94, 80, -1));
        jPanel1.add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 94, 450, -1));

        jPanel1.add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 68, 160, -1));

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel34.setText("SUCURSAL");
        jPanel1.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(1000, 46, 160, -1));

        // Opens the installment simulation dialog, which does not depend on the selected row.
        jButton2.setText("Simulacion de Cuotas");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 620, 190, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1240, 660));

        chkZona.setBackground(new java.awt.Color(204, 204, 204));
        chkZona.setText("Zona");
        chkZona.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkZonaActionPerformed(evt);
            }
        });
        // The zone box and combo are added to the content pane itself, to the right of the panel,
        // not to jPanel1.
        getContentPane().add(chkZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(1250, 50, 60, 20));

        cmbZona.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbZonaActionPerformed(evt);
            }
        });
        getContentPane().add(cmbZona, new org.netbeans.lib.awtextra.AbsoluteConstraints(1250, 70, 230, -1));

        setSize(new java.awt.Dimension(1261, 709));
        setLocationRelativeTo(null);
    }//GEN-END:initComponents
    
    /**
     * Runs the first search as soon as the dialog appears, using the default filters: in-process
     * quotes, all branches, all currencies and no date limit.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        rbActivo.isSelected();
        busCuota();
    }//GEN-LAST:event_formWindowOpened
    
    /**
     * Switching to the approved list also ticks the load-date filter, so approved quotes are
     * limited to the chosen date range, which is today unless the dates were changed. Switching
     * back to in-process does not untick it.
     */
    private void rbCanceladoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbCanceladoActionPerformed
        chkFechaCarga.setSelected(true);
        busCuota();
    }//GEN-LAST:event_rbCanceladoActionPerformed
    
    private void rbActivoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbActivoActionPerformed
        busCuota();
    }//GEN-LAST:event_rbActivoActionPerformed
    
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        this.dispose();
    }//GEN-LAST:event_btnSalirActionPerformed
    
    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
        txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained
    
    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped
    
    /**
     * On Enter, an empty code or "0" resets the field to the no-client state without querying. Any
     * other text is looked up as a cedula through DAOCliente.buscarClienteReducido, and a positive
     * codigo counts as found: the name is shown as "APELLIDO, NOMBRE" and the list is refreshed.
     * busCuota applies the cedula only while chkCliente is ticked and the text parses as a
     * positive integer.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
        if (evt.getKeyCode()==evt.VK_ENTER){
            if (txtCodCliente.getText().equals("") || ut.trim(txtCodCliente.getText()).equals("0")){
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }else{
                clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());
                clientes=DAOCliente.buscarClienteReducido(clientes);
                if (clientes.getCodigo()>0){
                    txtCliNombre.setText(clientes.getApellido().trim().toUpperCase()+", "+clientes.getNombre().trim().toUpperCase());
                    busCuota();
                }else{
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            }
        }
        // F3 in the code field triggers the same search dialog as the "F3 VER" button.
        if (evt.getKeyCode()== evt.VK_F3) {
            btnVercli.doClick();
        }
    }//GEN-LAST:event_txtCodClienteKeyPressed
    
    /**
     * Opens the client search dialog modally with origin 1. The chosen client comes back through
     * buscaCliente, which only fills the code field; the name and the refresh need an Enter in
     * that field.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        buscacli=new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed
    
    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
    }//GEN-LAST:event_btnVercliKeyPressed
    
    /**
     * Both branches put "0" back in the code field, so a cedula typed earlier never stays behind
     * as a filter. Unticking the box also clears the shown name and disables the search button.
     */
    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkClienteActionPerformed
        if (chkCliente.isSelected()){
            this.txtCodCliente.setEnabled(true);
            this.txtCodCliente.setText("0");
            this.btnVercli.setEnabled(true);
            this.txtCodCliente.requestFocus();
        }else{
            this.txtCodCliente.setEnabled(false);
            this.txtCodCliente.setText("0");
            this.txtCliNombre.setText("");
            this.btnVercli.setEnabled(false);
        }
    }//GEN-LAST:event_chkClienteActionPerformed
    
    /**
     * Maps a currency word to a code from 0 to 4, for example "REALES" gives 2. Any unmatched
     * word, as well as "GUARANIES", returns 0. This numbering differs from the 1-based prv_moneda
     * codes that busCuota uses. A null argument throws NullPointerException at the first equals
     * call.
     */
    public static int monedaString(String volver){ // GUARANIES, PESOS, REALES, DOLARES, EUROS
        int moneda=0;
        
        if (volver.equals("GUARANIES")){
            moneda=0;
        }
        if (volver.equals("DOLARES")){
            moneda=1;
        }
        if (volver.equals("REALES")){
            moneda=2;
        }
        if (volver.equals("PESOS")){
            moneda=3;
        }
        if (volver.equals("EUROS")){
            moneda=4;
        }
        return moneda;
    }
    
    /**
     * A double-click opens the selected quote for editing, but only while the in-process list is
     * shown or when the user number is 1989. Column 0 (NRO) and column 6 (FORMA DE PAGO) are read
     * by position, following the header order set in tabPopular. A payment type that the query's
     * CASE left null makes trim throw, and that exception is only printed.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount() == 2 && tabla.getRowCount()>0){
            try {                
                if (rbActivo.isSelected() || usuarios==1989) {
                    String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                    String formadepago = (String) tabla.getValueAt(tabla.getSelectedRow(), 6);
                    GenerarPedidoNew co = new GenerarPedidoNew(null, true);
                    co.Login(usuarios, true, null);
                    // Credit quotes get the taller 1105x700 window with the installment panel
                    // visible and the cash panel hidden. CONTADO quotes keep the 510-pixel height.
                    if (!formadepago.trim().equals("CONTADO")) {
                        System.out.println("formadepago-> " + formadepago);
                        GenerarPedidoNew.jComboFormadePago.setEnabled(true);
                        GenerarPedidoNew.jPanelDividirCuota.setVisible(true);
                        GenerarPedidoNew.jPanelContado.setVisible(false);
                        GenerarPedidoNew.jPanelDividirCuota.setVisible(true);
                        co.setSize(1105, 700);
                        co.setLocationRelativeTo(null);
                    } else {
                        co.setSize(1105, 510);
                    }
                    // The static mode and the quote detail have to be set before show, because
                    // show on this modal dialog blocks until the form is closed.
                    GenerarPedidoNew.estado = 1;
                    GenerarPedidoNew.mostrarDetalle(cod);
                    co.show();
                                     
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        
    }//GEN-LAST:event_tablaMouseClicked
    
    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseEntered
    }//GEN-LAST:event_tablaMouseEntered
    
    private void chkZonaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkZonaActionPerformed
        busCuota();
}//GEN-LAST:event_chkZonaActionPerformed
    
    private void cmbZonaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbZonaActionPerformed
}//GEN-LAST:event_cmbZonaActionPerformed
    
    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyReleased
    }//GEN-LAST:event_txtCodClienteKeyReleased

    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonBuscarActionPerformed
        busCuota();
}//GEN-LAST:event_jButtonBuscarActionPerformed

    /**
     * Sends exactly the rows currently listed, because liss holds the same row arrays that the
     * last busCuota added to the table. The second argument is an 8-element array whose entries
     * are all null. If the last search failed before reading results, liss still holds the rows of
     * the search before it.
     */
    private void btnImprimir1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimir1ActionPerformed
        int mon = jComboBoxMoneda.getSelectedIndex();
        String mone = "";
        if (mon == 0) {
            mone = "TODOS";
        } else if (mon == 1) {
            mone = "GUARANI";
        } else {
            mone = "DOLAR";
        }
        String[] dato = new String[8]; // cargar los dato por las dudas
        reportCobrador r = new reportCobrador();
        r.runReportListadoEnProceso(liss, dato);
    }//GEN-LAST:event_btnImprimir1ActionPerformed

private void txtDias1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDias1FocusGained
}//GEN-LAST:event_txtDias1FocusGained

    private void txtDias1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDias1KeyPressed
    }//GEN-LAST:event_txtDias1KeyPressed

    /**
     * Only shows or hides the last-payment date fields. No query is run.
     */
    private void chkUltimoPagoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkUltimoPagoActionPerformed
        if (chkUltimoPago.isSelected()) {
            txtDesdeBloqueado.setVisible(true);
            txtHastaBloqueado.setVisible(true);
        } else {
            txtDesdeBloqueado.setVisible(false);
            txtHastaBloqueado.setVisible(false);
        }
    }//GEN-LAST:event_chkUltimoPagoActionPerformed

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkFechaCargaActionPerformed
    }//GEN-LAST:event_chkFechaCargaActionPerformed

    /**
     * Mode 0 with the short 510-pixel window opens a blank quote, unlike the double-click path,
     * which sets mode 1 and loads a row.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        GenerarPedidoNew co = new GenerarPedidoNew(null, true);
        co.Login(usuarios, true, null);
        co.setSize(1105, 510);        
        GenerarPedidoNew.estado = 0;        
        co.show();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Annulment needs a selected row, a confirmation and a reason longer than 5 characters after
     * trimming. A missing reason, or one that cannot be read, counts as empty and cancels the
     * operation.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        if (tabla.getRowCount()>0 && tabla.getSelectedRow() >= 0) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea anular?");
            d.show();
            if(d.getReturnStatus() == DialogoAviso.RET_OK) {
                // The quote number comes from column 0 of the selected row and is parsed as an
                // int. It is then passed to both the reason form and anularOperacion.
                Integer codigo = Integer.parseInt((String) tabla.getValueAt(tabla.getSelectedRow(), 0));
                FormMotAnulacion f = new FormMotAnulacion(null, true);
                f.setLocationRelativeTo(this);
                f.setRollback(true);
                f.pasDatos(1, codigo, usuarios);
                f.show();
                String motivoExo = "";
        
                
                try {
                    motivoExo = ut.trim(f.getAnulacion().getMotivo());
                } catch (Exception ex) {
                    
                }
                if (motivoExo.trim().length()>5) {
                    try {
                        // The whole annulment runs as one transaction. Autocommit is turned off,
                        // every statement in anularOperacion uses this same connection, and a
                        // single commit follows. Any exception rolls back all of it, including the
                        // annulment record. The finally block always closes the connection and
                        // reloads the list, so the table reflects the committed or the rolled-back
                        // state.
                        CadConexion.conectar();
                        CadConexion.autocommit(false);
                        anularOperacion(CadConexion.getConn(), codigo, f.getAnulacion());
                        CadConexion.commit();
                        JOptionPane.showMessageDialog(this, "OPERACIÓN REALIZADA!");

                    } catch (Exception ex) {
                        CadConexion.rollback();
                        ex.printStackTrace();
                        JOptionPane.showMessageDialog(this, "ERROR! " + ex);
                    } finally {
                        CadConexion.close();
                        busCuota();
                    }                                        
                } else {
                    JOptionPane.showMessageDialog(null, "Ingrese motivo para anular!");
                }
            }
        }
    }//GEN-LAST:event_jButton3ActionPerformed

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
}//GEN-LAST:event_tablaKeyPressed

    private void chkChasisActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkChasisActionPerformed
    }//GEN-LAST:event_chkChasisActionPerformed

    /**
     * Opens the simulation dialog modally. This call blocks until that dialog is closed.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        GenerarPedidoPrueba1 dialog = new GenerarPedidoPrueba1(null, true);
        dialog.show();
    }//GEN-LAST:event_jButton2ActionPerformed
    
    
    /**
     * Launches the dialog on its own. Login is never called on this path, so usuarios stays 0 for
     * double-click checks and for annulment stamps, and closing the window ends the JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormListadoCreditoenProceso dialog = new FormListadoCreditoenProceso(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup bgCuotas;
    private javax.swing.JButton btnImprimir1;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JCheckBox chkChasis;
    private javax.swing.JCheckBox chkCliente;
    private javax.swing.JCheckBox chkFechaCarga;
    private javax.swing.JCheckBox chkUltimoPago;
    private javax.swing.JCheckBox chkZona;
    private javax.swing.JComboBox cmbDeposito;
    private javax.swing.JComboBox cmbZona;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    /**
     * This field is static and public, so each new dialog overwrites it with its own button, and
     * other classes can reach the most recently built one.
     */
    public static javax.swing.JButton jButtonBuscar;
    private javax.swing.JComboBox jComboBoxMoneda;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel40;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbCantclientes;
    private javax.swing.JRadioButton rbActivo;
    private javax.swing.JRadioButton rbCancelado;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtChasis;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private JDateChooser txtDesdeBloqueado;
    private JDateChooser txtDesdeFecha;
    private javax.swing.JTextField txtDias1;
    private JDateChooser txtHastaBloqueado;
    private JDateChooser txtHastaFecha;
    // End of variables declaration//GEN-END:variables
    
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    private List<VentacredVO> cliente = new ArrayList<VentacredVO>();
    /**
     * Installed by tabPopular as the renderer for every Object-typed column.
     */
    private RenderDepositos mor = new RenderDepositos();
    
    
    
    
    /**
     * Holds the same String[] arrays as the table rows, in the same column order. busCuota
     * replaces the list on each successful query, and btnImprimir1 prints from it.
     */
    private List<String[]> liss;  // Para el informe
    private List<String[]> lisCobrador;
    private List<String[]> liscobrar;
    private List<String[]> lisExtracto;
    
    private double total;
    private double totaldolar;
    private DlgBuscadorCiente buscacli;
    private ClienteVO clientes;
    
    /**
     * Field initializers run before the constructor body, so this lookup goes to the database each
     * time a dialog is created.
     */
    InteresVO in = DAOInteres.buscaInt();
    private int cantclient = 0;
    /**
     * Stays 0 until Login is called. It is compared to 1989 on double-click and written as the
     * deleting user in the annulment updates.
     */
    private int usuarios =0;
    private UsuarioVO usu;
    private String zona = "";
    
    
    /**
     * Sets the table's 16 column headers. The datos array built in busCuota must follow this same
     * order, and other handlers read columns by index: 0 is NRO, 4 is CHASIS and 6 is FORMA DE
     * PAGO. The last, unnamed column shows "VENTA TERCERO" or stays blank.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] dat = {"NRO","FECHA", "CEDULA", "CLIENTE", "CHASIS", "VENTA TOTAL", "FORMA DE PAGO", "VENDEDOR", "MONEDA", "ENTREGA MINIMA", "ENTREGA TOTAL", "SALDO", "CANTIDAD CUOTA", "SUCURSAL", "USUARIO",""};
        modelo.setDataVector((Object[][]) null, dat);
        tabla.setDefaultRenderer(Object.class, mor);
        tabla.setRowHeight(20);
        
    }
    /**
     * Callback from InterfaceClientes. It only fills and focuses the code field, leaving the
     * lookup and the refresh to the Enter key.
     */
    @Override
    public void buscaCliente(String codigo){
        txtCodCliente.setText(ut.trim(codigo));
        txtCodCliente.requestFocus();
    }
    /**
     * Rebuilds the table, the count label and liss from the current filter widgets, with one query
     * per call.
     */
    private void busCuota() {
        // limpiando los datos de la tabla cuando trabajamos con el Model
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // The inner joins drop any quote whose cedula or depot has no matching row. Employee
            // and user are left joins, and in PostgreSQL || with a null gives null, so vendedor is
            // null when no employee matches. prv_borrado = 0 leaves out quotes that were annulled
            // while in process.
            String sql = " SELECT dep_nro || ' - ' ||dep_descripcion as deposito, trim(us_login)us_login, prv_id as nro, prv_fecha as fecha, prv_cedula AS cedula, trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, prv_vehiculo as chasis, prv_total as ventatotal,  case when prv_formadepago=1 then 'CONTADO' when prv_formadepago=2 then 'CREDITO' when prv_formadepago=3 then 'CREDITO CON ENTREGA' end as formadepago,  prv_vendedor || ' - ' || trim(emp_nombre) || ' ' || trim(emp_apelli) as vendedor , case when prv_moneda = 1 then 'GUARANIES' when prv_moneda = 2 then 'DOLARES' when prv_moneda = 2 then 'REALES' end AS moneda, prv_entregaminima as entregaminima, prv_entregatotal as entregatotal, prv_saldo as saldo, prv_cantidadcuota as cantidadcuota , case when prv_tecero = 1 then 'VENTA TERCERO' else '' end as terceros  FROM presupuesto_venta inner join clientes on cli_cedula= prv_cedula\n" +
            "left join empleado on emp_nro = prv_vendedor\n" +
            "left join usuario on prv_usuario= us_nro\n" +
            "inner join deposito on prv_deposito  =dep_nro  where prv_borrado  = 0";
            // Collects the values bound to each ? in the same order the placeholders are appended.
            // Branch, state, currency and dates are written into the SQL text directly and are
            // never added to this list.
            List<String> parametros = new ArrayList<String>();
            if (chkCliente.isSelected()) {
                // A cedula that is not a whole number throws NumberFormatException here. The outer
                // catch prints it, the table stays empty and the count label keeps its previous
                // value.
                if (txtCodCliente.getText().length() > 0 && Integer.parseInt(txtCodCliente.getText()) > 0) {
                    sql = sql.concat(" and cli_cedula = ?");
                    parametros.add(txtCodCliente.getText());
                }
            }
            if (chkChasis.isSelected()) {
                if (txtChasis.getText().length() > 0) {
                    // el texto se pasa como parametro de la consulta
                    sql = sql.concat(" and prv_vehiculo ilike ?");
                    // The text is wrapped in wildcards, so typing "abc" matches any chassis that
                    // contains ABC. ilike also ignores case.
                    parametros.add("%" + txtChasis.getText().trim().toUpperCase() + "%");
                }
            }
            if (cmbDeposito.getSelectedIndex() > 0) {
                String[] deposito = cmbDeposito.getSelectedItem().toString().split(" - ");
                sql = sql + " AND prv_deposito = " + deposito[0];
            }
            // Only one radio can be selected, so exactly one state condition is added: 0 for in
            // process, 1 for approved.
            if (rbActivo.isSelected()) {
                sql = sql + " AND prv_estado = 0 ";
            }
            if (rbCancelado.isSelected()) {
                sql = sql + " AND prv_estado = 1 ";
            }
            if (jComboBoxMoneda.getSelectedIndex() > 0) {
                int moneda = jComboBoxMoneda.getSelectedIndex();
                sql = sql + " and prv_moneda = " + moneda;
            }
            if (chkFechaCarga.isSelected()) {
                // The date condition applies only when both pickers hold a date. prv_fecha is
                // stored as text and parsed with dd/MM/yyyy, and BETWEEN includes both end dates.
                if (txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
                    sql = sql.concat(" and (to_date(prv_fecha,'dd/MM/yyyy')  between to_date('"
                            + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate())
                            + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate())
                            + "','dd/mm/yyyy'))");
                }
            }
            sql = sql + " ORDER BY prv_id ";
            System.out.println(sql);
            con = Conexion.conectar();
            ps = con.prepareStatement(sql);
            // JDBC placeholders start at 1, hence p + 1.
            for (int p = 0; p < parametros.size(); p++) {
                ps.setString(p + 1, parametros.get(p));
            }
            rs = ps.executeQuery();
            int cant = 0;
            // A new list is created only once the query has succeeded, so a failed search leaves
            // the previous report rows in place.
            liss = new ArrayList<String[]>(); // limpia la lista;
            while (rs.next()) {
                cant++;
                // The value order follows the headers from tabPopular. Money columns are formatted
                // by ut.cambDecimal, so both the table and the report hold text.
                String[] datos = {rs.getString("nro"), rs.getString("fecha"), rs.getString("cedula"), rs.getString("cliente"), 
                rs.getString("chasis"), ut.cambDecimal(rs.getDouble("ventatotal")), rs.getString("formadepago"),
                rs.getString("vendedor"), rs.getString("moneda"), 
                ut.cambDecimal(rs.getDouble("entregaminima")), ut.cambDecimal(rs.getDouble("entregatotal")),
                ut.cambDecimal(rs.getDouble("saldo")), rs.getString("cantidadcuota"),rs.getString("deposito"),rs.getString("us_login"),
                    rs.getString("terceros")};
                modelo.addRow(datos);
                liss.add(datos); // agregando las fila de la talba a la lista
            }
            // cant counts the rows read, which is the same as the number of rows added.
            lbCantclientes.setText(cant + "");
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Closes the result set, then the statement, then the connection, skipping any that
            // were never opened. Errors while closing are only printed.
            try {
                if (rs != null) {
                    rs.close();
                }
                if (ps != null) {
                    ps.close();
                }
                if (con != null) {
                    con.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Returns "REGISTRADO" when at least one non-deleted presupuestochapa row has this chassis,
     * and "NO REGISTRADO" when none does. It returns the empty string if any step throws.
     */
    private String saberSiTiene(String dato){
        String volver = "";
        try {
            Connection con = Conexion.conectar();
            String sql = "SELECT prc_id FROM presupuestochapa WHERE prc_chasis = ? AND prc_borrado = 0";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, dato);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                volver = "REGISTRADO";
            } else {
                volver = "NO REGISTRADO";
            }
            rs.close();
            ps.close();
            con.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return volver;
    }
    
    /**
     * Stores the user number and UsuarioVO for later checks and stamps. The login flag is ignored.
     */
    @Override
    public void Login(int usuario,boolean login,UsuarioVO usua){
        usu=usua;
        usuarios=usuario;
    }

    /**
     * Shared shortcut handler for the hidden date fields: F3 clicks the client search button and
     * F11 clicks exit.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode()==e.VK_F3){
            btnVercli.doClick();
        }
        if (e.getKeyCode()==e.VK_F11){
            btnSalir.doClick();
        }
    }
    private void addItemZona(int cod){
		cmbZona.removeAllItems();
		ZonaVO ciudad = new ZonaVO();
		if (cod > 0) {
			ciudad.setCodigo(cod);
		}
		if (ciudad.getCodigo() > 0) {
			List<ZonaVO> lista = DAOZona.listar();
			int index = 0;
			for (int i = 0; i < lista.size(); i++) {
				ZonaVO v = lista.get(i);
				cmbZona.addItem(v.getCodigo()+" - "+ut.trim(v.getZon_descri()));
				if (ciudad.getCodigo() == v.getCodigo()) {
					index = i;
				}
			}
			cmbZona.setSelectedIndex(index);
		} else {
			List<ZonaVO> lista = DAOZona.listar();
			for (int c = 0; c < lista.size(); c++) {
				ZonaVO v = lista.get(c);
				cmbZona.addItem(v.getCodigo()+" - "+ut.trim(v.getZon_descri()));
			}
		}
    }
    /**
     * For each client, counts unpaid installments (vcta_pagado = 0) whose due date is before
     * today, and writes that count into cli_cantcuotasatrasadas, matching cedulas after trim and
     * upper. Clients with nothing overdue do not appear in the grouped result, so their stored
     * count is left unchanged.
     */
    private void actualizaAtrazosClientes() {
        String sql = "update clientes set cli_cantcuotasatrasadas = ?  where trim(upper(cli_cedula)) = trim(upper(?))";
        // This date string is parsed with the dd/MM/yyyy pattern in the query, so it must come in
        // that form.
        String fecha = ut.fechaActual();
        try {
            Connection con = Conexion.conectar();
            String sql1 = "select count(vcta_nro) as num , vcta_cliente from vencuota where to_timestamp(vcta_fechavenci, 'dd/MM/yyyy')   < to_timestamp(?, 'dd/MM/yyyy') and vcta_pagado = 0 group by vcta_cliente ";
            PreparedStatement ps = con.prepareStatement(sql1);
            ps.setString(1, fecha);
            ResultSet rs = ps.executeQuery();
            PreparedStatement psUpd = con.prepareStatement(sql);
            int i = 0;
            while (rs.next()) {
                psUpd.setInt(1, rs.getInt("num"));
                psUpd.setString(2, rs.getString("vcta_cliente"));
                // The updates are queued and sent in one batch after the loop. The batch runs only
                // when at least one client was found.
                psUpd.addBatch();
                i++;
                System.out.println(i+" "+rs.getInt("num")+"  " +rs.getString("vcta_cliente"));
            }
            ps.close();
            rs.close();
            System.out.println(sql);
            if (i > 0) {
                psUpd.executeBatch();
            }
            psUpd.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error ");
            ex.printStackTrace();
        }
        
        
    }
    /**
     * Runs the overdue update on a worker thread while a modal loading dialog is shown. show
     * blocks the calling thread until the worker disposes the dialog at the end of its run.
     */
    private void ejecActDatos() {
        final FormCargando p = new FormCargando(this, true);
        Thread n = new Thread() {
            @Override
            public void run() {
                actualizaAtrazosClientes();
                p.dispose();
            }
        };
        n.start();
        p.show();
    }

    /**
     * Turns a currency code into a suffix: 1 gives the guaraní text, 2 dollars and 3 real. Any
     * other value, including 0 or 4, gives the euro text.
     */
    private String saberMoneda(int aInt) {
        String volver = "";
        if (aInt == 1) {
            volver = " (CUENTA EN GURANIES)";
        } else if (aInt == 2) {
            volver = " (CUENTA EN DOLARES)";
        } else if (aInt == 3) {
            volver = " (CUENTA EN REAL)";
        } else {
            volver = " (CUENTA EN EURO)";
        }
        return volver;
    }

    /**
     * Performs the annulment inside the caller's transaction. It always records the AnulacionVO
     * first through DAOAnulacion.alta, on the same connection, so the record commits or rolls back
     * together with the updates. The branch follows the list currently shown, not the row's stored
     * state. Since every radio change reruns the search, the two agree for rows from the last
     * search.
     */
    private void anularOperacion(Connection con, Integer codigoOperacion, AnulacionVO anulacion) throws Exception {
        String sql = "";
        PreparedStatement ps = null;
        ResultSet rs = null;
        DAOAnulacion.alta(con, anulacion);
        if (rbActivo.isSelected()) {
           //MODIFICAR 
            DateFormat formatoFecha = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            // An in-process quote is only soft-deleted, with the user number, this machine's name
            // and a "dd/MM/yyyy HH:mm:ss" timestamp.
            sql = "UPDATE presupuesto_venta SET prv_borrado=1, prv_usuarioeliminado=" + usuarios + ", prv_maquinaeliminado=?, prv_fechaeliminado='" + formatoFecha.format(new Date()) + "' WHERE prv_id=?";
            ps = con.prepareStatement(sql);
            ps.setString(1, ut.nombrePC());
            ps.setInt(2, codigoOperacion);
            ps.executeUpdate();
            ps.close();
        } else {
            //ANULAR
            DateFormat formatoFecha = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
            // An approved quote goes back to state 0 instead of being deleted, and gets the same
            // user, machine and time stamps.
            sql = "UPDATE presupuesto_venta SET prv_estado = 0, prv_usuarioeliminado=" + usuarios + ", prv_maquinaeliminado=?, prv_fechaeliminado='" + formatoFecha.format(new Date()) + "' WHERE prv_id=?";
            ps = con.prepareStatement(sql);
            ps.setString(1, ut.nombrePC());
            ps.setInt(2, codigoOperacion);
            ps.executeUpdate();
            ps.close();
            // The payment type and, further down, the chassis are read from the currently selected
            // row, so that selection has to still be the row being annulled.
            String TIPO = (String) tabla.getValueAt(tabla.getSelectedRow(), 6);
            int volver = 0;
            sql = "SELECT ven_nro FROM ventacab WHERE ven_nropresupuesto=" + codigoOperacion;
            ps = con.prepareStatement(sql);
            rs = ps.executeQuery();
            // Only the first sale linked to the quote is used. If there is none, volver stays 0.
            if (rs.next()) {
                volver = rs.getInt("ven_nro");
            }
            rs.close();
            ps.close();
            System.out.println("-->  UPDATE ventacre SET venc_borrado=1 WHERE venc_numventa=" + volver + "     ----    " +TIPO.trim());
            // Credit rows and receipt lines exist only for non-CONTADO sales, so cash sales skip
            // these two updates.
            if (!TIPO.trim().equals("CONTADO")) {
                sql = "UPDATE ventacre SET venc_borrado=1 WHERE venc_numventa=" + volver;
                ps = con.prepareStatement(sql);
                ps.executeUpdate();
                ps.close();
                //BORRAR DE DET RECIBO
                anularDetRecibo(con, volver);
            }
            
            sql = "UPDATE ventacab SET  ven_borrado=1 WHERE ven_nropresupuesto=" + codigoOperacion;
            ps = con.prepareStatement(sql);
            ps.executeUpdate();
            ps.close();
            String chasis = tabla.getValueAt(tabla.getSelectedRow(), 4).toString().trim();
            // Sets the stock quantity of the sold vehicle back to 1, using its chassis as the
            // product code.
            sql = "UPDATE depstock SET sto_cantidad=1 WHERE sto_codprod=?";
            ps = con.prepareStatement(sql);
            ps.setString(1, chasis);
            ps.executeUpdate();
            ps.close();
            sql = "SELECT pven_nro as cod FROM pagoventa where pven_entregaventa=1 and pven_numventa = ?";
            ps = con.prepareStatement(sql);
            ps.setInt(1, volver);
            rs = ps.executeQuery();
            // This local list hides the liss field, so the report rows are not changed by the
            // annulment.
            List<String[]> liss = new ArrayList<String[]>();
            while (rs.next()) {
                String[] codpago = {rs.getInt("cod") + ""};
                liss.add(codpago);
            }
            rs.close();
            ps.close();
            // For each down-payment record of the sale, the cash movements with origin VENTA or
            // CUOTA that point to it are flagged first, then the payment itself.
            for (int i = 0; i < liss.size(); i++) {
                String[] lista = liss.get(i);
                sql = "UPDATE ingresoegreso SET ie_fechaelimina='" + ut.fechaActual() + " " + ut.getHora() +
                        "', ie_maquinaelimina=?, ie_usuarioelimina=" + usuarios + ", ie_borrado=1 WHERE (ie_origen = 'VENTA' or ie_origen = 'CUOTA') AND ie_codoperacion=?";
                ps = con.prepareStatement(sql);
                ps.setString(1, ut.nombrePC());
                ps.setInt(2, Integer.parseInt(lista[0]));
                ps.executeUpdate();
                ps.close();
                sql = "UPDATE pagoventa SET  pven_borrado=1 WHERE pven_nro=?";
                ps = con.prepareStatement(sql);
                ps.setInt(1, Integer.parseInt(lista[0]));
                ps.executeUpdate();
                ps.close();
            }
            // Reads the non-deleted trade-ins recorded for the quote, so that the vehicles and
            // cheques received can be flagged as well.
            sql = "SELECT pen_id, pen_venta, pen_tipooperacion, pen_detalle, pen_montocargado, pen_moneda, pen_monto, "
                        + "pen_usuario, pen_maquina, pen_fechadecreacion, pen_borrado "
                        + "FROM presupuesto_entrega "
                        + "WHERE  pen_borrado = 0 AND pen_venta = ?";
            ps = con.prepareStatement(sql);
            ps.setInt(1, codigoOperacion);
            rs = ps.executeQuery();
            List<String> vehiculos = new ArrayList<String>();
            List<String> cheques = new ArrayList<String>();
            while (rs.next()) {
                String tipooperacion = rs.getString("pen_tipooperacion");
                if (tipooperacion.equals("VEHICULO")) {
                    // The detail is expected as "label : code", and the part after " : " is kept.
                    // A detail without that separator throws ArrayIndexOutOfBoundsException, and a
                    // null type throws at equals; either one aborts the method and rolls back the
                    // whole annulment.
                    String[] detalle = rs.getString("pen_detalle").split(" : ");
                    vehiculos.add(detalle[1]);
                }
                if (tipooperacion.equals("CHEQUE")) {                    
                    String[] detalle = rs.getString("pen_detalle").split(" : ");
                    cheques.add(detalle[1]);
                }                
            }            
            rs.close();
            ps.close();
            // Each traded-in vehicle is flagged both as a product and in depot stock, keyed by the
            // code taken from the detail.
            for (String codigoVehiculo : vehiculos) {
                System.out.println("sqlactualizar->VEHICULO " + codigoVehiculo);
                ps = con.prepareStatement("UPDATE productos SET pro_borrado=1 WHERE pro_codori = ?");
                ps.setString(1, codigoVehiculo);
                ps.executeUpdate();
                ps.close();
                ps = con.prepareStatement("UPDATE depstock SET sto_borrado=1 WHERE sto_codprod = ?");
                ps.setString(1, codigoVehiculo);
                ps.executeUpdate();
                ps.close();
            }
            // Each received cheque is flagged by its number.
            for (String numeroCheque : cheques) {
                System.out.println("sqlactualizar->CHEQUE " + numeroCheque);
                ps = con.prepareStatement("UPDATE chequereci SET che_borrado=1 WHERE che_numcheque = ?");
                ps.setString(1, numeroCheque);
                ps.executeUpdate();
                ps.close();
            }
        }
    }

    /**
     * The argument is a sale number: anularOperacion passes the ven_nro it found. The method takes
     * the first ventacre credit number for that sale and flags every det_recibo line that
     * references that credit.
     */
    private void anularDetRecibo(Connection con, Integer codigoOperacion) throws Exception {
        String sql = "";
        PreparedStatement ps = null;
        ResultSet rs = null;
        int volver = 0;
        sql = "SELECT venc_nro FROM ventacre WHERE venc_numventa=" + codigoOperacion;
        ps = con.prepareStatement(sql);
        rs = ps.executeQuery();
        if (rs.next()) {
            volver = rs.getInt("venc_nro");
        }
        rs.close();
        ps.close();
        sql = "UPDATE det_recibo SET dr_borrado=1 WHERE dr_numcredito=" + volver;
        ps = con.prepareStatement(sql);
        ps.executeUpdate();
        ps.close();
    }
    
}
