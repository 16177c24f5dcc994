/*
 * Drives the spare-part stock list as opened from the sale screen. Three parts are seeded, the
 * list is searched and switched between two stock filters, and its first row is handed back to the
 * sale. The codes and stock figures are chosen so that each filter gives a different set of rows.
 * The sale row's total then shows that the quantity answered in the input dialog was applied.
 */
package formularios.Repuestos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import formularios.Main.PrincipalTest;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** The spare-parts stock for sale, opened from the spare-part sale of the menu, is filtered and a part is handed to the sale. */
public class FormStockListaVentaRepuestoTest {

    @BeforeClass
    public static void inicio() throws Exception {
        Sesion.iniciar();
        // Rows left by an earlier run are removed first, so the codes stay unique and the listings
        // below hold exactly the seeded parts.
        Sesion.sql("delete from productos_repuesto where prr_codigo like 'R93045%'");
        producto("R930451", "VTA 930 ACEITE", 3, 5);
        producto("R930452", "VTA 930 BATERIA", 0, 0);
        producto("R930453", "VTA 930 CORREA", 9, 1);
    }

    /**
     * The key is max plus one, computed inside the same insert, which gives 1 on an empty table;
     * every part costs 10000 and sells at 18000.
     */
    private static void producto(String codigo, String descripcion, int stock, int minimo) throws Exception {
        Sesion.sql("insert into productos_repuesto (prr_cod, prr_codigo, prr_descripcion, prr_stock, prr_stockminimo, prr_compra, prr_venta1,"
                + " prr_borrado) select coalesce(max(prr_cod),0)+1, '" + codigo + "', '" + descripcion + "', " + stock + ", " + minimo
                + ", 10000, 18000, 0 from productos_repuesto");
    }

    @After
    public void cerrar() throws Exception {
        Sesion.respuesta = null;
        Sesion.cerrarVentanas();
    }

    @Test
    public void listaElStockParaVentaYPasaElRepuestoElegido() throws Exception {
        FormVentaRepuesto venta = PrincipalTest.menu("Venta de repuestos", FormVentaRepuesto.class);
        SwingUtilities.invokeLater(((JButton) Sesion.campo(venta, "btnProductos"))::doClick);
        FormStockListaVentaRepuesto f = Sesion.esperar(FormStockListaVentaRepuesto.class);
        JTextField txt = Sesion.campo(f, "txtBuscar");
        // typed on the event thread, after the search the screen runs when it opens
        SwingUtilities.invokeAndWait(() -> {
            txt.setText("vta 930");
            KeyEvent e = new KeyEvent(txt, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_0, '0');
            for (KeyListener l : txt.getKeyListeners()) {
                l.keyReleased(e);
            }
        });
        JTable tabla = Sesion.campo(f, "tabla");
        // The default listing leaves out R930452, whose stock is 0, while R930451 (stock 3) and
        // R930453 (stock 9) show.
        assertEquals(List.of("R930451", "R930453"), Sesion.codigos(tabla));
        assertEquals("18.000,00", tabla.getValueAt(0, 3));
        ((JRadioButton) Sesion.campo(f, "rbStosin")).doClick();
        assertEquals(List.of("R930452"), Sesion.codigos(tabla));
        ((JRadioButton) Sesion.campo(f, "rbStominimo")).doClick();
        // This expects the rows whose stock is at or under their minimum: 3 against 5 and 0
        // against 0 qualify, while 9 against 1 does not.
        assertEquals(List.of("R930451", "R930452"), Sesion.codigos(tabla));

        tabla.changeSelection(0, 0, false, false);
        // The Sesion watcher answers the next input dialog with 2, the quantity; cerrar resets it
        // to null, so dialogs in later tests are cancelled.
        Sesion.respuesta = "2";
        SwingUtilities.invokeAndWait(((JButton) Sesion.campo(f, "btnRecuperar"))::doClick);
        assertFalse(f.isDisplayable());
        JTable items = Sesion.campo(venta, "tabla");
        assertEquals("R930451", items.getValueAt(0, 0));
        // Two units at the 18000 sale price give 2 × 18000 = 36000.
        assertEquals("36.000,00", items.getValueAt(0, 4));
    }
}
