package Util;

import java.util.Map;

import net.sf.jasperreports.engine.JREmptyDataSource;

/**
 * Receipts of the receipt-group screen printed as reports (when the PC prints receipts on a legal
 * form instead of tickets). Layouts: reportRecibo (installment payment) and reportReciboEnt
 * (delivery payment). Parameters d0..d27 (d0..d28 for the delivery) are the caller's array:
 * d0 due date, d1 cedula, d2 installment n/total, d3 installment amount, d4 days late,
 * d5 interest, d6 exoneration, d7 amount paid, d8 sale, d9 receipt, d10 credit, d11 credit total,
 * d12 city and date, d13 client, d14 amount in words, d15 articles, d16 RUC, d17 credit balance,
 * d18 payment form, d19 payment detail, d20 time, d21 dollar rate, d22 cancelled flag,
 * d23 sale code, d24 payment date, d25 account currency, d26 interest receipt, d27 deposit slip;
 * venta (Integer) is the sale number set with setVenta.
 */
public class ReportRecibo {

    /**
     * The value is kept between prints. Set it before each runReport or runReportEnt, or the
     * previous sale is printed; if it was never set, 0 is printed.
     */
    private int venta;

    public void setVenta(int venta) {
        this.venta = venta;
    }

    public void runReport(String[] datos) {
        imprimir("reportRecibo", datos);
    }

    public void runReportEnt(String[] datos) {
        imprimir("reportReciboEnt", datos);
    }

    /**
     * Both receipts share this path; only the layout name differs.
     */
    private void imprimir(String reporte, String[] datos) {
        try {
            Map<String, Object> param = Reportes.parametros(datos);
            // venta is added after the array as an Integer. Because array keys are always d0,
            // d1..., it can never overwrite a slot.
            param.put("venta", venta);
            Reportes.ver(reporte, param, new JREmptyDataSource(1));
        } catch (Exception e) {
            Reportes.error(e);
        }
    }
}
