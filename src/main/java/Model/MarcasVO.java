package Model;

/**
 * One brand, a row of table marca (mar_cod is codigo, mar_descripcion is descripcion).
 */
public class MarcasVO {
    /**
     * codigo reads 0 until set, so a new object carries code 0, not a missing code.
     */
    private int codigo;
    private String descripcion;

    public MarcasVO() {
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
}
