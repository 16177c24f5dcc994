package Util;

import Controler.DAOCotizacion;
import Controler.DAOLibro_venta_interes;
import Controler.DAOPanControl;
import Controler.DAOTimbradoInteres;
import Model.CotizacionVO;
import Model.Libro_venta_interesVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.TimbradoInteresVO;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;

import jdbc.Conexion;
import jdbc.DB;

public class ImprimirTicket {

/**
 * Loaded once per instance when it is built; every ticket reuses these parameters for the business
 * name, address, phone and closing message.
 */
private ParametroVO para=buscaPar();
/**
 * ticketSena, ticketOtrosIngresos and the transfer tickets never read this field, because each
 * declares a local pan loaded from DAOPanControl.busca().
 */
PanControlVO pan = Conexion.getConf();
private utLib ut=new utLib();
private utGen utG=new utGen();
/**
 * This and rucamostrar are static, so they are shared by every instance. The saberIDempresa
 * methods set them and ticketSena reads them right after, so two tickets printed at the same time
 * can overwrite each other's values.
 */
public static  String empresaamostrar="";
public static  String rucamostrar="";

/**
 * Returns the company code of a credit, or 0 when the number does not parse, no row is found or a
 * query fails. It clears both static fields first, so a 0 result always leaves them empty.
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
	// The company row is looked up only for a positive code. If this lookup fails, the code is
	// still returned but the static fields stay empty.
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
 * Same as saberIDempresa, but it takes the company code directly. A non-numeric code throws
 * NumberFormatException out of this method, before the fields are cleared, which ends the caller's
 * ticket in its catch. A code of 0 or less skips the query.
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
 * Expects datos[1] to datos[7] to be filled: date and time, name, RUC, chassis, detail, total and
 * company code. datos[0] is not read.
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
		// A positive company code prints that company's name and RUC in the header; otherwise the
		// business name, address and phone from the parameters are used.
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
		// The blank lines after the message feed paper past the cutter. Removing them can cut off
		// the end of the receipt.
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
		// getBytes() uses the platform default charset, so how the Ñ and accented letters print
		// depends on that charset matching the printer.
		byte[] bytes = imp.getBytes();
		// With AUTOSENSE the print service decides the format from the bytes, so plain text is
		// sent raw to the receipt printer.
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
					// Only the service name is upper-cased, so the configured printer name must
					// already be stored in upper case to match. If several services match, the
					// last one wins.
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
 * Reads datos[1] to datos[3]: date, total and concept. The concept goes on its own line under the
 * label so long text is not pushed past the line width.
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
 * Reads datos[1] to datos[4]: amount, note, source cash box and target cash box. The date and time
 * come from the current clock, not from datos.
 */
public void ticketTransferencia(String[] datos){
	try {
		PanControlVO pan =DAOPanControl.busca();

        String imp = "";

		imp = imp.concat("----------------------------------------" + darEspacio() );
		imp = imp.concat("----------------------------------------" + darEspacio() );
		imp = imp.concat(darEspacio());
		imp = imp.concat("RECIBO DE TRANSFERENCIA ENTRE CAJAS " + darEspacio() );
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
 * Only builds and returns the text; the caller does the printing. If the interest sales-book entry
 * has no invoice number, a plain money receipt is built; otherwise an invoice is built using the
 * stamp data.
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
	// datos[9] must be a numeric book id. A parse failure throws out of this method, because
	// nothing here catches it.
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
		imp = imp.concat("TIMBRADO :" + tim.getTimi_timbrado() + darEspacio());
		imp = imp.concat("FECHA INICIO VIGENCIA :" + tim.getTimi_desde() + darEspacio());
		imp = imp.concat("FECHA FIN VIGENCIA :" + tim.getTimi_hasta() + darEspacio());

		imp = imp.concat("\tFACTURA CONTADO " + darEspacio());
		imp = imp.concat("NRO : " + libventa.getLvi_numerofact()
				+ darEspacio());
		// If datos has fewer than 30 elements, reading datos[29] throws and the date is taken from
		// datos[24] instead.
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
		imp = imp.concat("1 \t Cobro de Interes \t" + darEspacio());
		// The interest is a single line item of quantity 1, so the unit price and the line total
		// are the same amount, all taxed at 10%.
		imp = imp.concat(utG.cambDecimal2(libventa.getLvi_monto()) + "\t"
				+ utG.cambDecimal2(libventa.getLvi_monto()) + "\t 10%"+ darEspacio());

		imp = imp.concat("----------------------------------------"
				+ darEspacio());
		imp = imp.concat("TOTAL a pagar : "
				+ utG.cambDecimal2(libventa.getLvi_monto()) + darEspacio());
		imp = imp.concat(numero.convertirLetras(Double.valueOf(libventa.getLvi_monto())) + darEspacio());
		imp = imp.concat("----------------------------------------"
				+ darEspacio());
		// The taxed base is the amount minus its VAT. For example, a monto of 110000 with a
		// monto10 of 10000 prints 100000.
		imp = imp
				.concat("Total Grav. 10% : "
						+ utG.cambDecimal2((libventa.getLvi_monto() - libventa
								.getLvi_monto10())) + darEspacio());
		// Interest is taxed only at 10%, so the 5% and exempt totals are printed as a fixed 0.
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

public void ticketTransferenciaChapa(String[] datos){
	try {
		PanControlVO pan =DAOPanControl.busca();

        String imp = "";

		imp = imp.concat("----------------------------------------" + darEspacio() );
		imp = imp.concat("----------------------------------------" + darEspacio() );
		imp = imp.concat(darEspacio());
		imp = imp.concat("RECIBO DE TRANSFERENCIA ENTRE CAJAS " + darEspacio() );
		// Identical to ticketTransferencia except for this extra header line that marks the chapa
		// cash box.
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
}
