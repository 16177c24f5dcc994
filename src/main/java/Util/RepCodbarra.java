package Util;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * Bar-code labels of products. Each row of the list is one label: c0 description, c1 bar code
 * text, c2 (unused third column), and imagen, a java.awt.Image of c1 drawn as a Code 128 bar code.
 * Layouts: reportCodbarra (spare parts and paints) and reportCodbarra2 (workshop sheet of 13
 * labels). A failure is shown and then thrown, so callers can tell a printed label from a failed
 * one.
 */
public class RepCodbarra {

    /** Bar/space widths of the Code 128 symbols 0..105; the stop symbol is separate. */
    private static final String[] PATRONES = ("212222 222122 222221 121223 121322 131222 122213 122312 132212 221213 "
            + "221312 231212 112232 122132 122231 113222 123122 123221 223211 221132 221231 213212 223112 312131 311222 "
            + "321122 321221 312212 322112 322211 212123 212321 232121 111323 131123 131321 112313 132113 132311 211313 "
            + "231113 231311 112133 112331 132131 113123 113321 133121 313121 211331 231131 213113 213311 213131 311123 "
            + "311321 331121 312113 312311 332111 314111 221411 431111 111224 111422 121124 121421 141122 141221 112214 "
            + "112412 122114 122411 142112 142211 241211 221114 413111 241112 134111 111242 121142 121241 114212 124112 "
            + "124211 411212 421112 421211 212141 214121 412121 111143 111341 131141 114113 114311 411113 411311 113141 "
            + "114131 311141 411131 211412 211214 211232").split(" ");
    private static final String STOP = "2331112";
    private static final int START_B = 104;

    public void runReport(List<String[]> lista) {
        imprimir("reportCodbarra", lista);
    }

    public void runReport2(List<String[]> lista) {
        imprimir("reportCodbarra2", lista);
    }

    private void imprimir(String reporte, final List<String[]> lista) {
        final JRDataSource filas = Reportes.filas(lista);
        JRDataSource etiquetas = new JRDataSource() {
            // Advances once per next() together with filas. lista.get(fila) is the current row
            // only while filas yields lista's rows one per call, in order.
            private int fila = -1;

            @Override
            public boolean next() throws JRException {
                fila++;
                return filas.next();
            }

            @Override
            public Object getFieldValue(JRField campo) throws JRException {
                if (campo.getName().equals("imagen")) {
                    String[] dat = lista.get(fila);
                    // A null row or a missing c1 gives the bar code of empty text.
                    return codigo128(dat != null && dat.length > 1 && dat[1] != null ? dat[1].trim() : "");
                }
                return filas.getFieldValue(campo);
            }
        };
        try {
            Reportes.ver(reporte, Reportes.parametros(null), etiquetas);
        } catch (Exception e) {
            Reportes.error(e);
            throw new RuntimeException(e);
        }
    }

    /** The text as a Code 128 (set B) bar code, 2 pixels per module, with quiet zones. */
    private BufferedImage codigo128(String texto) {
        StringBuilder patron = new StringBuilder(PATRONES[START_B]);
        int suma = START_B;
        for (int i = 0; i < texto.length(); i++) {
            char c = texto.charAt(i);
            // Set B maps characters 32..127 to values 0..95; any other character becomes '?'.
            int valor = (c >= 32 && c <= 127) ? c - 32 : '?' - 32;
            patron.append(PATRONES[valor]);
            // Weighted by position from 1: "AB" gives 104 + 33*1 + 34*2 = 205, and 205 % 103 = 102
            // is the check symbol.
            suma += valor * (i + 1);
        }
        patron.append(PATRONES[suma % 103]).append(STOP);

        // The quiet zone is 10 modules, 20 pixels, on each side.
        int modulo = 2, alto = 60, margen = 10 * modulo;
        int ancho = 0;
        for (int i = 0; i < patron.length(); i++) {
            // Each symbol is 11 modules and the stop 13. "AB" has 4 symbols, so 57 modules, 114
            // pixels, and 154 with margins.
            ancho += (patron.charAt(i) - '0') * modulo;
        }
        BufferedImage img = new BufferedImage(ancho + 2 * margen, alto, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.white);
        // A new TYPE_INT_RGB image is black, so it is filled white first.
        g.fillRect(0, 0, img.getWidth(), alto);
        g.setColor(Color.black);
        int x = margen;
        for (int i = 0; i < patron.length(); i++) {
            int w = (patron.charAt(i) - '0') * modulo;
            // Even positions are bars and odd ones spaces. Each symbol has six elements, so the
            // parity holds across symbols.
            if (i % 2 == 0) {
                g.fillRect(x, 0, w, alto);
            }
            x += w;
        }
        g.dispose();
        return img;
    }
}
