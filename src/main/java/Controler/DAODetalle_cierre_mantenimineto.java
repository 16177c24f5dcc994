package Controler;

import Model.Detalle_Cierre_Mantenimiento;

import java.sql.Connection;
import java.sql.PreparedStatement;

/**
 * Lines of a workshop stock closing (table detalle_cierre_mantenimiento, prefix cd_), linked to
 * the header by cd_cab_cierre_mantenimiento.
 */
public class DAODetalle_cierre_mantenimineto {

    /** Runs on the caller's connection, inside the caller's transaction. */
    public static void altadetalle(Connection con, Detalle_Cierre_Mantenimiento detalle) throws Exception {
        // Nine columns and nine placeholders, bound in this order; cd_codigo is text and the stock
        // values are doubles, so fractions are kept.
        String insert = "insert into detalle_cierre_mantenimiento (cd_cab_cierre_mantenimiento, cd_codigo, cd_detalle, "
                + "cd_compra, cd_valor, cd_venta1, cd_venta2, cd_stock, cd_stok_min)"
                + "values(?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert);
        // The header row this id refers to is expected to exist on the same connection.
        ps.setInt(1, detalle.getCd_cab_cierre_mantenimiento());
        ps.setString(2, detalle.getCd_codigo());
        ps.setString(3, detalle.getCd_detalle());
        ps.setDouble(4, detalle.getCd_compra());
        ps.setDouble(5, detalle.getCd_valor());
        ps.setDouble(6, detalle.getCd_venta1());
        ps.setDouble(7, detalle.getCd_venta2());
        ps.setDouble(8, detalle.getCd_stock());
        ps.setDouble(9, detalle.getCd_stok_min());
        ps.executeUpdate();
        ps.close();
    }
}
