/*
 * Overrides cargar and resumen of FormHistorialCalvoFen. cargar runs one grouped query over the
 * maintenance sale lines, adds one grid row per group and accumulates totals, and resumen turns
 * those totals into the footer text, so the footer reflects only the latest cargar.
 */
package CalvoFen;

import java.sql.SQLException;

import jdbc.DB;

/**
 * Workshop products sold in the maintenance sales (ventaaceite_det of ventaaceite_cab not deleted)
 * between two dates, summed by product and currency. The typed text filters by code or
 * description.
 */
public class FormListadoProdVendidos extends FormHistorialCalvoFen {

    /**
     * Running totals of the last cargar, read by resumen: all quantities, the guaranies amounts
     * and the dollar amounts.
     */
    private double cantidad = 0, gs = 0, us = 0;

    public FormListadoProdVendidos(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "PRODUCTOS VENDIDOS - MANTENIMIENTO", "PRODUCTO:",
                new String[]{"CODIGO", "DESCRIPCION", "MONEDA", "CANTIDAD", "TOTAL"}, new int[]{140, 420, 110, 100, 150});
    }

    /**
     * Sale dates (vea_fecha, dd/MM/yyyy text) in the range, both ends included. vea_moneda 1 is
     * guaranies, 2 dollars.
     */
    @Override
    protected void cargar(String desde, String hasta, String texto) throws SQLException {
        // Reset first so that reloading the list does not add onto the totals of the previous
        // search.
        cantidad = 0;
        gs = 0;
        us = 0;
        // Grouping by code, description and currency gives a product sold in both currencies two
        // rows. The left join keeps lines whose code has no catalogue entry, with description '',
        // but such lines match the filter only through their code, because a null description
        // fails ilike. Both dates go through to_date, so the range is compared as dates and not as
        // day-first text.
        DB.executeSqlPs("select trim(ved_codigopro) as codigo, coalesce(trim(prc_descripcion), '') as descripcion, vea_moneda,"
                + " sum(ved_cantidad) as cantidad, sum(ved_monto) as total"
                + " from ventaaceite_det inner join ventaaceite_cab on vea_codigo = ved_venta"
                + " left join productos_calvofen on trim(prc_codigo) = trim(ved_codigopro)"
                + " where vea_borrado = 0"
                + " and to_date(vea_fecha, 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') and to_date(?, 'dd/MM/yyyy')"
                + " and (ved_codigopro ilike ? or prc_descripcion ilike ?)"
                + " group by 1, 2, 3 order by 2, 3");
        DB.stmt.setString(1, desde);
        DB.stmt.setString(2, hasta);
        DB.stmt.setString(3, texto);
        DB.stmt.setString(4, texto);
        DB.resultset = DB.stmt.executeQuery();
        while (DB.resultset.next()) {
            double total = DB.resultset.getDouble("total");
            String moneda = "DOLARES";
            // Any currency code other than 1 is shown and summed as dollars.
            if (DB.resultset.getInt("vea_moneda") == 1) {
                moneda = "GUARANIES";
                gs += total;
            } else {
                us += total;
            }
            // Quantity is summed over both currencies, unlike the amounts.
            cantidad += DB.resultset.getDouble("cantidad");
            modelo.addRow(new Object[]{DB.resultset.getString("codigo"), DB.resultset.getString("descripcion"), moneda,
                ut.cambDecimal(DB.resultset.getDouble("cantidad")), ut.cambDecimal(total)});
        }
    }

    @Override
    protected String resumen() {
        return "CANTIDAD: " + ut.cambDecimal(cantidad) + "   GUARANIES: " + ut.cambDecimal(gs) + "   DOLARES: " + ut.cambDecimal(us);
    }
}
