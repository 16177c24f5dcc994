/*
 * Stand-in for the panel of the third-party "jcMousePanel" component set, which no package
 * registry serves. FormPanelAdministrativoAmpliado only builds it, sets its layout and adds
 * children, so a plain JPanel does that work; the original's background-image and mouse-drag
 * features are not reproduced.
 */
package jcMousePanel;

public class jcMousePanel_2 extends javax.swing.JPanel {

    public jcMousePanel_2() {
        super();
    }
}
