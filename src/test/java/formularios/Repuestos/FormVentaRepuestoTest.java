/*
 * Runs a spare-part cash sale and a consignment end to end through the menu, then checks the
 * database. Both go through vender, which picks the seeded client, finds one part in the stock
 * list, takes two units and saves. The tests then read the sale header, its detail row, the
 * remaining stock and the cash entry by plain SQL. The seeded parts start with stock 10 and sell
 * at 20000 each.
 */
package formularios.Repuestos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import formularios.Main.PrincipalTest;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Spare-part cash sale and consignment from the menu, parts picked in the stock list. */
public class FormVentaRepuestoTest {

    @BeforeClass
    public static void inicio() throws Exception {
        Sesion.iniciar();
        Sesion.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (930501, '930501', 'RITA', 'REPUESTO')",
                "delete from productos_repuesto where prr_codigo in ('7930501', 'R930502')",
                // a bar code of digits only, as most are
                "insert into productos_repuesto (prr_cod, prr_codigo, prr_descripcion, prr_stock, prr_compra, prr_venta1, prr_borrado)"
                + " select coalesce(max(prr_cod),0)+1, '7930501', 'PASTILLA 930501', 10, 12000, 20000, 0 from productos_repuesto",
                "insert into productos_repuesto (prr_cod, prr_codigo, prr_descripcion, prr_stock, prr_compra, prr_venta1, prr_borrado)"
                + " select coalesce(max(prr_cod),0)+1, 'R930502', 'DISCO 930502', 10, 12000, 20000, 0 from productos_repuesto");
    }

    @After
    public void cerrar() throws Exception {
        Sesion.respuesta = null;
        Sesion.cerrarVentanas();
    }

    /**
     * Sets the text and hands one synthetic key event to both keyPressed and keyReleased of every
     * listener, on the event thread, so a screen that reacts to either one sees the key.
     */
    static void teclear(JTextField campo, String texto, int tecla) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            campo.setText(texto);
            KeyEvent e = new KeyEvent(campo, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, tecla, KeyEvent.CHAR_UNDEFINED);
            for (KeyListener l : campo.getKeyListeners()) {
                l.keyPressed(e);
                l.keyReleased(e);
            }
        });
    }

    /** Menu item titulo, client, F2 stock list, two units of the part found by texto, GUARDAR. */
    static void vender(String titulo, String texto) throws Exception {
        FormVentaRepuesto f = PrincipalTest.menu(titulo, FormVentaRepuesto.class);
        teclear(Sesion.campo(f, "txtCedula"), "930501", KeyEvent.VK_ENTER);
        SwingUtilities.invokeLater(((JButton) Sesion.campo(f, "btnProductos"))::doClick);
        FormStockListaVentaRepuesto lista = Sesion.esperar(FormStockListaVentaRepuesto.class);
        // Of the two seeded parts, only 7930501 and its description contain 930501; the one-row
        // check below expects the search to find just that part.
        teclear(Sesion.campo(lista, "txtBuscar"), texto, KeyEvent.VK_0);
        // This is the answer the Sesion watcher gives to the next input dialog; the totals checked
        // in the tests assume two units.
        Sesion.respuesta = "2";
        SwingUtilities.invokeAndWait(((JButton) Sesion.campo(lista, "btnRecuperar"))::doClick);
        JTable items = Sesion.campo(f, "tabla");
        assertEquals(1, items.getRowCount());
        SwingUtilities.invokeAndWait(((JButton) Sesion.campo(f, "btnGuardar"))::doClick);
    }

    private static double num(String consulta) throws Exception {
        // Numeric columns come back as BigDecimal; a query with no row gives null, and this call
        // then throws a NullPointerException.
        return ((BigDecimal) Sesion.valor(consulta)).doubleValue();
    }

    @Test
    public void vendeElRepuestoElegidoDescuentaStockYCobra() throws Exception {
        vender("Venta de repuestos", "930501");
        // A total of 40000 is 2 × 20000; tipo 0 is the value the cash sale is looked up by.
        Object venta = Sesion.valor("select ver_codigo from ventarepuesto_cab where ver_cedula = '930501' and ver_tipo = 0 and ver_total = 40000");
        assertEquals(2, num("select vrd_cantidad from ventarepuesto_det where vrd_codigopro = '7930501' and vrd_venta = " + venta), 0.001);
        // Stock of 10 less the 2 sold leaves 8.
        assertEquals(8, num("select prr_stock from productos_repuesto where prr_codigo = '7930501'"), 0.001);
        assertEquals(40000, num("select es_debito from entrasale_repuestos where es_venta = " + venta), 0.001);
    }

    @Test
    public void consignaSinEntrarDineroEnCaja() throws Exception {
        vender("Consignacion de repuestos", "930502");
        Object venta = Sesion.valor("select ver_codigo from ventarepuesto_cab where ver_cedula = '930501' and ver_tipo = 2");
        assertEquals(2, num("select vrd_cantidad from ventarepuesto_det where vrd_codigopro = 'R930502' and vrd_venta = " + venta), 0.001);
        assertEquals(8, num("select prr_stock from productos_repuesto where prr_codigo = 'R930502'"), 0.001);
        // valor returns null when no row matches, so the consignment must have written no cash
        // entry for this sale.
        assertNull(Sesion.valor("select es_debito from entrasale_repuestos where es_descripcion = 'VENTA DE RITA REPUESTO' and es_venta = " + venta));
    }
}
