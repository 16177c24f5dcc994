/*
 * Reads, inserts and updates paint products in productos_pintura through the static DB helper.
 * Every method here shares the helper's connection, DB.stmt and DB.resultset fields. Each method
 * connects, prepares or runs one statement, binds values from a Productos_pinturaVO or the given
 * code, and disconnects. Failures in max, insert and modify are printed and become 0 or false,
 * while the lookup shows a dialog and returns null.
 */
package Controler;

import Model.Productos_pinturaVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOProductos_pintura {
	/**
	 * Returns the largest prp_cod. An empty table gives SQL NULL, which getInt reads as 0, and any
	 * exception also yields 0.
	 */
	public static int max() {
		int volver = 0;
		try {
			DB.conecta();
			String sql = "SELECT max(prp_cod) as cod FROM productos_pintura";
			DB.executeSQLQuery(sql);
				if (DB.resultset.next())
			volver = DB.resultset.getInt("cod");
			DB.desconecta();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return volver;
	}
	/**
	 * Inserts seventeen columns, adding prp_venta3, prp_estado, prp_proveedor and prp_observacion
	 * to the fields the calvofen table has, and leaves out the modified-by columns. Placeholder
	 * indexes follow the column list, so a new column means renumbering the set calls after it.
	 * Returns false when no statement was prepared or on any exception.
	 */
	public static boolean insert(Productos_pinturaVO productos_pintura) {
		try {
			DB.conecta();
			String insert = "INSERT INTO productos_pintura (prp_cod,prp_codigo,prp_descripcion,prp_stock,prp_stockminimo,prp_compra,prp_venta1,prp_venta2,prp_venta3,prp_usuario,prp_fechaingreso,prp_maquina,prp_borrado,prp_deposito,prp_estado,prp_proveedor,prp_observacion )values( ?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			DB.executeSqlPs(insert);
			if (DB.stmt == null)
			return false;
			DB.stmt.setInt(1, productos_pintura.getPrp_cod());
			DB.stmt.setString(2, productos_pintura.getPrp_codigo());
			DB.stmt.setString(3, productos_pintura.getPrp_descripcion());
			DB.stmt.setDouble(4, productos_pintura.getPrp_stock());
			DB.stmt.setDouble(5, productos_pintura.getPrp_stockminimo());
			DB.stmt.setDouble(6, productos_pintura.getPrp_compra());
			DB.stmt.setDouble(7, productos_pintura.getPrp_venta1());
			DB.stmt.setDouble(8, productos_pintura.getPrp_venta2());
			DB.stmt.setDouble(9, productos_pintura.getPrp_venta3());
			DB.stmt.setInt(10, productos_pintura.getPrp_usuario());
			DB.stmt.setString(11, productos_pintura.getPrp_fechaingreso());
			DB.stmt.setString(12, productos_pintura.getPrp_maquina());
			DB.stmt.setInt(13, productos_pintura.getPrp_borrado());
			DB.stmt.setInt(14, productos_pintura.getPrp_deposito());
			DB.stmt.setInt(15, productos_pintura.getPrp_estado());
			DB.stmt.setInt(16, productos_pintura.getPrp_proveedor());
			DB.stmt.setString(17, productos_pintura.getPrp_observacion());
			DB.stmt.executeUpdate();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}
	}
	/**
	 * Updates by prp_cod. prp_codigo, prp_borrado and prp_deposito are not part of the SET list, so
	 * they keep their stored values.
	 */
	public static boolean modify(Productos_pinturaVO productos_pintura) {
		try {
			DB.conecta();
			String modify = "UPDATE productos_pintura SET prp_descripcion=?,prp_stock=?,prp_stockminimo=?,prp_compra=?,prp_venta1=?,prp_venta2=?,prp_venta3=?,prp_usuariomodificado=?,prp_fechamodificado=?,prp_maquinamodificado=?,prp_observacion=?,prp_proveedor=?,prp_estado=? WHERE prp_cod = "+productos_pintura.getPrp_cod();
	    	// prp_cod is concatenated into the SQL text, while the thirteen other values are bound
	    	// by position.
	    	DB.executeSqlPs(modify);
	    if (DB.stmt == null)
	      return false;
	    // Indexes follow the SET order, so observacion, proveedor and estado sit at 11, 12 and 13
	    // here, although insert binds them at 17, 16 and 15.
	    DB.stmt.setString(1, productos_pintura.getPrp_descripcion());
	    DB.stmt.setDouble(2, productos_pintura.getPrp_stock());
	    DB.stmt.setDouble(3, productos_pintura.getPrp_stockminimo());
	    DB.stmt.setDouble(4, productos_pintura.getPrp_compra());
	    DB.stmt.setDouble(5, productos_pintura.getPrp_venta1());
	    DB.stmt.setDouble(6, productos_pintura.getPrp_venta2());
	    DB.stmt.setDouble(7, productos_pintura.getPrp_venta3());
	    DB.stmt.setInt(8, productos_pintura.getPrp_usuariomodificado());
	    DB.stmt.setString(9, productos_pintura.getPrp_fechamodificado());
	    DB.stmt.setString(10, productos_pintura.getPrp_maquinamodificado());
	    DB.stmt.setString(11, productos_pintura.getPrp_observacion());
	    DB.stmt.setInt(12, productos_pintura.getPrp_proveedor());
	    DB.stmt.setInt(13, productos_pintura.getPrp_estado());
	    // The update count is not checked, so a prp_cod that matches no row still returns true.
	    DB.stmt.executeUpdate();
	    return true;
		} catch (Exception e){
	      e.printStackTrace();
	    return false;
	    } finally {
	    		DB.desconecta();
		 }
	}
	/**
	 * Exact match on prp_codigo, with no trimming, unlike the calvofen lookup. When no row
	 * matches it returns an empty VO with default field values. The result is null only after an
	 * error dialog.
	 */
	public static Productos_pinturaVO buscaProductos_pintura(String codigo) {
		try {
			DB.conecta();
			// Columns are named explicitly instead of select *, so a column added to the table is
			// not read until it is added here and to the setters below.
			String busca = "select prp_cod,prp_codigo,prp_descripcion,prp_stock,prp_stockminimo,prp_compra,prp_venta1,prp_venta2,prp_venta3,prp_usuario,prp_fechaingreso,prp_maquina,prp_usuariomodificado,prp_fechamodificado,prp_maquinamodificado,prp_borrado,prp_deposito,prp_estado,prp_proveedor,prp_observacion from productos_pintura where prp_codigo=?";
			DB.executeSqlPs(busca);
			// String.valueOf turns a null codigo into the text "null", so a null argument searches
			// for that literal instead of failing.
			DB.stmt.setString(1, String.valueOf(codigo));
			DB.resultset = DB.stmt.executeQuery();
			Productos_pinturaVO productos_pintura = new Productos_pinturaVO();
			// Each row overwrites every field of the same VO, so if several rows share prp_codigo,
			// the returned values are those of the last row the result set yields.
			while (DB.resultset.next()) {
				productos_pintura.setPrp_cod(DB.resultset.getInt("prp_cod"));
				productos_pintura.setPrp_codigo(DB.resultset.getString("prp_codigo"));
				productos_pintura.setPrp_descripcion(DB.resultset.getString("prp_descripcion"));
				productos_pintura.setPrp_stock(DB.resultset.getDouble("prp_stock"));
				productos_pintura.setPrp_stockminimo(DB.resultset.getDouble("prp_stockminimo"));
				productos_pintura.setPrp_compra(DB.resultset.getDouble("prp_compra"));
				productos_pintura.setPrp_venta1(DB.resultset.getDouble("prp_venta1"));
				productos_pintura.setPrp_venta2(DB.resultset.getDouble("prp_venta2"));
				productos_pintura.setPrp_venta3(DB.resultset.getDouble("prp_venta3"));
				productos_pintura.setPrp_usuario(DB.resultset.getInt("prp_usuario"));
				productos_pintura.setPrp_fechaingreso(DB.resultset.getString("prp_fechaingreso"));
				productos_pintura.setPrp_maquina(DB.resultset.getString("prp_maquina"));
				productos_pintura.setPrp_usuariomodificado(DB.resultset.getInt("prp_usuariomodificado"));
				productos_pintura.setPrp_fechamodificado(DB.resultset.getString("prp_fechamodificado"));
				productos_pintura.setPrp_maquinamodificado(DB.resultset.getString("prp_maquinamodificado"));
				productos_pintura.setPrp_borrado(DB.resultset.getInt("prp_borrado"));
				productos_pintura.setPrp_deposito(DB.resultset.getInt("prp_deposito"));
				productos_pintura.setPrp_estado(DB.resultset.getInt("prp_estado"));
				productos_pintura.setPrp_proveedor(DB.resultset.getInt("prp_proveedor"));
				productos_pintura.setPrp_observacion(DB.resultset.getString("prp_observacion"));
			}
			return productos_pintura;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar productos_pintura !!! " + e);
			return null;
		} finally {
			DB.desconecta();
		}
	}
}
