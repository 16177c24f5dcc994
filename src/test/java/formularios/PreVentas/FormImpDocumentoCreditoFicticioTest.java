/*
 * Seeds a company with seller details, a contributor client with full data, and a non-contributor
 * client with blank data. It also seeds a vehicle with brand, model, year and color, an approved
 * credit for the first client only, and three credit sales with instalments and down payments. The
 * first sale additionally gets two generated promissory notes. Each test opens the
 * credit-documents screen through a main window as the menu does, adds 1.000 to the price, picks
 * the company and presses print buttons. reportes then reads the text of every report shown in a
 * viewer window. cerrar disposes viewers, these screens and main windows before and after each
 * test, so reports left by an earlier test are not read.
 */
package formularios.PreVentas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import formularios.Main.Principal;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import jdbc.Conexion;
import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** The documents of a credit sale: contract, promissory notes and legal invoice. */
public class FormImpDocumentoCreditoFicticioTest {

    @BeforeClass
    public static void datos() throws Exception {
        Sesion.iniciar();
        // Only client 940400 has a check digit, address, spouse and cli_contribuyente 1, and only
        // its cedula has an approved credit (estado 1). Sale 940401 is therefore refused on both
        // counts.
        Sesion.sql("insert into empresa (emp_cod, emp_empresa, emp_nombre, emp_propietario, emp_cedula, emp_rucpropietario, emp_tercero,"
                + " emp_borrado, emp_vendedornombre, emp_vendedorruc, emp_vendedornacionalidad, emp_vendedorestadocivil)"
                + " values (940400, 'CREDITOS SA', 'CREDITOS SA', 'EMA DUENA', '80000040-0', '4000000', 0, 0, 'TITO APODERADO', '4000001', 'PARAGUAYA', 'CASADO')",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_dv, cli_direc, cli_tel, cli_esposa, cli_contribuyente)"
                + " values (940400, '940400', 'JUAN', 'CREDITO', '7', 'BARRIO OBRERO', '0983', 'MARTA', 1),"
                + " (940401, '940401', 'NORA', 'SINVERIFICAR', '', '', '', '', 0)",
                "insert into marca (mar_cod, mar_descripcion) values (940400, 'TOYOTA')",
                "insert into modelo (mo_cod, mo_descripcion) values (940400, 'VITZ')",
                "insert into anfabricacion (anfa_cod, anfa_descripcion) values (940400, '2014')",
                "insert into color (co_cod, co_descripcion) values (940400, 'ROJO')",
                "insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_vehiculo, pro_iva, pro_imppro)"
                + " values (940400, 'FC940400', 'TOYOTA VITZ', 0, 1, 10, 0)",
                "insert into vehiculo (ve_nro, ve_detprod, ve_nrochasis, ve_marca, ve_modelo, ve_anfabricacion, ve_color, ve_chapanro)"
                + " values (940400, 'FC940400', 'FC940400', 940400, 940400, 940400, 940400, 'XYZ940')",
                "insert into aprobacion_creditos (cedula, fecha, estado, borrado) values ('940400', '01/03/2026', 1, 0)");
        // Sales 940400 and 940401 differ only in client. Each has total 11000 in currency 2, down
        // payment 2000, balance 9000, and three instalments of 3000. The budget number equals the
        // sale number, so the down payment keyed by pen_venta matches.
        for (int venta : new int[] {940400, 940401}) {
            // The cedula as a quoted SQL literal, for example '940400'. Instalment ids below
            // append a digit to the sale number as text, so 940400 gives 9404001, 9404002 and
            // 9404003.
            String cedula = "'" + venta + "'";
            Sesion.sql("insert into ventacab (ven_nro, ven_cliente, ven_fecha, ven_moneda, ven_tipo, ven_total, ven_nropresupuesto, ven_borrado)"
                    + " values (" + venta + ", " + cedula + ", '05/03/2026', 2, 2, 11000, " + venta + ", 0)",
                    "insert into ventadet (det_nro, det_codprod, det_cantidad, det_preciov, det_total, det_borrado)"
                    + " values (" + venta + ", 'FC940400', 1, 11000, 11000, 0)",
                    "insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_fecha, venc_totalc, venc_saldo, venc_entretot,"
                    + " venc_montxcuot, venc_cantcuota, venc_borrado, venc_cancelado)"
                    + " values (" + venta + ", " + venta + ", " + cedula + ", '05/03/2026', 11000, 9000, 2000, 3000, 3, 0, 0)",
                    "insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numventa, vcta_numcuota, vcta_fechavenci, vcta_totcuota, vcta_borrado)"
                    + " values (" + venta + "1, " + venta + ", " + venta + ", 1, '05/04/2026', 3000, 0),"
                    + " (" + venta + "2, " + venta + ", " + venta + ", 2, '05/05/2026', 3000, 0),"
                    + " (" + venta + "3, " + venta + ", " + venta + ", 3, '05/06/2026', 3000, 0)",
                    "insert into presupuesto_entrega (pen_id, pen_venta, pen_tipooperacion, pen_detalle, pen_moneda, pen_montocargado, pen_monto, pen_borrado)"
                    + " values (" + venta + ", " + venta + ", 'EFECTIVO', 'ENTREGA INICIAL', 2, 2000, 2000, 0)");
        }
        // sale 940402 of client 940400 takes a vehicle worth 3.000 as part of its down payment
        Sesion.sql("insert into ventacab (ven_nro, ven_cliente, ven_fecha, ven_moneda, ven_tipo, ven_total, ven_nropresupuesto, ven_borrado)"
                + " values (940402, '940400', '05/03/2026', 2, 2, 11000, 940402, 0)",
                "insert into ventadet (det_nro, det_codprod, det_cantidad, det_preciov, det_total, det_borrado) values (940402, 'FC940400', 1, 11000, 11000, 0)",
                "insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_totalc, venc_saldo, venc_borrado, venc_cancelado)"
                + " values (940402, 940402, '940400', 11000, 8000, 0, 0)",
                "insert into presupuesto_entrega (pen_id, pen_venta, pen_tipooperacion, pen_detalle, pen_moneda, pen_montocargado, pen_monto, pen_borrado)"
                + " values (940402, 940402, 'VEHICULO', 'VEHICULO ENTREGADO : FC940400', 2, 3000, 3000, 0)");
        // Two generated notes of 4500 add up to 9000, the figure the contract quotes for its
        // notes.
        Sesion.sql("insert into pagaregenerado (pag_credito, pag_nro, pag_fechavencimiento, pag_monto)"
                + " values (940400, 1, '10/04/2026', 4500), (940400, 2, '10/05/2026', 4500)");
    }

    @Before
    @After
    public void cerrar() {
        for (Window w : Window.getWindows()) {
            // Only these three window kinds are disposed; any other window stays open.
            if (w instanceof JasperViewer || w instanceof FormImpDocumentoCreditoFicticio || w instanceof Principal) {
                w.dispose();
            }
        }
    }

    /** The reports shown in the viewer windows, closed after reading them. */
    private static String reportes() {
        StringBuilder texto = new StringBuilder();
        for (Window w : Window.getWindows()) {
            if (w instanceof JasperViewer && w.isShowing()) {
                // The report is reached in two steps: from the viewer window to its viewer, then
                // to that viewer's viewerContext, whose controller holds the JasperPrint.
                JRViewerController c = Sesion.campo(Sesion.campo(w, "viewer"), "viewerContext");
                JasperPrint impreso = c.getJasperPrint();
                texto.append("[").append(impreso.getName()).append("]\n");
                for (JRPrintPage p : impreso.getPages()) {
                    for (JRPrintElement e : p.getElements()) {
                        if (e instanceof JRPrintText) {
                            texto.append(((JRPrintText) e).getFullText()).append('\n');
                        }
                    }
                }
                w.dispose();
            }
        }
        return texto.toString();
    }

    /**
     * The screen as the menu's "Documentos de credito" leaves it for a sale (number, total and
     * down payments), with the company chosen and the amount to add typed (Enter).
     */
    private static FormImpDocumentoCreditoFicticio abrir(int venta) throws Exception {
        // documentoCredito is called on a fresh main window with the sale number, as the menu item
        // does. formWindowOpened is then called with a null event, because the screen is never
        // shown.
        FormImpDocumentoCreditoFicticio f = (FormImpDocumentoCreditoFicticio) Sesion.llamar(new Principal(), "documentoCredito", venta);
        f.Login(1, true, Conexion.getUsua());
        Sesion.llamar(f, "formWindowOpened", (Object) null);
        FormImpDocumentoCreditoFicticio.txtMontoAumentar.setText("1.000");
        // Enter goes to the key-pressed listeners after 1.000 is typed, which adds it to the
        // price: 11000 + 1000 = 12000.
        KeyEvent enter = new KeyEvent(FormImpDocumentoCreditoFicticio.txtMontoAumentar, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
        for (KeyListener l : FormImpDocumentoCreditoFicticio.txtMontoAumentar.getKeyListeners()) {
            l.keyPressed(enter);
        }
        JComboBox empresa = Sesion.campo(f, "cmbDeposito");
        // Selects the company seeded as 940400. The loop has no break, so if several items
        // matched, the last one would stay selected.
        for (int i = 0; i < empresa.getItemCount(); i++) {
            if (empresa.getItemAt(i).toString().startsWith("940400 - ")) {
                empresa.setSelectedIndex(i);
            }
        }
        return f;
    }

    private static void clic(Object f, String boton) {
        ((AbstractButton) Sesion.campo(f, boton)).doClick();
    }

    @Test
    public void imprimeContratoPagaresYFacturaLegal() throws Exception {
        FormImpDocumentoCreditoFicticio f = abrir(940400);
        // 11000 plus the 1.000 added in abrir gives 12.000,00.
        assertEquals("12.000,00", FormImpDocumentoCreditoFicticio.txtTotalTotal.getText());
        clic(f, "btnImpContranto");
        String contrato = reportes();
        assertTrue(contrato, contrato.contains("la Sr(a). JUAN CREDITO, Con Cedula de Identidad  N\u00ba: 940400"));
        assertTrue(contrato, contrato.contains("CREDITOS SA, vende y transfiere"));
        assertTrue(contrato, contrato.contains("MARCA:  TOYOTA,  MODELO:  VITZ"));
        // the price with the amount added, the down payment and the balance in the notes generated for it
        assertTrue(contrato, contrato.contains("El Precio total de la venta es de DOCE MIL DOLARES AMERICANOS (12.000 DOLARES AMERICANOS),"
                + " y del cual EL VENDEDOR recibir\u00e1 la suma equivalente a DOLARES DOS MIL (2.000,00)"));
        assertTrue(contrato, contrato.contains("el saldo de, NUEVE MIL  (9.000 DOLARES AMERICANOS)"));
        // 2 notes × 4500 = 9000, taken from the generated pagaregenerado rows rather than from the
        // three instalments of 3000.
        assertTrue(contrato, contrato.contains("2(DOS) PAGARE(S) EN UN VALOR TOTAL DE DOLARES NUEVE MIL (9.000)"));

        clic(f, "jButtonImprimirPagare");
        String pagares = reportes();
        // The notes carry the due dates of the generated notes, not those of the vencuota
        // instalments.
        assertTrue(pagares, pagares.contains("10/04/2026") && pagares.contains("10/05/2026"));
        assertTrue(pagares, pagares.contains("JUAN CREDITO"));

        ((JTextField) Sesion.campo(f, "jTextFieldNumeroFactura")).setText("001-001-0940400");
        // The invoice button first saves the typed invoice number into the sale, which the query
        // below reads back.
        clic(f, "jButton5");
        assertEquals("001-001-0940400", Sesion.valor("select ven_numerofactura from ventacab where ven_nro = 940400"));
        String factura = reportes();
        // "940400 - 7" is the client's cedula followed by its check digit cli_dv.
        assertTrue(factura, factura.contains("JUAN CREDITO") && factura.contains("940400 - 7"));
        assertTrue(factura, factura.contains("CHASIS:  FC940400"));
        assertTrue(factura, factura.contains("1.000"));
    }

    @Test
    public void sinAprobacionNiContribuyenteNoImprime() throws Exception {
        FormImpDocumentoCreditoFicticio f = abrir(940401);
        Sesion.mensajes.clear();
        clic(f, "btnImpContranto");
        clic(f, "jButton5");
        assertTrue(Sesion.mensajes.contains("VERIFIQUE SI EL CREDITO FUE APROBADO!!!"));
        assertTrue(Sesion.mensajes.contains("Verifique si el cliente es o no contribuyemte!"));
        // Neither refusal opens a viewer, so there is no report text to read.
        assertEquals("", reportes());
    }

    /** The invoice without the delivered vehicle, then the whole one, from the same screen. */
    @Test
    public void laFacturaSinVehiculoLoDescuentaYLaTotalNo() throws Exception {
        // Sale 940402 takes a vehicle worth 3000 as part of its down payment. The invoice without
        // it totals 11000 − 3000 = 8000, while the full invoice keeps 11000; the 1.000 added in
        // abrir shows in neither total.
        FormImpDocumentoCreditoFicticio f = abrir(940402);
        clic(f, "btnLegalSinMontoVehiculo");
        String sinVehiculo = reportes();
        clic(f, "jButton5");
        String total = reportes();
        // reportes writes each text element on its own line, so the label and the amount must
        // appear on consecutive lines.
        assertTrue(sinVehiculo, sinVehiculo.contains("TOTAL A PAGAR:\n8.000\n"));
        assertTrue(total, total.contains("TOTAL A PAGAR:\n11.000\n"));
    }

    /** A delivered-vehicle code that matches no vehicle still prints the purchase contract. */
    @Test
    public void elContratoDeCompraSaleSinVehiculoEncontrado() throws Exception {
        // The delivered-vehicle code matches no vehicle row, yet the purchase contract is still
        // expected to print.
        Sesion.sql("update ventacab set ven_vehiculoentrega = 'SINFILA940402' where ven_nro = 940402");
        FormImpDocumentoCreditoFicticio f = abrir(940402);
        ((JTextField) Sesion.campo(f, "txtCodCliente")).setText("940400");
        ((JTextField) Sesion.campo(f, "txtCliNombre")).setText("JUAN CREDITO");
        // The client's code and name are typed into their fields before pressing, and the contract
        // is expected to name the seeded company as buyer.
        clic(f, "btnContratoCompra");
        String contrato = reportes();
        assertTrue(contrato, contrato.contains("VENDE Y TRANSFIERE a favor de la firma CREDITOS SA"));
    }
}
