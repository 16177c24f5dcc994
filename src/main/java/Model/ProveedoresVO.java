/*
 * Plain bean pairing an int codigo with a text value descripiocn. Both are stored and returned
 * unchanged with no validation, and they start as 0 and null.
 */
package Model;

public class ProveedoresVO {

    private int codigo;
    private String descripiocn;

    public ProveedoresVO() {
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getDescripiocn() {
        return descripiocn;
    }

    public void setDescripiocn(String descripiocn) {
        this.descripiocn = descripiocn;
    }
}
