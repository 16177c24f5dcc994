/*
 * Holds one record of seventeen plain fields with getters and setters and no logic. Identity,
 * credit, box, expense, user, state, borrado, cashier and responsible are bare int codes. The
 * cedula, chassis, reason, date, time and machine are free text, and the amount is a double. The
 * constructor is empty, so ints start at 0, the double at 0.0 and Strings at null.
 */
package Model;

public class Aprobacion_judicialesVO {
    /**
     * 0 until set, the same as the default of the other int fields.
     */
    private int ap_id;
    private String ap_cedula;
    private int ap_credito;
    /**
     * A double amount whose currency is given only by the separate ap_moneda code; nothing here
     * converts between currencies.
     */
    private double ap_monto;
    private int ap_moneda;
    /**
     * Free text, not checked against any vehicle record here.
     */
    private String ap_chasis;
    private String ap_motivo;
    /**
     * The box and the expense are kept as int codes and not as objects, so the matching records
     * have to be loaded separately.
     */
    private int ap_caja;
    private int ap_gasto;
    private int ap_usuario;
    /**
     * Date and time are separate Strings with no format enforced.
     */
    private String ap_fecha;
    private String ap_hora;
    private String ap_maquina;
    /**
     * A bare int with no named constants in this class.
     */
    private int ap_estado;
    private int ap_borrado;
    /**
     * Cashier and responsible are two separate int codes besides ap_usuario, and nothing here ties
     * them together.
     */
    private int ap_cajero;
    private int ap_responsable;

    public Aprobacion_judicialesVO() {
    }

    public int getAp_id() {
        return ap_id;
    }

    public void setAp_id(int ap_id) {
        this.ap_id = ap_id;
    }

    public String getAp_cedula() {
        return ap_cedula;
    }

    public void setAp_cedula(String ap_cedula) {
        this.ap_cedula = ap_cedula;
    }

    public int getAp_credito() {
        return ap_credito;
    }

    public void setAp_credito(int ap_credito) {
        this.ap_credito = ap_credito;
    }

    public double getAp_monto() {
        return ap_monto;
    }

    public void setAp_monto(double ap_monto) {
        this.ap_monto = ap_monto;
    }

    public int getAp_moneda() {
        return ap_moneda;
    }

    public void setAp_moneda(int ap_moneda) {
        this.ap_moneda = ap_moneda;
    }

    public String getAp_chasis() {
        return ap_chasis;
    }

    public void setAp_chasis(String ap_chasis) {
        this.ap_chasis = ap_chasis;
    }

    public String getAp_motivo() {
        return ap_motivo;
    }

    public void setAp_motivo(String ap_motivo) {
        this.ap_motivo = ap_motivo;
    }

    public int getAp_caja() {
        return ap_caja;
    }

    public void setAp_caja(int ap_caja) {
        this.ap_caja = ap_caja;
    }

    public int getAp_gasto() {
        return ap_gasto;
    }

    public void setAp_gasto(int ap_gasto) {
        this.ap_gasto = ap_gasto;
    }

    public int getAp_usuario() {
        return ap_usuario;
    }

    public void setAp_usuario(int ap_usuario) {
        this.ap_usuario = ap_usuario;
    }

    public String getAp_fecha() {
        return ap_fecha;
    }

    public void setAp_fecha(String ap_fecha) {
        this.ap_fecha = ap_fecha;
    }

    public String getAp_hora() {
        return ap_hora;
    }

    public void setAp_hora(String ap_hora) {
        this.ap_hora = ap_hora;
    }

    public String getAp_maquina() {
        return ap_maquina;
    }

    public void setAp_maquina(String ap_maquina) {
        this.ap_maquina = ap_maquina;
    }

    public int getAp_estado() {
        return ap_estado;
    }

    public void setAp_estado(int ap_estado) {
        this.ap_estado = ap_estado;
    }

    public int getAp_borrado() {
        return ap_borrado;
    }

    public void setAp_borrado(int ap_borrado) {
        this.ap_borrado = ap_borrado;
    }

    public int getAp_cajero() {
        return ap_cajero;
    }

    public void setAp_cajero(int ap_cajero) {
        this.ap_cajero = ap_cajero;
    }

    public int getAp_responsable() {
        return ap_responsable;
    }

    public void setAp_responsable(int ap_responsable) {
        this.ap_responsable = ap_responsable;
    }
}
