/*
 * Seeds two vehicles under the chassis prefix V930CH, one with stock 1 and one with stock 0, each
 * as a vehicle row, a product row with prices and a stock row. It then drives the vehicle stock
 * report dialog. abrir logs a user in, types the prefix into the search field and fires its key
 * listeners, after which tabla1 and the total fields can be read. The tests check the default and
 * all-stock filters, a hidden cost for a user built with only code 930, prints counted and closed
 * by visores, and the Excel export through a file chooser found with selector. cerrar closes the
 * windows after each test.
 */
package View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import Model.UsuarioVO;
import jdbc.Conexion;
import net.sf.jasperreports.view.JasperViewer;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** The vehicle stock report is filtered, totalled, printed and exported to Excel. */
public class FormInformeVehiculosTest {

    @BeforeClass
    public static void inicio() throws Exception {
        Sesion.iniciar();
        // Removing any rows with these chassis, RCA and location keys lets the inserts below run
        // on a database that already holds them.
        Sesion.sql("delete from vehiculo where ve_nrochasis like 'V930CH%'", "delete from productos where pro_codori like 'V930CH%'",
                "delete from depstock where sto_codprod like 'V930CH%'", "delete from rca where rca_id = 930", "delete from ubicacion where ub_descri = 'PATIO 930'",
                "insert into rca (rca_id, rca_descripcion) values (930, 'RCA 930')",
                "insert into ubicacion (ub_cod, ub_descri) select coalesce(max(ub_cod),0)+1, 'PATIO 930' from ubicacion");
        vehiculo("V930CH001", "TOYOTA", "HILUX", 0, 1, 100000, 150000);
        vehiculo("V930CH002", "NISSAN", "FRONTIER", 1, 0, 80000, 120000);
    }

    /**
     * Each insert takes its key as the current maximum plus one. usado goes into
     * ve_recienimportado and 1 - usado into ve_conuso, so those two flags are always opposite. The
     * product is tied to the PATIO 930 location, and its stock sits in deposit 1 with the given
     * quantity.
     */
    private static void vehiculo(String chasis, String marca, String modelo, int usado, int stock, int costo, int contado) throws Exception {
        Sesion.sql("insert into vehiculo (ve_nro, ve_nrochasis, ve_borrado, ve_recienimportado, ve_conuso, ve_volanteoriginal,"
                + " ve_volantecambiado, ve_recuperado, ve_partedepago, ve_rca) select coalesce(max(ve_nro),0)+1, '" + chasis + "', 0, " + usado
                + ", " + (1 - usado) + ", 0, 1, 1, 1, 930 from vehiculo",
                "insert into productos (pro_codigo, pro_codori, pro_detallelargo, pro_borrado, pro_terceros, pro_totalcompra, pro_venta3,"
                + " pro_entrega, pro_meses12, pro_meses18, pro_moneda, pro_fechaingreso, pro_fechamodificado, pro_ubicacion) select coalesce(max(pro_codigo),0)+1, '" + chasis
                + "', 'MARCA: " + marca + ", MODELO: " + modelo + ", AÑO: 2015, COLOR: BLANCO', 0, 0, " + costo + ", " + contado
                + ", 50000, 9000, 7000, 0, to_char(now(),'DD/MM/YYYY'), to_char(now(),'DD/MM/YYYY'),"
                + " (select max(ub_cod) from ubicacion where ub_descri = 'PATIO 930') from productos",
                "insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_deposito) select coalesce(max(sto_nro),0)+1, '" + chasis
                + "', " + stock + ", 1 from depstock");
    }

    @After
    public void cerrar() throws Exception {
        Sesion.cerrarVentanas();
    }

    private static FormInformeVehiculos abrir(UsuarioVO usua) {
        FormInformeVehiculos f = new FormInformeVehiculos(null, true, 0);
        f.Login(usua.getCodigo(), true, usua);
        JTextField txt = Sesion.campo(f, "txtBuscar");
        txt.setText("V930CH");
        // setText fires no key events, so a KEY_RELEASED event is built and handed to every key
        // listener of the field; after that the table holds the matches.
        KeyEvent e = new KeyEvent(txt, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_H, 'H');
        for (KeyListener l : txt.getKeyListeners()) {
            l.keyReleased(e);
        }
        return f;
    }

    /**
     * Collects column c of every row as strings, in table order.
     */
    private static List<String> columna(JTable t, int c) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < t.getRowCount(); i++) {
            l.add((String) t.getValueAt(i, c));
        }
        return l;
    }

    private static String texto(Object f, String campo) {
        return ((JTextField) Sesion.campo(f, campo)).getText();
    }

    /**
     * Counts the report viewer windows now showing and disposes each one, so the next count sees
     * only viewers opened after this call.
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

    /**
     * Searches the component tree depth-first and returns the first JFileChooser found, or null.
     */
    private static JFileChooser selector(Container c) {
        for (Component k : c.getComponents()) {
            if (k instanceof JFileChooser) {
                return (JFileChooser) k;
            }
            if (k instanceof Container) {
                JFileChooser s = selector((Container) k);
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    @Test
    public void filtraTotalizaImprimeYExportaElStock() throws Exception {
        FormInformeVehiculos f = abrir(Conexion.getUsua());
        JTable tabla = Sesion.campo(f, "tabla1");
        // By default only V930CH001, the one with stock 1, is listed.
        assertEquals(List.of("V930CH001"), columna(tabla, 0));
        assertEquals("RECIEN IMPORTADO - VOLANTE ORIGINAL - ", tabla.getValueAt(0, 2));
        assertEquals("100.000,00", tabla.getValueAt(0, 3));
        assertEquals("150.000,00", tabla.getValueAt(0, 4));
        ((JRadioButton) Sesion.campo(f, "rbStotodos")).doClick();
        assertEquals("2", texto(f, "jTextField1"));
        // With all stock shown, the count is 2 and the cost total is 100.000 + 80.000 = 180.000.
        assertEquals("180.000,00", texto(f, "txtCostoTotal"));

        ((JButton) Sesion.campo(f, "btnImprimirBusqueda")).doClick();
        // Each print opens exactly one viewer, and visores closes it before the next print.
        assertEquals(1, visores());
        ((JComboBox<?>) Sesion.campo(f, "cmbMoneda")).setSelectedIndex(1);
        ((JButton) Sesion.campo(f, "btnImprimir")).doClick();
        assertEquals(1, visores());
        ((JButton) Sesion.campo(f, "jButton3")).doClick();
        assertEquals(1, visores());

        File xls = new File(System.getProperty("java.io.tmpdir"), "stock930.xls");
        // The file is deleted first so that a leftover copy cannot pass the size check.
        xls.delete();
        // The click goes through invokeLater so this thread is not blocked while the chooser
        // dialog is open.
        SwingUtilities.invokeLater(() -> ((JButton) Sesion.campo(f, "jButton4")).doClick());
        JFileChooser chooser = null;
        // Polls up to 100 times, 100 ms apart, for a showing window that contains a file chooser.
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof Container && selector((Container) w) != null) {
                    chooser = selector((Container) w);
                }
            }
        }
        JFileChooser elegido = chooser;
        SwingUtilities.invokeAndWait(() -> {
            // The name is given without an extension; the export writes stock930.xls, the file
            // checked below.
            elegido.setSelectedFile(new File(System.getProperty("java.io.tmpdir"), "stock930"));
            elegido.approveSelection();
        });
        // Waits up to 50 times 100 ms for the export to write data.
        for (int i = 0; i < 50 && xls.length() == 0; i++) {
            Thread.sleep(100);
        }
        assertTrue(xls.length() > 0);
    }

    @Test
    public void filtraPorEstadoYOcultaElCostoAQuienNoEsGerente() throws Exception {
        // Unlike the session user, this user has only code 930 set.
        UsuarioVO vendedor = new UsuarioVO();
        vendedor.setCodigo(930);
        FormInformeVehiculos f = abrir(vendedor);
        ((JRadioButton) Sesion.campo(f, "rbStotodos")).doClick();
        ((JComboBox<?>) Sesion.campo(f, "cmbUbicacion1")).setSelectedIndex(1);
        ((JCheckBox) Sesion.campo(f, "chkEstado")).doClick();
        JTable tabla = Sesion.campo(f, "tabla1");
        // With all stock, location index 1 and chkEstado on, only V930CH002 is left, and this user
        // gets **** for the cost and 0,00 for the total.
        assertEquals(List.of("V930CH002"), columna(tabla, 0));
        assertEquals("****", tabla.getValueAt(0, 3));
        assertEquals("0,00", texto(f, "txtCostoTotal"));
    }

    @Test
    public void imprimeLaBusquedaDeUnVehiculoSinRcaNiUbicacion() throws Exception {
        // A vehicle with no ve_rca and a product with no pro_ubicacion, under its own chassis
        // prefix so that the V930CH searches do not see it.
        Sesion.sql("delete from vehiculo where ve_nrochasis = 'V931CH001'", "delete from productos where pro_codori = 'V931CH001'",
                "delete from depstock where sto_codprod = 'V931CH001'",
                "insert into vehiculo (ve_nro, ve_nrochasis, ve_borrado, ve_recienimportado, ve_conuso, ve_volanteoriginal, ve_volantecambiado, ve_recuperado, ve_partedepago)"
                + " select coalesce(max(ve_nro),0)+1, 'V931CH001', 0, 0, 1, 0, 1, 1, 1 from vehiculo",
                "insert into productos (pro_codigo, pro_codori, pro_detallelargo, pro_borrado, pro_terceros, pro_totalcompra, pro_venta3, pro_moneda, pro_fechaingreso, pro_fechamodificado)"
                + " select coalesce(max(pro_codigo),0)+1, 'V931CH001', 'MARCA: KIA, MODELO: RIO, AÑO: 2016, COLOR: GRIS', 0, 0, 90000, 130000, 0,"
                + " to_char(now(),'DD/MM/YYYY'), to_char(now(),'DD/MM/YYYY') from productos",
                "insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_deposito) select coalesce(max(sto_nro),0)+1, 'V931CH001', 1, 1 from depstock");
        FormInformeVehiculos f = new FormInformeVehiculos(null, true, 0);
        f.Login(Conexion.getUsua().getCodigo(), true, Conexion.getUsua());
        JTextField txt = Sesion.campo(f, "txtBuscar");
        txt.setText("V931CH");
        KeyEvent e = new KeyEvent(txt, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, KeyEvent.VK_H, 'H');
        for (KeyListener l : txt.getKeyListeners()) {
            l.keyReleased(e);
        }
        assertEquals(List.of("V931CH001"), columna(Sesion.campo(f, "tabla1"), 0));
        ((JButton) Sesion.campo(f, "btnImprimirBusqueda")).doClick();
        // Printing the search must still open one viewer when the RCA and location links are
        // missing.
        assertEquals(1, visores());
    }
}
