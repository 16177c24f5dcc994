package Balance;

/**
 * Lines of the dollars balance catalog (balance_dolares), edited like the guaranies ones. When the
 * balance opens it with codigo = 1, every new line is also added to the balance's dollars grid.
 */
public class FormDetalleBalanceDolares extends FormDetalleBalanceGuaranies {

    public FormDetalleBalanceDolares(java.awt.Dialog parent, boolean modal) {
        // grilla 2 sends new lines to the dollars grid of FormBalanceNew.
        super(parent, modal, "DETALLE BALANCE - DOLARES", "balance_dolares", 2);
    }
}
