/*
 * Tests the income and expense listing over a date range. Rows are seeded in four source tables,
 * and one of them falls outside the range. The test checks the rows, their order, the income and
 * loss totals per currency, and that the printed report contains the rows. It also checks that
 * filtering the table recomputes the totals from the visible rows only.
 */
package Balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Model.UsuarioVO;
import Util.TableModel;
import View.FormPagoFacturasTest;
import com.toedter.calendar.JDateChooser;
import java.text.SimpleDateFormat;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.RowFilter;
import javax.swing.table.TableRowSorter;
import jdbc.Conexion;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** The income and expense listing of a date range, its totals and its print. */
public class FormListadoIngresoEgresoTest {

    /**
     * Three rows fall inside April 2042: contract 500000 Gs and 20 USD, interest 100000 Gs, loss
     * 150000 Gs and 5 USD. The exoneration row dated 01/05/2042 must not appear.
     */
    @BeforeClass
    public static void inicio() throws Exception {
        Sesion.iniciar();
        Sesion.sql("insert into ingreso_contratos (fecha, origen, detalle, guaranies, dolares) values ('03/04/2042', 'CONTRATO', 'CONTRATO 920301', 500000, 20)",
                "insert into ingreso_interes (fecha, origen, detalle, guaranies, dolares) values ('04/04/2042', 'INTERES', 'INTERES 920302', 100000, 0)",
                "insert into egreso_perdida (fecha, origen, detalle, guaranies, dolares) values ('05/04/2042', 'PERDIDA', 'PERDIDA 920303', 150000, 5)",
                // outside the range
                "insert into egreso_exoneraciones (fecha, origen, detalle, guaranies, dolares) values ('01/05/2042', 'EXO', 'EXO 920304', 999, 9)");
    }

    @Test
    public void listaIngresosYEgresosDelRangoConSusTotalesEImprime() throws Exception {
        FormListadoIngresoEgreso f = new FormListadoIngresoEgreso(null, true);
        UsuarioVO u = Conexion.getUsua();
        f.Login(u.getCodigo(), true, u);
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        ((JDateChooser) Sesion.campo(f, "txtDesdeFecha")).setDate(df.parse("01/04/2042"));
        ((JDateChooser) Sesion.campo(f, "txtHastaFecha")).setDate(df.parse("30/04/2042"));
        // Searches 01/04/2042 to 30/04/2042, so exactly three rows are expected.
        FormListadoIngresoEgreso.btnBuscar.doClick();

        TableModel m = Sesion.campo(f, "modelo");
        assertEquals(3, m.getRowCount());
        // The expected order is interest, then contract, then loss, which is not date order.
        // Column 3 holds income in guaranies and column 5 holds expense in guaranies.
        assertEquals("INTERES 920302", m.getValueAt(0, 2));
        assertEquals("CONTRATO 920301", m.getValueAt(1, 2));
        assertEquals("500.000,00", m.getValueAt(1, 3));
        assertEquals("0,00", m.getValueAt(1, 5));
        assertEquals("PERDIDA 920303", m.getValueAt(2, 2));
        assertEquals("150.000,00", m.getValueAt(2, 5));
        // Income is 500000 + 100000 = 600.000,00 Gs and 20 + 0 = 20,00 USD. Losses are 150.000,00
        // Gs and 5,00 USD.
        assertEquals("600.000,00", ((JLabel) Sesion.campo(f, "txtGananciaGuaranies")).getText());
        assertEquals("20,00", ((JLabel) Sesion.campo(f, "txtGananciaDolares")).getText());
        assertEquals("150.000,00", ((JLabel) Sesion.campo(f, "txtPerdidaguaranies")).getText());
        assertEquals("5,00", ((JLabel) Sesion.campo(f, "txtPerdidaDolares")).getText());

        ((JButton) Sesion.campo(f, "btnImprimir")).doClick();
        // textoVisores returns the text the report viewers show. Both an income row and an expense
        // row must be in the report.
        String reporte = FormPagoFacturasTest.textoVisores();
        assertTrue(reporte, reporte.contains("CONTRATO 920301") && reporte.contains("PERDIDA 920303"));

        // filtering the table recomputes the totals from the rows left visible
        JTable tabla = Sesion.campo(f, "tabla");
        ((TableRowSorter<?>) tabla.getRowSorter()).setRowFilter(RowFilter.regexFilter("PERDIDA", 2));
        // Only the PERDIDA row passes the filter on column 2, so guaranies income falls to 0,00
        // while guaranies loss stays 150.000,00.
        assertEquals("0,00", ((JLabel) Sesion.campo(f, "txtGananciaGuaranies")).getText());
        assertEquals("150.000,00", ((JLabel) Sesion.campo(f, "txtPerdidaguaranies")).getText());
        f.dispose();
    }
}
