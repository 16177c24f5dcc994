/*
 * Reads every row of responsable as a code and name pair into ResponsableVO objects, using the
 * static DB connection and closing it in finally; failures surface as a dialog plus a null result.
 */
package Controler;

import Model.ResponsableVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOResponsable {

    /**
     * Every responsable ordered by code; null only on error.
     */
    public static List<ResponsableVO> listarResponsable() {
        try {
            DB.conecta();
            List<ResponsableVO> lista = new ArrayList<ResponsableVO>();
            String query = "select * from responsable order by codigo";
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                // A new VO per row keeps the entries independent; an empty table leaves the list
                // empty rather than null.
                ResponsableVO responsable = new ResponsableVO();
                responsable.setCodigo(DB.resultset.getInt("codigo"));
                responsable.setNombre(DB.resultset.getString("nombre"));
                lista.add(responsable);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar responsables " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
