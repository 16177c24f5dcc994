package formularios;

import View.FormTipogasto;

/**
 * Income types of table tip_ingreso, edited like the expense types.
 */
public class FormTipoingreso extends FormTipogasto {

    public FormTipoingreso(java.awt.Frame parent, boolean modal) {
        // Arguments are the title, then the table, key, description and deleted-flag columns of
        // tip_ingreso.
        super(parent, modal, "TIPOS DE INGRESO", "tip_ingreso", "ti_codigo", "ti_descripcion", "ti_borrado", true);
    }
}
