package Model;

/**
 * One entry of the interest sales book, a row of table libro_venta_interes. lvi_numerofact is null
 * while no invoice was issued for it; lvi_timbrado is the code of its stamp (timbrado).
 */
public class Libro_venta_interesVO {
    /**
     * lvi_timbrado is a bare int code that starts at 0, so it refers to nothing until set.
     */
    private int lvi_id, lvi_timbrado;
    /**
     * lvi_numerofact starts null, which matches the not-yet-invoiced state. Dates and times are
     * unparsed text.
     */
    private String lvi_numerofact, lvi_fecha, lvi_hora;
    /**
     * lvi_monto and lvi_monto10 are independent doubles; nothing here derives one from the other.
     */
    private double lvi_monto, lvi_monto10;

    public Libro_venta_interesVO() {
    }

    public int getLvi_id() {
        return lvi_id;
    }

    public void setLvi_id(int lvi_id) {
        this.lvi_id = lvi_id;
    }

    public int getLvi_timbrado() {
        return lvi_timbrado;
    }

    public void setLvi_timbrado(int lvi_timbrado) {
        this.lvi_timbrado = lvi_timbrado;
    }

    public String getLvi_numerofact() {
        return lvi_numerofact;
    }

    public void setLvi_numerofact(String lvi_numerofact) {
        this.lvi_numerofact = lvi_numerofact;
    }

    public double getLvi_monto() {
        return lvi_monto;
    }

    public void setLvi_monto(double lvi_monto) {
        this.lvi_monto = lvi_monto;
    }

    public double getLvi_monto10() {
        return lvi_monto10;
    }

    public void setLvi_monto10(double lvi_monto10) {
        this.lvi_monto10 = lvi_monto10;
    }

    public String getLvi_fecha() {
        return lvi_fecha;
    }

    public void setLvi_fecha(String lvi_fecha) {
        this.lvi_fecha = lvi_fecha;
    }

    public String getLvi_hora() {
        return lvi_hora;
    }

    public void setLvi_hora(String lvi_hora) {
        this.lvi_hora = lvi_hora;
    }
}
