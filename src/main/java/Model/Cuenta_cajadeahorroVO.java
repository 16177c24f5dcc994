/*
 * Mutable record of eight fields prefixed ccj_: an int ccj_id, Strings ccj_cliente,
 * ccj_fechacreacion and ccj_detallecuenta, ints ccj_estado and ccj_borrado, and two double
 * balances, each behind a plain getter and setter. It does not extend CodigoVO, so it keeps its
 * own ccj_id and ccj_borrado fields rather than inherited codigo and borrado, and its setters
 * accept any value without checks.
 */
package Model;

public class Cuenta_cajadeahorroVO {
    private int ccj_id;
    private String ccj_cliente;
    private String ccj_fechacreacion;
    private int ccj_estado;
    /**
     * ccj_saldodolares and ccj_saldoguaranies are separate doubles; setting one never changes the
     * other, so any conversion between them happens outside this class.
     */
    private double ccj_saldodolares;
    private double ccj_saldoguaranies;
    private String ccj_detallecuenta;
    private int ccj_borrado;

    public Cuenta_cajadeahorroVO() {
    }

    public int getCcj_id() {
        return ccj_id;
    }

    public void setCcj_id(int ccj_id) {
        this.ccj_id = ccj_id;
    }

    public String getCcj_cliente() {
        return ccj_cliente;
    }

    public void setCcj_cliente(String ccj_cliente) {
        this.ccj_cliente = ccj_cliente;
    }

    public String getCcj_fechacreacion() {
        return ccj_fechacreacion;
    }

    public void setCcj_fechacreacion(String ccj_fechacreacion) {
        this.ccj_fechacreacion = ccj_fechacreacion;
    }

    public int getCcj_estado() {
        return ccj_estado;
    }

    public void setCcj_estado(int ccj_estado) {
        this.ccj_estado = ccj_estado;
    }

    public double getCcj_saldodolares() {
        return ccj_saldodolares;
    }

    public void setCcj_saldodolares(double ccj_saldodolares) {
        this.ccj_saldodolares = ccj_saldodolares;
    }

    public double getCcj_saldoguaranies() {
        return ccj_saldoguaranies;
    }

    public void setCcj_saldoguaranies(double ccj_saldoguaranies) {
        this.ccj_saldoguaranies = ccj_saldoguaranies;
    }

    public String getCcj_detallecuenta() {
        return ccj_detallecuenta;
    }

    public void setCcj_detallecuenta(String ccj_detallecuenta) {
        this.ccj_detallecuenta = ccj_detallecuenta;
    }

    public int getCcj_borrado() {
        return ccj_borrado;
    }

    public void setCcj_borrado(int ccj_borrado) {
        this.ccj_borrado = ccj_borrado;
    }
}
