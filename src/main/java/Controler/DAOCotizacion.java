package Controler;

public class DAOCotizacion {
}
