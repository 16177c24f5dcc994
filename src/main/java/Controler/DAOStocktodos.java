package Controler;

import Model.StocktodosVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOStocktodos {

    /**
     * The stock row with id = codigo. With no match an empty VO (id 0) comes back; null only on
     * error.
     */
    public static StocktodosVO buscaStock(int codigo) {
        try {
            DB.conecta();
            String query = "select * from stocktodos where id=?";
            DB.executeSqlPs(query);
            DB.stmt.setInt(1, codigo);
            // cargar reads DB.resultset, so it must be assigned before cargar is called.
            DB.resultset = DB.stmt.executeQuery();
            return cargar();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar stock " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The stock row of one chassis (trimmed on both sides). With no match an empty VO comes back;
     * null only on error.
     */
    public static StocktodosVO buscaStocktodos(String chasis) {
        try {
            DB.conecta();
            String query = "select * from stocktodos where trim(chasis)=?";
            DB.executeSqlPs(query);
            // Both sides are trimmed, so " ABC " finds a row stored as "ABC ". A null chassis is
            // searched as empty text instead of throwing.
            DB.stmt.setString(1, chasis == null ? "" : chasis.trim());
            DB.resultset = DB.stmt.executeQuery();
            return cargar();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar stock " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Reads DB.resultset as the caller left it and walks it to the end. With no row the empty VO
     * comes back; with several, the last one wins. Exceptions go to the caller, which shows the
     * message.
     */
    private static StocktodosVO cargar() throws Exception {
        StocktodosVO stock = new StocktodosVO();
        while (DB.resultset.next()) {
            stock.setId(DB.resultset.getInt("id"));
            stock.setChasis(DB.resultset.getString("chasis"));
            stock.setTipo(DB.resultset.getString("tipo"));
            stock.setMarca(DB.resultset.getString("marca"));
            stock.setModelo(DB.resultset.getString("modelo"));
            stock.setAno(DB.resultset.getString("ano"));
            stock.setColor(DB.resultset.getString("color"));
            stock.setDetallelargo(DB.resultset.getString("detallelargo"));
        }
        return stock;
    }
}
