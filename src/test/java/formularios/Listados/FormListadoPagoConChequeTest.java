/*
 * Seeds one client with three payments against a single credit and cheque rows for two of them,
 * then filters the cheque-payment listing by that client. The test checks that only the live
 * cheque payment is listed, with its amount, cheque number, type, term and due date, and that the
 * total label matches. It then exports the listing to a temporary file and checks that the file is
 * a PDF. The seed runs once for the class, and every row uses codes from 950071 up.
 */
package formularios.Listados;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Util.TableModel;
import formularios.Chaperia.ListadoPagarCVTest;
import java.io.File;
import java.nio.file.Files;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** A client's payments made with cheques, their totals, and the listing exported to PDF. */
public class FormListadoPagoConChequeTest {

    @BeforeClass
    public static void datos() throws Exception {
        Sesion.iniciar();
        // Payment 950071 is a cheque payment, 950072 is not one (pven_cheque 0), and 950073 is a
        // cheque payment marked deleted (pven_borrado 1). All three are linked to credit 950071
        // through det_recibo. The cheque rows are keyed by payment number in che_nropresupuesto,
        // so 950072 has none.
        Sesion.sql("insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (950071, '950071', 'CHEQUE', 'TPAG')",
                "insert into ventacre (venc_nro, venc_cliente, venc_tipoperacion, venc_moneda, venc_cancelado, venc_borrado) values (950071, '950071', 5, 1, 0, 0)",
                // a payment by cheque, one in cash and a cancelled cheque payment
                "insert into pagoventa (pven_nro, pven_cliente, pven_fecha, pven_cheque, pven_borrado, pven_totcguaranies, pven_totcdolar) values"
                + " (950071, '950071', '05/05/2042', 1, 0, 300000, 0), (950072, '950071', '06/05/2042', 0, 0, 0, 0), (950073, '950071', '07/05/2042', 1, 1, 90000, 0)",
                "insert into det_recibo (dr_nropago, dr_numcredito, dr_borrado) values (950071, 950071, 0), (950072, 950071, 0), (950073, 950071, 0)",
                "insert into chequereci (che_nropresupuesto, che_numcheque, che_titular, che_tipo, che_tipoplazo, che_fechaplazo) values"
                + " (950071, 'CH-950071', 'TITULAR TPAG', 1, 2, '10/06/2042'), (950073, 'CH-950073', 'TITULAR TPAG', 1, 1, '')");
    }

    @Test
    public void listaLosPagosConChequeDelClienteYExportaElListado() throws Exception {
        FormListadoPagoConCheque f = new FormListadoPagoConCheque(null, true);
        ((JCheckBox) Sesion.campo(f, "chkCliente")).setSelected(true);
        ((JTextField) Sesion.campo(f, "txtCodCliente")).setText("950071");
        ((JButton) Sesion.campo(f, "jButtonBuscar")).doClick();
        TableModel m = Sesion.campo(f, "modelo");
        // Only one row is expected: 950072 is left out because it is not a cheque payment and
        // 950073 because it is deleted. Row 0 is therefore payment 950071, with its 300000 shown
        // as "300.000,00".
        assertEquals(1, m.getRowCount());
        assertEquals("950071", m.getValueAt(0, 0));
        assertEquals("950071 - CHEQUE TPAG", m.getValueAt(0, 3));
        assertEquals("300.000,00", m.getValueAt(0, 4));
        assertEquals("CHAPA", m.getValueAt(0, 6));
        assertEquals("CH-950071", m.getValueAt(0, 7));
        assertEquals("PROPIO", m.getValueAt(0, 9));
        assertEquals("A PLAZO", m.getValueAt(0, 10));
        assertEquals("10/06/2042", m.getValueAt(0, 11));
        // The total label equals the single row's amount, because the excluded payments add
        // nothing to it.
        assertEquals("300.000,00", ((JLabel) Sesion.campo(f, "lbCantclientes1")).getText());

        File pdf = File.createTempFile("cheques", ".pdf");
        ListadoPagarCVTest.guardarComo(Sesion.campo(f, "btnImprimir1"), pdf);
        // Decoding with ISO-8859-1 maps each byte to exactly one char, so the check for the "%PDF"
        // header works on binary content.
        assertTrue("the listing is written as PDF", new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
        pdf.delete();
        f.dispose();
    }
}
