/*
 * Carries four values as mutable bean properties: an int credit number, a double balance, a plazo
 * kept as text and an int dc_cierresaldo, with no validation in any setter.
 */
package Model;

public class DetalleCierreClienteVO {
    private int dc_nro_credito;
    private double dc_saldo;
    private String dc_plazo;
    private int dc_cierresaldo;

    /**
     * A new instance starts with both ints and dc_saldo at 0 and dc_plazo null.
     */
    public DetalleCierreClienteVO() {
    }

    public int getDc_nro_credito() {
        return dc_nro_credito;
    }

    public void setDc_nro_credito(int dc_nro_credito) {
        this.dc_nro_credito = dc_nro_credito;
    }

    public double getDc_saldo() {
        return dc_saldo;
    }

    public void setDc_saldo(double dc_saldo) {
        this.dc_saldo = dc_saldo;
    }

    public String getDc_plazo() {
        return dc_plazo;
    }

    public void setDc_plazo(String dc_plazo) {
        this.dc_plazo = dc_plazo;
    }

    public int getDc_cierresaldo() {
        return dc_cierresaldo;
    }

    public void setDc_cierresaldo(int dc_cierresaldo) {
        this.dc_cierresaldo = dc_cierresaldo;
    }
}
