package Controler;

import Model.Cab_Cierre_MantenimientoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

/**
 * Header of a workshop stock closing (table cab_cierre_mantenimiento, prefix cm_).
 */
public class DAOCab_Cierre_Mantenimiento {

    /**
     * Inserts the header on the caller's connection and returns its generated cm_id, or 0 when no
     * key comes back.
     */
    public static int insert(Connection con, Cab_Cierre_MantenimientoVO cierre) throws Exception {
        int codigo = 0;
        String insert = "insert into cab_cierre_mantenimiento (cm_fecha, cm_usuario, cm_maquina, cm_hora, cm_cantidad, cm_compra)"
                + "values(?,?,?,?,?,?)";
        // RETURN_GENERATED_KEYS makes the driver hand back the cm_id the database assigns.
        PreparedStatement ps = con.prepareStatement(insert, Statement.RETURN_GENERATED_KEYS);
        ps.setString(1, cierre.getCm_fecha());
        ps.setInt(2, cierre.getCm_usuario());
        ps.setString(3, cierre.getCm_maquina());
        ps.setString(4, cierre.getCm_hora());
        ps.setInt(5, cierre.getCm_cantidad());
        ps.setDouble(6, cierre.getCm_compra());
        // Keys are read only when exactly one row went in. Otherwise the method returns 0.
        if (ps.executeUpdate() == 1) {
            ResultSet rs = ps.getGeneratedKeys();
            if (rs.next()) {
                codigo = rs.getInt(1);
            }
            rs.close();
        }
        ps.close();
        return codigo;
    }
}
