/*
 * Mutable record extending CodigoVO that gathers many client attributes as plain fields: text
 * identity and contact data, four doubles for credito, creanterior, saldoanterior and saldo, int
 * codes such as nacionalidad, codzona, vendedor and cobrador, a codeudor block, four numbered
 * reference name and phone pairs, and a block of cli_segundo fields. Every field is read and
 * written through its own getter and setter with no validation and no link between fields. cedula
 * is the only field given an initializer; the rest take Java defaults, and the constructor sets
 * the inherited codigo and borrado to 0.
 */
package Model;

public class ClienteVO extends CodigoVO {
    private String nombre;
    private String apellido;
    /**
     * Initialized to an empty String, so getCedula returns a non-null value until setCedula stores
     * something else, null included; every other String field here starts null.
     */
    private String cedula = "";
    private String direccion;
    private String telefono;
    /**
     * telefono and telefono2 are independent fields; nothing copies one into the other when either
     * is unset.
     */
    private String telefono2;
    /**
     * nacionalidad is an int here, while cli_segundonacionalidad further down is a String, so
     * values cannot move between the two without conversion.
     */
    private int nacionalidad;
    /**
     * ruc and div are kept as separate Strings; neither setter joins, splits or checks them
     * against each other.
     */
    private String ruc;
    private String div;
    private String lugar;
    /**
     * credito, creanterior, saldoanterior and saldo are four unrelated doubles as far as this
     * class goes: setting one never changes another, and each accepts negative, zero or fractional
     * values as given.
     */
    private double credito;
    private double creanterior;
    private double saldoanterior;
    private double saldo;
    /**
     * The codeudor block mixes types: codeudor, coddireccion, telcodeudor and direccioncodeudor
     * are Strings but cedcodeudor is an int, unlike cedula and cli_segundoci which are Strings, so
     * leading zeros or non-digit characters cannot be held in cedcodeudor.
     */
    private String codeudor;
    private String coddireccion;
    private String telcodeudor;
    private int cedcodeudor;
    private String direccioncodeudor;
    /**
     * fechacre and fnacimiento are Strings, so their format is whatever the caller stores and
     * nothing here parses them.
     */
    private String fechacre;
    /**
     * codzona, vendedor and cobrador are int codes that stay 0 until set.
     */
    private int codzona;
    private String correo;
    private String fnacimiento;
    private int vendedor;
    private int cobrador;
    /**
     * cli_contribuyente, cli_escivil and cli_estadocroquis are ints with no range check, so any
     * value, including negatives, is stored as given.
     */
    private int cli_contribuyente;
    private String cli_dircobro;
    private int cli_escivil;
    private int cli_estadocroquis;
    /**
     * Reference contacts are four fixed pairs, cli_nombref1 with cli_telref1 through cli_nombref4
     * with cli_telref4, rather than a list; supporting a fifth means adding two more fields and
     * their accessors.
     */
    private String cli_nombref1;
    private String cli_telref1;
    private String cli_nombref2;
    private String cli_telref2;
    private String cli_nombref3;
    private String cli_telref3;
    private String cli_nombref4;
    private String cli_telref4;
    /**
     * The cli_segundo block holds six Strings, including cli_segundoestadocivil and
     * cli_segundonacionalidad, whereas the similarly named cli_escivil and nacionalidad above are
     * ints, so values move between the two blocks only with conversion.
     */
    private String cli_segundonombre;
    private String cli_segundoci;
    private String cli_segundotelefono;
    private String cli_segundodireccion;
    private String cli_segundonacionalidad;
    private String cli_segundoestadocivil;

    /**
     * Calls CodigoVO(0, 0) so codigo and borrado start at 0; the field initializer for cedula runs
     * after this super call, before the constructor body finishes.
     */
    public ClienteVO() {
        super(0, 0);
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getApellido() {
        return apellido;
    }

    public void setApellido(String apellido) {
        this.apellido = apellido;
    }

    public String getCedula() {
        return cedula;
    }

    /**
     * Stores the argument as is; passing null replaces the empty default, so callers reading
     * getCedula must then handle null.
     */
    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getTelefono2() {
        return telefono2;
    }

    public void setTelefono2(String telefono2) {
        this.telefono2 = telefono2;
    }

    public int getNacionalidad() {
        return nacionalidad;
    }

    public void setNacionalidad(int nacionalidad) {
        this.nacionalidad = nacionalidad;
    }

    public String getRuc() {
        return ruc;
    }

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    public String getDiv() {
        return div;
    }

    public void setDiv(String div) {
        this.div = div;
    }

    public String getLugar() {
        return lugar;
    }

    public void setLugar(String lugar) {
        this.lugar = lugar;
    }

    public double getCredito() {
        return credito;
    }

    public void setCredito(double credito) {
        this.credito = credito;
    }

    public double getCreanterior() {
        return creanterior;
    }

    public void setCreanterior(double creanterior) {
        this.creanterior = creanterior;
    }

    public double getSaldoanterior() {
        return saldoanterior;
    }

    public void setSaldoanterior(double saldoanterior) {
        this.saldoanterior = saldoanterior;
    }

    public double getSaldo() {
        return saldo;
    }

    public void setSaldo(double saldo) {
        this.saldo = saldo;
    }

    public String getCodeudor() {
        return codeudor;
    }

    public void setCodeudor(String codeudor) {
        this.codeudor = codeudor;
    }

    public String getCoddireccion() {
        return coddireccion;
    }

    public void setCoddireccion(String coddireccion) {
        this.coddireccion = coddireccion;
    }

    public String getTelcodeudor() {
        return telcodeudor;
    }

    public void setTelcodeudor(String telcodeudor) {
        this.telcodeudor = telcodeudor;
    }

    public int getCedcodeudor() {
        return cedcodeudor;
    }

    public void setCedcodeudor(int cedcodeudor) {
        this.cedcodeudor = cedcodeudor;
    }

    public String getDireccioncodeudor() {
        return direccioncodeudor;
    }

    public void setDireccioncodeudor(String direccioncodeudor) {
        this.direccioncodeudor = direccioncodeudor;
    }

    public String getFechacre() {
        return fechacre;
    }

    public void setFechacre(String fechacre) {
        this.fechacre = fechacre;
    }

    public int getCodzona() {
        return codzona;
    }

    public void setCodzona(int codzona) {
        this.codzona = codzona;
    }

    public String getCorreo() {
        return correo;
    }

    public void setCorreo(String correo) {
        this.correo = correo;
    }

    public String getFnacimiento() {
        return fnacimiento;
    }

    public void setFnacimiento(String fnacimiento) {
        this.fnacimiento = fnacimiento;
    }

    public int getVendedor() {
        return vendedor;
    }

    public void setVendedor(int vendedor) {
        this.vendedor = vendedor;
    }

    public int getCobrador() {
        return cobrador;
    }

    public void setCobrador(int cobrador) {
        this.cobrador = cobrador;
    }

    public int getCli_contribuyente() {
        return cli_contribuyente;
    }

    public void setCli_contribuyente(int cli_contribuyente) {
        this.cli_contribuyente = cli_contribuyente;
    }

    public String getCli_dircobro() {
        return cli_dircobro;
    }

    public void setCli_dircobro(String cli_dircobro) {
        this.cli_dircobro = cli_dircobro;
    }

    public int getCli_escivil() {
        return cli_escivil;
    }

    public void setCli_escivil(int cli_escivil) {
        this.cli_escivil = cli_escivil;
    }

    public int getCli_estadocroquis() {
        return cli_estadocroquis;
    }

    public void setCli_estadocroquis(int cli_estadocroquis) {
        this.cli_estadocroquis = cli_estadocroquis;
    }

    public String getCli_nombref1() {
        return cli_nombref1;
    }

    public void setCli_nombref1(String cli_nombref1) {
        this.cli_nombref1 = cli_nombref1;
    }

    public String getCli_telref1() {
        return cli_telref1;
    }

    public void setCli_telref1(String cli_telref1) {
        this.cli_telref1 = cli_telref1;
    }

    public String getCli_nombref2() {
        return cli_nombref2;
    }

    public void setCli_nombref2(String cli_nombref2) {
        this.cli_nombref2 = cli_nombref2;
    }

    public String getCli_telref2() {
        return cli_telref2;
    }

    public void setCli_telref2(String cli_telref2) {
        this.cli_telref2 = cli_telref2;
    }

    public String getCli_nombref3() {
        return cli_nombref3;
    }

    public void setCli_nombref3(String cli_nombref3) {
        this.cli_nombref3 = cli_nombref3;
    }

    public String getCli_telref3() {
        return cli_telref3;
    }

    public void setCli_telref3(String cli_telref3) {
        this.cli_telref3 = cli_telref3;
    }

    public String getCli_nombref4() {
        return cli_nombref4;
    }

    public void setCli_nombref4(String cli_nombref4) {
        this.cli_nombref4 = cli_nombref4;
    }

    public String getCli_telref4() {
        return cli_telref4;
    }

    public void setCli_telref4(String cli_telref4) {
        this.cli_telref4 = cli_telref4;
    }

    public String getCli_segundonombre() {
        return cli_segundonombre;
    }

    public void setCli_segundonombre(String cli_segundonombre) {
        this.cli_segundonombre = cli_segundonombre;
    }

    public String getCli_segundoci() {
        return cli_segundoci;
    }

    public void setCli_segundoci(String cli_segundoci) {
        this.cli_segundoci = cli_segundoci;
    }

    public String getCli_segundotelefono() {
        return cli_segundotelefono;
    }

    public void setCli_segundotelefono(String cli_segundotelefono) {
        this.cli_segundotelefono = cli_segundotelefono;
    }

    public String getCli_segundodireccion() {
        return cli_segundodireccion;
    }

    public void setCli_segundodireccion(String cli_segundodireccion) {
        this.cli_segundodireccion = cli_segundodireccion;
    }

    public String getCli_segundonacionalidad() {
        return cli_segundonacionalidad;
    }

    public void setCli_segundonacionalidad(String cli_segundonacionalidad) {
        this.cli_segundonacionalidad = cli_segundonacionalidad;
    }

    public String getCli_segundoestadocivil() {
        return cli_segundoestadocivil;
    }

    public void setCli_segundoestadocivil(String cli_segundoestadocivil) {
        this.cli_segundoestadocivil = cli_segundoestadocivil;
    }
}
