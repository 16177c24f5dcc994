package Controler;

import Model.TipoOperacionMantenimientoVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Data access for tipo_operacion_mantenimiento, the kinds of maintenance operation a sale in
 * ventaaceite_cab points at (column tipo_operacion_mantenimiento = tom_id). Commit and closing of
 * the connection are left to the caller.
 */
public class DAOTipoOperacionMantenimiento {

	/**
	 * Every kind of operation ordered by its id. An empty table gives an empty list.
	 */
	public static List<TipoOperacionMantenimientoVO> listar(Connection con) throws Exception {
		// Any SQL exception propagates to the caller. Nothing is shown to the user here.
		List<TipoOperacionMantenimientoVO> lista = new ArrayList<TipoOperacionMantenimientoVO>();
		String sql = "SELECT tom_id, tom_descripcion FROM tipo_operacion_mantenimiento ORDER BY tom_id";
		// The statement belongs to this method and is closed here. The connection stays open for
		// the caller.
		PreparedStatement ps = con.prepareStatement(sql);
		ResultSet rs = ps.executeQuery();
		while (rs.next()) {
			TipoOperacionMantenimientoVO tipo = new TipoOperacionMantenimientoVO();
			tipo.setCodigo(rs.getInt("tom_id"));
			tipo.setDescripcion(rs.getString("tom_descripcion"));
			lista.add(tipo);
		}
		// Closed in reverse order of creation, result set before statement.
		rs.close();
		ps.close();
		return lista;
	}
}
