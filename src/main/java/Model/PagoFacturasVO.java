package Model;

public class PagoFacturasVO {
}
