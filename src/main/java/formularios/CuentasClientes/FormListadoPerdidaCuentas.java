/*
 * Lists the undeleted loss rows of ganancia_perdida through ListadoBase, keeping only gse_tipo = 2
 * in the base query. The client's name comes from a left join. fila maps a row to eight cells,
 * importe gives its guaranies amount, and Login keeps the current user.
 */
package formularios.CuentasClientes;

import formularios.Listados.ListadoBase;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Accounts written off as a loss: the gse_tipo 2 rows of ganancia_perdida.
 */
public class FormListadoPerdidaCuentas extends ListadoBase implements InterfaceSeguridad {

    private int usuario = 0;
    private UsuarioVO usua;

    public FormListadoPerdidaCuentas(java.awt.Frame parent, boolean modal) {
        // Every part of the joined search string is coalesced, cedula included, so a row with no
        // client or no chassis still yields text rather than null.
        super(parent, modal, "CUENTAS PERDIDAS", "CLIENTE / CHASIS", "TOTAL GUARANIES:",
                new String[]{"NRO", "FECHA", "CEDULA", "CLIENTE", "CHASIS", "MOTIVO", "MONTO", "MONEDA"},
                new int[]{60, 90, 90, 230, 140, 220, 100, 90},
                "SELECT gse_id, gse_fecha, gse_cedula, trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, gse_chasis, gse_motivo, gse_monto, gse_moneda "
                        + "FROM ganancia_perdida left join clientes on cli_cedula = gse_cedula WHERE gse_borrado = 0 and gse_tipo = 2 ",
                "gse_fecha", "(coalesce(gse_cedula, '') || ' ' || coalesce(cli_nombre, '') || ' ' || coalesce(cli_apelli, '') || ' ' || coalesce(gse_chasis, ''))", "gse_id");
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        return new String[]{
            rs.getInt("gse_id") + "",
            ut.trim(rs.getString("gse_fecha")),
            ut.trim(rs.getString("gse_cedula")),
            ut.trim(rs.getString("cliente")),
            ut.trim(rs.getString("gse_chasis")),
            ut.trim(rs.getString("gse_motivo")),
            ut.cambDecimal(rs.getDouble("gse_monto")),
            rs.getInt("gse_moneda") == 1 ? "GUARANIES" : "DOLARES"
        };
    }

    /**
     * Rows not in guaranies yield 0: moneda 1 with 800000 returns 800000, while moneda 2 returns 0
     * whatever gse_monto holds.
     */
    @Override
    protected double importe(ResultSet rs) throws SQLException {
        return rs.getInt("gse_moneda") == 1 ? rs.getDouble("gse_monto") : 0;
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        // Stores the id and UsuarioVO passed by the InterfaceSeguridad login.
        usuario = usuari;
        this.usua = usua;
    }
}
