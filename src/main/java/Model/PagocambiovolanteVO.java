/*
 * Holds one payment row as plain mutable fields filled after the no-argument constructor, with no
 * checks or derived values. It shares its pgc_ field names with PagochaperiaVO, but names the
 * expense link pgc_codigo_gasto instead of codigoGasto and has no pgc_cabecera field, so copying
 * between the two has to map those by hand.
 */
package Model;

/**
 * One paid steering-wheel change, a row of table pagocambiovolante.
 */
public class PagocambiovolanteVO {
    /**
     * pgc_id and pgc_codigo are two separate ints, neither derived from the other; these six ints,
     * pgc_borrado included, all start at 0 until set.
     */
    private int pgc_id, pgc_codigo, pgc_usuario, pgc_borrado, pgc_codigo_gasto,
            pgc_codigoliquidacion;
    /**
     * Amount as a double, 0.0 until set.
     */
    private double pgc_monto;
    /**
     * pgc_chasis ties the payment to a vehicle by chassis text and pgc_tipos is free text; every
     * string starts as null.
     */
    private String pgc_fecha, pgc_maquina, pgc_chasis, pgc_tipos;

    public PagocambiovolanteVO() {
    }

    public int getPgc_id() {
        return pgc_id;
    }

    public void setPgc_id(int pgc_id) {
        this.pgc_id = pgc_id;
    }

    public int getPgc_codigo() {
        return pgc_codigo;
    }

    public void setPgc_codigo(int pgc_codigo) {
        this.pgc_codigo = pgc_codigo;
    }

    public double getPgc_monto() {
        return pgc_monto;
    }

    public void setPgc_monto(double pgc_monto) {
        this.pgc_monto = pgc_monto;
    }

    public String getPgc_fecha() {
        return pgc_fecha;
    }

    public void setPgc_fecha(String pgc_fecha) {
        this.pgc_fecha = pgc_fecha;
    }

    public int getPgc_usuario() {
        return pgc_usuario;
    }

    public void setPgc_usuario(int pgc_usuario) {
        this.pgc_usuario = pgc_usuario;
    }

    public String getPgc_maquina() {
        return pgc_maquina;
    }

    public void setPgc_maquina(String pgc_maquina) {
        this.pgc_maquina = pgc_maquina;
    }

    public int getPgc_borrado() {
        return pgc_borrado;
    }

    public void setPgc_borrado(int pgc_borrado) {
        this.pgc_borrado = pgc_borrado;
    }

    public String getPgc_chasis() {
        return pgc_chasis;
    }

    public void setPgc_chasis(String pgc_chasis) {
        this.pgc_chasis = pgc_chasis;
    }

    public int getPgc_codigo_gasto() {
        return pgc_codigo_gasto;
    }

    public void setPgc_codigo_gasto(int pgc_codigo_gasto) {
        this.pgc_codigo_gasto = pgc_codigo_gasto;
    }

    public String getPgc_tipos() {
        return pgc_tipos;
    }

    public void setPgc_tipos(String pgc_tipos) {
        this.pgc_tipos = pgc_tipos;
    }

    public int getPgc_codigoliquidacion() {
        return pgc_codigoliquidacion;
    }

    public void setPgc_codigoliquidacion(int pgc_codigoliquidacion) {
        this.pgc_codigoliquidacion = pgc_codigoliquidacion;
    }
}
