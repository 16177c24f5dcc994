/*
 * Stores approval requests for judicial expenses in aprobacion_gastos_judiciales. insert writes a
 * new request and returns its key, delete changes only the ap_borrado flag, and modify changes
 * only ap_estado. Every method uses the caller's Connection, leaves it open and passes any SQL
 * error to the caller.
 */
package Controler;

import Model.Aprobacion_judicialesVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

public class DAOAprobacion_gastos_judiciales {

    /**
     * The fifteen placeholders follow the column list one to one, so adding a column means
     * changing the list, the values clause and the setter indexes together. The generated ap_id is
     * read only when exactly one row was written; otherwise the method returns 0.
     */
    public static int insert(Connection con, Aprobacion_judicialesVO aprobacion_gastos_judiciales) throws Exception {
        int retornar = 0;
        String insert = "INSERT INTO aprobacion_gastos_judiciales (ap_cedula,ap_credito,ap_monto,ap_moneda,ap_chasis,"
                + "ap_motivo,ap_caja,ap_gasto,ap_usuario,ap_fecha,ap_hora,ap_maquina,"
                + "ap_estado,ap_borrado,ap_responsable)"
                + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);

        ps.setString(1, aprobacion_gastos_judiciales.getAp_cedula());
        ps.setInt(2, aprobacion_gastos_judiciales.getAp_credito());
        ps.setDouble(3, aprobacion_gastos_judiciales.getAp_monto());
        ps.setInt(4, aprobacion_gastos_judiciales.getAp_moneda());
        ps.setString(5, aprobacion_gastos_judiciales.getAp_chasis());
        ps.setString(6, aprobacion_gastos_judiciales.getAp_motivo());
        ps.setInt(7, aprobacion_gastos_judiciales.getAp_caja());
        ps.setInt(8, aprobacion_gastos_judiciales.getAp_gasto());
        ps.setInt(9, aprobacion_gastos_judiciales.getAp_usuario());
        ps.setString(10, aprobacion_gastos_judiciales.getAp_fecha());
        ps.setString(11, aprobacion_gastos_judiciales.getAp_hora());
        ps.setString(12, aprobacion_gastos_judiciales.getAp_maquina());
        ps.setInt(13, aprobacion_gastos_judiciales.getAp_estado());
        ps.setInt(14, aprobacion_gastos_judiciales.getAp_borrado());
        ps.setInt(15, aprobacion_gastos_judiciales.getAp_responsable());
        int row = ps.executeUpdate();
        if (row == 1) {
            ResultSet result = ps.getGeneratedKeys();
            if (result.next()) {
                retornar = result.getInt(1);
            }
            result.close();
        }
        ps.close();
        return retornar;

    }

    /**
     * No row is removed here. ap_borrado is set to whatever value the object carries, so the
     * caller must set that flag before calling. The target row is the object's ap_id, appended to
     * the SQL text.
     */
    public static void delete(Connection con, Aprobacion_judicialesVO aprobacion_gastos_judiciales) throws Exception {
        String modify = "UPDATE aprobacion_gastos_judiciales SET ap_borrado=? WHERE ap_id = " + aprobacion_gastos_judiciales.getAp_id();
        PreparedStatement ps = con.prepareStatement(modify);
        ps.setInt(1, aprobacion_gastos_judiciales.getAp_borrado());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * Only ap_estado changes, and the row is chosen by the object's ap_id.
     */
    public static void modify(Connection con, Aprobacion_judicialesVO aprobacion_gastos_judiciales) throws Exception {
        String modify = "UPDATE aprobacion_gastos_judiciales SET ap_estado=? WHERE ap_id = " + aprobacion_gastos_judiciales.getAp_id();
        PreparedStatement ps = con.prepareStatement(modify);
        ps.setInt(1, aprobacion_gastos_judiciales.getAp_estado());
        ps.executeUpdate();
        ps.close();
    }

}
