/*
 * Lists bank payment receipts by handing ListadoBase a fixed set of headers, widths, a base query,
 * and the date column, search expression and ordering it works with. fila turns each result row
 * into seven display cells, and importe returns the row's net amount to the base class. The
 * query's left joins keep a receipt listed even when its client or user row is missing, and FECHA
 * joins the date and hour with a space.
 */
package formularios.Listados;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Payments received through the bank: the pagoventa rows flagged pven_banco = 1, for a date range
 * and client.
 */
public class FormBuscadorPago extends ListadoBase implements InterfaceSeguridad {

    private int usuario = 0;
    private UsuarioVO usua;

    public FormBuscadorPago(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "INGRESOS BANCARIOS", "CLIENTE", "TOTAL:",
                new String[]{"RECIBO", "FECHA", "CEDULA", "CLIENTE", "OPERACION", "MONTO", "USUARIO"},
                new int[]{70, 120, 90, 250, 80, 110, 100},
                "SELECT pven_nrorecibo, pven_fecha || ' ' || pven_hora as cuando, pven_cliente, trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, pven_numventa, "
                        + "pven_montorgs - pven_vuelto as monto, us_login "
                        + "FROM pagoventa left join clientes on cli_cedula = pven_cliente left join usuario on us_nro = pven_usuario "
                        + "WHERE pven_borrado = 0 and pven_banco = 1 ",
                "pven_fecha", "(pven_cliente || ' ' || coalesce(cli_nombre, '') || ' ' || coalesce(cli_apelli, ''))", "pven_nro");
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        // Cells follow the header order. MONTO is the amount kept after change, so a receipt of
        // 100000 with 20000 returned shows 80000.
        return new String[]{
            rs.getInt("pven_nrorecibo") + "",
            ut.trim(rs.getString("cuando")),
            ut.trim(rs.getString("pven_cliente")),
            ut.trim(rs.getString("cliente")),
            rs.getInt("pven_numventa") + "",
            ut.cambDecimal(rs.getDouble("monto")),
            ut.trim(rs.getString("us_login"))
        };
    }

    @Override
    protected double importe(ResultSet rs) throws SQLException {
        // Returns the same net amount as the MONTO cell, so the figure matches the visible column.
        return rs.getDouble("monto");
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
        this.usua = usua;
    }
}
