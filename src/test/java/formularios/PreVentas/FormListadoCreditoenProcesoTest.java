/*
 * Drives the list of credit budgets in process end to end against the database, through the form's
 * own controls. Class setup inserts two clients, one seller and two budgets: budget 940411 with
 * prv_estado 0 and budget 940412 with prv_estado 1. Each list test opens the form filtered by a
 * client's cedula, then checks the table model and the database rows left after printing or
 * cancelling. Cancelling opens dialogs, so a background thread from contestar answers them while
 * the click runs, and cerrar stops that thread after each test. The last test drives
 * GenerarPedidoNew instead of the list.
 */
package formularios.PreVentas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Util.DialogoAviso;
import View.FormMotAnulacion;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashSet;
import java.util.Set;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import jdbc.Conexion;
import net.sf.jasperreports.view.JasperViewer;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Budgets of credits in process: list them by client, print the list, cancel one. */
public class FormListadoCreditoenProcesoTest {

    /**
     * Answering thread started by contestar; it stays null in tests that never cancel, and is kept
     * in a field so cerrar can interrupt it.
     */
    private Thread contestador;

    @BeforeClass
    public static void datos() throws Exception {
        // Runs once for the class, so the rows inserted here are shared by every test; only the
        // third test changes budget 940412, and only the first test cancels budget 940411.
        Sesion.iniciar();
        Sesion.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (940411, '940411', 'OSCAR', 'PROCESO'),"
                + " (940412, '940412', 'ALBA', 'APROBADA')",
                "insert into empleado (emp_nro, emp_numced, emp_nombre, emp_apelli, emp_borrado) values (940411, '940411', 'LIA', 'VENTAS', 0)",
                "insert into presupuesto_venta (prv_id, prv_fecha, prv_cedula, prv_vehiculo, prv_total, prv_formadepago, prv_vendedor, prv_moneda,"
                + " prv_entregaminima, prv_entregatotal, prv_saldo, prv_cantidadcuota, prv_deposito, prv_usuario, prv_estado, prv_borrado)"
                + " values (940411, '02/03/2026', '940411', 'PV940411', 12000, 2, 940411, 2, 2000, 3000, 9000, 24, 1, 1, 0, 0),"
                + " (940412, to_char(now(), 'DD/MM/YYYY'), '940412', 'PV940412', 8000, 3, 940411, 2, 1000, 1000, 7000, 12, 1, 1, 1, 0)");
    }

    @After
    public void cerrar() {
        // Interrupting makes the answering loop return at its next sleep or check, so a dialog of
        // a later test is never clicked by an earlier test's thread.
        if (contestador != null) {
            contestador.interrupt();
        }
        // Only report viewers and list forms are disposed here; a GenerarPedidoNew window is
        // disposed by its own test.
        for (Window w : Window.getWindows()) {
            if (w instanceof JasperViewer || w instanceof FormListadoCreditoenProceso) {
                w.dispose();
            }
        }
    }

    /** SI to the confirmation; the reason typed and accepted in the annulment dialog. */
    private void contestar() {
        // Holds every window already answered, so a dialog still showing on the next 100 ms pass
        // is not clicked a second time.
        Set<Window> hechas = new HashSet<>();
        contestador = new Thread(() -> {
            // Each pass sleeps 100 ms, then scans the windows inside invokeAndWait, so every click
            // runs on the Swing event thread.
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(100);
                    SwingUtilities.invokeAndWait(() -> {
                        for (Window w : Window.getWindows()) {
                            // Set.add returns false for a window seen before, so each showing
                            // window is handled at most once.
                            if (w.isShowing() && hechas.add(w)) {
                                // A DialogoAviso gets SI and a FormMotAnulacion gets the reason
                                // typed and Aceptar; any other window is recorded and left alone.
                                if (w instanceof DialogoAviso) {
                                    ((AbstractButton) Sesion.campo(w, "btnSi")).doClick();
                                } else if (w instanceof FormMotAnulacion) {
                                    ((JTextArea) Sesion.campo(w, "txtMotivo")).setText("EL CLIENTE DESISTIO");
                                    ((AbstractButton) Sesion.campo(w, "btnAceptar")).doClick();
                                }
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    // Thread.sleep clears the interrupt flag when it throws, so the loop condition
                    // would not stop the thread and the return is what ends it.
                    return;
                } catch (Exception e) {
                    // keep answering
                }
            }
        });
        // Daemon, so a thread that is still polling never keeps the JVM alive once the tests end.
        contestador.setDaemon(true);
        contestador.start();
    }

    private static FormListadoCreditoenProceso abrirDelCliente(String cedula) {
        FormListadoCreditoenProceso f = new FormListadoCreditoenProceso(null, true);
        f.Login(1, true, Conexion.getUsua());
        ((AbstractButton) Sesion.campo(f, "chkCliente")).doClick();
        // The client filter is switched on first, then the cedula is typed and Enter is delivered
        // straight to each key listener of the field, which runs the search without the form being
        // shown or focused.
        JTextField cliente = Sesion.campo(f, "txtCodCliente");
        cliente.setText(cedula);
        KeyEvent enter = new KeyEvent(cliente, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
        for (KeyListener l : cliente.getKeyListeners()) {
            l.keyPressed(enter);
        }
        return f;
    }

    @Test
    public void listaLosDelClienteImprimeYAnulaUnoEnProceso() throws Exception {
        FormListadoCreditoenProceso f = abrirDelCliente("940411");
        TableModel m = Sesion.campo(f, "modelo");
        // Filtering by client 940411 leaves exactly one row, since only budget 940411 carries that
        // cedula.
        assertEquals(1, m.getRowCount());
        assertEquals("940411", m.getValueAt(0, 0));
        assertEquals("OSCAR PROCESO", m.getValueAt(0, 3));
        assertEquals("CREDITO", m.getValueAt(0, 6));
        assertEquals("940411 - LIA VENTAS", m.getValueAt(0, 7));
        assertEquals("DOLARES", m.getValueAt(0, 8));
        // Column 11 shows prv_saldo 9000 formatted with dot thousands and comma decimals as
        // 9.000,00.
        assertEquals("9.000,00", m.getValueAt(0, 11));
        assertEquals("1 - CASA CENTRAL", m.getValueAt(0, 13));

        ((AbstractButton) Sesion.campo(f, "btnImprimir1")).doClick();
        // The report text is also passed as the failure message, so a failed check prints what the
        // report held.
        assertTrue(Sesion.textoReportes(), Sesion.textoReportes().contains("OSCAR PROCESO"));

        ((JTable) Sesion.campo(f, "tabla")).setRowSelectionInterval(0, 0);
        // Started before the cancel click, so the dialogs the click opens are answered while it is
        // still running.
        contestar();
        ((AbstractButton) Sesion.campo(f, "jButton3")).doClick();
        // A cancelled budget is flagged prv_borrado 1, and the typed reason is stored in anulacion
        // under anu_tipo 1 for operation 940411 and user 1; the list then drops the row, leaving 0
        // rows.
        assertEquals(1, ((Number) Sesion.valor("select prv_borrado from presupuesto_venta where prv_id = 940411")).intValue());
        assertEquals("EL CLIENTE DESISTIO", Sesion.valor("select anu_motivo from anulacion where anu_tipo = 1 and anu_operacion = 940411 and anu_usuario = 1"));
        assertEquals(0, m.getRowCount());
    }

    @Test
    public void elFiltroGuaraniListaLosPresupuestosEnGuaranies() throws Exception {
        // Client 940414 gets two budgets that differ in prv_moneda (1 and 2); after choosing combo
        // index 1 and searching, only budget 940414 remains, labelled GUARANIES.
        Sesion.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (940414, '940414', 'GIL', 'MONEDAS')",
                "insert into presupuesto_venta (prv_id, prv_fecha, prv_cedula, prv_vehiculo, prv_total, prv_formadepago, prv_vendedor, prv_moneda, prv_deposito, prv_usuario, prv_estado, prv_borrado)"
                + " values (940414, '02/03/2026', '940414', 'PV940414', 90000000, 1, 940411, 1, 1, 1, 0, 0), (940415, '02/03/2026', '940414', 'PV940415', 12000, 1, 940411, 2, 1, 1, 0, 0)");
        FormListadoCreditoenProceso f = abrirDelCliente("940414");
        ((JComboBox<?>) Sesion.campo(f, "jComboBoxMoneda")).setSelectedIndex(1);
        ((AbstractButton) Sesion.campo(f, "jButtonBuscar")).doClick();
        TableModel m = Sesion.campo(f, "modelo");
        assertEquals(1, m.getRowCount());
        assertEquals("940414", m.getValueAt(0, 0));
        assertEquals("GUARANIES", m.getValueAt(0, 8));
    }

    @Test
    public void anularUnAprobadoDeshaceLaVentaYDevuelveElVehiculo() throws Exception {
        // Builds every record tied to approved budget 940412: sale header, credit, receipt detail,
        // a stock row with quantity 0, a payment, a cash movement, and a product named in the
        // delivered-vehicle detail as PE940413.
        Sesion.sql("insert into ventacab (ven_nro, ven_nropresupuesto, ven_borrado) values (940412, 940412, 0)",
                "insert into ventacre (venc_nro, venc_numventa, venc_borrado, venc_cancelado) values (940412, 940412, 0, 0)",
                "insert into det_recibo (dr_numcredito, dr_borrado) values (940412, 0)",
                "insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_deposito, sto_borrado) values (940412, 'PV940412', 0, 1, 0)",
                "insert into pagoventa (pven_nro, pven_numventa, pven_entregaventa, pven_borrado) values (940412, 940412, 1, 0)",
                "insert into ingresoegreso (ie_origen, ie_codoperacion, ie_credito, ie_borrado) values ('VENTA', 940412, 1000, 0)",
                "insert into productos (pro_codigo, pro_codori, pro_borrado) values (940413, 'PE940413', 0)",
                "insert into presupuesto_entrega (pen_id, pen_venta, pen_tipooperacion, pen_detalle, pen_borrado)"
                + " values (940413, 940412, 'VEHICULO', 'VEHICULO ENTREGADO : PE940413', 0)");
        FormListadoCreditoenProceso f = abrirDelCliente("940412");
        ((AbstractButton) Sesion.campo(f, "rbCancelado")).doClick();
        TableModel m = Sesion.campo(f, "modelo");
        // Only after rbCancelado is clicked does the list show the prv_estado 1 budget, labelled
        // CREDITO CON ENTREGA.
        assertEquals(1, m.getRowCount());
        assertEquals("CREDITO CON ENTREGA", m.getValueAt(0, 6));
        ((JTable) Sesion.campo(f, "tabla")).setRowSelectionInterval(0, 0);
        contestar();
        ((AbstractButton) Sesion.campo(f, "jButton3")).doClick();

        // The budget itself stays undeleted but returns to prv_estado 0; each linked row is
        // flagged borrado 1, and stock of PV940412 goes from 0 to 1.
        assertEquals(0, ((Number) Sesion.valor("select prv_estado from presupuesto_venta where prv_id = 940412 and prv_borrado = 0")).intValue());
        assertEquals(1, ((Number) Sesion.valor("select ven_borrado from ventacab where ven_nro = 940412")).intValue());
        assertEquals(1, ((Number) Sesion.valor("select venc_borrado from ventacre where venc_nro = 940412")).intValue());
        assertEquals(1, ((Number) Sesion.valor("select dr_borrado from det_recibo where dr_numcredito = 940412")).intValue());
        assertEquals(1, ((Number) Sesion.valor("select sto_cantidad from depstock where sto_codprod = 'PV940412'")).intValue());
        assertEquals(1, ((Number) Sesion.valor("select pven_borrado from pagoventa where pven_nro = 940412")).intValue());
        assertEquals(1, ((Number) Sesion.valor("select ie_borrado from ingresoegreso where ie_origen = 'VENTA' and ie_codoperacion = 940412")).intValue());
        assertEquals(1, ((Number) Sesion.valor("select pro_borrado from productos where pro_codori = 'PE940413'")).intValue());
    }

    /** The budget screen of the list: a chassis the vehicle look-up does not find saves nothing. */
    @Test
    public void unChasisQueNoEstaEnStockNoGuardaPresupuesto() throws Exception {
        // The chassis NOSTOCK940416 is never inserted, so the vehicle look-up finds nothing and
        // saving must leave a count of 0 budgets for it.
        GenerarPedidoNew p = new GenerarPedidoNew(null, true);
        p.Login(1, true, Conexion.getUsua());
        // Cedula, then chassis, each typed and confirmed with Enter through the field's key
        // listeners, in the order a user fills them.
        for (String[] campo : new String[][] {{"txtCedula", "940411"}, {"txtChasis", "NOSTOCK940416"}}) {
            JTextField t = Sesion.campo(p, campo[0]);
            t.setText(campo[1]);
            KeyEvent enter = new KeyEvent(t, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
            for (KeyListener l : t.getKeyListeners()) {
                l.keyPressed(enter);
            }
        }
        ((JTextField) Sesion.campo(p, "txtTotal")).setText("5.000,00");
        ((AbstractButton) Sesion.campo(p, "btnGuardar")).doClick();
        assertEquals(0L, Sesion.valor("select count(*) from presupuesto_venta where prv_vehiculo = 'NOSTOCK940416'"));
        // Disposed here because cerrar only closes report viewers and list forms.
        p.dispose();
    }
}
