/*
 * Lists spare-part sale headers with the client and the login of the user who made each sale. Both
 * joins are left joins, so a sale still appears when its cédula or user number has no match. The
 * SQL CASE turns ver_tipo into text, and fila turns ver_moneda into a currency name. importe
 * counts only guaraní sales.
 */
package formularios.Repuestos;

import formularios.Listados.ListadoBase;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Spare-part sales (ventarepuesto_cab) of a date range.
 */
public class FormListadoVentaRepuesto extends ListadoBase {

    /**
     * Set to 1 by FormPagoFacturas after it collects a spare-part sale (income type 28).
     */
    public static int actualizar = 0;

    /**
     * The search expression coalesces the client's names to empty strings because, in standard
     * SQL, concatenating a NULL gives NULL, which would hide the cédula of a sale without a
     * client.
     */
    public FormListadoVentaRepuesto(java.awt.Frame parent, boolean modal) {
        // In the CASE, ver_tipo 1 becomes CREDITO, 2 becomes CONSIGNACION, and any other value,
        // including the 0 written for cash sales, becomes CONTADO.
        super(parent, modal, "LISTADO DE VENTAS DE REPUESTOS", "CLIENTE", "TOTAL GUARANIES:",
                new String[]{"NRO", "FECHA", "CEDULA", "CLIENTE", "TIPO", "MONEDA", "TOTAL", "USUARIO"},
                new int[]{60, 90, 90, 240, 80, 90, 110, 90},
                "SELECT ver_codigo, ver_fecha, ver_cedula, trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, CASE WHEN ver_tipo = 1 THEN 'CREDITO' WHEN ver_tipo = 2 THEN 'CONSIGNACION' ELSE 'CONTADO' END as tipo, "
                        + "ver_moneda, ver_total, us_login "
                        + "FROM ventarepuesto_cab left join clientes on cli_cedula = ver_cedula left join usuario on us_nro = ver_usuario WHERE ver_borrado = 0 ",
                "ver_fecha", "(ver_cedula || ' ' || coalesce(cli_nombre, '') || ' ' || coalesce(cli_apelli, ''))", "ver_codigo");
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        // Any ver_moneda other than 1 is shown as DOLARES.
        return new String[]{
            rs.getInt("ver_codigo") + "",
            ut.trim(rs.getString("ver_fecha")),
            ut.trim(rs.getString("ver_cedula")),
            ut.trim(rs.getString("cliente")),
            ut.trim(rs.getString("tipo")),
            rs.getInt("ver_moneda") == 1 ? "GUARANIES" : "DOLARES",
            ut.cambDecimal(rs.getDouble("ver_total")),
            ut.trim(rs.getString("us_login"))
        };
    }

    @Override
    protected double importe(ResultSet rs) throws SQLException {
        // Dollar sales count as 0 and are not converted: a guaraní sale of 150000 plus a dollar
        // sale of 500 yields 150000.
        return rs.getInt("ver_moneda") == 1 ? rs.getDouble("ver_total") : 0;
    }
}
