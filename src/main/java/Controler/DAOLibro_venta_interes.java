/*
 * Looks up one entry of the interest sales book by id through the static DB helper. It opens the
 * connection, prepares the statement into DB.stmt, binds the id, stores the result in DB.resultset
 * and disconnects in finally, so the shared fields are released whether the lookup succeeds or
 * fails.
 */
package Controler;

import Model.Libro_venta_interesVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOLibro_venta_interes {

    /**
     * Entry lvi_id = codigo. With no match this returns an empty VO (lvi_numerofact null); null
     * only signals an error.
     */
    public static Libro_venta_interesVO buscaLibro_venta_interes(int codigo) {
        try {
            DB.conecta();
            Libro_venta_interesVO libro = new Libro_venta_interesVO();
            DB.executeSqlPs("select * from libro_venta_interes where lvi_id=?");
            DB.stmt.setInt(1, codigo);
            // The result is assigned back to the shared DB.resultset so the loop below reads the
            // same field that executeSQLQuery callers use.
            DB.resultset = DB.stmt.executeQuery();
            // lvi_id is expected to match at most one row; if several did, the values of the last
            // row read would win.
            while (DB.resultset.next()) {
                libro.setLvi_id(DB.resultset.getInt("lvi_id"));
                libro.setLvi_timbrado(DB.resultset.getInt("lvi_timbrado"));
                libro.setLvi_numerofact(DB.resultset.getString("lvi_numerofact"));
                libro.setLvi_monto(DB.resultset.getDouble("lvi_monto"));
                libro.setLvi_monto10(DB.resultset.getDouble("lvi_monto10"));
                libro.setLvi_fecha(DB.resultset.getString("lvi_fecha"));
                libro.setLvi_hora(DB.resultset.getString("lvi_hora"));
            }
            return libro;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar libro de venta de interes " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
