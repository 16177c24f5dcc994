package Model;

public class ProductosCargaVO {
}
