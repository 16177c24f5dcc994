package Util;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * The small set of helpers the renderers, DAOs and ticket printer use. Formats are those of utGen
 * ("1.500,00", dd/MM/yyyy, HH:mm:ss); unlike utGen, a text that is not a number is read as 0
 * without any message, since renderers call it while painting.
 */
public class utLib {

    private final utGen ut = new utGen();

    public String trim(String texto) {
        return ut.trim(texto);
    }

    public String cambDecimal(double num) {
        return ut.cambDecimal(num);
    }

    /**
     * Any failure of the conversion gives 0, so a text that is not a number cannot be told apart
     * from "0".
     */
    public double cambNumero(String texto) {
        try {
            return ut.cambNumeroSinMensaje(texto);
        } catch (Exception e) {
            return 0;
        }
    }

    public String fechaActual() {
        return ut.fechaActual();
    }

    public String getHora() {
        return ut.getHora();
    }

    /** Appends an error line, naming where it happened, to the error log file. */
    public void errorTxt(String error, String lugar) {
        // The log is opened in append mode in the user's home folder. A failure to write is only
        // printed, so it never reaches the caller.
        try (PrintWriter pw = new PrintWriter(new FileWriter(new File(System.getProperty("user.home"), "errores_erp.txt"), true))) {
            pw.println(fechaActual() + " " + getHora() + " " + ut.nombrePC() + " [" + trim(lugar) + "] " + error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
