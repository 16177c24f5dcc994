/*
 * Sets the colours and alignment anew on every call, since one renderer component is shared by all
 * cells.
 */
package Util;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer of the listing tables: alternating row colours, and numbers (screen format
 * "1.500,00" or plain digits) aligned to the right.
 */
public class RenderGenerico extends DefaultTableCellRenderer {

    private static final Color PAR = Color.white;
    private static final Color IMPAR = new Color(235, 241, 250);

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // super sets the text and the selection colours first; the code below changes only
        // unselected cells.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        if (!isSelected) {
            // Even rows white, odd rows light blue.
            setBackground(row % 2 == 0 ? PAR : IMPAR);
            setForeground(Color.black);
        }
        String texto = value == null ? "" : value.toString().trim();
        // "1.500,00", "-42" and "12345" go right; "1.50" goes left, because a dot must be followed
        // by exactly three digits.
        if (value instanceof Number || texto.matches("-?(\\d{1,3}(\\.\\d{3})+|\\d+)(,\\d+)?")) {
            setHorizontalAlignment(SwingConstants.RIGHT);
        } else {
            setHorizontalAlignment(SwingConstants.LEFT);
        }
        return this;
    }
}
