package Util;
import Controler.DAOEmpleado;

import Model.ClienteVO;
import Model.DetticketsVO;
import Model.EmpleadoVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.UsuarioVO;

import java.io.FileWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB1;

public class ImprimirTicket {

	/**
	 * Captured once when the object is built, so fechaActual prints this same date on every ticket
	 * from this instance, while getHora reads the clock on each call.
	 */
	private Date date = new Date();
	private SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
	private SimpleDateFormat hora = new SimpleDateFormat("HH:mm:ss");
	/**
	 * These initializers query the database when the object is constructed. buscaPar and
	 * Conexion.getConf are read once here and reused by every ticket method.
	 */
	private ParametroVO para = buscaPar();
	private double total = 0;
	/**
	 * pc_impresora holds the path that FileWriter opens. Ticket text goes straight to that path as
	 * plain lines.
	 */
	PanControlVO pan = Conexion.getConf();
	private utLib ut = new utLib();

	public void ticReciboR(String numrecibo, int usuario, double vuelto, double efectivo, int tippago, int numcuot,
			int credito, double descuento, double totales, String cliente) {
		try {
			UsuarioVO usua = new UsuarioVO();

			// For usuario 1989 the user lookup is skipped and the fixed name PROGRAMADOR is
			// printed.
			if (usuario != 1989) {
				usua = buscaUsuaxcod(usuario);
			} else {

				usua.setNombapelli("PROGRAMADOR");

			}
			PagoventaVO pag = new PagoventaVO();
			DB1.conecta();
			String sql = "select  pven_fecha, pven_hora from pagoventa where pven_nro=" + Integer.parseInt(numrecibo)
					+ " and pven_borrado=0";
			DB1.executeSQLQuery(sql);
			// Only the first matching row is read. The values go into pag but are not used when
			// this receipt prints.
			if (DB1.resultset.next()) {
				pag.setFecha(DB1.resultset.getString("pven_fecha"));
				pag.setHora(DB1.resultset.getString("pven_hora"));
			}
			ClienteVO cli = buscarClienteSQL(
					"select * from clientes where cli_cedula='" + String.valueOf(cliente).replace("'", "''") + "'");
			FileWriter imp = new FileWriter(pan.getPc_impresora().trim());
			imp.write(darEspacio());
			imp.write(para.getRazon().toUpperCase().trim() + darEspacio());
			imp.write(para.getDireccion().trim() + darEspacio());
			imp.write("TEL:" + para.getTelefono().toUpperCase().trim() + darEspacio());
			imp.write("----------------------------------------" + darEspacio());
			imp.write("RECIBO NRO: " + numrecibo + darEspacio());
			imp.write("COBRO:  " + usua.getNombapelli() + darEspacio());
			// This line uses the date captured when the object was built and the hour at the
			// moment of printing, not the stored payment date.
			imp.write(fechaActual() + " " + getHora() + "    (R)" + darEspacio());
			// Type 5 prints the credit number of a down payment. Type 4 prints the instalment and
			// credit numbers. Any other type prints neither line.
			if (tippago == 5) {
				imp.write("ENTREGA  NRO. CRED.:" + String.valueOf(credito) + darEspacio());
			}

			if (tippago == 4) {

				imp.write("PAGO CUOTA NRO:" + numcuot + "  NRO. CRED.:" + String.valueOf(credito) + darEspacio());
			}

			// The name is cut to 30 characters because "CLIENTE:  " takes 10. That fills the 40
			// dashes of the divider line exactly.
			if ((cli.getApellido().trim().toUpperCase() + " ," + cli.getNombre().trim().toUpperCase()).length() > 30)
				imp.write("CLIENTE:  "
						+ (cli.getApellido().trim().toUpperCase() + " ," + cli.getNombre().trim().toUpperCase())
								.substring(0, 30)
						+ darEspacio());
			else
				imp.write("CLIENTE:  " + cli.getApellido().trim().toUpperCase() + " ,"
						+ cli.getNombre().trim().toUpperCase() + darEspacio());

			// The totales argument is replaced here, so its incoming value is never used. For
			// example, efectivo 100000 and vuelto 20000 print SUBTOTAL 80000. With descuento 5000,
			// TOTAL PAGADO is 75000 and EFECTIVO is 95000.
			totales = efectivo - vuelto;

			imp.write("----------------------------------------" + darEspacio());
			imp.write("SUBTOTAL: " + cambDecimal(totales) + darEspacio());
			imp.write("DESCUENTO: " + cambDecimal(descuento) + darEspacio());
			imp.write("TOTAL PAGADO: " + cambDecimal(efectivo - vuelto - descuento) + darEspacio());
			imp.write("EFECTIVO: " + cambDecimal(efectivo - descuento) + darEspacio());
			imp.write("VUELTO: " + cambDecimal(vuelto) + darEspacio());

			// Both balances are looked up by cliente, and SALDO FACTURA is also looked up by
			// credito, at print time. They show the state after the payment is stored, not the
			// amounts passed in.
			imp.write("SALDO FACTURA: " + cambDecimal(saldoxfactura(cliente, credito)) + darEspacio());
			imp.write("SALDO TOTAL: " + cambDecimal(saldotoal(cliente)) + darEspacio());
			imp.write("----------------------------------------" + darEspacio());
			imp.write(para.getMessa() + darEspacio());
			// The trailing blank lines leave empty space after the closing message.
			imp.write(darEspacio());
			imp.write(darEspacio());
			imp.write(darEspacio());
			imp.write(darEspacio());
			imp.write(darEspacio());
			// Closing the writer flushes the buffered text to the printer path. Without it, the
			// ticket may never be written.
			imp.close();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	public void ticVentacredR(List<DetticketsVO> ticket, String numven, int usuario, double vuelto, double efectivo,
			int tipventa, double descuento, String cliente) {
		try {
			UsuarioVO usua = new UsuarioVO();

			if (usuario != 1989) {
				usua = buscaUsuaxcod(usuario);
			} else {

				usua.setNombapelli("PROGRAMADOR");

			}
			ClienteVO cli = buscarClienteSQL(
					"select * from clientes where cli_cedula='" + String.valueOf(cliente).replace("'", "''") + "'");
			PagoventaVO pag = new PagoventaVO();
			DB1.conecta();
			String sql = "select  ven_fecha, ven_hora from ventacab where ven_nro=" + Integer.parseInt(numven)
					+ " and ven_borrado=0";
			DB1.executeSQLQuery(sql);
			if (DB1.resultset.next()) {
				pag.setFecha(DB1.resultset.getString("ven_fecha"));
				pag.setHora(DB1.resultset.getString("ven_hora"));
			}
			FileWriter imp = new FileWriter(pan.getPc_impresora().trim());
			imp.write(darEspacio());
			imp.write(para.getRazon().toUpperCase().trim() + darEspacio());
			imp.write(para.getDireccion().trim() + darEspacio());
			imp.write("TEL:" + para.getTelefono().toUpperCase().trim() + darEspacio());
			imp.write("----------------------------------------" + darEspacio());
			imp.write("TICKET NRO: " + numven + "    " + usua.getNombapelli() + darEspacio());
			// This line prints the stored sale date and hour, not the current clock. If no
			// ventacab row matches, these stay unset. Trimming them then throws, and the catch
			// ends the ticket part-way.
			imp.write(pag.getFecha().trim() + " " + pag.getHora().trim() + darEspacio());

			// This is the same 30-character cut as the receipt, so "CLIENTE:  " plus the name
			// stays within 40 columns.
			if ((cli.getApellido().trim().toUpperCase() + " ," + cli.getNombre().trim().toUpperCase()).length() > 30)
				imp.write("CLIENTE:  "
						+ (cli.getApellido().trim().toUpperCase() + " ," + cli.getNombre().trim().toUpperCase())
								.substring(0, 30)
						+ darEspacio());
			else
				imp.write("CLIENTE:  " + cli.getApellido().trim().toUpperCase() + " ,"
						+ cli.getNombre().trim().toUpperCase() + darEspacio());

			// Types 2 and 3 print the same label. Other types print no sale-type line.
			if (tipventa == 1) {

				imp.write("VENTA CONTADO" + darEspacio());
			}

			if (tipventa == 2) {

				imp.write("VENTA CREDITO     (R)" + darEspacio());
			}
			if (tipventa == 3) {

				imp.write("VENTA CREDITO     (R)" + darEspacio());
			}
			imp.write("----------------------------------------" + darEspacio());
			imp.write("COD.         DESCRIPCION    " + darEspacio());
			imp.write("CANT         P.U.           TOTAL" + darEspacio());
			imp.write("----------------------------------------" + darEspacio());
			imp.write(darEspacio());

			for (DetticketsVO tic : ticket) {

				// The description is cut to 24 characters, so the code, " - " and the text share
				// one line.
				if (tic.getDetalle().length() > 24)
					imp.write(tic.getCodigo().trim() + " - " + tic.getDetalle().substring(0, 24) + darEspacio());
				else
					imp.write(tic.getCodigo().trim() + " - " + tic.getDetalle() + darEspacio());

				imp.write(cambDecimal(tic.getCant()) + "   x   " + redondeo(tic.getPunitario()) + "       "
						+ redondeo(tic.getTotal()) + darEspacio());

				// The printed TOTAL is the sum of the line totals. The descuento argument is
				// printed separately and is not subtracted from it.
				total = total + tic.getTotal();

			}
			imp.write(darEspacio());
			imp.write("----------------------------------------" + darEspacio());
			imp.write("TOTAL: " + cambDecimal(total) + darEspacio());
			imp.write("DESCUENTO: " + cambDecimal(descuento) + darEspacio());
			imp.write("ENTREGA:" + cambDecimal(efectivo) + darEspacio());
			// SALDO is total minus efectivo. For example, total 300000 and entrega 100000 print
			// 200000.
			imp.write("SALDO:" + cambDecimal((total - efectivo)) + darEspacio());
			imp.write("EFECTIVO: " + cambDecimal(efectivo) + darEspacio());
			imp.write("VUELTO: " + cambDecimal(vuelto) + darEspacio());
			imp.write("----------------------------------------" + darEspacio());
			imp.write(darEspacio());
			imp.write(darEspacio());
			imp.write("            ............................" + darEspacio());
			imp.write("                             FIRMA" + darEspacio());

			imp.write(para.getMessa() + darEspacio());
			imp.write(darEspacio());
			imp.write(darEspacio());
			imp.write(darEspacio());
			imp.write(darEspacio());
			imp.write(darEspacio());
			imp.close();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	private String darEspacio() {
		return "\n";
	}

	public static ClienteVO buscarClienteSQL(String SQL) {
		try {
			Connection con = Conexion.conectar();
			PreparedStatement ps = con.prepareStatement(SQL);
			ClienteVO clienteres = new ClienteVO();
			ResultSet rs = ps.executeQuery();
			// If several rows match, the last one wins. If none match, an empty ClienteVO is
			// returned with its fields never set.
			while (rs.next()) {
				clienteres.setCodigo(rs.getInt("cli_cod"));
				clienteres.setNombre(rs.getString("cli_nombre").trim());
				clienteres.setApellido(rs.getString("cli_apelli").trim());
				clienteres.setCedula(rs.getString("cli_cedula"));
				clienteres.setDireccion(rs.getString("cli_direc").trim());
				clienteres.setTelefono(rs.getString("cli_tel").trim());
				clienteres.setTelefono2(rs.getString("cli_telab").trim());
				clienteres.setNacionalidad(rs.getInt("cli_nacion"));
				clienteres.setRuc(rs.getString("cli_ruc").trim());
				clienteres.setDiv(rs.getString("cli_dv").trim());
				clienteres.setLugar(rs.getString("cli_lug").trim());
				clienteres.setCredito(rs.getDouble("cli_credit"));
				clienteres.setCreanterior(rs.getDouble("cli_creant"));
				clienteres.setSaldoanterior(rs.getDouble("cli_deusal"));
				clienteres.setSaldo(rs.getDouble("cli_sal"));
				clienteres.setCodeudor(rs.getString("cli_esposa").trim());
				clienteres.setCoddireccion(rs.getString("cli_esdir").trim());
				clienteres.setTelcodeudor(rs.getString("cli_estel").trim());
				clienteres.setCedcodeudor(rs.getInt("cli_esci"));
				// Each trim runs on the column value as read, so a null column throws. The method
				// then shows the error dialog and returns null.
				clienteres.setFechacre(rs.getString("cli_fecre").trim()); // FECHA DE ALTA A SISTEMA
				clienteres.setCodzona(rs.getInt("cli_zona")); // ZONA DE TRABAJO
				clienteres.setCorreo(rs.getString("cli_correo").trim());
				clienteres.setFnacimiento(rs.getString("cli_naci").trim());
				clienteres.setVendedor(rs.getInt("cli_vendedor"));

			}
			ps.close();
			rs.close();
			con.close();

			return clienteres;
		} catch (Exception e) {

			JOptionPane.showMessageDialog(null, "Error al buscar cliente " + e);

			e.printStackTrace();
		}

		return null;
	}

	/**
	 * With no matching us_nro, a UsuarioVO with nothing set is returned, so the printed collector
	 * name is empty text or null.
	 */
	public static UsuarioVO buscaUsuaxcod(int codigo) {
		try {
			Connection conn = Conexion.conectar();
			UsuarioVO usuario = new UsuarioVO();

			String busca = "select * from usuario where us_nro=" + codigo;
			PreparedStatement ps = conn.prepareStatement(busca);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {

				usuario.setCodigo(rs.getInt("us_nro"));
				usuario.setNombapelli(rs.getString("us_nombre").trim());
				usuario.setLogin(rs.getString("us_login").trim());
				usuario.setContrasena(rs.getString("us_sena").trim());
				usuario.setCargo(rs.getString("us_cargo").trim());
				usuario.setNumcaja(rs.getInt("us_numcaja"));
				usuario.setCodemple(rs.getInt("us_codemple"));
				usuario.setBorrado(rs.getInt("us_borrado"));

			}
			ps.close();
			rs.close();
			conn.close();
			return usuario;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar usuario !!! " + e);
			e.printStackTrace();
		}
		return null;
	}

	public static PanControlVO busca() {
		try {
			Connection con = Conexion.conectar();
			PanControlVO configuracion = new PanControlVO();

			// The configuration row is chosen by machine name. Each workstation can therefore hold
			// its own printer path and settings.
			String busca = "select * from pancontrol where pc_maquina='" + nombrePC().trim() + "'";
			ResultSet rs = con.prepareStatement(busca).executeQuery();
			while (rs.next()) {

				configuracion.setCodigo(rs.getInt("pc_nro"));
				configuracion.setPc_sendevolucion(rs.getInt("pc_sendevolucion"));
				configuracion.setPc_seneliminar(rs.getInt("pc_seneliminar"));
				configuracion.setPc_devsena(rs.getString("pc_devsena"));
				configuracion.setPc_elisena(rs.getString("pc_elisena"));
				configuracion.setPc_maquina(rs.getString("pc_maquina"));
				configuracion.setPc_impresora(rs.getString("pc_impresora"));
				configuracion.setPc_imppro(rs.getInt("pc_imppro"));
				configuracion.setPc_fecventa(rs.getInt("pc_fecventa"));
				configuracion.setPc_tipnegocio(rs.getInt("pc_tipnegocio"));
				configuracion.setPc_tipcieimp(rs.getInt("pc_tipcieimp"));
				configuracion.setPc_cstock(rs.getInt("pc_cstock"));
				configuracion.setPc_tinventario(rs.getInt("pc_tinventario"));

			}
			rs.close();
			con.close();
			return configuracion;

		} catch (Exception e) {

			JOptionPane.showMessageDialog(null, "Error al buscar configuracion mensage: " + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	public static String nombrePC() {

		String nombre = "";

		// COMPUTERNAME is normally set on Windows. Elsewhere the login user name is used as the
		// key instead.
		if (System.getenv("COMPUTERNAME") == null) {

			nombre = System.getProperty("user.name");

		} else {

			nombre = System.getenv("COMPUTERNAME");

		}
		return nombre;
	}

	public String cambDecimal(double num) {

		try {

			// getInstance follows the default locale, so the grouping and decimal marks depend on
			// it. Setting min and max to 2 always gives two decimals. In a comma-decimal locale,
			// 1500 becomes "1.500,00".
			NumberFormat f = NumberFormat.getInstance();
			f.setMaximumFractionDigits(2);
			f.setMinimumFractionDigits(2);
			String myString = f.format(num);
			return myString;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
			return "0,00";
		}

	}

	public String redondeo(double num) {

		try {

			NumberFormat f = NumberFormat.getInstance();
			f.setMaximumFractionDigits(1);
			f.setMinimumFractionDigits(1);
			String myString = f.format(num);

			// keeps only the part before the decimal comma
			String[] temp = new String[2];
			String delimiter = ",";
			temp = myString.split(delimiter);
			// The value is first rounded to one decimal, then everything after the comma is
			// dropped. For example, 1234.56 becomes "1.234,6" and then "1.234". In a locale whose
			// decimal mark is not a comma there is nothing to split, so the full string with its
			// decimal is returned.
			return temp[0];

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
			return "0";
		}

	}

	/**
	 * This returns null if the query fails, after showing a dialog. With no rows, it returns a
	 * ParametroVO whose fields were never set.
	 */
	public static ParametroVO buscaPar() {
		try {
			Connection con = Conexion.conectar();
			ParametroVO para = new ParametroVO();

			String busca = "select * from parametro";
			PreparedStatement ps = con.prepareStatement(busca);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				para.setRazon(rs.getString("par_razon"));
				para.setRuc(rs.getString("par_ruc"));
				para.setDireccion(rs.getString("par_direc"));
				para.setTelefono(rs.getString("par_tel"));
				para.setMemo1(rs.getString("par_mem1"));
				para.setMemo2(rs.getString("par_mem2"));
				para.setMemo3(rs.getString("par_mem3"));
				para.setMemopagare(rs.getString("par_memp"));
				para.setMemocodbarra(rs.getString("par_memcb"));
				para.setMessa(rs.getString("par_messa"));

			}
			ps.close();
			rs.close();
			con.close();
			return para;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar parametros mensage: " + e.getMessage());
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * The caller owns the connection and must close it. Only the statement and result set are
	 * closed here. Errors propagate instead of showing a dialog.
	 */
	public static ParametroVO buscaPar(Connection con) throws Exception {
		ParametroVO para = new ParametroVO();
		String busca = "select * from parametro";
		PreparedStatement ps = con.prepareStatement(busca);
		ResultSet rs = ps.executeQuery();
		while (rs.next()) {
			para.setRazon(rs.getString("par_razon"));
			para.setRuc(rs.getString("par_ruc"));
			para.setDireccion(rs.getString("par_direc"));
			para.setTelefono(rs.getString("par_tel"));
			para.setMemo1(rs.getString("par_mem1"));
			para.setMemo2(rs.getString("par_mem2"));
			para.setMemo3(rs.getString("par_mem3"));
			para.setMemopagare(rs.getString("par_memp"));
			para.setMemocodbarra(rs.getString("par_memcb"));
			para.setMessa(rs.getString("par_messa"));
		}
		rs.close();
		ps.close();
		return para;
	}

	public String getHora() {

		Date dates = new Date();
		return hora.format(dates);
	}

	public String fechaActual() {
		formato.setLenient(false);
		return formato.format(date);
	}

	public void ticReciAdelanto(String numrecibo, int usuario, int empleado, double total) {
		try {
			UsuarioVO usua = new UsuarioVO();
			if (usuario != 1989) {
				usua = buscaUsuaxcod(usuario);
			} else {
				usua.setNombapelli("PROGRAMADOR");
			}
			PagoventaVO pag = new PagoventaVO();
			DB1.conecta();
			String sql = "select  pven_fecha, pven_hora from pagoventa where pven_nro=" + Integer.parseInt(numrecibo)
					+ " and pven_borrado=0";
			DB1.executeSQLQuery(sql);
			if (DB1.resultset.next()) {
				pag.setFecha(DB1.resultset.getString("pven_fecha"));
				pag.setHora(DB1.resultset.getString("pven_hora"));
			}
			EmpleadoVO emp = DAOEmpleado.buscaEmpl(empleado);
			// The file is opened only after every lookup succeeds. A failed lookup leaves the
			// printer path untouched.
			FileWriter imp = new FileWriter(pan.getPc_impresora().trim());
			imp.write(darEspacio());
			imp.write(para.getRazon().toUpperCase().trim() + darEspacio());
			imp.write(para.getDireccion().trim() + darEspacio());
			imp.write("TEL:" + para.getTelefono().toUpperCase().trim() + darEspacio());
			imp.write("----------------------------------------" + darEspacio());
			imp.write("RECIBO NRO: " + numrecibo + darEspacio());
			imp.write("ANTICIPO DE SALARIO" + darEspacio());
			imp.write("OTORGADO POR:  " + usua.getNombapelli() + darEspacio());
			// ut.trim is used here, unlike the plain trim calls used for the client name.
			imp.write("A FAVOR DE:  " + ut.trim(emp.getApellido()) + " ," + ut.trim(emp.getNombre()) + darEspacio());
			imp.write("----------------------------------------" + darEspacio());
			imp.write("TOTAL: " + cambDecimal(total) + darEspacio());
			imp.write("----------------------------------------" + darEspacio());
			imp.write(para.getMessa() + darEspacio());
			imp.write(darEspacio());
			imp.write(darEspacio());
			imp.write(darEspacio());
			imp.write(darEspacio());
			imp.write(darEspacio());
			imp.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
