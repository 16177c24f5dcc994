package Util;

import java.awt.Color;
import java.awt.Component;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer of an installment table: paid installments (a cell reading PAGADO) are painted green,
 * unpaid ones whose due date (the column given with setColum, dd/MM/yyyy) has passed are painted
 * red.
 */
public class RenderCuota extends DefaultTableCellRenderer {

    private final utGen ut = new utGen();
    private int colum = -1;

    /** The column holding the due date. */
    public void setColum(int colum) {
        this.colum = colum;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Selected rows keep the selection colours.
        if (isSelected) {
            return this;
        }
        // Reset on every call, because one component paints every cell.
        setBackground(Color.white);
        setForeground(Color.black);
        boolean pagado = false;
        // Any cell reading PAGADO marks the whole row as paid, which wins over an overdue date.
        for (int c = 0; c < table.getColumnCount(); c++) {
            Object v = table.getValueAt(row, c);
            if (v != null && v.toString().trim().equals("PAGADO")) {
                pagado = true;
            }
        }
        if (pagado) {
            setBackground(new Color(200, 240, 200));
        } else if (colum >= 0 && colum < table.getColumnCount() && table.getValueAt(row, colum) != null) {
            Date vence = ut.stringData(table.getValueAt(row, colum).toString());
            // A date that does not parse leaves the row white.
            if (vence != null && ut.comparaFecha(vence, new Date()) > 0) {
                setBackground(new Color(255, 210, 210));
            }
        }
        return this;
    }
}
