/*
 * Exercises the expense form through its static fields and buttons against the database. Each test
 * opens the form as the connection's user, fills the fields and presses GRABAR, then checks the
 * gasto row, the cash box movement, the printed receipt or the messages. Dialogs the save raises
 * are answered ahead of time with FormPagoFacturasTest.pulsar. Expenses of type 49 tied to an
 * asset also update the asset's appraised value when the form has a rate.
 */
package View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Model.UsuarioVO;
import Util.DialogoAviso;
import java.math.BigDecimal;
import jdbc.Conexion;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** An expense is recorded, paid from the cash box or the bank. */
public class FormGastoTest {

    @BeforeClass
    public static void inicio() {
        Sesion.iniciar();
    }

    /**
     * Builds the form without an owner and logs in with the current user. The fields the tests set
     * are static, so the last opened form is the one they change.
     */
    private static FormGasto abrir() {
        FormGasto f = new FormGasto(null, true);
        UsuarioVO u = Conexion.getUsua();
        f.Login(u.getCodigo(), true, u);
        return f;
    }

    /**
     * Counts expenses by description. The descriptions carry a distinct number so that rows from
     * other tests do not match.
     */
    private static long contar(String motivo) throws Exception {
        return ((Number) Sesion.valor("select count(*) from gasto where g_motivo = '" + motivo + "'")).longValue();
    }

    @Test
    public void registraUnGastoPagadoDeCaja() throws Exception {
        FormGasto f = abrir();
        FormGasto.txtMonto.setText("150.000,00");
        FormGasto.txtDescripcion.setText("PAPELERIA 920161");
        FormGasto.txtFactura.setText("001-001-0000123");
        // Index 1 pays from the cash box. Index 0, used further down, pays through the bank.
        FormGasto.jComboIngresoCaja.setSelectedIndex(1);
        // Answers the dialog raised during the save with btnSi before the button is pressed.
        FormPagoFacturasTest.pulsar(DialogoAviso.class, "btnSi", 1);
        FormGasto.btnGrabar.doClick();

        Object nro = Sesion.valor("select g_nro from gasto where g_motivo = 'PAPELERIA 920161'");
        assertEquals(0, new BigDecimal("150000").compareTo((BigDecimal) Sesion.valor("select g_monto from gasto where g_nro = " + nro)));
        // The saved row should be marked as paid from the cash box and hold the logged user and
        // the invoice number.
        assertEquals(1, Sesion.valor("select g_ingresarencaja from gasto where g_nro = " + nro));
        assertEquals(Conexion.getUsua().getCodigo(), Sesion.valor("select g_usuario from gasto where g_nro = " + nro));
        assertEquals("001-001-0000123", Sesion.valor("select g_numfactura from gasto where g_nro = " + nro));
        // the cash box pays it out
        assertEquals(0, new BigDecimal("150000").compareTo((BigDecimal)
                Sesion.valor("select ie_credito from ingresoegreso where ie_origen = 'GASTO' and ie_codoperacion = " + nro)));
        // its receipt
        String recibo = FormPagoFacturasTest.textoVisores();
        // The receipt must show the description and the formatted amount.
        assertTrue(recibo, recibo.contains("PAPELERIA 920161") && recibo.contains("150.000,00"));
        // code 1 is the local currency (this PC's pc_moneda 0)
        assertTrue(recibo, recibo.contains("MIL GUARANI"));
        // the form is ready for the next one
        assertEquals("0,00", FormGasto.txtMonto.getText());
        // After saving, the amount is reset and the number advances to the saved number plus one.
        assertEquals(String.valueOf(((Number) nro).intValue() + 1), FormGasto.txtNumero.getText());
        f.dispose();
    }

    /**
     * Three cases that must not save: no amount, an empty description, and a bank payment without
     * a voucher number.
     */
    @Test
    public void unGastoIncompletoNoSeGraba() throws Exception {
        FormGasto f = abrir();
        FormGasto.jComboIngresoCaja.setSelectedIndex(1);
        FormGasto.txtFactura.setText("001-001-0000124");
        FormGasto.txtDescripcion.setText("SIN MONTO 920162");
        FormGasto.btnGrabar.doClick();
        assertEquals(0, contar("SIN MONTO 920162"));

        FormGasto.txtMonto.setText("10.000,00");
        FormGasto.txtDescripcion.setText("");
        FormGasto.btnGrabar.doClick();
        // The empty-description case is found by its 10000 amount and empty description, since
        // contar has no name to search for.
        assertEquals(0, ((Number) Sesion.valor("select count(*) from gasto where g_monto = 10000 and g_motivo = ''")).longValue());

        // paid through the bank, it needs the voucher number
        FormGasto.txtDescripcion.setText("BANCO SIN COMPROBANTE 920163");
        FormGasto.jComboIngresoCaja.setSelectedIndex(0);
        // Messages are cleared so that the check below sees only this attempt's warning.
        Sesion.mensajes.clear();
        FormGasto.btnGrabar.doClick();
        assertEquals(0, contar("BANCO SIN COMPROBANTE 920163"));
        assertTrue(Sesion.mensajes.contains("favor ingresar Nro comprobante!!!"));
        f.dispose();
    }

    @Test
    public void modificaUnGastoDeBienDeUso() throws Exception {
        // The type insert skips an existing row, so the tests can run in any order. The expense
        // takes the next number from max plus one, or 1 on an empty table.
        Sesion.sql("insert into tip_gasto (tg_codigo, tg_descripcion, tg_borrado) values (49, 'BIEN DE USO', 0) on conflict do nothing",
                "insert into gasto (g_nro, g_fecha, g_monto, g_moneda, g_usuario, g_motivo, g_tipgasto, g_ingresarencaja, g_numfactura, g_codbanco, g_nrodeposito, g_borrado)"
                + " select coalesce(max(g_nro), 0) + 1, '10/06/2041', 50000, 1, " + Conexion.getUsua().getCodigo() + ", 'ESCRITORIO 920164', 49, 1, '001-001-0000164', 0, '', 0 from gasto");
        Object nro = Sesion.valor("select g_nro from gasto where g_motivo = 'ESCRITORIO 920164'");
        FormGasto f = abrir();
        // Loads the stored expense into the form. The new amount should replace 50000 with 60000.
        FormGasto.pasarDatos(String.valueOf(nro));
        FormGasto.txtMonto.setText("60.000,00");
        FormPagoFacturasTest.pulsar(DialogoAviso.class, "btnNo", 1);
        FormGasto.btnGrabar.doClick();
        // salir is static and is reset here so that its value does not carry into later tests.
        FormGasto.salir = 0;
        assertEquals(0, new BigDecimal("60000").compareTo((BigDecimal) Sesion.valor("select g_monto from gasto where g_nro = " + nro)));
        f.dispose();
    }

    @Test
    public void unGastoDeBienDeUsoEnGuaraniesPideLaCotizacion() throws Exception {
        // Earlier rows for this asset are deleted so that every run starts from an appraised value
        // of 1000.
        Sesion.sql("insert into tip_gasto (tg_codigo, tg_descripcion, tg_borrado) values (49, 'BIEN DE USO', 0) on conflict do nothing",
                "delete from gastosbien where gbi_codigo = '933001'", "delete from bien where bie_codigo = '933001'",
                "insert into bien (bie_codigo, bie_descripcion, bie_valortasado, bie_baja, bie_borrado) values ('933001', 'GALPON 933001', 1000, 0, 0)");
        FormGasto f = abrir();
        // Selects type 49. The asset item is then added by hand so that it can be chosen in the
        // combo.
        FormGasto.carTipogasto(49);
        FormGasto.cmbBienEste.addItem("933001 - GALPON 933001");
        FormGasto.cmbBienEste.setSelectedItem("933001 - GALPON 933001");
        FormGasto.txtMonto.setText("70.000,00");
        FormGasto.txtDescripcion.setText("TECHO 933001");
        FormGasto.txtFactura.setText("001-001-0933001");
        FormGasto.jComboIngresoCaja.setSelectedIndex(1);
        // in the local currency the amount is divided by the rate: left at zero, nothing is saved
        Sesion.mensajes.clear();
        FormGasto.btnGrabar.doClick();
        assertTrue(Sesion.mensajes.toString(), Sesion.mensajes.contains("favor ingresar cotizacion!!!"));
        assertEquals(0, contar("TECHO 933001"));
        assertEquals(0, new BigDecimal("1000").compareTo((BigDecimal) Sesion.valor("select bie_valortasado from bien where bie_codigo = '933001'")));

        FormGasto.txtCotizacion.setText("7.000,00");
        FormPagoFacturasTest.pulsar(DialogoAviso.class, "btnNo", 1);
        FormGasto.btnGrabar.doClick();
        assertEquals(1, contar("TECHO 933001"));
        // 70000 / 7000 = 10 is added to the value, so 1000 becomes 1010.
        assertEquals(0, new BigDecimal("1010").compareTo((BigDecimal) Sesion.valor("select bie_valortasado from bien where bie_codigo = '933001'")));
        f.dispose();
    }
}
