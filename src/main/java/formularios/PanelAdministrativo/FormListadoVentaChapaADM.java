/*
 * A read-only listing on ListadoBase of the type 5 credits joined to their client, searchable over
 * cedula, client name and chassis. fila turns each row into the eight columns, and importe
 * supplies the amount paired with the guaraní total label.
 */
package formularios.PanelAdministrativo;

import formularios.Listados.ListadoBase;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Plate (chapa) sales: the ventacre credits of operation type 5 that are not deleted.
 */
public class FormListadoVentaChapaADM extends ListadoBase {

    public FormListadoVentaChapaADM(java.awt.Frame parent, boolean modal) {
        // coalesce(venc_chasis, '') keeps the search text non-null for credits without a chassis,
        // since concatenating a SQL null makes the whole expression null. The inner join drops
        // credits whose client is missing from clientes.
        super(parent, modal, "VENTAS DE CHAPA", "CLIENTE / CHASIS", "TOTAL GUARANIES:",
                new String[]{"NRO CREDITO", "FECHA", "CEDULA", "CLIENTE", "CHASIS", "TOTAL", "SALDO", "MONEDA"},
                new int[]{80, 90, 90, 250, 140, 100, 100, 90},
                "SELECT venc_nro, venc_fecha, venc_cliente, trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, venc_chasis, venc_totalc, venc_saldo, venc_moneda "
                        + "FROM ventacre inner join clientes on cli_cedula = venc_cliente WHERE venc_borrado = 0 and venc_tipoperacion = 5 ",
                "venc_fecha", "(venc_cliente || ' ' || trim(cli_nombre) || ' ' || trim(cli_apelli) || ' ' || coalesce(venc_chasis, ''))", "venc_nro");
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        return new String[]{
            rs.getInt("venc_nro") + "",
            ut.trim(rs.getString("venc_fecha")),
            ut.trim(rs.getString("venc_cliente")),
            ut.trim(rs.getString("cliente")),
            ut.trim(rs.getString("venc_chasis")),
            ut.cambDecimal(rs.getDouble("venc_totalc")),
            ut.cambDecimal(rs.getDouble("venc_saldo")),
            rs.getInt("venc_moneda") == 1 ? "GUARANIES" : "DOLARES"
        };
    }

    @Override
    protected double importe(ResultSet rs) throws SQLException {
        // Dollar credits give 0, so dollar amounts never mix into the guaraní figure. Example:
        // rows of 5.000.000 in currency 1 and 3.000 in currency 2 give 5.000.000 and 0.
        return rs.getInt("venc_moneda") == 1 ? rs.getDouble("venc_totalc") : 0;
    }
}
