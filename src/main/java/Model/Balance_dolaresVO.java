/*
 * Holds six plain fields with getters and setters: int code, state and llamada values and text for
 * detail, type and function name. Balance_guaraniesVO has the same fields with the same names and
 * types but is a separate class, so one cannot be passed where the other is expected.
 */
package Model;

public class Balance_dolaresVO {
    private int bgu_codigo;
    private String bgu_detalle;
    private String bgu_tipo;
    /**
     * A bare int with no named constants here; it starts at 0.
     */
    private int bgu_estado;
    private int bgu_llamada;
    /**
     * Plain text, stored as given; nothing in this class uses it to look anything up or call
     * anything.
     */
    private String bgu_nombrefuncion;

    public Balance_dolaresVO() {
    }

    public int getBgu_codigo() {
        return bgu_codigo;
    }

    public void setBgu_codigo(int bgu_codigo) {
        this.bgu_codigo = bgu_codigo;
    }

    public String getBgu_detalle() {
        return bgu_detalle;
    }

    public void setBgu_detalle(String bgu_detalle) {
        this.bgu_detalle = bgu_detalle;
    }

    public String getBgu_tipo() {
        return bgu_tipo;
    }

    public void setBgu_tipo(String bgu_tipo) {
        this.bgu_tipo = bgu_tipo;
    }

    public int getBgu_estado() {
        return bgu_estado;
    }

    public void setBgu_estado(int bgu_estado) {
        this.bgu_estado = bgu_estado;
    }

    public int getBgu_llamada() {
        return bgu_llamada;
    }

    public void setBgu_llamada(int bgu_llamada) {
        this.bgu_llamada = bgu_llamada;
    }

    public String getBgu_nombrefuncion() {
        return bgu_nombrefuncion;
    }

    public void setBgu_nombrefuncion(String bgu_nombrefuncion) {
        this.bgu_nombrefuncion = bgu_nombrefuncion;
    }
}
