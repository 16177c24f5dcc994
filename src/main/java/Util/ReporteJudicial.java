package Util;

import java.awt.Image;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.sf.jasperreports.engine.JREmptyDataSource;

/**
 * Documents of the judicial collection screen.
 * <ul>
 * <li>documentoIntimacionJudicial: the intimation layout the caller names (a classpath path such as
 * /reportes/intimacionJudicial.jasper), filled by its own query with the parameters credito
 * (Integer), hora (Integer, hours given to pay), usuario (String, who signs) and logo
 * (java.awt.Image read from the classpath path the caller gives, null when missing).</li>
 * <li>juicioImprimir: layout juicioEjecutivo, parameter texto = the HTML body of the brief (for a
 * text field with markup "html").</li>
 * </ul>
 */
public class ReporteJudicial {

    public void documentoIntimacionJudicial(int credito, int hora, String reporte, String usuario, String logo) {
        try {
            Map<String, Object> param = new HashMap<>();
            param.put("credito", credito);
            param.put("hora", hora);
            param.put("usuario", usuario);
            Image imagen = null;
            // A null logo path or a resource that is not found leaves the parameter null, so the
            // layout still fills.
            URL url = logo == null ? null : getClass().getResource(logo);
            if (url != null) {
                // ImageIO.read gives null when no reader accepts the file, so the parameter can be
                // null here too.
                imagen = ImageIO.read(url);
            }
            param.put("logo", imagen);
            // reporte is a full classpath path, not a bare layout name. The query runs on a
            // connection of its own.
            Reportes.verConConexion(reporte, param);
        } catch (Exception e) {
            Reportes.error(e);
        }
    }

    public void juicioImprimir(String texto) {
        try {
            Map<String, Object> param = new HashMap<>();
            param.put("texto", texto);
            Reportes.ver("juicioEjecutivo", param, new JREmptyDataSource(1));
        } catch (Exception e) {
            Reportes.error(e);
        }
    }
}
