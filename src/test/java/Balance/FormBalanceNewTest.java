/*
 * Drives the balance screen end to end against the database. The class setup seeds one catalog
 * line for each grid and the sales, losses, exonerations, expenses and other income of the 2041
 * months used. Each test opens the form for a date range, usually generates the grids with
 * jButton1, and then edits rows through the same dialogs and static entry points the screen uses.
 * It then checks the labels, the grids, the stored copy in balance_update and the saved header and
 * detail rows. The grid models and several fields are static, so each test regenerates the grids
 * before reading them.
 */
package Balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Model.UsuarioVO;
import Util.TableModel;
import com.toedter.calendar.JDateChooser;
import Cobranzas.CobranzaTest;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import jdbc.Conexion;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** The balance of a date range is generated from the catalogs, lines are added and it is saved. */
public class FormBalanceNewTest {

    @BeforeClass
    public static void inicio() throws Exception {
        // Every statement below goes to the same database for the whole class, so later tests see
        // these rows as well as their own.
        Sesion.iniciar();
        // The January sale should give a guaranies margin of 10000000 - 8000000 = 2000000. The
        // February sale of 900 - 100 lies outside the January range and must not be counted.
        Sesion.sql("insert into balance_guaranies (bgu_codigo, bgu_detalle, bgu_tipo, bgu_estado, bgu_llamada, bgu_nombrefuncion) values (920001, 'CAJA GS', 'A', 0, 0, '')",
                "insert into balance_dolares (bgu_codigo, bgu_detalle, bgu_tipo, bgu_estado, bgu_llamada, bgu_nombrefuncion) values (920002, 'DEUDA US', 'P', 0, 0, '')",
                "insert into balance_nuetro (bgu_codigo, bgu_detalle, bgu_tipo, bgu_estado, bgu_llamada, bgu_nombrefuncion, bgu_monto) values (920003, 'TERRENO', 'A', 0, 0, '', 1500)",
                // sales of the range: a guaranies sale with its cost in guaranies and one outside the range
                "insert into ventas_balance (fecha, monedaventa, monedaauto, venta, compra) values ('10/01/2041', 1, 0, 10000000, 8000000), ('10/02/2041', 1, 0, 900, 100)",
                // losses and exonerations of March 2041: exonerated installments, expense type 920010, other-income type 920011
                "insert into listadoexoneracion (fecha, guaranies, dolares) values ('15/03/2041', 300000, 10)",
                "insert into perdidayexoracion (pye_codigo, pye_tipo) values (920010, 1), (920011, 2)",
                "insert into gastos_balance (codigo, fecha, moneda, monto) values (920010, '16/03/2041', 1, 200000), (920010, '16/03/2041', 2, 5)",
                "insert into otrosingreso_balance (codigo, fecha, moneda, monto) values (920011, '17/03/2041', 1, 1000000), (920011, '01/04/2041', 1, 999)");
    }

    /**
     * Builds the form with no owner and modal set, logs in as the connection's current user, and
     * sets the range. txtDesde is reached through Sesion.campo while txtHasta is a static field,
     * so the two dates are set in different ways.
     */
    private static FormBalanceNew abrir(String desde, String hasta) throws Exception {
        FormBalanceNew f = new FormBalanceNew(null, true);
        UsuarioVO u = Conexion.getUsua();
        f.Login(u.getCodigo(), true, u);
        // Dates are given as day/month/year text and parsed here, so an invalid date string makes
        // the test fail with a ParseException.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        ((JDateChooser) Sesion.campo(f, "txtDesde")).setDate(df.parse(desde));
        FormBalanceNew.txtHasta.setDate(df.parse(hasta));
        return f;
    }

    /**
     * Returns the first row whose cell in column col, turned into text, equals valor, or -1 when
     * none does. A -1 passed on to getValueAt makes the calling assertion fail instead of silently
     * reading a wrong row.
     */
    private static int fila(TableModel m, int col, String valor) {
        for (int i = 0; i < m.getRowCount(); i++) {
            if (valor.equals(String.valueOf(m.getValueAt(i, col)))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void generaAgregaLineasYGuarda() throws Exception {
        // Catalog rows are found by column 4. That column holds the code followed by " - *" for
        // lines with bgu_llamada 0, and by " - +" for the bgu_llamada 2 lines used further down.
        FormBalanceNew f = abrir("01/01/2041", "31/01/2041");
        ((JButton) Sesion.campo(f, "jButton1")).doClick();
        int g = fila(FormBalanceNew.modeloGuaranies, 4, "920001 - *");
        // The new catalog lines start at zero: guaranies ACTIVO in column 1 and dolares PASIVO in
        // column 2.
        assertEquals("0", FormBalanceNew.modeloGuaranies.getValueAt(g, 1));
        int d = fila(FormBalanceNew.modeloDolares, 4, "920002 - *");
        assertEquals("0", FormBalanceNew.modeloDolares.getValueAt(d, 2));
        int b = fila(FormBalanceNew.modeloBienes, 0, "920003");
        // The goods grid shows the catalog amount 1500 formatted as "1.500,00" in column 4.
        assertEquals("1.500,00", FormBalanceNew.modeloBienes.getValueAt(b, 4));
        // a catalog line already in the grid is not added twice
        int filas = FormBalanceNew.modeloGuaranies.getRowCount();
        // The second argument picks the grid: 1 is guaranies here and 3 the goods grid further
        // down. Adding a code that is already listed must leave the row count unchanged and record
        // the warning message.
        FormBalanceNew.pasarIDadd(920001, 1);
        assertEquals(filas, FormBalanceNew.modeloGuaranies.getRowCount());
        assertTrue(Sesion.mensajes.contains("ESTE CODIGO YA ESTA EN LA LISTA"));
        // 10000000 sold less 8000000 cost gives 2.000.000,00. The February sale is excluded by the
        // range.
        assertEquals("2.000.000,00", ((JLabel) Sesion.campo(f, "txtVentaGuarani")).getText());
        // Generating stores one balance_update row per guaranies grid row with moneda 1, so the
        // stored copy and the grid must have the same count.
        assertEquals((long) FormBalanceNew.modeloGuaranies.getRowCount(),
                ((Number) Sesion.valor("select count(*) from balance_update where moneda = 1")).longValue());

        // AGREGAR GS / AGREGAR BIENES: a new catalog line that also joins the grid and balance_update
        FormDetalleBalanceGuaranies gs = new FormDetalleBalanceGuaranies(f, true);
        gs.codigo = 1;
        ((JTextField) Sesion.campo(gs, "txtDetalle")).setText("banco itau");
        ((JComboBox<?>) Sesion.campo(gs, "comboTipo")).setSelectedIndex(1);
        ((JButton) Sesion.campo(gs, "btnGuardar")).doClick();
        gs.dispose();
        // The detail typed in lower case is expected in upper case in the grid, the catalog and
        // the stored copy. Combo index 1 gives type 'P'.
        int nuevo = fila(FormBalanceNew.modeloGuaranies, 0, "BANCO ITAU");
        assertEquals("0", FormBalanceNew.modeloGuaranies.getValueAt(nuevo, 2));
        assertEquals("P", Sesion.valor("select bgu_tipo from balance_guaranies where bgu_detalle = 'BANCO ITAU'"));
        // The new row is matched in balance_update by the key text that the grid shows in column
        // 4.
        assertEquals("BANCO ITAU", Sesion.valor("select column_a from balance_update where moneda = 1 and column_e = '"
                + FormBalanceNew.modeloGuaranies.getValueAt(nuevo, 4) + "'"));
        FormDetalleBalanceNeutro bienes = new FormDetalleBalanceNeutro(f, true);
        bienes.codigo = 1;
        ((JTextField) Sesion.campo(bienes, "txtDetalle")).setText("camion");
        ((JTextField) Sesion.campo(bienes, "txtMonto")).setText("2.500,50");
        ((JButton) Sesion.campo(bienes, "btnGuardar")).doClick();
        bienes.dispose();
        // The typed amount "2.500,50" appears unchanged in column 2 of the goods row.
        assertEquals("2.500,50", FormBalanceNew.modeloBienes.getValueAt(fila(FormBalanceNew.modeloBienes, 1, "CAMION"), 2));

        // GUARDAR: the header and one detail row per guaranies and dolares line
        FormBalanceNew.txtCotizacion.setText("7.300,00");
        // Counting before and after makes the check independent of headers saved by other tests.
        long antes = ((Number) Sesion.valor("select count(*) from resultado_balance")).longValue();
        FormBalanceNew.btnGuardar.doClick();
        assertEquals(antes + 1, ((Number) Sesion.valor("select count(*) from resultado_balance")).longValue());
        Object id = Sesion.valor("select max(id) from resultado_balance");
        // compareTo is used instead of equals so that a stored scale such as 7300.00 still
        // matches. The rate text "7.300,00" must be saved as 7300.
        assertEquals(0, new java.math.BigDecimal("7300").compareTo((java.math.BigDecimal) Sesion.valor("select cotizacion from resultado_balance where id = " + id)));
        assertEquals(0, new java.math.BigDecimal("2000000").compareTo((java.math.BigDecimal) Sesion.valor("select ventaguarani from resultado_balance where id = " + id)));
        // One detail row per guaranies and dolares grid row, so the count follows the grids and
        // not a fixed number.
        assertEquals((long) (FormBalanceNew.modeloGuaranies.getRowCount() + FormBalanceNew.modeloDolares.getRowCount()),
                ((Number) Sesion.valor("select count(*) from resultadobalance_detalle where resultado_balance_id = " + id)).longValue());
        // The dolares line is stored with moneda 2.
        assertEquals(2, ((Number) Sesion.valor("select moneda from resultadobalance_detalle where resultado_balance_id = " + id + " and detalle = 'DEUDA US'")).intValue());
        f.dispose();
    }

    /** VISTA PREVIA: the dolares page totals the dolares grid; the goods page lists the goods with their totals. */
    @Test
    public void vistaPreviaDolaresYBienes() throws Exception {
        FormBalanceNew f = abrir("01/01/2041", "31/01/2041");
        ((JButton) Sesion.campo(f, "jButton1")).doClick();
        // fijar sets ACTIVO on the guaranies row and PASIVO on the dolares row. The other amount
        // is left empty.
        fijar(1, fila(FormBalanceNew.modeloGuaranies, 4, "920001 - *"), "1.000.000", "");
        fijar(2, fila(FormBalanceNew.modeloDolares, 4, "920002 - *"), "", "100");
        FormBalanceNew.btnVistaprevia.doClick();
        // The preview opens a JasperViewer. The report text is read only after that window exists.
        Sesion.esperar(net.sf.jasperreports.view.JasperViewer.class);
        String texto = Sesion.textoReportes();
        // The dolares page runs from its title up to the goods title, so its totals are checked
        // without the other pages.
        String dolares = texto.substring(texto.indexOf("BALANCE MENSUAL - DOLARES"), texto.indexOf("BALANCE MENSUAL - BIENES"));
        // Dolares ACTIVO 0 and PASIVO 100 give a DIFERENCIA of 0 - 100 = -100.
        assertTrue(dolares, dolares.contains("TOTAL ACTIVO:\n0,00\nTOTAL PASIVO:\n100,00\nDIFERENCIA:\n-100,00\n"));
        String bienes = texto.substring(texto.indexOf("BALANCE MENSUAL - BIENES"));
        // The goods total is read from the database because other tests add active goods to the
        // same table.
        double suma = ((Number) Sesion.valor("select sum(bgu_monto) from balance_nuetro where bgu_estado = 0")).doubleValue();
        assertTrue(bienes, bienes.contains("TERRENO\n1.500,00\n0\n1.500,00\n"));
        // The movements repeat the grid differences: guaranies 1000000 - 0 and dolares 0 - 100.
        assertTrue(bienes, bienes.contains("BIENES:\n" + FormBalanceNew.ut.cambDecimal(suma) + "\nMOVIMIENTO GUARANIES:\n1.000.000,00\nMOVIMIENTO DOLARES:\n-100,00\n"));
        Sesion.cerrarVentanas();
    }

    /** GASTOS DE PLAYA of the range: other income less the expenses, in each currency. */
    @Test
    public void gastosDePlayaRestaLosGastos() throws Exception {
        // Expense type 1 and other-income type 2 under new codes, with May amounts in both
        // currencies.
        Sesion.sql("insert into gastosdeplaya (gsp_codigo, gsp_tipo) values (932001, 1), (932002, 2)",
                "insert into gastos_balance (codigo, fecha, moneda, monto) values (932001, '10/05/2041', 1, 200000), (932001, '10/05/2041', 2, 5)",
                "insert into otrosingreso_balance (codigo, fecha, moneda, monto) values (932002, '11/05/2041', 1, 1000000), (932002, '11/05/2041', 2, 20)");
        FormBalanceNew f = abrir("01/05/2041", "31/05/2041");
        ((JButton) Sesion.campo(f, "jButton10")).doClick();
        // 1000000 other income less 200000 expense gives 800.000,00. In dolares, 20 - 5 gives
        // 15,00.
        assertEquals("800.000,00", ((JLabel) Sesion.campo(f, "txtGastoguaranies")).getText());
        assertEquals("15,00", ((JLabel) Sesion.campo(f, "txtGastodolares")).getText());
        f.dispose();
    }

    /** GUARDAR with the rate left empty tells the user and stores nothing; with a rate it stores the goods and movements. */
    @Test
    public void guardarAvisaErrorYGuardaBienes() throws Exception {
        // Same setup as the preview test: guaranies ACTIVO 1000000 and dolares PASIVO 100.
        FormBalanceNew f = abrir("01/01/2041", "31/01/2041");
        ((JButton) Sesion.campo(f, "jButton1")).doClick();
        fijar(1, fila(FormBalanceNew.modeloGuaranies, 4, "920001 - *"), "1.000.000", "");
        fijar(2, fila(FormBalanceNew.modeloDolares, 4, "920002 - *"), "", "100");
        // An empty rate must make GUARDAR fail. The header count stays the same and the last
        // message starts with the error text.
        FormBalanceNew.txtCotizacion.setText("");
        long antes = ((Number) Sesion.valor("select count(*) from resultado_balance")).longValue();
        FormBalanceNew.btnGuardar.doClick();
        assertEquals(antes, ((Number) Sesion.valor("select count(*) from resultado_balance")).longValue());
        assertTrue(Sesion.mensajes.get(Sesion.mensajes.size() - 1).startsWith("Error al guardar el balance"));

        // With a rate the save goes through. bienes holds the active goods total, movgs 1000000 -
        // 0 and movus 0 - 100.
        FormBalanceNew.txtCotizacion.setText("7.300,00");
        FormBalanceNew.btnGuardar.doClick();
        Object id = Sesion.valor("select max(id) from resultado_balance");
        double suma = ((Number) Sesion.valor("select sum(bgu_monto) from balance_nuetro where bgu_estado = 0")).doubleValue();
        assertEquals(suma, ((Number) Sesion.valor("select bienes from resultado_balance where id = " + id)).doubleValue(), 0.001);
        assertEquals(1000000, ((Number) Sesion.valor("select movgs from resultado_balance where id = " + id)).doubleValue(), 0.001);
        assertEquals(-100, ((Number) Sesion.valor("select movus from resultado_balance where id = " + id)).doubleValue(), 0.001);
        f.dispose();
    }

    /** The given columns of the stored copy of a grid row. */
    private static Object guardado(String columnas, int moneda, int fila) throws Exception {
        // Builds the query by joining text, so columnas can be an expression. Row positions are
        // the grid indexes, which is how stored rows are tied to grid rows.
        return Sesion.valor("select " + columnas + " from balance_update where moneda = " + moneda + " and fila = " + fila);
    }

    /**
     * Fills the data dialog for one grid row (moneda 1 guaranies, 2 dolares) and accepts it. An
     * empty string leaves that amount blank.
     */
    private static void fijar(int moneda, int fila, String activo, String pasivo) {
        FormAdministrarDatosBalance d = new FormAdministrarDatosBalance(null, true);
        d.monedaOrigen = moneda;
        d.txtId.setText(String.valueOf(fila));
        d.txtActivo.setText(activo);
        d.txtPasivo.setText(pasivo);
        ((JButton) Sesion.campo(d, "btnAceptar")).doClick();
    }

    /**
     * Parses a label's formatted text back to a number so that totals can be compared with a
     * tolerance.
     */
    private static double monto(FormBalanceNew f, String label) {
        return FormBalanceNew.ut.cambNumeroSinMensaje(((JLabel) Sesion.campo(f, label)).getText());
    }

    /** Totals of each grid, and TOTAL / RESULTADO in US$, follow the lines, the goods, the rate and ANTERIOR; GUARDAR stores them. */
    @Test
    public void totalesSiguenLineasCotizacionYAnterior() throws Exception {
        // Adds a guaranies liability so that the guaranies grid has both sides: 1000000 ACTIVO and
        // 400000 PASIVO, a difference of 600000.
        Sesion.sql("insert into balance_guaranies (bgu_codigo, bgu_detalle, bgu_tipo, bgu_estado, bgu_llamada, bgu_nombrefuncion) values (920004, 'PRESTAMO GS', 'P', 0, 0, '')");
        FormBalanceNew f = abrir("01/01/2041", "31/01/2041");
        ((JButton) Sesion.campo(f, "jButton1")).doClick();
        fijar(1, fila(FormBalanceNew.modeloGuaranies, 4, "920001 - *"), "1.000.000", "");
        fijar(1, fila(FormBalanceNew.modeloGuaranies, 4, "920004 - *"), "", "400.000");
        fijar(2, fila(FormBalanceNew.modeloDolares, 4, "920002 - *"), "", "100");
        assertEquals("1.000.000,00", ((JLabel) Sesion.campo(f, "txtActivoGs")).getText());
        assertEquals("400.000,00", ((JLabel) Sesion.campo(f, "txtPasivoGs")).getText());
        assertEquals("600.000,00", ((JLabel) Sesion.campo(f, "txtDiferenciaGs")).getText());
        assertEquals("100,00", ((JLabel) Sesion.campo(f, "txtPasivoUs")).getText());
        assertEquals("-100,00", ((JLabel) Sesion.campo(f, "txtDiferenciaUs")).getText());
        // goods count in US$; with the rate at 0 the guaranies are left out
        double bienes = ((Number) Sesion.valor("select sum(bgu_monto) from balance_nuetro where bgu_estado = 0")).doubleValue();
        // Expected total at rate 0: goods plus the dolares difference, bienes + (-100). The
        // guaranies difference is not counted.
        assertEquals(bienes - 100, monto(f, "txtTotal"), 0.001);

        FormBalanceNew.txtCotizacion.setText("6.000");
        // setText does not fire the key handler, so the private handler is called directly to
        // recompute with the new rate.
        Sesion.llamar(f, "txtCotizacionKeyReleased", new KeyEvent(FormBalanceNew.txtCotizacion, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_0, '0'));
        // At 6000 the guaranies difference of 600000 is worth 600000 / 6000 = 100, which cancels
        // the -100: bienes + 100 - 100.
        assertEquals(bienes, monto(f, "txtTotal"), 0.001);
        // This good has bgu_estado 1, so the bienes sum above leaves it out. Adding it to the grid
        // by hand must raise the total by its 1000.
        Sesion.sql("insert into balance_nuetro (bgu_codigo, bgu_detalle, bgu_tipo, bgu_estado, bgu_llamada, bgu_nombrefuncion, bgu_monto) values (920005, 'MOTO', 'A', 1, 0, '', 1000)");
        FormBalanceNew.pasarIDadd(920005, 3);
        assertEquals(bienes + 1000, monto(f, "txtTotal"), 0.001);

        // ANTERIOR (double click, amount dialog) is taken from the total to give RESULTADO
        JLabel anterior = Sesion.campo(f, "txtAnterior");
        // The double click is posted with invokeLater so that the dialog it opens does not block
        // the test thread.
        SwingUtilities.invokeLater(() -> anterior.dispatchEvent(new MouseEvent(anterior, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1)));
        FormCambioDePrecioPyG d = CobranzaTest.ventana(FormCambioDePrecioPyG.class);
        SwingUtilities.invokeAndWait(() -> {
            ((JTextField) Sesion.campo(d, "txtMonto")).setText("300,00");
            ((JButton) Sesion.campo(d, "btnAceptar")).doClick();
        });
        // Polls up to 50 times at 100 ms, five seconds in all, for ANTERIOR to show the entered
        // amount.
        for (int i = 0; i < 50 && !"300,00".equals(anterior.getText()); i++) {
            Thread.sleep(100);
        }
        // An empty invokeAndWait lets events already queued run before RESULTADO is read.
        SwingUtilities.invokeAndWait(() -> { });
        // RESULTADO = total - ANTERIOR = (bienes + 1000) - 300 = bienes + 700.
        assertEquals(bienes + 700, monto(f, "txtResultado"), 0.001);

        FormBalanceNew.btnGuardar.doClick();
        Object id = Sesion.valor("select max(id) from resultado_balance");
        // The saved header keeps the same total and result that the labels showed.
        assertEquals(bienes + 1000, ((Number) Sesion.valor("select total from resultado_balance where id = " + id)).doubleValue(), 0.001);
        assertEquals(bienes + 700, ((Number) Sesion.valor("select resultado from resultado_balance where id = " + id)).doubleValue(), 0.001);
        SwingUtilities.invokeAndWait(f::dispose);
    }

    @Test
    public void perdidasYExoneracionesDelRango() throws Exception {
        // March range: one exoneration, one expense per currency and one other income. The April
        // other income is outside the range.
        FormBalanceNew f = abrir("01/03/2041", "31/03/2041");
        ((JButton) Sesion.campo(f, "jButton12")).doClick();
        // (commissions - exonerations) + (other income - expenses)
        assertEquals("500.000,00", ((JLabel) Sesion.campo(f, "txtPyEguaranies")).getText());
        // Guaranies: 0 - 300000 + (1000000 - 200000) = 500000. Dolares: 0 - 10 + (0 - 5) = -15.
        assertEquals("-15,00", ((JLabel) Sesion.campo(f, "txtPyEdolares")).getText());
        f.dispose();
    }

    /** ADMINISTRAR DATOS of a hand-entered row stores its amounts and observation in balance_update. */
    @Test
    public void edicionManualQuedaGuardada() throws Exception {
        // A dolares line under its own code, so that its stored copy can be found without rows
        // from other tests.
        Sesion.sql("insert into balance_dolares (bgu_codigo, bgu_detalle, bgu_tipo, bgu_estado, bgu_llamada, bgu_nombrefuncion) values (931001, 'CAJA US 931001', 'A', 0, 0, '')");
        FormBalanceNew f = abrir("01/01/2041", "31/01/2041");
        ((JButton) Sesion.campo(f, "jButton1")).doClick();
        // The grid index is passed to the dialog as the row id and is the same value used as fila
        // in balance_update.
        int d = fila(FormBalanceNew.modeloDolares, 4, "931001 - *");
        FormAdministrarDatosBalance a = new FormAdministrarDatosBalance(null, true);
        a.monedaOrigen = 2;
        a.txtId.setText(String.valueOf(d));
        a.txtActivo.setText("750");
        a.txtObservacion.setText("ARQUEO");
        ((JButton) Sesion.campo(a, "btnAceptar")).doClick();
        // Joins ACTIVO, PASIVO and observation with '|'. 750, empty and ARQUEO give "750||ARQUEO".
        assertEquals("750||ARQUEO", guardado("column_b || '|' || column_c || '|' || column_d", 2, d));
        int g = fila(FormBalanceNew.modeloGuaranies, 4, "920001 - *");
        fijar(1, g, "", "400");
        // Only PASIVO was given, so both neighbours are empty.
        assertEquals("|400|", guardado("column_b || '|' || column_c || '|' || column_d", 1, g));
        f.dispose();
    }

    /** CARGAR of the expense and other-income screen puts its total in the row's ACTIVO or PASIVO, grid and balance_update. */
    @Test
    public void montoDevueltoVaALaFilaYSeGuarda() throws Exception {
        // Both lines use bgu_llamada 2, so their grid keys end in " - +" and not " - *".
        Sesion.sql("insert into balance_guaranies (bgu_codigo, bgu_detalle, bgu_tipo, bgu_estado, bgu_llamada, bgu_nombrefuncion) values (931002, 'GASTOS 931002', 'P', 0, 2, '')",
                "insert into balance_dolares (bgu_codigo, bgu_detalle, bgu_tipo, bgu_estado, bgu_llamada, bgu_nombrefuncion) values (931003, 'INGRESOS 931003', 'A', 0, 2, '')");
        FormBalanceNew f = abrir("01/01/2041", "31/01/2041");
        ((JButton) Sesion.campo(f, "jButton1")).doClick();
        int g = fila(FormBalanceNew.modeloGuaranies, 4, "931002 - +");
        // The guaranies PASIVO total is read before loading the amount, so the check is an
        // increase of exactly 250000.
        double pasivo = monto(f, "txtPasivoGs");
        // A 'P' guaranies line takes the amount into PASIVO (column 2) and the stored column_c.
        // The 'A' dolares line below takes it into ACTIVO (column 1) and column_b.
        FormBalanceNew.pasarParaCargarEnTabla(931002, g, "250.000,00", 1);
        assertEquals("250.000,00", FormBalanceNew.modeloGuaranies.getValueAt(g, 2));
        assertEquals(pasivo + 250000, monto(f, "txtPasivoGs"), 0.001);
        assertEquals("250.000,00", guardado("column_c", 1, g));
        int d = fila(FormBalanceNew.modeloDolares, 4, "931003 - +");
        FormBalanceNew.pasarParaCargarEnTabla(931003, d, "80,00", 2);
        assertEquals("80,00", FormBalanceNew.modeloDolares.getValueAt(d, 1));
        assertEquals("80,00", guardado("column_b", 2, d));
        f.dispose();
    }

    /** F5 on a row replaces its stored copy: the old one is deleted, the reloaded one appended. */
    @Test
    public void f5ReemplazaLaFilaGuardada() throws Exception {
        Sesion.sql("insert into balance_guaranies (bgu_codigo, bgu_detalle, bgu_tipo, bgu_estado, bgu_llamada, bgu_nombrefuncion) values (931004, 'CAJA 931004', 'A', 0, 0, '')",
                "insert into balance_dolares (bgu_codigo, bgu_detalle, bgu_tipo, bgu_estado, bgu_llamada, bgu_nombrefuncion) values (931005, 'DEUDA 931005', 'P', 0, 0, '')");
        FormBalanceNew f = abrir("01/01/2041", "31/01/2041");
        ((JButton) Sesion.campo(f, "jButton1")).doClick();
        // Each case gives the table field, its moneda and the key of its new line.
        String[][] casos = {{"tablaGuaranies", "1", "931004 - *"}, {"tablaDolares", "2", "931005 - *"}};
        for (String[] c : casos) {
            javax.swing.JTable t = Sesion.campo(f, c[0]);
            int r = fila((TableModel) t.getModel(), 4, c[2]);
            t.setRowSelectionInterval(r, r);
            // Calls the table's private key handler with F5 on the selected row.
            Sesion.llamar(f, c[0] + "KeyPressed", new KeyEvent(t, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F5, KeyEvent.CHAR_UNDEFINED));
            // After F5 exactly one stored row has this key, and the stored total still equals the
            // grid rows.
            assertEquals(1L, ((Number) Sesion.valor("select count(*) from balance_update where moneda = " + c[1] + " and column_e = '" + c[2] + "'")).longValue());
            assertEquals((long) t.getRowCount(), ((Number) Sesion.valor("select count(*) from balance_update where moneda = " + c[1])).longValue());
        }
        f.dispose();
    }

    /** GENERAR stores the goods rows with their cells, and reopening the balance shows them again. */
    @Test
    public void bienesGuardadosSeRecuperan() throws Exception {
        // An active good with a distinct code, so that its reloaded row can be found.
        Sesion.sql("insert into balance_nuetro (bgu_codigo, bgu_detalle, bgu_tipo, bgu_estado, bgu_llamada, bgu_nombrefuncion, bgu_monto) values (931006, 'GALPON 931006', 'A', 0, 0, '', 4200)");
        FormBalanceNew f = abrir("01/01/2041", "31/01/2041");
        ((JButton) Sesion.campo(f, "jButton1")).doClick();
        f.dispose();
        // A fresh form without GENERAR. Opening it must fill the static goods model from the saved
        // rows.
        FormBalanceNew otra = new FormBalanceNew(null, true);
        // The window-open handler is called directly with a null event, without showing the
        // window.
        Sesion.llamar(otra, "formWindowOpened", (Object) null);
        int b = fila(FormBalanceNew.modeloBienes, 0, "931006");
        assertTrue(b >= 0);
        assertEquals("GALPON 931006", FormBalanceNew.modeloBienes.getValueAt(b, 1));
        assertEquals("4.200,00", FormBalanceNew.modeloBienes.getValueAt(b, 4));
        otra.dispose();
    }
}
