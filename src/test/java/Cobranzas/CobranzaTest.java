/*
 * Tests the collection screen and holds the helpers the other collection tests share. Seeding
 * gives one client three credits: 910001 in currency 1 at 40 days late, 910002 in currency 2 at 15
 * days, and 910003 with no delay. Tests log a Cobranza in through abrir, fill the static filter
 * fields, run searches and read the static table model through columna. Actions that open a modal
 * dialog, file chooser or report viewer are posted with invokeLater. The test thread then polls
 * with ventana, elegirArchivo, mensaje or reporte, each waiting at most 100 rounds of 100 ms,
 * about ten seconds, before failing.
 */
package Cobranzas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Model.UsuarioVO;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import jdbc.Conexion;
import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintFrame;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;
import org.apache.poi.hssf.extractor.ExcelExtractor;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** The collection screen lists the overdue credits by its filters and exports them. */
public class CobranzaTest {

    @BeforeClass
    public static void antes() throws Exception {
        Sesion.iniciar();
        Sesion.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_tel) values (910001, '910001', 'COBTEST', 'UNO', '0981')");
        // Credit 910001 sums into the first-currency total and 910002 into the second, as the
        // total assertions in the first test show.
        credito(910001, "910001", 1, 1500000, 40, 2, 0);
        credito(910002, "910001", 2, 2000, 15, 1, 0);
        // No days or installments late, so it shows only under the up-to-date filter.
        credito(910003, "910001", 1, 700000, 0, 0, 0);
    }

    /** A credit of the seed user's collection account (responsable 1). */
    public static void credito(int nro, String cliente, int moneda, double saldo, int dias, int cuotas, int tipo) throws Exception {
        // Each credit is assigned to responsable 1, not cancelled, not deleted, with the type in
        // venc_nuevotipoperacion. The balance is concatenated through Double.toString, giving for
        // example 1500000.0, which stays in plain digits for every balance seeded here since all
        // are below ten million.
        Sesion.sql("insert into ventacre (venc_nro, venc_cliente, venc_responsable, venc_cancelado, venc_borrado, venc_seguro, venc_tipoperacion, "
                + "venc_nuevotipoperacion, venc_cantidadcuotasatrasada, venc_diasatraso, venc_saldo, venc_moneda, venc_empleado, venc_fecha, "
                + "venc_ultimopago, venc_numventa, venc_cobrar) values (" + nro + ", '" + cliente + "', 1, 0, 0, 0, 0, " + tipo + ", " + cuotas + ", "
                + dias + ", " + saldo + ", " + moneda + ", 0, '01/01/2024', 'SIN PAGO', 0, 0)");
    }

    public static Cobranza abrir() {
        UsuarioVO u = Conexion.getUsua();
        Cobranza c = new Cobranza(null, true);
        c.Login(u.getCodigo(), true, u);
        return c;
    }

    public static List<Object> columna(javax.swing.table.TableModel m, int col) {
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < m.getRowCount(); i++) {
            l.add(m.getValueAt(i, col));
        }
        return l;
    }

    /** Waits for a showing window of the class (a modal dialog opened from a handler) and returns it. */
    @SuppressWarnings("unchecked")
    public static <T extends Window> T ventana(Class<T> clase) throws Exception {
        // Only showing windows count, so a disposed dialog of the same class left from an earlier
        // test is skipped.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (clase.isInstance(w) && w.isShowing()) {
                    return (T) w;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no se abrio " + clase.getSimpleName());
    }

    /** Number of messages shown so far. */
    public static int avisos() {
        // Reads under the list's monitor, the same lock mensaje takes.
        synchronized (Sesion.mensajes) {
            return Sesion.mensajes.size();
        }
    }

    /** Waits until the code shows the message (closed by the watcher of Sesion) after the first desde ones. */
    public static void mensaje(int desde, String texto) throws Exception {
        for (int i = 0; i < 100; i++) {
            synchronized (Sesion.mensajes) {
                // Only messages after index desde count, so the caller takes avisos before the
                // action and an identical earlier message cannot satisfy the wait; with desde 3, a
                // match at index 2 is ignored.
                if (Sesion.mensajes.subList(desde, Sesion.mensajes.size()).contains(texto)) {
                    return;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no se mostro: " + texto + " " + Sesion.mensajes);
    }

    /** Answers the save dialog the handler opened with the given file. */
    public static void elegirArchivo(File archivo) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                // The chooser sits inside the dialog's component tree, so each showing window is
                // searched depth-first.
                JFileChooser fc = w.isShowing() && w instanceof Container ? buscar((Container) w) : null;
                if (fc != null) {
                    SwingUtilities.invokeAndWait(() -> {
                        // Selecting the file and approving it on the event thread acts like
                        // pressing the dialog's confirm button, so the waiting handler gets the
                        // approve result with that file.
                        fc.setSelectedFile(archivo);
                        fc.approveSelection();
                    });
                    return;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no se abrio el dialogo de archivo");
    }

    /**
     * Returns the first JFileChooser found in a depth-first walk, or null when the tree holds
     * none.
     */
    private static JFileChooser buscar(Container c) {
        for (Component k : c.getComponents()) {
            if (k instanceof JFileChooser) {
                return (JFileChooser) k;
            }
            if (k instanceof Container) {
                JFileChooser f = buscar((Container) k);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Text of the report shown in the viewer; the viewer is closed. */
    public static String reporte() throws Exception {
        JasperViewer v = ventana(JasperViewer.class);
        // viewer and viewerContext are read through Sesion.campo to reach the JasperPrint behind
        // the shown report.
        JRViewer jr = Sesion.campo(v, "viewer");
        JasperPrint p = ((JRViewerController) Sesion.campo(jr, "viewerContext")).getJasperPrint();
        // The viewer is closed before the text is read, since the print object is already in hand.
        SwingUtilities.invokeAndWait(v::dispose);
        StringBuilder sb = new StringBuilder();
        for (JRPrintPage pg : p.getPages()) {
            textos(pg.getElements(), sb);
        }
        return sb.toString();
    }

    private static void textos(List<JRPrintElement> elementos, StringBuilder sb) {
        for (JRPrintElement e : elementos) {
            if (e instanceof JRPrintText) {
                // Each text element adds one line; frames are walked recursively because their
                // texts are nested inside them.
                sb.append(((JRPrintText) e).getFullText()).append('\n');
            } else if (e instanceof JRPrintFrame) {
                textos(((JRPrintFrame) e).getElements(), sb);
            }
        }
    }

    @Test
    public void listaLosAtrasadosDelClienteConTotalesYLosExporta() throws Exception {
        Cobranza c = abrir();
        Cobranza.txtCli.setText("COBTEST UNO");
        Cobranza.btnGuardar.doClick();
        // 910003 has no delay and is left out of this search; the rows come back with 910002
        // first.
        assertEquals(List.of(910002, 910001), columna(Cobranza.modelo, 0));
        assertEquals("910001 - COBTEST UNO", Cobranza.modelo.getValueAt(1, 1));
        assertEquals("2", Cobranza.txtContador.getText());
        // Totals use dots for thousands and a comma for decimals; only 910001 counts toward this
        // one.
        assertEquals("1.500.000,00", Cobranza.txtGs.getText());
        assertEquals("2.000,00", Cobranza.txtUs.getText());

        // The temp file only supplies a base name; the export writes next to it with .xls
        // appended, which is the file read below.
        File f = File.createTempFile("cobranza", "");
        File xls = new File(f.getPath() + ".xls");
        // The message count is taken before the click so mensaje waits only for new messages.
        int n = avisos();
        // Posted later because the export opens a modal save dialog, which would block this thread
        // before elegirArchivo could answer it.
        SwingUtilities.invokeLater(() -> Cobranza.jButton7.doClick());
        elegirArchivo(f);
        mensaje(n, "TABLAS EXPORTADOS CON EXITOS!");
        // The workbook is opened with POI's HSSF reader, so the export must be in the binary xls
        // format; the text check finds the client column in it.
        try (FileInputStream in = new FileInputStream(xls); HSSFWorkbook wb = new HSSFWorkbook(in)) {
            String texto = new ExcelExtractor(wb).getText();
            assertTrue(texto, texto.contains("910001 - COBTEST UNO"));
        }
        c.dispose();
    }

    @Test
    public void filtraPorTramoDeAtrasoAlDiaYMoneda() throws Exception {
        Cobranza c = abrir();
        Cobranza.txtCli.setText("COBTEST UNO");
        // Each radio click reruns the search by itself: the first range yields the 15-day credit,
        // the second the 40-day one, and the up-to-date option the credit with no delay.
        Cobranza.rbPrmero.doClick();
        assertEquals(List.of(910002), columna(Cobranza.modelo, 0));
        Cobranza.rbSegundo.doClick();
        assertEquals(List.of(910001), columna(Cobranza.modelo, 0));
        Cobranza.rbAldia.doClick();
        assertEquals(List.of(910003), columna(Cobranza.modelo, 0));
        Cobranza.rbTodosPrimero.doClick();
        // Index 2 of the currency combo keeps only the currency 2 credit, so the first-currency
        // total drops to zero.
        Cobranza.comboMoneda.setSelectedIndex(2);
        assertEquals(List.of(910002), columna(Cobranza.modelo, 0));
        assertEquals("0,00", Cobranza.txtGs.getText());
        c.dispose();
    }

    @Test
    public void agendaUnCreditoSinChasisYCierraSinGuardar() throws Exception {
        Cobranza c = abrir();
        Cobranza.txtCli.setText("COBTEST UNO");
        Cobranza.btnGuardar.doClick();
        Cobranza.tabla.setRowSelectionInterval(0, 0);
        // Invoked later because F1 opens the modal call log.
        SwingUtilities.invokeLater(() -> {
            try {
                Sesion.llamar(c, "tablaKeyPressed", new KeyEvent(Cobranza.tabla, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F1, KeyEvent.CHAR_UNDEFINED));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        SwingUtilities.invokeAndWait(ventana(FormLlamadasNew.class)::dispose);
        // Drains the event queue so the handler has finished after the call log closed.
        SwingUtilities.invokeAndWait(() -> { });
        // Column 9 stays empty because nothing was saved; saving a call writes the current date
        // there, as FormLlamadasNewTest checks.
        assertEquals("", Cobranza.modelo.getValueAt(0, 9));
        Sesion.llamar(c, "calculoTabla");
        c.dispose();
    }
}
