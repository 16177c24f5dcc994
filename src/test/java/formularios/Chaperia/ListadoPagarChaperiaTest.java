/*
 * Tests ListadoPagarChaperia, the body-shop payment list, reusing the database, dialog and key
 * helpers of ListadoPagarCVTest. Setup writes two workers, a vehicle type, two vehicles, a product
 * and three works into both databases. It also sets the configured recharge amount to 100000, and
 * the class teardown sets it back to 0. Tests use these rows or create a fresh worker with two
 * works through abrir. They tick rows with marcar, then check the totals, the ticks, the recharge
 * column and the rows a payment writes.
 */
package formularios.Chaperia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Model.UsuarioVO;
import Util.DialogoAviso;
import Util.utGen;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.util.Arrays;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.SwingUtilities;
import javax.swing.table.TableRowSorter;
import jdbc.Conexion;
import net.sf.jasperreports.view.JasperViewer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Body-shop work of one worker: tick the works to pay, pay them net of advances, print. */
public class ListadoPagarChaperiaTest {

    @BeforeClass
    public static void datos() throws Exception {
        Sesion.iniciar();
        String hoy = new utGen().fechaActual();
        // the workers and their works are in both companies' databases
        String[] trabajos = {"insert into funcionariochaperia (id, cedula, nombre, borrado) values (950011, '950011', 'CHAPA TPAG', 0), (950013, '950013', 'CHAPA TPRI', 0)",
                "insert into tipvehiculo (tip_cod, tip_descripcion) values (950011, 'FURGON TPAG')",
                "insert into vehiculo (ve_nro, ve_nrochasis, ve_tipvehiculo, ve_recienimportado, ve_borrado) values (950011, 'CHTP950011', 950011, 1, 0),"
                + " (950013, 'CHTP950013', 950011, 0, 0)",
                "insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_totalcompra) values (950011, 'CHTP950011', 'FURGON', 0, 1000000)",
                "insert into chaperias (id, fecha, chasis, cantidadpieza, empleado, estado, tipotrabajo, marcado, monto, total, entrega, observacion)"
                + " values (950011, '" + hoy + "', 'CHTP950011', 2, 950011, 1, 1, false, 150000, 300000, 0, 'PUERTAS'),"
                + " (950012, '" + hoy + "', 'CHTP950012', 1, 950011, 0, 1, false, 90000, 90000, 0, 'CAPOT'),"
                + " (950013, '" + hoy + "', 'CHTP950013', 2, 950013, 1, 1, false, 150000, 300000, 0, 'PUERTAS')"};
        // Work 950011 of worker 950011 totals 300000 with estado 1, on vehicle CHTP950011, whose
        // product has a purchase total of 1000000. Work 950012 has estado 0, the state of a work
        // in process. Work 950013 belongs to the second worker, on vehicle CHTP950013.
        Sesion.sql(trabajos);
        // The same rows go to the second database through the helper of ListadoPagarCVTest.
        ListadoPagarCVTest.nube(trabajos);
        // The configured recharge becomes a single row of 100000, so a 300000 work shows 300000 -
        // 100000 = 200000 as its recharge.
        Sesion.sql("delete from montorecargacv",
                "insert into montorecargacv (mrc_moneda, mrc_monto) values (1, 100000)");
    }

    @AfterClass
    public static void fin() throws Exception {
        // After all tests, leaves a single configured recharge row of 0.
        Sesion.sql("delete from montorecargacv", "insert into montorecargacv (mrc_moneda, mrc_monto) values (1, 0)");
    }

    private static int fila(String id) {
        // Searches model column 0 and returns a model index; a missing id fails the test, naming
        // the id.
        for (int i = 0; i < ListadoPagarChaperia.modelo.getRowCount(); i++) {
            if (id.equals(ListadoPagarChaperia.modelo.getValueAt(i, 0))) {
                return i;
            }
        }
        throw new AssertionError("row " + id);
    }

    /** A click on the SELECCIONAR box of a row, as the table delivers it. */
    private static void marcar(String id) {
        marcar(id, true);
    }

    private static void marcar(String id, boolean valor) {
        // Selects the row as a user's click would before setting the tick in view column 11.
        int r = fila(id);
        ListadoPagarChaperia.tabla.setRowSelectionInterval(r, r);
        ListadoPagarChaperia.tabla.setValueAt(valor, r, 11);
        // The click goes straight to each mouse listener. The tests show that this step takes the
        // tick back from a work in process and stores a valid tick in the second database.
        MouseEvent e = new MouseEvent(ListadoPagarChaperia.tabla, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false);
        for (MouseListener l : ListadoPagarChaperia.tabla.getMouseListeners()) {
            l.mouseClicked(e);
        }
    }

    private static double num(String consulta) throws Exception {
        return ((BigDecimal) Sesion.valor(consulta)).doubleValue();
    }

    /** Two works of a new worker, in both companies' databases: id to pay and id in process. */
    private static ListadoPagarChaperia abrir(int id, String nombre, int estado2) throws Exception {
        String hoy = new utGen().fechaActual();
        // Work id costs 80000 with estado 1, and work id + 1 costs 60000 with estado estado2. For
        // id 950021 these are works 950021 and 950022.
        String[] trabajos = {"insert into funcionariochaperia (id, cedula, nombre, borrado) values (" + id + ", '" + id + "', '" + nombre + "', 0)",
                "insert into chaperias (id, fecha, chasis, cantidadpieza, empleado, estado, tipotrabajo, marcado, monto, total, entrega, observacion)"
                + " values (" + id + ", '" + hoy + "', 'CHTP" + id + "', 1, " + id + ", 1, 1, false, 80000, 80000, 0, 'CAPOT'),"
                + " (" + (id + 1) + ", '" + hoy + "', 'CHTP" + (id + 1) + "', 1, " + id + ", " + estado2 + ", 1, false, 60000, 60000, 0, 'PUERTA')"};
        Sesion.sql(trabajos);
        ListadoPagarCVTest.nube(trabajos);
        ListadoPagarChaperia f = new ListadoPagarChaperia(null, true);
        f.Login(Conexion.getUsua().getCodigo(), true, Conexion.getUsua());
        ListadoPagarChaperia.cmbEstado.setSelectedItem("TODOS");
        // Choosing the worker loads the list by itself, with no search button.
        ListadoPagarChaperia.cmbFuncionario.setSelectedItem(id + " - " + nombre);
        assertEquals(2, ListadoPagarChaperia.modelo.getRowCount());
        return f;
    }

    @Test
    public void f2SoloMarcaLosTrabajosAPagar() throws Exception {
        ListadoPagarChaperia f = abrir(950021, "CHAPA TFDOS", 0);
        // F2 ticks only works with estado 1.
        ListadoPagarCVTest.tecla(ListadoPagarChaperia.tabla, KeyEvent.VK_F2);
        // the work in process is not ticked and its balance does not count
        assertEquals(false, ListadoPagarChaperia.modelo.getValueAt(fila("950022"), 11));
        // Only the first work's 80000 is counted.
        assertEquals("80.000,00", ListadoPagarChaperia.txtTotalTrabajo.getText());
        // Disposed of on the event thread.
        SwingUtilities.invokeAndWait(f::dispose);
    }

    @Test
    public void unTrabajoDesmarcadoNoVuelveAlMostrarLosSeleccionados() throws Exception {
        ListadoPagarChaperia f = abrir(950023, "CHAPA TDESM", 1);
        // Both works are to pay here, since estado2 is 1.
        marcar("950023");
        marcar("950024");
        marcar("950024", false);
        // The checkbox limits the list to the ticked works.
        ListadoPagarChaperia.checkSeleccionado.doClick();
        assertEquals(Arrays.asList("950023"), Sesion.codigos(ListadoPagarChaperia.modelo));
        SwingUtilities.invokeAndWait(f::dispose);
    }

    @Test
    public void pagaLosTrabajosMarcadosConFilasFiltradas() throws Exception {
        ListadoPagarChaperia f = abrir(950025, "CHAPA TFILT", 1);
        // The tick is given before the filter hides the other work.
        marcar("950025");
        ((TableRowSorter<?>) ListadoPagarChaperia.tabla.getRowSorter()).setRowFilter(RowFilter.regexFilter("CHTP950025", 3));
        ListadoPagarCVTest.conDialogo(ListadoPagarChaperia.btnpagar::doClick, DialogoAviso.class,
                d -> ((JButton) Sesion.campo(d, "btnSi")).doClick());
        // Only the ticked work, which the filter still shows, is paid.
        assertEquals(80000, num("select pgc_monto from pagochaperia where pgc_codigo = 950025"), 0.001);
        assertEquals(0L, Sesion.valor("select count(*) from pagochaperia where pgc_codigo = 950026"));
        ListadoPagarCVTest.cerrarVisores();
        SwingUtilities.invokeAndWait(f::dispose);
    }

    @Test
    public void pagaLosTrabajosAPagarMarcadosYRecargaElVehiculo() throws Exception {
        ListadoPagarChaperia f = new ListadoPagarChaperia(null, true);
        UsuarioVO u = Conexion.getUsua();
        f.Login(u.getCodigo(), true, u);
        // an advance paid to the worker through the screen's advance dialog
        ListadoPagarCVTest.conDialogo(((JButton) Sesion.campo(f, "jButton3"))::doClick, FormAdelanto.class, d -> {
            ((JComboBox<?>) Sesion.campo(d, "cmbFuncionario")).setSelectedItem("950011 - CHAPA TPAG");
            ((JTextField) Sesion.campo(d, "txtMonto")).setText("50.000,00");
            ((JButton) Sesion.campo(d, "btnGuardar")).doClick();
            // Closing the advance dialog lets its button handler return.
            d.dispose();
        });
        // The advance leaves the cash box under origin ADELANTO CHAPERIA, with a description built
        // from the worker's combo text.
        assertEquals(50000, num("select ie_credito from ingresoegreso where ie_origen = 'ADELANTO CHAPERIA' and ie_descripcion = 'ADELANTO A 950011 - CHAPA TPAG'"), 0.001);
        ListadoPagarChaperia.cmbEstado.setSelectedItem("TODOS");
        ListadoPagarChaperia.cmbFuncionario.setSelectedItem("950011 - CHAPA TPAG");
        assertEquals(2, ListadoPagarChaperia.modelo.getRowCount());
        // Column 3 joins the chassis, a condition label and the vehicle type description.
        assertEquals("CHTP950011 - USADO - FURGON TPAG", ListadoPagarChaperia.modelo.getValueAt(fila("950011"), 3));
        // the recharge shown is the part of the total above the configured recharge amount
        assertEquals("200.000,00", ListadoPagarChaperia.modelo.getValueAt(fila("950011"), 10));
        // This is the 50.000,00 advance paid through the dialog above.
        assertEquals("50.000,00", ListadoPagarChaperia.txtTotalAdelanto.getText());

        marcar("950011");
        // Work 950012 has estado 0, so the listener takes the tick back.
        marcar("950012");
        // a work still in process cannot stay ticked
        assertEquals(false, ListadoPagarChaperia.modelo.getValueAt(fila("950012"), 11));
        // The tick is stored in the second database as marcado.
        assertEquals(Boolean.TRUE, ListadoPagarCVTest.valorNube("select marcado from chaperias where id = 950011"));
        assertEquals("300.000,00", ListadoPagarChaperia.txtTotalTrabajo.getText());
        // The amount to pay is 300000 minus the 50000 advance.
        assertEquals("250.000,00", ListadoPagarChaperia.txtTotalPagar.getText());

        ListadoPagarCVTest.conDialogo(ListadoPagarChaperia.btnpagar::doClick, DialogoAviso.class,
                d -> ((JButton) Sesion.campo(d, "btnSi")).doClick());

        String cab = "(select pgc_cabecera from pagochaperia where pgc_codigo = 950011)";
        // The payment header keeps the net 250000, while each payment row keeps the gross amount.
        assertEquals(250000, num("select pcc_cobro from pagochaperia_cabecera where pcc_empleado = 950011 and pcc_id = " + cab), 0.001);
        assertEquals(300000, num("select pgc_monto from pagochaperia where pgc_codigo = 950011"), 0.001);
        assertEquals(0L, Sesion.valor("select count(*) from pagochaperia where pgc_codigo = 950012"));
        // Paying sets the work's estado to 2 and its entrega to the whole 300000.
        assertEquals(2, ((Number) ListadoPagarCVTest.valorNube("select estado from chaperias where id = 950011")).intValue());
        assertEquals(300000, ((BigDecimal) ListadoPagarCVTest.valorNube("select entrega from chaperias where id = 950011")).doubleValue(), 0.001);
        // The vehicle's product purchase total grows by the work: 1000000 + 300000 = 1300000.
        assertEquals(1300000, num("select pro_totalcompra from productos where pro_codigo = 950011"), 0.001);
        // A vehicle expense of 300000 is written for the chassis.
        assertEquals(300000, num("select gv_monto from gastos_vehiculo where gv_vehiculo = 'CHTP950011'"), 0.001);
        String gasto = "(select pcc_gasto from pagochaperia_cabecera where pcc_id = " + cab + ")";
        // The expense and the cash credit both hold the net 250000.
        assertEquals(250000, num("select g_monto from gasto where g_nro = " + gasto), 0.001);
        assertEquals(250000, num("select ie_credito from ingresoegreso where ie_origen = 'GASTO' and ie_codoperacion = " + gasto), 0.001);
        // Column 9 shows the work as paid after the reload.
        assertEquals("PAGADO", ListadoPagarChaperia.modelo.getValueAt(fila("950011"), 9));
        boolean visor = false;
        for (Window w : Window.getWindows()) {
            visor |= w instanceof JasperViewer && w.isShowing();
        }
        assertTrue("the payment receipt is shown", visor);
        ListadoPagarCVTest.cerrarVisores();
        f.dispose();
    }

    @Test
    public void unVehiculoRecienImportadoConservaSuRecarga() throws Exception {
        ListadoPagarChaperia f = new ListadoPagarChaperia(null, true);
        f.Login(Conexion.getUsua().getCodigo(), true, Conexion.getUsua());
        ListadoPagarChaperia.cmbEstado.setSelectedItem("TODOS");
        ListadoPagarChaperia.cmbFuncionario.setSelectedItem("950013 - CHAPA TPRI");
        // This vehicle's row carries the other condition label in column 3.
        assertEquals("CHTP950013 - RECIEN IMPORTADO - FURGON TPAG", ListadoPagarChaperia.modelo.getValueAt(fila("950013"), 3));
        marcar("950013");
        // not the balance converted: the recharge above the configured amount stays
        assertEquals("200.000,00", ListadoPagarChaperia.modelo.getValueAt(fila("950013"), 10));
        SwingUtilities.invokeAndWait(f::dispose);
    }
}
