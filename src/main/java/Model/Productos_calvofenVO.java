/*
 * Holds one product record as a plain mutable bean of sixteen private fields. Each field has a
 * getter and setter pair that stores and returns the value unchanged. Nothing is validated,
 * derived or computed here, so callers fill the object field by field and read it back the same
 * way.
 */
package Model;

public class Productos_calvofenVO {

    /**
     * Integer key kept apart from the text prc_codigo. The two are independent fields, and neither
     * is checked for uniqueness here.
     */
    private int prc_cod;
    private String prc_codigo;
    private String prc_descripcion;
    /**
     * Stock quantities are doubles, so fractional amounts are accepted. Nothing here compares
     * prc_stock with prc_stockminimo or blocks negative values.
     */
    private double prc_stock;
    private double prc_stockminimo;
    /**
     * Prices are plain doubles with no currency or rounding attached. prc_venta1 and prc_venta2
     * are independent values, and neither is derived from prc_compra.
     */
    private double prc_compra;
    private double prc_venta1;
    private double prc_venta2;
    private int prc_usuario;
    /**
     * Dates are held as raw strings, so their format is whatever the caller sets, and this class
     * never parses or checks them.
     */
    private String prc_fechaingreso;
    private String prc_maquina;
    /**
     * The creation group (prc_usuario, prc_fechaingreso, prc_maquina) and this modification group
     * are separate fields, and setting one group never touches the other.
     */
    private int prc_usuariomodificado;
    private String prc_fechamodificado;
    private String prc_maquinamodificado;
    /**
     * Int flag with no meaning enforced here; it is 0 after the no-arg constructor.
     */
    private int prc_borrado;
    private int prc_deposito;

    /**
     * Leaves every int and double at 0 and every String at null until its setter is called.
     */
    public Productos_calvofenVO() {
    }

    public int getPrc_cod() {
        return prc_cod;
    }

    public void setPrc_cod(int prc_cod) {
        this.prc_cod = prc_cod;
    }

    public String getPrc_codigo() {
        return prc_codigo;
    }

    public void setPrc_codigo(String prc_codigo) {
        this.prc_codigo = prc_codigo;
    }

    public String getPrc_descripcion() {
        return prc_descripcion;
    }

    public void setPrc_descripcion(String prc_descripcion) {
        this.prc_descripcion = prc_descripcion;
    }

    public double getPrc_stock() {
        return prc_stock;
    }

    public void setPrc_stock(double prc_stock) {
        this.prc_stock = prc_stock;
    }

    public double getPrc_stockminimo() {
        return prc_stockminimo;
    }

    public void setPrc_stockminimo(double prc_stockminimo) {
        this.prc_stockminimo = prc_stockminimo;
    }

    public double getPrc_compra() {
        return prc_compra;
    }

    public void setPrc_compra(double prc_compra) {
        this.prc_compra = prc_compra;
    }

    public double getPrc_venta1() {
        return prc_venta1;
    }

    public void setPrc_venta1(double prc_venta1) {
        this.prc_venta1 = prc_venta1;
    }

    public double getPrc_venta2() {
        return prc_venta2;
    }

    public void setPrc_venta2(double prc_venta2) {
        this.prc_venta2 = prc_venta2;
    }

    public int getPrc_usuario() {
        return prc_usuario;
    }

    public void setPrc_usuario(int prc_usuario) {
        this.prc_usuario = prc_usuario;
    }

    public String getPrc_fechaingreso() {
        return prc_fechaingreso;
    }

    public void setPrc_fechaingreso(String prc_fechaingreso) {
        this.prc_fechaingreso = prc_fechaingreso;
    }

    public String getPrc_maquina() {
        return prc_maquina;
    }

    public void setPrc_maquina(String prc_maquina) {
        this.prc_maquina = prc_maquina;
    }

    public int getPrc_usuariomodificado() {
        return prc_usuariomodificado;
    }

    public void setPrc_usuariomodificado(int prc_usuariomodificado) {
        this.prc_usuariomodificado = prc_usuariomodificado;
    }

    public String getPrc_fechamodificado() {
        return prc_fechamodificado;
    }

    public void setPrc_fechamodificado(String prc_fechamodificado) {
        this.prc_fechamodificado = prc_fechamodificado;
    }

    public String getPrc_maquinamodificado() {
        return prc_maquinamodificado;
    }

    public void setPrc_maquinamodificado(String prc_maquinamodificado) {
        this.prc_maquinamodificado = prc_maquinamodificado;
    }

    public int getPrc_borrado() {
        return prc_borrado;
    }

    public void setPrc_borrado(int prc_borrado) {
        this.prc_borrado = prc_borrado;
    }

    public int getPrc_deposito() {
        return prc_deposito;
    }

    public void setPrc_deposito(int prc_deposito) {
        this.prc_deposito = prc_deposito;
    }
}
