/*
 * Mutable value holder for one record of es_ fields: callers fill it through the setters and read
 * it back through the getters, with no logic linking one field to another. Nothing is checked or
 * converted on the way in, so any int, double or String, including null, is stored as given.
 */
package Model;

/**
 * Fields that are never set keep Java defaults (0 for int and double, null for String), so a
 * getter that returns 0 cannot tell an unset field from an explicit 0.
 */
public class EntrasaleVO {
    private int es_id, es_moneda, es_tipo, es_borrado, es_venta, es_usuario, es_cierre;
    /**
     * es_fecha and es_hora are kept as plain strings, so their format is whatever the caller
     * supplies, and no parsing or ordering happens here.
     */
    private String es_origen, es_descripcion, es_pc, es_fecha, es_hora;
    /**
     * es_debito and es_credito are stored independently, and no net amount is derived here;
     * setting es_debito to 25.0 leaves es_credito at its previous value.
     */
    private double es_debito, es_credito;
    private int es_codigo_operacion;

    public int getEs_cierre() {
        return es_cierre;
    }

    public void setEs_cierre(int es_cierre) {
        this.es_cierre = es_cierre;
    }

    public int getEs_usuario() {
        return es_usuario;
    }

    public void setEs_usuario(int es_usuario) {
        this.es_usuario = es_usuario;
    }

    public int getEs_venta() {
        return es_venta;
    }

    public void setEs_venta(int es_venta) {
        this.es_venta = es_venta;
    }

    public int getEs_id() {
        return es_id;
    }

    public void setEs_id(int es_id) {
        this.es_id = es_id;
    }

    public String getEs_origen() {
        return es_origen;
    }

    public void setEs_origen(String es_origen) {
        this.es_origen = es_origen;
    }

    public String getEs_descripcion() {
        return es_descripcion;
    }

    public void setEs_descripcion(String es_descripcion) {
        this.es_descripcion = es_descripcion;
    }

    public int getEs_moneda() {
        return es_moneda;
    }

    public void setEs_moneda(int es_moneda) {
        this.es_moneda = es_moneda;
    }

    public double getEs_debito() {
        return es_debito;
    }

    public void setEs_debito(double es_debito) {
        this.es_debito = es_debito;
    }

    public double getEs_credito() {
        return es_credito;
    }

    public void setEs_credito(double es_credito) {
        this.es_credito = es_credito;
    }

    public String getEs_pc() {
        return es_pc;
    }

    public void setEs_pc(String es_pc) {
        this.es_pc = es_pc;
    }

    public String getEs_fecha() {
        return es_fecha;
    }

    public void setEs_fecha(String es_fecha) {
        this.es_fecha = es_fecha;
    }

    public String getEs_hora() {
        return es_hora;
    }

    public void setEs_hora(String es_hora) {
        this.es_hora = es_hora;
    }

    public int getEs_borrado() {
        return es_borrado;
    }

    public void setEs_borrado(int es_borrado) {
        this.es_borrado = es_borrado;
    }

    public int getEs_codigo_operacion() {
        return es_codigo_operacion;
    }

    public void setEs_codigo_operacion(int es_codigo_operacion) {
        this.es_codigo_operacion = es_codigo_operacion;
    }

    public int getEs_tipo() {
        return es_tipo;
    }

    public void setEs_tipo(int es_tipo) {
        this.es_tipo = es_tipo;
    }
}
