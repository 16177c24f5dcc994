/*
 * Holds one income record as plain fields set after the no-argument constructor; no getter or
 * setter checks or converts anything. The flags oi_borrado and oi_caja are plain ints, so any
 * value is accepted, and oi_fecha keeps the date as text, so it is never parsed here.
 */
package Model;

/**
 * One other income, a row of table otros_ingresos (oi_fecha as dd/MM/yyyy text). oi_caja 1 means
 * it entered the cash box; oi_operacion is the collection operation that took it in.
 */
public class Otros_ingresosVO {
    /**
     * All seven ints start at 0 until set; for oi_caja that means a record never given a value
     * reads as not 1, the not-in-cash-box case.
     */
    private int oi_codigo, oi_tipo, oi_borrado, oi_moneda, oi_usuario, oi_operacion, oi_caja;
    /**
     * oi_factura is text, so invoice numbers with separators or leading zeros are kept exactly as
     * set.
     */
    private String oi_fecha, oi_factura, oi_detalle;
    /**
     * The amount carries no currency of its own; oi_moneda is the separate field paired with it.
     */
    private double oi_monto;

    public Otros_ingresosVO() {
    }

    public int getOi_codigo() {
        return oi_codigo;
    }

    public void setOi_codigo(int oi_codigo) {
        this.oi_codigo = oi_codigo;
    }

    public String getOi_fecha() {
        return oi_fecha;
    }

    public void setOi_fecha(String oi_fecha) {
        this.oi_fecha = oi_fecha;
    }

    public String getOi_factura() {
        return oi_factura;
    }

    public void setOi_factura(String oi_factura) {
        this.oi_factura = oi_factura;
    }

    public String getOi_detalle() {
        return oi_detalle;
    }

    public void setOi_detalle(String oi_detalle) {
        this.oi_detalle = oi_detalle;
    }

    public double getOi_monto() {
        return oi_monto;
    }

    public void setOi_monto(double oi_monto) {
        this.oi_monto = oi_monto;
    }

    public int getOi_tipo() {
        return oi_tipo;
    }

    public void setOi_tipo(int oi_tipo) {
        this.oi_tipo = oi_tipo;
    }

    public int getOi_borrado() {
        return oi_borrado;
    }

    public void setOi_borrado(int oi_borrado) {
        this.oi_borrado = oi_borrado;
    }

    public int getOi_moneda() {
        return oi_moneda;
    }

    public void setOi_moneda(int oi_moneda) {
        this.oi_moneda = oi_moneda;
    }

    public int getOi_usuario() {
        return oi_usuario;
    }

    public void setOi_usuario(int oi_usuario) {
        this.oi_usuario = oi_usuario;
    }

    public int getOi_operacion() {
        return oi_operacion;
    }

    public void setOi_operacion(int oi_operacion) {
        this.oi_operacion = oi_operacion;
    }

    public int getOi_caja() {
        return oi_caja;
    }

    public void setOi_caja(int oi_caja) {
        this.oi_caja = oi_caja;
    }
}
