package Util;

public class JTableORIGEN extends javax.swing.JTable {
}
