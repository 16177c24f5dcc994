/*
 * Stores one model as a code and two text fields set after the no-argument constructor and
 * returned unchanged by the getters.
 */
package Model;

/**
 * One vehicle model, a row of table modelo (mo_cod is codigo).
 */
public class ModeloVO {
    private int codigo;
    /**
     * mo_tipo is text, not a numeric code; both strings start as null until set.
     */
    private String mo_descripcion, mo_tipo;

    public ModeloVO() {
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getMo_descripcion() {
        return mo_descripcion;
    }

    public void setMo_descripcion(String mo_descripcion) {
        this.mo_descripcion = mo_descripcion;
    }

    public String getMo_tipo() {
        return mo_tipo;
    }

    public void setMo_tipo(String mo_tipo) {
        this.mo_tipo = mo_tipo;
    }
}
