package Util;

import java.util.List;

/**
 * Vehicle stock search printed from the vehicle report screen (layout reportBusquedaVehiculos).
 * Rows: c0 chassis, c1 vehicle (make, model, year, colour), c2 RCA, c3 location, c4 entry date,
 * c5 modification date, c6 the table's column 10. Parameters: d0 stock filter, d1 vehicle count,
 * d2 location, d3 deposit, d4 user.
 */
public class reportDetalleVenta {

    public void runReportBusqueda(List<String[]> lista, String[] cabecera) {
        try {
            // cabecera becomes d0..d4, and each list entry becomes one row with fields c0..c6. A
            // null list prints no rows.
            Reportes.ver("reportBusquedaVehiculos", Reportes.parametros(cabecera), Reportes.filas(lista));
        } catch (Exception e) {
            Reportes.error(e);
        }
    }
}
