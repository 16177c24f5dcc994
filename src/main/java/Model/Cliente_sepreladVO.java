/*
 * Mutable holder of six Strings, nombre, ruc, profesion, direccion, ciudad and telefono, each
 * behind a plain getter and setter. It stands alone rather than extending CodigoVO, so it has no
 * codigo or borrado, every field starts null until set, and ciudad is held as text rather than as
 * a numeric code.
 */
package Model;

public class Cliente_sepreladVO {
    private String nombre;
    private String ruc;
    private String profesion;
    private String direccion;
    private String ciudad;
    private String telefono;

    public Cliente_sepreladVO() {
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getRuc() {
        return ruc;
    }

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    public String getProfesion() {
        return profesion;
    }

    public void setProfesion(String profesion) {
        this.profesion = profesion;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getCiudad() {
        return ciudad;
    }

    public void setCiudad(String ciudad) {
        this.ciudad = ciudad;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }
}
