/*
 * Holds a single int code, bgo_codigo, which starts at 0 and is changed only through its setter.
 */
package Model;

public class Balance_gastoxotrosVO {
    private int bgo_codigo;

    public Balance_gastoxotrosVO() {
    }

    public int getBgo_codigo() {
        return bgo_codigo;
    }

    public void setBgo_codigo(int bgo_codigo) {
        this.bgo_codigo = bgo_codigo;
    }
}
