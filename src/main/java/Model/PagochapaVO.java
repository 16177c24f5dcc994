package Model;

/**
 * Totals of a settled body-shop listing for its report.
 */
public class PagochapaVO {
    /**
     * pcha_total is 0.0 until set. Nothing here derives it from the listing items.
     */
    private double pcha_total;

    public PagochapaVO() {
    }

    public double getPcha_total() {
        return pcha_total;
    }

    public void setPcha_total(double pcha_total) {
        this.pcha_total = pcha_total;
    }
}
