/*
 * Tests the payment of steering-wheel-change works in ListadoPagarCV and holds helpers that the
 * body-shop test reuses. These run SQL on the second database, work modal dialogs and file
 * choosers opened from the event thread, send key presses and close report viewers. Setup writes a
 * worker and two works into both databases, plus, in the main one, a credit whose installments
 * make up the worker's debt. The first test pays an advance, reprices a work with F5, ticks
 * everything with F1 and pays, then checks the rows in both databases and the receipt. The second
 * test checks that a column filter does not change what is paid.
 */
package formularios.Chaperia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Model.UsuarioVO;
import Util.DialogoAviso;
import Util.utGen;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.math.BigDecimal;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.RowFilter;
import javax.swing.SwingUtilities;
import javax.swing.table.TableRowSorter;
import jdbc.Conexion;
import jdbc.DBHVN;
import net.sf.jasperreports.view.JasperViewer;
import java.sql.ResultSet;
import java.sql.Statement;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/**
 * Steering-wheel-change work of one worker, its prices (FormAdministrarPrecioCv, opened with
 * F5) and its payment net of advances and debt. The second company's database ("nube") gets its own
 * copies of the payment rows (settings dbhvn.*).
 */
public class ListadoPagarCVTest {

    @BeforeClass
    public static void datos() throws Exception {
        Sesion.iniciar();
        String hoy = new utGen().fechaActual();
        // The first work totals 350000, made of labour 300000 and nogal 50000; estado_nogal 1 and
        // entrega 50000 mark the nogal as already paid. The second work is labour 200000 only, and
        // neither work starts ticked.
        String[] trabajos = {"insert into funcionariocvs (id, cedula, nombre) values (950001, '950001', 'CV TPAG')",
                "insert into cvs (id, fecha, chasis, cantidadpieza, empleado, estado, tipotrabajo, marcado, entrega, total,"
                + " manoobra, diferencia, encuerinado, tornero, material, nogal, reclamo, otros, estado_manoobra, estado_diferencia,"
                + " estado_encuerinado, estado_tornero, estado_material, estado_nogal, estado_reclamo, estado_otros)"
                + " values (950001, '" + hoy + "', 'CVTP950001', 1, 950001, 1, 1, false, 50000, 350000, 300000, 0, 0, 0, 0, 50000, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0),"
                + " (950002, '" + hoy + "', 'CVTP950002', 1, 950001, 1, 1, false, 0, 200000, 200000, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)"};
        // the works and workers are in both companies' databases
        Sesion.sql(trabajos);
        nube(trabajos);
        // A credit for client 950001, the worker's id number, with three installments: one overdue
        // of 80000 with 30000 paid, one fully paid, and one far in the future. Only the first
        // counts as debt, 80000 - 30000 = 50000.
        Sesion.sql("insert into ventacre (venc_nro, venc_cliente, venc_moneda, venc_borrado) values (950001, '950001', 1, 0)",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_cliente, vcta_fechavenci, vcta_totcuota, vcta_entrega, vcta_pagado, vcta_liquidado)"
                + " values (950001, 950001, '950001', '10/01/2020', 80000, 30000, 0, 0), (950002, 950001, '950001', '10/02/2020', 70000, 70000, 1, 0),"
                + " (950003, 950001, '950001', '10/01/2099', 90000, 0, 0, 0)");
    }

    /** Runs SQL on the second company's database. */
    static void nube(String... sentencias) throws Exception {
        // The statements run in order; the first one that fails throws and the rest are skipped.
        // The statement is closed before finally releases the connection, which also happens on
        // failure.
        try (Statement st = DBHVN.getCon().createStatement()) {
            for (String s : sentencias) {
                st.execute(s);
            }
        } finally {
            DBHVN.desconecta();
        }
    }

    /** First column of the first row of a query on the second company's database. */
    static Object valorNube(String consulta) throws Exception {
        try (Statement st = DBHVN.getCon().createStatement(); ResultSet rs = st.executeQuery(consulta)) {
            // Returns null when the query gives no row.
            return rs.next() ? rs.getObject(1) : null;
        } finally {
            DBHVN.desconecta();
        }
    }

    /** Runs a handler on the event thread; while it runs, acts on the modal window of class c it opens. */
    public static <T extends Window> void conDialogo(Runnable handler, Class<T> c, java.util.function.Consumer<T> accion) throws Exception {
        // Counted down in finally, so a handler that throws still ends the wait.
        CountDownLatch fin = new CountDownLatch(1);
        // The handler runs later on the event thread, because a modal dialog blocks the thread
        // that opens it until the dialog closes. This leaves the test thread free to find and work
        // the dialog.
        SwingUtilities.invokeLater(() -> {
            try {
                handler.run();
            } finally {
                fin.countDown();
            }
        });
        // Once a pass has found a showing window of class c, accion is not run again, so a dialog
        // that takes a moment to close is not acted on twice.
        boolean hecho = false;
        // The wait gives up after 30 seconds.
        long limite = System.currentTimeMillis() + 30000;
        while (fin.getCount() > 0 && System.currentTimeMillis() < limite) {
            if (!hecho) {
                final boolean[] visto = {false};
                // Windows are read and changed on the event thread. This still runs while the
                // modal dialog is open, because a modal dialog keeps dispatching events.
                SwingUtilities.invokeAndWait(() -> {
                    for (Window w : Window.getWindows()) {
                        if (c.isInstance(w) && w.isShowing()) {
                            visto[0] = true;
                            accion.accept(c.cast(w));
                        }
                    }
                });
                hecho = visto[0];
            }
            // Waits at most 100 ms per pass before looking again.
            fin.await(100, TimeUnit.MILLISECONDS);
        }
        // Fails if the deadline passed with the handler still running, for example when accion
        // left the dialog open.
        assertEquals("the handler ended", 0, fin.getCount());
    }

    /** Presses a button on the event thread and answers the file chooser it opens with this file. */
    public static void guardarComo(JButton boton, File destino) throws Exception {
        // Follows the same pattern as conDialogo, except that the chooser is answered on every
        // pass, with no once-only flag.
        CountDownLatch fin = new CountDownLatch(1);
        SwingUtilities.invokeLater(() -> {
            try {
                boton.doClick();
            } finally {
                fin.countDown();
            }
        });
        long limite = System.currentTimeMillis() + 30000;
        while (!fin.await(100, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < limite) {
            SwingUtilities.invokeAndWait(() -> {
                for (Window w : Window.getWindows()) {
                    // A file chooser dialog is recognised by a JFileChooser as the first component
                    // of its content pane.
                    if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponentCount() > 0
                            && ((JDialog) w).getContentPane().getComponent(0) instanceof JFileChooser) {
                        JFileChooser ch = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
                        ch.setSelectedFile(destino);
                        // Approving closes the chooser as if the user had picked destino.
                        ch.approveSelection();
                    }
                }
            });
        }
        assertEquals("the handler ended", 0, fin.getCount());
    }

    public static void tecla(java.awt.Component c, int codigo) {
        // The listeners are called directly on the calling thread rather than through the event
        // queue, so the handler has run by the time this returns.
        KeyEvent e = new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, codigo, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener l : c.getKeyListeners()) {
            l.keyPressed(e);
        }
    }

    public static void cerrarVisores() {
        // Disposes of every report viewer, whether shown or not.
        for (Window w : Window.getWindows()) {
            if (w instanceof JasperViewer) {
                w.dispose();
            }
        }
    }

    private static double num(String consulta) throws Exception {
        // The query's value must be a BigDecimal; any other type fails the cast.
        return ((BigDecimal) Sesion.valor(consulta)).doubleValue();
    }

    /**
     * Looks the id up in model column 0 and returns a model index. A missing id fails the test
     * with the id in the message.
     */
    private static int fila(String id) {
        for (int i = 0; i < ListadoPagarCV.modelo.getRowCount(); i++) {
            if (id.equals(ListadoPagarCV.modelo.getValueAt(i, 0))) {
                return i;
            }
        }
        throw new AssertionError("row " + id);
    }

    @Test
    public void cambiaPrecioYPagaLosTrabajosMarcadosDescontandoAdelantoYDeuda() throws Exception {
        ListadoPagarCV f = new ListadoPagarCV(null, true);
        UsuarioVO u = Conexion.getUsua();
        f.Login(u.getCodigo(), true, u);
        // an advance paid to the worker through the screen's advance dialog
        conDialogo(((JButton) Sesion.campo(f, "jButton2"))::doClick, CambioVolante.FormAdelantoCvs.class, d -> {
            ((javax.swing.JComboBox<?>) Sesion.campo(d, "cmbFuncionario")).setSelectedItem("950001 - CV TPAG");
            ((javax.swing.JTextField) Sesion.campo(d, "txtMonto")).setText("100.000,00");
            ((JButton) Sesion.campo(d, "btnGuardar")).doClick();
            // Closing the dialog lets the button's handler return, which conDialogo waits for.
            d.dispose();
        });
        ListadoPagarCV.cmbEstadoPago.setSelectedIndex(1);
        // A search with no worker chosen leaves paying disabled.
        ListadoPagarCV.btnBuscar.doClick();
        // paying needs one worker chosen
        assertFalse(ListadoPagarCV.btnpagar.isEnabled());
        ListadoPagarCV.cmbFuncionario.setSelectedItem("950001 - CV TPAG");
        ListadoPagarCV.btnBuscar.doClick();
        assertEquals(2, ListadoPagarCV.modelo.getRowCount());
        // the nogal already paid does not count again
        assertEquals("300.000,00", ListadoPagarCV.modelo.getValueAt(fila("950001"), 11));
        // Column 10 names the parts still unpaid.
        assertEquals("Mano de obra", ListadoPagarCV.modelo.getValueAt(fila("950001"), 10));
        // This is the 100.000,00 advance paid through the dialog above.
        assertEquals("100.000,00", ListadoPagarCV.txtTotalAdelanto.getText());
        // debt: the unpaid rest of the installments due so far, not the paid one nor the future one
        assertEquals("50.000,00", ListadoPagarCV.txtTotalDeuda.getText());

        // F5 on a row opens its prices; the new labour price is saved and the list reloaded
        int r = fila("950002");
        ListadoPagarCV.tabla.setRowSelectionInterval(r, r);
        // F5 is sent inside conDialogo because it opens FormAdministrarPrecioCv as a modal dialog;
        // that dialog's fields are static and are set through its class.
        conDialogo(() -> tecla(ListadoPagarCV.tabla, KeyEvent.VK_F5), FormAdministrarPrecioCv.class, d -> {
            FormAdministrarPrecioCv.txtManodeobra.setText("250.000,00");
            FormAdministrarPrecioCv.btnGuardar.doClick();
        });
        assertEquals("200.000,00", FormAdministrarPrecioCv.txtPendientes.getText());
        // The new labour price becomes the work's total in the second database.
        assertEquals(250000, ((BigDecimal) valorNube("select total from cvs where id = 950002")).doubleValue(), 0.001);
        // The reloaded list shows the new price as the amount owed.
        assertEquals("250.000,00", ListadoPagarCV.modelo.getValueAt(fila("950002"), 11));

        // F1 marks every pending work, then the payment
        tecla(ListadoPagarCV.tabla, KeyEvent.VK_F1);
        // The works total is 300000 + 250000 = 550000.
        assertEquals("550.000,00", ListadoPagarCV.txtTotalTrabajo.getText());
        // The amount to pay is 550000 minus the 100000 advance minus the 50000 debt, which gives
        // 400000.
        assertEquals("400.000,00", ListadoPagarCV.txtTotalPagar.getText());
        JButton pagar = ListadoPagarCV.btnpagar;
        // btnSi of the confirmation dialog goes ahead with the payment.
        conDialogo(pagar::doClick, DialogoAviso.class, d -> ((JButton) Sesion.campo(d, "btnSi")).doClick());

        // Each payment row keeps the gross amount of its work.
        assertEquals(300000, num("select pgc_monto from pagocambiovolante where pgc_codigo = 950001"), 0.001);
        assertEquals("Mano de obra", valorNube("select pgc_tipos from pagocambiovolante where pgc_codigo = 950001"));
        assertEquals(1, ((Number) valorNube("select estado_manoobra from cvs where id = 950001")).intValue());
        // entrega grows from 50000 to 350000, the work's whole total.
        assertEquals(350000, ((BigDecimal) valorNube("select entrega from cvs where id = 950001")).doubleValue(), 0.001);
        // The expense is reached through the payment row of the second work.
        String gasto = "(select pgc_codigo_gasto from pagocambiovolante where pgc_codigo = 950002)";
        // The expense records the gross 550000 for the worker, while the cash credit and the
        // settlement hold the net 400000.
        assertEquals(550000, num("select g_monto from gasto where g_funcionario = 950001 and g_nro = " + gasto), 0.001);
        assertEquals(400000, num("select ie_credito from ingresoegreso where ie_origen = 'GASTO' and ie_codoperacion = " + gasto), 0.001);
        assertEquals(400000, num("select cobrado from liquidacion_cvs where funcionario = 950001 and gastoid = " + gasto), 0.001);
        // Both payment rows are also written to the second database.
        assertEquals(2L, valorNube("select count(*) from pagocambiovolante where pgc_codigo in (950001, 950002)"));
        // both works are paid now: the pending list is empty
        assertEquals(0, ListadoPagarCV.modelo.getRowCount());
        boolean visor = false;
        for (Window w : Window.getWindows()) {
            // Any showing viewer is enough.
            visor |= w instanceof JasperViewer && w.isShowing();
        }
        assertTrue("the settlement receipt is shown", visor);
        cerrarVisores();
        f.dispose();
    }

    @Test
    public void pagaLosTrabajosMarcadosConFilasFiltradas() throws Exception {
        // This test uses a worker of its own, so the first test's works do not show here.
        String hoy = new utGen().fechaActual();
        String[] trabajos = {"insert into funcionariocvs (id, cedula, nombre) values (950031, '950031', 'CV TFILT')",
                "insert into cvs (id, fecha, chasis, cantidadpieza, empleado, estado, tipotrabajo, marcado, entrega, total,"
                + " manoobra, diferencia, encuerinado, tornero, material, nogal, reclamo, otros, estado_manoobra, estado_diferencia,"
                + " estado_encuerinado, estado_tornero, estado_material, estado_nogal, estado_reclamo, estado_otros)"
                + " values (950031, '" + hoy + "', 'CVTF950031', 1, 950031, 1, 1, false, 0, 100000, 100000, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),"
                + " (950032, '" + hoy + "', 'CVTF950032', 1, 950031, 1, 1, false, 0, 60000, 60000, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)"};
        Sesion.sql(trabajos);
        nube(trabajos);
        ListadoPagarCV f = new ListadoPagarCV(null, true);
        f.Login(Conexion.getUsua().getCodigo(), true, Conexion.getUsua());
        ListadoPagarCV.cmbEstadoPago.setSelectedIndex(1);
        ListadoPagarCV.cmbFuncionario.setSelectedItem("950031 - CV TFILT");
        ListadoPagarCV.btnBuscar.doClick();
        int r = fila("950031");
        ListadoPagarCV.tabla.setRowSelectionInterval(r, r);
        // Column 12 of the view is the tick. The click that follows lets the table's mouse
        // listeners act on it, as ListadoPagarChaperiaTest.marcar does.
        ListadoPagarCV.tabla.setValueAt(true, r, 12);
        MouseEvent e = new MouseEvent(ListadoPagarCV.tabla, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false);
        for (MouseListener l : ListadoPagarCV.tabla.getMouseListeners()) {
            l.mouseClicked(e);
        }
        // the other work is hidden by the column filter
        ((TableRowSorter<?>) ListadoPagarCV.tabla.getRowSorter()).setRowFilter(RowFilter.regexFilter("CVTF950031", 3));
        // With the other work hidden by the filter on column 3, only the ticked work is paid.
        conDialogo(ListadoPagarCV.btnpagar::doClick, DialogoAviso.class, d -> ((JButton) Sesion.campo(d, "btnSi")).doClick());
        assertEquals(100000, num("select pgc_monto from pagocambiovolante where pgc_codigo = 950031"), 0.001);
        assertEquals(0L, Sesion.valor("select count(*) from pagocambiovolante where pgc_codigo = 950032"));
        cerrarVisores();
        f.dispose();
    }
}
