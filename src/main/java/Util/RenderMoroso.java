package Util;

public class RenderMoroso extends javax.swing.table.DefaultTableCellRenderer {
}
