package Controler;

import Model.InteresVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOInteres {

    /**
     * Reads the settings row of table interes. With no row this returns an empty InteresVO (all
     * 0); null only signals an error.
     */
    public static InteresVO buscaInt() {
        try {
            DB.conecta();
            InteresVO inte = new InteresVO();
            DB.executeSQLQuery("select * from interes");
            // With several rows each one overwrites the fields, so the last row read wins.
            while (DB.resultset.next()) {
                inte.setIntmora(DB.resultset.getDouble("int_mora"));
                inte.setIntcobrador(DB.resultset.getDouble("int_cobrador"));
                inte.setMontocobrador(DB.resultset.getDouble("int_montocobrador"));
                inte.setTipIcobro(DB.resultset.getInt("int_tipicobro"));
            }
            return inte;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar interes " + e);
            e.printStackTrace();
            return null;
        } finally {
            // Runs after the return and after the catch, so the connection closes on every path.
            DB.desconecta();
        }
    }
}
