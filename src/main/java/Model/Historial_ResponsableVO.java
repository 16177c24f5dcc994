/*
 * Data holder for one hr_ record, populated field by field through setters and read back through
 * getters; no field is computed from another.
 */
package Model;

public class Historial_ResponsableVO {
    /**
     * hr_anterior and hr_nuevo are separate ints with no check between them; setting hr_nuevo to 5
     * leaves hr_anterior at whatever was last set, which is 0 by default.
     */
    private int hr_id, hr_credito, hr_nuevo, hr_anterior, hr_usuario;
    /**
     * hr_fecha and hr_hora are free strings with no parsing. hr_cliente is a String while
     * hr_credito and hr_usuario are ints, and each keeps the type and value it was given.
     */
    private String hr_cliente, hr_fecha, hr_hora, hr_maquina, hr_sector;

    public int getHr_id() {
        return hr_id;
    }

    public void setHr_id(int hr_id) {
        this.hr_id = hr_id;
    }

    public int getHr_credito() {
        return hr_credito;
    }

    public void setHr_credito(int hr_credito) {
        this.hr_credito = hr_credito;
    }

    public String getHr_cliente() {
        return hr_cliente;
    }

    public void setHr_cliente(String hr_cliente) {
        this.hr_cliente = hr_cliente;
    }

    public int getHr_nuevo() {
        return hr_nuevo;
    }

    public void setHr_nuevo(int hr_nuevo) {
        this.hr_nuevo = hr_nuevo;
    }

    public int getHr_anterior() {
        return hr_anterior;
    }

    public void setHr_anterior(int hr_anterior) {
        this.hr_anterior = hr_anterior;
    }

    public String getHr_fecha() {
        return hr_fecha;
    }

    public void setHr_fecha(String hr_fecha) {
        this.hr_fecha = hr_fecha;
    }

    public String getHr_hora() {
        return hr_hora;
    }

    public void setHr_hora(String hr_hora) {
        this.hr_hora = hr_hora;
    }

    public int getHr_usuario() {
        return hr_usuario;
    }

    public void setHr_usuario(int hr_usuario) {
        this.hr_usuario = hr_usuario;
    }

    public String getHr_maquina() {
        return hr_maquina;
    }

    public void setHr_maquina(String hr_maquina) {
        this.hr_maquina = hr_maquina;
    }

    public String getHr_sector() {
        return hr_sector;
    }

    public void setHr_sector(String hr_sector) {
        this.hr_sector = hr_sector;
    }
}
