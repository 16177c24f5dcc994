package Model;

/**
 * The recharge amount of body-shop work, the row of table montorecargacv: work above this amount
 * is added to the vehicle cost.
 */
public class MontorecargacvVO {
    /**
     * mrc_moneda is stored as given. Nothing here converts mrc_monto by it.
     */
    private int mrc_moneda;
    private double mrc_monto;

    public MontorecargacvVO() {
    }

    public int getMrc_moneda() {
        return mrc_moneda;
    }

    public void setMrc_moneda(int mrc_moneda) {
        this.mrc_moneda = mrc_moneda;
    }

    public double getMrc_monto() {
        return mrc_monto;
    }

    public void setMrc_monto(double mrc_monto) {
        this.mrc_monto = mrc_monto;
    }
}
