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
import javax.print.attribute.Size2DSyntax;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.PrinterName;
import javax.swing.JOptionPane;

public class ImprimirLegal {
    private utGen ut=new utGen();
    /**
     * Prints one legal-size invoice page carrying three copies of the same invoice, stacked 321
     * units apart vertically. Each row of list needs at least seven entries, because indexes 1 to
     * 6 are drawn. The cliente value is matched against the trimmed cli_cedula column.
     */
    public void legalSiscoKm7(final List<String[]> list,String cliente,final int tipventa,final double totexe,final double tot5,final double tot10,final double totpagar,final int factnum)
    {
        try {
            final PanControlVO pan=DAOPanControl.busca();
           PrintService[] services =
          PrintServiceLookup.lookupPrintServices(null, null);
        System.out.println("numero de imp: " + services.length);
 
        for (int i = 0; i < services.length; i++) {
            System.out.println("numero de imp: " + services[i].getName());
        }
 
        AttributeSet aset = new HashAttributeSet();
        // This attribute set is never passed to the lookup; printer selection relies only on the
        // name loop below.
        aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
 
        services = PrintServiceLookup.lookupPrintServices(null, null);
 
        final PrintService[] service = PrintServiceLookup.lookupPrintServices(null,
                null);
        int im = 0;
        if (service.length > 0) {
            for (int i = 0; i < service.length; i++) {
                // Matching is a case-insensitive substring test and the last matching service
                // wins. If nothing matches, im stays 0 and the job silently goes to the first
                // service listed, not to the configured printer.
                if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
                    im = i;
                }
            }
        }
            // If no print services exist, service is empty and this throws
            // ArrayIndexOutOfBoundsException, which the outer catch shows in a dialog.
            DocPrintJob pj = service[im].createPrintJob();
            PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
            // Requests media closest to 215 x 355 mm, a legal-size sheet, to match the paper set
            // inside print().
            asets.add(MediaSize.findMedia(215.0f, 355.0f, Size2DSyntax.MM));
            final DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
            class PrintableClass implements Printable {
                public int print(Graphics g, PageFormat pf, int pageIndex){
                    if (pageIndex == 0) {
                    
                   
                    // The client is looked up on every call to print. Single quotes are doubled
                    // before the value is concatenated into the SQL literal. If the query returns
                    // no client, cli is null and the drawString calls below throw.
                    ClienteVO cli=DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"+ut.trim(cliente).replace("'", "''")+"'");
                   Paper paper=new Paper();
                  double dis=0,wid=215.9,height=355.2;
                   paper.setSize(wid, height);
                   paper.setImageableArea(0, 0, wid, height);
                   // Changing pf inside print() does not change the page already being rendered;
                   // the imageable area used is the one the job chose from asets.
                   pf.setPaper(paper);
                   g.setFont(new Font("Verdana", Font.PLAIN, 6));
                   String meses[]={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto","Septiembre","Octubre","Noviembre","Diciembre"};
                   // The month name is read from meses through getMonth(), so that value must be
                   // 0-based (0 to 11). The year comes from fechaActual() after character 6, which
                   // assumes a dd/mm/yyyy-style string.
                   g.drawString(ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 65, 98+(int)dis);
                    if(tipventa==1)        {
                          g.drawString("(X) Contado  ( ) Crédito", 235, 98+(int)dis);
                    }else
                     g.drawString("( ) Contado  (X) Crédito", 235, 98+(int)dis);

                  g.drawString(cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(), 130, 110+(int)dis);
                  g.drawString(cli.getRuc().trim()+"-"+cli.getDiv().trim(), 320, 110+(int)dis);
                  g.drawString(ut.trim(cli.getDireccion()), 80, 125+(int)dis);
                  // Each item line moves down 10 units. Roughly twelve rows fit before the totals
                  // at 278; more rows overprint the totals and, after the first offset, the next
                  // copy.
                  int row=0+(int)dis;
                  for (String[] fila : list) {
                      // This branch is empty, so fila[0] is only checked for length and never
                      // drawn. A null fila[0] would still throw here.
                      if(fila[0].length()>4){
                     
                      
                  }
                  g.drawString(fila[1], 35, 153+(int)row);
                  g.drawString(fila[2], 85, 153+(int)row);
                  g.drawString(fila[3], 350, 153+(int)row);
                  g.drawString(fila[4], 420, 153+(int)row);
                  g.drawString(fila[5], 460, 153+(int)row);
                  g.drawString(fila[6], 550, 153+(int)row);
                  row+=10;
                  }
                  g.setFont(new Font("Verdana", Font.BOLD, 6));
                  g.drawString(ut.cambDecimal(totexe), 410, 278+(int)dis);
                  g.drawString(ut.cambDecimal(tot5), 460, 278+(int)dis);
                  g.drawString(ut.cambDecimal(tot10), 535, 278+(int)dis);
                  g.drawString(ut.redondeo(totpagar), 530, 292+(int)dis);
                  // Extracts the VAT already contained in tax-inclusive amounts: 5% is total/21
                  // and 10% is total/11. For example, tot10 = 110000 gives 10000, and tot5 = 21000
                  // gives 1000.
                  g.drawString(ut.cambDecimal(tot5/21), 120, 310+(int)dis);
                  g.drawString(ut.cambDecimal(tot10/11), 180, 310+(int)dis);
                  g.drawString(ut.cambDecimal((tot5/21)+(tot10/11)), 245, 310+(int)dis);
                  
                  

                  g.setFont(new Font("Verdana", Font.PLAIN, 6));
                  NtoLetras n=new NtoLetras();
                  // redondeoCompleto must return a plain integer string, or parseLong throws
                  // NumberFormatException and nothing prints. Any fractional part of the total is
                  // dropped from the words.
                  g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----", 120, 292+(int)dis);

                  // The 14 point font is replaced at once by the 6 point one, so only the 6 point
                  // setting takes effect.
                  g.setFont(new Font("Verdana", Font.PLAIN, 14));
                                     g.setFont(new Font("Verdana", Font.PLAIN, 6));
                                     ////////////////////////////////////////////segundo
                                     dis+=321;
                   g.drawString(ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 65, 98+(int)dis);
                    if(tipventa==1)        {
                          g.drawString("(X) Contado  ( ) Crédito", 235, 98+(int)dis);
                    }else
                     g.drawString("( ) Contado  (X) Crédito", 235, 98+(int)dis);

                  g.drawString(cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(), 130, 110+(int)dis);
                  g.drawString(cli.getRuc().trim()+"-"+cli.getDiv().trim(), 320, 110+(int)dis);
                  g.drawString(ut.trim(cli.getDireccion()), 80, 125+(int)dis);
                  // row restarts at the copy offset so items align with this copy's header.
                  row=0+(int)dis;
                  for (String[] fila : list) {
                      if(fila[0].length()>4){
                     
                      
                  }
                  g.drawString(fila[1], 35, 153+(int)row);
                  g.drawString(fila[2], 85, 153+(int)row);
                  g.drawString(fila[3], 350, 153+(int)row);
                  g.drawString(fila[4], 420, 153+(int)row);
                  g.drawString(fila[5], 460, 153+(int)row);
                  g.drawString(fila[6], 550, 153+(int)row);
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
                  g.drawString(fila[1], 35, 153+(int)row);
                  g.drawString(fila[2], 85, 153+(int)row);
                  g.drawString(fila[3], 350, 153+(int)row);
                  g.drawString(fila[4], 420, 153+(int)row);
                  g.drawString(fila[5], 460, 153+(int)row);
                  g.drawString(fila[6], 550, 153+(int)row);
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

                   // Only page 0 exists, so all copies must fit on one sheet. print() may be
                   // called more than once for page 0, which repeats the client query each time.
                   return (PAGE_EXISTS);
                    }
                    else
                        return (NO_SUCH_PAGE);  }
                }

            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            try {
                System.out.println("Usando impresora" + service[im].getName());
               // Print failures are only written to standard output. The user gets no dialog for
               // them, unlike failures before this point.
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
     * Same flow as legalSiscoKm7 for a different preprinted form: two copies 458 units apart
     * starting at a 120 offset, 8 point header text, all amounts through redondeo, plus a discount
     * line. The list rows need the same seven entries.
     */
    public void RunLegalAracely(final List<String[]> list,String cliente,final int tipventa,final double totexe,final double tot5,final double tot10,final double totpagar,final int factnum,final double descuento)
    {
        try {
            final PanControlVO pan=DAOPanControl.busca();
           PrintService[] services =
          PrintServiceLookup.lookupPrintServices(null, null);
        System.out.println("numero de imp: " + services.length);
 
        for (int i = 0; i < services.length; i++) {
            System.out.println("numero de imp: " + services[i].getName());
        }
 
        AttributeSet aset = new HashAttributeSet();
        aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
 
        final PrintService[] service = PrintServiceLookup.lookupPrintServices(null,
                null);
        int im = 0;
        if (service.length > 0) {
            for (int i = 0; i < service.length; i++) {
                // Same rule as above: substring match, last match wins, and with no match the job
                // falls back to the first service.
                if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
                    im = i;
                }
            }
        }
            // Throws when no print services exist. The outer catch reports it in a dialog.
            DocPrintJob pj = service[im].createPrintJob();
            PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
            asets.add(MediaSize.findMedia(215.0f, 355.0f, Size2DSyntax.MM));
            final DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
            System.out.println("1");
            class PrintableClass implements Printable {
                public int print(Graphics g, PageFormat pf, int pageIndex){
                    if (pageIndex == 0) {
                    
                   
                   // Same lookup as legalSiscoKm7. A null result makes the following cli accesses
                   // throw.
                   ClienteVO cli=DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"+ut.trim(cliente).replace("'", "''")+"'");
                  Paper paper=new Paper();
                  double wid=215.9,height=355.2;
                  // Base vertical offset for the first copy; every y below adds vert.
                  int vert=120;
                   paper.setSize(wid, height);
                   paper.setImageableArea(0, 0, wid, height);
                   pf.setPaper(paper);
                   g.setFont(new Font("Verdana", Font.PLAIN, 8));
                   String meses[]={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto","Septiembre","Octubre","Noviembre","Diciembre"};
                   g.drawString(ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 140, 27+(int)vert);
                    if(tipventa==1)        {
                          g.drawString("X", 480, 27+(int)vert);
                    }else{
                     g.drawString("X", 505, 27+(int)vert);
                    }
                  g.drawString(cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(), 160, 50+(int)vert);
                  g.drawString("RUC: "+cli.getRuc().trim()+"-"+cli.getDiv().trim(), 470, 50+(int)vert);
                  g.drawString(cli.getDireccion(), 130, 73+(int)vert);
                  // Unlike legalSiscoKm7, row starts at 0 and vert is added separately in each y
                  // value.
                  int row=0;
                  for (String[] fila : list) {

                      // This branch is empty with a 11-character threshold; fila[0] is never
                      // printed.
                      if(fila[0].length()>11){



                  }

                    g.drawString(fila[1], 90, 110+(int)row+(int)vert);
                    g.drawString(fila[2], 115, 110+(int)row+(int)vert);
                    g.drawString(fila[3], 350, 110+(int)row+(int)vert);
                    g.drawString(fila[4], 410, 110+(int)row+(int)vert);
                    g.drawString(fila[5], 457, 110+(int)row+(int)vert);
                    g.drawString(fila[6], 535, 110+(int)row+(int)vert);
                    row+=10;
                  }
                  g.setFont(new Font("Verdana", Font.BOLD, 6));
                  g.drawString(ut.redondeo(totexe), 420, 230+(int)vert);
                  g.drawString(ut.redondeo(tot5), 480, 230+(int)vert);
                  g.drawString(ut.redondeo(tot10), 534, 230+(int)vert);
                  g.drawString(ut.redondeo(totpagar), 534, 253+(int)vert);
                  // Same tax-inclusive VAT split as in legalSiscoKm7 (total/21 and total/11), but
                  // rounded with redondeo instead of cambDecimal.
                  g.drawString(ut.redondeo(tot5/21), 145, 297+(int)vert);
                  g.drawString(ut.redondeo(tot10/11), 280, 297+(int)vert);
                  g.drawString("Descuento: "+ut.redondeo(descuento), 100, 280 +(int)vert);
                  g.drawString(ut.redondeo((tot5/21)+(tot10/11)), 445, 297+(int)vert);
                  
                  

                  g.setFont(new Font("Verdana", Font.PLAIN, 6));
                  NtoLetras n=new NtoLetras();
                  g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----", 138, 253+(int)vert);

                  g.setFont(new Font("Verdana", Font.PLAIN, 14));
                                     g.setFont(new Font("Verdana", Font.PLAIN, 6));
                                     ///////////////////////////segundo
                                     vert+=458;
                           g.setFont(new Font("Verdana", Font.PLAIN, 8));
                   g.drawString(ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 140, 27+(int)vert);
                    if(tipventa==1)        {
                          g.drawString("X", 480, 27+(int)vert);
                    }else{
                     g.drawString("X", 505, 27+(int)vert);
                    }
                  g.drawString(cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(), 160, 50+(int)vert);
                  g.drawString("RUC: "+cli.getRuc().trim()+"-"+cli.getDiv().trim(), 470, 50+(int)vert);
                  g.drawString(cli.getDireccion(), 130, 73+(int)vert);
                     row=0;
                  for (String[] fila : list) {
                      if(fila[0].length()>11){
                  }
                    g.drawString(fila[1], 90, 110+(int)row+(int)vert);
                    g.drawString(fila[2], 115, 110+(int)row+(int)vert);
                    g.drawString(fila[3], 350, 110+(int)row+(int)vert);
                    g.drawString(fila[4], 410, 110+(int)row+(int)vert);
                    g.drawString(fila[5], 457, 110+(int)row+(int)vert);
                    g.drawString(fila[6], 535, 110+(int)row+(int)vert);
                    row+=10;
                  }
                  g.setFont(new Font("Verdana", Font.BOLD, 6));
                  g.drawString(ut.redondeo(totexe), 420, 230+(int)vert);
                  g.drawString(ut.redondeo(tot5), 480, 230+(int)vert);
                  g.drawString(ut.redondeo(tot10), 534, 230+(int)vert);
                  g.drawString(ut.redondeo(totpagar), 534, 253+(int)vert);
                  g.drawString(ut.redondeo(tot5/21), 145, 297+(int)vert);
                  g.drawString(ut.redondeo(tot10/11), 280, 297+(int)vert);
                  g.drawString("Descuento: "+ut.redondeo(descuento), 100, 280 +(int)vert);
                  g.drawString(ut.redondeo((tot5/21)+(tot10/11)), 445, 297+(int)vert);
                  
                  

                  g.setFont(new Font("Verdana", Font.PLAIN, 6));
                  
                  g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----", 138, 253+(int)vert);

                  g.setFont(new Font("Verdana", Font.PLAIN, 14));
                  g.setFont(new Font("Verdana", Font.PLAIN, 6));
                   return (PAGE_EXISTS);
                    }
                    else
                        return (NO_SUCH_PAGE);  }
                }
            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            System.out.println("3");
            try {

                System.out.println("4");
                System.out.println("Usando impresora " + service[im].getName());
                System.out.println("5");
               // Errors from print() itself go only to the console. The numbered println calls
               // trace how far the job got.
               pj.print(doc, asets);
               System.out.println("6");
            } catch (Exception e) {
                System.out.println("Error al imprimir: " + e.getMessage());
            }

   
       } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e);
                e.printStackTrace();
       }
    }

}
