/*
 * Loads all cities as CiudadVO objects using the static DB helper, reading rows from DB.resultset
 * after the query and disconnecting in finally whether or not the read succeeds.
 */
package Controler;

import Model.CiudadVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Cities (table ciudades, prefix ciu_).
 */
public class DAOCiudad {

    /** All cities in code order; empty on error. */
    public static List<CiudadVO> listaCiudad() {
        List<CiudadVO> lista = new ArrayList<>();
        try {
            DB.conecta();
            DB.executeSQLQuery("select ciu_nro, ciu_nombre from ciudades order by ciu_nro");
            while (DB.resultset.next()) {
                CiudadVO ciudad = new CiudadVO();
                ciudad.setCodigo(DB.resultset.getInt("ciu_nro"));
                // The city name is stored as read, without trimming, so any padding in ciu_nombre
                // reaches the caller.
                ciudad.setNombre(DB.resultset.getString("ciu_nombre"));
                lista.add(ciudad);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar ciudades " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }
}
