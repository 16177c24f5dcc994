package Controler;

import Model.Balance_nuetroVO;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Catalogue of the goods lines of the balance (table balance_nuetro, prefix bgu_).
 */
public class DAOBalance_nuetro {

    /**
     * Line bgu_codigo = codigo. An empty Balance_nuetroVO (bgu_codigo 0) when there is no such
     * line or on error.
     */
    public static Balance_nuetroVO buscaBalance_neutro(int codigo) {
        Balance_nuetroVO balance = new Balance_nuetroVO();
        try {
            DB.conecta();
            // Besides the six columns shared with the currency catalogues, this table also
            // supplies bgu_monto.
            DB.executeSqlPs("select * from balance_nuetro where bgu_codigo=?");
            DB.stmt.setInt(1, codigo);
            DB.resultset = DB.stmt.executeQuery();
            // An exact code gives at most one expected row. If several match, the last one is
            // kept.
            while (DB.resultset.next()) {
                balance.setBgu_codigo(DB.resultset.getInt("bgu_codigo"));
                balance.setBgu_detalle(DB.resultset.getString("bgu_detalle"));
                balance.setBgu_tipo(DB.resultset.getString("bgu_tipo"));
                balance.setBgu_estado(DB.resultset.getInt("bgu_estado"));
                balance.setBgu_llamada(DB.resultset.getInt("bgu_llamada"));
                balance.setBgu_nombrefuncion(DB.resultset.getString("bgu_nombrefuncion"));
                balance.setBgu_monto(DB.resultset.getDouble("bgu_monto"));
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
