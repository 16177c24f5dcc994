/*
 * Reads spare-part suppliers from proveedor_repuesto into VOs holding only id and name, either as
 * a whole list or one by id. Both methods open the static DB connection, read rows from the shared
 * DB.resultset and disconnect in finally, so no live result set leaves these methods; errors show
 * a dialog and yield null.
 */
package Controler;

import Model.Proveedor_respuestoVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOProveedor_respuesto {

    /**
     * Every spare-part supplier ordered by name; null only on error.
     */
    public static List<Proveedor_respuestoVO> listarProveedor_respuesto() {
        try {
            DB.conecta();
            List<Proveedor_respuestoVO> lista = new ArrayList<Proveedor_respuestoVO>();
            String query = "select * from proveedor_repuesto order by prr_nombre";
            // The plain-query call fills DB.resultset, which the loop below reads; each row
            // becomes a fresh VO, so the list entries are distinct objects.
            DB.executeSQLQuery(query);
            while (DB.resultset.next()) {
                Proveedor_respuestoVO proveedor = new Proveedor_respuestoVO();
                proveedor.setPrr_id(DB.resultset.getInt("prr_id"));
                proveedor.setPrr_nombre(DB.resultset.getString("prr_nombre"));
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

    /**
     * The supplier with prr_id = codigo. With no match an empty VO (prr_id 0) comes back; null
     * only on error.
     */
    public static Proveedor_respuestoVO buscaProveedor_respuesto(int codigo) {
        try {
            DB.conecta();
            Proveedor_respuestoVO proveedor = new Proveedor_respuestoVO();
            String query = "select * from proveedor_repuesto where prr_id=?";
            DB.executeSqlPs(query);
            DB.stmt.setInt(1, codigo);
            DB.resultset = DB.stmt.executeQuery();
            // A loop rather than an if: should several rows share the id, the last one read
            // overwrites the earlier values in the same VO.
            while (DB.resultset.next()) {
                proveedor.setPrr_id(DB.resultset.getInt("prr_id"));
                proveedor.setPrr_nombre(DB.resultset.getString("prr_nombre"));
            }
            return proveedor;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar proveedor " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
