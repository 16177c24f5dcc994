/*
 * Carries the data of one cancellation as a plain bean: int type, operation and user codes plus
 * reason, date and machine as text. Each field starts at 0 or null and no setter checks its input.
 */
package Model;

public class AnulacionVO {
    private int tipo;
    private int operacion;
    private String motivo;
    private int usuario;
    /**
     * The date is a String, so its format is whatever the caller writes; nothing here parses it.
     */
    private String fecha;
    private String maquina;

    public AnulacionVO() {
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public int getOperacion() {
        return operacion;
    }

    public void setOperacion(int operacion) {
        this.operacion = operacion;
    }

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getMaquina() {
        return maquina;
    }

    public void setMaquina(String maquina) {
        this.maquina = maquina;
    }
}
