/*
 * Tests the savings account listing against seeded accounts: its rows, its count and its totals
 * per currency. It also tests cancelling an account, which marks it deleted and books its balances
 * as profit. A reason of only five letters leaves the account untouched. Pressing F3 on an account
 * that holds both currencies leaves it active. Each test builds its own form, and every test but
 * the last reuses the same search through abrir.
 */
package Balance.CajaAhorro;

import static org.junit.Assert.assertEquals;

import Model.UsuarioVO;
import Util.DialogoAviso;
import Util.TableModel;
import View.FBuscaVehiculosCambioSenia;
import View.FormPagoFacturasTest;
import java.awt.event.KeyEvent;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import jdbc.Conexion;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** The savings accounts listing and the cancelling of an account. */
public class FormListadoCajaDeAhorrosTest {

    /**
     * Seeds two clients and three accounts. Account 920403 has ccj_estado 1, so the listing shows
     * only the two accounts with estado 0: 920401 (250000 Gs, 100 USD) and 920402 (50000 Gs).
     */
    @BeforeClass
    public static void inicio() throws Exception {
        Sesion.iniciar();
        Sesion.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (920401, '920401', 'AHORRISTA', 'UNO'), (920402, '920402', 'AHORRISTA', 'DOS')",
                "insert into cuenta_cajadeahorro (ccj_id, ccj_cliente, ccj_fechacreacion, ccj_saldodolares, ccj_saldoguaranies, ccj_detallecuenta, ccj_estado, ccj_borrado)"
                + " values (920401, '920401', '02/01/2041', 100, 250000, 'AHORRO AUTO', 0, 0), (920402, '920402', '03/01/2041', 0, 50000, 'AHORRO MOTO', 0, 0),"
                + " (920403, '920402', '04/01/2041', 0, 70000, 'YA EFECTIVIZADA', 1, 0)");
    }

    /**
     * Logs in as the session user and searches by client text. The lowercase "ahorrista" still
     * finds both uppercase AHORRISTA clients, as the row count asserted below shows.
     */
    private static FormListadoCajaDeAhorros abrir() {
        FormListadoCajaDeAhorros f = new FormListadoCajaDeAhorros(null, true);
        UsuarioVO u = Conexion.getUsua();
        f.Login(u.getCodigo(), true, u);
        ((JCheckBox) Sesion.campo(f, "chkChasis")).setSelected(true);
        ((JTextField) Sesion.campo(f, "txtCliente")).setText("ahorrista");
        FormListadoCajaDeAhorros.btnBuscar.doClick();
        return f;
    }

    @Test
    public void listaLasCuentasActivasYAnulaUnaComoGanancia() throws Exception {
        FormListadoCajaDeAhorros f = abrir();
        TableModel m = Sesion.campo(f, "modelo");
        // Totals are 250000 + 50000 = 300.000,00 in guaranies and 100 + 0 = 100,00 in dollars,
        // over 2 accounts.
        assertEquals(2, m.getRowCount());
        assertEquals("920401 - AHORRISTA UNO", m.getValueAt(0, 1));
        assertEquals("250.000,00", m.getValueAt(0, 4));
        assertEquals("2", ((JLabel) Sesion.campo(f, "txtCantidad")).getText());
        assertEquals("300.000,00", ((JLabel) Sesion.campo(f, "txtGuaranies")).getText());
        assertEquals("100,00", ((JLabel) Sesion.campo(f, "txtDolares")).getText());

        // ANULAR the first account, with a reason, and take its guaranies balance as profit
        ((JTable) Sesion.campo(f, "tabla")).setRowSelectionInterval(0, 0);
        // This is the reason the cancelling flow takes. It is expected to appear after the prefix
        // 'CAJA DE AHORRO - ' in gse_motivo.
        Sesion.respuesta = "EL CLIENTE DESISTIO";
        FormPagoFacturasTest.pulsar(DialogoAviso.class, "btnSi", 2);
        ((JButton) Sesion.campo(f, "jButton1")).doClick();
        // After cancelling, 920401 is marked deleted. Its 250000 guaranies are booked as one
        // profit row, and its 100 dollars as another row with gse_moneda 2.
        assertEquals(1, Sesion.valor("select ccj_borrado from cuenta_cajadeahorro where ccj_id = 920401"));
        assertEquals(0, new java.math.BigDecimal("250000").compareTo((java.math.BigDecimal)
                Sesion.valor("select gse_monto from ganancia_perdida where gse_cedula = '920401' and gse_motivo = 'CAJA DE AHORRO - EL CLIENTE DESISTIO'")));
        assertEquals(1L, Sesion.valor("select count(*) from ganancia_perdida where gse_cedula = '920401' and gse_moneda = 2 and gse_monto = 100"));
        // The cancelled account leaves the table, so 920402 moves up to row 0.
        assertEquals(1, m.getRowCount());
        assertEquals("920402 - AHORRISTA DOS", m.getValueAt(0, 1));
        f.dispose();
    }

    @Test
    public void unMotivoDeCincoLetrasNoAnula() throws Exception {
        FormListadoCajaDeAhorros f = abrir();
        JTable tabla = Sesion.campo(f, "tabla");
        // The last row and its id from column 0 are used, so the check holds whichever account the
        // first test left in the table.
        int fila = tabla.getRowCount() - 1;
        tabla.setRowSelectionInterval(fila, fila);
        Object id = tabla.getValueAt(fila, 0);
        // "error" has five letters, which the test name says is too short a reason, so ccj_borrado
        // must stay 0.
        Sesion.respuesta = "error";
        FormPagoFacturasTest.pulsar(DialogoAviso.class, "btnSi", 1);
        ((JButton) Sesion.campo(f, "jButton1")).doClick();
        assertEquals(0, Sesion.valor("select ccj_borrado from cuenta_cajadeahorro where ccj_id = " + id));
        f.dispose();
    }

    @Test
    public void f3ConGuaraniesYDolaresDejaActivaLaCuentaConDolares() throws Exception {
        // A separate client and account keeps this test apart from the other two. The account has
        // both 90000 guaranies and 30 dollars.
        Sesion.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (920405, '920405', 'CAJATRES', 'BIMONEDA')",
                "insert into cuenta_cajadeahorro (ccj_id, ccj_cliente, ccj_fechacreacion, ccj_saldodolares, ccj_saldoguaranies, ccj_detallecuenta, ccj_estado, ccj_borrado)"
                + " values (920405, '920405', '05/01/2041', 30, 90000, 'AHORRO DOBLE', 0, 0)");
        FormListadoCajaDeAhorros f = new FormListadoCajaDeAhorros(null, true);
        UsuarioVO u = Conexion.getUsua();
        f.Login(u.getCodigo(), true, u);
        ((JCheckBox) Sesion.campo(f, "chkChasis")).setSelected(true);
        ((JTextField) Sesion.campo(f, "txtCliente")).setText("CAJATRES");
        FormListadoCajaDeAhorros.btnBuscar.doClick();
        JTable tabla = Sesion.campo(f, "tabla");
        tabla.setRowSelectionInterval(0, 0);
        FormPagoFacturasTest.pulsar(DialogoAviso.class, "btnSi", 1);
        // the F3 flow ends with a message and a search; the test waits for it to end
        java.util.concurrent.CountDownLatch fin = new java.util.concurrent.CountDownLatch(1);
        // The F3 handler runs through invokeLater because it opens the FBuscaVehiculosCambioSenia
        // window and blocks until that closes. Running it directly would stall the test thread.
        // The latch is counted down in finally, so the await below ends even if the handler
        // throws.
        SwingUtilities.invokeLater(() -> {
            try {
                Sesion.llamar(f, "tablaKeyPressed", new KeyEvent(tabla, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F3, KeyEvent.CHAR_UNDEFINED));
            } catch (Exception e) {
                throw new RuntimeException(e);
            } finally {
                fin.countDown();
            }
        });
        FBuscaVehiculosCambioSenia b = Sesion.esperar(FBuscaVehiculosCambioSenia.class);
        // The chassis code is set in the window's static codigo before dispose, on the event
        // thread, so the waiting F3 flow reads it when the window closes.
        SwingUtilities.invokeAndWait(() -> {
            FBuscaVehiculosCambioSenia.codigo = "CHS920405";
            b.dispose();
        });
        // Waits up to 30 seconds for the final message and search to finish before the state is
        // checked. ccj_estado must still be 0, meaning the account stays active.
        fin.await(30, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(0, Sesion.valor("select ccj_estado from cuenta_cajadeahorro where ccj_id = 920405"));
        f.dispose();
    }
}
