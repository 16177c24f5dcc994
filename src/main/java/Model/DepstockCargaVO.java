/*
 * Mutable record of eleven fields, nine prefixed sto_ plus usuariosct and maquinasct, carrying
 * ints for sto_nro, sto_cantidad, sto_deposito, sto_borrado and usuariosct, a double
 * sto_precompra, and Strings for sto_codprod, sto_lote, sto_vencimiento, sto_fecha and maquinasct.
 * Each field has a plain getter and setter with no checks, and the class does not extend CodigoVO.
 */
package Model;

public class DepstockCargaVO {
    private int sto_nro;
    /**
     * sto_codprod is a String, so leading zeros and letters survive; sto_nro, an int, holds digits
     * only.
     */
    private String sto_codprod;
    /**
     * sto_cantidad is an int, so only whole numbers fit; negative and zero values are accepted as
     * given.
     */
    private int sto_cantidad;
    private double sto_precompra;
    private String sto_lote;
    /**
     * sto_vencimiento and sto_fecha are Strings, so comparing them depends on the stored format.
     */
    private String sto_vencimiento;
    private int sto_deposito;
    private int sto_borrado;
    private String sto_fecha;
    private int usuariosct;
    private String maquinasct;

    public DepstockCargaVO() {
    }

    public int getSto_nro() {
        return sto_nro;
    }

    public void setSto_nro(int sto_nro) {
        this.sto_nro = sto_nro;
    }

    public String getSto_codprod() {
        return sto_codprod;
    }

    public void setSto_codprod(String sto_codprod) {
        this.sto_codprod = sto_codprod;
    }

    public int getSto_cantidad() {
        return sto_cantidad;
    }

    public void setSto_cantidad(int sto_cantidad) {
        this.sto_cantidad = sto_cantidad;
    }

    public double getSto_precompra() {
        return sto_precompra;
    }

    public void setSto_precompra(double sto_precompra) {
        this.sto_precompra = sto_precompra;
    }

    public String getSto_lote() {
        return sto_lote;
    }

    public void setSto_lote(String sto_lote) {
        this.sto_lote = sto_lote;
    }

    public String getSto_vencimiento() {
        return sto_vencimiento;
    }

    public void setSto_vencimiento(String sto_vencimiento) {
        this.sto_vencimiento = sto_vencimiento;
    }

    public int getSto_deposito() {
        return sto_deposito;
    }

    public void setSto_deposito(int sto_deposito) {
        this.sto_deposito = sto_deposito;
    }

    public int getSto_borrado() {
        return sto_borrado;
    }

    public void setSto_borrado(int sto_borrado) {
        this.sto_borrado = sto_borrado;
    }

    public String getSto_fecha() {
        return sto_fecha;
    }

    public void setSto_fecha(String sto_fecha) {
        this.sto_fecha = sto_fecha;
    }

    public int getUsuariosct() {
        return usuariosct;
    }

    public void setUsuariosct(int usuariosct) {
        this.usuariosct = usuariosct;
    }

    public String getMaquinasct() {
        return maquinasct;
    }

    public void setMaquinasct(String maquinasct) {
        this.maquinasct = maquinasct;
    }
}
