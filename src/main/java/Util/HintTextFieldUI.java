package Util;

public class HintTextFieldUI extends javax.swing.plaf.basic.BasicTextFieldUI {
}
