/*
 * Mutable holder of five doubles, dolarcompra, dolarventa, realventa, pesoventa and euroventa,
 * each set and read independently through plain accessors. It has no identifier and no date field,
 * and nothing relates one rate to another; every value starts at 0.0, so a reader dividing by an
 * unset rate gets Infinity or NaN rather than an exception.
 */
package Model;

public class CotizacionVO {
    private double dolarcompra;
    private double dolarventa;
    private double realventa;
    private double pesoventa;
    private double euroventa;

    public CotizacionVO() {
    }

    public double getDolarcompra() {
        return dolarcompra;
    }

    public void setDolarcompra(double dolarcompra) {
        this.dolarcompra = dolarcompra;
    }

    public double getDolarventa() {
        return dolarventa;
    }

    public void setDolarventa(double dolarventa) {
        this.dolarventa = dolarventa;
    }

    public double getRealventa() {
        return realventa;
    }

    public void setRealventa(double realventa) {
        this.realventa = realventa;
    }

    public double getPesoventa() {
        return pesoventa;
    }

    public void setPesoventa(double pesoventa) {
        this.pesoventa = pesoventa;
    }

    public double getEuroventa() {
        return euroventa;
    }

    public void setEuroventa(double euroventa) {
        this.euroventa = euroventa;
    }
}
