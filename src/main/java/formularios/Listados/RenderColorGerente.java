package formularios.Listados;

import java.awt.Color;
import javax.swing.JTable;

/**
 * The collection grid colours seen by managers (and user 1989). Besides the green, yellow and red
 * of RenderColor, a row whose last manager work (column 16, ULT TRAB, venc_ulttrabajogerente) is
 * today is painted blue, so the manager sees which credits were already worked on.
 */
public class RenderColorGerente extends RenderColor {

    private int columnaUltimoTrabajo = 16;

    @Override
    protected Color colorFila(JTable table, int row) {
        // This needs at least 17 columns, and blue takes precedence over green, yellow and red.
        // startsWith also matches a value with more text after today's date.
        if (table.getColumnCount() > columnaUltimoTrabajo) {
            String ultimo = texto(table.getValueAt(row, columnaUltimoTrabajo));
            if (ultimo.startsWith(ut.fechaActual())) {
                return new Color(153, 204, 255);
            }
        }
        return super.colorFila(table, row);
    }
}
