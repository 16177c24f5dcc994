/*
 * Stores and reads sales: header rows in table ventacab and line rows in table ventadet, mapped to
 * and from VentacabVO and VentadetVO. Three connection styles are mixed: methods using the static
 * jdbc.DB helper open and close it themselves, methods using Conexion.conectar() close their own
 * Connection on success, and overloads taking a Connection leave it open and throw, so a caller
 * can run several of them on one connection. Writers bind every field of the value object by
 * position, with ven_borrado always written as 0. Readers rebuild nested ClienteVO, CotizacionVO,
 * ProductosVO, UnidadVO and DepstockVO objects holding only the key columns read. The String-SQL
 * readers map whatever columns the caller's query returns.
 */
package Controler;

import Model.CategoriasVO;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.DepstockVO;
import Model.ProductosVO;
import Model.UnidadVO;
import Model.VentacabVO;
import Model.VentadetVO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Stateless holder of static methods; every method opens or receives its own connection, so calls
 * share no state beyond what jdbc.DB keeps between conecta() and desconecta().
 */
public class DAOVenta {

	/**
	 * Inserts one header row with 24 columns, taking ven_nro from venta.getCodigo(), so the caller
	 * must supply a number that is not yet used. Returns true after executeUpdate, or false after
	 * showing an error dialog; the finally block disconnects jdbc.DB in both cases.
	 */
	public static boolean altaVentacab(VentacabVO venta) {
		
		try 
		{
			jdbc.DB.conecta();
			String alta = "insert into ventacab (ven_nro, ven_fecha, ven_fechacarga, ven_hora, ven_cliente, ven_tipo, ven_total, ven_cdolar, ven_creal, ven_cpeso,"
					+ "ven_ceuro, ven_vendedor, ven_moneda, ven_descuento, ven_totalexe, ven_totaliva5, ven_totaliva10, ven_totalitem,"
					+ "ven_totaliva, ven_borrado, ven_usuario, ven_regturista, ven_confirmado,ven_deposito)"
					+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			// executeSqlPs prepares the SQL into the shared static DB.stmt, and the setX calls
			// below bind its 24 placeholders by position, so this must run before any binding.
			DB.executeSqlPs(alta);
			
			DB.stmt.setInt(1, venta.getCodigo());
			DB.stmt.setString(2, venta.getFecha());
			DB.stmt.setString(3, venta.getFechacarga());
			DB.stmt.setString(4, venta.getHora());
			// The client's cedula is trimmed before storing, and the readers trim ven_cliente
			// again on load. A null client or cedula throws here and ends in the catch with false.
			DB.stmt.setString(5, venta.getCliente().getCedula().trim());
			DB.stmt.setInt(6, venta.getTipoventa());
			DB.stmt.setDouble(7, venta.getTotal());
			// The four exchange rates are copied from the sale's CotizacionVO into the row, so the
			// sale keeps the rates of its own day even if the quote table changes later.
			DB.stmt.setDouble(8, venta.getCotizaciondia().getDolarventa());
			DB.stmt.setDouble(9, venta.getCotizaciondia().getRealventa());
			DB.stmt.setDouble(10, venta.getCotizaciondia().getPesoventa());
			DB.stmt.setDouble(11, venta.getCotizaciondia().getEuroventa());
			DB.stmt.setInt(12, venta.getVendedor());
			DB.stmt.setInt(13, venta.getMoneda());
			DB.stmt.setDouble(14, venta.getDescuento());
			DB.stmt.setDouble(15, venta.getTotalivaexe());
			DB.stmt.setDouble(16, venta.getTotaliva5());
			DB.stmt.setDouble(17, venta.getTotaliva10());
			DB.stmt.setDouble(18, venta.getTotalitem());
			DB.stmt.setDouble(19, venta.getTotaliva());
			// ven_borrado is written as 0, so a newly inserted sale is never marked deleted.
			DB.stmt.setInt(20, 0);
			DB.stmt.setInt(21, venta.getUsuario());
			DB.stmt.setInt(22, venta.getVen_regturista());
			DB.stmt.setInt(23, venta.getVen_confirmado());
			DB.stmt.setInt(24, venta.getVen_deposito());
			
			DB.stmt.executeUpdate();			
			return true;
		} catch (Exception e) 
		{
			JOptionPane.showMessageDialog(null, "Error al guardar venta!!! "+e);
			e.printStackTrace();
			return false;
			
		}finally
		{
			DB.desconecta();
		}
	}
	
	/**
	 * Overwrites every header column except ven_nro for the row whose ven_nro equals
	 * venta.getCodigo(). This also resets ven_borrado to 0 and adds saldo anterior, deposit,
	 * invoice number, delivery vehicle and totalfalta, which altaVentacab does not write. No
	 * matching row updates nothing and still returns true.
	 */
	public static boolean modVentacab(VentacabVO venta) {
		
		try 
		{
			Connection conn = Conexion.conectar();
			String alta = "update ventacab set ven_fecha=?, ven_fechacarga=?, ven_hora=?, ven_cliente=?, ven_tipo=?, ven_total=?, ven_cdolar=?,"
					+ " ven_creal=?, ven_cpeso=?, ven_ceuro=?, ven_vendedor=?, ven_moneda=?, ven_descuento=?, ven_totalexe=?, ven_totaliva5=?, ven_totaliva10=?,"
					+ " ven_totalitem=?, ven_totaliva=?, ven_borrado=?, ven_usuario=?, ven_regturista=?, ven_confirmado=?, ven_saldoanterior=?, ven_deposito = ?, "
					+ "ven_numerofactura = ?, ven_vehiculoentrega= ? , ven_totalfalta=? where ven_nro="+venta.getCodigo();
			PreparedStatement ps = conn.prepareStatement(alta);
			
			ps.setString(1, venta.getFecha());
			ps.setString(2, venta.getFechacarga());
			ps.setString(3, venta.getHora());
			ps.setString(4, venta.getCliente().getCedula().trim());
			ps.setInt(5, venta.getTipoventa());
			ps.setDouble(6, venta.getTotal());
			ps.setDouble(7, venta.getCotizaciondia().getDolarventa());
			ps.setDouble(8, venta.getCotizaciondia().getRealventa());
			ps.setDouble(9, venta.getCotizaciondia().getPesoventa());
			ps.setDouble(10, venta.getCotizaciondia().getEuroventa());
			ps.setInt(11, venta.getVendedor());
			ps.setInt(12, venta.getMoneda());
			ps.setDouble(13, venta.getDescuento());
			ps.setDouble(14, venta.getTotalivaexe());
			ps.setDouble(15, venta.getTotaliva5());
			ps.setDouble(16, venta.getTotaliva10());
			ps.setDouble(17, venta.getTotalitem());
			ps.setDouble(18, venta.getTotaliva());
			// Binding 0 here clears any earlier deleted mark on the row being updated.
			ps.setInt(19, 0);
			ps.setInt(20, venta.getUsuario());
			ps.setInt(21, venta.getVen_regturista());
			ps.setInt(22, venta.getVen_confirmado());
			ps.setDouble(23, venta.getVen_saldoanterior());
			ps.setInt(24, venta.getVen_deposito());
			ps.setString(25, venta.getVen_numerofactura());
			ps.setString(26, venta.getVen_vehiculoentrega());
			ps.setDouble(27, venta.getTotalfalta());
						
			ps.executeUpdate();		
			// The statement and connection are closed only on the success path; the catch shows a
			// dialog and returns false.
			ps.close();
			conn.close();
		
			return true;
		} catch (Exception e) 
		{
			JOptionPane.showMessageDialog(null, "Error al guardar venta!!! "+e);
			e.printStackTrace();
			return false;
			
		}
	}
	
	/**
	 * Inserts a full header row with 31 columns, including presupuesto, efectivo and saldo, on its
	 * own connection. ven_nro comes from venta.getCodigo() as a literal in the VALUES list, so
	 * parameter 1 is ven_fecha and the 30 placeholders map to the columns after ven_nro.
	 */
	public static boolean modVentaAgg(VentacabVO venta) {
		
		try 
		{
			Connection conn = Conexion.conectar();
			String alta = "INSERT INTO ventacab ( ven_nro, ven_fecha, ven_fechacarga, ven_hora, ven_cliente, ven_tipo, ven_total, ven_cdolar, ven_creal, ven_cpeso, ven_ceuro,"
					+ " ven_vendedor, ven_moneda, ven_descuento, ven_totalexe, ven_totaliva5, ven_totaliva10, ven_totalitem, ven_totaliva, ven_borrado, ven_usuario,"
					+ " ven_regturista, ven_confirmado, ven_saldoanterior, ven_deposito , ven_numerofactura , ven_vehiculoentrega , ven_totalfalta, ven_nropresupuesto, ven_efectivo, ven_saldo ) "
					+ "VALUES ("+venta.getCodigo()+",?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			PreparedStatement ps = conn.prepareStatement(alta);
			
			ps.setString(1, venta.getFecha());
			ps.setString(2, venta.getFechacarga());
			ps.setString(3, venta.getHora());
			ps.setString(4, venta.getCliente().getCedula().trim());
			ps.setInt(5, venta.getTipoventa());
			ps.setDouble(6, venta.getTotal());
			ps.setDouble(7, venta.getCotizaciondia().getDolarventa());
			ps.setDouble(8, venta.getCotizaciondia().getRealventa());
			ps.setDouble(9, venta.getCotizaciondia().getPesoventa());
			ps.setDouble(10, venta.getCotizaciondia().getEuroventa());
			ps.setInt(11, venta.getVendedor());
			ps.setInt(12, venta.getMoneda());
			ps.setDouble(13, venta.getDescuento());
			ps.setDouble(14, venta.getTotalivaexe());
			ps.setDouble(15, venta.getTotaliva5());
			ps.setDouble(16, venta.getTotaliva10());
			ps.setDouble(17, venta.getTotalitem());
			ps.setDouble(18, venta.getTotaliva());
			ps.setInt(19, 0);
			ps.setInt(20, venta.getUsuario());
			ps.setInt(21, venta.getVen_regturista());
			ps.setInt(22, venta.getVen_confirmado());
			ps.setDouble(23, venta.getVen_saldoanterior());
			ps.setInt(24, venta.getVen_deposito());
			ps.setString(25, venta.getVen_numerofactura());
			ps.setString(26, venta.getVen_vehiculoentrega());
			ps.setDouble(27, venta.getTotalfalta());
			// nropresupuesto, efectivo and saldo are the three columns this insert adds over
			// modVentacab's update list.
			ps.setInt(28, venta.getNropresupuesto());
			ps.setDouble(29, venta.getEfectivo());
			ps.setDouble(30, venta.getVen_saldo());
			
			
			ps.executeUpdate();		
			ps.close();
			conn.close();
		
			return true;
		} catch (Exception e) 
		{
			JOptionPane.showMessageDialog(null, "Error al guardar venta!!! "+e);
			e.printStackTrace();
			return false;
			
		}
	}
	
	/**
	 * Same insert as the single-argument modVentaAgg plus ven_cotizacion, ven_tercero and
	 * ven_prenda, for 34 columns and 33 placeholders. It runs on the caller's connection, does not
	 * close it and lets any SQLException or NullPointerException reach the caller, so the caller
	 * decides whether to commit, roll back or close.
	 */
	public static void modVentaAgg(Connection con, VentacabVO venta) throws Exception {
		
		String alta = "INSERT INTO ventacab ( ven_nro, ven_fecha, ven_fechacarga, ven_hora, ven_cliente, ven_tipo, ven_total, ven_cdolar, ven_creal, ven_cpeso, ven_ceuro,"
				+ " ven_vendedor, ven_moneda, ven_descuento, ven_totalexe, ven_totaliva5, ven_totaliva10, ven_totalitem, ven_totaliva, ven_borrado, ven_usuario,"
				+ " ven_regturista, ven_confirmado, ven_saldoanterior, ven_deposito , ven_numerofactura , ven_vehiculoentrega , ven_totalfalta, ven_nropresupuesto,"
				+ " ven_efectivo, ven_saldo, ven_cotizacion, ven_tercero,ven_prenda ) "
				+ "VALUES ("+venta.getCodigo()+",?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,? ,?,?)";
		PreparedStatement ps = con.prepareStatement(alta);
		
		ps.setString(1, venta.getFecha());
		ps.setString(2, venta.getFechacarga());
		ps.setString(3, venta.getHora());
		ps.setString(4, venta.getCliente().getCedula().trim());
		ps.setInt(5, venta.getTipoventa());
		ps.setDouble(6, venta.getTotal());
		ps.setDouble(7, venta.getCotizaciondia().getDolarventa());
		ps.setDouble(8, venta.getCotizaciondia().getRealventa());
		ps.setDouble(9, venta.getCotizaciondia().getPesoventa());
		ps.setDouble(10, venta.getCotizaciondia().getEuroventa());
		ps.setInt(11, venta.getVendedor());
		ps.setInt(12, venta.getMoneda());
		ps.setDouble(13, venta.getDescuento());
		ps.setDouble(14, venta.getTotalivaexe());
		ps.setDouble(15, venta.getTotaliva5());
		ps.setDouble(16, venta.getTotaliva10());
		ps.setDouble(17, venta.getTotalitem());
		ps.setDouble(18, venta.getTotaliva());
		ps.setInt(19, 0);
		ps.setInt(20, venta.getUsuario());
		ps.setInt(21, venta.getVen_regturista());
		ps.setInt(22, venta.getVen_confirmado());
		ps.setDouble(23, venta.getVen_saldoanterior());
		ps.setInt(24, venta.getVen_deposito());
		ps.setString(25, venta.getVen_numerofactura());
		ps.setString(26, venta.getVen_vehiculoentrega());
		ps.setDouble(27, venta.getTotalfalta());
		ps.setInt(28, venta.getNropresupuesto());
		ps.setDouble(29, venta.getEfectivo());
		ps.setDouble(30, venta.getVen_saldo());
		// Parameters 31 to 33 exist only in this overload; if a column is added to the SQL, the
		// indexes of every later binding shift with it.
		ps.setInt(31, venta.getVen_cotizacion());
		ps.setInt(32, venta.getVen_tercero());
		ps.setInt(33, venta.getVen_prenda());
		
		
		ps.executeUpdate();		
		// Only the statement is closed; the connection belongs to the caller.
		ps.close();
	
	}
	
	/**
	 * Returns the highest ven_nro in ventacab. On an empty table MAX yields SQL NULL, which getInt
	 * reports as 0, so the result is 0. Errors also return 0 after a dialog, so 0 cannot tell an
	 * empty table from a failure.
	 */
	public static int ultimoCod()
	{
		try 
		{
			jdbc.DB.conecta();
			int ultimo = 0;
			String query = "select max(ven_nro) as codigo from ventacab";
			jdbc.DB.executeSQLQuery(query);
			// The aggregate returns a single row; the loop just reads it, and if no row came back
			// ultimo stays 0.
			while(jdbc.DB.resultset.next())
			{
				ultimo = jdbc.DB.resultset.getInt("codigo");
			}
			return ultimo;
		} catch (Exception e) 
		{
			JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo "+e);
			return 0;
		}finally
		{
			jdbc.DB.desconecta();
		}
	}
	
	/**
	 * Connection overload of ultimoCod: same MAX query, but errors propagate and the connection
	 * stays open. Because it reads the maximum without locking, two callers between this read and
	 * their insert can see the same value.
	 */
	public static int ultimoCod(Connection con) throws Exception
	{
			int ultimo = 0;
			String query = "select max(ven_nro) as codigo from ventacab";
			PreparedStatement ps = con.prepareStatement(query);
			ResultSet rs = ps.executeQuery();
		
			while(rs.next())
			{
				ultimo = rs.getInt("codigo");
			}
			
			rs.close();
			ps.close();
		
		return ultimo;
		
	}
	
	/**
	 * Inserts one sale line into ventadet with 16 columns via jdbc.DB. det_nro comes from
	 * venta.getCodigo() and links the line to its header, so it must equal the ven_nro of an
	 * existing or about-to-be-inserted header. Returns true or false, and always disconnects in
	 * finally.
	 */
	public static boolean altaDetventa(VentadetVO venta)
	{
		try 
		{
			jdbc.DB.conecta();
			String alta ="insert into ventadet (det_nro, det_codprod, det_cantidad, det_unprod, det_preciov,"
					+ "det_preciovd, det_preciovr, det_preciovp, det_preciove, det_descuento, det_unidadv, "
					+ "det_unidadcantv, det_total, det_iva, det_lote, det_preciov1)"
					+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			jdbc.DB.executeSqlPs(alta);
			
			jdbc.DB.stmt.setInt(1, venta.getCodigo());
			// The product is stored by its codorigen string, and listaDetalle later rebuilds only
			// that field into a new ProductosVO.
			jdbc.DB.stmt.setString(2, venta.getProducto().getCodorigen());
			jdbc.DB.stmt.setDouble(3, venta.getCantidad());
			jdbc.DB.stmt.setInt(4, venta.getUnidadprod());
			jdbc.DB.stmt.setDouble(5, venta.getPrecioventa());
			jdbc.DB.stmt.setDouble(6, venta.getPrecioventad());
			jdbc.DB.stmt.setDouble(7, venta.getPrecioventar());
			jdbc.DB.stmt.setDouble(8, venta.getPrecioventap());
			jdbc.DB.stmt.setDouble(9, venta.getPrecioventae());
			jdbc.DB.stmt.setDouble(10, venta.getDescuentoitem());
			jdbc.DB.stmt.setInt(11, venta.getUnidadventa().getCodigo());
			jdbc.DB.stmt.setString(12, venta.getUnidadcantidad());
			jdbc.DB.stmt.setDouble(13, venta.getTotalitem());
			jdbc.DB.stmt.setDouble(14, venta.getIva());
			// The lot is read from producto.dstock, a nested path three objects deep. A null
			// product or stock object throws and the method returns false.
			jdbc.DB.stmt.setString(15, venta.getProducto().getDstock().getLote());
			jdbc.DB.stmt.setDouble(16, venta.getPrecioventa1());
			
			jdbc.DB.stmt.executeUpdate();
			return true;
		} catch (Exception e) 
		{
			JOptionPane.showMessageDialog(null, "error al grabar datos"+e.getMessage());
			e.printStackTrace();
			return false;
		}finally
		{
			jdbc.DB.desconecta();
		}
		
	}
	
	/**
	 * Lists sale headers ordered by ven_nro, optionally limited to one client. A null or empty
	 * cliente returns every row, including deleted ones, since no ven_borrado filter is applied.
	 * Only part of the columns are mapped; for example ven_confirmado is left at its default.
	 * Returns null rather than an empty list when the query fails.
	 */
	public static List <VentacabVO> listaVenta(String cliente)
	{
		try 
		{
			jdbc.DB.conecta();
			List<VentacabVO> lista = new ArrayList<VentacabVO>();
			// "where 1=1" lets each optional filter be appended with " and ..." without checking
			// whether it is the first condition.
			String buscar = "select * from ventacab where 1=1";
			if(cliente !=null && cliente.length()>0)
			{
				// Both sides are trimmed so padded stored cedulas still match. Single quotes are
				// doubled to keep the value a literal: O'Neil becomes 'O''Neil'.
				buscar = buscar.concat(" and trim(ven_cliente) = '" + cliente.trim().replace("'", "''")+"'");
			}
			
			buscar = buscar.concat(" order by ven_nro");
			
			jdbc.DB.executeSQLQuery(buscar);
			while(jdbc.DB.resultset.next())
			{
				VentacabVO venta = new VentacabVO();
				venta.setCodigo(jdbc.DB.resultset.getInt("ven_nro"));
				venta.setFecha(jdbc.DB.resultset.getString("ven_fecha"));
				venta.setFechacarga(jdbc.DB.resultset.getString("ven_fechacarga"));
				venta.setHora(jdbc.DB.resultset.getString("ven_hora"));
				venta.setCliente(new ClienteVO());
				venta.getCliente().setCedula(jdbc.DB.resultset.getString("ven_cliente").trim());
				venta.setTipoventa(jdbc.DB.resultset.getInt("ven_tipo"));
				venta.setTotal(jdbc.DB.resultset.getDouble("ven_total"));
				venta.setCotizaciondia(new CotizacionVO());
				venta.getCotizaciondia().setDolarventa(jdbc.DB.resultset.getDouble("ven_cdolar"));
				venta.getCotizaciondia().setRealventa(jdbc.DB.resultset.getDouble("ven_creal"));
				venta.getCotizaciondia().setPesoventa(jdbc.DB.resultset.getDouble("ven_cpeso"));
				venta.getCotizaciondia().setEuroventa(jdbc.DB.resultset.getDouble("ven_ceuro"));
				venta.setVendedor(jdbc.DB.resultset.getInt("ven_vendedor"));
				venta.setMoneda(jdbc.DB.resultset.getInt("ven_moneda"));
				venta.setDescuento(jdbc.DB.resultset.getDouble("ven_descuento"));
				venta.setTotalivaexe(jdbc.DB.resultset.getDouble("ven_totalexe"));
				venta.setTotaliva5(jdbc.DB.resultset.getDouble("ven_totaliva5"));
				venta.setTotaliva10(jdbc.DB.resultset.getDouble("ven_totaliva10"));
				venta.setTotalitem(jdbc.DB.resultset.getDouble("ven_totalitem"));
				venta.setTotaliva(jdbc.DB.resultset.getDouble("ven_totaliva"));
				venta.setBorrado(jdbc.DB.resultset.getInt("ven_borrado"));
				venta.setUsuario(jdbc.DB.resultset.getInt("ven_usuario"));
				venta.setVen_regturista(jdbc.DB.resultset.getInt("ven_regturista"));
				lista.add(venta);
			}
			return lista;
		} catch (Exception e) 
		{
			JOptionPane.showMessageDialog(null, "Error al listar venta cabecera!!!");
			e.printStackTrace();
			return null;
		}finally
		{
			jdbc.DB.desconecta();
		}
		
	}
	
	/**
	 * Loads one header by number through jdbc.DB. A missing number returns an empty VentacabVO,
	 * not null; null is returned only when the query fails, including a NullPointerException when
	 * ven_cliente is NULL. If several rows matched, the last one read would overwrite the earlier
	 * fields.
	 */
	public static VentacabVO BuscaVenta(int numventa)
	{
		try 
		{
			jdbc.DB.conecta();
			VentacabVO venta = new VentacabVO();
			String buscar = "select * from ventacab where ven_nro="+numventa;
			jdbc.DB.executeSQLQuery(buscar);
			while(jdbc.DB.resultset.next())
			{
				venta.setCodigo(jdbc.DB.resultset.getInt("ven_nro"));
				venta.setFecha(jdbc.DB.resultset.getString("ven_fecha"));
				venta.setFechacarga(jdbc.DB.resultset.getString("ven_fechacarga"));
				venta.setHora(jdbc.DB.resultset.getString("ven_hora"));
				venta.setCliente(new ClienteVO());
				venta.getCliente().setCedula(jdbc.DB.resultset.getString("ven_cliente").trim());
				venta.setTipoventa(jdbc.DB.resultset.getInt("ven_tipo"));
				venta.setTotal(jdbc.DB.resultset.getDouble("ven_total"));
				venta.setCotizaciondia(new CotizacionVO());
				venta.getCotizaciondia().setDolarventa(jdbc.DB.resultset.getDouble("ven_cdolar"));
				venta.getCotizaciondia().setRealventa(jdbc.DB.resultset.getDouble("ven_creal"));
				venta.getCotizaciondia().setPesoventa(jdbc.DB.resultset.getDouble("ven_cpeso"));
				venta.getCotizaciondia().setEuroventa(jdbc.DB.resultset.getDouble("ven_ceuro"));
				venta.setVendedor(jdbc.DB.resultset.getInt("ven_vendedor"));
				venta.setMoneda(jdbc.DB.resultset.getInt("ven_moneda"));
				venta.setDescuento(jdbc.DB.resultset.getDouble("ven_descuento"));
				venta.setTotalivaexe(jdbc.DB.resultset.getDouble("ven_totalexe"));
				venta.setTotaliva5(jdbc.DB.resultset.getDouble("ven_totaliva5"));
				venta.setTotaliva10(jdbc.DB.resultset.getDouble("ven_totaliva10"));
				venta.setTotalitem(jdbc.DB.resultset.getDouble("ven_totalitem"));
				venta.setTotaliva(jdbc.DB.resultset.getDouble("ven_totaliva"));
				venta.setBorrado(jdbc.DB.resultset.getInt("ven_borrado"));
				venta.setUsuario(jdbc.DB.resultset.getInt("ven_usuario"));
				venta.setVen_regturista(jdbc.DB.resultset.getInt("ven_regturista"));
				venta.setVen_confirmado(jdbc.DB.resultset.getInt("ven_confirmado"));
				venta.setTotalfalta(jdbc.DB.resultset.getDouble("ven_totalfalta"));
				venta.setEfectivo(jdbc.DB.resultset.getDouble("ven_efectivo"));
				venta.setPresupuesto(jdbc.DB.resultset.getInt("ven_nropresupuesto"));
				venta.setFactura(jdbc.DB.resultset.getString("ven_numerofactura"));
				
				// entrega is fixed at 0, so saldo always equals ven_total: a total of 150000 gives
				// saldo 150000.
				double total = jdbc.DB.resultset.getDouble("ven_total");
				double entrega = 0;
				venta.setSaldo(total - entrega);
				venta.setVen_empresa(jdbc.DB.resultset.getInt("ven_empresa"));
				venta.setVen_tercero(jdbc.DB.resultset.getInt("ven_tercero"));
		
			}
			return venta;
		} catch (Exception e) 
		{
			JOptionPane.showMessageDialog(null, "Error al listar venta cabecera!!!");
			e.printStackTrace();
			return null;
		}finally
		{
			jdbc.DB.desconecta();
		}
	}
	
	/**
	 * Connection overload of BuscaVenta with the number bound as a parameter. It maps the same
	 * fields except ven_tercero, leaves the connection open and propagates errors instead of
	 * showing a dialog; an unknown number again yields an empty VentacabVO.
	 */
	public static VentacabVO BuscaVenta(Connection con, int numventa) throws Exception
	{
			VentacabVO venta = new VentacabVO();
			String buscar = "select * from ventacab where ven_nro=?";
			PreparedStatement ps = con.prepareStatement(buscar);
			ps.setInt(1, numventa);
			ResultSet rs = ps.executeQuery();
			while(rs.next())
			{
				venta.setCodigo(rs.getInt("ven_nro"));
				venta.setFecha(rs.getString("ven_fecha"));
				venta.setFechacarga(rs.getString("ven_fechacarga"));
				venta.setHora(rs.getString("ven_hora"));
				venta.setCliente(new ClienteVO());
				venta.getCliente().setCedula(rs.getString("ven_cliente").trim());
				venta.setTipoventa(rs.getInt("ven_tipo"));
				venta.setTotal(rs.getDouble("ven_total"));
				venta.setCotizaciondia(new CotizacionVO());
				venta.getCotizaciondia().setDolarventa(rs.getDouble("ven_cdolar"));
				venta.getCotizaciondia().setRealventa(rs.getDouble("ven_creal"));
				venta.getCotizaciondia().setPesoventa(rs.getDouble("ven_cpeso"));
				venta.getCotizaciondia().setEuroventa(rs.getDouble("ven_ceuro"));
				venta.setVendedor(rs.getInt("ven_vendedor"));
				venta.setMoneda(rs.getInt("ven_moneda"));
				venta.setDescuento(rs.getDouble("ven_descuento"));
				venta.setTotalivaexe(rs.getDouble("ven_totalexe"));
				venta.setTotaliva5(rs.getDouble("ven_totaliva5"));
				venta.setTotaliva10(rs.getDouble("ven_totaliva10"));
				venta.setTotalitem(rs.getDouble("ven_totalitem"));
				venta.setTotaliva(rs.getDouble("ven_totaliva"));
				venta.setBorrado(rs.getInt("ven_borrado"));
				venta.setUsuario(rs.getInt("ven_usuario"));
				venta.setVen_regturista(rs.getInt("ven_regturista"));
				venta.setVen_confirmado(rs.getInt("ven_confirmado"));
				venta.setTotalfalta(rs.getDouble("ven_totalfalta"));
				venta.setEfectivo(rs.getDouble("ven_efectivo"));
				venta.setPresupuesto(rs.getInt("ven_nropresupuesto"));
				venta.setFactura(rs.getString("ven_numerofactura"));
				
				double total = rs.getDouble("ven_total");
				double entrega = 0;
				venta.setSaldo(total - entrega);
				venta.setVen_empresa(rs.getInt("ven_empresa"));
			}
			
			rs.close();
			ps.close();
		
			return venta;
		
	}
	
	/**
	 * Like BuscaVenta but reads fewer columns, and fills total from ven_totalfalta instead of
	 * ven_total, so getTotal() on this result is the totalfalta amount. Confirmado is read, while
	 * efectivo, presupuesto, factura, saldo, empresa and tercero are left unset.
	 */
	public static VentacabVO BuscaVenta2(int numventa)
	{
		try 
		{
			jdbc.DB.conecta();
			VentacabVO venta = new VentacabVO();
			String buscar = "select * from ventacab where ven_nro="+numventa;
			jdbc.DB.executeSQLQuery(buscar);
			while(jdbc.DB.resultset.next())
			{
				venta.setCodigo(jdbc.DB.resultset.getInt("ven_nro"));
				venta.setFecha(jdbc.DB.resultset.getString("ven_fecha"));
				venta.setFechacarga(jdbc.DB.resultset.getString("ven_fechacarga"));
				venta.setHora(jdbc.DB.resultset.getString("ven_hora"));
				venta.setCliente(new ClienteVO());
				venta.getCliente().setCedula(jdbc.DB.resultset.getString("ven_cliente").trim());
				venta.setTipoventa(jdbc.DB.resultset.getInt("ven_tipo"));
				venta.setTotal(jdbc.DB.resultset.getDouble("ven_totalfalta"));
				venta.setCotizaciondia(new CotizacionVO());
				venta.getCotizaciondia().setDolarventa(jdbc.DB.resultset.getDouble("ven_cdolar"));
				venta.getCotizaciondia().setRealventa(jdbc.DB.resultset.getDouble("ven_creal"));
				venta.getCotizaciondia().setPesoventa(jdbc.DB.resultset.getDouble("ven_cpeso"));
				venta.getCotizaciondia().setEuroventa(jdbc.DB.resultset.getDouble("ven_ceuro"));
				venta.setVendedor(jdbc.DB.resultset.getInt("ven_vendedor"));
				venta.setMoneda(jdbc.DB.resultset.getInt("ven_moneda"));
				venta.setDescuento(jdbc.DB.resultset.getDouble("ven_descuento"));
				venta.setTotalivaexe(jdbc.DB.resultset.getDouble("ven_totalexe"));
				venta.setTotaliva5(jdbc.DB.resultset.getDouble("ven_totaliva5"));
				venta.setTotaliva10(jdbc.DB.resultset.getDouble("ven_totaliva10"));
				venta.setTotalitem(jdbc.DB.resultset.getDouble("ven_totalitem"));
				venta.setTotaliva(jdbc.DB.resultset.getDouble("ven_totaliva"));
				venta.setBorrado(jdbc.DB.resultset.getInt("ven_borrado"));
				venta.setUsuario(jdbc.DB.resultset.getInt("ven_usuario"));
				venta.setVen_regturista(jdbc.DB.resultset.getInt("ven_regturista"));
				venta.setVen_confirmado(jdbc.DB.resultset.getInt("ven_confirmado"));
			}
			return venta;
		} catch (Exception e) 
		{
			JOptionPane.showMessageDialog(null, "Error al listar venta cabecera!!!");
			e.printStackTrace();
			return null;
		}finally
		{
			jdbc.DB.desconecta();
		}
	}
	
	/**
	 * Returns the non-deleted lines (det_borrado = 0) of one sale, each with a new ProductosVO
	 * holding only codorigen, a UnidadVO holding only its code and a DepstockVO holding only the
	 * lot. Column det_preciov1 is not read here. An unknown sale gives an empty list; a query
	 * error gives null after a dialog.
	 */
	public static List<VentadetVO> listaDetalle(int numventa)
	{
		try 
		{
			Connection conn = Conexion.conectar();
			List<VentadetVO> lista = new ArrayList<VentadetVO>();
			String busca = "select * from ventadet where det_nro="+numventa+" and det_borrado=0";
			
			ResultSet rs = conn.prepareStatement(busca).executeQuery();
			
			while(rs.next())
			{
				VentadetVO detalle = new VentadetVO();
				detalle.setCodigo(rs.getInt("det_nro"));
				detalle.setProducto(new ProductosVO());
				detalle.getProducto().setCodorigen(rs.getString("det_codprod"));
				detalle.setCantidad(rs.getDouble("det_cantidad"));
				detalle.setUnidadprod(rs.getInt("det_unprod"));
				detalle.setPrecioventa(rs.getDouble("det_preciov"));
				detalle.setPrecioventad(rs.getDouble("det_preciovd"));
				detalle.setPrecioventar(rs.getDouble("det_preciovr"));
				detalle.setPrecioventap(rs.getDouble("det_preciovp"));
				detalle.setPrecioventae(rs.getDouble("det_preciove"));
				detalle.setDescuentoitem(rs.getDouble("det_descuento"));
				detalle.setUnidadventa(new UnidadVO());
				detalle.getUnidadventa().setCodigo(rs.getInt("det_unidadv"));
				detalle.setUnidadcantidad(rs.getString("det_unidadcantv"));
				detalle.setTotalitem(rs.getDouble("det_total"));
				// det_iva is read with getInt, so a fractional stored value loses its decimals
				// here.
				detalle.setIva(rs.getInt("det_iva"));
				detalle.setStock(new DepstockVO());
				detalle.getStock().setLote(rs.getString("det_lote"));
				
				lista.add(detalle);
			}
			if(conn!=null)
			{
				conn.close();
			}
			if(rs!=null)
			{
				rs.close();
			}
			return lista;
		} catch (Exception e) 
		{
			JOptionPane.showMessageDialog(null, "Error al listar detalle de venta!!! "+e);
			e.printStackTrace();
			return null;
		}
		
	}
	
	/**
	 * Connection overload of listaDetalle with det_nro bound as a parameter. It closes its
	 * ResultSet and statement but not the connection, and propagates errors to the caller.
	 */
	public static List<VentadetVO> listaDetalle(Connection con, int numventa) throws Exception
	{
		List<VentadetVO> lista = new ArrayList<VentadetVO>();
		String busca = "select * from ventadet where det_nro=? and det_borrado=0";
		
		PreparedStatement ps = con.prepareStatement(busca);
		ps.setInt(1, numventa);
		ResultSet rs = ps.executeQuery();
		
		while(rs.next())
		{
			VentadetVO detalle = new VentadetVO();
			detalle.setCodigo(rs.getInt("det_nro"));
			detalle.setProducto(new ProductosVO());
			detalle.getProducto().setCodorigen(rs.getString("det_codprod"));
			detalle.setCantidad(rs.getDouble("det_cantidad"));
			detalle.setUnidadprod(rs.getInt("det_unprod"));
			detalle.setPrecioventa(rs.getDouble("det_preciov"));
			detalle.setPrecioventad(rs.getDouble("det_preciovd"));
			detalle.setPrecioventar(rs.getDouble("det_preciovr"));
			detalle.setPrecioventap(rs.getDouble("det_preciovp"));
			detalle.setPrecioventae(rs.getDouble("det_preciove"));
			detalle.setDescuentoitem(rs.getDouble("det_descuento"));
			detalle.setUnidadventa(new UnidadVO());
			detalle.getUnidadventa().setCodigo(rs.getInt("det_unidadv"));
			detalle.setUnidadcantidad(rs.getString("det_unidadcantv"));
			detalle.setTotalitem(rs.getDouble("det_total"));
			detalle.setIva(rs.getInt("det_iva"));
			detalle.setStock(new DepstockVO());
			detalle.getStock().setLote(rs.getString("det_lote"));
			lista.add(detalle);
		}
		
		rs.close();
		ps.close();
		
		return lista;
	}
	
	/**
	 * Runs a complete SELECT supplied by the caller and maps each row to a VentacabVO. The query
	 * must return the ventacab columns read below by name, or the first missing one throws and the
	 * method returns null. cli_nombre and cli_apelli are optional.
	 */
	public static List<VentacabVO> listaVentaSql(String SQL)
	{
		// The connection is obtained before the try, so a failure of Conexion.conectar() itself is
		// not turned into the error dialog.
		Connection conn = Conexion.conectar();
		try 
		{
			List<VentacabVO> lista = new ArrayList<VentacabVO>();
			
			PreparedStatement ps = conn.prepareStatement(SQL);
			ResultSet rs = ps.executeQuery();
			
			while(rs.next())
			{
				VentacabVO venta = new VentacabVO();
				venta.setCodigo(rs.getInt("ven_nro"));
				venta.setFecha(rs.getString("ven_fecha"));
				venta.setFechacarga(rs.getString("ven_fechacarga"));
				venta.setHora(rs.getString("ven_hora"));
				venta.setCliente(new ClienteVO());
				venta.getCliente().setCedula(rs.getString("ven_cliente").trim());
				// cli_nombre / cli_apelli only exist when the query joins the client table
				try {
				// A missing column makes getString throw; the empty catch leaves the name unset
				// and moves on, and the same holds for the surname below.
				venta.getCliente().setNombre(rs.getString("cli_nombre"));
				}catch (Exception e) {}
				try {
				venta.getCliente().setApellido(rs.getString("cli_apelli"));
				}catch (Exception e) {}
				venta.setTipoventa(rs.getInt("ven_tipo"));
				venta.setTotal(rs.getDouble("ven_total"));
				venta.setCotizaciondia(new CotizacionVO());
				venta.getCotizaciondia().setDolarventa(rs.getDouble("ven_cdolar"));
				venta.getCotizaciondia().setRealventa(rs.getDouble("ven_creal"));
				venta.getCotizaciondia().setPesoventa(rs.getDouble("ven_cpeso"));
				venta.getCotizaciondia().setEuroventa(rs.getDouble("ven_ceuro"));
				venta.setVendedor(rs.getInt("ven_vendedor"));
				venta.setMoneda(rs.getInt("ven_moneda"));
				venta.setDescuento(rs.getDouble("ven_descuento"));
				venta.setTotalivaexe(rs.getDouble("ven_totalexe"));
				venta.setTotaliva5(rs.getDouble("ven_totaliva5"));
				venta.setTotaliva10(rs.getDouble("ven_totaliva10"));
				venta.setTotalitem(rs.getDouble("ven_totalitem"));
				venta.setTotaliva(rs.getDouble("ven_totaliva"));
				venta.setBorrado(rs.getInt("ven_borrado"));
				venta.setUsuario(rs.getInt("ven_usuario"));
				venta.setVen_regturista(rs.getInt("ven_regturista"));
				venta.setVen_confirmado(rs.getInt("ven_confirmado"));
				
				
				lista.add(venta);
			}
			
			ps.close();
			
			rs.close();
			
			conn.close();
			
			return lista;
		} catch (Exception e) 
		{
			JOptionPane.showMessageDialog(null, "Error al listar venta cabecera!!!");
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Loads one non-deleted header (ven_borrado = 0) by number. The number is passed as a String
	 * and bound with setString, leaving the conversion to the database. If no row matches, the
	 * VentacabVO created up front is returned with all fields at their defaults; on error the
	 * result is null.
	 */
	public static VentacabVO listaVentaSql2(String numventa)
	{
		Connection conn = Conexion.conectar();
		try 
		{
			VentacabVO venta = new VentacabVO();
			
			String busca = "select * from ventacab where ven_nro=? and ven_borrado=0";
			
			PreparedStatement ps = conn.prepareStatement(busca);
			ps.setString(1, numventa);
			ResultSet rs = ps.executeQuery();
			
			// ven_nro is treated as unique, so only the first row is read.
			if(rs.next())
			{
				venta = new VentacabVO();
				venta.setCodigo(rs.getInt("ven_nro"));
				venta.setFecha(rs.getString("ven_fecha"));
				venta.setFechacarga(rs.getString("ven_fechacarga"));
				venta.setHora(rs.getString("ven_hora"));
				venta.setCliente(new ClienteVO());
				venta.getCliente().setCedula(rs.getString("ven_cliente").trim());
				try {
				venta.getCliente().setNombre(rs.getString("cli_nombre"));
				}catch (Exception e) {}
				try {
				venta.getCliente().setApellido(rs.getString("cli_apelli"));
				}catch (Exception e) {}
				venta.setTipoventa(rs.getInt("ven_tipo"));
				venta.setTotal(rs.getDouble("ven_total"));
				venta.setCotizaciondia(new CotizacionVO());
				venta.getCotizaciondia().setDolarventa(rs.getDouble("ven_cdolar"));
				venta.getCotizaciondia().setRealventa(rs.getDouble("ven_creal"));
				venta.getCotizaciondia().setPesoventa(rs.getDouble("ven_cpeso"));
				venta.getCotizaciondia().setEuroventa(rs.getDouble("ven_ceuro"));
				venta.setVendedor(rs.getInt("ven_vendedor"));
				venta.setMoneda(rs.getInt("ven_moneda"));
				venta.setDescuento(rs.getDouble("ven_descuento"));
				venta.setTotalivaexe(rs.getDouble("ven_totalexe"));
				venta.setTotaliva5(rs.getDouble("ven_totaliva5"));
				venta.setTotaliva10(rs.getDouble("ven_totaliva10"));
				venta.setTotalitem(rs.getDouble("ven_totalitem"));
				venta.setTotaliva(rs.getDouble("ven_totaliva"));
				venta.setBorrado(rs.getInt("ven_borrado"));
				venta.setUsuario(rs.getInt("ven_usuario"));
				venta.setVen_regturista(rs.getInt("ven_regturista"));
				venta.setVen_confirmado(rs.getInt("ven_confirmado"));
				
			}
			
			ps.close();
			
			rs.close();
			
			conn.close();
			
			return venta;
		} catch (Exception e) 
		{
			JOptionPane.showMessageDialog(null, "Error al listar venta cabecera!!!");
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Reports whether a non-deleted sale has ven_confirmado equal to 3. Every other case gives
	 * false: an unknown number, a deleted sale, any other state, or a query error, the last after
	 * a dialog. A false result therefore does not mean the sale exists.
	 */
	public static boolean BusEstVenta (int numventa)
	{
		try
		{
			jdbc.DB.conecta();
			
			new VentacabVO();
			String buscar="select ven_confirmado from ventacab where ven_nro="+numventa+" and ven_borrado=0";
			
			jdbc.DB.executeSQLQuery(buscar);
			if(jdbc.DB.resultset.next())
			{
				if (jdbc.DB.resultset.getInt("ven_confirmado")==3)
				{
					return true;
				}	
				return false;
			}
			return false;
		} catch (Exception e) 
		{
			JOptionPane.showMessageDialog(null, "Error al listar venta cabecera!!!");
			e.printStackTrace();
			return false;
		}finally
		{
			jdbc.DB.desconecta();
		}
	}
	
	/**
	 * Runs a caller-supplied query and returns the double in its column aliased "total". With
	 * several rows the last row's value is kept; with no rows, or after an error, the result is 0,
	 * so 0 does not distinguish "nothing to sum" from a failure.
	 */
	public static double destotxitem(String SQL)
	{
		try 
		{
			double total=0;
			Connection con = Conexion.conectar();
			
			ResultSet rs = con.prepareStatement(SQL).executeQuery();
			
			while (rs.next())
			{
				total = rs.getDouble("total");
			}
			
			rs.close();
			
			con.close();
			
			return total;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar total descuento x item!!!");
			e.printStackTrace();
			return 0;
		}
	}
	
	/**
	 * Maps each row of a caller-supplied query to a VentadetVO, tolerating any subset of columns.
	 * This lets one method serve queries that join products and categories as well as plain
	 * ventadet selects. Returns null only when the query itself or the connection fails.
	 */
	public static List<VentadetVO> listaDetalleSQL(String sql)
	{
		try 
		{
			Connection con = Conexion.conectar();
			List<VentadetVO> lista = new ArrayList<VentadetVO>();
			ResultSet rs = con.prepareStatement(sql).executeQuery();
			
			while(rs.next())
			{
				VentadetVO detalle = new VentadetVO();
				// The nested product, unit, stock and category objects are created before any
				// column is read, so each setter below can reach them even when earlier columns
				// were absent.
				detalle.setProducto(new ProductosVO());
				detalle.setUnidadventa(new UnidadVO());
				detalle.setStock(new DepstockVO());
				detalle.getProducto().setCategoria(new CategoriasVO());
				// each column is optional: those not present in the query are skipped
				try {
				// Each try block reads one column; a column missing from the query throws and is
				// ignored, leaving that field at its default, while a present column holding SQL
				// NULL reads as 0 or null by the JDBC getter rules.
				detalle.getProducto().setVenta2(rs.getDouble("pro_venta2"));
				}catch (Exception e) {}
				try {
				detalle.setCodigo(rs.getInt("det_nro"));
				} catch(Exception e) {}
				try {
				detalle.getProducto().setCodorigen(rs.getString("det_codprod"));
				} catch(Exception e) {}
				try {
				detalle.setCantidad(rs.getDouble("det_cantidad"));
				} catch (Exception e) {}
				try {
				detalle.setUnidadprod(rs.getInt("det_unprod"));
				} catch (Exception e) {}
				try {
				detalle.setPrecioventa(rs.getDouble("det_preciov"));
				} catch (Exception e) {}
				try {
				detalle.setPrecioventad(rs.getDouble("det_preciovd"));
				} catch (Exception e) {}
				try {
				detalle.setPrecioventar(rs.getDouble("det_preciovr"));
				} catch(Exception e) {}
				try {
				detalle.setPrecioventap(rs.getDouble("det_preciovp"));
				} catch(Exception e) {}
				try {
				detalle.setPrecioventae(rs.getDouble("det_preciove"));
				} catch (Exception e) {}
				try {
				detalle.setDescuentoitem(rs.getDouble("det_descuento"));
				} catch (Exception e) {}
				try {
				detalle.getUnidadventa().setCodigo(rs.getInt("det_unidadv"));
				} catch(Exception e) {}
				try {
				detalle.setUnidadcantidad(rs.getString("det_unidadcantv"));
				} catch (Exception e) {}
				try {
				detalle.setTotalitem(rs.getDouble("det_total"));
				} catch (Exception e) {}
				try {
				detalle.setIva(rs.getInt("det_iva"));
				} catch (Exception e) {}
				try {
				detalle.getStock().setLote(rs.getString("det_lote"));
				} catch (Exception e) {}
				try {
				// The four category commission values are read only when the query joins the
				// category table; otherwise the CategoriasVO stays at its defaults.
				detalle.getProducto().getCategoria().setCat_comision(rs.getDouble("cat_comision"));
				} catch (Exception e) {}
				try {
				detalle.getProducto().getCategoria().setCat_comisioncre(rs.getDouble("cat_comisioncre"));
				} catch (Exception e) {}
				try{
				detalle.getProducto().getCategoria().setCat_pracomision(rs.getDouble("cat_pracomision"));
				} catch(Exception e) {}
				try{
				detalle.getProducto().getCategoria().setCat_pracomisioncre(rs.getDouble("car_pracomisioncre"));
				} catch(Exception e) {}
				try{
				detalle.setPrecioventa1(rs.getDouble("det_preciov1"));
				} catch(Exception e) {}
				try {
				// pro_coststo fills the product's costototal, and pro_tipo below its type, both
				// only when the query joins the product table.
				detalle.getProducto().setCostototal(rs.getDouble("pro_coststo"));
				} catch (Exception e) {}
				
				try {
					detalle.getProducto().setPro_tipo(rs.getInt("pro_tipo"));
				} catch (Exception e) {}
				lista.add(detalle);
			}
			rs.close();
			con.close();
			
			return lista;
		}catch (Exception e)
		{
			JOptionPane.showMessageDialog(null, "Error al listar detalle de venta!!! "+e);
			e.printStackTrace();
			return null;
		}
	}
	
}
