package formularios;

import Model.UsuarioVO;

import Util.InterfaceSeguridad;

import View.ConsultaPorFechas;
import View.FormPagoFacturas;

import java.sql.SQLException;

import jdbc.DB;

/**
 * Other incomes of a date range (otros_ingresos with their tip_ingreso type), filtered by detail or
 * invoice. A double click opens the income in FormPagoFacturas for changing; after saving, that
 * screen runs the static btnBuscar again.
 */
public class FormConOtros extends ConsultaPorFechas implements InterfaceSeguridad {

    /**
     * Search button, static so the edit screen opened from this list can run the search again
     * after saving. It exists before any list is opened; each new list takes over its action.
     */
    public static javax.swing.JButton btnBuscar = new javax.swing.JButton();

    public FormConOtros(java.awt.Frame parent, boolean modal) {
        super(parent, modal, "CONSULTA DE OTROS INGRESOS", "DETALLE / FACTURA", 1005, true,
                new String[]{"NRO.", "FECHA", "FACTURA", "TIPO", "DETALLE", "MONEDA", "MONTO", "CAJA"},
                new int[]{60, 80, 90, 150, 300, 80, 100, 60});
    }

    /**
     * The static button, without the action of the list opened before.
     */
    @Override
    protected javax.swing.JButton botonBuscar() {
        // The button is static and shared by every list, so the actions of lists opened earlier
        // are removed first; otherwise one click would also run their searches.
        for (java.awt.event.ActionListener l : btnBuscar.getActionListeners()) {
            btnBuscar.removeActionListener(l);
        }
        return btnBuscar;
    }

    private int usuario = 0;

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    @Override
    protected void cargar(String desde, String hasta, String filtro) throws SQLException {
        // The upper bound is the start of the day after hasta, taken as exclusive, so movements
        // stamped at any hour of the hasta day are still listed.
        String sql = "select oi_codigo, to_char(oi_fecha, 'dd/MM/yyyy') fecha, oi_factura, ti_descripcion, oi_detalle, oi_moneda, oi_monto, oi_caja "
                + "from otros_ingresos left join tip_ingreso on ti_codigo = oi_tipo "
                + "where oi_borrado = 0 and oi_fecha >= to_timestamp(?, 'dd/mm/yyyy') and oi_fecha < to_timestamp(?, 'dd/mm/yyyy') + interval '1 day' "
                + "and (coalesce(oi_detalle, '') ilike ? or coalesce(oi_factura, '') ilike ?) order by oi_codigo";
        DB.executeSqlPs(sql);
        DB.stmt.setString(1, desde);
        DB.stmt.setString(2, hasta);
        DB.stmt.setString(3, filtro);
        DB.stmt.setString(4, filtro);
        DB.resultset = DB.stmt.executeQuery();
        while (DB.resultset.next()) {
            String[] dat = new String[8];
            dat[0] = String.valueOf(DB.resultset.getInt("oi_codigo"));
            dat[1] = ut.trim(DB.resultset.getString("fecha"));
            dat[2] = ut.trim(DB.resultset.getString("oi_factura"));
            dat[3] = ut.trim(DB.resultset.getString("ti_descripcion"));
            dat[4] = ut.trim(DB.resultset.getString("oi_detalle"));
            // Any oi_moneda other than 1 shows as DOLARES.
            dat[5] = DB.resultset.getInt("oi_moneda") == 1 ? "GUARANIES" : "DOLARES";
            dat[6] = ut.cambDecimal(DB.resultset.getDouble("oi_monto"));
            dat[7] = DB.resultset.getInt("oi_caja") == 1 ? "SI" : "NO";
            // The totals take the raw currency code and amount, not the formatted text of the
            // cell.
            sumar(DB.resultset.getInt("oi_moneda"), DB.resultset.getDouble("oi_monto"));
            modelo.addRow(dat);
        }
    }

    @Override
    protected void modificar() {
        FormPagoFacturas g = new FormPagoFacturas(this, true);
        g.Login(usuario, true, null);
        // Column 0 holds oi_codigo, the number of the income to change.
        g.pasarDatos(seleccionado(0));
        g.show();
    }
}
