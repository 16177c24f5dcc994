/*
 * Lists body-shop payment headers that have pcc_borrado = 0, adding the login of the recording
 * user through a left join on usuario. The constructor gives ListadoBase the title, the labels,
 * ten columns with their widths, the base query, the date column, the worker filter expression and
 * the order column. fila turns each result row into the ten cells, and importe gives the amount
 * taken from each row. Login only stores the user id and object.
 */
package formularios.Chaperia;

import formularios.Listados.ListadoBase;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Body-shop payments already made: the headers ListadoPagarChaperia writes to
 * pagochaperia_cabecera, for a date range and worker.
 */
public class FormListadoPagodeChaperia extends ListadoBase implements InterfaceSeguridad {

    private int usuario = 0;
    private UsuarioVO usua;

    public FormListadoPagodeChaperia(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "LISTADO DE PAGOS DE CHAPERIA", "NRO. FUNCIONARIO", "TOTAL PAGADO:",
                new String[]{"NRO", "FECHA", "FUNCIONARIO", "CANTIDAD", "TRABAJO", "ADELANTO", "DEUDA", "PAGADO", "USUARIO", "GASTO"},
                new int[]{60, 120, 80, 70, 100, 100, 100, 100, 90, 70},
                "SELECT pcc_id, pcc_fecha || ' ' || pcc_hora as fecha, pcc_empleado, pcc_cantidad, pcc_monto, pcc_adelanto, pcc_deuda, pcc_cobro, us_login, pcc_gasto "
                        + "FROM pagochaperia_cabecera left join usuario on us_nro = pcc_usuario WHERE pcc_borrado = 0 ",
                "pcc_fecha", "(pcc_empleado::text)", "pcc_id");
    }

    /**
     * Cells come in the same order as the ten headers. FECHA is date and hour joined by a space in
     * the query, and the amounts are formatted by ut.cambDecimal.
     */
    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        return new String[]{
            rs.getInt("pcc_id") + "",
            ut.trim(rs.getString("fecha")),
            rs.getInt("pcc_empleado") + "",
            rs.getInt("pcc_cantidad") + "",
            ut.cambDecimal(rs.getDouble("pcc_monto")),
            ut.cambDecimal(rs.getDouble("pcc_adelanto")),
            ut.cambDecimal(rs.getDouble("pcc_deuda")),
            ut.cambDecimal(rs.getDouble("pcc_cobro")),
            ut.trim(rs.getString("us_login")),
            rs.getInt("pcc_gasto") + ""
        };
    }

    @Override
    protected double importe(ResultSet rs) throws SQLException {
        // The amount taken is pcc_cobro, the value under PAGADO, not the work amount pcc_monto.
        return rs.getDouble("pcc_cobro");
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        // Both values are stored without being checked.
        usuario = usuari;
        this.usua = usua;
    }
}
