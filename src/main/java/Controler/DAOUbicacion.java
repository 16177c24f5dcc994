/*
 * Loads every location in ubicacion as code and description into UbicacionVO objects, over the
 * static DB connection that the finally block always closes.
 */
package Controler;

import Model.UbicacionVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOUbicacion {

    /**
     * Every location ordered by code; null only on error.
     */
    public static List<UbicacionVO> listar() {
        try {
            DB.conecta();
            List<UbicacionVO> lista = new ArrayList<UbicacionVO>();
            String query = "select * from ubicacion order by ub_cod";
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                UbicacionVO ubicacion = new UbicacionVO();
                // Column names differ from the VO: ub_cod feeds codigo and ub_descri feeds
                // descripcion; a new VO per row, so an empty table gives an empty list.
                ubicacion.setCodigo(DB.resultset.getInt("ub_cod"));
                ubicacion.setDescripcion(DB.resultset.getString("ub_descri"));
                lista.add(ubicacion);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar ubicaciones " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
