package Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stock listings.
 * <ul>
 * <li>runReportListadoAceite: layout reportListadoAceite, rows as in the workshop stock table:
 * c0 code, c1 description, c2 cost, c3 stock value, c4 price 1, c5 price 2, c6 stock,
 * c7 minimum stock.</li>
 * <li>runReportListadoREPUESTO: layout reportListadoRepuesto, rows as in the spare-parts stock
 * table: c0 code, c1 description, c2 cost, c3..c5 prices 1 to 3, c6 stock, c7 minimum stock,
 * c8 location, c9 block.</li>
 * <li>runReportVariosPrecios, runReportVariosPrecios1, runReportVariosPrecios2: layouts
 * reportVariosPrecios, reportVariosPrecios1, reportVariosPrecios2, the vehicle price lists of one
 * deposit, read by the layout's own query with the parameters moneda (Integer, currency index
 * from 0) and deposito (Integer, deposit code).</li>
 * <li>runReportVariosPreciosTodos: layout reportVariosPreciosTodos, the same for every deposit,
 * no parameters.</li>
 * </ul>
 */
public class ReportListstock {

    /**
     * Rows go to the layout as they come from the caller, so the column order of the workshop
     * table fixes c0..c7.
     */
    public void runReportListadoAceite(List<String[]> lista) {
        lista("reportListadoAceite", lista);
    }

    public void runReportListadoREPUESTO(List<String[]> lista) {
        lista("reportListadoRepuesto", lista);
    }

    public void runReportVariosPrecios(int moneda, int deposito) {
        precios("reportVariosPrecios", moneda, deposito);
    }

    public void runReportVariosPrecios1(int moneda, int deposito) {
        precios("reportVariosPrecios1", moneda, deposito);
    }

    public void runReportVariosPrecios2(int moneda, int deposito) {
        precios("reportVariosPrecios2", moneda, deposito);
    }

    public void runReportVariosPreciosTodos() {
        try {
            // The map is empty because every deposit is listed, so no moneda or deposito filter is
            // passed. The fill still gets a map rather than null.
            Reportes.verConConexion("/reportes/reportVariosPreciosTodos.jasper", new HashMap<String, Object>());
        } catch (Exception e) {
            Reportes.error(e);
        }
    }

    /**
     * Both stock tables share this. parametros(null) gives an empty map, so all printed data is in
     * the rows.
     */
    private void lista(String reporte, List<String[]> lista) {
        try {
            Reportes.ver(reporte, Reportes.parametros(null), Reportes.filas(lista));
        } catch (Exception e) {
            Reportes.error(e);
        }
    }

    private void precios(String reporte, int moneda, int deposito) {
        try {
            Map<String, Object> param = new HashMap<>();
            // The ints are boxed to Integer, the parameter types the layout's query is described
            // with. moneda counts from 0.
            param.put("moneda", moneda);
            param.put("deposito", deposito);
            // Here the layout runs its own query on a new connection, which verConConexion closes
            // once the fill ends.
            Reportes.verConConexion("/reportes/" + reporte + ".jasper", param);
        } catch (Exception e) {
            Reportes.error(e);
        }
    }
}
