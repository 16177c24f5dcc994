package Model;

/**
 * One employee, a row of table empleado (emp_nro is codigo). areas holds the work areas joined
 * into one text by the employee search.
 */
public class EmpleadoVO {
    private int codigo;
    /**
     * All text fields start null, and areas stays one string.
     */
    private String nombre, apellido, numced, cargo, areas;

    public EmpleadoVO() {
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

    public String getApellido() {
        return apellido;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public String getNumced() {
        return numced;
    }

    public void setNumced(String numced) {
        this.numced = numced;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public String getAreas() {
        return areas;
    }

    public void setAreas(String areas) {
        this.areas = areas;
    }

    /** Shown by the combos that hold EmpleadoVO items. */
    @Override
    public String toString() {
        // Concatenation prints a null name as "null". For example, codigo 12, nombre "A" and
        // apellido null give "12 - A null".
        return codigo + " - " + nombre + " " + apellido;
    }
}
