/*
 * Keeps one paid item as plain fields set after the no-argument constructor; the getters return
 * the values unchanged. Since one type serves both tables, any field the filling code does not set
 * stays at its default, 0 or null. The expense link is named codigoGasto here rather than
 * pgc_codigo_gasto as in PagocambiovolanteVO, so getCodigoGasto and setCodigoGasto are its
 * accessors.
 */
package Model;

/**
 * One paid work item: a row of table pagochaperia (body shop) or pagocambiovolante (steering-wheel
 * changes). codigoGasto is the expense (pgc_codigo_gasto) that paid it; pgc_cabecera the payment
 * header.
 */
public class PagochaperiaVO {
    /**
     * pgc_cabecera links the item to its header row, a field PagocambiovolanteVO lacks;
     * codigoGasto and pgc_codigoliquidacion start at 0, so an item not yet tied to an expense or
     * settlement reads 0.
     */
    private int pgc_id, pgc_codigo, pgc_cabecera, pgc_usuario, pgc_borrado, codigoGasto,
            pgc_codigoliquidacion;
    /**
     * Amount of the item as a double, 0.0 until set.
     */
    private double pgc_monto;
    /**
     * Text fields start as null; pgc_chasis holds the chassis as text.
     */
    private String pgc_fecha, pgc_maquina, pgc_chasis, pgc_tipos;

    public PagochaperiaVO() {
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

    public int getPgc_cabecera() {
        return pgc_cabecera;
    }

    public void setPgc_cabecera(int pgc_cabecera) {
        this.pgc_cabecera = pgc_cabecera;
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

    public int getCodigoGasto() {
        return codigoGasto;
    }

    public void setCodigoGasto(int codigoGasto) {
        this.codigoGasto = codigoGasto;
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
