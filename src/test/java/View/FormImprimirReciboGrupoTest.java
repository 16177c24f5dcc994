/*
 * Seeds a client with a three-installment credit sale, collects installments in cash through the
 * collection dialog, and then marks and prints receipts in the group receipt printing dialog. The
 * dialog lists receipts in its static modelo2 once the date range, the client text and the
 * jCimprimir choice are set; column 6 holds pven_nro and column 7 the print mark. Printing sets
 * pven_imprimir to 1 only on the marked payment and sends a job that
 * FormPagoFacturasTest.trabajosImpresos counts. It then reloads the list. The second test repeats
 * the marking with two receipts that share receipt number 0.
 */
package View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** The receipts of collected installments are printed as tickets, as a group. */
public class FormImprimirReciboGrupoTest {

    @BeforeClass
    public static void inicio() throws Exception {
        Sesion.iniciar();
        Sesion.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_ruc, cli_contribuyente) values (920171, '920171', 'RECIBO', 'GRUPO', '920171', 0)",
                "insert into ventacab (ven_nro, ven_cliente, ven_tipo, ven_total, ven_moneda, ven_fecha, ven_borrado, ven_confirmado, ven_tercero, ven_numerofactura)"
                + " values (920151, '920171', 2, 3000000, 1, '01/07/2041', 0, 1, 0, '001-001-0920151')",
                "insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_totalc, venc_saldo, venc_entretot, venc_moneda, venc_cantcuota, venc_fecha, venc_borrado, venc_cancelado)"
                + " values (920151, 920151, '920171', 3000000, 3000000, 0, 1, 3, '01/07/2041', 0, 0)",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numventa, vcta_cliente, vcta_numcuota, vcta_totcuota, vcta_entrega, vcta_pagado, vcta_fechavenci, vcta_borrado) values"
                + " (920151, 920151, 920151, '920171', 1, 1000000, 0, 0, '01/08/2041', 0), (920152, 920151, 920151, '920171', 2, 1000000, 0, 0, '01/09/2041', 0),"
                + " (920153, 920151, 920151, '920171', 3, 1000000, 0, 0, '01/10/2041', 0)");
    }

    /** The installment is collected in cash as the collection screens do. */
    private static void cobrarCuota(int cuota, String fecha) {
        FormCobrocliente c = new FormCobrocliente(null, true);
        c.setMoneda(1);
        // The arguments include the sale 920151, the current user's code, 1.000.000, the
        // installment number and the date; pressing btnCobrar records the payment that the group
        // dialog later lists as PAGO DE CUOTA.
        c.pagaCliente(4, 920151, Conexion.getUsua().getCodigo(), 0, 0, 1000000, 0, cuota, "920171", 0, fecha);
        ((JButton) Sesion.campo(c, "btnCobrar")).doClick();
    }

    @Test
    public void imprimeLosRecibosMarcadosYLosDaPorImpresos() throws Exception {
        // Both payments fall on different days inside the range set below, which gives two rows.
        cobrarCuota(1, "05/08/2041");
        cobrarCuota(2, "06/08/2041");
        FormImprimirReciboGrupo f = new FormImprimirReciboGrupo(null, true);
        f.numOperacion(2);
        ((JTextField) Sesion.campo(f, "txtFechainicial")).setText("01/08/2041");
        ((JTextField) Sesion.campo(f, "txtFechafinal")).setText("31/08/2041");
        ((JTextField) Sesion.campo(f, "txtCliente")).setText("recibo gru");
        ((JComboBox<?>) Sesion.campo(f, "jCimprimir")).setSelectedIndex(0);

        // modelo2 is read right after the jCimprimir selection, with no search button pressed.
        DefaultTableModel m = FormImprimirReciboGrupo.modelo2;
        assertEquals(2, m.getRowCount());
        assertEquals("PAGO DE CUOTA", m.getValueAt(0, 1));
        assertEquals("920151", m.getValueAt(0, 2));
        assertEquals("1.000.000,00", m.getValueAt(0, 4));
        // Column 6 holds pven_nro, the key used in the queries below.
        String primero = (String) m.getValueAt(0, 6);
        String segundo = (String) m.getValueAt(1, 6);

        // The job count is taken before printing so that its growth can be detected afterwards.
        int impresos = FormPagoFacturasTest.trabajosImpresos();
        m.setValueAt(true, 0, 7);
        ((JButton) Sesion.campo(f, "btnimprimir")).doClick();
        assertEquals(1, Sesion.valor("select pven_imprimir from pagoventa where pven_nro = " + primero));
        assertEquals(0, Sesion.valor("select pven_imprimir from pagoventa where pven_nro = " + segundo));
        assertTrue("the receipt went to the printer", FormPagoFacturasTest.esperar(() -> FormPagoFacturasTest.trabajosImpresos() > impresos));
        // the list shows the receipts not printed yet
        assertEquals(1, m.getRowCount());
        assertEquals(segundo, m.getValueAt(0, 6));
        f.dispose();
    }

    @Test
    public void conRecibosDeIgualNumeroMarcaElPagoElegido() throws Exception {
        // two older receipts that both carry receipt number 0
        for (String fecha : new String[]{"05/09/2041", "06/09/2041"}) {
            Sesion.sql("insert into pagoventa (pven_nro, pven_nrorecibo, pven_cliente, pven_tipventa, pven_numventa, pven_nrosuboperacion, pven_montorgs, pven_totalgs,"
                    + " pven_efectivo, pven_nrodeposito, pven_formadepago, pven_fecha, pven_hora, pven_borrado)"
                    + " select coalesce(max(pven_nro), 0) + 1, 0, '920171', 4, 920151, 3, 1000000, 1000000, 1, '', 'EFECTIVO', '" + fecha + "', '10:00:00', 0 from pagoventa");
        }
        FormImprimirReciboGrupo f = new FormImprimirReciboGrupo(null, true);
        f.numOperacion(2);
        ((JTextField) Sesion.campo(f, "txtFechainicial")).setText("01/09/2041");
        ((JTextField) Sesion.campo(f, "txtFechafinal")).setText("30/09/2041");
        ((JTextField) Sesion.campo(f, "txtCliente")).setText("recibo gru");
        ((JComboBox<?>) Sesion.campo(f, "jCimprimir")).setSelectedIndex(0);

        DefaultTableModel m = FormImprimirReciboGrupo.modelo2;
        // Both inserted payments carry receipt number 0 and the same sale, so only pven_nro tells
        // them apart.
        assertEquals(2, m.getRowCount());
        String primero = (String) m.getValueAt(0, 6);
        String segundo = (String) m.getValueAt(1, 6);
        m.setValueAt(true, 1, 7);
        ((JButton) Sesion.campo(f, "btnimprimir")).doClick();
        // Marking the second row flags only its own pven_nro, not every receipt with the same
        // receipt number.
        assertEquals(1, Sesion.valor("select pven_imprimir from pagoventa where pven_nro = " + segundo));
        assertEquals(0, Sesion.valor("select pven_imprimir from pagoventa where pven_nro = " + primero));
        f.dispose();
    }
}
