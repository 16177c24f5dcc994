/*
 * Exercises the paint product maintenance form: a new bar code is entered, saved, reloaded,
 * modified and printed. Its text fields and buttons are read as static members of the class, so
 * every new instance made by abrir shares them. Each product code is looked up by pressing ENTER
 * on the bar-code field, and that lookup fills the form for an existing product. Category items
 * end in " - " plus the category id, which the tests use to choose and check categories.
 */
package formularios.Pinturas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import jdbc.Conexion;
import net.sf.jasperreports.view.JasperViewer;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Paint products are loaded, modified and their bar codes printed. */
public class AdministrarProductosPinturasTest {

    @BeforeClass
    public static void inicio() throws Exception {
        Sesion.iniciar();
        // Rows from earlier runs are deleted first, so every code starts unsaved and the two
        // categories can be inserted under fixed ids.
        Sesion.sql("delete from productos_pintura where prp_codigo like 'P930%' or prp_codigo like 'P935%'", "delete from clasificacion_pintura where clp_id in (930, 935)",
                "insert into clasificacion_pintura (clp_id, clp_nombre) values (930, 'ESMALTES 930'), (935, 'BARNICES 935')");
    }

    @After
    public void cerrar() throws Exception {
        Sesion.cerrarVentanas();
    }

    private static void enter(JTextField txt) {
        // Listeners are called directly with the current time, so the lookup finishes before the
        // next line edits the form.
        KeyEvent e = new KeyEvent(txt, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n');
        for (KeyListener l : txt.getKeyListeners()) {
            l.keyPressed(e);
        }
    }

    private static AdministrarProductosPinturas abrir() {
        AdministrarProductosPinturas f = new AdministrarProductosPinturas(null, true);
        // Logs in with the current session user's own code.
        f.Login(Conexion.getUsua().getCodigo(), true, Conexion.getUsua());
        return f;
    }

    private static JComboBox<?> combo(String nombre) {
        // Looked up through the class and not an instance, as these controls are shared by all
        // instances.
        return Sesion.campo(AdministrarProductosPinturas.class, nombre);
    }

    private static void categoria(AdministrarProductosPinturas f, String fin) {
        JComboBox<?> c = Sesion.campo(f, "cmbCategoria");
        for (int i = 0; i < c.getItemCount(); i++) {
            // No break, so when several items match, the last one is selected.
            if (c.getItemAt(i).toString().endsWith(fin)) {
                c.setSelectedIndex(i);
            }
        }
    }

    @Test
    public void cargaModificaEImprimeElCodigoDeBarras() throws Exception {
        AdministrarProductosPinturas f = abrir();
        AdministrarProductosPinturas.txtCodigoBarra.setText("P930001");
        enter(AdministrarProductosPinturas.txtCodigoBarra);
        AdministrarProductosPinturas.txtDescripcion.setText("ESMALTE BLANCO 930");
        AdministrarProductosPinturas.txtStock.setText("6,00");
        AdministrarProductosPinturas.txtCompra.setText("40.000,00");
        AdministrarProductosPinturas.txtVenta1.setText("55.000,00");
        combo("cmbEstado").setSelectedIndex(1);
        categoria(f, " - 930");
        // Saving a new code inserts the row; estado index 1 is stored as 1.
        AdministrarProductosPinturas.btnGuardar.doClick();
        assertEquals("ESMALTE BLANCO 930", Sesion.valor("select prp_descripcion from productos_pintura where prp_codigo='P930001'"));
        assertEquals(1, Sesion.valor("select prp_estado from productos_pintura where prp_codigo='P930001'"));
        assertEquals(0, new BigDecimal(55000).compareTo((BigDecimal) Sesion.valor("select prp_venta1 from productos_pintura where prp_codigo='P930001'")));

        AdministrarProductosPinturas.txtCodigoBarra.setText("P930001");
        enter(AdministrarProductosPinturas.txtCodigoBarra);
        // Reloading shows the stored stock in the form's comma-decimal format.
        assertEquals("6,00", AdministrarProductosPinturas.txtStock.getText());
        AdministrarProductosPinturas.btnModificar.doClick();
        AdministrarProductosPinturas.txtVenta1.setText("60.000,00");
        categoria(f, " - 930");
        AdministrarProductosPinturas.btnGuardar.doClick();
        assertEquals(0, new BigDecimal(60000).compareTo((BigDecimal) Sesion.valor("select prp_venta1 from productos_pintura where prp_codigo='P930001'")));
        // After the edit the code still has one row, so saving in modify mode updated the product
        // instead of inserting a second copy.
        assertEquals(1L, Sesion.valor("select count(*) from productos_pintura where prp_codigo='P930001'"));

        AdministrarProductosPinturas.txtCodigoBarra.setText("P930001");
        enter(AdministrarProductosPinturas.txtCodigoBarra);
        ((JButton) Sesion.campo(f, "jButton1")).doClick();
        boolean visor = false;
        for (Window w : Window.getWindows()) {
            visor |= w instanceof JasperViewer && w.isShowing();
        }
        assertTrue(visor);
    }

    @Test
    public void noGuardaSinDescripcionEstadoNiCategoria() throws Exception {
        abrir();
        AdministrarProductosPinturas.txtCodigoBarra.setText("P930002");
        enter(AdministrarProductosPinturas.txtCodigoBarra);
        Sesion.mensajes.clear();
        // Three saves, each with one more required field filled: first without description, then
        // without estado, then without category.
        AdministrarProductosPinturas.btnGuardar.doClick();
        AdministrarProductosPinturas.txtDescripcion.setText("LACA 930");
        AdministrarProductosPinturas.btnGuardar.doClick();
        combo("cmbEstado").setSelectedIndex(2);
        AdministrarProductosPinturas.btnGuardar.doClick();
        // The messages must arrive in exactly this order, one per save, and nothing may be stored.
        assertEquals(java.util.List.of("Descripcion no pueder vac\u00edo", "Seleccionar estado", "Seleccionar categorua"), Sesion.mensajes);
        assertEquals(0L, Sesion.valor("select count(*) from productos_pintura where prp_codigo='P930002'"));
    }

    @Test
    public void guardaYRecuperaLaCategoriaYElEstado() throws Exception {
        AdministrarProductosPinturas f = abrir();
        AdministrarProductosPinturas.txtCodigoBarra.setText("P935001");
        enter(AdministrarProductosPinturas.txtCodigoBarra);
        AdministrarProductosPinturas.txtDescripcion.setText("BARNIZ 935");
        combo("cmbEstado").setSelectedIndex(1);
        categoria(f, " - 935");
        AdministrarProductosPinturas.btnGuardar.doClick();
        // A fresh instance is created so the check below reads what was saved, not what is left in
        // the combos.
        f = abrir();
        AdministrarProductosPinturas.txtCodigoBarra.setText("P935001");
        enter(AdministrarProductosPinturas.txtCodigoBarra);
        assertEquals("BARNICES 935 - 935", ((JComboBox<?>) Sesion.campo(f, "cmbCategoria")).getSelectedItem());

        AdministrarProductosPinturas.btnModificar.doClick();
        // Index 2 and category 930 are changed together, so the reload must restore both from the
        // updated row.
        combo("cmbEstado").setSelectedIndex(2);
        categoria(f, " - 930");
        AdministrarProductosPinturas.btnGuardar.doClick();
        f = abrir();
        AdministrarProductosPinturas.txtCodigoBarra.setText("P935001");
        enter(AdministrarProductosPinturas.txtCodigoBarra);
        assertEquals("ESMALTES 930 - 930", ((JComboBox<?>) Sesion.campo(f, "cmbCategoria")).getSelectedItem());
        assertEquals(2, combo("cmbEstado").getSelectedIndex());
    }
}
