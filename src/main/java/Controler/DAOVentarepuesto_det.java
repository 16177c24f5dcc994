/*
 * Reads and writes the ventarepuesto_det sale lines and lowers product stock in
 * productos_repuesto. max, insertConnection and actualizaStockConnection work on a Connection the
 * caller passes in and let every exception escape, so the caller decides about commit or rollback
 * and keeps that connection open across the calls. insertConnection takes vrd_codigo from the VO
 * and generates nothing, while max reports the highest code already stored. listar instead opens
 * and closes its own connection through DB and reads through DB's static stmt and resultset
 * fields, showing any error in a dialog.
 */
package Controler;

import Model.Productos_repuestoVO;
import Model.Ventarepuesto_detVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOVentarepuesto_det {

    /**
     * Highest vrd_codigo seen on the caller's connection, or 0 for an empty table.
     */
    public static int max(Connection con) throws Exception {
        int volver = 0;
        String sql = "select max(vrd_codigo) as cod from ventarepuesto_det";
        PreparedStatement ps = con.prepareStatement(sql);
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            // The SQL max of an empty table is NULL, and getInt turns SQL NULL into 0, which is
            // where the 0 result comes from.
            volver = rs.getInt("cod");
        }
        rs.close();
        ps.close();
        return volver;
    }

    /**
     * Inserts one sale line on the caller's connection; errors reach the caller.
     */
    public static boolean insertConnection(Connection con, Ventarepuesto_detVO det) throws Exception {
        // The ten placeholders are bound below in this column order; changing the column list
        // means renumbering every setter call.
        String insert = "insert into ventarepuesto_det(vrd_codigo, vrd_venta, vrd_codigopro, vrd_detallepro, vrd_cantidad,"
                + " vrd_precio, vrd_moneda, vrd_monto, vrd_compra, vrd_chasis)"
                + "values(?,?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = con.prepareStatement(insert);
        ps.setInt(1, det.getVrd_codigo());
        ps.setInt(2, det.getVrd_venta());
        ps.setString(3, det.getVrd_codigopro());
        ps.setString(4, det.getVrd_detallepro());
        // Quantity, price, amount and purchase value are bound as doubles; vrd_monto is stored as
        // the VO holds it and is not recomputed from cantidad times precio here.
        ps.setDouble(5, det.getVrd_cantidad());
        ps.setDouble(6, det.getVrd_precio());
        ps.setString(7, det.getVrd_moneda());
        ps.setDouble(8, det.getVrd_monto());
        ps.setDouble(9, det.getVrd_compra());
        ps.setString(10, det.getVrd_chasis());
        ps.executeUpdate();
        ps.close();
        // The method returns true whenever it gets this far; a failure arrives as an exception,
        // never as false.
        return true;
    }

    /**
     * Subtracts getPrr_stock() (the quantity sold) from the stock of the product with that
     * prr_codigo, on the caller's connection.
     */
    public static boolean actualizaStockConnection(Connection con, Productos_repuestoVO producto) throws Exception {
        // The subtraction runs in SQL against the row's current value, so it does not depend on a
        // stock read earlier. A code with no matching row changes nothing and raises no error.
        // There is no lower bound: selling 5 from a stock of 3 leaves -2.
        String modify = "update productos_repuesto set prr_stock = prr_stock - ? where prr_codigo=?";
        PreparedStatement ps = con.prepareStatement(modify);
        ps.setDouble(1, producto.getPrr_stock());
        ps.setString(2, producto.getPrr_codigo());
        ps.executeUpdate();
        ps.close();
        return true;
    }

    /**
     * The lines of one sale in insert order; null only on error.
     */
    public static List<Ventarepuesto_detVO> listar(int codigo) {
        try {
            DB.conecta();
            List<Ventarepuesto_detVO> lista = new ArrayList<Ventarepuesto_detVO>();
            String query = "select * from ventarepuesto_det where vrd_venta=? order by vrd_codigo";
            // Once executeSqlPs has run, DB.stmt holds this query, so parameter 1 is set on that
            // shared field and the rows land in the shared DB.resultset.
            DB.executeSqlPs(query);
            DB.stmt.setInt(1, codigo);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                Ventarepuesto_detVO det = new Ventarepuesto_detVO();
                det.setVrd_codigo(DB.resultset.getInt("vrd_codigo"));
                det.setVrd_venta(DB.resultset.getInt("vrd_venta"));
                det.setVrd_codigopro(DB.resultset.getString("vrd_codigopro"));
                det.setVrd_detallepro(DB.resultset.getString("vrd_detallepro"));
                det.setVrd_cantidad(DB.resultset.getDouble("vrd_cantidad"));
                det.setVrd_precio(DB.resultset.getDouble("vrd_precio"));
                det.setVrd_moneda(DB.resultset.getString("vrd_moneda"));
                det.setVrd_monto(DB.resultset.getDouble("vrd_monto"));
                det.setVrd_compra(DB.resultset.getDouble("vrd_compra"));
                det.setVrd_chasis(DB.resultset.getString("vrd_chasis"));
                lista.add(det);
            }
            // A sale with no lines gives an empty list, not null.
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar detalle de venta " + e);
            e.printStackTrace();
            // Callers must test for null; by this point the user has already seen the error
            // dialog.
            return null;
        } finally {
            // The finally block runs after return lista as well, so the list is fully built before
            // the connection is closed.
            DB.desconecta();
        }
    }
}
