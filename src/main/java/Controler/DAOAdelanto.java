package Controler;

import Model.AdelantoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Salary advances (table adelanto, prefix ad_). Both methods run on the caller's connection, so
 * they commit or roll back with the caller's transaction, and exceptions go to the caller.
 */
public class DAOAdelanto {

    /** Returns max(ad_nro), 0 for an empty table; the caller adds 1. */
    public static int ultCodigo(Connection con) throws Exception {
        int ultimo = 0;
        PreparedStatement ps = con.prepareStatement("select max(ad_nro) as codigo from adelanto");
        ResultSet rs = ps.executeQuery();
        // An aggregate always returns one row. On an empty table max is SQL NULL, which getInt
        // reads as 0, so the first code is 1.
        if (rs.next()) {
            ultimo = rs.getInt("codigo");
        }
        rs.close();
        ps.close();
        return ultimo;
    }

    /**
     * ad_nro must already be set, normally ultCodigo()+1 on the same connection. The employee and
     * deposit VOs must be non-null, since only their codes are stored.
     */
    public static void altaAdelanto(Connection con, AdelantoVO adelanto) throws Exception {
        String alta = "insert into adelanto (ad_nro, ad_empleado, ad_fecha, ad_monto, ad_nrorecibo, ad_observacion, "
                + "ad_usuario, ad_hora, ad_pc, ad_moneda, ad_motivo, ad_deposito, ad_tipoadelanto, ad_codgasto, ad_borrado)"
                + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(alta);
        ps.setInt(1, adelanto.getCodigo());
        ps.setInt(2, adelanto.getAd_empleado().getCodigo());
        ps.setString(3, adelanto.getAd_fecha());
        ps.setDouble(4, adelanto.getAd_monto());
        ps.setInt(5, adelanto.getAd_nrorecibo());
        ps.setString(6, adelanto.getAd_observacion());
        ps.setInt(7, adelanto.getAd_usuario());
        ps.setString(8, adelanto.getAd_hora());
        ps.setString(9, adelanto.getAd_pc());
        ps.setInt(10, adelanto.getAd_moneda());
        ps.setString(11, adelanto.getAd_motivo());
        ps.setInt(12, adelanto.getAd_deposito().getCodigo());
        ps.setInt(13, adelanto.getAd_tipoadelanto());
        ps.setInt(14, adelanto.getAd_codgasto());
        ps.setInt(15, adelanto.getBorrado());
        ps.executeUpdate();
        ps.close();
    }
}
