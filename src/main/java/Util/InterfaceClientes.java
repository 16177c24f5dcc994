package Util;

/**
 * Callback of the client search: the owner window receives the code (cedula) of the chosen client.
 */
public interface InterfaceClientes {

    /**
     * The client code arrives as text, not as a number.
     */
    public void buscaCliente(String codigo);
}
