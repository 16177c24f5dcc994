package Util;

import java.util.List;

/**
 * Legal invoice of a sale printed as a report (layout notaLegalHvn). Rows: c0 quantity,
 * c1 description, c2 unit price, c3 exempt, c4 VAT 5 %, c5 VAT 10 %. Parameters: d0 CONTADO or
 * CREDITO, d1 date in words, d2 (empty), d3 sale, d5 client, d6 RUC, d7 address, d8 phone,
 * d9 total exempt, d10 total 5 %, d11 total 10 %, d12 total, d13 VAT 5 %, d14 VAT 10 %,
 * d15 total VAT, d16 total in words, d17 "X" for guaranies, d18 "X" for dollars.
 */
public class ImpNotadis {

    /**
     * Any failure is handed to Reportes.error and not thrown, so the caller cannot tell a printed
     * invoice from a failed one.
     */
    public void runLegalHVN(List<String[]> lista, String[] datos) {
        try {
            Reportes.ver("notaLegalHvn", Reportes.parametros(datos), Reportes.filas(lista));
        } catch (Exception e) {
            Reportes.error(e);
        }
    }
}
