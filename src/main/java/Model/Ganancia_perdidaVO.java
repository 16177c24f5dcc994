/*
 * Carries one entry as flat values: an id, a chassis and a cedula, a double amount with an int
 * currency code, a date, a reason, and audit data of user, pc text and a deletion flag.
 */
package Model;

/**
 * One profit (gse_tipo 1) or loss (gse_tipo 2) entry, a row of table ganancia_perdida.
 */
public class Ganancia_perdidaVO {
    /**
     * gse_tipo, gse_moneda and gse_borrado are plain ints with no range check, so any value set is
     * kept and 0 is their value until set.
     */
    private int gse_id, gse_moneda, gse_borrado, gse_usuario, gse_tipo;
    /**
     * gse_fecha is text, not a date type, so this class accepts it in any format.
     */
    private String gse_chasis, gse_cedula, gse_fecha, gse_motivo, gse_pc;
    /**
     * gse_monto is a double holding the amount as given, with no conversion tied to gse_moneda.
     */
    private double gse_monto;

    public Ganancia_perdidaVO() {
    }

    public int getGse_id() {
        return gse_id;
    }

    public void setGse_id(int gse_id) {
        this.gse_id = gse_id;
    }

    public String getGse_chasis() {
        return gse_chasis;
    }

    public void setGse_chasis(String gse_chasis) {
        this.gse_chasis = gse_chasis;
    }

    public String getGse_cedula() {
        return gse_cedula;
    }

    public void setGse_cedula(String gse_cedula) {
        this.gse_cedula = gse_cedula;
    }

    public double getGse_monto() {
        return gse_monto;
    }

    public void setGse_monto(double gse_monto) {
        this.gse_monto = gse_monto;
    }

    public int getGse_moneda() {
        return gse_moneda;
    }

    public void setGse_moneda(int gse_moneda) {
        this.gse_moneda = gse_moneda;
    }

    public String getGse_fecha() {
        return gse_fecha;
    }

    public void setGse_fecha(String gse_fecha) {
        this.gse_fecha = gse_fecha;
    }

    public String getGse_motivo() {
        return gse_motivo;
    }

    public void setGse_motivo(String gse_motivo) {
        this.gse_motivo = gse_motivo;
    }

    public int getGse_borrado() {
        return gse_borrado;
    }

    public void setGse_borrado(int gse_borrado) {
        this.gse_borrado = gse_borrado;
    }

    public String getGse_pc() {
        return gse_pc;
    }

    public void setGse_pc(String gse_pc) {
        this.gse_pc = gse_pc;
    }

    public int getGse_usuario() {
        return gse_usuario;
    }

    public void setGse_usuario(int gse_usuario) {
        this.gse_usuario = gse_usuario;
    }

    public int getGse_tipo() {
        return gse_tipo;
    }

    public void setGse_tipo(int gse_tipo) {
        this.gse_tipo = gse_tipo;
    }
}
