/*
 * Drives the spare-part order form and checks the orders and order lines it stores. Class setup
 * first removes leftovers keyed by the '930-' invoice prefix, the two part codes and the provider
 * name, then inserts one provider and two parts with ids taken as the current maximum plus one.
 * abrir shows the form and loads the provider by id and Enter, linea adds one order line for part
 * R930431, and guardar sets the invoice number and saves. Sesion.mensajes collects the messages a
 * save shows, so tests clear it right before the step whose messages they check.
 */
package formularios.Repuestos;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import Util.DialogoAviso;
import formularios.Chaperia.ListadoPagarCVTest;
import jdbc.Conexion;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** A spare-part order is entered with its provider and lines and saved with its detail. */
public class FormAdministrarPedidoTest {

    /**
     * Ids returned by the setup inserts; tests compare them with the foreign keys the saved order
     * and line hold.
     */
    private static int proveedor;
    private static int producto;

    @BeforeClass
    public static void inicio() throws Exception {
        Sesion.iniciar();
        // Lines are deleted before their orders, because the line delete finds its rows through
        // the orders' ids.
        Sesion.sql("delete from pedidorepuesto_detalle where prd_pedidorepuestoid in (select prp_id from pedidorepuesto where prp_factura like '930-%')",
                "delete from pedidorepuesto where prp_factura like '930-%'", "delete from productos_repuesto where prr_codigo in ('R930431', '9304310')",
                "delete from proveedor_repuesto where prr_nombre = 'PROVEEDOR 930'");
        // The new id is computed inside the insert as max plus one (1 on an empty table), and
        // returning hands it back to Sesion.valor.
        proveedor = (Integer) Sesion.valor("insert into proveedor_repuesto (prr_id, prr_nombre) select coalesce(max(prr_id),0)+1, 'PROVEEDOR 930'"
                + " from proveedor_repuesto returning prr_id");
        producto = (Integer) Sesion.valor("insert into productos_repuesto (prr_cod, prr_codigo, prr_descripcion, prr_stock, prr_borrado)"
                + " select coalesce(max(prr_cod),0)+1, 'R930431', 'REP 930 PASTILLA FRENO', 0, 0 from productos_repuesto returning prr_cod");
        // Second part with a code made only of digits; its id is not kept, and only the search
        // test uses it.
        Sesion.sql("insert into productos_repuesto (prr_cod, prr_codigo, prr_descripcion, prr_stock, prr_borrado)"
                + " select coalesce(max(prr_cod),0)+1, '9304310', 'REP 930 FILTRO', 0, 0 from productos_repuesto");
    }

    @After
    public void cerrar() throws Exception {
        Sesion.cerrarVentanas();
    }

    private static void enter(JTextField txt) {
        // Enter is delivered directly to each key listener, so the field need not have focus.
        KeyEvent e = new KeyEvent(txt, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n');
        for (KeyListener l : txt.getKeyListeners()) {
            l.keyPressed(e);
        }
    }

    private static FormAdministrarPedido abrir() throws Exception {
        // setVisible is posted with invokeLater so the test thread goes on while the form is open;
        // it then polls up to 100 times at 100 ms, 10 s in all, until the form shows.
        FormAdministrarPedido f = new FormAdministrarPedido(new JFrame(), true);
        f.Login(Conexion.getUsua().getCodigo(), true, Conexion.getUsua());
        SwingUtilities.invokeLater(() -> f.setVisible(true));
        for (int i = 0; i < 100 && !f.isShowing(); i++) {
            Thread.sleep(100);
        }
        // An empty invokeAndWait returns only after events queued before it have run, so the form
        // has finished opening before fields are set.
        SwingUtilities.invokeAndWait(() -> { });
        // Provider id and part code are static fields of the form, reached through the class
        // rather than the instance.
        FormAdministrarPedido.txtPrp_proveedorid.setText(String.valueOf(proveedor));
        enter(FormAdministrarPedido.txtPrp_proveedorid);
        return f;
    }

    private static void linea(FormAdministrarPedido f, String cantidad, String costo) {
        // The part code plus Enter loads the part, then quantity and unit cost are typed and
        // Agregar adds the line to the table.
        FormAdministrarPedido.txtCodigoMateriaPrima.setText("R930431");
        enter(FormAdministrarPedido.txtCodigoMateriaPrima);
        ((JTextField) Sesion.campo(FormAdministrarPedido.class, "txtCantidadMateria")).setText(cantidad);
        ((JTextField) Sesion.campo(FormAdministrarPedido.class, "txtMat_costo")).setText(costo);
        ((JButton) Sesion.campo(f, "btnAgregar")).doClick();
    }

    private static void guardar(FormAdministrarPedido f, String factura) throws Exception {
        ((JTextField) Sesion.campo(f, "txtnrofactura")).setText(factura);
        // Cleared just before the save, so assertions see only the messages this save produces.
        Sesion.mensajes.clear();
        FormAdministrarPedido.btnGuardar.doClick();
    }

    @Test
    public void guardaElPedidoConSusLineas() throws Exception {
        FormAdministrarPedido f = abrir();
        assertEquals("PROVEEDOR 930", FormAdministrarPedido.txtProveedor.getText());
        // A line of 3,00 at 12.000,00 must show 3 × 12.000 = 36.000,00 in column 5.
        linea(f, "3,00", "12.000,00");
        JTable tabla = Sesion.campo(f, "tabla");
        assertEquals("REP 930 PASTILLA FRENO", tabla.getValueAt(0, 2));
        assertEquals("36.000,00", tabla.getValueAt(0, 5));

        guardar(f, "930-001-0000001");
        assertEquals(List.of("OPERACION CONFIRMADA"), Sesion.mensajes);
        Object pedido = Sesion.valor("select prp_id from pedidorepuesto where prp_factura = '930-001-0000001'");
        assertEquals(proveedor, Sesion.valor("select prp_proveedorid from pedidorepuesto where prp_id = " + pedido));
        assertEquals(producto, Sesion.valor("select prd_productos_repuestoid from pedidorepuesto_detalle where prd_pedidorepuestoid = " + pedido));
        // compareTo is used because BigDecimal.equals would also compare scale, so 36000 and
        // 36000.00 would differ.
        assertEquals(0, new BigDecimal(36000).compareTo((BigDecimal) Sesion.valor(
                "select prd_total from pedidorepuesto_detalle where prd_pedidorepuestoid = " + pedido)));
        // After a confirmed save the line table is emptied.
        assertEquals(0, tabla.getRowCount());
    }

    @Test
    public void elMismoRepuestoSumadoGuardaSuIdYElTotal() throws Exception {
        FormAdministrarPedido f = abrir();
        // Adding the same part again opens a DialogoAviso, answered SI; the stored total is 2 ×
        // 10.000 + 3 × 12.000 = 60.000, and the line still points to producto.
        linea(f, "2,00", "10.000,00");
        ListadoPagarCVTest.conDialogo(() -> linea(f, "3,00", "12.000,00"), DialogoAviso.class,
                d -> ((JButton) Sesion.campo(d, "btnSi")).doClick());
        guardar(f, "930-001-0000003");
        Object pedido = Sesion.valor("select prp_id from pedidorepuesto where prp_factura = '930-001-0000003'");
        assertEquals(0, new BigDecimal(60000).compareTo((BigDecimal) Sesion.valor("select prp_total from pedidorepuesto where prp_id = " + pedido)));
        assertEquals(producto, Sesion.valor("select prd_productos_repuestoid from pedidorepuesto_detalle where prd_pedidorepuestoid = " + pedido));
    }

    @Test
    public void laBusquedaPasaElRepuestoDeCodigoNumerico() throws Exception {
        FormAdministrarPedido f = abrir();
        Sesion.mensajes.clear();
        // The search dialog finds part 9304310 by its numeric code; selecting row 0 and Recuperar
        // must fill the description with no message shown.
        ListadoPagarCVTest.conDialogo(((JButton) Sesion.campo(f, "jButton6"))::doClick, FormBuscadorProRepuesto.class, d -> {
            ((JTextField) Sesion.campo(d, "txtBuscar")).setText("9304310");
            ((JButton) Sesion.campo(d, "btnBuscar")).doClick();
            ((JTable) Sesion.campo(d, "tabla")).setRowSelectionInterval(0, 0);
            ((JButton) Sesion.campo(d, "btnRecuperar")).doClick();
        });
        assertEquals(List.of(), Sesion.mensajes);
        assertEquals("REP 930 FILTRO", ((JTextField) Sesion.campo(f, "txtDescripcionMateria")).getText());
    }

    @Test
    public void unPedidoPendienteDeCargaGuardaSoloElTotal() throws Exception {
        // With the pending box ticked no line is added and only a total is typed; the save stores
        // prp_pendiente_carga 1 and one line with prd_estado -1 carrying the total 500.000.
        FormAdministrarPedido f = abrir();
        ((JCheckBox) Sesion.campo(f, "chpendiente")).doClick();
        ((JTextField) Sesion.campo(f, "txttotal")).setText("500.000,00");
        guardar(f, "930-001-0000002");
        Object pedido = Sesion.valor("select prp_id from pedidorepuesto where prp_factura = '930-001-0000002'");
        assertEquals(1, Sesion.valor("select prp_pendiente_carga from pedidorepuesto where prp_id = " + pedido));
        assertEquals(-1, Sesion.valor("select prd_estado from pedidorepuesto_detalle where prd_pedidorepuestoid = " + pedido));
        assertEquals(0, new BigDecimal(500000).compareTo((BigDecimal) Sesion.valor(
                "select prd_total from pedidorepuesto_detalle where prd_pedidorepuestoid = " + pedido)));
    }

    @Test
    public void exigeCantidadYNumeroDeFactura() throws Exception {
        FormAdministrarPedido f = abrir();
        Sesion.mensajes.clear();
        // A quantity of 0,00 is refused with a message and adds no row; a valid line with an empty
        // invoice number is refused on save.
        linea(f, "0,00", "1.000,00");
        assertEquals(0, ((JTable) Sesion.campo(f, "tabla")).getRowCount());
        assertEquals(List.of("Ingrese la cantidad de repuesto"), Sesion.mensajes);
        linea(f, "1,00", "1.000,00");
        guardar(f, "");
        assertEquals(List.of("favor ingresar Nro. de Factura!!!"), Sesion.mensajes);
        // No order of this provider may exist outside the '930-' invoices, which shows the
        // empty-invoice save wrote nothing.
        assertEquals(0L, Sesion.valor("select count(*) from pedidorepuesto where prp_proveedorid = " + proveedor + " and prp_factura not like '930-%'"));
    }
}
