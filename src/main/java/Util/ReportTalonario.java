package Util;

import java.util.List;

/**
 * Installment book of a credit sale (layout reportTalonario), one coupon per row: c0 sale,
 * c1 due date, c2 client, c3 installment number, c4 credit total, c5 collector (COBRADOR/NINGUNO),
 * c6 installment amount, c7 late interest, c8 cedula.
 */
public class ReportTalonario {

    public void runReport(List<String[]> lista) {
        try {
            // There are no parameters. Each list entry is one coupon, and a null list prints no
            // coupons.
            Reportes.ver("reportTalonario", Reportes.parametros(null), Reportes.filas(lista));
        } catch (Exception e) {
            Reportes.error(e);
        }
    }
}
