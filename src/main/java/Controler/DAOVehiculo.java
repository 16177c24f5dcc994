/*
 * Moves vehicle records between VehiculoVO objects and the vehiculo table, joining the productos
 * table when reading. Most methods go through the static DB helper: DB.conecta opens it,
 * executeSqlPs or executeSQLQuery prepares or runs a statement, and the shared DB.stmt and
 * DB.resultset hold the current statement and rows, so one method must finish with them before
 * another runs. The two overloads that take a Connection use their own PreparedStatement on the
 * caller's connection and let exceptions reach the caller. Writes are alta for inserts and
 * modifica for updates keyed by ve_nro. Reads either look up one vehicle by chassis number
 * (busca1, busca2) or map rows of caller-written SQL (listvehiculo, busVehiculo). The DB-based
 * methods catch their own errors and return false, 0 or null, most of them after showing a Swing
 * dialog.
 */
package Controler;

import Model.AnFabricacionVO;
import Model.ClienteVO;
import Model.ColorVO;
import Model.ImportadorVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.PanControlVO;
import Model.ProcedenciaVO;
import Model.ProductosVO;
import Model.TipoVehiculoVO;
import Model.UbicacionVO;
import Model.VehiculoVO;

import Util.utLib;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOVehiculo {
	/**
	 * Helper used by listvehiculo to trim the ven_nro and ven_fecha values it joins into one text.
	 */
	private static utLib ut = new utLib();
	/**
	 * Filled once, when the class is first initialised, by DAOPanControl.busca(); the result is
	 * kept for the life of the class.
	 */
	private static PanControlVO conf = DAOPanControl.busca();
	/**
	 * Inserts one vehicle row and returns true once executeUpdate runs, or false after printing
	 * the stack trace of any exception. The caller supplies ve_nro through getCodigo(); ultCod
	 * gives the current highest number. Each related object (detprod, marca, color, procedencia,
	 * modelo, tipvehiculo, anfabricacion, importador) must be non-null, because its code is read
	 * through it; a null one throws a NullPointerException that ends up as false.
	 */
	public static boolean alta(VehiculoVO vehiculo) {
		try {
			DB.conecta();
			String sql = "insert into vehiculo "+
					"(ve_nro, ve_detprod, ve_nrochasis, ve_marca, ve_color, ve_procedencia, ve_modelo, ve_tipvehiculo,"+
					" ve_anfabricacion, ve_importador, ve_cedverde, ve_cedmarron, ve_titulo,"+
					"ve_chapa, ve_contrato, ve_otros, ve_nromotor, ve_chapanro,"+
					"ve_nrocontrato, ve_recienimportado ,ve_conuso  ,ve_volanteoriginal  ,ve_volantecambiado  ,ve_recuperado , ve_partedepago"+
					"  ,ve_ubicacionverde)values"+
					"(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			
			
			// Prepares the insert into the shared DB.stmt; the 26 indices below must follow the
			// order of the column list above, so adding a column means adding a placeholder and
			// renumbering the later setters.
			DB.executeSqlPs(sql);
			DB.stmt.setInt(1, vehiculo.getCodigo());
			// ve_detprod stores the product's codorigen text, the same value the read methods put
			// back into ProductosVO.setCodorigen.
			DB.stmt.setString(2, vehiculo.getVe_detprod().getCodorigen());
			DB.stmt.setString(3, vehiculo.getVe_nrochasis());
			DB.stmt.setInt(4, vehiculo.getVe_marca().getCodigo());
			DB.stmt.setInt(5, vehiculo.getVe_color().getCodigo());
			DB.stmt.setInt(6, vehiculo.getVe_procedencia().getCodigo());
			DB.stmt.setInt(7, vehiculo.getVe_modelo().getCodigo());
			DB.stmt.setInt(8, vehiculo.getVe_tipvehiculo().getCodigo());
			DB.stmt.setInt(9, vehiculo.getVe_anfabricacion().getCodigo());
			DB.stmt.setInt(10, vehiculo.getVe_importador().getCodigo());
			DB.stmt.setInt(11, vehiculo.getVe_cedverde());
			DB.stmt.setInt(12, vehiculo.getVe_cedmarron());
			DB.stmt.setInt(13, vehiculo.getVe_titulo());
			DB.stmt.setInt(14, vehiculo.getVe_chapa());
			DB.stmt.setInt(15, vehiculo.getVe_contrato());
			DB.stmt.setInt(16, vehiculo.getVe_otros());
			DB.stmt.setString(17, vehiculo.getVe_nromotor());
			// Position 18 is the ve_chapanro column, filled from getVe_nrochapa.
			DB.stmt.setString(18, vehiculo.getVe_nrochapa());
			DB.stmt.setString(19, vehiculo.getVe_nrocontrato());
			DB.stmt.setInt(20, vehiculo.getVe_recienimportado());
			DB.stmt.setInt(21, vehiculo.getVe_conuso() );
			DB.stmt.setInt(22, vehiculo.getVe_volanteoriginal());
			DB.stmt.setInt(23,vehiculo.getVe_volantecambiado() );
			DB.stmt.setInt(24, vehiculo.getVe_recuperado());
			DB.stmt.setInt(25, vehiculo.getVe_partedepago());
			DB.stmt.setInt(26, vehiculo.getVe_ubicacionverde());
			
			// The row count is not checked; any SQL failure is thrown here and turned into false
			// by the catch below.
			DB.stmt.executeUpdate();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Returns the highest ve_nro in the table, or 0 when the table is empty or the query fails.
	 * For stored numbers 5, 9 and 12 it returns 12. Errors show a dialog as well, but the caller
	 * still cannot tell a failure from an empty table, since both give 0.
	 */
	public static int ultCod() {
		try{
			int codigo = 0;
			DB.conecta();
			String query1 = "select max(ve_nro) as codigo from vehiculo";
			
			DB.executeSQLQuery(query1);
			// MAX over an empty table yields one row holding NULL, and getInt reads NULL as 0, so
			// an empty table returns 0 rather than skipping this branch.
			if (DB.resultset.next()) {
				codigo = DB.resultset.getInt("codigo");
				
			}
			return codigo;
		}catch(Exception e){
			JOptionPane.showMessageDialog(null, "Error al consultar vehiculo "+e);
			e.printStackTrace();
			return 0;
		}finally{
			// Runs on every path, including the early returns inside try and catch.
			DB.desconecta();
		}
	}
	
	/**
	 * Same maximum as ultCod(), but read through the caller's connection, so it sees rows the
	 * caller has written inside its own open transaction. Exceptions are not caught; the caller
	 * decides whether to roll back.
	 */
	public static int ultCod(Connection con) throws Exception{
		
		int codigo = 0;
		DB.conecta();
		String query1 = "select max(ve_nro) as codigo from vehiculo";
		PreparedStatement ps;
		// The query runs on con, not on the DB helper's statement, so DB.stmt and DB.resultset are
		// left as they were.
		ps = con.prepareStatement(query1);
		ResultSet rs = ps.executeQuery();
		// As in the other overload, an empty table gives a NULL maximum and getInt returns 0.
		if (rs.next()) {
			codigo = rs.getInt("codigo");
		}
		// Only the result set and statement opened here are closed; con stays open for the caller.
		rs.close();
		ps.close();
		return codigo;
		
	}
	
	/**
	 * Updates every editable column of the row whose ve_nro equals vehiculo.getCodigo() and
	 * returns true, or false after printing the stack trace. It also writes ve_titular,
	 * ve_escribania, ve_moneda and ve_0km, which alta does not set. If no row has that number,
	 * executeUpdate changes nothing and the method still returns true.
	 */
	public static boolean modifica(VehiculoVO vehiculo) {
		try {
			DB.conecta();
			// The key is appended as text at the end rather than bound, so the 29 placeholders are
			// all data columns and the setters below run from 1 to 29 in the order the columns
			// appear here.
			String sql = "update vehiculo set ve_detprod=?, ve_nrochasis=?, ve_marca=?, ve_color=?, ve_procedencia=?, ve_modelo=?," +
					" ve_tipvehiculo=?, ve_anfabricacion=?, ve_importador=?, ve_cedverde=?, ve_cedmarron=?, ve_titulo=?," +
					"ve_chapa=?, ve_contrato=?, ve_otros=?, ve_nromotor=? , ve_chapanro = ? , ve_nrocontrato = ? , ve_recienimportado = ? , ve_conuso = ? , ve_volanteoriginal = ? , " +
					"ve_volantecambiado = ? , ve_recuperado = ? ,ve_partedepago = ? , ve_ubicacionverde = ?, ve_titular = ? , ve_escribania = ?," +
					" ve_moneda=?, ve_0km=? where ve_nro="+vehiculo.getCodigo();
			DB.executeSqlPs(sql);
			
			// The same null rule as alta holds: each related object must be present, or the
			// NullPointerException makes the method return false.
			DB.stmt.setString(1, vehiculo.getVe_detprod().getCodorigen());
			DB.stmt.setString(2, vehiculo.getVe_nrochasis());
			DB.stmt.setInt(3, vehiculo.getVe_marca().getCodigo());
			DB.stmt.setInt(4, vehiculo.getVe_color().getCodigo());
			DB.stmt.setInt(5, vehiculo.getVe_procedencia().getCodigo());
			DB.stmt.setInt(6, vehiculo.getVe_modelo().getCodigo());
			DB.stmt.setInt(7, vehiculo.getVe_tipvehiculo().getCodigo());
			DB.stmt.setInt(8, vehiculo.getVe_anfabricacion().getCodigo());
			DB.stmt.setInt(9, vehiculo.getVe_importador().getCodigo());
			DB.stmt.setInt(10, vehiculo.getVe_cedverde());
			DB.stmt.setInt(11, vehiculo.getVe_cedmarron());
			DB.stmt.setInt(12, vehiculo.getVe_titulo());
			DB.stmt.setInt(13, vehiculo.getVe_chapa());
			DB.stmt.setInt(14, vehiculo.getVe_contrato());
			DB.stmt.setInt(15, vehiculo.getVe_otros());
			DB.stmt.setString(16, vehiculo.getVe_nromotor());
			DB.stmt.setString(17, vehiculo.getVe_nrochapa());
			DB.stmt.setString(18, vehiculo.getVe_nrocontrato());
			DB.stmt.setInt(19, vehiculo.getVe_recienimportado());
			DB.stmt.setInt(20, vehiculo.getVe_conuso());
			DB.stmt.setInt(21, vehiculo.getVe_volanteoriginal());
			DB.stmt.setInt(22, vehiculo.getVe_volantecambiado());
			DB.stmt.setInt(23, vehiculo.getVe_recuperado());
			DB.stmt.setInt(24, vehiculo.getVe_partedepago());
			DB.stmt.setInt(25, vehiculo.getVe_ubicacionverde());
			DB.stmt.setString(26, vehiculo.getVe_titular());
			DB.stmt.setString(27, vehiculo.getVe_escribania());
			DB.stmt.setInt(28 , vehiculo.getVe_moneda());
			// Position 29 is ve_0km, the last placeholder before the appended where clause.
			DB.stmt.setInt(29 , vehiculo.getVe_0km() );
			
			
			// The statement stays in the shared DB.stmt after this call.
			DB.stmt.executeUpdate();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Connection-based update with the same 29 columns as modifica plus ve_responsable, ve_rca and
	 * the four ve_detalle_ text columns, 35 placeholders in all. It runs on the caller's
	 * connection, so it can share a transaction with other work there, and any exception,
	 * including a null related object, is thrown to the caller.
	 */
	public static void modifica(Connection con, VehiculoVO vehiculo) throws Exception {
		
			String sql = "update vehiculo set ve_detprod=?, ve_nrochasis=?, ve_marca=?, ve_color=?, ve_procedencia=?, ve_modelo=?," +
					" ve_tipvehiculo=?, ve_anfabricacion=?, ve_importador=?, ve_cedverde=?, ve_cedmarron=?, ve_titulo=?," +
					"ve_chapa=?, ve_contrato=?, ve_otros=?, ve_nromotor=? , ve_chapanro = ? , ve_nrocontrato = ? , ve_recienimportado = ? , ve_conuso = ? , ve_volanteoriginal = ? , " +
					"ve_volantecambiado = ? , ve_recuperado = ? ,ve_partedepago = ? , ve_ubicacionverde = ?, ve_titular = ? , ve_escribania = ?," +
					" ve_moneda=?, ve_0km=?, ve_responsable=? , ve_rca=? ,ve_detalle_marca=?,ve_detalle_modelo=?,ve_detalle_color=?,ve_detalle_anfabricacion=?" +
					" where ve_nro="+vehiculo.getCodigo();
			
			// The key is again appended to the SQL text, so the bound indices stop at 35 and match
			// the column order above.
			PreparedStatement ps = con.prepareStatement(sql);
			
			ps.setString(1, vehiculo.getVe_detprod().getCodorigen());
			ps.setString(2, vehiculo.getVe_nrochasis());
			ps.setInt(3, vehiculo.getVe_marca().getCodigo());
			ps.setInt(4, vehiculo.getVe_color().getCodigo());
			ps.setInt(5, vehiculo.getVe_procedencia().getCodigo());
			ps.setInt(6, vehiculo.getVe_modelo().getCodigo());
			ps.setInt(7, vehiculo.getVe_tipvehiculo().getCodigo());
			ps.setInt(8, vehiculo.getVe_anfabricacion().getCodigo());
			ps.setInt(9, vehiculo.getVe_importador().getCodigo());
			ps.setInt(10, vehiculo.getVe_cedverde());
			ps.setInt(11, vehiculo.getVe_cedmarron());
			ps.setInt(12, vehiculo.getVe_titulo());
			ps.setInt(13, vehiculo.getVe_chapa());
			ps.setInt(14, vehiculo.getVe_contrato());
			ps.setInt(15, vehiculo.getVe_otros());
			ps.setString(16, vehiculo.getVe_nromotor());
			ps.setString(17, vehiculo.getVe_nrochapa());
			ps.setString(18, vehiculo.getVe_nrocontrato());
			ps.setInt(19, vehiculo.getVe_recienimportado());
			ps.setInt(20, vehiculo.getVe_conuso());
			ps.setInt(21, vehiculo.getVe_volanteoriginal());
			ps.setInt(22, vehiculo.getVe_volantecambiado());
			ps.setInt(23, vehiculo.getVe_recuperado());
			ps.setInt(24, vehiculo.getVe_partedepago());
			ps.setInt(25, vehiculo.getVe_ubicacionverde());
			ps.setString(26, vehiculo.getVe_titular());
			ps.setString(27, vehiculo.getVe_escribania());
			ps.setInt(28 , vehiculo.getVe_moneda());
			ps.setInt(29 , vehiculo.getVe_0km() );
			// Position 30 is ve_responsable, read from getResposable.
			ps.setInt(30, vehiculo.getResposable() );
			ps.setInt(31, vehiculo.getVe_rca());
			ps.setString(32, vehiculo.getVe_detalle_marca());
			ps.setString(33, vehiculo.getVe_detalle_modelo());
			ps.setString(34, vehiculo.getVe_detalle_color());
			// Positions 32 to 35 are the free-text detail columns for marca, modelo, color and
			// anfabricacion, written alongside the numeric codes in positions 3, 6, 4 and 8.
			ps.setString(35, vehiculo.getVe_detalle_anfabricacion());
			// The statement is closed after the update; the connection is left open.
			ps.executeUpdate();
			ps.close();
			
			
	}

	/**
	 * Looks up one vehicle by chassis number together with its product row and returns it filled
	 * in. If no row matches, it returns a new VehiculoVO with nothing set; if the query fails, it
	 * shows a dialog and returns null. Only the first matching row is read.
	 */
	public static VehiculoVO busca1(String cod) {
		DB.conecta();
		try {
			VehiculoVO ve = new VehiculoVO();
			String sql = "select * from vehiculo left join productos on ve_nrochasis=pro_codori " +
					"where ve_nrochasis=? and pro_borrado = 0  ";
			// Prints the SQL text with its placeholder to standard output, not the bound chassis
			// value.
			System.out.println(sql);
			DB.executeSqlPs(sql);
			DB.stmt.setString(1, cod);
			// The rows are stored in the shared DB.resultset, replacing whatever an earlier call
			// left there.
			DB.resultset = DB.stmt.executeQuery();
			if(DB.resultset.next()){
				ve.setCodigo(DB.resultset.getInt("ve_nro"));
				ve.setVe_detprod(new ProductosVO());
				// The product code is taken from ve_detprod on the vehicle row, not from
				// pro_codori on the joined product.
				ve.getVe_detprod().setCodorigen(DB.resultset.getString("ve_detprod"));
				ve.getVe_detprod().setIva(DB.resultset.getInt("pro_iva"));
				ve.getVe_detprod().setOrigenvehiculo(DB.resultset.getInt("pro_origenventa"));
				ve.getVe_detprod().setDetalle(DB.resultset.getString("pro_detallelargo"));
				// Only the location code is set; the UbicacionVO carries no other data.
				ve.getVe_detprod().setUbicacion(new UbicacionVO());
				ve.getVe_detprod().getUbicacion().setCodigo(DB.resultset.getInt("pro_ubicacion"));
				ve.getVe_detprod().setCostototal(DB.resultset.getDouble("pro_coststo"));
				ve.getVe_detprod().setVenta1(DB.resultset.getDouble("pro_venta1"));
				ve.getVe_detprod().setVenta2(DB.resultset.getDouble("pro_venta2"));
				ve.getVe_detprod().setVenta3(DB.resultset.getDouble("pro_venta3"));
				ve.getVe_detprod().setVenta4(DB.resultset.getDouble("pro_venta4"));
				ve.getVe_detprod().setConpro(DB.resultset.getInt("pro_conpro"));
				ve.getVe_detprod().setValcopro(DB.resultset.getByte("pro_valcopro"));
				ve.getVe_detprod().setValporce(DB.resultset.getDouble("pro_valporce"));
				ve.getVe_detprod().setObservacion(DB.resultset.getString("pro_obs"));
				ve.getVe_detprod().setObscliente(DB.resultset.getString("pro_obscliente"));
				ve.getVe_detprod().setPro_despacho(DB.resultset.getString("pro_despacho"));
				ve.getVe_detprod().setPro_importadoeuropa(DB.resultset.getInt("pro_importadoeuropa"));
				ve.getVe_detprod().setPro_estadoauto(DB.resultset.getInt("pro_estadoauto"));
				ve.getVe_detprod().setDetalledesistio(DB.resultset.getString("pro_detalledesistio"));
				
				
				ve.getVe_detprod().setContado3meses(DB.resultset.getDouble("pro_contado3meses"));
				
				ve.getVe_detprod().setEntrega(DB.resultset.getDouble("pro_totalcompra"));
				ve.getVe_detprod().setFechaingreso(DB.resultset.getString("pro_fechaingreso"));
				ve.getVe_detprod().setEntrega(DB.resultset.getDouble("pro_entrega"));
				ve.getVe_detprod().setMeses12(DB.resultset.getDouble("pro_meses12"));
				ve.getVe_detprod().setMeses18(DB.resultset.getDouble("pro_meses18"));
				
				ve.getVe_detprod().setMeses24(DB.resultset.getDouble("pro_meses24"));
				ve.getVe_detprod().setZafra(DB.resultset.getDouble("pro_zafra"));
				ve.getVe_detprod().setMeses30(DB.resultset.getDouble("pro_meses30"));
				ve.getVe_detprod().setMeses48(DB.resultset.getDouble("pro_meses48"));
				ve.getVe_detprod().setSolocontado(DB.resultset.getInt("pro_solocontado"));
				ve.getVe_detprod().setContadoguaranies(DB.resultset.getDouble("pro_contadoguaranies"));
				
				ve.setVe_nrochasis(DB.resultset.getString("ve_nrochasis"));
				
				ve.setVe_nromotor(DB.resultset.getString("ve_nromotor"));
				// Each related object below gets only its code from the vehicle row; names and
				// other details must be looked up separately.
				ve.setVe_marca(new MarcasVO());
				ve.getVe_marca().setCodigo(DB.resultset.getInt("ve_marca"));
				ve.setVe_color(new ColorVO());
				ve.getVe_color().setCodigo(DB.resultset.getInt("ve_color"));
				ve.setVe_procedencia(new ProcedenciaVO());
				ve.getVe_procedencia().setCodigo(DB.resultset.getInt("ve_procedencia"));
				ve.setVe_modelo(new ModeloVO());
				ve.getVe_modelo().setCodigo(DB.resultset.getInt("ve_modelo"));
				ve.setVe_tipvehiculo(new TipoVehiculoVO());
				ve.getVe_tipvehiculo().setCodigo(DB.resultset.getInt("ve_tipvehiculo"));
				ve.setVe_anfabricacion(new AnFabricacionVO());
				ve.getVe_anfabricacion().setCodigo(DB.resultset.getInt("ve_anfabricacion"));
				ve.setVe_importador(new ImportadorVO());
				ve.getVe_importador().setCodigo(DB.resultset.getInt("ve_importador"));
				ve.setVe_cedverde(DB.resultset.getInt("ve_cedverde"));
				ve.setVe_cedmarron(DB.resultset.getInt("ve_cedmarron"));
				ve.setVe_titulo(DB.resultset.getInt("ve_titulo"));
				ve.setVe_chapa(DB.resultset.getInt("ve_chapa"));
				ve.setVe_contrato(DB.resultset.getInt("ve_contrato"));
				ve.setVe_otros(DB.resultset.getInt("ve_otros"));
				// The client is identified only by the cedula text stored in ve_cliente.
				ve.setVe_cliente(new ClienteVO());
				ve.getVe_cliente().setCedula(DB.resultset.getString("ve_cliente"));
				// ve_chapanro is read back into setVe_nrochapa, the reverse of the mapping in alta
				// and modifica.
				ve.setVe_nrochapa(DB.resultset.getString("ve_chapanro"));
				ve.setVe_nrocontrato(DB.resultset.getString("ve_nrocontrato"));
				ve.setVe_recienimportado(DB.resultset.getInt("ve_recienimportado"));
				ve.setVe_0km(DB.resultset.getInt("ve_0km"));
				ve.setVe_conuso(DB.resultset.getInt("ve_conuso"));
				ve.setVe_volanteoriginal(DB.resultset.getInt("ve_volanteoriginal"));
				ve.setVe_volantecambiado(DB.resultset.getInt("ve_volantecambiado"));
				ve.setVe_recuperado(DB.resultset.getInt("ve_recuperado"));
				ve.setVe_partedepago(DB.resultset.getInt("ve_partedepago"));
				ve.setVe_ubicacionverde(DB.resultset.getInt("ve_ubicacionverde"));
				ve.setVe_titular(DB.resultset.getString("ve_titular"));
				ve.setVe_escribania(DB.resultset.getString("ve_escribania"));
				ve.setVe_moneda(DB.resultset.getInt("ve_moneda"));
				ve.setResposable(DB.resultset.getInt("ve_responsable"));
				ve.setVe_rca(DB.resultset.getInt("ve_rca"));
				
			}
			// Reached both when a row was found and when none was, so callers check a field such
			// as getCodigo() to tell them apart.
			return ve;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar vechiculo : "+e.getMessage());
			e.printStackTrace();
			return null;
		}finally{
			// Runs on every path, so the connection opened before the try is released even after
			// an error.
			DB.desconecta();
		}
	}
	/**
	 * Same chassis lookup as busca1 but without the pro_borrado filter, so a vehicle is found even
	 * when its product is marked as deleted or has no product row. In that case the pro_ columns
	 * are NULL, which getInt and getDouble read as 0 and getString as null. It reads fewer product
	 * and vehicle fields than busca1; for example ve_0km, ve_responsable and ve_rca are not set.
	 */
	public static VehiculoVO busca2(String cod) {
		DB.conecta();
		try {
			VehiculoVO ve = new VehiculoVO();
			String sql = "select * from vehiculo left join productos on ve_nrochasis=pro_codori " +
					"where ve_nrochasis=?";
			// Prints the SQL text with its placeholder to standard output.
			System.out.println(sql);
			DB.executeSqlPs(sql);
			DB.stmt.setString(1, cod);
			// The rows are stored in the shared DB.resultset.
			DB.resultset = DB.stmt.executeQuery();
			if(DB.resultset.next()){
				ve.setCodigo(DB.resultset.getInt("ve_nro"));
				
				
				ve.setVe_detprod(new ProductosVO());
				ve.getVe_detprod().setCodorigen(DB.resultset.getString("ve_detprod"));
				ve.getVe_detprod().setIva(DB.resultset.getInt("pro_iva"));
				ve.getVe_detprod().setDetalle(DB.resultset.getString("pro_detallelargo"));
				ve.getVe_detprod().setUbicacion(new UbicacionVO());
				ve.getVe_detprod().getUbicacion().setCodigo(DB.resultset.getInt("pro_ubicacion"));
				ve.getVe_detprod().setCostototal(DB.resultset.getDouble("pro_coststo"));
				ve.getVe_detprod().setVenta1(DB.resultset.getDouble("pro_venta1"));
				ve.getVe_detprod().setVenta2(DB.resultset.getDouble("pro_venta2"));
				ve.getVe_detprod().setVenta3(DB.resultset.getDouble("pro_venta3"));
				ve.getVe_detprod().setVenta4(DB.resultset.getDouble("pro_venta4"));
				ve.getVe_detprod().setConpro(DB.resultset.getInt("pro_conpro"));
				ve.getVe_detprod().setValcopro(DB.resultset.getByte("pro_valcopro"));
				ve.getVe_detprod().setValporce(DB.resultset.getDouble("pro_valporce"));
				ve.getVe_detprod().setObservacion(DB.resultset.getString("pro_obs"));
				
				
				ve.getVe_detprod().setContado3meses(DB.resultset.getDouble("pro_contado3meses"));
				
				ve.getVe_detprod().setEntrega(DB.resultset.getDouble("pro_totalcompra"));
				ve.getVe_detprod().setFechaingreso(DB.resultset.getString("pro_fechaingreso"));
				ve.getVe_detprod().setEntrega(DB.resultset.getDouble("pro_entrega"));
				ve.getVe_detprod().setMeses12(DB.resultset.getDouble("pro_meses12"));
				ve.getVe_detprod().setMeses18(DB.resultset.getDouble("pro_meses18"));
				
				ve.getVe_detprod().setMeses24(DB.resultset.getDouble("pro_meses24"));
				ve.getVe_detprod().setZafra(DB.resultset.getDouble("pro_zafra"));
				ve.getVe_detprod().setMeses30(DB.resultset.getDouble("pro_meses30"));
				
				
				
				// The vehicle fields below are read as in busca1, each related object getting only
				// its code.
				ve.setVe_nrochasis(DB.resultset.getString("ve_nrochasis"));
				
				ve.setVe_nromotor(DB.resultset.getString("ve_nromotor"));
				ve.setVe_marca(new MarcasVO());
				ve.getVe_marca().setCodigo(DB.resultset.getInt("ve_marca"));
				ve.setVe_color(new ColorVO());
				ve.getVe_color().setCodigo(DB.resultset.getInt("ve_color"));
				ve.setVe_procedencia(new ProcedenciaVO());
				ve.getVe_procedencia().setCodigo(DB.resultset.getInt("ve_procedencia"));
				ve.setVe_modelo(new ModeloVO());
				ve.getVe_modelo().setCodigo(DB.resultset.getInt("ve_modelo"));
				ve.setVe_tipvehiculo(new TipoVehiculoVO());
				ve.getVe_tipvehiculo().setCodigo(DB.resultset.getInt("ve_tipvehiculo"));
				ve.setVe_anfabricacion(new AnFabricacionVO());
				ve.getVe_anfabricacion().setCodigo(DB.resultset.getInt("ve_anfabricacion"));
				ve.setVe_importador(new ImportadorVO());
				ve.getVe_importador().setCodigo(DB.resultset.getInt("ve_importador"));
				ve.setVe_cedverde(DB.resultset.getInt("ve_cedverde"));
				ve.setVe_cedmarron(DB.resultset.getInt("ve_cedmarron"));
				ve.setVe_titulo(DB.resultset.getInt("ve_titulo"));
				ve.setVe_chapa(DB.resultset.getInt("ve_chapa"));
				ve.setVe_contrato(DB.resultset.getInt("ve_contrato"));
				ve.setVe_otros(DB.resultset.getInt("ve_otros"));
				ve.setVe_cliente(new ClienteVO());
				ve.getVe_cliente().setCedula(DB.resultset.getString("ve_cliente"));
				ve.setVe_nrochapa(DB.resultset.getString("ve_chapanro"));
				ve.setVe_nrocontrato(DB.resultset.getString("ve_nrocontrato"));
				ve.setVe_recienimportado(DB.resultset.getInt("ve_recienimportado"));
				ve.setVe_conuso(DB.resultset.getInt("ve_conuso"));
				ve.setVe_volanteoriginal(DB.resultset.getInt("ve_volanteoriginal"));
				ve.setVe_volantecambiado(DB.resultset.getInt("ve_volantecambiado"));
				ve.setVe_recuperado(DB.resultset.getInt("ve_recuperado"));
				ve.setVe_partedepago(DB.resultset.getInt("ve_partedepago"));
				ve.setVe_ubicacionverde(DB.resultset.getInt("ve_ubicacionverde"));
				ve.setVe_titular(DB.resultset.getString("ve_titular"));
				ve.setVe_escribania(DB.resultset.getString("ve_escribania"));
				ve.setVe_moneda(DB.resultset.getInt("ve_moneda"));
			}
			// A new, empty VehiculoVO is returned when no row matches, and null only when an
			// exception occurred.
			return ve;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar vechiculo : "+e.getMessage());
			e.printStackTrace();
			return null;
		}finally{
			DB.desconecta();
		}
	}


	/**
	 * Runs caller-written SQL as given and maps every row to a VehiculoVO, returning an empty list
	 * when there are no rows and null, after a dialog, when the query fails. Each column is read
	 * in its own try, so a query that does not select some column, such as cli_nombre when clients
	 * are not joined, leaves that field unset instead of dropping the row. The nested objects are
	 * always created, so their getters never return null, whatever columns the query includes.
	 */
	public static List<VehiculoVO> listvehiculo(String sql) {
		try {
			List<VehiculoVO> lis = new ArrayList<>();
			DB.conecta();
			// The SQL is not checked or parameterised here; the caller controls the whole
			// statement.
			DB.executeSQLQuery(sql);
			while(DB.resultset.next()){
				VehiculoVO ve = new VehiculoVO();
				try {
					// An absent column makes the getter throw, and the empty catch skips just this
					// field; a NULL value that is present reads as 0 or null.
					ve.setCodigo(DB.resultset.getInt("ve_nro"));
				} catch (Exception e) { }
				ve.setVe_detprod(new ProductosVO());
				try {
					ve.getVe_detprod().setCodorigen(DB.resultset.getString("ve_detprod"));
				} catch (Exception e) { }
				try {
					ve.getVe_detprod().setIva(DB.resultset.getInt("pro_iva"));
				} catch (Exception e) { }
				try {
					// This read uses pro_detalle, while busca1 and busca2 use pro_detallelargo.
					ve.getVe_detprod().setDetalle(DB.resultset.getString("pro_detalle"));
				} catch (Exception e) { }
				ve.getVe_detprod().setUbicacion(new UbicacionVO());
				try {
					ve.getVe_detprod().getUbicacion().setCodigo(DB.resultset.getInt("pro_ubicacion"));
				} catch (Exception e) { }

				try {
					ve.getVe_detprod().setCostototal(DB.resultset.getDouble("pro_coststo"));
				} catch (Exception e) { }
				try {
					ve.getVe_detprod().setVenta1(DB.resultset.getDouble("pro_venta1"));
				} catch (Exception e) { }
				try {
					ve.getVe_detprod().setVenta2(DB.resultset.getDouble("pro_venta2"));
				} catch (Exception e) { }
				try {
					ve.getVe_detprod().setVenta3(DB.resultset.getDouble("pro_venta3"));
				} catch (Exception e) { }
				try {
					ve.getVe_detprod().setVenta4(DB.resultset.getDouble("pro_venta4"));
				} catch (Exception e) { }
				try {
					ve.getVe_detprod().setConpro(DB.resultset.getInt("pro_conpro"));
				} catch (Exception e) { }
				try {
					ve.getVe_detprod().setValcopro(DB.resultset.getByte("pro_valcopro"));
				} catch (Exception e) { }
				try {
					ve.getVe_detprod().setValporce(DB.resultset.getDouble("pro_valporce"));
				} catch (Exception e) { }
				try {
					ve.setVe_nrochasis(DB.resultset.getString("ve_nrochasis"));
				} catch (Exception e) { }
				try {
					ve.setVe_nromotor(DB.resultset.getString("ve_nromotor"));
				} catch (Exception e) { }
				ve.setVe_marca(new MarcasVO());
				try {
					ve.getVe_marca().setCodigo(DB.resultset.getInt("ve_marca"));
				} catch (Exception e) { }
				ve.setVe_color(new ColorVO());
				try {
					ve.getVe_color().setCodigo(DB.resultset.getInt("ve_color"));
				} catch (Exception e) { }
				ve.setVe_procedencia(new ProcedenciaVO());
				try {
					ve.getVe_procedencia().setCodigo(DB.resultset.getInt("ve_procedencia"));
				} catch (Exception e) { }
				ve.setVe_modelo(new ModeloVO());
				try {
					ve.getVe_modelo().setCodigo(DB.resultset.getInt("ve_modelo"));
				} catch (Exception e) { }
				ve.setVe_tipvehiculo(new TipoVehiculoVO());
				try {
					ve.getVe_tipvehiculo().setCodigo(DB.resultset.getInt("ve_tipvehiculo"));
				} catch (Exception e) { }
				ve.setVe_anfabricacion(new AnFabricacionVO());
				try {
					ve.getVe_anfabricacion().setCodigo(DB.resultset.getInt("ve_anfabricacion"));
				} catch (Exception e) { }
				ve.setVe_importador(new ImportadorVO());
				try {
					ve.getVe_importador().setCodigo(DB.resultset.getInt("ve_importador"));
				} catch (Exception e) { }
				try {
					ve.setVe_cedverde(DB.resultset.getInt("ve_cedverde"));
				} catch (Exception e) { }
				try {
					ve.setVe_cedmarron(DB.resultset.getInt("ve_cedmarron"));
				} catch (Exception e) { }
				try {
					ve.setVe_titulo(DB.resultset.getInt("ve_titulo"));
				} catch (Exception e) { }
				try {
					ve.setVe_chapa(DB.resultset.getInt("ve_chapa"));
				} catch (Exception e) { }
				try {
					ve.setVe_contrato(DB.resultset.getInt("ve_contrato"));
				} catch (Exception e) { }
				try {
					ve.setVe_otros(DB.resultset.getInt("ve_otros"));
				} catch (Exception e) { }
				// The client may come from a join: besides the cedula in ve_cliente, the cli_
				// columns fill name, surname and phone when the query selects them.
				ve.setVe_cliente(new ClienteVO());
				try {
					ve.getVe_cliente().setCedula(DB.resultset.getString("ve_cliente"));
				} catch (Exception e) { }
				try {
					ve.getVe_cliente().setNombre(DB.resultset.getString("cli_nombre"));
				} catch (Exception e) { }
				try {
					ve.getVe_cliente().setApellido(DB.resultset.getString("cli_apelli"));
				} catch (Exception e) { }
				try {
					ve.getVe_cliente().setTelefono(DB.resultset.getString("cli_tel"));
				} catch (Exception e) { }
				try {
					// Packs the sale number and date into the client's fechacre as "number -
					// date", each value trimmed by ut. For ven_nro " 15 " the text starts "15 - ",
					// followed by the trimmed date. If either column is missing, the exception is
					// thrown before the setter, so fechacre stays unset.
					ve.getVe_cliente().setFechacre(
							ut.trim(DB.resultset.getString("ven_nro")) + " - "
									+ ut.trim(DB.resultset.getString("ven_fecha"))
					);
				} catch (Exception e) { }
				// Added even when every field read failed, so the list has one entry for each row
				// returned.
				lis.add(ve);
			}
			return lis;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al listar vechiculos : "+e.getMessage());
			e.printStackTrace();
			return null;
		}finally{
			// Runs on every path, including the null return after an error.
			DB.desconecta();
		}
	}


	/**
	 * Maps only the first row of caller-written SQL into one VehiculoVO, using the same
	 * field-by-field tolerant reads as listvehiculo but without the sale number and date. It
	 * returns an empty VehiculoVO when the query gives no rows and null, after a dialog, when the
	 * query itself fails.
	 */
	public static VehiculoVO busVehiculo(String sql) {
		try {
			DB.conecta();
			VehiculoVO ve = new VehiculoVO();
			DB.executeSQLQuery(sql);
			// Any rows after the first are ignored; the caller's SQL must select the wanted
			// vehicle first.
			if(DB.resultset.next()){
				try {
					ve.setCodigo(DB.resultset.getInt("ve_nro"));
				} catch (Exception e) { }
				// Nested objects are created before their columns are read, so they exist even
				// when those columns are missing from the query.
				ve.setVe_detprod(new ProductosVO());
				try {
					ve.getVe_detprod().setCodorigen(DB.resultset.getString("ve_detprod"));
				} catch (Exception e) { }
				try {
					ve.getVe_detprod().setIva(DB.resultset.getInt("pro_iva"));
				} catch (Exception e) { }
				try {
					ve.getVe_detprod().setDetalle(DB.resultset.getString("pro_detalle"));
				} catch (Exception e) { }
				ve.getVe_detprod().setUbicacion(new UbicacionVO());
				try {
					ve.getVe_detprod().getUbicacion().setCodigo(DB.resultset.getInt("pro_ubicacion"));
				} catch (Exception e) { }
				try {
					ve.getVe_detprod().setCostototal(DB.resultset.getDouble("pro_coststo"));
				} catch (Exception e) { }
				try {
					ve.getVe_detprod().setVenta1(DB.resultset.getDouble("pro_venta1"));
				} catch (Exception e) { }
				try {
					ve.getVe_detprod().setVenta2(DB.resultset.getDouble("pro_venta2"));
				} catch (Exception e) { }
				try {
					ve.getVe_detprod().setVenta3(DB.resultset.getDouble("pro_venta3"));
				} catch (Exception e) { }
				try {
					ve.getVe_detprod().setVenta4(DB.resultset.getDouble("pro_venta4"));
				} catch (Exception e) { }
				try {
					ve.getVe_detprod().setConpro(DB.resultset.getInt("pro_conpro"));
				} catch (Exception e) { }
				try {
					ve.getVe_detprod().setValcopro(DB.resultset.getByte("pro_valcopro"));
				} catch (Exception e) { }
				try {
					ve.getVe_detprod().setValporce(DB.resultset.getDouble("pro_valporce"));
				} catch (Exception e) { }
				try {
					ve.setVe_nrochasis(DB.resultset.getString("ve_nrochasis"));
				} catch (Exception e) { }
				try {
					ve.setVe_nromotor(DB.resultset.getString("ve_nromotor"));
				} catch (Exception e) { }
				ve.setVe_marca(new MarcasVO());
				try {
					ve.getVe_marca().setCodigo(DB.resultset.getInt("ve_marca"));
				} catch (Exception e) { }
				ve.setVe_color(new ColorVO());
				try {
					ve.getVe_color().setCodigo(DB.resultset.getInt("ve_color"));
				} catch (Exception e) { }
				ve.setVe_procedencia(new ProcedenciaVO());
				try {
					ve.getVe_procedencia().setCodigo(DB.resultset.getInt("ve_procedencia"));
				} catch (Exception e) { }
				ve.setVe_modelo(new ModeloVO());
				try {
					ve.getVe_modelo().setCodigo(DB.resultset.getInt("ve_modelo"));
				} catch (Exception e) { }
				ve.setVe_tipvehiculo(new TipoVehiculoVO());
				try {
					ve.getVe_tipvehiculo().setCodigo(DB.resultset.getInt("ve_tipvehiculo"));
				} catch (Exception e) { }
				ve.setVe_anfabricacion(new AnFabricacionVO());
				try {
					ve.getVe_anfabricacion().setCodigo(DB.resultset.getInt("ve_anfabricacion"));
				} catch (Exception e) { }
				ve.setVe_importador(new ImportadorVO());
				try {
					ve.getVe_importador().setCodigo(DB.resultset.getInt("ve_importador"));
				} catch (Exception e) { }
				try {
					ve.setVe_cedverde(DB.resultset.getInt("ve_cedverde"));
				} catch (Exception e) { }
				try {
					ve.setVe_cedmarron(DB.resultset.getInt("ve_cedmarron"));
				} catch (Exception e) { }
				try {
					ve.setVe_titulo(DB.resultset.getInt("ve_titulo"));
				} catch (Exception e) { }
				try {
					ve.setVe_chapa(DB.resultset.getInt("ve_chapa"));
				} catch (Exception e) { }
				try {
					ve.setVe_contrato(DB.resultset.getInt("ve_contrato"));
				} catch (Exception e) { }
				try {
					ve.setVe_otros(DB.resultset.getInt("ve_otros"));
				} catch (Exception e) { }
				// Name, surname and phone are filled only when the query joins the client columns;
				// otherwise the catches leave them unset.
				ve.setVe_cliente(new ClienteVO());
				try {
					ve.getVe_cliente().setCedula(DB.resultset.getString("ve_cliente"));
				} catch (Exception e) { }
				try {
					ve.getVe_cliente().setNombre(DB.resultset.getString("cli_nombre"));
				} catch (Exception e) { }
				try {
					ve.getVe_cliente().setApellido(DB.resultset.getString("cli_apelli"));
				} catch (Exception e) { }
				try {
					ve.getVe_cliente().setTelefono(DB.resultset.getString("cli_tel"));
				} catch (Exception e) { }
			}
			// Reached with an empty object when no row was returned, so callers test a field such
			// as getCodigo() to see whether anything was found.
			return ve;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar vechiculo : "+e.getMessage());
			e.printStackTrace();
			return null;
		}finally{
			// Runs on every path, releasing the DB helper's connection after the read or the
			// error.
			DB.desconecta();
		}
	}


	
	
}
