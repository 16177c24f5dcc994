/*
 * Value object adding a String descripcion to the codigo and borrado fields it inherits from
 * CodigoVO.
 */
package Model;

public class BancoVO extends CodigoVO {
    private String descripcion;

    public BancoVO() {
        super(0, 0);
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
