package formularios.Listados;

/**
 * Moves a credit between the client accounts and the employee accounts (venc_empleado 0 or 1),
 * the split the overdue and third-party listings make.
 */
public class FormCambioDeCuentaEmpleado extends FormCambioDeCuenta {

    /**
     * The combo items and the venc_empleado values they stand for, in the same order.
     */
    private static final String[] DESCRIPCION = {"CLIENTE", "EMPLEADO"};
    private static final int[] CODIGO = {0, 1};

    public FormCambioDeCuentaEmpleado(java.awt.Frame parent, boolean modal, String codigo) {
        // The detail is empty, so only the credit number shows. A null venc_empleado reads as 0,
        // CLIENTE.
        super(parent, modal, codigo, "", "venc_empleado", DESCRIPCION, CODIGO);
    }
}
