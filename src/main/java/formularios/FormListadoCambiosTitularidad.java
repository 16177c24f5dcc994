/*
 * Lists, for a date range, each vehicle handed over in a non-deleted sale together with its new
 * holder. cargar binds the two dates, then binds the same filter pattern to three placeholders,
 * and turns each result row into six text cells for the inherited modelo.
 */
package formularios;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import View.ConsultaPorFechas;

import java.sql.SQLException;

import jdbc.DB;

/**
 * Vehicles that changed holder by a sale in a date range: the sale (ventacab), the vehicle sold
 * (ventadet with vehiculo) and the client who became its holder; filtered by chassis or client.
 */
public class FormListadoCambiosTitularidad extends ConsultaPorFechas implements InterfaceSeguridad {

    public FormListadoCambiosTitularidad(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "CAMBIOS DE TITULARIDAD", "CHASIS / CLIENTE", 1005, false,
                new String[]{"NRO. VENTA", "FECHA", "CHASIS", "CHAPA", "VEHICULO", "NUEVO TITULAR"},
                new int[]{70, 80, 150, 80, 220, 300});
    }

    private int usuario = 0;

    /**
     * Only the user number is kept; the login flag and user object are not used here.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    @Override
    protected void cargar(String desde, String hasta, String filtro) throws SQLException {
        // The inner joins keep only sales with a non-deleted detail line whose product code is
        // some vehiculo's ve_detprod, so a sale of two vehicles gives two rows and a sale of none
        // gives no row. Brand, model, year and client are left joins, so a missing one leaves its
        // part blank instead of dropping the row. ven_fecha is text read as dd/mm/yyyy, and both
        // ends of the range are included.
        String sql = "select ven_nro, ven_fecha, ve_nrochasis, ve_chapanro, mar_descripcion, mo_descripcion, anfa_descripcion, ven_cliente, cli_nombre, cli_apelli "
                + "from ventacab inner join ventadet on det_nro = ven_nro and det_borrado = 0 "
                + "inner join vehiculo on vehiculo.ve_detprod = ventadet.det_codprod "
                + "left join marca on mar_cod = ve_marca left join modelo on mo_cod = ve_modelo left join anfabricacion on anfa_cod = ve_anfabricacion "
                + "left join clientes on trim(cli_cedula) = trim(ven_cliente) "
                + "where ven_borrado = 0 and to_date(ven_fecha, 'dd/mm/yyyy') between to_date(?, 'dd/mm/yyyy') and to_date(?, 'dd/mm/yyyy') "
                + "and (ve_nrochasis ilike ? or ven_cliente ilike ? or coalesce(cli_nombre, '')||' '||coalesce(cli_apelli, '') ilike ?) order by ven_nro";
        DB.executeSqlPs(sql);
        DB.stmt.setString(1, desde);
        DB.stmt.setString(2, hasta);
        DB.stmt.setString(3, filtro);
        DB.stmt.setString(4, filtro);
        DB.stmt.setString(5, filtro);
        DB.resultset = DB.stmt.executeQuery();
        while (DB.resultset.next()) {
            String[] dat = new String[6];
            dat[0] = String.valueOf(DB.resultset.getInt("ven_nro"));
            dat[1] = ut.trim(DB.resultset.getString("ven_fecha"));
            dat[2] = ut.trim(DB.resultset.getString("ve_nrochasis"));
            dat[3] = ut.trim(DB.resultset.getString("ve_chapanro"));
            dat[4] = ut.trim(DB.resultset.getString("mar_descripcion")) + " " + ut.trim(DB.resultset.getString("mo_descripcion")) + " " + ut.trim(DB.resultset.getString("anfa_descripcion"));
            dat[5] = ut.trim(DB.resultset.getString("ven_cliente")) + " - " + ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli"));
            modelo.addRow(dat);
        }
    }
}
