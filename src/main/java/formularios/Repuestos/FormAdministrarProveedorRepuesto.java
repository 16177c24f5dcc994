package formularios.Repuestos;

/**
 * Suppliers of spare parts (proveedor_repuesto): add and modify, like the locations. The callers
 * reload their supplier lists when this closes.
 */
public class FormAdministrarProveedorRepuesto extends FormAdministrarUbicacionRepuesto {

    /**
     * Set by FormAdministrarPedido before show(); 1 closes the dialog after a save.
     */
    public static int cerrar = 0;

    public FormAdministrarProveedorRepuesto(java.awt.Frame parent, boolean modal) {
        // The location screen is reused with the supplier table, its id column and its name
        // column.
        super(parent, modal, "PROVEEDORES DE REPUESTOS", "proveedor_repuesto", "prr_id", "prr_nombre");
    }

    @Override
    protected boolean cerrarAlGuardar() {
        // The flag is cleared on first use, so only the next save after FormAdministrarPedido sets
        // it closes the dialog.
        if (cerrar == 1) {
            cerrar = 0;
            return true;
        }
        return false;
    }
}
