package Model;

/**
 * One importer, a row of table importador (imp_cod is codigo).
 */
public class ImportadorVO {
    private int codigo;
    private String imp_razon;

    /**
     * No toString is defined, so showing it directly gives the default Object text rather than
     * imp_razon.
     */
    public ImportadorVO() {
    }

    public int getCodigo() {
        return codigo;
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public String getImp_razon() {
        return imp_razon;
    }

    public void setImp_razon(String imp_razon) {
        this.imp_razon = imp_razon;
    }
}
