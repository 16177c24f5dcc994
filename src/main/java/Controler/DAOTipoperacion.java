/*
 * Reads the tipoperacion rows whose tip_listadoventacre flag equals 1 into TipoperacionVO objects
 * with code and description, using the static DB connection closed in finally.
 */
package Controler;

import Model.TipoperacionVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOTipoperacion {

    /**
     * The operation types flagged for the credit listing (tip_listadoventacre = 1), by code; null
     * only on error.
     */
    public static List<TipoperacionVO> listarListadoVentacre() {
        try {
            DB.conecta();
            List<TipoperacionVO> lista = new ArrayList<TipoperacionVO>();
            // The flag is matched literally against 1, so rows holding any other value, including
            // NULL, are left out of the list.
            String query = "select * from tipoperacion where tip_listadoventacre = 1 order by tip_codigo";
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                TipoperacionVO tipo = new TipoperacionVO();
                tipo.setTip_codigo(DB.resultset.getInt("tip_codigo"));
                tipo.setTip_descripcion(DB.resultset.getString("tip_descripcion"));
                lista.add(tipo);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar tipos de operacion " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
