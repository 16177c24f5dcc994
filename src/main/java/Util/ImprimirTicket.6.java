package Util;

import Controler.DAOCotizacion;
import Controler.DAOPanControl;
import Model.CotizacionVO;
import Model.PanControlVO;
import Model.ParametroVO;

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

/**
 * Builds receipt ticket text and sends it to the configured receipt printer.
 */
public class ImprimirTicket {


	/**
	 * Loaded once when the object is built, so the company name, address, phone and closing
	 * message stay the same for every ticket this instance prints.
	 */
	private ParametroVO para = buscaPar();
	PanControlVO pan = Conexion.getConf();
	private utLib ut = new utLib();

	/**
	 * Used as the sale number in the invoice number lookups below, and stays 0 unless something
	 * sets it first.
	 */
	int ventanro = 0;

	/**
	 * Prints a plate payment receipt and, when datos[5] is above zero, a second receipt for the
	 * interest on the same paper. Indexes up to 27 are read, so datos must have at least 28
	 * entries.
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
				// A failure here only shows a dialog and the ticket is still built and printed.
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


			// This local value hides the field of the same name, so the printer name comes from
			// this fresh lookup.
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
			// The length check uses the trimmed text but the cut uses the raw text. A 55-character
			// value prints as a 40-character line and then a 15-character line, which keeps each
			// line within the 40-dash width of the separators.
			if (datos[19].trim().length() > 40) {
				imp = imp.concat("" + datos[19].substring(0, 40) + darEspacio());
				imp = imp.concat("" + datos[19].substring(40, datos[19].trim().length()) + darEspacio());
			} else {
				imp = imp.concat("" + datos[19] + darEspacio());
			}
			imp = imp.concat("CONCEPTO : PAGO DE CHAPA" + darEspacio());
			// Extra line printed only when index 27 is neither blank nor "0".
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
			// datos[5] is expected in the form described above, with the thousands dots removed
			// and a decimal point. It is parsed here only to decide whether the interest receipt
			// is added.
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

				// The interest receipt uses its own receipt number from index 26, not the capital
				// receipt number at index 9.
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

			// These blank lines come after the text so the printer feeds paper past the last
			// printed line.
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(darEspacio());
			imp = imp.concat(" " + darEspacio());

			// Asks for all installed print services with no filter, and then chooses one by name.
			PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
			// Uses the platform default charset. The AUTOSENSE flavor leaves the printer to
			// interpret the raw bytes.
			byte[] bytes = imp.getBytes();
			DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
			Doc doc = new SimpleDoc(bytes, flavor, null);
			DocPrintJob job = null;
			if (services.length > 0) {

				for (PrintService service : services) {
					System.out.println(": "+service.getName().toUpperCase()+"---> " +pan.getPc_implegalRecibo().trim());
					// Only the service name is uppercased, so the configured name must already be
					// stored in uppercase to match. Surrounding spaces in the configured name are
					// ignored. If several services match, the last one wins.
					if (service.getName().toUpperCase().equals(pan.getPc_implegalRecibo().trim())) {

						job = service.createPrintJob();
						System.out.println(service.getName());
					}
				}
			}

			try {
				// A PrintException is caught here, and any other failure falls through to the
				// outer catch. In both cases the failure is only logged and the caller is not
				// told.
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
	 * Prints a receipt with fixed sample text. datos is not read here, and only the company header
	 * and closing message come from configuration.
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

			// This line adds no line break, so the next field prints on the same line.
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
	 * Prints a simple receipt from a date, a total and a concept, which must be at indexes 0, 1
	 * and 2. The receipt number is always printed as "1/1".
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
					// Uses the same printer selection as the other tickets. The uppercased service
					// name must equal the trimmed configured name.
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
	 * Prints a fixed sample opening receipt for a savings account. datos is not read.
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

			// Like the other fixed date line, it has no line break, so NOMBRE follows on the same
			// line.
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
	 * Prints a savings receipt from indexes 0 to 4. It feeds fewer blank lines after the text than
	 * the other tickets.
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
	 * Prints a judicial payment receipt. It differs from ticketChapa in showing the company
	 * header, taking TOTAL A PAGAR from index 3, and printing both the total at index 11 and the
	 * balance. The optional interest receipt follows the same rule based on datos[5].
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
			// Index 3 is listed above as tot_inte, while the TOTAL line below uses index 11.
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
			// Interest above zero adds a second receipt numbered with datos[26], so index 26 must
			// be present whenever this can be true.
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

				// Each candidate service name and the configured name are logged to help trace a
				// printer that never matches.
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



}
