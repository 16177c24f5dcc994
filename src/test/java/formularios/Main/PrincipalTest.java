package formularios.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import formularios.PreVentas.FormGenerarPagare;
import formularios.PreVentas.FormImpDocumentoCreditoFicticio;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import jdbc.Conexion;
import org.junit.Test;
import soporte.Sesion;

/** The start logs in with a user of table usuario and loads this PC's settings. */
public class PrincipalTest {

    /**
     * Collects the items of every top menu, one level down: submenus are listed but not entered.
     * Every component of a top menu must be a JMenuItem, or the cast fails.
     */
    private static List<JMenuItem> items(Principal p) {
        List<JMenuItem> l = new ArrayList<>();
        JMenuBar barra = p.getJMenuBar();
        for (int m = 0; m < barra.getMenuCount(); m++) {
            for (Component c : barra.getMenu(m).getMenuComponents()) {
                l.add((JMenuItem) c);
            }
        }
        return l;
    }

    /**
     * Chooses the item titulo of the main window's menu, as the user does (from the event queue:
     * the screen opens modal), and returns the screen of class tipo once it shows.
     */
    public static <T extends Window> T menu(String titulo, Class<T> tipo) throws Exception {
        Sesion.iniciar();
        List<JMenuItem> lista = new ArrayList<>();
        // The window is built and read on the event thread; invokeAndWait returns only after lista
        // is filled.
        SwingUtilities.invokeAndWait(() -> lista.addAll(items(new Principal())));
        for (JMenuItem item : lista) {
            // The first item whose text equals titulo exactly is the one clicked.
            if (item.getText().equals(titulo)) {
                // Clicked from the queue, not directly: the screen opens modal and its setVisible
                // blocks until closed, so the test thread must stay free to wait for it.
                SwingUtilities.invokeLater(item::doClick);
                return Sesion.esperar(tipo);
            }
        }
        throw new AssertionError("no menu item " + titulo);
    }

    /** The showing window of class tipo, waited for up to ten seconds. */

    @Test
    public void ingresaConElUsuarioSembradoYCargaLaConfiguracion() {
        Sesion.iniciar();
        // Trimmed so trailing blanks in the stored login don't fail the comparison.
        assertEquals("admin", Conexion.getUsua().getLogin().trim());
        assertNotNull(Principal.c);
        assertTrue(Principal.c.getCodigo() > 0);
        // The very same object, not just an equal one.
        assertTrue(Conexion.getConf() == Principal.c);
        JMenuBar menu = new Principal().getJMenuBar();
        assertTrue(menu.getMenuCount() > 0);
    }

    @Test
    public void rechazaUnaContrasenaEquivocada() {
        // A wrong password and an unknown login both give false.
        assertFalse(Principal.ingresar("admin", "equivocada"));
        assertFalse(Principal.ingresar("nadie", "admin"));
    }

    /** The menu's "Generar pagares" hands the screen the sale's budget number, total and balance. */
    @Test
    public void generarPagaresRecibeElTotalYElSaldoDeLaVenta() throws Exception {
        Sesion.iniciar();
        // Sale 960001 has total 11000, balance 9000 and budget 960002. Amounts show with dot
        // thousands and comma decimals, e.g. 11000 as "11.000,00".
        Sesion.sql("insert into ventacab (ven_nro, ven_cliente, ven_total, ven_nropresupuesto, ven_borrado) values (960001, '960001', 11000, 960002, 0)",
                "insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_totalc, venc_saldo, venc_borrado, venc_cancelado)"
                + " values (960001, 960001, '960001', 11000, 9000, 0, 0)");
        Principal p = new Principal();
        FormGenerarPagare f = p.generarPagare(960001);
        assertEquals("11.000,00", FormGenerarPagare.txtTotalventa.getText());
        assertEquals("9.000,00", FormGenerarPagare.txtSaldo.getText());
        // The screen keeps the budget number 960002, not the sale number 960001.
        assertEquals(960002, (int) (Integer) Sesion.campo(f, "numcredito"));
        f.dispose();
        p.dispose();
    }

    /** Screens that only work with the data their opener hands them have no menu item. */
    @Test
    public void elMenuNoAbrePantallasQueEsperanDatos() {
        Sesion.iniciar();
        Principal p = new Principal();
        List<String> titulos = new ArrayList<>();
        for (JMenuItem item : items(p)) {
            titulos.add(item.getText());
        }
        assertFalse(titulos.contains("Sugerencia de productos"));
        assertFalse(titulos.contains("Imprimir desistimiento"));
        assertFalse(titulos.contains("Precios cambio de volante"));
        p.dispose();
    }

    /** The down payments of a sale are kept under its budget number (pen_venta = ven_nropresupuesto). */
    @Test
    public void documentosDeCreditoMuestranLaEntregaDelPresupuesto() throws Exception {
        Sesion.iniciar();
        // pen_venta 960012 matches ven_nropresupuesto, not ven_nro 960011, so the 5000 down
        // payment is found only through the budget number.
        Sesion.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (960011, '960011', 'LIA', 'PRESUPUESTO')",
                "insert into ventacab (ven_nro, ven_cliente, ven_total, ven_nropresupuesto, ven_borrado) values (960011, '960011', 30000, 960012, 0)",
                "insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_totalc, venc_saldo, venc_borrado, venc_cancelado)"
                + " values (960011, 960011, '960011', 30000, 25000, 0, 0)",
                "insert into presupuesto_entrega (pen_id, pen_venta, pen_tipooperacion, pen_detalle, pen_moneda, pen_montocargado, pen_monto, pen_borrado)"
                + " values (960011, 960012, 'EFECTIVO', 'ENTREGA', 1, 5000, 5000, 0)");
        Principal p = new Principal();
        FormImpDocumentoCreditoFicticio f = p.documentoCredito(960011);
        assertEquals("5.000,00", FormImpDocumentoCreditoFicticio.txtTotalEntrega.getText());
        // 25.000,00 equals venc_saldo, which is the 30000 total less the 5000 down payment.
        assertEquals("25.000,00", FormImpDocumentoCreditoFicticio.txtTotalSaldo.getText());
        f.dispose();
        p.dispose();
    }
}
