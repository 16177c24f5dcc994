package Util;

public class RenderCuota extends javax.swing.table.DefaultTableCellRenderer {
}
