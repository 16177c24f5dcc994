/*
 * Lists the promissory notes of pagaregenerado with the budget's client and the login of the user
 * who generated them, totalling pag_monto over the rows shown; fila formats each record and Login
 * keeps the calling user.
 */
package formularios.Caja;

import formularios.Listados.ListadoBase;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Promissory notes generated for the budgets (pagaregenerado, pag_credito is the budget number of
 * presupuesto_venta).
 */
public class FormListadoPedidoPagare extends ListadoBase implements InterfaceSeguridad {

    private int usuario = 0;
    private UsuarioVO usua;

    public FormListadoPedidoPagare(java.awt.Frame parent, boolean modal) {
        // The left joins keep a note even when its budget, client or user row is missing. The
        // coalesce calls keep the search text from turning null: concatenating a null with ||
        // yields null, and such a note could then never match a search.
        super(parent, modal, "PEDIDOS DE PAGARE", "CREDITO / CLIENTE", "TOTAL:",
                new String[]{"NRO", "CREDITO", "CEDULA", "CLIENTE", "VENCIMIENTO", "MONTO", "USUARIO", "MAQUINA"},
                new int[]{70, 80, 90, 250, 100, 110, 100, 100},
                "SELECT pag_nro, pag_credito, prv_cedula, trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, pag_fechavencimiento, pag_monto, us_login, pag_maquina "
                        + "FROM pagaregenerado left join presupuesto_venta on prv_id = pag_credito left join clientes on cli_cedula = prv_cedula "
                        + "left join usuario on us_nro = pag_usuario WHERE pag_nro > 0 ",
                null, "(pag_credito || ' ' || coalesce(prv_cedula, '') || ' ' || coalesce(cli_nombre, '') || ' ' || coalesce(cli_apelli, ''))", "pag_credito, pag_nro");
    }

    @Override
    protected String[] fila(ResultSet rs) throws SQLException {
        return new String[]{
            rs.getInt("pag_nro") + "",
            rs.getInt("pag_credito") + "",
            ut.trim(rs.getString("prv_cedula")),
            ut.trim(rs.getString("cliente")),
            ut.trim(rs.getString("pag_fechavencimiento")),
            ut.cambDecimal(rs.getDouble("pag_monto")),
            ut.trim(rs.getString("us_login")),
            ut.trim(rs.getString("pag_maquina"))
        };
    }

    @Override
    protected double importe(ResultSet rs) throws SQLException {
        // Each note adds its full pag_monto; the query carries no currency, so amounts are summed
        // as they are.
        return rs.getDouble("pag_monto");
    }

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
        this.usua = usua;
    }
}
