/*
 * Looks up one year-of-manufacture row by its code through the static DB helper. It connects first
 * and calls DB.desconecta in finally, so the disconnect runs after both the normal return and the
 * error return.
 */
package Controler;

import Model.AnFabricacionVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOAnFabricacion {

    /**
     * Year of manufacture anfa_cod = codigo. An empty AnFabricacionVO (codigo 0) when there is no
     * such row, null on error.
     */
    public static AnFabricacionVO buscar1(int codigo) {
        try {
            DB.conecta();
            AnFabricacionVO an = new AnFabricacionVO();
            DB.executeSqlPs("select anfa_cod, anfa_descripcion from anfabricacion where anfa_cod=?");
            DB.stmt.setInt(1, codigo);
            DB.resultset = DB.stmt.executeQuery();
            // With no matching row the loop body never runs, and the freshly built VO is returned
            // unchanged.
            while (DB.resultset.next()) {
                an.setCodigo(DB.resultset.getInt("anfa_cod"));
                an.setAnfa_descripcion(DB.resultset.getString("anfa_descripcion"));
            }
            return an;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar año de fabricacion " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
