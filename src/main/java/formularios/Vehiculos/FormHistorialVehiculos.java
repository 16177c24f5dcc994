/*
 * Lists every credit recorded on a chassis, one row per credit, sorted by chassis and then by
 * credit number so each vehicle's credits appear together. Credits with a null or blank chassis
 * are excluded. The inner join keeps only credits whose client exists. A CASE derives a state
 * label, and fila shows the operation type as a raw number.
 */
package formularios.Vehiculos;

import formularios.Listados.ListadoBase;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * History of a vehicle: every credit of ventacre recorded on a chassis, with the client and its
 * state.
 */
public class FormHistorialVehiculos extends ListadoBase {

    /**
     * null is passed where the other listings pass a date column, and the search expression is the
     * chassis alone.
     */
    public FormHistorialVehiculos(java.awt.Frame parent, boolean modal) {
        // The CASE tests the flags in order, so a deleted credit shows BORRADO even if
        // venc_cancelado is 1. Cancelado 1 gives CANCELADO, 3 gives DESISTIDO, and any other value
        // gives ACTIVO.
        super(parent, modal, "HISTORIAL DE VEHICULOS", "CHASIS", null,
                new String[]{"NRO CREDITO", "FECHA", "CHASIS", "CEDULA", "CLIENTE", "OPERACION", "SALDO", "ESTADO"},
                new int[]{80, 90, 150, 90, 240, 80, 100, 100},
                "SELECT venc_nro, venc_fecha, venc_chasis, venc_cliente, trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, venc_tipoperacion, venc_saldo, "
                        + "CASE WHEN venc_borrado = 1 THEN 'BORRADO' WHEN venc_cancelado = 1 THEN 'CANCELADO' WHEN venc_cancelado = 3 THEN 'DESISTIDO' ELSE 'ACTIVO' END as estado "
                        + "FROM ventacre inner join clientes on cli_cedula = venc_cliente WHERE trim(coalesce(venc_chasis, '')) <> '' ",
                null, "(venc_chasis)", "venc_chasis, venc_nro");
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        // The balance is shown with ut.cambDecimal, and the operation type as its integer.
        return new String[]{
            rs.getInt("venc_nro") + "",
            ut.trim(rs.getString("venc_fecha")),
            ut.trim(rs.getString("venc_chasis")),
            ut.trim(rs.getString("venc_cliente")),
            ut.trim(rs.getString("cliente")),
            rs.getInt("venc_tipoperacion") + "",
            ut.cambDecimal(rs.getDouble("venc_saldo")),
            ut.trim(rs.getString("estado"))
        };
    }
}
