package formularios.Listados;

import Util.utGen;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Row colours of the collection grids. A row is green when its last agenda (column 9, ULTIMA
 * AGENDA) is today, yellow when a message was sent (column 13, MENSAJE, not empty) and red
 * otherwise: the same rule the collection screens use for their green, yellow and red counters.
 * Grids with fewer columns are painted white.
 */
public class RenderColor extends DefaultTableCellRenderer {

    protected utGen ut = new utGen();
    protected int columnaUltimaAgenda = 9;
    protected int columnaMensaje = 13;

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // One renderer paints every cell, so the foreground is reset each time instead of keeping
        // the last cell's colour.
        setForeground(Color.black);
        // A selected row keeps the table's selection colours, whatever its state.
        if (isSelected) {
            setBackground(table.getSelectionBackground());
            setForeground(table.getSelectionForeground());
            return this;
        }
        setBackground(colorFila(table, row));
        return this;
    }

    /**
     * Reads the row through the view index, so sorting and filtering keep each row's colour.
     */
    protected Color colorFila(JTable table, int row) {
        // Both columns must exist; a grid with fewer than 14 columns is painted white.
        if (table.getColumnCount() <= columnaMensaje) {
            return Color.white;
        }
        String agenda = texto(table.getValueAt(row, columnaUltimaAgenda));
        String mensaje = texto(table.getValueAt(row, columnaMensaje));
        // Green wins over yellow. The agenda text must match ut.fechaActual() exactly, format
        // included.
        if (agenda.equals(ut.fechaActual())) {
            return new Color(153, 255, 153);
        } else if (!mensaje.equals("")) {
            return new Color(255, 255, 153);
        } else {
            return new Color(255, 153, 153);
        }
    }

    protected String texto(Object valor) {
        return valor == null ? "" : valor.toString().trim();
    }
}
