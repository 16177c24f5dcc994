/*
 * Tests the suggestion list of the maintenance sale. For a chassis, it lists the products of that
 * chassis' last sale, filtered by their stock, and the chosen product is passed into the sale. Its
 * static helpers seed products, sale headers and sale lines. The maintenance listing tests reuse
 * these helpers. Each helper takes the next key as max + 1 of its table.
 */
package CalvoFen;

import javax.swing.SwingUtilities;
import static org.junit.Assert.assertEquals;

import formularios.Main.Principal;
import formularios.Main.PrincipalTest;

import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** The products of a chassis' last maintenance are suggested (SUGERENCIA of the menu's workshop sale), filtered by stock, and handed to the sale. */
public class FormStockListaSugerenciaTest {

    /**
     * Product 930101 has stock 3, 930102 stock 0 and 930103 stock 5. S930CHASIS01 gets three lines
     * (1, 4 and 2 units) and T930CHASIS02 gets one.
     */
    @BeforeClass
    public static void inicio() throws Exception {
        Sesion.iniciar();
        borrarVentas("%930CHASIS%");
        Sesion.sql("delete from productos_calvofen where prc_codigo like '9301%'");
        producto("930101", "SUG FILTRO ACEITE", 3, 1);
        producto("930102", "SUG ACEITE MOTOR", 0, 0);
        producto("930103", "SUG FILTRO AIRE", 5, 1);
        int venta = venta("S930CHASIS01");
        linea(venta, "930101", 1);
        linea(venta, "930102", 4);
        linea(venta, "930103", 2);
        linea(venta("T930CHASIS02"), "930101", 1);
    }

    /**
     * Deletes the child rows before the header, because each child delete selects its sale codes
     * from ventaaceite_cab. Deleting the header first would leave those rows behind. The argument
     * is a LIKE pattern.
     */
    static void borrarVentas(String chasis) throws Exception {
        String ventas = "(select vea_codigo from ventaaceite_cab where vea_chasis like '" + chasis + "')";
        Sesion.sql("delete from ventaaceite_det where ved_venta in " + ventas,
                "delete from ingresoegreso where ie_origen = 'VENTA ACEITE' and ie_codoperacion in " + ventas,
                "delete from anulacion where anu_tipo = 13 and anu_operacion in " + ventas,
                "delete from ventaaceite_cab where vea_chasis like '" + chasis + "'");
    }

    /**
     * Prices are fixed: cost 10000, sale 15000 and 14000, deposit 1. Only code, description, stock
     * and minimum vary.
     */
    static void producto(String codigo, String descripcion, int stock, int minimo) throws Exception {
        Sesion.sql("insert into productos_calvofen (prc_cod, prc_codigo, prc_descripcion, prc_stock, prc_stockminimo, prc_compra,"
                + " prc_venta1, prc_venta2, prc_deposito, prc_borrado) select coalesce(max(prc_cod),0)+1, '" + codigo + "', '"
                + descripcion + "', " + stock + ", " + minimo + ", 10000, 15000, 14000, 1, 0 from productos_calvofen");
    }

    static int venta(String chasis) throws Exception {
        return (Integer) Sesion.valor("insert into ventaaceite_cab (vea_codigo, vea_chasis, vea_fecha, vea_borrado, vea_moneda)"
                + " select coalesce(max(vea_codigo),0)+1, '" + chasis + "', to_char(now(),'DD/MM/YYYY'), 0, 1 from ventaaceite_cab returning vea_codigo");
    }

    /**
     * ved_monto is 15000 × cantidad, for example 4 units give 60000.
     */
    static void linea(int venta, String codigo, int cantidad) throws Exception {
        Sesion.sql("insert into ventaaceite_det (ved_codigo, ved_venta, ved_codigopro, ved_cantidad, ved_precio, ved_monto)"
                + " select coalesce(max(ved_codigo),0)+1, " + venta + ", '" + codigo + "', " + cantidad + ", 15000, " + (15000 * cantidad)
                + " from ventaaceite_det");
    }

    @After
    public void cerrar() throws Exception {
        Sesion.cerrarVentanas();
    }

    private static List<String> columna(TableModel m, int c) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < m.getRowCount(); i++) {
            // The cast assumes the column holds text, which is how the quantity column's "1,00"
            // format is compared.
            l.add((String) m.getValueAt(i, c));
        }
        return l;
    }

    @Test
    public void sugiereLosProductosDelUltimoMantenimientoYLosPasaALaVenta() throws Exception {
        // Opened through the main menu so the sale form is the one the suggestion writes back
        // into.
        FormVentaCalvoFen venta = PrincipalTest.menu("Venta de mantenimiento", FormVentaCalvoFen.class);
        ((JTextField) Sesion.campo(venta, "txtChasis")).setText("S930CHASIS01");
        // invokeLater is used because btnSugerencia opens the modal FormStockListaSugerencia. The
        // test waits for it instead of blocking.
        SwingUtilities.invokeLater(((JButton) Sesion.campo(venta, "btnSugerencia"))::doClick);
        FormStockListaSugerencia f = Sesion.esperar(FormStockListaSugerencia.class);
        SwingUtilities.invokeAndWait(((JButton) Sesion.campo(f, "jButton1"))::doClick);
        JTable tabla = Sesion.campo(f, "tabla");
        // By default only products with stock are shown, 930101 and 930103, each with the quantity
        // sold on its line.
        assertEquals(List.of("930101", "930103"), columna(tabla.getModel(), 0));
        assertEquals(List.of("1,00", "2,00"), columna(tabla.getModel(), 2));

        ((JRadioButton) Sesion.campo(f, "rbStosin")).doClick();
        // rbStosin shows only the zero-stock 930102, and rbStotodos shows all three.
        assertEquals(List.of("930102"), columna(tabla.getModel(), 0));
        ((JRadioButton) Sesion.campo(f, "rbStotodos")).doClick();
        assertEquals(3, tabla.getRowCount());

        // Under rbStotodos row 0 is 930102. Recovering it adds one sale line with its sold
        // quantity of 4,00.
        tabla.changeSelection(0, 0, false, false);
        SwingUtilities.invokeAndWait(((JButton) Sesion.campo(f, "btnRecuperar"))::doClick);
        TableModel itemsVenta = ((JTable) Sesion.campo(venta, "tabla")).getModel();
        assertEquals(1, itemsVenta.getRowCount());
        assertEquals("930102", itemsVenta.getValueAt(0, 0));
        assertEquals("4,00", itemsVenta.getValueAt(0, 2));
    }

    @Test
    public void unChasisConMenosDeTresLineasNoTieneSugerencia() throws Exception {
        // Calls datoschasis directly, without the sale form. A chassis with a single line is
        // expected to yield no rows.
        FormStockListaSugerencia f = new FormStockListaSugerencia(null, true, Principal.c.getPc_deposito());
        f.datoschasis("T930CHASIS02");
        ((JRadioButton) Sesion.campo(f, "rbStotodos")).doClick();
        assertEquals(0, ((JTable) Sesion.campo(f, "tabla")).getRowCount());
    }
}
