/*
 * Fills a date-range query form with installments that were collected. cargar joins each receipt
 * detail row to its payment, which must not be deleted, and through left joins to the credit for
 * the currency, the client for the name and the user for the login, so rows still appear when one
 * of these is missing. Each row is added to the inherited modelo, and its amount plus interest is
 * passed to the inherited sumar together with the currency code.
 */
package formularios;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import View.ConsultaPorFechas;

import java.sql.SQLException;

import jdbc.DB;

/**
 * Installments collected in a date range: each det_recibo row of the payments (pagoventa) with the
 * client, credit, installment, amount and interest; filtered by client.
 */
public class FormConCobrosMod extends ConsultaPorFechas implements InterfaceSeguridad {

    public FormConCobrosMod(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "CUOTAS COBRADAS", "CLIENTE", 1105, true,
                new String[]{"NRO. PAGO", "FECHA", "CLIENTE", "NRO. CRED.", "CUOTA", "MONEDA", "MONTO", "INTERES", "USUARIO"},
                new int[]{70, 80, 280, 70, 60, 80, 100, 100, 80});
    }

    private int usuario = 0;

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    /**
     * desde and hasta are bound as dd/mm/yyyy text and compared with to_date, so both end days are
     * included; filtro goes to ilike against the payment's cedula and against 'nombre apellido'.
     * Rows come ordered by payment and then by installment number.
     */
    @Override
    protected void cargar(String desde, String hasta, String filtro) throws SQLException {
        String sql = "select pven_nro, pven_fecha, pven_cliente, cli_nombre, cli_apelli, dr_numcredito, dr_nrocuota, venc_moneda, dr_monto, dr_montointeres, us_login "
                + "from det_recibo inner join pagoventa on pven_nro = dr_nropago and pven_borrado = 0 "
                + "left join ventacre on venc_nro = dr_numcredito left join clientes on trim(cli_cedula) = trim(pven_cliente) "
                + "left join usuario on us_nro = pven_usuario "
                + "where dr_borrado = 0 and to_date(pven_fecha, 'dd/mm/yyyy') between to_date(?, 'dd/mm/yyyy') and to_date(?, 'dd/mm/yyyy') "
                + "and (pven_cliente ilike ? or coalesce(cli_nombre, '')||' '||coalesce(cli_apelli, '') ilike ?) order by pven_nro, dr_nrocuota";
        DB.executeSqlPs(sql);
        DB.stmt.setString(1, desde);
        DB.stmt.setString(2, hasta);
        DB.stmt.setString(3, filtro);
        DB.stmt.setString(4, filtro);
        DB.resultset = DB.stmt.executeQuery();
        while (DB.resultset.next()) {
            String[] dat = new String[9];
            dat[0] = String.valueOf(DB.resultset.getInt("pven_nro"));
            dat[1] = ut.trim(DB.resultset.getString("pven_fecha"));
            dat[2] = ut.trim(DB.resultset.getString("pven_cliente")) + " - " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli"));
            dat[3] = String.valueOf(DB.resultset.getInt("dr_numcredito"));
            dat[4] = String.valueOf(DB.resultset.getInt("dr_nrocuota"));
            // If the credit join finds nothing, getInt returns 0 for the null currency, so the row
            // is shown as DOLARES and sumar is given code 0.
            dat[5] = DB.resultset.getInt("venc_moneda") == 1 ? "GUARANIES" : "DOLARES";
            dat[6] = ut.cambDecimal(DB.resultset.getDouble("dr_monto"));
            dat[7] = ut.cambDecimal(DB.resultset.getDouble("dr_montointeres"));
            dat[8] = ut.trim(DB.resultset.getString("us_login"));
            // The sum covers principal and interest together: a monto of 100000 with 5000 interest
            // passes 105000.
            sumar(DB.resultset.getInt("venc_moneda"), DB.resultset.getDouble("dr_monto") + DB.resultset.getDouble("dr_montointeres"));
            modelo.addRow(dat);
        }
    }
}
