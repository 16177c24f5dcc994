/*
 * Lists rescinded plate credits with client, chassis, balance, currency and reason through
 * ListadoBase, filtering by venc_fechadesistir and searching on cedula, client name and chassis;
 * fila formats each record and Login keeps the calling user.
 */
package formularios.ChapaAgenda;

import formularios.Listados.ListadoBase;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Plate (chapa, venc_tipoperacion 5) credits of ventacre that were rescinded: FormDesistir stamps
 * venc_fechadesistir and the reason in venc_anulacion.
 */
public class FormListadoChapasDesistidas extends ListadoBase implements InterfaceSeguridad {

    private int usuario = 0;
    private UsuarioVO usua;

    public FormListadoChapasDesistidas(java.awt.Frame parent, boolean modal) {
        // A credit is listed only when it has venc_tipoperacion 5 and a non-null
        // venc_fechadesistir; rows are ordered by credit number. The chassis is wrapped in
        // coalesce because || with a null yields null, which would make a credit without a chassis
        // unsearchable.
        super(parent, modal, "LISTADO DE CHAPAS DESISTIDAS", "CLIENTE / CHASIS", null,
                new String[]{"NRO CREDITO", "FECHA DESISTIDO", "CEDULA", "CLIENTE", "CHASIS", "SALDO", "MONEDA", "MOTIVO"},
                new int[]{80, 100, 90, 250, 150, 100, 90, 200},
                "SELECT venc_nro, venc_fechadesistir, venc_cliente, trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, venc_chasis, venc_saldo, venc_moneda, venc_anulacion "
                        + "FROM ventacre inner join clientes on cli_cedula = venc_cliente "
                        + "WHERE venc_tipoperacion = 5 and venc_fechadesistir is not null ",
                "venc_fechadesistir", "(venc_cliente || ' ' || trim(cli_nombre) || ' ' || trim(cli_apelli) || ' ' || coalesce(venc_chasis, ''))", "venc_nro");
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        // Codes other than 1 in venc_moneda are shown as DOLARES.
        return new String[]{
            rs.getInt("venc_nro") + "",
            ut.trim(rs.getString("venc_fechadesistir")),
            ut.trim(rs.getString("venc_cliente")),
            ut.trim(rs.getString("cliente")),
            ut.trim(rs.getString("venc_chasis")),
            ut.cambDecimal(rs.getDouble("venc_saldo")),
            rs.getInt("venc_moneda") == 1 ? "GUARANIES" : "DOLARES",
            ut.trim(rs.getString("venc_anulacion"))
        };
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
        this.usua = usua;
    }
}
