package jdbc;

import Model.PanControlVO;
import Model.UsuarioVO;

import java.sql.Connection;

/**
 * Hands out connections and holds the session: the logged-in user and this PC's settings row.
 */
public class Conexion {

    /**
     * The session is static: one user and one settings row per running program.
     */
    private static UsuarioVO usua;
    private static PanControlVO conf;

    /** A new connection; the caller closes it. */
    public static Connection conectar() {
        // On failure the error is printed and null is returned, so callers must check for null.
        try {
            return Configuracion.abrir("db");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static UsuarioVO getUsua() {
        return usua;
    }

    public static void setUsua(UsuarioVO usuario) {
        usua = usuario;
    }

    public static PanControlVO getConf() {
        return conf;
    }

    public static void setConf(PanControlVO pan) {
        conf = pan;
    }
}
