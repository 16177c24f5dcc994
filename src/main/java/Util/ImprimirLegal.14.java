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
import javax.print.attribute.Size2DSyntax;
import javax.print.attribute.standard.MediaSize;
import javax.print.attribute.standard.PrinterName;
import javax.swing.JOptionPane;

public class ImprimirLegal {

    private utGen ut = new utGen();
    
    // Prints a legal-size form three times on one page, each copy with its item rows and totals.
    public void ImprimirLegalTriplicado20items(String[] datos,List <String[]> list ){
        try {

            // The configured legal-printer name comes from pan. It is used both in the attribute
            // set and in the name match below.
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
                for (int i = 0; i < service.length; i++) {
                    // Matching is a case-insensitive substring test on trimmed names. The loop
                    // keeps running after a hit, so the last matching printer wins, not the first.
                    if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
                        im = i;

                    }
                }
            }

            // When no printer name contains the configured name, im stays 0 and the first printer
            // found is used. With no printers at all, service[0] throws, and the outer catch shows
            // that exception in a dialog.
            DocPrintJob pj = service[im].createPrintJob();
            PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
            // The media lookup works in millimetres, 215 x 355, while the Paper below is sized in
            // its own units of 1/72 inch.
            asets.add(MediaSize.findMedia(215f, 355f, Size2DSyntax.MM));

            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

            // This local class reads datos, list and ut from the enclosing method. datos must
            // reach index 22, and each list row must reach index 5, or drawing throws.
            class PrintableClass implements Printable {

                @Override
                public int print(Graphics g, PageFormat pf, int pageIndex) {
                    // Only page 0 is ever produced, so the whole form prints on one sheet. Rows
                    // that do not fit run past the printed area instead of moving to a new page.
                    if (pageIndex == 0) {

                        Paper paper = new Paper();
                        // Paper sizes and imageable area are in 1/72 inch units. The imageable
                        // area covers the whole sheet with no margin.
                        double wid = 215.9, height = 355.2;
                        // setup the page size
                        paper.setSize(wid, height);
                        // setup the printable area size
                        paper.setImageableArea(0, 0, wid, height);
                        // add the paper to the page format
                        pf.setPaper(paper);

                        g.setFont(new Font("Verdana", 0, 8));

                        int x = 0;

                        // Each copy is placed by a base y: 2 for the first, 300 for the second,
                        // 600 for the third. Every other coordinate is an offset from that base,
                        // so moving a copy means changing only its base y.
                        int y = 2; 

                        g.drawString(datos[1].toUpperCase(), x + 120, y + 87);
                        g.drawString(datos[2], x + 400, y + 85);
                        g.drawString(datos[3], x + 130, y + 100);
                        g.drawString(datos[4], x + 490, y + 100);
                        g.drawString(datos[5], x + 80, y + 112);

                        int fila = 0;
                        // Every drawn line moves the next one down 5 units. A row whose
                        // description is split uses 5 units for each extra line.
                        int espacio = 5;
                        g.setFont(new Font("Verdana", 0, 5));

                        for (int i = 0; i < list.size(); i++) {
                            String[] get = (String[]) list.get(i);

                            g.drawString(get[0], x + 50, y + 143 + fila);
                            g.drawString(get[2].trim(), x + 352, y + 143 + fila);
                            g.drawString(get[3].trim(), x + 430, y + 143 + fila);

                            if (!datos[20].trim().equals("30")) {
                            }
                            g.drawString(get[5].trim(), x + 512, y + 143 + fila);

                            // long descriptions are split over several lines
                            if (get[1].trim().length() > 60) {

                                // For descriptions over 100 characters, the text is cut into
                                // chunks 0-60, 60-100, 100-149, 149-200 and 200-249. Anything past
                                // 249 characters is not drawn.
                                if (get[1].trim().length() > 100) {
                                    g.drawString(get[1].substring(0, 60), x + 93, y + 143 + fila);
                                    fila = fila + espacio;
                                    g.drawString(get[1].substring(60, 100), x + 93, y + 143 + fila);
                                    fila = fila + espacio;
                                    if (get[1].trim().length() > 100) {
                                        // substring(100, 149) throws when the string is shorter
                                        // than 149 characters. The catch then draws the rest of
                                        // the text up to the trimmed length instead. Example: 120
                                        // characters prints 100-120.
                                        try {
                                            g.drawString(get[1].substring(100, 149), x + 93, y + 143 + fila);

                                        } catch (Exception e) {
                                            g.drawString(get[1].substring(100, get[1].trim().length()), x + 93, y + 143 + fila);
                                        }

                                        fila = fila + espacio;
                                    }
                                    // This chunk and the next are drawn only when the trimmed
                                    // length passes each limit. Each one uses the same try/catch
                                    // fallback for a short tail.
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
                                    // For 61 to 100 characters, the text goes on two lines: the
                                    // first 49 characters, then everything after.
                                    try {
                                        g.drawString(get[1].substring(0, 49), x + 93, y + 143 + fila);
                                        fila = fila + espacio;
                                        g.drawString(get[1].substring(49), x + 93, y + 143 + fila);

                                    } catch (Exception e) {
                                        // Reached only if a substring call above throws. The text
                                        // is then drawn in full on one line.
                                        g.drawString(get[1].substring(0, get[1].trim().length()), x + 93, y + 143 + fila);
                                        fila = fila + espacio;

                                    }

                                }

                            } else {
                                g.drawString(get[1].trim(), x + 93, y + 143 + fila);
                            }

                            fila = fila + espacio;

                        }

                        //**SUBTOTAL
                        g.setFont(new Font("Verdana", 0, 8));
                        // A type of "30" uses datos[21] and datos[22] as subtotal amounts. Any
                        // other value prints datos[12] in both subtotal spots.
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

                            g.drawString(datos[17].trim(), x + 200, y + 285);       /// 17 EXE
                            // With type "30", both tax columns show datos[22] divided by 11.
                            // Example: 1100 prints as 100.
                            g.drawString(ut.cambDecimal(ut.cambNumero(datos[22]) / 11.0), x + 310, y + 285);
                            g.drawString(ut.cambDecimal(ut.cambNumero(datos[22]) / 11.0), x + 480, y + 285);

                        } else {
                            // Type "0" prints fixed zero amounts. Any other type prints datos[17],
                            // datos[18] and datos[19] as given.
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
                                    // Unlike the first copy, this has no try/catch. It relies on
                                    // the description being over 60 characters here, so cutting at
                                    // 49 is always within range.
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
                         // The totals of the second and third copies start 5 units lower than
                         // their headers' base y.
                         y = y + 5;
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

                        return Printable.PAGE_EXISTS;

                    } else {
                        return Printable.NO_SUCH_PAGE;
                    }
                }
            }

            // A SERVICE_FORMATTED.PRINTABLE doc lets the print service call print() on the
            // Printable itself. No document attributes are passed.
            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);

            // Print errors are only logged here. They do not reach the outer dialog.
            try {
                System.out.println("Usando impresora" + service[im].getName());

                pj.print(doc, asets);
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("Error al imprimir: " + e.getMessage());
            }

        } catch (Exception e) {
            // Any failure before printing, including a null from pan or a missing datos index, is
            // shown to the user in a dialog.
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();

        }

    }

 
}
