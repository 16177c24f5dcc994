package formularios;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

/**
 * Unifies accounts: several open credits of one client, selected together, become a single new
 * credit for their pending balance (the debt finder in its unification mode, tipo 3).
 */
public class FormJuntarDeudas extends FormBuscadorDeudasParaCorregir implements InterfaceSeguridad {

    public FormJuntarDeudas(java.awt.Frame parent, boolean modal) {
        super(parent, modal, 0);
        // Set after the parent is built with 0, switching the finder to its unification mode.
        setTipo(3);
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // The field is inherited from the finder.
        this.usuario = usuario;
    }
}
