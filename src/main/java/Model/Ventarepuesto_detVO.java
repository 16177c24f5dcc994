/*
 * Flat record of one line of a sale keyed by the vrd_ fields: the sale is referenced by its int
 * number, and the product by its code and description text rather than by an object. Amounts are
 * plain doubles and are never computed inside the class, so vrd_monto and vrd_compra keep what the
 * caller sets.
 */
package Model;

public class Ventarepuesto_detVO {

    private int vrd_codigo;
    /**
     * Holds only the sale number; nothing here checks that the sale exists.
     */
    private int vrd_venta;
    private String vrd_codigopro;
    private String vrd_detallepro;
    private double vrd_cantidad;
    private double vrd_precio;
    /**
     * Each line carries its own currency text, so lines of one sale may differ.
     */
    private String vrd_moneda;
    private double vrd_monto;
    private double vrd_compra;
    /**
     * Free text with no format check.
     */
    private String vrd_chasis;

    public Ventarepuesto_detVO() {
    }

    public int getVrd_codigo() {
        return vrd_codigo;
    }

    public void setVrd_codigo(int vrd_codigo) {
        this.vrd_codigo = vrd_codigo;
    }

    public int getVrd_venta() {
        return vrd_venta;
    }

    public void setVrd_venta(int vrd_venta) {
        this.vrd_venta = vrd_venta;
    }

    public String getVrd_codigopro() {
        return vrd_codigopro;
    }

    public void setVrd_codigopro(String vrd_codigopro) {
        this.vrd_codigopro = vrd_codigopro;
    }

    public String getVrd_detallepro() {
        return vrd_detallepro;
    }

    public void setVrd_detallepro(String vrd_detallepro) {
        this.vrd_detallepro = vrd_detallepro;
    }

    public double getVrd_cantidad() {
        return vrd_cantidad;
    }

    public void setVrd_cantidad(double vrd_cantidad) {
        this.vrd_cantidad = vrd_cantidad;
    }

    public double getVrd_precio() {
        return vrd_precio;
    }

    public void setVrd_precio(double vrd_precio) {
        this.vrd_precio = vrd_precio;
    }

    public String getVrd_moneda() {
        return vrd_moneda;
    }

    public void setVrd_moneda(String vrd_moneda) {
        this.vrd_moneda = vrd_moneda;
    }

    public double getVrd_monto() {
        return vrd_monto;
    }

    public void setVrd_monto(double vrd_monto) {
        this.vrd_monto = vrd_monto;
    }

    public double getVrd_compra() {
        return vrd_compra;
    }

    public void setVrd_compra(double vrd_compra) {
        this.vrd_compra = vrd_compra;
    }

    public String getVrd_chasis() {
        return vrd_chasis;
    }

    public void setVrd_chasis(String vrd_chasis) {
        this.vrd_chasis = vrd_chasis;
    }
}
