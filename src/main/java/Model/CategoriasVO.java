/*
 * Extends CodigoVO with a String descripcion and four double fields, cat_comision,
 * cat_comisioncre, cat_pracomision and cat_pracomisioncre, each with a plain getter and setter.
 * The four doubles are independent: setting one never changes another, and none is range-checked,
 * so negative values or values above any expected ceiling are stored as given.
 */
package Model;

public class CategoriasVO extends CodigoVO {
    private String descripcion;
    private double cat_comision;
    private double cat_comisioncre;
    private double cat_pracomision;
    private double cat_pracomisioncre;

    public CategoriasVO() {
        super(0, 0);
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public double getCat_comision() {
        return cat_comision;
    }

    public void setCat_comision(double cat_comision) {
        this.cat_comision = cat_comision;
    }

    public double getCat_comisioncre() {
        return cat_comisioncre;
    }

    public void setCat_comisioncre(double cat_comisioncre) {
        this.cat_comisioncre = cat_comisioncre;
    }

    public double getCat_pracomision() {
        return cat_pracomision;
    }

    public void setCat_pracomision(double cat_pracomision) {
        this.cat_pracomision = cat_pracomision;
    }

    public double getCat_pracomisioncre() {
        return cat_pracomisioncre;
    }

    public void setCat_pracomisioncre(double cat_pracomisioncre) {
        this.cat_pracomisioncre = cat_pracomisioncre;
    }
}
