/*
 * Stores one charge as flat values: date and time texts, a reason, the client and chassis as
 * texts, a double amount with an int currency code, the loading user, an installment number and an
 * expense code.
 */
package Model;

/**
 * One judicial expense charged to a client's credit, a row of table judiciales.
 */
public class JudicialesVO {
    /**
     * ju_fecha and ju_hora are separate texts, so a full timestamp exists only by joining both;
     * ju_cliente is text, not an int code.
     */
    private String ju_fecha, ju_hora, ju_motivo, ju_cliente, ju_chasis;
    private double ju_monto;
    /**
     * ju_cuota and ju_codigogasto are plain ints that start at 0 when never set, so 0 cannot be
     * told apart from an unset value here.
     */
    private int ju_usuario, ju_cuota, ju_moneda, ju_codigogasto;

    public JudicialesVO() {
    }

    public String getJu_fecha() {
        return ju_fecha;
    }

    public void setJu_fecha(String ju_fecha) {
        this.ju_fecha = ju_fecha;
    }

    public String getJu_hora() {
        return ju_hora;
    }

    public void setJu_hora(String ju_hora) {
        this.ju_hora = ju_hora;
    }

    public double getJu_monto() {
        return ju_monto;
    }

    public void setJu_monto(double ju_monto) {
        this.ju_monto = ju_monto;
    }

    public String getJu_motivo() {
        return ju_motivo;
    }

    public void setJu_motivo(String ju_motivo) {
        this.ju_motivo = ju_motivo;
    }

    public int getJu_usuario() {
        return ju_usuario;
    }

    public void setJu_usuario(int ju_usuario) {
        this.ju_usuario = ju_usuario;
    }

    public int getJu_cuota() {
        return ju_cuota;
    }

    public void setJu_cuota(int ju_cuota) {
        this.ju_cuota = ju_cuota;
    }

    public String getJu_cliente() {
        return ju_cliente;
    }

    public void setJu_cliente(String ju_cliente) {
        this.ju_cliente = ju_cliente;
    }

    public int getJu_moneda() {
        return ju_moneda;
    }

    public void setJu_moneda(int ju_moneda) {
        this.ju_moneda = ju_moneda;
    }

    public int getJu_codigogasto() {
        return ju_codigogasto;
    }

    public void setJu_codigogasto(int ju_codigogasto) {
        this.ju_codigogasto = ju_codigogasto;
    }

    public String getJu_chasis() {
        return ju_chasis;
    }

    public void setJu_chasis(String ju_chasis) {
        this.ju_chasis = ju_chasis;
    }
}
