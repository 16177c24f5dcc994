/*
 * Prints the legal documents of FormImpDocumentoCreditoFicticio for a seeded sale by pressing the
 * form's buttons, then inspects what reaches the print service. ImpresoraDePrueba is installed
 * once before any print and records each job with its attributes. It forwards each job to a real
 * PDF printer when one exists, and it turns printables into strings so the tests can search the
 * sheet text. Every test opens the form through abrir, which points the legal-printer setting at
 * PDF, selects the seeded company and clears earlier jobs. After each test, cerrar restores the
 * setting and disposes the forms.
 */
package Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import formularios.AbmClientes;
import formularios.CambioTitular.FormImpContratoCompra;
import formularios.FormImpDesistirCuenta;
import formularios.Chaperia.ListadoPagarCVTest;
import formularios.PreVentas.FormImpDocumentoCreditoFicticio;

import java.awt.Graphics;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaSizeName;
import javax.swing.AbstractButton;
import javax.swing.DebugGraphics;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import jdbc.Conexion;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/**
 * Legal invoices and certificates of FormImpDocumentoCreditoFicticio go to the print service
 * the settings name (pc_implegal), here the cups-pdf printer PDF.
 */
public class ImprimirLegalTest {

    /**
     * Holds the pc_implegal value found before the tests changed it; null when the setting was
     * empty.
     */
    private static Object anterior;

    @BeforeClass
    public static void datos() throws Exception {
        Sesion.iniciar();
        ImpresoraDePrueba.instalar();
        // Read before the update below, so the original value is kept rather than 'PDF'.
        anterior = Sesion.valor("select pc_implegal from pancontrol where pc_nro = " + Conexion.getConf().getCodigo());
        // Seeds one company, client, vehicle (with its brand, model, year and colour), sale, line
        // and credit, all under 940470, the number the form is opened with.
        Sesion.sql("update pancontrol set pc_implegal = 'PDF' where pc_nro = " + Conexion.getConf().getCodigo(),
                "insert into empresa (emp_cod, emp_empresa, emp_nombre, emp_propietario, emp_cedula, emp_rucpropietario, emp_tercero,"
                + " emp_borrado, emp_vendedornombre, emp_vendedorruc, emp_vendedornacionalidad, emp_vendedorestadocivil)"
                + " values (940470, 'LEGALES SA', 'LEGALES SA', 'IVO DUENO', '80000047-0', '4700000', 0, 0, 'LEO APODERADO', '4700001', 'PARAGUAYA', 'SOLTERO')",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_dv, cli_direc, cli_esposa, cli_contribuyente)"
                + " values (940470, '940470', 'LAURA', 'FACTURA', '5', 'VILLA MORRA', '', 1)",
                "insert into marca (mar_cod, mar_descripcion) values (940470, 'NISSAN')",
                "insert into modelo (mo_cod, mo_descripcion) values (940470, 'TIIDA')",
                "insert into anfabricacion (anfa_cod, anfa_descripcion) values (940470, '2016')",
                "insert into color (co_cod, co_descripcion) values (940470, 'GRIS')",
                "insert into productos (pro_codigo, pro_codori, pro_detalle, pro_borrado, pro_vehiculo, pro_iva, pro_imppro)"
                + " values (940470, 'LG940470', 'NISSAN TIIDA', 0, 1, 10, 0)",
                "insert into vehiculo (ve_nro, ve_detprod, ve_nrochasis, ve_marca, ve_modelo, ve_anfabricacion, ve_color, ve_chapanro)"
                + " values (940470, 'LG940470', 'LG940470', 940470, 940470, 940470, 940470, 'LGL470')",
                "insert into ventacab (ven_nro, ven_cliente, ven_fecha, ven_moneda, ven_tipo, ven_total, ven_borrado)"
                + " values (940470, '940470', '07/03/2026', 2, 2, 11000, 0)",
                "insert into ventadet (det_nro, det_codprod, det_cantidad, det_preciov, det_total, det_borrado)"
                + " values (940470, 'LG940470', 1, 11000, 11000, 0)",
                "insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_totalc, venc_saldo, venc_borrado, venc_cancelado)"
                + " values (940470, 940470, '940470', 11000, 11000, 0, 0)");
    }

    @After
    public void cerrar() throws Exception {
        // A null previous value is written as SQL null; any other value is quoted.
        Sesion.sql("update pancontrol set pc_implegal = " + (anterior == null ? "null" : "'" + anterior + "'")
                + " where pc_nro = " + Conexion.getConf().getCodigo());
        // Only forms of this class are disposed here; the other windows that tests open are closed
        // by those tests.
        for (Window w : Window.getWindows()) {
            if (w instanceof FormImpDocumentoCreditoFicticio) {
                w.dispose();
            }
        }
    }

    private static FormImpDocumentoCreditoFicticio abrir() throws Exception {
        // Set again at every opening because cerrar restored the previous value after the last
        // test.
        Sesion.sql("update pancontrol set pc_implegal = 'PDF' where pc_nro = " + Conexion.getConf().getCodigo());
        FormImpDocumentoCreditoFicticio f = new FormImpDocumentoCreditoFicticio(null, true, 940470, 0);
        f.Login(1, true, Conexion.getUsua());
        // Sesion.llamar is given the window-opened handler name with a null event.
        Sesion.llamar(f, "formWindowOpened", (Object) null);
        JComboBox empresa = Sesion.campo(f, "cmbDeposito");
        // Picks the seeded company in cmbDeposito by its "940470 - " prefix; with several matches,
        // the last one stays selected.
        for (int i = 0; i < empresa.getItemCount(); i++) {
            if (empresa.getItemAt(i).toString().startsWith("940470 - ")) {
                empresa.setSelectedIndex(i);
            }
        }
        // Cleared after opening, so jobs produced while the form loads are not counted against the
        // print under test.
        ImpresoraDePrueba.limpiar();
        return f;
    }

    @Test
    public void laFacturaLegalTriplicadaVaALaImpresoraLegal() throws Exception {
        FormImpDocumentoCreditoFicticio f = abrir();
        ((AbstractButton) Sesion.campo(f, "jButton8")).doClick();
        // Exactly one job is expected per button.
        assertEquals(1, ImpresoraDePrueba.trabajos.size());
        assertEquals(DocFlavor.SERVICE_FORMATTED.PRINTABLE, ImpresoraDePrueba.trabajos.get(0).getDocFlavor());
        String hoja = ImpresoraDePrueba.texto(0);
        // The text "940470 - 5" joins the cedula with the check digit cli_dv.
        assertTrue(hoja, hoja.contains("LAURA FACTURA") && hoja.contains("940470 - 5") && hoja.contains("VILLA MORRA"));
        assertTrue(hoja, hoja.contains("MARCA:  NISSAN,  MODELO:  TIIDA"));
        // Amounts use dots for thousands and a comma before two decimals.
        assertTrue(hoja, hoja.contains("11.000,00") && hoja.contains("1.000,00"));
        // With currency 2, the 11000 total is spelled out in words in dollars.
        assertTrue(hoja, hoja.contains("DOLARES AMERICANOS ONCE MIL CON CERO CENTAVOS"));
        // Stays null when no real printer exists or when the forwarded job did not throw.
        assertNull(ImpresoraDePrueba.errorReal);
    }

    @Test
    public void laHojaDeCertificacionLlevaAlClienteEnPapelOficio() throws Exception {
        FormImpDocumentoCreditoFicticio f = abrir();
        ((AbstractButton) Sesion.campo(f, "jButton4")).doClick();
        assertEquals(1, ImpresoraDePrueba.trabajos.size());
        // The job's attribute set must ask for legal-size paper.
        assertEquals(MediaSizeName.NA_LEGAL, ImpresoraDePrueba.atributos.get(0).get(Media.class));
        String hoja = ImpresoraDePrueba.texto(0);
        assertTrue(hoja, hoja.contains("LAURA FACTURA") && hoja.contains("C.I.N\u00b0 940470"));
        assertNull(ImpresoraDePrueba.errorReal);
    }

    @Test
    public void laAutofacturaImprimeSuHoja() throws Exception {
        // The delivery row and the long product detail give the self-invoice its vehicle data.
        Sesion.sql("insert into presupuesto_entrega (pen_id, pen_venta, pen_tipooperacion, pen_detalle, pen_moneda, pen_monto, pen_montocargado)"
                + " values (940470, 940470, 'VEHICULO', 'NISSAN TIIDA : LG940470', 2, 11000, 11000)",
                "update productos set pro_detallelargo = 'NISSAN TIIDA GRIS 2016' where pro_codigo = 940470");
        FormImpDocumentoCreditoFicticio f = abrir();
        FormImpDocumentoCreditoFicticio.mostrar("940470");
        // Clicks btnAutoFac and answers the DialogoAviso it raises by pressing btnSi.
        ListadoPagarCVTest.conDialogo(((AbstractButton) Sesion.campo(f, "btnAutoFac"))::doClick, DialogoAviso.class,
                d -> ((AbstractButton) Sesion.campo(d, "btnSi")).doClick());
        assertEquals(1, ImpresoraDePrueba.trabajos.size());
        String hoja = ImpresoraDePrueba.texto(0);
        assertTrue(hoja, hoja.contains("LAURA FACTURA") && hoja.contains("LG94047"));
    }

    @Test
    public void elFormularioSepreladLlevaLaCiudadDelCliente() throws Exception {
        Sesion.sql("insert into ciudades (ciu_nro, ciu_departamento, ciu_nombre) values (940470, 'ALTO PARANA', 'HERNANDARIAS')",
                "update clientes set cli_ciudad = 940470 where cli_cod = 940470");
        FormImpDocumentoCreditoFicticio f = abrir();
        ((AbstractButton) Sesion.campo(f, "jButton7")).doClick();
        // This button produces a report, read through Sesion.textoReportes, rather than a print
        // job.
        String texto = Sesion.textoReportes();
        // Viewers are closed before asserting, so a failed assertion does not leave them open.
        ListadoPagarCVTest.cerrarVisores();
        assertTrue(texto, texto.contains("HERNANDARIAS"));
    }

    /** A client created from the screen has no second buyer in the contract ("y null"). */
    @Test
    public void unClienteNuevoNoTieneSegundoComprador() throws Exception {
        FormImpDocumentoCreditoFicticio f = abrir();
        // Deleted first so that the screen below creates the client anew on every run.
        Sesion.sql("delete from clientes where cli_cedula = '940471'");
        AbmClientes c = new AbmClientes(f, "940471");
        ((JTextField) Sesion.campo(c, "txtNombre")).setText("NUEVO");
        ((AbstractButton) Sesion.campo(c, "btnGuardar")).doClick();
        // Vericlii on the new cedula is expected to return 0.
        assertEquals(0, Sesion.llamar(f, "Vericlii", "940471"));
        // the cash purchase contract and the rescission print read the same client alike
        FormImpContratoCompra compra = new FormImpContratoCompra(null, true, 0);
        FormImpDesistirCuenta desistir = new FormImpDesistirCuenta(null, true);
        assertEquals(0, Sesion.llamar(compra, "Vericlii", "940471"));
        assertEquals(0, Sesion.llamar(desistir, "Vericlii", "940471"));
        // Disposed by hand because cerrar only disposes FormImpDocumentoCreditoFicticio windows.
        compra.dispose();
        desistir.dispose();
    }
}

/**
 * A print service named PDF, registered after the system's ones so the name lookups of the code
 * pick it: it keeps each document handed to it and passes it on to the cups-pdf printer PDF, when
 * that printer is installed.
 */
final class ImpresoraDePrueba implements InvocationHandler {

    /**
     * Documents in arrival order; entry i of atributos belongs to entry i here. Both lists are
     * static and shared by all tests until limpiar clears them.
     */
    static final List<Doc> trabajos = new ArrayList<>();
    static final List<PrintRequestAttributeSet> atributos = new ArrayList<>();
    /**
     * Holds the last exception thrown while forwarding to the real printer; it is kept rather than
     * thrown, so the print path under test does not fail.
     */
    static volatile Exception errorReal;
    /**
     * The one registered proxy, non-null once instalar has run.
     */
    private static PrintService servicio;
    /**
     * The installed printer named PDF, or null when there is none.
     */
    private final PrintService real;

    private ImpresoraDePrueba(PrintService real) {
        this.real = real;
    }

    static void limpiar() {
        trabajos.clear();
        atributos.clear();
        errorReal = null;
    }

    static synchronized void instalar() {
        // The null check inside a synchronized method registers the proxy once per JVM, however
        // many times instalar is called.
        if (servicio == null) {
            PrintService real = null;
            // Runs before the proxy is registered, so it sees only the system's printers; names
            // are compared ignoring case, and the last match wins.
            for (PrintService s : PrintServiceLookup.lookupPrintServices(null, null)) {
                if (s.getName().equalsIgnoreCase("PDF")) {
                    real = s;
                }
            }
            servicio = (PrintService) Proxy.newProxyInstance(ImpresoraDePrueba.class.getClassLoader(),
                    new Class<?>[] {PrintService.class}, new ImpresoraDePrueba(real));
            PrintServiceLookup.registerService(servicio);
        }
    }

    /**
     * Answers the PrintService calls made on the proxy: name and identity methods directly,
     * createPrintJob with a recording job, and any other call by passing it to the real printer.
     */
    @Override
    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
        switch (m.getName()) {
            case "getName":
                return "PDF";
            case "equals":
                // Equality is identity with the proxy, which matches the identity hash below.
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "PDF (prueba)";
            case "createPrintJob":
                // The job proxy records the document and its attributes on print and returns the
                // outer service for getPrintService; its other methods return null.
                return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {DocPrintJob.class}, (p, mj, a) -> {
                    if (mj.getName().equals("print")) {
                        trabajos.add((Doc) a[0]);
                        atributos.add((PrintRequestAttributeSet) a[1]);
                        if (real != null) {
                            try {
                                // A fresh real job is created for each print.
                                real.createPrintJob().print((Doc) a[0], (PrintRequestAttributeSet) a[1]);
                            } catch (Exception e) {
                                errorReal = e;
                            }
                        }
                        return null;
                    }
                    return mj.getName().equals("getPrintService") ? proxy : null;
                });
            default:
                if (real != null) {
                    return m.invoke(real, args);
                }
                // With no real printer, boolean queries answer false, because returning null for a
                // primitive result would throw.
                return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
        }
    }

    /** Text of document i: the bytes of a ticket, or the strings a printable draws on its pages. */
    static String texto(int i) throws Exception {
        Object datos = trabajos.get(i).getPrintData();
        // Ticket data given as bytes is decoded with the platform's default charset.
        if (datos instanceof byte[]) {
            return new String((byte[]) datos);
        }
        StringBuilder texto = new StringBuilder();
        // The image only serves as a drawing target; its pixels are never read.
        BufferedImage hoja = new BufferedImage(700, 1100, BufferedImage.TYPE_INT_RGB);
        // Renders at most ten pages and stops at the first index that the printable does not
        // report as existing.
        for (int pagina = 0; pagina < 10; pagina++) {
            // Overriding drawString(String, int, int) captures each string on its own line, while
            // other drawing still goes to the image.
            Graphics g = new DebugGraphics(hoja.createGraphics()) {
                @Override
                public void drawString(String s, int x, int y) {
                    texto.append(s).append('\n');
                }
            };
            if (((Printable) datos).print(g, new PageFormat(), pagina) != Printable.PAGE_EXISTS) {
                break;
            }
        }
        return texto.toString();
    }
}
