package Model;

/**
 * One body-shop worker: a row of table funcionariochaperia, or of funcionariocvs for the steering-
 * wheel-change workers (id, nombre, cedula).
 */
public class FuncionariochaperiaVO {
    /**
     * The same fields serve either table. Nothing here records which table an object came from.
     */
    private int id;
    private String nombre, cedula;

    public FuncionariochaperiaVO() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getCedula() {
        return cedula;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }
}
