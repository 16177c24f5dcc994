/*
 * Carries one int codigo, which is zero until setCodigo stores a value.
 */
package Model;

public class UnidadVO {

    private int codigo;

    public UnidadVO() {
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }
}
