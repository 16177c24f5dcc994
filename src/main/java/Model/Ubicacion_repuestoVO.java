/*
 * Pairs an int ubr_id with a name and uses that name as its string form.
 */
package Model;

public class Ubicacion_repuestoVO {

    private int ubr_id;
    private String ubr_nombre;

    public Ubicacion_repuestoVO() {
    }

    public int getUbr_id() {
        return ubr_id;
    }

    public void setUbr_id(int ubr_id) {
        this.ubr_id = ubr_id;
    }

    public String getUbr_nombre() {
        return ubr_nombre;
    }

    public void setUbr_nombre(String ubr_nombre) {
        this.ubr_nombre = ubr_nombre;
    }

    /**
     * Returns ubr_nombre directly, so any toString-based display shows the name, or null if it is
     * unset.
     */
    @Override
    public String toString() {
        return ubr_nombre;
    }
}
