/*
 * Keeps one call record as plain fields written through setters after the no-argument constructor,
 * with no checks or conversions. The date, time and fixed date (l_fecha, l_hora, l_fecfijada) are
 * separate strings, so combining or comparing them is left to the caller.
 */
package Model;

/**
 * One collection call to a client, a row of table llamadas (l_codigo is codigo).
 */
public class LlamadasVO {
    /**
     * codigo carries no l_ prefix, unlike the other fields; all four ints default to 0 until set.
     */
    private int codigo, l_credito, l_usuario, l_operacion;
    /**
     * Every string starts as null, so a caller reading an unfilled record gets null rather than an
     * empty string.
     */
    private String l_cliente, l_fecha, l_hora, l_fecfijada, l_observacion, l_maquina;

    public LlamadasVO() {
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getL_cliente() {
        return l_cliente;
    }

    public void setL_cliente(String l_cliente) {
        this.l_cliente = l_cliente;
    }

    public String getL_fecha() {
        return l_fecha;
    }

    public void setL_fecha(String l_fecha) {
        this.l_fecha = l_fecha;
    }

    public String getL_hora() {
        return l_hora;
    }

    public void setL_hora(String l_hora) {
        this.l_hora = l_hora;
    }

    public int getL_credito() {
        return l_credito;
    }

    public void setL_credito(int l_credito) {
        this.l_credito = l_credito;
    }

    public int getL_usuario() {
        return l_usuario;
    }

    public void setL_usuario(int l_usuario) {
        this.l_usuario = l_usuario;
    }

    public String getL_fecfijada() {
        return l_fecfijada;
    }

    public void setL_fecfijada(String l_fecfijada) {
        this.l_fecfijada = l_fecfijada;
    }

    public String getL_observacion() {
        return l_observacion;
    }

    public void setL_observacion(String l_observacion) {
        this.l_observacion = l_observacion;
    }

    public int getL_operacion() {
        return l_operacion;
    }

    public void setL_operacion(int l_operacion) {
        this.l_operacion = l_operacion;
    }

    public String getL_maquina() {
        return l_maquina;
    }

    public void setL_maquina(String l_maquina) {
        this.l_maquina = l_maquina;
    }
}
