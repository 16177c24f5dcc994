/*
 * Tests the judicial intimation opened with F4 from the collection screen. Seeding creates a city,
 * a client with an address in that city, credit 910040 of 3,000,000 at 95 days late, and three
 * installments: two already due, the first partly paid, and one due far in the future. The first
 * test prints the intimation with btnaceptar and reads the report text, then fills an amount and a
 * promissory-note count and prints the second model through jButton1. The second test calls the
 * static datos with the credit and two values and checks which sector the combo shows.
 */
package Cobranzas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.event.KeyEvent;
import javax.swing.JButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import net.sf.jasperreports.view.JasperViewer;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** The judicial intimation of a credit, opened from the collection screen (F4), printed and processed. */
public class FrmIntimacionTest {

    @BeforeClass
    public static void antes() throws Exception {
        Sesion.iniciar();
        Sesion.sql("insert into ciudades (ciu_nro, ciu_nombre) values (910040, 'VILLA PRUEBA')",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_direc, cli_ciudad) values (910040, '910040', 'INTIMTEST', 'CUATRO', 'CALLE 1', 910040)");
        CobranzaTest.credito(910040, "910040", 1, 3000000, 95, 3, 0);
        // Only the first two installments are past due, which the report text counts as 2
        // installments to settle.
        Sesion.sql("insert into vencuota (vcta_nro, vcta_nrocredito, vcta_numcuota, vcta_totcuota, vcta_entrega, vcta_pagado, vcta_fechavenci) values "
                + "(910040, 910040, 1, 1000000, 250000, 0, '01/01/2024'), (910041, 910040, 2, 1000000, 0, 0, '01/02/2024'), "
                + "(910042, 910040, 3, 1000000, 0, 0, '01/01/2099')");
    }

    @Test
    public void imprimeLaIntimacionDelCreditoElegidoEnCobranza() throws Exception {
        Cobranza c = CobranzaTest.abrir();
        Cobranza.txtCli.setText("INTIMTEST");
        Cobranza.btnGuardar.doClick();
        Cobranza.tabla.setRowSelectionInterval(0, 0);
        // F4 opens the intimation as a modal dialog, so it is posted and the test waits for the
        // window.
        SwingUtilities.invokeLater(() -> {
            try {
                Sesion.llamar(c, "tablaKeyPressed", new KeyEvent(Cobranza.tabla, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F4, KeyEvent.CHAR_UNDEFINED));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        FrmIntimacion f = CobranzaTest.ventana(FrmIntimacion.class);
        // The click runs on the event thread; the viewer it opens is found next by polling.
        SwingUtilities.invokeAndWait(() -> ((JButton) Sesion.campo(f, "btnaceptar")).doClick());
        // the viewer answers the mouse over the still-open modal screens
        assertEquals(Dialog.ModalExclusionType.APPLICATION_EXCLUDE, CobranzaTest.ventana(JasperViewer.class).getModalExclusionType());
        // reporte reads the report text and closes the viewer.
        String texto = CobranzaTest.reporte();
        assertTrue(texto, texto.contains("INTIMTEST CUATRO"));
        assertTrue(texto, texto.contains("72 horas"));
        assertTrue(texto, texto.contains("regularice el pago de 2 cuota(s)"));

        SwingUtilities.invokeAndWait(() -> {
            ((JTextField) Sesion.campo(f, "txtMonto")).setText("3.000.000");
            ((JSpinner) Sesion.campo(f, "txtPagare")).setValue(3);
            ((JButton) Sesion.campo(f, "jButton1")).doClick();
        });
        texto = CobranzaTest.reporte();
        assertTrue(texto, texto.contains("INTIMTEST CUATRO"));
        assertTrue(texto, texto.contains("03 pagares"));
        // The intimation is disposed on the event thread before its owner screen.
        SwingUtilities.invokeAndWait(f::dispose);
        c.dispose();
    }

    @Test
    public void losMediadoresImprimenElModeloDeMediacion() throws Exception {
        FrmIntimacion f = new FrmIntimacion(null, true);
        // With 51 the sector combo moves to index 1; with 1 it goes back to index 0.
        FrmIntimacion.datos(910040, 51);
        assertEquals(1, FrmIntimacion.JSector.getSelectedIndex());
        FrmIntimacion.datos(910040, 1);
        assertEquals(0, FrmIntimacion.JSector.getSelectedIndex());
        f.dispose();
    }
}
