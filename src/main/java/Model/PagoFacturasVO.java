/*
 * Stores one payment as a code, three text fields and an amount, all set after the no-argument
 * constructor and returned unchanged by the getters.
 */
package Model;

/**
 * One invoice payment, a row of table pagofacturas (pf_codigo is codigo).
 */
public class PagoFacturasVO {
    private int codigo;
    /**
     * pf_fecha and pf_numfactura are text, so dates are neither parsed nor checked here.
     */
    private String pf_descripcion, pf_numfactura, pf_fecha;
    /**
     * The amount starts at 0.0 until set.
     */
    private double pf_monto;

    public PagoFacturasVO() {
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getPf_descripcion() {
        return pf_descripcion;
    }

    public void setPf_descripcion(String pf_descripcion) {
        this.pf_descripcion = pf_descripcion;
    }

    public String getPf_numfactura() {
        return pf_numfactura;
    }

    public void setPf_numfactura(String pf_numfactura) {
        this.pf_numfactura = pf_numfactura;
    }

    public double getPf_monto() {
        return pf_monto;
    }

    public void setPf_monto(double pf_monto) {
        this.pf_monto = pf_monto;
    }

    public String getPf_fecha() {
        return pf_fecha;
    }

    public void setPf_fecha(String pf_fecha) {
        this.pf_fecha = pf_fecha;
    }
}
