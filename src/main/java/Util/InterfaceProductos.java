package Util;

/**
 * Callback of the product search: the owner window receives the product code, or the code with its
 * deposit and lot.
 */
public interface InterfaceProductos {

    public void buscaProductos(String codigo);

    /**
     * Names one exact deposit and lot, not just the product.
     */
    public void locProducto(String codigo, int deposito, String lote);
}
