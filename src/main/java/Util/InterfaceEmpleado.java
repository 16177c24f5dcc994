package Util;

/**
 * Callback of the employee search: the owner window receives the code of the chosen employee.
 */
public interface InterfaceEmpleado {

    /**
     * Employee codes are ints, while client codes are passed as text.
     */
    public void recCodigo(int codigo);
}
