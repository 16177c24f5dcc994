package Util;

import javax.swing.JTable;

/**
 * A read-only table built from its column titles and, optionally, its first rows (null for none).
 */
public class JTableORIGEN extends JTable {

    public JTableORIGEN(Object[] columnas, Object[][] filas) {
        TableModel modelo = new TableModel();
        // Rows come first and titles second. Null filas leaves a table of titles only.
        modelo.setDataVector(filas, columnas);
        setModel(modelo);
    }
}
