/*
 * Seeds four vehicles whose chassis codes share one prefix, each with its own mix of sign, stock,
 * currency and third-party flags, plus one stock row each. The tests drive the product search
 * screen through it. Typing text and firing a key release runs the search. Radio buttons, a
 * currency combo and a third-party checkbox narrow the rows. Finally the pick button returns the
 * chosen chassis in a static field and closes the screen. After each test, cerrar closes the
 * windows still open.
 */
package formularios.PreVentas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import formularios.Main.Principal;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.Conexion;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Vehicles are searched by text with stock, deposit-sign, currency and third-party filters, and one is picked. */
public class BuscadorDeProductosTest {

    @BeforeClass
    public static void inicio() throws Exception {
        Sesion.iniciar();
        // Rows left by earlier runs with the same prefix or client id are deleted first, so each
        // run starts from exactly these four vehicles. New codes are max+1, which is 1 on an empty
        // table.
        Sesion.sql("delete from productos where pro_codori like 'B930CH%'", "delete from depstock where sto_codprod like 'B930CH%'",
                "delete from clientes where cli_cedula = '930401'",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) select coalesce(max(cli_cod),0)+1, '930401', 'LUIS', 'SENADO' from clientes");
        producto("B930CH001", "BUSCADOR TOYOTA HILUX 930", 1, 1, 0, 0, "'930401'");
        producto("B930CH002", "BUSCADOR NISSAN MARCH 930", 0, 1, 1, 0, "null");
        producto("B930CH003", "BUSCADOR KIA RIO 930", 0, 0, 0, 0, "null");
        producto("B930CH004", "BUSCADOR FORD KA 930", 0, 1, 0, 1, "null");
    }

    /**
     * Builds two inserts: the product under the next free code, and one stock row in deposit 1
     * holding the stock quantity. cliente is spliced into the SQL as text, so it must be a quoted
     * literal such as '930401' or the word null.
     */
    private static void producto(String chasis, String detalle, int sena, int stock, int moneda, int tercero, String cliente) throws Exception {
        Sesion.sql("insert into productos (pro_codigo, pro_codori, pro_detallelargo, pro_borrado, pro_terceros, pro_sena, pro_clientesena,"
                + " pro_moneda) select coalesce(max(pro_codigo),0)+1, '" + chasis + "', '" + detalle + "', 0, " + tercero + ", " + sena + ", "
                + cliente + ", " + moneda + " from productos",
                "insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_deposito) select coalesce(max(sto_nro),0)+1, '" + chasis
                + "', " + stock + ", 1 from depstock");
    }

    @After
    public void cerrar() throws Exception {
        Sesion.cerrarVentanas();
    }

    private static BuscadorDeProductos buscar(String texto) {
        // The screen is built with the deposit taken from the loaded PC settings, then logged in
        // as the session user.
        BuscadorDeProductos f = new BuscadorDeProductos(null, true, Principal.c.getPc_deposito());
        f.Login(Conexion.getUsua().getCodigo(), true, Conexion.getUsua());
        JTextField txt = Sesion.campo(f, "txtBuscar");
        txt.setText(texto);
        // The search runs from the field's key-release listeners. The text is therefore set first,
        // and then each listener receives one synthetic release event.
        KeyEvent e = new KeyEvent(txt, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_0, '0');
        for (KeyListener l : txt.getKeyListeners()) {
            l.keyReleased(e);
        }
        return f;
    }

    @Test
    public void buscaFiltraYDevuelveElVehiculoElegido() throws Exception {
        BuscadorDeProductos f = buscar("buscador");
        JTable tabla = Sesion.campo(f, "tabla1");
        // The default search leaves out 004, the only third-party vehicle, and lists the other
        // three in this order.
        assertEquals(List.of("B930CH003", "B930CH002", "B930CH001"), Sesion.codigos(tabla));

        ((JRadioButton) Sesion.campo(f, "rbEstoferta")).doClick();
        // This option leaves only 001, the single vehicle seeded with a sign. Column 4 shows SI
        // and column 5 shows the sign's client as code - name.
        assertEquals(List.of("B930CH001"), Sesion.codigos(tabla));
        assertEquals("SI", tabla.getValueAt(0, 4));
        assertEquals("930401 - LUIS SENADO", tabla.getValueAt(0, 5));

        ((JRadioButton) Sesion.campo(f, "rbEstambos")).doClick();
        ((JRadioButton) Sesion.campo(f, "rbConStock")).doClick();
        // With both sign states and stock only, 003 (stock 0) drops out. The currency at combo
        // index 2, applied with jButton1, then keeps only 002, the one row seeded with currency 1.
        assertEquals(List.of("B930CH002", "B930CH001"), Sesion.codigos(tabla));
        ((JComboBox<?>) Sesion.campo(f, "cmbMoneda")).setSelectedIndex(2);
        ((JButton) Sesion.campo(f, "jButton1")).doClick();
        assertEquals(List.of("B930CH002"), Sesion.codigos(tabla));

        // A row must be selected before the pick button. The chosen chassis ends up in the static
        // chasisPasar and the screen is disposed, so isDisplayable becomes false.
        tabla.changeSelection(0, 0, false, false);
        ((JButton) Sesion.campo(f, "btnRecuperar")).doClick();
        assertEquals("B930CH002", BuscadorDeProductos.chasisPasar);
        assertFalse(f.isDisplayable());
    }

    @Test
    public void losVehiculosDeTercerosSoloSalenConSuCasilla() throws Exception {
        BuscadorDeProductos f = buscar("B930CH");
        JTable tabla = Sesion.campo(f, "tabla1");
        ((JCheckBox) Sesion.campo(f, "checkTercero")).doClick();
        // Checked, the box shows only the third-party vehicle 004. Unchecked, it shows the default
        // three again, so the box swaps between the two sets rather than adding 004 to them.
        assertEquals(List.of("B930CH004"), Sesion.codigos(tabla));
        ((JCheckBox) Sesion.campo(f, "checkTercero")).doClick();
        assertEquals(List.of("B930CH003", "B930CH002", "B930CH001"), Sesion.codigos(tabla));
    }
}
