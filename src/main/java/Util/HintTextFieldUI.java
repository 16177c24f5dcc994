/*
 * A UI delegate that first lets the basic text field paint itself and then draws the hint over it.
 * It registers itself as a focus listener on the field it is installed on, so gaining or losing
 * focus repaints the field and the hideOnFocus rule takes effect at once.
 */
package Util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.plaf.basic.BasicTextFieldUI;
import javax.swing.text.JTextComponent;

/**
 * Text field look that paints a grey hint while the field is empty. With hideOnFocus the hint also
 * disappears while the field has the focus.
 */
public class HintTextFieldUI extends BasicTextFieldUI implements FocusListener {

    private final String hint;
    private final boolean hideOnFocus;

    public HintTextFieldUI(String hint, boolean hideOnFocus) {
        this.hint = hint;
        this.hideOnFocus = hideOnFocus;
    }

    @Override
    protected void paintSafely(Graphics g) {
        super.paintSafely(g);
        JTextComponent comp = getComponent();
        // The hint shows only for an empty field; with hideOnFocus it is also hidden while the
        // field has the focus.
        if (hint != null && comp.getText().length() == 0 && !(hideOnFocus && comp.hasFocus())) {
            Insets ins = comp.getInsets();
            g.setColor(Color.GRAY);
            g.setFont(comp.getFont());
            // Centres the baseline vertically: height 24, insets 2 and 2, ascent 12, descent 3
            // gives 2 + (24 - 2 - 2 + 12 - 3) / 2 = 16.
            int y = ins.top + (comp.getHeight() - ins.top - ins.bottom + g.getFontMetrics().getAscent() - g.getFontMetrics().getDescent()) / 2;
            g.drawString(hint, ins.left + 2, y);
        }
    }

    @Override
    public void focusGained(FocusEvent e) {
        repaintHint();
    }

    @Override
    public void focusLost(FocusEvent e) {
        repaintHint();
    }

    private void repaintHint() {
        // getComponent is null before install and after uninstall, so a late focus event repaints
        // nothing.
        if (getComponent() != null) {
            getComponent().repaint();
        }
    }

    @Override
    protected void installListeners() {
        super.installListeners();
        // Added here and removed in uninstallListeners, so replacing the UI leaves no stale
        // listener on the field.
        getComponent().addFocusListener(this);
    }

    @Override
    protected void uninstallListeners() {
        super.uninstallListeners();
        getComponent().removeFocusListener(this);
    }
}
