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
    private utGen ut = new utGen();
    
    /**
     * Prints three stacked copies of the same invoice on one legal-size sheet; each copy is the
     * same layout shifted down by dis points. Each item array needs at least seven entries (index
     * 0 to 6), or the loop throws.
     */
    public void Rep2Hermanas(List<String[]> itemsparaimprimir,String ci,int tipventa, double totexe , double tot5, double tot10, double totpagar, int factnum){ 
    
        try {           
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
            // If no installed printer name matches, im stays 0 and the first service is used. With
            // no printers at all, service[0] throws; the outer catch shows that in a dialog.
            DocPrintJob pj = service[im].createPrintJob();
            PrintRequestAttributeSet asets = 
            new HashPrintRequestAttributeSet();
            // Asks for 215 x 355 mm media (legal). The copy offsets below assume the whole sheet
            // holds all three copies.
            asets.add(MediaSize.findMedia(
            215,355,Size2DSyntax.MM));

            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
            // Create a Printable
            class PrintableClass implements Printable {
                @Override
                public int print(Graphics g, PageFormat pf, int pageIndex) {
                    if (pageIndex != 0) {
                        return NO_SUCH_PAGE;//comprueba que hay una página
                    }
     
                    // The printing system may call print more than once for page 0, so this client
                    // lookup can run several times per job. Quotes in the id are doubled to keep
                    // the SQL literal closed.
                    ClienteVO cli=DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"+String.valueOf(ut.trim(ci)).replace("'", "''")+"'");                    
                    Paper paper=new Paper();

                    double wid=215.9;
                    double height = 355.2;

                    paper.setSize(wid, height);
                    paper.setImageableArea(0, 0, wid, height);
                    // Vertical offset of the current copy: 0 for the first, then 316 and 632 after
                    // each dis+=316 below.
                    int dis=0;
                    pf.setPaper(paper);
                   g.setFont(new Font("Verdana", 0, 6));
                    
                     //Copia1
                     String[] meses = { "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre" };      
                     // The month name comes from meses by the 0-based index getMonth returns, so
                     // January maps to meses[0].
                     g.drawString(ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 140, 106+dis); 
                     // A tipventa of 1 marks the cash box at x=530; any other value marks the box
                     // at x=575.
                     if(tipventa==1){ // contado
                       g.drawString("X", 530, 107+dis);
                     }else{
                         g.drawString("X", 575, 107+dis);
                     }
                     g.drawString((cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim()), 140, 116+dis);
                     g.drawString((cli.getRuc().trim()+"-"+cli.getDiv().trim()), 370, 116+dis);
                     g.drawString(". "+ut.trim(cli.getDireccion()), 100, 127+dis);
                     g.drawString(cli.getTelefono().trim(), 370, 127+dis);

                     int row=0; // creando la lista vertical
                     // Each row moves down 10 points from y=160. Totals print at y=256, so about
                     // ten rows (160 to 250) fit before the item list overlaps the totals line.
                     for(String[] campos: itemsparaimprimir){
                        // Only the first four characters of the code field fit its column.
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
                     // Style 1 is bold, used only for the totals block; style 0 below restores
                     // plain text.
                     g.setFont(new Font("Verdana", 1, 6));                    
                                              
                     g.drawString(ut.cambDecimal(totexe), 370, 256+dis);                                 
                     g.drawString(ut.cambDecimal(tot5), 450, 256+dis);
                     g.drawString(ut.cambDecimal(tot10), 530, 256+dis);
                     g.drawString(ut.redondeo(totpagar), 530, 269+dis);
                     // Tax contained in an amount that already includes 5%: 105/21 = 5. The next
                     // line does the same for 10%: 110/11 = 10. The third figure adds both.
                     g.drawString(ut.cambDecimal(tot5/21), 216, 285+dis);                                 
                     g.drawString(ut.cambDecimal(tot10/11), 320, 285+dis);
                     g.drawString(ut.cambDecimal(((tot5/21)+(tot10/11))), 478, 285+dis);
                     g.setFont(new Font("Verdana", 0, 6));  
                     
                     NtoLetras n=new NtoLetras();
                     // redondeoCompleto must return a plain integer string; anything else makes
                     // parseLong throw inside print. That exception reaches pj.print and is only
                     // logged by the inner catch.
                     g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----", 148, 274+dis);  
                     g.setFont(new Font("Verdana", 0, 14)); 
                     
                     g.setFont(new Font("Verdana", 0, 6));
                    // Shifts the next copy 316 points down the sheet.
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
                    // Third copy starts at dis = 632.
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

            // The Printable has no state of its own. It reads the method arguments and ut each
            // time print is called.
            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            try { 
               System.out.println("Usando impresora"+service[im].getName());
               // Print failures are only written to the console; the user sees no dialog for them.
               // Setup failures such as the panel lookup or an empty printer list fall to the
               // outer catch, which does show one.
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
     * Same three-copy layout as Rep2Hermanas for a different preprinted form. Here the start
     * offset is 15, item rows begin at y=163, and the columns sit at different positions.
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
            // As above, the first service is used when no name matches the configured printer.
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

                if (pageIndex != 0) {
                  return NO_SUCH_PAGE;//comprueba que hay una página
                }     
                ClienteVO cli=DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"+String.valueOf(ut.trim(ci)).replace("'", "''")+"'");                    
                Paper paper=new Paper();
                // This form starts 15 points lower than the other layout, so all y values below
                // are shifted by 15.
                int dis=15;
                double wid=215.9;
                double height = 355.2;

                paper.setSize(wid, height);
                paper.setImageableArea(0, 0, wid, height);
                
                pf.setPaper(paper);
                //Copia1
                g.setFont(new Font("Verdana", 0, 6));
                String[] meses = { "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre" };      
                g.drawString(ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 80, 98+dis); 
                if(tipventa==1){ // contado
                  // Unlike the other layout, this one prints both choices as text with the
                  // selected one marked.
                  g.drawString("(X) Contado  ( ) Crédito", 255, 98+dis);
                }else{
                  g.drawString("( ) Contado  (X) Crédito", 255, 98+dis);
                }
                g.drawString((cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim()), 136, 125+dis);
                g.drawString((cli.getRuc().trim()+"-"+cli.getDiv().trim()), 80, 110+dis);
                g.drawString(ut.trim(cli.getDireccion()), 400, 125+dis);

                int row=0; // creando la lista vertical
                // Rows start at y=163 and step by 10. Totals sit at y=282, so about twelve rows
                // fit (163 to 273) before they collide. Index 0 is not printed on this form.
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
                // Same contained-tax split as the other layout: tot5/21 and tot10/11. For example,
                // 210 gives 10 and 220 gives 20.
                g.drawString(ut.cambDecimal(tot5/21), 125, 313+dis);                                 
                g.drawString(ut.cambDecimal(tot10/11), 180, 313+dis);
                g.drawString(ut.cambDecimal(((tot5/21)+(tot10/11))), 250, 313+dis);
                g.setFont(new Font("Verdana", 0, 6));  
                                     
                // One NtoLetras instance is reused for the later copies of this method.
                NtoLetras n=new NtoLetras();
                g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----", 120, 296+dis);  
                g.setFont(new Font("Verdana", 0, 14)); 
                                     
                g.setFont(new Font("Verdana", 0, 6));
                // The first step is 317 and the second is 316, so the copies start at 15, 332 and
                // 648.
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
                                              
                // In this copy the exempt, 5% and 10% totals sit at 283, one point lower than in
                // the first two copies.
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
}
