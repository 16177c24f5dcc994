package formularios.Repuestos;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Search of the spare-part suppliers (proveedor_repuesto).
 */
public class FormBuscadorProveedorRepuesto extends Buscador {

    /**
     * Which screen receives the chosen row; see pasar.
     */
    private int modo = 0;

    public FormBuscadorProveedorRepuesto(java.awt.Frame parent, boolean modal, int modo) {
        // The condition prr_id > 0 keeps id 0 and negative ids out of the list.
        super(parent, modal, "BUSCAR PROVEEDOR", 580, new String[]{"NRO.", "NOMBRE"}, new int[]{70, 400},
                "SELECT prr_id, prr_nombre FROM proveedor_repuesto WHERE prr_id > 0 ", "(prr_id || ' ' || prr_nombre)",
                "prr_nombre", false);
        this.modo = modo;
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        return new String[]{rs.getInt("prr_id") + "", ut.trim(rs.getString("prr_nombre"))};
    }

    /**
     * Modo 1 hands the chosen supplier to the order of FormAdministrarPedido.
     */
    @Override
    protected void pasar(int fila) {
        // Column 0 holds prr_id written from an int, so parseInt gets a whole number. Only modo 1
        // hands the supplier on.
        int codigo = Integer.parseInt(valor(fila, 0));
        if (modo == 1) {
            FormAdministrarPedido.pasarIDProveedor(codigo);
        }
    }
}
