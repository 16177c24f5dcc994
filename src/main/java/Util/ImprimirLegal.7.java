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

    // Prints a legal-size sales document for a customer three times on one page:
    // finds the configured printer, lays out the invoice lines and totals, and
    // sends the job to the printer.
    public void legalSiscoCentro(List<String[]> list, String cliente,
            int tipventa, double totexe, double tot5, double tot10, double totpagar,
            int factnum, int moneda) {
  
        try {            
            // The legal printer name comes from this configuration record. It is compared
            // upper-cased and trimmed against each service name.
            PanControlVO pan = DAOPanControl.busca();
            
            PrintService[] printServices = PrintServiceLookup
                    .lookupPrintServices(null, null);            
            System.out.println("numero de imp: " + printServices.length);
            for (int i = 0; i < printServices.length; i++) {
                System.out.println("numero de imp: " + printServices[i].getName());
            }
            AttributeSet aset = new HashAttributeSet();
            aset.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
            printServices = PrintServiceLookup.lookupPrintServices(null, null);
            //esto para imprimir en la impresora
            PrintService[] service = PrintServiceLookup.lookupPrintServices(null,
                    null);
            int im = 0;
          
            if (service.length > 0) {

                for (int i = 0; i < service.length; i++) {

                    if (service[i].getName().trim().toUpperCase().contains(
                            pan.getPc_implegal().toUpperCase().trim()))
                        im = i;

                }
            }
            // When no service name contains the configured printer name, im stays 0 and the first
            // service is used. If several match, the last one wins. With no services at all,
            // service[0] throws; the outer catch turns that into a dialog.
            final DocPrintJob pj = service[im].createPrintJob();
            final PrintRequestAttributeSet asets = new HashPrintRequestAttributeSet();
            // This requests the standard media size closest to 215 x 355 mm, as the print
            // attribute for the job.
            asets.add(MediaSize.findMedia(215, 355, MediaSize.MM));
            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

            class PrintableClass implements Printable {

                /**
                 * The print system may call this more than once for the same page, so the customer
                 * query and all drawing run on every call. Any page index other than 0 returns 1
                 * (NO_SUCH_PAGE), so the job is always one page holding three copies.
                 */
                public int print(Graphics g, PageFormat pf, int page) {
                    if (page != 0) {
                        return 1;
                    }
                    ClienteVO cli=null;
                     cli = DAOCliente.buscarClienteSQL("select cli_contribuyente, "
                                + "trim(cli_apelli)cli_apelli, "
                                + "trim(cli_nombre)cli_nombre, "
                                + "trim(cli_ruc)cli_ruc, "
                                + "cli_dv, "
                                + "trim(cli_direc)cli_direc, "
                                + "trim(cli_tel)cli_tel "
                                + "from clientes where trim(cli_cedula)='"
                                + String.valueOf(ut.trim(cliente)).replace("'", "''") + "'");

                    Paper paper = new Paper();
                    // dis is the vertical offset of the current copy. It is -6 for the first, 294
                    // after adding 300, and 600 after adding 306. Every y coordinate in a copy is
                    // written as a base value plus dis.
                    int dis = -6;
                    //ancho
                    double wid = 215.9;
                    //alto
                    double height = 355.2;
                    paper.setSize(wid, height);

                    paper.setImageableArea(0, 0, wid, height);
                    pf.setPaper(paper);
                    g.setFont(new Font("Verdana", Font.PLAIN, 6));

                    String[] mes = { "Enero", "Febrero", "Marzo", "Abril",
                        "Mayo", "Junio", "Julio", "Agosto", " Septiembre",
                        "Octubre", "Noviembre", "Diciembre", };

                    // mes is indexed directly with getMonth, so that value must be 0..11.
                    // substring(6) keeps the text from index 6 on, such as the year in a
                    // dd/MM/yyyy string. It throws if fechaActual is shorter than 6 characters.
                    g.drawString(ut.getDate().getDate() + " de "+mes[ut.getDate().getMonth()]
                            + " del "
                            + ut.fechaActual().substring(6), 80, 108 + dis);
               
                    if (tipventa == 1) {
                        g.drawString("(X) Contado  ( ) Crédito", 255, 108
                                + dis);
                    } else {
                        g.drawString("( ) Contado  (X) Crédito", 255, 108
                                + dis);
                    }
               

                    // Name, RUC, check digit and address are read from cli without a null check.
                    // Every one of them must be present, or print throws.
                    g.drawString(cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(), 136, 135
                            + dis);
                   
                    g.drawString(cli.getRuc().trim()+"-"+cli.getDiv().trim(), 80,
                            120 + dis);
                    g.drawString(ut.trim(cli.getDireccion()), 400,
                            135 + dis);
                    
                    int temp = 0;

                    // In the first copy the row offset starts at dis, so row i lands at 157 +
                    // 10*i. The totals sit at 263, so rows 0..10 (eleven lines) fit above them,
                    // and later lines overlap the totals.
                    temp += dis;
                    // Each row must have at least seven entries, because indexes 1..6 are drawn.
                    // Index 0 is only length-checked.
                    for (String[] str : list) {
                        if (str[0].length() > 4) {
                        }

                        g.drawString(str[1], 45, 163 + temp);
                        g.drawString(str[2], 85, 163 + temp);
                        g.drawString(str[3], 380, 163 + temp);
                        g.drawString(str[4], 430, 163 + temp);
                        g.drawString(str[5], 490, 163 + temp);
                        g.drawString(str[6], 550, 163 + temp);

                        // Each line item advances 10 points.
                        temp += 10;
                    }
                    g.setFont(new Font("Verdana", Font.BOLD, 6));
                    g.drawString(ut.cambDecimal(totexe), 430, 269 + dis);
                    g.drawString(ut.cambDecimal(tot5), 490, 269 + dis);
                    g.drawString(ut.cambDecimal(tot10), 550, 269 + dis);
                    g.drawString(ut.redondeo(totpagar), 550, 282 + dis);

                    // These are the tax amounts already included in each total. A 5% rate included
                    // in a price is total*5/105, which is total/21. A 10% rate is total*10/110,
                    // which is total/11. For example, tot10 = 110 gives 10 and tot5 = 105 gives 5.
                    g.drawString(ut.cambDecimal(tot5 / 21), 130, 299 + dis);
                    g.drawString(ut.cambDecimal(tot10 / 11), 180, 299 + dis);
                    // The sum is computed from the same two quotients as the cells on its left, so
                    // it matches them before formatting.
                    g.drawString(ut.cambDecimal((tot5 / 21) + (tot10 / 11)), 250, 299
                            + dis);

                       

                    /*5 PARA LOS TOTALES  EN LETRAS */
                    g.setFont(new Font("Verdana", Font.PLAIN, 6));
                    NtoLetras n = new NtoLetras();
                    // moneda 0 prints the amount in words after a dollar label starting at x = 55.
                    // Any other value prints only the words, at x = 120, followed by dashes.
                    if (moneda == 0) {
                        g
                                .drawString(
                                        "------------------     DOLARES AMERICANOS "
                                        + n
                                        .toLetras(Long
                                        .parseLong((ut
                                        .redondeoCompleto(totpagar)))),
                                        55, 282 + dis);
                    } else {
                        g.drawString(
                                n
                                        .toLetras(Long
                                        .parseLong((ut
                                        .redondeoCompleto(totpagar))))
                                + "----", 120, 282 + dis);
                    }

                    g.setFont(new Font("Verdana", Font.PLAIN, 14));

                    g.setFont(new Font("Verdana", Font.PLAIN, 6));

                    // The second copy is drawn 300 points below the first, with the same base
                    // coordinates.
                    dis += 300;

                    g.drawString(ut.getDate().getDate() + " de "+mes[ut.getDate().getMonth()]
                            + " del "
                            + ut.fechaActual().substring(6), 80, 108 + dis);
                    if (tipventa == 1) {
                        g.drawString("(X) Contado  ( ) Crédito", 255, 108
                                + dis);
                    } else {
                        g.drawString("( ) Contado  (X) Crédito", 255, 108
                                + dis);
                    }
                 
                    g.drawString(cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(), 136, 135
                            + dis);
                    g
                            .drawString(cli.getRuc().trim()+"-"+cli.getDiv().trim(), 80, 120
                            + dis);
                    g.drawString(ut.trim(cli.getDireccion()), 400, 135
                            + dis);

                    // In the second and third copies temp restarts at 0 and dis is added per
                    // coordinate. With dis already folded into both, row i again lands 157 points
                    // below the copy's base, so the layout matches the first copy.
                    temp = 0;
                    for (String[] str : list) {
                        if (str[0].length() > 4) {
                        }
                        g.drawString(str[1], 45, 163 + temp + dis);
                        g.drawString(str[2], 85, 163 + temp + dis);
                        g.drawString(str[3], 380, 163 + temp + dis);
                        g.drawString(str[4], 430, 163 + temp + dis);
                        g.drawString(str[5], 490, 163 + temp + dis);
                        g.drawString(str[6], 550, 163 + temp + dis);

                        temp += 10;
                    }
                    g.setFont(new Font("Verdana", Font.BOLD, 6));
                    g.drawString(ut.cambDecimal(totexe), 430, 269 + dis);
                    g.drawString(ut.cambDecimal(tot5), 490, 269 + dis);
                    g.drawString(ut.cambDecimal(tot10), 550, 269 + dis);
                    g.drawString(ut.redondeo(totpagar), 550, 282 + dis);

                    g.drawString(ut.cambDecimal(tot5 / 21), 130, 299 + dis);
                    g.drawString(ut.cambDecimal(tot10 / 11), 180, 299 + dis);
                    g.drawString(ut.cambDecimal((tot5 / 21) + (tot10 / 11)), 250, 299
                            + dis);

                    

                    /*5 PARA LOS TOTALES  EN LETRAS */
                    g.setFont(new Font("Verdana", Font.PLAIN, 6));
                    if (moneda == 0) {
                        g
                                .drawString(
                                        "------------------     DOLARES AMERICANOS "
                                        + n
                                        .toLetras(Long
                                        .parseLong((ut
                                        .redondeoCompleto(totpagar)))),
                                        55, 282 + dis);
                    } else {
                        g.drawString(
                                n
                                        .toLetras(Long
                                        .parseLong((ut
                                        .redondeoCompleto(totpagar))))
                                + "----", 120, 282 + dis);
                    }

                    g.setFont(new Font("Verdana", Font.PLAIN, 14));

                    g.setFont(new Font("Verdana", Font.PLAIN, 6));

                    // The third copy uses a 306 step instead of 300, which places it 6 points
                    // lower relative to the second copy.
                    dis += 306;
                    g.drawString(ut.getDate().getDate() + " de "+mes[ut.getDate().getMonth()]
                            + " del "
                            + ut.fechaActual().substring(6), 80, 108 + dis);
                    if (tipventa == 1) {
                        g.drawString("(X) Contado  ( ) Crédito", 255, 108
                                + dis);
                    } else {
                        g.drawString("( ) Contado  (X) Crédito", 255, 108
                                + dis);
                    }
                  
                    g.drawString(cli.getApellido().toUpperCase().trim()+", "+cli.getNombre().toUpperCase().trim(), 136, 135
                            + dis);
                    g
                            .drawString(cli.getRuc().trim()+"-"+cli.getDiv().trim(), 80, 120
                            + dis);
                    g.drawString(ut.trim(cli.getDireccion()), 400, 135
                            + dis);

                    temp = 0;
                    for (String[] str : list) {
                        if (str[0].length() > 4) {
                        }
                        g.drawString(str[1], 45, 163 + temp + dis);
                        g.drawString(str[2], 85, 163 + temp + dis);
                        g.drawString(str[3], 380, 163 + temp + dis);
                        g.drawString(str[4], 430, 163 + temp + dis);
                        g.drawString(str[5], 490, 163 + temp + dis);
                        g.drawString(str[6], 550, 163 + temp + dis);

                        temp += 10;
                    }
                    g.setFont(new Font("Verdana", Font.BOLD, 6));
                    g.drawString(ut.cambDecimal(totexe), 430, 269 + dis);
                    g.drawString(ut.cambDecimal(tot5), 490, 269 + dis);
                    g.drawString(ut.cambDecimal(tot10), 550, 269 + dis);
                    g.drawString(ut.redondeo(totpagar), 550, 282 + dis);

                    g.drawString(ut.cambDecimal(tot5 / 21), 130, 299 + dis);
                    g.drawString(ut.cambDecimal(tot10 / 11), 180, 299 + dis);
                    g.drawString(ut.cambDecimal((tot5 / 21) + (tot10 / 11)), 250, 299
                            + dis);

               

                    /*5 PARA LOS TOTALES  EN LETRAS */
                    g.setFont(new Font("Verdana", Font.PLAIN, 6));
                    if (moneda == 0) {
                        g
                                .drawString(
                                        "------------------     DOLARES AMERICANOS "
                                        + n
                                        .toLetras(Long
                                        .parseLong((ut
                                        .redondeoCompleto(totpagar)))),
                                        55, 282 + dis);
                    } else {
                        g.drawString(
                                n
                                        .toLetras(Long
                                        .parseLong((ut
                                        .redondeoCompleto(totpagar))))
                                + "----", 120, 282 + dis);
                    }

                    g.setFont(new Font("Verdana", Font.PLAIN, 14));

                    g.setFont(new Font("Verdana", Font.PLAIN, 6));

                    return (PAGE_EXISTS);
                }

            }
            // The Printable is handed over as a service-formatted document, so the print service
            // drives the calls to print.
            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);

            try {
                //Si queremos que salga por impresora			
                System.out
                        .println("Usando impresora"
                        + service[im].getName());
                // Failures while printing are caught here and only written to the console.
                // Failures before this point, such as the printer lookup, reach the outer catch
                // and are shown to the user.
                pj.print(doc, asets);

            } catch (java.lang.Exception cdjefe) {
                System.out.println("Error al imprimir: " + cdjefe.getMessage());

            }
        } catch (Exception e) {
            // Errors up to the creation of the job, including a missing configuration or no
            // printers, end here in a dialog.
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }
    }

}
