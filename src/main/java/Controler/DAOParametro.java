/*
 * Loads the company data and memo texts from table parametro through the static DB helper, which
 * it connects for each call and disconnects in finally.
 */
package Controler;

import Model.ParametroVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOParametro {

    /**
     * Reads the company data row of table parametro. With no row this returns an empty
     * ParametroVO; null only signals an error.
     */
    public static ParametroVO busca() {
        try {
            DB.conecta();
            // Built before the query, so a missing row still gives a non-null VO whose fields stay
            // null.
            ParametroVO para = new ParametroVO();

            String query = "select * from parametro";
            DB.executeSQLQuery(query);

            // The table is read as one row; if more existed, the last one read would overwrite the
            // earlier values.
            while (DB.resultset.next()) {
                para.setRazon(DB.resultset.getString("par_razon"));
                para.setRuc(DB.resultset.getString("par_ruc"));
                // Column names are abbreviated (par_direc, par_tel, par_mem1 and so on) and map
                // onto the fuller setter names.
                para.setDireccion(DB.resultset.getString("par_direc"));
                para.setTelefono(DB.resultset.getString("par_tel"));
                para.setCiudad(DB.resultset.getString("par_ciudad"));
                para.setMemo1(DB.resultset.getString("par_mem1"));
                para.setMemo2(DB.resultset.getString("par_mem2"));
                para.setMemo3(DB.resultset.getString("par_mem3"));
                para.setMemopagare(DB.resultset.getString("par_memp"));
                para.setMemocodbarra(DB.resultset.getString("par_memcb"));
                para.setMessa(DB.resultset.getString("par_messa"));
            }
            return para;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar parametros " + e);
            e.printStackTrace();
            // Null after the dialog marks an error, distinct from the empty VO of a missing row.
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
