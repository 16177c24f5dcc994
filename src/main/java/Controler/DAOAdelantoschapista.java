package Controler;

import Model.AdelantoschapistaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Advances paid to a body-shop worker (table adelantoschapista) and to a steering-wheel-change
 * worker (table adelantoscvs). Both tables hold id, fecha (text dd/MM/yyyy), funcionario, monto,
 * moneda and borrado.
 */
public class DAOAdelantoschapista {

    /**
     * Advances of a body-shop worker between the two dates. Each item carries only monto and
     * moneda.
     */
    public static List<AdelantoschapistaVO> listarAdelantoschapista(String desde, String hasta, int funcionario) {
        return listar("adelantoschapista", desde, hasta, funcionario);
    }

    /**
     * Same query against adelantoscvs.
     */
    public static List<AdelantoschapistaVO> listarAdelantoCambioVolante(String desde, String hasta, int funcionario) {
        return listar("adelantoscvs", desde, hasta, funcionario);
    }

    /**
     * Live advances of the worker whose date lies between desde and hasta, both included. On
     * error the list comes back empty.
     */
    private static List<AdelantoschapistaVO> listar(String tabla, String desde, String hasta, int funcionario) {
        List<AdelantoschapistaVO> lista = new ArrayList<>();
        try {
            DB.conecta();
            // The table name is joined into the SQL text because a placeholder cannot name a
            // table. Only the two constants above reach it. fecha is stored as text, so both sides
            // go through to_date to compare as dates.
            String sql = "select monto, moneda from " + tabla + " where borrado=0 and funcionario=? "
                    + "and to_date(fecha,'dd/MM/yyyy') between to_date(?,'dd/MM/yyyy') and to_date(?,'dd/MM/yyyy') order by id";
            DB.executeSqlPs(sql);
            DB.stmt.setInt(1, funcionario);
            DB.stmt.setString(2, desde);
            DB.stmt.setString(3, hasta);
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                AdelantoschapistaVO adelanto = new AdelantoschapistaVO();
                adelanto.setMonto(DB.resultset.getDouble("monto"));
                adelanto.setMoneda(DB.resultset.getInt("moneda"));
                lista.add(adelanto);
            }
        } catch (Exception e) {
            // An empty list therefore means either no rows or an error already shown to the user.
            JOptionPane.showMessageDialog(null, "Error al listar adelantos " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }
}
