/*
 * Exercises the vehicle expense form opened with expense type 63: recording an expense paid from a
 * cash box, showing its history and cancelling it, converting a dollar expense for a vehicle
 * priced in another currency, and refusing to save without a detail or a known vehicle. Each test
 * builds the form through abrir, then drives it through its static components, so a test sees
 * whichever form was built last. A second vehicle's expense, seeded in datos, checks that history
 * and cancellation are limited to the chosen vehicle.
 */
package formularios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Util.utGen;
import java.math.BigDecimal;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Expenses on a vehicle, their history and their cancellation (opened from FormSena). */
public class FormVehiculoGastoTest {

    @BeforeClass
    public static void datos() throws Exception {
        Sesion.iniciar();
        // on conflict do nothing keeps type 63 from failing when it already exists; the expense on
        // VG940302 belongs to another vehicle and must stay untouched.
        Sesion.sql("insert into tip_gasto (tg_codigo, tg_descripcion, tg_borrado) values (63, 'GASTO VEHICULO', 0) on conflict do nothing",
                "insert into productos (pro_codigo, pro_codori, pro_detalle, pro_detallelargo, pro_borrado, pro_moneda, pro_totalcompra)"
                + " values (940301, 'VG940301', 'TOYOTA', 'TOYOTA HILUX 2015', 0, 1, 1000)",
                "insert into vehiculo (ve_nro, ve_detprod, ve_nrochasis) values (940301, 'VG940301', 'VG940301')",
                "insert into depstock (sto_nro, sto_codprod, sto_cantidad, sto_deposito, sto_borrado) values (940301, 'VG940301', 1, 1, 0)",
                "insert into gastos_vehiculo (gv_vehiculo, gv_detalle, gv_monto, gv_moneda) values ('VG940302', 'OTRO VEHICULO', 50, 1)");
    }

    private static FormVehiculoGasto abrir(String vehiculo) {
        // The 63 matches the expense type seeded in datos, and the test queries gastos by it.
        FormVehiculoGasto f = new FormVehiculoGasto(null, true, 0, 1, 63);
        JTextField chasis = Sesion.campo(f, "txtChasis");
        chasis.setText(vehiculo);
        // postActionEvent runs the field's action listeners as if Enter were pressed, which looks
        // up the vehicle.
        chasis.postActionEvent();
        return f;
    }

    /**
     * Reads one numeric column; a missing row or null value gives -1 instead of throwing, and a
     * non-null value is expected to be a BigDecimal.
     */
    private static double num(String consulta) throws Exception {
        Object v = Sesion.valor(consulta);
        return v == null ? -1 : ((BigDecimal) v).doubleValue();
    }

    @Test
    public void registraElGastoEnCajaYLoAnula() throws Exception {
        FormVehiculoGasto f = abrir("VG940301");
        assertEquals("VEHICULO EN STOCK", FormVehiculoGasto.estadovehiculo.getText());
        FormVehiculoGasto.txtDetalle.setText("CAMBIO DE ACEITE");
        FormVehiculoGasto.cmbMonedaDescuento.setSelectedIndex(0);
        // The cash amount uses a dot for thousands while the vehicle amount below uses a comma for
        // decimals.
        FormVehiculoGasto.txtDescuentoCaja.setText("70.000");
        FormVehiculoGasto.jComboCaja.setSelectedIndex(1);
        FormVehiculoGasto.cmbMonedaAuto.setSelectedIndex(1);
        FormVehiculoGasto.txtMontoAuto.setText("10,00");
        FormVehiculoGasto.jButtonGrabarGasto.doClick();

        assertEquals(10, num("select gv_monto from gastos_vehiculo where gv_vehiculo = 'VG940301' and gv_borrado = 0"), 0.001);
        // The vehicle amount of 10 is added to the purchase total: 1000 + 10 = 1010.
        assertEquals(1010, num("select pro_totalcompra from productos where pro_codori = 'VG940301'"), 0.001);
        String gasto = "(select gv_codigogasto from gastos_vehiculo where gv_vehiculo = 'VG940301')";
        // The 70.000 taken from the cash box is stored as an expense of type 63 and as a cash
        // movement, both tied to the expense code kept on the vehicle's expense row.
        assertEquals(70000, num("select g_monto from gasto where g_tipgasto = 63 and g_nro = " + gasto), 0.001);
        assertEquals(70000, num("select ie_credito from ingresoegreso where ie_origen = 'GASTO' and ie_codoperacion = " + gasto), 0.001);
        // The history lists only this vehicle's expense, though VG940302 also has one.
        assertEquals(1, FormVehiculoGasto.modelo.getRowCount());
        assertEquals("10,00", FormVehiculoGasto.jTextFieldTotal.getText());

        FormVehiculoGasto.tabla1.setRowSelectionInterval(0, 0);
        // Cancels the selected expense: marked deleted, and the purchase total goes back from 1010
        // to 1000.
        FormVehiculoGasto.jButton1.doClick();
        assertEquals(1, ((Number) Sesion.valor("select gv_borrado from gastos_vehiculo where gv_vehiculo = 'VG940301'")).intValue());
        assertEquals(1000, num("select pro_totalcompra from productos where pro_codori = 'VG940301'"), 0.001);
        assertEquals(0, FormVehiculoGasto.modelo.getRowCount());
        // Cancelling must not touch the other vehicle's expense.
        assertEquals(0, ((Number) Sesion.valor("select gv_borrado from gastos_vehiculo where gv_vehiculo = 'VG940302'")).intValue());
        f.dispose();
    }

    @Test
    public void unGastoEnDolaresDeUnVehiculoEnGuaraniesSeSumaAlCambioDelDolar() throws Exception {
        Sesion.sql("insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_moneda, pro_totalcompra) values (940303, 'VG940303', 'KIA', 0, 0, 0)",
                "insert into vehiculo (ve_nro, ve_detprod, ve_nrochasis) values (940303, 'VG940303', 'VG940303')",
                "insert into cotizacion (cot_codigo, cot_dolarcompra, cot_dolarventa, cot_realventa, cot_pesoventa, cot_euroventa) values (940301, 7200, 7300, 1400, 8, 8000)");
        // A new utGen is set after the rate row is inserted and again in finally after it is
        // deleted, so the form and later tests each get a fresh instance.
        FormVehiculoGasto.ut = new utGen();
        try {
            FormVehiculoGasto f = abrir("VG940303");
            FormVehiculoGasto.txtDetalle.setText("FLETE");
            FormVehiculoGasto.cmbMonedaDescuento.setSelectedIndex(1);
            FormVehiculoGasto.txtDescuentoCaja.setText("20,00");
            FormVehiculoGasto.cmbMonedaAuto.setSelectedIndex(1);
            FormVehiculoGasto.txtMontoAuto.setText("20,00");
            FormVehiculoGasto.jButtonGrabarGasto.doClick();
            // 20,00 dollars at the seeded selling rate of 7300 gives 20 × 7300 = 146000; the
            // buying rate of 7200 would give 144000.
            assertEquals(146000, num("select gv_monto from gastos_vehiculo where gv_vehiculo = 'VG940303'"), 0.001);
            f.dispose();
        } finally {
            // The rate row is removed even when an assertion fails, so other tests do not see it.
            Sesion.sql("delete from cotizacion where cot_codigo = 940301");
            FormVehiculoGasto.ut = new utGen();
        }
    }

    @Test
    public void sinDetalleOSinVehiculoNoGraba() throws Exception {
        FormVehiculoGasto f = abrir("VG940301");
        FormVehiculoGasto.txtDetalle.setText("");
        FormVehiculoGasto.txtDescuentoCaja.setText("5.000");
        // Cleared so the message checks only see what these clicks raise.
        Sesion.mensajes.clear();
        FormVehiculoGasto.jButtonGrabarGasto.doClick();
        assertTrue(Sesion.mensajes.contains("INGRESAR DETALLE DE GASTO!"));

        JTextField chasis = Sesion.campo(f, "txtChasis");
        // A chassis that matches no vehicle, so the form has no vehicle to save the expense on.
        chasis.setText("NOEXISTE940");
        chasis.postActionEvent();
        FormVehiculoGasto.txtDetalle.setText("LAVADO");
        FormVehiculoGasto.txtDescuentoCaja.setText("5.000");
        FormVehiculoGasto.jButtonGrabarGasto.doClick();
        assertTrue(Sesion.mensajes.contains("SELECCIONE VEHICULO"));
        // Neither attempt may save a row, whether matched by its detail or by the unknown chassis.
        assertEquals(0L, Sesion.valor("select count(*) from gastos_vehiculo where gv_detalle = 'LAVADO' or gv_vehiculo = 'NOEXISTE940'"));
        f.dispose();
    }
}
