/*
 * Fetches the promissory note linked to a credit from table pagare through the static DB helper,
 * which it connects for each call and disconnects in finally.
 */
package Controler;

import Model.PagareVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOPagare {

    /**
     * Note data of credit pa_credito = credito. With no match this returns an empty PagareVO
     * (codigo 0); null only signals an error.
     */
    public static PagareVO busca(int credito) {
        try {
            DB.conecta();
            PagareVO pagare = new PagareVO();
            DB.executeSqlPs("select * from pagare where pa_credito=?");
            DB.stmt.setInt(1, credito);
            DB.resultset = DB.stmt.executeQuery();
            // If a credit had several notes, the last row read would fill the VO.
            while (DB.resultset.next()) {
                pagare.setCodigo(DB.resultset.getInt("pa_codigo"));
                // Due date and interest are read with getString, so the caller gets the driver's
                // text form of whatever type these columns have, with no conversion here.
                pagare.setPa_fechavencimiento(DB.resultset.getString("pa_fechavencimiento"));
                pagare.setPa_interes(DB.resultset.getString("pa_interes"));
                pagare.setPa_nrofactura(DB.resultset.getString("pa_nrofactura"));
                pagare.setPa_cedcodeudor(DB.resultset.getString("pa_cedcodeudor"));
            }
            return pagare;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar pagare " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
