package Util;

import Controler.DAOCliente;
import Controler.DAOPanControl;

import Model.ClienteVO;
import Model.PanControlVO;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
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
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.PrinterName;
import javax.swing.JOptionPane;
import java.awt.print.Paper;
import java.util.Iterator;
import javax.print.attribute.Size2DSyntax;
import Model.ConstanciasVO;
import java.awt.Dialog;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Prints sales invoices on the configured legal-size printer.
 *
 * Prints legal-size invoices: lays out client data, line items and totals on the page.
 *
 * Prints a legal-size sales invoice as three stacked copies on one page, sending a Printable to
 * the printer named in the control panel settings.
 *
 * Printing routines that send legal-size forms to the configured printer,
 * each one drawing its text onto a page with fixed coordinates.
 *
 * Prints an invoice three times on a single page, stacked down the sheet, on the printer named in
 * the control panel settings.
 *
 * Prints invoices, certificates and legal documents.
 */
public class ImprimirLegal {

	/**
	 * One helper instance shared by every routine in this class; the local Printable classes reach
	 * it through the enclosing ImprimirLegal instance, so each Printable holds a reference to that
	 * enclosing object.
	 */
	private utGen ut = new utGen();
	/**
	 * The value is 72 / 25.4, the number of 1/72-inch units in one millimetre, and 1/72 inch is
	 * the unit Java printing graphics draw in; for example 215.9 mm times 2.834646 gives about
	 * 612, the width of a legal sheet in those units.
	 */
	public static double fatorConverMMPt = 2.834646;//Factor de conversion de mm p/ punto 

	/**
	 * Draws three identical invoice copies for the customer whose cedula is cod_cli, stacked 277
	 * points apart on one sheet. lista must hold one String[] with at least seven elements per
	 * invoice line, and each element is drawn as given, so a shorter array throws
	 * ArrayIndexOutOfBoundsException inside print. formVenta equal to 1 puts the mark in the left
	 * box and any other value puts it 50 points further right. The four amounts are drawn as
	 * totals, while the IVA figures are derived here from cinco and diez rather than passed in.
	 */
	public void legalCredihogar(List<String[]> lista,String cod_cli,int formVenta,
								double exe,double cinco,double diez,
								double total,int factnum){
		// A local class so print can read lista, cod_cli, formVenta and the amounts straight from
		// the enclosing call; Java allows that because those parameters are never reassigned. The
		// printing system may call print more than once for the same page, and each call redraws
		// everything from scratch, including the customer query.
		class PrintableClass implements Printable {
	    	
	 	      public int print(Graphics g, PageFormat pf, int pageIndex) {
	 	    	// dis and x shift the whole layout: -23 moves the first copy 23 points up and -15
	 	    	// moves every column 15 points left, so the date written for (230, 48) lands at
	 	    	// (215, 25). Only dis changes later, growing by 277 per copy to 254 and then 531.
	 	    	int dis= -23, x= -15;
				
				// Index 0 is the only page drawn; the else branch returns NO_SUCH_PAGE so the job
				// ends after one sheet.
				if (pageIndex == 0) {
				Graphics2D g2d = (Graphics2D) g;
				// Moves the origin to the top-left corner of the imageable area, so every
				// coordinate below is measured from the printable margin instead of the paper
				// corner; no other routine in this class does this, so the same numbers would land
				// elsewhere there.
				g2d.translate(pf.getImageableX(), pf.getImageableY());

					// comillas simples duplicadas para no romper el literal SQL
					ClienteVO cli = DAOCliente.buscarClienteSQL(
							"select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, " +
							"trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, " +
							"trim(cli_tel)cli_tel from clientes " +
							"where trim(cli_cedula)='"+String.valueOf(ut.trim(cod_cli)).replace("'", "''")+"'");

					
					// Seven-point plain face for the header and the item lines; the totals section
					// switches to bold six-point further down, and each later copy switches back
					// to this face first.
					g.setFont(new Font("Verdana",Font.PLAIN,7));
					
				    // Month names are looked up by getMonth(), so that call must yield 0 for the
				    // first month through 11 for the last; 12 or a negative value throws
				    // ArrayIndexOutOfBoundsException and aborts the page.
				    String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo",
						"Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre",
						"Diciembre"}; 
					// The date line is the day number, " de ", the month name, " del " and the
					// text of ut.fechaActual() from its seventh character on; if that text is
					// shorter than six characters, substring throws
					// StringIndexOutOfBoundsException.
					g.drawString(ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+(ut.fechaActual().substring(6)),230+x,48+dis);
		    				
					// formVenta 1 puts the X at x 335 (350 minus the 15-point shift); 0, 2 or any
					// other value puts it at x 385, so exactly one of the two boxes is always
					// marked.
					if(formVenta==1)
						g.drawString("X",350+x, 80+dis);
					else
						g.drawString("X",400+x,80+dis);

						// Name line is the surname, a comma and the first name, both upper-cased
						// and trimmed, e.g. "AAA, BBB". RUC and address follow on their own
						// baselines; each value is trimmed, so a null surname, name, RUC or
						// address from the customer record throws NullPointerException and the
						// page is lost.
						g.drawString(cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(),298+x, 55+dis);
						g.drawString(cli.getRuc().trim(),360+x, 45+dis);
						g.drawString(cli.getDireccion().trim(),255+x, 68+dis);
					
					// y is the offset of each line inside one copy; it starts at 0 here and is
					// reset before each later copy so every copy's items begin at the same
					// relative baseline.
					int y=0;
	    			for (String[] str : lista) {
						// The first element is capped at 11 characters: a 13-character value such
						// as "ABCDEFGHIJKLM" prints as "ABCDEFGHIJK", shorter values print whole,
						// and a null first element throws NullPointerException on length().
						if(str[0].length()>11)
							g.drawString(str[0].substring(0,11),38+x, 128+y+dis);
						else
							g.drawString(str[0],38+x, 128+y+dis);
						// The other six elements go to fixed columns at x 91, 135, 365, 438, 485
						// and 533 after the -15 shift; none of them is shortened, and drawString
						// throws NullPointerException for a null element.
						g.drawString(str[1],106+x, 128+y+dis);
						g.drawString(str[2],150+x, 128+y+dis);
						g.drawString(str[3],380+x, 128+y+dis);
						g.drawString(str[4],453+x, 128+y+dis);
						g.drawString(str[5],500+x, 128+y+dis);
						g.drawString(str[6],548+x, 128+y+dis);
						// Each line sits 10 points below the previous one: with dis -23 the first
						// baseline is 105 and the third is 125. Nothing limits the number of
						// lines, so the 13th line reaches 225, just above the totals baseline at
						// 227.
						y=y+10;
	    			}
					
		    		
		    		// Bold six-point for the amounts; this font stays active until the next copy's
		    		// header resets it.
		    		g.setFont(new Font("Verdana", Font.BOLD,6));
					
		    		// Exempt, 5% and 10% subtotals share one baseline (227 in the first copy) and
		    		// the grand total sits 19 points lower at 246; all four are passed through
		    		// ut.redondeo and drawn as it returns them.
		    		g.drawString(ut.redondeo(exe),450+x,250+dis);
					g.drawString(ut.redondeo(cinco),500+x, 250+dis);
					g.drawString(ut.redondeo(diez),540+x, 250+dis);
					
					g.drawString(ut.redondeo(total),540+x, 269+dis);
					
					
					// The 5% and 10% amounts are treated as tax-inclusive, so the tax inside them
					// is amount x 5/105 = amount/21 and amount x 10/110 = amount/11. With cinco
					// 105000 and diez 110000 the two figures are 5000 and 10000, each passed
					// through ut.cambDecimal.
					g.drawString(ut.cambDecimal(cinco/21),203+x, 275+dis);
					g.drawString(ut.cambDecimal(diez/11),320+x, 275+dis);
					// The third figure redoes both divisions and adds them in double before
					// formatting, so with the numbers above it shows 15000, computed from the raw
					// quotients and not from the two formatted strings.
					g.drawString(ut.cambDecimal((cinco/21)+(diez/11)),430+x, 275+dis);
					
					g.setFont(new Font("Verdana", Font.BOLD,6));
					// One NtoLetras instance per call to print, reused for all three copies.
					NtoLetras n = new NtoLetras();
					// ut.redondeoCompleto(total) must return text that Long.parseLong accepts, an
					// optional sign and digits only; a decimal point or separator throws
					// NumberFormatException out of print. The toLetras result is drawn with four
					// trailing dashes at x 135 in the bold six-point face still set above.
					g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(total)))+"----",150+x,259+dis);
		    		
					
				
					
		    		// siguiente copia de la factura, mas abajo en la misma hoja
		    		dis=dis+277;		    		
		    		// Restores the plain seven-point header face, since the previous copy ended in
		    		// bold; without this the second header would print bold.
		    		g.setFont(new Font("Verdana",Font.PLAIN,7));
		    		
		    		// Second copy: the same coordinates as the first with dis now 254, so the date
		    		// baseline is 48 + 254 = 302.
		    		g.drawString(ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+(ut.fechaActual().substring(6)),230+x,48+dis);
		    				
					if(formVenta==1)
						g.drawString("X",350+x, 80+dis);
					else
						g.drawString("X",400+x,80+dis);

						g.drawString(cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(),298+x, 55+dis);
						g.drawString(cli.getRuc().trim(),360+x, 45+dis);
						g.drawString(cli.getDireccion().trim(),255+x, 68+dis);
					
					// y is reset so the second copy's lines start at 128 + 254 = 382 instead of
					// continuing from the last line of the first copy.
					y=0;
	    			for (String[] str : lista) {
						if(str[0].length()>11)
							g.drawString(str[0].substring(0,11),38+x, 128+y+dis);
						else
							g.drawString(str[0],38+x, 128+y+dis);
						g.drawString(str[1],106+x, 128+y+dis);
						g.drawString(str[2],150+x, 128+y+dis);
						g.drawString(str[3],380+x, 128+y+dis);
						g.drawString(str[4],453+x, 128+y+dis);
						g.drawString(str[5],500+x, 128+y+dis);
						g.drawString(str[6],548+x, 128+y+dis);
						y=y+10;
	    			}
					
		    		
		    		g.setFont(new Font("Verdana", Font.BOLD,6));
					
		    		g.drawString(ut.redondeo(exe),450+x,250+dis);
					g.drawString(ut.redondeo(cinco),500+x, 250+dis);
					g.drawString(ut.redondeo(diez),540+x, 250+dis);
					
					g.drawString(ut.redondeo(total),540+x, 269+dis);
					
					
					g.drawString(ut.cambDecimal(cinco/21),203+x, 275+dis);
					g.drawString(ut.cambDecimal(diez/11),320+x, 275+dis);
					g.drawString(ut.cambDecimal((cinco/21)+(diez/11)),430+x, 275+dis);
				
					
					g.setFont(new Font("Verdana", Font.BOLD,6));
					g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(total)))+"----",150+x,259+dis);
	    		
					
					
	    		// Third copy: dis becomes 531, putting its date at 579 and its subtotal row at
	    		// 781.
	    		dis=dis+277;		    		
	    		g.setFont(new Font("Verdana",Font.PLAIN,7));
	    		
	    		g.drawString(ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+(ut.fechaActual().substring(6)),230+x,48+dis);
	    				
				if(formVenta==1)
					g.drawString("X",350+x, 80+dis);
				else
					g.drawString("X",400+x,80+dis);

					g.drawString(cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(),298+x, 55+dis);
					g.drawString(cli.getRuc().trim(),360+x, 45+dis);
					g.drawString(cli.getDireccion().trim(),255+x, 68+dis);
				
				y=0;
    			for (String[] str : lista) {
					if(str[0].length()>11)
						g.drawString(str[0].substring(0,11),38+x, 128+y+dis);
					else
						g.drawString(str[0],38+x, 128+y+dis);
					g.drawString(str[1],106+x, 128+y+dis);
					g.drawString(str[2],150+x, 128+y+dis);
					g.drawString(str[3],380+x, 128+y+dis);
					g.drawString(str[4],453+x, 128+y+dis);
					g.drawString(str[5],500+x, 128+y+dis);
					g.drawString(str[6],548+x, 128+y+dis);
					y=y+10;
    			}
				
	    		
	    		g.setFont(new Font("Verdana", Font.BOLD,6));
				
	    		g.drawString(ut.redondeo(exe),450+x,250+dis);
				g.drawString(ut.redondeo(cinco),500+x, 250+dis);
				g.drawString(ut.redondeo(diez),540+x, 250+dis);
				
				g.drawString(ut.redondeo(total),540+x, 269+dis);
				
				
				g.drawString(ut.cambDecimal(cinco/21),203+x, 275+dis);
				g.drawString(ut.cambDecimal(diez/11),320+x, 275+dis);
				g.drawString(ut.cambDecimal((cinco/21)+(diez/11)),430+x, 275+dis);
			
				
				g.setFont(new Font("Verdana", Font.BOLD,6));
				g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(total)))+"----",150+x,259+dis);
				
				
				
	    		// PAGE_EXISTS tells the job that index 0 has content; every later index gets
	    		// NO_SUCH_PAGE.
	    		return PAGE_EXISTS;
				} else {
				return NO_SUCH_PAGE;
				}
	    }
	    
	  }  
  		
			
		try {
	       // Panel settings supply the configured legal printer name through getPc_implegal; a
	       // null name throws NullPointerException at the first toUpperCase and ends in the dialog
	       // below.
	       PanControlVO pan = DAOPanControl.busca();
			
				// Both filters are null, so every installed print service is listed; the count and
				// names are echoed to the console, which helps match the configured name against
				// what the system reports.
				PrintService [] servicios = PrintServiceLookup.lookupPrintServices(null, null);
		   		System.out.println("numero de imp: "+servicios.length);
			    for(int i=0; i<servicios.length; i++){
			    	System.out.println("numero de imp: "+servicios[i].getName());
			    }
			    AttributeSet aset = new HashAttributeSet();
			    aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
			    // Second lookup of all services; the index chosen below refers to this array and
			    // the job is created from it.
			    PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null);
			    // im defaults to 0, so when no name matches, the first installed printer receives
			    // the job.
			    int im = 0;
			    if (service.length > 0) {
			     for (int i = 0; i < service.length; i++) {
			      // Matching is a case-insensitive substring test on trimmed names, and the loop
			      // never stops early, so the last match wins: with the setting "legal" and
			      // printers "Office", "LEGAL-1", "LEGAL-2" the job goes to "LEGAL-2".
			      if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
			       im = i;
			      }
			     }
			    }
			    // With no printers installed the array is empty and service[0] throws
			    // ArrayIndexOutOfBoundsException, which the outer catch shows in a dialog.
			    DocPrintJob pj = service [im].createPrintJob();
			    PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
			    // Requests the named media size that the library finds closest to 215 x 355 mm.
			    asets.add(MediaSize.findMedia(215,355, MediaSize.MM));
				// Asks for a printable area that starts 1 mm from the top-left corner and measures
				// 215 x 355 mm; the arguments are x, y, width, height and the unit.
				asets.add(new MediaPrintableArea(1,1,215,355,MediaPrintableArea.MM));/* x,y,anu,lar,unidad de med */
			    // The service-formatted printable flavor means the document data is a Printable
			    // object that the service renders itself, not a byte stream in a printer language.
			    DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
			    
			    // No document attributes are given; every page setting travels in asets passed to
			    // print.
			    Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
             	try
		     {    
            	System.out.println("Usando impresora"+service[im].getName());
		    // Submits the job; any exception here, including a PrintException when the service
		    // rejects the flavor or attributes, is only written to the console, so the caller gets
		    // no sign that printing failed.
		    pj.print(doc, asets);
		 
		     }catch(Exception ex){
		           System.out.println("Error al imprimir: "+ex.getMessage());
		     }
			}catch (Exception erclas){
    		// Catches failures before submission, such as reading settings, choosing the printer
    		// or creating the job, and shows the exception text in a modal dialog with no parent
    		// window.
    		JOptionPane.showMessageDialog(null, erclas);
    		erclas.printStackTrace();
		}
	}
    
    /**
     * Prints the invoice three times on one legal-size page, each copy shifted down the sheet.
     */
    public void legalReal(List<String[]> lista,String cliente,int tipventa,double totexe, double tot5, double tot10, double totpagar,int factnum) {
        // The layout depends on tipventa, where 1 prints the Contado mark and any other value the
        // Crédito mark, and on the customer found by the cedula in cliente. Copies begin 15, 325
        // and 632 points down, and each carries labelled header fields, up to seven item columns
        // and a totals block whose subtotals go through ut.cambDecimal and whose grand total goes
        // through ut.redondeo.
        try {
            // Panel settings are read once per call; only the configured legal printer name is
            // taken from them.
            PanControlVO pan=DAOPanControl.busca();

            PrintService[] services = PrintServiceLookup.lookupPrintServices(
                    null, null);

            System.out.println("numero de imp: " + services.length);
            for (int i = 0; i < services.length; i++) {

                System.out.println("numero de imp: " + services[i].getName());

            }

            AttributeSet aset = new HashAttributeSet();
            aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
            services = PrintServiceLookup.lookupPrintServices(null, null);
            PrintService[] service = PrintServiceLookup.lookupPrintServices(
                    null, null);

            // last printer whose name contains the configured legal printer name
            int im = 0;
            // With no match im stays 0; with no printers at all, service[im] below throws
            // ArrayIndexOutOfBoundsException into the outer catch.
            if (service.length > 0) {

                for (int i = 0; i < service.length; i++) {

                    if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {

                        im = i;
                        
                    }
                }

            }

            DocPrintJob pj = service[im].createPrintJob();
            PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
            // 1000 is the micrometre count that Size2DSyntax.MM uses for one millimetre, so this
            // is the same 215 x 355 mm request that other routines write with MediaSize.MM.
            asets.add(MediaSize.findMedia((float)215,(float) 355, 1000));
            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

            class PrintableClass implements Printable {

                @Override
                public int print(Graphics g, PageFormat pf, int pageIndex) {

                    // Everything is drawn for index 0; any other index returns 1, the value of
                    // NO_SUCH_PAGE.
                    if (pageIndex == 0) {
                        
                        // Each single quote in the trimmed cedula is doubled so it stays part of
                        // the SQL string literal: AB'C becomes 'AB''C' in the query. The query
                        // runs on every call to print, not once per job.
                        ClienteVO cli=DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"+String.valueOf(ut.trim(cliente)).replace("'", "''")+"'");
                        
                        // Builds a Paper with the sheet size and a full-sheet imageable area and
                        // sets it on the PageFormat passed in; nothing drawn below reads pf, so
                        // the coordinates stay fixed whatever it holds.
                        Paper paper = new Paper();
                        double wid = (215.9);
                        double height = (355.2);
                        paper.setSize(wid, height);
                        paper.setImageableArea(0, 0, wid, height);
                        pf.setPaper(paper);
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        // y shifts the first copy down by 15 points, so the date written for
                        // baseline 45 prints at 60.
                        int y = 15;
                        String[] meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
                        // Date with the "Fecha de emisión:" label at (210, 60), built from the
                        // day, the month name and the year text the same way as elsewhere in this
                        // class.
                        g.drawString("Fecha de emisión: "+ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 210, 45+y);
                        // 1 prints "(X) Contado  ( ) Crédito"; any other value, including 0,
                        // prints the Crédito variant, so only 1 selects the first mark.
                        if(tipventa==1){
                            g.drawString("(X) Contado  ( ) Crédito", 395, 45+y);
                        }else{
                            g.drawString("( ) Contado  (X) Crédito", 395, 45+y);
                        }
                        
                        g.drawString("Nombre y Apellido: "+cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(), 210, 55+y);
                        // RUC is printed as the RUC, a dash and the getDiv value, e.g. "RUC:
                        // 1234567-8"; both parts are trimmed, so a null value throws
                        // NullPointerException.
                        g.drawString("RUC: "+cli.getRuc().trim()+"-"+cli.getDiv().trim(), 395, 75+y);
                        // The address goes through ut.trim while the telephone uses String.trim,
                        // so a null telephone throws NullPointerException here.
                        g.drawString("Dirección: "+ut.trim(cli.getDireccion()), 210, 65+y);
                        g.drawString("Telefono: "+cli.getTelefono().trim(), 210,75+y);
                        String[] str;
                        int row=0;
                        // A raw Iterator, so each element is cast back to String[] before use.
                        for(Iterator it=lista.iterator();it.hasNext();){
                            str=(String[])it.next();
                            //COLUMNA 1
                             if(str[0].length()>11){
                                 // The first element, cut to 11 characters when longer, goes at x
                                 // 25; the remaining columns sit at x 85, 130, 390, 446, 505 and
                                 // 560.
                                 g.drawString(str[0].substring(0,11), 25, 105+row+y);
                             }else{
                                 g.drawString(str[0], 25, 105+row+y);
                             }
                            
                            //COLUMNA 2
                             g.drawString(str[1], 85, 105+row+y);
                            //COLUMNA 3
                             g.drawString(str[2], 130, 105+row+y);
                             g.drawString(str[3], 390, 105+row+y);
                             g.drawString(str[4], 446, 105+row+y);
                             g.drawString(str[5], 505, 105+row+y);
                             g.drawString(str[6], 560, 105+row+y);
                                                        
                            // Lines advance 10 points: with y 15 the first baseline is 120 and the
                            // tenth 210. The subtotals sit at 254, leaving room for 14 lines
                            // before the item rows reach them.
                            row+=10;
                        }

                        // Bold six-point for the totals; the three subtotals use ut.cambDecimal
                        // while the grand total below uses ut.redondeo.
                        g.setFont(new Font("Verdana", Font.BOLD, 6));
                        //BRUTA
                            g.drawString(ut.cambDecimal(totexe), 440,239+y);
                            g.drawString(ut.cambDecimal(tot5), 495,239+y);
                            g.drawString(ut.cambDecimal(tot10), 550,239+y);
                        //TOTAL A PAGAR
                            g.drawString(ut.redondeo(totpagar), 550,252+y);
                            
                        //IVA
                            g.drawString(ut.cambDecimal(tot5/21), 380,286+y);
                            // Tax contained in the 10% amount is tot10/11, e.g. 110000 gives
                            // 10000; the total on the next line adds both quotients, 5000 + 10000
                            // = 15000 when tot5 is 105000.
                            g.drawString(ut.cambDecimal(tot10/11), 455,286+y);
                            g.drawString(ut.cambDecimal((tot5/21)+(tot10/11)), 538,286+y);
                                    
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        NtoLetras n=new NtoLetras();
                        
                            // The number passed to toLetras is the long parsed from
                            // ut.redondeoCompleto(totpagar), so that text must be digits only or
                            // NumberFormatException escapes print; the words get four dashes
                            // appended and share the 267 baseline with the grand total.
                            g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----", 30,252+y);
                        
                        g.setFont(new Font("Verdana", Font.PLAIN, 14));

                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                         // dis places the second copy at 310 + y = 325, so its date prints at 370
                         // and its items start at 430.
                         int dis=0;
                         dis=dis+310+y;
                         g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        g.drawString("Fecha de emisión: "+ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 210, 45+dis);
                        if(tipventa==1){
                            g.drawString("(X) Contado  ( ) Crédito", 395, 45+dis);
                        }else{
                            g.drawString("( ) Contado  (X) Crédito", 395, 45+dis);
                        }
                        
                        g.drawString("Nombre y Apellido: "+cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(), 210, 55+dis);
                        g.drawString("RUC: "+cli.getRuc().trim()+"-"+cli.getDiv().trim(), 395, 75+dis);
                        g.drawString("Dirección: "+ut.trim(cli.getDireccion()), 210, 65+dis);
                        g.drawString("Telefono: "+cli.getTelefono().trim(), 210,75+dis);
                         row=0;
                        for(Iterator it=lista.iterator();it.hasNext();){
                            str=(String[])it.next();
                            //COLUMNA 1
                             if(str[0].length()>11){
                                 g.drawString(str[0].substring(0, 11), 25, 105+row+dis);
                             }else{
                                 g.drawString(str[0], 25, 105+row+dis);
                             }
                            
                            //COLUMNA 2
                             g.drawString(str[1], 85, 105+row+dis);
                            //COLUMNA 3
                             g.drawString(str[2], 130, 105+row+dis);
                             g.drawString(str[3], 390, 105+row+dis);
                             g.drawString(str[4], 446, 105+row+dis);
                             g.drawString(str[5], 505, 105+row+dis);
                             g.drawString(str[6], 560, 105+row+dis);
                                                        
                            row+=10;
                        }
                        
                        g.setFont(new Font("Verdana", Font.BOLD, 6));
                        //BRUTA
                            g.drawString(ut.cambDecimal(totexe), 440,239+dis);
                            g.drawString(ut.cambDecimal(tot5), 495,239+dis);
                            g.drawString(ut.cambDecimal(tot10), 550,239+dis);
                        //TOTAL A PAGAR
                            g.drawString(ut.redondeo(totpagar), 550,252+dis);
                            
                        //IVA
                            g.drawString(ut.cambDecimal(tot5/21), 380,286+dis);
                            g.drawString(ut.cambDecimal(tot10/11), 455,286+dis);
                            g.drawString(ut.cambDecimal((tot5/21)+(tot10/11)), 538,286+dis);
                                    
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        n=new NtoLetras();
                        
                            g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----", 30,252+dis);
                        
                        g.setFont(new Font("Verdana", Font.PLAIN, 14));

                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                         
                         // The third copy starts 307 points below the second, at 632; its
                         // baselines run from 677 for the date to 918 for the IVA row.
                         dis=dis+307;
                         
                         g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        g.drawString("Fecha de emisión: "+ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 210, 45+dis);
                        if(tipventa==1){
                            g.drawString("(X) Contado  ( ) Crédito", 395, 45+dis);
                        }else{
                            g.drawString("( ) Contado  (X) Crédito", 395, 45+dis);
                        }
                        
                        g.drawString("Nombre y Apellido: "+cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(), 210, 55+dis);
                        g.drawString("RUC: "+cli.getRuc().trim()+"-"+cli.getDiv().trim(), 395, 75+dis);
                        g.drawString("Dirección: "+ut.trim(cli.getDireccion()), 210, 65+dis);
                        g.drawString("Telefono: "+cli.getTelefono().trim(), 210,75+dis);
                         row=0;
                        for(Iterator it=lista.iterator();it.hasNext();){
                            str=(String[])it.next();
                            //COLUMNA 1
                             if(str[0].length()>11){
                                 g.drawString(str[0].substring(0, 11), 25, 105+row+dis);
                             }else{
                                 g.drawString(str[0], 25, 105+row+dis);
                             }
                            
                            //COLUMNA 2
                             g.drawString(str[1], 85, 105+row+dis);
                            //COLUMNA 3
                             g.drawString(str[2], 130, 105+row+dis);
                             g.drawString(str[3], 390, 105+row+dis);
                             g.drawString(str[4], 446, 105+row+dis);
                             g.drawString(str[5], 505, 105+row+dis);
                             g.drawString(str[6], 560, 105+row+dis);
                                                        
                            row+=10;
                        }
                        
                        g.setFont(new Font("Verdana", Font.BOLD, 6));
                        //BRUTA
                            g.drawString(ut.cambDecimal(totexe), 440,239+dis);
                            g.drawString(ut.cambDecimal(tot5), 495,239+dis);
                            g.drawString(ut.cambDecimal(tot10), 550,239+dis);
                        //TOTAL A PAGAR
                            g.drawString(ut.redondeo(totpagar), 550,252+dis);
                            
                        //IVA
                            g.drawString(ut.cambDecimal(tot5/21), 380,286+dis);
                            g.drawString(ut.cambDecimal(tot10/11), 455,286+dis);
                            g.drawString(ut.cambDecimal((tot5/21)+(tot10/11)), 538,286+dis);
                                    
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        n=new NtoLetras();
                        
                            g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----", 30,252+dis);
                        
                        g.setFont(new Font("Verdana", Font.PLAIN, 14));

                        g.setFont(new Font("Verdana", Font.PLAIN, 6));

                        // Literal 0 is the value of PAGE_EXISTS.
                        return 0;
                    } else {
                        return 1;
                    }
                }

            }
            // The local class takes no constructor arguments; it reads everything from the
            // enclosing method's parameters and the ut field.
            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            try {
                System.out.println("Usando impresora"+service[im].getName());
                // Submission errors are only logged, and the method returns normally either way.
                pj.print(doc, asets);

            } catch (Exception e) {
                System.out.println("Error al imprimir: " + e.getMessage());
            }

        } catch (Exception e) {
            // Errors before submission, including an empty printer list, reach the user as a
            // dialog showing the exception's text.
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }
    }

   /**
    * Prints three invoice copies 312 points apart from the top of the sheet, with no initial
    * offset. Header fields carry labels, the address line shows only its label, and descuento is
    * drawn after a "Descuento: " label on each copy's subtotal row. Every amount, including the
    * IVA figures, goes through ut.redondeo. The parameters are final so the local Printable can
    * read them.
    */
   public void RunGuai(final List<String[]> list,final String cliente,final  int tipventa, final double totexe,
            final double tot5,final double tot10,final double totpagar,final int factnum, final double descuento) {

        try {
            // Panel settings; a null legal printer name throws at toUpperCase and ends in the
            // dialog.
            PanControlVO pan=DAOPanControl.busca();
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            System.out.println("numero de imp: "+services.length);
            for (int i=0;i<services.length;i++){
               System.out.println("numero de imp: "+services[i].getName());
            }
            AttributeSet aset = new HashAttributeSet();
            aset.add(new PrinterName( pan.getPc_implegal().toUpperCase().trim(), null ) );
            // Selection runs over this array: the last service whose trimmed, upper-cased name
            // contains the configured name wins, otherwise index 0.
            PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null );
                        int im = 0;
            if (service.length > 0) {
                for(int i=0;i<service.length;i++){
                     if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim()))
                            im=i;
              }
            }         
            // With no printers, service[0] throws and the outer catch reports it.
            DocPrintJob pj = service[im].createPrintJob();
            PrintRequestAttributeSet asets =
                    new HashPrintRequestAttributeSet();
            // Requests the named media size closest to 215 x 355 mm.
            asets.add(MediaSize.findMedia(215, 355, MediaSize.MM));

            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

            class PrintableClass implements Printable {

                public int print(Graphics g, PageFormat pf, int pageIndex) {
                    // Only index 0 is drawn; any other index returns NO_SUCH_PAGE.
                    if (pageIndex == 0) {
                        // The trimmed cedula has its single quotes doubled before it goes between
                        // quotes in the query; the lookup repeats on every call to print.
                        ClienteVO cli
                                = DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"+String.valueOf(ut.trim(cliente)).replace("'", "''")+"'");
                        // Paper settings are applied to the PageFormat passed in; the drawing uses
                        // absolute coordinates and does not read pf.
                        Paper paper = new Paper();
                        double wid = 215.9;
                        double height = 355.2;
                        paper.setSize(wid, height);

                            // Set Area Imprimible         -=  t o t a l   -
                        paper.setImageableArea(0,0,wid,height);

                        pf.setPaper(paper);
                        Font font1 = new Font("Verdana", Font.PLAIN, 6);
                        g.setFont(font1);
                        int row2=0;
                        String meses[]={"Enero","Febrero","Marzo","Abril","Mayo","Junio",
                            "Julio", "Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
                        // First-copy header: date at (200, 50), sale type at (385, 50), name at
                        // (200, 60), telephone at (385, 60), RUC at (385, 70) and the address
                        // label at (200, 70).
                        g.drawString("Fecha de emisión: " + ut.getDate().getDate() + " de " + meses[ut.getDate().getMonth()] + " del " + ut.fechaActual().substring(6), 200, 50);
                        if (tipventa==1)
                            g.drawString("(X) Contado  ( ) Crédito", 385, 50);     
                        else
                            g.drawString("( ) Contado  (X) Crédito", 385, 50);       
                        g.drawString("Nombre y Apellido: "+cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(), 200, 60);
                        g.drawString("RUC: "+cli.getRuc().trim()+"-"+cli.getDiv().trim(), 385, 70);
                        // Only the label is drawn; no address value from the customer record
                        // appears on this form.
                        g.drawString("Dirección: ",200, 70);
                        g.drawString("Telefono: "+cli.getTelefono().trim(), 385, 60);
                        
                        row2=0;
                        // Items start at baseline 110 and step 10 points, so item k sits at 110 +
                        // 10k; the eleventh (k = 10) is at 210, and the subtotal row is at 244.
                        for (String[] item : list) {
                            if (item[0].length() > 11) {
                                g.drawString(item[0].substring(0, 11), 25, 110 + row2);
                            } else {
                                g.drawString(item[0], 25, 110 + row2);
                            }
                            g.drawString(item[1], 85, 110 + row2);
                            g.drawString(item[2], 130, 110 + row2);
                            g.drawString(item[3], 380, 110 + row2);
                            g.drawString(item[4], 440, 110 + row2);
                            g.drawString(item[5], 500, 110 + row2);
                            g.drawString(item[6], 555, 110 + row2);
                            row2 += 10;
                        }
                        
                        g.setFont(new Font("Verdana", Font.BOLD, 6));
                        // Subtotals on baseline 244 at x 446, 505 and 550, with the grand total 10
                        // points lower at 254, all through ut.redondeo.
                        g.drawString(ut.redondeo(totexe), 446, 244);
                        
                        g.drawString(ut.redondeo(tot5), 505, 244);
                       
                         g.drawString(ut.redondeo(tot10), 550, 244);
                        g.drawString(ut.redondeo(totpagar),550, 254);
                        
                        // Tax contained in each inclusive amount: tot5/21 and tot10/11. With tot5
                        // 105000 and tot10 110000 these are 5000 and 10000, and the sum drawn at x
                        // 538 is 15000.
                        g.drawString(ut.redondeo(tot5/21), 380,289);
                        g.drawString(ut.redondeo(tot10/11), 455,289);
                        // The discount shares the subtotal baseline at x 130; it is only drawn,
                        // not subtracted from any figure here.
                        g.drawString("Descuento: " + ut.redondeo(descuento),130,244);
                        g.drawString(ut.redondeo((tot5/21+tot10/11)), 538,289);                        
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        NtoLetras n=new NtoLetras();
                        // The total as text from toLetras, with four trailing dashes, at (30,
                        // 260); the parse requires ut.redondeoCompleto to return digits only.
                        g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----",30,260);

                        g.setFont(new Font("Verdana", Font.PLAIN, 14));
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        int dis=0;
                        // each further copy of the invoice is drawn 312 points lower on the same page
                        dis+=312;
                        
                        // The row counter restarts so the second copy's items begin at 110 + 312 =
                        // 422.
                        row2=0;
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        g.drawString("Fecha de emisión: " + ut.getDate().getDate() + " de " + meses[ut.getDate().getMonth()] + " del " + ut.fechaActual().substring(6), 200, 50+dis);
                        if (tipventa==1)
                            g.drawString("(X) Contado  ( ) Crédito", 385, 50+dis);     
                        else
                            g.drawString("( ) Contado  (X) Crédito", 385, 50+dis);       
                        g.drawString("Nombre y Apellido: "+cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(), 200,  60+dis);
                        g.drawString("RUC: "+cli.getRuc().trim()+"-"+cli.getDiv().trim(), 385,  70+dis);
                        g.drawString("Dirección: ",200,  70+dis);
                        g.drawString("Telefono: "+cli.getTelefono().trim(), 385,  60+dis);
                        
                        row2=0;
                        for (String[] item : list) {
                            if (item[0].length() > 11) {
                                g.drawString(item[0].substring(0, 11), 25, 110 + row2+dis);
                            } else {
                                g.drawString(item[0], 25, 110 + row2+dis);
                            }
                            g.drawString(item[1], 85, 110 + row2+dis);
                            g.drawString(item[2], 130, 110 + row2+dis);
                            g.drawString(item[3], 380, 110 + row2+dis);
                            g.drawString(item[4], 440, 110 + row2+dis);
                            g.drawString(item[5], 500, 110 + row2+dis);
                            g.drawString(item[6], 555, 110 + row2+dis);
                            row2 += 10;
                        }
                        g.setFont(new Font("Verdana", Font.BOLD, 6));
                        g.drawString(ut.redondeo(totexe), 446, 244+dis);
                        
                        g.drawString(ut.redondeo(tot5), 505, 244+dis);
                       
                        g.drawString(ut.redondeo(tot10), 550, 244+dis);
                        g.drawString(ut.redondeo(totpagar),550, 254+dis);
                        
                        g.drawString(ut.redondeo(tot5/21), 380,289+dis);
                        g.drawString(ut.redondeo(tot10/11), 455,289+dis);
                        g.drawString(ut.redondeo((tot5/21+tot10/11)), 538,289+dis);
                        g.drawString("Descuento: " + ut.redondeo(descuento),130,244+dis);
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        n=new NtoLetras();
                        g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----",30,260+dis);
                        g.setFont(new Font("Verdana", Font.PLAIN, 14));
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        // The third copy starts 624 points down; its IVA row lands at 289 + 624 =
                        // 913.
                        dis+=312;
                         
                        row2=0;
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        g.drawString("Fecha de emisión: " + ut.getDate().getDate() + " de " + meses[ut.getDate().getMonth()] + " del " + ut.fechaActual().substring(6), 200, 50+dis);
                        if (tipventa==1)
                            g.drawString("(X) Contado  ( ) Crédito", 385, 50+dis);     
                        else
                            g.drawString("( ) Contado  (X) Crédito", 385, 50+dis);       
                        g.drawString("Nombre y Apellido: "+cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(), 200, 60+dis);
                        g.drawString("RUC: "+cli.getRuc().trim()+"-"+cli.getDiv().trim(), 385, 70+dis);
                        g.drawString("Dirección: ",200, 70+dis);
                        g.drawString("Telefono: "+cli.getTelefono().trim(), 385, 60+dis);
                        
                        row2=0;
                        for (String[] item : list) {
                            if (item[0].length() > 11) {
                                g.drawString(item[0].substring(0, 11), 25, 110 + row2+dis);
                            } else {
                                g.drawString(item[0], 25, 110 + row2+dis);
                            }
                            g.drawString(item[1], 85, 110 + row2+dis);
                            g.drawString(item[2], 130, 110 + row2+dis);
                            g.drawString(item[3], 380, 110 + row2+dis);
                            g.drawString(item[4], 440, 110 + row2+dis);
                            g.drawString(item[5], 500, 110 + row2+dis);
                            g.drawString(item[6], 555, 110 + row2+dis);
                            row2 += 10;
                        }
                        
                        g.setFont(new Font("Verdana", Font.BOLD, 6));
                        g.drawString(ut.redondeo(totexe), 446, 244+dis);
                        
                        g.drawString(ut.redondeo(tot5), 505, 244+dis);
                        
                            
                        g.drawString(ut.redondeo(tot10), 550, 244+dis);
                        g.drawString(ut.redondeo(totpagar),550, 254+dis);
                        
                        g.drawString(ut.redondeo(tot5/21), 380,289+dis);
                        g.drawString(ut.redondeo(tot10/11), 455,289+dis);
                        g.drawString(ut.redondeo((tot5/21+tot10/11)), 538,289+dis);
                        g.drawString("Descuento: " + ut.redondeo(descuento),130,244+dis);
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        n=new NtoLetras();
                        g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----",30,260+dis);
                        g.setFont(new Font("Verdana", Font.PLAIN, 14));
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                             
                        // 0 is PAGE_EXISTS.
                        return 0;

                    } else {
                        return Printable.NO_SUCH_PAGE;
                    }
                }
            }

            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            try {
                // Print errors are logged to the console only.
                System.out.println("Usando impresora" + service[im].getName());
                pj.print(doc, asets);

            } catch (Exception e) {
                System.out.println("Error al imprimir: " + e.getMessage());
            }

        } catch (Exception e) {
            // Errors before submission surface in a dialog.
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }

    }
   
   /**
    * Prints two invoice copies 470 points apart, with an extra downward shift vert of 58 applied
    * to every element. The header has no field labels, the sale type appears as a single word, and
    * item lines print elements 1 to 6 only. The second copy's header and items sit 4 to 6 points
    * lower, relative to its block, than those of the first copy.
    */
   public void RunLegalDistripar(
        final List<String[]> list,
        final String cliente,
        final int tipventa,
        final double totexe,
        final double tot5,
        final double tot10,
        final double totpagar,
        final int factnum, final double descuento) {
            
        try {
            
            // Panel settings provide the legal printer name used in the match below.
            PanControlVO pan = DAOPanControl.busca();
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            System.out.println("numero de imp: " + services.length);
            
            for (int i = 0; i < services.length; i++) {
                System.out.println("numero de imp: " + services[i].getName());
            }
            AttributeSet aset = new HashAttributeSet();
            aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
            PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null);
            // im stays 0 when no service name contains the configured name; otherwise the last
            // match is kept.
            int im = 0;
            if (service.length > 0) {
                for (int i = 0; i < service.length; i++) {
                    if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
                        im = i;
                    }
                }
            }

            // An empty printer list makes service[0] throw ArrayIndexOutOfBoundsException into the
            // outer catch.
            DocPrintJob pj = service[im].createPrintJob();
            PrintRequestAttributeSet asets
                    = new HashPrintRequestAttributeSet();
            asets.add(MediaSize.findMedia(215, 355, MediaSize.MM));
            
            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
            
            // Numbered console markers (1 here, 5.5 when print starts, then 3, 4, 5 and 6 around
            // submission) show how far a job got when reading the log.
            System.out.println("1");
            
            class PrintableClass implements Printable {

                public int print(Graphics g, PageFormat pf, int pageIndex) {
                    // Printed on every call to print, so the number of 5.5 lines in the log shows
                    // how often the service asked for pages.
                    System.out.println("5.5");
                    if (pageIndex == 0) {
                        
                        ClienteVO cli
                                = DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='" + String.valueOf(ut.trim(cliente)).replace("'", "''") + "'");
                        
                        Paper paper = new Paper();
                        double wid = 215.9;
                        double height = 355.2;
                        // vert moves every element of both copies down by 58 points; the first
                        // copy's date therefore prints at 44 + 58 = 102.
                        int vert = 58;
                        
                        paper.setSize(wid, height);
                        paper.setImageableArea(0, 0, wid, height);
                        pf.setPaper(paper);
                        // Eight-point plain face for the first copy's header and items; the totals
                        // switch to bold six-point.
                        Font font1 = new Font("Verdana", Font.PLAIN, 8);
                        g.setFont(font1);
                        int row = 0;
                        
                        String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio",
                            "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
                        // Date without label at (70, 102).
                        g.drawString(ut.getDate().getDate() + " de " + meses[ut.getDate().getMonth()] + " del " + ut.fechaActual().substring(6), 70, 44 + vert);
                        
                        // 1 prints "Contado" at (470, 84); any other value prints "Crédito" in the
                        // same place.
                        if (tipventa == 1) {
                            g.drawString("Contado", 470, 26 + vert);
                        } else {
                            g.drawString("Crédito", 470, 26 + vert);
                        }
                        
                        // Name at (121, 131), RUC with label at (74, 116) and the untrimmed
                        // address at (399, 131); a null surname, name, RUC or div throws
                        // NullPointerException.
                        g.drawString(cli.getApellido().toUpperCase().trim() + ", " + cli.getNombre().toUpperCase().trim(), 121, 73 + vert);
                        g.drawString("RUC: " + cli.getRuc().trim() + "-" + cli.getDiv().trim(), 74, 58 + vert);
                        g.drawString(cli.getDireccion(), 399, 73 + vert);
                        row = 0;
                        
                        // Element 0 is only length-checked and never drawn, so it must still be
                        // non-null; elements 1 to 6 go to x 35, 85, 350, 420, 480 and 530,
                        // starting at baseline 160 and stepping 10.
                        for (String[] item : list) {
                            if (item[0].length() > 11) {
                            } else {
                            }
                            
                            g.drawString(item[1], 35, 102 + row + vert);
                            g.drawString(item[2], 85, 102 + row + vert);
                            g.drawString(item[3], 350, 102 + row + vert);
                            g.drawString(item[4], 420, 102 + row + vert);
                            g.drawString(item[5], 480, 102 + row + vert);
                            g.drawString(item[6], 530, 102 + row + vert);
                            row += 10;
                        }
                        
                        g.setFont(new Font("Verdana", Font.BOLD, 6));
                        // Subtotals on baseline 440 (382 + 58) and the grand total on 455, all
                        // through ut.redondeo.
                        g.drawString(ut.redondeo(totexe), 420, 382 + vert);
                        g.drawString(ut.redondeo(tot5), 480, 382 + vert);
                        g.drawString(ut.redondeo(tot10), 534, 382 + vert);
                        g.drawString(ut.redondeo(totpagar), 534, 397 + vert);
                        
                        // Dividing by 21.0 and 11.0 keeps the arithmetic in double: 105000 / 21.0
                        // = 5000 and 110000 / 11.0 = 10000, with the sum at x 270.
                        g.drawString(ut.redondeo(tot5 / 21.0), 134, 415 + vert);
                        g.drawString(ut.redondeo(tot10 / 11.0), 193, 415 + vert);
                        // The discount with its label at x 100 on baseline 443, between the
                        // subtotal and total rows.
                        g.drawString("Descuento: " + ut.redondeo(descuento), 100, 385 + vert);                        
                        g.drawString(ut.redondeo((tot5 / 21.0 + tot10 / 11.0)), 270, 415 + vert);
                                                
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        NtoLetras n = new NtoLetras();
                        // The total as text at (108, 457); ut.redondeoCompleto must return digits
                        // only for parseLong.
                        g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar))) + "----", 108, 399 + vert);
                        g.setFont(new Font("Verdana", Font.PLAIN, 14));
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        
                        // dis offsets the second copy's header and dis2 its items and totals; both
                        // get 470, so the two copies share one spacing.
                        int dis = 0;
                        int dis2 = 0;
                        
                        // second copy of the invoice, 470 points lower on the same page
                        dis += 470;
                        dis2 += 470;
                        
                        // Back to the eight-point header face, since the first copy ended at
                        // six-point.
                        g.setFont(new Font("Verdana", Font.PLAIN, 8));
                        
                        // Second date at 50 + 58 + 470 = 578.
                        g.drawString(ut.getDate().getDate() + " de " + meses[ut.getDate().getMonth()] + " del " + ut.fechaActual().substring(6), 70, 50 + vert + dis);
                        
                        if (tipventa == 1) {
                            g.drawString("Contado", 470, 30 + vert + dis);
                        } else {
                            g.drawString("Crédito", 470, 30 + vert + dis);
                        }
                        
                        g.drawString(cli.getApellido().toUpperCase().trim() + ", " + cli.getNombre().toUpperCase().trim(), 121, 78 + vert + dis);
                        g.drawString("RUC: " + cli.getRuc().trim() + "-" + cli.getDiv().trim(), 74, 64 + vert + dis);
                        g.drawString(cli.getDireccion(), 399, 78 + vert + dis);
                        // row starts at dis2, so the second copy's first item is at 108 + 58 + 470
                        // = 636.
                        row = 0 + dis2;
                        
                        for (String[] item : list) {
                            if (item[0].length() > 11) {
                            } else {
                            }
                            
                            g.drawString(item[1], 35, 108 + row + vert);
                            g.drawString(item[2], 85, 108 + row + vert);
                            g.drawString(item[3], 350, 108 + row + vert);
                            g.drawString(item[4], 420, 108 + row + vert);
                            g.drawString(item[5], 480, 108 + row + vert);
                            g.drawString(item[6], 530, 108 + row + vert);
                            row += 10;
                        }
                        
                        g.setFont(new Font("Verdana", Font.BOLD, 6));
                        // Second subtotals at 388 + 58 + 470 = 916, grand total at 933 and IVA row
                        // at 947.
                        g.drawString(ut.redondeo(totexe), 420, 388 + vert + dis2);
                        g.drawString(ut.redondeo(tot5), 480, 388 + vert + dis2);
                        g.drawString(ut.redondeo(tot10), 534, 388 + vert + dis2);
                        g.drawString(ut.redondeo(totpagar), 534, 405 + vert + dis2);
                        g.drawString(ut.redondeo(tot5 / 21.0), 134, 419 + vert + dis2);
                        g.drawString(ut.redondeo(tot10 / 11.0), 193, 419 + vert + dis2);
                        g.drawString("Descuento: " + ut.redondeo(descuento), 100, 388 + vert + dis2);                        
                        g.drawString(ut.redondeo(tot5 / 21.0 + tot10 / 11.0), 270, 419 + vert + dis2);
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        
                        // Reuses the first copy's NtoLetras instance; the words land at 936.
                        g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar))) + "----", 108, 408 + vert + dis2);
                        g.setFont(new Font("Verdana", Font.PLAIN, 14));
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        
                        // 0 is PAGE_EXISTS.
                        return 0;
                        
                    } else {
                        return Printable.NO_SUCH_PAGE;
                    }
                }
            }

            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            
            System.out.println("3");
            
            try {
                System.out.println("4");
                System.out.println("Usando impresora " + service[im].getName());
                System.out.println("5");
                // Markers 5 and 6 bracket the call, so a log with 5 but no 6 means pj.print threw
                // and the exception was logged below.
                pj.print(doc, asets);
                System.out.println("6");
            } catch (Exception e) {
                System.out.println("Error al imprimir: " + e.getMessage());
            }
            
        } catch (Exception e) {
            // Errors before submission end in a dialog.
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }

    }

    /**
     * Prints three invoice copies 312 points apart, with no initial offset. All six header lines
     * share x 265 and stack from baseline 30 to 80 in the order date, name, address label, sale
     * type, telephone, RUC. Items start at 110, subtotals and discount sit on 244, the grand total
     * on 254, the words on 260 and the IVA row on 289, all relative to each copy.
     */
    public void RunGuai2(List<String[]> list, String cliente, int tipventa, double totexe, double tot5, double tot10, double totpagar, int factnum, double descuento) {
        try {
            // Panel settings provide the legal printer name.
            PanControlVO pan = DAOPanControl.busca();

            // Lists every installed service on the console before matching.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            System.out.println("numero de imp: " + services.length);
            for (int i = 0; i < services.length; i++) {
                System.out.println("numero de imp: " + services[i].getName());
            }

            AttributeSet atributos = new HashAttributeSet();
            atributos.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
            PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null);
            // Index of the chosen printer; 0 when no name contains the configured one, otherwise
            // the last match.
            int indiceImpresora = 0;
            if (service.length > 0) {
                for (int i = 0; i < service.length; i++) {
                    if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
                        indiceImpresora = i;
                    }
                }
            }

            // Fails with ArrayIndexOutOfBoundsException when no printers are installed, which the
            // outer catch shows.
            DocPrintJob trabajo = service[indiceImpresora].createPrintJob();

            PrintRequestAttributeSet atributosImpresion = new HashPrintRequestAttributeSet();
            // Float literals for the 215 x 355 mm media request.
            atributosImpresion.add(MediaSize.findMedia(215F, 355F, MediaSize.MM));

            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

            class PrintableClass implements Printable {

                @Override
                public int print(Graphics graficos, PageFormat formato, int pageIndex) {
                    // Only index 0 is drawn; other indexes return NO_SUCH_PAGE.
                    if (pageIndex == 0) {

                        //registro de cliente
                        ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='" + String.valueOf(ut.trim(cliente)).replace("'", "''") + "'");

                        // The Paper is applied to the PageFormat of this call; the drawing does
                        // not read it back.
                        Paper paper = new Paper();

                        double wid = 215.9;
                        double height = 355.2;
                        paper.setSize(wid, height);
                        paper.setImageableArea(0, 0, wid, height);

                        formato.setPaper(paper);

                        // Six-point plain face for the header and items.
                        graficos.setFont(new Font("Verdana", Font.PLAIN, 6));

                        // Indexed by getMonth(), which must return 0 to 11.
                        String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};

                        // Date with label at (265, 30), at the top of the stacked header column.
                        graficos.drawString("Fecha de emisión: " + ut.getDate().getDate() + " de " + meses[ut.getDate().getMonth()] + " del " + ut.fechaActual().substring(6), 265, 30);

                        // 1 prints the Contado mark at (265, 60); any other value prints the
                        // Crédito mark.
                        if (tipventa == 1) {
                            graficos.drawString("(X) Contado  ( ) Crédito", 265, 60);
                        } else {
                            graficos.drawString("( ) Contado  (X) Crédito", 265, 60);
                        }

                        graficos.drawString("Nombre y Apellido: " + cli.getApellido().toUpperCase().trim() + ", " + cli.getNombre().toUpperCase().trim(), 265, 40);
                        graficos.drawString("RUC: " + cli.getRuc().trim() + "-" + cli.getDiv().trim(), 265, 80);
                        graficos.drawString("Dirección: ", 265, 50);
                        graficos.drawString("Telefono: " + cli.getTelefono().trim(), 265, 70);

                        // Row offset for the item lines, growing by 10 per line.
                        int n = 0;
                        for (String[] art : list) {

                            // The first element is cut to 11 characters when longer and drawn at x
                            // 25.
                            if (art[0].length() > 11) {
                                graficos.drawString(art[0].substring(0, 11), 25, 110 + n);
                            } else {
                                graficos.drawString(art[0], 25, 110 + n);
                            }

                            graficos.drawString(art[1], 85, 110 + n);
                            graficos.drawString(art[2], 130, 110 + n);

                            graficos.drawString(art[3], 380, 110 + n);
                            graficos.drawString(art[4], 440, 110 + n);
                            graficos.drawString(art[5], 500, 110 + n);
                            graficos.drawString(art[6], 555, 110 + n);

                            // The next item sits 10 points lower; item k of the first copy is at
                            // 110 + 10k.
                            n = n + 10;
                        }

                        // Bold six-point for all figures in this block.
                        graficos.setFont(new Font("Verdana", Font.BOLD, 6));
                        graficos.drawString(ut.redondeo(totexe), 446, 244);
                        graficos.drawString(ut.redondeo(tot5), 505, 244);
                        graficos.drawString(ut.redondeo(tot10), 550, 244);
                        graficos.drawString(ut.redondeo(totpagar), 550, 254);
                        // Tax inside the inclusive amounts, e.g. tot5 105000 gives 5000 and tot10
                        // 110000 gives 10000, summed at x 538.
                        graficos.drawString(ut.redondeo(tot5 / 21), 380, 289);
                        graficos.drawString(ut.redondeo(tot10 / 11), 455, 289);
                        // The discount is drawn on the subtotal baseline with its label, not
                        // subtracted from anything.
                        graficos.drawString("Descuento: " + ut.redondeo(descuento), 130, 244);
                        graficos.drawString(ut.redondeo((tot5 / 21) + (tot10 / 11)), 538, 289);

                        graficos.setFont(new Font("Verdana", Font.PLAIN, 6));
                        NtoLetras numletra = new NtoLetras();
                        // The total as text at (30, 260); ut.redondeoCompleto must return digits
                        // only or parseLong throws.
                        graficos.drawString(numletra.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar))) + "----", 30, 260);
                        graficos.setFont(new Font("Verdana", Font.PLAIN, 14));
                        graficos.setFont(new Font("Verdana", Font.PLAIN, 6));

                        ////segunda copia
                        int disdisd = 0;

                        // Second copy: every baseline moves down 312, so its date is at 342 and
                        // its items start at 422.
                        disdisd = disdisd + 312;
                        graficos.setFont(new Font("Verdana", Font.PLAIN, 6));

                        graficos.drawString("Fecha de emisión: " + ut.getDate().getDate() + " de " + meses[ut.getDate().getMonth()] + " del " + ut.fechaActual().substring(6), 265, 30 + disdisd);

                        if (tipventa == 1) {
                            graficos.drawString("(X) Contado  ( ) Crédito", 265, 60 + disdisd);
                        } else {
                            graficos.drawString("( ) Contado  (X) Crédito", 265, 60 + disdisd);
                        }

                        graficos.drawString("Nombre y Apellido: " + cli.getApellido().toUpperCase().trim() + ", " + cli.getNombre().toUpperCase().trim(), 265, 40 + disdisd);
                        graficos.drawString("RUC: " + cli.getRuc().trim() + "-" + cli.getDiv().trim(), 265, 80 + disdisd);
                        graficos.drawString("Dirección: ", 265, 50 + disdisd);
                        graficos.drawString("Telefono: " + cli.getTelefono().trim(), 265, 70 + disdisd);

                        // The row offset restarts for the second copy.
                        n = 0;
                        for (String[] art : list) {

                            if (art[0].length() > 11) {
                                graficos.drawString(art[0].substring(0, 11), 25, 110 + n + disdisd);
                            } else {
                                graficos.drawString(art[0], 25, 110 + n + disdisd);
                            }

                            graficos.drawString(art[1], 85, 110 + n + disdisd);
                            graficos.drawString(art[2], 130, 110 + n + disdisd);

                            graficos.drawString(art[3], 380, 110 + n + disdisd);
                            graficos.drawString(art[4], 440, 110 + n + disdisd);
                            graficos.drawString(art[5], 500, 110 + n + disdisd);
                            graficos.drawString(art[6], 555, 110 + n + disdisd);

                            n = n + 10;
                        }

                        graficos.setFont(new Font("Verdana", Font.BOLD, 6));
                        graficos.drawString(ut.redondeo(totexe), 446, 244 + disdisd);
                        graficos.drawString(ut.redondeo(tot5), 505, 244 + disdisd);
                        graficos.drawString(ut.redondeo(tot10), 550, 244 + disdisd);
                        graficos.drawString(ut.redondeo(totpagar), 550, 254 + disdisd);
                        graficos.drawString(ut.redondeo(tot5 / 21), 380, 289 + disdisd);
                        graficos.drawString(ut.redondeo(tot10 / 11), 455, 289 + disdisd);
                        graficos.drawString(ut.redondeo((tot5 / 21) + (tot10 / 11)), 538, 289 + disdisd);
                        graficos.drawString("Descuento: " + ut.redondeo(descuento), 130, 244 + disdisd);

                        graficos.setFont(new Font("Verdana", Font.PLAIN, 6));
                        numletra = new NtoLetras();
                        graficos.drawString(numletra.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar))) + "----", 30, 260 + disdisd);
                        graficos.setFont(new Font("Verdana", Font.PLAIN, 14));
                        graficos.setFont(new Font("Verdana", Font.PLAIN, 6));

                        ////tercera copia
                        disdisd = disdisd + 312;
                        // Third copy at 624 down: date at 654, items from 734, IVA row at 913.
                        graficos.setFont(new Font("Verdana", Font.PLAIN, 6));

                        graficos.drawString("Fecha de emisión: " + ut.getDate().getDate() + " de " + meses[ut.getDate().getMonth()] + " del " + ut.fechaActual().substring(6), 265, 30 + disdisd);

                        if (tipventa == 1) {
                            graficos.drawString("(X) Contado  ( ) Crédito", 265, 60 + disdisd);
                        } else {
                            graficos.drawString("( ) Contado  (X) Crédito", 265, 60 + disdisd);
                        }

                        graficos.drawString("Nombre y Apellido: " + cli.getApellido().toUpperCase().trim() + ", " + cli.getNombre().toUpperCase().trim(), 265, 40 + disdisd);
                        graficos.drawString("RUC: " + cli.getRuc().trim() + "-" + cli.getDiv().trim(), 265, 80 + disdisd);
                        graficos.drawString("Dirección: ", 265, 50 + disdisd);
                        graficos.drawString("Telefono: " + cli.getTelefono().trim(), 265, 70 + disdisd);

                        n = 0;
                        for (String[] art : list) {

                            if (art[0].length() > 11) {
                                graficos.drawString(art[0].substring(0, 11), 25, 110 + n + disdisd);
                            } else {
                                graficos.drawString(art[0], 25, 110 + n + disdisd);
                            }

                            graficos.drawString(art[1], 85, 110 + n + disdisd);
                            graficos.drawString(art[2], 130, 110 + n + disdisd);

                            graficos.drawString(art[3], 380, 110 + n + disdisd);
                            graficos.drawString(art[4], 440, 110 + n + disdisd);
                            graficos.drawString(art[5], 500, 110 + n + disdisd);
                            graficos.drawString(art[6], 555, 110 + n + disdisd);

                            n = n + 10;
                        }

                        graficos.setFont(new Font("Verdana", Font.BOLD, 6));
                        graficos.drawString(ut.redondeo(totexe), 446, 244 + disdisd);
                        graficos.drawString(ut.redondeo(tot5), 505, 244 + disdisd);
                        graficos.drawString(ut.redondeo(tot10), 550, 244 + disdisd);
                        graficos.drawString(ut.redondeo(totpagar), 550, 254 + disdisd);
                        graficos.drawString(ut.redondeo(tot5 / 21), 380, 289 + disdisd);
                        graficos.drawString(ut.redondeo(tot10 / 11), 455, 289 + disdisd);
                        graficos.drawString(ut.redondeo((tot5 / 21) + (tot10 / 11)), 538, 289 + disdisd);
                        graficos.drawString("Descuento: " + ut.redondeo(descuento), 130, 244 + disdisd);

                        graficos.setFont(new Font("Verdana", Font.PLAIN, 6));
                        numletra = new NtoLetras();
                        graficos.drawString(numletra.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar))) + "----", 30, 260 + disdisd);
                        graficos.setFont(new Font("Verdana", Font.PLAIN, 14));
                        graficos.setFont(new Font("Verdana", Font.PLAIN, 6));

                        // Page 0 exists; the job asks for nothing further.
                        return Printable.PAGE_EXISTS;
                    } else {
                        return Printable.NO_SUCH_PAGE;
                    }
                }
            }

            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            try {

                System.out.println("Usando impresora" + service[indiceImpresora].getName());
                // Print errors are logged to the console only.
                trabajo.print(doc, atributosImpresion);
            } catch (Exception pe) {
                System.out.println("Error al imprimir: " + pe.getMessage());
            }
        } catch (Exception e) {
            // Errors before submission end in a dialog.
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }
    }
    
    /**
     * Prints three invoice copies at offsets 0, 306 and 615, with labelled header fields at x 210
     * and 395 and the address passed through ut.trim. Subtotals and IVA use ut.cambDecimal and the
     * grand total uses ut.redondeo. The third copy places its IVA row 9 points higher, relative to
     * its block, than the first two.
     */
    public void Run2RealCopiaSeguridad(List<String[]> lisproVO,String cedula,int tipoventa,double exentas,double grav05,double grav10,double totfact,int factnum){
        
        try{
            
            // Panel settings provide the legal printer name.
            PanControlVO PanConVO = DAOPanControl.busca();
           //===========Impresora===========================================
            //--------- Detecta impresoras..
            PrintService[] printServices = PrintServiceLookup.lookupPrintServices (null,null);
                // Console listing of the installed services.
                System.out.println("numero de imp: "+printServices.length);
                for (int i = 0; i < printServices.length; i++) {
                    System.out.println("numero de imp: "+printServices[i].getName());
                } //End for
                // Selecciona impresora
                AttributeSet aset = new HashAttributeSet();
                aset.add(new PrinterName(PanConVO.getPc_implegal().toUpperCase().trim() , null));
                 printServices = PrintServiceLookup.lookupPrintServices(null,null);
       //--------------- Detecta impresoras..
               printServices = PrintServiceLookup.lookupPrintServices(null,null);
                
                // se queda con la ultima impresora cuyo nombre contiene el configurado, si no la primera
                int im=0;
       // An empty array skips the loop, and printServices[0] below then throws into the outer
       // catch.
       if (printServices.length > 0) {
                    for (int i = 0; i < printServices.length; i++) {
                    if (printServices[i].getName().trim().toUpperCase().contains(PanConVO.getPc_implegal().toUpperCase().trim())){
                        im = i;
                    }
                    } 
       
               }
                // The job is created on the chosen service.
                DocPrintJob pj = printServices[im].createPrintJob();
                 //===========Impresora===========================================
                 //===========Papel ===========================================
                 PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
                // Media request for the size closest to 215 x 355 mm.
                asets.add(MediaSize.findMedia(215, 355 , MediaSize.MM));    //miliMtr
                 //===========Papel ===========================================
                 //===========flavor=============================================
                 DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
                 //===========flavor=============================================
        //===============desde aqui comienza a imprimir======================================================
        class PrintableClass implements Printable{
            public int print(Graphics g, PageFormat pf, int pageIndex) { 
                // Any positive index returns NO_SUCH_PAGE at once; a negative index fails both
                // tests and reaches the NO_SUCH_PAGE at the end.
                if (pageIndex > 0) { 
                    return NO_SUCH_PAGE;
                   
                }
                if (pageIndex == 0) { 
                    // The cedula's single quotes are doubled before it goes into the literal; the
                    // lookup repeats on every call to print.
                    ClienteVO CliVO = DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"+String.valueOf(ut.trim(cedula)).replace("'", "''")+"'");          
                  //===============Tamaño papel===============================================================
                  Paper paper = new Paper();
                  // Paper dimensions applied to this call's PageFormat; the drawing does not read
                  // them.
                  double wid = 215.9;
                  double height = 355.2;
                  paper.setSize(wid, height);
                  paper.setImageableArea(0, 0, wid, height);        //Area
                  pf.setPaper(paper);
                  //===============Tamaño papel===============================================================
                 g.setFont(new Font("Verdana",Font.PLAIN,6));
                 
                 // =============Fecha
                 String[] meses  = {"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
                 // Date with label at (210, 45).
                 g.drawString("Fecha de emisión: "+ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 210,45);
                 
                 //=================Tipoventa=========================
                 if (tipoventa==1){
                 g.drawString("(X) Contado  ( ) Crédito", 395,45);
                 }else{
                 g.drawString("( ) Contado  (X) Crédito", 395,45);
                 }
                 //=================Tipoventa=========================
                 
                 g.drawString("Nombre y Apellido: "+CliVO.getApellido().toUpperCase().trim()+", "+CliVO.getNombre().toUpperCase().trim(), 210,55);
                 // RUC with div at (395, 65), address at (210, 65) and telephone at (395, 55),
                 // next to the name at (210, 55).
                 g.drawString("RUC: "+CliVO.getRuc().trim()+"-"+CliVO.getDiv().trim(), 395,65);
                 g.drawString("Dirección: "+ ut.trim(CliVO.getDireccion()), 210,65);
                 g.drawString("Telefono: "+	CliVO.getTelefono().trim(), 395,55);
                 
                 //=================cliente=========================

                  //===============Cuerpo===============================================================
                  int row = 0;
                  // Item k is drawn at baseline 105 + 10k; the first element is capped at 11
                  // characters.
                  for (String[] ProdProVO: lisproVO){                      
                      if (ProdProVO[0].length()>11){
                        g.drawString(ProdProVO[0].substring(0,11),25,105+row);            //cantidad
                      }else{
                        g.drawString(ProdProVO[0],25,105+row);            //cantidad
                      }
                      g.drawString(ProdProVO[1],85,105+row);
                      g.drawString(ProdProVO[2],130,105+row);            //Descrp
                      g.drawString(ProdProVO[3],390,105+row);            //promedio
                      g.drawString(ProdProVO[4],446,105+row);            //exentas
                      g.drawString(ProdProVO[5],505,105+row);            //5
                      g.drawString(ProdProVO[6],560,105+row);            //10
                      // Step of 10 points per line; totals at 242 leave room for 14 lines.
                      row=row+10;
                  }
                  
                 //================= total=========================
                 g.setFont(new Font("Verdana",Font.BOLD,6));
                
                 // Subtotals on 242 through ut.cambDecimal; the grand total follows on 252 at x
                 // 560 through ut.redondeo.
                 g.drawString(ut.cambDecimal(exentas), 446,242);
                 g.drawString(ut.cambDecimal(grav05), 505,242);
                 g.drawString(ut.cambDecimal(grav10), 560,242);
                 
                  // ================Muestra total con punto antes guaranies
                 g.drawString(ut.redondeo(totfact), 560, 252);

                 // ================Muestra Iva 5 %
                 g.drawString(ut.cambDecimal(grav05/21), 380,289);
                 // ================Muestra Iva 10%
                 g.drawString(ut.cambDecimal(grav10/11), 455,289);
                 
                 // ================Muestra Iva Total
                 g.drawString(ut.cambDecimal(grav05/21 + grav10/11 ), 538,289);
                 
                 // Transforma el monto a letras y muestra
                  g.setFont(new Font("Verdana",Font.PLAIN,6));
                 NtoLetras n=new NtoLetras();


                 // The total as text at (30, 252), on the same baseline as the numeric total.
                 g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totfact)))+"----", 30, 252);
                 g.setFont(new Font("Verdana",Font.PLAIN,14));
                 g.setFont(new Font("Verdana",Font.PLAIN,6));
                   // dis is the vertical offset of the current copy, 0 for the first.
                   int dis=0;
                   
                 // segunda copia
                 dis +=306;
                 // Second copy at dis 306: date at 351, items from 411, subtotals at 548.
                 g.setFont(new Font("Verdana",Font.PLAIN,6));
                // =============Fecha
                 g.drawString("Fecha de emisión: "+ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 210,45+dis);
                 
                 //=================Tipoventa=========================
                 if (tipoventa==1){
                 g.drawString("(X) Contado  ( ) Crédito", 395,45+dis);
                 }else{
                 g.drawString("( ) Contado  (X) Crédito", 395,45+dis);
                 }
                 //=================Tipoventa=========================
                 
                 g.drawString("Nombre y Apellido: "+CliVO.getApellido().toUpperCase().trim()+", "+CliVO.getNombre().toUpperCase().trim(), 210,55+dis);
                 
                 g.drawString("RUC: "+CliVO.getRuc().trim()+"-"+CliVO.getDiv().trim(), 395,65+dis);
                 g.drawString("Dirección: "+ ut.trim(CliVO.getDireccion()), 210,65+dis);
                 g.drawString("Telefono: "+	CliVO.getTelefono().trim(), 395,55+dis);
                 
                 //=================cliente=========================

                  //===============Cuerpo===============================================================
                  row = 0;
                  for (String[] ProdProVO: lisproVO){                      
                      if (ProdProVO[0].length()>11){
                        g.drawString(ProdProVO[0].substring(0,11),25,105+row+dis);            //cantidad
                      }else{
                        g.drawString(ProdProVO[0],25,105+row+dis);            //cantidad
                      }
                      g.drawString(ProdProVO[1],85,105+row+dis);
                      g.drawString(ProdProVO[2],130,105+row+dis);            //Descrp
                      g.drawString(ProdProVO[3],390,105+row+dis);            //promedio
                      g.drawString(ProdProVO[4],446,105+row+dis);            //exentas
                      g.drawString(ProdProVO[5],505,105+row+dis);            //5
                      g.drawString(ProdProVO[6],560,105+row+dis);            //10
                      row=row+10;
                  }
               
                 //=================Total=========================
                 g.setFont(new Font("Verdana",Font.BOLD,6));
                
                 g.drawString(ut.cambDecimal(exentas), 446,242+dis);
                 g.drawString(ut.cambDecimal(grav05), 505,242+dis);
                 g.drawString(ut.cambDecimal(grav10), 560,242+dis);
                 
                  // ================Muestra total con punto antes guaranies
                 g.drawString(ut.redondeo(totfact), 560, 252+dis);

                 // ================Muestra Iva 5 %
                 g.drawString(ut.cambDecimal(grav05/21), 380,289+dis);
                 // ================Muestra Iva 10%
                 g.drawString(ut.cambDecimal(grav10/11), 455,289+dis);
                 
                 // ================Muestra Iva Total
                 g.drawString(ut.cambDecimal(grav05/21 + grav10/11 ), 538,289+dis);
                 
                 // Transforma el monto a letras y muestra
                 g.setFont(new Font("Verdana",Font.PLAIN,6));
                 n=new NtoLetras();


                 g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totfact)))+"----", 30, 252+dis);
                 g.setFont(new Font("Verdana",Font.PLAIN,14));
                 g.setFont(new Font("Verdana",Font.PLAIN,6));
                  
                   // tercera copia
                   dis +=309;
                   
                 // Third copy: dis grows by 309 to 615, so its date is at 660 and its items start
                 // at 720.
                 g.setFont(new Font("Verdana",Font.PLAIN,6));
                 
                 g.drawString("Fecha de emisión: "+ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 210,45+dis);
                 
                 //=================Tipoventa=========================
                 if (tipoventa==1){
                 g.drawString("(X) Contado  ( ) Crédito", 395,45+dis);
                 }else{
                 g.drawString("( ) Contado  (X) Crédito", 395,45+dis);
                 }
                 //=================Tipoventa=========================
                 
                 g.drawString("Nombre y Apellido: "+CliVO.getApellido().toUpperCase().trim()+", "+CliVO.getNombre().toUpperCase().trim(), 210,55+dis);
                 
                 g.drawString("RUC: "+CliVO.getRuc().trim()+"-"+CliVO.getDiv().trim(), 395,65+dis);
                 g.drawString("Dirección: "+ ut.trim(CliVO.getDireccion()), 210,65+dis);
                 g.drawString("Telefono: "+	CliVO.getTelefono().trim(), 395,55+dis);
                 
                 //=================cliente=========================

                  //===============Cuerpo===============================================================
                  row = 0;
                  for (String[] ProdProVO: lisproVO){                      
                      if (ProdProVO[0].length()>11){
                        g.drawString(ProdProVO[0].substring(0,11),25,105+row+dis);            //cantidad
                      }else{
                        g.drawString(ProdProVO[0],25,105+row+dis);            //cantidad
                      }
                      g.drawString(ProdProVO[1],85,105+row+dis);
                      g.drawString(ProdProVO[2],130,105+row+dis);            //Descrp
                      g.drawString(ProdProVO[3],390,105+row+dis);            //promedio
                      g.drawString(ProdProVO[4],446,105+row+dis);            //exentas
                      g.drawString(ProdProVO[5],505,105+row+dis);            //5
                      g.drawString(ProdProVO[6],560,105+row+dis);            //10

                     
                      row=row+10;
                  }
                  
                  g.setFont(new Font("Verdana",Font.BOLD,6));
                
                 // Third copy subtotals at 857; this copy's IVA row uses baseline 280 + 615 = 895,
                 // which is 9 points higher within the block than the 289 of the first two copies.
                 g.drawString(ut.cambDecimal(exentas), 446,242+dis);
                 g.drawString(ut.cambDecimal(grav05), 505,242+dis);
                 g.drawString(ut.cambDecimal(grav10), 560,242+dis);
                 
                  // ================Muestra total con punto antes guaranies
                 g.drawString(ut.redondeo(totfact), 560, 252+dis);

                 // ================Muestra Iva 5 %
                 g.drawString(ut.cambDecimal(grav05/21), 380,280+dis);
                 // ================Muestra Iva 10%
                 g.drawString(ut.cambDecimal(grav10/11), 455,280+dis);
                 
                 // ================Muestra Iva Total
                 g.drawString(ut.cambDecimal(grav05/21 + grav10/11 ), 538,280+dis);
                 
                 // Transforma el monto a letras y muestra
                 g.setFont(new Font("Verdana",Font.PLAIN,6));
                 n=new NtoLetras();


                 g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totfact)))+"----", 30, 252+dis);
                 g.setFont(new Font("Verdana",Font.PLAIN,14));
                 g.setFont(new Font("Verdana",Font.PLAIN,6));
               
            // Page 0 was drawn.
            return Printable.PAGE_EXISTS;  
                     
                  }//End if pageIndex == 0
                  // Reached only for negative indexes.
                  return Printable.NO_SUCH_PAGE; 
               
            } 
}
        //===============desde aqui comienza a imprimir======================================================
        Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
    
        try{  
            // Print errors are logged only.
            System.out.println("Usando impresora"+printServices[im].getName());
            pj.print(doc, asets); 
        }catch(Exception e)
        {
            // The message of any exception from pj.print goes to the console.
            System.out.println("Error al imprimir: " + e.getMessage());  
        } 
                 
       }catch (Exception ex) { JOptionPane.showMessageDialog(null, ex);ex.printStackTrace();}
    }
    
    /**
     * Prints three invoice copies 316 points apart. Header fields have no labels: an X at x 530
     * for tipventa 1 or at x 575 otherwise, the address prefixed with ". ", and the RUC with its
     * div. The first item column is capped at 4 characters and the others print whole.
     */
    public void Rep2Hermanas(List<String[]> itemsparaimprimir,String ci,int tipventa, double totexe , double tot5, double tot10, double totpagar, int factnum){ 
    
        try {           
            // Panel settings provide the legal printer name.
            PanControlVO pan = DAOPanControl.busca();
            // Console listing of installed services.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null); 
            System.out.println("numero de imp: "+services.length); 
            for(int i = 0 ; i < services.length; i++){ 
             System.out.println("numero de imp: "+services[i].getName()); 
            } 
            AttributeSet aset = new HashAttributeSet(); 
            
            aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(),null)); // impresora configurada
            services =  PrintServiceLookup.lookupPrintServices(null, null);

            // se usa la ultima impresora cuyo nombre contiene el configurado; si ninguna coincide, la primera
            PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null); 
            // Index of the chosen printer, 0 when nothing matches.
            int im = 0; 
                if(service.length > 0){ 
                    for(int i = 0; i < service.length; i++){ 
                        if(service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())){
                            im = i; 
                        }
                    }
                }     
            // An empty service list makes this line throw into the outer catch.
            DocPrintJob pj = service[im].createPrintJob();
            PrintRequestAttributeSet asets = 
            new HashPrintRequestAttributeSet();
            // Media request using Size2DSyntax.MM, the same millimetre unit as MediaSize.MM.
            asets.add(MediaSize.findMedia(
            215,355,Size2DSyntax.MM));

            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
            // Create a Printable
            class PrintableClass implements Printable {
                @Override
                public int print(Graphics g, PageFormat pf, int pageIndex) {
                    // Every index other than 0 is rejected first, so the drawing below runs only
                    // for page 0.
                    if (pageIndex != 0) {
                        return NO_SUCH_PAGE;//comprueba que hay una página
                    }
     
                    // The trimmed cedula with doubled quotes selects the customer row; the query
                    // repeats on every call to print.
                    ClienteVO cli=DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"+String.valueOf(ut.trim(ci)).replace("'", "''")+"'");                    
                    // Paper for this call's PageFormat; coordinates below do not depend on it.
                    Paper paper=new Paper();

                    double wid=215.9;
                    double height = 355.2;

                    paper.setSize(wid, height);
                    paper.setImageableArea(0, 0, wid, height);
                    // dis is 0 for the first copy and grows by 316 after each copy.
                    int dis=0;
                    pf.setPaper(paper);
                   // Style 0 is Font.PLAIN; the style 1 used further down is Font.BOLD.
                   g.setFont(new Font("Verdana", 0, 6));
                    
                     //Copia1
                     String[] meses = { "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre" };      
                     // Date without label at (140, 106).
                     g.drawString(ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 140, 106+dis); 
                     // 1 marks x 530; any other value marks x 575, one point lower than the date.
                     if(tipventa==1){ // contado
                       g.drawString("X", 530, 107+dis);
                     }else{
                         g.drawString("X", 575, 107+dis);
                     }
                     // Name at (140, 116), with RUC and div at (370, 116).
                     g.drawString((cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim()), 140, 116+dis);
                     g.drawString((cli.getRuc().trim()+"-"+cli.getDiv().trim()), 370, 116+dis);
                     // The address follows ". " at (100, 127) and the telephone goes to (370,
                     // 127); a null telephone throws NullPointerException.
                     g.drawString(". "+ut.trim(cli.getDireccion()), 100, 127+dis);
                     g.drawString(cli.getTelefono().trim(), 370, 127+dis);

                     // Row offset within this copy.
                     int row=0; // creando la lista vertical
                     for(String[] campos: itemsparaimprimir){
                        // The first element is capped at 4 characters: "12345" prints as "1234".
                        if(campos[0].length()>4)
                            g.drawString(campos[0].substring(0,4), 60, 160+row+dis);                                 
                         else
                            g.drawString(campos[0], 60, 160+row+dis);                                 

                         // Remaining columns at x 90, 135, 330, 370, 450 and 530, starting at
                         // baseline 160.
                         g.drawString(campos[1], 90, 160+row+dis);                                 
                         g.drawString(campos[2], 135, 160+row+dis);                                 
                         g.drawString(campos[3], 330, 160+row+dis);                                 
                         g.drawString(campos[4], 370, 160+row+dis);                                 
                         g.drawString(campos[5], 450, 160+row+dis);                                 
                         g.drawString(campos[6], 530, 160+row+dis);                                 

                         // 10 points per line: the subtotal row at 256 leaves room for 10 lines,
                         // 160 to 250.
                         row+=10;
                     }
                     g.setFont(new Font("Verdana", 1, 6));                    
                                              
                     // Subtotals on 256 at x 370, 450 and 530 through ut.cambDecimal; the grand
                     // total through ut.redondeo on 269.
                     g.drawString(ut.cambDecimal(totexe), 370, 256+dis);                                 
                     g.drawString(ut.cambDecimal(tot5), 450, 256+dis);
                     g.drawString(ut.cambDecimal(tot10), 530, 256+dis);
                     g.drawString(ut.redondeo(totpagar), 530, 269+dis);
                     // IVA row on 285 at x 216, 320 and 478: tot5/21, tot10/11 and their sum.
                     g.drawString(ut.cambDecimal(tot5/21), 216, 285+dis);                                 
                     g.drawString(ut.cambDecimal(tot10/11), 320, 285+dis);
                     g.drawString(ut.cambDecimal(((tot5/21)+(tot10/11))), 478, 285+dis);
                     g.setFont(new Font("Verdana", 0, 6));  
                     
                     NtoLetras n=new NtoLetras();
                     // The total as text at (148, 274), between the grand total and IVA rows.
                     g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----", 148, 274+dis);  
                     g.setFont(new Font("Verdana", 0, 14)); 
                     
                     g.setFont(new Font("Verdana", 0, 6));
                    // Second copy 316 points lower: date at 422, items from 476.
                    dis+=316;
                    //Copia1 Completado

                     g.drawString(ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 140, 106+dis); 
                     if(tipventa==1){ // contado
                       g.drawString("X", 530, 107+dis);
                     }else{
                         g.drawString("X", 575, 107+dis);
                     }
                     g.drawString((cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim()), 140, 116+dis);
                     g.drawString((cli.getRuc().trim()+"-"+cli.getDiv().trim()), 370, 116+dis);
                     g.drawString(". "+ut.trim(cli.getDireccion()), 100, 127+dis);
                     g.drawString(cli.getTelefono().trim(), 370, 127+dis);

                     row=0; // creando la lista vertical
                     for(String[] campos: itemsparaimprimir){
                        if(campos[0].length()>4)
                            g.drawString(campos[0].substring(0,4), 60, 160+row+dis);                                 
                         else
                            g.drawString(campos[0], 60, 160+row+dis);                                 

                         g.drawString(campos[1], 90, 160+row+dis);                                 
                         g.drawString(campos[2], 135, 160+row+dis);                                 
                         g.drawString(campos[3], 330, 160+row+dis);                                 
                         g.drawString(campos[4], 370, 160+row+dis);                                 
                         g.drawString(campos[5], 450, 160+row+dis);                                 
                         g.drawString(campos[6], 530, 160+row+dis);                                 

                         row+=10;
                     }
                     g.setFont(new Font("Verdana", 1, 6));                    
                                              
                     g.drawString(ut.cambDecimal(totexe), 370, 256+dis);                                 
                     g.drawString(ut.cambDecimal(tot5), 450, 256+dis);
                     g.drawString(ut.cambDecimal(tot10), 530, 256+dis);
                     g.drawString(ut.redondeo(totpagar), 530, 269+dis);
                     g.drawString(ut.cambDecimal(tot5/21), 216, 285+dis);                                 
                     g.drawString(ut.cambDecimal(tot10/11), 320, 285+dis);
                     g.drawString(ut.cambDecimal(((tot5/21)+(tot10/11))), 478, 285+dis);
                     g.setFont(new Font("Verdana", 0, 6));  
                     
                     n=new NtoLetras();
                     g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----", 148, 274+dis);  
                     g.setFont(new Font("Verdana", 0, 14)); 
                     
                     g.setFont(new Font("Verdana", 0, 6));
                    // Third copy at 632: date at 738, IVA row at 917.
                    dis+=316;
                    //Copia2 Completado
                     
                     g.drawString(ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 140, 106+dis); 
                     if(tipventa==1){ // contado
                       g.drawString("X", 530, 107+dis);
                     }else{
                         g.drawString("X", 575, 107+dis);
                     }
                     g.drawString((cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim()), 140, 116+dis);
                     g.drawString((cli.getRuc().trim()+"-"+cli.getDiv().trim()), 370, 116+dis);
                     g.drawString(". "+ut.trim(cli.getDireccion()), 100, 127+dis);
                     g.drawString(cli.getTelefono().trim(), 370, 127+dis);

                     row=0; // creando la lista vertical
                     for(String[] campos: itemsparaimprimir){
                        if(campos[0].length()>4)
                            g.drawString(campos[0].substring(0,4), 60, 160+row+dis);                                 
                         else
                            g.drawString(campos[0], 60, 160+row+dis);                                 

                         g.drawString(campos[1], 90, 160+row+dis);                                 
                         g.drawString(campos[2], 135, 160+row+dis);                                 
                         g.drawString(campos[3], 330, 160+row+dis);                                 
                         g.drawString(campos[4], 370, 160+row+dis);                                 
                         g.drawString(campos[5], 450, 160+row+dis);                                 
                         g.drawString(campos[6], 530, 160+row+dis);                                 

                         row+=10;
                     }
                     g.setFont(new Font("Verdana", 1, 6));                                                                 
                     g.drawString(ut.cambDecimal(totexe), 370, 256+dis);                                 
                     g.drawString(ut.cambDecimal(tot5), 450, 256+dis);
                     g.drawString(ut.cambDecimal(tot10), 530, 256+dis);
                     g.drawString(ut.redondeo(totpagar), 530, 269+dis);
                     g.drawString(ut.cambDecimal(tot5/21), 216, 285+dis);                                 
                     g.drawString(ut.cambDecimal(tot10/11), 320, 285+dis);
                     g.drawString(ut.cambDecimal(((tot5/21)+(tot10/11))), 478, 285+dis);
                     g.setFont(new Font("Verdana", 0, 6));  
                     
                     n=new NtoLetras();
                     g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----", 148, 274+dis);  
                     g.setFont(new Font("Verdana", 0, 14)); 
                     
                     g.setFont(new Font("Verdana", 0, 6));
                    //Copia3 Completado
                    return PAGE_EXISTS;
                }                
            }

            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            try { 
               System.out.println("Usando impresora"+service[im].getName());
               pj.print(doc, asets);			
            }
            catch (Exception e) {
             System.out.println("Error al imprimir: " + e.getMessage());
            } 
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,e); 
            e.printStackTrace();
        }
        
    }    
    
    /**
     * Prints three invoice copies starting 15 points down and then 317 and 316 points apart, at
     * offsets 15, 332 and 648. The header has no labels except the sale type text, and item lines
     * print elements 1 to 6 starting at baseline 178.
     */
    public void SanAndres(List<String[]> itemsparaimprimir,String ci,int tipventa, double totexe , double tot5, double tot10, double totpagar, int factnum){
        try{            
            PanControlVO pan = DAOPanControl.busca();
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null); 
            System.out.println("numero de imp: "+services.length); 
            for(int i = 0 ; i < services.length; i++){ 
             System.out.println("numero de imp: "+services[i].getName()); 
            } 
            AttributeSet aset = new HashAttributeSet(); 
            
            aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(),null)); // impresora configurada
            services =  PrintServiceLookup.lookupPrintServices(null, null);

            // se usa la ultima impresora cuyo nombre contiene el configurado; si ninguna coincide, la primera
            PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null); 
            int im = 0; 
                if(service.length > 0){ 
                    for(int i = 0; i < service.length; i++){ 
                        if(service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())){
                            im = i; 
                        }
                    }
                }     
            DocPrintJob pj = service[im].createPrintJob();
            PrintRequestAttributeSet asets = 
            new HashPrintRequestAttributeSet();
            asets.add(MediaSize.findMedia(
            215,355,Size2DSyntax.MM));

            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
            // Create a Printable
            class PrintableClass implements Printable {
            @Override
              public int print(Graphics g, PageFormat pf, int pageIndex){ 

                // Every index other than 0 returns NO_SUCH_PAGE first.
                if (pageIndex != 0) {
                  return NO_SUCH_PAGE;//comprueba que hay una página
                }     
                // Customer lookup by the trimmed cedula with doubled quotes, repeated on each call
                // to print.
                ClienteVO cli=DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"+String.valueOf(ut.trim(ci)).replace("'", "''")+"'");                    
                Paper paper=new Paper();
                // dis starts at 15, which pushes the first copy down 15 points.
                int dis=15;
                double wid=215.9;
                double height = 355.2;

                paper.setSize(wid, height);
                paper.setImageableArea(0, 0, wid, height);
                
                pf.setPaper(paper);
                //Copia1
                g.setFont(new Font("Verdana", 0, 6));
                String[] meses = { "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre" };      
                // Date at (80, 113).
                g.drawString(ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 80, 98+dis); 
                // Sale type text at (255, 113); only 1 selects the Contado mark.
                if(tipventa==1){ // contado
                  g.drawString("(X) Contado  ( ) Crédito", 255, 98+dis);
                }else{
                  g.drawString("( ) Contado  (X) Crédito", 255, 98+dis);
                }
                // Name at (136, 140), RUC with div at (80, 125), address at (400, 140).
                g.drawString((cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim()), 136, 125+dis);
                g.drawString((cli.getRuc().trim()+"-"+cli.getDiv().trim()), 80, 110+dis);
                g.drawString(ut.trim(cli.getDireccion()), 400, 125+dis);

                // Row offset within this copy.
                int row=0; // creando la lista vertical
                for(String[] campos: itemsparaimprimir){
                   // The semicolon right after the condition is the whole body of this if, so the
                   // six draws below run for every row whatever the length of element 0; the test
                   // still calls length() and throws NullPointerException when element 0 is null.
                   if(campos[0].length()>4);
                    // Elements 1 to 6 at x 45, 85, 350, 430, 480 and 530; element 0 is never
                    // drawn.
                    g.drawString(campos[1], 45, 163+row+dis);                                 
                    g.drawString(campos[2], 85, 163+row+dis);                                 
                    g.drawString(campos[3], 350, 163+row+dis);                                 
                    g.drawString(campos[4], 430, 163+row+dis);                                 
                    g.drawString(campos[5], 480, 163+row+dis);                                 
                    g.drawString(campos[6], 530, 163+row+dis);                                 
                    // 10 points per line; the subtotal row at 297 leaves room for 12 lines.
                    row+=10;
                 }
                g.setFont(new Font("Verdana", 1, 6));  
                                              
                // Subtotals on 297 through ut.cambDecimal; the grand total on 311 through
                // ut.redondeo.
                g.drawString(ut.cambDecimal(totexe), 430, 282+dis);                                 
                g.drawString(ut.cambDecimal(tot5), 480, 282+dis);
                g.drawString(ut.cambDecimal(tot10), 530, 282+dis);
                g.drawString(ut.redondeo(totpagar), 530, 296+dis);
                // IVA row on 328 at x 125, 180 and 250: tot5/21, tot10/11 and their sum.
                g.drawString(ut.cambDecimal(tot5/21), 125, 313+dis);                                 
                g.drawString(ut.cambDecimal(tot10/11), 180, 313+dis);
                g.drawString(ut.cambDecimal(((tot5/21)+(tot10/11))), 250, 313+dis);
                g.setFont(new Font("Verdana", 0, 6));  
                                     
                NtoLetras n=new NtoLetras();
                // The total as text at (120, 311), on the same baseline as the numeric total at x
                // 530.
                g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----", 120, 296+dis);  
                g.setFont(new Font("Verdana", 0, 14)); 
                                     
                g.setFont(new Font("Verdana", 0, 6));
                // Second copy: dis becomes 332, so its date is at 430 and its items start at 495.
                dis+=317; //controla el espaciado
                //Copia1 Completado

                //Copia2            

                g.drawString(ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 80, 98+dis); 
                if(tipventa==1){ // contado
                  g.drawString("(X) Contado  ( ) Crédito", 255, 98+dis);
                }else{
                  g.drawString("( ) Contado  (X) Crédito", 255, 98+dis);
                }
                g.drawString((cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim()), 136, 125+dis);
                g.drawString((cli.getRuc().trim()+"-"+cli.getDiv().trim()), 80, 110+dis);
                g.drawString(ut.trim(cli.getDireccion()), 400, 125+dis);

                row=0; // creando la lista vertical
                for(String[] campos: itemsparaimprimir){
                   if(campos[0].length()>4);
                    g.drawString(campos[1], 45, 163+row+dis);                                 
                    g.drawString(campos[2], 85, 163+row+dis);                                 
                    g.drawString(campos[3], 350, 163+row+dis);                                 
                    g.drawString(campos[4], 430, 163+row+dis);                                 
                    g.drawString(campos[5], 480, 163+row+dis);                                 
                    g.drawString(campos[6], 530, 163+row+dis);                                 
                    row+=10;
                 }
                g.setFont(new Font("Verdana", 1, 6));  
                                              
                g.drawString(ut.cambDecimal(totexe), 430, 282+dis);                                 
                g.drawString(ut.cambDecimal(tot5), 480, 282+dis);
                g.drawString(ut.cambDecimal(tot10), 530, 282+dis);
                g.drawString(ut.redondeo(totpagar), 530, 296+dis);
                g.drawString(ut.cambDecimal(tot5/21), 125, 313+dis);                                 
                g.drawString(ut.cambDecimal(tot10/11), 180, 313+dis);
                g.drawString(ut.cambDecimal(((tot5/21)+(tot10/11))), 250, 313+dis);
                g.setFont(new Font("Verdana", 0, 6));  
                                     
                g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----", 120, 296+dis);  
                g.setFont(new Font("Verdana", 0, 14)); 
                                     
                g.setFont(new Font("Verdana", 0, 6));
                // Third copy: dis becomes 648, so its date is at 746, its items start at 811 and
                // its IVA row is at 961.
                dis+=316; //controla el espaciado
                //Copia2 Completado

                //Copia3            

                g.drawString(ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 80, 98+dis); 
                if(tipventa==1){ // contado
                  g.drawString("(X) Contado  ( ) Crédito", 255, 98+dis);
                }else{
                  g.drawString("( ) Contado  (X) Crédito", 255, 98+dis);
                }
                g.drawString((cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim()), 136, 125+dis);
                g.drawString((cli.getRuc().trim()+"-"+cli.getDiv().trim()), 80, 110+dis);
                g.drawString(ut.trim(cli.getDireccion()), 400, 125+dis);

                row=0; // creando la lista vertical
                for(String[] campos: itemsparaimprimir){
                   if(campos[0].length()>4);
                    g.drawString(campos[1], 45, 163+row+dis);                                 
                    g.drawString(campos[2], 85, 163+row+dis);                                 
                    g.drawString(campos[3], 350, 163+row+dis);                                 
                    g.drawString(campos[4], 430, 163+row+dis);                                 
                    g.drawString(campos[5], 480, 163+row+dis);                                 
                    g.drawString(campos[6], 530, 163+row+dis);                                 
                    row+=10;
                 }
                g.setFont(new Font("Verdana", 1, 6));  
                                              
                // Third copy subtotals on 283 + 648 = 931, one point lower within the block than
                // the 282 used by the first two.
                g.drawString(ut.cambDecimal(totexe), 430, 283+dis);                                 
                g.drawString(ut.cambDecimal(tot5), 480, 283+dis);
                g.drawString(ut.cambDecimal(tot10), 530, 283+dis);
                g.drawString(ut.redondeo(totpagar), 530, 296+dis);
                g.drawString(ut.cambDecimal(tot5/21), 125, 313+dis);                                 
                g.drawString(ut.cambDecimal(tot10/11), 180, 313+dis);
                g.drawString(ut.cambDecimal(((tot5/21)+(tot10/11))), 250, 313+dis);
                g.setFont(new Font("Verdana", 0, 6));  
                g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----", 120, 296+dis);  
                g.setFont(new Font("Verdana", 0, 14)); 
                                     
                g.setFont(new Font("Verdana", 0, 6));
             
                // Page 0 exists.
                return (PAGE_EXISTS);

            }

            };

            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            try { 
                System.out.println("Usando impresora"+service[im].getName());
                pj.print(doc, asets);			
            }
            catch (Exception e) {
             System.out.println("Error al imprimir: " + e.getMessage());
            } 
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,e); 
                 e.printStackTrace();
        }
    }

    // Prints a legal-size sales document for a customer three times on one page:
    // finds the configured printer, lays out the invoice lines and totals, and
    // sends the job to the printer.
    public void legalSiscoCentro(List<String[]> list, String cliente,
            int tipventa, double totexe, double tot5, double tot10, double totpagar,
            int factnum, int moneda) {
  
        // Copies begin at offsets -6, 294 and 600. moneda 0 switches the total-in-words line to a
        // dash-prefixed form placed further left; any other value prints the words followed by
        // dashes. Item lines print elements 1 to 6 only.
        try {            
            PanControlVO pan = DAOPanControl.busca();
            
            PrintService[] printServices = PrintServiceLookup
                    .lookupPrintServices(null, null);            
            System.out.println("numero de imp: " + printServices.length);
            for (int i = 0; i < printServices.length; i++) {
                System.out.println("numero de imp: " + printServices[i].getName());
            }
            AttributeSet aset = new HashAttributeSet();
            aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
            printServices = PrintServiceLookup.lookupPrintServices(null, null);
            //esto para imprimir en la impresora
            PrintService[] service = PrintServiceLookup.lookupPrintServices(null,
                    null);
            // Index of the chosen printer; the last name containing the configured one wins.
            int im = 0;
          
            if (service.length > 0) {

                for (int i = 0; i < service.length; i++) {

                    if (service[i].getName().trim().toUpperCase().contains(
                            pan.getPc_implegal().toUpperCase().trim()))
                        im = i;

                }
            }
            // final so the job reference cannot be reassigned; the submission below uses it.
            final DocPrintJob pj = service[im].createPrintJob();
            final PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
            asets.add(MediaSize.findMedia(215, 355, MediaSize.MM));
            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

            class PrintableClass implements Printable {

                public int print(Graphics g, PageFormat pf, int page) {
                    // Any page other than 0 returns 1, the value of NO_SUCH_PAGE.
                    if (page != 0) {
                        return 1;
                    }
                    ClienteVO cli=null;
                     // The trimmed cedula with doubled quotes selects the customer row; this runs
                     // on every call to print.
                     cli = DAOCliente.buscarClienteSQL("select cli_contribuyente, "
                                + "trim(cli_apelli)cli_apelli, "
                                + "trim(cli_nombre)cli_nombre, "
                                + "trim(cli_ruc)cli_ruc, "
                                + "cli_dv, "
                                + "trim(cli_direc)cli_direc, "
                                + "trim(cli_tel)cli_tel "
                                + "from clientes where trim(cli_cedula)='"
                                + String.valueOf(ut.trim(cliente)).replace("'", "''") + "'");

                    Paper paper = new Paper();
                    // dis -6 lifts the first copy 6 points.
                    int dis = -6;
                    //ancho
                    double wid = 215.9;
                    //alto
                    double height = 355.2;
                    paper.setSize(wid, height);

                    paper.setImageableArea(0, 0, wid, height);
                    pf.setPaper(paper);
                    g.setFont(new Font("Verdana", Font.PLAIN, 6));

                    String[] mes = { "Enero", "Febrero", "Marzo", "Abril",
                        "Mayo", "Junio", "Julio", "Agosto", " Septiembre",
                        "Octubre", "Noviembre", "Diciembre", };

                    // Date at (80, 102).
                    g.drawString(ut.getDate().getDate() + " de "+mes[ut.getDate().getMonth()]
                            + " del "
                            + ut.fechaActual().substring(6), 80, 108 + dis);
               
                    // Sale type text at (255, 102).
                    if (tipventa == 1) {
                        g.drawString("(X) Contado  ( ) Crédito", 255, 108
                                + dis);
                    } else {
                        g.drawString("( ) Contado  (X) Crédito", 255, 108
                                + dis);
                    }
               

                    // Name at (136, 129), RUC with div at (80, 114), address at (400, 129).
                    g.drawString(cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(), 136, 135
                            + dis);
                   
                    g.drawString(cli.getRuc().trim()+"-"+cli.getDiv().trim(), 80,
                            120 + dis);
                    g.drawString(ut.trim(cli.getDireccion()), 400,
                            135 + dis);
                    
                    int temp = 0;

                    // temp starts at dis, so the first copy's items begin at 157; later copies
                    // reset temp to 0 and add dis instead, which gives the same relative position.
                    temp += dis;
                    for (String[] str : list) {
                        if (str[0].length() > 4) {
                        }

                        // Elements 1 to 6 at x 45, 85, 380, 430, 490 and 550; element 0 is only
                        // length-checked.
                        g.drawString(str[1], 45, 163 + temp);
                        g.drawString(str[2], 85, 163 + temp);
                        g.drawString(str[3], 380, 163 + temp);
                        g.drawString(str[4], 430, 163 + temp);
                        g.drawString(str[5], 490, 163 + temp);
                        g.drawString(str[6], 550, 163 + temp);

                        temp += 10;
                    }
                    g.setFont(new Font("Verdana", Font.BOLD, 6));
                    // Subtotals on 263 through ut.cambDecimal; the grand total on 276 through
                    // ut.redondeo.
                    g.drawString(ut.cambDecimal(totexe), 430, 269 + dis);
                    g.drawString(ut.cambDecimal(tot5), 490, 269 + dis);
                    g.drawString(ut.cambDecimal(tot10), 550, 269 + dis);
                    g.drawString(ut.redondeo(totpagar), 550, 282 + dis);

                    // IVA row on 293: tot5/21 at x 130, tot10/11 at x 180 and the sum at x 250.
                    g.drawString(ut.cambDecimal(tot5 / 21), 130, 299 + dis);
                    g.drawString(ut.cambDecimal(tot10 / 11), 180, 299 + dis);
                    g.drawString(ut.cambDecimal((tot5 / 21) + (tot10 / 11)), 250, 299
                            + dis);

                       

                    /*5 PARA LOS TOTALES  EN LETRAS */
                    g.setFont(new Font("Verdana", Font.PLAIN, 6));
                    // One NtoLetras instance serves all three copies.
                    NtoLetras n = new NtoLetras();
                    // moneda 0 draws the dash run, the fixed DOLARES AMERICANOS text and the words
                    // at x 55 with no trailing dashes; any other value draws the words plus "----"
                    // at x 120. Both share the grand total's baseline.
                    if (moneda == 0) {
                        g
                                .drawString(
                                        "------------------     DOLARES AMERICANOS "
                                        + n
                                        .toLetras(Long
                                        .parseLong((ut
                                        .redondeoCompleto(totpagar)))),
                                        55, 282 + dis);
                    } else {
                        g.drawString(
                                n
                                        .toLetras(Long
                                        .parseLong((ut
                                        .redondeoCompleto(totpagar))))
                                + "----", 120, 282 + dis);
                    }

                    g.setFont(new Font("Verdana", Font.PLAIN, 14));

                    g.setFont(new Font("Verdana", Font.PLAIN, 6));

                    // Second copy at dis 294: date at 402, items from 457.
                    dis += 300;

                    g.drawString(ut.getDate().getDate() + " de "+mes[ut.getDate().getMonth()]
                            + " del "
                            + ut.fechaActual().substring(6), 80, 108 + dis);
                    if (tipventa == 1) {
                        g.drawString("(X) Contado  ( ) Crédito", 255, 108
                                + dis);
                    } else {
                        g.drawString("( ) Contado  (X) Crédito", 255, 108
                                + dis);
                    }
                 
                    g.drawString(cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(), 136, 135
                            + dis);
                    g
                            .drawString(cli.getRuc().trim()+"-"+cli.getDiv().trim(), 80, 120
                            + dis);
                    g.drawString(ut.trim(cli.getDireccion()), 400, 135
                            + dis);

                    // temp restarts at 0 because the second copy adds dis inside each draw.
                    temp = 0;
                    for (String[] str : list) {
                        if (str[0].length() > 4) {
                        }
                        g.drawString(str[1], 45, 163 + temp + dis);
                        g.drawString(str[2], 85, 163 + temp + dis);
                        g.drawString(str[3], 380, 163 + temp + dis);
                        g.drawString(str[4], 430, 163 + temp + dis);
                        g.drawString(str[5], 490, 163 + temp + dis);
                        g.drawString(str[6], 550, 163 + temp + dis);

                        temp += 10;
                    }
                    g.setFont(new Font("Verdana", Font.BOLD, 6));
                    g.drawString(ut.cambDecimal(totexe), 430, 269 + dis);
                    g.drawString(ut.cambDecimal(tot5), 490, 269 + dis);
                    g.drawString(ut.cambDecimal(tot10), 550, 269 + dis);
                    g.drawString(ut.redondeo(totpagar), 550, 282 + dis);

                    g.drawString(ut.cambDecimal(tot5 / 21), 130, 299 + dis);
                    g.drawString(ut.cambDecimal(tot10 / 11), 180, 299 + dis);
                    g.drawString(ut.cambDecimal((tot5 / 21) + (tot10 / 11)), 250, 299
                            + dis);

                    

                    /*5 PARA LOS TOTALES  EN LETRAS */
                    g.setFont(new Font("Verdana", Font.PLAIN, 6));
                    if (moneda == 0) {
                        g
                                .drawString(
                                        "------------------     DOLARES AMERICANOS "
                                        + n
                                        .toLetras(Long
                                        .parseLong((ut
                                        .redondeoCompleto(totpagar)))),
                                        55, 282 + dis);
                    } else {
                        g.drawString(
                                n
                                        .toLetras(Long
                                        .parseLong((ut
                                        .redondeoCompleto(totpagar))))
                                + "----", 120, 282 + dis);
                    }

                    g.setFont(new Font("Verdana", Font.PLAIN, 14));

                    g.setFont(new Font("Verdana", Font.PLAIN, 6));

                    // Third copy at dis 600: date at 708, IVA row at 899.
                    dis += 306;
                    g.drawString(ut.getDate().getDate() + " de "+mes[ut.getDate().getMonth()]
                            + " del "
                            + ut.fechaActual().substring(6), 80, 108 + dis);
                    if (tipventa == 1) {
                        g.drawString("(X) Contado  ( ) Crédito", 255, 108
                                + dis);
                    } else {
                        g.drawString("( ) Contado  (X) Crédito", 255, 108
                                + dis);
                    }
                  
                    g.drawString(cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(), 136, 135
                            + dis);
                    g
                            .drawString(cli.getRuc().trim()+"-"+cli.getDiv().trim(), 80, 120
                            + dis);
                    g.drawString(ut.trim(cli.getDireccion()), 400, 135
                            + dis);

                    temp = 0;
                    for (String[] str : list) {
                        if (str[0].length() > 4) {
                        }
                        g.drawString(str[1], 45, 163 + temp + dis);
                        g.drawString(str[2], 85, 163 + temp + dis);
                        g.drawString(str[3], 380, 163 + temp + dis);
                        g.drawString(str[4], 430, 163 + temp + dis);
                        g.drawString(str[5], 490, 163 + temp + dis);
                        g.drawString(str[6], 550, 163 + temp + dis);

                        temp += 10;
                    }
                    g.setFont(new Font("Verdana", Font.BOLD, 6));
                    g.drawString(ut.cambDecimal(totexe), 430, 269 + dis);
                    g.drawString(ut.cambDecimal(tot5), 490, 269 + dis);
                    g.drawString(ut.cambDecimal(tot10), 550, 269 + dis);
                    g.drawString(ut.redondeo(totpagar), 550, 282 + dis);

                    g.drawString(ut.cambDecimal(tot5 / 21), 130, 299 + dis);
                    g.drawString(ut.cambDecimal(tot10 / 11), 180, 299 + dis);
                    g.drawString(ut.cambDecimal((tot5 / 21) + (tot10 / 11)), 250, 299
                            + dis);

               

                    /*5 PARA LOS TOTALES  EN LETRAS */
                    g.setFont(new Font("Verdana", Font.PLAIN, 6));
                    if (moneda == 0) {
                        g
                                .drawString(
                                        "------------------     DOLARES AMERICANOS "
                                        + n
                                        .toLetras(Long
                                        .parseLong((ut
                                        .redondeoCompleto(totpagar)))),
                                        55, 282 + dis);
                    } else {
                        g.drawString(
                                n
                                        .toLetras(Long
                                        .parseLong((ut
                                        .redondeoCompleto(totpagar))))
                                + "----", 120, 282 + dis);
                    }

                    g.setFont(new Font("Verdana", Font.PLAIN, 14));

                    g.setFont(new Font("Verdana", Font.PLAIN, 6));

                    // Page 0 exists.
                    return (PAGE_EXISTS);
                }

            }
            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);

            try {
                //Si queremos que salga por impresora			
                System.out
                        .println("Usando impresora"
                        + service[im].getName());
                // Submits the job; errors are only logged.
                pj.print(doc, asets);

            } catch (java.lang.Exception cdjefe) {
                System.out.println("Error al imprimir: " + cdjefe.getMessage());

            }
        } catch (Exception e) {
            // Errors before submission end in a dialog.
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }
    }
    /**
     * Prints three invoice copies at offsets 0, 321 and 642. The header has no labels except the
     * sale type text, item lines print elements 1 to 6 from baseline 153, and subtotals and IVA go
     * through ut.cambDecimal while the grand total goes through ut.redondeo.
     */
    public void legalSiscoKm7(final List<String[]> list,String cliente,final int tipventa,final double totexe,final double tot5,final double tot10,final double totpagar,final int factnum)
    {
        try {
            // Panel settings, final so the local class could read them.
            final PanControlVO pan=DAOPanControl.busca();
           PrintService[] services =
          PrintServiceLookup.lookupPrintServices(null, null);
        System.out.println("numero de imp: " + services.length);
 
        for (int i = 0; i < services.length; i++) {
            System.out.println("numero de imp: " + services[i].getName());
        }
 
        AttributeSet aset = new HashAttributeSet();
        aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
 
        services = PrintServiceLookup.lookupPrintServices(null, null);
 
        // The chosen index below refers to this array.
        final PrintService[] service = PrintServiceLookup.lookupPrintServices(null,
                null);
        // 0 when nothing matches; otherwise the last matching service.
        int im = 0;
        if (service.length > 0) {
            for (int i = 0; i < service.length; i++) {
                if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
                    im = i;
                }
            }
        }
            // An empty service list makes this line throw into the outer catch.
            DocPrintJob pj = service[im].createPrintJob();
            PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
            // Float literals with Size2DSyntax.MM for the 215 x 355 mm request.
            asets.add(MediaSize.findMedia(215.0f, 355.0f, Size2DSyntax.MM));
            final DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
            class PrintableClass implements Printable {
                public int print(Graphics g, PageFormat pf, int pageIndex){
                    // Only index 0 is drawn.
                    if (pageIndex == 0) {
                    
                   
                    // The trimmed cedula with doubled quotes selects the customer; the query
                    // repeats on every call to print.
                    ClienteVO cli=DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"+ut.trim(cliente).replace("'", "''")+"'");
                   Paper paper=new Paper();
                  // dis is a double and is cast to int at each use; with whole-number steps of 321
                  // the cast drops nothing.
                  double dis=0,wid=215.9,height=355.2;
                   paper.setSize(wid, height);
                   paper.setImageableArea(0, 0, wid, height);
                   pf.setPaper(paper);
                   g.setFont(new Font("Verdana", Font.PLAIN, 6));
                   String meses[]={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto","Septiembre","Octubre","Noviembre","Diciembre"};
                   // Date at (65, 98).
                   g.drawString(ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 65, 98+(int)dis);
                    // Sale type text at (235, 98); only 1 selects the Contado mark.
                    if(tipventa==1)        {
                          g.drawString("(X) Contado  ( ) Crédito", 235, 98+(int)dis);
                    }else
                     g.drawString("( ) Contado  (X) Crédito", 235, 98+(int)dis);

                  // Name at (130, 110), RUC with div at (320, 110), address at (80, 125).
                  g.drawString(cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(), 130, 110+(int)dis);
                  g.drawString(cli.getRuc().trim()+"-"+cli.getDiv().trim(), 320, 110+(int)dis);
                  g.drawString(ut.trim(cli.getDireccion()), 80, 125+(int)dis);
                  // row starts at dis so items are placed relative to the current copy.
                  int row=0+(int)dis;
                  for (String[] fila : list) {
                      // Element 0 is only length-checked; the branches are empty, so it must be
                      // non-null but is never drawn.
                      if(fila[0].length()>4){
                     
                      
                  }
                  // Elements 1 to 6 at x 35, 85, 350, 420, 460 and 550, 10 points apart
                  // vertically.
                  g.drawString(fila[1], 35, 153+row);
                  g.drawString(fila[2], 85, 153+row);
                  g.drawString(fila[3], 350, 153+row);
                  g.drawString(fila[4], 420, 153+row);
                  g.drawString(fila[5], 460, 153+row);
                  g.drawString(fila[6], 550, 153+row);
                  row+=10;
                  }
                  g.setFont(new Font("Verdana", Font.BOLD, 6));
                  // Subtotals on 278, the grand total on 292 and the IVA row on 310 within the
                  // copy.
                  g.drawString(ut.cambDecimal(totexe), 410, 278+(int)dis);
                  g.drawString(ut.cambDecimal(tot5), 460, 278+(int)dis);
                  g.drawString(ut.cambDecimal(tot10), 535, 278+(int)dis);
                  g.drawString(ut.redondeo(totpagar), 530, 292+(int)dis);
                  g.drawString(ut.cambDecimal(tot5/21), 120, 310+(int)dis);
                  g.drawString(ut.cambDecimal(tot10/11), 180, 310+(int)dis);
                  g.drawString(ut.cambDecimal((tot5/21)+(tot10/11)), 245, 310+(int)dis);
                  
                  

                  g.setFont(new Font("Verdana", Font.PLAIN, 6));
                  NtoLetras n=new NtoLetras();
                  // The total as text at (120, 292), sharing the grand total's baseline.
                  g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----", 120, 292+(int)dis);

                  g.setFont(new Font("Verdana", Font.PLAIN, 14));
                                     g.setFont(new Font("Verdana", Font.PLAIN, 6));
                                     ////////////////////////////////////////////segundo
                                     dis+=321;
                   // Second copy at dis 321: date at 419, items from 474.
                   g.drawString(ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 65, 98+(int)dis);
                    if(tipventa==1)        {
                          g.drawString("(X) Contado  ( ) Crédito", 235, 98+(int)dis);
                    }else
                     g.drawString("( ) Contado  (X) Crédito", 235, 98+(int)dis);

                  g.drawString(cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(), 130, 110+(int)dis);
                  g.drawString(cli.getRuc().trim()+"-"+cli.getDiv().trim(), 320, 110+(int)dis);
                  g.drawString(ut.trim(cli.getDireccion()), 80, 125+(int)dis);
                  row=0+(int)dis;
                  for (String[] fila : list) {
                      if(fila[0].length()>4){
                     
                      
                  }
                  g.drawString(fila[1], 35, 153+row);
                  g.drawString(fila[2], 85, 153+row);
                  g.drawString(fila[3], 350, 153+row);
                  g.drawString(fila[4], 420, 153+row);
                  g.drawString(fila[5], 460, 153+row);
                  g.drawString(fila[6], 550, 153+row);
                  row+=10;
                  }
                  g.setFont(new Font("Verdana", Font.BOLD, 6));
                  g.drawString(ut.cambDecimal(totexe), 410, 278+(int)dis);
                  g.drawString(ut.cambDecimal(tot5), 460, 278+(int)dis);
                  g.drawString(ut.cambDecimal(tot10), 535, 278+(int)dis);
                  g.drawString(ut.redondeo(totpagar), 530, 292+(int)dis);
                  g.drawString(ut.cambDecimal(tot5/21), 120, 310+(int)dis);
                  g.drawString(ut.cambDecimal(tot10/11), 180, 310+(int)dis);
                  g.drawString(ut.cambDecimal((tot5/21)+(tot10/11)), 245, 310+(int)dis);


                  g.setFont(new Font("Verdana", Font.PLAIN, 6));
                  
                  g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----", 120, 292+(int)dis);

                  g.setFont(new Font("Verdana", Font.PLAIN, 14));
                                     g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        
                                    
////////////////////TERCER LEGAL/////////////////////////////
                        dis+=321;
                   // Third copy at dis 642: date at 740, IVA row at 952.
                   g.drawString(ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 65, 98+(int)dis);
                    if(tipventa==1)        {
                          g.drawString("(X) Contado  ( ) Crédito", 235, 98+(int)dis);
                    }else
                     g.drawString("( ) Contado  (X) Crédito", 235, 98+(int)dis);

                  g.drawString(cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(), 130, 110+(int)dis);
                  g.drawString(cli.getRuc().trim()+"-"+cli.getDiv().trim(), 320, 110+(int)dis);
                  g.drawString(ut.trim(cli.getDireccion()), 80, 125+(int)dis);
                  row=0+(int)dis;
                  for (String[] fila : list) {
                      if(fila[0].length()>4){
                     
                      
                  }
                  g.drawString(fila[1], 35, 153+row);
                  g.drawString(fila[2], 85, 153+row);
                  g.drawString(fila[3], 350, 153+row);
                  g.drawString(fila[4], 420, 153+row);
                  g.drawString(fila[5], 460, 153+row);
                  g.drawString(fila[6], 550, 153+row);
                  row+=10;
                  }
                  g.setFont(new Font("Verdana", Font.BOLD, 6));
                  g.drawString(ut.cambDecimal(totexe), 410, 278+(int)dis);
                  g.drawString(ut.cambDecimal(tot5), 460, 278+(int)dis);
                  g.drawString(ut.cambDecimal(tot10), 535, 278+(int)dis);
                  g.drawString(ut.redondeo(totpagar), 530, 292+(int)dis);
                  g.drawString(ut.cambDecimal(tot5/21), 120, 310+(int)dis);
                  g.drawString(ut.cambDecimal(tot10/11), 180, 310+(int)dis);
                  g.drawString(ut.cambDecimal((tot5/21)+(tot10/11)), 245, 310+(int)dis);
                  g.setFont(new Font("Verdana", Font.PLAIN, 6));
                  
                  g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----", 120, 292+(int)dis);

                  g.setFont(new Font("Verdana", Font.PLAIN, 14));
                                     g.setFont(new Font("Verdana", Font.PLAIN, 6));

                   // Page 0 exists; other indexes fall to the else branch.
                   return (PAGE_EXISTS);
                    }
                    else
                        return (NO_SUCH_PAGE);  }
                }

            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            try {
                System.out.println("Usando impresora" + service[im].getName());
               pj.print(doc, asets);
            } catch (Exception e) {
                System.out.println("Error al imprimir: " + e.getMessage());
            }
   
       } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e);
                e.printStackTrace();
       }
    }
    /**
     * Prints two invoice copies 458 points apart, with everything shifted down by vert starting at
     * 120. Header and item lines use eight-point type; totals, IVA and discount use bold
     * six-point. Amounts, including IVA, go through ut.redondeo.
     */
    public void RunLegalAracely(final List<String[]> list,String cliente,final int tipventa,final double totexe,final double tot5,final double tot10,final double totpagar,final int factnum,final double descuento)
    {
        try {
            // Panel settings, final so the local class could read them.
            final PanControlVO pan=DAOPanControl.busca();
           PrintService[] services =
          PrintServiceLookup.lookupPrintServices(null, null);
        System.out.println("numero de imp: " + services.length);
 
        for (int i = 0; i < services.length; i++) {
            System.out.println("numero de imp: " + services[i].getName());
        }
 
        AttributeSet aset = new HashAttributeSet();
        aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
 
        // All installed services; the last whose name contains the configured name is chosen.
        final PrintService[] service = PrintServiceLookup.lookupPrintServices(null,
                null);
        int im = 0;
        if (service.length > 0) {
            for (int i = 0; i < service.length; i++) {
                if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
                    im = i;
                }
            }
        }
            // Fails when no printer is installed, reported by the outer catch.
            DocPrintJob pj = service[im].createPrintJob();
            PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
            // Float literals with Size2DSyntax.MM for the media request.
            asets.add(MediaSize.findMedia(215.0f, 355.0f, Size2DSyntax.MM));
            final DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
            // Console marker 1; markers 3 to 6 follow around submission.
            System.out.println("1");
            class PrintableClass implements Printable {
                public int print(Graphics g, PageFormat pf, int pageIndex){
                    // Only index 0 is drawn.
                    if (pageIndex == 0) {
                    
                   
                   // Customer lookup by the trimmed cedula with doubled quotes, repeated on each
                   // call to print.
                   ClienteVO cli=DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"+ut.trim(cliente).replace("'", "''")+"'");
                  Paper paper=new Paper();
                  double wid=215.9,height=355.2;
                  // vert moves the first copy down 120 points; it becomes 578 for the second copy.
                  int vert=120;
                   paper.setSize(wid, height);
                   paper.setImageableArea(0, 0, wid, height);
                   pf.setPaper(paper);
                   // Eight-point plain face for the header and items.
                   g.setFont(new Font("Verdana", Font.PLAIN, 8));
                   String meses[]={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto","Septiembre","Octubre","Noviembre","Diciembre"};
                   // Date at (140, 147).
                   g.drawString(ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 140, 27+vert);
                    // 1 puts the X at x 480; any other value at x 505.
                    if(tipventa==1)        {
                          g.drawString("X", 480, 27+vert);
                    }else{
                     g.drawString("X", 505, 27+vert);
                    }
                  // Name at (160, 170), RUC with label at (470, 170), untrimmed address at (130,
                  // 193).
                  g.drawString(cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(), 160, 50+vert);
                  g.drawString("RUC: "+cli.getRuc().trim()+"-"+cli.getDiv().trim(), 470, 50+vert);
                  g.drawString(cli.getDireccion(), 130, 73+vert);
                  int row=0;
                  // Element 0 is only length-checked; elements 1 to 6 are drawn.
                  for (String[] fila : list) {

                      if(fila[0].length()>11){



                  }

                    // Columns at x 90, 115, 350, 410, 457 and 535, starting at baseline 230 and
                    // stepping 10.
                    g.drawString(fila[1], 90, 110+row+vert);
                    g.drawString(fila[2], 115, 110+row+vert);
                    g.drawString(fila[3], 350, 110+row+vert);
                    g.drawString(fila[4], 410, 110+row+vert);
                    g.drawString(fila[5], 457, 110+row+vert);
                    g.drawString(fila[6], 535, 110+row+vert);
                    row+=10;
                  }
                  g.setFont(new Font("Verdana", Font.BOLD, 6));
                  // Subtotals on 350, grand total on 373, discount on 400 and IVA row on 417, all
                  // relative to vert 120.
                  g.drawString(ut.redondeo(totexe), 420, 230+vert);
                  g.drawString(ut.redondeo(tot5), 480, 230+vert);
                  g.drawString(ut.redondeo(tot10), 534, 230+vert);
                  g.drawString(ut.redondeo(totpagar), 534, 253+vert);
                  g.drawString(ut.redondeo(tot5/21), 145, 297+vert);
                  g.drawString(ut.redondeo(tot10/11), 280, 297+vert);
                  g.drawString("Descuento: "+ut.redondeo(descuento), 100, 280 +vert);
                  g.drawString(ut.redondeo((tot5/21)+(tot10/11)), 445, 297+vert);
                  
                  

                  g.setFont(new Font("Verdana", Font.PLAIN, 6));
                  NtoLetras n=new NtoLetras();
                  // The total as text at (138, 373), on the grand total's baseline.
                  g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----", 138, 253+vert);

                  g.setFont(new Font("Verdana", Font.PLAIN, 14));
                                     g.setFont(new Font("Verdana", Font.PLAIN, 6));
                                     ///////////////////////////segundo
                                     vert+=458;
                           // Eight-point face again for the second copy's header, which sits 458
                           // points lower: date at 605, items from 688.
                           g.setFont(new Font("Verdana", Font.PLAIN, 8));
                   g.drawString(ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 140, 27+vert);
                    if(tipventa==1)        {
                          g.drawString("X", 480, 27+vert);
                    }else{
                     g.drawString("X", 505, 27+vert);
                    }
                  g.drawString(cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(), 160, 50+vert);
                  g.drawString("RUC: "+cli.getRuc().trim()+"-"+cli.getDiv().trim(), 470, 50+vert);
                  g.drawString(cli.getDireccion(), 130, 73+vert);
                     row=0;
                  for (String[] fila : list) {
                      if(fila[0].length()>11){
                  }
                    g.drawString(fila[1], 90, 110+row+vert);
                    g.drawString(fila[2], 115, 110+row+vert);
                    g.drawString(fila[3], 350, 110+row+vert);
                    g.drawString(fila[4], 410, 110+row+vert);
                    g.drawString(fila[5], 457, 110+row+vert);
                    g.drawString(fila[6], 535, 110+row+vert);
                    row+=10;
                  }
                  g.setFont(new Font("Verdana", Font.BOLD, 6));
                  g.drawString(ut.redondeo(totexe), 420, 230+vert);
                  g.drawString(ut.redondeo(tot5), 480, 230+vert);
                  g.drawString(ut.redondeo(tot10), 534, 230+vert);
                  g.drawString(ut.redondeo(totpagar), 534, 253+vert);
                  g.drawString(ut.redondeo(tot5/21), 145, 297+vert);
                  g.drawString(ut.redondeo(tot10/11), 280, 297+vert);
                  g.drawString("Descuento: "+ut.redondeo(descuento), 100, 280 +vert);
                  g.drawString(ut.redondeo((tot5/21)+(tot10/11)), 445, 297+vert);
                  
                  

                  g.setFont(new Font("Verdana", Font.PLAIN, 6));
                  
                  g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----", 138, 253+vert);

                  g.setFont(new Font("Verdana", Font.PLAIN, 14));
                  g.setFont(new Font("Verdana", Font.PLAIN, 6));
                   // Page 0 exists.
                   return (PAGE_EXISTS);
                    }
                    else
                        return (NO_SUCH_PAGE);  }
                }
            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            // Console markers 3 to 6 bracket submission; a missing 6 means pj.print threw.
            System.out.println("3");
            try {

                System.out.println("4");
                System.out.println("Usando impresora " + service[im].getName());
                System.out.println("5");
               // Errors from the job are logged only.
               pj.print(doc, asets);
               System.out.println("6");
            } catch (Exception e) {
                System.out.println("Error al imprimir: " + e.getMessage());
            }

   
       } catch (Exception e) {
            // Errors before submission end in a dialog.
            JOptionPane.showMessageDialog(null, e);
                e.printStackTrace();
       }
    }

	/**
	 * Prints three invoice copies at offsets 9, 330 and 651 for the customer identified by
	 * rucCeCliente. The header has no labels except the sale type text, item lines print elements
	 * 1 to 6 from baseline 162, and the IVA figures are derived from the two gravada amounts.
	 */
	public void legalTopmodas(List<String[]> lis, String rucCeCliente, int tipVenta, double tExenta, double t5Gravada,
			double t10Gravada, double tPagar, int nfact) {

		try {
			// Panel settings provide the legal printer name.
			PanControlVO pc = DAOPanControl.busca();
			PrintService[] ps = PrintServiceLookup.lookupPrintServices(null, null);// impresoras instaladas

			// Console listing of the installed services.
			System.out.println("numero de imp: " + ps.length);
			for (int i = 0; i < ps.length; i++) {
				System.out.println("numero de imp: " + ps[i].getName());
			}
			AttributeSet aset = new HashAttributeSet();
			aset.add(new PrinterName(pc.getPc_implegal().toUpperCase().trim(), null)); // impresora por nombre

			ps = PrintServiceLookup.lookupPrintServices(null, null);// impresoras instaladas
			// The index chosen below refers to this array.
			PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null);
			// busca la impresora legal configurada; si no la encuentra usa la primera
			int im = 0;
			// Case-insensitive substring match on trimmed names; a later match overwrites an
			// earlier one.
			if (service.length > 0) {
				for (int i = 0; i < service.length; i++) {
					if (service[i].getName().trim().toUpperCase()
							.contains(pc.getPc_implegal().toUpperCase().trim())) {
						im = i;

					}

				}
			}
			// An empty service list makes this line throw into the outer catch.
			DocPrintJob pj = service[im].createPrintJob();// imprimir
			PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
			// Float literals with MediaSize.MM for the 215 x 355 mm request.
			asets.add(MediaSize.findMedia(215f, 355f, MediaSize.MM));// tamaño (horizontal x vertical)
			DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

			class PrintableClass implements Printable {
				@Override
				public int print(Graphics g, PageFormat pf, int page) {
					// Only page 0 is drawn.
					if (page == 0) {

						// A null result from ut.trim is concatenated as the text null, so the
						// query then compares against the literal 'null'.
						String cedula = ut.trim(rucCeCliente);
						ClienteVO cliVO = DAOCliente.buscarClienteSQL(
								"select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"
										+ (cedula == null ? null : cedula.replace("'", "''")) + "'");
						Paper paper = new Paper();

						// dis 9 moves the first copy 9 points down.
						int dis = 9;
						double wid = 215.9;
						double height = 355.2;
						paper.setSize(wid, height);
						paper.setImageableArea(0, 0, wid, height);

						pf.setPaper(paper);
						g.setFont(new Font("Verdana", Font.PLAIN, 6));

						String[] meses = { "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto",
								" Septiembre", "Octubre", "Noviembre", "Diciembre" };
						// datos de cliente......
						g.drawString(ut.getDate().getDate() + " de " + meses[ut.getDate().getMonth()] + " del "
								+ ut.fechaActual().substring(6), 65, 98 + dis);
						// Only 1 selects the Contado mark; any other value prints the Crédito
						// variant at (235, 107).
						if (tipVenta == 1)
							g.drawString("(X) Contado  ( ) Crédito", 235, 98 + dis);
						else
							g.drawString("( ) Contado  (X) Crédito", 235, 98 + dis);

						// Name at (130, 119), RUC with div at (320, 119), address at (80, 134).
						g.drawString(cliVO.getApellido().toUpperCase().trim() + ", "
								+ cliVO.getNombre().toUpperCase().trim(), 130, 110 + dis);

						// Both RUC parts are trimmed, so a null RUC or div throws
						// NullPointerException.
						g.drawString(cliVO.getRuc().trim() + "-" + cliVO.getDiv().trim(), 320, 110 + dis);
						g.drawString(ut.trim(cliVO.getDireccion()), 80, 125 + dis);

						// row begins at dis so the first item lands at 153 + 9 = 162.
						int row = 0;// inicial
						row = row + dis;
						for (String[] str : lis) {// recorrido de los detalles
							if (str[0].length() > 4) {

							}
							// Elements 1 to 6 at x 35, 85, 350, 430, 490 and 550; element 0 is not
							// drawn.
							g.drawString(str[1], 35, 153 + row);
							g.drawString(str[2], 85, 153 + row);
							g.drawString(str[3], 350, 153 + row);
							g.drawString(str[4], 430, 153 + row);
							g.drawString(str[5], 490, 153 + row);
							g.drawString(str[6], 550, 153 + row);
							row = row + 10;
						}
						g.setFont(new Font("Verdana", Font.BOLD, 6));
						// Subtotals on 287 and the grand total on 301 for the first copy.
						g.drawString(ut.cambDecimal(tExenta), 410, 278 + dis);
						g.drawString(ut.cambDecimal(t5Gravada), 460, 278 + dis);
						g.drawString(ut.cambDecimal(t10Gravada), 535, 278 + dis);
						g.drawString(ut.redondeo(tPagar), 530, 292 + dis);
						// IVA incluido del 5% y del 10%
						g.drawString(ut.cambDecimal(t5Gravada / 21), 120, 310 + dis);
						// With t10Gravada 220000 this figure is 20000; the sum at x 245 adds the
						// 5% figure to it.
						g.drawString(ut.cambDecimal(t10Gravada / 11), 180, 310 + dis);
						g.drawString(ut.cambDecimal((t5Gravada / 21) + (t10Gravada / 11)), 245, 310 + dis);

						g.setFont(new Font("Verdana", Font.PLAIN, 6));
						NtoLetras n = new NtoLetras();
						// The total as text at (120, 301); ut.redondeoCompleto must return digits
						// only or parseLong throws.
						g.drawString(n.toLetras(
								Long.parseLong(ut.redondeoCompleto(tPagar)))
								+ "----", 120, 292 + dis);

						g.setFont(new Font("Verdana", Font.PLAIN, 14));
						g.setFont(new Font("Verdana", Font.PLAIN, 6));
						// Second copy at dis 330: date at 428, items from 483.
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

						// row restarts at 0 and takes the new dis.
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
						// Third copy at dis 651: date at 749, IVA row at 961.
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

						// Page 0 exists.
						return Printable.PAGE_EXISTS;
					} else {
						return Printable.NO_SUCH_PAGE;
					}
				}

			}

			Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
			try {
				System.out.println("Usando impresora" + service[im].getName());
				// Print errors are logged to the console only.
				pj.print(doc, asets);

			} catch (Exception err) {

				System.out.println("Error al imprimir: " + err.getMessage());

			}

		} catch (Exception err) {
			// Errors before submission end in a dialog with the stack trace on the console.
			JOptionPane.showMessageDialog(null, err);
			err.printStackTrace();
		}

	}

    //facturas en hoja legal, tres copias por hoja
      public void legalMarisol(List<String[]> list, String cliente, int tipventa, double totexe, double tot5, double tot10, double totpagar, int factnum) {
   
        // Copies start at offsets 5, 315 and 622, with labelled header fields at x 210 and 395 and
        // item columns from x 25. The first copy's subtotal and total baselines (241 and 255) sit
        // 2 and 3 points lower within the block than those of the later copies (239 and 252).
        try {
            // Panel settings provide the legal printer name.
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
            // 0 when no service matches; otherwise the last matching index.
            int im = 0;
            if (service.length > 0) {
                for (int i = 0; i < service.length; i++) {
                    if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {

                        im = i;
                    }
                }
            }

            // An empty service list makes this throw into the outer catch.
            DocPrintJob pj = service[im].createPrintJob();
            PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
            //tamaño del papel en milímetros
            asets.add(MediaSize.findMedia(215, 355, MediaPrintableArea.MM));

            // Printable flavor: the service renders the Printable itself.
            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

            class PrintableClass implements Printable {

                @Override
                public int print(Graphics g, PageFormat pf, int pageIndex) {
                    // Only index 0 is drawn.
                    if (pageIndex == 0) {
                         // se escapan las comillas simples de la cédula
                         String cedula = ut.trim(cliente);
                         // A null cedula is concatenated as the text null; otherwise single quotes
                         // are doubled before the value goes into the literal.
                         ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"+(cedula == null ? null : cedula.replace("'", "''"))+"'");   
                        Paper paper = new Paper();
                        double wid = 215.9;
                        double height = 355.2;
                        paper.setSize(wid, height);
                        paper.setImageableArea(0, 0, wid, height);
                        pf.setPaper(paper);
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        // y moves the first copy down 5 points.
                        int y = 5;
                        String[] meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
                        
                        
                        // Date with label at (210, 50).
                        g.drawString("Fecha de emisión: "+ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 210, 45 + y);
                        if(tipventa==1){
                        g.drawString("(X) Contado  ( ) Crédito", 395, 45 + y);
                        }else{
                        g.drawString("( ) Contado  (X) Crédito", 395, 45 + y);
                        }
                        // Name at (210, 60), address at (210, 70), telephone at (210, 80) and RUC
                        // at (395, 80).
                        g.drawString("Nombre y Apellido: "+cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(), 210, 55 + y);
                        g.drawString("RUC: " + cli.getRuc().trim()+"-"+cli.getDiv().trim(),395, 75 + y);
                        g.drawString("Dirección: "+ut.trim(cli.getDireccion()),210, 65 + y);
                        g.drawString("Telefono: "+cli.getTelefono().trim(),210, 75 + y);
                        
                        
                        
                        int row = 0;
                        // Item k at baseline 110 + 10k; the first element is capped at 11
                        // characters.
                        for (String[] str : list) {
                            if(str[0].length()>11){
                            g.drawString(str[0].substring(0,11), 25, 105 + row+y);
                            }else{
                               g.drawString(str[0] , 25, 105 + row+y); 
                            }
                            
                            g.drawString(str[1], 85, 105 + row+y);
                            g.drawString(str[2], 130, 105 + row+y);
                            g.drawString(str[3], 390, 105 + row+y);
                            g.drawString(str[4], 446, 105 + row+y);
                            g.drawString(str[5], 505, 105 + row+y);
                            g.drawString(str[6], 560, 105 + row+y);

                            // 10 points per line.
                            row += 10;
                        }

                        
                        
                        g.setFont(new Font("Verdana", Font.BOLD, 6));
                        // First-copy subtotals on 246 through ut.cambDecimal; the grand total on
                        // 260 through ut.redondeo.
                        g.drawString(ut.cambDecimal(totexe), 440, 241+y);
                        g.drawString(ut.cambDecimal(tot5), 495, 241+y);
                        g.drawString(ut.cambDecimal(tot10), 550, 241+y);
                                               
                        g.drawString(ut.redondeo(totpagar), 550, 255+y);
                        
                        // IVA row on 291: tot5/21, tot10/11 and their sum.
                        g.drawString(ut.cambDecimal(tot5/21), 380, 286+y);
                        g.drawString(ut.cambDecimal(tot10/11), 455, 286+y);
                        g.drawString(ut.cambDecimal((tot5/21)+(tot10/11)), 538, 286+y);
                        
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        NtoLetras n = new NtoLetras();
                        // The total as text at (30, 257), between the subtotal and total rows.
                        g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----",30,  252+y);
                       
                        g.setFont(new Font("Verdana", Font.PLAIN, 14));
                       
                        
                        
                        
                        
                       //SEGUNDA PARTE
                        
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                         
                        int dis=0;
                         
                        // dis places the second copy at 310 + y = 315: date at 360, items from
                        // 420.
                        dis=dis+310+y;  
                        
                        
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        g.drawString("Fecha de emisión: "+ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 210, 45 + dis);
                        if(tipventa==1){
                        g.drawString("(X) Contado  ( ) Crédito", 395, 45 + dis);
                        }else{
                        g.drawString("( ) Contado  (X) Crédito", 395, 45 + dis);
                        }
                        g.drawString("Nombre y Apellido: "+cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(), 210, 55 + dis);
                        g.drawString("RUC: " + cli.getRuc().trim()+"-"+cli.getDiv().trim(),395, 75 + dis);
                        g.drawString("Dirección: "+ut.trim(cli.getDireccion()),210, 65 + dis);
                        g.drawString("Telefono: "+cli.getTelefono().trim(),210, 75 + dis);
                        
                        
                        
                         row = 0;
                        for (String[] str : list) {
                             if(str[0].length()>11){
                            g.drawString(str[0].substring(0,11), 25, 105 + row+dis);
                            }else{
                               g.drawString(str[0] , 25, 105 + row+dis); 
                            }
                            
                            g.drawString(str[1], 85, 105 + row+dis);
                            g.drawString(str[2], 130, 105 + row+dis);
                            g.drawString(str[3], 390, 105 + row+dis);
                            g.drawString(str[4], 446, 105+ row+dis);
                            g.drawString(str[5], 505, 105+ row+dis);
                            g.drawString(str[6], 560, 105 + row+dis);

                            row += 10;
                        }

                        
                        
                        g.setFont(new Font("Verdana", Font.BOLD, 6));
                        g.drawString(ut.cambDecimal(totexe), 440, 239+dis);
                        g.drawString(ut.cambDecimal(tot5), 495, 239+dis);
                        g.drawString(ut.cambDecimal(tot10), 550, 239+dis);
                                               
                        g.drawString(ut.redondeo(totpagar), 550, 252+dis);
                        
                        g.drawString(ut.cambDecimal(tot5/21), 380, 286+dis);
                        g.drawString(ut.cambDecimal(tot10/11), 455, 286+dis);
                        g.drawString(ut.cambDecimal((tot5/21)+(tot10/11)), 538, 286+dis);
                      
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                         n = new NtoLetras();
                        g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----",30,  252+dis);
                        
                         g.setFont(new Font("Verdana", Font.PLAIN, 14));
                        
                        
                        
                         //TERCERA PARTE
                        
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                         
                        // Third copy 307 points lower, at 622: date at 667, IVA row at 908.
                        dis=dis+307;  
                        
                        
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        g.drawString("Fecha de emisión: "+ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 210, 45 + dis);
                        if(tipventa==1){
                        g.drawString("(X) Contado  ( ) Crédito", 395, 45 + dis);
                        }else{
                        g.drawString("( ) Contado  (X) Crédito", 395, 45 + dis);
                        }
                        g.drawString("Nombre y Apellido: "+cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(), 210, 55 + dis);
                        g.drawString("RUC: " + cli.getRuc().trim()+"-"+cli.getDiv().trim(),395, 75 + dis);
                        g.drawString("Dirección: "+ut.trim(cli.getDireccion()),210, 65 + dis);
                        g.drawString("Telefono: "+cli.getTelefono().trim(),210, 75 + dis);
                        
                        
                        
                         row = 0;
                        for (String[] str : list) {
                             if(str[0].length()>11){
                            g.drawString(str[0].substring(0,11), 25, 105 + row+dis);
                            }else{
                               g.drawString(str[0] , 25, 105 + row+dis); 
                            }
                            
                            g.drawString(str[1], 85, 105 + row+dis);
                            g.drawString(str[2], 130, 105 + row+dis);
                            g.drawString(str[3], 390, 105 + row+dis);
                            g.drawString(str[4], 446, 105+ row+dis);
                            g.drawString(str[5], 505, 105+ row+dis);
                            g.drawString(str[6], 560, 105 + row+dis);

                            row += 10;
                        }

                        
                        
                        g.setFont(new Font("Verdana", Font.BOLD, 6));
                        g.drawString(ut.cambDecimal(totexe), 440, 239+dis);
                        g.drawString(ut.cambDecimal(tot5), 495, 239+dis);
                        g.drawString(ut.cambDecimal(tot10), 550, 239+dis);
                                               
                        g.drawString(ut.redondeo(totpagar), 550, 252+dis);
                        
                        g.drawString(ut.cambDecimal(tot5/21), 380, 286+dis);
                        g.drawString(ut.cambDecimal(tot10/11), 455, 286+dis);
                        g.drawString(ut.cambDecimal((tot5/21)+(tot10/11)), 538, 286+dis);
                      
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                         n = new NtoLetras();
                        g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----",30,  252+dis);
                        

                         g.setFont(new Font("Verdana", Font.PLAIN, 14));
                         g.setFont(new Font("Verdana", Font.PLAIN, 6));

                        // Page 0 exists.
                        return PAGE_EXISTS;
                    } else {
                        return NO_SUCH_PAGE;
                    }
                }
            }

            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            try {
                System.out.println("Usando impresora" + service[im].getName());
                pj.print(doc, asets);

            } catch (Exception e) {

                // Both the stack trace and the message go to the console.
                e.printStackTrace();
                System.out.println("Error al imprimir: " + e.getMessage());
            }

        } catch (Exception e) {
            // Errors before submission end in a dialog.
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }

    }
    
    /**
     * Prints two copies of a one-line form 419 points apart, filled from the given strings and the
     * customer found by the cedula in cliente. chasis must have at least seven characters, detalle
     * is split over up to three lines, precio appears three times per copy and moneda 1 marks the
     * left box.
     */
    public void ImprimirAutofactura(String fecha, String cliente, String lugar, String chasis, String detalle, String precio, int moneda) {

        try {

            // Panel settings provide the legal printer name.
            PanControlVO pan = DAOPanControl.busca();

            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            System.out.println("numero de imp: " + services.length);
            for (int i = 0; i < services.length; i++) {

                System.out.println("numero de imp: " + services[i].getName());

            }
            AttributeSet aset = new HashAttributeSet();
            aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
            services = PrintServiceLookup.lookupPrintServices(null, null);
            // All installed services; the last whose name contains the configured name is chosen.
            PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null);
            int im = 0;
            if (service.length > 0) {
                for (int i = 0; i < service.length; i++) {
                    if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {

                        im = i;
                    }
                }
            }

            // An empty service list makes this throw into the outer catch.
            DocPrintJob pj = service[im].createPrintJob();
            PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
            //tamaño del papel en milímetros
            asets.add(MediaSize.findMedia(215, 355, MediaPrintableArea.MM));

            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

            class PrintableClass implements Printable {

                @Override
                public int print(Graphics g, PageFormat pf, int pageIndex) {
                    // Only index 0 is drawn.
                    if (pageIndex == 0) {
                        Paper paper = new Paper();
                        double wid = 215.9;
                        double height = 355.2;
                        paper.setSize(wid, height);
                        paper.setImageableArea(0, 0, wid, height);
                        pf.setPaper(paper);
                        g.setFont(new Font("Verdana", Font.PLAIN, 8));
                        // x shifts every column 8 points right.
                        int x = 8;
                        int y = 0;
                        int dis = 0;
                        // se escapan las comillas simples de la cédula
                        String cedula = ut.trim(cliente);
                        // A null cedula becomes the text null in the literal; otherwise single
                        // quotes are doubled. The lookup repeats on each call to print.
                        ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"+(cedula == null ? null : cedula.replace("'", "''"))+"'");
                        String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};

                        // fecha trimmed at (128, 105); the second copy draws it upper-cased.
                        g.drawString(fecha.trim(), 120 + x, 105 + y);
                        // First name before surname, separated by a space, at (238, 120).
                        g.drawString(cli.getNombre().toUpperCase().trim()+" "+cli.getApellido().toUpperCase().trim(), 230 + x, 120 + y);
                        // The cedula from the record at (513, 120); a null value throws
                        // NullPointerException on trim.
                        g.drawString(cli.getCedula().trim(), 505 + x, 120 + y);
                        g.drawString(ut.trim(cli.getDireccion()), 190 + x, 135 + y);
                        // lugar trimmed at (208, 148).
                        g.drawString(lugar.trim(), 200 + x, 148 + y);
                        // A literal "1" in the first column of the item row at (58, 200).
                        g.drawString("1", 50 + x, 200 + y);
                        // substring(0, 7) requires chasis to have at least seven characters,
                        // otherwise StringIndexOutOfBoundsException aborts the page; the seven
                        // characters are then trimmed.
                        g.drawString(chasis.substring(0,7).trim(), 80 + x, 200 + y);
                        // The length test uses the trimmed text but the cuts use the raw string: a
                        // 100-character detalle prints characters 0 to 44 on 200, 45 to 89 on 210
                        // and 90 to 99 on 220; 46 to 90 characters give two lines; 45 or fewer
                        // print trimmed on one line.
                        if (detalle.trim().length() > 45) {
                            if (detalle.trim().length() > 90) {
                                g.drawString(detalle.substring(0, 45), 130 + x, 200 + y);
                                g.drawString(detalle.substring(45,90), 130 + x, 210 + y);
                                g.drawString(detalle.substring(90), 130 + x, 220 + y);
                            } else {
                                g.drawString(detalle.substring(0, 45), 130 + x, 200 + y);
                                g.drawString(detalle.substring(45), 130 + x, 210 + y);
                            }
                        } else {
                            g.drawString(detalle.trim(), 130 + x, 200+ y);
                        }
                        // precio printed as given at x 393 and 488 on the item row.
                        g.drawString(precio, 385 + x, 200 + y);
                        g.drawString(precio, 480 + x, 200 + y);
                        // 1 puts the X at x 398; any other value at x 446, both on baseline 352.
                        if(moneda==1){
                        g.drawString("X", 390 + x, 352+ y);
                        }else{
                        g.drawString("X", 438 + x, 352+ y);    
                        }
                        // precio again at (488, 352), next to the mark.
                        g.drawString(precio, 480+ x, 352 + y);

                        // segunda copia
                        dis=dis+y+419;
                        // Second copy 419 points lower: date at 524, item row at 619, mark row at
                        // 771.
                        g.drawString(fecha.toUpperCase().trim(), 120 + x, 105 + dis);
                        g.drawString(cli.getNombre().toUpperCase().trim()+" "+cli.getApellido().toUpperCase().trim(), 230 + x, 120 + dis);
                        g.drawString(cli.getCedula().trim(), 505 + x, 120 + dis);
                        g.drawString(ut.trim(cli.getDireccion()), 190 + x, 135 + dis);
                        g.drawString(lugar.trim(), 200 + x, 148 + dis);
                        g.drawString("1", 50 + x, 200 + dis);
                        g.drawString(chasis.substring(0,7).trim(), 80 + x, 200 + dis);
                        if (detalle.trim().length() > 45) {
                            if (detalle.trim().length() > 90) {
                                g.drawString(detalle.substring(0, 45), 130 + x, 200 + dis);
                                g.drawString(detalle.substring(45,90), 130 + x, 210 + dis);
                                g.drawString(detalle.substring(90), 130 + x, 220 + dis);
                            } else {
                                g.drawString(detalle.substring(0, 45), 130 + x, 200 + dis);
                                g.drawString(detalle.substring(45), 130 + x, 210 + dis);
                            }
                        } else {
                            g.drawString(detalle.trim(), 130 + x, 200+dis);
                        }
                        g.drawString(precio, 385 + x, 200 + dis);
                        g.drawString(precio, 480 + x, 200 + dis);
                        if(moneda==1){
                        g.drawString("X", 390 + x, 352+ dis);
                        }else{
                        g.drawString("X", 438 + x, 352+ dis);    
                        }
                        g.drawString(precio, 480+ x, 352 + dis);

                        // Page 0 exists.
                        return PAGE_EXISTS;
                    } else {
                        return NO_SUCH_PAGE;
                    }
                }
            }

            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            try {
                System.out.println("Usando impresora" + service[im].getName());
                // Print errors are logged only.
                pj.print(doc, asets);

            } catch (Exception e) {

                System.out.println("Error al imprimir: " + e.getMessage());
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }

    }

	/**
	 * Prints a calibration sheet of coordinate labels and dot rows on the configured legal
	 * printer, with no customer data, so the fixed positions used by the other routines can be
	 * read off paper.
	 */
	public void prueba() {
		try {

			DocPrintJob pj;
			// Panel settings provide the legal printer name.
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
			// An empty service list makes this throw into the outer catch.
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

						 
						// Eight-point plain labels.
						g.setFont(new Font("Verdana", Font.PLAIN, 8));
						
						// Horizontal scale: the x value is printed every 20 points along baseline
						// 20, from 0 to 680.
						for (int x=0;x<700;x=x+20){	
						g.drawString(x+"", x,20);
						}

						// Vertical scale: the y value is printed every 10 points at x 10, from 0
						// to 990.
						for (int y=0;y<1000;y=y+10){						 
						g.drawString(y+"", 10,y);
						}
						
						// A second vertical scale every 15 points at x 40.
						for (int y=0;y<1000;y=y+15){						 
						g.drawString(y+"", 40,y);
						}
						
						int mas=0;
						// A diagonal: each label 5 points lower and 10 points further right than
						// the last, starting at (40, 0).
						for (int y=0;y<1000;y=y+5){						 
						g.drawString(y+"", 40+mas,y);
						mas=mas+10;
						}
						
						// Dot rows: a dot every 10 points from x 0 to 690 on baselines 20 to 700
						// in steps of 20, then 820 to 900.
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
						
						// Baseline 200 is drawn here and again by the next loop.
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
						
						// Dot rows resume at 820; no row is drawn between 700 and 820.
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
						
						// Page 0 exists.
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
			// Errors before submission end in a dialog.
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
		// Prints two copies of a single-line form 415 points apart for the customer whose cedula
		// is cliente. The sale type is always CONTADO, moneda 1 selects GUARANIES and the left
		// mark, other values DOLARES and the right mark, and the IVA figure is derived from
		// precio.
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
			// An empty service list makes this throw into the outer catch.
			pj = service[im].createPrintJob();

			PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
			asets.add(MediaSize.findMedia(215, 355, MediaPrintableArea.MM));

			DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

			class PrintableClass implements Printable {

				@Override
				public int print(Graphics g, PageFormat pf, int pageIndex) {
					// Only index 0 is drawn.
					if (pageIndex == 0) {

						Paper paper = new Paper();

						double wid = 215.9;
						double height = 355.2;

						paper.setSize(wid, height);
						paper.setImageableArea(0, 0, wid, height);
						pf.setPaper(paper);
						// Every column is shifted 10 points right.
						int x = 10;// margen horizontal

						int y = 0;

						/** Buscar nombre ******************************** */
						// comillas simples duplicadas para que la cedula no altere la consulta
						String sql = "select trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, cli_tel, cli_contribuyente  from clientes where trim(cli_cedula)='"
								+ (cliente == null ? null : cliente.replace("'", "''")) + "'";
 
						// The full query is echoed to the console before it runs.
						System.out.println(sql);
						
						// The lookup repeats on each call to print.
						ClienteVO cli = DAOCliente.buscarClienteSQL(sql);

						g.setFont(new Font("Verdana", Font.PLAIN, 8));
						String[] meses = { "Enero", "Febrero", "Marzo",
								"Abril", "Mayo", "Junio", "Julio", "Agosto",
								" Septiembre", "Octubre", "Noviembre",
								"Diciembre" };

						// fecha trimmed at (125, 115), with the fixed CONTADO text at (470, 115).
						g.drawString(fecha.trim(), 115 + x, 115 + y);
						g.drawString("CONTADO", 460 + x, 115 + y);
						g.drawString(cli.getNombre().toUpperCase().trim() + " " + cli.getApellido().toUpperCase().trim(), 120 + x, 130 + y);

						// When getCli_contribuyente is 1 the cedula is followed by " - " and the
						// div; otherwise the cedula prints alone at (470, 130).
						if (cli.getCli_contribuyente() == 1) {
							g.drawString(cli.getCedula().trim() + " - " + cli.getDiv().trim(), 460 + x, 130 + y);
						} else {
							g.drawString(cli.getCedula().trim(), 460 + x, 130 + y);
						}

						// Address through ut.trim at (80, 145); the telephone is drawn untrimmed
						// at (470, 144).
						g.drawString(ut.trim(cli.getDireccion()), 70 + x, 145 + y);
						g.drawString(cli.getTelefono(), 460 + x, 144 + y);

						// A literal "1" on the item row at (30, 205).
						g.drawString("1", 20 + x, 205 + y);
						// First copy: over 90 trimmed characters prints 0 to 39, 40 to 89 and the
						// rest on 205, 215 and 225; 41 to 90 prints 0 to 39 and the rest; 40 or
						// fewer prints trimmed on one line.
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

						// precio at x 305, two literal zeros at 380 and 440, and precio again at
						// 480 on the item row.
						g.drawString(precio, 295 + x, 205 + y);
						g.drawString("0", 370 + x, 205 + y);
						g.drawString("0", 430 + x, 205 + y);
						g.drawString(precio, 470 + x, 205 + y);

						String monedad = "";
						// monedad keeps the currency name for the words line of both copies.
						if (moneda == 1) {
							g.drawString("X", 160 + x, 380 + y);
							monedad = "GUARANIES";

						} else {
							g.drawString("X", 215 + x, 380 + y);
							monedad = "DOLARES";

						}

						// precio twice more, on baselines 355 and 370 at x 480.
						g.drawString(precio, 470 + x, 355 + y);
						g.drawString(precio, 470 + x, 370 + y);

						// nroLetra.convertirLetras gets the double from ut.cambNumero(precio),
						// followed by a space and the currency name, at (300, 380).
						nroLetra n = new nroLetra();
						g.drawString(
								n.convertirLetras(Double.valueOf(ut
										.cambNumero(precio)))
										+ " "
										+ monedad, 290 + x, 380 + y);
						// A literal "0" at (155, 405), next to the two IVA figures.
						g.drawString("0", 145 + x, 405 + y);

						// precio is treated as 10%-inclusive, so the tax is a tenth of the net:
						// 110000 / 11 = 10000. The same value is drawn twice.
						double iva = ut.cambNumero(precio) / 11;

						g.drawString(ut.redondeo(iva), 250 + x, 405 + y);
						g.drawString(ut.redondeo(iva), 410 + x, 405 + y);

						// Second copy: y becomes 415, so its fecha is at 530 and its item row at
						// 620.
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

						// The second copy splits detalle at 45 and 90 instead of 40 and 90.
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

						// Same mark rule as the first copy.
						if (moneda == 1) {
							g.drawString("X", 160 + x, 380 + y);
						} else {
							g.drawString("X", 215 + x, 380 + y);
						}

						g.drawString(precio, 470 + x, 355 + y);
						g.drawString(precio, 470 + x, 370 + y);

						// Reuses monedad and the nroLetra instance from the first copy.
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
				// Both the stack trace and the message go to the console.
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
		// Prints a coordinate grid on the configured legal printer: numbers every 10 points down
		// the left edge and across the top, each shifted 8 points right.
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

						// x shifts every label 8 points right.
						int x = 8;// margen horizontal

						int y = 0;

						g.setFont(new Font("Verdana", Font.PLAIN, 8));


						// Vertical labels 0 to 990 at x 18, baseline equal to the value.
						for (int i=0;i<1000;i=i+10){	
						g.drawString(i+"", 10+x,i+y);
						}

						// Horizontal labels 0 to 990 along baseline 20, at x equal to the value
						// plus 8.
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

		// Prints a certificate with fixed texts, four holder names with their cedulas and a date
		// and time, each at a fixed position shifted 8 points right. Every argument is drawn as
		// given, and drawString throws NullPointerException for a null one.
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

						// x shifts every text 8 points right.
						int x = 8;// margen horizontal

						int y = 0;

						g.setFont(new Font("Verdana", Font.PLAIN, 8));

						// Fixed heading texts at baselines 230 to 390.
						g.drawString("TITULAR.-", 270 + x, 230 + y);
						
						
						g.drawString("1102.-", 220 + x, 260 + y);
						g.drawString("CIUDAD DEL ESTE.-", 390 + x, 260 + y);
						g.drawString("CONTRATO PRIVADO", 440 + x, 360 + y);
						g.drawString("DE COMPRA VENTA DE VEHICULO", 90 + x, 390 + y);
					
						// Holder pairs sit on baselines 420, 480, 540 and 600, each name at x 103
						// and cedula at x 428, with the city text 28 to 30 points below each pair.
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
						
						// folio at (218, 680).
						g.drawString(folio, 210 + x, 680+ y);
						
						g.drawString(hora, 215 + x, 765+ y);
						
						g.drawString(dia, 335 + x, 765+ y);
						g.drawString(mes, 420 + x, 765+ y);
						
						// ano at (188, 780), below the time, day and month row at 765.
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

    /**
     * Prints a certificate like the four-holder version but with two holders A and B and their
     * cedulas CIAA and CIAB; the fixed texts, folio, time and date parts use the same coordinates,
     * shifted 8 points right.
     */
    public void ImprimirCertificadoCorto(String A,String B,String CIAA,String CIAB,String folio,String hora,String dia,String mes,String ano){

        try {
            PanControlVO pan = DAOPanControl.busca();

            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            System.out.println("numero de imp: " + services.length);
            for (int i=0;i<services.length;i++){
                System.out.println("numero de imp: " + services[i].getName());
            }
            AttributeSet aset = new HashAttributeSet();
            aset.add(new PrinterName(
                pan.getPc_implegal().toUpperCase().trim(),
                null
            ));

            services = PrintServiceLookup.lookupPrintServices(
             null, null);

              PrintService service[] = PrintServiceLookup.lookupPrintServices(null, null);

                //busca la impresora legal configurada, si no la encuentra usa la primera
                int im=0;
              // An empty service list skips this loop and service[0] below throws into the outer
              // catch.
              if ( service.length>0){

               for (int i=0;i<service.length;i++){
                   if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())){
                           im=i;

                   }
               }

                }

            DocPrintJob pj = service[im].createPrintJob();

            //define el tamano de hoja
            PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
            // Media request for the size closest to 215 x 355 mm.
            asets.add(MediaSize.findMedia(215, 355, MediaSize.MM));
            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
            class PrintableClass implements Printable {
                public int print(Graphics g, PageFormat pf, int pageIndex) {
                    if (pageIndex == 0) {
                        Paper paper = new Paper();
                        double wid=215.9;
                        double height=355.2;
                        paper.setSize(wid, height);
                        paper.setImageableArea(0, 0, wid, height);

                        pf.setPaper(paper);
                       Font fa=new Font("Verdana", Font.PLAIN,8);

                       g.setFont(fa);

                        // x shifts every text 8 points right.
                        int y=0;
                        int x=8;

                        g.drawString("TITULAR.-",270+x, 230+y);

                        g.drawString("1102.-",220+x, 260+y);

                        g.drawString("CIUDAD DEL ESTE.-", 390+x, 260+y);
                        g.drawString("CONTRATO PRIVADO",440+x, 360+y);
                        g.drawString("DE COMPRA VENTA DE VEHICULO",90+x, 390+y);
                        // Holder A on baseline 420 and holder B on 480, with the city text 30
                        // points below each.
                        g.drawString(A,95+x, 420+y);
                        g.drawString(CIAA,420+x, 420+y);
                        g.drawString("CIUDAD DEL ESTE.-",170+x, 450+y);
                        g.drawString(B,95+x, 480+y);
                        g.drawString(CIAB,420+x, 480+y);
                        g.drawString("CIUDAD DEL ESTE.-",170+x, 510+y);

                        // folio at (218, 680); hora, dia and mes share baseline 765 and ano sits
                        // at 780.
                        g.drawString(folio,210+x, 680+y);

                        g.drawString(hora,215+x, 765+y);
                        g.drawString(dia,335+x, 765+y);
                        g.drawString(mes,420+x, 765+y);
                        g.drawString(ano,180+x,780+y);

                        return Printable.PAGE_EXISTS;
                    }
                    else return Printable.NO_SUCH_PAGE;
                }
            }
            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            try {
                System.out.println("Usando impresora" + service[im].getName());

                pj.print(doc,asets);
            } catch (Exception e) {
                System.out.println("Error al imprimir: " + e.getMessage());
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,e);
            e.printStackTrace();
        }




    }



    /**
     * Prints three copies of a form filled from datos, which must have at least 20 elements;
     * element 0 is not drawn. Copies start at 0, 295 and 600. Elements 1 to 6 are drawn as given,
     * 7 is split over up to three lines, and 8 to 19 are trimmed, so a null in any of them throws
     * NullPointerException.
     */
    public void ImprimirLegalTriplicado(String datos[]){

        try {
            PanControlVO pan = DAOPanControl.busca();

            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            System.out.println("numero de imp: " + services.length);
            for (int i=0;i<services.length;i++){
                System.out.println("numero de imp: " + services[i].getName());
            }
            AttributeSet aset = new HashAttributeSet();
            aset.add(new PrinterName(
                pan.getPc_implegal().toUpperCase().trim(),
                null
            ));

            services = PrintServiceLookup.lookupPrintServices(
             null, null);

              PrintService service[] = PrintServiceLookup.lookupPrintServices(null, null);

                //busca la impresora legal configurada, si no la encuentra usa la primera
                int im=0;
              if ( service.length>0){

               for (int i=0;i<service.length;i++){
                   if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())){
                           im=i;

                   }
               }

                }

            // An empty service list makes this throw into the outer catch.
            DocPrintJob pj = service[im].createPrintJob();

            //define el tamano de hoja
            PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
            asets.add(MediaSize.findMedia(215, 355, MediaSize.MM));
            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
            class PrintableClass implements Printable {
                public int print(Graphics g, PageFormat pf, int pageIndex) {
                    // Only index 0 is drawn.
                    if (pageIndex == 0) {
                        Paper paper = new Paper();
                        double wid=215.9;
                        double height=355.2;
                        paper.setSize(wid, height);
                        paper.setImageableArea(0, 0, wid, height);

                        pf.setPaper(paper);
                       Font fa=new Font("Verdana", Font.PLAIN,8);

                       g.setFont(fa);

                        int y=0;
                        // x stays 0; y takes the offset of each copy.
                        int x=0;

                        //-----------------------------------------primera copia

                        g.drawString(datos[1].toUpperCase(),120+x, 87+y);
                        // Upper-cased datos[1] at (120, 87) and datos[2] at (400, 87).
                        g.drawString(datos[2],400+x, 87+y);

                        // datos[3] at (130, 105) and datos[4] at (490, 105).
                        g.drawString(datos[3],130+x, 105+y);
                        g.drawString(datos[4],490+x, 105+y);

                        // datos[5] at (80, 117).
                        g.drawString(datos[5],80+x, 117+y);

                        // datos[6] at x 60 shares baseline 150 with datos[7] and columns 8 to 11.
                        g.drawString(datos[6],60+x, 150+y);

                        //textos largos se parten en lineas de 50 caracteres
                        if (datos[7].trim().length()>50){

                            // Over 100 trimmed characters prints 0 to 49, 50 to 99 and the rest on
                            // 150, 160 and 170; 51 to 100 gives two lines. The cuts use the raw
                            // string, so leading blanks count toward the 50.
                            if (datos[7].trim().length()>100){
                                g.drawString(datos[7].substring(0,50),100+x, 150+y);
                                g.drawString(datos[7].substring(50,100),100+x, 160+y);
                                g.drawString(datos[7].substring(100),100+x, 170+y);

                            }else{
                                g.drawString(datos[7].substring(0,50),100+x, 150+y);
                                g.drawString(datos[7].substring(50),100+x, 160+y);

                            }

                        }else{
                            g.drawString(datos[7].trim(),100+x, 150+y);
                        }

                        // datos[8] to datos[11] at x 350, 430, 470 and 500 on baseline 150.
                        g.drawString(datos[8].trim(),350+x, 150+y);

                        g.drawString(datos[9].trim(),430+x, 150+y);
                        g.drawString(datos[10].trim(),470+x, 150+y);
                        g.drawString(datos[11].trim(),500+x, 150+y);

                        // datos[12] at (500, 244), then 13, 14 and 15 on 260.
                        g.drawString(datos[12].trim(),500+x, 244+y);

                        g.drawString(datos[13].trim(),470+x, 260+y);
                        g.drawString(datos[14].trim(),135+x, 260+y);
                        g.drawString(datos[15].trim(),175+x, 260+y);

                        // Upper-cased datos[16] at (40, 275).
                        g.drawString(datos[16].trim().toUpperCase(),40+x, 275+y);

                        // datos[17], [18] and [19] at x 200, 310 and 480 on baseline 290.
                        g.drawString(datos[17].trim(),200+x, 290+y);
                        g.drawString(datos[18].trim(),310+x, 290+y);
                        g.drawString(datos[19].trim(),480+x, 290+y);


                        //--------------------------------------segunda copia
                        y=295;

                        // Second copy: every baseline 295 lower.
                        g.drawString(datos[1].toUpperCase(),120+x, 87+y);
                        g.drawString(datos[2],400+x, 87+y);

                        g.drawString(datos[3],130+x, 105+y);
                        g.drawString(datos[4],490+x, 105+y);

                        g.drawString(datos[5],80+x, 117+y);

                        g.drawString(datos[6],60+x, 150+y);

                        if (datos[7].trim().length()>50){

                            if (datos[7].trim().length()>100){
                                g.drawString(datos[7].substring(0,50),100+x, 150+y);
                                g.drawString(datos[7].substring(50,100),100+x, 160+y);
                                g.drawString(datos[7].substring(100),100+x, 170+y);

                            }else{
                                g.drawString(datos[7].substring(0,50),100+x, 150+y);
                                g.drawString(datos[7].substring(50),100+x, 160+y);

                            }

                        }else{
                            g.drawString(datos[7].trim(),100+x, 150+y);
                        }

                        g.drawString(datos[8].trim(),350+x, 150+y);

                        g.drawString(datos[9].trim(),430+x, 150+y);
                        g.drawString(datos[10].trim(),470+x, 150+y);
                        g.drawString(datos[11].trim(),500+x, 150+y);

                        g.drawString(datos[12].trim(),500+x, 244+y);

                        g.drawString(datos[13].trim(),470+x, 260+y);
                        g.drawString(datos[14].trim(),135+x, 260+y);
                        g.drawString(datos[15].trim(),175+x, 260+y);

                        g.drawString(datos[16].trim().toUpperCase(),40+x, 275+y);

                        g.drawString(datos[17].trim(),200+x, 290+y);
                        g.drawString(datos[18].trim(),310+x, 290+y);
                        g.drawString(datos[19].trim(),480+x, 290+y);

                        //-----------------------------------------tercera copia
                        y=600;

                        // Third copy: every baseline 600 lower, so the last row is at 890.
                        g.drawString(datos[1].toUpperCase(),120+x, 87+y);
                        g.drawString(datos[2],400+x, 87+y);

                        g.drawString(datos[3],130+x, 105+y);
                        g.drawString(datos[4],490+x, 105+y);

                        g.drawString(datos[5],80+x, 117+y);

                        g.drawString(datos[6],60+x, 150+y);

                        if (datos[7].trim().length()>50){

                            if (datos[7].trim().length()>100){
                                g.drawString(datos[7].substring(0,50),100+x, 150+y);
                                g.drawString(datos[7].substring(50,100),100+x, 160+y);
                                g.drawString(datos[7].substring(100),100+x, 170+y);

                            }else{
                                g.drawString(datos[7].substring(0,50),100+x, 150+y);
                                g.drawString(datos[7].substring(50),100+x, 160+y);

                            }

                        }else{
                            g.drawString(datos[7].trim(),100+x, 150+y);
                        }

                        g.drawString(datos[8].trim(),350+x, 150+y);

                        g.drawString(datos[9].trim(),430+x, 150+y);
                        g.drawString(datos[10].trim(),470+x, 150+y);
                        g.drawString(datos[11].trim(),500+x, 150+y);

                        g.drawString(datos[12].trim(),500+x, 244+y);

                        g.drawString(datos[13].trim(),470+x, 260+y);
                        g.drawString(datos[14].trim(),135+x, 260+y);
                        g.drawString(datos[15].trim(),175+x, 260+y);

                        g.drawString(datos[16].trim().toUpperCase(),40+x, 275+y);

                        g.drawString(datos[17].trim(),200+x, 290+y);
                        g.drawString(datos[18].trim(),310+x, 290+y);
                        g.drawString(datos[19].trim(),480+x, 290+y);

                        // Page 0 exists.
                        return Printable.PAGE_EXISTS;
                    }
                    else return Printable.NO_SUCH_PAGE;
                }
            }
            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            try {
                System.out.println("Usando impresora" + service[im].getName());

                pj.print(doc,asets);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("Error al imprimir: " + e.getMessage());
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,e);
            e.printStackTrace();
        }


    }


    /**
     * Prints two copies, 405 points apart, of a form with a header from datos and one row per
     * listado entry. datos needs at least 15 elements (1 to 8 and 11 to 14 are drawn) and each
     * listado row at least six. Long descriptions push later rows down, so the row area grows with
     * the text.
     */
    public void ImprimirLegalPremio(String datos[],List<String[]> listado){

        try {
            PanControlVO pan = DAOPanControl.busca();

            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            System.out.println("numero de imp: " + services.length);
            for (int i=0;i<services.length;i++){
                System.out.println("numero de imp: " + services[i].getName());
            }
            AttributeSet aset = new HashAttributeSet();
            aset.add(new PrinterName(
                pan.getPc_implegal().toUpperCase().trim(),
                null
            ));

            services = PrintServiceLookup.lookupPrintServices(
             null, null);

              PrintService service[] = PrintServiceLookup.lookupPrintServices(null, null);

                //busca la impresora legal configurada, si no la encuentra usa la primera
                int im=0;
              if ( service.length>0){

               for (int i=0;i<service.length;i++){
                   if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())){
                           im=i;

                   }
               }

                }

            DocPrintJob pj = service[im].createPrintJob();

            //define el tamano de hoja
            PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
            asets.add(MediaSize.findMedia(215, 355, MediaSize.MM));
            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
            class PrintableClass implements Printable {
                public int print(Graphics g, PageFormat pf, int pageIndex) {
                    if (pageIndex == 0) {
                        Paper paper = new Paper();
                        double wid=215.9;
                        double height=355.2;
                        paper.setSize(wid, height);
                        paper.setImageableArea(0, 0, wid, height);

                        pf.setPaper(paper);
                       // Six-point plain face for all text.
                       Font fa=new Font("Verdana", Font.PLAIN,6);

                       g.setFont(fa);

                        int y=0;
                        int x=0;
                        // faux is the running vertical offset of the listing; it grows by 10 for
                        // every description line drawn.
                        int faux=0;

                        //-----------------------------------------primera copia

                        g.drawString(datos[1].toUpperCase(),115+x, 112+y);
                        // Upper-cased datos[1] at (115, 112) and upper-cased datos[2] at (500,
                        // 112).
                        g.drawString(datos[2].toUpperCase(),500+x, 112+y);

                        g.drawString(datos[3].toUpperCase(),135+x, 125+y);
                        g.drawString(datos[4],485+x, 125+y);

                        // datos[5] at (85, 140) and datos[6] at (485, 140).
                        g.drawString(datos[5],85+x, 140+y);
                        g.drawString(datos[6],485+x, 140+y);


                        // faux restarts for the first copy's listing.
                        faux=0;

                        //faux desplaza hacia abajo cada linea impresa del listado
                        for (int i =0 ; i<listado.size();i++){


                            // Each row is cast back to String[] after get.
                            String[] lista=(String[])listado.get(i);
                            // Elements 0, 2, 3, 4 and 5 at x 45, 312, 380, 440 and 485 on 200 +
                            // faux, drawn before the description so they stay on its first line.
                            g.drawString(lista[0],45+x, 200+y+faux);
                            g.drawString(lista[2],312+x, 200+y+faux);
                            g.drawString(lista[3],380+x, 200+y+faux);
                            g.drawString(lista[4],440+x, 200+y+faux);
                            g.drawString(lista[5],485+x, 200+y+faux);

                            // Over 80 trimmed characters prints 0 to 39, 40 to 79 and the rest on
                            // successive 10-point lines; 41 to 80 gives two lines. Each line adds
                            // 10 to faux, so a three-line description moves the next row 30 points
                            // down.
                            if (lista[1].trim().length()>40){
                                if (lista[1].trim().length()>80){
                                    g.drawString(lista[1].substring(0,40),100+x, 200+y+faux);
                                    faux+=10;
                                    g.drawString(lista[1].substring(40,80),100+x, 200+y+faux);
                                    faux+=10;
                                    g.drawString(lista[1].substring(80),100+x, 200+y+faux);
                                    faux+=10;
                                }else{
                                    g.drawString(lista[1].substring(0,40),100+x, 200+y+faux);
                                    faux+=10;
                                    g.drawString(lista[1].substring(40),100+x, 200+y+faux);
                                    faux+=10;
                                }
                            }else{
                                // A short description is drawn on 190 + faux, 10 points above the
                                // other columns of its row, and adds 10 to faux.
                                g.drawString(lista[1].trim(),100+x, 190+y+faux);
                                faux+=10;

                            }



                        }


                        // datos[7] at (485, 352) and datos[8] at (485, 370), after the listing
                        // area.
                        g.drawString(datos[7],485+x, 352+y);

                        g.drawString(datos[8],485+x, 370+y);

                        // Upper-cased datos[11] at (150, 365).
                        g.drawString(datos[11].toUpperCase(),150+x, 365+y);

                        // datos[12], [13] and [14] on baseline 390 at x 140, 230 and 410.
                        g.drawString(datos[12],140+x, 390+y);

                        g.drawString(datos[13],230+x, 390+y);

                        g.drawString(datos[14],410+x, 390+y);


                        //--------------------------------------segunda copia
                        y=405;

                        // Second copy 405 points lower; its header starts at 517.
                        g.drawString(datos[1].toUpperCase(),115+x, 112+y);
                        g.drawString(datos[2].toUpperCase(),500+x, 112+y);

                        g.drawString(datos[3].toUpperCase(),135+x, 125+y);
                        g.drawString(datos[4],485+x, 125+y);

                        g.drawString(datos[5],85+x, 140+y);
                        g.drawString(datos[6],485+x, 140+y);
                        // faux restarts for the second listing.
                        faux=0;

                        for (int i =0 ; i<listado.size();i++){


                            String[] lista=(String[])listado.get(i);
                            // In the second copy the columns sit on 190 + faux, level with short
                            // descriptions, while long descriptions still start at 200.
                            g.drawString(lista[0],40+x, 190+y+faux);
                            g.drawString(lista[2],312+x, 190+y+faux);
                            g.drawString(lista[3],380+x, 190+y+faux);
                            g.drawString(lista[4],440+x, 190+y+faux);
                            g.drawString(lista[5],485+x, 190+y+faux);
                            
                            if (lista[1].trim().length()>40){

                                if (lista[1].trim().length()>80){
                                    g.drawString(lista[1].substring(0,40),100+x, 200+y+faux);
                                    faux+=10;
                                    g.drawString(lista[1].substring(40,80),100+x, 200+y+faux);
                                    faux+=10;
                                    g.drawString(lista[1].substring(80),100+x, 200+y+faux);
                                    faux+=10;
                                }else{
                                    g.drawString(lista[1].substring(0,40),100+x, 200+y+faux);
                                    faux+=10;
                                    g.drawString(lista[1].substring(40),100+x, 200+y+faux);
                                    faux+=10;
                                }
                            }else{
                                g.drawString(lista[1].trim(),100+x, 190+y+faux);
                                faux+=10;
                            }

                        }


                        g.drawString(datos[7],485+x, 352+y);

                        g.drawString(datos[8],485+x, 370+y);

                        g.drawString(datos[11].toUpperCase(),150+x, 365+y);

                        // The second copy's last row uses 395, which with y 405 lands at 800.
                        g.drawString(datos[12],140+x, 395+y);

                        g.drawString(datos[13],230+x, 395+y);

                        g.drawString(datos[14],410+x, 395+y);

                        return Printable.PAGE_EXISTS;
                    }
                    else return Printable.NO_SUCH_PAGE;
                }
            }
            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            try {
                System.out.println("Usando impresora" + service[im].getName());

                pj.print(doc,asets);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("Error al imprimir: " + e.getMessage());
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,e);
            e.printStackTrace();
        }


    }

  
    public void ImprimirLegalTriplicado(String[] d, List<String[]> todo) {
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

            int im = 0;
            if (service.length > 0) {
                for (int i = 0; i < service.length; i++) {
                    if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
                        im = i;
                    }
                }
            }

            DocPrintJob pj = service[im].createPrintJob();
            PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();

            // Keeps the MediaSizeName that findMedia returns for 215 x 355 mm and adds it to the
            // request.
            javax.print.attribute.standard.MediaSizeName mediaSizeName = MediaSize.findMedia(215.0f, 355.0f, MediaSize.MM);
            asets.add(mediaSizeName);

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

                        //Desde aqui pinto informe
                        g.setFont(new Font("Verdana", Font.PLAIN, 8));

                        // x stays 0; y takes the offset of each copy.
                        int x = 0;
                        int y = 0;

                        // Upper-cased d[1] at (120, 85), d[2] at (400, 85), d[3] and d[4] on 100,
                        // d[5] on 112.
                        g.drawString(d[1].toUpperCase(), 120 + x, 85 + y);
                        g.drawString(d[2], 400 + x, 85 + y);

                        g.drawString(d[3], 130 + x, 100 + y);
                        g.drawString(d[4], 490 + x, 100 + y);

                        g.drawString(d[5], 80 + x, 112 + y);
                        // fila is the running vertical offset of the item rows; each row adds 10
                        // plus 10 per extra description line.
                        int fila = 0;
                        //Desde aqui comienzo a pintar los itens
                        for (int i = 0; i < todo.size(); i++) {
                            // Each row needs at least six elements; element 4 is not drawn.
                            String[] get = todo.get(i);

                            // Element 0 at x 60, trimmed elements 2 and 3 at x 352 and 430,
                            // trimmed element 5 at x 512, all on the row's first baseline.
                            g.drawString(get[0], 60 + x, 145 + y + fila);
                            g.drawString(get[2].trim(), 352 + x, 145 + y + fila);
                            g.drawString(get[3].trim(), 430 + x, 145 + y + fila);
                            if (d[20].trim().equals("30")) {
                            } else {

                            }
                            g.drawString(get[5].trim(), 512 + x, 145 + y + fila);

                            // Description layout by trimmed length: 50 or fewer prints on one
                            // line; 51 to 100 prints characters 0 to 48 and the rest; over 100
                            // continues in roughly 50-character pieces.
                            if (get[1].trim().length() > 50) {

                                // Over 100 characters: 0 to 48, then 49 to 99, each advancing fila
                                // by 10.
                                if (get[1].trim().length() > 100) {
                                    g.drawString(get[1].substring(0, 49), 93 + x, 145 + y + fila);
                                    fila = fila + 10;
                                    g.drawString(get[1].substring(49, 100), 93 + x, 145 + y + fila);
                                    fila = fila + 10;
                                    // Characters 100 to 148; when the text is shorter than 149,
                                    // substring throws and the catch prints from 100 to the
                                    // trimmed length instead. A 160-character description ends up
                                    // on four lines, moving the next row 50 points down.
                                    if (get[1].trim().length() > 100) {
                                        try {
                                            g.drawString(get[1].substring(100, 149), 93 + x, 145 + y + fila);
                                        } catch (Exception e) {

                                            g.drawString(get[1].substring(100, get[1].trim().length()), 93 + x, 145 + y + fila);
                                        }

                                        fila = fila + 10;
                                    }
                                    // Characters 149 to 199, or to the end when shorter.
                                    if (get[1].trim().length() > 149) {
                                        try {
                                            g.drawString(get[1].substring(149, 200), 93 + x, 145 + y + fila);
                                        } catch (Exception e) {

                                            g.drawString(get[1].substring(149, get[1].trim().length()), 93 + x, 145 + y + fila);
                                        }
                                        fila = fila + 10;
                                    }
                                    // Characters 200 to 248, or to the end; anything from 249 on
                                    // is not drawn, and fila is not advanced here beyond the row's
                                    // own step.
                                    if (get[1].trim().length() > 200) {

                                        try {
                                            g.drawString(get[1].substring(200, 249), 93 + x, 145 + y + fila);
                                        } catch (Exception e) {

                                            g.drawString(get[1].substring(200, get[1].trim().length()), 93 + x, 145 + y + fila);
                                        }

                                    }

                                } else {

                                    // 51 to 100 characters: 0 to 48 on the first line and the rest
                                    // 10 points lower; an 80-character description moves the next
                                    // row 20 points down.
                                    try {
                                        g.drawString(get[1].substring(0, 49), 93 + x, 145 + y + fila);
                                        fila = fila + 10;
                                        g.drawString(get[1].substring(49), 93 + x, 145 + y + fila);
                                    } catch (Exception e) {
                                        g.drawString(get[1].substring(0, get[1].trim().length()), 93 + x, 145 + y + fila);
                                        fila = fila + 10;
                                    }

                                }
                            } else {
                                g.drawString(get[1].trim(), 93 + x, 145 + y + fila);

                            }

                            // Every row advances at least 10 points.
                            fila = fila + 10;

                        }
                        // With d[20] "30", ut.cambDecimal of ut.cambNumero(d[21]) and of d[22] go
                        // to (430, 243) and (512, 243), and d[12] to (512, 255); otherwise d[12]
                        // is printed at both positions on the right.
                        if (d[20].trim().equals("30")) {
                            g.drawString(ut.cambDecimal(ut.cambNumero(d[21])), 430 + x, 243 + y);
                            g.drawString(ut.cambDecimal(ut.cambNumero(d[22])), 512 + x, 243 + y);
                            g.drawString(d[12].trim(), 512 + x, 255 + y);

                            // Console trace on the error stream whenever the "30" branch runs.
                            System.err.println("entra en datos 30 ");
                        } else {
                            g.drawString(d[12].trim(), 512 + x, 243 + y);
                            g.drawString(d[12].trim(), 512 + x, 255 + y);
                        }

                        // d[14] and d[15] on 255 at x 135 and 175, upper-cased d[16] at (40, 270).
                        g.drawString(d[14].trim(), 135 + x, 255 + y);
                        g.drawString(d[15].trim(), 175 + x, 255 + y);
                        g.drawString(d[16].trim().toUpperCase(), 40 + x, 270 + y);

                        // Last row on 285 at x 200, 310 and 480: d[17] to d[19] for "30" and for
                        // any other value except "0", which prints "0,00" three times.
                        if (d[20].trim().equals("30")) {
                            g.drawString(d[17].trim(), 200 + x, 285 + y);
                            g.drawString(d[18].trim(), 310 + x, 285 + y);
                            g.drawString(d[19].trim(), 480 + x, 285 + y);

                        } else if (d[20].trim().equals("0")) {
                            // d[20] "0" replaces the three figures with the text "0,00".
                            g.drawString("0,00", 200 + x, 285 + y);
                            g.drawString("0,00", 310 + x, 285 + y);
                            g.drawString("0,00", 480 + x, 285 + y);

                        } else {
                            g.drawString(d[17].trim(), 200 + x, 285 + y);
                            g.drawString(d[18].trim(), 310 + x, 285 + y);
                            g.drawString(d[19].trim(), 480 + x, 285 + y);

                        }
                        //Desde aqui pinto la segunda parte
                        y = 300;
                        // Second copy 300 points lower, using the same rules.
                        g.drawString(d[1].toUpperCase(), 120 + x, 85 + y);
                        g.drawString(d[2], 400 + x, 85 + y);

                        g.drawString(d[3], 130 + x, 100 + y);
                        g.drawString(d[4], 490 + x, 100 + y);

                        g.drawString(d[5], 80 + x, 112 + y);
                        fila = 0;
                        //Desde aqui comienzo a pintar los itens
                        for (int i = 0; i < todo.size(); i++) {
                            String[] get = todo.get(i);

                            g.drawString(get[0], 60 + x, 145 + y + fila);
                            g.drawString(get[2].trim(), 352 + x, 145 + y + fila);
                            g.drawString(get[3].trim(), 430 + x, 145 + y + fila);
                            if (d[20].trim().equals("30")) {
                            } else {

                            }
                            g.drawString(get[5].trim(), 512 + x, 145 + y + fila);
                            if (get[1].trim().length() > 50) {

                                if (get[1].trim().length() > 100) {
                                    g.drawString(get[1].substring(0, 49), 93 + x, 145 + y + fila);
                                    fila = fila + 10;
                                    g.drawString(get[1].substring(49, 100), 93 + x, 145 + y + fila);
                                    fila = fila + 10;
                                    if (get[1].trim().length() > 100) {
                                        try {
                                            g.drawString(get[1].substring(100, 149), 93 + x, 145 + y + fila);
                                        } catch (Exception e) {

                                            g.drawString(get[1].substring(100, get[1].trim().length()), 93 + x, 145 + y + fila);
                                        }

                                        fila = fila + 10;
                                    }
                                    if (get[1].trim().length() > 149) {
                                        try {
                                            g.drawString(get[1].substring(149, 200), 93 + x, 145 + y + fila);
                                        } catch (Exception e) {

                                            g.drawString(get[1].substring(149, get[1].trim().length()), 93 + x, 145 + y + fila);
                                        }
                                        fila = fila + 10;
                                    }
                                    if (get[1].trim().length() > 200) {

                                        try {
                                            g.drawString(get[1].substring(200, 249), 93 + x, 145 + y + fila);
                                        } catch (Exception e) {

                                            g.drawString(get[1].substring(200, get[1].trim().length()), 93 + x, 145 + y + fila);
                                        }

                                    }

                                } else {

                                    try {
                                        g.drawString(get[1].substring(0, 49), 93 + x, 145 + y + fila);
                                        fila = fila + 10;
                                        g.drawString(get[1].substring(49), 93 + x, 145 + y + fila);
                                    } catch (Exception e) {
                                        g.drawString(get[1].substring(0, get[1].trim().length()), 93 + x, 145 + y + fila);
                                        fila = fila + 10;
                                    }

                                }
                            } else {
                                g.drawString(get[1].trim(), 93 + x, 145 + y + fila);

                            }
                            fila = fila + 10;

                        }
                        if (d[20].trim().equals("30")) {
                            g.drawString(ut.cambDecimal(ut.cambNumero(d[21])), 430 + x, 243 + y);
                            g.drawString(ut.cambDecimal(ut.cambNumero(d[22])), 512 + x, 243 + y);
                            g.drawString(d[12].trim(), 512 + x, 255 + y);
                            System.err.println("entra en datos 30 ");
                        } else {
                            g.drawString(d[12].trim(), 512 + x, 243 + y);
                            g.drawString(d[12].trim(), 512 + x, 255 + y);
                        }
                        g.drawString(d[14].trim(), 135 + x, 255 + y);
                        g.drawString(d[15].trim(), 175 + x, 255 + y);
                        g.drawString(d[16].trim().toUpperCase(), 40 + x, 270 + y);

                        if (d[20].trim().equals("30")) {
                            g.drawString(d[17].trim(), 200 + x, 285 + y);
                            g.drawString(d[18].trim(), 310 + x, 285 + y);
                            g.drawString(d[19].trim(), 480 + x, 285 + y);

                        } else if (d[20].trim().equals("0")) {
                            g.drawString("0,00", 200 + x, 285 + y);
                            g.drawString("0,00", 310 + x, 285 + y);
                            g.drawString("0,00", 480 + x, 285 + y);

                        } else {
                            g.drawString(d[17].trim(), 200 + x, 285 + y);
                            g.drawString(d[18].trim(), 310 + x, 285 + y);
                            g.drawString(d[19].trim(), 480 + x, 285 + y);

                        }
                        //Desde aqui pinto la terera parte
                        y = 600;
                        // Third copy 600 points lower; its last row is at 885.
                        g.drawString(d[1].toUpperCase(), 120 + x, 85 + y);
                        g.drawString(d[2], 400 + x, 85 + y);

                        g.drawString(d[3], 130 + x, 100 + y);
                        g.drawString(d[4], 490 + x, 100 + y);

                        g.drawString(d[5], 80 + x, 112 + y);
                        fila = 0;
                        //Desde aqui comienzo a pintar los itens
                        for (int i = 0; i < todo.size(); i++) {
                            String[] get = todo.get(i);

                            g.drawString(get[0], 60 + x, 145 + y + fila);
                            g.drawString(get[2].trim(), 352 + x, 145 + y + fila);
                            g.drawString(get[3].trim(), 430 + x, 145 + y + fila);
                            if (d[20].trim().equals("30")) {
                            } else {

                            }
                            g.drawString(get[5].trim(), 512 + x, 145 + y + fila);
                            if (get[1].trim().length() > 50) {

                                if (get[1].trim().length() > 100) {
                                    g.drawString(get[1].substring(0, 49), 93 + x, 145 + y + fila);
                                    fila = fila + 10;
                                    g.drawString(get[1].substring(49, 100), 93 + x, 145 + y + fila);
                                    fila = fila + 10;
                                    if (get[1].trim().length() > 100) {
                                        try {
                                            g.drawString(get[1].substring(100, 149), 93 + x, 145 + y + fila);
                                        } catch (Exception e) {

                                            g.drawString(get[1].substring(100, get[1].trim().length()), 93 + x, 145 + y + fila);
                                        }

                                        fila = fila + 10;
                                    }
                                    if (get[1].trim().length() > 149) {
                                        try {
                                            g.drawString(get[1].substring(149, 200), 93 + x, 145 + y + fila);
                                        } catch (Exception e) {

                                            g.drawString(get[1].substring(149, get[1].trim().length()), 93 + x, 145 + y + fila);
                                        }
                                        fila = fila + 10;
                                    }
                                    if (get[1].trim().length() > 200) {

                                        try {
                                            g.drawString(get[1].substring(200, 249), 93 + x, 145 + y + fila);
                                        } catch (Exception e) {

                                            g.drawString(get[1].substring(200, get[1].trim().length()), 93 + x, 145 + y + fila);
                                        }

                                    }

                                } else {

                                    try {
                                        g.drawString(get[1].substring(0, 49), 93 + x, 145 + y + fila);
                                        fila = fila + 10;
                                        g.drawString(get[1].substring(49), 93 + x, 145 + y + fila);
                                    } catch (Exception e) {
                                        g.drawString(get[1].substring(0, get[1].trim().length()), 93 + x, 145 + y + fila);
                                        fila = fila + 10;
                                    }

                                }
                            } else {
                                g.drawString(get[1].trim(), 93 + x, 145 + y + fila);

                            }
                            fila = fila + 10;

                        }
                        if (d[20].trim().equals("30")) {
                            g.drawString(ut.cambDecimal(ut.cambNumero(d[21])), 430 + x, 243 + y);
                            g.drawString(ut.cambDecimal(ut.cambNumero(d[22])), 512 + x, 243 + y);
                            g.drawString(d[12].trim(), 512 + x, 255 + y);
                            System.err.println("entra en datos 30 ");
                        } else {
                            g.drawString(d[12].trim(), 512 + x, 243 + y);
                            g.drawString(d[12].trim(), 512 + x, 255 + y);
                        }
                        g.drawString(d[14].trim(), 135 + x, 255 + y);
                        g.drawString(d[15].trim(), 175 + x, 255 + y);
                        g.drawString(d[16].trim().toUpperCase(), 40 + x, 270 + y);

                        if (d[20].trim().equals("30")) {
                            g.drawString(d[17].trim(), 200 + x, 285 + y);
                            g.drawString(d[18].trim(), 310 + x, 285 + y);
                            g.drawString(d[19].trim(), 480 + x, 285 + y);

                        } else if (d[20].trim().equals("0")) {
                            g.drawString("0,00", 200 + x, 285 + y);
                            g.drawString("0,00", 310 + x, 285 + y);
                            g.drawString("0,00", 480 + x, 285 + y);

                        } else {
                            g.drawString(d[17].trim(), 200 + x, 285 + y);
                            g.drawString(d[18].trim(), 310 + x, 285 + y);
                            g.drawString(d[19].trim(), 480 + x, 285 + y);

                        }
                        // Page 0 exists.
                        return Printable.PAGE_EXISTS;
                    } else {
                        return Printable.NO_SUCH_PAGE;
                    }
                }
            }
            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            try {
                System.out.println("Usando impresora" + service[im].getName());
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

      public void ImprimirLegalTriplicadoNew(String[] d, List<String[]> todo) {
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

            int im = 0;
            if (service.length > 0) {
                for (int i = 0; i < service.length; i++) {
                    if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
                        im = i;
                    }
                }
            }

            DocPrintJob pj = service[im].createPrintJob();
            PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();

            javax.print.attribute.standard.MediaSizeName mediaSizeName = MediaSize.findMedia(215.0f, 355.0f, MediaSize.MM);
            asets.add(mediaSizeName);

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

                        //Desde aqui pinto informe
                        g.setFont(new Font("Verdana", Font.PLAIN, 8));

                        // x stays 0 for all copies.
                        int x = 0;
                        int y = 0;
 
                          // First copy at y 0; cargarFactura draws with whatever font is current,
                          // here eight-point plain.
                          cargarFactura(g, d, todo, x, y);
                        // Second copy 297 points lower.
                        y = 297;
 
                          cargarFactura(g, d, todo, x, y);
                        // Third copy 597 points lower; its last row lands at 886.
                        y = 597;
 
                          cargarFactura(g, d, todo, x, y);
 
                        return Printable.PAGE_EXISTS;
                    } else {
                        return Printable.NO_SUCH_PAGE;
                    }
                }
            }
            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            try {
                System.out.println("Usando impresora" + service[im].getName());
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
      
      /**
       * Draws one copy of the form at offset (x, y) onto g and returns the same g. It applies the
       * same d[20] rules as the inline triplicate version, but puts item columns at x 50, 349, 425
       * and 510, long description lines at x 90, a short description at x 93, and the totals on
       * baselines 240, 256 and 289.
       */
      public Graphics cargarFactura(Graphics g, String[] d, List<String[]> todo, int x, int y){
          
                        g.drawString(d[1].toUpperCase(), 120 + x, 85 + y);
                        g.drawString(d[2], 400 + x, 85 + y);

                        g.drawString(d[3], 130 + x, 100 + y);
                        g.drawString(d[4], 490 + x, 100 + y);
  
                        // d[5] at (80, 113), one point lower than in the inline version.
                        g.drawString(d[5], 80 + x, 113 + y);
                        int fila = 0;
                        //Desde aqui comienzo a pintar los itens
                        for (int i = 0; i < todo.size(); i++) {
                            String[] get = todo.get(i);

                            // Element 0 at x 50, trimmed elements 2, 3 and 5 at x 349, 425 and
                            // 510.
                            g.drawString(get[0], 50 + x, 145 + y + fila);                           
                           
                            g.drawString(get[2].trim(), 349 + x, 145 + y + fila);
                            g.drawString(get[3].trim(), 425 + x, 145 + y + fila);                           
                            g.drawString(get[5].trim(), 510 + x, 145 + y + fila);

                            // Same splitting as the inline version: one line up to 50 characters,
                            // two lines up to 100, then pieces starting at 100, 149 and 200, each
                            // line moving later rows 10 points down.
                            if (get[1].trim().length() > 50) {

                                if (get[1].trim().length() > 100) {
                                    g.drawString(get[1].substring(0, 49), 90 + x, 145 + y + fila);
                                    fila = fila + 10;
                                    g.drawString(get[1].substring(49, 100), 90 + x, 145 + y + fila);
                                    fila = fila + 10;
                                    if (get[1].trim().length() > 100) {
                                        try {
                                            g.drawString(get[1].substring(100, 149), 90 + x, 145 + y + fila);
                                        } catch (Exception e) {

                                            g.drawString(get[1].substring(100, get[1].trim().length()), 90 + x, 145 + y + fila);
                                        }

                                        fila = fila + 10;
                                    }
                                    if (get[1].trim().length() > 149) {
                                        try {
                                            g.drawString(get[1].substring(149, 200), 90 + x, 145 + y + fila);
                                        } catch (Exception e) {

                                            g.drawString(get[1].substring(149, get[1].trim().length()), 90 + x, 145 + y + fila);
                                        }
                                        fila = fila + 10;
                                    }
                                    if (get[1].trim().length() > 200) {

                                        try {
                                            g.drawString(get[1].substring(200, 249), 90 + x, 145 + y + fila);
                                        } catch (Exception e) {

                                            g.drawString(get[1].substring(200, get[1].trim().length()), 90 + x, 145 + y + fila);
                                        }

                                    }

                                } else {

                                    try {
                                        g.drawString(get[1].substring(0, 49), 90 + x, 145 + y + fila);
                                        fila = fila + 10;
                                        g.drawString(get[1].substring(49), 90 + x, 145 + y + fila);
                                    } catch (Exception e) {
                                        g.drawString(get[1].substring(0, get[1].trim().length()), 90 + x, 145 + y + fila);
                                        fila = fila + 10;
                                    }

                                }
                            } else {
                                g.drawString(get[1].trim(), 93 + x, 145 + y + fila);

                            }

                            fila = fila + 10;

                        }
                        // With d[20] "30" the two converted amounts from d[21] and d[22] go on 240
                        // and d[12] on 256; otherwise d[12] fills both places.
                        if (d[20].trim().equals("30")) {
                            g.drawString(ut.cambDecimal(ut.cambNumero(d[21])), 425 + x, 240 + y);
                            g.drawString(ut.cambDecimal(ut.cambNumero(d[22])), 510 + x, 240 + y);
                            g.drawString(d[12].trim(), 510 + x, 256 + y);

 
                        } else {
                            g.drawString(d[12].trim(), 510 + x, 240 + y);
                            g.drawString(d[12].trim(), 510 + x, 256 + y);
                        }

                        g.drawString(d[14].trim(), 135 + x, 256 + y);
                        g.drawString(d[15].trim(), 175 + x, 256 + y);
                        g.drawString(d[16].trim().toUpperCase(), 40 + x, 270 + y);

                        if (d[20].trim().equals("30")) {
                            g.drawString(d[17].trim(), 200 + x, 289 + y);
                            g.drawString(d[18].trim(), 310 + x, 289 + y);
                            g.drawString(d[19].trim(), 480 + x, 289 + y);

                        } else if (d[20].trim().equals("0")) {
                            g.drawString("0,00", 200 + x, 289 + y);
                            g.drawString("0,00", 310 + x, 289 + y);
                            g.drawString("0,00", 480 + x, 289 + y);

                        } else {
                            g.drawString(d[17].trim(), 200 + x, 289 + y);
                            g.drawString(d[18].trim(), 310 + x, 289 + y);
                            g.drawString(d[19].trim(), 480 + x, 289 + y);

                        }
          
          // Returns the same Graphics object it received, so the call can be chained or its result
          // ignored.
          return g;
      }
    
    // Prints a legal-size form three times on one page, each copy with its item rows and totals.
    public void ImprimirLegalTriplicado20items(String[] datos,List <String[]> list ){
        // Copies start at offsets 2, 300 and 600. Item rows use five-point type and advance 5
        // points per line instead of 10, so more items fit per copy. With datos[20] "30" the last
        // row shows datos[17] plus two IVA figures derived from datos[22]; "0" prints zeros; any
        // other value prints datos[17] to datos[19].
        try {

            PanControlVO pan = DAOPanControl.busca();
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);

            System.out.println( "numero de imp: " + services.length); 

            for (int i = 0; i < services.length; i++) {
                System.out.println( "numero de imp: " + services[i].getName());
            }
            AttributeSet aset = new HashAttributeSet();
            aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
            services = PrintServiceLookup.lookupPrintServices(null, null);

            PrintService service[] = PrintServiceLookup.lookupPrintServices(null, null);
            int im = 0;

            // pick the last printer whose name contains the configured legal printer name
            if (service.length > 0) {
                // The last service whose trimmed, upper-cased name contains the configured name
                // wins; with none matching, index 0.
                for (int i = 0; i < service.length; i++) {
                    if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
                        im = i;

                    }
                }
            }

            DocPrintJob pj = service[im].createPrintJob();
            PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
            // Float literals with Size2DSyntax.MM for the media request.
            asets.add(MediaSize.findMedia(215f, 355f, Size2DSyntax.MM));

            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

            class PrintableClass implements Printable {

                @Override
                public int print(Graphics g, PageFormat pf, int pageIndex) {
                    if (pageIndex == 0) {

                        Paper paper = new Paper();
                        double wid = 215.9, height = 355.2;
                        // setup the page size
                        paper.setSize(wid, height);
                        // setup the printable area size
                        paper.setImageableArea(0, 0, wid, height);
                        // add the paper to the page format
                        pf.setPaper(paper);

                        g.setFont(new Font("Verdana", 0, 8));

                        int x = 0;

                        // y 2 lowers the first copy by 2 points.
                        int y = 2; 

                        // Upper-cased datos[1] at (120, 89), datos[2] at (400, 87), datos[3] and
                        // [4] on 102, datos[5] on 114.
                        g.drawString(datos[1].toUpperCase(), x + 120, y + 87);
                        g.drawString(datos[2], x + 400, y + 85);
                        g.drawString(datos[3], x + 130, y + 100);
                        g.drawString(datos[4], x + 490, y + 100);
                        g.drawString(datos[5], x + 80, y + 112);

                        int fila = 0;
                        // espacio is the line step for item rows, 5 points, half the step used by
                        // the other form routines.
                        int espacio = 5;
                        // Five-point type for the item rows; the totals switch back to
                        // eight-point.
                        g.setFont(new Font("Verdana", 0, 5));

                        for (int i = 0; i < list.size(); i++) {
                            String[] get = (String[]) list.get(i);

                            // Element 0 at x 50, trimmed elements 2 and 3 at x 352 and 430,
                            // trimmed element 5 at x 512.
                            g.drawString(get[0], x + 50, y + 143 + fila);
                            g.drawString(get[2].trim(), x + 352, y + 143 + fila);
                            g.drawString(get[3].trim(), x + 430, y + 143 + fila);

                            if (!datos[20].trim().equals("30")) {
                            }
                            g.drawString(get[5].trim(), x + 512, y + 143 + fila);

                            // long descriptions are split over several lines
                            if (get[1].trim().length() > 60) {

                                // Over 100 characters: 0 to 59, 60 to 99, then pieces starting at
                                // 100, 149 and 200, each line adding 5 to fila; any string from
                                // 200 on is cut at 249.
                                if (get[1].trim().length() > 100) {
                                    g.drawString(get[1].substring(0, 60), x + 93, y + 143 + fila);
                                    fila = fila + espacio;
                                    g.drawString(get[1].substring(60, 100), x + 93, y + 143 + fila);
                                    fila = fila + espacio;
                                    if (get[1].trim().length() > 100) {
                                        try {
                                            g.drawString(get[1].substring(100, 149), x + 93, y + 143 + fila);

                                        } catch (Exception e) {
                                            g.drawString(get[1].substring(100, get[1].trim().length()), x + 93, y + 143 + fila);
                                        }

                                        fila = fila + espacio;
                                    }
                                    if (get[1].trim().length() > 149) {

                                        try {
                                            g.drawString(get[1].substring(149, 200), x + 93, y + 143 + fila);

                                        } catch (Exception e) {
                                            g.drawString(get[1].substring(149, get[1].trim().length()), x + 93, y + 143 + fila);

                                        }
                                        fila = fila + espacio;
                                    }

                                    if (get[1].trim().length() > 200) {
                                        try {
                                            g.drawString(get[1].substring(200, 249), x + 93, y + 143 + fila);

                                        } catch (Exception e) {
                                            g.drawString(get[1].substring(200, get[1].trim().length()), x + 93, y + 143 + fila);
                                        }

                                    }

                                } else {
                                    // 61 to 100 characters: the cut falls at 49, so the first line
                                    // holds 0 to 48 and the second the rest.
                                    try {
                                        g.drawString(get[1].substring(0, 49), x + 93, y + 143 + fila);
                                        fila = fila + espacio;
                                        g.drawString(get[1].substring(49), x + 93, y + 143 + fila);

                                    } catch (Exception e) {
                                        g.drawString(get[1].substring(0, get[1].trim().length()), x + 93, y + 143 + fila);
                                        fila = fila + espacio;

                                    }

                                }

                            } else {
                                g.drawString(get[1].trim(), x + 93, y + 143 + fila);
                            }

                            // Each row advances at least 5 points.
                            fila = fila + espacio;

                        }

                        //**SUBTOTAL
                        g.setFont(new Font("Verdana", 0, 8));
                        // With datos[20] "30", the converted amounts from datos[21] and datos[22]
                        // go on 245 at x 430 and 512, and datos[12] on 257; otherwise datos[12]
                        // fills both places.
                        if (datos[20].trim().equals("30")) {
                            g.drawString(ut.cambDecimal(ut.cambNumero(datos[21])), x + 430, y + 243);
                            g.drawString(ut.cambDecimal(ut.cambNumero(datos[22])), x + 512, y + 243);

                            g.drawString(datos[12].trim(), x + 512, y + 255);

                            System.err.println("entra en datos 30 ");
                        } else {
                            g.drawString(datos[12].trim(), x + 512, y + 243);
                            g.drawString(datos[12].trim(), x + 512, y + 255);
                        }

                        g.drawString(datos[14].trim(), x + 135, y + 255);
                        g.drawString(datos[15].trim(), x + 175, y + 255);
                        g.drawString(datos[16].trim().toUpperCase(), x + 40, y + 270);
                        //** COLUMNA TOTALES

                        if (datos[20].trim().equals("30")) {

                            // datos[22] is treated as 10%-inclusive: for 22000 the figure is 2000,
                            // printed at both x 310 and x 480.
                            g.drawString(datos[17].trim(), x + 200, y + 285);       /// 17 EXE
                            g.drawString(ut.cambDecimal(ut.cambNumero(datos[22]) / 11.0), x + 310, y + 285);
                            g.drawString(ut.cambDecimal(ut.cambNumero(datos[22]) / 11.0), x + 480, y + 285);

                        } else {
                            // "0" prints "0,00" three times; other values print datos[17] to
                            // datos[19].
                            if (datos[20].trim().equals("0")) {

                                g.drawString("0,00", x + 200, y + 285);       /// 17 EXE

                                g.drawString("0,00", x + 310, y + 285);
                                g.drawString("0,00", x + 480, y + 285);

                            } else {
                                g.drawString(datos[17].trim(), x + 200, y + 285);       /// 17 EXE
                                g.drawString(datos[18].trim(), x + 310, y + 285);
                                g.drawString(datos[19].trim(), x + 480, y + 285);
                            }

                        }

                        // second copy
                             y = 300;

                        // Second copy at 300: its header baselines (380, 379, 398, 410) differ
                        // slightly from the first copy's relative positions.
                        g.drawString(datos[1].toUpperCase(), x + 120, y + 80);
                        g.drawString(datos[2], x + 400, y + 79);
                        g.drawString(datos[3], x + 130, y + 98);
                        g.drawString(datos[4], x + 490, y + 98);
                        g.drawString(datos[5], x + 80, y + 110);
                        fila = 0;
                        g.setFont(new Font("Verdana", 0, 5));

                        for (int i = 0; i < list.size(); i++) {
                            String[] get = (String[]) list.get(i);
                            g.drawString(get[0], x + 50, y + 143 + fila);

                            g.drawString(get[2].trim(), x + 352, y + 143 + fila);
                            g.drawString(get[3].trim(), x + 430, y + 143 + fila);

                            if (!datos[20].trim().equals("30")) {
                            }

                            // Element 5 at x 510 in this copy, two points left of the other
                            // copies.
                            g.drawString(get[5].trim(), x + 510, y + 143 + fila);

                            if (get[1].trim().length() > 60) {

                                if (get[1].trim().length() > 100) {
                                    g.drawString(get[1].substring(0, 60), x + 93, y + 143 + fila);
                                    fila = fila + espacio;
                                    g.drawString(get[1].substring(60, 100), x + 93, y + 143 + fila);
                                    fila = fila + espacio;
                                    if (get[1].trim().length() > 100) {
                                        try {
                                            g.drawString(get[1].substring(100, 149), x + 93, y + 143 + fila);

                                        } catch (Exception e) {
                                            g.drawString(get[1].substring(100, get[1].trim().length()), x + 93, y + 143 + fila);

                                        }
                                        fila = fila + espacio;
                                    }
                                    if (get[1].trim().length() > 149) {

                                        try {
                                            g.drawString(get[1].substring(149, 200), x + 93, y + 143 + fila);

                                        } catch (Exception e) {
                                            g.drawString(get[1].substring(149, get[1].trim().length()), x + 93, y + 143 + fila);
                                        }
                                        fila = fila + espacio;
                                    }

                                    if (get[1].trim().length() > 200) {
                                        try {
                                            g.drawString(get[1].substring(200, 249), x + 93, y + 143 + fila);

                                        } catch (Exception e) {
                                            g.drawString(get[1].substring(200, get[1].trim().length()), x + 93, y + 143 + fila);
                                        }

                                    }

                                } else {
                                    // 61 to 100 characters split at 49, with no fallback.
                                    g.drawString(get[1].substring(0, 49), x + 93, y + 143 + fila);
                                    fila = fila + espacio;
                                    g.drawString(get[1].substring(49), x + 93, y + 143 + fila);
                                }

                            } else {
                                g.drawString(get[1].trim(), x + 93, y + 143 + fila);
                            }

                            fila = fila + espacio;

                        }

                        // Subtotales y totales
                        g.setFont(new Font("Verdana", 0, 8));
                         // Adds 5 to y before the totals, so this copy's totals are measured from
                         // 305.
                         y = y + 5;
                        // Second-copy totals: converted amounts on 539 and datos[12] on 544 for
                        // "30"; otherwise datos[12] on 537 and 553.
                        if (datos[20].trim().equals("30")) {
                            g.drawString(ut.cambDecimal(ut.cambNumero(datos[21])), x + 430, y + 234);
                            g.drawString(ut.cambDecimal(ut.cambNumero(datos[22])), x + 506, y + 234);

                            g.drawString(datos[12].trim(), x + 511, y + 239);

                        } else {
                            g.drawString(datos[12].trim(), x + 511, y + 232);
                            g.drawString(datos[12].trim(), x + 511, y + 248);
                        }
                        g.drawString(datos[14].trim(), x + 135, y + 248);
                        g.drawString(datos[15].trim(), x + 175, y + 248);
                        g.drawString(datos[16].trim().toUpperCase(), x + 40, y + 265);
                        //** COLUMNA TOTALES

                        if (datos[20].trim().equals("30")) {

                            g.drawString(datos[17].trim(), x + 200, y + 280);       /// 17 EXE
                            // IVA figures on 587 for "30", with datos[17] 2 points higher at 585.
                            g.drawString(ut.cambDecimal(ut.cambNumero(datos[22]) / 11.0), x + 310, y + 282);
                            g.drawString(ut.cambDecimal(ut.cambNumero(datos[22]) / 11.0), x + 480, y + 282);

                        } else {
                            if (datos[20].trim().equals("0")) {

                                g.drawString("0,00", x + 200, y + 282);       /// 17 EXE

                                g.drawString("0,00", x + 310, y + 282);
                                g.drawString("0,00", x + 480, y + 282);

                            } else {
                                g.drawString(datos[17].trim(), x + 200, y + 282);       /// 17 EXE
                                g.drawString(datos[18].trim(), x + 310, y + 282);
                                g.drawString(datos[19].trim(), x + 480, y + 282);
                            }

                        }
                        // third copy
                         y = 600;

                        // Third copy at 600: header baselines 680, 700 and 710.
                        g.drawString(datos[1].toUpperCase(), x + 120, y + 80);
                        g.drawString(datos[2], x + 400, y + 80);
                        g.drawString(datos[3], x + 130, y + 100);
                        g.drawString(datos[4], x + 490, y + 100);
                        g.drawString(datos[5], x + 80, y + 110);
                        fila = 0;
                        g.setFont(new Font("Verdana", 0, 5));

                        for (int i = 0; i < list.size(); i++) {
                            String[] get = (String[]) list.get(i);
                            g.drawString(get[0], x + 50, y + 143 + fila);

                            g.drawString(get[2].trim(), x + 353, y + 143 + fila);
                            g.drawString(get[3].trim(), x + 430, y + 143 + fila);

                            if (!datos[20].trim().equals("30")) {
                            }

                            g.drawString(get[5].trim(), x + 512, y + 143 + fila);

                            if (get[1].trim().length() > 60) {

                                if (get[1].trim().length() > 100) {
                                    g.drawString(get[1].substring(0, 60), x + 93, y + 143 + fila);
                                    fila = fila + espacio;
                                    g.drawString(get[1].substring(60, 100), x + 93, y + 143 + fila);
                                    fila = fila + espacio;
                                    if (get[1].trim().length() > 100) {
                                        try {
                                            g.drawString(get[1].substring(100, 149), x + 93, y + 143 + fila);

                                        } catch (Exception e) {
                                            g.drawString(get[1].substring(100, get[1].trim().length()), x + 93, y + 143 + fila);

                                        }

                                        fila = fila + espacio;
                                    }
                                    if (get[1].trim().length() > 149) {

                                        try {
                                            g.drawString(get[1].substring(149, 200), x + 93, y + 143 + fila);

                                        } catch (Exception e) {
                                            g.drawString(get[1].substring(149, get[1].trim().length()), x + 93, y + 143 + fila);

                                        }
                                        fila = fila + espacio;
                                    }

                                    if (get[1].trim().length() > 200) {
                                        try {
                                            g.drawString(get[1].substring(200, 249), x + 93, y + 143 + fila);

                                        } catch (Exception e) {
                                            g.drawString(get[1].substring(200, get[1].trim().length()), x + 93, y + 143 + fila);
                                        }

                                    }

                                } else {
                                    g.drawString(get[1].substring(0, 49), x + 93, y + 143 + fila);
                                    fila = fila + espacio;
                                    g.drawString(get[1].substring(49), x + 93, y + 143 + fila);
                                }

                            } else {
                                g.drawString(get[1].trim(), x + 93, y + 143 + fila);
                            }

                            fila = fila + espacio;

                        }

                        // Subtotales y totales
                        y = y + 5;
                        // Third-copy totals measured from 605: for "30" the converted amounts are
                        // on 835 and datos[12] on 865.
                        g.setFont(new Font("Verdana", 0, 8));
                        if (datos[20].trim().equals("30")) {
                            g.drawString(ut.cambDecimal(ut.cambNumero(datos[21])), x + 430, y + 230);

                            g.drawString(ut.cambDecimal(ut.cambNumero(datos[22])), x + 505, y + 230);

                            g.drawString(datos[12].trim(), x + 512, y + 260);

                        } else {
                            g.drawString(datos[12].trim(), x + 512, y + 233);
                            g.drawString(datos[12].trim(), x + 512, y + 248);
                        }

                        g.drawString(datos[14].trim(), x + 135, y + 248);
                        g.drawString(datos[15].trim(), x + 175, y + 248);
                        g.drawString(datos[16].trim().toUpperCase(), x + 40, y + 266);
                        //** COLUMNA TOTALES

                        if (datos[20].trim().equals("30")) {

                            g.drawString(datos[17].trim(), x + 200, y + 283);       /// 17 EXE
                            g.drawString(ut.cambDecimal(ut.cambNumero(datos[22]) / 11.0), x + 310, y + 282);
                            g.drawString(ut.cambDecimal(ut.cambNumero(datos[22]) / 11.0), x + 480, y + 282);

                        } else {
                            if (datos[20].trim().equals("0")) {

                                g.drawString("0,00", x + 200, y + 282);       /// 17 EXE

                                g.drawString("0,00", x + 310, y + 282);
                                g.drawString("0,00", x + 480, y + 282);

                            } else {
                                g.drawString(datos[17].trim(), x + 200, y + 282);       /// 17 EXE
                                g.drawString(datos[18].trim(), x + 310, y + 282);
                                g.drawString(datos[19].trim(), x + 480, y + 282);
                            }

                        }

                        // Page 0 exists.
                        return Printable.PAGE_EXISTS;

                    } else {
                        return Printable.NO_SUCH_PAGE;
                    }
                }
            }

            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);

            try {
                System.out.println("Usando impresora" + service[im].getName());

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
	
	/**
	 * Prints two copies, 419 points apart, of a form for the customer whose cedula is cliente,
	 * with one row per listado entry, a currency mark and totaltotal. Each row needs at least five
	 * elements: 0 is drawn as given, 1 is cut to seven characters, 2 is split over up to three
	 * lines, and 3 and 4 go to the price columns.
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

						// This query also selects the cedula; quotes in the trimmed value are
						// doubled, and the lookup repeats on each call to print.
						ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, "
									+ "trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,trim(cli_cedula)cli_cedula "
									+ "from clientes where trim(cli_cedula)='"+String.valueOf(ut.trim(cliente)).replace("'", "''")+"'");
						
						String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
						
					// fecha trimmed at (128, 105); the second copy upper-cases it.
					g.drawString(fecha.trim(), 120 + x, 105 + y);
					g.drawString(cli.getNombre().toUpperCase().trim() + " " + cli.getApellido().toUpperCase().trim(), 230 + x, 120 + y);
					// When getCli_contribuyente is 1 the cedula is followed by a dash and the div
					// through ut.trim; otherwise the cedula prints alone at (513, 120).
					if (cli.getCli_contribuyente()==1) {
						g.drawString(cli.getCedula().trim() + "-" + ut.trim(cli.getDiv()), 505 + x, 120 + y);
					}else {
						g.drawString(cli.getCedula().trim(), 505 + x, 120 + y);	
					}
					g.drawString(ut.trim(cli.getDireccion()), 190 + x, 135 + y);
					g.drawString(lugar.trim(), 200 + x, 148 + y);
					
					// fila is the running row offset; each row adds 10 plus 10 per extra
					// description line.
					int fila=0;
					
					for (int i = 0; i < listado.size(); i++) {
						
						String[] get = listado.get(i);						
						
						g.drawString(get[0], 50 + x, 200 + y +fila);
						// The trimmed code is cut to its first seven characters when it has seven
						// or more; shorter codes print whole at x 88.
						String codigo =get[1].trim();
						if (codigo.length()>=7) {
							g.drawString(codigo.substring(0, 7), 80 + x, 200 + y +fila);
						}else {
							g.drawString(codigo, 80 + x, 200 + y +fila);
						}
						
						// Elements 3 and 4 at x 393 and 488 on the row's first line.
						g.drawString(get[3], 385 + x, 200 + y + fila);
						g.drawString(get[4], 480 + x, 200 + y + fila);
						// For a row starting at offset f, over 90 characters prints pieces on 200
						// + f, 220 + f and 240 + f; 46 to 90 prints two pieces on 200 + f and 220
						// + f; 45 or fewer prints trimmed on one line.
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
						
						// Rows advance 10 points; after a three-line description the next row
						// starts 30 points below.
						fila=fila+10;
						
					}
					
					// 1 puts the X at x 398; any other value at x 446, both on 352.
					if (moneda == 1) {
						g.drawString("X", 390 + x, 352 + y);
					}else {
						g.drawString("X", 438 + x, 352 + y);
					}
					
					// totaltotal through ut.cambDecimal at (488, 352).
					g.drawString(ut.cambDecimal(totaltotal), 480 + x, 352 + y);

					// Second copy 419 points lower: header from 524, rows from 619.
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
					// 0 is PAGE_EXISTS.
					return 0;

				}
					// 1 is NO_SUCH_PAGE for every index other than 0.
					return 1;
				}
			}

			Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);

			try {
				System.out.println("Usando impresora"+ service[im].getName());
				// Errors from the job only print a stack trace.
				pj.print(doc, asets);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}catch (Exception e) {
			// Errors before submission show a dialog without a stack trace.
			JOptionPane.showMessageDialog(null, e);
		}
	}
	
	/**
	 * Prints one page of twelve values read from constancias at fixed positions, 20 points lower
	 * than the written coordinates. Every getter result is drawn as returned, and drawString
	 * throws NullPointerException for a null one.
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
						// y lowers every text by 20 points.
						int y = 20;
						
						// Name at (80, 380), nationality at (440, 380), cedula at (280, 400),
						// domicile at (80, 423).
						g.drawString(constancias.getNombre(), 80 + x, 360 + y);
						g.drawString(constancias.getNacionalidad(), 440 + x, 360 + y);
						g.drawString(constancias.getCedula(), 280 + x, 380 + y);
						g.drawString(constancias.getDomicilio(), 80 + x, 403 + y);
						// Vehicle fields tipo, marca, modelo, ano, color and chasis step down from
						// 465 to 570 at x 120 to 150.
						g.drawString(constancias.getTipo(), 130 + x, 445 + y);
						g.drawString(constancias.getMarca(), 140 + x, 465 + y);
						g.drawString(constancias.getModelo(), 140 + x, 490 + y);
						g.drawString(constancias.getAno(), 120 + x, 510 + y);
						g.drawString(constancias.getColor(), 130 + x, 530 + y);
						g.drawString(constancias.getChasis(), 150 + x, 550 + y);
						// Day at (195, 725) and month at (330, 725).
						g.drawString(constancias.getDia(), 195 + x, 705 + y);
						g.drawString(constancias.getMes(), 330 + x, 705 + y);
						

						// 0 is PAGE_EXISTS.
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
	 * Prints only datos[0] at (248, 240) on the configured legal printer; datos must have at least
	 * one element.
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
						
						// x 8 shifts the text right; y stays 0.
						g.drawString(datos[0], 240 + x, 240 + y);
						

						// 0 is PAGE_EXISTS; any other index returns 1.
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
	 * Builds a JasperReports invoice from list and the customer record and shows it in a maximized
	 * viewer instead of sending it to a printer. list is changed in place: a REDONDEO row is
	 * removed, blank rows pad it to tope, and copies 2 to copias are appended with their last
	 * element set to the copy number. Parameters carry the header, totals, IVA figures, words and
	 * currency marks. tope and copias must be non-null.
	 */
	public void reporteLegalNuevoBill(
			List<String[]> list, String cliente, int tipventa, double totexe, double tot5, double tot10, double totpagar, int factnum, double descuento,
			String moneda, Integer tope, Integer copias, String pagina, double redondeoExtra) 
	{
		
		try {
			
			// redondeo starts from redondeoExtra when that is nonzero; a REDONDEO row found below
			// replaces it.
			double redondeo = 0;
			
			if (redondeoExtra != 0) {
				redondeo = redondeoExtra;
			}
			
			// Finds the first row whose trimmed, upper-cased element 0 is "REDONDEO", reads
			// element 3 through ut.cambNumero and removes that row; the break stops after the
			// first match, so any later REDONDEO row stays in the list.
			for (int i = 0 ; i < list.size() ; i++) {
				
				if (list.get(i)[0].trim().toUpperCase().equals("REDONDEO")) {
					
					redondeo = ut.cambNumero(list.get(i)[3]);
					// Removing the row also removes it from the caller's list.
					list.remove(i);
					break;
				}
			}
			
			Integer tamLista  = list.size();
			// tamVector is the index of the last element, taken from the first row; an empty list
			// throws here and the outer catch prints the message.
			Integer tamVector = list.get(0).length - 1;

			// Pads the list up to tope rows: each padding row has blank strings before the last
			// element and "1" in the last, so 3 items with tope 10 and 8-element rows give 7
			// padding rows.
			for (int i = tamLista ; i < tope ; i++) {
				String [] fila = new String[tamVector + 1];
				for (int j = 0 ; j < tamVector ; j++) {
					fila[j] = "";
				}
				// Padding rows are tagged as copy 1; the original rows keep their own last
				// element.
				fila[tamVector] = "1";
				list.add(fila);
			}

			ArrayList<String []> listaSuma = new ArrayList<>();
			// Adds copies 2 to copias: each row's first tamVector elements are copied and the last
			// is set to the copy number. With 10 rows and copias 3 the list ends with 30 rows;
			// copias below 2 adds nothing.
			for (int i = 2 ; i <= copias ; i++) {
				ArrayList<String []> listaCopia = new ArrayList<>();
				for (String[] s : list) {
					String [] fila = new String [s.length];
					// System.arraycopy copies only the elements before the last, which is then
					// overwritten with the copy number.
					System.arraycopy(s, 0, fila, 0, tamVector);
					fila[tamVector] = "" + i;
					listaCopia.add(fila);
				}
				listaSuma.addAll(listaCopia);
			}
			// Copies are appended after the loop, so each copy is built from the padded first copy
			// only.
			list.addAll(listaSuma);

			for (String[] ss: list) {
			}

			// The compiled report is read from the classpath; a null URL means the resource is
			// absent, handled next.
			final URL master = getClass().getResource("/reportes/reporteFacturaPruebaNuevo.jasper");
			System.out.println("master " + master);
			// A missing report file, or a failed load below, is reported to the user and the print
			// is abandoned.
			if (master == null) {
				System.out.println("No encuentro el archivo del reporte maestro.");
				JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
				return;
			}

			JasperReport masterReport = null;
			try {
				// Loads the serialized report object; a JRException shows a dialog and ends the
				// method.
				masterReport = (JasperReport) JRLoader.loadObject(master);
			} catch (JRException e) {
				System.out.println("Error cargando el reporte maestro: " + e.getMessage());
				e.printStackTrace();
				JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
				return;
			}

			// Raw Map of parameter names to values passed to the fill.
			Map parametro = new HashMap();

			// Looks the customer up by the untrimmed cedula with doubled quotes; a null cliente
			// becomes the text null in the literal.
			ClienteVO cli = DAOCliente.buscarClienteSQL("select * from clientes where cli_cedula='" + String.valueOf(cliente).replace("'", "''") + "'");

			String[] meses = { "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre" };

			// Date text built like the other routines, from the day, the month name at getMonth()
			// and the year part of ut.fechaActual().
			String fecha = ut.getDate().getDate() + " de " + meses[ut.getDate().getMonth()] + " del " + ut.fechaActual().substring(6);

			String tipoVenta = "CONTADO";
			// tipventa 6 or 1 keeps CONTADO; any other value gives CREDITO.
			if (tipventa == 6 || tipventa == 1) {
			} else {
				tipoVenta = "CREDITO";
			}

			// Header parameters are upper-cased or trimmed; a null address, RUC, div or telephone
			// throws NullPointerException and the outer catch prints it.
			parametro.put("fecha", fecha.toUpperCase());
			parametro.put("cliente", cli.getNombre().toUpperCase().trim() + " " + cli.getApellido().toUpperCase().trim());
			parametro.put("direccion", cli.getDireccion().trim());
			parametro.put("ruc", cli.getRuc().trim() + "-" + cli.getDiv().trim());
			parametro.put("condicion", tipoVenta);
			parametro.put("telefono", cli.getTelefono().trim());
				
			NtoLetras n = new NtoLetras();
			// The words for the total are upper-cased and followed by a space, moneda and four
			// dashes; ut.redondeoCompleto must return digits only.
			parametro.put("totalLetras", n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar))).toUpperCase() + " " + moneda + "----");
			// IVA parameters use the inclusive-tax divisions, e.g. tot5 105000 gives 5000 and
			// tot10 110000 gives 10000, with totalIva 15000.
			parametro.put("liquidacionesDelIva5",  ut.cambDecimal((tot5 / 21)));
			parametro.put("liquidacionesDelIva10", ut.cambDecimal((tot10 / 11)));
			parametro.put("totalIva", ut.cambDecimal((tot5 / 21) + (tot10 / 11)));
			parametro.put("tot_iva_5", ut.cambDecimal(tot5));
			parametro.put("tot_iva_10", ut.cambDecimal(tot10));
			parametro.put("tot_exenta", ut.cambDecimal(totexe));
			parametro.put("total", ut.redondeo(totpagar));
			parametro.put("pagina", pagina);
			
			// The guarani mark is set only when moneda equals "GUARANIES" exactly; any other
			// value, including different case, marks the dolar parameter. A null moneda throws
			// NullPointerException.
			String guarani = "X";
			String dolar = "";
			if (!moneda.equals("GUARANIES")) {
				guarani = "";
				dolar = "X";
			}
			
			parametro.put("guarani", guarani);
			parametro.put("dolar", dolar);
			
			System.out.println("tot_exenta: "+totexe);

			System.out.println("redondeo: "+redondeo);
			// Console trace of the total minus redondeo; the report parameters above use totpagar
			// unchanged.
			System.err.println("TOTAL PAGAR:_ "+ ut.redondeo( totpagar + (redondeo * -1) ));

			// Feeds list to the report row by row; it reads the list at fill time, so every change
			// made above is what the report sees.
			JRDataSource data = new JRDataSource() {

				// Cursor into list; -1 so the first next() moves to row 0.
				int inddet = -1;

				// Pre-increments and reports whether a row exists, so a list of 30 rows yields
				// exactly 30 true results.
				public boolean next() throws JRException {
					return ++inddet < list.size();
				}

				// Maps each report field name to a fixed element of the current row: codigo 0,
				// cantidad 1, descripcion 2, precio 3, exenta 4, iva_5 5, iva_10 6 and sitio 7;
				// any other field name yields null.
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

					if ("sitio".equals(jrf.getName())) {
						value = list.get(inddet)[7];
					}
					
					return value;
				}
			};

			// Fills the compiled report with the parameters and the row source.
			JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
			// false keeps the application running when the viewer window is closed.
			JasperViewer jviewer = new JasperViewer(jasperPrint, false);
			jviewer.setTitle("DISTRIBUIDORA MODELO");

			// Keeps the viewer usable even while an application-modal dialog is open.
			jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);

			// Opens the viewer maximized in both directions.
			jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
			jviewer.setVisible(true);
		}
		catch (Exception j) {
			
			// Any exception in this method is only printed to the console; no dialog is shown.
			System.out.println("Mensaje de Error:" + j.getMessage());
			j.printStackTrace();
		}

	}

	/**
	 * Entry point that only prints an empty line; it prints nothing else.
	 */
	public static void main(String[] args) {
		System.out.println();

	}
	
	
}
