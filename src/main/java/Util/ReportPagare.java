package Util;

import Model.VentacoutVO;

import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

/**
 * Promissory notes of a credit sale (layout reportPagare), one note per installment. Fields of
 * each note: numcuota (Integer), vencimiento (due date text), monto (amount, "1.500.000,00"),
 * montoletras (amount in words). Parameters: d0 sale, d1 sale date in words, d2 client, d3 cedula,
 * d4 phone, d5 address, d6 co-debtor, d7 co-debtor cedula, d8 co-debtor phone, d9 co-debtor
 * address, d10..d13 company data from the deposit combo.
 */
public class ReportPagare {

    private final utGen ut = new utGen();
    private final nroLetra letras = new nroLetra();

    public void runReportHvn(String[] datos, final List<VentacoutVO> cuotas) {
        JRDataSource notas = new JRDataSource() {
            // The cursor starts before the first installment because the fill calls next() before
            // it reads any field.
            private int fila = -1;

            @Override
            public boolean next() {
                // A null list yields no notes instead of failing. Each call moves one installment
                // ahead.
                return cuotas != null && ++fila < cuotas.size();
            }

            @Override
            public Object getFieldValue(JRField campo) {
                VentacoutVO cuota = cuotas.get(fila);
                switch (campo.getName()) {
                    case "numcuota":
                        return cuota.getNumcuota();
                    case "vencimiento":
                        return ut.trim(cuota.getFechavencimiento());
                    case "monto":
                        // This is the amount in the screen format: 1500000 gives "1.500.000,00".
                        return ut.cambDecimal(cuota.getTotalpagar());
                    case "montoletras":
                        // Only the whole part is written in words, because convertirLetras drops
                        // the cents. 1500.75 reads as 1500.
                        return letras.convertirLetras(cuota.getTotalpagar());
                    default:
                        return null;
                }
            }
        };
        try {
            Reportes.ver("reportPagare", Reportes.parametros(datos), notas);
        } catch (Exception e) {
            Reportes.error(e);
        }
    }
}
