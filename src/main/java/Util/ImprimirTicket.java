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


@SuppressWarnings("unused")
public class ImprimirTicket {

	private Date date = new Date();
	private SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
	private SimpleDateFormat hora = new SimpleDateFormat("HH:mm:ss");
	private ParametroVO para = buscaPar();
	private double total = 0;
	PanControlVO pan = Conexion.getConf();
	private utLib ut= new utLib();
	private utGen utG = new utGen();
	public static int reimpresion=0;

	
	/**
	 * TICKET VENTA CONTADO
	 * **/ 
	public void ticVentacont(List<DetticketsVO> ticket, String numven, int usuario, double vuelto, double efectivo, int tipventa, double descuento, String cliente){	
		try {
			UsuarioVO usua=new UsuarioVO();
			if(usuario!=1989){
				usua=Conexion.getUsua();
			}
			else {
				usua.setNombapelli("PROGRAMADOR");
			}
			ClienteVO cli=ImprimirTicket.buscarClienteSQL("select * from clientes where cli_cedula='"+cliente+"'");
			PagoventaVO pag=new PagoventaVO();
			Connection con = Conexion.conectar();
			String sql="select  ven_fecha, ven_hora,pven_efectivo, pven_cheque, pven_tcredito, pven_tdebito, pven_nota from ventacab left join pagoventa on (ven_nro = pven_numventa and (pven_tipventa = 1 or pven_tipventa = 2 or pven_tipventa = 3)) where ven_nro="+Integer.parseInt(numven) +" and ven_borrado=0";
			PreparedStatement ps = con.prepareStatement(sql);
			ResultSet rs = ps.executeQuery();
			String fpago="";
			if( rs.next() ) {
				pag.setFecha(rs.getString("ven_fecha"));
				pag.setHora(rs.getString("ven_hora"));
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
				if(rs.getInt("pven_nota")==1){
					if(fp>0) fpago="VARIOS";
					else fpago="NOTA";
				}		
			}
			ps.close();
			rs.close();
			con.close();
			FileWriter imp=new FileWriter(pan.getPc_impresora().trim());
			imp.write(darEspacio());
			imp.write(ut.trim(para.getRazon()).toUpperCase()+darEspacio());
			imp.write(ut.trim(para.getDireccion())+darEspacio());
			imp.write("TEL:"+ut.trim(para.getTelefono()).toUpperCase()+darEspacio());
			imp.write("----------------------------------------"+darEspacio());
			imp.write("TICKET NRO: "+numven+" " +usua.getNombapelli()+darEspacio());
			imp.write(ut.trim(pag.getFecha())+" "+ ut.trim(pag.getHora())+darEspacio());
			imp.write("F. PAGO: "+fpago+darEspacio());
			if((ut.trim(cli.getApellido()).toUpperCase() + " ,"+ut.trim(cli.getNombre()).toUpperCase()).length() > 30 ){
				imp.write("CLIENTE:  " + (ut.trim(cli.getApellido()).toUpperCase() + " ,"+ut.trim(cli.getNombre()).toUpperCase()).substring(0,30) +darEspacio());
			}else {
				imp.write("CLIENTE:  " + ut.trim(cli.getApellido()).toUpperCase() + " ,"+ut.trim(cli.getNombre()).toUpperCase()+darEspacio());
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
	
			for(DetticketsVO tic : ticket){
				if(tic.getDetalle().length()>24){
					imp.write(ut.trim(tic.getCodigo()) +" - "+  tic.getDetalle().substring(0,24) +darEspacio());
				}else{
					imp.write(ut.trim(tic.getCodigo()) +" - "+  tic.getDetalle() +darEspacio());
				}
				imp.write(cambDecimal(tic.getCant()) +"   x   "+redondeo(tic.getPunitario()) +"       "+redondeo(tic.getTotal())+darEspacio());
				total = total + tic.getTotal();
			}
			imp.write(darEspacio());
			imp.write("----------------------------------------"+darEspacio());
			imp.write("SUBTOTAL: "+ cambDecimal(total)+darEspacio());
			imp.write("DESCUENTO: "+ cambDecimal(descuento)+darEspacio());
			imp.write("TOTAL A PAGAR: "+ cambDecimal(total - descuento)+darEspacio());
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
	
		} catch (Exception e){e.printStackTrace();}
		}//FIN IMPRIMIR
	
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
			imp.close();
		}catch(Exception e){
		}
	}
	/**
	 * Recibo de pago
	 * **/
	public void ticRecibo(String numrecibo, int usuario, double vuelto, double efectivo, int tippago, int numcuot, int credito, double descuento, double totales, String cliente){
		try{
		UsuarioVO usua=new UsuarioVO();
			if(usuario!=1989){
				usua=buscaUsuaxcod(usuario);
			}
			else {
				usua.setNombapelli("PROGRAMADOR");
			}
		PagoventaVO pag=new PagoventaVO();
		DB1.conecta();
		String sql="select  pven_fecha, pven_hora, pven_nrorecibo, pven_efectivo, pven_cheque, pven_tcredito, pven_tdebito, pven_nota from pagoventa where pven_nro="+Integer.parseInt(numrecibo) +" and pven_borrado=0";
		DB1.executeSQLQuery(sql);
		String fpago="";
		if( DB1.resultset.next() ) {
			pag.setFecha(DB1.resultset.getString("pven_fecha"));
			pag.setHora(DB1.resultset.getString("pven_hora"));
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
		ClienteVO cli=buscarClienteSQL("select * from clientes where cli_cedula='"+cliente+"'");
		FileWriter imp=new FileWriter(pan.getPc_impresora().trim());
		imp.write(darEspacio());
		imp.write(para.getRazon().toUpperCase().trim()+darEspacio());
		imp.write(para.getDireccion().trim()+darEspacio());
		imp.write("TEL:"+para.getTelefono().toUpperCase().trim()+darEspacio());
		imp.write("----------------------------------------"+darEspacio());
		imp.write("RECIBO NRO: "+pag.getPven_nrorecibo() +darEspacio());
		imp.write("COBRO:  " + usua.getNombapelli() +darEspacio());
		imp.write(fechaActual()+" "+ getHora()+darEspacio());
		imp.write("F. PAGO: "+fpago+darEspacio());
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
		totales = (efectivo - vuelto);
		imp.write("----------------------------------------"+darEspacio());
		imp.write("SUBTOTAL: "+ cambDecimal(totales)+darEspacio());
		imp.write("DESCUENTO: "+ cambDecimal(descuento)+darEspacio());
		imp.write("TOTAL PAGADO: "+cambDecimal(efectivo-vuelto-descuento)+darEspacio());
		imp.write("EFECTIVO: "+ cambDecimal(efectivo-descuento)+darEspacio());
		imp.write("VUELTO: "+ cambDecimal(vuelto)+darEspacio());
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
		try {
			UsuarioVO usua=new UsuarioVO();
			if(usuario!=1989){
				usua=Conexion.getUsua();
			}
			else {
				usua.setNombapelli("PROGRAMADOR");
			}
			ClienteVO cli=ImprimirTicket.buscarClienteSQL("select * from clientes where cli_cedula='"+cliente+"'");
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
			imp.write("SALDO:"+ cambDecimal(total-efectivo)+darEspacio());
			imp.write("EFECTIVO: "+ cambDecimal(efectivo)+darEspacio());
			imp.write("VUELTO: "+ cambDecimal(vuelto)+darEspacio());
			imp.write("----------------------------------------"+darEspacio());
			//lineas del medio
			imp.write(darEspacio());
			imp.write(darEspacio());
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
		try {
			UsuarioVO usua=new UsuarioVO();
			if(usuario!=1989){
				usua=buscaUsuaxcod(usuario);
			}
			else {
				usua.setNombapelli("PROGRAMADOR");
			}
			ClienteVO cli=buscarClienteSQL("select * from clientes where cli_cedula='"+cliente+"'");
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
			if(tipventa==1) imp.write("VENTA CONTADO     (R)"+darEspacio());
			if(tipventa==2) imp.write("VENTA CREDITO"+darEspacio());
			if(tipventa==3) imp.write("VENTA CREDITO"+darEspacio());
			imp.write("----------------------------------------"+darEspacio());
			imp.write("COD.         DESCRIPCION    "+darEspacio());
			imp.write("CANT         P.U.           TOTAL"+darEspacio());
			imp.write("----------------------------------------"+darEspacio());
			imp.write(darEspacio());
			//linea de arriba
	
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
	
	
}//FIN IMPRIMIR
