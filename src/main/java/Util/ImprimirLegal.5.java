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
    private utGen ut = new utGen();
    
    /**
     * Prints three copies of the invoice on one legal-size sheet. Each row in lisproVO holds 7
     * columns already formatted as text. tipoventa 1 marks Contado, and any other value marks
     * Crédito. factnum is not used.
     */
    public void Run2RealCopiaSeguridad(List<String[]> lisproVO,String cedula,int tipoventa,double exentas,double grav05,double grav10,double totfact,int factnum){
        
        try{
            
            PanControlVO PanConVO = DAOPanControl.busca();
           //===========Impresora===========================================
            //--------- Detecta impresoras..
            PrintService[] printServices = PrintServiceLookup.lookupPrintServices (null,null);
                System.out.println("numero de imp: "+printServices.length);
                for (int i = 0; i < printServices.length; i++) {
                    System.out.println("numero de imp: "+printServices[i].getName());
                } //End for
                // Selecciona impresora
                AttributeSet aset = new HashAttributeSet();
                // This attribute set is never passed to the lookup below, so printer selection
                // depends only on the substring match in the loop.
                aset.add(new PrinterName(PanConVO.getPc_implegal().toUpperCase().trim() , null));
                 printServices = PrintServiceLookup.lookupPrintServices(null,null);
       //--------------- Detecta impresoras..
               printServices = PrintServiceLookup.lookupPrintServices(null,null);
                
                // se queda con la ultima impresora cuyo nombre contiene el configurado, si no la primera
                int im=0;
       if (printServices.length > 0) {
                    for (int i = 0; i < printServices.length; i++) {
                    // A later match overwrites an earlier one, so when several printers contain
                    // the configured name, the last one in the lookup order wins.
                    if (printServices[i].getName().trim().toUpperCase().contains(PanConVO.getPc_implegal().toUpperCase().trim())){
                        im = i;
                    }
                    } 
       
               }
                // If no name matches, or the list is empty, im stays 0; with no printers at all,
                // printServices[0] throws and the outer catch shows the exception in a dialog.
                DocPrintJob pj = printServices[im].createPrintJob();
                 //===========Impresora===========================================
                 //===========Papel ===========================================
                 PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
                // findMedia returns the closest standard size to 215 x 355 mm; if no size is close
                // enough it returns null.
                asets.add(MediaSize.findMedia(215, 355 , MediaSize.MM));    //miliMtr
                 //===========Papel ===========================================
                 //===========flavor=============================================
                 DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
                 //===========flavor=============================================
        //===============desde aqui comienza a imprimir======================================================
        class PrintableClass implements Printable{
            public int print(Graphics g, PageFormat pf, int pageIndex) { 
                // Only page 0 is ever drawn, so all three copies must fit on one sheet; adding
                // content means adjusting the vertical offsets rather than adding pages.
                if (pageIndex > 0) { 
                    return NO_SUCH_PAGE;
                   
                }
                if (pageIndex == 0) { 
                    // Single quotes in the cedula are doubled so the value stays inside the SQL
                    // string literal. A cedula that matches no client leaves CliVO with no data,
                    // and the getters below could then fail during printing.
                    ClienteVO CliVO = DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"+String.valueOf(ut.trim(cedula)).replace("'", "''")+"'");          
                  //===============Tamaño papel===============================================================
                  Paper paper = new Paper();
                  double wid = 215.9;
                  double height = 355.2;
                  // These values are handed to Paper, which measures in points (1/72 inch), not
                  // millimetres. pf is also the print system's own format, so setting paper here
                  // while the page is being drawn does not change the page already being printed.
                  paper.setSize(wid, height);
                  paper.setImageableArea(0, 0, wid, height);        //Area
                  pf.setPaper(paper);
                  //===============Tamaño papel===============================================================
                 g.setFont(new Font("Verdana",Font.PLAIN,6));
                 
                 // =============Fecha
                 String[] meses  = {"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
                 // getMonth() is 0-based, so it indexes meses directly: 0 gives Enero, 11 gives
                 // Diciembre. substring(6) takes the year and assumes fechaActual() returns a
                 // dd/mm/yyyy layout.
                 g.drawString("Fecha de emisión: "+ut.getDate().getDate()+" de "+meses[ut.getDate().getMonth()]+" del "+ut.fechaActual().substring(6), 210,45);
                 
                 //=================Tipoventa=========================
                 if (tipoventa==1){
                 g.drawString("(X) Contado  ( ) Crédito", 395,45);
                 }else{
                 g.drawString("( ) Contado  (X) Crédito", 395,45);
                 }
                 //=================Tipoventa=========================
                 
                 g.drawString("Nombre y Apellido: "+CliVO.getApellido().toUpperCase().trim()+", "+CliVO.getNombre().toUpperCase().trim(), 210,55);
                 g.drawString("RUC: "+CliVO.getRuc().trim()+"-"+CliVO.getDiv().trim(), 395,65);
                 g.drawString("Dirección: "+ ut.trim(CliVO.getDireccion()), 210,65);
                 g.drawString("Telefono: "+	CliVO.getTelefono().trim(), 395,55);
                 
                 //=================cliente=========================

                  //===============Cuerpo===============================================================
                  int row = 0;
                  // Each row must hold at least 7 elements (indexes 0 to 6). Rows are 10 units
                  // apart starting at y=105, while totals sit at y=242, so about 13 rows fit
                  // before the body runs into the totals.
                  for (String[] ProdProVO: lisproVO){                      
                      // The first column is cut to 11 characters so it does not run into column 1
                      // at x=85.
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
                      row=row+10;
                  }
                  
                 //================= total=========================
                 g.setFont(new Font("Verdana",Font.BOLD,6));
                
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


                 // redondeoCompleto must return plain digits; any separator or decimal point would
                 // make Long.parseLong throw NumberFormatException, and that exception happens
                 // inside print(), outside the outer try.
                 g.drawString(n.toLetras(Long.parseLong(ut.redondeoCompleto(totfact)))+"----", 30, 252);
                 g.setFont(new Font("Verdana",Font.PLAIN,14));
                 g.setFont(new Font("Verdana",Font.PLAIN,6));
                   int dis=0;
                   
                 // segunda copia
                 dis +=306;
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
               
            // PAGE_EXISTS tells the print system that page 0 was rendered. Returning anything else
            // for page 0 would leave the job empty.
            return Printable.PAGE_EXISTS;  
                     
                  }//End if pageIndex == 0
                  return Printable.NO_SUCH_PAGE; 
               
            } 
}
        //===============desde aqui comienza a imprimir======================================================
        Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
    
        try{  
            System.out.println("Usando impresora"+printServices[im].getName());
            // Any print failure is only written to the console, so the user gets no dialog for
            // errors raised at this point.
            pj.print(doc, asets); 
        }catch(Exception e)
        {
            System.out.println("Error al imprimir: " + e.getMessage());  
        } 
                 
       }catch (Exception ex) { JOptionPane.showMessageDialog(null, ex);ex.printStackTrace();}
    }
}
