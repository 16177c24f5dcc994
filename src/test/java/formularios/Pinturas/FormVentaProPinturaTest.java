/*
 * Tests the paint sale form against the database: a client is looked up by cedula, products are
 * added by bar code, and a save writes the sale header and detail, the stock and the cash
 * movement. Typing and button clicks that open modal windows run through the event thread, and the
 * test thread waits with Sesion.esperar for each confirmation, credit or print window and answers
 * it. Fixed clients and products are rebuilt before the class runs. A test that changes shared
 * stock puts it back.
 */
package formularios.Pinturas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import Util.DialogoAviso;
import View.FormVentaCredito;
import jdbc.Conexion;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** A cash paint sale is entered, checked against stock, saved with its stock update and cash entry. */
public class FormVentaProPinturaTest {

    @BeforeClass
    public static void inicio() throws Exception {
        Sesion.iniciar();
        // The sale codes are picked by subquery, so dependent rows are deleted before the headers
        // they point to; deleting headers first would make the subquery empty and leave those rows
        // behind.
        String ventas = "(select ver_codigo from ventarepuesto_cab where ver_cedula = '930301')";
        Sesion.sql("delete from entrasale_repuestos where es_venta in " + ventas, "delete from ventarepuesto_det where vrd_venta in " + ventas,
                "delete from ventarepuesto_cab where ver_cedula = '930301'", "delete from clientes where cli_cedula in ('930301', '930302')",
                "delete from productos_repuesto where prr_codigo = 'R930301'",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) select coalesce(max(cli_cod),0)+1, '930301', 'ANA', 'PINTORA' from clientes",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) select max(cli_cod)+1, '930302', 'EVA', 'CREDITO' from clientes",
                "insert into productos_repuesto (prr_cod, prr_codigo, prr_descripcion, prr_stock, prr_stockminimo, prr_compra, prr_venta1,"
                + " prr_venta2, prr_venta3, prr_deposito, prr_borrado) select coalesce(max(prr_cod),0)+1, 'R930301', 'PINTURA ROJA 930', 10, 1,"
                + " 15000, 25000, 24000, 23000, 1, 0 from productos_repuesto");
    }

    @After
    public void cerrar() throws Exception {
        Sesion.cerrarVentanas();
    }

    /** Types the text and ENTER, on the event thread (typing from the test thread can deadlock the field). */
    private static void enter(JTextField txt, String texto) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            txt.setText(texto);
            KeyEvent e = new KeyEvent(txt, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n');
            for (KeyListener l : txt.getKeyListeners()) {
                l.keyPressed(e);
            }
        });
    }

    private static FormVentaProPintura abrir() throws Exception {
        // setVisible is posted with invokeLater, so the test thread stays free if showing the form
        // blocks; esperar waits for the form, and the empty invokeAndWait lets already queued
        // events run first.
        FormVentaProPintura f = new FormVentaProPintura(new JFrame(), true);
        f.Login(Conexion.getUsua().getCodigo(), true, Conexion.getUsua());
        SwingUtilities.invokeLater(() -> f.setVisible(true));
        Sesion.esperar(FormVentaProPintura.class);
        SwingUtilities.invokeAndWait(() -> { });
        return f;
    }

    private static void agregar(FormVentaProPintura f, String cantidad) throws Exception {
        enter(FormVentaProPintura.txtCodigoBarra, "R930301");
        // Filling in the quantity and clicking Agregar happen in one event-thread task, so the
        // click sees the quantity that was just set.
        SwingUtilities.invokeAndWait(() -> {
            FormVentaProPintura.txtCantidad.setText(cantidad);
            ((JButton) Sesion.campo(f, "btnAgregar")).doClick();
        });
    }

    @Test
    public void vendeAlContadoDescontandoStockYRegistrandoLaCaja() throws Exception {
        FormVentaProPintura f = abrir();
        enter(FormVentaProPintura.txtCedula, "930301");
        assertEquals("ANA PINTORA", FormVentaProPintura.txtCliNombre.getText());
        agregar(f, "3");
        // The same code added twice merges into one row of 3 + 2 = 5 units; at prr_venta1 25000
        // the total is 5 × 25000 = 125000.
        agregar(f, "2");
        JTable tabla = Sesion.campo(f, "tabla");
        assertEquals(1, tabla.getRowCount());
        assertEquals("5,00", tabla.getValueAt(0, 2));
        assertEquals("125.000,00", ((JLabel) Sesion.campo(f, "lbTotalguarani")).getText());

        // Save is posted to the event thread because it opens modal dialogs; the first one is
        // confirmed with yes and the print dialog after it is declined.
        SwingUtilities.invokeLater(() -> ((JButton) Sesion.campo(f, "btnGuardar")).doClick());
        ((JButton) Sesion.campo(Sesion.esperar(DialogoAviso.class), "btnSi")).doClick();
        DialogoAviso imprimir = Sesion.esperar(DialogoAviso.class);
        ((JButton) Sesion.campo(imprimir, "btnNo")).doClick();
        Object venta = Sesion.valor("select ver_codigo from ventarepuesto_cab where ver_cedula = '930301'");
        assertEquals(0, new BigDecimal(125000).compareTo((BigDecimal) Sesion.valor("select ver_total from ventarepuesto_cab where ver_codigo = " + venta)));
        assertEquals(0, new BigDecimal(5).compareTo((BigDecimal) Sesion.valor("select sum(vrd_cantidad) from ventarepuesto_det where vrd_venta = " + venta)));
        // Stock goes from 10 to 10 - 5 = 5, and the cash debit equals the 125000 total.
        assertEquals(0, new BigDecimal(5).compareTo((BigDecimal) Sesion.valor("select prr_stock from productos_repuesto where prr_codigo = 'R930301'")));
        assertEquals(0, new BigDecimal(125000).compareTo((BigDecimal) Sesion.valor("select es_debito from entrasale_repuestos where es_venta = " + venta)));
        assertTrue(Sesion.mensajes.contains("OPERACION CONFIRMADA"));
    }

    /** The credit is written with the texts Cobranza (chassis cell) and Desbloqueo (last payment date) read. */
    @Test
    public void laVentaACreditoDejaSuCreditoLegibleParaLaCobranza() throws Exception {
        FormVentaProPintura f = abrir();
        enter(FormVentaProPintura.txtCedula, "930302");
        ((JComboBox<?>) Sesion.campo(f, "cmbTIPO")).setSelectedIndex(1);
        agregar(f, "1");
        SwingUtilities.invokeLater(() -> ((JButton) Sesion.campo(f, "btnGuardar")).doClick());
        ((JButton) Sesion.campo(Sesion.esperar(DialogoAviso.class), "btnSi")).doClick();
        FormVentaCredito c = Sesion.esperar(FormVentaCredito.class);
        SwingUtilities.invokeAndWait(() -> {
            ((JTextField) Sesion.campo(c, "txtCuotas")).setText("2");
            ((JButton) Sesion.campo(c, "btnConfirmar")).doClick();
        });
        ((JButton) Sesion.campo(Sesion.esperar(DialogoAviso.class), "btnNo")).doClick();
        String credito = "(select max(venc_nro) from ventacre where venc_cliente = '930302')";
        // The chassis is an empty string, and each of the 2 instalments starts with its last
        // payment date equal to its due date.
        assertEquals("", Sesion.valor("select venc_chasis from ventacre where venc_nro = " + credito));
        assertEquals(2L, Sesion.valor("select count(*) from vencuota where vcta_fechaultpago = vcta_fechavenci and vcta_nrocredito = " + credito));
        // the unit sold goes back, for the stock counts of the other tests
        Sesion.sql("update productos_repuesto set prr_stock = prr_stock + 1 where prr_codigo = 'R930301'");
    }

    @Test
    public void rechazaMasQueElStockYLaVentaSinCliente() throws Exception {
        FormVentaProPintura f = abrir();
        // The cast to int makes the driver return an Integer, so the requested quantity is exactly
        // one more than the stock.
        Object stock = Sesion.valor("select prr_stock::int from productos_repuesto where prr_codigo = 'R930301'");
        Sesion.mensajes.clear();
        agregar(f, String.valueOf(((Integer) stock) + 1));
        assertEquals(0, ((JTable) Sesion.campo(f, "tabla")).getRowCount());
        // The rejected line is not added to the table, and the message quotes the available stock.
        assertTrue(Sesion.mensajes.get(0).startsWith("Stock insuficiente, solo cuenta con " + stock));

        agregar(f, "1");
        // Cleared after the valid add, so only the save's own message is checked.
        Sesion.mensajes.clear();
        SwingUtilities.invokeLater(() -> ((JButton) Sesion.campo(f, "btnGuardar")).doClick());
        ((JButton) Sesion.campo(Sesion.esperar(DialogoAviso.class), "btnSi")).doClick();
        // The save runs later on the event thread, so the message is polled for up to 30 × 100 ms
        // = 3 s.
        for (int i = 0; i < 30 && Sesion.mensajes.isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals(java.util.List.of("Ingrese cedula del cliente!"), Sesion.mensajes);
    }

    /** The exempt client takes on credit with no charge; the rows name no vehicle, so none is charged the cost. */
    @Test
    public void laVentaACreditoAlClienteExentoNoCargaGastoAUnVehiculoSinChasis() throws Exception {
        // Only the client and products are recreated; this client's earlier sales stay, so the
        // sale is found below with max(ver_codigo).
        Sesion.sql("delete from clientes where cli_cedula = '3174238'", "delete from productos where pro_codigo = 933001",
                "delete from productos_repuesto where prr_codigo = 'R933001'",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) select coalesce(max(cli_cod),0)+1, '3174238', 'TALLER', 'PROPIO' from clientes",
                "insert into productos (pro_codigo, pro_codori, pro_detalle, pro_totalcompra) values (933001, '', 'CAMIONETA SIN CHASIS 933001', 5000)",
                "insert into productos_repuesto (prr_cod, prr_codigo, prr_descripcion, prr_stock, prr_stockminimo, prr_compra, prr_venta1,"
                + " prr_venta2, prr_venta3, prr_deposito, prr_borrado) select coalesce(max(prr_cod),0)+1, 'R933001', 'PINTURA AZUL 933', 10, 1,"
                + " 15000, 25000, 24000, 23000, 1, 0 from productos_repuesto");
        FormVentaProPintura f = abrir();
        enter(FormVentaProPintura.txtCedula, "3174238");
        ((JComboBox<?>) Sesion.campo(f, "cmbTIPO")).setSelectedIndex(1);
        enter(FormVentaProPintura.txtCodigoBarra, "R933001");
        SwingUtilities.invokeAndWait(() -> {
            FormVentaProPintura.txtCantidad.setText("1");
            ((JButton) Sesion.campo(f, "btnAgregar")).doClick();
        });
        SwingUtilities.invokeLater(() -> ((JButton) Sesion.campo(f, "btnGuardar")).doClick());
        ((JButton) Sesion.campo(Sesion.esperar(DialogoAviso.class), "btnSi")).doClick();
        ((JButton) Sesion.campo(Sesion.esperar(DialogoAviso.class), "btnNo")).doClick();
        Object venta = Sesion.valor("select max(ver_codigo) from ventarepuesto_cab where ver_cedula = '3174238'");
        // Stock drops from 10 to 9, yet no gastos_vehiculo row refers to the sale and the
        // vehicle's cost stays 5000.
        assertEquals(0, new BigDecimal(9).compareTo((BigDecimal) Sesion.valor("select prr_stock from productos_repuesto where prr_codigo = 'R933001'")));
        assertEquals(0L, Sesion.valor("select count(*) from gastos_vehiculo where gv_repuestos = '" + venta + "'"));
        assertEquals(0, new BigDecimal(5000).compareTo((BigDecimal) Sesion.valor("select pro_totalcompra from productos where pro_codigo = 933001")));
    }
}
