/*
 * Reads and writes payment rows in the pagocambiovolante table, and also inserts into
 * pagolavadero. Methods without a Connection argument go through the static DB helper: each one
 * opens it with conecta, works through its shared statement and result set fields, and closes it
 * with desconecta. The Connection overloads work on a connection the caller supplies and leave it
 * open. insertNube opens and closes its own DBHVN connection. The eight-column inserts catch
 * errors and return false, the eleven-column inserts let exceptions reach the caller, and the
 * listing shows an error dialog and returns null.
 */
package Controler;

import Model.PagocambiovolanteVO;
import Model.PagochaperiaVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;
import jdbc.DBHVN;

public class DAOPagoCv { 
	/**
	 * Returns the largest stored pgc_id, for example 41 when the ids are 3, 7 and 41. An empty
	 * table makes max yield SQL NULL, which getInt reads as 0, and any exception is printed and
	 * also gives 0.
	 */
	public static int max() {
		int volver = 0;
		try {
			DB.conecta();
			String sql = "SELECT max(pgc_id) as cod FROM pagocambiovolante";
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
	 * Runs the same lookup on a connection the caller owns. The statement and result set are
	 * closed here but the connection is not, and exceptions propagate instead of becoming 0.
	 */
	public static int max(Connection con) throws Exception {
		int volver = 0;
		String sql = "SELECT max(pgc_id) as cod FROM pagocambiovolante";
		PreparedStatement ps = con.prepareStatement(sql);
		ResultSet rs = ps.executeQuery();
		if (rs.next())
		volver = rs.getInt("cod");
		rs.close();
		ps.close();
		return volver;
	}
	/**
	 * Writes eight columns only. pgc_codigo_gasto, pgc_tipos and pgc_codigoliquidacion are not in
	 * the column list, so the table decides their values. Returns false when DB.executeSqlPs
	 * leaves DB.stmt null or on any exception, and the finally block disconnects in every case,
	 * including those early returns.
	 */
	public static boolean insert(PagochaperiaVO pagocambiovolante) {
		try {
			DB.conecta();
			String insert = "INSERT INTO pagocambiovolante (pgc_id,pgc_codigo,pgc_monto,pgc_fecha,pgc_usuario,pgc_maquina,pgc_borrado,pgc_chasis )values(?, ?,?,?,?,?,?,?)";
			DB.executeSqlPs(insert);
			if (DB.stmt == null)
			return false;
			DB.stmt.setInt(1, pagocambiovolante.getPgc_id());
			DB.stmt.setInt(2, pagocambiovolante.getPgc_codigo());
			DB.stmt.setDouble(3, pagocambiovolante.getPgc_monto());
			DB.stmt.setString(4, pagocambiovolante.getPgc_fecha());
			DB.stmt.setInt(5, pagocambiovolante.getPgc_usuario());
			DB.stmt.setString(6, pagocambiovolante.getPgc_maquina());
			DB.stmt.setInt(7, pagocambiovolante.getPgc_borrado());
			DB.stmt.setString(8, pagocambiovolante.getPgc_chasis());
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
	 * Inserts eleven columns on the caller's connection. Placeholder numbers follow the column
	 * list, so adding or moving a column means renumbering every set call after it. Exceptions go
	 * to the caller, and the connection stays open.
	 */
	public static void insert(Connection con, PagochaperiaVO pagocambiovolante) throws Exception {
		String sql = "INSERT INTO pagocambiovolante (pgc_id,pgc_codigo,pgc_monto,pgc_fecha,pgc_usuario,pgc_maquina,pgc_borrado,pgc_chasis,pgc_codigo_gasto,pgc_tipos, pgc_codigoliquidacion)values(?, ?, ?, ?,?,?,?,?,?,?,?)";
		PreparedStatement ps = con.prepareStatement(sql);
		ps.setInt(1, pagocambiovolante.getPgc_id());
		ps.setInt(2, pagocambiovolante.getPgc_codigo());
		ps.setDouble(3, pagocambiovolante.getPgc_monto());
		ps.setString(4, pagocambiovolante.getPgc_fecha());
		ps.setInt(5, pagocambiovolante.getPgc_usuario());
		ps.setString(6, pagocambiovolante.getPgc_maquina());
		ps.setInt(7, pagocambiovolante.getPgc_borrado());
		ps.setString(8, pagocambiovolante.getPgc_chasis());
		ps.setInt(9, pagocambiovolante.getCodigoGasto());
		ps.setString(10, pagocambiovolante.getPgc_tipos());
		ps.setInt(11, pagocambiovolante.getPgc_codigoliquidacion());
		ps.executeUpdate();
		ps.close();
	}
	/**
	 * Performs the same eleven-column insert through DBHVN instead of DB. It connects first, takes
	 * the connection from DBHVN.getCon, and disconnects after closing the statement, throwing any
	 * exception to the caller.
	 */
	public static void insertNube(PagochaperiaVO pagocambiovolante) throws Exception {
		DBHVN.conecta();
		Connection con = DBHVN.getCon();
		String sql = "INSERT INTO pagocambiovolante (pgc_id,pgc_codigo,pgc_monto,pgc_fecha,pgc_usuario,pgc_maquina,pgc_borrado,pgc_chasis,pgc_codigo_gasto,pgc_tipos, pgc_codigoliquidacion)values(?, ?, ?, ?,?,?,?,?,?,?,?)";
		PreparedStatement ps = con.prepareStatement(sql);
		ps.setInt(1, pagocambiovolante.getPgc_id());
		ps.setInt(2, pagocambiovolante.getPgc_codigo());
		ps.setDouble(3, pagocambiovolante.getPgc_monto());
		ps.setString(4, pagocambiovolante.getPgc_fecha());
		ps.setInt(5, pagocambiovolante.getPgc_usuario());
		ps.setString(6, pagocambiovolante.getPgc_maquina());
		ps.setInt(7, pagocambiovolante.getPgc_borrado());
		ps.setString(8, pagocambiovolante.getPgc_chasis());
		ps.setInt(9, pagocambiovolante.getCodigoGasto());
		ps.setString(10, pagocambiovolante.getPgc_tipos());
		ps.setInt(11, pagocambiovolante.getPgc_codigoliquidacion());
		ps.executeUpdate();
		ps.close();
		DBHVN.desconecta();
	}
	/**
	 * Performs the same eight-column insert as insert(PagochaperiaVO), but into the pagolavadero
	 * table, addressed with the same pgc_ column names.
	 */
	public static boolean insertLavadero(PagochaperiaVO pagocambiovolante) {
		try {
			DB.conecta();
			String insert = "INSERT INTO pagolavadero (pgc_id,pgc_codigo,pgc_monto,pgc_fecha,pgc_usuario,pgc_maquina,pgc_borrado,pgc_chasis )values(?, ?,?,?,?,?,?,?)";
			DB.executeSqlPs(insert);
			if (DB.stmt == null)
			return false;
			DB.stmt.setInt(1, pagocambiovolante.getPgc_id());
			DB.stmt.setInt(2, pagocambiovolante.getPgc_codigo());
			DB.stmt.setDouble(3, pagocambiovolante.getPgc_monto());
			DB.stmt.setString(4, pagocambiovolante.getPgc_fecha());
			DB.stmt.setInt(5, pagocambiovolante.getPgc_usuario());
			DB.stmt.setString(6, pagocambiovolante.getPgc_maquina());
			DB.stmt.setInt(7, pagocambiovolante.getPgc_borrado());
			DB.stmt.setString(8, pagocambiovolante.getPgc_chasis());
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
	 * Collects every row whose pgc_codigoliquidacion equals codigo, creating a new VO for each row
	 * so the list holds distinct objects. No match gives an empty list, while an error shows a
	 * dialog and returns null, so the two outcomes differ. Because codigo is an int, the
	 * concatenated SQL only ever holds a number.
	 */
	public static List<PagocambiovolanteVO> listarPagocambiovolante(int codigo) {
		try {
			List<PagocambiovolanteVO> lista = new ArrayList<PagocambiovolanteVO>();
			DB.conecta();
			String busca = "select * from pagocambiovolante where pgc_codigoliquidacion=" + codigo;
			PagocambiovolanteVO pagocambiovolante = null;
			DB.executeSQLQuery(busca);
				while (DB.resultset.next()) {
					pagocambiovolante=new PagocambiovolanteVO();
					pagocambiovolante.setPgc_id(DB.resultset.getInt("pgc_id"));
					pagocambiovolante.setPgc_codigo(DB.resultset.getInt("pgc_codigo"));
					pagocambiovolante.setPgc_monto(DB.resultset.getDouble("pgc_monto"));
					pagocambiovolante.setPgc_fecha(DB.resultset.getString("pgc_fecha"));
					pagocambiovolante.setPgc_usuario(DB.resultset.getInt("pgc_usuario"));
					pagocambiovolante.setPgc_maquina(DB.resultset.getString("pgc_maquina"));
					pagocambiovolante.setPgc_borrado(DB.resultset.getInt("pgc_borrado"));
					pagocambiovolante.setPgc_chasis(DB.resultset.getString("pgc_chasis"));
					pagocambiovolante.setPgc_codigo_gasto(DB.resultset.getInt("pgc_codigo_gasto"));
					pagocambiovolante.setPgc_tipos(DB.resultset.getString("pgc_tipos"));
					pagocambiovolante.setPgc_codigoliquidacion(DB.resultset.getInt("pgc_codigoliquidacion"));
					lista.add(pagocambiovolante);
				}
				return lista;
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Error al buscar pagocambiovolante !!! " + e);
				return null;
			} finally {
				DB.desconecta();
			}
	}
}
