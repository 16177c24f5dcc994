/*
 * Works like the expense query: cargar binds the two range dates and the name pattern, adds one
 * row per advance to the inherited model and passes each currency code and amount to sumar.
 */
package View;

import java.sql.SQLException;

import jdbc.DB;

/**
 * Salary advances of a date range (table adelanto) with the employee, filtered by the employee name.
 */
public class FormCongastoAdelanto extends ConsultaPorFechas {

    public FormCongastoAdelanto(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "ADELANTOS DE SALARIO", "EMPLEADO", 1105, true,
                new String[]{"NRO.", "FECHA", "EMPLEADO", "MONEDA", "MONTO", "MOTIVO", "OBSERVACION", "USUARIO"},
                new int[]{60, 80, 220, 80, 100, 250, 200, 80});
    }

    @Override
    protected void cargar(String desde, String hasta, String filtro) throws SQLException {
        // coalesce on ad_borrado keeps advances whose deleted flag is null. The filter matches
        // name and surname joined by one space, so a pattern such as %ana gom% can span both
        // parts, and an advance with no matching employee becomes a single blank that still
        // matches %.
        String sql = "select ad_nro, ad_fecha, emp_nombre, emp_apelli, ad_moneda, ad_monto, ad_motivo, ad_observacion, us_login from adelanto "
                + "left join empleado on emp_nro = ad_empleado left join usuario on us_nro = ad_usuario "
                + "where coalesce(ad_borrado, 0) = 0 and to_date(ad_fecha, 'dd/mm/yyyy') between to_date(?, 'dd/mm/yyyy') and to_date(?, 'dd/mm/yyyy') "
                + "and coalesce(emp_nombre, '')||' '||coalesce(emp_apelli, '') ilike ? order by ad_nro";
        DB.executeSqlPs(sql);
        DB.stmt.setString(1, desde);
        DB.stmt.setString(2, hasta);
        DB.stmt.setString(3, filtro);
        DB.resultset = DB.stmt.executeQuery();
        while (DB.resultset.next()) {
            String[] dat = new String[8];
            dat[0] = String.valueOf(DB.resultset.getInt("ad_nro"));
            dat[1] = ut.trim(DB.resultset.getString("ad_fecha"));
            dat[2] = ut.trim(DB.resultset.getString("emp_nombre")) + " " + ut.trim(DB.resultset.getString("emp_apelli"));
            // Code 1 reads as guaranies and every other code as dollars, the same rule the other
            // date-range queries use.
            dat[3] = DB.resultset.getInt("ad_moneda") == 1 ? "GUARANIES" : "DOLARES";
            dat[4] = ut.cambDecimal(DB.resultset.getDouble("ad_monto"));
            dat[5] = ut.trim(DB.resultset.getString("ad_motivo"));
            dat[6] = ut.trim(DB.resultset.getString("ad_observacion"));
            dat[7] = ut.trim(DB.resultset.getString("us_login"));
            sumar(DB.resultset.getInt("ad_moneda"), DB.resultset.getDouble("ad_monto"));
            modelo.addRow(dat);
        }
    }
}
