/*
 * Records debit and credit movements in the ingresoegreso table and reads back today's net
 * balances from it and from two other movement tables. Every insert stamps the row with the
 * computer name and clock time from ut and the deposit number from conf; the variants differ only
 * in which date they use and which optional columns (ie_chapa, ie_cierrecaja,
 * ie_transferenciacaja) they fill. Methods without a Connection argument work through the shared
 * static DB.stmt, calling DB.conecta first and DB.desconecta in finally. Overloads that take a
 * Connection leave opening, closing and error handling to the caller, and the consultar methods
 * open their own connection through Conexion.conectar.
 */
package Controler;

import Model.Ingreso_egresoVO;
import Model.PanControlVO;

import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class DAOIngresoEgreso {
	
	public static utGen ut = new utGen();
	/**
	 * Read once when the class is first loaded, so every insert in this class uses the same
	 * deposit number for the life of the program; nothing here reloads it.
	 */
	public static PanControlVO conf =  DAOPanControl.busca();
	
	/**
	 * Stores one movement dated with ut.fechaActual(). Any failure, including a failed connection,
	 * is shown in a dialog and swallowed, so the caller gets no signal that the row was not
	 * written.
	 */
	public static void insertarA(String origen, int codoperacion, String descripcion, int moneda, double debito, double credito, int usuario) {
		try {
			
			
			// Must come before executeSqlPs, which prepares the statement into the static DB.stmt
			// that the setters below fill.
			DB.conecta();
			
			String insert = "INSERT INTO ingresoegreso(" + 
					" ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_pc, ie_fecha, ie_hora,ie_deposito)" + 
					" VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";
			
			DB.executeSqlPs(insert);
			// Parameter indexes follow the column list in the insert text, so adding or moving a
			// column means renumbering every setter after it.
			DB.stmt.setString(1, origen);
			DB.stmt.setInt(2, codoperacion);
			DB.stmt.setString(3, descripcion);
			DB.stmt.setInt(4, moneda);
			DB.stmt.setDouble(5, debito);
			DB.stmt.setDouble(6, credito);
			DB.stmt.setInt(7, usuario);
			DB.stmt.setString(8, ut.nombrePC());
			DB.stmt.setString(9, ut.fechaActual());
			DB.stmt.setString(10, ut.getHora());
			// The deposit number comes from the configuration loaded at class start, not from the
			// caller.
			DB.stmt.setInt(11, conf.getPc_deposito());
			DB.stmt.executeUpdate();
			
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al grabar detalle de ingreso e egreso " + e);
		} finally {
			// Runs on success and failure alike, so the connection is not left open after an
			// error.
			DB.desconecta();
		}
	}
	/**
	 * Same as insertarA but the caller chooses ie_fecha. The string is stored unchecked, while
	 * ie_hora is still the current time, so a row back-dated to an earlier day still carries
	 * today's clock time.
	 */
	public static void insertarConFecha(String origen, int codoperacion, String descripcion, int moneda, double debito, double credito, int usuario, String fecha) {
		try {
			
			
			DB.conecta();
			
			String insert = "INSERT INTO ingresoegreso(" + 
					" ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_pc, ie_fecha, ie_hora,ie_deposito)" + 
					" VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";
			
			DB.executeSqlPs(insert);
			DB.stmt.setString(1, origen);
			DB.stmt.setInt(2, codoperacion);
			DB.stmt.setString(3, descripcion);
			DB.stmt.setInt(4, moneda);
			DB.stmt.setDouble(5, debito);
			DB.stmt.setDouble(6, credito);
			DB.stmt.setInt(7, usuario);
			DB.stmt.setString(8, ut.nombrePC());
			DB.stmt.setString(9, fecha);
			DB.stmt.setString(10, ut.getHora());
			DB.stmt.setInt(11, conf.getPc_deposito());
			DB.stmt.executeUpdate();
			
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al grabar detalle de ingreso e egreso " + e);
		} finally {
			DB.desconecta();
		}
	}
	
	/**
	 * Runs on the caller's connection and lets exceptions propagate instead of showing a dialog,
	 * so the caller decides how to react and can keep this insert on the same connection as its
	 * other statements; the connection is not closed here.
	 */
	public static void insertarConFecha(Connection con, String origen, int codoperacion, String descripcion, int moneda, double debito, double credito, int usuario, String fecha) throws Exception {
		String insert = "INSERT INTO ingresoegreso(" + 
				" ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_pc, ie_fecha, ie_hora,ie_deposito)" + 
				" VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";
		PreparedStatement ps = con.prepareStatement(insert);
		ps.setString(1, origen);
		ps.setInt(2, codoperacion);
		ps.setString(3, descripcion);
		ps.setInt(4, moneda);
		ps.setDouble(5, debito);
		ps.setDouble(6, credito);
		ps.setInt(7, usuario);
		ps.setString(8, ut.nombrePC());
		ps.setString(9, fecha);
		ps.setString(10, ut.getHora());
		ps.setInt(11, conf.getPc_deposito());
		ps.executeUpdate();
		ps.close();
	}
	
	/**
	 * Dated insert that also fills ie_chapa from tipo. Because ie_chapa sits at position 11 in the
	 * column list, ie_deposito moves to index 12.
	 */
	public static void insertarConFechaChapa(String origen, int codoperacion, String descripcion, int moneda, double debito, double credito, int usuario, String fecha, int tipo) {
		try {
			
			
			DB.conecta();
			
			String insert = "INSERT INTO ingresoegreso(" + 
					" ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_pc, ie_fecha, ie_hora, ie_chapa, ie_deposito)" + 
					" VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";
			
			DB.executeSqlPs(insert);
			DB.stmt.setString(1, origen);
			DB.stmt.setInt(2, codoperacion);
			DB.stmt.setString(3, descripcion);
			DB.stmt.setInt(4, moneda);
			DB.stmt.setDouble(5, debito);
			DB.stmt.setDouble(6, credito);
			DB.stmt.setInt(7, usuario);
			DB.stmt.setString(8, ut.nombrePC());
			DB.stmt.setString(9, fecha);
			DB.stmt.setString(10, ut.getHora());
			// tipo goes into ie_chapa; the order of these two setters must match the column order
			// ie_chapa, ie_deposito.
			DB.stmt.setInt(11, tipo);
			DB.stmt.setInt(12, conf.getPc_deposito());
			DB.stmt.executeUpdate();
			
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al grabar detalle de ingreso e egreso " + e);
		} finally {
			DB.desconecta();
		}
	}
	
	/**
	 * Connection-based version of the dated ie_chapa insert; exceptions reach the caller and the
	 * connection stays open.
	 */
	public static void insertarConFechaChapa(Connection con, String origen, int codoperacion, String descripcion, int moneda, double debito, double credito, int usuario, String fecha, int tipo) throws Exception {
		String insert = "INSERT INTO ingresoegreso(" + 
				" ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_pc, ie_fecha, ie_hora, ie_chapa, ie_deposito)" + 
				" VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";
		
		PreparedStatement ps = con.prepareStatement(insert);
		ps.setString(1, origen);
		ps.setInt(2, codoperacion);
		ps.setString(3, descripcion);
		ps.setInt(4, moneda);
		ps.setDouble(5, debito);
		ps.setDouble(6, credito);
		ps.setInt(7, usuario);
		ps.setString(8, ut.nombrePC());
		ps.setString(9, fecha);
		ps.setString(10, ut.getHora());
		ps.setInt(11, tipo);
		ps.setInt(12, conf.getPc_deposito());
		ps.executeUpdate();
		ps.close();
	
	}
	/**
	 * Like insertarConFechaChapa but always dated with ut.fechaActual(), so no date is passed in.
	 */
	public static void insertarChapa(String origen, int codoperacion, String descripcion, int moneda, double debito, double credito, int usuario, int tipo) {
		try {
			
			
			DB.conecta();
			
			String insert = "INSERT INTO ingresoegreso(" + 
					" ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_pc, ie_fecha, ie_hora, ie_chapa, ie_deposito)" + 
					" VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";
			
			DB.executeSqlPs(insert);
			DB.stmt.setString(1, origen);
			DB.stmt.setInt(2, codoperacion);
			DB.stmt.setString(3, descripcion);
			DB.stmt.setInt(4, moneda);
			DB.stmt.setDouble(5, debito);
			DB.stmt.setDouble(6, credito);
			DB.stmt.setInt(7, usuario);
			DB.stmt.setString(8, ut.nombrePC());
			DB.stmt.setString(9, ut.fechaActual());
			DB.stmt.setString(10, ut.getHora());
			DB.stmt.setInt(11, tipo);
			DB.stmt.setInt(12, conf.getPc_deposito());
			DB.stmt.executeUpdate();
			
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al grabar detalle de ingreso e egreso " + e);
		} finally {
			DB.desconecta();
		}
	}
	/**
	 * Connection-based version of insertarChapa; the caller owns the connection and handles any
	 * exception.
	 */
	public static void insertarChapa(Connection con, String origen, int codoperacion, String descripcion, int moneda, double debito, double credito, int usuario, int tipo) throws Exception {
		String insert = "INSERT INTO ingresoegreso(" + 
				" ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_pc, ie_fecha, ie_hora, ie_chapa, ie_deposito)" + 
				" VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";
		PreparedStatement ps = con.prepareStatement(insert);
		ps.setString(1, origen);
		ps.setInt(2, codoperacion);
		ps.setString(3, descripcion);
		ps.setInt(4, moneda);
		ps.setDouble(5, debito);
		ps.setDouble(6, credito);
		ps.setInt(7, usuario);
		ps.setString(8, ut.nombrePC());
		ps.setString(9, ut.fechaActual());
		ps.setString(10, ut.getHora());
		ps.setInt(11, tipo);
		ps.setInt(12, conf.getPc_deposito());
		ps.executeUpdate();
		ps.close();
	}
	
	/**
	 * Dated insert that also sets ie_cierrecaja to the constant 1. Here ie_deposito keeps index 11
	 * and the flag takes 12, the reverse of how the chapa variants place their extra column.
	 */
	public static void insertarConFechaCierre(String origen, int codoperacion, String descripcion, int moneda, double debito, double credito, int usuario, String fecha) {
		try {
			
			
			DB.conecta();
			
			String insert = "INSERT INTO ingresoegreso(" + 
					" ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_pc, ie_fecha, ie_hora,ie_deposito, ie_cierrecaja)" + 
					" VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";
			
			DB.executeSqlPs(insert);
			DB.stmt.setString(1, origen);
			DB.stmt.setInt(2, codoperacion);
			DB.stmt.setString(3, descripcion);
			DB.stmt.setInt(4, moneda);
			DB.stmt.setDouble(5, debito);
			DB.stmt.setDouble(6, credito);
			DB.stmt.setInt(7, usuario);
			DB.stmt.setString(8, ut.nombrePC());
			DB.stmt.setString(9, fecha);
			DB.stmt.setString(10, ut.getHora());
			DB.stmt.setInt(11, conf.getPc_deposito());
			DB.stmt.setInt(12, 1);
			DB.stmt.executeUpdate();
			
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al grabar detalle de ingreso e egreso " + e);
		} finally {
			DB.desconecta();
		}
	}
	
	/**
	 * Combines the ie_chapa and ie_cierrecaja variants, giving 13 parameters in the order ie_chapa
	 * (11), ie_deposito (12), ie_cierrecaja (13).
	 */
	public static void insertarConFechaCierreChapa(String origen, int codoperacion, String descripcion, int moneda, double debito, double credito, int usuario, String fecha, int tipo) {
		try {
			
			
			DB.conecta();
			
			String insert = "INSERT INTO ingresoegreso(" + 
					" ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_pc, ie_fecha, ie_hora, ie_chapa, ie_deposito, ie_cierrecaja)" + 
					" VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?,?)";
			
			DB.executeSqlPs(insert);
			DB.stmt.setString(1, origen);
			DB.stmt.setInt(2, codoperacion);
			DB.stmt.setString(3, descripcion);
			DB.stmt.setInt(4, moneda);
			DB.stmt.setDouble(5, debito);
			DB.stmt.setDouble(6, credito);
			DB.stmt.setInt(7, usuario);
			DB.stmt.setString(8, ut.nombrePC());
			DB.stmt.setString(9, fecha);
			DB.stmt.setString(10, ut.getHora());
			DB.stmt.setInt(11, tipo);
			DB.stmt.setInt(12, conf.getPc_deposito());
			// The closing flag is always 1; callers cannot pass another value.
			DB.stmt.setInt(13, 1);
			DB.stmt.executeUpdate();
			
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al grabar detalle de ingreso e egreso " + e);
		} finally {
			DB.desconecta();
		}
	}
	
	/**
	 * Dated insert that sets ie_transferenciacaja to the constant 1, with ie_deposito at index 11
	 * and the flag at 12.
	 */
	public static void insertarConFechaTransferencia(String origen, int codoperacion, String descripcion, int moneda, double debito, double credito, int usuario, String fecha) {
		try {
			
			
			DB.conecta();
			
			String insert = "INSERT INTO ingresoegreso(" + 
					" ie_origen, ie_codoperacion, ie_descripcion, ie_moneda, ie_debito, ie_credito, ie_usuario, ie_pc, ie_fecha, ie_hora,ie_deposito, ie_transferenciacaja)" + 
					" VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			
			DB.executeSqlPs(insert);
			DB.stmt.setString(1, origen);
			DB.stmt.setInt(2, codoperacion);
			DB.stmt.setString(3, descripcion);
			DB.stmt.setInt(4, moneda);
			DB.stmt.setDouble(5, debito);
			DB.stmt.setDouble(6, credito);
			DB.stmt.setInt(7, usuario);
			DB.stmt.setString(8, ut.nombrePC());
			DB.stmt.setString(9, fecha);
			DB.stmt.setString(10, ut.getHora());
			DB.stmt.setInt(11, conf.getPc_deposito());
			DB.stmt.setInt(12, 1);
			DB.stmt.executeUpdate();
			
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al grabar detalle de ingreso e egreso " + e);
		} finally {
			DB.desconecta();
		}
	}
	
	
	/**
	 * Builds the user's net balance for today per currency. A fresh Ingreso_egresoVO is filled
	 * only for the currencies found, and null is returned on any error.
	 */
	public static Ingreso_egresoVO consultarCaja(int usua){
			try {
			
				Connection con = Conexion.conectar();
				Ingreso_egresoVO ie = new Ingreso_egresoVO();
				
				// BETWEEN today AND today keeps only non-deleted rows whose ie_fecha, parsed as
				// dd/mm/yyyy, equals the current date. GROUP BY ie_moneda yields one net row per
				// currency, and max(ie_moneda) simply returns that group's currency.
				String consulta = ""
						+ " SELECT SUM(ie_debito)-SUM(ie_credito) AS monto, max(ie_moneda) as ie_moneda\n"
						+ " FROM ingresoegreso\n"
						+ " where ie_borrado=0 and ie_usuario="+usua+" and to_date(ie_fecha,'dd/mm/yyyy')  \n"
						+ " between to_date('"+ut.fechaActual()+"','dd/mm/yyyy') and to_date('"+ut.fechaActual()+"','dd/mm/yyyy') \n"
						+ " group by ie_moneda";
				
					
					 ResultSet rs = con.prepareStatement(consulta).executeQuery();
					 System.out.println("consulta caja : " + consulta);
					 // Currency 1 goes to the guaranies field and 2 to the dollars field; rows in
					 // any other currency are read and dropped. For example, today's currency-1
					 // rows with debits 500 and credits 200 give monto 300, stored through
					 // setIngreso_guaranies(300). With no rows for the user, ie keeps the defaults
					 // of Ingreso_egresoVO.
					 while(rs.next()) {
						 if ( rs.getInt("ie_moneda") ==1  ) {
							 	
							 ie.setIngreso_guaranies(rs.getDouble("monto"));
							 
						} else if( rs.getInt("ie_moneda") ==2 ) {
							ie.setIngreso_dolares(rs.getDouble("monto"));
						}
					
					       
					 }
					
					rs.close();
					con.close();
					
				return ie;
			} catch (Exception e) {
				// Returns null rather than an empty object, so callers must check the result
				// before using it.
				JOptionPane.showMessageDialog(null, "FAIL!");
				e.printStackTrace();
				return null;
			}
		}
	//saldo de repuestos hoy
	public static Ingreso_egresoVO consultarCajaRepuesto(int usua){
		try {
		
			Connection con = Conexion.conectar();
			Ingreso_egresoVO ie = new Ingreso_egresoVO();
			
			// Nets es_debito minus es_credito over today's non-deleted rows of
			// entrasale_repuestos, with no filter by user. Without GROUP BY the query yields
			// exactly one row; if nothing matches, both sums are SQL NULL, which getDouble reads
			// as 0.
			String consulta = ""
					+ "SELECT sum(es_debito) - sum(es_credito) as saldo  FROM entrasale_repuestos where es_borrado = 0 and to_date(es_fecha,'dd/mm/yyyy')   between to_date('"+ut.fechaActual()+"','dd/mm/yyyy') and to_date('"+ut.fechaActual()+"','dd/mm/yyyy') \n";
					
					 ResultSet rs = con.prepareStatement(consulta).executeQuery();
					 System.out.println("consulta caja : " + consulta);
					 // The single saldo is stored in the guaranies field; the dollars field is
					 // left untouched.
					 while(rs.next()) {
						
						 ie.setIngreso_guaranies(rs.getDouble("saldo"));
						 
					
					       
					 }
					
					rs.close();
					con.close();
					
				return ie;
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "FAIL!");
				e.printStackTrace();
				return null;
			}
		}
	
	//saldo de pintura hoy
		public static Ingreso_egresoVO consultarCajaPintura(){
			try {
			
				Connection con = Conexion.conectar();
				Ingreso_egresoVO ie = new Ingreso_egresoVO();
				
				// Same daily net as the repuestos query, taken from entrasale_pintura and its esp_
				// columns; no matching rows give a saldo of 0.
				String consulta = ""
						+ "SELECT sum(esp_debito) - sum(esp_credito) as saldo  FROM entrasale_pintura where esp_borrado = 0 and to_date(esp_fecha,'dd/mm/yyyy')   between to_date('"+ut.fechaActual()+"','dd/mm/yyyy') and to_date('"+ut.fechaActual()+"','dd/mm/yyyy') \n";
						
						 ResultSet rs = con.prepareStatement(consulta).executeQuery();
						 System.out.println("consulta caja : " + consulta);
						 while(rs.next()) {
							
							 ie.setIngreso_guaranies(rs.getDouble("saldo"));
							 
						
						       
						 }
						
						rs.close();
						con.close();
						
					return ie;
				} catch (Exception e) {
					// Unlike the other two queries, a failure here returns null silently, with no
					// dialog and no stack trace.
					return null;
				}
			}
}
