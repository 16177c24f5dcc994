/*
 * Holds one receipt as plain mutable fields set after the no-argument constructor, including a
 * ClienteVO reference stored as given rather than copied. Nothing is derived: vuelto is not
 * computed from montoreci and totalgs, and the payment-form ints efectivo, cheque, tcredito,
 * tdebito and nota are not checked against pven_formadepago or against each other, so a caller
 * must set each consistently itself.
 */
package Model;

/**
 * One payment (receipt) of a sale or credit, a row of table pagoventa (pven_nro is codigo).
 * borrado is loaded with the credit number by the receipt reprint.
 */
public class PagoventaVO {
    /**
     * All thirteen ints start at 0. The five payment-form fields, efectivo through nota, are plain
     * ints, so the class does not limit them to flags. pven_nrorecibo and pven_nrorecibointeres
     * are separate numbers, neither derived from the other.
     */
    private int codigo, nroperacion, tipooperacion, usuario, borrado, nrosuboperacion,
            pven_nrorecibointeres, efectivo, cheque, tcredito, tdebito, nota, pven_nrorecibo;
    /**
     * Date and time are separate strings; nrodeposito is text, so deposit numbers keep leading
     * zeros and separators.
     */
    private String fecha, hora, nrodeposito, pven_formadepago;
    /**
     * Starts as null; getCliente returns this same object, so changes made through it show in
     * every holder of the reference.
     */
    private ClienteVO cliente;
    /**
     * The six amounts start at 0.0. Interest (pven_interes) and its exemption (pven_exointeres)
     * sit apart from the main amount and exoneracion, and nothing here adds them together.
     */
    private double montoreci, totalgs, vuelto, exoneracion, pven_interes, pven_exointeres;

    public PagoventaVO() {
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public int getNroperacion() {
        return nroperacion;
    }

    public void setNroperacion(int nroperacion) {
        this.nroperacion = nroperacion;
    }

    public int getTipooperacion() {
        return tipooperacion;
    }

    public void setTipooperacion(int tipooperacion) {
        this.tipooperacion = tipooperacion;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public ClienteVO getCliente() {
        return cliente;
    }

    public void setCliente(ClienteVO cliente) {
        this.cliente = cliente;
    }

    public double getMontoreci() {
        return montoreci;
    }

    public void setMontoreci(double montoreci) {
        this.montoreci = montoreci;
    }

    public double getTotalgs() {
        return totalgs;
    }

    public void setTotalgs(double totalgs) {
        this.totalgs = totalgs;
    }

    public double getVuelto() {
        return vuelto;
    }

    public void setVuelto(double vuelto) {
        this.vuelto = vuelto;
    }

    public double getExoneracion() {
        return exoneracion;
    }

    public void setExoneracion(double exoneracion) {
        this.exoneracion = exoneracion;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    /**
     * When the receipt reprint filled this object the value is a credit number, not a deletion
     * mark, so check which path loaded it before treating a nonzero value as deleted.
     */
    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }

    public int getNrosuboperacion() {
        return nrosuboperacion;
    }

    public void setNrosuboperacion(int nrosuboperacion) {
        this.nrosuboperacion = nrosuboperacion;
    }

    public double getPven_interes() {
        return pven_interes;
    }

    public void setPven_interes(double pven_interes) {
        this.pven_interes = pven_interes;
    }

    public double getPven_exointeres() {
        return pven_exointeres;
    }

    public void setPven_exointeres(double pven_exointeres) {
        this.pven_exointeres = pven_exointeres;
    }

    public int getPven_nrorecibointeres() {
        return pven_nrorecibointeres;
    }

    public void setPven_nrorecibointeres(int pven_nrorecibointeres) {
        this.pven_nrorecibointeres = pven_nrorecibointeres;
    }

    public String getNrodeposito() {
        return nrodeposito;
    }

    public void setNrodeposito(String nrodeposito) {
        this.nrodeposito = nrodeposito;
    }

    public int getEfectivo() {
        return efectivo;
    }

    public void setEfectivo(int efectivo) {
        this.efectivo = efectivo;
    }

    public int getCheque() {
        return cheque;
    }

    public void setCheque(int cheque) {
        this.cheque = cheque;
    }

    public int getTcredito() {
        return tcredito;
    }

    public void setTcredito(int tcredito) {
        this.tcredito = tcredito;
    }

    public int getTdebito() {
        return tdebito;
    }

    public void setTdebito(int tdebito) {
        this.tdebito = tdebito;
    }

    public int getNota() {
        return nota;
    }

    public void setNota(int nota) {
        this.nota = nota;
    }

    public int getPven_nrorecibo() {
        return pven_nrorecibo;
    }

    public void setPven_nrorecibo(int pven_nrorecibo) {
        this.pven_nrorecibo = pven_nrorecibo;
    }

    public String getPven_formadepago() {
        return pven_formadepago;
    }

    public void setPven_formadepago(String pven_formadepago) {
        this.pven_formadepago = pven_formadepago;
    }
}
