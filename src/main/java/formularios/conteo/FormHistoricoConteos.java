/*
 * Lists cash counts that are not deleted, one row per denomination that has a nonzero count. The
 * login of the counting user comes from a left join, so a count with an unknown user still
 * appears. Rows are ordered by count number and then by the highest denomination first. importe
 * returns each line's amount, and Login stores the session user.
 */
package formularios.conteo;

import formularios.Listados.ListadoBase;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * History of the cash counts with the bills and coins counted in each one (conteo_dinero and
 * conteo_dinero_detalle).
 */
public class FormHistoricoConteos extends ListadoBase implements InterfaceSeguridad {

    private int usuario = 0;
    private UsuarioVO usua;

    /**
     * null is passed where the other listings pass a search label and a search expression. The
     * date column cd_fecha is used for the range.
     */
    public FormHistoricoConteos(java.awt.Frame parent, boolean modal) {
        // Date and hour are joined into one text column. cdd_cantidad > 0 hides denominations that
        // were not counted.
        super(parent, modal, "HISTORICO DE CONTEOS", null, "TOTAL CONTADO:",
                new String[]{"NRO", "FECHA", "CAJA", "DENOMINACION", "CANTIDAD", "TOTAL", "USUARIO"},
                new int[]{60, 120, 90, 100, 80, 110, 100},
                "SELECT cd_id, cd_fecha || ' ' || cd_hora as fecha, cd_caja, cdd_denominacion, cdd_cantidad, cdd_total, us_login "
                        + "FROM conteo_dinero inner join conteo_dinero_detalle on cdd_conteo = cd_id left join usuario on us_nro = cd_usuario "
                        + "WHERE cd_borrado = 0 and cdd_cantidad > 0 ",
                "cd_fecha", null, "cd_id, cdd_denominacion desc");
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        // The count quantity is shown as a whole number, while the denomination and line amount go
        // through ut.cambDecimal.
        return new String[]{
            rs.getInt("cd_id") + "",
            ut.trim(rs.getString("fecha")),
            ut.trim(rs.getString("cd_caja")),
            ut.cambDecimal(rs.getDouble("cdd_denominacion")),
            rs.getInt("cdd_cantidad") + "",
            ut.cambDecimal(rs.getDouble("cdd_total")),
            ut.trim(rs.getString("us_login"))
        };
    }

    @Override
    protected double importe(ResultSet rs) throws SQLException {
        // Returns the line amount: for example, 12 bills of 50000 give 600000 for that row.
        return rs.getDouble("cdd_total");
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
        this.usua = usua;
    }
}
