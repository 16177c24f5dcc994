/*
 * Extends CodigoVO with two double totals, two int counts, an int cc_usuario and Strings for
 * cc_fecha, cc_maquina and cc_hora, all set and read through plain accessors. The totals and
 * counts are separate fields with nothing linking them, so a count of 0 beside a nonzero total, or
 * the reverse, is stored without complaint.
 */
package Model;

public class CierreClienteVO extends CodigoVO {
    private double cc_monto_guarani;
    private double cc_monto_dolar;
    private int cc_cant_ctas_guarani;
    private int cc_cant_ctas_dolar;
    /**
     * Date and time are separate Strings with no parsing, so their format comes from the caller.
     */
    private String cc_fecha;
    private int cc_usuario;
    private String cc_maquina;
    private String cc_hora;

    /**
     * Starts codigo and borrado at 0 through CodigoVO(0, 0); the totals start at 0.0 and the
     * counts at 0.
     */
    public CierreClienteVO() {
        super(0, 0);
    }

    public double getCc_monto_guarani() {
        return cc_monto_guarani;
    }

    public void setCc_monto_guarani(double cc_monto_guarani) {
        this.cc_monto_guarani = cc_monto_guarani;
    }

    public double getCc_monto_dolar() {
        return cc_monto_dolar;
    }

    public void setCc_monto_dolar(double cc_monto_dolar) {
        this.cc_monto_dolar = cc_monto_dolar;
    }

    public int getCc_cant_ctas_guarani() {
        return cc_cant_ctas_guarani;
    }

    public void setCc_cant_ctas_guarani(int cc_cant_ctas_guarani) {
        this.cc_cant_ctas_guarani = cc_cant_ctas_guarani;
    }

    public int getCc_cant_ctas_dolar() {
        return cc_cant_ctas_dolar;
    }

    public void setCc_cant_ctas_dolar(int cc_cant_ctas_dolar) {
        this.cc_cant_ctas_dolar = cc_cant_ctas_dolar;
    }

    public String getCc_fecha() {
        return cc_fecha;
    }

    public void setCc_fecha(String cc_fecha) {
        this.cc_fecha = cc_fecha;
    }

    public int getCc_usuario() {
        return cc_usuario;
    }

    public void setCc_usuario(int cc_usuario) {
        this.cc_usuario = cc_usuario;
    }

    public String getCc_maquina() {
        return cc_maquina;
    }

    public void setCc_maquina(String cc_maquina) {
        this.cc_maquina = cc_maquina;
    }

    public String getCc_hora() {
        return cc_hora;
    }

    public void setCc_hora(String cc_hora) {
        this.cc_hora = cc_hora;
    }
}
