/*
 * Loads spare parts through AdministrarProductosRepuesto and lists, filters, prints and cancels
 * them in FormStockListaRepuesto. Setup deletes parts coded R9304 and locations named ESTANTE 930,
 * then inserts locations ESTANTE 930A and ESTANTE 930B. cargar fills the load form through its
 * static fields and saves; listar opens the list and searches by text. Printing is checked by
 * counting the report viewers that open, and visores disposes them so each count starts again at
 * zero.
 */
package formularios.Repuestos;

import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import Util.DialogoAviso;
import jdbc.Conexion;
import net.sf.jasperreports.view.JasperViewer;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Spare parts are loaded in AdministrarProductosRepuesto and listed, printed and cancelled in FormStockListaRepuesto. */
public class FormStockListaRepuestoTest {

    @BeforeClass
    public static void inicio() throws Exception {
        Sesion.iniciar();
        Sesion.sql("delete from productos_repuesto where prr_codigo like 'R9304%'", "delete from ubicacion_repuesto where ubr_nombre like 'ESTANTE 930%'",
                "insert into ubicacion_repuesto (ubr_id, ubr_nombre) select coalesce(max(ubr_id),0)+1, 'ESTANTE 930A' from ubicacion_repuesto",
                "insert into ubicacion_repuesto (ubr_id, ubr_nombre) select coalesce(max(ubr_id),0)+1, 'ESTANTE 930B' from ubicacion_repuesto");
    }

    @After
    public void cerrar() throws Exception {
        Sesion.cerrarVentanas();
    }

    private static void tecla(JTextField txt, int codigo, boolean soltar) {
        // Builds a pressed or released event with no character and calls the matching method of
        // each key listener directly.
        KeyEvent e = new KeyEvent(txt, soltar ? KeyEvent.KEY_RELEASED : KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, codigo, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener l : txt.getKeyListeners()) {
            if (soltar) {
                l.keyReleased(e);
            } else {
                l.keyPressed(e);
            }
        }
    }

    private static void elegir(JComboBox<?> combo, String texto) {
        // Picks the item whose text matches; with no match the selection stays as it was, and with
        // several the last match wins.
        for (int i = 0; i < combo.getItemCount(); i++) {
            if (combo.getItemAt(i).toString().equals(texto)) {
                combo.setSelectedIndex(i);
            }
        }
    }

    /** Loads a spare part as the user does: bar code + Enter, the fields, location, state, F5 GUARDAR. */
    static void cargar(String codigo, String descripcion, String stock, String minimo, String ubicacion) {
        AdministrarProductosRepuesto a = new AdministrarProductosRepuesto(null, true);
        a.Login(Conexion.getUsua().getCodigo(), true, Conexion.getUsua());
        AdministrarProductosRepuesto.txtCodigoBarra.setText(codigo);
        tecla(AdministrarProductosRepuesto.txtCodigoBarra, KeyEvent.VK_ENTER, false);
        AdministrarProductosRepuesto.txtDescripcion.setText(descripcion);
        AdministrarProductosRepuesto.txtStock.setText(stock);
        AdministrarProductosRepuesto.txtStockminimo.setText(minimo);
        AdministrarProductosRepuesto.txtCompra.setText("20.000,00");
        AdministrarProductosRepuesto.txtVenta1.setText("35.000,00");
        elegir(AdministrarProductosRepuesto.cmbUbicacion, ubicacion);
        ((JComboBox<?>) Sesion.campo(AdministrarProductosRepuesto.class, "cmbEstado")).setSelectedIndex(1);
        AdministrarProductosRepuesto.btnGuardar.doClick();
        a.dispose();
    }

    private static FormStockListaRepuesto listar(String buscar) {
        FormStockListaRepuesto f = new FormStockListaRepuesto(null, true, 0);
        f.Login(Conexion.getUsua().getCodigo(), true, Conexion.getUsua());
        JTextField txt = Sesion.campo(f, "txtBuscar");
        txt.setText(buscar);
        // The list searches on key release in the search field, so any released key code, here
        // VK_0, runs it.
        tecla(txt, KeyEvent.VK_0, true);
        return f;
    }

    /**
     * Counts showing report viewers and disposes each one, so the next print is counted on its
     * own.
     */
    private static int visores() {
        int n = 0;
        for (Window w : Window.getWindows()) {
            if (w instanceof JasperViewer && w.isShowing()) {
                n++;
                w.dispose();
            }
        }
        return n;
    }

    @Test
    public void cargaListaEImprimeLosRepuestos() throws Exception {
        cargar("R930401", "REP 930 AMORTIGUADOR", "4,00", "1,00", "ESTANTE 930A");
        cargar("R930402", "REP 930 BUJIA", "1,00", "2,00", "ESTANTE 930B");
        assertEquals("REP 930 AMORTIGUADOR", Sesion.valor("select prr_descripcion from productos_repuesto where prr_codigo='R930401'"));

        FormStockListaRepuesto f = listar("REP 930");
        JTable tabla = Sesion.campo(f, "tabla");
        assertEquals(List.of("R930401", "R930402"), Sesion.codigos(tabla));
        assertEquals("ESTANTE 930A", tabla.getValueAt(0, 8));
        // Two parts at a purchase price of 20.000 with stock 4 and 1 give 5 × 20.000 = 100.000,00
        // in txtCompra.
        assertEquals("100.000,00", ((JTextField) Sesion.campo(f, "txtCompra")).getText());

        ((JRadioButton) Sesion.campo(f, "rbStominimo")).doClick();
        // With the minimum-stock filter only R930402 remains, stock 1 below its minimum 2, while
        // R930401 has 4 against a minimum of 1.
        assertEquals(List.of("R930402"), Sesion.codigos(tabla));
        ((JRadioButton) Sesion.campo(f, "rbStotodos")).doClick();
        elegir(FormStockListaRepuesto.cmbUbicacionRepuesto, "ESTANTE 930A");
        ((JCheckBox) Sesion.campo(f, "jCheckBox1")).doClick();
        ((JButton) Sesion.campo(f, "jButton1")).doClick();
        // Ticking jCheckBox1 and searching with jButton1 keeps only the part stored in ESTANTE
        // 930A.
        assertEquals(List.of("R930401"), Sesion.codigos(tabla));

        ((JButton) Sesion.campo(f, "btnImprimir")).doClick();
        // Print opens one viewer; with row 0 selected, jButton2 opens one more, counted after the
        // first was disposed.
        assertEquals(1, visores());
        tabla.changeSelection(0, 0, false, false);
        ((JButton) Sesion.campo(f, "jButton2")).doClick();
        assertEquals(1, visores());
    }

    @Test
    public void anulaUnRepuestoYLoMuestraEntreLosBorrados() throws Exception {
        cargar("R930403", "REP 930 FILTRO ANULAR", "2,00", "0,00", "ESTANTE 930A");
        FormStockListaRepuesto f = listar("R930403");
        JTable tabla = Sesion.campo(f, "tabla");
        assertEquals(1, tabla.getRowCount());
        // Anular is clicked through invokeLater; the loop polls up to 10 s for the DialogoAviso,
        // then answers SI and waits for the row to leave the table.
        SwingUtilities.invokeLater(() -> ((JButton) Sesion.campo(f, "btnAnular")).doClick());
        DialogoAviso d = null;
        for (int i = 0; i < 100 && d == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof DialogoAviso && w.isShowing()) {
                    d = (DialogoAviso) w;
                }
            }
        }
        ((JButton) Sesion.campo(d, "btnSi")).doClick();
        for (int i = 0; i < 50 && tabla.getRowCount() > 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(0, tabla.getRowCount());
        assertEquals(1, Sesion.valor("select prr_borrado from productos_repuesto where prr_codigo='R930403'"));
        ((JCheckBox) Sesion.campo(f, "checkBorrados")).doClick();
        ((JButton) Sesion.campo(f, "jButton1")).doClick();
        // Once the deleted filter is on, the cancelled part shows again.
        assertEquals(List.of("R930403"), Sesion.codigos(tabla));
    }

    @Test
    public void noGuardaUnRepuestoSinUbicacionNiEstado() throws Exception {
        // Save is clicked twice: first with neither location nor state, then with a location but
        // no state; each click adds its own message and nothing is stored.
        new AdministrarProductosRepuesto(null, true).Login(Conexion.getUsua().getCodigo(), true, Conexion.getUsua());
        AdministrarProductosRepuesto.txtCodigoBarra.setText("R930404");
        tecla(AdministrarProductosRepuesto.txtCodigoBarra, KeyEvent.VK_ENTER, false);
        AdministrarProductosRepuesto.txtDescripcion.setText("REP 930 SIN DATOS");
        Sesion.mensajes.clear();
        AdministrarProductosRepuesto.btnGuardar.doClick();
        elegir(AdministrarProductosRepuesto.cmbUbicacion, "ESTANTE 930B");
        AdministrarProductosRepuesto.btnGuardar.doClick();
        assertEquals(List.of("Ubicacion no pueder vacío", "Seleccionar estado"), Sesion.mensajes);
        assertEquals(0L, Sesion.valor("select count(*) from productos_repuesto where prr_codigo='R930404'"));
    }
}
