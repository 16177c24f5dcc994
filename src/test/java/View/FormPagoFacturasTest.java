/*
 * Records another income in the payment dialog, collected in cash or only booked, and holds
 * helpers that other test classes reuse. pulsar answers modal dialogs from a background thread
 * while the test clicks btnConfirmar through invokeLater, and esperar polls until the dialog
 * clears txtMonto to 0,00. Results are then read from pagoventa, ingresoegreso and otros_ingresos.
 * A printed receipt shows up as a growing job count from trabajosImpresos.
 */
package View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Model.UsuarioVO;
import Util.DialogoAviso;
import java.awt.Window;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import jdbc.Conexion;
import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Another income is recorded, collected in cash with its receipt ticket or only booked. */
public class FormPagoFacturasTest {

    @BeforeClass
    public static void inicio() {
        Sesion.iniciar();
    }

    // Helpers the tests of this group share (this class holds them).

    /** Presses, on the event thread, the named button of each of the next n windows of that class shown. */
    public static void pulsar(Class<? extends Window> clase, String boton, int n) {
        // A daemon thread polls every 100 ms for up to 20 seconds, so it cannot keep the JVM
        // alive. The set makes each window get pressed once, and the loop stops after n distinct
        // windows.
        Thread t = new Thread(() -> {
            Set<Window> vistas = new HashSet<>();
            long fin = System.currentTimeMillis() + 20000;
            while (vistas.size() < n && System.currentTimeMillis() < fin) {
                for (Window w : Window.getWindows()) {
                    if (clase.isInstance(w) && w.isShowing() && vistas.add(w)) {
                        // The click is queued on the event thread, where Swing components are
                        // used.
                        SwingUtilities.invokeLater(() -> ((JButton) Sesion.campo(w, boton)).doClick());
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
    }

    /**
     * Polls up to 200 times, 100 ms apart, about 20 seconds, then returns the condition evaluated
     * once more, so false means it timed out.
     */
    public static boolean esperar(BooleanSupplier condicion) throws InterruptedException {
        for (int i = 0; i < 200 && !condicion.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        return condicion.getAsBoolean();
    }

    /** Jobs the print service stand-in (CUPS printer PDF) has received. */
    public static int trabajosImpresos() {
        try {
            // Lists the jobs of every state on the PDF queue and counts each output line as one
            // job; stderr is merged into the stream that is counted.
            Process p = new ProcessBuilder("lpstat", "-W", "all", "-o", "PDF").redirectErrorStream(true).start();
            BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()));
            int n = 0;
            while (r.readLine() != null) {
                n++;
            }
            p.waitFor();
            return n;
        } catch (Exception e) {
            // Any failure, such as the command being absent, yields -1.
            return -1;
        }
    }

    /** The text of the reports shown in report viewers, which are then closed. */
    public static String textoVisores() {
        StringBuilder texto = new StringBuilder();
        for (Window w : Window.getWindows()) {
            if (w instanceof JasperViewer && w.isShowing()) {
                // Reaches the viewer's controller through the fields named viewer and
                // viewerContext to get the filled report.
                JRViewerController c = Sesion.campo(Sesion.campo(w, "viewer"), "viewerContext");
                for (JRPrintPage pagina : c.getJasperPrint().getPages()) {
                    for (JRPrintElement e : pagina.getElements()) {
                        if (e instanceof JRPrintText) {
                            texto.append(((JRPrintText) e).getFullText()).append('\n');
                        }
                    }
                }
                // Each viewer that is read gets disposed, so a later call sees only new ones.
                w.dispose();
            }
        }
        return texto.toString();
    }

    private static FormPagoFacturas abrir(String monto, String factura, String detalle, int caja) {
        // opened from the menu-reached parents, not from a sales listing (pasarMonto sets this static flag)
        FormPagoFacturas.salirauto = 0;
        // The flag is static, so it is reset before every construction to keep a value left by
        // another test from carrying over.
        FormPagoFacturas f = new FormPagoFacturas(null, true);
        UsuarioVO u = Conexion.getUsua();
        f.Login(u.getCodigo(), true, u);
        ((JTextField) Sesion.campo(f, "txtMonto")).setText(monto);
        ((JTextField) Sesion.campo(f, "txtFactura")).setText(factura);
        ((JTextArea) Sesion.campo(f, "txtDetalle")).setText(detalle);
        ((JComboBox<?>) Sesion.campo(f, "jComboIngresoCaja")).setSelectedIndex(caja);
        return f;
    }

    /**
     * Turns any query exception into null, so the assertion reports a mismatch instead of an
     * error.
     */
    private static Object valor(String consulta) {
        try {
            return Sesion.valor(consulta);
        } catch (Exception e) {
            return null;
        }
    }

    @Test
    public void cobraOtroIngresoEnCajaEImprimeElRecibo() throws Exception {
        FormPagoFacturas f = abrir("80.000,00", "920191", "ALQUILER 920191", 1);
        // The job count before confirming, compared once the income is saved.
        int impresos = trabajosImpresos();
        // Both dialog answers are armed before confirming: btnCobrar on the collection dialog,
        // then btnSi on the notice.
        pulsar(FormCobrocliente.class, "btnCobrar", 1);
        pulsar(DialogoAviso.class, "btnSi", 1);
        // Queued with invokeLater because confirming opens modal dialogs that would block this
        // thread.
        SwingUtilities.invokeLater(() -> ((JButton) Sesion.campo(f, "btnConfirmar")).doClick());
        assertTrue(esperar(() -> "0,00".equals(((JTextField) Sesion.campo(f, "txtMonto")).getText())));

        // the cash collection of type 6 with its cash movement, and the income linked to it
        Object pago = Sesion.valor("select pven_nro from pagoventa where pven_tipventa = 6 and pven_numventa = 920191");
        // compareTo ignores scale, so 80000 equals a value such as 80000.00 read from the
        // database.
        assertEquals(0, new BigDecimal("80000").compareTo((BigDecimal) Sesion.valor("select pven_montorgs from pagoventa where pven_nro = " + pago)));
        assertEquals(0, new BigDecimal("80000").compareTo((BigDecimal)
                Sesion.valor("select ie_debito from ingresoegreso where ie_origen = 'OTRO INGRESO' and ie_codoperacion = " + pago)));
        // otros_ingresos keeps the collection's pven_nro in oi_operacion and the chosen caja index
        // 1 in oi_caja.
        assertEquals(pago, Sesion.valor("select oi_operacion from otros_ingresos where oi_detalle = 'ALQUILER 920191'"));
        assertEquals(1, Sesion.valor("select oi_caja from otros_ingresos where oi_detalle = 'ALQUILER 920191'"));
        assertEquals(0, new BigDecimal("80000").compareTo((BigDecimal) Sesion.valor("select oi_monto from otros_ingresos where oi_detalle = 'ALQUILER 920191'")));
        assertTrue("the receipt went to the printer", esperar(() -> trabajosImpresos() > impresos));
        f.dispose();
    }

    @Test
    public void sinCajaSoloRegistraElIngresoYExigeLaFactura() throws Exception {
        FormPagoFacturas f = abrir("35.500,00", "", "DONACION 920192", 0);
        ((JButton) Sesion.campo(f, "btnConfirmar")).doClick();
        // Without an invoice number, nothing is written to otros_ingresos.
        assertEquals(0L, ((Number) Sesion.valor("select count(*) from otros_ingresos where oi_detalle = 'DONACION 920192'")).longValue());

        ((JTextField) Sesion.campo(f, "txtFactura")).setText("920192");
        ((JButton) Sesion.campo(f, "btnConfirmar")).doClick();
        assertEquals(0, new BigDecimal("35500").compareTo((BigDecimal) valor("select oi_monto from otros_ingresos where oi_detalle = 'DONACION 920192'")));
        // An income booked without caja keeps oi_operacion at 0, and no pagoventa row exists for
        // its invoice.
        assertEquals(0, valor("select oi_operacion from otros_ingresos where oi_detalle = 'DONACION 920192'"));
        assertEquals(0L, ((Number) Sesion.valor("select count(*) from pagoventa where pven_numventa = 920192")).longValue());
        f.dispose();
    }

    @Test
    public void unIngresoSinCajaTrasUnoEnCajaNoQuedaLigadoAlCobro() throws Exception {
        FormPagoFacturas f = abrir("12.000,00", "920193", "CUOTA SOCIAL 920193", 1);
        pulsar(FormCobrocliente.class, "btnCobrar", 1);
        // This time btnNo is pressed on the notice; the check here is on the next income.
        pulsar(DialogoAviso.class, "btnNo", 1);
        SwingUtilities.invokeLater(() -> ((JButton) Sesion.campo(f, "btnConfirmar")).doClick());
        assertTrue(esperar(() -> "0,00".equals(((JTextField) Sesion.campo(f, "txtMonto")).getText())));

        // An empty invokeAndWait returns only after the events already queued, the confirmation's
        // among them, have run.
        SwingUtilities.invokeAndWait(() -> { });
        // the next one, in the same dialog, only booked
        ((JTextField) Sesion.campo(f, "txtMonto")).setText("7.000,00");
        ((JTextField) Sesion.campo(f, "txtFactura")).setText("920194");
        ((JTextArea) Sesion.campo(f, "txtDetalle")).setText("MULTA 920194");
        ((JComboBox<?>) Sesion.campo(f, "jComboIngresoCaja")).setSelectedIndex(0);
        ((JButton) Sesion.campo(f, "btnConfirmar")).doClick();
        // oi_operacion must be 0, not the pven_nro left by the previous cash collection in this
        // dialog.
        assertEquals(0, valor("select oi_operacion from otros_ingresos where oi_detalle = 'MULTA 920194'"));
        f.dispose();
    }
}
