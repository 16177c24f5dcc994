package formularios;

import View.FIngresoMontoCuota;

/**
 * Asks for the amount to discount from a deposit (sena). The amount accepted is left in the static
 * monto (inherited from FIngresoMontoCuota), which stays -1 when the dialog is closed without one.
 */
public class FIngresoMontoDescuentoSena extends FIngresoMontoCuota {

    public FIngresoMontoDescuentoSena(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        // This is set after super, so this title replaces any title set by the inherited
        // constructor.
        setTitle("DESCUENTO DE SENA");
    }
}
