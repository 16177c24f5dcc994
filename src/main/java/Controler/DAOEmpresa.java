/*
 * Looks up one company row by emp_cod through the shared static DB connection, statement and
 * result set, and copies its code, name and cedula into an EmpresaVO.
 */
package Controler;

import Model.EmpresaVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOEmpresa {

    /**
     * Company emp_cod = codigo. With no match this returns an empty EmpresaVO; null only signals
     * an error.
     */
    public static EmpresaVO buscaEmpresa(int codigo) {
        try {
            DB.conecta();
            EmpresaVO empresa = new EmpresaVO();
            DB.executeSqlPs("select * from empresa where emp_cod=?");
            DB.stmt.setInt(1, codigo);
            DB.resultset = DB.stmt.executeQuery();
            // If several rows matched, each later row would overwrite the earlier values, so the
            // last one would win.
            while (DB.resultset.next()) {
                empresa.setCodigo(DB.resultset.getInt("emp_cod"));
                empresa.setEmp_empresa(DB.resultset.getString("emp_empresa"));
                empresa.setEmpresa(DB.resultset.getString("emp_empresa"));
                empresa.setCedula(DB.resultset.getString("emp_cedula"));
            }
            return empresa;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar empresa " + e);
            e.printStackTrace();
            return null;
        } finally {
            // Runs after the result or null has been chosen, so the shared connection is released
            // on success and on error alike.
            DB.desconecta();
        }
    }
}
