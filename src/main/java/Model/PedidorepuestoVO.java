/*
 * A mutable holder for one order header with six int fields, four String fields and one double,
 * each read and written only through its own getter and setter. The class holds no logic, so any
 * relation between fields exists only in the code that fills and reads it.
 */
package Model;

/**
 * Header of one spare-parts order, a row of table pedidorepuesto. prp_pendiente_carga 1 means the
 * items are still to be loaded and only the total is known.
 */
public class PedidorepuestoVO {
    /**
     * The int fields default to 0, so an unset prp_id or prp_proveedorid reads as 0 and cannot be
     * told apart from an explicit 0. prp_pendiente_carga also starts at 0, not 1.
     */
    private int prp_id, prp_proveedorid, prp_productoid, prp_usuario, prp_borrado,
            prp_pendiente_carga;
    /**
     * prp_fecha is kept as text, so its format is whatever the caller passes. Nothing here parses
     * or validates it.
     */
    private String prp_nro_pre, prp_factura, prp_fecha, prp_maquina;
    /**
     * A double, so sums of amounts can carry binary rounding; for example, 0.1 + 0.2 is held as
     * 0.30000000000000004.
     */
    private double prp_total;

    public PedidorepuestoVO() {
    }

    public int getPrp_id() {
        return prp_id;
    }

    public void setPrp_id(int prp_id) {
        this.prp_id = prp_id;
    }

    public int getPrp_proveedorid() {
        return prp_proveedorid;
    }

    public void setPrp_proveedorid(int prp_proveedorid) {
        this.prp_proveedorid = prp_proveedorid;
    }

    public String getPrp_nro_pre() {
        return prp_nro_pre;
    }

    public void setPrp_nro_pre(String prp_nro_pre) {
        this.prp_nro_pre = prp_nro_pre;
    }

    public String getPrp_factura() {
        return prp_factura;
    }

    public void setPrp_factura(String prp_factura) {
        this.prp_factura = prp_factura;
    }

    public int getPrp_productoid() {
        return prp_productoid;
    }

    public void setPrp_productoid(int prp_productoid) {
        this.prp_productoid = prp_productoid;
    }

    public int getPrp_usuario() {
        return prp_usuario;
    }

    public void setPrp_usuario(int prp_usuario) {
        this.prp_usuario = prp_usuario;
    }

    public String getPrp_fecha() {
        return prp_fecha;
    }

    public void setPrp_fecha(String prp_fecha) {
        this.prp_fecha = prp_fecha;
    }

    public String getPrp_maquina() {
        return prp_maquina;
    }

    public void setPrp_maquina(String prp_maquina) {
        this.prp_maquina = prp_maquina;
    }

    public int getPrp_borrado() {
        return prp_borrado;
    }

    public void setPrp_borrado(int prp_borrado) {
        this.prp_borrado = prp_borrado;
    }

    public int getPrp_pendiente_carga() {
        return prp_pendiente_carga;
    }

    /**
     * Any int is accepted, not only 0 and 1. The class does not restrict this field to the value
     * described above.
     */
    public void setPrp_pendiente_carga(int prp_pendiente_carga) {
        this.prp_pendiente_carga = prp_pendiente_carga;
    }

    public double getPrp_total() {
        return prp_total;
    }

    /**
     * Stored as given, not derived. Nothing here keeps it equal to the sum of any detail lines'
     * totals.
     */
    public void setPrp_total(double prp_total) {
        this.prp_total = prp_total;
    }
}
