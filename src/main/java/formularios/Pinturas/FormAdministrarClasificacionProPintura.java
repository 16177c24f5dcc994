package formularios.Pinturas;

import formularios.Repuestos.FormAdministrarUbicacionRepuesto;

/**
 * Classifications of the paint products (clasificacion_pintura): add and modify, like the spare
 * part locations. The product screen reloads its combo when this closes.
 */
public class FormAdministrarClasificacionProPintura extends FormAdministrarUbicacionRepuesto {

    public FormAdministrarClasificacionProPintura(java.awt.Frame parent, boolean modal) {
        // Passes this screen's title, table, key column and name column to the spare-part location
        // screen.
        super(parent, modal, "CLASIFICACION DE PINTURAS", "clasificacion_pintura", "clp_id", "clp_nombre");
    }
}
