package Util;

/**
 * Callback of the operation search: the owner window receives the operation number, alone or with
 * the client/receipt text.
 */
public interface InterfaceOperacion {

    public void numOperacion(int numero);

    /**
     * Same number as numOperacion, plus the client/receipt text.
     */
    public void numOperaciones(int numero, String clientes);
}
