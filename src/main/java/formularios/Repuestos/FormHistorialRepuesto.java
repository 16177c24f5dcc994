/*
 * Lists each spare-part sale line joined to its sale header and, when one exists, its client. The
 * left join keeps lines whose header cédula has no client row, and only headers with ver_borrado =
 * 0 are included. fila turns one result row into the eight display cells in header order, and
 * importe returns each line's amount.
 */
package formularios.Repuestos;

import formularios.Listados.ListadoBase;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Movement history of the spare parts: every sold line (ventarepuesto_det) of a date range,
 * filtered by part code or description.
 */
public class FormHistorialRepuesto extends ListadoBase {

    /**
     * Passes the titles, the eight headers with their widths, and the base query to ListadoBase,
     * followed by the date column, the searchable text expression and the ordering. The base query
     * ends in an open WHERE clause with a trailing space.
     */
    public FormHistorialRepuesto(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "HISTORIAL DE REPUESTOS", "CODIGO / DESCRIPCION", "TOTAL:",
                new String[]{"VENTA", "FECHA", "CODIGO", "DESCRIPCION", "CANTIDAD", "PRECIO", "TOTAL", "CLIENTE"},
                new int[]{60, 90, 110, 250, 80, 100, 100, 200},
                "SELECT ver_codigo, ver_fecha, vrd_codigopro, vrd_detallepro, vrd_cantidad, vrd_precio, vrd_monto, trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente "
                        + "FROM ventarepuesto_det inner join ventarepuesto_cab on ver_codigo = vrd_venta left join clientes on cli_cedula = ver_cedula WHERE ver_borrado = 0 ",
                "ver_fecha", "(vrd_codigopro || ' ' || vrd_detallepro)", "ver_codigo, vrd_codigo");
    }

    /**
     * Cells follow the header order: sale number, date, part code, description, then quantity,
     * price and amount formatted with ut.cambDecimal, then the client name.
     */
    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        return new String[]{
            rs.getInt("ver_codigo") + "",
            ut.trim(rs.getString("ver_fecha")),
            ut.trim(rs.getString("vrd_codigopro")),
            ut.trim(rs.getString("vrd_detallepro")),
            ut.cambDecimal(rs.getDouble("vrd_cantidad")),
            ut.cambDecimal(rs.getDouble("vrd_precio")),
            ut.cambDecimal(rs.getDouble("vrd_monto")),
            ut.trim(rs.getString("cliente"))
        };
    }

    /**
     * Returns the line amount vrd_monto as stored, with no currency check.
     */
    @Override
    protected double importe(ResultSet rs) throws SQLException {
        return rs.getDouble("vrd_monto");
    }
}
