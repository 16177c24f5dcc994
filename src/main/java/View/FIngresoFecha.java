package View;

/**
 * Asks for a date (dd/MM/yyyy). mostrar puts the current date of the row in the field before the
 * dialog is shown; the date accepted is left in the static fecha, which stays empty when the
 * dialog is closed without accepting a valid date.
 */
public class FIngresoFecha extends FIngresoDato {

    /**
     * Date accepted as dd/MM/yyyy, or "" when none was.
     */
    public static String fecha = "";

    public FIngresoFecha(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal, "INGRESO DE FECHA", "FECHA:", new javax.swing.JTextField(), 100, 170, 345);
        fecha = "";
        txtFecha = campo;
    }

    /**
     * Shows the given date in the field of the dialog built last.
     */
    public static void mostrar(String valor) {
        // txtFecha is static and set by the last constructor, so call this after new
        // FIngresoFecha. Before any dialog is built, the field is null.
        txtFecha.setText(valor == null ? "" : valor.trim());
    }

    @Override
    protected void aceptar() {
        java.text.SimpleDateFormat formato = new java.text.SimpleDateFormat("dd/MM/yyyy");
        // Strict parsing rejects a day 31 in February instead of rolling it over into the next
        // month.
        formato.setLenient(false);
        try {
            formato.parse(txtFecha.getText().trim());
            fecha = txtFecha.getText().trim();
            dispose();
        } catch (java.text.ParseException e) {
            javax.swing.JOptionPane.showMessageDialog(this, "Fecha invalida, use dd/mm/aaaa!");
        }
    }

    private static javax.swing.JTextField txtFecha;
}
