package formularios;

/**
 * Cash movements for users who are not managers: the same list as FormIngresoEgreso, limited to the
 * movements of the user logged in.
 */
public class FormIngresoEgreso1 extends FormIngresoEgreso {

    public FormIngresoEgreso1(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // Called after the parent constructor, so the user choice is already filled when it is
        // disabled.
        soloUsuarioPropio();
    }
}
