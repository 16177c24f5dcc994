package Util;

import java.util.List;
import java.util.Map;

/**
 * Listing of expenses and other income (layout reportGastosOtrosIngresos). Rows are the caller's
 * list as fields c0, c1, ... (a null list prints no rows). Parameters: desde, hasta (dates as
 * typed), total (Double), d0 type, d1 currency, d2 user filter, d3 login of who prints.
 */
public class repgastiList {

    public void runReport(List<String[]> lista, String desde, String hasta, double total, String[] datos) {
        try {
            // desde, hasta and total are added after the array, as named parameters beside d0..d3.
            // total is passed as a Double.
            Map<String, Object> param = Reportes.parametros(datos);
            param.put("desde", desde);
            param.put("hasta", hasta);
            param.put("total", total);
            Reportes.ver("reportGastosOtrosIngresos", param, Reportes.filas(lista));
        } catch (Exception e) {
            Reportes.error(e);
        }
    }
}
