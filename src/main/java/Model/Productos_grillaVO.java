/*
 * Carries one row of a product grid with an id, a code, a description, a quantity, a cost and a
 * total. The row can be set all at once through the six-argument constructor or one field at a
 * time through setters.
 */
package Model;

public class Productos_grillaVO {

    private int id;
    private String codigo;
    private String detalle;
    private double cantidad;
    private double costo;
    /**
     * Never derived from cantidad and costo here. getTotal returns exactly the last value passed
     * in, even if the other two change afterwards.
     */
    private double total;

    public Productos_grillaVO() {
    }

    /**
     * Copies each argument into its field in declaration order. The no-arg constructor instead
     * leaves the numbers at 0 and the strings at null.
     */
    public Productos_grillaVO(int id, String codigo, String detalle, double cantidad, double costo, double total) {
        this.id = id;
        this.codigo = codigo;
        this.detalle = detalle;
        this.cantidad = cantidad;
        this.costo = costo;
        this.total = total;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public double getCantidad() {
        return cantidad;
    }

    public void setCantidad(double cantidad) {
        this.cantidad = cantidad;
    }

    public double getCosto() {
        return costo;
    }

    public void setCosto(double costo) {
        this.costo = costo;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
