/*
 * Holds one ticket line: a code, a description, a quantity, a unit price and a total, all set
 * independently.
 */
package Model;

public class DetticketsVO {
    private String codigo;
    private String detalle;
    private double cant;
    private double punitario;
    /**
     * total is stored, not computed: with cant 2 and punitario 15.5 it still reads 0.0 until
     * setTotal is called with 31.0.
     */
    private double total;

    public DetticketsVO() {
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getDetalle() {
        return detalle;
    }

    public void setDetalle(String detalle) {
        this.detalle = detalle;
    }

    public double getCant() {
        return cant;
    }

    public void setCant(double cant) {
        this.cant = cant;
    }

    public double getPunitario() {
        return punitario;
    }

    public void setPunitario(double punitario) {
        this.punitario = punitario;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
