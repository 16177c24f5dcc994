package formularios.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import formularios.PreVentas.FormGenerarPagare;

import javax.swing.JMenuBar;

import jdbc.Conexion;
import org.junit.Test;
import soporte.Sesion;

/** Job 1: the start logs in with a user of table usuario and loads this PC's settings. */
public class PrincipalTest {

    @Test
    public void ingresaConElUsuarioSembradoYCargaLaConfiguracion() {
        Sesion.iniciar();
        assertEquals("admin", Conexion.getUsua().getLogin().trim());
        assertNotNull(Principal.c);
        assertTrue(Principal.c.getCodigo() > 0);
        assertTrue(Conexion.getConf() == Principal.c);
        JMenuBar menu = new Principal().getJMenuBar();
        assertTrue(menu.getMenuCount() > 0);
    }

    @Test
    public void rechazaUnaContrasenaEquivocada() {
        assertFalse(Principal.ingresar("admin", "equivocada"));
        assertFalse(Principal.ingresar("nadie", "admin"));
    }

    /** The menu's "Generar pagares" hands the screen the sale's budget number, total and balance. */
    @Test
    public void generarPagaresRecibeElTotalYElSaldoDeLaVenta() throws Exception {
        Sesion.iniciar();
        Sesion.sql("insert into ventacab (ven_nro, ven_cliente, ven_total, ven_nropresupuesto, ven_borrado) values (960001, '960001', 11000, 960002, 0)",
                "insert into ventacre (venc_nro, venc_numventa, venc_cliente, venc_totalc, venc_saldo, venc_borrado, venc_cancelado)"
                + " values (960001, 960001, '960001', 11000, 9000, 0, 0)");
        Principal p = new Principal();
        FormGenerarPagare f = p.generarPagare(960001);
        assertEquals("11.000,00", FormGenerarPagare.txtTotalventa.getText());
        assertEquals("9.000,00", FormGenerarPagare.txtSaldo.getText());
        assertEquals(960002, (int) (Integer) Sesion.campo(f, "numcredito"));
        f.dispose();
        p.dispose();
    }
}
