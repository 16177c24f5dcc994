package formularios.Pinturas;

import formularios.Repuestos.Buscador;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Search of the paint products (productos_pintura) by bar code or description.
 */
public class FormBuscadorPinturas extends Buscador {

    /**
     * Which screen receives the chosen row; see pasar.
     */
    private int modo = 0;

    public FormBuscadorPinturas(java.awt.Frame parent, boolean modal, int modo) {
        // modo is assigned only after super returns, so it is still 0 while the parent constructor
        // runs.
        super(parent, modal, "BUSCAR PRODUCTO", 740, new String[]{"NRO.", "CODIGO", "DESCRIPCION", "STOCK", "PRECIO"},
                new int[]{60, 120, 320, 80, 100},
                "SELECT prp_cod, prp_codigo, prp_descripcion, prp_stock, prp_venta1 FROM productos_pintura WHERE prp_borrado = 0 ",
                "(prp_codigo || ' ' || prp_descripcion)", "prp_descripcion", false);
        this.modo = modo;
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        // The second column (index 1) is the bar code that pasar reads back.
        return new String[]{rs.getInt("prp_cod") + "", ut.trim(rs.getString("prp_codigo")), ut.trim(rs.getString("prp_descripcion")),
            ut.cambDecimal(rs.getDouble("prp_stock")), ut.cambDecimal(rs.getDouble("prp_venta1"))};
    }

    /**
     * Modo 0 loads the chosen product (by its bar code) into AdministrarProductosPinturas.
     */
    @Override
    protected void pasar(int fila) {
        // Column 1 is CODIGO. A modo other than 0 does nothing with the chosen row.
        String codigo = valor(fila, 1);
        if (modo == 0) {
            AdministrarProductosPinturas.pasarID(codigo);
        }
    }
}
