package Util;

import Controler.DAOCotizacion;

import Model.CotizacionVO;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.Desktop;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.URI;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import jdbc.Conexion;
import jdbc.DBHVN;

/**
 * General helpers of the screens: text and number formats (amounts are shown with '.' as the
 * thousands mark and ',' as the decimal mark, e.g. 1500000.5 is "1.500.000,50"), dates as
 * dd/MM/yyyy text, currency conversion with the day's rates, key filters, plain SQL execution and
 * table export. Currency indexes: 0 guaranies, 1 dollar, 2 real, 3 peso, 4 euro.
 */
public class utGen {

    /**
     * Every date text of the screens uses this form. Each call makes its own SimpleDateFormat,
     * because that class is not thread-safe.
     */
    private static final String FORMATO_FECHA = "dd/MM/yyyy";

    /**
     * Rates of the day, read from the latest cotizacion row when a conversion needs them and kept
     * for a minute, since conversions run in loops; a rate changed during the day is picked up
     * after that. After cotSantaRosa they are read from the second company's database.
     */
    private static final long VIGENCIA_COTIZACION = 60000;
    /**
     * Starting at 0 forces a read on the first conversion.
     */
    private long cotizado = 0;
    /**
     * Once this is true, every later refresh of this instance reads the second database.
     */
    private boolean santaRosa = false;
    /**
     * Rates stay 0 until a read succeeds. aCambio then returns 0 instead of dividing by zero.
     */
    private double dolar = 0, real = 0, peso = 0, euro = 0, dolarcompra = 0;

    private static DecimalFormatSymbols simbolos() {
        DecimalFormatSymbols s = new DecimalFormatSymbols();
        // The symbols are fixed rather than taken from the machine's locale, so every PC formats
        // and reads "1.500.000,50" the same way.
        s.setDecimalSeparator(',');
        s.setGroupingSeparator('.');
        s.setMinusSign('-');
        return s;
    }

    private static DecimalFormat formato(String patron) {
        DecimalFormat f = new DecimalFormat(patron, simbolos());
        // HALF_UP replaces DecimalFormat's default HALF_EVEN: redondeo(2.5) gives "3" instead of
        // "2".
        f.setRoundingMode(RoundingMode.HALF_UP);
        return f;
    }

    // ---------------------------------------------------------------- text

    /** Trims the text; null gives "". */
    public String trim(String texto) {
        if (texto == null) {
            return "";
        }
        return texto.trim();
    }

    public String aMayuscula(String texto) {
        return texto == null ? "" : texto.toUpperCase();
    }

    // ---------------------------------------------------------------- numbers

    /** Two decimals with grouping: 1500 gives "1.500,00". */
    public String cambDecimal(double num) {
        // Negative amounts keep the sign: -1500 gives "-1.500,00".
        return formato("#,##0.00").format(num);
    }

    /** Grouping and at most two decimals, none when the value is whole: 120000 gives "120.000". */
    public String cambDecimal2(double num) {
        // A single decimal is not padded: 1500.5 gives "1.500,5".
        return formato("#,##0.##").format(num);
    }

    /**
     * Reads a number written in the screen format ("1.500.000,50"). Text that is not a number
     * shows a message and gives 0.
     */
    public double cambNumero(String texto) {
        try {
            return cambNumeroSinMensaje(texto);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
            return 0;
        }
    }

    /** Same as cambNumero, but text that is not a number throws NumberFormatException. */
    public double cambNumeroSinMensaje(String texto) {
        if (texto == null) {
            throw new NumberFormatException("null");
        }
        // Every '.' is taken as a thousands mark and ',' as the decimal point. "1.500.000,50"
        // gives 1500000.5, "1.5" gives 15, and empty text throws.
        String limpio = texto.trim().replace(" ", "").replace(".", "").replace(',', '.');
        return Double.parseDouble(limpio);
    }

    /** Same as cambNumeroSinMensaje, declared with a checked exception. */
    public double cambNumeroConExepcion(String texto) throws Exception {
        return cambNumeroSinMensaje(texto);
    }

    /**
     * Rewrites what was typed in an amount field in the screen format while typing: the integer
     * part gets its '.' marks again and up to two decimals after ',' are kept. "1500000,5" gives
     * "1.500.000,5".
     */
    public String mascaraDecimal(String texto) {
        if (texto == null) {
            return "";
        }
        String t = texto.trim();
        // Only a leading '-' keeps the sign; any other minus sign is dropped with the non-digits.
        boolean negativo = t.startsWith("-");
        int coma = t.indexOf(',');
        String entera = coma >= 0 ? t.substring(0, coma) : t;
        String decimal = coma >= 0 ? t.substring(coma + 1) : null;
        // This removes the old '.' marks, and any other non-digit, before regrouping.
        entera = entera.replaceAll("[^0-9]", "");
        if (entera.length() > 1) {
            // Leading zeros are removed but one digit is kept: "007" gives "7", and "000" gives
            // "0".
            entera = entera.replaceFirst("^0+(?=.)", "");
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < entera.length(); i++) {
            // A mark goes before each digit that has a multiple of three digits to its right:
            // "1500000" gives "1.500.000".
            if (i > 0 && (entera.length() - i) % 3 == 0) {
                sb.append('.');
            }
            sb.append(entera.charAt(i));
        }
        String volver = sb.toString();
        if (decimal != null) {
            decimal = decimal.replaceAll("[^0-9]", "");
            // Extra decimals are cut, not rounded: "1,256" gives "1,25".
            if (decimal.length() > 2) {
                decimal = decimal.substring(0, 2);
            }
            // A comma with no digits before it shows as "0,": ",5" gives "0,5". A trailing comma
            // is kept so typing can go on.
            volver = (volver.isEmpty() ? "0" : volver) + "," + decimal;
        }
        return (negativo ? "-" : "") + volver;
    }

    /** Rounded to a whole number, with grouping: 1234.56 gives "1.235". */
    public String redondeo(double num) {
        return formato("#,##0").format(num);
    }

    /** Drops the decimals: 1500.25 gives 1500. */
    public double redondeo2(double num) {
        // The cast truncates toward zero: -1500.25 gives -1500. Values beyond the long range clamp
        // to its limits.
        return (double) ((long) num);
    }

    /** Rounded to a whole number, plain digits only: 1500.6 gives "1501". */
    public String redondeoCompleto(double num) {
        // There is no grouping, so Long.parseLong can read the result. Math.round rounds halves
        // up, so -2.5 gives "-2".
        return String.valueOf(Math.round(num));
    }

    // ---------------------------------------------------------------- dates

    public String fechaActual() {
        return new SimpleDateFormat(FORMATO_FECHA).format(new Date());
    }

    public String fechaActualAgregarDias(int dias) {
        Calendar c = Calendar.getInstance();
        // Negative dias go back in time. Month and year roll over, so 31/01/2024 plus 1 day gives
        // 01/02/2024.
        c.add(Calendar.DAY_OF_MONTH, dias);
        return new SimpleDateFormat(FORMATO_FECHA).format(c.getTime());
    }

    public Date getDate() {
        return new Date();
    }

    public String getHora() {
        return new SimpleDateFormat("HH:mm:ss").format(new Date());
    }

    /** dd/MM/yyyy text of the date; null gives "". */
    public String dataString(Date fecha) {
        if (fecha == null) {
            return "";
        }
        return new SimpleDateFormat(FORMATO_FECHA).format(fecha);
    }

    /** The date of a dd/MM/yyyy text, or null when the text is not such a date. */
    public Date stringData(String fecha) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(FORMATO_FECHA);
            // Parsing is strict, so 31/02/2024 gives null instead of rolling into March.
            f.setLenient(false);
            return f.parse(trim(fecha));
        } catch (ParseException e) {
            return null;
        }
    }

    /** True when the text is a real date written as dd/MM/yyyy. */
    public boolean fechaCorrecta(String fecha) {
        String f = trim(fecha);
        // The pattern adds what parsing alone does not check: exactly two-digit day and month, a
        // four-digit year, and no trailing text. "1/2/2024" fails it.
        return f.matches("\\d{2}/\\d{2}/\\d{4}") && stringData(f) != null;
    }

    /** Days from desde to hasta: positive when hasta is later. */
    public int comparaFecha(Date desde, Date hasta) {
        // Calendar days are counted in the machine's time zone, ignoring the time: 23:59 to 00:01
        // the next day is 1. A null date throws.
        return (int) ChronoUnit.DAYS.between(desde.toInstant().atZone(ZoneId.systemDefault()).toLocalDate(),
                hasta.toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
    }

    /** The period text of a liquidation: "DEL 01/03/2024 AL 31/03/2024". */
    public String obtenerPeriodo(String inicio, String fin) {
        return "DEL " + trim(inicio) + " AL " + trim(fin);
    }

    public void requestDateFocus(JDateChooser fecha) {
        // Focus goes to the editor's text component, so typing lands in the date field itself.
        fecha.getDateEditor().getUiComponent().requestFocusInWindow();
    }

    // ---------------------------------------------------------------- currencies

    private void cotizar() {
        // Rates are re-read at most once a minute per instance. Each new utGen starts with no
        // rates and reads them again.
        if (System.currentTimeMillis() - cotizado > VIGENCIA_COTIZACION) {
            if (santaRosa) {
                // After cotSantaRosa, refreshes keep reading the second database, never the main
                // one.
                cotSantaRosa();
                return;
            }
            CotizacionVO cot = DAOCotizacion.consultar();
            // If no row is found, the old rates stay (0 at first) and cotizado is not stamped, so
            // the next call tries again.
            if (cot != null) {
                tomar(cot);
            }
        }
    }

    private void tomar(CotizacionVO cot) {
        dolar = cot.getDolarventa();
        dolarcompra = cot.getDolarcompra();
        real = cot.getRealventa();
        peso = cot.getPesoventa();
        euro = cot.getEuroventa();
        // The stamp is set only after a successful read; it starts the one-minute validity.
        cotizado = System.currentTimeMillis();
    }

    /** Loads the rates of the second company's database (settings dbhvn.*) for this instance. */
    public void cotSantaRosa() {
        // The flag is set before the read, so even a failed read switches later refreshes to this
        // database.
        santaRosa = true;
        try {
            Connection con = DBHVN.getCon();
            CotizacionVO cot = DAOCotizacion.consultar(con);
            if (cot != null) {
                tomar(cot);
            }
        } catch (Exception e) {
            // A failure keeps the previous rates and only prints the trace; no message is shown.
            e.printStackTrace();
        }
    }

    private double tasa(int moneda) {
        cotizar();
        switch (moneda) {
            case 1:
                return dolar;
            case 2:
                return real;
            case 3:
                return peso;
            case 4:
                return euro;
            default:
                // Index 0 (guaranies) and any unknown index give rate 1, so the amount passes
                // through unchanged.
                return 1;
        }
    }

    private double tasaCompra(int moneda) {
        cotizar();
        // Only the dollar has a separate buying rate; the other currencies use their selling rate.
        return moneda == 1 ? dolarcompra : tasa(moneda);
    }

    public double getDolar() {
        return tasa(1);
    }

    public double getReal() {
        return tasa(2);
    }

    public double getPeso() {
        return tasa(3);
    }

    public double getEuro() {
        return tasa(4);
    }

    /** A guaranies amount in the given currency, at the selling rate. */
    public double aCambio(double monto, int moneda) {
        double t = tasa(moneda);
        // At a dolar rate of 7300, 7300000 gives 1000. A rate not yet loaded (0) gives 0.
        return t == 0 ? 0 : monto / t;
    }

    /** A guaranies amount in the given currency, at the buying rate. */
    public double aCambioDivCOMPRA(double monto, int moneda) {
        double t = tasaCompra(moneda);
        // A buying rate of 0 gives 0, as in aCambio.
        return t == 0 ? 0 : monto / t;
    }

    /** An amount of the given currency in guaranies, at the selling rate. */
    public double aGuarani(double monto, int moneda) {
        // An unloaded rate gives 0 here, and index 0 returns the amount unchanged.
        return monto * tasa(moneda);
    }

    /** Same as aCambio: a guaranies amount in the given currency, at the selling rate. */
    public double aCambioDivVENTA(double monto, int moneda) {
        return aCambio(monto, moneda);
    }

    /** An amount of the given currency in guaranies, at the selling rate. */
    public double aCambioX(double monto, int moneda) {
        return monto * tasa(moneda);
    }

    /** An amount of the given currency in guaranies, at the buying rate. */
    public double aCambioXCOMPRA(double monto, int moneda) {
        return monto * tasaCompra(moneda);
    }

    /** Name of a credit operation type (ventacre.venc_tipoperacion); "" for an unknown code. */
    public String tipoOperacion(int tipo) {
        switch (tipo) {
            case 0:
                return "VENTA";
            case 5:
                return "CHAPA";
            case 7:
                return "JUDICIALES";
            case 8:
                return "INICIAR DEUDA";
            case 10:
                return "CREDITO MODIFICADO - VENTA";
            case 12:
                return "SEGURO";
            case 13:
                return "MANTENIMIENTO";
            case 14:
                return "EQUIPAMIENTO";
            case 15:
                return "REPUESTO";
            case 16:
                return "TERCEROS";
            case 17:
                return "VEHICULO DISPONIBILIZADO";
            case 19:
                return "SECUESTRADOS - 19";
            default:
                return "";
        }
    }

    // ---------------------------------------------------------------- keys

    private static boolean control(char c) {
        // Editing and navigation keys pass every filter below. CHAR_UNDEFINED lets key events with
        // no character through.
        return c == KeyEvent.VK_BACK_SPACE || c == KeyEvent.VK_DELETE || c == KeyEvent.VK_ENTER || c == KeyEvent.VK_TAB
                || c == KeyEvent.CHAR_UNDEFINED;
    }

    /** Lets only digits and the decimal comma through. */
    public void soloDecimales(KeyEvent evt) {
        char c = evt.getKeyChar();
        // '.', '-' and spaces are blocked. More than one comma is not blocked; the text is still
        // parsed later.
        if (!Character.isDigit(c) && c != ',' && !control(c)) {
            evt.consume();
        }
    }

    public void soloEnteros(KeyEvent evt) {
        char c = evt.getKeyChar();
        if (!Character.isDigit(c) && !control(c)) {
            evt.consume();
        }
    }

    public void Alfanumerico(KeyEvent evt) {
        char c = evt.getKeyChar();
        // isLetterOrDigit also accepts accented letters and ñ. Spaces and punctuation are blocked.
        if (!Character.isLetterOrDigit(c) && !control(c)) {
            evt.consume();
        }
    }

    /** Stops typing once the text has maximo characters. */
    public void maxLeng(KeyEvent evt, String texto, int maximo) {
        // texto is the field's text before this key, so once it reaches maximo only control keys
        // get through.
        if (texto != null && texto.length() >= maximo && !control(evt.getKeyChar())) {
            evt.consume();
        }
    }

    // ---------------------------------------------------------------- SQL

    /** Runs one or more statements on a connection of its own; an error is shown. */
    public void executeSQL(String sql) {
        // The message comes on top of the trace and log entry that executeSQLB writes.
        if (!executeSQLB(sql)) {
            JOptionPane.showMessageDialog(null, "Error al ejecutar la operacion en la base de datos");
        }
    }

    /** Runs the statement inside the caller's connection and transaction; errors go to the caller. */
    public void executeSQL(Connection con, String sql) throws Exception {
        try (Statement st = con.createStatement()) {
            // There is no commit or close here: the caller owns the connection and its
            // transaction.
            st.execute(sql);
        }
    }

    /** Runs the statement on a connection of its own; true when it went through. */
    public boolean executeSQLB(String sql) {
        Connection con = Conexion.conectar();
        // If no connection can be opened, the result is false, so the caller shows the same
        // message as for a failed statement.
        if (con == null) {
            return false;
        }
        try (Statement st = con.createStatement()) {
            // execute accepts both queries and updates; any result set is discarded.
            st.execute(sql);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            generarArchivo(e);
            return false;
        } finally {
            try {
                // The connection is closed on every path, including after an error.
                con.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** Runs the statement on the second company's database (the cloud copy); an error is shown. */
    public void executeSQLNUBE(String sql) {
        if (!executeSQLNUBEb(sql)) {
            JOptionPane.showMessageDialog(null, "Error al ejecutar la operacion en la nube");
        }
    }

    public boolean executeSQLNUBEb(String sql) {
        // Only the statement is closed here, not the connection from DBHVN.
        try (Statement st = DBHVN.getCon().createStatement()) {
            st.execute(sql);
            return true;
        } catch (Exception e) {
            // Errors here are printed to the console only and are not written to the error log
            // file.
            e.printStackTrace();
            return false;
        }
    }

    // ---------------------------------------------------------------- other

    private static String nombrePC;

    /**
     * Host name of this machine, read once; it identifies the PC in the settings (pancontrol) and
     * in the rows it writes.
     */
    public String nombrePC() {
        // The name is static: it is looked up once per run and shared by all instances.
        if (nombrePC == null) {
            try {
                nombrePC = InetAddress.getLocalHost().getHostName();
            } catch (Exception e) {
                String nombre = System.getenv("HOSTNAME");
                if (nombre == null) {
                    nombre = System.getenv("COMPUTERNAME");
                }
                // If neither variable is set, "" is cached, so the lookup is never retried.
                nombrePC = nombre == null ? "" : nombre;
            }
        }
        return nombrePC;
    }

    /** Appends the exception, with date, time and PC, to the error log file; nothing is shown. */
    public void generarArchivo(Exception ex) {
        // The append flag keeps earlier errors in the file in the user's home folder.
        try (PrintWriter pw = new PrintWriter(new FileWriter(new File(System.getProperty("user.home"), "errores_erp.txt"), true))) {
            pw.println(fechaActual() + " " + getHora() + " " + nombrePC());
            ex.printStackTrace(pw);
            pw.println();
        } catch (Exception e) {
            // A log that cannot be written must not throw again from the error path, so only the
            // trace is printed.
            e.printStackTrace();
        }
    }

    /** Empties the rows and keeps the columns. */
    public void limpiarTabla(DefaultTableModel modelo) {
        modelo.setRowCount(0);
    }

    /** Hides a column by giving it no width. */
    public static void ocultarColumna(JTable tabla, int columna) {
        TableColumn c = tabla.getColumnModel().getColumn(columna);
        // The minimum is cleared first because setMaxWidth will not go below the current minimum.
        // The width is set after that because both setters clamp to the limits. exportarTablaAPDF
        // treats width 0 as hidden.
        c.setMinWidth(0);
        c.setMaxWidth(0);
        c.setPreferredWidth(0);
        c.setWidth(0);
    }

    /**
     * Opens the picture the app stored for the vehicle (productos.pro_imagenapp: an address or a
     * file path).
     */
    public static void buscarImagenPorChasisEnApp(String chasis) {
        String imagen = "";
        try (Connection con = Conexion.conectar();
                PreparedStatement ps = con.prepareStatement("select pro_imagenapp from productos where trim(pro_codori)=?")) {
            // A null chasis throws here and ends in the error dialog.
            ps.setString(1, chasis.trim());
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next() && rs.getString(1) != null) {
                    imagen = rs.getString(1).trim();
                }
            }
            if (imagen.isEmpty()) {
                JOptionPane.showMessageDialog(null, "El vehiculo no tiene imagen cargada!");
                return;
            }
            if (imagen.matches("^[a-zA-Z][a-zA-Z0-9+.-]*://.*")) {
                Desktop.getDesktop().browse(new URI(imagen));
            } else {
                Desktop.getDesktop().open(new File(imagen));
            }
        } catch (Exception e) {
            // imagen is still "" when the query itself failed.
            JOptionPane.showMessageDialog(null, "No se pudo abrir la imagen " + imagen + " : " + e.getMessage());
        }
    }

    /**
     * Writes the rows the table shows (sorted and filtered as on screen) with its column titles
     * to a PDF file chosen by the user. Hidden (zero-width) columns are left out.
     */
    public void exportarTablaAPDF(JTable tabla, Component padre, String titulo) {
        JFileChooser dialog = new JFileChooser();
        if (dialog.showSaveDialog(padre) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        String ruta = dialog.getSelectedFile().getAbsolutePath();
        // The extension is added only when it is missing, ignoring case: "lista.PDF" is kept as it
        // is.
        if (!ruta.toLowerCase().endsWith(".pdf")) {
            ruta = ruta + ".pdf";
        }
        try {
            escribirPDF(tabla, titulo, ruta);
            JOptionPane.showMessageDialog(padre, "Exportado a " + ruta);
        } catch (Exception e) {
            generarArchivo(e);
            JOptionPane.showMessageDialog(padre, "Error al exportar: " + e.getMessage());
        }
    }

    private void escribirPDF(JTable tabla, String titulo, String ruta) throws Exception {
        List<Integer> columnas = new ArrayList<>();
        for (int c = 0; c < tabla.getColumnCount(); c++) {
            // Columns with width 0 are the ones ocultarColumna hid, so they are left out. The
            // indexes are view indexes, like getValueAt below.
            if (tabla.getColumnModel().getColumn(c).getWidth() > 0) {
                columnas.add(c);
            }
        }
        // A4 landscape with 20-point margins.
        Document doc = new Document(PageSize.A4.rotate(), 20, 20, 20, 20);
        FileOutputStream out = new FileOutputStream(ruta);
        try {
            PdfWriter.getInstance(doc, out);
            doc.open();
            Paragraph p = new Paragraph(titulo, new Font(Font.HELVETICA, 12, Font.BOLD));
            p.setAlignment(Element.ALIGN_CENTER);
            doc.add(p);
            doc.add(new Paragraph(fechaActual() + " " + getHora(), new Font(Font.HELVETICA, 8)));
            doc.add(new Paragraph(" "));
            // A PdfPTable needs at least one column, even when every column is hidden.
            PdfPTable t = new PdfPTable(Math.max(1, columnas.size()));
            t.setWidthPercentage(100);
            if (!columnas.isEmpty()) {
                float[] anchos = new float[columnas.size()];
                for (int i = 0; i < columnas.size(); i++) {
                    // Widths are relative, so the PDF keeps the on-screen proportions of the
                    // columns.
                    anchos[i] = tabla.getColumnModel().getColumn(columnas.get(i)).getWidth();
                }
                t.setWidths(anchos);
            }
            Font cabecera = new Font(Font.HELVETICA, 7, Font.BOLD);
            Font celda = new Font(Font.HELVETICA, 7);
            for (int c : columnas) {
                t.addCell(new PdfPCell(new Phrase(tabla.getColumnName(c), cabecera)));
            }
            // The title row repeats at the top of every page.
            t.setHeaderRows(1);
            for (int f = 0; f < tabla.getRowCount(); f++) {
                for (int c : columnas) {
                    Object v = tabla.getValueAt(f, c);
                    // Each cell is the value's toString, so numbers print as the model holds them,
                    // not as the table renders them.
                    t.addCell(new PdfPCell(new Phrase(v == null ? "" : v.toString(), celda)));
                }
            }
            doc.add(t);
        } finally {
            // Closing an open document writes the end of the PDF. If getInstance failed, the
            // document was never opened and only the stream is closed.
            if (doc.isOpen()) {
                doc.close();
            }
            out.close();
        }
    }
}
