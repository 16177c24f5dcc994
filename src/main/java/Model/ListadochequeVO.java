/*
 * Carries one report line as unchecked mutable fields set one by one after the no-argument
 * constructor; each getter hands back exactly the last value set. Amounts are kept in two separate
 * fields, guaranies and dolares, with no conversion between them. Dates such as fecha and
 * fechaplazo stay as text, so any sorting or comparison a caller does on them works on strings,
 * not on dates.
 */
package Model;

/**
 * One cheque payment line of the payments-by-cheque report.
 */
public class ListadochequeVO {
    /**
     * Both numbers start at 0 when not set.
     */
    private int nrodeoperacion, nrodecredito;
    /**
     * Every text field starts as null; numcheque is text, so leading zeros in a cheque number are
     * kept as given.
     */
    private String fecha, cliente, tipo, numcheque, titular, tipocheque, tipoplazo, fechaplazo;
    /**
     * Both amounts start at 0.0 and are independent: setting one leaves the other unchanged.
     */
    private double guaranies, dolares;

    public ListadochequeVO() {
    }

    public int getNrodeoperacion() {
        return nrodeoperacion;
    }

    public void setNrodeoperacion(int nrodeoperacion) {
        this.nrodeoperacion = nrodeoperacion;
    }

    public int getNrodecredito() {
        return nrodecredito;
    }

    public void setNrodecredito(int nrodecredito) {
        this.nrodecredito = nrodecredito;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public double getGuaranies() {
        return guaranies;
    }

    public void setGuaranies(double guaranies) {
        this.guaranies = guaranies;
    }

    public double getDolares() {
        return dolares;
    }

    public void setDolares(double dolares) {
        this.dolares = dolares;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getNumcheque() {
        return numcheque;
    }

    public void setNumcheque(String numcheque) {
        this.numcheque = numcheque;
    }

    public String getTitular() {
        return titular;
    }

    public void setTitular(String titular) {
        this.titular = titular;
    }

    public String getTipocheque() {
        return tipocheque;
    }

    public void setTipocheque(String tipocheque) {
        this.tipocheque = tipocheque;
    }

    public String getTipoplazo() {
        return tipoplazo;
    }

    public void setTipoplazo(String tipoplazo) {
        this.tipoplazo = tipoplazo;
    }

    public String getFechaplazo() {
        return fechaplazo;
    }

    public void setFechaplazo(String fechaplazo) {
        this.fechaplazo = fechaplazo;
    }
}
