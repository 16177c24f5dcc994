package formularios.PreVentas;

import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.nroLetra;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import jdbc.Conexion;
import jdbc.DB;

/**
 * Builds vehicle, payment and installment descriptions for sale documents and
 * toggles the related buttons.
 */
public class FormImpDocumentoCreditoFicticio extends JDialog implements InterfaceClientes, InterfaceSeguridad{

    private JButton btnAutoFac;
    private JButton btnCertificacionCompra;
    private JButton btnContratoCompra;
    private JButton btnContratoSinVehiculo;
    private JButton btnLegalSinMontoVehiculo;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;

    public static utGen ut = new utGen();

    private String detalleVehiculocomprado(int numventa) {

        String pro = "";

        try {

            DB.conecta();

            // If the query fails, the exception is only printed and pro stays "".
            DB.executeSQLQuery("Select ven_vehiculoentrega from ventacab where ven_nro=" + numventa);
            if (DB.resultset.next()) {

                pro = DB.resultset.getString("ven_vehiculoentrega");
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        // ven_vehiculoentrega holds product codes separated by ';', each matched against
        // vehiculo.ve_detprod. If the sale row is missing, pro stays "" and split yields one empty
        // code, so the loop still runs once.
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

                        // A missing plate number gets a masked placeholder. It has no leading
                        // comma, unlike the other fields.
                        f = " CHAPA: ********";

                    }
                    
                    // These three values are read but never used in the descriptive text built
                    // below.
                    double valorvehiculo = rs.getDouble("valor");
                    int moneda = rs.getInt("moneda");
                    nroLetra numero = new nroLetra(0);

                    volver = a + b + c + d + e + f;

                }
                rs.close();
                conLocal.close();

            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, e.getMessage());

                e.printStackTrace();
                // After a failure on one code, the method returns the text built so far and skips
                // the remaining codes and the trailing trim below.
                return volver;
            } finally {

                DB.desconecta();

            }

        }

        // Drops the last character of the text built for the final vehicle only. Each loop pass
        // overwrites volver, so earlier vehicles in the list are not kept. If no vehicle row
        // matched, volver is "" and substring(0, -1) throws StringIndexOutOfBoundsException.
        return volver.substring(0, volver.length() - 1);

    }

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

        // Same parsing of the delivered-vehicle list as detalleVehiculocomprado, but each code is
        // described by its stock cost and currency rather than its attributes.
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
                    // Builds "(<currency><amount>) <amount in words><CURRENCY>". The leading and
                    // trailing spaces of monedaDetalle serve as separators. The figure uses
                    // redondeo and the words use redondeo2, so both views of the value must stay
                    // consistent with each other.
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

        // Same trim as the vehicle description: it removes only the final character of the last
        // price text. The result ends with the currency name from monedaDetalle, so for code 0 or
        // 1 this drops that name's trailing space. For codes 2 to 4 it cuts the last letter of the
        // name instead. With no matching row this throws on an empty string.
        return volver.substring(0, volver.length() - 1);

    }

    /**
     * Currency code 0 maps to guaranies, 1 to US dollars, 2 to real, 3 to peso and 4 to euro. Any
     * other code returns "". Only the first two names carry a trailing space.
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
            // Only the first sale-detail row that joins to a vehicle is described. Further
            // vehicles on the same sale are ignored.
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
            // Uses the same query as detalle1. Here it takes colour, chassis and plate from the
            // first matching row, so the two halves describe the same vehicle.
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

    private String imagenP(String valor) {

        String volver = "";

        try {
            String SQL = "select emp_imagen, emp_nombre "
                    + "from empresa "
                    + "where emp_cod = " + valor;

            Connection conLocal = Conexion.conectar();

            PreparedStatement SentLocal = conLocal.prepareStatement(SQL);

            ResultSet rs = SentLocal.executeQuery();

            // Loops through all rows, so the last company name is kept. Returns "" if the code
            // matches no row or the query fails.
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
    
  
    /**
     * Returns pven_nota from the first payment row for this sale and client, or 0 when there is no
     * row or the query fails.
     */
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
    
    private void verificarSiVeh(int numventa) {

        try {

            DB.conecta();

            // The CASE here numbers currencies from 1, unlike monedaDetalle which starts at 0. The
            // second "= 3" branch can never match, so anything not 1 to 3 reads as EUROS.
            // monedadetalle is not read in this method.
            String sql = "SELECT pen_tipooperacion as tipo, pen_detalle as detalle, pen_monto as monto,   "
                    + "ven_moneda as moneda, case when ven_moneda = 1 then 'GUARANIES'   "
                    + "when ven_moneda = 2 then 'DOLARES'    "
                    + "when ven_moneda = 3 then 'REALES'   "
                    + "when ven_moneda = 3 then 'PESOS' ELSE 'EUROS' end AS monedadetalle, ven_nropresupuesto, ven_total\t "
                    + "FROM presupuesto_entrega, ventacab "
                    + "WHERE ven_nropresupuesto = pen_venta "
                    + " and pen_borrado = 0 and ven_nro =" + numventa + " ORDER BY pen_tipooperacion";
            DB.executeSQLQuery(sql);
            // Every row updates visibility, and rows are ordered by pen_tipooperacion, so the last
            // row's type decides the final state. A non-VEHICULO row hides only the certification
            // button and client fields; it leaves the other contract buttons as they were.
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
            // Disconnects only on success. If an exception is thrown, the shared DB connection
            // stays open.
            DB.desconecta();

        } catch (Exception excep) {

            excep.printStackTrace();
        }

    }

    /**
     * Returns 1 if any currency shows a positive sum of cash, credit-card, debit-card and
     * down-payment totals, otherwise 0. Unlike efectivoEntrega, this sum leaves out the pven_totc*
     * columns.
     */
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
     * Returns 1 if the sale has at least one installment of type 'R', otherwise 0.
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

    private String formadepagosaldo(int credito) {

        String volver = "";

        try {

            DB.conecta();

            String sql = "SELECT cuota, detalle, moneda  FROM formadepagosaldo WHERE credito = " + credito;
            DB.executeSQLQuery(sql);
            int sw = 0;
            while (DB.resultset.next()) {

                // Each row reads as detalle + moneda + "(amount moneda)". Rows are joined with ",
                // y ". Rows come in database order because the query has no ORDER BY.
                String valor = DB.resultset.getString("detalle") + DB.resultset.getString("moneda") + "(" + ut.cambDecimal(DB.resultset.getDouble("cuota")) + DB.resultset.getString("moneda") + ")";

                // sw marks that the first row has been written, so the separator goes only between
                // rows.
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

    private String refuerzo(int numventa) {

        String volver = "";
        double primer = 0;
        String fecha = "";
        nroLetra numero = new nroLetra(0);

        double i = 0;

        try {

            DB.conecta();

            // Only installments of type 'R' count as reinforcements. They are ordered by vcta_nro
            // so the due dates are listed in installment order.
            String sql = "SELECT vcta_tipocuota, vcta_totcuota as monto, trim(vcta_fechavenci) as fecha FROM vencuota where vcta_tipocuota = 'R' and vcta_numventa =" + numventa + " order by vcta_nro";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {

                primer = primer + DB.resultset.getDouble("monto");
                // Every date is prefixed with ", ", so the list starts with a comma. If there are
                // no rows it stays empty.
                fecha = fecha + ", " + DB.resultset.getString("fecha");
                i = i + 1;

            }
            // The count is kept as a double because convertirLetras is called with it. r gives the
            // integer form for the figure in parentheses. For three rows the output starts "(3) "
            // followed by three in words.
            int r = (int) i;

            // With no reinforcement rows this still builds a sentence with a count of 0 and a
            // total of 0, not an empty string.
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

            // These sums add the pven_totc* columns, so the amounts here can be larger than the
            // ones verificarSiEfec tests. A currency whose total is zero or negative is left out
            // of the text.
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

                    // The guarani clause assigns volver, while the later clauses append to it.
                    // This works because guarani is always handled first. Every clause starts with
                    // ", ", so a non-empty result begins with a comma.
                    volver = ", LA SUMA DE " + numero.convertirLetras(ut.redondeo2(guarani)) + " GUARANIES (" + ut.redondeo(guarani) + " GUARANIES)";

                }
                if (dolar > 0) {

                    volver = volver + ", LA SUMA DE " + numero.convertirLetras(ut.redondeo2(dolar)) + " DOLARES AMERICANOS (" + ut.redondeo(dolar) + " DOLARES AMERICANOS)";

                }
                if (real > 0) {

                    // Reais are written as "RS" here, while the other currencies use full names.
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

}
