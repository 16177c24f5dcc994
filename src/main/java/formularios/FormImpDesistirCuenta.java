/*
 * Modal Swing dialog that prints two vehicle documents, a contract rescission and a purchase
 * contract, using the company chosen in a combo box that is filled from the empresa table. A
 * caller first runs pasarDatos or pasarDatosSincre, which store the client's cedula, the chassis
 * code and a refund amount and currency in static fields that every instance shares; the print
 * buttons then read those fields. Each print handler splits the selected company entry on " - "
 * into nine positional fields. It then builds contract paragraphs from database lookups, pads them
 * with dash runs to fixed lengths, fills a 34-slot string array and passes it to a ReportContrato1
 * method. The helper queries go through the static DB connection and its shared resultset, so each
 * helper reads DB.resultset right after its own executeSQLQuery call.
 */
package formularios;

import Controler.DAOCliente;
import Controler.DAODeposito;
import Controler.DAOImpresion;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOVenta;

import Model.ClienteVO;
import Model.EmpresaVO;
import Model.InteresVO;
import Model.PagareVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.VehiculoVO;
import Model.VentacabVO;
import Model.VentacoutVO;

import Util.InterfaceClientes;
import Util.NtoLetras;
import Util.ReportContrato1;
import Util.nroLetra;
import Util.utGen;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class FormImpDesistirCuenta extends javax.swing.JDialog implements InterfaceClientes {
    
    /**
     * Balance that the CARGAR SALDO button copies into the purchase amount field; it stays 0 until
     * a caller uses setSaldo.
     */
    private double saldo=0;   
    private int numcredito;
    /**
     * Sale number read by the cash-contract print, both to load the ventacab row and to look up
     * the matching pagoventa payment.
     */
    private int numventa;
    /**
     * Only written to standard output when the rescission is printed; no branch depends on it.
     */
    private int actualizar_contrato;

    public double getSaldo() {
        return saldo;
    }

    public void setSaldo(double saldo) {
        this.saldo = saldo;
    }
    
    /**
     * Exports a company's stored logo to a JPEG file named after the company in the working
     * directory. That lets the reports find it through the directory and name that imagenP and
     * datos[25] supply. Rows with a null name are skipped because the name is the file name. A
     * write failure is shown in a dialog and the loop moves on to the next row, while any other
     * failure, including a decode error, only prints a stack trace.
     */
    public static void imagen(int codigo) {
        try {
            // codigo is an int, so it is concatenated without quotes.
            String SQL = "select emp_imagen, emp_nombre from empresa where emp_cod = " + codigo;
            Connection con = Conexion.conectar();
            ResultSet rs = con.prepareStatement(SQL).executeQuery();
            while (rs.next()) {
                String nombre = rs.getString("emp_nombre");
                if (nombre != null) {
                    // The bytes are always decoded as JPEG by ConvertirImagen, whatever format
                    // they were stored in.
                    Image archivo = ConvertirImagen(rs.getBytes("emp_imagen"));
                    ImageIcon i = new ImageIcon(archivo);
                    // The copy uses an RGB buffer with no alpha channel, a form the JPEG writer
                    // accepts.
                    BufferedImage buf = new BufferedImage(i.getIconWidth(), i.getIconHeight(), BufferedImage.TYPE_INT_RGB);
                    Graphics g = buf.getGraphics();
                    // Drawing at (1,1) leaves the first row and column of the buffer black and
                    // shifts the picture, so its last row and column fall outside the buffer.
                    g.drawImage(i.getImage(), 1, 1, null);
                    try {
                        ImageIO.write(buf, "jpg", new File(System.getProperties().getProperty("user.dir") + "/"+nombre));
                    } catch (Exception ex) {
                        JOptionPane.showMessageDialog(null, "Error al grabar imagen !!!!" + ex);
                    }
                }
            }
            // The result set and connection are closed only after the loop ends normally; on an
            // exception control jumps straight to the outer catch.
            rs.close();
            con.close();
        } catch (Exception e) {
             e.printStackTrace();
        }
    }
    
    /**
     * Decodes the first image in a byte array with the first JPEG reader that ImageIO registers,
     * using default read parameters. Any bytes that reader cannot parse make read throw
     * IOException, which the caller imagen catches.
     */
    public static Image ConvertirImagen(byte[] bytes) throws IOException {
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        Iterator readers = ImageIO.getImageReadersByFormatName("jpeg");
        ImageReader reader = (ImageReader) readers.next();
        Object source = bis;
        ImageInputStream iis = ImageIO.createImageInputStream(source);
        // seekForwardOnly is true, which is enough because only image index 0 is read.
        reader.setInput(iis, true);
        ImageReadParam param = reader.getDefaultReadParam();
        return reader.read(0, param);
    }

    /**
     * Creates new form FormImpDesistirCuenta
     */
    public FormImpDesistirCuenta(javax.swing.JDialog parent, boolean modal) {
        // initComponents has to run before carDeposito, because it creates the cmbDeposito combo
        // that carDeposito fills.
        super(parent, modal);
        // Field initializers, including the DAO lookups for inte, par and conf, have already run
        // at this point, right after super.
        initComponents();
        carDeposito();
        inicializar();
    }

    
    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel15 = new javax.swing.JLabel();
        txtFecha = new javax.swing.JTextField();
        btnImpContranto = new javax.swing.JButton();
        txtTitulo = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        cascada = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        txtMontoLabel = new javax.swing.JLabel();
        fechaContrato = new javax.swing.JTextField();
        btn_imp_desistir = new javax.swing.JButton();
        jLabel16 = new javax.swing.JLabel();
        txtDatosFolio = new javax.swing.JTextField();
        jButton3 = new javax.swing.JButton();
        txtMontoDesistir = new javax.swing.JTextField();
        cmbMonedaDesistir = new javax.swing.JComboBox<>();
        jLabel17 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        imp_contrato_compra = new javax.swing.JButton();
        txtMonto = new javax.swing.JTextField();
        cmbMoneda1 = new javax.swing.JComboBox<>();
        jButton2 = new javax.swing.JButton();
        jLabel10 = new javax.swing.JLabel();
        cmbDeposito = new javax.swing.JComboBox<>();
        jButton1 = new javax.swing.JButton();

        jLabel15.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel15.setText("Fecha:");

        btnImpContranto.setText("F4 IMPRIMIR");
        btnImpContranto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImpContrantoActionPerformed(evt);
            }
        });

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // Absolute positioning: each component below is placed with fixed x, y, width and height,
        // and a -1 keeps its preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtTitulo.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        txtTitulo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtTitulo.setText("IMPRESION DE DOCUMENTO - DESISTIR CUENTA ");
        getContentPane().add(txtTitulo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 800, -1));

        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtMontoLabel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtMontoLabel.setText("Monto: ");
        jPanel1.add(txtMontoLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 170, 20));
        jPanel1.add(fechaContrato, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 20, 420, -1));

        btn_imp_desistir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint16.png"))); // NOI18N
        btn_imp_desistir.setText("IMPRIMIR");
        btn_imp_desistir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btn_imp_desistirActionPerformed(evt);
            }
        });
        jPanel1.add(btn_imp_desistir, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 150, 100, 30));

        jLabel16.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel16.setText("Fecha para el contrato:");
        jPanel1.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 180, 20));
        jPanel1.add(txtDatosFolio, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 60, 580, -1));

        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        jButton3.setText("SALIR");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 150, 100, 30));

        // Starts at "0,00", the same comma-decimal text as txtMonto.
        txtMontoDesistir.setText("0,00");
        txtMontoDesistir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMontoDesistirKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoDesistirKeyTyped(evt);
            }
        });
        jPanel1.add(txtMontoDesistir, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 100, 170, 20));

        cmbMonedaDesistir.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // The two choices are indexed 0 for GUARANIES and 1 for DOLARES AMERICANOS, but the print
        // code uses the selected text and not the index.
        cmbMonedaDesistir.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "GUARANIES", "DOLARES AMERICANOS" }));
        cmbMonedaDesistir.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbMonedaDesistirItemStateChanged(evt);
            }
        });
        cmbMonedaDesistir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMonedaDesistirActionPerformed(evt);
            }
        });
        cmbMonedaDesistir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaDesistirKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMonedaDesistir, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 100, -1, -1));

        jLabel17.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLabel17.setText("Datos folio,certificación y serie:  ");
        jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, -1, 20));

        // First tab holds the rescission date, folio text and print button; its amount row is
        // shown or hidden in formWindowOpened.
        cascada.addTab("CONTRATO DESISTIR", jPanel1);

        imp_contrato_compra.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint16.png"))); // NOI18N
        imp_contrato_compra.setText("IMPRIMIR");
        imp_contrato_compra.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        imp_contrato_compra.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                imp_contrato_compraActionPerformed(evt);
            }
        });

        // Purchase price entered by the user or loaded from saldo; imp_contrato_compra prints this
        // text as typed and also converts it to words.
        txtMonto.setText("0,00");
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMontoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });

        cmbMoneda1.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbMoneda1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "GUARANIES", "DOLARES AMERICANOS" }));
        cmbMoneda1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbMoneda1ItemStateChanged(evt);
            }
        });
        cmbMoneda1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMoneda1KeyPressed(evt);
            }
        });

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/US-dollar.png"))); // NOI18N
        jButton2.setText("CARGAR SALDO");
        jButton2.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(241, 241, 241)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(txtMonto)
                    .addComponent(imp_contrato_compra, javax.swing.GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(cmbMoneda1, 0, 157, Short.MAX_VALUE)
                    .addComponent(jButton2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(233, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(cmbMoneda1)
                    .addComponent(txtMonto, javax.swing.GroupLayout.DEFAULT_SIZE, 26, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(imp_contrato_compra, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton2, javax.swing.GroupLayout.PREFERRED_SIZE, 31, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(116, Short.MAX_VALUE))
        );

        // Second tab holds the purchase contract controls, which are laid out with GroupLayout
        // instead of the absolute layout used elsewhere.
        cascada.addTab("CONTRATO DE COMPRA", jPanel2);

        jPanel4.add(cascada, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 800, 230));

        jLabel10.setText("SELECCIONE UNA EMPRESA");
        jPanel4.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, -1, -1));

        cmbDeposito.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbDepositoItemStateChanged(evt);
            }
        });
        cmbDeposito.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbDepositoActionPerformed(evt);
            }
        });
        cmbDeposito.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });
        // The selected entry of this combo drives every print: its nine " - " separated fields
        // become valor[0] to valor[8].
        jPanel4.add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 590, -1));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/add2.png"))); // NOI18N
        jButton1.setText("AGREGAR");
        jButton1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel4.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(621, 60, 110, -1));

        getContentPane().add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 820, 340));

        // The fixed dialog size matches the absolute coordinates above, and the dialog is centred
        // on screen.
        setSize(new java.awt.Dimension(868, 423));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    
        /**
         * Rebuilds the company list from non-deleted empresa rows, newest code first. Each item
         * joins nine values with " - " in a fixed order: code, empresa, propietario, cedula,
         * rucpropietario, vendedornombre, vendedorruc, vendedornacionalidad, vendedorestadocivil.
         * The print handlers index the split parts by position, so a value that itself contains "
         * - " would shift every later index. Because cmbDeposito is static, this acts on the combo
         * of the most recently constructed dialog.
         */
        public static void carDeposito() {
        cmbDeposito.removeAllItems();
        List<EmpresaVO> lisdepossito = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod desc");
        for (EmpresaVO dep : lisdepossito) {
            cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getEmpresa() + " - "+dep.getPropietario()+" - "+dep.getCedula()+" - "+dep.getRucpropietario()+""
                    + " - "+dep.getVendedornombre()+" - "+dep.getVendedorruc()+" - "+dep.getVendedornacionalidad()+" - "+dep.getVendedorestadocivil());
        }
    }
    
    /**
     * Prints the cash-sale contract for numventa. It loads the sale and its client, and writes the
     * sale total back into ventacab (setting ven_otromonto to 1) and ventadet. It then builds the
     * opening paragraph, the first clause and a second clause chosen from the payment mix, pads
     * them with dashes and runs runReporthvnContado. Any exception, including a padding index out
     * of range, is passed to ut.generarArchivo and no report is produced.
     */
    private void btnImpContrantoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImpContrantoActionPerformed
        try{
              // Long run of dashes used as filler: rayas.substring(0, N - text.length()) appends
              // just enough dashes to bring a paragraph to N characters. A paragraph longer than N
              // gives a negative end index, and the resulting StringIndexOutOfBoundsException ends
              // the print in the catch below.
              String rayas="- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - ";            
               String[] datos = new String[34];
               String[] meses = {"Enero","Febrero","Marzo","Abril","Mayo","Junio",  
               "Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};       
               VentacabVO venta = DAOVenta.BuscaVenta(numventa);
               ClienteVO cliente = DAOCliente.buscarCliente(venta.getCliente());
               // The sale object carries only a client key until it is replaced here by the full
               // client record, which the datos slots below read.
               venta.setCliente(cliente);
               datos[0]="";
               datos[1]= txtFecha.getText();
               datos[2]= venta.getCliente().getNombre()+" "+venta.getCliente().getApellido();
               datos[3]= venta.getCliente().getCedula();
               datos[4]= venta.getCliente().getTelefono();
               datos[5]= venta.getCliente().getDireccion();
               datos[6]= venta.getCliente().getCodeudor();
               datos[7]= venta.getCliente().getCedcodeudor()+"";
               datos[8]= venta.getCliente().getTelcodeudor();
               datos[9]= venta.getCliente().getCoddireccion();
               NtoLetras n = new NtoLetras();            
               // Both updates run before the company entry is read or any text is built, so they
               // take effect even when a later step fails.
               ut.executeSQL("UPDATE ventacab SET ven_otromonto=1, ven_montototal="+venta.getTotal()+" WHERE ven_nro="+numventa);
               ut.executeSQL("UPDATE ventadet SET det_total="+venta.getTotal()+" WHERE det_nro="+numventa);
               // The split of the selected company entry; valor[5] to valor[8] fill the
               // seller-representative part of the text, and valor[1] to valor[4] fill the firm
               // and owner part.
               String[] valor = ((String) cmbDeposito.getSelectedItem()).split(" - ");
               String cero="";
               int vericli=0;               
               // Vericlii returns 1 when the client has a non-empty second name, and that switches
               // the opening to the plural wording that appends verClisegu's co-buyer text.
               vericli=Vericlii(venta.getCliente().getCedula());
               if(vericli==0){
               cero="En Ciudad del Este, Republica del Paraguay a los día, "+datos[1]+", Entre "+valor[5]+", Con Cedula de Identidad "+valor[6]+", de Nacionalidad "+valor[7]+", con Estado Civil " +valor[8]+" domiciliado en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma "+valor[1]+" . En su carácter de APODERADO con Cedula Tributaria Nº: "+valor[3]+", Propiedad del SR: "+valor[2]+", con Cedula de Identidad Nº: "+valor[4]+", Que en lo sucesivo será designado bajo el nombre de El Vendedor y por la otra parte la Sr(a). "+datos[2]+", Con Cedula de Identidad  Nº: "+datos[3]+" , que en adelante se llamara  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA VENTA Y CONSTITUCION DE PRENDA, bajo las clausulas que se mencionan a continuación.";
               }else{
               cero="En Ciudad del Este, Republica del Paraguay a los día, "+datos[1]+", Entre "+valor[5]+", Con Cedula de Identidad "+valor[6]+", de Nacionalidad "+valor[7]+", con Estado Civil " +valor[8]+" domiciliado en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma "+valor[1]+" . En su carácter de APODERADO con Cedula Tributaria Nº: "+valor[3]+", Propiedad del SR: "+valor[2]+", con Cedula de Identidad Nº: "+valor[4]+", Que en lo sucesivo será designado bajo el nombre de El Vendedor y por la otra parte la Sr(a). "+datos[2]+", Con Cedula de Identidad  Nº: "+datos[3]+" , y "+verClisegu(venta.getCliente().getCedula())+" , que en adelante se llamarán  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA VENTA Y CONSTITUCION DE PRENDA, bajo las clausulas que se mencionan a continuación.";  
               }
               String primera ="                       "+valor[5]+" Dice, que en nombre y representación de la firma, "+valor[1]+" que en forma libre, Consiente y voluntariamente: VENDE Y TRANSFIERE a favor del "+datos[2]+", y este compra y recibe en las Condiciones en que se encuentra y a su entera satisfacción el (los) objeto(s) que se detalla(n) a continuación Un vehículo usado, "+datos[10]+" "+datos[11];        
               String segunda="";
               // The three flags all read the pagoventa row for this sale and client cedula:
               // pven_nota, whether any currency total is positive, and pven_cheque. Only a value
               // of exactly 1 counts for the vehicle and cheque flags.
               int verivehi=verificarSiVehiculo(numventa,datos[3]);
               int efe=verificarSiEfec(numventa,datos[3]);
               int cheque=verificaSiCheque(numventa,datos[3]);               
               // Clause selection: with a trade-in vehicle and cash the clause is padded to 1000
               // characters, with or without the cheque sentence. Without a vehicle but with cash
               // it is padded to 635. When efe is 0 no branch assigns, so segunda stays empty.
               // Inside the vehicle branch a cheque is mentioned only when cash is also present.
               if(verivehi==1){
                   if(efe==1){
                       if(cheque==1){
                            // Uses the sale-number overload of detalleVehiculoenntregado, which
                            // describes and values every traded-in vehicle listed on the sale.
                            segunda = "                      El Precio total de la venta es de, "+datos[12]+", Del cual EL COMPRADOR entrega un vehículo da la,"+detalleVehiculoenntregado(numventa)+" vehículo(s) que el vendedor la recibe a su entera conformidad y aceptación en el estado en que se encuentra y del cual EL VENDEDOR recibirá la suma de "+efectivoEntrega(numventa,datos[3])+", y recibirá "+chequeEntrega(numventa,datos[3])+",  Suma de Dinero que el Vendedor declara haber recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma. El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto";
                            // Example: a 700-character clause receives 300 dashes here, making
                            // exactly 1000.
                            segunda = segunda + rayas.substring(0,1000 - segunda.length()); 
                       }else{                           
                            segunda = "                      El Precio total de la venta es de, "+datos[12]+", Del cual EL COMPRADOR entrega un vehículo da la,"+detalleVehiculoenntregado(numventa)+" vehículo(s) que el vendedor la recibe a su entera conformidad y aceptación en el estado en que se encuentra y del cual EL VENDEDOR recibirá la suma de "+efectivoEntrega(numventa,datos[3])+",  Suma de Dinero que el Vendedor declara haber recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma. El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto";    
                            segunda = segunda + rayas.substring(0,1000 - segunda.length()); 
                       }
                   }
              }else{
                   if(efe==1){
                       if(cheque==1){
                           segunda = "                      El Precio total de la venta es de, "+datos[12]+", y recibirá "+chequeEntrega(numventa,datos[3])+", y Suma de Dinero que el Vendedor declara haber recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma. El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto";  
                           // Prints the unpadded clause length, which shows how much room remains
                           // under the 635-character limit.
                           System.out.println(segunda.length());
                           segunda = segunda + rayas.substring(0,635 - segunda.length()); 
                       }else{
                           segunda = "                      El Precio total de la venta es de, "+datos[12]+",  Suma de Dinero que el Vendedor declara haber recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma. El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto";                    
                           System.out.println(segunda.length());
                           segunda = segunda + rayas.substring(0,635 - segunda.length());    
                       }
                   }                 
              }              
               // Company fields go into fixed report slots. datos[28] to datos[31] are overwritten
               // below with the padded paragraphs, so only those later values reach the report.
               datos[20]= valor[0];
               datos[21]= valor[1];
               datos[22]= valor[2];
               datos[23]= valor[3];
               datos[28]= valor[4];
               datos[29]= valor[5];
               datos[30]= valor[6];
               datos[31]= valor[7];
               datos[32]= valor[8];
               // imagenP returns the company name, which is also the file name that imagen writes.
               // With the working-directory path in datos[25], the report can locate the logo.
               datos[24]= imagenP(valor[0]);
               datos[25]= System.getProperties().getProperty("user.dir") + "/";
               datos[26]= fechaContrato.getText();   
               // The single-buyer opening is padded to 872 characters and the two-buyer one to
               // 952, leaving 80 extra characters for the co-buyer clause.
               if(vericli==0){
                   datos[28]= cero+rayas.substring(0,872 - cero.length());             
               }else{
                   datos[28]= cero+rayas.substring(0,952 - cero.length()); 
               }
               datos[29]= primera+rayas.substring(0,575 - primera.length());             
               datos[30]= segunda;
               datos[31]= "";
               ReportContrato1 r=new ReportContrato1();
               r.runReporthvnContado(datos);
        }catch (Exception e) {
            ut.generarArchivo(e);
        }
    }//GEN-LAST:event_btnImpContrantoActionPerformed

    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbDepositoItemStateChanged
   
    }//GEN-LAST:event_cmbDepositoItemStateChanged

    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbDepositoActionPerformed
      
    }//GEN-LAST:event_cmbDepositoActionPerformed

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbDepositoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cmbDepositoKeyPressed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        FormPropietario tg = new FormPropietario(null, true);
        tg.show();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Fills both date fields with today's date in long Spanish form, for example "07/03/yyyy"
     * becomes "07 de Marzo del yyyy". The month name is looked up by the two-digit month minus
     * one. The September entry has a leading space, so that month prints with a double space after
     * "de".
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        String fecha= new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        String[] meses = {"Enero","Febrero","Marzo","Abril","Mayo","Junio",  
        "Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};    
        String ver = fecha.substring(0, 2) + " de " +meses[Integer.parseInt(fecha.substring(3,5))-1] + " del " +fecha.substring(6,10);        
         fechaContrato.setText(ver);
         txtFecha.setText(ver);
        // The amount row on the rescission tab stays hidden while the title still has its initial
        // text. Because txtTitulo is public and static, a caller can change the title after
        // construction and before the dialog opens to show the row.
        if (txtTitulo.getText().equals("IMPRESION DE DOCUMENTO - DESISTIR CUENTA ")){   
            txtMontoLabel.setVisible(false);
            txtMontoDesistir.setVisible(false);
            cmbMonedaDesistir.setVisible(false);                       
        } else  {
            txtMontoLabel.setVisible(true);
            txtMontoDesistir.setVisible(true);
            cmbMonedaDesistir.setVisible(true);
           
        }
    }//GEN-LAST:event_formWindowOpened

    /**
     * Client cedula and chassis code stored by pasarDatos or pasarDatosSincre; the two print
     * handlers read them and every instance shares them.
     */
    private static String cedulaclip = "";
    private static String chasisp = "";
    /**
     * Refund amount and currency code loaded from devoluciondesistir. The rescission print treats
     * moneda 1 as GUARANIES and every other value, 0 included, as DOLARES. That numbering differs
     * from monedaDetalle, where 0 means guaranies.
     */
    public static double monto = 0;
    public static int moneda = 0;
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnImpContranto;
    private javax.swing.JButton btn_imp_desistir;
    private javax.swing.JTabbedPane cascada;
    /**
     * Static, so each new dialog's initComponents replaces the combo that the static carDeposito
     * and all instances see.
     */
    private static javax.swing.JComboBox cmbDeposito;
    private javax.swing.JComboBox cmbMoneda1;
    private javax.swing.JComboBox cmbMonedaDesistir;
    private javax.swing.JTextField fechaContrato;
    private javax.swing.JButton imp_contrato_compra;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JTextField txtDatosFolio;
    private javax.swing.JTextField txtFecha;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtMontoDesistir;
    private javax.swing.JLabel txtMontoLabel;
    public static javax.swing.JLabel txtTitulo;
    // End of variables declaration//GEN-END:variables
    private DlgBuscadorCiente buscacli;

    // duplica las comillas simples para usar el valor dentro de un literal SQL
    private static String escaparComillas(String valor) {
        return valor == null ? null : valor.replace("'", "''");
    }

    /**
     * Stores the client and chassis and loads the refund amount and currency for that client,
     * chassis and credit number. monto and moneda are reset to 0 first, so a missing row or a
     * failed query leaves 0 instead of a previous client's values. Only the first matching row is
     * used.
     */
    public static void pasarDatos( String cedulacli, String chass, int credito) {
        cedulaclip = cedulacli;
        chasisp = chass;
        monto = 0;
        moneda = 0;
        try {
            DB.conecta();
            // Text values go through escaparComillas, and the credit number is an int that needs
            // no quoting.
            String sql = "SELECT ded_monto, ded_moneda FROM devoluciondesistir where ded_cedula = '"+escaparComillas(cedulacli)+"' and ded_chasis = '"+escaparComillas(chass)+"' and ded_credito = "+credito;
            DB.executeSQLQuery(sql);
            System.out.println(""+sql);
            if (DB.resultset.next()) {
                monto = DB.resultset.getDouble("ded_monto");
                moneda = DB.resultset.getInt("ded_moneda");
            }else{
                monto = 0;
                moneda = 0;
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Same as pasarDatos without the credit filter. When several refund rows share the client and
     * chassis, the first row the database returns is used, and with no ORDER BY that order is not
     * fixed.
     */
    public static void pasarDatosSincre(String cedulacli, String chass) {
        cedulaclip = cedulacli;
        chasisp = chass;
        monto = 0;
        moneda = 0;
        try {
            DB.conecta();
            String sql = "SELECT ded_monto, ded_moneda FROM devoluciondesistir where ded_cedula = '"+escaparComillas(cedulaclip)+"' and ded_chasis = '"+escaparComillas(chasisp)+"'";
            DB.executeSQLQuery(sql);
            System.out.println(""+sql);
            if (DB.resultset.next()) {
                monto = DB.resultset.getDouble("ded_monto");
                moneda = DB.resultset.getInt("ded_moneda");
            }            
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints the rescission document for the client and chassis stored by pasarDatos. It reads the
     * client with a query that joins the nacionalidad table and builds the full text with the
     * date, company name, vehicle description, folio text and refund amount. It then passes that
     * text as a one-row list to runReporHVNdesistir, with the same company slots as the other
     * prints.
     */
    private void btn_imp_desistirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btn_imp_desistirActionPerformed
       System.out.println(""+actualizar_contrato);
        String[] valor = ((String) cmbDeposito.getSelectedItem()).split(" - ");
        // The text after "de Nacionalidad" in the document is taken from cliente.getCorreo() as
        // this query fills it.
        ClienteVO cliente= DAOCliente.buscarClienteSQL2("select * from clientes, nacionalidad where cli_nacion = nac_cod and cli_cedula='"+escaparComillas(cedulaclip)+"'");
        String fecha= fechaContrato.getText();
        String nombrepropietario= valor[5];
        String cedulapropietario= valor[6];
        String nacionalidadpropietario= valor[7];
        String estadocivilpropietario= valor[8];
        String firma= valor[1];
        String estadocovil="";
        // Civil status code: 0 prints Soltero(a), 1 prints Casado(a), and any other value prints
        // Viudo(a).
        if(cliente.getCli_escivil()==0){
          estadocovil="Soltero(a)";
         }else if(cliente.getCli_escivil()==1){
          estadocovil="Casado(a)";
         }else{
          estadocovil="Viudo(a)";
         } 
        // Converts the refund amount to words; the figure printed next to it comes from
        // ut.cambDecimal(monto).
        nroLetra numero = new nroLetra(0);
        String mone = "";
        if(moneda==1){
            mone = "GUARANIES";
        }else{
            mone = "DOLARES";
        }
        

// The whole document is one string: the representatives are fixed in the text, while the firm
// comes from valor[1] and the vehicle from detalleVehiculo(chasisp), which matches the chassis
// code on pro_codori. The folio, certification and series come from txtDatosFolio exactly as
// typed.
String sql=" \n                        RESCISIÓN DE CONTRATO PRIVADO DE COMPRAVENTA DE VEHICULO  \n\n"
+"      En Ciudad del Este, Capital del Departamento del Alto Paraná, República del Paraguay, a "+fecha.trim()+", Entre a) El Señor PEDRO ANDRES GONZALEZ LOPEZ, de nacionalidad Paraguaya, Con Cedula de Identidad Civil N° 1.111.111, de estado civil soltero; b) El señor MARIO GONZALEZ LOPEZ, de nacionalidad paraguaya, soltero, con cedula de identidad N° 2.222.222 y c) El señor LUIS GONZALEZ LOPEZ, de nacionalidad paraguaya, soltero, con Cedula de Identidad N° 3.333.333, todos comparecen en nombre y representación de la firma "+firma+", por una parte y por la otra parte, El Sr(a). "+cliente.getNombre()+" "+cliente.getApellido()+".- Con Cedula de Identidad "+cliente.getCedula()+", de Nacionalidad "+cliente.getCorreo()+", con Estado Civil "+estadocovil+", los recurrentes son mayores de edad hábiles para contratar y convienen en RESCINDIR EL CONTRATO PRIVADO DE COMPRAVENTA DE UN VEHICULO, "+detalleVehiculo(chasisp)+", "+txtDatosFolio.getText()+"; cuyo contrato de COMPRAVENTA DE VEHICULO a través del presente instrumento queda NULO y SIN EFECTO ALGUNO, por consentimiento mutuo y reciproco de las partes.-El Sr(a). "+cliente.getNombre()+" "+cliente.getApellido()+", por este acto devuelve el vehículo mencionado y los documentos relacionados al vehículo de referencia DESISTIENDO DE LA POSESION efectiva que tenia sobre el VEHICULO a favor de la firma "+firma+".-La firma "+firma+" por este acto entrega a el Sr(a). "+cliente.getNombre()+" "+cliente.getApellido()+",la suma de "+ut.cambDecimal(monto)+" ("+numero.convertirLetras(Double.valueOf(monto))+" "+mone+").- A tal efecto queda EXTINTO, NULO Y SIN EFECTO ALGUNO EN TODA SU FORMA Y CONTENIDO EL CONTRATO PRIVADO DE COMPRAVENTA DE UN VEHICULO a tal efecto queda lo anteriormente abonado en concepto de alquiler del vehículo mencionado.- No teniendo nada que reclamar el uno para el otro ya sea en el orden Civil y/o Penal por el contrato privado, y entre los señores  PEDRO ANDRES GONZALEZ LOPEZ, MARIO GONZALEZ LOPEZ y LUIS GONZALEZ LOPEZ , por la representación invocada desiste de toda acción civil y penal en contra de, "+cliente.getNombre()+" "+cliente.getApellido()+". En caso de diferencias o incumplimiento de una de las Cláusulas del presente Instrumento, las partes se someten al Arbitrio de los Tribunales de la Circunscripción Judicial del Alto Paraná . Bajo tales cláusulas y condiciones las partes dan por finalizado la presente Rescisión y a su fiel cumplimiento, se obligan conforme y con arreglo a derecho firmando en prueba de conformidad y aceptación en dos ejemplares de un mismo tenor y a un solo efecto en el mismo lugar y fecha de su otorgamiento.-------------------";
// Signature block with dotted lines, a fixed company name on the left and the client's full name
// on the right, followed by the certification and series labels.
String sq="\n \n....................................................................                         ....................................................................\n"
+"                   ACME AUTOMOTORES                                "+cliente.getNombre()+" "+cliente.getApellido()+"\n"
+"\nCERTIFICACION DE FIRMAS Nº                     SERIE Nº";          
   // The report takes its body as a list of string rows; here there is a single row with one
   // column holding the contract and signature text.
   List<String[]> lis = new ArrayList<>();
   String[] dat = new String[1];
   dat[0]=sql+sq;
   lis.add(dat);
 
        String[] datos=new String[34];
        datos[2]= cliente.getNombre()+" "+cliente.getApellido();
        datos[20]= valor[0];
        datos[21]= valor[1];
        datos[22]= valor[2];
        datos[23]= valor[3];
        datos[28]= valor[4];
        datos[29]= valor[5];
        datos[30]= valor[6];
        datos[31]= valor[7];
        datos[32]= valor[8];
        // Same logo lookup as the cash contract: the company name is the image file name and
        // datos[25] is its directory.
        datos[24]= imagenP(valor[0]);
        datos[25]= System.getProperties().getProperty("user.dir") + "/";
        datos[26]= fechaContrato.getText();   
     
        ReportContrato1 r=new ReportContrato1();
        r.runReporHVNdesistir(datos,lis);
    }//GEN-LAST:event_btn_imp_desistirActionPerformed

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        dispose();
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Prints the purchase contract in which the selected company buys the client's vehicle. The
     * reprint is logged through DAOImpresion before anything can fail. The client is then loaded
     * from the stored cedula, and the price from txtMonto is rendered in words and figures. A
     * company code above 5 selects the shorter opening and the three-signature report; any other
     * code selects the full opening. Exceptions go to ut.generarArchivo.
     */
    private void imp_contrato_compraActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_imp_contrato_compraActionPerformed
       try{
               DAOImpresion.insert("REIMPRIMIR CONTRATO DE COMPRA VEHICULO - DESISTIR", "VENTA CONTADO NRO CHASIS"+chasisp, 0, 0);
               String rayas="- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - ";     
               String[] datos=new String[34];
               String[] meses = {"Enero","Febrero","Marzo","Abril","Mayo","Junio",  
               "Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};       
               ClienteVO clientebuscar = new ClienteVO();
               clientebuscar.setCedula(cedulaclip);
               ClienteVO clientes = DAOCliente.buscarCliente(clientebuscar);               
               
               datos[0]="0";
               datos[1]= txtFecha.getText();
               datos[2]= clientes.getNombre()+" "+clientes.getApellido();
               datos[3]= clientes.getCedula();
               datos[4]= clientes.getTelefono();
               datos[5]= clientes.getDireccion();
               datos[6]= clientes.getCodeudor();
               datos[7]= clientes.getCedcodeudor()+"";
               datos[8]= clientes.getTelcodeudor();
               datos[9]= clientes.getCoddireccion();
               NtoLetras n = new NtoLetras();            
               // The typed amount is parsed with ut.cambNumero, rounded and parsed as a long for
               // NtoLetras. The figure in parentheses uses the selected currency text.
               datos[12]= n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(ut.cambNumero(txtMonto.getText()))))) +" ("+ut.cambDecimal(ut.cambNumero(txtMonto.getText()))+" "+cmbMoneda1.getSelectedItem().toString().trim()+")";       
              
               String[] valor = ((String) cmbDeposito.getSelectedItem()).split(" - ");
               String cero="";
             
               // Company codes above 5 leave the representative's cedula, nationality and civil
               // status out of the opening, and the code is parsed from the first combo field. In
               // both openings the company is named El Comprador and the client El Vendedor.
               if(Integer.parseInt(valor[0]) > 5 ){
               cero="En Ciudad del Este, Republica del Paraguay a los día, "+datos[1]+", Entre "+valor[5]+" Recurre al acto en nombre y Representación de la Firma "+valor[1]+" . En su carácter de APODERADO con Cedula Tributaria Nº: "+valor[3]+", Propiedad del SR: "+valor[2]+", con Cedula de Identidad Nº: "+valor[4]+", Que en lo sucesivo será designado bajo el nombre de El Comprador y por la otra parte la Sr(a). "+datos[2]+", Con Cedula de Identidad  Nº: "+datos[3]+" , que en adelante se llamara  EI Vendedor convienen en celebrar el presente CONTRATO DE COMPRA VENTA Y CONSTITUCION DE PRENDA, bajo las clausulas que se mencionan a continuación.";
               }else{
               cero="En Ciudad del Este, Republica del Paraguay a los día, "+datos[1]+", Entre "+valor[5]+", Con Cedula de Identidad "+valor[6]+", de Nacionalidad "+valor[7]+", con Estado Civil " +valor[8]+" domiciliado en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma "+valor[1]+" . En su carácter de APODERADO con Cedula Tributaria Nº: "+valor[3]+", Propiedad del SR: "+valor[2]+", con Cedula de Identidad Nº: "+valor[4]+", Que en lo sucesivo será designado bajo el nombre de El Comprador y por la otra parte la Sr(a). "+datos[2]+", Con Cedula de Identidad  Nº: "+datos[3]+" , que en adelante se llamara  EI Vendedor convienen en celebrar el presente CONTRATO DE COMPRA VENTA Y CONSTITUCION DE PRENDA, bajo las clausulas que se mencionan a continuación.";  
               }
               // Uses the String overload, which describes the one vehicle whose ve_detprod equals
               // the stored chassis code.
               String primera ="                       "+datos[2].trim()+" dice que en forma libre, Consiente y voluntariamente: VENDE Y TRANSFIERE a favor de la firma "+valor[1]+""+detalleVehiculoenntregado(chasisp);
               String segunda = "                       El Precio total de la venta es "+txtMonto.getText()+" "+cmbMoneda1.getSelectedItem().toString().trim()+". Suma de Dinero que el Vendedor declara haber recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma. El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto";
               // The end index reduces to 50, so exactly 50 dashes are appended whatever the
               // clause length.
               segunda = segunda + rayas.substring(0,segunda.length()+50 -  segunda.length());
 
               datos[20]= valor[0];
               datos[21]= valor[1];
               datos[22]= valor[2];
               datos[23]= valor[3];
               datos[28]= valor[4];
               datos[29]= valor[5];
               datos[30]= valor[6];
               datos[31]= valor[7];
               datos[32]= valor[8];
               datos[24]= imagenP(valor[0]);
               datos[25]= System.getProperties().getProperty("user.dir") + "/";
               datos[26]= fechaContrato.getText();   
               // Closing clause with the contract date and the selected currency name.
               datos[27]= "BAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, "+fechaContrato.getText().trim()+". Los montos de ventas como así¬ las cuotas pactadas en este Contrato especificadas en "+cmbMoneda1.getSelectedItem().toString()+", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente en el mercado a la fecha  de su pago";
                          
               // Both paragraphs get exactly 50 dashes instead of being padded to a fixed total
               // length.
               datos[28]= cero+rayas.substring(0,50);
               datos[29]= primera+rayas.substring(0,50 );
               datos[30]= segunda;
               datos[31]= "";

               ReportContrato1 r=new ReportContrato1();
               if(Integer.parseInt(valor[0]) > 5 ){
               r.runReporthvnCompra3fir(datos);
               }else{
               r.runReporthvnCompra(datos);    
               }                    
        }catch (Exception e) {
            ut.generarArchivo(e);
        }   
    }//GEN-LAST:event_imp_contrato_compraActionPerformed
    
    
    /**
     * Describes one vehicle whose ve_detprod equals the given code by joining marca, modelo,
     * anfabricacion, color and productos. Each non-null column adds a labelled part such as "
     * MARCA: X" or ", COLOR: Y", trimmed, and the result is those parts in order. It returns an
     * empty string when no row matches or when the query fails, in which case the error message is
     * shown in a dialog. The connection is released in finally either way.
     */
    private String detalleVehiculoenntregado(String chasis){
    String vehiculochasis = chasis;
    String volver="";
          try {
              DB.conecta();
                  String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa, vehiculo.ve_moneda as moneda, productos.pro_coststo as valor  " +
                      "FROM  vehiculo, marca, modelo, anfabricacion, color, productos " +
                      "WHERE vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod AND ve_detprod=pro_codori AND  vehiculo.ve_detprod = '"+escaparComillas(vehiculochasis)+"'";
                  DB.executeSQLQuery(sql);
                  if (DB.resultset.next()) {
                      String a="";
                      String b="";
                      String c="";
                      String d="";
                      String e="";
                      String f="";
                      if(DB.resultset.getString("marca")!= null) a=" MARCA: "+DB.resultset.getString("marca").trim();
                      if(DB.resultset.getString("modelo")!= null) b=", MODELO: "+DB.resultset.getString("modelo").trim();
                      if(DB.resultset.getString("ano")!= null) c=", AÑO: "+DB.resultset.getString("ano").trim();
                      if(DB.resultset.getString("color")!= null) d=", COLOR: "+DB.resultset.getString("color").trim();
                      if(DB.resultset.getString("chasis")!= null) e=", CHASIS: "+DB.resultset.getString("chasis").trim();
                      if(DB.resultset.getString("chapa")!= null) f=", CHAPA: "+DB.resultset.getString("chapa").trim();
                      else f=" CHAPA: ********";
                  // The result stops at the chassis part; the plate text built just above is not
                  // appended.
                  volver=(a+b+c+d+e);                       
                  }
              } catch (Exception e) {
                  JOptionPane.showMessageDialog(this, e.getMessage());
                  e.printStackTrace();
              } finally {
                  DB.desconecta();
              }
    return volver;
    }
    
private void cmbMoneda1ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbMoneda1ItemStateChanged

}//GEN-LAST:event_cmbMoneda1ItemStateChanged

private void cmbMoneda1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMoneda1KeyPressed
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {        
    }
    botonGen(evt);
}//GEN-LAST:event_cmbMoneda1KeyPressed

private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyTyped
  // Filters keystrokes so the field accepts only decimal input.
  ut.soloDecimales(evt);
}//GEN-LAST:event_txtMontoKeyTyped

private void txtMontoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyReleased
  // Reformats the whole field after each key release, so the text is always in the masked decimal
  // form.
  txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
}//GEN-LAST:event_txtMontoKeyReleased

private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
    // Copies the balance set through setSaldo into the price field in display format, 0 giving the
    // formatted zero.
    txtMonto.setText(ut.cambDecimal(saldo));
}//GEN-LAST:event_jButton2ActionPerformed

private void txtMontoDesistirKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoDesistirKeyReleased
    
}//GEN-LAST:event_txtMontoDesistirKeyReleased

private void txtMontoDesistirKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoDesistirKeyTyped
  
}//GEN-LAST:event_txtMontoDesistirKeyTyped

private void cmbMonedaDesistirItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbMonedaDesistirItemStateChanged
 
}//GEN-LAST:event_cmbMonedaDesistirItemStateChanged

private void cmbMonedaDesistirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaDesistirKeyPressed
 
}//GEN-LAST:event_cmbMonedaDesistirKeyPressed

private void cmbMonedaDesistirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbMonedaDesistirActionPerformed
    
}//GEN-LAST:event_cmbMonedaDesistirActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            // Standalone launch: the dialog has no owner, and closing its window ends the JVM.
            public void run() {
                FormImpDesistirCuenta dialog = new FormImpDesistirCuenta(null, true);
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
     * Instance initializers run right after super and before initComponents, so each new dialog
     * runs the interest, parameter and control-panel lookups once.
     */
    private utGen ut  =  new utGen();
    private List<VentacoutVO> liscuo;    
    private VentacabVO credito;  
    private ClienteVO cli;    
    private InteresVO inte = DAOInteres.buscaInt();
    private ParametroVO par = DAOParametro.busca();
    private PanControlVO conf = DAOPanControl.busca();
    private NtoLetras n = new NtoLetras();
    private final String codvehiculo="";
    private VehiculoVO vei;
    /**
     * Month names used only by this field; the handlers declare their own local copies.
     */
    String[] meses = {"Enero","Febrero","Marzo","Abril","Mayo","Junio",  
                      "Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};    
    private PagareVO pagare;
    private ClienteVO codeu;
        
    private void botonGen(KeyEvent e) {
    }
    
    private void inicializar(){
    }
    
    /**
     * Replaces codeu with the client found by this cedula through DAOCliente.buscarCliente.
     */
    public void buscaCliente(String codigo) {
        codeu = new ClienteVO();
        codeu.setCedula(codigo);
        codeu=DAOCliente.buscarCliente(codeu);
    }
    /**
     * Describes every vehicle the buyer hands in for sale numventa. ven_vehiculoentrega is split
     * on ';' and each code is looked up like the String overload, adding the plate, the product
     * value in words and figures and its currency, followed by ") y". Each description is
     * prepended, so for codes A;B the text reads B's part and then A's part. The final character
     * is removed, turning the closing ") y" into ") ". If a lookup throws, the text built so far
     * is returned without that trim. A null column value makes pro.split throw outside the try
     * blocks, and the exception reaches the caller.
     */
    private String detalleVehiculoenntregado(int numventa){
    String pro="";
          try {
              DB.conecta();
                  DB.executeSQLQuery("Select ven_vehiculoentrega from ventacab where ven_nro="+numventa);
                  if (DB.resultset.next()) {
                      pro=DB.resultset.getString("ven_vehiculoentrega");
                  }
          } catch (Exception e) {
              e.printStackTrace();
          }
          
          String[] vehicu = pro.split(";");
          String volver="";
          for (int i=0;i < vehicu.length;i++){
              String vehiculochasis = vehicu[i];
          try {
              DB.conecta();
                  String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa, vehiculo.ve_moneda as moneda, productos.pro_coststo as valor  " +
                      "FROM  vehiculo, marca, modelo, anfabricacion, color, productos " +
                      "WHERE vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod AND ve_detprod=pro_codori AND  vehiculo.ve_detprod = '"+escaparComillas(vehiculochasis)+"'";
                  DB.executeSQLQuery(sql);
                  if (DB.resultset.next()) {
                      String a="";
                      String b="";
                      String c="";
                      String d="";
                      String e="";
                      String f="";
                      if(DB.resultset.getString("marca")!= null) a=" MARCA: "+DB.resultset.getString("marca").trim();
                      if(DB.resultset.getString("modelo")!= null) b=", MODELO: "+DB.resultset.getString("modelo").trim();
                      if(DB.resultset.getString("ano")!= null) c=", AÑO: "+DB.resultset.getString("ano").trim();
                      if(DB.resultset.getString("color")!= null) d=", COLOR: "+DB.resultset.getString("color").trim();
                      if(DB.resultset.getString("chasis")!= null) e=", CHASIS: "+DB.resultset.getString("chasis").trim();
                      if(DB.resultset.getString("chapa")!= null) f=", CHAPA: "+DB.resultset.getString("chapa").trim();
                      else f=" CHAPA: ********";
                      double valorvehiculo = DB.resultset.getDouble("valor");
                      int moneda = DB.resultset.getInt("moneda");
                      nroLetra numero = new nroLetra(0);
                  // Valuation uses productos.pro_coststo, with the currency name from
                  // monedaDetalle for the vehicle's ve_moneda.
                  volver=(a+b+c+d+e+f+". Avaluado por ambas partes por la suma de, "+ numero.convertirLetras(Double.valueOf(valorvehiculo)).toUpperCase()+monedaDetalle(moneda).toUpperCase()+"("+ut.cambDecimal(valorvehiculo)+monedaDetalle(moneda)+") y")+volver;                       
                  }
              } catch (Exception e) {
                  JOptionPane.showMessageDialog(this, e.getMessage());
                  e.printStackTrace();
                  return volver;
              } finally {
                  DB.desconecta();
              }
          }

    // The isEmpty check keeps substring from getting a negative end index when no vehicle was
    // found.
    return volver.isEmpty() ? volver : volver.substring(0,volver.length() - 1);
    }
    
    /**
     * Currency code to name: 0 GUARANIES, 1 DOLARES AMERICANOS, 2 REALES, 3 PESO, 4 EURO, and any
     * other code returns an empty string. The first three names are padded with a space on both
     * sides and the last two only before, which changes the spacing where the name is
     * concatenated.
     */
    public String monedaDetalle(int monedaFinal){
        String volver = "";
        if (monedaFinal == 0) {
            volver= " GUARANIES ";
        } else if (monedaFinal == 1) {
            volver= " DOLARES AMERICANOS ";
        } else if (monedaFinal == 2) {
            volver= " REALES ";
        } else {
           if (monedaFinal == 3) {
            volver= " PESO";
            }
           if (monedaFinal == 4) {
            volver= " EURO";
            }
        }
       return volver;
    }
    
        /**
         * Rescission variant of the vehicle description, matching the code on productos.pro_codori
         * instead of ve_detprod. It uses two-space separators, and the COLOR part has no leading
         * comma. It returns an empty string on no match or on error, and the error is shown in a
         * dialog.
         */
        private String detalleVehiculo(String chasis) {
        String volver = "";
        try {
            DB.conecta();
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa  " +
                    "FROM productos, vehiculo, marca, modelo, anfabricacion, color " +
                    "WHERE pro_codori = vehiculo.ve_detprod AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod AND pro_codori='" + escaparComillas(chasis) + "'";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                String a = "";
                String b = "";
                String c = "";
                String d = "";
                String e = "";
                String f = "";
                if (DB.resultset.getString("marca") != null) {
                    a = "  MARCA: " + DB.resultset.getString("marca").trim();
                }
                if (DB.resultset.getString("modelo") != null) {
                    b = ",  MODELO: " + DB.resultset.getString("modelo").trim();
                }
                if (DB.resultset.getString("ano") != null) {
                    c = ",  AÑO: " + DB.resultset.getString("ano").trim();
                }
                if (DB.resultset.getString("color") != null) {
                    d = " COLOR: " + DB.resultset.getString("color").trim();
                }
                if (DB.resultset.getString("chasis") != null) {
                    e = ",  CHASIS: " + DB.resultset.getString("chasis").trim();
                }
                if (DB.resultset.getString("chapa") != null) {
                    f = ",  CHAPA: " + DB.resultset.getString("chapa").trim();
                } else {
                    f = " CHAPA: ********";
                }
                volver = (a + b + c + d + e);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }
        
    /**
     * Returns the company name for a code, or an empty string when there is no match or the query
     * fails; with several rows the last one read wins. The value is concatenated unquoted, so it
     * must be the numeric code taken from the first combo field.
     */
    private String imagenP(String valor) {
        String volver="";
        try{
            String SQL = "select emp_imagen, emp_nombre from empresa where emp_cod = " + valor;
            Connection con = Conexion.conectar();
            ResultSet rs = con.prepareStatement(SQL).executeQuery();
            while (rs.next()) {
                volver = rs.getString("emp_nombre");
            }
            rs.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }        
        return volver; 
    }
    
    /**
     * Builds the wording for money paid on the sale. For each currency the four pagoventa total
     * columns are summed, and every currency with a positive sum adds ", LA SUMA DE <words> <code>
     * (<figures> <code>)" in the order GS, US, RS, PESOS, EUROS. For example, guarani 100 with
     * every other currency at 0 gives only the GS part. The result is upper-cased, and it is empty
     * when no row matches, no sum is positive or the query fails.
     */
    private String efectivoEntrega(int numventa, String cliente) {    
      String volver = "";
      nroLetra numero = new nroLetra(0); 
      double guarani = 0;
      double dolar = 0;
      double real = 0;
      double peso = 0;
      double euro = 0;  
   
          try {
              DB.conecta();
              String sql = "SELECT (pven_toteguarani + pven_totcguaranies + pven_tottcguarani + pven_tottdguarani) as guaraniefe, "+
                      "      (pven_totedolar + pven_totcdolar + pven_tottcdolar + pven_tottddolar) as dolarefe, "+
                      "       (pven_totereal + pven_totcreal + pven_tottcreal + pven_tottdreal ) as realefe, (pven_totepeso + pven_totcpeso + pven_tottcpeso + pven_tottdpeso) as pesoefe, (pven_toteeuro + pven_totceuro + pven_tottceuro + pven_tottdeuro) as euroefe "+
                      "  FROM pagoventa where pven_cliente = '"+escaparComillas(cliente)+"' and pven_numventa ="+numventa;
              DB.executeSQLQuery(sql); 
              if(DB.resultset.next()){
                  guarani = DB.resultset.getDouble("guaraniefe");  
                  dolar = DB.resultset.getDouble("dolarefe");  
                  real = DB.resultset.getDouble("realefe");  
                  peso = DB.resultset.getDouble("pesoefe");  
                  euro = DB.resultset.getDouble("euroefe");            
                  if(guarani>0) volver=", LA SUMA DE "+numero.convertirLetras(Double.valueOf(guarani))+ " GS ("+ut.cambDecimal(guarani) + " GS)";
                  if(dolar>0) volver = volver + ", LA SUMA DE "+numero.convertirLetras(Double.valueOf(dolar))+ " US ("+ut.cambDecimal(dolar) + " US)";                   
                  if(real>0) volver = volver + ", LA SUMA DE "+numero.convertirLetras(Double.valueOf(real))+ " RS ("+ut.cambDecimal(real) + " RS)";
                  if(peso>0) volver = volver + ", LA SUMA DE "+numero.convertirLetras(Double.valueOf(peso))+ " PESOS ("+ut.cambDecimal(peso) + " PESOS)";
                  if(euro>0) volver = volver + ", LA SUMA DE "+numero.convertirLetras(Double.valueOf(euro))+ " EUROS ("+ut.cambDecimal(euro) + " EUROS)";              
              }
          } catch (Exception e) {
              e.printStackTrace();              
          }
    return volver.toUpperCase();
    }
    
    /**
     * Returns the pagoventa pven_nota value for the sale and client as stored, or 0 when there is
     * no row or the query fails; the cash-contract print treats only 1 as a vehicle trade-in.
     */
    private int verificarSiVehiculo(int numventa, String cliente){    
      int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT pven_nota FROM pagoventa where pven_cliente = '"+escaparComillas(cliente)+"' and pven_numventa ="+numventa;
            DB.executeSQLQuery(sql);
            System.out.println(sql);
            if(DB.resultset.next()){
                volver = DB.resultset.getInt("pven_nota");                                          
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    return volver;
    }
    
    /**
     * Runs the same per-currency sums as efectivoEntrega and returns 1 if any sum is positive,
     * otherwise 0. That keeps the choice of clause in step with the text efectivoEntrega produces.
     */
    private int verificarSiEfec(int numventa, String cliente){    
      int volver = 0;
      double guarani = 0;
      double dolar = 0;
      double real = 0;
      double peso = 0;
      double euro = 0;     
        try {
            DB.conecta();
            String sql = "SELECT (pven_toteguarani + pven_totcguaranies + pven_tottcguarani + pven_tottdguarani) as guaraniefe, "+
                    "      (pven_totedolar + pven_totcdolar + pven_tottcdolar + pven_tottddolar) as dolarefe, "+
                    "       (pven_totereal + pven_totcreal + pven_tottcreal + pven_tottdreal ) as realefe, (pven_totepeso + pven_totcpeso + pven_tottcpeso + pven_tottdpeso) as pesoefe, (pven_toteeuro + pven_totceuro + pven_tottceuro + pven_tottdeuro) as euroefe "+
                    "  FROM pagoventa where pven_cliente = '"+escaparComillas(cliente)+"' and pven_numventa ="+numventa;
            DB.executeSQLQuery(sql);
            System.out.println(sql);
            if(DB.resultset.next()){
                guarani = DB.resultset.getDouble("guaraniefe");  
                dolar = DB.resultset.getDouble("dolarefe");  
                real = DB.resultset.getDouble("realefe");  
                peso = DB.resultset.getDouble("pesoefe");  
                euro = DB.resultset.getDouble("euroefe");    
                if(guarani>0) volver = 1;                                 
                if(dolar>0) volver = 1;              
                if(real>0) volver = 1;              
                if(peso>0) volver = 1;
                if(euro>0) volver = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    return volver;
    }
    
    /**
     * Returns 1 if the sale has at least one vencuota row of quota type 'R', otherwise 0.
     */
    private int verificarRefuerzo(int numventa){    
      int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT vcta_tipocuota FROM vencuota where vcta_tipocuota = 'R' and vcta_numventa ="+numventa;
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                volver = 1;                                                               
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    return volver;
    }
    
    /**
     * Returns 1 when the client with this cedula has a non-empty second name, where coalesce makes
     * a null count as empty. It returns 0 when the name is empty, the client is missing or the
     * query fails.
     */
    private int Vericlii(String cliente){    
      int volver = 0;    
        try {
            DB.conecta();
            String sql = "SELECT ( CASE WHEN coalesce(cli_segundonombre, '') = '' THEN 0 ELSE 1 END) AS nro FROM clientes "+
                        	"WHERE cli_cedula = '"+escaparComillas(cliente)+"'";
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                volver = DB.resultset.getInt("nro");                                                               
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    return volver;
    }
    
    /**
     * Builds the co-buyer phrase from the client's second name and second cedula with SQL string
     * concatenation. It is called only after Vericlii reported a non-empty second name, and it
     * returns an empty string on no row or failure.
     */
    private String verClisegu(String cedula){
        String volver="";
        try {
            DB.conecta();
            String sql = "SELECT 'Sr(a). ' || cli_segundonombre || ' con cedula de identidad Nroº '||cli_segundoci as c FROM clientes where cli_cedula = '"+escaparComillas(cedula)+"'";                       
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                volver = DB.resultset.getString("c"); 
            } 
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
              DB.desconecta();
          }
    return volver;
    }
    
        /**
         * Returns the raw pven_cheque value for the sale and client, or 0; the cash-contract print
         * checks it for exactly 1.
         */
        private int verificaSiCheque(int numventa, String cliente){  
        int volver = 0;
      try {
            DB.conecta();
            String sql = "SELECT pven_cheque FROM pagoventa where pven_cliente = '"+escaparComillas(cliente)+"' and pven_numventa ="+numventa;
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                volver = DB.resultset.getInt("pven_cheque"); 
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
    return volver;
        }
        
        /**
         * Lists every cheque received for the sale in two steps. It first reads the payment number
         * pven_nro, which stays 0 when there is no payment row, and then selects the chequereci
         * rows whose che_numventa equals that payment number. Cheque currency codes run from 1 for
         * guaranies to 5 for euros, a different numbering from monedaDetalle, and a cheque with
         * any other code adds nothing. The result is upper-cased.
         */
        private String chequeEntrega(int numventa, String cliente) {
        String volver = "";
        nroLetra numero = new nroLetra(0);        
        int codigopago = 0;
        try {
            DB.conecta();
            String sql = "SELECT pven_nro FROM pagoventa where pven_cliente = '"+escaparComillas(cliente)+"' and pven_numventa ="+numventa;
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()){
                codigopago = DB.resultset.getInt("pven_nro");
            }
            DB.desconecta();
        } catch (Exception e){
            e.printStackTrace();
        }
        try {
            DB.conecta();
            String sql = "SELECT ban_descripcion, che_numcheque, che_monto, che_moneda, ban_nro "+ 
                         "FROM chequereci, banco "+ 
                         "WHERE che_banco = ban_nro "+
                         "AND che_numventa = "+codigopago;
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                int moneda = DB.resultset.getInt("che_moneda");                
                double monto = DB.resultset.getDouble("che_monto");               
                if( moneda == 1 ) volver = volver + ", (1) Un cheque de " +DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(Double.valueOf(monto))+ " GUARANIES ("+ut.cambDecimal(monto) + " GUARANIES)";
                if( moneda == 2 ) volver = volver + ", (1) Un cheque de " +DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(Double.valueOf(monto))+ " DOLARES AMERICANOS ("+ut.cambDecimal(monto) + " DOLARES AMERICANOS)";  
                if( moneda == 3 ) volver = volver + ", (1) Un cheque de " +DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(Double.valueOf(monto))+ " RS ("+ut.cambDecimal(monto) + " RS)";
                if( moneda == 4 ) volver = volver + ", (1) Un cheque de " +DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(Double.valueOf(monto))+ " PESOS ("+ut.cambDecimal(monto) + " PESOS)";
                if( moneda == 5 ) volver = volver + ", (1) Un cheque de " +DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(Double.valueOf(monto))+ " EUROS ("+ut.cambDecimal(monto) + " EUROS)";              
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver.toUpperCase();
    }    
        
        /**
         * Adds up pro_coststo for every vehicle code listed in the sale's ven_vehiculoentrega,
         * with no currency conversion, so values in different currencies are summed as plain
         * numbers. A failed lookup shows the error and returns 0 instead of a partial sum.
         */
        private double Vehiculoenntregado(int numventa) {
          String pro = "";
          try {
              DB.conecta();
                  DB.executeSQLQuery("Select ven_vehiculoentrega from ventacab where ven_nro=" + numventa);
                  if (DB.resultset.next()) {
                      pro = DB.resultset.getString("ven_vehiculoentrega");
                  }
          } catch (Exception e) {
              e.printStackTrace();
          }
          String[] vehicu = pro.split(";");
          double volver = 0;
          for (int i = 0; i < vehicu.length; i++) {
              String vehiculochasis = vehicu[i];
              try {
                  DB.conecta();
                  String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa, vehiculo.ve_moneda as moneda, productos.pro_coststo as valor  "
                      + "FROM  vehiculo, marca, modelo, anfabricacion, color, productos "
                      + "WHERE vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod AND ve_detprod=pro_codori AND  vehiculo.ve_detprod = '" + escaparComillas(vehiculochasis) + "'";
                  DB.executeSQLQuery(sql);
                  if (DB.resultset.next()) {
                      double valorvehiculo = DB.resultset.getDouble("valor");
                      int moneda = DB.resultset.getInt("moneda");
                      nroLetra numero = new nroLetra(0);
                      volver += valorvehiculo;
                  }
              } catch (Exception e) {
                  JOptionPane.showMessageDialog(this, e.getMessage());
                  e.printStackTrace();
                  return 0;
              } finally {
                  DB.desconecta();
              }
          }

          return volver;
    }
    
}
