/*
 * A wide mutable record for one product. Every field is private and reached only through its own
 * getter and setter, and the class has no constructor arguments, derived values or checks. Values
 * pass through unchanged, so the code that fills an instance and the code that reads it must agree
 * on each field's meaning. Fields are only String, int or double. Names such as pro_fechaingreso
 * and pro_vencimient are held as text, so their format is set by whoever fills them.
 */
package Model;

public class ProductosCargaVO {

    /**
     * maquinasct and usuariosct lack the pro_ prefix but behave like the other fields: maquinasct
     * is null and usuariosct is 0 until set.
     */
    private String maquinasct;
    private String pro_aplicacion;
    private String pro_area;
    /**
     * Many int fields here are stored without any range, so any integer, including negatives, is
     * kept as given, not only values such as 0 and 1.
     */
    private int pro_bien;
    private int pro_bloqueosena;
    private int pro_borrado;
    /**
     * Held as a double, so fractional quantities are kept. Unset, it reads 0.0, which cannot be
     * told apart from an explicit zero.
     */
    private double pro_cantidadsena;
    private int pro_categoria;
    private int pro_chaperia;
    private String pro_cli;
    private String pro_clientesena;
    private int pro_coddistri;
    /**
     * Since int has no null, an unset pro_codigo reads 0, and a caller cannot tell a missing code
     * from code 0 using this object alone.
     */
    private int pro_codigo;
    private int pro_codlabo;
    /**
     * pro_codori is a String while pro_codigo is an int, so leading zeros and letters survive here
     * but could not survive there.
     */
    private String pro_codori;
    private int pro_codprov;
    private int pro_colorido;
    private String pro_composicion;
    private int pro_conpro;
    /**
     * pro_contado3meses and pro_contadoguaranies are independent doubles. Setting one never
     * changes the other.
     */
    private double pro_contado3meses;
    private double pro_contadoguaranies;
    private int pro_controlado;
    private int pro_contstock;
    /**
     * The cost fields from pro_costomayorista through pro_coststor are separate doubles with no
     * relation enforced between them. Updating one leaves the rest as they were, so a caller that
     * changes one must update any related value itself.
     */
    private double pro_costomayorista;
    private double pro_costoult;
    private double pro_coststo;
    private double pro_coststod;
    private double pro_coststoe;
    private double pro_coststop;
    private double pro_coststor;
    private int pro_deportivo;
    /**
     * Both descuento fields accept any double, including negative values, with no bound applied.
     */
    private double pro_descuento12meses;
    private double pro_descuento24meses;
    private String pro_despacho;
    private String pro_detalle;
    private String pro_detalledesistio;
    private String pro_detallelargo;
    private int pro_diasenha;
    private int pro_disponible;
    /**
     * pro_entrega and its two special variants are stored independently, and none is derived from
     * another.
     */
    private double pro_entrega;
    private double pro_entregaespecial12meses;
    private double pro_entregaespecial24meses;
    private int pro_estado;
    private int pro_estadoauto;
    /**
     * These date-named fields are plain Strings, so comparing them by value uses text order, which
     * matches time order only if every caller writes the same fixed-width format.
     */
    private String pro_fechahoraborrado;
    private String pro_fechaingreso;
    private String pro_fechamodificado;
    private String pro_fechasena;
    /**
     * pro_foto and pro_imagenapp hold text only. No file or image is loaded or checked by this
     * class.
     */
    private String pro_foto;
    private String pro_imagenapp;
    private int pro_importadoeuropa;
    private int pro_imppro;
    /**
     * pro_iva is an int, so a fractional value cannot be held here and would have to be rounded or
     * truncated by the caller first.
     */
    private int pro_iva;
    private int pro_libre;
    private int pro_llanta;
    private String pro_maquinaborrado;
    private int pro_marca;
    /**
     * The five meses fields are independent doubles. None is computed from another or from a sale
     * price.
     */
    private double pro_meses12;
    private double pro_meses18;
    private double pro_meses24;
    private double pro_meses30;
    private double pro_meses48;
    /**
     * pro_minimo is a double with no link to pro_stock. Nothing compares the two here.
     */
    private double pro_minimo;
    private int pro_moneda;
    private int pro_monedasena;
    /**
     * Both montoaumentar fields accept any double and are not applied to any other field by this
     * class.
     */
    private double pro_montoaumentar12meses;
    private double pro_montoaumentar24meses;
    private String pro_motivoborrado;
    private String pro_obs;
    private int pro_origenventa;
    private int pro_perece;
    /**
     * Unlike pro_valporce and pro_porprecio, this is an int, so a value such as 7.5 cannot be
     * stored.
     */
    private int pro_porcentaje;
    private double pro_porprecio;
    private int pro_procedenc;
    private int pro_recuperadosindoc;
    private int pro_secuestrado;
    private int pro_sena;
    private int pro_solocontado;
    /**
     * pro_stock and pro_stockult are doubles but pro_stockfec is an int, so the latter cannot hold
     * text-formatted values the way the String date fields do.
     */
    private double pro_stock;
    private int pro_stockfec;
    private double pro_stockult;
    private int pro_terceros;
    private int pro_tipo;
    private int pro_tipollanta;
    /**
     * pro_totalcompra is stored as given and is not recomputed from any cost or quantity field.
     */
    private double pro_totalcompra;
    private String pro_ubiactualizado;
    private int pro_ubicacion;
    private int pro_unidad;
    private int pro_usuario_ultima_modificacion;
    private int pro_usuarioborrado;
    private int pro_usuarionodisponible;
    private int pro_valcopro;
    private double pro_valporce;
    private int pro_vehiculo;
    private String pro_vencimient;
    private String pro_vencimientosena;
    private String pro_vendedorentrega;
    private int pro_vendedorid;
    /**
     * The sale amounts pro_venta1 through pro_venta4 and their d, e, p and r variants are fifteen
     * separate doubles. This class never converts or copies between them, so changing pro_venta1
     * leaves pro_venta1d and the others untouched.
     */
    private double pro_venta1;
    private double pro_venta1d;
    private double pro_venta1e;
    private double pro_venta1p;
    private double pro_venta1r;
    private double pro_venta2;
    private double pro_venta2d;
    private double pro_venta2e;
    private double pro_venta2p;
    private double pro_venta2r;
    private double pro_venta3;
    private double pro_venta3d;
    private double pro_venta3e;
    private double pro_venta3p;
    private double pro_venta3r;
    private double pro_venta4;
    /**
     * Last field. Like the other doubles, it reads 0.0 until set.
     */
    private double pro_zafra;
    private int usuariosct;

    /**
     * Sets nothing. Every String field starts null and every int or double starts at zero, so a
     * reader that runs before the object is filled sees those defaults.
     */
    public ProductosCargaVO() {
    }

    /**
     * Returns the stored reference itself. Since String is immutable, a caller cannot change this
     * object's state through the returned value.
     */
    public String getMaquinasct() {
        return maquinasct;
    }

    public void setMaquinasct(String maquinasct) {
        this.maquinasct = maquinasct;
    }

    public String getPro_aplicacion() {
        return pro_aplicacion;
    }

    public void setPro_aplicacion(String pro_aplicacion) {
        this.pro_aplicacion = pro_aplicacion;
    }

    public String getPro_area() {
        return pro_area;
    }

    public void setPro_area(String pro_area) {
        this.pro_area = pro_area;
    }

    public int getPro_bien() {
        return pro_bien;
    }

    public void setPro_bien(int pro_bien) {
        this.pro_bien = pro_bien;
    }

    public int getPro_bloqueosena() {
        return pro_bloqueosena;
    }

    public void setPro_bloqueosena(int pro_bloqueosena) {
        this.pro_bloqueosena = pro_bloqueosena;
    }

    public int getPro_borrado() {
        return pro_borrado;
    }

    /**
     * Any int is stored. The class does not treat a particular value as deleted or hide such
     * records.
     */
    public void setPro_borrado(int pro_borrado) {
        this.pro_borrado = pro_borrado;
    }

    public double getPro_cantidadsena() {
        return pro_cantidadsena;
    }

    public void setPro_cantidadsena(double pro_cantidadsena) {
        this.pro_cantidadsena = pro_cantidadsena;
    }

    public int getPro_categoria() {
        return pro_categoria;
    }

    public void setPro_categoria(int pro_categoria) {
        this.pro_categoria = pro_categoria;
    }

    public int getPro_chaperia() {
        return pro_chaperia;
    }

    public void setPro_chaperia(int pro_chaperia) {
        this.pro_chaperia = pro_chaperia;
    }

    public String getPro_cli() {
        return pro_cli;
    }

    public void setPro_cli(String pro_cli) {
        this.pro_cli = pro_cli;
    }

    public String getPro_clientesena() {
        return pro_clientesena;
    }

    public void setPro_clientesena(String pro_clientesena) {
        this.pro_clientesena = pro_clientesena;
    }

    public int getPro_coddistri() {
        return pro_coddistri;
    }

    public void setPro_coddistri(int pro_coddistri) {
        this.pro_coddistri = pro_coddistri;
    }

    public int getPro_codigo() {
        return pro_codigo;
    }

    /**
     * Overwrites the code with no uniqueness check, so two instances may carry the same
     * pro_codigo.
     */
    public void setPro_codigo(int pro_codigo) {
        this.pro_codigo = pro_codigo;
    }

    public int getPro_codlabo() {
        return pro_codlabo;
    }

    public void setPro_codlabo(int pro_codlabo) {
        this.pro_codlabo = pro_codlabo;
    }

    public String getPro_codori() {
        return pro_codori;
    }

    public void setPro_codori(String pro_codori) {
        this.pro_codori = pro_codori;
    }

    public int getPro_codprov() {
        return pro_codprov;
    }

    public void setPro_codprov(int pro_codprov) {
        this.pro_codprov = pro_codprov;
    }

    public int getPro_colorido() {
        return pro_colorido;
    }

    public void setPro_colorido(int pro_colorido) {
        this.pro_colorido = pro_colorido;
    }

    public String getPro_composicion() {
        return pro_composicion;
    }

    public void setPro_composicion(String pro_composicion) {
        this.pro_composicion = pro_composicion;
    }

    public int getPro_conpro() {
        return pro_conpro;
    }

    public void setPro_conpro(int pro_conpro) {
        this.pro_conpro = pro_conpro;
    }

    public double getPro_contado3meses() {
        return pro_contado3meses;
    }

    public void setPro_contado3meses(double pro_contado3meses) {
        this.pro_contado3meses = pro_contado3meses;
    }

    public double getPro_contadoguaranies() {
        return pro_contadoguaranies;
    }

    public void setPro_contadoguaranies(double pro_contadoguaranies) {
        this.pro_contadoguaranies = pro_contadoguaranies;
    }

    public int getPro_controlado() {
        return pro_controlado;
    }

    public void setPro_controlado(int pro_controlado) {
        this.pro_controlado = pro_controlado;
    }

    public int getPro_contstock() {
        return pro_contstock;
    }

    public void setPro_contstock(int pro_contstock) {
        this.pro_contstock = pro_contstock;
    }

    public double getPro_costomayorista() {
        return pro_costomayorista;
    }

    /**
     * Each cost setter writes only its own field, and no other cost or sale field is adjusted in
     * response.
     */
    public void setPro_costomayorista(double pro_costomayorista) {
        this.pro_costomayorista = pro_costomayorista;
    }

    public double getPro_costoult() {
        return pro_costoult;
    }

    public void setPro_costoult(double pro_costoult) {
        this.pro_costoult = pro_costoult;
    }

    public double getPro_coststo() {
        return pro_coststo;
    }

    public void setPro_coststo(double pro_coststo) {
        this.pro_coststo = pro_coststo;
    }

    public double getPro_coststod() {
        return pro_coststod;
    }

    public void setPro_coststod(double pro_coststod) {
        this.pro_coststod = pro_coststod;
    }

    public double getPro_coststoe() {
        return pro_coststoe;
    }

    public void setPro_coststoe(double pro_coststoe) {
        this.pro_coststoe = pro_coststoe;
    }

    public double getPro_coststop() {
        return pro_coststop;
    }

    public void setPro_coststop(double pro_coststop) {
        this.pro_coststop = pro_coststop;
    }

    public double getPro_coststor() {
        return pro_coststor;
    }

    public void setPro_coststor(double pro_coststor) {
        this.pro_coststor = pro_coststor;
    }

    public int getPro_deportivo() {
        return pro_deportivo;
    }

    public void setPro_deportivo(int pro_deportivo) {
        this.pro_deportivo = pro_deportivo;
    }

    public double getPro_descuento12meses() {
        return pro_descuento12meses;
    }

    public void setPro_descuento12meses(double pro_descuento12meses) {
        this.pro_descuento12meses = pro_descuento12meses;
    }

    public double getPro_descuento24meses() {
        return pro_descuento24meses;
    }

    public void setPro_descuento24meses(double pro_descuento24meses) {
        this.pro_descuento24meses = pro_descuento24meses;
    }

    public String getPro_despacho() {
        return pro_despacho;
    }

    public void setPro_despacho(String pro_despacho) {
        this.pro_despacho = pro_despacho;
    }

    public String getPro_detalle() {
        return pro_detalle;
    }

    public void setPro_detalle(String pro_detalle) {
        this.pro_detalle = pro_detalle;
    }

    public String getPro_detalledesistio() {
        return pro_detalledesistio;
    }

    public void setPro_detalledesistio(String pro_detalledesistio) {
        this.pro_detalledesistio = pro_detalledesistio;
    }

    public String getPro_detallelargo() {
        return pro_detallelargo;
    }

    public void setPro_detallelargo(String pro_detallelargo) {
        this.pro_detallelargo = pro_detallelargo;
    }

    public int getPro_diasenha() {
        return pro_diasenha;
    }

    public void setPro_diasenha(int pro_diasenha) {
        this.pro_diasenha = pro_diasenha;
    }

    public int getPro_disponible() {
        return pro_disponible;
    }

    public void setPro_disponible(int pro_disponible) {
        this.pro_disponible = pro_disponible;
    }

    public double getPro_entrega() {
        return pro_entrega;
    }

    public void setPro_entrega(double pro_entrega) {
        this.pro_entrega = pro_entrega;
    }

    public double getPro_entregaespecial12meses() {
        return pro_entregaespecial12meses;
    }

    public void setPro_entregaespecial12meses(double pro_entregaespecial12meses) {
        this.pro_entregaespecial12meses = pro_entregaespecial12meses;
    }

    public double getPro_entregaespecial24meses() {
        return pro_entregaespecial24meses;
    }

    public void setPro_entregaespecial24meses(double pro_entregaespecial24meses) {
        this.pro_entregaespecial24meses = pro_entregaespecial24meses;
    }

    public int getPro_estado() {
        return pro_estado;
    }

    public void setPro_estado(int pro_estado) {
        this.pro_estado = pro_estado;
    }

    public int getPro_estadoauto() {
        return pro_estadoauto;
    }

    public void setPro_estadoauto(int pro_estadoauto) {
        this.pro_estadoauto = pro_estadoauto;
    }

    public String getPro_fechahoraborrado() {
        return pro_fechahoraborrado;
    }

    /**
     * Accepts any text, including null, with no date parsing, so an invalid date is only found by
     * whatever code later reads it.
     */
    public void setPro_fechahoraborrado(String pro_fechahoraborrado) {
        this.pro_fechahoraborrado = pro_fechahoraborrado;
    }

    public String getPro_fechaingreso() {
        return pro_fechaingreso;
    }

    public void setPro_fechaingreso(String pro_fechaingreso) {
        this.pro_fechaingreso = pro_fechaingreso;
    }

    public String getPro_fechamodificado() {
        return pro_fechamodificado;
    }

    public void setPro_fechamodificado(String pro_fechamodificado) {
        this.pro_fechamodificado = pro_fechamodificado;
    }

    public String getPro_fechasena() {
        return pro_fechasena;
    }

    public void setPro_fechasena(String pro_fechasena) {
        this.pro_fechasena = pro_fechasena;
    }

    public String getPro_foto() {
        return pro_foto;
    }

    public void setPro_foto(String pro_foto) {
        this.pro_foto = pro_foto;
    }

    public String getPro_imagenapp() {
        return pro_imagenapp;
    }

    public void setPro_imagenapp(String pro_imagenapp) {
        this.pro_imagenapp = pro_imagenapp;
    }

    public int getPro_importadoeuropa() {
        return pro_importadoeuropa;
    }

    public void setPro_importadoeuropa(int pro_importadoeuropa) {
        this.pro_importadoeuropa = pro_importadoeuropa;
    }

    public int getPro_imppro() {
        return pro_imppro;
    }

    public void setPro_imppro(int pro_imppro) {
        this.pro_imppro = pro_imppro;
    }

    public int getPro_iva() {
        return pro_iva;
    }

    /**
     * Any integer is accepted, and no tax amount is derived from it here.
     */
    public void setPro_iva(int pro_iva) {
        this.pro_iva = pro_iva;
    }

    public int getPro_libre() {
        return pro_libre;
    }

    public void setPro_libre(int pro_libre) {
        this.pro_libre = pro_libre;
    }

    public int getPro_llanta() {
        return pro_llanta;
    }

    public void setPro_llanta(int pro_llanta) {
        this.pro_llanta = pro_llanta;
    }

    public String getPro_maquinaborrado() {
        return pro_maquinaborrado;
    }

    public void setPro_maquinaborrado(String pro_maquinaborrado) {
        this.pro_maquinaborrado = pro_maquinaborrado;
    }

    public int getPro_marca() {
        return pro_marca;
    }

    public void setPro_marca(int pro_marca) {
        this.pro_marca = pro_marca;
    }

    public double getPro_meses12() {
        return pro_meses12;
    }

    public void setPro_meses12(double pro_meses12) {
        this.pro_meses12 = pro_meses12;
    }

    public double getPro_meses18() {
        return pro_meses18;
    }

    public void setPro_meses18(double pro_meses18) {
        this.pro_meses18 = pro_meses18;
    }

    public double getPro_meses24() {
        return pro_meses24;
    }

    public void setPro_meses24(double pro_meses24) {
        this.pro_meses24 = pro_meses24;
    }

    public double getPro_meses30() {
        return pro_meses30;
    }

    public void setPro_meses30(double pro_meses30) {
        this.pro_meses30 = pro_meses30;
    }

    public double getPro_meses48() {
        return pro_meses48;
    }

    public void setPro_meses48(double pro_meses48) {
        this.pro_meses48 = pro_meses48;
    }

    public double getPro_minimo() {
        return pro_minimo;
    }

    public void setPro_minimo(double pro_minimo) {
        this.pro_minimo = pro_minimo;
    }

    public int getPro_moneda() {
        return pro_moneda;
    }

    public void setPro_moneda(int pro_moneda) {
        this.pro_moneda = pro_moneda;
    }

    public int getPro_monedasena() {
        return pro_monedasena;
    }

    public void setPro_monedasena(int pro_monedasena) {
        this.pro_monedasena = pro_monedasena;
    }

    public double getPro_montoaumentar12meses() {
        return pro_montoaumentar12meses;
    }

    public void setPro_montoaumentar12meses(double pro_montoaumentar12meses) {
        this.pro_montoaumentar12meses = pro_montoaumentar12meses;
    }

    public double getPro_montoaumentar24meses() {
        return pro_montoaumentar24meses;
    }

    public void setPro_montoaumentar24meses(double pro_montoaumentar24meses) {
        this.pro_montoaumentar24meses = pro_montoaumentar24meses;
    }

    public String getPro_motivoborrado() {
        return pro_motivoborrado;
    }

    public void setPro_motivoborrado(String pro_motivoborrado) {
        this.pro_motivoborrado = pro_motivoborrado;
    }

    public String getPro_obs() {
        return pro_obs;
    }

    public void setPro_obs(String pro_obs) {
        this.pro_obs = pro_obs;
    }

    public int getPro_origenventa() {
        return pro_origenventa;
    }

    public void setPro_origenventa(int pro_origenventa) {
        this.pro_origenventa = pro_origenventa;
    }

    public int getPro_perece() {
        return pro_perece;
    }

    public void setPro_perece(int pro_perece) {
        this.pro_perece = pro_perece;
    }

    public int getPro_porcentaje() {
        return pro_porcentaje;
    }

    public void setPro_porcentaje(int pro_porcentaje) {
        this.pro_porcentaje = pro_porcentaje;
    }

    public double getPro_porprecio() {
        return pro_porprecio;
    }

    public void setPro_porprecio(double pro_porprecio) {
        this.pro_porprecio = pro_porprecio;
    }

    public int getPro_procedenc() {
        return pro_procedenc;
    }

    public void setPro_procedenc(int pro_procedenc) {
        this.pro_procedenc = pro_procedenc;
    }

    public int getPro_recuperadosindoc() {
        return pro_recuperadosindoc;
    }

    public void setPro_recuperadosindoc(int pro_recuperadosindoc) {
        this.pro_recuperadosindoc = pro_recuperadosindoc;
    }

    public int getPro_secuestrado() {
        return pro_secuestrado;
    }

    public void setPro_secuestrado(int pro_secuestrado) {
        this.pro_secuestrado = pro_secuestrado;
    }

    public int getPro_sena() {
        return pro_sena;
    }

    public void setPro_sena(int pro_sena) {
        this.pro_sena = pro_sena;
    }

    public int getPro_solocontado() {
        return pro_solocontado;
    }

    public void setPro_solocontado(int pro_solocontado) {
        this.pro_solocontado = pro_solocontado;
    }

    public double getPro_stock() {
        return pro_stock;
    }

    /**
     * No lower bound is applied, so a negative stock value is stored as given.
     */
    public void setPro_stock(double pro_stock) {
        this.pro_stock = pro_stock;
    }

    public int getPro_stockfec() {
        return pro_stockfec;
    }

    public void setPro_stockfec(int pro_stockfec) {
        this.pro_stockfec = pro_stockfec;
    }

    public double getPro_stockult() {
        return pro_stockult;
    }

    public void setPro_stockult(double pro_stockult) {
        this.pro_stockult = pro_stockult;
    }

    public int getPro_terceros() {
        return pro_terceros;
    }

    public void setPro_terceros(int pro_terceros) {
        this.pro_terceros = pro_terceros;
    }

    public int getPro_tipo() {
        return pro_tipo;
    }

    public void setPro_tipo(int pro_tipo) {
        this.pro_tipo = pro_tipo;
    }

    public int getPro_tipollanta() {
        return pro_tipollanta;
    }

    public void setPro_tipollanta(int pro_tipollanta) {
        this.pro_tipollanta = pro_tipollanta;
    }

    public double getPro_totalcompra() {
        return pro_totalcompra;
    }

    /**
     * Stored as given. Changing costs or quantities later does not update it.
     */
    public void setPro_totalcompra(double pro_totalcompra) {
        this.pro_totalcompra = pro_totalcompra;
    }

    public String getPro_ubiactualizado() {
        return pro_ubiactualizado;
    }

    public void setPro_ubiactualizado(String pro_ubiactualizado) {
        this.pro_ubiactualizado = pro_ubiactualizado;
    }

    public int getPro_ubicacion() {
        return pro_ubicacion;
    }

    public void setPro_ubicacion(int pro_ubicacion) {
        this.pro_ubicacion = pro_ubicacion;
    }

    public int getPro_unidad() {
        return pro_unidad;
    }

    public void setPro_unidad(int pro_unidad) {
        this.pro_unidad = pro_unidad;
    }

    public int getPro_usuario_ultima_modificacion() {
        return pro_usuario_ultima_modificacion;
    }

    public void setPro_usuario_ultima_modificacion(int pro_usuario_ultima_modificacion) {
        this.pro_usuario_ultima_modificacion = pro_usuario_ultima_modificacion;
    }

    public int getPro_usuarioborrado() {
        return pro_usuarioborrado;
    }

    public void setPro_usuarioborrado(int pro_usuarioborrado) {
        this.pro_usuarioborrado = pro_usuarioborrado;
    }

    public int getPro_usuarionodisponible() {
        return pro_usuarionodisponible;
    }

    public void setPro_usuarionodisponible(int pro_usuarionodisponible) {
        this.pro_usuarionodisponible = pro_usuarionodisponible;
    }

    public int getPro_valcopro() {
        return pro_valcopro;
    }

    public void setPro_valcopro(int pro_valcopro) {
        this.pro_valcopro = pro_valcopro;
    }

    public double getPro_valporce() {
        return pro_valporce;
    }

    public void setPro_valporce(double pro_valporce) {
        this.pro_valporce = pro_valporce;
    }

    public int getPro_vehiculo() {
        return pro_vehiculo;
    }

    public void setPro_vehiculo(int pro_vehiculo) {
        this.pro_vehiculo = pro_vehiculo;
    }

    public String getPro_vencimient() {
        return pro_vencimient;
    }

    public void setPro_vencimient(String pro_vencimient) {
        this.pro_vencimient = pro_vencimient;
    }

    public String getPro_vencimientosena() {
        return pro_vencimientosena;
    }

    public void setPro_vencimientosena(String pro_vencimientosena) {
        this.pro_vencimientosena = pro_vencimientosena;
    }

    public String getPro_vendedorentrega() {
        return pro_vendedorentrega;
    }

    public void setPro_vendedorentrega(String pro_vendedorentrega) {
        this.pro_vendedorentrega = pro_vendedorentrega;
    }

    public int getPro_vendedorid() {
        return pro_vendedorid;
    }

    public void setPro_vendedorid(int pro_vendedorid) {
        this.pro_vendedorid = pro_vendedorid;
    }

    public double getPro_venta1() {
        return pro_venta1;
    }

    /**
     * Sets only pro_venta1, and its currency variants are not recalculated from it.
     */
    public void setPro_venta1(double pro_venta1) {
        this.pro_venta1 = pro_venta1;
    }

    public double getPro_venta1d() {
        return pro_venta1d;
    }

    public void setPro_venta1d(double pro_venta1d) {
        this.pro_venta1d = pro_venta1d;
    }

    public double getPro_venta1e() {
        return pro_venta1e;
    }

    public void setPro_venta1e(double pro_venta1e) {
        this.pro_venta1e = pro_venta1e;
    }

    public double getPro_venta1p() {
        return pro_venta1p;
    }

    public void setPro_venta1p(double pro_venta1p) {
        this.pro_venta1p = pro_venta1p;
    }

    public double getPro_venta1r() {
        return pro_venta1r;
    }

    public void setPro_venta1r(double pro_venta1r) {
        this.pro_venta1r = pro_venta1r;
    }

    public double getPro_venta2() {
        return pro_venta2;
    }

    public void setPro_venta2(double pro_venta2) {
        this.pro_venta2 = pro_venta2;
    }

    public double getPro_venta2d() {
        return pro_venta2d;
    }

    public void setPro_venta2d(double pro_venta2d) {
        this.pro_venta2d = pro_venta2d;
    }

    public double getPro_venta2e() {
        return pro_venta2e;
    }

    public void setPro_venta2e(double pro_venta2e) {
        this.pro_venta2e = pro_venta2e;
    }

    public double getPro_venta2p() {
        return pro_venta2p;
    }

    public void setPro_venta2p(double pro_venta2p) {
        this.pro_venta2p = pro_venta2p;
    }

    public double getPro_venta2r() {
        return pro_venta2r;
    }

    public void setPro_venta2r(double pro_venta2r) {
        this.pro_venta2r = pro_venta2r;
    }

    public double getPro_venta3() {
        return pro_venta3;
    }

    public void setPro_venta3(double pro_venta3) {
        this.pro_venta3 = pro_venta3;
    }

    public double getPro_venta3d() {
        return pro_venta3d;
    }

    public void setPro_venta3d(double pro_venta3d) {
        this.pro_venta3d = pro_venta3d;
    }

    public double getPro_venta3e() {
        return pro_venta3e;
    }

    public void setPro_venta3e(double pro_venta3e) {
        this.pro_venta3e = pro_venta3e;
    }

    public double getPro_venta3p() {
        return pro_venta3p;
    }

    public void setPro_venta3p(double pro_venta3p) {
        this.pro_venta3p = pro_venta3p;
    }

    public double getPro_venta3r() {
        return pro_venta3r;
    }

    public void setPro_venta3r(double pro_venta3r) {
        this.pro_venta3r = pro_venta3r;
    }

    public double getPro_venta4() {
        return pro_venta4;
    }

    /**
     * pro_venta4 has no d, e, p or r variants in this class, so it is the only value of its kind
     * stored here.
     */
    public void setPro_venta4(double pro_venta4) {
        this.pro_venta4 = pro_venta4;
    }

    public double getPro_zafra() {
        return pro_zafra;
    }

    public void setPro_zafra(double pro_zafra) {
        this.pro_zafra = pro_zafra;
    }

    public int getUsuariosct() {
        return usuariosct;
    }

    /**
     * Final setter. Like every other setter in the class, it replaces the field with no check.
     */
    public void setUsuariosct(int usuariosct) {
        this.usuariosct = usuariosct;
    }
}
