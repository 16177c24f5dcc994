/*
 * Lists the rows of cierrecliente through the shared ListadoBase listing, with the login of the
 * user who saved each row taken from usuario. The constructor supplies the title, headers, widths
 * and query, and fila turns each result row into the table's text cells.
 */
package formularios.Cliente;

import formularios.Listados.ListadoBase;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The client-balance closings the overdue listing saves (cierrecliente): date, accounts and
 * balances per currency.
 */
public class FormCierreCliente extends ListadoBase {

    public FormCierreCliente(java.awt.Frame parent, boolean modal) {
        // The eight headers, the eight widths and the eight values fila returns must stay in the
        // same order. The query joins cc_fecha and cc_hora into the single fecha column.
        super(parent, modal, "CIERRE DE SALDOS DE CLIENTES", null, null,
                new String[]{"NRO", "FECHA", "CTAS. GUARANIES", "SALDO GUARANIES", "CTAS. DOLARES", "SALDO DOLARES", "USUARIO", "MAQUINA"},
                new int[]{60, 120, 100, 120, 100, 120, 100, 100},
                "SELECT cc_codigo, cc_fecha || ' ' || cc_hora as fecha, cc_cant_ctas_guarani, cc_monto_guarani, cc_cant_ctas_dolar, cc_monto_dolar, us_login, cc_maquina "
                        + "FROM cierrecliente left join usuario on us_nro = cc_usuario WHERE cc_codigo > 0 ",
                "cc_fecha", null, "cc_codigo");
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        // Account counts are shown as plain integers, and the two balances go through
        // ut.cambDecimal.
        return new String[]{
            rs.getInt("cc_codigo") + "",
            ut.trim(rs.getString("fecha")),
            rs.getInt("cc_cant_ctas_guarani") + "",
            ut.cambDecimal(rs.getDouble("cc_monto_guarani")),
            rs.getInt("cc_cant_ctas_dolar") + "",
            ut.cambDecimal(rs.getDouble("cc_monto_dolar")),
            ut.trim(rs.getString("us_login")),
            ut.trim(rs.getString("cc_maquina"))
        };
    }
}
