/*
 * Tests the cancelled-credits form filtered by seller. Seeding creates a seller, a client, two
 * sales of that seller and two credits of the client, then marks 910050 as cancelled and ties each
 * credit to its sale. The search by seller code must list only the cancelled credit, with its
 * client, its sale and seller, and its last payment, and the counter must read 1. Export and print
 * each open a save dialog that the test answers with the same temporary base name, then it waits
 * for the success message and checks the written xls and PDF files. A second test checks that an
 * empty seller code stops the search.
 */
package Cobranzas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import javax.swing.JButton;
import javax.swing.SwingUtilities;
import jdbc.Conexion;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** The cancelled credits of a seller's sales, listed, exported and printed. */
public class FormCobranzaCanceladosTest {

    @BeforeClass
    public static void antes() throws Exception {
        Sesion.iniciar();
        Sesion.sql("insert into empleado (emp_nro, emp_numced, emp_nombre, emp_apelli) values (910050, '910050', 'VENDE', 'DOR')",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_tel) values (910050, '910050', 'CANCTEST', 'CINCO', '0983')",
                "insert into ventacab (ven_nro, ven_cliente, ven_vendedor, ven_fecha) values (910050, '910050', 910050, '01/01/2023'), (910051, '910050', 910050, '01/01/2023')");
        CobranzaTest.credito(910050, "910050", 1, 0, 0, 0, 0);
        CobranzaTest.credito(910051, "910050", 1, 500000, 10, 1, 0);
        // credito always writes not-cancelled and sale number 0, so these updates set the
        // cancelled flag, last payment and sale link afterwards; 910051 stays open and must not be
        // listed.
        Sesion.sql("update ventacre set venc_cancelado = 1, venc_numventa = 910050, venc_ultimopago = '05/05/2024' where venc_nro = 910050",
                "update ventacre set venc_numventa = 910051 where venc_nro = 910051");
    }

    private static FormCobranzaCancelados abrir() {
        FormCobranzaCancelados f = new FormCobranzaCancelados(null, true);
        f.Login(1, true, Conexion.getUsua());
        return f;
    }

    @Test
    public void listaLosCanceladosDelVendedorLosExportaEImprime() throws Exception {
        FormCobranzaCancelados f = abrir();
        FormCobranzaCancelados.txtCodVendedor.setText("910050");
        FormCobranzaCancelados.btnGuardar.doClick();
        assertEquals(1, FormCobranzaCancelados.modelo.getRowCount());
        assertEquals(910050, FormCobranzaCancelados.modelo.getValueAt(0, 0));
        assertEquals("910050 - CANCTEST CINCO", FormCobranzaCancelados.modelo.getValueAt(0, 1));
        // Column 3 joins the operation kind with the seller's name and surname.
        assertEquals("VENTA - VENDE DOR", FormCobranzaCancelados.modelo.getValueAt(0, 3));
        assertEquals("05/05/2024", FormCobranzaCancelados.modelo.getValueAt(0, 4));
        assertEquals("1", FormCobranzaCancelados.txtContador.getText());

        File base = File.createTempFile("cancelados", "");
        int n = CobranzaTest.avisos();
        // Posted later because the export button opens a modal save dialog answered below.
        SwingUtilities.invokeLater(() -> ((JButton) Sesion.campo(f, "jButton6")).doClick());
        CobranzaTest.elegirArchivo(base);
        CobranzaTest.mensaje(n, "TABLAS EXPORTADOS CON EXITOS!");
        // The export adds .xls to the chosen base name, so a non-empty file there shows rows were
        // written.
        assertTrue(new File(base.getPath() + ".xls").length() > 0);

        n = CobranzaTest.avisos();
        SwingUtilities.invokeLater(() -> ((JButton) Sesion.campo(f, "jButton1")).doClick());
        CobranzaTest.elegirArchivo(base);
        File pdf = new File(base.getPath() + ".pdf");
        // The print button adds .pdf to the same base, and its message names that full path.
        CobranzaTest.mensaje(n, "Exportado a " + pdf.getPath());
        // ISO-8859-1 maps each byte to one char, so the file's first four bytes compare directly
        // with the PDF header.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
        f.dispose();
    }

    @Test
    public void sinVendedorNoBusca() throws Exception {
        FormCobranzaCancelados f = abrir();
        // A row placed in advance shows whether the search clears the table.
        FormCobranzaCancelados.modelo.addRow(new Object[]{1, "X", "", "", "", "", ""});
        FormCobranzaCancelados.txtCodVendedor.setText("");
        int n = CobranzaTest.avisos();
        FormCobranzaCancelados.btnGuardar.doClick();
        CobranzaTest.mensaje(n, "Ingreso el codigo del vendedor para ver los cancelados!");
        // The row is still there, so nothing was searched or cleared.
        assertEquals(1, FormCobranzaCancelados.modelo.getRowCount());
        f.dispose();
    }
}
