/*
 * Lists the undeleted purchases of compras through ListadoBase. Supplier name and user login come
 * from left joins, so a purchase missing either one still shows. fila maps a row to eight cells,
 * importe yields its guaranies amount, and Login stores the user the screen is opened for.
 */
package formularios.CompraVehiculo;

import formularios.Listados.ListadoBase;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Vehicle purchases (compras with their provider from proveedors) for a date range.
 */
public class FormListadoCompras extends ListadoBase implements InterfaceSeguridad {

    private int usuario = 0;
    private UsuarioVO usua;

    public FormListadoCompras(java.awt.Frame parent, boolean modal) {
        // Supplier name and comprobante are coalesced to empty text before being joined, since a
        // null on either side of || would make the whole search string null.
        super(parent, modal, "INFORME DE COMPRAS", "PROVEEDOR / COMPROBANTE", "TOTAL GUARANIES:",
                new String[]{"NRO", "FECHA", "PROVEEDOR", "COMPROBANTE", "ITEMS", "MONEDA", "TOTAL", "USUARIO"},
                new int[]{60, 90, 250, 130, 60, 90, 110, 100},
                "SELECT com_id, com_fecha, nombre, com_comprobante, com_items, com_moneda, com_total, us_login "
                        + "FROM compras left join proveedors on id = com_proveedor left join usuario on us_nro = com_usuario WHERE com_borrado = 0 ",
                "com_fecha", "(coalesce(nombre, '') || ' ' || coalesce(com_comprobante, ''))", "com_id");
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        return new String[]{
            rs.getInt("com_id") + "",
            ut.trim(rs.getString("com_fecha")),
            ut.trim(rs.getString("nombre")),
            ut.trim(rs.getString("com_comprobante")),
            rs.getInt("com_items") + "",
            rs.getInt("com_moneda") == 1 ? "GUARANIES" : "DOLARES",
            ut.cambDecimal(rs.getDouble("com_total")),
            ut.trim(rs.getString("us_login"))
        };
    }

    /**
     * Only moneda 1 rows carry their com_total. A purchase of 1500 in moneda 2 returns 0.
     */
    @Override
    protected double importe(ResultSet rs) throws SQLException {
        return rs.getInt("com_moneda") == 1 ? rs.getDouble("com_total") : 0;
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
        this.usua = usua;
    }
}
