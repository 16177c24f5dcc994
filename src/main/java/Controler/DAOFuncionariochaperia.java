package Controler;

import Model.FuncionariochaperiaVO;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Workers of the body shop (table funcionariochaperia) and of the steering-wheel changes (table
 * funcionariocvs); both tables have id, nombre and cedula.
 */
public class DAOFuncionariochaperia {

    /**
     * Worker id of table funcionariochaperia.
     */
    public static FuncionariochaperiaVO busca(int id) {
        return buscar("select * from funcionariochaperia where id=?", id);
    }

    /**
     * Same lookup on table funcionariocvs.
     */
    public static FuncionariochaperiaVO buscaCv(int id) {
        return buscar("select * from funcionariocvs where id=?", id);
    }

    /**
     * With no match this returns an empty FuncionariochaperiaVO; null only signals an error.
     */
    private static FuncionariochaperiaVO buscar(String query, int id) {
        try {
            DB.conecta();
            FuncionariochaperiaVO funcionario = new FuncionariochaperiaVO();
            // The query must hold exactly one placeholder, bound to id, and must return the
            // columns id, nombre and cedula.
            DB.executeSqlPs(query);
            DB.stmt.setInt(1, id);
            DB.resultset = DB.stmt.executeQuery();
            // With several matches, the last row's values remain.
            while (DB.resultset.next()) {
                funcionario.setId(DB.resultset.getInt("id"));
                funcionario.setNombre(DB.resultset.getString("nombre"));
                funcionario.setCedula(DB.resultset.getString("cedula"));
            }
            return funcionario;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar funcionario " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
