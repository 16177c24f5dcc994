/*
 * Turns lists of string rows, and in a few cases database rows, into JasperReports documents. The
 * result is shown in a maximized viewer window or, for some listings and depending on a
 * configuration switch, written to a PDF file that is then opened. Each public method loads a
 * compiled .jasper file from the classpath and builds a parameter map, mostly from a
 * caller-supplied String array. Most then wrap the row list in an anonymous JRDataSource that
 * walks it by index and maps field names to array positions, fill the report and display it. The
 * row list is stored in the shared field prod first, and the data source reads that field during
 * the fill, which runs before the method returns. A few methods instead fill from a JDBC
 * connection or run their own queries to gather parameters and rows.
 */
package Util;

import Model.PagochapaVO;
import Model.ParametroVO;

import java.awt.Desktop;
import java.awt.Dialog;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import jdbc.CadConexion;
import jdbc.Conexion;
import jdbc.DB;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * The only state is the helper instance and the current row list, so one instance can run many
 * reports one after another. Each method that takes a list overwrites prod before it fills, and
 * nothing from one report carries into the next.
 */
public class reportCobrador {

     /**
      * Created once per instance and called from several methods below. Its results end up in PDF
      * file names, in parameter maps and in row arrays built from database columns.
      */
     private utGen ut= new utGen();
    /**
     * Rows of the report being built. The anonymous data sources read this field, not the method
     * argument, each time the filler calls next or getFieldValue, so the list has to stay in place
     * and unchanged until fillReport returns. A null list makes the first next call throw
     * NullPointerException, which ends in the method's catch block with no report shown.
     */
    List<String[]> prod;
    List<String[]> lis;
  
    /**
     * Collection listing from reportLisCobros. dat[0] to dat[2] become the zona, cobrador and
     * impresor parameters. Each row gives codigo, nombre, telefono, direccion and dias from
     * positions 0, 1, 2, 3 and 4. The output path depends on the preview setting read from
     * Conexion.getConf().
     */
    public void runReport(List<String[]> list, final String dat[]) {
        // Stored before the data source is created because the anonymous class reads prod. The
        // assignment replaces whatever list an earlier report on this instance left behind.
        prod = list;
        try {

            // The leading slash makes the lookup start at the classpath root rather than at this
            // class's package. getResource returns null when the compiled file is not packaged
            // with the application.
            URL master = getClass().getResource("/reportes/reportLisCobros.jasper");
            // Prints the resolved URL, or null, so the location the file was loaded from can be
            // checked on the console.
            System.out.println("master " + master);
            // A missing report is reported to the user and this report is abandoned; the caller
            // regains control.
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                // loadObject reads an already compiled report, so no JRXML compilation happens
                // while the program runs. The cast expects the file to hold a serialized
                // JasperReport. Anything else throws ClassCastException, which is not a
                // JRException, so it bypasses this dialog and reaches the outer catch instead.
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                // A compiled report that cannot be read is reported to the user and this report is
                // abandoned. The code below never runs with a null report.
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            // Raw Map of parameter name to value, as fillReport takes it. The keys must match the
            // parameter names declared in the compiled report for the values to show up in it.
            Map parametro = new HashMap();
            // dat is read only by position: 0 zona, 1 cobrador, 2 impresor. Any further entries
            // are ignored by this method.
            parametro.put("zona", dat[0]);
            parametro.put("cobrador", dat[1]);
            parametro.put("impresor", dat[2]);

            // Anonymous source over prod. A new one is built on every call, so each run starts
            // from the first row no matter how earlier runs ended.
            JRDataSource data = new JRDataSource() {
                // The cursor starts before the first row. The filler calls next before it asks for
                // any field, which moves the cursor onto row 0.
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Pre-increment, then compare. With three rows the calls see 0, 1 and 2 and
                    // return true, then see 3 and return false. An empty list returns false on the
                    // first call, and what is printed then depends on the report's own no-data
                    // setting.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                    // Field names are matched exactly, case included. The checks are independent
                    // ifs, so a declared field whose name matches none of them gets null.
                    if ("codigo".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("nombre".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("direccion".equals(jrf.getName())) {
                        // direccion reads position 3 while telefono reads position 2. The row
                        // layout is therefore code, name, phone, address, days, which is not the
                        // order in which these checks appear.
                        value = prod.get(inddet)[3];
                    }

                    if ("telefono".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("dias".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }

                    return value;
                }

            };

            // 0: show in viewer, 1: export to PDF and open it
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                // fillReport pulls every row through data now, before the viewer exists. The
                // viewer works from the finished JasperPrint and never touches prod.
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                // With false, closing the viewer window closes only that window and the rest of
                // the program keeps running.
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("NORTEVIA COMERCIAL  ");
                // APPLICATION_EXCLUDE keeps the viewer usable while an application-modal dialog is
                // open elsewhere in the program.
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                // setVisible returns at once, so the method ends while the window stays open. A
                // second call opens a second window.
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {

                // Reached only when the setting is 1. The setting is read again for this test, and
                // a value other than 0 or 1 fails both tests, so the method ends with nothing
                // filled or shown.
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

                // Builds a stamp from ut.fechaActual and ut.getHora with slashes and colons
                // removed. A slash would act as a folder separator and a colon is not allowed in
                // Windows file names. Two exports that produce the same stamp write to the same
                // file name, the later one replacing the earlier.
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                // The file goes into a fixed folder on drive C. If that folder does not exist, the
                // export throws and control passes to the outer catch without anything being
                // opened.
                JasperExportManager.exportReportToPdfFile(jasperPrint,
                        "c:/REPORTES/rep" + hora + ".pdf");

                try {
                    // The path is rebuilt from the same stamp, so it names exactly the file just
                    // written.
                    File path = (new File("c:/REPORTES/rep" + hora + ".pdf"));
                    // Opens the PDF with the program the operating system associates with PDF
                    // files. An IOException, for example when no such program exists, is caught
                    // just below and nothing further happens. A platform without Desktop support
                    // throws UnsupportedOperationException, which goes to the outer catch.
                    Desktop.getDesktop().open(path);
                } catch (IOException ex) {

                }

            }

        } catch (Exception j) {
            // Everything past the two load checks lands here, including a short dat array, a short
            // row, or a fill or export failure. The user sees nothing, and the message goes only
            // to the console.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }

     /**
      * Same zona, cobrador and impresor parameters and the same five-column row layout as
      * runReport, filled into reportListaCobrar. It follows the preview setting too: 0 opens the
      * viewer, 1 writes a PDF and opens it.
      */
     public void runReportListacobrar(List<String[]> list, final String dat[]) {
        // Replaces the shared list. The source below reads it during the fill inside this call.
        prod = list;
        try {

            // Only the report file differs from runReport. Each method keeps its own copy of the
            // mapping, so a change here does not carry over to runReport.
            URL master = getClass().getResource("/reportes/reportListaCobrar.jasper");
            System.out.println("master " + master);
            // A null URL ends the method after a dialog, and the calling screen carries on
            // normally.
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                // JRException covers a file that cannot be read as a report. The dialog shows its
                // message, and the method returns before any parameter is built.
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // dat must hold at least three entries. Positions 0 to 2 are read and the rest are
            // ignored.
            parametro.put("zona", dat[0]);
            parametro.put("cobrador", dat[1]);
            parametro.put("impresor", dat[2]);

            JRDataSource data = new JRDataSource() {
                // A fresh cursor per call, independent of earlier runs even though prod is shared.
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Returns true once per element of prod, in list order, so rows reach the
                    // report in the order the caller built them.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                    // The filler calls this only after next has returned true, so inddet points at
                    // an existing row. Each check indexes prod.get(inddet) again rather than
                    // caching the row.
                    if ("codigo".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("nombre".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("direccion".equals(jrf.getName())) {
                        // direccion comes from position 3 and telefono from position 2, the same
                        // layout as in runReport.
                        value = prod.get(inddet)[3];
                    }

                    if ("telefono".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("dias".equals(jrf.getName())) {
                        // dias is the highest index read. A row with fewer than five entries
                        // throws ArrayIndexOutOfBoundsException here when the report declares
                        // dias, and that aborts the whole fill.
                        value = prod.get(inddet)[4];
                    }

                    return value;
                }

            };

            // Mode 0: fill and show in the Jasper viewer.
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("NORTEVIA COMERCIAL  ");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {

                // Mode 1: the same fill, then export instead of a window.
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

                // The file name carries no report name, so PDFs from different listings share the
                // rep prefix and differ only by stamp.
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint,
                        "c:/REPORTES/rep" + hora + ".pdf");

                try {
                    File path = (new File("c:/REPORTES/rep" + hora + ".pdf"));
                    // If the file cannot be opened, the handler below does nothing and the PDF
                    // stays on disk.
                    Desktop.getDesktop().open(path);
                } catch (IOException ex) {

                }

            }

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }

    /**
     * Simplified statement from reportExtractoSimplificado. Besides zona, cobrador and impresor it
     * adds guarani and dolar, taken from dat[3] and dat[4] through ut.cambNumero, so dat needs
     * five entries. Rows give codigo, nombre, total, pagado and saldo from positions 0 to 4.
     */
    public void runReportExtractolista(List<String[]> list, final String dat[]) {
        // The shared list is replaced here. The statement rows come from it during the fill below.
        prod = list;
        try {

            // A separate compiled file from the collection listings, with its own field names.
            URL master = getClass().getResource("/reportes/reportExtractoSimplificado.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                // Loading happens before dat is touched, so a missing or unreadable file is
                // reported even when dat is too short.
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            parametro.put("zona", dat[0]);
            parametro.put("cobrador", dat[1]);
            parametro.put("impresor", dat[2]);
            // guarani and dolar go through ut.cambNumero before they are stored, unlike the three
            // text values above, which go in as given.
            parametro.put("guarani", ut.cambNumero(dat[3]));
            parametro.put("dolar", ut.cambNumero(dat[4]));
            
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // An empty list makes the first call return false. Whether the report then
                    // shows headers, a blank page or nothing is decided by the compiled file.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                    // Each matching check assigns from the current row. A field declared in the
                    // report but not listed here gets null.
                    if ("codigo".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("nombre".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    // total, pagado and saldo are handed on as the String objects held in the row,
                    // so the report receives text rather than numbers. Any formatting must already
                    // be in the strings.
                    if ("total".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("pagado".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }

                    if ("saldo".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }

                    return value;
                }

            };

            // The preview setting picks the viewer here or the PDF export in the branch below.
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("NORTEVIA COMERCIAL  ");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {

                // Fill for the PDF path. The rows are consumed once, and the export below works
                // from this print.
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

                // The stamp contains only what ut.fechaActual and ut.getHora return, minus slashes
                // and colons, so the name can be no finer than what ut.getHora returns.
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint,
                        "c:/REPORTES/rep" + hora + ".pdf");

                try {
                    File path = (new File("c:/REPORTES/rep" + hora + ".pdf"));
                    Desktop.getDesktop().open(path);
                } catch (IOException ex) {

                }

            }

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }

    /**
     * Listing from reportListadoRM, built with an empty parameter map. Each row needs eight
     * entries: position 0 is not read, and positions 1 to 7 feed CEDULA, CLIENTE, ESTADO, FECHA,
     * USUARIO, MAQUINA and PAGARE.
     */
    public void runReporteModificado(List<String[]> list, final String dat[]) {
        // Replaces the shared row list for this fill.
        prod = list;
        try {

            // Another independent report file. Its upper-case field names have to match the checks
            // below.
            URL master = getClass().getResource("/reportes/reportListadoRM.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            // Nothing is put into the map, so every parameter the report declares falls back to
            // its own default.
            Map parametro = new HashMap();

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // One true per row and then false. The cursor never moves backwards, so the
                    // source serves a single pass.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                    // Upper-case field names, unlike the lower-case ones of the collection
                    // listings. The case has to match the report's declarations exactly.
                    if ("CEDULA".equals(jrf.getName())) {
                        // CEDULA starts at position 1. A caller building rows for this method has
                        // to leave position 0 for a value this report does not read.
                        value = prod.get(inddet)[1];
                    }
                    if ("CLIENTE".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("ESTADO".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }

                    if ("FECHA".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("USUARIO".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    if ("MAQUINA".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }
                    // PAGARE at position 7 is the highest index read, so rows need at least eight
                    // entries when PAGARE is declared.
                    if ("PAGARE".equals(jrf.getName())) {
                        value = prod.get(inddet)[7];
                    }

                    
                    return value;
                }

            };

            // Mode 0 opens the viewer and mode 1 exports below, as in the other collection
            // listings.
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("NORTEVIA COMERCIAL  ");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {

                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

                // The stamp is built the same way as in the other exports, so PDFs from this
                // listing land in the same folder under the same prefix.
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint,
                        "c:/REPORTES/rep" + hora + ".pdf");

                try {
                    File path = (new File("c:/REPORTES/rep" + hora + ".pdf"));
                    Desktop.getDesktop().open(path);
                } catch (IOException ex) {

                }

            }

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }

    /**
     * Same parameters and first five columns as runReportExtractolista, filled into
     * reportExtractoSimplificado1, plus a sixth column cha from position 5. Rows need six entries
     * when cha is declared, and dat needs five.
     */
    public void runReportExtractolista1(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // A different file from runReportExtractolista's, even though the parameters match.
            URL master = getClass().getResource("/reportes/reportExtractoSimplificado1.jasper");
            System.out.println("master " + master);
            if (master == null) {
                // The console text differs slightly from the dialog text, and only the dialog
                // reaches the user.
                System.out.println("No encuentro el archivo del reporte");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte : " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            parametro.put("zona", dat[0]);
            parametro.put("cobrador", dat[1]);
            parametro.put("impresor", dat[2]);
            // dat[3] and dat[4] pass through ut.cambNumero, as in runReportExtractolista.
            parametro.put("guarani", ut.cambNumero(dat[3]));
            parametro.put("dolar", ut.cambNumero(dat[4]));

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Same single-pass cursor as the other sources.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                    if ("codigo".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("nombre".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("total".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("pagado".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }

                    if ("saldo".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }

                    // cha at position 5 is the only column this report adds over
                    // runReportExtractolista.
                    if ("cha".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }

                    return value;
                }

            };

            // Mode 0 opens the viewer. Mode 1, in the branch below, writes and opens a PDF.
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("NORTEVIA COMERCIAL  ");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {

                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

                // hora is local to this branch, so nothing of the stamp survives between calls.
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint,
                        "c:/REPORTES/rep" + hora + ".pdf");

                try {
                    File path = (new File("c:/REPORTES/rep" + hora + ".pdf"));
                    Desktop.getDesktop().open(path);
                } catch (IOException ex) {

                }

            }

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }

    /**
     * Listing from reportResicionListado with no caller parameters. It opens the viewer directly
     * and does not consult the preview setting. field1 to field8 read positions 1 to 8, so
     * position 0 of each row is not read and rows need nine entries.
     */
    public void runReportListadoResicion(List<String[]> list) {
        // Rows for the fill below.
        prod = list;

        try {

            // The method takes only the list, so everything the report shows beyond the rows comes
            // from the file itself.
            URL master = getClass().getResource("/reportes/reportResicionListado.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte : " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            // No parameters are put, so the report relies on its own defaults.
            Map parametro = new HashMap();

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;
                    // Here fieldN reads position N: field1 gets row[1] and field8 gets row[8].
                    if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = prod.get(inddet)[7];
                    }
                    if ("field8".equals(jrf.getName())) {
                        value = prod.get(inddet)[8];
                    }
                    return value;
                }

            };
            // There is no PDF branch: the fill and the viewer run unconditionally once the file
            // has loaded.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }

    /**
     * Listing from reportListado. dat[0] to dat[4] give zona, cobrador, impresor, sald and
     * saldolar. Rows carry seven entries, in the order nombre, nrocuota, montocuota, entregado,
     * atraso, vencimiento, total.
     */
    public void runReportListadoAdm(List<String[]> list, final String dat[]) {
        // Replaces the shared list.
        prod = list;
        try {

            // Same file name pattern as reportListado2 in runReportListado2, but a separate file.
            URL master = getClass().getResource("/reportes/reportListado.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                // Loading uses the URL found above. A JRException here stops the method before the
                // parameters are read.
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            parametro.put("zona", dat[0]);
            parametro.put("cobrador", dat[1]);
            parametro.put("impresor", dat[2]);
            // sald and saldolar are passed as the raw dat strings, without the ut.cambNumero step
            // used by runReportExtractolista.
            parametro.put("sald", dat[3]);
            parametro.put("saldolar", dat[4]);

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // With seven rows, next returns true seven times and then false.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;
                    // Position 0 is nombre here, not codigo. This layout differs from the
                    // collection listings and from the statement listings.
                    if ("nombre".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("nrocuota".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("montocuota".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("entregado".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("atraso".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("vencimiento".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    // total at position 6 is the highest index read, so rows need seven entries
                    // when it is declared.
                    if ("total".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }

                    return value;
                }

            };

            // The preview setting picks the viewer here or the PDF export below.
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("NORTEVIA COMERCIAL  ");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {

                // Fill for the PDF path.
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint,
                        "c:/REPORTES/rep" + hora + ".pdf");

                try {
                    File path = (new File("c:/REPORTES/rep" + hora + ".pdf"));
                    Desktop.getDesktop().open(path);
                } catch (IOException ex) {

                }

            }

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }

    /**
     * Uses the same five parameters as runReportListadoAdm but a four-entry row: nombre, nrocuota,
     * montocuota, vencimiento. vencimiento is at position 3 here, not 5 as in runReportListadoAdm,
     * so rows built for one of these methods cannot be passed to the other unchanged.
     */
    public void runReportListadoAdmCobrados(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // reportListadoCobrado is a separate file from reportListado, and its fields follow
            // the shorter row.
            URL master = getClass().getResource("/reportes/reportListadoCobrado.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // dat needs five entries, read in the same order as in runReportListadoAdm.
            parametro.put("zona", dat[0]);
            parametro.put("cobrador", dat[1]);
            parametro.put("impresor", dat[2]);
            parametro.put("sald", dat[3]);
            parametro.put("saldolar", dat[4]);

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Single pass over the rows in list order.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;
                    if ("nombre".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("nrocuota".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("montocuota".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    // The last of four positions; any entries past position 3 are not read.
                    if ("vencimiento".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }

                    return value;
                }

            };

            // Mode 0 opens the viewer, and mode 1 exports below.
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("NORTEVIA COMERCIAL  ");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {

                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

                // Stamp for the PDF name. A listing exported under the same stamp as another would
                // reuse its file name.
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint,
                        "c:/REPORTES/rep" + hora + ".pdf");

                try {
                    File path = (new File("c:/REPORTES/rep" + hora + ".pdf"));
                    Desktop.getDesktop().open(path);
                } catch (IOException ex) {

                }

            }

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }

    /**
     * Statement listing from reportExtractoSimplificadoAdm. dat needs six entries: zona, cobrador
     * and impresor, then tot, pag and sald as raw strings. Rows need seven: codigo, nombre, total,
     * pagado, saldo, direccion and telefono at positions 0 to 6.
     */
    public void runReportExtractolistaAdm(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // Separate file from reportExtractoSimplificado, with two extra columns.
            URL master = getClass().getResource("/reportes/reportExtractoSimplificadoAdm.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            parametro.put("zona", dat[0]);
            parametro.put("cobrador", dat[1]);
            parametro.put("impresor", dat[2]);
            // tot, pag and sald come from dat[3] to dat[5] unchanged, with no conversion step.
            parametro.put("tot", dat[3]);
            parametro.put("pag", dat[4]);
            parametro.put("sald", dat[5]);
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // An empty list gives false at once, and the report's no-data setting decides
                    // the output.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                    if ("codigo".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("nombre".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("total".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("pagado".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }

                    if ("saldo".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }

                    // direccion follows saldo at position 5 and telefono sits at 6. In runReport
                    // they are at 3 and 2.
                    if ("direccion".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }

                    if ("telefono".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }

                    return value;
                }

            };

            // The preview setting picks the viewer or the PDF export.
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("NORTEVIA COMERCIAL  ");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {

                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

                // Stamp for the PDF name, built from ut.fechaActual and ut.getHora with separators
                // removed.
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint,
                        "c:/REPORTES/rep" + hora + ".pdf");

                try {
                    File path = (new File("c:/REPORTES/rep" + hora + ".pdf"));
                    Desktop.getDesktop().open(path);
                } catch (IOException ex) {

                }

            }

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }

    /**
     * Same parameters as runReportExtractolistaAdm, filled into
     * reportExtractoSimplificadoAdmSecuestro. There is no pagado column: saldo still comes from
     * position 4, telefono from 6 and direccion from 7, so rows need eight entries when direccion
     * is declared.
     */
    public void runReportExtractolistaAdm2(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // Separate file from runReportExtractolistaAdm's, with a slightly different column
            // set.
            URL master = getClass().getResource("/reportes/reportExtractoSimplificadoAdmSecuestro.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            parametro.put("zona", dat[0]);
            parametro.put("cobrador", dat[1]);
            parametro.put("impresor", dat[2]);
            parametro.put("tot", dat[3]);
            parametro.put("pag", dat[4]);
            // dat needs six entries, mapped exactly as in runReportExtractolistaAdm.
            parametro.put("sald", dat[5]);
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                    if ("codigo".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("nombre".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("total".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
               
                    // Position 3 is not read. A seven-entry row shaped for
                    // runReportExtractolistaAdm gives saldo correctly, but direccion at position 7
                    // is then out of range.
                    if ("saldo".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                
                    // direccion reads position 7 while telefono stays at 6.
                    if ("direccion".equals(jrf.getName())) {
                        value = prod.get(inddet)[7];
                    }

                    if ("telefono".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }

                    return value;
                }

            };

            // The preview setting chooses the viewer or the PDF export.
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("NORTEVIA COMERCIAL  ");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {

                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint,
                        "c:/REPORTES/rep" + hora + ".pdf");

                try {
                    File path = (new File("c:/REPORTES/rep" + hora + ".pdf"));
                    Desktop.getDesktop().open(path);
                } catch (IOException ex) {

                }

            }

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }

    /**
     * Same parameters and seven-entry row as runReportListadoAdm, filled into reportListado2. The
     * two methods differ only in the report file.
     */
    public void runReportListado2(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // The only difference from runReportListadoAdm is this file name.
            URL master = getClass().getResource("/reportes/reportListado2.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            parametro.put("zona", dat[0]);
            parametro.put("cobrador", dat[1]);
            parametro.put("impresor", dat[2]);
            parametro.put("sald", dat[3]);
            // sald and saldolar come in as the raw dat strings.
            parametro.put("saldolar", dat[4]);

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;
                    // Row layout: nombre, nrocuota, montocuota, entregado, atraso, vencimiento,
                    // total at positions 0 to 6.
                    if ("nombre".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("nrocuota".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("montocuota".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("entregado".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("atraso".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("vencimiento".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    if ("total".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }

                    return value;
                }

            };

            // Mode 0 opens the viewer, and mode 1 exports below.
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("NORTEVIA COMERCIAL  ");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {

                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

                // Stamp for the exported file, built as in the other exports.
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint,
                        "c:/REPORTES/rep" + hora + ".pdf");

                try {
                    File path = (new File("c:/REPORTES/rep" + hora + ".pdf"));
                    Desktop.getDesktop().open(path);
                } catch (IOException ex) {

                }

            }

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }

    /**
     * Fills reportListadoChapaR from eight numbered parameters and opens the viewer without
     * consulting the preview setting. Most fields read the row position with their own number, and
     * field13 reads position 13, so rows need fourteen entries when field13 is declared.
     */
    public void runReportListadoChapa(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // The file ends in R, unlike reportListadoChapa2 used by runReportListadoChapa2.
            URL master = getClass().getResource("/reportes/reportListadoChapaR.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // Parameter names count from 1 while dat counts from 0, so parameterN receives
            // dat[N-1]. For example parameter3 gets dat[2], and dat must hold eight entries.
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
            parametro.put("parameter3", dat[2]);
            parametro.put("parameter4", dat[3]);
            parametro.put("parameter5", dat[4]);
            parametro.put("parameter6", dat[5]);
            parametro.put("parameter7", dat[6]);
            parametro.put("parameter8", dat[7]);

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Single pass over prod in list order.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                    // For field1 to field9, fieldN reads position N; field4, for example, gets
                    // row[4].
                    if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = prod.get(inddet)[7];
                    }
                    if ("field8".equals(jrf.getName())) {
                        value = prod.get(inddet)[8];
                    }
                    if ("field9".equals(jrf.getName())) {
                        value = prod.get(inddet)[9];
                    }
                    if ("field10".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("field11".equals(jrf.getName())) {
                        // field11 to field13 again read the position with their own number.
                        value = prod.get(inddet)[11];
                    }
                    if ("field12".equals(jrf.getName())) {
                        value = prod.get(inddet)[12];
                    }
                    if ("field13".equals(jrf.getName())) {
                        value = prod.get(inddet)[13];
                    }
                    return value;
                }

            };
            // The fill runs straight away. This listing has no PDF option.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }



/**
 * Two-column listing from reportListadoChapaRobse: field1 and field2 take positions 0 and 1 of
 * each row, and no parameters are passed. Only the viewer is used.
 */
public void runReportListadoChapaObse(List<String[]> list) {
        // The only input is this list, so rows need just two entries.
        prod = list;
        try {

            URL master = getClass().getResource("/reportes/reportListadoChapaRobse.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            // An empty map, so the report's own parameter defaults apply.
            Map parametro = new HashMap();

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // One true per row and then false.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                    // Here fieldN reads position N-1.
                    if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }

                    return value;
                }

            };
            // The viewer opens without checking the preview setting.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }

    /**
     * Listing from reportListadoEnProceso with an empty parameter map, shown only in the viewer.
     * Fields 1, 2 and 5 to 13 read the position with their own number, and field4 joins positions
     * 3 and 4. Rows need fourteen entries when field13 is declared.
     */
    public void runReportListadoEnProceso(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // Separate file. Its field names are the generic fieldN names matched below.
            URL master = getClass().getResource("/reportes/reportListadoEnProceso.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            // No parameters are put for this report.
            Map parametro = new HashMap();

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Single pass over prod.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                    if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        // Joins positions 3 and 4 around a spaced dash: "A12" and "B34" give "A12
                        // - B34". Java string concatenation renders a null element as the text
                        // null, for example "null - B34".
                        value = prod.get(inddet)[3] + " - " + prod.get(inddet)[4];
                    }

                    // From field5 on, fieldN again reads position N.
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = prod.get(inddet)[7];
                    }
                    if ("field8".equals(jrf.getName())) {
                        value = prod.get(inddet)[8];
                    }
                    if ("field9".equals(jrf.getName())) {
                        value = prod.get(inddet)[9];
                    }
                    if ("field10".equals(jrf.getName())) {
                        value = prod.get(inddet)[10];
                    }
                    if ("field11".equals(jrf.getName())) {
                        value = prod.get(inddet)[11];
                    }
                    if ("field12".equals(jrf.getName())) {
                        value = prod.get(inddet)[12];
                    }
                    if ("field13".equals(jrf.getName())) {
                        value = prod.get(inddet)[13];
                    }
                    return value;
                }

            };
            // Fill, then the viewer. There is no export branch.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }

    
    
    /**
     * Same eight numbered parameters as runReportListadoChapa, filled into reportListadoChapa2.
     * field1 to field10 each read the position with their own number, so position 0 is not read
     * and rows need eleven entries when field10 is declared.
     */
    public void runReportListadoChapa2(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // A different file from reportListadoChapaR.
            URL master = getClass().getResource("/reportes/reportListadoChapa2.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // dat[0] to dat[7] go to parameter1 to parameter8, in order.
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
            parametro.put("parameter3", dat[2]);
            parametro.put("parameter4", dat[3]);
            parametro.put("parameter5", dat[4]);
            parametro.put("parameter6", dat[5]);
            parametro.put("parameter7", dat[6]);
            parametro.put("parameter8", dat[7]);

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Returns true once per row.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                    // Starts at position 1, so callers can keep an identifier at position 0
                    // without it reaching the report.
                    if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = prod.get(inddet)[7];
                    }
                    if ("field8".equals(jrf.getName())) {
                        value = prod.get(inddet)[8];
                    }
                    if ("field9".equals(jrf.getName())) {
                        value = prod.get(inddet)[9];
                    }
                    // field10 reads position 10, the highest index used here.
                    if ("field10".equals(jrf.getName())) {
                        value = prod.get(inddet)[10];
                    }
                   
                    return value;
                }

            };
            // Viewer only.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
    
    /**
     * Fills reportDivisionChapa2 with four parameters: parameter1 and parameter2 from dat[0] and
     * dat[1], then ganancia and egreso from dat[2] and dat[3]. Rows supply field1 to field5 from
     * positions 0 to 4.
     */
    public void runReportListadoChapaDIVISION(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // The report file for this method. runReportListadoChapaDIVISIONs uses report11
            // instead.
            URL master = getClass().getResource("/reportes/reportDivisionChapa2.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
            // Named parameters follow the numbered ones, so dat order matters: swapping dat[2] and
            // dat[3] would swap ganancia and egreso on the report.
            parametro.put("ganancia", dat[2]);
            parametro.put("egreso", dat[3]);
          
            

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Single pass over prod.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                    // fieldN reads position N-1: field1 gets row[0] and field5 gets row[4].
                    if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                  
                   
                    return value;
                }

            };
            // Viewer only, with no preview-setting check.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }

    
    /**
     * Fills report7simple from nine numbered parameters, parameter1 to parameter9 taken from
     * dat[0] to dat[8], with the report's own query supplying the data through the connection
     * returned by Conexion.conectar(). No row list is involved, and prod is left as it was.
     */
    public void runReportLIQUIDACION(final String dat[]) {
        try {

            // A compiled report that carries its own query, unlike the row-list reports above.
            URL master = getClass().getResource("/reportes/report7simple.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // dat must hold nine entries. parameterN gets dat[N-1], so parameter9 gets dat[8].
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
            parametro.put("parameter3", dat[2]);
            parametro.put("parameter4", dat[3]);
            parametro.put("parameter5", dat[4]);
            parametro.put("parameter6", dat[5]);
            parametro.put("parameter7", dat[6]);
            parametro.put("parameter8", dat[7]); 
            parametro.put("parameter9", dat[8]); 

            JRDataSource data = new JRDataSource() {

                @Override
                public boolean next() throws JRException {
                    return false;
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;
                  

                    return value;
                }

            };
            // The third argument is a JDBC connection, so the filler runs the query compiled into
            // report7simple against it, and the parameters above are available to that query.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, Conexion.conectar());
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
    /**
     * Fills reportListadoPagoConCheque with parameter1 to parameter4 from dat[0] to dat[3]. field1
     * to field11 read the position with their own number, so position 0 is not read and rows need
     * twelve entries when field11 is declared. Viewer only.
     */
    public void runReportListadoPagagoconCheque(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // The report file for this listing.
            URL master = getClass().getResource("/reportes/reportListadoPagoConCheque.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // Four numbered parameters. Entries of dat beyond index 3 are ignored.
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
            parametro.put("parameter3", dat[2]);
            parametro.put("parameter4", dat[3]);
     

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Returns true once per row.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                    // fieldN reads position N, so field1 gets row[1].
                    if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = prod.get(inddet)[7];
                    }
                    if ("field8".equals(jrf.getName())) {
                        value = prod.get(inddet)[8];
                    }
                    if ("field9".equals(jrf.getName())) {
                        value = prod.get(inddet)[9];
                    }
                    if ("field10".equals(jrf.getName())) {
                        value = prod.get(inddet)[10];
                    }
                    // field11 is the highest index read, at position 11.
                    if ("field11".equals(jrf.getName())) {
                        value = prod.get(inddet)[11];
                    }
                   
                    return value;
                }

            };
            // Fill, then the viewer, with no preview-setting check.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
    
  /**
   * reportOtrosIngGastos with parameter1 to parameter7 from dat[0] to dat[6], so dat needs seven
   * entries. field1 to field7 read positions 0 to 6, one below the field number.
   */
  public void runReportListadoGastoOtrosingresos(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // The report file for this listing.
            URL master = getClass().getResource("/reportes/reportOtrosIngGastos.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // parameterN gets dat[N-1]. parameter7 reads dat[6], the last entry used.
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
            parametro.put("parameter3", dat[2]);
            parametro.put("parameter4", dat[3]);
            parametro.put("parameter5", dat[4]);
            parametro.put("parameter6", dat[5]);
            parametro.put("parameter7", dat[6]);

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Single pass over prod.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                    // fieldN reads position N-1, so a seven-entry row is enough.
                    if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }
                   
                   
                    return value;
                }

            };
            // Viewer only.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
   
  
     /**
      * report11 with parameter1 to parameter4 from dat[0] to dat[3], and five columns from
      * positions 0 to 4. The viewer title is set to an empty string, unlike in the other methods.
      */
     public void runReportListadoChapaDIVISIONs(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // A different file from reportDivisionChapa2, though the five-column row layout is the
            // same.
            URL master = getClass().getResource("/reportes/report11.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
            parametro.put("parameter3", dat[2]);
            
            // The fourth numbered parameter, so dat needs four entries.
            parametro.put("parameter4", dat[3]);

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Returns true once per row.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                    // field1 to field5 read positions 0 to 4.
                    if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                  
                   
                    return value;
                }

            };
            // Viewer only.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
    
    
  /**
   * reporteCobranza with a single parameter from dat[0] and nine named columns: cliente, fecha,
   * tipo, deuda, moneda, dias, cantidad, ultimo and estado at positions 0 to 8.
   */
  public void runReportListadoCOBRANZA(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // The report file, whose lower-case field names match the checks below.
            URL master = getClass().getResource("/reportes/reporteCobranza.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // Only dat[0] is read, so a one-element array is enough.
            parametro.put("parameter1", dat[0]);
          
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Single pass over prod.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                    // Each name must match one declared field of reporteCobranza exactly. Names
                    // that do not match get null.
                    if ("cliente".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("fecha".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("tipo".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("deuda".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("moneda".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("dias".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }
                    if ("ultimo".equals(jrf.getName())) {
                        value = prod.get(inddet)[7];
                    }
                    // estado at position 8 is the highest index read, so rows need nine entries.
                    if ("estado".equals(jrf.getName())) {
                        value = prod.get(inddet)[8];
                    }
                   
                   
                    return value;
                }

            };
            // Viewer only.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
    
  
   /**
    * reportePagosCambioVolante with parameter1 and parameter2 from dat[0] and dat[1]. field1 to
    * field8 read positions 1 to 8, so position 0 is not read and rows need nine entries.
    */
   public void runReportListadoPagocambiovolante(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // The report file for this listing.
            URL master = getClass().getResource("/reportes/reportePagosCambioVolante.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // Two numbered parameters. dat needs two entries.
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
          

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Returns true once per row.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                  // fieldN reads position N, starting at field1 with row[1].
                  if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = prod.get(inddet)[7];
                    }
                    if ("field8".equals(jrf.getName())) {
                        value = prod.get(inddet)[8];
                    }
           
                    return value;
                }

            };
            // Viewer only.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
    
   
     /**
      * report13CV with four numbered parameters from dat[0] to dat[3], and three columns from
      * positions 0 to 2.
      */
     public void runReportListadoLiquidacambiovolante(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // The report file for this listing.
            URL master = getClass().getResource("/reportes/report13CV.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // parameterN gets dat[N-1]. dat needs four entries.
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
            parametro.put("parameter3", dat[2]);
            parametro.put("parameter4", dat[3]); 
          

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Single pass over prod.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                  // field1 to field3 read positions 0 to 2. Entries past position 2 are not read.
                  if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                   
           
                    return value;
                }

            };
            // Viewer only.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
    
   /**
    * report13Chaperia with parameter1 to parameter6 from dat[0] to dat[5], and two columns from
    * positions 0 and 1. runReportListadoLiquidaChaperia2 fills the same report from data it
    * queries itself.
    */
   public void runReportListadoLiquidaChaperia(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // Same file as runReportListadoLiquidaChaperia2, so both methods must keep the same
            // parameter names and row shape.
            URL master = getClass().getResource("/reportes/report13Chaperia.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // dat needs six entries, matching the six parameters.
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
            parametro.put("parameter3", dat[2]);
            parametro.put("parameter4", dat[3]); 
            parametro.put("parameter5", dat[4]); 
            parametro.put("parameter6", dat[5]); 
          

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Returns true once per row.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                  // field1 and field2 read positions 0 and 1.
                  if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    
                   
           
                    return value;
                }

            };
            
            List<JRDataSource> listjr = new ArrayList<>();
            listjr.add(data);
            JRBeanCollectionDataSource jbds= new JRBeanCollectionDataSource(listjr);
            
            // The fill consumes data directly, reading each row's positions 0 and 1.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
   
   
   /**
    * Gathers everything for report13Chaperia from the database for the expense number cod, then
    * fills and shows it. The first query loads the header values into dat, and the second loads
    * the per-chassis payment lines into a local list; only then is the report loaded. A failing
    * query shows a dialog, but the method goes on, so the report can appear with null parameters
    * or without rows.
    */
   public void runReportListadoLiquidaChaperia2(final int cod) {
        // Six slots, matching parameter1 to parameter6. If the first query returns no row they all
        // stay null.
        String[] dat = new String[6];
        // Local row list. This method does not touch prod, and the data source below reads this
        // list instead.
        List<String[]> list=new ArrayList<String[]>();
       
        try{
            DB.conecta();
            // total is computed in SQL as g_monto minus g_deuda_monto minus g_adelanto_monto: with
            // 1,000,000, 200,000 and 100,000 it is 700,000. The left join keeps the gasto row even
            // without a matching funcionariochaperia row, in which case nombre is null.
            String sql="select \n" +
                            "g_funcionario,g_fecha,g_monto,g_deuda_monto,g_adelanto_monto,g_funcionario,id,nombre,\n" +
                            "(g_monto-g_deuda_monto-g_adelanto_monto) AS total\n" +
                            "from gasto\n" +
                            "left join funcionariochaperia on id=g_funcionario\n" +
                            "where g_nro="+cod;
            DB.executeSQLQuery(sql);
            // Every returned row overwrites dat, so if several gasto rows share the number, the
            // last one read wins.
            while(DB.resultset.next()){
                
                dat[0]=DB.resultset.getString("nombre");
                // Amounts go through ut.cambDecimal, and dat holds its String result. getDouble
                // returns 0 for SQL NULL, so a null amount becomes whatever ut.cambDecimal gives
                // for 0.
                dat[1]=ut.cambDecimal(DB.resultset.getDouble("total"));                    
                dat[2]=ut.cambDecimal(DB.resultset.getDouble("g_monto"));
                dat[3]=ut.cambDecimal(DB.resultset.getDouble("g_deuda_monto"));
                dat[4]=ut.cambDecimal(DB.resultset.getDouble("g_adelanto_monto"));
                // g_fecha is read as a string straight from the result set, with no conversion.
                dat[5]=DB.resultset.getString("g_fecha");
                
            }
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo de usario : "+e.getMessage());
            e.printStackTrace();
        }finally{
            // This runs in finally, so it follows both a normal read and a failed one, before the
            // second query starts.
            DB.desconecta();
        }
        
        
        try{
            DB.conecta();
            // Payment lines for the same cod. With zero rows, list stays empty.
            String sql="select pgc_chasis,pgc_monto from pagochaperia where pgc_codigo_gasto="+cod;
            DB.executeSQLQuery(sql);
            while(DB.resultset.next()){
                // A new two-element array for each row. Reusing a single array would make every
                // list entry point to the last row read.
                String[] data =new String[2];
                data[0] = DB.resultset.getString("pgc_chasis");
                // pgc_monto goes through ut.cambDecimal as well, so both columns reach the report
                // as text.
                data[1] = ut.cambDecimal(DB.resultset.getDouble("pgc_monto"));                    
                list.add(data);
                
            }
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo de usario : "+e.getMessage());
            e.printStackTrace();
        }finally{
            // In finally, as with the first query.
            DB.desconecta();
        }
        
        
        

        // Runs even after a failed query above, with whatever dat and list hold at that point.
        try {

            URL master = getClass().getResource("/reportes/report13Chaperia.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // parameter1 is nombre, parameter2 the computed total, parameter3 to parameter5 the
            // three raw amounts and parameter6 the date, in the order dat was filled.
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
            parametro.put("parameter3", dat[2]);
            parametro.put("parameter4", dat[3]); 
            parametro.put("parameter5", dat[4]); 
            parametro.put("parameter6", dat[5]); 
          

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Reads the local list captured by the anonymous class. Java allows the
                    // capture because list is never reassigned.
                    return ++inddet < list.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                  if ("field1".equals(jrf.getName())) {
                        // The casts convert nothing, since the arrays already hold strings.
                        value = (String)list.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = (String)list.get(inddet)[1];
                    }
                    
                   
           
                    return value;
                }

            };
            
            
            
            // Viewer only. The filled print holds every payment line read above.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
   
   
   
   /**
    * report13Lavadero with parameter1 and parameter2 from dat[0] and dat[1], and two columns from
    * positions 0 and 1.
    */
   public void runReportListadoLiquidaLavadero(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // The report file for this listing.
            URL master = getClass().getResource("/reportes/report13Lavadero.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // Two numbered parameters. dat needs two entries.
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
         
          

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Single pass over prod.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                  // field1 and field2 read positions 0 and 1.
                  if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    
                   
           
                    return value;
                }

            };
            // Viewer only.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
   
   
   
   /**
    * reporteVEntaRepuesto with parameter1 to parameter9 from dat[0] to dat[8]. field1 to field7
    * read positions 0 to 6, and rows need nine entries when field8 or field9 is declared.
    */
   public void runReportListadoMantenimiento(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // The report file for this listing.
            URL master = getClass().getResource("/reportes/reporteVEntaRepuesto.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // parameterN gets dat[N-1]. dat needs nine entries.
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
            parametro.put("parameter3", dat[2]);
            parametro.put("parameter4", dat[3]); 
            parametro.put("parameter5", dat[4]); 
            parametro.put("parameter6", dat[5]); 
            parametro.put("parameter7", dat[6]); 
            parametro.put("parameter8", dat[7]); 
            parametro.put("parameter9", dat[8]); 
          

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Returns true once per row.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                  // For field1 to field7, fieldN reads position N-1.
                  if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }
                    if ("field8".equals(jrf.getName())) {
                        value = prod.get(inddet)[8];
                    }
                    if ("field9".equals(jrf.getName())) {
                        value = prod.get(inddet)[8];
                    }
                   
           
                    return value;
                }

            };
            // Viewer only.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
   
   /**
    * reportModifiRefina with eight numbered parameters. field2 to field14 read positions 1 to 13,
    * one below the field number, so rows need fourteen entries when field14 is declared.
    */
   public void runReportListadoModiRef(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // The report file for this listing.
            URL master = getClass().getResource("/reportes/reportModifiRefina.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // dat[0] to dat[7] feed parameter1 to parameter8.
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
            parametro.put("parameter3", dat[2]);
            parametro.put("parameter4", dat[3]); 
            parametro.put("parameter5", dat[4]); 
            parametro.put("parameter6", dat[5]); 
            parametro.put("parameter7", dat[6]); 
            parametro.put("parameter8", dat[7]); 
         
          

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Single pass over prod.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                 // The mapping starts at field2, and position 0 is not read.
                 if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }
                    if ("field8".equals(jrf.getName())) {
                        value = prod.get(inddet)[7];
                    }
                    if ("field9".equals(jrf.getName())) {
                        value = prod.get(inddet)[8];
                    }
                    if ("field10".equals(jrf.getName())) {
                        value = prod.get(inddet)[9];
                    }
                    if ("field11".equals(jrf.getName())) {
                        value = prod.get(inddet)[10];
                    }
                    if ("field12".equals(jrf.getName())) {
                        value = prod.get(inddet)[11];
                    }
                    if ("field13".equals(jrf.getName())) {
                        value = prod.get(inddet)[12];
                    }
                    // field14 reads position 13, the highest index used here.
                    if ("field14".equals(jrf.getName())) {
                        value = prod.get(inddet)[13];
                    }
                   
           
                    return value;
                }

            };
            // Viewer only.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
   
   
   /**
    * reporteDeudaMontoCaja with parameter1 and parameter2 from dat[0] and dat[1], and four columns
    * from positions 0 to 3.
    */
   public void runReportDeudaMonto(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // runReportDeudaMonto2 uses reporteDeudaMontoCaja2 with an identical mapping.
            URL master = getClass().getResource("/reportes/reporteDeudaMontoCaja.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // Two numbered parameters.
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
            

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Returns true once per row.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                  // field1 to field4 read positions 0 to 3.
                  if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                   
           
                    return value;
                }

            };
            // Viewer only.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
   
 
   /**
    * Same parameters and four-column mapping as runReportDeudaMonto, filled into
    * reporteDeudaMontoCaja2.
    */
   public void runReportDeudaMonto2(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // The only line that sets this method apart from runReportDeudaMonto.
            URL master = getClass().getResource("/reportes/reporteDeudaMontoCaja2.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // dat needs two entries.
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
            

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Single pass over prod.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                  // Positions 0 to 3 feed field1 to field4.
                  if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                   
           
                    return value;
                }

            };
            // Viewer only.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
   
   
    /**
     * reportListadoLiqui with parameter1 to parameter3, then directorio and nombre, from dat[0] to
     * dat[4]. Several fields combine two row entries. Positions 0 and 2 are not read, and rows
     * need fourteen entries when field10 is declared.
     */
    public void runReportLIQUIDACIONTotal(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // The report file for this listing.
            URL master = getClass().getResource("/reportes/reportListadoLiqui.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
            parametro.put("parameter3", dat[2]);
            // directorio and nombre follow the numbered parameters and take dat[3] and dat[4].
            parametro.put("directorio", dat[3]);
            parametro.put("nombre", dat[4]);

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Returns true once per row.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                  if ("field1".equals(jrf.getName())) {
                        // field1 reads position 1.
                        value = prod.get(inddet)[1];
                    }
                    if ("field2".equals(jrf.getName())) {
                        // field2 joins positions 3 and 4 with a spaced dash, so "12" and "15" give
                        // "12 - 15".
                        value = prod.get(inddet)[3]+ " - " +prod.get(inddet)[4];
                    }
                    if ("field3".equals(jrf.getName())) {
                        // field3 joins positions 5 and 6 with one space, so "AB" and "CD" give "AB
                        // CD".
                        value = prod.get(inddet)[5]+ " "+prod.get(inddet)[6];
                    }
                    if ("field4".equals(jrf.getName())) {
                        // From field4 on, fieldN reads position N+3: field4 gets row[7] and
                        // field10 gets row[13].
                        value = prod.get(inddet)[7];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[8];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = prod.get(inddet)[9];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = prod.get(inddet)[10];
                    }
                    if ("field8".equals(jrf.getName())) {
                        value = prod.get(inddet)[11];
                    }
                    if ("field9".equals(jrf.getName())) {
                        value = prod.get(inddet)[12];
                    }
                    if ("field10".equals(jrf.getName())) {
                        value = prod.get(inddet)[13];
                    }
                   
           
                    return value;
                }

            };
            // Viewer only.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
    
    /**
     * Looks up one liquidacion_empleado row by its id orden, with empleado and usuario data joined
     * in, and derives the totals. These are passed together with para.getRazon() and a classpath
     * image path as parameters. The report is then filled against the same CadConexion connection,
     * so its own query can use the parameters, and the connection is closed once the fill returns.
     */
    public void runReporteLiquidacionHaberes(Integer orden, ParametroVO para) {

        try {

            // This report is filled from a connection, not from a row list, so prod is not
            // touched.
            URL master = getClass().getResource("/reportes/liquidacionHaberes.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // Defaults that reach the report unchanged when no row matches orden: 0, empty strings
            // and 0.0.
            Integer legajo = 0;
            String documento = "";
            String empleado = "";
            // Read before any query. A null para throws here, and the outer catch ends the method
            // before the database is contacted.
            String empresa = para.getRazon();
            String responsable = "";
            double salario = 0;
            double ganancias = 0;
            double deducciones = 0;
            double cobrar = 0;
            String direccion = "";
            String periodo = "";

            // The only placeholder is lie_id, bound below. The left joins keep the liquidation row
            // even without a matching empleado or usuario row, which leaves those text columns
            // null.
            String sql = "select\n"
                    + "lie_id ,\n"
                    + "emp_nro legajo,\n"
                    + "trim(upper(emp_numced)) documento,\n"
                    + "trim(trim(upper(emp_nombre))||' '||trim(upper(emp_apelli))) empleado,\n"
                    + "trim(upper(us_nombre)) responsable,\n"
                    + "trim(upper(emp_domicilio)) direccion,\n"
                    + "lie_desde inicio,\n"
                    + "lie_hasta fin,\n"
                    + "lie_sueldo salario,\n"
                    + "lie_totalcomisiones total_comision,\n"
                    + "lie_totalmetas total_metas,\n"
                    + "lie_12autos meta_12_vehiculos, \n"
                    + "lie_8autos meta_8_vehiculos, \n"
                    + "lie_5autos meta_5_vehiculos, \n"
                    + "lie_2autos meta_2_vehiculos, \n"
                    + "lie_otroingreso otros_ingresos,\n"
                    + "lie_deuda deuda_empresa, \n"
                    + "lie_adelanto adelanto,\n"
                    + "lie_ips ips,\n"
                    + "lie_cobrar cobrar\n"
                    + "from\n"
                    + "liquidacion_empleado \n"
                    + "left join empleado on lie_empleado = emp_nro\n"
                    + "left join usuario on lie_usuario = us_nro\n"
                    + "where lie_id=?";

            // The connection opened here is reused for the fill further down, so it has to stay
            // open until fillReport returns.
            CadConexion.conectar();
            Connection con = CadConexion.getConn();
            PreparedStatement ps = con.prepareStatement(sql);
            // setInt takes an int, so a null orden fails here with NullPointerException during
            // unboxing.
            ps.setInt(1, orden);
          
            System.out.println(ps.toString());

            ResultSet rs = ps.executeQuery();
            // Each row overwrites the locals. With no row, the defaults above stay.
            while (rs.next()) {
                legajo = rs.getInt("legajo");
                documento = rs.getString("documento");
                empleado = rs.getString("empleado");
                direccion = rs.getString("direccion");
                responsable = rs.getString("responsable");
                // periodo is whatever ut.obtenerPeriodo returns for the inicio and fin columns
                // read as strings.
                periodo = ut.obtenerPeriodo(rs.getString("inicio"), rs.getString("fin"));
                salario = rs.getDouble("salario");
                // ganancias = salario + total_comision + total_metas + otros_ingresos, for example
                // 2,000,000 + 300,000 + 150,000 + 50,000 = 2,500,000. getDouble reads SQL NULL as
                // 0, so a missing column adds nothing.
                ganancias = rs.getDouble("salario") + rs.getDouble("total_comision") + rs.getDouble("total_metas") + rs.getDouble("otros_ingresos");
                // deducciones = deuda_empresa + adelanto + ips, for example 100,000 + 200,000 +
                // 180,000 = 480,000.
                deducciones = rs.getDouble("deuda_empresa") + rs.getDouble("adelanto") + rs.getDouble("ips");
                // cobrar is read as stored, not recomputed from the two sums, so the report shows
                // the database figure even if it differs from ganancias minus deducciones.
                cobrar = rs.getDouble("cobrar");

            }
            // The result set and statement are closed before the fill. The connection itself stays
            // open for it.
            rs.close();
            ps.close();
     
            parametro.put("legajo", legajo);
            // orden goes in as the Integer that was passed in.
            parametro.put("orden", orden);
            parametro.put("documento", documento);
            parametro.put("empleado", empleado);
            parametro.put("direccion", direccion);
            parametro.put("empresa", empresa);
            parametro.put("responsable", responsable);
            parametro.put("salario", salario);
            parametro.put("ganancias", ganancias);
            parametro.put("deducciones", deducciones);
            parametro.put("cobrar", cobrar);
            parametro.put("periodo", periodo);
            // getResource returns null if the image is not packaged, and toString on null throws.
            // The method then ends in the outer catch without a report.
            String rutaImagen = getClass().getResource("/graficos/hvn_icon.png").toString();
            parametro.put("imagen", rutaImagen);
           

            // Fills against the still open connection. CadConexion.close follows only after the
            // fill has finished reading.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, CadConexion.getConn());
            CadConexion.close();
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
    
    /**
     * reporteLiquidaChapa with a single parameter, the pagochapa total passed through
     * ut.cambDecimal. field1 reads position 8, field2 to field7 read positions 1 to 6 and field8
     * reads position 9. Rows need ten entries when field8 is declared, and positions 0 and 7 are
     * not read.
     */
    public void runReportListadoChapaLiquidado(List<String[]> list,PagochapaVO pagochapa) {
        prod = list;
        try {

            // runReportListadoChapaLiquidado2 fills the same file with the same mapping.
            URL master = getClass().getResource("/reportes/reporteLiquidaChapa.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // pagochapa must not be null. Its total is turned into text with ut.cambDecimal here,
            // whereas runReportListadoChapaLiquidado2 receives the text already made.
            parametro.put("parameter1", ut.cambDecimal(pagochapa.getPcha_total()));
          
           
          
            
            

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Single pass over prod.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                    if ("field1".equals(jrf.getName())) {
                        // field1 takes the entry at position 8, ahead of the positions that field2
                        // to field7 read.
                        value =  prod.get(inddet)[8];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }
                    if ("field8".equals(jrf.getName())) {
                        // field8 reads position 9, the highest index used.
                        value = prod.get(inddet)[9];
                    }
                 
                   
                  
                    return value;
                }

            };
            // Viewer only.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
    
    
     /**
      * reportListadoDocAbogado with parameter1 from dat[0], and field1 to field5 from positions 1
      * to 5. Position 0 is not read, so rows need six entries.
      */
     public void runReportListadoDocconAbogado(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // The report file for this listing.
            URL master = getClass().getResource("/reportes/reportListadoDocAbogado.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // Only dat[0] is read.
            parametro.put("parameter1", dat[0]);

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Returns true once per row.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                    if ("field1".equals(jrf.getName())) {
                        // fieldN reads position N.
                        value =  prod.get(inddet)[1];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value =  prod.get(inddet)[2];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value =  prod.get(inddet)[3];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value =  prod.get(inddet)[4];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value =  prod.get(inddet)[5];
                    }
                  
                    return value;
                }

            };
            // Viewer only.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
     
     /**
      * Same report and row mapping as runReportListadoChapaLiquidado, but parameter1 is the monto
      * string exactly as given, with no conversion.
      */
     public void runReportListadoChapaLiquidado2(List<String[]> list,String monto) {
        prod = list;
        try {

            // Same file as runReportListadoChapaLiquidado.
            URL master = getClass().getResource("/reportes/reporteLiquidaChapa.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // The caller supplies the text for the total, so any formatting is its responsibility.
            parametro.put("parameter1", monto);
          
           
          
            
            

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Single pass over prod.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                    if ("field1".equals(jrf.getName())) {
                        // field1 again comes from position 8, matching
                        // runReportListadoChapaLiquidado.
                        value =  prod.get(inddet)[8];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }
                    if ("field8".equals(jrf.getName())) {
                        // field8 reads position 9, so rows need ten entries.
                        value = prod.get(inddet)[9];
                    }
                 
                   
                  
                    return value;
                }

            };
            // Viewer only.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
     
     
      /**
       * report14 with parameter1 to parameter3 from dat[0] to dat[2], and field1 to field10 from
       * positions 0 to 9.
       */
      public void runReportCreNew(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // The report file for this listing.
            URL master = getClass().getResource("/reportes/report14.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // Three numbered parameters. dat needs three entries.
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
            parametro.put("parameter3", dat[2]);
          
           
          
            
            

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Returns true once per row.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                    // fieldN reads position N-1, so a ten-entry row covers every field.
                    if ("field1".equals(jrf.getName())) {
                        value =  prod.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }
                    if ("field8".equals(jrf.getName())) {
                        value = prod.get(inddet)[7];
                    }
                   if ("field9".equals(jrf.getName())) {
                        value = prod.get(inddet)[8];
                    }
                   if ("field10".equals(jrf.getName())) {
                        value = prod.get(inddet)[9];
                    }
                 
                   
                  
                    return value;
                }

            };
            // Viewer only.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
      
      
   
     /**
      * report15JUDICIALES with an empty parameter map. field1 to field7 read positions 1 to 7, so
      * rows need eight entries and position 0 is not read.
      */
     public void runReportListadojUDICIALES(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // The report file for this listing.
            URL master = getClass().getResource("/reportes/report15JUDICIALES.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            // No parameters are put, so the report uses its own defaults.
            Map parametro = new HashMap();

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Single pass over prod.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                    if ("field1".equals(jrf.getName())) {
                        // fieldN reads position N.
                        value =  prod.get(inddet)[1];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = prod.get(inddet)[7];
                    }
                  
                   
                  
                    return value;
                }

            };
            // Viewer only.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
     
     /**
      * reporteListadoCambioDeVolante with parameter1 from dat[0]. field1 to field10 read positions
      * 1 to 10, so rows need eleven entries.
      */
     public void reporteListadoCambioVolante(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // The report file for this listing.
            URL master = getClass().getResource("/reportes/reporteListadoCambioDeVolante.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // Only dat[0] is read.
            parametro.put("parameter1", dat[0]);
         
           
          
            
            

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Returns true once per row.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                    if ("field1".equals(jrf.getName())) {
                        // The mapping starts at position 1, and position 0 is not read.
                        value =  prod.get(inddet)[1];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = prod.get(inddet)[7];
                    }
                    if ("field8".equals(jrf.getName())) {
                        value = prod.get(inddet)[8];
                    }
                    if ("field9".equals(jrf.getName())) {
                        value = prod.get(inddet)[9];
                    }
                    if ("field10".equals(jrf.getName())) {
                        value = prod.get(inddet)[10];
                    }
                   
                  
                    return value;
                }

            };
            // Viewer only.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
     
     /**
      * reportEntraSaleCompras with no parameters, and five columns from positions 0 to 4.
      */
     public void reporteListadoEntraSaleCompras(List<String[]> list) {
        prod = list;
        try {

            // The report file for this listing.
            URL master = getClass().getResource("/reportes/reportEntraSaleCompras.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            // The map stays empty.
            Map parametro = new HashMap();

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Single pass over prod.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                    if ("field1".equals(jrf.getName())) {
                        // field1 to field5 read positions 0 to 4.
                        value =  prod.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }

                   
                  
                    return value;
                }

            };
            // Viewer only.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
     
     
     /**
      * reportEntraSaleCV with no parameters, and five columns from positions 0 to 4.
      * reporteListadoEntraSaleNew fills the same file and adds parameter1.
      */
     public void reporteListadoEntraSale(List<String[]> list) {
        prod = list;
        try {

            // Shared with reporteListadoEntraSaleNew.
            URL master = getClass().getResource("/reportes/reportEntraSaleCV.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            // With this map empty, parameter1 of the shared report takes its own default here.
            Map parametro = new HashMap();

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Returns true once per row.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                    if ("field1".equals(jrf.getName())) {
                        // The same five-position layout as the other EntraSale listings.
                        value =  prod.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }

                   
                  
                    return value;
                }

            };
            // Viewer only.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
     
      /**
       * reportEntraSaleGenerico with the caller's titulo as the only parameter, and the same
       * five-column row as the other EntraSale listings.
       */
      public void reporteListadoEntraSaleGenerico(List<String[]> list,String titulo) {
        prod = list;
        try {

            // The report file for this listing.
            URL master = getClass().getResource("/reportes/reportEntraSaleGenerico.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // titulo goes in unchanged, and a null titulo is passed on as null.
            parametro.put("titulo", titulo);
         
           
          
            
            

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Single pass over prod.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                    if ("field1".equals(jrf.getName())) {
                        // field1 to field5 read positions 0 to 4.
                        value =  prod.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }

                   
                  
                    return value;
                }

            };
            // Viewer only.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
      
      
      /**
       * Same report file and rows as reporteListadoEntraSale, but parameter1 is set to total.
       * Called through reporteListadoEntraSale, that parameter is absent and the report falls back
       * to its default.
       */
      public void reporteListadoEntraSaleNew(List<String[]> list,String total) {
        prod = list;
        try {

            // The same file as reporteListadoEntraSale.
            URL master = getClass().getResource("/reportes/reportEntraSaleCV.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
             // The only difference from reporteListadoEntraSale.
             parametro.put("parameter1", total);
         
           
          
            
            

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Returns true once per row.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                    if ("field1".equals(jrf.getName())) {
                        // field1 to field5 read positions 0 to 4.
                        value =  prod.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }

                   
                  
                    return value;
                }

            };
            // Viewer only.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
      
       /**
        * reportListadoExtractoCliente with parameter1 to parameter8 from dat[0] to dat[7]. field1
        * to field7 read positions 0 to 6 and field9 reads position 8. Position 7 is not read, so
        * rows need nine entries when field9 is declared.
        */
       public void runReportListadoExtractoCliente(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // The report file for this listing.
            URL master = getClass().getResource("/reportes/reportListadoExtractoCliente.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // parameterN gets dat[N-1]. dat needs eight entries.
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
            parametro.put("parameter3", dat[2]);
            parametro.put("parameter4", dat[3]);
            parametro.put("parameter5", dat[4]);
            parametro.put("parameter6", dat[5]);
            parametro.put("parameter7", dat[6]);
            parametro.put("parameter8", dat[7]);
          
           
          
            
            

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Single pass over prod.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                  // fieldN reads position N-1 for field1 to field7.
                  if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }
                    
                    // field9 reads position 8, the highest index used.
                    if ("field9".equals(jrf.getName())) {
                        value = prod.get(inddet)[8];
                    }
                   
                    return value;
                }

            };
            // Viewer only.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
       
       
       /**
        * reportExtractoCli with ten numbered parameters from dat[0] to dat[9], and field1 to
        * field9 from positions 0 to 8.
        */
       public void runReportExtracto(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // runReportExtracto2 uses reportExtractoCli2 instead.
            URL master = getClass().getResource("/reportes/reportExtractoCli.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
            parametro.put("parameter3", dat[2]);
            parametro.put("parameter4", dat[3]);
            parametro.put("parameter5", dat[4]);
            parametro.put("parameter6", dat[5]);
            parametro.put("parameter7", dat[6]);
            parametro.put("parameter8", dat[7]);
            parametro.put("parameter9", dat[8]);
            // parameter10 takes dat[9], so dat needs ten entries.
            parametro.put("parameter10", dat[9]);
          
           
          
            
            

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Returns true once per row.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                  // fieldN reads position N-1.
                  if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }
                    
                    if ("field8".equals(jrf.getName())) {
                        value = prod.get(inddet)[7];
                    }
                    if ("field9".equals(jrf.getName())) {
                        value = prod.get(inddet)[8];
                    }
                   
                    return value;
                }

            };
            // Viewer only.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
       
        /**
         * reportExtractoCli2 with eight numbered parameters, and field1 to field8 from positions 0
         * to 7. runReportExtractoPagare builds the same first part and then appends the pagare
         * pages.
         */
        public void runReportExtracto2(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // Also loaded by runReportExtractoPagare.
            URL master = getClass().getResource("/reportes/reportExtractoCli2.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // dat[0] to dat[7] feed parameter1 to parameter8.
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
            parametro.put("parameter3", dat[2]);
            parametro.put("parameter4", dat[3]);
            parametro.put("parameter5", dat[4]);
            parametro.put("parameter6", dat[5]);
            parametro.put("parameter7", dat[6]);
            parametro.put("parameter8", dat[7]);
          
           
          
            
            

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Single pass over prod.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                  // fieldN reads position N-1, so an eight-entry row covers every field.
                  if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }
                    
                    if ("field8".equals(jrf.getName())) {
                        value = prod.get(inddet)[7];
                    }
                   
                   
                    return value;
                }

            };
            // Viewer only.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
       
      
 /**
  * Produces one viewer document from two reports. First comes the client extract from
  * reportExtractoCli2, filled from prod and dat as in runReportExtracto2. Then come the pages of
  * Rptpagare_entregados, filled through DB.getCon() with nro_credito, cliente and descripcion.
  * Both files are loaded before either is filled, so a missing second file stops the whole
  * document.
  */
 public void runReportExtractoPagare(List<String[]> list, final String dat[],int credito,String cliente,String descripcion) {
        // The extract rows, read by the source below during the first fill.
        prod = list;
        try {

            URL masterCliente = getClass().getResource("/reportes/reportExtractoCli2.jasper");
            System.out.println("master " + masterCliente);
            if (masterCliente == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport reportCliente = null;
            try {
                reportCliente = (JasperReport) JRLoader.loadObject(masterCliente);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametroCliente = new HashMap();
            // Same eight parameters as runReportExtracto2.
            parametroCliente.put("parameter1", dat[0]);
            parametroCliente.put("parameter2", dat[1]);
            parametroCliente.put("parameter3", dat[2]);
            parametroCliente.put("parameter4", dat[3]);
            parametroCliente.put("parameter5", dat[4]);
            parametroCliente.put("parameter6", dat[5]);
            parametroCliente.put("parameter7", dat[6]);
            parametroCliente.put("parameter8", dat[7]);
          
           
          
            
            

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Single pass over prod.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                  // field1 to field8 read positions 0 to 7, as in runReportExtracto2.
                  if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }
                    
                    if ("field8".equals(jrf.getName())) {
                        value = prod.get(inddet)[7];
                    }
                 
                   
                    return value;
                }

            
    };
      
             // Checked only after the first file has loaded. Either file missing ends the method
             // with a dialog.
             URL masterPagare = getClass().getResource("/reportes/Rptpagare_entregados.jasper");
            System.out.println("master " + masterPagare);
            if (masterPagare == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport reportPagare = null;
            try {
                reportPagare = (JasperReport) JRLoader.loadObject(masterPagare);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametroPagare = new HashMap();
            System.out.println("DATOS "+credito);
            // credito goes in as an Integer through autoboxing.
            parametroPagare.put("nro_credito",credito);
            parametroPagare.put("cliente", cliente);
            parametroPagare.put("descripcion", descripcion);
            
            
            

            // The client extract is filled first and consumes prod through data before DB is
            // touched.
            JasperPrint jasperPrintCliente = JasperFillManager.fillReport(reportCliente, parametroCliente, data);
            DB.conecta();
            // DB.conecta and DB.desconecta bracket only this fill, whose rows come from the query
            // inside Rptpagare_entregados, run on DB.getCon().
            JasperPrint jasperPrintPagare = JasperFillManager.fillReport(reportPagare, parametroPagare, DB.getCon());
            DB.desconecta();
            // append the pagare pages after the client extract
            for(JRPrintPage pag :jasperPrintPagare.getPages()){
                // Each pagare page goes onto the end of the extract print, in order, so one window
                // shows the extract pages and then the pagare pages.
                jasperPrintCliente.addPage(pag);
            }
        
        
        
        
        
            // The viewer gets the combined print. The pagare print itself is not shown separately.
            JasperViewer jviewer = new JasperViewer(jasperPrintCliente, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }

       
        /**
         * reportListadoPagoBanco with parameter1 to parameter8 from dat[0] to dat[7], and field1
         * to field9 from positions 0 to 8.
         */
        public void runReportPagoBanco(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // The report file for this listing.
            URL master = getClass().getResource("/reportes/reportListadoPagoBanco.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // parameterN gets dat[N-1]. dat needs eight entries.
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
            parametro.put("parameter3", dat[2]);
            parametro.put("parameter4", dat[3]);
            parametro.put("parameter5", dat[4]);
            parametro.put("parameter6", dat[5]);
            parametro.put("parameter7", dat[6]);
            parametro.put("parameter8", dat[7]);
          
           
          
            
            

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Returns true once per row.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                  // fieldN reads position N-1, so rows need nine entries when field9 is declared.
                  if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }
                    
                    if ("field8".equals(jrf.getName())) {
                        value = prod.get(inddet)[7];
                    }
                   if ("field9".equals(jrf.getName())) {
                        value = prod.get(inddet)[8];
                    }
                   
                    return value;
                }

            };
            // Viewer only.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }   
        /**
         * report13Cambiovolante with parameters named parameter0 to parameter5, each taking dat at
         * the same index, unlike the other methods, where parameterN takes dat[N-1]. Two columns
         * come from positions 0 and 1.
         */
        public void runReportListadoLiquidaCvs(List<String[]> list, final String dat[]) {
        prod = list;
        try {

            // The report file for this listing.
            URL master = getClass().getResource("/reportes/report13Cambiovolante.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                JOptionPane.showMessageDialog(null, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            Map parametro = new HashMap();
            // Numbering starts at 0 here: parameter0 gets dat[0] and parameter5 gets dat[5], so
            // dat needs six entries.
            parametro.put("parameter0", dat[0]);
            parametro.put("parameter1", dat[1]);
            parametro.put("parameter2", dat[2]);
            parametro.put("parameter3", dat[3]);
            parametro.put("parameter4", dat[4]);
            parametro.put("parameter5", dat[5]);
        
           
          
            
            

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                @Override
                public boolean next() throws JRException {
                    // Single pass over prod.
                    return ++inddet < prod.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                  // field1 and field2 read positions 0 and 1.
                  if ("field1".equals(jrf.getName())) {
                        value =  prod.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                   
                    return value;
                }

            };
             List<JRDataSource> listjr = new ArrayList<>();
            listjr.add(data);
            JRBeanCollectionDataSource jbds= new JRBeanCollectionDataSource(listjr);
            
            // The fill consumes data directly.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("NORTEVIA COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }

    }
}
