/*
 * Holds seventeen fields, each read and written through a plain getter and setter: ints, Strings,
 * doubles and two object references (ClienteVO and CotizacionVO). Nothing here is derived or
 * checked. A new instance has numbers at zero and Strings and references at null.
 */
package Model;

public class VentacoutVO {

    private int codigo;
    private int numcuota;
    private int numventa;
    private int numcredito;
    private int tipcobro;
    private ClienteVO cliente;
    /**
     * fechapago, fechavencimiento and vcta_fechaultpago are plain Strings; any text is accepted,
     * and none is parsed or checked for a format.
     */
    private String fechapago;
    private String fechavencimiento;
    /**
     * totalpagar, interespaga and entregado are independent doubles: setting totalpagar to 100.0
     * and entregado to 40.0 changes neither pagado nor any other field.
     */
    private double totalpagar;
    private double interespaga;
    /**
     * cotizaciondia holds a shared CotizacionVO reference; VentacredVO has a field of the same
     * name and type, and nothing in this class copies the object.
     */
    private CotizacionVO cotizaciondia;
    private int cobrador;
    private double entregado;
    private int pagado;
    /**
     * The three vcta_ fields are kept apart from interespaga and fechapago; updating one set
     * leaves the other unchanged.
     */
    private double vcta_entinteres;
    private String vcta_fechaultpago;
    private double vcta_interes;

    public VentacoutVO() {
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public int getNumcuota() {
        return numcuota;
    }

    public void setNumcuota(int numcuota) {
        this.numcuota = numcuota;
    }

    public int getNumventa() {
        return numventa;
    }

    public void setNumventa(int numventa) {
        this.numventa = numventa;
    }

    public int getNumcredito() {
        return numcredito;
    }

    public void setNumcredito(int numcredito) {
        this.numcredito = numcredito;
    }

    public int getTipcobro() {
        return tipcobro;
    }

    public void setTipcobro(int tipcobro) {
        this.tipcobro = tipcobro;
    }

    /**
     * Returns the stored ClienteVO, or null if none was set; callers must check before use.
     */
    public ClienteVO getCliente() {
        return cliente;
    }

    public void setCliente(ClienteVO cliente) {
        this.cliente = cliente;
    }

    public String getFechapago() {
        return fechapago;
    }

    public void setFechapago(String fechapago) {
        this.fechapago = fechapago;
    }

    public String getFechavencimiento() {
        return fechavencimiento;
    }

    public void setFechavencimiento(String fechavencimiento) {
        this.fechavencimiento = fechavencimiento;
    }

    public double getTotalpagar() {
        return totalpagar;
    }

    public void setTotalpagar(double totalpagar) {
        this.totalpagar = totalpagar;
    }

    public double getInterespaga() {
        return interespaga;
    }

    public void setInterespaga(double interespaga) {
        this.interespaga = interespaga;
    }

    public CotizacionVO getCotizaciondia() {
        return cotizaciondia;
    }

    public void setCotizaciondia(CotizacionVO cotizaciondia) {
        this.cotizaciondia = cotizaciondia;
    }

    public int getCobrador() {
        return cobrador;
    }

    public void setCobrador(int cobrador) {
        this.cobrador = cobrador;
    }

    public double getEntregado() {
        return entregado;
    }

    public void setEntregado(double entregado) {
        this.entregado = entregado;
    }

    public int getPagado() {
        return pagado;
    }

    public void setPagado(int pagado) {
        this.pagado = pagado;
    }

    public double getVcta_entinteres() {
        return vcta_entinteres;
    }

    public void setVcta_entinteres(double vcta_entinteres) {
        this.vcta_entinteres = vcta_entinteres;
    }

    public String getVcta_fechaultpago() {
        return vcta_fechaultpago;
    }

    public void setVcta_fechaultpago(String vcta_fechaultpago) {
        this.vcta_fechaultpago = vcta_fechaultpago;
    }

    public double getVcta_interes() {
        return vcta_interes;
    }

    public void setVcta_interes(double vcta_interes) {
        this.vcta_interes = vcta_interes;
    }
}
