package Util;

import Controler.DAOCliente;
import Controler.DAOPanControl;

import Model.ClienteVO;
import Model.ConstanciasVO;
import Model.PanControlVO;

import java.awt.Dialog;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashAttributeSet;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.Size2DSyntax;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.PrinterName;
import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Prints invoices, certificates and legal documents.
 */
public class ImprimirLegal {

private utGen ut = new utGen();
	
	/**
	 * Prints a free-form self-invoice twice on one legal-size page, the second copy 419 units
	 * below the first; any failure is shown in a dialog.
	 */
	public void ImprimirAutofacturaFacLibre(String fecha,String cliente, String lugar, List<String []> listado, int moneda, double totaltotal){
		
		try {
			
			PanControlVO pan = DAOPanControl.busca();
			PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
			System.out.println("numero de imp: " + services.length);
			
			for (int i = 0; i < services.length; i++) {
				System.out.println("numero de imp: " + services[i].getName());
			}
			
			AttributeSet aset = new HashAttributeSet();
			aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));

			services = PrintServiceLookup.lookupPrintServices(null, null);
			PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null);

			int im=0;
			if (service.length > 0) {
				for (int i = 0; i < service.length; i++) {
					// Every printer whose name contains the configured name overwrites im, so the
					// last match wins; with no match im stays 0 and the first printer is used.
					if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
				    	  im=i;
					}
				}
			}
			
			// With no printers at all service[0] throws here, and the outer catch shows it in a
			// dialog.
			DocPrintJob pj = service[im].createPrintJob();
			
			PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
			// Requests the media closest to 215 x 355 mm, a legal-size sheet.
			asets.add(MediaSize.findMedia(215f, 355f, Size2DSyntax.MM));
			DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

			class PrintableClass implements Printable {
				public int print(Graphics g, PageFormat pf, int pageIndex) {
					// Only page 0 is drawn; returning 1 (NO_SUCH_PAGE) for any later index ends
					// the job after a single page.
					if (pageIndex == 0) {

						Paper paper = new Paper();
						double wid = 215.9;
						double height = 355.2;
						paper.setSize(wid, height);
						paper.setImageableArea(0.0, 0.0, wid, height);

						pf.setPaper(paper);
						g.setFont(new Font("Verdana", Font.PLAIN, 8));
						
						int x = 8;
						int y = 0;

						// Single quotes in the identity number are doubled so the value stays
						// inside the SQL string literal.
						ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, "
									+ "trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,trim(cli_cedula)cli_cedula "
									+ "from clientes where trim(cli_cedula)='"+String.valueOf(ut.trim(cliente)).replace("'", "''")+"'");
						
						String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
						
					g.drawString(fecha.trim(), 120 + x, 105 + y);
					g.drawString(cli.getNombre().toUpperCase().trim() + " " + cli.getApellido().toUpperCase().trim(), 230 + x, 120 + y);
					// Taxpayers (flag 1) get the check digit appended to the identity number, as
					// in "1234567-8".
					if (cli.getCli_contribuyente()==1) {
						g.drawString(cli.getCedula().trim() + "-" + ut.trim(cli.getDiv()), 505 + x, 120 + y);
					}else {
						g.drawString(cli.getCedula().trim(), 505 + x, 120 + y);	
					}
					g.drawString(ut.trim(cli.getDireccion()), 190 + x, 135 + y);
					g.drawString(lugar.trim(), 200 + x, 148 + y);
					
					int fila=0;
					
					for (int i = 0; i < listado.size(); i++) {
						
						String[] get = listado.get(i);						
						
						g.drawString(get[0], 50 + x, 200 + y +fila);
						String codigo =get[1].trim();
						// The product code is cut to its first 7 characters so it does not run
						// into the description column.
						if (codigo.length()>=7) {
							g.drawString(codigo.substring(0, 7), 80 + x, 200 + y +fila);
						}else {
							g.drawString(codigo, 80 + x, 200 + y +fila);
						}
						
						g.drawString(get[3], 385 + x, 200 + y + fila);
						g.drawString(get[4], 480 + x, 200 + y + fila);
						// Descriptions longer than 45 characters are split into 45-character
						// chunks over up to three lines, and fila grows with each extra line so
						// the following rows move down.
						if (get[2].trim().length()>45) {
							if (get[2].trim().length()>90) {
								g.drawString(get[2].substring(0, 45), 130 + x, 200 + y + fila);
								fila=fila+10;
								g.drawString(get[2].substring(45, 90), 130 + x, 210 + y + fila);
								fila=fila+10;
								g.drawString(get[2].substring(90), 130 + x, 220 + y + fila);
							}else {
								g.drawString(get[2].substring(0, 45), 130 + x, 200 + y + fila);
								fila=fila+10;
								g.drawString(get[2].substring(45), 130 + x, 210 + y + fila);
							}
						}else {
							g.drawString(get[2].trim(), 130 + x, 200 + y + fila);
						}
						
						// Each item advances the next row by 10 units.
						fila=fila+10;
						
					}
					
					// Currency 1 puts the X in the first currency box at 390; any other value uses
					// the box at 438.
					if (moneda == 1) {
						g.drawString("X", 390 + x, 352 + y);
					}else {
						g.drawString("X", 438 + x, 352 + y);
					}
					
					g.drawString(ut.cambDecimal(totaltotal), 480 + x, 352 + y);

					// Everything below repeats the same layout for the second copy, shifted 419
					// units down the page.
					y=y+419;
					
					g.drawString(fecha.toUpperCase().trim(), 120 + x, 105 + y);
					g.drawString(cli.getNombre().toUpperCase().trim() + " " + cli.getApellido().toUpperCase().trim(), 230 + x, 120 + y);
					if (cli.getCli_contribuyente()==1) {
						g.drawString(cli.getCedula().trim() + "-" + ut.trim(cli.getDiv()), 505 + x, 120 + y);
					}else {
						g.drawString(cli.getCedula().trim(), 505 + x, 120 + y);	
					}
					g.drawString(ut.trim(cli.getDireccion()), 190 + x, 135 + y);
					g.drawString(lugar.trim(), 200 + x, 148 + y);
					
					// The row offset restarts for the second copy's item list.
					fila=0;
					
					for (int i = 0; i < listado.size(); i++) {
						
						String[] get = listado.get(i);						
						
						g.drawString(get[0], 50 + x, 200 + y +fila);
						String codigo =get[1].trim();
						if (codigo.length()>=7) {
							g.drawString(codigo.substring(0, 7), 80 + x, 200 + y +fila);
						}else {
							g.drawString(codigo, 80 + x, 200 + y +fila);
						}
						
						g.drawString(get[3], 385 + x, 200 + y + fila);
						g.drawString(get[4], 480 + x, 200 + y + fila);
				
						if (get[2].trim().length()>45) {
							if (get[2].trim().length()>90) {
								g.drawString(get[2].substring(0, 45), 130 + x, 200 + y + fila);
								fila=fila+10;
								g.drawString(get[2].substring(45, 90), 130 + x, 210 + y + fila);
								fila=fila+10;
								g.drawString(get[2].substring(90), 130 + x, 220 + y + fila);
							}else {
								g.drawString(get[2].substring(0, 45), 130 + x, 200 + y + fila);
								fila=fila+10;
								g.drawString(get[2].substring(45), 130 + x, 210 + y + fila);
							}
						}else {
							g.drawString(get[2].trim(), 130 + x, 200 + y + fila);
						}
						
						fila=fila+10;
						
					}
					
					if (moneda == 1) {
						g.drawString("X", 390 + x, 352 + y);
					}else {
						g.drawString("X", 438 + x, 352 + y);
					}
					
					g.drawString(ut.cambDecimal(totaltotal), 480 + x, 352 + y);
					return 0;

				}
					return 1;
				}
			}

			Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);

			// Errors from the print job itself are only logged, not shown to the user.
			try {
				System.out.println("Usando impresora"+ service[im].getName());
				pj.print(doc, asets);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}catch (Exception e) {
			JOptionPane.showMessageDialog(null, e);
		}
	}
	
	/**
	 * Prints the certificate fields at fixed page positions; y = 20 shifts the whole block down.
	 */
	public void ConstanciaZarza(ConstanciasVO constancias){
		try {
			
			PanControlVO pan = DAOPanControl.busca();
			PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
			
			System.out.println("numero de imp: " + services.length);
			
			for (int i = 0; i < services.length; i++) {
				System.out.println("numero de imp: " + services[i].getName());
			}
			
			AttributeSet aset = new HashAttributeSet();
			aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
			services = PrintServiceLookup.lookupPrintServices(null, null);
			PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null);

			int im=0;
			if (service.length > 0) {
				for (int i = 0; i < service.length; i++) {
					if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
				    	  im=i;
					}
				}
			}
			
			DocPrintJob pj = service[im].createPrintJob();
			
			PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
			asets.add(MediaSize.findMedia(215f, 355f, Size2DSyntax.MM));
			DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

			class PrintableClass implements Printable {
				public int print(Graphics g, PageFormat pf, int pageIndex) {
					if (pageIndex == 0) {

						Paper paper = new Paper();
						double wid = 215.9;
						double height = 355.2;
						paper.setSize(wid, height);
						paper.setImageableArea(0.0, 0.0, wid, height);

						pf.setPaper(paper);
						g.setFont(new Font("Verdana", Font.PLAIN, 8));
						
						int x = 0;
						int y = 20;
						
						g.drawString(constancias.getNombre(), 80 + x, 360 + y);
						g.drawString(constancias.getNacionalidad(), 440 + x, 360 + y);
						g.drawString(constancias.getCedula(), 280 + x, 380 + y);
						g.drawString(constancias.getDomicilio(), 80 + x, 403 + y);
						g.drawString(constancias.getTipo(), 130 + x, 445 + y);
						g.drawString(constancias.getMarca(), 140 + x, 465 + y);
						g.drawString(constancias.getModelo(), 140 + x, 490 + y);
						g.drawString(constancias.getAno(), 120 + x, 510 + y);
						g.drawString(constancias.getColor(), 130 + x, 530 + y);
						g.drawString(constancias.getChasis(), 150 + x, 550 + y);
						g.drawString(constancias.getDia(), 195 + x, 705 + y);
						g.drawString(constancias.getMes(), 330 + x, 705 + y);
						

						return 0;
					}
					return 1;

				}
			}

			Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);

			try {
				System.out.println("Usando impresora"+ service[im].getName());
				pj.print(doc, asets);
			} catch (Exception e) {
				System.out.println("Error al imprimir: "+ e.getMessage());
			}

		}catch (Exception e) {
			JOptionPane.showMessageDialog(null, e);
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Prints only datos[0] at one fixed position; datos must hold at least one element.
	 */
	public void ImprimirCertificadoVentaNuevo(String[] datos){
		try {
			
			PanControlVO pan = DAOPanControl.busca();
			PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
			
			System.out.println("numero de imp: " + services.length);
			
			for (int i = 0; i < services.length; i++) {
				System.out.println("numero de imp: " + services[i].getName());
			}
			
			AttributeSet aset = new HashAttributeSet();
			aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
			services = PrintServiceLookup.lookupPrintServices(null, null);
			PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null);

			int im=0;
			if (service.length > 0) {
				for (int i = 0; i < service.length; i++) {
					if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
				    	  im=i;
					}
				}
			}
			
			DocPrintJob pj = service[im].createPrintJob();
			
			PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
			asets.add(MediaSize.findMedia(215f, 355f, Size2DSyntax.MM));
			DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

			class PrintableClass implements Printable {
				public int print(Graphics g, PageFormat pf, int pageIndex) {
					if (pageIndex == 0) {

						Paper paper = new Paper();
						double wid = 215.9;
						double height = 355.2;
						paper.setSize(wid, height);
						paper.setImageableArea(0.0, 0.0, wid, height);

						pf.setPaper(paper);
						g.setFont(new Font("Verdana", Font.PLAIN, 8));
						
						int x = 8;
						int y = 0;
						
						g.drawString(datos[0], 240 + x, 240 + y);
						

						return 0;
					}
					return 1;

				}
			}

			Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);

			try {
				System.out.println("Usando impresora"+ service[im].getName());
				pj.print(doc, asets);
			} catch (Exception e) {
				System.out.println("Error al imprimir: "+ e.getMessage());
			}

		}catch (Exception e) {
			JOptionPane.showMessageDialog(null, e);
			e.printStackTrace();
		}
		
	}
	/**
	 * Fills a Jasper invoice from list and opens it in a viewer. The caller's list is changed in
	 * place: a rounding row is removed, blank rows are added and copies are appended.
	 */
	public void reporteLegalNuevoBill(
			List<String[]> list, String cliente, int tipventa, double totexe, double tot5, double tot10, double totpagar, int factnum, double descuento,
			String moneda, Integer tope, Integer copias, String pagina, double redondeoExtra) 
	{
		
		try {
			
			double redondeo = 0;
			
			if (redondeoExtra != 0) {
				redondeo = redondeoExtra;
			}
			
			// Only the first row whose code is "REDONDEO" is taken; its amount in column 3
			// replaces redondeoExtra and the row is dropped from the items.
			for (int i = 0 ; i < list.size() ; i++) {
				
				if (list.get(i)[0].trim().toUpperCase().equals("REDONDEO")) {
					
					redondeo = ut.cambNumero(list.get(i)[3]);
					list.remove(i);
					break;
				}
			}
			
			Integer tamLista  = list.size();
			// tamVector is the index of the last column, which holds the copy number; an empty
			// list throws here and ends in the outer catch.
			Integer tamVector = list.get(0).length - 1;

			// Pads the items up to tope rows with blank rows marked as copy 1, so every copy fills
			// the same number of lines.
			for (int i = tamLista ; i < tope ; i++) {
				String [] fila = new String[tamVector + 1];
				for (int j = 0 ; j < tamVector ; j++) {
					fila[j] = "";
				}
				fila[tamVector] = "1";
				list.add(fila);
			}

			ArrayList<String []> listaSuma = new ArrayList<>();
			// For copias = 3 this appends two more copies of every row, tagged "2" and "3" in the
			// last column; copias below 2 adds nothing.
			for (int i = 2 ; i <= copias ; i++) {
				ArrayList<String []> listaCopia = new ArrayList<>();
				for (String[] s : list) {
					String [] fila = new String [s.length];
					System.arraycopy(s, 0, fila, 0, tamVector);
					fila[tamVector] = "" + i;
					listaCopia.add(fila);
				}
				listaSuma.addAll(listaCopia);
			}
			list.addAll(listaSuma);

			for (String[] ss: list) {
			}

			final URL master = getClass().getResource("/reportes/reporteFacturaPruebaNuevo.jasper");
			System.out.println("master " + master);
			// A missing report file ends the whole application with exit code 2, and a failed load
			// below with code 3.
			if (master == null) {
				System.out.println("No encuentro el archivo del reporte maestro.");
				System.exit(2);
			}

			JasperReport masterReport = null;
			try {
				masterReport = (JasperReport) JRLoader.loadObject(master);
			} catch (JRException e) {
				System.out.println("Error cargando el reporte maestro: " + e.getMessage());
				e.printStackTrace();
				System.exit(3);
			}

			Map parametro = new HashMap();

			ClienteVO cli = DAOCliente.buscarClienteSQL("select * from clientes where cli_cedula='" + String.valueOf(cliente).replace("'", "''") + "'");

			String[] meses = { "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre" };

			// getMonth() is used directly as an index into meses, so it must be in the range 0 to
			// 11.
			String fecha = ut.getDate().getDate() + " de " + meses[ut.getDate().getMonth()] + " del " + ut.fechaActual().substring(6);

			String tipoVenta = "CONTADO";
			// Sale types 1 and 6 print as cash ("CONTADO"); every other type prints as credit.
			if (tipventa == 6 || tipventa == 1) {
			} else {
				tipoVenta = "CREDITO";
			}

			parametro.put("fecha", fecha.toUpperCase());
			parametro.put("cliente", cli.getNombre().toUpperCase().trim() + " " + cli.getApellido().toUpperCase().trim());
			parametro.put("direccion", cli.getDireccion().trim());
			parametro.put("ruc", cli.getRuc().trim() + "-" + cli.getDiv().trim());
			parametro.put("condicion", tipoVenta);
			parametro.put("telefono", cli.getTelefono().trim());
				
			NtoLetras n = new NtoLetras();
			// The total is rounded to a whole number before being spelled out in words, followed
			// by the currency name.
			parametro.put("totalLetras", n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar))).toUpperCase() + " " + moneda + "----");
			// Totals include VAT, so the tax is total / 21 at 5% and total / 11 at 10%; for
			// example 21000 gives 1000 and 11000 gives 1000.
			parametro.put("liquidacionesDelIva5",  ut.cambDecimal((tot5 / 21)));
			parametro.put("liquidacionesDelIva10", ut.cambDecimal((tot10 / 11)));
			parametro.put("totalIva", ut.cambDecimal((tot5 / 21) + (tot10 / 11)));
			parametro.put("tot_iva_5", ut.cambDecimal(tot5));
			parametro.put("tot_iva_10", ut.cambDecimal(tot10));
			parametro.put("tot_exenta", ut.cambDecimal(totexe));
			parametro.put("total", ut.redondeo(totpagar));
			parametro.put("pagina", pagina);
			
			String guarani = "X";
			String dolar = "";
			// Any currency name other than exactly "GUARANIES" marks the dollar box.
			if (!moneda.equals("GUARANIES")) {
				guarani = "";
				dolar = "X";
			}
			
			parametro.put("guarani", guarani);
			parametro.put("dolar", dolar);
			
			System.out.println("tot_exenta: "+totexe);

			System.out.println("redondeo: "+redondeo);
			System.err.println("TOTAL PAGAR:_ "+ ut.redondeo( totpagar + (redondeo * -1) ));

			JRDataSource data = new JRDataSource() {

				// The cursor starts at -1 because the report calls next() before reading the first
				// row.
				int inddet = -1;

				public boolean next() throws JRException {
					return ++inddet < list.size();
				}

				public Object getFieldValue(JRField jrf) throws JRException {

					Object value = null;
					if ("codigo".equals(jrf.getName())) {
						value = list.get(inddet)[0];
					}

					if ("cantidad".equals(jrf.getName())) {
						value = list.get(inddet)[1];
					}

					if ("descripcion".equals(jrf.getName())) {
						value = list.get(inddet)[2];
					}

					if ("precio".equals(jrf.getName())) {
						value = list.get(inddet)[3];
					}

					if ("exenta".equals(jrf.getName())) {
						value = list.get(inddet)[4];
					}

					if ("iva_5".equals(jrf.getName())) {
						value = list.get(inddet)[5];
					}

					if ("iva_10".equals(jrf.getName())) {
						value = list.get(inddet)[6];
					}

					// The sitio field reads column 7, so each row must have at least 8 columns,
					// the last being the copy number.
					if ("sitio".equals(jrf.getName())) {
						value = list.get(inddet)[7];
					}
					
					return value;
				}
			};

			JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
			// Passing false keeps the application running when the viewer window is closed.
			JasperViewer jviewer = new JasperViewer(jasperPrint, false);
			jviewer.setTitle("DISTRIBUIDORA MODELO");

			// Keeps the viewer usable while other modal dialogs of the application are open.
			jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);

			jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
			jviewer.setVisible(true);
		}
		catch (Exception j) {
			
			System.out.println("Mensaje de Error:" + j.getMessage());
			j.printStackTrace();
		}

	}

	public static void main(String[] args) {
		System.out.println();

	}

}
