package Controler;

import jdbc.DB;

/**
 * Cheques received (table chequereci, prefix che_).
 */
public class DAOChequereci {

    /**
     * Name of the bank of cheque numcheque received for budget presupuesto (che_nropresupuesto).
     * An empty string when there is no such cheque or on error.
     */
    public static String banco(String numcheque, String presupuesto) {
        String banco = "";
        try {
            DB.conecta();
            // Both sides are trimmed so padding in the stored cheque number or in the argument
            // does not stop a match.
            DB.executeSqlPs("select ban_descripcion from chequereci, banco where che_banco = ban_nro "
                    + "and trim(che_numcheque) = trim(?) and che_nropresupuesto = ?");
            DB.stmt.setString(1, numcheque);
            // presupuesto arrives as text; a null or non-numeric value throws here and the method
            // returns the empty string, with no dialog.
            DB.stmt.setInt(2, Integer.parseInt(presupuesto.trim()));
            DB.resultset = DB.stmt.executeQuery();
            if (DB.resultset.next()) {
                // With several matching rows only the first one is read.
                banco = DB.resultset.getString("ban_descripcion").trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return banco;
    }
}
