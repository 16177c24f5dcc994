/*
 * Mutable pair of an int clp_id and a String clp_nombre; it does not extend CodigoVO, so it has no
 * borrado field.
 */
package Model;

public class Clasificacion_pinturaVO {
    private int clp_id;
    private String clp_nombre;

    public Clasificacion_pinturaVO() {
    }

    public int getClp_id() {
        return clp_id;
    }

    public void setClp_id(int clp_id) {
        this.clp_id = clp_id;
    }

    public String getClp_nombre() {
        return clp_nombre;
    }

    public void setClp_nombre(String clp_nombre) {
        this.clp_nombre = clp_nombre;
    }
}
