/*
 * Reads every product category into CategoriasVO objects through the shared static DB helper:
 * connect, run the query, walk DB.resultset, and disconnect in a finally block so the connection
 * is released even when the read fails.
 */
package Controler;

import Model.CategoriasVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Product categories (table categorias, prefix cat_).
 */
public class DAOCategoria {

    /** All categories in code order; empty on error. */
    public static List<CategoriasVO> Listar() {
        List<CategoriasVO> lista = new ArrayList<>();
        try {
            DB.conecta();
            DB.executeSQLQuery("select cat_cod, cat_descri from categorias order by cat_cod");
            while (DB.resultset.next()) {
                CategoriasVO categoria = new CategoriasVO();
                categoria.setCodigo(DB.resultset.getInt("cat_cod"));
                // Descriptions are trimmed here, so padded text columns come back without trailing
                // spaces.
                categoria.setDescripcion(DB.resultset.getString("cat_descri").trim());
                lista.add(categoria);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar categorias " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }
}
