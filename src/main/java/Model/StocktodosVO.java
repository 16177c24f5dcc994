/*
 * Plain bean describing one stock entry through an int id and seven text fields, each with an
 * unchecked getter and setter pair.
 */
package Model;

public class StocktodosVO {

    private int id;
    /**
     * chasis is kept as text, and this class does not enforce its uniqueness.
     */
    private String chasis;
    private String tipo;
    private String marca;
    private String modelo;
    /**
     * The year is a String, not a number. It is never range-checked and cannot be used in
     * arithmetic without parsing.
     */
    private String ano;
    private String color;
    /**
     * Free-text field with no length limit applied here.
     */
    private String detallelargo;

    public StocktodosVO() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChasis() {
        return chasis;
    }

    public void setChasis(String chasis) {
        this.chasis = chasis;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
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

    public String getDetallelargo() {
        return detallelargo;
    }

    public void setDetallelargo(String detallelargo) {
        this.detallelargo = detallelargo;
    }
}
