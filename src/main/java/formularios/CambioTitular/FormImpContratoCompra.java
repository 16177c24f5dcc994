/*
 * Builds and prints vehicle contracts from a Swing dialog: the user picks a third-party company,
 * edits a date line, types vehicle data, a price with a currency and a client cédula, and one of
 * two print handlers fills a String array of contract paragraphs for ReportContrato1. The purchase
 * handler writes the company as buyer and takes the vehicle and price from the typed fields. The
 * sale handler reads the stored sale numventa, its client, its vehicle lines and its delivery rows
 * from the database, and writes the company as seller. Company data travels through the combo
 * text: carDeposito joins nine company fields with " - ", and both handlers split the selected
 * item back into the same positions. carDeposito also saves each company's image as a JPEG named
 * after the company in the working directory, and the handlers pass that directory and name to the
 * report. The combos, the price field, the entry table model and the utGen instance ut are static,
 * so every open dialog shares them.
 */
package formularios.CambioTitular;

import Controler.DAOChequereci;
import Controler.DAOCliente;
import Controler.DAODeposito;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOProductos;
import Controler.DAOVenta;

import Model.ClienteVO;
import Model.EmpresaVO;
import Model.InteresVO;
import Model.PagareVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VehiculoVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.HintTextFieldUI;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.NtoLetras;
import Util.ReportContrato1;
import Util.TableModel;
import Util.nroLetra;
import Util.utGen;

import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;
import formularios.FormPropietario;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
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

/**
 * Serves as a callback target for other forms through two interfaces. InterfaceClientes supplies
 * buscaCliente, which loads a client into codeu. InterfaceSeguridad supplies Login, which stores
 * the user id later handed to AbmClientes.
 */
public class FormImpContratoCompra extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad  {

    

    /**
     * Saves the stored image of company codigo as a JPEG file in the working directory, named
     * exactly as emp_nombre with no extension added. Rows whose name is null are skipped. The
     * bytes are decoded by ConvertirImagen and redrawn into a new RGB buffer before writing. Any
     * failure outside the write, such as a connection or query error, is swallowed by the outer
     * empty catch, so the caller gets no signal.
     */
    public static void imagen(int codigo) {
        try {
            // The code is concatenated into the SQL text, so the statement is prepared with no
            // parameters; carDeposito passes the numeric code from EmpresaVO.
            String SQL = "select emp_imagen, emp_nombre from empresa where emp_cod = " + codigo;
            Connection con = Conexion.conectar();
            ResultSet rs = con.prepareStatement(SQL).executeQuery();

            // Each matching row writes its own file, named by that row's emp_nombre.
            while (rs.next()) {
                String nombre = rs.getString("emp_nombre");
                if (nombre != null) {
                    Image archivo = ConvertirImagen(rs.getBytes("emp_imagen"));
                    ImageIcon i = new ImageIcon(archivo);

                    // The buffer takes the icon's size, and TYPE_INT_RGB pixels start black.
                    // Drawing at (1,1) rather than (0,0) shifts the picture one pixel right and
                    // down, so the top row and left column stay black and the source's last row
                    // and column fall outside the buffer.
                    BufferedImage buf = new BufferedImage(i.getIconWidth(), i.getIconHeight(), BufferedImage.TYPE_INT_RGB);

                    Graphics g = buf.getGraphics();
                    g.drawImage(i.getImage(), 1, 1, null);

                    try {
                        // Example: with user.dir set to a folder D and a company name N, the file
                        // is D/N; the print handlers rebuild the same path from datos[25] and
                        // datos[24]. A write failure only shows a message, and the loop goes on.
                        ImageIO.write(buf, "jpg", new File(System.getProperties().getProperty("user.dir") + "/" + nombre));
                    } catch (Exception ex) {
                        JOptionPane.showMessageDialog(null, "Error al grabar imagen !!!!" + ex);
                    }
                }
            }

            // Reached only when the loop finishes without an exception; the result set and
            // connection are closed here and not in a finally block.
            rs.close();
            con.close();
        } catch (Exception e) {
        }

    }

    /**
     * Decodes a JPEG byte array into an Image. It takes the first reader ImageIO registers for
     * "jpeg", gives it an image input stream over the bytes, and reads image index 0 with default
     * parameters. Every exception is caught, including a null array, a missing reader or corrupt
     * data, and the method then returns null, so callers must handle a null image.
     */
    public static Image ConvertirImagen(byte[] bytes) throws IOException {
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);


            // next() throws when no JPEG reader is registered; that exception lands in the catch
            // below and leads to a null result.
            Iterator readers = ImageIO.getImageReadersByFormatName("jpeg");
            // Tomar el primer ImageReader.

            ImageReader reader = (ImageReader) readers.next();

            Object source = bis;
            // Wraps the in-memory stream so the reader can read through the bytes as an image
            // stream.
            ImageInputStream iis = ImageIO.createImageInputStream(source);
            // Ponerlo como entrada.

            reader.setInput(iis, true);
            // Default parameters read image 0 whole, with no region or subsampling set.
            ImageReadParam param = reader.getDefaultReadParam();
            // Obtener la imagen con los parameteos por defecto.

            return reader.read(0, param);
        } catch (Exception e) {
        }

        // Reached only after an exception, because the try block otherwise returns the decoded
        // image.
        return null;
    }

    /** Creates new form FormImpContratoCompra */
     public FormImpContratoCompra(javax.swing.JDialog parent, boolean modal , int numventa ) {
        // Must come first; the parent dialog and modality are fixed before any component exists.
        super(parent, modal);
        // Creates the widgets, including the static combos that carDeposito fills next, so it has
        // to run before carDeposito.
        initComponents();
        // numventa keys every sale lookup in the sale handler, detalle1, detalle2 and
        // monedaVenta2; numcredito receives the same number.
        this.numventa = numventa;
        this.numcredito = numventa;
        // Refills the shared company combo and writes every listed company's image to disk each
        // time a dialog is built.
        carDeposito();
        inicializar();
    }


    /**
     * Static, so one table model is shared by all instances; mostrar appends rows to it and does
     * not remove earlier ones.
     */
    public static TableModel modeloEntrega= new TableModel() ;

     private List<VentadetVO> listaproducto;

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Each widget is created before any layout or listener is attached; these assignments also
        // replace the static combos and price field for every open instance.
        jButton2 = new javax.swing.JButton();
        buttonGroup1 = new javax.swing.ButtonGroup();
        jLabel1 = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        cascada = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        jTextField1 = new javax.swing.JTextField();
        txtFecha = new javax.swing.JTextField();
        jLabel16 = new javax.swing.JLabel();
        txtMontoAumentar = new javax.swing.JTextField();
        btnContratoc = new javax.swing.JButton();
        jLabel17 = new javax.swing.JLabel();
        txtCodCliente = new javax.swing.JTextField();
        txtCliNombre = new javax.swing.JTextField();
        cmbDeposito1 = new javax.swing.JComboBox();
        txtChasis = new javax.swing.JTextField();
        jLabel18 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        txtChapa = new javax.swing.JTextField();
        txtMarca = new javax.swing.JTextField();
        txtModelo = new javax.swing.JTextField();
        txtColor = new javax.swing.JTextField();
        txtAno = new javax.swing.JTextField();
        jLabel20 = new javax.swing.JLabel();
        lbCliente = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        cmbDeposito = new javax.swing.JComboBox();
        jButton1 = new javax.swing.JButton();
        labelEstado = new javax.swing.JLabel();

        // Wires the sale-contract print action, whose handler reads the stored sale numventa
        // rather than the typed vehicle fields.
        jButton2.setText("IMPRIMIR CONTRATO VENTA SIN VEHICULO");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        // Closing disposes only this dialog; main adds its own listener that ends the program.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The date texts are filled when the window opens, not in the constructor, so they stay
        // empty until the dialog is shown.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places each child at the fixed x, y, width and height of its
        // AbsoluteConstraints; a width or height of -1 means the component's preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 0, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("IMPRESION DE DOCUMENTO CONTADO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 550, -1));

        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        // jTextField1 carries the city-and-date line that the print handlers copy into datos[26]
        // and into the closing clause.
        jPanel1.add(jTextField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 10, 510, -1));
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 10, 180, -1));

        jLabel16.setFont(new java.awt.Font("Tahoma", 0, 12));
        jLabel16.setText("FECHA:");
        jPanel1.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 60, -1));

        // Focus loss and Enter both call montoFinal. Typed keys pass through ut.soloDecimales, and
        // every key release replaces the text with ut.mascaraDecimal's result. The print handlers
        // read the field in that rewritten form.
        txtMontoAumentar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMontoAumentarFocusLost(evt);
            }
        });
        txtMontoAumentar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoAumentarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMontoAumentarKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoAumentarKeyTyped(evt);
            }
        });
        jPanel1.add(txtMontoAumentar, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 90, 180, -1));

        // Wires the purchase-contract print action, which reads the typed vehicle fields and
        // price.
        btnContratoc.setText("IMPRIMIR CONTRATO DE COMPRA VEHICULO");
        btnContratoc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnContratocActionPerformed(evt);
            }
        });
        jPanel1.add(btnContratoc, new org.netbeans.lib.awtextra.AbsoluteConstraints(421, 170, 340, 60));

        jLabel17.setFont(new java.awt.Font("Tahoma", 0, 12));
        jLabel17.setText("MARCA:                    MODELO:                COLOR :                   AÑO:          CHAPA:");
        jPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 40, 490, 20));

        txtCodCliente.setFont(new java.awt.Font("Arial", 0, 12));
        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // "0" is the empty state: focus loss resets the field to it when the text is empty or not
        // above zero.
        txtCodCliente.setText("0");
        // Focus gain selects the whole text so that typing replaces it. Focus loss runs the client
        // lookup that fills txtCliNombre.
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusLost(evt);
            }
        });
        txtCodCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCodClienteActionPerformed(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 130, 130, 20));
        txtCodCliente.setToolTipText("PRESIONE F2 PARA BUSCAR CLIENTE");

        // The name field only shows lookup results: it is read-only, shows a hint while empty, and
        // the purchase handler checks that it is non-empty before printing.
        txtCliNombre.setUI(new HintTextFieldUI("NOMBRE/S DEL CLIENTE", true));
        txtCliNombre.setEditable(false);
        txtCliNombre.setFont(new java.awt.Font("Arial", 0, 12));
        txtCliNombre.setToolTipText("PRESIONE F2 PARA BUSCAR CLIENTE");
        txtCliNombre.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCliNombreActionPerformed(evt);
            }
        });
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 130, 540, -1));

        // The chosen currency word is appended as it stands to the purchase contract's price
        // texts; the sale contract takes its currency from the stored sale instead.
        cmbDeposito1.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "DOLARES", "GUARANIES" }));
        cmbDeposito1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbDeposito1ItemStateChanged(evt);
            }
        });
        cmbDeposito1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbDeposito1ActionPerformed(evt);
            }
        });
        cmbDeposito1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbDeposito1KeyPressed(evt);
            }
        });
        jPanel1.add(cmbDeposito1, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 90, 230, -1));
        jPanel1.add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 60, 180, -1));

        jLabel18.setFont(new java.awt.Font("Tahoma", 0, 12));
        jLabel18.setText("CLIENTE:");
        jPanel1.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, -1, 20));

        jLabel19.setFont(new java.awt.Font("Tahoma", 0, 12));
        jLabel19.setText("PRECIO:");
        jPanel1.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 90, -1, 20));
        jPanel1.add(txtChapa, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 60, 80, -1));
        jPanel1.add(txtMarca, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 60, 110, -1));
        jPanel1.add(txtModelo, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 60, 110, -1));
        jPanel1.add(txtColor, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 60, 110, -1));
        jPanel1.add(txtAno, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 60, 60, -1));

        jLabel20.setFont(new java.awt.Font("Tahoma", 0, 12));
        jLabel20.setText("CHASIS:");
        jPanel1.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 60, 20));

        // A single tab holds all contract inputs.
        cascada.addTab("CONTRATO", jPanel1);

        jPanel4.add(cascada, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 800, 380));
        jPanel4.add(lbCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 0, 520, 20));

        jLabel10.setText("SELECCIONE UNA EMPRESA");
        jPanel4.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, -1, -1));

        // Item and action events on the company combo reach empty handlers; key presses go to
        // botonGen.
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
        jPanel4.add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 590, -1));

        // Adds the button that opens the owner form; its handler does not reload the company combo
        // afterwards.
        jButton1.setText("AGREGAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel4.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 30, -1, -1));

        // A fixed red reminder; nothing in this class changes its text.
        labelEstado.setFont(new java.awt.Font("Tahoma", 1, 18));
        labelEstado.setForeground(new java.awt.Color(255, 0, 0));
        labelEstado.setText("VERIFICAR SI ES O NO CONTRIBUYENTE");
        jPanel4.add(labelEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 780, 30));

        getContentPane().add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 820, 460));

        setSize(new java.awt.Dimension(845, 575));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

  /**
   * Static, so it acts on the one shared company combo. It empties the combo, loads companies
   * whose emp_tercero is 1 in code order, and adds one text item per company. The nine fields are
   * joined with " - " in a fixed order, and both print handlers split the selected item on the
   * same separator. Positions 0 to 8 are therefore code, company, owner, cédula, owner RUC, seller
   * name, seller RUC, nationality and civil status. These positions hold only while no field
   * itself contains " - ".
   */
  public static void   carDeposito(){
        cmbDeposito.removeAllItems();
        List<EmpresaVO> lisdepossito=DAODeposito.ListaEmpresa("select * from empresa where  emp_tercero=1 order by emp_cod asc") ;
        for (EmpresaVO dep:lisdepossito) {
            // A null getter value becomes the text "null" in the item. Example: code 3 and company
            // name C give an item starting "3 - C - ", and vec[0] later reads "3".
            cmbDeposito.addItem(dep.getCodigo()+" - "+dep.getEmpresa()+ " - "+dep.getPropietario()+ " - "+dep.getCedula()+ " - "+dep.getRucpropietario()+ " - "+dep.getVendedornombre()+ " - "+dep.getVendedorruc()+ " - "+dep.getVendedornacionalidad()+ " - "+dep.getVendedorestadocivil()    );
           // Writes that company's image file in the same pass, one extra query per company.
           imagen(dep.getCodigo());
        }
    }

   /**
    * Appends the non-deleted delivery rows of budget cod to modeloEntrega as eight text columns:
    * id, type, detail, the charged amount through ut.cambDecimal, currency label, amount, a fixed
    * "0", and the amount again. The SQL maps pen_moneda 1 to GUARANIES, 2 to DOLARES, 3 and 4 to
    * REALES, and anything else to "5 - EURO". Errors are printed, and rows already added stay in
    * the model.
    */
   public static void mostrar(String cod){
    try {
            DB.conecta();
            String sql = "SELECT pen_id, pen_venta, pen_tipooperacion, pen_detalle, pen_montocargado, case when pen_moneda = 1 then '1 - GUARANIES'  when pen_moneda = 2 then '2 - DOLARES' when pen_moneda = 3 then '3 - REALES' when pen_moneda = 4 then '4 - REALES' else '5 - EURO' END AS moneda, pen_monto, pen_usuario, pen_maquina, pen_fechadecreacion FROM presupuesto_entrega where pen_borrado = 0 and pen_venta ="+cod;
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                String[] fila= {DB.resultset.getInt("pen_id")+"", DB.resultset.getString("pen_tipooperacion"), DB.resultset.getString("pen_detalle"), ut.cambDecimal(DB.resultset.getDouble("pen_montocargado")), DB.resultset.getString("moneda"),ut.cambDecimal(DB.resultset.getDouble("pen_monto")), "0",ut.cambDecimal(DB.resultset.getDouble("pen_monto"))};
                modeloEntrega.addRow(fila);
               
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
   }
 /**
  * Returns the long currency name of sale codigo from ven_moneda. 1 gives "GUARANIES " with a
  * trailing space, 2 "DOLARES AMERICANOS", 3 "REAL", and any other value "EURO". A missing sale or
  * a failed query leaves monedaFinal at 0, which also gives "EURO".
  */
 private String monedaVenta(String codigo){
        int monedaFinal = 0;
        String volver = "";
        try {
            java.sql.Connection con = jdbc.Conexion.conectar();
            String sql = "select ven_moneda from ventacab where ven_nro = " + codigo;
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            if (rs.next()) {
                monedaFinal = rs.getInt("ven_moneda");
            }
            rs.close();
            con.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (monedaFinal == 1) {
            volver = "GUARANIES ";
        } else if (monedaFinal == 2) {
            volver = "DOLARES AMERICANOS";
        } else if (monedaFinal == 3) {
            volver = "REAL";
        } else {
            volver = "EURO";
        }
        return volver;
    }

    /**
     * Returns the short currency suffix of sale codigo, each with a leading space so it can follow
     * a number directly: 1 " GS.", 2 " USD.", 3 " REAL", 4 " EURO". Any other value, a missing
     * sale or a failed query gives an empty string. Each call opens its own connection, and the
     * sale handler calls it several times per print.
     */
    private String monedaVenta2(String codigo){
        int monedaFinal = 0;
        String volver = "";
        try {
            java.sql.Connection con = jdbc.Conexion.conectar();
            String sql = "select ven_moneda from ventacab where ven_nro = " + codigo;
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            if (rs.next()) {
                monedaFinal = rs.getInt("ven_moneda");
            }
            rs.close();
            con.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (monedaFinal == 1) {
            volver = " GS.";
        } else if (monedaFinal == 2) {
            volver = " USD.";
        } else if (monedaFinal == 3) {
            volver = " REAL";
        } else if (monedaFinal == 4) {
            volver = " EURO";
        }
        return volver;
    }

    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbDepositoItemStateChanged
    }//GEN-LAST:event_cmbDepositoItemStateChanged

    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbDepositoActionPerformed
    }//GEN-LAST:event_cmbDepositoActionPerformed

    /**
     * Forwards key presses to botonGen, as the client code field does.
     */
    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbDepositoKeyPressed
        this.botonGen(evt);
    }//GEN-LAST:event_cmbDepositoKeyPressed

    /**
     * Opens FormPropietario modally, so this handler waits until that dialog closes; the company
     * combo is not refilled here.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        FormPropietario tg = new FormPropietario(null,true);
        tg.show();
    }//GEN-LAST:event_jButton1ActionPerformed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // fecha actual en formato dd/MM/yyyy
        SimpleDateFormat formateador = new SimpleDateFormat("dd/MM/yyyy");
        // Today's date as dd/MM/yyyy: characters 0-1 are the day, 3-4 the month number, 6-9 the
        // year. The month number minus one indexes meses, so month 03 picks index 2, "Marzo", and
        // the result reads day + " de Marzo del " + year.
        String fecha = formateador.format(new Date());
        String[] meses={ "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio",
        "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre" };
        // fecha escrita con el nombre del mes
        String ver=fecha.substring(0, 2) + " de " + meses[(Integer.parseInt(fecha.substring(3, 5)  ))-1  ]+ " del " + fecha.substring(6, 10);
        // Both fields stay editable, and the printed contract uses whatever text they hold at
        // print time.
        jTextField1.setText("CIUDAD DEL ESTE, "+ ver );
        txtFecha.setText(ver);
    }//GEN-LAST:event_formWindowOpened

    /**
     * Prints the purchase contract, in which the selected company buys and the client sells.
     * Printing needs a client code other than "1" and a non-empty name field, which only a
     * successful lookup fills; otherwise both branches show the same prompt and return focus to
     * the code field. The vehicle and price come from the typed fields, but detalle1, detalle2 and
     * the closing clause's currency suffix read the stored sale numventa. Any exception inside,
     * including a missing company selection, goes to ut.generarArchivo, and nothing prints.
     */
    private void btnContratocActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnContratocActionPerformed
           if (!txtCodCliente.getText().equals("1")  ) {
                if (!txtCliNombre.getText().equals("")) {
            try {
                // Filler of dash-space pairs that substring cuts to pad paragraphs. Every cut must
                // end within this string's length, or substring throws and the catch stops the
                // print.
                String rayas = "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - ";
                // Slots 0, 13 to 19 and 33 are left null by this handler; the others are filled
                // below, some of them twice.
                String[] datos = new String[34];
                String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};

               
                ClienteVO clientebuscar=new ClienteVO ();
                  clientebuscar.setCedula(txtCodCliente.getText());
                  // The code field's text is sent as the cédula, so the lookup is by identity
                  // number, as in the focus and Enter lookups.
                  ClienteVO clientes=DAOCliente.buscarCliente(clientebuscar);
                datos[1] = txtFecha.getText();
                datos[2] = clientes.getNombre()+" "+clientes.getApellido();
                datos[3] = clientes.getCedula();
                datos[4] = clientes.getTelefono();
                datos[5] = clientes.getDireccion();
                datos[6] = clientes.getCodeudor();
                datos[7] = clientes.getCedcodeudor() + ""; //**************CEDULA************************
                datos[8] = clientes.getTelcodeudor(); //**************TELEFONO************************
                datos[9] = clientes.getCoddireccion(); //**************DIRECCION************************
                // These read the vehicle lines of the stored sale numventa, not the typed vehicle
                // fields.
                datos[10] = detalle1(numventa);
                datos[11] = detalle2(numventa);
                NtoLetras n = new NtoLetras();
                // The text goes through ut.cambNumero and then ut.redondeoCompleto, whose result
                // must parse as a long for toLetras. ut.cambDecimal's text of the unrounded value
                // and the chosen currency follow in parentheses. Example: if redondeoCompleto
                // returns "1500" and GUARANIES is selected, the slot is toLetras(1500) + " (" +
                // the cambDecimal text + " GUARANIES)".
                datos[12] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(ut.cambNumero(txtMontoAumentar.getText()))))) + " (" + ut.cambDecimal(ut.cambNumero(txtMontoAumentar.getText())) + " " + cmbDeposito1.getSelectedItem().toString() + ")";
               
                // A null selection throws here and the catch ends the print; otherwise vec holds
                // the nine company fields in carDeposito's order.
                String vec[] = ((String) cmbDeposito.getSelectedItem()).split(" - ");
                String cero = "";
                // Opening paragraph. The seller representative's name, RUC, nationality and civil
                // status come from vec[5] to vec[8]. The firm is vec[1] with tax number vec[3],
                // and its owner is vec[2] with cédula vec[4]. The firm is named El Comprador and
                // the client El Vendedor.
                cero = "En Ciudad del Este, Republica del Paraguay a los día, " + datos[1] + ", Entre El " + vec[5] + ", Con Cedula de Identidad " + vec[6] + ", de Nacionalidad " + vec[7] + ", con Estado Civil " + vec[8] + " domiciliado en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma " + vec[1] + " . En su carácter de APODERADO con Cedula Tributaria Nº: " + vec[3] + ", Propiedad del SR: " + vec[2] + ", con Cedula de Identidad Nº: " + vec[4] + "" + ", Que en lo sucesivo será designado bajo el nombre de El Comprador y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad  Nº: " + datos[3] + " , que en adelante se llamara  EI Vendedor convienen en celebrar el presente CONTRATO DE COMPRA VENTA Y CONSTITUCION DE PRENDA, bajo las clausulas que se mencionan a continuación.";
                // The client sells to the firm; entregaSegundaNEW appends the vehicle and price
                // clause built from the typed fields.
                String primera ="                       " +datos[2]+" dice que en forma libre, Consiente y voluntariamente: VENDE Y TRANSFIERE a favor de la firma " + vec[1]+ ""+entregaSegundaNEW(txtChasis.getText());
                // The price appears as the field's text, followed by the chosen currency word.
                String segunda = "                       El Precio total de la venta es " +txtMontoAumentar.getText() + " " + cmbDeposito1.getSelectedItem().toString() + ". Suma de Dinero que el Vendedor declara haber recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma. El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto";
                // The two length terms cancel, so exactly 50 filler characters are appended
                // whatever the paragraph's length.
                segunda += rayas.substring(0, segunda.length() + 50 - segunda.length());
                // Slots 20 to 32 receive company fields, but slots 28 to 31 are overwritten below
                // by paragraphs. Only slots 20 to 23 and 32 keep company data.
                datos[20] = vec[0]; //id de la empresa para ponerle un logo
                datos[21] = vec[1]; //nombre de la empresa
                datos[22] = vec[2]; //propietario de la empresa
                datos[23] = vec[3];
                datos[28] = vec[4]; //cedula nro
                datos[29] = vec[5]; //nombre vendedor
                datos[30] = vec[6];//cedula
                datos[31] = vec[7];////nacionlidad
                datos[32] = vec[8];//estado civil
                // datos[25] + datos[24] gives user.dir + "/" + emp_nombre, the path imagen wrote
                // the company image to when carDeposito ran.
                datos[24] = imagenP(vec[0]);
                datos[25] = System.getProperties().getProperty("user.dir") + "/";
                datos[26] = jTextField1.getText();
                // The closing clause takes its currency suffix from the stored sale numventa
                // through monedaVenta2, not from the currency combo.
                datos[27] = "BAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, " + jTextField1.getText().trim() + ". Los montos de ventas como así¬ las cuotas pactadas en este Contrato especificadas en "+monedaVenta2( numventa+"")+", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente en el mercado a la fecha  de su pago";
                // Opening paragraph plus exactly 50 filler characters; slot 29 gets the transfer
                // paragraph padded the same way.
                datos[28] = cero+rayas.substring(0, 50);
                //LUGAR DONDE SE PONE MONTO EN GUARANIES O DOLARES
                datos[29] = primera+rayas.substring(0, 50) ;
                datos[30] = segunda;
                // Slot 31 ends up an empty string instead of the nationality written above.
                datos[31] = "";
                ReportContrato1 r=new ReportContrato1();
                // Passes the slots to runReporthvnCompra; the slot numbers are what this handler
                // and that method share.
                r.runReporthvnCompra(datos);
            } catch (Exception e) {
                // Failures are passed to ut.generarArchivo; no message is shown to the user here.
                ut.generarArchivo(e);
            }


        } else {
            // Reached when the name field is empty, that is, the last lookup found no client.
            JOptionPane.showMessageDialog(null, "INGRESE CLIENTE PARA GENERAR CONTRATO DE COMPRA DE VEHICULO");
            txtCodCliente.requestFocus();
        }
        } else {
            // Reached when the code field holds exactly "1".
            JOptionPane.showMessageDialog(null, "INGRESE CLIENTE PARA GENERAR CONTRATO DE COMPRA DE VEHICULO");
            txtCodCliente.requestFocus();
        }
    }//GEN-LAST:event_btnContratocActionPerformed

    /**
     * Prints the sale contract for the stored sale numventa, in which the firm sells and the
     * client buys. The vehicle comes from the sale lines and the price from
     * entregaSegundaSinvehiculo. It loads the sale and replaces its client with the full client
     * record, and the second-holder fields written at the end come from that record. Paragraphs
     * are padded with the filler to fixed lengths, and a second holder changes both the opening
     * text and its padded length.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        try {
                String rayas = "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - ";
                // 39 slots; 0, 13 to 19 and 38 stay null, and 32 to 37 are overwritten at the end
                // with second-holder data.
                String[] datos = new String[39];
                String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
               
                // venta.getCliente() first holds what BuscaVenta set; the client DAO is queried
                // with it, and the full record replaces it.
                VentacabVO venta=DAOVenta.BuscaVenta(numventa);
                ClienteVO cliente=DAOCliente.buscarCliente(venta.getCliente());
                venta.setCliente(cliente);
                datos[1] = txtFecha.getText();
                datos[2] = venta.getCliente().getNombre()+" "+venta.getCliente().getApellido();
                datos[3] = venta.getCliente().getCedula();
                datos[4] = venta.getCliente().getTelefono();
                datos[5] = venta.getCliente().getDireccion();
                datos[6] = venta.getCliente().getCodeudor();
                datos[7] = venta.getCliente().getCedcodeudor() + ""; //**************CEDULA************************
                datos[8] = venta.getCliente().getTelcodeudor(); //**************TELEFONO************************
                datos[9] = venta.getCliente().getCoddireccion(); //**************DIRECCION************************
                datos[10] = detalle1(numventa);
                datos[11] = detalle2(numventa);
                NtoLetras n = new NtoLetras();
                // A total above its rounded value is written as two parts. Example: if
                // ut.redondeoCompleto returns "1500" for 1500.25, the remainder 0.25 times 100
                // gives 25. The slot then reads toLetras(1500), " CON ", toLetras of the rounded
                // 25, and the cambDecimal total with the sale's currency suffix. When the rounded
                // value is not below the total, only the whole part is written.
                if (venta.getTotal() > Double.parseDouble(String.valueOf(ut.redondeoCompleto(venta.getTotal())))) {
                    Double valor = (venta.getTotal() - Double.parseDouble(String.valueOf(ut.redondeoCompleto(venta.getTotal())))) * 100;
                    datos[12] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(venta.getTotal())))) + " CON " + n.toLetras(Long.parseLong(ut.redondeoCompleto(valor.doubleValue()))) + " (" + ut.cambDecimal(venta.getTotal())+ ""+monedaVenta2(numventa+"")+ ")";
                } else {
                    datos[12] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(venta.getTotal())))) + " (" + ut.cambDecimal(venta.getTotal())+ ""+monedaVenta2(numventa+"")+ ")";
                }

                // Same nine positions as in the purchase handler.
                String vec[] = ((String) cmbDeposito.getSelectedItem()).split(" - ");
                String cero = "";
                // Vericlii returns 1 when the client row has a cli_segundonombre. It returns 0
                // when the row is missing, when that field is null or empty, or when the query fails. Only
                // a return of 1 adds the second holder as a joint buyer.
                int vericli = Vericlii(venta.getCliente().getCedula());
                // The two openings differ only after the client's cédula: with a second holder,
                // the text adds verClisegu's clause and uses the plural "llamarán".
                if (vericli == 0) {
                    cero = "En Ciudad del Este, Republica del Paraguay a los día, " + datos[1] + ", Entre El " + vec[5] + ", Con Cedula de Identidad " + vec[6] + ", de Nacionalidad " + vec[7] + ", con Estado Civil " + vec[8] + " domiciliado en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma " + vec[1] + " . En su carácter de APODERADO con Cedula Tributaria Nº: " + vec[3] + ", Propiedad del SR: " + vec[2] + ", con Cedula de Identidad Nº: " + vec[4] + "" + ", Que en lo sucesivo será designado bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad  Nº: " + datos[3] + " , que en adelante se llamara  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA VENTA Y CONSTITUCION DE PRENDA, bajo las clausulas que se mencionan a continuación.";
                }else{
                    cero = "En Ciudad del Este, Republica del Paraguay a los día, " + datos[1] + ", Entre El " + vec[5] + ", Con Cedula de Identidad " + vec[6] + ", de Nacionalidad " + vec[7] + ", con Estado Civil " + vec[8] + " domiciliado en Ciudad del Este, Recurre al acto en nombre y Representación de la Firma " + vec[1] + " . En su carácter de APODERADO con Cedula Tributaria Nº: " + vec[3] + ", Propiedad del SR: " + vec[2] + ", con Cedula de Identidad Nº: " + vec[4] + "" + ", Que en lo sucesivo será designado bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad  Nº: " + datos[3] + " , y "+verClisegu(venta.getCliente().getCedula())+" , que en adelante se llamarán  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA VENTA Y CONSTITUCION DE PRENDA, bajo las clausulas que se mencionan a continuación.";
                }
                // Transfer paragraph: representative vec[5] sells on behalf of firm vec[1] to the
                // client. The vehicle text is detalle1 (brand, model, year) and detalle2 (color,
                // chassis, plate) of the sale, joined by a space.
                String primera ="                       " + vec[5]+" Dice, que en nombre y representación de la firma, " + vec[1] +" que en forma libre, Consiente y voluntariamente: VENDE Y TRANSFIERE a favor del " +datos[2] +  ", y este compra y recibe en las Condiciones en que se encuentra y a su entera satisfacción el (los) objeto(s) que se detalla(n) a continuación Un vehículo usado, " + datos[10] + " " + datos[11];
                String segunda = "";

                // entregaSegundaSinvehiculo supplies the amount left after any trade-in vehicle,
                // followed by clauses for deposit, cash, cheques and bank payments.
                segunda = "                      El Precio total de la venta es de " + entregaSegundaSinvehiculo(numventa) + " .El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el vehículo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto.-";
                // Prints the length and the text to standard output on every print.
                System.out.println(segunda.length());
                System.out.println(segunda);
                // Pads the price paragraph to exactly 1100 characters, or to 1400 when it is
                // longer than 1100. Example: a 900-character paragraph gets 200 filler characters.
                // A paragraph above 1400 gives a negative end index, substring throws, and the
                // catch stops the print.
                if(segunda.length()<=1100){
                segunda += rayas.substring(0, 1100 - segunda.length());
                }else{
                segunda += rayas.substring(0, 1400 - segunda.length());
                }

                datos[20] = vec[0]; //id de la empresa para ponerle un logo
                datos[21] = vec[1]; //nombre de la empresa
                datos[22] = vec[2]; //propietario de la empresa
                datos[23] = vec[3];
                datos[28] = vec[4]; //cedula nro
                datos[29] = vec[5]; //nombre vendedor
                datos[30] = vec[6];//cedula
                datos[31] = vec[7];////nacionlidad
                datos[32] = vec[8];//estado civil
                datos[24] = imagenP(vec[0]);
                datos[25] = System.getProperties().getProperty("user.dir") + "/";
                datos[26] = jTextField1.getText();
                datos[27] = "BAJO las antecedentes cláusulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, " + jTextField1.getText().trim() + ". Los montos de ventas como así¬ las cuotas pactadas en este Contrato especificadas en "+monedaVenta2( numventa+"")+", pueden ser pagados en Moneda Nacional (Guaraníes) al cambio libre vigente en el mercado a la fecha  de su pago";
                // Pads the opening paragraph to 872 characters for one buyer, or 952 when the
                // second-holder clause is present. Example: an 800-character single-buyer opening
                // gets 72 filler characters. An opening longer than its target throws, and nothing
                // prints.
                if(vericli==0){
                    datos[28] = cero + rayas.substring(0, 872 - cero.length());
                 }else{
                     datos[28] = cero + rayas.substring(0, 952 - cero.length());
                 }
                //LUGAR DONDE SE PONE MONTO EN GUARANIES O DOLARES
                datos[29] = primera + rayas.substring(0, 575 - primera.length());
                datos[30] = segunda ;
                datos[31] = "";
                // The second holder's name, cédula, phone, address, nationality and civil status
                // fill slots 32 to 37 whether or not Vericlii found a second holder; slot 32 here
                // replaces the company civil status written above.
                datos[32] =cliente.getCli_segundonombre();
                datos[33] =cliente.getCli_segundoci();
                datos[34] =cliente.getCli_segundotelefono();
                datos[35] =cliente.getCli_segundodireccion();
                datos[36] =cliente.getCli_segundonacionalidad();
                datos[37] =cliente.getCli_segundoestadocivil();
                ReportContrato1 r = new ReportContrato1();
                // Passes the slots to runReporthvnContado2.
                r.runReporthvnContado2(datos);
            } catch (Exception e) {
                ut.generarArchivo(e);
            }
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Describes the vehicle whose ve_detprod equals num by joining it with the brand, model, year
     * and color tables; the inner joins mean a vehicle missing any of those links yields no row
     * and an empty string. Each non-null column adds a labelled part, and a null plate becomes "
     * CHAPA: *****". Example: brand B and model M with the other columns null give "  MARCA:  B,
     * MODELO:  M CHAPA: *****". Errors show a dialog, and the finally block calls DB.desconecta in
     * every case.
     */
    private String detalleEE(String num) {
        String volver = "";
        try {
            DB.conecta();
            // num is quoted inside the SQL text, so ve_detprod is compared as text.
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa  FROM vehiculo, marca, modelo, anfabricacion, color WHERE vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod AND ve_detprod='"+num+"'";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                String a = "",b="",c="",d="",e="",f="";
                if(DB.resultset.getString("marca")!=null){
                    a = "  MARCA:  " + DB.resultset.getString("marca").trim();
                }                
                if(DB.resultset.getString("modelo")!=null){
                    b = ",  MODELO:  " + DB.resultset.getString("modelo").trim();
                }
                if(DB.resultset.getString("ano")!=null){
                    c = ",  AÑO:  " + DB.resultset.getString("ano").trim();
                }
                if(DB.resultset.getString("color")!=null){
                    d = ", COLOR:  " + DB.resultset.getString("color").trim();
                }
                if(DB.resultset.getString("chasis")!=null){
                    e = ",  CHASIS:  " + DB.resultset.getString("chasis").trim();
                }
                if(DB.resultset.getString("chapa")!=null){
                    f = ",  CHAPA:  " + DB.resultset.getString("chapa").trim();
                }else{
                    f=" CHAPA: *****";
                }
                volver = a + b + c + d + e + f;
            }
            return volver;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            return volver;
        } finally {
            DB.desconecta();
        }
    }
    
    
    /**
     * The local of the same name in entregaSegundaSinvehiculo shadows this field, so that method
     * leaves the field at 0.
     */
    double totalvehiculo=0;

    private javax.swing.JButton btnContratoc;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JTabbedPane cascada;
    /**
     * Static widgets: each new dialog's initComponents replaces them for all instances, and the
     * static carDeposito fills whichever combo was created last.
     */
    private static javax.swing.JComboBox cmbDeposito;
    private static javax.swing.JComboBox cmbDeposito1;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JLabel labelEstado;
    private javax.swing.JLabel lbCliente;
    private javax.swing.JTextField txtAno;
    private javax.swing.JTextField txtChapa;
    private javax.swing.JTextField txtChasis;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextField txtColor;
    private javax.swing.JTextField txtFecha;
    private javax.swing.JTextField txtMarca;
    private javax.swing.JTextField txtModelo;
    /**
     * Public and static, so it is shared like the combos and reachable without an instance.
     */
    public static javax.swing.JTextField txtMontoAumentar;
    // End of variables declaration//GEN-END:variables
private DlgBuscadorCiente buscacli;
    /**
     * Each typed character is passed to ut.soloDecimales.
     */
    private void txtMontoAumentarKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoAumentarKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMontoAumentarKeyTyped

    private void txtMontoAumentarKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoAumentarKeyReleased
        // After every key release the whole text is replaced with ut.mascaraDecimal's result.
        txtMontoAumentar.setText(ut.mascaraDecimal(txtMontoAumentar.getText()));
    }//GEN-LAST:event_txtMontoAumentarKeyReleased

    /**
     * Enter calls montoFinal, the same hook that focus loss calls.
     */
    private void txtMontoAumentarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoAumentarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            montoFinal();
        }
    }//GEN-LAST:event_txtMontoAumentarKeyPressed

    private void txtMontoAumentarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMontoAumentarFocusLost
       montoFinal();
    }//GEN-LAST:event_txtMontoAumentarFocusLost

    /**
     * Selecting all on focus lets a newly typed code overwrite the old one.
     */
    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
        txtCodCliente.selectAll();
}//GEN-LAST:event_txtCodClienteFocusGained

    /**
     * When the text is non-empty and above zero, looks the client up by the typed cédula. A found
     * client (codigo above 0) fills the name as "Apellido, Nombre"; otherwise the name is cleared.
     * Empty or non-positive text resets the field to "0". Integer.parseInt needs digits only, so
     * other text throws out of this handler. The purchase handler prints only after this lookup
     * has filled the name.
     */
    private void txtCodClienteFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusLost
 if (!txtCodCliente.getText().equals("") && Integer.parseInt(txtCodCliente.getText()) > 0) {
                ClienteVO cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if (cliente.getCodigo() > 0) {
                    txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                } else {
                   txtCliNombre.setText("");
                }
            } else {
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
}//GEN-LAST:event_txtCodClienteFocusLost

    private void txtCodClienteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtCodClienteActionPerformed
        
    }//GEN-LAST:event_txtCodClienteActionPerformed

    /**
     * Enter runs the same lookup as focus loss. When no client is found, it asks whether to create
     * one and, on OK, opens AbmClientes with this dialog and the typed code. Every key, Enter or
     * not, then goes to botonGen.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
          if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!txtCodCliente.getText().equals("") && Integer.parseInt(txtCodCliente.getText()) > 0) {
                ClienteVO cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if (cliente.getCodigo() > 0) {
                    txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                } else {
                    // cliente no encontrado: ofrecer crearlo
                   txtCliNombre.setText("");
                    DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea Crearlo?");
                    d.show();

                    if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                        // AbmClientes receives this dialog and the typed code. Login passes
                        // usuario, which stays 0 unless Login was called on this dialog first.
                        AbmClientes creaCliente=new AbmClientes(this, txtCodCliente.getText());
                        creaCliente.Login(usuario,true,null);
                        creaCliente.buscaCliente("1");
                        creaCliente.show();
                    }
                }
            } else {
                // Enter on empty or non-positive text warns and resets both fields.
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
         botonGen(evt);
    }//GEN-LAST:event_txtCodClienteKeyPressed

    /**
     * Typed keys go to ut.Alfanumerico, and the result then reaches the parseInt calls in the
     * lookups.
     */
    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
  ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped

    private void txtCliNombreActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtCliNombreActionPerformed
        
    }//GEN-LAST:event_txtCliNombreActionPerformed

    private void cmbDeposito1ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbDeposito1ItemStateChanged
    }//GEN-LAST:event_cmbDeposito1ItemStateChanged

    private void cmbDeposito1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbDeposito1ActionPerformed
    }//GEN-LAST:event_cmbDeposito1ActionPerformed

    private void cmbDeposito1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbDeposito1KeyPressed
    }//GEN-LAST:event_cmbDeposito1KeyPressed
   /**
    * Static hook called by the price field on focus loss and on Enter.
    */
   public static void montoFinal() {
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Starts the dialog on the event thread for sale number 4 with no parent; closing the
        // window ends the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormImpContratoCompra dialog = new FormImpContratoCompra(null, true, 4);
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
     * Static, so all instances and the static mostrar use the same utGen object.
     */
    public static utGen ut = new utGen();
    private List<VentacoutVO> liscuo;
    private VentacabVO credito;

    private ClienteVO cli;
    /**
     * These three initializers run for each new dialog after the superclass constructor and before
     * initComponents, so every dialog makes three DAO lookups before any widget exists.
     */
    private InteresVO inte = DAOInteres.buscaInt();
    private ParametroVO par = DAOParametro.busca();
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Instance field; the print handlers create their own local NtoLetras instead.
     */
    private NtoLetras n = new NtoLetras();
    private String codvehiculo = "";
     private VehiculoVO vei;
     String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};

     private PagareVO pagare;

    private ClienteVO codeu;
    /**
     * Both are set from the constructor argument.
     */
    private int numcredito;
    private int numventa;

    private void botonGen(java.awt.event.KeyEvent evt) {
    }
    private void inicializar(){

    }

    /**
     * InterfaceClientes callback: loads the full client for codigo, used as cédula, into codeu;
     * the text fields are not touched.
     */
    @Override
     public void buscaCliente(String codigo) {
        codeu = new ClienteVO();
        codeu.setCedula(codigo);
        codeu = DAOCliente.buscarCliente(codeu);
    }
  /**
   * Maps a zero-based currency index to a padded name: 0 GUARANIES, 1 DOLARES AMERICANOS, 2
   * REALES, 3 PESO, 4 EURO, and any other value to an empty string. This numbering starts one
   * lower than the ven_moneda values that monedaVenta and monedaVenta2 read.
   */
  public String monedaDetalle(int monedaFinal) {
        String volver = "";
        if (monedaFinal == 0) {
            volver = " GUARANIES ";
        } else if (monedaFinal == 1) {
            volver = " DOLARES AMERICANOS ";
        } else if (monedaFinal == 2) {
            volver = " REALES ";
        }else if (monedaFinal == 3) {
            volver = " PESO";
        }else if (monedaFinal == 4) {
            volver = " EURO";
        }
        return volver;
    }

   /**
    * Returns brand, model and year of the first vehicle among the lines of sale numventa, such as
    * "  MARCA:  X,  MODELO:  Y,  AÑO:  Z", with null parts left out. No matching row, or a vehicle
    * missing a joined brand, model, year or color, gives an empty string. Errors show a dialog,
    * and the finally block always calls DB.desconecta.
    */
   private String detalle1(int numventa) {
        String volver = "";
        try {
            DB.conecta();
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa  FROM ventadet, vehiculo, marca, modelo, anfabricacion, color WHERE ventadet.det_codprod = vehiculo.ve_detprod AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod AND det_nro="+numventa;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                String a = "",b="",c="";
                if(DB.resultset.getString("marca")!=null){
                    a = "  MARCA:  " + DB.resultset.getString("marca").trim();
                }
                if(DB.resultset.getString("modelo")!=null){
                    b = ",  MODELO:  " + DB.resultset.getString("modelo").trim();
                }
                if(DB.resultset.getString("ano")!=null){
                    c = ",  AÑO:  " + DB.resultset.getString("ano").trim();
                }
                
                volver = a + b +c;
            }
            return volver;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            return volver;
        } finally {
            DB.desconecta();
        }
    }

   /**
    * Runs the same query as detalle1 but returns color, chassis and plate of the first row.
    * Example: color R, chassis C and a null plate give " COLOR:  R,  CHASIS:  C". The color part
    * has no leading comma; the sale handler places this text after detalle1 with a space between.
    */
   private String detalle2(int numventa) {
        String volver = "";
        try {
            DB.conecta();
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa  FROM ventadet, vehiculo, marca, modelo, anfabricacion, color WHERE ventadet.det_codprod = vehiculo.ve_detprod AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod AND det_nro="+numventa;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                String a = "",b="",c="";
                 if(DB.resultset.getString("color")!=null){
                    a = " COLOR:  " + DB.resultset.getString("color").trim();
                 }
                  if(DB.resultset.getString("chasis")!=null){
                    b = ",  CHASIS:  " + DB.resultset.getString("chasis").trim();
                  }
                  if(DB.resultset.getString("chapa")!=null){
                    c = ",  CHAPA:  " + DB.resultset.getString("chapa").trim();
                  }
                volver = a + b+c;
            }
            return volver;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            return volver;
        } finally {
            DB.desconecta();
        }
    }
   /**
    * Returns emp_nombre of company valor, the same name imagen gave the image file. With several
    * rows the last one wins; with none the result is "". Errors are printed, and the value read so
    * far is returned.
    */
   private String imagenP(String valor){
        String volver = "";
        try {
            String SQL = "select emp_imagen, emp_nombre from empresa where emp_cod = " + valor;
            java.sql.Connection con = jdbc.Conexion.conectar();
            ResultSet rs = con.prepareStatement(SQL).executeQuery();

            while (rs.next()) {
                volver=rs.getString("emp_nombre");
            }

            rs.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }


   /**
    * Builds payment clauses from the first pagoventa row for this client and sale; each currency's
    * total is the sum of four columns. Each positive total adds ", LA SUMA DE " with its
    * convertirLetras text, a currency code and the cambDecimal amount. The guaraní clause assigns
    * the string and the others append to it. Example: zero guaraníes and 100 dollars give ", LA
    * SUMA DE " + convertirLetras(100) + " US (" + the cambDecimal text + " US)". No row, all
    * totals zero, or an error give "".
    */
   private String efectivoEntrega(int numventa, String cliente) {
        String volver = "";
        nroLetra numero = new nroLetra(0);

        try {
            java.sql.Connection con = jdbc.Conexion.conectar();
            String sql = "SELECT (pven_toteguarani + pven_totcguaranies + pven_tottcguarani + pven_tottdguarani) as guaraniefe, "
            + "      (pven_totedolar + pven_totcdolar + pven_tottcdolar + pven_tottddolar) as dolarefe,  "
            + "      (pven_totereal + pven_totcreal + pven_tottcreal + pven_tottdreal ) as realefe, "
            + "(pven_totepeso + pven_totcpeso + pven_tottcpeso + pven_tottdpeso) as pesoefe, (pven_toteeuro + pven_totceuro + pven_tottceuro + pven_tottdeuro) as euroefe   "
            + "FROM pagoventa where pven_cliente = ? and pven_numventa ="+numventa;
            PreparedStatement ps = con.prepareStatement(sql);
            // The client is bound as a parameter, while numventa is concatenated into the SQL
            // text.
            ps.setString(1, cliente);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                double  guarani =rs.getDouble("guaraniefe");
                double  dolar =rs.getDouble("dolarefe");
                double  real =rs.getDouble("realefe");
                double  peso =rs.getDouble("pesoefe");
                double  euro =rs.getDouble("euroefe");
                if(guarani>0){
                   volver=", LA SUMA DE "+numero.convertirLetras(Double.valueOf(guarani))+" GS ("+ut.cambDecimal(guarani)+" GS)";
                }
                if(dolar>0){
                   volver+=", LA SUMA DE "+numero.convertirLetras(Double.valueOf(dolar))+" US ("+ut.cambDecimal(dolar)+" US)";
                }
                if(real>0){
                   volver+=", LA SUMA DE "+numero.convertirLetras(Double.valueOf(real))+" RS ("+ut.cambDecimal(real)+" RS)";
                }
                if(peso>0){
                   volver+=", LA SUMA DE "+numero.convertirLetras(Double.valueOf(peso))+" PESOS ("+ut.cambDecimal(peso)+" PESOS)";
                }
                if(euro>0){
                   volver+=", LA SUMA DE "+numero.convertirLetras(Double.valueOf(euro))+" EUROS ("+ut.cambDecimal(euro)+" EUROS)";
                }
            }
            rs.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Returns 1 when any non-deleted delivery row of the sale's budget, joined through
     * ven_nropresupuesto, has the trimmed type "VEHICULO". Otherwise, or on error, it returns 0. A
     * null type throws on trim and lands in the catch, keeping whatever was found before.
     */
    private int verificarSiVehiculo(int numventa, String cliente) {
        int volver= 0;
        try {
            DB.conecta();
            String sql = "SELECT pen_tipooperacion as tipo, pen_detalle as detalle, pen_monto as monto,   ven_moneda as moneda, case when ven_moneda = 1 then 'GUARANIES' "
                    + "  when ven_moneda = 2 then 'DOLARES'"
                    + "    when ven_moneda = 3 then 'REALES' "
                    + "  when ven_moneda = 3 then 'PESOS'"
                    + " ELSE 'EUROS' end AS monedadetalle, ven_nropresupuesto\t FROM presupuesto_entrega, ventacab WHERE ven_nropresupuesto = pen_venta "
                    + " and pen_borrado = 0 and ven_nro =" + numventa
                    + " ORDER BY pen_tipooperacion";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                if (DB.resultset.getString("tipo").trim().equals("VEHICULO")) {
                    volver = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Returns 1 when the first pagoventa row for this client and sale has a positive total in any
     * of the five currencies, and 0 otherwise. Each total sums the same four columns as in
     * efectivoEntrega. The SQL text is printed to standard output.
     */
    private int verificarSiEfec(int numventa, String cliente) {
        int volver= 0;
        try {
            java.sql.Connection con = jdbc.Conexion.conectar();
            String sql = "SELECT (pven_toteguarani + pven_totcguaranies + pven_tottcguarani + pven_tottdguarani) as guaraniefe, "
            + "      (pven_totedolar + pven_totcdolar + pven_tottcdolar + pven_tottddolar) as dolarefe,  "
            + "      (pven_totereal + pven_totcreal + pven_tottcreal + pven_tottdreal ) as realefe, "
            + "(pven_totepeso + pven_totcpeso + pven_tottcpeso + pven_tottdpeso) as pesoefe, (pven_toteeuro + pven_totceuro + pven_tottceuro + pven_tottdeuro) as euroefe   "
            + "FROM pagoventa where pven_cliente = ? and pven_numventa ="+numventa;
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, cliente);
            ResultSet rs = ps.executeQuery();
            System.out.println(sql);
            if (rs.next()) {
                double  guarani =rs.getDouble("guaraniefe");
                double  dolar =rs.getDouble("dolarefe");
                double  real =rs.getDouble("realefe");
                double  peso =rs.getDouble("pesoefe");
                double  euro =rs.getDouble("euroefe");
                if(guarani>0){
                    volver=1;
                }
                if(dolar>0){
                    volver=1;
                }
                if(real>0){
                    volver=1;
                }
                if(peso>0){
                    volver=1;
                }
                if(euro>0){
                    volver=1;
                }
            }
            rs.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

   /**
    * Returns 1 when the sale has at least one vencuota installment of type 'R', and 0 when it has
    * none or the query fails.
    */
   private int verificarRefuerzo(int numventa) {
        int volver= 0;
        try {
            DB.conecta();
            String sql = "SELECT vcta_tipocuota FROM vencuota where vcta_tipocuota = 'R' and vcta_numventa ="+numventa;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver=1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }
   
 /**
  * Sums every 'R' installment of the sale in vcta_nro order and lists their due dates, each
  * preceded by ", ". The counter is a double, so the count prints with a decimal. Example:
  * installments of 500 and 700 give primer 1200 and i 2.0, and the text starts "FIRMAN, (2.0) ",
  * then convertirLetras of 2, then that of 1200 with the sale's currency suffix, then the dates.
  * With no rows the text is still built, with (0.0) and a total of 0.
  */
 private String refuerzo(int numventa) {
        String volver = "";
        double primer=0;
        String fecha="";
        nroLetra numero = new nroLetra(0);
        double i=0;
        try {
            DB.conecta();
            String sql = "SELECT vcta_tipocuota, vcta_totcuota as monto, vcta_fechavenci as fecha FROM vencuota where vcta_tipocuota = 'R' and vcta_numventa ="+numventa+" order by vcta_nro";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                primer=primer+DB.resultset.getDouble("monto");
                fecha=fecha+", "+DB.resultset.getString("fecha");
                i++;
            }
            volver="FIRMAN, ("+i+") "+numero.convertirLetras(Double.valueOf(i))+" REFUERZO(S) POR EL MONTO TOTAL DE, "+numero.convertirLetras(Double.valueOf(primer))+monedaVenta2(numventa+"")+" ("+ut.cambDecimal(primer)+monedaVenta2(numventa+"")+") , con vencimiento el día  y más"+fecha;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

 /**
  * Describes the 'C' installments in due-date order: the count, the amount of the last row read
  * (each row overwrites primer), and the due date of the first, earliest row. Example: three
  * installments of 300 give "(3.0)", convertirLetras of 3 and of 300 with the currency suffix, and
  * the earliest date.
  */
 private String cuota(int numventa) {
        String volver = "";
        double primer=0;
        String fecha="";
        nroLetra numero = new nroLetra(0);
        double i=0;
        try {
            DB.conecta();
            String sql = "SELECT vcta_tipocuota, vcta_totcuota as monto, vcta_fechavenci as fecha FROM vencuota where vcta_tipocuota = 'C' and vcta_numventa ="+numventa+" order by vcta_fechavenci";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                primer=DB.resultset.getDouble("monto");
                if(i==0){
                    fecha=DB.resultset.getString("fecha");
                }
                i++;
            }
            volver=" ("+i+") "+numero.convertirLetras(Double.valueOf(i))+" PAGARE(S) POR LA SUMA DE, "+numero.convertirLetras(Double.valueOf(primer))+monedaVenta2(numventa+"")+" ("+ut.cambDecimal(primer)+monedaVenta2(numventa+"")+") , Siendo la primera fecha de Pago el día,"+fecha;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

   /**
    * Looks the client up by cédula as a bound parameter and reads only the first matching row.
    */
   private int Vericlii (String cliente) {
        int volver= 0;
        try {
            java.sql.Connection con = jdbc.Conexion.conectar();
            // The result is 1 only when cli_segundonombre holds a name (not null, not empty).
            String sql = "SELECT ( CASE WHEN coalesce(cli_segundonombre, '') = '' THEN 0 ELSE 1 END) AS nro FROM clientes WHERE cli_cedula = ?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, cliente);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                volver=rs.getInt("nro");
            }
            rs.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

   /**
    * Returns the second holder's clause, built inside SQL with || from cli_segundonombre and
    * cli_segundoci for the client with this cédula; the sale handler calls it only when Vericlii
    * returned 1. No row or an error gives "".
    */
   private String verClisegu (String cedula) {
       String volver="";
        try {
            java.sql.Connection con = jdbc.Conexion.conectar();
            String sql = "SELECT 'Sr(a). ' || cli_segundonombre || ' con cedula de identidad Nroº '||cli_segundoci as c FROM clientes where cli_cedula = ?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, cedula);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                volver=rs.getString("c");
            }
            rs.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

  /**
   * Builds payment clauses for a sale from its non-deleted delivery rows; amounts are first turned
   * into ut.cambDecimal text and read back with ut.cambNumero when summed. Cash, credit card and
   * debit card rows add into one total and SEÑA rows into another. The currency label comes from
   * the last row. For VEHICULO rows only the last description is kept, while CHEQUE and BANCO rows
   * are appended in turn. The result joins vehicle, deposit, cash, cheque and bank text in that
   * order.
   */
  private String entregaSegunda(int numventa) {
        String volver = "";
        nroLetra numero = new nroLetra(0);
        List<String[]> liss = new ArrayList<String[]>();
        try {
            DB.conecta();
            String sql = "SELECT pen_tipooperacion as tipo, pen_detalle as detalle, pen_monto as monto,   ven_moneda as moneda, case when ven_moneda = 1 then 'GUARANIES' "
                    + "  when ven_moneda = 2 then 'DOLARES'"
                    + "    when ven_moneda = 3 then 'REALES' "
                    + "  when ven_moneda = 3 then 'PESOS'"
                    + " ELSE 'EUROS' end AS monedadetalle, ven_nropresupuesto\t FROM presupuesto_entrega, ventacab WHERE ven_nropresupuesto = pen_venta "
                    + " and pen_borrado = 0 and ven_nro =" + numventa
                    + " ORDER BY pen_tipooperacion";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                 // Each row becomes type, detail, amount text, currency code, currency label and
                 // budget number, in that order; the loops below read them by these indices.
                 String s[] = {DB.resultset.getString("tipo"),DB.resultset.getString("detalle"),ut.cambDecimal(DB.resultset.getDouble("monto")),DB.resultset.getInt("moneda")+"",DB.resultset.getString("monedadetalle"),DB.resultset.getInt("ven_nropresupuesto")+""};
                liss.add(s);
            }
            DB.desconecta();
            double totalefe=0,totalsena=0;
            String monedaventa="";
            for (int i=0; i<liss.size(); i++) {
                String[] lista=liss.get(i);
                // The trimmed type decides the bucket; types not named here add to neither total.
                if(lista[0].trim().equals("EFECTIVO") || lista[0].trim().equals("TARJETA CREDITO") || lista[0].trim().equals("TARJETA DEBITO")){
                    totalefe+=ut.cambNumero(lista[2]);
                }
                if(lista[0].trim().equals("SEÑA")){
                    totalsena+=ut.cambNumero(lista[2]);
                }
                monedaventa=lista[4].trim();
            }
            String detallefe="";
            if(totalefe>0){
                String detalle=numero.convertirLetras(totalefe);
                detallefe=", y del cual EL VENDEDOR recibirá la suma equivalente a "+monedaventa+" "+detalle+" ("+ut.cambDecimal(totalefe)+"),  Suma de Dinero que el Vendedor declara haber recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma.";
            }
            String detalleSeña="";
            if(totalsena>0){
                detalleSeña=", y EL VENDEDOR RECIBIO la suma equivalente a  "+monedaventa+" "+numero.convertirLetras(Double.valueOf(totalsena))+" ("+ut.cambDecimal(totalsena)+") en concepto de seña";
            }
            String detalleVehiculo="";

             for (int i=0; i<liss.size(); i++) {
                String[] lista=liss.get(i);
                 if(lista[0].trim().equals("VEHICULO")){
                              // The detail must read "text : code", and the part after " : " is
                              // looked up as a product. A detail without that separator yields one
                              // part, the index throws, and the whole method returns "".
                              String chasis[]=lista[1].trim().toString().split(" : ");
                ProductosVO auto=DAOProductos.BuscaDetalleprod(chasis[1]);
                detalleVehiculo=", y EL VENDEDOR recibirá un automovil de la  "+auto.getDetalle()+" equivalente a  "+monedaventa+" "+numero.convertirLetras(Double.valueOf(ut.cambNumero(lista[2])))+" ("+ut.cambDecimal(ut.cambNumero(lista[2]))+"), vehículo que el vendedor la recibe a su entera conformidad y aceptación en el estado en que se encuentra. ";
                }
            }

            String detallecheque="";
            String detallebanco="";
            int sw=0,sw2=0;
              for (int i=0; i<liss.size(); i++) {
                String[] lista=liss.get(i);
                if(lista[0].trim().equals("CHEQUE")){
                    // sw and sw2 make the ", y del cual EL VENDEDOR recibirá " opening appear once
                    // per group, however many cheque or bank rows follow.
                    if(sw==0){
                         detallecheque=", y del cual EL VENDEDOR recibirá ";
                         sw=1;
                    }
                    String cheq[]=lista[1].trim().toString().split(" : ");
                    // The cheque detail holds its reference after " : "; DAOChequereci.banco
                    // receives it together with the budget number.
                    detallecheque+=", un cheque del "+DAOChequereci.banco(cheq[1].trim(),lista[5].trim())+" equivalente a  "+monedaventa+" "+numero.convertirLetras(Double.valueOf(ut.cambNumero(lista[2])))+" ("+ut.cambDecimal(ut.cambNumero(lista[2]))+")";
                }
                if(lista[0].trim().equals("BANCO")){
                    if(sw2==0){
                         detallebanco=", y del cual EL VENDEDOR recibirá ";
                         sw2=1;
                    }
                    detallebanco+=", UNA "+lista[1].trim()+" equivalente a  "+monedaventa+" "+numero.convertirLetras(Double.valueOf(ut.cambNumero(lista[2])))+" ("+ut.cambDecimal(ut.cambNumero(lista[2]))+")";
                }
            }

            volver=detalleVehiculo+detalleSeña+detallefe+detallecheque+detallebanco;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

 
 /**
  * Runs the same delivery-row query with ven_total added; the sale handler uses the result as its
  * price text. The text starts with the currency label, then the amount left after trade-in
  * vehicles (ven_total minus the sum of VEHICULO rows) as convertirLetras and cambDecimal text. It
  * then appends the deposit, cash, cheque and bank clauses. Example: a total of 10000 with one
  * vehicle row of 3000 gives the label and 7000 in both forms. With no delivery rows, the label is
  * empty and the amount is 0.
  */
 private String entregaSegundaSinvehiculo(int numventa) {
        String volver = "";
        nroLetra numero = new nroLetra(0);
        List<String[]> liss = new ArrayList<String[]>();
        try {
            DB.conecta();
            String sql = "SELECT pen_tipooperacion as tipo, pen_detalle as detalle, pen_monto as monto,   ven_moneda as moneda, case when ven_moneda = 1 then 'GUARANIES' "
                    + "  when ven_moneda = 2 then 'DOLARES'"
                    + "    when ven_moneda = 3 then 'REALES' "
                    + "  when ven_moneda = 3 then 'PESOS'"
                    + " ELSE 'EUROS' end AS monedadetalle, ven_nropresupuesto, ven_total\t FROM presupuesto_entrega, ventacab WHERE ven_nropresupuesto = pen_venta "
                    + " and pen_borrado = 0 and ven_nro =" + numventa
                    + " ORDER BY pen_tipooperacion";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                 // Index 6 carries the sale total on every row; the loop below keeps the value
                 // from the last row.
                 String s[] = {DB.resultset.getString("tipo"),DB.resultset.getString("detalle"),ut.cambDecimal(DB.resultset.getDouble("monto")),DB.resultset.getInt("moneda")+"",DB.resultset.getString("monedadetalle"),DB.resultset.getInt("ven_nropresupuesto")+"",ut.cambDecimal(DB.resultset.getDouble("ven_total"))};
                liss.add(s);
            }
            DB.desconecta();
            double totalefe=0,totalsena=0;
            String monedaventa="";
            for (int i=0; i<liss.size(); i++) {
                String[] lista=liss.get(i);
                if(lista[0].trim().equals("EFECTIVO") || lista[0].trim().equals("TARJETA CREDITO") || lista[0].trim().equals("TARJETA DEBITO")){
                    totalefe+=ut.cambNumero(lista[2]);
                }
                if(lista[0].trim().equals("SEÑA")){
                    totalsena+=ut.cambNumero(lista[2]);
                }
                monedaventa=lista[4].trim();
            }
            String detallefe="";
            if(totalefe>0){
                String detalle=numero.convertirLetras(totalefe);
                detallefe=", y del cual EL VENDEDOR recibirá la suma equivalente a "+monedaventa+" "+detalle+" ("+ut.cambDecimal(totalefe)+"),  Suma de Dinero que el Vendedor declara haber recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma.";
            }
            String detalleSeña="";
            if(totalsena>0){
                detalleSeña=", y EL VENDEDOR RECIBIO la suma equivalente a  "+monedaventa+" "+numero.convertirLetras(Double.valueOf(totalsena))+" ("+ut.cambDecimal(totalsena)+") en concepto de seña";
            }
            // These locals shadow the field totalvehiculo.
            double totalvehiculo=0,totalventa=0;

             for (int i=0; i<liss.size(); i++) {
                String[] lista=liss.get(i);
                 if(lista[0].trim().equals("VEHICULO")){
                 totalvehiculo+=ut.cambNumero(lista[2]);
                 }
                 totalventa=ut.cambNumero(lista[6]);
            }

            String detallecheque="";
            String detallebanco="";
            int sw=0;
              for (int i=0; i<liss.size(); i++) {
                String[] lista=liss.get(i);
                if(lista[0].trim().equals("CHEQUE")){
                    if(sw==0){
                         detallecheque=", y del cual EL VENDEDOR recibirá ";
                         sw=1;
                    }
                    String cheq[]=lista[1].trim().toString().split(" : ");
                    detallecheque+=", un cheque del "+DAOChequereci.banco(cheq[1].trim(),lista[5].trim())+" equivalente a  "+monedaventa+" "+numero.convertirLetras(Double.valueOf(ut.cambNumero(lista[2])))+" ("+ut.cambDecimal(ut.cambNumero(lista[2]))+")";
                }
                if(lista[0].trim().equals("BANCO")){
                    // Unlike entregaSegunda, each bank row starts its own ", y " clause, with no
                    // shared opening.
                    detallebanco+=", y "+lista[1].trim()+" equivalente a  "+monedaventa+" "+numero.convertirLetras(Double.valueOf(ut.cambNumero(lista[2])))+" ("+ut.cambDecimal(ut.cambNumero(lista[2]))+")";
                }
            }

            volver=monedaventa+" "+numero.convertirLetras(Double.valueOf(totalventa - totalvehiculo))+" ("+ut.cambDecimal(totalventa - totalvehiculo)+")"+detalleSeña+detallefe+detallecheque+detallebanco;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }


/**
 * Builds the vehicle-and-price clause of the purchase contract from the typed fields alone. Brand,
 * model, year, color and chassis appear in upper case and the plate as typed, followed by the
 * price text, its convertirLetras text, and the price with the chosen currency word. Example: a
 * price field reading 5000 with DOLARES chosen ends with "equivalente a  5000 " + convertirLetras
 * of 5000 + " (5000 DOLARES)". Any exception is printed and leaves the result "".
 */
private String entregaSegundaNEW(String chasiss) {
        String volver = "";
        nroLetra numero = new nroLetra(0);
        List<String[]> liss = new ArrayList<String[]>();
        try {

            String detalleVehiculo="";
                String chasis=chasiss;
                detalleVehiculo+=", y EL VENDEDOR recibirá un automovil de la  "+"MARCA: "+txtMarca.getText().toUpperCase()+", MODELO: "+txtModelo.getText().toUpperCase()+", AÑO: "+txtAno.getText().toUpperCase()+", COLOR: "+txtColor.getText().toUpperCase()+", CHASIS: "+txtChasis.getText().toUpperCase()+",  CHAPA: "+txtChapa.getText()+",  equivalente a  "+  txtMontoAumentar.getText() +" "+ numero.convertirLetras(Double.valueOf(ut.cambNumero(txtMontoAumentar.getText())))+" ("+txtMontoAumentar.getText() + " " + cmbDeposito1.getSelectedItem().toString()+"), vehículo que el vendedor la recibe a su entera conformidad y aceptación en el estado en que se encuentra. ";

            volver=detalleVehiculo;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
}


  private String chasisAF="";
    private String detalleAF="";
    private int monedaAF=0;
    private String precioAF="";
    
    
           /**
            * Set only by Login; handed to AbmClientes when a client is created from the Enter
            * lookup.
            */
           public int usuario=0;
    /**
     * InterfaceSeguridad callback: stores the user id; the login flag and the UsuarioVO argument
     * are not kept.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
         usuario = usuari;
    }

  

}
