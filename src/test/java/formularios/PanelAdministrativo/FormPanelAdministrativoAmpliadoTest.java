/*
 * Logs the administration panel in as the session's user and then walks a table of entry texts
 * paired with window classes. For each entry it finds the label with that exact text anywhere in
 * the content pane and feeds a click straight to the label's mouse listeners. It then waits for a
 * window of the paired class, records the window's simple name and disposes it. The final
 * comparison proves that every entry opened the expected screen and that they opened in table
 * order.
 */
package formularios.PanelAdministrativo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import Model.UsuarioVO;
import formularios.Chaperia.ListadoPagarCVTest;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;
import jdbc.Conexion;
import org.jdesktop.swingx.JXLabel;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** The administration panel's entries open the listings that other tests reach from it. */
public class FormPanelAdministrativoAmpliadoTest {

    @BeforeClass
    public static void inicio() {
        Sesion.iniciar();
    }

    /**
     * Searches nested containers depth-first and returns the first JXLabel whose text equals texto
     * exactly, or null when none matches. A renamed label therefore fails the assertNotNull below,
     * with the entry's text as the message.
     */
    private static JXLabel etiqueta(Container c, String texto) {
        for (Component k : c.getComponents()) {
            if (k instanceof JXLabel && texto.equals(((JXLabel) k).getText())) {
                return (JXLabel) k;
            }
            if (k instanceof Container) {
                JXLabel l = etiqueta((Container) k, texto);
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    @Test
    public void cadaEntradaAbreSuListado() throws Exception {
        FormPanelAdministrativoAmpliado panel = new FormPanelAdministrativoAmpliado(null, true);
        UsuarioVO u = Conexion.getUsua();
        // The panel is logged in with the session user's own code and object before any label is
        // searched.
        panel.Login(u.getCodigo(), true, u);
        Object[][] entradas = {
            {"Listado de Perdidas Ganancias", Balance.FormListadoIngresoEgreso.class},
            {"Listado Caja de Ahorro", Balance.CajaAhorro.FormListadoCajaDeAhorros.class},
            {"Stock p/ Mantenimiento", CalvoFen.FormStockLista.class},
            {"Ventas de Mantenimiento", CalvoFen.FormListadoVentaMantenimientoADM.class},
            {"Informe RCA", View.FormInformeVehiculos.class},
            {"Gasto x Otros Ingresos", formularios.Caja.FormSaldoGastosOtrosIngresosNew.class},
            {"Creditos Resumidos", formularios.Listados.FormClimorosoVentaCreNew1.class},
            {"Ingresos en Cheque", formularios.Listados.FormListadoPagoConCheque.class},
        };
        List<String> abiertos = new ArrayList<>();
        for (Object[] e : entradas) {
            JXLabel l = etiqueta(panel.getContentPane(), (String) e[0]);
            assertNotNull((String) e[0], l);
            // A synthetic single click at (2,2) is passed to the listeners directly rather than
            // posted to the event queue, so no real mouse or focus is involved.
            MouseEvent clic = new MouseEvent(l, MouseEvent.MOUSE_CLICKED, 0, 0, 2, 2, 1, false);
            @SuppressWarnings("unchecked")
            Class<Window> clase = (Class<Window>) e[1];
            // conDialogo receives the click action, the window class expected from this entry, and
            // a callback that gets the opened window.
            ListadoPagarCVTest.conDialogo(() -> {
                for (MouseListener m : l.getMouseListeners()) {
                    m.mouseClicked(clic);
                }
            }, clase, w -> {
                // Names are added in loop order, which is why the final string must list the
                // screens in the same order as the entries array.
                abiertos.add(w.getClass().getSimpleName());
                w.dispose();
            });
        }
        assertEquals("[FormListadoIngresoEgreso, FormListadoCajaDeAhorros, FormStockLista, FormListadoVentaMantenimientoADM, FormInformeVehiculos,"
                + " FormSaldoGastosOtrosIngresosNew, FormClimorosoVentaCreNew1, FormListadoPagoConCheque]", abiertos.toString());
        panel.dispose();
    }
}
