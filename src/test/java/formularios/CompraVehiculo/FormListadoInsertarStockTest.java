/*
 * Tests the screen that loads bought vehicles into stock, using four seeded purchase lines with
 * dc_estado 1, not marked and not yet loaded. The lines with prefix TPAGST95 belong to the first
 * test and those with TPAGSF95 to the second, so each search finds only its own two rows. The
 * first test edits a line's cost, ticks it, loads it into stock and prints the listing. The second
 * test checks ticking while a row filter hides part of the table. fin removes the product,
 * deposit-stock and vehicle rows that loading creates.
 */
package formularios.CompraVehiculo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Model.UsuarioVO;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.table.TableRowSorter;
import jdbc.Conexion;
import net.sf.jasperreports.view.JasperViewer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Bought vehicles put into stock (product, deposit stock and vehicle rows), and the listing printed. */
public class FormListadoInsertarStockTest {

    @BeforeClass
    public static void datos() throws Exception {
        Sesion.iniciar();
        Sesion.sql("insert into marca (mar_cod, mar_descripcion) values (950031, 'MARCA ST TPAG')",
                "insert into compras (com_id, com_fecha, com_comprobante, com_proveedor, com_borrado) values (950031, '02/03/2042', 'FAC-950031', 0, 0)",
                "insert into detalle_compra (dc_id, dc_compra, dc_chasis, dc_marca, dc_montototal, dc_marcado, dc_cargadostock, dc_estado, dc_borrado) values"
                + " (950031, 950031, 'TPAGST950031', 950031, 15000, false, 0, 1, 0), (950032, 950031, 'TPAGST950032', 950031, 9000, false, 0, 1, 0),"
                + " (950033, 950031, 'TPAGSF950033', 950031, 5000, false, 0, 1, 0), (950034, 950031, 'TPAGSF950034', 950031, 6000, false, 0, 1, 0)");
    }

    /**
     * Only the TPAGST95 rows need removing, because the filter test marks a line but never loads
     * it.
     */
    @AfterClass
    public static void fin() throws Exception {
        // the rows the screen numbered as highest + 1 go, so that no later fixed code meets them
        Sesion.sql("delete from productos where pro_codori like 'TPAGST95%'", "delete from depstock where sto_codprod like 'TPAGST95%'",
                "delete from vehiculo where ve_nrochasis like 'TPAGST95%'");
    }

    @Test
    public void cargaEnStockLosVehiculosMarcadosConSuCostoEImprime() throws Exception {
        FormListadoInsertarStock f = new FormListadoInsertarStock(null, true);
        UsuarioVO u = Conexion.getUsua();
        // Login is called before searching; the filter test omits it and relies on search and
        // marking working without it.
        f.Login(u.getCodigo(), true, u);
        ((JCheckBox) Sesion.campo(f, "chkChasis")).setSelected(true);
        ((JTextField) Sesion.campo(f, "txtChasis")).setText("TPAGST95");
        FormListadoInsertarStock.btnBuscar.doClick();
        JTable tabla = Sesion.campo(f, "tabla");
        assertEquals(2, tabla.getRowCount());
        int r = "950031".equals(tabla.getValueAt(0, 0)) ? 0 : 1;

        // the purchase total typed in its cell is saved with Enter
        tabla.changeSelection(r, 13, false, false);
        // textoEnteroValidado is the field that edits the cost cell; the text "20.000" uses a dot
        // as the thousands separator and is stored as 20000.
        JTextField monto = Sesion.campo(f, "textoEnteroValidado");
        monto.setText("20.000");
        // The Enter key event goes straight to the field's listeners, and the cost is saved to
        // detalle_compra before any stock is loaded.
        KeyEvent enter = new KeyEvent(monto, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
        for (KeyListener l : monto.getKeyListeners()) {
            l.keyPressed(enter);
        }
        // Numeric columns come back as BigDecimal and are compared as doubles with a small
        // tolerance.
        assertEquals(20000, ((BigDecimal) Sesion.valor("select dc_montototal from detalle_compra where dc_id = 950031")).doubleValue(), 0.001);

        // ticking the box marks the purchase line
        tabla.changeSelection(r, 12, false, false);
        tabla.setValueAt(true, r, 12);
        MouseEvent clic = new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false);
        for (MouseListener l : tabla.getMouseListeners()) {
            // Marking is saved at once: dc_marcado is true in the database before the load button
            // is pressed.
            l.mouseClicked(clic);
        }
        assertEquals(Boolean.TRUE, Sesion.valor("select dc_marcado from detalle_compra where dc_id = 950031"));

        Sesion.mensajes.clear();
        ((JButton) Sesion.campo(f, "jButton2")).doClick();
        // The message list is passed as the failure text so that a failed check shows what the
        // screen reported.
        assertTrue(Sesion.mensajes.toString(), Sesion.mensajes.contains("OPERACIÓN REALIZADA!"));
        // The product carries the edited cost of 20000, not the seeded 15000, which shows that the
        // saved cell value is what gets loaded.
        assertEquals(20000, ((BigDecimal) Sesion.valor("select pro_totalcompra from productos where pro_codori = 'TPAGST950031'")).doubleValue(), 0.001);
        assertEquals(1, ((BigDecimal) Sesion.valor("select sto_cantidad from depstock where sto_codprod = 'TPAGST950031'")).intValue());
        assertEquals(950031, ((Number) Sesion.valor("select ve_marca from vehiculo where ve_nrochasis = 'TPAGST950031'")).intValue());
        assertEquals(1, ((Number) Sesion.valor("select dc_cargadostock from detalle_compra where dc_id = 950031")).intValue());
        assertEquals(0L, Sesion.valor("select count(*) from productos where pro_codori = 'TPAGST950032'"));
        // The loaded line leaves the list, so one of the two rows remains.
        assertEquals(1, tabla.getRowCount());

        ((JButton) Sesion.campo(f, "btnImprimir")).doClick();
        boolean visor = false;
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
    public void conLaListaFiltradaMarcarCuentaLosSeleccionados() throws Exception {
        FormListadoInsertarStock f = new FormListadoInsertarStock(null, true);
        ((JCheckBox) Sesion.campo(f, "chkChasis")).setSelected(true);
        ((JTextField) Sesion.campo(f, "txtChasis")).setText("TPAGSF95");
        FormListadoInsertarStock.btnBuscar.doClick();
        JTable tabla = Sesion.campo(f, "tabla");
        assertEquals(2, tabla.getRowCount());
        // the header filter leaves one row in view
        ((TableRowSorter<?>) tabla.getRowSorter()).setRowFilter(RowFilter.regexFilter("950034", 0));
        tabla.changeSelection(0, 12, false, false);
        tabla.setValueAt(true, 0, 12);
        MouseEvent clic = new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false);
        for (MouseListener l : tabla.getMouseListeners()) {
            l.mouseClicked(clic);
        }
        // The assertion checks that the row shown in view, not whichever model row sits at index
        // 0, is the one marked.
        assertEquals(Boolean.TRUE, Sesion.valor("select dc_marcado from detalle_compra where dc_id = 950034"));
        // The selection counter label shows the number of ticked rows as text.
        assertEquals("1", ((JLabel) Sesion.campo(f, "txtSeleccion")).getText());
        f.dispose();
    }
}
