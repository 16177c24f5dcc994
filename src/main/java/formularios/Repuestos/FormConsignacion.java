package formularios.Repuestos;

/**
 * Spare parts given on consignment: the same screen as FormVentaRepuesto, but the operation is
 * stored with ver_tipo 2 and no money enters the box. FormStockListaVentaRepuesto sends the
 * chosen part here when its consignacion flag is 1.
 */
public class FormConsignacion extends FormVentaRepuesto {

    public FormConsignacion(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // tipo and instancia are assigned after the FormVentaRepuesto constructor has finished.
        tipo = 2;
        instancia = this;
        lbTitulo.setText("CONSIGNACION DE REPUESTOS");
    }

    /**
     * The consignment dialog the static buscarPro adds to: the last one built.
     */
    private static FormConsignacion instancia;

    public static void buscarPro(String codigo) {
        // Before the first consignment dialog is built the call does nothing. Afterwards the
        // static field keeps pointing at the last dialog built, even after it is closed.
        if (instancia != null) {
            instancia.agregarProducto(codigo);
        }
    }
}
