/*
 * Lists the undeleted equipment sales of venta_equipamientos_cab through ListadoBase, with the
 * client's name from a left join. fila maps a row to six cells and importe yields its guaranies
 * amount. The public static actualizar flag is state that other screens can set.
 */
package formularios.Equpamientos;

import formularios.Listados.ListadoBase;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Equipment sales (venta_equipamientos_cab) of a date range.
 */
public class FormListadoVentaEquipamientos extends ListadoBase {

    /**
     * Set to 1 by FormPagoFacturas after it collects an equipment sale (income type 6).
     */
    public static int actualizar = 0;

    public FormListadoVentaEquipamientos(java.awt.Frame parent, boolean modal) {
        // Cedula, name and surname are joined into one search string. The names are coalesced, so
        // a sale without a client row still gives text instead of null.
        super(parent, modal, "LISTADO DE VENTAS DE EQUIPAMIENTOS", "CLIENTE", "TOTAL GUARANIES:",
                new String[]{"NRO", "FECHA", "CEDULA", "CLIENTE", "MONEDA", "TOTAL"},
                new int[]{60, 90, 90, 260, 90, 110},
                "SELECT veqc_codigo, veqc_fecha, veqc_cedula, trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, veqc_moneda, veqc_total "
                        + "FROM venta_equipamientos_cab left join clientes on cli_cedula = veqc_cedula WHERE veqc_borrado = 0 ",
                "veqc_fecha", "(veqc_cedula || ' ' || coalesce(cli_nombre, '') || ' ' || coalesce(cli_apelli, ''))", "veqc_codigo");
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        return new String[]{
            rs.getInt("veqc_codigo") + "",
            ut.trim(rs.getString("veqc_fecha")),
            ut.trim(rs.getString("veqc_cedula")),
            ut.trim(rs.getString("cliente")),
            rs.getInt("veqc_moneda") == 1 ? "GUARANIES" : "DOLARES",
            ut.cambDecimal(rs.getDouble("veqc_total"))
        };
    }

    @Override
    protected double importe(ResultSet rs) throws SQLException {
        // moneda 1 returns veqc_total as it is. A moneda 2 sale of 5000 returns 0.
        return rs.getInt("veqc_moneda") == 1 ? rs.getDouble("veqc_total") : 0;
    }
}
