package formularios.PreVentas;

import Controler.DAOChequereci;
import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOPagare;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOVehiculo;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;
import Model.ClienteVO;
import Model.InteresVO;
import Model.PagareVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.VehiculoVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.nroLetra;
import Util.utGen;
import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import jdbc.DB;

public class FormImpDocumentoCreditoFicticio extends JDialog implements InterfaceClientes, InterfaceSeguridad {

    private JFormattedTextField txtVencimiento;
    private JLabel lbCliente;
    private int numcredito;
    private JTable tablaCuota;
    private JTextField txtNumventa;
    public static JTextField txtSaldo;
    public static JTextField txtTotalventa;
    private JTabbedPane cascada;
    private JTextArea jTextArea1;
    private JTextField txtCicoconyuge;
    private JTextField txtCicodeudor;
    private JTextField txtCiconyuge;
    private JTextField txtCoconyuge;
    private JTextField txtCodeudor;
    private JTextField txtCodireccion;
    private JTextField txtConyuge;
    private JTextField txtInteres;
    private JTextField txtNrofactura;
    private JTextField txtTelCodeudor;
    private JTextField txtTelcoconyuge;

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

    public static utGen ut = new utGen();
    private List<VentacoutVO> liscuo;
    private VentacredVO credito;
    private ClienteVO cli;
    private InteresVO inte = DAOInteres.buscaInt();
    private ParametroVO par = DAOParametro.busca();
    private PanControlVO conf = DAOPanControl.busca();
    private nroLetra n = new nroLetra();
    private String codvehiculo = "";
    private VehiculoVO vei;
    String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
    private PagareVO pagare;
    private ClienteVO codeu;
    public static TableModel modeloCuota = new TableModel();
    private List<VentadetVO> listaproducto;
    private VentacabVO ventacab;

    private void table() {
        String col[] = {"N. PAGARE", "FECHA", "MONTO"};
        this.modeloCuota.setColumnIdentifiers(col);
        this.tablaCuota.setModel(modeloCuota);

    }

    private void botonGen(KeyEvent e) {

    }

    private void inicializar() {

        this.liscuo = DAOVentacuota.listaCuotas(this.numcredito);
        this.credito = DAOVentacred.BuscaCon(this.numcredito);
        this.txtNumventa.setText(credito.getNumventa() + "");
        this.cli = DAOCliente.buscarClienteSQL("select * from clientes where cli_cedula='" + credito.getCliente().getCedula() + "'");
        lbCliente.setText(this.cli.getCedula() + " - " + ut.trim(this.cli.getNombre()) + " " + ut.trim(this.cli.getApellido()));
        buscaVehi();

        if (cli != null && cli.getCodeudor() != null) {
            this.txtConyuge.setText(this.cli.getCodeudor().trim().toUpperCase());

        }
        if (cli != null && cli.getCedcodeudor() > 0) {
            this.txtCiconyuge.setText(this.cli.getCedcodeudor() + "");
        }
        pagare = DAOPagare.busca(this.numcredito);
        if (pagare != null && pagare.getCodigo() > 0) {
            this.txtVencimiento.setValue(pagare.getPa_fechavencimiento());
        }
        if (pagare != null && pagare.getCodigo() > 0) {
            this.txtInteres.setText(pagare.getPa_interes());
        }
        this.txtNrofactura.setText(ut.trim(pagare.getPa_nrofactura()));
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
        txtVencimiento.setValue(fechaVpagare(numcredito));

        String veintidos = saberCliente(cli);
        this.jTextArea1.setText(veintidos);

    }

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
                    volver = valorvehiculo;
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

    double totalvehiculo = 0;
    double montoVehiculo = 0;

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
            double montoVehiculo = 0;
            double totalventa = 0;
            for (int i = 0; i < liss.size(); i++) {
                String lista[] = liss.get(i);
                if (lista[0].trim().equals("VEHICULO")) {
                    totalvehiculo += ut.cambNumero(lista[2]);
                }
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
                    String cheq[] = lista[1].trim().toString().split(" : ");

                    detallecheque = detallecheque + ", un cheque del " + DAOChequereci.banco(cheq[1].trim(), lista[5].trim()) + " equivalente a  " + monedaventa + " " + numero.convertirLetras(Double.valueOf(ut.redondeo2(ut.cambNumero(lista[2])))) + " (" + ut.redondeo(ut.cambNumero(lista[2])) + ")";
                }
                if (lista[0].trim().equals("BANCO")) {

                    detallebanco = detallebanco + ", y " + lista[1].trim() + " equivalente a  " + monedaventa + " " + numero.convertirLetras(Double.valueOf(ut.redondeo2(ut.cambNumero(lista[2])))) + " (" + ut.redondeo(ut.cambNumero(lista[2])) + ")";
                }
            }

            volver = monedaventa + " " + numero.convertirLetras(Double.valueOf(ut.redondeo2(totalventa - totalvehiculo))) + " (" + ut.redondeo(totalventa - totalvehiculo) + ")" + detalleSeña + detallefe + detallecheque + detallebanco;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return volver;
    }
}
