/*
 * Keeps a note's data as a code plus four text fields set after the no-argument constructor. The
 * due date and the interest are text too, so no date parsing or number formatting happens here;
 * the getters return exactly what was set.
 */
package Model;

/**
 * Promissory-note data of one credit, a row of table pagare (pa_codigo is codigo, pa_credito the
 * credit number).
 */
public class PagareVO {
    private int codigo;
    /**
     * pa_interes is a String, so a caller needing a numeric rate must parse it itself; every field
     * here starts as null.
     */
    private String pa_fechavencimiento, pa_interes, pa_nrofactura, pa_cedcodeudor;

    public PagareVO() {
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getPa_fechavencimiento() {
        return pa_fechavencimiento;
    }

    public void setPa_fechavencimiento(String pa_fechavencimiento) {
        this.pa_fechavencimiento = pa_fechavencimiento;
    }

    public String getPa_interes() {
        return pa_interes;
    }

    public void setPa_interes(String pa_interes) {
        this.pa_interes = pa_interes;
    }

    public String getPa_nrofactura() {
        return pa_nrofactura;
    }

    public void setPa_nrofactura(String pa_nrofactura) {
        this.pa_nrofactura = pa_nrofactura;
    }

    public String getPa_cedcodeudor() {
        return pa_cedcodeudor;
    }

    public void setPa_cedcodeudor(String pa_cedcodeudor) {
        this.pa_cedcodeudor = pa_cedcodeudor;
    }
}
