/*
 * Wide mutable data holder for one row: int ids, statuses and amounts, strings for dates and text,
 * and double amounts, each with one getter and one setter. Eight double amounts (manoobra,
 * diferencia, encuerinado, tornero, material, nogal, reclamo and otros) each have a matching
 * estado_ int. The class never links a pair or sums anything, so the code that reads and writes it
 * decides how the values relate.
 */
package Model;

public class Pagar_cvsVO {
    /**
     * total, entrega and saldo are ints with no relation enforced between them; with total 100 and
     * entrega 40, saldo stays at 0, or at its last set value, until setSaldo is called.
     */
    private int id,estado,empleado,tipotrabajo,total,entrega,saldo,estado_manoobra,estado_diferencia,
            estado_encuerinado,estado_tornero,estado_material,estado_nogal,estado_reclamo,estado_otros,liquidacionsocio,liquidacionsocionro;
    /**
     * estados is a String kept apart from the int estado, and setting one never changes the other.
     * fecha and fechaultimaentrega are plain strings, so no ordering between them is checked.
     */
    private String fecha,nombre,chasis,fechaultimaentrega,estados,observacion;
    /**
     * Of these eleven doubles, cantidadpieza, comision and precioventa have no estado_ companion,
     * while the other eight do; all read as 0.0 until set.
     */
    private double cantidadpieza,comision,manoobra,diferencia,encuerinado,tornero,material,nogal,reclamo,otros,precioventa;

    public double getPrecioventa() {
        return precioventa;
    }

    public void setPrecioventa(double precioventa) {
        this.precioventa = precioventa;
    }

    /**
     * liquidacionsocio and liquidacionsocionro are independent ints; setting one leaves the other
     * untouched.
     */
    public int getLiquidacionsocio() {
        return liquidacionsocio;
    }

    public void setLiquidacionsocio(int liquidacionsocio) {
        this.liquidacionsocio = liquidacionsocio;
    }

    public int getLiquidacionsocionro() {
        return liquidacionsocionro;
    }

    public void setLiquidacionsocionro(int liquidacionsocionro) {
        this.liquidacionsocionro = liquidacionsocionro;
    }

    public double getOtros() {
        return otros;
    }

    public void setOtros(double otros) {
        this.otros = otros;
    }

    /**
     * estado_otros is declared with the other estado_ fields but its accessors sit next to otros;
     * like the rest, it takes any int.
     */
    public int getEstado_otros() {
        return estado_otros;
    }

    public void setEstado_otros(int estado_otros) {
        this.estado_otros = estado_otros;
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

    public double getCantidadpieza() {
        return cantidadpieza;
    }

    public void setCantidadpieza(double cantidadpieza) {
        this.cantidadpieza = cantidadpieza;
    }

    /**
     * total is an int while the component amounts are doubles, so a value such as 120.75 cannot be
     * stored here unless the caller rounds or truncates it first.
     */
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

    public int getTipotrabajo() {
        return tipotrabajo;
    }

    public void setTipotrabajo(int tipotrabajo) {
        this.tipotrabajo = tipotrabajo;
    }

    public double getComision() {
        return comision;
    }

    public void setComision(double comision) {
        this.comision = comision;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public double getManoobra() {
        return manoobra;
    }

    public void setManoobra(double manoobra) {
        this.manoobra = manoobra;
    }

    public double getDiferencia() {
        return diferencia;
    }

    public void setDiferencia(double diferencia) {
        this.diferencia = diferencia;
    }

    public double getEncuerinado() {
        return encuerinado;
    }

    public void setEncuerinado(double encuerinado) {
        this.encuerinado = encuerinado;
    }

    public double getTornero() {
        return tornero;
    }

    public void setTornero(double tornero) {
        this.tornero = tornero;
    }

    public double getMaterial() {
        return material;
    }

    public void setMaterial(double material) {
        this.material = material;
    }

    public double getNogal() {
        return nogal;
    }

    public void setNogal(double nogal) {
        this.nogal = nogal;
    }

    public double getReclamo() {
        return reclamo;
    }

    public void setReclamo(double reclamo) {
        this.reclamo = reclamo;
    }

    /**
     * Each estado_ setter stores any int as given; no range of values is defined here, and a field
     * that is never set reads as 0.
     */
    public int getEstado_manoobra() {
        return estado_manoobra;
    }

    public void setEstado_manoobra(int estado_manoobra) {
        this.estado_manoobra = estado_manoobra;
    }

    public int getEstado_diferencia() {
        return estado_diferencia;
    }

    public void setEstado_diferencia(int estado_diferencia) {
        this.estado_diferencia = estado_diferencia;
    }

    public int getEstado_encuerinado() {
        return estado_encuerinado;
    }

    public void setEstado_encuerinado(int estado_encuerinado) {
        this.estado_encuerinado = estado_encuerinado;
    }

    public int getEstado_tornero() {
        return estado_tornero;
    }

    public void setEstado_tornero(int estado_tornero) {
        this.estado_tornero = estado_tornero;
    }

    public int getEstado_material() {
        return estado_material;
    }

    public void setEstado_material(int estado_material) {
        this.estado_material = estado_material;
    }

    public int getEstado_nogal() {
        return estado_nogal;
    }

    public void setEstado_nogal(int estado_nogal) {
        this.estado_nogal = estado_nogal;
    }

    public int getEstado_reclamo() {
        return estado_reclamo;
    }

    public void setEstado_reclamo(int estado_reclamo) {
        this.estado_reclamo = estado_reclamo;
    }
}
