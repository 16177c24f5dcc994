/*
 * Prints the contract by which a company buys a client's vehicle from FormImpContratoCompra and
 * checks the report text that Sesion.textoReportes returns. The class setup seeds one company,
 * with its seller data, and one client, both numbered 940221. abrir opens the form, runs its
 * opening handler and picks that company in cmbDeposito. The first test fills in the client,
 * vehicle and price and checks each party, the vehicle and the price in the text. The second
 * checks that nothing prints without a real client, and cerrar disposes of leftover viewers and
 * forms around every test.
 */
package formularios.CambioTitular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import net.sf.jasperreports.view.JasperViewer;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** The contract by which the dealer buys a client's vehicle, printed for the sale asked. */
public class FormImpContratoCompraTest {

    @BeforeClass
    public static void datos() throws Exception {
        Sesion.iniciar();
        // The company's seller name and id number are printed as the first party of the contract,
        // and its name as the buying firm; client 940221 is the selling party.
        Sesion.sql("insert into empresa (emp_cod, emp_empresa, emp_nombre, emp_propietario, emp_cedula, emp_rucpropietario, emp_tercero,"
                + " emp_borrado, emp_vendedornombre, emp_vendedorruc, emp_vendedornacionalidad, emp_vendedorestadocivil)"
                + " values (940221, 'COMPRAS SA', 'COMPRAS SA', 'ANA DUENA', '80000002-2', '3333333', 1, 0, 'RAUL APODERADO', '4444444', 'PARAGUAYA', 'SOLTERO')",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli, cli_tel, cli_direc) values (940221, '940221', 'MARIO', 'VENDEDOR', '0981', 'CENTRO')");
    }

    /**
     * Runs before and after each test, so a viewer or form left open by one test is gone before
     * the next test reads report text.
     */
    @Before
    @After
    public void cerrar() {
        for (Window w : Window.getWindows()) {
            if (w instanceof JasperViewer || w instanceof FormImpContratoCompra) {
                w.dispose();
            }
        }
    }

    private static FormImpContratoCompra abrir() throws Exception {
        FormImpContratoCompra f = new FormImpContratoCompra(null, true, 940221);
        // The opening handler is called by name with a null event, because the form is never made
        // visible here. The company combo is read only after this call.
        Sesion.llamar(f, "formWindowOpened", (Object) null);
        JComboBox empresa = Sesion.campo(f, "cmbDeposito");
        for (int i = 0; i < empresa.getItemCount(); i++) {
            // Items read code - name. Matching on 940221 followed by the separator keeps a longer
            // code such as 9402210 from being picked.
            if (empresa.getItemAt(i).toString().startsWith("940221 - ")) {
                empresa.setSelectedIndex(i);
            }
        }
        return f;
    }

    private static void texto(Object f, String campo, String valor) {
        ((JTextField) Sesion.campo(f, campo)).setText(valor);
    }

    @Test
    public void imprimeElContratoDeCompraDelVehiculoDelCliente() throws Exception {
        FormImpContratoCompra f = abrir();
        JTextField cliente = Sesion.campo(f, "txtCodCliente");
        cliente.setText("940221");
        KeyEvent enter = new KeyEvent(cliente, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
        // Enter is fed to each key listener directly, which loads the client; the name field then
        // shows surname, name.
        for (KeyListener l : cliente.getKeyListeners()) {
            l.keyPressed(enter);
        }
        assertEquals("VENDEDOR, MARIO", ((JTextField) Sesion.campo(f, "txtCliNombre")).getText());
        texto(f, "txtChasis", "CP940221");
        // Lower-case input comes out upper-case in the contract, so toyota prints as TOYOTA.
        texto(f, "txtMarca", "toyota");
        texto(f, "txtModelo", "corolla");
        texto(f, "txtColor", "gris");
        texto(f, "txtAno", "2012");
        texto(f, "txtChapa", "ABC123");
        // txtMontoAumentar is a static field, so it is set through the class. Its text goes into
        // the contract as typed, giving 15.000 DOLARES.
        FormImpContratoCompra.txtMontoAumentar.setText("15.000");
        ((JComboBox) Sesion.campo(f, "cmbDeposito1")).setSelectedIndex(0);
        ((AbstractButton) Sesion.campo(f, "btnContratoc")).doClick();

        String contrato = Sesion.textoReportes();
        assertTrue(contrato, contrato.contains("Entre El RAUL APODERADO, Con Cedula de Identidad 4444444"));
        assertTrue(contrato, contrato.contains("la Sr(a). MARIO VENDEDOR, Con Cedula de Identidad  N\u00ba: 940221"));
        assertTrue(contrato, contrato.contains("VENDE Y TRANSFIERE a favor de la firma COMPRAS SA, y EL VENDEDOR recibir\u00e1 un automovil de la  MARCA: TOYOTA, MODELO: COROLLA, A\u00d1O: 2012, COLOR: GRIS, CHASIS: CP940221"));
        assertTrue(contrato, contrato.contains("El Precio total de la venta es 15.000 DOLARES."));
    }

    @Test
    public void sinClienteNoImprime() throws Exception {
        FormImpContratoCompra f = abrir();
        Sesion.mensajes.clear();
        ((AbstractButton) Sesion.campo(f, "btnContratoc")).doClick();
        // Code 1 named CONSUMIDOR is refused like an empty client, so the message appears twice:
        // once from the click with no client and once from the next click.
        texto(f, "txtCodCliente", "1");
        texto(f, "txtCliNombre", "CONSUMIDOR");
        ((AbstractButton) Sesion.campo(f, "btnContratoc")).doClick();
        assertEquals(2, Sesion.mensajes.stream().filter("INGRESE CLIENTE PARA GENERAR CONTRATO DE COMPRA DE VEHICULO"::equals).count());
        // No report text was produced by either click.
        assertEquals("", Sesion.textoReportes());
    }
}
