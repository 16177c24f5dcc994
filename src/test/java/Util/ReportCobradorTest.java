/*
 * Seeds a client with a credit in a collection state, opens the collection screen filtered by that
 * client and that state, and checks what the listing report's text carries: the state filter, the
 * client's code and name, and the amount 1.250.000,00.
 */
package Util;

import static org.junit.Assert.assertTrue;

import Cobranzas.Cobranza;
import Cobranzas.CobranzaTest;
import org.junit.BeforeClass;
import org.junit.Test;
import soporte.Sesion;

/** The collection listing report is filled with the rows and the filters of the listing screen. */
public class ReportCobradorTest {

    @BeforeClass
    public static void antes() throws Exception {
        Sesion.iniciar();
        Sesion.sql("insert into estadocobranza (id, descripcion) values (910020, 'EN GESTION')",
                "insert into clientes (cli_cod, cli_cedula, cli_nombre, cli_apelli) values (910020, '910020', 'REPCOB', 'DOS')");
        CobranzaTest.credito(910020, "910020", 1, 1250000, 35, 3, 0);
        Sesion.sql("update ventacre set venc_cobrar = 910020 where venc_nro = 910020");
    }

    @Test
    public void imprimeElListadoDeCobranzaConSusFiltros() throws Exception {
        Cobranza c = CobranzaTest.abrir();
        Cobranza.txtCli.setText("REPCOB");
        // setSelectedItem only selects an item equal to this string, which joins the id and the
        // description inserted in antes.
        Cobranza.comboEstado.setSelectedItem("910020 - EN GESTION");
        Cobranza.btnGuardar.doClick();
        Cobranza.jButton2.doClick();
        String texto = CobranzaTest.reporte();
        assertTrue(texto, texto.contains("ESTADO: 910020 - "));
        assertTrue(texto, texto.contains("910020 - REPCOB DOS"));
        assertTrue(texto, texto.contains("1.250.000,00"));
        c.dispose();
    }
}
