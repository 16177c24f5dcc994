package formularios.Listados;

/**
 * Moves a credit between the collection accounts: the plain collection (venc_nuevotipoperacion
 * 0) and the inactive (18), seized (19), court-order (20) and unlocated (21) credits, which are
 * the lists the Cobranza screens show. The collection screens open it with key A for managers.
 */
public class FormCambioDeCuentaSergio extends FormCambioDeCuenta {

    /**
     * The combo items and the venc_nuevotipoperacion codes they stand for, in the same order.
     */
    private static final String[] DESCRIPCION = {"COBRANZA", "CREDITO INACTIVO", "SECUESTRADO", "MANDAMIENTO", "SIN UBICAR"};
    private static final int[] CODIGO = {0, 18, 19, 20, 21};

    public FormCambioDeCuentaSergio(java.awt.Frame parent, boolean modal, String codigo) {
        // This uses the same column as the general dialog but only the collection codes. A credit
        // on 13, 14 or 15 matches none, so CUENTA ACTUAL stays blank and the combo starts at
        // COBRANZA.
        super(parent, modal, codigo, "", "venc_nuevotipoperacion", DESCRIPCION, CODIGO);
    }
}
