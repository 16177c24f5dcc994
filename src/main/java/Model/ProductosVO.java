/*
 * Holds one product's data as a mutable value object: description text, references to lookup
 * objects such as category, brand and location, stock figures, average and last costs, three sale
 * price tiers each kept in guaraníes, dollars, reales, pesos and euros, installment plan prices,
 * and seña (deposit) settings. The accessors only read or write private fields, with no
 * validation, conversion or derived values, so callers must fill every value they need themselves.
 * Identity comes from the CodigoVO part: equals and hashCode look only at getCodigo(), while
 * toString shows codorigen. clone hands the copy to the superclass.
 */
package Model;

/**
 * Declaring Cloneable is what lets the clone() override below reach a field-by-field Object.clone
 * without CloneNotSupportedException, unless a class above overrides clone differently.
 */
public class ProductosVO extends CodigoVO implements Cloneable {
	//getPro_gasto
	public double getPro_gasto() {
		return pro_gasto;
	}
	
	/**
	 * pro_gasto is a separate field from gastoadicional further down; setting one leaves the other
	 * unchanged, so code that reads an additional expense must use the accessor pair that matches
	 * where it was stored.
	 */
	public void setPro_gasto(double pro_gasto) {
		this.pro_gasto = pro_gasto;
	}
	//getObscliente
		public String getObscliente() {
			return obscliente;
		}
		
		public void setObscliente(String obscliente) {
			this.obscliente = obscliente;
		}
	
	
	
	/**
	 * Stored as an int flag rather than a boolean; the class never checks the value, so any int a
	 * caller passes to setPro_terceros comes back unchanged here.
	 */
	public int getPro_terceros() {
		return pro_terceros;
	}
	
	public void setPro_terceros(int pro_terceros) {
		this.pro_terceros = pro_terceros;
	}
	
	/**
	 * Starts as an empty string rather than null because toString returns this field directly: a
	 * product not yet given an origin code prints as empty text, while setCodorigen(null) would
	 * make toString return null.
	 */
	private String codorigen = "";//codigo original (toString) *
    private String detalle;//detalle del producto *
    private String aplicacion;//aplicacion *
    private double porprecio;
    private UbicacionVO ubicacion;//ubicacion *
    private double minimo;//stock mínimo
    /**
     * Two accessor pairs reach this one field, getPro_costomayorista/setPro_costomayorista and
     * getCostomayorista/setCostomayorista, so a value written through either pair is read back by
     * both.
     */
    private double pro_costomayorista;// monto costo *
    private double costototal;//costo promedio en guaranies
    private double costototald;//costo promedio en dolares
    private double costototalr;//costo promedio en reales
    private double costototalp;//costo promedio en pesos
    private double costototale;//costo promedio en euros
    private double costoultimo;
    private double stockultimo;
    private String stockfecha;
    private double stock;//stock actual *
    /**
     * Each sale tier keeps an independent value per currency; nothing in this class converts
     * between them, so changing venta1 leaves venta1d, venta1r, venta1p and venta1e exactly as
     * they were, and the caller must keep them consistent.
     */
    private double venta1;//monto venta 1 en guaranies *
    private double venta2;//monto venta 2 en guaranies *
    private double venta3;//monto venta 3 en guaranies *
    private double venta1d;//monto venta 1 en dolares *
    private double venta1r;//monto venta 1 en reales *
    private double venta1p;//monto venta 1 en pesos *
    private double venta1e;//monto venta 1 en euros *
    private double venta2d;//monto venta 2 en dolares *
    private double venta2r;//monto venta 2 en reales *
    private double venta2p;//monto venta 2 en pesos *
    private double venta2e;//monto venta 2 en euros *
    private double venta3d;//monto venta 3 en dolares *
    private double venta3r;//monto venta 3 en reales *
    private double venta3p;//monto venta 3 en pesos *
    private double venta3e;//monto venta 3 en euros *
    private double venta4;//monto venta 4 *
    private String observacion;//observaciones *
    private String detalledesistio;//detalle para equivalencia *
    private String asterisco;//obervaciones asociadas al * (contador)
    private int pro_recuperadosindoc;//recuperado con documento (contador)
    private int pro_estadoauto;//estado automático (contador)
    private double pro_cantidaddelineas;//cantidad de lineas (contador)
    private int pro_disponible;//disponible (contador)
    private String pro_despacho;//registrar pedidos (contador)
    /**
     * Holds a reference to a UsuarioVO, not a user code; getUsuarioUltimaModificacion returns that
     * same reference, so changes made through it are seen by this product too.
     */
    private UsuarioVO usuarioUltimaModificacion;//obtiene el usuario de la última modificación (contador)
    private int pro_terceros;//es terceros (contador)
    private String obscliente;//observaciones para la venta (cliente)
    private int pro_chaperia;//es chaperia (contador)
    private int pro_bloqueo_senha;//requerir contraseña (contador)
    private double pro_gasto;//monto gasto adicional 
    private String foto;//foto *
    private CategoriasVO categoria;//categoria *
    private ProcedenciaVO procedencia;//procedencia *
    private LaboratorioVO laboratorio;//laboratorio *
    private int iva;//iva *
    private int coddistri;//distribución *
    private int conpro;//control de stock *
    private int valcopro;//validar costo promedio *
    private double valporce;//porcentaje de ganancia *
    private MarcasVO marca;//marca *
    private UsVO us;//unidad de stock *
    private TipocantVO tipcantidad;//tipo de cantidad *
    private String vencimiento;//fecha de vencimiento *
    private double descuento;//descuento en compra (contador)
    private int perecedero;//perecedero *
    private DepstockVO dstock;//deposito de stock que está asociado al producto *
    private UnidadVO unidad;//unidad de cantidad *
    private String composicion;//composición *
    private int pro_imppro;//impuesto sector específico o prensa *
    private int pro_vehiculo;//es vehículo (contador)
    private String fecha;//última fecha de modifcado
    private int pro_codprov;//codigo del proveedor    
    private int pro_contstock;//agregar stock
    private int pro_libre;//stock libre
    private int pro_estado;//activo o inactivo
    private AreasVO pro_area;//area o sector al que pertenece
    /**
     * Defaults to 1 while the other int flags start at 0, so a product built with the no-argument
     * constructor already carries value 1 here until setPro_bien replaces it.
     */
    private int pro_bien = 1;//articulo o servicio
    private int pro_tipo;//tipo de producto
    private Prod_marcaVO pro_marca;//marca
    /**
     * Starts at 0; setMoneda stores any int without checking it against a set of known currencies.
     */
    private int moneda = 0;
    private int solocontado = 0;//si tiene marcado se vende solo de contado
    /**
     * Returns the stored flag as set, with 0 as the starting value; the class itself does not stop
     * credit prices from being filled when this flag is set.
     */
    public int getSolocontado() {
		return solocontado;
	}
	public void setSolocontado(int solocontado) {
		this.solocontado = solocontado;
	}


	/**
	 * The four seña fields are independent of each other: setting sena neither requires nor fills
	 * senamoneda, senamonta or senacliente, and senacliente starts as an empty string rather than
	 * null.
	 */
	private int sena = 0;//si al producto se le pide senia
    private int senamoneda = 0;//moneda de la seña
    private double senamonta = 0;//monto para la señal
    private String senacliente = "";//nombre del cliente para la seña
    private int origenvehiculo;
    
    
    public int getPro_importadoeuropa() {
		return pro_importadoeuropa;
	}
	public void setPro_importadoeuropa(int pro_importadoeuropa) {
		this.pro_importadoeuropa = pro_importadoeuropa;
	}
	public void setPro_despacho(String pro_despacho) {
		this.pro_despacho = pro_despacho;
	}
	public void setPro_estadoauto(int pro_estadoauto) {
		this.pro_estadoauto = pro_estadoauto;
	}
	public void setDetalledesistio(String detalledesistio) {
		this.detalledesistio = detalledesistio;
	}
	public void setAsterisco(String asterisco) {
		this.asterisco = asterisco;
	}
	
    private int pro_importadoeuropa;

    
	public int getOrigenvehiculo() {
		return origenvehiculo;
	}
	public void setOrigenvehiculo(int origenvehiculo) {
		this.origenvehiculo = origenvehiculo;
	}
	
	/**
	 * Starts as an empty string, unlike fecha and fechaingreso, which stay null until their
	 * setters run; fecha and fechamodificado are separate fields with separate accessors.
	 */
	private String fechamodificado = "";
	
    
    
	/**
	 * Cash, credit, down payment and plan prices (12, 18, 24, 30 and 48 months, zafra, plus
	 * contado3meses below) are plain stored numbers; none is computed from another, so each plan
	 * must be set on its own.
	 */
	private double contado;
	private double credito;
	private double entrega;
	private double meses12;
	private double meses18;
	private double meses24;
	private double zafra;
	private double meses30;
	private double meses48;
    private double comprafinal;//precio final de la compra
    private double  contadoguaranies;
   
    //gastos adiconales y contado
    private double gastoadicional;//gasto adicional de la compra
    private String fechaingreso;//ultima fecha de ingreso de fecha 
	
    private double contado3meses;
	   
	public String getFechamodificado() {
		return fechamodificado;
	}
	public void setFechamodificado(String fechamodificado) {
		this.fechamodificado = fechamodificado;
	}
	public double getEntrega() {
		return entrega;
	}
	
	
	public void setEntrega(double entrega) {
		this.entrega = entrega;
	}
	
	
	public double getMeses12() {
		return meses12;
	}
	
	
	public void setMeses12(double meses12) {
		this.meses12 = meses12;
	}
	
	
	public double getMeses18() {
		return meses18;
	}
	
	
	public void setMeses18(double meses18) {
		this.meses18 = meses18;
	}
	
	
	public double getMeses24() {
		return meses24;
	}
	
	
	public void setMeses24(double meses24) {
		this.meses24 = meses24;
	}
	
	
	public double getZafra() {
		return zafra;
	}
	
	
	public void setZafra(double zafra) {
		this.zafra = zafra;
	}
	
	
	public double getMeses30() {
		return meses30;
	}
	
	
	public void setMeses30(double meses30) {
		this.meses30 = meses30;
	}
	
	
	public double getContado() {
		return contado;
	}
	
	
	public void setContado(double contado) {
		this.contado = contado;
	}
	
	
	public double getCredito() {
		return credito;
	}
	
	
	public void setCredito(double credito) {
		this.credito = credito;
	}
	
	
	public double getMeses48() {
		return meses48;
	}
	
	
	public void setMeses48(double meses48) {
		this.meses48 = meses48;
	}
	public double getContadoguaranies() {
		return contadoguaranies;
	}
	public void setContadoguaranies(double contadoguaranies) {
		this.contadoguaranies = contadoguaranies;
	}
	//getter costo mayorista
	public double getPro_costomayorista(){
		return pro_costomayorista;
	}
	//setter costo mayorista
	public void setPro_costomayorista(double pro_costomayorista){
		this.pro_costomayorista = pro_costomayorista;
	}
	
	public double getComprafinal(){
		return comprafinal;
	}
	public void setComprafinal(double comprafinal){
		this.comprafinal = comprafinal;
	}
	//getgastoadicional
	public double getGastoadicional() {
		return gastoadicional;
	}
	
	public void setGastoadicional(double gastoadicional) {
		this.gastoadicional = gastoadicional;
	}
	
	public double getContado3meses() {
		return contado3meses;
	}
	
	public void setContado3meses(double contado3meses) {
		this.contado3meses = contado3meses;
	}
	
	public String getFechaingreso() {
		return fechaingreso;
	}
	public void setFechaingreso(String fechaingreso) {
		this.fechaingreso = fechaingreso;
	}
	public int getSena(){
		return this.sena;
	}
	
	public void setSena(int sena){
		this.sena = sena;
	}
	
	public int getSenamoneda(){
		return this.senamoneda;
	}
	
	public void setSenamoneda(int senamoneda){
		this.senamoneda = senamoneda;
	}
	public double getSenamonta(){
		return this.senamonta;
	}
	
	public void setSenamonta(double senamonta){
		this.senamonta = senamonta;
	}
	public String getSenacliente(){
		return this.senacliente;
	}
	
	public void setSenacliente(String senacliente){
		this.senacliente = senacliente;
	}
	
	public int getMoneda() {
		return moneda;
	}
	
	public void setMoneda(int moneda) {
		this.moneda = moneda;
	}
	/**
	 * Every new product goes through CodigoVO with two zero arguments; the fields here keep their
	 * declared starting values: pro_bien 1, codorigen, fechamodificado and senacliente empty,
	 * other numbers 0 and object references null.
	 */
	public ProductosVO() {
        super(0, 0);
    }

    public Prod_marcaVO getPro_marca() {
        return pro_marca;
    }

    public int getPro_tipo() {
        return pro_tipo;
    }

    public int getPro_bien() {
        return pro_bien;
    }

    public AreasVO getPro_area() {
        return pro_area;
    }

    public int getPro_estado() {
        return pro_estado;
    }

    public int getPro_libre() {
        return pro_libre;
    }

    public int getPro_contstock() {
        return pro_contstock;
    }

    public int getPro_codprov() {
        return pro_codprov;
    }

    public String getFecha() {
        return fecha;
    }

    public int getPro_vehiculo() {
        return pro_vehiculo;
    }

    public int getPro_imppro() {
        return pro_imppro;
    }

    public UnidadVO getUnidad() {
        return unidad;
    }

    public DepstockVO getDstock() {
        return dstock;
    }

    public String getComposicion() {
        return composicion;
    }

    public String getAplicacion() {
        return aplicacion;
    }

    public double getVenta4() {
        return venta4;
    }

    public CategoriasVO getCategoria() {
        return categoria;
    }

    public int getCoddistri() {
        return coddistri;
    }

    public String getCodorigen() {
        return codorigen;
    }

    public int getConpro() {
        return conpro;
    }

    /**
     * Returns the same field as getPro_costomayorista; both names give identical results.
     */
    public double getCostomayorista() {
        return pro_costomayorista;
    }

    public double getPorprecio() {
        return porprecio;
    }

    public double getCostototal() {
        return costototal;
    }

    public double getCostototald() {
        return costototald;
    }

    public double getCostototale() {
        return costototale;
    }

    public double getCostototalp() {
        return costototalp;
    }

    public double getCostototalr() {
        return costototalr;
    }

    public double getCostoultimo() {
        return costoultimo;
    }

    public double getDescuento() {
        return descuento;
    }

    public String getDetalle() {
        return detalle;
    }

    public String getFoto() {
        return foto;
    }

    public int getIva() {
        return iva;
    }

    public LaboratorioVO getLaboratorio() {
        return laboratorio;
    }

    public MarcasVO getMarca() {
        return marca;
    }

    public double getMinimo() {
        return minimo;
    }

    public String getObservacion() {
        return observacion;
    }

    public int getPerecedero() {
        return perecedero;
    }

    public ProcedenciaVO getProcedencia() {
        return procedencia;
    }

    public double getStock() {
        return stock;
    }

    public String getStockfecha() {
        return stockfecha;
    }

    public double getStockultimo() {
        return stockultimo;
    }

    public TipocantVO getTipcantidad() {
        return tipcantidad;
    }

    public UbicacionVO getUbicacion() {
        return ubicacion;
    }

    public UsVO getUs() {
        return us;
    }

    public int getValcopro() {
        return valcopro;
    }

    public double getValporce() {
        return valporce;
    }

    public String getVencimiento() {
        return vencimiento;
    }

    public double getVenta1() {
        return venta1;
    }

    public double getVenta1d() {
        return venta1d;
    }

    public double getVenta1e() {
        return venta1e;
    }

    public double getVenta1p() {
        return venta1p;
    }

    public double getVenta1r() {
        return venta1r;
    }

    public double getVenta2() {
        return venta2;
    }

    public double getVenta2d() {
        return venta2d;
    }

    public double getVenta2e() {
        return venta2e;
    }

    public double getVenta2p() {
        return venta2p;
    }

    public double getVenta2r() {
        return venta2r;
    }

    public double getVenta3() {
        return venta3;
    }

    public double getVenta3d() {
        return venta3d;
    }

    public double getVenta3e() {
        return venta3e;
    }

    public double getVenta3p() {
        return venta3p;
    }

    public double getVenta3r() {
        return venta3r;
    }

    public void setAplicacion(String aplicacion) {
        this.aplicacion = aplicacion;
    }

    public void setCategoria(CategoriasVO categoria) {
        this.categoria = categoria;
    }

    public void setCoddistri(int coddistri) {
        this.coddistri = coddistri;
    }

    public void setCodorigen(String codorigen) {
        this.codorigen = codorigen;
    }

    public void setConpro(int conpro) {
        this.conpro = conpro;
    }

    /**
     * Writes the same field as setPro_costomayorista, so the most recent call through either name
     * wins.
     */
    public void setCostomayorista(double pro_costomayorista) {
        this.pro_costomayorista = pro_costomayorista;
    }

    public void setVenta4(double venta4) {
        this.venta4 = venta4;
    }

    public void setCostototal(double costototal) {
        this.costototal = costototal;
    }

    public void setCostototald(double costototald) {
        this.costototald = costototald;
    }

    public void setCostototale(double costototale) {
        this.costototale = costototale;
    }

    public void setDstock(DepstockVO dstock) {
        this.dstock = dstock;
    }

    public void setCostototalp(double costototalp) {
        this.costototalp = costototalp;
    }

    public void setCostototalr(double costototalr) {
        this.costototalr = costototalr;
    }

    public void setCostoultimo(double costoultimo) {
        this.costoultimo = costoultimo;
    }

    public void setUnidad(UnidadVO unidad) {
        this.unidad = unidad;
    }

    public void setComposicion(String composicion) {
        this.composicion = composicion;
    }

    public void setDescuento(double descuento) {
        this.descuento = descuento;
    }

    public void setDetalle(String detalle) {
        this.detalle = detalle;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public void setIva(int iva) {
        this.iva = iva;
    }

    public void setLaboratorio(LaboratorioVO laboratorio) {
        this.laboratorio = laboratorio;
    }

    public void setMarca(MarcasVO marca) {
        this.marca = marca;
    }

    public void setMinimo(double minimo) {
        this.minimo = minimo;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public void setPerecedero(int perecedero) {
        this.perecedero = perecedero;
    }

    public void setProcedencia(ProcedenciaVO procedencia) {
        this.procedencia = procedencia;
    }

    public void setStock(double stock) {
        this.stock = stock;
    }

    public void setStockfecha(String stockfecha) {
        this.stockfecha = stockfecha;
    }

    public void setStockultimo(double stockultimo) {
        this.stockultimo = stockultimo;
    }

    public void setTipcantidad(TipocantVO tipcantidad) {
        this.tipcantidad = tipcantidad;
    }

    public void setUbicacion(UbicacionVO ubicacion) {
        this.ubicacion = ubicacion;
    }

    public void setUs(UsVO us) {
        this.us = us;
    }

    public void setValcopro(int valcopro) {
        this.valcopro = valcopro;
    }

    public void setValporce(double valporce) {
        this.valporce = valporce;
    }

    public void setVencimiento(String vencimiento) {
        this.vencimiento = vencimiento;
    }

    public void setVenta1(double venta1) {
        this.venta1 = venta1;
    }

    public void setVenta1d(double venta1d) {
        this.venta1d = venta1d;
    }

    public void setVenta1e(double venta1e) {
        this.venta1e = venta1e;
    }

    public void setVenta1p(double venta1p) {
        this.venta1p = venta1p;
    }

    public void setVenta1r(double venta1r) {
        this.venta1r = venta1r;
    }

    public void setVenta2(double venta2) {
        this.venta2 = venta2;
    }

    public void setVenta2d(double venta2d) {
        this.venta2d = venta2d;
    }

    public void setVenta2e(double venta2e) {
        this.venta2e = venta2e;
    }

    public void setVenta2p(double venta2p) {
        this.venta2p = venta2p;
    }

    public void setVenta2r(double venta2r) {
        this.venta2r = venta2r;
    }

    public void setVenta3(double venta3) {
        this.venta3 = venta3;
    }

    public void setVenta3d(double venta3d) {
        this.venta3d = venta3d;
    }

    public void setVenta3e(double venta3e) {
        this.venta3e = venta3e;
    }

    public void setVenta3p(double venta3p) {
        this.venta3p = venta3p;
    }

    public void setVenta3r(double venta3r) {
        this.venta3r = venta3r;
    }

    /**
     * The parameter is named differently, but the value goes into pro_imppro and is read back by
     * getPro_imppro.
     */
    public void setPro_imppro(int pro_impfiscal) {
        this.pro_imppro = pro_impfiscal;
    }

    public void setPro_vehiculo(int pro_vehiculo) {
        this.pro_vehiculo = pro_vehiculo;
    }

    public void setPorprecio(double porprecio) {
        this.porprecio = porprecio;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setPro_codprov(int pro_codprov) {
        this.pro_codprov = pro_codprov;
    }

    public void setPro_contstock(int pro_contstock) {
        this.pro_contstock = pro_contstock;
    }

    public void setPro_libre(int pro_libre) {
        this.pro_libre = pro_libre;
    }

    public void setPro_estado(int pro_estado) {
        this.pro_estado = pro_estado;
    }

    public void setPro_area(AreasVO pro_area) {
        this.pro_area = pro_area;
    }

    public void setPro_bien(int pro_bien) {
        this.pro_bien = pro_bien;
    }

    public void setPro_tipo(int pro_tipo) {
        this.pro_tipo = pro_tipo;
    }

    public void setPro_marca(Prod_marcaVO pro_marca) {
        this.pro_marca = pro_marca;
    }

    public UsuarioVO getUsuarioUltimaModificacion() {
        return usuarioUltimaModificacion;
    }

    public void setUsuarioUltimaModificacion(UsuarioVO usuarioUltimaModificacion) {
        this.usuarioUltimaModificacion = usuarioUltimaModificacion;
    }

    @Override
    public int hashCode() {
        // The hash comes from the code alone as 13 * 7 + getCodigo(), so a code of 5 gives 96 and
        // a code of 0 gives 91. Int overflow on very large codes wraps, but equal codes still give
        // equal hashes, which keeps this consistent with equals.
        int hash = 7;
        hash = 13 * hash + this.getCodigo();
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        // Same-reference shortcut: an object always equals itself without reaching the code
        // comparison.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // An exact class match is used instead of instanceof, so an instance of a subclass with
        // the same code is not equal to a plain ProductosVO, and the result is the same whichever
        // side calls equals.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final ProductosVO other = (ProductosVO) obj;
        // Only the code is compared: two instances with the same code but different detalle, stock
        // or prices count as equal, so a HashSet keeps just the first one added and a map key
        // lookup finds either.
        if (this.getCodigo() != other.getCodigo()) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Text display of a product shows only codorigen, not detalle or the code from CodigoVO;
        // two products with the same origin code therefore print identically even when equals
        // tells them apart.
        return codorigen;
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        // If nothing above overrides clone, Object.clone copies the fields as they stand, so
        // referenced objects such as categoria, ubicacion or usuarioUltimaModificacion end up
        // shared by the original and the copy.
        return super.clone();
    }
}
