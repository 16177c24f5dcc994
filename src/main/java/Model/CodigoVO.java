package Model;

/**
 * Base of the value objects that carry a numeric code and a deleted flag.
 */
public class CodigoVO {
    private int codigo;
    /**
     * An int, not a boolean. Any value is accepted and nothing here interprets it.
     */
    private int borrado;

    /**
     * Leaves both fields at 0, the same state subclasses get through super(0, 0).
     */
    public CodigoVO() {
    }

    public CodigoVO(int codigo, int borrado) {
        this.codigo = codigo;
        this.borrado = borrado;
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }
}
