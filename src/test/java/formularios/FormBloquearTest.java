package formularios;

import static org.junit.Assert.assertEquals;

import Cobranzas.CobranzaTest;
import java.awt.event.KeyEvent;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;
import jdbc.Conexion;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Job 13: blocking a client's credit for collection, and the cash screens it opens. */
public class FormBloquearTest {

    @BeforeClass
    public static void antes() throws Exception {
        Sesion.iniciar();
        Sesion.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (910060, '910060', 'BLOQTEST', 'SEIS')");
        CobranzaTest.credito(910060, "910060", 1, 800000, 30, 1, 0);
        CobranzaTest.credito(910061, "910060", 1, 500000, 90, 3, 19);
        Sesion.sql("update ventacre set venc_totalc = 1000000, venc_entretot = 200000 where venc_nro = 910060",
                "update ventacre set venc_totalc = 500000, venc_entretot = 0, venc_cobrar = 1 where venc_nro = 910061");
    }

    private static FormBloquear abrir() throws Exception {
        FormBloquear f = new FormBloquear(null, true);
        f.Login(1, true, Conexion.getUsua());
        return f;
    }

    /** Types the client code and presses Enter, as the user does. */
    private static TableModel cliente(FormBloquear f, String cedula) throws Exception {
        JTextField cod = Sesion.campo(f, "txtCodCliente");
        cod.setEnabled(true);
        cod.setText(cedula);
        Sesion.llamar(f, "txtCodClienteKeyPressed", new KeyEvent(cod, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        return ((JTable) Sesion.campo(f, "tabla")).getModel();
    }

    private static void alternar(FormBloquear f, int fila) {
        ((JTable) Sesion.campo(f, "tabla")).setRowSelectionInterval(fila, fila);
        ((JButton) Sesion.campo(f, "btnCancelar2")).doClick();
    }

    @Test
    public void bloqueaYDesbloqueaElCreditoConAuditoria() throws Exception {
        FormBloquear f = abrir();
        TableModel m = cliente(f, "910060");
        assertEquals(2, m.getRowCount());
        assertEquals("910060", m.getValueAt(0, 3));
        assertEquals("ACTIVO", m.getValueAt(0, 5));
        assertEquals("1.300.000,00", ((JLabel) Sesion.campo(f, "lbTotaldeuda")).getText());

        alternar(f, 0);
        assertEquals(0, m.getRowCount());
        assertEquals(1, Sesion.valor("select venc_cobrar from ventacre where venc_nro = 910060"));
        assertEquals(1, Sesion.valor("select venc_usuariobloqueo from ventacre where venc_nro = 910060"));
        assertEquals(1L, Sesion.valor("select count(*) from auditoria_desbloqueo where aud_credito = 910060 and aud_tipo = 'BLOQUEO' and aud_usuario = 1"));

        m = cliente(f, "910060");
        assertEquals("BLOQUEADO", m.getValueAt(0, 5));
        alternar(f, 0);
        assertEquals(0, Sesion.valor("select venc_cobrar from ventacre where venc_nro = 910060"));
        assertEquals(1L, Sesion.valor("select count(*) from auditoria_desbloqueo where aud_credito = 910060 and aud_tipo = 'DESBLOQUEO'"));
        f.dispose();
    }

    @Test
    public void unSecuestradoNoSeDesbloqueaSinAutorizacion() throws Exception {
        FormBloquear f = abrir();
        TableModel m = cliente(f, "910060");
        assertEquals("910061", m.getValueAt(1, 3));
        assertEquals("BLOQUEADO", m.getValueAt(1, 5));
        int n = CobranzaTest.avisos();
        alternar(f, 1);
        CobranzaTest.mensaje(n, "NO ESTAS AUTORIZADO PARA DESBLOQUEAR CLIENTE SECUESTRADO");
        assertEquals(1, Sesion.valor("select venc_cobrar from ventacre where venc_nro = 910061"));
        f.dispose();
    }

    @Test
    public void abreLosFormulariosDeCaja() throws Exception {
        FormBloquear f = abrir();
        SwingUtilities.invokeLater(() -> ((JButton) Sesion.campo(f, "jButton6")).doClick());
        SwingUtilities.invokeAndWait(CobranzaTest.ventana(View.FormGasto.class)::dispose);
        SwingUtilities.invokeLater(() -> ((JButton) Sesion.campo(f, "btnOtros")).doClick());
        SwingUtilities.invokeAndWait(CobranzaTest.ventana(View.FormPagoFacturas.class)::dispose);
        f.dispose();
    }
}
