package Balance;

import Controler.DAOPerdidayexoracion;

import Model.PerdidayexoracionVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses which expense types (tip_gasto) and other-income types (tip_ingreso) the balance sums as
 * losses and exonerations, like the yard expenses choice. The choice is table perdidayexoracion:
 * pye_tipo 1 for expense types, 2 for income types.
 */
public class FormDetalleBalancePyG extends FormDetalleGastoDePlaya {

    public FormDetalleBalancePyG(java.awt.Dialog parent, boolean modal) {
        // Same dialog and save logic, pointed at perdidayexoracion and its pye_ columns.
        super(parent, modal, "PERDIDAS Y EXONERACIONES", "perdidayexoracion", "pye_codigo", "pye_tipo");
    }

    @Override
    protected List<Integer> guardados(int tipo) {
        // Saved codes come from DAOPerdidayexoracion. A null list is passed on as null, so nothing
        // is ticked.
        List<PerdidayexoracionVO> lista = tipo == 1 ? DAOPerdidayexoracion.listarGasto() : DAOPerdidayexoracion.listarOtro();
        if (lista == null) {
            return null;
        }
        List<Integer> codigos = new ArrayList<Integer>();
        for (PerdidayexoracionVO vo : lista) {
            codigos.add(vo.getPye_codigo());
        }
        return codigos;
    }
}
