package Model;

public class VentasVO {
}
