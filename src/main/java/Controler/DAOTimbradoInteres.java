/*
 * Fetches one row of timbrado_interes by timi_id and copies its id, timbrado value and desde/hasta
 * values into a TimbradoInteresVO, with the static DB connection closed in finally.
 */
package Controler;

import Model.TimbradoInteresVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOTimbradoInteres {

    /**
     * The interest stamp with timi_id = codigo. With no match an empty VO comes back; null only
     * on error.
     */
    public static TimbradoInteresVO buscaTimbradoInteres(int codigo) {
        try {
            DB.conecta();
            TimbradoInteresVO timbrado = new TimbradoInteresVO();
            String query = "select * from timbrado_interes where timi_id=?";
            DB.executeSqlPs(query);
            DB.stmt.setInt(1, codigo);
            DB.resultset = DB.stmt.executeQuery();
            // The desde and hasta values are read with getString, so they reach the VO as whatever
            // text the driver gives; each matching row overwrites the VO, the last one winning.
            while (DB.resultset.next()) {
                timbrado.setTimi_id(DB.resultset.getInt("timi_id"));
                timbrado.setTimi_timbrado(DB.resultset.getString("timi_timbrado"));
                timbrado.setTimi_desde(DB.resultset.getString("timi_desde"));
                timbrado.setTimi_hasta(DB.resultset.getString("timi_hasta"));
            }
            return timbrado;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar timbrado " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
