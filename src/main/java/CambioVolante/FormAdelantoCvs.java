package CambioVolante;

import formularios.Chaperia.FormAdelanto;

/**
 * Pays an advance to a steering-wheel-change worker (funcionariocvs). The advance is stored in
 * adelantoscvs, where ListadoPagarCV sums it for the worker, and the money leaves the cash box as an
 * ingresoegreso exit, like the body-shop advances.
 */
public class FormAdelantoCvs extends FormAdelanto {

    public FormAdelantoCvs(java.awt.Frame parent, boolean modal) {
        // Workers are listed as "id - nombre" ordered by id. Advances go to adelantoscvs with the
        // cash concept "ADELANTO CAMBIO VOLANTE".
        super(parent, modal, "ADELANTO CAMBIO DE VOLANTE",
                "SELECT id || ' - ' || nombre as descripcion FROM funcionariocvs order by id",
                "adelantoscvs", "ADELANTO CAMBIO VOLANTE");
    }
}
