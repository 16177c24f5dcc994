/*
 * Pairs an int id with a name for one record and uses the name as its string form.
 */
package Model;

public class Proveedor_respuestoVO {

    private int prr_id;
    private String prr_nombre;

    public Proveedor_respuestoVO() {
    }

    public int getPrr_id() {
        return prr_id;
    }

    public void setPrr_id(int prr_id) {
        this.prr_id = prr_id;
    }

    public String getPrr_nombre() {
        return prr_nombre;
    }

    public void setPrr_nombre(String prr_nombre) {
        this.prr_nombre = prr_nombre;
    }

    /**
     * Returns prr_nombre directly, so any display that relies on toString shows the name, or null
     * if it was never set.
     */
    @Override
    public String toString() {
        return prr_nombre;
    }
}
