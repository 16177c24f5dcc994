/*
 * Tests the call-log form both from the collection screen and opened directly. Seeding gives one
 * client credit 910030, 20 days late with a chassis, and credit 910031 with no delay. The first
 * test searches the client in Cobranza, selects the first row and presses F1; the call log opens
 * with that client and saves an observation. The test then checks the call row, the credit's last
 * agenda date and call link, and the agenda column back in the screen. The second test opens the
 * form alone on credit 910031 and checks that a short observation is refused while a longer one
 * saves a payment promise.
 */
package Cobranzas;

import static org.junit.Assert.assertEquals;

import Util.utGen;
import java.awt.event.KeyEvent;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** The call log of a client, opened from the collection screen (F1 on a credit). */
public class FormLlamadasNewTest {

    @BeforeClass
    public static void antes() throws Exception {
        Sesion.iniciar();
        Sesion.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_tel) values (910030, '910030', 'LLAMTEST', 'TRES', '0982')");
        CobranzaTest.credito(910030, "910030", 1, 900000, 20, 1, 0);
        CobranzaTest.credito(910031, "910030", 1, 400000, 0, 0, 0);
        Sesion.sql("update ventacre set venc_chasis = 'CHS910030' where venc_nro = 910030");
    }

    private static void tecla(Cobranza c, int codigo) {
        // Posted later because the handler opens a modal dialog and would otherwise block the test
        // thread.
        SwingUtilities.invokeLater(() -> {
            try {
                Sesion.llamar(c, "tablaKeyPressed", new KeyEvent(Cobranza.tabla, KeyEvent.KEY_PRESSED, 0, 0, codigo, KeyEvent.CHAR_UNDEFINED));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Test
    public void registraLaLlamadaYLaAgendaDelCreditoDesdeCobranza() throws Exception {
        Cobranza c = CobranzaTest.abrir();
        Cobranza.txtCli.setText("LLAMTEST");
        Cobranza.btnGuardar.doClick();
        // 910031 has no delay, so, as in CobranzaTest, the first row is 910030.
        Cobranza.tabla.setRowSelectionInterval(0, 0);
        tecla(c, KeyEvent.VK_F1);
        FormLlamadasNew f = CobranzaTest.ventana(FormLlamadasNew.class);
        // A failing assertion inside is rethrown by invokeAndWait wrapped in
        // InvocationTargetException, so the test still fails.
        SwingUtilities.invokeAndWait(() -> {
            assertEquals("910030", FormLlamadasNew.txtCodCliente.getText());
            ((JTextArea) Sesion.campo(f, "txtObservacion")).setText("PROMETE PAGAR EL VIERNES");
            ((JButton) Sesion.campo(f, "btnGuardar")).doClick();
        });
        // Lets the collection screen finish its handler after the modal call log closes, so the
        // row update is visible.
        SwingUtilities.invokeAndWait(() -> { });
        String hoy = new utGen().fechaActual();
        assertEquals(hoy, Sesion.valor("select venc_ultimaagenda from ventacre where venc_nro = 910030"));
        assertEquals("PROMETE PAGAR EL VIERNES", Sesion.valor("select l_observacion from llamadas where l_credito = 910030 and l_cliente = '910030' and l_usuario = 1"));
        // venc_llamadas must hold the code of the newest call on this credit, compared as text.
        assertEquals(String.valueOf(Sesion.valor("select max(l_codigo) from llamadas where l_credito = 910030")),
                Sesion.valor("select venc_llamadas from ventacre where venc_nro = 910030"));
        // Column 9 of the first row shows the agenda date just saved.
        assertEquals(hoy, Cobranza.modelo.getValueAt(0, 9));
        c.dispose();
    }

    @Test
    public void exigeObservacionYGuardaLaPromesaDePago() throws Exception {
        FormLlamadasNew f = new FormLlamadasNew(null, true);
        f.Login(1, true, jdbc.Conexion.getUsua());
        // Loads the client by cedula before the credit and operation fields are set by hand.
        f.pasarCedula("910030");
        FormLlamadasNew.txtCredito.setText("910031");
        f.lboperacion.setText("0");
        JTextArea obs = Sesion.campo(f, "txtObservacion");
        JButton guardar = Sesion.campo(f, "btnGuardar");
        obs.setText("CORTA");
        // Taken before the save so only the refusal message raised by it is awaited.
        int n = CobranzaTest.avisos();
        guardar.doClick();
        // count(*) comes back as Long, so 0L is the expected value when the short text was
        // refused.
        assertEquals(0L, Sesion.valor("select count(*) from promesa_pago where pp_credito = 910031"));
        CobranzaTest.mensaje(n, "Favor introducir observacion, 10 palabras como minimo!");
        // This observation is accepted on the second save, and the promise row holds it with the
        // client and user.
        obs.setText("PAGA LA CUOTA EL LUNES");
        ((JCheckBox) Sesion.campo(f, "chkFechaCarga")).setSelected(true);
        guardar.doClick();
        assertEquals("PAGA LA CUOTA EL LUNES", Sesion.valor("select pp_observacion from promesa_pago where pp_credito = 910031 and pp_clicedula = '910030' and pp_usuario = 1"));
        f.dispose();
    }
}
