/*
 * Adds one description String to CodigoVO, built with both CodigoVO arguments 0; the description
 * starts null.
 */
package Model;

public class AnFabricacionVO extends CodigoVO {
    private String anfa_descripcion;

    public AnFabricacionVO() {
        super(0, 0);
    }

    public String getAnfa_descripcion() {
        return anfa_descripcion;
    }

    public void setAnfa_descripcion(String anfa_descripcion) {
        this.anfa_descripcion = anfa_descripcion;
    }
}
