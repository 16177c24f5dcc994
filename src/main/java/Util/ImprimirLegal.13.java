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
 * Prints an invoice three times on a single page, stacked down the sheet, on the printer named in
 * the control panel settings.
 */
public class ImprimirLegal {

    private utGen ut = new utGen();

  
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
            // Keeps the last service whose name contains the configured name, ignoring case and
            // surrounding spaces. If none match, im stays 0 and the first service is used. If no
            // services exist at all, service[0] throws and the outer catch shows the error.
            if (service.length > 0) {
                for (int i = 0; i < service.length; i++) {
                    if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
                        im = i;
                    }
                }
            }

            DocPrintJob pj = service[im].createPrintJob();
            PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();

            // findMedia returns the standard media size closest to 215 x 355 mm, so the request
            // asks for that named size rather than an exact custom one.
            javax.print.attribute.standard.MediaSizeName mediaSizeName = MediaSize.findMedia(215.0f, 355.0f, MediaSize.MM);
            asets.add(mediaSizeName);

            // SERVICE_FORMATTED.PRINTABLE lets the print service call print() below to render the
            // page, instead of receiving a byte stream.
            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

            class PrintableClass implements Printable {

                /**
                 * Only page index 0 exists. All three copies are drawn on that one page, so the
                 * job is a single sheet.
                 */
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

                        // x shifts every field sideways and y shifts a whole copy down. The first
                        // copy is drawn at offset 0, then 300 and 600.
                        int x = 0;
                        int y = 0;

                        g.drawString(d[1].toUpperCase(), 120 + x, 85 + y);
                        g.drawString(d[2], 400 + x, 85 + y);

                        g.drawString(d[3], 130 + x, 100 + y);
                        g.drawString(d[4], 490 + x, 100 + y);

                        g.drawString(d[5], 80 + x, 112 + y);
                        // fila is the extra vertical offset for the current item row. It grows by
                        // 10 for each printed line, so long descriptions push the following rows
                        // down.
                        int fila = 0;
                        //Desde aqui comienzo a pintar los itens
                        for (int i = 0; i < todo.size(); i++) {
                            String[] get = todo.get(i);

                            g.drawString(get[0], 60 + x, 145 + y + fila);
                            g.drawString(get[2].trim(), 352 + x, 145 + y + fila);
                            g.drawString(get[3].trim(), 430 + x, 145 + y + fila);
                            // Both branches are empty, so the "30" type does not change how item
                            // rows are drawn.
                            if (d[20].trim().equals("30")) {
                            } else {

                            }
                            g.drawString(get[5].trim(), 512 + x, 145 + y + fila);

                            // The length tests use the trimmed description, but substring works on
                            // the untrimmed text. Chunk boundaries are 0-49, 49-100, 100-149,
                            // 149-200 and 200-249, so the first chunk is 49 characters long and
                            // the second is 51.
                            if (get[1].trim().length() > 50) {

                                if (get[1].trim().length() > 100) {
                                    g.drawString(get[1].substring(0, 49), 93 + x, 145 + y + fila);
                                    fila = fila + 10;
                                    g.drawString(get[1].substring(49, 100), 93 + x, 145 + y + fila);
                                    fila = fila + 10;
                                    // This always holds inside the >100 branch. If the text is
                                    // shorter than 149, substring throws and the catch prints from
                                    // 100 to the trimmed length. For example, a 120-character
                                    // description prints 100..120 as its third line.
                                    if (get[1].trim().length() > 100) {
                                        try {
                                            g.drawString(get[1].substring(100, 149), 93 + x, 145 + y + fila);
                                        } catch (Exception e) {

                                            g.drawString(get[1].substring(100, get[1].trim().length()), 93 + x, 145 + y + fila);
                                        }

                                        fila = fila + 10;
                                    }
                                    // Prints a fourth line only past 149 trimmed characters. The
                                    // catch ends this chunk at the trimmed length when the text is
                                    // shorter than 200.
                                    if (get[1].trim().length() > 149) {
                                        try {
                                            g.drawString(get[1].substring(149, 200), 93 + x, 145 + y + fila);
                                        } catch (Exception e) {

                                            g.drawString(get[1].substring(149, get[1].trim().length()), 93 + x, 145 + y + fila);
                                        }
                                        fila = fila + 10;
                                    }
                                    // A fifth chunk from 200 ends at 249 at the latest. Characters
                                    // beyond 249 are not printed, and no fila step follows this
                                    // line.
                                    if (get[1].trim().length() > 200) {

                                        try {
                                            g.drawString(get[1].substring(200, 249), 93 + x, 145 + y + fila);
                                        } catch (Exception e) {

                                            g.drawString(get[1].substring(200, get[1].trim().length()), 93 + x, 145 + y + fila);
                                        }

                                    }

                                } else {

                                    // For 51-100 trimmed characters: 49 characters on the first
                                    // line, then the rest on the second. For a 60-character
                                    // description this gives 0..49 and 49..60. The catch only
                                    // draws the text once.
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

                            // Moves to the next row after the last description line; one-line
                            // items advance exactly 10.
                            fila = fila + 10;

                        }
                        // Type "30" prints d[21] and d[22] after converting them with
                        // ut.cambNumero then ut.cambDecimal. Other types print d[12] in both total
                        // slots.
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

                        // Type "0" prints literal "0,00" in the three bottom fields. "30" and
                        // every other value print d[17] to d[19], so only "0" differs here.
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
                        //Desde aqui pinto la segunda parte
                        y = 300;
                        g.drawString(d[1].toUpperCase(), 120 + x, 85 + y);
                        g.drawString(d[2], 400 + x, 85 + y);

                        g.drawString(d[3], 130 + x, 100 + y);
                        g.drawString(d[4], 490 + x, 100 + y);

                        g.drawString(d[5], 80 + x, 112 + y);
                        // The row offset is reset for this copy so its items start at its own
                        // header.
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
                        // Reporting the page as existing only for index 0 makes the service stop
                        // after one page.
                        return Printable.PAGE_EXISTS;
                    } else {
                        return Printable.NO_SUCH_PAGE;
                    }
                }
            }
            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            try {
                System.out.println("Usando impresora" + service[im].getName());
                // Print failures are logged to the console only; no dialog is shown for them,
                // unlike setup errors.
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
       * Same single-sheet triplicate as above, printer selection included, but each copy is drawn
       * by cargarFactura at offsets 0, 297 and 597, with slightly adjusted column positions.
       */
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
            // Takes the last service whose name contains the configured printer name, or index 0
            // if none match.
            if (service.length > 0) {
                for (int i = 0; i < service.length; i++) {
                    if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
                        im = i;
                    }
                }
            }

            DocPrintJob pj = service[im].createPrintJob();
            PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();

            // Requests the standard media size nearest to 215 x 355 mm.
            javax.print.attribute.standard.MediaSizeName mediaSizeName = MediaSize.findMedia(215.0f, 355.0f, MediaSize.MM);
            asets.add(mediaSizeName);

            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

            class PrintableClass implements Printable {

                public int print(Graphics g, PageFormat pf, int pageIndex) {

                    // Only one page is produced, and it holds all three copies.
                    if (pageIndex == 0) {
                        Paper paper = new Paper();

                        double wid = 215.9;
                        double height = 355.2;

                        paper.setSize(wid, height);

                        paper.setImageableArea(0.0, 0.0, wid, height);

                        pf.setPaper(paper);

                        //Desde aqui pinto informe
                        g.setFont(new Font("Verdana", Font.PLAIN, 8));

                        int x = 0;
                        int y = 0;
 
                          cargarFactura(g, d, todo, x, y);
                        // Copies sit 297 units apart. cargarFactura draws down to about y + 289
                        // plus item overflow, so a taller layout would collide with the next copy.
                        y = 297;
 
                          cargarFactura(g, d, todo, x, y);
                        y = 597;
 
                          cargarFactura(g, d, todo, x, y);
 
                        // Returning PAGE_EXISTS only for index 0 ends the job after one sheet.
                        return Printable.PAGE_EXISTS;
                    } else {
                        return Printable.NO_SUCH_PAGE;
                    }
                }
            }
            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            try {
                System.out.println("Usando impresora" + service[im].getName());
                // Printing errors are written to the console and not rethrown.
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
      
      public Graphics cargarFactura(Graphics g, String[] d, List<String[]> todo, int x, int y){
          
                        g.drawString(d[1].toUpperCase(), 120 + x, 85 + y);
                        g.drawString(d[2], 400 + x, 85 + y);

                        g.drawString(d[3], 130 + x, 100 + y);
                        g.drawString(d[4], 490 + x, 100 + y);
  
                        // This field sits at 113, one unit lower than in ImprimirLegalTriplicado.
                        g.drawString(d[5], 80 + x, 113 + y);
                        // Extra vertical offset for item rows: 10 per printed description line,
                        // reset for each copy because it is local.
                        int fila = 0;
                        //Desde aqui comienzo a pintar los itens
                        for (int i = 0; i < todo.size(); i++) {
                            String[] get = todo.get(i);

                            g.drawString(get[0], 50 + x, 145 + y + fila);                           
                           
                            g.drawString(get[2].trim(), 349 + x, 145 + y + fila);
                            g.drawString(get[3].trim(), 425 + x, 145 + y + fila);                           
                            g.drawString(get[5].trim(), 510 + x, 145 + y + fila);

                            // Descriptions over 50 trimmed characters wrap into chunks 0-49,
                            // 49-100, 100-149, 149-200 and 200-249. Lengths are measured on the
                            // trimmed text, while substrings use the raw text.
                            if (get[1].trim().length() > 50) {

                                if (get[1].trim().length() > 100) {
                                    g.drawString(get[1].substring(0, 49), 90 + x, 145 + y + fila);
                                    fila = fila + 10;
                                    g.drawString(get[1].substring(49, 100), 90 + x, 145 + y + fila);
                                    fila = fila + 10;
                                    // Always true within the >100 branch. A description shorter
                                    // than 149 falls into the catch and prints from 100 to the
                                    // trimmed length.
                                    if (get[1].trim().length() > 100) {
                                        try {
                                            g.drawString(get[1].substring(100, 149), 90 + x, 145 + y + fila);
                                        } catch (Exception e) {

                                            g.drawString(get[1].substring(100, get[1].trim().length()), 90 + x, 145 + y + fila);
                                        }

                                        fila = fila + 10;
                                    }
                                    // A fourth line appears only past 149 characters. The catch
                                    // cuts it at the trimmed length when the text is under 200.
                                    if (get[1].trim().length() > 149) {
                                        try {
                                            g.drawString(get[1].substring(149, 200), 90 + x, 145 + y + fila);
                                        } catch (Exception e) {

                                            g.drawString(get[1].substring(149, get[1].trim().length()), 90 + x, 145 + y + fila);
                                        }
                                        fila = fila + 10;
                                    }
                                    // The last chunk stops at 249, so longer text is dropped. No
                                    // fila step follows it, because the row step below covers it.
                                    if (get[1].trim().length() > 200) {

                                        try {
                                            g.drawString(get[1].substring(200, 249), 90 + x, 145 + y + fila);
                                        } catch (Exception e) {

                                            g.drawString(get[1].substring(200, get[1].trim().length()), 90 + x, 145 + y + fila);
                                        }

                                    }

                                } else {

                                    // For 51-100 characters: the first 49, then the remainder on a
                                    // second line. The catch prints the whole trimmed text once.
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
                                // Short descriptions are drawn at x 93, while wrapped ones use 90,
                                // so short and long descriptions start at slightly different
                                // positions.
                                g.drawString(get[1].trim(), 93 + x, 145 + y + fila);

                            }

                            fila = fila + 10;

                        }
                        // Type "30" shows d[21] and d[22] converted by ut.cambNumero and
                        // ut.cambDecimal. Any other type repeats d[12] in both total positions.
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

                        // Only type "0" replaces d[17] to d[19] with literal "0,00"; "30" and all
                        // other values print the fields as given.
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
          
          return g;
      }
      
}
