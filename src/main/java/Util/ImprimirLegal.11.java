package Util;

import Controler.DAOCliente;
import Controler.DAOPanControl;

import Model.ClienteVO;
import Model.PanControlVO;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;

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
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.PrinterName;
import javax.swing.JOptionPane;

public class ImprimirLegal {

	private utGen ut = new utGen();

	public void prueba() {
		try {

			DocPrintJob pj;
			PanControlVO pan = DAOPanControl.busca();

			PrintService[] services = PrintServiceLookup.lookupPrintServices(
					null, null);
			System.out.println("numero de imp: " + services.length);
			for (int i = 0; i < services.length; i++)
				System.out.println("numero de imp: " + services[i].getName());

			AttributeSet aset = new HashAttributeSet();
			aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(),
					null));
			services = PrintServiceLookup.lookupPrintServices(null, null);
			PrintService[] service = PrintServiceLookup.lookupPrintServices(
					null, null);
			int im = 0;
			if (service.length > 0) {
				for (int i = 0; i < service.length; i++) {
					if (service[i].getName().trim().toUpperCase()
							.contains(pan.getPc_implegal().toUpperCase().trim())) {
						im = i;
					}
				}

			}
			pj = service[im].createPrintJob();

			PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
			asets.add(MediaSize.findMedia(215, 355, MediaPrintableArea.MM));

			DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

			class PrintableClass implements Printable {

				@Override
				public int print(Graphics g, PageFormat pf, int pageIndex) {
					if (pageIndex == 0) {

						Paper paper = new Paper();

						double wid = 215.9;
						double height = 355.2;

						paper.setSize(wid, height);
						paper.setImageableArea(0, 0, wid, height);
						pf.setPaper(paper);

						 
						g.setFont(new Font("Verdana", Font.PLAIN, 8));
						
						for (int x=0;x<700;x=x+20){	
						g.drawString(x+"", x,20);
						}

						for (int y=0;y<1000;y=y+10){						 
						g.drawString(y+"", 10,y);
						}
						
						for (int y=0;y<1000;y=y+15){						 
						g.drawString(y+"", 40,y);
						}
						
						int mas=0;
						for (int y=0;y<1000;y=y+5){						 
						g.drawString(y+"", 40+mas,y);
						mas=mas+10;
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,20);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,40);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,60);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,80);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,100);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,120);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,140);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,160);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,180);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,200);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,200);
						}
					
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,220);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,240);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,260);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,280);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,300);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,320);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,340);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,360);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,380);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,400);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,420);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,440);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,460);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,480);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,500);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,520);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,540);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,560);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,580);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,600);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,620);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,640);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,660);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,680);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,700);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,820);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,840);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,860);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,880);
						}
						
						for (int x=0;x<700;x=x+10){						 
						g.drawString(".", x,900);
						}
						
						return PAGE_EXISTS;// pagina existe
					} else {
						return NO_SUCH_PAGE;// pagina no encontrada
					}
				}

			}

			Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);

			try {

				System.out.println("Usando impresora"
						+ service[im].getName());
				pj.print(doc, asets);

			} catch (Exception e) {
				System.out.println("Error al imprimir: " + e.getMessage());
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e);
			e.printStackTrace();
		}
	}

	/*
	 ***************************************************************************
	 * Imprimir FACTURA LEGAL
	 ***************************************************************************
	 */
	public void ImprimirLegalMantenimiento(String fecha, String cliente,
			String detalle, String precio, int moneda) {
		try {

			DocPrintJob pj;
			PanControlVO pan = DAOPanControl.busca();

			PrintService[] services = PrintServiceLookup.lookupPrintServices(
					null, null);
			System.out.println("numero de imp: " + services.length);
			for (int i = 0; i < services.length; i++)
				System.out.println("numero de imp: " + services[i].getName());

			AttributeSet aset = new HashAttributeSet();
			aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(),
					null));
			services = PrintServiceLookup.lookupPrintServices(null, null);
			PrintService[] service = PrintServiceLookup.lookupPrintServices(
					null, null);
			int im = 0;
			if (service.length > 0) {
				for (int i = 0; i < service.length; i++) {
					if (service[i].getName().trim().toUpperCase()
							.contains(pan.getPc_implegal().toUpperCase().trim())) {
						im = i;
					}
				}

			}
			pj = service[im].createPrintJob();

			PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
			asets.add(MediaSize.findMedia(215, 355, MediaPrintableArea.MM));

			DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

			class PrintableClass implements Printable {

				@Override
				public int print(Graphics g, PageFormat pf, int pageIndex) {
					if (pageIndex == 0) {

						Paper paper = new Paper();

						double wid = 215.9;
						double height = 355.2;

						paper.setSize(wid, height);
						paper.setImageableArea(0, 0, wid, height);
						pf.setPaper(paper);
						int x = 10;// margen horizontal

						int y = 0;

						/** Buscar nombre ******************************** */
						// comillas simples duplicadas para que la cedula no altere la consulta
						String sql = "select trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, cli_tel, cli_contribuyente  from clientes where trim(cli_cedula)='"
								+ (cliente == null ? null : cliente.replace("'", "''")) + "'";
 
						System.out.println(sql);
						
						ClienteVO cli = DAOCliente.buscarClienteSQL(sql);

						g.setFont(new Font("Verdana", Font.PLAIN, 8));
						String[] meses = { "Enero", "Febrero", "Marzo",
								"Abril", "Mayo", "Junio", "Julio", "Agosto",
								" Septiembre", "Octubre", "Noviembre",
								"Diciembre" };

						g.drawString(fecha.trim(), 115 + x, 115 + y);
						g.drawString("CONTADO", 460 + x, 115 + y);
						g.drawString(cli.getNombre().toUpperCase().trim() + " " + cli.getApellido().toUpperCase().trim(), 120 + x, 130 + y);

						if (cli.getCli_contribuyente() == 1) {
							g.drawString(cli.getCedula().trim() + " - " + cli.getDiv().trim(), 460 + x, 130 + y);
						} else {
							g.drawString(cli.getCedula().trim(), 460 + x, 130 + y);
						}

						g.drawString(ut.trim(cli.getDireccion()), 70 + x, 145 + y);
						g.drawString(cli.getTelefono(), 460 + x, 144 + y);

						g.drawString("1", 20 + x, 205 + y);
						if (detalle.trim().length() > 40) {
							if (detalle.trim().length() > 90) {
								g.drawString(
										detalle.substring(0, 40),
										70 + x, 205 + y);
								g.drawString(
										detalle.substring(40, 90),
										70 + x, 215 + y);
								g.drawString(detalle.substring(90), 70 + x, 225 + y);

							} else {
								g.drawString(
										detalle.substring(0, 40),
										70 + x, 205 + y);
								g.drawString(detalle.substring(40), 70 + x, 215 + y);

							}
						} else {
							g.drawString(detalle.trim(), 70 + x, 205 + y);
						}

						g.drawString(precio, 295 + x, 205 + y);
						g.drawString("0", 370 + x, 205 + y);
						g.drawString("0", 430 + x, 205 + y);
						g.drawString(precio, 470 + x, 205 + y);

						String monedad = "";
						if (moneda == 1) {
							g.drawString("X", 160 + x, 380 + y);
							monedad = "GUARANIES";

						} else {
							g.drawString("X", 215 + x, 380 + y);
							monedad = "DOLARES";

						}

						g.drawString(precio, 470 + x, 355 + y);
						g.drawString(precio, 470 + x, 370 + y);

						nroLetra n = new nroLetra();
						g.drawString(
								n.convertirLetras(Double.valueOf(ut
										.cambNumero(precio)))
										+ " "
										+ monedad, 290 + x, 380 + y);
						g.drawString("0", 145 + x, 405 + y);

						double iva = ut.cambNumero(precio) / 11;

						g.drawString(ut.redondeo(iva), 250 + x, 405 + y);
						g.drawString(ut.redondeo(iva), 410 + x, 405 + y);

						y = 0 + 415;
						g.drawString(fecha.trim(), 115 + x, 115 + y);
						g.drawString("CONTADO", 460 + x, 115 + y);
						g.drawString(cli.getNombre().toUpperCase().trim() + " " + cli.getApellido().toUpperCase().trim(), 120 + x, 130 + y);

						if (cli.getCli_contribuyente() == 1) {
							g.drawString(cli.getCedula().trim() + " - " + cli.getDiv().trim(), 460 + x, 130 + y);
						} else {
							g.drawString(cli.getCedula().trim(), 460 + x, 130 + y);
						}

						g.drawString(ut.trim(cli.getDireccion()), 70 + x, 145 + y);
						g.drawString(cli.getTelefono(), 460 + x, 144 + y);

						g.drawString("1", 20 + x, 205 + y);

						if (detalle.trim().length() > 45) {
							if (detalle.trim().length() > 90) {
								g.drawString(
										detalle.substring(0, 45),
										70 + x, 205 + y);
								g.drawString(
										detalle.substring(45, 90),
										70 + x, 215 + y);
								g.drawString(detalle.substring(90), 70 + x, 225 + y);

							} else {
								g.drawString(
										detalle.substring(0, 45),
										70 + x, 205 + y);
								g.drawString(detalle.substring(45), 70 + x, 215 + y);

							}
						} else {
							g.drawString(detalle.trim(), 70 + x, 205 + y);
						}

						g.drawString(precio, 295 + x, 205 + y);
						g.drawString("0", 370 + x, 205 + y);
						g.drawString("0", 430 + x, 205 + y);
						g.drawString(precio, 470 + x, 205 + y);

						if (moneda == 1) {
							g.drawString("X", 160 + x, 380 + y);
						} else {
							g.drawString("X", 215 + x, 380 + y);
						}

						g.drawString(precio, 470 + x, 355 + y);
						g.drawString(precio, 470 + x, 370 + y);

						g.drawString(
								n.convertirLetras(Double.valueOf(ut
										.cambNumero(precio)))
										+ " "
										+ monedad, 290 + x, 380 + y);
						g.drawString("0", 145 + x, 405 + y);

						g.drawString(ut.redondeo(iva), 250 + x, 405 + y);
						g.drawString(ut.redondeo(iva), 410 + x, 405 + y);

						return PAGE_EXISTS;// pagina existe
					} else {
						return NO_SUCH_PAGE;// pagina no encontrada
					}
				}

			}

			Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);

			try {

				System.out.println("Usando impresora"
						+ service[im].getName());
				pj.print(doc, asets);

			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("Error al imprimir: " + e.getMessage());
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e);
			e.printStackTrace();
		}

	}

	/*
	 ***************************************************************************
	 * Imprimir GRILLA
	 ***************************************************************************
	 */
	public void ImprimirAuto() {
		try {

			DocPrintJob pj;
			PanControlVO pan = DAOPanControl.busca();

			PrintService[] services = PrintServiceLookup.lookupPrintServices(
					null, null);
			System.out.println("numero de imp: " + services.length);
			for (int i = 0; i < services.length; i++)
				System.out.println("numero de imp: " + services[i].getName());

			AttributeSet aset = new HashAttributeSet();
			aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(),
					null));
			services = PrintServiceLookup.lookupPrintServices(null, null);
			PrintService[] service = PrintServiceLookup.lookupPrintServices(
					null, null);
			int im = 0;
			if (service.length > 0) {
				for (int i = 0; i < service.length; i++) {
					if (service[i].getName().trim().toUpperCase()
							.contains(pan.getPc_implegal().toUpperCase().trim())) {
						im = i;
					}
				}

			}
			pj = service[im].createPrintJob();

			PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
			asets.add(MediaSize.findMedia(215, 355, MediaPrintableArea.MM));

			DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

			class PrintableClass implements Printable {

				@Override
				public int print(Graphics g, PageFormat pf, int pageIndex) {
					if (pageIndex == 0) {

						Paper paper = new Paper();

						double wid = 215.9;
						double height = 355.2;

						paper.setSize(wid, height);
						paper.setImageableArea(0, 0, wid, height);
						pf.setPaper(paper);

						int x = 8;// margen horizontal

						int y = 0;

						g.setFont(new Font("Verdana", Font.PLAIN, 8));


						for (int i=0;i<1000;i=i+10){	
						g.drawString(i+"", 10+x,i+y);
						}

						for (int i=0;i<1000;i=i+10){	
						g.drawString(i+"", i+x,20+y);
						}


						return PAGE_EXISTS;// pagina existe
					} else {
						return NO_SUCH_PAGE;// pagina no encontrada
					}
				}

			}

			Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);

			try {

				System.out.println("Usando impresora"
						+ service[im].getName());
				pj.print(doc, asets);

			} catch (Exception e) {
				System.out.println("Error al imprimir: " + e.getMessage());
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e);
			e.printStackTrace();
		}

	}

	/*
	 ***************************************************************************
	 * Imprimir CERTIFICADO
	 ***************************************************************************
	 */
	public void ImprimirCertificado(String titular1, String titular2, String titular3, String titular4, String cedula1, String cedula2, String cedula3,	String cedula4, String folio, String hora, String dia, String mes, String ano) {

		try {

			DocPrintJob pj;
			PanControlVO pan = DAOPanControl.busca();

			PrintService[] services = PrintServiceLookup.lookupPrintServices(
					null, null);
			System.out.println("numero de imp: " + services.length);
			for (int i = 0; i < services.length; i++)
				System.out.println("numero de imp: " + services[i].getName());

			AttributeSet aset = new HashAttributeSet();
			aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(),
					null));
			services = PrintServiceLookup.lookupPrintServices(null, null);
			PrintService[] service = PrintServiceLookup.lookupPrintServices(
					null, null);
			int im = 0;
			if (service.length > 0) {
				for (int i = 0; i < service.length; i++) {
					if (service[i].getName().trim().toUpperCase()
							.contains(pan.getPc_implegal().toUpperCase().trim())) {
						im = i;
					}
				}

			}
			pj = service[im].createPrintJob();

			PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
			asets.add(MediaSize.findMedia(215, 355, MediaPrintableArea.MM));

			DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

			class PrintableClass implements Printable {

				@Override
				public int print(Graphics g, PageFormat pf, int pageIndex) {
					if (pageIndex == 0) {

						Paper paper = new Paper();

						double wid = 215.9;
						double height = 355.2;

						paper.setSize(wid, height);
						paper.setImageableArea(0, 0, wid, height);
						pf.setPaper(paper);

						int x = 8;// margen horizontal

						int y = 0;

						g.setFont(new Font("Verdana", Font.PLAIN, 8));

						g.drawString("TITULAR.-", 270 + x, 230 + y);
						
						
						g.drawString("1102.-", 220 + x, 260 + y);
						g.drawString("CIUDAD DEL ESTE.-", 390 + x, 260 + y);
						g.drawString("CONTRATO PRIVADO", 440 + x, 360 + y);
						g.drawString("DE COMPRA VENTA DE VEHICULO", 90 + x, 390 + y);
					
						g.drawString(titular1, 95 + x, 420 + y);
						g.drawString(cedula1, 420 + x, 420 + y);
						g.drawString("CIUDAD DEL ESTE.-", 170 + x, 450 + y);
						
						g.drawString(titular2, 95 + x, 480 + y);
						g.drawString(cedula2, 420 + x, 480 + y);
						g.drawString("CIUDAD DEL ESTE.-", 170 + x, 510 + y);
						
						g.drawString(titular3, 95 + x, 540 + y);
						g.drawString(cedula3, 420 + x, 540 + y);
						g.drawString("CIUDAD DEL ESTE.-", 170 + x, 568 + y);
						
						g.drawString(titular4, 95 + x, 600 + y);
						g.drawString(cedula4, 420 + x, 600 + y);
						g.drawString("CIUDAD DEL ESTE.-", 170 + x, 628 + y);
						
						g.drawString(folio, 210 + x, 680+ y);
						
						g.drawString(hora, 215 + x, 765+ y);
						
						g.drawString(dia, 335 + x, 765+ y);
						g.drawString(mes, 420 + x, 765+ y);
						
						g.drawString(ano, 180 + x, 780+ y);
						
						return PAGE_EXISTS;// pagina existe
					} else {
						return NO_SUCH_PAGE;// pagina no encontrada
					}
				}

			}

			Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);

			try {

				System.out.println("Usando impresora"
						+ service[im].getName());
				pj.print(doc, asets);

			} catch (Exception e) {
				System.out.println("Error al imprimir: " + e.getMessage());
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e);
			e.printStackTrace();
		}

	}

}
