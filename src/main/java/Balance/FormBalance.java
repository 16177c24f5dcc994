package Balance;

/**
 * Entry points of the balance that other screens reach by name. FormSaldoGastosOtrosIngresosNew
 * hands its total back through pasarParaCargarEnTabla, and FormBalanceNew.funcion_madre invokes the
 * funcion_* methods of this class by reflection with the name stored in bgu_nombrefuncion. All of
 * them work on the balance grids of FormBalanceNew.
 */
public class FormBalance {

    public static void pasarParaCargarEnTabla(int codigobalance, int filatabla, String monto, int moneda) {
        FormBalanceNew.pasarParaCargarEnTabla(codigobalance, filatabla, monto, moneda);
    }

    /**
     * These method names must match bgu_nombrefuncion values exactly. FormBalanceNew.funcion_madre
     * finds them by name through reflection, so renaming one breaks that line of the balance
     * without a compile error.
     */
    public static String funcion_us_25() {
        return FormBalanceNew.funcion_us_25();
    }

    public static String funcion_us_26() {
        return FormBalanceNew.funcion_us_26();
    }

    public static String funcion_us_27() {
        return FormBalanceNew.funcion_us_27();
    }

    public static String funcion_us() {
        return FormBalanceNew.funcion_us();
    }

    public static String funcion_us_19() {
        return FormBalanceNew.funcion_us_19();
    }

    public static String funcion_gs_9() {
        return FormBalanceNew.funcion_gs_9();
    }

    public static String funcion_gs_16() {
        return FormBalanceNew.funcion_gs_16();
    }

    public static String funcion_gs_17() {
        return FormBalanceNew.funcion_gs_17();
    }
}
