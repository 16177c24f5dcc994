/*
 * Plain holder of a zone's int code and its description text.
 */
package Model;

public class ZonaVO {

    private int codigo;
    private String zon_descri;

    public ZonaVO() {
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getZon_descri() {
        return zon_descri;
    }

    public void setZon_descri(String zon_descri) {
        this.zon_descri = zon_descri;
    }
}
