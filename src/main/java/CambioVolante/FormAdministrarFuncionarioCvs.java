package CambioVolante;

import formularios.Chaperia.FormAdministrarFuncionario;
import formularios.Chaperia.ListadoPagarCV;

/**
 * Steering-wheel-change workers (funcionariocvs, on the DBHVN connection ListadoPagarCV reads them
 * from): add and modify, like the body-shop workers. After each change the worker combo of
 * ListadoPagarCV is reloaded.
 */
public class FormAdministrarFuncionarioCvs extends FormAdministrarFuncionario {

    public FormAdministrarFuncionarioCvs(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "FUNCIONARIOS CAMBIO DE VOLANTE", "funcionariocvs", false);
    }

    /**
     * Rebuilds the worker combo of ListadoPagarCV the way it is first loaded: "TODOS" and then
     * "id - nombre".
     */
    @Override
    protected void recargar() {
        // Null when the listing's combo has not been built, so there is nothing to refresh.
        if (ListadoPagarCV.cmbFuncionario == null) {
            return;
        }
        ListadoPagarCV.cmbFuncionario.removeAllItems();
        ListadoPagarCV.cmbFuncionario.addItem("TODOS");
        // Rebuilt from this form's grid, taking column 0 as id and column 1 as nombre.
        for (int i = 0; i < filas(); i++) {
            ListadoPagarCV.cmbFuncionario.addItem(valor(i, 0) + " - " + valor(i, 1));
        }
    }
}
