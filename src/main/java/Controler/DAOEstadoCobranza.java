/*
 * Reads the whole estadocobranza table in id order into a list of EstadocobranzaVO through the
 * shared static DB connection and result set.
 */
package Controler;

import Model.EstadocobranzaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOEstadoCobranza {

    /** Every collection state, by id. */
    public static List<EstadocobranzaVO> listarEstadocobranza() {
        try {
            DB.conecta();
            List<EstadocobranzaVO> lista = new ArrayList<EstadocobranzaVO>();
            // The query takes no parameters, and its rows land in the shared DB.resultset that the
            // loop below reads.
            DB.executeSQLQuery("select * from estadocobranza order by id");
            while (DB.resultset.next()) {
                EstadocobranzaVO est = new EstadocobranzaVO();
                est.setId(DB.resultset.getInt("id"));
                est.setDescripcion(DB.resultset.getString("descripcion"));
                lista.add(est);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar estados de cobranza " + e);
            e.printStackTrace();
            // An empty table gives an empty list, so null here means only that the query failed.
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
