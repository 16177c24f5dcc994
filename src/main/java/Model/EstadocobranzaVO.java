package Model;

/**
 * One collection state, a row of table estadocobranza (id, descripcion).
 */
public class EstadocobranzaVO {
    /**
     * No toString is defined, so a combo or string join shows the default Object text.
     */
    private int id;
    private String descripcion;

    public EstadocobranzaVO() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
