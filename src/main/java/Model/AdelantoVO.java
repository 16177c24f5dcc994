/*
 * Holds one advance record as plain fields with getters and setters and no logic of its own, built
 * on CodigoVO. The employee and the deposit are kept as whole EmpleadoVO and DepositoVO objects,
 * while user, currency, advance type and expense are bare int codes. Dates, time, machine and
 * texts are free Strings that nothing here validates.
 */
package Model;

public class AdelantoVO extends CodigoVO {
    /**
     * This is an object reference and stays null until setAd_empleado is called, so code reading
     * the employee through it has to allow for null.
     */
    private EmpleadoVO ad_empleado;
    /**
     * The date and, below, the time are separate Strings with no format enforced, so the getters
     * return exactly the text that was stored.
     */
    private String ad_fecha;
    /**
     * A double amount with no currency attached except through the separate ad_moneda code.
     */
    private double ad_monto;
    private int ad_nrorecibo;
    private String ad_observacion;
    private int ad_usuario;
    private String ad_hora;
    private String ad_pc;
    private int ad_moneda;
    private String ad_motivo;
    /**
     * Null until set, like ad_empleado.
     */
    private DepositoVO ad_deposito;
    private int ad_tipoadelanto;
    private int ad_codgasto;

    /**
     * Calls CodigoVO's two-int constructor with both arguments 0; the other fields keep Java's
     * defaults, 0 for numbers and null for objects and text.
     */
    public AdelantoVO() {
        super(0, 0);
    }

    public EmpleadoVO getAd_empleado() {
        return ad_empleado;
    }

    public void setAd_empleado(EmpleadoVO ad_empleado) {
        this.ad_empleado = ad_empleado;
    }

    public String getAd_fecha() {
        return ad_fecha;
    }

    public void setAd_fecha(String ad_fecha) {
        this.ad_fecha = ad_fecha;
    }

    public double getAd_monto() {
        return ad_monto;
    }

    public void setAd_monto(double ad_monto) {
        this.ad_monto = ad_monto;
    }

    public int getAd_nrorecibo() {
        return ad_nrorecibo;
    }

    public void setAd_nrorecibo(int ad_nrorecibo) {
        this.ad_nrorecibo = ad_nrorecibo;
    }

    public String getAd_observacion() {
        return ad_observacion;
    }

    public void setAd_observacion(String ad_observacion) {
        this.ad_observacion = ad_observacion;
    }

    public int getAd_usuario() {
        return ad_usuario;
    }

    public void setAd_usuario(int ad_usuario) {
        this.ad_usuario = ad_usuario;
    }

    public String getAd_hora() {
        return ad_hora;
    }

    public void setAd_hora(String ad_hora) {
        this.ad_hora = ad_hora;
    }

    public String getAd_pc() {
        return ad_pc;
    }

    public void setAd_pc(String ad_pc) {
        this.ad_pc = ad_pc;
    }

    public int getAd_moneda() {
        return ad_moneda;
    }

    public void setAd_moneda(int ad_moneda) {
        this.ad_moneda = ad_moneda;
    }

    public String getAd_motivo() {
        return ad_motivo;
    }

    public void setAd_motivo(String ad_motivo) {
        this.ad_motivo = ad_motivo;
    }

    public DepositoVO getAd_deposito() {
        return ad_deposito;
    }

    public void setAd_deposito(DepositoVO ad_deposito) {
        this.ad_deposito = ad_deposito;
    }

    public int getAd_tipoadelanto() {
        return ad_tipoadelanto;
    }

    public void setAd_tipoadelanto(int ad_tipoadelanto) {
        this.ad_tipoadelanto = ad_tipoadelanto;
    }

    public int getAd_codgasto() {
        return ad_codgasto;
    }

    public void setAd_codgasto(int ad_codgasto) {
        this.ad_codgasto = ad_codgasto;
    }
}
