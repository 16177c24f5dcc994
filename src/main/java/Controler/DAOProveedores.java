/*
 * Searches proveedores by a case-insensitive substring of its description and maps each hit to a
 * ProveedoresVO with code and description, using the static DB connection that is closed in
 * finally.
 */
package Controler;

import Model.ProveedoresVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOProveedores {

    /**
     * Suppliers whose description contains the given text, by code. A null or empty text lists
     * them all; null only on error.
     */
    public static List<ProveedoresVO> listaProveedores(String descripcion) {
        try {
            DB.conecta();
            List<ProveedoresVO> lista = new ArrayList<ProveedoresVO>();
            String query = "select * from proveedores where prov_descr ilike ? order by prov_cod";
            DB.executeSqlPs(query);
            // The pattern wraps the trimmed text in % on both sides, so " abc " becomes %abc%;
            // null becomes %%, which ilike matches against any non-null description.
            DB.stmt.setString(1, "%" + (descripcion == null ? "" : descripcion.trim()) + "%");
            DB.resultset = DB.stmt.executeQuery();
            while (DB.resultset.next()) {
                ProveedoresVO proveedor = new ProveedoresVO();
                proveedor.setCodigo(DB.resultset.getInt("prov_cod"));
                proveedor.setDescripiocn(DB.resultset.getString("prov_descr"));
                lista.add(proveedor);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar proveedores " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
