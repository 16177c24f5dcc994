/*
 * Holds one mutable record made of many int fields, five String fields (login, contrasena, cargo,
 * nombapelli, pasaCedula) and a list of AreaTrabajoVO. Each value is read and written through
 * get/set accessors that copy the value in or out with no logic between them. Callers build the
 * object with the no-argument constructor and then fill it field by field. No method derives one
 * field from another, so the values are independent, and nothing enforces a range, an order of
 * calls or consistency between fields. Int fields start at 0, String fields start at null, and the
 * areas list is passed in and out by reference.
 */
package Model;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends CodigoVO. The only use of the parent here is the super(0,0) call in the constructor, and
 * no other member of this class refers to inherited state.
 */
public class UsuarioVO extends CodigoVO {

    /**
     * Reads a field declared near the end of the class. Java resolves fields no matter where they
     * are declared, so accessors and fields can sit in any order in this class.
     */
    public int getUs_fact() {
        return us_fact;
    }

    /**
     * Stores whatever int it receives without checking it. For example, setUs_fact(-5) followed by
     * getUs_fact() returns -5, because nothing here bounds the value.
     */
    public void setUs_fact(int us_fact) {
        this.us_fact = us_fact;
    }

    public int getUs_usuariocobranza() {
        return us_usuariocobranza;
    }

    public void setUs_usuariocobranza(int us_usuariocobranza) {
        this.us_usuariocobranza = us_usuariocobranza;
    }

    /**
     * The codemple accessors sit near the top of the class, and the field itself is declared
     * further down among the other members rather than with either field block.
     */
    public int getCodemple() {
        return codemple;
    }

    public void setCodemple(int codemple) {
        this.codemple = codemple;
    }

    public int getUs_estadogerente() {
        return us_estadogerente;
    }

    public void setUs_estadogerente(int us_estadogerente) {
        this.us_estadogerente = us_estadogerente;
    }

    public int getUs_estadoabogado() {
        return us_estadoabogado;
    }

    public void setUs_estadoabogado(int us_estadoabogado) {
        this.us_estadoabogado = us_estadoabogado;
    }

    public int getUs_cajaingresoegreso() {
        return us_cajaingresoegreso;
    }

    public void setUs_cajaingresoegreso(int us_cajaingresoegreso) {
        this.us_cajaingresoegreso = us_cajaingresoegreso;
    }

    public int getUs_deposito() {
        return us_deposito;
    }

    public void setUs_deposito(int us_deposito) {
        this.us_deposito = us_deposito;
    }

    public int getUs_btn_desistieron() {
        return us_btn_desistieron;
    }

    public void setUs_btn_desistieron(int us_btn_desistieron) {
        this.us_btn_desistieron = us_btn_desistieron;
    }

    public int getUs_btn_modificadorefinanciado() {
        return us_btn_modificadorefinanciado;
    }

    public void setUs_btn_modificadorefinanciado(int us_btn_modificadorefinanciado) {
        this.us_btn_modificadorefinanciado = us_btn_modificadorefinanciado;
    }

    public int getUs_btn_corregircuenta() {
        return us_btn_corregircuenta;
    }

    public void setUs_btn_corregircuenta(int us_btn_corregircuenta) {
        this.us_btn_corregircuenta = us_btn_corregircuenta;
    }

    public int getCajaVenta() {
        return cajaVenta;
    }

    public void setCajaVenta(int cajaVenta) {
        this.cajaVenta = cajaVenta;
    }

    public int getUs_btn_clientes() {
        return us_btn_clientes;
    }

    public void setUs_btn_clientes(int us_btn_clientes) {
        this.us_btn_clientes = us_btn_clientes;
    }

    public int getUs_btn_pre_aprovacion() {
        return us_btn_pre_aprovacion;
    }

    public void setUs_btn_pre_aprovacion(int us_btn_pre_aprovacion) {
        this.us_btn_pre_aprovacion = us_btn_pre_aprovacion;
    }

    public int getUs_btn_cobranza() {
        return us_btn_cobranza;
    }

    public void setUs_btn_cobranza(int us_btn_cobranza) {
        this.us_btn_cobranza = us_btn_cobranza;
    }

    public int getUs_btn_vehiculos() {
        return us_btn_vehiculos;
    }

    public void setUs_btn_vehiculos(int us_btn_vehiculos) {
        this.us_btn_vehiculos = us_btn_vehiculos;
    }

    public int getUs_btn_bloquear_desbloquear_cliente_credito() {
        return us_btn_bloquear_desbloquear_cliente_credito;
    }

    public void setUs_btn_bloquear_desbloquear_cliente_credito(int us_btn_bloquear_desbloquear_cliente_credito) {
        this.us_btn_bloquear_desbloquear_cliente_credito = us_btn_bloquear_desbloquear_cliente_credito;
    }

    public int getUs_refinanciar_deuda() {
        return us_refinanciar_deuda;
    }

    public void setUs_refinanciar_deuda(int us_refinanciar_deuda) {
        this.us_refinanciar_deuda = us_refinanciar_deuda;
    }

    public int getUs_btn_bloquear_desbloquear_cliente() {
        return us_btn_bloquear_desbloquear_cliente;
    }

    public void setUs_btn_bloquear_desbloquear_cliente(int us_btn_bloquear_desbloquear_cliente) {
        this.us_btn_bloquear_desbloquear_cliente = us_btn_bloquear_desbloquear_cliente;
    }

    public int getUs_administrar_precios() {
        return us_administrar_precios;
    }

    public void setUs_administrar_precios(int us_administrar_precios) {
        this.us_administrar_precios = us_administrar_precios;
    }

    public int getUs_btn_exoneracion() {
        return us_btn_exoneracion;
    }

    public void setUs_btn_exoneracion(int us_btn_exoneracion) {
        this.us_btn_exoneracion = us_btn_exoneracion;
    }

    /**
     * Has no initializer, so it holds 0 until setCodemple is called.
     */
    private int codemple;

    /**
     * Returns null on a new object, because pasaCedula, declared near the end of the class, has no
     * initializer. Only setPasaCedula, which appears a little further down, changes it.
     */
    public String getPasaCedula() {
        return pasaCedula;
    }

    /**
     * us_modificar_solo_imagen_vehiculo, us_modificar_vehiculo and us_modificar_vehiculo_f6 are
     * three separate ints. Setting one of them leaves the other two unchanged.
     */
    public int getUs_modificar_solo_imagen_vehiculo() {
        return us_modificar_solo_imagen_vehiculo;
    }

    public void setUs_modificar_solo_imagen_vehiculo(int us_modificar_solo_imagen_vehiculo) {
        this.us_modificar_solo_imagen_vehiculo = us_modificar_solo_imagen_vehiculo;
    }
    
    public int getUs_modificar_vehiculo() {
        return us_modificar_vehiculo;
    }

    public void setUs_modificar_vehiculo(int us_modificar_vehiculo) {
        this.us_modificar_vehiculo = us_modificar_vehiculo;
    }
    
        public int getUs_modificar_vehiculo_f6() {
        return us_modificar_vehiculo_f6;
    }

    public void setUs_modificar_vehiculo_f6(int us_modificar_vehiculo_f6) {
        this.us_modificar_vehiculo_f6 = us_modificar_vehiculo_f6;
    }

    /**
     * us_rol is a plain int. This class neither maps it to anything nor checks it against the
     * other int fields.
     */
    public int getUs_rol() {
        return us_rol;
    }

    public void setUs_rol(int us_rol) {
        this.us_rol = us_rol;
    }

    /**
     * Accepts null or any string as given. The getter for this field is defined earlier, before
     * the vehicle accessors.
     */
    public void setPasaCedula(String pasaCedula) {
        this.pasaCedula = pasaCedula;
    }

    public int getMostrarFicha() {
        return mostrarFicha;
    }

    public void setMostrarFicha(int mostrarFicha) {
        this.mostrarFicha = mostrarFicha;
    }
    /**
     * The explicit 0 is the same as Java's default for an int field, so mostrarFicha reads 0 until
     * setMostrarFicha runs, with or without the initializer.
     */
    private int mostrarFicha = 0;
    /**
     * Has no initializer, so aprobacion starts at 0 like the other int fields.
     */
    private int aprobacion;

    public int getAprobacion() {
        return aprobacion;
    }

    public void setAprobacion(int aprobacion) {
        this.aprobacion = aprobacion;
    }

    /**
     * Takes no arguments. It is the only way, within this class, to create the object, and it
     * leaves every field at its default except areas.
     */
    public UsuarioVO() {
        // Calls the CodigoVO constructor with two zeros. The call must come first in the
        // constructor body, before areas is assigned.
        super(0,0);
        
          // Gives a new object an empty, non-null list. For example, new
          // UsuarioVO().getAreas().size() returns 0 rather than throwing, until a caller replaces
          // the list through setAreas.
          areas = new ArrayList<>();
    }
  
    /**
     * Each int in this block defaults to 0 and each String defaults to null. The getters for this
     * block follow in one run and the setters in a second run, except nivel, whose setter sits
     * right after its getter.
     */
    private int nivel;
    private String cargo;
    /**
     * Kept exactly as the String passed to setContrasena. No method here transforms or compares
     * it.
     */
    private String contrasena;
    private String login;
    private String nombapelli;
    /**
     * numcaja is an int with no bounds, so a caller can store 0 or a negative value, and
     * getNumcaja returns it unchanged.
     */
    private int numcaja;
    private int adelanto;
    private int administrador;
    private int ajustes;
    private int anulfac;
    private int apermisos;
    private int archivo;
    private int arqcaja;
    private int auditoria;
    private int bancos;
    private int bmovimientos;
    private int cajachica;
    private int cambsena;
    private int catprod;
    private int cbanco;
    private int cbancos;
    private int chequeemi;
    private int client;
    private int cobcredito;
    private int compcont;
    private int compcred;
    /**
     * compra and compras are separate fields. Setting one does not change the other, and callers
     * must set whichever one they later read.
     */
    private int compra;
    private int compras;
    private int cotizacion;
    private int cseguridad;
    private int cventas;
    /**
     * depbanc and depbanco are two independent ints, as are cbanco and cbancos just above.
     */
    private int depbanc;
    private int depbanco;
    private int detcredcomp;
    private int detventas;
    private int deuvencli;
    private int empledados;
    private int fichacli;
    private int gastos;
    private int habiusua;
    private int historial;
    private int iadelanto;
    private int infcicaja;
    private int iniciali;
    private int initodo;
    private int intereses;
    private int iyconsul;
    private int liqsalarios;
    private int liscli;
    private int lisprov;
    private int mantenimiento;
    private int movimientos;
    private int nacionacli;
    private int pagfact;
    private int pagoprov;
    private int parametros;
    /**
     * producto and productos, and further down proveed and proveedores, are distinct pairs. Each
     * name keeps its own value.
     */
    private int producto;
    private int productos;
    private int progra;
    private int proveed;
    private int proveedores;
    private int refactventa;
    private int regemple;
    private int registros;
    private int salant;
    /**
     * stock, stocklista and stockxprov are three separate ints, and valostock and valstock below
     * are also independent of each other.
     */
    private int stock;
    private int stocklista;
    private int stockxprov;
    private int targetas;
    private int ubiprod;
    private int unidades;
    private int usuario;
    private int valostock;
    private int valstock;
    private int ventas;
    private int ventcred;
    private int vistastkmin;
    private int xubicacion;
    private int xvencimiento;
    private int zonacli;

    /**
     * Returns nivel, which stays 0 until setNivel is called. Its setter follows immediately,
     * unlike the other getters in this run, whose setters come later in a separate run.
     */
    public int getNivel() {
        return nivel;
    }

    public void setNivel(int nivel) {
        this.nivel = nivel;
    }

    /**
     * Returns null for a record whose cargo was never set, so callers that format or compare it
     * need to allow for null.
     */
    public String getCargo() {
        return cargo;
    }

    public String getContrasena() {
        return contrasena;
    }

    /**
     * Returns the login String as stored. It is null on a new object until setLogin is called.
     */
    public String getLogin() {
        return login;
    }

    public String getNombapelli() {
        return nombapelli;
    }

    public int getNumcaja() {
        return numcaja;
    }

    public int getAdelanto() {
        return adelanto;
    }

    public int getAdministrador() {
        return administrador;
    }

    public int getAjustes() {
        return ajustes;
    }

    public int getAnulfac() {
        return anulfac;
    }

    public int getApermisos() {
        return apermisos;
    }

    public int getArchivo() {
        return archivo;
    }

    public int getArqcaja() {
        return arqcaja;
    }

    public int getAuditoria() {
        return auditoria;
    }

    public int getBancos() {
        return bancos;
    }

    public int getBmovimientos() {
        return bmovimientos;
    }

    public int getCajachica() {
        return cajachica;
    }

    public int getCambsena() {
        return cambsena;
    }

    public int getCatprod() {
        return catprod;
    }

    public int getCbanco() {
        return cbanco;
    }

    public int getCbancos() {
        return cbancos;
    }

    public int getChequeemi() {
        return chequeemi;
    }

    public int getClient() {
        return client;
    }

    public int getCobcredito() {
        return cobcredito;
    }

    public int getCompcont() {
        return compcont;
    }

    public int getCompcred() {
        return compcred;
    }

    /**
     * Reads comppcomp, which is declared near the end of the class instead of in the main field
     * block, but is paired with the other accessors here.
     */
    public int getComppcomp() {
        return comppcomp;
    }

    public int getCompra() {
        return compra;
    }

    public int getCompras() {
        return compras;
    }

    public int getCotizacion() {
        return cotizacion;
    }

    public int getCseguridad() {
        return cseguridad;
    }

    public int getCventas() {
        return cventas;
    }

    public int getDepbanc() {
        return depbanc;
    }

    public int getDepbanco() {
        return depbanco;
    }

    public int getDetcredcomp() {
        return detcredcomp;
    }

    public int getDetventas() {
        return detventas;
    }

    public int getDeuvencli() {
        return deuvencli;
    }

    public int getEmpledados() {
        return empledados;
    }

    public int getFichacli() {
        return fichacli;
    }

    /**
     * gastos is unrelated to us_btn_gastos. The two are separate fields with separate accessor
     * pairs, so reading one never reflects a write to the other.
     */
    public int getGastos() {
        return gastos;
    }

    public int getHabiusua() {
        return habiusua;
    }

    public int getHistorial() {
        return historial;
    }

    /**
     * iadelanto and adelanto are separate fields, and us_btn_adelanto_salario is a third one.
     */
    public int getIadelanto() {
        return iadelanto;
    }

    public int getInfcicaja() {
        return infcicaja;
    }

    public int getIniciali() {
        return iniciali;
    }

    public int getInitodo() {
        return initodo;
    }

    public int getIntereses() {
        return intereses;
    }

    public int getIyconsul() {
        return iyconsul;
    }

    public int getLiqsalarios() {
        return liqsalarios;
    }

    public int getLiscli() {
        return liscli;
    }

    public int getLisprov() {
        return lisprov;
    }

    public int getMantenimiento() {
        return mantenimiento;
    }

    public int getMovimientos() {
        return movimientos;
    }

    public int getNacionacli() {
        return nacionacli;
    }

    public int getPagfact() {
        return pagfact;
    }

    public int getPagoprov() {
        return pagoprov;
    }

    public int getParametros() {
        return parametros;
    }

    public int getProducto() {
        return producto;
    }

    public int getProductos() {
        return productos;
    }

    public int getProgra() {
        return progra;
    }

    public int getProveed() {
        return proveed;
    }

    public int getProveedores() {
        return proveedores;
    }

    public int getRefactventa() {
        return refactventa;
    }

    public int getRegemple() {
        return regemple;
    }

    public int getRegistros() {
        return registros;
    }

    public int getSalant() {
        return salant;
    }

    public int getStock() {
        return stock;
    }

    public int getStocklista() {
        return stocklista;
    }

    public int getStockxprov() {
        return stockxprov;
    }

    public int getTargetas() {
        return targetas;
    }

    public int getUbiprod() {
        return ubiprod;
    }

    public int getUnidades() {
        return unidades;
    }

    /**
     * usuario is an int flag of this record. It holds no reference to another UsuarioVO object.
     */
    public int getUsuario() {
        return usuario;
    }

    public int getValostock() {
        return valostock;
    }

    public int getValstock() {
        return valstock;
    }

    public int getVentas() {
        return ventas;
    }

    public int getVentcred() {
        return ventcred;
    }

    public int getVistastkmin() {
        return vistastkmin;
    }

    public int getXubicacion() {
        return xubicacion;
    }

    public int getXvencimiento() {
        return xvencimiento;
    }

    public int getZonacli() {
        return zonacli;
    }

    /**
     * Starts the run of setters for the main field block. Each one assigns its argument directly,
     * with no null, range or duplicate check.
     */
    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    /**
     * Stores the reference it receives. Passing null makes getContrasena return null afterwards.
     */
    public void setContrasena(String contrasena) {
        this.contrasena = contrasena;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setNombapelli(String nombapelli) {
        this.nombapelli = nombapelli;
    }

    /**
     * Any int is accepted. For example, setNumcaja(0) makes getNumcaja() return 0, the same value
     * a never-set record reports, so a reader cannot tell "set to 0" from "never set".
     */
    public void setNumcaja(int numcaja) {
        this.numcaja = numcaja;
    }

    public void setAdelanto(int adelanto) {
        this.adelanto = adelanto;
    }

    public void setAdministrador(int administrador) {
        this.administrador = administrador;
    }

    public void setAjustes(int ajustes) {
        this.ajustes = ajustes;
    }

    public void setAnulfac(int anulfac) {
        this.anulfac = anulfac;
    }

    public void setApermisos(int apermisos) {
        this.apermisos = apermisos;
    }

    public void setArchivo(int archivo) {
        this.archivo = archivo;
    }

    public void setArqcaja(int arqcaja) {
        this.arqcaja = arqcaja;
    }

    public void setAuditoria(int auditoria) {
        this.auditoria = auditoria;
    }

    public void setBancos(int bancos) {
        this.bancos = bancos;
    }

    public void setBmovimientos(int bmovimientos) {
        this.bmovimientos = bmovimientos;
    }

    public void setCajachica(int cajachica) {
        this.cajachica = cajachica;
    }

    public void setCambsena(int cambsena) {
        this.cambsena = cambsena;
    }

    public void setCatprod(int catprod) {
        this.catprod = catprod;
    }

    public void setCbanco(int cbanco) {
        this.cbanco = cbanco;
    }

    public void setCbancos(int cbancos) {
        this.cbancos = cbancos;
    }

    public void setChequeemi(int chequeemi) {
        this.chequeemi = chequeemi;
    }

    public void setClient(int client) {
        this.client = client;
    }

    public void setCobcredito(int cobcredito) {
        this.cobcredito = cobcredito;
    }

    public void setCompcont(int compcont) {
        this.compcont = compcont;
    }

    public void setCompcred(int compcred) {
        this.compcred = compcred;
    }

    /**
     * Writes the field declared near the end of the class. The pairing works because field lookup
     * does not depend on declaration order.
     */
    public void setComppcomp(int comppcomp) {
        this.comppcomp = comppcomp;
    }

    public void setCompra(int compra) {
        this.compra = compra;
    }

    public void setCompras(int compras) {
        this.compras = compras;
    }

    public void setCotizacion(int cotizacion) {
        this.cotizacion = cotizacion;
    }

    public void setCseguridad(int cseguridad) {
        this.cseguridad = cseguridad;
    }

    public void setCventas(int cventas) {
        this.cventas = cventas;
    }

    public void setDepbanc(int depbanc) {
        this.depbanc = depbanc;
    }

    public void setDepbanco(int depbanco) {
        this.depbanco = depbanco;
    }

    public void setDetcredcomp(int detcredcomp) {
        this.detcredcomp = detcredcomp;
    }

    public void setDetventas(int detventas) {
        this.detventas = detventas;
    }

    public void setDeuvencli(int deuvencli) {
        this.deuvencli = deuvencli;
    }

    public void setEmpledados(int empledados) {
        this.empledados = empledados;
    }

    public void setFichacli(int fichacli) {
        this.fichacli = fichacli;
    }

    public void setGastos(int gastos) {
        this.gastos = gastos;
    }

    public void setHabiusua(int habiusua) {
        this.habiusua = habiusua;
    }

    public void setHistorial(int historial) {
        this.historial = historial;
    }

    public void setIadelanto(int iadelanto) {
        this.iadelanto = iadelanto;
    }

    public void setInfcicaja(int infcicaja) {
        this.infcicaja = infcicaja;
    }

    public void setIniciali(int iniciali) {
        this.iniciali = iniciali;
    }

    public void setInitodo(int initodo) {
        this.initodo = initodo;
    }

    public void setIntereses(int intereses) {
        this.intereses = intereses;
    }

    public void setIyconsul(int iyconsul) {
        this.iyconsul = iyconsul;
    }

    public void setLiqsalarios(int liqsalarios) {
        this.liqsalarios = liqsalarios;
    }

    public void setLiscli(int liscli) {
        this.liscli = liscli;
    }

    public void setLisprov(int lisprov) {
        this.lisprov = lisprov;
    }

    public void setMantenimiento(int mantenimiento) {
        this.mantenimiento = mantenimiento;
    }

    public void setMovimientos(int movimientos) {
        this.movimientos = movimientos;
    }

    public void setNacionacli(int nacionacli) {
        this.nacionacli = nacionacli;
    }

    public void setPagfact(int pagfact) {
        this.pagfact = pagfact;
    }

    public void setPagoprov(int pagoprov) {
        this.pagoprov = pagoprov;
    }

    public void setParametros(int parametros) {
        this.parametros = parametros;
    }

    public void setProducto(int producto) {
        this.producto = producto;
    }

    public void setProductos(int productos) {
        this.productos = productos;
    }

    public void setProgra(int progra) {
        this.progra = progra;
    }

    public void setProveed(int proveed) {
        this.proveed = proveed;
    }

    public void setProveedores(int proveedores) {
        this.proveedores = proveedores;
    }

    public void setRefactventa(int refactventa) {
        this.refactventa = refactventa;
    }

    public void setRegemple(int regemple) {
        this.regemple = regemple;
    }

    public void setRegistros(int registros) {
        this.registros = registros;
    }

    public void setSalant(int salant) {
        this.salant = salant;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setStocklista(int stocklista) {
        this.stocklista = stocklista;
    }

    public void setStockxprov(int stockxprov) {
        this.stockxprov = stockxprov;
    }

    public void setTargetas(int targetas) {
        this.targetas = targetas;
    }

    public void setUbiprod(int ubiprod) {
        this.ubiprod = ubiprod;
    }

    public void setUnidades(int unidades) {
        this.unidades = unidades;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public void setValostock(int valostock) {
        this.valostock = valostock;
    }

    public void setValstock(int valstock) {
        this.valstock = valstock;
    }

    public void setVentas(int ventas) {
        this.ventas = ventas;
    }

    public void setVentcred(int ventcred) {
        this.ventcred = ventcred;
    }

    public void setVistastkmin(int vistastkmin) {
        this.vistastkmin = vistastkmin;
    }

    public void setXubicacion(int xubicacion) {
        this.xubicacion = xubicacion;
    }

    public void setXvencimiento(int xvencimiento) {
        this.xvencimiento = xvencimiento;
    }

    public void setZonacli(int zonacli) {
        this.zonacli = zonacli;
    }

    /**
     * dgasto is declared on its own, with its getter and setter right after it, apart from the
     * main field block.
     */
    private int dgasto;

    public int getDgasto() {
        return dgasto;
    }

    public void setDgasto(int dgasto) {
        this.dgasto = dgasto;
    }

    /**
     * Begins a second block of int fields. The accessors for some of them appear at the top of the
     * class, and the rest appear after this block.
     */
    private int us_fact;
    private int us_rol;
    private int us_modificar_solo_imagen_vehiculo;
    private int us_modificar_vehiculo;
    private int us_modificar_vehiculo_f6;
    private int us_administrar_precios;
    /**
     * us_btn_gastos and us_btn_gastos_realizados are two distinct fields, and us_btn_vehiculo here
     * is separate from us_btn_vehiculos below.
     */
    private int us_btn_gastos;
    private int us_btn_gasto_vehiculo;
    private int us_btn_anulaciones;
    private int us_btn_ventas_realizadas;
    private int us_btn_vehiculo;
    private int us_btn_caja_chica;
    private int us_btn_modificar_deuda;
    private int us_btn_gastos_realizados;
    private int us_btn_realizar_venta;
    private int us_btn_ingreso_egreso;
    private int us_btn_judiciales;
    private int us_btn_cotizacion;
    private int us_btn_cuotas_cobradas;
    private int us_btn_reimpresion;
    private int us_btn_cuenta_bancaria;
    private int us_btn_registrar_chapas;
    private int us_btn_bienes_uso;
    private int us_btn_desistir_cuenta;
    private int us_btn_cobrar_pre_contado;
    private int us_btn_otros_ingresos;
    private int us_btn_listado_chapa;
    private int us_btn_listado_gasto_vehiculo;
    private int us_btn_anular_deuda_inicial;
    private int us_btn_liquidacion_salario;
    private int us_btn_adelanto_salario;
    private int us_btn_exoneracion;
    /**
     * us_btn_bloquear_desbloquear_cliente and us_btn_bloquear_desbloquear_cliente_credito are
     * separate ints. Their accessor pairs sit next to each other near the top of the class.
     */
    private int us_btn_bloquear_desbloquear_cliente;
    private int us_refinanciar_deuda;
    private int us_btn_bloquear_desbloquear_cliente_credito;
    /**
     * cajaVenta breaks the us_ naming of this block. Its accessors, getCajaVenta and setCajaVenta,
     * are near the top of the class.
     */
    private int cajaVenta;

    private int us_btn_clientes;
    private int us_btn_pre_aprovacion;
    private int us_btn_cobranza;
    private int us_btn_vehiculos;
    private int us_btn_desistieron;
    private int us_btn_modificadorefinanciado;
    private int us_btn_corregircuenta;
    private int us_cajaingresoegreso;
    private int us_estadogerente;
    private int us_estadoabogado;
    private int us_usuariocobranza;
    /**
     * btnIngresoEgresoCuenta is a separate field from us_btn_ingreso_egreso and
     * us_cajaingresoegreso. Its accessor pair follows immediately.
     */
    private int btnIngresoEgresoCuenta;

    public int getBtnIngresoEgresoCuenta() {
        return btnIngresoEgresoCuenta;
    }

    public void setBtnIngresoEgresoCuenta(int btnIngresoEgresoCuenta) {
        this.btnIngresoEgresoCuenta = btnIngresoEgresoCuenta;
    }

    /**
     * This field is the only reference-typed collection here. The constructor fills it with an
     * empty ArrayList, and setAreas can later replace it, including with null.
     */
    private List<AreaTrabajoVO> areas;
    /**
     * us_deposito, declared here, is served by accessors near the top of the class.
     */
    private int us_deposito;
    private int comppcomp;
    /**
     * The String behind getPasaCedula and setPasaCedula. It is null until set.
     */
    private String pasaCedula;

    /**
     * Starts the accessor pairs for the us_btn_ fields declared above that had none near the top
     * of the class. Each getter returns 0 until its setter is called.
     */
    public int getUs_btn_gastos() {
        return us_btn_gastos;
    }

    public void setUs_btn_gastos(int us_btn_gastos) {
        this.us_btn_gastos = us_btn_gastos;
    }

    public int getUs_btn_gasto_vehiculo() {
        return us_btn_gasto_vehiculo;
    }

    public void setUs_btn_gasto_vehiculo(int us_btn_gasto_vehiculo) {
        this.us_btn_gasto_vehiculo = us_btn_gasto_vehiculo;
    }

    public int getUs_btn_anulaciones() {
        return us_btn_anulaciones;
    }

    public void setUs_btn_anulaciones(int us_btn_anulaciones) {
        this.us_btn_anulaciones = us_btn_anulaciones;
    }

    public int getUs_btn_ventas_realizadas() {
        return us_btn_ventas_realizadas;
    }

    public void setUs_btn_ventas_realizadas(int us_btn_ventas_realizadas) {
        this.us_btn_ventas_realizadas = us_btn_ventas_realizadas;
    }

    public int getUs_btn_vehiculo() {
        return us_btn_vehiculo;
    }

    public void setUs_btn_vehiculo(int us_btn_vehiculo) {
        this.us_btn_vehiculo = us_btn_vehiculo;
    }

    public int getUs_btn_caja_chica() {
        return us_btn_caja_chica;
    }

    public void setUs_btn_caja_chica(int us_btn_caja_chica) {
        this.us_btn_caja_chica = us_btn_caja_chica;
    }

    public int getUs_btn_modificar_deuda() {
        return us_btn_modificar_deuda;
    }

    public void setUs_btn_modificar_deuda(int us_btn_modificar_deuda) {
        this.us_btn_modificar_deuda = us_btn_modificar_deuda;
    }

    public int getUs_btn_gastos_realizados() {
        return us_btn_gastos_realizados;
    }

    public void setUs_btn_gastos_realizados(int us_btn_gastos_realizados) {
        this.us_btn_gastos_realizados = us_btn_gastos_realizados;
    }

    public int getUs_btn_realizar_venta() {
        return us_btn_realizar_venta;
    }

    /**
     * Stores the flag unchecked. For example, setUs_btn_realizar_venta(2) is kept as 2, because
     * nothing limits these ints to 0 and 1.
     */
    public void setUs_btn_realizar_venta(int us_btn_realizar_venta) {
        this.us_btn_realizar_venta = us_btn_realizar_venta;
    }

    public int getUs_btn_ingreso_egreso() {
        return us_btn_ingreso_egreso;
    }

    public void setUs_btn_ingreso_egreso(int us_btn_ingreso_egreso) {
        this.us_btn_ingreso_egreso = us_btn_ingreso_egreso;
    }

    public int getUs_btn_judiciales() {
        return us_btn_judiciales;
    }

    public void setUs_btn_judiciales(int us_btn_judiciales) {
        this.us_btn_judiciales = us_btn_judiciales;
    }

    public int getUs_btn_cotizacion() {
        return us_btn_cotizacion;
    }

    public void setUs_btn_cotizacion(int us_btn_cotizacion) {
        this.us_btn_cotizacion = us_btn_cotizacion;
    }

    /**
     * us_btn_cuotas_cobradas has its own value. No method combines it with us_btn_cobranza or
     * us_usuariocobranza.
     */
    public int getUs_btn_cuotas_cobradas() {
        return us_btn_cuotas_cobradas;
    }

    public void setUs_btn_cuotas_cobradas(int us_btn_cuotas_cobradas) {
        this.us_btn_cuotas_cobradas = us_btn_cuotas_cobradas;
    }

    public int getUs_btn_reimpresion() {
        return us_btn_reimpresion;
    }

    public void setUs_btn_reimpresion(int us_btn_reimpresion) {
        this.us_btn_reimpresion = us_btn_reimpresion;
    }

    public int getUs_btn_cuenta_bancaria() {
        return us_btn_cuenta_bancaria;
    }

    public void setUs_btn_cuenta_bancaria(int us_btn_cuenta_bancaria) {
        this.us_btn_cuenta_bancaria = us_btn_cuenta_bancaria;
    }

    public int getUs_btn_registrar_chapas() {
        return us_btn_registrar_chapas;
    }

    public void setUs_btn_registrar_chapas(int us_btn_registrar_chapas) {
        this.us_btn_registrar_chapas = us_btn_registrar_chapas;
    }

    public int getUs_btn_bienes_uso() {
        return us_btn_bienes_uso;
    }

    public void setUs_btn_bienes_uso(int us_btn_bienes_uso) {
        this.us_btn_bienes_uso = us_btn_bienes_uso;
    }

    public int getUs_btn_desistir_cuenta() {
        return us_btn_desistir_cuenta;
    }

    public void setUs_btn_desistir_cuenta(int us_btn_desistir_cuenta) {
        this.us_btn_desistir_cuenta = us_btn_desistir_cuenta;
    }

    public int getUs_btn_cobrar_pre_contado() {
        return us_btn_cobrar_pre_contado;
    }

    public void setUs_btn_cobrar_pre_contado(int us_btn_cobrar_pre_contado) {
        this.us_btn_cobrar_pre_contado = us_btn_cobrar_pre_contado;
    }

    public int getUs_btn_otros_ingresos() {
        return us_btn_otros_ingresos;
    }

    public void setUs_btn_otros_ingresos(int us_btn_otros_ingresos) {
        this.us_btn_otros_ingresos = us_btn_otros_ingresos;
    }

    public int getUs_btn_listado_chapa() {
        return us_btn_listado_chapa;
    }

    public void setUs_btn_listado_chapa(int us_btn_listado_chapa) {
        this.us_btn_listado_chapa = us_btn_listado_chapa;
    }

    public int getUs_btn_listado_gasto_vehiculo() {
        return us_btn_listado_gasto_vehiculo;
    }

    public void setUs_btn_listado_gasto_vehiculo(int us_btn_listado_gasto_vehiculo) {
        this.us_btn_listado_gasto_vehiculo = us_btn_listado_gasto_vehiculo;
    }

    public int getUs_btn_anular_deuda_inicial() {
        return us_btn_anular_deuda_inicial;
    }

    public void setUs_btn_anular_deuda_inicial(int us_btn_anular_deuda_inicial) {
        this.us_btn_anular_deuda_inicial = us_btn_anular_deuda_inicial;
    }

    /**
     * us_btn_liquidacion_salario and liqsalarios are separate ints. A caller must set the one it
     * will read.
     */
    public int getUs_btn_liquidacion_salario() {
        return us_btn_liquidacion_salario;
    }

    public void setUs_btn_liquidacion_salario(int us_btn_liquidacion_salario) {
        this.us_btn_liquidacion_salario = us_btn_liquidacion_salario;
    }

    public int getUs_btn_adelanto_salario() {
        return us_btn_adelanto_salario;
    }

    public void setUs_btn_adelanto_salario(int us_btn_adelanto_salario) {
        this.us_btn_adelanto_salario = us_btn_adelanto_salario;
    }

    /**
     * Returns the field itself, not a copy, so a caller that adds to or clears the returned list
     * changes this object's areas directly. It returns null if setAreas(null) was called.
     */
    public List<AreaTrabajoVO> getAreas() {
        return areas;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes the caller makes to
     * that list show up through getAreas. Passing null replaces the empty list that the
     * constructor created.
     */
    public void setAreas(List<AreaTrabajoVO> areas) {
        this.areas = areas;
    }
}
