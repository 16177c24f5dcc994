/*
 * Lists the rows of ventas_balance whose text date falls within a range. The method opens and
 * closes its own connection through DB and reads through DB's shared stmt and resultset. It keeps
 * four values per row and reports errors in a dialog.
 */
package Controler;

import Model.Ventas_balanceVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOVentas_balance {

    /**
     * The sales of ventas_balance whose fecha ('dd/MM/yyyy' text) falls between desde and hasta,
     * both included; null only on error.
     */
    public static List<Ventas_balanceVO> listarVentas(String desde, String hasta) {
        try {
            DB.conecta();
            List<Ventas_balanceVO> lista = new ArrayList<Ventas_balanceVO>();
            // Both the stored text and the two arguments go through to_date, so rows are compared
            // as dates and not as text: a day in January falls after a day in the previous
            // December even though its string sorts first.
            String query = "select * from ventas_balance where to_date(fecha,'dd/MM/yyyy')"
                    + " between to_date(?,'dd/MM/yyyy') and to_date(?,'dd/MM/yyyy')";
            DB.executeSqlPs(query);
            DB.stmt.setString(1, desde);
            DB.stmt.setString(2, hasta);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                Ventas_balanceVO venta = new Ventas_balanceVO();
                // Only the two currency codes and the sale and purchase amounts are copied; fecha
                // and any other column fetched by select * are dropped.
                venta.setMonedaventa(DB.resultset.getInt("monedaventa"));
                venta.setMonedaauto(DB.resultset.getInt("monedaauto"));
                venta.setVenta(DB.resultset.getDouble("venta"));
                venta.setCompra(DB.resultset.getDouble("compra"));
                lista.add(venta);
            }
            // A range with no sales gives an empty list.
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar ventas " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
