package Model;

public class Libro_venta_interesVO {
}
