package Util;

public class DialogoAviso extends javax.swing.JDialog {
}
