/*
 * Carries one listing line as mutable fields filled after the no-argument constructor. The amounts
 * are split by type: monto is a double while total, entrega and saldo are ints, so a fraction set
 * into monto never reaches the others. Nothing here keeps saldo equal to total minus entrega, or
 * estados in step with estado; each is set on its own, so a caller that changes one must set the
 * others too.
 */
package Model;

/**
 * One body-shop work item of the payment listing. total, entrega and saldo are whole amounts;
 * estados is the state as text (PAGAR, PAGADO ...), estado its code.
 */
public class Pagar_chaperiaVO {
    /**
     * The int amounts hold whole values up to 2,147,483,647; any value must fit that range before
     * it is set. All start at 0.
     */
    private int id, cantidadpieza, total, entrega, saldo, estado, empleado;
    /**
     * The dates fecha and fechaultimaentrega are kept as text, and every string starts as null.
     */
    private String fecha, nombre, chasis, fechaultimaentrega, estados;
    /**
     * monto is the only fractional amount of the line, 0.0 until set.
     */
    private double monto;

    public Pagar_chaperiaVO() {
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

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getChasis() {
        return chasis;
    }

    public void setChasis(String chasis) {
        this.chasis = chasis;
    }

    public double getMonto() {
        return monto;
    }

    public void setMonto(double monto) {
        this.monto = monto;
    }

    public int getCantidadpieza() {
        return cantidadpieza;
    }

    public void setCantidadpieza(int cantidadpieza) {
        this.cantidadpieza = cantidadpieza;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getEntrega() {
        return entrega;
    }

    public void setEntrega(int entrega) {
        this.entrega = entrega;
    }

    public int getSaldo() {
        return saldo;
    }

    public void setSaldo(int saldo) {
        this.saldo = saldo;
    }

    public String getFechaultimaentrega() {
        return fechaultimaentrega;
    }

    public void setFechaultimaentrega(String fechaultimaentrega) {
        this.fechaultimaentrega = fechaultimaentrega;
    }

    public String getEstados() {
        return estados;
    }

    public void setEstados(String estados) {
        this.estados = estados;
    }

    public int getEstado() {
        return estado;
    }

    public void setEstado(int estado) {
        this.estado = estado;
    }

    public int getEmpleado() {
        return empleado;
    }

    public void setEmpleado(int empleado) {
        this.empleado = empleado;
    }
}
