/*
 * Mutable holder for one line of a sale that ties a product, a stock record and a sale unit (as
 * objects) to a quantity, seven separate price values, a discount, a line total and an iva value.
 * It does no arithmetic: descuentoitem, totalitem and each price field keep exactly what the
 * caller sets, so any relation among them is kept by the code that fills the object.
 */
package Model;

public class VentadetVO {

    private int codigo;
    /**
     * The three object references are null until set, so callers must set them before reading
     * through them.
     */
    private ProductosVO producto;
    private DepstockVO stock;
    private UnidadVO unidadventa;
    private int unidadprod;
    /**
     * Text here, while unidadprod is an int; the two are stored apart and never checked against
     * each other.
     */
    private String unidadcantidad;
    /**
     * A double, so fractional quantities are accepted as they are.
     */
    private double cantidad;
    /**
     * Setting one price field never changes another, and none is derived from cantidad.
     */
    private double precioventa;
    private double precioventa1;
    private double precioventad;
    private double precioventar;
    private double precioventap;
    private double precioventae;
    private double descuentoitem;
    /**
     * Not computed from cantidad, prices or descuentoitem; it holds whatever was last set.
     */
    private double totalitem;
    /**
     * An int, so only whole values can be stored.
     */
    private int iva;

    /**
     * Leaves references null and every number at zero.
     */
    public VentadetVO() {
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public ProductosVO getProducto() {
        return producto;
    }

    public void setProducto(ProductosVO producto) {
        this.producto = producto;
    }

    public DepstockVO getStock() {
        return stock;
    }

    public void setStock(DepstockVO stock) {
        this.stock = stock;
    }

    public UnidadVO getUnidadventa() {
        return unidadventa;
    }

    public void setUnidadventa(UnidadVO unidadventa) {
        this.unidadventa = unidadventa;
    }

    public int getUnidadprod() {
        return unidadprod;
    }

    public void setUnidadprod(int unidadprod) {
        this.unidadprod = unidadprod;
    }

    public String getUnidadcantidad() {
        return unidadcantidad;
    }

    public void setUnidadcantidad(String unidadcantidad) {
        this.unidadcantidad = unidadcantidad;
    }

    public double getCantidad() {
        return cantidad;
    }

    public void setCantidad(double cantidad) {
        this.cantidad = cantidad;
    }

    public double getPrecioventa() {
        return precioventa;
    }

    public void setPrecioventa(double precioventa) {
        this.precioventa = precioventa;
    }

    public double getPrecioventa1() {
        return precioventa1;
    }

    public void setPrecioventa1(double precioventa1) {
        this.precioventa1 = precioventa1;
    }

    public double getPrecioventad() {
        return precioventad;
    }

    public void setPrecioventad(double precioventad) {
        this.precioventad = precioventad;
    }

    public double getPrecioventar() {
        return precioventar;
    }

    public void setPrecioventar(double precioventar) {
        this.precioventar = precioventar;
    }

    public double getPrecioventap() {
        return precioventap;
    }

    public void setPrecioventap(double precioventap) {
        this.precioventap = precioventap;
    }

    public double getPrecioventae() {
        return precioventae;
    }

    public void setPrecioventae(double precioventae) {
        this.precioventae = precioventae;
    }

    public double getDescuentoitem() {
        return descuentoitem;
    }

    public void setDescuentoitem(double descuentoitem) {
        this.descuentoitem = descuentoitem;
    }

    public double getTotalitem() {
        return totalitem;
    }

    public void setTotalitem(double totalitem) {
        this.totalitem = totalitem;
    }

    public int getIva() {
        return iva;
    }

    public void setIva(int iva) {
        this.iva = iva;
    }
}
