/*
 * Lists the gsp_codigo values of table gastosdeplaya for one gsp_tipo, in ascending order, through
 * the shared static DB connection; the two public methods only fix the tipo passed to listar.
 */
package Controler;

import Model.GastosdeplayaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Type codes of table gastosdeplaya that the balance sums: gsp_tipo 1 holds expense types (gastos_balance),
 * gsp_tipo 2 other-income types (otrosingreso_balance).
 */
public class DAOGastosdeplaya {

    public static List<GastosdeplayaVO> listarGasto() {
        return listar(1);
    }

    public static List<GastosdeplayaVO> listarOtro() {
        return listar(2);
    }

    private static List<GastosdeplayaVO> listar(int tipo) {
        try {
            DB.conecta();
            List<GastosdeplayaVO> lista = new ArrayList<GastosdeplayaVO>();
            DB.executeSqlPs("select gsp_codigo from gastosdeplaya where gsp_tipo=? order by gsp_codigo");
            DB.stmt.setInt(1, tipo);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                GastosdeplayaVO vo = new GastosdeplayaVO();
                vo.setGsp_codigo(DB.resultset.getInt("gsp_codigo"));
                // Only gsp_codigo is selected, so every other property of each GastosdeplayaVO
                // keeps its default value.
                lista.add(vo);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar gastosdeplaya " + e);
            e.printStackTrace();
            // An empty list means no codes of that type; null means the query failed after the
            // dialog was shown.
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
