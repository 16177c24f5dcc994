package formularios.Repuestos;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Search of the spare parts (productos_repuesto) by code or description.
 */
public class FormBuscadorProRepuesto extends Buscador implements InterfaceSeguridad {

    /**
     * Which screen receives the chosen row; see pasar.
     */
    private int modo = 0;
    private int usuario = 0;

    public FormBuscadorProRepuesto(java.awt.Frame parent, boolean modal, int modo) {
        // The search text joins code and description, so one typed text can match either field.
        super(parent, modal, "BUSCAR REPUESTO", 740, new String[]{"NRO.", "CODIGO", "DESCRIPCION", "STOCK", "PRECIO"},
                new int[]{60, 120, 320, 80, 100},
                "SELECT prr_cod, prr_codigo, prr_descripcion, prr_stock, prr_venta1 FROM productos_repuesto WHERE prr_borrado = 0 ",
                "(prr_codigo || ' ' || prr_descripcion)", "prr_descripcion", false);
        this.modo = modo;
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        return new String[]{rs.getInt("prr_cod") + "", ut.trim(rs.getString("prr_codigo")), ut.trim(rs.getString("prr_descripcion")),
            ut.cambDecimal(rs.getDouble("prr_stock")), ut.cambDecimal(rs.getDouble("prr_venta1"))};
    }

    /**
     * Modo 0 loads the chosen part (by its code) into AdministrarProductosRepuesto, modo 1 adds it
     * (by its internal number) to the order of FormAdministrarPedido.
     */
    @Override
    protected void pasar(int fila) {
        // Column 1 is the text code prr_codigo and column 0 is the internal number prr_cod. Modo 0
        // passes the code and modo 1 passes the number; any other modo passes nothing.
        String codigo = valor(fila, 1);
        if (modo == 0) {
            AdministrarProductosRepuesto.pasarID(codigo);
        }
        if (modo == 1) {
            FormAdministrarPedido.pasarIDProducto(valor(fila, 0));
        }
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
    }
}
