package Util;

/**
 * Writes the whole part of an amount in Spanish words, upper case (1500.75 gives
 * "UN MIL QUINIENTOS"); callers write the cents themselves.
 */
public class nroLetra {

    private final NtoLetras letras = new NtoLetras();

    public nroLetra() {
    }

    /** The value the callers pass (0) changes nothing; it is the same as nroLetra(). */
    public nroLetra(int opcion) {
        this();
    }

    public String convertirLetras(double numero) {
        // The cast drops the cents: 1500.75 becomes 1500, and negative values truncate toward
        // zero.
        return letras.toLetras((long) numero);
    }
}
