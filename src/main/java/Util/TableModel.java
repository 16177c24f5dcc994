package Util;

public class TableModel extends javax.swing.table.DefaultTableModel {
}
