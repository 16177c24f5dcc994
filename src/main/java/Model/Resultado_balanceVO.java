/*
 * Holds one stored balance result as a mutable bean of nineteen fields. The fields cover identity
 * and timestamp, a rate, amounts named in dollar and guaraní pairs, totals and audit data. Every
 * getter and setter passes its value through unchanged, so no total, conversion or difference is
 * computed here. Whatever code fills the object must supply values that already agree with each
 * other.
 */
package Model;

public class Resultado_balanceVO {

    private int id;
    /**
     * Date and time are kept as two separate raw strings; the caller sets their format and this
     * class never parses them.
     */
    private String fecha;
    private String hora;
    /**
     * A double with no rounding. Nothing in this class uses it to convert between the paired
     * dollar and guaraní amounts.
     */
    private double cotizacion;
    private double bienes;
    /**
     * Each amount below comes in a gs/us or dolar(es)/guarani(es) pair held in separate doubles,
     * so the two sides are never summed or converted inside this class.
     */
    private double movgs;
    private double movus;
    private double ventadolar;
    private double ventaguarani;
    private double pyedolares;
    private double pyeguaranies;
    private double gastodolares;
    private double gastoguaranies;
    /**
     * Stored, not derived: getTotal returns exactly the last value passed to setTotal, regardless
     * of the other amounts.
     */
    private double total;
    private int usuario;
    private String maquina;
    /**
     * Int flag with no meaning enforced here; it is 0 after the no-arg constructor.
     */
    private int borrado;
    /**
     * anterior and resultado are both plain stored doubles, so the caller must establish any
     * relation between them and total.
     */
    private double anterior;
    private double resultado;

    /**
     * Starts all numeric fields at 0 and fecha, hora and maquina at null.
     */
    public Resultado_balanceVO() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public double getCotizacion() {
        return cotizacion;
    }

    public void setCotizacion(double cotizacion) {
        this.cotizacion = cotizacion;
    }

    public double getBienes() {
        return bienes;
    }

    public void setBienes(double bienes) {
        this.bienes = bienes;
    }

    public double getMovgs() {
        return movgs;
    }

    public void setMovgs(double movgs) {
        this.movgs = movgs;
    }

    public double getMovus() {
        return movus;
    }

    public void setMovus(double movus) {
        this.movus = movus;
    }

    public double getVentadolar() {
        return ventadolar;
    }

    public void setVentadolar(double ventadolar) {
        this.ventadolar = ventadolar;
    }

    public double getVentaguarani() {
        return ventaguarani;
    }

    public void setVentaguarani(double ventaguarani) {
        this.ventaguarani = ventaguarani;
    }

    public double getPyedolares() {
        return pyedolares;
    }

    public void setPyedolares(double pyedolares) {
        this.pyedolares = pyedolares;
    }

    public double getPyeguaranies() {
        return pyeguaranies;
    }

    public void setPyeguaranies(double pyeguaranies) {
        this.pyeguaranies = pyeguaranies;
    }

    public double getGastodolares() {
        return gastodolares;
    }

    public void setGastodolares(double gastodolares) {
        this.gastodolares = gastodolares;
    }

    public double getGastoguaranies() {
        return gastoguaranies;
    }

    public void setGastoguaranies(double gastoguaranies) {
        this.gastoguaranies = gastoguaranies;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public String getMaquina() {
        return maquina;
    }

    public void setMaquina(String maquina) {
        this.maquina = maquina;
    }

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
    }

    public double getAnterior() {
        return anterior;
    }

    public void setAnterior(double anterior) {
        this.anterior = anterior;
    }

    public double getResultado() {
        return resultado;
    }

    public void setResultado(double resultado) {
        this.resultado = resultado;
    }
}
