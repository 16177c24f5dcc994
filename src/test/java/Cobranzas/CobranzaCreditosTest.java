/*
 * Checks that each of five collection dialogs lists only the overdue credits of its own account
 * type. One client gets a credit of each type 0, 18, 19, 20 and 21, numbered 910100 plus the type.
 * Every dialog is searched by that client's name, so its first column must hold exactly one credit
 * number. A second test opens the call log from the seized-credits dialog with F1, closes it
 * without saving and recalculates the table.
 */
package Cobranzas;

import static org.junit.Assert.assertEquals;

import Model.UsuarioVO;
import Util.InterfaceSeguridad;
import java.awt.event.KeyEvent;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;
import jdbc.Conexion;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/**
 * The collection screens of generic (account type 0), inactive (18), seized (19), court-order (20)
 * and unlocated (21) credits each list the overdue credits of their own account type.
 */
public class CobranzaCreditosTest {

    @BeforeClass
    public static void antes() throws Exception {
        Sesion.iniciar();
        Sesion.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (910010, '910010', 'CREDTIPO', 'VARIOS')");
        int[] tipos = {0, 18, 19, 20, 21};
        for (int tipo : tipos) {
            // Arguments are number, client, currency, balance, days late, installments late and
            // type; for type 19 this yields credit 910119, the one the seized screen must show.
            CobranzaTest.credito(910100 + tipo, "910010", 1, 100000 + tipo, 40, 2, tipo);
        }
    }

    /**
     * Logs the dialog in as the session user, filters by the client name, runs the search and
     * returns the first column of the result.
     */
    private static List<Object> listar(JDialog d) {
        UsuarioVO u = Conexion.getUsua();
        ((InterfaceSeguridad) d).Login(u.getCodigo(), true, u);
        ((JTextField) Sesion.campo(d, "txtCli")).setText("CREDTIPO");
        ((JButton) Sesion.campo(d, "btnGuardar")).doClick();
        TableModel m = Sesion.campo(d, "modelo");
        // Only the window is released; the model and table objects stay readable, and the second
        // test keeps using the dialog afterwards.
        d.dispose();
        return CobranzaTest.columna(m, 0);
    }

    @Test
    public void cadaPantallaListaSuTipoDeCuenta() throws Exception {
        assertEquals(List.of(910100), listar(new CobranzaCreditosGenerico(null, true)));
        assertEquals(List.of(910118), listar(new CobranzaCreditosInanctivos(null, true)));
        assertEquals(List.of(910119), listar(new CobranzaCreditosSecuestrados(null, true)));
        assertEquals(List.of(910120), listar(new CobranzaCreditosMandamiento(null, true)));
        assertEquals(List.of(910121), listar(new CobranzaCreditosSinUbicar(null, true)));
    }

    @Test
    public void secuestradosAgendaSinGuardarYRecuenta() throws Exception {
        CobranzaCreditosSecuestrados d = new CobranzaCreditosSecuestrados(null, true);
        listar(d);
        JTable t = Sesion.campo(d, "tabla");
        t.setRowSelectionInterval(0, 0);
        // invokeLater because the F1 handler opens a modal call log that blocks its thread until
        // closed; the test thread stays free to find and dispose that window.
        SwingUtilities.invokeLater(() -> {
            try {
                Sesion.llamar(d, "tablaKeyPressed", new KeyEvent(t, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F1, KeyEvent.CHAR_UNDEFINED));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        SwingUtilities.invokeAndWait(CobranzaTest.ventana(FormLlamadasNew.class)::dispose);
        // The empty task drains the queue so the handler's work after the modal closes is done
        // before calculoTabla runs.
        SwingUtilities.invokeAndWait(() -> { });
        Sesion.llamar(d, "calculoTabla");
    }
}
