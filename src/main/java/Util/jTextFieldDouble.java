package Util;

public class jTextFieldDouble extends javax.swing.JTextField {
}
