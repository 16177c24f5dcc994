/*
 * Lists undeleted collection receipts that carry an interest exoneration, handing ListadoBase the
 * headers, query, date column, search and receipt-number order. fila formats the seven cells, and
 * importe returns the exonerated amount.
 */
package formularios.Listados;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Interest exonerated on collections: the pagoventa receipts with pven_exoneracion above zero.
 */
public class FormListadoExoneracionInteres extends ListadoBase {

    public FormListadoExoneracionInteres(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "EXONERACIONES DE INTERES", "CLIENTE", "TOTAL EXONERADO:",
                new String[]{"RECIBO", "FECHA", "CEDULA", "CLIENTE", "OPERACION", "COBRADO", "EXONERADO"},
                new int[]{70, 90, 90, 250, 80, 110, 110},
                "SELECT pven_nrorecibo, pven_fecha, pven_cliente, trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, pven_numventa, pven_montorgs - pven_vuelto as monto, pven_exoneracion "
                        + "FROM pagoventa left join clientes on cli_cedula = pven_cliente WHERE pven_borrado = 0 and pven_exoneracion > 0 ",
                "pven_fecha", "(pven_cliente || ' ' || coalesce(cli_nombre, '') || ' ' || coalesce(cli_apelli, ''))", "pven_nro");
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        // COBRADO is the net amount the query derives as paid minus change, so 150000 with 50000
        // change shows 100000. EXONERADO shows pven_exoneracion as stored.
        return new String[]{
            rs.getInt("pven_nrorecibo") + "",
            ut.trim(rs.getString("pven_fecha")),
            ut.trim(rs.getString("pven_cliente")),
            ut.trim(rs.getString("cliente")),
            rs.getInt("pven_numventa") + "",
            ut.cambDecimal(rs.getDouble("monto")),
            ut.cambDecimal(rs.getDouble("pven_exoneracion"))
        };
    }

    @Override
    protected double importe(ResultSet rs) throws SQLException {
        // Returns the exonerated amount, not the collected one, in line with the TOTAL EXONERADO
        // label.
        return rs.getDouble("pven_exoneracion");
    }
}
