/*
 * Plain bean holding an int codigo and a String nombre, each exposed through an unchecked getter
 * and setter pair.
 */
package Model;

public class ResponsableVO {

    private int codigo;
    private String nombre;

    public ResponsableVO() {
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
}
