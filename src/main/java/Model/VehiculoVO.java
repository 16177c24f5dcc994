/*
 * Holds a record of 37 fields that mixes ints, Strings and references to other model objects. Nine
 * of those fields, including ve_marca, ve_modelo, ve_color and ve_cliente, hold objects rather
 * than codes. Each field has a getter and setter that read or write it directly, with no
 * validation, copying or derived value. A new instance has ints at 0 and Strings and object
 * references at null. A call such as getVe_marca() followed by a method on the result therefore
 * throws NullPointerException until setVe_marca has stored an object.
 */
package Model;

public class VehiculoVO {

    /**
     * codigo and resposable lack the ve_ prefix; resposable is spelled that way in the field and
     * in both accessor names, so callers must use getResposable and setResposable.
     */
    private int codigo;
    private int resposable;
    private int ve_0km;
    /**
     * Object-typed fields such as this one hold a shared reference: the getter returns the very
     * instance the setter received, so changes made through it are seen everywhere that instance
     * is held.
     */
    private AnFabricacionVO ve_anfabricacion;
    private int ve_cedmarron;
    private int ve_cedverde;
    private int ve_chapa;
    private ClienteVO ve_cliente;
    private ColorVO ve_color;
    private int ve_contrato;
    private int ve_conuso;
    /**
     * The ve_detalle_ Strings are independent of the object fields they sit beside; setting
     * ve_marca does not fill ve_detalle_marca, and setting the text does not change the object.
     */
    private String ve_detalle_anfabricacion;
    private String ve_detalle_color;
    private String ve_detalle_marca;
    private String ve_detalle_modelo;
    private ProductosVO ve_detprod;
    private String ve_escribania;
    private ImportadorVO ve_importador;
    private MarcasVO ve_marca;
    private ModeloVO ve_modelo;
    private int ve_moneda;
    /**
     * VehiculoCargaVO has a String named ve_chapanro, with the same words in the other order; the
     * accessors here are getVe_nrochapa and setVe_nrochapa.
     */
    private String ve_nrochapa;
    private String ve_nrochasis;
    private String ve_nrocontrato;
    private String ve_nromotor;
    private int ve_otros;
    private int ve_partedepago;
    private ProcedenciaVO ve_procedencia;
    private int ve_rca;
    private int ve_recienimportado;
    private int ve_recuperado;
    private TipoVehiculoVO ve_tipvehiculo;
    private String ve_titular;
    private int ve_titulo;
    private int ve_ubicacionverde;
    private int ve_volantecambiado;
    private int ve_volanteoriginal;

    /**
     * The constructor creates none of the referenced objects; each stays null until its setter is
     * called.
     */
    public VehiculoVO() {
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public int getResposable() {
        return resposable;
    }

    public void setResposable(int resposable) {
        this.resposable = resposable;
    }

    public int getVe_0km() {
        return ve_0km;
    }

    public void setVe_0km(int ve_0km) {
        this.ve_0km = ve_0km;
    }

    /**
     * Returns the stored AnFabricacionVO or null; no copy or default object is made.
     */
    public AnFabricacionVO getVe_anfabricacion() {
        return ve_anfabricacion;
    }

    public void setVe_anfabricacion(AnFabricacionVO ve_anfabricacion) {
        this.ve_anfabricacion = ve_anfabricacion;
    }

    public int getVe_cedmarron() {
        return ve_cedmarron;
    }

    public void setVe_cedmarron(int ve_cedmarron) {
        this.ve_cedmarron = ve_cedmarron;
    }

    public int getVe_cedverde() {
        return ve_cedverde;
    }

    public void setVe_cedverde(int ve_cedverde) {
        this.ve_cedverde = ve_cedverde;
    }

    public int getVe_chapa() {
        return ve_chapa;
    }

    public void setVe_chapa(int ve_chapa) {
        this.ve_chapa = ve_chapa;
    }

    public ClienteVO getVe_cliente() {
        return ve_cliente;
    }

    /**
     * Keeps the ClienteVO reference itself, so later changes to that object show through
     * getVe_cliente; passing null clears the field.
     */
    public void setVe_cliente(ClienteVO ve_cliente) {
        this.ve_cliente = ve_cliente;
    }

    public ColorVO getVe_color() {
        return ve_color;
    }

    public void setVe_color(ColorVO ve_color) {
        this.ve_color = ve_color;
    }

    public int getVe_contrato() {
        return ve_contrato;
    }

    public void setVe_contrato(int ve_contrato) {
        this.ve_contrato = ve_contrato;
    }

    public int getVe_conuso() {
        return ve_conuso;
    }

    public void setVe_conuso(int ve_conuso) {
        this.ve_conuso = ve_conuso;
    }

    public String getVe_detalle_anfabricacion() {
        return ve_detalle_anfabricacion;
    }

    public void setVe_detalle_anfabricacion(String ve_detalle_anfabricacion) {
        this.ve_detalle_anfabricacion = ve_detalle_anfabricacion;
    }

    public String getVe_detalle_color() {
        return ve_detalle_color;
    }

    public void setVe_detalle_color(String ve_detalle_color) {
        this.ve_detalle_color = ve_detalle_color;
    }

    public String getVe_detalle_marca() {
        return ve_detalle_marca;
    }

    public void setVe_detalle_marca(String ve_detalle_marca) {
        this.ve_detalle_marca = ve_detalle_marca;
    }

    public String getVe_detalle_modelo() {
        return ve_detalle_modelo;
    }

    public void setVe_detalle_modelo(String ve_detalle_modelo) {
        this.ve_detalle_modelo = ve_detalle_modelo;
    }

    public ProductosVO getVe_detprod() {
        return ve_detprod;
    }

    public void setVe_detprod(ProductosVO ve_detprod) {
        this.ve_detprod = ve_detprod;
    }

    public String getVe_escribania() {
        return ve_escribania;
    }

    public void setVe_escribania(String ve_escribania) {
        this.ve_escribania = ve_escribania;
    }

    public ImportadorVO getVe_importador() {
        return ve_importador;
    }

    public void setVe_importador(ImportadorVO ve_importador) {
        this.ve_importador = ve_importador;
    }

    public MarcasVO getVe_marca() {
        return ve_marca;
    }

    /**
     * Replacing ve_marca leaves ve_modelo and ve_detalle_marca untouched; callers set them
     * separately.
     */
    public void setVe_marca(MarcasVO ve_marca) {
        this.ve_marca = ve_marca;
    }

    /**
     * Returns null when no ModeloVO has been set.
     */
    public ModeloVO getVe_modelo() {
        return ve_modelo;
    }

    public void setVe_modelo(ModeloVO ve_modelo) {
        this.ve_modelo = ve_modelo;
    }

    public int getVe_moneda() {
        return ve_moneda;
    }

    public void setVe_moneda(int ve_moneda) {
        this.ve_moneda = ve_moneda;
    }

    public String getVe_nrochapa() {
        return ve_nrochapa;
    }

    public void setVe_nrochapa(String ve_nrochapa) {
        this.ve_nrochapa = ve_nrochapa;
    }

    public String getVe_nrochasis() {
        return ve_nrochasis;
    }

    public void setVe_nrochasis(String ve_nrochasis) {
        this.ve_nrochasis = ve_nrochasis;
    }

    public String getVe_nrocontrato() {
        return ve_nrocontrato;
    }

    public void setVe_nrocontrato(String ve_nrocontrato) {
        this.ve_nrocontrato = ve_nrocontrato;
    }

    public String getVe_nromotor() {
        return ve_nromotor;
    }

    public void setVe_nromotor(String ve_nromotor) {
        this.ve_nromotor = ve_nromotor;
    }

    public int getVe_otros() {
        return ve_otros;
    }

    public void setVe_otros(int ve_otros) {
        this.ve_otros = ve_otros;
    }

    public int getVe_partedepago() {
        return ve_partedepago;
    }

    public void setVe_partedepago(int ve_partedepago) {
        this.ve_partedepago = ve_partedepago;
    }

    public ProcedenciaVO getVe_procedencia() {
        return ve_procedencia;
    }

    public void setVe_procedencia(ProcedenciaVO ve_procedencia) {
        this.ve_procedencia = ve_procedencia;
    }

    public int getVe_rca() {
        return ve_rca;
    }

    public void setVe_rca(int ve_rca) {
        this.ve_rca = ve_rca;
    }

    public int getVe_recienimportado() {
        return ve_recienimportado;
    }

    public void setVe_recienimportado(int ve_recienimportado) {
        this.ve_recienimportado = ve_recienimportado;
    }

    public int getVe_recuperado() {
        return ve_recuperado;
    }

    public void setVe_recuperado(int ve_recuperado) {
        this.ve_recuperado = ve_recuperado;
    }

    /**
     * Returns the same TipoVehiculoVO that was set, or null.
     */
    public TipoVehiculoVO getVe_tipvehiculo() {
        return ve_tipvehiculo;
    }

    public void setVe_tipvehiculo(TipoVehiculoVO ve_tipvehiculo) {
        this.ve_tipvehiculo = ve_tipvehiculo;
    }

    public String getVe_titular() {
        return ve_titular;
    }

    public void setVe_titular(String ve_titular) {
        this.ve_titular = ve_titular;
    }

    public int getVe_titulo() {
        return ve_titulo;
    }

    public void setVe_titulo(int ve_titulo) {
        this.ve_titulo = ve_titulo;
    }

    public int getVe_ubicacionverde() {
        return ve_ubicacionverde;
    }

    public void setVe_ubicacionverde(int ve_ubicacionverde) {
        this.ve_ubicacionverde = ve_ubicacionverde;
    }

    public int getVe_volantecambiado() {
        return ve_volantecambiado;
    }

    public void setVe_volantecambiado(int ve_volantecambiado) {
        this.ve_volantecambiado = ve_volantecambiado;
    }

    public int getVe_volanteoriginal() {
        return ve_volanteoriginal;
    }

    /**
     * The last accessor pair, like every other, assigns directly with no check.
     */
    public void setVe_volanteoriginal(int ve_volanteoriginal) {
        this.ve_volanteoriginal = ve_volanteoriginal;
    }
}
