/*
 * Drives the spare-parts cash box form through one full day: a money entry and a money exit, a
 * search, cancelling the exit and closing the day. Setup deletes earlier rows by the descriptions
 * this test and the day close write. movimiento opens the entry or exit dialog from a button,
 * fills description and amount and saves, then waits for the dialog to close. The test finishes by
 * checking that closing moves today's balance to a later day and leaves today's net at zero.
 */
package formularios.Repuestos;

import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import Util.DialogoAviso;
import jdbc.Conexion;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Money comes in and goes out of the spare-parts cash box, a movement is cancelled and the day is closed. */
public class FormEntraSaleRepuestoTest {

    @BeforeClass
    public static void inicio() throws Exception {
        Sesion.iniciar();
        Sesion.sql("delete from entrasale_repuestos where es_descripcion like '%CAJA 930%' or es_descripcion = 'CAJA CHICA'"
                + " or es_descripcion like 'ENVIO DE DINERO PARA EL DIA%'");
    }

    @After
    public void cerrar() throws Exception {
        Sesion.cerrarVentanas();
    }

    /**
     * The button is clicked through invokeLater because the dialog it opens would hold the caller;
     * Sesion.esperar then hands back that dialog.
     */
    private static void movimiento(FormEntraSaleRepuesto f, String boton, String descripcion, String monto) throws Exception {
        SwingUtilities.invokeLater(() -> ((JButton) Sesion.campo(f, boton)).doClick());
        EntradaosalidaRepuesto d = Sesion.esperar(EntradaosalidaRepuesto.class);
        ((JTextField) Sesion.campo(d, "txtDescripcion")).setText(descripcion);
        ((JTextField) Sesion.campo(d, "txtMonto")).setText(monto);
        ((JButton) Sesion.campo(d, "btnGuardar")).doClick();
        // Waits up to 50 × 100 ms for the saved dialog to be disposed, so the next movement starts
        // from the form alone.
        for (int i = 0; i < 50 && d.isDisplayable(); i++) {
            Thread.sleep(100);
        }
    }

    /**
     * True while any JDialog shows; used to wait until the cancel handler has closed its last
     * dialog.
     */
    private static boolean abierto() {
        for (java.awt.Window w : java.awt.Window.getWindows()) {
            if (w instanceof javax.swing.JDialog && w.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads one column of every row, casting each cell to String.
     */
    private static List<String> columna(JTable t, int c) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < t.getRowCount(); i++) {
            l.add((String) t.getValueAt(i, c));
        }
        return l;
    }

    @Test
    public void entradaSalidaAnulacionYCierreDelDia() throws Exception {
        FormEntraSaleRepuesto f = new FormEntraSaleRepuesto(null, true);
        f.Login(Conexion.getUsua().getCodigo(), true, Conexion.getUsua());
        movimiento(f, "jButton3", "ENTRADA CAJA 930", "150.000,00");
        movimiento(f, "jButton1", "SALIDA CAJA 930", "40.000,00");
        ((JTextField) Sesion.campo(f, "txtDetalle")).setText("CAJA 930");
        FormEntraSaleRepuesto.btnBuscar.doClick();
        JTable tabla = Sesion.campo(f, "tabla");
        assertEquals(List.of("ENTRADA CAJA 930", "SALIDA CAJA 930"), columna(tabla, 2));
        // Column 5 is the running balance: 150.000 after the entry, then 150.000 − 40.000 =
        // 110.000 after the exit, and txtGuarani shows that last value.
        assertEquals(List.of("150.000,00", "110.000,00"), columna(tabla, 5));
        assertEquals("110.000,00", ((JLabel) Sesion.campo(f, "txtGuarani")).getText());

        // Row 1 is the exit; cancelling it asks for confirmation in a DialogoAviso, and the loop
        // waits up to 5 s for the table to drop to one row.
        tabla.changeSelection(1, 0, false, false);
        SwingUtilities.invokeLater(() -> ((JButton) Sesion.campo(f, "jButton2")).doClick());
        ((JButton) Sesion.campo(Sesion.esperar(DialogoAviso.class), "btnSi")).doClick();
        for (int i = 0; i < 50 && tabla.getRowCount() > 1; i++) {
            Thread.sleep(100);
        }
        // the cancel handler has finished once no dialog of its is left showing
        for (int i = 0; i < 50 && abierto(); i++) {
            Thread.sleep(100);
        }
        // Flushes events still queued on the Swing thread before the table is read.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(List.of("ENTRADA CAJA 930"), columna(tabla, 2));
        ((JRadioButton) Sesion.campo(f, "rbAnulados")).doClick();
        assertEquals(List.of("SALIDA CAJA 930"), columna(tabla, 2));

        // Balance taken before closing: today's non-deleted debits minus credits, 110.000 here if
        // no other movement exists today.
        BigDecimal saldo = (BigDecimal) Sesion.valor("select sum(es_debito) - sum(es_credito) from entrasale_repuestos where es_borrado = 0"
                + " and to_date(es_fecha,'dd/mm/yyyy') = current_date");
        ((JButton) Sesion.campo(f, "btnconteo1")).doClick();
        // Closing writes an ENVIO DE DINERO PARA EL DIA credit equal to that balance today and a
        // CAJA CHICA debit of the same amount dated after today, so today's net becomes zero.
        assertEquals(0, saldo.compareTo((BigDecimal) Sesion.valor("select es_credito from entrasale_repuestos where es_descripcion like"
                + " 'ENVIO DE DINERO PARA EL DIA%' and to_date(es_fecha,'dd/mm/yyyy') = current_date order by es_id desc limit 1")));
        assertEquals(0, saldo.compareTo((BigDecimal) Sesion.valor("select es_debito from entrasale_repuestos where es_descripcion = 'CAJA CHICA'"
                + " and to_date(es_fecha,'dd/mm/yyyy') > current_date order by es_id desc limit 1")));
        assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) Sesion.valor("select sum(es_debito) - sum(es_credito) from entrasale_repuestos"
                + " where es_borrado = 0 and to_date(es_fecha,'dd/mm/yyyy') = current_date")));
    }
}
