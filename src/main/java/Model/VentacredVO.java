/*
 * Holds forty-nine fields of ints, Strings, doubles and two object references, ClienteVO and
 * CotizacionVO, each read and written through a plain getter and setter. Fields and accessors are
 * in alphabetical order, which makes a missing or misplaced pair easy to spot when adding one.
 * Nothing is computed or validated: amounts, counts and balances are separate values. A new
 * instance has numbers at zero and Strings and references at null.
 */
package Model;

public class VentacredVO {

    /**
     * borrado and cancelado are ints accepted without range checks; the class does not tie either
     * of them to saldo or any other field.
     */
    private int borrado;
    private int cancelado;
    /**
     * cantcuota is not linked to montoventa or montoxcuo: with montoventa 1200.0 and cantcuota 12,
     * montoxcuo stays 0.0 until set, and cantcuota 0 raises no error because nothing divides by
     * it.
     */
    private int cantcuota;
    /**
     * chapa is an int and numerochapa a String; they are set separately and never compared.
     */
    private int chapa;
    private String chasis;
    private String chasisjudiciales;
    /**
     * cliente holds a shared ClienteVO reference, which getCliente returns as is.
     */
    private ClienteVO cliente;
    private int clientedeposita;
    private int cobrador;
    private int cobrar;
    /**
     * codigo and numventa are separate ints, so setting one leaves the other unchanged;
     * VentacoutVO also carries a numventa of its own.
     */
    private int codigo;
    private CotizacionVO cotizaciondia;
    private int empleado;
    private String empresavendedora;
    /**
     * entrega and inientrega are separate doubles, so changing one does not adjust the other or
     * saldo.
     */
    private double entrega;
    private int entregadocedulaverde;
    private int entregadochapa;
    /**
     * escribania is an int here, while VehiculoVO and VehiculoCargaVO keep ve_escribania as a
     * String.
     */
    private int escribania;
    /**
     * fecentrega, fecha, fechacarga, fechaescritura and fechaini are Strings, stored with no
     * parsing or format check.
     */
    private String fecentrega;
    private String fecha;
    private String fechacarga;
    private String fechaescritura;
    private String fechaini;
    private int generadoporliquidacion;
    private double inientrega;
    /**
     * interes is a plain double; nothing here applies it to montoventa or totalcredit.
     */
    private double interes;
    private String liquidacionverificacion;
    /**
     * moneda is an int here, while Ventaaceite_detVO keeps ved_moneda as a String.
     */
    private int moneda;
    private double montoventa;
    private double montoxcuo;
    private String nrodeorden;
    private String nroentradachapa;
    private String nroescritura;
    private String numerochapa;
    private int numventa;
    private int operacionRelacionada;
    private int responsable;
    private String resultadoverificacion;
    /**
     * saldo is stored, not computed: with totalcredit 5000.0 and entrega 1000.0 it stays 0.0 until
     * setSaldo(4000.0) or another value is given.
     */
    private double saldo;
    private int tipcobro;
    /**
     * tipo is the only String among tipcobro, tipo, tipopago and tipoperacion; the other three are
     * ints.
     */
    private String tipo;
    private int tipopago;
    private int tipoperacion;
    private double totalcredit;
    private String ubicacion;
    private int usuario;
    /**
     * The venc_ fields close the list and, like the rest, have no link to the other fields.
     */
    private double venc_costo;
    private String venc_observacion;
    private int venc_ubicacioncv;

    /**
     * The constructor assigns nothing, so every field keeps its Java default until set.
     */
    public VentacredVO() {
    }

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }

    public int getCancelado() {
        return cancelado;
    }

    public void setCancelado(int cancelado) {
        this.cancelado = cancelado;
    }

    public int getCantcuota() {
        return cantcuota;
    }

    public void setCantcuota(int cantcuota) {
        this.cantcuota = cantcuota;
    }

    public int getChapa() {
        return chapa;
    }

    public void setChapa(int chapa) {
        this.chapa = chapa;
    }

    public String getChasis() {
        return chasis;
    }

    public void setChasis(String chasis) {
        this.chasis = chasis;
    }

    public String getChasisjudiciales() {
        return chasisjudiciales;
    }

    public void setChasisjudiciales(String chasisjudiciales) {
        this.chasisjudiciales = chasisjudiciales;
    }

    public ClienteVO getCliente() {
        return cliente;
    }

    /**
     * Stores the reference itself, so later changes to that ClienteVO show through getCliente;
     * passing null clears the field.
     */
    public void setCliente(ClienteVO cliente) {
        this.cliente = cliente;
    }

    public int getClientedeposita() {
        return clientedeposita;
    }

    public void setClientedeposita(int clientedeposita) {
        this.clientedeposita = clientedeposita;
    }

    public int getCobrador() {
        return cobrador;
    }

    public void setCobrador(int cobrador) {
        this.cobrador = cobrador;
    }

    public int getCobrar() {
        return cobrar;
    }

    public void setCobrar(int cobrar) {
        this.cobrar = cobrar;
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public CotizacionVO getCotizaciondia() {
        return cotizaciondia;
    }

    public void setCotizaciondia(CotizacionVO cotizaciondia) {
        this.cotizaciondia = cotizaciondia;
    }

    public int getEmpleado() {
        return empleado;
    }

    public void setEmpleado(int empleado) {
        this.empleado = empleado;
    }

    public String getEmpresavendedora() {
        return empresavendedora;
    }

    public void setEmpresavendedora(String empresavendedora) {
        this.empresavendedora = empresavendedora;
    }

    public double getEntrega() {
        return entrega;
    }

    public void setEntrega(double entrega) {
        this.entrega = entrega;
    }

    public int getEntregadocedulaverde() {
        return entregadocedulaverde;
    }

    public void setEntregadocedulaverde(int entregadocedulaverde) {
        this.entregadocedulaverde = entregadocedulaverde;
    }

    public int getEntregadochapa() {
        return entregadochapa;
    }

    public void setEntregadochapa(int entregadochapa) {
        this.entregadochapa = entregadochapa;
    }

    public int getEscribania() {
        return escribania;
    }

    public void setEscribania(int escribania) {
        this.escribania = escribania;
    }

    public String getFecentrega() {
        return fecentrega;
    }

    public void setFecentrega(String fecentrega) {
        this.fecentrega = fecentrega;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getFechacarga() {
        return fechacarga;
    }

    public void setFechacarga(String fechacarga) {
        this.fechacarga = fechacarga;
    }

    public String getFechaescritura() {
        return fechaescritura;
    }

    public void setFechaescritura(String fechaescritura) {
        this.fechaescritura = fechaescritura;
    }

    public String getFechaini() {
        return fechaini;
    }

    public void setFechaini(String fechaini) {
        this.fechaini = fechaini;
    }

    public int getGeneradoporliquidacion() {
        return generadoporliquidacion;
    }

    public void setGeneradoporliquidacion(int generadoporliquidacion) {
        this.generadoporliquidacion = generadoporliquidacion;
    }

    public double getInientrega() {
        return inientrega;
    }

    public void setInientrega(double inientrega) {
        this.inientrega = inientrega;
    }

    public double getInteres() {
        return interes;
    }

    public void setInteres(double interes) {
        this.interes = interes;
    }

    public String getLiquidacionverificacion() {
        return liquidacionverificacion;
    }

    public void setLiquidacionverificacion(String liquidacionverificacion) {
        this.liquidacionverificacion = liquidacionverificacion;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    /**
     * Returns montoventa unchanged; it is never recomputed from montoxcuo and cantcuota.
     */
    public double getMontoventa() {
        return montoventa;
    }

    public void setMontoventa(double montoventa) {
        this.montoventa = montoventa;
    }

    public double getMontoxcuo() {
        return montoxcuo;
    }

    public void setMontoxcuo(double montoxcuo) {
        this.montoxcuo = montoxcuo;
    }

    public String getNrodeorden() {
        return nrodeorden;
    }

    public void setNrodeorden(String nrodeorden) {
        this.nrodeorden = nrodeorden;
    }

    public String getNroentradachapa() {
        return nroentradachapa;
    }

    public void setNroentradachapa(String nroentradachapa) {
        this.nroentradachapa = nroentradachapa;
    }

    public String getNroescritura() {
        return nroescritura;
    }

    public void setNroescritura(String nroescritura) {
        this.nroescritura = nroescritura;
    }

    public String getNumerochapa() {
        return numerochapa;
    }

    public void setNumerochapa(String numerochapa) {
        this.numerochapa = numerochapa;
    }

    public int getNumventa() {
        return numventa;
    }

    public void setNumventa(int numventa) {
        this.numventa = numventa;
    }

    public int getOperacionRelacionada() {
        return operacionRelacionada;
    }

    public void setOperacionRelacionada(int operacionRelacionada) {
        this.operacionRelacionada = operacionRelacionada;
    }

    public int getResponsable() {
        return responsable;
    }

    public void setResponsable(int responsable) {
        this.responsable = responsable;
    }

    public String getResultadoverificacion() {
        return resultadoverificacion;
    }

    public void setResultadoverificacion(String resultadoverificacion) {
        this.resultadoverificacion = resultadoverificacion;
    }

    public double getSaldo() {
        return saldo;
    }

    /**
     * Overwrites saldo with the given value; negative values are accepted.
     */
    public void setSaldo(double saldo) {
        this.saldo = saldo;
    }

    public int getTipcobro() {
        return tipcobro;
    }

    public void setTipcobro(int tipcobro) {
        this.tipcobro = tipcobro;
    }

    /**
     * Returns the String or null; compare it with equals rather than ==.
     */
    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public int getTipopago() {
        return tipopago;
    }

    public void setTipopago(int tipopago) {
        this.tipopago = tipopago;
    }

    public int getTipoperacion() {
        return tipoperacion;
    }

    public void setTipoperacion(int tipoperacion) {
        this.tipoperacion = tipoperacion;
    }

    public double getTotalcredit() {
        return totalcredit;
    }

    public void setTotalcredit(double totalcredit) {
        this.totalcredit = totalcredit;
    }

    public String getUbicacion() {
        return ubicacion;
    }

    public void setUbicacion(String ubicacion) {
        this.ubicacion = ubicacion;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public double getVenc_costo() {
        return venc_costo;
    }

    public void setVenc_costo(double venc_costo) {
        this.venc_costo = venc_costo;
    }

    public String getVenc_observacion() {
        return venc_observacion;
    }

    public void setVenc_observacion(String venc_observacion) {
        this.venc_observacion = venc_observacion;
    }

    public int getVenc_ubicacioncv() {
        return venc_ubicacioncv;
    }

    /**
     * The last setter, like every other, assigns directly and returns void.
     */
    public void setVenc_ubicacioncv(int venc_ubicacioncv) {
        this.venc_ubicacioncv = venc_ubicacioncv;
    }
}
