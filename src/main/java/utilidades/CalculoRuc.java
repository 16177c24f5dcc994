package utilidades;

public class CalculoRuc {
}
