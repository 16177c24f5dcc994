/*
 * Pairs two int currency codes with the sale and purchase amounts; venta and compra are stored as
 * set, with no conversion between the two currencies.
 */
package Model;

public class Ventas_balanceVO {

    private int monedaventa;
    private int monedaauto;
    private double venta;
    private double compra;

    public Ventas_balanceVO() {
    }

    public int getMonedaventa() {
        return monedaventa;
    }

    public void setMonedaventa(int monedaventa) {
        this.monedaventa = monedaventa;
    }

    public int getMonedaauto() {
        return monedaauto;
    }

    public void setMonedaauto(int monedaauto) {
        this.monedaauto = monedaauto;
    }

    public double getVenta() {
        return venta;
    }

    public void setVenta(double venta) {
        this.venta = venta;
    }

    public double getCompra() {
        return compra;
    }

    public void setCompra(double compra) {
        this.compra = compra;
    }
}
