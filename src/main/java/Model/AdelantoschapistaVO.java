/*
 * Pairs an int currency code with a double amount; both start at 0 and nothing here converts or
 * checks them.
 */
package Model;

public class AdelantoschapistaVO {
    private int moneda;
    private double monto;

    public AdelantoschapistaVO() {
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }
}
