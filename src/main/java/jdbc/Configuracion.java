package jdbc;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Reads the connection settings of /db.properties; a system property or an environment variable
 * (upper case, dots as underscores) of the same name takes precedence.
 */
class Configuracion {

    private static final Properties props = new Properties();

    static {
        try (InputStream in = Configuracion.class.getResourceAsStream("/db.properties")) {
            // If the file is missing, props stays empty and the settings come only from system
            // properties or the environment.
            if (in != null) {
                props.load(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static String valor(String clave) {
        // Lookup order is system property, then environment variable, then the file. Example: the
        // key db.url is looked up in the environment as DB_URL.
        String v = System.getProperty(clave);
        if (v == null) {
            v = System.getenv(clave.toUpperCase().replace('.', '_'));
        }
        return v != null ? v : props.getProperty(clave, "");
    }

    static Connection abrir(String prefijo) throws SQLException {
        return DriverManager.getConnection(valor(prefijo + ".url"), valor(prefijo + ".user"), valor(prefijo + ".password"));
    }
}
