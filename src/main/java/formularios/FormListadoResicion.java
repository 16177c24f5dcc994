/*
 * Lists the rescinded credits (venc_cancelado 3) whose rescission date falls in the range and
 * whose cedula, client name or chassis match the filter, one row per credit in number order.
 * cargar, overridden from ConsultaPorFechas, receives the range and filter and shows the total,
 * the amount delivered, the money refunded, the reason and the login of the user who recorded the
 * rescission.
 */
package formularios;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import View.ConsultaPorFechas;

import java.sql.SQLException;

import jdbc.DB;

/**
 * Rescinded credits (ventacre with venc_cancelado = 3) of a date range, with the reason, who did it
 * and the money given back (devoluciondesistir).
 */
public class FormListadoResicion extends ConsultaPorFechas implements InterfaceSeguridad {

    public FormListadoResicion(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "LISTADO DE RESCISIONES", "CLIENTE / CHASIS", 1205, false,
                new String[]{"NRO. CRED.", "FECHA", "CLIENTE", "CHASIS", "MONEDA", "TOTAL", "ENTREGADO", "DEVOLUCION", "MOTIVO", "USUARIO"},
                new int[]{70, 80, 250, 140, 80, 100, 100, 100, 200, 80});
    }

    private int usuario = 0;

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    @Override
    protected void cargar(String desde, String hasta, String filtro) throws SQLException {
        // The range is on venc_fechadesistir, not the sale date. The correlated subquery adds
        // every devoluciondesistir row of the credit, and coalesce gives 0 when there is none, so
        // a credit with no refund shows 0 rather than being dropped. The left join on usuario
        // keeps credits whose user code has no match, with an empty login.
        String sql = "select venc_nro, venc_fechadesistir, venc_cliente, cli_nombre, cli_apelli, venc_chasis, venc_moneda, venc_totalc, venc_entretot, venc_anulacion, us_login, "
                + "(select coalesce(sum(ded_monto), 0) from devoluciondesistir where ded_credito = venc_nro) devolucion "
                + "from ventacre left join clientes on trim(cli_cedula) = trim(venc_cliente) left join usuario on us_nro = venc_usuariodesistir "
                + "where venc_cancelado = 3 and to_date(venc_fechadesistir, 'dd/mm/yyyy') between to_date(?, 'dd/mm/yyyy') and to_date(?, 'dd/mm/yyyy') "
                + "and (venc_cliente ilike ? or coalesce(cli_nombre, '')||' '||coalesce(cli_apelli, '') ilike ? or coalesce(venc_chasis, '') ilike ?) order by venc_nro";
        DB.executeSqlPs(sql);
        // Binding order must follow the placeholders: the range first, then one filtro for each of
        // the three ilike tests.
        DB.stmt.setString(1, desde);
        DB.stmt.setString(2, hasta);
        DB.stmt.setString(3, filtro);
        DB.stmt.setString(4, filtro);
        DB.stmt.setString(5, filtro);
        DB.resultset = DB.stmt.executeQuery();
        while (DB.resultset.next()) {
            String[] dat = new String[10];
            dat[0] = String.valueOf(DB.resultset.getInt("venc_nro"));
            dat[1] = ut.trim(DB.resultset.getString("venc_fechadesistir"));
            dat[2] = ut.trim(DB.resultset.getString("venc_cliente")) + " - " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli"));
            dat[3] = ut.trim(DB.resultset.getString("venc_chasis"));
            // Only code 1 is guaranies; any other code, including a null read as 0 by getInt, is
            // shown as DOLARES.
            dat[4] = DB.resultset.getInt("venc_moneda") == 1 ? "GUARANIES" : "DOLARES";
            dat[5] = ut.cambDecimal(DB.resultset.getDouble("venc_totalc"));
            dat[6] = ut.cambDecimal(DB.resultset.getDouble("venc_entretot"));
            dat[7] = ut.cambDecimal(DB.resultset.getDouble("devolucion"));
            dat[8] = ut.trim(DB.resultset.getString("venc_anulacion"));
            dat[9] = ut.trim(DB.resultset.getString("us_login"));
            modelo.addRow(dat);
        }
    }
}
