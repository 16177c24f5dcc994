/*
 * Pairs an int tip_codigo with tip_descripcion through plain accessors and uses the description as
 * its string form.
 */
package Model;

public class TipoperacionVO {

    private int tip_codigo;
    private String tip_descripcion;

    public TipoperacionVO() {
    }

    public int getTip_codigo() {
        return tip_codigo;
    }

    public void setTip_codigo(int tip_codigo) {
        this.tip_codigo = tip_codigo;
    }

    public String getTip_descripcion() {
        return tip_descripcion;
    }

    public void setTip_descripcion(String tip_descripcion) {
        this.tip_descripcion = tip_descripcion;
    }

    /**
     * Returns tip_descripcion unchanged, so toString-based displays show that text, or null when
     * the setter was never called.
     */
    @Override
    public String toString() {
        return tip_descripcion;
    }
}
