/*
 * Holds one oil-sale header as a mutable bean. The first group of fields mirrors table columns and
 * the second holds auxiliary values. A list of Ventaaceite_detVO line items and a
 * TipoOperacionMantenimientoVO can also be attached. Every accessor just reads or overwrites its
 * own field. Totals, item counts and commission amounts are never derived from the attached items,
 * so whoever fills the object must keep those values in step with each other.
 */
package Model;

import java.util.List;

public class Ventaaceite_cabVO{
     //Campos de la tabla
    private int  vea_codigo;
    /**
     * Dates and identity values are Strings, stored exactly as given with no format check.
     */
    private String vea_cedula;
    private String vea_fecha;
    private int vea_moneda;
    private String vea_chasis;
    private String vea_chasisdetalle;
    /**
     * vea_items is a double, not a count derived from listaItems. Setting the list leaves it
     * unchanged.
     */
    private double vea_items;
    /**
     * Current and next kilometre readings for motor, gearbox and differential are Strings.
     * Comparing or subtracting them requires parsing them outside this class.
     */
    private String vea_kmactualmotor;
    private String vea_kmactualcaja;
    private String vea_kmactualdiferencial;
    private String vea_kmproximomotor;
    private String vea_kmproximocaja;
    private String vea_kmproximodiferencial;
    private int vea_estado;
    private int vea_empresa;
    /**
     * vea_total is only stored. It is not recalculated from the items, the commission or
     * vea_compra.
     */
    private double vea_total;
    private String vea_monedadetalle;
    /**
     * vea_facturado and vea_factura are set separately, so the flag can disagree with whether an
     * invoice string is present.
     */
    private int vea_facturado;
    private String vea_factura;
    private String vea_motivoborrado;
    private double vea_comision;//el procentaje de la com,sion
    private int vea_confirmado; // campo utilizado para si se ha trabajado con el asiento contable o no, sino tiene 0, si tiene 1
    private int vea_ventacabcod;//el codigo del cabecero de ventas ctas a cobrar para cuando se convierte en ventas
    //Campos auxiliares
    private int tipo;
    /**
     * moneda is an auxiliary int kept apart from vea_moneda. Neither setter touches the other
     * field.
     */
    private int moneda;
    private int vea_tipo_caja;
    /**
     * The commission amount sits beside the percentage in vea_comision, but neither is computed
     * from the other. Callers must set both.
     */
    private double vea_monto_comision;
    /**
     * The list is held by reference and stays null until setListaItems is called.
     */
    private List <Ventaaceite_detVO> listaItems;
    private TipoOperacionMantenimientoVO tipoOperacionMantenimiento;
    private double vea_compra;
    private String vea_observacion;
    /**
     * The deletion user, pc and date fields are only stored. Setting vea_borrado does not fill
     * them in.
     */
    private int vea_borrado;
    private int vea_usuario;
    private String vea_pc;
    private int vea_usuarioborrado;
    private String vea_pcborrado;
    private String vea_fechasctborrado;
    
    /**
     * Returns 0 until a value is assigned, since int fields default to zero.
     */
    public int getVea_ventacabcod() {
    	return vea_ventacabcod;
    }
    
    public void setVea_ventacabcod(int vea_ventacabcod) {
    	this.vea_ventacabcod = vea_ventacabcod;
    }
    
    public int getVea_confirmado() {
    	return vea_confirmado;
    }
    
    public void setVea_confirmado(int vea_confirmado) {
    	this.vea_confirmado = vea_confirmado;
    }
    
    public double getVea_comision() {
    	return vea_comision;
    }
    
    public void setVea_comision(double vea_comision) {
    	this.vea_comision = vea_comision;
    }
    
    public String getVea_observacion() {
    	return vea_observacion;
    }
    
    public void setVea_observacion(String vea_observacion) {
    	this.vea_observacion = vea_observacion;
    }
    
    public String getVea_motivoborrado() {
    	return vea_motivoborrado;
    }
    
    public void setVea_motivoborrado(String vea_motivoborrado) {
    	this.vea_motivoborrado = vea_motivoborrado;
    }
    
    public double getVea_compra() {
    	return vea_compra;
    }
    
    public void setVea_compra(double vea_compra) {
    	this.vea_compra = vea_compra;
    }
    
    public int getVea_facturado() {
    	return vea_facturado;
    }

    
    public void setVea_facturado(int vea_facturado) {
    	this.vea_facturado = vea_facturado;
    }

    
    public String getVea_factura() {
    	return vea_factura;
    }

    
    public void setVea_factura(String vea_factura) {
    	this.vea_factura = vea_factura;
    }

    
    public String getVea_monedadetalle() {
    	return vea_monedadetalle;
    }

    
    public void setVea_monedadetalle(String vea_monedadetalle) {
    	this.vea_monedadetalle = vea_monedadetalle;
    }

    
    public double getVea_total() {
    	return vea_total;
    }

    
    public void setVea_total(double vea_total) {
    	this.vea_total = vea_total;
    }

    
    public int getVea_empresa() {
    	return vea_empresa;
    }

    
    public void setVea_empresa(int vea_empresa) {
    	this.vea_empresa = vea_empresa;
    }

    
    public int getVea_codigo() {
    	return vea_codigo;
    }

    
    public void setVea_codigo(int vea_codigo) {
    	this.vea_codigo = vea_codigo;
    }

    
    public String getVea_cedula() {
    	return vea_cedula;
    }

    
    public void setVea_cedula(String vea_cedula) {
    	this.vea_cedula = vea_cedula;
    }

    
    public String getVea_fecha() {
    	return vea_fecha;
    }

    
    public void setVea_fecha(String vea_fecha) {
    	this.vea_fecha = vea_fecha;
    }

    
    public int getVea_moneda() {
    	return vea_moneda;
    }

    
    public void setVea_moneda(int vea_moneda) {
    	this.vea_moneda = vea_moneda;
    }

    
    public String getVea_chasis() {
    	return vea_chasis;
    }

    
    public void setVea_chasis(String vea_chasis) {
    	this.vea_chasis = vea_chasis;
    }

    
    public String getVea_chasisdetalle() {
    	return vea_chasisdetalle;
    }

    
    public void setVea_chasisdetalle(String vea_chasisdetalle) {
    	this.vea_chasisdetalle = vea_chasisdetalle;
    }

    
    public double getVea_items() {
    	return vea_items;
    }

    
    public void setVea_items(double vea_items) {
    	this.vea_items = vea_items;
    }

    
    public String getVea_kmactualmotor() {
    	return vea_kmactualmotor;
    }

    
    public void setVea_kmactualmotor(String vea_kmactualmotor) {
    	this.vea_kmactualmotor = vea_kmactualmotor;
    }

    
    public String getVea_kmactualcaja() {
    	return vea_kmactualcaja;
    }

    
    public void setVea_kmactualcaja(String vea_kmactualcaja) {
    	this.vea_kmactualcaja = vea_kmactualcaja;
    }

    
    public String getVea_kmactualdiferencial() {
    	return vea_kmactualdiferencial;
    }

    
    public void setVea_kmactualdiferencial(String vea_kmactualdiferencial) {
    	this.vea_kmactualdiferencial = vea_kmactualdiferencial;
    }

    
    public String getVea_kmproximomotor() {
    	return vea_kmproximomotor;
    }

    
    public void setVea_kmproximomotor(String vea_kmproximomotor) {
    	this.vea_kmproximomotor = vea_kmproximomotor;
    }

    
    public String getVea_kmproximocaja() {
    	return vea_kmproximocaja;
    }

    
    public void setVea_kmproximocaja(String vea_kmproximocaja) {
    	this.vea_kmproximocaja = vea_kmproximocaja;
    }

    
    public String getVea_kmproximodiferencial() {
    	return vea_kmproximodiferencial;
    }

    
    public void setVea_kmproximodiferencial(String vea_kmproximodiferencial) {
    	this.vea_kmproximodiferencial = vea_kmproximodiferencial;
    }

    
    public int getVea_estado() {
    	return vea_estado;
    }

    
    public void setVea_estado(int vea_estado) {
    	this.vea_estado = vea_estado;
    }

    
    public int getVea_borrado() {
    	return vea_borrado;
    }

    
    public void setVea_borrado(int vea_borrado) {
    	this.vea_borrado = vea_borrado;
    }

    
    public int getVea_usuario() {
    	return vea_usuario;
    }

    
    public void setVea_usuario(int vea_usuario) {
    	this.vea_usuario = vea_usuario;
    }

    
    public String getVea_pc() {
    	return vea_pc;
    }

    
    public void setVea_pc(String vea_pc) {
    	this.vea_pc = vea_pc;
    }

    
    public int getVea_usuarioborrado() {
    	return vea_usuarioborrado;
    }

    
    /**
     * The parameter name differs from the field, but the assignment still writes
     * vea_usuarioborrado.
     */
    public void setVea_usuarioborrado(int vea_usarioborrado) {
    	this.vea_usuarioborrado = vea_usarioborrado;
    }

    
    public String getVea_pcborrado() {
    	return vea_pcborrado;
    }

    
    public void setVea_pcborrado(String vea_pcborrado) {
    	this.vea_pcborrado = vea_pcborrado;
    }

    /**
     * The deletion date is a String, kept without any parsing.
     */
    public String getVea_fechasctborrado() {
    	return vea_fechasctborrado;
    }
    
    public void setVea_fechasctborrado(String vea_fechasctborrado) {
    	this.vea_fechasctborrado = vea_fechasctborrado;
    }
    

    public int getTipo() {
	return tipo;
    }

    public void setTipo(int tipo) {
	this.tipo = tipo;
    }

    public int getMoneda() {
	return moneda;
    }

    public void setMoneda(int moneda) {
	this.moneda = moneda;
    }

    public int getVea_tipo_caja() {
	return vea_tipo_caja;
    }

    public void setVea_tipo_caja(int vea_tipo_caja) {
	this.vea_tipo_caja = vea_tipo_caja;
    }

    public double getVea_monto_comision() {
	return vea_monto_comision;
    }

    public void setVea_monto_comision(double vea_monto_comision) {
	this.vea_monto_comision = vea_monto_comision;
    }
    
    /**Seleccion las filas que corresponda al cabecero*/
    public List <Ventaaceite_detVO> getListaItems() {
	// Returns the list reference last passed to setListaItems, or null if it was never set.
	// Changes made through that list affect this object.
	return listaItems;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to that list
     * are visible here.
     */
    public void setListaItems(List <Ventaaceite_detVO> listaItems) {
	this.listaItems = listaItems;
    }

	public TipoOperacionMantenimientoVO getTipoOperacionMantenimiento() {
		return tipoOperacionMantenimiento;
	}

	/**
	 * Keeps the given operation object by reference. Null is accepted and simply stored.
	 */
	public void setTipoOperacionMantenimiento(TipoOperacionMantenimientoVO tipoOperacionMantenimiento) {
		this.tipoOperacionMantenimiento = tipoOperacionMantenimiento;
	}
}
