/*
 * Stores one payment header as plain mutable fields filled after the no-argument constructor. The
 * four amounts pcc_monto, pcc_deuda, pcc_adelanto and pcc_cobro are set one by one; nothing here
 * computes one from the others or checks that they add up, so a caller changing one must keep the
 * rest consistent. The two no-flags are ints, so any number is accepted, and a header never given
 * a value reads 0 for both, the not-1 case.
 */
package Model;

/**
 * Header of one body-shop payment, a row of table pagochaperia_cabecera: totals of the work, debt,
 * advances and amount paid. pcc_norecargar and pcc_noingresaencaja are 1 when the work was not
 * added to the vehicle cost or the payment did not go through the cash box.
 */
public class Pagochaperia_cabeceraVO {
    /**
     * pcc_gasto and pcc_cantidad are plain ints with no tie kept by this class to the item rows;
     * every int starts at 0.
     */
    private int pcc_id, pcc_empleado, pcc_cantidad, pcc_usuario, pcc_borrado, pcc_gasto,
            pcc_norecargar, pcc_noingresaencaja;
    /**
     * Amounts as doubles, each 0.0 until set; sums built from them can carry binary rounding.
     */
    private double pcc_monto, pcc_deuda, pcc_adelanto, pcc_cobro;
    /**
     * Date and time are separate strings, so a full timestamp has to be formed by the caller;
     * pcc_maquina is text kept as set.
     */
    private String pcc_fecha, pcc_hora, pcc_maquina;

    public Pagochaperia_cabeceraVO() {
    }

    public int getPcc_id() {
        return pcc_id;
    }

    public void setPcc_id(int pcc_id) {
        this.pcc_id = pcc_id;
    }

    public int getPcc_empleado() {
        return pcc_empleado;
    }

    public void setPcc_empleado(int pcc_empleado) {
        this.pcc_empleado = pcc_empleado;
    }

    public double getPcc_monto() {
        return pcc_monto;
    }

    public void setPcc_monto(double pcc_monto) {
        this.pcc_monto = pcc_monto;
    }

    public double getPcc_deuda() {
        return pcc_deuda;
    }

    public void setPcc_deuda(double pcc_deuda) {
        this.pcc_deuda = pcc_deuda;
    }

    public double getPcc_adelanto() {
        return pcc_adelanto;
    }

    public void setPcc_adelanto(double pcc_adelanto) {
        this.pcc_adelanto = pcc_adelanto;
    }

    public double getPcc_cobro() {
        return pcc_cobro;
    }

    public void setPcc_cobro(double pcc_cobro) {
        this.pcc_cobro = pcc_cobro;
    }

    public int getPcc_cantidad() {
        return pcc_cantidad;
    }

    public void setPcc_cantidad(int pcc_cantidad) {
        this.pcc_cantidad = pcc_cantidad;
    }

    public String getPcc_fecha() {
        return pcc_fecha;
    }

    public void setPcc_fecha(String pcc_fecha) {
        this.pcc_fecha = pcc_fecha;
    }

    public String getPcc_hora() {
        return pcc_hora;
    }

    public void setPcc_hora(String pcc_hora) {
        this.pcc_hora = pcc_hora;
    }

    public String getPcc_maquina() {
        return pcc_maquina;
    }

    public void setPcc_maquina(String pcc_maquina) {
        this.pcc_maquina = pcc_maquina;
    }

    public int getPcc_usuario() {
        return pcc_usuario;
    }

    public void setPcc_usuario(int pcc_usuario) {
        this.pcc_usuario = pcc_usuario;
    }

    public int getPcc_borrado() {
        return pcc_borrado;
    }

    public void setPcc_borrado(int pcc_borrado) {
        this.pcc_borrado = pcc_borrado;
    }

    public int getPcc_gasto() {
        return pcc_gasto;
    }

    public void setPcc_gasto(int pcc_gasto) {
        this.pcc_gasto = pcc_gasto;
    }

    public int getPcc_norecargar() {
        return pcc_norecargar;
    }

    public void setPcc_norecargar(int pcc_norecargar) {
        this.pcc_norecargar = pcc_norecargar;
    }

    public int getPcc_noingresaencaja() {
        return pcc_noingresaencaja;
    }

    public void setPcc_noingresaencaja(int pcc_noingresaencaja) {
        this.pcc_noingresaencaja = pcc_noingresaencaja;
    }
}
