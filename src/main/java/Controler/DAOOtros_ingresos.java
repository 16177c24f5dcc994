/*
 * Keeps other-income records in table otros_ingresos. ultimoCod, insert and modify work on the
 * caller's Connection and throw their errors, so they run inside whatever transaction the caller
 * holds, and the next code is ultimoCod plus 1 before inserting. buscaOtros_ingresos instead opens
 * its own connection through DB and reports errors with a dialog. Dates travel as dd/MM/yyyy text:
 * to_timestamp turns them into timestamps on writes and to_char turns them back on reads.
 */
package Controler;

import Model.Otros_ingresosVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Data access for table otros_ingresos (oi_codigo is the code, oi_fecha a date passed as
 * dd/MM/yyyy text).
 */
public class DAOOtros_ingresos {

    /** Highest oi_codigo on the caller's connection; callers add 1 for the next code. */
    public static int ultimoCod(Connection con) throws Exception {
        int codigo = 0;
        // max over an empty table gives SQL NULL, which getInt reads as 0, so the first code
        // handed out is 1.
        PreparedStatement ps = con.prepareStatement("select max(oi_codigo) as codigo from otros_ingresos");
        ResultSet rs = ps.executeQuery();
        // An aggregate without group by returns exactly one row, so this loop runs once.
        while (rs.next()) {
            codigo = rs.getInt("codigo");
        }
        // Only the statement and result set are closed; the connection belongs to the caller and
        // stays open.
        rs.close();
        ps.close();
        return codigo;
    }

    /**
     * Inserts the income with its code. When it enters the cash box (oi_caja 1) it is also written
     * as an ingresoegreso movement with the given origin, operation code oi_codigo and the amount
     * as debit.
     */
    public static void insert(Connection con, Otros_ingresosVO otros, String origen) throws Exception {
        String sql = "insert into otros_ingresos (oi_codigo, oi_factura, oi_detalle, oi_fecha, oi_monto, oi_tipo,"
                + " oi_borrado, oi_moneda, oi_usuario, oi_operacion, oi_caja)"
                + " values(?,?,?,to_timestamp(?, 'dd/MM/yyyy'),?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setInt(1, otros.getOi_codigo());
        ps.setString(2, otros.getOi_factura());
        ps.setString(3, otros.getOi_detalle());
        // The text must be day/month/four-digit year; other layouts fail or are misread by
        // to_timestamp.
        ps.setString(4, otros.getOi_fecha());
        ps.setDouble(5, otros.getOi_monto());
        ps.setInt(6, otros.getOi_tipo());
        ps.setInt(7, otros.getOi_borrado());
        ps.setInt(8, otros.getOi_moneda());
        ps.setInt(9, otros.getOi_usuario());
        ps.setInt(10, otros.getOi_operacion());
        ps.setInt(11, otros.getOi_caja());
        ps.executeUpdate();
        ps.close();
        // Only oi_caja 1 records a cash movement; any other value stores the income row alone.
        if (otros.getOi_caja() == 1) {
            // Written on the same connection right after the income row; if it throws, the
            // exception propagates and the income row is left to the caller's commit or rollback.
            DAOIngresoEgreso.insertarConFecha(con, origen, otros.getOi_codigo(), otros.getOi_detalle(),
                    otros.getOi_moneda(), otros.getOi_monto(), 0, otros.getOi_usuario(), otros.getOi_fecha());
        }
    }

    /** Updates the income oi_codigo with every other field of the VO. */
    public static void modify(Connection con, Otros_ingresosVO otros) throws Exception {
        // Matches by oi_codigo only, so the code itself cannot change here. It does not touch any
        // ingresoegreso movement that insert wrote, so changing the amount or oi_caja leaves that
        // movement as it was.
        String sql = "update otros_ingresos set oi_factura=?, oi_detalle=?, oi_fecha=to_timestamp(?, 'dd/MM/yyyy'),"
                + " oi_monto=?, oi_tipo=?, oi_borrado=?, oi_moneda=?, oi_usuario=?, oi_operacion=?, oi_caja=?"
                + " where oi_codigo=?";
        PreparedStatement ps = con.prepareStatement(sql);
        ps.setString(1, otros.getOi_factura());
        ps.setString(2, otros.getOi_detalle());
        ps.setString(3, otros.getOi_fecha());
        ps.setDouble(4, otros.getOi_monto());
        ps.setInt(5, otros.getOi_tipo());
        ps.setInt(6, otros.getOi_borrado());
        ps.setInt(7, otros.getOi_moneda());
        ps.setInt(8, otros.getOi_usuario());
        ps.setInt(9, otros.getOi_operacion());
        ps.setInt(10, otros.getOi_caja());
        // The key is bound last to match the final placeholder, the one in the where clause.
        ps.setInt(11, otros.getOi_codigo());
        ps.executeUpdate();
        ps.close();
    }

    /**
     * With no match this returns an empty VO (oi_codigo 0); null only signals an error.
     */
    public static Otros_ingresosVO buscaOtros_ingresos(int codigo) {
        try {
            DB.conecta();
            Otros_ingresosVO otros = new Otros_ingresosVO();
            // to_char returns the date as dd/MM/yyyy under the alias fecha, the same form insert
            // and modify expect, so a loaded VO can be saved back unchanged.
            DB.executeSqlPs("select *, to_char(oi_fecha, 'dd/MM/yyyy') as fecha from otros_ingresos where oi_codigo=?");
            DB.stmt.setInt(1, codigo);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                otros.setOi_codigo(DB.resultset.getInt("oi_codigo"));
                otros.setOi_fecha(DB.resultset.getString("fecha"));
                otros.setOi_factura(DB.resultset.getString("oi_factura"));
                otros.setOi_detalle(DB.resultset.getString("oi_detalle"));
                otros.setOi_monto(DB.resultset.getDouble("oi_monto"));
                otros.setOi_tipo(DB.resultset.getInt("oi_tipo"));
                otros.setOi_borrado(DB.resultset.getInt("oi_borrado"));
                otros.setOi_moneda(DB.resultset.getInt("oi_moneda"));
                otros.setOi_usuario(DB.resultset.getInt("oi_usuario"));
                otros.setOi_operacion(DB.resultset.getInt("oi_operacion"));
                otros.setOi_caja(DB.resultset.getInt("oi_caja"));
            }
            return otros;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar otros ingresos " + e);
            e.printStackTrace();
            // Null after the dialog marks an error, distinct from the empty VO of a missing code.
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
