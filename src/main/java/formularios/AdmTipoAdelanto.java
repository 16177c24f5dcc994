package formularios;

import View.FormTipogasto;

/**
 * Advance types of table tipo_adelanto, edited like the expense types. The table has no soft
 * delete, so types can only be added.
 */
public class AdmTipoAdelanto extends FormTipogasto {

    /**
     * Passes the table, its code column and its description column to FormTipogasto in that order.
     */
    public AdmTipoAdelanto(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "TIPOS DE ADELANTO", "tipo_adelanto", "ta_codigo", "ta_descripcion", null, false);
    }
}
