/*
 * Lists the cash movements of ingresoegreso not marked deleted through ListadoBase. The
 * constructor supplies the headers, widths, base query and the expressions for date, text filter
 * and ordering. fila turns each record into a table row, and importe gives that record's share of
 * the total. Login only keeps the user that opened the form.
 */
package formularios.Caja;

import formularios.Listados.ListadoBase;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Cash flow: the income (ie_debito) and expense (ie_credito) movements of ingresoegreso for a date
 * range. The total shows the guaranies balance of the rows listed.
 */
public class FormFlujoCaja extends ListadoBase implements InterfaceSeguridad {

    private int usuario = 0;
    private UsuarioVO usua;

    public FormFlujoCaja(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "FLUJO DE CAJA", "DESCRIPCION", "SALDO GUARANIES:",
                new String[]{"FECHA", "ORIGEN", "DESCRIPCION", "MONEDA", "INGRESO", "EGRESO"},
                new int[]{110, 90, 330, 80, 100, 100},
                "SELECT ie_fecha || ' ' || ie_hora as fecha, ie_origen, ie_descripcion, ie_moneda, ie_debito, ie_credito "
                        + "FROM ingresoegreso WHERE ie_borrado = 0 ",
                "ie_fecha", "(ie_origen || ' ' || ie_descripcion)", "to_date(ie_fecha, 'dd/MM/yyyy'), ie_hora");
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        // Any currency code other than 1 is shown as DOLARES.
        return new String[]{
            ut.trim(rs.getString("fecha")),
            ut.trim(rs.getString("ie_origen")),
            ut.trim(rs.getString("ie_descripcion")),
            rs.getInt("ie_moneda") == 1 ? "GUARANIES" : "DOLARES",
            ut.cambDecimal(rs.getDouble("ie_debito")),
            ut.cambDecimal(rs.getDouble("ie_credito"))
        };
    }

    @Override
    protected double importe(ResultSet rs) throws SQLException {
        // Only guaranies rows (ie_moneda 1) count, as income minus expense: a debit of 500.000 and
        // a credit of 200.000 add 300.000, while a dollar row adds 0 whatever its amounts.
        return rs.getInt("ie_moneda") == 1 ? rs.getDouble("ie_debito") - rs.getDouble("ie_credito") : 0;
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
        this.usua = usua;
    }
}
