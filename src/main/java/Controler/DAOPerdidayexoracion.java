/*
 * Lists the type codes the balance uses, split by pye_tipo. listarGasto and listarOtro are thin
 * wrappers that pass 1 or 2 to one private query running through the static DB helper.
 */
package Controler;

import Model.PerdidayexoracionVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Type codes of table perdidayexoracion that the balance sums: pye_tipo 1 holds expense types (gastos_balance),
 * pye_tipo 2 other-income types (otrosingreso_balance).
 */
public class DAOPerdidayexoracion {

    public static List<PerdidayexoracionVO> listarGasto() {
        return listar(1);
    }

    public static List<PerdidayexoracionVO> listarOtro() {
        return listar(2);
    }

    /**
     * Only pye_codigo is read, so every other field of the returned VOs keeps its default. Results
     * come sorted by code and are an empty list, not null, when no code has that type.
     */
    private static List<PerdidayexoracionVO> listar(int tipo) {
        try {
            DB.conecta();
            List<PerdidayexoracionVO> lista = new ArrayList<PerdidayexoracionVO>();
            DB.executeSqlPs("select pye_codigo from perdidayexoracion where pye_tipo=? order by pye_codigo");
            DB.stmt.setInt(1, tipo);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                PerdidayexoracionVO vo = new PerdidayexoracionVO();
                vo.setPye_codigo(DB.resultset.getInt("pye_codigo"));
                lista.add(vo);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar perdidayexoracion " + e);
            e.printStackTrace();
            // Both public wrappers pass this null straight through, so callers of either must
            // check for it.
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
