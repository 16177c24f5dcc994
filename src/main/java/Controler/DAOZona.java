/*
 * Loads the whole zona table into ZonaVO objects ordered by zon_cod, through DB's shared
 * connection and result set. The connection is closed in finally on every path.
 */
package Controler;

import Model.ZonaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOZona {

    /**
     * Every zone ordered by code; null only on error.
     */
    public static List<ZonaVO> listar() {
        try {
            DB.conecta();
            List<ZonaVO> lista = new ArrayList<ZonaVO>();
            String query = "select * from zona order by zon_cod";
            // Nothing has to be bound, so executeSQLQuery is used instead of executeSqlPs; the
            // loop then reads the rows from DB.resultset.
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                ZonaVO zona = new ZonaVO();
                zona.setCodigo(DB.resultset.getInt("zon_cod"));
                zona.setZon_descri(DB.resultset.getString("zon_descri"));
                lista.add(zona);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar zonas " + e);
            e.printStackTrace();
            // An empty table yields an empty list, so null tells the caller that the dialog has
            // already reported a failure.
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
