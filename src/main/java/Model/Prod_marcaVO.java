/*
 * A code and description pair with plain accessors. codigo reads 0 and descripcion reads null
 * until their setters run.
 */
package Model;

public class Prod_marcaVO {

    private int codigo;
    private String descripcion;

    public Prod_marcaVO() {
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
