package Controler;

public class DAOLibro_venta_interes {
}
