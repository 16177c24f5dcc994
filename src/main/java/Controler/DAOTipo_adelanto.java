/*
 * Lists the advance types in tipo_adelanto as code and description pairs, reading through the
 * static DB helper and disconnecting in finally; on failure a dialog appears and null is returned.
 */
package Controler;

import Model.TipoAdelantoVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOTipo_adelanto {

    /**
     * Every advance type ordered by code; null only on error.
     */
    public static List<TipoAdelantoVO> listaTipoAdelanto() {
        try {
            DB.conecta();
            List<TipoAdelantoVO> lista = new ArrayList<TipoAdelantoVO>();
            String query = "select * from tipo_adelanto order by ta_codigo";
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                // ta_codigo and ta_descripcion map onto the generic codigo and descripcion of the
                // VO; one VO per row, and an empty table gives an empty list.
                TipoAdelantoVO tipo = new TipoAdelantoVO();
                tipo.setCodigo(DB.resultset.getInt("ta_codigo"));
                tipo.setDescripcion(DB.resultset.getString("ta_descripcion"));
                lista.add(tipo);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar tipos de adelanto " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
