/*
 * Seeds one active and one deleted employee who share a name word, and links the active one to two
 * work areas. It opens the lookup from the main menu and searches in active mode, then in deleted
 * mode after jRadioButton1 is pressed. Every search refills the same modelo1 when btnBuscar is
 * pressed.
 */
package View;

import static org.junit.Assert.assertEquals;

import Util.TableModel;
import formularios.Main.PrincipalTest;
import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Employee lookup from the menu, active or deleted, with the work areas of each one. */
public class FormConempleadoTest {

    @BeforeClass
    public static void inicio() throws Exception {
        Sesion.iniciar();
        // The active employee's identity number is stored with a trailing space; the expected cell
        // value has none.
        Sesion.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_cargo, emp_borrado) values"
                + " (920151, 'BUSCADO', 'ACTIVO', '920151 ', 'VENDEDOR', 0), (920152, 'BUSCADO', 'BORRADO', '920152', 'CHOFER', 1)",
                "insert into areas_trabajos (at_id, at_descripcion) values (920151, 'VENTAS'), (920152, 'COBRANZAS')",
                "insert into area_trabajo_empleado (ate_empleado, ate_area_trabajo) values (920151, 920151), (920151, 920152)");
    }

    @Test
    public void buscaEmpleadosActivosYBorrados() throws Exception {
        FormConempleado f = PrincipalTest.menu("Empleados", FormConempleado.class);
        ((JTextField) Sesion.campo(f, "txtDatempleado")).setText("buscado");
        ((JButton) Sesion.campo(f, "btnBuscar")).doClick();
        TableModel m = Sesion.campo(f, "modelo1");
        assertEquals(1, m.getRowCount());
        assertEquals("920151", m.getValueAt(0, 0));
        assertEquals("920151", m.getValueAt(0, 1));
        assertEquals("BUSCADO ACTIVO", m.getValueAt(0, 2));
        assertEquals("VENDEDOR", m.getValueAt(0, 3));
        // Both area descriptions are joined into one cell with a comma and a space.
        assertEquals("VENTAS, COBRANZAS", m.getValueAt(0, 4));

        // every word must match the name or the identity number
        ((JTextField) Sesion.campo(f, "txtDatempleado")).setText("buscado 920151");
        ((JButton) Sesion.campo(f, "btnBuscar")).doClick();
        assertEquals(1, m.getRowCount());
        ((JTextField) Sesion.campo(f, "txtDatempleado")).setText("buscado 920152");
        ((JButton) Sesion.campo(f, "btnBuscar")).doClick();
        // In active mode the deleted employee matches no row, even when its number is typed.
        assertEquals(0, m.getRowCount());

        ((JRadioButton) Sesion.campo(f, "jRadioButton1")).doClick();
        ((JButton) Sesion.campo(f, "btnBuscar")).doClick();
        // The radio button is pressed while "buscado 920152" is still in the field, so the deleted
        // employee is found by both name and number.
        assertEquals(1, m.getRowCount());
        assertEquals("BUSCADO BORRADO", m.getValueAt(0, 2));
        // The dispose runs on the event thread, and invokeAndWait returns only after it is done.
        SwingUtilities.invokeAndWait(f::dispose);
    }
}
