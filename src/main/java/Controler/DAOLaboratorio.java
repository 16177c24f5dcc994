/*
 * Loads the makers still in use from table laboratorio through the static DB helper, which it
 * connects for each call and disconnects in finally on every path.
 */
package Controler;

import Model.LaboratorioVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOLaboratorio {

    /** Makers not deleted (lab_borrado = 0), sorted by description. */
    public static List<LaboratorioVO> Listar() {
        try {
            DB.conecta();
            List<LaboratorioVO> lista = new ArrayList<LaboratorioVO>();
            DB.executeSQLQuery("select * from laboratorio where lab_borrado = 0 order by lab_descripcion");
            // Each row gets its own VO; reusing one object would leave the list holding the same
            // entry many times.
            while (DB.resultset.next()) {
                LaboratorioVO lab = new LaboratorioVO();
                lab.setCodigo(DB.resultset.getInt("lab_cod"));
                lab.setDescripcion(DB.resultset.getString("lab_descripcion"));
                lista.add(lab);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar Laboratorios " + e);
            e.printStackTrace();
            // The user sees a dialog and the caller gets null, not an empty list, so callers must
            // check for null before iterating.
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
