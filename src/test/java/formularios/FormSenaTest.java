/*
 * Drives the deposit (sena) screen end to end against the database and checks the rows it writes.
 * Fixed clients, a vendor and four vehicles are inserted once, and each test uses its own chassis
 * so deposits do not collide. A background thread answers modal DialogoAviso and
 * FIngresoMontoDescuentoSena windows by clicking their buttons. Reason texts go through the shared
 * Sesion.respuesta field. After each test the thread is stopped and the windows it opened are
 * disposed.
 */
package formularios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Util.DialogoAviso;
import Util.utGen;
import formularios.Main.Principal;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.util.function.Consumer;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import jdbc.Conexion;
import net.sf.jasperreports.view.JasperViewer;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Deposits (senas) on a vehicle, opened as the menu does: take one, discount part of it, return it, cancel it. */
public class FormSenaTest {

    /**
     * Only one answering thread per test; cerrar interrupts it so it cannot click dialogs opened
     * by the next test.
     */
    private Thread contestador;

    @BeforeClass
    public static void datos() throws Exception {
        Sesion.iniciar();
        Sesion.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (940291, '940291', 'ANA', 'SENA')",
                "insert into empleado (emp_nro, emp_numced, emp_nombre, emp_apelli, emp_borrado) values (940291, '940291', 'VENDE', 'DOR', 0)",
                "insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_diasenha) values (940291, 'SN940291', 'KIA RIO', 0, 5),"
                + " (940292, 'SN940292', 'KIA PICANTO', 0, 5), (940293, 'SN940293', 'KIA SOUL', 0, 5), (940294, 'SN940294', 'KIA SPORTAGE', 0, 5)");
    }

    @After
    public void cerrar() {
        // Clears the reason text so a later prompt in another test does not silently reuse the
        // previous answer.
        Sesion.respuesta = null;
        if (contestador != null) {
            contestador.interrupt();
        }
        // Disposing only these window types leaves unrelated windows alone; disposed windows can
        // still appear in getWindows but stop reporting isShowing.
        for (Window w : Window.getWindows()) {
            if (w instanceof JasperViewer || w instanceof FormSena || w instanceof Principal) {
                w.dispose();
            }
        }
    }

    /** Answers every dialog of the given class the code shows while the test runs. */
    private void contestar(Class<?> tipo, Consumer<Window> accion) {
        // Polls every 100 ms because a modal dialog blocks the thread that opened it, so the test
        // thread cannot press its buttons itself.
        contestador = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(100);
                    // The action runs on the event thread, so button clicks and field edits happen
                    // where Swing expects them, and the poll waits until they finish.
                    SwingUtilities.invokeAndWait(() -> {
                        for (Window w : Window.getWindows()) {
                            // isShowing skips dialogs already closed but still listed by
                            // Window.getWindows, so each open dialog is answered while it is
                            // visible.
                            if (tipo.isInstance(w) && w.isShowing()) {
                                accion.accept(w);
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    // An interrupt from cerrar, caught either in sleep or in invokeAndWait, ends
                    // the loop; any other failure is ignored and the next poll retries.
                    return;
                } catch (Exception e) {
                    // keep answering
                }
            }
        });
        // As a daemon thread it cannot keep the JVM alive if a test ends without reaching cerrar.
        contestador.setDaemon(true);
        contestador.start();
    }

    /**
     * The button is read by field name from the dialog and clicked with doClick, which runs its
     * action listeners synchronously on the calling thread.
     */
    private static void clic(Object dialogo, String boton) {
        ((AbstractButton) Sesion.campo(dialogo, boton)).doClick();
    }

    /**
     * Opens the screen as the menu's "Senas" does for the chassis: a new deposit, or an increase
     * when the vehicle already holds one.
     */
    private static FormSena abrir(String chasis) throws Exception {
        // Calls the menu's "sena" handler on a fresh Principal with the chassis, then logs the
        // returned form in with the session user, as opening it from the menu would.
        FormSena f = (FormSena) Sesion.llamar(new Principal(), "sena", chasis);
        f.Login(1, true, Conexion.getUsua());
        return f;
    }

    private static void tomarSena(FormSena f, String monto) {
        JTextField cliente = Sesion.campo(f, "txtCodCliente");
        cliente.setText("940291");
        // Listeners are called directly instead of posting the event to the queue, so the client
        // lookup completes before the next field is filled.
        KeyEvent enter = new KeyEvent(cliente, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
        for (KeyListener l : cliente.getKeyListeners()) {
            l.keyPressed(enter);
        }
        ((JComboBox) Sesion.campo(f, "cmbMoneda1")).setSelectedIndex(0);
        ((JTextField) Sesion.campo(f, "txtMonto")).setText(monto);
        ((JComboBox) Sesion.campo(f, "jComboIngresoCaja")).setSelectedIndex(0);
        ((JComboBox) Sesion.campo(f, "cmbBanco")).setSelectedIndex(1);
        ((JTextField) Sesion.campo(f, "txtNumtcredito1")).setText("123456");
        JComboBox vendedor = Sesion.campo(f, "cmbVendedor");
        for (int i = 0; i < vendedor.getItemCount(); i++) {
            // Vendor items end in " - " plus the employee number; the loop does not stop at a
            // match, so the last matching item is the one selected.
            if (vendedor.getItemAt(i).toString().endsWith(" - 940291")) {
                vendedor.setSelectedIndex(i);
            }
        }
        clic(f, "btnConfirmar");
    }

    private static double num(String consulta) throws Exception {
        Object v = Sesion.valor(consulta);
        // A missing row gives -1, so the assertion fails with a value instead of a
        // NullPointerException; the column must come back as BigDecimal.
        return v == null ? -1 : ((BigDecimal) v).doubleValue();
    }

    @Test
    public void tomaLaSenaPorBancoYLaImprime() throws Exception {
        FormSena f = abrir("SN940291");
        // "500.000" uses dots as thousand separators and is stored as 500000.
        tomarSena(f, "500.000");

        // Every value typed into the form is part of the filter, so a single wrong column makes
        // the query return no row and num gives -1.
        assertEquals(500000, num("select sen_monto from senadetalle where sen_chasis = 'SN940291' and sen_cliente = '940291'"
                + " and sen_moneda = 1 and sen_caja = 0 and sen_bancoid = 1 and sen_nrodeposito = '123456' and sen_vendedor = 940291"), 0.001);
        assertEquals(500000, num("select pro_cantidadsena from productos where pro_codori = 'SN940291' and pro_sena = 1"
                + " and pro_clientesena = '940291' and pro_monedasena = 1"), 0.001);
        // The expiry is today plus the product's pro_diasenha of 5 days, in the same format that
        // utGen produces.
        assertEquals(new utGen().fechaActualAgregarDias(5), Sesion.valor("select pro_vencimientosena from productos where pro_codori = 'SN940291'"));
        assertEquals(1, ((TableModel) Sesion.campo(f, "modelo1")).getRowCount());
        boolean recibo = false;
        for (Window w : Window.getWindows()) {
            recibo |= w instanceof JasperViewer && w.isShowing();
        }
        assertTrue("receipt of the deposit filled and shown", recibo);
        // The receipt text must carry that same expiry date.
        String validez = Sesion.textoReportes();
        assertTrue(validez, validez.contains(new utGen().fechaActualAgregarDias(5)));

        // Reopening the same chassis now finds the stored deposit, which is listed in tabla1 and
        // selected in row 0 for cancelling.
        f = abrir("SN940291");
        ((JTable) Sesion.campo(f, "tabla1")).setRowSelectionInterval(0, 0);
        Sesion.respuesta = "NO VINO A RETIRAR";
        // Every confirmation raised by the cancel is answered yes; the reason set just above is
        // expected to appear as gse_motivo.
        contestar(DialogoAviso.class, w -> clic(w, "btnSi"));
        clic(f, "jButton2");
        // The deposit is soft-deleted, the full 500000 is booked in ganancia_perdida, and the
        // vehicle no longer counts as holding a deposit.
        assertEquals(1, ((Number) Sesion.valor("select sen_borrado from senadetalle where sen_chasis = 'SN940291'")).intValue());
        assertEquals(500000, num("select gse_monto from ganancia_perdida where gse_chasis = 'SN940291' and gse_tipo = 1"
                + " and gse_cedula = '940291' and gse_motivo = 'NO VINO A RETIRAR'"), 0.001);
        assertEquals(0, ((Number) Sesion.valor("select pro_sena from productos where pro_codori = 'SN940291'")).intValue());
    }

    @Test
    public void faltanClienteMontoYDepositoNoGraba() throws Exception {
        FormSena f = abrir("SN940293");
        ((JComboBox) Sesion.campo(f, "jComboIngresoCaja")).setSelectedIndex(0);
        Sesion.mensajes.clear();
        clic(f, "btnConfirmar");
        assertTrue(Sesion.mensajes.contains("Favor verificar Cliente !!!"));
        assertTrue(Sesion.mensajes.contains("Ingresar monto de la se\u00f1a !!!"));
        assertTrue(Sesion.mensajes.contains("Seleccione la cuenta del deposito!!"));
        assertTrue(Sesion.mensajes.contains("Ingrese el numero de deposito!!"));
        assertEquals(0L, Sesion.valor("select count(*) from senadetalle where sen_chasis = 'SN940293'"));
    }

    @Test
    public void descuentaParteYDevuelveElResto() throws Exception {
        // 1,000,000 is taken first and 300,000 of it is discounted below, leaving 700,000.
        tomarSena(abrir("SN940292"), "1.000.000");
        FormSena f = abrir("SN940292");
        JTable tabla = Sesion.campo(f, "tabla1");
        tabla.setRowSelectionInterval(0, 0);
        Sesion.respuesta = "PIDIO DESCUENTO";
        // One thread answers both kinds of window: yes to confirmations and 300.000 typed into the
        // discount amount dialog.
        contestar(Window.class, w -> {
            if (w instanceof DialogoAviso) {
                clic(w, "btnSi");
            } else if (w instanceof FIngresoMontoDescuentoSena) {
                ((JTextField) Sesion.campo(w, "txtMonto")).setText("300.000");
                clic(w, "btnAceptar");
            }
        });
        clic(f, "jButton18");
        // 1,000,000 minus 300,000 gives 700000 on the live row, which tabla1 shows as
        // "700.000,00".
        assertEquals(700000, num("select sen_monto from senadetalle where sen_chasis = 'SN940292' and sen_borrado = 0"), 0.001);
        assertEquals("700.000,00", tabla.getValueAt(0, 3));
        String gasto = "(select sd_codgasto from sena_descontados where sd_chasis = 'SN940292' and sd_monto = 300000)";
        assertEquals(300000, num("select g_monto from gasto where g_tipgasto = 16 and g_nro = " + gasto), 0.001);
        assertEquals(1, ((TableModel) Sesion.campo(f, "modeloDescuento")).getRowCount());

        // The same thread is still running, so the return's confirmation is also answered yes and
        // records this new reason.
        Sesion.respuesta = "DESISTIO DE LA COMPRA";
        clic(f, "jButton4");
        // Only the remaining 700000 is paid back, as a gasto whose motive names the chassis.
        assertEquals(1, ((Number) Sesion.valor("select sen_borrado from senadetalle where sen_chasis = 'SN940292'")).intValue());
        assertEquals(700000, num("select g_monto from gasto where g_tipgasto = 16 and g_motivo = 'DEVOLUCION DE SE\u00d1A DEL CHASIS: SN940292'"), 0.001);
        assertEquals(0, ((Number) Sesion.valor("select pro_sena from productos where pro_codori = 'SN940292'")).intValue());
    }

    @Test
    public void aumentaLaSenaConElVendedorPreseleccionado() throws Exception {
        // A second vendor gives cmbVendedor more than one choice, so the recorded vendor cannot
        // come only from the list having a single entry.
        Sesion.sql("insert into empleado (emp_nro, emp_numced, emp_nombre, emp_apelli, emp_borrado) values (940290, '940290', 'OTRO', 'VENDEDOR', 0)");
        tomarSena(abrir("SN940294"), "200.000");
        FormSena f = abrir("SN940294");
        ((JTextField) Sesion.campo(f, "txtMonto1")).setText("100.000");
        ((JComboBox) Sesion.campo(f, "jComboIngresoCaja1")).setSelectedIndex(0);
        ((JComboBox) Sesion.campo(f, "cmbBanco1")).setSelectedIndex(1);
        ((JTextField) Sesion.campo(f, "txtNumtcredito2")).setText("654321");
        // The increase fields never touch cmbVendedor, so the stored 940291 must come from the
        // vendor of the earlier deposit.
        clic(f, "btnConfirmar1");
        assertEquals(940291, ((Number) Sesion.valor("select sen_vendedor from senadetalle where sen_chasis = 'SN940294' and sen_nrodeposito = '654321'")).intValue());
    }

    @Test
    public void reimprimeEnLaSenaNuevaConElVehiculoYElCliente() throws Exception {
        // The deposit is inserted directly, so the reprint works only from stored rows and not
        // from anything this form saved.
        Sesion.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (935001, '935001', 'LUIS', 'RECIBO')",
                "insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_diasenha) values (935001, 'SN935001', 'TOYOTA HILUX', 0, 5)",
                "insert into senadetalle (sen_chasis, sen_cliente, sen_fecha, sen_moneda, sen_monto, sen_caja) values ('SN935001', '935001', '01/12/2026', 1, 150000, 1)");
        FormSena f = abrir("SN935001");
        JTextField cliente = Sesion.campo(f, "txtCodCliente");
        cliente.setText("935001");
        KeyEvent enter = new KeyEvent(cliente, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
        for (KeyListener l : cliente.getKeyListeners()) {
            l.keyPressed(enter);
        }
        ((JTable) Sesion.campo(f, "tabla1")).setRowSelectionInterval(0, 0);
        // The reprinted receipt must join the vehicle detail and the client's name and surname
        // from their own tables.
        clic(f, "jButton3");
        String recibo = Sesion.textoReportes();
        assertTrue(recibo, recibo.contains("TOYOTA HILUX") && recibo.contains("LUIS RECIBO"));
    }
}
