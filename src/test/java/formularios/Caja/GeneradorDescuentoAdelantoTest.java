/*
 * Drives the salary-advance screen through its Swing fields, which Sesion.campo finds by name,
 * against a test database seeded once with three employees. Each test opens the screen with abrir,
 * which logs in, searches by name and ticks every row found. It then loads an amount with
 * cargarMonto and checks the table model, the screen's messages and the rows written to the
 * database. The first test follows an advance from the ticked employees into gasto, detalle_gasto,
 * adelanto and ingresoegreso. The second covers a plus, which writes no advance and no cash
 * movement, and the third covers the F7 and F1 keys on a list filtered to the ticked rows.
 */
package formularios.Caja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Model.UsuarioVO;
import View.FormPagoFacturasTest;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import jdbc.Conexion;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Salary advances: employees are selected, amounts loaded and the money taken from the cash box. */
public class GeneradorDescuentoAdelantoTest {

    @BeforeClass
    public static void inicio() throws Exception {
        Sesion.iniciar();
        // Three employees of company 1 with fixed ids. The two upper-case ADELANTADO names are
        // what the lower-case search of the first test brings back, and PLUSEADO is found alone by
        // the second test.
        Sesion.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_cargo, emp_sueldo, emp_empresa, emp_marcadoadelanto, emp_borrado) values"
                + " (920211, 'ADELANTADO', 'UNO', '920211', 'VENDEDOR', 2000000, 1, 0, 0), (920212, 'ADELANTADO', 'DOS', '920212', 'VENDEDOR', 2500000, 1, 0, 0),"
                + " (920213, 'PLUSEADO', 'TRES', '920213', 'CHOFER', 1800000, 1, 0, 0)");
    }

    /**
     * Logs in as the connection's user and runs the name search with jButton5. It then ticks
     * column 10 on every row of the view, so each employee found takes part in the amounts loaded
     * next.
     */
    private static GeneradorDescuentoAdelanto abrir(String nombre) {
        GeneradorDescuentoAdelanto f = new GeneradorDescuentoAdelanto(null, true);
        UsuarioVO u = Conexion.getUsua();
        f.Login(u.getCodigo(), true, u);
        ((JTextField) Sesion.campo(f, "txtBuscaNombre")).setText(nombre);
        ((JButton) Sesion.campo(f, "jButton5")).doClick();
        JTable tabla = Sesion.campo(f, "tabla");
        for (int i = 0; i < tabla.getRowCount(); i++) {
            tabla.setValueAt(true, i, 10);
        }
        return f;
    }

    /**
     * Amounts use the screen's own format, with a dot for thousands and a comma for decimals.
     * jButton1 applies the amount and detail to the ticked rows, and with an empty detail it only
     * shows INGRESE EL DETALLE!, as the second test checks.
     */
    private static void cargarMonto(GeneradorDescuentoAdelanto f, String monto, String detalle) {
        ((JTextField) Sesion.campo(f, "txtMonto")).setText(monto);
        ((JTextField) Sesion.campo(f, "txtDescripcion")).setText(detalle);
        ((JButton) Sesion.campo(f, "jButton1")).doClick();
    }

    private static BigDecimal numero(String consulta) throws Exception {
        // String.valueOf lets the value be parsed whatever numeric type the driver returns.
        // Callers compare with compareTo because BigDecimal.equals also compares scale, so 600000
        // and 600000.00 would differ.
        return new BigDecimal(String.valueOf(Sesion.valor(consulta)));
    }

    @Test
    public void cargaElAdelantoDeLosSeleccionadosYLoSacaDeCaja() throws Exception {
        GeneradorDescuentoAdelanto f = abrir("adelantado");
        DefaultTableModel m = Sesion.campo(f, "modelo");
        assertEquals(2, m.getRowCount());
        cargarMonto(f, "300.000,00", "ADELANTO QUINCENA 920211");
        // Column 7 holds each ticked row's amount, and column 9 holds its detail.
        assertEquals("300.000,00", m.getValueAt(0, 7));
        assertEquals("ADELANTO QUINCENA 920211", m.getValueAt(1, 9));
        // The total is the amount times the ticked rows: 300.000,00 for 2 employees gives
        // 600.000,00.
        assertEquals("600.000,00", ((JTextField) Sesion.campo(f, "txtMontoGs")).getText());

        ((JComboBox<?>) Sesion.campo(f, "jComboBox1")).setSelectedIndex(1);
        ((JButton) Sesion.campo(f, "jButton2")).doClick();

        // The expense number is reached through the first employee's detail row and then used to
        // reach the other tables.
        Object gasto = Sesion.valor("select dg_gasto from detalle_gasto where dg_empleado = 920211");
        assertEquals(0, new BigDecimal("600000").compareTo(numero("select g_monto from gasto where g_nro = " + gasto)));
        // Flag 1 goes with option 1 of jComboBox1; the second test picks option 0, and no cash row
        // is written.
        assertEquals(1, Sesion.valor("select g_ingresarencaja from gasto where g_nro = " + gasto));
        assertEquals(2L, ((Number) Sesion.valor("select count(*) from detalle_gasto where dg_gasto = " + gasto)).longValue());
        assertEquals(0, new BigDecimal("300000").compareTo(numero("select ad_monto from adelanto where ad_empleado = 920212 and ad_codgasto = " + gasto)));
        // The advance motive is built as ADELANTO DE SALARIO - followed by the name and surname.
        assertEquals("ADELANTO DE SALARIO - ADELANTADO DOS", Sesion.valor("select ad_motivo from adelanto where ad_empleado = 920212"));
        // The cash box is credited with the whole expense, 600000, under origin GASTO.
        assertEquals(0, new BigDecimal("600000").compareTo(numero("select ie_credito from ingresoegreso where ie_origen = 'GASTO' and ie_codoperacion = " + gasto)));
        // its receipt, one line per employee
        String recibo = FormPagoFacturasTest.textoVisores();
        assertTrue(recibo, recibo.contains("ADELANTADO UNO") && recibo.contains("ADELANTADO DOS"));
        // the list is read again: this month's advance shows, the amounts are cleared
        assertEquals("300.000,00", m.getValueAt(0, 4));
        assertEquals("", m.getValueAt(0, 7));
        assertEquals("0,00", ((JTextField) Sesion.campo(f, "txtMontoGs")).getText());
        f.dispose();
    }

    @Test
    public void unPlusNoGeneraAdelantoYSinDetalleNoCargaMonto() throws Exception {
        GeneradorDescuentoAdelanto f = abrir("pluseado");
        DefaultTableModel m = Sesion.campo(f, "modelo");
        // Cleared so that the check below only sees messages raised by this test.
        Sesion.mensajes.clear();
        cargarMonto(f, "50.000,00", "");
        assertTrue(Sesion.mensajes.contains("INGRESE EL DETALLE!"));
        // With no detail, no amount was loaded.
        assertEquals("", m.getValueAt(0, 7));

        // With a detail the amount loads. The type is then set to option 2 of cmbTipo and the cash
        // option to 0 before saving with jButton2.
        cargarMonto(f, "50.000,00", "PLUS VENTAS 920213");
        ((JComboBox<?>) Sesion.campo(f, "cmbTipo")).setSelectedIndex(2);
        ((JComboBox<?>) Sesion.campo(f, "jComboBox1")).setSelectedIndex(0);
        ((JButton) Sesion.campo(f, "jButton2")).doClick();
        Object gasto = Sesion.valor("select dg_gasto from detalle_gasto where dg_empleado = 920213");
        assertEquals(0, new BigDecimal("50000").compareTo(numero("select g_monto from gasto where g_nro = " + gasto)));
        // The expense motive reads PLUS - followed by name and surname, then the detail.
        assertEquals("PLUS - PLUSEADO TRES PLUS VENTAS 920213", Sesion.valor("select g_motivo from gasto where g_nro = " + gasto));
        assertEquals(0L, ((Number) Sesion.valor("select count(*) from adelanto where ad_empleado = 920213")).longValue());
        // "SALE DINERO EN CAJA" NO: no cash movement
        assertEquals(0L, ((Number) Sesion.valor("select count(*) from ingresoegreso where ie_origen = 'GASTO' and ie_codoperacion = " + gasto)).longValue());
        f.dispose();
    }

    @Test
    public void conSoloLosMarcadosALaVistaF7BorraElMontoDelEmpleadoElegido() throws Exception {
        // Two more employees named QUITADO, so this test's search finds only these two.
        Sesion.sql("insert into empleado (emp_nro, emp_nombre, emp_apelli, emp_numced, emp_cargo, emp_sueldo, emp_empresa, emp_marcadoadelanto, emp_borrado) values"
                + " (920214, 'QUITADO', 'CUATRO', '920214', 'VENDEDOR', 2000000, 1, 0, 0), (920215, 'QUITADO', 'CINCO', '920215', 'VENDEDOR', 2000000, 1, 0, 0)");
        GeneradorDescuentoAdelanto f = abrir("quitado");
        DefaultTableModel m = Sesion.campo(f, "modelo");
        cargarMonto(f, "70.000,00", "ADELANTO QUITADO 920214");
        // the first row is unchecked, so the second is the only one shown
        m.setValueAt(false, 0, 10);
        ((JCheckBox) Sesion.campo(f, "checkselecionado")).doClick();
        JTable tabla = Sesion.campo(f, "tabla");
        // After the filter, row 0 of the view is employee 920215, which is model row 1, while
        // model row 0 is hidden.
        tabla.setRowSelectionInterval(0, 0);
        // tablaKeyPressed is called by name with a synthetic F7 press. The assertions show that it
        // clears the amount of the employee selected in the view, model row 1, and leaves model
        // row 0 untouched.
        Sesion.llamar(f, "tablaKeyPressed", new KeyEvent(tabla, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F7, KeyEvent.CHAR_UNDEFINED));
        assertEquals("70.000,00", m.getValueAt(0, 7));
        assertEquals("", m.getValueAt(1, 7));
        // F1 checks every employee, the hidden one too
        Sesion.llamar(f, "tablaKeyPressed", new KeyEvent(tabla, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F1, KeyEvent.CHAR_UNDEFINED));
        // Model row 0 is ticked again although it is still filtered out of view.
        assertEquals(true, m.getValueAt(0, 10));
        f.dispose();
    }
}
