package Util;

import Model.UsuarioVO;

/**
 * Callback of the login/authorization dialog: the owner window receives the user code, whether the
 * login was accepted and the user's data.
 */
public interface InterfaceSeguridad {

    /**
     * Implementations should check login before relying on usua.
     */
    public void Login(int usuario, boolean login, UsuarioVO usua);
}
