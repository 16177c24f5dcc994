package Controler;

import Model.CajchicaVO;
import Model.DetcajchicaVO;

/**
 * Petty-cash boxes of the body shop (header table cajchica1, prefix caj_; detail table
 * detcajchica1, prefix dcaj_, linked by the header code). Same columns as DAOCajchica's tables.
 */
public class DAOCajchica1 {

    /**
     * Same insert as DAOCajchica, on cajchica1. The code comes from this class's ultCod()+1.
     */
    public static boolean alta(CajchicaVO caja) {
        return DAOCajchica.alta(caja, "cajchica1");
    }

    /**
     * The detail goes to detcajchica1, keyed by the header code.
     */
    public static boolean altadet(DetcajchicaVO detalle) {
        return DAOCajchica.altadet(detalle, "detcajchica1");
    }

    /** Returns max(caj_codigo), 0 for an empty table or on error; the caller adds 1. */
    public static int ultCod() {
        return DAOCajchica.ultCod("cajchica1");
    }
}
