/*
 * Drives the maintenance-sale form opened from the main menu and checks what its save writes to
 * the database. The test clears earlier sales of one chassis, recreates the product and a client,
 * then on the event thread fills client, chassis, product and quantity and clicks GUARDAR.
 * Afterwards it reads back the sale header, the detail row, the product stock and the cash entry.
 * The teclear helper sets a field and hands an Enter key press to its listeners, so each field's
 * Enter handler runs without focus or real input.
 */
package CalvoFen;

import static org.junit.Assert.assertEquals;

import formularios.Main.PrincipalTest;

import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;
import soporte.Sesion;

/** The workshop sale of a chassis from the menu: products and quantities, GUARDAR writes sale, stock and cash. */
public class FormVentaCalvoFenTest {

    @After
    public void cerrar() throws Exception {
        Sesion.cerrarVentanas();
    }

    @Test
    public void vendeElMantenimientoDelChasis() throws Exception {
        Sesion.iniciar();
        // Removing earlier sales of this chassis keeps the header lookup below from matching a row
        // left by a previous run.
        FormStockListaSugerenciaTest.borrarVentas("V930CHASIS51");
        // The product row is deleted so the seeding call after it starts from a fresh product on
        // every run.
        Sesion.sql("delete from productos_calvofen where prc_codigo = '930151'",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (930151, '930151', 'TEO', 'TALLER')");
        FormStockListaSugerenciaTest.producto("930151", "VTA ACEITE 930151", 6, 1);
        FormVentaCalvoFen f = PrincipalTest.menu("Venta de mantenimiento", FormVentaCalvoFen.class);
        // invokeAndWait runs the Swing edits on the event thread and returns only after the save
        // click has been handled, so the queries below see its writes.
        SwingUtilities.invokeAndWait(() -> {
            teclear(f, "txtCedula", "930151");
            ((JTextField) Sesion.campo(f, "txtChasis")).setText("V930CHASIS51");
            teclear(f, "txtProducto", "930151");
            teclear(f, "txtCantidad", "2");
            ((JButton) Sesion.campo(f, "btnGuardar")).doClick();
        });
        // The header only matches if the total and currency came out as expected; its code then
        // keys the detail and cash-entry queries.
        Object venta = Sesion.valor("select vea_codigo from ventaaceite_cab where vea_chasis = 'V930CHASIS51' and vea_cedula = '930151'"
                + " and vea_total = 30000 and vea_moneda = 1");
        // compareTo is used because BigDecimal.equals also compares scale, so 2 and 2.00 would
        // differ.
        assertEquals(0, new BigDecimal(2).compareTo((BigDecimal) Sesion.valor("select ved_cantidad from ventaaceite_det where ved_codigopro = '930151'"
                + " and ved_venta = " + venta)));
        // The stock must read 4 once the 2 units are sold.
        assertEquals(0, new BigDecimal(4).compareTo((BigDecimal) Sesion.valor("select prc_stock from productos_calvofen where prc_codigo = '930151'")));
        // The cash entry is tied to the sale through its origin text and operation code, and its
        // debit equals the sale total.
        assertEquals(0, new BigDecimal(30000).compareTo((BigDecimal) Sesion.valor("select ie_debito from ingresoegreso where ie_origen = 'VENTA ACEITE'"
                + " and ie_codoperacion = " + venta)));
    }

    private static void teclear(FormVentaCalvoFen f, String campo, String texto) {
        JTextField t = Sesion.campo(f, campo);
        t.setText(texto);
        // Listeners get the event directly rather than through the event queue, so no focus or
        // visible window is needed.
        KeyEvent enter = new KeyEvent(t, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
        for (java.awt.event.KeyListener l : t.getKeyListeners()) {
            l.keyPressed(enter);
        }
    }
}
