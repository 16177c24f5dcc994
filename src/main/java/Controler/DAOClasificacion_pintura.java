/*
 * Lists the paint classifications as Clasificacion_pinturaVO objects through the static DB helper;
 * an error shows a dialog and prints the stack trace, and the list is returned either way after
 * the finally block disconnects.
 */
package Controler;

import Model.Clasificacion_pinturaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Classifications of the paint products (table clasificacion_pintura, prefix clp_).
 */
public class DAOClasificacion_pintura {

    /** All classifications in id order; empty on error. */
    public static List<Clasificacion_pinturaVO> listarClasificacion_pintura() {
        // Created before the try, so a failure partway through the loop still returns the rows
        // added up to that point.
        List<Clasificacion_pinturaVO> lista = new ArrayList<>();
        try {
            DB.conecta();
            DB.executeSQLQuery("select clp_id, clp_nombre from clasificacion_pintura order by clp_id");
            while (DB.resultset.next()) {
                Clasificacion_pinturaVO clasificacion = new Clasificacion_pinturaVO();
                clasificacion.setClp_id(DB.resultset.getInt("clp_id"));
                clasificacion.setClp_nombre(DB.resultset.getString("clp_nombre"));
                lista.add(clasificacion);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar clasificaciones " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }
}
