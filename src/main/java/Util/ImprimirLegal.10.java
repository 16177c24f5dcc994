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
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.PrinterName;
import javax.swing.JOptionPane;

public class ImprimirLegal {

    private utGen ut = new utGen();

    //facturas en hoja legal, tres copias por hoja
      public void legalMarisol(List<String[]> list, String cliente, int tipventa, double totexe, double tot5, double tot10, double totpagar, int factnum) {
   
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
            //tamaño del papel en milímetros
            asets.add(MediaSize.findMedia(215, 355, MediaPrintableArea.MM));

            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

            class PrintableClass implements Printable {

                @Override
                public int print(Graphics g, PageFormat pf, int pageIndex) {
                    if (pageIndex == 0) {
                         // se escapan las comillas simples de la cédula
                         String cedula = ut.trim(cliente);
                         ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"+(cedula == null ? null : cedula.replace("'", "''"))+"'");   
                        Paper paper = new Paper();
                        double wid = 215.9;
                        double height = 355.2;
                        paper.setSize(wid, height);
                        paper.setImageableArea(0, 0, wid, height);
                        pf.setPaper(paper);
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        int y = 5;
                        String[] meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
                        
                        
                        g.drawString("Fecha de emisión: "+ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 210, 45 + y);
                        if(tipventa==1){
                        g.drawString("(X) Contado  ( ) Crédito", 395, 45 + y);
                        }else{
                        g.drawString("( ) Contado  (X) Crédito", 395, 45 + y);
                        }
                        g.drawString("Nombre y Apellido: "+cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(), 210, 55 + y);
                        g.drawString("RUC: " + cli.getRuc().trim()+"-"+cli.getDiv().trim(),395, 75 + y);
                        g.drawString("Dirección: "+ut.trim(cli.getDireccion()),210, 65 + y);
                        g.drawString("Telefono: "+cli.getTelefono().trim(),210, 75 + y);
                        
                        
                        
                        int row = 0;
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

                            row += 10;
                        }

                        
                        
                        g.setFont(new Font("Verdana", Font.BOLD, 6));
                        g.drawString(ut.cambDecimal(totexe), 440, 241+y);
                        g.drawString(ut.cambDecimal(tot5), 495, 241+y);
                        g.drawString(ut.cambDecimal(tot10), 550, 241+y);
                                               
                        g.drawString(ut.redondeo(totpagar), 550, 255+y);
                        
                        g.drawString(ut.cambDecimal(tot5/21), 380, 286+y);
                        g.drawString(ut.cambDecimal(tot10/11), 455, 286+y);
                        g.drawString(ut.cambDecimal((tot5/21)+(tot10/11)), 538, 286+y);
                        
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                        NtoLetras n = new NtoLetras();
                        g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar)))+"----",30,  252+y);
                       
                        g.setFont(new Font("Verdana", Font.PLAIN, 14));
                       
                        
                        
                        
                        
                       //SEGUNDA PARTE
                        
                        g.setFont(new Font("Verdana", Font.PLAIN, 6));
                         
                        int dis=0;
                         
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

                e.printStackTrace();
                System.out.println("Error al imprimir: " + e.getMessage());
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }

    }
    
    public void ImprimirAutofactura(String fecha, String cliente, String lugar, String chasis, String detalle, String precio, int moneda) {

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
            //tamaño del papel en milímetros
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
                        int x = 8;
                        int y = 0;
                        int dis = 0;
                        // se escapan las comillas simples de la cédula
                        String cedula = ut.trim(cliente);
                        ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"+(cedula == null ? null : cedula.replace("'", "''"))+"'");
                        String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};

                        g.drawString(fecha.trim(), 120 + x, 105 + y);
                        g.drawString(cli.getNombre().toUpperCase().trim()+" "+cli.getApellido().toUpperCase().trim(), 230 + x, 120 + y);
                        g.drawString(cli.getCedula().trim(), 505 + x, 120 + y);
                        g.drawString(ut.trim(cli.getDireccion()), 190 + x, 135 + y);
                        g.drawString(lugar.trim(), 200 + x, 148 + y);
                        g.drawString("1", 50 + x, 200 + y);
                        g.drawString(chasis.substring(0,7).trim(), 80 + x, 200 + y);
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
                        g.drawString(precio, 385 + x, 200 + y);
                        g.drawString(precio, 480 + x, 200 + y);
                        if(moneda==1){
                        g.drawString("X", 390 + x, 352+ y);
                        }else{
                        g.drawString("X", 438 + x, 352+ y);    
                        }
                        g.drawString(precio, 480+ x, 352 + y);

                        // segunda copia
                        dis=dis+y+419;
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

                System.out.println("Error al imprimir: " + e.getMessage());
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }

    }


}
