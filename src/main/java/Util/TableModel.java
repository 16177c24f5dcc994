package Util;

import javax.swing.table.DefaultTableModel;

/**
 * The model of the listing tables: filled with setDataVector/addRow, its cells are read-only.
 */
public class TableModel extends DefaultTableModel {

    @Override
    public boolean isCellEditable(int row, int column) {
        // No cell can be edited by the user. setValueAt from code still changes values.
        return false;
    }
}
