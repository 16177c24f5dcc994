/*
 * Holds one spare-part product row as a plain mutable bean: each private field has a matching
 * getter and setter that read or overwrite it directly. Nothing is computed, checked or linked
 * between fields, so callers set every value themselves. Unset numbers start at 0 and unset
 * strings at null.
 */
package Model;

public class Productos_repuestoVO {

	/**
	 * The int prr_cod and the String prr_codigo are kept apart. No setter fills one from the
	 * other, so both must be set.
	 */
	private int prr_cod;
	private String prr_codigo;
	private String prr_descripcion;
	/**
	 * Stock quantities are doubles, so fractional amounts are accepted. Nothing here keeps
	 * prr_stock above prr_stockminimo or above zero.
	 */
	private double prr_stock;
	private double prr_stockminimo;
	private double prr_compra;
	/**
	 * The three sale prices and the purchase price are independent. No ordering or margin between
	 * them is enforced, and double arithmetic on them can carry binary rounding.
	 */
	private double prr_venta1;
	private double prr_venta2;
	private double prr_venta3;
	/**
	 * The location, user, deposit, state and provider values are plain int codes. A value of 0
	 * means only that the setter was never called.
	 */
	private int prr_ubicacion;
	private int prr_usuario;
	/**
	 * Entry and modification dates are kept as Strings and never parsed, so any text is stored
	 * unchanged.
	 */
	private String prr_fechaingreso;
	private String prr_maquina;
	private int prr_usuariomodificado;
	private String prr_fechamodificado;
	private String prr_maquinamodificado;
	/**
	 * prr_borrado is an int that the class never reads itself. Any meaning given to 0 or other
	 * values comes from callers.
	 */
	private int prr_borrado;
	private int prr_deposito;
	private String prr_observacion;
	private int prr_estado;
	private int prr_proveedor;

	public int getPrr_ubicacion() {
		return prr_ubicacion;
	}

	public void setPrr_ubicacion(int prr_ubicacion) {
		this.prr_ubicacion = prr_ubicacion;
	}

	public int getPrr_cod() {
		return prr_cod;
	}

	public void setPrr_cod(int prr_cod) {
		this.prr_cod = prr_cod;
	}

	public String getPrr_codigo() {
		return prr_codigo;
	}

	public void setPrr_codigo(String prr_codigo) {
		this.prr_codigo = prr_codigo;
	}

	public String getPrr_descripcion() {
		return prr_descripcion;
	}

	public void setPrr_descripcion(String prr_descripcion) {
		this.prr_descripcion = prr_descripcion;
	}

	public double getPrr_stock() {
		return prr_stock;
	}

	public void setPrr_stock(double prr_stock) {
		this.prr_stock = prr_stock;
	}

	public double getPrr_stockminimo() {
		return prr_stockminimo;
	}

	public void setPrr_stockminimo(double prr_stockminimo) {
		this.prr_stockminimo = prr_stockminimo;
	}

	public double getPrr_compra() {
		return prr_compra;
	}

	public void setPrr_compra(double prr_compra) {
		this.prr_compra = prr_compra;
	}

	public double getPrr_venta1() {
		return prr_venta1;
	}

	public void setPrr_venta1(double prr_venta1) {
		this.prr_venta1 = prr_venta1;
	}

	public double getPrr_venta2() {
		return prr_venta2;
	}

	public void setPrr_venta2(double prr_venta2) {
		this.prr_venta2 = prr_venta2;
	}

	public double getPrr_venta3() {
		return prr_venta3;
	}

	public void setPrr_venta3(double prr_venta3) {
		this.prr_venta3 = prr_venta3;
	}

	public int getPrr_usuario() {
		return prr_usuario;
	}

	public void setPrr_usuario(int prr_usuario) {
		this.prr_usuario = prr_usuario;
	}

	public String getPrr_fechaingreso() {
		return prr_fechaingreso;
	}

	public void setPrr_fechaingreso(String prr_fechaingreso) {
		this.prr_fechaingreso = prr_fechaingreso;
	}

	public String getPrr_maquina() {
		return prr_maquina;
	}

	public void setPrr_maquina(String prr_maquina) {
		this.prr_maquina = prr_maquina;
	}

	public int getPrr_usuariomodificado() {
		return prr_usuariomodificado;
	}

	public void setPrr_usuariomodificado(int prr_usuariomodificado) {
		this.prr_usuariomodificado = prr_usuariomodificado;
	}

	public String getPrr_fechamodificado() {
		return prr_fechamodificado;
	}

	public void setPrr_fechamodificado(String prr_fechamodificado) {
		this.prr_fechamodificado = prr_fechamodificado;
	}

	public String getPrr_maquinamodificado() {
		return prr_maquinamodificado;
	}

	public void setPrr_maquinamodificado(String prr_maquinamodificado) {
		this.prr_maquinamodificado = prr_maquinamodificado;
	}

	public int getPrr_borrado() {
		return prr_borrado;
	}

	public void setPrr_borrado(int prr_borrado) {
		this.prr_borrado = prr_borrado;
	}

	public int getPrr_deposito() {
		return prr_deposito;
	}

	public void setPrr_deposito(int prr_deposito) {
		this.prr_deposito = prr_deposito;
	}

	public String getPrr_observacion() {
		return prr_observacion;
	}

	public void setPrr_observacion(String prr_observacion) {
		this.prr_observacion = prr_observacion;
	}

	public int getPrr_estado() {
		return prr_estado;
	}

	public void setPrr_estado(int prr_estado) {
		this.prr_estado = prr_estado;
	}

	public int getPrr_proveedor() {
		return prr_proveedor;
	}

	public void setPrr_proveedor(int prr_proveedor) {
		this.prr_proveedor = prr_proveedor;
	}

}
