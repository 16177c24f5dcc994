/*
 * Lists active, uncancelled credits of ventacre with their client name, keeping only those whose
 * trimmed chassis is shared by two or more distinct clients; fila formats each record and Login
 * keeps the calling user.
 */
package formularios.Caja;

import formularios.Listados.ListadoBase;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Active credits whose chassis appears in active credits of more than one client (venc_chasis of
 * ventacre).
 */
public class FormListadoClientesMismoChasis extends ListadoBase implements InterfaceSeguridad {

    private int usuario = 0;
    private UsuarioVO usua;

    public FormListadoClientesMismoChasis(java.awt.Frame parent, boolean modal) {
        // The subquery groups the non-empty trimmed chassis of active credits and keeps those with
        // more than one distinct venc_cliente. Chassis X on credits of clients A and B lists both
        // credits, while chassis Y on two credits of the same client lists none. Ordering by
        // chassis, then credit number, puts the credits of each shared chassis together.
        super(parent, modal, "CLIENTES CON EL MISMO CHASIS", "CHASIS", null,
                new String[]{"NRO CREDITO", "CHASIS", "CEDULA", "CLIENTE", "FECHA", "SALDO", "MONEDA"},
                new int[]{80, 160, 90, 260, 90, 100, 90},
                "SELECT venc_nro, venc_chasis, venc_cliente, trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, venc_fecha, venc_saldo, venc_moneda "
                        + "FROM ventacre inner join clientes on cli_cedula = venc_cliente "
                        + "WHERE venc_borrado = 0 and venc_cancelado = 0 and trim(venc_chasis) in ( "
                        + "select trim(venc_chasis) from ventacre where venc_borrado = 0 and venc_cancelado = 0 and trim(coalesce(venc_chasis, '')) <> '' "
                        + "group by trim(venc_chasis) having count(distinct venc_cliente) > 1) ",
                null, "(venc_chasis)", "venc_chasis, venc_nro");
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        // Currency codes other than 1 show as DOLARES.
        return new String[]{
            rs.getInt("venc_nro") + "",
            ut.trim(rs.getString("venc_chasis")),
            ut.trim(rs.getString("venc_cliente")),
            ut.trim(rs.getString("cliente")),
            ut.trim(rs.getString("venc_fecha")),
            ut.cambDecimal(rs.getDouble("venc_saldo")),
            rs.getInt("venc_moneda") == 1 ? "GUARANIES" : "DOLARES"
        };
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
        this.usua = usua;
    }
}
