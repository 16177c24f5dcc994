/*
 * Lists the spare-part locations in ubicacion_repuesto as id and name pairs in
 * Ubicacion_repuestoVO objects; the static DB connection is opened here and closed in finally.
 */
package Controler;

import Model.Ubicacion_repuestoVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOUbicacion_repuesto {

    /**
     * Every spare-part location ordered by name; null only on error.
     */
    public static List<Ubicacion_repuestoVO> listarUbicacion_repuesto() {
        try {
            DB.conecta();
            List<Ubicacion_repuestoVO> lista = new ArrayList<Ubicacion_repuestoVO>();
            String query = "select * from ubicacion_repuesto order by ubr_nombre";
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                // Each row gives its own VO, so the list keeps the SQL order; an empty table
                // yields an empty list, and only an exception yields null.
                Ubicacion_repuestoVO ubicacion = new Ubicacion_repuestoVO();
                ubicacion.setUbr_id(DB.resultset.getInt("ubr_id"));
                ubicacion.setUbr_nombre(DB.resultset.getString("ubr_nombre"));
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
