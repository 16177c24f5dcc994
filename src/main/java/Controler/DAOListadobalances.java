/*
 * Reads the highest lib_id in listadobalances and inserts new rows into it, both through the
 * shared static DB connection and statement.
 */
package Controler;

import Model.ListadobalancesVO;

import jdbc.DB;

public class DAOListadobalances {
	
    /**
     * Returns 0 both when the table is empty (MAX gives NULL, read as 0 by getInt) and when the
     * query fails, so callers cannot tell the two apart.
     */
    public static int max() {
    	
    	int volver=0;
    		try {
    			
    			DB.conecta();
    			String sql = "SELECT max(lib_id) as cod FROM listadobalances";
    			DB.executeSQLQuery(sql);
    			
    			if(DB.resultset.next()) {
    				volver = DB.resultset.getInt("cod");
    			}
    			DB.desconecta();
    			
    			
    		}catch (Exception e) {
    			e.printStackTrace();
    		}
    	
    	return volver;
    	
    }
	
	/**
	 * lib_id comes from the VO and is not generated here. Returns false when DB.stmt was not
	 * prepared or on any exception; finally disconnects even after the early return.
	 */
	public static boolean insert(ListadobalancesVO listadobalances) {
		try {
			
			DB.conecta();
			
			String insert = "INSERT INTO listadobalances "
					+ "(lib_id,lib_fechacarga,lib_usuariocarga,lib_mes,lib_ano,lib_sucursal,"
					+ "lib_estado,lib_borrado,lib_observacion )values"
					+ "( ?,?,?,?,?,?,?,?,?)";
			
			DB.executeSqlPs(insert);
			
			if (DB.stmt == null) {
				return false;
			}
			
			DB.stmt.setInt(1, listadobalances.getLib_id());
			DB.stmt.setString(2, listadobalances.getLib_fechacarga());
			DB.stmt.setInt(3, listadobalances.getLib_usuariocarga());
			DB.stmt.setInt(4, listadobalances.getLib_mes());
			DB.stmt.setInt(5, listadobalances.getLib_ano());
			DB.stmt.setInt(6, listadobalances.getLib_sucursal());
			DB.stmt.setInt(7, listadobalances.getLib_estado());
			DB.stmt.setInt(8, listadobalances.getLib_borrado());
			DB.stmt.setString(9, listadobalances.getLib_observacion());
			DB.stmt.executeUpdate();
			
			
			return true;
			
		} catch (Exception e) {
			e.printStackTrace();
			
		}finally {
			DB.desconecta();
		}
		return false;
	}
	

}
