package Util;

public class FormCargando extends javax.swing.JDialog {
}
