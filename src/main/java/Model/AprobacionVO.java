/*
 * Holds one approval record as ten plain fields with getters and setters: int id, state, seller,
 * user and borrado values plus text for cedula, name, date, reason and machine. The constructor
 * sets nothing, so ints start at 0 and Strings at null.
 */
package Model;

public class AprobacionVO {
    /**
     * 0 until set, so a fresh instance cannot be told apart from one whose id really is 0.
     */
    private int id;
    private String cedula;
    private String nombre;
    /**
     * Kept as text; no date format is enforced or parsed here.
     */
    private String fecha;
    /**
     * A bare int with no named constants in this class; its values are fixed elsewhere.
     */
    private int estado;
    private String motivo;
    private int vendedorid;
    private int usuario;
    private String maquina;
    /**
     * An int and not a boolean, so values other than 0 and 1 are accepted.
     */
    private int borrado;

    public AprobacionVO() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCedula() {
        return cedula;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public int getVendedorid() {
        return vendedorid;
    }

    public void setVendedorid(int vendedorid) {
        this.vendedorid = vendedorid;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public String getMaquina() {
        return maquina;
    }

    public void setMaquina(String maquina) {
        this.maquina = maquina;
    }

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }
}
