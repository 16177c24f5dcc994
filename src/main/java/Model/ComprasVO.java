/*
 * Mutable record extending CodigoVO that groups header fields such as comprobante, fecha, hora,
 * fechaCarga, moneda, maquina, items, total, obs and estado with references to a ProveedorsVO, a
 * UsuarioVO and a Ubicacion_compraVO, plus a List of DetalleCompraVO lines in contenido. Every
 * accessor passes values straight through, so the nested objects and the list are shared with
 * whoever set or reads them. Nothing keeps items or total in step with contenido; callers fill
 * them separately.
 */
package Model;

import java.util.List;

public class ComprasVO extends CodigoVO {
    private ProveedorsVO proveedor;
    private String comprobante;
    private String fecha;
    private String hora;
    private String fechaCarga;
    private int moneda;
    private UsuarioVO usuario;
    private String maquina;
    /**
     * items and total are stored independently of contenido, so a list of 3 lines can sit beside
     * items 0 until a caller sets both.
     */
    private int items;
    private double total;
    private String obs;
    private int estado;
    private Ubicacion_compraVO ubicacion;
    /**
     * Starts null, not empty, so code that reads getContenido before setContenido must check for
     * null before iterating.
     */
    private List<DetalleCompraVO> contenido;

    public ComprasVO() {
        super(0, 0);
    }

    public ProveedorsVO getProveedor() {
        return proveedor;
    }

    public void setProveedor(ProveedorsVO proveedor) {
        this.proveedor = proveedor;
    }

    public String getComprobante() {
        return comprobante;
    }

    public void setComprobante(String comprobante) {
        this.comprobante = comprobante;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getFechaCarga() {
        return fechaCarga;
    }

    public void setFechaCarga(String fechaCarga) {
        this.fechaCarga = fechaCarga;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public UsuarioVO getUsuario() {
        return usuario;
    }

    public void setUsuario(UsuarioVO usuario) {
        this.usuario = usuario;
    }

    public String getMaquina() {
        return maquina;
    }

    public void setMaquina(String maquina) {
        this.maquina = maquina;
    }

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public Ubicacion_compraVO getUbicacion() {
        return ubicacion;
    }

    public void setUbicacion(Ubicacion_compraVO ubicacion) {
        this.ubicacion = ubicacion;
    }

    public List<DetalleCompraVO> getContenido() {
        return contenido;
    }

    /**
     * Keeps the caller's List reference, so later adds or removes on that list show through
     * getContenido.
     */
    public void setContenido(List<DetalleCompraVO> contenido) {
        this.contenido = contenido;
    }
}
