/*
 * Loads the whole rca table into RcaVO objects holding id and description, over the static DB
 * connection that is released in finally even when reading fails.
 */
package Controler;

import Model.RcaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAORca {

    /**
     * Every rca row ordered by id; null only on error.
     */
    public static List<RcaVO> listar() {
        try {
            DB.conecta();
            List<RcaVO> lista = new ArrayList<RcaVO>();
            String query = "select * from rca order by rca_id";
            // Unparameterised query whose rows are read from DB.resultset below, one VO per row,
            // so an empty table gives an empty list, not null.
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                RcaVO rca = new RcaVO();
                rca.setCodigo(DB.resultset.getInt("rca_id"));
                rca.setRca_descripcion(DB.resultset.getString("rca_descripcion"));
                lista.add(rca);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar rca " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
