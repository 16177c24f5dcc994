/*
 * Shows the credits of ventacre joined to their client through the ListadoBase listing, with each
 * credit's state worked out in SQL. The constructor gives the query and the column layout, and
 * fila maps each result row to the nine table cells.
 */
package formularios.Cliente;

import formularios.Listados.ListadoBase;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * History of a client: every credit of ventacre of the clients matching the filter, with its
 * state.
 */
public class FormHistorialCliente extends ListadoBase {

    public FormHistorialCliente(java.awt.Frame parent, boolean modal) {
        // The CASE tests venc_borrado before venc_cancelado, so a deleted credit shows BORRADO
        // even if it was also cancelled. Otherwise cancelado 1 gives CANCELADO, 3 gives DESISTIDO
        // and any other value ACTIVO. The expression passed after the query joins cedula, name and
        // surname into one string.
        super(parent, modal, "HISTORIAL DE CLIENTES", "CEDULA / NOMBRE", null,
                new String[]{"NRO CREDITO", "FECHA", "CEDULA", "CLIENTE", "CHASIS", "TOTAL", "SALDO", "MONEDA", "ESTADO"},
                new int[]{80, 90, 90, 240, 140, 100, 100, 90, 100},
                "SELECT venc_nro, venc_fecha, venc_cliente, trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, venc_chasis, venc_totalc, venc_saldo, venc_moneda, "
                        + "CASE WHEN venc_borrado = 1 THEN 'BORRADO' WHEN venc_cancelado = 1 THEN 'CANCELADO' WHEN venc_cancelado = 3 THEN 'DESISTIDO' ELSE 'ACTIVO' END as estado "
                        + "FROM ventacre inner join clientes on cli_cedula = venc_cliente WHERE venc_nro > 0 ",
                null, "(venc_cliente || ' ' || trim(cli_nombre) || ' ' || trim(cli_apelli))", "venc_cliente, venc_nro");
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        // Any moneda other than 1, not only 2, is shown as DOLARES.
        return new String[]{
            rs.getInt("venc_nro") + "",
            ut.trim(rs.getString("venc_fecha")),
            ut.trim(rs.getString("venc_cliente")),
            ut.trim(rs.getString("cliente")),
            ut.trim(rs.getString("venc_chasis")),
            ut.cambDecimal(rs.getDouble("venc_totalc")),
            ut.cambDecimal(rs.getDouble("venc_saldo")),
            rs.getInt("venc_moneda") == 1 ? "GUARANIES" : "DOLARES",
            ut.trim(rs.getString("estado"))
        };
    }
}
