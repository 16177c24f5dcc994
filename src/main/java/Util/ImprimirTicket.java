/*
 * Formats sale, credit, reprint, payment, expense, lodging, return and instalment receipts as
 * plain text with 40-dash separator lines, and sends them to a printer. The older methods open a
 * FileWriter on the path from pan.getPc_impresora() and write line by line. The DocDir methods
 * send one String to the default javax.print service. The methods taking a datos array send theirs
 * to the service whose upper-cased name equals pan.getPc_implegalRecibo(). Header text and the
 * closing message come from the para field loaded at construction, while dates, payment flags,
 * clients and balances come from per-call queries through Conexion, DB and DB1. State shared
 * between calls is the total accumulator, ventanro (which setVenta has to set before the
 * invoice-number lookups) and the static fields reimpresion, empresaamostrar and rucamostrar; most
 * methods catch their own exceptions and only print or show them, so callers are not told a ticket
 * failed.
 */
package Util;

import Model.ClienteVO;
import Model.DetticketsVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.UsuarioVO;

import java.io.FileWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jdbc.Conexion;
import jdbc.DB1;
import Controler.DAOEmpleado;
import Model.EmpleadoVO;
import java.text.NumberFormat;
import javax.swing.JOptionPane;
import jdbc.DB;
import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import Controler.DAOCotizacion;
import Controler.DAOPanControl;
import Controler.DAOVentacred;
import Model.CotizacionVO;
import java.io.PrintWriter;
import javax.print.PrintException;
import Controler.DAOLibro_venta_interes;
import Controler.DAOTimbradoInteres;
import Model.Libro_venta_interesVO;
import Model.TimbradoInteresVO;


/**
 * Builds receipt, expense and sale tickets and sends them to the printer.
 *
 * Builds receipt ticket text and sends it to the configured receipt printer.
 */
@SuppressWarnings("unused")
public class ImprimirTicket {

	/**
	 * fechaActual formats this value, which is fixed when the instance is created, so a long-lived
	 * instance keeps printing its creation date; getHora instead builds a fresh Date on each call.
	 */
	private Date date = new Date();
	/**
	 * Two-digit day and month and a four-digit year, separated by slashes; only fechaActual uses
	 * it.
	 */
	private SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * 24-hour clock with seconds; getHora applies it to the current moment.
	 */
	private SimpleDateFormat hora = new SimpleDateFormat("HH:mm:ss");
	/**
	 * These initializers query the database when the object is constructed. buscaPar and
	 * Conexion.getConf are read once here and reused by every ticket method.
	 *
	 * Business name, address, phone and closing message for every ticket come from this, loaded
	 * once when the object is built.
	 *
	 * Loaded once when the object is built, so the company name, address, phone and closing
	 * message stay the same for every ticket this instance prints.
	 *
	 * Loaded once per instance when it is built; every ticket reuses these parameters for the business
	 * name, address, phone and closing message.
	 *
	 * Loaded once, when the object is built. Every ticket from this instance reuses these company
	 * settings.
	 */
	private ParametroVO para = buscaPar();
	/**
	 * Running sum for itemised tickets. The item loops add each DetticketsVO.getTotal() into it,
	 * and most methods set it to 0 just before their loop so that the SUBTOTAL or TOTAL lines
	 * printed after the loop cover that ticket alone.
	 */
	private double total = 0;
	/**
	 * pc_impresora holds the path that FileWriter opens. Ticket text goes straight to that path as
	 * plain lines.
	 *
	 * The printer path and the currency setting are read once at construction, so later
	 * configuration changes need a new instance.
	 *
	 * ticketSena, ticketOtrosIngresos and the transfer tickets never read this field, because each
	 * declares a local pan loaded from DAOPanControl.busca().
	 */
	PanControlVO pan = Conexion.getConf();
	/**
	 * Helper used for trimming, number formatting and parsing (cambDecimal, cambNumero), the date
	 * and time on the transfer tickets, and errorTxt logging in the balance lookups.
	 */
	private utLib ut= new utLib();
/**
 * Used only for cambDecimal2 in the two interest-invoice builders.
 */
private utGen utG=new utGen();
	/**
	 * Read by reimpticketCuota: when it is 1 the closing line is a fixed thanks message instead of
	 * para.getMessa(). It is static, so a value set through reimprimir on one instance applies to
	 * every instance until it is set again.
	 */
	public static int reimpresion=0;

	
	/**
	 * TICKET VENTA CONTADO
	 * **/ 
	public void ticVentacont(List<DetticketsVO> ticket, String numven, int usuario, double vuelto, double efectivo, int tipventa, double descuento, String cliente){	
		// Everything below runs in one try. A non-numeric numven makes Integer.parseInt throw, and
		// that or any other failure lands in the catch at the bottom, which only prints the stack
		// trace.
		try {
			UsuarioVO usua=new UsuarioVO();
			// The value 1989 skips the lookup and prints the fixed name PROGRAMADOR. Any other
			// value takes the session user from Conexion.getUsua(), so the number passed is not
			// used to find the name here, unlike the reprint methods that call
			// buscaUsuaxcod(usuario).
			if(usuario!=1989){
				usua=Conexion.getUsua();
			}
			else {
				usua.setNombapelli("PROGRAMADOR");
			}
			// Apostrophes in the cedula are doubled so the value stays inside the SQL string
			// literal; a null cliente becomes the text null through String.valueOf.
			// buscarClienteSQL returns an empty ClienteVO when nothing matches.
			ClienteVO cli=ImprimirTicket.buscarClienteSQL("select * from clientes where cli_cedula='"+String.valueOf(cliente).replace("'", "''")+"'");
			PagoventaVO pag=new PagoventaVO();
			Connection con = Conexion.conectar();
			// The left join keeps the sale header even when no matching pagoventa row exists. In
			// that case the pven_ columns are SQL NULL, getInt reads them as 0 and fpago stays
			// empty. Payments are restricted to pven_tipventa 1, 2 or 3, only the first row
			// returned is read, and a deleted sale (ven_borrado not 0) returns no row.
			String sql="select  ven_fecha, ven_hora,pven_efectivo, pven_cheque, pven_tcredito, pven_tdebito, pven_nota from ventacab left join pagoventa on (ven_nro = pven_numventa and (pven_tipventa = 1 or pven_tipventa = 2 or pven_tipventa = 3)) where ven_nro="+Integer.parseInt(numven) +" and ven_borrado=0";
			PreparedStatement ps = con.prepareStatement(sql);
			ResultSet rs = ps.executeQuery();
			// Payment-form label printed after F. PAGO; it stays empty when no row is found.
			String fpago="";
			if( rs.next() ) {
				pag.setFecha(rs.getString("ven_fecha"));
				pag.setHora(rs.getString("ven_hora"));
				// fp counts the payment flags seen so far, so the first flag that is set gives its
				// own label and any later set flag turns the label into VARIOS. Example:
				// pven_efectivo=1 and pven_tdebito=1 give EFECTIVO, then VARIOS; pven_cheque=1
				// alone gives CHEQUE.
				int fp=0;
				if(rs.getInt("pven_efectivo")==1){
					fpago="EFECTIVO";
					fp++;
				}
				if(rs.getInt("pven_cheque")==1){
					if(fp>0) fpago="VARIOS";
					else {
						fpago="CHEQUE";
						fp++;
					}
				}	
				if(rs.getInt("pven_tcredito")==1){
					if(fp>0) fpago="VARIOS";
					else {
						fpago="T. CREDITO";
						fp++;
					}
				}	
				if(rs.getInt("pven_tdebito")==1){
					if(fp>0) fpago="VARIOS";
					else {
						fpago="T. DEBITO";
						fp++;
					}
				}	
				// This is the last flag checked, so no counter increment is needed after it.
				if(rs.getInt("pven_nota")==1){
					if(fp>0) fpago="VARIOS";
					else fpago="NOTA";
				}		
			}
			// The database resources are released before printing starts, so writing to the
			// printer does not hold a connection open.
			ps.close();
			rs.close();
			con.close();
			// The configured value is used as a file path: writing to it sends characters to the
			// device or file behind it, encoded with the platform default charset. FileWriter
			// buffers, so the text is flushed when close() runs at the end.
			FileWriter imp=new FileWriter(pan.getPc_impresora().trim());
			// Each ticket starts with an empty line before the company header.
			imp.write(darEspacio());
			imp.write(ut.trim(para.getRazon()).toUpperCase()+darEspacio());
			imp.write(ut.trim(para.getDireccion())+darEspacio());
			imp.write("TEL:"+ut.trim(para.getTelefono()).toUpperCase()+darEspacio());
			imp.write("----------------------------------------"+darEspacio());
			// Prints the numven string exactly as passed, followed by the user name chosen above.
			imp.write("TICKET NRO: "+numven+" " +usua.getNombapelli()+darEspacio());
			// Date and time come from the stored sale header, not from the clock.
			imp.write(ut.trim(pag.getFecha())+" "+ ut.trim(pag.getHora())+darEspacio());
			imp.write("F. PAGO: "+fpago+darEspacio());
			// Joins surname and first name as SURNAME ,NAME in upper case and keeps the first 30
			// characters. Example: a 20-character surname and a 12-character name give 20 + 2 + 12
			// = 34 characters, so the last 4 are dropped.
			if((ut.trim(cli.getApellido()).toUpperCase() + " ,"+ut.trim(cli.getNombre()).toUpperCase()).length() > 30 ){
				imp.write("CLIENTE:  " + (ut.trim(cli.getApellido()).toUpperCase() + " ,"+ut.trim(cli.getNombre()).toUpperCase()).substring(0,30) +darEspacio());
			}else {
				imp.write("CLIENTE:  " + ut.trim(cli.getApellido()).toUpperCase() + " ,"+ut.trim(cli.getNombre()).toUpperCase()+darEspacio());
			}
			// tipventa 2 and 3 print the same label; a value other than 1, 2 or 3 prints no
			// sale-type line.
			if(tipventa==1) imp.write("VENTA CONTADO"+darEspacio());
			if(tipventa==2) imp.write("VENTA CREDITO"+darEspacio());
			if(tipventa==3) imp.write("VENTA CREDITO"+darEspacio());
			imp.write("----------------------------------------"+darEspacio());
			// The two heading lines match the two lines written per item: code and description
			// first, then quantity, unit price and line total.
			imp.write("COD.         DESCRIPCION    "+darEspacio());
			imp.write("CANT         P.U.           TOTAL"+darEspacio());
			imp.write("----------------------------------------"+darEspacio());
			imp.write(darEspacio());
			//linea de arriba
	
			total = 0;
			// Each item takes two lines, and the description is cut to its first 24 characters, so
			// a 30-character description loses its last 6.
			for(DetticketsVO tic : ticket){
				if(tic.getDetalle().length()>24){
					imp.write(ut.trim(tic.getCodigo()) +" - "+  tic.getDetalle().substring(0,24) +darEspacio());
				}else{
					imp.write(ut.trim(tic.getCodigo()) +" - "+  tic.getDetalle() +darEspacio());
				}
				// Quantity keeps two decimals through cambDecimal, while unit price and line total
				// go through redondeo, which drops the decimals. Example in a comma-decimal
				// locale: cant 2, punitario 15000.4 and total 30000.8 print as 2,00 x 15.000 and
				// 30.000.
				imp.write(cambDecimal(tic.getCant()) +"   x   "+redondeo(tic.getPunitario()) +"       "+redondeo(tic.getTotal())+darEspacio());
				// Adds the unrounded stored total, so SUBTOTAL can differ from the sum of the
				// rounded line totals shown above; in the example above it shows 30.000,80.
				total = total + tic.getTotal();
			}
			imp.write(darEspacio());
			imp.write("----------------------------------------"+darEspacio());
			// TOTAL A PAGAR is the subtotal minus descuento. Example: items of 30000 and 5000 with
			// descuento 2000 print SUBTOTAL 35.000,00 and TOTAL A PAGAR 33.000,00 in a
			// comma-decimal locale. EFECTIVO and VUELTO are printed as passed in, not recomputed
			// from these totals.
			imp.write("SUBTOTAL: "+ cambDecimal(total)+darEspacio());
			imp.write("DESCUENTO: "+ cambDecimal(descuento)+darEspacio());
			imp.write("TOTAL A PAGAR: "+ cambDecimal(total - descuento)+darEspacio());
			imp.write("EFECTIVO: "+ cambDecimal(efectivo)+darEspacio());
			imp.write("VUELTO: "+ cambDecimal(vuelto)+darEspacio());
			
			imp.write("----------------------------------------"+darEspacio());
			//lineas del medio
			imp.write(para.getMessa()+darEspacio());
			// The closing message from the parametro table is followed by five empty lines of
			// trailing feed.
			imp.write(darEspacio());
			imp.write(darEspacio());
			imp.write(darEspacio());
			imp.write(darEspacio());
			imp.write(darEspacio());
			//linea de abajo
			imp.close();
	
		} catch (Exception e){e.printStackTrace();}
		}//FIN IMPRIMIR
	
	/**
	 * Sends a short control sequence, not text, to the same pc_impresora path used for tickets.
	 * Any failure is ignored without a message, so a missing or busy printer path simply does
	 * nothing.
	 */
	public void abrirCajon(){
		try {
			FileWriter imp=new FileWriter(pan.getPc_impresora().trim());
			// ESC p: pulso de apertura del cajon
			imp.write(27);
			imp.write(0x70);
			imp.write(0);
			imp.write(150);
			imp.write(150);
			imp.write(0);
			// Closing the writer flushes the buffered characters to the device.
			imp.close();
		}catch(Exception e){
		}
	}
	/**
	 * Recibo de pago
	 * **/
	public void ticRecibo(String numrecibo, int usuario, double vuelto, double efectivo, int tippago, int numcuot, int credito, double descuento, double totales, String cliente){
		// Prints a payment receipt for the pagoventa row whose pven_nro is numrecibo. Unlike the
		// sale tickets, it looks the cashier up with buscaUsuaxcod(usuario) and shows the current
		// date and time rather than the stored payment time. It ends with the open balance of the
		// credit and of the client.
		try{
		UsuarioVO usua=new UsuarioVO();
			if(usuario!=1989){
				usua=buscaUsuaxcod(usuario);
			}
			else {
				usua.setNombapelli("PROGRAMADOR");
			}
		PagoventaVO pag=new PagoventaVO();
		// DB1 is used through static members, so this query and the reads from DB1.resultset below
		// share state with other DB1 callers, and the next DB1 query replaces the result set.
		DB1.conecta();
		// pven_borrado=0 skips deleted payments; when no row matches, fpago stays empty.
		String sql="select  pven_fecha, pven_hora, pven_nrorecibo, pven_efectivo, pven_cheque, pven_tcredito, pven_tdebito, pven_nota from pagoventa where pven_nro="+Integer.parseInt(numrecibo) +" and pven_borrado=0";
		DB1.executeSQLQuery(sql);
		String fpago="";
		if( DB1.resultset.next() ) {
			pag.setFecha(DB1.resultset.getString("pven_fecha"));
			pag.setHora(DB1.resultset.getString("pven_hora"));
			// The receipt number printed below comes from this column, not from the numrecibo key
			// used to find the row.
			pag.setPven_nrorecibo(DB1.resultset.getInt("pven_nrorecibo"));
			int fp=0;
			if(DB1.resultset.getInt("pven_efectivo")==1){
				fpago="EFECTIVO";
				fp++;
			}
			if(DB1.resultset.getInt("pven_cheque")==1){
				if(fp>0) fpago="VARIOS";
				else {
					fpago="CHEQUE";
					fp++;
				}
			}	
			if(DB1.resultset.getInt("pven_tcredito")==1){
				if(fp>0) fpago="VARIOS";
				else {
					fpago="T. CREDITO";
					fp++;
				}
			}	
			if(DB1.resultset.getInt("pven_tdebito")==1){
				if(fp>0) fpago="VARIOS";
				else {
					fpago="T. DEBITO";
					fp++;
				}
			}	
			if(DB1.resultset.getInt("pven_nota")==1){
				if(fp>0) fpago="VARIOS";
				else fpago="NOTA";
			}
		}
		// The client lookup runs after the payment query, with the same apostrophe doubling as the
		// other tickets.
		ClienteVO cli=buscarClienteSQL("select * from clientes where cli_cedula='"+String.valueOf(cliente).replace("'", "''")+"'");
		FileWriter imp=new FileWriter(pan.getPc_impresora().trim());
		imp.write(darEspacio());
		imp.write(para.getRazon().toUpperCase().trim()+darEspacio());
		imp.write(para.getDireccion().trim()+darEspacio());
		imp.write("TEL:"+para.getTelefono().toUpperCase().trim()+darEspacio());
		imp.write("----------------------------------------"+darEspacio());
		imp.write("RECIBO NRO: "+pag.getPven_nrorecibo() +darEspacio());
		imp.write("COBRO:  " + usua.getNombapelli() +darEspacio());
		// Current date and time of printing. fechaActual returns the date fixed when this instance
		// was created.
		imp.write(fechaActual()+" "+ getHora()+darEspacio());
		imp.write("F. PAGO: "+fpago+darEspacio());
		// tippago 5 adds a down-payment line and 4 an instalment line, both naming the credit
		// number; other values add neither.
		if(tippago==5){
			imp.write("ENTREGA  NRO. CRED.:"+String.valueOf(credito)+darEspacio());
		}
		if(tippago==4){
			imp.write("PAGO CUOTA NRO:"+numcuot+"  NRO. CRED.:"+String.valueOf(credito)+darEspacio());
		}
		if((cli.getApellido().trim().toUpperCase() + " ,"+cli.getNombre().trim().toUpperCase()).length() > 30 ){
			imp.write("CLIENTE:  " + (cli.getApellido().trim().toUpperCase() + " ,"+cli.getNombre().trim().toUpperCase()).substring(0,30) +darEspacio());
		}else {
			imp.write("CLIENTE:  " + cli.getApellido().trim().toUpperCase() + " ,"+cli.getNombre().trim().toUpperCase()+darEspacio());
		}
		// The totales argument is overwritten, so SUBTOTAL here is efectivo minus vuelto. Example:
		// efectivo 100000, vuelto 20000 and descuento 5000 give SUBTOTAL 80000, TOTAL PAGADO 75000
		// and EFECTIVO 95000.
		totales = (efectivo - vuelto);
		imp.write("----------------------------------------"+darEspacio());
		imp.write("SUBTOTAL: "+ cambDecimal(totales)+darEspacio());
		imp.write("DESCUENTO: "+ cambDecimal(descuento)+darEspacio());
		imp.write("TOTAL PAGADO: "+cambDecimal(efectivo-vuelto-descuento)+darEspacio());
		imp.write("EFECTIVO: "+ cambDecimal(efectivo-descuento)+darEspacio());
		imp.write("VUELTO: "+ cambDecimal(vuelto)+darEspacio());
		// Each balance line runs its own query through DB: first the remaining balance of this
		// credit, then the sum over all open credits of the client.
		imp.write("SALDO FACTURA: "+ cambDecimal(saldoxfactura(cliente,credito))+darEspacio());
		imp.write("SALDO TOTAL: "+ cambDecimal(saldotoal(cliente))+darEspacio());
		imp.write("----------------------------------------"+darEspacio());
		//lineas del medio
		imp.write(para.getMessa()+darEspacio());
		imp.write(darEspacio());
		imp.write(darEspacio());
		imp.write(darEspacio());
		imp.write(darEspacio());
		imp.write(darEspacio());
		//linea de abajo
		imp.close();
	
	
		} catch (Exception e){
		e.printStackTrace();
		}	
	}
	
	
	/**
	 * Ventas credito
	 * **/
	public void ticVentacred(List<DetticketsVO> ticket, String numven, int usuario, double vuelto, double efectivo,int tipventa, double descuento, String cliente){	
		// Same lookups as the cash ticket but without the payment-form flags. The printout adds an
		// ENTREGA and SALDO block and a signature line.
		try {
			UsuarioVO usua=new UsuarioVO();
			if(usuario!=1989){
				usua=Conexion.getUsua();
			}
			else {
				usua.setNombapelli("PROGRAMADOR");
			}
			ClienteVO cli=ImprimirTicket.buscarClienteSQL("select * from clientes where cli_cedula='"+String.valueOf(cliente).replace("'", "''")+"'");
			PagoventaVO pag=new PagoventaVO();
			Connection con = Conexion.conectar();
			String sql="select  ven_fecha, ven_hora,pven_efectivo, pven_cheque, pven_tcredito, pven_tdebito, pven_nota from ventacab left join pagoventa on (ven_nro = pven_numventa and (pven_tipventa = 1 or pven_tipventa = 2 or pven_tipventa = 3)) where ven_nro="+Integer.parseInt(numven) + " and ven_borrado=0";
			PreparedStatement ps = con.prepareStatement(sql);
			ResultSet rs = ps.executeQuery();
			if( rs.next() ) {
				pag.setFecha(rs.getString("ven_fecha"));
				pag.setHora(rs.getString("ven_hora"));
			}	
			ps.close();
			rs.close();
			con.close();
			FileWriter imp=new FileWriter(pan.getPc_impresora().trim());
			imp.write(darEspacio());
			imp.write(para.getRazon().toUpperCase().trim()+darEspacio());
			imp.write(para.getDireccion().trim()+darEspacio());
			imp.write("TEL:"+para.getTelefono().toUpperCase().trim()+darEspacio());
			imp.write("----------------------------------------"+darEspacio());
			imp.write("TICKET NRO: "+numven+"    " + usua.getNombapelli() +darEspacio());
			imp.write(pag.getFecha().trim()+" "+pag.getHora().trim()+darEspacio());
			if((cli.getApellido().trim().toUpperCase() + " ,"+cli.getNombre().trim().toUpperCase()).length() > 30 ){
				imp.write("CLIENTE:  " + (cli.getApellido().trim().toUpperCase() + " ,"+cli.getNombre().trim().toUpperCase()).substring(0,30) +darEspacio());
			}else {
				imp.write("CLIENTE:  " + cli.getApellido().trim().toUpperCase() + " ,"+cli.getNombre().trim().toUpperCase()+darEspacio());
			}
			if(tipventa==1) imp.write("VENTA CONTADO"+darEspacio());
			if(tipventa==2) imp.write("VENTA CREDITO"+darEspacio());
			if(tipventa==3) imp.write("VENTA CREDITO"+darEspacio());
			imp.write("----------------------------------------"+darEspacio());
			imp.write("COD.         DESCRIPCION    "+darEspacio());
			imp.write("CANT         P.U.           TOTAL"+darEspacio());
			imp.write("----------------------------------------"+darEspacio());
			imp.write(darEspacio());
			//linea de arriba
	
			total = 0;
			for(DetticketsVO tic : ticket){
				if(tic.getDetalle().length()>24){
					imp.write(tic.getCodigo().trim() +" - "+  tic.getDetalle().substring(0,24) +darEspacio());
				}else{
					imp.write(tic.getCodigo().trim() +" - "+  tic.getDetalle() +darEspacio());
				}
				imp.write(cambDecimal(tic.getCant()) +"   x   "+redondeo(tic.getPunitario()) +"       "+redondeo(tic.getTotal())+darEspacio());
				total = total + tic.getTotal();
			}
			imp.write(darEspacio());
			imp.write("----------------------------------------"+darEspacio());
			imp.write("TOTAL: "+ cambDecimal(total)+darEspacio());
			imp.write("DESCUENTO: "+ cambDecimal(descuento)+darEspacio());
			imp.write("ENTREGA:"+ cambDecimal(efectivo)+darEspacio());
			// SALDO is total minus efectivo, with descuento printed on its own line and not
			// subtracted. Example: items of 500000 and efectivo 100000 print ENTREGA 100000 and
			// SALDO 400000.
			imp.write("SALDO:"+ cambDecimal(total-efectivo)+darEspacio());
			imp.write("EFECTIVO: "+ cambDecimal(efectivo)+darEspacio());
			imp.write("VUELTO: "+ cambDecimal(vuelto)+darEspacio());
			imp.write("----------------------------------------"+darEspacio());
			//lineas del medio
			imp.write(darEspacio());
			imp.write(darEspacio());
			// Two empty lines and a dotted line above the FIRMA label leave room for a signature.
			imp.write("            ............................"+darEspacio());
			imp.write("                             FIRMA"+darEspacio());
			imp.write(para.getMessa()+darEspacio());
			imp.write(darEspacio());
			imp.write(darEspacio());
			imp.write(darEspacio());
			imp.write(darEspacio());
			imp.write(darEspacio());
			//linea de abajo
			imp.close();
	
		} catch (Exception e){
		e.printStackTrace();
		}
	}//FIN VENTA CREDITO
	
	/**REIMPRESION VENTAS CONTADO*****/
	/**
	 * TICKET VENTA REIMPRESION
	 * **/ 
	public void ticVentacontR(List<DetticketsVO> ticket, String numven, int usuario, double vuelto, double efectivo,int tipventa, double descuento, String cliente){
		// Reprint of a cash sale: the cashier comes from buscaUsuaxcod(usuario), only date and
		// time are read from ventacab through DB1, and no payment-form line is printed.
		try {
			UsuarioVO usua=new UsuarioVO();
			if(usuario!=1989){
				usua=buscaUsuaxcod(usuario);
			}
			else {
				usua.setNombapelli("PROGRAMADOR");
			}
			ClienteVO cli=buscarClienteSQL("select * from clientes where cli_cedula='"+String.valueOf(cliente).replace("'", "''")+"'");
			PagoventaVO pag=new PagoventaVO();
			DB1.conecta();
			String sql="select  ven_fecha, ven_hora from ventacab where ven_nro="+Integer.parseInt(numven) + " and ven_borrado=0";
			DB1.executeSQLQuery(sql);
			if( DB1.resultset.next() ) {
				pag.setFecha(DB1.resultset.getString("ven_fecha"));
				pag.setHora(DB1.resultset.getString("ven_hora"));
			}			
			FileWriter imp=new FileWriter(pan.getPc_impresora().trim());
			imp.write(darEspacio());
			imp.write(para.getRazon().toUpperCase().trim()+darEspacio());
			imp.write(para.getDireccion().trim()+darEspacio());
			imp.write("TEL:"+para.getTelefono().toUpperCase().trim()+darEspacio());
			imp.write("----------------------------------------"+darEspacio());
			imp.write("TICKET NRO: "+numven +" "+ usua.getNombapelli() +darEspacio());
			imp.write(pag.getFecha().trim()+" "+pag.getHora().trim()+darEspacio());
			if((cli.getApellido().trim().toUpperCase() + " ,"+cli.getNombre().trim().toUpperCase()).length() > 30 ){
				imp.write("CLIENTE:  " + (cli.getApellido().trim().toUpperCase() + " ,"+cli.getNombre().trim().toUpperCase()).substring(0,30) +darEspacio());
			}else {
				imp.write("CLIENTE:  " + cli.getApellido().trim().toUpperCase() + " ,"+cli.getNombre().trim().toUpperCase()+darEspacio());
			}
			// The (R) mark appears only for tipventa 1; the credit types print the plain label.
			if(tipventa==1) imp.write("VENTA CONTADO     (R)"+darEspacio());
			if(tipventa==2) imp.write("VENTA CREDITO"+darEspacio());
			if(tipventa==3) imp.write("VENTA CREDITO"+darEspacio());
			imp.write("----------------------------------------"+darEspacio());
			imp.write("COD.         DESCRIPCION    "+darEspacio());
			imp.write("CANT         P.U.           TOTAL"+darEspacio());
			imp.write("----------------------------------------"+darEspacio());
			imp.write(darEspacio());
			//linea de arriba
	
			total = 0;
			for(DetticketsVO tic : ticket){
				if(tic.getDetalle().length()>24){
					imp.write(tic.getCodigo().trim() +" - "+  tic.getDetalle().substring(0,24) +darEspacio());
				}else{
					imp.write(tic.getCodigo().trim() +" - "+  tic.getDetalle() +darEspacio());
				}
				imp.write(cambDecimal(tic.getCant()) +"   x   "+redondeo(tic.getPunitario()) +"       "+redondeo(tic.getTotal())+darEspacio());
				total = total + tic.getTotal();
			}			
			
			/**TOTALES**/
			imp.write(darEspacio());
			imp.write("----------------------------------------"+darEspacio());
			imp.write("SUBTOTAL: "+ cambDecimal(total)+darEspacio());
			imp.write("DESCUENTO: "+ cambDecimal(descuento)+darEspacio());
			imp.write("TOTAL A PAGAR: "+ cambDecimal(total-descuento)+darEspacio());
			imp.write("EFECTIVO: "+ cambDecimal(efectivo)+darEspacio());
			imp.write("VUELTO: "+ cambDecimal(vuelto)+darEspacio());			
			imp.write("----------------------------------------"+darEspacio());
			//lineas del medio
			imp.write(para.getMessa()+darEspacio());
			imp.write(darEspacio());
			imp.write(darEspacio());
			imp.write(darEspacio());
			imp.write(darEspacio());
			imp.write(darEspacio());
			//linea de abajo
			imp.close();
	
		} catch (Exception e){
		e.printStackTrace();
		}
	}

	/**
	 * Reprints a payment receipt. It prints numrecibo itself instead of the stored pven_nrorecibo,
	 * drops the payment-form line and marks the date line with (R). The amounts use the same
	 * formulas as ticRecibo, with totales overwritten by efectivo minus vuelto.
	 */
	public void ticReciboR(String numrecibo, int usuario, double vuelto, double efectivo, int tippago, int numcuot,
			int credito, double descuento, double totales, String cliente) {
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
			// Current date and time plus the reprint mark, not the stored payment time.
			imp.write(fechaActual() + " " + getHora() + "    (R)" + darEspacio());
			if (tippago == 5) {
				imp.write("ENTREGA  NRO. CRED.:" + String.valueOf(credito) + darEspacio());
			}

			if (tippago == 4) {

				imp.write("PAGO CUOTA NRO:" + numcuot + "  NRO. CRED.:" + String.valueOf(credito) + darEspacio());
			}

			if ((cli.getApellido().trim().toUpperCase() + " ," + cli.getNombre().trim().toUpperCase()).length() > 30)
				imp.write("CLIENTE:  "
						+ (cli.getApellido().trim().toUpperCase() + " ," + cli.getNombre().trim().toUpperCase())
								.substring(0, 30)
						+ darEspacio());
			else
				imp.write("CLIENTE:  " + cli.getApellido().trim().toUpperCase() + " ,"
						+ cli.getNombre().trim().toUpperCase() + darEspacio());

			totales = efectivo - vuelto;

			imp.write("----------------------------------------" + darEspacio());
			imp.write("SUBTOTAL: " + cambDecimal(totales) + darEspacio());
			imp.write("DESCUENTO: " + cambDecimal(descuento) + darEspacio());
			imp.write("TOTAL PAGADO: " + cambDecimal(efectivo - vuelto - descuento) + darEspacio());
			imp.write("EFECTIVO: " + cambDecimal(efectivo - descuento) + darEspacio());
			imp.write("VUELTO: " + cambDecimal(vuelto) + darEspacio());

			// Balances are read at reprint time, so they include any payments recorded after the
			// original receipt.
			imp.write("SALDO FACTURA: " + cambDecimal(saldoxfactura(cliente, credito)) + darEspacio());
			imp.write("SALDO TOTAL: " + cambDecimal(saldotoal(cliente)) + darEspacio());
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

	/**
	 * Reprint of a credit-sale ticket: cashier from buscaUsuaxcod, date and time from ventacab,
	 * and the (R) mark on the credit sale-type lines.
	 */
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
			imp.write(pag.getFecha().trim() + " " + pag.getHora().trim() + darEspacio());

			if ((cli.getApellido().trim().toUpperCase() + " ," + cli.getNombre().trim().toUpperCase()).length() > 30)
				imp.write("CLIENTE:  "
						+ (cli.getApellido().trim().toUpperCase() + " ," + cli.getNombre().trim().toUpperCase())
								.substring(0, 30)
						+ darEspacio());
			else
				imp.write("CLIENTE:  " + cli.getApellido().trim().toUpperCase() + " ,"
						+ cli.getNombre().trim().toUpperCase() + darEspacio());

			if (tipventa == 1) {

				imp.write("VENTA CONTADO" + darEspacio());
			}

			if (tipventa == 2) {

				// Contado keeps the plain label here; the mark goes on types 2 and 3.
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

			total = 0;
			for (DetticketsVO tic : ticket) {

				if (tic.getDetalle().length() > 24)
					imp.write(tic.getCodigo().trim() + " - " + tic.getDetalle().substring(0, 24) + darEspacio());
				else
					imp.write(tic.getCodigo().trim() + " - " + tic.getDetalle() + darEspacio());

				imp.write(cambDecimal(tic.getCant()) + "   x   " + redondeo(tic.getPunitario()) + "       "
						+ redondeo(tic.getTotal()) + darEspacio());

				total = total + tic.getTotal();

			}
			imp.write(darEspacio());
			imp.write("----------------------------------------" + darEspacio());
			imp.write("TOTAL: " + cambDecimal(total) + darEspacio());
			imp.write("DESCUENTO: " + cambDecimal(descuento) + darEspacio());
			imp.write("ENTREGA:" + cambDecimal(efectivo) + darEspacio());
			// As in ticVentacred, SALDO is total minus efectivo, with descuento shown on its own
			// line.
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

	/**
	 * Line terminator for every FileWriter and datos-array ticket; the DocDir variants write \n
	 * directly, so changing this does not affect them.
	 */
	private String darEspacio() {
		return "\n";
	}

	/**
	 * Runs the given SQL unchanged, so the caller is responsible for quoting; every caller in this
	 * class passes a query on clientes by cli_cedula with apostrophes doubled. Rows fill a single
	 * ClienteVO, so with several matches the last row wins and with none the object comes back
	 * empty. Any exception shows a dialog and returns null.
	 */
	public static ClienteVO buscarClienteSQL(String SQL) {
		// try-with-resources closes the connection even on failure. The explicit close at the end
		// of the block repeats it, and JDBC treats closing a closed connection as a no-op.
		try (Connection con = Conexion.conectar()) {
			PreparedStatement ps = con.prepareStatement(SQL);
			ClienteVO clienteres = new ClienteVO();
			ResultSet rs = ps.executeQuery();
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
	 * Looks a user up by us_nro and returns an empty UsuarioVO when no row matches, or null after
	 * a dialog on error. The ticket methods call it when usuario is not 1989.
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

	/**
	 * Loads the pancontrol row for this machine and copies its columns into one PanControlVO. With
	 * several matches the last row wins and with none an empty object comes back; on error it
	 * shows a dialog and returns null.
	 */
	public static PanControlVO busca() {
		try {
			Connection con = Conexion.conectar();
			PanControlVO configuracion = new PanControlVO();

			// The machine name is upper-cased, so only rows whose pc_maquina holds the name in
			// upper case match.
			String busca = "select * from pancontrol where pc_maquina='" + nombrePC().trim().toUpperCase() + "'";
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

	/**
	 * Uses the COMPUTERNAME environment variable, which Windows sets, and falls back to the
	 * user.name property when it is absent, so on other systems the lookup key is the login name.
	 */
	public static String nombrePC() {

		String nombre = "";

		if (System.getenv("COMPUTERNAME") == null) {

			nombre = System.getProperty("user.name");

		} else {

			nombre = System.getenv("COMPUTERNAME");

		}
		return nombre;
	}

	/**
	 * Formats with the default locale's grouping and decimal marks and exactly two decimals.
	 * Example: 1234.5 gives 1,234.50 in an English locale and 1.234,50 in a Spanish one.
	 * DecimalFormat rounds half-even, so 0.125 becomes 0.12.
	 */
	public String cambDecimal(double num) {

		try {

			NumberFormat f = NumberFormat.getInstance();
			f.setMaximumFractionDigits(2);
			f.setMinimumFractionDigits(2);
			return f.format(num);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
			return "0,00";
		}

	}

	/**
	 * Rounds to one decimal in the default locale, then keeps the text before the first comma. In
	 * a comma-decimal locale 15000.46 becomes 15.000,5 and the result is 15.000, while 999.96
	 * first rounds to 1.000,0 and gives 1.000. The result therefore depends on which separators
	 * the default locale uses.
	 */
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
			return temp[0];

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
			return "0";
		}

	}

	/**
	 * Reads the parametro table into one ParametroVO; with several rows the last one wins. On
	 * error it shows a dialog and returns null. The para field is filled from this at
	 * construction.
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
	 * Same mapping as buscaPar(), but on a connection the caller opened and still owns. This
	 * method closes only its statement and result set and lets exceptions reach the caller.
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

	/**
	 * A new Date per call, so each ticket shows the time it was printed.
	 */
	public String getHora() {

		Date dates = new Date();
		return hora.format(dates);
	}

	/**
	 * setLenient affects only parsing; the formatted result is the date field fixed at
	 * construction.
	 */
	public String fechaActual() {
		formato.setLenient(false);
		return formato.format(date);
	}

	/**
	 * Prints a salary-advance receipt for empleado, naming the user who granted it and the amount
	 * passed as total. The employee record comes from DAOEmpleado.buscaEmpl, and the name is
	 * printed as SURNAME ,NAME without the 30-character cut used for clients.
	 */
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
			FileWriter imp = new FileWriter(pan.getPc_impresora().trim());
			imp.write(darEspacio());
			imp.write(para.getRazon().toUpperCase().trim() + darEspacio());
			imp.write(para.getDireccion().trim() + darEspacio());
			imp.write("TEL:" + para.getTelefono().toUpperCase().trim() + darEspacio());
			imp.write("----------------------------------------" + darEspacio());
			imp.write("RECIBO NRO: " + numrecibo + darEspacio());
			imp.write("ANTICIPO DE SALARIO" + darEspacio());
			imp.write("OTORGADO POR:  " + usua.getNombapelli() + darEspacio());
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

    /**
     * Cash-sale ticket priced in a chosen currency. moneda 0 to 3 selects GUARANI, DOLAR, REAL or
     * PESO for the sale-type line and for the converted item amounts. The footer lists the net
     * total converted to all four.
     */
    public void ticVentacontCotizacion(List<DetticketsVO> ticket, String numven, int usuario, double vuelto, double efectivo, int tipventa, double descuento, String cliente, int moneda) {
        utGen uts = new utGen();
        PanControlVO conf = Conexion.getConf();
        // With moneda 0 and configured company 26 or 27, cotSantaRosa is called on this local
        // utGen before aCambio is used below. The configuration here is read fresh from
        // Conexion.getConf() rather than taken from the pan field.
        if (moneda == 0 && (conf.getPc_empresa() == 26 || conf.getPc_empresa() == 27)) {
            uts.cotSantaRosa();
        }
        try {
            UsuarioVO usua = new UsuarioVO();
            if (usuario != 1989) {
                usua = buscaUsuaxcod(usuario);
            } else {
                usua.setNombapelli("PROGRAMADOR");
            }
            ClienteVO cli = buscarClienteSQL("select * from clientes where cli_cedula='" + String.valueOf(cliente).replace("'", "''") + "'");
            PagoventaVO pag = new PagoventaVO();
            Connection con = Conexion.conectar();
            String sql = "select  ven_fecha, ven_hora from ventacab where ven_nro=" + Integer.parseInt(numven) + " and ven_borrado=0";
            PreparedStatement ps = con.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                pag.setFecha(rs.getString("ven_fecha"));
                pag.setHora(rs.getString("ven_hora"));
            }
            ps.close();
            rs.close();
            con.close();
            // Labels for moneda 0 to 3; any other value leaves the label empty.
            String mone = "";
            if (moneda == 0) {
                mone = "GUARANI";
            }
            if (moneda == 1) {
                mone = "DOLAR";
            }
            if (moneda == 2) {
                mone = "REAL";
            }
            if (moneda == 3) {
                mone = "PESO";
            }

            FileWriter imp = new FileWriter(pan.getPc_impresora().trim());

            imp.write(darEspacio());
            imp.write(para.getRazon().toUpperCase().trim() + darEspacio());
            imp.write(para.getDireccion().trim() + darEspacio());
            imp.write("TEL:" + para.getTelefono().toUpperCase().trim() + darEspacio());
            imp.write("----------------------------------------" + darEspacio());
            imp.write("TICKET NRO: " + numven + " " + usua.getNombapelli() + darEspacio());
            imp.write(pag.getFecha().trim() + " " + pag.getHora().trim() + darEspacio());

            if ((cli.getApellido().trim().toUpperCase() + " ," + cli.getNombre().trim().toUpperCase()).length() > 30) {
                imp.write("CLIENTE:  " + (cli.getApellido().trim().toUpperCase() + " ," + cli.getNombre().trim().toUpperCase()).substring(0, 30) + darEspacio());
            } else {
                imp.write("CLIENTE:  " + cli.getApellido().trim().toUpperCase() + " ," + cli.getNombre().trim().toUpperCase() + darEspacio());
            }
            if (tipventa == 1) {
                
                imp.write("VENTA CONTADO MONEDA: " +mone + darEspacio());
                
                              
            }
            if (tipventa == 2) {
                imp.write("VENTA CREDITO" + darEspacio());
            }
            if (tipventa == 3) {
                imp.write("VENTA CREDITO" + darEspacio());
            }
            imp.write("----------------------------------------" + darEspacio());
            imp.write("COD.         DESCRIPCION    " + darEspacio());
            imp.write("CANT         P.U.           TOTAL" + darEspacio());
            imp.write("----------------------------------------" + darEspacio());
            imp.write(darEspacio());
            total = 0;
            for (DetticketsVO tic : ticket) {
                if (tic.getDetalle().length() > 24) {
                    imp.write(tic.getCodigo().trim() + " - " + tic.getDetalle().substring(0, 24) + darEspacio());
                } else {
                    imp.write(tic.getCodigo().trim() + " - " + tic.getDetalle() + darEspacio());
                }

                imp.write(cambDecimal(tic.getCant()) + "   x   " + redondeo(uts.aCambio(tic.getPunitario(), moneda)) + "       " + redondeo(uts.aCambio(tic.getTotal(), moneda)) + darEspacio());
                // total, reset before the loop, sums this ticket's lines in the stored currency,
                // while the line above prints each amount converted with aCambio to the chosen moneda.
                total += tic.getTotal();
            }

            imp.write(darEspacio());
            imp.write("----------------------------------------" + darEspacio());
            // Each footer line converts the same net amount, total minus descuento, with aCambio
            // codes 0 to 3 in fixed order, matching the labels GS, DOLAR, REAL and PESO. Example:
            // total 100000 with descuento 0 prints aCambio(100000, k) for k = 0, 1, 2 and 3.
            imp.write("TOTAL GS: " + cambDecimal(uts.aCambio(total - descuento, 0)) + darEspacio());
            imp.write("TOTAL DOLAR: " + cambDecimal(uts.aCambio(total - descuento, 1)) + darEspacio());
            imp.write("TOTAL REAL: " + cambDecimal(uts.aCambio(total - descuento, 2)) + darEspacio());
            imp.write("TOTAL PESO: " + cambDecimal(uts.aCambio(total - descuento, 3)) + darEspacio());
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

       /**
        * Remaining balance of one credit: venc_saldo of the ventacre row for this client and
        * venc_nro, counted only while it is neither cancelled nor deleted. Returns 0 when no row
        * matches or the query fails, and a failure also shows a dialog and goes through errorTxt.
        * The finally block disconnects DB in both cases.
        */
       private double saldoxfactura(String cliente, int credito) {

        double tot = 0;
        try {
             // DB is used through static members like DB1; conecta opens the connection that
             // executeSQLQuery runs on.
             DB.conecta();       
            String sql = "select venc_saldo from ventacre where venc_cliente = '" + String.valueOf(cliente).replace("'", "''") + "' and venc_nro = " + credito + " and venc_cancelado = 0 and venc_borrado = 0";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                tot = DB.resultset.getDouble("venc_saldo");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar saldo" + e);
            ut.errorTxt("error al buscar saldo" + e, "formulario impresion e ticket ");
            e.printStackTrace();
        } finally {
             DB.desconecta();
        }
        return tot;
    }

    /**
     * Total open balance of the client, the SUM of venc_saldo over credits neither cancelled nor
     * deleted. With no such credits SUM yields SQL NULL, which getDouble reads as 0.
     */
    private double saldotoal(String cliente) {

        double tot = 0;
        try {
             DB.conecta();       
            String sql = "select sum(venc_saldo) as suma from ventacre where venc_cliente = '" + String.valueOf(cliente).replace("'", "''") + "' and venc_cancelado = 0 and venc_borrado = 0";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                tot = DB.resultset.getDouble("suma");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar saldo" + e);
            ut.errorTxt("error al buscar saldo" + e, "formulario impresion e ticket ");
            e.printStackTrace();
        } finally {
             DB.desconecta();
        }
        return tot;
    }
   /**
    * Consumption ticket for a room. Date and time come from consumicioncab by consc_codigo, and
    * the room number is printed under the ticket number. The footer lists the net total in four
    * currencies, with the labels ordered by pan.getPc_moneda().
    */
   public void ticConsumicion(List<DetticketsVO> ticket, String numven, int usuario, double vuelto, double efectivo, int tipventa, double descuento, String cliente, int numhab) {
        try {
            utGen uts = new utGen();

            UsuarioVO usua = new UsuarioVO();
            if (usuario != 1989) {
                usua = buscaUsuaxcod(usuario);
            } else {
                usua.setNombapelli("PROGRAMADOR");
            }
            ClienteVO cli = buscarClienteSQL("select * from clientes where cli_cedula='" + String.valueOf(cliente).replace("'", "''") + "'");
            PagoventaVO pag = new PagoventaVO();
            DB1.conecta();
            // consc_borrado=0 leaves out deleted consumption headers; numven has to parse as an
            // integer.
            String sql = "select  consc_fecha, consc_hora from consumicioncab where consc_codigo=" + Integer.parseInt(numven) + " and consc_borrado=0";
            DB1.executeSQLQuery(sql);
            if (DB1.resultset.next()) {
                pag.setFecha(DB1.resultset.getString("consc_fecha"));
                pag.setHora(DB1.resultset.getString("consc_hora"));
            }
            FileWriter imp = new FileWriter(pan.getPc_impresora().trim());

            imp.write(darEspacio());
            imp.write(para.getRazon().toUpperCase().trim() + darEspacio());
            imp.write(para.getDireccion().trim() + darEspacio());
            imp.write("TEL:" + para.getTelefono().toUpperCase().trim() + darEspacio());
            imp.write("----------------------------------------" + darEspacio());
            imp.write("TICKET NRO: " + numven + " " + usua.getNombapelli() + darEspacio());
            // The room number is printed as passed, between the ticket number and the date.
            imp.write("NRO. HABITACION: " + numhab + darEspacio());
            imp.write(pag.getFecha().trim() + " " + pag.getHora().trim() + darEspacio());

            if ((cli.getApellido().trim().toUpperCase() + " ," + cli.getNombre().trim().toUpperCase()).length() > 30) {
                imp.write("CLIENTE:  " + (cli.getApellido().trim().toUpperCase() + " ," + cli.getNombre().trim().toUpperCase()).substring(0, 30) + darEspacio());
            } else {
                imp.write("CLIENTE:  " + cli.getApellido().trim().toUpperCase() + " ," + cli.getNombre().trim().toUpperCase() + darEspacio());
            }
            if (tipventa == 1) {
                // Non-ASCII text; FileWriter encodes it with the platform default charset, so the
                // printer receives whatever bytes that charset produces.
                imp.write("CONSUMICIÓN" + darEspacio());
            }
            if (tipventa == 2) {
                imp.write("VENTA CREDITO" + darEspacio());
            }
            if (tipventa == 3) {
                imp.write("VENTA CREDITO" + darEspacio());
            }
            imp.write("----------------------------------------" + darEspacio());
            imp.write("COD.         DESCRIPCION    " + darEspacio());
            imp.write("CANT         P.U.           TOTAL" + darEspacio());
            imp.write("----------------------------------------" + darEspacio());
            imp.write(darEspacio());
            total = 0;
            for (DetticketsVO tic : ticket) {
                if (tic.getDetalle().length() > 24) {
                    imp.write(tic.getCodigo().trim() + " - " + tic.getDetalle().substring(0, 24) + darEspacio());
                } else {
                    imp.write(tic.getCodigo().trim() + " - " + tic.getDetalle() + darEspacio());
                }

                imp.write(cambDecimal(tic.getCant()) + "   x   " + redondeo(tic.getPunitario()) + "       " + redondeo(tic.getTotal()) + darEspacio());
                // Adds into the instance field total, reset before the loop, so the totals below
                // hold only this ticket's lines.
                total += tic.getTotal();
            }

            imp.write(darEspacio());
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";
            // The configured base currency moves to the first label and the others keep their
            // order. The conversion codes below stay 0 to 3 in fixed order, so with pc_moneda 1
            // the lines read DOLAR, GS, REAL and PESO against codes 0, 1, 2 and 3.
            if (pan.getPc_moneda() == 0) {
                moneda1 = "GS";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (pan.getPc_moneda() == 1) {
                moneda1 = "DOLAR";
                moneda2 = "GS";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (pan.getPc_moneda() == 2) {
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GS";
                moneda4 = "PESO";
                moneda5 = "EUROS";
            }
            if (pan.getPc_moneda() == 3) {
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GS";
                moneda5 = "EURO";
            }
            if (pan.getPc_moneda() == 4) {
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GS";
            }
            imp.write("----------------------------------------" + darEspacio());
            imp.write("TOTAL " + moneda1 + ": " + cambDecimal(uts.aCambio(total - descuento, 0)) + darEspacio());
            imp.write("TOTAL " + moneda2 + ": " + cambDecimal(uts.aCambio(total - descuento, 1)) + darEspacio());
            imp.write("TOTAL " + moneda3 + ": " + cambDecimal(uts.aCambio(total - descuento, 2)) + darEspacio());
            imp.write("TOTAL " + moneda4 + ": " + cambDecimal(uts.aCambio(total - descuento, 3)) + darEspacio());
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

    /**
     * Lodging receipt: prints the lodging and consumption totals on separate lines and the number
     * of guests, then the amount paid with its conversion to four currencies.
     */
    public void ticHospedaje(String numrecibo, int usuario, double vuelto, double efectivo, int tippago, int numcuot, double tothospedaje, double descuento,
            double totales, double totconsumicion, int cantclient) {
        try {
            utGen uts = new utGen();

            UsuarioVO usua = new UsuarioVO();
            if (usuario != 1989) {
                usua = buscaUsuaxcod(usuario);
            } else {
                usua.setNombapelli("PROGRAMADOR");
            }
            PagoventaVO pag = new PagoventaVO();
            DB1.conecta();
            String sql = "select  pven_fecha, pven_hora from pagoventa where pven_nro=" + Integer.parseInt(numrecibo) + " and pven_borrado=0";
            DB1.executeSQLQuery(sql);
            if (DB1.resultset.next()) {
                pag.setFecha(DB1.resultset.getString("pven_fecha"));
                pag.setHora(DB1.resultset.getString("pven_hora"));
            }
            FileWriter imp = new FileWriter(pan.getPc_impresora().trim());

            imp.write(darEspacio());
            imp.write(para.getRazon().toUpperCase().trim() + darEspacio());
            imp.write(para.getDireccion().trim() + darEspacio());
            imp.write("TEL:" + para.getTelefono().toUpperCase().trim() + darEspacio());
            imp.write("----------------------------------------" + darEspacio());
            // The receipt number is numrecibo as passed, and the user is printed under the
            // COBRADOR label.
            imp.write("RECIBO NRO: " + numrecibo + darEspacio());
            imp.write("COBRADOR:  " + usua.getNombapelli() + darEspacio());
            imp.write(fechaActual() + " " + getHora() + darEspacio());
            imp.write("TOT. HOSPEDAJE: " + ut.cambDecimal(tothospedaje) + darEspacio());
            imp.write("TOT. CONSUMICION:  " + ut.cambDecimal(totconsumicion) + darEspacio());
            imp.write("CANT. PERSONAS:  " + cantclient + darEspacio());

            // totales is replaced by efectivo, so SUBTOTAL shows efectivo while TOTAL PAGADO and
            // EFECTIVO both show efectivo minus descuento. Example: efectivo 300000 and descuento
            // 10000 print 300000, 290000 and 290000, and the currency lines convert 290000.
            totales = efectivo;
            imp.write("----------------------------------------" + darEspacio());
            imp.write("SUBTOTAL: " + cambDecimal(totales) + darEspacio());
            imp.write("DESCUENTO: " + cambDecimal(descuento) + darEspacio());
            imp.write("TOTAL PAGADO: " + cambDecimal(efectivo - descuento) + darEspacio());
            imp.write("EFECTIVO: " + cambDecimal(efectivo - descuento) + darEspacio());
            imp.write("VUELTO: " + cambDecimal(vuelto) + darEspacio());
            imp.write("----------------------------------------" + darEspacio());

            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";
            if (pan.getPc_moneda() == 0) {
                moneda1 = "GS";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (pan.getPc_moneda() == 1) {
                moneda1 = "DOLAR";
                moneda2 = "GS";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (pan.getPc_moneda() == 2) {
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GS";
                moneda4 = "PESO";
                moneda5 = "EUROS";
            }
            if (pan.getPc_moneda() == 3) {
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GS";
                moneda5 = "EURO";
            }
            if (pan.getPc_moneda() == 4) {
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GS";
            }
            imp.write("----------------------------------------" + darEspacio());
            imp.write("TOTAL " + moneda1 + ": " + cambDecimal(uts.aCambio(totales - descuento, 0)) + darEspacio());
            imp.write("TOTAL " + moneda2 + ": " + cambDecimal(uts.aCambio(totales - descuento, 1)) + darEspacio());
            imp.write("TOTAL " + moneda3 + ": " + cambDecimal(uts.aCambio(totales - descuento, 2)) + darEspacio());
            imp.write("TOTAL " + moneda4 + ": " + cambDecimal(uts.aCambio(totales - descuento, 3)) + darEspacio());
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

    /**
     * Credit-note ticket for a return. Date and time come from nota_cab by n_nro, and the items
     * are listed like a sale. The last amount is montonota as passed in, not a value derived from
     * the items.
     */
    public void ticDevolucion(List<DetticketsVO> ticket, String numdev, int usuario, double vuelto, double efectivo, int tipventa, double descuento, String cliente, double montonota) {
        try {
            UsuarioVO usua = new UsuarioVO();
            if (usuario != 1989) {
                usua = buscaUsuaxcod(usuario);
            } else {
                usua.setNombapelli("PROGRAMADOR");
            }
            ClienteVO cli = buscarClienteSQL("select * from clientes where cli_cedula='" + String.valueOf(cliente).replace("'", "''") + "'");
            PagoventaVO pag = new PagoventaVO();
            DB1.conecta();
            // n_borrado=0 leaves out deleted notes; numdev has to parse as an integer.
            String sql = "select  n_fecha, n_hora from nota_cab where n_nro=" + Integer.parseInt(numdev) + " and n_borrado=0";
            DB1.executeSQLQuery(sql);
            if (DB1.resultset.next()) {
                pag.setFecha(DB1.resultset.getString("n_fecha"));
                pag.setHora(DB1.resultset.getString("n_hora"));
            }
            FileWriter imp = new FileWriter(ut.trim(pan.getPc_impresora()));

            imp.write(darEspacio());
            imp.write(ut.trim(para.getRazon()).toUpperCase() + darEspacio());
            imp.write(ut.trim(para.getDireccion()) + darEspacio());
            imp.write("TEL:" + ut.trim(para.getTelefono()).toUpperCase() + darEspacio());
            imp.write("----------------------------------------" + darEspacio());
            imp.write("TICKET NRO: " + numdev + " " + ut.trim(usua.getNombapelli()) + darEspacio());
            imp.write(ut.trim(pag.getFecha()) + " " + ut.trim(pag.getHora()) + darEspacio());

            if ((cli.getApellido().trim().toUpperCase() + " ," + ut.trim(cli.getNombre()).toUpperCase()).length() > 30) {
                imp.write("CLIENTE:  " + (ut.trim(cli.getApellido()).toUpperCase() + " ," + ut.trim(cli.getNombre()).toUpperCase()).substring(0, 30) + darEspacio());
            } else {
                imp.write("CLIENTE:  " + ut.trim(cli.getApellido()).toUpperCase() + " ," + ut.trim(cli.getNombre()).toUpperCase() + darEspacio());
            }

            imp.write("NOTA CREDITO" + darEspacio());

            imp.write("----------------------------------------" + darEspacio());
            imp.write("COD.         DESCRIPCION    " + darEspacio());
            imp.write("CANT         P.U.           TOTAL" + darEspacio());
            imp.write("----------------------------------------" + darEspacio());
            imp.write(darEspacio());
            total = 0;
            for (DetticketsVO tic : ticket) {
                // A description longer than 24 characters is cut to its first 23 here, one fewer
                // than the sale tickets keep. Example: a 25-character description prints as 23.
                if (ut.trim(tic.getDetalle()).length() > 24) {
                    imp.write(ut.trim(tic.getCodigo()) + " - " + ut.trim(tic.getDetalle()).substring(0, 23) + darEspacio());
                } else {
                    imp.write(ut.trim(tic.getCodigo()) + " - " + ut.trim(tic.getDetalle()) + darEspacio());
                }

                imp.write(cambDecimal(tic.getCant()) + "   x   " + redondeo(tic.getPunitario()) + "       " + redondeo(tic.getTotal()) + darEspacio());
                // Same total as the sale and consumption tickets, reset before the loop; SUBTOTAL
                // below holds only this ticket's lines.
                total += tic.getTotal();
            }

            imp.write(darEspacio());
            imp.write("----------------------------------------" + darEspacio());
            imp.write("SUBTOTAL: " + cambDecimal(total) + darEspacio());
            imp.write("DESCUENTO: " + cambDecimal(descuento) + darEspacio());
            imp.write("TOTAL CREDITO: " + cambDecimal(montonota) + darEspacio());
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

    /**
     * Reads venc_inientrega from the first non-deleted ventacre row for numventa. Returns 0 when
     * there is none or the query fails.
     */
    private double EntregaCre(int numventa) {
        try {
            Connection conn = Conexion.conectar();
            String sql = "select venc_inientrega from ventacre where venc_borrado = 0 and venc_numventa = " + numventa;
            PreparedStatement ps = conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                return rs.getDouble("venc_inientrega");

            } else {
                return 0;
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar entrega .!");
            ex.printStackTrace();
            return 0;
        }
    }
	
	/**
	 * Expense note with no database lookup beyond the user. It shows the current date and time,
	 * the expense type and description as passed, and the total; unlike the other FileWriter
	 * tickets, a failure is also shown in a dialog.
	 */
	public void ticGasto(String numrecibo, int usuario, double totales, String tipgasto, String descripcion){
		try{
			UsuarioVO usua=new UsuarioVO();
			if(usuario!=1989)
				usua=buscaUsuaxcod(usuario);
			else
				usua.setNombapelli("PROGRAMADOR");
	   		FileWriter imp=new FileWriter(pan.getPc_impresora().trim());
   			imp.write(darEspacio());
  			imp.write(para.getRazon().toUpperCase().trim()+darEspacio());
  			imp.write(para.getDireccion().trim()+darEspacio());
  			imp.write("TEL:"+para.getTelefono().toUpperCase().trim()+darEspacio());
  			imp.write("----------------------------------------"+darEspacio());
  			imp.write("NOTA GASTO NRO: "+numrecibo+darEspacio());
  			imp.write("USUARIO:  "+usua.getNombapelli()+darEspacio());
  			imp.write(fechaActual()+" "+getHora()+darEspacio());
  			imp.write("GASTO TIPO:  "+tipgasto+darEspacio());
  			imp.write("DESCRIPCION: "+descripcion+darEspacio());
  			imp.write("----------------------------------------"+darEspacio());
  			imp.write("TOTAL: "+cambDecimal(totales)+darEspacio());
  			imp.write("----------------------------------------"+darEspacio());
  			imp.write(para.getMessa()+darEspacio());
  			imp.write(darEspacio());
  			imp.write(darEspacio());
  			imp.write(darEspacio());
  			imp.write(darEspacio());
  			imp.write(darEspacio());
		    imp.close();
		}catch (Exception e) {
			JOptionPane.showMessageDialog(null,e);
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Room-occupancy receipt: prints entry and exit times as passed, the consumed items, and a
	 * payment block where SUBTOTAL is efectivo and the paid and cash lines are efectivo minus
	 * descuento.
	 */
	public void ticMotelocupacion(String numrecibo, int usuario, double vuelto, double efectivo, int tippago, int numcuot, double tothospedaje, double descuento, double totales, double totconsumicion, int cantclient, List<DetticketsVO> ticket, String horaentrada, String horasalida){
		try{
			utGen uts=new utGen();
			UsuarioVO usua=new UsuarioVO();
			if(usuario!=1989)
				usua=buscaUsuaxcod(usuario);
			else
				usua.setNombapelli("PROGRAMADOR");
			PagoventaVO pag=new PagoventaVO();
			DB1.conecta();
			String sql="select  pven_fecha, pven_hora from pagoventa where pven_nro="+Integer.parseInt(numrecibo)+" and pven_borrado=0";
			DB1.executeSQLQuery(sql);
			if(DB1.resultset.next()){
				pag.setFecha(DB1.resultset.getString("pven_fecha"));
				pag.setHora(DB1.resultset.getString("pven_hora"));
			}
			
	   		FileWriter imp=new FileWriter(pan.getPc_impresora().trim());
   			imp.write(darEspacio());
  			imp.write(para.getRazon().toUpperCase().trim()+darEspacio());
  			imp.write(para.getDireccion().trim()+darEspacio());
  			imp.write("TEL:"+para.getTelefono().toUpperCase().trim()+darEspacio());
  			imp.write("----------------------------------------"+darEspacio());
  			// The number line shows numrecibo as passed, followed by the entry and exit times as
  			// given.
  			imp.write("NRO.: "+numrecibo+darEspacio());
  			imp.write("Hora/Entrada: "+horaentrada+darEspacio());
  			imp.write("Hora/Salida:  "+horasalida+darEspacio());
  			
  			// The totales argument is replaced by efectivo before any amount is printed.
  			totales=efectivo;
  			imp.write(fechaActual()+" "+getHora()+darEspacio());
  			/*Detalle*/
	  		imp.write("----------------------------------------"+darEspacio());
  			imp.write("COD.         DESCRIPCION    "+darEspacio());
  			imp.write("CANT         P.U.           TOTAL"+darEspacio());
  			imp.write("----------------------------------------"+darEspacio());
  			// Items use the same two-line layout and 23-character cut as ticDevolucion.
  			for(DetticketsVO tic:ticket){
  				if(ut.trim(tic.getDetalle()).length()>24)
  					imp.write(ut.trim(tic.getCodigo())+" - "+ut.trim(tic.getDetalle()).substring(0, 23)+darEspacio());
  				else
  					imp.write(ut.trim(tic.getCodigo())+" - "+ut.trim(tic.getDetalle())+darEspacio());
  				imp.write(cambDecimal(tic.getCant()) +"   x   " + redondeo(tic.getPunitario()) + "       " + redondeo(tic.getTotal())+darEspacio());
  				total+=tic.getTotal();  				
  			}
  			imp.write("----------------------------------------"+darEspacio());
  			imp.write("SUBTOTAL: "+cambDecimal(totales)+darEspacio());
  			imp.write("DESCUENTO: "+cambDecimal(descuento)+darEspacio());
  			imp.write("TOTAL PAGADO: "+cambDecimal(efectivo-descuento)+darEspacio());
  			imp.write("EFECTIVO: "+cambDecimal(efectivo-descuento)+darEspacio());
  			imp.write("VUELTO: "+cambDecimal(vuelto)+darEspacio());
  			String moneda1="";
  			String moneda2="";
  			String moneda3="";
  			String moneda4="";
  			String moneda5="";
  			if(pan.getPc_moneda()==0){
  				moneda1="GS";
  				moneda2="DOLAR";
  				moneda3="REAL";
  				moneda4="PESO";
  				moneda5="EURO";
  			}
  			if(pan.getPc_moneda()==1){
  				moneda1="DOLAR";
  				moneda2="GS";
  				moneda3="REAL";
  				moneda4="PESO";
  				moneda5="EURO";
  			}
  			if(pan.getPc_moneda()==2){
  				moneda1="REAL";
  				moneda2="DOLAR";
  				moneda3="GS";
  				moneda4="PESO";
  				moneda5="EUROS";
  			}
  			if(pan.getPc_moneda()==3){
  				moneda1="PESO";
  				moneda2="DOLAR";
  				moneda3="REAL";
  				moneda4="GS";
  				moneda5="EURO";
  			}
  			if(pan.getPc_moneda()==4){
  				moneda1="EURO";
  				moneda2="DOLAR";
  				moneda3="REAL";
  				moneda4="PESO";
  				moneda5="GS";
  			}
			imp.write("----------------------------------------"+darEspacio());
			imp.write("TOTAL "+moneda1+": "+cambDecimal(uts.aCambio(totales-descuento, 0))+darEspacio());
			imp.write("TOTAL "+moneda2+": "+cambDecimal(uts.aCambio(totales-descuento, 1))+darEspacio());
			imp.write("TOTAL "+moneda3+": "+cambDecimal(uts.aCambio(totales-descuento, 2))+darEspacio());
			imp.write("TOTAL "+moneda4+": "+cambDecimal(uts.aCambio(totales-descuento, 3))+darEspacio());
			imp.write("----------------------------------------"+darEspacio());
  			imp.write(para.getMessa()+darEspacio());
  			imp.write(darEspacio());
  			imp.write(darEspacio());
  			imp.write(darEspacio());
  			imp.write(darEspacio());
  			imp.write(darEspacio());
		    imp.close();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Cash-sale ticket built as one String and sent through javax.print to the system default
	 * printer instead of the pc_impresora path. The content matches ticVentacont, except that the
	 * company name is not upper-cased and trailing blank lines take the place of the closing
	 * message.
	 */
	public void ticVentacontDocDir(List<DetticketsVO> ticket, String numven, int usuario, double vuelto, double efectivo, int tipventa, double descuento, String cliente){
		try{
			UsuarioVO usua=new UsuarioVO();
			if(usuario!=1989)
				usua=Conexion.getUsua();
			else
				usua.setNombapelli("PROGRAMADOR");
			// A null cliente is concatenated as the text null, giving the condition
			// cli_cedula='null'.
			ClienteVO cli=buscarClienteSQL("select * from clientes where cli_cedula='"+(cliente==null?null:cliente.replace("'","''"))+"'");
			PagoventaVO pag=new PagoventaVO();
			Connection con=Conexion.conectar();
			String sql="select  ven_fecha, ven_hora,pven_efectivo, pven_cheque, pven_tcredito, pven_tdebito, pven_nota from ventacab left join pagoventa on (ven_nro = pven_numventa and (pven_tipventa = 1 or pven_tipventa = 2 or pven_tipventa = 3)) where ven_nro="+Integer.parseInt(numven)+" and ven_borrado=0";
			PreparedStatement ps=con.prepareStatement(sql);
			ResultSet rs=ps.executeQuery();
			String fpago="";
			if(rs.next()){
				pag.setFecha(rs.getString("ven_fecha"));
				pag.setHora(rs.getString("ven_hora"));
				// Same label rule as ticVentacont, though fp is incremented after every set flag
				// here. The labels come out the same because any flag after the first gives
				// VARIOS.
				int fp=0;
				if(rs.getInt("pven_efectivo")==1){
					fpago="EFECTIVO";
					fp++;
				}
				if(rs.getInt("pven_cheque")==1){
					if(fp>0)
						fpago="VARIOS";
					else
						fpago="CHEQUE";
					fp++;
				}
				if(rs.getInt("pven_tcredito")==1){
					if(fp>0)
						fpago="VARIOS";
					else
						fpago="T. CREDITO";
					fp++;
				}
				if(rs.getInt("pven_tdebito")==1){
					if(fp>0)
						fpago="VARIOS";
					else
						fpago="T. DEBITO";
					fp++;
				}
				if(rs.getInt("pven_nota")==1){
					if(fp>0)
						fpago="VARIOS";
					else
						fpago="NOTA";
				}
			}
			ps.close();
			rs.close();
			con.close();
	   		try{      
	      		// Header lines are joined with \n directly rather than darEspacio(), with the same
	      		// layout as the FileWriter version.
	      		String ticketString="\n"+ut.trim(para.getRazon())+"\n"+ut.trim(para.getDireccion())+"\nTEL:"+ut.trim(para.getTelefono()).toUpperCase()+"\n----------------------------------------\n"+"TICKET NRO: "+numven+" "+usua.getNombapelli()+"\n"+ut.trim(pag.getFecha())+" "+ut.trim(pag.getHora())+"\nF. PAGO: "+fpago+"\n";
	      		// Same SURNAME ,NAME rule with the 30-character cut.
	      		if((ut.trim(cli.getApellido()).toUpperCase()+" ,"+ut.trim(cli.getNombre()).toUpperCase()).length()>30)
	      			ticketString+="CLIENTE:  "+(ut.trim(cli.getApellido()).toUpperCase()+" ,"+ut.trim(cli.getNombre()).toUpperCase()).substring(0,30)+"\n";
	      		else
	      			ticketString+="CLIENTE:  "+ut.trim(cli.getApellido()).toUpperCase()+" ,"+ut.trim(cli.getNombre()).toUpperCase()+"\n";
	      		if(tipventa==1)
	      			ticketString+="VENTA CONTADO\n";
	      		if(tipventa==2)
	      			ticketString+="VENTA CREDITO\n";
	      		if(tipventa==3)
	      			ticketString+="VENTA CREDITO\n";
	      		
	      		ticketString+="----------------------------------------\n"+"COD.         DESCRIPCION    \n"+"CANT         P.U.           TOTAL\n"+"----------------------------------------\n";
		  		
	      		total=0;
	      		for(DetticketsVO tic:ticket){
	      			// Same 24-character cut and two-line item layout as the FileWriter tickets.
	      			if(tic.getDetalle().length()>24)
	      				ticketString+=ut.trim(tic.getCodigo())+" - "+tic.getDetalle().substring(0,24)+"\n";
	      			else
	      				ticketString+=ut.trim(tic.getCodigo())+" - "+tic.getDetalle()+"\n";
	      			ticketString+=cambDecimal(tic.getCant()) +"   x   " + redondeo(tic.getPunitario()) + "       " + redondeo(tic.getTotal())+"\n";
	      			total+=tic.getTotal();  				
	      		}
	      		ticketString+="----------------------------------------\nSUBTOTAL: "+cambDecimal(total)+"\nDESCUENTO: "+cambDecimal(descuento)+"\nTOTAL A PAGAR: "+cambDecimal(total-descuento)+"\nEFECTIVO: "+cambDecimal(efectivo)+"\nVUELTO: "+cambDecimal(vuelto)+"\n----------------------------------------\n";
	      		ticketString+="\n\n\n\n\n\n\n";
	      		// AUTOSENSE leaves it to the print service to detect the data type; getBytes
	      		// encodes with the platform default charset.
	      		DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
	      		// Uses the operating system's default service, so this ticket does not use
	      		// pan.getPc_impresora().
	      		PrintService service = PrintServiceLookup.lookupDefaultPrintService();
	      		DocPrintJob pj = service.createPrintJob();
	      		byte[] bytes = ticketString.getBytes();
	      		Doc doc = new SimpleDoc(bytes, flavor, null);
	      		// Print failures are discarded in this inner catch without a message. Only earlier
	      		// failures reach the dialog below.
	      		try {
	      		    pj.print(doc, null);
	      		} catch (Exception ef) {
	      		}
	      		
	   		}catch (Exception e){
	      		JOptionPane.showMessageDialog(null,e);
	      		e.printStackTrace();
	   		}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Credit-sale variant of ticVentacontDocDir: no payment form, an ENTREGA and SALDO block and a
	 * signature line, sent to the default printer.
	 */
	public void ticVentacredDocDir(List<DetticketsVO> ticket, String numven, int usuario, double vuelto, double efectivo, int tipventa, double descuento, String cliente){
		try{
			UsuarioVO usua=new UsuarioVO();
			if(usuario!=1989)
				usua=Conexion.getUsua();
			else
				usua.setNombapelli("PROGRAMADOR");
			ClienteVO cli=buscarClienteSQL("select * from clientes where cli_cedula='"+(cliente==null?null:cliente.replace("'","''"))+"'");
			PagoventaVO pag=new PagoventaVO();
			Connection con=Conexion.conectar();
			String sql="select  ven_fecha, ven_hora,pven_efectivo, pven_cheque, pven_tcredito, pven_tdebito, pven_nota from ventacab left join pagoventa on (ven_nro = pven_numventa and (pven_tipventa = 1 or pven_tipventa = 2 or pven_tipventa = 3)) where ven_nro="+Integer.parseInt(numven)+" and ven_borrado=0";
			PreparedStatement ps=con.prepareStatement(sql);
			ResultSet rs=ps.executeQuery();
			if(rs.next()){
				pag.setFecha(rs.getString("ven_fecha"));
				pag.setHora(rs.getString("ven_hora"));
			}
			ps.close();
			rs.close();
			con.close();
	   		try{      
	      		String ticketString="\n"+ut.trim(para.getRazon())+"\n"+ut.trim(para.getDireccion())+"\nTEL:"+ut.trim(para.getTelefono()).toUpperCase()+"\n----------------------------------------\n"+"TICKET NRO: "+numven+" "+usua.getNombapelli()+"\n"+ut.trim(pag.getFecha())+" "+ut.trim(pag.getHora())+"\n";
	      		if((ut.trim(cli.getApellido()).toUpperCase()+" ,"+ut.trim(cli.getNombre()).toUpperCase()).length()>30)
	      			ticketString+="CLIENTE:  "+(ut.trim(cli.getApellido()).toUpperCase()+" ,"+ut.trim(cli.getNombre()).toUpperCase()).substring(0,30)+"\n";
	      		else
	      			ticketString+="CLIENTE:  "+ut.trim(cli.getApellido()).toUpperCase()+" ,"+ut.trim(cli.getNombre()).toUpperCase()+"\n";
	      		if(tipventa==1)
	      			ticketString+="VENTA CONTADO\n";
	      		if(tipventa==2)
	      			ticketString+="VENTA CREDITO\n";
	      		if(tipventa==3)
	      			ticketString+="VENTA CREDITO\n";
	      		
	      		ticketString+="----------------------------------------\n"+"COD.         DESCRIPCION    \n"+"CANT         P.U.           TOTAL\n"+"----------------------------------------\n";
		  		
	      		total=0;
	      		for(DetticketsVO tic:ticket){
	      			if(tic.getDetalle().length()>24)
	      				ticketString+=ut.trim(tic.getCodigo())+" - "+tic.getDetalle().substring(0,24)+"\n";
	      			else
	      				ticketString+=ut.trim(tic.getCodigo())+" - "+tic.getDetalle()+"\n";
	      			ticketString+=cambDecimal(tic.getCant()) +"   x   " + redondeo(tic.getPunitario()) + "       " + redondeo(tic.getTotal())+"\n";
	      			total+=tic.getTotal();  				
	      		}
	      		// SALDO is total minus efectivo, as in ticVentacred.
	      		ticketString+="----------------------------------------\nSUBTOTAL: "+cambDecimal(total)+"\nDESCUENTO: "+cambDecimal(descuento)+"\nENTREGA:"+cambDecimal(efectivo)+"\nSALDO:"+cambDecimal(total-efectivo)+"\nEFECTIVO: "+cambDecimal(efectivo)+"\nVUELTO: "+cambDecimal(vuelto)+"\n----------------------------------------\n";
	      		ticketString+="\n\n            ............................\n                             FIRMA\n";
	      		ticketString+="\n\n\n\n\n\n\n";
	      		DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
	      		PrintService service = PrintServiceLookup.lookupDefaultPrintService();
	      		DocPrintJob pj = service.createPrintJob();
	      		byte[] bytes = ticketString.getBytes();
	      		Doc doc = new SimpleDoc(bytes, flavor, null);
	      		try {
	      		    pj.print(doc, null);
	      		} catch (Exception ef) {
	      		}
	      		
	   		}catch (Exception e){
	      		JOptionPane.showMessageDialog(null,e);
	      		e.printStackTrace();
	   		}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * Payment receipt built as a String for the default printer. It matches ticRecibo, except that
	 * tippago 4 adds the credit's instalment count and a signature line is appended.
	 */
	public void ticReciboDocDir(String numrecibo, int usuario, double vuelto, double efectivo, int tippago, int numcuot, int credito, double descuento, double totales, String cliente){
		try{
			UsuarioVO usua=new UsuarioVO();
			if(usuario!=1989)
				usua=buscaUsuaxcod(usuario);
			else
				usua.setNombapelli("PROGRAMADOR");
			PagoventaVO pag=new PagoventaVO();
			DB1.conecta();
			String sql="select  pven_fecha, pven_hora, pven_nrorecibo, pven_efectivo, pven_cheque, pven_tcredito, pven_tdebito, pven_nota from pagoventa where pven_nro="+Integer.parseInt(numrecibo)+" and pven_borrado=0";
			DB1.executeSQLQuery(sql);
			String fpago="";
			if(DB1.resultset.next()){
				pag.setFecha(DB1.resultset.getString("pven_fecha"));
				pag.setHora(DB1.resultset.getString("pven_hora"));
				pag.setPven_nrorecibo(DB1.resultset.getInt("pven_nrorecibo"));
				int fp=0;
				if(DB1.resultset.getInt("pven_efectivo")==1){
					fpago="EFECTIVO";
					fp++;
				}
				if(DB1.resultset.getInt("pven_cheque")==1){
					if(fp>0)
						fpago="VARIOS";
					else
						fpago="CHEQUE";
					fp++;
				}
				if(DB1.resultset.getInt("pven_tcredito")==1){
					if(fp>0)
						fpago="VARIOS";
					else
						fpago="T. CREDITO";
					fp++;
				}
				if(DB1.resultset.getInt("pven_tdebito")==1){
					if(fp>0)
						fpago="VARIOS";
					else
						fpago="T. DEBITO";
					fp++;
				}
				if(DB1.resultset.getInt("pven_nota")==1){
					if(fp>0)
						fpago="VARIOS";
					else
						fpago="NOTA";
				}
			}
			ClienteVO cli=buscarClienteSQL("select * from clientes where cli_cedula='"+(cliente==null?null:cliente.replace("'","''"))+"'");
	   		try{      
	      		String ticket="\n"+ut.trim(para.getRazon())+"\n"+ut.trim(para.getDireccion())+"\nTEL:"+ut.trim(para.getTelefono()).toUpperCase()+"\n----------------------------------------\n"+"RECIBO NRO: "+pag.getPven_nrorecibo()+"\nCOBRO:  "+usua.getNombapelli()+"\n"+fechaActual()+" "+getHora()+"\nF. PAGO: "+fpago+"\n";
	      		// The down-payment line joins numcuot directly after ENTREGA, so numcuot 1 prints
	      		// ENTREGA1.
	      		if(tippago==5)
	      			ticket+="ENTREGA"+numcuot+"  NRO. CRED.:"+String.valueOf(credito)+"\n";
	      		// cantidadCuota returns a double, so 12 instalments print as 12.0, and with
	      		// numcuot 3 the line starts PAGO CUOTA NRO:3 12.0.
	      		if(tippago==4)
	      			ticket+="PAGO CUOTA NRO:"+numcuot+" "+cantidadCuota(cliente, credito)+"  NRO. CRED.:"+String.valueOf(credito)+"\n";
	      		if((ut.trim(cli.getApellido()).toUpperCase()+" ,"+ut.trim(cli.getNombre()).toUpperCase()).length()>30)
	      			ticket+="CLIENTE:  "+(ut.trim(cli.getApellido()).toUpperCase()+" ,"+ut.trim(cli.getNombre()).toUpperCase()).substring(0,30)+"\n";
	      		else
	      			ticket+="CLIENTE:  "+ut.trim(cli.getApellido()).toUpperCase()+" ,"+ut.trim(cli.getNombre()).toUpperCase()+"\n";		  		
	      		totales=efectivo-vuelto;
	      		// Amounts follow ticRecibo: totales becomes efectivo minus vuelto, TOTAL PAGADO
	      		// also subtracts descuento, and both balances are queried at print time.
	      		ticket+="----------------------------------------\n"+"SUBTOTAL: "+cambDecimal(totales)+"\nDESCUENTO: "+cambDecimal(descuento)+"\nTOTAL PAGADO: "+cambDecimal(efectivo-vuelto-descuento)+"\nEFECTIVO: "+cambDecimal(efectivo-descuento)+"\nVUELTO: "+cambDecimal(vuelto)+"\nSALDO FACTURA: "+cambDecimal(saldoxfactura(cliente,credito))+"\nSALDO TOTAL: "+cambDecimal(saldotoal(cliente))+"\n----------------------------------------\n";
	      		ticket+="\n\n            ............................\n                             FIRMA\n\n\n\n\n\n\n\n";
	      	    DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
	      		PrintService service = PrintServiceLookup.lookupDefaultPrintService();
	      		DocPrintJob pj = service.createPrintJob();
	      		byte[] bytes = ticket.getBytes();
	      		Doc doc = new SimpleDoc(bytes, flavor, null);
	      		try {
	      		    pj.print(doc, null);
	      		} catch (Exception ef) {
	      		}
	      		
	   		}catch (Exception e){
	      		JOptionPane.showMessageDialog(null,e);
	      		e.printStackTrace();
	   		}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Reads venc_cantcuota of this client's credit, ignoring the cancelled flag. Returns 0 when no
     * row matches or on error, and an error also shows a dialog and is logged through errorTxt.
     */
    private double cantidadCuota(String cliente, int credito) {
        double tot = 0;
        try {
            DB.conecta();
            String sql = "select venc_cantcuota from ventacre where venc_cliente = '" + String.valueOf(cliente).replace("'", "''") + "' and venc_nro = " + credito + "" + " and venc_borrado = 0";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                tot = DB.resultset.getDouble("venc_cantcuota");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar numerocuota" + e);
            ut.errorTxt("error al buscar numerocuota" + e, "formulario impresion e ticket ");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return tot;
    }
    /**
     * Sale number used by the invoice-number lookups in ticketEntrega, ticketCuota, ticketChapa,
     * ticketJudiaciales and ticketCuotaInteres, so set it with setVenta before calling them. While
     * it is 0 those queries look for ven_nro 0.
     */
    int ventanro = 0;
    /**
     * This and rucamostrar are static, so they are shared by every instance. The saberIDempresa
     * methods set them and ticketSena reads them right after, so two tickets printed at the same time
     * can overwrite each other's values.
     *
     * Static as well. The header prints these two values only when saberIDempresa returns a value
     * above zero for the credit number.
     */
    public static String empresaamostrar = "";
    public static String rucamostrar = "";
    private PrintWriter pw;

    /**
     * Down-payment receipt from a datos array filled by the caller; it reads indices up to
     * datos[27], with datos[3] the amount, datos[7] the total to pay, datos[22] and datos[23] keys
     * for the credit amounts and the trade-in vehicles, and datos[27] an optional extra line. A
     * second receipt for interest is added when datos[5] parses above zero. The text goes to the
     * printer named in pc_implegalRecibo.
     */
    public void ticketEntrega(String datos[]) {
        try {
            String nrofactura = "";
            try {
                DB.conecta();
                // Invoice number of the sale set through setVenta. A failure shows a dialog, and
                // printing continues with an empty number.
                String sql = "select ven_numerofactura from ventacab where ven_nro =" + ventanro;
                DB.executeSQLQuery(sql);
                if (DB.resultset.next()) {
                    nrofactura = DB.resultset.getString("ven_numerofactura");
                }
            } catch (Exception e) {

                JOptionPane.showMessageDialog(null, "error al buscar nro factura ");
                e.printStackTrace();
            }
            // A fresh configuration is loaded here and shadows the pan field; its
            // pc_implegalRecibo picks the printer.
            PanControlVO pan = DAOPanControl.busca();
            CotizacionVO cotizacion = DAOCotizacion.consultar();
            String imp = "";
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("RECIBO DE DINERO " + darEspacio());
            // When the credit belongs to a company, the name and RUC found by saberIDempresa
            // replace the business name, while address and phone still come from para.
            if (saberIDempresa(datos[10]) > 0) {
                imp = imp.concat(ut.trim(empresaamostrar).toUpperCase() + darEspacio());
                imp = imp.concat(ut.trim(rucamostrar).toUpperCase() + darEspacio());
            } else {
                imp = imp.concat(ut.trim(para.getRazon()).toUpperCase() + darEspacio());
            }
            imp = imp.concat(ut.trim(para.getDireccion()) + darEspacio());
            imp = imp.concat("TEL:" + ut.trim(para.getTelefono()).toUpperCase() + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("FECHA Y HORA : " + datos[24] + " " + datos[20] + darEspacio());
            imp = imp.concat("NOMBRE : " + datos[13] + darEspacio());
            imp = imp.concat("RUC : " + datos[16] + darEspacio());
            imp = imp.concat("NRO DE RECIBO : " + datos[9] + darEspacio());
            imp = imp.concat("NRO DE VENTA : " + datos[8] + darEspacio());
            imp = imp.concat("NRO DE CREDITO : " + datos[10] + darEspacio());
            // The exchange rate is read once through DAOCotizacion.consultar() and printed on each
            // receipt part.
            imp = imp.concat("CAMBIO : COMPRA : " + cotizacion.getDolarventa() + " - VENTA: " + cotizacion.getDolarcompra() + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("" + datos[25].trim() + darEspacio());
            imp = imp.concat("NRO CUOTA : " + datos[2].trim() + darEspacio());
            imp = imp.concat("VENCIMIENTO : " + datos[0] + darEspacio());
            // otromonto == 1 selects the branch for sales with vehicles taken in trade, where the
            // value of those vehicles is subtracted from the amount. Example: an amount of
            // 10000000 with vehicles worth 4000000 prints MONTO CUOTA 6000000, and with a sale
            // total of 30000000 the SALDO line is 30000000 - 6000000 = 24000000.
            if (DAOVentacred.otromonto(datos[22].trim()) == 1) {
                double veh = Vehiculoenntregado(datos[23].trim());
                imp = imp.concat("MONTO CUOTA:" + ut.cambDecimal(ut.cambNumero(datos[3]) - (veh)) + darEspacio());
                imp = imp.concat("DESCUENTO : " + datos[6] + darEspacio());
                imp = imp.concat("TOTAL A PAGAR : " + ut.cambDecimal(ut.cambNumero(datos[7]) - (veh)) + darEspacio());
                imp = imp.concat("FORMA DE PAGO : " + darEspacio());
                // Payment-form text longer than 40 characters goes on two lines: the first 40
                // characters, then the rest up to the trimmed length.
                if (datos[19].trim().length() > 40) {
                    imp = imp.concat("" + datos[19].substring(0, 40) + darEspacio());
                    imp = imp.concat("" + datos[19].substring(40, datos[19].trim().length()) + darEspacio());
                } else {
                    imp = imp.concat("" + datos[19] + darEspacio());
                }
                imp = imp.concat("CONCEPTO : PAGO DE ENTREGA" + darEspacio());
                if (datos[27].trim().length() > 0) {
                    imp = imp.concat("" + datos[27] + darEspacio());
                }
                imp = imp.concat("POR LA ENTREGA DE: CHASIS " + datos[15] + darEspacio());
                imp = imp.concat("SEGUN FACTURA NRO : " + nrofactura + darEspacio());
                imp = imp.concat("----------------------------------------" + darEspacio());
                imp = imp.concat("TOTAL DE VENTA : " + DAOVentacred.monto(datos[22].trim()) + darEspacio());
                imp = imp.concat("SALDO          : " + ut.cambDecimal(ut.cambNumero(DAOVentacred.monto(datos[22].trim())) - (ut.cambNumero(datos[3]) - (veh))) + darEspacio());
            } else {
                imp = imp.concat("MONTO CUOTA:" + datos[3] + darEspacio());
                imp = imp.concat("DESCUENTO : " + datos[6] + darEspacio());
                imp = imp.concat("TOTAL A PAGAR : " + datos[7] + darEspacio());
                imp = imp.concat("FORMA DE PAGO : " + darEspacio());

                if (datos[19].trim().length() > 40) {
                    imp = imp.concat("" + datos[19].substring(0, 40) + darEspacio());
                    imp = imp.concat("" + datos[19].substring(40, datos[19].trim().length()) + darEspacio());
                } else {
                    imp = imp.concat("" + datos[19] + darEspacio());
                }
                imp = imp.concat("CONCEPTO : PAGO DE ENTREGA" + darEspacio());
                imp = imp.concat("POR LA ENTREGA DE: " + datos[15] + darEspacio());
                imp = imp.concat("SEGUN FACTURA NRO : " + nrofactura + darEspacio());
                imp = imp.concat("----------------------------------------" + darEspacio());
                imp = imp.concat("TOTAL DE VENTA : " + datos[11] + darEspacio());
                // Here SALDO is the sale total in datos[11] minus the amount in datos[3], both
                // parsed with cambNumero. Example: 30000000 and 10000000 give 20000000.
                imp = imp.concat("SALDO          : " + ut.cambDecimal(ut.cambNumero(datos[11]) - ut.cambNumero(datos[3])) + darEspacio());
            }

            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
            imp = imp.concat(para.getMessa() + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            // A second, separate receipt for late interest is appended only when datos[5] parses
            // to more than zero. It uses datos[26] as its receipt number and datos[4] as the days
            // late.
            double interes = ut.cambNumero(datos[5]);
            if (interes > 0) {
                imp = imp.concat("----------------------------------------" + darEspacio());
                imp = imp.concat("----------------------------------------" + darEspacio());
                imp = imp.concat(darEspacio());
                imp = imp.concat("RECIBO DE DINERO " + darEspacio());
                imp = imp.concat(ut.trim(para.getRazon()).toUpperCase() + darEspacio());
                imp = imp.concat(ut.trim(para.getDireccion()) + darEspacio());
                imp = imp.concat("TEL:" + ut.trim(para.getTelefono()).toUpperCase() + darEspacio());
                imp = imp.concat("----------------------------------------" + darEspacio());
                imp = imp.concat("FECHA Y HORA : " + datos[24] + " " + datos[20] + darEspacio());
                imp = imp.concat("NOMBRE : " + datos[13] + darEspacio());
                imp = imp.concat("RUC : " + datos[16] + darEspacio());
                imp = imp.concat("NRO DE RECIBO : " + datos[26] + darEspacio());
                imp = imp.concat("NRO DE VENTA : " + datos[8] + darEspacio());
                imp = imp.concat("NRO DE CREDITO : " + datos[10] + darEspacio());
                imp = imp.concat("CAMBIO : COMPRA : " + cotizacion.getDolarventa() + " - VENTA: " + cotizacion.getDolarcompra() + darEspacio());
                imp = imp.concat("----------------------------------------" + darEspacio());
                imp = imp.concat("NRO CUOTA : " + datos[2].trim() + darEspacio());
                imp = imp.concat("VENCIMIENTO : " + datos[0] + darEspacio());
                imp = imp.concat("ATRAZO : " + datos[4] + " DIA(S)" + darEspacio());
                imp = imp.concat("TOTAL INTERES : " + datos[5] + darEspacio());
                imp = imp.concat("CONCEPTO : PAGO DE INTERES" + darEspacio());
                imp = imp.concat(darEspacio());
                imp = imp.concat(darEspacio());
                imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
                imp = imp.concat(para.getMessa() + darEspacio());
            }
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(" " + darEspacio());

            // The whole receipt text is also written to standard output.
            System.out.println(imp);
            // Every installed print service is listed, and the job is created on the one whose
            // upper-cased name equals the trimmed pc_implegalRecibo value, so that value has to be
            // stored in upper case to match. If several services match, the last one wins.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);

            byte[] bytes;

            // getBytes encodes with the platform default charset.
            bytes = imp.getBytes();
            // Cambiamos bytes[] a Doc para imprimir

            DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
            Doc doc = new SimpleDoc(bytes, flavor, null);
            DocPrintJob job = null;
            if (services.length > 0) {

                for (PrintService service : services) {

                    if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                        job = service.createPrintJob();
                    }

                }

            }

            // Se envia el trabajo a la impresora de recibos
            try {
                job.print(doc, null);
            } catch (PrintException ex) {
                System.out.println(ex);
                ex.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Instalment receipt from a datos array. A detail value of *SEGURO* in datos[15] leaves out
     * the sale, credit, exchange-rate, chassis and invoice lines; otherwise the layout follows
     * ticketEntrega. The interest part, added when datos[5] is above zero, comes from
     * imprimirInteresNuevo.
     */
    public void ticketCuota(String datos[]) {
        try {
            String nrofactura = "";
            try {
                DB.conecta();
                String sql = "select ven_numerofactura from ventacab where ven_nro =" + ventanro;
                DB.executeSQLQuery(sql);
                if (DB.resultset.next()) {
                    nrofactura = DB.resultset.getString("ven_numerofactura");
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "error al buscar nro factura ");
                e.printStackTrace();
            }
            PanControlVO pan = DAOPanControl.busca();
            CotizacionVO cotizacion = DAOCotizacion.consultar();
            String imp = "";
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("RECIBO DE DINERO " + darEspacio());
            if (saberIDempresa(datos[10]) > 0) {
                imp = imp.concat(ut.trim(empresaamostrar).toUpperCase() + darEspacio());
                imp = imp.concat(ut.trim(rucamostrar).toUpperCase() + darEspacio());
            } else {
                imp = imp.concat(ut.trim(para.getRazon()).toUpperCase() + darEspacio());
            }
            imp = imp.concat(ut.trim(para.getDireccion()) + darEspacio());
            imp = imp.concat("TEL:" + ut.trim(para.getTelefono()).toUpperCase() + darEspacio());
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("FECHA Y HORA : " + datos[24] + " " + datos[20] + darEspacio());
            imp = imp.concat("NOMBRE : " + datos[13] + darEspacio());
            imp = imp.concat("RUC : " + datos[16] + darEspacio());
            imp = imp.concat("NRO DE RECIBO : " + datos[9] + darEspacio());

            // Exact, case-sensitive comparison with the literal *SEGURO*.
            if (!datos[15].equals("*SEGURO*")) {
                imp = imp.concat("NRO DE VENTA : " + datos[8] + darEspacio());
                imp = imp.concat("NRO DE CREDITO : " + datos[10] + darEspacio());
                imp = imp.concat("CAMBIO : COMPRA : " + cotizacion.getDolarventa() + " - VENTA: " + cotizacion.getDolarcompra() + darEspacio());
            }
            imp = imp.concat("----------------------------------------" + darEspacio());
            imp = imp.concat("" + ut.trim(datos[25]) + darEspacio());
            imp = imp.concat("NRO CUOTA : " + datos[2].trim() + darEspacio());
            imp = imp.concat("VENCIMIENTO : " + datos[0] + darEspacio());

            if (DAOVentacred.otromonto(datos[22].trim()) == 1) {
                // Trade-in branch: MONTO CUOTA and TOTAL A PAGAR are both the amount minus the
                // vehicle value, and SALDO is datos[17] as passed.
                double veh = Vehiculoenntregado(datos[23].trim());
                imp = imp.concat("MONTO CUOTA:" + ut.cambDecimal(ut.cambNumero(datos[3]) - (veh)) + darEspacio());
                imp = imp.concat("TOTAL A PAGAR : " + ut.cambDecimal(ut.cambNumero(datos[3]) - (veh)) + darEspacio());
                imp = imp.concat("FORMA DE PAGO : " + darEspacio());
                if (datos[19].trim().length() > 40) {
                    imp = imp.concat("" + datos[19].substring(0, 40) + darEspacio());
                    imp = imp.concat("" + datos[19].substring(40, datos[19].trim().length()) + darEspacio());
                } else {
                    imp = imp.concat("" + datos[19] + darEspacio());
                }
                imp = imp.concat("CONCEPTO : PAGO DE CUOTA" + darEspacio());
                if (datos[27].trim().length() > 0) {
                    imp = imp.concat("" + datos[27] + darEspacio());
                }
                if (!datos[15].equals("*SEGURO*")) {
                    imp = imp.concat("POR LA CUOTA DE: CHASIS " + datos[15] + darEspacio());
                    imp = imp.concat("SEGUN FACTURA NRO : " + nrofactura + darEspacio());
                    imp = imp.concat("----------------------------------------" + darEspacio());
                    imp = imp.concat("TOTAL DE VENTA : " + DAOVentacred.monto(datos[22].trim()) + darEspacio());
                    imp = imp.concat("SALDO          : " + datos[17] + darEspacio());
                }
            } else {
                // This local total shadows the field. Example: cuota 500000, interest 20000 and
                // discount 10000 give 510000.
                double total = ut.cambNumero(datos[3]) + ut.cambNumero(datos[5]) - ut.cambNumero(datos[6]);
                imp = imp.concat("MONTO CUOTA:" + datos[3] + darEspacio());
                imp = imp.concat("INTERES : " + datos[5] + darEspacio());
                imp = imp.concat("DESCUENTO : " + datos[6] + darEspacio());
                imp = imp.concat("TOTAL A PAGAR : " + ut.cambDecimal(total) + darEspacio());
                imp = imp.concat("FORMA DE PAGO : " + darEspacio());
                imp = imp.concat("" + datos[19] + darEspacio());
                imp = imp.concat("CONCEPTO : PAGO DE CUOTA" + darEspacio());
                if (datos[27].trim().length() > 0) {
                    imp = imp.concat("" + datos[27] + darEspacio());
                }
                if (!datos[15].equals("*SEGURO*")) {
                    imp = imp.concat("POR LA CUOTA DE: CHASIS " + datos[15] + darEspacio());
                    imp = imp.concat("SEGUN FACTURA NRO : " + nrofactura + darEspacio());
                    imp = imp.concat("----------------------------------------" + darEspacio());
                    imp = imp.concat("TOTAL DE VENTA : " + datos[11] + darEspacio());
                    imp = imp.concat("SALDO          : " + datos[17] + darEspacio());
                }
            }

            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
            imp = imp.concat(para.getMessa() + darEspacio());
            imp = imp.concat(darEspacio());
            double interes = ut.cambNumero(datos[5]);
            if (interes > 0) {
                // The interest block is a plain receipt or a full invoice, depending on whether
                // the interest sales-book entry has an invoice number.
                imp = imp.concat(imprimirInteresNuevo(datos));
            }
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(darEspacio());
            imp = imp.concat(" " + darEspacio());

            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);

            byte[] bytes;

            bytes = imp.getBytes();

            DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
            Doc doc = new SimpleDoc(bytes, flavor, null);
            DocPrintJob job = null;
            if (services.length > 0) {

                for (PrintService service : services) {
                    // Each service name and the configured name are logged to standard output side
                    // by side.
                    System.out.println(": " + service.getName().toUpperCase() + "---> " + pan.getPc_implegalRecibo().trim());
                    if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                        System.err.println("entra en el servicio de impresion");
                        job = service.createPrintJob();
                        System.out.println(service.getName());
                    }

                }

            }

            // Se envia el trabajo a la impresora de recibos
            try {
                job.print(doc, null);
                System.out.println(doc);
            } catch (PrintException ex) {
                System.out.println(ex);
                ex.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes two control characters through pw; any exception is only printed to standard output.
     */
    public void cortar() {
        try {
            char ESC_CUT_PAPER[] = new char[]{0x1b, 0x6d};
            pw.write(ESC_CUT_PAPER);
        } catch (Exception e) {
            System.out.print(e);
        }
    }

    /**
     * Stores the sale number that the invoice-number lookups read; call it before the receipt
     * methods that query ven_numerofactura.
     */
    public void setVenta(int numventa) {
        this.ventanro = numventa;
    }

    /**
     * Value of the vehicles taken in trade for a sale. ven_vehiculoentrega holds a ;-separated
     * list of product codes, and each code is joined to its brand, model, year, color and product
     * rows to add pro_coststo. Example: two codes worth 3000000 and 1000000 return 4000000.
     */
    private double Vehiculoenntregado(String numventa) {
        String pro = "";
        try {
            DB.conecta();
            DB.executeSQLQuery("Select ven_vehiculoentrega from ventacab where ven_nro=" + numventa);
            if (DB.resultset.next()) {
                pro = DB.resultset.getString("ven_vehiculoentrega");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Splitting an empty string yields one empty code, so when the sale row is missing the
        // loop runs once, matches nothing and 0 comes back.
        String[] vehicu = pro.split(";");
        double volver = 0;
        for (int i = 0; i < vehicu.length; i++) {
            String vehiculochasis = vehicu[i];
            try {
                DB.conecta();
                String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, "
                        + "anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, "
                        + "vehiculo.ve_nrochasis as chasis, vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, "
                        + "vehiculo.ve_chapanro as chapa, vehiculo.ve_moneda as moneda, "
                        + "productos.pro_coststo as valor  FROM  vehiculo, marca, modelo, anfabricacion, color, productos "
                        + "WHERE vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND "
                        + "vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod AND ve_detprod=pro_codori AND "
                        + " vehiculo.ve_detprod = '" + vehiculochasis + "'";

                DB.executeSQLQuery(sql);
                if (DB.resultset.next()) {
                    double valorvehiculo = DB.resultset.getDouble("valor");
                    volver += valorvehiculo;
                }
            } catch (Exception e) {
                // A failing lookup shows a dialog and returns 0.0 at once, discarding the values
                // already added.
                JOptionPane.showMessageDialog(null, e.getMessage());
                e.printStackTrace();
                return 0.0;
            } finally {
                DB.desconecta();
            }
        }
        return volver;
    }

	/**
	 * Receipt labelled PAGO DE CHAPA with no business header: the amounts are datos[11] and
	 * datos[17] as passed, plus an optional extra line from datos[27]. A second interest receipt
	 * follows when datos[5] is above zero, and the printer is chosen by name like the other datos
	 * receipts.
	 */
	public void ticketChapa(String[] datos) {

		// datos
		// 0- ven_nrodoc
		// 1- ven_nombre
		// 2- tot_cap
		// 3 - tot_inte
		// 4 - interes_moratorio;
		// 5 - gsinteres.replace(".", "").replace(",", ".")
		// 6 -total neto - total iva 5 - total iva10
		// 7- num letra
		// 8- interes - 0 o 1
		// 9- nrorecibo de capital
		// 10- nro credito
		// 11- total a pagar
		// 12- lugar de pago
		// 13- nombre1
		// 14- direccion
		// 15- nombre de usuario
		// 16 = ruc de cliente
		// 17 = saldo restante
		// 18 = total+"_"+restantecap+"_"+restantein.
		// 19 = forma de pago
		// 20 - hora del servidor
		// 21 - diaspago - cuantos dias se pospone el pago
		// 22 - cuotasatras
		// 23 - paridad
		// 24 fecha pago
		// 25 - diasatras
		// 26 - nrorecibomora

		try {
			String nrofactura = "";
			try {
				DB.conecta();
				String sql = "select ven_numerofactura from ventacab where ven_nro ="+ventanro;
				DB.executeSQLQuery(sql);
				if (DB.resultset.next()){
					nrofactura = DB.resultset.getString("ven_numerofactura");

				}
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null,"error al buscar nro factura ");
				e.printStackTrace();
			}


			PanControlVO pan = DAOPanControl.busca();
			CotizacionVO cotizacion = DAOCotizacion.consultar();

			String imp = "";
			imp = imp.concat("----------------------------------------" + darEspacio());
			imp = imp.concat("----------------------------------------" + darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat("RECIBO DE DINERO " + darEspacio());
			imp = imp.concat("----------------------------------------" + darEspacio());

			imp = imp.concat("FECHA Y HORA : " + datos[24] + " " + datos[20] + darEspacio());
			imp = imp.concat("NOMBRE : " + datos[13] + darEspacio());
			imp = imp.concat("RUC : " + datos[16] + darEspacio());

			imp = imp.concat("NRO DE RECIBO : " + datos[9] + darEspacio());
			imp = imp.concat("NRO DE CREDITO : " + datos[10] + darEspacio());
			imp = imp.concat("CAMBIO : COMPRA : " + cotizacion.getDolarventa() + " - VENTA: "
					+ cotizacion.getDolarcompra() + darEspacio());

			imp = imp.concat("----------------------------------------" + darEspacio());
			imp = imp.concat("TOTAL A PAGAR : " + datos[11] + darEspacio());
			imp = imp.concat("FORMA DE PAGO : " + darEspacio());
			if (datos[19].trim().length() > 40) {
				imp = imp.concat("" + datos[19].substring(0, 40) + darEspacio());
				imp = imp.concat("" + datos[19].substring(40, datos[19].trim().length()) + darEspacio());
			} else {
				imp = imp.concat("" + datos[19] + darEspacio());
			}
			imp = imp.concat("CONCEPTO : PAGO DE CHAPA" + darEspacio());
			// The extra line is skipped when datos[27] is empty or exactly 0 after trimming.
			if(datos[27].trim().length()>0 && !datos[27].trim().equals("0")){
				imp = imp.concat(""+datos[27] +darEspacio());
			}
			imp = imp.concat("POR " + datos[15] + darEspacio());
			imp = imp.concat("----------------------------------------" + darEspacio());
			imp = imp.concat("SALDO : " + datos[17] + darEspacio());

			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
			imp = imp.concat(para.getMessa() + darEspacio());
			imp = imp.concat(darEspacio());
			double interes = ut.cambNumero(datos[5]);
			if (interes > 0) {
				imp = imp.concat("----------------------------------------" + darEspacio());
				imp = imp.concat("----------------------------------------" + darEspacio());
				imp = imp.concat(darEspacio());
				imp = imp.concat("RECIBO DE DINERO " + darEspacio());
				imp = imp.concat("----------------------------------------" + darEspacio());

				imp = imp.concat("FECHA Y HORA : " + datos[24] + " " + datos[20] + darEspacio());
				imp = imp.concat("NOMBRE : " + datos[13] + darEspacio());
				imp = imp.concat("RUC : " + datos[16] + darEspacio());

				imp = imp.concat("NRO DE RECIBO : " + datos[26] + darEspacio());
				imp = imp.concat("NRO DE CREDITO : " + datos[10] + darEspacio());
				imp = imp.concat("CAMBIO : COMPRA : " + cotizacion.getDolarventa() + " - VENTA: "
						+ cotizacion.getDolarcompra() + darEspacio());
				imp = imp.concat("----------------------------------------" + darEspacio());
				imp = imp.concat("ATRAZO : " + datos[4] + " DIA(S)" + darEspacio());
				imp = imp.concat("TOTAL INTERES : " + datos[5] + darEspacio());
				imp = imp.concat("CONCEPTO : PAGO DE INTERES" + darEspacio());
				imp = imp.concat(darEspacio());
				imp = imp.concat(darEspacio());
				imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
				imp = imp.concat(para.getMessa() + darEspacio());
			}

			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(" " + darEspacio());

			// Printer selection follows the same name match against pc_implegalRecibo as
			// ticketEntrega.
			PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
			byte[] bytes = imp.getBytes();
			DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
			Doc doc = new SimpleDoc(bytes, flavor, null);
			DocPrintJob job = null;
			if (services.length > 0) {

				for (PrintService service : services) {
					System.out.println(": "+service.getName().toUpperCase()+"---> " +pan.getPc_implegalRecibo().trim());
					if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {

						job = service.createPrintJob();
						System.out.println(service.getName());
					}
				}
			}

			try {
				job.print(doc, null);
				System.out.println(doc);
			} catch (PrintException ex) {
				System.out.println(ex);
				ex.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
	}
	/**
	 * Prints a receipt whose body lines are literal text; only the header comes from para and the
	 * printer from pan.
	 */
	public void ticket123(String[] datos) {

		// datos
		// 0- ven_nrodoc
		// 1- ven_nombre
		// 2- tot_cap
		// 3 - tot_inte
		// 4 - interes_moratorio;
		// 5 - gsinteres.replace(".", "").replace(",", ".")
		// 6 -total neto - total iva 5 - total iva10
		// 7- num letra
		// 8- interes - 0 o 1
		// 9- nrorecibo
		// 10- nro credito
		// 11- total a pagar
		// 12- lugar de pago
		// 13- nombre1
		// 14- direccion
		// 15- nombre de usuario
		// 16 = ruc de cliente
		// 17 = saldo restante
		// 18 = total+"_"+restantecap+"_"+restantein.
		// 19 = forma de pago
		// 20 - hora del servidor
		// 21 - diaspago - cuantos dias se pospone el pago
		// 22 - cuotasatras
		// 23 - paridad
		// 24 fecha pago
		// 25 - diasatras

		try {
			// Fresh configuration and exchange rate; the configuration's pc_implegalRecibo selects
			// the printer.
			PanControlVO pan = DAOPanControl.busca();
			CotizacionVO cotizacion = DAOCotizacion.consultar();

			String imp = "";
			imp = imp.concat("----------------------------------------" + darEspacio());
			imp = imp.concat("----------------------------------------" + darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat("RECIBO DE DINERO " + darEspacio());
			imp = imp.concat(ut.trim(para.getRazon()).toUpperCase()+darEspacio());
			imp = imp.concat(ut.trim(para.getDireccion())+darEspacio());
			imp = imp.concat("TEL:"+ut.trim(para.getTelefono()).toUpperCase() + darEspacio());
			imp = imp.concat("----------------------------------------" + darEspacio());

			imp = imp.concat("FECHA  : 12/12/2019");
			imp = imp.concat("NOMBRE : MARIA ELENA GOMEZ BENITEZ" + darEspacio());
			imp = imp.concat("C.I. : 1000000-1" + darEspacio());

			imp = imp.concat("NRO DE RECIBO : 1/1" + darEspacio());
			imp = imp.concat("----------------------------------------" + darEspacio());
			imp = imp.concat("TOTAL : 53.300.000 GUARANIES" + darEspacio());
			imp = imp.concat("CONCEPTO : CANCELACION DE CUENTA " + darEspacio());
			imp = imp.concat("FORMA DE PAGO: EFECTIVO 28.200.000 GS." + darEspacio());
			imp = imp.concat("DESCUENTO OBTENIDO: 25.100.000 GS." + darEspacio());


			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
			imp = imp.concat(para.getMessa() + darEspacio());
			imp = imp.concat(darEspacio());

			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(" " + darEspacio());

			PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
			byte[] bytes = imp.getBytes();
			DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
			Doc doc = new SimpleDoc(bytes, flavor, null);
			DocPrintJob job = null;
			if (services.length > 0) {

				for (PrintService service : services) {
					if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {

						job = service.createPrintJob();

					}
				}
			}

			try {
				job.print(doc, null);
			} catch (PrintException ex) {
				System.out.println(ex);
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
	}
	/**
	 * Free-form receipt: datos[0] is printed as the date, datos[1] as the total and datos[2] as
	 * the concept, all as given. The receipt number line is the literal 1/1.
	 */
	public void ticketReciboLibre(String[] datos) {
		// datos
		// 0- fecha y hora
		// 1- total
		// 2- concepto
		try {
			PanControlVO pan = DAOPanControl.busca();
			CotizacionVO cotizacion = DAOCotizacion.consultar();

			String imp = "";
			imp = imp.concat("----------------------------------------" + darEspacio());
			imp = imp.concat("----------------------------------------" + darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat("RECIBO DE DINERO " + darEspacio());
			imp = imp.concat(ut.trim(para.getRazon()).toUpperCase()+darEspacio());
			imp = imp.concat(ut.trim(para.getDireccion())+darEspacio());
			imp = imp.concat("TEL:"+ut.trim(para.getTelefono()).toUpperCase() + darEspacio());
			imp = imp.concat("----------------------------------------" + darEspacio());

			imp = imp.concat("FECHA  :" +datos[0]+ darEspacio());

			imp = imp.concat("NRO DE RECIBO : 1/1" + darEspacio());
			imp = imp.concat("----------------------------------------" + darEspacio());
			imp = imp.concat("TOTAL : " + datos[1]+ darEspacio());
			imp = imp.concat("CONCEPTO :  " + datos[2]+ darEspacio());



			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
			imp = imp.concat(para.getMessa() + darEspacio());
			imp = imp.concat(darEspacio());

			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(" " + darEspacio());

			PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
			byte[] bytes = imp.getBytes();
			DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
			Doc doc = new SimpleDoc(bytes, flavor, null);
			DocPrintJob job = null;
			if (services.length > 0) {

				for (PrintService service : services) {
					if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {

						job = service.createPrintJob();

					}
				}
			}

			try {
				job.print(doc, null);
			} catch (PrintException ex) {
				System.out.println(ex);
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
	}
	/**
	 * Same layout and printer selection as ticket123, with a different fixed body.
	 */
	public void ticket1234(String[] datos) {

		// datos
		// 0- ven_nrodoc
		// 1- ven_nombre
		// 2- tot_cap
		// 3 - tot_inte
		// 4 - interes_moratorio;
		// 5 - gsinteres.replace(".", "").replace(",", ".")
		// 6 -total neto - total iva 5 - total iva10
		// 7- num letra
		// 8- interes - 0 o 1
		// 9- nrorecibo
		// 10- nro credito
		// 11- total a pagar
		// 12- lugar de pago
		// 13- nombre1
		// 14- direccion
		// 15- nombre de usuario
		// 16 = ruc de cliente
		// 17 = saldo restante
		// 18 = total+"_"+restantecap+"_"+restantein.
		// 19 = forma de pago
		// 20 - hora del servidor
		// 21 - diaspago - cuantos dias se pospone el pago
		// 22 - cuotasatras
		// 23 - paridad
		// 24 fecha pago
		// 25 - diasatras

		try {
			PanControlVO pan = DAOPanControl.busca();
			CotizacionVO cotizacion = DAOCotizacion.consultar();

			String imp = "";
			imp = imp.concat("----------------------------------------" + darEspacio());
			imp = imp.concat("----------------------------------------" + darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat("RECIBO DE DINERO " + darEspacio());
			imp = imp.concat(ut.trim(para.getRazon()).toUpperCase()+darEspacio());
			imp = imp.concat(ut.trim(para.getDireccion())+darEspacio());
			imp = imp.concat("TEL:"+ut.trim(para.getTelefono()).toUpperCase() + darEspacio());
			imp = imp.concat("----------------------------------------" + darEspacio());

			imp = imp.concat("FECHA  : 20/01/2020");
			imp = imp.concat("NOMBRE : JOSE LUIS PEREZ ORTIZ" + darEspacio());
			imp = imp.concat("C.I. : 2000000" + darEspacio());

			imp = imp.concat("NRO DE RECIBO : 1/1" + darEspacio());
			imp = imp.concat("----------------------------------------" + darEspacio());
			imp = imp.concat("TOTAL : 1.000.000 GUARANIES" + darEspacio());
			imp = imp.concat("CONCEPTO : INICIO DE CTA DE AHORRO " + darEspacio());



			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
			imp = imp.concat(para.getMessa() + darEspacio());
			imp = imp.concat(darEspacio());

			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(" " + darEspacio());

			PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
			byte[] bytes = imp.getBytes();
			DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
			Doc doc = new SimpleDoc(bytes, flavor, null);
			DocPrintJob job = null;
			if (services.length > 0) {

				for (PrintService service : services) {
					if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {

						job = service.createPrintJob();

					}
				}
			}

			try {
				job.print(doc, null);
			} catch (PrintException ex) {
				System.out.println(ex);
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Savings-account receipt: datos[0] to datos[4] are printed as date, name, identity number,
	 * amount and concept, with no database lookup besides the printer configuration and exchange
	 * rate.
	 */
	public void ticketCajaAhorro(String[] datos) {
		// datos
		// 0- fecha y hora
		// 1- nombre
		// 2- ci
		// 3 - monto
		// 4 - concepto
		try {
			PanControlVO pan = DAOPanControl.busca();
			CotizacionVO cotizacion = DAOCotizacion.consultar();

			String imp = "";
			imp = imp.concat("----------------------------------------" + darEspacio());
			imp = imp.concat("----------------------------------------" + darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat("RECIBO DE DINERO " + darEspacio());
			imp = imp.concat(ut.trim(para.getRazon()).toUpperCase()+darEspacio());
			imp = imp.concat(ut.trim(para.getDireccion())+darEspacio());
			imp = imp.concat("TEL:"+ut.trim(para.getTelefono()).toUpperCase() + darEspacio());
			imp = imp.concat("----------------------------------------" + darEspacio());
			imp = imp.concat("FECHA  : "+datos[0]+darEspacio());
			imp = imp.concat("NOMBRE : "+datos[1] + darEspacio());
			imp = imp.concat("C.I. : "+datos[2] + darEspacio());
			imp = imp.concat("----------------------------------------" + darEspacio());
			imp = imp.concat("TOTAL : "+datos[3] + darEspacio());
			imp = imp.concat("CONCEPTO : "+datos[4] + darEspacio());

			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
			imp = imp.concat(para.getMessa() + darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());

			imp = imp.concat(" " + darEspacio());
			PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
			byte[] bytes = imp.getBytes();
			DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
			Doc doc = new SimpleDoc(bytes, flavor, null);
			DocPrintJob job = null;
			if (services.length > 0) {

				for (PrintService service : services) {
					if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {

						job = service.createPrintJob();

					}
				}
			}

			try {
				job.print(doc, null);
			} catch (PrintException ex) {
				System.out.println(ex);
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * Receipt labelled PAGO DE JUDICIALES: TOTAL A PAGAR prints datos[3], the TOTAL line datos[11]
	 * and SALDO datos[17]. Interest is handled as in ticketChapa, but with the business header on
	 * both parts.
	 */
	public void ticketJudiaciales(String[] datos) {

		// datos
		// 0- ven_nrodoc
		// 1- ven_nombre
		// 2- tot_cap
		// 3 - tot_inte
		// 4 - interes_moratorio;
		// 5 - gsinteres.replace(".", "").replace(",", ".")
		// 6 -total neto - total iva 5 - total iva10
		// 7- num letra
		// 8- interes - 0 o 1
		// 9- nrorecibo
		// 10- nro credito
		// 11- total a pagar
		// 12- lugar de pago
		// 13- nombre1
		// 14- direccion
		// 15- nombre de usuario
		// 16 = ruc de cliente
		// 17 = saldo restante = gs/uss span
		// 18 = total+"_"+restantecap+"_"+restantein.
		// 19 = forma de pago
		// 20 - hora del servidor
		// 21 - diaspago - cuantos dias se pospone el pago
		// 22 - cuotasatras
		// 23 - paridad
		// 24 fecha pago
		// 25 - diasatras
		// 26 - nrorecibomora
		try {
			String nrofactura = "";
			try {
				DB.conecta();
				String sql = "select ven_numerofactura from ventacab where ven_nro ="+ventanro;
				DB.executeSQLQuery(sql);
				if (DB.resultset.next()){
					nrofactura = DB.resultset.getString("ven_numerofactura");

				}
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null,"error al buscar nro factura ");
				e.printStackTrace();
			}


			PanControlVO pan = DAOPanControl.busca();
			CotizacionVO cotizacion = DAOCotizacion.consultar();

			String imp = "";
			imp = imp.concat("----------------------------------------" + darEspacio());
			imp = imp.concat("----------------------------------------" + darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat("RECIBO DE DINERO " + darEspacio());
			imp = imp.concat(ut.trim(para.getRazon()).toUpperCase()+darEspacio());
			imp = imp.concat(ut.trim(para.getDireccion())+darEspacio());
			imp = imp.concat("TEL:"+ut.trim(para.getTelefono()).toUpperCase() + darEspacio());
			imp = imp.concat("----------------------------------------" + darEspacio());
			imp = imp.concat("FECHA Y HORA : " + datos[24] + " " + datos[20] + darEspacio());
			imp = imp.concat("NOMBRE : " + datos[13] + darEspacio());
			imp = imp.concat("RUC : " + datos[16] + darEspacio());
			imp = imp.concat("NRO DE RECIBO : " + datos[9] + darEspacio());
			imp = imp.concat("NRO DE CREDITO : " + datos[10] + darEspacio());
			imp = imp.concat("CAMBIO : COMPRA : " + cotizacion.getDolarventa() + " - VENTA: "
					+ cotizacion.getDolarcompra() + darEspacio());

			imp = imp.concat("----------------------------------------" + darEspacio());
			imp = imp.concat("TOTAL A PAGAR : " + datos[3] + darEspacio());
			imp = imp.concat("FORMA DE PAGO : " + darEspacio());
			if (datos[19].trim().length() > 40) {
				imp = imp.concat("" + datos[19].substring(0, 40) + darEspacio());
				imp = imp.concat("" + datos[19].substring(40, datos[19].trim().length()) + darEspacio());
			} else {
				imp = imp.concat("" + datos[19] + darEspacio());
			}
			imp = imp.concat("CONCEPTO : PAGO DE JUDICIALES" + darEspacio());

			imp = imp.concat("----------------------------------------" + darEspacio());
			imp = imp.concat("TOTAL  : " + datos[11] + darEspacio());
			imp = imp.concat("SALDO  : " + datos[17] + darEspacio());


			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
			imp = imp.concat(para.getMessa() + darEspacio());
			imp = imp.concat(darEspacio());
			double interes = ut.cambNumero(datos[5]);
			if (interes > 0) {
				imp = imp.concat("----------------------------------------" + darEspacio());
				imp = imp.concat("----------------------------------------" + darEspacio());
				imp = imp.concat(darEspacio());
				imp = imp.concat("RECIBO DE DINERO " + darEspacio());
				imp = imp.concat(ut.trim(para.getRazon()).toUpperCase()+darEspacio());
				imp = imp.concat(ut.trim(para.getDireccion())+darEspacio());
				imp = imp.concat("TEL:"+ut.trim(para.getTelefono()).toUpperCase() + darEspacio());
				imp = imp.concat("----------------------------------------" + darEspacio());
				imp = imp.concat("FECHA Y HORA : " + datos[24] + " " + datos[20] + darEspacio());
				imp = imp.concat("NOMBRE : " + datos[13] + darEspacio());
				imp = imp.concat("RUC : " + datos[16] + darEspacio());
				imp = imp.concat("NRO DE RECIBO : " + datos[26] + darEspacio());
				imp = imp.concat("NRO DE CREDITO : " + datos[10] + darEspacio());
				imp = imp.concat("CAMBIO : COMPRA : " + cotizacion.getDolarventa() + " - VENTA: "
						+ cotizacion.getDolarcompra() + darEspacio());
				imp = imp.concat("----------------------------------------" + darEspacio());
				imp = imp.concat("ATRAZO : " + datos[4] + " DIA(S)" + darEspacio());
				imp = imp.concat("TOTAL INTERES : " + datos[5] + darEspacio());
				imp = imp.concat("CONCEPTO : PAGO DE INTERES" + darEspacio());
				imp = imp.concat(darEspacio());
				imp = imp.concat(darEspacio());
				imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());
				imp = imp.concat(para.getMessa() + darEspacio());
			}

			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(" " + darEspacio());

			PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
			byte[] bytes = imp.getBytes();
			DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
			Doc doc = new SimpleDoc(bytes, flavor, null);
			DocPrintJob job = null;
			if (services.length > 0) {

				for (PrintService service : services) {
					System.out.println(": "+service.getName().toUpperCase()+"---> " +pan.getPc_implegalRecibo().trim());
					if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {

						job = service.createPrintJob();
						System.out.println(service.getName());
					}
				}
			}

			try {
				job.print(doc, null);
				System.out.println(doc);
			} catch (PrintException ex) {
				System.out.println(ex);
				ex.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

/**
 * Finds the company attached to a credit. It reads venc_empresa from ventacre and, when that is
 * above zero, loads the company name and its cedula into the static fields. Both fields are
 * cleared first, so a credit without a company leaves them empty. A non-numeric credit number
 * throws in Long.parseLong, is caught, and the method returns 0.
 */
private int saberIDempresa(String credito){
	int volver=0;
	empresaamostrar="";
	rucamostrar="";
	try {
		// el numero de credito se valida como numero antes de armar la consulta
		long nroCredito=Long.parseLong(credito.trim());
		DB.conecta();
		String sql="SELECT venc_empresa FROM ventacre where venc_nro ="+nroCredito;
		DB.executeSQLQuery(sql);
		if(DB.resultset.next()){
			volver=DB.resultset.getInt("venc_empresa");
		}
		DB.desconecta();
	} catch (Exception e) {
		e.printStackTrace();
	}
	if(volver>0){
		try {
			DB.conecta();
			// The || operator concatenates in SQL, so cedula comes back already prefixed with RUC:
			// .
			String sql="SELECT emp_empresa as empresa, 'RUC: ' || emp_cedula as cedula FROM empresa where emp_cod = "+volver;
			DB.executeSQLQuery(sql);
			if(DB.resultset.next()){
				empresaamostrar=DB.resultset.getString("empresa");
				rucamostrar=DB.resultset.getString("cedula");
			}
			DB.desconecta();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	return volver;
}
/**
 * Like saberIDempresa, but the argument is already the company code. Integer.parseInt runs outside
 * any try, so a non-numeric code throws to the caller.
 */
private int saberIDempresaSENA(String codigo){
	int volver=Integer.parseInt(codigo);
	empresaamostrar="";
	rucamostrar="";
	if(volver>0){
		try {
			DB.conecta();
			String sql="SELECT emp_empresa as empresa, 'RUC: ' || emp_cedula as cedula FROM empresa where emp_cod = "+volver;
			DB.executeSQLQuery(sql);
			if(DB.resultset.next()){
				empresaamostrar=DB.resultset.getString("empresa");
				rucamostrar=DB.resultset.getString("cedula");
			}
			DB.desconecta();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	return volver;
}

/**
 * Deposit receipt (PAGO DE SEÑA) using datos[1] to datos[7], where datos[7] is a company code. A
 * company header replaces the business name, address and phone, and the text goes to the printer
 * named in pc_implegalRecibo.
 */
public void ticketSena(String[] datos){
	try {
		PanControlVO pan =DAOPanControl.busca();
		CotizacionVO cotizacion=DAOCotizacion.consultar();

        String imp = "";

		imp = imp.concat("----------------------------------------" + darEspacio() );
		imp = imp.concat("----------------------------------------" + darEspacio() );
		imp = imp.concat(darEspacio());
		imp = imp.concat("RECIBO DE DINERO " + darEspacio() );
		// A code of 0 or less prints the full business header from para.
		if(saberIDempresaSENA(datos[7])>0){
			imp = imp.concat(ut.trim(empresaamostrar).toUpperCase() + darEspacio());
			imp = imp.concat(ut.trim(rucamostrar).toUpperCase() + darEspacio());
		}else{
			imp = imp.concat(ut.trim(para.getRazon()).toUpperCase() + darEspacio());
			imp = imp.concat(ut.trim(para.getDireccion())+ darEspacio());
			imp = imp.concat("TEL:" + ut.trim(para.getTelefono()).toUpperCase()+ darEspacio());
		}
		imp = imp.concat("----------------------------------------"+ darEspacio());
		imp = imp.concat("FECHA Y HORA : " + datos[1]+ darEspacio());
		imp = imp.concat("NOMBRE : " + datos[2]+ darEspacio());
		imp = imp.concat("RUC : " + datos[3]+ darEspacio());
		imp = imp.concat("CAMBIO : COMPRA : " + cotizacion.getDolarventa()+" - VENTA: "+cotizacion.getDolarcompra()+ darEspacio());

		imp = imp.concat("----------------------------------------"+ darEspacio());
		imp = imp.concat("CHASIS : " + datos[4]+ darEspacio());
		imp = imp.concat("DETALLE : " + datos[5]+ darEspacio());
		imp = imp.concat("TOTAL : " + datos[6]+ darEspacio());
		imp = imp.concat("CONCEPTO : PAGO DE SE\u00d1A"+ darEspacio());

		imp = imp.concat("----------------------------------------"+ darEspacio());
		imp = imp.concat("OBS: ESTA SE\u00d1A ES VALIDO POR 15 DIAS"+ darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());

		imp = imp.concat( "FIRMA Y SELLO DE LA CAJA"+ darEspacio());
		imp = imp.concat(para.getMessa() + darEspacio());

		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());

		imp = imp.concat(" " + darEspacio());
		/*
		 * NOS PASAMOS LA CADENA CON DATOS A UN ARRAY DE BYTES, LE DAMOS CON EL
		 * SELECT PRINTSERVICES EL NOMBRE FLAVOR DEL QUE UTILIZAREMOS, HAY
		 * MUCHOS, PERO ESTE POR EJEMPLO ES UN ARRAY BYTE, SE CREA UN SIMPLE DOC
		 * QUE ESPERA ESTOS TIPOS DE DATOS
		 */
		PrintService[] services = PrintServiceLookup.lookupPrintServices(null,
				null);
		byte[] bytes = imp.getBytes();
		DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
		Doc doc = new SimpleDoc(bytes, flavor, null);
		DocPrintJob job = null;
		/*
		 * SI LA LONGITUD DEL SERVICE QUE ES EL TIPO DE IMPRESORA ES MAYOR A 0,
		 * ENTRAR AL METODO GETNAME PARA COMPARAR SI EL SER.NAME ES IGUAL A LA
		 * IMPRESORA QUE BUSCAMOS AHI LE DECIMOS QUE EL JOB SERA IGUAL AL
		 * SERVICE CREATEPRINTJOB() ESTO CREARA UN TRABAJO CON EL NOMBRE DE LA
		 * IMPRESORA
		 */
		if (services.length > 0) {
			for (PrintService service : services) {
					System.out.println(": " + service.getName().toUpperCase()+"---> "+pan.getPc_implegalRecibo().trim());
					if(service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())){
					job = service.createPrintJob();
					System.out.println(service.getName());
				}
			}
		}
		try {
			/* AL JOB SE LE DA O IMPRIME, JOB. PRINT. (DOC) AHORA A IMPRIMIR :) */
			job.print(doc, null);
			System.out.println(doc);
		} catch (PrintException ex) {
			System.out.println(ex);
			ex.printStackTrace();
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
}

/**
 * Receipt for other income: datos[1] is the date, datos[2] the amount, and datos[3] the concept on
 * its own line. There is no company lookup.
 */
public void ticketOtrosIngresos(String[] datos){
	try {
		PanControlVO pan =DAOPanControl.busca();

        String imp = "";

		imp = imp.concat("----------------------------------------" + darEspacio() );
		imp = imp.concat("----------------------------------------" + darEspacio() );
		imp = imp.concat(darEspacio());
		imp = imp.concat("RECIBO DE DINERO " + darEspacio() );
		imp = imp.concat(ut.trim(para.getRazon()).toUpperCase() + darEspacio());
		imp = imp.concat(ut.trim(para.getDireccion())+ darEspacio());
		imp = imp.concat("TEL:" + ut.trim(para.getTelefono()).toUpperCase()+ darEspacio());
		imp = imp.concat("----------------------------------------"+ darEspacio());
		imp = imp.concat("FECHA : " + datos[1]+ darEspacio());

		imp = imp.concat("----------------------------------------"+ darEspacio());
		imp = imp.concat("TOTAL A PAGAR : " + datos[2]+ darEspacio());
		imp = imp.concat("CONCEPTO :"+ darEspacio());
		imp = imp.concat("" + datos[3]+ darEspacio());
		imp = imp.concat("----------------------------------------"+ darEspacio());

		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat( "FIRMA Y SELLO DE LA CAJA"+ darEspacio());
		imp = imp.concat(para.getMessa() + darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());

		imp = imp.concat(" " + darEspacio());

		System.out.println(imp);
		/*
		 * NOS PASAMOS LA CADENA CON DATOS A UN ARRAY DE BYTES, LE DAMOS CON EL
		 * SELECT PRINTSERVICES EL NOMBRE FLAVOR DEL QUE UTILIZAREMOS, HAY
		 * MUCHOS, PERO ESTE POR EJEMPLO ES UN ARRAY BYTE, SE CREA UN SIMPLE DOC
		 * QUE ESPERA ESTOS TIPOS DE DATOS
		 */
		PrintService[] services = PrintServiceLookup.lookupPrintServices(null,
				null);
		byte[] bytes = imp.getBytes();
		DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
		Doc doc = new SimpleDoc(bytes, flavor, null);
		DocPrintJob job = null;
		/*
		 * SI LA LONGITUD DEL SERVICE QUE ES EL TIPO DE IMPRESORA ES MAYOR A 0,
		 * ENTRAR AL METODO GETNAME PARA COMPARAR SI EL SER.NAME ES IGUAL A LA
		 * IMPRESORA QUE BUSCAMOS AHI LE DECIMOS QUE EL JOB SERA IGUAL AL
		 * SERVICE CREATEPRINTJOB() ESTO CREARA UN TRABAJO CON EL NOMBRE DE LA
		 * IMPRESORA
		 */
		if (services.length > 0) {
			for (PrintService service : services) {
					if(service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())){
					job = service.createPrintJob();
					System.out.println(service.getName());
				}
			}
		}
		try {
			/* AL JOB SE LE DA O IMPRIME, JOB. PRINT. (DOC) AHORA A IMPRIMIR :) */
			job.print(doc, null);
			System.out.println(doc);
		} catch (PrintException ex) {
			System.out.println(ex);
			ex.printStackTrace();
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
}

/**
 * Transfer between cash desks: amount, note, source and target come from datos[1] to datos[4], and
 * the date and time come from ut rather than this class's helpers.
 */
public void ticketTransferencia(String[] datos){
	try {
		PanControlVO pan =DAOPanControl.busca();

        String imp = "";

		imp = imp.concat("----------------------------------------" + darEspacio() );
		imp = imp.concat("----------------------------------------" + darEspacio() );
		imp = imp.concat(darEspacio());
		imp = imp.concat("RECIBO DE TRANSFERENCIA ENTRE CAJAS " + darEspacio() );
		// ut.fechaActual and ut.getHora supply the printed timestamp.
		imp = imp.concat("FECHA Y HORA: "+ut.fechaActual()+" "+ut.getHora()+ darEspacio());
		imp = imp.concat("----------------------------------------"+ darEspacio());
		imp = imp.concat("MONTO : " + datos[1]+ darEspacio());
		imp = imp.concat("OBSERVACION :" + datos[2]+ darEspacio());
		imp = imp.concat("DE : " + datos[3]+ " - A: "+datos[4]+ darEspacio());
		imp = imp.concat("----------------------------------------"+ darEspacio());

		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat( "FIRMA Y SELLO DE LA CAJA"+ darEspacio());
		imp = imp.concat(para.getMessa() + darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());

		imp = imp.concat(" " + darEspacio());
		/*
		 * NOS PASAMOS LA CADENA CON DATOS A UN ARRAY DE BYTES, LE DAMOS CON EL
		 * SELECT PRINTSERVICES EL NOMBRE FLAVOR DEL QUE UTILIZAREMOS, HAY
		 * MUCHOS, PERO ESTE POR EJEMPLO ES UN ARRAY BYTE, SE CREA UN SIMPLE DOC
		 * QUE ESPERA ESTOS TIPOS DE DATOS
		 */
		PrintService[] services = PrintServiceLookup.lookupPrintServices(null,
				null);
		byte[] bytes = imp.getBytes();
		DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
		Doc doc = new SimpleDoc(bytes, flavor, null);
		DocPrintJob job = null;
		/*
		 * SI LA LONGITUD DEL SERVICE QUE ES EL TIPO DE IMPRESORA ES MAYOR A 0,
		 * ENTRAR AL METODO GETNAME PARA COMPARAR SI EL SER.NAME ES IGUAL A LA
		 * IMPRESORA QUE BUSCAMOS AHI LE DECIMOS QUE EL JOB SERA IGUAL AL
		 * SERVICE CREATEPRINTJOB() ESTO CREARA UN TRABAJO CON EL NOMBRE DE LA
		 * IMPRESORA
		 */
		if (services.length > 0) {
			for (PrintService service : services) {
					if(service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())){
					job = service.createPrintJob();
					System.out.println(service.getName());
				}
			}
		}
		try {
			/* AL JOB SE LE DA O IMPRIME, JOB. PRINT. (DOC) AHORA A IMPRIMIR :) */
			job.print(doc, null);
			System.out.println(doc);
		} catch (PrintException ex) {
			System.out.println(ex);
			ex.printStackTrace();
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
}

/**
 * Builds and returns the interest section without printing it. The sales-book entry is looked up
 * by datos[9]. When it has no invoice number the result is a plain receipt; otherwise it is a
 * contado invoice with timbrado data, the amount in words and a VAT breakdown.
 */
public String imprimirInteresNuevo(String[] datos){
	/*
	 * datos[0] = vencimiento, datos[2] = cuota, datos[5] = total interes,
	 * datos[8] = nro venta, datos[9] = libro venta interes,
	 * datos[10] = nro credito, datos[13] = nombre completo, datos[16] = ruc,
	 * datos[20] = hora actual, datos[26] = nro de recibo,
	 * datos[29] = fecha actual
	 */
	Libro_venta_interesVO libventa=new Libro_venta_interesVO();
	// datos[9] is parsed with Integer.parseInt, so here it holds the interest sales-book id.
	libventa=DAOLibro_venta_interes.buscaLibro_venta_interes(Integer.parseInt(datos[9]));
	TimbradoInteresVO tim=new TimbradoInteresVO();
	tim=DAOTimbradoInteres.buscaTimbradoInteres(libventa.getLvi_timbrado());
	CotizacionVO cotizacion=DAOCotizacion.consultar();
	nroLetra numero=new nroLetra(0);
	
	String imp = "";
	if (libventa.getLvi_numerofact() == null) {

		imp = imp.concat("----------------------------------------"
				+ darEspacio());
		imp = imp.concat("----------------------------------------"
				+ darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat("RECIBO DE DINERO " + darEspacio());

		// datos para nota de intereses
		imp = imp.concat(ut.trim(para.getRazon()).toUpperCase()+ darEspacio());
		imp = imp.concat(ut.trim(para.getDireccion())+ darEspacio());

		// telefono
		imp = imp.concat("TEL:" + ut.trim(para.getTelefono()).toUpperCase()+ darEspacio());

		imp = imp.concat("----------------------------------------"
				+ darEspacio());

		imp = imp.concat("FECHA Y HORA : "+datos[29]+" "+datos[20] + darEspacio());
		imp = imp.concat("NOMBRE : " + datos[13] + darEspacio());
		imp = imp.concat("RUC : " + datos[16] + darEspacio());
		imp = imp.concat("NRO DE RECIBO : " + datos[26] + darEspacio());
		imp = imp.concat("NRO DE VENTA : " + datos[8] + darEspacio());
		imp = imp.concat("NRO DE CREDITO : " + datos[10] + darEspacio());
		
		imp = imp.concat("CAMBIO : COMPRA : " + cotizacion.getDolarventa()+" - VENTA: "+cotizacion.getDolarcompra()+ darEspacio());

		imp = imp.concat("----------------------------------------"
				+ darEspacio());
		imp = imp.concat("NRO CUOTA : " + datos[2].trim() + darEspacio());
		imp = imp.concat("VENCIMIENTO : " + datos[0] + darEspacio());

		imp = imp.concat("TOTAL INTERES : " + datos[5] + darEspacio());
		imp = imp.concat("CONCEPTO : PAGO DE INTERES" + darEspacio());

		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat("FIRMA Y SELLO DE LA CAJA" + darEspacio());

	} else {
		imp = imp.concat("----------------------------------------"
				+ darEspacio());
		imp = imp.concat("----------------------------------------"
				+ darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat(ut.trim(para.getRazon()).toUpperCase()
				+ darEspacio());
		imp = imp.concat(ut.trim(para.getDireccion())+ darEspacio());
		imp = imp.concat("TEL:" + ut.trim(para.getTelefono()).toUpperCase()
				+ darEspacio());
		// The timbrado number and validity dates come from the record referenced by the sales-book
		// entry.
		imp = imp.concat("TIMBRADO :" + tim.getTimi_timbrado() + darEspacio());
		imp = imp.concat("FECHA INICIO VIGENCIA :" + tim.getTimi_desde() + darEspacio());
		imp = imp.concat("FECHA FIN VIGENCIA :" + tim.getTimi_hasta() + darEspacio());

		imp = imp.concat("\tFACTURA CONTADO " + darEspacio());
		imp = imp.concat("NRO : " + libventa.getLvi_numerofact()
				+ darEspacio());
		// Arrays shorter than 30 elements throw on datos[29], and the catch then uses datos[24] as
		// the date.
		try {
			imp = imp.concat("FECHA Y HORA : "+datos[29]+" "+datos[20] + darEspacio());
		} catch (Exception e) {
			imp = imp.concat("FECHA Y HORA : "+datos[24]+" "+datos[20] + darEspacio());
		}
		

		imp = imp.concat("----------------------------------------"+ darEspacio());

		imp = imp.concat("CI / RUC : " + datos[16] + darEspacio());
		imp = imp.concat("CLIENTE : " + datos[13] + darEspacio());
		
		imp = imp.concat("----------------------------------------"+ darEspacio());
		imp = imp.concat("Cant. \t Descripci\u00f3n \t"+ darEspacio());
		imp = imp.concat("Pu. \t Pt. \t Tasa%"+ darEspacio());
		imp = imp.concat("----------------------------------------"+ darEspacio());
		// One fixed line item: quantity 1, unit and line price both lvi_monto, at the 10% rate.
		imp = imp.concat("1 \t Cobro de Interes \t" + darEspacio());
		imp = imp.concat(utG.cambDecimal2(libventa.getLvi_monto()) + "\t"
				+ utG.cambDecimal2(libventa.getLvi_monto()) + "\t 10%"+ darEspacio());

		imp = imp.concat("----------------------------------------"
				+ darEspacio());
		imp = imp.concat("TOTAL a pagar : "
				+ utG.cambDecimal2(libventa.getLvi_monto()) + darEspacio());
		// nroLetra converts the amount to words for the line under the total.
		imp = imp.concat(numero.convertirLetras(Double.valueOf(libventa.getLvi_monto())) + darEspacio());
		imp = imp.concat("----------------------------------------"
				+ darEspacio());
		// The 10% taxable line is the amount minus its VAT part. Example: lvi_monto 110000 and
		// lvi_monto10 10000 print 100000 taxed and 10000 of VAT. The 5% and exempt amounts are
		// printed as 0.
		imp = imp
				.concat("Total Grav. 10% : "
						+ utG.cambDecimal2((libventa.getLvi_monto() - libventa
								.getLvi_monto10())) + darEspacio());
		imp = imp.concat("Total Grav. 5% : 0" + darEspacio());
		imp = imp.concat("Total Exenta : 0" + darEspacio());

		imp = imp.concat("----------------------------------------"
				+ darEspacio());
		imp = imp.concat("Liquidaci\u00f3n del I.V.A. " + darEspacio());
		imp = imp.concat("10%\t "
				+ utG.cambDecimal2(libventa.getLvi_monto10()) + darEspacio());
		imp = imp.concat("5%\t 0" + darEspacio());
		imp = imp.concat("Total I.V.A. : "
				+ utG.cambDecimal2(libventa.getLvi_monto10()) + darEspacio());
		imp = imp.concat("----------------------------------------"
				+ darEspacio());

		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());

		imp = imp.concat("Original : Cliente" + darEspacio());
		imp = imp.concat("Duplicado : Contabilidad" + darEspacio());
		
	}
	return imp;
}

/**
 * Same as ticketTransferencia, with an extra CAJA CHAPA line under the title.
 */
public void ticketTransferenciaChapa(String[] datos){
	try {
		PanControlVO pan =DAOPanControl.busca();

        String imp = "";

		imp = imp.concat("----------------------------------------" + darEspacio() );
		imp = imp.concat("----------------------------------------" + darEspacio() );
		imp = imp.concat(darEspacio());
		imp = imp.concat("RECIBO DE TRANSFERENCIA ENTRE CAJAS " + darEspacio() );
		imp = imp.concat("CAJA CHAPA " + darEspacio() );
		imp = imp.concat("FECHA Y HORA: "+ut.fechaActual()+" "+ut.getHora()+ darEspacio());
		imp = imp.concat("----------------------------------------"+ darEspacio());
		imp = imp.concat("MONTO : " + datos[1]+ darEspacio());
		imp = imp.concat("OBSERVACION :" + datos[2]+ darEspacio());
		imp = imp.concat("DE : " + datos[3]+ " - A: "+datos[4]+ darEspacio());
		imp = imp.concat("----------------------------------------"+ darEspacio());

		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat( "FIRMA Y SELLO DE LA CAJA"+ darEspacio());
		imp = imp.concat(para.getMessa() + darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());
		imp = imp.concat(darEspacio());

		imp = imp.concat(" " + darEspacio());
		/*
		 * NOS PASAMOS LA CADENA CON DATOS A UN ARRAY DE BYTES, LE DAMOS CON EL
		 * SELECT PRINTSERVICES EL NOMBRE FLAVOR DEL QUE UTILIZAREMOS, HAY
		 * MUCHOS, PERO ESTE POR EJEMPLO ES UN ARRAY BYTE, SE CREA UN SIMPLE DOC
		 * QUE ESPERA ESTOS TIPOS DE DATOS
		 */
		PrintService[] services = PrintServiceLookup.lookupPrintServices(null,
				null);
		byte[] bytes = imp.getBytes();
		DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
		Doc doc = new SimpleDoc(bytes, flavor, null);
		DocPrintJob job = null;
		/*
		 * SI LA LONGITUD DEL SERVICE QUE ES EL TIPO DE IMPRESORA ES MAYOR A 0,
		 * ENTRAR AL METODO GETNAME PARA COMPARAR SI EL SER.NAME ES IGUAL A LA
		 * IMPRESORA QUE BUSCAMOS AHI LE DECIMOS QUE EL JOB SERA IGUAL AL
		 * SERVICE CREATEPRINTJOB() ESTO CREARA UN TRABAJO CON EL NOMBRE DE LA
		 * IMPRESORA
		 */
		if (services.length > 0) {
			for (PrintService service : services) {
					if(service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())){
					job = service.createPrintJob();
					System.out.println(service.getName());
				}
			}
		}
		try {
			/* AL JOB SE LE DA O IMPRIME, JOB. PRINT. (DOC) AHORA A IMPRIMIR :) */
			job.print(doc, null);
			System.out.println(doc);
		} catch (PrintException ex) {
			System.out.println(ex);
			ex.printStackTrace();
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
}
    
    ////0VEN_FVTOCUOTA//2VEN_NROCUOTA//4atrazo
    ////5VEN_INTERES//6VEN_DESCUENTO
    ////8 venta nro 9 recibo
    ////10nroCredito 11montototal venta, 13cliente
    ////15Detalle venta, 16Ruc, 17Saldo
    ////19formadepago 20Hora, 22nroVenta
    ////24fecha, 26Nro recibo

public void reimpticketCuota(String [] datos) {

    // Reprint of an instalment receipt. The invoice number comes from datos[8] instead of
    // ventanro, so setVenta is not needed, and the interest part comes from
    // reimprimirInteresNuevo.
    try {
    	 
    String nrofactura="";
    try {
        DB.conecta();
        // Long.parseLong rejects non-numeric text; the inner catch then shows a dialog and leaves
        // the invoice number empty.
        String sql="select ven_numerofactura from ventacab where ven_nro ="+
        		Long.parseLong(datos[8].trim());
        DB.executeSQLQuery(sql);
        if(DB.resultset.next()) {

            nrofactura=DB.resultset.getString("ven_numerofactura");
        }
    }catch(Exception e) {
        JOptionPane.showMessageDialog(null, "error al buscar nro factura ");
	   	e.printStackTrace();
    }
    	 
        PanControlVO pan =  DAOPanControl.busca();
	   CotizacionVO cotizacion= DAOCotizacion.consultar();
        String imp = "";
 	         imp += ( "----------------------------------------"+ darEspacio() );
	         imp += ( "----------------------------------------"+ darEspacio() );
	         imp += ( darEspacio() );
	         // The company header that follows uses saberIDempresa, which also resets the static
	         // company fields.
	         imp += (  "RECIBO DE DINERO " + darEspacio());

     	 //imprime multiples empresas
		    if(saberIDempresa(datos[10])>0) {
		    	imp += (ut.trim(empresaamostrar).toUpperCase()+ darEspacio() );
	         	imp += (ut.trim(rucamostrar).toUpperCase()+ darEspacio() );
	         	
	         }else {
	     		imp += ( ut.trim(para.getRazon()).toUpperCase() + darEspacio() );
	         }

	        //empresa matriz
	         imp += ( ut.trim(para.getDireccion()) + darEspacio() );
		 imp += ( "TEL:"+ut.trim(para.getTelefono()).toUpperCase()  + darEspacio() ); 

	         imp += ( "----------------------------------------"+ darEspacio() );
	         imp += (  "FECHA Y HORA : "+datos[24]+" "+datos[20] + darEspacio() );
	         imp += (  "NOMBRE : "+datos[13]+ darEspacio());
	         imp += (  "RUC : "+datos[16]+ darEspacio());
	         imp += (  "NRO DE RECIBO : "+datos[9]+ darEspacio());
	         imp += (  "NRO DE VENTA : "+datos[8]+ darEspacio());
	         imp += (  "NRO DE CREDITO : "+datos[10]+ darEspacio());
	         imp += (  "CAMBIO : COMPRA : "+cotizacion.getDolarventa()+
	        		                         " - VENTA: "+ cotizacion.getDolarcompra()
	        		                         + darEspacio());
	         
	         imp += ( "----------------------------------------"+ darEspacio() );
	         imp += ( "" + ut.trim(datos[25]) + darEspacio() );
	         imp += ( "NRO CUOTA : "+datos[2].trim() + darEspacio() );
	         imp += ( "VENCIMIENTO : "+datos[0] + darEspacio() );
	         
	     
	         
	         // Trade-in branch as in ticketCuota, but with a DESCUENTO line. Outside it, TOTAL A
	         // PAGAR prints datos[7] as passed.
	         if( DAOVentacred.otromonto(datos[22].trim())==1 ) {
	        	 
	        	 double veh= Vehiculoenntregado(datos[23].trim());
	        	 
	         imp += ( "MONTO CUOTA:"+ ut.cambDecimal(ut.cambNumero(datos[3])-veh) + darEspacio() );
	         imp += ( "DESCUENTO : "+datos[6] + darEspacio() );
	         imp += ( "TOTAL A PAGAR : "+ ut.cambDecimal(ut.cambNumero(datos[3])-veh) + darEspacio() );
	         imp += ( "FORMA DE PAGO : " + darEspacio() );
	         if(datos[19].trim().length()>40) {
		         imp += ( "" +datos[19].substring(0,40)+ darEspacio());
		         imp += ( "" + datos[19].substring(40,datos[19].trim().length())+ darEspacio());
	         }else {
	         imp += ( ""+datos[19]+ darEspacio());
	         }
	         imp += ( "CONCEPTO : PAGO DE CUOTA" + darEspacio() );
	         if(datos[27].trim().length()>0) {
	         imp += ( "" +datos[27]+ darEspacio());
	         }
	         imp += ( "POR LA CUOTA DE: "+"CHASIS "+ datos[15] + darEspacio());
	         imp += ( "SEGUN FACTURA NRO : "+nrofactura + darEspacio());


	         imp += ( "----------------------------------------"+ darEspacio() );
	         imp += (  "TOTAL DE VENTA : "+DAOVentacred.monto(datos[22].trim())+ darEspacio());
	         imp += (  "SALDO          : "+datos[17]+ darEspacio());
	         	        		 
	         	         
	         }else {
	         imp += ( "MONTO CUOTA:"+datos[3] + darEspacio() );
	         imp += ( "INTERES : "+datos[5] + darEspacio() );
	         imp += ( "DESCUENTO : "+datos[6] + darEspacio() );
	         imp += ( "TOTAL A PAGAR : "+datos[7] + darEspacio() );

	         imp += ( "FORMA DE PAGO : " + darEspacio() );
	         if(datos[19].trim().length()>40) {
		         imp += ( "" +datos[19].substring(0,40)+ darEspacio());
		         imp += ( "" + datos[19].substring(40,datos[19].trim().length())+ darEspacio());
	         }else {
	         imp += ( ""+datos[19]+ darEspacio());
	         }
	         imp += ( "CONCEPTO : PAGO DE CUOTA" + darEspacio() );
	         if(datos[27].trim().length()>0) {
	         imp += ( "" +datos[27]+ darEspacio());
	         }
	         imp += ( "POR LA CUOTA DE: "+"CHASIS "+ datos[15] + darEspacio());
	         imp += ( "SEGUN FACTURA NRO : "+nrofactura + darEspacio());


	         imp += ( "----------------------------------------"+ darEspacio() );
	         imp += (  "TOTAL DE VENTA : "+datos[11]+ darEspacio());
	         imp += (  "SALDO          : "+datos[17]+ darEspacio());
	         }
	    
  		 imp += ( darEspacio() );
  		 imp += ( darEspacio() );
	         imp += (  "FIRMA Y SELLO DE LA CAJA" + darEspacio());
	        
	         // After reimprimir(1) the closing line is a fixed thanks message; any other value
	         // prints para.getMessa().
	         if(reimpresion==1) {
		         imp += ( "--GRACIAS POR SU PAGO--" + darEspacio());
	         }else {
		         imp += ( para.getMessa() + darEspacio());
	        	 
	         }
	         
	         imp += ( darEspacio() );

	         double interes=ut.cambNumero(datos[5]);
	         if(interes>0) {
	         imp += ( reimprimirInteresNuevo(datos));
	         }
	         
	         imp += ( darEspacio());
	         imp += ( darEspacio());
	         imp += ( darEspacio());
	         imp += ( darEspacio());
	         imp += ( darEspacio());
	         imp += ( darEspacio());
	         imp += ( darEspacio());
	         imp += ( " "+darEspacio());

	          System.out.println( imp );

        PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
        byte[] bytes;

        bytes = imp.getBytes();

        DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
        Doc doc = new SimpleDoc(bytes, flavor, null);
        DocPrintJob job = null;
        if (services.length > 0) {
            for (PrintService service:services) {	        	         
                System.out.println( ": "+service.getName().toUpperCase()+"---> "+pan.getPc_implegalRecibo().trim());
                if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                    System.err.println("entra en el servicio de impresion");
                    job = service.createPrintJob();
                    System.out.println( service.getName());
                }
            }
        }
        try {
            job.print(doc, null);
            System.out.println(doc);
        }
        catch (PrintException ex) {
            System.out.println(ex);
                ex.printStackTrace();

        }


    }   catch (Exception e) {
        e.printStackTrace();
    }

}

/**
 * Reprint version of imprimirInteresNuevo. The plain receipt uses datos[24] as the date and adds
 * the days-late line. The invoice prints the stored lvi_fecha and lvi_hora of the sales-book entry
 * instead of the current date.
 */
public String reimprimirInteresNuevo(String [] datos) {
	
	Libro_venta_interesVO libventa = new Libro_venta_interesVO();
	libventa= DAOLibro_venta_interes.buscaLibro_venta_interes(
			Integer.parseInt(datos[9]));
	
	TimbradoInteresVO tim = new TimbradoInteresVO();
	tim= DAOTimbradoInteres.buscaTimbradoInteres(libventa.getLvi_timbrado());
	
	CotizacionVO cotizacion= DAOCotizacion.consultar();
	nroLetra numero= new nroLetra(0);
	
    String imp = "";

    if(libventa.getLvi_numerofact() == null ) {
        imp += ( "----------------------------------------"+ darEspacio() );
        imp += ( "----------------------------------------"+ darEspacio() );
        imp += ( darEspacio() );
        imp += (  "RECIBO DE DINERO " + darEspacio());
        imp += ( ut.trim(para.getRazon()).toUpperCase() + darEspacio() );
	    imp += ( ut.trim(para.getDireccion()) + darEspacio() );
	    imp += ( "TEL:"+ut.trim(para.getTelefono()).toUpperCase()  + darEspacio() );
        imp += ( "----------------------------------------"+ darEspacio() );
        imp += (  "FECHA Y HORA : "+datos[24]+" "+datos[20]  + darEspacio() );
        imp += (  "NOMBRE : "+datos[13]+ darEspacio());
        imp += (  "RUC : "+datos[16]+ darEspacio());
        imp += (  "NRO DE RECIBO : "+datos[26]+ darEspacio());
        imp += (  "NRO DE VENTA : "+datos[8]+ darEspacio());
        imp += (  "NRO DE CREDITO : "+datos[10]+ darEspacio());
        imp += (  "CAMBIO : COMPRA : "+cotizacion.getDolarventa()+
	        		                         " - VENTA: "+ cotizacion.getDolarcompra()
	        		                         + darEspacio());
        imp += ( "----------------------------------------"+ darEspacio() );
        imp += ( "NRO CUOTA : "+datos[2].trim() + darEspacio() );
        imp += ( "VENCIMIENTO : "+datos[0] + darEspacio() );
        imp += ( "ATRAZO : "+datos[4]+" DIA(S)" + darEspacio() );
        imp += ( "TOTAL INTERES : "+datos[5]  + darEspacio() );
        imp += ( "CONCEPTO : PAGO DE INTERES" + darEspacio() );
         imp += ( darEspacio());
         imp += ( darEspacio());
         imp += (  "FIRMA Y SELLO DE LA CAJA" + darEspacio());
    }else {
	
         imp += ( "----------------------------------------"+ darEspacio() );
	    imp += ( "----------------------------------------"+ darEspacio() );
	    imp += ( darEspacio() );

	    imp += ( ut.trim(para.getRazon()).toUpperCase()  + darEspacio() );
		imp += ( ut.trim(para.getDireccion()) + darEspacio() );
			imp += ( "TEL:"+ut.trim(para.getTelefono()).toUpperCase()  + darEspacio() );
			imp += ( "TIMBRADO :"+tim.getTimi_timbrado() + darEspacio());
			imp += ( "FECHA INICIO VIGENCIA :"+ tim.getTimi_desde() + darEspacio());
			imp += ( "FECHA FIN VIGENCIA :"+ tim.getTimi_hasta() + darEspacio());
			imp += ( "\tFACTURA CONTADO "  + darEspacio() );
		    imp += ( "NRO : "+ libventa.getLvi_numerofact()  + darEspacio() );
		    // Stored date and time of the invoice entry, so a reprint shows the original issue
		    // time.
		    imp += ( "FECHA Y HORA : "+ libventa.getLvi_fecha()+" "+libventa.getLvi_hora()  + darEspacio() );
	    imp += ( "----------------------------------------"+ darEspacio() );
	    imp += ( "CI / RUC : "+datos[16]+ darEspacio());
			imp += ( "CLIENTE : "+datos[13]+ darEspacio());
			imp += ( "----------------------------------------"+ darEspacio() );
	    imp += ( "Cant. \t Descripción \t" + darEspacio() );
	    imp += ( "Pu. \t Pt. \t Tasa%"  + darEspacio() );
	    imp += ( "----------------------------------------"+ darEspacio() );
	    imp += ( "1 \t Cobro de Interes \t" + darEspacio() );
	    imp +=( utG.cambDecimal2(libventa.getLvi_monto())+"\t"+ utG.cambDecimal2(libventa.getLvi_monto())+"\t"+
						" 10%" + darEspacio() );
		imp += ( "----------------------------------------"+ darEspacio() );
		imp += ( "TOTAL a pagar : "+ utG.cambDecimal2(libventa.getLvi_monto())+ darEspacio() );
		imp += ( numero.convertirLetras(libventa.getLvi_monto())+ darEspacio());
		imp += ( "----------------------------------------"+ darEspacio() );
		imp += ( "Total Grav. 10% : "+ utG.cambDecimal2(
				libventa.getLvi_monto()-libventa.getLvi_monto10())+ darEspacio() );
		imp += ( "Total Grav. 5% : 0" + darEspacio() );
		imp += ( "Total Exenta : 0"  + darEspacio() );
		imp += ( "----------------------------------------"+ darEspacio() );
		imp += ( "Liquidación del I.V.A. " + darEspacio() );
		imp += ( "10%\t " + utG.cambDecimal2(libventa.getLvi_monto10())+ darEspacio() );
		imp += ("5%\t 0" + darEspacio() );
		imp += ( "Total I.V.A. : "+ utG.cambDecimal2(libventa.getLvi_monto10())+ darEspacio() );
		imp += ( "----------------------------------------"+ darEspacio() );
		imp += ( darEspacio() );
		imp += ( darEspacio() );
		imp += ( "Original : Cliente" + darEspacio() );
		imp += ( "Duplicado : Contabilidad" + darEspacio() );



    }

    return imp;
}

/**
 * Prints only the interest section; when datos[5] is not above zero, the job holds just the
 * trailing blank lines.
 */
public void ticketCuotaInteres(String [] datos) {

    try {
    	 
    String nrofactura="";
    try {
        DB.conecta();
        String sql="select ven_numerofactura from ventacab where ven_nro ="+
        		ventanro;
        DB.executeSQLQuery(sql);
        if(DB.resultset.next()) {

            nrofactura=DB.resultset.getString("ven_numerofactura");
        }
    }catch(Exception e) {
        JOptionPane.showMessageDialog(null, "error al buscar nro factura ");
	   	e.printStackTrace();
    }

    	PanControlVO pan =  DAOPanControl.busca();
	    DAOCotizacion.consultar();
        String imp = "";
	        
	         // datos[5] is parsed with ut.cambNumero before the zero check.
	         double interes=ut.cambNumero(datos[5]);
	         if(interes>0) {
	         imp += ( imprimirInteresNuevo(datos));
	         }
	        	         
	         imp += ( darEspacio());
	         imp += ( darEspacio());
	         imp += ( darEspacio());
	         imp += ( darEspacio());
	         imp += ( darEspacio());
	         imp += ( darEspacio());
	         imp += ( darEspacio());
	         imp += ( " "+darEspacio());

        PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
        byte[] bytes;

        bytes = imp.getBytes();

        DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
        Doc doc = new SimpleDoc(bytes, flavor, null);
        DocPrintJob job = null;
        if (services.length > 0) {
            for (PrintService service:services) {	        	         
                System.out.println( ": "+service.getName().toUpperCase()+"---> "+pan.getPc_implegalRecibo().trim());
                if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {
                    System.err.println("entra en el servicio de impresion");
                    job = service.createPrintJob();
                    System.out.println( service.getName());
                }
            }
        }
        try {
            job.print(doc, null);
            System.out.println(doc);
        }
        catch (PrintException ex) {
            System.out.println(ex);
                ex.printStackTrace();

        }

    }   catch (Exception e) {
        e.printStackTrace();
    }
}

/**
 * Sets the static reimpresion flag for every instance, and it keeps that value until the next
 * call.
 */
public void reimprimir(int valor) {
	reimpresion=valor;
}
	
	
}//FIN IMPRIMIR
