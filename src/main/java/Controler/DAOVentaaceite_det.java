/*
 * Inserts ventaaceite_det lines, adjusts product stock in productos_calvofen and lists the lines
 * of a sale with their product descriptions. Inserts use the ved_codigo the VO already carries,
 * and max reports the current highest one, 0 when the table is empty. The two stock methods apply
 * the VO's stock value as a delta in opposite directions. One listar overload runs through the
 * shared DB helper and the other on the caller's connection.
 */
package Controler;

import Model.Productos_calvofenVO;
import Model.Ventaaceite_detVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

public class DAOVentaaceite_det {
	
	/**
	 * max over an empty table gives NULL, which getInt reads as 0.
	 */
	public static int  max(Connection con) throws Exception {
		int volver=0;
		String sql="SELECT max(ved_codigo) as cod FROM ventaaceite_det";
		PreparedStatement ps = con.prepareStatement(sql);
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			volver = rs.getInt("cod");
		}
		rs.close();
		ps.close();
		return volver;
	}
	
	/**
	 * Binds eleven values in column order, so indexes and placeholders must move together; returns
	 * true whenever no exception is raised.
	 */
	public static boolean insert(Connection con, Ventaaceite_detVO ventaaceite_det) throws Exception {
		String insert="INSERT INTO ventaaceite_det (ved_codigo,ved_venta,ved_codigopro,ved_cantidad,ved_precio,ved_moneda,ved_monto, " +
				"ved_compra,ved_comision,ved_precio_emp,ved_idpro)values(?," +
				" ?,?,?,?,?,?," +
				"?,?,?,?)";
		PreparedStatement ps = con.prepareStatement(insert);
		ps.setInt(1, ventaaceite_det.getVed_codigo());
		ps.setInt(2, ventaaceite_det.getVed_venta());
		ps.setString(3, ventaaceite_det.getVed_codigopro());
		ps.setDouble(4, ventaaceite_det.getVed_cantidad());
		ps.setDouble(5, ventaaceite_det.getVed_precio());
		ps.setString(6, ventaaceite_det.getVed_moneda());
		ps.setDouble(7, ventaaceite_det.getVed_monto());
		ps.setDouble(8, ventaaceite_det.getVed_compra());
		ps.setDouble(9, ventaaceite_det.getVed_comision());
		ps.setDouble(10, ventaaceite_det.getVed_precio_emp());
		ps.setInt(11, ventaaceite_det.getVed_idpro());
		ps.executeUpdate();
		ps.close();
		return true;
	}

	/**
	 * Subtracts getPrc_stock() from the stored stock, so the VO carries the quantity to remove,
	 * not a new total: stored 10 and VO stock 3 leave 7. The database does the arithmetic in one
	 * statement, and an unknown code updates nothing.
	 */
	public static boolean actualizaStock(Connection con, Productos_calvofenVO productos_calvofen) throws Exception {
		String modify="UPDATE productos_calvofen SET prc_stock = prc_stock - ? WHERE prc_codigo =?";
		PreparedStatement ps = con.prepareStatement(modify);
		ps.setDouble(1, productos_calvofen.getPrc_stock());
		ps.setString(2, productos_calvofen.getPrc_codigo());
		ps.executeUpdate();
		ps.close();
		return true;
	}

	/**
	 * Inverse of actualizaStock: stored 7 plus VO stock 3 gives 10.
	 */
	public static boolean aumentaStock(Connection con, Productos_calvofenVO productos_calvofen) throws Exception {
		String modify="UPDATE productos_calvofen SET prc_stock = prc_stock + ? WHERE prc_codigo =?";
		PreparedStatement ps = con.prepareStatement(modify);
		ps.setDouble(1, productos_calvofen.getPrc_stock());
		ps.setString(2, productos_calvofen.getPrc_codigo());
		ps.executeUpdate();
		ps.close();
		return true;
	}

	/**
	 * The inner join on product code drops lines whose code has no product row, and a sale with no
	 * lines gives an empty list. Any exception returns null with no message, and the helper is
	 * disconnected in finally.
	 */
	public static List<Ventaaceite_detVO> listar(int codigo) {
		try {
			List<Ventaaceite_detVO> lista = new ArrayList<Ventaaceite_detVO>();
			DB.conecta();
			String busca="select * from ventaaceite_det, productos_calvofen where prc_codigo = ved_codigopro AND ved_venta="+codigo;
			System.out.println("sql : " + busca);
			DB.executeSQLQuery(busca);
			while(DB.resultset.next()) {
				Ventaaceite_detVO ventaaceite_det = new Ventaaceite_detVO();
				ventaaceite_det.setVed_codigo(DB.resultset.getInt("ved_codigo"));
				ventaaceite_det.setVed_venta(DB.resultset.getInt("ved_venta"));
				ventaaceite_det.setVed_codigopro(DB.resultset.getString("ved_codigopro"));
				// The description comes from productos_calvofen, since the detail row has no such
				// column in this query.
				ventaaceite_det.setVed_detallepro(DB.resultset.getString("prc_descripcion"));
				ventaaceite_det.setVed_cantidad(DB.resultset.getDouble("ved_cantidad"));
				ventaaceite_det.setVed_precio(DB.resultset.getDouble("ved_precio"));
				ventaaceite_det.setVed_moneda(DB.resultset.getString("ved_moneda"));
				ventaaceite_det.setVed_monto(DB.resultset.getDouble("ved_monto"));
				ventaaceite_det.setVed_compra(DB.resultset.getDouble("ved_compra"));
				lista.add(ventaaceite_det);
			}
			return lista;
		}catch(Exception e) {
			return null;
		}finally {
			DB.desconecta();
		}
	}

	/**
	 * Runs the same query and mapping on the caller's connection; exceptions propagate, and the
	 * connection stays open for the caller.
	 */
	public static List<Ventaaceite_detVO> listar(Connection con, int codigo) throws Exception {
		List<Ventaaceite_detVO> lista = new ArrayList<Ventaaceite_detVO>();
		String busca="select * from ventaaceite_det, productos_calvofen where prc_codigo = ved_codigopro AND ved_venta="+codigo;
		System.out.println("sql : " + busca);
		PreparedStatement ps = con.prepareStatement(busca);
		ResultSet rs = ps.executeQuery();
		while(rs.next()) {
			Ventaaceite_detVO ventaaceite_det = new Ventaaceite_detVO();
			ventaaceite_det.setVed_codigo(rs.getInt("ved_codigo"));
			ventaaceite_det.setVed_venta(rs.getInt("ved_venta"));
			ventaaceite_det.setVed_codigopro(rs.getString("ved_codigopro"));
			ventaaceite_det.setVed_detallepro(rs.getString("prc_descripcion"));
			ventaaceite_det.setVed_cantidad(rs.getDouble("ved_cantidad"));
			ventaaceite_det.setVed_precio(rs.getDouble("ved_precio"));
			ventaaceite_det.setVed_moneda(rs.getString("ved_moneda"));
			ventaaceite_det.setVed_monto(rs.getDouble("ved_monto"));
			ventaaceite_det.setVed_compra(rs.getDouble("ved_compra"));
			lista.add(ventaaceite_det);
		}
		rs.close();
		ps.close();
		return lista;
	}
}
