/*
 * Lists product brands from a query the caller writes, through the static DB helper.
 */
package Controler;

import Model.Prod_marcaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOProdmarca {

    /**
     * Runs the caller's query over prod_marca and maps pm_cod and pm_descri of each row; null only
     * on error.
     */
    public static List<Prod_marcaVO> lisMarca(String sql) {
        try {
            DB.conecta();
            List<Prod_marcaVO> lista = new ArrayList<Prod_marcaVO>();
            // The SQL runs as given and must select columns named pm_cod and pm_descri; otherwise
            // getInt or getString throws, which ends in the dialog and a null result.
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                Prod_marcaVO marca = new Prod_marcaVO();
                marca.setCodigo(DB.resultset.getInt("pm_cod"));
                marca.setDescripcion(DB.resultset.getString("pm_descri"));
                lista.add(marca);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar marcas " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
