package Model;

/**
 * Holds one parts-sale header as plain fields with getters and setters. It declares no
 * constructor, so the implicit no-argument one leaves every int and double at 0 and every String
 * at null. No setter validates or normalises its input.
 */
public class Ventarepuesto_cabVO {

	private int ver_codigo;
	private String ver_cedula;
	private String ver_fecha;
	private int ver_moneda;
	private String ver_chasis;
	private String ver_chasisdetalle;
	/**
	 * A double rather than an int, so fractional values are accepted and stored as given.
	 */
	private double ver_items;
	/**
	 * The current and next kilometre readings are held as strings, not numbers. Any numeric
	 * comparison or arithmetic requires parsing by the caller, and null or non-numeric text is
	 * stored unchanged.
	 */
	private String ver_kmactualmotor;
	private String ver_kmactualcaja;
	private String ver_kmactualdiferencial;
	private String ver_kmproximomotor;
	private String ver_kmproximocaja;
	private String ver_kmproximodiferencial;
	/**
	 * ver_estado, ver_facturado and ver_borrado are plain ints. This class imposes no allowed
	 * range and no relation between them; for example, setting ver_borrado does not touch
	 * ver_usuarioborrado, ver_pcborrado or ver_fechasctborrado.
	 */
	private int ver_estado;
	private int ver_empresa;
	private double ver_total;
	private String ver_monedadetalle;
	private int ver_facturado;
	/**
	 * The invoice reference is a String, separate from the int flag ver_facturado. Each is set on
	 * its own.
	 */
	private String ver_factura;
	private String ver_motivoborrado;
	private double ver_comision;
	private int ver_borrado;
	private int ver_usuario;
	private String ver_pc;
	private int ver_usuarioborrado;
	private String ver_pcborrado;
	private String ver_empleado;
	private int ver_tipo;
	private int ver_comisionventa;
	private int ver_comisionempleado;
	private int ver_comisionmoneda;
	/**
	 * The commission amount is stored apart from ver_comision and ver_comisionmoneda. Nothing here
	 * converts or recalculates it when those change.
	 */
	private double ver_comisionmonto;
	private int ver_comisionliquidado;
	private int ver_comisionnroliquidacion;
	private int ver_reclamo;
	/**
	 * A string like the other date fields, with no format check, and null until set.
	 */
	private String ver_fechasctborrado;
	private double ver_compra;
	private String ver_observacion;
	
	
	
	
	/**
	 * @return the ver_tipo
	 */
	public int getVer_tipo() {
		return ver_tipo;
	}
	/**
	 * @param ver_tipo the ver_tipo to set
	 */
	public void setVer_tipo(int ver_tipo) {
		this.ver_tipo = ver_tipo;
	}
	/**
	 * @return the ver_empleado
	 */
	public String getVer_empleado() {
		return ver_empleado;
	}
	/**
	 * @param ver_empleado the ver_empleado to set
	 */
	public void setVer_empleado(String ver_empleado) {
		this.ver_empleado = ver_empleado;
	}
	/**
	 * @return the ver_compra
	 */
	public double getVer_compra() {
		return ver_compra;
	}
	/**
	 * @param ver_compra the ver_compra to set
	 */
	public void setVer_compra(double ver_compra) {
		this.ver_compra = ver_compra;
	}
	/**
	 * @return the ver_observacion
	 */
	public String getVer_observacion() {
		return ver_observacion;
	}
	/**
	 * @param ver_observacion the ver_observacion to set
	 */
	public void setVer_observacion(String ver_observacion) {
		this.ver_observacion = ver_observacion;
	}
	/**
	 * @return the ver_codigo
	 */
	public int getVer_codigo() {
		return ver_codigo;
	}
	/**
	 * @param ver_codigo the ver_codigo to set
	 */
	public void setVer_codigo(int ver_codigo) {
		this.ver_codigo = ver_codigo;
	}
	/**
	 * @return the ver_cedula
	 */
	public String getVer_cedula() {
		return ver_cedula;
	}
	/**
	 * @param ver_cedula the ver_cedula to set
	 */
	public void setVer_cedula(String ver_cedula) {
		this.ver_cedula = ver_cedula;
	}
	/**
	 * @return the ver_fecha
	 */
	public String getVer_fecha() {
		return ver_fecha;
	}
	/**
	 * @param ver_fecha the ver_fecha to set
	 */
	public void setVer_fecha(String ver_fecha) {
		this.ver_fecha = ver_fecha;
	}
	/**
	 * @return the ver_moneda
	 */
	public int getVer_moneda() {
		return ver_moneda;
	}
	/**
	 * @param ver_moneda the ver_moneda to set
	 */
	public void setVer_moneda(int ver_moneda) {
		this.ver_moneda = ver_moneda;
	}
	/**
	 * @return the ver_chasis
	 */
	public String getVer_chasis() {
		return ver_chasis;
	}
	/**
	 * @param ver_chasis the ver_chasis to set
	 */
	public void setVer_chasis(String ver_chasis) {
		this.ver_chasis = ver_chasis;
	}
	/**
	 * @return the ver_chasisdetalle
	 */
	public String getVer_chasisdetalle() {
		return ver_chasisdetalle;
	}
	/**
	 * @param ver_chasisdetalle the ver_chasisdetalle to set
	 */
	public void setVer_chasisdetalle(String ver_chasisdetalle) {
		this.ver_chasisdetalle = ver_chasisdetalle;
	}
	/**
	 * @return the ver_items
	 */
	public double getVer_items() {
		return ver_items;
	}
	/**
	 * @param ver_items the ver_items to set
	 */
	public void setVer_items(double ver_items) {
		this.ver_items = ver_items;
	}
	/**
	 * @return the ver_kmactualmotor
	 */
	public String getVer_kmactualmotor() {
		return ver_kmactualmotor;
	}
	/**
	 * @param ver_kmactualmotor the ver_kmactualmotor to set
	 */
	public void setVer_kmactualmotor(String ver_kmactualmotor) {
		this.ver_kmactualmotor = ver_kmactualmotor;
	}
	/**
	 * @return the ver_kmactualcaja
	 */
	public String getVer_kmactualcaja() {
		return ver_kmactualcaja;
	}
	/**
	 * @param ver_kmactualcaja the ver_kmactualcaja to set
	 */
	public void setVer_kmactualcaja(String ver_kmactualcaja) {
		this.ver_kmactualcaja = ver_kmactualcaja;
	}
	/**
	 * @return the ver_kmactualdiferencial
	 */
	public String getVer_kmactualdiferencial() {
		return ver_kmactualdiferencial;
	}
	/**
	 * @param ver_kmactualdiferencial the ver_kmactualdiferencial to set
	 */
	public void setVer_kmactualdiferencial(String ver_kmactualdiferencial) {
		this.ver_kmactualdiferencial = ver_kmactualdiferencial;
	}
	/**
	 * @return the ver_kmproximomotor
	 */
	public String getVer_kmproximomotor() {
		return ver_kmproximomotor;
	}
	/**
	 * @param ver_kmproximomotor the ver_kmproximomotor to set
	 */
	public void setVer_kmproximomotor(String ver_kmproximomotor) {
		this.ver_kmproximomotor = ver_kmproximomotor;
	}
	/**
	 * @return the ver_kmproximocaja
	 */
	public String getVer_kmproximocaja() {
		return ver_kmproximocaja;
	}
	/**
	 * @param ver_kmproximocaja the ver_kmproximocaja to set
	 */
	public void setVer_kmproximocaja(String ver_kmproximocaja) {
		this.ver_kmproximocaja = ver_kmproximocaja;
	}
	/**
	 * @return the ver_kmproximodiferencial
	 */
	public String getVer_kmproximodiferencial() {
		return ver_kmproximodiferencial;
	}
	/**
	 * @param ver_kmproximodiferencial the ver_kmproximodiferencial to set
	 */
	public void setVer_kmproximodiferencial(String ver_kmproximodiferencial) {
		this.ver_kmproximodiferencial = ver_kmproximodiferencial;
	}
	/**
	 * @return the ver_estado
	 */
	public int getVer_estado() {
		return ver_estado;
	}
	/**
	 * @param ver_estado the ver_estado to set
	 */
	public void setVer_estado(int ver_estado) {
		this.ver_estado = ver_estado;
	}
	/**
	 * @return the ver_empresa
	 */
	public int getVer_empresa() {
		return ver_empresa;
	}
	/**
	 * @param ver_empresa the ver_empresa to set
	 */
	public void setVer_empresa(int ver_empresa) {
		this.ver_empresa = ver_empresa;
	}
	/**
	 * @return the ver_total
	 */
	public double getVer_total() {
		return ver_total;
	}
	/**
	 * @param ver_total the ver_total to set
	 */
	public void setVer_total(double ver_total) {
		this.ver_total = ver_total;
	}
	/**
	 * @return the ver_monedadetalle
	 */
	public String getVer_monedadetalle() {
		return ver_monedadetalle;
	}
	/**
	 * @param ver_monedadetalle the ver_monedadetalle to set
	 */
	public void setVer_monedadetalle(String ver_monedadetalle) {
		this.ver_monedadetalle = ver_monedadetalle;
	}
	/**
	 * @return the ver_facturado
	 */
	public int getVer_facturado() {
		return ver_facturado;
	}
	/**
	 * @param ver_facturado the ver_facturado to set
	 */
	public void setVer_facturado(int ver_facturado) {
		this.ver_facturado = ver_facturado;
	}
	/**
	 * @return the ver_factura
	 */
	public String getVer_factura() {
		return ver_factura;
	}
	/**
	 * @param ver_factura the ver_factura to set
	 */
	public void setVer_factura(String ver_factura) {
		this.ver_factura = ver_factura;
	}
	/**
	 * @return the ver_motivoborrado
	 */
	public String getVer_motivoborrado() {
		return ver_motivoborrado;
	}
	/**
	 * @param ver_motivoborrado the ver_motivoborrado to set
	 */
	public void setVer_motivoborrado(String ver_motivoborrado) {
		this.ver_motivoborrado = ver_motivoborrado;
	}
	/**
	 * @return the ver_comision
	 */
	public double getVer_comision() {
		return ver_comision;
	}
	/**
	 * @param ver_comision the ver_comision to set
	 */
	public void setVer_comision(double ver_comision) {
		this.ver_comision = ver_comision;
	}
	/**
	 * @return the ver_borrado
	 */
	public int getVer_borrado() {
		return ver_borrado;
	}
	/**
	 * @param ver_borrado the ver_borrado to set
	 */
	public void setVer_borrado(int ver_borrado) {
		this.ver_borrado = ver_borrado;
	}
	/**
	 * @return the ver_usuario
	 */
	public int getVer_usuario() {
		return ver_usuario;
	}
	/**
	 * @param ver_usuario the ver_usuario to set
	 */
	public void setVer_usuario(int ver_usuario) {
		this.ver_usuario = ver_usuario;
	}
	/**
	 * @return the ver_pc
	 */
	public String getVer_pc() {
		return ver_pc;
	}
	/**
	 * @param ver_pc the ver_pc to set
	 */
	public void setVer_pc(String ver_pc) {
		this.ver_pc = ver_pc;
	}
	/**
	 * @return the ver_usuarioborrado
	 */
	public int getVer_usuarioborrado() {
		return ver_usuarioborrado;
	}
	/**
	 * @param ver_usuarioborrado the ver_usuarioborrado to set
	 */
	public void setVer_usuarioborrado(int ver_usuarioborrado) {
		this.ver_usuarioborrado = ver_usuarioborrado;
	}
	/**
	 * @return the ver_pcborrado
	 */
	public String getVer_pcborrado() {
		return ver_pcborrado;
	}
	/**
	 * @param ver_pcborrado the ver_pcborrado to set
	 */
	public void setVer_pcborrado(String ver_pcborrado) {
		this.ver_pcborrado = ver_pcborrado;
	}
	/**
	 * @return the ver_fechasctborrado
	 */
	public String getVer_fechasctborrado() {
		return ver_fechasctborrado;
	}
	/**
	 * @param ver_fechasctborrado the ver_fechasctborrado to set
	 */
	public void setVer_fechasctborrado(String ver_fechasctborrado) {
		this.ver_fechasctborrado = ver_fechasctborrado;
	}
	/**
	 * @return the ver_comisionventa
	 */
	public int getVer_comisionventa() {
		return ver_comisionventa;
	}
	/**
	 * @param ver_comisionventa the ver_comisionventa to set
	 */
	public void setVer_comisionventa(int ver_comisionventa) {
		this.ver_comisionventa = ver_comisionventa;
	}
	/**
	 * @return the ver_comisionempleado
	 */
	public int getVer_comisionempleado() {
		return ver_comisionempleado;
	}
	/**
	 * @param ver_comisionempleado the ver_comisionempleado to set
	 */
	public void setVer_comisionempleado(int ver_comisionempleado) {
		this.ver_comisionempleado = ver_comisionempleado;
	}
	/**
	 * @return the ver_comisionmoneda
	 */
	public int getVer_comisionmoneda() {
		return ver_comisionmoneda;
	}
	/**
	 * @param ver_comisionmoneda the ver_comisionmoneda to set
	 */
	public void setVer_comisionmoneda(int ver_comisionmoneda) {
		this.ver_comisionmoneda = ver_comisionmoneda;
	}
	/**
	 * @return the ver_comisionmonto
	 */
	public double getVer_comisionmonto() {
		return ver_comisionmonto;
	}
	/**
	 * @param ver_comisionmonto the ver_comisionmonto to set
	 */
	public void setVer_comisionmonto(double ver_comisionmonto) {
		this.ver_comisionmonto = ver_comisionmonto;
	}
	/**
	 * @return the ver_comisionliquidado
	 */
	public int getVer_comisionliquidado() {
		return ver_comisionliquidado;
	}
	/**
	 * @param ver_comisionliquidado the ver_comisionliquidado to set
	 */
	public void setVer_comisionliquidado(int ver_comisionliquidado) {
		this.ver_comisionliquidado = ver_comisionliquidado;
	}
	/**
	 * @return the ver_comisionnroliquidacion
	 */
	public int getVer_comisionnroliquidacion() {
		return ver_comisionnroliquidacion;
	}
	/**
	 * @param ver_comisionnroliquidacion the ver_comisionnroliquidacion to set
	 */
	public void setVer_comisionnroliquidacion(int ver_comisionnroliquidacion) {
		this.ver_comisionnroliquidacion = ver_comisionnroliquidacion;
	}
	/**
	 * @return the ver_reclamo
	 */
	public int getVer_reclamo() {
		return ver_reclamo;
	}
	/**
	 * @param ver_reclamo the ver_reclamo to set
	 */
	public void setVer_reclamo(int ver_reclamo) {
		this.ver_reclamo = ver_reclamo;
	}

	

	
}
