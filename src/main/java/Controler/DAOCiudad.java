package Controler;

public class DAOCiudad {
}
