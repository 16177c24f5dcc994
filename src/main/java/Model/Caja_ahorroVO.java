/*
 * Mutable record of sixteen fields, all prefixed cah_, kept as eight ints, seven Strings and one
 * double, each reached through its own getter and setter. No setter checks its argument: codes,
 * flags and the amount accept any value, including negatives and zero, and Strings may be null or
 * in any format. The class extends nothing, so unlike the CodigoVO subclasses it carries its own
 * cah_codigo and cah_borrado rather than inherited codigo and borrado fields.
 */
package Model;

public class Caja_ahorroVO {
    private int cah_codigo;
    /**
     * cah_cedula is a String, so leading zeros or separators in the value survive unchanged.
     */
    private String cah_cedula;
    private int cah_moneda;
    private int cah_ingresocaja;
    private String cah_observacion;
    /**
     * The only fractional field; it starts at 0.0 and any sign is accepted.
     */
    private double cah_monto;
    /**
     * cah_fecha, cah_hora and cah_fechaultimo are plain Strings, so comparing or sorting them
     * depends on the format the caller supplies.
     */
    private String cah_fecha;
    private String cah_hora;
    private int cah_estado;
    private int cah_borrado;
    private String cah_fechaultimo;
    private String cah_maquina;
    private int cah_banco;
    /**
     * cah_deposito is a String while cah_banco beside it is an int, so the two are set and
     * compared differently.
     */
    private String cah_deposito;
    private int cah_vendedor;
    private int cah_codigocuenta;

    /**
     * Leaves every int at 0, cah_monto at 0.0 and every String null.
     */
    public Caja_ahorroVO() {
    }

    public int getCah_codigo() {
        return cah_codigo;
    }

    public void setCah_codigo(int cah_codigo) {
        this.cah_codigo = cah_codigo;
    }

    public String getCah_cedula() {
        return cah_cedula;
    }

    public void setCah_cedula(String cah_cedula) {
        this.cah_cedula = cah_cedula;
    }

    public int getCah_moneda() {
        return cah_moneda;
    }

    public void setCah_moneda(int cah_moneda) {
        this.cah_moneda = cah_moneda;
    }

    public int getCah_ingresocaja() {
        return cah_ingresocaja;
    }

    public void setCah_ingresocaja(int cah_ingresocaja) {
        this.cah_ingresocaja = cah_ingresocaja;
    }

    public String getCah_observacion() {
        return cah_observacion;
    }

    public void setCah_observacion(String cah_observacion) {
        this.cah_observacion = cah_observacion;
    }

    public double getCah_monto() {
        return cah_monto;
    }

    public void setCah_monto(double cah_monto) {
        this.cah_monto = cah_monto;
    }

    public String getCah_fecha() {
        return cah_fecha;
    }

    public void setCah_fecha(String cah_fecha) {
        this.cah_fecha = cah_fecha;
    }

    public String getCah_hora() {
        return cah_hora;
    }

    public void setCah_hora(String cah_hora) {
        this.cah_hora = cah_hora;
    }

    public int getCah_estado() {
        return cah_estado;
    }

    public void setCah_estado(int cah_estado) {
        this.cah_estado = cah_estado;
    }

    public int getCah_borrado() {
        return cah_borrado;
    }

    public void setCah_borrado(int cah_borrado) {
        this.cah_borrado = cah_borrado;
    }

    public String getCah_fechaultimo() {
        return cah_fechaultimo;
    }

    public void setCah_fechaultimo(String cah_fechaultimo) {
        this.cah_fechaultimo = cah_fechaultimo;
    }

    public String getCah_maquina() {
        return cah_maquina;
    }

    public void setCah_maquina(String cah_maquina) {
        this.cah_maquina = cah_maquina;
    }

    public int getCah_banco() {
        return cah_banco;
    }

    public void setCah_banco(int cah_banco) {
        this.cah_banco = cah_banco;
    }

    public String getCah_deposito() {
        return cah_deposito;
    }

    public void setCah_deposito(String cah_deposito) {
        this.cah_deposito = cah_deposito;
    }

    public int getCah_vendedor() {
        return cah_vendedor;
    }

    public void setCah_vendedor(int cah_vendedor) {
        this.cah_vendedor = cah_vendedor;
    }

    public int getCah_codigocuenta() {
        return cah_codigocuenta;
    }

    public void setCah_codigocuenta(int cah_codigocuenta) {
        this.cah_codigocuenta = cah_codigocuenta;
    }
}
