package Model;

/**
 * Holds one sale header as plain fields with getters and setters. No setter validates, rounds or
 * cross-checks its value, so totals, balances and flags hold whatever the caller last stored.
 * Nothing here recomputes one field from another.
 */
public class VentacabVO extends CodigoVO{
	/**
	 * The date and time fields are kept as raw strings. No format is enforced, so comparing or
	 * sorting them depends on the callers writing one consistent format.
	 */
	private String fecha;
	private String fechacarga;
	private String hora;
	/**
	 * The object references here (client, exchange rate, detail, payment, transport) start as
	 * null. Their setters store the reference passed in, not a copy. Later changes made through
	 * the caller's object show up here, and a getter can return null until its setter has run.
	 */
	private ClienteVO cliente;
	private int tipoventa;
	/**
	 * The totals and the per-rate amounts below are independent doubles. Nothing keeps total,
	 * totaliva or the sum of totalivaexe, totaliva5 and totaliva10 consistent with each other.
	 * Being doubles, they can carry binary rounding error.
	 */
	private double total;
	private CotizacionVO cotizaciondia;
	private int vendedor;
	private int usuario;
	private int moneda;
	private double descuento;
	private double totalivaexe;
	private double totaliva5;
	private double totaliva10;
	private double totalitem;
	private double totaliva;
	/**
	 * A single detail object, not a collection. Any multi-line detail handling has to live inside
	 * that type or in the caller.
	 */
	private VentadetVO detalle;
	private PagoventaVO pago;
	private int ven_regturista;
	private int ven_confirmado;
	private int ven_deposito;
	private TransporteVO ven_transporte;
	private int ven_transentregado;
	private int ven_factura;
	private double ven_saldoanterior;
	private String ven_nrof;
	private int ven_guia;
	private double ven_porcentajeguia;
	private double ven_montoguia;
	/**
	 * The only numeric field with a non-zero default. A new instance reports 1 here until
	 * setVen_mayorista is called, while every other int starts at 0.
	 */
	private int ven_mayorista=1;
	/**
	 * These string fields default to "" rather than null, so their getters never return null
	 * unless a setter stores null explicitly. The other String fields (fecha, hora, ven_nrof,
	 * ciudad and so on) start as null.
	 */
	private String ven_nomguia="";
	private String ven_numerofactura="";
	private String ven_vehiculoentrega="";
	private String ven_vehiculoentregadetalle="";
	private double ven_vehiculoentregacosto;
	private String ventacliente="";
	private String ventaclientecedula="";
	private double compra;
	private double entrega;
	private double entregatotal;
	/**
	 * ven_saldo and saldo (further down) are two separate fields with separate accessors. Setting
	 * one does not change the other.
	 */
	private double ven_saldo;
	private int ven_cantidadcuota;
	private int ven_comboprecio;
	private String ciudad;
	private int ven_empresa;
	private int ven_cotizacion;
	private int ven_tercero;
	private int ven_prenda;
	private double ven_cdolar;
	private int ven_desistioya;
	private String ven_estadocomision;
	private String ven_monedacomision;
	private double ven_montocomision;
	private int presupuesto;
	private int ven_comisionmoneda;
	private String fechainipago;
	private int diascuotas;
	private double montoxcuota;
	private double ven_entregaminima;
	/**
	 * Distinct from ven_saldo. See getSaldo and setSaldo.
	 */
	private double saldo;
	private int monedaveh;
	private double ven_comision;
	private String ven_vehiculo;
	private double totalfalta;
	private String detallelargo;

	
	
	
	/**
	 * @return the ven_tercero
	 */
	public int getVen_tercero() {
		return ven_tercero;
	}
	/**
	 * @param ven_tercero the ven_tercero to set
	 */
	public void setVen_tercero(int ven_tercero) {
		this.ven_tercero = ven_tercero;
	}
	/**
	 * @return the ven_cotizacion
	 */
	public int getVen_cotizacion() {
		return ven_cotizacion;
	}
	/**
	 * @param ven_cotizacion the ven_cotizacion to set
	 */
	public void setVen_cotizacion(int ven_cotizacion) {
		this.ven_cotizacion = ven_cotizacion;
	}
	/**
	 * @return the ven_vehiculoentregadetalle
	 */
	public String getVen_vehiculoentregadetalle() {
		return ven_vehiculoentregadetalle;
	}
	/**
	 * @param ven_vehiculoentregadetalle the ven_vehiculoentregadetalle to set
	 */
	public void setVen_vehiculoentregadetalle(String ven_vehiculoentregadetalle) {
		this.ven_vehiculoentregadetalle = ven_vehiculoentregadetalle;
	}
	/**
	 * @return the ven_vehiculoentregacosto
	 */
	public double getVen_vehiculoentregacosto() {
		return ven_vehiculoentregacosto;
	}
	/**
	 * @param ven_vehiculoentregacosto the ven_vehiculoentregacosto to set
	 */
	public void setVen_vehiculoentregacosto(double ven_vehiculoentregacosto) {
		this.ven_vehiculoentregacosto = ven_vehiculoentregacosto;
	}
	/**
	 * @return the ven_empresa
	 */
	public int getVen_empresa() {
		return ven_empresa;
	}
	/**
	 * @param ven_empresa the ven_empresa to set
	 */
	public void setVen_empresa(int ven_empresa) {
		this.ven_empresa = ven_empresa;
	}
	/**
	 * @return the ciudad
	 */
	public String getCiudad() {
		return ciudad;
	}
	/**
	 * @param ciudad the ciudad to set
	 */
	public void setCiudad(String ciudad) {
		this.ciudad = ciudad;
	}
	/**
	 * @return the ven_desistioya
	 */
	public int getVen_desistioya() {
		return ven_desistioya;
	}
	/**
	 * @param ven_desistioya the ven_desistioya to set
	 */
	public void setVen_desistioya(int ven_desistioya) {
		this.ven_desistioya = ven_desistioya;
	}
	/**
	 * @return the ven_estadocomision
	 */
	public String getVen_estadocomision() {
		return ven_estadocomision;
	}
	/**
	 * @param ven_estadocomision the ven_estadocomision to set
	 */
	public void setVen_estadocomision(String ven_estadocomision) {
		this.ven_estadocomision = ven_estadocomision;
	}
	/**
	 * @return the ven_monedacomision
	 */
	public String getVen_monedacomision() {
		return ven_monedacomision;
	}
	/**
	 * @param ven_monedacomision the ven_monedacomision to set
	 */
	public void setVen_monedacomision(String ven_monedacomision) {
		this.ven_monedacomision = ven_monedacomision;
	}
	/**
	 * @return the ven_montocomision
	 */
	public double getVen_montocomision() {
		return ven_montocomision;
	}
	/**
	 * @param ven_montocomision the ven_montocomision to set
	 */
	public void setVen_montocomision(double ven_montocomision) {
		this.ven_montocomision = ven_montocomision;
	}
	/**
	 * @return the ven_cdolar
	 */
	public double getVen_cdolar() {
		return ven_cdolar;
	}
	/**
	 * @param ven_cdolar the ven_cdolar to set
	 */
	public void setVen_cdolar(double ven_cdolar) {
		this.ven_cdolar = ven_cdolar;
	}
	/**
	 * @return the presupuesto
	 */
	public int getPresupuesto() {
		return presupuesto;
	}
	/**
	 * @param presupuesto the presupuesto to set
	 */
	public void setPresupuesto(int presupuesto) {
		this.presupuesto = presupuesto;
	}
	/**
	 * @return the ven_comisionmoneda
	 */
	public int getVen_comisionmoneda() {
		return ven_comisionmoneda;
	}
	/**
	 * @param ven_comisionmoneda the ven_comisionmoneda to set
	 */
	public void setVen_comisionmoneda(int ven_comisionmoneda) {
		this.ven_comisionmoneda = ven_comisionmoneda;
	}
	/**
	 * @return the ven_comboprecio
	 */
	public int getVen_comboprecio() {
		return ven_comboprecio;
	}
	/**
	 * @param ven_comboprecio the ven_comboprecio to set
	 */
	public void setVen_comboprecio(int ven_comboprecio) {
		this.ven_comboprecio = ven_comboprecio;
	}
	/**
	 * @return the montoxcuota
	 */
	public double getMontoxcuota() {
		return montoxcuota;
	}
	/**
	 * @param montoxcuota the montoxcuota to set
	 */
	public void setMontoxcuota(double montoxcuota) {
		this.montoxcuota = montoxcuota;
	}
	/**
	 * @return the ven_cantidadcuota
	 */
	public int getVen_cantidadcuota() {
		return ven_cantidadcuota;
	}
	/**
	 * @return the diascuotas
	 */
	public int getDiascuotas() {
		return diascuotas;
	}
	/**
	 * @param diascuotas the diascuotas to set
	 */
	public void setDiascuotas(int diascuotas) {
		this.diascuotas = diascuotas;
	}
	/**
	 * @return the fechainipago
	 */
	public String getFechainipago() {
		return fechainipago;
	}
	/**
	 * @param fechainipago the fechainipago to set
	 */
	public void setFechainipago(String fechainipago) {
		this.fechainipago = fechainipago;
	}
	/**
	 * @param ven_cantidadcuota the ven_cantidadcuota to set
	 */
	public void setVen_cantidadcuota(int ven_cantidadcuota) {
		this.ven_cantidadcuota = ven_cantidadcuota;
	}
	/**
	 * @return the ven_saldo
	 */
	public double getVen_saldo() {
		return ven_saldo;
	}
	/**
	 * @param ven_saldo the ven_saldo to set
	 */
	public void setVen_saldo(double ven_saldo) {
		this.ven_saldo = ven_saldo;
	}
	/**
	 * @return the entregatotal
	 */
	public double getEntregatotal() {
		return entregatotal;
	}
	/**
	 * @param entregatotal the entregatotal to set
	 */
	public void setEntregatotal(double entregatotal) {
		this.entregatotal = entregatotal;
	}
	/**
	 * @return the ven_entregaminima
	 */
	public double getVen_entregaminima() {
		return ven_entregaminima;
	}
	/**
	 * @param ven_entregaminima the ven_entregaminima to set
	 */
	public void setVen_entregaminima(double ven_entregaminima) {
		this.ven_entregaminima = ven_entregaminima;
	}
	/**
	 * @return the ven_comision
	 */
	public double getVen_comision() {
		return ven_comision;
	}
	/**
	 * @param ven_comision the ven_comision to set
	 */
	public void setVen_comision(double ven_comision) {
		this.ven_comision = ven_comision;
	}
	/**
	 * @return the ven_vehiculo
	 */
	public String getVen_vehiculo() {
		return ven_vehiculo;
	}
	/**
	 * @param ven_vehiculo the ven_vehiculo to set
	 */
	public void setVen_vehiculo(String ven_vehiculo) {
		this.ven_vehiculo = ven_vehiculo;
	}
	/**
	 * @return the monedaveh
	 */
	public int getMonedaveh() {
		return monedaveh;
	}
	/**
	 * @param monedaveh the monedaveh to set
	 */
	public void setMonedaveh(int monedaveh) {
		this.monedaveh = monedaveh;
	}
	/**
	 * @return the detallelargo
	 */
	public String getDetallelargo() {
		return detallelargo;
	}
	/**
	 * @param detallelargo the detallelargo to set
	 */
	public void setDetallelargo(String detallelargo) {
		this.detallelargo = detallelargo;
	}
	/**
	 * @return the totalfalta
	 */
	public double getTotalfalta() {
		return totalfalta;
	}
	/**
	 * @param totalfalta the totalfalta to set
	 */
	public void setTotalfalta(double totalfalta) {
		this.totalfalta = totalfalta;
	}
	/**
	 * Also defaults to "", unlike factura, chasis and comisionlabel declared next to it, which
	 * start as null.
	 */
	private String nombrevendedor="";
	private String factura;
	private String chasis;
	/**
	 * nropresupuesto is separate from the presupuesto field above. Each has its own accessor, and
	 * neither is derived from the other.
	 */
	private int nropresupuesto;
	private double efectivo;
	private String comisionlabel;
	/**
	 * @return the saldo
	 */
	public double getSaldo() {
		return saldo;
	}
	
	
	public String getNombrevendedor() {
		return nombrevendedor;
	}
	public void setNombrevendedor(String nombrevendedor) {
		this.nombrevendedor = nombrevendedor;
	}
	/**
	 * @param saldo the saldo to set
	 */
	public void setSaldo(double saldo) {
		this.saldo = saldo;
	}
	/**
	 * @return the entrega
	 */
	public double getEntrega() {
		return entrega;
	}
	/**
	 * @param entrega the entrega to set
	 */
	public void setEntrega(double entrega) {
		this.entrega = entrega;
	}
	/**
	 * @return the compra
	 */
	public double getCompra() {
		return compra;
	}
	/**
	 * @param compra the compra to set
	 */
	public void setCompra(double compra) {
		this.compra = compra;
	}
	/**
	 * @return the chasis
	 */
	public String getChasis() {
		return chasis;
	}
	/**
	 * @param chasis the chasis to set
	 */
	public void setChasis(String chasis) {
		this.chasis = chasis;
	}
	/**
	 * @return the efectivo
	 */
	public double getEfectivo() {
		return efectivo;
	}
	
	
	
	/**
	 * @return the comisionlabel
	 */
	public String getComisionlabel() {
		return comisionlabel;
	}
	/**
	 * @param comisionlabel the comisionlabel to set
	 */
	public void setComisionlabel(String comisionlabel) {
		this.comisionlabel = comisionlabel;
	}
	/**
	 * @param efectivo the efectivo to set
	 */
	public void setEfectivo(double efectivo) {
		this.efectivo = efectivo;
	}
	/**
	 * @return the factura
	 */
	public String getFactura() {
		return factura;
	}
	/**
	 * @param factura the factura to set
	 */
	public void setFactura(String factura) {
		this.factura = factura;
	}
	/**
	 * @return the nropresupuesto
	 */
	public int getNropresupuesto() {
		return nropresupuesto;
	}
	/**
	 * @param nropresupuesto the nropresupuesto to set
	 */
	public void setNropresupuesto(int nropresupuesto) {
		this.nropresupuesto = nropresupuesto;
	}

	/**
	 * The no-argument constructor passes 0 and 0 to the CodigoVO constructor. Every other field
	 * keeps its declared default until a setter runs.
	 */
	public VentacabVO(){
		super(0, 0);
	}
	/**
	 * @return the ventaclientecedula
	 */
	public String getVentaclientecedula() {
		return ventaclientecedula;
	}
	



	/**
	 * @param ventaclientecedula the ventaclientecedula to set
	 */
	public void setVentaclientecedula(String ventaclientecedula) {
		this.ventaclientecedula = ventaclientecedula;
	}
	/**
	 * @return the ventacliente
	 */
	public String getVentacliente() {
		return ventacliente;
	}
	/**
	 * @param ventacliente the ventacliente to set
	 */
	public void setVentacliente(String ventacliente) {
		this.ventacliente = ventacliente;
	}
	/**
	 * @return the ven_vehiculoentrega
	 */
	public String getVen_vehiculoentrega() {
		return ven_vehiculoentrega;
	}
	/**
	 * @param ven_vehiculoentrega the ven_vehiculoentrega to set
	 */
	public void setVen_vehiculoentrega(String ven_vehiculoentrega) {
		this.ven_vehiculoentrega = ven_vehiculoentrega;
	}
	/**
	 * @return the ven_numerofactura
	 */
	public String getVen_numerofactura() {
		return ven_numerofactura;
	}
	/**
	 * @return the ven_nomguia
	 */
	public String getVen_nomguia() {
		return ven_nomguia;
	}
	/**
	 * @return the ven_mayorista
	 */
	public int getVen_mayorista() {
		return ven_mayorista;
	}
	/**
	 * @return the ven_montoguia
	 */
	public double getVen_montoguia() {
		return ven_montoguia;
	}
	/**
	 * @return the ven_porcentajeguia
	 */
	public double getVen_porcentajeguia() {
		return ven_porcentajeguia;
	}
	/**
	 * @return the ven_guia
	 */
	public int getVen_guia() {
		return ven_guia;
	}
	/**
	 * @return the ven_nrof
	 */
	public String getVen_nrof() {
		return ven_nrof;
	}
	/**
	 * @return the ven_factura
	 */
	public int getVen_factura() {
		return ven_factura;
	}
	/**
	 * @return the ven_saldoanterior
	 */
	public double getVen_saldoanterior() {
		return ven_saldoanterior;
	}
	/**
	 * @return the ven_transentregado
	 */
	public int getVen_transentregado() {
		return ven_transentregado;
	}
	/**
	 * @return the ven_transporte
	 */
	public TransporteVO getVen_transporte() {
		return ven_transporte;
	}
	/**
	 * @return the ven_deposito
	 */
	public int getVen_deposito() {
		return ven_deposito;
	}
	/**
	 * @return the ven_confirmado
	 */
	public int getVen_confirmado() {
		return ven_confirmado;
	}
	/**
	 * @return the ven_regturista
	 */
	public int getVen_regturista() {
		return ven_regturista;
	}
	/**
	 * @return the detalle
	 */
	public VentadetVO getDetalle() {
		return detalle;
	}
	/**
	 * @return the pago
	 */
	public PagoventaVO getPago() {
		return pago;
	}
	/**
	 * @return the totalitem
	 */
	public double getTotalitem() {
		return totalitem;
	}
	
	/**
	 * @return the usuario
	 */
	public int getUsuario() {
		return usuario;
	}
	/**
	 * @return the totaliva10
	 */
	public double getTotaliva10() {
		return totaliva10;
	}
	/**
	 * @return the totaliva5
	 */
	public double getTotaliva5() {
		return totaliva5;
	}
	/**
	 * @return the totalivaexe
	 */
	public double getTotalivaexe() {
		return totalivaexe;
	}
	/**
	 * @return the cotizaciondia
	 */
	public CotizacionVO getCotizaciondia() {
		return cotizaciondia;
	}
	/**
	 * @return the tipoventa
	 */
	public int getTipoventa() {
		return tipoventa;
	}
	/**
	 * @return the cliente
	 */
	public ClienteVO getCliente() {
		return cliente;
	}
	/**
	 * @return the descuento
	 */
	public double getDescuento() {
		return descuento;
	}
	/**
	 * @return the fecha
	 */
	public String getFecha() {
		return fecha;
	}
	/**
	 * @return the fechacarga
	 */
	public String getFechacarga() {
		return fechacarga;
	}
	/**
	 * @return the hora
	 */
	public String getHora() {
		return hora;
	}
	/**
	 * @return the moneda
	 */
	public int getMoneda() {
		return moneda;
	}
	/**
	 * @return the total
	 */
	public double getTotal() {
		return total;
	}
	/**
	 * @return the totaliva
	 */
	public double getTotaliva() {
		return totaliva;
	}
	
	
	/**
	 * @return the vendedor
	 */
	public int getVendedor() {
		return vendedor;
	}
	
	/**
	 * @param cliente the cliente to set
	 */
	public void setCliente(ClienteVO cliente) {
		this.cliente = cliente;
	}
	/**
	 * @param pago the pago to set
	 */
	public void setPago(PagoventaVO pago) {
		this.pago = pago;
	}
	/**
	 * @param totalitem the totalitem to set
	 */
	public void setTotalitem(double totalitem) {
		this.totalitem = totalitem;
	}
	
	
	/**
	 * @param totaliva10 the totaliva10 to set
	 */
	public void setTotaliva10(double totaliva10) {
		this.totaliva10 = totaliva10;
	}
	/**
	 * @param detalle the detalle to set
	 */
	public void setDetalle(VentadetVO detalle) {
		this.detalle = detalle;
	}
	/**
	 * @param totaliva5 the totaliva5 to set
	 */
	public void setTotaliva5(double totaliva5) {
		this.totaliva5 = totaliva5;
	}
	/**
	 * @param totalivaexe the totalivaexe to set
	 */
	public void setTotalivaexe(double totalivaexe) {
		this.totalivaexe = totalivaexe;
	}
	/**
	 * @param cotizaciondia the cotizaciondia to set
	 */
	public void setCotizaciondia(CotizacionVO cotizaciondia) {
		this.cotizaciondia = cotizaciondia;
	}
	
	/**
	 * @param usuario the usuario to set
	 */
	public void setUsuario(int usuario) {
		this.usuario = usuario;
	}
	/**
	 * @param descuento the descuento to set
	 */
	public void setDescuento(double descuento) {
		this.descuento = descuento;
	}
	/**
	 * @param tipoventa the tipoventa to set
	 */
	public void setTipoventa(int tipoventa) {
		this.tipoventa = tipoventa;
	}
	/**
	 * @param fecha the fecha to set
	 */
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	/**
	 * @param fechacarga the fechacarga to set
	 */
	public void setFechacarga(String fechacarga) {
		this.fechacarga = fechacarga;
	}
	/**
	 * @param hora the hora to set
	 */
	public void setHora(String hora) {
		this.hora = hora;
	}
	/**
	 * @param moneda the moneda to set
	 */
	public void setMoneda(int moneda) {
		this.moneda = moneda;
	}
	/**
	 * @param total the total to set
	 */
	public void setTotal(double total) {
		this.total = total;
	}
	/**
	 * @param totaliva the totaliva to set
	 */
	public void setTotaliva(double totaliva) {
		this.totaliva = totaliva;
	}
	
	
	/**
	 * @param vendedor the vendedor to set
	 */
	public void setVendedor(int vendedor) {
		this.vendedor = vendedor;
	}
	/**
	 * @param ven_regturista the ven_regturista to set
	 */
	public void setVen_regturista(int ven_regturista) {
		this.ven_regturista = ven_regturista;
	}
	/**
	 * @param ven_comfirmado the ven_comfirmado to set
	 */
	public void setVen_confirmado(int ven_comfirmado) {
		// The parameter name differs in spelling from the field, but it is assigned straight to
		// ven_confirmado.
		this.ven_confirmado = ven_comfirmado;
	}
	/**
	 * @param ven_deposito the ven_deposito to set
	 */
	public void setVen_deposito(int ven_deposito) {
		this.ven_deposito = ven_deposito;
	}
	/**
	 * @param ven_transporte the ven_transporte to set
	 */
	public void setVen_transporte(TransporteVO ven_transporte) {
		this.ven_transporte = ven_transporte;
	}
	/**
	 * @param ven_transentregado the ven_transentregado to set
	 */
	public void setVen_transentregado(int ven_transentregado) {
		this.ven_transentregado = ven_transentregado;
	}
	/**
	 * @param ven_factura the ven_factura to set
	 */
	public void setVen_factura(int ven_factura) {
		this.ven_factura = ven_factura;
	}
	/**
	 * @param ven_saldoanterior the ven_saldoanterior to set
	 */
	public void setVen_saldoanterior(double ven_saldoanterior) {
		this.ven_saldoanterior = ven_saldoanterior;
	}
	/**
	 * @param ven_nrof the ven_nrof to set
	 */
	public void setVen_nrof(String ven_nrof) {
		this.ven_nrof = ven_nrof;
	}
	/**
	 * @param ven_guia the ven_guia to set
	 */
	public void setVen_guia(int ven_guia) {
		this.ven_guia = ven_guia;
	}
	/**
	 * @param ven_porcentajeguia the ven_porcentajeguia to set
	 */
	public void setVen_porcentajeguia(double ven_porcentajeguia) {
		this.ven_porcentajeguia = ven_porcentajeguia;
	}
	/**
	 * @param ven_montoguia the ven_montoguia to set
	 */
	public void setVen_montoguia(double ven_montoguia) {
		this.ven_montoguia = ven_montoguia;
	}
	/**
	 * @param ven_mayorista the ven_mayorista to set
	 */
	public void setVen_mayorista(int ven_mayorista) {
		this.ven_mayorista = ven_mayorista;
	}
	/**
	 * @param ven_nomguia the ven_nomguia to set
	 */
	public void setVen_nomguia(String ven_nomguia) {
		this.ven_nomguia = ven_nomguia;
	}
	/**
	 * @param ven_numerofactura the ven_numerofactura to set
	 */
	public void setVen_numerofactura(String ven_numerofactura) {
		this.ven_numerofactura = ven_numerofactura;
	}
	/**
	 * @return the ven_prenda
	 */
	public int getVen_prenda() {
		return ven_prenda;
	}
	/**
	 * @param ven_prenda the ven_prenda to set
	 */
	public void setVen_prenda(int ven_prenda) {
		this.ven_prenda = ven_prenda;
	}
	
	
		
	
}
