package Balance;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Cell renderer of the guaranies and dollars grids of FormBalanceNew. Column 4 holds
 * "code - marker": rows edited by hand ("*") stay white, rows computed by a function ("F") are
 * shaded blue and rows loaded from expenses/other income ("+") yellow. The amount columns (ACTIVO,
 * PASIVO) are right aligned.
 */
public class RenderColorBalance extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The component is reused for every cell, so colours are reset on each call. Otherwise one
        // row's shading would carry into the next.
        setBackground(Color.white);
        setForeground(Color.black);
        // Columns 1 and 2 hold the amounts.
        setHorizontalAlignment(column == 1 || column == 2 ? JLabel.RIGHT : JLabel.LEFT);
        // Grids with fewer than five columns get no shading.
        Object codigo = table.getColumnCount() > 4 ? table.getValueAt(row, 4) : null;
        if (codigo != null) {
            String marca = codigo.toString().trim();
            // Matches the end of the trimmed text. For example, "12 - F" is shaded blue.
            if (marca.endsWith("- F")) {
                setBackground(new Color(204, 229, 255));
            } else if (marca.endsWith("- +")) {
                setBackground(new Color(255, 255, 204));
            }
        }
        // Applied last so the selection colour overrides the marker shading.
        if (isSelected) {
            setBackground(new Color(169, 223, 191));
        }
        return this;
    }
}
