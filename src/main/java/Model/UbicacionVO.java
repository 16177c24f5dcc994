/*
 * Plain bean pairing an int codigo with a String descripcion through unchecked accessors. It
 * defines no toString, so it prints in Object's default form.
 */
package Model;

public class UbicacionVO {

    private int codigo;
    private String descripcion;

    public UbicacionVO() {
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
