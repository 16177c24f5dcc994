package Model;

/**
 * Plain holder for one paint product row. It declares no equals, hashCode or toString, so two
 * instances with the same prp_cod are different objects in collections and print with the default
 * Object text.
 */
public class Productos_pinturaVO {

    /**
     * prp_cod is an int and prp_codigo is a string; they are separate fields and are never kept in
     * sync by this class.
     */
    private int prp_cod;
    private String prp_codigo;
    private String prp_descripcion;
    private double prp_stock;
    private double prp_stockminimo;
    private double prp_compra;
    private double prp_venta1;
    private double prp_venta2;
    private double prp_venta3;
    private int prp_usuario;
    /**
     * Dates and machine names are stored as strings, so their format and parsing depend entirely
     * on the caller; an unset value stays null.
     */
    private String prp_fechaingreso;
    private String prp_maquina;
    private int prp_usuariomodificado;
    private String prp_fechamodificado;
    private String prp_maquinamodificado;
    /**
     * Numeric flag fields default to 0 when not set; the class treats any int value as valid and
     * does no range checks.
     */
    private int prp_borrado;
    private int prp_deposito;
    private int prp_estado;
    private int prp_proveedor;
    private String prp_observacion;
	
    
    /**
	 * @return the prp_cod
	 */
	public int getPrp_cod() {
		return prp_cod;
	}
	/**
	 * @param prp_cod the prp_cod to set
	 */
	public void setPrp_cod(int prp_cod) {
		this.prp_cod = prp_cod;
	}
	/**
	 * @return the prp_codigo
	 */
	public String getPrp_codigo() {
		return prp_codigo;
	}
	/**
	 * @param prp_codigo the prp_codigo to set
	 */
	public void setPrp_codigo(String prp_codigo) {
		this.prp_codigo = prp_codigo;
	}
	/**
	 * @return the prp_descripcion
	 */
	public String getPrp_descripcion() {
		return prp_descripcion;
	}
	/**
	 * @param prp_descripcion the prp_descripcion to set
	 */
	public void setPrp_descripcion(String prp_descripcion) {
		this.prp_descripcion = prp_descripcion;
	}
	/**
	 * @return the prp_stock
	 */
	public double getPrp_stock() {
		return prp_stock;
	}
	/**
	 * @param prp_stock the prp_stock to set
	 */
	public void setPrp_stock(double prp_stock) {
		this.prp_stock = prp_stock;
	}
	/**
	 * @return the prp_stockminimo
	 */
	public double getPrp_stockminimo() {
		return prp_stockminimo;
	}
	/**
	 * @param prp_stockminimo the prp_stockminimo to set
	 */
	public void setPrp_stockminimo(double prp_stockminimo) {
		this.prp_stockminimo = prp_stockminimo;
	}
	/**
	 * @return the prp_compra
	 */
	public double getPrp_compra() {
		return prp_compra;
	}
	/**
	 * @param prp_compra the prp_compra to set
	 */
	public void setPrp_compra(double prp_compra) {
		this.prp_compra = prp_compra;
	}
	/**
	 * @return the prp_venta1
	 */
	public double getPrp_venta1() {
		return prp_venta1;
	}
	/**
	 * @param prp_venta1 the prp_venta1 to set
	 */
	public void setPrp_venta1(double prp_venta1) {
		this.prp_venta1 = prp_venta1;
	}
	/**
	 * @return the prp_venta2
	 */
	public double getPrp_venta2() {
		return prp_venta2;
	}
	/**
	 * @param prp_venta2 the prp_venta2 to set
	 */
	public void setPrp_venta2(double prp_venta2) {
		this.prp_venta2 = prp_venta2;
	}
	/**
	 * @return the prp_venta3
	 */
	public double getPrp_venta3() {
		return prp_venta3;
	}
	/**
	 * @param prp_venta3 the prp_venta3 to set
	 */
	public void setPrp_venta3(double prp_venta3) {
		this.prp_venta3 = prp_venta3;
	}
	/**
	 * @return the prp_usuario
	 */
	public int getPrp_usuario() {
		return prp_usuario;
	}
	/**
	 * @param prp_usuario the prp_usuario to set
	 */
	public void setPrp_usuario(int prp_usuario) {
		this.prp_usuario = prp_usuario;
	}
	/**
	 * @return the prp_fechaingreso
	 */
	public String getPrp_fechaingreso() {
		return prp_fechaingreso;
	}
	/**
	 * @param prp_fechaingreso the prp_fechaingreso to set
	 */
	public void setPrp_fechaingreso(String prp_fechaingreso) {
		this.prp_fechaingreso = prp_fechaingreso;
	}
	/**
	 * @return the prp_maquina
	 */
	public String getPrp_maquina() {
		return prp_maquina;
	}
	/**
	 * @param prp_maquina the prp_maquina to set
	 */
	public void setPrp_maquina(String prp_maquina) {
		this.prp_maquina = prp_maquina;
	}
	/**
	 * @return the prp_usuariomodificado
	 */
	public int getPrp_usuariomodificado() {
		return prp_usuariomodificado;
	}
	/**
	 * @param prp_usuariomodificado the prp_usuariomodificado to set
	 */
	public void setPrp_usuariomodificado(int prp_usuariomodificado) {
		this.prp_usuariomodificado = prp_usuariomodificado;
	}
	/**
	 * @return the prp_fechamodificado
	 */
	public String getPrp_fechamodificado() {
		return prp_fechamodificado;
	}
	/**
	 * @param prp_fechamodificado the prp_fechamodificado to set
	 */
	public void setPrp_fechamodificado(String prp_fechamodificado) {
		this.prp_fechamodificado = prp_fechamodificado;
	}
	/**
	 * @return the prp_maquinamodificado
	 */
	public String getPrp_maquinamodificado() {
		return prp_maquinamodificado;
	}
	/**
	 * @param prp_maquinamodificado the prp_maquinamodificado to set
	 */
	public void setPrp_maquinamodificado(String prp_maquinamodificado) {
		this.prp_maquinamodificado = prp_maquinamodificado;
	}
	/**
	 * @return the prp_borrado
	 */
	public int getPrp_borrado() {
		return prp_borrado;
	}
	/**
	 * @param prp_borrado the prp_borrado to set
	 */
	public void setPrp_borrado(int prp_borrado) {
		this.prp_borrado = prp_borrado;
	}
	/**
	 * @return the prp_deposito
	 */
	public int getPrp_deposito() {
		return prp_deposito;
	}
	/**
	 * @param prp_deposito the prp_deposito to set
	 */
	public void setPrp_deposito(int prp_deposito) {
		this.prp_deposito = prp_deposito;
	}
	/**
	 * @return the prp_estado
	 */
	public int getPrp_estado() {
		return prp_estado;
	}
	/**
	 * @param prp_estado the prp_estado to set
	 */
	public void setPrp_estado(int prp_estado) {
		this.prp_estado = prp_estado;
	}
	/**
	 * @return the prp_proveedor
	 */
	public int getPrp_proveedor() {
		return prp_proveedor;
	}
	/**
	 * @param prp_proveedor the prp_proveedor to set
	 */
	public void setPrp_proveedor(int prp_proveedor) {
		this.prp_proveedor = prp_proveedor;
	}
	/**
	 * @return the prp_observacion
	 */
	public String getPrp_observacion() {
		return prp_observacion;
	}
	/**
	 * @param prp_observacion the prp_observacion to set
	 */
	public void setPrp_observacion(String prp_observacion) {
		this.prp_observacion = prp_observacion;
	}
	
	

	

}
