package Util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JTextField;

/**
 * Text field that shows a grey hint while it is empty and, optionally, a small icon
 * (/graficos/NAME.png) at its left; "vacio" means no icon. It takes the font and border of the
 * field it is built from.
 */
public class JTextFieldHint extends JTextField {

    private final String hint;
    private ImageIcon icono;

    public JTextFieldHint(JTextField base, String icono, String hint) {
        this.hint = hint;
        setFont(base.getFont());
        setBorder(base.getBorder());
        if (icono != null && !icono.equals("vacio")) {
            URL url = getClass().getResource("/graficos/" + icono + ".png");
            // A missing image leaves no icon and the base border unchanged.
            if (url != null) {
                this.icono = new ImageIcon(url);
                // Reserves the icon's width plus 4 pixels to the left of the text, so a 16-pixel
                // icon adds 20.
                setBorder(BorderFactory.createCompoundBorder(base.getBorder(),
                        BorderFactory.createEmptyBorder(0, this.icono.getIconWidth() + 4, 0, 0)));
            }
        }
    }

    public JTextFieldHint(JTextField base, String hint) {
        this(base, "vacio", hint);
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        Insets ins = getInsets();
        if (icono != null) {
            int y = (getHeight() - icono.getIconHeight()) / 2;
            // Drawn inside that gap: with an outer left inset of 2, ins.left is 22 and the icon's
            // x is 22 - 16 - 2 = 4.
            icono.paintIcon(this, g, ins.left - icono.getIconWidth() - 2, y);
        }
        // Unlike HintTextFieldUI, the hint stays while the field has the focus.
        if (hint != null && getText().length() == 0) {
            g.setColor(Color.GRAY);
            int y = ins.top + (getHeight() - ins.top - ins.bottom + g.getFontMetrics().getAscent() - g.getFontMetrics().getDescent()) / 2;
            g.drawString(hint, ins.left + 2, y);
        }
    }
}
