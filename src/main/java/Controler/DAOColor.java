/*
 * Reads one colour by code through the static DB helper, building the ColorVO before the query so
 * a missing code gives an empty object and only an exception gives null.
 */
package Controler;

import Model.ColorVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOColor {

    /**
     * Colour co_cod = codigo. An empty ColorVO (codigo 0) when there is no such row, null on
     * error.
     */
    public static ColorVO buscar1(int codigo) {
        try {
            DB.conecta();
            ColorVO color = new ColorVO();
            DB.executeSqlPs("select co_cod, co_descripcion from color where co_cod=?");
            DB.stmt.setInt(1, codigo);
            DB.resultset = DB.stmt.executeQuery();
            // A loop instead of an if: with several matching rows the last one read would be kept.
            while (DB.resultset.next()) {
                color.setCodigo(DB.resultset.getInt("co_cod"));
                color.setCo_descripcion(DB.resultset.getString("co_descripcion"));
            }
            return color;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar color " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
