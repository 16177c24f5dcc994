/*
 * Keeps one settlement header as flat values: int ids for the settlement, worker, related expense
 * and user, a deletion flag, two date texts and four double amounts for work, advance, debt and
 * amount collected.
 */
package Model;

/**
 * Header of one settlement paid to a steering-wheel-change worker, a row of table liquidacion_cvs.
 */
public class Liquidacion_cvsVO {
    /**
     * borrado is an int, not a boolean, so any int is accepted and it reads 0 until setBorrado
     * runs.
     */
    private int id, funcionario, gastoid, borrado, usuario;
    private String fecha, fechacarga;
    /**
     * The four amounts are stored independently; no method derives cobrado from trabajo, adelanto
     * and deuda, so any relation among them is left to the code that sets them.
     */
    private double trabajo, adelanto, deuda, cobrado;

    public Liquidacion_cvsVO() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFuncionario() {
        return funcionario;
    }

    public void setFuncionario(int funcionario) {
        this.funcionario = funcionario;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public double getTrabajo() {
        return trabajo;
    }

    public void setTrabajo(double trabajo) {
        this.trabajo = trabajo;
    }

    public double getAdelanto() {
        return adelanto;
    }

    public void setAdelanto(double adelanto) {
        this.adelanto = adelanto;
    }

    public double getDeuda() {
        return deuda;
    }

    public void setDeuda(double deuda) {
        this.deuda = deuda;
    }

    public double getCobrado() {
        return cobrado;
    }

    public void setCobrado(double cobrado) {
        this.cobrado = cobrado;
    }

    public int getGastoid() {
        return gastoid;
    }

    public void setGastoid(int gastoid) {
        this.gastoid = gastoid;
    }

    public int getBorrado() {
        return borrado;
    }

    public void setBorrado(int borrado) {
        this.borrado = borrado;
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
}
