/*
 * Describes one purchased vehicle line as a mutable bean. It holds ten references to other VO
 * objects, among them the owning ComprasVO and an EmpleadoVO, next to the chassis text, two double
 * amounts, a notes text and two int flags. Each property is set and read only through its own
 * accessor pair, with no checks and no derived values, so this class never compares precioCompra
 * with entrega.
 */
package Model;

/**
 * Extends CodigoVO, so an instance can be passed wherever a CodigoVO is expected.
 */
public class DetalleCompraVO extends CodigoVO {
    private ComprasVO compra;
    private String chasis;
    private MarcasVO marca;
    private ModeloVO modelo;
    private AnFabricacionVO anio;
    private ColorVO color;
    private TipoVehiculoVO tipo;
    private ProcedenciaVO procedencia;
    private ImportadorVO importador;
    /**
     * Price and delivered amount are doubles, so sums of them can pick up binary rounding error;
     * no currency is stored with them in this class.
     */
    private double precioCompra;
    private String obs;
    /**
     * estado and pagado are plain ints; the class attaches no meaning to their values and accepts
     * any int.
     */
    private int estado;
    private Ubicacion_compraVO ubicacion;
    private EmpleadoVO empleado;
    private double entrega;
    private int pagado;

    public DetalleCompraVO() {
        // Passes 0 and 0 to the CodigoVO constructor; the object references here start null and
        // the numbers at 0 until their setters run.
        super(0, 0);
    }

    public ComprasVO getCompra() {
        return compra;
    }

    public void setCompra(ComprasVO compra) {
        this.compra = compra;
    }

    public String getChasis() {
        return chasis;
    }

    public void setChasis(String chasis) {
        this.chasis = chasis;
    }

    public MarcasVO getMarca() {
        return marca;
    }

    public void setMarca(MarcasVO marca) {
        this.marca = marca;
    }

    public ModeloVO getModelo() {
        return modelo;
    }

    public void setModelo(ModeloVO modelo) {
        this.modelo = modelo;
    }

    public AnFabricacionVO getAnio() {
        return anio;
    }

    public void setAnio(AnFabricacionVO anio) {
        this.anio = anio;
    }

    public ColorVO getColor() {
        return color;
    }

    public void setColor(ColorVO color) {
        this.color = color;
    }

    public TipoVehiculoVO getTipo() {
        return tipo;
    }

    public void setTipo(TipoVehiculoVO tipo) {
        this.tipo = tipo;
    }

    public ProcedenciaVO getProcedencia() {
        return procedencia;
    }

    public void setProcedencia(ProcedenciaVO procedencia) {
        this.procedencia = procedencia;
    }

    public ImportadorVO getImportador() {
        return importador;
    }

    public void setImportador(ImportadorVO importador) {
        this.importador = importador;
    }

    public double getPrecioCompra() {
        return precioCompra;
    }

    public void setPrecioCompra(double precioCompra) {
        this.precioCompra = precioCompra;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public Ubicacion_compraVO getUbicacion() {
        return ubicacion;
    }

    public void setUbicacion(Ubicacion_compraVO ubicacion) {
        this.ubicacion = ubicacion;
    }

    public EmpleadoVO getEmpleado() {
        return empleado;
    }

    public void setEmpleado(EmpleadoVO empleado) {
        this.empleado = empleado;
    }

    public double getEntrega() {
        return entrega;
    }

    public void setEntrega(double entrega) {
        this.entrega = entrega;
    }

    public int getPagado() {
        return pagado;
    }

    public void setPagado(int pagado) {
        this.pagado = pagado;
    }
}
