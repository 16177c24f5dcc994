/*
 * Mutable record of six fields, cm_fecha, cm_usuario, cm_maquina, cm_hora, cm_cantidad and
 * cm_compra, exposed through plain getters and setters that store values unchecked. cm_fecha and
 * cm_hora are kept as Strings, so their format is whatever the caller passes; nothing here parses
 * or validates them.
 */
package Model;

public class Cab_Cierre_MantenimientoVO {
    private String cm_fecha;
    private int cm_usuario;
    private String cm_maquina;
    private String cm_hora;
    private int cm_cantidad;
    private double cm_compra;

    /**
     * Starts with both ints at 0, cm_compra at 0.0 and all Strings null.
     */
    public Cab_Cierre_MantenimientoVO() {
    }

    public String getCm_fecha() {
        return cm_fecha;
    }

    public void setCm_fecha(String cm_fecha) {
        this.cm_fecha = cm_fecha;
    }

    public int getCm_usuario() {
        return cm_usuario;
    }

    public void setCm_usuario(int cm_usuario) {
        this.cm_usuario = cm_usuario;
    }

    public String getCm_maquina() {
        return cm_maquina;
    }

    public void setCm_maquina(String cm_maquina) {
        this.cm_maquina = cm_maquina;
    }

    public String getCm_hora() {
        return cm_hora;
    }

    public void setCm_hora(String cm_hora) {
        this.cm_hora = cm_hora;
    }

    public int getCm_cantidad() {
        return cm_cantidad;
    }

    public void setCm_cantidad(int cm_cantidad) {
        this.cm_cantidad = cm_cantidad;
    }

    public double getCm_compra() {
        return cm_compra;
    }

    public void setCm_compra(double cm_compra) {
        this.cm_compra = cm_compra;
    }
}
