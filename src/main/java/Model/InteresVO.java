package Model;

/**
 * Late-payment settings, the single row of table interes: intmora is the daily late interest in
 * percent; the collector surcharge is intcobrador percent when tipIcobro is 1, else the fixed
 * montocobrador.
 */
public class InteresVO {
    private double intmora, intcobrador, montocobrador;
    /**
     * tipIcobro starts at 0, so a new object selects the fixed montocobrador until tipIcobro is
     * set to 1. Any value other than 1 does the same.
     */
    private int tipIcobro;

    public InteresVO() {
    }

    public double getIntmora() {
        return intmora;
    }

    public void setIntmora(double intmora) {
        this.intmora = intmora;
    }

    public double getIntcobrador() {
        return intcobrador;
    }

    public void setIntcobrador(double intcobrador) {
        this.intcobrador = intcobrador;
    }

    public double getMontocobrador() {
        return montocobrador;
    }

    public void setMontocobrador(double montocobrador) {
        this.montocobrador = montocobrador;
    }

    public int getTipIcobro() {
        return tipIcobro;
    }

    public void setTipIcobro(int tipIcobro) {
        this.tipIcobro = tipIcobro;
    }
}
