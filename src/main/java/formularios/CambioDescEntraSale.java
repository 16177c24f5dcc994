package formularios;

import View.FIngresoDato;

/**
 * Edits the description of a spare-parts cash movement. The caller puts the current text in the
 * static txtMonto before showing the dialog and reads the new text from the static monto, which
 * stays empty when the dialog is closed without accepting.
 */
public class CambioDescEntraSale extends FIngresoDato {

    /**
     * Description accepted, or "" when none was.
     */
    public static String monto = "";

    public CambioDescEntraSale(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal, "CAMBIO DE DESCRIPCION", "DESCRIPCION:", new javax.swing.JTextField(), 100, 330, 500);
        // Reset so a dialog closed without accepting reports "", not the text accepted last time.
        monto = "";
        txtMonto = campo;
    }

    @Override
    protected void aceptar() {
        // Blank text keeps the dialog open and leaves monto as it was.
        if (txtMonto.getText().trim().length() > 0) {
            monto = txtMonto.getText().trim();
            dispose();
        }
    }

    public static javax.swing.JTextField txtMonto;
}
