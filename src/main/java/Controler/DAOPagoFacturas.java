package Controler;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOPagoFacturas {

    /**
     * Highest pf_codigo, or 0 for an empty table or on error; callers add 1 for the next number.
     */
    public static int ultimonum() {
        try {
            int codigo = 0;
            DB.conecta();
            DB.executeSQLQuery("select max(pf_codigo) as codigo from pagofacturas");
            while (DB.resultset.next()) {
                // max() over an empty table returns one NULL row, which getInt reads as 0.
                codigo = DB.resultset.getInt("codigo");
            }
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al solicitar ultimo codigo");
            e.printStackTrace();
            // This is the same 0 an empty table gives.
            return 0;
        } finally {
            DB.desconecta();
        }
    }
}
