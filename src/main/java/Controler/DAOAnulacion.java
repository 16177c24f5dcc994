package Controler;

public class DAOAnulacion {
}
