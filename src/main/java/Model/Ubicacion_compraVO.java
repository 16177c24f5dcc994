/*
 * Plain bean holding an int ubc_id and a String ubc_descripcion, which start as 0 and null. Values
 * are copied in and out unchanged, and no toString is defined.
 */
package Model;

public class Ubicacion_compraVO {

    private int ubc_id;
    private String ubc_descripcion;

    public Ubicacion_compraVO() {
    }

    public int getUbc_id() {
        return ubc_id;
    }

    public void setUbc_id(int ubc_id) {
        this.ubc_id = ubc_id;
    }

    public String getUbc_descripcion() {
        return ubc_descripcion;
    }

    public void setUbc_descripcion(String ubc_descripcion) {
        this.ubc_descripcion = ubc_descripcion;
    }
}
