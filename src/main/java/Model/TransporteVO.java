package Model;

public class TransporteVO {
}
