/*
 * Lists exonerations from listadoexoneracion, skipping rows with no fecha, and hands ListadoBase
 * its headers, query, date column and search. fila formats the five cells, and importe returns
 * only the guaranies amount.
 */
package formularios.Listados;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Installment exonerations, read from listadoexoneracion (the same source the balance sums) for a
 * date range.
 */
public class FormListadoExoneracion extends ListadoBase {

    public FormListadoExoneracion(java.awt.Frame parent, boolean modal) {
        // Rows sort by to_date applied to the dd/MM/yyyy text rather than by the text itself,
        // which would order by day before month and year.
        super(parent, modal, "LISTADO DE EXONERACIONES", "CLIENTE / DETALLE", "TOTAL GUARANIES:",
                new String[]{"FECHA", "CLIENTE", "DETALLE", "GUARANIES", "DOLARES"},
                new int[]{100, 260, 300, 110, 110},
                "SELECT fecha, cliente, detalle, guaranies, dolares FROM listadoexoneracion WHERE fecha is not null ",
                "fecha", "(coalesce(cliente, '') || ' ' || coalesce(detalle, ''))", "to_date(fecha, 'dd/MM/yyyy')");
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        return new String[]{
            ut.trim(rs.getString("fecha")),
            ut.trim(rs.getString("cliente")),
            ut.trim(rs.getString("detalle")),
            ut.cambDecimal(rs.getDouble("guaranies")),
            ut.cambDecimal(rs.getDouble("dolares"))
        };
    }

    @Override
    protected double importe(ResultSet rs) throws SQLException {
        // The dollar column is left out, matching the TOTAL GUARANIES label.
        return rs.getDouble("guaranies");
    }
}
