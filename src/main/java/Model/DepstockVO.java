/*
 * Groups a ProductosVO with a lot text, an int deposito, a fecha kept as text and an estadodetalle
 * text, each read and written through its own getter and setter with no checks.
 */
package Model;

public class DepstockVO {
    private ProductosVO producto;
    private String lote;
    private int deposito;
    private String fecha;
    private String estadodetalle;

    /**
     * Leaves producto, lote, fecha and estadodetalle null and deposito 0 until the setters run.
     */
    public DepstockVO() {
    }

    public ProductosVO getProducto() {
        return producto;
    }

    public void setProducto(ProductosVO producto) {
        this.producto = producto;
    }

    public String getLote() {
        return lote;
    }

    public void setLote(String lote) {
        this.lote = lote;
    }

    public int getDeposito() {
        return deposito;
    }

    public void setDeposito(int deposito) {
        this.deposito = deposito;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getEstadodetalle() {
        return estadodetalle;
    }

    public void setEstadodetalle(String estadodetalle) {
        this.estadodetalle = estadodetalle;
    }
}
