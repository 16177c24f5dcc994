/*
 * Runs a modal Swing dialog that records vehicle deposits (seña) against one chassis code kept in
 * the static codigov. Its tabs let the user enter a first deposit or add to an existing one, then
 * list, annul, return, reprint, discount or move deposits into a savings account. A caller builds
 * the dialog and then calls one of pasar or pasarAgregar; that call removes the other entry tab,
 * sets codigov and the day count dia, and fills tabla1 and tablaDescuentoSena through mostrar and
 * mostrarDescuento. pasarVencimiento sets the validity text that receipts print. Saving validates
 * the active tab, updates the chassis row in productos, inserts a senadetalle row and may open a
 * cash collection form and print a receipt. Most writes are SQL strings sent through executeSQL,
 * and productos changes are repeated through executeSQLNUBE.
 */
package formularios;

import Controler.DAOBanco;
import Controler.DAOCaja_ahorro;
import Controler.DAOCliente;
import Controler.DAOCuenta_cajadeahorro;
import Controler.DAODeposito;
import Controler.DAOEmpleado;
import Controler.DAOGanancia_perdida;
import Controler.DAOGasto;
import Controler.DAOInteres;
import Controler.DAOOtros_ingresos;
import Controler.DAOPanControl;
import Controler.DAOProductos;
import Controler.DAOSena_descontados;

import Model.BancoVO;
import Model.Caja_ahorroVO;
import Model.ClienteVO;
import Model.Cuenta_cajadeahorroVO;
import Model.EmpleadoVO;
import Model.EmpresaVO;
import Model.Ganancia_perdidaVO;
import Model.GastoVO;
import Model.InteresVO;
import Model.Otros_ingresosVO;
import Model.PanControlVO;
import Model.Sena_descontadosVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;

import Util.DialogoAviso;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.RenderCuota;
import Util.ReportRecAdelanto;
import Util.TableModel;
import Util.nroLetra;
import Util.utGen;

import View.FBuscaVehiculosCambioSenia;
import View.FormAdelanto;
import View.FormCajaChica;
import View.FormCobrocliente;
import View.FormGasto;
import View.FormHistorialpago;
import View.FormPagoFacturas;
import View.FormProveedorPcre;
import View.FormStockListaprecio;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.MaskFormatter;

import jdbc.CadConexion;
import jdbc.Conexion;
import jdbc.DB;
import jdbc.DB1;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

/**
 * The dialog implements InterfaceClientes, whose buscaCliente(String) fills the new-deposit client
 * from the buscacli search dialog. It also implements InterfaceSeguridad, whose Login stores the
 * operator code used to stamp every record this dialog writes. Several component fields further
 * down are public static, and initComponents assigns into them. Building a second FormSena
 * therefore rebinds those statics to the newest dialog's widgets, and the static helpers then act
 * on that newest dialog.
 */
public class FormSena extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad {

    /**
     * Static so that the static buscaCliente(String, String) and the static loaders can reach it
     * as well as the instance handlers. Every SQL string in this class goes through this one
     * shared instance.
     */
    public static utGen ut = new utGen();
    /**
     * Holds the result of the latest client lookup. buscaCliente(String) and the Enter handler of
     * txtCodCliente replace it on each search. A lookup counts as found only when getCodigo() is
     * above 0.
     */
    private ClienteVO cliente;
    private TableModel modelo = new TableModel();
    private TableModel modelo2 = new TableModel();
    private RenderCuota render = new RenderCuota();
    List<VentacredVO> listacred = null;
    List<VentacoutVO> listacuot = null;
    InteresVO inte = DAOInteres.buscaInt();
    /**
     * Operator code set by Login. It is written as sen_usuario, gasto usuario, sd_usuario, cah and
     * oi usuario. It is static, so every open FormSena shares the value of the most recent Login.
     */
    public static int usuario = 0;
    /**
     * Loaded once when the dialog is built. formWindowOpened reads three of its flags: one makes
     * the collection date editable and two hide buttons.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Zero-based index of cmbMoneda, updated on every item event. For example, "1 - GUARANI" gives
     * 0. Handlers that need a currency declare their own local moneda, which hides this field
     * inside them.
     */
    private int moneda = 0;
    public static String motivo = "";
    /**
     * Chassis code that identifies the vehicle in productos.pro_codori, senadetalle.sen_chasis and
     * sena_descontados.sd_chasis. pasar or pasarAgregar sets it, and every query and update here
     * filters by it. Until one of them runs it is the empty string, so queries match rows with an
     * empty chassis code.
     */
    public static String codigov = "";
    /**
     * Discount record under construction. cargarDescuento replaces it with a fresh object just
     * before jButton18 fills in the amount, motive and links and inserts it.
     */
    private Sena_descontadosVO sn_desc;
    /**
     * Written as sen_ingresoegreso of each new senadetalle row and shown after the dash in tabla1
     * column 4. This file only reads it, so it stays at 0 unless another class assigns it.
     */
    public static int pagoventanro = 0;
    /**
     * Validity period in days, set by pasar or pasarAgregar. It is stored as pro_diasenha and
     * passed to fechaActualAgregarDias to compute pro_vencimientosena on save.
     */
    public static int dia = 0;
    /**
     * Backs tabla1 with eight columns that mostrar fills in a fixed order. The detail handlers
     * read cells by column index: 0 for the senadetalle id, 2 for the currency label, 3 for the
     * formatted amount, 4 for the caja text and 7 for the raw currency id.
     */
    private TableModel modelo1 = new TableModel();
    /**
     * Backs tablaDescuentoSena. jButtonAnDesc reads column 0 for the discount id, 2 for the
     * senadetalle id, 3 for the amount and 5 for the linked gasto code.
     */
    private TableModel modeloDescuento = new TableModel();

    /**
     * Reassigns the deposit of the current chassis to another client from the increase tab. It
     * shows the new code and name, points productos.pro_clientesena at the new client, and moves
     * the active senadetalle rows of the old client. It is static and uses only static fields:
     * txtCodCliente1, txtCliNombre2, codigov, usuario and ut.
     */
    static void buscaCliente(String codigos, String nombre) {

        // The previous code must be captured before setText overwrites the field. Otherwise the
        // senadetalle WHERE clause would look for the new client and move nothing.
        String cliente_anterior = txtCodCliente1.getText();
        txtCodCliente1.setText(codigos);
        txtCliNombre2.setText(nombre);

        // literal doubles each single quote so that the codes stay inside their quoted SQL
        // literals.
        String sql = "UPDATE productos SET pro_clientesena='" + literal(codigos) + "' WHERE pro_codori='" + literal(codigov) + "'";
        // The same statement is passed to both executeSQL and executeSQLNUBE so both targets
        // receive the client change. productos writes are repeated this way throughout the class.
        ut.executeSQL(sql);
        ut.executeSQLNUBE(sql);

        // Only rows that are not deleted (sen_borrado = 0), belong to this chassis and belong to
        // the previous client are moved, and sen_usuario records who moved them. For example, if
        // chassis X has active rows for client 111 and the new client is 222, those rows become
        // 222 while deleted rows keep 111.
        String seniadetallenueva = "UPDATE senadetalle SET sen_cliente='" + literal(codigos) + "', sen_usuario=" + usuario
                + " where sen_borrado = 0 AND sen_chasis='" + literal(codigov) + "' and sen_cliente = '" + literal(cliente_anterior) + "'";
        ut.executeSQL(seniadetallenueva);
        ut.executeSQLNUBE(seniadetallenueva);

    }

    // ARMANDO TABLA CON LAS FILAS Y COLUMNAS DE LA TABLA SENA
    private void tabPopular() {
        // Binds the field models to the two tables, replacing the placeholder models set in
        // initComponents. mostrar and mostrarDescuento can then refill what the user sees by
        // editing modelo1 and modeloDescuento directly.
        tabla1.setModel(modelo1);
        tablaDescuentoSena.setModel(modeloDescuento);

        // Column order must match the String[] that mostrar builds row by row, because the
        // handlers read fixed indexes. Column 4 carries the caja label plus " - " plus
        // sen_ingresoegreso, and column 7 the numeric sen_moneda that the return, discount and
        // savings handlers parse.
        String[] col = new String[8];
        col[0] = "COD";
        col[1] = "FECHA";
        col[2] = "MONEDA";
        col[3] = "MONTO";
        col[4] = "CAJA";
        col[5] = "BANCO";
        col[6] = "NRO DEPOSITO";
        col[7] = "ID MONEDA";

        modelo1.setDataVector(null, col);

        // Widths are set for the first seven columns. Column 7, the raw currency id, keeps the
        // default width.
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(60);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(120);
        tabla1.getColumnModel().getColumn(5).setPreferredWidth(120);
        tabla1.getColumnModel().getColumn(6).setPreferredWidth(120);

        // Headers for the discount table. mostrarDescuento fills them with sd_id, date and hour,
        // sd_sendescontadocod (the senadetalle id), formatted sd_monto, sd_motivo and sd_codgasto.
        String[] colDescuento = new String[6];
        colDescuento[0] = "COD";
        colDescuento[1] = "FECHA";
        colDescuento[2] = "DESCONTADO DE";
        colDescuento[3] = "MONTO";
        colDescuento[4] = "MOTIVO DESCUENTO";
        colDescuento[5] = "COD GASTO";

        modelo1.setDataVector(null, col);
        // Replaces any rows and installs the discount headers. The table starts empty until
        // mostrarDescuento runs from pasar or pasarAgregar.
        modeloDescuento.setDataVector(null, colDescuento);

    }

    /**
     * Rebuilds cmbVendedor from every employee returned by DAOEmpleado.listaEmpl. Each item reads
     * "apellido, nombre - codigo". grabarSenia and the savings transfer recover the code as
     * element 1 of split(" - "), which requires that names themselves contain no " - ".
     */
    private void addItemVendedor(int cod) {
        cmbVendedor.removeAllItems();
        EmpleadoVO empleado = new EmpleadoVO();
        // A code of 0 or below leaves the new EmpleadoVO at its default code, so the else branch
        // only lists employees and keeps the combo's default first selection.
        if (cod > 0) {
            empleado.setCodigo(cod);
        }

        if (empleado.getCodigo() > 0) {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                EmpleadoVO v = lista.get(i);
                cmbVendedor.addItem(v.getApellido().trim() + ", " + v.getNombre().trim() + " - " + v.getCodigo());
                // Compares each employee code with the wanted one and remembers the matching
                // position. If several share the code the last one wins. With no match the index
                // stays 0, so the first employee is selected.
                if (empleado.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbVendedor.setSelectedIndex(index);
        } else {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                cmbVendedor.addItem(v.getApellido().trim() + ", " + v.getNombre().trim() + " - " + v.getCodigo());
            }
        }

    }

    /**
     * Same rebuild as addItemVendedor but for cmbVendedor1 on the increase tab. pasarAgregar calls
     * it with the seller from vendedorC, so the combo opens on the seller of the existing deposit.
     */
    private void addItemVendedor2(int cod) {
        cmbVendedor1.removeAllItems();
        EmpleadoVO empleado = new EmpleadoVO();
        if (cod > 0) {
            empleado.setCodigo(cod);
        }

        if (empleado.getCodigo() > 0) {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                EmpleadoVO v = lista.get(i);
                cmbVendedor1.addItem(v.getApellido().trim() + ", " + v.getNombre().trim() + " - " + v.getCodigo());
                if (empleado.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbVendedor1.setSelectedIndex(index);
        } else {
            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                cmbVendedor1.addItem(v.getApellido().trim() + ", " + v.getNombre().trim() + " - " + v.getCodigo());
            }
        }

    }

    /**
     * Search dialog created by btnVercli (origin 1) and jButton15 (origin 9). buscaCliente(String)
     * reads the chosen code back through this same field, so it must already be set when that
     * method runs.
     */
    private DlgBuscadorCiente buscacli;

    /**
     * The codigo argument is not used; the cedula comes from buscacli.getCodigo(). A client counts
     * as found when DAOCliente.buscarClienteReducido returns a code above 0. Then the trimmed
     * cedula and full name are shown and txtCodCliente is locked. Otherwise the name is cleared
     * and a message appears.
     */
    @Override
    public void buscaCliente(String codigo) {
        cliente = new ClienteVO();
        cliente.setCedula(buscacli.getCodigo());
        cliente = DAOCliente.buscarClienteReducido(cliente);
        if (cliente.getCodigo() > 0) {

            txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
            txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
            // Locking the code field keeps the confirmed client from being edited by accident. The
            // Enter handler of cmbMoneda is what turns it back on.
            txtCodCliente.setEnabled(false);

        } else {
            txtCliNombre.setText("");
            JOptionPane.showMessageDialog(this, "Cliente no encontrado");
        }
    }

    public void pagaCliente(int operacion, int numcredito, int usuario, int vendedor, int cobrador, double total, double saldo, int numcuo, String cli, double interes, String fecha) {
    }

    /**
     * Stores the operator code in the static usuario for all later writes. btnActualizar, which
     * extends the deposit date, is visible only for operator codes 2 and 1989 and hidden for every
     * other code.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        usuario = usuarios;
        if (usuarios == 2 || usuarios == 1989) {
            btnActualizar.setVisible(true);
        } else {
            btnActualizar.setVisible(false);
        }

    }

    // F3 abre el buscador de clientes; F11 y ESC cierran el formulario
    private void botonGen(KeyEvent e) {
        // doClick runs the button's action listeners exactly as a mouse click would. Most key
        // handlers end by calling botonGen, so F3, F11 and Escape work from the field that has
        // focus.
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    /**
     * Creates new form FormSena
     */
    public FormSena(java.awt.Frame parent, boolean modal) {
        // The parent frame and modality go to JDialog. With modal true, a caller's show or
        // setVisible blocks until the dialog closes, so pasar or pasarAgregar has to be called
        // before the dialog is shown.
        super(parent, modal);
        // initComponents must run first, because every following call fills or reads combos, text
        // fields and tables it creates.
        initComponents();
        // Loads the seller list with no preselection; the first employee stays selected.
        addItemVendedor(0);
        // Starts the masked date field at the value of fechaActual.
        txtFecha.setValue(ut.fechaActual());
        // Runs after initComponents so the designer placeholder models are already in place to be
        // replaced.
        tabPopular();

        // Both company combos and both bank combos are filled before iniciar. The bank combos
        // start with the "0 - NINGUNO" entry that the validators treat as no bank chosen.
        carDeposito();
        carDeposito2();
        cargaBanco();
        cargaBanco1();
        // Disables the bank and deposit-number inputs on both tabs to match the default CAJA
        // selection of the two mode combos. The focus-lost handlers re-enable them when BANCO O
        // GIRO is picked.
        iniciar();
    }

    /**
     * Fills cmbDeposito with every non-deleted company, highest emp_cod first. The item text
     * starts with the company code, which grabarSenia recovers as split(" - ")[0] and stores as
     * sen_empresa. It is public static, so it needs no instance, but it acts on whichever combo
     * the static field currently holds.
     */
    public static void carDeposito() {
        cmbDeposito.removeAllItems();
        List<EmpresaVO> lisdepossito = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod desc");
        for (EmpresaVO dep : lisdepossito) {
            cmbDeposito.addItem(dep.getCodigo() + " - " + dep.getEmpresa() + " - " + dep.getPropietario() + " - " + dep.getCedula() + " - " + dep.getRucpropietario() + " - " + dep.getVendedornombre() + " - " + dep.getVendedorruc() + " - " + dep.getVendedornacionalidad() + " - " + dep.getVendedorestadocivil());
        }

    }

    /**
     * Same list for cmbDeposito1 on the increase tab, read by grabarSeniaAumento as split(" -
     * ")[0].
     */
    public static void carDeposito2() {
        cmbDeposito1.removeAllItems();
        List<EmpresaVO> lisdepossito = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado=0 order by emp_cod desc");
        for (EmpresaVO dep : lisdepossito) {
            cmbDeposito1.addItem(dep.getCodigo() + " - " + dep.getEmpresa() + " - " + dep.getPropietario() + " - " + dep.getCedula() + " - " + dep.getRucpropietario() + " - " + dep.getVendedornombre() + " - " + dep.getVendedorruc() + " - " + dep.getVendedornacionalidad() + " - " + dep.getVendedorestadocivil());
        }

    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates and lays out every component, then sets the window size and centers it. The
        // layout nests tabs inside jPanel1, which is the only panel added to the content pane.
        bgCredito = new javax.swing.ButtonGroup();
        paneInteres = new javax.swing.JPanel();
        rbConinteres = new javax.swing.JRadioButton();
        rbSininteres = new javax.swing.JRadioButton();
        lbDiasatrasados = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        lbMontoatrasado = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        lbIntpagado = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        lbTotalcuota = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        lbTotalfactura = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        lbTotalEntregado = new javax.swing.JLabel();
        lbTotaldeuda = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        // The MaskFormatter constructor declares ParseException, so it and the components created
        // after it sit inside this try. The mask takes eight digits in the ##/##/#### shape that
        // txtFechaFocusLost later parses as dd/MM/yyyy.
        try{
            MaskFormatter mascara= new MaskFormatter("##/##/####");
            chkCobrador = new javax.swing.JCheckBox();
            cmbCobrador = new javax.swing.JComboBox<>();
            jLabel6 = new javax.swing.JLabel();
            jLabel83 = new javax.swing.JLabel();
            // Built with the mask, so the text always has the slash positions fixed. This lets
            // txtFechaFocusLost cut the year with substring(6).
            txtFecha = new javax.swing.JFormattedTextField(mascara);
            jPanel3 = new javax.swing.JPanel();
            txtExoneracion = new javax.swing.JTextField();
            btnExoneracion = new javax.swing.JButton();
            btnCobracuota = new javax.swing.JButton();
            btnEntrega = new javax.swing.JButton();
            btnCancelar = new javax.swing.JButton();
            btnSalir = new javax.swing.JButton();
            btnOtros = new javax.swing.JButton();
            btnAnular = new javax.swing.JButton();
            btnHsitorial = new javax.swing.JButton();
            jButton5 = new javax.swing.JButton();
            jButton7 = new javax.swing.JButton();
            jButton6 = new javax.swing.JButton();
            jButton8 = new javax.swing.JButton();
            jButton9 = new javax.swing.JButton();
            jButton10 = new javax.swing.JButton();
            jButton11 = new javax.swing.JButton();
            jButton12 = new javax.swing.JButton();
            jButton13 = new javax.swing.JButton();
            jButton14 = new javax.swing.JButton();
            jScrollPane2 = new javax.swing.JScrollPane();
            tabla2 = new javax.swing.JTable();
            jPanel4 = new javax.swing.JPanel();
            jLabel11 = new javax.swing.JLabel();
            lbTotalpagado = new javax.swing.JLabel();
            jLabel13 = new javax.swing.JLabel();
            lbSaldofactura = new javax.swing.JLabel();
            lbSaldofacturainteres = new javax.swing.JLabel();
            jLabel14 = new javax.swing.JLabel();
            jLabel10 = new javax.swing.JLabel();
            jLabelNumerofactura = new javax.swing.JLabel();
            cmbMoneda = new javax.swing.JComboBox<>();
            jButton1 = new javax.swing.JButton();

        } catch (Exception e) {

         }
        jPanel1 = new javax.swing.JPanel();
        jLabel28 = new javax.swing.JLabel();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel2 = new javax.swing.JPanel();
        btnSalir1 = new javax.swing.JButton();
        btnConfirmar = new javax.swing.JButton();
        jLabel17 = new javax.swing.JLabel();
        cmbMoneda1 = new javax.swing.JComboBox<>();
        jLabel31 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        jLabel30 = new javax.swing.JLabel();
        jComboIngresoCaja = new javax.swing.JComboBox<>();
        txtCliNombre = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCodCliente = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        jLabel29 = new javax.swing.JLabel();
        txtDetalle = new javax.swing.JTextField();
        cmbVendedor = new javax.swing.JComboBox<>();
        jLabel19 = new javax.swing.JLabel();
        cmbDeposito = new javax.swing.JComboBox<>();
        jLabel21 = new javax.swing.JLabel();
        cmbBanco = new javax.swing.JComboBox<>();
        txtNumtcredito1 = new javax.swing.JTextField();
        jLabel37 = new javax.swing.JLabel();
        jLabel38 = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        txtValidezIngresar = new javax.swing.JTextField();
        jPanel6 = new javax.swing.JPanel();
        jLabel18 = new javax.swing.JLabel();
        cmbMoneda2 = new javax.swing.JComboBox<>();
        jLabel33 = new javax.swing.JLabel();
        txtMonto1 = new javax.swing.JTextField();
        jLabel34 = new javax.swing.JLabel();
        jComboIngresoCaja1 = new javax.swing.JComboBox<>();
        txtCliNombre2 = new javax.swing.JTextField();
        jLabel36 = new javax.swing.JLabel();
        txtCliNombre3 = new javax.swing.JTextField();
        txtCodCliente1 = new javax.swing.JTextField();
        jLabel20 = new javax.swing.JLabel();
        cmbVendedor1 = new javax.swing.JComboBox<>();
        jLabel22 = new javax.swing.JLabel();
        cmbDeposito1 = new javax.swing.JComboBox<>();
        jButton15 = new javax.swing.JButton();
        jLabel39 = new javax.swing.JLabel();
        cmbBanco1 = new javax.swing.JComboBox<>();
        jLabel40 = new javax.swing.JLabel();
        txtNumtcredito2 = new javax.swing.JTextField();
        jButton16 = new javax.swing.JButton();
        txtNuevoChasis = new javax.swing.JTextField();
        jLabel41 = new javax.swing.JLabel();
        jButton17 = new javax.swing.JButton();
        jLabel42 = new javax.swing.JLabel();
        jLabel24 = new javax.swing.JLabel();
        txtValidezIngresar1 = new javax.swing.JTextField();
        btnActualizar = new javax.swing.JButton();
        btnConfirmar1 = new javax.swing.JButton();
        btnSalir2 = new javax.swing.JButton();
        jPanel5 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla1 = new javax.swing.JTable();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jButton18 = new javax.swing.JButton();
        btnEnvioACajaDeAhorro = new javax.swing.JButton();
        jPanel7 = new javax.swing.JPanel();
        jScrollPane3 = new javax.swing.JScrollPane();
        tablaDescuentoSena = new javax.swing.JTable();
        jButtonAnDesc = new javax.swing.JButton();

        paneInteres.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        paneInteres.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Both interest radios share bgCredito, so at most one is selected. SIN INTERES starts
        // selected. Both start disabled; their handlers enable only the opposite button so the
        // interest amount is applied or removed once per switch.
        bgCredito.add(rbConinteres);
        rbConinteres.setText("CON INTERES");
        rbConinteres.setEnabled(false);
        rbConinteres.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbConinteresActionPerformed(evt);
            }
        });
        paneInteres.add(rbConinteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 10, -1, -1));

        bgCredito.add(rbSininteres);
        rbSininteres.setSelected(true);
        rbSininteres.setText("SIN INTERES");
        rbSininteres.setEnabled(false);
        rbSininteres.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbSininteresActionPerformed(evt);
            }
        });
        paneInteres.add(rbSininteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 10, -1, -1));

        lbDiasatrasados.setBackground(new java.awt.Color(0, 204, 204));
        lbDiasatrasados.setHorizontalAlignment(SwingConstants.CENTER);
        lbDiasatrasados.setText("0,00");
        lbDiasatrasados.setOpaque(true);
        paneInteres.add(lbDiasatrasados, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 40, 100, 28));

        jLabel8.setText("DIAS DE ATRASO");
        paneInteres.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 50, -1, -1));

        jLabel9.setText("MONTO POR INTERES");
        paneInteres.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 90, -1, -1));

        lbMontoatrasado.setBackground(new java.awt.Color(0, 204, 204));
        lbMontoatrasado.setHorizontalAlignment(SwingConstants.CENTER);
        lbMontoatrasado.setText("0,00");
        lbMontoatrasado.setOpaque(true);
        paneInteres.add(lbMontoatrasado, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 110, 200, 20));

        jLabel7.setText("INTERES PAGADO");
        paneInteres.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 140, -1, -1));

        lbIntpagado.setBackground(new java.awt.Color(0, 204, 204));
        lbIntpagado.setHorizontalAlignment(SwingConstants.CENTER);
        lbIntpagado.setText("0,00");
        lbIntpagado.setOpaque(true);
        paneInteres.add(lbIntpagado, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 160, 200, 20));

        jLabel3.setText("TOTAL A PAGAR");

        lbTotalcuota.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalcuota.setHorizontalAlignment(SwingConstants.CENTER);
        lbTotalcuota.setText("0,00");
        lbTotalcuota.setOpaque(true);

        jLabel2.setText("TOTAL X FACTURA");

        lbTotalfactura.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalfactura.setHorizontalAlignment(SwingConstants.CENTER);
        lbTotalfactura.setText("0,00");
        lbTotalfactura.setOpaque(true);

        jLabel4.setText("ENTREGA");

        lbTotalEntregado.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalEntregado.setHorizontalAlignment(SwingConstants.CENTER);
        lbTotalEntregado.setText("0,00");
        lbTotalEntregado.setOpaque(true);

        lbTotaldeuda.setBackground(new java.awt.Color(0, 204, 204));
        lbTotaldeuda.setHorizontalAlignment(SwingConstants.CENTER);
        lbTotaldeuda.setText("0,00");
        lbTotaldeuda.setOpaque(true);

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel5.setText("TOTAL DEUDA");

        chkCobrador.setText("COBRADOR");
        chkCobrador.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkCobradorActionPerformed(evt);
            }
        });
        chkCobrador.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                chkCobradorKeyPressed(evt);
            }
        });

        cmbCobrador.setEnabled(false);
        cmbCobrador.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbCobradorKeyPressed(evt);
            }
        });

        jLabel6.setText("SELECCIONE EL COBRADOR");

        jLabel83.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel83.setText("FECHA DE COBRO:");


        // Starts read-only. formWindowOpened makes it editable when the configuration flag
        // pc_feccobro is 0.
        txtFecha.setEditable(false);
        txtFecha.setHorizontalAlignment(SwingConstants.CENTER);
        txtFecha.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtFechaFocusLost(evt);
            }
        });
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });

        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtExoneracion.setHorizontalAlignment(SwingConstants.CENTER);
        txtExoneracion.setText("0,00");
        // The exemption field starts disabled. btnExoneracion enables it and its focus-lost
        // handler disables it again.
        txtExoneracion.setEnabled(false);
        txtExoneracion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtExoneracionFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtExoneracionFocusLost(evt);
            }
        });
        txtExoneracion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtExoneracionKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtExoneracionKeyTyped(evt);
            }
        });
        jPanel3.add(txtExoneracion, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 10, 150, -1));

        // Each action button also gets a key listener routed through botonGen, so the function-key
        // shortcuts work while the button has focus.
        btnExoneracion.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnExoneracion.setText("F4 Exoneracion");
        btnExoneracion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExoneracionActionPerformed(evt);
            }
        });
        btnExoneracion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnExoneracionKeyPressed(evt);
            }
        });
        jPanel3.add(btnExoneracion, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 10, 190, 20));

        btnCobracuota.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnCobracuota.setText("F5 Cobrar Cuotas/Entrega");
        btnCobracuota.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCobracuotaActionPerformed(evt);
            }
        });
        btnCobracuota.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCobracuotaKeyPressed(evt);
            }
        });
        jPanel3.add(btnCobracuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 40, 190, -1));

        btnEntrega.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnEntrega.setText("F6 COBRAR");
        btnEntrega.setToolTipText("COBRA ENTREGA POR DEUDA");
        btnEntrega.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnEntregaActionPerformed(evt);
            }
        });
        btnEntrega.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnEntregaKeyPressed(evt);
            }
        });
        jPanel3.add(btnEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 40, 150, -1));

        btnCancelar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnCancelar.setText("F8 Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelarKeyPressed(evt);
            }
        });
        jPanel3.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 40, 130, -1));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setText("F11 Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        jPanel3.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 40, 120, -1));

        btnOtros.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnOtros.setText("F7 OTROS INGRESOS");
        btnOtros.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOtrosActionPerformed(evt);
            }
        });
        jPanel3.add(btnOtros, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 40, 160, -1));

        btnAnular.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnAnular.setText("Anular Deudainicial");
        btnAnular.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        jPanel3.add(btnAnular, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 190, -1));

        btnHsitorial.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnHsitorial.setText("F2 Historial de Pagos");
        btnHsitorial.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnHsitorialActionPerformed(evt);
            }
        });
        jPanel3.add(btnHsitorial, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 190, -1));

        jButton5.setText("ADELANTO SALARIO");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jButton7.setText("PAG. PROVEEDORES");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });

        jButton6.setText("GASTOS");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        jButton8.setText("CIERRE DE CAJA");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        jButton9.setText("GASTO VEHICULO");
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });

        jButton10.setText("REFINANCIAR  DEUDA");
        jButton10.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton10ActionPerformed(evt);
            }
        });

        jButton11.setText("CAJA CHICA");
        jButton11.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton11ActionPerformed(evt);
            }
        });

        jButton12.setText("MODIFICAR DEUDA");
        jButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });

        jButton13.setText("ANULACIONES");
        jButton13.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton13ActionPerformed(evt);
            }
        });

        jButton14.setText("MODIFICAR DEUDA");
        jButton14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });

        // Placeholder model. Only mouse and key listeners are attached to tabla2.
        tabla2.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        tabla2.setShowHorizontalLines(false);
        tabla2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                tabla2MousePressed(evt);
            }
        });
        tabla2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla2KeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(tabla2);

        jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel11.setText("TOTAL PAGADO CUOTA");

        lbTotalpagado.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalpagado.setHorizontalAlignment(SwingConstants.CENTER);
        lbTotalpagado.setText("0,00");
        lbTotalpagado.setOpaque(true);

        jLabel13.setText("SALDO /  FACTURA");

        lbSaldofactura.setBackground(new java.awt.Color(0, 204, 204));
        lbSaldofactura.setHorizontalAlignment(SwingConstants.CENTER);
        lbSaldofactura.setText("0,00");
        lbSaldofactura.setOpaque(true);

        lbSaldofacturainteres.setBackground(new java.awt.Color(0, 204, 204));
        lbSaldofacturainteres.setHorizontalAlignment(SwingConstants.CENTER);
        lbSaldofacturainteres.setText("0,00");
        lbSaldofacturainteres.setOpaque(true);

        jLabel14.setText("SALDO /  FACTURA + INTERES");

        jLabel10.setText("N\u00BA FACTURA");

        jLabelNumerofactura.setBackground(new java.awt.Color(0, 204, 204));
        jLabelNumerofactura.setHorizontalAlignment(SwingConstants.CENTER);
        jLabelNumerofactura.setOpaque(true);

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Items follow the "number - NAME" pattern. cmbMonedaItemStateChanged stores the
        // zero-based index, not the number in the text.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbMonedaItemStateChanged(evt);
            }
        });
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });

        jButton1.setText("jButton1");

        // Closing the window disposes this dialog only. main adds its own listener to exit the
        // program.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // formWindowOpened runs when the window is first opened and applies the configuration
        // flags and initial focus.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14));
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel28.setText("SE\u00D1A AL VEHICULO");

        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnSalir1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        // Icons load from the /graficos classpath folder. getResource returns null if a file is
        // absent, and new ImageIcon(null) throws NullPointerException while the dialog is being
        // built.
        btnSalir1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir1.setText(" Salir");
        btnSalir1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalir1ActionPerformed(evt);
            }
        });
        btnSalir1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalir1KeyPressed(evt);
            }
        });
        jPanel2.add(btnSalir1, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 260, 150, 60));

        btnConfirmar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnConfirmar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save-as.png"))); // NOI18N
        btnConfirmar.setText("Guardar");
        btnConfirmar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnConfirmarActionPerformed(evt);
            }
        });
        btnConfirmar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnConfirmarKeyPressed(evt);
            }
        });
        jPanel2.add(btnConfirmar, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 260, 140, 60));

        jLabel17.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel17.setText("VALIDEZ:");
        jPanel2.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 220, 70, 30));

        cmbMoneda1.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // grabarSenia splits the selected item on " - ". Element 0 is the numeric currency stored
        // in pro_monedasena and sen_moneda, and element 1 is the name printed on the receipt. For
        // example, "2 -  DOLARES" gives "2" and " DOLARES", keeping the extra leading space.
        cmbMoneda1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANIES", "2 -  DOLARES", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMoneda1ActionPerformed(evt);
            }
        });
        cmbMoneda1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMoneda1KeyPressed(evt);
            }
        });
        jPanel2.add(cmbMoneda1, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 100, 121, 30));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel31.setText("MONTO:");
        jPanel2.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 100, 66, 30));

        txtMonto.setHorizontalAlignment(SwingConstants.CENTER);
        // Starts at "0". iscompleto rejects a save unless cambNumero of this text is above 0.
        txtMonto.setText("0");
        txtMonto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMontoFocusGained(evt);
            }
        });
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMontoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMontoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        jPanel2.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 100, 152, 30));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel30.setText("NRO DEPOSITO:");
        jPanel2.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 180, 120, 30));

        // Index 0 is BANCO O GIRO and index 1 is CAJA, with CAJA preselected. grabarSenia stores
        // the index itself as sen_caja, and mostrar shows 0 as NO INGRESO EN CAJA and anything
        // else as INGRESO EN CAJA.
        jComboIngresoCaja.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "BANCO O GIRO", "CAJA" }));
        jComboIngresoCaja.setSelectedIndex(1);
        jComboIngresoCaja.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboIngresoCajaItemStateChanged(evt);
            }
        });
        jComboIngresoCaja.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jComboIngresoCajaFocusLost(evt);
            }
        });
        jComboIngresoCaja.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jComboIngresoCajaPropertyChange(evt);
            }
        });
        jComboIngresoCaja.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jComboIngresoCajaKeyPressed(evt);
            }
        });
        jPanel2.add(jComboIngresoCaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 100, 180, 30));

        // Read-only. The client lookups fill it, and iscompleto refuses to save while it is empty.
        txtCliNombre.setEditable(false);
        jPanel2.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(283, 60, 470, 30));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10));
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
        jPanel2.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 60, 70, 30));

        txtCodCliente.setHorizontalAlignment(SwingConstants.CENTER);
        // The text "0" means no client; iscompleto rejects it along with the empty string.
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
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel2.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 60, 120, 30));

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel32.setText("CLIENTE:");
        jPanel2.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 70, 30));

        jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel29.setText("VEHICULO:");
        jPanel2.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 70, 30));

        // pasar fills it with the vehicle description. jButton3 also tests whether it is empty to
        // decide which tab's fields feed a reprint.
        txtDetalle.setEditable(false);
        jPanel2.add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 20, 670, 30));

        cmbVendedor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbVendedorKeyPressed(evt);
            }
        });
        jPanel2.add(cmbVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 140, 310, 30));

        jLabel19.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel19.setText("MONEDA:");
        jPanel2.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 66, 30));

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
        jPanel2.add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 180, 310, 30));

        jLabel21.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel21.setText("VENDEDOR:");
        jPanel2.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 140, 70, 30));

        cmbBanco.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbBancoKeyPressed(evt);
            }
        });
        jPanel2.add(cmbBanco, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 140, 180, 30));

        txtNumtcredito1.setHorizontalAlignment(SwingConstants.CENTER);
        txtNumtcredito1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNumtcredito1FocusGained(evt);
            }
        });
        txtNumtcredito1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumtcredito1KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNumtcredito1KeyTyped(evt);
            }
        });
        jPanel2.add(txtNumtcredito1, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 180, 180, 30));

        jLabel37.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel37.setText("MODO INGRESO:");
        jPanel2.add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 100, 120, 30));

        jLabel38.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel38.setText("BANCO:");
        jPanel2.add(jLabel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 140, 120, 30));

        jLabel23.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel23.setText("EMPRESA:");
        jPanel2.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 180, 70, 30));

        txtValidezIngresar.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        txtValidezIngresar.setEnabled(false);
        jPanel2.add(txtValidezIngresar, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 220, 310, 30));

        // The four tabs are added in this order: INGRESAR at 0, AUMENTAR at 1, DETALLES at 2 and
        // DESCUENTO at 3. pasar removes index 1 and pasarAgregar removes index 0, after which the
        // later tabs shift down by one.
        jTabbedPane1.addTab("INGRESAR SE\u00D1A VEHICULO", jPanel2);

        jPanel6.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel18.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel18.setText("MONEDA:");
        jPanel6.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 180, 60, 30));

        cmbMoneda2.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbMoneda2.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANIES", "2 -  DOLARES", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMoneda2ActionPerformed(evt);
            }
        });
        cmbMoneda2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMoneda2KeyPressed(evt);
            }
        });
        jPanel6.add(cmbMoneda2, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 180, 102, 30));

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel33.setText("MONTO:");
        jPanel6.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 180, -1, 30));

        txtMonto1.setHorizontalAlignment(SwingConstants.CENTER);
        txtMonto1.setText("0");
        txtMonto1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtMonto1FocusGained(evt);
            }
        });
        txtMonto1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMonto1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMonto1KeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMonto1KeyTyped(evt);
            }
        });
        jPanel6.add(txtMonto1, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 180, 190, 30));

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel34.setText("MODO INGRESO:");
        jPanel6.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 140, 120, 30));

        // Same BANCO O GIRO / CAJA choice for the increase tab, stored as sen_caja by
        // grabarSeniaAumento and starting on CAJA.
        jComboIngresoCaja1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "BANCO O GIRO", "CAJA" }));
        jComboIngresoCaja1.setSelectedIndex(1);
        jComboIngresoCaja1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboIngresoCaja1ItemStateChanged(evt);
            }
        });
        jComboIngresoCaja1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jComboIngresoCaja1FocusLost(evt);
            }
        });
        jComboIngresoCaja1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jComboIngresoCaja1PropertyChange(evt);
            }
        });
        jComboIngresoCaja1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jComboIngresoCaja1KeyPressed(evt);
            }
        });
        jPanel6.add(jComboIngresoCaja1, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 140, 210, 30));

        // Public static so that the static buscaCliente(String, String) can write the new client's
        // name here.
        txtCliNombre2.setEditable(false);
        txtCliNombre2.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        jPanel6.add(txtCliNombre2, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 100, 540, 30));

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel36.setText("CAMBIAR SE\u00D1A DEL VEHICULO AL CHASIS :");
        jPanel6.add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 320, 30));

        txtCliNombre3.setEditable(false);
        txtCliNombre3.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        jPanel6.add(txtCliNombre3, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 20, 730, 30));

        txtCodCliente1.setHorizontalAlignment(SwingConstants.CENTER);
        txtCodCliente1.setText("0");
        txtCodCliente1.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        // Disabled, so the increase-tab client changes only through jButton15's search. The static
        // buscaCliente(String, String) writes into this public static field.
        txtCodCliente1.setEnabled(false);
        txtCodCliente1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodCliente1FocusGained(evt);
            }
        });
        txtCodCliente1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodCliente1KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodCliente1KeyTyped(evt);
            }
        });
        jPanel6.add(txtCodCliente1, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 100, 110, 30));

        jLabel20.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel20.setText("VENDEDOR:");
        jPanel6.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, 70, 30));

        // Disabled, so the seller preselected from vendedorC by addItemVendedor2 is the one
        // grabarSeniaAumento records.
        cmbVendedor1.setEditable(true);
        cmbVendedor1.setEnabled(false);
        cmbVendedor1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbVendedor1KeyPressed(evt);
            }
        });
        jPanel6.add(cmbVendedor1, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 140, 360, 30));

        jLabel22.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel22.setText("EMPRESA:");
        jPanel6.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 220, 70, 30));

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
        jPanel6.add(cmbDeposito1, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 220, 360, 30));

        // Opens the client search used to hand the deposit over to another client.
        jButton15.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cambio_usuario.png"))); // NOI18N
        jButton15.setToolTipText("CAMBIO DE CLIIENTE ");
        jButton15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });
        jPanel6.add(jButton15, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 100, 60, 30));

        jLabel39.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel39.setText("BANCO:");
        jPanel6.add(jLabel39, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 180, 120, 30));

        cmbBanco1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbBanco1FocusLost(evt);
            }
        });
        cmbBanco1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbBanco1KeyPressed(evt);
            }
        });
        jPanel6.add(cmbBanco1, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 180, 210, 30));

        jLabel40.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel40.setText("NRO DEPOSITO:");
        jPanel6.add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 220, 120, 30));

        txtNumtcredito2.setHorizontalAlignment(SwingConstants.CENTER);
        txtNumtcredito2.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNumtcredito2FocusGained(evt);
            }
        });
        txtNumtcredito2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumtcredito2KeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNumtcredito2KeyTyped(evt);
            }
        });
        jPanel6.add(txtNumtcredito2, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 220, 210, 30));

        jButton16.setText("...");
        jButton16.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton16ActionPerformed(evt);
            }
        });
        jPanel6.add(jButton16, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 60, 60, 30));

        // Not editable. Only jButton16's vehicle search puts a target chassis here, and jButton17
        // reads it.
        txtNuevoChasis.setEditable(false);
        txtNuevoChasis.setFont(new java.awt.Font("Tahoma", 1, 14));
        txtNuevoChasis.setHorizontalAlignment(SwingConstants.RIGHT);
        jPanel6.add(txtNuevoChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 60, 240, 30));

        jLabel41.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel41.setText("VEHICULO:");
        jPanel6.add(jLabel41, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, 30));

        jButton17.setText("CONFIRMAR CAMBIO");
        jButton17.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton17ActionPerformed(evt);
            }
        });
        jPanel6.add(jButton17, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 60, 210, 30));

        jLabel42.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel42.setText("CLIENTE:");
        jPanel6.add(jLabel42, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, 60, 30));

        jLabel24.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel24.setText("VALIDEZ:");
        jPanel6.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 260, 70, 30));

        txtValidezIngresar1.setDisabledTextColor(new java.awt.Color(0, 153, 0));
        txtValidezIngresar1.setEnabled(false);
        jPanel6.add(txtValidezIngresar1, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 260, 310, 30));

        // Visibility is decided in Login by the operator code.
        btnActualizar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Add Event.png"))); // NOI18N
        btnActualizar.setText("ACT. FECHA");
        btnActualizar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnActualizarActionPerformed(evt);
            }
        });
        jPanel6.add(btnActualizar, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 300, 150, 50));

        btnConfirmar1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnConfirmar1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnConfirmar1.setText("Guardar");
        btnConfirmar1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnConfirmar1ActionPerformed(evt);
            }
        });
        btnConfirmar1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnConfirmar1KeyPressed(evt);
            }
        });
        jPanel6.add(btnConfirmar1, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 300, 150, 50));

        btnSalir2.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir2.setText(" Salir");
        btnSalir2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalir2ActionPerformed(evt);
            }
        });
        btnSalir2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalir2KeyPressed(evt);
            }
        });
        jPanel6.add(btnSalir2, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 300, 130, 50));

        jTabbedPane1.addTab("AUMENTAR SE\u00D1A VEHICULO", jPanel6);

        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Placeholder model, replaced by modelo1 in tabPopular.
        tabla1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // Column reordering is off because the handlers call tabla1.getValueAt with fixed column
        // indexes. Those are view indexes, so a dragged column would make them read the wrong
        // field.
        tabla1.getTableHeader().setReorderingAllowed(false);
        tabla1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        jPanel5.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 700, 260));

        jButton2.setText("ANULAR");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 10, 120, 25));

        jButton3.setText("REIMPRIMIR");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 50, 120, 25));

        jButton4.setText("DEVOLVER");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 90, 120, 25));

        jButton18.setText("DESCONTAR");
        jButton18.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton18ActionPerformed(evt);
            }
        });
        jPanel5.add(jButton18, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 130, 120, 25));

        btnEnvioACajaDeAhorro.setText("<html>ENVIO A CAJA<br>DE AHORRO</html>");
        btnEnvioACajaDeAhorro.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnEnvioACajaDeAhorroActionPerformed(evt);
            }
        });
        jPanel5.add(btnEnvioACajaDeAhorro, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 170, 120, -1));

        jTabbedPane1.addTab("                      DETALLES                      ", jPanel5);

        tablaDescuentoSena.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // Reordering is off for the same reason: jButtonAnDesc reads columns 0, 2, 3 and 5 by
        // position.
        tablaDescuentoSena.getTableHeader().setReorderingAllowed(false);
        tablaDescuentoSena.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaDescuentoSenaKeyPressed(evt);
            }
        });
        jScrollPane3.setViewportView(tablaDescuentoSena);

        jButtonAnDesc.setText("ANULAR");
        jButtonAnDesc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonAnDescActionPerformed(evt);
            }
        });

        // GroupLayout keeps the discount table at 700 wide and lets the ANULAR button take the
        // remaining width.
        javax.swing.GroupLayout jPanel7Layout = new javax.swing.GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addGap(23, 23, 23)
                .addComponent(jScrollPane3, javax.swing.GroupLayout.PREFERRED_SIZE, 700, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jButtonAnDesc, javax.swing.GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel7Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jButtonAnDesc)
                    .addComponent(jScrollPane3, javax.swing.GroupLayout.PREFERRED_SIZE, 260, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(116, Short.MAX_VALUE))
        );

        jTabbedPane1.addTab("DETALLE DE DESCUENTO DE SE\u00D1A", jPanel7);

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(54, 54, 54)
                        .addComponent(jLabel28, javax.swing.GroupLayout.DEFAULT_SIZE, 786, Short.MAX_VALUE))
                    .addComponent(jTabbedPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(jLabel28, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jTabbedPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 415, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Only jPanel1, holding the title and the tabs, is placed on the content pane.
        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 850, 450));

        // Fixed size for the absolute layout. setLocationRelativeTo(null) then centers the dialog
        // on screen.
        setSize(new java.awt.Dimension(887, 544));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void cmbMonedaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbMonedaItemStateChanged
        // Item events fire for both the deselected and the newly selected entry, but
        // getSelectedIndex always returns the current selection, so the last write wins.
        moneda = cmbMoneda.getSelectedIndex();
    }//GEN-LAST:event_cmbMonedaItemStateChanged

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
    // Enter re-enables txtCodCliente, which a successful client lookup had locked, and moves focus
    // to it so a different client can be entered.
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodCliente.requestFocus();
            txtCodCliente.setEnabled(true);
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    private void tabla2MousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tabla2MousePressed
       
    }//GEN-LAST:event_tabla2MousePressed

    private void btnExoneracionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnExoneracionActionPerformed
        // Enabling is the only way to edit the exemption; the focus-lost handler disables it again
        // when the user leaves.
        txtExoneracion.setEnabled(true);
        txtExoneracion.requestFocus();

    }//GEN-LAST:event_btnExoneracionActionPerformed

    private void chkCobradorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkCobradorActionPerformed
        // The cobrador combo is usable only while the checkbox is ticked.
        if (chkCobrador.isSelected()) {
            cmbCobrador.setEnabled(true);
        } else {
            cmbCobrador.setEnabled(false);
        }
    }//GEN-LAST:event_chkCobradorActionPerformed

    private void txtExoneracionKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtExoneracionKeyTyped
        // soloDecimales filters each typed character for the exemption amount.
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtExoneracionKeyTyped

    private void txtExoneracionFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtExoneracionFocusGained
        txtExoneracion.selectAll();
    }//GEN-LAST:event_txtExoneracionFocusGained

    /**
     * On leaving the field, an empty text becomes "0,00" and any other text is round-tripped
     * through cambNumero and cambDecimal. Both branches disable the field, so further edits need
     * btnExoneracion again.
     */
    private void txtExoneracionFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtExoneracionFocusLost
        if (txtExoneracion.getText().equals("")) {
            txtExoneracion.setText("0,00");
            txtExoneracion.setEnabled(false);
        } else {
            txtExoneracion.setText(ut.cambDecimal(ut.cambNumero(txtExoneracion.getText())));
            txtExoneracion.setEnabled(false);
        }

    }//GEN-LAST:event_txtExoneracionFocusLost

    private void rbSininteresActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbSininteresActionPerformed
        if (rbSininteres.isSelected()) {
            // Subtracts the interest label from the total label. Swapping which radio is enabled
            // means SIN can only follow CON. For example, a total of 100 with interest 10 goes to
            // 110 under CON and back to 100 under SIN, never to 90.
            lbTotalcuota.setText(ut.cambDecimal(ut.cambNumero(lbTotalcuota.getText()) - ut.cambNumero(lbMontoatrasado.getText())));
            rbSininteres.setEnabled(false);
            rbConinteres.setEnabled(true);
        }
    }//GEN-LAST:event_rbSininteresActionPerformed

    private void rbConinteresActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbConinteresActionPerformed
        if (rbConinteres.isSelected()) {
            // Adds the interest amount back onto the total, then enables only SIN, so the interest
            // is added once per switch.
            lbTotalcuota.setText(ut.cambDecimal(ut.cambNumero(lbTotalcuota.getText()) + ut.cambNumero(lbMontoatrasado.getText())));
            rbSininteres.setEnabled(true);
            rbConinteres.setEnabled(false);
        }
    }//GEN-LAST:event_rbConinteresActionPerformed

    private void btnCobracuotaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCobracuotaActionPerformed

    }//GEN-LAST:event_btnCobracuotaActionPerformed

    private void btnEntregaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnEntregaActionPerformed

    }//GEN-LAST:event_btnEntregaActionPerformed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed

    }//GEN-LAST:event_btnCancelarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        // Closes this dialog only. The rows already written stay written.
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void tabla2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tabla2KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_tabla2KeyPressed

    private void btnCobracuotaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCobracuotaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnCobracuotaKeyPressed

    private void btnEntregaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnEntregaKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnEntregaKeyPressed

    private void btnExoneracionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnExoneracionKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnExoneracionKeyPressed

    private void txtExoneracionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtExoneracionKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtExoneracionKeyPressed

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed
        botonGen(evt);

    }//GEN-LAST:event_btnCancelarKeyPressed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void chkCobradorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkCobradorKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkCobradorKeyPressed

    private void cmbCobradorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbCobradorKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cmbCobradorKeyPressed

    private void txtFechaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtFechaFocusLost

        // With the ##/##/#### mask the text is always ten characters, so substring(6) is the year
        // part. A two-digit entry such as "05/03/24" leaves mask spaces that trim removes, giving
        // "24".
        String anho = txtFecha.getText().substring(6).trim();
        
        // A two-digit year is taken as 2000 plus the number: "24" becomes 2024 and the field
        // becomes 05/03/2024. Four-digit years are left as typed.
        if (anho.length() == 2) {
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
        } 

        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        // Strict parsing rejects impossible dates such as 31/02/2024 instead of rolling them into
        // March. Any parse failure shows a message and resets the field to the value of
        // fechaActual.
        df.setLenient(false);
        try {
            df.parse(txtFecha.getText());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            txtFecha.setValue(ut.fechaActual());
        }
    }//GEN-LAST:event_txtFechaFocusLost

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechaKeyPressed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // The configuration decides whether the date can be edited: pc_feccobro 0 makes it
        // editable. pc_boton1cobro and pc_boton2cobro equal to 0 hide the ADELANTO SALARIO and
        // PAG. PROVEEDORES buttons.
        if (conf.getPc_feccobro() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }
        if (conf.getPc_boton1cobro() == 0) {
            jButton5.setVisible(false);
        }

        if (conf.getPc_boton2cobro() == 0) {
            jButton7.setVisible(false);
        }
        // Focus starts in the client code so the user can type a code and press Enter.
        txtCodCliente.requestFocus();

    }//GEN-LAST:event_formWindowOpened

    private void btnOtrosActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnOtrosActionPerformed
        // Opens the payments form modally with this dialog as owner and the current operator code.
        // The null UsuarioVO matches the other launchers here.
        FormPagoFacturas f = new FormPagoFacturas(this, true);
        f.Login(usuario, true, null);
        f.show();

    }//GEN-LAST:event_btnOtrosActionPerformed

    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAnularActionPerformed

    }//GEN-LAST:event_btnAnularActionPerformed

    private void btnHsitorialActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnHsitorialActionPerformed
        FormHistorialpago fh = new FormHistorialpago(this, true);
        fh.Login(usuario, true, null);
        fh.show();
    }//GEN-LAST:event_btnHsitorialActionPerformed

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed

        FormAdelanto ad = new FormAdelanto(null, true);
        ad.Login(usuario, true, null);
        ad.show();
    }//GEN-LAST:event_jButton5ActionPerformed

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        // Unlike the other launchers, this one passes the code and UsuarioVO from
        // Conexion.getUsua() rather than the usuario field.
        FormProveedorPcre pagoprov = new FormProveedorPcre(null, true);
        pagoprov.Login(Conexion.getUsua().getCodigo(), true, Conexion.getUsua());
        pagoprov.show();
    }//GEN-LAST:event_jButton7ActionPerformed

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        FormGasto g = new FormGasto(null, true);
        g.Login(usuario, true, null);
        g.show();
    }//GEN-LAST:event_jButton6ActionPerformed

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        FormArqueoDG a = new FormArqueoDG(null, true);
        a.Login(usuario, true, null);
        a.show();
    }//GEN-LAST:event_jButton8ActionPerformed

    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed
        // Opens the vehicle expense form with this dialog as owner, 0, the operator code and the
        // fixed value 63 as constructor arguments.
        FormVehiculoGasto v = new FormVehiculoGasto(this, true, 0, usuario, 63);
        v.show();
    }//GEN-LAST:event_jButton9ActionPerformed

    /**
     * Opens the debt search with tipo 2; jButton12 opens the same dialog with tipo 1.
     */
    private void jButton10ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton10ActionPerformed
        FormBuscadorDeudasParaCorregir dialog = new FormBuscadorDeudasParaCorregir(null, true, usuario);
        dialog.setTipo(2);
        dialog.setVisible(true);
    }//GEN-LAST:event_jButton10ActionPerformed

    private void jButton11ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton11ActionPerformed
        FormCajaChica c = new FormCajaChica(null, true);
        c.Login(usuario, true, null);
        c.show();
    }//GEN-LAST:event_jButton11ActionPerformed

    private void jButton12ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton12ActionPerformed
         FormBuscadorDeudasParaCorregir dialog = new FormBuscadorDeudasParaCorregir(null, true, usuario);
        dialog.setTipo(1);
        dialog.setVisible(true);
    }//GEN-LAST:event_jButton12ActionPerformed

    private void jButton13ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton13ActionPerformed
      
    }//GEN-LAST:event_jButton13ActionPerformed

    private void jButton14ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton14ActionPerformed
      
    }//GEN-LAST:event_jButton14ActionPerformed

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
        // Alfanumerico filters the characters typed into the client code.
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed

       if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // The empty-text test runs first and short-circuits, so parseInt never sees "". A code
            // of 0 falls to the else branch, which asks for a code and resets the field to "0".
            // Text that is not an integer makes parseInt throw NumberFormatException.
            if (!txtCodCliente.getText().equals("") && Integer.parseInt(txtCodCliente.getText()) > 0) {
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                // Searches by cedula. A code above 0 in the result means the client exists. On
                // success the code field is locked and focus jumps to the currency combo.
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if (cliente.getCodigo() > 0) {

                    txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
                    txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
                    txtCodCliente.setEnabled(false);
                    cmbMoneda1.requestFocus();
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }

        }
        botonGen(evt);
    }//GEN-LAST:event_txtCodClienteKeyPressed

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
        txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnVercliKeyPressed

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        // Origin 1 here, versus 9 in jButton15. buscaCliente(String) later reads the chosen code
        // back through this buscacli field.
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void jComboIngresoCajaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jComboIngresoCajaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter follows the chosen mode: BANCO O GIRO (index 0) goes to the bank combo and
            // CAJA goes straight to the seller.
            if (jComboIngresoCaja.getSelectedIndex() == 0) {
                cmbBanco.requestFocus();
            } else {
                cmbVendedor.requestFocus();
            }
        }

        botonGen(evt);
    }//GEN-LAST:event_jComboIngresoCajaKeyPressed

    private void jComboIngresoCajaPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jComboIngresoCajaPropertyChange

    }//GEN-LAST:event_jComboIngresoCajaPropertyChange

    private void jComboIngresoCajaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboIngresoCajaItemStateChanged

    }//GEN-LAST:event_jComboIngresoCajaItemStateChanged

    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMontoKeyTyped

    private void txtMontoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyReleased
        // After every key release the text is rewritten by mascaraDecimal, so the field always
        // shows the amount in formatted form.
        txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
    }//GEN-LAST:event_txtMontoKeyReleased

    private void txtMontoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyPressed
         // Enter moves to the mode combo, which is the next field in the entry order.
         if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jComboIngresoCaja.requestFocus();
        }
    }//GEN-LAST:event_txtMontoKeyPressed

    private void txtMontoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMontoFocusGained

    }//GEN-LAST:event_txtMontoFocusGained

    private void cmbMoneda1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMoneda1KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMonto.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbMoneda1KeyPressed

    private void cmbMoneda1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbMoneda1ActionPerformed

    }//GEN-LAST:event_cmbMoneda1ActionPerformed

    private void btnConfirmarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnConfirmarKeyPressed

    }//GEN-LAST:event_btnConfirmarKeyPressed

    private void btnConfirmarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnConfirmarActionPerformed
        // Both checks in iscompleto run and show their messages before it returns; grabarSenia
        // runs only when all of them pass.
        if (iscompleto()) {
            grabarSenia();
        }
    }//GEN-LAST:event_btnConfirmarActionPerformed

    private void btnSalir1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalir1KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnSalir1KeyPressed

    private void btnSalir1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalir1ActionPerformed
        // Closes the dialog from the first tab without saving anything.
        dispose();
    }//GEN-LAST:event_btnSalir1ActionPerformed

    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tabla1KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_tabla1KeyPressed

    private void btnSalir2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalir2ActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalir2ActionPerformed

    private void btnSalir2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalir2KeyPressed

    }//GEN-LAST:event_btnSalir2KeyPressed

    private void btnConfirmar1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnConfirmar1ActionPerformed
        // The increase tab saves only after iscompletoAumento passes. grabarSeniaAumento leaves
        // the dialog open for further increases.
        if (iscompletoAumento()) {
            grabarSeniaAumento();
        }
    }//GEN-LAST:event_btnConfirmar1ActionPerformed

    private void btnConfirmar1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnConfirmar1KeyPressed

    }//GEN-LAST:event_btnConfirmar1KeyPressed

    private void cmbMoneda2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbMoneda2ActionPerformed

    }//GEN-LAST:event_cmbMoneda2ActionPerformed

    private void cmbMoneda2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMoneda2KeyPressed

    }//GEN-LAST:event_cmbMoneda2KeyPressed

    private void txtMonto1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMonto1FocusGained

    }//GEN-LAST:event_txtMonto1FocusGained

    private void txtMonto1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMonto1KeyPressed

    }//GEN-LAST:event_txtMonto1KeyPressed

    private void txtMonto1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMonto1KeyReleased
        // Same per-key reformatting as txtMonto, for the increase amount.
        txtMonto1.setText(ut.mascaraDecimal(txtMonto1.getText()));
    }//GEN-LAST:event_txtMonto1KeyReleased

    private void txtMonto1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMonto1KeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMonto1KeyTyped

    private void jComboIngresoCaja1ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboIngresoCaja1ItemStateChanged

    }//GEN-LAST:event_jComboIngresoCaja1ItemStateChanged

    private void jComboIngresoCaja1PropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_jComboIngresoCaja1PropertyChange

    }//GEN-LAST:event_jComboIngresoCaja1PropertyChange

    private void jComboIngresoCaja1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jComboIngresoCaja1KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // On the increase tab, Enter routes to the bank combo in BANCO O GIRO mode and to the
            // seller combo otherwise.
            if (jComboIngresoCaja1.getSelectedIndex() == 0) {
                cmbBanco1.requestFocus();
            } else {
                cmbVendedor1.requestFocus();
            }
        }

        botonGen(evt);
    }//GEN-LAST:event_jComboIngresoCaja1KeyPressed

    private void txtCodCliente1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodCliente1FocusGained

    }//GEN-LAST:event_txtCodCliente1FocusGained

    private void txtCodCliente1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodCliente1KeyPressed


    }//GEN-LAST:event_txtCodCliente1KeyPressed

    private void txtCodCliente1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodCliente1KeyTyped

    }//GEN-LAST:event_txtCodCliente1KeyTyped

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // Nothing happens when the table is empty. With no row selected, getSelectedRow is -1,
        // getValueAt throws, and the catch shows its message.
        if (modelo1.getRowCount() > 0) {
            try {
                int i = tabla1.getSelectedRow();
                String cod = (String) tabla1.getValueAt(i, 0);

                DialogoAviso d = new DialogoAviso(this, true, "Desea Anular se\u00f1a?");
                d.show();
                if (d.getReturnStatus() == DialogoAviso.RET_OK) {

                    // showInputDialog returns null when cancelled; trim then throws and the outer
                    // catch shows its message. A motive must be longer than five characters after
                    // trimming: "venta" is refused and "cancelo" is accepted.
                    String motivoExo = JOptionPane.showInputDialog(null, "INGRESAR MOTIVO DE LA ANULACION");

                    if (motivoExo.trim().length() > 5) {
                        // Quotes in the motive are doubled for the SQL literal. The row id from
                        // column 0 is inserted unquoted as a number.
                        String sql = "UPDATE senadetalle  SET sen_borrado=1, sen_motivo = '" + motivoExo.replace("'", "''") + "' WHERE sen_id=" + cod;
                        ut.executeSQL(sql);

                        d = new DialogoAviso(this, true, "Desea ingresar como ganancia?");
                        d.show();
                        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                            Ganancia_perdidaVO ganancia_sena = new Ganancia_perdidaVO();
                            // The new record id is one above the current maximum. The record takes
                            // the chassis, the client cedulachasis, the amount from column 3,
                            // today's date, the motive, the PC name, the operator and tipo 1.
                            ganancia_sena.setGse_id(DAOGanancia_perdida.max() + 1);
                            ganancia_sena.setGse_chasis(codigov);
                            ganancia_sena.setGse_cedula(cedulachasis);
                            String monto = (String) tabla1.getValueAt(i, 3);
                            ganancia_sena.setGse_monto(ut.cambNumero(monto.trim()));
                            String moneda = (String) tabla1.getValueAt(i, 2);
                            // mostrar labels every sen_moneda other than 1 as DOLARES, so here any
                            // non-guaraní deposit is recorded with currency 2.
                            if (moneda.trim().equals("GUARANIES")) {
                                ganancia_sena.setGse_moneda(1);
                            } else {
                                ganancia_sena.setGse_moneda(2);
                            }
                            ganancia_sena.setGse_fecha(ut.fechaActual());
                            ganancia_sena.setGse_motivo(motivoExo);
                            ganancia_sena.setGse_borrado(0);
                            ganancia_sena.setGse_pc(ut.nombrePC());
                            ganancia_sena.setGse_usuario(usuario);
                            ganancia_sena.setGse_tipo(1);

                           if (DAOGanancia_perdida.insert(ganancia_sena)) {

                            }
                        } else {
                            String[] cods = tabla1.getValueAt(i, 4).toString().split(" - ");
                            int codigogasto = Integer.parseInt(cods[1]);
                        }
                      
                        JOptionPane.showMessageDialog(null, "Anulado con exito!!");
                        // mostrar reloads tabla1 without the annulled row. A row count of 0
                        // afterwards means that was the chassis's last active deposit.
                        mostrar();

                        if (modelo1.getRowCount() == 0) {
                            
                            // With no deposits left, the deposit flag, amount, client and currency
                            // of the chassis are reset on both targets. The stock form's jButton1
                            // is then clicked and this dialog closes.
                            ut.executeSQL("UPDATE productos SET pro_sena=0, pro_cantidadsena=0, pro_clientesena='', pro_monedasena=0 WHERE pro_codori='" + literal(codigov) + "'");

                            ut.executeSQLNUBE("UPDATE productos SET pro_sena=0, pro_cantidadsena=0, pro_clientesena='', pro_monedasena=0 WHERE pro_codori='" + literal(codigov) + "'");

                            FormStockListaprecio.jButton1.doClick();
                            dispose();
                            
                        }
                    } else {
                        JOptionPane.showMessageDialog(null, "Ingrese motivo para anular!");
                    }
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Favor seleccionar un gasto a ser anulado!!");
            }
        
        }

    }//GEN-LAST:event_jButton2ActionPerformed

    private void cmbVendedorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbVendedorKeyPressed
        // The combo editor is treated as a JTextField, and a key listener sends Enter to
        // btnConfirmar.
        final JTextField editorcomp = (JTextField) cmbVendedor.getEditor().getEditorComponent();

        editorcomp.addKeyListener(new KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent arg0) {
                int index = 0;
                for (int i = 0; i < cmbVendedor.getItemCount() - 1; i++) {
                    if (cmbVendedor.getItemAt(i).toString().contains(editorcomp.getText())) {
                        index = i;
                    }
                }

                if (arg0.getKeyCode() == KeyEvent.VK_ENTER) {
                    btnConfirmar.requestFocus();
                }
            }
        });

        cmbVendedor.setEditable(true);
        // SwingX's AutoCompleteDecorator completes the typed text against the combo items. It
        // needs the combo to be editable, which the previous line sets.
        AutoCompleteDecorator.decorate(cmbVendedor);
        // Hiding and then showing the popup redraws the list after the decorator is attached.
        cmbVendedor.hidePopup();
        cmbVendedor.showPopup();

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnConfirmar.requestFocus();
        }

        botonGen(evt);
    }//GEN-LAST:event_cmbVendedorKeyPressed

    private void cmbVendedor1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbVendedor1KeyPressed

    }//GEN-LAST:event_cmbVendedor1KeyPressed

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        // A selected row is required. Without one, a message appears and nothing prints.
        if (tabla1.getSelectedRow() == -1) {
            JOptionPane.showMessageDialog(null, "Seleccione la se\u00f1a a reimprimir");
        } else {
        
            try {
                String CODIGO = tabla1.getValueAt(tabla1.getSelectedRow(), 0).toString();
                String FECHA = tabla1.getValueAt(tabla1.getSelectedRow(), 1).toString().trim();
                String MONEDA = tabla1.getValueAt(tabla1.getSelectedRow(), 2).toString().trim();
                String MONTO = tabla1.getValueAt(tabla1.getSelectedRow(), 3).toString().trim();
                String dato = "";
                try {
                    // Column 5 holds the bank name from a left join and is null when no bank row
                    // matched. toString then throws, the catch turns that into "", and the bank
                    // line of the receipt stays blank.
                    dato = tabla1.getValueAt(tabla1.getSelectedRow(), 5).toString();
                } catch (Exception e) {
                    dato = "";
                }
                // The vehicle detail and the client name come from the tab the dialog was opened
                // with: txtDetalle and txtCliNombre for a new deposit (pasar fills txtDetalle),
                // txtCliNombre3 and txtCliNombre2 for an increase.
                boolean nueva = txtDetalle.getText().length() > 0;
                // Only the text before the first " -- " is printed as the vehicle. For example,
                // "ABC123 -- rest" prints ABC123, and text without the separator prints whole.
                String[] detalle = (nueva ? txtDetalle : txtCliNombre3).getText().split(" -- ");        
                String[] datos = new String[8];
                datos[1] = FECHA;
                datos[2] = MONTO + " " + MONEDA;
                nroLetra numero = new nroLetra(0);
                // The amount in words comes from nroLetra.convertirLetras on cambNumero of the
                // displayed amount, followed by the currency label.
                datos[3] = numero.convertirLetras(Double.valueOf(ut.cambNumero(MONTO))) + " " + MONEDA;
                datos[4] = detalle[0];
                datos[5] = "SE\u00d1A DE VENTA DE VEH\u00cdCULO A FAVOR DE " + (nueva ? txtCliNombre : txtCliNombre2).getText();
                // valides is whatever pasarVencimiento last stored, or "" if it was never called.
                datos[6] = valides;
                if (dato.length() > 0) {
                    // With a bank present, the receipt adds the bank name (column 5) and the
                    // deposit number (column 6).
                    datos[7] = "   -- Segun " + tabla1.getValueAt(tabla1.getSelectedRow(), 5) + " comprobante nro: " + tabla1.getValueAt(tabla1.getSelectedRow(), 6);
                } else {
                    datos[7] = "";
                }

                ReportRecAdelanto c = new ReportRecAdelanto();
                c.runReportSena(datos);
            } catch (Exception ex) {
               ex.printStackTrace();
               ex.getMessage();
            }
        }
    }//GEN-LAST:event_jButton3ActionPerformed

    private void cmbDepositoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbDepositoItemStateChanged

    }//GEN-LAST:event_cmbDepositoItemStateChanged

    private void cmbDepositoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbDepositoActionPerformed

    }//GEN-LAST:event_cmbDepositoActionPerformed

    private void cmbDepositoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbDepositoKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cmbDepositoKeyPressed

    private void cmbDeposito1ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbDeposito1ItemStateChanged

    }//GEN-LAST:event_cmbDeposito1ItemStateChanged

    private void cmbDeposito1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbDeposito1ActionPerformed

    }//GEN-LAST:event_cmbDeposito1ActionPerformed

    private void cmbDeposito1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbDeposito1KeyPressed

    }//GEN-LAST:event_cmbDeposito1KeyPressed

    private void btnActualizarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnActualizarActionPerformed
        // Extending a deposit needs two steps: the user confirms, then a manager passes
        // AutorizarEmpleadoGerente. Its static estado flag is read after that modal dialog closes.
        DialogoAviso d = new DialogoAviso(this, true, "Desea ampliar el tiempo de vencimiento de est\u00e1 se\u00f1a?");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            AutorizarEmpleadoGerente dialog = new AutorizarEmpleadoGerente(null, true);
            dialog.show();
            if (AutorizarEmpleadoGerente.estado) {
                // The deposit date of the chassis is reset to fechaActual. Only when executeSQLB
                // returns true is the same statement sent through executeSQLNUBE and success
                // reported.
                String sqlhost = "UPDATE productos SET pro_fechasena = '" + ut.fechaActual() + "' WHERE pro_codori = '" + literal(codigov) + "'";

                boolean estado = ut.executeSQLB(sqlhost);
                if (estado) {
                    ut.executeSQLNUBE(sqlhost);
                    JOptionPane.showMessageDialog(null, "Actualizado con \u00e9xito!");
                }
            }
        }
    }//GEN-LAST:event_btnActualizarActionPerformed

    /**
     * Same confirm-and-authorize sequence as btnActualizar. Here the new date is sent only through
     * executeSQLB.
     */
    private void actualizarchaperia() {
        DialogoAviso d = new DialogoAviso(this, true, "Desea ampliar el tiempo de vencimiento de est\u00e1 se\u00f1a?");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            AutorizarEmpleadoGerente dialog = new AutorizarEmpleadoGerente(null, true);
            dialog.show();
            if (AutorizarEmpleadoGerente.estado) {
                String sqlhost = "UPDATE productos SET pro_fechasena = '" + ut.fechaActual() + "'  WHERE pro_codori = '" + literal(codigov) + "'";

                boolean estado = ut.executeSQLB(sqlhost);
                if (estado) {

                    JOptionPane.showMessageDialog(null, "Actualizado con \u00e9xito!");

                }
            }
        }
    }

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        if (modelo1.getRowCount() > 0) {
            try {
                // Column 0 of the selected row is the senadetalle id. No selection makes
                // getValueAt throw, which shows "Favor seleccionar una seña".
                int i = tabla1.getSelectedRow();
                String cod = (String) tabla1.getValueAt(i, 0);

                DialogoAviso d = new DialogoAviso(this, true, "Desea devolver se\u00f1a?");
                d.show();
                if (d.getReturnStatus() == DialogoAviso.RET_OK) {

                    String motivoExo = JOptionPane.showInputDialog(null, "INGRESAR MOTIVO DE LA DEVOLUCION");

                    // As with annulment, the motive must exceed five characters. A shorter one
                    // leaves everything unchanged and shows no message.
                    if (motivoExo.trim().length() > 5) {
                        String sql = "UPDATE senadetalle  SET sen_borrado=1, sen_motivo = '" + motivoExo.replace("'", "''") + "' WHERE sen_id=" + cod;
                        ut.executeSQL(sql);
                        GastoVO g = new GastoVO();
                        // The return is booked as a gasto numbered one above DAOGasto.ultimoCod.
                        // The amount comes from column 3 and the motive text names the chassis.
                        g.setCodigo(DAOGasto.ultimoCod() + 1);
                        g.setCaja(ut.nombrePC());
                        g.setFecha(ut.fechaActual());
                        String monto = (String) tabla1.getValueAt(i, 3);
                        g.setMonto(ut.cambNumero(monto));
                        String moneda = (String) tabla1.getValueAt(i, 2);
                        
                        // Guaraní rows get currency 1. Any other row takes its raw sen_moneda from
                        // column 7, so a deposit in a third currency keeps its own code.
                        if (moneda.trim().equals("GUARANIES")) {
                            g.setMoneda(1);
                        } else {
                            g.setMoneda(Integer.parseInt((String) tabla1.getValueAt(i, 7)));
                        }
                        
                        g.setUsuario(usuario);
                        g.setFechacarga(ut.fechaActual());
                        g.setMotivo("DEVOLUCION DE SE\u00d1A DEL CHASIS: " + codigov);
                        g.setG_deposito(1);
                        // The gasto uses type 16 with g_deposito 1 and ingresarencaja 1, the same
                        // three values set by the discount and savings handlers.
                        int t_gasto = 16;
                        g.setG_tipgasto(t_gasto);
                        g.setValor(ut.cambNumero(monto));
                        g.setIngresarencaja(1);
                        
                        DAOGasto.alta(g);
                       
                        JOptionPane.showMessageDialog(null, "Devuelto con exito!!");
                        mostrar();
                        // As in annulment, the chassis is cleared on both targets and the dialog
                        // closes once mostrar shows no active row left.
                        if (modelo1.getRowCount() == 0) {
                            
                            ut.executeSQL("UPDATE productos SET pro_sena=0, pro_cantidadsena=0, pro_clientesena='', pro_monedasena=0 WHERE pro_codori='" + literal(codigov) + "'");
                            ut.executeSQLNUBE("UPDATE productos SET pro_sena=0, pro_cantidadsena=0, pro_clientesena='', pro_monedasena=0 WHERE pro_codori='" + literal(codigov) + "'");
                            
                            dispose();
                        }
                    }

                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Favor seleccionar una se\u00f1a!!");
            }
        }
    }//GEN-LAST:event_jButton4ActionPerformed

    private void jButton15ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton15ActionPerformed
        // Origin 9 marks the search that reassigns the deposit's client from the increase tab.
        buscacli = new DlgBuscadorCiente(this, true, "CLIENTE PARA CAMBIO DE SE\u00f1A");
        buscacli.setOrigen(9);
        buscacli.show();
    }//GEN-LAST:event_jButton15ActionPerformed

    private void cmbBancoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbBancoKeyPressed
        // Enter walks from the bank combo to the deposit number, and from there to the seller.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtNumtcredito1.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbBancoKeyPressed

    private void txtNumtcredito1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumtcredito1FocusGained

    }//GEN-LAST:event_txtNumtcredito1FocusGained

    private void txtNumtcredito1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumtcredito1KeyPressed

        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbVendedor.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtNumtcredito1KeyPressed

    private void txtNumtcredito1KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumtcredito1KeyTyped

    }//GEN-LAST:event_txtNumtcredito1KeyTyped

    private void cmbBanco1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbBanco1KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtNumtcredito2.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbBanco1KeyPressed

    private void txtNumtcredito2FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumtcredito2FocusGained

    }//GEN-LAST:event_txtNumtcredito2FocusGained

    private void txtNumtcredito2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumtcredito2KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbVendedor1.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtNumtcredito2KeyPressed

    private void txtNumtcredito2KeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumtcredito2KeyTyped

    }//GEN-LAST:event_txtNumtcredito2KeyTyped

    private void jComboIngresoCajaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jComboIngresoCajaFocusLost
        // Leaving the mode combo with BANCO O GIRO enables its bank inputs. Any other choice calls
        // iniciar, which disables the bank inputs on both tabs.
        if (jComboIngresoCaja.getSelectedIndex() == 0) {
            cmbBanco.setEnabled(true);
            txtNumtcredito1.setEnabled(true);
        } else {
            iniciar();
        }
    }//GEN-LAST:event_jComboIngresoCajaFocusLost

    private void cmbBanco1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbBanco1FocusLost
        
    }//GEN-LAST:event_cmbBanco1FocusLost

    private void jComboIngresoCaja1FocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_jComboIngresoCaja1FocusLost
        // Same enabling rule for the increase tab's mode combo. iniciar also disables the first
        // tab's bank inputs.
        if (jComboIngresoCaja1.getSelectedIndex() == 0) {
            cmbBanco1.setEnabled(true);
            txtNumtcredito2.setEnabled(true);
        } else {
            iniciar();
        }
    }//GEN-LAST:event_jComboIngresoCaja1FocusLost

    private void jButton16ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton16ActionPerformed
        FBuscaVehiculosCambioSenia fcs = new FBuscaVehiculosCambioSenia(this, true);
        // The search dialog is modal, so its static codigo is read only after it closes. A
        // non-empty code becomes the target chassis.
        fcs.show();
        if (FBuscaVehiculosCambioSenia.codigo.length() > 0) {
            txtNuevoChasis.requestFocus();
            txtNuevoChasis.setText(FBuscaVehiculosCambioSenia.codigo);
        }
    }//GEN-LAST:event_jButton16ActionPerformed

    private void jButton17ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton17ActionPerformed

        // A target chassis must have been chosen with jButton16 first.
        if (txtNuevoChasis.getText().length() < 1) {
            JOptionPane.showMessageDialog(null, "NO HAY CHASIS PARA ACTUALIZAR!! ");
        } else {
            // The target must show 0 from both buscaProBloqueo and buscaProSena; any other value
            // refuses the move with a message.
            if (DAOProductos.buscaProBloqueo(txtNuevoChasis.getText()) == 0 && DAOProductos.buscaProSena(txtNuevoChasis.getText()) == 0) {

                double monto = 0;
                String cli = "", fecha = "";
                int monedacambio = 0;

                try {
                    DB1.conecta();
                    String sql = "select pro_cantidadsena,pro_clientesena,pro_monedasena,pro_fechasena  from productos WHERE pro_codori= '" + literal(codigov) + "'";
                    System.err.println("sql: " + sql);
                    DB1.executeSQLQuery(sql);
                    // Reads the current deposit fields of the source chassis. If no productos row
                    // matches codigov, the loop never runs and the target later receives amount 0
                    // with an empty client and date.
                    while (DB1.resultset.next()) {
                        monto = DB1.resultset.getDouble("pro_cantidadsena");
                        cli = DB1.resultset.getString("pro_clientesena");
                        monedacambio = DB1.resultset.getInt("pro_monedasena");
                        fecha = DB1.resultset.getString("pro_fechasena");

                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, e.getMessage());
                    e.printStackTrace();
                } finally {
                    DB.desconecta();
                }

                try {
                    DB.conecta();
                    String senianueva = "UPDATE productos SET pro_sena=?, pro_cantidadsena=?, pro_clientesena=?, pro_monedasena=?, pro_fechasena=? WHERE pro_codori=?";
                    DB.executeSqlPs(senianueva);
                    // Parameter 1 marks the target as holding a deposit. The amount, client,
                    // currency and date copied from the source fill parameters 2 to 5, and the
                    // target chassis code fills parameter 6.
                    DB.stmt.setInt(1, 1);
                    DB.stmt.setDouble(2, monto);
                    DB.stmt.setString(3, cli);
                    DB.stmt.setInt(4, monedacambio);
                    DB.stmt.setString(5, fecha);
                    DB.stmt.setString(6, txtNuevoChasis.getText());
                    DB.stmt.executeUpdate();

                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, e.getMessage());
                    return;
                } finally {
                    DB.desconecta();
                }

                // The deposit is cleared from the old chassis locally and in the cloud only after
                // the local write to the new one succeeded; if that write fails, it stays on the
                // old chassis.
                String quitasenia = "UPDATE productos SET pro_sena=0, pro_cantidadsena=0, pro_clientesena='', pro_monedasena=null, pro_fechasena='' WHERE pro_codori= '" + literal(codigov) + "'";
                ut.executeSQL(quitasenia);
                String quitasenianube = "UPDATE productos SET pro_sena=0, pro_cantidadsena=0, pro_clientesena='', pro_monedasena=null, pro_fechasena = '' WHERE pro_codori='" + literal(codigov) + "'";
                ut.executeSQLNUBE(quitasenianube);

                // The target's deposit values go through executeSQLNUBE as a literal string,
                // mirroring the prepared update above.
                String senianuevanube = "UPDATE productos SET pro_sena=1, pro_cantidadsena=" + monto + ", pro_clientesena='" + literal(cli) + "', pro_monedasena=" + monedacambio + ", pro_fechasena = '" + literal(fecha) + "' WHERE pro_codori='" + literal(txtNuevoChasis.getText()) + "'";

                ut.executeSQLNUBE(senianuevanube);

                // Only active senadetalle rows of the old chassis are moved and stamped with the
                // operator. Deleted rows stay on the old chassis.
                String seniadetallenueva = "UPDATE senadetalle SET sen_chasis='" + literal(txtNuevoChasis.getText()) + "', sen_usuario=" + usuario + " where sen_borrado = 0 AND sen_chasis='" + literal(codigov) + "'";
                ut.executeSQL(seniadetallenueva);

                JOptionPane.showMessageDialog(null, "Se\u00f1a cambiado al vehiculo chasis " + txtNuevoChasis.getText());

            } else {
                JOptionPane.showMessageDialog(null, "El chasis " + txtNuevoChasis.getText() + " Esta Se\u00f1ado. ");
            }
        }
    }//GEN-LAST:event_jButton17ActionPerformed

    private void tablaDescuentoSenaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaDescuentoSenaKeyPressed

    }//GEN-LAST:event_tablaDescuentoSenaKeyPressed

    private void jButton18ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton18ActionPerformed

        if (modelo1.getRowCount() > 0) {
            try {
                // The selected row index is kept as codigo and reused to read the currency and to
                // write the new amount back into the table.
                int codigo = tabla1.getSelectedRow();
                String cod = (String) tabla1.getValueAt(codigo, 0);

                DialogoAviso d = new DialogoAviso(this, true, "Desea descontar se\u00f1a?");
                d.show();
                if (d.getReturnStatus() == DialogoAviso.RET_OK) {

                    FIngresoMontoDescuentoSena fmd = new FIngresoMontoDescuentoSena(this, true);
                    // The amount dialog is modal, so its static monto is read after it closes. A
                    // value of 0 or less skips the discount silently.
                    fmd.show();
                    
                    String sen_total = tabla1.getValueAt(tabla1.getSelectedRow(), 3).toString();
                    if (FIngresoMontoDescuentoSena.monto > 0) {

                        // The table amount is formatted text, so it goes back through cambNumero
                        // before comparing. The discount must be strictly below it: on a 1.000.000
                        // deposit, 300.000 leaves 700.000, while 1.000.000 is refused.
                        if (FIngresoMontoDescuentoSena.monto < ut.cambNumero(sen_total)) {
                            double monto_descuento = FIngresoMontoDescuentoSena.monto;
                            double nuevo_monto = ut.cambNumero(sen_total) - monto_descuento;
                            String motivoDes = JOptionPane.showInputDialog(null, "INGRESAR MOTIVO DEL DESCUENTO");

                            if (motivoDes.trim().length() > 5) {
                                // The discount is booked as a gasto, type 16, with the discounted
                                // amount and a motive naming the chassis. The currency follows the
                                // same guaraní-or-column-7 rule as returns.
                                GastoVO g = new GastoVO();
                                g.setCodigo(DAOGasto.ultimoCod() + 1);
                                g.setCaja(ut.nombrePC());
                                g.setFecha(ut.fechaActual());
                                g.setMonto(monto_descuento);
                                String moneda = (String) tabla1.getValueAt(codigo, 2);
                                if (moneda.trim().equals("GUARANIES")) {
                                    g.setMoneda(1);
                                } else {
                                    g.setMoneda(Integer.parseInt((String) tabla1.getValueAt(codigo, 7)));
                                }
                                g.setUsuario(usuario);
                                g.setFechacarga(ut.fechaActual());
                                g.setMotivo("DEVOLUCION PARCIAL DE SE\u00d1A DEL CHASIS: " + codigov + " " + motivoDes);
                                g.setG_deposito(1);
                                int t_gasto = 16;
                                g.setG_tipgasto(t_gasto);
                                g.setValor(monto_descuento);
                                g.setIngresarencaja(1);

                                // cargarDescuento creates sn_desc with the date, hour, client,
                                // chassis, operator and PC. The next lines add the amount, the
                                // motive, the senadetalle id and the gasto code so the discount
                                // can be undone later.
                                cargarDescuento();
                                sn_desc.setSd_monto(monto_descuento);
                                sn_desc.setSd_motivo(motivoDes);
                                sn_desc.setSd_sendescontadocod(Integer.parseInt(cod));
                                sn_desc.setSd_codgasto(g.getCodigo());

                                // The gasto and the senadetalle change are written only if the
                                // discount record was inserted. The discounted row's sen_motivo is
                                // overwritten with the discount motive.
                                if (DAOSena_descontados.insert(sn_desc)) {
                                    DAOGasto.alta(g);
                                    String sql = "UPDATE senadetalle  SET sen_monto=sen_monto - " + monto_descuento + ", sen_motivo = '" + motivoDes.replace("'", "''") + "' WHERE sen_id=" + cod;
                                    ut.executeSQL(sql);
                                    // The new amount is written straight into the table cell
                                    // instead of reloading with mostrar. For example, 1.000.000
                                    // minus 300.000 shows 700.000.
                                    modelo1.setValueAt(ut.cambDecimal(nuevo_monto), codigo, 3);
                                    JOptionPane.showMessageDialog(this, "Se\u00f1a descontada exitosamente!");
                                    mostrarDescuento();
                                }
                            }
                        } else {
                            JOptionPane.showMessageDialog(this, "NO SE PUEDE DESCONTAR UN MONTO MAYOR O IGUAL A LA SE\u00d1A ORIGINAL");
                            
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }//GEN-LAST:event_jButton18ActionPerformed

    private void jButtonAnDescActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonAnDescActionPerformed
        if (modeloDescuento.getRowCount() > 0) {
            try {
                int i = tablaDescuentoSena.getSelectedRow();
                // Column 2 of the discount table is the senadetalle id whose amount gets restored.
                String cod = (String) tablaDescuentoSena.getValueAt(i, 2);

                DialogoAviso d = new DialogoAviso(this, true, "Desea Anular el descuento de se\u00f1a?");
                d.show();
                if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                    String motivoExo = JOptionPane.showInputDialog(null, "INGRESAR MOTIVO DE LA ANULACION DEL DESCUENTO");

                    if (motivoExo.trim().length() > 5) {

                        String monto_dev = tablaDescuentoSena.getValueAt(tablaDescuentoSena.getSelectedRow(), 3).toString();

                        // The discount amount from column 3 is added back onto sen_monto and the
                        // row motive is replaced with the annulment motive. This happens before
                        // the gasto code is checked.
                        String sql = "UPDATE senadetalle  SET sen_monto=sen_monto + " + ut.cambNumero(monto_dev) + " , sen_motivo = '" + motivoExo.replace("'", "''") + "' WHERE sen_id=" + cod;
                        ut.executeSQL(sql);
                        String cods = tablaDescuentoSena.getValueAt(i, 5).toString();
                        int coddes = Integer.parseInt(tablaDescuentoSena.getValueAt(i, 0).toString());
                        System.out.println("cods : " + cods);
                        int codigogasto = Integer.parseInt(cods);
                        // Only a positive gasto code deletes the linked records: the GASTO rows in
                        // ingresoegreso with that operation code, the gasto itself and, by sd_id,
                        // the discount record. All are stamped as deleted rather than removed.
                        if (codigogasto > 0) {

                            ut.executeSQL("update ingresoegreso SET ie_fechaelimina='" + ut.fechaActual() + " " + ut.getHora() + "', ie_maquinaelimina='" + ut.nombrePC() + "', ie_usuarioelimina=" + usuario + ", ie_borrado=1  where ie_origen = 'GASTO' and ie_codoperacion=" + codigogasto);
                            ut.executeSQL("update gasto set g_borrado = 1 WHERE g_nro=" + codigogasto);
                            ut.executeSQL("update sena_descontados set sd_borrado = 1 WHERE sd_id=" + coddes);
                        }
                        JOptionPane.showMessageDialog(null, "Anulado con exito!!");
                        // Both tables are reloaded, so the restored amount shows and the annulled
                        // discount disappears.
                        mostrar();
                        mostrarDescuento();

                    } else {
                        JOptionPane.showMessageDialog(null, "Ingrese motivo para anular!");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
                JOptionPane.showMessageDialog(null, "Favor seleccionar un gasto a ser anulado!!");
            }
          
        }
    }//GEN-LAST:event_jButtonAnDescActionPerformed

    private void btnEnvioACajaDeAhorroActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnEnvioACajaDeAhorroActionPerformed
        if (modelo1.getRowCount() > 0) {
            try {
                int i = tabla1.getSelectedRow();
                // Reads the selected row's id, numeric currency (column 7) and amount (column 3).
                // The motives name the client from txtCliNombre2 and the savings owner is the
                // document in txtCodCliente1. An empty selection makes getValueAt throw into the
                // outer catch.
                Integer cod = Integer.parseInt((String) tabla1.getValueAt(i, 0));
                Integer monedaOperacion = Integer.parseInt((String) tabla1.getValueAt(i, 7));
                String motivoOperacion = "ENVIO DE SE\u00d1A DE " + txtCliNombre2.getText() + " A CAJA DE AHORRO";
                String motivoCajaDeAhorro = "CAJA DE AHORRO DE " + txtCliNombre2.getText() + " DESDE SE\u00d1A";
                String documetoCliente = txtCodCliente1.getText();
                double montoOperacion = ut.cambNumero((String) tabla1.getValueAt(i, 3));

                DialogoAviso d = new DialogoAviso(this, true, "Desea Enviar se\u00f1a a caja de ahorro?");
                d.show();
                if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                
                    Connection conexionLocal = null;
                    
                    try {
                        CadConexion.conectar();
                        // Autocommit is turned off, so the statements below that use conexionLocal
                        // belong to one transaction ended by commit or rollback.
                        CadConexion.autocommit(false);
                        conexionLocal = CadConexion.getConn();
                        String sql;
                        PreparedStatement ps;

                        sql = "UPDATE senadetalle  SET sen_borrado=?, sen_motivo = ? WHERE sen_id=?";
                        ps = conexionLocal.prepareStatement(sql);
                        ps.setInt(1, 1);
                        ps.setString(2, motivoOperacion);
                        ps.setInt(3, cod);

                        ps.executeUpdate();
                        ps.close();

                        // The row count is checked before mostrar reloads the table. A count of 1
                        // means the row being moved is the chassis's only active deposit, so the
                        // productos deposit fields are cleared too.
                        if (modelo1.getRowCount() == 1) {
                            
                            sql = "UPDATE productos SET pro_sena=?, pro_cantidadsena=?, pro_clientesena=?, pro_monedasena=? WHERE pro_codori=?";
                            ps = conexionLocal.prepareStatement(sql);
                            ps.setInt(1, 0);
                            ps.setDouble(2, 0.0);
                            ps.setString(3, "");
                            ps.setInt(4, 0);
                            ps.setString(5, codigov);

                            ps.executeUpdate();
                            ps.close();
                            
                        }

                        GastoVO g = new GastoVO();
                        // Numbering uses the transaction's own connection. The gasto is type 16
                        // and uses the moved amount and currency.
                        g.setCodigo(DAOGasto.ultimoCod(conexionLocal) + 1);
                        g.setCaja(ut.nombrePC());
                        g.setFecha(ut.fechaActual());
                        g.setMonto(montoOperacion);
                        g.setMoneda(monedaOperacion);
                        g.setUsuario(usuario);
                        g.setFechacarga(ut.fechaActual());
                        g.setMotivo(motivoOperacion);
                        g.setG_deposito(1);
                        int t_gasto = 16;
                        g.setG_tipgasto(t_gasto);
                        g.setValor(montoOperacion);
                        g.setIngresarencaja(1);

                        DAOGasto.alta(conexionLocal, g);

                        Caja_ahorroVO cah = new Caja_ahorroVO();
                        
                        // The movement id is one above the current maximum. The seller code is
                        // element 1 of the selected cmbVendedor item split on " - ".
                        cah.setCah_codigo(DAOCaja_ahorro.max(conexionLocal) + 1);
                        cah.setCah_cedula(documetoCliente);
                        cah.setCah_moneda(monedaOperacion);
                        cah.setCah_ingresocaja(1);
                        cah.setCah_observacion(motivoOperacion);
                        cah.setCah_monto(montoOperacion);
                        cah.setCah_fecha(ut.fechaActual());
                        cah.setCah_hora(ut.getHora());
                        cah.setCah_estado(0);
                        cah.setCah_borrado(0);
                        cah.setCah_fechaultimo("");
                        cah.setCah_maquina(ut.nombrePC());
                        cah.setCah_banco(0);
                        cah.setCah_deposito("");

                        String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
                        String[] vendedor = str.split(" - ");

                        cah.setCah_vendedor(Integer.parseInt(vendedor[1]));

                        Cuenta_cajadeahorroVO cu = DAOCuenta_cajadeahorro.buscaCuenta_cajadeahorro(conexionLocal, cah.getCah_cedula());
                        
                        // An existing account for the document is recognised by an id above 0. The
                        // movement is linked to that account, and the account is modified with a
                        // guaraní or dollar balance field set from this amount.
                        if (cu.getCcj_id() > 0){

                            cah.setCah_codigocuenta(cu.getCcj_id());
                            
                            DAOCaja_ahorro.insert(conexionLocal, cah);

                            Cuenta_cajadeahorroVO caho = new Cuenta_cajadeahorroVO();
                            
                            caho.setCcj_cliente(documetoCliente);
                            caho.setCcj_fechacreacion(ut.fechaActual());
                            caho.setCcj_estado(0);
                            
                            // Currency 1 fills the guaraní balance. Any other currency, for
                            // example 3, fills the dollar balance.
                            if (monedaOperacion == 1){
                                caho.setCcj_saldodolares(0.0);
                                caho.setCcj_saldoguaranies(montoOperacion);
                            } else {
                                caho.setCcj_saldodolares(montoOperacion);
                                caho.setCcj_saldoguaranies(0.0);
                            }
                            
                            caho.setCcj_detallecuenta(motivoOperacion);
                            caho.setCcj_borrado(0);
                            caho.setCcj_id(cu.getCcj_id());

                            DAOCuenta_cajadeahorro.modify(conexionLocal, caho);

                            Otros_ingresosVO oi = new Otros_ingresosVO();
                            // The matching income entry uses tipo 48, caja 1, invoice "1", and the
                            // same date, amount and currency as the movement.
                            oi.setOi_codigo(DAOOtros_ingresos.ultimoCod(conexionLocal) + 1);
                            oi.setOi_fecha(cah.getCah_fecha());
                            oi.setOi_factura("1");
                            oi.setOi_detalle(motivoCajaDeAhorro);
                            oi.setOi_monto(montoOperacion);
                            oi.setOi_tipo(48);
                            oi.setOi_borrado(0);
                            oi.setOi_moneda(monedaOperacion);
                            oi.setOi_usuario(usuario);
                            oi.setOi_operacion(0);
                            oi.setOi_caja(1);

                            DAOOtros_ingresos.insert(conexionLocal, oi, "CAJA DE AHORRO"); // Insertando ingreso en Caja de AHORROS.

                        } else {

                            // With no account found, a new one is created with id one above the
                            // maximum. Its id is then given to the movement so the two stay
                            // linked.
                            Cuenta_cajadeahorroVO caho = new Cuenta_cajadeahorroVO();
                            
                            caho.setCcj_id(DAOCuenta_cajadeahorro.max(conexionLocal) + 1);
                            caho.setCcj_cliente(documetoCliente);
                            caho.setCcj_fechacreacion(ut.fechaActual());
                            caho.setCcj_estado(0);
                            
                            if (monedaOperacion == 1){
                                caho.setCcj_saldodolares(0.0);
                                caho.setCcj_saldoguaranies(montoOperacion);
                            } else {
                                caho.setCcj_saldodolares(montoOperacion);
                                caho.setCcj_saldoguaranies(0.0);
                            }
                            
                            caho.setCcj_detallecuenta(motivoOperacion);
                            caho.setCcj_borrado(0);

                            DAOCuenta_cajadeahorro.insert(conexionLocal, caho);

                            cah.setCah_codigocuenta(caho.getCcj_id());

                            DAOCaja_ahorro.insert(conexionLocal, cah);

                            Otros_ingresosVO oi = new Otros_ingresosVO();
                            oi.setOi_codigo(DAOOtros_ingresos.ultimoCod(conexionLocal) + 1);
                            oi.setOi_fecha(cah.getCah_fecha());
                            oi.setOi_factura("1");
                            oi.setOi_detalle(motivoCajaDeAhorro);
                            oi.setOi_monto(montoOperacion);
                            oi.setOi_tipo(48);
                            oi.setOi_borrado(0);
                            oi.setOi_moneda(monedaOperacion);
                            oi.setOi_usuario(usuario);
                            oi.setOi_operacion(0);
                            oi.setOi_caja(1);

                            DAOOtros_ingresos.insert(conexionLocal, oi, "CAJA DE AHORRO"); // Insertando ingreso en Caja de AHORROS.

                        }
                        
                        // All local steps are committed together. The cloud clear that follows
                        // runs after the commit, outside the transaction, so the rollback never
                        // covers it.
                        CadConexion.commit();

                        if (modelo1.getRowCount() == 1) {
                            
                            sql = "UPDATE productos SET pro_sena=0, pro_cantidadsena=0, pro_clientesena='', pro_monedasena=0 WHERE pro_codori='" + literal(codigov) + "'";
                            ut.executeSQLNUBE(sql);
                            
                        }

                        JOptionPane.showMessageDialog(this, "Guardado correctamente!");
                        mostrar();
                        mostrarDescuento();
                        
                    } catch (Exception e){
                        // Any exception from the steps above triggers CadConexion.rollback and
                        // shows the exception. CadConexion.close runs in every case.
                        CadConexion.rollback();
                        e.printStackTrace();
                        JOptionPane.showMessageDialog(this, e);
                    } finally {
                        CadConexion.close();
                    }
                    
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Favor seleccionar un gasto a ser enviado a se\u00f1a!!");
            }
        
        }
    }//GEN-LAST:event_btnEnvioACajaDeAhorroActionPerformed

    public static void main(String args[]) {

        // The dialog is built on the Swing event thread. Without pasar or pasarAgregar both entry
        // tabs remain and codigov stays empty.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormSena dialog = new FormSena(null, true);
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
    private javax.swing.ButtonGroup bgCredito;
    private javax.swing.JButton btnActualizar;
    private javax.swing.JButton btnAnular;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnCobracuota;
    private javax.swing.JButton btnConfirmar;
    private javax.swing.JButton btnConfirmar1;
    private javax.swing.JButton btnEntrega;
    private javax.swing.JButton btnEnvioACajaDeAhorro;
    private javax.swing.JButton btnExoneracion;
    private javax.swing.JButton btnHsitorial;
    private javax.swing.JButton btnOtros;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnSalir1;
    private javax.swing.JButton btnSalir2;
    private javax.swing.JButton btnVercli;
    private javax.swing.JCheckBox chkCobrador;
    /**
     * Public static like cmbBanco1, so initComponents of the newest FormSena rebinds it and
     * cargaBanco refills that newest combo.
     */
    public static javax.swing.JComboBox cmbBanco;
    public static javax.swing.JComboBox cmbBanco1;
    private javax.swing.JComboBox cmbCobrador;
    /**
     * Static so that the static carDeposito can fill it. It is private, so only this class touches
     * it.
     */
    private static javax.swing.JComboBox cmbDeposito;
    private static javax.swing.JComboBox cmbDeposito1;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbMoneda1;
    private javax.swing.JComboBox cmbMoneda2;
    private javax.swing.JComboBox cmbVendedor;
    private javax.swing.JComboBox cmbVendedor1;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton11;
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton13;
    private javax.swing.JButton jButton14;
    private javax.swing.JButton jButton15;
    private javax.swing.JButton jButton16;
    private javax.swing.JButton jButton17;
    private javax.swing.JButton jButton18;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JButton jButtonAnDesc;
    private javax.swing.JComboBox jComboIngresoCaja;
    private javax.swing.JComboBox jComboIngresoCaja1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel38;
    private javax.swing.JLabel jLabel39;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel40;
    private javax.swing.JLabel jLabel41;
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel83;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel jLabelNumerofactura;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    /**
     * Public static, which lets pasar and pasarAgregar remove tabs through FormSena.jTabbedPane1.
     * It always refers to the most recently built dialog's tabs.
     */
    public static javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JLabel lbDiasatrasados;
    private javax.swing.JLabel lbIntpagado;
    private javax.swing.JLabel lbMontoatrasado;
    private javax.swing.JLabel lbSaldofactura;
    private javax.swing.JLabel lbSaldofacturainteres;
    private javax.swing.JLabel lbTotalEntregado;
    private javax.swing.JLabel lbTotalcuota;
    private javax.swing.JLabel lbTotaldeuda;
    private javax.swing.JLabel lbTotalfactura;
    private javax.swing.JLabel lbTotalpagado;
    private javax.swing.JPanel paneInteres;
    private javax.swing.JRadioButton rbConinteres;
    private javax.swing.JRadioButton rbSininteres;
    private javax.swing.JTable tabla1;
    private javax.swing.JTable tabla2;
    private javax.swing.JTable tablaDescuentoSena;
    private javax.swing.JTextField txtCliNombre;
    /**
     * Public static so the static client-change method can write the new name.
     */
    public static javax.swing.JTextField txtCliNombre2;
    private javax.swing.JTextField txtCliNombre3;
    private javax.swing.JTextField txtCodCliente;
    /**
     * Public static for the same reason; it also gives the client document used by the savings
     * transfer and by cargarDescuento.
     */
    public static javax.swing.JTextField txtCodCliente1;
    private javax.swing.JTextField txtDetalle;
    private javax.swing.JTextField txtExoneracion;
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtMonto1;
    private javax.swing.JTextField txtNuevoChasis;
    private javax.swing.JTextField txtNumtcredito1;
    private javax.swing.JTextField txtNumtcredito2;
    private javax.swing.JTextField txtValidezIngresar;
    private javax.swing.JTextField txtValidezIngresar1;
    // End of variables declaration//GEN-END:variables

    private double totalpagar = 0;
    private double totaldeuda = 0;
    private double totalinteres = 0;

    /**
     * Prepares the dialog for a first deposit. It stores the day count, vehicle text and chassis
     * code, removes the AUMENTAR tab and loads both tables. The tabs then become INGRESAR at 0,
     * DETALLES at 1 and DESCUENTO at 2. A second call would remove another tab, so it is meant to
     * run once per dialog.
     */
    public void pasar(String cod, String det, int dias) {
        dia = dias;
        txtDetalle.setText(det);
        codigov = cod;
        FormSena.jTabbedPane1.remove(1);
        mostrar();
        mostrarDescuento();

    }
    /**
     * Client document used as gse_cedula when an annulled deposit is booked as gain. pasarAgregar
     * and grabarSenia set it.
     */
    private String cedulachasis = "";

    /**
     * Prepares the dialog for increasing a deposit by removing the INGRESAR tab. The cedula must
     * have the form "document - name": for example "1234567 - NAME" splits into the code and the
     * shown name. Without " - ", c[1] throws ArrayIndexOutOfBoundsException.
     */
    public void pasarAgregar(String cod, String detalle, String cedula, int chaperia, int diasena) {
        FormSena.jTabbedPane1.remove(0);

        txtCliNombre3.setText(detalle);

        String[] c = cedula.split(" - ");
        txtCodCliente1.setText(c[0]);
        cedulachasis = c[0];
        txtCliNombre2.setText(c[1]);

        codigov = cod;
        // Preselects the seller of the chassis's existing deposit; a result of 0 leaves the first
        // employee selected.
        int codigoven = vendedorC(cod);
        addItemVendedor2(codigoven);
        mostrar();
        mostrarDescuento();
        dia = diasena;
    }

    public void mostrar() {
        // Rows are removed from the last index down, so each removal leaves the positions still to
        // be removed unchanged.
        for (int i = modelo1.getRowCount() - 1; i >= 0; i--) {
            modelo1.removeRow(i);
        }
        DB.conecta();
        try {
            // Loads only active rows for the chassis, with the bank description through a left
            // join, so rows without a matching bank still appear with a null bank. sen_moneda 1 is
            // labelled GUARANIES and every other value DOLARES, while the raw code is kept for
            // column 7.
            String sql = "SELECT sen_id AS id, trim(ban_descripcion) as ban_descripcion, sen_nrodeposito, sen_fecha as fecha, case when sen_moneda  = 1 then 'GUARANIES' else 'DOLARES' END AS moneda, sen_monto as monto, sen_ingresoegreso, case when sen_caja = 0 then 'NO INGRESO EN CAJA' else 'INGRESO EN CAJA' END as caja,\n" +
                          " sen_moneda\n" + 
                          " FROM senadetalle left join banco on sen_bancoid=ban_nro where sen_borrado = 0 AND sen_chasis='" + literal(codigov) + "'";
            
            DB.executeSQLQuery(sql);
            System.out.println(sql);
            int borra = 0;
            while (DB.resultset.next()) {
                borra = 1;
                // The column order here must stay in step with tabPopular and with the indexes the
                // handlers read. Column 4 joins the caja label and sen_ingresoegreso, for example
                // "INGRESO EN CAJA - 0".
                String[] dat = {DB.resultset.getString("id"), DB.resultset.getString("fecha"), DB.resultset.getString("moneda"), ut.cambDecimal(DB.resultset.getDouble("monto")), DB.resultset.getString("caja") + " - " + DB.resultset.getInt("sen_ingresoegreso"), DB.resultset.getString("ban_descripcion"), DB.resultset.getString("sen_nrodeposito"), DB.resultset.getString("sen_moneda")};
                modelo1.addRow(dat);
            }

        } catch (Exception e) {
            // A query error is only printed, and the table keeps whatever rows were added before
            // it.
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

    }

    public void mostrarDescuento() {
        Sena_descontadosVO sed = new Sena_descontadosVO();

        // Same last-to-first clearing as mostrar, so each reload starts from an empty discount
        // table.
        for (int i = modeloDescuento.getRowCount() - 1; i >= 0; i--) {
            modeloDescuento.removeRow(i);
        }

        DB.conecta();
        try {
            // Discounts are listed only when neither they nor their deposit row are deleted, so
            // annulling or moving a deposit hides its discounts here.
            String sql = "SELECT * from sena_descontados left join senadetalle on sen_id= sd_sendescontadocod where sd_borrado = 0 and sen_borrado=0 AND sd_chasis='" + literal(codigov) + "'";
            System.out.println(sql);
            DB.executeSQLQuery(sql);

            while (DB.resultset.next()) {
                // Date and hour are joined into the second column. The senadetalle id lands in
                // column 2 and the gasto code in column 5, where jButtonAnDesc reads them.
                String[] datdes = {DB.resultset.getString("sd_id"), DB.resultset.getString("sd_fecha") + " " + DB.resultset.getString("sd_hora"),
                    DB.resultset.getString("sd_sendescontadocod"), ut.cambDecimal(DB.resultset.getDouble("sd_monto")), DB.resultset.getString("sd_motivo"),
                    DB.resultset.getString("sd_codgasto"), " "};
                modeloDescuento.addRow(datdes);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Returns the sen_vendedor of the first active row the query yields for the chassis. No row,
     * or an error, returns 0, which makes addItemVendedor2 skip the preselection.
     */
    private int vendedorC(String cod) {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(sen_id), sen_vendedor as vendedor FROM senadetalle where sen_borrado = 0 and sen_chasis = '" + literal(cod) + "' GROUP BY sen_vendedor,sen_id";
            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("vendedor");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }
    /**
     * Validity text printed on every receipt. pasarVencimiento sets it, and it is static, so all
     * instances share it.
     */
    public static String valides = "";

    /**
     * Doubles single quotes so a value stays inside its quoted SQL literal: AB'C becomes AB''C. A
     * null comes back as null, and string concatenation then writes the word null between the
     * quotes.
     */
    private static String literal(String valor) {
        return valor == null ? null : valor.replace("'", "''");
    }

    /**
     * Shows the same validity on both tabs and stores it in valides for the receipts. It should
     * run before any save or reprint.
     */
    public void pasarVencimiento(String valido) {
        valides = valido;
        txtValidezIngresar.setText(valido);
        txtValidezIngresar1.setText(valido);
    }

    public void cargaBanco() {
        cmbBanco.removeAllItems();
        // "0 - NINGUNO" always sits at index 0. The validators reject index 0 in bank mode, and in
        // cash mode its code 0 is stored as sen_bancoid.
        cmbBanco.addItem("0 - NINGUNO");
        List<BancoVO> lista = DAOBanco.listaBanco();
        for (int i = 0; i < lista.size(); i++) {
            BancoVO targeta = lista.get(i);
            cmbBanco.addItem(targeta.getCodigo() + " - " + targeta.getDescripcion());
        }

    }

    public void cargaBanco1() {
        cmbBanco1.removeAllItems();
        // Same list for the increase tab, with the same index-0 rule enforced by
        // iscompletoAumento.
        cmbBanco1.addItem("0 - NINGUNO");
        List<BancoVO> lista = DAOBanco.listaBanco();
        for (int i = 0; i < lista.size(); i++) {
            BancoVO targeta = lista.get(i);
            cmbBanco1.addItem(targeta.getCodigo() + " - " + targeta.getDescripcion());
        }

    }

    private void grabarSenia() {
        // Records the new client as cedulachasis so a later annulment on this dialog books gain
        // under that client.
        cedulachasis = txtCodCliente.getText();
        try {
            DB.conecta();
            // The prepared update fills eight parameters: the deposit flag 1, the amount, the
            // client, the currency code, today, dia, the expiry from fechaActualAgregarDias(dia)
            // and the chassis.
            String sql = "UPDATE productos SET pro_sena=?, pro_cantidadsena=?, pro_clientesena=?, pro_monedasena=?, pro_fechasena=?, pro_diasenha=?, pro_vencimientosena=? WHERE pro_codori=?";
            DB.executeSqlPs(sql);
            DB.stmt.setInt(1, 1);
            DB.stmt.setDouble(2, ut.cambNumero(txtMonto.getText()));
            DB.stmt.setString(3, txtCodCliente.getText());
            // "2 -  DOLARES" splits into "2" and " DOLARES". Element 0 is stored as the currency
            // code and element 1 is printed after the amount.
            String[] moneda = cmbMoneda1.getSelectedItem().toString().split(" - ");
            DB.stmt.setInt(4, Integer.parseInt(moneda[0]));
            DB.stmt.setString(5, ut.fechaActual());
            DB.stmt.setInt(6, dia);
            DB.stmt.setString(7, ut.fechaActualAgregarDias(dia));
            DB.stmt.setString(8, codigov);
            DB.stmt.executeUpdate();
            DB.desconecta();

            // The executeSQLNUBE copy sets the flag, amount, client, currency and date, but not
            // pro_diasenha or pro_vencimientosena.
            String sqlhost = "UPDATE productos SET  pro_sena=1, pro_cantidadsena=" + ut.cambNumero(txtMonto.getText()) + ", pro_clientesena='" + literal(txtCodCliente.getText()) + "', pro_monedasena=" + Integer.parseInt(moneda[0]) + ", pro_fechasena = '" + ut.fechaActual() + "' WHERE pro_codori='" + literal(codigov) + "'";
            ut.executeSQLNUBE(sqlhost);
            // In CAJA mode (index 1) the collection form opens modally with operation 7, the
            // operator, the amount, the client and today. Saving continues only after it closes.
            if (jComboIngresoCaja.getSelectedIndex() == 1) {
                String[] cod = (String[]) cmbMoneda1.getSelectedItem().toString().split(" - ");

                FormCobrocliente f = new FormCobrocliente(this, true);
                f.setMoneda(Integer.parseInt(cod[0]));
                f.pagaCliente(7, 0, usuario, 0, 0, ut.cambNumero(txtMonto.getText()), 0, 0, txtCodCliente.getText(), 0, ut.fechaActual());
                f.show();
            }

            //imprime seña
            String[] ven = cmbVendedor.getSelectedItem().toString().split(" - ");
            // Element 0 of the company item is its code and element 0 of the bank item is its
            // code; both go into the insert unquoted.
            String[] empre = cmbDeposito.getSelectedItem().toString().split(" - ");
            String[] banco = cmbBanco.getSelectedItem().toString().split(" - ");

            ReportRecAdelanto c = new ReportRecAdelanto();

            String[] detallenuevo = txtDetalle.getText().split(" -- ");
            String[] datos = new String[8];
            datos[0] = ""; // CODIGO
            datos[1] = ut.fechaActual(); // FECHA
            datos[2] = txtMonto.getText() + " " + moneda[1]; // MONTO
            nroLetra numero = new nroLetra(0);
            datos[3] = numero.convertirLetras(Double.valueOf(ut.cambNumero(txtMonto.getText()))) + " " + moneda[1]; // MONTO LETRA
            datos[4] = detallenuevo[0];
            datos[5] = "SE\u00d1A DE VENTA DE VEH\u00cdCULO A FAVOR DE " + txtCliNombre.getText(); // MOTIVO
            datos[6] = valides; // VALIDEZ
            // Only BANCO O GIRO mode adds the bank name and trimmed deposit number to the receipt.
            if (jComboIngresoCaja.getSelectedIndex() == 0) {
                datos[7] = "  -- Segun " + banco[1] + " comprobante nro: " + ut.trim(txtNumtcredito1.getText());
            } else {
                datos[7] = "";
            }
            c.runReportSena(datos);

            // sen_caja receives the mode index (0 bank, 1 cash), sen_ingresoegreso receives
            // pagoventanro, and sen_fecha joins the date and the hour. The seller code is element
            // 1 of the seller item, trimmed.
            String inser = "INSERT INTO senadetalle(sen_chasis, sen_cliente, sen_fecha, sen_moneda, "
                    + "sen_monto, sen_caja, sen_ingresoegreso, sen_usuario, sen_pc, sen_vendedor, sen_empresa, sen_bancoid, sen_nrodeposito) VALUES "
                    + "('" + literal(codigov) + "', '" + literal(txtCodCliente.getText()) + "', '" + ut.fechaActual() + " " + ut.getHora() + "', "
                    + "" + moneda[0] + ", " + ut.cambNumero(txtMonto.getText()) + ", " + jComboIngresoCaja.getSelectedIndex() + ", "
                    + "" + pagoventanro + ", " + usuario + ", '" + ut.nombrePC() + "', " + Integer.parseInt(ven[1].trim()) + ", " + empre[0] + ", " + banco[0] + ", '" + ut.trim(txtNumtcredito1.getText()).replace("'", "''") + "')";

            System.out.println("sql: " + inser);
            // The row is inserted after the receipt has been sent to print, then mostrar reloads
            // tabla1.
            ut.executeSQL(inser);
            mostrar();

            FormStockListaprecio.jButton1.doClick();
            DB.desconecta();
            JOptionPane.showMessageDialog(null, "Se\u00f1a agregado al vehiculo chasis " + codigov);

        } catch (Exception e1) {
            JOptionPane.showMessageDialog(null, "Error al Grabar Se\u00f1a !!!!! " + e1);
            e1.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // Runs after the finally block, so the dialog closes after a successful save and after an
        // error alike.
        dispose();
    }

    private void grabarSeniaAumento() {
        try {
            // Only the date, day count and expiry of the chassis are refreshed. The increase
            // amount lives only in the new senadetalle row.
            String sqlhost = "UPDATE productos SET pro_fechasena = '" + ut.fechaActual() + "', pro_diasenha=" + dia + ", pro_vencimientosena='" + ut.fechaActualAgregarDias(dia) + "' WHERE pro_codori = '" + literal(codigov) + "'";
            ut.executeSQL(sqlhost);
            ut.executeSQLNUBE(sqlhost);

            String[] moneda = cmbMoneda2.getSelectedItem().toString().split(" - ");
            // The seller comes from cmbVendedor1 on this tab.
            String[] ven = cmbVendedor1.getSelectedItem().toString().split(" - ");
            // Company and bank codes are element 0 of their items. The bank name, element 1, is
            // used only for the receipt text.
            String[] empre = cmbDeposito1.getSelectedItem().toString().split(" - ");
            String[] banc = cmbBanco1.getSelectedItem().toString().split(" - ");
            String inser = "INSERT INTO senadetalle(sen_ingresoegreso,sen_chasis, sen_cliente, sen_fecha, sen_moneda, "
                    + "sen_monto, sen_caja, sen_usuario, sen_pc, sen_vendedor, sen_empresa,sen_bancoid, sen_nrodeposito) VALUES ("
                    + "" + pagoventanro + ",'" + literal(codigov) + "', '" + literal(txtCodCliente1.getText()) + "', '" + ut.fechaActual() + " " + ut.getHora() + "', "
                    + "" + moneda[0] + ", " + ut.cambNumero(txtMonto1.getText()) + ", " + jComboIngresoCaja1.getSelectedIndex() + ", "
                    + "" + usuario + ", '" + ut.nombrePC() + "', " + Integer.parseInt(ven[1].trim()) + ", " + empre[0] + ", " + banc[0] + ", '" + ut.trim(txtNumtcredito2.getText()).replace("'", "''") + "')";

            ut.executeSQL(inser);

            // In CAJA mode the collection form opens with operation 7 for the increase amount, and
            // the receipt is printed inside this branch.
            if (jComboIngresoCaja1.getSelectedIndex() == 1) {

                FormCobrocliente f = new FormCobrocliente(this, true);
                f.setMoneda(Integer.parseInt(moneda[0]));
                f.pagaCliente(7, 0, usuario, 0, 0, ut.cambNumero(txtMonto1.getText()), 0, 0, txtCodCliente1.getText(), 0, ut.fechaActual());
                f.show();
                // aqui va comprobante

                ReportRecAdelanto c = new ReportRecAdelanto();

                // As on the first tab, the vehicle printed is the text before the first " -- " of
                // the vehicle field.
                String[] detalleaumentar = txtCliNombre3.getText().split(" -- ");
                String[] datos = new String[8];
                datos[0] = ""; // CODIGO
                datos[1] = ut.fechaActual(); // FECHA
                datos[2] = txtMonto1.getText() + " " + moneda[1]; // MONTO
                nroLetra numero = new nroLetra(0);
                datos[3] = numero.convertirLetras(Double.valueOf(ut.cambNumero(txtMonto1.getText()))) + " " + moneda[1]; // MONTO LETRA
                datos[5] = "SE\u00d1A DE VENTA DE VEH\u00cdCULO A FAVOR DE " + txtCliNombre2.getText(); // MOTIVO
                datos[4] = detalleaumentar[0];
                datos[6] = valides; // VALIDEZ
                if (jComboIngresoCaja1.getSelectedIndex() == 0) {
                    datos[7] = "   -- Segun " + banc[1] + " comprobante nro: " + ut.trim(txtNumtcredito2.getText());
                } else {
                    datos[7] = "";
                }
                c.runReportSena(datos);
            }
            // Reloads tabla1 so the new increase row shows while the dialog stays open.
            mostrar();
            JOptionPane.showMessageDialog(null, "Se\u00f1a aumentada al vehiculo, chasis " + codigov);

        } catch (Exception e1) {
            JOptionPane.showMessageDialog(null, "Error al Grabar Se\u00f1a !!!!! " + e1);
            e1.printStackTrace();
        } finally {
            DB.desconecta();
        }

        // Clears the amount after every attempt, successful or not, so the next increase starts at
        // 0.
        txtMonto1.setText("0");
    }

    private boolean iscompleto() {
        // Every check runs even after one fails, so several messages can appear in a row and focus
        // ends on the last failing field.
        boolean ok = true;

        if (txtCliNombre.getText().length() <= 0 || txtCodCliente.getText().equals("0") || txtCodCliente.getText().length() <= 0) {
            JOptionPane.showMessageDialog(this, "Favor verificar Cliente !!!");
            txtCodCliente.requestFocus();
            ok = false;
        }

        // cambNumero of the amount text must be above 0. For example "0" or an empty field is
        // refused.
        if (ut.cambNumero(txtMonto.getText()) > 0) {
        } else {
            JOptionPane.showMessageDialog(this, "Ingresar monto de la se\u00f1a !!!");
            txtMonto.requestFocus();
            ok = false;
        }
        
        // Checked only in BANCO O GIRO mode: a real bank (index above 0) and a deposit number of
        // at least five characters. For example "1234" is refused and "12345" passes.
        if (jComboIngresoCaja.getSelectedIndex() != 1) {
            if (cmbBanco.getSelectedIndex() == 0) {
                JOptionPane.showMessageDialog(this, "Seleccione la cuenta del deposito!!");
                cmbBanco.requestFocus();
                ok = false;
            }
            if (txtNumtcredito1.getText().length() < 5) {
                JOptionPane.showMessageDialog(this, "Ingrese el numero de deposito!!");
                txtNumtcredito1.requestFocus();
                ok = false;
            }
        }

        return ok;
    }

    private boolean iscompletoAumento() {
        boolean ok = true;

        // Same rules for the increase tab: a client name, a code other than "0", a positive
        // amount, and in bank mode a bank and a deposit number of five or more characters.
        if (txtCliNombre2.getText().length() <= 0 || txtCodCliente1.getText().equals("0") || txtCodCliente1.getText().length() <= 0) {
            JOptionPane.showMessageDialog(this, "Favor verificar Cliente !!!");
            txtCodCliente1.requestFocus();
            ok = false;
        }

        if (ut.cambNumero(txtMonto1.getText()) > 0) {
        } else {
            JOptionPane.showMessageDialog(this, "Ingresar monto de la se\u00f1a !!!");
            txtMonto1.requestFocus();
            ok = false;
        }

        if (jComboIngresoCaja1.getSelectedIndex() != 1) {
            if (cmbBanco1.getSelectedIndex() == 0) {
                JOptionPane.showMessageDialog(this, "Seleccione la cuenta del deposito!!");
                cmbBanco1.requestFocus();
                ok = false;
            }

            if (txtNumtcredito2.getText().length() < 5) {
                JOptionPane.showMessageDialog(this, "Ingrese el numero del deposito!!");
                txtNumtcredito2.requestFocus();
                ok = false;
            }
        }

        return ok;
    }

    private void iniciar() {
        // Disables the bank inputs on both tabs at once. Each mode combo's focus-lost handler
        // re-enables only its own tab's pair.
        cmbBanco.setEnabled(false);
        txtNumtcredito1.setEnabled(false);
        cmbBanco1.setEnabled(false);
        txtNumtcredito2.setEnabled(false);
    }

    private void cargarDescuento() {
        // Starts a fresh discount record each call so no earlier value carries over. The client
        // document comes from txtCodCliente1 and the chassis from codigov.
        sn_desc = new Sena_descontadosVO();
        sn_desc.setSd_fecha(ut.fechaActual());
        sn_desc.setSd_hora(ut.getHora());
        sn_desc.setSd_cedula(ut.trim(txtCodCliente1.getText()));
        sn_desc.setSd_chasis(codigov);
        sn_desc.setSd_usuario(usuario);
        sn_desc.setSd_maquina(ut.nombrePC());

    }
  
}
