/*
 * Lists a client's overdue credits, exports the list to a spreadsheet and runs the balance closing
 * over it. One credit is seeded with three instalments of 500000: the first paid, 200000 delivered
 * on the second, nothing on the third. The test expects 800000 as the balance in the table, in the
 * exported sheet and in the closing records.
 */
package formularios.Listados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Model.UsuarioVO;
import Util.TableModel;
import formularios.Chaperia.ListadoPagarCVTest;
import java.io.File;
import java.math.BigDecimal;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;
import jdbc.Conexion;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** Overdue credits of a client, exported to a spreadsheet, and the balance closing that records them. */
public class FormClimorosoVentaCreNew1Test {

    @BeforeClass
    public static void datos() throws Exception {
        Sesion.iniciar();
        Sesion.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (950051, '950051', 'MOROSO', 'TPAG')",
                "insert into ventacre (venc_nro, venc_cliente, venc_tipoperacion, venc_moneda, venc_cancelado, venc_borrado, venc_empleado, venc_diasatraso,"
                + " venc_nomostrarenbalance, venc_seguro, venc_fecha, venc_fact) values (950051, '950051', 0, 1, 0, 0, 0, 40, 0, 0, '01/01/2041', 1)",
                "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_cliente, vcta_numcuota, vcta_numventa, vcta_fechavenci, vcta_totcuota, vcta_entrega, vcta_pagado, vcta_borrado) values"
                + " (950051, 950051, '950051', 1, 0, '01/02/2041', 500000, 0, 1, 0), (950052, 950051, '950051', 2, 0, '01/03/2041', 500000, 200000, 0, 0),"
                + " (950053, 950051, '950051', 3, 0, '01/04/2041', 500000, 0, 0, 0)");
    }

    @Test
    public void listaElCreditoConSuSaldoLoExportaYCierraElSaldo() throws Exception {
        FormClimorosoVentaCreNew1 f = new FormClimorosoVentaCreNew1(null, true);
        UsuarioVO u = Conexion.getUsua();
        // The form acts for the connection's current user.
        f.Login(u.getCodigo(), true, u);
        ((JCheckBox) Sesion.campo(f, "chkCliente")).setSelected(true);
        ((JTextField) Sesion.campo(f, "txtCodCliente")).setText("950051");
        ((JButton) Sesion.campo(f, "jButtonBuscar")).doClick();
        TableModel m = Sesion.campo(f, "modelo");
        assertEquals(1, m.getRowCount());
        assertEquals("950051", m.getValueAt(0, 0));
        // the unpaid instalments less what was delivered on them
        assertEquals("800.000,00", m.getValueAt(0, 4));
        assertEquals("GUARANIES", m.getValueAt(0, 5));
        // The seeded credit has one of its three instalments marked paid.
        assertEquals("1/3", m.getValueAt(0, 8));

        File xls = File.createTempFile("morosos", "");
        // The shared helper drives the export button to save under the given name; the export then
        // writes that name with .xls appended, which is the file read below.
        ListadoPagarCVTest.guardarComo(Sesion.campo(f, "jButton2"), xls);
        File hecho = new File(xls.getAbsolutePath() + ".xls");
        try (Workbook libro = new HSSFWorkbook(new java.io.FileInputStream(hecho))) {
            Sheet hoja = libro.getSheetAt(0);
            // The credit is expected on row 1 of the first sheet, with the same texts as the
            // table.
            assertEquals("950051", hoja.getRow(1).getCell(0).getStringCellValue());
            assertEquals("800.000,00", hoja.getRow(1).getCell(4).getStringCellValue());
        }
        // Both the temporary file and the exported copy are removed.
        hecho.delete();
        xls.delete();

        Sesion.mensajes.clear();
        ((JButton) Sesion.campo(f, "jbtncierresaldo")).doClick();
        assertTrue(Sesion.mensajes.toString(), Sesion.mensajes.contains("Generados Correctamente!"));
        // Code of the closing the credit's detail row points to, used to find the closing header.
        Object cierre = Sesion.valor("select dc_cierresaldo from detallecierrecliente where dc_nro_credito = 950051");
        assertEquals(800000, ((BigDecimal) Sesion.valor("select dc_saldo from detallecierrecliente where dc_nro_credito = 950051")).doubleValue(), 0.001);
        assertEquals(800000, ((BigDecimal) Sesion.valor("select cc_monto_guarani from cierrecliente where cc_codigo = " + cierre)).doubleValue(), 0.001);
        // The header counts one guarani account, the seeded credit.
        assertEquals(1, ((Number) Sesion.valor("select cc_cant_ctas_guarani from cierrecliente where cc_codigo = " + cierre)).intValue());
        f.dispose();
    }
}
