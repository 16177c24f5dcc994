/*
 * Tests approving judicial expenses, using five clients that each have one pending approval row
 * (ap_estado 0). Clients 950043 and 950042 already have an open credit of operation type 7 with
 * one unpaid instalment, and the credit of 950042 is in moneda 2. aprobar searches by cedula,
 * double-clicks the only row and answers SI on the DialogoAviso. The tests then read the expense,
 * credit, judiciales and instalment rows. fin deletes the rows that approving creates for the four
 * clients whose approval can succeed.
 */
package formularios;

import static org.junit.Assert.assertEquals;

import Model.UsuarioVO;
import Util.DialogoAviso;
import Util.TableModel;
import formularios.Chaperia.ListadoPagarCVTest;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import javax.swing.JButton;
import javax.swing.JTable;
import jdbc.Conexion;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Approving a judicial expense charges it to the client as a judicial credit instalment. */
public class FormAprobacionGastoJudicialesTest {

    @BeforeClass
    public static void datos() throws Exception {
        Sesion.iniciar();
        Sesion.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (950041, '950041', 'JUDI', 'TPAG'), (950043, '950043', 'JUDI2', 'TPAG'), (950045, '950045', 'JUDI3', 'TPAG'),"
                + " (950042, '950042', 'JUDI4', 'TPAG'), (950044, '950044', 'JUDI5', 'TPAG')",
                "insert into aprobacion_gastos_judiciales (ap_id, ap_cedula, ap_credito, ap_monto, ap_moneda, ap_chasis, ap_motivo, ap_gasto, ap_estado, ap_fecha, ap_hora, ap_usuario)"
                + " values (950041, '950041', 0, 300000, 1, 'JUTP950041', 'DEMANDA', 1, 0, '01/02/2042', '10:00', 1),"
                + " (950043, '950043', 0, 100000, 1, 'JUTP950043', 'OFICIO', 1, 0, '01/02/2042', '10:00', 1),"
                + " (950045, '950045', 0, 0, 1, 'JUTP950045', 'SIN MONTO', 1, 0, '01/02/2042', '10:00', 1),"
                + " (950042, '950042', 0, 20000, 1, 'JUTP950042', 'EN DOLARES', 1, 0, '01/02/2042', '10:00', 1),"
                + " (950044, '950044', 0, 70000, 1, 'JUTP950044', 'DESPUES', 1, 0, '01/02/2042', '10:00', 1)",
                // client 950043 already owes a judicial credit of one instalment
                "insert into ventacre (venc_nro, venc_cliente, venc_tipoperacion, venc_moneda, venc_cancelado, venc_borrado, venc_totalc, venc_saldo)"
                + " values (950043, '950043', 7, 1, 0, 0, 50000, 50000), (950042, '950042', 7, 2, 0, 0, 10, 10)",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_cliente, vcta_numcuota, vcta_numventa, vcta_totcuota, vcta_entrega, vcta_pagado, vcta_borrado)"
                + " values (950043, 950043, '950043', 1, 0, 50000, 0, 0, 0), (950042, 950042, '950042', 1, 0, 10, 0, 0, 0)");
    }

    @AfterClass
    public static void fin() throws Exception {
        // rows the screen numbered as highest + 1
        Sesion.sql("delete from vencuota where vcta_cliente in ('950041', '950043', '950042', '950044')", "delete from ventacre where venc_cliente in ('950041', '950043', '950042', '950044')",
                "delete from judiciales where ju_cliente in ('950041', '950043', '950042', '950044')");
    }

    /** Looks the client's expenses up and confirms the first with a double click, answering SI. */
    private static FormAprobacionGastoJudiciales aprobar(String cedula) throws Exception {
        FormAprobacionGastoJudiciales f = new FormAprobacionGastoJudiciales(null, true);
        UsuarioVO u = Conexion.getUsua();
        f.Login(u.getCodigo(), true, u);
        FormAprobacionGastoJudiciales.txtcliente.setText(cedula);
        FormAprobacionGastoJudiciales.btnBuscar.doClick();
        JTable tabla = Sesion.campo(f, "tabla");
        // Each client has exactly one approval row, so the search must return a single row.
        assertEquals(1, tabla.getRowCount());
        tabla.setRowSelectionInterval(0, 0);
        // A click count of 2 makes this event a double click.
        MouseEvent doble = new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false);
        // conDialogo receives the clicks and a handler that presses btnSi on the DialogoAviso.
        ListadoPagarCVTest.conDialogo(() -> {
            for (MouseListener l : tabla.getMouseListeners()) {
                l.mouseClicked(doble);
            }
        }, DialogoAviso.class, d -> ((JButton) Sesion.campo(d, "btnSi")).doClick());
        return f;
    }

    private static double num(String consulta) throws Exception {
        // Numeric columns come back as BigDecimal; a query that finds no row gives null, and the
        // call then fails.
        return ((BigDecimal) Sesion.valor(consulta)).doubleValue();
    }

    @Test
    public void apruebaElGastoYLoCargaComoCreditoJudicialDelCliente() throws Exception {
        FormAprobacionGastoJudiciales f = aprobar("950041");
        // The subquery finds the expense code only after approval has set ap_estado to 1 and
        // stored that code, so every query that uses it fails otherwise.
        String gasto = "(select ap_codigo_gasto from aprobacion_gastos_judiciales where ap_id = 950041 and ap_estado = 1)";
        assertEquals(300000, num("select g_monto from gasto where g_tipgasto = 1 and g_nro = " + gasto), 0.001);
        // The expense motive is the approval's motive with the prefix "JUDICIALES -- ".
        assertEquals("JUDICIALES -- DEMANDA", Sesion.valor("select g_motivo from gasto where g_nro = " + gasto));
        // The client had no credit before, so the new credit's total equals the single expense of
        // 300000.
        assertEquals(300000, num("select venc_totalc from ventacre where venc_cliente = '950041' and venc_tipoperacion = 7 and venc_judiciales = 1"), 0.001);
        String credito = "(select venc_nro from ventacre where venc_cliente = '950041')";
        // The judiciales row links instalment 1 to both the new credit and the expense.
        assertEquals(300000, num("select ju_monto from judiciales where ju_cliente = '950041' and ju_cuota = 1 and ju_idcre = " + credito
                + " and ju_codigogasto = " + gasto), 0.001);
        // The instalment is unpaid and points back to the judiciales row through
        // vcta_nrojudiciales.
        assertEquals(300000, num("select vcta_totcuota from vencuota where vcta_numcuota = 1 and vcta_pagado = 0 and vcta_nrocredito = " + credito
                + " and vcta_nrojudiciales = (select ju_nro from judiciales where ju_cliente = '950041')"), 0.001);
        // the list, reloaded, shows it approved
        assertEquals("APROBADO", ((TableModel) Sesion.campo(f, "modelo")).getValueAt(0, 12));
        f.dispose();
    }

    @Test
    public void conCreditoJudicialAbiertoAgregaLaCuotaYRecalculaElCredito() throws Exception {
        FormAprobacionGastoJudiciales f = aprobar("950043");
        // The client's open credit is reused, so the count stays at 1 and no second credit is
        // created.
        assertEquals(1L, Sesion.valor("select count(*) from ventacre where venc_cliente = '950043'"));
        // The expense becomes instalment 2, after the seeded instalment 1.
        assertEquals(100000, num("select vcta_totcuota from vencuota where vcta_nrocredito = 950043 and vcta_numcuota = 2"), 0.001);
        // The total is recalculated as 50000 + 100000 = 150000, and the balance matches it because
        // nothing has been paid.
        assertEquals(150000, num("select venc_totalc from ventacre where venc_nro = 950043"), 0.001);
        assertEquals(150000, num("select venc_saldo from ventacre where venc_nro = 950043"), 0.001);
        f.dispose();
    }

    @Test
    public void sinMontoNoSeApruebaNiSeCargaNada() throws Exception {
        // Cleared before aprobar so that the only message collected is the one this approval
        // produces.
        Sesion.mensajes.clear();
        FormAprobacionGastoJudiciales f = aprobar("950045");
        // An amount of 0 stops the approval with this message, even though aprobar answers SI.
        assertEquals("[Favor ingresar monto!!!]", Sesion.mensajes.toString());
        assertEquals(0, ((Number) Sesion.valor("select ap_estado from aprobacion_gastos_judiciales where ap_id = 950045")).intValue());
        assertEquals(0L, Sesion.valor("select count(*) from ventacre where venc_cliente = '950045'"));
        f.dispose();
    }

    @Test
    public void trasUnCreditoEnDolaresElCreditoNuevoQuedaEnGuaranies() throws Exception {
        // The quote row exists only during this test; the finally block deletes it even when an
        // assertion fails.
        Sesion.sql("insert into cotizacion (cot_codigo, cot_dolarcompra, cot_dolarventa, cot_realventa, cot_pesoventa, cot_euroventa) values (950042, 7000, 7000, 1400, 8, 8000)");
        try {
            // Client 950042 already has a credit in moneda 2 and is approved first, so that the
            // approval of 950044 follows one made in that currency.
            aprobar("950042").dispose();
            aprobar("950044").dispose();
            // The new credit of 950044 holds its amount of 70000 unconverted, which shows that the
            // earlier currency did not carry over.
            assertEquals(70000, num("select venc_totalc from ventacre where venc_cliente = '950044'"), 0.001);
        } finally {
            Sesion.sql("delete from cotizacion where cot_codigo = 950042");
        }
    }
}
