/*
 * Holds one row of text columns for date, origin and detail next to four double amounts, split by
 * ingreso and egreso and by guaraníes and dólares.
 */
package Model;

/**
 * One line of the income and expense listing, also used to hand back cash totals. Each line fills
 * the ingreso or the egreso side.
 */
public class Ingreso_egresoVO {
    private String fecha, origen, detalle;
    /**
     * The four amounts start at 0.0, so on a line that fills only the ingreso side the egreso
     * getters read 0.0 rather than null; a row with ingreso_guaranies 500000 thus shows
     * egreso_guaranies 0.0.
     */
    private double ingreso_guaranies, ingreso_dolares, egreso_guaranies, egreso_dolares;

    public Ingreso_egresoVO() {
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getOrigen() {
        return origen;
    }

    public void setOrigen(String origen) {
        this.origen = origen;
    }

    public String getDetalle() {
        return detalle;
    }

    public void setDetalle(String detalle) {
        this.detalle = detalle;
    }

    public double getIngreso_guaranies() {
        return ingreso_guaranies;
    }

    public void setIngreso_guaranies(double ingreso_guaranies) {
        this.ingreso_guaranies = ingreso_guaranies;
    }

    public double getIngreso_dolares() {
        return ingreso_dolares;
    }

    public void setIngreso_dolares(double ingreso_dolares) {
        this.ingreso_dolares = ingreso_dolares;
    }

    public double getEgreso_guaranies() {
        return egreso_guaranies;
    }

    public void setEgreso_guaranies(double egreso_guaranies) {
        this.egreso_guaranies = egreso_guaranies;
    }

    public double getEgreso_dolares() {
        return egreso_dolares;
    }

    public void setEgreso_dolares(double egreso_dolares) {
        this.egreso_dolares = egreso_dolares;
    }
}
