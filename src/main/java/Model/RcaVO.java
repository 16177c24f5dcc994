/*
 * Plain bean pairing an int codigo with the text rca_descripcion. Setters store values unchanged,
 * and a fresh instance holds 0 and null until they are called.
 */
package Model;

public class RcaVO {

    private int codigo;
    private String rca_descripcion;

    public RcaVO() {
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getRca_descripcion() {
        return rca_descripcion;
    }

    public void setRca_descripcion(String rca_descripcion) {
        this.rca_descripcion = rca_descripcion;
    }
}
