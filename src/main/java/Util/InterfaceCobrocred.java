package Util;

/**
 * Callback telling the owner window that a credit changed and must be read again.
 */
public interface InterfaceCobrocred {

    /**
     * Carries no data; the owner reads the credit again itself.
     */
    public void actualizaCred();
}
