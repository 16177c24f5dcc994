/*
 * Mutable record of lib_ fields for one entry, set and read through accessor pairs without
 * validation.
 */
package Model;

public class ListadobalancesVO {
    
    private int lib_id;
    /**
     * lib_fechacarga is a String, so its format is whatever the caller passes, and it is never
     * compared with lib_mes or lib_ano.
     */
    private String lib_fechacarga;
    private int lib_usuariocarga;
    /**
     * lib_mes and lib_ano are plain ints with no range check, so a month of 13 or 0 is stored
     * unchanged; 0 is also the value before any setter call.
     */
    private int lib_mes;
    private int lib_ano;
    private int lib_sucursal;
    /**
     * lib_estado and lib_borrado are ints rather than booleans and accept any value; nothing here
     * filters entries by them.
     */
    private int lib_estado;
    private int lib_borrado;
    private String lib_observacion;

    public String getLib_observacion() {
        return lib_observacion;
    }

    public void setLib_observacion(String lib_observacion) {
        this.lib_observacion = lib_observacion;
    }

    public int getLib_id() {
        return lib_id;
    }

    public void setLib_id(int lib_id) {
        this.lib_id = lib_id;
    }

    public String getLib_fechacarga() {
        return lib_fechacarga;
    }

    public void setLib_fechacarga(String lib_fechacarga) {
        this.lib_fechacarga = lib_fechacarga;
    }

    public int getLib_usuariocarga() {
        return lib_usuariocarga;
    }

    public void setLib_usuariocarga(int lib_usuariocarga) {
        this.lib_usuariocarga = lib_usuariocarga;
    }

    public int getLib_mes() {
        return lib_mes;
    }

    public void setLib_mes(int lib_mes) {
        this.lib_mes = lib_mes;
    }

    public int getLib_ano() {
        return lib_ano;
    }

    public void setLib_ano(int lib_ano) {
        this.lib_ano = lib_ano;
    }

    public int getLib_sucursal() {
        return lib_sucursal;
    }

    public void setLib_sucursal(int lib_sucursal) {
        this.lib_sucursal = lib_sucursal;
    }

    public int getLib_estado() {
        return lib_estado;
    }

    public void setLib_estado(int lib_estado) {
        this.lib_estado = lib_estado;
    }

    public int getLib_borrado() {
        return lib_borrado;
    }

    public void setLib_borrado(int lib_borrado) {
        this.lib_borrado = lib_borrado;
    }
    
}
