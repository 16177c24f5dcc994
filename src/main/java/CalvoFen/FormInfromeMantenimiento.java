package CalvoFen;

import java.sql.SQLException;

import jdbc.DB;

/**
 * Report of the maintenance sales (ventaaceite_cab not deleted) between two dates, summed by kind
 * of operation (tipo_operacion_mantenimiento) and currency: number of sales, sold, cost, profit and
 * commission. The typed text filters by kind of operation.
 */
public class FormInfromeMantenimiento extends FormHistorialCalvoFen {

    /**
     * The subclass keeps its own counters, because the parent's are private and only the parent's
     * cargar resets them.
     */
    private int ventas = 0;
    private double gs = 0, us = 0;

    public FormInfromeMantenimiento(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "INFORME DE MANTENIMIENTOS", "OPERACION:",
                new String[]{"TIPO DE OPERACION", "MONEDA", "CANTIDAD", "VENTA", "COMPRA", "GANANCIA", "COMISION"},
                new int[]{260, 110, 90, 140, 140, 140, 120});
    }

    /**
     * Sale dates (vea_fecha, dd/MM/yyyy text) in the range, both ends included. vea_moneda 1 is
     * guaranies, 2 dollars; sales without a kind of operation are grouped as "SIN TIPO".
     */
    @Override
    protected void cargar(String desde, String hasta, String texto) throws SQLException {
        ventas = 0;
        gs = 0;
        us = 0;
        // Grouping is by kind and currency, so a kind sold in both currencies gives two rows. The
        // filter uses the same "SIN TIPO" fallback as the label, so typing it finds sales without
        // a kind.
        DB.executeSqlPs("select coalesce(trim(tom_descripcion), 'SIN TIPO') as tipo, vea_moneda, count(*) as cantidad,"
                + " sum(vea_total) as venta, sum(vea_compra) as compra, sum(vea_monto_comision) as comision"
                + " from ventaaceite_cab left join tipo_operacion_mantenimiento on tom_id = tipo_operacion_mantenimiento"
                + " where vea_borrado = 0"
                + " and to_date(vea_fecha, 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') and to_date(?, 'dd/MM/yyyy')"
                + " and coalesce(tom_descripcion, 'SIN TIPO') ilike ?"
                + " group by 1, 2 order by 1, 2");
        DB.stmt.setString(1, desde);
        DB.stmt.setString(2, hasta);
        DB.stmt.setString(3, texto);
        DB.resultset = DB.stmt.executeQuery();
        while (DB.resultset.next()) {
            double venta = DB.resultset.getDouble("venta");
            double compra = DB.resultset.getDouble("compra");
            // Any vea_moneda other than 1 is counted as dollars.
            String moneda = "DOLARES";
            if (DB.resultset.getInt("vea_moneda") == 1) {
                moneda = "GUARANIES";
                // Profit is sold minus cost, with commission not subtracted: 150000 sold and
                // 100000 cost give 50000.
                gs += venta - compra;
            } else {
                us += venta - compra;
            }
            ventas += DB.resultset.getInt("cantidad");
            modelo.addRow(new Object[]{DB.resultset.getString("tipo"), moneda, DB.resultset.getInt("cantidad"),
                ut.cambDecimal(venta), ut.cambDecimal(compra), ut.cambDecimal(venta - compra),
                ut.cambDecimal(DB.resultset.getDouble("comision"))});
        }
    }

    @Override
    protected String resumen() {
        // Profits stay per currency and are never added together.
        return "VENTAS: " + ventas + "   GANANCIA GUARANIES: " + ut.cambDecimal(gs) + "   GANANCIA DOLARES: " + ut.cambDecimal(us);
    }
}
