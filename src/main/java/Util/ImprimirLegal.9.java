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
import java.util.List;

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
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.PrinterName;
import javax.swing.JOptionPane;

public class ImprimirLegal {

	/**
	 * Shared formatting helper used by the Printable for dates, rounding and decimal text.
	 */
	private utGen ut = new utGen();

	/**
	 * Prints a sales invoice to the configured legal printer. It draws the customer data, item
	 * rows, tax totals and the amount in words three times on one sheet.
	 */
	public void legalTopmodas(List<String[]> lis, String rucCeCliente, int tipVenta, double tExenta, double t5Gravada,
			double t10Gravada, double tPagar, int nfact) {

		try {
			PanControlVO pc = DAOPanControl.busca();
			PrintService[] ps = PrintServiceLookup.lookupPrintServices(null, null);// impresoras instaladas

			System.out.println("numero de imp: " + ps.length);
			for (int i = 0; i < ps.length; i++) {
				System.out.println("numero de imp: " + ps[i].getName());
			}
			AttributeSet aset = new HashAttributeSet();
			// This attribute set is built from the configured name but is not passed to any
			// lookup. The printer is actually chosen by the name loop below.
			aset.add(new PrinterName(pc.getPc_implegal().toUpperCase().trim(), null)); // impresora por nombre

			ps = PrintServiceLookup.lookupPrintServices(null, null);// impresoras instaladas
			PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null);
			// busca la impresora legal configurada; si no la encuentra usa la primera
			int im = 0;
			if (service.length > 0) {
				for (int i = 0; i < service.length; i++) {
					if (service[i].getName().trim().toUpperCase()
							.contains(pc.getPc_implegal().toUpperCase().trim())) {
						im = i;

					}

				}
			}
			// With no printers installed, service[0] throws. The outer catch then shows the error
			// in a dialog.
			DocPrintJob pj = service[im].createPrintJob();// imprimir
			PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
			// Requests a 215 x 355 mm medium. The printer must support a size close to this one.
			asets.add(MediaSize.findMedia(215f, 355f, MediaSize.MM));// tamaño (horizontal x vertical)
			DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

			// Draws the whole invoice on page 0 and returns NO_SUCH_PAGE for any later index, so
			// the job always prints a single sheet.
			class PrintableClass implements Printable {
				@Override
				public int print(Graphics g, PageFormat pf, int page) {
					if (page == 0) {

						// Single quotes in the ID are doubled before being placed in the SQL
						// literal. Later lines assume a matching client row exists, along with a
						// non-null surname, name, RUC and DV.
						String cedula = ut.trim(rucCeCliente);
						ClienteVO cliVO = DAOCliente.buscarClienteSQL(
								"select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"
										+ (cedula == null ? null : cedula.replace("'", "''")) + "'");
						Paper paper = new Paper();

						int dis = 9;
						double wid = 215.9;
						double height = 355.2;
						// The paper is set to these dimensions with the imageable area covering
						// all of it, so the coordinates below start at the sheet's corner.
						paper.setSize(wid, height);
						paper.setImageableArea(0, 0, wid, height);

						pf.setPaper(paper);
						g.setFont(new Font("Verdana", Font.PLAIN, 6));

						String[] meses = { "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto",
								" Septiembre", "Octubre", "Noviembre", "Diciembre" };
						// datos de cliente......
						g.drawString(ut.getDate().getDate() + " de " + meses[ut.getDate().getMonth()] + " del "
								+ ut.fechaActual().substring(6), 65, 98 + dis);
						// tipVenta 1 marks cash. Every other value marks credit.
						if (tipVenta == 1)
							g.drawString("(X) Contado  ( ) Crédito", 235, 98 + dis);
						else
							g.drawString("( ) Contado  (X) Crédito", 235, 98 + dis);

						g.drawString(cliVO.getApellido().toUpperCase().trim() + ", "
								+ cliVO.getNombre().toUpperCase().trim(), 130, 110 + dis);

						g.drawString(cliVO.getRuc().trim() + "-" + cliVO.getDiv().trim(), 320, 110 + dis);
						g.drawString(ut.trim(cliVO.getDireccion()), 80, 125 + dis);

						int row = 0;// inicial
						row = row + dis;
						// Each detail array is read at indices 1 to 6, so it needs at least seven
						// elements. Rows are spaced 10 units apart, starting at y 162 in the first
						// block, and nothing limits the row count.
						for (String[] str : lis) {// recorrido de los detalles
							if (str[0].length() > 4) {

							}
							g.drawString(str[1], 35, 153 + row);
							g.drawString(str[2], 85, 153 + row);
							g.drawString(str[3], 350, 153 + row);
							g.drawString(str[4], 430, 153 + row);
							g.drawString(str[5], 490, 153 + row);
							g.drawString(str[6], 550, 153 + row);
							row = row + 10;
						}
						g.setFont(new Font("Verdana", Font.BOLD, 6));
						g.drawString(ut.cambDecimal(tExenta), 410, 278 + dis);
						g.drawString(ut.cambDecimal(t5Gravada), 460, 278 + dis);
						g.drawString(ut.cambDecimal(t10Gravada), 535, 278 + dis);
						g.drawString(ut.redondeo(tPagar), 530, 292 + dis);
						// IVA incluido del 5% y del 10%
						g.drawString(ut.cambDecimal(t5Gravada / 21), 120, 310 + dis);
						g.drawString(ut.cambDecimal(t10Gravada / 11), 180, 310 + dis);
						g.drawString(ut.cambDecimal((t5Gravada / 21) + (t10Gravada / 11)), 245, 310 + dis);

						g.setFont(new Font("Verdana", Font.PLAIN, 6));
						NtoLetras n = new NtoLetras();
						// The total in words comes from the rounded amount parsed as a long. Text
						// that is not a plain integer throws NumberFormatException here, inside
						// the print job.
						g.drawString(n.toLetras(
								Long.parseLong(ut.redondeoCompleto(tPagar)))
								+ "----", 120, 292 + dis);

						g.setFont(new Font("Verdana", Font.PLAIN, 14));
						g.setFont(new Font("Verdana", Font.PLAIN, 6));
						// Three identical blocks are stacked on the same sheet, each 321 units
						// lower than the last, so their vertical offsets are 9, 330 and 651.
						// Changing this step moves every later block.
						dis = dis + 321;
						// copia
						g.drawString(ut.getDate().getDate() + " de " + meses[ut.getDate().getMonth()] + " del "
								+ ut.fechaActual().substring(6), 65, 98 + dis);
						if (tipVenta == 1)
							g.drawString("(X) Contado  ( ) Crédito", 235, 98 + dis);
						else
							g.drawString("( ) Contado  (X) Crédito", 235, 98 + dis);

						g.drawString(cliVO.getApellido().toUpperCase().trim() + ", "
								+ cliVO.getNombre().toUpperCase().trim(), 130, 110 + dis);

						g.drawString(cliVO.getRuc().trim() + "-" + cliVO.getDiv().trim(), 320, 110 + dis);
						g.drawString(ut.trim(cliVO.getDireccion()), 80, 125 + dis);

						row = 0;// inicial
						row = row + dis;
						for (String[] str : lis) {// recorrido de los detalles
							if (str[0].length() > 4) {

							}
							g.drawString(str[1], 35, 153 + row);
							g.drawString(str[2], 85, 153 + row);
							g.drawString(str[3], 350, 153 + row);
							g.drawString(str[4], 430, 153 + row);
							g.drawString(str[5], 490, 153 + row);
							g.drawString(str[6], 550, 153 + row);
							row = row + 10;
						}
						g.setFont(new Font("Verdana", Font.BOLD, 6));
						g.drawString(ut.cambDecimal(tExenta), 410, 278 + dis);
						g.drawString(ut.cambDecimal(t5Gravada), 460, 278 + dis);
						g.drawString(ut.cambDecimal(t10Gravada), 535, 278 + dis);
						g.drawString(ut.redondeo(tPagar), 530, 292 + dis);
						g.drawString(ut.cambDecimal(t5Gravada / 21), 120, 310 + dis);
						g.drawString(ut.cambDecimal(t10Gravada / 11), 180, 310 + dis);
						g.drawString(ut.cambDecimal((t5Gravada / 21) + (t10Gravada / 11)), 245, 310 + dis);

						g.setFont(new Font("Verdana", Font.PLAIN, 6));

						g.drawString(n.toLetras(
								Long.parseLong(ut.redondeoCompleto(tPagar)))
								+ "----", 120, 292 + dis);

						g.setFont(new Font("Verdana", Font.PLAIN, 14));
						g.setFont(new Font("Verdana", Font.PLAIN, 6));
						dis = dis + 321;
						// copia
						g.drawString(ut.getDate().getDate() + " de " + meses[ut.getDate().getMonth()] + " del "
								+ ut.fechaActual().substring(6), 65, 98 + dis);
						if (tipVenta == 1)
							g.drawString("(X) Contado  ( ) Crédito", 235, 98 + dis);
						else
							g.drawString("( ) Contado  (X) Crédito", 235, 98 + dis);

						g.drawString(cliVO.getApellido().toUpperCase().trim() + ", "
								+ cliVO.getNombre().toUpperCase().trim(), 130, 110 + dis);

						g.drawString(cliVO.getRuc().trim() + "-" + cliVO.getDiv().trim(), 320, 110 + dis);
						g.drawString(ut.trim(cliVO.getDireccion()), 80, 125 + dis);

						row = 0;// inicial
						row = row + dis;
						for (String[] str : lis) {// recorrido de los detalles
							if (str[0].length() > 4) {

							}
							g.drawString(str[1], 35, 153 + row);
							g.drawString(str[2], 85, 153 + row);
							g.drawString(str[3], 350, 153 + row);
							g.drawString(str[4], 430, 153 + row);
							g.drawString(str[5], 490, 153 + row);
							g.drawString(str[6], 550, 153 + row);
							row = row + 10;
						}
						g.setFont(new Font("Verdana", Font.BOLD, 6));
						g.drawString(ut.cambDecimal(tExenta), 410, 278 + dis);
						g.drawString(ut.cambDecimal(t5Gravada), 460, 278 + dis);
						g.drawString(ut.cambDecimal(t10Gravada), 535, 278 + dis);
						g.drawString(ut.redondeo(tPagar), 530, 292 + dis);
						g.drawString(ut.cambDecimal(t5Gravada / 21), 120, 310 + dis);
						g.drawString(ut.cambDecimal(t10Gravada / 11), 180, 310 + dis);
						g.drawString(ut.cambDecimal((t5Gravada / 21) + (t10Gravada / 11)), 245, 310 + dis);
						g.setFont(new Font("Verdana", Font.PLAIN, 6));
						g.drawString(n.toLetras(
								Long.parseLong(ut.redondeoCompleto(tPagar)))
								+ "----", 120, 292 + dis);

						g.setFont(new Font("Verdana", Font.PLAIN, 14));
						g.setFont(new Font("Verdana", Font.PLAIN, 6));

						return Printable.PAGE_EXISTS;
					} else {
						return Printable.NO_SUCH_PAGE;
					}
				}

			}

			Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
			try {
				System.out.println("Usando impresora" + service[im].getName());
				// Printing errors are only logged to the console. No dialog is shown to the user.
				pj.print(doc, asets);

			} catch (Exception err) {

				System.out.println("Error al imprimir: " + err.getMessage());

			}

		} catch (Exception err) {
			JOptionPane.showMessageDialog(null, err);
			err.printStackTrace();
		}

	}

}
