/*
 * Handles spare-part sale headers in ventarepuesto_cab and reads their lines in ventarepuesto_det.
 * Two styles coexist: insert works on a connection the caller passes and leaves commit, rollback
 * and closing to it, while max, buscaVentarepuesto_cab and buscaDetalle each open and close the
 * static DB connection themselves. No header code is generated on insert; max returns the highest
 * ver_codigo and insert writes whatever ver_codigo the VO carries.
 */
package Controler;

import Model.Ventarepuesto_cabVO;

import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOVentarepuesto_cab {

    /**
     * Highest ver_codigo, or 0 for an empty table or on error.
     */
    public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "select max(ver_codigo) as cod from ventarepuesto_cab";
            DB.executeSQLQuery(sql);
            // On an empty table max() yields one row holding NULL, which getInt turns into 0.
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Inserts the sale header on the caller's connection; commit and rollback belong to the
     * caller and errors reach it.
     */
    public static boolean insert(Connection con, Ventarepuesto_cabVO venta) throws Exception {
        String insert = "insert into ventarepuesto_cab(ver_codigo, ver_cedula, ver_fecha, ver_moneda, ver_items, ver_kmactualmotor,"
                + " ver_kmactualcaja, ver_kmactualdiferencial, ver_kmproximomotor, ver_kmproximocaja, ver_kmproximodiferencial,"
                + " ver_estado, ver_borrado, ver_usuario, ver_pc, ver_empresa, ver_total, ver_tipo, ver_monedadetalle, ver_compra,"
                + " ver_comision, ver_observacion)"
                + "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // The statement is created on the passed connection, so the insert takes part in whatever
        // transaction the caller has open on it.
        PreparedStatement ps = con.prepareStatement(insert);
        // Twenty-two placeholders bound in column-list order; the ver_km columns are bound as text
        // and ver_items as a double.
        ps.setInt(1, venta.getVer_codigo());
        ps.setString(2, venta.getVer_cedula());
        ps.setString(3, venta.getVer_fecha());
        ps.setInt(4, venta.getVer_moneda());
        ps.setDouble(5, venta.getVer_items());
        ps.setString(6, venta.getVer_kmactualmotor());
        ps.setString(7, venta.getVer_kmactualcaja());
        ps.setString(8, venta.getVer_kmactualdiferencial());
        ps.setString(9, venta.getVer_kmproximomotor());
        ps.setString(10, venta.getVer_kmproximocaja());
        ps.setString(11, venta.getVer_kmproximodiferencial());
        ps.setInt(12, venta.getVer_estado());
        ps.setInt(13, venta.getVer_borrado());
        ps.setInt(14, venta.getVer_usuario());
        ps.setString(15, venta.getVer_pc());
        ps.setInt(16, venta.getVer_empresa());
        ps.setDouble(17, venta.getVer_total());
        ps.setInt(18, venta.getVer_tipo());
        ps.setString(19, venta.getVer_monedadetalle());
        ps.setDouble(20, venta.getVer_compra());
        ps.setDouble(21, venta.getVer_comision());
        ps.setString(22, venta.getVer_observacion());
        // The method returns true whenever it completes; any failure arrives as an exception,
        // never as false.
        ps.executeUpdate();
        ps.close();
        return true;
    }

    /**
     * The sale header with ver_codigo = codigo; a missing chassis reads as empty text. With no
     * match an empty VO comes back; null only on error.
     */
    public static Ventarepuesto_cabVO buscaVentarepuesto_cab(int codigo) {
        try {
            DB.conecta();
            Ventarepuesto_cabVO venta = new Ventarepuesto_cabVO();
            // Only seven columns are selected, so the other VO fields stay at their defaults; the
            // two chassis columns are aliased back to their own names after coalesce so getString
            // can find them by name.
            String query = "select ver_codigo, ver_cedula, ver_fecha, ver_moneda, ver_total,"
                    + " coalesce(ver_chasis,'') as ver_chasis, coalesce(ver_chasisdetalle,'') as ver_chasisdetalle"
                    + " from ventarepuesto_cab where ver_codigo=?";
            DB.executeSqlPs(query);
            DB.stmt.setInt(1, codigo);
            DB.resultset = DB.stmt.executeQuery();
            // Each match overwrites the same VO, the last one winning; no row leaves ver_codigo at
            // 0.
            while (DB.resultset.next()) {
                venta.setVer_codigo(DB.resultset.getInt("ver_codigo"));
                venta.setVer_cedula(DB.resultset.getString("ver_cedula"));
                venta.setVer_fecha(DB.resultset.getString("ver_fecha"));
                venta.setVer_moneda(DB.resultset.getInt("ver_moneda"));
                venta.setVer_total(DB.resultset.getDouble("ver_total"));
                venta.setVer_chasis(DB.resultset.getString("ver_chasis"));
                venta.setVer_chasisdetalle(DB.resultset.getString("ver_chasisdetalle"));
            }
            return venta;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The item descriptions of one sale joined with ", " (e.g. "A, B, C"); "" when it has none or
     * on error.
     */
    public static String buscaDetalle(int codigo) {
        // Starts empty so that a sale without lines, or a failure before the first row, returns
        // "".
        String res = "";
        try {
            DB.conecta();
            String query = "select vrd_detallepro from ventarepuesto_det where vrd_venta=? order by vrd_codigo";
            DB.executeSqlPs(query);
            DB.stmt.setInt(1, codigo);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                // The separator goes in only once res already holds text, so there is no leading
                // comma: rows A and B give "A", then "A, B". A NULL description is appended as the
                // text "null".
                if (res.length() > 0) {
                    res += ", ";
                }
                res += DB.resultset.getString("vrd_detallepro");
            }
        } catch (Exception e) {
            // Errors are printed only, with no dialog; descriptions read before the failure stay
            // in res and are returned.
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return res;
    }
}
