/*
 * Reuses the parent expense and other-income balance dialog and reroutes only its CARGAR button.
 * The constructor finds the button in the component tree, strips its listeners and attaches one
 * that passes the balance code, table row, total text and currency to FormBalanceNew before
 * closing.
 */
package formularios.Caja;

import Balance.FormBalanceNew;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * FormSaldoGastosOtrosIngresosNew opened from FormBalanceNew: the same expense and other-income
 * balance, but CARGAR hands the total to FormBalanceNew (row filatabla of that balance and
 * currency) instead of FormBalance.
 */
public class FormSaldoGastosOtrosIngresosNew1 extends FormSaldoGastosOtrosIngresosNew {

    public FormSaldoGastosOtrosIngresosNew1(javax.swing.JDialog parent, boolean modal, int codigo, int moneda) {
        super(parent, modal, codigo, moneda);
        JButton cargar = buscarBoton(getContentPane(), "CARGAR");
        if (cargar != null) {
            // All listeners are removed first so the parent's own CARGAR action does not also run;
            // if no button with that exact text exists, the parent behaviour is left unchanged.
            for (ActionListener a : cargar.getActionListeners()) {
                cargar.removeActionListener(a);
            }
            cargar.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnCargarActionPerformed(evt);
                }
            });
        }
    }

    private void btnCargarActionPerformed(java.awt.event.ActionEvent evt) {
        FormBalanceNew.pasarParaCargarEnTabla(codigobalance, filatabla, txtTotal.getText(), monedatabla);
        dispose();
    }

    /**
     * Depth-first search through nested containers that returns the first JButton whose text
     * equals texto exactly, or null.
     */
    private static JButton buscarBoton(Container contenedor, String texto) {
        for (Component c : contenedor.getComponents()) {
            if (c instanceof JButton && texto.equals(((JButton) c).getText())) {
                return (JButton) c;
            }
            if (c instanceof Container) {
                JButton b = buscarBoton((Container) c, texto);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
