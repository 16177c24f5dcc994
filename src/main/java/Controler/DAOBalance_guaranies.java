package Controler;

import Model.Balance_guaraniesVO;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Catalogue of the balance lines in guaranies (table balance_guaranies, prefix bgu_).
 */
public class DAOBalance_guaranies {

    /**
     * Line bgu_codigo = codigo. An empty Balance_guaraniesVO (bgu_codigo 0) when there is no
     * such line or on error.
     */
    public static Balance_guaraniesVO buscaBalance_guaranies(int codigo) {
        Balance_guaraniesVO balance = new Balance_guaraniesVO();
        try {
            DB.conecta();
            // The six bgu_ columns are read by name. A missing one throws after the earlier
            // setters ran, leaving a partly filled VO.
            DB.executeSqlPs("select * from balance_guaranies where bgu_codigo=?");
            DB.stmt.setInt(1, codigo);
            DB.resultset = DB.stmt.executeQuery();
            // One row is expected for an exact code. If there are more, the last overwrites the
            // earlier ones.
            while (DB.resultset.next()) {
                balance.setBgu_codigo(DB.resultset.getInt("bgu_codigo"));
                balance.setBgu_detalle(DB.resultset.getString("bgu_detalle"));
                balance.setBgu_tipo(DB.resultset.getString("bgu_tipo"));
                balance.setBgu_estado(DB.resultset.getInt("bgu_estado"));
                balance.setBgu_llamada(DB.resultset.getInt("bgu_llamada"));
                balance.setBgu_nombrefuncion(DB.resultset.getString("bgu_nombrefuncion"));
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar balance " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return balance;
    }
}
