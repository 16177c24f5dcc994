package Controler;

import Model.Detalle_GastoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

/**
 * Per-employee lines of an expense (table detalle_gasto, prefix dg_), linked to the expense by
 * dg_gasto.
 */
public class DAODetalle_gasto {

    /** Runs on the caller's connection, inside the caller's transaction. */
    public static void altadetallegasto(Connection con, Detalle_GastoVO detalle) throws Exception {
        // dg_gasto must hold the id of an expense already inserted on the same connection;
        // dg_moneda is an integer code.
        String alta = "insert into detalle_gasto (dg_empleado, dg_moneda, dg_monto, dg_descripcion, dg_gasto)"
                + "values(?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(alta);
        ps.setInt(1, detalle.getDg_empleado());
        ps.setInt(2, detalle.getDg_moneda());
        ps.setDouble(3, detalle.getDg_monto());
        ps.setString(4, detalle.getDg_descripcion());
        ps.setInt(5, detalle.getDg_gasto());
        ps.executeUpdate();
        ps.close();
    }
}
