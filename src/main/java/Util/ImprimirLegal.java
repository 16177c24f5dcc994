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

public class ImprimirLegal {

	private utGen ut = new utGen();
	public static double fatorConverMMPt = 2.834646;//Factor de conversion de mm p/ punto 

	/**
	 * Prints three copies of the same invoice, one under another, on a single 215 x 355 mm sheet.
	 * Each copy shows the client, the item rows and the totals, and always goes to page 0.
	 */
	public void legalCredihogar(List<String[]> lista,String cod_cli,int formVenta,
								double exe,double cinco,double diez,
								double total,int factnum){
		// Local class so print() can read the method's parameters directly.
		class PrintableClass implements Printable {
	    	
	 	      public int print(Graphics g, PageFormat pf, int pageIndex) {
	 	    	// dis is the vertical offset of the current copy and x shifts every column left by
	 	    	// 15 points. All coordinates below are relative to the imageable area.
	 	    	int dis= -23, x= -15;
				
				// Only page 0 is drawn. Returning NO_SUCH_PAGE for any later index ends the job
				// after one sheet.
				if (pageIndex == 0) {
				Graphics2D g2d = (Graphics2D) g;
				g2d.translate(pf.getImageableX(), pf.getImageableY());

					// comillas simples duplicadas para no romper el literal SQL
					ClienteVO cli = DAOCliente.buscarClienteSQL(
							"select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, " +
							"trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, " +
							"trim(cli_tel)cli_tel from clientes " +
							"where trim(cli_cedula)='"+String.valueOf(ut.trim(cod_cli)).replace("'", "''")+"'");

					
					g.setFont(new Font("Verdana",Font.PLAIN,7));
					
				    String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo",
						"Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre",
						"Diciembre"}; 
					// meses is indexed by the month value, so that value must fall between 0 and
					// 11. The year is whatever fechaActual() holds from character 6 on.
					g.drawString(ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+(ut.fechaActual().substring(6)),230+x,48+dis);
		    				
					if(formVenta==1)
						g.drawString("X",350+x, 80+dis);
					else
						g.drawString("X",400+x,80+dis);

						g.drawString(cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(),298+x, 55+dis);
						g.drawString(cli.getRuc().trim(),360+x, 45+dis);
						g.drawString(cli.getDireccion().trim(),255+x, 68+dis);
					
					int y=0;
	    			for (String[] str : lista) {
						// Codes longer than 11 characters are cut so they stay inside their
						// column. Every row needs at least 7 entries, or indexing throws.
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
						// Each item row sits 10 points below the previous one. Nothing limits the
						// row count, so long lists run into the totals area.
						y=y+10;
	    			}
					
		    		
		    		g.setFont(new Font("Verdana", Font.BOLD,6));
					
		    		g.drawString(ut.redondeo(exe),450+x,250+dis);
					g.drawString(ut.redondeo(cinco),500+x, 250+dis);
					g.drawString(ut.redondeo(diez),540+x, 250+dis);
					
					g.drawString(ut.redondeo(total),540+x, 269+dis);
					
					
					// The amounts include their tax, so the tax part is gross*5/105 = gross/21 for
					// the 5% column and gross*10/110 = gross/11 for the 10% column. For example,
					// 2100 gives 100 and 1100 gives 100.
					g.drawString(ut.cambDecimal(cinco/21),203+x, 275+dis);
					g.drawString(ut.cambDecimal(diez/11),320+x, 275+dis);
					g.drawString(ut.cambDecimal((cinco/21)+(diez/11)),430+x, 275+dis);
					
					g.setFont(new Font("Verdana", Font.BOLD,6));
					NtoLetras n = new NtoLetras();
					// Long.parseLong throws unless redondeoCompleto returns plain integer digits.
					// The exception escapes print(), and the job fails with it.
					g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(total)))+"----",150+x,259+dis);
		    		
					
				
					
		    		// siguiente copia de la factura, mas abajo en la misma hoja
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
	    		
					
					
	    		// Third copy, drawn the same way as the first two.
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
				
				
				
	    		return PAGE_EXISTS;
				} else {
				return NO_SUCH_PAGE;
				}
	    }
	    
	  }  
  		
			
		try {
	       PanControlVO pan = DAOPanControl.busca();
			
				PrintService [] servicios = PrintServiceLookup.lookupPrintServices(null, null);
		   		System.out.println("numero de imp: "+servicios.length);
			    for(int i=0; i<servicios.length; i++){
			    	System.out.println("numero de imp: "+servicios[i].getName());
			    }
			    AttributeSet aset = new HashAttributeSet();
			    aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
			    PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null);
			    int im = 0;
			    if (service.length > 0) {
			     for (int i = 0; i < service.length; i++) {
			      // The last printer whose name contains the configured name wins. If none
			      // matches, im stays 0 and the first service found is used.
			      if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
			       im = i;
			      }
			     }
			    }
			    // With no print services at all, service[0] throws here. The outer catch then
			    // shows the exception in a dialog.
			    DocPrintJob pj = service [im].createPrintJob();
			    PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
			    // 215 x 355 mm is the legal sheet the copy offsets are laid out for.
			    asets.add(MediaSize.findMedia(215,355, MediaSize.MM));
				// Printable area starts 1 mm from the top-left corner and runs the full sheet
				// size.
				asets.add(new MediaPrintableArea(1,1,215,355,MediaPrintableArea.MM));/* x,y,anu,lar,unidad de med */
			    DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
			    
			    Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
             	try
		     {    
            	System.out.println("Usando impresora"+service[im].getName());
		    pj.print(doc, asets);
		 
		     }catch(Exception ex){
		           System.out.println("Error al imprimir: "+ex.getMessage());
		     }
			}catch (Exception erclas){
    		JOptionPane.showMessageDialog(null, erclas);
    		erclas.printStackTrace();
		}
	}
	
	
}
