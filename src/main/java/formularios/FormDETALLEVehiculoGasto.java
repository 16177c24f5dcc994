/*
 * Lists vehicle expenses from gastos_vehiculo for a date range, one table row per non-deleted
 * expense, and passes each amount with its currency code to sumar. cargar binds the two dates and
 * the same filter pattern twice, reads the rows through the shared DB.stmt and DB.resultset, and
 * adds them to the inherited modelo.
 */
package formularios;

import View.ConsultaPorFechas;

import java.sql.SQLException;

import jdbc.DB;

/**
 * Expenses made on vehicles (table gastos_vehiculo) in a date range, filtered by chassis or detail.
 */
public class FormDETALLEVehiculoGasto extends ConsultaPorFechas {

    public FormDETALLEVehiculoGasto(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "GASTOS POR VEHICULO", "CHASIS / DETALLE", 1005, true,
                new String[]{"NRO.", "FECHA", "CHASIS", "VEHICULO", "DETALLE", "MONEDA", "MONTO"},
                new int[]{60, 80, 150, 220, 260, 80, 100});
    }

    @Override
    protected void cargar(String desde, String hasta, String filtro) throws SQLException {
        // Both dates are inclusive because gv_fecha is cut to a date before the between. The left
        // join keeps expenses whose vehicle code matches no product; pro_detallelargo then comes
        // back null.
        String sql = "select gv_codigo, to_char(gv_fecha, 'dd/MM/yyyy') fecha, gv_vehiculo, pro_detallelargo, gv_detalle, gv_moneda, gv_monto "
                + "from gastos_vehiculo left join productos on trim(pro_codori) = trim(gv_vehiculo) "
                + "where gv_borrado = 0 and gv_fecha::date between to_date(?, 'dd/mm/yyyy') and to_date(?, 'dd/mm/yyyy') "
                + "and (gv_vehiculo ilike ? or coalesce(gv_detalle, '') ilike ?) order by gv_vehiculo, gv_fecha";
        DB.executeSqlPs(sql);
        DB.stmt.setString(1, desde);
        DB.stmt.setString(2, hasta);
        DB.stmt.setString(3, filtro);
        DB.stmt.setString(4, filtro);
        DB.resultset = DB.stmt.executeQuery();
        while (DB.resultset.next()) {
            String[] dat = new String[7];
            dat[0] = String.valueOf(DB.resultset.getInt("gv_codigo"));
            dat[1] = ut.trim(DB.resultset.getString("fecha"));
            dat[2] = ut.trim(DB.resultset.getString("gv_vehiculo"));
            dat[3] = ut.trim(DB.resultset.getString("pro_detallelargo"));
            dat[4] = ut.trim(DB.resultset.getString("gv_detalle"));
            // Any currency code other than 1 is shown as DOLARES.
            dat[5] = DB.resultset.getInt("gv_moneda") == 1 ? "GUARANIES" : "DOLARES";
            dat[6] = ut.cambDecimal(DB.resultset.getDouble("gv_monto"));
            sumar(DB.resultset.getInt("gv_moneda"), DB.resultset.getDouble("gv_monto"));
            modelo.addRow(dat);
        }
    }
}
