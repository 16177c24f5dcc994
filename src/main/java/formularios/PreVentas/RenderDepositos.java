package formularios.PreVentas;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Row colours of the credits-in-process listing by branch: column 13 (SUCURSAL) holds
 * "dep_nro - description" and every deposit number gets its own colour, so the rows of each
 * branch stand out. Rows that do not carry a deposit number stay white.
 */
public class RenderDepositos extends DefaultTableCellRenderer {

    private int columnaDeposito = 13;
    private Color[] colores = {
        new Color(204, 255, 204), new Color(204, 229, 255), new Color(255, 255, 204),
        new Color(255, 229, 204), new Color(229, 204, 255), new Color(204, 255, 255)
    };

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The parent call loads the cell text and default styling; the colours below then override
        // its background and foreground.
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setForeground(Color.black);
        if (isSelected) {
            setBackground(table.getSelectionBackground());
            setForeground(table.getSelectionForeground());
            // Selected rows keep the table's selection colours, so the branch colour shows only on
            // unselected rows.
            return this;
        }
        setBackground(Color.white);
        if (table.getColumnCount() > columnaDeposito) {
            // Reads the SUCURSAL column of the same row, so every cell in the row gets that row's
            // branch colour.
            Object deposito = table.getValueAt(row, columnaDeposito);
            if (deposito != null) {
                try {
                    // The number before " - " picks the colour: "3 - X" gives 3 % 6 = 3, so
                    // deposits 3 and 9 share a colour.
                    int numero = Integer.parseInt(deposito.toString().split(" - ")[0].trim());
                    setBackground(colores[Math.abs(numero) % colores.length]);
                } catch (NumberFormatException e) {
                    // no deposit number: the row stays white
                }
            }
        }
        return this;
    }
}
