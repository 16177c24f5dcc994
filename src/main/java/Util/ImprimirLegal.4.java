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
 * Prints a legal-size sales invoice as three stacked copies on one page, sending a Printable to
 * the printer named in the control panel settings.
 */
public class ImprimirLegal {

    private utGen ut = new utGen();

    /**
     * Each row of list must hold at least seven strings: a code (cut to 11 characters), two
     * columns on the left and four on the right. tipventa 1 marks the sale as cash and any other
     * value as credit. factnum is not printed.
     */
    public void RunGuai2(List<String[]> list, String cliente, int tipventa, double totexe, double tot5, double tot10, double totpagar, int factnum, double descuento) {
        try {
            PanControlVO pan = DAOPanControl.busca();

            PrintService[] services = PrintServiceLookup.lookupPrintServices(null, null);
            System.out.println("numero de imp: " + services.length);
            for (int i = 0; i < services.length; i++) {
                System.out.println("numero de imp: " + services[i].getName());
            }

            AttributeSet atributos = new HashAttributeSet();
            atributos.add(new PrinterName(pan.getPc_implegal().toUpperCase().trim(), null));
            PrintService[] service = PrintServiceLookup.lookupPrintServices(null, null);
            // Stays 0 when no printer name matches, so the job goes to the first service found.
            // With no services at all, the index fails below and the dialog in the outer catch
            // shows the error.
            int indiceImpresora = 0;
            if (service.length > 0) {
                for (int i = 0; i < service.length; i++) {
                    // Matching is by "contains" and ignores case and outer spaces, so a short
                    // configured name can match several printers; the last match in lookup order
                    // wins.
                    if (service[i].getName().trim().toUpperCase().contains(pan.getPc_implegal().toUpperCase().trim())) {
                        indiceImpresora = i;
                    }
                }
            }

            DocPrintJob trabajo = service[indiceImpresora].createPrintJob();

            PrintRequestAttributeSet atributosImpresion = new HashPrintRequestAttributeSet();
            // findMedia returns the standard size closest to 215 x 355 mm, which is legal paper,
            // so the request asks for legal media.
            atributosImpresion.add(MediaSize.findMedia(215F, 355F, MediaSize.MM));

            DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

            class PrintableClass implements Printable {

                @Override
                public int print(Graphics graficos, PageFormat formato, int pageIndex) {
                    // The whole invoice fits on one page; every later index returns NO_SUCH_PAGE
                    // so the job ends after page 0.
                    if (pageIndex == 0) {

                        //registro de cliente
                        ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='" + String.valueOf(ut.trim(cliente)).replace("'", "''") + "'");

                        Paper paper = new Paper();

                        double wid = 215.9;
                        double height = 355.2;
                        paper.setSize(wid, height);
                        paper.setImageableArea(0, 0, wid, height);

                        // The paper is set on the PageFormat handed in at render time. The 215.9 x
                        // 355.2 values are used as they stand, and the imageable area covers the
                        // whole sheet with no margin.
                        formato.setPaper(paper);

                        graficos.setFont(new Font("Verdana", Font.PLAIN, 6));

                        String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};

                        // The day and month come from ut.getDate() and the year from fechaActual()
                        // after its sixth character. getMonth() is zero-based, which fits the
                        // index into meses.
                        graficos.drawString("Fecha de emisión: " + ut.getDate().getDate() + " de " + meses[ut.getDate().getMonth()] + " del " + ut.fechaActual().substring(6), 265, 30);

                        if (tipventa == 1) {
                            graficos.drawString("(X) Contado  ( ) Crédito", 265, 60);
                        } else {
                            graficos.drawString("( ) Contado  (X) Crédito", 265, 60);
                        }

                        graficos.drawString("Nombre y Apellido: " + cli.getApellido().toUpperCase().trim() + ", " + cli.getNombre().toUpperCase().trim(), 265, 40);
                        graficos.drawString("RUC: " + cli.getRuc().trim() + "-" + cli.getDiv().trim(), 265, 80);
                        // Only the label is printed; the client's address is not filled in.
                        graficos.drawString("Dirección: ", 265, 50);
                        graficos.drawString("Telefono: " + cli.getTelefono().trim(), 265, 70);

                        int n = 0;
                        // Rows go down 10 units apart starting at y=110. With no clipping, a long
                        // list runs into the totals at y=244 and, past about 20 rows, into the
                        // next copy.
                        for (String[] art : list) {

                            if (art[0].length() > 11) {
                                graficos.drawString(art[0].substring(0, 11), 25, 110 + n);
                            } else {
                                graficos.drawString(art[0], 25, 110 + n);
                            }

                            graficos.drawString(art[1], 85, 110 + n);
                            graficos.drawString(art[2], 130, 110 + n);

                            graficos.drawString(art[3], 380, 110 + n);
                            graficos.drawString(art[4], 440, 110 + n);
                            graficos.drawString(art[5], 500, 110 + n);
                            graficos.drawString(art[6], 555, 110 + n);

                            n = n + 10;
                        }

                        graficos.setFont(new Font("Verdana", Font.BOLD, 6));
                        graficos.drawString(ut.redondeo(totexe), 446, 244);
                        graficos.drawString(ut.redondeo(tot5), 505, 244);
                        graficos.drawString(ut.redondeo(tot10), 550, 244);
                        graficos.drawString(ut.redondeo(totpagar), 550, 254);
                        // The tax shown is taken from tax-included totals: 5% is total/21 and 10%
                        // is total/11. For example, tot10 = 110000 gives 10000 and tot5 = 21000
                        // gives 1000.
                        graficos.drawString(ut.redondeo(tot5 / 21), 380, 289);
                        graficos.drawString(ut.redondeo(tot10 / 11), 455, 289);
                        graficos.drawString("Descuento: " + ut.redondeo(descuento), 130, 244);
                        graficos.drawString(ut.redondeo((tot5 / 21) + (tot10 / 11)), 538, 289);

                        graficos.setFont(new Font("Verdana", Font.PLAIN, 6));
                        NtoLetras numletra = new NtoLetras();
                        // The amount in words needs redondeoCompleto to return a plain integer
                        // string; anything else makes parseLong throw, and the outer catch shows
                        // it in a dialog.
                        graficos.drawString(numletra.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar))) + "----", 30, 260);
                        // The size 14 font is replaced at once by the size 6 font on the next
                        // line, so it has no effect on anything drawn.
                        graficos.setFont(new Font("Verdana", Font.PLAIN, 14));
                        graficos.setFont(new Font("Verdana", Font.PLAIN, 6));

                        ////segunda copia
                        int disdisd = 0;

                        // Each copy is the first block moved down by 312 units. Three copies take
                        // about 624 + 289 units, so the page height has to allow for it.
                        disdisd = disdisd + 312;
                        graficos.setFont(new Font("Verdana", Font.PLAIN, 6));

                        graficos.drawString("Fecha de emisión: " + ut.getDate().getDate() + " de " + meses[ut.getDate().getMonth()] + " del " + ut.fechaActual().substring(6), 265, 30 + disdisd);

                        if (tipventa == 1) {
                            graficos.drawString("(X) Contado  ( ) Crédito", 265, 60 + disdisd);
                        } else {
                            graficos.drawString("( ) Contado  (X) Crédito", 265, 60 + disdisd);
                        }

                        graficos.drawString("Nombre y Apellido: " + cli.getApellido().toUpperCase().trim() + ", " + cli.getNombre().toUpperCase().trim(), 265, 40 + disdisd);
                        graficos.drawString("RUC: " + cli.getRuc().trim() + "-" + cli.getDiv().trim(), 265, 80 + disdisd);
                        graficos.drawString("Dirección: ", 265, 50 + disdisd);
                        graficos.drawString("Telefono: " + cli.getTelefono().trim(), 265, 70 + disdisd);

                        n = 0;
                        for (String[] art : list) {

                            if (art[0].length() > 11) {
                                graficos.drawString(art[0].substring(0, 11), 25, 110 + n + disdisd);
                            } else {
                                graficos.drawString(art[0], 25, 110 + n + disdisd);
                            }

                            graficos.drawString(art[1], 85, 110 + n + disdisd);
                            graficos.drawString(art[2], 130, 110 + n + disdisd);

                            graficos.drawString(art[3], 380, 110 + n + disdisd);
                            graficos.drawString(art[4], 440, 110 + n + disdisd);
                            graficos.drawString(art[5], 500, 110 + n + disdisd);
                            graficos.drawString(art[6], 555, 110 + n + disdisd);

                            n = n + 10;
                        }

                        graficos.setFont(new Font("Verdana", Font.BOLD, 6));
                        graficos.drawString(ut.redondeo(totexe), 446, 244 + disdisd);
                        graficos.drawString(ut.redondeo(tot5), 505, 244 + disdisd);
                        graficos.drawString(ut.redondeo(tot10), 550, 244 + disdisd);
                        graficos.drawString(ut.redondeo(totpagar), 550, 254 + disdisd);
                        graficos.drawString(ut.redondeo(tot5 / 21), 380, 289 + disdisd);
                        graficos.drawString(ut.redondeo(tot10 / 11), 455, 289 + disdisd);
                        graficos.drawString(ut.redondeo((tot5 / 21) + (tot10 / 11)), 538, 289 + disdisd);
                        graficos.drawString("Descuento: " + ut.redondeo(descuento), 130, 244 + disdisd);

                        graficos.setFont(new Font("Verdana", Font.PLAIN, 6));
                        numletra = new NtoLetras();
                        graficos.drawString(numletra.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar))) + "----", 30, 260 + disdisd);
                        graficos.setFont(new Font("Verdana", Font.PLAIN, 14));
                        graficos.setFont(new Font("Verdana", Font.PLAIN, 6));

                        ////tercera copia
                        disdisd = disdisd + 312;
                        graficos.setFont(new Font("Verdana", Font.PLAIN, 6));

                        graficos.drawString("Fecha de emisión: " + ut.getDate().getDate() + " de " + meses[ut.getDate().getMonth()] + " del " + ut.fechaActual().substring(6), 265, 30 + disdisd);

                        if (tipventa == 1) {
                            graficos.drawString("(X) Contado  ( ) Crédito", 265, 60 + disdisd);
                        } else {
                            graficos.drawString("( ) Contado  (X) Crédito", 265, 60 + disdisd);
                        }

                        graficos.drawString("Nombre y Apellido: " + cli.getApellido().toUpperCase().trim() + ", " + cli.getNombre().toUpperCase().trim(), 265, 40 + disdisd);
                        graficos.drawString("RUC: " + cli.getRuc().trim() + "-" + cli.getDiv().trim(), 265, 80 + disdisd);
                        graficos.drawString("Dirección: ", 265, 50 + disdisd);
                        graficos.drawString("Telefono: " + cli.getTelefono().trim(), 265, 70 + disdisd);

                        n = 0;
                        for (String[] art : list) {

                            if (art[0].length() > 11) {
                                graficos.drawString(art[0].substring(0, 11), 25, 110 + n + disdisd);
                            } else {
                                graficos.drawString(art[0], 25, 110 + n + disdisd);
                            }

                            graficos.drawString(art[1], 85, 110 + n + disdisd);
                            graficos.drawString(art[2], 130, 110 + n + disdisd);

                            graficos.drawString(art[3], 380, 110 + n + disdisd);
                            graficos.drawString(art[4], 440, 110 + n + disdisd);
                            graficos.drawString(art[5], 500, 110 + n + disdisd);
                            graficos.drawString(art[6], 555, 110 + n + disdisd);

                            n = n + 10;
                        }

                        graficos.setFont(new Font("Verdana", Font.BOLD, 6));
                        graficos.drawString(ut.redondeo(totexe), 446, 244 + disdisd);
                        graficos.drawString(ut.redondeo(tot5), 505, 244 + disdisd);
                        graficos.drawString(ut.redondeo(tot10), 550, 244 + disdisd);
                        graficos.drawString(ut.redondeo(totpagar), 550, 254 + disdisd);
                        graficos.drawString(ut.redondeo(tot5 / 21), 380, 289 + disdisd);
                        graficos.drawString(ut.redondeo(tot10 / 11), 455, 289 + disdisd);
                        graficos.drawString(ut.redondeo((tot5 / 21) + (tot10 / 11)), 538, 289 + disdisd);
                        graficos.drawString("Descuento: " + ut.redondeo(descuento), 130, 244 + disdisd);

                        graficos.setFont(new Font("Verdana", Font.PLAIN, 6));
                        numletra = new NtoLetras();
                        graficos.drawString(numletra.toLetras(Long.parseLong(ut.redondeoCompleto(totpagar))) + "----", 30, 260 + disdisd);
                        graficos.setFont(new Font("Verdana", Font.PLAIN, 14));
                        graficos.setFont(new Font("Verdana", Font.PLAIN, 6));

                        return Printable.PAGE_EXISTS;
                    } else {
                        return Printable.NO_SUCH_PAGE;
                    }
                }
            }

            Doc doc = new SimpleDoc(new PrintableClass(), flavor, null);
            try {

                System.out.println("Usando impresora" + service[indiceImpresora].getName());
                // Printing errors are only written to the console and the user sees no message,
                // unlike errors from settings lookup or job setup, which reach the dialog below.
                trabajo.print(doc, atributosImpresion);
            } catch (Exception pe) {
                System.out.println("Error al imprimir: " + pe.getMessage());
            }
        } catch (Exception e) {
            // The exception is shown in a dialog with no parent window, so this must run where
            // Swing can show a dialog.
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }
    }

}
