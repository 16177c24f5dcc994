/*
 * Holds twelve fields, each read and written through a plain getter and setter: three ints
 * (ved_codigo, ved_venta, ved_idpro), three Strings and six doubles. Nothing is computed or
 * checked, and a new instance starts with numbers at zero and Strings at null.
 */
package Model;

public class Ventaaceite_detVO {

    private int ved_codigo;
    private int ved_venta;
    private String ved_codigopro;
    private String ved_detallepro;
    /**
     * The amounts are doubles with no rounding, so results such as 0.1 * 3, which gives
     * 0.30000000000000004, are kept exactly as set.
     */
    private double ved_cantidad;
    private double ved_precio;
    /**
     * ved_moneda is a String, while VentacredVO keeps moneda as an int; compare it with equals,
     * not ==.
     */
    private String ved_moneda;
    private double ved_monto;
    private double ved_compra;
    private double ved_comision;
    private double ved_precio_emp;
    private int ved_idpro;

    public Ventaaceite_detVO() {
    }

    public int getVed_codigo() {
        return ved_codigo;
    }

    public void setVed_codigo(int ved_codigo) {
        this.ved_codigo = ved_codigo;
    }

    public int getVed_venta() {
        return ved_venta;
    }

    public void setVed_venta(int ved_venta) {
        this.ved_venta = ved_venta;
    }

    public String getVed_codigopro() {
        return ved_codigopro;
    }

    public void setVed_codigopro(String ved_codigopro) {
        this.ved_codigopro = ved_codigopro;
    }

    public String getVed_detallepro() {
        return ved_detallepro;
    }

    public void setVed_detallepro(String ved_detallepro) {
        this.ved_detallepro = ved_detallepro;
    }

    public double getVed_cantidad() {
        return ved_cantidad;
    }

    public void setVed_cantidad(double ved_cantidad) {
        this.ved_cantidad = ved_cantidad;
    }

    public double getVed_precio() {
        return ved_precio;
    }

    public void setVed_precio(double ved_precio) {
        this.ved_precio = ved_precio;
    }

    public String getVed_moneda() {
        return ved_moneda;
    }

    public void setVed_moneda(String ved_moneda) {
        this.ved_moneda = ved_moneda;
    }

    public double getVed_monto() {
        return ved_monto;
    }

    /**
     * ved_monto is stored, not derived: after setVed_cantidad(2) and setVed_precio(5.0) it stays
     * 0.0 until this setter is called.
     */
    public void setVed_monto(double ved_monto) {
        this.ved_monto = ved_monto;
    }

    public double getVed_compra() {
        return ved_compra;
    }

    public void setVed_compra(double ved_compra) {
        this.ved_compra = ved_compra;
    }

    public double getVed_comision() {
        return ved_comision;
    }

    public void setVed_comision(double ved_comision) {
        this.ved_comision = ved_comision;
    }

    public double getVed_precio_emp() {
        return ved_precio_emp;
    }

    public void setVed_precio_emp(double ved_precio_emp) {
        this.ved_precio_emp = ved_precio_emp;
    }

    public int getVed_idpro() {
        return ved_idpro;
    }

    public void setVed_idpro(int ved_idpro) {
        this.ved_idpro = ved_idpro;
    }
}
