package Util;
import Controler.DAOPanControl;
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
 * Printing routines that send legal-size forms to the configured printer,
 * each one drawing its text onto a page with fixed coordinates.
 */
public class ImprimirLegal {

    public void ImprimirCertificadoCorto(String A,String B,String CIAA,String CIAB,String folio,String hora,String dia,String mes,String ano){

        try {
            PanControlVO pan = DAOPanControl.busca();

            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            System.out.println("numero de imp: " + services.length);
            for (int i=0;i<services.length;i++){
                System.out.println("numero de imp: " + services[i].getName());
            }
            AttributeSet aset = new HashAttributeSet();
            // This attribute set is built but never passed to a lookup. The printer is chosen only
            // by the name match further below.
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
                   // The match is a case-insensitive substring test against the configured name,
                   // and the last matching service wins. If nothing matches, im stays 0 and the
                   // job goes to the first service listed.
                   if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())){
                           im=i;

                   }
               }

                }

            // If the system reports no print services, service[0] throws here. The outer catch
            // then shows the exception in a dialog instead of printing.
            DocPrintJob pj = service[im].createPrintJob();

            //define el tamano de hoja
            PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
            // findMedia returns the standard size closest to 215 by 355 mm, which is US Legal, so
            // the printer is asked for legal paper.
            asets.add(MediaSize.findMedia(215, 355, MediaSize.MM));
            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;
            class PrintableClass implements Printable {
                public int print(Graphics g, PageFormat pf, int pageIndex) {
                    // Only page 0 exists, so each call produces exactly one sheet, and a later
                    // pageIndex ends the job.
                    if (pageIndex == 0) {
                        Paper paper = new Paper();
                        // Paper sizes are in 1/72-inch units, so 215.9 by 355.2 describes a sheet
                        // about 3 by 5 inches, not a legal page. The drawString coordinates below
                        // are in the same units and reach y=780, well beyond that height.
                        double wid=215.9;
                        double height=355.2;
                        paper.setSize(wid, height);
                        paper.setImageableArea(0, 0, wid, height);

                        // The PageFormat is changed only inside print, after the job has already
                        // been laid out. The text positions below are absolute coordinates from
                        // the page origin.
                        pf.setPaper(paper);
                       Font fa=new Font("Verdana", Font.PLAIN,8);

                       g.setFont(fa);

                        int y=0;
                        // x shifts every field 8 units to the right, to line them up with the
                        // preprinted form. y stays 0 because this form has a single block.
                        int x=8;

                        g.drawString("TITULAR.-",270+x, 230+y);

                        g.drawString("1102.-",220+x, 260+y);

                        g.drawString("CIUDAD DEL ESTE.-", 390+x, 260+y);
                        g.drawString("CONTRATO PRIVADO",440+x, 360+y);
                        g.drawString("DE COMPRA VENTA DE VEHICULO",90+x, 390+y);
                        g.drawString(A,95+x, 420+y);
                        g.drawString(CIAA,420+x, 420+y);
                        g.drawString("CIUDAD DEL ESTE.-",170+x, 450+y);
                        g.drawString(B,95+x, 480+y);
                        g.drawString(CIAB,420+x, 480+y);
                        g.drawString("CIUDAD DEL ESTE.-",170+x, 510+y);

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

                // This catch only logs failures from the print call itself. Failures in the
                // earlier setup reach the outer handler, which shows them in a dialog.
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
     * datos is read from index 1 to 19, so the array needs at least 20 non-null entries. Index 0
     * is never used. The same fields are drawn three times on one sheet.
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
                       Font fa=new Font("Verdana", Font.PLAIN,8);

                       g.setFont(fa);

                        int y=0;
                        int x=0;

                        //-----------------------------------------primera copia

                        g.drawString(datos[1].toUpperCase(),120+x, 87+y);
                        g.drawString(datos[2],400+x, 87+y);

                        g.drawString(datos[3],130+x, 105+y);
                        g.drawString(datos[4],490+x, 105+y);

                        g.drawString(datos[5],80+x, 117+y);

                        g.drawString(datos[6],60+x, 150+y);

                        //textos largos se parten en lineas de 50 caracteres
                        if (datos[7].trim().length()>50){

                            // A text of 51 to 100 trimmed characters is split at index 50 into two
                            // lines 10 units apart, and anything longer into three. The split
                            // counts characters, so a word can be cut in half across lines.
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


                        //--------------------------------------segunda copia
                        y=295;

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

                        g.drawString(datos[1].toUpperCase(),120+x, 87+y);
                        g.drawString(datos[2],400+x, 87+y);

                        g.drawString(datos[3],130+x, 105+y);
                        g.drawString(datos[4],490+x, 105+y);

                        g.drawString(datos[5],80+x, 117+y);

                        g.drawString(datos[6],60+x, 150+y);

                        if (datos[7].trim().length()>50){

                            // Only the part of datos[7] after the first 100 characters goes on the
                            // third line, with no further wrapping, so a longer text can run past
                            // the right edge. The length test uses the trimmed value but substring
                            // cuts the untrimmed one, so leading spaces move the break points.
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
     * datos needs indexes 1 through 8 and 11 through 14. Each listado entry must have at least six
     * strings, where element 1 is the wrapped description. Two copies are printed on one sheet
     * using a smaller 6-point font.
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
                       Font fa=new Font("Verdana", Font.PLAIN,6);

                       g.setFont(fa);

                        int y=0;
                        int x=0;
                        int faux=0;

                        //-----------------------------------------primera copia

                        g.drawString(datos[1].toUpperCase(),115+x, 112+y);
                        g.drawString(datos[2].toUpperCase(),500+x, 112+y);

                        g.drawString(datos[3].toUpperCase(),135+x, 125+y);
                        g.drawString(datos[4],485+x, 125+y);

                        g.drawString(datos[5],85+x, 140+y);
                        g.drawString(datos[6],485+x, 140+y);


                        // faux is the vertical offset that accumulates as listado rows are drawn.
                        // Each printed line of a row adds 10 units to it.
                        faux=0;

                        //faux desplaza hacia abajo cada linea impresa del listado
                        for (int i =0 ; i<listado.size();i++){


                            String[] lista=(String[])listado.get(i);
                            g.drawString(lista[0],45+x, 200+y+faux);
                            g.drawString(lista[2],312+x, 200+y+faux);
                            g.drawString(lista[3],380+x, 200+y+faux);
                            g.drawString(lista[4],440+x, 200+y+faux);
                            g.drawString(lista[5],485+x, 200+y+faux);

                            if (lista[1].trim().length()>40){
                                // Descriptions over 80 trimmed characters take three lines and
                                // push the next row down by 30 units, 41 to 80 characters take two
                                // lines (20 units), and shorter ones take one line (10 units). The
                                // totals below the list stay at fixed positions, so a long listado
                                // can overlap them.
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
                                // A one-line description is drawn at 190 instead of the 200 used
                                // by the split lines. For example, with faux=0 a short description
                                // sits at y=190 and a split one starts at y=200.
                                g.drawString(lista[1].trim(),100+x, 190+y+faux);
                                faux+=10;

                            }



                        }


                        g.drawString(datos[7],485+x, 352+y);

                        g.drawString(datos[8],485+x, 370+y);

                        g.drawString(datos[11].toUpperCase(),150+x, 365+y);

                        g.drawString(datos[12],140+x, 390+y);

                        g.drawString(datos[13],230+x, 390+y);

                        g.drawString(datos[14],410+x, 390+y);


                        //--------------------------------------segunda copia
                        y=405;

                        g.drawString(datos[1].toUpperCase(),115+x, 112+y);
                        g.drawString(datos[2].toUpperCase(),500+x, 112+y);

                        g.drawString(datos[3].toUpperCase(),135+x, 125+y);
                        g.drawString(datos[4],485+x, 125+y);

                        g.drawString(datos[5],85+x, 140+y);
                        g.drawString(datos[6],485+x, 140+y);
                        // faux has to be reset before this copy's listado loop. Otherwise the rows
                        // would continue from where the first copy's list left off, below its own
                        // area.
                        faux=0;

                        for (int i =0 ; i<listado.size();i++){


                            String[] lista=(String[])listado.get(i);
                            // In this copy the first columns of each row sit at 190 and at x=40,
                            // while the first copy uses 200 and x=45. The two copies are therefore
                            // not exact vertical shifts of each other.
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
}
