/*
 * Minimal bean holding a single int codigo, which starts at 0 and is read and written through one
 * getter and setter.
 */
package Model;

public class TransporteVO {

    private int codigo;

    public TransporteVO() {
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }
}
