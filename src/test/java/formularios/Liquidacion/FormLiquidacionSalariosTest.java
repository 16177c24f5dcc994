/*
 * Runs the salary liquidation screen from its menu entry, picks a seeded employee through the
 * employee search dialog and checks the figures shown. Four advances are seeded: two dated today
 * and kept, one dated today but deleted, one dated in 2020. The test expects today's two in the
 * table, only the currency-1 one in the advances total, and a net of salary less that total.
 */
package formularios.Liquidacion;

import static org.junit.Assert.assertEquals;

import Util.utGen;
import View.FormConempleado;
import formularios.Main.PrincipalTest;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;
import soporte.Sesion;

/** The salary liquidation of the employee picked in the employee search: salary, guarani advances of the period, net. */
public class FormLiquidacionSalariosTest {

    @After
    public void cerrar() throws Exception {
        // Closes the windows each test leaves open, the search dialog included.
        Sesion.cerrarVentanas();
    }

    @Test
    public void liquidaAlEmpleadoElegido() throws Exception {
        Sesion.iniciar();
        // Today's date from the same utility, so the seeded advances fall in the period being
        // liquidated.
        String hoy = new utGen().fechaActual();
        Sesion.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_sueldo, emp_borrado)"
                + " values (930521, 'LIQUIDO', 'SUELDO', '930521', 3000000, 0)",
                "insert into adelanto (ad_nro, ad_empleado, ad_fecha, ad_motivo, ad_moneda, ad_monto, ad_borrado) values"
                + " (930521, 930521, '" + hoy + "', 'VALE', 1, 500000, 0), (930522, 930521, '" + hoy + "', 'VALE US', 2, 100, 0),"
                + " (930523, 930521, '" + hoy + "', 'ANULADO', 1, 900000, 1), (930524, 930521, '01/01/2020', 'VIEJO', 1, 700000, 0)");
        FormLiquidacionSalarios f = PrincipalTest.menu("Liquidacion de salarios", FormLiquidacionSalarios.class);
        // Clicked later on the event thread so this thread is free to wait for the search window.
        SwingUtilities.invokeLater(((JButton) Sesion.campo(f, "btnEmpleado"))::doClick);
        FormConempleado buscador = Sesion.esperar(FormConempleado.class);
        // Search, selection of the first row and recovery run together on the event thread, and
        // this thread waits for them.
        SwingUtilities.invokeAndWait(() -> {
            ((JTextField) Sesion.campo(buscador, "txtDatempleado")).setText("liquido sueldo");
            ((JButton) Sesion.campo(buscador, "btnBuscar")).doClick();
            ((JTable) Sesion.campo(buscador, "tabla")).changeSelection(0, 0, false, false);
            ((JButton) Sesion.campo(buscador, "btnRecuperar")).doClick();
        });
        assertEquals("930521", ((JTextField) Sesion.campo(f, "txtCodigo")).getText());
        assertEquals("LIQUIDO SUELDO", ((JTextField) Sesion.campo(f, "txtNombre")).getText());
        // Only today's non-deleted advances are listed: 500000 in currency 1 and 100 in currency
        // 2.
        assertEquals(2, ((JTable) Sesion.campo(f, "tabla")).getRowCount());
        assertEquals("3.000.000,00", ((JLabel) Sesion.campo(f, "txtSueldo")).getText());
        // Only the currency-1 advance is summed; the 100 in currency 2 is listed but left out.
        assertEquals("500.000,00", ((JLabel) Sesion.campo(f, "txtAdelantos")).getText());
        // Net is 3.000.000 − 500.000 = 2.500.000.
        assertEquals("2.500.000,00", ((JLabel) Sesion.campo(f, "txtNeto")).getText());
    }
}
