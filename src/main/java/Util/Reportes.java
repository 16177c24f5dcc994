package Util;

import java.io.InputStream;
import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import jdbc.Conexion;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

/**
 * What the report classes of this package share: a compiled layout /reportes/NAME.jasper from the
 * classpath is filled and shown in the report viewer. Values handed in as an array become the
 * parameters d0, d1, ... (null as ""); rows handed in as a list of arrays become the fields c0,
 * c1, ... of each row (a missing cell as "").
 */
final class Reportes {

    private Reportes() {
    }

    static Map<String, Object> parametros(Object[] datos) {
        Map<String, Object> param = new HashMap<>();
        if (datos != null) {
            for (int i = 0; i < datos.length; i++) {
                // A null slot becomes "" rather than null. The array position sets the name, so
                // datos[3] becomes d3.
                param.put("d" + i, datos[i] == null ? "" : datos[i]);
            }
        }
        return param;
    }

    static JRDataSource filas(final List<String[]> lista) {
        return new JRDataSource() {
            private int fila = -1;

            @Override
            public boolean next() {
                // A null list reads as empty. The fill calls next() before reading each row.
                return lista != null && ++fila < lista.size();
            }

            @Override
            public Object getFieldValue(JRField campo) {
                String[] dat = lista.get(fila);
                String nombre = campo.getName();
                // Only names made of c and digits map to cells. Any other name, an index past the
                // row's end, a null row or a null cell gives "".
                if (nombre.matches("c\\d+")) {
                    int i = Integer.parseInt(nombre.substring(1));
                    if (dat != null && i < dat.length && dat[i] != null) {
                        return dat[i];
                    }
                }
                return "";
            }
        };
    }

    private static InputStream abrir(String ruta) throws JRException {
        InputStream in = Reportes.class.getResourceAsStream(ruta);
        if (in == null) {
            // The message names the missing path, so the error dialog shows which layout is not on
            // the classpath.
            throw new JRException("No se encuentra el reporte " + ruta);
        }
        return in;
    }

    /** Fills /reportes/NAME.jasper from the data source and shows it. */
    static void ver(String nombre, Map<String, Object> param, JRDataSource datos) throws JRException {
        try (InputStream in = abrir("/reportes/" + nombre + ".jasper")) {
            // The stream is closed as soon as the fill ends; the viewer only needs the filled
            // print.
            mostrar(JasperFillManager.fillReport(in, param, datos));
        } catch (java.io.IOException e) {
            throw new JRException(e);
        }
    }

    /** Fills the layout at the classpath path ruta with its own query on a new connection and shows it. */
    static void verConConexion(String ruta, Map<String, Object> param) throws JRException {
        try (InputStream in = abrir(ruta); Connection con = Conexion.conectar()) {
            mostrar(JasperFillManager.fillReport(in, param, con));
        } catch (java.io.IOException | java.sql.SQLException e) {
            throw new JRException(e);
        }
    }

    private static void mostrar(JasperPrint print) {
        // false means closing the viewer does not exit the application.
        JasperViewer viewer = new JasperViewer(print, false);
        // This keeps the viewer usable while a modal dialog of the screens is open.
        viewer.setModalExclusionType(java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        viewer.setVisible(true);
    }

    /** Shows a failed report to the user and keeps the details in the error log. */
    static void error(Exception e) {
        e.printStackTrace();
        // The error is written to the log before the dialog, which blocks until the user closes
        // it.
        new utGen().generarArchivo(e);
        JOptionPane.showMessageDialog(null, "Error al generar el reporte: " + e.getMessage());
    }
}
