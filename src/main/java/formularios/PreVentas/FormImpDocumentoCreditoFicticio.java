/*
 * Loads one credit sale by its sale number, shows its down-payment entries with an editable added
 * amount per entry, and prints the sale's documents: sales and purchase contracts, promissory
 * notes, certificates, legal invoices, the sworn declaration and client data sheets. The
 * constructor resolves the credit number, fills the company combo, loads the credit, client,
 * vehicle and promissory-note data, and resets the entry table. Opening the window then loads the
 * sale header and product lines that the invoice buttons read. Each print button builds a
 * positional array from the database, the form fields and the selected company string split on " -
 * ", and passes it to a report class. Several widgets and both table models are static, so the
 * static helpers mostrar, montoFinal and carDeposito act on whichever dialog built them last.
 */
package formularios.PreVentas;
import Model.VentacoutVO;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import jdbc.Conexion;
import Util.HintTextFieldUI;
import com.toedter.calendar.JDateChooser;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.ParseException;
import java.util.Date;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import Controler.DAOAprobacion;
import Controler.DAOCliente;
import Controler.DAODeposito;
import Controler.DAOImpresion;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;
import Model.ClienteVO;
import Model.EmpresaVO;
import Model.VentacabVO;
import Model.VentacredVO;
import Util.ReportContrato1;
import Util.nroLetra;
import jdbc.DB;
import Controler.DAOAnFabricacion;
import Controler.DAOColor;
import Controler.DAOInteres;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOParametro;
import Model.AnFabricacionVO;
import Model.ColorVO;
import Model.InteresVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.ParametroVO;
import Model.VehiculoVO;
import Util.DialogoAviso;
import Util.ReportCertificado;
import Util.ReportPagare;
import Util.ReportTalonario;
import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;
import formularios.FormPropietario;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import View.FIngresoFecha;
import java.util.Calendar;
import jdbc.CadConexion;
import Controler.DAOCliente_seprelad;
import Controler.DAOStocktodos;
import Controler.DAOVentas;
import Model.Cliente_sepreladVO;
import Model.StocktodosVO;
import Model.VentasVO;
import Util.ImprimirLegal;
import View.FIngresoMontoCuota;
import Model.VentadetVO;
import View.FormDatosPersonaFisica;
import View.FormDatosPersonaJuridica;
import Controler.DAOProductos;
import Model.ProductosVO;
import Controler.DAOChequereci;
import Controler.DAOPagare;
import Controler.DAOPanControl;
import Controler.DAOVehiculo;
import Model.PagareVO;
import Model.PanControlVO;
import java.awt.EventQueue;
import Model.DepstockVO;
import Model.TransporteVO;
import Util.ImpNotadis;
import Model.UsuarioVO;

/**
 * Print dialog for a sale's credit document; it shows the delivery table and drops the third tab
 * of the tabbed pane when it opens.
 *
 * Dialog that prints the vehicle credit-sale contract for one sale (numventa, numcredito) and
 * lists the down-payment entries for it. Its combo box, entry table and total fields are static,
 * so there is one shared state for every instance.
 *
 * Dialog that prints the documents of a credit sale (installment book, certificate, promissory
 * note); cli, credito, liscuo, vei and ventacab must be set before the print buttons are used,
 * since the handlers dereference them without null checks.
 *
 * Print dialog for a credit sale: builds positional string or object arrays and hands them to
 * ReportContrato1 or ImprimirLegal, whose templates depend on each slot index.
 *
 * This dialog assembles the contract and promissory-note texts for a credit sale. It fills a
 * positional String array that the report reads by index.
 *
 * Builds vehicle, payment and installment descriptions for sale documents and
 * toggles the related buttons.
 */
public class FormImpDocumentoCreditoFicticio extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad{

    /**
     * Holds eight tabs added in this order: CONTRATO, PAGARE, TALONARIO, CERTIFICADO, FACTURA
     * LEGAL, HOJA DE CERTIFICACION, DECLARACION JURADA SEPRELAD and FICHA CLIENTE. buscaVehi
     * enables or disables index 3 while all eight still exist, which is the CERTIFICADO tab. The
     * constructor then removes index 2, so every later tab moves down by one index.
     */
    private JTabbedPane cascada;
    /**
     * Entry table on the CONTRATO tab, bound to the shared modeloEntrega by tabPopular. Column 1
     * is the entry type, column 2 the detail text, column 5 the real amount, column 6 the added
     * amount and column 7 their sum. entregaSegundaFicticio and saberChasisyDetalle read column 7
     * back as the amount to print.
     */
    private JTable tablaEntrega;

    /**
     * Shared helper for number parsing and formatting, SQL execution and date conversion; it is
     * static so that the static methods mostrar and montoFinal can use it too.
     */
    public static utGen ut = new utGen();
    public static int reimpresion = 0;
    /**
     * Written only by Login, and sent as the user of every DAOImpresion.insert print log made by
     * this class.
     */
    public static int usuario = 0; //Variable global para el Id del usuario conectado
    /**
     * Found by buscNumcred from numventa; it stays 0 when the sale has no ventacre row, and
     * inicializar then runs its installment and credit lookups with 0.
     */
    private int numcredito; //Variable para la cabecera de crédito
    /**
     * Sale number given to the constructor; most queries and every print log use it, while
     * buscaDet, formWindowOpened and several handlers read the sale number from txtNumventa
     * instead.
     */
    private int numventa;


    /**
     * Writes each company's stored picture as a JPG file named after the company, in the working
     * directory. The bytes are decoded with ConvertirImagen, drawn into an RGB buffer and written
     * with ImageIO. A failed write shows a message; other failures, such as absent or non-JPEG
     * bytes, end the method without any message.
     */
    public static void imagen(int codigo) {

        try {

            String SQL = "select emp_imagen, emp_nombre from empresa where emp_cod = " + codigo;
            Connection con = Conexion.conectar();
            ResultSet rs = con.prepareStatement(SQL).executeQuery();

            while (rs.next()) {
                String nombre = rs.getString("emp_nombre");
                // Rows with a NULL name are skipped, because the name becomes the file name.
                if (nombre != null) {

                    byte[] bytes = rs.getBytes("emp_imagen");
                    Image archivo = ConvertirImagen(bytes);
                    ImageIcon i = new ImageIcon(archivo);
                    // The decoded picture is copied into a TYPE_INT_RGB buffer of the same width
                    // and height before ImageIO writes it as jpg.
                    BufferedImage buf = new BufferedImage(i.getIconWidth(), i.getIconHeight(), BufferedImage.TYPE_INT_RGB);
                    Graphics g = buf.getGraphics();
                    g.drawImage(i.getImage(), 0, 0, null);

                    try {
                        // imagenP returns this same emp_nombre, and the reports receive it
                        // together with the working directory so they can find this file.
                        ImageIO.write(buf, "jpg", new File(System.getProperties().getProperty("user.dir") + "/" + nombre));
                    } catch (Exception ex) {
                        JOptionPane.showMessageDialog(null, "Error al grabar imagen !!!!" + ex);
                    }

                }

            }
            rs.close();
            con.close();
        } catch (Exception e) {
        }

    }

    /**
     * Decodes JPEG bytes with the first JPEG ImageReader that ImageIO offers and returns image 0.
     * Null bytes throw NullPointerException; with no JPEG reader installed, Iterator.next throws
     * NoSuchElementException; bytes that are not JPEG make read throw an IOException, which
     * reaches imagen's outer catch.
     */
    public static Image ConvertirImagen(byte[] bytes) throws IOException {
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        Iterator readers = ImageIO.getImageReadersByFormatName("jpeg");
        ImageReader reader = (ImageReader) readers.next();
        Object source = bis; // File o InputStream
        ImageInputStream iis = ImageIO.createImageInputStream(source);
        // seekForwardOnly is true, so the reader may drop data it has already passed, which is
        // enough for reading image 0 once.
        reader.setInput(iis, true);
        ImageReadParam param = reader.getDefaultReadParam();
        return reader.read(0, param);
    }
    
    /**
     * Builds the dialog for one sale and loads its credit. The order matters: widgets first,
     * because buscNumcred and the later calls write into them; then the credit number; then the
     * shared company combo; then inicializar, whose buscaVehi uses tab index 3 before
     * cascada.remove(2) shifts the indices; and last tabPopular, which empties the entry table.
     */
    public FormImpDocumentoCreditoFicticio(JDialog parent, boolean modal, int numventa, int operacion) {
        super(parent, modal);
        initComponents();
        table();
        this.numventa = numventa;
        // Besides returning the credit number, buscNumcred writes the credit total and balance
        // into txtTotalventa and txtSaldo.
        numcredito = buscNumcred(numventa);
        // operacion 1 clears the deleted flag on the credit and on all its installments, so later
        // queries filtering on venc_borrado = 0 or vcta_borrado = 0 see them again; buscNumcred
        // finds the credit even while it is flagged.
        if (operacion == 1) {
            ut.executeSQL("UPDATE ventacre SET venc_borrado=0 WHERE venc_nro=" + numcredito);
            ut.executeSQL("UPDATE vencuota SET vcta_borrado=0 WHERE vcta_nrocredito=" + numcredito);
        }
        // Refills the company combo shared by all dialogs of this class and writes each company's
        // picture file; every print handler later splits the selected item.
        carDeposito();
        inicializar();
        // Index 2 is the TALONARIO tab; this runs after inicializar so that buscaVehi has already
        // set the enabled state of the CERTIFICADO tab at index 3.
        cascada.remove(2);

        tabPopular();
    }

    /**
     * Shared by every dialog of this class: tabPopular resets it to eight empty columns, the
     * static mostrar appends one row per entry, and tablaEntregaMouseClicked edits columns 6 and 7
     * in place.
     */
    public  static TableModel modeloEntrega = new TableModel();
    /**
     * Installment list used by the promissory-note print; pagareCargar always replaces it, with
     * generated pagaré rows when they exist, and jButtonImprimirPagareActionPerformed otherwise
     * refills it from the sale's installments.
     */
    List<VentacoutVO> listacuot;

    /**
     * Binds tablaEntrega to modeloEntrega and resets the columns. Because it runs last in the
     * constructor, any rows put into the shared model before that point are dropped, while rows
     * added by mostrar afterwards stay.
     */
    private void tabPopular() {

        tablaEntrega.setModel(modeloEntrega);
        String[] col = new String[8];
        // Añade los títulos de las columnas
        
        
        col[0] = "COD.";
        col[1] = "TIPO OPETACION";
        col[2] = "DETALLE";
        col[3] = "MONTO";
        col[4] = "MONEDA";
        col[5] = "MONTO DE LA VENTA";
        col[6] = "MONTO FICTICIO";
        col[7] = "TOTAL FINAL";
        // A null data vector gives a model with these eight columns and no rows.
        modeloEntrega.setDataVector((Object[][]) null, col);


        // Column 0 holds the entry id and gets almost no width; the remaining columns share the
        // rest of the scroll area.
        tablaEntrega.getColumnModel().getColumn(0).setPreferredWidth(1);
        tablaEntrega.getColumnModel().getColumn(1).setPreferredWidth(100);
        tablaEntrega.getColumnModel().getColumn(2).setPreferredWidth(140);
        tablaEntrega.getColumnModel().getColumn(3).setPreferredWidth(100);
        tablaEntrega.getColumnModel().getColumn(4).setPreferredWidth(100);
        tablaEntrega.getColumnModel().getColumn(5).setPreferredWidth(100);
        tablaEntrega.getColumnModel().getColumn(6).setPreferredWidth(100);
        tablaEntrega.getColumnModel().getColumn(7).setPreferredWidth(100);
     
        

    }

    private JButton btnAutoFac;
    private JButton btnCertificacionCompra;
    private JButton btnContratoCompra;
    private JButton btnContratoSinVehiculo;
    private JButton btnImpContranto;
    private JButton btnImpTalonario;
    private JButton btnImpertificado;
    private JButton btnLegalSinMontoVehiculo;
    private JButton btnNuevoContrato;
    private JButton btnVercli;
    private JButton btnjuridica;
    private ButtonGroup buttonGroup1;
    /**
     * This combo is static, so every instance of this dialog shares one field. Each call to
     * initComponents replaces it, leaving the most recently built dialog as the owner of the
     * listeners.
     *
     * Static combo shared across instances; its items are parsed by splitting on " - ", so the
     * certificate needs at least two parts and the promissory note at least four, or an
     * ArrayIndexOutOfBoundsException follows.
     */
    private static JComboBox cmbDeposito;
    private JButton jButton1;
    private JButton jButton10;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    private JButton jButtonGenerar;
    private JButton jButtonImprimirPagare;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    /**
     * Static label whose fixed text is the currency word of the entry clauses:
     * entregaSegundaFicticio prints its text verbatim before each amount, and saberChasisyDetalle
     * sets monedaAF to 1 only when it reads GUARANIES, otherwise 2.
     */
    public static JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel34;
    private JLabel jLabel35;
    private JLabel jLabel36;
    private JLabel jLabel37;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel10;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JPanel jPanel9;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JTextArea jTextArea1;
    /**
     * Static, like txtNumcuota, txtFecha1 and txtSaldo, because cargaCuotas reaches them through
     * the class name. jButtonGenerarActionPerformed requires a positive number here, and the exact
     * text 30 switches cargaCuotas from day steps to calendar months.
     */
    public static JTextField jTextFieldDiasCuotas;
    private JFormattedTextField jTextFieldNumeroFactura;
    private JLabel labelEstado;
    private JLabel lbCliente;
    private JRadioButton radioCheque;
    private JRadioButton radioCheque1;
    private JRadioButton radioEfectivo;
    private JRadioButton radioEfectivo1;
    private JRadioButton radioOtros;
    private JRadioButton radioOtros1;
    private JTable tablaCuota;
    private JTextField txtAno;
    private JTextField txtCicoconyuge;
    private JTextField txtCicodeudor;
    private JTextField txtCiconyuge;
    private JTextField txtCiudadFechaLetras;
    private JTextField txtCliNombre;
    private JTextField txtCoconyuge;
    private JTextField txtCodCliente;
    private JTextField txtCodeudor;
    private JTextField txtCodireccion;
    private JTextField txtConyuge;
    private JTextField txtDia;
    private JTextField txtFecha;
    public static JDateChooser txtFecha1;
    private JDateChooser txtFechaFactura;
    private JTextField txtFolio;
    private JTextField txtHora;
    private JTextField txtImportado;
    private JTextField txtInteres;
    private JTextField txtMes;
    /**
     * Static input for the amount added on top of the sale total; montoFinal adds it to txtTotal
     * and writes the sum into txtTotalTotal.
     */
    public static JTextField txtMontoAumentar;
    private JTextField txtMotor;
    private JTextField txtNrofactura;
    public static JTextField txtNumcuota;
    private JTextField txtNumventa;
    private JTextField txtObservacion;
    /**
     * Static credit balance loaded by buscNumcred from venc_saldo; cargaCuotas divides it evenly
     * over the installments, and jButtonGenerarActionPerformed does nothing while it is not above
     * 0.
     */
    public static JTextField txtSaldo;
    private JTextField txtTelCodeudor;
    private JTextField txtTelcoconyuge;
    /**
     * Static base sale total; no method in this class sets its text, and montoFinal reads it as
     * the amount before the added amount.
     */
    public static JTextField txtTotal;
    /**
     * Static totals written by the static mostrar: the sum of the entry amounts here, and in
     * txtTotalSaldo the value of txtTotalTotal minus that sum.
     */
    public static JTextField txtTotalEntrega;
    public static JTextField txtTotalSaldo;
    /**
     * Static final total, txtTotal plus txtMontoAumentar as montoFinal sets it;
     * btnImpContrantoActionPerformed and btnNuevoContratoActionPerformed print it as the total
     * sale price.
     */
    public static JTextField txtTotalTotal;
    /**
     * Static credit total loaded by buscNumcred from venc_totalc and shown read-only on the
     * installment panel.
     */
    public static JTextField txtTotalventa;
    private JFormattedTextField txtVencimiento;

    /**
     * Creates every widget, wires each listener to its handler method and adds the eight tabs in
     * the order that cascada's indices rely on. Several components are static, so each new dialog
     * replaces the instances the static methods reach. The widgets from txtVencimiento onward and
     * the CONTRATO tab are created inside a try block whose catch is empty.
     */
    private void initComponents() {

        jLabel16 = new JLabel();
        txtNumcuota = new JTextField();
        // Uses the dd/MM/yyyy pattern that cargaCuotas also uses when it formats the chosen start
        // date and reads its day.
        txtFecha1 = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel17 = new JLabel();
        jLabel18 = new JLabel();
        jTextFieldDiasCuotas = new JTextField();
        jButtonGenerar = new JButton();
        jScrollPane4 = new JScrollPane();
        tablaCuota = new JTable();
        jLabel19 = new JLabel();
        txtTotalventa = new JTextField();
        txtSaldo = new JTextField();
        jLabel20 = new JLabel();
        buttonGroup1 = new ButtonGroup();
        radioEfectivo1 = new JRadioButton();
        radioCheque1 = new JRadioButton();
        radioOtros1 = new JRadioButton();
        jLabel1 = new JLabel();
        jPanel4 = new JPanel();
        cascada = new JTabbedPane();
        jPanel1 = new JPanel();
        btnImpContranto = new JButton();
        jLabel14 = new JLabel();
        txtCiudadFechaLetras = new JTextField();
        jLabel15 = new JLabel();
        txtFecha = new JTextField();
        btnContratoCompra = new JButton();
        jScrollPane3 = new JScrollPane();
        tablaEntrega = new JTable();
        jLabel21 = new JLabel();
        txtTotalTotal = new JTextField();
        jLabel23 = new JLabel();
        jLabel24 = new JLabel();
        txtTotal = new JTextField();
        txtMontoAumentar = new JTextField();
        btnAutoFac = new JButton();
        txtCodCliente = new JTextField();
        txtCliNombre = new JTextField();
        jButton9 = new JButton();
        btnContratoSinVehiculo = new JButton();
        txtTotalEntrega = new JTextField();
        txtTotalSaldo = new JTextField();
        jLabel35 = new JLabel();
        jLabel36 = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTextArea1 = new JTextArea();
        jLabel37 = new JLabel();
        btnNuevoContrato = new JButton();
        jPanel5 = new JPanel();
        jPanel6 = new JPanel();
        try{
        MaskFormatter mascara = new MaskFormatter("##/##/####");
        txtVencimiento = new JFormattedTextField(mascara);
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        txtInteres = new JTextField();
        jLabel6 = new JLabel();
        txtNrofactura = new JTextField();
        jLabel7 = new JLabel();
        txtConyuge = new JTextField();
        txtCiconyuge = new JTextField();
        jLabel8 = new JLabel();
        txtCodeudor = new JTextField();
        btnVercli = new JButton();
        txtCicodeudor = new JTextField();
        jLabel5 = new JLabel();
        txtTelcoconyuge = new JTextField();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        txtTelCodeudor = new JTextField();
        txtCodireccion = new JTextField();
        jLabel11 = new JLabel();
        jLabel9 = new JLabel();
        txtCicoconyuge = new JTextField();
        txtCoconyuge = new JTextField();
        jButton3 = new JButton();
        jButtonImprimirPagare = new JButton();
        jPanel2 = new JPanel();
        btnImpTalonario = new JButton();
        jPanel3 = new JPanel();
        btnImpertificado = new JButton();
        jPanel7 = new JPanel();
        jButton5 = new JButton();
        btnLegalSinMontoVehiculo = new JButton();
        jLabel25 = new JLabel();
        jTextFieldNumeroFactura = new JFormattedTextField();
        jButton8 = new JButton();
        txtFechaFactura = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        jLabel34 = new JLabel();
        jPanel8 = new JPanel();
        jButton4 = new JButton();
        txtFolio = new JTextField();
        txtHora = new JTextField();
        txtDia = new JTextField();
        txtMes = new JTextField();
        txtAno = new JTextField();
        jLabel22 = new JLabel();
        jLabel26 = new JLabel();
        jLabel27 = new JLabel();
        jLabel28 = new JLabel();
        jLabel29 = new JLabel();
        btnCertificacionCompra = new JButton();
        jButton10 = new JButton();
        jLabel32 = new JLabel();
        jLabel33 = new JLabel();
        txtImportado = new JTextField();
        txtMotor = new JTextField();
        jPanel9 = new JPanel();
        jButton7 = new JButton();
        txtObservacion = new JTextField();
        jLabel30 = new JLabel();
        jLabel31 = new JLabel();
        radioEfectivo = new JRadioButton();
        radioCheque = new JRadioButton();
        radioOtros = new JRadioButton();
        jButton2 = new JButton();
        jPanel10 = new JPanel();
        btnjuridica = new JButton();
        jButton6 = new JButton();
        lbCliente = new JLabel();
        jLabel10 = new JLabel();
        cmbDeposito = new JComboBox<>();
        jButton1 = new JButton();
        labelEstado = new JLabel();
        jLabel2 = new JLabel();
        txtNumventa = new JTextField();

        jLabel16.setFont(new Font("Tahoma", 1, 11));
        jLabel16.setText("CANTIDAD DE CUOTAS");

        txtNumcuota.setHorizontalAlignment(SwingConstants.CENTER);
        txtNumcuota.setText("0");
        // Focus gain selects the text; Enter moves focus to the start-date editor, and keyTyped
        // lets only digits through, so jButtonGenerarActionPerformed can parse the count with
        // Integer.parseInt.
        txtNumcuota.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtNumcuotaFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtNumcuotaFocusLost(evt);
            }
        });
        txtNumcuota.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtNumcuotaKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtNumcuotaKeyTyped(evt);
            }
        });

        txtFecha1.setMinSelectableDate(new Date(-62135751502000L));

        jLabel17.setFont(new Font("Tahoma", 1, 11));
        jLabel17.setText("FECHA DE INCIO DE PAG.");

        jLabel18.setFont(new Font("Tahoma", 1, 11));
        jLabel18.setText("DIAS ENTRE CUOTAS");

        jTextFieldDiasCuotas.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldDiasCuotas.setText("0");
        jTextFieldDiasCuotas.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextFieldDiasCuotasFocusGained(evt);
            }
        });
        jTextFieldDiasCuotas.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextFieldDiasCuotasKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                jTextFieldDiasCuotasKeyTyped(evt);
            }
        });

        jButtonGenerar.setText("GENERAR");
        jButtonGenerar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonGenerarActionPerformed(evt);
            }
        });
        jButtonGenerar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jButtonGenerarKeyPressed(evt);
            }
        });

        // Initial four-column model; the constructor's call to table() replaces it with the shared
        // modeloCuota.
        tablaCuota.setModel(new DefaultTableModel(
            new Object[][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String[] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        tablaCuota.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tablaCuotaMouseClicked(evt);
            }
        });
        tablaCuota.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tablaCuotaKeyPressed(evt);
            }
        });
        jScrollPane4.setViewportView(tablaCuota);

        jLabel19.setFont(new Font("Tahoma", 1, 11));
        jLabel19.setText("TOTAL VENTA");

        txtTotalventa.setEditable(false);
        txtTotalventa.setHorizontalAlignment(SwingConstants.CENTER);
        txtTotalventa.setText("0");

        txtSaldo.setEditable(false);
        txtSaldo.setHorizontalAlignment(SwingConstants.CENTER);
        txtSaldo.setText("0");

        jLabel20.setFont(new Font("Tahoma", 1, 11));
        jLabel20.setText("SALDO");

        // All six radio buttons, these three and the three on the sworn-declaration tab, join
        // buttonGroup1, so at most one of the six is selected. Since radioEfectivo1 starts
        // selected, none of the declaration tab's buttons is selected until the user picks one
        // there, and the declaration then prints no payment mark.
        buttonGroup1.add(radioEfectivo1);
        radioEfectivo1.setSelected(true);
        radioEfectivo1.setText("EFECTIVO");

        buttonGroup1.add(radioCheque1);
        radioCheque1.setText("CHEQUE");

        buttonGroup1.add(radioOtros1);
        radioOtros1.setText("OTROS");

        // Closing disposes only this dialog; the windowOpened hook runs formWindowOpened, which
        // loads ventacab and the product lines the invoice buttons need.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new AbsoluteLayout());

        jLabel1.setFont(new Font("Tahoma", 0, 14));
        jLabel1.setText("IMPRESION DE DOCUMENTO");
        getContentPane().add(jLabel1, new AbsoluteConstraints(340, 10, 190, -1));

        jPanel4.setLayout(new AbsoluteLayout());

        jPanel1.setLayout(new AbsoluteLayout());

        btnImpContranto.setText("F4 IMPRIMIR");
        btnImpContranto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImpContrantoActionPerformed(evt);
            }
        });
        jPanel1.add(btnImpContranto, new AbsoluteConstraints(620, 350, 150, -1));

        jLabel14.setFont(new Font("Tahoma", 0, 12));
        jLabel14.setText("Fecha para el contrato:");
        jPanel1.add(jLabel14, new AbsoluteConstraints(160, 50, -1, -1));
        jPanel1.add(txtCiudadFechaLetras, new AbsoluteConstraints(300, 50, 410, -1));

        jLabel15.setFont(new Font("Tahoma", 0, 12));
        jLabel15.setText("Fecha:");
        jPanel1.add(jLabel15, new AbsoluteConstraints(250, 20, -1, -1));
        jPanel1.add(txtFecha, new AbsoluteConstraints(300, 20, 190, -1));

        btnContratoCompra.setText("IMPRIMIR CONTRATO DE COMPRA VEHICULO");
        btnContratoCompra.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnContratoCompraActionPerformed(evt);
            }
        });
        jPanel1.add(btnContratoCompra, new AbsoluteConstraints(330, 410, 440, -1));
        // Starts hidden; verificarSiVeh shows it, together with the other vehicle-trade controls,
        // when the sale has a VEHICULO entry.
        btnContratoCompra.setVisible(false);

        // Initial four-column model; tabPopular replaces it with the shared modeloEntrega at the
        // end of the constructor.
        tablaEntrega.setModel(new DefaultTableModel(
            new Object[][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String[] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // A double click edits the selected entry's added amount through tablaEntregaMouseClicked.
        tablaEntrega.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tablaEntregaMouseClicked(evt);
            }
        });
        tablaEntrega.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tablaEntregaKeyPressed(evt);
            }
        });
        jScrollPane3.setViewportView(tablaEntrega);

        jPanel1.add(jScrollPane3, new AbsoluteConstraints(150, 127, 635, 130));

        jLabel21.setFont(new Font("Tahoma", 0, 12));
        jLabel21.setText("Entregas:");
        jPanel1.add(jLabel21, new AbsoluteConstraints(45, 127, 87, 20));

        // Disabled so nothing can be typed into it, with black disabled text so the value stays
        // readable; montoFinal fills it.
        txtTotalTotal.setDisabledTextColor(Color.black);
        txtTotalTotal.setEnabled(false);
        jPanel1.add(txtTotalTotal, new AbsoluteConstraints(514, 95, 140, -1));

        // Changing this text changes the currency word in every entry clause of the contracts and
        // the currency code of the autofactura.
        jLabel23.setText("DOLARES");
        jPanel1.add(jLabel23, new AbsoluteConstraints(664, 95, 98, 20));

        jLabel24.setFont(new Font("Tahoma", 0, 12));
        jLabel24.setText("Total de Venta:");
        jPanel1.add(jLabel24, new AbsoluteConstraints(22, 95, 110, 20));

        txtTotal.setDisabledTextColor(Color.black);
        txtTotal.setEnabled(false);
        jPanel1.add(txtTotal, new AbsoluteConstraints(150, 96, 169, -1));

        // The final total is recomputed when the field loses focus or on Enter; every key release
        // reformats the text with ut.mascaraDecimal, and keyTyped keeps only decimal input.
        txtMontoAumentar.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtMontoAumentarFocusLost(evt);
            }
        });
        txtMontoAumentar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtMontoAumentarKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txtMontoAumentarKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtMontoAumentarKeyTyped(evt);
            }
        });
        jPanel1.add(txtMontoAumentar, new AbsoluteConstraints(329, 95, 175, -1));

        btnAutoFac.setText("IMPRIMIR AUTOFACTURA");
        btnAutoFac.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAutoFacActionPerformed(evt);
            }
        });
        jPanel1.add(btnAutoFac, new AbsoluteConstraints(350, 350, 260, -1));
        // Hidden until verificarSiVeh finds a VEHICULO entry, like the other buttons that handle a
        // vehicle taken in trade.
        btnAutoFac.setVisible(false);

        txtCodCliente.setFont(new Font("Arial", 0, 12));
        txtCodCliente.setHorizontalAlignment(SwingConstants.CENTER);
        txtCodCliente.setText("0");
        // Holds the cédula of the client who hands in a vehicle; focus loss and Enter look it up
        // by cédula and show the name in txtCliNombre, which btnContratoCompraActionPerformed
        // requires to be non-empty.
        txtCodCliente.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtCodClienteFocusLost(evt);
            }
        });
        txtCodCliente.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtCodClienteActionPerformed(evt);
            }
        });
        txtCodCliente.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new AbsoluteConstraints(330, 390, 130, 20));
        txtCodCliente.setToolTipText("PRESIONE F2 PARA BUSCAR CLIENTE");

        txtCliNombre.setUI(new HintTextFieldUI("NOMBRE/S DEL CLIENTE", true));
        txtCliNombre.setEditable(false);
        txtCliNombre.setFont(new Font("Arial", 0, 12));
        txtCliNombre.setToolTipText("PRESIONE F2 PARA BUSCAR CLIENTE");
        txtCliNombre.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtCliNombreActionPerformed(evt);
            }
        });
        jPanel1.add(txtCliNombre, new AbsoluteConstraints(471, 390, 300, -1));

        jButton9.setText("REIMPRIMIR RECIBO");
        jButton9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton9, new AbsoluteConstraints(3, 160, 140, 40));

        btnContratoSinVehiculo.setText("IMPRIMIR CONTRATO SIN VEHICULO");
        btnContratoSinVehiculo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnContratoSinVehiculoActionPerformed(evt);
            }
        });
        jPanel1.add(btnContratoSinVehiculo, new AbsoluteConstraints(330, 350, 20, -1));
        btnContratoSinVehiculo.setVisible(false);

        txtTotalEntrega.setEditable(false);
        txtTotalEntrega.setDisabledTextColor(Color.black);
        txtTotalEntrega.setEnabled(false);
        jPanel1.add(txtTotalEntrega, new AbsoluteConstraints(619, 270, 160, -1));

        txtTotalSaldo.setEditable(false);
        txtTotalSaldo.setDisabledTextColor(Color.black);
        txtTotalSaldo.setEnabled(false);
        txtTotalSaldo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                txtTotalSaldoActionPerformed(evt);
            }
        });
        jPanel1.add(txtTotalSaldo, new AbsoluteConstraints(619, 300, 160, -1));

        jLabel35.setText("TOTAL SALDO:");
        jPanel1.add(jLabel35, new AbsoluteConstraints(490, 300, 120, 20));

        jLabel36.setText("TOTAL ENTREGA:");
        jPanel1.add(jLabel36, new AbsoluteConstraints(490, 270, 120, 20));

        jTextArea1.setColumns(20);
        jTextArea1.setLineWrap(true);
        jTextArea1.setRows(1);
        jTextArea1.setTabSize(1);
        jTextArea1.setWrapStyleWord(true);
        jScrollPane1.setViewportView(jTextArea1);

        jPanel1.add(jScrollPane1, new AbsoluteConstraints(10, 290, 310, 140));

        // The text area holds an extra contract clause; inicializar prefills it from saberCliente,
        // and the first and new contract layouts place it before the closing clause when it is not
        // empty.
        jLabel37.setText("Vigesima primera: (es para incluir mas una clausula)");
        jPanel1.add(jLabel37, new AbsoluteConstraints(10, 270, 320, 20));

        btnNuevoContrato.setText("NUEVO CONTRATO");
        btnNuevoContrato.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnNuevoContratoActionPerformed(evt);
            }
        });
        jPanel1.add(btnNuevoContrato, new AbsoluteConstraints(330, 300, -1, -1));

        // Tab index 0; the indices of the tabs that follow matter to buscaVehi and to the
        // constructor's cascada.remove(2).
        cascada.addTab("CONTRATO", jPanel1);

        jPanel5.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jPanel5FocusGained(evt);
            }
        });
        jPanel5.setLayout(new AbsoluteLayout());

        }catch(Exception e){}


        txtVencimiento.setHorizontalAlignment(JTextField.CENTER);
        txtVencimiento.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtVencimientoKeyPressed(evt);
            }
        });

        jLabel3.setText("FECHA DE VENCIMIENTO");

        jLabel4.setText("INTERES POR MORA DE PAGARE");

        txtInteres.setHorizontalAlignment(SwingConstants.CENTER);
        txtInteres.setText("0");
        txtInteres.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtInteresFocusLost(evt);
            }
        });
        txtInteres.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtInteresKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtInteresKeyTyped(evt);
            }
        });

        jLabel6.setText("NRO. FACTURA");

        txtNrofactura.setHorizontalAlignment(SwingConstants.CENTER);
        txtNrofactura.setText("0");
        txtNrofactura.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtNrofacturaFocusGained(evt);
            }
        });
        txtNrofactura.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtNrofacturaKeyPressed(evt);
            }
        });

        jLabel7.setText("CONYUGE");

        txtConyuge.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtConyugeKeyPressed(evt);
            }
        });

        txtCiconyuge.setText("0");
        txtCiconyuge.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtCiconyugeFocusLost(evt);
            }
        });
        txtCiconyuge.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCiconyugeKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtCiconyugeKeyTyped(evt);
            }
        });

        jLabel8.setText("C.I.");

        txtCodeudor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCodeudorKeyPressed(evt);
            }
        });

        btnVercli.setFont(new Font("Tahoma", 0, 10));
        btnVercli.setText("F3 VER");
        btnVercli.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });

        txtCicodeudor.setHorizontalAlignment(SwingConstants.CENTER);
        txtCicodeudor.setText("0");
        txtCicodeudor.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtCicodeudorFocusLost(evt);
            }
        });
        txtCicodeudor.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCicodeudorKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtCicodeudorKeyTyped(evt);
            }
        });

        jLabel5.setText("CODEUDOR");

        jLabel12.setText("TELEFONO 2");

        jLabel13.setText("TELEFONO 1");

        jLabel11.setText("DIRECCION");

        jLabel9.setText("CONYUGE");

        txtCicoconyuge.setHorizontalAlignment(SwingConstants.CENTER);
        txtCicoconyuge.setText("0");
        txtCicoconyuge.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                txtCicoconyugeFocusLost(evt);
            }
        });
        txtCicoconyuge.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCicoconyugeKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtCicoconyugeKeyTyped(evt);
            }
        });

        txtCoconyuge.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCoconyugeKeyPressed(evt);
            }
        });

        jButton3.setText("IMPRIMIR Y GUARDAR");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addComponent(jLabel3)
                        .addGap(59, 59, 59)
                        .addComponent(txtVencimiento, GroupLayout.PREFERRED_SIZE, 123, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addComponent(jLabel4)
                        .addGap(72, 72, 72)
                        .addComponent(txtInteres, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                        .addGap(30, 30, 30)
                        .addComponent(jLabel6)
                        .addGap(14, 14, 14)
                        .addComponent(txtNrofactura, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addComponent(jLabel7)
                        .addGap(82, 82, 82)
                        .addComponent(txtConyuge, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE)
                        .addGap(20, 20, 20)
                        .addComponent(jLabel8)
                        .addGap(11, 11, 11)
                        .addComponent(txtCiconyuge, GroupLayout.PREFERRED_SIZE, 210, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel6Layout.createSequentialGroup()
                                .addComponent(jLabel9)
                                .addGap(82, 82, 82)
                                .addComponent(txtCicoconyuge, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                                .addGap(20, 20, 20)
                                .addComponent(txtCoconyuge, GroupLayout.PREFERRED_SIZE, 470, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel6Layout.createSequentialGroup()
                                .addComponent(jLabel11)
                                .addGap(73, 73, 73)
                                .addComponent(txtCodireccion, GroupLayout.PREFERRED_SIZE, 620, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel6Layout.createSequentialGroup()
                                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(jPanel6Layout.createSequentialGroup()
                                        .addComponent(jLabel13)
                                        .addGap(69, 69, 69)
                                        .addComponent(txtTelCodeudor, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(jPanel6Layout.createSequentialGroup()
                                        .addComponent(jLabel12)
                                        .addGap(69, 69, 69)
                                        .addComponent(txtTelcoconyuge, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
                                .addGap(176, 176, 176)
                                .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel5)
                        .addGap(73, 73, 73)
                        .addComponent(txtCicodeudor, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addGap(20, 20, 20)
                        .addComponent(btnVercli, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                        .addGap(40, 40, 40)
                        .addComponent(txtCodeudor, GroupLayout.PREFERRED_SIZE, 360, GroupLayout.PREFERRED_SIZE))))
        );
        jPanel6Layout.setVerticalGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel3)
                    .addComponent(txtVencimiento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel4)
                    .addComponent(txtInteres, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel6)
                    .addComponent(txtNrofactura, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel7)
                    .addComponent(txtConyuge, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel8)
                    .addComponent(txtCiconyuge, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel5)
                            .addComponent(txtCicodeudor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(btnVercli, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtCodeudor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(jPanel6Layout.createSequentialGroup()
                        .addGap(18, 18, 18)
                        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel9)
                            .addComponent(txtCicoconyuge, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(txtCoconyuge, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGap(10, 10, 10)
                        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel11)
                            .addComponent(txtCodireccion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel6Layout.createSequentialGroup()
                                .addGap(10, 10, 10)
                                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel13)
                                    .addComponent(txtTelCodeudor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addGap(10, 10, 10)
                                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel12)
                                    .addComponent(txtTelcoconyuge, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                            .addGroup(jPanel6Layout.createSequentialGroup()
                                .addGap(18, 18, 18)
                                .addComponent(jButton3)))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel5.add(jPanel6, new AbsoluteConstraints(30, 10, 730, 0));

        jButtonImprimirPagare.setText("IMPRIMIR");
        jButtonImprimirPagare.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonImprimirPagareActionPerformed(evt);
            }
        });
        jPanel5.add(jButtonImprimirPagare, new AbsoluteConstraints(610, 150, 160, -1));

        cascada.addTab("PAGARE", jPanel5);

        btnImpTalonario.setText("IMPRIMIR");
        btnImpTalonario.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImpTalonarioActionPerformed(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap(677, Short.MAX_VALUE)
                .addComponent(btnImpTalonario, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap(418, Short.MAX_VALUE)
                .addComponent(btnImpTalonario)
                .addContainerGap())
        );

        // Tab index 2, which the constructor removes after inicializar, so this panel and its
        // print button do not appear in the dialog.
        cascada.addTab("TALONARIO", jPanel2);

        jPanel3.setLayout(new AbsoluteLayout());

        btnImpertificado.setText("IMPRIMIR");
        btnImpertificado.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImpertificadoActionPerformed(evt);
            }
        });
        jPanel3.add(btnImpertificado, new AbsoluteConstraints(640, 170, 140, 20));

        // Tab index 3 while all tabs exist; buscaVehi enables it only when the sale contains a
        // vehicle product, which is also the only case in which vei is loaded for
        // btnImpertificadoActionPerformed.
        cascada.addTab("CERTIFICADO", jPanel3);

        jPanel7.setLayout(new AbsoluteLayout());

        jButton5.setText("IMPRIMIR TOTAL VENTA");
        jButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel7.add(jButton5, new AbsoluteConstraints(430, 130, 285, -1));

        btnLegalSinMontoVehiculo.setText("IMPRIMIR SIN MONTO VEHICULO");
        btnLegalSinMontoVehiculo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnLegalSinMontoVehiculoActionPerformed(evt);
            }
        });
        jPanel7.add(btnLegalSinMontoVehiculo, new AbsoluteConstraints(130, 130, 285, -1));
        btnLegalSinMontoVehiculo.setVisible(false);

        jLabel25.setFont(new Font("Tahoma", 1, 14));
        jLabel25.setText("FECHA:");
        jPanel7.add(jLabel25, new AbsoluteConstraints(430, 30, 130, 20));

        // Mask for the legal invoice number; jButton5, jButton8 and btnLegalSinMontoVehiculo save
        // its text to ven_numerofactura before printing. A ParseException only prints its stack
        // trace and leaves the field without a mask.
        try {
            jTextFieldNumeroFactura.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("###-###-#######")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        jTextFieldNumeroFactura.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldNumeroFactura.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextFieldNumeroFacturaKeyPressed(evt);
            }
        });
        jPanel7.add(jTextFieldNumeroFactura, new AbsoluteConstraints(570, 60, 146, -1));

        jButton8.setText("IMPRIMIR TOTAL VENTA - TRIPLICADO");
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jPanel7.add(jButton8, new AbsoluteConstraints(430, 160, 285, -1));
        jPanel7.add(txtFechaFactura, new AbsoluteConstraints(570, 30, 146, -1));
        // Defaults to today; impLegalMat and impLegalMatTriplicado format this date as day, month
        // name and year on the invoice.
        txtFechaFactura.setDate(new Date());

        jLabel34.setFont(new Font("Tahoma", 1, 14));
        jLabel34.setText("NRO. FACTURA:");
        jPanel7.add(jLabel34, new AbsoluteConstraints(430, 60, 140, 20));

        cascada.addTab("FACTURA LEGAL", jPanel7);

        jPanel8.setLayout(new AbsoluteLayout());

        jButton4.setText("HOJA DE CERTIFICACION DE VENTA");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel8.add(jButton4, new AbsoluteConstraints(30, 224, 240, -1));

        txtFolio.setText("030/2019");
        jPanel8.add(txtFolio, new AbsoluteConstraints(120, 22, 150, 30));
        txtFolio.getAccessibleContext().setAccessibleDescription("");

        txtHora.setText("17:00");
        jPanel8.add(txtHora, new AbsoluteConstraints(120, 63, 150, 30));
        txtHora.getAccessibleContext().setAccessibleDescription("");
        jPanel8.add(txtDia, new AbsoluteConstraints(120, 99, 150, 30));
        txtDia.getAccessibleContext().setAccessibleDescription("");
        jPanel8.add(txtMes, new AbsoluteConstraints(120, 135, 150, 30));
        txtMes.getAccessibleContext().setAccessibleDescription("");
        jPanel8.add(txtAno, new AbsoluteConstraints(120, 176, 150, 30));
        txtAno.getAccessibleContext().setAccessibleDescription("");

        jLabel22.setText("HORA");
        jPanel8.add(jLabel22, new AbsoluteConstraints(30, 63, 80, 30));

        jLabel26.setText("FOLIO");
        jPanel8.add(jLabel26, new AbsoluteConstraints(30, 22, 80, 30));

        jLabel27.setText("DIA");
        jPanel8.add(jLabel27, new AbsoluteConstraints(30, 99, 80, 30));

        jLabel28.setText("MES");
        jPanel8.add(jLabel28, new AbsoluteConstraints(30, 135, 80, 30));

        jLabel29.setText("A\u00f1O");
        jPanel8.add(jLabel29, new AbsoluteConstraints(30, 176, 80, 30));

        btnCertificacionCompra.setText("HOJA DE CERTIFICACION DE COMPRA");
        btnCertificacionCompra.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCertificacionCompraActionPerformed(evt);
            }
        });
        jPanel8.add(btnCertificacionCompra, new AbsoluteConstraints(30, 253, 240, -1));

        jButton10.setText("NUEVA HOJA DE CERTIFICACION");
        jButton10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });
        jPanel8.add(jButton10, new AbsoluteConstraints(410, 90, 300, -1));

        jLabel32.setText("MOTOR Nro:");
        jPanel8.add(jLabel32, new AbsoluteConstraints(400, 20, 170, 25));

        jLabel33.setText("IMPORTADO POR:");
        jPanel8.add(jLabel33, new AbsoluteConstraints(400, 50, 140, 25));
        jPanel8.add(txtImportado, new AbsoluteConstraints(520, 50, 195, 25));
        jPanel8.add(txtMotor, new AbsoluteConstraints(520, 20, 195, 25));

        cascada.addTab("HOJA DE CERTIFICACION", jPanel8);

        jButton7.setText("IMPRIMIR MONTO TOTAL");
        jButton7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        jLabel30.setText("Pago en concepto de:");

        jLabel31.setText("Observacion:");

        buttonGroup1.add(radioEfectivo);
        radioEfectivo.setText("EFECTIVO");

        buttonGroup1.add(radioCheque);
        radioCheque.setText("CHEQUE");

        buttonGroup1.add(radioOtros);
        radioOtros.setText("OTROS");

        jButton2.setText("IMPRIMIR MONTO SIN VEHICULO");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        GroupLayout jPanel9Layout = new GroupLayout(jPanel9);
        jPanel9.setLayout(jPanel9Layout);
        jPanel9Layout.setHorizontalGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel9Layout.createSequentialGroup()
                .addGap(177, 177, 177)
                .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanel9Layout.createSequentialGroup()
                        .addComponent(jLabel31, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(txtObservacion, GroupLayout.PREFERRED_SIZE, 361, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel9Layout.createSequentialGroup()
                        .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel9Layout.createSequentialGroup()
                                .addGap(52, 52, 52)
                                .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 207, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jButton7, GroupLayout.PREFERRED_SIZE, 199, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel9Layout.createSequentialGroup()
                                .addComponent(jLabel30, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(radioEfectivo)
                                .addGap(18, 18, 18)
                                .addComponent(radioCheque)
                                .addGap(18, 18, 18)
                                .addComponent(radioOtros)))
                        .addGap(28, 28, 28)))
                .addContainerGap(176, Short.MAX_VALUE))
        );
        jPanel9Layout.setVerticalGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel9Layout.createSequentialGroup()
                .addGap(66, 66, 66)
                .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel30, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE)
                    .addComponent(radioEfectivo)
                    .addComponent(radioCheque)
                    .addComponent(radioOtros))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(txtObservacion, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel31, GroupLayout.PREFERRED_SIZE, 32, GroupLayout.PREFERRED_SIZE))
                .addGap(16, 16, 16)
                .addGroup(jPanel9Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(jButton7, GroupLayout.DEFAULT_SIZE, 49, Short.MAX_VALUE)
                    .addComponent(jButton2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(246, Short.MAX_VALUE))
        );

        cascada.addTab("DECLARACION JURADA SEPRELAD", jPanel9);

        btnjuridica.setText("PERSONA JURIDICA");
        btnjuridica.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnjuridicaActionPerformed(evt);
            }
        });

        jButton6.setText("PERSONA FISICA");
        jButton6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        GroupLayout jPanel10Layout = new GroupLayout(jPanel10);
        jPanel10.setLayout(jPanel10Layout);
        jPanel10Layout.setHorizontalGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel10Layout.createSequentialGroup()
                .addGap(235, 235, 235)
                .addComponent(jButton6, GroupLayout.PREFERRED_SIZE, 207, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnjuridica, GroupLayout.PREFERRED_SIZE, 199, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(198, Short.MAX_VALUE))
        );
        jPanel10Layout.setVerticalGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel10Layout.createSequentialGroup()
                .addGap(149, 149, 149)
                .addGroup(jPanel10Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addComponent(btnjuridica, GroupLayout.DEFAULT_SIZE, 49, Short.MAX_VALUE)
                    .addComponent(jButton6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(254, Short.MAX_VALUE))
        );

        cascada.addTab("FICHA CLIENTE", jPanel10);

        jPanel4.add(cascada, new AbsoluteConstraints(10, 90, 850, 480));
        jPanel4.add(lbCliente, new AbsoluteConstraints(280, 0, 520, 20));

        jLabel10.setText("SELECCIONE UNA EMPRESA");
        jPanel4.add(jLabel10, new AbsoluteConstraints(20, 0, -1, -1));

        // Item and action events reach empty handlers; the selection is read only when a print
        // button splits the selected string.
        cmbDeposito.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cmbDepositoItemStateChanged(evt);
            }
        });
        cmbDeposito.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbDepositoActionPerformed(evt);
            }
        });
        cmbDeposito.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbDepositoKeyPressed(evt);
            }
        });
        jPanel4.add(cmbDeposito, new AbsoluteConstraints(20, 20, 590, -1));

        jButton1.setText("AGREGAR");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel4.add(jButton1, new AbsoluteConstraints(630, 20, -1, -1));

        labelEstado.setFont(new Font("Tahoma", 1, 18));
        labelEstado.setForeground(new Color(255, 0, 0));
        labelEstado.setText("VERIFICAR SI ES O NO CONTRIBUYENTE");
        jPanel4.add(labelEstado, new AbsoluteConstraints(20, 50, 780, 30));

        getContentPane().add(jPanel4, new AbsoluteConstraints(10, 40, 870, 560));

        jLabel2.setText("NUMERO DE VENTA");
        getContentPane().add(jLabel2, new AbsoluteConstraints(570, 10, 100, 20));

        txtNumventa.setEditable(false);
        txtNumventa.setHorizontalAlignment(SwingConstants.CENTER);
        // inicializar replaces this text with the credit's sale number; formWindowOpened, buscaDet
        // and several print handlers then parse it with Integer.parseInt.
        txtNumventa.setText("4414");
        txtNumventa.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                txtNumventaKeyTyped(evt);
            }
        });
        getContentPane().add(txtNumventa, new AbsoluteConstraints(670, 10, 150, -1));

        setSize(new Dimension(906, 655));
        setLocationRelativeTo(null);
    }
    /**
     * Shared number-to-words helper for the certificate and the new contract; other methods create
     * their own instances.
     */
    private nroLetra n = new nroLetra();
    
    /**
     * Month names indexed by month number minus one, as btnImpertificadoActionPerformed reads them
     * from the current date.
     */
    String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio",
        "Julio", "Agosto", " Septiembre", "Octubre",
        "Noviembre", "Diciembre"};
    
    /**
     * Fills the shared combo with every non-deleted company, highest code first. Each item joins
     * nine fields with " - ": code, company, owner, getCedula, getRucpropietario, seller name,
     * seller RUC, seller nationality and seller marital status, so handlers read them as valor[0]
     * to valor[8], and a field that itself contains " - " shifts the later indices. Each company
     * also goes through imagen, which queries the database again and writes a picture file.
     */
    public static void carDeposito() {
    cmbDeposito.removeAllItems();
    List<EmpresaVO> lisdepossito = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod desc");
    int sw = 0;
     for (EmpresaVO dep : lisdepossito) {
       cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getEmpresa()+ " - " + dep.getPropietario() + " - " + dep.getCedula()+ " - " + dep.getRucpropietario()+ " - " + dep.getVendedornombre()+ " - " + dep.getVendedorruc()+ " - " + dep.getVendedornacionalidad()+ " - " + dep.getVendedorestadocivil());
       imagen(dep.getCodigo());
       sw++;
     }
   
        // With no company rows nothing is selected, getSelectedItem returns null, and each print
        // handler that casts and splits it fails with NullPointerException.
        if (sw > 0) {
            cmbDeposito.setSelectedIndex(0);
        }
}
    
/**
 * Prints the sales contract. It logs the print, builds a 36-slot string array whose indices the
 * contract report reads, writes the shown total into ventadet and the chosen company into
 * ventacre, and only then checks credit approval before calling runReporthvnCabeceraMayor. Any
 * exception goes to ut.generarArchivo, with no message shown to the user.
 */
private void btnImpContrantoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnImpContrantoActionPerformed
      try{
      //Generacion del Reporte Contrato
      DAOImpresion.insert("IMPRIMIR CONTRATO DE VENTA","VENTA CREDITO NRO "+txtNumventa.getText() ,numventa,usuario);
     
    // Supply of dashes; the clause builders append a prefix of this string to each clause text.
    String rayas = "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - ";
    // Slots 34 and 35 stay null; slots 28 to 32 are first given company fields and later replaced
    // by the clause texts.
    String[] datos = new String[36];
    String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio","Julio", "Agosto", "Septiembre", "Octubre","Noviembre", "Diciembre"};
    VentacabVO venta = DAOVenta.BuscaVenta(numventa);
    VentacredVO cred = DAOVentacred.Buscanumventa(numventa);   
    // The client is loaded in full and put back on the sale, so the getters below return the
    // contract data including the co-debtor.
    ClienteVO cliente = DAOCliente.buscarCliente(venta.getCliente()); //Para mostrar los datos del Cliente
    venta.setCliente(cliente);
    datos[0] = txtNumventa.getText();
    datos[1] = txtFecha.getText();
    datos[2] =venta.getCliente().getNombre()+" "+venta.getCliente().getApellido();
    datos[3] = venta.getCliente().getCedula();
    datos[4] = venta.getCliente().getTelefono();
    datos[5] = venta.getCliente().getDireccion();
    datos[6] = venta.getCliente().getCodeudor();
    datos[7] = venta.getCliente().getCedcodeudor() + "";
    datos[8] = venta.getCliente().getTelcodeudor();
    datos[9]=venta.getCliente().getCoddireccion();
    datos[10] = detalle1(numventa);
    datos[11] = detalle2(numventa);
    // The price comes from txtTotalTotal, the base total plus the added amount, not from the
    // stored sale; the same figure is written into ventadet below.
    venta.setTotal(ut.cambNumero(txtTotalTotal.getText()));
    nroLetra n = new nroLetra();
    // Cents branch: when redondeo2 gives less than the total, the difference times 100 is spelled
    // after CON. If redondeo2 yields the whole part, a total of 1500.25 gives 1500 and a
    // difference of about 25, printed as the words for 1500, CON, and the words for that rounded
    // difference.
    if ((venta.getTotal() > ut.redondeo2(venta.getTotal()))) {
        Double valor = (venta.getTotal() - ut.redondeo2(venta.getTotal()))*100;
        datos[12] = n.convertirLetras(Double.valueOf(ut.redondeo2(venta.getTotal()))).toUpperCase() + " CON " + n.convertirLetras(Double.valueOf(ut.redondeo2(valor))).toUpperCase() + monedaVenta2(datos[0]) + " (" + monedaVenta2(datos[0])+ ut.redondeo(venta.getTotal()) + ")";
    } else {
        datos[12] = n.convertirLetras(Double.valueOf(ut.redondeo2(venta.getTotal()))) + monedaVenta2(numventa+"") + " (" + ut.redondeo(venta.getTotal())+ monedaVenta2(numventa+"") + ")";
    }
        // Persists the shown total as det_total of the sale's detail rows every time the contract
        // prints, before the approval check; buscaDet and the legal invoices later read this
        // value.
        ut.executeSQL("UPDATE ventadet SET det_total="+venta.getTotal()+" WHERE det_nro="+numventa);
    // The down payment comes from the stored credit row, while the balance comes from
    // txtTotalSaldo, which mostrar computed as the total minus the listed entries.
    datos[13] = n.convertirLetras(Double.valueOf(ut.redondeo2(cred.getEntrega()))).toUpperCase()+" (" + ut.redondeo(cred.getEntrega()) + monedaVenta2(datos[0]) + ")";
    datos[14] = n.convertirLetras(ut.redondeo2(ut.cambNumero(txtTotalSaldo.getText()))).toUpperCase();//saldo en letras
    datos[15] = " (" + ut.redondeo(ut.cambNumero(txtTotalSaldo.getText())) + monedaVenta2(datos[0]) + ")";
    
    // The installment count goes into slot 16 in digits and words; slot 18 reads the first
    // installment, so an empty list throws IndexOutOfBoundsException and the handler ends in its
    // catch.
    List<VentacoutVO> listacuot= DAOVentacuota.listaCuotasVenta(txtNumventa.getText());   
    datos[16]="FIRMAN  (" + listacuot.size() + "), " + n.convertirLetras(Double.parseDouble(String.valueOf(listacuot.size())))+" PAGARE(S) CADA UNO ";
    
        if ((cred.getMontoxcuo() > ut.redondeo2(cred.getMontoxcuo()))) {
        Double valor = (cred.getMontoxcuo() - ut.redondeo2(cred.getMontoxcuo()))*100;
        datos[17] = "POR  LA  SUMA  DE,  " + n.convertirLetras(Double.valueOf(ut.redondeo2(cred.getMontoxcuo()))).toUpperCase() + " CON " + n.convertirLetras(Double.valueOf(ut.redondeo2(valor))).toUpperCase() + " ("+ ut.redondeo(cred.getMontoxcuo()) + monedaVenta2(datos[0]) + ")";
    } else {
        datos[17] = "POR  LA  SUMA  DE,  " + n.convertirLetras(Double.valueOf(ut.redondeo2(cred.getMontoxcuo()))).toUpperCase() + " (" + ut.redondeo(cred.getMontoxcuo()) + monedaVenta2(datos[0]) + ")";
    }
  
    
    datos[18]=listacuot.get(0).getFechavencimiento();
    // A blank co-debtor prints a row of asterisks instead; a null co-debtor throws before this
    // choice.
    if (!venta.getCliente().getCodeudor().equals("")) {
        datos[19] = venta.getCliente().getCodeudor();
    } else {
        datos[19] = "********************************************";
    }
    
    System.out.println("numventa:"+numventa);
    // This handler reads up to valor[8], so the selected item must split into nine parts.
    String valor[]=((String) cmbDeposito.getSelectedItem()).split(" - ");
    String cero="";
    // Vericlii returns a non-zero value when the client record has a second name; the opening
    // clause then adds that second buyer through verClisegu and uses the plural verb.
    int vericli=Vericlii(venta.getCliente().getCedula());
    
    String aux1[]=cmbDeposito.getSelectedItem().toString().split(" - ");
    if(vericli==0){
        
    cero = "En Ciudad del Este, Republica del Paraguay a los d\u00eda, " + datos[1] + ", "
                + "Por una parte comparecen: a) El Se\u00f1or CARLOS ALBERTO MARTINEZ LOPEZ, "
                + "de nacionalidad Paraguaya, Con Cedula de Identidad Civil N\u00b0 1.234.567, "
                + "b) El se\u00f1or LUIS MARTINEZ LOPEZ, de nacionalidad paraguaya, soltero, "
                + "con cedula de identidad N\u00b0 2.345.678 y c) El se\u00f1or PEDRO MARTINEZ LOPEZ, "
                + "de nacionalidad paraguaya, soltero, con Cedula de Identidad N\u00b0 3.456.789, todos domiciliados en Ciudad del Este,"
                + " Recurre al acto en nombre y Representaci\u00f3n de la Firma " + valor[1] 
                + " con Cedula Tributaria N\u00ba: " + valor[3] + ", Propiedad del SR: " +valor[2]
                +", con Cedula de Identidad N\u00ba: " +valor[4] + ", los mismos podr\u00e1n en forma conjunta o separada, "
                + "cualquiera de los tres, firmar el contrato de compraventa de veh\u00edculo.- Que, en lo sucesivo ser\u00e1 "
                + "designado en el presente contrato bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad "
                + " N\u00ba: " + datos[3] +" , que en adelante se llamara "
                + " EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA, VENTA DE VEHICULO "
                + "Y COMPROMISO DE CONSTITUCION DE GARANTIA REAL PRENDARIA, bajo las clausulas que se mencionan a continuaci\u00f3n.";
   } else{
        cero = "En Ciudad del Este, Republica del Paraguay a los d\u00eda, " + datos[1] + ", "
                + "Por una parte comparecen: a) El Se\u00f1or CARLOS ALBERTO MARTINEZ LOPEZ, "
                + "de nacionalidad Paraguaya, Con Cedula de Identidad Civil N\u00b0 1.234.567, "
                + "b) El se\u00f1or LUIS MARTINEZ LOPEZ, de nacionalidad paraguaya, soltero, "
                + "con cedula de identidad N\u00b0 2.345.678 y c) El se\u00f1or PEDRO MARTINEZ LOPEZ, "
                + "de nacionalidad paraguaya, soltero, con Cedula de Identidad N\u00b0 3.456.789, todos domiciliados en Ciudad del Este,"
                + " Recurre al acto en nombre y Representaci\u00f3n de la Firma " + valor[1] 
                + " con Cedula Tributaria N\u00ba: " + valor[3] + ", Propiedad del SR: " +valor[2]
                +", con Cedula de Identidad N\u00ba: " +valor[4] + ", los mismos podr\u00e1n en forma conjunta o separada, "
                + "cualquiera de los tres, firmar el contrato de compraventa de veh\u00edculo.- Que, en lo sucesivo ser\u00e1 "
                + "designado en el presente contrato bajo el nombre de El Vendedor y por la otra parte la Sr(a). " + datos[2] + ", Con Cedula de Identidad "
                + " N\u00ba: " + datos[3] +" , y " +verClisegu(venta.getCliente().getCedula())+" , que en adelante se llamar\u00e1n " 
                + " EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA, VENTA DE VEHICULO "
                + "Y COMPROMISO DE CONSTITUCION DE GARANTIA REAL PRENDARIA, bajo las clausulas que se mencionan a continuaci\u00f3n.";
   }
    // First clause: the company sells the vehicle described by detalle1 (make, model, year) and
    // detalle2 (colour, chassis, plate).
    String primera = "                       " + valor[1] + ", vende y transfiere a la " +
                              "Sr(a). " + datos[2]+ ", y este compra y recibe en las Condiciones en que se encuentra y a su entera satisfacci\u00f3n el " +
                              "(los) objeto(s) que se detalla(n) a continuaci\u00f3n Un veh\u00edculo usado, " + datos[10] + " "+datos[11];
    String segunda = "";
        // Second clause: the price in words followed by the entry clauses from
        // entregaSegundaFicticio, which reads tablaEntrega's column 7, so edited added amounts
        // appear here.
        segunda = "                      El Precio total de la venta es de " + datos[12].toString().toUpperCase() + entregaSegundaFicticio(numventa) + " " +
           ".El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y "
                              + "que el veh\u00edculo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto.-";
     System.out.println(segunda.length());
     System.out.println(segunda);
         // Both branches append the first 50 characters of rayas, because (length + 50) - length
         // is always 50.
         if (segunda.length()<=1100) {
            segunda = segunda + rayas.substring(0, (segunda.length() + 50) - (segunda.length()));
         } else {
            segunda = segunda + rayas.substring(0, (segunda.length() + 50) - (segunda.length()));
          }
    
    
    
    String tercero = "";
         // verificarRefuerzo returns 1 when the sale has any installment of type R; only the
         // wording of the late-interest sentence differs between the two texts.
         int refuer= verificarRefuerzo(numventa);
         if(refuer==1){
         // The payment form lists each formadepagosaldo row of the credit, then pagareNuevo's
         // count and total of generated promissory notes.
         tercero = "                      El comprador se obliga a abonar Al Vendedor, el saldo de, "+datos[14]+" "+datos[15]+", pagadero de la siguiente forma: "+formadepagosaldo(cred.getCodigo())+", "+
                                   pagareNuevo(numventa)+". Las cuotas vencidas, devengaran el inter\u00e9s moratorio del (3%) Tres por "+
                                  "Ciento mensual m\u00e1s intereses punitorios, que  EL COMPRADOR deber\u00e1 abonar en el momento de la cancelaci\u00f3n de dichos "+
                                  "cuotas vencidas.";
         System.out.println("ref ="+tercero.length());
         tercero=tercero+rayas.substring(0, (tercero.length() + 50) - (tercero.length()));
         }else{
         tercero = "                      El comprador se obliga a abonar Al Vendedor, el saldo de, "+datos[14]+" "+datos[15]+", pagadero de la siguiente forma: "+formadepagosaldo(cred.getCodigo())+", "+
                                  pagareNuevo(numventa)+". Las cuotas vencidas, devengaran un inter\u00e9s moratorio m\u00e1s punitorio de (3%) Tres por "+
                                  "Ciento mensual (3%),  que EL COMPRADOR deber\u00e1 abonar en el momento de la cancelaci\u00f3n de dichos "+
                                  "cuotas vencidas.";
         System.out.println("S ref="+tercero.length());
         tercero=tercero+rayas.substring(0, (tercero.length() + 50) - (tercero.length()));
         }
         // Slots 20 to 23 carry the company code, name, owner and getCedula field from the
         // selected item.
         datos[20] = valor[0];
         datos[21]=valor[1];
         datos[22]=valor[2];
         datos[23]=valor[3];
         
         datos[28] = valor[4];
         datos[29]=valor[5];
         datos[30]=valor[6];
         datos[31]=valor[7];
         datos[32]=valor[8];
         // imagenP returns emp_nombre, the same name imagen used for the picture file, and slot 25
         // is the working directory where that file was written, so the report can join them into
         // a path.
         datos[24] = imagenP(valor[0]);
         datos[25] = System.getProperties().getProperty("user.dir") + "/";
         datos[26] = txtCiudadFechaLetras.getText();
         // A non-empty extra clause from jTextArea1 comes before the closing text; either way the
         // closing text repeats the contract date line and the sale currency from monedaVenta2.
         if(jTextArea1.getText().length()>0){
         datos[27] =jTextArea1.getText()+"\n\n\n BAJO las antecedentes cl\u00e1usulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento " +
                                "se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, "+txtCiudadFechaLetras.getText().trim()+". Los montos de ventas como as\u00ed\u00ac" +
                                " las cuotas pactadas en este Contrato especificadas en "+monedaVenta2(datos[0])+", pueden ser pagados en Moneda Nacional (Guaran\u00edes) al cambio libre vigente en el mercado a la fecha  de su pago";
         } else{
         datos[27] = "\n\n\nBAJO las antecedentes cl\u00e1usulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento " +
                                "se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, "+txtCiudadFechaLetras.getText().trim()+". Los montos de ventas como as\u00ed\u00ac" +
                                " las cuotas pactadas en este Contrato especificadas en "+monedaVenta2(datos[0])+", pueden ser pagados en Moneda Nacional (Guaran\u00edes) al cambio libre vigente en el mercado a la fecha  de su pago";
         }
         // Both branches append 50 dash characters to the opening clause.
         if(vericli==0){
        datos[28] = cero + rayas.substring(0, (50));
         } else{
        datos[28] = cero + rayas.substring(0, (50)); 
         }
        datos[29] = primera+rayas.substring(0, 20);
        datos[30] = segunda;
        datos[31] = tercero;
        // Slot 32 ends up as the client's second name and slot 33 as the credit code.
        datos[32]= cliente.getCli_segundonombre();
        datos[33]= cred.getCodigo()+"";
        // Clears venc_otromonto and venc_montototal on the sale's credit each time the contract is
        // printed, whether or not the credit is approved.
        ut.executeSQL("UPDATE ventacre SET venc_otromonto=0, venc_montototal=0 WHERE venc_numventa="+numventa);
        
        // Stores the selected company code on the credit; valor[0] must parse as a long after
        // trimming, or the handler ends in its catch.
        String sql = "UPDATE ventacre SET venc_empresa=" +Long.parseLong(valor[0].trim())+ " WHERE venc_nro="+numcredito;
        ut.executeSQL(sql); 
        // Approval is looked up by the client's cédula; the sale-number threshold below forces
        // approval for older sales, and only the report call depends on the result.
        int aprobado = DAOAprobacion.creditoaprobado(venta.getCliente().getCedula());
        // Las ventas anteriores a la 11750 se dan por aprobadas
         if(numventa<11750)
           aprobado = 1;
        if(aprobado>0){
         ReportContrato1 r = new ReportContrato1();
         r.runReporthvnCabeceraMayor(datos);
        }else
            JOptionPane.showMessageDialog(this,"VERIFIQUE SI EL CREDITO FUE APROBADO!!!");
        
      }catch (Exception e){
      ut.generarArchivo(e);
      } 
}//GEN-LAST:event_btnImpContrantoActionPerformed
    
/**
 * Fills the shared entry table for one sale and recomputes the entry totals. cod is matched
 * against pen_venta, which the other queries here join to ven_nropresupuesto, so it is the sale's
 * budget number. Each row holds id, type, detail, loaded amount, currency label, amount, 0 as
 * added amount and the amount again as final total. Rows are appended without clearing, so a
 * second call lists every entry twice and doubles the entry total.
 */
public static void mostrar(String cod) {
     try {
     // A non-numeric or null code throws here, and the catch only prints the stack trace, leaving
     // the table and totals unchanged.
     long venta = Long.parseLong(cod.trim());
     DB.conecta();
     String sql = "SELECT pen_id, pen_venta, pen_tipooperacion, pen_detalle, pen_montocargado, case when pen_moneda = 1 then '1 - GUARANIES'  when pen_moneda = 2 then '2 - DOLARES' when pen_moneda = 3 then '3 - REALES' when pen_moneda = 4 then '4 - REALES' else '5 - EURO' END AS moneda, pen_monto, pen_usuario, pen_maquina, pen_fechadecreacion FROM presupuesto_entrega where pen_borrado = 0 and pen_venta ="+venta;
    DB.executeSQLQuery(sql);
    double montos = 0;
    while (DB.resultset.next()) {
        // Column 6 starts at 0 and column 7 equals the amount, so until an added amount is entered
        // the final total of each row matches its real amount.
        String fila[] = {DB.resultset.getInt("pen_id")+"",DB.resultset.getString("pen_tipooperacion"), DB.resultset.getString("pen_detalle"),
            ut.cambDecimal(DB.resultset.getDouble("pen_montocargado")),DB.resultset.getString("moneda"), ut.cambDecimal(DB.resultset.getDouble("pen_monto")),"0",ut.cambDecimal(DB.resultset.getDouble("pen_monto"))  ,};
         // Only pen_monto is summed; added amounts typed later in column 6 never reach
         // txtTotalEntrega.
         montos += DB.resultset.getDouble("pen_monto");
        modeloEntrega.addRow(fila);
    }
    DB.desconecta();
    txtTotalEntrega.setText(ut.cambDecimal(montos));    
    // The balance uses txtTotalTotal as it is at this moment, so montoFinal must run first; with a
    // total of 20000 and entries of 5000 and 3000, txtTotalEntrega shows 8000 and txtTotalSaldo
    // 12000.
    double total=ut.cambNumero(txtTotalTotal.getText());
    double saldo=total-montos;
    txtTotalSaldo.setText(ut.cambDecimal(saldo)); 
    } catch (Exception e) {
             e.printStackTrace();
    }
}
    private DlgBuscadorCiente buscacli;
    /**
     * Installments of the credit, loaded by inicializar and read by the installment-book print.
     */
    private List<VentacoutVO> liscuo;
    private VentacredVO credito;
    private ClienteVO cli;
    /**
     * These initializers query the database when the object is built, before initComponents runs;
     * inte gives the collector surcharge and late-interest rate for the installment book, par the
     * memo text on the certificate.
     */
    private InteresVO inte = DAOInteres.buscaInt();
    private ParametroVO par = DAOParametro.busca();
    /**
     * Vehicle of the sale, loaded by buscaVehi only when the sale has a vehicle product; it stays
     * null otherwise.
     */
    private VehiculoVO vei;
    /**
     * Co-debtor record, replaced by each lookup in inicializar, buscaCliente and
     * txtCicodeudorKeyPressed.
     */
    private ClienteVO codeu;
    /**
     * Sale header loaded by numOperacion; its total is already reduced by totalvehiculo when it is
     * loaded.
     */
    private VentacabVO ventacab;

    private String monedaVenta(String codigo) {
        int monedaFinal = 0;
        String volver = "";
        try {
            Connection con = Conexion.conectar();
            String sql = "select ven_moneda from ventacab where ven_nro = ?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setLong(1, Long.parseLong(codigo.trim()));
            ResultSet rs = ps.executeQuery();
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
     * Returns a sale's currency name with a leading space, to follow an amount: ven_moneda 1
     * GUARANIES, 2 DOLARES AMERICANOS, 3 REAL, 4 EURO. An unknown sale, any other code, or a sale
     * number that fails to parse gives an empty string. Each call opens its own connection, and
     * the contract handlers call it several times per print.
     */
    private String monedaVenta2(String codigo) {
        int monedaFinal = 0;
        String volver = "";
        try {
            Connection con = Conexion.conectar();
            String sql = "select ven_moneda from ventacab where ven_nro = ?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setLong(1, Long.parseLong(codigo.trim()));
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                monedaFinal = rs.getInt("ven_moneda");
            }
            rs.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (monedaFinal == 1) {
            volver = " GUARANIES";
        } else if (monedaFinal == 2) {
            volver = " DOLARES AMERICANOS";
        } else if (monedaFinal == 3) {
            volver = " REAL";
        } else if (monedaFinal == 4) {
            volver = " EURO";
        }
        return volver;
    }

    /**
     * Keeps typed input to digits, although the field is not editable.
     */
    private void txtNumventaKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtNumventaKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtNumventaKeyTyped

    private void txtVencimientoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtVencimientoKeyPressed
        // Comparing with '\n' matches Enter because VK_ENTER is 10, the value of the newline
        // character.
        if (evt.getKeyCode() == '\n') {
            txtInteres.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtVencimientoKeyPressed

    /**
     * Builds one installment-book row per installment in liscuo and prints them with
     * ReportTalonario. A surcharge applies when the client's collector code is above 1, and unpaid
     * overdue installments get late interest; when the configured company is 7, the rate itself is
     * printed instead of the computed interest.
     */
    private void btnImpTalonarioActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnImpTalonarioActionPerformed
        List<String[]> lis = new ArrayList<>();
        double recargo = 0.0;
        if (cli.getCobrador() > 1) {
            recargo = inte.getMontocobrador();
        }

        for (VentacoutVO cuo : liscuo) {
            double interes = 0.0;

            if (cuo.getPagado() == 0) {
                // An installment counts as overdue when comparaFecha of today against its due date
                // is negative; the day count comes from comparing the other way. For example, 100
                // due with a late rate of 1 over 10 days gives 100 * 1 / 100 * 10 = 10.
                if (ut.comparaFecha(ut.getDate(), ut.stringData(cuo.getFechavencimiento())) < 0) {
                    int dias = ut.comparaFecha(ut.stringData(cuo.getFechavencimiento()), ut.getDate());
                    interes = cuo.getTotalpagar() * inte.getIntmora() / 100 * dias;
                }
            }

            String[] datos = new String[9];
            datos[0] = txtNumventa.getText();
            datos[1] = cuo.getFechavencimiento();
            datos[2] = cli.getApellido().trim().toUpperCase() + ", " + cli.getNombre().trim().toUpperCase();
            datos[3] = String.valueOf(cuo.getNumcuota());
            datos[4] = ut.redondeo(credito.getTotalcredit());

            if (recargo > 0) {
                datos[5] = "COBRADOR";
            } else {
                datos[5] = "NINGUNO";
            }
            // The printed amount includes the collector surcharge; the credit total in slot 4 is
            // the same on every row.
            datos[6] = ut.redondeo((cuo.getTotalpagar() + recargo));

            if (Conexion.getConf().getPc_empresa() == 7) {
                datos[7] = ut.redondeo(inte.getIntmora());
            } else {
                datos[7] = ut.redondeo(interes);
            }

            datos[8] = cli.getCedula() + "";

            lis.add(datos);
        }

        ReportTalonario r = new ReportTalonario();
        r.runReport(lis);
    }//GEN-LAST:event_btnImpTalonarioActionPerformed

    private void txtInteresKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtInteresKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtInteresKeyTyped

    /**
     * An emptied field goes back to 0, so any later parse of it sees a number; the three cédula
     * fields below follow the same rule.
     */
    private void txtInteresFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtInteresFocusLost
        if (txtInteres.getText().length() == 0) {
            txtInteres.setText("0");
        }
    }//GEN-LAST:event_txtInteresFocusLost

    private void txtInteresKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtInteresKeyPressed
        if (evt.getKeyCode() == '\n') {
            txtNrofactura.requestFocus();
        }
    }//GEN-LAST:event_txtInteresKeyPressed

    /**
     * Enter walks focus through the promissory-note fields: spouse, spouse cédula, co-debtor,
     * co-debtor cédula; the co-debtor's spouse field moves to its cédula, and that one to the
     * address.
     */
    private void txtConyugeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtConyugeKeyPressed
        if (evt.getKeyCode() == '\n') {
            txtCiconyuge.requestFocus();
        }
    }//GEN-LAST:event_txtConyugeKeyPressed

    private void txtCiconyugeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtCiconyugeKeyPressed
        if (evt.getKeyCode() == '\n') {
            txtCodeudor.requestFocus();
        }
    }//GEN-LAST:event_txtCiconyugeKeyPressed

    private void txtCodeudorKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtCodeudorKeyPressed
        if (evt.getKeyCode() == '\n') {
            txtCicodeudor.requestFocus();
        }
    }//GEN-LAST:event_txtCodeudorKeyPressed

    /**
     * On Enter, a non-zero cédula is looked up; when found, it fills the co-debtor's name, phone,
     * spouse, spouse cédula, address and second phone. When not found, those fields are cleared
     * and the user may open the client form with the typed cédula. A blank or 0 entry shows a
     * warning and resets the fields.
     */
    private void txtCicodeudorKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtCicodeudorKeyPressed
        if (evt.getKeyCode() == '\n') {
            if ((!txtCicodeudor.getText().equals(""))
                    && (!ut.trim(txtCicodeudor.getText()).equals("0"))) {
                codeu = new ClienteVO();
                codeu.setCedula(txtCicodeudor.getText());
                codeu = DAOCliente.buscarCliente(codeu);
                if (codeu.getCodigo() > 0) {

                    txtCicodeudor.setText(String.valueOf(codeu.getCedula()));
                    txtCodeudor.setText(codeu.getApellido() + ", " + codeu.getNombre());
                    txtTelCodeudor.setText(codeu.getTelefono());
                    txtCoconyuge.setText(codeu.getCodeudor().toUpperCase().trim());
                    txtCicoconyuge.setText(String.valueOf(codeu.getCedcodeudor()));
                    txtCodireccion.setText(codeu.getDireccion().trim().toUpperCase());
                    txtTelcoconyuge.setText(codeu.getTelcodeudor());
                } else {
                    txtCodeudor.setText("");
                    txtCicoconyuge.setText("0");
                    txtCoconyuge.setText("");
                    txtTelCodeudor.setText("");
                    txtTelcoconyuge.setText("");
                    txtCodireccion.setText("");
                    DialogoAviso d = new DialogoAviso(this, true,
                            "Cliente no encontrado, Desea Crearlo?");
                    d.show();
                    if (d.getReturnStatus() == DialogoAviso.RET_OK) {

                        // The client form receives this dialog and the typed cédula;
                        // buscaCliente("1") here is called on that form, not on this dialog.
                        AbmClientes creaCliente = new AbmClientes(this, txtCicodeudor.getText());
                        creaCliente.Login(usuario, true, null);
                        creaCliente.buscaCliente("1");
                        creaCliente.show();
                    }
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCicoconyuge.setText("0");
                txtCicodeudor.setText("0");
                txtCoconyuge.setText("");
                txtTelCodeudor.setText("");
                txtTelcoconyuge.setText("");
                txtCodireccion.setText("");
            }
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCicodeudorKeyPressed

    private void txtCoconyugeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtCoconyugeKeyPressed
        if (evt.getKeyCode() == '\n') {
            txtCicoconyuge.requestFocus();
        }
    }//GEN-LAST:event_txtCoconyugeKeyPressed

    private void txtCicoconyugeKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtCicoconyugeKeyPressed
        if (evt.getKeyCode() == '\n') {
            txtCodireccion.requestFocus();
        }
    }//GEN-LAST:event_txtCicoconyugeKeyPressed

    /**
     * Focus on the promissory-note panel is passed on to the due-date field.
     */
    private void jPanel5FocusGained(FocusEvent evt) {//GEN-FIRST:event_jPanel5FocusGained
        txtVencimiento.requestFocus();
    }//GEN-LAST:event_jPanel5FocusGained

    /**
     * Prints the sale certificate from cli, vei, credito and par. Make, model, colour and year
     * come from separate lookups, and a lookup that finds nothing leaves its slot null. Slot 12 is
     * the company name used as picture file name, slot 13 the working directory and slot 14 the
     * company name from the selected item.
     */
    private void btnImpertificadoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnImpertificadoActionPerformed
        String[] valor = ((String) cmbDeposito.getSelectedItem()).split(" - ");
        String datos[] = new String[15];
        datos[0] = cli.getNombre().trim().toUpperCase() + " " + cli.getApellido().trim().toUpperCase();
        datos[1] = String.valueOf(cli.getCedula());
        MarcasVO mar = DAOMarca.buscar1(vei.getVe_marca().getCodigo());
        if (mar != null && mar.getCodigo() > 0) {
            datos[2] = mar.getDescripcion().trim().toUpperCase();
        }
        ModeloVO mod = DAOModelo.buscar1(vei.getVe_modelo().getCodigo());
        if (mod != null && mod.getCodigo() > 0) {
            datos[3] = mod.getMo_descripcion().trim().toUpperCase();
        }
        datos[4] = String.valueOf(vei.getVe_nrochasis());
        datos[5] = String.valueOf(vei.getVe_nromotor());
        ColorVO col = DAOColor.buscar1(vei.getVe_color().getCodigo());
        if (col != null && col.getCodigo() > 0) {
            datos[6] = col.getCo_descripcion().trim().toUpperCase();
        }
        datos[7] = txtNumventa.getText();
        datos[8] = credito.getFecha();
        // The day of today's date is written in words and the month as a name: a date string with
        // day 05 and month 03 gives the words for 5 and meses[2], Marzo. ut.fechaActual must start
        // with dd/MM for these substrings to work.
        datos[9] = n.convertirLetras(Double.valueOf(Double.parseDouble(ut.fechaActual().substring(0, 2)))) + " día(s) del mes de " + meses[Integer.parseInt(ut.fechaActual().substring(3, 5)) - 1];
        datos[10] = par.getMemo1().trim().toUpperCase();
        AnFabricacionVO an = DAOAnFabricacion.buscar1(vei.getVe_anfabricacion().getCodigo());
        if (an != null && an.getCodigo() > 0) {
            datos[11] = ut.trim(an.getAnfa_descripcion());
        }
        datos[12] = imagenP(valor[0]);
        datos[13] = System.getProperties().getProperty("user.dir") + "/";
        datos[14] = valor[1];

        ReportCertificado r = new ReportCertificado();
        r.runReport(datos);
    }//GEN-LAST:event_btnImpertificadoActionPerformed

    private void txtCiconyugeFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtCiconyugeFocusLost
        if (txtCiconyuge.getText().length() == 0) {
            txtCiconyuge.setText("0");
        }
    }//GEN-LAST:event_txtCiconyugeFocusLost

    private void txtCicodeudorFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtCicodeudorFocusLost
        if (txtCicodeudor.getText().length() == 0) {
            txtCicodeudor.setText("0");
        }
    }//GEN-LAST:event_txtCicodeudorFocusLost

    private void txtCicoconyugeFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtCicoconyugeFocusLost
        if (txtCicoconyuge.getText().length() == 0) {
            txtCicoconyuge.setText("0");
        }
    }//GEN-LAST:event_txtCicoconyugeFocusLost

    private void txtCiconyugeKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtCiconyugeKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtCiconyugeKeyTyped

    private void txtCicodeudorKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtCicodeudorKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtCicodeudorKeyTyped

    private void txtCicoconyugeKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtCicoconyugeKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtCicoconyugeKeyTyped

    /**
     * Prints promissory notes for every installment of the sale; slots 0 to 9 hold sale number,
     * date text, client name, cédula, phone, address and co-debtor data in the layout runReportHvn
     * reads.
     */
    private void jButton3ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        List<String[]> list = new ArrayList<String[]>();
        String datos[] = new String[25];
        String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
        VentacabVO venta = DAOVenta.BuscaVenta(numventa);
        ClienteVO cliente = DAOCliente.buscarCliente(venta.getCliente());

        datos[0] = txtNumventa.getText();
        // Builds "day de Month del yy" from a dd/MM/yyyy sale date: characters 0-1 give the day,
        // 3-4 index meses, and 8-9 are the last two digits of the year.
        datos[1] = venta.getFecha().substring(0, 2) + " de " + meses[Integer.parseInt(venta.getFecha().substring(3, 5)) - 1] + " del " + venta.getFecha().substring(8, 10);
        datos[2] = venta.getCliente().getNombre() + " " + venta.getCliente().getApellido();
        datos[3] = venta.getCliente().getCedula();
        datos[4] = venta.getCliente().getTelefono();
        datos[5] = venta.getCliente().getDireccion();
        datos[6] = venta.getCliente().getCodeudor();
        datos[7] = venta.getCliente().getCedcodeudor() + "";
        datos[8] = venta.getCliente().getTelcodeudor();
        datos[9] = venta.getCliente().getCoddireccion();
        List<VentacoutVO> listacuot = DAOVentacuota.listaCuotasVenta(txtNumventa.getText());
        ReportPagare p = new ReportPagare();
        p.runReportHvn(datos, listacuot);
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Opens the client finder with origin 1; buscaCliente, this dialog's InterfaceClientes method,
     * is what fills the co-debtor fields from a cédula.
     */
    private void btnVercliActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnVercliKeyPressed

    private void txtNrofacturaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtNrofacturaKeyPressed
        if (evt.getKeyCode() == '\n') {
            txtConyuge.requestFocus();
        }
    }//GEN-LAST:event_txtNrofacturaKeyPressed

    private void txtNrofacturaFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtNrofacturaFocusGained
        txtNrofactura.selectAll();
    }//GEN-LAST:event_txtNrofacturaFocusGained

    /**
     * Prints the promissory note with client and co-debtor data from buscarClientePagare and the
     * company code, name, owner and getCedula field from the selected item. Generated pagaré rows
     * take precedence over the plain installment list, and the print is logged before the report
     * runs.
     */
    private void jButtonImprimirPagareActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButtonImprimirPagareActionPerformed
        List<String[]> list = new ArrayList<String[]>();
        String datos[] = new String[25];
        String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
        VentacabVO venta = DAOVenta.BuscaVenta(numventa);
        ClienteVO cliente = DAOCliente.buscarClientePagare(venta.getCliente());
        venta.setCliente(cliente);

        datos[0] = txtNumventa.getText();
        datos[1] = venta.getFecha().substring(0, 2) + " de " + meses[Integer.parseInt(venta.getFecha().substring(3, 5)) - 1] + " del " + venta.getFecha().substring(8, 10);
        datos[2] = venta.getCliente().getNombre() + " " + venta.getCliente().getApellido();
        datos[3] = venta.getCliente().getCedula();
        datos[4] = venta.getCliente().getTelefono();
        datos[5] = venta.getCliente().getDireccion();
        datos[6] = venta.getCliente().getCodeudor();
        datos[7] = venta.getCliente().getCedcodeudor() + "";
        datos[8] = venta.getCliente().getTelcodeudor();
        // Unlike jButton3ActionPerformed, slot 9 uses the co-debtor's own address field.
        datos[9] = venta.getCliente().getDireccioncodeudor();

        String[] valor = ((String) cmbDeposito.getSelectedItem()).split(" - ");
        datos[10] = valor[0];
        datos[11] = valor[1];
        datos[12] = valor[2];
        datos[13] = valor[3];

        // pagareCargar returns 1 only when the sale's budget has generated pagaré rows; otherwise
        // listacuot is refilled from the sale's installments.
        if (pagareCargar(txtNumventa.getText()) != 1) {
            listacuot = DAOVentacuota.listaCuotasVenta(txtNumventa.getText());
        }
        DAOImpresion.insert("IMPRIMIR PAGARE", "VENTA CREDITO NRO " + txtNumventa.getText(), numventa,
                usuario);
        ReportPagare p = new ReportPagare();
        p.runReportHvn(datos, listacuot);
    }//GEN-LAST:event_jButtonImprimirPagareActionPerformed

    /**
     * Loads the generated promissory notes of a sale into listacuot. It reads the sale's budget
     * number, then every pagaregenerado row whose pag_credito equals it, copying number, due date
     * and amount. It returns 1 when at least one row was read and 0 otherwise; an unknown sale
     * leaves the budget at 0, and rows are then searched with 0.
     */
    private int pagareCargar(String numventa) {
        int volver = 0;
        // The list is replaced before the queries, so on an error the caller gets an empty or
        // partly filled list.
        listacuot = new ArrayList<VentacoutVO>();
        try {
            DB.conecta();
            String sql = "SELECT ven_nropresupuesto , case when ven_moneda=1 then 'GUARANIES' when ven_moneda=2 then 'DOLARES' when ven_moneda=3 then 'REALES' when ven_moneda=4 then 'PESOS' ELSE 'EUROS' END as moneda FROM ventacab where ven_borrado=0 and ven_nro = " + Long.parseLong(numventa.trim());
            DB.executeSQLQuery(sql);
            int presu = 0;
            String moneda = "";
            if (DB.resultset.next()) {
                presu = DB.resultset.getInt("ven_nropresupuesto");
                moneda = DB.resultset.getString("moneda");
            }
            DB.desconecta();
            new nroLetra(0);

            DB.conecta();
            String sql2 = "SELECT * FROM pagaregenerado where pag_credito =" + presu;
            DB.executeSQLQuery(sql2);
            while (DB.resultset.next()) {
                volver = 1;
                VentacoutVO cuota = new VentacoutVO();
                cuota.setNumcuota(DB.resultset.getInt("pag_nro"));
                cuota.setFechavencimiento(DB.resultset.getString("pag_fechavencimiento"));
                cuota.setTotalpagar(DB.resultset.getDouble("pag_monto"));
                listacuot.add(cuota);
            }

            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    private void cmbDepositoItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_cmbDepositoItemStateChanged

    }//GEN-LAST:event_cmbDepositoItemStateChanged

    private void cmbDepositoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_cmbDepositoActionPerformed

    }//GEN-LAST:event_cmbDepositoActionPerformed

    private void cmbDepositoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_cmbDepositoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cmbDepositoKeyPressed

    /**
     * Opens the company owner form; this handler does not reload cmbDeposito, so a company added
     * there appears only after carDeposito runs again.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        FormPropietario tg = new FormPropietario(null, true);
        tg.show();
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Runs once when the window opens: fills the date fields from today, sets the vehicle-trade
     * controls through verificarSiVeh, loads ventacab and the product lines through numOperacion,
     * and colours labelEstado from the client's taxpayer flag.
     */
    private void formWindowOpened(WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        String fecha = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};

//--  CIUDAD Y FECHA PARA LA LETRA
        String ver = (fecha.substring(0, 2) + " de " + meses[Integer.parseInt(fecha.substring(3, 5)) - 1] + " del " + fecha.substring(6, 10));
        txtCiudadFechaLetras.setText("CIUDAD DEL ESTE, " + ver);
        txtFecha.setText(ver);
        txtDia.setText(fecha.substring(0, 2));
        txtMes.setText(meses[Integer.parseInt(fecha.substring(3, 5)) - 1]);
        txtAno.setText("DOS MIL DIECINUEVE(2019-.)");

        verificarSiVeh(numventa);
        // numOperacion parses txtNumventa, so inicializar must already have set it; the ventacab
        // loaded here feeds the taxpayer query below.
        this.numOperacion(Integer.parseInt(txtNumventa.getText()));
        int contribuyente = 0;
        try {
            Connection con = Conexion.conectar();
            PreparedStatement ps = con.prepareStatement("select cli_contribuyente from clientes where trim(cli_cedula)=?");
            ps.setString(1, ut.trim(ventacab.getCliente().getCedula()));
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                contribuyente = rs.getInt("cli_contribuyente");
            }
            rs.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 1 shows green taxpayer text and 2 red non-taxpayer text; any other value, or a failed
        // query, leaves the initial red warning.
        if (contribuyente == 1) {
            labelEstado.setForeground(new Color(0, 255, 0));
            labelEstado.setText("EL CLIENTE ES CONTRIBUYENTE");
        } else if (contribuyente == 2) {
            labelEstado.setForeground(new Color(255, 0, 0));
            labelEstado.setText("EL CLIENTE NO ES CONTRIBUYENTE");
        }

    }//GEN-LAST:event_formWindowOpened
    /**
     * Shared installment model: table() sets its three columns, cargaCuotas clears and refills it,
     * and tablaCuotaKeyPressed edits due dates in column 1.
     */
    public static TableModel modeloCuota = new TableModel();
    
    /**
     * Prints the contract in which the selected company buys a vehicle from a client. The client
     * comes from txtCodCliente by cédula, and the code must not be 1 and must have a name shown.
     * Clause one lists every traded vehicle through detalleVehiculocomprado, clause two gives the
     * price of the last one through detalleVehiculocompradoDetalle.
     */
    private void btnContratoCompraActionPerformed(ActionEvent evt) {
        
        if (!txtCodCliente.getText().equals("1")){
            if (!txtCliNombre.getText().equals("")){
                try {
                    DAOImpresion.insert("IMPRIMIR CONTRATO DE VENTA SIN VEHICULO", "VENTA CREDITO NRO "+txtNumventa.getText(), numventa,FormImpDocumentoCreditoFicticio.usuario);

                String  rayas="- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - "; 
                String[] datos=new String[34];
                String[] meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
                    VentacabVO venta=DAOVenta.BuscaVenta(numventa);
                    ClienteVO clientes =new ClienteVO();
                            // The seller is loaded by the cédula typed in txtCodCliente and
                            // replaces the sale's client for the whole contract.
                            clientes.setCedula(txtCodCliente.getText());
                            clientes=DAOCliente.buscarCliente(clientes);
                            venta.setCliente(clientes);            
                datos[0]=txtNumventa.getText();
                datos[1]=txtFecha.getText();
                datos[2]=venta.getCliente().getNombre()+" "+venta.getCliente().getApellido();
                datos[3]=venta.getCliente().getCedula();
                datos[4]=venta.getCliente().getTelefono();
                datos[5]=venta.getCliente().getDireccion();
                datos[6]=venta.getCliente().getCodeudor();
                datos[7]=venta.getCliente().getCedcodeudor()+"";
                datos[8]=venta.getCliente().getTelcodeudor();
                datos[9]=venta.getCliente().getCoddireccion();
                datos[10]=detalle1(numventa);    
                datos[11]=detalle2(numventa);
                nroLetra n=new nroLetra();
                // Here the total is the stored sale total, not the edited txtTotalTotal that the
                // sales contract prints.
                if ( venta.getTotal() > ut.redondeo2(venta.getTotal()) ){
                    Double valor = (venta.getTotal() - (ut.redondeo2(venta.getTotal())))*100;
                    datos[12]=n.convertirLetras(ut.redondeo2(venta.getTotal())).toUpperCase()+" CON "+n.convertirLetras(ut.redondeo2(valor)).toUpperCase()+" ("+ut.redondeo(venta.getTotal())+monedaVenta2(datos[0])+")";
                }
                else{
                    datos[12]=n.convertirLetras(ut.redondeo2(venta.getTotal()))+" ("+ut.redondeo(venta.getTotal())+monedaVenta2(datos[0])+")";
                }
                 String[] valor =((String)cmbDeposito.getSelectedItem()).split(" - ");
                 String cero="";    
                cero="En Ciudad del Este, Republica del Paraguay a los d\u00eda, "+datos[1]+", Por una parte comparecen: a) El Se\u00f1or JUAN PABLO MARTINEZ VERA, de nacionalidad Paraguaya, Con Cedula de Identidad Civil N\u00b0 1.111.111, b) El se\u00f1or LUIS MARTINEZ VERA, de nacionalidad paraguaya, soltero, con cedula de identidad N\u00b0 2.222.222 y c) El se\u00f1or PEDRO MARTINEZ VERA, de nacionalidad paraguaya, soltero, con Cedula de Identidad N\u00b0 3.333.333, todos domiciliados en Ciudad del Este, Recurre al acto en nombre y Representaci\u00f3n de la Firma "+valor[1]+" con Cedula Tributaria N\u00ba: "+valor[3]+", Propiedad del SR: "+valor[2]+", con Cedula de Identidad N\u00ba: "+valor[4]+", los mismos podr\u00e1n en forma conjunta o separada, cualquiera de los tres, firmar el contrato de compraventa de veh\u00edculo.- Que, en lo sucesivo ser\u00e1 designado en el presente contrato bajo el nombre de El Comprador y por la otra parte la Sr(a). "+datos[2]+", Con Cedula de Identidad  N\u00ba: "+datos[3]+" , que en adelante se llamara  EI Vendedor convienen en celebrar el presente CONTRATO DE COMPRA, VENTA DE VEHICULO Y COMPROMISO DE CONSTITUCION DE GARANTIA REAL PRENDARIA, bajo las clausulas que se mencionan a continuaci\u00f3n.";
                // The client sells to the company here, the reverse roles of the sales contract.
                String primera="                       "+datos[2]+"dice que en forma libre, Consiente y voluntariamente: VENDE Y TRANSFIERE a favor de la firma "+valor[1]+",  Un veh\u00edculo usado, "+detalleVehiculocomprado(numventa);
                String segunda="                      El Precio total de la venta es de, "+detalleVehiculocompradoDetalle(numventa)+". Suma de Dinero que el Vendedor declara haber recibido \u00edntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma. El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el veh\u00edculo de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto";               
                // Appends 50 dashes, since (length + 50) - length is 50; the opening and first
                // clause below get the same.
                segunda=segunda+rayas.substring(0,segunda.length()+50-segunda.length());
                datos[20]=valor[0];
                datos[21]=valor[1];
                datos[22]=valor[2];
                datos[23]=valor[3];
                datos[28]=valor[4];
                datos[29]=valor[5];
                datos[30]=valor[6];
                datos[31]=valor[7];
                datos[32]=valor[8];
                
                datos[24]=imagenP(valor[0]);
                datos[25] = System.getProperties().getProperty("user.dir")+"/";
                datos[26] = txtCiudadFechaLetras.getText();
                datos[27]="BAJO las antecedentes cl\u00e1usulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, "+txtCiudadFechaLetras.getText().trim()+". Los montos de ventas como as\u00ed\u00ac las cuotas pactadas en este Contrato especificadas en "+monedaVenta2(datos[0])+", pueden ser pagados en Moneda Nacional (Guaran\u00edes) al cambio libre vigente en el mercado a la fecha  de su pago";
                datos[28]=cero+rayas.substring(0,cero.length()+50-cero.length());
                datos[29]=primera+rayas.substring(0,primera.length()+50-primera.length());
                datos[30]=segunda;
                // Slot 31 is empty because this contract has no payment clause; slots 28 to 30 now
                // hold the clause texts, while slot 32 keeps the seller's marital status valor[8].
                datos[31]="";
                ReportContrato1 r=new ReportContrato1();
                // Companies with a code above 5 use runReporthvnCompraMayorCab; codes up to 5 use
                // runReporthvnCompra.
                if (Integer.parseInt(valor[0])>5){r.runReporthvnCompraMayorCab(datos);} else{r.runReporthvnCompra(datos);}
                } catch (Exception e) {
                    ut.generarArchivo(e);
                }
                
            }else{
                JOptionPane.showMessageDialog(null, "INGRESE CLIENTE PARA GENERAR CONTRATO DE COMPRA DE VEHICULO");
                txtCodCliente.requestFocus();
            }
        }else{
            JOptionPane.showMessageDialog(null, "INGRESE CLIENTE PARA GENERAR CONTRATO DE COMPRA DE VEHICULO");
            txtCodCliente.requestFocus();    
        }
 
    }

    /**
     * Logs the print and builds the no-vehicle contract through imprimirSinVehiculo; any
     * exception, including one thrown inside that method, goes to ut.generarArchivo.
     */
    private void btnContratoSinVehiculoActionPerformed(ActionEvent evt) {
        
        try {
            DAOImpresion.insert("IMPRIMIR CONTRATO DE SIN VEHICULO - VENTA", "VENTA CREDITO NRO "+txtNumventa.getText(), numventa,FormImpDocumentoCreditoFicticio.usuario);
            imprimirSinVehiculo();
        } catch (Exception e) {
            ut.generarArchivo(e);
        }
        
   }

    private void txtNumcuotaFocusGained(FocusEvent evt) {
        txtNumcuota.selectAll();
    }

    private void txtNumcuotaFocusLost(FocusEvent evt) {
    }

    /**
     * Enter moves focus to the date chooser's text editor, which getDateEditor().getUiComponent()
     * exposes.
     */
    private void txtNumcuotaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            txtFecha1.getDateEditor().getUiComponent().requestFocus();
        }
        botonGen(evt);
    }

    private void txtNumcuotaKeyTyped(KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void jTextFieldDiasCuotasFocusGained(FocusEvent evt) {
        jTextFieldDiasCuotas.selectAll();
    }


    /**
     * Enter moves focus to GENERAR, whose own Enter handler then clicks it.
     */
    private void jTextFieldDiasCuotasKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            jButtonGenerar.requestFocus();
        }
    }

    private void jTextFieldDiasCuotasKeyTyped(KeyEvent evt) {
        ut.soloEnteros(evt);
    }

  
    /**
     * Regenerates the installment table only when the balance, the number of installments and the
     * days between them are all positive and the chosen start date passes ut.fechaCorrecta; a
     * failed check does nothing and shows no message. With no date chosen, format throws
     * NullPointerException, which this handler does not catch.
     */
    private void jButtonGenerarActionPerformed(ActionEvent evt) {
        
        if (ut.cambNumero(txtSaldo.getText())>0){
            if (txtNumcuota.getText().length()>0 && Integer.parseInt(txtNumcuota.getText())>0){
                if (jTextFieldDiasCuotas.getText().length()>0 && Integer.parseInt(jTextFieldDiasCuotas.getText())>0){
                    Date desde=txtFecha1.getDate();
                    String fecha=new SimpleDateFormat("dd/MM/yyyy").format(desde);
                    if (ut.fechaCorrecta(fecha)){
                        cargaCuotas();
                    
                    }   
                }
            
            }
        }

        
    }
    
    
    /**
     * Fills modeloCuota with one row per installment: number, due date and the balance divided
     * evenly. When the days field is exactly 30, due dates move by calendar months; any other
     * value adds that many days each time. The start day selects how month steps are computed, so
     * that short months do not shift the later dates.
     */
    private void cargaCuotas(){
        // Rows are removed from the last index down, so each removal leaves the indices still to
        // be removed unchanged.
        for (int i=modeloCuota.getRowCount()-1;i>=0;i--){
            modeloCuota.removeRow(i);
        }
        try {
        int cantcuotas=Integer.parseInt(txtNumcuota.getText());    
        int diaf;
        int diaagregar;
        int inicio=1;
        String[] dia=new SimpleDateFormat("dd/MM/yyyy").format(txtFecha1.getDate()).split("/");
        int diav=Integer.parseInt(dia[0]);
        Date fechainicia=txtFecha1.getDate();

        String[] dat=new String[4];
        // Start days after the 28th need special handling so monthly due dates keep the same day
        if (diav<=28){
            while (inicio<=cantcuotas){
                String[] datos=new String[4];
                datos[0]=inicio+"";
                datos[1]=ut.dataString(fechainicia);
                // Every row gets the same share: a balance of 12000 over 12 installments gives
                // 1000 per row, as formatted by ut.redondeo.
                datos[2]=ut.redondeo((ut.cambNumero(FormImpDocumentoCreditoFicticio.txtSaldo.getText())/ Integer.parseInt(txtNumcuota.getText())));
                FormImpDocumentoCreditoFicticio.modeloCuota.addRow(datos);
                // For start days up to 28 every month has that day, so moving the month keeps the
                // day: a start on the 15th gives the 15th of each later month.
                if (jTextFieldDiasCuotas.getText().equals("30")){
                    fechainicia.setMonth(fechainicia.getMonth()+1);
                }else{
                    // Date.setDate normalises overflow: day 25 plus 10 in a 30-day month becomes
                    // the 5th of the next month.
                    fechainicia.setDate(fechainicia.getDate()+Integer.parseInt(jTextFieldDiasCuotas.getText()));
                }

                inicio=inicio+1;  

            }
              
        }else{
             // A start on the 31st lands each later date on the last day of its month. cal steps
             // by months and clamps to the month length, and the date is rebuilt from
             // getActualMaximum: from 31 January, February gives its last day, and the next step
             // gives 31 March even though cal itself sits on the 28th.
             if (diav==31){
                Calendar cal = Calendar.getInstance();
                cal.setTime(txtFecha1.getDate());    
                System.out.println("sss");
                while (inicio<=cantcuotas){
                    String[] datos=new String[4];
                    datos[0]=inicio+"";
                    datos[1]=ut.dataString(fechainicia);
                    datos[2]=ut.redondeo((ut.cambNumero(FormImpDocumentoCreditoFicticio.txtSaldo.getText())/ Integer.parseInt(txtNumcuota.getText())));
                    FormImpDocumentoCreditoFicticio.modeloCuota.addRow(datos);
                   if (jTextFieldDiasCuotas.getText().equals("30")){
                        cal.add(Calendar.MONTH, 1);
                        int ultimo = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                        fechainicia = ut.stringData(ultimo+"/"+(cal.get(Calendar.MONTH)+1)+"/"+cal.get(Calendar.YEAR));
                    }else{
                        fechainicia.setDate(fechainicia.getDate()+ Integer.parseInt(jTextFieldDiasCuotas.getText()));
                    }
                    inicio=inicio+1;  
                }
                
            }else{
                 // Start days 29 and 30: after February the code adds back the days February cut
                 // off. From 30 January, cal clamps to 28 February; on the next step it sees month
                 // 1 (February, counting from 0), computes 30 - 28 = 2, moves to 28 March and adds
                 // 2 days, giving 30 March.
                 Calendar cal = Calendar.getInstance();
                 cal.setTime(txtFecha1.getDate());
                 System.out.println("sss");
                while (inicio<=cantcuotas){
                    // Rows here have three cells, matching the three columns of modeloCuota.
                    String[] datos=new String[3];
                    datos[0]=inicio+"";
                    datos[1]=ut.dataString(fechainicia);
                     datos[2]=ut.redondeo((ut.cambNumero(FormImpDocumentoCreditoFicticio.txtSaldo.getText())/ Integer.parseInt(txtNumcuota.getText())));
                    FormImpDocumentoCreditoFicticio.modeloCuota.addRow(datos);
                    if (jTextFieldDiasCuotas.getText().equals("30")){
                        if (cal.getTime().getMonth()==1){
                            String [] fe=new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime()).split("/");
                            diaf=Integer.parseInt(fe[0]);
                            diaagregar = diav-diaf;
                            cal.add(Calendar.MONTH, 1);
                            cal.add(Calendar.DAY_OF_MONTH, diaagregar);
                            fechainicia=cal.getTime();
                        }else{
                            cal.add(Calendar.MONTH, 1);
                            fechainicia=cal.getTime();
                        }
                    }else{
                        fechainicia.setDate(fechainicia.getDate()+ Integer.parseInt(jTextFieldDiasCuotas.getText()));
                      }
                 inicio=inicio+1;  
                }
                
            }           
            
            
        }   
        
        
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al generar datos!");
            ex.printStackTrace();
            CadConexion.rollback();
        }
           
        
    }
    
    /**
     * Enter on the focused button performs its click.
     */
    private void jButtonGenerarKeyPressed(KeyEvent evt) {
        
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            jButtonGenerar.doClick();
        }
    }

    private void tablaCuotaMouseClicked(MouseEvent evt) {
    }

    /**
     * The F key opens a date dialog preset with the selected row's due date, and a non-empty
     * result replaces column 1 of that row. With no row selected, getSelectedRow is -1 and reading
     * the value throws.
     */
    private void tablaCuotaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            
        }
        if (evt.getKeyCode()==KeyEvent.VK_F){
            FIngresoFecha f = new FIngresoFecha (this, true);
            FIngresoFecha.mostrar(tablaCuota.getValueAt(tablaCuota.getSelectedRow() ,1).toString());
            f.show();
            if (FIngresoFecha.fecha.length() <= 0) {
            }else{
            int codigo=tablaCuota.getSelectedRow();
            FormImpDocumentoCreditoFicticio.modeloCuota.setValueAt(FIngresoFecha.fecha, codigo, 1);
        }
        }
             
    }
    /**
     * Vehicle amount to leave out of the legal invoice: numOperacion subtracts it from the sale
     * total and buscaDet from every product line's total. Only
     * btnLegalSinMontoVehiculoActionPerformed sets it above zero; jButton5 and jButton8 set it to
     * 0 before loading, and jButton2 subtracts whatever value it holds.
     */
    double totalvehiculo = 0;
    /**
     * Prints the legal invoice for the full sale: reloads ventacab and the lines with
     * totalvehiculo at 0, requires a taxpayer flag above 0, saves the invoice number from the
     * masked field, and calls impLegalMat.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {
        totalvehiculo=0;
        numOperacion(Integer.parseInt(txtNumventa.getText()));
        ClienteVO cli;
        // Single quotes in the cédula are doubled, so the value stays inside the SQL string
        // literal.
        cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='"+ut.trim(ventacab.getCliente().getCedula()).replace("'", "''")+"'");    
        if (cli.getCli_contribuyente()>0){
            utGen ut = new utGen();
            ut.executeSQL("UPDATE ventacab SET ven_numerofactura='"+jTextFieldNumeroFactura.getText().replace("'", "''")+"' WHERE ven_nro="+ txtNumventa.getText());
            totalvehiculo=0;
            impLegalMat();}
       else{
            JOptionPane.showMessageDialog(null, "Verifique si el cliente es o no contribuyemte!");
        }
    }
    
    
    /**
     * Autofactura data filled by saberChasisyDetalle from tablaEntrega; they hold the last
     * VEHICULO row's values and stay empty and 0 when no such row exists.
     */
    private String chasisAF = "";
    private String detalleAF = "";   
    private int monedaAF = 0;
    private String precioAF = "";
    
    
 
    
 
    /**
     * Doubles each single quote so the value stays one SQL string literal; null stays null, which
     * string concatenation then writes as the text null.
     */
    private static String literalSQL(String valor) {
        return valor == null ? null : valor.replace("'", "''");
    }

    /**
     * Prints the legal invoice with the vehicle entries taken out. It sums the sale's VEHICULO
     * entry amounts into totalvehiculo, reloads ventacab and the lines with that amount
     * subtracted, lowers det_total in the database while printing, and then puts det_total back
     * from det_montototal.
     */
    private void btnLegalSinMontoVehiculoActionPerformed(java.awt.event.ActionEvent evt) {
           // This first load uses whatever totalvehiculo holds from an earlier print and only
           // serves the taxpayer check; the second load after the sum is the one that gets
           // printed.
           numOperacion(Integer.parseInt(txtNumventa.getText()));
        ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='"+literalSQL(ut.trim(ventacab.getCliente().getCedula()))+"'");
       
        if (cli.getCli_contribuyente()>0){
            utGen utS = new utGen();
            utS.executeSQL("UPDATE ventacab SET ven_numerofactura='"+literalSQL(jTextFieldNumeroFactura.getText())+"' WHERE ven_nro="+Integer.parseInt(txtNumventa.getText().trim()));
            
            totalvehiculo=0;
             try {
                    DB.conecta();
                            String sql ="SELECT pen_tipooperacion as tipo, pen_detalle as detalle, pen_monto as monto, "
                            + "  ven_moneda as moneda, case when ven_moneda = 1 then 'GUARANIES' "
                            + "  when ven_moneda = 2 then 'DOLARES'  "
                            + "  when ven_moneda = 3 then 'REALES' "
                            + "  when ven_moneda = 3 then 'PESOS' ELSE 'EUROS' end AS monedadetalle, ven_nropresupuesto, ven_total"
                            + "	 FROM presupuesto_entrega, ventacab WHERE ven_nropresupuesto = pen_venta  and pen_borrado = 0 and ven_nro =" + numventa + " ORDER BY pen_tipooperacion";
                        
                        DB.executeSQLQuery(sql);
                        while (DB.resultset.next()) {
                            // Entries join the sale through ven_nropresupuesto = pen_venta; only
                            // rows whose trimmed type is VEHICULO add to the total, so vehicles of
                            // 8000 and 4000 give 12000.
                            if  (DB.resultset.getString("tipo").trim().equals("VEHICULO")){
                                totalvehiculo += DB.resultset.getDouble("monto");
                            }
                        }  
                       
                    DB.desconecta();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            numOperacion(Integer.parseInt(txtNumventa.getText()));
            // descuenta temporalmente los vehiculos entregados y restaura el total despues de imprimir
            String sql = "UPDATE ventadet SET det_montototal=det_total, det_total=det_total-"+totalvehiculo+" WHERE det_nro="+ventacab.getCodigo();
            // det_montototal keeps the unreduced det_total; if impLegalMat throws, the statement
            // after it does not run and det_total keeps the reduced value.
            ut.executeSQL(sql);
            impLegalMat();
            
             ut.executeSQL("UPDATE ventadet SET det_total=det_montototal WHERE det_nro="+ventacab.getCodigo());
        
        }
        else
            JOptionPane.showMessageDialog(null, "Verifique si el cliente es o no contribuyemte!");
    }
 
  
    /**
     * Enter sends focus to the full-total invoice button.
     */
    private void jTextFieldNumeroFacturaKeyPressed(java.awt.event.KeyEvent evt) {
        if(evt.getKeyCode()==KeyEvent.VK_ENTER)
            jButton5.requestFocus();
        botonGen(evt);
    }

    /**
     * A double click asks for an added amount for the selected entry. Any value above -1,
     * including 0, goes into column 6, and column 7 becomes column 5 plus it, so a 5000 entry with
     * 1000 added shows 6000. Column 5 is read again each time, so a new value replaces the
     * previous one instead of stacking. txtTotalEntrega and txtTotalSaldo are not recomputed here.
     */
    private void tablaEntregaMouseClicked(java.awt.event.MouseEvent evt) {
        if(evt.getClickCount() == 2) {
            FIngresoMontoCuota f = new FIngresoMontoCuota(this,true);
            f.show();
            if(f.monto > -1){
                this.tablaEntrega.setValueAt(ut.cambDecimal(f.monto),this.tablaEntrega.getSelectedRow(),6);
                double monto = ut.cambNumero(this.tablaEntrega.getValueAt(this.tablaEntrega.getSelectedRow(), 5).toString());
                double fin = monto + f.monto;
                this.tablaEntrega.setValueAt(ut.cambDecimal(fin),this.tablaEntrega.getSelectedRow(),7);            }
        }
    }

    private void tablaEntregaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtMontoAumentarFocusLost(java.awt.event.FocusEvent evt) {
        montoFinal();
    }

    private void txtMontoAumentarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_ENTER){
            montoFinal();
        }
    }
    /**
     * Sets the final total to the base total plus the added amount, so 18000 and 2000 give 20000.
     * It does not touch txtTotalSaldo, which keeps the value mostrar last computed.
     */
    static public void montoFinal(){
        double total =  ut.cambNumero(txtTotal.getText());
        double totalfic =  ut.cambNumero(txtMontoAumentar.getText());
        double fin = total + totalfic;
        txtTotalTotal.setText(ut.cambDecimal(fin));
    }
    private void txtMontoAumentarKeyReleased(java.awt.event.KeyEvent evt) {
        // Reformats on every key release, so the text always shows ut.mascaraDecimal's format.
        txtMontoAumentar.setText(ut.mascaraDecimal(txtMontoAumentar.getText()));
    }

    private void txtMontoAumentarKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    /**
     * After confirmation, prints an autofactura for the vehicle taken in trade: date from
     * txtFecha, the sale client's cédula, chassis, description, price and currency from
     * saberChasisyDetalle, and an empty place.
     */
    private void btnAutoFacActionPerformed(java.awt.event.ActionEvent evt) {
        
        DialogoAviso d=new DialogoAviso(this,true,"Desea imprimir autofactura?");
        d.show();
        if(d.getReturnStatus()==DialogoAviso.RET_OK){
        
        ImprimirLegal impr=new ImprimirLegal();
        
        String fecha=txtFecha.getText();
        VentacabVO venta= DAOVenta.BuscaVenta(numventa);
        String cliente=venta.getCliente().getCedula();
        String lugar="";
        saberChasisyDetalle();
        String chasis=chasisAF;
        String detalle=detalleAF;
        String precio=precioAF;
        int moneda=monedaAF;
        System.out.println(fecha +" --- "+cliente+" --- "+lugar+" --- "+chasis+" --- "+detalle+" --- "+precio+" --- "+moneda);
        impr.ImprimirAutofactura(fecha,cliente,lugar,chasis,detalle,precio,moneda);
        }
    }

    /**
     * Prints the sale certification sheet with folio, hour, day, month and year from the tab's
     * fields. Companies with a code above 5 use the long form with three fixed company signatories
     * followed by the client; others use the short form with the selected company's seller name
     * valor[5] and seller RUC valor[6] followed by the client.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {
                String[] valor=((String)cmbDeposito.getSelectedItem()).split(" - ");
        VentacabVO venta= DAOVenta.BuscaVenta(numventa);
        ClienteVO cliente= DAOCliente.buscarClienteReducido(venta.getCliente());
        
        
        if(Integer.parseInt(valor[0])>5){
             ImprimirLegal legal=new ImprimirLegal();
             String folio=this.txtFolio.getText();
             String hora=this.txtHora.getText();
             String dia=this.txtDia.getText();
             String mes=this.txtMes.getText();
             String ano=this.txtAno.getText();
                      
             legal.ImprimirCertificado("PEDRO RAMON ORTIZ SILVA", "LUCIA MARTA BENITEZ ROJAS", "ANA SOFIA CABRERA DUARTE", cliente.getNombre().trim()+" "+cliente.getApellido(), "C.I.N° 1.111.111", "C.I.N° 2.222.222", "C.I.N° 3.333.333", "C.I.N° "+cliente.getCedula(), folio, hora, dia, mes, ano);
            
            
            
            
        }else{
            ImprimirLegal legal=new ImprimirLegal();
             String folio=this.txtFolio.getText();
             String hora=this.txtHora.getText();
             String dia=this.txtDia.getText();
             String mes=this.txtMes.getText();
             String ano=this.txtAno.getText();
             
            legal.ImprimirCertificadoCorto(valor[5], cliente.getNombre().trim()+" "+cliente.getApellido(), "C.I.N° "+valor[6], "C.I.N° "+cliente.getCedula(), folio, hora, dia, mes, ano);
            
            
            
        }
    }

    /**
     * Same sheet for the purchase side: the argument order is reversed, so the client comes first
     * and the company's signatories or seller second.
     */
    private void btnCertificacionCompraActionPerformed(java.awt.event.ActionEvent evt) {
        
        
        
        
                String[] valor=((String)cmbDeposito.getSelectedItem()).split(" - ");
               
        
         VentacabVO venta= DAOVenta.BuscaVenta(numventa);
        ClienteVO cliente= DAOCliente.buscarClienteReducido(venta.getCliente());
        
        
        if(Integer.parseInt(valor[0])>5){
             ImprimirLegal legal=new ImprimirLegal();
             String folio=this.txtFolio.getText();
             String hora=this.txtHora.getText();
             String dia=this.txtDia.getText();
             String mes=this.txtMes.getText();
             String ano=this.txtAno.getText();
                      
             legal.ImprimirCertificado(cliente.getNombre().trim()+" "+cliente.getApellido(),  "PEDRO RAMON ORTIZ SILVA", "LUCIA MARTA BENITEZ ROJAS", "ANA SOFIA CABRERA DUARTE", "C.I.N° "+cliente.getCedula(), "C.I.N° 1.111.111", "C.I.N° 2.222.222", "C.I.N° 3.333.333", folio, hora, dia, mes, ano);
            
            
            
            
        }else{
            ImprimirLegal legal=new ImprimirLegal();
             String folio=this.txtFolio.getText();
             String hora=this.txtHora.getText();
             String dia=this.txtDia.getText();
             String mes=this.txtMes.getText();
             String ano=this.txtAno.getText();
             
            legal.ImprimirCertificadoCorto(cliente.getNombre().trim()+" "+cliente.getApellido(), valor[5], "C.I.N° "+cliente.getCedula(), "C.I.N° "+valor[6], folio, hora, dia, mes, ano);
            
            
            
        }
           
    }

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
          txtCodCliente.selectAll();
    }

    /**
     * A blank or non-positive code resets both fields; otherwise the cédula is looked up and the
     * name shown, or cleared when nothing matches. Integer.parseInt throws NumberFormatException
     * for text with letters, which the alphanumeric keyTyped filter allows.
     */
    private void txtCodClienteFocusLost(java.awt.event.FocusEvent evt) {
        if (txtCodCliente.getText().equals("") || Integer.parseInt(txtCodCliente.getText())<=0) {
            txtCodCliente.setText("0");
            txtCliNombre.setText("");
          
        }else{
            ClienteVO cliente = new ClienteVO();
            cliente.setCedula(txtCodCliente.getText());
            cliente  = DAOCliente.buscarClienteReducido(cliente);
           
            if(cliente.getCodigo()>0){
                txtCliNombre.setText(cliente.getApellido()+", "+cliente.getNombre());
            }else{
                txtCliNombre.setText("");
               
        
            }
            
        }
        
    }

    private void txtCodClienteActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Same checks on Enter, with a warning for an empty code and an offer to create the client
     * when the lookup finds nothing; the same NumberFormatException applies to letters.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        
        if(evt.getKeyCode()==KeyEvent.VK_ENTER){
            if (txtCodCliente.getText().equals("") || Integer.parseInt(txtCodCliente.getText())<=0) {
                JOptionPane.showMessageDialog(null,"Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }else{
             
                ClienteVO cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                cliente  = DAOCliente.buscarClienteReducido(cliente);
                if(cliente.getCodigo()>0){
                    
                    txtCliNombre.setText(cliente.getApellido()+", "+cliente.getNombre());
                    
                }else{
                    txtCliNombre.setText("");
                    DialogoAviso d=new DialogoAviso(this, true, "Cliente no encontrado, Desea Crearlo?");
                    d.show();
                    if (d.getReturnStatus()==DialogoAviso.RET_OK) {
                        AbmClientes creaCliente = new AbmClientes(this, txtCodCliente.getText());
                        creaCliente.Login(usuario, true, null);
                        creaCliente.buscaCliente("1");
                        creaCliente.show();
                    }
                }
            }
        }
        botonGen(evt);
    }

    /**
     * Letters pass this filter, unlike the cédula fields on the promissory-note tab.
     */
    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    private void txtCliNombreActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    /**
     * Prints the sworn declaration for the whole sale. The first six assignments, to slots 21, 23
     * and 29 to 32, are overwritten further down, so the report receives the form labels and marks
     * there. Marks come from the declaration tab's radio buttons, the sale currency and the
     * payment form, and the amount is the full sale total in figures and words.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {
        DAOImpresion.insert("IMPRIMIR SEPRELAD", "VENTA CREDITO NRO "+txtNumventa.getText(), numventa, usuario);
        VentacabVO venta = DAOVenta.BuscaVenta(numventa);
        // The client's declaration record, the sale summary and the stock row of the sold chassis
        // supply the client block in slots 10 to 15 and the vehicle block in slots 41 to 46.
        Cliente_sepreladVO cliente = DAOCliente_seprelad.buscaCliente_seprelad(venta.getCliente().getCedula());
        VentasVO ventas = DAOVentas.buscaVentas(numventa);
        StocktodosVO vehiculo = DAOStocktodos.buscaStocktodos(ventas.getChasis());
        String[] valor = ((String)cmbDeposito.getSelectedItem()).split(" - ");
        
        
        String datos[] = new String[48];

        datos[21]=valor[1];
        datos[23]=valor[3];
        datos[29]=valor[5];
        datos[30]=valor[6];
        datos[31]=valor[7];
        datos[32]=valor[8];
        datos[0] = valor[1];
        datos[1] = valor[3];
        datos[2] = "VENTAS AL POR MAYOR Y MENOR DE VEHICULOS";
        datos[3] = valor[5];
        datos[4] = "CALLE EJEMPLO C/ CALLE SECUNDARIA";
        datos[5] = "(000) 123 456";
        datos[6] = "";
        datos[7] = venta.getFecha();
        datos[8] = "VENDEDOR";
        datos[9] = "CIUDAD DEL ESTE";
        datos[10] = cliente.getNombre();
        datos[11] = cliente.getRuc();
        datos[12] = cliente.getProfesion();
        datos[13] = cliente.getDireccion();
        datos[14] = cliente.getCiudad();
        datos[15] = cliente.getTelefono();
         datos[16]="COMPRA VENTA DE VEHICULO";
         datos[17]="Pago en concepto de:";
        
        datos[18]="Efectivo:";
        String efectivoclientex ="";
         if (radioEfectivo.isSelected()) {
         efectivoclientex="X";
         
         }else{
             efectivoclientex = "";
         }
         datos[19]=efectivoclientex;
         datos[20]="Cheque";
        
         String chequeclientex ="";
         if (radioCheque.isSelected()) {
         chequeclientex = "X";
         
         }else{
             chequeclientex = "";
         }
         datos[21]=chequeclientex;
        
         datos[22]="Otros (Especificar):";
         String otros1clientex ="";
         if (radioOtros.isSelected()) {
         otros1clientex = "X";
         
         }else{
             otros1clientex = "";
         }
         datos[23]= otros1clientex;
        
        datos[24]="Tipo de moneda:";
        datos[25]="Guaraníes:";  
                
                
         // The currency marks compare the exact text GUARANIES or DOLARES; any other currency
         // marks neither box.
         if(ventas.getMoneda().equals("GUARANIES")){
                datos[26] = "X";
                }else{
                datos[26] = "";
            }
                
        datos[27]="Dolares:";   
         if(ventas.getMoneda().equals("DOLARES")){
                datos[28] = "X";
                }else{
                datos[28] = "";
            }
        datos[29]="Otros (Especificar):";
        datos[30]= "";
        
        datos[31]="Forma de pago:";
        datos[32]="Contado:";
        
       
       
        System.out.println("ventas.getFormadepago().trim()"+ventas.getFormadepago().trim());
       
            // CONTADO marks the cash box; any other payment form prints the installment count in
            // slot 35 instead.
            if(ventas.getFormadepago().trim().equals("CONTADO")){
                    datos[33] = "X";
                }else{
                    datos[33] = "";
            }
       
        datos[34]="Cuotas:";
        
            
            if(!ventas.getFormadepago().trim().equals("CONTADO")){
                    datos[35] = ventas.getCantidadcuota() + "";
                }else{
                    datos[35] = "";
             }
           datos[36] =        "Otros (Especificar):";
           datos[37] =        "";
           datos[38] =        "Monto total de la operación:";
           datos[39] = ut.cambDecimal(ventas.getTotal());
           nroLetra num = new nroLetra();
           datos[40] =      num.convertirLetras(ventas.getTotal()); 
           datos[41] = vehiculo.getTipo();
           datos[42] = vehiculo.getAno();
           datos[43] = vehiculo.getMarca();
           datos[44] = vehiculo.getModelo();
           datos[45] = vehiculo.getChasis();
           datos[46] = vehiculo.getColor();
           datos[47] = "OBSERVACION: "+ txtObservacion.getText();
           

        ReportContrato1 r = new ReportContrato1();
        r.runReportSeprelad(datos);
        
    }

    /**
     * Same flow as jButton5 with triplicate invoices: totalvehiculo is zeroed before numOperacion,
     * so ventacab and the lines carry their full amounts, and impLegalMatTriplicado prints them.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {
        totalvehiculo=0;
           numOperacion(Integer.parseInt(txtNumventa.getText()));
        ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='"+literalSQL(FormImpDocumentoCreditoFicticio.ut.trim(ventacab.getCliente().getCedula()))+"'");
        
        if (cli.getCli_contribuyente()>0){
            
            utGen ut = new utGen();
            ut.executeSQL("UPDATE ventacab SET ven_numerofactura='"+literalSQL(jTextFieldNumeroFactura.getText())+"' WHERE ven_nro="+Integer.parseInt(txtNumventa.getText().trim()));          
            totalvehiculo=0;
            impLegalMatTriplicado();
         
        
        }
        else
            JOptionPane.showMessageDialog(null, "Verifique si el cliente es o no contribuyemte!");
    }

    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {
       
        
    
    }

    /**
     * Prints the certification sheet saved for this sale in hojacertificacion. The stored date
     * must be dd/MM/yyyy, since day, month name and year go to slots 12 to 14. Motor number and
     * importer come from the tab's text fields, and the year fills both slots 9 and 10. With no
     * saved row nothing prints and no message appears.
     */
    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {
        
        try{
        int numv=numventa;
        DB.conecta();
       
                String sql = "SELECT cliente, cedula, ruc, marca, tipo, color, chasis, modelo, ano, fecha, venta  FROM hojacertificacion where venta = "+numv;
                   
                 DB.executeSQLQuery(sql);

                if (DB.resultset.next()) {

                    String cliente = DB.resultset.getString("cliente");
                    String cedula = DB.resultset.getString("cedula");
                    String ruc = DB.resultset.getString("ruc");
                    String marca = DB.resultset.getString("marca");
                    String tipo = DB.resultset.getString("tipo");
                    String color = DB.resultset.getString("color");
                    String chasis = DB.resultset.getString("chasis");
                    String modelo = DB.resultset.getString("modelo");
                     String ano = DB.resultset.getString("ano");
                    String fecha = DB.resultset.getString("fecha");
                   
                 String[]meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
        
                 String dia= fecha.substring(0, 2);
                 String mes=meses[Integer.parseInt(fecha.substring(3, 5))-1];
                 String anos= fecha.substring(6, 10);
                  
                String[] datos = new String[15];

                datos[0] = cliente;
                datos[1] = cedula;
                datos[2] = ruc;
                datos[3] = marca;
                datos[4] = tipo;
                datos[5] = color;
                datos[6] = chasis;
                datos[7] = txtMotor.getText();
                datos[8] = modelo;
                datos[9] = ano;
                datos[10] = ano;
                datos[11] = txtImportado.getText();
                datos[12] = dia;
                datos[13] = mes.toUpperCase();
                datos[14] = anos;

        
                ReportContrato1 r = new ReportContrato1();
                r.runReportHOJADECERTIFICACION(datos);
                }
       
        DB.desconecta();
      }catch (Exception e){
         e.printStackTrace();
      }
    }
    /**
     * Product lines of the sale loaded by buscaDet; null until numOperacion has run, and both
     * legal invoice printers read it.
     */
    private List<VentadetVO> listaproducto;
    
    /**
     * Same sworn declaration with the amount reduced by totalvehiculo; that field is above zero
     * only after btnLegalSinMontoVehiculoActionPerformed ran in this dialog, so otherwise slots 39
     * and 40 show the full total.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed

        DAOImpresion.insert("IMPRIMIR SEPRELAD SIN AUTO","VENTA CREDITO NRO " + txtNumventa.getText(),numventa,usuario);

        VentacabVO venta = DAOVenta.BuscaVenta(numventa);
        Cliente_sepreladVO cliente = DAOCliente_seprelad.buscaCliente_seprelad(venta.getCliente().getCedula());
        VentasVO ventas = DAOVentas.buscaVentas(numventa);
        StocktodosVO vehiculo = DAOStocktodos.buscaStocktodos(ventas.getChasis());

        String[] valor = ((String)cmbDeposito.getSelectedItem()).split(" - ");

        String[] datos = new String[48];
        datos[21] = valor[1];
        datos[23] = valor[3];
        datos[29] = valor[5];
        datos[30] = valor[6];
        datos[31] = valor[7];
        datos[32] = valor[8];
        datos[0] = valor[1]; /*  NOMEMBRETE(1 - NOMBRE DE EMPRESA)  */
        datos[1] = valor[3]; /*  NOMEMBRETE(2 - RUC EMPRESA) */
        datos[2] = "VENTAS AL POR MAYOR Y MENOR DE VEHICULOS"; /*  NOMEMBRETE(3 - GIRO COMERCIAL) */
        datos[3] = valor[5]; /* Direccion */
        datos[4] = "CALLE EJEMPLO C/ CALLE MODELO"; /* Dirección Sucursal */
        datos[5] = "(021) 555 0100"; /*  Telefono de Sucursal... */
        datos[6] = ""; /*  Otro telef Sucursal  */
        datos[7] = venta.getFecha(); /*  Fecha De Apertura */
        datos[8] = "VENDEDOR"; /*  Vendedor (Responsable)  */
        datos[9] = "CIUDAD DEL ESTE";  /*  Ciudad   */ 
        datos[10] = cliente.getNombre(); /*  Nombre o Razón Social   */
        datos[11] = cliente.getRuc(); /*  Ruc  */
        datos[12] = cliente.getProfesion(); /* Profesión    */
        datos[13] = cliente.getDireccion(); /*Dirección */
        datos[14] = cliente.getCiudad(); /*  Ciudad... */
        datos[15] = cliente.getTelefono(); /*  Telefono... */
        datos[16] = "COMPRA VENTA DE VEHICULO"; /* Servicios Prestados */
        datos[17] = "Pago en concepto de:"; /* Pago en concepto de: */
        datos[18] = "Efectivo:"; /* Efectivo: */
        String efectivoclientex = "";
        if(radioEfectivo.isSelected())
            efectivoclientex = "X";
        String chequeclientex = "";
        if(radioCheque.isSelected())
            chequeclientex = "X";
        String otros1clientex = "";
        if(radioOtros.isSelected())
            otros1clientex = "X";
        datos[19] = efectivoclientex; /* X */
        datos[20] = "Cheque"; /* Cheque */
        datos[21] = chequeclientex; /* X */
        datos[22] = "Otros (Especificar):"; /*  Otros (Especificar) */
        datos[23] = otros1clientex; /* Valor de otros */
        datos[24] = "Tipo de moneda:";
        datos[25] = "Guaraníes:";
        if(ventas.getMoneda().equals("GUARANIES"))
            datos[26] = "X";
        else
            datos[26] = "";
        datos[27] = "Dolares:";
        if(ventas.getMoneda().equals("DOLARES"))
            datos[28] = "X";
        else
            datos[28] = "";
        datos[29] = "Otros (Especificar):";
        datos[30] = "";
        datos[31] = "Forma de pago:";
        datos[32] = "Contado:";
        System.out.println("ventas.getFormadepago().trim()"+ventas.getFormadepago().trim());
        if(ventas.getFormadepago().trim().equals("CONTADO"))
            datos[33] = "X";
        else
            datos[33] = "";
        datos[34] = "Cuotas:";
        if(!ventas.getFormadepago().trim().equals("CONTADO"))
            datos[35] = ventas.getCantidadcuota()+"";
        else
            datos[35] = "";
        datos[36] = "Otros (Especificar):";
        datos[37] = "";
        datos[38] = "Monto total de la operación:";
        // For example, after a no-vehicle invoice run that found 8000 in vehicles, a sale of 30000
        // prints 22000 here.
        datos[39] = ut.cambDecimal(ventas.getTotal() - totalvehiculo);
        nroLetra num = new nroLetra();
        datos[40] = num.convertirLetras(ventas.getTotal() - totalvehiculo);
        /* DATOS DE VEHICULO  */
        datos[41] = vehiculo.getTipo();
        datos[42] = vehiculo.getAno();
        datos[43] = vehiculo.getMarca();
        datos[44] = vehiculo.getModelo();
        datos[45] = vehiculo.getChasis();
        datos[46] = vehiculo.getColor();
        datos[47] = "OBSERVACION: "+txtObservacion.getText();

        ReportContrato1 r = new ReportContrato1();
        r.runReportSeprelad(datos);

    }//GEN-LAST:event_jButton2ActionPerformed

    private void txtTotalSaldoActionPerformed(java.awt.event.ActionEvent evt) {
        //GEN-FIRST:event_txtTotalSaldoActionPerformed
    }//GEN-LAST:event_txtTotalSaldoActionPerformed

    /**
     * Prints the newer contract layout from a 30-slot object array. It reuses the text helpers of
     * the first contract: vehicle detail, entry clauses from the table, payment form and pagaré
     * summary, and it reads the total and balance from the form fields. No database row is written
     * here, and the approval check only decides whether the report runs.
     */
    private void btnNuevoContratoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnNuevoContratoActionPerformed
        Object[] datos = new Object[30];
        VentacabVO venta = DAOVenta.BuscaVenta(numventa);
        VentacredVO cred = DAOVentacred.Buscanumventa(numventa);
        ClienteVO cliente = DAOCliente.buscarCliente(venta.getCliente());
        venta.setCliente(cliente);
        // The city is the part of the contract date text before its first comma.
        datos[0] = ut.trim(txtCiudadFechaLetras.getText()).toUpperCase().split(",")[0];
        datos[1] = "PARAGUAY";
        datos[2] = ut.trim(txtFecha.getText());
        datos[3] = "a) El señor JUAN CARLOS BENITEZ LOPEZ, de nacionalidad paraguaya, con Cédula de Identidad Civil N° 1.000.001, b) El señor PEDRO BENITEZ LOPEZ, de nacionalidad paraguaya, soltero, con Cédula de Identidad Civil N° 1.000.002 y c) El señor MARIO BENITEZ LOPEZ, de nacionalidad paraguaya, soltero, con Cédula de Identidad Civil N° 1.000.003, todos domiciliados en Ciudad del Este";
        String[] valor = ((String) cmbDeposito.getSelectedItem()).split(" - ");
        // lbCliente holds "cédula - name surname" as inicializar set it, so valor2[0] is the
        // cédula and valor2[1] the full name.
        String[] valor2 = ut.trim(lbCliente.getText()).split(" - ");
        datos[4] = valor[1];
        String vigesimaPrimeraClausula = ut.trim(jTextArea1.getText());
        // A non-empty extra clause gets a dashed line and an HTML line break after it; otherwise
        // slot 5 is empty.
        if (!vigesimaPrimeraClausula.equals("")) {
            vigesimaPrimeraClausula += "------------------------------------------------------------------------------------<br></br>";
        } else {
            vigesimaPrimeraClausula = "";
        }
        datos[5] = vigesimaPrimeraClausula;
        datos[6] = "el Sr. " + valor[2] + ", con Cédula de Indentidad " + valor[4];
        datos[7] = "con Cédula Tributaria Nº: " + valor[3];
        String descripcionCliente = valor2[1] + ", con Cédula de Identidad Nº: " + valor2[0];
        int vericli = Vericlii(venta.getCliente().getCedula());
        if (vericli != 0) {
            descripcionCliente = descripcionCliente + " y " + verClisegu(venta.getCliente().getCedula());
        }
        datos[8] = descripcionCliente; // CLIENTES
        datos[9] = "un vehículo usado," + detalle1(numventa) + " " + detalle2(numventa);
        datos[10] = txtNumventa.getText();
        String monedaVenta = monedaVenta2(datos[10].toString());

        // Slot 11 is the financed balance from txtTotalSaldo and slot 12 the total from
        // txtTotalTotal, each in words and figures with the sale's currency.
        datos[11] = n.convertirLetras(Double.valueOf(ut.redondeo2(ut.cambNumero(txtTotalSaldo.getText())))).toUpperCase() + " (" + ut.redondeo(ut.cambNumero(txtTotalSaldo.getText())) + monedaVenta + ")"; // MONTO FINANCIADO EN LETRAS Y NUMEROS
        datos[12] = n.convertirLetras(Double.valueOf(ut.redondeo2(ut.cambNumero(txtTotalTotal.getText())))).toUpperCase() + " (" + ut.redondeo(ut.cambNumero(txtTotalTotal.getText())) + monedaVenta + ")";  // MONTO TOTAL 
        String descripcionEntrega = entregaSegundaFicticio(numventa);
        datos[13] = descripcionEntrega; // ENTREGA TOTAL
        String descripcionFormaPago = formadepagosaldo(cred.getCodigo()) + ", " + pagareNuevo(numventa);
        datos[14] = descripcionFormaPago; // FORMA DE PAGO
        String descripcionInteres = "Tres por Ciento mensual (3%)";
        datos[15] = descripcionInteres; // INTERES (3 %)

        String descripcionCodeudor = "";
        String firmaCodeudor = "";
        String textoCodeudor = "";
        // A blank co-debtor prints asterisks and leaves the co-debtor signature line and its
        // caption empty.
        if (!venta.getCliente().getCodeudor().equals("")) {
            descripcionCodeudor = venta.getCliente().getCodeudor();
            firmaCodeudor = ".........................................";
            textoCodeudor = "CO-DEUDOR";
        } else {
            descripcionCodeudor = "********************************************";
        }
        datos[16] = descripcionCodeudor; // CODEUDOR
        datos[17] = "Alto Paraná";
        datos[18] = "AV. CALLE EJEMPLO C/ CALLE MODELO";

        datos[19] = imagenP(valor[0]); // FIRMA
        datos[20] = System.getProperties().getProperty("user.dir") + "/";
        datos[21] = txtCiudadFechaLetras.getText();
        datos[22] = ut.trim(cliente.getCedula()).toUpperCase();
        datos[23] = ut.trim(ut.trim(cliente.getNombre()).toUpperCase() + " " + ut.trim(cliente.getApellido()).toUpperCase());
        datos[24] = firmaCodeudor;
        datos[25] = textoCodeudor;
        datos[26] = cred.getCodigo() + "";
        datos[27] = monedaVenta;
        // Same approval rule as the first contract, including the sale-number threshold.
        int aprobado = DAOAprobacion.creditoaprobado(venta.getCliente().getCedula());
        // ventas anteriores a la 11750 no requieren aprobación
        if (numventa < 11750) {
            aprobado = 1;
        }
        if (aprobado > 0) {
            new ReportContrato1().runReporteNuevoContrato(datos);
        } else {
            JOptionPane.showMessageDialog(this, "VERIFIQUE SI EL CREDITO FUE APROBADO!!!");
        }
    }//GEN-LAST:event_btnNuevoContratoActionPerformed

    /**
     * Passes the user, the sale number text and the sale number into the legal-entity form's
     * static fields, calls pasardatos, then shows the form modally.
     */
    private void btnjuridicaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnjuridicaActionPerformed
        FormDatosPersonaJuridica abn = new FormDatosPersonaJuridica(this, true);
        abn.Login(usuario, true, null);
        FormDatosPersonaJuridica.txtventa.setText(txtNumventa.getText());
        FormDatosPersonaJuridica.dnumeroventa = numventa;
        abn.pasardatos();
        abn.show();
    }//GEN-LAST:event_btnjuridicaActionPerformed

    /**
     * Same steps for the natural-person form.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        FormDatosPersonaFisica abn = new FormDatosPersonaFisica(this, true);
        abn.Login(usuario, true, null);
        FormDatosPersonaFisica.txtventa.setText(txtNumventa.getText());
        FormDatosPersonaFisica.dnumeroventa = numventa;
        abn.pasardatos();
        abn.show();
    }//GEN-LAST:event_jButton6ActionPerformed

    private int saberNroCredito(int numventa) {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT venc_nro FROM ventacre where venc_borrado = 0 and venc_numventa = " + numventa;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("venc_nro");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    private String cantidadcuotas(int numerocredito) {
        try {
            String cantidad = "";
            Connection con = Conexion.conectar();
            String sql = "select coalesce(max(vcta_numcuota), 0) as cuota from vencuota where vcta_nrocredito = " + numerocredito + " and vcta_borrado = 0";
            PreparedStatement ps = con.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                cantidad = rs.getString("cuota");
            }
            ps.close();
            rs.close();
            con.close();
            return cantidad;
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar cantidad de cuotas");
            ex.printStackTrace();
            return "";
        }
    }

    private void imprimir() {
        VentacabVO venta = DAOVenta.BuscaVenta(Integer.parseInt(txtNumventa.getText()));
        VentacoutVO cuota = new VentacoutVO();
        int nrocredito = saberNroCredito(numventa);
        cuota.setNumcredito(nrocredito);
        cuota.setNumcuota(0);
        cuota.setCliente(new ClienteVO());
        cuota.getCliente().setCedula(ut.trim(venta.getCliente().getCedula()));
        VentacoutVO cuotas = DAOVentacuota.Busca(cuota);
        DAOVenta.BuscaVenta(Integer.parseInt(txtNumventa.getText()));
        String[] datos = new String[28];
        datos[0] = cuotas.getFechavencimiento();
        datos[1] = venta.getCliente().getCedula();
        datos[2] = "0/" + cantidadcuotas(nrocredito);
        datos[3] = ut.cambDecimal(cuotas.getTotalpagar());
        datos[4] = "0";
        datos[5] = "0";
        DAOParametro.busca();
        datos[6] = "0";

    }

    private void ticketEntregaNEW(String[] datos) {

    }

    private String darEspacio() {
        return "\n";
    }

    /**
     * Triplicate invoice printer: splits listaproducto into pages of 19 lines and makes one
     * ImprimirLegal.ImprimirLegalTriplicado call per page, with tax columns per line and the page
     * total in figures and words.
     */
    private void impLegalMatTriplicado() {
        // una factura por cada bloque de "art" productos, hasta 10 facturas
        int numfact = 1;
        int art = 19;
        // The checks give 1 page for up to 19 lines and 2 pages for 20 to 38, and so on; above 171
        // lines the count stops at 10 pages, and lines after the 190th are not printed.
        if (listaproducto.size() > art) {
            numfact = 2;
        }
        if (listaproducto.size() > art * 2) {
            numfact = 3;
        }
        if (listaproducto.size() > art * 3) {
            numfact = 4;
        }
        if (listaproducto.size() > art * 4) {
            numfact = 5;
        }
        if (listaproducto.size() > art * 5) {
            numfact = 6;
        }
        if (listaproducto.size() > art * 6) {
            numfact = 7;
        }
        if (listaproducto.size() > art * 7) {
            numfact = 8;
        }
        if (listaproducto.size() > art * 8) {
            numfact = 9;
        }
        if (listaproducto.size() > art * 9) {
            numfact = 10;
        }
        int ind = 0;
        for (int i = 1; i <= numfact; i++) {
            double totexenta = 0;
            double totiva5 = 0;
            double totiva10 = 0;
            double totfact = 0;
            double total = 0;
            List<String[]> lis = new ArrayList<String[]>();
            // Each page covers positions ind to ind + 18; a line whose pro_imppro is not 0 is
            // skipped but still uses up a position on its page.
            for (int pro = 0; ((pro + ind) < listaproducto.size() && pro < art); pro++) {
                if (listaproducto.get(ind + pro).getProducto().getPro_imppro() == 0) {
                    double exenta = 0;
                    double iva5s = 0;
                    double iva10s = 0;
                    int iva = 0;
                    iva = listaproducto.get(ind + pro).getIva();
                    // pro_iva 0, 5 or 10 puts the line total in the exempt, 5% or 10% column; any
                    // other rate adds to totfact only.
                    if (iva == 0) {
                        exenta += listaproducto.get(ind + pro).getTotalitem();
                    }
                    if (iva == 5) {
                        iva5s += listaproducto.get(ind + pro).getTotalitem();
                    }
                    if (iva == 10) {
                        iva10s += listaproducto.get(ind + pro).getTotalitem();
                    }
                    totfact += listaproducto.get(ind + pro).getTotalitem();
                    totiva5 += iva5s;
                    totiva10 += iva10s;
                    totexenta += exenta;

                    // The page total sums unit prices, not line totals, and it is what slots 8 and
                    // 11 to 13 and the amount in words show.
                    total += listaproducto.get(ind + pro).getPrecioventa();
                    String[] dat;

                    dat = new String[]{
                        ut.redondeoCompleto(listaproducto.get(ind + pro).getCantidad()), // 0   
                        detalleEE(listaproducto.get(ind + pro).getProducto().getCodorigen()), // 1
                        ut.cambDecimal(listaproducto.get(ind + pro).getPrecioventa()), // 2 
                        ut.cambDecimal(exenta), // 3         
                        ut.cambDecimal(iva5s), // 4 
                        ut.cambDecimal(iva10s) // 5 
                    };
                    lis.add(dat);
                }
            }
            String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
            String[] dat = new String[20];
            // The header date comes from the invoice date field, not from the sale date.
            String fechafactura = ut.dataString(txtFechaFactura.getDate());
            dat[1] = fechafactura.substring(0, 2) + " de " + meses[Integer.parseInt(fechafactura.substring(3, 5)) - 1] + " del " + fechafactura.substring(6, 10);
            if (ventacab.getTipoventa() == 1) {
                dat[2] = "CONTADO";
            } else {
                dat[2] = "CREDITO";
            }
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='"
                    + String.valueOf(ut.trim(ventacab.getCliente().getCedula())).replace("'", "''") + "'");
            dat[3] = ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido());
            // Taxpayers, flag 1, print cédula and check digit; all other clients print the cédula
            // only.
            if (cli.getCli_contribuyente() == 1) {
                dat[4] = ut.trim(cli.getCedula()) + " - " + ut.trim(cli.getDiv());
            } else {
                dat[4] = ut.trim(cli.getCedula());
            }
            dat[5] = ut.trim(cli.getDireccion());
            dat[6] = "1";
            // The header description is the sale's first vehicle from detalle1 and detalle2.
            dat[7] = detalle1(numventa) + " " + detalle2(numventa);
            dat[8] = ut.cambDecimal(total);
            dat[9] = "0";
            dat[10] = "0";
            dat[11] = ut.cambDecimal(total);
            dat[12] = ut.cambDecimal(total);
            dat[13] = ut.cambDecimal(total);
            if (ventacab.getMoneda() == 1) {
                dat[14] = "X";
                dat[15] = "";
            } else {
                dat[14] = "";
                dat[15] = "X";
            }
            dat[17] = "0";
            // Tax included at 10% is the taxed total divided by 11, so 11000 gives 1000.
            dat[18] = ut.cambDecimal(totiva10 / 11);
            dat[19] = ut.cambDecimal(totiva10 / 11);
            nroLetra numero = new nroLetra(0);
            // A fractional total adds cents in words for non-guaraní sales: 150.75 gives
            // round(0.75 * 100) = 75 centavos; guaraní totals are written without cents.
            if (total - Math.floor(total) > 0) {
                double ver = Math.round((total - Math.floor(total)) * 100);
                if (ventacab.getMoneda() == 1) {
                    dat[16] = "GUARANIES " + numero.convertirLetras(Double.valueOf(total));
                } else {
                    dat[16] = "DOLARES AMERICANOS " + numero.convertirLetras(Double.valueOf(total)) + " con " + numero.convertirLetras(Double.valueOf(ver)) + " centavos";
                }
            } else if (ventacab.getMoneda() == 1) {
                dat[16] = "GUARANIES " + numero.convertirLetras(Double.valueOf(total));
            } else {
                dat[16] = "DOLARES AMERICANOS " + numero.convertirLetras(Double.valueOf(total)) + " con cero centavos";
            }
            ImprimirLegal lega = new ImprimirLegal();
            lega.ImprimirLegalTriplicado(dat);
            ind += art;
        }
    }

    /**
     * Extrae el chasis y el detalle de un vehiculo del detalle de la entrega
     */
    private void saberChasisyDetalle() {
        try {
            String monedaventa = jLabel23.getText();
            for (int s = 0; s < tablaEntrega.getRowCount(); s++) {

                // The detail text must contain " : " with the product code after it; a row without
                // it throws ArrayIndexOutOfBoundsException, the catch prints it, and the AF fields
                // keep their earlier values.
                String tipo = tablaEntrega.getValueAt(s, 1).toString().trim();
                String detalletabla = tablaEntrega.getValueAt(s, 2).toString();

                //no verifica si existe mas de un vehiculo en el detalle de la venta.
                if (tipo.equals("VEHICULO")) {
                    String[] chasis = detalletabla.trim().toString().split(" : ");
                    ProductosVO auto = DAOProductos.BuscaDetalleprod(chasis[1]);
                    chasisAF = chasis[1];
                    detalleAF = auto.getDetalle();
                    // The price is column 7, the entry amount plus any added amount.
                    precioAF = tablaEntrega.getValueAt(s, 7).toString().trim();
                    if (monedaventa.trim().equals("GUARANIES")) {
                        monedaAF = 1;
                    } else {
                        monedaAF = 2;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
     * Genera el Contrato de Compra Venta sin Vehiculo
     */
    private void imprimirSinVehiculo() {
        // Builds the no-vehicle contract from the stored sale and credit. The vehicle entries are
        // taken out of the price, the down payment and balance come from the credit row, and the
        // installment clause lists refuerzos and regular installments from vencuota. Exceptions
        // are not caught here and reach btnContratoSinVehiculoActionPerformed.
        String rayas = "- - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -  - - - -  - - - - - - - - - - - - - - - - -  - - - - - ";

        String[] datos = new String[34];
        String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio",
            "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};

        VentacabVO venta = DAOVenta.BuscaVenta(numventa);
        VentacredVO cred = DAOVentacred.Buscanumventa(numventa);
        ClienteVO cliente = DAOCliente.buscarCliente(venta.getCliente());
        venta.setCliente(cliente);

        datos[0] = txtNumventa.getText();       //0 numventa--moneda de la venta
        datos[1] = txtFecha.getText();          //1 fecha
        datos[2] = venta.getCliente().getNombre() + " " + venta.getCliente().getApellido(); //2 nombre y apellido
        datos[3] = venta.getCliente().getCedula();   //3 cedula
        datos[4] = venta.getCliente().getTelefono();  //4 telefono
        datos[5] = venta.getCliente().getDireccion(); //5 direccion el cliente
        datos[6] = venta.getCliente().getCodeudor(); //6 nombre del codeudor
        datos[7] = venta.getCliente().getCedcodeudor() + ""; //7 ci codeudor
        datos[8] = venta.getCliente().getTelcodeudor(); //8 telefono del codeudor
        datos[9] = venta.getCliente().getCoddireccion(); //9direccion del codeudor
        datos[10] = detalle1(numventa);          // 10 marca modelo año
        datos[11] = detalle2(numventa);         // 11 kilometro y color
        nroLetra n = new nroLetra();
        // Called here only for its side effect of setting montoVehiculo; clause two builds its
        // text again.
        entregaSegundaSinvehiculo(numventa);
        // For example, a sale total of 30000 with VEHICULO entries of 8000 gives 22000 as the
        // price spelled in slot 12.
        double totala = venta.getTotal() - montoVehiculo;
        venta.setTotal(totala);

        if (venta.getTotal() > ut.redondeo2(venta.getTotal())) {
            Double valor = (venta.getTotal() - ut.redondeo2(venta.getTotal())) * 100;

            datos[12] = n.convertirLetras(ut.redondeo2(venta.getTotal())).toUpperCase()
                    + " CON " + n.convertirLetras(ut.redondeo2(valor)).toUpperCase()
                    + monedaVenta2(datos[0]) + " (" + monedaVenta2(datos[0]) + ut.redondeo(venta.getTotal()) + ")";

        } else {
            datos[12] = n.convertirLetras(ut.redondeo2(venta.getTotal())).toUpperCase()
                    + monedaVenta2(datos[0]) + " (" + ut.redondeo(venta.getTotal()) + monedaVenta2(datos[0]) + ")";
        }
        // 12 total de venta y dolares
        /////////////////// falta el caso en donde la entrega es una decimal (en las otras no existe ese caso)
        datos[13] = n.convertirLetras(ut.redondeo2(cred.getEntrega())).toUpperCase()
                + " (" + ut.redondeo(cred.getEntrega()) + monedaVenta2(datos[0]) + ")";
        // Unlike the first contract, the balance comes from the credit row, not from
        // txtTotalSaldo.
        datos[14] = n.convertirLetras(ut.redondeo2(cred.getSaldo())).toUpperCase();

        datos[15] = " (" + ut.redondeo(cred.getSaldo()) + monedaVenta2(datos[0]) + ")";

        List<VentacoutVO> listacuot = DAOVentacuota.listaCuotasVenta(txtNumventa.getText());
        datos[16] = "FIRMAN  (" + listacuot.size() + "), " + n.convertirLetras(Double.parseDouble(String.valueOf(listacuot.size()))) + " PAGARE(S) CADA UNO ";

        if (cred.getMontoxcuo() > ut.redondeo2(cred.getMontoxcuo())) {
            Double valor = (cred.getMontoxcuo() - ut.redondeo2(cred.getMontoxcuo())) * 100;
            datos[17] = "POR  LA  SUMA  DE,  "
                    + n.convertirLetras(ut.redondeo2(cred.getMontoxcuo())).toUpperCase()
                    + " CON " + n.convertirLetras(ut.redondeo2(valor)).toUpperCase()
                    + " (" + ut.redondeo(cred.getMontoxcuo()) + monedaVenta2(datos[0]) + ")";

        } else {
            datos[17] = "POR  LA  SUMA  DE,  "
                    + n.convertirLetras(ut.redondeo2(cred.getMontoxcuo())).toUpperCase()
                    + " (" + ut.redondeo(cred.getMontoxcuo()) + monedaVenta2(datos[0]) + ")";
        }

        // At least one installment must exist; an empty list throws IndexOutOfBoundsException to
        // the caller, whose catch passes it to ut.generarArchivo.
        datos[18] = listacuot.get(0).getFechavencimiento();

        if (!venta.getCliente().getCodeudor().equals("")) {
            datos[19] = venta.getCliente().getCodeudor();
        } else {
            datos[19] = "********************************************";
        }

        System.out.println("numventa:" + numventa);
        //////////////////////////////BUSCAR CAMPOS
        String[] valor = ((String) cmbDeposito.getSelectedItem()).split(" - ");
        //valor[1] = Razonsocial
        //valor[3]= RUC
        //valor[2]= Dueño
        //valor[4]= CI   
        //valor[5]= Representante
        //valor[8]= Estado Civil (Casado - Soltero ...)
        //valor[7]= Nacionalidad
        //valor[6]=CI de Representante
        String cero = "";
        // distinto de 0: el contrato incluye a un segundo comprador
        int vericli = Vericlii(venta.getCliente().getCedula());

        if (vericli == 0) {
            // This opening names the company's representative with cédula, nationality and marital
            // status from valor[5] to valor[8], so the selected item needs all nine parts.
            cero = "En Ciudad del Este, Republica del Paraguay a los d\u00eda, " + datos[1] + ", Entre El "
                    + valor[5] + ", Con Cedula de Identidad " + valor[6]
                    + ", de Nacionalidad " + valor[7] + ", con Estado Civil " + valor[8]
                    + " domiciliado en Ciudad del Este, Recurre al acto en nombre y Representaci\u00f3n de la Firma "
                    + valor[1] + " . En su car\u00e1cter de APODERADO con Cedula Tributaria N\u00ba: " + valor[3]
                    + ", Propiedad del SR: " + valor[2] + ", con Cedula de Identidad N\u00ba: " + valor[4]
                    + ", Que en lo sucesivo ser\u00e1 designado bajo el nombre de El Vendedor y por la otra parte la Sr(a). "
                    + datos[2] + ", Con Cedula de Identidad  N\u00ba: " + datos[3]
                    + " , que en adelante se llamara  EI Comprador convienen en celebrar el presente CONTRATO DE COMPRA VENTA Y CONSTITUCION DE PRENDA, "
                    + "bajo las clausulas que se mencionan a continuaci\u00f3n.";

        } else {

            cero = "En Ciudad del Este, Republica del Paraguay a los d\u00eda, " + datos[1] + ", Entre El " + valor[5] + ", Con Cedula de Identidad " + valor[6]
                    + ", de Nacionalidad " + valor[7] + ", con Estado Civil " + valor[8]
                    + " domiciliado en Ciudad del Este, Recurre al acto en nombre y Representaci\u00f3n de la Firma "
                    + valor[1] + " . En su car\u00e1cter de APODERADO con Cedula Tributaria N\u00ba: " + valor[3]
                    + ", Propiedad del SR: " + valor[2] + ", con Cedula de Identidad N\u00ba: " + valor[4]
                    + ", Que en lo sucesivo ser\u00e1 designado bajo el nombre de El Vendedor y por la otra parte la Sr(a). "
                    + datos[2] + ", Con Cedula de Identidad  N\u00ba: " + datos[3]
                    + " , y " + verClisegu(venta.getCliente().getCedula())
                    + " , que en adelante se llamar\u00e1n  EI Comprador "
                    + "convienen en celebrar el presente CONTRATO DE COMPRA VENTA Y CONSTITUCION DE PRENDA,"
                    + " bajo las clausulas que se mencionan a continuaci\u00f3n.";
        }

        String primera = "                       " + valor[1] + ", vende y transfiere a la Sr(a). " + datos[2] + ", y este compra y recibe "
                + "en las Condiciones en que se encuentra y a su entera satisfacci\u00f3n el (los) objeto(s) que se detalla(n) a continuaci\u00f3n Un veh\u00edculo usado, " + datos[10] + " "
                + datos[11];

        String segunda = "";
        // Clause two spells the sale total minus the vehicle entries, then the deposit, cash,
        // cheque and bank sentences.
        segunda = "                      El Precio total de la venta es de " + entregaSegundaSinvehiculo(numventa) + " .El vendedor declara bajo fe de juramento tener la libre disponibilidad de sus bienes y que el veh\u00edculo"
                + " de referencia se halla libre de gravamen, deuda y vicios ocultos que fueran a invalidar el presente acto.-";

        System.out.println(segunda.length());
        System.out.println(segunda);
        // Both branches append 50 dashes.
        if (segunda.length() <= 1100) {
            segunda = segunda + rayas.substring(0, (segunda.length() + 50) - segunda.length());
        } else {
            segunda = segunda + rayas.substring(0, (segunda.length() + 50) - segunda.length());
        }
        String tercero = "";
        int refuer = verificarRefuerzo(numventa);

        // With refuerzos, the payment form lists them first through refuerzo and then the regular
        // installments through cuota.
        if (refuer == 1) {

            tercero = "                      El comprador se obliga a abonar Al Vendedor, el saldo de, " + datos[14] + " " + datos[15]
                    + ", pagadero de la siguiente forma: "
                    + refuerzo(numventa) + ", y m\u00e1s "
                    + cuota(numventa)
                    + "Las cuotas vencidas, devengaran el inter\u00e9s punitorio de (3%), Tres por Cientos mensual que  EL COMPRADOR deber\u00e1 abonar en el momento de la cancelaci\u00f3n de dichos cuotas vencidas.";
            System.out.println("ref =" + tercero.length());

            // With an extra payment, the clause is padded to exactly 906 characters. For example,
            // 700 characters of text get 206 dash characters. Text already longer than 906 gets no
            // padding.
            tercero = tercero + rayas.substring(0, Math.max(0, 906 - tercero.length()));
        } else {
            tercero = "                      El comprador se obliga a abonar Al Vendedor, el saldo de, " + datos[14] + " " + datos[15]
                    + ", pagadero de la siguiente forma: "
                    + cuota(numventa)
                    + "Las cuotas vencidas, devengaran el inter\u00e9s punitorio de (3%), Tres por Cientos mensual que EL COMPRADOR deber\u00e1 abonar en el momento de la cancelaci\u00f3n de dichos cuotas vencidas.";
            System.out.println("S ref=" + tercero.length());
            // Without refuerzos, 50 dashes are appended, since (length + 50) - length is 50.
            tercero = tercero + rayas.substring(0, (tercero.length() + 50) - tercero.length());
        }
        // Slots 28 to 32 get company fields here; 28 to 31 are replaced below by the opening and
        // clause texts, and slot 32 keeps the seller's marital status valor[8].
        datos[20] = valor[0];
        datos[21] = valor[1];
        datos[22] = valor[2];
        datos[23] = valor[3];
        datos[28] = valor[4];
        datos[29] = valor[5];
        datos[30] = valor[6];
        datos[31] = valor[7];
        datos[32] = valor[8];

        datos[24] = imagenP(valor[0]);
        datos[25] = (String) System.getProperties().getProperty("user.dir") + "/";
        datos[26] = txtCiudadFechaLetras.getText();

        // The closing clause takes the client's clause from saberCliente, not the text in
        // jTextArea1.
        String veintidos = saberCliente(venta.getCliente());
        if (veintidos.length() > 0) {

            datos[27] = veintidos
                    + "\n\n\n BAJO las antecedentes cl\u00e1usulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, " + txtCiudadFechaLetras.getText().trim() + ". Los montos de ventas como as\u00ed\u00ac las cuotas pactadas en este Contrato especificadas en " + monedaVenta2(datos[0]) + ", pueden ser pagados en Moneda Nacional (Guaran\u00edes) al cambio libre vigente en el mercado a la fecha  de su pago";

        } else {
            datos[27] = "\n\n\nBAJO las antecedentes cl\u00e1usulas las partes dan por formalizado el Presente Contrato y a su el cumplimiento se obligan conforme a derecho. Firman este convenio en tres ejemplares del mismo tenor y a un solo efecto, " + txtCiudadFechaLetras.getText().trim() + ". Los montos de ventas como as\u00ed\u00ac las cuotas pactadas en este Contrato especificadas en " + monedaVenta2(datos[0]) + ", pueden ser pagados en Moneda Nacional (Guaran\u00edes) al cambio libre vigente en el mercado a la fecha  de su pago";
        }

        if (vericli == 0) {
            // The opening clause is padded to a fixed total: 884 characters for a single buyer and
            // 950 when a second buyer is named. For example, an 800-character single-buyer opening
            // gets 84 dash characters. An opening longer than the limit gets no padding.
            datos[28] = cero + rayas.substring(0, Math.max(0, 884 - cero.length()));
        } else {
            datos[28] = cero + rayas.substring(0, Math.max(0, 950 - cero.length()));
        }

        datos[29] = primera + rayas.substring(0, (primera.length() + 50) - primera.length());
        datos[30] = segunda;

        datos[31] = tercero;

        ReportContrato1 r = new ReportContrato1();

        // Slot 33 is never set and reaches the report as null.
        r.runReporthvn(datos);
    }

    /**
     * Vehicle total from the last entregaSegundaSinvehiculo call; imprimirSinVehiculo subtracts it
     * from the sale total.
     */
    double montoVehiculo = 0;

    /**
     * Starts the dialog on the event thread with operacion 0, so no deleted rows are restored;
     * closing the window ends the JVM.
     */
    public static void main(String[] args) {
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                FormImpDocumentoCreditoFicticio dialog = new FormImpDocumentoCreditoFicticio(null, true, 4, 0);
                dialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Product code of the sale's vehicle, or the text 0 when buscaVehi finds none.
     */
    private String codvehiculo = "";
    /**
     * Promissory-note record loaded by inicializar for the due date, interest, invoice number and
     * co-debtor cédula.
     */
    private PagareVO pagare;

    /**
     * Sets the three installment columns on the shared modeloCuota and binds tablaCuota to it; it
     * has to follow initComponents, which creates tablaCuota.
     */
    private void table() {
        String col[] = {"N. PAGARE", "FECHA", "MONTO"};
        this.modeloCuota.setColumnIdentifiers(col);
        this.tablaCuota.setModel(modeloCuota);

    }

    private void botonGen(KeyEvent e) {

    }

    /**
     * Loads what the tabs show for numcredito: installments, the credit, the client, the vehicle,
     * spouse data, the promissory note and its co-debtor, the last due date and the client's extra
     * clause. txtNumventa gets its value here, and buscaVehi, formWindowOpened and buscaDet parse
     * it later.
     */
    private void inicializar() {

        this.liscuo = DAOVentacuota.listaCuotas(this.numcredito);
        this.credito = DAOVentacred.BuscaCon(this.numcredito);
        this.txtNumventa.setText(credito.getNumventa() + "");
        // The client is searched by the credit's cédula; lbCliente then holds "cédula - name
        // surname", the format btnNuevoContratoActionPerformed splits.
        this.cli = DAOCliente.buscarClienteSQL("select * from clientes where cli_cedula='" + credito.getCliente().getCedula() + "'");
        lbCliente.setText(this.cli.getCedula() + " - " + ut.trim(this.cli.getNombre()) + " " + ut.trim(this.cli.getApellido()));
        // buscaVehi needs txtNumventa set above and runs while tab index 3 is still the
        // certificate tab.
        buscaVehi();

        if (cli != null && cli.getCodeudor() != null) {
            this.txtConyuge.setText(this.cli.getCodeudor().trim().toUpperCase());

        }
        if (cli != null && cli.getCedcodeudor() > 0) {
            this.txtCiconyuge.setText(this.cli.getCedcodeudor() + "");
        }
        pagare = DAOPagare.busca(this.numcredito);
        if (pagare != null && pagare.getCodigo() > 0) {
            // The due date and interest come from the saved promissory note when one exists; the
            // due date is replaced again below.
            this.txtVencimiento.setValue(pagare.getPa_fechavencimiento());
        }
        if (pagare != null && pagare.getCodigo() > 0) {
            this.txtInteres.setText(pagare.getPa_interes());
        }
        this.txtNrofactura.setText(ut.trim(pagare.getPa_nrofactura()));
        // The co-debtor is looked up by the cédula saved on the promissory note, and the co-debtor
        // fields are filled only when a client record matches.
        codeu = new ClienteVO();
        codeu.setCedula(pagare.getPa_cedcodeudor());
        codeu = DAOCliente.buscarCliente(codeu);
        if (codeu.getCodigo() > 0) {
            txtCicodeudor.setText(String.valueOf(codeu.getCedula()));
            txtCodeudor.setText(codeu.getApellido() + ", " + codeu.getNombre());
            this.txtTelCodeudor.setText(codeu.getTelefono());
            this.txtCoconyuge.setText(codeu.getCodeudor().toUpperCase().trim());
            this.txtCicoconyuge.setText(codeu.getCedcodeudor() + "");
            this.txtCodireccion.setText(codeu.getDireccion().trim().toUpperCase());
            this.txtTelcoconyuge.setText(codeu.getTelcodeudor());

        }
        // Replaces the due date taken from the promissory note with the due date of the credit's
        // highest-numbered installment.
        txtVencimiento.setValue(fechaVpagare(numcredito));

        String veintidos = saberCliente(cli);
        this.jTextArea1.setText(veintidos);

    }

    /**
     * Finds the sale's first line whose product has pro_vehiculo = 1. When found, it enables tab 3
     * and loads vei by that product code; otherwise it disables tab 3 and sets codvehiculo to 0.
     * Errors show their message, and the connection closes in every case.
     */
    private void buscaVehi() {
        try {

            DB.conecta();
            String sql = "select det_codprod from ventadet left join productos on det_codprod=pro_codori where pro_vehiculo=1 and det_nro=" + Integer.parseInt(this.txtNumventa.getText());
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                cascada.setEnabledAt(3, true);
                codvehiculo = DB.resultset.getString("det_codprod");
                this.vei = DAOVehiculo.busca1(codvehiculo);

            } else {
                cascada.setEnabledAt(3, false);
                codvehiculo = "0";

            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Reads the sale's credit row without filtering deleted ones, so a credit flagged as deleted
     * is still found and the constructor can restore it with operacion 1. It fills the credit
     * total and balance fields and returns venc_nro, or 0 when no row exists or the query fails.
     */
    private int buscNumcred(int numven) {
        try {
            DB.conecta();
            String sql = "select * from ventacre where venc_numventa=" + numven;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                txtTotalventa.setText(ut.redondeo(DB.resultset.getDouble("venc_totalc")));
                txtSaldo.setText(ut.redondeo(DB.resultset.getDouble("venc_saldo")));
                return DB.resultset.getInt("venc_nro");
            } else {
                return 0;
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns the due date of the last installment: it reads the highest vcta_nro for the credit
     * held in numcredito, then that installment's vcta_fechavenci, each on its own connection. It
     * returns an empty string when nothing is found.
     */
    private String fechaVpagare(int cred) {
        int numcuo = 0;
        String fecha = "";

        try {
            DB.conecta();
            String sql = "select max(vcta_nro) codigo from vencuota where vcta_nrocredito=" + this.numcredito;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                numcuo = DB.resultset.getInt("codigo");
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        try {
            DB.conecta();
            String sql = "select vcta_fechavenci from vencuota where vcta_nro=" + numcuo;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                fecha = DB.resultset.getString("vcta_fechavenci");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return fecha;
    }

    /**
     * InterfaceClientes callback: fills the co-debtor fields from the client with the given
     * cédula, or resets them to 0 and blanks and reports that the client was not found.
     */
    @Override
    public void buscaCliente(String codigo) {
        codeu = new ClienteVO();
        codeu.setCedula(codigo);
        codeu = DAOCliente.buscarCliente(codeu);
        if (codeu.getCodigo() > 0) {
            this.txtCicodeudor.setText(ut.trim(codigo));
            this.txtCodeudor.setText(codeu.getApellido() + ", " + codeu.getNombre());
            this.txtTelCodeudor.setText(codeu.getTelefono());
            this.txtCoconyuge.setText(codeu.getCodeudor().toUpperCase().trim());
            this.txtCicoconyuge.setText(codeu.getCedcodeudor() + "");
            this.txtCodireccion.setText(codeu.getDireccion().trim().toUpperCase());
            this.txtTelcoconyuge.setText(codeu.getTelcodeudor());
        } else {
            this.txtCicoconyuge.setText("0");
            this.txtCicodeudor.setText("0");
            this.txtCoconyuge.setText("");
            this.txtTelCodeudor.setText("");
            this.txtTelcoconyuge.setText("");
            this.txtCodireccion.setText("");
            JOptionPane.showMessageDialog(this, "Cliente no encontrado");
        }

    }

    private String detalleVehiculoenntregado(int numventa) {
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
        // the delivered vehicles are stored as product codes separated by ';'
        String vehicu[] = pro.split(";");
        String volver = "";
        for (int i = 0; i < vehicu.length; i++) {
            String vehiculochasis = vehicu[i];
            try {
                DB.conecta();
                String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, "
                        + "color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, "
                        + "vehiculo.ve_chapanro as chapa, vehiculo.ve_moneda as moneda, productos.pro_coststo as valor  "
                        + "FROM  vehiculo, marca, modelo, anfabricacion, color, productos "
                        + "WHERE vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod "
                        + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod "
                        + "AND ve_detprod=pro_codori AND  vehiculo.ve_detprod = '" + vehiculochasis + "'";
                DB.executeSQLQuery(sql);
                if (DB.resultset.next()) {
                    String marca = "";
                    String modelo = "";
                    String anio = "";
                    String color = "";
                    String chasis = "";
                    String chapa = "";
                    if (DB.resultset.getString("marca") != null) {
                        marca = " MARCA: " + DB.resultset.getString("marca").trim();
                    }
                    if (DB.resultset.getString("modelo") != null) {
                        modelo = ", MODELO: " + DB.resultset.getString("modelo").trim();
                    }
                    if (DB.resultset.getString("ano") != null) {
                        anio = ", AÑO: " + DB.resultset.getString("ano").trim();
                    }
                    if (DB.resultset.getString("color") != null) {
                        color = ", COLOR: " + DB.resultset.getString("color").trim();
                    }
                    if (DB.resultset.getString("chasis") != null) {
                        chasis = ", CHASIS: " + DB.resultset.getString("chasis").trim();
                    }
                    if (DB.resultset.getString("chapa") != null) {
                        chapa = ", CHAPA: " + DB.resultset.getString("chapa").trim();
                    } else {
                        chapa = " CHAPA: ********";
                    }
                    double valorvehiculo = DB.resultset.getDouble("valor");
                    int moneda = DB.resultset.getInt("moneda");
                    nroLetra numero = new nroLetra(0);
                    volver = marca + modelo + anio + color + chasis + chapa + ". Avaluado por ambas partes por la suma de, "
                            + numero.convertirLetras(Double.valueOf(ut.redondeo2(valorvehiculo))).toUpperCase()
                            + monedaDetalle(moneda).toUpperCase() + "(" + ut.redondeo(valorvehiculo)
                            + monedaDetalle(moneda) + ") y" + volver;
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, e.getMessage());
                e.printStackTrace();
                return volver;
            } finally {
                DB.desconecta();
            }
        }
        if (volver.isEmpty()) {
            return volver;
        }
        // drop the trailing "y" left by the last vehicle
        return volver.substring(0, volver.length() - 1);
    }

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
        String vehicu[] = pro.split(";");
        double volver = 0;
        for (int i = 0; i < vehicu.length; i++) {
            String vehiculochasis = vehicu[i];
            try {
                DB.conecta();
                String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, "
                        + "color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, "
                        + "vehiculo.ve_chapanro as chapa, vehiculo.ve_moneda as moneda, productos.pro_coststo as valor  "
                        + "FROM  vehiculo, marca, modelo, anfabricacion, color, productos "
                        + "WHERE vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod "
                        + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod "
                        + "AND ve_detprod=pro_codori AND  vehiculo.ve_detprod = '" + vehiculochasis + "'";
                DB.executeSQLQuery(sql);
                if (DB.resultset.next()) {
                    double valorvehiculo = DB.resultset.getDouble("valor");
                    DB.resultset.getInt("moneda");
                    new nroLetra(0);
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

    /**
     * Builds the price text for the no-vehicle contract and stores the vehicle entries' sum in
     * montoVehiculo. Entries are read through the budget number: cash and card entries add to one
     * cash amount, SEÑA to a deposit, VEHICULO to the vehicle total, and each CHEQUE and BANCO
     * entry adds its own sentence. The text starts with the sale total minus the vehicle total in
     * words and figures.
     */
    private String entregaSegundaSinvehiculo(int numventa) {
        String volver = "";
        nroLetra numero = new nroLetra(0);
        List<String[]> liss = new ArrayList<>();

        try {
            DB.conecta();
            String sql = "SELECT pen_tipooperacion as tipo, pen_detalle as detalle, pen_monto as monto,  "
                    + " ven_moneda as moneda, case when ven_moneda = 1 then 'GUARANIES'  "
                    + " when ven_moneda = 2 then 'DOLARES'   "
                    + " when ven_moneda = 3 then 'REALES'  "
                    + " when ven_moneda = 3 then 'PESOS' ELSE 'EUROS' end AS monedadetalle, ven_nropresupuesto, ven_total\t"
                    + " FROM presupuesto_entrega, ventacab"
                    + " WHERE ven_nropresupuesto = pen_venta "
                    + " and pen_borrado = 0 and ven_nro =" + numventa + " ORDER BY pen_tipooperacion";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {

                String s[] = {
                    DB.resultset.getString("tipo"),
                    DB.resultset.getString("detalle"),
                    ut.redondeo(DB.resultset.getDouble("monto")),
                    DB.resultset.getInt("moneda") + "",
                    DB.resultset.getString("monedadetalle"),
                    DB.resultset.getInt("ven_nropresupuesto") + "",
                    ut.redondeo(DB.resultset.getDouble("ven_total"))};
                liss.add(s);

            }
            DB.desconecta();
            double totalefe = 0;
            double totalsena = 0;
            String monedaventa = "";
            for (int i = 0; i < liss.size(); i++) {
                String lista[] = liss.get(i);
                // EFECTIVO, TARJETA CREDITO and TARJETA DEBITO all count as cash in the sentence
                // about money received.
                if (lista[0].trim().equals("EFECTIVO") || lista[0].trim().equals("TARJETA CREDITO") || lista[0].trim().equals("TARJETA DEBITO")) {
                    totalefe += ut.cambNumero(lista[2]);

                }
                if (lista[0].trim().equals("SEÑA")) {
                    totalsena += ut.cambNumero(lista[2]);

                }

                // The currency word is the label of the last row; all rows carry the same label,
                // since they join the same ventacab row.
                monedaventa = lista[4].trim();

            }
            String detallefe = "";
            if (totalefe > 0) {
                String detalle = numero.convertirLetras(totalefe);
                detallefe = ", y del cual EL VENDEDOR recibirá la suma equivalente a " + monedaventa + " " + detalle + " (" + ut.redondeo(totalefe) + "), "
                        + " Suma de Dinero que el Vendedor declara haber recibido íntegramente de manos del Comprador "
                        + "sirviendo el presente instrumento de suficiente recibo en forma.";

            }
            String detalleSeña = "";
            if (totalsena > 0) {
                detalleSeña = ", y EL VENDEDOR RECIBIO la suma equivalente a  " + monedaventa + " " + numero.convertirLetras(Double.valueOf(ut.redondeo2(totalsena))) + " (" + ut.redondeo(totalsena) + ") en concepto de seña";

            }
            double totalvehiculo = 0;
            double totalventa = 0;
            for (int i = 0; i < liss.size(); i++) {
                String lista[] = liss.get(i);
                if (lista[0].trim().equals("VEHICULO")) {
                    totalvehiculo += ut.cambNumero(lista[2]);
                }
                // ven_total is the same on every joined row, so the last one read is the sale
                // total; with no rows it stays 0.
                totalventa = ut.cambNumero(lista[6]);
            }
            montoVehiculo = totalvehiculo;
            String detallecheque = "";
            String detallebanco = "";
            int sw = 0;

            for (int i = 0; i < liss.size(); i++) {
                String lista[] = liss.get(i);
                if (lista[0].trim().equals("CHEQUE")) {
                    if (sw == 0) {
                        detallecheque = ", y del cual EL VENDEDOR recibirá ";
                        sw = 1;
                    }
                    // The cheque detail must hold " : " followed by the cheque number, which
                    // DAOChequereci.banco takes together with the budget number from position 5.
                    String cheq[] = lista[1].trim().toString().split(" : ");

                    detallecheque = detallecheque + ", un cheque del " + DAOChequereci.banco(cheq[1].trim(), lista[5].trim()) + " equivalente a  " + monedaventa + " " + numero.convertirLetras(Double.valueOf(ut.redondeo2(ut.cambNumero(lista[2])))) + " (" + ut.redondeo(ut.cambNumero(lista[2])) + ")";
                }
                if (lista[0].trim().equals("BANCO")) {

                    detallebanco = detallebanco + ", y " + lista[1].trim() + " equivalente a  " + monedaventa + " " + numero.convertirLetras(Double.valueOf(ut.redondeo2(ut.cambNumero(lista[2])))) + " (" + ut.redondeo(ut.cambNumero(lista[2])) + ")";
                }
            }

            // For example, a sale of 30000 with a VEHICULO entry of 8000 starts with the currency
            // and the words for 22000 and then 22000 in figures, followed by the deposit, cash,
            // cheque and bank sentences in that order.
            volver = monedaventa + " " + numero.convertirLetras(Double.valueOf(ut.redondeo2(totalventa - totalvehiculo))) + " (" + ut.redondeo(totalventa - totalvehiculo) + ")" + detalleSeña + detallefe + detallecheque + detallebanco;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return volver;
    }

    /**
     * Describes the vehicles a client hands in: ven_vehiculoentrega holds product codes separated
     * by ";", and each is looked up with make, model, year, colour, chassis and plate. Each code
     * uses its own prepared statement on a new connection, closed after reading. A NULL
     * ven_vehiculoentrega makes split throw NullPointerException to the caller.
     */
    private String detalleVehiculocomprado(int numventa) {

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

        String volver = "";

        for (int i = 0; (i < vehicu.length); i++) {
            String vehiculochasis = vehicu[i];
            try {

                DB.conecta();

                String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, "
                        + "anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, "
                        + "vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, "
                        + "vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa, "
                        + "vehiculo.ve_moneda as moneda, productos.pro_coststo as valor  "
                        + "FROM  vehiculo, marca, modelo, anfabricacion, color, productos "
                        + "WHERE vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod "
                        + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                        + "AND vehiculo.ve_color = color.co_cod AND ve_detprod=pro_codori AND  vehiculo.ve_detprod = ?";
                System.out.println("sql->>>>" + sql);
                Connection conLocal = Conexion.conectar();
                PreparedStatement SentLocal = conLocal.prepareStatement(sql);
                SentLocal.setString(1, vehiculochasis);
                ResultSet rs = SentLocal.executeQuery();
                if (rs.next()) {

                    String a = "", b = "", c = "", d = "", e = "", f = "";

                    if (rs.getString("marca") != null) {

                        a = " MARCA: " + rs.getString("marca").trim();
                    }
                    if (rs.getString("modelo") != null) {

                        b = ", MODELO: " + rs.getString("modelo").trim();
                    }
                    if (rs.getString("ano") != null) {

                        c = ", AÑO: " + rs.getString("ano").trim();
                    }
                    if (rs.getString("color") != null) {

                        d = ", COLOR: " + rs.getString("color").trim();
                    }
                    if (rs.getString("chasis") != null) {

                        e = ", CHASIS: " + rs.getString("chasis").trim();
                    }

                    if (rs.getString("chapa") != null) {

                        f = ", CHAPA: " + rs.getString("chapa").trim();
                    } else {

                        f = " CHAPA: ********";

                    }
                    
                    double valorvehiculo = rs.getDouble("valor");
                    int moneda = rs.getInt("moneda");
                    nroLetra numero = new nroLetra(0);

                    // Texts are joined with " y", so two vehicles give the first description, "
                    // y", then the second; a NULL plate prints asterisks.
                    volver = (volver.isEmpty() ? "" : volver + " y") + a + b + c + d + e + f;

                }
                rs.close();
                conLocal.close();

            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, e.getMessage());

                e.printStackTrace();
                // After a failure on one code, the method returns the text built so far and skips
                // the remaining codes.
                return volver;
            } finally {

                DB.desconecta();

            }

        }

        // Returns every matched vehicle, joined with " y", or "" when no vehicle row matched.
        return volver;

    }

    /**
     * Gives the price of a vehicle handed in, as "(currency amount) AMOUNT IN WORDS CURRENCY", for
     * the purchase contract. When several codes match, each overwrites the text, so only the last
     * vehicle's price is returned.
     */
    private String detalleVehiculocompradoDetalle(int numventa) {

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

        String volver = "";

        for (int i = 0; (i < vehicu.length); i++) {
            String vehiculochasis = vehicu[i];
            try {

                DB.conecta();

                String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, "
                        + "anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, "
                        + "vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, "
                        + "vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa, "
                        + "vehiculo.ve_moneda as moneda, productos.pro_coststo as valor  "
                        + "FROM  vehiculo, marca, modelo, anfabricacion, color, productos "
                        + "WHERE vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod "
                        + "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
                        + "AND vehiculo.ve_color = color.co_cod AND ve_detprod=pro_codori AND  vehiculo.ve_detprod = ?";
                Connection conLocal = Conexion.conectar();
                PreparedStatement SentLocal = conLocal.prepareStatement(sql);
                SentLocal.setString(1, vehiculochasis);
                ResultSet rs = SentLocal.executeQuery();
                if (rs.next()) {

                    String a = "", b = "", c = "", d = "", e = "", f = "";

                    if (rs.getString("marca") != null) {

                        a = " MARCA: " + rs.getString("marca").trim();
                    }
                    if (rs.getString("modelo") != null) {

                        b = ", MODELO: " + rs.getString("modelo").trim();
                    }
                    if (rs.getString("ano") != null) {

                        c = ", AÑO: " + rs.getString("ano").trim();
                    }
                    if (rs.getString("color") != null) {

                        d = ", COLOR: " + rs.getString("color").trim();
                    }
                    if (rs.getString("chasis") != null) {

                        e = ", CHASIS: " + rs.getString("chasis").trim();
                    }

                    if (rs.getString("chapa") != null) {

                        f = ", CHAPA: " + rs.getString("chapa").trim();
                    } else {

                        f = " CHAPA: ********";

                    }
                    
                    double valorvehiculo = rs.getDouble("valor");
                    int moneda = rs.getInt("moneda");
                    nroLetra numero = new nroLetra(0);
                    // The currency comes from the vehicle's ve_moneda through monedaDetalle, whose
                    // codes start at 0, unlike the sale currency codes.
                    volver = "(" + monedaDetalle(moneda) + "" + ut.redondeo(valorvehiculo) + ") " + numero.convertirLetras(ut.redondeo2(valorvehiculo)).toUpperCase() + monedaDetalle(moneda).toUpperCase();

                }
                rs.close();
                conLocal.close();

            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, e.getMessage());

                e.printStackTrace();
                return volver;
            } finally {

                DB.desconecta();

            }

        }

        // The last price text ends with the currency name from monedaDetalle; trim drops the
        // trailing space that codes 0 and 1 carry. With no matching row the result is "".
        return volver.trim();

    }

    /**
     * Maps a vehicle currency code to a name with a leading space: 0 GUARANIES, 1 DOLARES
     * AMERICANOS, 2 REAL, 3 PESO and 4 EURO; any other code gives an empty string. This numbering
     * starts at 0, while monedaVenta2 and the ven_moneda CASE expressions start at 1 for
     * GUARANIES, so the two kinds of code must not be mixed.
     */
    public String monedaDetalle(int monedaFinal) {

        String volver = "";

        if (monedaFinal == 0) {

            volver = " GUARANIES ";

        } else if (monedaFinal == 1) {

            volver = " DOLARES AMERICANOS ";

        } else if (monedaFinal == 2) {

            volver = " REAL";

        } else {

            if (monedaFinal == 3) {
                volver = " PESO";

            }
            if (monedaFinal == 4) {
                volver = " EURO";

            }

        }

        return volver;
    }

    /**
     * Returns make, model and year of the sale's first vehicle line, each part only when its
     * column is not NULL, as "  MARCA:  X,  MODELO:  Y,  AÑO:  Z". A sale without a vehicle gives
     * an empty string; errors show their message and also give empty text.
     */
    private String detalle1(int numventa) {

        String volver = "";

        try {

            DB.conecta();

            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, "
                    + "anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, "
                    + "vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, "
                    + "vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa  "
                    + "FROM ventadet, vehiculo, marca, modelo, anfabricacion, color "
                    + "WHERE ventadet.det_codprod = vehiculo.ve_detprod AND "
                    + "vehiculo.ve_marca = marca.mar_cod AND "
                    + "vehiculo.ve_modelo = modelo.mo_cod AND "
                    + "vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND "
                    + "vehiculo.ve_color = color.co_cod AND det_nro=" + numventa;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {

                String a = "", b = "", c = "";

                if (DB.resultset.getString("marca") != null) {

                    a = "  MARCA:  " + DB.resultset.getString("marca").trim();
                }
                if (DB.resultset.getString("modelo") != null) {

                    b = ",  MODELO:  " + DB.resultset.getString("modelo").trim();
                }
                if (DB.resultset.getString("ano") != null) {

                    c = ",  AÑO:  " + DB.resultset.getString("ano").trim();
                }

                volver = a + b + c;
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
     * Returns colour, chassis and plate of the same first vehicle line; a NULL plate prints
     * asterisks, and a sale without a vehicle gives an empty string.
     */
    private String detalle2(int numventa) {

        String volver = "";

        try {

            DB.conecta();

            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, "
                    + "anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, "
                    + "vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, "
                    + "vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa  "
                    + "FROM ventadet, vehiculo, marca, modelo, anfabricacion, color "
                    + "WHERE ventadet.det_codprod = vehiculo.ve_detprod AND "
                    + "vehiculo.ve_marca = marca.mar_cod AND "
                    + "vehiculo.ve_modelo = modelo.mo_cod AND "
                    + "vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND "
                    + "vehiculo.ve_color = color.co_cod AND det_nro=" + numventa;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {

                String a = "", b = "", c = "";

                if (DB.resultset.getString("color") != null) {

                    a = " COLOR:  " + DB.resultset.getString("color").trim();
                }
                if (DB.resultset.getString("chasis") != null) {

                    b = ",  CHASIS:  " + DB.resultset.getString("chasis").trim();
                }
                if (DB.resultset.getString("chapa") != null) {

                    c = ",  CHAPA:  " + DB.resultset.getString("chapa").trim();
                } else {

                    c = " CHAPA: ********";

                }

                volver = a + b + c;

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
     * Returns the name of the company with the given code, the last row when several match, or an
     * empty string. It is the same emp_nombre imagen used as the picture file name, which is why
     * the reports receive it together with the working directory.
     */
    private String imagenP(String valor) {

        String volver = "";

        try {
            String SQL = "select emp_imagen, emp_nombre "
                    + "from empresa "
                    + "where emp_cod = " + valor;

            Connection conLocal = Conexion.conectar();

            PreparedStatement SentLocal = conLocal.prepareStatement(SQL);

            ResultSet rs = SentLocal.executeQuery();

            while (rs.next()) {
                volver = rs.getString("emp_nombre");
            }

            rs.close();
            conLocal.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;

    }
    
  
    private int verificarSiVehiculo(int numventa, String cliente) {

        int volver = 0;

        try {

            DB.conecta();

            String sql = "SELECT pven_nota FROM pagoventa where pven_cliente = ? and pven_numventa =" + numventa;
            Connection conLocal = Conexion.conectar();
            PreparedStatement SentLocal = conLocal.prepareStatement(sql);
            SentLocal.setString(1, cliente);
            ResultSet rs = SentLocal.executeQuery();
            if (rs.next()) {

                volver = rs.getInt("pven_nota");

            }
            rs.close();
            conLocal.close();

        } catch (Exception excep) {

            excep.printStackTrace();
        }

        return volver;

    }
    
    /**
     * Shows or hides the vehicle-trade controls from the sale's entry types. Rows are ordered by
     * type, and VEHICULO sorts after BANCO, CHEQUE, EFECTIVO, SEÑA and the TARJETA types, so when
     * any vehicle entry exists the showing branch runs last and the controls stay visible. The
     * hiding branch acts on three of the seven controls; the other four start hidden in
     * initComponents.
     */
    private void verificarSiVeh(int numventa) {

        try {

            DB.conecta();

            String sql = "SELECT pen_tipooperacion as tipo, pen_detalle as detalle, pen_monto as monto,   "
                    + "ven_moneda as moneda, case when ven_moneda = 1 then 'GUARANIES'   "
                    + "when ven_moneda = 2 then 'DOLARES'    "
                    + "when ven_moneda = 3 then 'REALES'   "
                    + "when ven_moneda = 3 then 'PESOS' ELSE 'EUROS' end AS monedadetalle, ven_nropresupuesto, ven_total\t "
                    + "FROM presupuesto_entrega, ventacab "
                    + "WHERE ven_nropresupuesto = pen_venta "
                    + " and pen_borrado = 0 and ven_nro =" + numventa + " ORDER BY pen_tipooperacion";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {

                if (!DB.resultset.getString("tipo").trim().equals("VEHICULO")) {

                    btnCertificacionCompra.setVisible(false);
                    txtCodCliente.setVisible(false);
                    txtCliNombre.setVisible(false);
                } else {

                    txtCodCliente.setVisible(true);
                    txtCliNombre.setVisible(true);
                    btnContratoCompra.setVisible(true);
                    btnContratoSinVehiculo.setVisible(true);
                    btnLegalSinMontoVehiculo.setVisible(true);
                    btnAutoFac.setVisible(true);
                    btnCertificacionCompra.setVisible(true);
                }

            }
            DB.desconecta();

        } catch (Exception excep) {

            excep.printStackTrace();
        }

    }

    private int verificarSiEfec(int numventa, String cliente) {

        int volver = 0;

        try {

            DB.conecta();

            String sql = "SELECT (pven_toteguarani  + pven_tottcguarani + pven_tottdguarani + pven_senaguarani) as guaraniefe, "
                    + "      (pven_totedolar  + pven_tottcdolar + pven_tottddolar + pven_senadolar) as dolarefe, "
                    + "       (pven_totereal  + pven_tottcreal + pven_tottdreal + pven_senareal) as realefe, (pven_totepeso  + pven_tottcpeso + pven_tottdpeso + pven_senapeso) as pesoefe, (pven_toteeuro  + pven_tottceuro + pven_tottdeuro + pven_senaeuro) as euroefe  "
                    + " FROM pagoventa where pven_cliente = ? and pven_numventa =" + numventa;

            Connection conLocal = Conexion.conectar();
            PreparedStatement SentLocal = conLocal.prepareStatement(sql);
            SentLocal.setString(1, cliente);
            ResultSet rs = SentLocal.executeQuery();
            System.out.println(sql);
            if (rs.next()) {

                double guarani = rs.getDouble("guaraniefe");
                double dolar = rs.getDouble("dolarefe");
                double real = rs.getDouble("realefe");
                double peso = rs.getDouble("pesoefe");
                double euro = rs.getDouble("euroefe");

                if (guarani > 0) {

                    volver = 1;

                }
                if (dolar > 0) {

                    volver = 1;

                }
                if (real > 0) {

                    volver = 1;

                }
                if (peso > 0) {

                    volver = 1;

                }
                if (euro > 0) {

                    volver = 1;

                }

            }
            rs.close();
            conLocal.close();

        } catch (Exception excep) {

            excep.printStackTrace();
        }

        return volver;

    }

    /**
     * Returns 1 when the sale has at least one installment of type R, and 0 otherwise or on error.
     */
    private int verificarRefuerzo(int numventa) {

        int volver = 0;

        try {

            DB.conecta();

            String sql = "SELECT vcta_tipocuota FROM vencuota where vcta_tipocuota = 'R' and vcta_numventa =" + numventa;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {

                volver = 1;

            }

        } catch (Exception excep) {

            excep.printStackTrace();
        }

        return volver;

    }

    /**
     * Joins the credit's formadepagosaldo rows with ", y ": each row gives its detail, its
     * currency, then in parentheses the amount formatted by ut.cambDecimal and the currency again.
     * Two rows A and B give "A, y B"; no rows give an empty string.
     */
    private String formadepagosaldo(int credito) {

        String volver = "";

        try {

            DB.conecta();

            String sql = "SELECT cuota, detalle, moneda  FROM formadepagosaldo WHERE credito = " + credito;
            DB.executeSQLQuery(sql);
            int sw = 0;
            while (DB.resultset.next()) {

                String valor = DB.resultset.getString("detalle") + DB.resultset.getString("moneda") + "(" + ut.cambDecimal(DB.resultset.getDouble("cuota")) + DB.resultset.getString("moneda") + ")";

                if (sw == 0) {

                    sw = 1;
                    volver = valor;

                } else {

                    volver = volver + ", y " + valor;

                }

            }

        } catch (Exception excep) {

            excep.printStackTrace();
        }

        return volver;

    }

    /**
     * Sums every type R installment of the sale and lists their due dates. The count appears in
     * digits and words and the sum in words and figures with the sale currency; each due date is
     * added with a leading ", ", so the text after "el día" begins with a comma. Two refuerzos of
     * 1000 give a count of 2 and a total of 2000.
     */
    private String refuerzo(int numventa) {

        String volver = "";
        double primer = 0;
        String fecha = "";
        nroLetra numero = new nroLetra(0);

        double i = 0;

        try {

            DB.conecta();

            String sql = "SELECT vcta_tipocuota, vcta_totcuota as monto, trim(vcta_fechavenci) as fecha FROM vencuota where vcta_tipocuota = 'R' and vcta_numventa =" + numventa + " order by vcta_nro";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {

                primer = primer + DB.resultset.getDouble("monto");
                fecha = fecha + ", " + DB.resultset.getString("fecha");
                i = i + 1;

            }
            int r = (int) i;

            volver = "(" + r + ") " + numero.convertirLetras(i).toUpperCase() + " REFUERZO(S) POR EL MONTO TOTAL DE, " + numero.convertirLetras(ut.redondeo2(primer)) + monedaVenta2(numventa + "") + " (" + ut.redondeo(primer) + monedaVenta2(numventa + "") + ") , con vencimiento el día " + fecha;

        } catch (Exception excep) {

            excep.printStackTrace();
        }

        return volver;

    }

    private String efectivoEntrega(int numventa, String cliente) {

        String volver = "";
        nroLetra numero = new nroLetra(0);

        try {

            DB.conecta();

            String sql = "SELECT (pven_toteguarani + pven_totcguaranies + pven_tottcguarani + pven_tottdguarani + pven_senaguarani) as guaraniefe,"
                    + "       (pven_totedolar + pven_totcdolar + pven_tottcdolar + pven_tottddolar + pven_senadolar) as dolarefe, "
                    + "       (pven_totereal + pven_totcreal + pven_tottcreal + pven_tottdreal + pven_senareal) as realefe, (pven_totepeso + pven_totcpeso + pven_tottcpeso + pven_tottdpeso + pven_senapeso) as pesoefe, (pven_toteeuro + pven_totceuro + pven_tottceuro + pven_tottdeuro + pven_senaeuro) as euroefe  "
                    + " FROM pagoventa where pven_cliente = ? and pven_numventa =" + numventa;
            Connection conLocal = Conexion.conectar();
            PreparedStatement SentLocal = conLocal.prepareStatement(sql);
            SentLocal.setString(1, cliente);
            ResultSet rs = SentLocal.executeQuery();
            if (rs.next()) {

                double guarani = rs.getDouble("guaraniefe");
                double dolar = rs.getDouble("dolarefe");
                double real = rs.getDouble("realefe");
                double peso = rs.getDouble("pesoefe");
                double euro = rs.getDouble("euroefe");

                if (guarani > 0) {

                    volver = ", LA SUMA DE " + numero.convertirLetras(ut.redondeo2(guarani)) + " GUARANIES (" + ut.redondeo(guarani) + " GUARANIES)";

                }
                if (dolar > 0) {

                    volver = volver + ", LA SUMA DE " + numero.convertirLetras(ut.redondeo2(dolar)) + " DOLARES AMERICANOS (" + ut.redondeo(dolar) + " DOLARES AMERICANOS)";

                }
                if (real > 0) {

                    volver = volver + ", LA SUMA DE " + numero.convertirLetras(ut.redondeo2(real)) + " RS (" + ut.redondeo(real) + " RS)";

                }
                if (peso > 0) {

                    volver = volver + ", LA SUMA DE " + numero.convertirLetras(ut.redondeo2(peso)) + " PESOS (" + ut.redondeo(peso) + " PESOS)";

                }
                if (euro > 0) {

                    volver = volver + ", LA SUMA DE " + numero.convertirLetras(ut.redondeo2(euro)) + " EUROS (" + ut.redondeo(euro) + " EUROS)";

                }

            }
            rs.close();
            conLocal.close();

        } catch (Exception excep) {

            excep.printStackTrace();
        }

        return volver.toUpperCase();

    }
    


    /**
     * Counts the sale's type C installments and returns the count, one installment amount and the
     * first due date. The amount is the last row's monto, so with uneven installments only the
     * last one shows; the date is the first row's, with rows ordered by vcta_nro and due date.
     * With no rows, count and amount are 0 and the date is empty.
     */
    private String cuota(int numventa) {
        String volver = "";
        double primer = 0;
        String fecha = "";
        nroLetra numero = new nroLetra(0);
        double i = 0.0;
        try {
            DB.conecta();
            String sql = "SELECT vcta_tipocuota, vcta_totcuota as monto, vcta_fechavenci as fecha FROM vencuota where vcta_tipocuota = 'C' and vcta_numventa =" + numventa + " order by vcta_nro , vcta_fechavenci";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                primer = DB.resultset.getDouble("monto");
                if (i == 0) {
                    fecha = DB.resultset.getString("fecha");
                }
                i++;
            }
            int r = (int) i;
 
            volver = " (" + r + ") " + numero.convertirLetras(i).toUpperCase() + " CUOTA(S) POR LA SUMA DE, "
                    + numero.convertirLetras(ut.redondeo2(primer)) + monedaVenta2(numventa + "") + " (" + ut.redondeo(primer) + monedaVenta2(numventa + "") + "), Siendo la primera fecha de Pago el día," + fecha.trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    /**
     * Returns 1 when the client's cli_segundonombre has a length other than 0, and 0 when it is
     * empty, when no row matches or on error. Under standard SQL, the length of NULL is NULL and
     * the WHEN test is not true, so a NULL second name also yields 1.
     */
    private int Vericlii(String cliente) {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT ( CASE WHEN length(cli_segundonombre) = 0 THEN 0 ELSE 1 END) AS nro FROM clientes WHERE cli_cedula = '" + cliente + "'";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("nro");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;

    }

    /**
     * Returns "Sr(a). " followed by the client's second name and second cédula, used to add a
     * second buyer to the contracts; an empty string when no row matches.
     */
    private String verClisegu(String cedula) {
        String volver = "";
        try {
            DB.conecta();
            String sql = "SELECT 'Sr(a). ' || cli_segundonombre || ' con cedula de identidad Nrº '||cli_segundoci as c "
                    + "FROM clientes where cli_cedula = '" + cedula + "'";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getString("c");
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

        return volver;

    }

    private int verificaSiCheque(int numventa, String cliente) {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT pven_cheque FROM pagoventa where pven_cliente = '" + cliente + "' and pven_numventa =" + numventa;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("pven_cheque");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return volver;
    }

    private String chequeEntrega(int numventa, String cliente) {
        String volver = "";
        nroLetra numero = new nroLetra(0);
        int codigopago = 0;
        try {
            DB.conecta();
            String sql = "SELECT pven_nro FROM pagoventa where pven_cliente = '" + cliente + "' and pven_numventa =" + numventa;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                codigopago = DB.resultset.getInt("pven_nro");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            DB.conecta();
            String sql = "SELECT ban_descripcion, che_numcheque, che_monto, che_moneda, ban_nro FROM chequereci, banco WHERE che_banco = ban_nro AND che_numventa = " + codigopago;
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                int moneda = DB.resultset.getInt("che_moneda");
                double monto = DB.resultset.getDouble("che_monto");
                if (moneda == 1) {
                    volver += ", (1) Un cheque de " + DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(ut.redondeo2(monto)) + " GUARANIES (" + ut.redondeo(monto) + " GUARANIES)";
                }
                if (moneda == 2) {
                    volver += ", (1) Un cheque de " + DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(ut.redondeo2(monto)) + " DOLARES AMERICANOS (" + ut.redondeo(monto) + " DOLARES AMERICANOS)";
                }
                if (moneda == 3) {
                    volver += ", (1) Un cheque de " + DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(ut.redondeo2(monto)) + " RS (" + ut.redondeo(monto) + " RS)";
                }
                if (moneda == 4) {
                    volver += ", (1) Un cheque de " + DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(ut.redondeo2(monto)) + " PESOS (" + ut.redondeo(monto) + " PESOS)";
                }
                if (moneda == 5) {
                    volver += ", (1) Un cheque de " + DB.resultset.getString("ban_descripcion").trim() + " con Cta. Cte. nnro " + DB.resultset.getString("che_numcheque").trim() + " de valor " + numero.convertirLetras(ut.redondeo2(monto)) + " EUROS (" + ut.redondeo(monto) + " EUROS)";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver.toUpperCase();
    }

    /**
     * Loads the sale header into ventacab and then its lines through buscaDet. The query joins
     * clients and payments, so several payment rows give several result rows, of which only the
     * first is read. The stored total is ven_total minus totalvehiculo, and an unknown sale number
     * shows a message and leaves ventacab as it was.
     */
    public void numOperacion(int numero) {
        try {
            DB.conecta();
 
            String SQL = "select ven_total, ven_cliente,ven_tipo, ven_usuario, ven_descuento, ven_vendedor, cli_nombre, cli_apelli, pven_totalgs,ven_regturista,pven_montorgs,ven_hora,ven_fecha, ven_saldoanterior, ven_moneda, ven_transporte, ven_guia from ventacab  left join clientes on cli_cedula=ven_cliente left join pagoventa on pven_tipventa = ven_tipo and pven_numventa=ven_nro where " + "ven_nro=" + numero + " and ven_borrado = 0 ";
            System.out.println(SQL);
            SQL.concat(" limit 1");
            DB.executeSQLQuery(SQL);

            if (DB.resultset.next()) {
                ventacab = new VentacabVO();
                ventacab.setCodigo(numero);
                ventacab.setCliente(new ClienteVO());
                ventacab.getCliente().setCedula(DB.resultset.getString("ven_cliente"));
                // A NULL client name or surname throws on trim, which the catch reports as an
                // error loading the sale.
                ventacab.getCliente().setNombre(DB.resultset.getString("cli_nombre").trim());
                ventacab.getCliente().setApellido(DB.resultset.getString("cli_apelli").trim());
                ventacab.setTipoventa(DB.resultset.getInt("ven_tipo"));
                ventacab.setUsuario(DB.resultset.getInt("ven_usuario"));
                ventacab.setDescuento(DB.resultset.getDouble("ven_descuento"));
                ventacab.setFecha(DB.resultset.getString("ven_fecha"));
                ventacab.setMoneda(DB.resultset.getInt("ven_moneda"));
                ventacab.setHora(DB.resultset.getString("ven_hora"));
                ventacab.setTotal(DB.resultset.getDouble("ven_total") - totalvehiculo);
                ventacab.setVendedor(DB.resultset.getInt("ven_vendedor"));
                ventacab.setVen_transporte(new TransporteVO());
                ventacab.getVen_transporte().setCodigo(DB.resultset.getInt("ven_transporte"));
                ventacab.setVen_guia(DB.resultset.getInt("ven_guia"));
                ventacab.setVen_regturista(DB.resultset.getInt("ven_regturista"));
                // Busca el detalle de la venta
                buscaDet();

            } else {
                JOptionPane.showMessageDialog(null, "Factura no encontrada!!! ");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Loads each non-deleted line of the sale in txtNumventa with its product data. Every line's
     * total is reduced by totalvehiculo, not only vehicle lines: with lines of 10000 and 5000 and
     * totalvehiculo 3000, the totals become 7000 and 2000.
     */
    private void buscaDet() {
        try {
            listaproducto = new ArrayList<VentadetVO>();
            double totit = 0;
            double tot = 0;
            DB.conecta();
 
            String SQL = "select det_codprod, det_cantidad, det_preciov, det_preciov, det_preciov1, det_descuento, det_lote, det_total, pro_detalle, pro_imppro, pro_vehiculo, pro_iva from ventadet inner join productos on det_codprod=pro_codori where det_nro=" + Integer.parseInt(txtNumventa.getText()) + " and det_borrado=0";
            DB.executeSQLQuery(SQL);

            while (DB.resultset.next()) {
                VentadetVO ven = new VentadetVO();
                ven.setProducto(new ProductosVO());
                ven.getProducto().setDstock(new DepstockVO());
                ven.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));
                ven.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                ven.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                ven.getProducto().setPro_vehiculo(DB.resultset.getInt("pro_vehiculo"));
                ven.setCantidad(DB.resultset.getDouble("det_cantidad"));
                ven.setPrecioventa(DB.resultset.getDouble("det_preciov"));
                ven.setPrecioventa1(DB.resultset.getDouble("det_preciov1"));
                ven.setTotalitem(DB.resultset.getDouble("det_total") - totalvehiculo);
                ven.getProducto().setPro_imppro(DB.resultset.getInt("pro_imppro"));
                ven.setIva(DB.resultset.getInt("pro_iva"));
                ven.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                listaproducto.add(ven);

            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Legal invoice printer: splits listaproducto into pages of 19 lines, builds exempt, 5% and
     * 10% columns and their tax per page, and sends each page to ImpNotadis.runLegalHVN. Page
     * count, skipped lines and the page total follow the same rules as impLegalMatTriplicado.
     */
    private void impLegalMat() {

        int numfact = 1;
        int art = 19;
        //hasta 10 paginas
        if (listaproducto.size() > art) {
            numfact = 2;
        }
        if (listaproducto.size() > art * 2) {
            numfact = 3;
        }
        if (listaproducto.size() > art * 3) {
            numfact = 4;
        }
        if (listaproducto.size() > art * 4) {
            numfact = 5;
        }
        if (listaproducto.size() > art * 5) {
            numfact = 6;
        }
        if (listaproducto.size() > art * 6) {
            numfact = 7;
        }
        if (listaproducto.size() > art * 7) {
            numfact = 8;
        }
        if (listaproducto.size() > art * 8) {
            numfact = 9;
        }
        if (listaproducto.size() > art * 9) {
            numfact = 10;
        }
        int ind = 0;
        for (int i = 1; i <= numfact; i++) {
            double totexenta = 0;
            double totiva5 = 0;
            double totiva10 = 0;
            double totfact = 0;
            double total = 0;
            List<String[]> lis = new ArrayList< String[]>();
            for (int pro = 0; ((pro + ind) < listaproducto.size() && pro < art); pro++) {
                if (listaproducto.get(ind + pro).getProducto().getPro_imppro() == 0) {
                    double exenta = 0;
                    double iva5s = 0;
                    double iva10s = 0;
                    int iva = 0;
                    iva = listaproducto.get(ind + pro).getIva();
                    if (iva == 0) {
                        exenta += listaproducto.get(ind + pro).getTotalitem();
                    }
                    if (iva == 5) {
                        iva5s += listaproducto.get(ind + pro).getTotalitem();
                    }
                    if (iva == 10) {
                        iva10s += listaproducto.get(ind + pro).getTotalitem();
                    }
                    totfact += listaproducto.get(ind + pro).getTotalitem();
                    totiva5 += iva5s;
                    totiva10 += iva10s;
                    totexenta += exenta;
                    total += listaproducto.get(ind + pro).getPrecioventa();
                    String[] dat = {ut.redondeo(listaproducto.get(ind + pro).getCantidad()), detalleEE(listaproducto.get(ind + pro).getProducto().getCodorigen()),
                        ut.redondeo(listaproducto.get(ind + pro).getPrecioventa()), ut.redondeo(exenta), ut.redondeo(iva5s), ut.redondeo(iva10s)};
                    lis.add(dat);
                }
            }
            String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
            String[] dat = new String[19];
            // Slot 0 is CONTADO for sale type 1 and CREDITO for any other type; slot 4 is never
            // set.
            if (ventacab.getTipoventa() == 1) {
                dat[0] = "CONTADO";
            } else {
                dat[0] = "CREDITO";
            }
            String fechafactura = ut.dataString(txtFechaFactura.getDate());
            dat[1] = fechafactura.substring(0, 2) + " de " + meses[Integer.parseInt(fechafactura.substring(3, 5)) - 1] + " del " + fechafactura.substring(6, 10);
            dat[2] = "";
            dat[3] = ventacab.getCodigo() + "";
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='" + ut.trim(ventacab.getCliente().getCedula()) + "'");

            dat[5] = ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido());
            // Taxpayers, flag 1, print cédula and check digit, as in the triplicate.
            if (cli.getCli_contribuyente() == 1) {
                dat[6] = ut.trim(cli.getCedula()) + " - " + ut.trim(cli.getDiv());
            } else {
                dat[6] = ut.trim(cli.getCedula());
            }
            dat[7] = ut.trim(cli.getDireccion());
            dat[8] = ut.trim(cli.getTelefono());
            dat[9] = ut.redondeo(totexenta);
            dat[10] = ut.redondeo(totiva5);
            dat[11] = ut.redondeo(totiva10);
            dat[12] = ut.redondeo(totfact);
            // Tax contained in prices with tax included: 5% is the taxed total / 21 and 10% is the
            // taxed total / 11, so 21000 at 5% gives 1000 and 11000 at 10% gives 1000; slot 15 is
            // their sum.
            dat[13] = ut.redondeo(totiva5 / 21);
            dat[14] = ut.redondeo(totiva10 / 11);
            dat[15] = ut.redondeo(totiva5 / 21 + totiva10 / 11);
            nroLetra numero = new nroLetra(0);
            // Cents in words follow the same rule as the triplicate: only non-guaraní totals with
            // a fraction get "con N centavos".
            if ((total - Math.floor(total)) > 0) {
                double ver = Math.round((total - Math.floor(total)) * 100);
                if (ventacab.getMoneda() == 1) {
                    dat[16] = "GUARANIES " + numero.convertirLetras(total);
                } else {
                    dat[16] = "DOLARES AMERICANOS " + numero.convertirLetras(total) + " con " + numero.convertirLetras(ver) + " centavos";
                }
            } else {
                if (ventacab.getMoneda() == 1) {
                    dat[16] = "GUARANIES " + numero.convertirLetras(total);
                } else {
                    dat[16] = "DOLARES AMERICANOS " + numero.convertirLetras(total) + " con cero centavos";
                }
            }

            // Guaraní sales, currency 1, mark slot 17; all others mark slot 18.
            if (ventacab.getMoneda() == 1) {
                dat[17] = "X";
                dat[18] = "";
            } else {
                dat[17] = "";
                dat[18] = "X";
            }

            ImpNotadis in = new ImpNotadis();
            in.runLegalHVN(lis, dat);
            ind += art;

        }
    }

    /**
     * Returns the vehicle description for a product code, or an empty string when the product is
     * not a vehicle, so non-vehicle invoice lines print a blank description.
     */
    private String detalleEE(String num) {
        String volver = "";
        try {
            DB.conecta();
 
            String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, vehiculo.ve_chapanro as chapa "
                    + " FROM vehiculo, marca, modelo, anfabricacion, color WHERE vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod AND ve_detprod='" + num + "'";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                String a = "", b = "", c = "", d = "", e = "", f = "";
                if (DB.resultset.getString("marca") != null) {
                    a = "  MARCA:  " + DB.resultset.getString("marca").trim();
                }
                if (DB.resultset.getString("modelo") != null) {
                    b = ",  MODELO:  " + DB.resultset.getString("modelo").trim();
                }
                if (DB.resultset.getString("ano") != null) {
                    c = ",  AÑO:  " + DB.resultset.getString("ano").trim();
                }
                if (DB.resultset.getString("color") != null) {
                    d = ", COLOR:  " + DB.resultset.getString("color").trim();
                }
                if (DB.resultset.getString("chasis") != null) {
                    e = ",  CHASIS:  " + DB.resultset.getString("chasis").trim();
                }
                if (DB.resultset.getString("chapa") != null) {
                    f = ",  CHAPA:  " + DB.resultset.getString("chapa").trim();
                } else {
                    f = " CHAPA: *****";
                }

                volver = a + b + c + d + e + f;

            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    private String entregaSegunda(int numventa) {

        String volver = "";
        nroLetra numero = new nroLetra (0);

        List<String[]> liss = new ArrayList<String[]>();

        try {
            DB.conecta();

            String sql = "SELECT pen_tipooperacion as tipo, pen_detalle as detalle, pen_monto as monto,  "
                    + " ven_moneda as moneda, case when ven_moneda = 1 then 'GUARANIES' "
                    + "  when ven_moneda = 2 then 'DOLARES'  "
                    + "  when ven_moneda = 3 then 'REALES' "
                    + "  when ven_moneda = 4 then 'PESOS' ELSE 'EUROS' end AS monedadetalle, ven_nropresupuesto	"
                    + " FROM presupuesto_entrega, ventacab WHERE ven_nropresupuesto = pen_venta "
                    + " and pen_borrado = 0 and ven_nro =" + numventa
                    + " ORDER BY pen_tipooperacion";

            DB.executeSQLQuery(sql);
            System.out.println("sql-< " + sql);
            while (DB.resultset.next()) {

                String[] s = {DB.resultset.getString("tipo"), DB.resultset.getString("detalle"), ut.redondeo(DB.resultset.getDouble("monto")), DB.resultset.getInt("moneda") + "", DB.resultset.getString("monedadetalle"), DB.resultset.getInt("ven_nropresupuesto") + ""};

                liss.add(s);

            }

            DB.desconecta();
            double totalefe = 0;
            double totalsena = 0;

            String monedaventa = "";

            for (int i = 0; i < liss.size(); i++) {

                String[] lista = liss.get(i);

                if (lista[0].trim().equals("EFECTIVO") || lista[0].trim().equals("TARJETA CREDITO") || lista[0].trim().equals("TARJETA DEBITO")) {

                    totalefe += ut.cambNumero(lista[2]);

                }

                if (lista[0].trim().equals("SEÑA")) {

                    totalsena += ut.cambNumero(lista[2]);

                }

                monedaventa = lista[4].trim();

            }

            String detallefe = "";

            if (totalefe > 0) {

                String detalle = numero.convertirLetras(ut.redondeo2(totalefe));

                detallefe = ", y del cual EL VENDEDOR recibirá la suma equivalente a " + monedaventa + " " + detalle + " (" + ut.redondeo(totalefe) + "),  Suma de Dinero que el Vendedor declara haber recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma.";

            }

            String detalleSeña = "";

            if (totalsena > 0) {

                detalleSeña = ", y EL VENDEDOR RECIBIO la suma equivalente a  " + monedaventa + " " + numero.convertirLetras(Double.valueOf(ut.redondeo2(totalsena))) + " (" + ut.redondeo(totalsena) + ") en concepto de seña";

            }

            String detalleVehiculo = "";

            for (int i = 0; i < liss.size(); i++) {

                String[] lista = liss.get(i);

                if (lista[0].trim().equals("VEHICULO")) {

                    String[] chasis = lista[1].trim().toString().split(" : ");

                    ProductosVO auto = DAOProductos.BuscaDetalleprod(chasis[1]);

                    detalleVehiculo = ", y EL VENDEDOR recibirá un automovil de la  " + auto.getDetalle() + " equivalente a  " + monedaventa + " " + numero.convertirLetras(Double.valueOf(ut.redondeo2(ut.cambNumero(lista[2])))) + " (" + ut.redondeo(ut.cambNumero(lista[2])) + "), vehículo que el vendedor la recibe a su entera conformidad y aceptación en el estado en que se encuentra. ";

                }

            }

            String detallecheque = "";

            String detallebanco = "";

            int sw = 0;
            int sw2 = 0;

            for (int i = 0; i < liss.size(); i++) {

                String[] lista = liss.get(i);

                if (lista[0].trim().equals("CHEQUE")) {

                    if (sw == 0) {
                        detallecheque = ", y del cual EL VENDEDOR recibirá ";
                        sw = 1;
                    }

                    String[] cheq = lista[1].trim().toString().split(" : ");

                    detallecheque = detallecheque + ", un cheque nro " + cheq[1].trim() + " del " + DAOChequereci.banco(cheq[1].trim(), lista[5].trim()) + " equivalente a  " + monedaventa + " " + numero.convertirLetras(Double.valueOf(ut.redondeo2(ut.cambNumero(lista[2])))) + " (" + ut.redondeo(ut.cambNumero(lista[2])) + ")";

                }

                if (lista[0].trim().equals("BANCO")) {

                    if (sw2 == 0) {
                        detallebanco = ", y del cual EL VENDEDOR recibirá ";
                        sw2 = 1;
                    }

                    detallebanco = detallebanco + ", UNA " + lista[1].trim() + " equivalente a  " + monedaventa + " " + numero.convertirLetras(Double.valueOf(ut.redondeo2(ut.cambNumero(lista[2])))) + " (" + ut.redondeo(ut.cambNumero(lista[2])) + ")";

                }

            }

            volver = detalleVehiculo + detalleSeña + detallefe + detallecheque + detallebanco;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return volver;
    }
            
    /**
     * Builds the entry clauses of the sales contracts from the table rows instead of the database.
     * Each row's amount is column 7, so added amounts are printed, and the currency word is
     * jLabel23's text. Pieces are joined as vehicle, deposit, cash, cheque, bank, credit card and
     * debit card, and each entry of the same type adds its own sentence.
     */
    private String entregaSegundaFicticio(int numventa) {

        String volver = "";
        nroLetra numero = new nroLetra(0);

        String monedaventa = jLabel23.getText();

        String detallefe = "";
        String detalleVehiculo = "";
        String detalleSeña = "";
        String detallecheque = "";
        String detallebanco = "";
        String detalletarjetacredito = "";
        String detalletarjetadebito = "";

        int sw = 0;
        int sw2 = 0;

        for (int s = 0; s < tablaEntrega.getRowCount(); s++) {

            tablaEntrega.getValueAt(s, 0).toString();
            String tipo = tablaEntrega.getValueAt(s, 1).toString().trim();
            String detalletabla = tablaEntrega.getValueAt(s, 2).toString();
            ut.cambNumero(tablaEntrega.getValueAt(s, 3).toString());//cantidas
            String[] moneda = tablaEntrega.getValueAt(s, 4).toString().split(" - ");//moneda
            double montoventa = ut.cambNumero(tablaEntrega.getValueAt(s, 7).toString());//total

            if (tipo.equals("EFECTIVO")) {

                String detalle = numero.convertirLetras(montoventa);

                detallefe = detallefe + ", y del cual EL VENDEDOR recibirá la suma equivalente a " + monedaventa + " " + detalle + " (" + ut.cambDecimal(montoventa) + "),  Suma de Dinero que el Vendedor declara haber recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma.";

            }

            if (tipo.equals("VEHICULO")) {

                // A VEHICULO detail must contain " : " with the product code after it; the
                // product's description names the car in the clause.
                String[] chasis = detalletabla.trim().toString().split(" : ");
                ProductosVO auto = DAOProductos.BuscaDetalleprod(chasis[1]);

                detalleVehiculo = detalleVehiculo + ", y EL VENDEDOR recibirá un automovil de la  " + auto.getDetalle() + " equivalente a  " + monedaventa + " " + numero.convertirLetras(Double.valueOf(montoventa)) + " (" + ut.cambDecimal(montoventa) + "), vehículo que el vendedor la recibe a su entera conformidad y aceptación en el estado en que se encuentra. ";

            }

            if (tipo.equals("SEÑA")) {

                detalleSeña = detalleSeña + ", y EL VENDEDOR RECIBIO la suma equivalente a  " + monedaventa + " " + numero.convertirLetras(Double.valueOf(montoventa)) + " (" + ut.cambDecimal(montoventa) + ") en concepto de seña";

            }

            if (tipo.equals("CHEQUE")) {

                if (sw == 0) {
                    detallecheque = ", y del cual EL VENDEDOR recibirá ";
                    sw = 1;
                }

                String[] cheq = detalletabla.trim().toString().split(" : ");

                // The budget number of the sale is passed as the second argument to
                // DAOChequereci.banco, as in entregaSegunda.
                detallecheque = detallecheque + ", un cheque del " + DAOChequereci.banco(cheq[1].trim(), DAOVenta.BuscaVenta(numventa).getPresupuesto() + "") + " equivalente a  " + monedaventa + " " + numero.convertirLetras(Double.valueOf(montoventa)) + " (" + ut.cambDecimal(montoventa) + ")";

            }

            if (tipo.equals("BANCO")) {

                if (sw2 == 0) {
                    detallebanco = ", y del cual EL VENDEDOR recibirá ";
                    sw2 = 1;
                }

                detallebanco = detallebanco + ", UNA " + detalletabla.trim() + " equivalente a  " + monedaventa + " " + numero.convertirLetras(Double.valueOf(montoventa)) + " (" + ut.cambDecimal(montoventa) + ")";

            }

            if (tipo.equals("TARJETA CREDITO")) {

                String detalle = numero.convertirLetras(montoventa);

                detalletarjetacredito = detalletarjetacredito + ", y del cual EL VENDEDOR recibirá la suma equivalente a " + monedaventa + " por Tarjeta de Credito " + detalle + " (" + ut.cambDecimal(montoventa) + "),";

            }

            if (tipo.equals("TARJETA DEBITO")) {

                String detalle = numero.convertirLetras(montoventa);

                detalletarjetadebito = detalletarjetadebito + ", y del cual EL VENDEDOR recibirá la suma equivalente a " + monedaventa + " por Tarjeta de Debito " + detalle + " (" + ut.cambDecimal(montoventa) + "),";

            }
        }

        // With no rows, or only types not handled above, the result is an empty string.
        volver = detalleVehiculo + detalleSeña + detallefe + detallecheque + detallebanco + detalletarjetacredito + detalletarjetadebito;

        return volver;
    }
            
    /**
     * Summarises the sale's generated promissory notes: it reads the budget number and currency
     * label of the sale, then counts and sums pagaregenerado rows for that budget. For example, 12
     * notes totalling 6000 give "DE LAS CUALES SE FIRMARAN 12(" with the words for 12, then the
     * currency label and 6000 in words and figures. An aggregate query always returns one row, so
     * with no notes the text still prints a count and a total of 0.
     */
    private String pagareNuevo(int numventa) {

        String volver = "";

        try {

            DB.conecta();

            String sql = "SELECT ven_nropresupuesto , case when ven_moneda=1 "
                    + "then 'GUARANIES' when ven_moneda=2 then 'DOLARES' "
                    + "when ven_moneda=3 then 'REALES' when ven_moneda=4 "
                    + "then 'PESOS' ELSE 'EUROS' END as moneda "
                    + "FROM ventacab where ven_borrado=0 and ven_nro = " + numventa;

            DB.executeSQLQuery(sql);

            int presu = 0;

            String moneda = "";

            if (DB.resultset.next()) {

                presu = DB.resultset.getInt("ven_nropresupuesto");

                moneda = DB.resultset.getString("moneda");

            }

            DB.desconecta();

            nroLetra numero = new nroLetra(0);

            DB.conecta();

            String sql2 = "SELECT count(pag_nro) AS cantidad , sum(pag_monto) as monto FROM pagaregenerado where pag_credito =" + presu;

            DB.executeSQLQuery(sql2);

            if (DB.resultset.next()) {

                int cantidad = DB.resultset.getInt("cantidad");
                double cant = DB.resultset.getDouble("cantidad");
                double monto = ut.redondeo2(DB.resultset.getDouble("monto"));

                volver = "DE LAS CUALES SE FIRMARAN " + cantidad + "(" + numero.convertirLetras(Double.valueOf(cant)) + ") PAGARE(S) EN UN VALOR TOTAL DE " + moneda + " " + numero.convertirLetras(Double.valueOf(ut.redondeo2(monto))) + " (" + ut.redondeo(monto) + "). ";

            }

            DB.desconecta();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return volver;
    }

    /**
     * Returns the extra clause saved for the client in cliente_terreno, or an empty string when
     * the client has none or the query fails.
     */
    private String saberCliente(ClienteVO cliente) {

        String volver = "";

        DB.conecta();
        try {
            // single quotes doubled so the id cannot break out of the SQL literal
            String sql = "select * from cliente_terreno where cli_cedula = '" + String.valueOf(cliente.getCedula()).replace("'", "''") + "'";
            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                volver = DB.resultset.getString("clausulaterreno");
            }//fin si el cliente tiene

        } catch (Exception e) {
            e.printStackTrace();
            return volver;
        } finally {
            DB.desconecta();
        }

        return volver;
    }

    /**
     * Keeps only the user id, in the static usuario; the login flag and the user object are
     * ignored.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {

        usuario = usuari;
    }

    private String cuotastotal(int codigo) {

        String volver = "";

        nroLetra numero = new nroLetra(0);

        try {

            DB.conecta();

            String sql = "SELECT vcta_totcuota as cuota, count(*) as cantidad, "
                    + " case when venc_moneda = 1 then 'GUARANIES' WHEN venc_moneda = 2 then 'DOLARES' END AS moneda  "
                    + " FROM vencuota inner join ventacre on venc_nro = vcta_nrocredito "
                    + "and vcta_numcuota <> 0 and  vcta_nrocredito = " + codigo + " group by vcta_totcuota, venc_moneda order by vcta_totcuota ";

            DB.executeSQLQuery(sql);

            while (DB.resultset.next()) {

                String moneda = DB.resultset.getString("moneda");
                double monto = DB.resultset.getDouble("cuota");
                int cantidad = DB.resultset.getInt("cantidad");

                String cuo = " Cuota de ";

                if (cantidad > 1) {
                    cuo = " Cuotas de ";
                }

                volver = volver + numero.convertirLetras(Double.valueOf(Double.parseDouble(cantidad + ""))) + cuo + " " + numero.convertirLetras(Double.valueOf(monto)) + " " + moneda + " (" + ut.cambDecimal(monto) + " " + moneda + "), ";

            }

            DB.desconecta();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return volver;
    }        

}
