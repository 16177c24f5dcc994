/*
 * Lists cancelled insurance credits: rows of ventacre with venc_borrado = 1 and operation type 12,
 * joined to their client. fila builds the eight cells, and any currency code other than 1 is shown
 * as DOLARES. There is no importe override, and null is passed for the total label.
 */
package formularios.Seguros;

import formularios.Listados.ListadoBase;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Cancelled insurance sales: the deleted ventacre credits of operation type 12 (SEGURO).
 */
public class FormListadoDeSegurosAnulados extends ListadoBase {

    /**
     * The inner join drops credits whose client cédula has no row in clientes. The coalesce on the
     * chassis keeps a credit without a chassis searchable by cédula and name, because
     * concatenating a NULL yields NULL.
     */
    public FormListadoDeSegurosAnulados(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "VENTAS DE SEGURO ANULADAS", "CLIENTE / CHASIS", null,
                new String[]{"NRO CREDITO", "FECHA", "CEDULA", "CLIENTE", "CHASIS", "TOTAL", "MONEDA", "MOTIVO"},
                new int[]{80, 90, 90, 250, 140, 100, 90, 200},
                "SELECT venc_nro, venc_fecha, venc_cliente, trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, venc_chasis, venc_totalc, venc_moneda, venc_anulacion "
                        + "FROM ventacre inner join clientes on cli_cedula = venc_cliente WHERE venc_borrado = 1 and venc_tipoperacion = 12 ",
                "venc_fecha", "(venc_cliente || ' ' || trim(cli_nombre) || ' ' || trim(cli_apelli) || ' ' || coalesce(venc_chasis, ''))", "venc_nro");
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        // The last cell shows venc_anulacion, trimmed, in the MOTIVO column.
        return new String[]{
            rs.getInt("venc_nro") + "",
            ut.trim(rs.getString("venc_fecha")),
            ut.trim(rs.getString("venc_cliente")),
            ut.trim(rs.getString("cliente")),
            ut.trim(rs.getString("venc_chasis")),
            ut.cambDecimal(rs.getDouble("venc_totalc")),
            rs.getInt("venc_moneda") == 1 ? "GUARANIES" : "DOLARES",
            ut.trim(rs.getString("venc_anulacion"))
        };
    }
}
