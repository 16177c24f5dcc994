package Controler;

public class DAOZona {
}
