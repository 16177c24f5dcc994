package Model;

/**
 * One product maker, a row of table laboratorio (lab_cod is codigo, lab_descripcion is
 * descripcion).
 */
public class LaboratorioVO {
    private int codigo;
    private String descripcion;

    /**
     * No toString is defined, so a combo holding it shows the default Object text, not
     * descripcion.
     */
    public LaboratorioVO() {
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
