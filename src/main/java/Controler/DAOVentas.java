package Controler;

public class DAOVentas {
}
