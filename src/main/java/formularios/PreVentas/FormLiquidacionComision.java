/*
 * A listing on ListadoBase that aggregates ventacab per seller and currency: it counts sales, sums
 * ven_total and applies the seller's commission percentage. fila formats one aggregated row, and
 * importe passes on only the guaraní commissions for the COMISION GUARANIES figure.
 */
package formularios.PreVentas;

import formularios.Listados.ListadoBase;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Commissions of the sellers for a date range: their sales of ventacab per currency and the
 * commission at the seller's emp_comivcont percentage.
 */
public class FormLiquidacionComision extends ListadoBase implements InterfaceSeguridad {

    private int usuario = 0;
    private UsuarioVO usua;

    public FormLiquidacionComision(java.awt.Frame parent, boolean modal) {
        // max() around the name and the percentage takes the single value each group has, since
        // every row of a group shares one seller; a null emp_comivcont counts as 0. Example:
        // 10.000.000 sold at 2 gives 10.000.000 * 2 / 100 = 200.000.
        super(parent, modal, "LISTADO DE COMISIONES", "VENDEDOR", "COMISION GUARANIES:",
                new String[]{"VENDEDOR", "MONEDA", "CANT. VENTAS", "TOTAL VENDIDO", "% COMISION", "COMISION"},
                new int[]{250, 90, 90, 120, 90, 120},
                "SELECT ven_vendedor || ' - ' || max(trim(emp_nombre) || ' ' || trim(emp_apelli)) as vendedor, ven_moneda, count(ven_nro) as cantidad, "
                        + "sum(ven_total) as total, max(coalesce(emp_comivcont, 0)) as porcentaje, sum(ven_total) * max(coalesce(emp_comivcont, 0)) / 100 as comision "
                        + "FROM ventacab inner join empleado on emp_nro = ven_vendedor WHERE ven_borrado = 0 ",
                "ven_fecha", "(emp_nombre || ' ' || emp_apelli)", "ven_vendedor, ven_moneda");
        // The select mixes plain columns with count and sum, so the rows must be grouped by seller
        // and currency. agrupar is set to exactly those two columns, and the same pair is passed
        // as the ordering.
        agrupar = "ven_vendedor, ven_moneda";
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        return new String[]{
            ut.trim(rs.getString("vendedor")),
            rs.getInt("ven_moneda") == 1 ? "GUARANIES" : "DOLARES",
            rs.getInt("cantidad") + "",
            ut.cambDecimal(rs.getDouble("total")),
            ut.cambDecimal(rs.getDouble("porcentaje")),
            ut.cambDecimal(rs.getDouble("comision"))
        };
    }

    @Override
    protected double importe(ResultSet rs) throws SQLException {
        // A seller with sales in both currencies has two rows. Only the currency 1 row contributes
        // its commission; the dollar row gives 0.
        return rs.getInt("ven_moneda") == 1 ? rs.getDouble("comision") : 0;
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
        this.usua = usua;
    }
}
