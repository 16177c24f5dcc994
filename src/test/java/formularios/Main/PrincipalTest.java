package formularios.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
}
