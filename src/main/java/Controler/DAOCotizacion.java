package Controler;

import Model.CotizacionVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Exchange rates (table cotizacion, prefix cot_); the latest row (highest cot_codigo) is the rate
 * of the day.
 */
public class DAOCotizacion {

    /**
     * "Latest" means the highest cot_codigo, not the most recent date; limit 1 keeps a single row.
     */
    private static final String ULTIMA = "select cot_dolarcompra, cot_dolarventa, cot_realventa, cot_pesoventa, cot_euroventa "
            + "from cotizacion order by cot_codigo desc limit 1";

    /** Latest rates on a connection of its own; an empty CotizacionVO when there are none or on error. */
    public static CotizacionVO consultar() {
        CotizacionVO cotizacion = new CotizacionVO();
        try {
            Connection con = Conexion.conectar();
            // Shares the query of the overload below, so both return the same rates.
            cotizacion = consultar(con);
            con.close();
        } catch (Exception e) {
            // The assignment above never happened, so the empty CotizacionVO created first is
            // returned.
            JOptionPane.showMessageDialog(null, "Error al buscar cotizacion " + e);
            e.printStackTrace();
        }
        return cotizacion;
    }

    /** Latest rates on the caller's connection; an empty CotizacionVO when there are none. */
    public static CotizacionVO consultar(Connection con) throws Exception {
        CotizacionVO cotizacion = new CotizacionVO();
        PreparedStatement ps = con.prepareStatement(ULTIMA);
        ResultSet rs = ps.executeQuery();
        // With an empty table every rate keeps the value the VO was created with.
        if (rs.next()) {
            cotizacion.setDolarcompra(rs.getDouble("cot_dolarcompra"));
            cotizacion.setDolarventa(rs.getDouble("cot_dolarventa"));
            cotizacion.setRealventa(rs.getDouble("cot_realventa"));
            cotizacion.setPesoventa(rs.getDouble("cot_pesoventa"));
            cotizacion.setEuroventa(rs.getDouble("cot_euroventa"));
        }
        rs.close();
        ps.close();
        return cotizacion;
    }
}
