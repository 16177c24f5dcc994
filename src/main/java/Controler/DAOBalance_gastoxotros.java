package Controler;

import Model.Balance_gastoxotrosVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Expense types (bgo_tipo 1) and other-income types (bgo_tipo 2) marked for a balance, per
 * currency (table balance_gastoxotros, prefix bgo_). bgo_codigo is the type code.
 */
public class DAOBalance_gastoxotros {

    /** The types of kind tipo saved for balance and moneda; empty when none or on error. */
    public static List<Balance_gastoxotrosVO> listarBalance_gastoxotros(int balance, int tipo, int moneda) {
        List<Balance_gastoxotrosVO> lista = new ArrayList<>();
        try {
            DB.conecta();
            // All three keys must match. Ordering by bgo_codigo gives the grid a stable type
            // order.
            DB.executeSqlPs("select bgo_codigo from balance_gastoxotros where bgo_balance=? and bgo_tipo=? and bgo_moneda=? order by bgo_codigo");
            DB.stmt.setInt(1, balance);
            DB.stmt.setInt(2, tipo);
            DB.stmt.setInt(3, moneda);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                // Only bgo_codigo is read. The other fields of each VO keep their defaults.
                Balance_gastoxotrosVO gasto = new Balance_gastoxotrosVO();
                gasto.setBgo_codigo(DB.resultset.getInt("bgo_codigo"));
                lista.add(gasto);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar tipos del balance " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }
}
