/*
 * Opens the promissory-note screen for a sale number and passes one amount as both total and
 * balance. It sets the note count, a 30-day interval and the first due date, then generates the
 * schedule into the table model. The tests check the even split, saving to pagaregenerado, how
 * month-end due days carry over, and how one amount set by hand leaves the remainder to the other
 * notes.
 */
package formularios.PreVentas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import View.FIngresoMontoCuota;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.SimpleDateFormat;
import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import jdbc.Conexion;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Promissory notes of a sale (its budget number): generate the schedule, adjust it, save it. */
public class FormGenerarPagareTest {

    @BeforeClass
    public static void iniciar() {
        Sesion.iniciar();
    }

    /** The screen as the budget opens it: the number, then the total and balance to split. */
    private static FormGenerarPagare generar(int numero, String saldo, int cuotas, String desde) throws Exception {
        FormGenerarPagare f = new FormGenerarPagare(null, true, numero);
        f.Login(1, true, Conexion.getUsua());
        // Total and balance take the same string. Amounts use the screen's format, so "3.000,00"
        // is 3000.
        FormGenerarPagare.pasarDatos(saldo, saldo);
        FormGenerarPagare.txtNumcuota.setText(String.valueOf(cuotas));
        // Although the interval is 30 days, the expected due dates keep the day of the month and
        // advance one calendar month per note.
        FormGenerarPagare.jTextFieldDiasCuotas.setText("30");
        FormGenerarPagare.txtFecha1.setDate(new SimpleDateFormat("dd/MM/yyyy").parse(desde));
        ((AbstractButton) Sesion.campo(f, "jButtonGenerar")).doClick();
        return f;
    }

    private static String fila(TableModel m, int i) {
        // Joins note number, due date and amount with spaces, which gives the form the assertions
        // compare against.
        return m.getValueAt(i, 0) + " " + m.getValueAt(i, 1) + " " + m.getValueAt(i, 2);
    }

    @Test
    public void generaLosPagaresMensualesYLosGuarda() throws Exception {
        // 3000 split over 3 notes gives 1000 each, due on the 10th of three consecutive months.
        FormGenerarPagare f = generar(940391, "3.000,00", 3, "10/01/2027");
        TableModel m = Sesion.campo(f, "modeloCuota");
        assertEquals(3, m.getRowCount());
        assertEquals("1 10/01/2027 1.000,00", fila(m, 0));
        assertEquals("3 10/03/2027 1.000,00", fila(m, 2));
        Sesion.mensajes.clear();
        ((AbstractButton) Sesion.campo(f, "btnGuardar")).doClick();
        assertTrue(Sesion.mensajes.contains("Pagares generados!"));
        // Saving stores three rows of 1000 for credit 940391 by user 1. Note 2 falls due one month
        // after the first.
        assertEquals(3L, Sesion.valor("select count(*) from pagaregenerado where pag_credito = 940391 and pag_monto = 1000 and pag_usuario = 1"));
        assertEquals("10/02/2027", Sesion.valor("select pag_fechavencimiento from pagaregenerado where pag_credito = 940391 and pag_nro = 2"));
        f.dispose();
    }

    @Test
    public void losVencimientosDeFinDeMesSiguenElDiaOriginal() throws Exception {
        // A first due day of 31 gives the 28th in February and the 31st again in March, so each
        // date comes from the original day rather than from the previous note. A first day of 30
        // gives the 28th and then the 30th. Both schedules reuse number 940392 and are never
        // saved.
        TableModel m = Sesion.campo(generar(940392, "3.000,00", 3, "31/01/2027"), "modeloCuota");
        assertEquals("28/02/2027", m.getValueAt(1, 1));
        assertEquals("31/03/2027", m.getValueAt(2, 1));
        m = Sesion.campo(generar(940392, "3.000,00", 3, "30/01/2027"), "modeloCuota");
        assertEquals("28/02/2027", m.getValueAt(1, 1));
        assertEquals("30/03/2027", m.getValueAt(2, 1));
    }

    @Test
    public void unMontoFijadoAManoRepartElRestoEntreLasDemas() throws Exception {
        FormGenerarPagare f = generar(940393, "3.000,00", 3, "10/01/2027");
        JTable tabla = Sesion.campo(f, "tablaCuota");
        tabla.setRowSelectionInterval(0, 0);
        // The double-click opens FIngresoMontoCuota for the selected first row. This thread polls
        // every 100 ms, types 1.500 into the dialog and accepts it.
        Thread contestador = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    Thread.sleep(100);
                    SwingUtilities.invokeAndWait(() -> {
                        for (Window w : Window.getWindows()) {
                            if (w instanceof FIngresoMontoCuota && w.isShowing()) {
                                ((JTextField) Sesion.campo(w, "txtMonto")).setText("1.500");
                                ((AbstractButton) Sesion.campo(w, "btnAceptar")).doClick();
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    return;
                } catch (Exception e) {
                    // keep answering
                }
            }
        });
        contestador.setDaemon(true);
        contestador.start();
        // A click count of 2 at (5,5), passed straight to the table's mouse listeners, is what
        // opens the amount dialog.
        MouseEvent doble = new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false);
        for (MouseListener l : tabla.getMouseListeners()) {
            l.mouseClicked(doble);
        }
        // The loop condition sees this interrupt, or a sleep cut short by it returns, so the
        // answering thread ends.
        contestador.interrupt();
        TableModel m = Sesion.campo(f, "modeloCuota");
        // Worked through: 3000 − 1500 leaves 1500 for the 2 remaining notes, which is 750 each.
        // The due dates do not change.
        assertEquals("1 10/01/2027 1.500,00", fila(m, 0));
        assertEquals("2 10/02/2027 750,00", fila(m, 1));
        assertEquals("3 10/03/2027 750,00", fila(m, 2));
        f.dispose();
    }
}
