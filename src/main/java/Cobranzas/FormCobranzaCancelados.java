/*
 * Lists credit accounts marked cancelled (venc_cancelado=1, venc_borrado=0) for one seller in a
 * dialog, with optional filters by client, currency and a range of last-payment dates. busCuota
 * builds the SQL from the filter widgets, runs it on the shared DB connection and refills the
 * static TableModel modelo, which tabPopular binds to tabla; it also writes the row count to
 * txtContador. Keys and clicks on a row open other dialogs: F1 opens the call agenda and then
 * rereads that row's last-agenda date, F3 lists payments, and a double click opens the collection
 * form. Login must run before those dialogs are opened, because it stores the user that is passed
 * on to them. The widgets, the model and the user number are static, so each new instance replaces
 * what earlier ones used.
 */
package Cobranzas;

import Controler.DAOCliente;
import Controler.DAOEmpleado;

import Model.ClienteVO;
import Model.EmpleadoVO;
import Model.UsuarioVO;

import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.RenderGenerico;
import Util.TableModel;
import Util.export_excel;
import Util.utGen;

import View.FormCobroCred;

import formularios.DlgBuscadorCiente;
import formularios.Listados.RenderColor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.DB;

/**
 * Besides being a dialog, it takes a user through InterfaceSeguridad.Login and a client cedula
 * through InterfaceClientes.buscaCliente.
 */
public class FormCobranzaCancelados extends javax.swing.JDialog implements InterfaceSeguridad, InterfaceClientes{
    
    /**
     * initComponents must run before tabPopular, because tabPopular reads the static tabla that
     * initComponents creates. The table starts empty; no query runs until a search is made.
     */
    public FormCobranzaCancelados(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
    }
    
    
    /**
     * Builds every widget on an absolute layout and routes each listener to a handler method
     * below. All the fields it assigns are static, so building a second dialog repoints them for
     * every instance.
     */
    private void initComponents() {
        
        RadioGrupos = new javax.swing.ButtonGroup();
        jButton2 = new javax.swing.JButton();
        jLabel28 = new javax.swing.JLabel();
        jLabel35 = new javax.swing.JLabel();
        comboMoneda = new javax.swing.JComboBox<>();
        chkCliente = new javax.swing.JCheckBox();
        // The cedula field is a hint field showing "Cédula" while empty; busCuota and the lookups
        // read it with getText like a plain text field.
        txtCodCliente = new JTextFieldHint(new JTextField(), "vacio", "Cédula");
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new JTextFieldHint(new JTextField(), "vacio", "Nombre y apellido!");
        btnGuardar = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        txtContador = new javax.swing.JTextField();
        btnSalir = new javax.swing.JButton();
        jLabel4 = new javax.swing.JLabel();
        jButton6 = new javax.swing.JButton();
        jLabel24 = new javax.swing.JLabel();
        txtCodVendedor = new javax.swing.JTextField();
        txtVendedor = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();
        chkFechaCarga = new javax.swing.JCheckBox();
        // Both choosers edit dates as dd/MM/yyyy through a ##/##/#### mask and are set to today's
        // date further down.
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####",' ');
       
        
        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        jButton2.setText("IMPRIMIR");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        
        
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setBackground(new java.awt.Color(153, 153, 153));
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("ADMINISTRACION DE CREDITOS - CANCELADOS");
        getContentPane().add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 4, 1131, -1));
        
        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel35.setText("MONEDA:");
        getContentPane().add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 10, 58, 20));
        
        comboMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "GUARANIES", "DOLARES" }));
        // Any change of currency runs the search at once. Swing fires an item event for the
        // deselected item and another for the selected one, so a single change calls busCuota
        // twice.
        comboMoneda.addItemListener(new java.awt.event.ItemListener() {
            @Override
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                comboMonedaItemStateChanged(evt);
            }
        });
        
        getContentPane().add(comboMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 30, 110, 30));
        
        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        chkCliente.setText("Cliente");
        chkCliente.setOpaque(false);
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        getContentPane().add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 32, 80, 30));

		txtCodCliente.setHorizontalAlignment(JTextField.LEFT);
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyReleased(evt);
            }
            @Override
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        getContentPane().add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(92, 32, 140, 30));
        
        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnVercli.setText("F3 VER");
        btnVercli.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });
        getContentPane().add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 32, 90, 30));
        
        txtCliNombre.setEditable(false);
        txtCliNombre.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCliNombreActionPerformed(evt);
            }
        });
        getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(335, 32, 570, 30));
        
        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnGuardar.setText("BUSCAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1040, 20, -1, 70));
        
        // This four-column placeholder model, with its canEdit array, is replaced by modelo when
        // the constructor calls tabPopular.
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
        tabla.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            @Override
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        // F1 and F3 on the table are handled in tablaKeyPressed, matching the hint text in
        // jLabel4.
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        // Only the column selection model is set to single-interval selection; row selection keeps
        // the JTable default.
        tabla.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, 1150, 340));
        
        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("CANTIDAD CUENTAS:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 460, 130, 31));
        
        txtContador.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txtContador.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtContador.setText("0");
        // The counter is disabled so it can't be edited, and its disabled text colour is set to
        // black so the count stays readable.
        txtContador.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtContador.setEnabled(false);
        getContentPane().add(txtContador, new org.netbeans.lib.awtextra.AbsoluteConstraints(920, 460, 120, 31));
        
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(1050, 460, 120, 50));
        
        jLabel4.setForeground(new java.awt.Color(255, 51, 51));
        jLabel4.setText("F1 AGENDA - F3 LISTA DE CUOTAS");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 460, 630, -1));
        
        jButton6.setText("EXPORTAR EXCEL");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 460, 190, 40));
        
        jLabel24.setText("VENDEDOR:");
        getContentPane().add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 70, 70, 20));
        
        txtCodVendedor.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCodVendedor.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodVendedorFocusGained(evt);
            }
            @Override
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCodVendedorFocusLost(evt);
            }
        });
        txtCodVendedor.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodVendedorKeyPressed(evt);
            }
            @Override
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodVendedorKeyReleased(evt);
            }
            @Override
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodVendedorKeyTyped(evt);
            }
        });
        getContentPane().add(txtCodVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 70, 100, -1));
        
        txtVendedor.setEditable(false);
        getContentPane().add(txtVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 70, 420, -1));
        
        jButton1.setText("IMPRIMIR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 460, 170, 40));
        
        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA ");
        chkFechaCarga.setOpaque(false);
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        getContentPane().add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 120, -1));
        
        txtDesdeFecha.setDate(new java.util.Date());
        getContentPane().add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 70, 122, 25));
        ((javax.swing.JTextField) txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // For the Enter key, getKeyChar returns '\n', which has the same value (10) as
                // VK_ENTER, so this character comparison detects Enter.
                if(e.getKeyChar() == KeyEvent.VK_ENTER){
                   ut.requestDateFocus(txtHastaFecha);
                }
            }
        });
        
        txtHastaFecha.setDate(new java.util.Date());
        getContentPane().add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 70, 124, 25));
        ((javax.swing.JTextField) txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if(e.getKeyChar() == KeyEvent.VK_ENTER){
                   btnGuardar.requestFocus();
                }
            }
        });
        
        
        // Passing null to setLocationRelativeTo centres the dialog on the screen.
        setSize(new java.awt.Dimension(1203, 582));
        setLocationRelativeTo(null);
    }

    private void comboMonedaItemStateChanged(java.awt.event.ItemEvent evt) {
        busCuota();
    }
    
    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {
    }
    
    /**
     * Selecting all the text on focus lets a new cedula replace the old one as it is typed.
     */
    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();
    }
    
    /**
     * On Enter, an empty value or "0" resets the field to "0" and clears the name. Any other value
     * is looked up by cedula, and a result with codigo > 0 counts as found. The name is shown as
     * APELLIDO, NOMBRE, trimmed and upper-cased; for example apellido " Diaz" and nombre "ana "
     * give "DIAZ, ANA". busCuota only filters by client when this name is non-empty, so a failed
     * lookup also turns the client filter off.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            if(txtCodCliente.getText().equals("") || ut.trim(txtCodCliente.getText()).equals("0")){
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }else{
                ClienteVO clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());
                clientes = DAOCliente.buscarClienteReducido(clientes);
                if (clientes.getCodigo()>0) {
                    txtCliNombre.setText(clientes.getApellido().trim().toUpperCase() + ", "  + clientes.getNombre().trim().toUpperCase());
                }else{
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            }
        }
        // F3 in the cedula field acts like clicking the "F3 VER" button, which opens the client
        // search dialog.
        if(evt.getKeyCode() == KeyEvent.VK_F3){
            btnVercli.doClick();
        }
    }
    
    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {
    }
    
    /**
     * Key filtering for the cedula field is delegated to ut.Alfanumerico.
     */
    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        ut.Alfanumerico(evt);
    }
    
    /**
     * The search dialog is modal and takes this dialog as its owner, so show() blocks until it
     * closes.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        DlgBuscadorCiente buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(0);
        buscacli.show();
    }
    
    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
    }
    
    /**
     * The BUSCAR button only reruns busCuota with the current filter values.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {
       busCuota(); 
    }
    
    private void txtCliNombreActionPerformed(java.awt.event.ActionEvent evt) {
    }
    
    /**
     * A double click acts only when there are rows and the static usuario equals 1989; with the
     * default 0 left by a missing Login call, nothing opens. Column 1 holds "cedula - name", so
     * splitting on " - " and trimming part 0 gives the cedula; for example "123 - followed by the
     * name" yields "123". The collection form receives the same user before it loads that client.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        if(evt.getClickCount() == 2 && tabla.getRowCount()>0){
            if(usuario==1989){
                String ci[] = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().trim().split (" - ");
                FormCobroCred cobro = new FormCobroCred(null, true);
                cobro.Login(usuario, true, modelusua);
                cobro.buscaCliente2(ci[0].trim());
                cobro.habilitarDesabilitarBotones();
                cobro.show();
            }
        }
    }
    
    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {
    }
    
    /**
     * F1 reads the credit number (column 0) and the cedula (column 1 before " - "), opens the
     * agenda modally and, once it closes, reloads venc_ultimaagenda for that credit into column 5.
     * Any exception thrown while reading the row or opening the agenda is reported with the
     * select-a-row message. F3 opens the list of payments for the same credit.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        if(tabla.getRowCount()>0){
            if(tabla.getRowCount()>0){
                if(evt.getKeyCode() == KeyEvent.VK_F1){
                    try{
                        String credito = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                        String cod[] = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().split(" - ");
                        FormLlamadasNew dialog  = new FormLlamadasNew(null, true);
                        dialog.Login(usuario, true, modelusua);
                        dialog.pasarCedula(cod[0]);
                        // txtCredito is a static field of FormLlamadasNew, so it is set through
                        // the class, before show(), because show() blocks on the modal dialog.
                        FormLlamadasNew.txtCredito.setText(credito);
                        dialog.show();
                        // Actualizar la tabla luego de pasar por agenda
                        String fecha = "";
                        // Errors from this refresh are swallowed, which leaves the cell with its
                        // previous value while the agenda work already done is kept.
                        try{
                            DB.conecta();
                            // credito comes from column 0, which busCuota fills with the integer
                            // nro, so it is inserted into the query as a bare number.
                            String sqlS = "select venc_ultimaagenda as fec from ventacre where venc_nro = "+credito;
                            DB.executeSQLQuery(sqlS);
                            if(DB.resultset.next()){
                                fecha = DB.resultset.getString("fec");
                            }
                            DB.desconecta();
                            // Column 5 is ULTIMA AGENDA in the headers set by tabPopular.
                            tabla.setValueAt(fecha, tabla.getSelectedRow(), 5);
                        }catch(Exception ex){ }
                        
                    }catch(Exception ex){
                        JOptionPane.showMessageDialog(null,"Seleccione la fila para agendar!!");
                    }
                }
                if(evt.getKeyCode() == KeyEvent.VK_F2){
                }
                // The query builds column 1 as cedula || ' - ' || name, so the split gives the
                // cedula at index 0 and the name at index 1. Column 0 holds the credit number,
                // which is parsed to the int that pasarDatos needs. pasarDatos is static and is
                // called before show(), which blocks.
                if(evt.getKeyCode() == KeyEvent.VK_F3){
                    String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                    String cedula[] = tabla.getValueAt(tabla.getSelectedRow(), 1).toString().split(" - ");
                    int numventa = Integer.parseInt(cod);
                    FormListaCobros dialog = new FormListaCobros(this,true);
                    FormListaCobros.pasarDatos(numventa, cedula[0], cedula[1]);
                    dialog.show();
                }
                if(tabla.getRowCount()>0){
                    
                }
            }
        }
    }
    
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }
    
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        
    }
    
    /**
     * With custom options, showOptionDialog returns the index of the button pressed: 0 for "Si", 1
     * for "No", and -1 if the window is closed. Only 0 goes on to export. The chosen path always
     * gets ".xls" appended, so entering "cobranza" writes "cobranza.xls". The empty list means no
     * columns are left out. The success message only appears when the exporter returns true.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {
        
        int seleccionExpo = JOptionPane.showOptionDialog(null,"Desea exportar?",
                "Seleccione una opcion",
                JOptionPane.YES_NO_CANCEL_OPTION,
                JOptionPane.QUESTION_MESSAGE,
                null,   //do not use a custom Icon
                new Object[]{"Si","No"},    //the titles of buttons
                0);
        if (seleccionExpo == 0){
            JFileChooser dialog=new JFileChooser();
            int opcion=dialog.showSaveDialog(this);
            if(opcion==JFileChooser.APPROVE_OPTION){
                File dir=dialog.getSelectedFile();
                try {
                    List<JTable> tb = new ArrayList<JTable>();
                    tb.add(tabla);
                    export_excel excelExporter = new export_excel(tb,new File(dir.getAbsolutePath() + ".xls"));
                    if (excelExporter.exportarAExcelOmitiendoColumnas("Cobranza Cancelados", new ArrayList<Integer>())) {
                        JOptionPane.showMessageDialog(null, "TABLAS EXPORTADOS CON EXITOS!");
                    }
                } catch (Exception ex) {
                    // An export failure is printed and also passed to ut.generarArchivo; the user
                    // sees no message.
                    ex.printStackTrace();
                    ut.generarArchivo(ex);
                }
            }
        }
    }
    
    private void txtCodVendedorFocusGained(java.awt.event.FocusEvent evt) {
    }
    
    /**
     * Leaving the seller field with it empty clears the seller name and skips the lookup.
     * Otherwise the code is parsed and looked up; codigo > 0 counts as found and shows "nombre
     * apellido", and any other result clears the name.
     */
    private void txtCodVendedorFocusLost(java.awt.event.FocusEvent evt) {
        if(txtCodVendedor.getText().length()==0){
            txtVendedor.setText("");
            return;
        }
        EmpleadoVO emp = new EmpleadoVO();
        emp = DAOEmpleado.buscaEmpl(Integer.parseInt(txtCodVendedor.getText()));
        if(emp.getCodigo()>0){
            txtVendedor.setText(emp.getNombre()+" "+emp.getApellido());
        }else{
            txtVendedor.setText("");
        }
        
    }
    
    /**
     * On Enter, a positive code is looked up. If it is not found, a message is shown and the code
     * is selected for retyping. An empty code or "0" clears both fields; busCuota will then refuse
     * to search until a seller code is entered again.
     */
    private void txtCodVendedorKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            // Because && short-circuits, parseInt is never called on an empty string here.
            if(txtCodVendedor.getText().length()>0 && Integer.parseInt(txtCodVendedor.getText())>0 ){
                EmpleadoVO emp = new EmpleadoVO();
                emp = DAOEmpleado.buscaEmpl(Integer.parseInt(txtCodVendedor.getText()));
                if(emp.getCodigo()>0){
                    txtVendedor.setText(emp.getNombre()+" "+emp.getApellido());
                }else{
                    JOptionPane.showMessageDialog(null, "Empleado no encontrado !!");
                    txtVendedor.setText("");
                    txtCodVendedor.selectAll();
                }
            }else{
                txtCodVendedor.setText("");
                txtVendedor.setText("");
            }
        }
    }
    
    private void txtCodVendedorKeyReleased(java.awt.event.KeyEvent evt) {
    }
    
    /**
     * Key filtering for the seller code is delegated to ut.soloEnteros; the handlers above parse
     * this text as an int.
     */
    private void txtCodVendedorKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }
    
    /**
     * The PDF uses the dialog's header label as its title and takes the current contents of tabla.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        ut.exportarTablaAPDF(tabla, this, jLabel28.getText());       
    }
    
    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {
    }
    
   
    /**
     * Launches the dialog on its own, on the event thread. Without a Login call, usuario stays 0
     * and modelusua null. Closing the window ends the JVM.
     */
    public static void main(String args[]) {
        
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                FormCobranzaCancelados dialog = new FormCobranzaCancelados(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    
    /**
     * The user number is static, so every instance and any other class share the value last set by
     * Login.
     */
    static public int usuario=0;
    /**
     * Unlike usuario, the user object belongs to this instance and is only filled by Login.
     */
    private UsuarioVO modelusua;
    /**
     * The one static model is shared by every instance; tabPopular binds it to tabla and busCuota
     * refills it.
     */
    public static TableModel modelo = new TableModel();
    public static utGen ut = new utGen();
    public static RenderColor renderColor = new RenderColor();
    
    /**
     * The widgets are static so that the static methods tabPopular and busCuota can reach them;
     * each new dialog reassigns them.
     */
    public static javax.swing.ButtonGroup RadioGrupos;
    public static javax.swing.JButton btnGuardar;
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JButton btnVercli;
    public static javax.swing.JCheckBox chkCliente;
    public static javax.swing.JCheckBox chkFechaCarga;
    public static javax.swing.JComboBox comboMoneda;
    public static javax.swing.JButton jButton1;
    public static javax.swing.JButton jButton2;
    public static javax.swing.JButton jButton6;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel24;
    public static javax.swing.JLabel jLabel28;
    public static javax.swing.JLabel jLabel35;
    public static javax.swing.JLabel jLabel4;
    public static javax.swing.JScrollPane jScrollPane1;
    public static javax.swing.JTable tabla;
    public static javax.swing.JTextField txtCliNombre;
    public static javax.swing.JTextField txtCodCliente;
    public static javax.swing.JTextField txtCodVendedor;
    public static javax.swing.JTextField txtContador;
    public static com.toedter.calendar.JDateChooser txtDesdeFecha;
    public static com.toedter.calendar.JDateChooser txtHastaFecha;
    public static javax.swing.JTextField txtVendedor;
    
    /**
     * Only the user number and the user object are kept. They are handed to FormLlamadasNew and
     * FormCobroCred when those dialogs are opened from the table.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
        modelusua = usua;
    }
    
    /**
     * setDataVector with null data drops all rows and installs seven columns. The last column has
     * no header and holds the "modelo ano" value from busCuota. Widths are set for columns 0 to 5
     * only, so column 6 keeps its default. Column reordering is turned off because the handlers
     * read cells by fixed index (0, 1 and 5).
     */
    public static void tabPopular(){
        tabla.setModel(modelo);
        String[] dat2 = { "NRO CREDITO", "CLIENTE", "TELEFONO", "TIPO CUENTA", "ULTIMO PAGO", "ULTIMA AGENDA", "" };
        modelo.setDataVector(null, dat2);
        tabla.setDefaultRenderer(Object.class, new RenderGenerico());
        tabla.setRowHeight(20);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(60);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(300);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(120);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(90);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(90);
        tabla.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Runs only when a seller code is entered; otherwise it warns and leaves the current rows
     * unchanged. It clears modelo, adds each filter to the base query in turn, reads the results
     * in order of days overdue, most first, adds one row per result and writes the row count to
     * txtContador. Any exception is printed to the console and ends the load.
     */
    public static void busCuota(){
        if(txtCodVendedor.getText().length()>0){
            // Rows are removed from the last index down so that each removal leaves the indexes
            // still to be removed unchanged.
            for (int i = modelo.getRowCount()-1; i>=0; i--) {
                modelo.removeRow(i);
            }
            try{
                DB.conecta();
                // The base query limits results to cancelled, non-deleted credits. The CASE on
                // venc_ultimaagenda turns NULL into an empty string, which the equals call in the
                // loop depends on. estado is NULL for any combination of venc_tipoperacion and
                // venc_tipomodi not listed in its CASE.
                String sql = "SELECT modelo || ' ' || ano as auto, venc_fecha AS fechaing, venc_nro as nro, trim(us_login) as usu ,  venc_cliente || ' - ' || trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, trim(cli_tel) as telefono, CASE WHEN venc_clientedeposita = 1 THEN ' - DEPOSITA' else '' end as clideposita,  CASE WHEN venc_tipoperacion = 0 THEN 'VENTA' WHEN venc_tipoperacion = 8 THEN 'INICIAR DEUDA' WHEN venc_tipoperacion = 10 and venc_tipomodi = 1 THEN 'MODIFICACION' WHEN venc_tipoperacion = 10 and venc_tipomodi = 2 then 'REFINANCIADO' end as estado, venc_saldo as deudatotal, case when venc_moneda = 1 then 'GUARANIES' else 'DOLARES' end as moneda, venc_diasatraso as diasatraso, venc_mensajeenviado as mensaje, venc_cantidadcuotasatrasada as cantidadcuotasatrasada, venc_ultimopago as ultimopago, venc_abogado as abogado,  CASE WHEN trim(venc_ultimaagenda) is null then '' else trim(venc_ultimaagenda) end as ultimaagenda, venc_responsable, trim(emp_nombre) || ' ' || trim(emp_apelli) as vendedor  FROM ventacre inner join clientes on venc_cliente = cli_cedula inner join usuario on us_nro = venc_responsable  FULL outer JOIN ventacab on  venc_numventa = ven_nro full outer join ventadet on det_nro = ven_nro full outer join stocktodos on chasis = trim(det_codprod) full outer join empleado on emp_nro = ven_vendedor  WHERE venc_cancelado=1 AND venc_borrado=0  ";
                // With the client box ticked, the cedula filter is added only when both the cedula
                // and the looked-up name are filled; if either is blank, no client filter is
                // applied at all. With the box unticked, operation types 5 and 7 are left out
                // instead.
                if(chkCliente.isSelected()){
                    if(txtCodCliente.getText().trim().length()>0 && txtCliNombre.getText().trim().length()>0){
                        // Barras invertidas y comillas duplicadas para no romper el literal SQL
                        sql += " and cli_cedula = E'"+txtCodCliente.getText().trim().replace("\\", "\\\\").replace("'", "''") + "'";
                    }
                }else{
                    sql +=" AND venc_tipoperacion<>5 AND venc_tipoperacion<>7  ";
                }
                // The currency filter uses the combo index directly; see the item order in
                // initComponents.
                if(comboMoneda.getSelectedIndex()>0){
                    sql += " and venc_moneda = "+comboMoneda.getSelectedIndex();
                }
                // The outer check already requires this text, so the condition is always added
                // here. The text is trimmed and parsed, so "12" adds " and ven_vendedor = 12".
                if(txtCodVendedor.getText().length()>0){
                    sql = sql.concat(" and ven_vendedor = "+Integer.parseInt(txtCodVendedor.getText().trim()));
                }
                // The date range applies only when the box is ticked and both dates are set.
                // venc_ultimopago is stored as text, so values "NULL", "null", "SIN PAGO" and SQL
                // NULL are excluded before to_date reads it as dd/MM/yyyy. BETWEEN includes both
                // end dates.
                if(chkFechaCarga.isSelected()){
                    if(txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null)
                    sql = sql.concat(" and (venc_ultimopago IS DISTINCT FROM 'NULL' and venc_ultimopago IS DISTINCT FROM 'null' AND venc_ultimopago IS DISTINCT FROM 'SIN PAGO' AND venc_ultimopago IS NOT NULL)  AND ( to_date(    venc_ultimopago,'dd/MM/yyyy'  )  BETWEEN  to_date('"+ new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate())+"','dd/mm/yyyy') and to_date('"+ new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate())+"','dd/mm/yyyy'))");
                }
                // Appended last because ORDER BY must follow every WHERE condition; it also
                // requires venc_empleado = 0.
                sql = sql.concat(" AND venc_empleado = 0  ORDER BY venc_diasatraso desc");
                // The final SQL is printed to standard output on each search.
                System.out.println(sql);
                DB.executeSQLQuery(sql);
                // verde, amarillo and rojo sort the rows by follow-up state. A row whose last
                // agenda equals today's date from ut.fechaActual is green. Otherwise it is yellow
                // if a message was sent (mensaje == 1) and red if not.
                int contador = 0;
                int verde = 0;
                int rojo = 0;
                int amarillo = 0;
                while(DB.resultset.next()){
                    contador++;
                    int nro = DB.resultset.getInt("nro");
                    String cliente = DB.resultset.getString("cliente");
                    String fechaing = DB.resultset.getString("fechaing");
                    String usu = DB.resultset.getString("usu");
                    String abogado = DB.resultset.getString("abogado");
                    String estado = DB.resultset.getString("estado");
                    String telefono = DB.resultset.getString("telefono");
                    // The debt is formatted through ut.cambDecimal before use.
                    String deudatotal = ut.cambDecimal(DB.resultset.getDouble("deudatotal"));
                    String moneda = DB.resultset.getString("moneda");
                    int diasatraso = DB.resultset.getInt("diasatraso");
                    int cantidadcuotasatrasada = DB.resultset.getInt("cantidadcuotasatrasada");
                    String ultimopago = DB.resultset.getString("ultimopago");
                    String ultimaagenda = DB.resultset.getString("ultimaagenda");
                    String vendedor = DB.resultset.getString("vendedor");
                    String auto = DB.resultset.getString("auto");
                    int mensaje = DB.resultset.getInt("mensaje");
                    String mensa = "";
                    if(mensaje == 1){
                        mensa = "MENSAJE ENVIADO";
                    }
                    
                    // ultimaagenda is never null here because the query returns an empty string
                    // for NULL, so calling equals on it does not throw.
                    if (ultimaagenda.equals(ut.fechaActual())) {
                        verde++;
                    } else {
                        if(mensaje == 1){
                            amarillo++;
                        } else{
                            rojo++;
                        }
                    }
                    // The seven values follow the headers set in tabPopular. Column 3 joins estado
                    // and vendedor, so a sale shows as "VENTA - " followed by the seller's name,
                    // and a NULL estado appears as the text "null". Column 6 holds auto, which is
                    // modelo and ano.
                    Object[] datos = {  nro, cliente, telefono, estado + " - " + vendedor, ultimopago, ultimaagenda, auto, };
                    modelo.addRow(datos);
                    String[] ss = {cliente, fechaing, deudatotal, moneda, diasatraso+"", cantidadcuotasatrasada+"", ultimopago };
                }
                // The counter shows how many rows were loaded, which is also modelo's row count
                // after the load.
                txtContador.setText(contador+"");
                DB.desconecta();
            }catch(Exception ex){ ex.printStackTrace(); }
        }else{
            JOptionPane.showMessageDialog(null, "Ingreso el codigo del vendedor para ver los cancelados!");
        }
    }
    
    /**
     * Looks up the client by cedula. If found (codigo > 0), it fills the cedula and name and ticks
     * the client box. The search then runs whenever the box is ticked, so if the lookup fails with
     * the box already ticked, busCuota runs with the previous client fields. If the box is left
     * unticked, no search runs.
     */
    @Override
    public void buscaCliente(String codigo) {
        ClienteVO clientes = new ClienteVO();
        clientes.setCedula(codigo);
        clientes = DAOCliente.buscarClienteReducido(clientes);
        if (clientes.getCodigo() > 0) {
            txtCodCliente.setText(clientes.getCedula());
            txtCliNombre.setText(clientes.getApellido().trim().toUpperCase() + ", " + clientes.getNombre().trim().toUpperCase());
            chkCliente.setSelected(true);
        }
        if(chkCliente.isSelected()){
            busCuota();
        }
    }
    
}
