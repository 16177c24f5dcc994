/*
 * Reads the one recharge setting, currency and amount, from table montorecargacv through the
 * static DB helper.
 */
package Controler;

import Model.MontorecargacvVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOMontorecargacv {

    /** The stored recharge amount, or null when there is none or on error. */
    public static MontorecargacvVO buscaMontorecargacv() {
        try {
            DB.conecta();
            // Starting at null lets callers tell an empty table from a stored row; with several
            // rows the last one read is returned.
            MontorecargacvVO monto = null;
            DB.executeSQLQuery("select * from montorecargacv");
            while (DB.resultset.next()) {
                monto = new MontorecargacvVO();
                monto.setMrc_moneda(DB.resultset.getInt("mrc_moneda"));
                monto.setMrc_monto(DB.resultset.getDouble("mrc_monto"));
            }
            return monto;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar monto de recarga " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
