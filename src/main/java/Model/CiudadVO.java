/*
 * Value object adding a single String nombre to the codigo and borrado inherited from CodigoVO.
 */
package Model;

public class CiudadVO extends CodigoVO {
    private String nombre;

    public CiudadVO() {
        super(0, 0);
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
}
