package Controler;

import Model.AnulacionVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

/**
 * Record of a voided operation (table anulacion, prefix anu_): the kind of operation, its number,
 * the reason, the user, the date and the machine.
 */
public class DAOAnulacion {

    /** Runs on the caller's connection, inside the caller's transaction. */
    public static void alta(Connection con, AnulacionVO anulacion) throws Exception {
        // Placeholder positions follow the column list. The setters below must keep that order if
        // a column is added.
        String alta = "insert into anulacion (anu_tipo, anu_operacion, anu_motivo, anu_usuario, anu_fecha, anu_maquina)"
                + "values(?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(alta);
        ps.setInt(1, anulacion.getTipo());
        ps.setInt(2, anulacion.getOperacion());
        ps.setString(3, anulacion.getMotivo());
        ps.setInt(4, anulacion.getUsuario());
        ps.setString(5, anulacion.getFecha());
        ps.setString(6, anulacion.getMaquina());
        // A failure propagates and leaves the rollback to the caller's transaction.
        ps.executeUpdate();
        ps.close();
    }
}
