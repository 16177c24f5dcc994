/*
 * Plain bean with an int codigo and a tip_descripcion string. Unlike TipoperacionVO it has no
 * toString override, so it prints in Object's default form.
 */
package Model;

public class TipoVehiculoVO {

    private int codigo;
    private String tip_descripcion;

    public TipoVehiculoVO() {
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getTip_descripcion() {
        return tip_descripcion;
    }

    public void setTip_descripcion(String tip_descripcion) {
        this.tip_descripcion = tip_descripcion;
    }
}
