package View;

import Util.utGen;

/**
 * Asks for an amount. The amount accepted is left in the static monto, which stays -1 when the
 * dialog is closed without accepting one.
 */
public class FIngresoMontoCuota extends FIngresoDato {

    /**
     * Amount accepted, or -1 when none was.
     */
    public static double monto = -1;

    public FIngresoMontoCuota(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal, "INGRESO DE MONTO", "MONTO:", new javax.swing.JTextField(), 100, 170, 345);
        // Reset on every build, so a caller never reads an amount accepted in an earlier dialog.
        monto = -1;
        txtMonto = campo;
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
    }

    private final utGen ut = new utGen();

    @Override
    protected void aceptar() {
        double valor = ut.cambNumero(txtMonto.getText());
        // Zero is accepted. A negative result keeps the dialog open and leaves monto at -1.
        if (valor >= 0) {
            monto = valor;
            dispose();
        }
    }

    private javax.swing.JTextField txtMonto;
}
