/*
 * Unlike the other date-range queries, cargar ignores the filter and reads one grouped row per
 * expense type. Each row feeds sumar twice: once with its guarani total under code 1 and once with
 * its dollar total under code 2.
 */
package View;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import java.sql.SQLException;

import jdbc.DB;

/**
 * Expenses of a date range added up by expense type (gasto with tip_gasto): how many and the total
 * in guaranies and in dollars of each type.
 */
public class FormCongastoXTipoGasto extends ConsultaPorFechas implements InterfaceSeguridad {

    public FormCongastoXTipoGasto(java.awt.Frame parent, boolean modal) {
        // No filter label is passed, and cargar never binds the filter text.
        super(parent, modal, "GASTOS POR TIPO", null, 805, true,
                new String[]{"TIPO", "DESCRIPCION", "CANTIDAD", "GUARANIES", "DOLARES"},
                new int[]{60, 300, 80, 130, 130});
    }

    private int usuario = 0;

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    @Override
    protected void cargar(String desde, String hasta, String filtro) throws SQLException {
        // The description goes through max only because it is not in the group by. Code 1 counts
        // as guaranies and any other code as dollars: a type with 50000 in code 1 and 100 in code
        // 2 yields cantidad 2, guaranies 50000 and dolares 100. Expenses with no type form one
        // group, shown as type 0 because getInt turns null into 0.
        String sql = "select g_tipgasto, max(tg_descripcion) tg_descripcion, count(*) cantidad, "
                + "sum(case when g_moneda = 1 then g_monto else 0 end) guaranies, sum(case when g_moneda = 1 then 0 else g_monto end) dolares "
                + "from gasto left join tip_gasto on tg_codigo = g_tipgasto "
                + "where g_borrado = 0 and to_date(g_fecha, 'dd/mm/yyyy') between to_date(?, 'dd/mm/yyyy') and to_date(?, 'dd/mm/yyyy') "
                + "group by g_tipgasto order by g_tipgasto";
        DB.executeSqlPs(sql);
        DB.stmt.setString(1, desde);
        DB.stmt.setString(2, hasta);
        DB.resultset = DB.stmt.executeQuery();
        while (DB.resultset.next()) {
            String[] dat = new String[5];
            dat[0] = String.valueOf(DB.resultset.getInt("g_tipgasto"));
            dat[1] = ut.trim(DB.resultset.getString("tg_descripcion"));
            dat[2] = String.valueOf(DB.resultset.getInt("cantidad"));
            dat[3] = ut.cambDecimal(DB.resultset.getDouble("guaranies"));
            dat[4] = ut.cambDecimal(DB.resultset.getDouble("dolares"));
            sumar(1, DB.resultset.getDouble("guaranies"));
            sumar(2, DB.resultset.getDouble("dolares"));
            modelo.addRow(dat);
        }
    }
}
