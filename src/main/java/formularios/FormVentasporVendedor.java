/*
 * Builds a per-group sales summary for a date range. The constructors fix a grouping expression, a
 * display expression and the joins. cargar, overridden from ConsultaPorFechas, pastes them into
 * one grouped query over ventacab rows with ven_borrado 0 and appends a row per group with its
 * count and totals per currency. The public constructor groups by seller; subclasses pass their
 * own SQL pieces.
 */
package formularios;

import View.ConsultaPorFechas;

import java.sql.SQLException;

import jdbc.DB;

/**
 * Sales of a date range (ventacab) added up by seller (ven_vendedor, table empleado). The sales by
 * city and by department extend it with their own grouping.
 */
public class FormVentasporVendedor extends ConsultaPorFechas {

    /**
     * Grouping of the sales: the SQL expression grouped by, the one shown and the joins they need.
     */
    private final String grupo;
    private final String nombre;
    private final String joins;

    public FormVentasporVendedor(java.awt.Frame parent, boolean modal) {
        // Groups by seller code and shows 'code - first last', with coalesce so a seller missing
        // in empleado still gets a label.
        this(parent, modal, "VENTAS POR VENDEDOR", "VENDEDOR", "ven_vendedor",
                "ven_vendedor||' - '||coalesce(emp_nombre, '')||' '||coalesce(emp_apelli, '')", "left join empleado on emp_nro = ven_vendedor ");
    }

    protected FormVentasporVendedor(java.awt.Frame parent, boolean modal, String titulo, String etiqueta, String grupo, String nombre, String joins) {
        super(parent, modal, titulo, null, 825, true,
                new String[]{etiqueta, "CANTIDAD", "GUARANIES", "DOLARES", "OTRAS MONEDAS"},
                new int[]{300, 80, 130, 130, 130});
        this.grupo = grupo;
        this.nombre = nombre;
        this.joins = joins;
    }

    @Override
    protected void cargar(String desde, String hasta, String filtro) throws SQLException {
        // nombre sits inside max because it is not in the group by. ven_moneda 1 adds to
        // guaranies, 2 to dolares, and any other value, null included, to otras. Only the two
        // range placeholders exist, so filtro is not bound. Groups come out from the most sales
        // down.
        String sql = "select " + grupo + " codigo, max(" + nombre + ") nombre, count(*) cantidad, "
                + "sum(case when ven_moneda = 1 then ven_total else 0 end) guaranies, sum(case when ven_moneda = 2 then ven_total else 0 end) dolares, "
                + "sum(case when ven_moneda in (1, 2) then 0 else ven_total end) otras from ventacab " + joins
                + "where ven_borrado = 0 and to_date(ven_fecha, 'dd/mm/yyyy') between to_date(?, 'dd/mm/yyyy') and to_date(?, 'dd/mm/yyyy') "
                + "group by " + grupo + " order by cantidad desc";
        DB.executeSqlPs(sql);
        DB.stmt.setString(1, desde);
        DB.stmt.setString(2, hasta);
        DB.resultset = DB.stmt.executeQuery();
        while (DB.resultset.next()) {
            String[] dat = new String[5];
            dat[0] = ut.trim(DB.resultset.getString("nombre"));
            dat[1] = String.valueOf(DB.resultset.getInt("cantidad"));
            dat[2] = ut.cambDecimal(DB.resultset.getDouble("guaranies"));
            dat[3] = ut.cambDecimal(DB.resultset.getDouble("dolares"));
            dat[4] = ut.cambDecimal(DB.resultset.getDouble("otras"));
            sumar(1, DB.resultset.getDouble("guaranies"));
            sumar(2, DB.resultset.getDouble("dolares"));
            modelo.addRow(dat);
        }
    }
}
