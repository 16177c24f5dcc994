package Util;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/**
 * Text field for an amount: it takes only digits and the decimal comma, and shows the amount in
 * the screen format ("1.500.000,50") when it loses the focus. Empty text becomes "0,00".
 */
public class jTextFieldDouble extends JTextField {

    private final utGen ut = new utGen();

    public jTextFieldDouble() {
        setHorizontalAlignment(JTextField.RIGHT);
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent evt) {
                ut.soloDecimales(evt);
            }
        });
        addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                // Selecting all lets the next keystroke replace the formatted amount.
                selectAll();
            }

            @Override
            public void focusLost(FocusEvent evt) {
                String t = getText().trim();
                try {
                    // The text is in the screen format, so it is read with cambNumeroSinMensaje:
                    // "1500,5" becomes "1.500,50".
                    setText(ut.cambDecimal(t.isEmpty() ? 0 : ut.cambNumeroSinMensaje(t)));
                } catch (NumberFormatException e) {
                    // Text that is not a number, such as a lone ",", is reset to zero.
                    setText("0,00");
                }
            }
        });
    }
}
