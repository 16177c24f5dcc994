package jcMousePanel;

public class jcMousePanel_2 extends javax.swing.JPanel {
}
