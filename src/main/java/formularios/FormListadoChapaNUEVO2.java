/*
 * Lists, for a date range and a search text, each credit sale with venc_borrado 0 and operation
 * type 0. Each row shows the client, the chassis, the plate from the vehicle table, the plate
 * number kept on the credit and two SI/NO delivery flags. cargar, the hook this class overrides
 * from ConsultaPorFechas, receives the range and the filter and appends one row per credit to the
 * inherited modelo, in credit-number order.
 */
package formularios;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import View.ConsultaPorFechas;

import java.sql.SQLException;

import jdbc.DB;

/**
 * Plates of the vehicles sold on credit in a date range: for each sale credit (ventacre, operation
 * type 0) the chassis, the plate number and whether the plate and the green card were handed over.
 */
public class FormListadoChapaNUEVO2 extends ConsultaPorFechas implements InterfaceSeguridad {

    public FormListadoChapaNUEVO2(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "LISTADO DE CHAPAS", "CHASIS / CLIENTE", 1105, false,
                new String[]{"NRO. CRED.", "FECHA", "CLIENTE", "CHASIS", "CHAPA", "NRO. CHAPA", "CHAPA ENTREGADA", "CEDULA VERDE"},
                new int[]{70, 80, 280, 150, 90, 90, 110, 100});
    }

    private int usuario = 0;

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    @Override
    protected void cargar(String desde, String hasta, String filtro) throws SQLException {
        // Both joins are left joins on trimmed keys, so a credit whose client or chassis has no
        // match still appears with an empty name or plate. A null delivery flag falls to the else
        // branch and shows NO. The dates are text in dd/mm/yyyy and go through to_date, so between
        // compares them as calendar dates, inclusive at both ends, not as strings.
        String sql = "select venc_nro, venc_fecha, venc_cliente, cli_nombre, cli_apelli, venc_chasis, ve_chapanro, venc_numerochapa, "
                + "case when venc_entregadochapa::text = '1' then 'SI' else 'NO' end chapaentregada, "
                + "case when venc_entregadocedulaverde::text = '1' then 'SI' else 'NO' end cedulaverde "
                + "from ventacre left join clientes on trim(cli_cedula) = trim(venc_cliente) "
                + "left join vehiculo on trim(ve_nrochasis) = trim(venc_chasis) "
                + "where venc_borrado = 0 and venc_tipoperacion = 0 and to_date(venc_fecha, 'dd/mm/yyyy') between to_date(?, 'dd/mm/yyyy') and to_date(?, 'dd/mm/yyyy') "
                + "and (coalesce(venc_chasis, '') ilike ? or venc_cliente ilike ? or coalesce(cli_nombre, '')||' '||coalesce(cli_apelli, '') ilike ?) order by venc_nro";
        DB.executeSqlPs(sql);
        // Indexes follow the placeholders: 1 and 2 are the range, and 3 to 5 take the same filtro
        // for chassis, cedula and full name, any one of which may match; coalesce keeps a missing
        // chassis or name from turning its test into null.
        DB.stmt.setString(1, desde);
        DB.stmt.setString(2, hasta);
        DB.stmt.setString(3, filtro);
        DB.stmt.setString(4, filtro);
        DB.stmt.setString(5, filtro);
        DB.resultset = DB.stmt.executeQuery();
        while (DB.resultset.next()) {
            String[] dat = new String[8];
            dat[0] = String.valueOf(DB.resultset.getInt("venc_nro"));
            dat[1] = ut.trim(DB.resultset.getString("venc_fecha"));
            dat[2] = ut.trim(DB.resultset.getString("venc_cliente")) + " - " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli"));
            dat[3] = ut.trim(DB.resultset.getString("venc_chasis"));
            dat[4] = ut.trim(DB.resultset.getString("ve_chapanro"));
            dat[5] = ut.trim(DB.resultset.getString("venc_numerochapa"));
            dat[6] = DB.resultset.getString("chapaentregada");
            dat[7] = DB.resultset.getString("cedulaverde");
            modelo.addRow(dat);
        }
    }
}
