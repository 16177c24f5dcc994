/*
 * Checks what the ticket printer writes. Cash tickets are captured by pointing the settings'
 * device path at a temporary file, reading the file back and restoring the setting and the locale.
 * Receipts are checked through a test printer that records print jobs, with this PC's receipt
 * printer column changed for the call and then put back. A last test calls the private
 * delivered-vehicle cost method on a sale that lists two vehicles.
 */
package Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;
import javax.print.DocFlavor;

import Model.DetticketsVO;
import jdbc.Conexion;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import soporte.Sesion;

/**
 * Tickets. The cash tickets are written to the device path of the settings (pc_impresora);
 * the receipts the screens print go to the receipts printer they name (pc_implegalrecibo).
 */
public class ImprimirTicketTest {

    @BeforeClass
    public static void iniciar() {
        Sesion.iniciar();
        // The test printer is installed once for the class. The receipt test reads its recorded
        // jobs.
        ImpresoraDePrueba.instalar();
    }

    @Test
    public void laNotaDeGastoSeEscribeEnElDispositivoDeLaConfiguracion() throws Throwable {
        // The test expects the company line first, then the number and user, the type and
        // description, and the total formatted as "150.000,00".
        String ticket = enElDispositivo(() -> new ImprimirTicket().ticGasto("940460", 1, 150000, "GASTOS VARIOS", "PAGO DE LUZ"));
        assertTrue(ticket, ticket.startsWith("\nEMPRESA\n"));
        assertTrue(ticket, ticket.contains("NOTA GASTO NRO: 940460\nUSUARIO:  ADMINISTRADOR\n"));
        assertTrue(ticket, ticket.contains("GASTO TIPO:  GASTOS VARIOS\nDESCRIPCION: PAGO DE LUZ\n"));
        assertTrue(ticket, ticket.contains("TOTAL: 150.000,00\n"));
    }

    /** Runs the printing with the settings' device pointed at a temporary file and returns what it wrote. */
    private static String enElDispositivo(ThrowingRunnable impresion) throws Throwable {
        // A new temporary file per call, so that one test's output never mixes with another's.
        File dispositivo = File.createTempFile("ticket", ".txt");
        String anterior = Conexion.getConf().getPc_impresora();
        Locale idioma = Locale.getDefault();
        // The device path is set only for the run and is always put back in finally, even when
        // printing throws.
        Conexion.getConf().setPc_impresora(dispositivo.getAbsolutePath() + " ");
        Locale.setDefault(new Locale("es", "PY")); // the cash PC's locale, whose number format the ticket uses
        try {
            impresion.run();
        } finally {
            Conexion.getConf().setPc_impresora(anterior);
            Locale.setDefault(idioma);
        }
        // Read with the default charset. The test assumes that matches how the ticket was written.
        String ticket = new String(Files.readAllBytes(dispositivo.toPath()), Charset.defaultCharset());
        dispositivo.delete();
        return ticket;
    }

    @Test
    public void elSegundoTicketDeLaMismaInstanciaSumaSoloSusArticulos() throws Throwable {
        // Two tickets on one instance. The second, 50000, must not add in the first ticket's
        // 100000, or the totals would read 150.000,00.
        String ticket = enElDispositivo(() -> {
            ImprimirTicket impresora = new ImprimirTicket();
            impresora.ticVentacont(Arrays.asList(articulo("934001", 100000)), "934001", 1, 0, 100000, 1, 0, "934001");
            impresora.ticVentacont(Arrays.asList(articulo("934002", 50000)), "934002", 1, 0, 50000, 1, 0, "934001");
        });
        assertTrue(ticket, ticket.contains("TICKET NRO: 934002"));
        assertTrue(ticket, ticket.contains("SUBTOTAL: 50.000,00\n"));
        assertTrue(ticket, ticket.contains("TOTAL A PAGAR: 50.000,00\n"));
    }

    private static DetticketsVO articulo(String codigo, double monto) {
        DetticketsVO d = new DetticketsVO();
        d.setCodigo(codigo);
        d.setDetalle("ARTICULO " + codigo);
        d.setCant(1);
        d.setPunitario(monto);
        d.setTotal(monto);
        return d;
    }

    @Test
    public void elReciboDeOtrosIngresosVaALaImpresoraDeRecibos() throws Exception {
        // This PC's row in pancontrol, from the settings code. It limits both the update and the
        // restore.
        String where = " where pc_nro = " + Conexion.getConf().getCodigo();
        Object anterior = Sesion.valor("select pc_implegalrecibo from pancontrol" + where);
        Sesion.sql("update pancontrol set pc_implegalrecibo = 'PDF'" + where);
        ImpresoraDePrueba.limpiar();
        try {
            // as View.FormPagoFacturas fills it: date, amount with currency, concept
            new ImprimirTicket().ticketOtrosIngresos(new String[] {null, "10/03/2026", "150.000 GUARANIES", "ALQUILER DE LOCAL"});
        } finally {
            // Puts back the previous value, writing SQL null when it was null, so later tests see
            // the original printer.
            Sesion.sql("update pancontrol set pc_implegalrecibo = " + (anterior == null ? "null" : "'" + anterior + "'") + where);
        }
        // The receipt is expected as exactly one byte-array job with the AUTOSENSE flavor, and the
        // test printer reports no error.
        assertEquals(1, ImpresoraDePrueba.trabajos.size());
        assertEquals(DocFlavor.BYTE_ARRAY.AUTOSENSE, ImpresoraDePrueba.trabajos.get(0).getDocFlavor());
        String recibo = ImpresoraDePrueba.texto(0);
        assertTrue(recibo, recibo.contains("RECIBO DE DINERO \nEMPRESA\n"));
        assertTrue(recibo, recibo.contains("FECHA : 10/03/2026\n"));
        assertTrue(recibo, recibo.contains("TOTAL A PAGAR : 150.000 GUARANIES\nCONCEPTO :\nALQUILER DE LOCAL\n"));
        assertNull(ImpresoraDePrueba.errorReal);
    }

    @Test
    public void laEntregaDeVariosVehiculosDescuentaLaSumaDeSusCostos() throws Exception {
        // The sale lists two delivery vehicle codes separated by ';'. Their products cost 300000
        // and 200000, so the expected deduction is 300000 + 200000 = 500000.
        Sesion.sql("insert into marca (mar_cod, mar_descripcion) values (947050, 'NISSAN')",
                "insert into modelo (mo_cod, mo_descripcion) values (947050, 'MARCH')",
                "insert into anfabricacion (anfa_cod, anfa_descripcion) values (947050, '2012')",
                "insert into color (co_cod, co_descripcion) values (947050, 'GRIS')",
                "insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_coststo)"
                + " values (947051, 'VE947051', 'NISSAN MARCH', 0, 300000), (947052, 'VE947052', 'NISSAN MARCH', 0, 200000)",
                "insert into vehiculo (ve_nro, ve_detprod, ve_nrochasis, ve_marca, ve_modelo, ve_anfabricacion, ve_color)"
                + " values (947051, 'VE947051', 'VE947051', 947050, 947050, 947050, 947050),"
                + " (947052, 'VE947052', 'VE947052', 947050, 947050, 947050, 947050)",
                "insert into ventacab (ven_nro, ven_cliente, ven_vehiculoentrega, ven_borrado) values (947050, '947050', 'VE947051;VE947052', 0)");
        // both delivered vehicles are deducted from the delivery receipt, not only the last one
        assertEquals(500000.0, (Double) Sesion.llamar(new ImprimirTicket(), "Vehiculoenntregado", "947050"), 0.001);
    }
}
