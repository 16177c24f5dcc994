/*
 * Tests the maintenance sales listing. It checks the per-currency totals and the profit of each
 * sale, computed as total minus cost. It covers printing the listing, reprinting a sale note to
 * the receipt printer, and cancelling a sale. Cancelling needs a confirmation, a manager password
 * and a reason, and it puts the product stock back and marks the cash entry deleted. Fixtures come
 * from the helpers of FormStockListaSugerenciaTest. Chassis codes starting CHK930M or CHK930A keep
 * each test's sales apart.
 */
package CalvoFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import formularios.AutorizarEmpleadoGerente;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.Date;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import Util.DialogoAviso;
import View.FormMotAnulacion;
import com.toedter.calendar.JDateChooser;
import jdbc.Conexion;
import net.sf.jasperreports.view.JasperViewer;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Maintenance sales are listed with their totals, printed, reprinted as a ticket and cancelled. */
public class FormListadoVentaMantenimientoADMTest {

    /**
     * vea_codigo of the guaranies sale, the dollar sale and the sale to cancel, set once by
     * inicio.
     */
    private static int guaranies, dolares, anular;

    @BeforeClass
    public static void inicio() throws Exception {
        Sesion.iniciar();
        // Earlier runs are cleared first, so the counts asserted below hold on a reused database.
        FormStockListaSugerenciaTest.borrarVentas("CHK930%");
        Sesion.sql("delete from clientes where cli_cedula = '930201'", "delete from empleado where emp_numced = '930299'",
                "delete from productos_calvofen where prc_codigo = '930211'");
        // The employee is a manager (emp_gerente 1) whose password clave930 is the one anularCon
        // types.
        Sesion.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_tel, cli_empresa)"
                + " select coalesce(max(cli_cod),0)+1, '930201', 'JUAN', 'PRUEBA', '0981', 0 from clientes",
                "insert into empleado (emp_nro, emp_numced, emp_nombre, emp_apelli, emp_gerente, emp_borrado, emp_senagerente)"
                + " select coalesce(max(emp_nro),0)+1, '930299', 'GERENTE', '930', 1, 0, 'clave930' from empleado");
        // Product 930211 starts with stock 2. Cancelling the sale's line of 3 units must bring it
        // to 5.
        FormStockListaSugerenciaTest.producto("930211", "MANT ACEITE 930", 2, 0);
        // Guaranies sale: 350000 total and 220000 cost, which gives 130000 profit. Dollar sale:
        // 1200 and 900, which gives 300.
        guaranies = venta("CHK930M-1", 1, 350000, 220000);
        dolares = venta("CHK930M-2", 2, 1200, 900);
        anular = venta("CHK930A-1", 1, 90000, 60000);
        Sesion.sql("update ventaaceite_cab set vea_kmactualmotor='1000', vea_kmactualcaja='0', vea_kmactualdiferencial='0',"
                + " vea_kmproximomotor='6000', vea_kmproximocaja='0', vea_kmproximodiferencial='0'"
                + " where vea_chasis like 'CHK930%'");
        FormStockListaSugerenciaTest.linea(anular, "930211", 3);
        // Cash entry tied to the sale to cancel. Cancelling is expected to set its ie_borrado to
        // 1.
        Sesion.sql("insert into ingresoegreso (ie_origen, ie_codoperacion, ie_descripcion, ie_credito, ie_debito, ie_moneda, ie_borrado)"
                + " values ('VENTA ACEITE', " + anular + ", 'VENTA DE MANTENIMIENTO', 90000, 0, 1, 0)");
    }

    /**
     * The next vea_codigo is max + 1, and the RETURNING clause hands the new code back. The sale
     * is dated today, so listar's today-to-today range finds it.
     */
    private static int venta(String chasis, int moneda, int total, int compra) throws Exception {
        return (Integer) Sesion.valor("insert into ventaaceite_cab (vea_codigo, vea_cedula, vea_chasis, vea_chasisdetalle, vea_fecha,"
                + " vea_borrado, vea_moneda, vea_total, vea_compra, vea_tipo, vea_empresa, vea_monto_comision)"
                + " select coalesce(max(vea_codigo),0)+1, '930201', '" + chasis + "', 'CAMIONETA', to_char(now(),'DD/MM/YYYY'), 0, "
                + moneda + ", " + total + ", " + compra + ", 0, 1, 0 from ventaaceite_cab returning vea_codigo");
    }

    @After
    public void cerrar() throws Exception {
        Sesion.cerrarVentanas();
    }

    /**
     * Lists today's sales whose chassis matches the text. "CHK930M" finds both M sales, so the
     * chassis filter is not an exact match.
     */
    private FormListadoVentaMantenimientoADM listar(String chasis) {
        FormListadoVentaMantenimientoADM f = new FormListadoVentaMantenimientoADM(null, true);
        f.Login(Conexion.getUsua().getCodigo(), true, Conexion.getUsua());
        ((JDateChooser) Sesion.campo(f, "txtDesdeFecha")).setDate(new Date());
        ((JDateChooser) Sesion.campo(f, "txtHastaFecha")).setDate(new Date());
        ((JCheckBox) Sesion.campo(f, "chkChasis")).setSelected(true);
        ((JTextField) Sesion.campo(f, "txtChasis")).setText(chasis);
        ((JButton) Sesion.campo(f, "jButtonBuscar")).doClick();
        return f;
    }

    private static String texto(Object f, String campo) {
        return ((JLabel) Sesion.campo(f, campo)).getText();
    }

    @SuppressWarnings("unchecked")

    private static int trabajosImpresora() throws Exception {
        // Each line lpstat prints for the queued jobs counts as one job. Error output is merged
        // into the same stream, so only the before and after difference is meaningful.
        Process p = new ProcessBuilder("lpstat", "-W", "all", "-o").redirectErrorStream(true).start();
        int n = 0;
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            while (r.readLine() != null) {
                n++;
            }
        }
        // The output is read to the end before waitFor, so the process never blocks on a full
        // pipe.
        p.waitFor();
        return n;
    }

    @Test
    public void listaLasVentasConSusTotalesPorMonedaEImprimeElListado() throws Exception {
        FormListadoVentaMantenimientoADM f = listar("CHK930M");
        JTable tabla = Sesion.campo(f, "tabla");
        assertEquals(2, tabla.getRowCount());
        assertEquals("930201 - JUAN PRUEBA", tabla.getValueAt(0, 2));
        // Only one guaranies sale matches CHK930M, because the cancellable sale has an A chassis.
        assertEquals("1", texto(f, "txtCantidadGuaranies"));
        assertEquals("350.000,00", texto(f, "txtVentaGuaranies"));
        assertEquals("130.000,00", texto(f, "txtGananciaGuaranies"));
        assertEquals("1.200,00", texto(f, "txtVentaDolar"));
        assertEquals("300,00", texto(f, "txtGananciaDolar"));

        ((JButton) Sesion.campo(f, "btnImprimir1")).doClick();
        assertTrue(Sesion.esperar(JasperViewer.class).isShowing());
    }

    @Test
    public void reimprimeLaNotaDeVentaEnLaImpresoraDeRecibos() throws Exception {
        // The receipt printer setting is switched to 'PDF' for this test, and the old value is
        // restored in finally.
        Object antes = Sesion.valor("select pc_implegalrecibo from pancontrol where pc_nro=1");
        Sesion.sql("update pancontrol set pc_implegalrecibo='PDF' where pc_nro=1");
        try {
            FormListadoVentaMantenimientoADM f = listar("CHK930M-1");
            JTable tabla = Sesion.campo(f, "tabla");
            tabla.changeSelection(0, 0, false, false);
            int trabajos = trabajosImpresora();
            // The button runs through invokeLater because its confirmation dialog is modal. The
            // test thread then answers btnSi.
            SwingUtilities.invokeLater(() -> ((JButton) Sesion.campo(f, "jButton1")).doClick());
            ((JButton) Sesion.campo(Sesion.esperar(DialogoAviso.class), "btnSi")).doClick();
            // Polls for up to 50 × 100 ms = 5 seconds until a new job shows up in the print queue.
            for (int i = 0; i < 50 && trabajosImpresora() == trabajos; i++) {
                Thread.sleep(100);
            }
            assertEquals(trabajos + 1, trabajosImpresora());
        } finally {
            Sesion.sql("update pancontrol set pc_implegalrecibo='" + antes + "' where pc_nro=1");
        }
    }

    @Test
    public void anulaConAutorizacionYMotivoDevolviendoStockYCaja() throws Exception {
        FormListadoVentaMantenimientoADM f = listar("CHK930A");
        JTable tabla = Sesion.campo(f, "tabla");
        assertEquals(1, tabla.getRowCount());
        tabla.changeSelection(0, 0, false, false);

        // The five-letter reason "ERROR" leaves the sale active and still listed. The valid reason
        // that follows then cancels it.
        anularCon(f, "ERROR");
        assertEquals(0, Sesion.valor("select vea_borrado from ventaaceite_cab where vea_codigo=" + anular));
        assertEquals(1, tabla.getRowCount());

        anularCon(f, "CLIENTE DESISTIO");
        // The table refresh comes after the reason form closes, so the test polls for up to 5
        // seconds for the row to go.
        for (int i = 0; i < 50 && tabla.getRowCount() > 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(0, tabla.getRowCount());
        assertEquals(1, Sesion.valor("select vea_borrado from ventaaceite_cab where vea_codigo=" + anular));
        assertEquals("CLIENTE DESISTIO", Sesion.valor("select vea_motivoborrado from ventaaceite_cab where vea_codigo=" + anular));
        assertEquals(0, new BigDecimal(5).compareTo((BigDecimal) Sesion.valor("select prc_stock from productos_calvofen where prc_codigo='930211'")));
        assertEquals(1, Sesion.valor("select ie_borrado from ingresoegreso where ie_origen='VENTA ACEITE' and ie_codoperacion=" + anular));
        // One anulacion row of type 13 records the cancel. This is the same type that borrarVentas
        // deletes.
        assertEquals(1L, Sesion.valor("select count(*) from anulacion where anu_tipo=13 and anu_operacion=" + anular));
    }

    /**
     * Drives the whole cancel dialog chain in order: confirmation, manager password, reason form.
     * It then waits up to 5 seconds for the reason form to close, plus 300 ms for the work that
     * follows.
     */
    private static void anularCon(FormListadoVentaMantenimientoADM f, String motivo) throws Exception {
        SwingUtilities.invokeLater(() -> ((JButton) Sesion.campo(f, "jButton2")).doClick());
        ((JButton) Sesion.campo(Sesion.esperar(DialogoAviso.class), "btnSi")).doClick();
        AutorizarEmpleadoGerente a = Sesion.esperar(AutorizarEmpleadoGerente.class);
        ((JPasswordField) Sesion.campo(a, "txtClave")).setText("clave930");
        ((JButton) Sesion.campo(a, "btnAceptar")).doClick();
        FormMotAnulacion m = Sesion.esperar(FormMotAnulacion.class);
        ((JTextArea) Sesion.campo(m, "txtMotivo")).setText(motivo);
        ((JButton) Sesion.campo(m, "btnAceptar")).doClick();
        for (int i = 0; i < 50 && m.isDisplayable(); i++) {
            Thread.sleep(100);
        }
        Thread.sleep(300);
    }
}
