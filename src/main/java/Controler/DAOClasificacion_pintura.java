package Controler;

public class DAOClasificacion_pintura {
}
