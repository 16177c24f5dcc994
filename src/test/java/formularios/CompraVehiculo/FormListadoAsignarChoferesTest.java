/*
 * Tests the screen that gives a driver to bought vehicles, against rows seeded once for the class:
 * one employee, one brand, one purchase and two purchase lines whose chassis share the prefix
 * TPAGCH95. abrir opens the form and searches by that prefix, and marcar ticks a row and replays a
 * click to the table's own listeners. The tests share these rows, and only the first test changes
 * one of them. marcar finds rows by id, so each test works whichever test runs first.
 */
package formularios.CompraVehiculo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Model.EmpleadoVO;
import Model.UsuarioVO;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.Conexion;
import net.sf.jasperreports.view.JasperViewer;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Bought vehicles still without a driver: tick them, assign a driver, print the listing. */
public class FormListadoAsignarChoferesTest {

    @BeforeClass
    public static void datos() throws Exception {
        // Runs before the inserts so that the session exists for every statement below.
        Sesion.iniciar();
        // dc_estado 0 and no dc_chofer put both lines among the vehicles without a driver; the
        // first test later checks that assigning sets dc_estado to 1.
        Sesion.sql("insert into empleado (emp_nro, emp_numced, emp_nombre, emp_apelli, emp_cargo, emp_borrado) values (950021, '950021', 'CHOFER', 'TPAG', '13', 0)",
                "insert into marca (mar_cod, mar_descripcion) values (950021, 'MARCA TPAG')",
                "insert into compras (com_id, com_fecha, com_comprobante, com_proveedor, com_borrado) values (950021, '02/03/2042', 'FAC-950021', 0, 0)",
                "insert into detalle_compra (dc_id, dc_compra, dc_chasis, dc_marca, dc_estado, dc_borrado) values"
                + " (950021, 950021, 'TPAGCH950021', 950021, 0, 0), (950022, 950021, 'TPAGCH950022', 950021, 0, 0)");
    }

    private static FormListadoAsignarChoferes abrir() {
        // The form is built before Login so that Login can act on it.
        FormListadoAsignarChoferes f = new FormListadoAsignarChoferes(null, true);
        UsuarioVO u = Conexion.getUsua();
        f.Login(u.getCodigo(), true, u);
        ((JCheckBox) Sesion.campo(f, "chkChasis")).setSelected(true);
        ((JTextField) Sesion.campo(f, "txtChasis")).setText("TPAGCH95");
        // btnBuscar is read through the class as a static field, so it belongs to the form built
        // last; abrir must run before each search.
        FormListadoAsignarChoferes.btnBuscar.doClick();
        return f;
    }

    /** Ticks the box of the row with this id, as a click on the table does. */
    private static void marcar(Object f, String id) {
        JTable tabla = Sesion.campo(f, "tabla");
        for (int i = 0; i < tabla.getRowCount(); i++) {
            // Column 0 holds the id as a String, so the id is compared as text.
            if (id.equals(tabla.getValueAt(i, 0))) {
                tabla.setValueAt(true, i, 12);
                // The cell is selected too, which leaves the table as a real click on the checkbox
                // would.
                tabla.changeSelection(i, 12, false, false);
            }
        }
        // The point (5,5) does not pick the row; the listeners must rely on the value and the
        // selection set above, and they are called directly and synchronously.
        MouseEvent e = new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false);
        for (MouseListener l : tabla.getMouseListeners()) {
            l.mouseClicked(e);
        }
    }

    @Test
    public void asignaChoferALosVehiculosMarcadosEImprime() throws Exception {
        FormListadoAsignarChoferes f = abrir();
        // Both seeded lines match the prefix; column 3 shows the brand description joined from
        // marca.
        assertEquals(2, FormListadoAsignarChoferes.modelo.getRowCount());
        assertEquals("MARCA TPAG", FormListadoAsignarChoferes.modelo.getValueAt(0, 3));
        marcar(f, "950021");
        JComboBox<?> choferes = Sesion.campo(f, "comboChoferes");
        // Index 0 is skipped because it holds no driver; the second test selects it and gets
        // SELECCIONE ALGUN CHOFER.
        for (int i = 1; i < choferes.getItemCount(); i++) {
            if (((EmpleadoVO) choferes.getItemAt(i)).getCodigo() == 950021) {
                choferes.setSelectedIndex(i);
            }
        }
        // Cleared so that the check below sees only the messages from this click.
        Sesion.mensajes.clear();
        ((JButton) Sesion.campo(f, "btnAsignarChofer")).doClick();
        assertTrue(Sesion.mensajes.contains("OPERACION CONFIRMADA"));
        // The query also requires dc_estado = 1, so it returns a value only if assigning both
        // stored the driver and changed the state.
        assertEquals(950021, ((Number) Sesion.valor("select dc_chofer from detalle_compra where dc_id = 950021 and dc_estado = 1")).intValue());
        assertEquals(null, Sesion.valor("select dc_chofer from detalle_compra where dc_id = 950022"));
        // the assigned one leaves the list of those without a driver, and shows under ASIGNADOS
        assertEquals(1, FormListadoAsignarChoferes.modelo.getRowCount());
        ((JComboBox<?>) Sesion.campo(f, "cmbEstado")).setSelectedIndex(1);
        // Column 13 shows the driver as first name then surname from the seeded employee.
        assertEquals(1, FormListadoAsignarChoferes.modelo.getRowCount());
        assertEquals("CHOFER TPAG", FormListadoAsignarChoferes.modelo.getValueAt(0, 13));

        ((JButton) Sesion.campo(f, "btnImprimir")).doClick();
        boolean visor = false;
        // Every open window is scanned for a showing JasperViewer, and each one found is disposed
        // so no report window stays open for later tests.
        for (Window w : Window.getWindows()) {
            if (w instanceof JasperViewer && w.isShowing()) {
                visor = true;
                w.dispose();
            }
        }
        assertTrue("the listing report is shown", visor);
        f.dispose();
    }

    @Test
    public void sinVehiculoMarcadoOSinChoferNoAsigna() throws Exception {
        FormListadoAsignarChoferes f = abrir();
        JButton asignar = Sesion.campo(f, "btnAsignarChofer");
        Sesion.mensajes.clear();
        // The first click has no ticked row, and the second has a ticked row but the placeholder
        // driver, so each check produces one message in turn.
        asignar.doClick();
        marcar(f, "950022");
        ((JComboBox<?>) Sesion.campo(f, "comboChoferes")).setSelectedIndex(0);
        asignar.doClick();
        assertEquals("[SELECCIONE ALGUN VEHICULO PARA ASIGNAR, SELECCIONE ALGUN CHOFER]", Sesion.mensajes.toString());
        // The line keeps dc_estado 0 after both refused clicks.
        assertEquals(0, ((Number) Sesion.valor("select dc_estado from detalle_compra where dc_id = 950022")).intValue());
        f.dispose();
    }
}
