package utilidades;

/**
 * Check digit of a Paraguayan RUC (tax number), modulo 11: the digits are weighted 2, 3, ...
 * up to the base from the right (starting again at 2 after it), the remainder of the sum by 11
 * gives 11 - remainder, or 0 when the remainder is 0 or 1. A letter counts as its character code.
 * For example 80000000 with base 11 gives 5.
 */
public class CalculoRuc {

    public int Pa_Calcular_Dv_11_A(String numero, int basemax) {
        StringBuilder digitos = new StringBuilder();
        for (char c : numero.trim().toUpperCase().toCharArray()) {
            if (Character.isDigit(c)) {
                digitos.append(c);
            } else {
                // A letter adds its decimal code as several digits, each weighted on its own. For
                // example 'A' adds "65".
                digitos.append((int) c);
            }
        }
        int k = 2;
        int total = 0;
        for (int i = digitos.length() - 1; i >= 0; i--) {
            // Once the weight passes basemax it starts again at 2.
            if (k > basemax) {
                k = 2;
            }
            total += (digitos.charAt(i) - '0') * k;
            k++;
        }
        int resto = total % 11;
        // For 80000000 with base 11, the 8 gets weight 9: 72 % 11 = 6, so the result is 11 - 6 =
        // 5.
        return resto > 1 ? 11 - resto : 0;
    }
}
