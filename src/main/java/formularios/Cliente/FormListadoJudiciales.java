/*
 * Lists the undeleted judicial charges of judiciales through ListadoBase. A left join to clientes
 * keeps a charge whose cedula has no client row. The constructor gives the query and layout, fila
 * maps a row to nine cells, importe yields a row's guaranies amount, and Login keeps the user the
 * screen is opened for.
 */
package formularios.Cliente;

import formularios.Listados.ListadoBase;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Judicial expenses charged to clients (table judiciales) for a date range.
 */
public class FormListadoJudiciales extends ListadoBase implements InterfaceSeguridad {

    private int usuario = 0;
    private UsuarioVO usua;

    public FormListadoJudiciales(java.awt.Frame parent, boolean modal) {
        // The coalesce calls keep the joined text non-null when the client or chassis is missing,
        // since in SQL a null on either side of || makes the whole string null.
        super(parent, modal, "LISTADO DE JUDICIALES", "CLIENTE / CHASIS", "TOTAL GUARANIES:",
                new String[]{"NRO", "FECHA", "CEDULA", "CLIENTE", "CHASIS", "CREDITO", "MOTIVO", "MONTO", "MONEDA"},
                new int[]{60, 90, 90, 230, 140, 70, 200, 100, 90},
                "SELECT ju_nro, ju_fecha, ju_cliente, trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, ju_chasis, ju_idcre, ju_motivo, ju_monto, ju_moneda "
                        + "FROM judiciales left join clientes on cli_cedula = ju_cliente WHERE ju_borrado = 0 ",
                "ju_fecha", "(ju_cliente || ' ' || coalesce(cli_nombre, '') || ' ' || coalesce(cli_apelli, '') || ' ' || coalesce(ju_chasis, ''))", "ju_nro");
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        return new String[]{
            rs.getInt("ju_nro") + "",
            ut.trim(rs.getString("ju_fecha")),
            ut.trim(rs.getString("ju_cliente")),
            ut.trim(rs.getString("cliente")),
            ut.trim(rs.getString("ju_chasis")),
            rs.getInt("ju_idcre") + "",
            ut.trim(rs.getString("ju_motivo")),
            ut.cambDecimal(rs.getDouble("ju_monto")),
            rs.getInt("ju_moneda") == 1 ? "GUARANIES" : "DOLARES"
        };
    }

    /**
     * Dollar rows count as zero: moneda 1 with ju_monto 250000 returns 250000, while moneda 2 with
     * 300 returns 0.
     */
    @Override
    protected double importe(ResultSet rs) throws SQLException {
        return rs.getInt("ju_moneda") == 1 ? rs.getDouble("ju_monto") : 0;
    }

    /**
     * Keeps the user id and the UsuarioVO handed over by the InterfaceSeguridad login call.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
        this.usua = usua;
    }
}
