/*
 * letras splits the number into groups of 10^12, 10^6 and 10^3, writes each group count
 * recursively and appends the remainder through resto. Values below 1000 are built by menorMil
 * from the three tables. apocope shortens a trailing UNO before MIL, MILLONES or BILLONES.
 */
package Util;

/**
 * Writes a whole number in Spanish words, upper case, as amounts are written in contracts and
 * receipts: 1500 gives "UN MIL QUINIENTOS", 21000 "VEINTIUN MIL", 2000000 "DOS MILLONES".
 */
public class NtoLetras {

    /**
     * Indexes 0 to 29, because in Spanish each of these is written as a single word.
     */
    private static final String[] UNIDADES = {"CERO", "UNO", "DOS", "TRES", "CUATRO", "CINCO", "SEIS", "SIETE", "OCHO", "NUEVE",
        "DIEZ", "ONCE", "DOCE", "TRECE", "CATORCE", "QUINCE", "DIECISEIS", "DIECISIETE", "DIECIOCHO", "DIECINUEVE",
        "VEINTE", "VEINTIUNO", "VEINTIDOS", "VEINTITRES", "VEINTICUATRO", "VEINTICINCO", "VEINTISEIS", "VEINTISIETE",
        "VEINTIOCHO", "VEINTINUEVE"};
    /**
     * Indexes 0 to 2 are empty because values below 30 come from UNIDADES.
     */
    private static final String[] DECENAS = {"", "", "", "TREINTA", "CUARENTA", "CINCUENTA", "SESENTA", "SETENTA", "OCHENTA", "NOVENTA"};
    private static final String[] CENTENAS = {"", "CIENTO", "DOSCIENTOS", "TRESCIENTOS", "CUATROCIENTOS", "QUINIENTOS",
        "SEISCIENTOS", "SETECIENTOS", "OCHOCIENTOS", "NOVECIENTOS"};

    public String toLetras(long numero) {
        if (numero < 0) {
            return "MENOS " + toLetras(-numero);
        }
        if (numero == 0) {
            return "CERO";
        }
        // trim removes spaces left at the ends by the joins.
        return letras(numero).trim();
    }

    private String letras(long n) {
        if (n >= 1000000000000L) {
            long b = n / 1000000000000L;
            // 2000000 gives m = 2, "DOS MILLONES", and resto(0) adds nothing.
            return (b == 1 ? "UN BILLON" : apocope(letras(b)) + " BILLONES") + resto(n % 1000000000000L);
        }
        if (n >= 1000000L) {
            long m = n / 1000000L;
            return (m == 1 ? "UN MILLON" : apocope(letras(m)) + " MILLONES") + resto(n % 1000000L);
        }
        if (n >= 1000L) {
            // 1500 gives letras(1) = UNO, shortened to UN, then " MIL" and " QUINIENTOS".
            return apocope(letras(n / 1000L)) + " MIL" + resto(n % 1000L);
        }
        // The cast is safe: n is below 1000 here.
        return menorMil((int) n);
    }

    private String resto(long n) {
        return n == 0 ? "" : " " + letras(n);
    }

    private String menorMil(int n) {
        // Only exactly 100 is CIEN; 101 becomes CIENTO UNO.
        if (n == 100) {
            return "CIEN";
        }
        String c = CENTENAS[n / 100];
        int d = n % 100;
        if (d == 0) {
            return c;
        }
        String dec;
        if (d < 30) {
            dec = UNIDADES[d];
        } else {
            // 45 gives CUARENTA Y CINCO; 40 gives CUARENTA alone.
            dec = DECENAS[d / 10] + (d % 10 == 0 ? "" : " Y " + UNIDADES[d % 10]);
        }
        // CENTENAS[0] is empty for n below 100, so no leading space is added.
        return c.isEmpty() ? dec : c + " " + dec;
    }

    /** "UNO" before MIL/MILLONES becomes "UN": VEINTIUNO MIL is written VEINTIUN MIL. */
    private String apocope(String texto) {
        // 31000 gives TREINTA Y UNO, shortened to TREINTA Y UN, then MIL.
        return texto.endsWith("UNO") ? texto.substring(0, texto.length() - 1) : texto;
    }
}
