package formularios.CompraVehiculo;

import formularios.Repuestos.Buscador;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Search of the vehicle suppliers (proveedors) for the purchase listings (modo 3).
 */
public class FormBuscadorProveedor extends Buscador {

    /**
     * Which screen receives the chosen row; see pasar.
     */
    private int modo = 0;
    private java.awt.Window invocador;

    public FormBuscadorProveedor(java.awt.Frame parent, boolean modal, int modo) {
        super(parent, modal, "BUSCAR PROVEEDOR", 580, new String[]{"NRO.", "NOMBRE"}, new int[]{70, 400},
                "SELECT id, nombre FROM proveedors WHERE id > 0 ", "(id || ' ' || nombre)", "nombre", false);
        this.modo = modo;
        // The window that is active at construction is taken as the opener, so the finder must be
        // built while that listing has focus.
        invocador = java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        return new String[]{rs.getInt("id") + "", ut.trim(rs.getString("nombre"))};
    }

    /**
     * The chosen supplier goes to the listing that opened this search (the window active when it
     * was built): FormListadoAsignarChoferes or FormListadoInsertarStock, which then filter by it.
     */
    @Override
    protected void pasar(int fila) {
        // Column 0 is filled from getInt in fila, so it always parses.
        int codigo = Integer.parseInt(valor(fila, 0));
        String nombre = valor(fila, 1);
        // An opener of any other type receives nothing.
        if (invocador instanceof FormListadoAsignarChoferes) {
            FormListadoAsignarChoferes.pasarID(codigo, nombre);
        } else if (invocador instanceof FormListadoInsertarStock) {
            FormListadoInsertarStock.pasarID(codigo, nombre);
        }
    }
}
