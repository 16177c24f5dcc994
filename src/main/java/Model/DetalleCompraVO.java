package Model;

public class DetalleCompraVO {
}
