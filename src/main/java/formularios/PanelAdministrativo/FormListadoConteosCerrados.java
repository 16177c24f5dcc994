/*
 * A read-only listing built on ListadoBase. The subclass supplies the title, eight headers and
 * widths, the base query with its date column cd_fecha and ordering cd_id, and turns each result
 * row into display text.
 */
package formularios.PanelAdministrativo;

import formularios.Listados.ListadoBase;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The closed cash counts (conteo_dinero with cd_cerrado 1) of a date range: system balance,
 * counted money and difference.
 */
public class FormListadoConteosCerrados extends ListadoBase implements InterfaceSeguridad {

    private int usuario = 0;
    private UsuarioVO usua;

    public FormListadoConteosCerrados(java.awt.Frame parent, boolean modal) {
        // The left join keeps counts whose cd_usuario matches no user; their USUARIO cell then
        // comes from a null us_login. null is passed where other listings give a search label and
        // search expression.
        super(parent, modal, "CONTEOS DE DINERO CERRADOS", null, "TOTAL DIFERENCIA:",
                new String[]{"NRO", "FECHA", "CAJA", "SALDO SISTEMA", "CONTADO", "DIFERENCIA", "USUARIO", "OBSERVACION"},
                new int[]{60, 120, 90, 110, 110, 110, 100, 200},
                "SELECT cd_id, cd_fecha || ' ' || cd_hora as fecha, cd_caja, cd_saldosistema, cd_totalcontado, cd_diferencia, us_login, cd_observacion "
                        + "FROM conteo_dinero left join usuario on us_nro = cd_usuario WHERE cd_borrado = 0 and cd_cerrado = 1 ",
                "cd_fecha", null, "cd_id");
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        // Values go out in header order, with the three money columns formatted by ut.cambDecimal.
        return new String[]{
            rs.getInt("cd_id") + "",
            ut.trim(rs.getString("fecha")),
            ut.trim(rs.getString("cd_caja")),
            ut.cambDecimal(rs.getDouble("cd_saldosistema")),
            ut.cambDecimal(rs.getDouble("cd_totalcontado")),
            ut.cambDecimal(rs.getDouble("cd_diferencia")),
            ut.trim(rs.getString("us_login")),
            ut.trim(rs.getString("cd_observacion"))
        };
    }

    @Override
    protected double importe(ResultSet rs) throws SQLException {
        // The difference is returned signed as stored; a negative difference is not made positive.
        return rs.getDouble("cd_diferencia");
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
        this.usua = usua;
    }
}
