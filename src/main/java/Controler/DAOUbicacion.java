package Controler;

public class DAOUbicacion {
}
