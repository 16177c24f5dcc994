/*
 * Holds an int id, a timbrado string and a desde/hasta pair, each set and read through plain
 * accessors.
 */
package Model;

public class TimbradoInteresVO {

    private int timi_id;
    private String timi_timbrado;
    /**
     * Both range ends are raw strings. Nothing here parses them or checks that timi_desde comes
     * before timi_hasta.
     */
    private String timi_desde;
    private String timi_hasta;

    public TimbradoInteresVO() {
    }

    public int getTimi_id() {
        return timi_id;
    }

    public void setTimi_id(int timi_id) {
        this.timi_id = timi_id;
    }

    public String getTimi_timbrado() {
        return timi_timbrado;
    }

    public void setTimi_timbrado(String timi_timbrado) {
        this.timi_timbrado = timi_timbrado;
    }

    public String getTimi_desde() {
        return timi_desde;
    }

    public void setTimi_desde(String timi_desde) {
        this.timi_desde = timi_desde;
    }

    public String getTimi_hasta() {
        return timi_hasta;
    }

    public void setTimi_hasta(String timi_hasta) {
        this.timi_hasta = timi_hasta;
    }
}
