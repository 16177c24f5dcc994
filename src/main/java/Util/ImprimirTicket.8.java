package Util;

import Controler.DAOCotizacion;
import Controler.DAOLibro_venta_interes;
import Controler.DAOPanControl;
import Controler.DAOTimbradoInteres;
import Controler.DAOVentacred;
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
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

public class ImprimirTicket {

	/**
	 * Loaded once, when the object is built. Every ticket from this instance reuses these company
	 * settings.
	 */
	private ParametroVO para = buscaPar();
    PanControlVO pan = Conexion.getConf();
    private utLib ut = new utLib();
    private utGen utG = new utGen();
    /**
     * Static, so it is shared by every instance. It stays set until reimprimir changes it again,
     * and it decides the closing line of every later receipt.
     */
    public static int reimpresion = 0;

    int ventanro=0;
	/**
	 * Static as well. The header prints these two values only when saberIDempresa returns a value
	 * above zero for the credit number.
	 */
	public static  String empresaamostrar="";
	public static  String rucamostrar="";   	
    
    ////0VEN_FVTOCUOTA//2VEN_NROCUOTA//4atrazo
    ////5VEN_INTERES//6VEN_DESCUENTO
    ////8 venta nro 9 recibo
    ////10nroCredito 11montototal venta, 13cliente
    ////15Detalle venta, 16Ruc, 17Saldo
    ////19formadepago 20Hora, 22nroVenta
    ////24fecha, 26Nro recibo

public void reimpticketCuota(String [] datos) {

    try {
    	 
    String nrofactura="";
    try {
        DB.conecta();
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
	         
	     
	         
	         // When otromonto returns 1 for the sale, the printed amount is the installment minus
	         // the value of the delivered vehicle. For example, an installment of 1000000 with a
	         // vehicle worth 300000 prints 700000. In this case the total of the sale comes from
	         // the database, not from the incoming array.
	         if( DAOVentacred.otromonto(datos[22].trim())==1 ) {
	        	 
	        	 double veh= Vehiculoenntregado(datos[23].trim());
	        	 
	         imp += ( "MONTO CUOTA:"+ ut.cambDecimal(ut.cambNumero(datos[3])-veh) + darEspacio() );
	         imp += ( "DESCUENTO : "+datos[6] + darEspacio() );
	         imp += ( "TOTAL A PAGAR : "+ ut.cambDecimal(ut.cambNumero(datos[3])-veh) + darEspacio() );
	         imp += ( "FORMA DE PAGO : " + darEspacio() );
	         // The payment method is split after its first 40 characters, the same width as the
	         // dashed separators. The first 40 go on one line and the rest on the next.
	         if(datos[19].trim().length()>40) {
		         imp += ( "" +datos[19].substring(0,40)+ darEspacio());
		         imp += ( "" + datos[19].substring(40,datos[19].trim().length())+ darEspacio());
	         }else {
	         imp += ( ""+datos[19]+ darEspacio());
	         }
	         imp += ( "CONCEPTO : PAGO DE CUOTA" + darEspacio() );
	         // The extra detail line is printed only when that entry is not blank. The entry must
	         // not be null, because trim is called on it.
	         if(datos[27].trim().length()>0) {
	         imp += ( "" +datos[27]+ darEspacio());
	         }
	         imp += ( "POR LA CUOTA DE: "+"CHASIS "+ datos[15] + darEspacio());
	         imp += ( "SEGUN FACTURA NRO : "+nrofactura + darEspacio());


	         imp += ( "----------------------------------------"+ darEspacio() );
	         // This branch reads the sale total again by sale number. The other branch prints the
	         // value passed in at index 11.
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
	        
	         // A flag value of 1 replaces the configured closing message with a fixed thank-you
	         // line.
	         if(reimpresion==1) {
		         imp += ( "--GRACIAS POR SU PAGO--" + darEspacio());
	         }else {
		         imp += ( para.getMessa() + darEspacio());
	        	 
	         }
	         
	         imp += ( darEspacio() );

	         // The interest receipt is added only when the interest entry converts to a number
	         // above zero. With a zero value, only the cash receipt is printed.
	         double interes=ut.cambNumero(datos[5]);
	         if(interes>0) {
	         // This adds a second receipt, or an invoice, to the same print job, so both come out
	         // together.
	         imp += ( reimprimirInteresNuevo(datos));
	         }
	         
	         // The trailing blank lines, and the final line holding a single space, are part of
	         // the bytes sent to the printer.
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

        // The bytes use the platform default charset, so accented text reaches the printer encoded
        // in that charset.
        bytes = imp.getBytes();

        DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
        Doc doc = new SimpleDoc(bytes, flavor, null);
        DocPrintJob job = null;
        if (services.length > 0) {
            for (PrintService service:services) {	        	         
                // The printer name is converted to uppercase, but the configured name is only
                // trimmed. The configured value therefore has to be stored in uppercase to match.
                System.out.println( ": "+service.getName().toUpperCase()+"---> "+pan.getPc_implegalRecibo().trim());
                // If several services match, the last one found is the one that gets the job.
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
 * Builds the text of the interest receipt and returns it without printing. The lookup key is the
 * entry at index 9, parsed as an int.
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

    // If the sales-book row has no invoice number, a plain money receipt is built. Otherwise a
    // full invoice with the timbrado data is built.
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
        // This receipt prints the number at index 26, while the installment receipt prints index
        // 9.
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
		// The first figure is the full amount minus the 10% tax part. For example, an amount of
		// 110000 with a tax part of 10000 prints 100000.
		imp += ( "Total Grav. 10% : "+ utG.cambDecimal2(
				libventa.getLvi_monto()-libventa.getLvi_monto10())+ darEspacio() );
		// The 5% and exempt lines are always printed as zero.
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

public void ticketCuotaInteres(String [] datos) {

    try {
    	 
    // If this lookup fails, a dialog is shown and the invoice number stays empty, but the ticket
    // is still built.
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
	        
	         // This method prints only the interest part. When the interest is not above zero, the
	         // job holds only blank lines.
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
 * Sets the shared reprint flag, which every instance reads when closing a receipt.
 */
public void reimprimir(int valor) {
	reimpresion=valor;
}


}
