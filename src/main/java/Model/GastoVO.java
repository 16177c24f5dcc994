/*
 * Collects the values of one expense: int codes for currency, user, deposit, expense type, bank,
 * employee and advance, texts for cash box, dates, reason, invoice and deposit numbers, four
 * double amounts and a TipoAdelantoVO. It only stores them; monto, valor, g_adelanto_monto and
 * g_deuda_monto are not computed from one another, so each stays exactly as set.
 */
package Model;

/**
 * One expense, a row of table gasto (g_nro is codigo). ingresarencaja 1 means it is paid from the
 * cash box, so it is also recorded as an ingresoegreso movement. g_tipo_adelanto is the advance
 * type chosen when the expense pays salary advances.
 */
public class GastoVO {
    /**
     * ingresarencaja is an int flag rather than a boolean, so values other than 0 and 1 are
     * accepted without error; every int here starts at 0 when never set.
     */
    private int codigo, moneda, usuario, g_deposito, g_tipgasto, ingresarencaja, g_codbanco,
            g_funcionario, g_codigoadelanto;
    /**
     * fecha and fechacarga are separate texts in whatever format the caller writes; neither is
     * filled automatically.
     */
    private String caja, fecha, fechacarga, motivo, g_numfactura, g_nrodeposito;
    /**
     * monto and valor are independent doubles; setting one never updates the other.
     */
    private double monto, valor, g_adelanto_monto, g_deuda_monto;
    /**
     * Starts null unless setG_tipo_adelanto is called, so reading its members needs a null check.
     */
    private TipoAdelantoVO g_tipo_adelanto;

    public GastoVO() {
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getCaja() {
        return caja;
    }

    public void setCaja(String caja) {
        this.caja = caja;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public int getMoneda() {
        return moneda;
    }

    public void setMoneda(int moneda) {
        this.moneda = moneda;
    }

    public int getUsuario() {
        return usuario;
    }

    public void setUsuario(int usuario) {
        this.usuario = usuario;
    }

    public String getFechacarga() {
        return fechacarga;
    }

    public void setFechacarga(String fechacarga) {
        this.fechacarga = fechacarga;
    }

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public int getG_deposito() {
        return g_deposito;
    }

    public void setG_deposito(int g_deposito) {
        this.g_deposito = g_deposito;
    }

    public int getG_tipgasto() {
        return g_tipgasto;
    }

    public void setG_tipgasto(int g_tipgasto) {
        this.g_tipgasto = g_tipgasto;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public int getIngresarencaja() {
        return ingresarencaja;
    }

    public void setIngresarencaja(int ingresarencaja) {
        this.ingresarencaja = ingresarencaja;
    }

    public String getG_numfactura() {
        return g_numfactura;
    }

    public void setG_numfactura(String g_numfactura) {
        this.g_numfactura = g_numfactura;
    }

    public int getG_codbanco() {
        return g_codbanco;
    }

    public void setG_codbanco(int g_codbanco) {
        this.g_codbanco = g_codbanco;
    }

    public String getG_nrodeposito() {
        return g_nrodeposito;
    }

    public void setG_nrodeposito(String g_nrodeposito) {
        this.g_nrodeposito = g_nrodeposito;
    }

    public double getG_adelanto_monto() {
        return g_adelanto_monto;
    }

    public void setG_adelanto_monto(double g_adelanto_monto) {
        this.g_adelanto_monto = g_adelanto_monto;
    }

    public double getG_deuda_monto() {
        return g_deuda_monto;
    }

    public void setG_deuda_monto(double g_deuda_monto) {
        this.g_deuda_monto = g_deuda_monto;
    }

    public int getG_funcionario() {
        return g_funcionario;
    }

    public void setG_funcionario(int g_funcionario) {
        this.g_funcionario = g_funcionario;
    }

    public int getG_codigoadelanto() {
        return g_codigoadelanto;
    }

    public void setG_codigoadelanto(int g_codigoadelanto) {
        this.g_codigoadelanto = g_codigoadelanto;
    }

    public TipoAdelantoVO getG_tipo_adelanto() {
        return g_tipo_adelanto;
    }

    public void setG_tipo_adelanto(TipoAdelantoVO g_tipo_adelanto) {
        this.g_tipo_adelanto = g_tipo_adelanto;
    }
}
