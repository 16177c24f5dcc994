package Model;

/**
 * One expense or other-income type code counted as yard expenses in the balance, a row of table
 * gastosdeplaya.
 */
public class GastosdeplayaVO {
    /**
     * The only field. It starts at 0, and nothing checks that it matches an existing type.
     */
    private int gsp_codigo;

    public GastosdeplayaVO() {
    }

    public int getGsp_codigo() {
        return gsp_codigo;
    }

    public void setGsp_codigo(int gsp_codigo) {
        this.gsp_codigo = gsp_codigo;
    }
}
