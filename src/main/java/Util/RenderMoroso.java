package Util;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer of overdue (moroso) rows: the text is painted dark red on a light red background.
 */
public class RenderMoroso extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Selected cells keep the selection colours. Every other cell this renderer paints turns
        // red, whatever its value.
        if (!isSelected) {
            setBackground(new Color(255, 220, 220));
            setForeground(new Color(160, 0, 0));
        }
        return this;
    }
}
