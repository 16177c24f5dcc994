/*
 * Holds one row as plain mutable fields filled through setters after the no-argument constructor;
 * nothing is validated, converted or derived, so each getter returns exactly what was last set.
 * The display texts (marca, modelo, ano, color) sit next to their numeric codes (marca_id and the
 * rest), and the two sets are independent: setting one never updates the other, so a caller that
 * changes a text must also set the matching code.
 */
package Model;

/**
 * One bought vehicle of view listado_ingresarstock, with the codes needed to put it into stock
 * (productos, depstock, vehiculo).
 */
public class Listado_ingresarstockVO {
    /**
     * All six texts start as null until set; ano is kept as text while ano_id holds its code, so
     * no year is parsed here.
     */
    private String chasis, marca, modelo, ano, color, comprobante;
    /**
     * Stored as a double and 0.0 until set, so a total built from many amounts can carry binary
     * rounding.
     */
    private double montototal;
    /**
     * Each code starts at 0, so a 0 cannot be told apart from a code that was never loaded.
     */
    private int marca_id, modelo_id, color_id, tipo_id, procedencia_id, ano_id, importador_id;

    public Listado_ingresarstockVO() {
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

    public String getComprobante() {
        return comprobante;
    }

    public void setComprobante(String comprobante) {
        this.comprobante = comprobante;
    }

    public double getMontototal() {
        return montototal;
    }

    public void setMontototal(double montototal) {
        this.montototal = montototal;
    }

    public int getMarca_id() {
        return marca_id;
    }

    public void setMarca_id(int marca_id) {
        this.marca_id = marca_id;
    }

    public int getModelo_id() {
        return modelo_id;
    }

    public void setModelo_id(int modelo_id) {
        this.modelo_id = modelo_id;
    }

    public int getColor_id() {
        return color_id;
    }

    public void setColor_id(int color_id) {
        this.color_id = color_id;
    }

    public int getTipo_id() {
        return tipo_id;
    }

    public void setTipo_id(int tipo_id) {
        this.tipo_id = tipo_id;
    }

    public int getProcedencia_id() {
        return procedencia_id;
    }

    public void setProcedencia_id(int procedencia_id) {
        this.procedencia_id = procedencia_id;
    }

    public int getAno_id() {
        return ano_id;
    }

    public void setAno_id(int ano_id) {
        this.ano_id = ano_id;
    }

    public int getImportador_id() {
        return importador_id;
    }

    public void setImportador_id(int importador_id) {
        this.importador_id = importador_id;
    }
}
