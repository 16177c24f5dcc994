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
import java.util.List;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB1;

/*
 * Builds receipt, expense and sale tickets and sends them to the printer.
 */
public class ImprimirTicket {
	
	/**
	 * Business name, address, phone and closing message for every ticket come from this, loaded
	 * once when the object is built.
	 */
	private ParametroVO para=buscaPar();
	private double total=0;
	/**
	 * The printer path and the currency setting are read once at construction, so later
	 * configuration changes need a new instance.
	 */
	PanControlVO pan=Conexion.getConf();
	private utLib ut=new utLib();				   
	
	/**
	 * Prints an expense note by writing plain text lines straight to the printer path from the
	 * panel configuration. Any failure is shown in a dialog and nothing more is printed.
	 */
	public void ticGasto(String numrecibo, int usuario, double totales, String tipgasto, String descripcion){
		try{
			UsuarioVO usua=new UsuarioVO();
			// User code 1989 skips the lookup and prints "PROGRAMADOR" as the user name. Every
			// other code is looked up.
			if(usuario!=1989)
				usua=buscaUsuaxcod(usuario);
			else
				usua.setNombapelli("PROGRAMADOR");
	   		// FileWriter opens the configured path as a file or device, and close() flushes the
	   		// text to it. An exception before close leaves the writer unclosed.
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
  			// The trailing blank lines feed the paper past the cutter.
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
	 * Prints an occupancy ticket with entry and exit times, item lines and the total in four
	 * currencies. Errors are only logged, with no dialog.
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
			// numrecibo must parse as an integer. Otherwise NumberFormatException ends the method
			// before anything is printed.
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
  			imp.write("NRO.: "+numrecibo+darEspacio());
  			imp.write("Hora/Entrada: "+horaentrada+darEspacio());
  			imp.write("Hora/Salida:  "+horasalida+darEspacio());
  			
  			// From here on the subtotal and the currency totals use efectivo, not the totales
  			// argument.
  			totales=efectivo;
  			imp.write(fechaActual()+" "+getHora()+darEspacio());
  			/*Detalle*/
	  		imp.write("----------------------------------------"+darEspacio());
  			imp.write("COD.         DESCRIPCION    "+darEspacio());
  			imp.write("CANT         P.U.           TOTAL"+darEspacio());
  			imp.write("----------------------------------------"+darEspacio());
  			for(DetticketsVO tic:ticket){
  				// Descriptions longer than 24 characters are cut to 23. A 30-character text prints
  				// 23 characters, but a text of exactly 24 prints whole.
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
  			// TOTAL PAGADO and EFECTIVO both print efectivo minus descuento. For example, 150000 -
  			// 10000 prints 140000 on both lines.
  			imp.write("TOTAL PAGADO: "+cambDecimal(efectivo-descuento)+darEspacio());
  			imp.write("EFECTIVO: "+cambDecimal(efectivo-descuento)+darEspacio());
  			imp.write("VUELTO: "+cambDecimal(vuelto)+darEspacio());
  			String moneda1="";
  			String moneda2="";
  			String moneda3="";
  			String moneda4="";
  			String moneda5="";
  			// The label order depends on pc_moneda. moneda1 is always the configured currency and
  			// is paired with conversion index 0 below. Values outside 0-4 leave every label empty.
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
			// Only the first four labels are printed, so moneda5 never reaches the ticket.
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
	 * Prints a cash sale ticket through the default print service instead of the printer path.
	 */
	public void ticVentacontDocDir(List<DetticketsVO> ticket, String numven, int usuario, double vuelto, double efectivo, int tipventa, double descuento, String cliente){
		try{
			UsuarioVO usua=new UsuarioVO();
			if(usuario!=1989)
				usua=Conexion.getUsua();
			else
				usua.setNombapelli("PROGRAMADOR");
			// Single quotes in the id number are doubled before it goes into the SQL. A null
			// cliente becomes the text 'null' in the query.
			ClienteVO cli=buscarClienteSQL("select * from clientes where cli_cedula='"+(cliente==null?null:cliente.replace("'","''"))+"'");
			PagoventaVO pag=new PagoventaVO();
			Connection con=Conexion.conectar();
			// Only payments of sale types 1-3 are joined. A sale with no matching payment still
			// returns its date and time, with null flags.
			String sql="select  ven_fecha, ven_hora,pven_efectivo, pven_cheque, pven_tcredito, pven_tdebito, pven_nota from ventacab left join pagoventa on (ven_nro = pven_numventa and (pven_tipventa = 1 or pven_tipventa = 2 or pven_tipventa = 3)) where ven_nro="+Integer.parseInt(numven)+" and ven_borrado=0";
			PreparedStatement ps=con.prepareStatement(sql);
			ResultSet rs=ps.executeQuery();
			String fpago="";
			if(rs.next()){
				pag.setFecha(rs.getString("ven_fecha"));
				pag.setHora(rs.getString("ven_hora"));
				// One payment flag gives its own name, and two or more give "VARIOS". If no flag
				// is set or no row exists, F. PAGO is blank.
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
	      		String ticketString="\n"+ut.trim(para.getRazon())+"\n"+ut.trim(para.getDireccion())+"\nTEL:"+ut.trim(para.getTelefono()).toUpperCase()+"\n----------------------------------------\n"+"TICKET NRO: "+numven+" "+usua.getNombapelli()+"\n"+ut.trim(pag.getFecha())+" "+ut.trim(pag.getHora())+"\nF. PAGO: "+fpago+"\n";
	      		// Client names as "APELLIDO ,NOMBRE" are cut to 30 characters. A 35-character name
	      		// loses its last 5.
	      		if((ut.trim(cli.getApellido()).toUpperCase()+" ,"+ut.trim(cli.getNombre()).toUpperCase()).length()>30)
	      			ticketString+="CLIENTE:  "+(ut.trim(cli.getApellido()).toUpperCase()+" ,"+ut.trim(cli.getNombre()).toUpperCase()).substring(0,30)+"\n";
	      		else
	      			ticketString+="CLIENTE:  "+ut.trim(cli.getApellido()).toUpperCase()+" ,"+ut.trim(cli.getNombre()).toUpperCase()+"\n";
	      		if(tipventa==1)
	      			ticketString+="VENTA CONTADO\n";
	      		// Types 2 and 3 both print "VENTA CREDITO". Any other value prints no sale-type
	      		// line.
	      		if(tipventa==2)
	      			ticketString+="VENTA CREDITO\n";
	      		if(tipventa==3)
	      			ticketString+="VENTA CREDITO\n";
	      		
	      		ticketString+="----------------------------------------\n"+"COD.         DESCRIPCION    \n"+"CANT         P.U.           TOTAL\n"+"----------------------------------------\n";
		  		
	      		for(DetticketsVO tic:ticket){
	      			// Here a long description keeps 24 characters, unlike the file-writer ticket,
	      			// which keeps 23.
	      			if(tic.getDetalle().length()>24)
	      				ticketString+=ut.trim(tic.getCodigo())+" - "+tic.getDetalle().substring(0,24)+"\n";
	      			else
	      				ticketString+=ut.trim(tic.getCodigo())+" - "+tic.getDetalle()+"\n";
	      			ticketString+=cambDecimal(tic.getCant()) +"   x   " + redondeo(tic.getPunitario()) + "       " + redondeo(tic.getTotal())+"\n";
	      			// SUBTOTAL is the sum of line totals accumulated in the total field, not a
	      			// value passed in.
	      			total+=tic.getTotal();  				
	      		}
	      		ticketString+="----------------------------------------\nSUBTOTAL: "+cambDecimal(total)+"\nDESCUENTO: "+cambDecimal(descuento)+"\nTOTAL A PAGAR: "+cambDecimal(total-descuento)+"\nEFECTIVO: "+cambDecimal(efectivo)+"\nVUELTO: "+cambDecimal(vuelto)+"\n----------------------------------------\n";
	      		ticketString+="\n\n\n\n\n\n\n";
	      		DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
	      		// The default printer is used. AUTOSENSE lets the printer interpret the raw bytes.
	      		PrintService service = PrintServiceLookup.lookupDefaultPrintService();
	      		DocPrintJob pj = service.createPrintJob();
	      		// getBytes() uses the platform default charset, so accented characters depend on
	      		// the machine's encoding.
	      		byte[] bytes = ticketString.getBytes();
	      		Doc doc = new SimpleDoc(bytes, flavor, null);
	      		try {
	      		    // Print failures are swallowed here, so the user sees no message when the
	      		    // printer rejects the job.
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
	 * Prints a credit sale ticket with a down payment, balance and signature line. Payment method
	 * is not shown.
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
		  		
	      		for(DetticketsVO tic:ticket){
	      			if(tic.getDetalle().length()>24)
	      				ticketString+=ut.trim(tic.getCodigo())+" - "+tic.getDetalle().substring(0,24)+"\n";
	      			else
	      				ticketString+=ut.trim(tic.getCodigo())+" - "+tic.getDetalle()+"\n";
	      			ticketString+=cambDecimal(tic.getCant()) +"   x   " + redondeo(tic.getPunitario()) + "       " + redondeo(tic.getTotal())+"\n";
	      			total+=tic.getTotal();  				
	      		}
	      		// SALDO is the line total minus efectivo, without the discount. For example, a
	      		// total of 200000 with 50000 paid shows 150000.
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
	 * Prints a payment receipt for a credit. The receipt number comes from the pagoventa row, not
	 * from numrecibo.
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
			// numrecibo selects the payment row by pven_nro. If no row is found, the receipt
			// number prints as the object's default and F. PAGO is blank.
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
	      		// Type 5 prints a down payment line and type 4 a paid-installment line. Other
	      		// types print neither.
	      		if(tippago==5)
	      			ticket+="ENTREGA"+numcuot+"  NRO. CRED.:"+String.valueOf(credito)+"\n";
	      		if(tippago==4)
	      			ticket+="PAGO CUOTA NRO:"+numcuot+" "+cantidadCuota(cliente, credito)+"  NRO. CRED.:"+String.valueOf(credito)+"\n";
	      		if((ut.trim(cli.getApellido()).toUpperCase()+" ,"+ut.trim(cli.getNombre()).toUpperCase()).length()>30)
	      			ticket+="CLIENTE:  "+(ut.trim(cli.getApellido()).toUpperCase()+" ,"+ut.trim(cli.getNombre()).toUpperCase()).substring(0,30)+"\n";
	      		else
	      			ticket+="CLIENTE:  "+ut.trim(cli.getApellido()).toUpperCase()+" ,"+ut.trim(cli.getNombre()).toUpperCase()+"\n";		  		
	      		// The passed totales is replaced by the amount actually kept. For example,
	      		// efectivo 100000 with vuelto 20000 gives a SUBTOTAL of 80000 and, with a 5000
	      		// discount, TOTAL PAGADO 75000.
	      		totales=efectivo-vuelto;
	      		// Both balances are queried at print time, so they reflect the database after this
	      		// payment was saved.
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


	
}
