/*
 * Reads and writes ventaaceite_cab header rows, and through obtener also joins each header to its
 * client, detail lines and products. Most methods run on a Connection the caller supplies and
 * leave opening, committing and closing it to the caller. The buscaVentaaceite_cab overload that
 * takes only a code instead connects and disconnects the shared DB helper itself. insert stores
 * whatever vea_codigo the VO already carries, while max only reports the highest stored code.
 * delete keeps the row and only flags it through vea_borrado and audit columns.
 */
package Controler;

import Model.Ventaaceite_cabVO;
import Model.Ventaaceite_detVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOVentaaceite_cab {
	
	/**
	 * Returns the highest vea_codigo, or 0 on an empty table, because max over no rows gives NULL
	 * and getInt reads NULL as 0; the aggregate always returns one row, so the if only guards the
	 * read.
	 */
	public static int  max(Connection con) throws Exception {
		int volver=0;
		String sql="SELECT max(vea_codigo) as cod FROM ventaaceite_cab";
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
	 * Binds 27 values in the same order as the column list, so adding or moving a column means
	 * shifting every later index as well; returns true whenever executeUpdate does not throw.
	 */
	public static boolean insert(Connection con, Ventaaceite_cabVO ventaaceite_cab) throws Exception {
		String insert="INSERT INTO ventaaceite_cab (vea_codigo,vea_cedula,vea_fecha,vea_moneda,vea_chasis,vea_chasisdetalle,vea_items,vea_kmactualmotor,vea_kmactualcaja,vea_kmactualdiferencial,vea_kmproximomotor,vea_kmproximocaja,vea_kmproximodiferencial,vea_estado,vea_borrado,vea_usuario,vea_pc,vea_empresa, vea_total, vea_compra, vea_comision, vea_observacion,vea_ventacabcod,vea_tipo,tipo_operacion_mantenimiento,vea_tipo_caja,vea_monto_comision)" +
					"values(?,?,?,?,?,?,?, ?,?,?,?,?, ?,?,?,?,? ,?,?,?,?,?,?,?,?,?,?)";
		PreparedStatement ps = con.prepareStatement(insert);
		ps.setInt(1, ventaaceite_cab.getVea_codigo());
		ps.setString(2, ventaaceite_cab.getVea_cedula());
		ps.setString(3, ventaaceite_cab.getVea_fecha());
		ps.setInt(4, ventaaceite_cab.getVea_moneda());
		ps.setString(5, ventaaceite_cab.getVea_chasis());
		ps.setString(6, ventaaceite_cab.getVea_chasisdetalle());
		ps.setDouble(7, ventaaceite_cab.getVea_items());
		ps.setString(8, ventaaceite_cab.getVea_kmactualmotor());
		ps.setString(9, ventaaceite_cab.getVea_kmactualcaja());
		ps.setString(10, ventaaceite_cab.getVea_kmactualdiferencial());
		ps.setString(11, ventaaceite_cab.getVea_kmproximomotor());
		ps.setString(12, ventaaceite_cab.getVea_kmproximocaja());
		ps.setString(13, ventaaceite_cab.getVea_kmproximodiferencial());
		ps.setInt(14, ventaaceite_cab.getVea_estado());
		ps.setInt(15, ventaaceite_cab.getVea_borrado());
		ps.setInt(16, ventaaceite_cab.getVea_usuario());
		ps.setString(17, ventaaceite_cab.getVea_pc());
		ps.setInt(18, ventaaceite_cab.getVea_empresa());
		ps.setDouble(19, ventaaceite_cab.getVea_total());
		ps.setDouble(20, ventaaceite_cab.getVea_compra());
		ps.setDouble(21, ventaaceite_cab.getVea_comision());
		ps.setString(22, ventaaceite_cab.getVea_observacion());
		ps.setInt(23, ventaaceite_cab.getVea_ventacabcod());
		// The vea_tipo column is filled from getTipo().
		ps.setInt(24, ventaaceite_cab.getTipo());
		// getTipoOperacionMantenimiento() must return an object, otherwise a NullPointerException
		// stops the insert before anything is written.
		ps.setInt(25, ventaaceite_cab.getTipoOperacionMantenimiento().getCodigo());
		ps.setInt(26, ventaaceite_cab.getVea_tipo_caja());
		ps.setDouble(27, ventaaceite_cab.getVea_monto_comision());
		ps.executeUpdate();
		ps.close();
		return true;
	}
	
	/**
	 * Logical removal: only vea_borrado and the four audit columns change and the row stays. The
	 * key is appended to the SQL text rather than bound, and a code that matches no row updates
	 * nothing and still returns true.
	 */
	public static boolean delete(Connection con, Ventaaceite_cabVO ventaaceite_cab) throws Exception {
		String modify="UPDATE ventaaceite_cab SET vea_borrado=?,vea_usuarioborrado=?,vea_pcborrado=?,vea_fechasctborrado=?, vea_motivoborrado=?" +
				" WHERE vea_codigo = " + ventaaceite_cab.getVea_codigo();
		
		PreparedStatement ps = con.prepareStatement(modify);
		ps.setInt(1, ventaaceite_cab.getVea_borrado());
		ps.setInt(2, ventaaceite_cab.getVea_usuarioborrado());
		ps.setString(3, ventaaceite_cab.getVea_pcborrado());
		ps.setString(4, ventaaceite_cab.getVea_fechasctborrado());
		ps.setString(5, ventaaceite_cab.getVea_motivoborrado());
		ps.executeUpdate();
		ps.close();
		return true;
	}

	/**
	 * Overwrites the three current and three next mileage fields plus vea_tipo_caja of the header
	 * named by the VO's vea_codigo; every other column keeps its stored value.
	 */
	public static boolean UpdateKM(Connection con, Ventaaceite_cabVO ventaaceite_cab) throws Exception {
		String modify="UPDATE ventaaceite_cab SET vea_kmactualmotor=?,vea_kmactualcaja=?,vea_kmactualdiferencial=?,vea_kmproximomotor=?, vea_kmproximocaja=?, vea_kmproximodiferencial=?, vea_tipo_caja=? " +
				" WHERE vea_codigo = " + ventaaceite_cab.getVea_codigo();
		
		PreparedStatement ps = con.prepareStatement(modify);
		ps.setString(1, ventaaceite_cab.getVea_kmactualmotor());
		ps.setString(2, ventaaceite_cab.getVea_kmactualcaja());
		ps.setString(3, ventaaceite_cab.getVea_kmactualdiferencial());
		ps.setString(4, ventaaceite_cab.getVea_kmproximomotor());
		ps.setString(5, ventaaceite_cab.getVea_kmproximocaja());
		ps.setString(6, ventaaceite_cab.getVea_kmproximodiferencial());
		ps.setInt(7, ventaaceite_cab.getVea_tipo_caja());
		ps.executeUpdate();
		ps.close();
		return true;
	}
	
	/**
	 * Standalone lookup that reads through the helper's shared resultset field and disconnects in
	 * finally, whether the query succeeds or fails. On any exception it shows a dialog and returns
	 * null. When no row matches it returns a freshly constructed VO on which no setter was called.
	 */
	public static Ventaaceite_cabVO buscaVentaaceite_cab(int codigo) {
		try {
			DB.conecta();
			Ventaaceite_cabVO ventaaceite_cab = new Ventaaceite_cabVO();
			String busca="select * from ventaaceite_cab where vea_codigo="+codigo;
			
			DB.executeSQLQuery(busca);
			
			while(DB.resultset.next()) {
				ventaaceite_cab.setVea_codigo(DB.resultset.getInt("vea_codigo"));
				ventaaceite_cab.setVea_cedula(DB.resultset.getString("vea_cedula"));
				ventaaceite_cab.setVea_fecha(DB.resultset.getString("vea_fecha"));
				ventaaceite_cab.setVea_moneda(DB.resultset.getInt("vea_moneda"));
				// Only moneda 2 is labelled DOLARES; every other value, including 0 read from a
				// NULL column, is labelled GUARANIES.
				if (ventaaceite_cab.getVea_moneda()==2) ventaaceite_cab.setVea_monedadetalle("DOLARES");
				else ventaaceite_cab.setVea_monedadetalle("GUARANIES");
				ventaaceite_cab.setVea_chasis(DB.resultset.getString("vea_chasis"));
				ventaaceite_cab.setVea_chasisdetalle(DB.resultset.getString("vea_chasisdetalle"));
				ventaaceite_cab.setVea_items(DB.resultset.getDouble("vea_items"));
				ventaaceite_cab.setVea_kmactualmotor(DB.resultset.getString("vea_kmactualmotor"));
				ventaaceite_cab.setVea_kmactualcaja(DB.resultset.getString("vea_kmactualcaja"));
				ventaaceite_cab.setVea_kmactualdiferencial(DB.resultset.getString("vea_kmactualdiferencial"));
				ventaaceite_cab.setVea_kmproximomotor(DB.resultset.getString("vea_kmproximomotor"));
				ventaaceite_cab.setVea_kmproximocaja(DB.resultset.getString("vea_kmproximocaja"));
				ventaaceite_cab.setVea_kmproximodiferencial(DB.resultset.getString("vea_kmproximodiferencial"));
				ventaaceite_cab.setVea_estado(DB.resultset.getInt("vea_estado"));
				ventaaceite_cab.setVea_borrado(DB.resultset.getInt("vea_borrado"));
				// Unlike the Connection overload, this one does not read vea_tipo_caja.
				ventaaceite_cab.setVea_total(DB.resultset.getDouble("vea_total"));
				ventaaceite_cab.setVea_usuario(DB.resultset.getInt("vea_usuario"));
				ventaaceite_cab.setVea_empresa(DB.resultset.getInt("vea_empresa"));
				ventaaceite_cab.setVea_pc(DB.resultset.getString("vea_pc"));
				ventaaceite_cab.setVea_usuarioborrado(DB.resultset.getInt("vea_usuarioborrado"));
				ventaaceite_cab.setVea_pcborrado(DB.resultset.getString("vea_pcborrado"));
				ventaaceite_cab.setVea_fechasctborrado(DB.resultset.getString("vea_fechasctborrado"));
				ventaaceite_cab.setVea_facturado(DB.resultset.getInt("vea_facturado"));
				ventaaceite_cab.setVea_factura(DB.resultset.getString("vea_factura"));
				ventaaceite_cab.setVea_observacion(DB.resultset.getString("vea_observacion"));
				ventaaceite_cab.setVea_comision(DB.resultset.getDouble("vea_comision"));
			}
			return ventaaceite_cab;
		}catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar ventaaceite_cab !!! "+e);
			return null;
		}finally {
			DB.desconecta();
		}
	}

	/**
	 * Performs the same mapping on the caller's connection and adds vea_tipo_caja. Exceptions
	 * propagate to the caller instead of opening a dialog, and the connection stays open.
	 */
	public static Ventaaceite_cabVO buscaVentaaceite_cab(Connection con, int codigo) throws Exception{
		
			Ventaaceite_cabVO ventaaceite_cab = new Ventaaceite_cabVO();
			String busca="select * from ventaaceite_cab where vea_codigo="+codigo;
			
			PreparedStatement ps = con.prepareStatement(busca);
			System.out.println("busca->"+ps.toString());
			ResultSet rs = ps.executeQuery();
			// If several rows carried the same code, each pass would overwrite the VO, so the last
			// row read would win.
			while(rs.next()) {
				ventaaceite_cab.setVea_codigo(rs.getInt("vea_codigo"));
				ventaaceite_cab.setVea_cedula(rs.getString("vea_cedula"));
				ventaaceite_cab.setVea_fecha(rs.getString("vea_fecha"));
				ventaaceite_cab.setVea_moneda(rs.getInt("vea_moneda"));
				if (ventaaceite_cab.getVea_moneda()==2) ventaaceite_cab.setVea_monedadetalle("DOLARES");
				else ventaaceite_cab.setVea_monedadetalle("GUARANIES");
				ventaaceite_cab.setVea_chasis(rs.getString("vea_chasis"));
				ventaaceite_cab.setVea_chasisdetalle(rs.getString("vea_chasisdetalle"));
				ventaaceite_cab.setVea_items(rs.getDouble("vea_items"));
				ventaaceite_cab.setVea_kmactualmotor(rs.getString("vea_kmactualmotor"));
				ventaaceite_cab.setVea_kmactualcaja(rs.getString("vea_kmactualcaja"));
				ventaaceite_cab.setVea_kmactualdiferencial(rs.getString("vea_kmactualdiferencial"));
				ventaaceite_cab.setVea_kmproximomotor(rs.getString("vea_kmproximomotor"));
				ventaaceite_cab.setVea_kmproximocaja(rs.getString("vea_kmproximocaja"));
				ventaaceite_cab.setVea_kmproximodiferencial(rs.getString("vea_kmproximodiferencial"));
				ventaaceite_cab.setVea_estado(rs.getInt("vea_estado"));
				ventaaceite_cab.setVea_borrado(rs.getInt("vea_borrado"));
				ventaaceite_cab.setVea_total(rs.getDouble("vea_total"));
				ventaaceite_cab.setVea_usuario(rs.getInt("vea_usuario"));
				ventaaceite_cab.setVea_empresa(rs.getInt("vea_empresa"));
				ventaaceite_cab.setVea_pc(rs.getString("vea_pc"));
				ventaaceite_cab.setVea_usuarioborrado(rs.getInt("vea_usuarioborrado"));
				ventaaceite_cab.setVea_pcborrado(rs.getString("vea_pcborrado"));
				ventaaceite_cab.setVea_fechasctborrado(rs.getString("vea_fechasctborrado"));
				ventaaceite_cab.setVea_facturado(rs.getInt("vea_facturado"));
				ventaaceite_cab.setVea_factura(rs.getString("vea_factura"));
				ventaaceite_cab.setVea_observacion(rs.getString("vea_observacion"));
				ventaaceite_cab.setVea_comision(rs.getDouble("vea_comision"));
				ventaaceite_cab.setVea_tipo_caja(rs.getInt("vea_tipo_caja"));
			}
			return ventaaceite_cab;
	}

	/**
	 * Returns the orden linked to a sale in ordenventaaceite. It returns 0 when no link exists and
	 * takes the first row if there are several. A null nroVenta throws when it is unboxed for
	 * setInt.
	 */
	public static int obtenerNroOrden(Connection con, Integer nroVenta) throws Exception {
		int volver=0;
		String sql="SELECT orden as nro FROM ordenventaaceite " +
				" where vea_codigo=? ";
		PreparedStatement ps = con.prepareStatement(sql);
		ps.setInt(1,nroVenta);
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			volver = rs.getInt("nro");
		}
		rs.close();
		ps.close();
		return volver;
	}

	/**
	 * Sets vea_confirmado to 1 on the header only; detail rows are untouched, and an unknown code
	 * updates nothing without an error.
	 */
	public static void confirmarVenta(Connection con, Integer codigoVenta) throws Exception {
		String sql="UPDATE ventaaceite_cab SET vea_confirmado=1 WHERE vea_codigo=?";
		PreparedStatement ps = con.prepareStatement(sql);
		ps.setInt(1,codigoVenta);
		ps.executeUpdate();
		ps.close();
	}

	/**
	 * Builds a header and its item list from a single query. The left joins return one row per
	 * detail line with the header columns repeated, so the header is filled from the first row and
	 * every row adds one detail VO. A sale with three lines gives three rows, one header and three
	 * items. An unknown code returns the VO with vea_codigo 0 and an empty list.
	 */
	public static Ventaaceite_cabVO obtener(Connection con, Integer codigoDeVenta) throws Exception {
		Ventaaceite_cabVO venta=new Ventaaceite_cabVO();
		venta.setListaItems(new ArrayList<Ventaaceite_detVO>());
		// Upper, trim and COALESCE make text columns come back uppercase, trimmed and '' instead
		// of NULL. Because of the left join, a sale with no detail lines still gives one row, and
		// that row becomes one item with zero amounts and empty strings.
		String sql ="select\n" +
				"vea_empresa emp_empresa,\n" +
				"(upper(trim(COALESCE(cli_cedula,'')))||'-'||cli_dv) ruc,\n" +
				"upper(trim(COALESCE(cli_nombre,''))) cli_nombre,\n" +
				"upper(trim(COALESCE(cli_apelli,''))) cli_apelli,\n" +
				"upper(trim(COALESCE(cli_cedula,''))) cli_cedula,\n" +
				"upper(trim(COALESCE(vea_fecha,''))) vea_fecha,\n" +
				"to_char(vea_fechasct,'HH24:MI:SS') vea_hora,\n" +
				"upper(trim(COALESCE(vea_chasis,''))) vea_chasis,\n" +
				"upper(trim(COALESCE(vea_chasisdetalle,''))) vea_chasisdetalle,\n" +
				"vea_total,\n" +
				"vea_moneda,\n" +
				"vea_confirmado,\n" +
				"upper(trim(COALESCE(prc_codigo,''))) prc_codigo,\n" +
				"upper(trim(COALESCE(prc_descripcion,''))) prc_descripcion,\n" +
				"upper(trim(COALESCE(ved_detallepro,''))) ved_detallepro,\n" +
				"ved_cantidad,\n" +
				"ved_precio,\n" +
				"ved_monto,\n" +
				"ved_compra,\n" +
				"upper(trim(COALESCE(ved_moneda,''))) ved_moneda\n" +
				"from ventaaceite_cab\n" +
				"left join empresa on emp_cod=vea_empresa\n" +
				"left join clientes on trim(cli_cedula)=trim(vea_cedula)\n" +
				"left join ventaaceite_det on ved_venta=vea_codigo\n" +
				"left join productos_calvofen on trim(ved_codigopro)=trim(prc_codigo)\n" +
				"where vea_codigo=?";
		PreparedStatement ps = con.prepareStatement(sql);
		ps.setInt(1, codigoDeVenta);
		System.out.println(ps.toString());
		ResultSet rs = ps.executeQuery();
		while (rs.next()) {
			// The branch runs while vea_codigo is still 0. Setting it to codigoDeVenta on the
			// first row keeps later rows out, unless the requested code is itself 0.
			if (venta.getVea_codigo()==0) {
				//cabecera
				venta.setVea_codigo(codigoDeVenta);
				venta.setVea_empresa(rs.getInt("emp_empresa"));
				// The cedula comes from the clients join, not from vea_cedula, so it is '' when no
				// client matches the trimmed cedula.
				venta.setVea_cedula(rs.getString("cli_cedula"));
				venta.setVea_fecha(rs.getString("vea_fecha"));
				venta.setVea_chasis(rs.getString("vea_chasis"));
				venta.setVea_chasisdetalle(rs.getString("vea_chasisdetalle"));
				venta.setVea_total(rs.getDouble("vea_total"));
				venta.setMoneda(rs.getInt("vea_moneda"));
				venta.setVea_confirmado(rs.getInt("vea_confirmado"));
			}
			Ventaaceite_detVO det=new Ventaaceite_detVO();
			// The product code and name come from productos_calvofen, not from the detail row,
			// so they are empty when no product matches.
			det.setVed_codigopro(rs.getString("prc_codigo"));
			det.setVed_detallepro(rs.getString("prc_descripcion"));
			det.setVed_cantidad(rs.getDouble("ved_cantidad"));
			det.setVed_precio(rs.getDouble("ved_precio"));
			det.setVed_monto(rs.getDouble("ved_monto"));
			det.setVed_compra(rs.getDouble("ved_compra"));
			det.setVed_moneda(rs.getString("ved_moneda"));
			venta.getListaItems().add(det);
		}
		rs.close();
		ps.close();
		return venta;
	}
}
