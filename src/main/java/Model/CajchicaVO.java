/*
 * Mutable record extending CodigoVO with ten more fields: Strings for caja, fecha, hora,
 * observacion and responsable, doubles for total and totacomulado, and ints for usuario, cerrado
 * and caj_deposito. Nothing here ties total to totacomulado; each is stored exactly as set, so any
 * running sum must be kept by the caller.
 */
package Model;

public class CajchicaVO extends CodigoVO {
    private String caja;
    private String fecha;
    private String hora;
    private double total;
    private double totacomulado;
    private int usuario;
    /**
     * cerrado is an int, not a boolean, so any value can be stored and readers decide which values
     * count.
     */
    private int cerrado;
    private String observacion;
    private String responsable;
    private int caj_deposito;

    /**
     * Calls CodigoVO(0, 0), so codigo and borrado start at 0 alongside the defaults of the fields
     * declared here.
     */
    public CajchicaVO() {
        super(0, 0);
    }

    public String getCaja() {
        return caja;
    }

    public void setCaja(String caja) {
        this.caja = caja;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getTotacomulado() {
        return totacomulado;
    }

    public void setTotacomulado(double totacomulado) {
        this.totacomulado = totacomulado;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public int getCerrado() {
        return cerrado;
    }

    public void setCerrado(int cerrado) {
        this.cerrado = cerrado;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public String getResponsable() {
        return responsable;
    }

    public void setResponsable(String responsable) {
        this.responsable = responsable;
    }

    public int getCaj_deposito() {
        return caj_deposito;
    }

    public void setCaj_deposito(int caj_deposito) {
        this.caj_deposito = caj_deposito;
    }
}
