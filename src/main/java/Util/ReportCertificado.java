package Util;

import net.sf.jasperreports.engine.JREmptyDataSource;

/**
 * Certificate of a credit sale (layout reportCertificado). Parameters: d0 client, d1 cedula,
 * d2 make, d3 model, d4 chassis, d5 engine, d6 colour, d7 sale, d8 credit date, d9 day and month
 * in words, d10 memo of the settings, d11 year of manufacture, d12 logo file name, d13 working
 * directory, d14 company.
 */
public class ReportCertificado {

    public void runReport(String[] datos) {
        try {
            // JREmptyDataSource(1) gives exactly one record, so the layout prints once and every
            // value comes from parameters d0..d14.
            Reportes.ver("reportCertificado", Reportes.parametros(datos), new JREmptyDataSource(1));
        } catch (Exception e) {
            Reportes.error(e);
        }
    }
}
