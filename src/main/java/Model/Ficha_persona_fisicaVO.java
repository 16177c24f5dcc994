/*
 * Plain data carrier for fi_ fields, filled with setters and read with getters, with no validation
 * or derived values.
 */
package Model;

public class Ficha_persona_fisicaVO {
    /**
     * fi_id reads as 0 until setFi_id is called.
     */
    private int fi_id;
    /**
     * The four strings are stored as passed, so a null or empty fi_cedula or fi_correo is accepted
     * and any format check must happen in the caller.
     */
    private String fi_cedula,fi_correo,fi_direccion,fi_pc;
    /**
     * These fields are ints rather than booleans, so any value is accepted; an unset field reads
     * as 0, the same as an explicit 0.
     */
    private int fi_propositocomercial,fi_regimen,fi_expuesta,fi_usuario;



    public int getFi_id() {
        return fi_id;
    }

    public void setFi_id(int fi_id) {
        this.fi_id = fi_id;
    }

    public String getFi_cedula() {
        return fi_cedula;
    }

    public void setFi_cedula(String fi_cedula) {
        this.fi_cedula = fi_cedula;
    }

    public String getFi_correo() {
        return fi_correo;
    }

    public void setFi_correo(String fi_correo) {
        this.fi_correo = fi_correo;
    }

    public String getFi_direccion() {
        return fi_direccion;
    }

    public void setFi_direccion(String fi_direccion) {
        this.fi_direccion = fi_direccion;
    }

    public int getFi_propositocomercial() {
        return fi_propositocomercial;
    }

    public void setFi_propositocomercial(int fi_propositocomercial) {
        this.fi_propositocomercial = fi_propositocomercial;
    }

    public int getFi_regimen() {
        return fi_regimen;
    }

    public void setFi_regimen(int fi_regimen) {
        this.fi_regimen = fi_regimen;
    }

    public int getFi_expuesta() {
        return fi_expuesta;
    }

    public void setFi_expuesta(int fi_expuesta) {
        this.fi_expuesta = fi_expuesta;
    }

    public int getFi_usuario() {
        return fi_usuario;
    }

    public void setFi_usuario(int fi_usuario) {
        this.fi_usuario = fi_usuario;
    }

    public String getFi_pc() {
        return fi_pc;
    }

    public void setFi_pc(String fi_pc) {
        this.fi_pc = fi_pc;
    }
}
