package Model;

/**
 * One expense or other-income type code counted under losses and exonerations in the balance, a
 * row of table perdidayexoracion.
 */
public class PerdidayexoracionVO {
    /**
     * Holds only the type code; an object that was never set reports code 0.
     */
    private int pye_codigo;

    public PerdidayexoracionVO() {
    }

    public int getPye_codigo() {
        return pye_codigo;
    }

    public void setPye_codigo(int pye_codigo) {
        this.pye_codigo = pye_codigo;
    }
}
