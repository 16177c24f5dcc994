/*
 * Holds one detail line of a balance result as a mutable bean. It carries a parent id, text fields
 * and separate activo and pasivo amounts, each stored and returned unchanged through getters and
 * setters.
 */
package Model;

public class Resultadobalance_detalleVO {

    /**
     * Int reference to a parent record's id; the link is only a number and is not checked here.
     */
    private int resultado_balance_id;
    private String detalle;
    /**
     * activo and pasivo are independent doubles. Nothing here requires either to be zero or nets
     * one against the other.
     */
    private double activo;
    private double pasivo;
    private String observacion;
    private String codigo;
    /**
     * Int code with no allowed range enforced; it defaults to 0.
     */
    private int moneda;

    public Resultadobalance_detalleVO() {
    }

    public int getResultado_balance_id() {
        return resultado_balance_id;
    }

    public void setResultado_balance_id(int resultado_balance_id) {
        this.resultado_balance_id = resultado_balance_id;
    }

    public String getDetalle() {
        return detalle;
    }

    public void setDetalle(String detalle) {
        this.detalle = detalle;
    }

    public double getActivo() {
        return activo;
    }

    public void setActivo(double activo) {
        this.activo = activo;
    }

    public double getPasivo() {
        return pasivo;
    }

    public void setPasivo(double pasivo) {
        this.pasivo = pasivo;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }
}
