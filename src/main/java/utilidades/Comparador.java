package utilidades;

public class Comparador implements java.util.Comparator<Object> {
}
