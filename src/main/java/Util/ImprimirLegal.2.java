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
import java.util.Iterator;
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
 * Prints sales invoices on the configured legal-size printer.
 */
public class ImprimirLegal {
    private utGen ut = new utGen();
    
    /**
     * Prints the invoice three times on one legal-size page, each copy shifted down the sheet.
     */
    public void legalReal(List<String[]> lista,String cliente,int tipventa,double totexe, double tot5, double tot10, double totpagar,int factnum) {
        try {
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
            // With no print services at all, service[0] below throws
            // ArrayIndexOutOfBoundsException, which the outer catch reports in a dialog.
            if (service.length > 0) {

                for (int i = 0; i < service.length; i++) {

                    // Matching is case-insensitive and by substring, and a later match overwrites
                    // an earlier one, so the last printer whose name contains the configured value
                    // wins. If nothing matches, im stays 0 and the job silently goes to the first
                    // printer returned by the lookup.
                    if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {

                        im = i;
                        
                    }
                }

            }

            DocPrintJob pj = service[im].createPrintJob();
            PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
            // The 1000 factor means the sizes are in millimetres, so this asks the printer for the
            // standard media closest to 215 x 355 mm, which is legal size.
            asets.add(MediaSize.findMedia((float)215,(float) 355, 1000));
            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

            class PrintableClass implements Printable {

                @Override
                public int print(Graphics g, PageFormat pf, int pageIndex) {

                    // Returning 1 (NO_SUCH_PAGE) for every index after 0 makes the job exactly one
                    // page long, and all three copies are drawn on that page.
                    if (pageIndex == 0) {
                        
                        // The customer is looked up by trimmed cedula, with single quotes doubled
                        // so the value stays inside the SQL literal. If no row matches, the
                        // getters on cli further down will fail.
                        ClienteVO cli=DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"+String.valueOf(ut.trim(cliente)).replace("'", "''")+"'");
                        
                        Paper paper = new Paper();
                        double wid = (215.9);
                        double height = (355.2);
                        // These sizes are in 1/72-inch units, so this paper is only about 3 x 5
                        // inches. The PageFormat passed to print() is a copy, so changing it here
                        // does not affect how the page is printed.
                        paper.setSize(wid, height);
                        paper.setImageableArea(0, 0, wid, height);
                        pf.setPaper(paper);
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        // y is the vertical offset of the first copy. dis is the offset of the
                        // second copy (325, which is 310 + y) and of the third copy (632, which is
                        // 325 + 307). Every coordinate inside a block is added to its offset, so a
                        // block can be moved by changing only that offset.
                        int y = 15;
                        String[] meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
                        // getMonth() is zero-based, which matches the meses array. The year comes
                        // from the text after index 6 of fechaActual(), which assumes a
                        // dd/mm/yyyy-style string. The " Septiembre" entry has a leading space, so
                        // it prints with an extra gap.
                        g.drawString("Fecha de emisión: "+ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 210, 45+y);
                        // Only tipventa 1 is marked as cash. Any other value prints as credit.
                        if(tipventa==1){
                            g.drawString("(X) Contado  ( ) Crédito", 395, 45+y);
                        }else{
                            g.drawString("( ) Contado  (X) Crédito", 395, 45+y);
                        }
                        
                        g.drawString("Nombre y Apellido: "+cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(), 210, 55+y);
                        g.drawString("RUC: "+cli.getRuc().trim()+"-"+cli.getDiv().trim(), 395, 75+y);
                        g.drawString("Dirección: "+ut.trim(cli.getDireccion()), 210, 65+y);
                        g.drawString("Telefono: "+cli.getTelefono().trim(), 210,75+y);
                        String[] str;
                        int row=0;
                        // Each row must hold at least 7 strings, or str[6] throws. Rows are 10
                        // units apart and the totals are drawn at 239, so about 13 rows fit before
                        // they overlap the totals.
                        for(Iterator it=lista.iterator();it.hasNext();){
                            str=(String[])it.next();
                            //COLUMNA 1
                             if(str[0].length()>11){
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
                                                        
                            row+=10;
                        }

                        g.setFont(new Font("Verdana", Font.BOLD, 6));
                        //BRUTA
                            g.drawString(ut.cambDecimal(totexe), 440,239+y);
                            g.drawString(ut.cambDecimal(tot5), 495,239+y);
                            g.drawString(ut.cambDecimal(tot10), 550,239+y);
                        //TOTAL A PAGAR
                            g.drawString(ut.redondeo(totpagar), 550,252+y);
                            
                        //IVA
                            g.drawString(ut.cambDecimal(tot5/21), 380,286+y);
                            g.drawString(ut.cambDecimal(tot10/11), 455,286+y);
                            g.drawString(ut.cambDecimal((tot5/21)+(tot10/11)), 538,286+y);
                                    
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        NtoLetras n=new NtoLetras();
                        
                            // redondeoCompleto must return a string of plain digits only, because
                            // any decimal point or separator makes Long.parseLong throw. That
                            // exception escapes print() and the job fails.
                            g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----", 30,252+y);
                        
                        g.setFont(new Font("Verdana", Font.PLAIN, 14));

                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                         int dis=0;
                         dis=dis+310+y;
                         g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        // This block must stay identical to the first copy apart from its offset,
                        // so any change to the layout has to be made in all three copies.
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
                         
                         // The second step is 307 units rather than 310, so the gap between the
                         // second and third copies is 3 units smaller.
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

                        return 0;
                    } else {
                        return 1;
                    }
                }

            }
            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            try {
                System.out.println("Usando impresora"+service[im].getName());
                // Any error from printing is only written to the console, so the user sees no
                // dialog when the print job fails.
                pj.print(doc, asets);

            } catch (Exception e) {
                System.out.println("Error al imprimir: " + e.getMessage());
            }

        } catch (Exception e) {
            // Any failure before printing, such as loading the control panel, an empty printer
            // list or a null configured printer name, is shown to the user and the method returns
            // without printing.
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }
    }
    
    
}
