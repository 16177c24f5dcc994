/*
 * Lists the expenses of a date range, one row each, with their state and, for voided ones, the
 * login and date recorded on their voided cash movement. ConsultaPorFechas supplies the dialog,
 * the table model and the filter, and calls cargar with the range as dd/mm/yyyy text and the
 * filter text.
 */
package View;

import java.sql.SQLException;

import jdbc.DB;

/**
 * History of the expenses of a date range, the voided ones too: for each expense of table gasto its
 * state and, when voided, who voided its cash movement (ingresoegreso, origin GASTO) and when.
 */
public class FormHistorialGasto extends ConsultaPorFechas {

    public FormHistorialGasto(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "HISTORIAL DE GASTOS", "MOTIVO / TIPO", 1105, false,
                new String[]{"NRO.", "FECHA", "TIPO", "MOTIVO", "MONEDA", "MONTO", "ESTADO", "ANULADO POR", "FECHA ANULACION"},
                new int[]{60, 80, 140, 280, 80, 100, 80, 90, 120});
    }

    @Override
    protected void cargar(String desde, String hasta, String filtro) throws SQLException {
        // The ingresoegreso join keeps only voided movements (ie_borrado = 1), so us_login and
        // ie_fechaelimina are null for active expenses. The left joins keep expenses that have no
        // type or no movement. The same filter is bound to the reason and to the type, and
        // coalesce stops a null column from making the whole match null. Dates are stored as text,
        // so to_date makes between compare them as dates rather than as strings.
        String sql = "select g_nro, g_fecha, tg_descripcion, g_motivo, g_moneda, g_monto, g_borrado, us_login, ie_fechaelimina from gasto "
                + "left join tip_gasto on tg_codigo = g_tipgasto "
                + "left join ingresoegreso on ie_origen = 'GASTO' and ie_codoperacion = g_nro and ie_borrado = 1 "
                + "left join usuario on us_nro = ie_usuarioelimina "
                + "where to_date(g_fecha, 'dd/mm/yyyy') between to_date(?, 'dd/mm/yyyy') and to_date(?, 'dd/mm/yyyy') "
                + "and (coalesce(g_motivo, '') ilike ? or coalesce(tg_descripcion, '') ilike ?) order by g_nro";
        DB.executeSqlPs(sql);
        DB.stmt.setString(1, desde);
        DB.stmt.setString(2, hasta);
        DB.stmt.setString(3, filtro);
        DB.stmt.setString(4, filtro);
        DB.resultset = DB.stmt.executeQuery();
        while (DB.resultset.next()) {
            String[] dat = new String[9];
            boolean anulado = DB.resultset.getInt("g_borrado") == 1;
            dat[0] = String.valueOf(DB.resultset.getInt("g_nro"));
            dat[1] = ut.trim(DB.resultset.getString("g_fecha"));
            dat[2] = ut.trim(DB.resultset.getString("tg_descripcion"));
            dat[3] = ut.trim(DB.resultset.getString("g_motivo"));
            // Any currency code other than 1 is shown as DOLARES.
            dat[4] = DB.resultset.getInt("g_moneda") == 1 ? "GUARANIES" : "DOLARES";
            dat[5] = ut.cambDecimal(DB.resultset.getDouble("g_monto"));
            dat[6] = anulado ? "ANULADO" : "ACTIVO";
            // The voider and the void date are shown only when the expense row itself is marked
            // voided.
            dat[7] = anulado ? ut.trim(DB.resultset.getString("us_login")) : "";
            dat[8] = anulado ? ut.trim(DB.resultset.getString("ie_fechaelimina")) : "";
            modelo.addRow(dat);
        }
    }
}
