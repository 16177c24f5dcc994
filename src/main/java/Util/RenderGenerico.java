package Util;

public class RenderGenerico extends javax.swing.table.DefaultTableCellRenderer {
}
