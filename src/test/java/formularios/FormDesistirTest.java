/*
 * Drives the menu's account-rescission screen end to end against rows seeded once in datos: one
 * credit of three instalments of 1000 in currency 2 for a sold vehicle, with a deleted stock row
 * and one expense already recorded. The first test picks the credit, sets every option and a
 * refund of 500,00, then checks the credit, sale, expense, refund, product cost, stock, vehicle
 * and printed text. The second checks the validation messages and a rescission with no refund.
 * Confirmations and the print dialog are answered by a background thread started in contestar and
 * stopped in cerrar.
 */
package formularios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Util.DialogoAviso;
import formularios.Main.PrincipalTest;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import net.sf.jasperreports.view.JasperViewer;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Rescind a client's credit account from the menu (vehicle back to stock, refund) and print the rescission. */
public class FormDesistirTest {

    /**
     * Background thread that answers dialogs while a click is running; null until contestar is
     * called, so cerrar checks it first.
     */
    private Thread contestador;

    /**
     * Runs once for the class, so both tests share these rows; every key is 940281 so the later
     * queries can find them.
     */
    @BeforeClass
    public static void datos() throws Exception {
        Sesion.iniciar();
        // The instalments add up to 3000 with 1000 delivered on the first, which leaves the 2000
        // debt the first test expects in the credit list.
        Sesion.sql("insert into empresa (emp_cod, emp_empresa, emp_nombre, emp_propietario, emp_cedula, emp_rucpropietario, emp_tercero,"
                + " emp_borrado, emp_vendedornombre, emp_vendedorruc, emp_vendedornacionalidad, emp_vendedorestadocivil)"
                + " values (940281, 'AUTOS SA', 'AUTOS SA', 'JUAN DUENO', '80000001-1', '1111111', 1, 0, 'PEDRO APODERADO', '2222222', 'PARAGUAYA', 'CASADO')",
                "insert into nacionalidad (nac_cod, nac_descripcion) values (940281, 'PARAGUAYA')",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_nacion) values (940281, '940281', 'LUIS', 'DESISTE', 940281)",
                "insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_coststo, pro_totalcompra)"
                + " values (940281, 'DS940281', 'NISSAN MARCH', 0, 9000, 9000)",
                "insert into vehiculo (ve_nro, ve_detprod, ve_nrochasis, ve_conuso, ve_recienimportado) values (940281, 'DS940281', 'DS940281', 1, 0)",
                "insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_deposito, sto_borrado) values (940281, 'DS940281', 0, 1, 1)",
                "insert into gastos_vehiculo (gv_vehiculo, gv_detalle, gv_monto, gv_moneda, gv_tipo) values ('DS940281', 'CHAPERIA', 100, 1, 1)",
                "insert into ventacab (ven_nro, ven_moneda, ven_fecha) values (940281, 2, '01/02/2026')",
                "insert into ventadet (det_nro, det_codprod, det_borrado) values (940281, 'DS940281', 0)",
                "insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_fecha, venc_tipoperacion, venc_cancelado, venc_borrado,"
                + " venc_totalc, venc_entretot) values (940281, 940281, '940281', '01/02/2026', 0, 0, 0, 3000, 0)",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_totcuota, vcta_entrega, vcta_borrado)"
                + " values (940281, 940281, 1000, 1000, 0), (940282, 940281, 1000, 0, 0), (940283, 940281, 1000, 0, 0)");
    }

    /**
     * Runs after each test, whether it passed or failed, so a responder or a report window never
     * carries over into the next test.
     */
    @After
    public void cerrar() {
        if (contestador != null) {
            // Interrupting makes the responder's sleep or invokeAndWait throw
            // InterruptedException, which ends its loop.
            contestador.interrupt();
        }
        // Printing the rescission can leave a report viewer open; every one found is closed.
        for (Window w : Window.getWindows()) {
            if (w instanceof JasperViewer) {
                w.dispose();
            }
        }
    }

    /**
     * Presses the named button with doClick, so its action listeners run on the calling thread
     * before this returns.
     */
    private static void clic(Object dialogo, String boton) {
        ((AbstractButton) Sesion.campo(dialogo, boton)).doClick();
    }

    /** Says SI to the confirmations and prints the rescission in the print dialog it opens. */
    private void contestar() {
        // Windows already handled; a dialog that stays showing over several polls is answered only
        // once. It is only read and written inside invokeAndWait, so only the event thread touches
        // it.
        Set<Window> hechas = new HashSet<>();
        // Polls every 100 ms for newly shown windows until interrupted.
        contestador = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(100);
                    // Window list and clicks are handled on the event thread, and the poll waits
                    // for that to finish before sleeping again.
                    SwingUtilities.invokeAndWait(() -> {
                        for (Window w : Window.getWindows()) {
                            // add returns false for a window seen before, so only windows that are
                            // showing and new get answered.
                            if (w.isShowing() && hechas.add(w)) {
                                if (w instanceof DialogoAviso) {
                                    clic(w, "btnSi");
                                } else if (w instanceof FormImpDesistirCuenta) {
                                    // The finally disposes the print dialog even when selecting or
                                    // printing throws, so it does not stay open after the test.
                                    try {
                                        JComboBox empresa = Sesion.campo(w, "cmbDeposito");
                                        for (int i = 0; i < empresa.getItemCount(); i++) {
                                            // Picks the entry whose text begins with the seeded
                                            // key 940281; if several match, the last one stays
                                            // selected.
                                            if (empresa.getItemAt(i).toString().startsWith("940281 - ")) {
                                                empresa.setSelectedIndex(i);
                                            }
                                        }
                                        clic(w, "btn_imp_desistir");
                                    } finally {
                                        w.dispose();
                                    }
                                }
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    // Interruption from cerrar, while sleeping or waiting on the event thread,
                    // ends the thread.
                    return;
                } catch (Exception e) {
                    // Any other failure is printed and polling goes on, so one bad dialog does not
                    // stop later ones being answered.
                    e.printStackTrace();
                }
            }
        });
        // Daemon, so a responder that was never interrupted cannot keep the JVM alive.
        contestador.setDaemon(true);
        contestador.start();
    }

    /** The screen of the menu's "Desistir cuenta", with the client's credits listed (Enter). */
    private static FormDesistir abrir(String cedula) throws Exception {
        // Opens the screen through its menu entry, as a user would.
        FormDesistir f = PrincipalTest.menu("Desistir cuenta", FormDesistir.class);
        JTextField cliente = Sesion.campo(f, "txtCodCliente");
        // Typing and the Enter key run inside invokeAndWait, so the credit list is filled before
        // abrir returns.
        SwingUtilities.invokeAndWait(() -> {
            cliente.setText(cedula);
            KeyEvent enter = new KeyEvent(cliente, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
            // The event is handed straight to the field's own key listeners instead of going
            // through the event queue, so they run synchronously here.
            for (KeyListener l : cliente.getKeyListeners()) {
                l.keyPressed(enter);
            }
        });
        return f;
    }

    /**
     * Reads one numeric column; a query with no row or a null value gives -1, so the assertion
     * fails on a number rather than throwing. A non-null value is expected to be a BigDecimal.
     */
    private static double num(String consulta) throws Exception {
        Object v = Sesion.valor(consulta);
        return v == null ? -1 : ((BigDecimal) v).doubleValue();
    }

    @Test
    public void desisteLaCuentaDevuelveDineroEImprimeLaRescision() throws Exception {
        // Only the seeded credit of this client should be listed.
        FormDesistir f = abrir("940281");
        TableModel modelo = Sesion.campo(f, "modelo");
        assertEquals(1, modelo.getRowCount());
        assertEquals("940281", modelo.getValueAt(0, 1));
        // Column 4 holds the debt, 3000 in instalments less the 1000 delivered, and column 5 the
        // credit's currency.
        assertEquals("2.000,00", modelo.getValueAt(0, 4));
        assertEquals("2 - DOLAR", modelo.getValueAt(0, 5));

        ((javax.swing.JTable) Sesion.campo(f, "tabla")).setRowSelectionInterval(0, 0);
        // Selects the row and calls the table's mouse handler with a null event, which loads the
        // vehicle of the credit; the chassis check below confirms it.
        Sesion.llamar(f, "tablaMousePressed", (Object) null);
        assertEquals("DS940281", ((JTextField) Sesion.campo(f, "txtChasis")).getText());
        ((JComboBox) Sesion.campo(f, "cmbpagare")).setSelectedIndex(1);
        ((JComboBox) Sesion.campo(f, "cmbrecuperado")).setSelectedIndex(1);
        ((JComboBox) Sesion.campo(f, "cbmDevolucion")).setSelectedIndex(1);
        ((JComboBox) Sesion.campo(f, "cmbMoneda1")).setSelectedIndex(1);
        ((JTextField) Sesion.campo(f, "jTextFieldMonto1")).setText("500,00");
        ((JTextArea) Sesion.campo(f, "txtMotivo")).setText("NO PUEDE PAGAR");
        // Started before the click so the confirmations and the print dialog it raises get
        // answered while the click is still running.
        contestar();
        clic(f, "btnCancelar2");

        // The credit is found only if the reason typed in txtMotivo was stored with it, and the
        // test expects its cancelled code to be 3.
        assertEquals(3, ((Number) Sesion.valor("select venc_cancelado from ventacre where venc_nro = 940281 and venc_anulacion = 'NO PUEDE PAGAR'")).intValue());
        assertEquals(1, ((Number) Sesion.valor("select ven_desistioya from ventacab where ven_nro = 940281")).intValue());
        String gasto = "(select venc_codgastorecision from ventacre where venc_nro = 940281)";
        // The refund of 500,00 becomes an expense in currency 2, linked through the code the
        // credit now stores.
        assertEquals(500, num("select g_monto from gasto where g_moneda = 2 and g_nro = " + gasto), 0.001);
        assertEquals(500, num("select ded_monto from devoluciondesistir where ded_chasis = 'DS940281' and ded_moneda = 2 and ded_credito = 940281"), 0.001);
        // cost of the vehicle back in stock: debt of 2000 dollars plus the 500 returned
        assertEquals(2500, num("select pro_coststo from productos where pro_codori = 'DS940281'"), 0.001);
        // The product keeps a note of the rescission that names the client.
        assertTrue(((String) Sesion.valor("select pro_detalledesistio from productos where pro_codori = 'DS940281'")).contains("CLIENTE: 940281"));
        // The stock row, seeded deleted with quantity 0, is expected back with quantity 1 and not
        // deleted.
        assertEquals(1, num("select sto_cantidad from depstock where sto_codprod = 'DS940281' and sto_borrado = 0"), 0.001);
        assertEquals(2, ((Number) Sesion.valor("select ve_recienimportado from vehiculo where ve_detprod = 'DS940281' and ve_conuso = 0")).intValue());
        assertEquals(2, ((Number) Sesion.valor("select gv_tipo from gastos_vehiculo where gv_vehiculo = 'DS940281'")).intValue());
        // After the rescission the credit no longer shows in the list.
        assertEquals(0, modelo.getRowCount());

        // Text of the reports printed by the responder through the print dialog.
        String impreso = Sesion.textoReportes();
        assertTrue(impreso, impreso.contains("DEVOLUCION POR RESCISI\u00d3N DE CONTRATO PRIVADO"));
        assertTrue(impreso, impreso.contains("RESCINDIR EL CONTRATO PRIVADO") && impreso.contains("LUIS DESISTE"));
        // The refunded amount is printed as 500,00 followed by a parenthesised text that ends in
        // DOLARES.
        assertTrue(impreso, impreso.contains("la suma de 500,00 (") && impreso.contains(" DOLARES)"));
        SwingUtilities.invokeAndWait(f::dispose);
    }

    @Test
    public void sinElegirQueHacerConLaDeudaNoDesisteYSinDevolucionNoTocaElCosto() throws Exception {
        // Own client, vehicle and credit for this test, so it does not depend on the state the
        // other test leaves behind.
        Sesion.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (940284, '940284', 'EVA', 'DUDA')",
                "insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_coststo, pro_totalcompra)"
                + " values (940284, 'DS940284', 'FIAT UNO', 0, 5000, 5000)",
                "insert into vehiculo (ve_nro, ve_detprod, ve_nrochasis, ve_conuso, ve_recienimportado) values (940284, 'DS940284', 'DS940284', 1, 0)",
                "insert into ventacab (ven_nro, ven_moneda) values (940284, 1)",
                "insert into ventadet (det_nro, det_codprod, det_borrado) values (940284, 'DS940284', 0)",
                "insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_tipoperacion, venc_cancelado, venc_borrado)"
                + " values (940284, 940284, '940284', 0, 0, 0)");
        FormDesistir f = abrir("940284");
        ((javax.swing.JTable) Sesion.campo(f, "tabla")).setRowSelectionInterval(0, 0);
        Sesion.llamar(f, "tablaMousePressed", (Object) null);
        // Cleared so each message check only sees what the following clicks raise.
        Sesion.mensajes.clear();
        clic(f, "btnCancelar2");
        // With no choice for adding the debt to the vehicle's cost, the click stops with this
        // message.
        assertTrue(Sesion.mensajes.contains("SELECCIONE SI DESEA SUMAR LA DEUDA DEL CLIENTE EN COSTO DEL VEHICULO!"));
        ((JComboBox) Sesion.campo(f, "cmbpagare")).setSelectedIndex(2);
        clic(f, "btnCancelar2");
        assertTrue(Sesion.mensajes.contains("SELECCIONE SI DESEA MANDAR COMO RECUPERADO EL VEHICULO!"));
        // Neither validation failure may touch the credit, so its cancelled code is still 0.
        assertEquals(0, ((Number) Sesion.valor("select venc_cancelado from ventacre where venc_nro = 940284")).intValue());

        ((JComboBox) Sesion.campo(f, "cmbrecuperado")).setSelectedIndex(2);
        // The responder answers the confirmations of this third click, now that both choices are
        // made.
        contestar();
        clic(f, "btnCancelar2");
        // With no refund the credit is still expected to be cancelled with code 3, and its expense
        // code stays 0.
        assertEquals(0, ((Number) Sesion.valor("select venc_codgastorecision from ventacre where venc_nro = 940284 and venc_cancelado = 3")).intValue());
        // Without a refund the cost is left at the seeded 5000.
        assertEquals(5000, num("select pro_coststo from productos where pro_codori = 'DS940284'"), 0.001);
        assertTrue(((String) Sesion.valor("select pro_detalledesistio from productos where pro_codori = 'DS940284'")).endsWith("SIN DEVOLUCION DE DINERO "));
        // The vehicle's ve_conuso stays at the seeded 1.
        assertEquals(1, ((Number) Sesion.valor("select ve_conuso from vehiculo where ve_detprod = 'DS940284'")).intValue());
        // count(*) comes back as a Long, hence the 0L.
        assertEquals(0L, Sesion.valor("select count(*) from devoluciondesistir where ded_chasis = 'DS940284'"));
        SwingUtilities.invokeAndWait(f::dispose);
    }
}
