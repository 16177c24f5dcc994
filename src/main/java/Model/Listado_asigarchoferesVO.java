/*
 * Holds one listing row as an int id and eleven texts: date, chassis, brand, model, year, color,
 * type, origin, importer, notes and voucher, already flattened to strings rather than references
 * to other VOs.
 */
package Model;

/**
 * One bought vehicle of view listado_asigarchoferes, as shown in the driver assignment and stock
 * listings.
 */
public class Listado_asigarchoferesVO {
    private int id;
    /**
     * ano is a String, so a year such as 2015 is kept as the text "2015" and compares as text;
     * marca, modelo and the other columns are plain text, unlike DetalleCompraVO, which holds VO
     * objects for them.
     */
    private String fecha, chasis, marca, modelo, ano, color, tipo, procedencia, importador, obs,
            comprobante;

    /**
     * Leaves id at 0 and every text null until the setters fill them.
     */
    public Listado_asigarchoferesVO() {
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

    public String getChasis() {
        return chasis;
    }

    public void setChasis(String chasis) {
        this.chasis = chasis;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public String getAno() {
        return ano;
    }

    public void setAno(String ano) {
        this.ano = ano;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getProcedencia() {
        return procedencia;
    }

    public void setProcedencia(String procedencia) {
        this.procedencia = procedencia;
    }

    public String getImportador() {
        return importador;
    }

    public void setImportador(String importador) {
        this.importador = importador;
    }

    public String getObs() {
        return obs;
    }

    public void setObs(String obs) {
        this.obs = obs;
    }

    public String getComprobante() {
        return comprobante;
    }

    public void setComprobante(String comprobante) {
        this.comprobante = comprobante;
    }
}
