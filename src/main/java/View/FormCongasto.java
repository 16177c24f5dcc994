/*
 * Fills the table inherited from ConsultaPorFechas with one row per undeleted expense in the given
 * range and hands each amount to sumar with its currency code. cargar and modificar override hooks
 * of that class, and editing goes through FormGasto under the user id that Login stored.
 */
package View;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import java.sql.SQLException;

import jdbc.DB;

/**
 * Expenses of a date range (table gasto), filtered by motive or expense type. A double click opens
 * the expense in FormGasto for changing and then searches again.
 */
public class FormCongasto extends ConsultaPorFechas implements InterfaceSeguridad {

    /**
     * The seven headers and seven widths line up, index by index, with the seven cells cargar puts
     * in dat.
     */
    public FormCongasto(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "CONSULTA DE GASTOS", "MOTIVO / TIPO", 1005, true,
                new String[]{"NRO.", "FECHA", "TIPO", "MOTIVO", "MONEDA", "MONTO", "USUARIO"},
                new int[]{60, 80, 150, 330, 80, 100, 80});
    }

    /**
     * User id given by Login and passed on to FormGasto; it stays 0 until Login is called.
     */
    private int usuario = 0;

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    @Override
    protected void cargar(String desde, String hasta, String filtro) throws SQLException {
        // Dates are stored as dd/mm/yyyy text, so both sides go through to_date; compared as text,
        // day 15 of one month would sort after day 2 of the next. The same pattern is bound to the
        // motive and to the type description, and coalesce lets rows with a null motive or no type
        // still match a pattern such as %.
        String sql = "select g_nro, g_fecha, tg_descripcion, g_motivo, g_moneda, g_monto, us_login from gasto "
                + "left join tip_gasto on tg_codigo = g_tipgasto left join usuario on us_nro = g_usuario "
                + "where g_borrado = 0 and to_date(g_fecha, 'dd/mm/yyyy') between to_date(?, 'dd/mm/yyyy') and to_date(?, 'dd/mm/yyyy') "
                + "and (coalesce(g_motivo, '') ilike ? or coalesce(tg_descripcion, '') ilike ?) order by g_nro";
        DB.executeSqlPs(sql);
        DB.stmt.setString(1, desde);
        DB.stmt.setString(2, hasta);
        DB.stmt.setString(3, filtro);
        DB.stmt.setString(4, filtro);
        DB.resultset = DB.stmt.executeQuery();
        while (DB.resultset.next()) {
            String[] dat = new String[7];
            dat[0] = String.valueOf(DB.resultset.getInt("g_nro"));
            dat[1] = ut.trim(DB.resultset.getString("g_fecha"));
            dat[2] = ut.trim(DB.resultset.getString("tg_descripcion"));
            dat[3] = ut.trim(DB.resultset.getString("g_motivo"));
            // Only currency code 1 is shown as guaranies; any other code, including the 0 that
            // getInt returns for a null, is shown as dollars.
            dat[4] = DB.resultset.getInt("g_moneda") == 1 ? "GUARANIES" : "DOLARES";
            dat[5] = ut.cambDecimal(DB.resultset.getDouble("g_monto"));
            dat[6] = ut.trim(DB.resultset.getString("us_login"));
            sumar(DB.resultset.getInt("g_moneda"), DB.resultset.getDouble("g_monto"));
            modelo.addRow(dat);
        }
    }

    @Override
    protected void modificar() {
        FormGasto g = new FormGasto(null, true);
        g.Login(usuario, true, null);
        g.pasarDatos(seleccionado(0));
        // FormGasto is modal, so show blocks until it closes and the new search sees the changes.
        g.show();
        buscarDeNuevo();
    }
}
