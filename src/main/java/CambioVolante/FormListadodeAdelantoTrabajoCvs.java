package CambioVolante;

import formularios.Chaperia.FormListadodeAdelantoTrabajo;

/**
 * The advances of one steering-wheel-change worker between two dates (adelantoscvs), listed like
 * the body-shop ones. ListadoPagarCV fills it through the static listadoAdelantoschapista before
 * show().
 */
public class FormListadodeAdelantoTrabajoCvs extends FormListadodeAdelantoTrabajo {

    public FormListadodeAdelantoTrabajoCvs(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
    }

    /**
     * Same listing as the body-shop one, but read from table adelantoscvs for this worker and date
     * range.
     */
    public static void listadoAdelantoschapista(String desde, String hasta, int funcionario) {
        listar("adelantoscvs", desde, hasta, funcionario);
    }
}
