/*
 * Value object adding a String descripcion to the codigo and borrado inherited from CodigoVO.
 */
package Model;

public class DepositoVO extends CodigoVO {
    private String descripcion;

    public DepositoVO() {
        super(0, 0);
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
