/*
 * Pairs an int codigo with a descripcion and uses the description as its string form.
 */
package Model;

public class TipoAdelantoVO {

    private int codigo;
    private String descripcion;

    public TipoAdelantoVO() {
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    /**
     * Returns descripcion as is, so a display built on toString shows that text, or null if it was
     * never set.
     */
    @Override
    public String toString() {
        return descripcion;
    }
}
