/*
 * Returns the highest cli_id in cliente_pintura through the shared DB connection, or 0 when the
 * table is empty (NULL reads as 0) or the query fails.
 */
package Controler;

import jdbc.DB;

public class DAOCliente_pintura {

	public static int max() {
		int volver = 0;
		try {
			DB.conecta();
			String sql = "SELECT max(cli_id) as cod FROM cliente_pintura";

			DB.executeSQLQuery(sql);
			if (DB.resultset.next()) {

				volver = DB.resultset.getInt("cod");

			}
			DB.desconecta();
		} catch (Exception e) {
			e.printStackTrace();

		}
		return volver;
	}

}
