/*
 * Adds one String, co_descripcion, to CodigoVO; construction sets the inherited codigo and borrado
 * to 0.
 */
package Model;

public class ColorVO extends CodigoVO {
    private String co_descripcion;

    public ColorVO() {
        super(0, 0);
    }

    public String getCo_descripcion() {
        return co_descripcion;
    }

    public void setCo_descripcion(String co_descripcion) {
        this.co_descripcion = co_descripcion;
    }
}
