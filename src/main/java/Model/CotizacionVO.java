package Model;

public class CotizacionVO {
}
