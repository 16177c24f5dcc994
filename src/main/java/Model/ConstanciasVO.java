/*
 * Mutable holder of twelve Strings, nombre, nacionalidad, cedula, domicilio, tipo, marca, modelo,
 * ano, color, chasis, dia and mes, each behind a plain getter and setter. Every field is text,
 * including ano, dia and mes, so no numeric range is enforced and a dia of 32 or a mes written as
 * a word is stored unchanged. nacionalidad is a String here while ClienteVO keeps its own
 * nacionalidad as an int.
 */
package Model;

public class ConstanciasVO {
    private String nombre;
    private String nacionalidad;
    private String cedula;
    private String domicilio;
    private String tipo;
    private String marca;
    private String modelo;
    /**
     * Stored as a String, so 4-digit and 2-digit values are both accepted without padding or
     * checks.
     */
    private String ano;
    private String color;
    private String chasis;
    private String dia;
    private String mes;

    /**
     * Leaves all twelve fields null, so a caller building text from them must set or null-check
     * each one first.
     */
    public ConstanciasVO() {
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getNacionalidad() {
        return nacionalidad;
    }

    public void setNacionalidad(String nacionalidad) {
        this.nacionalidad = nacionalidad;
    }

    public String getCedula() {
        return cedula;
    }

    public void setCedula(String cedula) {
        this.cedula = cedula;
    }

    public String getDomicilio() {
        return domicilio;
    }

    public void setDomicilio(String domicilio) {
        this.domicilio = domicilio;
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

    public String getChasis() {
        return chasis;
    }

    public void setChasis(String chasis) {
        this.chasis = chasis;
    }

    public String getDia() {
        return dia;
    }

    public void setDia(String dia) {
        this.dia = dia;
    }

    public String getMes() {
        return mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }
}
