package utilidades;

import java.util.Comparator;

/**
 * Comparator of the listing columns for TableRowSorter. Cells holding numbers, either as numbers
 * or as text in the screen format ("1.500.000,50", "12"), are compared by value; booleans as
 * booleans; anything else as text, ignoring case. Empty cells go first.
 */
public class Comparador implements Comparator<Object> {

    @Override
    public int compare(Object a, Object b) {
        if (a == null || b == null) {
            // Nulls sort first, and two nulls compare equal.
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Boolean && b instanceof Boolean) {
            // Booleans are compared as booleans only when both cells are Boolean.
            return ((Boolean) a).compareTo((Boolean) b);
        }
        Double na = numero(a);
        Double nb = numero(b);
        if (na != null && nb != null) {
            return na.compareTo(nb);
        }
        // When only one side is numeric, the number sorts before the text.
        if (na != null) {
            return -1;
        }
        if (nb != null) {
            return 1;
        }
        return a.toString().trim().compareToIgnoreCase(b.toString().trim());
    }

    private Double numero(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        String t = o.toString().trim();
        // Dots are accepted only as thousands separators in groups of three, so "1.500.000,50"
        // becomes 1500000.50. "1.5" does not match and is compared as text.
        if (t.matches("-?(\\d{1,3}(\\.\\d{3})+|\\d+)(,\\d+)?")) {
            return Double.valueOf(t.replace(".", "").replace(',', '.'));
        }
        return null;
    }
}
