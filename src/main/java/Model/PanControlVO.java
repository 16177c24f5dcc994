/*
 * Holds one machine's settings as a large set of plain mutable fields, filled through setters
 * after the no-argument constructor and read back unchanged by the getters. Most settings are
 * ints, a few are doubles and the rest are strings; no setter checks a range, so any int is
 * accepted where a caller may expect only 0 or 1. The one object value is recImagen, an ImageIcon
 * kept alongside the pc_fondo text; the two are set separately and nothing here keeps them in
 * step.
 */
package Model;

import javax.swing.ImageIcon;

/**
 * Settings of one PC: one row of table pancontrol (pc_nro is codigo), looked up by the machine
 * name. recImagen is the background image read from pc_fondo.
 */
public class PanControlVO {
    /**
     * Every int starts at 0 until set, so an unset switch reads the same as one set to 0. Whole
     * numbers only: settings such as pc_porcentajeprecios or pc_mintolerancia cannot hold a
     * fraction.
     */
    private int codigo, pc_bloqueacierrecaja, pc_boton1cobro, pc_boton2cobro, pc_certificado,
            pc_cjxfecha, pc_cjxusuario, pc_cobentrega, pc_controlalimite, pc_creSolomensual,
            pc_crecobrototal, pc_cstock, pc_deposito, pc_empresa, pc_facturaventa, pc_feccobro, pc_fecventa,
            pc_imppagaremat, pc_imppro, pc_ingresonumerofactura, pc_legimp, pc_legimpRecibo, pc_local,
            pc_mensjconfventa, pc_mintolerancia, pc_modificaprecioventa, pc_moneda, pc_notificacion,
            pc_porcentajeprecios, pc_preventa, pc_sendevolucion, pc_seneliminar, pc_servidor, pc_skin,
            pc_soperativo, pc_stockceroventa, pc_tickettipo, pc_tinventario, pc_tipcieimp,
            pc_tipimpdevolucion, pc_tipnegocio, pc_tipnota, pc_tipoimpresionpresupuesto,
            pc_tipoimpresionventa, pc_tipoprevisualizacion, pc_tiprecadelanto, pc_venta2, pc_ventacobropago,
            pc_ventadirecta, pc_ventamayorista;
    /**
     * Four doubles, each 0.0 until set. pc_10vehiculo, pc_5vehiculo and pc_exevehiculo are
     * independent values; nothing here requires them to add up or keeps one in step with another.
     * pc_multxmin is a double while pc_mintolerancia is an int, so only the first can carry a
     * fraction.
     */
    private double pc_10vehiculo, pc_5vehiculo, pc_exevehiculo, pc_multxmin;
    /**
     * Eleven strings, each null until set; paths, names and other texts are kept exactly as given,
     * with no trimming or path checks, so a trailing separator in a directory setting stays part
     * of the value.
     */
    private String pc_area, pc_devsena, pc_directoriocopiaseguridad, pc_directorioprogpg,
            pc_elisena, pc_fondo, pc_implegal, pc_implegalRecibo, pc_impresora, pc_logo, pc_maquina;
    /**
     * Not derived here from pc_fondo: it stays null until setRecImagen is called, even when
     * pc_fondo holds a value, so a reader that draws it must handle null.
     */
    private ImageIcon recImagen;

    public PanControlVO() {
    }

    public int getCodigo() {
        return codigo;
    }

    /**
     * Any int is accepted, including 0, which is also the unset default, so a 0 here cannot show
     * whether the row code was loaded.
     */
    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public double getPc_10vehiculo() {
        return pc_10vehiculo;
    }

    /**
     * Stored as given with no range check or rounding; it is not tied to pc_5vehiculo or
     * pc_exevehiculo, which are set on their own.
     */
    public void setPc_10vehiculo(double pc_10vehiculo) {
        this.pc_10vehiculo = pc_10vehiculo;
    }

    public double getPc_5vehiculo() {
        return pc_5vehiculo;
    }

    public void setPc_5vehiculo(double pc_5vehiculo) {
        this.pc_5vehiculo = pc_5vehiculo;
    }

    public String getPc_area() {
        return pc_area;
    }

    public void setPc_area(String pc_area) {
        this.pc_area = pc_area;
    }

    public int getPc_bloqueacierrecaja() {
        return pc_bloqueacierrecaja;
    }

    public void setPc_bloqueacierrecaja(int pc_bloqueacierrecaja) {
        this.pc_bloqueacierrecaja = pc_bloqueacierrecaja;
    }

    public int getPc_boton1cobro() {
        return pc_boton1cobro;
    }

    public void setPc_boton1cobro(int pc_boton1cobro) {
        this.pc_boton1cobro = pc_boton1cobro;
    }

    public int getPc_boton2cobro() {
        return pc_boton2cobro;
    }

    public void setPc_boton2cobro(int pc_boton2cobro) {
        this.pc_boton2cobro = pc_boton2cobro;
    }

    public int getPc_certificado() {
        return pc_certificado;
    }

    public void setPc_certificado(int pc_certificado) {
        this.pc_certificado = pc_certificado;
    }

    public int getPc_cjxfecha() {
        return pc_cjxfecha;
    }

    public void setPc_cjxfecha(int pc_cjxfecha) {
        this.pc_cjxfecha = pc_cjxfecha;
    }

    public int getPc_cjxusuario() {
        return pc_cjxusuario;
    }

    public void setPc_cjxusuario(int pc_cjxusuario) {
        this.pc_cjxusuario = pc_cjxusuario;
    }

    public int getPc_cobentrega() {
        return pc_cobentrega;
    }

    public void setPc_cobentrega(int pc_cobentrega) {
        this.pc_cobentrega = pc_cobentrega;
    }

    public int getPc_controlalimite() {
        return pc_controlalimite;
    }

    public void setPc_controlalimite(int pc_controlalimite) {
        this.pc_controlalimite = pc_controlalimite;
    }

    public int getPc_creSolomensual() {
        return pc_creSolomensual;
    }

    public void setPc_creSolomensual(int pc_creSolomensual) {
        this.pc_creSolomensual = pc_creSolomensual;
    }

    public int getPc_crecobrototal() {
        return pc_crecobrototal;
    }

    public void setPc_crecobrototal(int pc_crecobrototal) {
        this.pc_crecobrototal = pc_crecobrototal;
    }

    public int getPc_cstock() {
        return pc_cstock;
    }

    public void setPc_cstock(int pc_cstock) {
        this.pc_cstock = pc_cstock;
    }

    public int getPc_deposito() {
        return pc_deposito;
    }

    public void setPc_deposito(int pc_deposito) {
        this.pc_deposito = pc_deposito;
    }

    public String getPc_devsena() {
        return pc_devsena;
    }

    /**
     * Kept exactly as given, spaces included; an empty string and null are both possible and stay
     * distinct.
     */
    public void setPc_devsena(String pc_devsena) {
        this.pc_devsena = pc_devsena;
    }

    public String getPc_directoriocopiaseguridad() {
        return pc_directoriocopiaseguridad;
    }

    /**
     * The path is stored as text with no check that it exists or ends in a separator.
     */
    public void setPc_directoriocopiaseguridad(String pc_directoriocopiaseguridad) {
        this.pc_directoriocopiaseguridad = pc_directoriocopiaseguridad;
    }

    public String getPc_directorioprogpg() {
        return pc_directorioprogpg;
    }

    /**
     * Same handling as the backup directory: an unchecked text path, null until set.
     */
    public void setPc_directorioprogpg(String pc_directorioprogpg) {
        this.pc_directorioprogpg = pc_directorioprogpg;
    }

    public String getPc_elisena() {
        return pc_elisena;
    }

    /**
     * Same handling as pc_devsena: stored as given and null until set, with no link between the
     * two.
     */
    public void setPc_elisena(String pc_elisena) {
        this.pc_elisena = pc_elisena;
    }

    public int getPc_empresa() {
        return pc_empresa;
    }

    public void setPc_empresa(int pc_empresa) {
        this.pc_empresa = pc_empresa;
    }

    public double getPc_exevehiculo() {
        return pc_exevehiculo;
    }

    public void setPc_exevehiculo(double pc_exevehiculo) {
        this.pc_exevehiculo = pc_exevehiculo;
    }

    public int getPc_facturaventa() {
        return pc_facturaventa;
    }

    public void setPc_facturaventa(int pc_facturaventa) {
        this.pc_facturaventa = pc_facturaventa;
    }

    public int getPc_feccobro() {
        return pc_feccobro;
    }

    public void setPc_feccobro(int pc_feccobro) {
        this.pc_feccobro = pc_feccobro;
    }

    public int getPc_fecventa() {
        return pc_fecventa;
    }

    public void setPc_fecventa(int pc_fecventa) {
        this.pc_fecventa = pc_fecventa;
    }

    public String getPc_fondo() {
        return pc_fondo;
    }

    /**
     * Changing this text does not reload recImagen; call setRecImagen as well when the image must
     * match the new value.
     */
    public void setPc_fondo(String pc_fondo) {
        this.pc_fondo = pc_fondo;
    }

    public String getPc_implegal() {
        return pc_implegal;
    }

    /**
     * Text paired in name with the int pc_legimp; the two are set separately and nothing keeps
     * them in step.
     */
    public void setPc_implegal(String pc_implegal) {
        this.pc_implegal = pc_implegal;
    }

    public String getPc_implegalRecibo() {
        return pc_implegalRecibo;
    }

    /**
     * Likewise paired in name with the int pc_legimpRecibo and set independently of it.
     */
    public void setPc_implegalRecibo(String pc_implegalRecibo) {
        this.pc_implegalRecibo = pc_implegalRecibo;
    }

    public int getPc_imppagaremat() {
        return pc_imppagaremat;
    }

    public void setPc_imppagaremat(int pc_imppagaremat) {
        this.pc_imppagaremat = pc_imppagaremat;
    }

    public int getPc_imppro() {
        return pc_imppro;
    }

    public void setPc_imppro(int pc_imppro) {
        this.pc_imppro = pc_imppro;
    }

    public String getPc_impresora() {
        return pc_impresora;
    }

    /**
     * Kept as text exactly as given, with no lookup or check.
     */
    public void setPc_impresora(String pc_impresora) {
        this.pc_impresora = pc_impresora;
    }

    public int getPc_ingresonumerofactura() {
        return pc_ingresonumerofactura;
    }

    public void setPc_ingresonumerofactura(int pc_ingresonumerofactura) {
        this.pc_ingresonumerofactura = pc_ingresonumerofactura;
    }

    public int getPc_legimp() {
        return pc_legimp;
    }

    public void setPc_legimp(int pc_legimp) {
        this.pc_legimp = pc_legimp;
    }

    public int getPc_legimpRecibo() {
        return pc_legimpRecibo;
    }

    public void setPc_legimpRecibo(int pc_legimpRecibo) {
        this.pc_legimpRecibo = pc_legimpRecibo;
    }

    public int getPc_local() {
        return pc_local;
    }

    public void setPc_local(int pc_local) {
        this.pc_local = pc_local;
    }

    public String getPc_logo() {
        return pc_logo;
    }

    /**
     * Stored as text only; unlike pc_fondo it has no ImageIcon partner in this class.
     */
    public void setPc_logo(String pc_logo) {
        this.pc_logo = pc_logo;
    }

    public String getPc_maquina() {
        return pc_maquina;
    }

    /**
     * Stored as given, case and spaces kept, so a lookup that compares this text with a machine
     * name depends on both matching exactly.
     */
    public void setPc_maquina(String pc_maquina) {
        this.pc_maquina = pc_maquina;
    }

    public int getPc_mensjconfventa() {
        return pc_mensjconfventa;
    }

    public void setPc_mensjconfventa(int pc_mensjconfventa) {
        this.pc_mensjconfventa = pc_mensjconfventa;
    }

    public int getPc_mintolerancia() {
        return pc_mintolerancia;
    }

    /**
     * Whole numbers only; a fractional setting must be rounded by the caller before it is stored.
     */
    public void setPc_mintolerancia(int pc_mintolerancia) {
        this.pc_mintolerancia = pc_mintolerancia;
    }

    public int getPc_modificaprecioventa() {
        return pc_modificaprecioventa;
    }

    public void setPc_modificaprecioventa(int pc_modificaprecioventa) {
        this.pc_modificaprecioventa = pc_modificaprecioventa;
    }

    public int getPc_moneda() {
        return pc_moneda;
    }

    /**
     * Any int is accepted; nothing here checks it against a list of known currency codes.
     */
    public void setPc_moneda(int pc_moneda) {
        this.pc_moneda = pc_moneda;
    }

    public double getPc_multxmin() {
        return pc_multxmin;
    }

    /**
     * Stored as a double with no range check; a negative or zero value is accepted.
     */
    public void setPc_multxmin(double pc_multxmin) {
        this.pc_multxmin = pc_multxmin;
    }

    public int getPc_notificacion() {
        return pc_notificacion;
    }

    public void setPc_notificacion(int pc_notificacion) {
        this.pc_notificacion = pc_notificacion;
    }

    public int getPc_porcentajeprecios() {
        return pc_porcentajeprecios;
    }

    /**
     * An int, so a value like 12.5 cannot be held; the caller must convert it before calling.
     */
    public void setPc_porcentajeprecios(int pc_porcentajeprecios) {
        this.pc_porcentajeprecios = pc_porcentajeprecios;
    }

    public int getPc_preventa() {
        return pc_preventa;
    }

    public void setPc_preventa(int pc_preventa) {
        this.pc_preventa = pc_preventa;
    }

    public int getPc_sendevolucion() {
        return pc_sendevolucion;
    }

    public void setPc_sendevolucion(int pc_sendevolucion) {
        this.pc_sendevolucion = pc_sendevolucion;
    }

    public int getPc_seneliminar() {
        return pc_seneliminar;
    }

    public void setPc_seneliminar(int pc_seneliminar) {
        this.pc_seneliminar = pc_seneliminar;
    }

    public int getPc_servidor() {
        return pc_servidor;
    }

    public void setPc_servidor(int pc_servidor) {
        this.pc_servidor = pc_servidor;
    }

    public int getPc_skin() {
        return pc_skin;
    }

    /**
     * Any int is accepted; an unknown value is stored without complaint.
     */
    public void setPc_skin(int pc_skin) {
        this.pc_skin = pc_skin;
    }

    public int getPc_soperativo() {
        return pc_soperativo;
    }

    public void setPc_soperativo(int pc_soperativo) {
        this.pc_soperativo = pc_soperativo;
    }

    public int getPc_stockceroventa() {
        return pc_stockceroventa;
    }

    public void setPc_stockceroventa(int pc_stockceroventa) {
        this.pc_stockceroventa = pc_stockceroventa;
    }

    public int getPc_tickettipo() {
        return pc_tickettipo;
    }

    public void setPc_tickettipo(int pc_tickettipo) {
        this.pc_tickettipo = pc_tickettipo;
    }

    public int getPc_tinventario() {
        return pc_tinventario;
    }

    public void setPc_tinventario(int pc_tinventario) {
        this.pc_tinventario = pc_tinventario;
    }

    public int getPc_tipcieimp() {
        return pc_tipcieimp;
    }

    public void setPc_tipcieimp(int pc_tipcieimp) {
        this.pc_tipcieimp = pc_tipcieimp;
    }

    public int getPc_tipimpdevolucion() {
        return pc_tipimpdevolucion;
    }

    public void setPc_tipimpdevolucion(int pc_tipimpdevolucion) {
        this.pc_tipimpdevolucion = pc_tipimpdevolucion;
    }

    public int getPc_tipnegocio() {
        return pc_tipnegocio;
    }

    public void setPc_tipnegocio(int pc_tipnegocio) {
        this.pc_tipnegocio = pc_tipnegocio;
    }

    public int getPc_tipnota() {
        return pc_tipnota;
    }

    public void setPc_tipnota(int pc_tipnota) {
        this.pc_tipnota = pc_tipnota;
    }

    public int getPc_tipoimpresionpresupuesto() {
        return pc_tipoimpresionpresupuesto;
    }

    public void setPc_tipoimpresionpresupuesto(int pc_tipoimpresionpresupuesto) {
        this.pc_tipoimpresionpresupuesto = pc_tipoimpresionpresupuesto;
    }

    public int getPc_tipoimpresionventa() {
        return pc_tipoimpresionventa;
    }

    public void setPc_tipoimpresionventa(int pc_tipoimpresionventa) {
        this.pc_tipoimpresionventa = pc_tipoimpresionventa;
    }

    public int getPc_tipoprevisualizacion() {
        return pc_tipoprevisualizacion;
    }

    public void setPc_tipoprevisualizacion(int pc_tipoprevisualizacion) {
        this.pc_tipoprevisualizacion = pc_tipoprevisualizacion;
    }

    public int getPc_tiprecadelanto() {
        return pc_tiprecadelanto;
    }

    public void setPc_tiprecadelanto(int pc_tiprecadelanto) {
        this.pc_tiprecadelanto = pc_tiprecadelanto;
    }

    public int getPc_venta2() {
        return pc_venta2;
    }

    public void setPc_venta2(int pc_venta2) {
        this.pc_venta2 = pc_venta2;
    }

    public int getPc_ventacobropago() {
        return pc_ventacobropago;
    }

    public void setPc_ventacobropago(int pc_ventacobropago) {
        this.pc_ventacobropago = pc_ventacobropago;
    }

    public int getPc_ventadirecta() {
        return pc_ventadirecta;
    }

    public void setPc_ventadirecta(int pc_ventadirecta) {
        this.pc_ventadirecta = pc_ventadirecta;
    }

    public int getPc_ventamayorista() {
        return pc_ventamayorista;
    }

    public void setPc_ventamayorista(int pc_ventamayorista) {
        this.pc_ventamayorista = pc_ventamayorista;
    }

    public ImageIcon getRecImagen() {
        return recImagen;
    }

    /**
     * Stores the reference as given, not a copy, and null clears it; getRecImagen returns this
     * same object.
     */
    public void setRecImagen(ImageIcon recImagen) {
        this.recImagen = recImagen;
    }
}
