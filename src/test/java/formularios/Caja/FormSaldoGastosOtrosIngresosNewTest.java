/*
 * Seeds expense and income types together with July expenses in two currencies, an expense of an
 * unmarked type, an expense outside the range, one other income and a balance link for one expense
 * type. The first test marks types and searches a date range. It checks the rows and the guarani
 * and dollar totals, converts them with an exchange rate and checks both printed reports. The
 * second test opens the form for a balance and checks that the marks come from
 * balance_gastoxotros. The form keeps its models and fields in static members, which are read
 * directly here.
 */
package formularios.Caja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Model.UsuarioVO;
import Util.TableModel;
import View.FormPagoFacturasTest;
import java.awt.Window;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;
import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** The balance of expenses and other income of the marked types, converted and printed. */
public class FormSaldoGastosOtrosIngresosNewTest {

    /**
     * Type labels as the type tables show them: code and description joined by " - ".
     */
    private static final String GASTO = "920201 - GASTO SALDO PRUEBA";
    private static final String INGRESO = "920201 - INGRESO SALDO PRUEBA";

    @BeforeClass
    public static void inicio() throws Exception {
        Sesion.iniciar();
        // With the right marks and range, only LUZ JULIO, PEAJE JULIO and ALQUILER JULIO are
        // listed: OTRO TIPO JULIO has an unmarked type and LUZ AGOSTO falls outside the range.
        Sesion.sql("insert into tip_gasto (tg_codigo, tg_descripcion, tg_borrado) values (920201, 'GASTO SALDO PRUEBA', 0), (920202, 'OTRO GASTO PRUEBA', 0)",
                "insert into tip_ingreso (ti_codigo, ti_descripcion, ti_borrado) values (920201, 'INGRESO SALDO PRUEBA', 0)",
                "insert into gasto (g_nro, g_fecha, g_monto, g_moneda, g_motivo, g_tipgasto, g_borrado) select coalesce(max(g_nro), 0) + 1, '05/07/2041', 100000, 1, 'LUZ JULIO', 920201, 0 from gasto",
                "insert into gasto (g_nro, g_fecha, g_monto, g_moneda, g_motivo, g_tipgasto, g_borrado) select coalesce(max(g_nro), 0) + 1, '06/07/2041', 10, 2, 'PEAJE JULIO', 920201, 0 from gasto",
                "insert into gasto (g_nro, g_fecha, g_monto, g_moneda, g_motivo, g_tipgasto, g_borrado) select coalesce(max(g_nro), 0) + 1, '07/07/2041', 777, 1, 'OTRO TIPO JULIO', 920202, 0 from gasto",
                "insert into gasto (g_nro, g_fecha, g_monto, g_moneda, g_motivo, g_tipgasto, g_borrado) select coalesce(max(g_nro), 0) + 1, '05/08/2041', 555, 1, 'LUZ AGOSTO', 920201, 0 from gasto",
                "insert into otros_ingresos (oi_fecha, oi_monto, oi_moneda, oi_detalle, oi_factura, oi_tipo, oi_borrado) values ('2041-07-10', 250000, 1, 'ALQUILER JULIO', '1', 920201, 0)",
                // the dollar expense type is marked for balance 920201 in guaranies
                "insert into balance_gastoxotros (bgo_balance, bgo_tipo, bgo_codigo, bgo_moneda) values (920201, 1, 920201, 1)");
    }

    /**
     * Sets column 1, the mark, on every row whose column 0 equals the label.
     */
    private static void marcar(DefaultTableModel m, String tipo) {
        for (int i = 0; i < m.getRowCount(); i++) {
            if (tipo.equals(m.getValueAt(i, 0))) {
                m.setValueAt(true, i, 1);
            }
        }
    }

    /**
     * Returns the mark of the first row with that label, or false when no row has it.
     */
    private static boolean marcado(DefaultTableModel m, String tipo) {
        for (int i = 0; i < m.getRowCount(); i++) {
            if (tipo.equals(m.getValueAt(i, 0))) {
                return (Boolean) m.getValueAt(i, 1);
            }
        }
        return false;
    }

    /** The summary line as the listing prints it (up to where a line too short cuts it). */
    private static String resumenImpreso() {
        for (Window w : Window.getWindows()) {
            if (w instanceof JasperViewer && w.isShowing()) {
                JRViewerController c = Sesion.campo(Sesion.campo(w, "viewer"), "viewerContext");
                for (JRPrintElement e : c.getJasperPrint().getPages().get(0).getElements()) {
                    if (e instanceof JRPrintText && ((JRPrintText) e).getFullText().startsWith("SALDO ANTERIOR")) {
                        // When set, the truncate index is where the printed text was cut; null
                        // means the whole text fits.
                        Integer corte = ((JRPrintText) e).getTextTruncateIndex();
                        return ((JRPrintText) e).getFullText().substring(0, corte == null ? ((JRPrintText) e).getFullText().length() : corte);
                    }
                }
            }
        }
        // Empty when no showing viewer has such a line.
        return "";
    }

    @Test
    public void saldoDeLosTiposMarcadosConvertidoEImpreso() throws Exception {
        FormSaldoGastosOtrosIngresosNew f = new FormSaldoGastosOtrosIngresosNew(null, true, 0, 0);
        UsuarioVO u = Conexion.getUsua();
        f.Login(u.getCodigo(), true, u);
        FormSaldoGastosOtrosIngresosNew.txtDesdeGastos.setText("01/07/2041");
        FormSaldoGastosOtrosIngresosNew.txtHastaGastos.setText("31/07/2041");
        FormSaldoGastosOtrosIngresosNew.txtDesdeOtros.setText("01/07/2041");
        FormSaldoGastosOtrosIngresosNew.txtHastaOtros.setText("31/07/2041");
        marcar(FormSaldoGastosOtrosIngresosNew.modelogastos, GASTO);
        marcar(FormSaldoGastosOtrosIngresosNew.modelootros, INGRESO);
        ((JButton) Sesion.campo(f, "btnBuscar")).doClick();

        TableModel m = FormSaldoGastosOtrosIngresosNew.modeloPrincipal;
        // Three rows: the two expenses of the marked type that fall in the range, and the income.
        assertEquals(3, m.getRowCount());
        assertEquals("LUZ JULIO", m.getValueAt(0, 3));
        assertEquals("GASTOS", m.getValueAt(0, 1));
        assertEquals("ALQUILER JULIO", m.getValueAt(2, 3));
        assertEquals("OTROS INGRESOS", m.getValueAt(2, 1));
        assertEquals("10/07/2041", m.getValueAt(2, 2));
        // The dollar expense of 10 stays out of the guarani egresos and makes up the -10,00 dollar
        // balance; 250.000 - 100.000 gives 150.000.
        assertEquals("100.000,00", FormSaldoGastosOtrosIngresosNew.txtEgresosGuaranies.getText());
        assertEquals("250.000,00", FormSaldoGastosOtrosIngresosNew.txtIngresosGuaranies.getText());
        assertEquals("150.000,00", FormSaldoGastosOtrosIngresosNew.txtSaldoGuaranies.getText());
        assertEquals("-10,00", FormSaldoGastosOtrosIngresosNew.txtSaldoDolares.getText());

        // at 5.000 the total in dollars is -10 + 150.000 / 5.000; in guaranies -10 * 5.000 + 150.000,
        // plus a previous balance of 1.020.000 Gs
        FormSaldoGastosOtrosIngresosNew.txtCotizacion.setText("5.000,00");
        FormSaldoGastosOtrosIngresosNew.combo.setSelectedIndex(0);
        // For index 0, cotizacion() is called directly; at index 1 the change of selection alone
        // updates the label and the total, which are asserted with no such call.
        FormSaldoGastosOtrosIngresosNew.cotizacion();
        assertEquals("20,00", FormSaldoGastosOtrosIngresosNew.txtTotal.getText());
        FormSaldoGastosOtrosIngresosNew.txtSaldoPositivo.setText("1.020.000,00");
        FormSaldoGastosOtrosIngresosNew.combo.setSelectedIndex(1);
        assertEquals("GUARANIES", FormSaldoGastosOtrosIngresosNew.label.getText());
        assertEquals("1.120.000,00", FormSaldoGastosOtrosIngresosNew.txtTotal.getText());

        // both prints list the rows found
        ((JButton) Sesion.campo(f, "jButton1")).doClick();
        // Read before textoVisores, which closes the viewers.
        String resumen = resumenImpreso();
        assertTrue(resumen, resumen.endsWith("** TOTAL EN GUARANIES 1.120.000,00"));
        String reporte = FormPagoFacturasTest.textoVisores();
        assertTrue(reporte, reporte.contains("LUZ JULIO") && reporte.contains("ALQUILER JULIO"));
        ((JButton) Sesion.campo(f, "btnImprimir")).doClick();
        reporte = FormPagoFacturasTest.textoVisores();
        // The btnImprimir report also lists the dollar expense.
        assertTrue(reporte, reporte.contains("PEAJE JULIO") && reporte.contains("ALQUILER JULIO"));
        f.dispose();
    }

    @Test
    public void abiertoDesdeElBalanceUsaLosTiposMarcadosParaEl() throws Exception {
        // Opened for balance 920201 with 1 as the last argument, and logged in with a null user.
        FormSaldoGastosOtrosIngresosNew f = new FormSaldoGastosOtrosIngresosNew(null, true, 920201, 1);
        f.Login(Conexion.getUsua().getCodigo(), true, null);
        assertEquals("CUENTA GUARANIES", ((JLabel) Sesion.campo(f, "labelEstado1")).getText());
        // Only the expense type linked in balance_gastoxotros is marked; the income type has no
        // link.
        assertTrue(marcado(FormSaldoGastosOtrosIngresosNew.modelogastos, GASTO));
        assertEquals(false, marcado(FormSaldoGastosOtrosIngresosNew.modelogastos, "920202 - OTRO GASTO PRUEBA"));
        assertEquals(false, marcado(FormSaldoGastosOtrosIngresosNew.modelootros, INGRESO));

        FormSaldoGastosOtrosIngresosNew.buscarFecha("01/07/2041", "31/07/2041");
        // With only that expense type, LUZ JULIO and PEAJE JULIO are listed, and with no income
        // the guarani balance is minus the 100.000 expense.
        assertEquals(2, FormSaldoGastosOtrosIngresosNew.modeloPrincipal.getRowCount());
        assertEquals("-100.000,00", FormSaldoGastosOtrosIngresosNew.txtSaldoGuaranies.getText());
        f.dispose();
    }
}
