package Controler;

public class DAOAnFabricacion {
}
