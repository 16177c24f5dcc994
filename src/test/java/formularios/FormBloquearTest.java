/*
 * Tests the screen that blocks and unblocks a client's credits for collection, using client 910060
 * with two credits built by CobranzaTest.credito and then adjusted. Credit 910060 has a total of
 * 1,000,000 with 200,000 paid and starts unblocked. Credit 910061 has a total of 500,000 and
 * starts with venc_cobrar 1. The first two tests expect 910060 at row 0 and 910061 at row 1. The
 * first test unblocks 910060 again at its end, which keeps the state the same for the others.
 * Further tests seed their own clients to cover listing and collecting instalments, opening the
 * cash windows and refinancing through FormBuscadorDeudasParaCorregir.
 */
package formularios;

import static org.junit.Assert.assertEquals;

import Cobranzas.CobranzaTest;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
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

/** Blocking a client's credit for collection, and the cash screens it opens. */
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
        // User code 1 is the one the audit and venc_usuariobloqueo checks expect.
        f.Login(1, true, Conexion.getUsua());
        return f;
    }

    /** Types the client code and presses Enter, as the user does. */
    private static TableModel cliente(FormBloquear f, String cedula) throws Exception {
        JTextField cod = Sesion.campo(f, "txtCodCliente");
        // The field is enabled before the code is typed, as the user types into it.
        cod.setEnabled(true);
        cod.setText(cedula);
        // Sesion.llamar calls the handler by name with an Enter key event, so the search runs
        // synchronously.
        Sesion.llamar(f, "txtCodClienteKeyPressed", new KeyEvent(cod, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        return ((JTable) Sesion.campo(f, "tabla")).getModel();
    }

    /**
     * btnCancelar2 switches the selected credit's block state: the same call blocks an active
     * credit and unblocks a blocked one.
     */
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
        // The total debt is (1,000,000 − 200,000) + 500,000 = 1,300,000, shown with dot thousands
        // and a comma before the decimals.
        assertEquals("1.300.000,00", ((JLabel) Sesion.campo(f, "lbTotaldeuda")).getText());

        alternar(f, 0);
        // Blocking empties the table, so the client is searched again before the credit's new
        // state can be read.
        assertEquals(0, m.getRowCount());
        // The expected value is an Integer, so the column must come back as an Integer; counts
        // come back as Long and are compared with 1L.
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
        // The number of notices is taken before the click and passed to CobranzaTest.mensaje with
        // the expected text.
        int n = CobranzaTest.avisos();
        alternar(f, 1);
        CobranzaTest.mensaje(n, "NO ESTAS AUTORIZADO PARA DESBLOQUEAR CLIENTE SECUESTRADO");
        // The refused unblock leaves venc_cobrar at 1.
        assertEquals(1, Sesion.valor("select venc_cobrar from ventacre where venc_nro = 910061"));
        f.dispose();
    }

    /** A left click on a credit lists its installments; F5 collects the oldest pending one. */
    @Test
    public void clicListaLasCuotasYF5CobraLaPrimera() throws Exception {
        // The employee is flagged as a collector; this test creates its own client so that the
        // installments it lists are only these two.
        Sesion.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (910062, '910062', 'BLOQTEST', 'SIETE')",
                "insert into empleado (emp_nro, emp_numced, emp_nombre, emp_apelli, emp_cobrador, emp_borrado) values (910062, '910062', 'COBRA', 'DOR', 1, 0)");
        CobranzaTest.credito(910062, "910062", 1, 600000, 30, 1, 0);
        // The total is set to 600000 to match the two unpaid installments of 300000 each.
        Sesion.sql("update ventacre set venc_totalc = 600000, venc_entretot = 0 where venc_nro = 910062",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_cliente, vcta_numcuota, vcta_numventa, vcta_fechavenci, vcta_fechaultpago, vcta_totcuota, vcta_entrega, vcta_pagado, vcta_borrado)"
                + " values (910062, 910062, '910062', 1, 0, '01/02/2024', '01/01/2024', 300000, 0, 0, 0), (910063, 910062, '910062', 2, 0, '01/03/2024', '01/01/2024', 300000, 0, 0, 0)");
        FormBloquear f = abrir();
        cliente(f, "910062");
        JTable tabla = Sesion.campo(f, "tabla");
        tabla.setRowSelectionInterval(0, 0);
        // The handler is called by name with a left-button press on the selected row, which fills
        // tabla2 with that credit's installments.
        Sesion.llamar(f, "tablaMousePressed", new MouseEvent(tabla, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
        TableModel cuotas = ((JTable) Sesion.campo(f, "tabla2")).getModel();
        assertEquals(2, cuotas.getRowCount());
        assertEquals("PENDIENTE", cuotas.getValueAt(0, 5));

        // The click is queued with invokeLater so the test thread is free to find the collection
        // window with CobranzaTest.ventana.
        SwingUtilities.invokeLater(() -> ((JButton) Sesion.campo(f, "btnCobracuota")).doClick());
        View.FormCobrocliente cobro = CobranzaTest.ventana(View.FormCobrocliente.class);
        // The amount to pay is the oldest pending instalment, 300.000,00.
        assertEquals("300.000,00", ((JLabel) Sesion.campo(cobro, "lblApagar")).getText());
        // invokeAndWait runs the click on the event thread and returns only after the payment has
        // been handled.
        SwingUtilities.invokeAndWait(((JButton) Sesion.campo(cobro, "btnCobrar"))::doClick);
        assertEquals(1, Sesion.valor("select vcta_pagado from vencuota where vcta_nro = 910062"));
        assertEquals(0, Sesion.valor("select vcta_pagado from vencuota where vcta_nro = 910063"));
        // Exactly one receipt line for instalment 1 of 300000 is tied to a payment of this credit.
        assertEquals(1L, Sesion.valor("select count(*) from pagoventa p join det_recibo d on d.dr_nropago = p.pven_nro"
                + " where p.pven_numventa = 910062 and p.pven_tipventa = 4 and d.dr_nrocuota = 1 and d.dr_monto = 300000"));
        SwingUtilities.invokeAndWait(f::dispose);
    }

    @Test
    public void abreLosFormulariosDeCaja() throws Exception {
        FormBloquear f = abrir();
        SwingUtilities.invokeLater(() -> ((JButton) Sesion.campo(f, "jButton6")).doClick());
        // Each window opened by the button is found and then disposed on the event thread before
        // the next button is pressed.
        SwingUtilities.invokeAndWait(CobranzaTest.ventana(View.FormGasto.class)::dispose);
        SwingUtilities.invokeLater(() -> ((JButton) Sesion.campo(f, "btnOtros")).doClick());
        SwingUtilities.invokeAndWait(CobranzaTest.ventana(View.FormPagoFacturas.class)::dispose);
        f.dispose();
    }

    /** Refinancing takes the balance of the row selected last, however it was selected. */
    @Test
    public void refinanciaConElSaldoDelCreditoSeleccionado() throws Exception {
        // Both credits belong to client code 910070; their balances come from the installments
        // inserted below, 100000 and 400000.
        CobranzaTest.credito(910070, "910070", 1, 0, 0, 0, 0);
        CobranzaTest.credito(910071, "910070", 1, 0, 0, 0, 0);
        Sesion.sql("insert into vencuota (vcta_nro, vcta_nrocredito, vcta_cliente, vcta_numcuota, vcta_numventa, vcta_totcuota, vcta_entrega, vcta_pagado, vcta_borrado)"
                + " values (910070, 910070, '910070', 1, 0, 100000, 0, 0, 0), (910071, 910071, '910070', 1, 0, 400000, 0, 0, 0)");
        FormBuscadorDeudasParaCorregir d = new FormBuscadorDeudasParaCorregir(null, true, 1);
        d.setTipo(2);
        ((JTextField) Sesion.campo(d, "txtBuscar")).setText("910070");
        Sesion.llamar(d, "buscar");
        JTable tabla = Sesion.campo(d, "tabla");
        tabla.setRowSelectionInterval(0, 0);
        // Row 1 is selected after row 0, so the credit selected last, 910071, is the one that must
        // be refinanced.
        tabla.setRowSelectionInterval(1, 1);
        ((JTextField) Sesion.campo(d, "txtCuotas")).setText("2");
        ((com.toedter.calendar.JDateChooser) Sesion.campo(d, "txtPrimerVencimiento")).setDate(new java.util.Date());
        Sesion.llamar(d, "generar");
        // The new credit links back to 910071 and carries its balance of 400000, not the 100000 of
        // the row selected first.
        assertEquals(400000, ((Number) Sesion.valor("select venc_saldo from ventacre where venc_operacion_relacionada = 910071")).doubleValue(), 0.001);
        d.dispose();
    }
}
