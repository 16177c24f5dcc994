package formularios.PreVentas;

import Controler.DAOChequereci;
import Controler.DAOProductos;
import Model.ClienteVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.nroLetra;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import jdbc.DB;

public class FormImpDocumentoCreditoFicticio extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad{
           
    public static int usuario = 0;  
    public static JLabel jLabel23;
    private JTable tablaEntrega;
   
    public static utGen ut = new utGen();

    /**
     * Builds the payment clauses of the contract text from the saved delivery rows of the budget
     * linked to sale numventa. Returns "" if there are no rows or any step throws.
     */
    private String entregaSegunda(int numventa) {

        String volver = "";
        nroLetra numero = new nroLetra (0);

        List<String[]> liss = new ArrayList<String[]>();

        try {
            DB.conecta();

            // numventa is concatenated into the SQL. The int type keeps the value numeric. Rows
            // are sorted by operation type, so clauses follow that order within each group.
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

                // Each row is stored as strings: [0] type, [1] detail, [2] formatted amount, [3]
                // currency code, [4] currency name, [5] budget number.
                String[] s = {DB.resultset.getString("tipo"), DB.resultset.getString("detalle"), ut.redondeo(DB.resultset.getDouble("monto")), DB.resultset.getInt("moneda") + "", DB.resultset.getString("monedadetalle"), DB.resultset.getInt("ven_nropresupuesto") + ""};

                liss.add(s);

            }

            DB.desconecta();
            double totalefe = 0;
            double totalsena = 0;

            String monedaventa = "";

            for (int i = 0; i < liss.size(); i++) {

                String[] lista = liss.get(i);

                // Cash and both card types are summed into one cash clause. Amounts are re-parsed
                // from the formatted text.
                if (lista[0].trim().equals("EFECTIVO") || lista[0].trim().equals("TARJETA CREDITO") || lista[0].trim().equals("TARJETA DEBITO")) {

                    totalefe += ut.cambNumero(lista[2]);

                }

                if (lista[0].trim().equals("SEÑA")) {

                    totalsena += ut.cambNumero(lista[2]);

                }

                // The currency name is taken from the last row. Every row holds the same value
                // because it comes from the sale header.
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

                    // The detail must look like "label : chassis". Without " : ", index 1 throws
                    // and the method returns "".
                    String[] chasis = lista[1].trim().toString().split(" : ");

                    ProductosVO auto = DAOProductos.BuscaDetalleprod(chasis[1]);

                    // Only the last VEHICULO row is kept, because each match overwrites the
                    // clause.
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

                    // sw makes the cheque lead-in appear once. Every cheque after it is appended
                    // with its own leading comma.
                    if (sw == 0) {
                        detallecheque = ", y del cual EL VENDEDOR recibirá ";
                        sw = 1;
                    }

                    String[] cheq = lista[1].trim().toString().split(" : ");

                    // lista[5] (budget number) is passed as the second argument to
                    // DAOChequereci.banco.
                    detallecheque = detallecheque + ", un cheque nro " + cheq[1].trim() + " del " + DAOChequereci.banco(cheq[1].trim(), lista[5].trim()) + " equivalente a  " + monedaventa + " " + numero.convertirLetras(Double.valueOf(ut.redondeo2(ut.cambNumero(lista[2])))) + " (" + ut.redondeo(ut.cambNumero(lista[2])) + ")";

                }

                if (lista[0].trim().equals("BANCO")) {

                    // sw2 plays the same role for the bank-transfer lead-in.
                    if (sw2 == 0) {
                        detallebanco = ", y del cual EL VENDEDOR recibirá ";
                        sw2 = 1;
                    }

                    detallebanco = detallebanco + ", UNA " + lista[1].trim() + " equivalente a  " + monedaventa + " " + numero.convertirLetras(Double.valueOf(ut.redondeo2(ut.cambNumero(lista[2])))) + " (" + ut.redondeo(ut.cambNumero(lista[2])) + ")";

                }

            }

            // Clause order is vehicle, deposit, cash, cheques, then bank, whatever order the rows
            // came in.
            volver = detalleVehiculo + detalleSeña + detallefe + detallecheque + detallebanco;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return volver;
    }
            
    private String entregaSegundaFicticio(int numventa) {

        String volver = "";
        nroLetra numero = new nroLetra(0);

        // The currency name for every clause comes from this label, not from each row's own
        // currency column.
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

        // Builds the same payment clauses as entregaSegunda, but reads the on-screen delivery
        // table instead of the database, so it reflects unsaved rows.
        for (int s = 0; s < tablaEntrega.getRowCount(); s++) {

            // Result is discarded. Column 0 is read only for its side effect, and a null cell
            // throws here.
            tablaEntrega.getValueAt(s, 0).toString();
            String tipo = tablaEntrega.getValueAt(s, 1).toString().trim();
            String detalletabla = tablaEntrega.getValueAt(s, 2).toString();
            ut.cambNumero(tablaEntrega.getValueAt(s, 3).toString());//cantidas
            String[] moneda = tablaEntrega.getValueAt(s, 4).toString().split(" - ");//moneda
            // Amounts come from column 7 (total), not column 3 (quantity), which is parsed and
            // then ignored.
            double montoventa = ut.cambNumero(tablaEntrega.getValueAt(s, 7).toString());//total

            if (tipo.equals("EFECTIVO")) {

                String detalle = numero.convertirLetras(montoventa);

                // Unlike entregaSegunda, several EFECTIVO rows each add their own clause instead
                // of one summed clause.
                detallefe = detallefe + ", y del cual EL VENDEDOR recibirá la suma equivalente a " + monedaventa + " " + detalle + " (" + ut.cambDecimal(montoventa) + "),  Suma de Dinero que el Vendedor declara haber recibido íntegramente de manos del Comprador sirviendo el presente instrumento de suficiente recibo en forma.";

            }

            if (tipo.equals("VEHICULO")) {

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

                // Column 4 is split on " - ", and its first part is passed as the second argument
                // to DAOChequereci.banco. In entregaSegunda, that argument is the budget number.
                detallecheque = detallecheque + ", un cheque del " + DAOChequereci.banco(cheq[1].trim(), moneda[0]) + " equivalente a  " + monedaventa + " " + numero.convertirLetras(Double.valueOf(montoventa)) + " (" + ut.cambDecimal(montoventa) + ")";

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

        // Clause order is fixed: vehicle, deposit, cash, cheques, bank, then credit card and debit
        // card. Empty parts add nothing.
        volver = detalleVehiculo + detalleSeña + detallefe + detallecheque + detallebanco + detalletarjetacredito + detalletarjetadebito;

        return volver;
    }
            
    /**
     * Returns a sentence giving the count and total of the generated promissory notes for the
     * sale's budget. Returns "" if the sale is missing or deleted, or on error.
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

            // If no sale row matches, presu stays 0, so the second query matches pag_credito = 0.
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
                // The count is read twice: as an int for the digits and as a double for
                // convertirLetras.
                double cant = DB.resultset.getDouble("cantidad");
                // SUM is null when no notes exist, so getDouble gives 0 and the sentence still
                // says 0 notes.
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
     * Returns the land clause stored for the client's id, or "" when there is none or the query
     * fails. The connection is closed in every case.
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
     * Only the user id is kept. It goes in a static field, so it is shared by every instance of
     * this dialog.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {

        usuario = usuari;
    }

    /**
     * Lists installments grouped by amount, for example "3 Cuotas de ... (1.000.000 GUARANIES)".
     * Each group ends with ", ".
     */
    private String cuotastotal(int codigo) {

        String volver = "";

        nroLetra numero = new nroLetra(0);

        try {

            DB.conecta();

            // Installment 0 is excluded. Currencies other than 1 and 2 map to NULL, so the
            // currency word prints as "null".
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

                // The plural form is used only when a group has more than one installment.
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
