/*
 * Looks up, inserts and updates products in productos_calvofen, including single-value queries for
 * stock and minimum stock. Each method calls DB.conecta, prepares into DB.stmt or runs a query
 * into DB.resultset, then reads back from those fields. A call must therefore finish reading
 * before anything else using DB replaces them. Lookups by product code trim both the stored value
 * and the argument. Errors are printed and turned into 0 or false, except in the full lookup,
 * which shows a dialog and returns null.
 */
package Controler;

import Model.Productos_calvofenVO;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Data access for productos_calvofen. It uses the shared static DB connection, statement and
 * result set.
 */
public class DAOProductos_calvofen {
	/**
	 * Returns the largest prc_cod, or 0 when the table is empty (SQL NULL read by getInt) or when
	 * the query fails.
	 */
	public static int max() {
		int volver = 0;
		try {
			DB.conecta();
			String sql = "SELECT max(prc_cod) as cod FROM productos_calvofen";
			DB.executeSQLQuery(sql);
				if (DB.resultset.next())
			volver = DB.resultset.getInt("cod");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return volver;
	}
	/**
	 * Returns prc_stock of the first row whose trimmed prc_codigo equals the trimmed argument, so
	 * " A12 " finds a row stored as "A12  ". A missing row, a null codigo (a NullPointerException
	 * from trim) and any SQL error all give 0, which looks the same as a real stock of zero. The
	 * console line shows the SQL with its placeholder, not the code searched.
	 */
	public static double stock(String codigo) {
		double volver = 0d;
		try {
			DB.conecta();
			String sql = "SELECT prc_stock as cod FROM productos_calvofen where trim(prc_codigo)=?";
			DB.executeSqlPs(sql);
			DB.stmt.setString(1, codigo.trim());
			DB.resultset = DB.stmt.executeQuery();
			System.out.println("stock-> "+sql);
				if (DB.resultset.next())
			volver = DB.resultset.getDouble("cod");
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			DB.desconecta();
		}
		return volver;
	}
	/**
	 * Performs the same trimmed lookup as stock but reads prc_stockminimo, and prints under the
	 * same "stock->" label.
	 */
	public static double stockmin(String codigo) {
		double volver = 0d;
		try {
			DB.conecta();
			String sql = "SELECT prc_stockminimo as cod FROM productos_calvofen where trim(prc_codigo)=?";
			DB.executeSqlPs(sql);
			DB.stmt.setString(1, codigo.trim());
			DB.resultset = DB.stmt.executeQuery();
			System.out.println("stock-> "+sql);
			if (DB.resultset.next())
				volver = DB.resultset.getDouble("cod");
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			DB.desconecta();
		}
		return volver;
	}
	/**
	 * Inserts all thirteen listed columns, including prc_deposito; the prc_*modificado columns are
	 * not in the list. Returns false if no statement was prepared or on any exception, and
	 * disconnects in the finally block in both cases.
	 */
	public static boolean insert(Productos_calvofenVO productos_calvofen) {
		try {
			DB.conecta();
			String insert = "INSERT INTO productos_calvofen (prc_cod,prc_codigo,prc_descripcion,prc_stock,prc_stockminimo,prc_compra,prc_venta1,prc_venta2,prc_usuario,prc_fechaingreso,prc_maquina,prc_borrado, prc_deposito )values( ?,?,?,?,?,?,?,?,?,?,?,?,?)";
			DB.executeSqlPs(insert);
			if (DB.stmt == null)
			return false;
			DB.stmt.setInt(1, productos_calvofen.getPrc_cod());
			DB.stmt.setString(2, productos_calvofen.getPrc_codigo());
			DB.stmt.setString(3, productos_calvofen.getPrc_descripcion());
			DB.stmt.setDouble(4, productos_calvofen.getPrc_stock());
			DB.stmt.setDouble(5, productos_calvofen.getPrc_stockminimo());
			DB.stmt.setDouble(6, productos_calvofen.getPrc_compra());
			DB.stmt.setDouble(7, productos_calvofen.getPrc_venta1());
			DB.stmt.setDouble(8, productos_calvofen.getPrc_venta2());
			DB.stmt.setInt(9, productos_calvofen.getPrc_usuario());
			DB.stmt.setString(10, productos_calvofen.getPrc_fechaingreso());
			DB.stmt.setString(11, productos_calvofen.getPrc_maquina());
			DB.stmt.setInt(12, productos_calvofen.getPrc_borrado());
			DB.stmt.setInt(13, productos_calvofen.getPrc_deposito());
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
	 * Rewrites the row whose prc_cod is concatenated into the SQL, binding the other values by
	 * position in SET order. prc_usuario, prc_fechaingreso, prc_maquina and prc_deposito are not
	 * in the SET list and keep their stored values. The update count is ignored, so the method
	 * returns true even when no row has that prc_cod.
	 */
	public static boolean modify(Productos_calvofenVO productos_calvofen) {
		try {
			DB.conecta();
			String modify = "UPDATE productos_calvofen SET prc_codigo=?, prc_descripcion=?, prc_stock=?, prc_stockminimo=?, prc_compra=?, prc_venta1=?, prc_venta2=?, prc_usuariomodificado=?, prc_fechamodificado=?, prc_maquinamodificado=?, prc_borrado=? WHERE prc_cod = "+productos_calvofen.getPrc_cod();
			DB.executeSqlPs(modify);
			if (DB.stmt == null)
			return false;
			DB.stmt.setString(1, productos_calvofen.getPrc_codigo());
			DB.stmt.setString(2, productos_calvofen.getPrc_descripcion());
			DB.stmt.setDouble(3, productos_calvofen.getPrc_stock());
			DB.stmt.setDouble(4, productos_calvofen.getPrc_stockminimo());
			DB.stmt.setDouble(5, productos_calvofen.getPrc_compra());
			DB.stmt.setDouble(6, productos_calvofen.getPrc_venta1());
			DB.stmt.setDouble(7, productos_calvofen.getPrc_venta2());
			DB.stmt.setInt(8, productos_calvofen.getPrc_usuariomodificado());
			DB.stmt.setString(9, productos_calvofen.getPrc_fechamodificado());
			DB.stmt.setString(10, productos_calvofen.getPrc_maquinamodificado());
			DB.stmt.setInt(11, productos_calvofen.getPrc_borrado());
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
	 * Fills a VO from the first row whose trimmed prc_codigo equals the trimmed argument. When
	 * nothing matches it still returns a VO with prc_cod set to 0, so a missing product shows as
	 * getPrc_cod() == 0 rather than null. Null is returned only after the error dialog, for
	 * example when codigo is null and trim throws.
	 */
	public static Productos_calvofenVO buscaProductos_calvofen(String codigo) {
		try {
			DB.conecta();
			Productos_calvofenVO productos_calvofen = new Productos_calvofenVO();
			String busca = "select * from productos_calvofen where trim(prc_codigo)=?";
			DB.executeSqlPs(busca);
			DB.stmt.setString(1, codigo.trim());
			DB.resultset = DB.stmt.executeQuery();
			if (DB.resultset.next()) {
				productos_calvofen.setPrc_cod(DB.resultset.getInt("prc_cod"));
				productos_calvofen.setPrc_codigo(DB.resultset.getString("prc_codigo"));
				productos_calvofen.setPrc_descripcion(DB.resultset.getString("prc_descripcion"));
				productos_calvofen.setPrc_stock(DB.resultset.getDouble("prc_stock"));
				productos_calvofen.setPrc_stockminimo(DB.resultset.getDouble("prc_stockminimo"));
				productos_calvofen.setPrc_compra(DB.resultset.getDouble("prc_compra"));
				productos_calvofen.setPrc_venta1(DB.resultset.getDouble("prc_venta1"));
				productos_calvofen.setPrc_venta2(DB.resultset.getDouble("prc_venta2"));
				productos_calvofen.setPrc_usuario(DB.resultset.getInt("prc_usuario"));
				productos_calvofen.setPrc_fechaingreso(DB.resultset.getString("prc_fechaingreso"));
				productos_calvofen.setPrc_maquina(DB.resultset.getString("prc_maquina"));
				productos_calvofen.setPrc_usuariomodificado(DB.resultset.getInt("prc_usuariomodificado"));
				productos_calvofen.setPrc_fechamodificado(DB.resultset.getString("prc_fechamodificado"));
				productos_calvofen.setPrc_maquinamodificado(DB.resultset.getString("prc_maquinamodificado"));
				productos_calvofen.setPrc_borrado(DB.resultset.getInt("prc_borrado"));
				productos_calvofen.setPrc_deposito(DB.resultset.getInt("prc_deposito"));
			} else {
				productos_calvofen.setPrc_cod(0);
			}
			return productos_calvofen;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar productos_calvofen !!! " + e);
			return null;
		} finally {
			DB.desconecta();
		}
	}
}
