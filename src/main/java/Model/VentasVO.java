/*
 * Plain holder for the header values of a sale: chasis, currency and payment form as text, the
 * number of installments and the total. Nothing links cantidadcuota to formadepago, and total is
 * stored as set.
 */
package Model;

public class VentasVO {

    private String chasis;
    private String moneda;
    private String formadepago;
    private int cantidadcuota;
    private double total;

    public VentasVO() {
    }

    public String getChasis() {
        return chasis;
    }

    public void setChasis(String chasis) {
        this.chasis = chasis;
    }

    public String getMoneda() {
        return moneda;
    }

    public void setMoneda(String moneda) {
        this.moneda = moneda;
    }

    public String getFormadepago() {
        return formadepago;
    }

    public void setFormadepago(String formadepago) {
        this.formadepago = formadepago;
    }

    public int getCantidadcuota() {
        return cantidadcuota;
    }

    public void setCantidadcuota(int cantidadcuota) {
        this.cantidadcuota = cantidadcuota;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
