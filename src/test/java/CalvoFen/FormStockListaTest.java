/*
 * Tests the workshop products end to end. AdministrarProductos saves and edits them, and
 * FormStockLista searches, filters by stock level, closes and prints them. tecla sends key events
 * straight to a component's listeners, so handlers run on the test thread before the next
 * assertion. Products use codes 9300xx, which inicio deletes first, so each run starts from none.
 */
package CalvoFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

import jdbc.Conexion;
import net.sf.jasperreports.view.JasperViewer;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Workshop products are loaded in AdministrarProductos and listed, closed and printed in FormStockLista. */
public class FormStockListaTest {

    @BeforeClass
    public static void inicio() throws Exception {
        Sesion.iniciar();
        Sesion.sql("delete from productos_calvofen where prc_codigo like '9300%'");
    }

    @After
    public void cerrar() throws Exception {
        Sesion.cerrarVentanas();
    }

    /**
     * Calls each registered KeyListener directly rather than posting to the event queue. The
     * handler has finished by the time tecla returns.
     */
    static void tecla(Component c, int codigo, boolean soltar) {
        KeyEvent e = new KeyEvent(c, soltar ? KeyEvent.KEY_RELEASED : KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, codigo, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener l : c.getKeyListeners()) {
            if (soltar) {
                l.keyReleased(e);
            } else {
                l.keyPressed(e);
            }
        }
    }

    /** Loads a new product as a user does: bar code + Enter, the fields, F5 GUARDAR. */
    static void cargarProducto(String codigo, String descripcion, String stock, String minimo, String compra) {
        // The form's fields and buttons are static, so they are reached through the class after
        // the instance is built.
        AdministrarProductos ap = new AdministrarProductos(null, true);
        ap.Login(Conexion.getUsua().getCodigo(), true, Conexion.getUsua());
        AdministrarProductos.txtCodigoBarra.setText(codigo);
        // Enter on the bar code looks the code up first. A new code leaves the form ready for a
        // new product.
        tecla(AdministrarProductos.txtCodigoBarra, KeyEvent.VK_ENTER, false);
        AdministrarProductos.txtDescripcion.setText(descripcion);
        AdministrarProductos.txtStock.setText(stock);
        AdministrarProductos.txtStockminimo.setText(minimo);
        AdministrarProductos.txtCompra.setText(compra);
        AdministrarProductos.txtVenta1.setText("20,00");
        AdministrarProductos.txtVenta2.setText("18,00");
        AdministrarProductos.btnGuardar.doClick();
        ap.dispose();
    }

    private FormStockLista abrirLista(String buscar) {
        FormStockLista f = new FormStockLista(null, true, 0);
        f.Login(Conexion.getUsua().getCodigo(), true, Conexion.getUsua());
        JTextField txt = Sesion.campo(f, "txtBuscar");
        txt.setText(buscar);
        // The search runs on key release, so releasing VK_0 after setting the text triggers it.
        tecla(txt, KeyEvent.VK_0, true);
        return f;
    }

    /**
     * True when any showing window is a JasperViewer, which is how printing is detected.
     */
    private static boolean visorAbierto() {
        for (Window w : Window.getWindows()) {
            if (w instanceof JasperViewer && w.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void cargaListaCierraEImprimeElStock() throws Exception {
        cargarProducto("930001", "ACEITE PRUEBA 930001", "4,00", "5,00", "12,50");
        assertEquals("ACEITE PRUEBA 930001", Sesion.valor("select prc_descripcion from productos_calvofen where prc_codigo='930001'"));

        FormStockLista f = abrirLista("930001");
        TableModel m = ((javax.swing.JTable) Sesion.campo(f, "tabla1")).getModel();
        assertEquals(1, m.getRowCount());
        assertEquals("930001", m.getValueAt(0, 0));
        // Stock value is stock × cost: 4 × 12,50 = 50,00. This appears in column 3 and in the
        // txtCompra total.
        assertEquals("50,00", m.getValueAt(0, 3));
        assertEquals("50,00", ((JTextField) Sesion.campo(f, "txtCompra")).getText());

        Object antes = Sesion.valor("select count(*) from cab_cierre_mantenimiento");
        ((JButton) Sesion.campo(f, "btncierre")).doClick();
        // A close adds one header row with cm_cantidad 1. Its detail stores the product's value of
        // 50.
        assertEquals(((Long) antes) + 1, Sesion.valor("select count(*) from cab_cierre_mantenimiento"));
        Object cab = Sesion.valor("select max(cm_id) from cab_cierre_mantenimiento");
        assertEquals(0, new java.math.BigDecimal("50").compareTo((java.math.BigDecimal) Sesion.valor(
                "select cd_valor from detalle_cierre_mantenimiento where cd_codigo='930001' and cd_cab_cierre_mantenimiento=" + cab)));
        assertEquals(1, Sesion.valor("select cm_cantidad from cab_cierre_mantenimiento where cm_id=" + cab));

        ((JButton) Sesion.campo(f, "btnImprimir")).doClick();
        assertTrue(visorAbierto());
    }

    @Test
    public void filtraPorEstadoDelStock() throws Exception {
        cargarProducto("930002", "FILTRO PRUEBA 930002 BAJO", "2,00", "3,00", "1,00");
        cargarProducto("930003", "FILTRO PRUEBA 930003 CERO", "0,00", "0,00", "1,00");
        cargarProducto("930004", "FILTRO PRUEBA 930004 ALTO", "9,00", "1,00", "1,00");
        FormStockLista f = abrirLista("FILTRO PRUEBA 9300");
        TableModel m = ((javax.swing.JTable) Sesion.campo(f, "tabla1")).getModel();
        // By default the zero-stock 930003 is hidden. 930002 (2, minimum 3) and 930004 (9) stay.
        assertEquals(List.of("930002", "930004"), Sesion.codigos(m));
        ((JRadioButton) Sesion.campo(f, "rbStotodos")).doClick();
        assertEquals(3, m.getRowCount());
        ((JRadioButton) Sesion.campo(f, "rbStominimo")).doClick();
        // rbStominimo shows 930002 and 930003, whose stock is at or below the minimum. rbStosin
        // shows only 930003.
        assertEquals(List.of("930002", "930003"), Sesion.codigos(m));
        ((JRadioButton) Sesion.campo(f, "rbStosin")).doClick();
        assertEquals(List.of("930003"), Sesion.codigos(m));
    }

    @Test
    public void modificaUnProductoExistenteYRechazaLaDescripcionVacia() throws Exception {
        cargarProducto("930005", "BUJIA PRUEBA 930005", "1,00", "1,00", "1,00");
        AdministrarProductos ap = new AdministrarProductos(null, true);
        ap.Login(Conexion.getUsua().getCodigo(), true, Conexion.getUsua());
        AdministrarProductos.txtCodigoBarra.setText("930005");
        tecla(AdministrarProductos.txtCodigoBarra, KeyEvent.VK_ENTER, false);
        assertEquals("BUJIA PRUEBA 930005", AdministrarProductos.txtDescripcion.getText());
        // After btnModificar, saving updates the existing row, so the count of 930005 stays 1 and
        // its stock becomes 7.
        AdministrarProductos.btnModificar.doClick();
        AdministrarProductos.txtStock.setText("7,00");
        AdministrarProductos.btnGuardar.doClick();
        assertEquals(0, new java.math.BigDecimal("7").compareTo((java.math.BigDecimal) Sesion.valor(
                "select prc_stock from productos_calvofen where prc_codigo='930005'")));
        assertEquals(1L, Sesion.valor("select count(*) from productos_calvofen where prc_codigo='930005'"));

        // A new code with an empty description must show the message and insert nothing.
        AdministrarProductos.txtCodigoBarra.setText("930006");
        tecla(AdministrarProductos.txtCodigoBarra, KeyEvent.VK_ENTER, false);
        Sesion.mensajes.clear();
        AdministrarProductos.btnGuardar.doClick();
        assertTrue(Sesion.mensajes.contains("DESCRIPCIÓN NO VALIDA!"));
        assertEquals(0L, Sesion.valor("select count(*) from productos_calvofen where prc_codigo='930006'"));

        // The product is loaded again so jButton1 prints it and a report viewer opens.
        AdministrarProductos.txtCodigoBarra.setText("930005");
        tecla(AdministrarProductos.txtCodigoBarra, KeyEvent.VK_ENTER, false);
        ((JButton) Sesion.campo(ap, "jButton1")).doClick();
        assertTrue(visorAbierto());
    }
}
