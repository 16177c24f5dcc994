package Util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jdbc.Conexion;

import net.sf.jasperreports.engine.JREmptyDataSource;

/**
 * Cash receipts printed as reports.
 * <ul>
 * <li>runReportSena: layout reportRecSena, parameters d0 code, d1 date, d2 amount and currency,
 * d3 amount in words, d4 vehicle, d5 reason, d6 validity, d7 bank voucher text.</li>
 * <li>runReportGastos: layout reportRecGasto, parameters d0 expense number, d1 date, d2 amount,
 * d3 amount in words and currency, d4 expense type, d5 description.</li>
 * <li>generargastosdetalle: layout reportRecGastoDetalle for one expense (tables gasto, tip_gasto,
 * detalle_gasto, empleado): parameters d0 number, d1 date, d2 amount, d3 amount in words and
 * currency, d4 expense type, d5 reason; one row per detail with fields c0 employee number,
 * c1 employee name, c2 description, c3 amount, c4 currency (GUARANIES/DOLARES).</li>
 * </ul>
 */
public class ReportRecAdelanto {

    private final utGen ut = new utGen();

    public void runReportSena(String[] datos) {
        try {
            Reportes.ver("reportRecSena", Reportes.parametros(datos), new JREmptyDataSource(1));
        } catch (Exception e) {
            Reportes.error(e);
        }
    }

    public void runReportGastos(String[] datos) {
        try {
            Reportes.ver("reportRecGasto", Reportes.parametros(datos), new JREmptyDataSource(1));
        } catch (Exception e) {
            Reportes.error(e);
        }
    }

    public void generargastosdetalle(int codgasto) {
        // Six header slots, which become parameters d0..d5 of the layout.
        String[] datos = new String[6];
        List<String[]> filas = new ArrayList<>();
        try (Connection con = Conexion.conectar()) {
            PreparedStatement ps = con.prepareStatement("select g_nro, g_fecha, g_monto, g_moneda, g_motivo, tg_descripcion "
                    + "from gasto left join tip_gasto on tg_codigo = g_tipgasto where g_nro = ?");
            ps.setInt(1, codgasto);
            ResultSet rs = ps.executeQuery();
            // If no expense has that number, nothing is printed and no message is shown.
            if (!rs.next()) {
                rs.close();
                ps.close();
                return;
            }
            datos[0] = rs.getInt("g_nro") + "";
            datos[1] = ut.trim(rs.getString("g_fecha"));
            datos[2] = ut.cambDecimal(rs.getDouble("g_monto"));
            // The words are for the amount rounded to a whole number, followed by the currency
            // name. With 1500.6 and g_moneda 1, toLetras gets 1501 and " GUARANIES" is appended.
            datos[3] = new NtoLetras().toLetras(Long.parseLong(ut.redondeoCompleto(rs.getDouble("g_monto")))) + " " + moneda(rs.getInt("g_moneda"));
            datos[4] = ut.trim(rs.getString("tg_descripcion"));
            datos[5] = ut.trim(rs.getString("g_motivo"));
            rs.close();
            ps.close();

            // Employee numbers are compared as text, so the join does not depend on the two column
            // types. For a detail with no matching employee, the concatenated name is null and is
            // printed as "".
            ps = con.prepareStatement("select dg_empleado, trim(emp_nombre) || ' ' || trim(emp_apelli) as empleado, dg_descripcion, dg_monto, dg_moneda "
                    + "from detalle_gasto left join empleado on emp_nro::text = dg_empleado::text where dg_gasto = ? order by empleado");
            ps.setInt(1, codgasto);
            rs = ps.executeQuery();
            while (rs.next()) {
                filas.add(new String[]{ut.trim(rs.getString("dg_empleado")), ut.trim(rs.getString("empleado")),
                    ut.trim(rs.getString("dg_descripcion")), ut.cambDecimal(rs.getDouble("dg_monto")), moneda(rs.getInt("dg_moneda"))});
            }
            rs.close();
            ps.close();
        } catch (Exception e) {
            // A database error is shown and the method stops before the report, so a half-read
            // expense is never printed.
            Reportes.error(e);
            return;
        }
        try {
            // The detail rows read so far become fields c0..c4, and the header becomes d0..d5.
            Map<String, Object> param = Reportes.parametros(datos);
            Reportes.ver("reportRecGastoDetalle", param, Reportes.filas(filas));
        } catch (Exception e) {
            Reportes.error(e);
        }
    }

    /**
     * These are the currency codes of the gasto tables: 1 is GUARANIES, 2 is DOLARES, and any
     * other code gives "". They differ from the 0-based indexes used in utGen.
     */
    private String moneda(int moneda) {
        return moneda == 1 ? "GUARANIES" : moneda == 2 ? "DOLARES" : "";
    }
}
