/*
 * Seeds one client with four sales that differ in their deleted, confirmed and third-party flags,
 * and with two receipts. It then runs the movements search in its sales mode and in its receipts
 * mode. abrir fills the date range and a lower-case partial name and presses search, so each test
 * reads the model that one search filled. The sales test checks which flags leave a sale out and
 * that the third-party check box swaps the listed sale. The receipts test checks the net amount of
 * an installment receipt.
 */
package View;

import static org.junit.Assert.assertEquals;

import Util.TableModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** A client's or a third party's movements of a date range. */
public class FormBusMovimientosTest {

    @BeforeClass
    public static void inicio() throws Exception {
        Sesion.iniciar();
        // Each pagoventa insert takes pven_nro as the current maximum plus one inside the same
        // statement, so the rows need no fixed key.
        Sesion.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (920161, '920161', 'MOVIMIENTO', 'CLIENTE')",
                "insert into ventacab (ven_nro, ven_cliente, ven_tipo, ven_total, ven_fecha, ven_borrado, ven_confirmado, ven_tercero) values"
                + " (920161, '920161', 1, 1000000, '10/06/2041', 0, 1, 0), (920162, '920161', 2, 3000000, '11/06/2041', 0, 4, 1),"
                + " (920163, '920161', 1, 5, '12/06/2041', 1, 1, 0), (920164, '920161', 1, 7, '12/06/2041', 0, 0, 0)",
                // receipts: an installment with change and exoneration, and another income (type 6) that is not listed
                "insert into pagoventa (pven_nro, pven_nrorecibo, pven_cliente, pven_tipventa, pven_numventa, pven_montorgs, pven_vuelto, pven_exoneracion, pven_fecha, pven_hora, pven_borrado)"
                + " select coalesce(max(pven_nro), 0) + 1, 920161, '920161', 4, 920162, 500000, 20000, 30000, '15/06/2041', '10:00:00', 0 from pagoventa",
                "insert into pagoventa (pven_nro, pven_nrorecibo, pven_cliente, pven_tipventa, pven_numventa, pven_montorgs, pven_vuelto, pven_exoneracion, pven_fecha, pven_hora, pven_borrado)"
                + " select coalesce(max(pven_nro), 0) + 1, 920162, '920161', 6, 0, 80000, 0, 0, '15/06/2041', '11:00:00', 0 from pagoventa");
    }

    private static FormBusMovimientos abrir(int operacion) {
        FormBusMovimientos f = new FormBusMovimientos(null, true);
        // numOperacion picks the mode: 1 lists sales and 2 lists receipts, as the two tests show.
        f.numOperacion(operacion);
        ((JTextField) Sesion.campo(f, "txtFechainicial")).setText("01/06/2041");
        ((JTextField) Sesion.campo(f, "txtFechafinal")).setText("30/06/2041");
        ((JTextField) Sesion.campo(f, "txtCliente")).setText("movimiento cli");
        ((JButton) Sesion.campo(f, "btnBuscar")).doClick();
        return f;
    }

    @Test
    public void buscaLasVentasDelClienteYLasDeTerceros() {
        FormBusMovimientos f = abrir(1);
        TableModel m = Sesion.campo(f, "modelo");
        // Only sale 920161 qualifies: 920162 is a third-party sale, 920163 is deleted and 920164
        // has ven_confirmado 0.
        assertEquals(1, m.getRowCount());
        assertEquals("920161", m.getValueAt(0, 0));
        assertEquals("MOVIMIENTO CLIENTE", m.getValueAt(0, 1));
        assertEquals("VENTA CONTADO", m.getValueAt(0, 2));
        assertEquals("1.000.000,00", m.getValueAt(0, 3));

        ((JCheckBox) Sesion.campo(f, "checkTerceros")).doClick();
        // With the check box on, only the third-party sale 920162 remains, so the toggle swaps the
        // list rather than adding to it; its ven_tipo 2 shows as a credit sale.
        assertEquals(1, m.getRowCount());
        assertEquals("920162", m.getValueAt(0, 0));
        assertEquals("VENTA CREDITO", m.getValueAt(0, 2));
        f.dispose();
    }

    @Test
    public void losRecibosMuestranLoCobradoSinVueltoNiExoneracion() {
        FormBusMovimientos f = abrir(2);
        TableModel m = Sesion.campo(f, "modelo");
        assertEquals(1, m.getRowCount());
        assertEquals("920161", m.getValueAt(0, 0));
        assertEquals("PAGO DE CUOTA", m.getValueAt(0, 1));
        // 500.000 collected, minus 20.000 change, minus 30.000 exoneration, gives 450.000.
        assertEquals("450.000,00", m.getValueAt(0, 4));
        f.dispose();
    }
}
