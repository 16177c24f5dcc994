package Model;

public class VentadetVO {
}
