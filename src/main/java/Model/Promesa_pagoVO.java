/*
 * Holds six fields of one record as a mutable bean, each read and written through a plain getter
 * and setter with no checks.
 */
package Model;

public class Promesa_pagoVO {

    /**
     * Kept as a String, so leading zeros or separators in the identifier survive; it is not
     * validated.
     */
    private String pp_clicedula;
    private int pp_usuario;
    private String pp_observacion;
    /**
     * The fixed date is a raw string whose format depends entirely on the caller.
     */
    private String pp_fecfijada;
    /**
     * pp_operacion and pp_credito are independent int references, and both default to 0. No link
     * between them is checked here.
     */
    private int pp_operacion;
    private int pp_credito;

    public Promesa_pagoVO() {
    }

    public String getPp_clicedula() {
        return pp_clicedula;
    }

    public void setPp_clicedula(String pp_clicedula) {
        this.pp_clicedula = pp_clicedula;
    }

    public int getPp_usuario() {
        return pp_usuario;
    }

    public void setPp_usuario(int pp_usuario) {
        this.pp_usuario = pp_usuario;
    }

    public String getPp_observacion() {
        return pp_observacion;
    }

    public void setPp_observacion(String pp_observacion) {
        this.pp_observacion = pp_observacion;
    }

    public String getPp_fecfijada() {
        return pp_fecfijada;
    }

    public void setPp_fecfijada(String pp_fecfijada) {
        this.pp_fecfijada = pp_fecfijada;
    }

    public int getPp_operacion() {
        return pp_operacion;
    }

    public void setPp_operacion(int pp_operacion) {
        this.pp_operacion = pp_operacion;
    }

    public int getPp_credito() {
        return pp_credito;
    }

    public void setPp_credito(int pp_credito) {
        this.pp_credito = pp_credito;
    }
}
