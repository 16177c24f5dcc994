package Util;

public class JTextFieldHint extends javax.swing.JTextField {
}
