/*
 * A mutable holder for one order line with four int and three double fields, each with a plain
 * getter and setter and no logic linking them.
 */
package Model;

/**
 * One line of a spare-parts order, a row of table pedidorepuesto_detalle.
 */
public class Pedidorepuesto_detalleVO {
    private int prd_pedidorepuestoid, prd_productos_repuestoid, prd_estado, prd_condicioncompra;
    /**
     * prd_total is stored, not computed. Nothing here keeps it equal to prd_cantidad times
     * prd_precio, so a quantity of 2.5 at a price of 10.0 holds 25.0 only if the caller sets it.
     */
    private double prd_cantidad, prd_precio, prd_total;

    public Pedidorepuesto_detalleVO() {
    }

    public int getPrd_pedidorepuestoid() {
        return prd_pedidorepuestoid;
    }

    public void setPrd_pedidorepuestoid(int prd_pedidorepuestoid) {
        this.prd_pedidorepuestoid = prd_pedidorepuestoid;
    }

    public int getPrd_productos_repuestoid() {
        return prd_productos_repuestoid;
    }

    public void setPrd_productos_repuestoid(int prd_productos_repuestoid) {
        this.prd_productos_repuestoid = prd_productos_repuestoid;
    }

    public double getPrd_cantidad() {
        return prd_cantidad;
    }

    /**
     * Quantity is a double, so fractional amounts such as 1.5 are accepted, and negative values
     * are stored unchecked.
     */
    public void setPrd_cantidad(double prd_cantidad) {
        this.prd_cantidad = prd_cantidad;
    }

    public double getPrd_precio() {
        return prd_precio;
    }

    public void setPrd_precio(double prd_precio) {
        this.prd_precio = prd_precio;
    }

    public double getPrd_total() {
        return prd_total;
    }

    public void setPrd_total(double prd_total) {
        this.prd_total = prd_total;
    }

    public int getPrd_estado() {
        return prd_estado;
    }

    public void setPrd_estado(int prd_estado) {
        this.prd_estado = prd_estado;
    }

    public int getPrd_condicioncompra() {
        return prd_condicioncompra;
    }

    public void setPrd_condicioncompra(int prd_condicioncompra) {
        this.prd_condicioncompra = prd_condicioncompra;
    }
}
