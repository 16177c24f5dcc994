package Util;

public class JLabelArchivos extends javax.swing.JLabel {
}
