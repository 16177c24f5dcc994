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

/**
 * Prints legal-size invoices: lays out client data, line items and totals on the page.
 */
public class ImprimirLegal {

    private utGen ut = new utGen();

   public void RunGuai(final List<String[]> list,final String cliente,final  int tipventa, final double totexe,
            final double tot5,final double tot10,final double totpagar,final int factnum, final double descuento) {

        try {
            PanControlVO pan=DAOPanControl.busca();
            // These names are printed only to the console, to help match the configured printer
            // name against the names the system reports.
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            System.out.println("numero de imp: "+services.length);
            for (int i=0;i<services.length;i++){
               System.out.println("numero de imp: "+services[i].getName());
            }
            AttributeSet aset = new HashAttributeSet();
            // The PrinterName set built here is never passed to the lookup below. The lookup lists
            // all services, and the choice is made by the name match instead.
            aset.add(new PrinterName( pan.getPc_implegal().toUpperCase().trim(), null ) );
            PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null );
                        int im = 0;
            if (service.length > 0) {
                for(int i=0;i<service.length;i++){
                     // The last service whose name contains the configured printer name, compared
                     // in upper case and trimmed, wins. If none matches, im stays 0 and the first
                     // listed service is used. If no print service exists at all, service[im]
                     // throws ArrayIndexOutOfBoundsException, which the outer catch shows in a
                     // dialog.
                     if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim()))
                            im=i;
              }
            }         
            DocPrintJob pj = service[im].createPrintJob();
            PrintRequestAttributeSet asets =
                    new HashPrintRequestAttributeSet();
            // findMedia returns the standard media size closest to 215 × 355 mm, which is US Legal
            // (8.5 × 14 in). The job requests that media.
            asets.add(MediaSize.findMedia(215, 355, MediaSize.MM));

            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

            class PrintableClass implements Printable {

                public int print(Graphics g, PageFormat pf, int pageIndex) {
                    // Only page index 0 is ever produced. Every copy of the invoice is drawn onto
                    // this single page, and any later index ends the job.
                    if (pageIndex == 0) {
                        // The client lookup runs inside print(), so it runs again each time the
                        // print system calls this method for page 0, and it queries the database
                        // once per call. The id is trimmed and every single quote is doubled
                        // before it is put into the SQL literal, so an id like O'Neil is sent as
                        // 'O''Neil'. If no client matches, cli and its getters are dereferenced
                        // below without a check.
                        ClienteVO cli
                                = DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"+String.valueOf(ut.trim(cliente)).replace("'", "''")+"'");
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
                        // Date.getMonth() is zero-based (0 to 11), so it indexes meses directly.
                        // The "Septiembre" entry keeps its leading space.
                        g.drawString("Fecha de emisión: " + ut.getDate().getDate() + " de " + meses[ut.getDate().getMonth()] + " del " + ut.fechaActual().substring(6), 200, 50);
                        if (tipventa==1)
                            g.drawString("(X) Contado  ( ) Crédito", 385, 50);     
                        else
                            g.drawString("( ) Contado  (X) Crédito", 385, 50);       
                        g.drawString("Nombre y Apellido: "+cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(), 200, 60);
                        g.drawString("RUC: "+cli.getRuc().trim()+"-"+cli.getDiv().trim(), 385, 70);
                        g.drawString("Dirección: ",200, 70);
                        g.drawString("Telefono: "+cli.getTelefono().trim(), 385, 60);
                        
                        row2=0;
                        // Every item needs at least seven entries (indexes 0 to 6), or drawing
                        // throws ArrayIndexOutOfBoundsException. Rows step down 10 points each,
                        // starting at y = 110, and nothing limits how many rows are drawn before
                        // they reach the totals at y = 244.
                        for (String[] item : list) {
                            // The first column is cut to 11 characters so it does not run into the
                            // column at x = 85.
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
                        g.drawString(ut.redondeo(totexe), 446, 244);
                        
                        g.drawString(ut.redondeo(tot5), 505, 244);
                       
                         g.drawString(ut.redondeo(tot10), 550, 244);
                        g.drawString(ut.redondeo(totpagar),550, 254);
                        
                        // These are the tax amounts contained in tax-inclusive totals. A total
                        // that includes 5% carries total/21 of tax, so 105000 gives 5000. A total
                        // that includes 10% carries total/11, so 110000 gives 10000. The third
                        // figure, drawn further along, is the sum of the two.
                        g.drawString(ut.redondeo(tot5/21), 380,289);
                        g.drawString(ut.redondeo(tot10/11), 455,289);
                        g.drawString("Descuento: " + ut.redondeo(descuento),130,244);
                        g.drawString(ut.redondeo((tot5/21+tot10/11)), 538,289);                        
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        NtoLetras n=new NtoLetras();
                        // The amount in words is built from the fully rounded total.
                        // Long.parseLong accepts only an optional sign followed by digits, so any
                        // separator or decimal point in redondeoCompleto's output throws
                        // NumberFormatException while the page is being drawn.
                        g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----",30,260);

                        // The font is set to 14 and then straight back to 6, so only the size-6
                        // font is in effect for what follows.
                        g.setFont(new Font("Verdana", Font.PLAIN, 14));
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        int dis=0;
                        // each further copy of the invoice is drawn 312 points lower on the same page
                        dis+=312;
                        
                        // The second copy repeats the first with every y shifted by dis = 312, so
                        // its header date sits at 50 + 312 = 362.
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
                        // After this, dis = 624, so the third copy's header is at 674 and its
                        // totals at 244 + 624 = 868.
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
                             
                        // A return of 0 equals Printable.PAGE_EXISTS and tells the print system
                        // that page 0 was rendered.
                        return 0;

                    } else {
                        return Printable.NO_SUCH_PAGE;
                    }
                }
            }

            // No DocAttributeSet is given, so the media request in asets is the only page setting
            // sent to the printer.
            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            try {
                System.out.println("Usando impresora" + service[im].getName());
                // Failures raised by the print call are only written to standard output here. The
                // dialog in the outer catch is not shown for them.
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
    * This prints the same invoice data as RunGuai on a layout with different coordinates. It draws
    * two copies on one page instead of three, prints labels only as values, and includes the
    * client's address.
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
            
            PanControlVO pan = DAOPanControl.busca();
            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            System.out.println("numero de imp: " + services.length);
            
            for (int i = 0; i < services.length; i++) {
                System.out.println("numero de imp: " + services[i].getName());
            }
            AttributeSet aset = new HashAttributeSet();
            aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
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
            PrintRequestAttributeSet asets
                    = new HashPrintRequestAttributeSet();
            asets.add(MediaSize.findMedia(215, 355, MediaSize.MM));
            
            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
            
            System.out.println("1");
            
            class PrintableClass implements Printable {

                public int print(Graphics g, PageFormat pf, int pageIndex) {
                    System.out.println("5.5");
                    if (pageIndex == 0) {
                        
                        ClienteVO cli
                                = DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='" + String.valueOf(ut.trim(cliente)).replace("'", "''") + "'");
                        
                        Paper paper = new Paper();
                        double wid = 215.9;
                        double height = 355.2;
                        // vert shifts the whole first copy down by 58 points. For example, the
                        // date is drawn at 44 + 58 = 102 and the first item row at 102 + 58 = 160.
                        int vert = 58;
                        
                        paper.setSize(wid, height);
                        paper.setImageableArea(0, 0, wid, height);
                        // Setting the paper on the PageFormat passed in does not change where this
                        // call draws. The coordinates below are absolute on the Graphics the
                        // service provides.
                        pf.setPaper(paper);
                        Font font1 = new Font("Verdana", Font.PLAIN, 8);
                        g.setFont(font1);
                        int row = 0;
                        
                        String meses[] = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio",
                            "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
                        g.drawString(ut.getDate().getDate() + " de " + meses[ut.getDate().getMonth()] + " del " + ut.fechaActual().substring(6), 70, 44 + vert);
                        
                        if (tipventa == 1) {
                            g.drawString("Contado", 470, 26 + vert);
                        } else {
                            g.drawString("Crédito", 470, 26 + vert);
                        }
                        
                        // getDireccion is drawn as returned, with no trim, unlike the other client
                        // fields.
                        g.drawString(cli.getApellido().toUpperCase().trim() + ", " + cli.getNombre().toUpperCase().trim(), 121, 73 + vert);
                        g.drawString("RUC: " + cli.getRuc().trim() + "-" + cli.getDiv().trim(), 74, 58 + vert);
                        g.drawString(cli.getDireccion(), 399, 73 + vert);
                        row = 0;
                        
                        // Unlike RunGuai, item[0] is not drawn here. The loop still needs seven
                        // entries per item because item[6] is read.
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
                        g.drawString(ut.redondeo(totexe), 420, 382 + vert);
                        g.drawString(ut.redondeo(tot5), 480, 382 + vert);
                        g.drawString(ut.redondeo(tot10), 534, 382 + vert);
                        g.drawString(ut.redondeo(totpagar), 534, 397 + vert);
                        
                        // Same tax split as in RunGuai: tot5/21 is the 5% share and tot10/11 is
                        // the 10% share, for example 21000 gives 1000 and 11000 gives 1000. The
                        // divisors are written as doubles here, but the result matches RunGuai
                        // because the totals are already doubles.
                        g.drawString(ut.redondeo(tot5 / 21.0), 134, 415 + vert);
                        g.drawString(ut.redondeo(tot10 / 11.0), 193, 415 + vert);
                        g.drawString("Descuento: " + ut.redondeo(descuento), 100, 385 + vert);                        
                        g.drawString(ut.redondeo((tot5 / 21.0 + tot10 / 11.0)), 270, 415 + vert);
                                                
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        NtoLetras n = new NtoLetras();
                        g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar))) + "----", 108, 399 + vert);
                        g.setFont(new Font("Verdana", Font.PLAIN, 14));
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        
                        // dis moves the header of the second copy and dis2 moves its rows and
                        // totals. Both are 470, so the two parts of the copy stay aligned.
                        int dis = 0;
                        int dis2 = 0;
                        
                        // second copy of the invoice, 470 points lower on the same page
                        dis += 470;
                        dis2 += 470;
                        
                        g.setFont(new Font("Verdana", Font.PLAIN, 8));
                        
                        g.drawString(ut.getDate().getDate() + " de " + meses[ut.getDate().getMonth()] + " del " + ut.fechaActual().substring(6), 70, 50 + vert + dis);
                        
                        if (tipventa == 1) {
                            g.drawString("Contado", 470, 30 + vert + dis);
                        } else {
                            g.drawString("Crédito", 470, 30 + vert + dis);
                        }
                        
                        g.drawString(cli.getApellido().toUpperCase().trim() + ", " + cli.getNombre().toUpperCase().trim(), 121, 78 + vert + dis);
                        g.drawString("RUC: " + cli.getRuc().trim() + "-" + cli.getDiv().trim(), 74, 64 + vert + dis);
                        g.drawString(cli.getDireccion(), 399, 78 + vert + dis);
                        // Rows of the second copy start at dis2, so the first row lands at 108 +
                        // 470 + 58 = 636. After that they step 10 points each, as in the first
                        // copy.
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
                        // The second copy's totals use 388 instead of the first copy's 382, which
                        // places them at 388 + 58 + 470 = 916.
                        g.drawString(ut.redondeo(totexe), 420, 388 + vert + dis2);
                        g.drawString(ut.redondeo(tot5), 480, 388 + vert + dis2);
                        g.drawString(ut.redondeo(tot10), 534, 388 + vert + dis2);
                        g.drawString(ut.redondeo(totpagar), 534, 405 + vert + dis2);
                        g.drawString(ut.redondeo(tot5 / 21.0), 134, 419 + vert + dis2);
                        g.drawString(ut.redondeo(tot10 / 11.0), 193, 419 + vert + dis2);
                        g.drawString("Descuento: " + ut.redondeo(descuento), 100, 388 + vert + dis2);                        
                        g.drawString(ut.redondeo(tot5 / 21.0 + tot10 / 11.0), 270, 419 + vert + dis2);
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        
                        // n is reused from the first copy, since only a fresh conversion of the
                        // same total is needed.
                        g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar))) + "----", 108, 408 + vert + dis2);
                        g.setFont(new Font("Verdana", Font.PLAIN, 14));
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        
                        return 0;
                        
                    } else {
                        return Printable.NO_SUCH_PAGE;
                    }
                }
            }

            // The Printable is wrapped as a service-formatted document. The print service calls
            // print() itself, with its own Graphics and PageFormat.
            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            
            System.out.println("3");
            
            try {
                System.out.println("4");
                System.out.println("Usando impresora " + service[im].getName());
                System.out.println("5");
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
