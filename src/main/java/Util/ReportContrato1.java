package Util;

import java.util.List;

import net.sf.jasperreports.engine.JREmptyDataSource;

/**
 * Sale contracts and their companion documents, each a one-page layout filled from the caller's
 * array as parameters d0, d1, ... (the meaning of each slot is set by the screen that builds it;
 * the slots shared by all contracts are d20..d23 and d28..d32 company data from the deposit combo,
 * d24 logo file name and d25 working directory for the images).
 * Layouts: contratoHvn, contratoHvnCabeceraMayor, contratoHvnCompra, contratoHvnCompraMayorCab,
 * contratoHvnCompra3fir, contratoHvnContado, contratoHvnContado2, contratoHvnDesistir (one row per
 * entry of the list, field c0 = the text of the rescission), reportSeprelad,
 * reportHojaCertificacion, contratoNuevo.
 */
public class ReportContrato1 {

    public void runReporthvn(String[] datos) {
        imprimir("contratoHvn", datos);
    }

    public void runReporthvnCabeceraMayor(String[] datos) {
        imprimir("contratoHvnCabeceraMayor", datos);
    }

    public void runReporthvnCompra(String[] datos) {
        imprimir("contratoHvnCompra", datos);
    }

    public void runReporthvnCompraMayorCab(String[] datos) {
        imprimir("contratoHvnCompraMayorCab", datos);
    }

    public void runReporthvnCompra3fir(String[] datos) {
        imprimir("contratoHvnCompra3fir", datos);
    }

    public void runReporthvnContado(String[] datos) {
        imprimir("contratoHvnContado", datos);
    }

    public void runReporthvnContado2(String[] datos) {
        imprimir("contratoHvnContado2", datos);
    }

    public void runReportSeprelad(String[] datos) {
        imprimir("reportSeprelad", datos);
    }

    public void runReportHOJADECERTIFICACION(String[] datos) {
        imprimir("reportHojaCertificacion", datos);
    }

    /**
     * This takes Object[] rather than String[], so slots may hold other types. A null slot still
     * becomes "" through Reportes.parametros.
     */
    public void runReporteNuevoContrato(Object[] datos) {
        imprimir("contratoNuevo", datos);
    }

    public void runReporHVNdesistir(String[] datos, List<String[]> lista) {
        try {
            // The rescission layout needs real rows: each list entry is one record, read as fields
            // c0, c1... A null list prints no rows.
            Reportes.ver("contratoHvnDesistir", Reportes.parametros(datos), Reportes.filas(lista));
        } catch (Exception e) {
            Reportes.error(e);
        }
    }

    /**
     * All one-page contracts share this. One empty record makes the layout print once, with values
     * only from the parameters. A failure is shown to the user, not thrown.
     */
    private void imprimir(String reporte, Object[] datos) {
        try {
            Reportes.ver(reporte, Reportes.parametros(datos), new JREmptyDataSource(1));
        } catch (Exception e) {
            Reportes.error(e);
        }
    }
}
