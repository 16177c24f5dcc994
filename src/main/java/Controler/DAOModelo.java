/*
 * Reads vehicle models from table modelo, one by code or all sorted by description. Both methods
 * use the static fields of DB: each connects, runs its query into DB.resultset, maps mo_cod,
 * mo_descripcion and mo_tipo into ModeloVO objects and disconnects in finally. On failure each
 * shows a dialog and returns null.
 */
package Controler;

import Model.ModeloVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOModelo {

    /**
     * With no match this returns an empty ModeloVO rather than null; null only signals an error.
     */
    public static ModeloVO buscar1(int codigo) {
        try {
            DB.conecta();
            // Built before the query runs, so an unknown code still returns this object with
            // default fields.
            ModeloVO modelo = new ModeloVO();
            DB.executeSqlPs("select * from modelo where mo_cod=?");
            DB.stmt.setInt(1, codigo);
            DB.resultset = DB.stmt.executeQuery();
            // If several rows shared the code, the last one read would overwrite the earlier
            // values.
            while (DB.resultset.next()) {
                modelo.setCodigo(DB.resultset.getInt("mo_cod"));
                modelo.setMo_descripcion(DB.resultset.getString("mo_descripcion"));
                modelo.setMo_tipo(DB.resultset.getString("mo_tipo"));
            }
            return modelo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Modelo " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /** Every model, sorted by description. */
    public static List<ModeloVO> listar() {
        try {
            DB.conecta();
            List<ModeloVO> lista = new ArrayList<ModeloVO>();
            DB.executeSQLQuery("select * from modelo order by mo_descripcion");
            while (DB.resultset.next()) {
                // A new VO per row, so each entry in the list keeps its own values.
                ModeloVO modelo = new ModeloVO();
                modelo.setCodigo(DB.resultset.getInt("mo_cod"));
                modelo.setMo_descripcion(DB.resultset.getString("mo_descripcion"));
                modelo.setMo_tipo(DB.resultset.getString("mo_tipo"));
                lista.add(modelo);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar Modelos " + e);
            e.printStackTrace();
            // Null here, unlike an empty list, marks a failed read.
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
